/*
 * Reuses the base manager's decode path and changes only how the decrypted JSON becomes a token
 * object and which type is reported. The parsed JSON map is nested under a single "token" key
 * before an OMToken is built from it.
 */
package com.huawei.cloudsop.common.tokenhelper.token.impl.om;

import com.huawei.cloudsop.common.tokenhelper.exception.AuthServiceException;
import com.huawei.cloudsop.common.tokenhelper.model.CertFileHolder;
import com.huawei.cloudsop.common.tokenhelper.token.OMToken;
import com.huawei.cloudsop.common.tokenhelper.token.TokenMapObj;
import com.huawei.cloudsop.common.tokenhelper.token.impl.TokenManagerImpl;
import com.huawei.cloudsop.common.tokenhelper.token.inf.TokenManagerType;
import com.huawei.cloudsop.common.tokenhelper.util.json.JsonUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * OMS管理器实现.<br>
 * 
 */
public class OMTokenManagerImpl extends TokenManagerImpl {

    private static final Logger logger = LoggerFactory.getLogger(OMTokenManagerImpl.class);

    public OMTokenManagerImpl(CertFileHolder certFileHolder) {
        super(certFileHolder);
    }

    /**
     * The override is public, although the base method is protected, so callers outside the
     * package can also build an OMToken from ready JSON text.
     */
    @Override
    public TokenMapObj getTokenMapObj(String tokenJsonStr) throws AuthServiceException {
        Map<String, Object> jsonObj = new HashMap<String, Object>();
        try {
            // The empty map only supplies the HashMap class; malformed JSON surfaces as
            // AuthServiceException wrapping the IOException.
            jsonObj = JsonUtil.unMarshal(tokenJsonStr, jsonObj.getClass());
        } catch (IOException e) {
            logger.error("OMSTokenManagerImpl >> getTokenJsonObj >> unMarshal error >>");
            throw new AuthServiceException(e);
        }
        Map<String, Object> tokenMap = new HashMap<String, Object>();
        // The whole decrypted object becomes the value of "token", so the resulting map always has
        // exactly one key.
        tokenMap.put("token", jsonObj);

        return new OMToken(tokenMap);
    }

    /**
     * 获取 TokenManager类型.<br>
     * 
     * @return omtoken
     * @see com.huawei.cloudsop.common.tokenhelper.token.inf.ITokenManager#getType()
     * @see com.huawei.cloudsop.common.tokenhelper.token.inf.TokenManagerType
     */
    @Override
    public TokenManagerType getType() {
        return TokenManagerType.OMTOKEN;
    }

}
