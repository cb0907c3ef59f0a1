/*
 * Holds the result of a fee query: the ECName value, customer info, a flat list of account fee
 * entries, and per-user product lists. Both lists are implicit, so repeated Feeinfolist and
 * Userinfolist elements sit directly in the body.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * FeeQueryResponseBody
 * 费用查询接口
 */
public class FeeQueryResponseBody {
	@XStreamAlias("ECName")
	private String ecName;
	
	@XStreamAlias("Custinfo")
	private FeeCustinfo Custinfo;
	
	/**
	 * If no Feeinfolist elements arrive, this list stays null rather than empty, so callers should
	 * check it before iterating.
	 */
	@XStreamImplicit(itemFieldName="Feeinfolist")
	private List<Feeinfo> Feeinfolist;
	
	@XStreamImplicit(itemFieldName="Userinfolist")
	private List<FeeUserinfo> userinfolist;

	public String getEcName() {
		return ecName;
	}

	public void setEcName(String ecName) {
		this.ecName = ecName;
	}

	public FeeCustinfo getCustinfo() {
		return Custinfo;
	}

	public void setCustinfo(FeeCustinfo custinfo) {
		Custinfo = custinfo;
	}

	public List<Feeinfo> getFeeinfolist() {
		return Feeinfolist;
	}

	public void setFeeinfolist(List<Feeinfo> feeinfolist) {
		Feeinfolist = feeinfolist;
	}

	public List<FeeUserinfo> getUserinfolist() {
		return userinfolist;
	}

	public void setUserinfolist(List<FeeUserinfo> userinfolist) {
		this.userinfolist = userinfolist;
	}
}
