/*
 * Describes one product in a fee query as a Prodchinfo element, with a product id, a tariff plan
 * id and the fee entries for it. It is used both in FeeQueryRequestBody and under FeeUserinfo in
 * the response.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("Prodchinfo")
public class FeeProdchinfo {
    @XStreamAlias("Prodid")
    private String prodid;
    @XStreamAlias("Tariffplanid")
    private String tariffplanid;
    /**
     * Because the list is implicit, each Feeinfo is written as its own Feeinfolist element
     * directly inside Prodchinfo, with no wrapping element.
     */
    @XStreamImplicit(itemFieldName = "Feeinfolist")
    private List<Feeinfo> Feeinfolist;

    public String getProdid() {
        return prodid;
    }

    public void setProdid(String prodid) {
        this.prodid = prodid;
    }

    public String getTariffplanid() {
        return tariffplanid;
    }

    public void setTariffplanid(String tariffplanid) {
        this.tariffplanid = tariffplanid;
    }

    public List<Feeinfo> getFeeinfolist() {
        return Feeinfolist;
    }

    public void setFeeinfolist(List<Feeinfo> feeinfolist) {
        Feeinfolist = feeinfolist;
    }
}
