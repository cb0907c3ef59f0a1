/*
 * Spring bean businessOrderDao giving BaseModuleDao's data access for BusinessOrder entities,
 * keyed by their String master order number.
 */
package com.telnonor.business.dao;

import com.telnonor.base.dao.BaseModuleDao;
import com.telnonor.base.datautils.ResultSizeEn;
import com.telnonor.business.entity.BusinessOrder;

import org.springframework.stereotype.Component;

@Component("businessOrderDao")
public class BusinessOrderDao extends
		BaseModuleDao<BusinessOrder, String, ResultSizeEn> {
	public BusinessOrderDao() {
		super(BusinessOrder.class, String.class, ResultSizeEn.class);
	}

}
