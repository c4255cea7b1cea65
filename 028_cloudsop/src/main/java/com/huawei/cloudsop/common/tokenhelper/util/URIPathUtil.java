/*
 * Checks and builds URL paths. validateURLParam accepts only word characters and hyphens.
 * normalizeUrl applies NFKC, Jetty canonicalisation, NFKC again and a java.net.URI syntax check,
 * then collapses repeated slashes. getUrl fills each "{}" segment of a pattern with the next
 * argument, checks each argument both percent-decoded and NFKC-normalised, then canonicalises the
 * result. getIAMCert returns the body of a REST GET, or null when the status is not 200.
 */
package com.huawei.cloudsop.common.tokenhelper.util;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.cloudsop.common.tokenhelper.util.log.LogUtil;
import com.huawei.cloudsop.common.tokenhelper.util.rpc.RestHelper;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.text.Normalizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.eclipse.jetty.util.URIUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * URIPathUtil.<br>
 * 
  */
public final class URIPathUtil {

    private static final Logger logger = LoggerFactory.getLogger(URIPathUtil.class);

    /**
     * Anchored at both ends, so find succeeds only when the whole string matches; in Java, \w
     * covers ASCII letters, digits and underscore.
     */
    private static final Pattern PARAM_PATTERN = Pattern.compile("^(\\w|-)+$");

    /**
     * Matches any run of two or more slashes, which is replaced by one slash on return.
     */
    private static final Pattern URL_PATTERN = Pattern.compile("[/]{2,}");

    /**
     * 对请求url参数进行校验 仅允许([a-zA-Z0-9_])和中划线.<br>
     * 
     * @return String
     */
    public static String validateURLParam(String urlParam) throws ServiceException {
        if (StringUtils.isEmpty(urlParam)) {
            logger.warn("URIPathUtil >> valideURLParam >> urlParam is empty");
            throw new ServiceException("url parameter is empty");
        }
        Matcher matcher = PARAM_PATTERN.matcher(urlParam);
        if (matcher.find()) {
            return urlParam;
        } else {
            logger.warn("URIPathUtil >> validateURLParam error : {}", LogUtil.normalize(urlParam));
            throw new ServiceException("url parameter is not valid");
        }
    }

    /**
     * 特殊字符处理.<br>
     * 
     * @param url url
     * @return String
     * @throws ServiceException ServiceException
     */

    public static String normalizeUrl(String url) throws ServiceException {
        if (StringUtils.isEmpty(url)) {
            logger.warn("URIPathUtil >> normalizeUrl >> url is empty");
            throw new ServiceException("url is empty");
        }
        // NFKC runs first, so full-width or compatibility characters it turns into '/' or '.'
        // are resolved by the canonicalisation below.
        url = Normalizer.normalize(url, Normalizer.Form.NFKC);
        // Resolves "." and ".." segments; a null or empty result is rejected just below.
        String canonicalUrl = URIUtil.canonicalPath(url);
        if (StringUtils.isEmpty(canonicalUrl)) {
            logger.warn("URIPathUtil >> normalizeUrl >> url is empty");
            throw new ServiceException("canonicalUrl is empty");
        }
        canonicalUrl = Normalizer.normalize(canonicalUrl, Normalizer.Form.NFKC);

        // Throws when the path is still not valid URI syntax, for example when it contains a
        // space.
        afterCheck(canonicalUrl);

        // For example, "/a//b///c" becomes "/a/b/c".
        return URL_PATTERN.matcher(canonicalUrl).replaceAll("/");
    }

    /**
     * 生成请求url.
     * 
     * @param uriPattern uriPattern
     * @param args args
     * @return String
     */
    public static String getUrl(String uriPattern, String[] args) throws ServiceException {
        if (uriPattern == null || args == null) {
            throw new ServiceException("null parameter");
        }
        String pattern = Normalizer.normalize(uriPattern, Normalizer.Form.NFKC);
        if (pattern.contains("?")) {
            throw new ServiceException("path can't contain query parameters");
        }

        // Empty segments are skipped, so leading or doubled slashes in the pattern disappear and
        // each kept segment gets one '/'. For example, "/v1/{}/items/{}" with ["x","y"] gives
        // "/v1/x/items/y". Arguments beyond the number of placeholders are ignored.
        String[] pathSegs = pattern.split("/");
        String arg;
        StringBuilder strBuilder = new StringBuilder();
        int index = 0;

        for (String pathSeg : pathSegs) {
            if (StringUtils.isEmpty(pathSeg)) {
                continue;
            }

            if (!"{}".equals(pathSeg)) {
                strBuilder.append('/').append(pathSeg);
            } else {

                if (index >= args.length) {
                    throw new ServiceException("number of {} > " + args.length);
                }

                if (StringUtils.isEmpty(args[index])) {
                    throw new ServiceException("args[i] is null, i = " + index);
                }

                try {
                    // Checking the decoded form catches encoded dot segments or slashes such as
                    // "%2e%2e" or "%2F". A malformed escape makes URLDecoder throw an unchecked
                    // IllegalArgumentException, which is not caught here.
                    antiCheck(URLDecoder.decode(args[index], "UTF-8"), index);
                } catch (UnsupportedEncodingException e) {
                    logger.warn("UnsupportedEncodingException param{}", LogUtil.normalize(args[index]));
                    throw new ServiceException("UnsupportedEncodingException", e);
                }

                // The appended value is the NFKC form of the raw argument, not the decoded one,
                // and it is checked again because compatibility characters can normalise to '.' or
                // '/'.
                arg = Normalizer.normalize(args[index], Normalizer.Form.NFKC);
                antiCheck(arg, index);

                strBuilder.append('/').append(arg);

                index++;
            }
        }

        afterCheck(strBuilder.toString());

        return URIUtil.canonicalPath(strBuilder.toString());
    }

    /**

     * @param arg arg
     * @param index index
     * @throws ServiceException ServiceException

     */
    private static void antiCheck(String arg, int index) throws ServiceException {

        // Rejects arguments that would add a path segment, move to another segment, or start a
        // query: exactly "." or "..", or any '/' or '?'.
        if (".".equals(arg)) {
            throw new ServiceException("args[i] is ., i = " + index);
        }

        if ("..".equals(arg)) {
            throw new ServiceException("args[i] is .., i = " + index);
        }

        if (arg.contains("/")) {
            throw new ServiceException("args[i] contain /, i = " + index);
        }

        if (arg.contains("?")) {
            throw new ServiceException("args[i] contain /, i = " + index);
        }
    }

    /**
     * 经过canonicalPath和normalize过的路径，仍然可能包含"."、".."、空格、空segment等.<br>
     * <br>
     * 例如"path/.."、"path/. /"等，归一化后仍然保持原样，此处进行后置检查.<br>
     * @param url url
     * @throws ServiceException ServiceException
     */
    private static void afterCheck(String url) throws ServiceException {
        try {
            // Used only as a syntax check; the normalised URI is discarded, and
            // IllegalArgumentException becomes ServiceException.
            URI.create(url).normalize();
        } catch (IllegalArgumentException e) {
            logger.error("URIPathUtil >> afterCheck >> url normalize exception. url is: {}",LogUtil.normalize(url));
            throw new ServiceException("URIPathUtil >> afterCheck >> url normalize exception",
                "URIPathUtil >> afterCheck >> url normalize exception");
        }
    }
    
    /**
     * 从IAM中获取证书文件.
     *
     * @param url url
     * @return 通过http client方式获取证书文件
     * @throws ServiceException 异常
     */
    public static String getIAMCert(String url) throws ServiceException {
        // A ServiceException from the GET propagates to the caller.
        RestfulResponse response = RestHelper.restFul().get(url, new RestfulParametes());
        if (response != null) {
            // Only status 200 returns the body; any other status, or a null response, is logged
            // and ends in a null return.
            if (response.getStatus() == 200) {
                logger.info("Get cert file from IAM success.");
                return response.getResponseContent();
            } else {
                logger.error("query {} error: {}", url, response.getStatus());
            }
        }
        logger.error("query {} error", url);
        return null;
    }

}
