/*
 * Holds a customer's account balance figures as four strings, each bound to an XML child element
 * by an XStream alias. No class-level alias is declared, so as a root element XStream would use
 * its default name for the class.
 */
package com.telnonor.iotpro.adc.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * @desc 客户账户信息
 */
public class Custaccbalance {
    /**
     * Element names such as Totalbalnce and Monthbalnce are matched verbatim against the XML, so
     * editing an alias changes which element is read.
     */
    @XStreamAlias("Totalbalnce")
    private String totalbalnce;
    @XStreamAlias("Monthbalnce")
    private String monthbalnce;
    @XStreamAlias("Monthrealtime")
    private String monthrealtime;
    @XStreamAlias("Availbalance")
    private String availbalance;
    public String getTotalbalnce() {
        return totalbalnce;
    }
    public void setTotalbalnce(String totalbalnce) {
        this.totalbalnce = totalbalnce;
    }
    public String getMonthbalnce() {
        return monthbalnce;
    }
    public void setMonthbalnce(String monthbalnce) {
        this.monthbalnce = monthbalnce;
    }
    public String getMonthrealtime() {
        return monthrealtime;
    }
    public void setMonthrealtime(String monthrealtime) {
        this.monthrealtime = monthrealtime;
    }
    public String getAvailbalance() {
        return availbalance;
    }
    public void setAvailbalance(String availbalance) {
        this.availbalance = availbalance;
    }
}
