/*
 * Carries two traffic balances of an IoT card, the gift traffic left and the total held, as
 * strings bound by JAXB field access under the root element flowSerachVO. The values are text, so
 * any unit or number format comes from whatever code fills them.
 */
package com.telnonor.iotpro.service.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 物联卡流量信息
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "flowSerachVO")
public class FlowSearchVO implements Serializable {
	/**
	 * Fixed serial version for the Serializable form.
	 */
	private static final long serialVersionUID = 1L;
	// 赠送剩余流量值
	@XmlElement
	private String giftLeftCount;
	// 全量持有流量
	@XmlElement
	private String allInLeftValues;

	public String getGiftLeftCount() {
		return giftLeftCount;
	}
	public void setGiftLeftCount(String giftLeftCount) {
		this.giftLeftCount = giftLeftCount;
	}
	public String getAllInLeftValues() {
		return allInLeftValues;
	}
	public void setAllInLeftValues(String allInLeftValues) {
		this.allInLeftValues = allInLeftValues;
	}
}
