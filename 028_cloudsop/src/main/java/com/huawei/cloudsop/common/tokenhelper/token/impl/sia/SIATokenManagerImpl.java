/*
 * Reuses the base manager's decode path and changes only how the decrypted JSON becomes a token
 * object and which type is reported. The parsed JSON map is nested under a single "token" key and
 * passed to SIAToken.
 */
package com.huawei.cloudsop.common.tokenhelper.token.impl.sia;

import com.huawei.cloudsop.common.tokenhelper.exception.AuthServiceException;
import com.huawei.cloudsop.common.tokenhelper.model.CertFileHolder;
import com.huawei.cloudsop.common.tokenhelper.token.SIAToken;
import com.huawei.cloudsop.common.tokenhelper.token.TokenMapObj;
import com.huawei.cloudsop.common.tokenhelper.token.impl.TokenManagerImpl;
import com.huawei.cloudsop.common.tokenhelper.token.inf.TokenManagerType;
import com.huawei.cloudsop.common.tokenhelper.util.json.JsonUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SIATokenManagerImpl extends TokenManagerImpl {

    private static final Logger logger = LoggerFactory.getLogger(SIATokenManagerImpl.class);

    public SIATokenManagerImpl(CertFileHolder certFileHolder) {
        super(certFileHolder);
    }

    @Override
    protected TokenMapObj getTokenMapObj(String tokenJsonStr) throws AuthServiceException {
        Map<String, Object> jsonObj = new HashMap<String, Object>();
        try {
            // The empty map only supplies the HashMap class; malformed JSON surfaces as
            // AuthServiceException wrapping the IOException.
            jsonObj = JsonUtil.unMarshal(tokenJsonStr, jsonObj.getClass());
        } catch (IOException e) {
            logger.error("SIATokenManagerImpl >> getTokenJsonObj >> unMarshal error >>");
            throw new AuthServiceException(e);
        }
        Map<String, Object> tokenMap = new HashMap<String, Object>();
        // The whole decrypted object becomes the value of "token", giving a one-key map, the same
        // layout the OM manager builds.
        tokenMap.put("token", jsonObj);

        return new SIAToken(tokenMap);
    }

    @Override
    public TokenManagerType getType() {
        return TokenManagerType.SIATOKEN;
    }
}
