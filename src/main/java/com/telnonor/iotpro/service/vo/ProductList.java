/*
 * Describes one product operation in an XStream-mapped message: an operation type, an effect type,
 * a product code, a sub-product id, a single Service element and customer details from the
 * siinterface entity package. The full constructor does not set subSprodId, which stays null until
 * setSubSprodId is called. There is no class-level alias, so the name of this element comes from
 * the enclosing field or from an alias the XStream instance is given.
 */
package com.telnonor.iotpro.service.vo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

public class ProductList {
    @XStreamAlias("OpType")
    private String opType;
    /**
     * The field is effType but the tag is EffectType, because the alias alone decides the XML
     * name.
     */
    @XStreamAlias("EffectType")
    private String effType;
    @XStreamAlias("SuPrdCode")
    private String suPrdCode;
    @XStreamAlias("SubSprodId")
    private String subSprodId;
    /**
     * Holds one Service, not a list, even though the tag reads Services. Exactly one nested
     * element is written, or none when it is null.
     */
    @XStreamAlias("Services")
    private Service services;
    @XStreamAlias("CustInfo")
    private com.telnonor.iotpro.siinterface.entity.CustInfo custInfo;

    public ProductList() {
    }

    /**
     * Parameter order is opType, suPrdCode, services, custInfo, effType, with effType last
     * although its field comes second. Swapping the String arguments compiles without error.
     */
    public ProductList(String opType, String suPrdCode, Service services,
            com.telnonor.iotpro.siinterface.entity.CustInfo custInfo, String effType) {
        this.opType = opType;
        this.effType = effType;
        this.suPrdCode = suPrdCode;
        this.services = services;
        this.custInfo = custInfo;
    }

    /**
     * @return the opType
     */
    public String getOpType() {
        return opType;
    }

    /**
     * @param opType
     *            the opType to set
     */
    public void setOpType(String opType) {
        this.opType = opType;
    }

    /**
     * @return the suPrdCode
     */
    public String getSuPrdCode() {
        return suPrdCode;
    }

    /**
     * @param suPrdCode
     *            the suPrdCode to set
     */
    public void setSuPrdCode(String suPrdCode) {
        this.suPrdCode = suPrdCode;
    }

    /**
     * @return the subSprodId
     */
    public String getSubSprodId() {
        return subSprodId;
    }

    /**
     * @param subSprodId
     *            the subSprodId to set
     */
    public void setSubSprodId(String subSprodId) {
        this.subSprodId = subSprodId;
    }

    /**
     * @return the services
     */
    public Service getServices() {
        return services;
    }

    /**
     * @param services
     *            the services to set
     */
    public void setServices(Service services) {
        this.services = services;
    }

    /**
     * @return the custInfo
     */
    public com.telnonor.iotpro.siinterface.entity.CustInfo getCustInfo() {
        return custInfo;
    }

    /**
     * @param custInfo
     *            the custInfo to set
     */
    public void setCustInfo(com.telnonor.iotpro.siinterface.entity.CustInfo custInfo) {
        this.custInfo = custInfo;
    }

    public String getEffType() {
        return effType;
    }

    public void setEffType(String effType) {
        this.effType = effType;
    }

}
