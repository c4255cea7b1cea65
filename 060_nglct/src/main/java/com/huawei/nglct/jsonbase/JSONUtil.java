/*
 * Wraps one shared Jackson ObjectMapper behind a singleton to turn objects into JSON text, and
 * JSON text back into objects, lists or single field values. Every method uses the same static
 * mapper, so a setting changed through the three-argument fromJSON stays in force for all later
 * calls. toJSON and both fromJSON overloads rethrow Jackson errors as plain Exception, keeping
 * only the original's toString text.
 */
package com.huawei.nglct.jsonbase;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public class JSONUtil {

    private static JSONUtil instance = new JSONUtil();

    private static ObjectMapper mapper = new ObjectMapper();

    public static JSONUtil getInstance() {
        return instance;
    }

    public String toJSON(Object obj) throws Exception {
        StringWriter writer = new StringWriter();

        try {
            mapper.writeValue(writer, obj);
        } catch (JsonGenerationException e) {
            throw new Exception(e.toString());
        } catch (JsonMappingException e) {
            throw new Exception(e.toString());
        } catch (IOException e) {
            throw new Exception(e.toString());
        }

        return writer.toString();
    }

    public String toJSONString(Object obj) {
        StringWriter writer = new StringWriter();

        try {
            mapper.writeValue(writer, obj);
        } catch (Exception e) {
            e.toString();
        }

        return writer.toString();
    }

    public <T> T fromJSON(String json, Class<T> clazz) throws Exception {

        try {
            return (T) mapper.readValue(json, clazz);
        } catch (JsonParseException e) {
            throw new Exception(e.toString());
        } catch (JsonMappingException e) {
            throw new Exception(e.toString());
        } catch (IOException e) {
            throw new Exception(e.toString());
        }
    }

    /**
     * unknow is passed straight to FAIL_ON_UNKNOWN_PROPERTIES: true makes an extra JSON field an
     * error, and false ignores it.
     */
    public <T> T fromJSON(String json, Class<T> clazz, boolean unknow) throws Exception {
        try {
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, unknow);
            return (T) mapper.readValue(json, clazz);
        } catch (JsonParseException e) {
            throw new Exception(e.toString());
        } catch (JsonMappingException e) {
            throw new Exception(e.toString());
        } catch (IOException e) {
            throw new Exception(e.toString());
        }
    }

    /**
     * Looks only at top-level fields. A missing field gives the empty string and a present one
     * gives its JSON text: for {"a":"x"} and "a" the result is "x" with its quotes, and for
     * {"a":1} it is 1.
     */
    public String getJSONValue(String json, String nodeName) throws IOException {
        JsonNode node = mapper.readTree(json);
        if (node.get(nodeName) == null) {
            return "";
        } else {
            return node.get(nodeName).toString();
        }
    }

    /**
     * Builds an ArrayList type parameterized by clazz, so each element is bound to clazz instead
     * of to a generic map.
     */
    public List listFromJson(String json, Class clazz) throws Exception {
        JavaType jt = mapper.getTypeFactory().constructParametricType(
                ArrayList.class, clazz);
        return (List) mapper.readValue(json, jt);
    }
}
