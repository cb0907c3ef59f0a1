/*
 * Holds the string codes that name dictionary (code table) types and the item values allowed
 * within each, plus two string arrays and four lookup maps that static initializers fill once when
 * the class is first loaded. Many groups start with a type-code field whose value names the type,
 * followed by that type's item codes. The same item text often appears in several groups, so a
 * code only has meaning together with its type. Every String-typed field and the int field are
 * compile-time constants, which Java copies into the classes that read them, so a changed value
 * reaches those classes only once they are recompiled.
 */
package com.telnonor.base.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 业务数据字典常量类.
 */
public class DictionaryConstants {
	/**
	 * 操作类型字典KEY.
	 */
	public static final String OPERATE_TYPE_DICT_TYPE_CODE = "OPERATE_TYPE"; 
	/**
	 * The operation types mix word values (ADD, EDIT, DELETE, EXPORT, OTHER) with two-digit values
	 * (01, 02, 03). The two styles never compare equal, so a test for OPERATE_TYPE_ADD does not
	 * match OPERATE_TYPE_CREATE even though both stand for creation.
	 */
	public static final String OPERATE_TYPE_ADD = "ADD"; //新增
	/**
	 * The leading zero is part of the code: "01" is not equal to "1". Turning the number 1 into
	 * text with String.valueOf gives "1", which would not match this value.
	 */
	public static final String OPERATE_TYPE_CREATE = "01"; //生成 用户申请
	public static final String OPERATE_TYPE_EDIT = "EDIT"; //修改
	public static final String OPERATE_TYPE_MODIFY = "02"; //修改 用户申请
	public static final String OPERATE_TYPE_DELETE = "DELETE"; //删除
	public static final String OPERATE_TYPE_DROP = "03"; //删除 用户申请
	/**
	 * This value has the same text as OPERATE_MODULE_EXPORT, so the bare string cannot tell an
	 * operation type from a module; pair it with its type code.
	 */
	public static final String OPERATE_TYPE_EXPORT = "EXPORT"; //导出
	public static final String OPERATE_TYPE_OTHER = "OTHER"; //其他
	
	/**
	 * 模块字典类型.
	 */
	public static final String OPERATE_MODULE_DICT_TYPE_CODE = "OPERATE_MODULE"; //操作模块
	/**
	 * Module codes share the OPERATE_MODULE type declared just above and each value is distinct
	 * within it. Not all of them are in this block: OPERATE_MODULE_CUSTOMER_VIEW,
	 * OPERATE_MODULE_TASKTYPE_CONFIG and OPERATE_MODULE_WORK_ORDER_MANAGE are declared further
	 * down.
	 */
	public static final String OPERATE_MODULE_USER_LOGIN = "USER_LOGIN"; //用户登录信息
	public static final String OPERATE_MODULE_USER_MANAGE = "USER_MANAGE"; //用户管理信息
	public static final String OPERATE_MODULE_ROLE_MANAGE = "ROLE_MANAGE"; //角色管理信息
	public static final String OPERATE_MODULE_DEPT_MANAGE = "DEPT_MANAGE"; //部门管理信息
	public static final String OPERATE_MODULE_AREA_MANAGE = "AREA_MANAGE"; //区域管理信息
	public static final String OPERATE_MODULE_SYSTEM_MANAGE = "SYSTEM_MANAGE"; //系统管理
	public static final String OPERATE_MODULE_ROLE_GROUP_MANAGE = "ROLE_GROUP_MANAGE"; //角色组管理
	public static final String OPERATE_MODULE_BASE_DATA_MANAGE = "BASE_DATA_MANAGE"; //基础数据管理
	public static final String OPERATE_MODULE_TERMINAL_MANAGE = "TERMINAL_MANAGE"; //终端设备管理
	public static final String OPERATE_MODULE_TERMINAL_SECURITY_MANAGE = "TERMINAL_SECURITY_MANAGE"; //终端安全管理
	public static final String OPERATE_MODULE_COMMAND_CONFIG = "COMMAND_CONFIG"; //指令配置管理
	public static final String OPERATE_MODULE_TASKTEMPLATE_MANAGE = "TASKTEMPLATE_MANAGE"; //任务模版管理
	public static final String OPERATE_MODULE_PROVIDER_CONFIG = "PROVIDER_CONFIG"; //接入服务商配置
	/**
	 * Name and value cross over here: OPERATE_MODULE_EC_MANAGE holds "ENTERPRISE_MANAGE", while
	 * OPERATE_MODULE_ENTERPRISEC_MANAGE below holds "EC_MANAGE". Stored codes match by value, so
	 * pick the field by what it holds.
	 */
	public static final String OPERATE_MODULE_EC_MANAGE = "ENTERPRISE_MANAGE"; //企业客户管理
	public static final String OPERATE_MODULE_EC_ORDER_MANAGE = "ENTERPRISE_ORDER_MANAGE"; //企业客户-订单管理
	public static final String OPERATE_MODULE_TASK_MANAGE = "TASK_MANAGE"; //任务管理
	public static final String OPERATE_MODULE_FAULTCODE_MANAGE = "FAULTCODE_MANAGE"; //故障码管理

	// 终端初始化管理批量录入模块
	public static final String OPERATE_MODULE_TERMINAL_INIT = "TERMINAL_INIT"; //终端初始化管理
	// 智能终端管理模块入网商管理、产品管理、EC企业管理、终端类型管理等操作
	public static final String OPERATE_MODULE_SP_MANAGE = "SP_MANAGE";        //入网商管理
	public static final String OPERATE_MODULE_PRODUCT_MANAGE = "PRODUCT_MANAGE";        //产品管理
	/**
	 * Holds "EC_MANAGE", which is a different module from OPERATE_MODULE_EC_MANAGE and its value
	 * "ENTERPRISE_MANAGE".
	 */
	public static final String OPERATE_MODULE_ENTERPRISEC_MANAGE = "EC_MANAGE";        //EC企业管理
	public static final String OPERATE_MODULE_TERMINAL_TYPE_MANAGE = "TERMINAL_TYPE_MANAGE";        //终端类型管理
	/**
	 * The value "TERMINALID_STATEMONTH" does not follow the field name's wording; comparisons see
	 * only the value.
	 */
	public static final String OPERATE_MODULE_TERMINALSTAT_MANAGE = "TERMINALID_STATEMONTH";    //终端唯一标识月统计
	public static final String OPERATE_MODULE_TRADE_CONFIG = "TRADE_CONFIG"; //行业管理
	/**  设备管理 固件管理 */
	public static final String OPERATE_MODULE_APPLICATION_MANAGE = "APPLICATION_MANAGE"; //应用管理
	public static final String OPERATE_MODULE_FIRMWARE_MANAGE = "FIRMWARE_MANAGE"; //固件管理
	public static final String OPERATE_MODULE_ENABLER_MANAGE = "ENABLER_MANAGE"; //业务能力管理	
	public static final String OPERATE_MODULE_ENABLER_ORDER_MANAGE = "ENABLER_ORDER_MANAGE"; //业务能力订购关系管理	
	/**
	 * COMM_ALARM_RULE names the module only; the alarm strategies it relates to are coded
	 * separately under COMM_ALARM_STRATEGY further down.
	 */
	public static final String OPERATE_MODULE_COMM_ALARM_RULE = "COMM_ALARM_RULE"; //通信预警规则管理
	public static final String OPERATE_MODULE_CONFIGURATION_MANAGE="CONFIGURATION_MANAGE";//服务器参数配置设置
	
	/**IOT环节接口*/
	public static final  String OPERATE_MODULE_ASSETSPARAM_MANAGE="ASSETSPARAM_MANAGE";//入网前参数配置
	/**
	 * "ASSETSALARMRULE_MANAGE" is a module code and is not the same string as
	 * ASSETS_ALARM_RULE_TYPE ("ASSETSALARMRULE_TYPE") declared further down.
	 */
	public static final String OPERATE_MODULE_ASSETSALARMRULE_MANAGE="ASSETSALARMRULE_MANAGE";
	/**
	 * The module value is just "WHITE_LIST"; WHITE_LIST_TYPE further down holds "WHITE_LIST_TYPE",
	 * a separate dictionary type.
	 */
	public static final String OPERATE_MODULE_WHITE_LIST_MANAGE = "WHITE_LIST"; //白名单配置	
	public static final String OPERATE_MODULE_LOGIN_GATEWAY_CONFIG = "LOGIN_GATEWAY_CONFIG"; //注册网关配置
	public static final String OPERATE_MODULE_HLR_GATHER_CONFIG = "HLR_GATHER_CONFIG"; //信息采集配置
	/**入网前参数配置类型*/
	public static final String ASSETSPARAM_MANAGE_TYPE="ASSETS_PARAM_TYPE";
	/**
	 * The type code ASSETSPARAM_MANAGE_TYPE holds "ASSETS_PARAM_TYPE", with an underscore that the
	 * module code ASSETSPARAM_MANAGE lacks; its four items all begin with the ASSPARAM_ prefix.
	 */
	public static final String ASSETSPARAM_MANAGE_TYPE_ASSPARAM_CONFIG="ASSPARAM_CONFIG";
	public static final String ASSETSPARAM_MANAGE_TYPE_ASSPARAM_CONTROL="ASSPARAM_CONTROL";
	public static final String ASSETSPARAM_MANAGE_TYPE_ASSPARAM_ALARM="ASSPARAM_ALARM";
	public static final String ASSETSPARAM_MANAGE_TYPE_ASSPARAM_BASE="ASSPARAM_BASE";


	public static final String OPERATE_MODULE_IOTPROVIDER_MANAGE = "IOTPROVIDER_MANAGE";//供应商管理
	public static final String OPERATE_MODULE_DEVICE_MANAGE = "DEVICE_MANAGE"; // 设备管理
	/**
	 * CHECKIN_FORM and CHECKOUT_FORM here are module codes; CHECKIN_FORM_BUSINISS_TYPE and
	 * CHECKOUT_FORM_BUSINISS_TYPE further down hold different strings that name business-type
	 * dictionaries.
	 */
	public static final String OPERATE_MODULE_CHECKIN_FORM = "CHECKIN_FORM";	//入库单管理	
	public static final String OPERATE_MODULE_CHECKOUT_FORM = "CHECKOUT_FORM";	//出库单管理	
	/**
	 * Same text as OPERATE_TYPE_EXPORT in the operation-type group.
	 */
	public static final String OPERATE_MODULE_EXPORT = "EXPORT";	//导出
	/**客户视图操作日志模块*/
	public static final String OPERATE_MODULE_CUSTOMER_VIEW = "CUSTOMER_VIEW";
	/**
	 * 时间轴字典.
	 */
	public static final String DATE_RANGE_DICT_TYPE_CODE = "DATE_RANGE"; //时间轴码表类型编码
	/**
	 * The date-range codes are labels only; nothing in this class turns ONE_WEEK into seven days
	 * or ONE_MONTH into a span.
	 */
	public static final String DATE_RANGE_ONE_DAY = "ONE_DAY"; //最近一天
	public static final String DATE_RANGE_TWO_DAY = "TWO_DAY"; //最近两天
	public static final String DATE_RANGE_ONE_WEEK = "ONE_WEEK"; //最近一周
	public static final String DATE_RANGE_ONE_MONTH = "ONE_MONTH"; //最近一月
	
	/**
	 * 状态类型字典.
	 */
	public static final String STATE_DICT_TYPE_CODE = "STATE"; //状态
	/**
	 * STATE mixes enable flags with DEFAULT, PAUSE, YES and NO. "YES" and "NO" are also the values
	 * of YES_NO_STATE_YES/NO and TERMINAL_FUNCTION_YES/NO, and ENABLED, PAUSE and DISABLED
	 * reappear under CUST_BIZ_STATE, so the type code decides which meaning applies.
	 */
	public static final String STATE_ENABLED = "ENABLED"; //启用
	public static final String STATE_DISABLED = "DISABLED"; //禁用
	public static final String STATE_DEFAULT = "DEFAULT"; //缺省的
	public static final String STATE_PAUSE = "PAUSE";//暂停
	public static final String STATE_YES = "YES";//是
	public static final String STATE_NO = "NO";//否
	
	/**
	 * 用户类型字典.
	 */
	public static final String USER_TYPE_DICT_TYPE_CODE = "USER_TYPE"; //用户类型
	/**
	 * Ten user types, each a distinct string. ENTERPRISE and EP are separate codes although both
	 * describe enterprise users, so an equality test for one does not cover the other.
	 */
	public static final String USER_TYPE_SUPER = "SUPER"; //超级管理员用户
	/**
	 * "ITMMS" is also the value of APPLICATION_TYPE_MDMS, just as SP and ENTERPRISE match
	 * APPLICATION_TYPE_SP and APPLICATION_TYPE_ENTERPRISE.
	 */
	public static final String USER_TYPE_ITMMS= "ITMMS"; //总部用户
	public static final String USER_TYPE_PROVINCE_ITMMS="PROVINCE_ITMMS";//省公司用户
	public static final String USER_TYPE_PROVIDER="PROVIDER";// 终端管理服务提供商
	public static final String USER_TYPE_SP= "SP"; //服务提供商用户
	public static final String USER_TYPE_ENTERPRISE= "ENTERPRISE"; //企业用户(EC) -->渠道商
	public static final String USER_TYPE_EP = "EP"; //企业用户-BOSS生成EC (Enterprise)
	public static final String USER_TYPE_WULIU= "WULIU"; //物流用户
	public static final String USER_TYPE_SERVICE= "SERVICE"; //服务中心
	public static final String USER_TYPE_INDIVIDUAL="INDIVIDUAL"; //自注册用户
	
	/**
	 * 用户性别字典.
	 */
	public static final String USER_SEX_DICT_TYPE_CODE = "SEX"; //用户性别类型
	
	/**
	 * 是否在线字典.
	 */
	public static final String IS_ON_LINE_DICT_TYPE_CODE = "IS_ON_LINE"; //是否在线类型
	/**
	 * Online flags use single letters Y and N, unlike STATE_YES and STATE_NO, which use full
	 * words; the two styles never compare equal.
	 */
	public static final String IS_ON_LINE_Y = "Y"; //在线
	public static final String IS_ON_LINE_N = "N"; //离线
	
	/**
	 * 订购状态字典.
	 */
	public static final String ORDER_STATE_DICT_TYPE_CODE = "ORDER_STATE"; //订购状态管理信息
	
	/**
	 * 功能类型字典.
	 */
	public static final String FUNCTION_TYPE_DICT_TYPE_CODE = "FUNCTION_TYPE"; //功能类型码表
	/**
	 * SYSTEM_MENU is a separate value from MENU, so an equality test against FUNCTION_TYPE_MENU
	 * does not match system menus.
	 */
	public static final String FUNCTION_TYPE_MENU = "MENU"; //菜单
	public static final String FUNCTION_TYPE_RESOURCE = "RESOURCE"; //资源
	public static final String FUNCTION_TYPE_SYSTEM_MENU = "SYSTEM_MENU"; //系统菜单 
	
	/**
	 * 功能层次字典.
	 */
	public static final String FUNCTION_LEVEL_DICT_TYPE_CODE = "FUNCTION_LEVEL"; //功能层次码表
	/**
	 * Levels are digit strings "0" to "4". For ordering, parse them:
	 * Integer.parseInt(FUNCTION_LEVEL_THREE) gives 3. Text order agrees for single digits but not
	 * beyond, since "10".compareTo("4") is negative.
	 */
	public static final String FUNCTION_LEVEL_ZERO = "0"; //层次0
	public static final String FUNCTION_LEVEL_ONE = "1"; //层次1
	public static final String FUNCTION_LEVEL_TWO = "2"; //层次2
	public static final String FUNCTION_LEVEL_THREE = "3"; //层次3
	public static final String FUNCTION_LEVEL_FOUR = "4"; //层次4
	
	/**
	 * 区域级别字典.
	 */
	public static final String AREA_TYPE_DICT_TYPE_CODE = "AREA_TYPE"; //区域类型码表
	/**
	 * The three area levels carry no numeric rank; no parent-child order between them is encoded
	 * here.
	 */
	public static final String AREA_TYPE_PROVINCE = "PROVINCE";
	public static final String AREA_TYPE_CITY = "CITY";
	public static final String AREA_TYPE_DISTRICT = "DISTRICT";
	
	/**
	 * 终端适配器机型字典.
	 */
	public static final String ADAPTER_TYPE_DICT_TYPE_CODE="ADAPTER_TYPE";//适配器机型类型
	/**
	 * 命令类型字典.
	 */
	public static final String COMMAND_TYPE_DICT_TYPE_CODE="COMMAND_TYPE";
	/**
	 * REQUEST is the only command type item defined here.
	 */
	public static final String COMMAND_TYPE_REQUEST="REQUEST";//请求
	
	/**
	 * 企业客户行业类型字典.
	 */
	public static final String INDUSTRY_TYPE_DICT_TYPE_CODE="INDUSTRY_TYPE";//行业类型
	
	/**
	 * 企业客户申请状态字典.
	 */
	public static final String REQUEST_STATE_DICT_TYPE_CODE="REQUEST_STATE";//申请状态
	
	/**
	 * 企业客户级别字典.
	 */
	public static final String ENTERPRISE_LEVEL_DICT_TYPE_CODE="ENTERPRISE_LEVEL";//企业客户级别
	
	/**
	 * 企业用户类型字典.
	 */
	public static final String ENTER_USER_TYPE_DICT_TYPE_CODE="ENTER_USER_TYPE";
	
	/**
	 * 集团成员企业性质字典.
	 */
	public static final String CORP_TYPE_DICT_TYPE_CODE="CORP_TYPE";
	
	/**
	 * 集团成员企业法人代码证字典.
	 */
	public static final String JURI_TYPE_DICT_TYPE_CODE="JURI_TYPE";
	
	/**
	 * 短信返回状态字典.
	 */
	public static final String RUN_CODE_DICT_TYPE_CODE="RUN_CODE";
	
	/**
	 * 同步状态字典.
	 */
	public static final String SYNC_STATE_DICT_TYPE_CODE="SYNC_STATE";
	
		/**
		 * 部门类型字典.
		 */
		public static final String DEPT_TYPE_DICT_TYPE_CODE="DEPT_TYPE";
		/**
		 * Department types: these two plus NETWORK_MAINTENANCE_CENTER, declared a few lines below,
		 * all belong to DEPT_TYPE.
		 */
		public static final String DEPT_TYPE_GROUP_CUSTOMER_DEPARTMENT = "GROUP_CUSTOMER_DEPARTMENT"; //集客公司代表平台
		public static final String DEPT_TYPE_NETWORK_SERVICE_CENTER = "NETWORK_SERVICE_CENTER"; // 网格服务中心
		/**
		 * 添加网络运维中心
		 */
		public static final String DEPT_TYPE_NETWORK_MAINTENANCE_CENTER="NETWORK_MAINTENANCE_CENTER";//网络运维中心
		
	/**
	 * 智能终端门户
	 */
	public static final String PORTAL_GZ_POWER = "GZ_POWER_PORTAL";//广州中心-电力门户
	
	/**
	 * 首页类型字典.
	 */
	public static final String HOME_PAGE_TYPE_ISFRAME = "ISFRAME";//iframe方式加载
	/**
	 * These two load modes differ only by the NOT prefix; "ISFRAME" is also the value of
	 * SYSTEM_TYPE_ISFRAME.
	 */
	public static final String HOME_PAGE_TYPE_NOTFRAME = "NOTFRAME";//非iframe方式加载 （可通过extjs的CardLayout方式加载）
	
	/**
	 * 系统类别字典.
	 */
	public static final String SYSTEM_TYPE = "SYSTEM_TYPE";//系统类别
	/**
	 * Same text as HOME_PAGE_TYPE_ISFRAME, but it sits under the SYSTEM_TYPE type code.
	 */
	public static final String SYSTEM_TYPE_ISFRAME = "ISFRAME";//iframe方式加载
	
	/**
	 * 敏感标识码表
	 */
	public static final String ADIMN_FLAG_DICT_TYPE_CODE = "ADIMN_FLAG"; //敏感标识码表类型编码
	/**
	 * The type value is "ADIMN_FLAG" letter for letter, and any other spelling will not match.
	 * PUBLIC and PRIVATE are also the values of PARAM_TYPE2_PUBLIC and PARAM_TYPE2_PRIVATE.
	 */
	public static final String ADIMN_FLAG_PUBLIC = "PUBLIC"; //公有
	public static final String ADIMN_FLAG_PRIVATE = "PRIVATE"; //私有
	public static final String ADIMN_FLAG_EMPLOYEE = "EMPLOYEE"; //员工
	
	/**
	 * 角色类型字典.
	 */
	public static final String ROLE_TYPE_DICT_TYPE_CODE="ROLE_TYPE";
	/**
	 * WRITE and READ are also the values of PARAM_WRITE and PARAM_READ, which belong to
	 * PARAM_READ_WRITE.
	 */
	public static final String ROLE_TYPE_WRITE="WRITE";//写
	public static final String ROLE_TYPEG_READ="READ";//读
	
		/**
		 * 故障类型字典.
		 */
		public static final String FAULT_TYPE_DICT_TYPE_CODE="FAULT_TYPE";
		/**
		 * IOT告警类型
		 */
		public static final String IOT_ALARM_TYPE_DICT_TYPE_CODE ="IOT_ALARM_TYPE";
		
		/**
		 * 故障类型字典.
		 */
		public static final String FAULT_CLASS_DICT_TYPE_CODE="FAULT_CLASS";
		
		/**
		 * 故障级别字典.
		 */
		public static final String FAULT_LEVEL_DICT_TYPE_CODE="FAULT_LEVEL";
		
		/**
		 * 故障误码状态字典.
		 */
		public static final String FAULT_STATE_DICT_TYPE_CODE="FAULT_STATE";
		/**
		 * 故障编码字典.
		 */
		public static final String FAULT_CODE_DICT_TYPE_CODE="FAULT_CODE";
		
		/**
		 * Lists NEW, HAVELOOK, RESOLVE and RECOVER as literals, not as references to the
		 * FAULT_STATE_* constants below, so a change to one of those constants does not reach this
		 * array. FAULT_STATE_COMPLAINTED is not one of the four.
		 */
		public static final String [] FAULT_STATE_ALL_ARRAY={"NEW","HAVELOOK","RESOLVE","RECOVER"};
		/**
		 * These are the two pending states. FAULT_STATE_NOHANDLE holds the same pair as one
		 * string, each wrapped in single quotes and joined by a comma, so the array and that
		 * string have to be edited together to stay in step.
		 */
		public static final String [] FAULT_STATE_NEW_ARRAY={"NEW","HAVELOOK"};
		
		/**
		 * 故障待处理状态
		 */
		public static final String FAULT_STATE_NOHANDLE="'NEW','HAVELOOK'";
		/**
		 * 故障新建状态
		 */
		public static final String FAULT_STATE_NEW="NEW";
		/**
		 * 故障已查看状态
		 */
		public static final String FAULT_STATE_HAVELOOK="HAVELOOK";
		/**
		 * 故障已解决状态
		 */
		public static final String FAULT_STATE_RESOLVE="RESOLVE";
		/**
		 * 已恢复状态
		 */
		public static final String FAULT_STATE_RECOVER="RECOVER";
		/**
		 * 已投诉
		 */
		public static final String FAULT_STATE_COMPLAINTED="COMPLAINTED";		
		
		/**
		 * 参数类型
		 */
		public static final String PARAM_TYPE_DICT_TYPE_CODE="PARAM_TYPE";
		/**
		 * DEFAULT and CUSTOM are also the values of TASK_TEMPLATE_TYPE_DEFAULT and
		 * TASK_TEMPLATE_TYPE_CUSTOM, under a different type code.
		 */
		public static final String PARAM_TYPE_DEFAULT="DEFAULT";	
		public static final String PARAM_TYPE_CUSTOM="CUSTOM";		
		
		/**
		 * IOT参数管理-参数数据类型
		 */
		public static final String PARAM_DATA_TYPE_DICT_TYPE_CODE="PARAM_DATA_TYPE";
		/**
		 * Only two data types are defined, STRING and NUMBER; nothing here checks that a value
		 * fits its type.
		 */
		public static final String PARAM_DATA_TYPE_STRING="STRING";	
		public static final String PARAM_DATA_TYPE_NUMBER="NUMBER";
		
		
		/**
		 * IOT参数管理-参数类别
		 */
		public static final String PARAM_CATEGORY_DICT_TYPE_CODE="PARAM_CATEGORY";
		/**
		 * Six parameter categories, each a distinct uppercase word or phrase within
		 * PARAM_CATEGORY.
		 */
		public static final String PARAM_CATEGORY_CONFIG = "CONFIG";
		public static final String PARAM_CATEGORY_DOWNLOAD = "DOWNLOAD";
		public static final String PARAM_CATEGORY_STATS_INFO = "STATS_INFO";
		public static final String PARAM_CATEGORY_TERM_MONITOR = "TERM_MONITOR";
		public static final String PARAM_CATEGORY_TERM_CONTROL = "TERM_CONTROL";
		public static final String PARAM_CATEGORY_SECURITY_CONTROL = "SECURITY_CONTROL";
		
		
		/**
		 * 终端承载模式
		 */
		public static final String BEAR_MODE_DICT_TYPE_CODE="BEAR_MODE";
		/**
		 * GPRS is the only bearer mode; the same text is also the value of TASK_DOWN_MODE_GPRS and
		 * PACKAGE_TYPE_GPRS.
		 */
		public static final String BEAR_MODE_GPRS="GPRS";	
		
		/**
		 * Terminal states that follow are the digit strings "0" to "5", declared out of numeric
		 * order (FORBIDDEN "5" comes before FAULT "3"). Declaration order has no effect; only each
		 * value counts.
		 */
		public static final String TERMINAL_STATE_DICT_TYPE_CODE="TERMINAL_STATE";
		/**
		 * 已注册 0
		 */
		public static final String TERMINAL_STATE_REGISTED="0";//已注册
		/**
		 * 入库 1
		 */
		public static final String TERMINAL_STATE_NEW="1";//入库
		/**
		 * 正常 2
		 */
		public static final String TERMINAL_STATE_NORMAL="2";//正常
		/**
		 * 停用 5
		 */
		public static final String TERMINAL_STATE_FORBIDDEN="5";//停用
		/**
		 * 故障 3
		 */
		public static final String TERMINAL_STATE_FAULT="3";//故障
		/**
		 * 注销 4
		 */
		public static final String TERMINAL_STATE_LOGOUT="4";//注销
		
		/**
		 *    通信预警策略
		 */
		public static final String COMM_ALARM_STRATEGY_DICT_TYPE_CODE="COMM_ALARM_STRATEGY";
		/**
		 * 短信流量阈值预警
		 */
		public static final String SMS_FLOW_BEFORE_ALARM="01";
		/**
		 * GPRS流量阈值预警
		 */
		public static final String GPRS_FLOW_BEFORE_ALARM="02";
		/**
		 * 语音流量阈值预警
		 */
		public static final String VOICE_FLOW_BEFORE_ALARM="03";
		/**
		 * 余额阈值预警
		 */
		public static final String BALANCE_BEFORE_ALARM="04";
		/**
		 * 欠费告警
		 */
		public static final String OWE_CHARGE_ALARM="05";
		
		/**
		 * 通信预警阀值类型
		 */
		public static final String COMM_ALARM_THRESHOLD_DICT_TYPE_CODE="COMM_ALARM_THRESHOLD";
		
		/**
		 *    GPRS状态
		 */
		public static final String GPRS_STATUS_DICT_TYPE_CODE="GPRS_STATUS";
		
		/**
		 *   状态
		 */
		public static final String STATUS_DICT_TYPE_CODE="STATUS";
		
		/**
		 * 审批要求
		 */
		public static final String AUDIT_REQUIRE_DICT_TYPE_CODE="AUDIT_REQUIRE";
		/**
		 * Y/N, the letter style also used by IS_ON_LINE and IS_CYCLE_TASK rather than the YES/NO
		 * words.
		 */
		public static final String AUDIT_REQUIRE_Y="Y";//是
		public static final String AUDIT_REQUIRE_N="N";//否
		
		/**
		 * 操作模块-任务类型
		 */
		public static final String OPERATE_MODULE_TASKTYPE_CONFIG ="TASKTYPE_CONFIG";
		
		/**
		 * 任务模板类型
		 */
		public static final String TASK_TEMPLATE_TYPE_DICT_TYPE_CODE="TASK_TEMPLATE_TYPE";
		/**
		 * Template types reuse the DEFAULT and CUSTOM text of PARAM_TYPE but belong to
		 * TASK_TEMPLATE_TYPE.
		 */
		public static final String TASK_TEMPLATE_TYPE_DEFAULT="DEFAULT";	//默认的
		public static final String TASK_TEMPLATE_TYPE_CUSTOM="CUSTOM";	//自定义的
		/**
		 * 终端等级
		 */
		public static final String TERMINAL_CLASS_DICT_TYPE_CODE="TERMINAL_CLASS";
		
		/**
		 * 产品类型
		 */
		public static final String PRODUCT_TYPE_DICT_TYPE_CODE="PRODUCT_TYPE";
		/**
		 * Product types are the two-digit strings "01" to "04"; the leading zero is part of each
		 * code.
		 */
		public static final String PRODUCT_TYPE_BASE_COMM="01";	//基础通讯服务
		public static final String PRODUCT_TYPE_INTEGRATION_APP = "02";	//集成类应用
		public static final String PRODUCT_TYPE_INTELLIGENCE_TERM_COMM_MANAGE = "03";	//智能终端通信管理
		/**
		 * PRODUCT_TYPE_INTELLIGENCE_CODE, declared just below, holds the same "PRODUCT_TYPE" text
		 * as PRODUCT_TYPE_DICT_TYPE_CODE, so both fields name one type.
		 */
		public static final String PRODUCT_TYPE_INTELLIGENCE_TERM_MANAGE = "04";	//智能终端管理
		
		/**
		 * 智能终端管理-操作模块-产品类型	
		 */
		public static final String PRODUCT_TYPE_INTELLIGENCE_CODE="PRODUCT_TYPE";
		
		/**
		 * 产品状态
		 */
		public static final String PRODUCT_STATUS_DICT_TYPE_CODE="PRODUCT_STATUS";
		
		/**
		 * 适用区域
		 */
		public static final String PRODUCT_AREA_DICT_TYPE_CODE="PRODUCT_AREA";
		
		/**
		 * 应用类型
		 */
		public static final String APPLICATION_TYPE_DICT_TYPE_CODE="APPLICATION_TYPE";
		/**
		 * APPLICATION_TYPE_MDMS holds "ITMMS". SP and ENTERPRISE equal the matching USER_TYPE
		 * values too, while CUSTOMER has no user-type counterpart in this class.
		 */
		public static final String APPLICATION_TYPE_MDMS="ITMMS";
		public static final String APPLICATION_TYPE_SP="SP";
		public static final String APPLICATION_TYPE_CUSTOMER="CUSTOMER";
		public static final String APPLICATION_TYPE_ENTERPRISE="ENTERPRISE";
		/**
		 * 应用发布状态
		 */
		public static final String APPLICATION_PUBLISH_TYPE_DICT_TYPE_CODE="APPLICATION_PUBLISH_TYPE";
		/**
		 * Publish states run "0" to "4" in the order given by their comments. They are plain
		 * strings, so nothing here restricts which state may follow which.
		 */
		public static final String APPLICATION_PUBLISH_TYPE_NO_PUBLISH="0";//未发布
		public static final String APPLICATION_PUBLISH_TYPE_TRIAL_RUN="1";//试运营
		public static final String APPLICATION_PUBLISH_TYPE_RUN="2";//正式运营
		public static final String APPLICATION_PUBLISH_TYPE_PAUSE="3";//暂停
		public static final String APPLICATION_PUBLISH_TYPE_RETIRE="4";//退役

		/**
		 * The type field has no _DICT_TYPE_CODE suffix. In its items, "0" means logged in and "1"
		 * means not logged in, so APPLICATION_LOGIN_STATE_LOGIN is "0".
		 */
		public static final String APPLICATION_LOGIN_STATE="APPLICATION_LOGIN_STATE";//应用登陆状态
		public static final String APPLICATION_LOGIN_STATE_LOGIN="0";//已登陆
		public static final String APPLICATION_LOGIN_STATE_NOLOGIN="1";//未登陆
		/**
		 * The failure codes "2", "3" and "4" sit in the same login-state run as "0" and "1",
		 * although their field names drop the word STATE.
		 */
		public static final String APPLICATION_LOGIN_CHECK_FAIL="2"; //登录端链路检测失败
		public static final String APPLICATION_LOGIN_TASH_CHECK_FAIL="3"; //业务数据转发链路检测失败
		public static final String APPLICATION_LOGIN_LINK_EXCEPTION_OFF="4"; //链路异常下线

		/**
		 * 应用优先级
		 */
		public static final String APPLICATION_PRIORITY_DICT_TYPE_CODE="APPLICATION_PRIORITY";
		/**
		 * Priorities are the digit strings "1" to "5"; parse them before any numeric comparison,
		 * e.g. Integer.parseInt(APPLICATION_PRIORITY_5) gives 5.
		 */
		public static final String  APPLICATION_PRIORITY_1="1";
		public static final String  APPLICATION_PRIORITY_2="2";
		public static final String  APPLICATION_PRIORITY_3="3";
		public static final String  APPLICATION_PRIORITY_4="4";
		public static final String  APPLICATION_PRIORITY_5="5";
		
		/**
		 * 是否状态
		 */
		public static final String YES_NO_STATE_DICT_TYPE_CODE= "YES_NO";
		/**
		 * Same YES/NO text as STATE_YES and STATE_NO, but under the YES_NO type code.
		 */
		public static final String YES_NO_STATE_YES="YES";
		public static final String YES_NO_STATE_NO="NO";
		
		/**
		 * 认证方式
		 */
		public static final String AUTH_MODE_DICT_TYPE_CODE ="AUTH_MODE";
		
		/**
		 * 业务属性类型
		 */
		public static final String BIZ_ATTR_TYPE_DICT_TYPE_CODE ="BIZ_ATTR_TYPE";
		
		/**
		 * 是否预付费终端
		 */
		public static final String IS_PRE_CHARGE_DICT_TYPE_CODE ="IS_PRE_CHARGE";
		
		/**
		 * 是否文本短信领取标志
		 */
		public static final String IS_TEXT_SIGN_DICT_TYPE_CODE = "IS_TEXT_SIGN";
		
		/**
		 * 默认签收语言
		 */
		public static final String DEFAULT_SIGN_LANG_DICT_TYPE_CODE = "DEFAULT_SIGN_LANG";
		
		/**
		 * 应用数据转发模式
		 */
		public static final String APP_DATA_FORWORD_MODE_DICT_TYPE_CODE ="APP_DATA_FORWORD_MODE";
		/**
		 * Forwarding modes are written as protocol names, unlike the terminal communication modes
		 * further down, which use digits.
		 */
		public static final String APP_DATA_FORWORD_MODE_TCP = "TCP";
		public static final String APP_DATA_FORWORD_MODE_SOAP = "SOAP";
		
		/**
		 * 应用登陆下线模式
		 */
		public static final String APP_LOGIN_DOWN_MODE_DICT_TYPE_CODE ="APP_LOGIN_DOWN_MODE";
		/**
		 * "0" is the IP mode and "1" the non-IP mode.
		 */
		public static final String APP_LOGIN_DOWN_MODE_IP = "0";
		public static final String APP_LOGIN_DOWN_MODE_NON_IP = "1";
		
		/**
		 * 应用免登陆下线模式
		 */
		public static final String APP_NO_LOGIN_DOWN_MODE_DICT_TYPE_CODE ="APP_NO_LOGIN_DOWN_MODE";
		/**
		 * The same digits as APP_LOGIN_DOWN_MODE but with another meaning: here "0" is SMS and "1"
		 * non-SMS, so the type code has to travel with the value.
		 */
		public static final String APP_NO_LOGIN_DOWN_MODE_SMS = "0";
		public static final String APP_NO_LOGIN_DOWN_MODE_NON_SMS = "1";
		
		/**
		 * 枚举类型
		 */
		public static final String ENUM_TYPE_TERMINAL_PROVIDER = "TERMINAL_PROVIDER";
		/**
		 * Enum type names with no companion dictionary code. ENUM_TERMINAL_GROUP and
		 * ENUM_TASK_TYPE drop TYPE_ from their field names, yet belong to the same run.
		 */
		public static final String ENUM_TYPE_TERMINAL_TYPE = "TERMINAL_TYPE";
		public static final String ENUM_TYPE_APPLICATION = "APPLICATION";
		public static final String ENUM_TYPE_ENTERPRISE = "ENTERPRISE";
		public static final String ENUM_TERMINAL_GROUP = "TERMINAL_GROUP";
		public static final String ENUM_TASK_TYPE = "TASK_TYPE";
		public static final String ENUM_TYPE_PRODUCTS = "PRODUCTS";
		
		/**
		 * 任务状态
		 */
		public static final String TASK_STATE_DICT_TYPE_CODE = "TASK_STATE";
		/**
		 * Seven task states. "NEW" is also a fault, order and work-order state, "AUDITED" a
		 * firmware state and "DONE" a work-order stage, so an equality test means something only
		 * alongside TASK_STATE.
		 */
		public static final String TASK_STATE_NEW = "NEW";
		public static final String TASK_STATE_UNTREAD = "UNTREAD";
		public static final String TASK_STATE_AUDITED = "AUDITED";
		public static final String TASK_STATE_DOING = "DOING";
		public static final String TASK_STATE_DONE = "DONE";
		public static final String TASK_STATE_CANCEL = "CANCEL";	
		public static final String TASK_STATE_REDO = "REDO";//重发
		/**
		 * 是否周期任务
		 */
		public static final String IS_CYCLE_TASK_DICT_TYPE_CODE="IS_CYCLE_TASK";
		/**
		 * Y/N flags for cycle tasks, in the single-letter style.
		 */
		public static final String IS_CYCLE_TASK_Y="Y";//是
		public static final String IS_CYCLE_TASK_N="N";//否
		
		/**
		 * 周期单位
		 */
		public static final String CYCLE_UNIT_DICT_TYPE_CODE ="CYCLE_UNIT";
		/**
		 * Units from YEAR down to SECOND carry no length; nothing in this class converts a unit
		 * and a count into a time span.
		 */
		public static final String CYCLE_UNIT_YEAR="YEAR";//年	
		public static final String CYCLE_UNIT_MONTH="MONTH";//月
		public static final String CYCLE_UNIT_DAY="DAY";//日
		public static final String CYCLE_UNIT_HOUR="HOUR";//时
		public static final String CYCLE_UNIT_MINUTE="MINUTE";//分
		public static final String CYCLE_UNIT_SECOND="SECOND";//秒
		
		/**
		 * 测试结论关联码表
		 */
		public static final String TASK_AUDITING_DICT_TYPE_CODE = "TASK_AUDITING";
		/**
		 * Both values contain PASS and share the TASK_ prefix, so a contains("PASS") or
		 * startsWith("TASK_") test matches both; compare with equals.
		 */
		public static final String TASK_PASS="TASK_PASS";//通过
		public static final String TASK_NOT_PASS="TASK_NOT_PASS";//未通过
		
		/**
		 * 固件类型
		 */
		public static final String  FIRMWARE_TYPE_DICT_TYPE_CODE = "FIRMWARE_TYPE";
		/**
		 * Two firmware kinds, UPGRADE and REPAIR.
		 */
		public static final String  FIRMWARE_TYPE_UPGRADE = "UPGRADE";//升级
		public static final String  FIRMWARE_TYPE_REPAIR = "REPAIR";//修复
		
		/**
		 * 固件状态
		 */
		public static final String FIRMWARE_STATE_DICT_TYPE_CODE ="FIRMWARE_STATE";
		/**
		 * Nine firmware states whose declaration order is not a workflow (DRAFT is declared after
		 * DELETED). "AUDITED" equals TASK_STATE_AUDITED, and "CANCELED" equals
		 * TERM_CODE_USE_STATE_CANCELED.
		 */
		public static final String  FIRMWARE_STATE_REFERED= "REFERED";//待审批
		public static final String  FIRMWARE_STATE_AUDITED= "AUDITED";//审批通过
		public static final String  FIRMWARE_STATE_ISSUED = "ISSUED"; //发布
		public static final String  FIRMWARE_STATE_CANCELED = "CANCELED";//已取消
		public static final String  FIRMWARE_STATE_DELETED = "DELETED";//已删除
		public static final String  FIRMWARE_STATE_DRAFT = "DRAFT";//草稿
		public static final String  FIRMWARE_STATE_REJECTED = "REJECTED";//已驳回
		public static final String  FIRMWARE_STATE_VALIDATED = "VALIDATED";//已验收
		public static final String  FIRMWARE_STATE_TESTED = "TESTED";//已测试
		/**
		 * GPRS 状态码表
		 */
		public static final String GPRS_STATE_DICT_TYPE_CODE = "GPRS_STATE";
		
		/**
		 * 账号状态
		 */
		public static final String  ACCOUNT_STATUS_DICT_TYPE_CODE="ACCOUNT_STATUS";
		/**
		 * There are two account type codes, "ACCOUNT_STATUS" and "ACCOUNT_STATE"; they are
		 * different strings and do not match each other.
		 */
		public static final String  ACCOUNT_STATUS1_DICT_TYPE_CODE="ACCOUNT_STATE";
		/**
		 * Holds US10 wrapped in single quotes, so it never equals ACCOUNT_STATUS_US10 or the key
		 * in NORMAL_CODE_MAP; use those for a direct value comparison.
		 */
		public static final String NORMAL_CODE = "'US10'";
		/**
		 * Maps US10 to itself, so it works as a one-element set: containsKey("US10") is true, and
		 * get returns null for any other code, including null input.
		 */
		public static final Map<String,String> NORMAL_CODE_MAP = new HashMap<String,String>();
		static {
			// The static block runs once while the class is initialized, so the entry is in place
			// before other classes read the map through this field.
			NORMAL_CODE_MAP.put("US10", "US10");
		}
		/**
		 * Maps 23 account status codes to their labels. HashMap iteration does not follow
		 * insertion order, so a list built from it will not match the order below, and get on an
		 * unknown code returns null, so callers need a fallback.
		 */
		public static final Map<String,String> ALLSTATUS_CODE_MAP = new HashMap<String,String>();
		static {
			// Entries go in through put, in textual order. A repeated key would silently replace
			// the earlier label; each of the 23 keys is distinct.
			ALLSTATUS_CODE_MAP.put("US344", "欠费停用（停机）");
			ALLSTATUS_CODE_MAP.put("US26", "回退");
			// US20 matches ACCOUNT_STATUS_US20; it is not in STOP_CODE_MAP.
			ALLSTATUS_CODE_MAP.put("US20", "正式销户");
			// US10 matches ACCOUNT_STATUS_US10 and is the only key of NORMAL_CODE_MAP.
			ALLSTATUS_CODE_MAP.put("US10", "正使用  ");
			ALLSTATUS_CODE_MAP.put("US40", "申请报停  ");
			// US30 matches ACCOUNT_STATUS_US30 and is also a key of STOP_CODE_MAP.
			ALLSTATUS_CODE_MAP.put("US30", "停机  ");
			ALLSTATUS_CODE_MAP.put("US528", "销户订单处理中");
			ALLSTATUS_CODE_MAP.put("US23", "欠费销户");
			ALLSTATUS_CODE_MAP.put("US348", "欠费国际长途限制 ");
			ALLSTATUS_CODE_MAP.put("US22", "预约销户");
			ALLSTATUS_CODE_MAP.put("US27", "已转换品牌");
			ALLSTATUS_CODE_MAP.put("US21", "有效期到期销户");
			ALLSTATUS_CODE_MAP.put("US302", "全停 ");
			ALLSTATUS_CODE_MAP.put("US301", "半停  ");
			ALLSTATUS_CODE_MAP.put("US28", "已销售未激活 ");
			ALLSTATUS_CODE_MAP.put("US347", "欠费长途限制  ");
			ALLSTATUS_CODE_MAP.put("US24", "强制退网");
			ALLSTATUS_CODE_MAP.put("US346", "欠费呼出限制 ");
			ALLSTATUS_CODE_MAP.put("US532", "集团产品停用  ");
			ALLSTATUS_CODE_MAP.put("US531", "集团预约销户");
			ALLSTATUS_CODE_MAP.put("US281", "已开通未销售");
			ALLSTATUS_CODE_MAP.put("US41", "待激活");
			ALLSTATUS_CODE_MAP.put("US99", "无效用户");
		}
		/**
		 * Maps six codes each to itself, so it can act as a set. Every key is also a key of
		 * ALLSTATUS_CODE_MAP, so a code found here always has a label there. US10 is not among
		 * them.
		 */
		public static final Map<String,String> STOP_CODE_MAP = new HashMap<String,String>();
		static {
			// Filled in its own static block, which runs after the blocks above in textual order
			// during class initialization.
			STOP_CODE_MAP.put("US344", "US344");
			STOP_CODE_MAP.put("US40", "US40");
			STOP_CODE_MAP.put("US30", "US30");
			STOP_CODE_MAP.put("US301", "US301");
			STOP_CODE_MAP.put("US302", "US302");
			// US532 is the sixth and last key; any status not listed returns null from get.
			STOP_CODE_MAP.put("US532", "US532");
		}
		//正使用
		public static final String ACCOUNT_STATUS_US10 = "US10";
		//正式销户
		public static final String ACCOUNT_STATUS_US20 = "US20";
		//停机
		public static final String ACCOUNT_STATUS_US30 = "US30";
		/**
		 * 来源标识
		 */
		public static final String PN_FLAG = "PN";
		
		/**    短信故障原因码    **/
		public static final String  SMS_FAULT_REASON_DICT_TYPE_CODE = "SMS_FAULT_REASON";
		/**
		 * SMS fault reasons run "01" to "05". The GPRS and WMMP reasons below reuse "01" to "04",
		 * so a reason value is meaningful only with its type code.
		 */
		public static final String  SMS_FAULT_REASON_01 = "01";
		public static final String  SMS_FAULT_REASON_02 = "02";
		public static final String  SMS_FAULT_REASON_03 = "03";
		public static final String  SMS_FAULT_REASON_04 = "04";
		public static final String  SMS_FAULT_REASON_05 = "05";
			
		
		/**
		 *    GPRS故障原因码  
		 */
		public static final String  GPRS_FAULT_REASON_DICT_TYPE_CODE = "GPRS_FAULT_REASON";
		/**
		 * GPRS fault reasons run "01" to "04", the same strings as the first four SMS and WMMP
		 * reasons.
		 */
		public static final String  GPRS_FAULT_REASON_01 = "01";
		public static final String  GPRS_FAULT_REASON_02 = "02";
		public static final String  GPRS_FAULT_REASON_03 = "03";
		public static final String  GPRS_FAULT_REASON_04 = "04";
		
		
		/**
		 *    WMMP故障原因码  
		 */
		public static final String  WMMP_FAULT_DICT_TYPE_CODE = "WMMP_FAULT_REASON";
		/**
		 * The field is WMMP_FAULT_DICT_TYPE_CODE, but its value is "WMMP_FAULT_REASON", matching
		 * the naming of the SMS and GPRS reason types.
		 */
		public static final String  WMMP_FAULT_REASON_01 = "01";
		public static final String  WMMP_FAULT_REASON_02 = "02";
		public static final String  WMMP_FAULT_REASON_03 = "03";
		public static final String  WMMP_FAULT_REASON_04 = "04";
		
		/**
		 * A type code with no item constants defined in this class; the same holds for
		 * GATHER_QUERY_METHOD below.
		 */
		public static final String GATHER_INFO_TYPE_TYPE_CODE = "GATHER_INFO_TYPE";
		
		public static final String GATHER_QUERY_METHOD_TYPE_CODE = "GATHER_QUERY_METHOD";
		/**
		 * 	信用等级
		 */
		public static final String CREDIT_GRADE_DICT_TYPE_CODE = "CREDIT_GRADE";
		/**
		 * HIGHT is the only credit grade here, and it has to be matched letter for letter.
		 */
		public static final String CREDIT_GRADE_HIGHT = "HIGHT";
		
		/**
		 * 	产品状态
		 */
		public static final String  PRODUCT_STATE_DICT_TYPE_CODE = "PRODUCT_STATE";
		
		/**
		 * APN类型
		 */
		public static final String APN_TYPE_DICT_TYPE_CODE ="APN_TYPE";
		
		
		/**
		 * 下发终端任务状态
		 */
		public static final String TASK_TERMINAL_LIST_TASK_STATE = "TASK_TERMINAL_LIST_TASK_STATE";
		/**
		 * Four send and response states: SEND_DONE, ACK_DONE, REQ_SUCCESS and REQ_FAILURE.
		 */
		public static final String TASK_TERMINAL_LIST_SEND_DONE = "SEND_DONE";// 发送成功
		public static final String TASK_TERMINAL_LIST_ACK_DONE = "ACK_DONE";// 收到回复
		public static final String TASK_TERMINAL_LIST_REQ_SUCCESS = "REQ_SUCCESS";// 请求成功
		public static final String TASK_TERMINAL_LIST_REQ_FAILURE = "REQ_FAILURE";// 请求失败
		
		/**
		 * Five upgrade outcomes, each starting with UPGRADE_, so a startsWith("UPGRADE_") test
		 * separates them from the four send and response codes above.
		 */
		public static final String  TASK_TERMINAL_LIST_UPGRADE_LATEST = "UPGRADE_LATEST";//最新版本
		public static final String  TASK_TERMINAL_LIST_UPGRADE_DEFER = "UPGRADE_DEFER";//延时请求
		public static final String  TASK_TERMINAL_LIST_UPGRADE_READY = "UPGRADE_READY";//就绪转发
		public static final String  TASK_TERMINAL_LIST_UPGRADE_DOWN_FAILURE = "UPGRADE_DOWN_FAILURE";//下载失败
		public static final String  TASK_TERMINAL_LIST_UPGRADE_FAILURE = "UPGRADE_FAILURE";//升级失败
		
/**************************IOT设备管理   开始******************************************/
		

		
		/**
		 * WMMP协议版本
		 */
		public static final String  PROTOCOL_VERSION_DICT_TYPE_CODE ="PROTOCOL_VERSION";
		/**
		 * Versions are text: "3.1" is not equal to "3.10" or "3.01". Parsing with
		 * Double.parseDouble would make "3.1" and "3.10" equal, so the choice of comparison
		 * changes which codes match.
		 */
		public static final String  PROTOCOL_VERSION_WMMP2 ="2";
		public static final String  PROTOCOL_VERSION_WMMP3 ="3";
		public static final String  PROTOCOL_VERSION_WMMP301 ="3.1";
		
		 
		 
		/**
		 * 	任务下发方式
		 */
		public static final String TASK_DOWN_MODE_DICT_TYPE_CODE = "TASK_DOWN_MODE";
		/**
		 * GPRS and SMS delivery modes. The same words appear in BEAR_MODE_GPRS, PACKAGE_TYPE_* and
		 * the constant SMS.
		 */
		public static final String TASK_DOWN_MODE_GPRS = "GPRS";
		public static final String TASK_DOWN_MODE_SMS = "SMS";
		
		/**
		 * 是否核心指令
		 */
		public static final String IS_CORE_DICT_TYPE_CODE = "IS_CORE";
		/**
		 * CORE for core commands, EXTEN for extended ones.
		 */
		public static final String IS_CORE_CORE = "CORE";//核心
		public static final String IS_CORE_EXTEN = "EXTEN";//扩展
		
		/**
		 * 参数类型
		 */
		public static final String PARAM_TYPE2_DICT_TYPE_CODE = "PARAM_TYPE2";
		/**
		 * Same text as ADIMN_FLAG_PUBLIC and ADIMN_FLAG_PRIVATE, but under PARAM_TYPE2.
		 */
		public static final String PARAM_TYPE2_PUBLIC = "PUBLIC";//公共参数
		public static final String PARAM_TYPE2_PRIVATE = "PRIVATE";//私有参数
		
		/**
		 * 参数方式
		 */
		public static final String PARAM_MODE_DICT_TYPE_CODE = "PARAM_MODE";
		/**
		 * TEXT is open input, SELECT a choice from options, RANGE a bounded value. No options or
		 * bounds are stored in this class.
		 */
		public static final String PARAM_MODE_TEXT = "TEXT";//开放文本
		public static final String PARAM_MODE_SELECT = "SELECT";//受限选择
		public static final String PARAM_MODE_RANGE = "RANGE";//受限范围
		
		/**
		 * 读写标识
		 */
		public static final String PARAM_READ_WRITE_DICT_TYPE_CODE = "PARAM_READ_WRITE";
		/**
		 * READ and WRITE also serve as role types under ROLE_TYPE.
		 */
		public static final String PARAM_READ = "READ";//读参数
		public static final String PARAM_WRITE = "WRITE";//写参数
		
		/**   终端通信方式   **/
		public static final String TERMINAL_COMMUNICATION_MODE = "TERMINAL_COMMUNICATION_MODE";
		/**
		 * Digit codes "1" TCP, "2" UDP and "3" SMS, unlike APP_DATA_FORWORD_MODE_TCP, whose value
		 * is the word "TCP".
		 */
		public static final String TERMINAL_COMMUNICATION_MODE_TCP = "1";//TCP
		public static final String TERMINAL_COMMUNICATION_MODE_UDP = "2";//UDP
		public static final String TERMINAL_COMMUNICATION_MODE_SMS = "3";//SMS
		
		/**
		 * 通信故障类型
		 */
		public static final String  TERM_COMM_FAULT_TYPE_DICT_TYPE_CODE = "COMM_FAULT_TYPE";
		/**
		 * The prefixes SMS, GPRS and WMMP match the three fault-reason types declared above, one
		 * reason table per fault type.
		 */
		public static final String  TERM_COMM_FAULT_TYPE_SMS_FAULT = "SMS_FAULT";//短信故障
		public static final String  TERM_COMM_FAULT_TYPE_GPRS_FAULT = "GPRS_FAULT";//GPRS故障
		public static final String  TERM_COMM_FAULT_TYPE_WMMP_FAULT = "WMMP_FAULT";//WMMP故障
		
		/**
		 *    消息方向
		 */
		public static final String MSG_DIRECT_DICT_TYPE_CODE = "MSG_DIRECT";
		/**
		 * "01" is platform to terminal and "02" terminal to platform. MESSAGE_DIRECTION below
		 * encodes direction as UP/DOWN words under another type.
		 */
		public static final String MSG_DIRECT_PLATFORM_TO_TERMINAL = "01";//指令下发
		public static final String MSG_DIRECT_TERMINAL_TO_PLATFORM = "02";//终端上报
		
		/**
		 *   故障网元
		 */
		public static final String FAULT_NE_DICT_TYPE_CODE = "FAULT_NE";
			//01：IOT短信网关
			public static final String  FAULT_NE_IOT_SMS = "01";
			//02：开发平台_移动短信网关
			public static final String  FAULT_NE_MOBILE_SMS = "02";
			//03：行业网关
			public static final String  FAULT_NE_INDUSTRY_GATEWAY = "03";
			//04：业务网关
			public static final String  FAULT_NE_BIZ_GATEWAY = "04";
			//05：MDMS平台   
			public static final String  FAULT_NE_ITMMS = "05";
			//06：业务平台
			public static final String  FAULT_NE_BIZ_PLATFORM = "06";
			//07：终端
			public static final String  FAULT_NE_TERMINAL = "07";
			//08：移动网网元
			public static final String  FAULT_NE_MOBILE = "08";
			//09：GGSN
			public static final String  FAULT_NE_GGSN = "09";
		
		
		/**
		 * 智能终端是否功能  , 通用 是/否
		 */
		
		public static final String TERMINAL_FUNCTION_YESORNO = "TERMINAL_FUNCTION_YESORNO";
		/**
		 * YES means supported and NO unsupported, the same text as STATE_YES and STATE_NO.
		 */
		public static final String TERMINAL_FUNCTION_YES = "YES";//支持
		public static final String TERMINAL_FUNCTION_NO = "NO";//不支持
		
		
		/**
		 * 消息方向码表
		 */
		public static final String MESSAGE_DIRECTION_DICT_TYPE_CODE = "MESSAGE_DIRECTION";
		/**
		 * UP and DOWN are word codes; MSG_DIRECT above holds the digit form of message direction.
		 */
		public static final String MESSAGE_DIRECTION_UP = "UP";
		public static final String MESSAGE_DIRECTION_DOWN = "DOWN";
		
		
		/**
		 * 终端设备唯一Id使用状态码表
		 */
		public static final String TERM_CODE_USE_STATE_DICT_TYPE_CODE = "TERM_CODE_USE_STATE";
		/**
		 * Three use states for a terminal id: not registered, registered and canceled.
		 */
		public static final String TERM_CODE_USE_STATE_NO_REGISTER = "NO_REGISTER";
		public static final String TERM_CODE_USE_STATE_REGISTERED = "REGISTERED";
		public static final String TERM_CODE_USE_STATE_CANCELED = "CANCELED";
		
		/**
		 * 终端机通信地址码表
		 */
		public static final String REGISTER_ADDRESS_CODE_DICT_TYPE_CODE ="REGISTER_ADDRESS_CODE";
		
		/**
		 *终端监测是否有效码表
		 */
		public static final String PLUGIN_IS_VALID ="PLUGIN_IS_VALID";
		
		/**
		 *终端监测执行状态码表
		 */
		public static final String PLUGIN_RUN_STATE ="PLUGIN_RUN_STATE";
	
		/**
		 *终端监测执行方式码表
		 */
		public static final String PLUGIN_EXECUTIVE_TYPE ="PLUGIN_EXECUTIVE_TYPE";
		
		/**
		 *终端监测日期码表
		 */
		public static final String PLUGIN_DAY_OF_WEEK ="PLUGIN_DAY_OF_WEEK";
		
		
/**************************IOT设备管理   结束******************************************/
		
/***********************客户视图系统开始******************************/
		/***
		 *   客户视图操作模块
		 */
		public static final String CUST_OPERATE_MODULE_DICT_TYPE_CODE ="CUST_OPERATE_MODULE";
		/**
		 * Customer-view module values all start with CUST_. CUST_INFO_PUBLISH_MANAGE carries an
		 * extra _MANAGE that its field name lacks, and the ALRAM spelling must be matched as
		 * written.
		 */
		public static final String CUST_OPERATE_MODULE_USER_LOGIN ="CUST_USER_LOGIN";
		public static final String CUST_OPERATE_MODULE_USER_MANAGE ="CUST_USER_MANAGE";
		public static final String CUST_OPERATE_MODULE_ROLE_MANAGE ="CUST_ROLE_MANAGE";
		public static final String CUST_OPERATE_MODULE_THRESHOLD_MANAGE ="CUST_THRESHOLD_MANAGE";
		public static final String CUST_OPERATE_MODULE_ALRAM_MANAGE ="CUST_ALRAM_MANAGE";
		public static final String CUST_OPERATE_MODULE_INFO_PUBLISH ="CUST_INFO_PUBLISH_MANAGE";
		
		/**
		 * Named like the OPERATE_MODULE group although it is declared in the customer-view block.
		 */
		public static final String OPERATE_MODULE_WORK_ORDER_MANAGE ="WORK_ORDER_MANAGE";
		
/*** 客户视图系统 结束 ****************************/		
		
		/****
		 * 信息发布管理-信息类型
		 */
		public static final String INFO_PUBLISH_TYPE_DICT_TYPE_CODE = "INFO_PUBLISH_TYPE";
		/**
		 * BUSINESS and POLICY are the two information types.
		 */
		public static final String INFO_PUBLISH_TYPE_BUSINESS = "BUSINESS";//行业办理公告
		public static final String INFO_PUBLISH_POLICY = "POLICY";//政策发布信息
		/**
		 * 工单类型
		 */
		public static final String WORK_ORDER_TYPE_DICT_TYPE_CODE = "WORK_ORDER_TYPE";
		/**
		 * Four work-order types, each starting with WO_.
		 */
		public static final String WORK_ORDER_WO_NETWORK = "WO_NETWORK";//网络接入工单
		public static final String WORK_ORDER_WO_STREAM = "WO_STREAM";//流量资费工单
		public static final String WORK_ORDER_WO_ALARM = "WO_ALARM";//告警申请工单
		public static final String WORK_ORDER_WO_OTHER = "WO_OTHER";//其他申请工单
		/**
		 * 工单状态
		 */
		public static final String WORK_ORDER_STATE_DICT_TYPE_CODE = "WORK_ORDER_STATE";
		/**
		 * The values differ only in their endings, so a startsWith("WO_HANDL") test matches both
		 * open and closed; use equals.
		 */
		public static final String WORK_ORDER_STATE_WO_HANDLING = "WO_HANDLING";//开启
		public static final String WORK_ORDER_STATE_WO_HANDLED = "WO_HANDLED";//关闭
		
		/**
		 * 工单处理阶段
		 */
		public static final String WORK_ORDER_HANDLE_STATE_DICT_TYPE_CODE = "WORK_ORDER_HANDLE_STATE";
		/**
		 * NEW and DONE are also task-state values, so these stages are told apart only by
		 * WORK_ORDER_HANDLE_STATE.
		 */
		public static final String WORK_ORDER_HANDLE_STATE_NEW = "NEW";//新建
		public static final String WORK_ORDER_HANDLE_STATE_DONE = "DONE";//完成
		public static final String WORK_ORDER_HANDLE_STATE_SUBMITTED = "SUBMITTED";//待复核
		
		/**
		 * 工单跟踪状态
		 */
		public static final String WORK_ORDER_TRACK_STATE_DICT_TYPE_CODE = "WORK_ORDER_TRACK_STATE";
		/**
		 * The FORWORD spelling is part of the stored value.
		 */
		public static final String WORK_ORDER_TRACK_STATE_FORWORD = "FORWORD";//转派
		public static final String WORK_ORDER_TRACK_STATE_FOLLOW = "FOLLOW";//跟进
		public static final String WORK_ORDER_TRACK_STATE_FINISH = "FINISH";//结单

		
			
		/**
		 * 【物联网-IOT】新增--客户用户类型
		 */
		public static final String CUSTOM_USER_TYPE_DICT_TYPE_CODE="CUSTOM_USER_TYPE";


/**************************IOT设备管理   开始******************************************/	
		/**
		 * 【物联网-IOT】新增--设备类型
		 */
		public static final String DEVICE_TYPE_DICT_TYPE_CODE="DEVICE_TYPE";
		
		/**
		 * 【物联网-IOT】新增--设备状态
		 */
		public static final String DEVICE_STATE_DICT_TYPE_CODE="DEVICE_STATE";
		
		/**
		 * 【物联网-IOT】新增--工单下单类型
		 */
		public static final String IOT_ORDER_TYPE_DICT_TYPE_CODE="IOT_ORDER_TYPE";
		
		/**
		 * 【物联网-IOT】 新增--入库单类型
		 */
		public static final String PURCHASE_FORM_TYPE_DICT_TYPE_CODE="PURCHASE_FORM_TYPE";
		
		/**
		 * 【物联网-IOT】新增--工单下单状态
		 */
		public static final String IOT_ORDER_STATE_DICT_TYPE_CODE="IOT_ORDER_STATE";
		/**
		 * Six order states listed as new, approved, produced, completed, confirmed and received;
		 * the strings enforce no sequence.
		 */
		public static final String IOT_ORDER_STATE_NEW = "NEW";//新建
		public static final String IOT_ORDER_STATE_APPROVED = "APPROVED";//已批准
		public static final String IOT_ORDER_STATE_PRODUCTION = "PRODUCTION";//已生产
		public static final String IOT_ORDER_STATE_COMPLETED = "COMPLETED";//已完成
		public static final String IOT_ORDER_STATE_CONFIRMED = "CONFIRMED";//已确认
		public static final String IOT_ORDER_STATE_RECEIVED = "RECEIVED";//已收货
		
		/**
		 * 【物联网-IOT】新增-- 创建用户类型
		 */
		public static final String CREATE_USER_TYPE="CREATE_USER_TYPE";
		
		/**
		 * 【物联网-IOT】新增-- 白名单类型
		 */
		public static final String WHITE_LIST_TYPE="WHITE_LIST_TYPE";
		
		/**
		 * These business-type codes differ from the CHECKIN_FORM and CHECKOUT_FORM module codes by
		 * their _TYPE suffix.
		 */
		public static final String CHECKIN_FORM_BUSINISS_TYPE = "CHECKIN_FORM_TYPE";	//入库单业务类型	
		public static final String CHECKOUT_FORM_BUSINISS_TYPE = "CHECKOUT_FORM_TYPE";	//出库单业务类型
		/**
		 * 【物联网-IOT】新增-- IOT供应商状态类型
		 */
		public static final String IOT_PROVIDER_STATE_DICT_TYPE_CODE="IOT_PROVIDER_TYPE";
		/**
		 * The type value is "IOT_PROVIDER_TYPE", and its two items name provider kinds (card and
		 * module) despite STATE in the field names.
		 */
		public static final String IOT_PROVIDER_STATE_TYPE_SIM="CARD_PROVIDER";
		public static final String IOT_PROVIDER_STATE_TYPE_MODULE="MODULE_PROVIDER";
		
		/**
		 * 【物联网-IOT】新增-- IOT设备编码类型
		 */
		public static final String DEVICECODE_STATE_TYPE_MODULE="DEVICECODE_TYPE";
		/**
		 * DEVICECODE_STATE_TYPE_MODULE holds "DEVICECODE_TYPE". These fields hold type names,
		 * while the items follow below.
		 */
		public static final String DEVICECODE_SIM_TYPE="DEVICE_SIM_TYPE";
		public static final String DEVICECODE_MODULE_TYPE="DEVICE_MODULE_TYPE";
		public static final String DEVICECODE_STATE_TYPE_MODULE_SIM="DEVICECODE_TYPE_MODULE_SIM";
		
		
		/**
		 * These two values lack the DEVICE_ prefix, unlike the three DEVICE_MODULE_ codes that
		 * follow.
		 */
		public static final String DEVICECODE_SIM_M2M_PLUG_IN="SIM_M2M_PLUG_IN";//(插入式)SIM通信模块
		public static final String DEVICECODE_SIM_M2M_SMD="SIM_M2M_SMD";//(贴片式)SIM通信模块
		
		/**
		 * All three values start with DEVICE_MODULE_; OTHER covers what is not the plug-in kind.
		 */
		public static final String DEVICECODE_MODULE_PASTER="DEVICE_MODULE_PASTER";//（贴片式）SIM卡
		public static final String DEVICECODE_MODULE_INSIM="DEVICE_MODULE_INSIM";	//（插入式）SIM卡		
		public static final String DEVICECODE_MODULE_OTHER="DEVICE_MODULE_OTHER";	//（插入式）以外

		/**
		 * 【物联网-IOT】新增-- -- 工单下单优先级类型
		 */
		public static final String IOT_ORDER_PRIORITY_DICT_TYPE_CODE="WORK_ORDER_PRIORITY";
		
		/**
		 * 【物联网-IOT】新增-- --USIM卡业务状态
		 */
		public static final String IOT_USIM_BUSINESS_STATE_TYPE = "IOT_USIM_BUSINESS";	//状态类型	
		/**
		 * Five USIM business states. The SELL field holds "SELL_OFF", which is longer than its
		 * name.
		 */
		public static final String IOT_USIM_BUSINESS_STOCK = "STOCK";	//库存
		public static final String IOT_USIM_BUSINESS_SELL = "SELL_OFF";	//销售
		public static final String IOT_USIM_BUSINESS_OVERHAUL = "OVERHAUL";	//维修
		public static final String IOT_USIM_BUSINESS_LOAN = "LOAN";	//借出
		public static final String IOT_USIM_BUSINESS_ALLOT = "ALLOT";	//调拨 
		
		/**
		 * 【物联网-IOT】新增-- ----告警规则 类型
		 */
		public static final String ASSETS_ALARM_RULE_TYPE = "ASSETSALARMRULE_TYPE";	//规则 类型	
		/**
		 * 【物联网-IOT】新增-- ---告警方式  类型
		 */
		public static final String ALARM_WAY_RULE_TYPE = "ALARM_WAY";
		/**
		 * Alarm-way values share the ASSETSALARMRULE_ prefix with the rule-type code, so a prefix
		 * test alone cannot tell a way from the type.
		 */
		public static final String ASSETS_ALARM_RULE_TYPE_NOTE = "ASSETSALARMRULE_NOTE";
		public static final String ASSETS_ALARM_RULE_TYPE_MMS = "ASSETSALARMRULE_MMS";
		public static final String ASSETS_ALARM_RULE_TYPE_EMAIL = "ASSETSALARMRULE_EMAIL";
		/**
		 * EABLE is matched exactly as spelled.
		 */
		public static final String ASSETSALARMRULE_EABLE = "ASSETSALARMRULE_EABLE";
		/**
		 * 取值码表-- 预到期告警规则管理
		 */
		public static final String EXP_NOTICE_RULE_MANAGE_TYPE = "EXP_NOTICE_TYPE";
		/**预到期告警责任归属*/
		public static final String EXP_NOTICE_RULE_REGISTER_NOTICE="REGISTER_NOTICE";
		/**
		 * 取值码表-登录预到期阀值
		 */
		public static final String EXP_NOTICE_RULE_LOGIN_NOTICE="LOGIN_NOTICE";
		
		/**
		 * Another item of the expiry-notice rules, next to REGISTER_NOTICE and LOGIN_NOTICE.
		 */
		public static final String EXP_NOTICE_RULE_OTHER_NOTICE="OTHER_NOTICE";
		
		/**
		 * LOGOUT_NOTICE sits in the same run of notice rules.
		 */
		public static final String EXP_NOTICE_RULE_LOGOUT_NOTICE="LOGOUT_NOTICE";
		/**
		 * 告警复原
		 */
		public static final String EXP_NOTICE_RULE_ALARM_RECOVER_NOTICE="ALARM_RECOVER_NOTICE";
		
		/**
		 * EXP_YES_NO holds its own pair, EXP_YES and EXP_NO, which never equal the plain YES/NO
		 * codes.
		 */
		public static final String EXP_NOTICE_RULE_YES_NO = "EXP_YES_NO";
		
		public static final String EXP_NOTICE_RULE_YES = "EXP_YES";
		
		public static final String EXP_NOTICE_RULE_NO = "EXP_NO";
		
		/**
		 * "EXP_NOTICE_TYPE_NE" differs from EXP_NOTICE_RULE_MANAGE_TYPE ("EXP_NOTICE_TYPE") only
		 * by the suffix, which must be kept.
		 */
		public static final String EXP_NOTICE_RULE_TYPE = "EXP_NOTICE_TYPE_NE";
		
		/**
		 * Notice by SMS note.
		 */
		public static final String EXP_NOTICE_RULE_TYPE_NOTE = "EXP_NOTICE_NOTE";
		
		/**
		 * A test for this value alone misses SMS_EMAIL_NOTICE, which also sends email.
		 */
		public static final String EXP_NOTICE_RULE_TYPE_EMAIL = "EXP_NOTICE_EMAIL";
		
		/**
		 * Stands for both channels, yet its text does not combine the other two values, so it has
		 * to be checked on its own.
		 */
		public static final String EXP_NOTICE_RULE_TYPE_ALL = "SMS_EMAIL_NOTICE";
		
		/**
		 * 资质类型.
		 */
		public static final String QUAL_TYPE_DICT_TYPE_CODE = "QUAL_TYPE";
		/**
		 * QUAL_TYPE and QUAL_TYPE_SPSI are two type codes; the items "01" to "04" follow.
		 */
		public static final String QUAL_TYPE_SPSI_DICT_TYPE_CODE = "QUAL_TYPE_SPSI";//终端管理服务提供商资质类型
		public static final String QUAL_TYPE_SI = "01";//个人
		public static final String QUAL_TYPE_PD = "02";//集团
		public static final String QUAL_TYPE_EP = "03";//政企
		public static final String QUAL_TYPE_SP = "04";//MDMS	
		
		/**
		 * 证件类型
		 */
		public static final String CERTI_TYPE_DICT_TYPE_CODE = "CERTI_TYPE";
		/**
		 * Certificate types "0" to "3", where "0" is a business licence.
		 */
		public static final String CERTI_TYPE_SHOPCARD = "0";//营业执照
		public static final String CERTI_TYPE_IDCARD = "1";//身份证
		public static final String CERTI_TYPE_MILITARYID="2";//军官证
		public static final String CERTI_TYPE_STUDENTCARD= "3";//学生证
		
		
		/**
		 * 应用加密标识码表
		 */
		public static final String ENCRYPT_FLG_DICT_TYPE_CODE = "ENCRYPT_FLG";
		/**
		 * Only "1" (DES) and "2" (3DES) are defined; no "0" item exists here.
		 */
		public static final String ENCRYPT_FLG_DES = "1";
		public static final String ENCRYPT_FLG_3DES = "2";
		/**
		 * 应用优先级标识码表
		 */
		public static final String PRIOR_FLAG_DICT_TYPE_CODE = "PRIOR_FLAG";
		/**
		 * "1" marks static priority and "2" dynamic.
		 */
		public static final String PRIOR_FLAG_STATIC = "1";
		public static final String PRIOR_FLAG_DYNAMIC = "2";
		
		/**
		 * 业务能力类型
		 */
		public static final String PORTAL_ENABLER_TYPE_CODE = "PORTAL_ENABLER_TYPE";
		/**
		 * "00" to "04" plus "99". The gap means the set is not a continuous range, so a loop over
		 * 0 to 4 misses "99".
		 */
		public static final String PORTAL_EANBLER_TYPE_00 = "00";//通用
		public static final String PORTAL_EANBLER_TYPE_01 = "01";//抽查
		public static final String PORTAL_EANBLER_TYPE_02 = "02";//环保
		public static final String PORTAL_EANBLER_TYPE_03 = "03";//安监
		public static final String PORTAL_EANBLER_TYPE_04 = "04";//漏电
		public static final String PORTAL_EANBLER_TYPE_99 = "99";//其他
		
		/**
		 * 门户业务能力计费类型
		 */
		public static final String PORTAL_ENABLER_CHARGE_TYPE_CODE = "PROAL_ENABLER_CHARGE_TYPE";
		/**
		 * The type value is spelled "PROAL_ENABLER_CHARGE_TYPE". Items "01" to "04" charge by
		 * amount, count, time and traffic.
		 */
		public static final String PORTAL_ENABLER_CHARGE_MONEY = "01";//按金额(元/起/笔)
		public static final String PORTAL_ENABLER_CHARGE_NUMBER = "02";//按次数(元/月/每终端,元/月/每次)
		public static final String PORTAL_ENABLER_CHARGE_TIME = "03";//按时长(元/小时)
		public static final String PORTAL_ENABLER_CHARGE_FLOW = "04";//按流量(元/KB/次,元/MB/次)
		
		/**
		 * 门户业务能力状态类型
		 */
		public static final String PORTAL_ENABLER_STATUS_TYPE_CODE = "PROAL_ENABLER_STATUS_TYPE";
		/**
		 * Status "01" test, "02" open, "03" paused and "04" closed.
		 */
		public static final String PORTAL_ENABLER_STATUS_TEST = "01";//测试
		public static final String PORTAL_ENABLER_STATUS_BUSINESS = "02";//开通
		public static final String PORTAL_ENABLER_STATUS_PAUSE = "03";//暂停
		public static final String PORTAL_ENABLER_STATUS_STOP = "04";//关闭
		
		/**
		 * 门户业务能力发布流程类型
		 */
		public static final String ENABLER_PUBLISH_TYPE_STATUS_CODE = "ENABLER_PUBLISH_STATE_TYPE";
		/**
		 * Nine publish steps, "01" to "09", declared in numeric order; the numbers do not say
		 * which step may follow which.
		 */
		public static final String ENABLER_PUBLISH_TYPE_APPLY_REGISTER = "01";//申请上线
		public static final String ENABLER_PUBLISH_TYPE_PREPARE_PUBLISH = "02";//预发布
		public static final String ENABLER_PUBLISH_TYPE_DISAPPROVAL_REGISTER = "03";//未通过上线
		public static final String ENABLER_PUBLISH_TYPE_APPLY_PUBLISH = "04";//申请发布
		public static final String ENABLER_PUBLISH_TYPE_DISAPPROVAL_PUBLISH = "05";//未通过发布
		public static final String ENABLER_PUBLISH_TYPE_PUBLISH = "06";//发布
		public static final String ENABLER_PUBLISH_TYPE_APPLY_CANCEL = "07";//申请下线
		public static final String ENABLER_PUBLISH_TYPE_CANCEL = "08";//下线
		public static final String ENABLER_PUBLISH_TYPE_CHANGE = "09";//线上修改
		
		
		
		/**
		 * "0" is other, "1" hex bytes and "2" an XML string. XMLSTR is declared before HEXBYTE,
		 * but only the values count.
		 */
		public static final String TERMINAL_LOG_TYPE = "TERMINAL_LOG_TYPE";
		public static final String TERMINAL_LOG_TYPE_OTHER = "0";
		public static final String TERMINAL_LOG_TYPE_XMLSTR = "2";
		public static final String TERMINAL_LOG_TYPE_HEXBYTE = "1";
		
		
		/**
		 * A type code with no items defined here.
		 */
		public static final String INTERFACE_LOG_TYPE = "INTERFACE_TYPE";
		//参数一致性
				public static final String PARAM_STATE = "PARAM_STATE";
				/**
				 * ACCORD, NO_DOWN and NO_ACCORD belong to PARAM_STATE.
				 */
				public static final String PARAM_ACCORD = "PARAM_ACCORD";
				public static final String PARAM_NO_DOWN = "PARAM_NO_DOWN";
				public static final String PARAM_NO_ACCORD = "PARAM_NO_ACCORD";
				public static final String PARAM_YES_DOWN = "PARAM_YES_DOWN ";
		//测试类型
				public static final String TERMINAL_EXP_TYPE = "TERMINAL_EXP_TYPE";
				/**
				 * "0" marks a standard test and "1" an assets test.
				 */
				public static final String TERMINAL_EXP_STANDARD = "0";
				public static final String TERMINAL_EXP_ASSETS ="1";
				
		/**
		 * 外部网关配置--平台类型 
		 */		
		public static final String LOGIN_GATEWAY_CONFIG_PLATFORM_TYPE = "LOGIN_GATEWAY_CONFIG_TYPE";
		
		/**
		 * 【物联网-IOT】新增-- 终端编码申请表状态类型
		 */
		public static final String TERMINAL_CODE_REQUEST_STATE_DICT_TYPE_CODE="TERMINAL_CODE_REQUEST_STATE";
		/**
		 * Request states run "1" to "3", with no "0".
		 */
		public static final String TERMINAL_CODE_REQUEST_STATE_APPROVING = "1";//待内部审批
		public static final String TERMINAL_CODE_REQUEST_STATE_APPROVED = "2";//已内部审批
		public static final String TERMINAL_CODE_REQUEST_STATE_REJECTED = "3";//已驳回
		
		/**
		 * 预告警收发提醒
		 */
		
		public static final String SMS_WAY="SMS_WAY";
		/**
		 * SEND and RECIVE belong to SMS_WAY; the SMS and EAMIL constants below name channels.
		 */
		public static final String SMS_WAY_SEND="SEND";
		public static final String SMS_WAY_RECIVE="RECIVE";
		public static final String SMS="SMS";
		/**
		 * The field is named EAMIL, but its value is "EMAIL".
		 */
		public static final String EAMIL="EMAIL";
		
		/**
		 * 预告警类型
		 */
		
		public static final String PRE_ALARM_TYPE = "PRE_ALARM_TYPE";
		
		/**
		 * 终端实例-取值码表-台账审核状态
		 * @property CHECK_TYPE
		 */
		public static final String CHECK_TYPE = "CHECK_TYPE";
		/**
		 * "DELETE" here means going offline; the same text is OPERATE_TYPE_DELETE.
		 */
		public static final String CHECK_TYPE_ONLINE = "ONLINE";//上线
		public static final String CHECK_TYPE_CHANGE = "CHANGE";//变更
		public static final String CHECK_TYPE_DELETE = "DELETE";//下线
		
		/**
		 * 核对状态
		 * @property CHECK_STATE
		 */
		public static final String  CHECK_STATE = "CHECK_STATE";
		/**
		 * Three check states: not checked, checked in and checked out.
		 */
		public static final String  CHECK_STATE_NO_CHECK = "NO_CHECK";//未核对
		public static final String  CHECK_STATE_CHECK_IN = "CHECK_IN";//核对入库
		public static final String  CHECK_STATE_CHECK_OUT = "CHECK_OUT";//核对出库 	

		
		/**
		 * 客户视图系统
		 * ==========================
		 */
		/**
		 * 客户取值码表-- 业务状态
		 * @property CUST_BIZ_STATE_DICT_TYPE_CODE
		 */
		public static final String CUST_BIZ_STATE_DICT_TYPE_CODE = "CUST_BIZ_STATE";
		/**
		 * Same text as STATE_ENABLED, STATE_PAUSE and STATE_DISABLED, under CUST_BIZ_STATE.
		 */
		public static final String CUST_BIZ_STATE_ENABLED = "ENABLED";//启用
		public static final String CUST_BIZ_STATE_PAUSE = "PAUSE";//暂停
		public static final String CUST_BIZ_STATE_DISABLED = "DISABLED";//禁用
		
		/**
		 * 工单取值码表-- 业务类型
		 * @property SERVICE_TYPE_DICT_TYPE_CODE
		 */
		public static final String  SERVICE_TYPE_DICT_TYPE_CODE = "SERVICE_TYPE";
		/**
		 * Service types "01" (configuration) and "02" (billing).
		 */
		public static final String  SERVICE_TYPE_01 = "01";//配置单
		public static final String  SERVICE_TYPE_02 = "02";//计费设置
		
		/**
		 * 投诉状态
		 * @property COMPLAINT_STATE
		 */
		public static final String COMPLAINT_STATE = "COMPLAINT_STATE";
		
		
		/**
		 * 接口方式
		 * @property INVOKE_TYPE_DICT_TYPE_CODE
		 */
		public static final String INVOKE_TYPE_DICT_TYPE_CODE = "INVOKE_TYPE";
		/**
		 * 服务属性
		 */
		public static final String EC_SERVCODE_PROPER_DICT_TYPE_CODE = "EC_SERVCODE_PROPER";
		/**
		 * 用户品牌
		 */
		public static final String USER_BRAND_DICT_TYPE_CODE = "USER_BRAND";
		/**
		 * 用户品牌-异常
		 */
		public static final String USER_BRAND_EXCEPTION = "-1";
		/**
		 * 用户品牌-神州行
		 */
		public static final String USER_BRAND_0 = "0";
		/**
		 * 用户品牌-动感地带
		 */
		public static final String USER_BRAND_1 = "1";
		/**
		 * 用户品牌-全球通
		 */
		public static final String USER_BRAND_2 = "2";
		/**
		 * 用户品牌-M-ZONE
		 */
		public static final String USER_BRAND_3 = "3";
		/**
		 * 用户品牌-216卡
		 */
		public static final String USER_BRAND_4 = "4";
		/**
		 * 用户品牌-216卡
		 */
		public static final String USER_BRAND_8 = "8";
		/**
		 * 用户品牌-集团领航
		 */
		public static final String USER_BRAND_100 = "100";
		/**
		 * 用户品牌-集团领航
		 */
		public static final String USER_BRAND_101 = "101";
		/**
		 * 用户品牌-集团领航
		 */
		public static final String USER_BRAND_102= "102";
		/**
		 * 用户品牌-集团领航
		 */
		public static final String USER_BRAND_103 = "103";
		/**
		 * 用户品牌-集团领航
		 */
		public static final String USER_BRAND_104 = "104";
		/**
		 * 用户品牌-集团领航
		 */
		public static final String USER_BRAND_105 = "105";
		/**
		 * 用户品牌-集团领航
		 */
		public static final String USER_BRAND_106 = "106";
		/**
		 * 用户品牌-集团领航
		 */
		public static final String USER_BRAND_107 = "107";
		/**
		 * 用户品牌-集团领航
		 */
		public static final String USER_BRAND_108 = "108";
		/**
		 * 用户品牌-他网卡(江苏)
		 */
		public static final String USER_BRAND_998 = "998";
		/**
		 * 用户品牌-他网卡(上海)
		 */
		public static final String USER_BRAND_999 = "999";
		/**
		 * 用户品牌-神州行上网卡
		 */
		public static final String USER_BRAND_5 = "5";
		
		/**
		 * 客户取值码表-- 套餐类型
		 * @property PACKAGE_TYPE_DICT_TYPE_CODE
		 */
		public static final String PACKAGE_TYPE_DICT_TYPE_CODE = "PACKAGE_TYPE";
		/**
		 * Package types GPRS, SMS and VOICE.
		 */
		public static final String PACKAGE_TYPE_GPRS = "GPRS";
		public static final String PACKAGE_TYPE_SMS = "SMS";
		public static final String PACKAGE_TYPE_VOICE = "VOICE";
		
		/**
		 * A standalone key with no item codes.
		 */
		public static final String APN_TEST_MSISDN = "APN_TEST_MSISDN";
		
		/**
		 * EC门户皮肤
		 */
		public static final String EC_PORTAL_SKIN = "EC_PORTAL_SKIN";
		/**
		 * EC门户皮肤默认值
		 */
		public static final String EC_PORTAL_SKIN_DEFAULT = "shenlan";
		/**
		 * EC门户样式
		 */
		public static final String EC_PORTAL_MODEL = "EC_PORTAL_MODEL";
		/**
		 * EC门户样式默认值
		 */
		public static final String EC_PORTAL_MODEL_DEFAULT = "template2";
		
		/**
		 * 业务接口批量导入最大数量
		 */
		public static final int BUNESESS_INTERFACE_IMPORT_MAX = 2000;
	    /**
	     * 电子合同返回状态
	     * */
		public static final Map <String,String> ORDER_CODE_MAP = new HashMap<String,String>();
		static {
		    // Keys come from String.valueOf on the ints 0 to 13, giving "0" to "13" with no
		    // padding. So get("03") and get(3) with an Integer both return null; convert first,
		    // e.g. String.valueOf(12) gives "12".
		    ORDER_CODE_MAP.put(String.valueOf(0),"预生成");
		    ORDER_CODE_MAP.put(String.valueOf(1),"审核中");
            ORDER_CODE_MAP.put(String.valueOf(2),"生效");
            ORDER_CODE_MAP.put(String.valueOf(3),"处理中 ");
            ORDER_CODE_MAP.put(String.valueOf(4),"已完工 ");
            ORDER_CODE_MAP.put(String.valueOf(5),"已撤销");
            ORDER_CODE_MAP.put(String.valueOf(6),"撤销中");
            ORDER_CODE_MAP.put(String.valueOf(7),"待撤销");
            ORDER_CODE_MAP.put(String.valueOf(8),"待二次确认");
            ORDER_CODE_MAP.put(String.valueOf(9),"二次确认失败");
            // "10" and "1" are distinct keys, since keys are matched as whole strings.
            ORDER_CODE_MAP.put(String.valueOf(10),"挂起");
            ORDER_CODE_MAP.put(String.valueOf(11),"预约办理");
            ORDER_CODE_MAP.put(String.valueOf(12),"随机划扣成功 ");
            // "13" is the highest of the 14 keys; any other value returns null.
            ORDER_CODE_MAP.put(String.valueOf(13),"随机划扣失败 ");
		}
}
