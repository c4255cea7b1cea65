/*
 * Decides whether a session token is valid and caches positive results per token and terminal IP
 * in two concurrent maps: one for V8 status and one for the other mode. checkToken picks the path
 * from TESysManagerBean. The non-V8 path decrypts long tokens and asks TECheckTokenService. The V8
 * path sends a right-check message through the message proxy. Two timers, started when the
 * singleton is built, recheck every cached entry each 30 minutes and drop those that no longer
 * pass. Static helpers pull the token from headers, URL parameters or the bspsession cookie, and
 * URL-encode or decode it.
 */
package com.huawei.nglct.security;

import com.huawei.commextend.frameutil.TokenUtil;
import com.huawei.commextend.frameutil.asn.AsniMapRightCheckReq;
import com.huawei.commextend.frameutil.asn.AsniMapRightCheckRsp;
import com.huawei.commextend.security.RSACipherMgr;
import com.huawei.communicate.core.Configuration;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.proxy.IProxyService;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.jni.token.TECheckTokenService;
import com.huawei.nglct.sysmanager.TESysManagerBean;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

public class TETokenCheckMgr
{
    
    /**token的请求头字段*/
    public static final String TOKEN = "token";

    /**bspsession的请求头字段*/
    public static final String BSPSESSION = "bspsession";
    
    /**token的参数项*/
    private static final int TOKEN_ITEM_COUNT = 7;

    /**rsa加密token的最小长度*/
    private static final int TOKEN_RAS_LENGTH = 512;
    
    /**已校验通过的token*/
    private Map<TEUserCredential, Integer> validTokens = new ConcurrentHashMap<TEUserCredential, Integer>();

    /**V8状态下已校验通过的token*/
    private Map<TEUserCredential, Integer> validTokensForV8 = new ConcurrentHashMap<TEUserCredential, Integer>();
    
    /**唯一实例*/
    private static TETokenCheckMgr instance = null;
    
    private Timer timer = null;

    /**
     * Each timer runs one recheck task on its own background thread; both are created and
     * scheduled in the constructor.
     */
    private Timer timerForV8 = null;
    
    /**定期校验token的任务*/
    private CheckTokenTask checkTokenTask = null;

    /**定期校验V8 token的任务*/
    private CheckV8TokenTask checkV8TokenTask = null;
    /**检验周期为半小时*/
    private static final long CHECK_INTERVAL = 30 * 60 * 1000L;

    /**检验周期为半小时*/
    private static final long CHECK_INTERVAL_V8 = 1800000L;

    /**合法性为0*/
    private static final int VALID_ERROR_CODE = 0;
    
    /**接口号*/
    private static final int CMDCODE_IS_TOKEN_VALID = 0x048B;

	/** 安全模块标识*/
	private static final int SECURITY_PROCID = 52;
    /**
     * 构造方法
     *
     */
    private TETokenCheckMgr()
    {
        super();
        timer = new Timer();
        timerForV8 = new Timer();
        checkTokenTask = new CheckTokenTask();
        checkV8TokenTask = new CheckV8TokenTask();

        // The first recheck runs 1,800,000 ms (30 minutes) after construction and then repeats at
        // that rate. The constructor is private and only getInstance calls it, so only one pair of
        // timers is started.
        timer.scheduleAtFixedRate(checkTokenTask, CHECK_INTERVAL,
                CHECK_INTERVAL);
        timerForV8.scheduleAtFixedRate(checkV8TokenTask, CHECK_INTERVAL_V8,CHECK_INTERVAL_V8);
    }

    /**
     * 获取唯一的实例
     *
     * @return 返回唯一的实例
     */
    public static synchronized TETokenCheckMgr getInstance()
    {
        // Lazy creation happens under the class lock, so concurrent first callers all receive the
        // same instance.
        if (instance == null)
        {
            instance = new TETokenCheckMgr();
        }
        return instance;
    }

    /**
     * 根据后台接口检查token的合法性
     *
     * @param rsatoken token
     * @param terminalIP IP地址
     * @return true -- 合法，false -- 不合法
     */
    public boolean checkTokenForV8(String rsatoken, String terminalIP)
    {
        boolean bValid = false;

        // The key is built from rsatoken and IP only. TEUserCredential's equals and hashCode use
        // just those two fields, so this key matches stored entries that also hold token bytes.
        if(validTokensForV8.get(new TEUserCredential(rsatoken, terminalIP)) != null)
        {
            bValid = true;
        }
        else
        {

            // Only successful checks are cached, so a rejected token goes back to the server on
            // every call.
            bValid = isTokenValid(rsatoken, isTokenNeedDecrypt(rsatoken));
            if(bValid)
            {
                validTokensForV8.put(new TEUserCredential(rsatoken, terminalIP), 1);
            }
        }
        return bValid;
    }

    /**
     * 获取valid token
     * @return validTokens
     */
    public Map<TEUserCredential, Integer> getValidTokens()
    {
        return validTokens;
    }

    /**
     * 根据后台接口检查token的合法性
     *
     * @param rsatoken token
     * @param terminalIP IP地址
     * @return true -- 合法，false -- 不合法
     */
    public boolean checkToken(String rsatoken, String terminalIP)
    {
        // In V8 status the other cache and TECheckTokenService are bypassed entirely.
        if (TESysManagerBean.getInstance().isV8Status())
        {
            return checkTokenForV8(rsatoken, terminalIP);
        }
        boolean bValid = false;
        if(validTokens.get(new TEUserCredential(rsatoken, terminalIP)) != null)
        {
            bValid = true;
        }
        else
        {
            String token = "";

            // Tokens shorter than 512 characters are passed on as they are; null or longer ones
            // are RSA-decrypted first.
            if(!isTokenNeedDecrypt(rsatoken))
            {
                token = rsatoken;
            }
            else
            {
                token = EncryptUtils.convertByte2Str(
                    EncryptUtils.decrypt(rsatoken));
            }

            // A return value of 0 means the token is valid; any other value is logged and yields
            // false.
            int result = TECheckTokenService.isValidToken(token);
            if(result == VALID_ERROR_CODE)
            {
                // The decrypted bytes are stored so CheckTokenTask can recheck without decrypting
                // again. The entry is keyed by the original rsatoken and IP, so the same token
                // from another IP is checked and cached separately.
                validTokens.put(new TEUserCredential(EncryptUtils.convertStr2Byte(token), rsatoken,terminalIP),1);
                bValid = true;
            }
            else
            {
                TELogFactory.getNormalLogger().info(
                    "checkToken token is invalid!");
            }
        }
        return bValid;
    }
    
    /**
    * 从请求中获取token（从请求头和URL中获取）
    * @param httpRequest http请求
    * @return token
    */
   public static String getTokenFromHeadOrURL(HttpServletRequest httpRequest)
   {
       // The lookup order is header "token", then URL parameter "token", then the same two in
       // upper case, and last the bspsession cookie. The first non-null value found is returned.
       String token = httpRequest.getHeader(TOKEN);
       if (null == token)
       {
           token = httpRequest.getParameter(TOKEN);
       }
       if(token != null)
       {
           return token;
       }
       token = httpRequest.getHeader(TOKEN.toUpperCase());
       if (null == token)
       {
           token = httpRequest.getParameter(TOKEN.toUpperCase());
       }
       if (null == token)
       {
    	   // The cookie value is URL-decoded; if decoding throws, the error is logged and null is
    	   // returned.
    	   Cookie bspsessionCookie = getBspSessionCookie(httpRequest);
           if (bspsessionCookie != null)
           {
		        try
		        {
		            String bspsession = decodeToken(bspsessionCookie.getValue());
		            token = bspsession;
		        }
		        catch (Exception e)
		        {
		            TELogFactory.getNormalLogger().error("Get bspsession failed.");
		        }
           }
       }
       return token;
   }

   /**
    * 从BSPSESSION对象中获取BSPSESSION
    * @param httpRequest http请求
    * @return bspsession
    */
   public static Cookie getBspSessionCookie(
               HttpServletRequest httpRequest)
   {
       Cookie result = null;
       // getCookies returns null when the request carries no cookies. Otherwise the first cookie
       // whose name matches, ignoring case, is returned.
       Cookie[] cookie = httpRequest.getCookies();
       if (cookie != null)
       {
           int len = cookie.length;
           for (int i = 0; i < len; i++)
           {
               if (cookie[i].getName().equalsIgnoreCase(BSPSESSION))
               {
                   result = cookie[i];
                   break;
               }
           }
       }
       return result;
   }

   /**
    * 从TOKEN对象中获取TOKEN
    * @param httpRequest http请求
    * @return TOKEN
    */
   public static Cookie getTokenCookie(HttpServletRequest httpRequest)
   {
       Cookie result = null;
       Cookie[] cookie = httpRequest.getCookies();
       if (cookie != null)
       {
           int len = cookie.length;
           for (int i = 0; i < len; i++)
           {
               if (cookie[i].getName().equalsIgnoreCase(TOKEN))
               {
                   result = cookie[i];
                   break;
               }
           }
       }
       return result;
   }

   /**
    * 对token进行UTF-8编码
    * @param token TOKEN
    * @return TOKEN
    */
   public static String encodeToken(String token) throws UnsupportedEncodingException
   {
       // URLEncoder uses form encoding, so a space becomes "+" and "/" becomes "%2F"; decodeToken
       // reverses this.
       return URLEncoder.encode(token, "UTF-8");
       
   }

   /**
    * 对token进行解码
    * @param token TOKEN
    * @return 解码后的TOKEN
    */
   public static String decodeToken(String token) throws UnsupportedEncodingException
   {
       return URLDecoder
               .decode(token, "UTF-8");
   }

   
   /**
    * token为空或长度不小于512的是rsa加密的需要解密
    * @param token TOKEN
    * @return 是否需要解密
    */
   public static boolean isTokenNeedDecrypt(String token)
   {
       // For example, a 600-character token returns true, a 40-character token returns false, and
       // null returns true.
       return null == token || token.length() >= TOKEN_RAS_LENGTH;   
   }

    /**
     * 检查token是否有权限
     * @param rsaToken rsa加密的token
     * @param terminalIP ip

     * @return 是否有权限
     */
    public static boolean verifyTokenACL(String rsaToken,String terminalIP)
    {
        // A null or empty IP is rejected without calling TokenUtil; the token is passed as bytes
        // in the platform default charset.
        if (terminalIP == null || terminalIP.isEmpty())
        {
            return false;
        }
        return TokenUtil.verifyTokenACL(rsaToken.getBytes(),terminalIP);
    }
    /**
     * 定期check token在之前check通过过的token的合法性
     * <br>
     */
    class CheckTokenTask extends TimerTask
    {
        /**
         * 构造方法
         *
         */
        public CheckTokenTask()
        {
            super();
        }

        @Override
        public void run()
        {
            try
            {
                // The keys are copied into a list so the map can keep changing while the batch
                // check runs; the string list is built in the same order.
                if(!validTokens.isEmpty())
                {
                    List<TEUserCredential> tokens = new ArrayList<TEUserCredential>(validTokens.keySet());
                    int len = tokens.size();                    
                    List<String> checkTokens = new ArrayList<String>(len);
                    for(int i=0;i<len;i++)
                    {
                        checkTokens.add(EncryptUtils.convertByte2Str(tokens.get(i).getToken()));
                    }
                    // One batch call checks all tokens. Entry j of the result is taken to belong
                    // to entry j of the key list, so any non-zero entry removes that key from the
                    // map.
                    List<Integer> result = TECheckTokenService.isValidToken(checkTokens);

                    if(result != null && !result.isEmpty())
                    {
                        for(int j=result.size()-1;j>=0;j--)
                        {
                            if(result.get(j) != VALID_ERROR_CODE)
                            {
                                TELogFactory.getNormalLogger().info(
                                    "CheckTokenTask token is invalid!");

                                //将过期的token删掉
                                validTokens.remove(tokens.get(j));
                            }
                        }
                    }
                }

            }
            catch (Exception e)
            {
                // Exceptions are caught because an exception escaping run would end the Timer's
                // thread and stop all later rechecks.
                TELogFactory.getNormalLogger().info(
                    "CheckTokenTask run exception:" + e);
            }
        }
    }

    /**
     * 定期check token在之前check通过过的token的合法性
     * <br>
     */
    class CheckV8TokenTask extends TimerTask
    {
        /**
         * 构造方法
         *
         */
        public CheckV8TokenTask()
        {
            super();
        }

        @Override
        public void run()
        {
            try
            {
                List<TEUserCredential> tokens = null;
                TELogFactory.getNormalLogger().info("CheckV8TokenTask run begin...token size=" + validTokensForV8.size());
                long startTime = System.currentTimeMillis();
                if(!validTokensForV8.isEmpty())
                {
                    // The keys are copied before looping so removals from the concurrent map do
                    // not disturb the iteration.
                    tokens = new ArrayList<TEUserCredential>(validTokensForV8.keySet());

                    TEUserCredential userCredential = null;
                    for(int i=tokens.size()-1;i>=0;i--)
                    {
                        userCredential = tokens.get(i);
                        // This call always passes true, so each cached token is RSA-decrypted
                        // again and checked by one server message per entry.
                        if(!isTokenValid(userCredential.getRsatoken(), true))
                        {
                            //将过期的token删掉
                            validTokensForV8.remove(userCredential);
                        }
                    }
                }
                // The log records the map size and elapsed milliseconds so the cost of a recheck
                // pass can be seen.
                long useTime = System.currentTimeMillis() - startTime;
                TELogFactory.getNormalLogger().info("CheckV8TokenTask run end...size=" + validTokensForV8.size()+",time used:"+useTime+" ms");
            }
            catch (Exception e)
            {
                TELogFactory.getNormalLogger().info(
                        "CheckV8TokenTask run exception:" + e);
            }
        }
    }

    /**
     * 检查token有效性
     *
     * @param token token
     * @param isEnCrypted token是否为rsa加密
     * @return 是否合法
     */
    private static boolean isTokenValid(String token, boolean isEnCrypted) 
    {
		// The header addresses command 0x048B to process 52, module 0.
		MSGHead msgHead = MSGHeadBuilder.createMSGHead(CMDCODE_IS_TOKEN_VALID);
		msgHead.receiverProcID = SECURITY_PROCID;
		msgHead.receiverModule = 0;
        String tokenStr = token;
        if (isEnCrypted)
        {
            // If RSA decryption gives null, the method logs an error and returns false before
            // sending anything; decrypted bytes become a String in the platform default charset.
            byte[] tokenByte = RSACipherMgr.getInstance().getCipherOper().decrypt(token);
            tokenStr =  null == tokenByte ? null : new String(tokenByte);
            if (null == tokenStr)
            {
                TELogFactory.getNormalLogger().error("token dencrypt failed! reason: token is noe encrypt");
                return false;
            }
        }
	    AsniMapRightCheckReq req = new AsniMapRightCheckReq();
	    req.token = tokenStr.getBytes();

		IProxyService proxyService = MsgProxy.getProxyService(Configuration.getInstance().getDefaultProcessInfo());

	    AsniMapRightCheckRsp rsp = new AsniMapRightCheckRsp();
	    // sendMessage fills rsp; a non-zero return code is a transport failure and counts as
	    // invalid.
	    int nRetCode = proxyService.sendMessage(msgHead, req,rsp);
		if (nRetCode != 0) {
			TELogFactory.getNormalLogger().error("communicate failed: cmdCode = " + CMDCODE_IS_TOKEN_VALID + ", errorcode = " + nRetCode);
			return false;
		}

		if (rsp.result.intValue() != 0) 
		{
			TELogFactory.getNormalLogger().warn("invalid token");
		}

		// Only a result of 0 in the response counts as valid.
		return rsp.result.intValue() == 0;
    }
}
