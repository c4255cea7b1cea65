/*
 * Checks whether the user behind a request may run a command on one or more network elements (NEs)
 * and reports the outcome. The public overloads take a task, raw ids or BigInteger ids and turn
 * them into a set of NE ids, a user id and a command code. Most of them then call the private
 * set-based check, which asks TESecurityVerify about each NE and maps the answer to an error code.
 * The user id comes from the message header token via getUserIDFromToken, where -1 marks a token
 * that could not be resolved; result-object overloads copy the code into isSuccess and retCode,
 * with zero meaning success.
 */
package com.huawei.nglct.security;

import com.huawei.commextend.frameutil.TokenUtil;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.util.UserInfo;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.nglct.cbb.log.TELogFactory;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;

/**
 * TE鉴权工具类
 * 
 */
public class TESecurityVerifyUtil
{
	/**
	 * Zero serves both as the success error code and as the NE id meaning no specific network
	 * element.
	 */
	protected static final int NEID_NOT_RIGHT = 0;

    /*user does not have right code*/
    public static final int TE_ERR_USER_NO_ACCESS_RIGHT = 0x41017851;
	
	/**
	 * Returned instead of running any rights check when the token resolved to user -1.
	 */
	protected static final int SECU_ERR_INVALIDTOKEN_ERROR = 0x048FF000;
	
	//鉴权接口异常失败默认admin用户ID
    protected static final int ADMIN_DEFAULT_ERROR_USERID = -1;
    
    protected static final int TOKEN_ITEM_COUNT = 7;
    
    protected static Logger logger = TELogFactory.getNormalLogger();
	
	public static boolean checkRight(int userID, int cmdCode)
    {
        // Checks against NE id zero, the id used when no specific network element applies.
        return checkRight(NEID_NOT_RIGHT, userID, cmdCode);
    }

    public static boolean checkRight(int neID, int userID, int cmdCode)
    {
    	boolean isValid = true;
    	TESecurityVerify securityVerify = new TESecurityVerify();
        // Returns the verifier's answer directly; unlike the set-based path, this neither rejects
        // user -1 nor records the user in TaskContext.
        isValid = securityVerify.checkRight(neID, String.valueOf(userID), cmdCode);
		return isValid;
    }

	public static boolean checkRight(Task task, AsnSingleReturn result)
	{
		Set<Integer> neidList = new HashSet<>();
		// Wrapping NE zero alone means the set-based loop does check it, since zero is skipped
		// only when other ids are present.
		neidList.add(NEID_NOT_RIGHT);
		
		return checkRight(task, neidList , result);
	}
	
	public static boolean checkRight(Task task, int neid, AsnSingleReturn result)
	{
		Set<Integer> neidList = new HashSet<>();
		neidList.add(neid);
		
		return checkRight(task, neidList , result);
	}
    
	public static boolean checkRight(Task task, Set<Integer> neidList, AsnSingleReturn result)
	{
		int cmdCode = task.getMsg().getCmdCode();
		// Token parsing yields -1 when the header has no token or it cannot be resolved, which the
		// set-based check reports as an invalid token.
		int userID = getUserIDFromToken(task.getMsg().mheader.getTokenString());
	
		return checkRight(neidList, userID, cmdCode, result);
	}

    public static boolean checkRight(int neID, int userID, int cmdCode, AsnSingleReturn result)
    {
        Set<Integer> neidList = new HashSet<>();
        neidList.add(neID);
        
        return checkRight(neidList, userID, cmdCode, result);
    }
	
    public static boolean checkRight(Set<Integer> neidList, int userID, int cmdCode, AsnSingleReturn result)
    {
    	int errorCode = checkRight(neidList, userID, cmdCode);

        // Zero is success; any other code marks the result failed and is kept in retCode so the
        // caller can report it.
        result.isSuccess = (0 == errorCode);
        result.retCode = BigInteger.valueOf(errorCode);

        return result.isSuccess;
    }
    
    /**
     * 
     * @param task
     * @param neid
     * @param result
     * @return
     */
    public static boolean checkRight(Task task, int neid, com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn result)
	{
		Set<Integer> neidList = new HashSet<>();
		neidList.add(neid);

		return checkRight(task, neidList , result);
	}
    
    /**
     * 
     * @param task
     * @param neidList
     * @param result
     * @return
     */
	public static boolean checkRight(Task task, Set<Integer> neidList, com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn result)
	{
		int cmdCode = task.getMsg().getCmdCode();
		int userID = getUserIDFromToken(task.getMsg().mheader.getTokenString());
		
		int errorCode = checkRight(neidList, userID, cmdCode);

        result.isSuccess = (0 == errorCode);
        result.retCode = BigInteger.valueOf(errorCode);
	
		return result.isSuccess;
	}
	

    /**
     * 
     * @param neID
     * @param userID
     * @param cmdCode
     * @param result
     * @return
     */
    public static boolean checkRight(BigInteger neID, BigInteger userID, int cmdCode,
            com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn result)
    {
        // BigInteger.intValue keeps only the low 32 bits, so ids beyond int range are checked as
        // different values.
        boolean hasRight = checkRight(neID.intValue(), userID.intValue(), cmdCode);
            
        // The boolean path loses the reason, so any denial is reported as no access right.
        int errorCode = hasRight? 0 : TE_ERR_USER_NO_ACCESS_RIGHT;
        
        result.isSuccess = (0 == errorCode);
        result.retCode = BigInteger.valueOf(errorCode);
        
        return result.isSuccess;
    }

    /**
     * 
     * @param neidList
     * @param userID
     * @param cmdCode
     * @param result
     * @return
     */
    public static boolean checkRight(Set<BigInteger> neidList, BigInteger userID, int cmdCode,
            com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn result)
    {
        Set<Integer> neidIntList = new HashSet<>();
        // Converting into a set collapses ids that map to the same int value.
        for (BigInteger neid : neidList)
        {
            neidIntList.add(neid.intValue());
        }
        
        int errorCode = checkRight(neidIntList, userID.intValue(), cmdCode);
        
        result.isSuccess = (0 == errorCode);
        result.retCode = BigInteger.valueOf(errorCode);
        
        return result.isSuccess;
    }
    
    private static int checkRight(Set<Integer> neidList, int userID, int cmdCode)
    {
    	// Starting at zero means an empty set passes without any verifier call.
    	int errorCode = NEID_NOT_RIGHT;
    	
    	try
	    {
    		if(ADMIN_DEFAULT_ERROR_USERID != userID)
    		{
    	    	TESecurityVerify securityVerify = new TESecurityVerify();
    	    	for (Integer neid : neidList)
    	    	{
    	    		// Example: for {0, 5} only NE 5 is checked, while {0} alone is checked as NE
    	    		// 0.
    	    		if(NEID_NOT_RIGHT == neid && neidList.size() > 1)
    	    		{
    	    			continue;
    	    		}
    	    	
					boolean isValid = securityVerify.checkRight(neid, String.valueOf(userID), cmdCode);
					// Stops at the first denied NE, so one refusal fails the whole set.
					if(false == isValid)
					{
						errorCode = TE_ERR_USER_NO_ACCESS_RIGHT;
						break;
					}
    			}
	        }
	        else
	        {
	        	errorCode =SECU_ERR_INVALIDTOKEN_ERROR;
	        }
	    }
	    catch (Exception ex)
	    {
	    	// Any exception from the verifier is logged and treated as a denial rather than passed
	    	// on to the caller.
	    	logger.error("checkRight error, cmdCode = " + cmdCode, ex);
	    	
	    	errorCode = TE_ERR_USER_NO_ACCESS_RIGHT;
	    }
		
		//设置UserID到公共TaskContext
		TaskContext.setUserID(Integer.valueOf(userID));
		
		// The user id, including -1, has already been stored in TaskContext whatever the outcome.
		return errorCode;
    }

    /**
     * 
     * @param task
     * @return
     */
	public static int getUserIDFromToken(Task task)
	{
		return getUserIDFromToken(task.getMsg().mheader.getTokenString());
	}
	
	/**
	 * 
	 * @param strToken
	 * @return
	 */
	public static int getUserIDFromToken(String strToken)
    {     
		// Stays -1 when the token is missing or yields no user info.
		int userID = ADMIN_DEFAULT_ERROR_USERID;
		
        if (null == strToken)
        {
        	logger.error("null == strToken");
        	
            return  userID;
        }

        // If decryption gives null or empty text, the raw token is parsed instead.
        String tmpStrToken = EncryptUtils.convertByte2Str(EncryptUtils.decrypt(strToken));
        if(null == tmpStrToken || tmpStrToken.isEmpty())
        {
        	logger.error("TESecurityVerifyUtil decrypt failed.");
        	tmpStrToken = strToken;
        }
        
        //目前采用安全框架提供的统一解析接口
        UserInfo userInfo = TokenUtil.getUserInfo(tmpStrToken);
        
        // A null user info leaves the id at -1.
        if (null != userInfo)
        {
        	userID = userInfo.getUserID();
        }
        
        logger.info("user id " + userID);
        
        return userID;
    }
    
}
