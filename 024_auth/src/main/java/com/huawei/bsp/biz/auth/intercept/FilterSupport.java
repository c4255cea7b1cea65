/*
 * Holds the static state behind AuthorizeFilter, all loaded once by the static initializer from
 * files under the Bus app and the app root. That state is whether local filtering is on, the login
 * URL, and a sorted list of PathPattern prefixes. getMatchPattern picks the first pattern whose
 * path prefixes the normalized request URI. checkSession and checkToken ask remote verify services
 * whether a request may proceed. PATTERNS is filled only during class loading and read afterwards
 * without locking.
 */
package com.huawei.bsp.biz.auth.intercept;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.bsp.biz.auth.module.PathPattern;
import com.huawei.bsp.biz.rest.RestAdapter;
import com.huawei.bsp.biz.rest.RestfulProxy;
import com.huawei.bsp.biz.rest.TokenHelp;
import com.huawei.bsp.biz.util.FileResourceUtil;
import com.huawei.bsp.biz.util.HttpUtil;
import com.huawei.bsp.biz.util.JsonUtil;
import com.huawei.bsp.deploy.util.DefaultEnvUtil;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class FilterSupport {
    private static final Logger LOGGER = LoggerFactory.getLogger(FilterSupport.class);

    private static final String BUS_APP = "Bus";

    private static final String LOGIN_DEFINE = "login_define.json";

    private static final String URL_KEY = "url";

    private static final String UTF_ENC = "UTF-8";

    private static final String FILTER_CFG = "enable_local";

    private static final String APP_DEFINE = DefaultEnvUtil.getAppRoot() + "/pub/app_define.json";

    private static final String PROCESS_PATTERNS = "patterns";

    private static final Comparator<PathPattern> PATH_COMPARATOR = new Comparator<PathPattern>() {

        @Override
        public int compare(PathPattern o1, PathPattern o2) {
            // Splitting a path with a leading slash on "/+" gives a leading empty element. So
            // "/rest/plat/ssm/v1/authorization" yields 6 and "/rest/plat/ssm/v1/sessions/verify"
            // yields 7, and deeper paths sort first.
            int len1 = o1.getPath().split("/+").length;
            int len2 = o2.getPath().split("/+").length;
            // At equal depth, reverse string order puts "/a/bc" ahead of "/a/b", so the longer of
            // two such prefixes is tried first.
            return len1 == len2 ? o2.getPath().compareTo(o1.getPath()) : len2 - len1;
        }
    };

    private static final List<PathPattern> PATTERNS = new ArrayList<PathPattern>();

    private static final String TOKEN_VARIFY = "/rest/plat/ssm/v1/authorization/verify";

    private static final String ROARAND = "roarand";

    private static final String SESSION_VARIFY = "/rest/plat/ssm/v1/sessions/verify";

    /**
     * Default login page, replaced by the url field of login_define.json when that file is present
     * and has one.
     */
    private static String loginUrl = "/plat/smapp/v1/login.action";

    private static boolean enableLocal;

    /**
     * registerLocalFilter sets this flag so that its body runs on the first call only.
     */
    private static AtomicBoolean hasRegisted;

    static {
        // Patterns and login URL are loaded once at class load. IOExceptions inside init are only
        // logged, so loading continues with whatever was added.
        init();
        // 标记是否已注册过
        hasRegisted = new AtomicBoolean(false);
    }

    private FilterSupport() {

    }

    public static String getLoginUrl(HttpServletRequest req) {
        // Example: URI "/plat/x" with query "a=1" gives "/plat/x?a=1", which encodes to
        // "%2Fplat%2Fx%3Fa%3D1". The result is loginUrl + "?service=%2Fplat%2Fx%3Fa%3D1".
        String reqUrl = req.getRequestURI() + (req.getQueryString() == null ? "" : "?" + req.getQueryString());
        try {
            String target = URLEncoder.encode(reqUrl, UTF_ENC);
            return loginUrl + "?service=" + target;
        } catch (UnsupportedEncodingException e) {
            LOGGER.error("url encode fail");
            // Falls back to the bare login URL without the service parameter.
            return loginUrl;
        }
    }

    private static void init() {
        // Local filtering is on only if the enable_local path for the Bus app resolves to a
        // non-blank string; init does not read that file's content.
        enableLocal = !StringUtils.isBlank(FileResourceUtil.getAppPubFilePath(BUS_APP, FILTER_CFG));

        if (enableLocal) {
            initLoginUrl();

            // 添加token/session校验接口
            PATTERNS.add(new PathPattern("/rest/plat/ssm/v1/authorization", false, false));
            // These built-in verify endpoints are added before the app patterns, each with both
            // flags false.
            PATTERNS.add(new PathPattern(SESSION_VARIFY, false, false));
            PATTERNS.add(new PathPattern("/rest/plat/priv/v1/operations/auth", false, false));
            Reader appDefineFile = null;
            FileInputStream fileInputStream = null;

            try {
                fileInputStream = new FileInputStream(APP_DEFINE);
                appDefineFile = new InputStreamReader(fileInputStream, UTF_ENC);
                JsonNode appdefine = JsonUtil.getMapper().readTree(appDefineFile);

                // findValue searches the whole tree and returns the first field named patterns at
                // any depth.
                JsonNode processPatterns = appdefine.findValue(PROCESS_PATTERNS);

                // 未定义、排除所有业务接口(即/plat下的路由)
                if (processPatterns == null) {
                    // Returning here still runs the finally block but skips the sort below, so
                    // only the three built-in entries remain, in insertion order.
                    return;
                }

                // The node is re-serialized and read back as a String array. The patterns value
                // must therefore be a JSON array of strings; otherwise an IOException is logged
                // and the list keeps what was added so far.
                String[] patterns = JsonUtil.getMapper().readValue(processPatterns.toString(), String[].class);

                if (patterns != null) {
                    for (String pattern : patterns) {
                        PATTERNS.add(new PathPattern(pattern));
                    }
                }
            } catch (IOException e) {
                LOGGER.error("parse app define fail");
            } finally {
                if (appDefineFile != null) {
                    try {
                        appDefineFile.close();
                    } catch (IOException e) {
                        LOGGER.error("close IO error");
                    }
                }
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        LOGGER.error("close IO error");
                    }
                }
            }

            // Sorting deepest-first makes the first prefix match in getMatchPattern the most
            // specific one.
            Collections.sort(PATTERNS, PATH_COMPARATOR);
        }
    }

    private static void initLoginUrl() {
        String logindefine = FileResourceUtil.getAppPubFilePath(BUS_APP, LOGIN_DEFINE);
        if (StringUtils.isBlank(logindefine)) {
            return;
        }

        Reader reader = null;
        FileInputStream fileInStream = null;

        try {
            fileInStream = new FileInputStream(logindefine);
            reader = new InputStreamReader(fileInStream, UTF_ENC);
            JsonNode root = JsonUtil.getMapper().readTree(reader);
            // Only a top-level url field is read. textValue gives null when that field is not a
            // string, and null would then replace the default.
            JsonNode urlNode = root.get(URL_KEY);

            if (urlNode != null) {
                loginUrl = urlNode.textValue();
            }
        } catch (IOException e) {
            LOGGER.error("parse login define fail");
        } finally {
            if (fileInStream != null) {
                try {
                    fileInStream.close();
                } catch (IOException e) {
                    LOGGER.error("close IO error");
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    LOGGER.error("close IO error");
                }
            }
        }
    }

    public static boolean isEnableLocal() {
        return enableLocal;
    }

    public static PathPattern getMatchPattern(String path) {
        // NFKC folds compatibility forms, such as a full-width slash, into their plain forms
        // before the prefix test, so such variants match the same patterns.
        path = Normalizer.normalize(path, Normalizer.Form.NFKC);
        for (PathPattern pattern : PATTERNS) {
            // This is a plain string prefix test. The first hit in sorted order wins, and null
            // makes the filter answer 404.
            if (path.startsWith(pattern.getPath())) {
                return pattern;
            }
        }
        return null;
    }

    public static boolean checkSession(ServletRequest request, Map<String, String> headerMap) throws ServiceException {
        // 统一校验：调用会话服务接口
        HttpServletRequest req = (HttpServletRequest) request;
        String sessionId = HttpUtil.getSessionId(req);
        String terminal = HttpUtil.getRemoteAddr(req);

        RestfulParametes params = new RestfulParametes();
        // The request's session id goes out as a cookie, together with this service's token info
        // and the caller's address, path, method and roarand header.
        HttpUtil.setSessionCookie(params, sessionId);
        TokenHelp.setTokenInfo(params);
        params.put("terminal", terminal);
        params.put("reqPath", req.getRequestURI());
        params.put("method", req.getMethod());
        params.put(ROARAND, req.getHeader(ROARAND));

        RestfulResponse rsp = new RestAdapter(RestfulProxy.getRestful()).get(SESSION_VARIFY, params);
        // Boolean.valueOf is true only for the text "true" in any case. Any other body, including
        // null, denies access before any headers are copied.
        if (!Boolean.valueOf(rsp.getResponseContent())) {
            return false;
        }

        Map<String, String> userInfo = rsp.getRespHeaderMap();
        // All response headers are copied, not only x-user- ones; the filter's wrapper exposes
        // only those with that prefix.
        headerMap.putAll(userInfo);
        return true;
    }

    public static boolean checkToken(ServletRequest request) throws ServiceException {
        RestfulParametes params = new RestfulParametes();
        // The client's token is forwarded as the x-service-token header for the verify service to
        // judge.
        params.putHttpContextHeader("x-service-token", HttpUtil.getToken((HttpServletRequest) request));
        RestfulResponse rsp = new RestAdapter(RestfulProxy.getRestful()).get(TOKEN_VARIFY, params);
        // As in checkSession, only a body of "true", ignoring case, allows the request.
        return Boolean.parseBoolean(rsp.getResponseContent());
    }

    public static void registerLocalFilter() {
        // getAndSet lets only the first caller proceed, even under concurrent calls; later calls
        // return at once.
        if (hasRegisted.getAndSet(true)) {
            return;
        }
        if (!enableLocal) {
            LOGGER.error("not enable local filter");
            return;
        }
    }
}
