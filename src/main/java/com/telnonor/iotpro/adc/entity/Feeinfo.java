/*
 * Represents a single fee line in a fee query: type, name, base and derate prices, the charged fee
 * and a count, all held as unparsed strings, plus an optional list of tariff items. It is shared
 * by FeeQueryResponseBody and FeeProdchinfo, so a change to its mapping affects both the
 * body-level and product-level fee lists.
 */
package com.telnonor.iotpro.adc.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("Feeinfo")
public class Feeinfo {
    @XStreamAlias("Feetype")
    private String feetype;
    @XStreamAlias("FeeName")
    private String feeName;
    /**
     * Aliases such as Baceprice are matched verbatim against the incoming element names.
     */
    @XStreamAlias("Baceprice")
    private String baceprice;
    @XStreamAlias("Derateprice")   
    private String derateprice;
    @XStreamAlias("Fee")
    private String fee;
    @XStreamAlias("Feenum")
    private String feenum;
    /**
     * Each tariff item arrives as a repeated Billfeeinfolist element inside this fee, with no
     * wrapper element. With none present, the list is left null.
     */
    @XStreamImplicit(itemFieldName = "Billfeeinfolist")
    private List<Billfeeinfo> billfeeinfolist;
    
    public String getFeetype() {
        return feetype;
    }
    public void setFeetype(String feetype) {
        this.feetype = feetype;
    }
    public String getFeeName() {
        return feeName;
    }
    public void setFeeName(String feeName) {
        this.feeName = feeName;
    }
    public String getBaceprice() {
        return baceprice;
    }
    public void setBaceprice(String baceprice) {
        this.baceprice = baceprice;
    }
    public String getDerateprice() {
        return derateprice;
    }
    public void setDerateprice(String derateprice) {
        this.derateprice = derateprice;
    }
    public String getFee() {
        return fee;
    }
    public void setFee(String fee) {
        this.fee = fee;
    }
    public String getFeenum() {
        return feenum;
    }
    public void setFeenum(String feenum) {
        this.feenum = feenum;
    }
   
    public List<Billfeeinfo> getBillfeeinfolist() {
        return billfeeinfolist;
    }
    public void setBillfeeinfolist(List<Billfeeinfo> billfeeinfolist) {
        this.billfeeinfolist = billfeeinfolist;
    }
    
    

}
