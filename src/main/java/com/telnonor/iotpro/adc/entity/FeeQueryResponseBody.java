/*
 * Carries the payload of a fee query: the ECName value, a Custinfo element, body-level Feeinfo
 * entries and per-user entries. The user entries nest product entries through FeeUserinfo and
 * FeeProdchinfo, and each product entry has its own Feeinfo list.
 */
package com.telnonor.iotpro.adc.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

public class FeeQueryResponseBody {

    @XStreamAlias("ECName")
    private String ecName;
    @XStreamAlias("Custinfo")
    private FeeCustinfo Custinfo;
    /**
     * Both lists are implicit, so their items are repeated Feeinfolist and Userinfolist elements
     * directly inside Body. A response without such elements leaves the list null.
     */
    @XStreamImplicit(itemFieldName = "Feeinfolist")
    private List<Feeinfo> Feeinfolist;
    @XStreamImplicit(itemFieldName = "Userinfolist")
    private List<FeeUserinfo> userinfolist;

    public String getEcName() {
        return ecName;
    }

    public void setEcName(String ecName) {
        this.ecName = ecName;
    }

    public FeeCustinfo getCustinfo() {
        return Custinfo;
    }

    public void setCustinfo(FeeCustinfo custinfo) {
        Custinfo = custinfo;
    }

    public List<Feeinfo> getFeeinfolist() {
        return Feeinfolist;
    }

    public void setFeeinfolist(List<Feeinfo> feeinfolist) {
        Feeinfolist = feeinfolist;
    }

    public List<FeeUserinfo> getUserinfolist() {
        return userinfolist;
    }

    public void setUserinfolist(List<FeeUserinfo> userinfolist) {
        this.userinfolist = userinfolist;
    }

}
