/*
 * Acts as the JAX-WS client factory for the SI web service: build it from a WSDL URL and a service
 * name, then ask it for a port proxy whose method calls become SOAP requests. A static block
 * builds the default WSDL URL once, when the class loads, and the no-argument constructor uses
 * that URL.
 */
package com.telnonor.iotpro.siinterface.adc;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "ADCInterfaceForSI", targetNamespace = "http://adc.siinterface/", wsdlLocation = "http://203.0.113.10/adcinterface/ADCInterfaceForSI.asmx?wsdl")
public class ADCInterfaceForSI extends Service {

	public final static URL WSDL_LOCATION;

	public final static QName SERVICE = new QName("http://adc.siinterface/", "ADCInterfaceForSI");
	public final static QName ADCInterfaceForSISoap = new QName("http://adc.siinterface/", "ADCInterfaceForSISoap");
	public final static QName ADCInterfaceForSISoap12 = new QName("http://adc.siinterface/", "ADCInterfaceForSISoap12");
	static {
		// If the fixed URL cannot be parsed, the exception is only logged and WSDL_LOCATION is
		// left null, so the no-argument constructor would then pass a null location.
		URL url = null;
		try {
			url = new URL("http://203.0.113.10/adcinterface/ADCInterfaceForSI.asmx?wsdl");
		} catch (MalformedURLException e) {
			Logger.getLogger(ADCInterfaceForSI.class.getName()).log(Level.INFO,
					"Can not initialize the default wsdl from {0}",
					"http://203.0.113.10/adcinterface/ADCInterfaceForSI.asmx?wsdl");
		}
		WSDL_LOCATION = url;
	}

	public ADCInterfaceForSI(URL wsdlLocation) {
		super(wsdlLocation, SERVICE);
	}

	public ADCInterfaceForSI(URL wsdlLocation, QName serviceName) {
		super(wsdlLocation, serviceName);
	}

	public ADCInterfaceForSI() {
		super(WSDL_LOCATION, SERVICE);
	}

	/**
	 * 
	 * @return returns ADCInterfaceForSISoap
	 */
	@WebEndpoint(name = "ADCInterfaceForSISoap")
	public ADCInterfaceForSISoap getADCInterfaceForSISoap() {
		return super.getPort(ADCInterfaceForSISoap, ADCInterfaceForSISoap.class);
	}

	/**
	 * 
	 * @return returns ADCInterfaceForSISoap
	 */
	@WebEndpoint(name = "ADCInterfaceForSISoap12")
	public ADCInterfaceForSISoap getADCInterfaceForSISoap12() {
		// Both getters return the same Java interface. They differ only in the port name, which
		// picks the matching port entry from the WSDL.
		return super.getPort(ADCInterfaceForSISoap12, ADCInterfaceForSISoap.class);
	}

}
