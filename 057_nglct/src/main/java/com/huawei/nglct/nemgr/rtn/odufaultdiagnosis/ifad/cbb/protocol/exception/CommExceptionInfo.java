/*
 * Holds fixed English message texts in string constants whose field names mostly repeat the error
 * keys in CommException. Nothing here maps a key to a text at run time, so a caller picks the
 * matching field itself. Several fields share one text, so a shown message alone cannot tell their
 * causes apart.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.exception;

/**
 * messages info of comm exception.
 * 
 */
public class CommExceptionInfo
{
	/**
	 * Not every CommException key has a text here; HANDSHAKE_FAILURE and NSERR_SM_WORD_AGE_ERR,
	 * for example, have no field of the same name.
	 */
	public static final String USER_NOT_AUTHENTICATED = "User is not be authenticated by remote host.";

	public static final String COMM_IS_STOPPED = "Communication with device has been stop by current user.";

	public static final String TOO_MANY_USERS = "Too many users!";

	public static final String UNKNOWN_REMOTE_HOST = "Unknown remote host.";

	public static final String FAILED_LOGIN = "Failed to login.";

	public static final String USER_HAS_LOGINED = "This user has logined!";

	public static final String USER_OR_WORD_ERROR = "Error User's Name or Password!";

	public static final String SYSTEM_IS_BUSY = "System is busy.";

	public static final String FAILED_TO_CONNECT = "Failed to connect with the remote host.";
	
	/**
	 * Describes an empty list of middle devices, the case also named MULTIHOP_PATH_EMPTY in
	 * CommException and in ECommErrorCode (21).
	 */
	public static final String MULTIHOP_PATH_EMPTY = "Failed to build a proxy connect, because there is not any middle device.";
		
	public static final String MODE_PARAMETER_ERROR = "Failed to send, because the 'mode' parameter is not supported.";
	
	public static final String PROTOCOL_PARAM_ERROR = "The protocol parameter(s) is incorrect.";

	public static final String RECEIVE_MSG_TIMEOUT = "Time is out when read from the remote host.";

	public static final String THREAD_INTERRUPT_EXCEPTION = "Catch thread interrupted exception";

	public static final String FAILED_GET_EXTENSION = "Failed to get extension.";

	public static final String CONNECT_STRATGRY_NULL = "Connect stratgey is null.";

	public static final String FAILED_GET_SERIAL_CONFIG = "Failed to get the serial config";

	public static final String PORT_IS_USED = "COM port is used.";

	public static final String CFG_FILE_NOT_EXIST = "The config file is not exist.";

	public static final String FAILED_NEW_PROTOCOL = "Failed to create the new protocol object.";

	public static final String FAILED_MULTIHOP_CONNECT = "Failed to proxy connect.";

	public static final String MSG_IS_EMPTY = "There didn't get any message from the remote host.";

	public static final String FAILED_GET_MULTIHOP = "Failed to get proxy information from system.";

	public static final String SUPER3_WORD_ERROR = "Super3 password is incorrect.";

	public static final String FAILED_CONNECT_TARGET_DEV = "Failed to proxy connect the remote host which is selected.";

	public static final String NOT_BUILD_CONNECT = "Connect isn't created.";

	public static final String FAILED_RECEIVE_MSG = "Failed to get message from remote host.";

	public static final String NOT_SUPPORT_SSH_CONNECT = "The remote host can not connect another remote host by SSH";

	public static final String NET_DISCONNECTED = "Communication error, the network may be disconnected.";

	/**
	 * The NSERR_SM texts collapse to three messages: this field and the next repeat
	 * USER_HAS_LOGINED's text, the account and not-exist cases repeat USER_OR_WORD_ERROR's text,
	 * and the rest repeat FAILED_LOGIN's text.
	 */
	public static final String NSERR_SM_LOGGING_USER_FULL = "This user has logined!";

	public static final String NSERR_SM_LOGIN_ALREADY = "This user has logined!";

	public static final String NSERR_SM_TERMINAL_ERR = "Failed to login.";

	public static final String NSERR_SM_AGING_ERR = "Failed to login.";

	/**
	 * Disabled, invalid and unknown accounts all show the same name-or-password text, so only the
	 * field or key used keeps them apart.
	 */
	public static final String NSERR_SM_ACCOUNTS_DISABLED = "Error User's Name or Password!";

	public static final String NSERR_SM_INVALID_ACCOUNTS = "Error User's Name or Password!";

	/**
	 * From here to NSERR_SM_PARA_ERR, every field except NSERR_SM_NOT_EXIST holds the generic
	 * "Failed to login." text.
	 */
	public static final String NSERR_SM_LOG_TIME_ERR = "Failed to login.";

	public static final String NSERR_SM_NOT_EXIST = "Error User's Name or Password!";

	public static final String NSERR_SM_PRI_LOW = "Failed to login.";

	public static final String NSERR_SM_NOT_LOGIN = "Failed to login.";

	public static final String NSERR_SM_ACCESS_STATE_ERR = "Failed to login.";

	public static final String NSERR_SM_LOCK_STATE_ERR = "Failed to login.";

	public static final String NSERR_SM_MOD_NOT_EXIST = "Failed to login.";

	public static final String NSERR_SM_LCT_DISABLE = "Failed to login.";

	public static final String NSERR_SM_DATA_ERR = "Failed to login.";

	public static final String NSERR_SM_PARA_ERR = "Failed to login.";

	/**
	 * This is the last text; the HFTP, EQX, QX and big-message keys have no text in this class.
	 */
	public static final String SEND_PARAM_ERR = "send param is wrong.";
}
