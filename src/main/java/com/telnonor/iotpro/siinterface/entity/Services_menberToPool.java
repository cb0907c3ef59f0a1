/*
 * Alternative Services element that holds only Service entries, each written as a repeated Service
 * child with no wrapper element.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * 服务实体类
 */
@XStreamAlias("Services")
public class Services_menberToPool {
	@XStreamImplicit(itemFieldName = "Service") private List<Service> ServiceList;

	public List<Service> getServiceList() {
		return ServiceList;
	}

	public void setServiceList(List<Service> serviceList) {
		ServiceList = serviceList;
	}
}
