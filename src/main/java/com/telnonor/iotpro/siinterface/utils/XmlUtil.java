package com.telnonor.iotpro.siinterface.utils;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * XML to and from the message classes, through XStream annotations. Several classes in different
 * packages share one alias, so every call uses its own XStream instance.
 */
public class XmlUtil {

	public static String toXml(Object obj) {
		XStream xstream = new XStream();
		xstream.processAnnotations(obj.getClass());
		return xstream.toXML(obj);
	}

	@SuppressWarnings("unchecked")
	public static <T> T toBean(String xml, Class<T> clazz) {
		XStream xstream = new XStream();
		xstream.processAnnotations(clazz);
		// a subclass may carry its superclass's alias: the root element must give the class asked for
		XStreamAlias alias = clazz.getAnnotation(XStreamAlias.class);
		if (alias != null) {
			xstream.alias(alias.value(), clazz);
		}
		xstream.allowTypesByWildcard(new String[] { "com.telnonor.**" });
		xstream.ignoreUnknownElements();
		return (T) xstream.fromXML(xml);
	}
}
