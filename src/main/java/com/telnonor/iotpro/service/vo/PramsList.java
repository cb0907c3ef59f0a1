package com.telnonor.iotpro.service.vo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * When XStream annotations are processed, these aliases fix the element names PramsList, OpType,
 * PramName and PramValue. Renaming a Java field keeps the XML only while its alias stays.
 */
@XStreamAlias("PramsList")
public class PramsList {
    @XStreamAlias("OpType")
    private String opType;

    @XStreamAlias("PramName")
    private String pramName;

    @XStreamAlias("PramValue")
    private String pramValue;

    public PramsList() {
    }

    /**
     * The arguments are taken in the order type, name, value. All are plain strings, so swapping
     * two is not caught, and none is checked.
     */
    public PramsList(String opType, String pramName, String pramValue) {
        this.opType = opType;
        this.pramName = pramName;
        this.pramValue = pramValue;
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
     * @return the pramName
     */
    public String getPramName() {
        return pramName;
    }

    /**
     * @param pramName
     *            the pramName to set
     */
    public void setPramName(String pramName) {
        this.pramName = pramName;
    }

    /**
     * @return the pramValue
     */
    public String getPramValue() {
        return pramValue;
    }

    /**
     * @param pramValue
     *            the pramValue to set
     */
    public void setPramValue(String pramValue) {
        this.pramValue = pramValue;
    }

}
