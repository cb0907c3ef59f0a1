/*
 * Serves as the JAXB wrapper for the reply: the root element AdcSiInterfaceResponse holds one
 * AdcSiInterfaceResult child, and JAX-WS returns that child's AdcSiResponse as the result of
 * adcSiInterface. The element name must match the @WebResult name in ADCInterfaceForSISoap.
 */
package com.telnonor.iotpro.siinterface.adc;

import com.telnonor.iotpro.siinterface.AdcSiResponse;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "adcSiInterfaceResult" })
@XmlRootElement(name = "AdcSiInterfaceResponse")
public class AdcSiInterfaceResponse {

    @XmlElement(name = "AdcSiInterfaceResult")
    protected AdcSiResponse adcSiInterfaceResult;

    public AdcSiResponse getAdcSiInterfaceResult() {
        return adcSiInterfaceResult;
    }

    public void setAdcSiInterfaceResult(AdcSiResponse value) {
        this.adcSiInterfaceResult = value;
    }

}
