/*
 * Result of the SI4133 used-traffic query: adds to ADCResultVO the list of Totalinfo items and the
 * list of Giftinfo items, each set as a whole through its setter.
 */
package com.telnonor.iotpro.adc.entity;

import com.telnonor.iotpro.service.vo.ADCResultVO;

import java.io.Serializable;
import java.util.List;

/**
 * SI4133 已用流量 result: the Totalinfo and Giftinfo lists.
 */
public class UseStearmVO extends ADCResultVO implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Getters return the stored lists themselves, so changes by a caller show up in this object.
	 */
	private List<Si4133ResponseBodyInfoListTotalinfo> list;
	private List<Si4133ResponseBodyInfoListGiftinfo> giftList;

	public List<Si4133ResponseBodyInfoListTotalinfo> getList() {
		return list;
	}

	public void setList(List<Si4133ResponseBodyInfoListTotalinfo> list) {
		this.list = list;
	}

	public List<Si4133ResponseBodyInfoListGiftinfo> getGiftList() {
		return giftList;
	}

	public void setGiftList(List<Si4133ResponseBodyInfoListGiftinfo> giftList) {
		this.giftList = giftList;
	}
}
