/*
 * Carries the enterprise code, the products, customer info, a service number and a record type for
 * an order check. The products are written as repeated ProductList elements, one per entry,
 * directly under the body.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

public class OrderCheckRequestBody
{
    /**
     * SP企业代码
     */
    @XStreamAlias("ECCode")
    private String ecCode;

    /**
     * 产品列表
     */
    @XStreamImplicit(itemFieldName = "ProductList")
    private List<ProductList> productList;
    
    @XStreamAlias("CustInfo")
    private CustInfo custInfo;
    
    /**
     * The tag is lowercase servnumber, unlike the capitalised tags beside it, and XML matching is
     * case-sensitive.
     */
    @XStreamAlias("servnumber")
    private String servnumber;
    
    @XStreamAlias("RecType")
    private String recType;


    public OrderCheckRequestBody()
    {
        super();
    }

    /**
     * Sets only the code and the products; custInfo, servnumber and recType stay null and are
     * omitted unless they are set later.
     */
    public OrderCheckRequestBody(String ecCode, List<ProductList> productList)
    {
        super();
        this.ecCode = ecCode;
        this.productList = productList;
    }

    public String getEcCode()
    {
        return ecCode;
    }

    public void setEcCode(String ecCode)
    {
        this.ecCode = ecCode;
    }

    /**
     * Returns the stored list object itself, so changes made by the caller show up in the
     * serialised request.
     */
    public List<ProductList> getProductList()
    {
        return productList;
    }

    public void setProductList(List<ProductList> productList)
    {
        this.productList = productList;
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

	public String getRecType() {
		return recType;
	}

	public void setRecType(String recType) {
		this.recType = recType;
	}

}
