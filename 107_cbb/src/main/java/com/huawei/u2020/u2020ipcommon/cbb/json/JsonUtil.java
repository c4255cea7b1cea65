/*
 * Serializes Java objects to JSON, reads them back, compares JSON documents structurally, and
 * extracts key/value maps from one named node of a JSON tree. Two shared Jackson mappers do most
 * of the work. The strict mapper keeps Jackson's defaults, and the lenient one ignores unknown
 * properties on read and omits nulls on write. The method families differ mainly in how they fail:
 * the marshal/unMarshal methods throw ServiceException, the IgnoreException methods log and return
 * null, the to/from methods throw IllegalArgumentException, and the map builders log and return
 * whatever was built.
 */
package com.huawei.u2020.u2020ipcommon.cbb.json;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.json.util.ObjectMapperUtil;
import com.huawei.u2020.u2020ipcommon.cbb.log.api.Logger;
import com.huawei.u2020.u2020ipcommon.cbb.log.api.LoggerFactory;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.StringUtils;

/**
 * json util
 *
 */
public final class JsonUtil {
    private static final Logger logger = LoggerFactory.getLogger(JsonUtil.class);
    /**
     * Left at Jackson defaults: a property missing from the target class fails the read, and null
     * fields are written out.
     */
    private static final ObjectMapper MAPPER_EXACTLY = new ObjectMapper();
    /**
     * Set up in the static block before first use and only read afterwards. getMapper exposes this
     * instance, so a setting changed there reaches every lenient method.
     */
    private static final ObjectMapper MAPPER_VAGUE = new ObjectMapper();
    static {
        // With this off, {"id":1,"extra":2} read into a class with only id succeeds and extra is
        // dropped. The following line makes a bean whose fields are all null serialize as {}.
        MAPPER_VAGUE.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        MAPPER_VAGUE.setSerializationInclusion(JsonInclude.Include.NON_NULL);
    }

    /**
     * 反序列化，忽略未知属性
     * @param jsonstr json字符串
     * @param type 类型
     */
    public static <T> T unMarshalIgnoreUnknownProps(String jsonstr, Class<T> type) throws ServiceException {
        try{
            // Lenient read. Any IOException is logged and wrapped in the checked ServiceException.
            return MAPPER_VAGUE.readValue(jsonstr, type);
        }catch(IOException e){
            logger.error("failed to unMarshalIgnoreUnknownProps object!");
            throw new ServiceException(e);
        }
    }

    /**
     * 序列化
     * @param srcObj 对象
     */
    public static String marshalIgnoreNullProps(Object srcObj) throws ServiceException {
        try{
            return MAPPER_VAGUE.writeValueAsString(srcObj);
        }catch(IOException e){
            logger.error("failed to marshalIgnoreNullProps object!");
            throw new ServiceException(e);
        }
    }

    /**
     * Never throws. Null gives null, and a String comes back as-is without JSON quoting, so abc
     * stays abc instead of becoming "abc" with quotes. A failed write is logged as a warning and
     * also gives null, so callers cannot tell a null input from a failure by the result.
     */
    public static String marshalIgnoreException(Object obj) {
        if (null == obj) {
            return null;
        }

        if (obj instanceof String) {
            return (String) obj;
        }

        try {
            return MAPPER_VAGUE.writeValueAsString(obj);
        } catch (IOException e) {
            logger.warn("marshal fail!", e);
        }
        return null;
    }

    public static <T> T unMarshalIgnoreException(String json, Class<T> clzz) {
        // Null or empty text returns null before Jackson is called. A read failure also returns
        // null after a warning, so null is the only failure signal.
        if (StringUtils.isEmpty(json)) {
            return null;
        }

        try {
            return MAPPER_VAGUE.readValue(json, clzz);
        } catch (IOException e) {
            logger.warn("unmarshal fail!", e);
        }
        return null;
    }

    /**
     * Same null-on-failure rules as the Class overload. The TypeReference keeps generic arguments,
     * e.g. List<Foo> gives Foo elements instead of maps.
     */
    public static <T> T unMarshalIgnoreException(String json, TypeReference<T> typeRef) {
        if (StringUtils.isEmpty(json)) {
            return null;
        }

        try {
            return MAPPER_VAGUE.readValue(json, typeRef);
        } catch (IOException e) {
            logger.warn("unmarshal fail!", e);
        }
        return null;
    }

    /**
     * 反序列化
     * @param jsonstr json字符串
     * @param type 类型
     */
    public static <T> T unMarshalNormally(String jsonstr, Class<T> type) throws ServiceException {
        try{
            // Strict read: an unknown property fails, and the exception message is logged before
            // wrapping. isJsonEquals(String, String) parses through here.
            return MAPPER_EXACTLY.readValue(jsonstr, type);
        }catch(IOException e){
            logger.error("failed to unMarshalNormally object! {}", e.getMessage());
            throw new ServiceException(e);
        }
    }

    /**
     * 序列化
     * @param srcObj 对象
     */
    public static String marshalNormally(Object srcObj) throws ServiceException {
        try{
            // Strict write, so null fields appear as "field":null, unlike marshalIgnoreNullProps.
            return MAPPER_EXACTLY.writeValueAsString(srcObj);
        }catch(IOException e){
            logger.error("failed to marshalNormally object! {}", e.getMessage());
            throw new ServiceException(e);
        }
    }

    /**
     * json list比较
     */
    public static boolean isJsonEquals(List<Object> jsonObj, List<Object> jsonObjAnother)
    {
        // Elements are paired by position using one iterator over the second list, and the size
        // check guarantees next() never runs out. [1,2] against [2,1] is false.
        if(null != jsonObj && null != jsonObjAnother
            && jsonObj.size() == jsonObjAnother.size())
        {
            Iterator<Object> iter = jsonObjAnother.iterator();
            for(Object obj : jsonObj)
            {
                Object anotherObj = iter.next();
                if(!isJsonObjEquals(obj, anotherObj))
                {
                    return false;
                }
            }
            return true;
        }

        return false;
    }

    /**
     * Two lists or two maps recurse into the matching overload, and anything else uses equals,
     * which also compares Java types: Integer 1 and Double 1.0 differ. A map against a list, or
     * only one side null, gives false.
     */
    private static boolean isJsonObjEquals(Object obj, Object anotherObj)
    {
        if(null == obj && null == anotherObj)
        {
            return true;
        }

        if(obj instanceof List && anotherObj instanceof List)
        {
            List<Object> objList = (List<Object>) obj;
            List<Object> anotherObjList = (List<Object>) anotherObj;
            return isJsonEquals(objList, anotherObjList);
        }
        else if(obj instanceof Map && anotherObj instanceof Map)
        {
            Map<String, Object> valueMap = (Map<String, Object>) obj;
            Map<String, Object> anotherValueMap = (Map<String, Object>) anotherObj;
            return isJsonEquals(valueMap, anotherValueMap);
        }

        return null != obj && obj.equals(anotherObj);
    }

    /**
     * json map比较
     */
    public static boolean isJsonEquals(Map<String, Object> jsonObj, Map<String, Object> jsonObjAnother)
    {
        // Each key of the first map is looked up in the second, so key order is irrelevant. With
        // equal sizes, this one-way check also proves the reverse. Null maps at the top give
        // false.
        if(null != jsonObj && null != jsonObjAnother
            && jsonObj.size() == jsonObjAnother.size())
        {
            Set<Map.Entry<String, Object>> entrySet = jsonObj.entrySet();

            for(Map.Entry<String, Object> entry : entrySet)
            {
                String key = entry.getKey();
                Object value = entry.getValue();

                // Needed because get returns null both for an absent key and for a stored null.
                // {"a":null} against {"b":null} is therefore false.
                if(!jsonObjAnother.containsKey(key))
                {
                    return false;
                }

                Object anotherValue = jsonObjAnother.get(key);
                if(!isJsonObjEquals(value, anotherValue))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    /**
     * json字符串比较
     */
    public static boolean isJsonEquals(String jsonStr, String jsonStrAnother)
    {
        // Empty or null text on either side returns false, even when both sides are empty.
        if(StringUtils.isEmpty(jsonStr) || StringUtils.isEmpty(jsonStrAnother))
        {
            logger.error("compared json string is empty!");
            return false;
        }

        try{
            // Strict parse to Object gives maps, lists and scalars. If either string fails, the
            // ServiceException is logged and false is returned instead of thrown.
            Object jsonObj = unMarshalNormally(jsonStr, Object.class);
            Object jsonObjAnother = unMarshalNormally(jsonStrAnother, Object.class);
            return isJsonObjEquals(jsonObj, jsonObjAnother);
        }catch(ServiceException e){
            logger.error("failed to unmashl json string!");
            return false;
        }
    }
 
    /**
     * bean转json字符串
     *
     */
    public static String toJson(Object obj) {
        try {
            // Strict write with nulls included. A failure becomes an IllegalArgumentException
            // whose message quotes obj's toString.
            return MAPPER_EXACTLY.writeValueAsString(obj);
        } catch (IOException ex) {
            logger.error("Parser to json error: {}", ex.toString());
            throw new IllegalArgumentException("Parser obj to json error, obj = " + obj, ex);
        }
    }

    public static void toJsonFile(File file, Object obj) throws IOException {
        // Any IOException reaches the caller unwrapped, unlike toJson.
        MAPPER_EXACTLY.writeValue(file, obj);
    }

    public static ObjectMapper getMapper() {
        return MAPPER_VAGUE;
    }

    /**
     * There is no String shortcut, so the text must be valid JSON: the quoted JSON string "abc"
     * reads as abc, while bare abc throws IllegalArgumentException naming the input and the class.
     */
    public static <T> T  fromJson(String jsonStr, Class<T> objClass) {
        try {
            return MAPPER_VAGUE.readValue(jsonStr, objClass);
        } catch (IOException ex) {
            logger.error("Parser to object error: {}", ex.toString());
            throw new IllegalArgumentException("Parser json to object error, json = "  + jsonStr + ", expect class = " + objClass, ex);
        }
    }

    /**
     * Lenient read. Unlike fromJson, the exception message does not include the input.
     */
    public static <T> T fromReader(Reader reader, Class<T> objClass) {
        try {
            return MAPPER_VAGUE.readValue(reader, objClass);
        } catch (IOException ex) {
            logger.error("Parser to object error: {}", ex.toString());
            throw new IllegalArgumentException("Parser Reader to object error", ex);
        }
    }

    public static <T> T fromFile(File file, Class<T> objClass) {
        try {
            return MAPPER_VAGUE.readValue(file, objClass);
        } catch (IOException ex) {
            logger.error("Parser to object error: {}", ex.toString());
            throw new IllegalArgumentException("Parser File to object error", ex);
        }
    }

    public static <T> T fromReader(Reader reader, TypeReference<T> typeRef) {
        try {
            return MAPPER_VAGUE.readValue(reader, typeRef);
        } catch (IOException ex) {
            logger.error("Parser to object error: {}", ex.toString());
            throw new IllegalArgumentException("Parser Reader to object error", ex);
        }
    }

    public static <T> T fromFile(File file, TypeReference<T> typeRef) {
        try {
            return MAPPER_VAGUE.readValue(file, typeRef);
        } catch (IOException ex) {
            logger.error("Parser to object error: {}", ex.toString());
            throw new IllegalArgumentException("Parser File to object error", ex);
        }
    }

    /**
     * json字符串转对象
     *
     */
    public static <T> T fromJson(String jsonStr, TypeReference<T> typeRef) {
        try {
            return MAPPER_VAGUE.readValue(jsonStr, typeRef);
        } catch (IOException ex) {
            logger.error("Parser to object error: {}", ex.toString());
            throw new IllegalArgumentException("Parser json to object error, json = "  + jsonStr
                    + ", expect type = " + typeRef.getType(), ex);
        }
    }

    /**
     * json字符串转List
     *
     */
    public static <T> List<T> jsonToList(String json, Class<T> clazz) {
        // The collection type carries clazz as its element type, whereas plain List.class would
        // leave elements as maps. Every catch below throws the same message with the input and
        // clazz.
        JavaType collection = MAPPER_VAGUE.getTypeFactory().constructCollectionType(List.class, clazz);
        try {
            return MAPPER_VAGUE.readValue(json, collection);
        } catch (JsonParseException e) {
            throw new IllegalArgumentException(
                "Parser json to List object error, json = "  + json + ", expect type = " + clazz, e);
        } catch (JsonMappingException e) {
            throw new IllegalArgumentException(
                "Parser json to List object error, json = "  + json + ", expect type = " + clazz, e);
        } catch (IOException e) {
            throw new IllegalArgumentException(
                "Parser json to List object error, json = "  + json + ", expect type = " + clazz, e);
        }
    }

    /**
     * Builds an Integer-to-String map from the children of the field topNdoe, using jsonKey as an
     * int and jsonValue as text. Example: {"list":[{"id":1,"name":"a"},{"id":"x","name":"b"}]}
     * with jsonKey "id" and jsonValue "name" gives {1=a, 0=b}, since asInt turns non-numeric text
     * into 0.
     */
    public static ConcurrentHashMap<Integer, String> getInt2StrMap(String jsonStr, String topNdoe, String jsonKey, String jsonValue) {
        ConcurrentHashMap<Integer, String> retMap = null;
        try {
            // Reads with ObjectMapperUtil's mapper rather than this class's. A parse failure is
            // logged in the catches below and null is returned.
            JsonNode retJson = ObjectMapperUtil.getMapper().readValue(jsonStr, JsonNode.class);

            if (retJson == null) {
                logger.error("JsonNode from ObjectMapperUtil is empty");
                return null;
            }

            JsonNode jsonNode = retJson.get(topNdoe);
            if (null != jsonNode && jsonNode.isMissingNode()) {
                logger.error("No {} node in json when update obj name in buffer.", topNdoe);
                return retMap;
            }
            // path returns a missing node for an absent field, and that node has no children, so
            // the loop does not run. An array yields its elements and an object yields its field
            // values.
            for (JsonNode node : retJson.path(topNdoe)) {
                // The first child missing jsonKey or jsonValue stops the scan. The map built so
                // far is returned, or null if that child came first.
                if (node.path(String.valueOf(jsonKey)).isMissingNode() || node.path(String.valueOf(jsonValue)).isMissingNode()) {
                    logger.warn("node not match with {}", jsonKey);
                    return retMap;
                }
                // Created lazily, so an empty or absent top node gives null instead of an empty
                // map. A later duplicate key replaces the earlier entry.
                if (retMap == null) {
                    retMap = new ConcurrentHashMap<Integer, String>();
                }
                retMap.put(node.path(jsonKey).asInt(), node.path(String.valueOf(jsonValue)).asText());

            }

        } catch (JsonParseException e) {
            logger.error("Read json string failed!", e.getMessage());
        } catch (JsonMappingException e) {
            logger.error("Read json string failed!", e.getMessage());
        } catch (IOException e) {
            logger.error("Read json string failed!", e.getMessage());
        }
        return retMap;
    }

    /**
     * Same walk as getInt2StrMap, but keys are kept as text.
     */
    public static ConcurrentHashMap<String, String> getStr2StrMap(String jsonStr, String topNdoe, String jsonKey, String jsonValue) {
        ConcurrentHashMap<String, String> retMap = null;
        try {
            JsonNode retJson = ObjectMapperUtil.getMapper().readValue(jsonStr, JsonNode.class);

            JsonNode jsonNode = retJson.get(topNdoe);
            if (null != jsonNode && jsonNode.isMissingNode()) {
                logger.error("No {} node in json when update obj name in buffer.", topNdoe);
                return retMap;
            }
            for (JsonNode node : retJson.path(topNdoe)) {
                if (node.path(String.valueOf(jsonKey)).isMissingNode() || node.path(String.valueOf(jsonValue)).isMissingNode()) {
                    logger.warn("node not match with {} ", jsonKey);
                    return retMap;
                }
                if (retMap == null) {
                    retMap = new ConcurrentHashMap<String, String>();
                }
                // asText turns a numeric key 7 into "7", so numeric and textual keys both survive
                // rather than collapsing to 0 as in getInt2StrMap.
                retMap.put(node.path(jsonKey).asText(), node.path(String.valueOf(jsonValue)).asText());

            }

        } catch (JsonParseException e) {
            logger.error("Read json string failed!", e.getMessage());
        } catch (JsonMappingException e) {
            logger.error("Read json string failed!", e.getMessage());
        } catch (IOException e) {
            logger.error("Read json string failed!", e.getMessage());
        }
        return retMap;
    }
}
