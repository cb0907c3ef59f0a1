/*
 * Groups one user's product entries from a fee query. Each FeeProdchinfo is read from a repeated
 * prodchinfolist element, and that lowercase name must match the XML exactly.
 */
package com.telnonor.iotpro.adc.entity;

import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

public class FeeUserinfo {
    @XStreamImplicit(itemFieldName = "prodchinfolist")
    private List<FeeProdchinfo> prodchinfolist;

    public List<FeeProdchinfo> getProdchinfolist() {
        return prodchinfolist;
    }
    public void setProdchinfolist(List<FeeProdchinfo> prodchinfolist) {
        this.prodchinfolist = prodchinfolist;
    }

}
