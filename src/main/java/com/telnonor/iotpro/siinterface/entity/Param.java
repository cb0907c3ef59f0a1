/*
 * Holds one named parameter, with a value and an operation type, written as a Param element.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Param")
public class Param
{
    /**
     * 参数编码
     */
    @XStreamAlias("ParamCode")
    private String ParamCode;
    /**
     * 参数值
     */
    @XStreamAlias("ParamValue")
    private String ParamValue;
    
    /**
     * The Java field is opType but the XML tag is OptType, so the tag stays OptType even if the
     * field is renamed.
     */
    @XStreamAlias("OptType")
    private String opType;
    

    public String getOpType() {
		return opType;
	}


	public void setOpType(String opType) {
		this.opType = opType;
	}


	public String getParamCode()
    {
        return ParamCode;
    }


    public void setParamCode(String paramCode)
    {
        ParamCode = paramCode;
    }


    public String getParamValue()
    {
        return ParamValue;
    }


    public void setParamValue(String paramValue)
    {
        ParamValue = paramValue;
    }

}
