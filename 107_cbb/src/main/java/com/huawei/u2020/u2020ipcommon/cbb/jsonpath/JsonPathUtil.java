/*
 * Evaluates a JSONPath-style expression against an object graph of maps and collections, or
 * against JSON text that is parsed first, and returns the selected value. The untyped read wraps
 * the input in a root Node and passes it to Engine. The other readers build on that result: one
 * casts it to String, the other returns it if it already has the requested class or converts it to
 * that class.
 */
package com.huawei.u2020.u2020ipcommon.cbb.jsonpath;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.u2020.u2020ipcommon.cbb.json.JsonUtil;
import com.huawei.u2020.u2020ipcommon.cbb.jsonpath.support.Engine;
import com.huawei.u2020.u2020ipcommon.cbb.jsonpath.support.Node;
import com.huawei.u2020.u2020ipcommon.cbb.log.api.Logger;
import com.huawei.u2020.u2020ipcommon.cbb.log.api.LoggerFactory;

import java.util.Map;

public final class JsonPathUtil {
    private static final Logger logger = LoggerFactory.getLogger(JsonPathUtil.class);

    /**
     * Private constructor; the class offers only static methods.
     */
    private JsonPathUtil() {

    }

    public static Object read(Object jsonObject, String jsonPathExpression) throws ServiceException {
        Object tmpObject = jsonObject;
        // JSON text is parsed into a plain object first, because Node navigation only descends
        // through Map and Collection values.
        if (jsonObject instanceof String) {
            tmpObject = JsonUtil.unMarshalNormally((String) tmpObject, Object.class);
        }
        Node rootNode = new Node(tmpObject);
        Node node = Engine.execute(jsonPathExpression, rootNode);
        // Engine yields null when any step finds nothing, so a missing path reads as null rather
        // than raising an error.
        return node == null ? null : node.getValue();
    }

    public static String readStrValue(Object jsonObject, String jsonPathExpression) throws ServiceException {
        Object object = read(jsonObject, jsonPathExpression);
        try {
            // The cast is inside the try so that a non-string result, such as a number, is logged
            // and rethrown as ServiceException.
            return null == object ? null : (String) object;
        } catch (ClassCastException e) {
            logger.error("failed to read json value from object, jsonpath : {}", jsonPathExpression);
            throw new ServiceException(e);
        }
    }

    /**
     * 将json key . 字符转换为\0
     */
    public static String josnKeyEscape(String key) {
        // The placeholder lets a key that itself contains dots pass through PathBuilder, which
        // splits names at '.'. ChildPath turns it back into '.' before lookup, so an escaped "a.b"
        // written as one step matches the key "a.b".
        return key.replace('.', '\0');
    }

    public static <T> T read(Object jsonObject, String jsonPathExpression, Class<T> clazz) {
        Object value;
        try {
            value = read(jsonObject, jsonPathExpression);
        } catch (ServiceException e) {
            // Checked parse failures become unchecked, so this overload can be called without a
            // throws clause.
            throw new IllegalArgumentException("invalid json-text", e);
        }
        if (value == null) {
            if (logger.isDebugEnabled()) {
                logger.debug("read {} is null", jsonPathExpression);
            }
            return null;
        }
        // A value that already has the requested type is returned unchanged.
        if (clazz.isAssignableFrom(value.getClass())) {
            return (T) value;
        }
        // A Map result is converted with the mapper from JsonUtil only when the target class name
        // starts with the prefix tested here; any other mismatch falls through to the
        // ClassCastException.
        if (clazz.getName().startsWith("com.huawei") && (value instanceof Map)) {
            return JsonUtil.getMapper().convertValue(value, clazz);
        }
        throw new ClassCastException("result of " + jsonPathExpression + " not " + clazz);
    }
}
