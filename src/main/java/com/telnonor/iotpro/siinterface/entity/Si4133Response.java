/*
 * JAXB-bound result whose root element is totalinfoVo, holding a mobile number and a list of
 * Si4133ResponseBodyInfoListTotalinfo entries. It uses JAXB field access rather than XStream
 * annotations.
 */
package com.telnonor.iotpro.siinterface.entity;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "totalinfoVo")
public class Si4133Response {

	@XmlElement
	private String mobileNo;
	/**
	 * The list is read from and written as a totalinfoList wrapper with one totalinfo element per
	 * entry.
	 */
	@XmlElementWrapper(name = "totalinfoList")
	@XmlElements(value = { @XmlElement(name = "totalinfo", type = Si4133ResponseBodyInfoListTotalinfo.class) })
	private List<Si4133ResponseBodyInfoListTotalinfo> totalinfoList;

	public String getMobileNo() {
		return mobileNo;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public List<Si4133ResponseBodyInfoListTotalinfo> getTotalinfoList() {
		return totalinfoList;
	}

	public void setTotalinfoList(List<Si4133ResponseBodyInfoListTotalinfo> totalinfoList) {
		this.totalinfoList = totalinfoList;
	}

}
