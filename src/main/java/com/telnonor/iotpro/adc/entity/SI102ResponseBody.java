package com.telnonor.iotpro.adc.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

public class SI102ResponseBody {

	/**
	 * Upper-case tags CORPACCOUNT and UFID map to these fields. Getter names follow the field
	 * names, not the tags.
	 */
	@XStreamAlias("CORPACCOUNT")
	private String CorpaCcount;
	@XStreamAlias("UFID")
	private String UfId;

	/**
	 * @return the corpaCcount
	 */
	public String getCorpaCcount() {
		return CorpaCcount;
	}
	/**
	 * @param corpaCcount the corpaCcount to set
	 */
	public void setCorpaCcount(String corpaCcount) {
		CorpaCcount = corpaCcount;
	}
	/**
	 * @return the ufId
	 */
	public String getUfId() {
		return UfId;
	}
	/**
	 * @param ufId the ufId to set
	 */
	public void setUfId(String ufId) {
		UfId = ufId;
	}

    
}
