/**
 * Gives every element mapped in this package this namespace, qualified.
 */
@XmlSchema(namespace = "http://adc.siinterface/", elementFormDefault = XmlNsForm.QUALIFIED)
package com.telnonor.iotpro.siinterface.adc;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
