/*
 * Generic result holder that the service3 handlers return. It carries a numeric result code, error
 * text, the transmitted message, a typed payload, a business flag and a free-form attribute map.
 */
package com.telnonor.adci.biz;

import java.util.HashMap;
import java.util.Map;

/**
 * 业务接口返回结果。resultCode为0表示成功，否则errorMessage为失败原因。
 * businessFlag为3或4（套餐修改为1或4）表示订单已受理、结果需通过4131/4122查询。
 */
public class AIBizResult<T> {

	private int resultCode;

	private String errorMessage;

	/**
	 * Raw transmitted message text, copied from the ADC result's getTransmitMessage.
	 */
	private String transIdsStr;

	private T data;

	/**
	 * Stays 0 unless a handler sets it; AIBizServiceUtils.setAccepted sets 4 only when the BOSS
	 * result code is 0.
	 */
	private int businessFlag;

	/**
	 * Holds named extras beyond the fixed fields; for example, the package query stores gprsFlag
	 * here. Keys are chosen by the caller, and a key that was never put reads back as null.
	 */
	private Map<String, Object> attributes = new HashMap<String, Object>();

	public int getResultCode() {
		return resultCode;
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getTransIdsStr() {
		return transIdsStr;
	}

	public void setTransIdsStr(String transIdsStr) {
		this.transIdsStr = transIdsStr;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}

	public int getBusinessFlag() {
		return businessFlag;
	}

	public void setBusinessFlag(int businessFlag) {
		this.businessFlag = businessFlag;
	}

	public Object get(String key) {
		return attributes.get(key);
	}

	public void put(String key, Object value) {
		attributes.put(key, value);
	}
}
