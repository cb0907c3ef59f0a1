/*
 * Copies a bean's readable properties whose getter returns a non-null value into a map keyed by
 * property name, using JavaBeans introspection.
 */
package com.telnonor.base.utils;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.Map;

/**
 * Bean工具类
 */
public class BeanUtils {

	/**
	 * 把bean的非空属性按属性名存入Map
	 */
	public static void checkObjProperty(Object bean, Map<String, Object> target) throws Exception {
		// Passing Object.class as the stop class leaves out getClass, so no "class" entry is
		// added.
		for (PropertyDescriptor pd : Introspector.getBeanInfo(bean.getClass(), Object.class).getPropertyDescriptors()) {
			// Properties with only a setter are skipped, since there is no getter to read.
			if (pd.getReadMethod() == null) {
				continue;
			}
			Object value = pd.getReadMethod().invoke(bean);
			if (value != null) {
				target.put(pd.getName(), value);
			}
		}
	}
}
