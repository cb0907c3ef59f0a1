/*
 * Holds one billing tariff item as three raw strings, TariffItemID, Standprice and Saleprice, read
 * from XML through XStream aliases. Any numeric parsing of the prices is left to callers.
 */
package com.telnonor.iotpro.adc.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Inside Feeinfo these items are named by that field's implicit item name, Billfeeinfolist. This
 * class alias only names the element when the class is the root.
 */
@XStreamAlias("Billfeeinfo")
public class Billfeeinfo {
    	@XStreamAlias("TariffItemID")
	private String tariffItemID;
    	@XStreamAlias("Standprice")
	private String standprice;
    	@XStreamAlias("Saleprice")
	private String saleprice;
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
