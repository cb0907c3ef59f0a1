/*
 * Lets JAXB create the two wrapper beans of this package; ADCInterfaceForSISoap lists it in
 * @XmlSeeAlso so that both are registered.
 */
package com.telnonor.iotpro.siinterface.adc;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {


    public ObjectFactory() {
    }

    
    public AdcSiInterfaceResponse createAdcSiInterfaceResponse() {
        return new AdcSiInterfaceResponse();
    }

    
    public AdcSiInterface createAdcSiInterface() {
        return new AdcSiInterface();
    }

}
