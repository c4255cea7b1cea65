/*
 * Central entry point that turns token strings from HTTP request headers into decoded token
 * objects or JSON text for three token kinds: IAM, OM and SIA. A single eagerly created instance
 * holds, for each kind, a token manager and a certificate manager that both point at the same sign
 * and CA certificate pair under the shared auth config path. Every decrypt method first asks the
 * certificate manager to reload when the cert file is missing. It then decodes through
 * TokenDecodeCache keyed by that kind's token manager, and on a cert_file_error it reloads a new
 * cert file and retries exactly once.
 */
package com.huawei.cloudsop.common.tokenhelper.token;

import com.huawei.cloudsop.common.tokenhelper.auth.impl.om.OMCertFileDownloader;
import com.huawei.cloudsop.common.tokenhelper.auth.impl.sia.SIACertFileDownloader;
import com.huawei.cloudsop.common.tokenhelper.certificate.CertificateManegerImpl;
import com.huawei.cloudsop.common.tokenhelper.certificate.ICertificateManager;
import com.huawei.cloudsop.common.tokenhelper.exception.AuthServiceException;
import com.huawei.cloudsop.common.tokenhelper.model.CertFileHolder;
import com.huawei.cloudsop.common.tokenhelper.token.impl.TokenManagerImpl;
import com.huawei.cloudsop.common.tokenhelper.token.impl.om.OMTokenManagerImpl;
import com.huawei.cloudsop.common.tokenhelper.token.impl.sia.SIATokenManagerImpl;
import com.huawei.cloudsop.common.tokenhelper.token.inf.ITokenManager;
import com.huawei.cloudsop.common.tokenhelper.util.env.SysEnvironment;

import java.io.File;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CommonTokenManager
{

    private static final Logger logger = LoggerFactory.getLogger(TokenDecodeCache.class);

    /**
     * The three header names below select the token kind; decryptToken accepts a request only when
     * exactly one of them is non-empty.
     */
    private static final String SIA_TOKEN_HEADER_NAME = "x-access-token";

    private static final String IAM_TOKEN_HEADER_NAME = "x-auth-token";

    private static final String OM_TOKEN_HEADER_NAME = "x-user-token";

    /**
     * File names shared by all three kinds; each kind keeps its own pair in its own subfolder, so
     * for example the IAM CA cert path ends in iam_cer/caCert.pem under the share auth config
     * path.
     */
    public static final String DEFAULT_CA_CERT_NAME = "caCert.pem";

    public static final String DEFAULT_SIGN_CERT_NAME = "signCert.pem";

    /**
     * IAM CA证书默认文件路径全在sharecert_path下创建iam_cer文件夹
     */
    public static final String IAM_CA_CERT_DEFAULT_PATH = SysEnvironment.getShareAuthConfigPath() + 
            File.separator + "iam_cer" + File.separator + DEFAULT_CA_CERT_NAME;

    /*
     * IAM Sign证书默认文件路径全在sharecert_path下创建iam_cer文件夹下
     */
    public static final String IAM_SIGN_CERT_DEFAULT_PATH = SysEnvironment.getShareAuthConfigPath() 
            + File.separator + "iam_cer" + File.separator + DEFAULT_SIGN_CERT_NAME;

    /*
     * OM CA证书默认文件路径全在sharecert_path下创建om_cer文件夹下
     */
    public static final String OM_CA_CERT_DEFAULT_PATH = SysEnvironment.getShareAuthConfigPath() 
            + File.separator + "om_cer" + File.separator + DEFAULT_CA_CERT_NAME;

    /*
     * OM Sign证书默认文件路径全在sharecert_path下创建om_cer文件夹下
     */
    public static final String OM_SIGN_CERT_DEFAULT_PATH = SysEnvironment.getShareAuthConfigPath() 
            + File.separator + "om_cer" + File.separator + DEFAULT_SIGN_CERT_NAME;

    /*
     * SIA CA证书默认文件路径全在sharecert_path下创建sia_cer文件夹下
     */
    public static final String SIA_CA_CERT_DEFAULT_PATH = SysEnvironment.getShareAuthConfigPath() 
            + File.separator + "sia_cer" + File.separator + DEFAULT_CA_CERT_NAME;

    /*
     * SIA Sign证书默认文件路径全在sharecert_path下创建sia_cer文件夹下
     */
    public static final String SIA_SIGN_CERT_DEFAULT_PATH = SysEnvironment.getShareAuthConfigPath() 
            + File.separator + "sia_cer" + File.separator + DEFAULT_SIGN_CERT_NAME;

    /**
     * Created when the class loads, and its constructor reads the cert path constants. Those are
     * initialized first only because they are declared above this field, so this declaration must
     * stay after them or the holders would receive null paths.
     */
    private static CommonTokenManager instanse = new CommonTokenManager();

    /**
     * Token managers hold the per-kind decoding logic and are also the key passed to
     * TokenDecodeCache.getInstance and to reloadNewCertFile.
     */
    private ITokenManager iamTokenManger;

    private ITokenManager omTokenManger;

    private ITokenManager siaTokenManger;
    
    /**
     * Certificate managers check, reload and replace the cert files that the matching token
     * manager reads.
     */
    private ICertificateManager siaCertManager;
    
    private ICertificateManager iamCertManager;
    
    private ICertificateManager omCertManager;

    private CommonTokenManager()
    {
        initTokenManger();
    }

    /**
     * 数据管理器单例
     * 
     * @return CommonTokenManager
     */
    public static CommonTokenManager getInstanse()
    {
        return instanse;
    }

    /**
     * Builds each token manager and its certificate manager over separate CertFileHolder objects
     * carrying the same two paths. The OM and SIA certificate managers receive a downloader, while
     * the IAM one is built without one.
     */
    private void initTokenManger()
    {
        iamTokenManger = new TokenManagerImpl(new CertFileHolder(IAM_SIGN_CERT_DEFAULT_PATH, IAM_CA_CERT_DEFAULT_PATH));
        iamCertManager = new CertificateManegerImpl(new CertFileHolder(IAM_SIGN_CERT_DEFAULT_PATH, IAM_CA_CERT_DEFAULT_PATH));
        omTokenManger = new OMTokenManagerImpl(new CertFileHolder(OM_SIGN_CERT_DEFAULT_PATH, OM_CA_CERT_DEFAULT_PATH));
        omCertManager = new CertificateManegerImpl(new CertFileHolder(OM_SIGN_CERT_DEFAULT_PATH, OM_CA_CERT_DEFAULT_PATH), new OMCertFileDownloader());
        siaTokenManger = new SIATokenManagerImpl(new CertFileHolder(SIA_SIGN_CERT_DEFAULT_PATH, SIA_CA_CERT_DEFAULT_PATH));
        siaCertManager = new CertificateManegerImpl(new CertFileHolder(SIA_SIGN_CERT_DEFAULT_PATH, SIA_CA_CERT_DEFAULT_PATH),
                new SIACertFileDownloader());
    }

    private ITokenManager getIAMTokenManager()
    {
        return iamTokenManger;
    }
    
    private ICertificateManager getIamCertManager()
    {
        return iamCertManager;
    }

    private ITokenManager getSIATokenManager()
    {
        return siaTokenManger;
    }
    
    private ICertificateManager getSiaCertManager()
    {
        return siaCertManager;
    }

    private ITokenManager getOMTokenManager()
    {
        return omTokenManger;
    }
    
    private ICertificateManager getOmCertManager()
    {
        return omCertManager;
    }

    /**
     * 解析 token
     * 
     * @param request HttpServletRequest
     * @return TokenMapObj
     * @throws AuthServiceException 异常
     */
    public TokenMapObj decryptToken(HttpServletRequest request) throws AuthServiceException
    {

        // All three headers are read up front so the branches below can require that exactly one
        // is present.
        String siaTokenStr = request.getHeader(SIA_TOKEN_HEADER_NAME);
        String omTokenStr = request.getHeader(OM_TOKEN_HEADER_NAME);
        String iamTokenStr = request.getHeader(IAM_TOKEN_HEADER_NAME);
        // Only a request with exactly one non-empty token header is decoded. For example, a
        // request with both x-access-token and x-user-token set matches none of the three
        // branches, so the warning is logged and null is returned even though tokens were sent.
        if (StringUtils.isNotEmpty(siaTokenStr) && StringUtils.isEmpty(omTokenStr)
                && StringUtils.isEmpty(iamTokenStr))
        {
            return decryptSIAToken(siaTokenStr);
        }
        else if (StringUtils.isNotEmpty(omTokenStr) && StringUtils.isEmpty(siaTokenStr)
                && StringUtils.isEmpty(iamTokenStr))
        {
            return decryptOMToken(omTokenStr);
        }
        else if (StringUtils.isNotEmpty(iamTokenStr) && StringUtils.isEmpty(siaTokenStr)
                && StringUtils.isEmpty(omTokenStr))
        {
            return decryptIAMToken(iamTokenStr);
        }
        else
        {
            logger.warn("header has no token.");
        }

        // Null, rather than an exception, signals that no single token kind could be chosen.
        return null;
    }

    /**
     * 解析IAM的Token
     * 
     * @param request HttpServletRequest 
     * @return IAMToken
     * @throws AuthServiceException 异常
     */
    public IAMToken parserIAMToken(HttpServletRequest request) throws AuthServiceException
    {
        // Reads only the IAM header, ignoring the other two, and casts the decoded object to
        // IAMToken; a null result stays null.
        TokenMapObj token = decryptIAMToken(request.getHeader(IAM_TOKEN_HEADER_NAME));
        return token == null ? null : (IAMToken) token;
    }

    /**
     * 解析OM的Token
     * 
     * @param request HttpServletRequest
     * @return OMToken
     * @throws AuthServiceException 异常
     */
    public OMToken parserOMToken(HttpServletRequest request) throws AuthServiceException
    {
        // Same pattern as parserIAMToken, but it reads x-user-token and casts to OMToken.
        TokenMapObj token = decryptOMToken(request.getHeader(OM_TOKEN_HEADER_NAME));
        return token == null ? null : (OMToken) token;
    }

    /**
     * 解析SIA的Token
     * 
     * @param request HttpServletRequest
     * @return SIAToken
     * @throws AuthServiceException 异常
     */
    public SIAToken parserSIAToken(HttpServletRequest request) throws AuthServiceException
    {
        // Same pattern as parserIAMToken, but it reads x-access-token and casts to SIAToken.
        TokenMapObj token = decryptSIAToken(request.getHeader(SIA_TOKEN_HEADER_NAME));
        return token == null ? null : (SIAToken) token;
    }

    /**
     * 解析IAM的Token,失败时重新加载文件
     * @param iamTokenStr
     *            iamTokenStr
     * @return TokenMapObj
     * @throws AuthServiceException 异常
     */
    public TokenMapObj decryptIAMToken(String iamTokenStr) throws AuthServiceException
    {
        // A missing cert file is restored before decoding, so the first token after the file
        // disappears can still be verified.
        if (!getIamCertManager().isCertFileExists())
        {
            getIamCertManager().reloadCertFile();
        }
        try
        {
            // TokenDecodeCache.getInstance is keyed by the IAM token manager, so IAM results are
            // cached apart from OM and SIA results.
            return TokenDecodeCache.getInstance(getIAMTokenManager())
                    .loadDecryptedToken(iamTokenStr);
        }
        catch (AuthServiceException e)
        {
            // Only a cert file error triggers recovery: the certificate manager loads a new cert
            // file for this token manager and the decode is repeated once. If the retry also
            // fails, its exception propagates; any other error id is rethrown unchanged.
            if ("authentication.cert_file_error".equals(e.getExceptionId()))
            {
                getIamCertManager().reloadNewCertFile(getIAMTokenManager());
                return TokenDecodeCache.getInstance(getIAMTokenManager())
                        .loadDecryptedToken(iamTokenStr);
            }
            throw e;
        }
    }

    /**
     * 解析OM的Token
     * @param omTokenStr
     *            omTokenStr
     * @return TokenMapObj
     * @throws AuthServiceException 异常
     */
    public TokenMapObj decryptOMToken(String omTokenStr) throws AuthServiceException
    {
        // Follows the same sequence as decryptIAMToken: check the file, decode, then reload and
        // retry once. It uses the OM managers.
        if (!getOmCertManager().isCertFileExists())
        {
            getOmCertManager().reloadCertFile();
        }
        try
        {
            return TokenDecodeCache.getInstance(getOMTokenManager())
                    .loadDecryptedToken(omTokenStr);
        }
        catch (AuthServiceException e)
        {
            if ("authentication.cert_file_error".equals(e.getExceptionId()))
            {
                getOmCertManager().reloadNewCertFile(getOMTokenManager());
                return TokenDecodeCache.getInstance(getOMTokenManager())
                        .loadDecryptedToken(omTokenStr);
            }
            throw e;
        }
    }

    /**
     * 解析SIA的Token
     * @param siaTokenStr
     *            siaTokenStr
     * @return TokenMapObj
     * @throws AuthServiceException 异常
     */
    public TokenMapObj decryptSIAToken(String siaTokenStr) throws AuthServiceException
    {
        // Follows the same sequence as decryptIAMToken: check the file, decode, then reload and
        // retry once. It uses the SIA managers.
        if (!getSiaCertManager().isCertFileExists())
        {
            getSiaCertManager().reloadCertFile();
        }
        try
        {
            return TokenDecodeCache.getInstance(getSIATokenManager())
                    .loadDecryptedToken(siaTokenStr);
        }
        catch (AuthServiceException e)
        {
            if ("authentication.cert_file_error".equals(e.getExceptionId()))
            {
                getSiaCertManager().reloadNewCertFile(getSIATokenManager());
                return TokenDecodeCache.getInstance(getSIATokenManager())
                        .loadDecryptedToken(siaTokenStr);
            }
            throw e;
        }
    }

    /**
     * 解析IAM的Token,但返回的是字符串
     * @param iamTokenStr iamTokenStr
     * @return decryptedJson
     * @throws AuthServiceException 异常
     */
    public String decryptIAMTokenJson(String iamTokenStr) throws AuthServiceException
    {
        // Uses the same recovery steps as decryptIAMToken, but loadDecryptedTokenJson returns the
        // decoded token as JSON text instead of a TokenMapObj.
        if (!getIamCertManager().isCertFileExists())
        {
            getIamCertManager().reloadCertFile();
        }
        try
        {
            return TokenDecodeCache.getInstance(getIAMTokenManager()).loadDecryptedTokenJson(iamTokenStr);
        }
        catch (AuthServiceException e)
        {
            if ("authentication.cert_file_error".equals(e.getExceptionId()))
            {
                getIamCertManager().reloadNewCertFile(getIAMTokenManager());
                return TokenDecodeCache.getInstance(getIAMTokenManager()).loadDecryptedTokenJson(iamTokenStr);
            }
            throw e;
        }
    }

    /**
     * 解析OM的Token,但返回的是字符串
     * @param omTokenStr omTokenStr
     * @return decryptedJson
     * @throws AuthServiceException 异常
     */
    public String decryptOMTokenJson(String omTokenStr) throws AuthServiceException
    {
        // Uses the OM managers with the same file check and single retry as decryptOMToken, and
        // returns JSON text.
        if (!getOmCertManager().isCertFileExists())
        {
            getOmCertManager().reloadCertFile();
        }
        try
        {
            return TokenDecodeCache.getInstance(getOMTokenManager()).loadDecryptedTokenJson(omTokenStr);
        }
        catch (AuthServiceException e)
        {
            if ("authentication.cert_file_error".equals(e.getExceptionId()))
            {
                getOmCertManager().reloadNewCertFile(getOMTokenManager());
                return TokenDecodeCache.getInstance(getOMTokenManager()).loadDecryptedTokenJson(omTokenStr);
            }
            throw e;
        }
    }

    /**
     * 解析SIA的Token,但返回的是字符串
     * @param siaTokenStr siaTokenStr
     * @return decryptedJson
     * @throws AuthServiceException 异常
     */
    public String decryptSIATokenJson(String siaTokenStr) throws AuthServiceException
    {
        // Uses the SIA managers with the same file check and single retry as decryptSIAToken, and
        // returns JSON text.
        if (!getSiaCertManager().isCertFileExists())
        {
            getSiaCertManager().reloadCertFile();
        }
        try
        {
            return TokenDecodeCache.getInstance(getSIATokenManager()).loadDecryptedTokenJson(siaTokenStr);
        }
        catch (AuthServiceException e)
        {
            if ("authentication.cert_file_error".equals(e.getExceptionId()))
            {
                getSiaCertManager().reloadNewCertFile(getSIATokenManager());
                return TokenDecodeCache.getInstance(getSIATokenManager()).loadDecryptedTokenJson(siaTokenStr);
            }
            throw e;
        }
    }
}
