/*
 * Numeric flags for the gateway choice, login result, communication state and connection mode. The
 * polarity differs between groups: LOGIN_STATUS_Y is 0 for success, while COMM_STATUS_NORMAL is 1
 * for normal.
 */
package com.huawei.trans.util.commonconst;

public class TECommunicateConst
{
	  public static final int GW_Y = 1;
	    
	    public static final int GW_N = 0;
	    
	   /**
	     * login successfully
	     */
	    public static final byte LOGIN_STATUS_Y = 0;
	    
	    /**
	     * login failed
	     */
	    public static final byte LOGIN_STATUS_N = 1;
	    
	    /**
	     * communication status is normal
	     */
	    public static final byte COMM_STATUS_NORMAL = 1;
	    
	    /**
	     * communication status is abnormity
	     */
	    public static final byte COMM_STATUS_ABNORMITY = 0;
	    
	    /**
	     * The connection-mode values are not ordered by meaning: common is 0, both is 1 and SSL is
	     * 2.
	     */
	    public static final int CONN_MODE_FLAG_COMMON = 0;
	    
	    public static final int CONN_MODE_FLAG_SSL = 2;
	    
	    /**
	     * 当用户配置网元时，可以选择同时支持TL1 & Native
	     */
	    public static final int CONN_MODE_FLAG_BOTH = 1;
}
