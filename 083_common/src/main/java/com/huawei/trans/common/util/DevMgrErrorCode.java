/*
 * Holds the integer error codes that device management returns to clients for failures in adding
 * elements, encoding and decoding, connecting, ID lookup, parsing and licence changes. The class
 * is abstract and has only constants, so it is used through static references and cannot be
 * instantiated directly.
 */
package com.huawei.trans.common.util;

/**
 * 设备管理要返回给客户端的错误码
 */
public abstract class DevMgrErrorCode {
	//网元添加时，版本不一致错误
	public static final int VMF_ERR_DEVVERSION_ERROR = 1107498868;
	//网元已经存在
	public static final int VMF_ERR_DEVICE_EXIST = 1107498869;
	//IP地址格式不正确
	public static final int VMF_ERR_IPADDR_NOTVALID = 1107498872;

	public static final int VMF_ENCODE_FAIL = 1107498881;

	public static final int VMF_ERR_DEVICE_EXIST_BY_IP_CONFIG = 603980087;

	public static final int VMF_ERR_DEVCONNECT_FAIL = 1107498885;

	public static final int VMF_DNCODE_FAIL = 1107498882;

	public static final int VMF_ERR_ISNOT_EMSDEVICE = 1107498886;

	public static final int VMF_GET_DEVID_FAIL = 1107498884;

	public static final int VMF_PARSE_COMP_INFO_FAIL = 603980170;

	public static final int VMF_PARSE_DEVOSVER_FAIL = 1107498883;

	public static final int CHANGE_LIC_ERROR = 1107492881;

	//设备系统忙
	public static final int DEVICE_BUSY = 1107498877; 

}
