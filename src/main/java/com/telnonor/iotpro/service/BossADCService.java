package com.telnonor.iotpro.service;

import com.telnonor.iotpro.adc.entity.FeeQueryResponse;
import com.telnonor.iotpro.adc.entity.OperationResponse;
import com.telnonor.iotpro.adc.entity.OptPackagesResponse;
import com.telnonor.iotpro.adc.entity.PersonInfoQueryResponse;
import com.telnonor.iotpro.adc.entity.SI102Response;
import com.telnonor.iotpro.adc.entity.SI4115Response;
import com.telnonor.iotpro.adc.entity.SI4126Response;
import com.telnonor.iotpro.adc.entity.UseStearmVO;
import com.telnonor.iotpro.service.vo.ADCResultVO;
import com.telnonor.iotpro.service.vo.EcQueryVO;
import com.telnonor.iotpro.service.vo.FlowSerachVO;
import com.telnonor.iotpro.service.vo.Member;
import com.telnonor.iotpro.service.vo.OperationVO;
import com.telnonor.iotpro.service.vo.OrderCheckVO;
import com.telnonor.iotpro.service.vo.ProductList;
import com.telnonor.iotpro.service.vo.PulseVO;

import java.util.List;

/**
 * ADC 流量查询等相关操作
 */
public interface BossADCService {

	/**
	 * 费用查询接口(SI102)
	 * @param userNo 手机号码
	 * @return
	 * @throws Exception
	 */
	SI102Response SI102(String userNo) throws Exception ;
	
	/**
	 * 产品费用查询接口(SI4115)
	 * @param userNo 手机号码
	 * @return
	 * @throws Exception
	 */
	SI4115Response SI4115(String userNo) throws Exception;
	
	/**
	 * 个人余额查询(SI4126)
	 * @param userNo 手机号码
	 * @return
	 * @throws Exception
	 */
	SI4126Response SI4126_personBalance(String userNo) throws Exception;
	
    /**
     * 用量套餐内外流量查询(SI4105)
     * responseType类型说明
     * 104:产品用量查询(GPRS流量)
     * 106:产品用量查询(全国无忧行流量)
     * 108:产品用量查询(上网费用)（精确到分钟即可）
     * 301:产品用量查询 (短信）
     * 101:语音套餐余额查询 (通话）
     * @param userNo 手机号码
     * @param responseType 类型
     * @return
     * @throws Exception
     */
     FlowSerachVO flowSerach(String userNo,String responseType,String type) throws Exception;
	
	 /**
     * 用量套餐内外流量查询(SI4105)
     * 查询类型(订单状态)
     * 1:所有 
     * 2:订单锁定
     * 3：订单失效
     * 4：订单申请
     * 5：可用
     * 
     * 资源类型(订单状态)
     * 1:所有 
     * 2:语音(单位：分钟) 
     * 3：流量 
     * 4：飞信 
     * 5：省内彩信短信 
     * 6：短信 
     * 7：有价卡(单位：元)
     * @param userNo 手机号码
     * @param cycleType 查询类型
     * @param resourceType 资源类型
     * @return
     * @throws Exception
     */
	 FlowSerachVO flowSerach(String userNo,String cycleType,String resourceType,String type) throws Exception ;

	/**
	 * 变更服务操作（合作在线）
	 */
	ADCResultVO openOrCancelService(String userNo, String opertype, String serviceId, String tsMsisdn,String effective,String opertate)
			throws Exception;
	
	/**
	 * 变更服务操作（个产开通指令接口）
	 */
	ADCResultVO openOrCancelService(String userNo, String opertype, String serviceId, String tsMsisdn,String operateTime)
			throws Exception;

	/**
	 * 常规GPRS操作
	 */
	ADCResultVO openOrCancelGPRS(String userNo, String opertype,
			String gprsCode, String tsmsisdn,String imsi,String operTime, String operator) throws Exception;
	/**
	 * 常规GPRS操作
	 */
	ADCResultVO openOrCancelGPRS(String userNo, String opertype,
			String gprsCode,String imsi, String tsmsisdn,String operTime) throws Exception;

	/**
	 *商网资料查询
	 * @param ecCode 商网集团CODE
	 * @param operateRole 操作人身份信息(非必传) 1：系统管理员 ；2：一般使用者
	 * @param queryType 查询类型 
	 * @return
	 */
	EcQueryVO getEcInfo(String ecCode,
			String operateRole,
			String queryType) throws Exception;

	/**
	 *商网资料查询
	 * @param ecCode 商网集团CODE
	 * @param queryType 查询类型 
	 * @return
	 */
	EcQueryVO getEcInfo(String ecCode,
			String queryType) throws Exception;

	/**
	 * 商网订购产品包
	 * @param ecCode 商网集团CODE
	 * @param operateRole 操作人身份信息(非必传) 1：系统管理员 ；2：一般使用者
	 * @param offerCode 产品包CODE
	 * @param operateType (非必传) 0:新订购 1:产品包变更 包变更时，如果是新平台客户订购，必须要赋值
	 * @param productList 产品信息
	 * @return
	 */
	public OrderCheckVO updateEcOrPcPKG(String ecCode,
			String operateRole,
			String offerCode, 
			String customerId,
			String operateType,
			List<ProductList> productList) throws Exception;

	/**
	 * 商网订购产品包
	 * @param ecCode 商网集团CODE
	 * @param offerCode 产品包CODE
	 * @param operateType (非必传) 0:新订购 1:产品包变更 包变更时，如果是新平台客户订购，必须要赋值
	 * @param productList 产品信息
	 * @return
	 */
	public OrderCheckVO updateEcOrPcPKG(String ecCode,
			String offerCode, 
			String customerId,
			String operateType,
			List<ProductList> productList) throws Exception;
	
	/**
	 *成员批量订购/退订产品包或产品
	 * @param ecCode 商网集团CODE
	 * @param operateRole 操作人身份信息(非必传) 	1：系统管理员 ；2：一般使用者
	 * @param offerCode 产品包CODE 如果是共享池会员调整一定传子产品包
	 * @param operateType (非必传) 	//1 受理订单 3 取消订单	
	 * @param memberList 成员订购信息
	 * @return
	 */
	PulseVO updateMembersPKG(String ecCode,
			String operateRole,
			String offerCode, 
			String customerId,
			String operateType,
			List<Member> memberList)  throws Exception;
	
	/**
	 *成员批量订购产品包
	 * @param ecCode 商网集团CODE
	 * @param idenInfo 操作人身份信息   1、市场人员  2、网管人员
	 * @param offerCode 产品包CODE 如果是共享池会员调整一定传子产品包
	 * @param offerOperate (非必传) 	//1 受理订单 3 取消订单	
	 * @param memberList 成员订购信息
	 * @return
	 */
	PulseVO updateMembersPKG(String ecCode,String idenInfo,
			String offerCode,
			String offerOperate,
			List<Member> memberList)  throws Exception;
	
	/**
	 *商网成员APN查询/设置接口
	 * @param ecCode 商网集团CODE
	 * @param operateRole 操作人身份信息   1、市场人员  2、网管人员
	 * @param act 操作编码类型   1 APN 查询接口  2 APN设置接口
	 * @param nbr 代表服务号码
	 * @param apnName 代表APS用户列表
	 * @param apnState  APN状态  1：激活  0：去激活   如果为查询，则传00	
	 * @param offerCode 订购关系
	 * @param customerId 客户标识
	 * @return
	 */
	PulseVO updateMemberAPN( String ecCode,
			String operateRole,
			String act, 
			String nbr,
			String apnName,
			String apnState,
			String offerCode,
			String customerId )  throws Exception;
	
	/**
	 *商网成员APN查询/设置接口
	 * @param ecCode 商网集团CODE
	 * @param operateRole 操作人身份信息   1、市场人员  2、网管人员
	 * @param act 操作编码类型   1 APN 查询接口  2 APN设置接口
	 * @param nbr 代表服务号码
	 * @param apnName 代表APS用户列表
	 * @param apnState  APN状态  1：激活  0：去激活   如果为查询，则传00	
	 * @param offerCode 订购关系
	 * @return
	 */
	PulseVO updateMemberAPN( String ecCode,
			String operateRole,
			String act, 
			String nbr,
			String apnName,
			String apnState,
			String offerCode )  throws Exception;
	
	/**
	 * 商网订单核查
	 * @param ecCode 商网集团CODE
	 * @param operateRole 操作人身份信息   1、市场人员  2、网管人员
	 * @param productList 产品信息
	 * @param customerId 客户标识
	 * @return
	 * @throws Exception
	 */
	OrderCheckVO smsAlarmTransfer(String ecCode,
			String operateRole,  
			List<ProductList> productList,
			String customerId)  throws Exception;

	/**
	 * 商网订单核查
	 * @param ecCode 商网集团CODE
	 * @param productList 产品信息
	 * @param customerId 客户标识
	 * @return
	 * @throws Exception
	 */
	OrderCheckVO smsAlarmTransfer(String ecCode,
			List<ProductList> productList,
			String customerId)  throws Exception;
	/**
	 * 商网订单查询
	 * @param ecCode  商网集团CODE
	 * @param operateRole 操作人身份信息  ，  1、市场人员  2、网管人员
	 * @param queryType 查询标识   0 按产品包  1、按子产品，如北向接口中无该参数，返回全部
	 * @param offerCode 产品包编码
	 * @param custAccount 客户标识
	 * @return
	 * @throws Exception
	 */
	OperationVO getEcOrPcOrder(String ecCode,
			String operateRole,   
			String queryType,
			String offerCode,
			String custAccount)  throws Exception;

	/**
	 * 商网订单查询
	 * @param ecCode  商网集团CODE
	 * @param queryType 查询标识   0 按产品包  1、按子产品，如北向接口中无该参数，返回全部
	 * @param offerCode 产品包编码
	 * @param custAccount 客户标识
	 * @return
	 * @throws Exception
	 */
	OperationVO getEcOrPcOrder(String ecCode,
			String queryType,
			String offerCode,
			String custAccount)  throws Exception;
	
	/**
	 * 商网变更订单提交接口
	 * @param ecCode 商网集团CODE
	 * @param operateRole 操  作人身份信息(非必传) 1：系统管理员 ；2：一般使用者
	 * @param orderId 订购流水 (非必传)
	 * @param operateType 	1 确认订购(默认) 2 撤单 必传
	 * @param custAccount 客户标识
	 * @param offerState 产品包状态 必传
					  0 撤销 1 定单校验 2受理 3 确认订购
					  4 待处理 5开通（待激活 6生效 
					  7 暂停 8 冻结 9注销 
	 * @return
	 * @throws Exception
	 */
	ADCResultVO updateEcOrPcPKGcommit(String ecCode,
			String operateRole, 
			String orderId,
			String operateType,
			String custAccount,
			String offerState )  throws Exception;

	/**
	 * 商网变更订单提交接口
	 * @param ecCode 商网集团CODE
	 * @param orderId 订购流水 (非必传)
	 * @param operateType 	1 确认订购(默认) 2 撤单 必传
	 * @param custAccount 客户标识
	 * @param offerState 产品包状态 必传
	 * @return
	 * @throws Exception
	 */
	ADCResultVO updateEcOrPcPKGcommit(String ecCode,
			String orderId,
			String operateType,
			String custAccount,
			String offerState )  throws Exception;
	/**
	 * 流量费用试算接口
	 * @param ecCode  商网集团CODE
	 * @param packageID 产品包ID
	 * @param packageNo 产品包编码
	 * @param custId 客户标识
	 * @param subAccount 子账户
	 * @param actionType 操作类型编码
	 * @return
	 */
	FeeQueryResponse SI4124(String ecCode,
			String packageID, 
			String packageNo,
			String custId,
			String subAccount,
			String actionType) ;
	
	/**
	 * 个人客户产品包申请订购/退订(合作在线处理产品包变更)
	 * @param ecCode 商网集团code
	 * @param productId 主产品Code编码
	 * @param packageCode 产品包编码
	 * @param serviceType 操作类型编码  DYYX：订阅   TDYX：退订
	 * @param effTime 生效时间类型 0：立即生效 1：次月生效
	 * @param tsmsisdn 特服号码
	 * @param operateTmpNumber 临时标识
	 * @return
	 */
	ADCResultVO personPackageUpdate(String ecCode, 
			String productId, 
			String packageCode,
			String serviceType,
			String effTime,
			String tsmsisdn,
			String operateTmpNumber) throws Exception;
	
	/**
	 * 特殊个人客户产品包申请订购/退订(合作在线处理 直接获取特殊状态  存在 代表申请成功 否则申请失败)
	 * @param ecCode 商网集团code
	 * @param productId 主产品Code编码
	 * @param packageCode 产品包编码
	 * @param serviceType 操作类型编码  DYYX：订阅   TDYX：退订
	 * @param effTime 生效时间类型 0：立即生效 1：次月生效
	 * @param tsmsisdn 特服号码
	 * @param operateTmpNumber 临时标识
	 * @return
	 */
	ADCResultVO specialPackageUpdate(String ecCode, 
			String productId, 
			String packageCode,
			String serviceType,
			String effTime,
			String tsmsisdn,
			String operateTmpNumber,
			String operator) throws Exception;
	/**
	 * 特殊个人客户产品包申请订购/退订(合作在线处理 直接获取特殊状态  存在 代表申请成功 否则申请失败)
	 * @param ecCode 商网集团code
	 * @param packageCode 产品包编码
	 * @param serviceType 操作类型编码  DYYX：订阅   TDYX：退订
	 * @param effTime 生效时间类型 0：立即生效 1：次月生效
	 * @param tsmsisdn 特服号码
	 * @return
	 */
	ADCResultVO specialPackageUpdate(String ecCode,  
			String packageCode,
			String serviceType,
			String effTime,
			String tsmsisdn) throws Exception;
	
	/**
	 * 个人客户信息查询接口(查询手机号为何种手机 专用接口 号码如果直接取用户的dn查询则需要去掉+86 前缀)
	 * @param ecCode 商网集团code
	 * @param phone 手机号码
	 * @param feeQueryType 查询类型 
	 * @return
	 */
	PersonInfoQueryResponse SI4131_queyPersonInfo(String ecCode,
			String phone, 
			String feeQueryType) throws Exception;
	
	/**
	  * (商网集团专用接口)功能描述：集团主附产品包附带优惠下单配置接口
	 * @param ecCode 商网集团code
	 * @param packageCode 商网集团产品包ID
	 * @param serviceType 操作编码 0:定购 1:退订
	 * @param effTime 生效方式 0:立即生效 1:次月生效
	 * @param operType 操作类型 01:订阅 02:退订
	  * @return
	  */
	ADCResultVO SI4113_ecPackageUpdate(String ecCode,			
			String packageCode,   
			String serviceType,
			String effTime,
			String operType) throws Exception;
	
	/**
		  * (商网集团专用接口)功能描述：集团主附产品包附带优惠下单配置接口
		 * @param ecCode 商网集团code
		 * @param phone 手机号码
		 * @param eosgroupID 商网集团产品包ID
		 * @param mbrList 个人产品ID（多个产品ID使用“/”分割），不讲产品报名与 eosgroupID 必须两者选其一
		 * @param isExc 加入/退出共享池，1-加入，0-退出
		 * @param effTime 生效方式 1-立即生效，0-次月生效
		  * @return
		  */
		ADCResultVO SI4130_menberJoinPool(String ecCode,
				String phone,
				String eosgroupID,
				String mbrList,
				String isExc,
				String effTime) throws Exception;
	
	
	/**
	 * (商网集团专用接口)功能描述：集团主附产品包限速/解除限速接口
	 * @param ecCode 商网集团code
	 * @param packageCode 套餐编码
	 * @param shapeType 操作类型 2：限速  1：解除限速
	 * @return
	 */
		ADCResultVO SI4113_LimitOrUNLimitPackageOrder(String ecCode,
				String packageCode,
				String shapeType,
				String parameters)throws Exception;
	
		/**
		 * (商网集团专用接口)功能描述：集团共享池限速/解除限速接口
		 * @param ecCode 商网集团code
		 * @param poolCode 共享池
		 * @param shapeType 操作类型 2：限速  1：解除限速
		 * @return
		 */
		ADCResultVO SI4113_ecSharePoolUpdate(String ecCode,
				String poolCode,
				String shapeType,
				String parameters,
				String effTime) throws Exception;

		/**
		 * This overload shares only its name with the order-check smsAlarmTransfer methods above.
		 * Those take a List of ProductList and return OrderCheckVO; this one takes eight Strings
		 * and returns ADCResultVO. Java picks the overload by argument count and types. Adding
		 * another eight-String smsAlarmTransfer would make calls that pass nulls ambiguous.
		 */
		ADCResultVO smsAlarmTransfer(String sty, String message,
				String type, String level, String message_id,
				String phone, String sendTime, String remark) throws Exception;
		
		/**
		 * Takes an enterprise code and a service number and returns OptPackagesResponse. It
		 * declares a plain Exception, so callers must handle any failure themselves.
		 */
		OptPackagesResponse getOptPackages(String ecCode, String serviceNumber) throws Exception;

		/**
		 * Start and end times are passed as Strings. This interface fixes no format for them, so
		 * callers must send what the implementation expects.
		 */
		UseStearmVO SI4133_serchUseFlowInfo(String telNumber,String startTime,String endTime) throws Exception;
		
		/**
		 * Returns a bare String rather than an ADCResultVO, so callers get no result object here
		 * and must interpret the text themselves.
		 */
		String SI4136_getMsisdnStatus(String ecCode,String operType,String tsmsisdn) throws Exception;
		
		/**
		 * Unlike openOrCancelGPRS, this takes no imsi, operTime or operator, and adds a display
		 * argument. The two openOrCancelGPRS overloads also put imsi and tsmsisdn in opposite
		 * positions, so check the argument order for each overload before calling.
		 */
		ADCResultVO specialOpenOrCancelGprs(String userNo, String opertype,
				String gprsCode, String tsmsisdn,String display) throws Exception;
		
		 /**
		   * 
		   * SI4122 功能描述：集团订单派单审核(ADC 商网专用)
		   *
		   * @param ecCode
		   * @param UserAccount
		   * @param saleMan
		   * @return
		   */
		  public OperationResponse SI4122_orderQuery(String ecCode,String UserAccount,String saleMan) throws Exception;
		  
		  /**
		   * 
		   * 变更个人产品包变更服务
		   *
		   * @param eosgroupID
		   * @param serviceKey
		   * @param phone
		   * @param opTime
		   * @return
		   */
		   public ADCResultVO specialAddPackage(String eosgroupID,String serviceKey, String phone,String opTime) throws Exception;
		   
		   /**
		     * （商网集团专用接口）功能描述：集团成员套餐修改接口
		     *
		     * @param ecCode
		     * @param userNo
		     * @param serviceNumber
		     * @param serviceKey
		     * @param serviceID
		     * @return
		     */
			  public ADCResultVO specialMemPkgAdd(String ecCode,String userNo,String serviceNumber, String serviceKey,String serviceID)throws Exception;
			  
			  /**
			     *（集团_SI）功能描述：集团成员套餐修改接口
			     *
			     * @param packageNo
			     * @param accountId
			     * @param userNo
			     * @param eostoken
			     * @param custId
			     * @param actionType
			     * @param paramNames
			     * @param paramValues
			     * @return
			     */
				public ADCResultVO memPkgUpdate(String packageNo,String custId,String accountId,String userNo,String actionType,String eostoken,String paramNames, String paramValues) throws Exception;
}
