/*
 * Answers permission checks for network-element commands. It returns 0 when the command is allowed
 * and a numeric error code otherwise. The token-based check first tries to decrypt the token, and
 * falls back to the raw token if decryption gives null. It then resolves the token to a user and
 * delegates to the user-ID check, which queries the authority checker with a fixed object type and
 * subtype.
 */
package com.huawei.trans.nglct.impl_qat;

import com.huawei.commextend.frameutil.TokenUtil;
import com.huawei.commextend.security.RSACipherMgr;
import com.huawei.communicate.util.UserInfo;
import com.huawei.vmf.extendpoint.framework.IClipher;
import com.huawei.vmf.extendpoint.framework.IIMapRightCheck;
import com.huawei.vmf.extendpoint.qat.IAuthorityCheck;
import com.huawei.vmf.netconf.tool.CustomerClipherMgr;
import com.huawei.vmf.qat.security.support.AuthorityCheckMgr;

/**
 * 
 * 
 * 权限检查接口
 * 
 */
public class TETransIMapRightCheckIMpl implements IIMapRightCheck {

    public static final int IM_SUCCESS = 0;
    private static final int TE_ERR_USER_NO_ACCESS_RIGHT = 1090615377;
    private static final int SECU_ERR_INVALIDTOKEN_ERROR = 76541952;

    /**
     * Fixed object type and subtype sent with every authority query from the user-ID check.
     */
    private int transObjectTypeID = 4;
    private int transSubTypeID = 1;

    /*
     * @see
     * com.huawei.vmf.extendpoint.framework.IIMapRightCheck#checkRight(int,
     * int, int)
     */
    public int checkRight(int userId, int neid, int cmdCode) {

        boolean checkResult = false;
        IAuthorityCheck authority = AuthorityCheckMgr.getInstance()
                .getAuthorityCheck();
        // With no authority checker available, checkResult stays false and the command is denied.
        if (null != authority) {
            checkResult = authority.checkUserOperation(userId, transObjectTypeID,
                    transSubTypeID, neid, cmdCode);
        }
        if (checkResult) {
            return IM_SUCCESS;
        } else {
            return TE_ERR_USER_NO_ACCESS_RIGHT;
        }
    }

    /*
     * @see
     * com.huawei.vmf.extendpoint.framework.IIMapRightCheck#checkRight(java.lang.String,
     * int, int)
     */
    public int checkRight(String strToken, int neid, int cmdCode) {
        if (strToken == null) {
            return SECU_ERR_INVALIDTOKEN_ERROR;
        }

        String finalTokenString = null;
        String decrptyedToken = decrptyToken(strToken);
        // A null decryption result means the token is passed on exactly as received.
        if (decrptyedToken != null) {
            finalTokenString = decrptyedToken;
        } else {
            finalTokenString = strToken;
        }
        UserInfo userInfo = TokenUtil.getUserInfo(finalTokenString);
        if (null != userInfo) {
            int userid = userInfo.getUserID();
            return checkRight(userid, neid, cmdCode);
        } else {
            return SECU_ERR_INVALIDTOKEN_ERROR;
        }
    }

    private String decrptyToken(String strToken) {
        byte[] decrptyed = null;
        IClipher clipher = CustomerClipherMgr.getInstance().getCliper();
        // A customer cipher, when present, takes priority over the RSA cipher manager. It decrypts
        // the token's bytes in the platform default charset.
        if (clipher != null) {
            byte[] tokenByte = strToken.getBytes();
            decrptyed = clipher.decryptRSA(tokenByte);
        } else {
            decrptyed = RSACipherMgr.getInstance().getCipherOper()
                    .decrypt(strToken);
        }

        if (decrptyed == null)
            return null;

        // Decrypted bytes are decoded with the platform default charset.
        return new String(decrptyed);
    }

}
