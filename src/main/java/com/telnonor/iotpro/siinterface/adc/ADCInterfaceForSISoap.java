/*
 * Declares the one remote operation of the SI service as a Java interface that JAX-WS turns into a
 * proxy. A call wraps the AdcSiRequest in an AdcSiInterface element and sends it with the given
 * SOAPAction. It then unwraps the AdcSiInterfaceResult element of the AdcSiInterfaceResponse reply
 * into an AdcSiResponse.
 */
package com.telnonor.iotpro.siinterface.adc;

import com.telnonor.iotpro.siinterface.AdcSiRequest;
import com.telnonor.iotpro.siinterface.AdcSiResponse;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(name = "ADCInterfaceForSISoap", targetNamespace = "http://adc.siinterface/")
@XmlSeeAlso({ com.telnonor.iotpro.siinterface.adc.ObjectFactory.class, com.telnonor.iotpro.siinterface.ObjectFactory.class })
public interface ADCInterfaceForSISoap {

	@WebMethod(operationName = "AdcSiInterface", action = "http://adc.siinterface/AdcSiInterface")
	@RequestWrapper(localName = "AdcSiInterface", className = "AdcSiInterface", targetNamespace = "http://adc.siinterface/")
	@ResponseWrapper(localName = "AdcSiInterfaceResponse", className = "AdcSiInterfaceResponse", targetNamespace = "http://adc.siinterface/")
	@WebResult(name = "AdcSiInterfaceResult", targetNamespace = "http://adc.siinterface/")
	public AdcSiResponse adcSiInterface(
			@WebParam(name = "request", targetNamespace = "http://adc.siinterface/") AdcSiRequest request);
}
