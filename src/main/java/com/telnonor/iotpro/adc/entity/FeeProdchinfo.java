/*
 * Describes one product entry in a fee query result: its Prodid, its Tariffplanid and the fees
 * charged under it. The fee list reuses Feeinfo, so the same fee layout appears here and at the
 * body level.
 */
package com.telnonor.iotpro.adc.entity;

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
     * Implicit list: each Feeinfo appears as a sibling Feeinfolist element directly under
     * Prodchinfo, with no wrapper. Callers should expect null when no such element is present.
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
