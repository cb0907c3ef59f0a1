/*
 * Groups a service code and an optional name with a list of PramsList parameter entries, forming
 * the unit that ProductList holds singly or in a list.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

public class Services {
	@XStreamAlias("ServiceCode")
	private String serviceCode;
	@XStreamAlias("ServiceName")
	private String serviceName;
	/**
	 * Implicit list: each entry is written as its own PramsList element directly under the
	 * service, with no wrapper.
	 */
	@XStreamImplicit(itemFieldName = "PramsList") private List<PramsList> pramsList;
	public Services(){}
	public Services(String serviceCode, String serviceName,
			List<PramsList> pramsList) {
		super();
		this.serviceCode = serviceCode;
		this.serviceName = serviceName;
		this.pramsList = pramsList;
	}
	/**
	 * Leaves serviceName null, so XStream writes no ServiceName element.
	 */
	public Services(String serviceCode,
			List<PramsList> pramsList) {
		super();
		this.serviceCode = serviceCode;
		this.pramsList = pramsList;
	}
	public String getServiceCode() {
		return serviceCode;
	}
	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}
	public String getServiceName() {
		return serviceName;
	}
	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}
	public List<PramsList> getPramsList() {
		return pramsList;
	}
	public void setPramsList(List<PramsList> pramsList) {
		this.pramsList = pramsList;
	}
	
}
