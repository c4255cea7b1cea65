/*
 * Carries a communication failure as a checked exception holding an int code, a display message
 * and an optional extra failure text, next to a table of string error keys. Every constructor
 * stores the code and message as given. The ones taking a cause pass only the cause to Exception,
 * so getMessage() then reports the cause rather than the message. toString and getFailMsg turn
 * null into an empty string, while getErrorMsg returns whatever was stored. The class's own
 * constructors and getters never read the string key constants.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.exception;

/**
 * 
 * comm exception.
 * 
 */
public class CommException extends Exception
{
    /**
     * 分配的错误码.
     */
    public static final String ALGORITHM_NEGOTIATION_FAIL = "ALGORITHM_NEGOTIATION_FAIL";

    /**
     * Each key below is a plain string constant; where the value is spelled differently from the
     * field name, comparisons see the value.
     */
    public static final String COMMAND_OR_PARAM_VALIDATE = "COMMAND_OR_PARAM_VALIDATE";

    public static final String USER_NOT_AUTHENTICATED = "USER_NOT_AUTHENTICATED";

    public static final String COMM_IS_STOPPED = "COMM_IS_STOPPED";

    public static final String TOO_MANY_USERS = "TOO_MANY_USERS";

    public static final String UNKNOWN_REMOTE_HOST = "UNKNOWN_REMOTE_HOST";

    public static final String FAILED_LOGIN = "FAILED_LOGIN";
    
    public static final String FAILED_LOGIN_NOT_SUPPORT = "FAILED_LOGIN_NOT_SUPPORT";

    public static final String USER_HAS_LOGINED = "USER_HAS_LOGINED";

    /**
     * The field says WORD but the value says PWD, so comparing against the literal
     * "USER_OR_WORD_ERROR" would not match this key.
     */
    public static final String USER_OR_WORD_ERROR = "USER_OR_PWD_ERROR";

    public static final String SYSTEM_IS_BUSY = "SYSTEM_IS_BUSY";

    public static final String FAILED_TO_CONNECT = "FAILED_TO_CONNECT";

    public static final String SSL_FAILED_CERTIFICATE_VALID = "SSL_FAILED_CERTIFICATE_VALID";

    public static final String HANDSHAKE_FAILURE = "HANDSHAKE_FAILURE";

    /**
     * The ten multihop keys from here to MULTIHOP_TENTH_FAILURE number hops by ordinal, while
     * ECommErrorCode has int codes only for the first five hops, 70 to 74.
     */
    public static final String MULTIHOP_PATH_EMPTY = "MULTIHOP_PATH_EMPTY";

    public static final String MULTIHOP_FIRST_FAILURE = "MULTIHOP_FIRST_FAILURE";

    public static final String MULTIHOP_SECOND_FAILURE = "MULTIHOP_SECOND_FAILURE";

    public static final String MULTIHOP_THIRD_FAILURE = "MULTIHOP_THIRD_FAILURE";

    public static final String MULTIHOP_FORTH_FAILURE = "MULTIHOP_FORTH_FAILURE";

    public static final String MULTIHOP_FIFTH_FAILURE = "MULTIHOP_FIFTH_FAILURE";

    public static final String MULTIHOP_SIXTH_FAILURE = "MULTIHOP_SIXTH_FAILURE";

    public static final String MULTIHOP_SEVENTH_FAILURE = "MULTIHOP_SEVENTH_FAILURE";

    public static final String MULTIHOP_EIGHTH_FAILURE = "MULTIHOP_EIGHTH_FAILURE";

    public static final String MULTIHOP_NINTH_FAILURE = "MULTIHOP_NINTH_FAILURE";

    public static final String MULTIHOP_TENTH_FAILURE = "MULTIHOP_TENTH_FAILURE";

    public static final String MODE_PARAMETER_ERROR = "MODE_PARAMETER_ERROR";

    public static final String PROTOCOL_PARAM_ERROR = "PROTOCOL_PARAM_ERROR";

    public static final String RECEIVE_MSG_TIMEOUT = "RECEIVE_MSG_TIMEOUT";

    public static final String THREAD_INTERRUPT_EXCEPTION = "THREAD_INTERRUPT_EXCEPTION";

    public static final String FAILED_GET_EXTENSION = "FAILED_GET_EXTENSION";

    public static final String CONNECT_STRATGRY_NULL = "CONNECT_STRATGRY_NULL";

    public static final String FAILED_GET_SERIAL_CONFIG = "FAILED_GET_SERIAL_CONFIG";

    public static final String PORT_IS_USED = "PORT_IS_USED";

    public static final String CFG_FILE_NOT_EXIST = "CFG_FILE_NOT_EXIST";

    public static final String FAILED_NEW_PROTOCOL = "FAILED_NEW_PROTOCOL";

    public static final String FAILED_MULTIHOP_CONNECT = "FAILED_MULTIHOP_CONNECT";

    public static final String MSG_IS_EMPTY = "MSG_IS_EMPTY";

    public static final String FAILED_GET_MULTIHOP = "FAILED_GET_MULTIHOP";

    /**
     * The value uses PWD where the field uses WORD, as with USER_OR_WORD_ERROR.
     */
    public static final String SUPER3_WORD_ERROR = "SUPER3_PWD_ERROR";

    public static final String FAILED_CONNECT_TARGET_DEV = "FAILED_CONNECT_TARGET_DEV";

    public static final String FAILED_CONNECT_EXECUTE_CMDBEFOERCONNECT = "FAILED_CONNECT_EXECUTE_CMDBEFOERCONNECT";

    public static final String NOT_BUILD_CONNECT = "NOT_BUILD_CONNECT";

    public static final String FAILED_RECEIVE_MSG = "FAILED_RECEIVE_MSG";

    public static final String NOT_SUPPORT_SSH_CONNECT = "NOT_SUPPORT_SSH_CONNECT";

    public static final String PERMISSION_DENIED = "PERMISSION_DENIED";

    public static final String SSH_UPPER_LIMIT = "SSH_UPPER_LIMIT";

    public static final String NET_DISCONNECTED = "NET_DISCONNECTED";

    /**
     * Field and value differ: PATH_NOTEXIST holds "KEYPATH_NOTEXIST", and CONFIG_WRONG below holds
     * "KEY_CONFIG_WRONG".
     */
    public static final String PATH_NOTEXIST = "KEYPATH_NOTEXIST";

    public static final String CONFIG_WRONG = "KEY_CONFIG_WRONG";

    /**
     * The NSERR_SM keys from here to NSERR_SM_PARA_ERR reuse names that CommExceptionInfo also
     * uses for message texts, and several of those texts are identical.
     */
    public static final String NSERR_SM_LOGGING_USER_FULL = "NSERR_SM_LOGGING_USER_FULL";

    public static final String NSERR_SM_LOGIN_ALREADY = "NSERR_SM_LOGIN_ALREADY";

    public static final String NSERR_SM_TERMINAL_ERR = "NSERR_SM_TERMINAL_ERR";

    public static final String NSERR_SM_AGING_ERR = "NSERR_SM_AGING_ERR";

    public static final String NSERR_SM_WORD_AGE_ERR = "NSERR_SM_PASSWRD_AGE_ERR";

    public static final String NSERR_SM_ACCOUNTS_DISABLED = "NSERR_SM_ACCOUNTS_DISABLED";

    public static final String NSERR_SM_INVALID_ACCOUNTS = "NSERR_SM_INVALID_ACCOUNTS";

    public static final String NSERR_SM_LOG_TIME_ERR = "NSERR_SM_LOG_TIME_ERR";

    public static final String NSERR_SM_NOT_EXIST = "NSERR_SM_NOT_EXIST";

    public static final String NSERR_SM_PRI_LOW = "NSERR_SM_PRI_LOW";

    public static final String NSERR_SM_NOT_LOGIN = "NSERR_SM_NOT_LOGIN";

    public static final String NSERR_SM_ACCESS_STATE_ERR = "NSERR_SM_ACCESS_STATE_ERR";

    public static final String NSERR_SM_LOCK_STATE_ERR = "NSERR_SM_LOCK_STATE_ERR";

    public static final String NSERR_SM_MOD_NOT_EXIST = "NSERR_SM_MOD_NOT_EXIST";

    public static final String NSERR_SM_LCT_DISABLE = "NSERR_SM_LCT_DISABLE";

    public static final String NSERR_SM_DATA_ERR = "NSERR_SM_DATA_ERR";

    public static final String NSERR_SM_PARA_ERR = "NSERR_SM_PARA_ERR";

    public static final String SEND_PARAM_ERR = "SEND_PARAM_ERR";

    public static final String FAILED_TO_DISCONNECT = "FAILED_TO_DISCONNECT";

    public static final String MML_LOG_OUT = "MML_LOG_OUT";

    public static final String SSL_CERTIFICATE_WRONG = "SSL_CERTIFICATE_WRONG";

    /**
     * FAILED2SEND and FAILED2RECEIVE share their names with the int codes 20 and 30 in
     * ECommErrorCode, but these are strings and no member here converts between the two.
     */
    public static final String FAILED2SEND = "FAILED2SEND";
    
    public static final String FAILED2RECEIVE = "FAILED2RECEIVE";
    
    public static final String BATCH_INFO_WRONG = "BATCH_INFO_WRONG";
    
    /**
     * The value reverses the field's word order to "REJECT_BATCH_CMD_EDIT", which is the name of
     * ECommErrorCode.REJECT_BATCH_CMD_EDIT (23).
     */
    public static final String BATCH_CMD_EDIT_REJECT = "REJECT_BATCH_CMD_EDIT";
    
    public static final String USER_OR_WORD_ERROR_OR_ALREADY_LOGIN = "USER_OR_PWD_ERROR_OR_ALREADY_LOGIN";
    
    /**
     * Unlike the other keys, this value is a dotted string that does not repeat the field name.
     */
    public static final String ONT_LOGIN_FAILED = "VersionTask.FAILED";
    
    public static final String ONT_VERSION_FAILED = "ONT_VERSION_FAILED";
    
    public static final String FAILED_DECRYPTION = "FAILED_DECRYPTION";
    
    public static final String SAVE_BIGMSG_ERROR = "SAVE_BIGMSG_ERROR";
    
    public static final String READ_BIGMSG_ERROR = "READ_BIGMSG_ERROR";    
    
    public static final String MML_CONNECTION_RESET = "MML_CONNECTION_RESET";
    
    public static final String LOGIN_QX_ERROR = "LOGIN_QX_ERROR";
    /**
     * HFTP disconnected
     */
    public static final String HFTP_DISCONNECT = "HFTP_DISCONNECT";
    
    /**
     * EQX disconnected
     */
    public static final String EQX_DISCONNECT = "EQX_DISCONNECT";
    
    public static final String HFTP_CONNECT_ERROR = "HFTP_CONNECT_ERROR";
    
    public static final String HFTP_PATH_NULL = "HFTP_PATH_NULL";
    
    public static final String HFTP_WRITE_ERROR = "HFTP_WRITE_ERROR";
    
    public static final String HFTP_TIMEOUT = "HFTP_TIMEOUT";
    
    public static final String HFTP_CREATE_FILR_ERROR = "HFTP_CREATE_FILR_ERROR";
    
    public static final String EQX_CONNECT_ERROR = "EQX_CONNECT_ERROR";
    
    public static final String HFTP_FILE_NOT_EXIST = "HFTP_FILE_NOT_EXIST";
    
    public static final String QX_PRASE_FAILUER = "QX_PRASE_FAILUER";
    
    /**
     * 序列化用.
     */
    private static final long serialVersionUID = 7498708583784965026L;

    /**
     * 错误码.
     */
    private int errorCode;

    /**
     * 错误消息内容.
     */
    private String errorMsg = "";
    
    /**
     * 附加的失败信息
     */
    private String failMsg = "";

    /**
     * The constructor.
     * 
     * @param eCommErrorCode error code
     * @param strErrorMsg error message
     */
    public CommException(int eCommErrorCode, String strErrorMsg)
    {
        // The message goes both to Exception, so getMessage() returns it, and to errorMsg; failMsg
        // keeps its empty default.
        super(strErrorMsg);
        this.errorCode = eCommErrorCode;
        this.errorMsg = strErrorMsg;
    }

    /**
     * The constructor.
     * 
     * @param cause e
     * @param eCommErrorCode error code
     * @param strErrorMsg error message
     */
    public CommException(Throwable cause, int eCommErrorCode, String strErrorMsg)
    {
        // Only the cause reaches Exception, so getMessage() returns cause.toString(), or null for
        // a null cause, instead of strErrorMsg; getErrorMsg() still gives the supplied text.
        super(cause);
        this.errorCode = eCommErrorCode;
        this.errorMsg = strErrorMsg;
    }
    
    /**
     * Works like the two-argument form and adds the extra failure text; a null strFailMsg is
     * stored as null but read back as "" by getFailMsg.
     */
    public CommException(int eCommErrorCode, String strErrorMsg, String strFailMsg)
    {
    	super(strErrorMsg);
    	this.errorCode = eCommErrorCode;
    	this.errorMsg = strErrorMsg;
    	this.failMsg = strFailMsg;
    }
    
    /**
     * This cause-taking form adds the extra failure text; as with the other cause constructor,
     * getMessage() reflects the cause, not strErrorMsg.
     */
    public CommException(Throwable cause, int eCommErrorCode, String strErrorMsg, String strFailMsg)
    {
    	super(cause);
    	this.errorCode = eCommErrorCode;
    	this.errorMsg = strErrorMsg;
    	this.failMsg = strFailMsg;
    }
    
    /**
     * Get error message.
     * 
     * @return String
     */
    public String getErrorMsg()
    {
        // Returns the stored message unchanged, so a null passed to a constructor comes back as
        // null here, whereas toString() gives "".
        return this.errorMsg;
    }

    /**
     * get error code.
     * 
     * @return int
     */
    public int getErrorCode()
    {
        // The code is stored as given; no constructor checks it against ECommErrorCode, so any
        // int, including -1, can appear.
        return this.errorCode;
    }

    /**
     * toString.
     * 
     * @return String
     */
    @Override
    public String toString()
    {
        // Overrides Throwable.toString, so neither the class name nor getMessage() is printed: new
        // CommException(11, null) prints as an empty string, and new CommException(11, "x") prints
        // as "x".
        if (errorMsg == null || errorMsg.isEmpty())
        {
            return "";
        }
        else
        {
            return this.errorMsg;
        }
    }
    
    /**
     * failMsg starts as "" and only a constructor taking strFailMsg can make it null; that null is
     * mapped back to "" here.
     */
    public String getFailMsg()
    {
    	if (null == failMsg)
    	{
    		return "";
    	}
    	else
    	{
    		return failMsg;
    	}
    }
}
