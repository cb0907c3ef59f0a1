/*
 * Carries the outcome of a processing step: a numeric result code, an error message, a message to
 * pass on and an order number. The constructors fill these fields in order, one more per overload,
 * and setters can change any of them later. The fields are protected, so the shown subclasses
 * (OrderCheckVO, OperationVO, PulseVO and FlowSerachVO) reuse them directly.
 */
package com.telnonor.iotpro.service.vo;

import java.io.Serializable;

/**
 * 处理结果默认类
 */
public class ADCResultVO implements Serializable {
    /**
     * Fixed at 1, so the serialized form is matched by this value rather than by an identifier
     * Java would otherwise compute from the class structure.
     */
    private static final long serialVersionUID = 1L;
    /**
     * A primitive int, so the no-argument constructor leaves it at 0 rather than null.
     */
    protected int resultCode;
    protected String errorMessage;
    protected String transmitMessage;
    protected String orderNo;

    /**
     * Leaves resultCode at 0 and all three strings null, for code that fills the object through
     * setters afterwards.
     */
    public ADCResultVO() {
    }

    /**
     * transmitMessage and orderNo stay null with this overload.
     */
    public ADCResultVO(int resultCode, String errorMessage) {
        this.resultCode = resultCode;
        this.errorMessage = errorMessage;
    }

    public ADCResultVO(int resultCode, String errorMessage, String transmitMessage) {
        this.resultCode = resultCode;
        this.errorMessage = errorMessage;
        this.transmitMessage = transmitMessage;
    }

    /**
     * Arguments map one-to-one onto the four fields, so swapping the three String arguments still
     * compiles but stores the wrong values.
     */
    public ADCResultVO(int resultCode, String errorMessage, String transmitMessage, String orderNo) {
        this.resultCode = resultCode;
        this.errorMessage = errorMessage;
        this.transmitMessage = transmitMessage;
        this.orderNo = orderNo;
    }

    /**
     * @return the resultCode
     */
    public int getResultCode() {
        return resultCode;
    }

    /**
     * @param resultCode
     *            the resultCode to set
     */
    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * @return the errorMessage
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * @param errorMessage
     *            the errorMessage to set
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * @return the transmitMessage
     */
    public String getTransmitMessage() {
        return transmitMessage;
    }

    /**
     * @param transmitMessage
     *            the transmitMessage to set
     */
    public void setTransmitMessage(String transmitMessage) {
        this.transmitMessage = transmitMessage;
    }

    /**
     * @return the orderNo
     */
    public String getOrderNo() {
        return orderNo;
    }

    /**
     * @param orderNo
     *            the orderNo to set
     */
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

}
