// Stand-in for the platform's REST client (outside code): sends each call over HTTP with java.net.http.HttpClient.
// A path that is not a full URL goes to scheme://host:port taken from the call options, else from the settings
// roa.rest.host / roa.rest.port (system property) or ROA_REST_HOST / ROA_REST_PORT (environment), default localhost.
package com.huawei.bsp.roa.util.restclient;

import com.huawei.bsp.remoteservice.exception.ServiceException;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class HttpRestful implements Restful {
    private static final Map<Long, HttpClient> CLIENTS = new ConcurrentHashMap<>();

    private final String scheme;

    HttpRestful(String scheme) {
        this.scheme = scheme;
    }

    static String setting(String property, String env, String def) {
        String value = System.getProperty(property);
        if (value == null || value.isEmpty()) {
            value = System.getenv(env);
        }
        return (value == null || value.isEmpty()) ? def : value.trim();
    }

    String buildUrl(String servicePath, RestfulParametes params, RestfulOptions options) {
        String path = servicePath == null ? "" : servicePath;
        StringBuilder url = new StringBuilder();
        if (path.startsWith("http://") || path.startsWith("https://")) {
            url.append(path);
        } else {
            String host = (options != null && options.getHost() != null && !options.getHost().isEmpty())
                ? options.getHost() : setting("roa.rest.host", "ROA_REST_HOST", "localhost");
            int port = (options != null && options.getPort() > 0) ? options.getPort()
                : Integer.parseInt(setting("roa.rest.port", "ROA_REST_PORT", "-1"));
            if (host.contains(":") && !host.startsWith("[")) {
                host = "[" + host + "]";
            }
            url.append(scheme).append("://").append(host);
            if (port > 0) {
                url.append(':').append(port);
            }
            if (!path.startsWith("/")) {
                url.append('/');
            }
            url.append(path);
        }
        if (params != null && !params.getParamMap().isEmpty()) {
            char sep = url.indexOf("?") >= 0 ? '&' : '?';
            for (Map.Entry<String, String> e : params.getParamMap().entrySet()) {
                if (e.getKey() == null || e.getValue() == null) {
                    continue;
                }
                url.append(sep).append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
                sep = '&';
            }
        }
        return url.toString();
    }

    private HttpRequest buildRequest(String method, String servicePath, RestfulParametes params,
        RestfulOptions options) throws ServiceException {
        RestfulParametes p = params == null ? new RestfulParametes() : params;
        HttpRequest.Builder builder;
        try {
            builder = HttpRequest.newBuilder(URI.create(buildUrl(servicePath, p, options)));
        } catch (IllegalArgumentException e) {
            throw new ServiceException("url parameter is not valid", e);
        }
        String body = p.getRawData();
        boolean hasContentType = false;
        for (Map.Entry<String, String> h : p.getHeaderMap().entrySet()) {
            if (h.getKey() == null || h.getValue() == null) {
                continue;
            }
            try {
                builder.header(h.getKey(), h.getValue());
                hasContentType |= "Content-Type".equalsIgnoreCase(h.getKey());
            } catch (IllegalArgumentException e) {
                // headers the JDK client manages itself (Host, Content-Length, ...) are left to it
            }
        }
        if (body != null && !hasContentType) {
            builder.header("Content-Type", "application/json;charset=UTF-8");
        }
        if (options != null && options.getRestTimeout() > 0) {
            builder.timeout(Duration.ofMillis(options.getRestTimeout()));
        }
        HttpRequest.BodyPublisher publisher = body == null ? HttpRequest.BodyPublishers.noBody()
            : HttpRequest.BodyPublishers.ofString(body, StandardCharsets.UTF_8);
        return builder.method(method, publisher).build();
    }

    private static HttpClient client(RestfulOptions options) {
        long connectTimeout = 0;
        Object value = options == null ? null : options.getOption(RestfulOptions.CONNECT_TIMEOUT);
        if (value != null) {
            connectTimeout = Long.parseLong(value.toString());
        }
        return CLIENTS.computeIfAbsent(connectTimeout, t -> {
            HttpClient.Builder b = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1)
                .followRedirects(HttpClient.Redirect.NEVER);
            if (t > 0) {
                b.connectTimeout(Duration.ofMillis(t));
            }
            return b.build();
        });
    }

    private static RestfulResponse toResponse(HttpResponse<String> rsp) {
        RestfulResponse response = new RestfulResponse();
        response.setStatus(rsp.statusCode());
        response.setResponseJson(rsp.body());
        for (Map.Entry<String, List<String>> h : rsp.headers().map().entrySet()) {
            if (!h.getValue().isEmpty()) {
                response.getRespHeaderMap().put(h.getKey(), h.getValue().get(0));
            }
        }
        return response;
    }

    private static boolean idempotent(String method) {
        return !"POST".equals(method) && !"PATCH".equals(method);
    }

    RestfulResponse send(String method, String servicePath, RestfulParametes params, RestfulOptions options)
        throws ServiceException {
        HttpRequest request = buildRequest(method, servicePath, params, options);
        HttpClient client = client(options);
        int attempts = (options != null && options.isRetryIdempotentRequest() && idempotent(method)) ? 2 : 1;
        IOException last = null;
        for (int i = 0; i < attempts; i++) {
            try {
                return toResponse(client.send(request, HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8)));
            } catch (IOException e) {
                last = e;
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new ServiceException("rest request interrupted", e);
            }
        }
        throw new ServiceException("rest request failed: " + method + " " + request.uri().getPath(), last);
    }

    void sendAsync(String method, String servicePath, RestfulParametes params, RestfulOptions options,
        RestfulAsyncCallback callback) throws ServiceException {
        HttpRequest request = buildRequest(method, servicePath, params, options);
        client(options).sendAsync(request, HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8))
            .whenComplete((rsp, error) -> {
                if (callback == null) {
                    return;
                }
                if (error != null) {
                    callback.handleExcepion(error);
                } else {
                    callback.callback(toResponse(rsp));
                }
            });
    }

    @Override
    public RestfulResponse get(String servicePath, RestfulParametes restParametes) throws ServiceException {
        return send("GET", servicePath, restParametes, null);
    }

    @Override
    public RestfulResponse get(String servicePath, RestfulParametes restParametes, RestfulOptions options)
        throws ServiceException {
        return send("GET", servicePath, restParametes, options);
    }

    @Override
    public RestfulResponse head(String servicePath, RestfulParametes restParametes) throws ServiceException {
        return send("HEAD", servicePath, restParametes, null);
    }

    @Override
    public RestfulResponse head(String servicePath, RestfulParametes restParametes, RestfulOptions options)
        throws ServiceException {
        return send("HEAD", servicePath, restParametes, options);
    }

    @Override
    public void asyncGet(String servicePath, RestfulParametes restParametes, RestfulAsyncCallback callback)
        throws ServiceException {
        sendAsync("GET", servicePath, restParametes, null, callback);
    }

    @Override
    public void asyncGet(String servicePath, RestfulParametes restParametes, RestfulOptions options,
        RestfulAsyncCallback callback) throws ServiceException {
        sendAsync("GET", servicePath, restParametes, options, callback);
    }

    @Override
    public RestfulResponse put(String servicePath, RestfulParametes restParametes) throws ServiceException {
        return send("PUT", servicePath, restParametes, null);
    }

    @Override
    public RestfulResponse put(String servicePath, RestfulParametes restParametes, RestfulOptions options)
        throws ServiceException {
        return send("PUT", servicePath, restParametes, options);
    }

    @Override
    public void asyncPut(String servicePath, RestfulParametes restParametes, RestfulAsyncCallback callback)
        throws ServiceException {
        sendAsync("PUT", servicePath, restParametes, null, callback);
    }

    @Override
    public void asyncPut(String servicePath, RestfulParametes restParametes, RestfulOptions options,
        RestfulAsyncCallback callback) throws ServiceException {
        sendAsync("PUT", servicePath, restParametes, options, callback);
    }

    @Override
    public RestfulResponse post(String servicePath, RestfulParametes restParametes) throws ServiceException {
        return send("POST", servicePath, restParametes, null);
    }

    @Override
    public RestfulResponse post(String servicePath, RestfulParametes restParametes, RestfulOptions options)
        throws ServiceException {
        return send("POST", servicePath, restParametes, options);
    }

    @Override
    public void asyncPost(String servicePath, RestfulParametes restParametes, RestfulAsyncCallback callback)
        throws ServiceException {
        sendAsync("POST", servicePath, restParametes, null, callback);
    }

    @Override
    public void asyncPost(String servicePath, RestfulParametes restParametes, RestfulOptions options,
        RestfulAsyncCallback callback) throws ServiceException {
        sendAsync("POST", servicePath, restParametes, options, callback);
    }

    @Override
    public RestfulResponse delete(String servicePath, RestfulParametes restParametes) throws ServiceException {
        return send("DELETE", servicePath, restParametes, null);
    }

    @Override
    public RestfulResponse delete(String servicePath, RestfulParametes restParametes, RestfulOptions options)
        throws ServiceException {
        return send("DELETE", servicePath, restParametes, options);
    }

    @Override
    public void asyncDelete(String servicePath, RestfulParametes restParametes, RestfulAsyncCallback callback)
        throws ServiceException {
        sendAsync("DELETE", servicePath, restParametes, null, callback);
    }

    @Override
    public void asyncDelete(String servicePath, RestfulParametes restParametes, RestfulOptions options,
        RestfulAsyncCallback callback) throws ServiceException {
        sendAsync("DELETE", servicePath, restParametes, options, callback);
    }

    @Override
    public RestfulResponse patch(String servicePath, RestfulParametes restParametes) throws ServiceException {
        return send("PATCH", servicePath, restParametes, null);
    }

    @Override
    public RestfulResponse patch(String servicePath, RestfulParametes restParametes, RestfulOptions options)
        throws ServiceException {
        return send("PATCH", servicePath, restParametes, options);
    }

    @Override
    public void asyncPatch(String servicePath, RestfulParametes restParametes, RestfulAsyncCallback callback)
        throws ServiceException {
        sendAsync("PATCH", servicePath, restParametes, null, callback);
    }

    @Override
    public void asyncPatch(String servicePath, RestfulParametes restParametes, RestfulOptions options,
        RestfulAsyncCallback callback) throws ServiceException {
        sendAsync("PATCH", servicePath, restParametes, options, callback);
    }
}
