/*
 * Serves JSON-RPC 2.0 over HTTP. handle accepts POST only, caps and optionally gunzips the body,
 * and buffers it. handleRequest checks the method and id, then handleObject splits the method name
 * at the first dot into service and method, picks a method by name and argument count, converts
 * the parameters with the shared ObjectMapper and invokes it. Each reply, normal or error, passes
 * through writeAndFlushValue into a byte buffer copied to the servlet output, and the returned
 * JsonRpcError sets the HTTP status. The handlers map and interceptor list are shared by all
 * requests.
 */
package com.huawei.vmf.qat.common.json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JsonRpcServer {
    private static final String GZIP = "gzip";

    private static final String RESULT = "result";

    private static final String ERROR = "error";

    private static final String VERSION = "2.0";

    private static final String POST = "POST";

    private static final String ID = "id";

    private static final String JSONRPC = "jsonrpc";

    private static final String PARAMS = "params";

    private static final String METHOD = "method";

    private static final String CONTENT_ENCODING = "Content-Encoding";

    private static final int ZERO = 0;

    // max message content size is 50M
    private static final int MAX_SIZE = 50 * 1000 * 1000;

    private static final char SEPARATOR = '.';
    private final ObjectMapper mapper;

    // <serviceName, service entry>
    private final Map<String, ServiceEntry> handlers;
    
    /**
     * getInterceptorList hands out this list itself, so interceptors are added by changing it;
     * they run in list order.
     */
    private final List<JsonRpcInterceptor> interceptorList = new ArrayList<JsonRpcInterceptor>();

    private static final Logger LOGGER = LoggerFactory.getLogger(JsonRpcServer.class);

    public JsonRpcServer(ObjectMapper mapper) {
        this.mapper = mapper;
        // Keeps writeValue from closing the target stream, so writeAndFlushValue can still append
        // its newline afterwards.
        this.mapper.configure(JsonGenerator.Feature.AUTO_CLOSE_TARGET, false);
        handlers = new HashMap<>();
    }

    private JsonNode invoke(Object target, Method method, List<JsonNode> params) throws IOException,
        InvocationTargetException, IllegalAccessException {
        Object obj = method.invoke(target, convertJsonToParameters(method, params));
        return obj != null ? mapper.valueToTree(obj) : null;
    }

    /**
     * <pre>
     * add service instance for json rpc protocol.
     * A method of the service is called as name + '.' + method name:
     * eg. a service added as "svc" with the methods 'get' and 'with' is called as 'svc.get' and 'svc.with'.
     * </pre>
     * 
     * @param name prefix of the method names of the service
     * @param handler instance of service interface implement
     * @param remoteInterface service interface
     */
    public void addService(String name, Object handler, Class<?> remoteInterface) {
        handlers.put(name, new ServiceEntry(handler, remoteInterface));
    }

    /**
     * Reads each JSON param as the method's generic parameter type, so a List<Foo> parameter gets
     * Foo elements. ACCEPT_SINGLE_VALUE_AS_ARRAY lets a lone value fill an array or collection
     * parameter: for example, 5 for an int[] becomes [5]. handleObject has already matched
     * params.size() to the parameter count.
     */
    private Object[] convertJsonToParameters(Method method, List<JsonNode> params) throws IOException {
        Object[] convertedParams = new Object[params.size()];
        Type[] parameterTypes = method.getGenericParameterTypes();
        for (int i = 0; i < parameterTypes.length; i++) {
            JsonParser paramJsonParser = mapper.treeAsTokens(params.get(i));
            JavaType paramJavaType = mapper.getTypeFactory().constructType(parameterTypes[i]);
            convertedParams[i] =
                mapper.readerFor(paramJavaType).with(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY)
                    .readValue(paramJsonParser);
        }
        return convertedParams;
    }

    private JsonRpcError handleObject(ObjectNode node, OutputStream output) throws IOException {
        JsonNode idNode = node.get(ID);

        // Only integer ids are accepted. A string or fractional id throws here, and handle's catch
        // then answers HTTP 500 with an empty body. BigInteger keeps large ids exact when they are
        // echoed back.
        if (!idNode.isInt() && !idNode.isLong() && !idNode.isBigInteger()) {
            throw new IllegalArgumentException("Unknown id type");
        }
        BigInteger id = new BigInteger(idNode.asText());

        String fullMethodName = node.get(METHOD).asText();

        // Splits at the first dot: "svc.get" gives service svc and method get, and "a.b.c" gives
        // service a and method b.c. idx <= 0 rejects names with no dot or with a leading dot, such
        // as ".get".
        int idx = fullMethodName.indexOf(JsonRpcServer.SEPARATOR);
        if (idx <= 0) {
            LOGGER.error("param method don't has dot, method not exist");
            return createErrorResp(output, id, JsonRpcError.INVALID_REQUEST);
        }

        String serviceName = fullMethodName.substring(0, idx);

        if (!handlers.containsKey(serviceName)) {
            LOGGER.error("method: {} not found", fullMethodName);
            return createErrorResp(output, id, JsonRpcError.METHOD_NOT_FOUND);
        }

        Set<Method> methods = handlers.get(serviceName).getMethods();

        String partialMethodName = fullMethodName.substring(idx + 1);
        List<JsonNode> params = getParams(node.get(PARAMS));

        // Overloads are told apart only by argument count. If two methods share both name and
        // count, whichever the set yields first is called.
        Optional<Method> targetMethod = methods.stream().filter(method -> {
            return (method.getName().equals(partialMethodName) && params.size() == method.getParameterCount());
        }).findFirst();

        if (!targetMethod.isPresent()) {
            LOGGER.error("method: {} not found", fullMethodName);
            return createErrorResp(output, id, JsonRpcError.METHOD_NOT_FOUND);
        }

        Object targetHandler = handlers.get(serviceName).getHandler();
        // preProcess runs for every interceptor before the call. postProcess runs only if the call
        // returned, so a failed call skips it.
        this.interceptorList.forEach(interceptor -> interceptor.preProcess(targetHandler, targetMethod.get(), params));

        JsonNode result;
        try {
            result = invoke(targetHandler, targetMethod.get(), params);
        } catch (InvocationTargetException | IllegalAccessException e) {
            LOGGER.error("invoke exception:", e);
            return createErrorResp(output, id, JsonRpcError.INVOK_EXCEPTION);
        }

        this.interceptorList.forEach(interceptor -> interceptor.postProcess(targetHandler, targetMethod.get(), params,
            result));
        writeAndFlushValue(output, createNormalResp(id, result));

        return JsonRpcError.OK;
    }

    private JsonRpcError handleRequest(InputStream input, OutputStream output) throws IOException {
        JsonNode jsonNode = mapper.readValue(input, JsonNode.class);
        // Both fields must exist, while params and jsonrpc are optional. For example,
        // {"method":"svc.get"} is answered with a null id, INVALID_REQUEST and HTTP 400.
        if (!jsonNode.has(JsonRpcServer.METHOD) || !jsonNode.has(JsonRpcServer.ID)) {
            LOGGER.error("miss method or id");
            return createErrorResp(output, null, JsonRpcError.INVALID_REQUEST);
        }
        for (JsonRpcInterceptor interceptor : this.interceptorList) {
            interceptor.preProcessJson(jsonNode);
        }
        if (jsonNode.isObject()) {
            return handleObject((ObjectNode)jsonNode, output);
        } else {
            LOGGER.error("don't support batch requests");
            return JsonRpcError.BATCH_NOT_IMP;
        }
    }

    /**
     * Array params give one argument per element, and an object gives one argument. Any other
     * node, such as a number, a string or JSON null, gives an empty list, which only matches a
     * method with no parameters.
     */
    List<JsonNode> getParams(JsonNode paramsNode) {
        List<JsonNode> paramList = new ArrayList<>();
        // a request without params calls a method without parameters
        if (paramsNode == null) {
            return paramList;
        }
        if (paramsNode.isArray()) {
            for (JsonNode param : paramsNode) {
                paramList.add(param);
            }
        }
        if (paramsNode.isObject()) {
            paramList.add(paramsNode);
        }
        return paramList;
    }

    public List<JsonRpcInterceptor> getInterceptorList() {
        return this.interceptorList;
    }

    private ObjectNode createNormalResp(BigInteger id, JsonNode result) {
        ObjectNode response = mapper.createObjectNode();
        response.put(JsonRpcServer.JSONRPC, JsonRpcServer.VERSION);
        response.put(JsonRpcServer.ID, id);
        response.set(JsonRpcServer.RESULT, result);
        return response;
    }

    private JsonRpcError createErrorResp(OutputStream output, BigInteger id, JsonRpcError error)
        throws IOException {
        ObjectNode response = mapper.createObjectNode();
        response.put(JsonRpcServer.JSONRPC, JsonRpcServer.VERSION);
        response.put(JsonRpcServer.ID, id);

        // valueToTree serializes the error through its getters, giving for example
        // {"code":-32601,"message":"method not found"}.
        response.set(JsonRpcServer.ERROR, mapper.valueToTree(error));

        writeAndFlushValue(output, response);
        return error;
    }

    /**
     * Write the value as JSON onto the stream.
     * 
     * @param output stream
     * @param value value
     * @throws IOException on error
     */
    private void writeAndFlushValue(OutputStream output, ObjectNode value) throws IOException {
        // Every reply, success or error, passes through postProcessJson before serialization, so
        // interceptors may edit it. A newline ends each message.
        for (JsonRpcInterceptor interceptor : this.interceptorList) {
            interceptor.postProcessJson(value);
        }
        mapper.writeValue(output, value);
        output.write('\n');
    }

    /**
     * Maps codes to statuses: 0 gives 200; internal error, invalid params and invoke failure give
     * 500; invalid request and parse error give 400; method not found gives 404; anything else,
     * including BATCH_NOT_IMP, gives 200.
     */
    private int getHttpStatusCodeFromError(final int errorCode) {
        if (errorCode == JsonRpcServer.ZERO) {
            return 200;
        } else if (errorCode == JsonRpcError.INTERNAL_ERROR.getCode()
            || errorCode == JsonRpcError.INVALID_PARAMS.getCode()
            || errorCode == JsonRpcError.INVOK_EXCEPTION.getCode()) {
            return 500;
        } else if (errorCode == JsonRpcError.INVALID_REQUEST.getCode()
            || errorCode == JsonRpcError.PARSE_ERROR.getCode()) {
            return 400;
        } else if (errorCode == JsonRpcError.METHOD_NOT_FOUND.getCode()) {
            return 404;
        } else {
            return 200;
        }
    }

    public void handle(HttpServletRequest request, HttpServletResponse response) throws IOException {
        OutputStream output = response.getOutputStream();

        InputStream input = null;
        try {
            if (JsonRpcServer.POST.equals(request.getMethod())) {
                // available() only estimates the readable bytes, so this is a cheap early
                // rejection. readLimited enforces the limit on the bytes actually read.
                int length = request.getInputStream().available();
                // max allowed message content size is 50M, so check any message large then is directly abort here
                if (length > JsonRpcServer.MAX_SIZE) {
                    LOGGER.error("The contentLength > MAX_SIZE, contentLength is {}", length);
                    throw new IOException("The contentLength > MAX_SIZE");
                }

                // The header is compared case-insensitively. With gzip, readLimited counts
                // decompressed bytes.
                if (JsonRpcServer.GZIP.equalsIgnoreCase(request
                    .getHeader(JsonRpcServer.CONTENT_ENCODING))) {
                    input = new GZIPInputStream(request.getInputStream());
                } else {
                    input = request.getInputStream();
                }
                // Stays INTERNAL_ERROR if anything below throws, giving HTTP 500 and a content
                // length of 0.
                JsonRpcError result = JsonRpcError.INTERNAL_ERROR;
                int contentLength = 0;
                // The reply is buffered so its byte count can be set as the content length. A
                // throw before writeTo leaves the servlet output empty.
                try (ByteArrayOutputStream byteOutput = new ByteArrayOutputStream();) {
                    result = handleRequest(readLimited(input), byteOutput);
                    contentLength = byteOutput.size();
                    byteOutput.writeTo(output);

                } catch (Throwable t) {
                    LOGGER.error(t.getMessage(), t);
                }
                int httpStatusCode = getHttpStatusCodeFromError(result.getCode());
                response.setStatus(httpStatusCode);
                response.setContentLength(contentLength);
            } else {
                response.setStatus(HttpServletResponse.SC_METHOD_NOT_ALLOWED);
            }
            output.flush();
        } catch (IOException e) {
            throw new IOException(e);
        } finally {
            // Closes the servlet output and the request or gzip stream on every path; close
            // failures are only logged.
            doFinishlly(output, input);
        }
    }

    /**
     * Reads in 8192-byte chunks and counts the bytes as they arrive. A body of 50,000,001 bytes
     * throws on the chunk that crosses MAX_SIZE, before that chunk is buffered.
     */
    private static InputStream readLimited(InputStream input) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        long total = 0;
        int count;
        while ((count = input.read(chunk)) != -1) {
            total += count;
            if (total > JsonRpcServer.MAX_SIZE) {
                LOGGER.error("The content size exceeds MAX_SIZE");
                throw new IOException("The contentLength > MAX_SIZE");
            }
            buffer.write(chunk, 0, count);
        }
        return new ByteArrayInputStream(buffer.toByteArray());
    }

    private void doFinishlly(OutputStream output, InputStream input) {
        try {
            if (output != null) {
                output.close();
            }
        } catch (IOException e) {
            // ignore it
            LOGGER.error("doFinishlly fail: {}", e.getMessage());
        }
        try {
            if (input != null) {
                input.close();
            }
        } catch (IOException e) {
            // ignore it
            LOGGER.error("doFinishlly fail: {}", e.getMessage());

        }
    }
}
