/*
 * A Spring component that answers per-subscriber questions for batch order handling and records
 * order and file progress. Most methods put arguments into a parameter map and run one named
 * statement through AdcSchedulerRuntime.getIbaticSearchDao(), then read columns from the first or
 * last returned row. Subscriber state and currently valid package codes come instead from the
 * injected JedisCluster, which the static methods cannot reach. Many lookups first resolve a card
 * type through getMsisdnCardtype and getMsisdnType and then pick table names from DbTableUtil.
 * They return early with null, empty string or a fixed boolean when no table name is found. The
 * static maps are filled once at class load and only read afterwards.
 */
package com.telnonor.bh.schedule.task.batchHandler3;

import com.alibaba.fastjson.JSONObject;
import com.telnonor.authentication.RedisKeys;
import com.telnonor.base.utils.DateUtils;
import com.telnonor.bh.schedule.task.handler2.AdcSchedulerRuntime;
import com.telnonor.business.constants.DBConstant;
import com.telnonor.business.constants.DbTableUtil;

import java.math.BigDecimal;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

import redis.clients.jedis.JedisCluster;

/**
 * 获取用户信息
 *
 */
@Component
public class BatchHandlingService {
	/**
	 * Static so that both the static helpers and the instance methods log through the same logger.
	 */
	private static Logger logger = LoggerFactory.getLogger(BatchHandlingService.class);
    
    /**
     * checkAloneBossByMsisdn reads each of these keys first with the local IP and ":" as a prefix,
     * and falls back to the bare key when that value is blank.
     */
    private static final String DISPATCH_SWITCH_REDIS_KEY = "router:dispatch:switch";
    private static final String AREA_REG_REDIS_KEY = "router:area:reg";
    private static final String MSISDN_REG_REDIS_KEY = "router:msisdn:reg";
    
    /**
     * Maps the Redis "lifeCycle" field to the state code that getRunCodeByMsisdn returns; a value
     * that is not a key here is reported as "OTHERS".
     */
    private static final Map<String, String> STATEMAP = new HashMap<String, String>();
	/**
	 * Values are strings split by "|". In the shown code only main reads this map, checking
	 * whether a value contains "MAC".
	 */
	private static final Map<String, String> GPRSUBSPKG = new HashMap<String, String>();
    
    static {
		STATEMAP.put("STOP", "US30");
		STATEMAP.put("NORMAL", "US10");
		STATEMAP.put("SILENT", "US41");
		STATEMAP.put("STOCK", "US42");
		STATEMAP.put("PRECLOSE", "US22");
		STATEMAP.put("CANCEL", "US20");
		STATEMAP.put("TEST", "TEST");
		STATEMAP.put("FREEZING", "US43");

		// 专属套餐
	    GPRSUBSPKG.put("I00010100036", "|2016,2017");
	    GPRSUBSPKG.put("I00010101022", "MAC|2020");
	    GPRSUBSPKG.put("I00010111022", "IOV|2020");
	    GPRSUBSPKG.put("I00011100007", "|2016,2017,2020");
    }
    
    
    /**
     * Injected by bean name. Only the instance methods getRunCodeByMsisdn, checkAloneBossByMsisdn
     * and getPackageByMsisdn (and those calling it) depend on it.
     */
    @Resource(name = "jedisClusterByPkg")
    private JedisCluster jedis;
	
	/**
	 * 根据集团编码查区域编码
	 */
	public String getAreasByEcCode(String ecCode) throws Exception {
		// Returns the AREA_CODE of the first row only, and null when the query returns nothing.
		String areaCode = null;
		Map <String, Object> map = new HashMap<String, Object>();
    	Map<String,String> retunrValue  = new HashMap<String,String>();
		map.put("ecCode", ecCode);
		List<Object> mList = AdcSchedulerRuntime.getIbaticSearchDao().queryForList("getAreasByEc", map);
		if(null != mList && mList.size() > 0){
			retunrValue  = (Map<String,String>) mList.get(0);
			areaCode = retunrValue.get("AREA_CODE").toString();
			return areaCode;
		}else{
			return null;
		}
	}
	
	/**
	 * 检查订单内是否有重复号码
	 */
	@SuppressWarnings("unchecked")
	public boolean checkRepeatMsisdnByOrder(String orderNo,String msisdn) {
		// The query is expected to find the number itself within the order, so a single row still
		// counts as "no repeat". Only two or more rows return false, and a null or empty result
		// returns true.
		Map <String, Object> map = new HashMap<String, Object>();
    	map.put("parent_no",orderNo);
		map.put("msisdn", msisdn);
        List<Object> mList = AdcSchedulerRuntime.getIbaticSearchDao().queryForList("queryMsisdnByOrder", map);
		if(null != mList&&mList.size()>1){
			return false;
		}else{
			return true;
		}
	}
	/**
	 * 根据手机号获取用户状态编码
	 * @param msisdn
	 * @return String
	 *
	 */
	public String getRunCodeByMsisdn(String msisdn)  {
        // Both fields live in the same per-number hash. When lifeCycle is blank, the raw runCode
        // field is returned without translation, and it is null if that field is also absent.
        // Otherwise lifeCycle is translated through STATEMAP, e.g. "STOP" becomes "US30".
        String state = jedis.hget(RedisKeys.getUserRunCode(msisdn), "lifeCycle");
		if(StringUtils.isBlank(state))
		{
		    return  jedis.hget(RedisKeys.getUserRunCode(msisdn), "runCode");
		}
		if(STATEMAP.containsKey(state))
		{   
			return STATEMAP.get(state);
		}else{
			return "OTHERS";
		}
	}
	
	/**
	 * 根据套餐编码获取套餐信息
	 * @param pkgCode
	 */
	@SuppressWarnings("unchecked")
	public static Map<String, Object> getPkgInfoByCode(String pkgCode){
		// A null code returns null without querying.
		if(pkgCode==null){
			return null;
		}
		Map <String, Object> params = new  HashMap<String, Object>();
		params.put("packageCode",pkgCode);
    	Map<String, Object> newPackage = null;
		try {
			// Any DAO exception is logged and swallowed, so callers see the same null for a
			// missing package and for a failed lookup.
			newPackage = (Map<String, Object>) AdcSchedulerRuntime.getIbaticSearchDao().queryForObject("adci_queryPackageInfoByCode",params);
		} catch (Exception e) {
			logger.error("查询套餐<"+pkgCode+">信息异常：", e);
		}
		if(newPackage==null){
			return null;
		}
		return newPackage;
	}

	
	/**
	 * 套餐规则检查
	 * @param msisdn
	 * @param ecCode
	 * @param newPackageCode
	 * @param oldPackageCode
	 * @param optType
	 */
	@SuppressWarnings("unchecked")
	public static String checkPackageRule(String msisdn,String ecCode,String newPackageCode,String oldPackageCode,String optType){
		// Returns null when the change is allowed, otherwise a message explaining the rejection.
		// These defaults apply when the group has no rule row or a rule column is empty.
		// isMonthLimit 0 means upgrade only, 1 means downgrade only, and 2 means both are allowed.
		Integer isMonthLimit = 0;
		Integer overMonthLimit = 5;
		Integer appendLimit = 5;
		Integer voiceAppendLimit = 3;
		Map<String, Object> newPackage = new HashMap<String, Object>();
		Map <String, Object> params = new  HashMap<String, Object>();
		params.put("packageCode",newPackageCode);
		// The new package must exist before any limit is read; otherwise the message is returned
		// immediately.
		List<Object> pkgList = AdcSchedulerRuntime.getIbaticSearchDao().queryForList("adci_queryPackageInfoByCode", params);
		if(pkgList!=null&&pkgList.size()>0){
			newPackage = (Map<String, Object>) pkgList.get(0);
		}else{
			return "套餐(new)"+newPackageCode+"不存在";
		}
		logger.info("套餐信息：{}",JSONObject.toJSONString(newPackage));
		// The same params map is reused for every later query, so each query also receives the
		// keys added before it (packageCode, ecCode, and so on).
		params.put("ecCode",ecCode);
		List<Object> list = AdcSchedulerRuntime.getIbaticSearchDao().queryList("adci_queryEcPackageRuleByEcCode", params);
		if(list!=null&&list.size()>0){
			Map<String, Object> limitMap = (Map<String, Object>) list.get(0);
			// Each limit column overrides its default only when present. The value goes through
			// Integer.valueOf, so non-numeric text throws NumberFormatException out of this
			// method.
			if(limitMap.get("MONTHPACKAGELIMIT")!=null&&limitMap.get("MONTHPACKAGELIMIT")!=""){
				isMonthLimit = Integer.valueOf(limitMap.get("MONTHPACKAGELIMIT").toString());
			}
			if(limitMap.get("POSEPACKAGELIMIT")!=null&&limitMap.get("POSEPACKAGELIMIT")!=""){
				appendLimit = Integer.valueOf(limitMap.get("POSEPACKAGELIMIT").toString());
			}
			if(limitMap.get("OVERMONTHLIMIT")!=null&&limitMap.get("OVERMONTHLIMIT")!=""){
				overMonthLimit = Integer.valueOf(limitMap.get("OVERMONTHLIMIT").toString());
			}
			if(limitMap.get("VOICEPOSEPACKAGELIMIT")!=null&&limitMap.get("VOICEPOSEPACKAGELIMIT")!=""){
				voiceAppendLimit = Integer.valueOf(limitMap.get("VOICEPOSEPACKAGELIMIT").toString());
			}
		}
		// FLOWPACKAGETYPE picks the branch. "2" and "3" are limited by how many times they were
		// handled this month, "1" is limited by price direction on package change, and any other
		// value, null included, yields an "unknown type" message.
		String packageType = (String)newPackage.get("FLOWPACKAGETYPE");
		String pkgtype = (String)newPackage.get("PKG_TYPE");
		/**
		 * 1，整个月生效的套餐
		 * 2，无时限生效的套餐 
		 * 3，余量叠加包
		 */
		String busCategory = (String) newPackage.get("BUS_CATEGORY");
		/**
		 * 流量包 FLOW
		 * 语音包 VOICE
		 */
		params.put("msisdn", msisdn);
		// The current month as yyyy-MM, so the count query can be restricted to the present month.
		params.put("month", new SimpleDateFormat("yyyy-MM").format(new Date()));
		params.put("packageType", pkgtype);
		params.put("busCategory", busCategory);
		if("2".equals(packageType)||"3".equals(packageType)){
			List<Object> list1 =  AdcSchedulerRuntime.getIbaticSearchDao().queryForList("adci_queryMsisdnPackageAlterCount", params);
			if(list1!=null&&!list1.isEmpty()){
				// The count query must return an Integer in its first element; another numeric
				// type would fail this cast.
				Integer count = (Integer) list1.get(0);
				logger.info("数量大小：{},{},{},{}",new Object[]{count,appendLimit,voiceAppendLimit,overMonthLimit});
				/**
				 * 流量叠加包判定条件
				 * packageType==2
				 * packageType==3
				 */
				boolean isOut = false;
				// Limit chosen per category. FLOW compares type "3" with appendLimit and type "2"
				// with overMonthLimit. VOICE compares type "3" with voiceAppendLimit. Any other
				// category always uses overMonthLimit. Example: VOICE type "3" with the default
				// limit 3 and count 3 gives isOut true; count 2 lets the third one through.
				if("FLOW".equals(busCategory)){
					isOut = (packageType.equals("3"))?(count>=appendLimit):(count>=overMonthLimit);
				}else if("VOICE".equals(busCategory)){
					isOut = (packageType.equals("3"))?(count>=voiceAppendLimit):(count>=overMonthLimit);
				}else{
					isOut = count >= overMonthLimit;
				}
				logger.info("isOut:{}",isOut);
				if(isOut){
					StringBuilder sb = new StringBuilder();
					sb.append(msisdn);
					sb.append("本月已办理");
					// The wording is the cross-month text for type "2"; for type "3" it is the
					// voice text when the category is VOICE and the flow text otherwise.
					sb.append((packageType.equals("2"))?"跨月套餐（包括包年、包季、半年）":("VOICE".equals(busCategory))?"语音叠加包套餐":"流量叠加包套餐");
					sb.append(count).append("次,达到或超过本月次数上限,请下月再次办理");
					return sb.toString();
				}
			}
		}else if ("1".equals(packageType)) {
			// Monthly packages are price-checked only for package changes; any other optType
			// passes this branch unchecked.
			if("PACKAGE_ALTER".equals(optType)){  //只有套餐变更才会作降档业务处理
			if(2 != isMonthLimit){//1表示是只能降档，2表示二者都可行
			// oldPackageCode must be non-null here and may hold several comma-separated codes.
			// Each one is checked in turn, and the first missing code returns a message quoting
			// the whole original string.
			String[] arrpackageCode = oldPackageCode.split(",");
			for (int i = 0; i < arrpackageCode.length; i++) {
				Map<String, Object> oldPackage = new HashMap<String, Object>();
				params.put("packageCode", arrpackageCode[i]);
				List<Object> oldPkgList = AdcSchedulerRuntime.getIbaticSearchDao().queryForList("adci_queryPackageInfoByCode", params);
				if(oldPkgList!=null&&oldPkgList.size()>0){
					oldPackage = (Map<String, Object>) oldPkgList.get(0);
				}else{
					return "套餐(old)"+oldPackageCode+"不存在";
				}
				// PACKAGESUM must come back as BigDecimal. When either price is null, the
				// comparison is skipped and the code passes. Example: with isMonthLimit 0, old 30
				// and new 20, compareTo is negative and the change is rejected. Equal prices pass
				// in both modes, and limit values other than 0, 1 and 2 also pass.
				BigDecimal oldPrice = (BigDecimal) oldPackage.get("PACKAGESUM");
				BigDecimal newPrice = (BigDecimal) newPackage.get("PACKAGESUM");	
				if (isMonthLimit == 0) {  //0表示只能升档
					if (oldPrice != null && newPrice != null
							&& newPrice.compareTo(oldPrice) < 0) {
						return "包月套餐只能向上修改";
					}
				} else if (1 == isMonthLimit) { //1表示只能降档
					if (oldPrice != null && newPrice != null
							&& newPrice.compareTo(oldPrice) > 0) {
						return "包月套餐只能向下修改";
					}
				}				
			}
			}
			}
		}else{
			StringBuilder sb = new StringBuilder();
			sb.append("套餐(new)").append(newPackageCode);
			sb.append("的flowpackagetype未知=").append(packageType);
			return sb.toString();
		}
		// Reached when every applicable check passed.
		return null;
	}
	
	/**
	 * 记录按月限制次数的规则
	 * @param msisdn
	 * @param ecCode
	 * @param newPackageCode
	 * @param oldPackageCode
	 */
	protected static void savePackageAlterInfo(String msisdn,String ecCode,String newPackageCode,String oldPackageCode,String type,String fileDate){
		// Writes one record stamped with the current time. Nothing here catches DAO errors, so
		// they propagate to the caller.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ecCode", ecCode);
		params.put("msisdn", msisdn);
		params.put("createDate", new Date());
		params.put("newPackageCode", newPackageCode);
		params.put("type", type);
		params.put("fileDate", fileDate);
		AdcSchedulerRuntime.getIbaticSearchDao().insertObject("inserProTransactPackageInfo", params);
		logger.info("[]新增套餐办理记录成功{}-{}",msisdn,newPackageCode);
	}
	
	@SuppressWarnings("unchecked")
	public boolean checkShare(String msisdn,String cardType ){
		// Returns false without querying when no card table can be resolved. Otherwise the result
		// is true when the "isExitNew" count is positive.
		Map<String,Object> param=new HashMap<String,Object>();
    	param.put("msisdn",msisdn); 
    	// getMsisdnCardtype fills "msisdncard" into this same map and returns it. An empty string
    	// there means the card type, or its table, could not be determined.
    	param= getMsisdnCardtype(param,cardType);
    	if("".equals(param.get("msisdncard"))){
    		return false;
    	}
		int count=0;
		count=AdcSchedulerRuntime.getIbaticSearchDao().queryCount("isExitNew", param);
		
		if(count>0){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * 更新拆分任务的状态
	 * @param orderNo
	 * @throws Exception 
	 */
	public static void updateParentOrderNoInfo(String orderNo) throws Exception{
		// Runs a single update keyed only by the order number; the statement decides which columns
		// change.
		Map<String,Object>map=new HashMap<String,Object>();
		map.put("orderNo", orderNo);
		AdcSchedulerRuntime.getIbaticSearchDao().updateObject("updateParentOrderNoInfo", map);
	}
	/**
	 * 更新订单文件上传状态
	 * @param orderNo
	 */
	public static void updateFileStatus(String orderNo,int upFileStatus,int upFileCount,String upFileNames){
		// Stores status, count and file names for the order in one update.
		Map<String,Object>map=new HashMap<String,Object>();
		map.put("orderNo", orderNo);
		map.put("upFileStatus", upFileStatus);
		map.put("upFileCount", upFileCount);
		map.put("upFileNames", upFileNames);
		AdcSchedulerRuntime.getIbaticSearchDao().updateObject("updateFileStatus", map);
	}
	
	public static void optUpFilestatus(String fileDate,String fileName){
		// The master order number is looked up by exact fileDate first; if that query returns no
		// rows, the "like" query is tried. If neither yields a non-blank number, nothing is
		// updated.
		String orderNo="";
		Map<String,Object>map=new HashMap<String,Object>();
		map.put("fileDate", fileDate);
		//查询上传的时候生成的总任务单号
		List<Object>list=AdcSchedulerRuntime.getIbaticSearchDao().queryForList("queryMasterOrderNoByFileDate", map);
		Map<String,Object>orderNoMap = new HashMap<String,Object>();
		if(list!=null&&list.size()>0){
			orderNoMap=(Map<String,Object>)list.get(0);
			orderNo=(String) orderNoMap.get("MASTER_ORDER_NO");
		}else{
			List<Object>lst=AdcSchedulerRuntime.getIbaticSearchDao().queryForList("queryMasterOrderNolike", map);
			if(lst!=null&&lst.size()>0){
				orderNoMap=(Map<String,Object>)lst.get(0);
				orderNo=(String) orderNoMap.get("MASTER_ORDER_NO");
			}
		}
		if(StringUtils.isNotBlank(orderNo)){
			// Cleared so that fileDate is not passed along to the update, which takes only orderNo
			// and upFileNames.
			map.clear();
			map.put("orderNo", orderNo);
			map.put("upFileNames", fileName);
			AdcSchedulerRuntime.getIbaticSearchDao().updateObject("updateSelfSubFileStatus", map);
		}
	}
	
	public static void updateParentOrderNoInfoReserve(String orderNo) throws Exception{
		// Same shape as updateParentOrderNoInfo, but runs the reserve statement.
		Map<String,Object>map=new HashMap<String,Object>();
		map.put("orderNo", orderNo);
		AdcSchedulerRuntime.getIbaticSearchDao().updateObject("updateParentOrderNoInfoReserve", map);
	}
	
	/**
	 * 获取功能分类编码
	 * @param msisdn
	 */
	public String isCrmOrEsop(String msisdn){
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("msisdn", msisdn);
		// queryForObject must return a row with PRODUCT_CODE. A null row or a null column throws
		// NullPointerException at the next line.
		Map<String,Object> resultMap = (Map<String,Object>)AdcSchedulerRuntime.getIbaticSearchDao().queryForObject("queryProductCodeForCrm",map);
		return resultMap.get("PRODUCT_CODE").toString();
	}
	
	
	/**
	 * 判断用户是否被集团屏蔽
	 * @param msisdn
	 */
	@SuppressWarnings("unchecked")
	public boolean queryEccodeIsBlacklistByMsisdn(String msisdn,String userType){
    	// Unlike checkShare, an unresolvable card table returns true here, so the number is
    	// treated as blocked.
    	Map<String,Object> param=new HashMap<String,Object>();
    	param.put("msisdn",msisdn); 
    	param= getMsisdnCardtype(param,userType);
    	if("".equals(param.get("msisdncard"))){
    		return true;
    	}
		int count=0;
		count=AdcSchedulerRuntime.getIbaticSearchDao().queryCount("queryEccodeIsBlacklistByMsisdn", param);
		
		if(count>0){
			return true;
		}else{
			return false;
		}
	}
	
	 /**
     * 获取拆分子任务的各部分信息 
     * @param parentNo
     * @return 
     */
    @SuppressWarnings("unchecked")
	public List<Object> getOrderDetail(String parentNo)throws Exception { 
        // Returns the DAO list as is; whether it can be null depends on the DAO.
        List<Object> list =null;
        Map<String,Object>param=new HashMap<String,Object>();
        param.put("parent_no", parentNo);
        list=AdcSchedulerRuntime.getIbaticSearchDao().queryForList("queryDetailByParentNo", param);
        return list;
    }

	@SuppressWarnings("unchecked")
	public List<Object> getMsisdnPkgsGPRS(String msisdn,String userType) throws Exception {
		// All three table names must resolve, otherwise null is returned.
		List<Object> list =null;
    	Map<String,Object>param=new HashMap<String,Object>();
    	param.put("msisdn", msisdn);
    	String cardTable=DbTableUtil.getCardTable(userType);
    	String connectTable=DbTableUtil.getconnectTbale(userType);
    	String funcTable=DbTableUtil.getfuncTbale(userType);
    	if(StringUtils.isBlank(cardTable)||StringUtils.isBlank(connectTable)||StringUtils.isBlank(funcTable)){
    		return null;
    	}
    	// The CARD_9105 type uses its own statement with only msisdn. Other types query their
    	// tables, and any PCRF rows are appended after the main rows; this requires the main list
    	// to be non-null.
    	if(DBConstant.CARD_9105.equals(userType)){
    		list=AdcSchedulerRuntime.getIbaticSearchDao().queryForList("queryGprsBy9105", param);
    	}else{
    		param.put("cardTable", cardTable);
        	param.put("connectTable", connectTable);
        	param.put("funcTable", funcTable);  
        	list=AdcSchedulerRuntime.getIbaticSearchDao().queryForList("queryGprsByNew", param);
        	
        	List<Object>listPCRF=AdcSchedulerRuntime.getIbaticSearchDao().queryForList("queryGprsByNewPCRF", param);
        	if(listPCRF!=null && listPCRF.size()>0){
        		list.addAll(listPCRF);
        	}
    	}
    	
        return list;
	}
	
	/**
	 * 查询物联网产品信息列表
	 * @param msisdn
	 * @param userType
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public List<Object> getMsisdnNbiotGprs(String msisdn,String userType) {
		// Needs all four table names; if any is blank, null is returned without querying.
		List<Object> list = null;
    	Map<String,Object>param=new HashMap<String,Object>();
    	param.put("msisdn", msisdn);
    	String cardTable=DbTableUtil.getCardTable(userType);
    	String priTable=DbTableUtil.getpriPkgTbale(userType);
    	String funcTable=DbTableUtil.getfuncTbale(userType);
    	String othTable=DbTableUtil.getOthTable(userType);
    	if(StringUtils.isBlank(cardTable)||StringUtils.isBlank(priTable)||StringUtils.isBlank(funcTable)||StringUtils.isBlank(othTable)){
    		return list;
    	}

		param.put("cardTable", cardTable);
    	param.put("priTable", priTable);
    	param.put("funcTable", funcTable);   
    	param.put("othTable", othTable);
    	list=AdcSchedulerRuntime.getIbaticSearchDao().queryForList("findNBMainCodeByNew",param);
    	
        return list;
	}

	@SuppressWarnings("unchecked")
	public List<Object> getMsisdnPkgsRoamGPRS(String msisdn,String userType) throws Exception {
		// Same guard as getMsisdnNbiotGprs, but runs the roaming statement.
		List<Object> list =null;
    	Map<String,Object>param=new HashMap<String,Object>();
    	param.put("msisdn", msisdn);
    	String cardTable=DbTableUtil.getCardTable(userType);
    	String priTable=DbTableUtil.getpriPkgTbale(userType);
    	String funcTable=DbTableUtil.getfuncTbale(userType);
    	String othTable=DbTableUtil.getOthTable(userType);
    	if(StringUtils.isBlank(cardTable)||StringUtils.isBlank(priTable)||StringUtils.isBlank(funcTable)||StringUtils.isBlank(othTable)){
    		return list;
    	}

		param.put("cardTable", cardTable);
    	param.put("priTable", priTable);
    	param.put("funcTable", funcTable);   
    	param.put("othTable", othTable);
    	list=AdcSchedulerRuntime.getIbaticSearchDao().queryForList("queryPkgsRoamGPRSByNew",param);
    	
        return list;
	}
	@SuppressWarnings("unchecked")
	public List<Object> getMsisdnPkgsVOICE(String msisdn) throws Exception {
		// Queries with msisdn alone, without any card-type table selection.
		List<Object> list = null;
		Map<String, Object> param = new HashMap<String, Object>();
    	param.put("msisdn", msisdn);
    	list=AdcSchedulerRuntime.getIbaticSearchDao().queryForList("queryMsisdnPkgsVOICE",param);
        return list;
	}
	
	/**
	 * 查询用户的语音
	 * @param msisdn
	 * @param userType
	 * @return
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public List<Object> getMsisdnPkgsVOICE(String msisdn,String userType) throws Exception {
		// Table-based variant: returns null when any of the four tables is unresolved.
		List<Object> list = null;
    	Map<String,Object>param=new HashMap<String,Object>();
    	param.put("msisdn", msisdn);
    	String cardTable=DbTableUtil.getCardTable(userType);
    	String priTable=DbTableUtil.getpriPkgTbale(userType);
    	String funcTable=DbTableUtil.getfuncTbale(userType);
    	String othTable=DbTableUtil.getOthTable(userType);
    	if(StringUtils.isBlank(cardTable)||StringUtils.isBlank(priTable)||StringUtils.isBlank(funcTable)||StringUtils.isBlank(othTable)){
    		return list;
    	}

		param.put("cardTable", cardTable);
    	param.put("priTable", priTable);
    	param.put("funcTable", funcTable);   
    	param.put("othTable", othTable);
    	list=AdcSchedulerRuntime.getIbaticSearchDao().queryForList("queryVoiceByNew",param);
    	
        return list;
	}
	
	/**
	 * 办理前用户运营模式检查
	 * @param msisdn
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public boolean authMsisdnOperationModel(String msisdn){
		// The first row's FLAG decides the result. "2" and "4" reject, an empty string throws
		// because the data is incomplete, and any other value, a null FLAG or no row at all allows
		// the operation.
		HashMap<String,Object> map=new HashMap<String,Object>();
		map.put("msisdn", msisdn);
		List<Object> list=AdcSchedulerRuntime.getIbaticSearchDao().queryForList("findmsisdnautonym", map);
	    if(list!=null&&list.size()>0){
	    	Map<String,Object>auth=(Map<String,Object>)list.get(0);
	    	String flag=(String) auth.get("FLAG");
	    	if("2".equals(flag)||"4".equals(flag)){
				return false;
			}else{
				if("".equals(flag)){
					
					throw new RuntimeException("运营模式为空,平台数据不完整");
				}
				return true;
			}
	    }
		 return true;
	}
	/**
	 * 办理停机保号前用户实名制，运营模式，停机锁检查
	 * @param msisdn
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public boolean authMsisdnModelAndStop(String msisdn){
		// Every check runs even after an earlier one fails, and flag only goes from true to false.
		// The number must be 11 characters long (null throws), FLAG must be "1", "3" or "5", and
		// the stop lock from getLockByMsisdn must equal "00020000".
		boolean flag=true;
		if(msisdn.length()!=11){
			flag=false;
		}
		HashMap<String,Object> map=new HashMap<String,Object>();
		map.put("msisdn", msisdn);
		List<Object> list=AdcSchedulerRuntime.getIbaticSearchDao().queryForList("findmsisdnautonym", map);
	    if(list!=null&&list.size()>0){
	    	Map<String,Object>auth=(Map<String,Object>)list.get(0);
	    	String fl=(String) auth.get("FLAG");
	    	if(!"1".equals(fl)&&!"3".equals(fl)&&!"5".equals(fl)){
	    		flag=false;
	    	}
	    }else{
	    	flag=false;
	    }
	    String stoplock=getLockByMsisdn(msisdn);
		if(!"00020000".equals(stoplock)){
			flag=false;
		}
		return flag;
	}
	/**
	 * 获取用户实名制
	 * @param msisdn
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static Map<String,Object> authMsisdnRealName(String msisdn){
		// Static counterpart that returns the whole first row, or null when there is none.
		HashMap<String,Object> map=new HashMap<String,Object>();
		map.put("msisdn", msisdn);
		List<Object> list=AdcSchedulerRuntime.getIbaticSearchDao().queryForList("findmsisdnautonym", map);
	    if(list!=null&&list.size()>0){
	    	return (Map<String,Object>)list.get(0);
	    }
		 return null;
	}


	/**
	 * 根据号码查询表状态
	 * @param msisdn
	 * @param cardType
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public String getMsisdnlifecycle(String msisdn,String cardType){
		// Returns "" when no card table is found or no row matches.
		Map<String, Object> param = new HashMap<String, Object>();
	    param.put("msisdn", msisdn);
	    param= getMsisdnCardtype(param,cardType);
    	if("".equals(param.get("msisdncard"))){
    		return "";
    	}
		List<Object> mainCodeList =AdcSchedulerRuntime.getIbaticSearchDao().queryForList("queryMsisdnlifeCycle", param);
	    if ((mainCodeList != null) && (mainCodeList.size() > 0)) {
	    	Map<String, Object> mainCodeMap = new HashMap<String, Object>();
	    	// The loop keeps only the last row, so with several rows the last row's LIFE_CYCLE
	    	// wins.
	    	for (Object object : mainCodeList) {
	       	 	mainCodeMap = (Map<String, Object>) object;
	       	 	
	        	} 
	    	return (String) mainCodeMap.get("LIFE_CYCLE");
	        } 	
		return "";
	}
	
	//获取预约开关状态
	@SuppressWarnings("unchecked")
	public Map<String, Object> getReserveSwitchStu(String msisdn,String orderNo){
		// Assumes at least one row. An empty list throws IndexOutOfBoundsException, and a null
		// list throws NullPointerException.
		Map<String, Object> param = new HashMap<String, Object>();
	    param.put("msisdn", msisdn);
	    param.put("orderNo", orderNo);
		List<Object> mainCodeList =AdcSchedulerRuntime.getIbaticSearchDao().queryForList("queryReserveSwitchStu", param);
		return (Map<String, Object>) mainCodeList.get(0);
	}

	/**
	 * 根据号码查询套餐
	 * @param msisdn
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public String getMsisdnMainCode(String msisdn){
		Map<String, Object> param = new HashMap<String, Object>();
        param.put("msisdn", msisdn); 
		// As in getMsisdnlifecycle, the last returned row supplies the value; "" when there are
		// none.
		List<Object> mainCodeList =AdcSchedulerRuntime.getIbaticSearchDao().queryForList("queryMsisdnByNUM", param);
	    if ((mainCodeList != null) && (mainCodeList.size() > 0)) {
	    	Map<String, Object> mainCodeMap = new HashMap<String, Object>();
	    	for (Object object : mainCodeList) {
	       	 	mainCodeMap = (Map<String, Object>) object;
	       	 	
	        	} 
	    	return (String) mainCodeMap.get("EC_MAIN_PROD_ID");
	        } 	
		return "";
	}

	public Map<String, Object> getMsisdnCardtype(Map<String, Object> param,
			String cardType) {
		// A blank cardType triggers a database lookup through getMsisdnType, which needs "msisdn"
		// already in param. The table name for the type is stored under "msisdncard", with "" in
		// place of null so callers can test with "".equals.
		String msisdntype=null;
		if(StringUtils.isEmpty(cardType)){
			msisdntype=getMsisdnType(param);
		}else{
			msisdntype=cardType;
		}
		String typename=DbTableUtil.getCardTable(msisdntype);
		param.put("msisdncard", StringUtils.defaultString(typename));
		return param;
	}

	/**
	 * 根据号码查询卡类型
	 * @param param
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public String getMsisdnType(Map<String, Object> param ) {
		
		// Returns CARD_TYPE from the last row, or "" when there are no rows.
		List<Object> mainCodeList =AdcSchedulerRuntime.getIbaticSearchDao().queryForList("querymsisdntypeNew", param);
	    if ((mainCodeList != null) && (mainCodeList.size() > 0)) {
	    	Map<String, Object> mainCodeMap = new HashMap<String, Object>();
	    	for (Object object : mainCodeList) {
	       	 	mainCodeMap = (Map<String, Object>) object;
	       	 	
	        	} 
	    	return (String) mainCodeMap.get("CARD_TYPE");
	        } 	
		return "";
	}
	@SuppressWarnings("unchecked")
	public String getPkgName(String pkgCode) {
		Map <String, Object> param = new HashMap<String, Object>();
	    // The statement receives the package code under the key "pkgName"; the value of the last
	    // row's PACKAGE_NAME is returned.
	    param.put("pkgName", pkgCode); 
		List<Object> mainCodeList =AdcSchedulerRuntime.getIbaticSearchDao().queryForList("queryPkgName", param);
	    if ((mainCodeList != null) && (mainCodeList.size() > 0)) {
	    	Map<String, Object> mainCodeMap = new HashMap<String, Object>();
	    	for (Object object : mainCodeList) {
	       	 	mainCodeMap = (Map<String, Object>) object;
	       	 	
	        	} 
	    	return (String) mainCodeMap.get("PACKAGE_NAME");
	        } 	
		return "";
	}
	
	/**
	 * 查询用户的短信包
	 * @param msisdn
	 * @return
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public List<Object> getMsisdnPkgsSMS(String msisdn) throws Exception {
		List<Object> list = null;
    	Map<String,Object>param=new HashMap<String,Object>();
    	param.put("msisdn", msisdn);
    	// Passes msisdn only; the statement picks its own tables.
    	list=AdcSchedulerRuntime.getIbaticSearchDao().queryForList("queryMsisdnPkgsSMS",param);
        return list;
	}
	/**
	 * 查询用户的短信包
	 * @param msisdn
	 * @param userType
	 * @return
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public List<Object> getMsisdnPkgsSMSByUserType(String msisdn,String userType) throws Exception {
		List<Object> list = null;
    	Map<String,Object>param=new HashMap<String,Object>();
    	param.put("msisdn", msisdn);
    	// All four table names must resolve, otherwise null is returned without querying.
    	String cardTable=DbTableUtil.getCardTable(userType);
    	String priTable=DbTableUtil.getpriPkgTbale(userType);
    	String funcTbale=DbTableUtil.getfuncTbale(userType);
    	String othTbale=DbTableUtil.getOthTable(userType);
    	if(StringUtils.isBlank(priTable)||StringUtils.isBlank(funcTbale)||StringUtils.isBlank(othTbale)||StringUtils.isBlank(cardTable)){
    		return null;
    	}
    	param.put("priTable", priTable);
		param.put("funcTbale", funcTbale);
		param.put("othTbale", othTbale);
		param.put("cardTable", cardTable);
		list=AdcSchedulerRuntime.getIbaticSearchDao().queryForList("querySMSByNew",param);
        return list;
	}
	
	/**
	 * 查询用户的所有包信息
	 * @param msisdn
	 * @return
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public List<Object> getMsisdnAllPkgs(String msisdn,String cardType) throws Exception {
		List<Object> list=null;
    	Map<String,Object>param=new HashMap<String,Object>();
    	param.put("msisdn", msisdn);
    	// When cardType is blank, getMsisdnCardtype has already looked the type up. It is fetched
    	// a second time below because only the table name was kept, and the other three tables
    	// need the type itself.
    	param = getMsisdnCardtype(param, cardType);
    	if("".equals(param.get("msisdncard"))){
    		return list;
    	}
    	if(StringUtils.isBlank(cardType)){
    		cardType=getMsisdnType(param);
    		if(StringUtils.isBlank(cardType)){
    		return list;
    		}
    	}
    	String cardTable=DbTableUtil.getCardTable(cardType);
    	String priTable=DbTableUtil.getpriPkgTbale(cardType);
    	String funcTbale=DbTableUtil.getfuncTbale(cardType);
    	String othTbale=DbTableUtil.getOthTable(cardType);   
    	// Every unresolved case ends in a null return.
    	if(StringUtils.isBlank(priTable)||StringUtils.isBlank(funcTbale)||StringUtils.isBlank(othTbale)||StringUtils.isBlank(cardTable)){
    		return null;
    	}
    	param.put("priTable", priTable);
		param.put("funcTbale", funcTbale);
		param.put("othTbale", othTbale);
		param.put("cardTable", cardTable);
		list=AdcSchedulerRuntime.getIbaticSearchDao().queryForList("queryMsisdnAllPkgsNew",param);
        return list;
	}
	
	/**
	 * 获取拆分子任务的各部分信息 
	 * @param parentNo
	 * @return 
	 */
	@SuppressWarnings("unchecked")
	public List<Object> getMsisdnOfPN(String parentNo)throws Exception { 
		List<Object> list = null;
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("parent_no", parentNo);
		// Same shape as getOrderDetail, but runs "queryMsisdnOfPN".
		list = AdcSchedulerRuntime.getIbaticSearchDao().queryForList("queryMsisdnOfPN", param);
		return list;
	}
	
	/**
	 * 获取套餐的父级编码
	 * @param packageCode
	 */
	@SuppressWarnings("unchecked")
	public String getParentCode(String packageCode){
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("packageCode", packageCode);
		// The statement must return plain strings; the first one is returned, or null when there
		// are none.
		List<Object> resultList = AdcSchedulerRuntime.getIbaticSearchDao().queryForList("queryParentCodeForCrm",map);
		if(resultList==null || resultList.size()==0){
			return null;
		}
		return (String) resultList.get(0);
	}
	
	/**
	 * 是否仓储用户
	 * @return
	 */
	public boolean isStock(String msisdn)  {
	    // Only packages that getPackageByMsisdn considers current count, so a store package that
	    // has ended or not yet started is ignored.
	    List<String> list = this.getPackageByMsisdn(msisdn);
	    if (list.contains("pv.periodofstore")) {
	      return true;
	    }
	    return false;
	}
	
	/**
	 * 返回本机ip
	 * @return ip
	 */
	public final String getLocalIP( ) {
		// Returns "" when the host address cannot be resolved. The prefixed Redis keys then start
		// with ":" and usually miss, which falls back to the bare keys.
		String ip = "";
		try {
			ip = InetAddress.getLocalHost().getHostAddress();
		}  catch (Exception e) {
			logger.error("得到本机ip异常", e);
		}
		return ip;
	}
	/**
	 * 就近派单独立省判断
	 * @param msisdn
	 * @param areaCode
	 * @return
	 */
	public boolean checkAloneBossByMsisdn( String msisdn,  String areaCode ) {
		//调本地派单开关参数
		String dispatchSwitch = jedis.get(getLocalIP ( )+":"+DISPATCH_SWITCH_REDIS_KEY);
		// Example: with switch "3" stored under "<ip>:router:dispatch:switch", that value wins
		// over the unprefixed key. Each of the three settings resolves the local IP separately.
		if(StringUtils.isBlank(dispatchSwitch)) {
			dispatchSwitch = jedis.get( DISPATCH_SWITCH_REDIS_KEY);
		}
		//调地市区域归属关系
		String areaReg = jedis.get(getLocalIP ( )+":"+AREA_REG_REDIS_KEY);
		if(StringUtils.isBlank(areaReg)) {
			areaReg = jedis.get( AREA_REG_REDIS_KEY);
		}
		//调地市归属关系
		String msisdnReg = jedis.get(getLocalIP ( )+":"+ MSISDN_REG_REDIS_KEY );
		if(StringUtils.isBlank(msisdnReg)) {
			msisdnReg = jedis.get( MSISDN_REG_REDIS_KEY);
		}
		//开关为3审批人派单
		if("3".equals(dispatchSwitch))
		{
			// Switch "3" answers true before the region and number patterns are consulted.
			return true;
		}
		// Switch "4" tests the values from Redis as regular expressions with String.matches, which
		// must match the whole string. areaCode is tried first, then msisdn. Any other switch
		// value, or no match, gives false.
		if("4".equals(dispatchSwitch)) {
			//地市开关为4判断是否为独立省出来的地市
			if(StringUtils.isNotBlank(areaCode) && StringUtils.isNotBlank(areaReg) && areaCode.matches(areaReg)) {
				//是独立省的返回true
				return true;
			}
			//判断号码段是否是独立省的号码段是的话返回true
			if(StringUtils.isNotBlank(msisdnReg) && msisdn.matches(msisdnReg)) {
				return true;
			}
		}
		return false;
	}
	
	public boolean isTest( String msisdn) {
		// True when any of these fixed codes is among the number's current packages as computed by
		// getPackageByMsisdn.
		List<String> list =getPackageByMsisdn(msisdn);
		if (list.contains("I00010300038") || list.contains("I00010300050") || list.contains("I00010300051") 
				|| list.contains("I00010300052") || list.contains("I00010300053") || list.contains("prod.10000001002163") 
				|| list.contains("I20010100002") || list.contains("prod.10086000002207")) {
			return true;
		}
		return false;
	}
	
	/**从redis读取号码当前有效的订购套餐编码**/
	public List<String> getPackageByMsisdn(  String msisdn  ) {
		List<String> list = new ArrayList<String>();
		// Never returns null; an absent or empty hash gives an empty list.
		Map<String, String> pkgMap = jedis.hgetAll(RedisKeys.getPackage(msisdn));
		if	( pkgMap == null || pkgMap.size() ==0) {
			return list;
		}
		String sdf = "yyyyMMddHHmmss";
		for (Map.Entry<String,	String> entry : pkgMap.entrySet()) {
			try {
				String key = entry.getKey();
				String value = entry.getValue();
				logger.debug("key:{},value:{}", key, value );
				// Token 0 is the package code; tokens 3 and 4 are start and end times in
				// yyyyMMddHHmmss. split drops trailing empty strings, so a value like "a|b|c|d|"
				// yields four tokens. Reading valueTokens[4] then throws, and the catch skips that
				// entry.
				String[] valueTokens = value.split("\\|");
				logger.debug("valueTokens:{}",	Arrays.toString(valueTokens));

				Date startDate =	DateUtils.parseDate(valueTokens[3], sdf);
	    		Date endDate =	DateUtils.parseDate(valueTokens[4],sdf);
	    		
	    		Date nowTime	=	new	Date();
	    		// This holds whatever DateUtils.getLastDayOfMonth returns for
	    		// now. A package counts as current only if it has already started and ends
	    		// strictly after that date.
	    		Date	monthLastDay=	DateUtils.getLastDayOfMonth(new Date());
	    		// Packages that have not started yet are skipped.
	    		if	(startDate.after(nowTime)) {
	    			continue;
	    		}
	    		if	(endDate.before(monthLastDay) ||	endDate.equals(monthLastDay)) {
	    			continue;
	    		}
	    		String	valuePackageCode	=	valueTokens[0];
	    		list.add(valuePackageCode);
			} catch (Exception e) {
				// A malformed entry is logged and skipped, so one bad value does not empty the
				// whole list.
				logger.error("解析redis里的订购关系数据异常", e);
				continue;
			}
		}
		return list;
	}
	
	@SuppressWarnings("unchecked")
	public List<Object> queryAlarmRuleByNo(String warningNo) throws Exception {

		// Returns null rather than an empty list when nothing matches, so callers must check for
		// null.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("warningNo", warningNo);
		List<Object> resultList = AdcSchedulerRuntime.getIbaticSearchDao().queryForList("queryWarningRuleByNo", map);
		if (resultList == null || resultList.size() == 0) {
			return null;
		}
		return resultList;
	}
	
	@SuppressWarnings("unchecked")
	public List<Object> queryTestCode( ) {
		// Runs with no parameter object and, like queryAlarmRuleByNo, maps an empty result to
		// null.
		List<Object> resultList = AdcSchedulerRuntime.getIbaticSearchDao().queryForList("queryTestCode", null);
		if (resultList == null || resultList.size() == 0) {
			return null;
		}
		return resultList;
	}
	
	/**
	 * 获取号码关联标识
	 */
	@SuppressWarnings("unchecked")
	public String getFlagByContactRefByMsisdn(String msisdn){
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("msisdn", msisdn);
		// Returns the first row's FLAG, or "" when there are no rows.
		List<Object> resuleList = AdcSchedulerRuntime.getIbaticSearchDao().queryForList("queryFlagByContactRef", map);
		if(resuleList!=null&&resuleList.size()>0){
			return (String) ((Map<String,Object>)resuleList.get(0)).get("FLAG");
		}
		return "";
	}
	
	/**
	 * 获取用户主产品
	 * @param msisdn
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public String getMainCodeByMsisdn(String msisdn){
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("msisdn", msisdn);
		// Returns the first row's PER_MAIN_PROD_ID, or "" when there are no rows.
		List<Object> resultList = AdcSchedulerRuntime.getIbaticSearchDao().queryForList("queryMainCode", map);
		if(resultList!=null&&resultList.size()>0){
			return (String) ((Map<String,Object>)resultList.get(0)).get("PER_MAIN_PROD_ID");
		}
		return "";
	}
	
	/**
	 * 获取用户停机锁信息
	 * @param msisdn
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public String getLockByMsisdn(String msisdn){
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("msisdn", msisdn);
		// Returns the first row's STOP_LOCK, or ""; authMsisdnModelAndStop compares this value
		// with a fixed code.
		List<Object> resultList = AdcSchedulerRuntime.getIbaticSearchDao().queryForList("queryLockByMsisdn",map);
		if(resultList!=null&&resultList.size()>0){
			return (String) ((Map<String,Object>)resultList.get(0)).get("STOP_LOCK");
		}
		return "";
	}
	
	/**
	 * 记录订单文件
	 */
	public Object insertOrderFile(String orderNo,String fileDate){
		
		// Returns whatever the DAO insert returns.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("orderNo", orderNo);
		map.put("fileDate", fileDate);
		return AdcSchedulerRuntime.getIbaticSearchDao().insertObject("insertOrderFile", map);
	}
	
	/**
	 * A standalone driver over static data and String.split. It prints which listed codes have
	 * "MAC" in their GPRSUBSPKG value, here only "I00010101022". It shows that split keeps inner
	 * empty tokens ("a||c|d|e" gives five) but drops trailing ones ("a|b|c|d|" gives four). It
	 * also prints the last underscore-separated part of an order number.
	 */
	public static void main(String[] args) {
		List<String > productList = new ArrayList<>();
		productList.add("I00010111022");
		productList.add("I00010101022");
		
		for (String product:productList) {
			String proDesc = GPRSUBSPKG.get(product);
			if (proDesc.indexOf("MAC")>-1) {
				System.out.println(product);
			}
		}
		
		String a = "a|b|c|d|e";
		String b = "a||c|d|e";
		String c = "a|b|c|d|";
		String d = "a|b|c|d||";
		System.out.println(Arrays.toString(a.split("\\|")));
		System.out.println(Arrays.toString(b.split("\\|")));
		System.out.println(Arrays.toString(c.split("\\|")));
		System.out.println(Arrays.toString(d.split("\\|")));
		
		String orderNo = "OI_GPRSOFF_2018052109410084927438";
		String[] strArr = orderNo.split("_");
		System.out.println(strArr);
		System.out.println(strArr[strArr.length-1]);
	}
	
	
	/**
	* @return: java.lang.String
	* @description: 获取卡类型
	*/
	@SuppressWarnings("unchecked")
	public String getCardType(String msisdn,String iccid,String imsi ,String imei) {
		// Returns "" without querying when all four identifiers are blank.
		if (StringUtils.isBlank(msisdn) && StringUtils.isBlank(iccid) && StringUtils.isBlank(imsi) && StringUtils.isBlank(imei)) {
			return "";
		}

		Map<String, Object> param = new HashMap<String, Object>();
		// Only one key is sent, chosen in the order msisdn, iccid, imsi, imei. Example: if msisdn
		// is blank and both imsi and imei are set, only imsi is used.
		if (StringUtils.isNotBlank(msisdn)) {
			param.put("msisdn", msisdn);
		} else if (StringUtils.isNotBlank(iccid)) {
			param.put("iccid", iccid);
		} else if (StringUtils.isNotBlank(imsi)) {
			param.put("imsi", imsi);
		} else if (StringUtils.isNotBlank(imei)) {
			param.put("imei", imei);
		}

		String cardType = "";
		List<Object> obj = AdcSchedulerRuntime.getIbaticSearchDao().queryForList("queryCardTypeByParam", param);
	    if ((obj != null) && (obj.size() > 0)) {
	    	Map<String, Object> o = (Map<String, Object>) obj.get(0);
			// The first row's CARD_TYPE, which may itself be null.
			cardType = (String) o.get("CARD_TYPE");
        } 
	    return cardType;
	}
	
	@SuppressWarnings("unchecked")
	public String getBackagePkgCode(String msisdn,String pkgCode) {
    	// The table names are put into param without a blank check, even when the card type could
    	// not be found.
    	String cardType = getCardType(msisdn, null, null, null);
		Map<String, Object> param=new HashMap<String,Object>();
    	param.put("msisdn", msisdn);
    	param.put("priTable", DbTableUtil.getpriPkgTbale(cardType));
		param.put("funcTbale", DbTableUtil.getfuncTbale(cardType));
		param.put("othTbale", DbTableUtil.getOthTable(cardType));
    	
		Map<String, Object> map = new HashMap<String, Object>();
        map.put("pkgCode", pkgCode);
		// Collects the function package codes linked to pkgCode. If there are none, the user's
		// packages are never queried and "" is returned.
		List<Object> resultList = AdcSchedulerRuntime.getIbaticSearchDao().queryForList("queryBackagePkgCode", map);
		
		if ((resultList != null) && (resultList.size() > 0)) {
			List<String> funPkgList = new ArrayList<String>();
	    	for (Object object : resultList) {
	    		String productCode = (String) ((Map<String, Object>)object).get("PRODUCT_CODE");
	    		logger.info("productCode = {}", productCode);
	    		funPkgList.add(productCode);
	        } 		
	    	
	    	List<Object> packageList = AdcSchedulerRuntime.getIbaticSearchDao().queryForList("queryMsisdnPackage", param);
	    	if ((packageList != null) && (packageList.size() > 0)) {
	    		// Returns the first of the user's packages, in query order, that appears among
	    		// those linked codes, or "" when none does.
	    		for (Object object : packageList) {
		    		String packageCode = (String) ((Map<String, Object>)object).get("PACKAGE_CODE");
		    		logger.info("packageCode = {}", packageCode);
		    		if (funPkgList.contains(packageCode)) {//用户已订购的套餐在功能包编码列表中
		    			return packageCode;
		    		}	
		        }
	        } 
	    } 
	    return "";
	}
	
	

	public Integer findSensitiveArea(String msisdn) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("msisdn", msisdn);
		// Returns the raw count from "queryMsisdnProvinceName" for the number.
		return AdcSchedulerRuntime.getIbaticSearchDao().queryCount("queryMsisdnProvinceName", map);
	}
	
	

	/**
	 * 根据号码查询状态,及变更时间
	 * @param msisdn
	 * @param cardType
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public Map<String, Object> getMsisdnRunCodeTime(String msisdn ,String cardType){
			// Returns the same param map the lookup used, so it also carries msisdn and
			// msisdncard. It is null when no card table or no row is found.
			Map<String, Object> param  = new HashMap<String, Object>();
	    param.put("msisdn", msisdn);
	    param= getMsisdnCardtype(param,cardType);
    	if("".equals(param.get("msisdncard"))){
    		return null;
    	}
		List<Object> mainCodeList =AdcSchedulerRuntime.getIbaticSearchDao().queryForList("queryMsisdnlifeCycle", param);
	    if ((mainCodeList != null) && (mainCodeList.size() > 0)) {
	    	Map<String, Object> mainCodeMap = new HashMap<String, Object>();
	    	// The last row supplies RUN_CODE_TIME, which must be a Date or null, and RUN_CODE.
	    	for (Object object : mainCodeList) {
	       	 	mainCodeMap = (Map<String, Object>) object;
	       	 	
	        	} 
	    	param.put("runDate", (Date)mainCodeMap.get("RUN_CODE_TIME"));
	    	param.put("runCode", mainCodeMap.get("RUN_CODE"));
	    	return param;
	        } 	
		return null;
	}
	
	/**
	 * 获取拆分子任务的各部分信息
	 * @param parentNo
	 * @return 
	 */
    @SuppressWarnings("unchecked")
	public List<Object> getOrderDetail2(String parentNo){ 
        List<Object> list =null;
        Map<String,Object>param=new HashMap<String,Object>();
        param.put("parent_no", parentNo);
        // Uses a statement id qualified with "bizCommon."; unlike getOrderDetail it declares no
        // checked exception.
        list=AdcSchedulerRuntime.getIbaticSearchDao().queryForList("bizCommon.queryDetailByParentNo2", param);
        return list;
    }	
}
