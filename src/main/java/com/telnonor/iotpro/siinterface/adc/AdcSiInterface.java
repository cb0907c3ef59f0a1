/*
 * Serves as the JAXB wrapper for the outgoing call: its root element AdcSiInterface holds the
 * AdcSiRequest as a single request child, in the namespace this package's package-info sets.
 */
package com.telnonor.iotpro.siinterface.adc;

import com.telnonor.iotpro.siinterface.AdcSiRequest;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "request" })
@XmlRootElement(name = "AdcSiInterface")
public class AdcSiInterface {

    protected AdcSiRequest request;

    public AdcSiRequest getRequest() {
        return request;
    }

    public void setRequest(AdcSiRequest value) {
        this.request = value;
    }

}
