package com.huawei.vmf.adapter.bfd.rest.servlet;

import com.huawei.vmf.adapter.bfd.rest.service.BfdRestService;
import com.huawei.vmf.adapter.bfd.rest.servlet.util.JsonUtil;
import com.huawei.vmf.common.common.BeanValidationUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.List;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * common servlet class
 */
public abstract class AbstractServlet extends HttpServlet {

    /**
     * Serializable servlet; the service field is transient and is rebuilt on creation, not
     * restored.
     */
    private static final long serialVersionUID = -6640736518507577099L;

    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractServlet.class);

    /**
     * common service
     */
    private final transient BfdRestService service = new BfdRestService();

    /**
     * get service
     *
     * @return BfdRestService
     */
    protected BfdRestService getService() {
        return service;
    }

    /**
     * get request model and validate request body
     *
     * @param tc   model
     * @param req  request
     * @param resp response
     * @param <T>  type
     * @return T
     */
    <T> T getRequestModel(final Class<T> tc, final HttpServletRequest req, final HttpServletResponse resp) {
        try {
            // A read failure gives null, which is treated like an empty body below.
            final String receiveString = readRequstBody(req);
            if (!StringUtils.isEmpty(receiveString)) {
                final T model = JsonUtil.unMarshal(receiveString, tc);
                List<String> results = BeanValidationUtils.validate(model);
                // A null or empty result list means the model passed validation.
                if (results == null || results.isEmpty()) {
                    return model;
                }
                // Validation messages are written as the body with status 400; the caller gets
                // null and must not write again.
                resp.setStatus(HttpServletResponse.SC_BAD_REQUEST);
                writeStream(resp, results.toString());
                LOGGER.info("bfd rest bad request");
                return null;
            }
        } catch (IOException e) {
            LOGGER.error(e.getMessage(), e);
        }
        // Reached for an empty or unreadable body or a caught exception; status only, no message.
        resp.setStatus(HttpServletResponse.SC_BAD_REQUEST);
        return null;
    }

    /**
     * read servlet request body
     *
     * @param request request
     * @return request body string
     */
    private String readRequstBody(final HttpServletRequest request) {
        String charset = request.getCharacterEncoding();
        // Without a declared request charset the body is read as UTF-8.
        if (charset == null) {
            charset = StandardCharsets.UTF_8.name();
        }
        try {
            return IOUtils.toString(request.getInputStream(), charset);
        } catch (IOException e) {
            LOGGER.error(e.getMessage(), e);
            return null;
        }
    }

    /**
     * convert the class instance to a stream of json format and write it to the response stream.
     *
     * @param response response
     * @param obj      object for convert to json
     */
    void write2Resp4Json(final HttpServletResponse response, final Object obj) {
        // The content type is set before any body bytes are written, since later header changes
        // would be ignored.
        response.setContentType(Normalizer.normalize("application/json;charset=UTF-8", Normalizer.Form.NFKC));
        try {
            writeStream(response, JsonUtil.marshal(obj));
        } catch (IOException e) {
            LOGGER.error(e.getMessage(), e);
            // Once output has been committed this status change has no effect.
            response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
        }
    }

    /**
     * write message to response output stream
     *
     * @param resp response
     * @param str  message
     * @throws IOException IO Exception
     */
    private void writeStream(final HttpServletResponse resp, final String str) throws IOException {
        // Always writes UTF-8 bytes, matching the declared content type.
        try (InputStream input = IOUtils.toInputStream(str, StandardCharsets.UTF_8.name())) {
            IOUtils.copy(input, resp.getOutputStream());
        }
    }
}
