package com.telnonor.base.utils;

import java.util.Map;

import com.telnonor.iotpro.siinterface.utils.ADCInterfaceConstants;

/**
 * 常量
 */
public class Constants {

	/** 地市编码映射 */
	public static final Map<String, String> AREA_MAPPING = ADCInterfaceConstants.AREA_MAPPING;
}
