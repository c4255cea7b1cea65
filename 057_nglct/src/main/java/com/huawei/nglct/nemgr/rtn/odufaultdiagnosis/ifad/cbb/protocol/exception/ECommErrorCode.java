/*
 * Assigns int codes to communication failures, which callers match by equality with these
 * constants. The values are separate ids, not a dense range: -1 marks an unknown case, most codes
 * lie between 2 and 88 with gaps such as 1, 29, 36 to 39, 46 to 49, 60 and 69, and
 * FAILED_NO_SETPASSWORD stands apart at 208. FAILED_TO_CONNECT and FAILED2CONNECT both equal 11,
 * so a test for either matches both, and a switch can carry only one of them as a case label. The
 * per-hop multihop codes run from 70 to 74 for hops one to five, so hop n maps to 69 + n for n up
 * to five; 75 already belongs to NSERR_SM_AGING_ERR.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.exception;

/**
 * error code of comm exception.
 * 
 */
public class ECommErrorCode
{
	/** UNKNOWN_EXCEPTION. */
	public static final int UNKNOWN_EXCEPTION = -1;

	/** NSM_CONFIG_USRNAME. */
	public static final int NSM_CONFIG_USRNAME = 2;

	/** DATADEVICE_CONFIG_USERNAME. */
	public static final int DATADEVICE_CONFIG_USERNAME = 3;

	/** DEVICE_CONFIG_PASSWORD. */
	public static final int DEVICE_CONFIG_PASSWORD = 4;

	/** NSM_CONNECT_SUCCEED. */
	public static final int NSM_CONNECT_SUCCEED = 5;

	/** CISCO_CONNECT_SUCCEED. */
	public static final int CISCO_CONNECT_SUCCEED = 6;

	/** OUT_CONNECT_SUCCEED. */
	public static final int OUT_CONNECT_SUCCEED = 7;

	/** DATADEVICE_CONNECT_SUCCEED. */
	public static final int DATADEVICE_CONNECT_SUCCEED = 8;

	/** VALIDATE_CMDORPARAM. */
	public static final int VALIDATE_CMDORPARAM = 9;

	/** NEED_SEND_Y. */
	public static final int NEED_SEND_Y = 10;

	/** FAILED_TO_CONNECT. */
	public static final int FAILED_TO_CONNECT = 11;
	
	/** FAILED2CONNECT. */
    public static final int FAILED2CONNECT = 11;

	/** FAILED2DISCONNECT. */
	public static final int FAILED2DISCONNECT = 12;

	/** FAILED2SSH_AUTHENTICATE */
	public static final int FAILED2SSHAUTHENTICATE = 13;

	/** COM_PORT_IS_USED. */
	public static final int COM_PORT_IS_USED = 14;

	/** TOO_MANY_USERS. */
	public static final int TOO_MANY_USERS = 15;

	/** UNKNOWN_REMOTE_HOST. */
	public static final int UNKNOWN_REMOTE_HOST = 16;

	/** FAILED2LOGIN. */
	public static final int FAILED2LOGIN = 17;

	/** USER_HAS_LOGINED. */
	public static final int USER_HAS_LOGINED = 18;

	/** USERNAME_OR_PWD_ERROR. */
	public static final int USERNAME_OR_PWD_ERROR = 19;

	/** FAILED2SEND. */
	public static final int FAILED2SEND = 20;

	/** MULTIHOP_PATH_EMPTY. */
	public static final int MULTIHOP_PATH_EMPTY = 21;

	/** NOT_CONNECT. */
	public static final int NOT_CONNECT = 22;
	
	/**批量命令编辑拒绝*/
	public static final int REJECT_BATCH_CMD_EDIT = 23;
	
	/**
	 * This code differs from FAILED_MULTIHOP_CONNECT (56), MULMULTIHOP_CONNCT_FAIL_CONFLICT (25)
	 * and the per-hop codes 70 to 74, so a check for one does not catch the others.
	 */
	public static final int MULTIHOP_CONNCT_FAIL = 24;
	/** MUL_MULTIHOP_CONNCT_FAIL_CONFLICT. */
	public static final int MULMULTIHOP_CONNCT_FAIL_CONFLICT = 25;

	/** FAILED2NEW_PROTOCOL. */
	public static final int FAILED2NEW_PROTOCOL = 26;

	/** SSH_PERMISSION_DENIED. */
	public static final int SSH_PERMISSION_DENIED = 27;

	/** NEED_SEND_YES. */
	public static final int NEED_SEND_YES = 28;

	/** FAILED2RECEIVE. */
	public static final int FAILED2RECEIVE = 30;

	/** COMM_BY_STOPPED. */
	public static final int COMM_BY_STOPPED = 31;

	/** SYSTEM_IS_BUSY. */
	public static final int SYSTEM_IS_BUSY = 32;

	/** SUPER3_PWD_ERROR. */
	public static final int SUPER3_PWD_ERROR = 33;
	
	/** NET_DISCONNECTED. */
	public static final int NET_DISCONNECTED = 34;
	
	/** FORCE_LOGOUT. */
	public static final int FORCE_LOGOUT = 35;

	/** FAILED_NOT_OPTIX_NE. */
	public static final int FAILED_NOT_OPTIX_NE = 40;
	
	/** SSL_FAILED_CERTIFICATE_VALID. */
	public static final int SSL_FAILED_CERTIFICATE_VALID = 41;
	
	/** USER_OR_PWD_ERROR_OR_ALREADY_LOGIN. */
	public static final int USER_OR_PWD_ERROR_OR_ALREADY_LOGIN= 42;
	
	/** LACK_OF_SSL_CERTIFICATE. */
	public static final int LACK_OF_SSL_CERTIFICATE= 43;
	
	 /**SSH连接数达到上限*/
    public static final int SSH_UPPER_LIMIT = 44;
    
    /**
     * HandShake failure
     */
    public static final int HANDSHAKE_FAILURE = 45;

	/** FAILED_VPN_CONFIGWRONG. */
	public static final int FAILED_VPN_CONFIGWRONG = 50;

	/** FAILED_CONNECT_TARGET_DEV. */
	public static final int FAILED_CONNECT_TARGET_DEV = 51;
	
	/** ALGORITHM_NEGOTIATION_FAIL. */
	public static final int ALGORITHM_NEGOTIATION_FAIL = 52;
	
	/**配置错误*/
	public static final int CONFIG_WRONG = 53;
	
	/** FAILED_CONNECT_RECEIVE_COMMEND. */
	public static final int FAILED_CONNECT_RECEIVE_COMMEND = 54;
	
	/**协议参数错误. */
	public static final int PROTOCOL_PARAM_ERROR = 55;
	/**
	 * Shares its name with the CommException string key FAILED_MULTIHOP_CONNECT, but they are
	 * separate constants and no member here converts between them.
	 */
	public static final int FAILED_MULTIHOP_CONNECT = 56;
	
	/** 未获得消息报文.*/
	public static final int MSG_IS_EMPTY = 57;
	/** 未获取到代理信息.*/
	public static final int FAILED_GET_MULTIHOP = 58;
	/** 连接过程中的线程中断.*/
	public static final int THREAD_INTERRUPT_EXCEPTION = 59;
	
	/**
	 * Code 60 is left unassigned between THREAD_INTERRUPT_EXCEPTION (59) and this one.
	 */
	public static final int PRIVATE_KEY_NOTEXTIST = 61;
	
	/**解密失败*/
	public static final int FAILED_DECRYPTION = 62;
	
	/**bigmsg save error*/
	public static final int BIGMSG_SAVE = 63;
	
	/**bigmsg read error*/
	public static final int BIGMSG_READ = 64;
	
	/**bigmsg delete error*/
	public static final int BIGMSG_DELETE = 65;
	
	/**bigmsg rename error*/
	public static final int BIGMSG_RENAME = 66;
	
	/**bigmsg txt not exist*/
	public static final int BIGMSG_TXT_NOT_EXIST = 67;
	
	/**bigmsg file not exist*/
	public static final int BIGMSG_FILE_NOT_EXIST = 68;
	
	 /**代理链接第一个设备链接失败 */
    public static final int MULTIHOP_FIRST_FAILURE = 70;
    /**代理链接第二个设备链接失败 */
    public static final int MULTIHOP_SECOND_FAILURE = 71;
    /**代理链接第三个设备链接失败 */
    public static final int MULTIHOP_THIRD_FAILURE = 72;
    /**代理链接第四个设备链接失败 */
    public static final int MULTIHOP_FORTH_FAILURE = 73;
    /**代理链接第五个设备链接失败 */
    public static final int MULTIHOP_FIFTH_FAILURE = 74;
    
    /** NSERR_SM_AGING_ERR. */
	public static final int NSERR_SM_AGING_ERR = 75;
	
	 /**登录方式不支持*/
    public static final int FAILED_LOGIN_NOT_SUPPORT = 76;
    
    /** MML连接终止. */
    public static final int MML_CONNECTION_RESET = 77;
    
    /**
     * The EQX, QX and HFTP codes fill 78 to 88 without gaps, and their names also appear as string
     * keys in CommException.
     */
    public static final int EQX_CONNECT_ERROR = 78;
    
    /**
     * Follows EQX_CONNECT_ERROR at 79, while EQX_DISCONNECT sits apart at 81 after
     * HFTP_DISCONNECT.
     */
    public static final int LOGIN_QX_ERROR = 79;
    
    /**
     * HFTP disconnected
     */
    public static final int HFTP_DISCONNECT = 80;
    /**
     * EQX disconnected
     */
    public static final int EQX_DISCONNECT = 81;
    
    /**
     * HFTP_CONNECT_ERROR through HFTP_FILE_NOT_EXIST run from 82 to 87, after HFTP_DISCONNECT at
     * 80.
     */
    public static final int HFTP_CONNECT_ERROR = 82;
    
    public static final int HFTP_PATH_NULL = 83;
    
    public static final int HFTP_WRITE_ERROR = 84;
    
    public static final int HFTP_TIMEOUT = 85;
    
    public static final int HFTP_CREATE_FILR_ERROR = 86;
    
    public static final int HFTP_FILE_NOT_EXIST = 87;
    
    /**
     * This is the last code of the 70 to 88 block, so the next free value here is 89; 208 is
     * already taken by FAILED_NO_SETPASSWORD.
     */
    public static final int QX_PRASE_FAILUER = 88;
    
    /**未设置初始密码*/
    public static final int FAILED_NO_SETPASSWORD=208;
}
