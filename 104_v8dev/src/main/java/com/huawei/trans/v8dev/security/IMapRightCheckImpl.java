/*
 * Decides whether a command may run on a network element by calling the operation-command
 * service's authorize method. The token-based checkRight decrypts the token when it can, falling
 * back to the raw token when decryption yields nothing. It then requires TokenUtil to resolve a
 * user from that token before calling authorize. Results are integer codes: IM_SUCCESS when
 * granted, one code for missing rights, and another for a null or unresolvable token.
 */
package com.huawei.trans.v8dev.security;

import com.huawei.commextend.frameutil.TokenUtil;
import com.huawei.commextend.security.RSACipherMgr;
import com.huawei.communicate.util.UserInfo;
import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.util.fservice.security.service.IOperCmdService;
import com.huawei.trans.v8dev.TEServiceCenter;
import com.huawei.vmf.extendpoint.framework.IClipher;
import com.huawei.vmf.extendpoint.framework.IIMapRightCheck;
import com.huawei.vmf.netconf.tool.CustomerClipherMgr;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IMapRightCheckImpl implements IIMapRightCheck {
    public static final int IM_SUCCESS = 0;
    private static final int TE_ERR_USER_NO_ACCESS_RIGHT = 1090615377;
    private static final int SECU_ERR_INVALIDTOKEN_ERROR = 76541952;

    private final Logger logger = LoggerFactory
            .getLogger(IMapRightCheckImpl.class);

    /**
     * Authorizes with an empty token. The userId appears only in the failure log message.
     */
    public int checkRight(int userId, int neid, int cmdCode) {

        String token = "";
        boolean bIsNE = false;
        // A neid of 0 asks for a non-NE check. Any other value, negatives included, asks for an
        // NE-specific check.
        if (neid == 0) {
            bIsNE = false;
        } else {
            bIsNE = true;
        }
        IOperCmdService authoritor = TEServiceCenter.getOperCmdService();
        Result<Boolean> resultAu = authoritor.authorize(token, neid, cmdCode,
                bIsNE);
        // Both the call status and the Boolean payload must be true. A successful call whose
        // payload is false still returns the no-access code.
        if (resultAu.isSucess() == true
                && (((boolean) resultAu.getResultObj()) == true)) {
            return IM_SUCCESS;
        } else {
            logger.info("IMapRightCheckImpl failed! userid=" + userId + ",neid="
                    + neid + ",cmdcode=" + cmdCode);
            return TE_ERR_USER_NO_ACCESS_RIGHT;
        }
    }

    /**
     * Uses the same neid rule and return codes as the user-ID variant, but with the caller's
     * token. Its failure log omits the user.
     */
    public int authorize(String token, int neid, int cmdCode) {
        boolean bIsNE = false;
        if (neid == 0) {
            bIsNE = false;
        } else {
            bIsNE = true;
        }
        IOperCmdService authoritor = TEServiceCenter.getOperCmdService();
        Result<Boolean> resultAu = authoritor.authorize(token, neid, cmdCode,
                bIsNE);
        if (resultAu.isSucess() == true
                && (((boolean) resultAu.getResultObj()) == true)) {
            return IM_SUCCESS;
        } else {
            logger.info("IMapRightCheckImpl failed! neid=" + neid + ",cmdcode="
                    + cmdCode);
            return TE_ERR_USER_NO_ACCESS_RIGHT;
        }
    }

    /**
     * Decrypts the token with the customer cipher if one is configured,
     * otherwise with the RSA cipher.
     *
     * @param strToken the encrypted token
     * @return the decrypted token, or null if decryption failed
     */
    private String decrptyToken(String strToken) {

        byte[] decrptyed = null;

        // A configured customer cipher takes precedence over the RSA cipher. The customer path
        // decrypts the token's bytes in the platform default charset.
        IClipher cliper = CustomerClipherMgr.getInstance().getCliper();

        if (null != cliper) {
            byte[] tokenByte = strToken.getBytes();
            decrptyed = cliper.decryptRSA(tokenByte);
        } else {
            decrptyed = RSACipherMgr.getInstance().getCipherOper()
                    .decrypt(strToken);
        }

        // A null result tells checkRight to fall back to the undecrypted token.
        if (decrptyed == null)
        {
            return null;
        }

        // The decrypted bytes are decoded with the platform default charset.
        return new String(decrptyed);
    }

    /**
     * The token may arrive encrypted; it is decrypted when possible,
     * otherwise it is used as is.
     */
    public int checkRight(String strToken, int neid, int cmdCode) {

        if (null == strToken) {
            logger.info("IMapRightCheckImpl failed! token is null, neid=" + neid
                    + ",cmdcode=" + cmdCode);
            // A null token gets the invalid-token code rather than the no-access code, so callers
            // can tell the two apart.
            return SECU_ERR_INVALIDTOKEN_ERROR;
        }

        String finalTokenString = null;

        String decrptyedToken = decrptyToken(strToken);
        if (null != decrptyedToken) {
            finalTokenString = decrptyedToken;
        } else {
            finalTokenString = strToken;
        }
        // If TokenUtil cannot map the token to a user, authorize is never called and the
        // invalid-token code is returned.
        UserInfo userInfo = TokenUtil.getUserInfo(finalTokenString);
        if (null != userInfo) {
            return authorize(finalTokenString, neid, cmdCode);
        } else {
            return SECU_ERR_INVALIDTOKEN_ERROR;
        }
    }
}
