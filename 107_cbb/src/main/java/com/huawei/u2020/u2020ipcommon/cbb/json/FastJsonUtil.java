/*
 * Converts Java objects to and from JSON, and compares JSON documents by structure rather than by
 * text. Most conversions go through one of two shared Jackson mappers. The strict mapper keeps
 * Jackson's defaults, and the lenient one ignores unknown properties on read and leaves out null
 * fields on write. The method families fail in different ways: a checked ServiceException, an
 * IllegalArgumentException naming the input, a raw IOException, or a logged message with a null
 * result. String comparison parses both texts into maps, lists and scalars, then recurses through
 * isJsonObjEquals and the List and Map overloads of isJsonEquals.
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

public class FastJsonUtil {
    private final static com.huawei.u2020.u2020ipcommon.cbb.log.api.Logger logger = LoggerFactory.getLogger(FastJsonUtil.class);
    /**
     * Jackson defaults: an unknown property fails the read, and null fields are written, e.g.
     * {"name":null}.
     */
    private static final ObjectMapper MAPPER_EXACTLY = new ObjectMapper();
    /**
     * Configured once in the static block before any use. getMapper returns this same instance, so
     * settings a caller changes there reach every lenient method here.
     */
    private static final ObjectMapper MAPPER_VAGUE = new ObjectMapper();
    static {
        // Example: {"id":1,"extra":2} read into a class that has only id succeeds and extra is
        // dropped. The next line makes a bean whose only field is null serialize as {}.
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
            // Lenient read. Any IOException is logged and rethrown wrapped in the checked
            // ServiceException.
            return MAPPER_VAGUE.readValue(jsonstr, type);
        }catch(IOException e){
            logger.error("unMarshalIgnoreUnknownProps object failed!");
            throw new ServiceException(e);
        }
    }

    /**
     * 序列化
     * @param obj 对象
     */
    public static String marshalIgnoreNullProps(Object obj) throws ServiceException {
        try{
            return MAPPER_VAGUE.writeValueAsString(obj);
        }catch(IOException e){
            logger.error("marshalIgnoreNullProps object failed!");
            throw new ServiceException(e);
        }
    }

    /**
     * 反序列化
     * @param jsonstr json字符串
     * @param type 类型
     */
    public static <T> T unMarshalNormally(String jsonstr, Class<T> type) throws ServiceException {
        try{
            // Strict read, so an unknown property fails here. isJsonEquals(String, String) calls
            // this with Object.class to get plain maps, lists and scalars.
            return MAPPER_EXACTLY.readValue(jsonstr, type);
        }catch(IOException e){
            logger.error("unMarshalNormally object failed!");
            throw new ServiceException(e);
        }
    }

    /**
     * 序列化
     * @param obj 对象
     */
    public static String marshalNormally(Object obj) throws ServiceException {
        try{
            return MAPPER_EXACTLY.writeValueAsString(obj);
        }catch(IOException e){
            logger.error("marshalNormally object failed!");
            throw new ServiceException(e);
        }
    }

    /**
     * Dispatches on the runtime shape produced by parsing into Object. Two lists or two maps
     * recurse into the matching isJsonEquals overload, and anything else falls back to equals. A
     * list against a map, or null against a value, gives false. Scalars also compare by Java type,
     * so 1 parsed as Integer and 1.0 parsed as Double are unequal.
     */
    private static boolean isJsonObjEquals(Object obj, Object otherObj)
    {
        if(null == obj && null == otherObj)
        {
            return true;
        }

        if(obj instanceof List && otherObj instanceof List)
        {
            List<Object> objList = (List<Object>) obj;
            List<Object> anotherObjList = (List<Object>) otherObj;
            return isJsonEquals(objList, anotherObjList);
        }
        else if(obj instanceof Map && otherObj instanceof Map)
        {
            Map<String, Object> valueMap = (Map<String, Object>) obj;
            Map<String, Object> anotherValueMap = (Map<String, Object>) otherObj;
            return isJsonEquals(valueMap, anotherValueMap);
        }

        return null != obj && obj.equals(otherObj);
    }

    /**
     * json map比较
     */
    public static boolean isJsonEquals(Map<String, Object> jsonObj, Map<String, Object> otherJsonObj)
    {
        // Key order does not matter, since each key of the first map is looked up in the second.
        // With equal sizes that covers both directions, so {"a":1,"b":2} equals {"b":2,"a":1}. A
        // null map on either side gives false.
        if(null != jsonObj && null != otherJsonObj
            && jsonObj.size() == otherJsonObj.size())
        {
            Set<Map.Entry<String, Object>> entrySet = jsonObj.entrySet();

            for(Map.Entry<String, Object> entry : entrySet)
            {
                String key = entry.getKey();
                Object value = entry.getValue();

                // containsKey separates an absent key from a key holding null, so {"a":null} does
                // not equal {"b":null} even though get returns null for both.
                if(!otherJsonObj.containsKey(key))
                {
                    return false;
                }

                Object anotherValue = otherJsonObj.get(key);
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
     * json list比较
     */
    public static boolean isJsonEquals(List<Object> jsonListObj, List<Object> otherJsonListObj)
    {
        // Elements are paired by position through one iterator over the second list, and the size
        // check keeps that iterator from running out. [1,2] and [2,1] are unequal.
        if(null != jsonListObj && null != otherJsonListObj
            && jsonListObj.size() == otherJsonListObj.size())
        {
            Iterator<Object> iter = otherJsonListObj.iterator();
            for(Object obj : jsonListObj)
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

    public static boolean isJsonEquals(String jsonStr, String otherJsonStr)
    {
        // An empty or null string on either side returns false without parsing, so two empty
        // strings are not equal.
        if(StringUtils.isEmpty(jsonStr) || StringUtils.isEmpty(otherJsonStr))
        {
            logger.error("compared json string is empty!");
            return false;
        }

        try{
            // The strict parse turns objects into maps and arrays into lists. If either string
            // fails to parse, the ServiceException is logged and the result is false rather than
            // an exception.
            Object jsonObj = unMarshalNormally(jsonStr, Object.class);
            Object jsonObjAnother = unMarshalNormally(otherJsonStr, Object.class);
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
            // Strict write, so null fields appear. A failure becomes an unchecked
            // IllegalArgumentException whose message includes obj's toString.
            return MAPPER_EXACTLY.writeValueAsString(obj);
        } catch (IOException ex) {
            logger.error("Parser to json failed: {}", ex.toString());
            throw new IllegalArgumentException("Parser obj to json failed, obj = " + obj, ex);
        }
    }

    public static void toJsonFile(File file, Object obj) throws IOException {
        MAPPER_EXACTLY.writeValue(file, obj);
    }

    public static ObjectMapper getMapper() {
        return MAPPER_VAGUE;
    }

    public static <T> T  fromJson(String jsonStr, Class<T> objClass) {

        // A String target returns the input unchanged without parsing: fromJson("abc",
        // String.class) gives abc, although Jackson would reject the unquoted text.
        if(objClass == String.class)
            return (T)jsonStr;
        try {
            return MAPPER_VAGUE.readValue(jsonStr, objClass);
        } catch (IOException ex) {
            logger.error("Parser to object failed: {}", ex.getMessage());
            throw new IllegalArgumentException("Parser json to object failed, json = "  + jsonStr + ", expect class = " + objClass, ex);
        }
    }

    public static <T> T fromReader(Reader reader, Class<T> objClass) {
        try {
            // Lenient read. Unlike fromJson, the exception message here does not include the
            // input.
            return MAPPER_VAGUE.readValue(reader, objClass);
        } catch (IOException ex) {
            logger.error("Parser to object failed: {}", ex.getMessage());
            throw new IllegalArgumentException("Parser Reader to object failed", ex);
        }
    }
    public static <T> T fromReader(Reader reader, TypeReference<T> typeRef) {
        try {
            return MAPPER_VAGUE.readValue(reader, typeRef);
        } catch (IOException exception) {
            logger.error("Parser to object error: {}", exception.getMessage());
            throw new IllegalArgumentException("Parser Reader to object error", exception);
        }
    }

    public static <T> T fromFile(File file, Class<T> objClass) {
        try {
            return MAPPER_VAGUE.readValue(file, objClass);
        } catch (IOException exception) {
            logger.error("Parser to object failed: {}", exception.getMessage());
            throw new IllegalArgumentException("Parser File to object failed", exception);
        }
    }

    public static <T> T fromFile(File file, TypeReference<T> typeRef) {
        try {
            return MAPPER_VAGUE.readValue(file, typeRef);
        } catch (IOException exception) {
            logger.error("Parser to object failed: {}", exception.getMessage());
            throw new IllegalArgumentException("Parser File to object failed", exception);
        }
    }

    /**
     * json字符串转对象
     *
     */
    public static <T> T fromJson(String jsonStr, TypeReference<T> typeRef) {
        try {
            return MAPPER_VAGUE.readValue(jsonStr, typeRef);
        } catch (IOException exception) {
            logger.error("Parser to object error: {}", exception.getMessage());
            throw new IllegalArgumentException("Parser json to object error, json = "  + jsonStr
                    + ", expect type = " + typeRef.getType(), exception);
        }
    }

    /**
     * json字符串转List
     *
     */
    public static <T> List<T> jsonToList(String json, Class<T> clazz) {
        // The List type is built with clazz as its element type because List.class alone would
        // leave elements as maps. Reading [{"id":1}] with a class Foo then yields Foo elements.
        JavaType collection = MAPPER_VAGUE.getTypeFactory().constructCollectionType(List.class, clazz);
        try {
            return MAPPER_VAGUE.readValue(json, collection);
        } catch (JsonParseException exception) {
            throw new IllegalArgumentException(
                    "Parser json to List object failed, json = "  + json + ", expect type = " + clazz, exception);
        } catch (JsonMappingException ex) {
            throw new IllegalArgumentException(
                    "Parser json to List object failed, json = "  + json + ", expect type = " + clazz, ex);
        } catch (IOException e) {
            throw new IllegalArgumentException(
                    "Parser json to List object failed, json = "  + json + ", expect type = " + clazz, e);
        }
    }

    /**
     * Builds an Integer-to-String map from the children of the field topNdoeStr, using each
     * child's key field as an int and its value field as text. Example:
     * {"list":[{"id":1,"name":"a"},{"id":"x","name":"b"}]} with key "id" and value "name" gives
     * {1=a, 0=b}, because asInt turns non-numeric text into 0.
     */
    public static ConcurrentHashMap<Integer, String> getInt2StrMap(String jsonStr, String topNdoeStr, String key, String value) {
        ConcurrentHashMap<Integer, String> retMap = null;
        try {
            // Parses with ObjectMapperUtil's mapper, not either mapper of this class. A parse
            // error is caught below and logged, and null is returned.
            JsonNode retJson = ObjectMapperUtil.getMapper().readValue(jsonStr, JsonNode.class);

            if (retJson == null) {
                logger.error("JsonNode from ObjectMapperUtil is empty");
                return null;
            }

            JsonNode jsonNode = retJson.get(topNdoeStr);
            if (null != jsonNode && jsonNode.isMissingNode()) {
                logger.error("No {} node in json when update obj name in buffer.", topNdoeStr);
                return retMap;
            }
            // Unlike get, path never returns null: an absent field yields a missing node with no
            // children, so the loop does not run. Iterating an array visits its elements, and
            // iterating an object visits its field values.
            for (JsonNode node : retJson.path(topNdoeStr)) {
                // The first child lacking either field ends the scan. Entries from earlier
                // children are returned, and later children are not read.
                if (node.path(String.valueOf(key)).isMissingNode() || node.path(String.valueOf(value)).isMissingNode()) {
                    logger.warn("node not match with {} ", key);
                    return retMap;
                }
                // The map is created only once a matching child is found, so an empty or absent
                // top node gives null rather than an empty map. A later duplicate key overwrites
                // the earlier value.
                if (retMap == null) {
                    retMap = new ConcurrentHashMap<Integer, String>();
                }
                retMap.put(node.path(key).asInt(), node.path(String.valueOf(value)).asText());

            }

        } catch (JsonParseException ex) {
            logger.error("Read json string failed!", ex.getMessage());
        } catch (JsonMappingException ex) {
            logger.error("Read json string failed!", ex.getMessage());
        } catch (IOException ex) {
            logger.error("Read json string failed!", ex.getMessage());
        }
        return retMap;
    }

    /**
     * Same walk as getInt2StrMap, but keys are kept as text, so a numeric key 1 becomes "1" and
     * non-numeric keys are not collapsed to 0.
     */
    public static ConcurrentHashMap<String, String> getStr2StrMap(String jsonStr, String topNdoeStr, String key, String value) {
        ConcurrentHashMap<String, String> retMap = null;
        try {
            JsonNode retJson = ObjectMapperUtil.getMapper().readValue(jsonStr, JsonNode.class);

            JsonNode jsonNode = retJson.get(topNdoeStr);
            if (null != jsonNode && jsonNode.isMissingNode()) {
                logger.error("No {} node in json when update obj name in buffer.", topNdoeStr);
                return retMap;
            }
            for (JsonNode node : retJson.path(topNdoeStr)) {
                if (node.path(String.valueOf(key)).isMissingNode() || node.path(String.valueOf(value)).isMissingNode()) {
                    logger.warn("node not match with {}", key);
                    return retMap;
                }
                if (retMap == null) {
                    retMap = new ConcurrentHashMap<String, String>();
                }
                retMap.put(node.path(key).asText(), node.path(String.valueOf(value)).asText());

            }

        } catch (JsonParseException ex) {
            logger.error("Read json string failed!", ex.getMessage());
        } catch (JsonMappingException ex) {
            logger.error("Read json string failed!", ex.getMessage());
        } catch (IOException ex) {
            logger.error("Read json string failed!", ex.getMessage());
        }
        return retMap;
    }
}
