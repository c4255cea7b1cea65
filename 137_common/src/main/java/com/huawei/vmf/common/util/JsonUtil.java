/*
 * Wraps three shared Jackson ObjectMappers to convert between JSON and Java objects, plus
 * reflection helpers for reading and writing fields. The strict mapper keeps Jackson's defaults,
 * so unknown properties fail deserialization. The lenient one ignores unknown properties and omits
 * nulls on output, and the field mapper ignores unknown properties and sees fields of any
 * visibility. The unMarshal methods wrap or rethrow checked exceptions, the toJson and fromJson
 * methods turn them into IllegalArgumentException, and isJsonEquals parses both texts and compares
 * the maps, lists and plain values recursively.
 */
package com.huawei.vmf.common.util;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.vmf.common.exception.VMFException;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * json转换工具
 *
 */
public class JsonUtil {

    private final static Logger logger = LoggerFactory.getLogger(JsonUtil.class);

    /**
     * 只要对象求出的属性名一样，就可以反序列化
     */
    private static final ObjectMapper MAPPER_EXACTLY = new ObjectMapper();

    /**
     * 反序列化时忽略未知属性，序列化时忽略空值
     */
    private static final ObjectMapper MAPPER_VAGUE = new ObjectMapper();

    /**
     * 只根据属性的字段名进行json序列化，不考虑是否是私有字段
     */
    private static final ObjectMapper MAPPER_BY_FIELD_NAME = new ObjectMapper();


    //加载MAPPER_VAGUE
    static {

        //如果实体类中没有json中对应的属性，需要进行忽略，否则会报错
        MAPPER_VAGUE.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);

        //序列化时忽略空值
        MAPPER_VAGUE.setSerializationInclusion(JsonInclude.Include.NON_NULL);
    }

    //加载MAPPER_BY_FIELD_NAME
    static {
        //如果实体类中没有json中对应的属性，需要进行忽略，否则会报错
        MAPPER_BY_FIELD_NAME.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        //只根据字段名进行json序列化
        MAPPER_BY_FIELD_NAME.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);

    }


    /**
     * 反序列化（忽略无法转换的参数）
     */
    public static <T> T unMarshalIgnoreUnknownProps(String jsonstr, Class<T> type) throws VMFException{
        T result=null;
        try {
            // Uses the lenient mapper, so JSON keys with no matching property are skipped; any
            // IOException is logged and wrapped in VMFException.
            result= MAPPER_VAGUE.readValue(jsonstr, type);
        } catch (IOException e) {
            logger.error("unMarshalIgnoreUnknownProps object failed: {}", e.getMessage());
            throw new VMFException(e);
        }
        return result;
    }

    /**
     * 反序列化
     * 使用时需要对象的所有默认get\set方法
     */
    public static <T> T unMarshal(String jsonstr, Class<T> type) throws VMFException{
        T result=null;
        try {
            // Uses the strict mapper, so a JSON key with no matching property makes Jackson throw,
            // which surfaces as VMFException.
            result = MAPPER_EXACTLY.readValue(jsonstr, type);
        } catch (IOException e) {
            logger.error("unMarshalNormally object failed: {}", e.getMessage());
            throw new VMFException(e);
        }
        return result;
    }

    /**
     * 反序列化
     */
    public static <T> T unMarshal(String jsonstr, TypeReference<T> type) throws IOException {
        T result=null;
        try {
            // Uses the same strict mapper, but the IOException is logged and rethrown unchanged;
            // the TypeReference lets generic targets such as List<Foo> be read.
            result = MAPPER_EXACTLY.readValue(jsonstr, type);
        } catch (IOException e) {
            logger.error("json str unMarshal failed: {}", e.getMessage());
            throw e;
        }
        return result;
    }

    /**
     *  获取解析json obj判断两个json obj是否相同
     * @param obj
     * @param otherObj
     * @return
     */
    private static boolean isJsonObjEquals(Object obj, Object otherObj) {
        // Two nulls count as equal here, so nested JSON nulls match each other.
        if (Objects.isNull(obj) && Objects.isNull(otherObj)) {
            return true;
        }

        // Lists are compared element by element in order, e.g. [1,2] and [2,1] are not equal.
        if (obj instanceof List<?> && otherObj instanceof List<?>) {
            List<Object> objList = (List<Object>)obj;
            List<Object> anotherObjList = (List<Object>)otherObj;
            return isJsonEquals(objList, anotherObjList);
        }

        if (obj instanceof Map<?,?> && otherObj instanceof Map<?,?>) {
            return isJsonEquals((Map<String, Object>)obj, (Map<String,Object>)otherObj);
        }
        // Plain values and mixed kinds fall back to equals, so a list compared with a map gives
        // false.
        return Objects.nonNull(obj) && obj.equals(otherObj);
    }

    /**
     *  获取解析后的list, 判断两个json list是否相同
     * @param jsonListObj
     * @param otherJsonListObj
     * @return
     */
    public static boolean isJsonEquals(List<Object> jsonListObj, List<Object> otherJsonListObj) {
        // Unlike nested values, a null list at the top level, even when both are null, gives
        // false.
        if (Objects.isNull(jsonListObj)||Objects.isNull(otherJsonListObj)
        		|| jsonListObj.size()!=otherJsonListObj.size()) {
            return false;
        }

        // The size check above ensures the second iterator never runs out while the first list is
        // walked.
        Iterator<Object> iter = otherJsonListObj.iterator();
        for(Object obj:jsonListObj) {
            Object anotherObj = iter.next();
            if (!isJsonObjEquals(obj,anotherObj)) {
                return false;
            }
        }
        return true;
    }


    /**
     * 根据Map获取解析后的json, 判断两个json是否相同
     * @param jsonObj
     * @param otherJsonObj
     * @return
     */
     public static boolean isJsonEquals(Map<String,Object> jsonObj, Map<String,Object> otherJsonObj) {
        // Equal sizes plus every key of the first map being present in the second means the two
        // key sets are identical.
        if (Objects.isNull(jsonObj)||Objects.isNull(otherJsonObj)
        		|| jsonObj.size()!=otherJsonObj.size()) {
            return false;
        }
        Set<Map.Entry<String, Object>> entrySet = jsonObj.entrySet();

        for (Map.Entry<String,Object> entry:entrySet) {
            String key = entry.getKey();
            // containsKey separates a missing key from a key mapped to JSON null, which get alone
            // would not.
            if (!otherJsonObj.containsKey(key)) {
                return false;
            }

            if (!isJsonObjEquals(entry.getValue(), otherJsonObj.get(key))) {
                return false;
            }
        }
        return true;
    }
    
    

    /**
     * 获取解析后的json, 判断两个json是否相同
     * @param jsonStr
     * @param otherJsonStr
     * @return
     */
    public static boolean isJsonEquals(String jsonStr, String otherJsonStr) {
        // Null or empty text on either side gives false with an error log, not an exception.
        if (StringUtils.isEmpty(jsonStr) || StringUtils.isEmpty(otherJsonStr)) {
            logger.error("compared json string is empty!");
            return false;
        }
        try {
            // Parsing into Object makes Jackson build maps, lists and plain values, so spacing and
            // key order do not matter, e.g. {"a":1,"b":2} equals { "b" : 2, "a" : 1 }.
            Object jsonObj = unMarshal(jsonStr, Object.class);
            Object jsonObjAnother = unMarshal(otherJsonStr, Object.class);
            return isJsonObjEquals(jsonObj, jsonObjAnother);
        } catch (VMFException e) {
            // Malformed JSON on either side gives false rather than an exception.
            logger.error("failed to unmashl json string!");
            return false;
        }
    }

    public static String toJson(Object obj) {
        try {
            // Uses the strict mapper with default inclusion, so null properties are written out;
            // the error message embeds obj.toString().
            return MAPPER_EXACTLY.writeValueAsString(obj);
        } catch (IOException ex) {
            logger.error("Parser to json failed: {}", ex.getMessage());
            throw new IllegalArgumentException("Parser obj to json failed, obj = " + obj, ex);
        }
    }

    /**
     * 只根据字段名进行json序列化、
     * @param obj
     * @return
     */
    public static String toJsonByFieldName(Object obj) {
        try {
            // Fields of any visibility are serialized, so private fields without getters appear in
            // the output.
            return MAPPER_BY_FIELD_NAME.writeValueAsString(obj);
        } catch (IOException ex) {
            logger.error("Parser to json error.", ex);
            throw new IllegalArgumentException("Parser obj to json error, obj = " + obj, ex);
        }
    }

    /**
     * Write the given Object as JSON to a File
     */
    public static File toJsonFile(File file, Object obj) throws IOException {
        // IOException propagates to the caller; the same File is returned for chaining.
        MAPPER_EXACTLY.writeValue(file, obj);
        return file;
    }

	/**
	 * Retrieve the ObjectMapper.
	 */
	public static ObjectMapper getMapper() {
		// Returns the shared lenient mapper itself, so configuration changes made by a caller
		// affect every lenient method here.
		return MAPPER_VAGUE;
	}

    /**
     * Convert a JSON string to an object.
     * 使用时需要对象的所有默认get\set方法
     */
    public static <T> T fromJson(String jsonStr, Class<T> objClass) {
        try {
        	// Unknown keys are ignored; failures become IllegalArgumentException carrying the
        	// input text and target class.
        	return MAPPER_VAGUE.readValue(jsonStr, objClass);
        } catch (IOException ex) {
            logger.error("Parser to object failed. {}",  ex.getMessage());
            throw new IllegalArgumentException(
                "Parser json to object failed, json = " + jsonStr + ", expect class = " + objClass,
                ex);
        }
    }


    /**
     * 直接使用Reader来parse JSON
     * @param reader
     * @param objClass
     * @return
     */
    public static <T> T fromReader(Reader reader, Class<T> objClass) {
        try {
            // Reads with the lenient mapper; failures are rethrown unchecked, without the input in
            // the message.
            return MAPPER_VAGUE.readValue(reader, objClass);
        } catch (IOException ex) {
            logger.error("Parser to object failed. {}", ex.getMessage());
            throw new IllegalArgumentException("Parser Reader to object failed", ex);
        }
    }

    /**
     * 根据JSONFile初始化对象
     * @param file
     * @param objClass
     * @param <T>
     * @return
     */
    public static <T> T fromFile(File file, Class<T> objClass) {
        try {
        	// Reads a file with the same lenient settings; I/O and parse errors both become
        	// IllegalArgumentException.
        	return MAPPER_VAGUE.readValue(file, objClass);
        } catch (IOException exception) {
        	logger.error("Parser to object failed. {}",  exception.getMessage());
            throw new IllegalArgumentException("Parser File to object failed", exception);
        }
    }

    public static <T> T fromReader(Reader reader, TypeReference<T> typeRef) {
        try {
        	// TypeReference variant for generic targets, with the same lenient settings.
        	return MAPPER_VAGUE.readValue(reader, typeRef);
        } catch (IOException exception) {
        	logger.error("Parser to object error. {}", exception.getMessage());
            throw new IllegalArgumentException("Parser Reader to object error",
                    exception);
        }
    }

    public static <T> T fromFile(File file, TypeReference<T> typeRef) {
        try {
            return MAPPER_VAGUE.readValue(file, typeRef);
        } catch (IOException exception) {
        	logger.error("Parser to object failed. {}",  exception.getMessage());
            throw new IllegalArgumentException("Parser File to object failed", exception);
        }
    }

    public static <T> T fromJson(String jsonStr, TypeReference<T> typeRef) {
        try {
            // TypeReference variant whose error message includes the JSON text and the resolved
            // target type.
            return MAPPER_VAGUE.readValue(jsonStr, typeRef);
        } catch (IOException exception) {
        	logger.error("Parser to object error. {}",  exception.getMessage());
            throw new IllegalArgumentException("Parser json to object error, json = " + jsonStr + ", expect type = " + typeRef.getType(),
                    exception);
        }
    }

    /**
     * json解析成List
     * @param json
     * @param clazz
     * @param <T>
     * @return
     */
    public static <T> List<T> jsonToList(String json, Class<T> clazz) {        
    	// Building a List type with clazz as element type makes Jackson create clazz instances for
    	// each element instead of plain maps.
    	JavaType collection = MAPPER_VAGUE.getTypeFactory().constructCollectionType(List.class, clazz);
        List<T> result;
        try {
			// All three catch branches throw the same IllegalArgumentException, so callers see one
			// exception type for parse, mapping and I/O failures.
			result = MAPPER_VAGUE.readValue(json, collection);
		} catch (JsonParseException exception) {
			 throw new IllegalArgumentException(
					 "Parser json to List object failed, json = " + json + ", expect type = " + clazz,
					 exception);
		} catch (JsonMappingException ex) {
			throw new IllegalArgumentException(
					"Parser json to List object failed, json = " + json + ", expect type = " + clazz,
					ex);
		} catch (IOException e) {
			throw new IllegalArgumentException(
					"Parser json to List object failed, json = " + json + ", expect type = " + clazz,
					e);
		}

        
		return result;
    }

    /**
     * 反序列化为集合，失败时返回NULL
     * @param jsonStr
     * @param itemClass
     * @return
     */
    public static <T> Collection<T> unMarshalCollection(String jsonStr, Class<T> itemClass) {
        Collection<T> result = null;
        // The element type is bound to itemClass, so each item is deserialized as an itemClass
        // instance.
        JavaType javaType = MAPPER_EXACTLY.getTypeFactory().constructParametricType(Collection.class, itemClass);
        try {
            result = MAPPER_EXACTLY.readValue(jsonStr, javaType);
        } catch (IOException e) {
            // Failures are only logged, so null means the text could not be read with the strict
            // mapper, including when an item carries an unknown key.
            logger.error("JsonUtil unMarshalList error: " + itemClass.getName() + "," +e.getMessage());
        }
        return result;
    }

    /**
     * 获取属性值
     * @param field
     * @param obj
     * @return 获取的属性值,获取错误时为NULL
     */
    public static Object getFiledValue(Field field , Object obj){
        Object fieldValue = null ;
        try {
            // setAccessible lets private fields be read, and it must come before get.
            field.setAccessible(true);
            fieldValue = field.get(obj);
        } catch (IllegalArgumentException | IllegalAccessException e) {
            logger.error("JsonUtil getFiledValue error: {}.{}, {}", obj.getClass().getName(), field.getName(), e.getMessage());
        }
        // Null is also returned for a field whose value is null, so null alone does not signal an
        // error.
        return fieldValue ;
    }

    /**
     * 设置属性值
     * @param field
     * @param obj
     * @param value
     */
    public static void setFieldValue(Field field , Object obj , Object value){
        try {
            field.setAccessible(true);
            field.set(obj, value);
        } catch (SecurityException | IllegalArgumentException | IllegalAccessException e) {
            // Failures are logged and swallowed, so the caller is not told that the assignment did
            // not happen.
            logger.error("JsonUtil setFieldValue error: {}.{},{}", obj.getClass().getName(), field.getName(), e.getMessage());
        }
    }

    /**
     * 强制类型转换
     * @param collection
     * @param clazz
     * @return
     */
    public static <T> Collection<T> getListItem(Object collection, Class<T> clazz) {
        // Any non-collection, null included, gives an empty list; the cast is unchecked, so
        // elements are not verified against clazz.
        return collection instanceof Collection ? (Collection<T>) collection : Collections.emptyList();
    }

    /**
     * 获取集合类型格式的javabean的对象的属性的泛型类型
     * @param field
     * @return 获取错误时为NULL
     */
    public static Class<?> getListItemType(Field field) {
        // Only a parameterized declared type yields a result, e.g. a field declared as
        // List<String> gives String.class, while a raw List gives null.
        ParameterizedType genericType = field.getGenericType() instanceof ParameterizedType
                ? (ParameterizedType) field.getGenericType() : null;

        // The first type argument must be a concrete Class, so List<?> or List<T> give null; for
        // Map<K,V> the key type is returned.
        return Objects.nonNull(genericType)
                && genericType.getActualTypeArguments()[0] instanceof Class<?>?
                (Class<?>) genericType.getActualTypeArguments()[0] : null;
    }
}
