/*
 * Maps each packet-processing process type to a numeric code: 1 for general messages, 10 for
 * filtered messages, 1000 to 1032 for the balance processes, and -1 for unknown. get turns a raw
 * code back into a constant, and type and is expose or test the code.
 */
package com.huawei.commextend.reliableevent.enums;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 报文处理进程的类型枚举. */
public enum PacketType {
	/** 普通消息. */
	GENERAL(1),

	/** 过滤消息. */
	FILTER(10),

	/**
	 * 报文处理进程的type从1000开始.
	 */
	BALANCE_1000(1000), BALANCE_1001(1001), BALANCE_1002(1002), BALANCE_1003(1003), BALANCE_1004(
			1004), BALANCE_1005(1005), BALANCE_1006(1006), BALANCE_1007(1007), BALANCE_1008(
					1008), BALANCE_1009(1009), BALANCE_1010(1010), BALANCE_1011(1011), BALANCE_1012(
							1012), BALANCE_1013(1013), BALANCE_1014(1014), BALANCE_1015(
									1015), BALANCE_1016(1016), BALANCE_1017(1017), BALANCE_1018(
											1018), BALANCE_1019(1019), BALANCE_1020(
													1020), BALANCE_1021(1021), BALANCE_1022(
															1022), BALANCE_1023(1023), BALANCE_1024(
																	1024), BALANCE_1025(
																			1025), BALANCE_1026(
																					1026), BALANCE_1027(
																							1027), BALANCE_1028(
																									1028), BALANCE_1029(
																											1029), BALANCE_1030(
																													1030), BALANCE_1031(
																															1031), BALANCE_1032(
																																	1032),

	/** 未知. */
	UNKNOWN(-1);

	private static Logger logger = LoggerFactory.getLogger(PacketType.class);
	private int type = -1;

	/**
	 * Narrowed to short; every code defined here, from -1 to 1032, fits without loss.
	 */
	public short type() {
		return (short) this.type;
	}

	public boolean is(int type) {
		return this.type == type;
	}

	/**
	 * 根据值获取枚举类型
	 * 
	 * @param type
	 *            报文处理进程的类型值
	 * @return 返回枚举类型
	 */
	public static PacketType get(int type) {
		// Linear scan in declaration order, with the first match returned; the codes are distinct,
		// so at most one constant matches.
		for (PacketType packetType : PacketType.values()) {
			if (packetType.type == type) {
				return packetType;
			}
		}
		// An unmatched code is logged and mapped to UNKNOWN. get(-1) also returns UNKNOWN, but
		// without logging, because UNKNOWN's own code is -1.
		logger.error("The packet type is not valid. The value is " + type);
		return UNKNOWN;
	}

	PacketType(int type) {
		this.type = type;
	}
}
