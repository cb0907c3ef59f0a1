/*
 * Carries the enterprise code and serial number of an order submission, plus optional customer
 * info and a service number. These are written under the tags ECCode, CrmApplyCode, CustInfo and
 * lowercase servnumber.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

public class OrderSubmitRequestBody
{
    /**
     * SP企业代码
     */
    @XStreamAlias("ECCode")
    private String ecCode;
    
    /**
     * 流水号
     */
    @XStreamAlias("CrmApplyCode")
    private String crmApplyCode;
    
    @XStreamAlias("CustInfo")
    private CustInfo custInfo;
    
    @XStreamAlias("servnumber")
    private String servnumber;
   

    /**
     * Leaves all four fields null.
     */
    public OrderSubmitRequestBody()
    {
    	super();
    }

    

    /**
     * Sets the two core fields. custInfo and servnumber stay null, so XStream leaves them out of
     * the XML unless their setters run.
     */
    public OrderSubmitRequestBody(String ecCode, String crmApplyCode)
    {
        super();
        this.ecCode = ecCode;
        this.crmApplyCode = crmApplyCode;
    }



	public String getEcCode()
    {
        return ecCode;
    }

    public void setEcCode(String ecCode)
    {
        this.ecCode = ecCode;
    }

    public String getCrmApplyCode()
    {
        return crmApplyCode;
    }

    public void setCrmApplyCode(String crmApplyCode)
    {
        this.crmApplyCode = crmApplyCode;
    }



	public CustInfo getCustInfo() {
		return custInfo;
	}



	public void setCustInfo(CustInfo custInfo) {
		this.custInfo = custInfo;
	}



	public String getServnumber() {
		return servnumber;
	}



	public void setServnumber(String servnumber) {
		this.servnumber = servnumber;
	}

    
}
