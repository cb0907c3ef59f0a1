package com.telnonor.transmit.util;

/**
 * 套餐编码常量
 */
public class ConstantsUtils {

	/** 限速包 */
	public static final String SLOWDOWN_SPEED = "I00010100501";
	/** 月限速包 */
	public static final String SLOWDOWN_SPEED_MONTH = "I00010100502";
	/** 限速包使用的流量叠加包组编码 */
	public static final String FLOW_ADD = "I00010100500";
	/** 机器卡套餐 */
	public static final String[] MACHINECARD = {"I00010100601", "I00010100602"};
	/** 智能穿戴基础包 */
	public static final String WEARABLE_DEVICE_BASE = "I00010100700";
	/** 智能穿戴套餐 */
	public static final String[] WEARABLE_DEVICES = {"I00010100701", "I00010100702"};
}
