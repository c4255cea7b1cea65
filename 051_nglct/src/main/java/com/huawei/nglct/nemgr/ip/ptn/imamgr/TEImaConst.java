package com.huawei.nglct.nemgr.ip.ptn.imamgr;

/**
 * IMA常量
 * 
 *
 */
class TEImaConst {
	/**
	 * 双向
	 */
	public static final int BIDIRECTION = 0;
	/**
	 * 下行
	 */
	public static final int UPDIRECTION = 1;
	/**
	 * 上行
	 */
	public static final int DOWNDIRECTION = 2;
	/**
	 * 双向字符串
	 */
	public static final String BIDIRECTION_STR = "BIDIRECTIONAL";
	/**
	 * 下行字符串
	 */
	public static final String UPDIRECTION_STR = "DOWNLINK";
	/**
	 * 上行字符串
	 */
	public static final String DOWNDIRECTION_STR = "UPLINK";
	
	/**
	 * IMA组属性
	 */
	public static final String PTNCP_ATTR_IMAGROUP = "PTNCP_ATTR_IMAGROUP";
	/**
	 * 使能
	 */
	public static final int ENABLE = 1;
	
	/**
	 * 增强型Get IMA使能
	 */
	public static final int NSCMD_PTN_ATM_GET_TRUNKIMAEN_EX = 33902;
	/**
	 * IMA状态增强型Get
	 */
	public static final int NSCMD_PTN_ATM_GET_IMASTATUS_EX = 33906;
	/**
	 * IMA绑定增强型Get
	 */
	public static final int NSCMD_PTN_ATM_GET_TRUNKMBR_EX = 33899;
	/**
	 * IMA链路状态增强型Get
	 */
	public static final int NSCMD_PTN_ATM_GET_IMALINKSTATUS_EX = 33907;

	/**
	 * 操作成功
	 */
	public static final int OPERATION_SUCCESS = 0;
	/**
	 * 操作失败
	 */
	public static final int OPERATION_FAILED = -1;
	
	/**
	 * 端口类型E1
	 */
	public static final String E1 = "E1";
	
	/**
	 * 端口类型分数E1
	 */
	public static final String FRACTIONE1 = "Fractional E1";
	
	/**
	 * 端口类型VC12-xv
	 */
	public static final String VC12 = "VC12-xv";
}
