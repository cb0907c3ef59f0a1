/*
 * One member entry of an SI4104 request, holding the operation type, number, edit date, sales
 * model id and the member's services.
 */
package com.telnonor.adci.msg.si4104;

import java.util.ArrayList;
import java.util.List;

/**
 * SI4104 成员（Member）
 */
public class AI4104ReqMember {

	private String optType;

	private String memberMobile;

	private String editDate;

	private String saleModalId;

	/**
	 * Created empty and filled by addService; the APN handler reads only the parameter list of the
	 * first service.
	 */
	private List<AI4104ReqService> service = new ArrayList<AI4104ReqService>();

	public String getOptType() {
		return optType;
	}

	public void setOptType(String optType) {
		this.optType = optType;
	}

	/**
	 * The number, edit date and sales model id have setters only, no getters.
	 */
	public void setMemberMobile(String memberMobile) {
		this.memberMobile = memberMobile;
	}

	public void setEditDate(String editDate) {
		this.editDate = editDate;
	}

	public void setSaleModalId(String saleModalId) {
		this.saleModalId = saleModalId;
	}

	public List<AI4104ReqService> getService() {
		return service;
	}

	public void addService(AI4104ReqService service) {
		this.service.add(service);
	}
}
