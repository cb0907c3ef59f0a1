/*
 * Member element of the SI4104 request and reply. It adds a Service, a sale model id and an apply
 * code to the base class's OptType, Mobile and EditDate. The constructor gives the base class no
 * Products, so this class carries the member's service instead.
 */
package com.telnonor.iotpro.service.vo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

/**
 * Member of the SI4104 request and reply. OptType, Mobile and EditDate come from
 * siinterface.entity.Member.
 */
public class Member extends com.telnonor.iotpro.siinterface.entity.Member implements Serializable {
    private static final long serialVersionUID = 1L;
    @XStreamAlias("Service")
    private Service service;
    @XStreamAlias("SaleModalId")
    private String saleModalId;
    /**
     * applyCode has only a getter, so its value is expected to come from reading a reply.
     */
    @XStreamAlias("ApplyCode")
    private String applyCode;

    public Member(String optType, String mobile, String editDate, Service service) {
        // Products are passed as null so that only the Service element describes the member's
        // service.
        super(optType, mobile, editDate, null);
        this.service = service;
    }

    public void setService(Service service) {
        this.service = service;
    }

    public void setSaleModalId(String saleModalId) {
        this.saleModalId = saleModalId;
    }

    public String getApplyCode() {
        return applyCode;
    }
}
