/*
 * Validates and builds URL paths, reporting every failure as a ServiceException. validateURLParam
 * accepts a value made only of word characters and hyphens. normalizeUrl applies Unicode NFKC
 * normalization, resolves dot segments with Jetty's canonicalPath and checks that java.net.URI can
 * parse the result. getUrl fills {} placeholders with arguments and refuses any argument that
 * could add or climb path segments.
 */
package com.huawei.u2020.u2020ipcommon.cbb.uripath;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.u2020.u2020ipcommon.cbb.log.api.Logger;
import com.huawei.u2020.u2020ipcommon.cbb.log.api.LoggerFactory;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.text.Normalizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.eclipse.jetty.util.URIUtil;

/**
 * URI Path Util.
 */
public final class URIPathUtil {
    private static final Logger logger = LoggerFactory.getLogger(URIPathUtil.class);

    /**
     * The pattern is anchored at both ends, so find() succeeds only when the whole value matches:
     * "ne-01" passes, while "a/b" and "a b" fail.
     */
    private static final Pattern PARAM_PATTERN = Pattern.compile("^(\\w|-)+$");

    private URIPathUtil() {
    }

    /**
     * 校验该URL参数的合法性.
     *
     * @param urlParam 等待校验的参数
     * @return 校验通过的参数
     * @throws ServiceException 服务异常
     */
    public static String validateURLParam(String urlParam) throws ServiceException {
        if (StringUtils.isEmpty(urlParam)) {
            logger.warn("URIPathUtil >> valideURLParam >> urlParam is empty");
            throw new ServiceException("url parameter is empty");
        }

        Matcher matcher = PARAM_PATTERN.matcher(urlParam);
        if (matcher.find()) {
            return urlParam;
        }

        logger.warn("URIPathUtil >> validateURLParam error : {}", urlParam);
        throw new ServiceException("url parameter is not valid");
    }

    /**
     * 标准化url.
     *
     * @param url 需要标准化的url
     * @return 规范化后的url
     * @throws ServiceException 服务异常
     */
    public static String normalizeUrl(String url) throws ServiceException {
        if (StringUtils.isEmpty(url)) {
            logger.warn("URIPathUtil >> normalizeUrl >> url is empty");
            throw new ServiceException("url is empty");
        }

        //unicode标准化
        url = Normalizer.normalize(url, Normalizer.Form.NFKC);

        // Resolves "." and ".." segments; a path that climbs above the root yields an empty
        // or null result and is rejected below.
        String canonicalUrl = URIUtil.canonicalPath(url);
        if (StringUtils.isEmpty(canonicalUrl)) {
            logger.warn("URIPathUtil >> normalizeUrl >> url is empty");
            throw new ServiceException("canonicalUrl is empty");
        }

        //unicode标准化
        canonicalUrl = Normalizer.normalize(canonicalUrl, Normalizer.Form.NFKC);

        // A canonical path that URI cannot parse, such as one holding a space, is rejected here.
        afterCheck(canonicalUrl);

        return canonicalUrl;
    }

    /**
     * 使用参数生产url.
     *
     * 例:uriPattern为/a/{}/d/{}/f,args=new String[]{"b","c"} 返回 /a/b/d/c/f
     *
     * @param uriPattern 以{}作为入参位的url
     * @param args 待入参的参数
     * @return 标准URL
     * @throws ServiceException 异常
     */
    public static String getUrl(String uriPattern, String... args)
            throws ServiceException {
        if (uriPattern == null) {
            throw new ServiceException("null parameter");
        }
        if (args == null) {
            throw new ServiceException("null parameter");
        }

        // Normalizing first folds full-width or compatibility forms of '?' and '/' to their plain
        // forms before the checks below.
        String pattern = Normalizer.normalize(uriPattern, Normalizer.Form.NFKC);

        if (pattern.contains("?")) {
            throw new ServiceException("path can't contain query parameters");
        }

        // Splitting on '/' gives empty segments for a leading slash or doubled slashes, and these
        // are skipped, so "/a//{}" yields only "a" and "{}". Each kept segment gets exactly one
        // '/' before it.
        String[] pathSegs = pattern.split("/");

        StringBuilder strBuilder = new StringBuilder();
        // This index advances only when a {} is filled, so arguments beyond the last placeholder
        // are ignored.
        int i = 0;
        for (String pathSeg : pathSegs) {
            if (StringUtils.isEmpty(pathSeg)) {
                continue;
            }

            if (!"{}".equals(pathSeg)) {
                strBuilder.append('/').append(pathSeg);
                continue;
            }

            // Having more placeholders than arguments is an error: for "/a/{}/{}" with one
            // argument, the second {} throws.
            if (i >= args.length) {
                throw new ServiceException("number of {} > " + args.length);
            }

            //添加防御性校验，防止攻击码调用API
            if (StringUtils.isEmpty(args[i])) {
                throw new ServiceException("args[i] is null, i = " + i);
            }

            try {
                // The URL-decoded form is checked so that encoded separators are caught: "%2F"
                // decodes to "/" and "%2E%2E" to "..". A malformed escape makes decode throw
                // IllegalArgumentException, which is not caught here.
                antiCheck(URLDecoder.decode(args[i], "UTF-8"), i);
            } catch (UnsupportedEncodingException e) {
                logger.warn("UnsupportedEncodingException param{}", args[i]);
                throw new ServiceException("UnsupportedEncodingException", e);
            }

            String arg = Normalizer.normalize(args[i], Normalizer.Form.NFKC);

            // The argument is checked again after NFKC normalization, because that form is the one
            // appended to the path.
            antiCheck(arg, i);

            strBuilder.append('/').append(arg);
            i++;
        }

        // The built path is checked for URI syntax, and callers receive its canonical form.
        afterCheck(strBuilder.toString());
        return URIUtil.canonicalPath(strBuilder.toString());
    }

    //添加防御性校验，防止攻击码调用
    private static void antiCheck(String arg, int i)
            throws ServiceException {
        // Only the exact values "." and ".." are refused, so a name such as "a..b" still passes.
        if (".".equals(arg)) {
            throw new ServiceException("args[i] is ., i = " + i);
        }
        if ("..".equals(arg)) {
            throw new ServiceException("args[i] is .., i = " + i);
        }
        if (arg.contains("/")) {
            throw new ServiceException("args[i] contain /, i = " + i);
        }
        if (arg.contains("?")) {
            throw new ServiceException("args[i] contain ?, i = " + i);
        }
    }

    private static void afterCheck(String url) throws ServiceException {
        try {
            // The normalized URI is discarded, because the call only has to make URI parsing throw
            // on illegal characters; that failure becomes a ServiceException.
            URI.create(url).normalize();
        } catch (IllegalArgumentException e) {
            logger.error("URIPathUtil >> afterCheck >> url normalize exception. url is: {}", url);
            throw new ServiceException("URIPathUtil >> afterCheck >> url normalize exception",
                    "URIPathUtil >> afterCheck >> url normalize exception");
        }
    }
}
