/*
 * Holds one tariff item of an account entry as a Billfeeinfo element, and Feeinfo carries a
 * repeated list of these. All three values are kept as text exactly as received, with plain
 * getters and setters.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 *
 * The type Billfeeinfo. 帐目资费信息
 */
@XStreamAlias("Billfeeinfo")
public class Billfeeinfo {

    @XStreamAlias("TariffItemID")
    private String tariffItemID;//资费项目标识
    /**
     * Prices stay strings, so any arithmetic needs explicit parsing by the caller, and a value
     * such as "12.50" is neither checked nor rounded here.
     */
    @XStreamAlias("Standprice")
    private String standprice;//标准资费,单位精确到0.01元
    @XStreamAlias("Saleprice")
    private String saleprice;//营销活动资费

    public Billfeeinfo() {
        super();
    }

    public String getTariffItemID() {
        return tariffItemID;
    }

    public void setTariffItemID(String tariffItemID) {
        this.tariffItemID = tariffItemID;
    }

    public String getStandprice() {
        return standprice;
    }

    public void setStandprice(String standprice) {
        this.standprice = standprice;
    }

    public String getSaleprice() {
        return saleprice;
    }

    public void setSaleprice(String saleprice) {
        this.saleprice = saleprice;
    }

}
