package com.huawei.nglct.bscfg.commutype;

/**
 * NE login request
 * 登纳管请求消息结构
 */
public class SAppNeLoginReq {
	/**
	 * Numeric fields are plain ints here; the field names alone do not fix their wire width.
	 */
	public int ulNeId;          /* NE id */
	public int ulTempId;        /* temp id */
	public String strNeUser;    /* username */
	public String strPwd;       /* password */
	public int ucMode;          /* manage mode */
	public int ulVersion = 0;
}
