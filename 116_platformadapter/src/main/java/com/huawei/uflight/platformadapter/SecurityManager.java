/*
 * Talks to the security service over two channels. getUserID sends an encoded name lookup through
 * MsgProxy and maps any failure to -1. loginChangePwdWithToken and logout call REST endpoints
 * under WrapUtil.getIRBaseURL(). The static loginInfo map links the two REST calls: a successful
 * login stores session values under the user name, and logout reads them for its request header,
 * so logout needs an earlier successful login for that same name. Each REST call opens with
 * IRWebClientFactory.initSSL() and runs shutdown() in finally.
 */
package com.huawei.uflight.platformadapter;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.communicate.core.ConnectManager;
import com.huawei.communicate.core.IRWebClient;
import com.huawei.communicate.core.IRWebClientFactory;
import com.huawei.communicate.core.IRWebResponse;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.communicate.util.TokenUtilComm;
import com.huawei.communicate.util.UserInfo;
import com.huawei.uflight.platformadapter.asn.AsnGetUserIDByNameReq;
import com.huawei.uflight.platformadapter.asn.AsnGetUserIDByNameRsp;
import com.huawei.uflight.platformadapter.asn.AsnSMToken;
import com.huawei.uflight.platformadapter.asn.SMUser;
import com.huawei.wrap.WrapUtil;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("PMD")
public class SecurityManager {

    /**
     * Base that most SECU_ERR_* codes subtract from; for example 0x4900000 - 0x11 gives 0x48FFFEF
     * for SECU_ERR_LOGIN_ERROR.
     */
    private static final int SECU_ERRCODE_BASE = 0x4900000;

    public static final int SM_SUCCESS = 0x0000000;

    public final static int SECU_ERR_LOGIN_ERROR = SECU_ERRCODE_BASE - 0x00011;

    public final static int SECU_ERR_USER_IS_LOCKED = SECU_ERRCODE_BASE - 0x00018;

    /**
     * Both this and SECU_ERR_RIGHT_CHECK_FAIL are the base minus 0x1f, so both equal 0x48FFFE1.
     */
    public final static int SECU_ERR_LOGIN_MUSTCHANGEPWD = SECU_ERRCODE_BASE - 0x0001f;

    public static final int RETURN_SM_EXCEED_RIGHT = 10;

    public static final int SECU_ERR_DATABASE_ERROR = 0x48FFFFF;

    public static final int SECU_ERR_ASN_DECODE_ERROR = 0x48FFFFC;

    public static final int SECU_ERR_OLD_PWD_ERROR = SECU_ERRCODE_BASE - 0x0001c;

    public static final int SECU_ERR_RIGHT_CHECK_FAIL = SECU_ERRCODE_BASE - 0x0001f;

    public static final int SECU_ERR_USER_NOEXIST = SECU_ERRCODE_BASE - 0x00033;

    public static final int SECU_ERR_PASSWORD_CHECK_ERROR = SECU_ERRCODE_BASE - 0x00070;

    public static final int SECU_ERR_INVALIDTOKEN_ERROR = 0x48FF000;

    /**
     * Holds session data per user name, each value carrying the accessSession and roaRand strings
     * from the login response; a repeated login for a name replaces its entry, and a successful
     * logout removes it.
     */
    private static Map<String, Map<String, String>> loginInfo = new HashMap<>();

    /**
     * Target process for getUserID messages, fixed when the class loads; its first value depends
     * on WrapUtil.isCloudSOPEnv().
     */
    private static final ProcessInfo SECURITY_PROCESSINFO = new ProcessInfo(
            (char) (WrapUtil.isCloudSOPEnv() ? 0xBCE : 0x34), (char) 0);

    private static final int TIME_OUT = 30;

    private static Logger logger = LoggerFactory.getLogger(SecurityManager.class);

    /* 获取用户ID */
    public static long getUserID(final String userName) {
        // userName must be non-null because it is encoded as UTF-8 bytes. A transport result of 0
        // is replaced by the response's own result, so a single non-zero check covers both
        // failures and yields -1.
        int result;
        AsnGetUserIDByNameReq req = new AsnGetUserIDByNameReq();
        req.strUserNameList.add(userName.getBytes(StandardCharsets.UTF_8));
        AsnGetUserIDByNameRsp rsp = new AsnGetUserIDByNameRsp();
        MSGHead msgHead = MSGHeadBuilder.buildMSGHead(1159, SECURITY_PROCESSINFO);
        result = MsgProxy.getProxyService(ConnectManager.getDefaultProcessInfo()).sendMessage(
                msgHead, req, rsp, TIME_OUT);
        if (result == 0) {
            result = rsp.result.intValue();
        }

        if (result != 0) {
            return -1L;
        } else {
            // Only the first list entry is read, and a null or zero ID also yields -1; intValue()
            // keeps the low 32 bits, which widen to long, so an ID of 42 comes back as 42L.
            BigInteger userID = ((SMUser) rsp.userList.get(0)).userID;
            if (null != userID && !userID.equals(BigInteger.ZERO)) {
                return userID.intValue();
            }
        }

        return -1L;
    }
    private static final String ACCESS_SESSION = "accessSession";

    /**
     * Sends a JSON password grant by PUT. On HTTP 200 it returns a map with terminalID, token and
     * result 0; any other status returns null. On an exception it logs and returns the map with
     * whatever entries were put before the failure.
     */
    public static Map<String, Object> loginChangePwdWithToken(String userName, byte[] password, String... clinetIP) {
        Map<String, Object> map = new HashMap<>();
        try {
            Map<String, String> reqBody = new HashMap<>();
            reqBody.put("grantType", "password");
            reqBody.put("userName", userName);
            reqBody.put("value", new String(password, StandardCharsets.UTF_8));
            reqBody.put("terminal", "127.0.0.1");
            ObjectMapper mapper = new ObjectMapper();
            String reqBodyStr = mapper.writeValueAsString(reqBody);
            Map<String, String> headers = new HashMap<>(1);
            headers.put("Content-Type", "application/json");
            // Paired with shutdown() in finally, which runs on every exit, including the early
            // null return.
            IRWebClientFactory.initSSL();
            String url = WrapUtil.getIRBaseURL() + "/rest/plat/smapp/v1/oauth/credential";
            IRWebResponse rsp = IRWebClient.put(url, headers, reqBodyStr);
            int result = rsp.getStatusLine().getStatusCode();
            if (HttpsURLConnection.HTTP_OK != result) {
                logger.error("communicate with SecurityMgmtWebsite error, https status is {}", result);
                return null;
            } else {
                result = 0;
                String rspStr = rsp.getContent();

                JsonNode rspObject = mapper.readTree(rspStr);
                Map<String, String> mapUserLoginInfo = new HashMap<>();
                // JsonNode.get returns null for a missing field, so a response without
                // accessSession or roaRand throws here and ends in the catch block.
                mapUserLoginInfo.put(ACCESS_SESSION, rspObject.get("accessSession").textValue());
                mapUserLoginInfo.put("roaRand", rspObject.get("roaRand").textValue());
                loginInfo.put(userName, mapUserLoginInfo);

                String strIp = "127.0.0.1";
                // Uses the first optional client IP when one is given, else the loopback default;
                // any further IPs are ignored.
                if (null != clinetIP && 0 != clinetIP.length) {
                    strIp = clinetIP[0];
                }
                map.put("terminalID", strIp);
                AsnSMToken token = new AsnSMToken();
                // The user ID is parsed by TokenUtilComm from the stored accessSession, and the
                // token bytes are that same session string in UTF-8.
                UserInfo info = TokenUtilComm.getUserInfo(loginInfo.get(userName).get(ACCESS_SESSION));
                token.userID = BigInteger.valueOf(info.getUserID());
                token.strToken = loginInfo.get(userName).get(ACCESS_SESSION).getBytes(StandardCharsets.UTF_8);
                map.put("token", token);
                map.put("result", result);
            }

        } catch (Exception e) {
            logger.error("communicate with SecurityMgmtWebsite exception", e);
        } finally {
            IRWebClientFactory.shutdown();
        }
        return map;
    }

    /**
     * On HTTP 200 it returns SM_SUCCESS and drops the stored entry. Any other status is returned
     * as is, and the entry is kept. Any exception gives -1, including the case where loginInfo has
     * no entry for userName.
     */
    public static int logout(String userName, AsnSMToken token, String... clinetIP) {
        try {
            String url = WrapUtil.getIRBaseURL() + "/rest/plat/smapp/v1/sessions";
            Map<String, String> reqData = loginInfo.get(userName);
            Map<String, String> headers = new HashMap<>(1);
            headers.put(ACCESS_SESSION, reqData.get(ACCESS_SESSION));
            IRWebClientFactory.initSSL();
            IRWebResponse response = IRWebClient.delete(url, headers);
            int result = response.getStatusLine().getStatusCode();
            if (HttpsURLConnection.HTTP_OK == result) {
                result = SM_SUCCESS;
                loginInfo.remove(userName);
            }
            return result;
        } catch (Exception e) {
            return -1;
        } finally {
            IRWebClientFactory.shutdown();
        }
    }
}
