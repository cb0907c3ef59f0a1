/*
 * Wraps the single Custaccbalance child of the SI4126 response Body; a reply without that element
 * leaves custaccbalance null, so check it before reading.
 */
package com.telnonor.iotpro.adc.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * 
	<Body>
		<Custaccbalance>
 		</Custaccbalance> 
	</Body>
 */
public class SI4126ResponseBody {

	@XStreamAlias("Custaccbalance")
	private Custaccbalance custaccbalance;

	public Custaccbalance getCustaccbalance() {
		return custaccbalance;
	}

	public void setCustaccbalance(Custaccbalance custaccbalance) {
		this.custaccbalance = custaccbalance;
	}
}
