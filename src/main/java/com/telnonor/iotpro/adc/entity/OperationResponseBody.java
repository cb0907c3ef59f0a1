/*
 * Carries the lists returned by an operation call, typed with the service layer's OrderInfo and
 * ProdChInfo value objects.
 */
package com.telnonor.iotpro.adc.entity;

import com.telnonor.iotpro.service.vo.OrderInfo;
import com.telnonor.iotpro.service.vo.ProdChInfo;
import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.List;

public class OperationResponseBody {

	/**
	 * These lists are aliased rather than implicit, so XStream expects a wrapping OrderInfoList or
	 * ProdChInfoList element with the items nested inside it.
	 */
	@XStreamAlias("OrderInfoList")
	private List<OrderInfo> orderInfoList;
	@XStreamAlias("ProdChInfoList")
	private List<ProdChInfo> ProdChInfoList;
	
	public OperationResponseBody() {
	}

	/**
	 * Builds a body with only the order list; the ProdChInfo list stays null.
	 */
	public OperationResponseBody(List<OrderInfo> orderInfoList) {
		this.orderInfoList = orderInfoList;
	}

	public List<OrderInfo> getOrderInfoList() {
		return orderInfoList;
	}

	public void setOrderInfoList(List<OrderInfo> orderInfoList) {
		this.orderInfoList = orderInfoList;
	}

	public List<ProdChInfo> getProdChInfoList() {
		return ProdChInfoList;
	}

	public void setProdChInfoList(List<ProdChInfo> prodChInfoList) {
		ProdChInfoList = prodChInfoList;
	}

}
