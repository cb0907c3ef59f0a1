/*
 * Spring bean businessOrderDetailDao giving BaseModuleDao's data access for BusinessOrderDetail
 * rows keyed by the composite BusinessOrderDetailPK. Its three methods add no logic: each forwards
 * its arguments to the BaseModuleDao version and returns that result unchanged.
 */
package com.telnonor.business.dao;

import com.telnonor.base.dao.BaseModuleDao;
import com.telnonor.base.dao.DataParam;
import com.telnonor.base.datautils.ResultSizeEn;
import com.telnonor.business.entity.BusinessOrderDetail;
import com.telnonor.business.entity.BusinessOrderDetailPK;

import java.util.List;

import org.springframework.stereotype.Component;

@Component("businessOrderDetailDao")
public class BusinessOrderDetailDao extends
		BaseModuleDao<BusinessOrderDetail, BusinessOrderDetailPK, ResultSizeEn> {
	public BusinessOrderDetailDao() {
		super(BusinessOrderDetail.class,BusinessOrderDetailPK.class,ResultSizeEn.class);
	}

	/**
	 * Exceptions from the superclass lookup pass straight to the caller.
	 */
	public List<BusinessOrderDetail> findByObject(BusinessOrderDetail t) throws Exception {
		return super.findByObject(t);
	}

	@Override
	public List<BusinessOrderDetail> queryData(DataParam dataParam,
			String namedQuery) {
		return super.queryData(dataParam, namedQuery);
	}
	
	public  BusinessOrderDetail update(BusinessOrderDetail entity)  throws Exception {
		return super.update(entity);
	}
	

}
