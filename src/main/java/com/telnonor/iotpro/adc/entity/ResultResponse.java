/*
 * Base class for response entities. Subclasses share a numeric result code, a result message and a
 * transmitMessage string through protected fields.
 */
package com.telnonor.iotpro.adc.entity;

public class ResultResponse  {
	
	/**
	 * Defaults to 0 when the no-argument constructor is used or the XML omits the value.
	 */
	protected int resultCode;
	protected String resultMsg;
	protected String transmitMessage;
	
	public ResultResponse() {
		super();
	}

	public ResultResponse(int resultCode, String resultMsg) {
		super();
		this.resultCode = resultCode;
		this.resultMsg = resultMsg;
	}

	/**
	 * Fills all three fields; the two-argument form leaves transmitMessage null.
	 */
	public ResultResponse(int resultCode, String resultMsg,
			String transmitMessage) {
		super();
		this.resultCode = resultCode;
		this.resultMsg = resultMsg;
		this.transmitMessage = transmitMessage;
	}


	public String getTransmitMessage() {
		return transmitMessage;
	}

	public void setTransmitMessage(String transmitMessage) {
		this.transmitMessage = transmitMessage;
	}

	public int getResultCode() {
		return resultCode;
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

	public String getResultMsg() {
		return resultMsg;
	}

	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}

}
