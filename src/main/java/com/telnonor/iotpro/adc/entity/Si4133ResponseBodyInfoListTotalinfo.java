/*
 * Maps one Totalinfo element of the SI4133 reply for XStream. All four counts are kept as the text
 * received, so callers parse them as numbers themselves. The setters also let code build an
 * instance by hand, and the class is Serializable.
 */
package com.telnonor.iotpro.adc.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

/**
 * UnifiedTrafficResponse/BODY/Infolist/Totalinfo of the SI4133 reply.
 */
@XStreamAlias("Totalinfo")
public class Si4133ResponseBodyInfoListTotalinfo implements Serializable {

	/**
	 * Each alias must match the element name in the reply exactly, including its case; a name that
	 * does not match is not bound to the field.
	 */
	@XStreamAlias("ResourcesCount")
	private String resourcesCount;

	@XStreamAlias("UsedresCount")
	private String usedresCount;

	@XStreamAlias("ExceedusedCount")
	private String exceedusedCount;

	@XStreamAlias("IeavingsCount")
	private String ieavingsCount;

	public String getResourcesCount() {
		return resourcesCount;
	}

	public void setResourcesCount(String resourcesCount) {
		this.resourcesCount = resourcesCount;
	}

	public String getUsedresCount() {
		return usedresCount;
	}

	public void setUsedresCount(String usedresCount) {
		this.usedresCount = usedresCount;
	}

	public String getExceedusedCount() {
		return exceedusedCount;
	}

	public void setExceedusedCount(String exceedusedCount) {
		this.exceedusedCount = exceedusedCount;
	}

	public String getIeavingsCount() {
		return ieavingsCount;
	}

	public void setIeavingsCount(String ieavingsCount) {
		this.ieavingsCount = ieavingsCount;
	}
}
