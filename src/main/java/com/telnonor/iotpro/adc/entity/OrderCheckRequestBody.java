/*
 * Holds the content of an order check request: the ECCode, a list of ProductList entries, customer
 * info, a service number and a record type. The two-argument constructor fills only the code and
 * the product list. The other three fields stay null until their setters are called.
 */
package com.telnonor.iotpro.adc.entity;

import com.telnonor.iotpro.service.vo.CustInfo;
import com.telnonor.iotpro.service.vo.ProductList;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

public class OrderCheckRequestBody {
    @XStreamAlias("ECCode")
    private String ecCode;
    /**
     * Implicit list: each ProductList becomes a repeated ProductList element directly in the body,
     * with no wrapper element.
     */
    @XStreamImplicit(itemFieldName="ProductList")
    private List<ProductList> productList;
    @XStreamAlias("CustInfo")
    private CustInfo custInfo;
    /**
     * Unlike the aliases around it, this one is lowercase, so the element is written and matched
     * as servnumber.
     */
    @XStreamAlias("servnumber")
    private String servnumber;
    @XStreamAlias("RecType")
    private String recType;
    
    public OrderCheckRequestBody() {
        super();
    }
    
    public OrderCheckRequestBody(String ecCode, List<ProductList> productList) {
        this.ecCode = ecCode;
        this.productList = productList;
    }

    public String getEcCode() {
        return ecCode;
    }

    public void setEcCode(String ecCode) {
        this.ecCode = ecCode;
    }

    public List<ProductList> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductList> productList) {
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
