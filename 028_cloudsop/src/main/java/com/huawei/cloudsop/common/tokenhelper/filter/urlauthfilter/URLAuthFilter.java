/*
 * Servlet filter that guards URLs by operation permission for requests whose x-reqfrom header is
 * "er". At init it parses an XML file that maps operation IDs to URL prefixes into AuthItem
 * entries sorted descending by URL; a missing file or parse failure leaves the filter disabled, so
 * all requests pass. For each request, filter finds the longest configured prefix matching the
 * path, collects every operation bound to it and asks AuthenticationAdapter. Access is granted if
 * any operation is allowed, otherwise a 403 is sent, and a ServiceException becomes an error
 * response with the exception's HTTP code.
 */
package com.huawei.cloudsop.common.tokenhelper.filter.urlauthfilter;

import com.huawei.bsp.deploy.util.DefaultEnvUtil;
import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.bsp.remoteservice.exception.ServiceException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * URL鉴权过滤器.
 *
 */
public class URLAuthFilter implements Filter {

    /**
     * Binds one URL prefix to one operation as read from the config file; the same URL may appear
     * in several items with different operations.
     */
    static class AuthItem implements Comparable<AuthItem> {
        String url;
        String operation;

        @Override
        public int compareTo(AuthItem authItem) {
            // The order is reversed (descending by URL), so a longer prefix such as /a/b sorts
            // before its own prefix /a, and items with equal URLs end up next to each other.
            return authItem.url.compareTo(url);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other == null || getClass() != other.getClass()) {
                return false;
            }
            if (!(other instanceof AuthItem)) {
                return false;
            }
            AuthItem authItem = (AuthItem) other;
            return Objects.equals(url, authItem.url) && Objects.equals(operation, authItem.operation);
        }

        @Override
        public int hashCode() {
            return Objects.hash(url, operation);
        }
    }

    private static final String CONFIG_FILE = DefaultEnvUtil.getAppRoot() + "/etc/framework/url.auth.xml";

    private static final OssLog LOGGER = OssLogFactory.getLogger(URLAuthFilter.class);

    /**
     * Only init sets this; while it is false, doFilter forwards every request unchanged.
     */
    private boolean enabled = false;

    private Authentication auth = null;

    private List<AuthItem> authItems = null;

    @Override
    public void destroy() {

    }

    @Override
    public void doFilter(ServletRequest req,
            ServletResponse res, FilterChain chain) throws IOException, ServletException {

        // Non-HTTP requests, and any request while the filter is disabled, skip the check and go
        // straight down the chain.
        if (enabled && (req instanceof HttpServletRequest) && (res instanceof HttpServletResponse)) {
            HttpServletRequest request = (HttpServletRequest) req;
            HttpServletResponse response = (HttpServletResponse) res;
            try {
                boolean authorrized = filter(request, response, chain);
                if (!authorrized) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Access unauthorized url : ").append(request.getRequestURI()).
                       append("; User name : " + request.getHeader("x-user-name")).
                       append("; Remote address : " + request.getHeader("x-real-client-addr"));
                    LOGGER.error(sb.toString());
                    // Returning after sendError keeps the chain from running for a denied request.
                    response.sendError(HttpServletResponse.SC_FORBIDDEN, "URL access error : no right.");
                    return;
                }
            } catch (ServiceException e) {
                LOGGER.error("auth service not available.");
                // The status sent is the HTTP code carried by the exception.
                response.sendError(e.getHttpCode(), "URL access error : auth service not available.");
                return;
            }
        }
        chain.doFilter(req, res);
    }

    private boolean filter(HttpServletRequest request, HttpServletResponse response,
                        FilterChain chain) throws IOException, ServletException, ServiceException {
        String flag = request.getHeader("x-reqfrom");
        //如果请求头x-reqfrom不是er则直接通过
        if (!"er".equalsIgnoreCase(flag)) {
            return true;
        }
        // The path is context path plus servlet path plus path info; for example /app + /rest +
        // /x/y gives /app/rest/x/y.
        String path = request.getContextPath() + request.getServletPath();
        String pathinfo = request.getPathInfo();
        if (null != pathinfo) {
            path += pathinfo;
        }
        String roles = request.getHeader("x-user-roles");
        String lastURL = null;
        List<String> operationIDs = new ArrayList<>();
        // Because the items are sorted descending, the first matching item has the longest
        // matching prefix. The loop then collects operations from later items with that same URL
        // and stops at the first match with a different, shorter URL.
        for (AuthItem item : authItems) {
            if (!startWith(path, item.url)) {
                continue;
            }
            if (lastURL == null) {
                lastURL = item.url;
                operationIDs.add(item.operation);
                continue;
            }
            if (!lastURL.equals(item.url)) {
                break;
            }
            operationIDs.add(item.operation);
        }
        String orgId = request.getHeader("x-org-id");
        //如果此次请求的URL没有对应任何权限，则直接通过
        if (lastURL == null) {
            return true;
        }
        // Roles and orgId may be null; with null or empty roles the adapter returns all false, so
        // the request is denied.
        boolean[] results = auth.auth(operationIDs.toArray(new String[0]), roles, orgId);
        // One allowed operation is enough; the request is denied only when every result is false.
        for (boolean result : results) {
            if (result) {
                return true;
            }
        }
        return false;
     }

    /**
     * Matches prefixes on path-segment boundaries: /rest/ab matches /rest/ab and /rest/ab/x but
     * not /rest/abc, where the remainder "c" does not begin with a slash.
     */
    private boolean startWith(String url, String prefix) {
        if (url.startsWith(prefix)) {
            String ends = url.substring(prefix.length());
            return ends.isEmpty() || ends.startsWith("/");
        }
        return false;
    }

    @Override
    public void init(FilterConfig filterConfig) throws ServletException {
        try {
            // authItems and auth are assigned before enabled is set, so enabled becomes true only
            // after both exist.
            authItems = readAuthItems();
            auth = new AuthenticationAdapter();
            enabled = true;
        } catch (IllegalStateException e) {
            LOGGER.warn("URLAuthFilter disabled. " + e.getMessage());
            enabled = false;
        }
    }

    private List<AuthItem> readAuthItems() throws IllegalStateException {
        File config = new File(CONFIG_FILE);
        // A missing, non-regular or unreadable file disables the filter through the same exception
        // path as a parse error.
        if (!config.isFile() || !config.canRead()) {
            throw new IllegalStateException("No config file.");
        }
        try {
            Document doc = getDocument(config);
            // Only the first auth element is read. Each element child of it is an operation whose
            // id attribute names the operation and whose element children hold URL text.
            NodeList authList = doc.getElementsByTagName("auth");
            NodeList operationList = authList.item(0).getChildNodes();
            List<AuthItem> items = new ArrayList<>();
            for (int i = 0; i < operationList.getLength(); i++) {
                Node operation = operationList.item(i);
                if (operation.getNodeType() == Node.ELEMENT_NODE) {
                    String operationID = operation.getAttributes().getNamedItem("id").getNodeValue();
                    NodeList urlList = operation.getChildNodes();
                    items.addAll(getAuthItems(urlList, operationID));
                }
            }
            // Sorting here sets up the descending-URL order that filter relies on to find the
            // longest prefix.
            Collections.sort(items);
            return items;
        } catch (DOMException domException) {
            throw new IllegalStateException("DOMException:" + domException.getMessage());
        } catch (ParserConfigurationException parserException) {
            throw new IllegalStateException("ParserConfigurationException:" + parserException.getMessage());
        } catch (SAXException saxException) {
            throw new IllegalStateException("SAXException:" + saxException.getMessage());
        } catch (IOException ioException) {
            throw new IllegalStateException("IOException:" + ioException.getMessage());
        }
    }

    private Document getDocument(File config) throws ParserConfigurationException, SAXException, IOException {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // DOCTYPE declarations, external entities, XInclude and entity expansion are turned off. A
        // file containing a DOCTYPE fails to parse with a SAXException and so disables the filter.
        dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        dbf.setXIncludeAware(false);
        dbf.setExpandEntityReferences(false);
        DocumentBuilder db = dbf.newDocumentBuilder();
        return db.parse(config);
    }

    private List<AuthItem> getAuthItems(NodeList urlList, String operationID) {
        List<AuthItem> items = new ArrayList<>();
        for (int j = 0; j < urlList.getLength(); j++) {
            Node url = urlList.item(j);
            if (url.getNodeType() == Node.ELEMENT_NODE) {
                AuthItem item = new AuthItem();
                // The URL is the element's full text content taken as is, so any surrounding
                // whitespace in the XML becomes part of the prefix.
                item.url = url.getTextContent();
                item.operation = operationID;
                items.add(item);
            }
        }
        return items;
    }
}
