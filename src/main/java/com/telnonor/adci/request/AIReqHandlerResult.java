/*
 * The request handlers set these public fields directly; the class has no accessors.
 */
package com.telnonor.adci.request;

/**
 * SI接口调用结果：resultCode为0表示成功，此时responseBody为应答报文体。
 */
public class AIReqHandlerResult<T> {

	public int resultCode;

	public String errorMessage;

	public T responseBody;
}
