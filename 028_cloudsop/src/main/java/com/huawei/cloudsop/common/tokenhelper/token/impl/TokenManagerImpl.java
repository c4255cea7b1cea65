/*
 * Decodes a signed token string into JSON using the certificates held in a CertFileHolder, then
 * turns that JSON into a token object. getTokenJsonObj and getTokenJsonStr share one path: reject
 * an empty token, check that the holder is set and its files exist, reshape the raw token into a
 * CMS text block, and pass it to the OpenSSL decrypter together with the current holder. An empty
 * decrypt result is reported as a certificate error. getTokenJsonObj then calls the overridable
 * getTokenMapObj, which subclasses replace to build other token types. The holder is a mutable
 * field, so each call uses whatever holder resetCertHolder last set.
 */
package com.huawei.cloudsop.common.tokenhelper.token.impl;

import com.huawei.cloudsop.common.tokenhelper.exception.AuthServiceException;
import com.huawei.cloudsop.common.tokenhelper.model.CertFileHolder;
import com.huawei.cloudsop.common.tokenhelper.token.IAMToken;
import com.huawei.cloudsop.common.tokenhelper.token.OpenSSLTokenDecryptFactory;
import com.huawei.cloudsop.common.tokenhelper.token.TokenMapObj;
import com.huawei.cloudsop.common.tokenhelper.token.inf.ITokenManager;
import com.huawei.cloudsop.common.tokenhelper.token.inf.TokenManagerType;
import com.huawei.cloudsop.common.tokenhelper.util.json.JsonUtil;
import com.huawei.cloudsop.common.tokenhelper.util.validate.ValidateUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 基础系统 token管理器实现.<br>
 * 
 */
public class TokenManagerImpl implements ITokenManager {

    private static final Logger logger = LoggerFactory.getLogger(TokenManagerImpl.class);

    /**
     * May be null after construction or resetCertHolder; validateCertFiles rejects null before
     * decodeTokenByCert reads it.
     */
    protected CertFileHolder certFileHolder;

    public TokenManagerImpl(CertFileHolder certFileHolder) {
        this.certFileHolder = certFileHolder;
    }

    @Override
    public TokenMapObj getTokenJsonObj(String tokenStr) throws AuthServiceException {
        ValidateUtil.assertNotEmpty(tokenStr, "tokenStr");
        // Must run before decoding, because decodeTokenByCert passes the holder to the decrypter
        // without checking it.
        validateCertFiles();

        String tokenJsonStr = decodeTokenByCert(tokenStr);

        // decodeTokenByCert catches decrypter failures and returns "", so an empty string here
        // means either a failed decrypt or an empty plaintext; both cases are reported as a
        // certificate problem.
        if (StringUtils.isEmpty(tokenJsonStr)) {
            logger.error("sign cert or ca cert has problem check signCertFilePath and caCertFilePath");
            throw new AuthServiceException("authentication.cert_file_error", "authentication.cert_file_error");
        }
        // Subclasses override this step, so the returned object's concrete type depends on the
        // manager instance.
        return getTokenMapObj(tokenJsonStr);
    }

    protected TokenMapObj getTokenMapObj(String tokenJsonStr) throws AuthServiceException {
        Map<String, Object> jsonObj = new HashMap<String, Object>();
        try {
            // The empty map only supplies the HashMap class for unmarshalling; it is replaced by
            // the parsed result, and a parse IOException is wrapped in AuthServiceException.
            jsonObj = JsonUtil.unMarshal(tokenJsonStr, jsonObj.getClass());
        } catch (IOException e) {
            logger.error("TokenManagerImpl >> getTokenJsonObj >> unMarshal error >>");
            throw new AuthServiceException(e);
        }

        // The IAM token takes the top-level JSON map as is, whereas the OM and SIA subclasses nest
        // it under a "token" key.
        return new IAMToken(jsonObj);
    }

    /**
     * 解码.<br>
     * 
     * @param pkiToken token字符串
     * @return json格式的字符串 非法token不会抛出异常只打印错误信息
     */
    private String decodeTokenByCert(String pkiToken) {
        // Stays empty if the decrypter throws, which callers treat as failure.
        String token = "";

        try {
            token = OpenSSLTokenDecryptFactory.getOpenSSLTokenDecrypter()
                    .decryptToken(formatToken(pkiToken), certFileHolder);
        } catch (AuthServiceException e) {
            logger.error("TokenManagerImpl >> decodeTokenByCert >> error", e);
        }
        return token;
    }

    /**
     * 校验信任证书和签名证书文件.<br>
     * 文件不存在则抛异常：
     */
    private void validateCertFiles() throws AuthServiceException {
        if (null == certFileHolder) {
            logger.error("TokenManagerImpl >> validateCertFiles error >> certFileHolder is null");
            throw new AuthServiceException("authentication.cert_not_exists");
        }
        if (!certFileHolder.isCertFileExists()) {
            logger.error("TokenManagerImpl >> validateCertFiles error >> signCert or CaCert not exist ");
            throw new AuthServiceException("authentication.cert_not_exists");
        }
    }

    /**
     * Wraps the token in BEGIN/END CMS lines and breaks the body into 64-character lines. With 150
     * characters the loop emits [0,64) and [64,128), exits with endIndex 192, and the tail is
     * [128,150). With exactly 128 characters the loop emits one line and the tail is [64,128), so
     * no empty line is produced. Callers guarantee a non-empty token.
     */
    private String formatToken(String token) {
        StringBuffer sb = new StringBuffer();
        // Each '-' becomes '/' before the body is split into lines.
        token = token.replace("-", "/");
        sb.append("-----BEGIN CMS-----").append("\n");
        int len = token.length();
        int beginIndex = 0;
        int endIndex = 64;
        while (endIndex < len) {
            String tokenStr = token.substring(beginIndex, endIndex) + "\n";
            sb.append(tokenStr);
            beginIndex += 64;
            endIndex += 64;
        }
        // 剩余不足64字符的 直接截取到结尾
        sb.append(token.substring(endIndex - 64, len) + "\n");
        sb.append("-----END CMS-----").append("\n");
        return sb.toString();
    }

    /**
     *@param newCertFileHolder newCertFileHolder
     */
    @Override
    public void resetCertHolder(CertFileHolder newCertFileHolder) {
        // Later calls validate and decode with the new holder; passing null is accepted here but
        // makes the next decode fail in validateCertFiles.
        certFileHolder = newCertFileHolder;
    }

    /**
     * 获取 TokenManager类型.<br>
     * 
     * @return iam
     * @see com.huawei.cloudsop.common.tokenhelper.token.inf.ITokenManager#getType()
     * @see com.huawei.cloudsop.common.tokenhelper.token.inf.TokenManagerType
     */
    @Override
    public TokenManagerType getType() {
        return TokenManagerType.IAMTOKEN;
    }

    /**
     * 根据原始token请求，返回出native token json
     *@param tokenStr tokenStr
     *@return String
     *@throws AuthServiceException AuthServiceException
     */
    @Override
    public String getTokenJsonStr(String tokenStr) throws AuthServiceException {
        // Runs the same checks and decode as getTokenJsonObj but returns the decrypted JSON text
        // without parsing it.
        ValidateUtil.assertNotEmpty(tokenStr, "tokenStr");
        validateCertFiles();

        String tokenJsonStr = decodeTokenByCert(tokenStr);

        if (StringUtils.isEmpty(tokenJsonStr)) {
            logger.error("sign cert or ca cert has problem check signCertFilePath and caCertFilePath");
            throw new AuthServiceException("authentication.cert_file_error", "authentication.cert_file_error");
        }
        return tokenJsonStr;
    }

}
