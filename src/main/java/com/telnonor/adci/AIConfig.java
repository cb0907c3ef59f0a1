/*
 * Static access points for the ADC SI calls: the default SI application code, and the
 * BossADCService bean fetched from the Spring context.
 */
package com.telnonor.adci;

import com.telnonor.base.util.SpringContextUtil;
import com.telnonor.iotpro.service.BossADCService;

/**
 * adci的公共配置。静态方法通过Spring上下文中的BossADCService调用ADC SI接口。
 */
public class AIConfig {

	/**
	 * 默认的SI应用编码
	 */
	public static String getDefaultSIAppId() {
		return "9105";
	}

	/**
	 * ADC SI接口服务（BossADCServiceImpl）
	 */
	public static BossADCService getBossADCService() {
		// The bean is looked up by name on every call, so the Spring context must already be
		// started before any handler calls this.
		return (BossADCService) SpringContextUtil.getBean("bossADCService");
	}
}
