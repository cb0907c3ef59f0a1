/*
 * Reads and writes order, member and APN data for the schedulers. Lookups go through named ibatis
 * statements on the search DAO held by AdcSchedulerRuntime, while detail writes go through the
 * injected BusinessOrderDetailDao. Write methods run under the txmSysmod transaction manager. Each
 * saveFinalStatusBy method flags the detail as locally saved before updating it, so a caller sets
 * the state, result code and result text first and then calls one of them to persist the final
 * outcome.
 */
package com.telnonor.bh.schedule.task.handler2;

import com.telnonor.base.dao.DataParam;
import com.telnonor.business.dao.BusinessOrderDetailDao;
import com.telnonor.business.entity.BusinessOrder;
import com.telnonor.business.entity.BusinessOrderDetail;
import com.telnonor.business.entity.MemberInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 存取DB 业务数据对象 Service
 *
 */
@Service
public class BusinessHandlingDBservice {
	private static Logger log = LoggerFactory.getLogger(BusinessHandlingDBservice.class);

	/**
	 * 用户订单detail数据对象Dao
	 */
	@Autowired
	private BusinessOrderDetailDao businessOrderDetailDao;

	/**
	 * 验证用户号码是否存在
	 * 
	 * @param param
	 * @return
	 * @throws Exception
	 */
	public MemberInfo validateExistsMsisdn(Map<String, Object> param) throws Exception {
		List<Object> db_list = AdcSchedulerRuntime.getIbaticSearchDao().queryForList("findMemberInfoByMsisdn", param);
		// A null or empty result means the number is unknown and yields null; otherwise only the
		// first row is returned, so extra rows for one number are ignored.
		if (null == db_list || db_list.size() == 0) {
			return null;
		} else {
			return (MemberInfo) db_list.get(0);
		}
	}

	/**
	 * 根据订单号查询Detail
	 * @param parentNo
	 * @return
	 * @throws Exception
	 */
	public List<BusinessOrderDetail> getOrderDetail(String parentNo) throws Exception {
		// Details are found by their parent order number through the Business.getDetailsByParent
		// statement.
		DataParam dataParam = new DataParam();
		dataParam.putParams("parent_no", parentNo);
		return businessOrderDetailDao.queryData(dataParam, "Business.getDetailsByParent");
	}

	/**
	 * 更新detail（主要是状态）
	 * @param detail
	 * @throws Exception
	 */
	@Transactional("txmSysmod")
	public void updateDetail(BusinessOrderDetail detail) throws Exception {
		// Persists the detail as the caller left it, without setting has_local_saved, unlike the
		// saveFinalStatusBy methods.
		businessOrderDetailDao.update(detail);
	}

	public String getAreasByEcCode(String ecCode) throws Exception {
		String areaCode = null;
		Map<String, Object> map = new HashMap<String, Object>();
		Map<String, String> areaRow = new HashMap<String, String>();
		map.put("ecCode", ecCode);
		List<Object> mList = AdcSchedulerRuntime.getIbaticSearchDao().queryForList("getAreasByEc", map);
		// Only the first row is read and it must exist: an empty list throws
		// IndexOutOfBoundsException, and a row without AREA_CODE throws NullPointerException at
		// toString.
		areaRow = (Map<String, String>) mList.get(0);
		areaCode = areaRow.get("AREA_CODE").toString();
		return areaCode;
	}

	/**
	 * 通过用户号码和当前产品编码，查找该用户对应产品编码最晚结束时间的开始时间 方法说明 *** 游标关闭 此处需要注意游标关闭，ibatis会自动关闭吗？
	 */
	public String findLatestTime(String msisdn, String packageCode) throws Exception {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("newPackageCode", packageCode);
		map.put("msisdn", msisdn);
		String maxStartDate = null;
		List<Object> list = AdcSchedulerRuntime.getIbaticSearchDao().queryForList("queryPackageValTime", map);
		// Only START_DATE of the first row is taken; a null or empty result returns null.
		if (list != null && list.size() > 0) {
			Map<String, String> lmap = (Map<String, String>) list.get(0);
			maxStartDate = lmap.get("START_DATE");
		}
		return maxStartDate;
	}

	@Transactional("txmSysmod")
	public void saveFinalStatusByCardOffOn(BusinessOrderDetail detail) throws Exception {
		// Setting the flag before the update lets one write store both the flag and the final
		// state set by the caller.
		detail.setHas_local_saved("YES");
		businessOrderDetailDao.update(detail);
	}

	@Transactional("txmSysmod")
	public void saveFinalStatusByGprsOffOn(BusinessOrderDetail detail) throws Exception {
		detail.setHas_local_saved("YES");
		businessOrderDetailDao.update(detail);
	}

	@Transactional("txmSysmod")
	public void saveFinalStatusByApnChange(BusinessOrderDetail detail) throws Exception {
		// The old and new product codes and APN ids together select both APN names in a single
		// lookup.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("msisdn", detail.getMsisdn());
		map.put("oldProduct", detail.getOld_product_code());
		map.put("newProduct", detail.getNew_product_code());
		map.put("oldApnId", detail.getOld_apn_id());
		map.put("newApnId", detail.getNew_apn_id());
		List list = AdcSchedulerRuntime.getIbaticSearchDao().queryForList("findApnName", map);
		String oldApnName = null;
		String newApnName = null;
		// The list must not be null here; with no rows both names stay null.
		if (list.size() > 0) {
			Map<String, Object> apnMap = (Map<String, Object>) list.get(0);
			oldApnName = (String) apnMap.get("OLD_APN_NAME");
			newApnName = (String) apnMap.get("NEW_APN_NAME");
		}
		detail.setHas_local_saved("YES");
		// The result text is replaced only when both names were found, e.g. old APN A and new APN
		// B give 原apnA切换为B; otherwise the caller's result text is kept.
		if (oldApnName != null && newApnName != null) {
			detail.setResult("原apn" + oldApnName + "切换为" + newApnName);
		}

		businessOrderDetailDao.update(detail);
	}

	@Transactional("txmSysmod")
	public void saveFinalStatusByPackageAdd(BusinessOrderDetail detail) throws Exception {
		detail.setHas_local_saved("YES");
		businessOrderDetailDao.update(detail);
	}

	@Transactional("txmSysmod")
	public void saveFinalStatusByPackageAlter(BusinessOrderDetail detail) throws Exception {
		detail.setHas_local_saved("YES");
		businessOrderDetailDao.update(detail);
	}

	@Transactional("txmSysmod")
	public void updateOrderMasterState(BusinessOrder businessOrder) throws Exception {
		// Runs on the search DAO rather than the detail DAO, passing the whole order as the
		// statement parameter.
		AdcSchedulerRuntime.getIbaticSearchDao().updateObject("updateOrderMasterState", businessOrder);
	}

	@Transactional("txmSysmod")
	public void updateOrderMasterState(BusinessOrderDetail businessOrderDetail) throws Exception {
		// This overload takes a detail and runs updateOrderDetail, so which statement runs depends
		// on the argument's declared type.
		AdcSchedulerRuntime.getIbaticSearchDao().updateObject("updateOrderDetail", businessOrderDetail);
	}

	@Transactional("txmSysmod")
	public void saveFinalStatusByCycleModify(BusinessOrderDetail detail) throws Exception {
		detail.setHas_local_saved("YES");
		businessOrderDetailDao.update(detail);
	}

}
