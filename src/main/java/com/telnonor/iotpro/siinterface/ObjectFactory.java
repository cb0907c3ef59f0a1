/*
 * Lets JAXB create this package's request and response beans; the SOAP interface names it in
 * @XmlSeeAlso so that both types join the binding context.
 */
package com.telnonor.iotpro.siinterface;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public AdcSiResponse createAdcSiResponse() {
        return new AdcSiResponse();
    }

    public AdcSiRequest createAdcSiRequest() {
        return new AdcSiRequest();
    }
}
