/*
 * Base class for the REST servlets in this package. It reads the whole request body as UTF-8,
 * turns it into a model with JsonUtil, and writes reply objects back as JSON. Each getRequestModel
 * handles a bad request itself by setting HTTP 400, so callers act only when the returned optional
 * holds a value. getParamFromURI takes its input from the last path segment instead of the body.
 * writeJson2Resp serializes replies through the private writeStream.
 */
package com.huawei.vmf.adapter.ifm.service.rest;

import com.fasterxml.jackson.core.type.TypeReference;
import com.huawei.bsp.roa.util.clientsdk.JsonUtil;
import com.huawei.vmf.common.common.BeanValidationUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.List;
import java.util.Optional;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractRestServlet extends HttpServlet {
    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractRestServlet.class);

    private static final long serialVersionUID = -7621078097411693717L;

    /**
     * Lets a subclass accept POST alone. POST goes to doPost, and any other method gets 501 with
     * the container's "method not implemented" text, filled in with the method name.
     */
    protected void doOnlyPost(HttpServletRequest req, HttpServletResponse rsp) throws IOException, ServletException {
        String method = req.getMethod();
        if ("POST".equals(method)) {
            doPost(req, rsp);
        } else {
            String errMsg = ResourceBundle.getBundle("javax.servlet.http.LocalStrings")
                    .getString("http.method_not_implemented");
            errMsg = MessageFormat.format(errMsg, method);
            rsp.sendError(HttpServletResponse.SC_NOT_IMPLEMENTED, errMsg);
        }
    }

    /**
     * Parses the body into classType and then runs bean validation on it. If validation fails, the
     * messages are written as the list's toString text with status 400. A JSON read error is
     * logged and also gets 400. An empty or unreadable body gets 400 with no body written. In each
     * of these cases the method returns an empty optional.
     */
    protected <T> Optional<T> getRequestModel(Class<T> classType, HttpServletRequest req, HttpServletResponse resp) {
        // The map lambda itself returns an Optional, so orElseGet runs only when the body is null
        // or empty, not when parsing or validation fails.
        return Optional.ofNullable(readRequstBody(req)).filter(StringUtils::isNotEmpty).map(o -> {
            T rtnObject = null;
            try {
                rtnObject = JsonUtil.unMarshal(o, classType);
                List<String> results = BeanValidationUtils.validate(rtnObject);
                if (results != null && !results.isEmpty()) {
                    resp.setStatus(HttpServletResponse.SC_BAD_REQUEST);
                    writeStream(resp, results.toString());
                    return Optional.<T>empty();
                }
            } catch (IOException e) {
                resp.setStatus(HttpServletResponse.SC_BAD_REQUEST);
                LOGGER.error(e.getMessage(), e);
            }
            return Optional.ofNullable(rtnObject);
        }).orElseGet(() -> {
            resp.setStatus(HttpServletResponse.SC_BAD_REQUEST);
            return Optional.empty();
        });
    }

    /**
     * Same flow for generic types such as List<X>, but without bean validation. A JSON read error
     * is only logged and returns empty; this method sets 400 only for a null or empty body.
     */
    protected <T> Optional<T> getRequestModel(TypeReference<T> typeReference, HttpServletRequest req,
                                              HttpServletResponse resp) {
        return Optional.ofNullable(readRequstBody(req)).filter(StringUtils::isNotEmpty).map(o -> {
            T rtnObject = null;
            try {
                rtnObject = JsonUtil.unMarshal(o, typeReference);
            } catch (IOException e) {
                LOGGER.error(e.getMessage(), e);
            }
            return Optional.ofNullable(rtnObject);
        }).orElseGet(() -> {
            resp.setStatus(HttpServletResponse.SC_BAD_REQUEST);
            return Optional.empty();
        });
    }

    /**
     * Returns the text after the last '/'. For example, "/rest/ifm/interfaces/ge1" gives "ge1",
     * and a URI ending in '/' gives an empty string. If there is no '/' at all, lastIndexOf
     * returns -1 and the whole URI is returned. A null or empty URI sets 400 and returns empty.
     */
    protected Optional<String> getParamFromURI(HttpServletRequest req, HttpServletResponse resp) {
        return Optional.ofNullable(req.getRequestURI()).filter(StringUtils::isNotEmpty).map(uri ->
                Optional.of(uri.substring(uri.lastIndexOf("/") + 1))
        ).orElseGet(() -> {
            LOGGER.error("delete interface URL invalid.");
            resp.setStatus(HttpServletResponse.SC_BAD_REQUEST);
            return Optional.empty();
        });
    }

    /**
     * Returns null on an I/O error, which the callers treat the same as an empty body.
     */
    private String readRequstBody(HttpServletRequest request) {
        try {
            return IOUtils.toString(request.getInputStream(), StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            LOGGER.error(e.getMessage(), e);
            return null;
        }
    }

    /**
     * The content type is set before writing because headers set after the body is committed have
     * no effect. If marshalling fails, the status is set to 400 and no body is written.
     */
    protected void writeJson2Resp(HttpServletResponse response, Object obj) {
        response.setContentType("application/json;charset=UTF-8");
        try {
            writeStream(response, JsonUtil.marshal(obj));
        } catch (IOException e) {
            LOGGER.error(e.getMessage(), e);
            response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
        }
    }

    /**
     * Only the temporary input stream is closed; the response output stream stays open for the
     * container.
     */
    private void writeStream(HttpServletResponse resp, String str) throws IOException {
        try (InputStream input = IOUtils.toInputStream(str, StandardCharsets.UTF_8.name())) {
            IOUtils.copy(input, resp.getOutputStream());
        }
    }
}
