package com.telnonor.adci;

import com.telnonor.iotpro.service.BossADCService;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * adci的公共配置。静态方法通过注入的BossADCService调用ADC SI接口，
 * 本bean初始化之前调用会得到null。
 */
@Component
public class AIConfig implements InitializingBean {

	@Autowired
	private BossADCService bossADCService;

	private static BossADCService staticBossADCService;

	@Override
	public void afterPropertiesSet() throws Exception {
		staticBossADCService = bossADCService;
	}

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
		return staticBossADCService;
	}
}
