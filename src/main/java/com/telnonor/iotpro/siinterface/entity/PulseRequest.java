package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Element names are case-sensitive: this root is PulseRequest, not the PULSEREQUEST used by
 * SI4104Req.
 */
@XStreamAlias("PulseRequest")
public class PulseRequest {
	/**
	 * Null until setBody is called; a null body writes no BODY element.
	 */
	@XStreamAlias("BODY")
    protected PulseRequestBody body;

    /**
     * 获取body属性的值。
     * 
     * @return
     *     possible object is
     *     {@link PulseRequestBody }
     *     
     */
    public PulseRequestBody getBody() {
        return body;
    }

    /**
     * 设置body属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link PulseRequestBody }
     *     
     */
    public void setBody(PulseRequestBody value) {
        this.body = value;
    }
}
