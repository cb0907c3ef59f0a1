/**
 * Gives the envelope elements mapped here this qualified namespace, which differs from the adc
 * package's.
 */
@XmlSchema(namespace = "http://adc.siinterface.com/", elementFormDefault = XmlNsForm.QUALIFIED)
package com.telnonor.iotpro.siinterface;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
