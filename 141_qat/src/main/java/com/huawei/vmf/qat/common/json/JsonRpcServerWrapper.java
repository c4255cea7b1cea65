/*
 * Reads and writes collections and dates in a tagged object form: a List, Set, Map or Date is
 * written as an object holding a "javaClass" string plus a "list", "set", "map" or "time" member.
 * On input, PreHandleJsonFactory reparses each request string, and PreHandleJsonInterceptor
 * rewrites each method parameter. Both replace tagged collection objects with their plain array or
 * object contents so that default binding can read them. registerService registers a service with
 * the inherited server and records a "serviceName.methodName" string for it. A lazily built
 * singleton wires the custom factory, the serializers and the interceptor together.
 */
package com.huawei.vmf.qat.common.json;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;
import com.fasterxml.jackson.databind.type.CollectionType;
import com.fasterxml.jackson.databind.type.MapType;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JsonRpcServerWrapper extends JsonRpcServer {

    /**
     * Names added by registerService, in registration order; overloaded methods add the same name
     * once per overload, since getMethods reports each overload separately.
     */
    private final List<String> rpcMethods = new ArrayList<String>();

    private static final Logger LOGGER = LoggerFactory.getLogger(JsonRpcServerWrapper.class);


    /**
     * Calls the inherited addService first, then appends one name per public method that
     * getMethods reports; e.g. service "calc" with methods add and sub adds "calc.add" and
     * "calc.sub".
     */
    public void registerService(String serviceName, Object service, Class<?> remoteInterface) {

        addService(serviceName, service, remoteInterface);
        for (Method m : remoteInterface.getMethods()) {
            rpcMethods.add(serviceName + "." + m.getName());
        }
    }

    public JsonRpcServerWrapper(ObjectMapper mapper) {

        super(mapper);
        // Adds the parameter-rewriting interceptor to the inherited interceptor list so that its
        // preProcess can unwrap tagged parameters.
        getInterceptorList().add(new PreHandleJsonInterceptor());
    }

    /**
     * Singleton Method as HOLDER Class
     * @return JsonRpcServerWrapper
     */
    public static JsonRpcServerWrapper getInstance() {
        // The holder class is loaded only on the first call, so the mapper and server are built
        // once and lazily, and JVM class initialisation makes that construction thread-safe.
        return SingletonHolder.SINGLETON;
    }

    /**
     * Returns the internal list itself, not a copy, so a caller that changes it changes what later
     * calls see.
     */
    public List<String> getRpcMethods() {
        return rpcMethods;
    }

    private static class SingletonHolder {
        private static final JsonRpcServerWrapper SINGLETON =
            new JsonRpcServerWrapper(newObjectMapper());

        private static final ObjectMapper newObjectMapper() {

            // The mapper parses through PreHandleJsonFactory, so string input is unwrapped before
            // binding; unknown properties are ignored and unquoted field names are accepted.
            ObjectMapper mapper = new ObjectMapper(new PreHandleJsonFactory());
            mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
            mapper.enable(JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES);

            // One module holds the Date deserializer and all the custom serializers; each dealWith
            // call targets a different type, so their order does not matter.
            SimpleModule module = new SimpleModule();
            dealWithDate(module);
            dealWithList(module);
            dealWithSet(module);
            dealWithMap(module);
            mapper.registerModule(module);
            return mapper;
        }

        private static void dealWithDate(SimpleModule module) {
            module.addDeserializer(Date.class, new JsonDeserializer<Date>() {
                @Override
                public Date deserialize(JsonParser parser, DeserializationContext ctxt)
                    throws IOException {

                    if (parser == null) {
                        return null;
                    }

                    // Reads the whole value as a tree and takes its "time" member as epoch
                    // milliseconds, ignoring "javaClass"; the member must be present, or get
                    // returns null. E.g. {"javaClass":"java.util.Date","time":1000} gives one
                    // second after the epoch.
                    JsonNode rootNodeTmp = parser.getCodec().readTree(parser);
                    long time = rootNodeTmp.get("time").asLong();
                    return new Date(time);
                }
            });
            module.addSerializer(Date.class, new JsonSerializer<Date>() {
                @Override
                public void serialize(Date value, JsonGenerator jgen,
                    SerializerProvider provider) throws IOException {
                    // Writes the tagged form that the deserializer above reads back, e.g.
                    // {"javaClass":"java.util.Date","time":1000}.
                    jgen.writeStartObject();
                    jgen.writeStringField("javaClass", "java.util.Date");
                    jgen.writeNumberField("time", value.getTime());
                    jgen.writeEndObject();
                }
            });
        }

        private static void dealWithList(SimpleModule module) {
            // This mapper is used only for its TypeFactory, to build the List<Object> type that
            // the serializer declares as handled.
            ObjectMapper mapper = new ObjectMapper();
            TypeFactory typeFactory = mapper.getTypeFactory();
            CollectionType propertiesListType = typeFactory.constructCollectionType(List.class,
                Object.class);
            // The module keys the serializer by the handled raw class, List, so it is found for
            // values whose class implements List.
            module.addSerializer(new ListJsonSerializer(propertiesListType));
        }

        private static void dealWithSet(SimpleModule module) {
            ObjectMapper mapper = new ObjectMapper();
            TypeFactory typeFactory = mapper.getTypeFactory();
            CollectionType propertiesSetType = typeFactory.constructCollectionType(Set.class,
                Object.class);
            module.addSerializer(new SetJsonSerializer(propertiesSetType));
        }

        private static void dealWithMap(SimpleModule module) {
            ObjectMapper mapper = new ObjectMapper();
            TypeFactory typeFactory = mapper.getTypeFactory();
            MapType mapType = typeFactory.constructMapType(Map.class, Object.class, Object.class);
            module.addSerializer(new MapJsonSerializer(mapType));
        }
    }

    /**
     * Writes any List as {"javaClass":"java.util.ArrayList","list":[...]} whatever its real class
     * is; each element is written by the serializer that the provider resolves for its runtime
     * class.
     */
    public static class ListJsonSerializer extends StdSerializer<List<Object>> {
        private static final long serialVersionUID = 403548385297561301L;

        public ListJsonSerializer(JavaType listType) {
            super(listType);
        }

        @Override
        public void serialize(List<Object> value, JsonGenerator jgen, SerializerProvider provider)
            throws IOException {
            // 完成对Object的序列化
            // STEP 1 ： 将辅助字段打上
            // STEP 2 ： 将实际值打上
            jgen.writeStartObject();
            jgen.writeStringField("javaClass", "java.util.ArrayList");
            jgen.writeArrayFieldStart("list");
            for (Object node : value) {
                // Nulls become JSON null, so positions are kept: [1,null] gives "list":[1,null].
                if (node == null) {
                    provider.defaultSerializeNull(jgen);
                    continue;
                }
                if (List.class.equals(node.getClass())) {
                    serialize((List) node, jgen, provider);
                    continue;
                }
                // A nested Map, Set or Date also gets its tagged form, because the provider finds
                // the module's serializers.
                JsonSerializer<Object> enc = provider.findValueSerializer(node.getClass());
                enc.serialize(node, jgen, provider);
            }
            jgen.writeEndArray();
            jgen.writeEndObject();
        }

    }

    /**
     * Writes any Set as an object whose member names are the elements' toString values and whose
     * member values are the elements, e.g. {1,2} gives "set":{"1":1,"2":2}.
     */
    public static class SetJsonSerializer extends StdSerializer<Set<Object>> {

        private static final long serialVersionUID = -6872131013357127593L;

        public SetJsonSerializer(JavaType setType) {
            super(setType);
        }

        @Override
        public void serialize(Set<Object> value, JsonGenerator jgen, SerializerProvider provider)
            throws IOException {

            jgen.writeStartObject();
            jgen.writeStringField("javaClass", "java.util.HashSet");
            jgen.writeObjectFieldStart("set");
            for (Object node : value) {
                // Null elements are dropped, since they would have no member name.
                if (node == null) {
                    continue;
                }
                // The element's text serves as the member name; preHandle later reads back only
                // the values, so the names serve only as keys.
                jgen.writeFieldName(node.toString());
                JsonSerializer<Object> enc = provider.findValueSerializer(node.getClass());
                enc.serialize(node, jgen, provider);
            }
            jgen.writeEndObject();
            // The first close ends the "set" object, the second ends the outer tagged object.
            jgen.writeEndObject();
        }

    }

    /**
     * Writes any Map as {"javaClass":"java.util.HashMap","map":{...}}, with each key's toString as
     * the member name; keys must be non-null because toString is called on each.
     */
    public static class MapJsonSerializer extends StdSerializer<Map<Object, Object>> {

        private static final long serialVersionUID = 1526809583865650095L;

        public MapJsonSerializer(JavaType mapType) {
            super(mapType);
        }

        @Override
        public void serialize(Map<Object, Object> value, JsonGenerator jgen,
            SerializerProvider provider) throws IOException {

            jgen.writeStartObject();
            jgen.writeStringField("javaClass", "java.util.HashMap");
            jgen.writeObjectFieldStart("map");
            Iterator<Entry<Object, Object>> itb = value.entrySet().iterator();
            while (itb.hasNext()) {
                Entry<Object, Object> obj = itb.next();
                Object node = obj.getValue();
                jgen.writeFieldName(obj.getKey().toString());
                if (node == null) {
                    // A null value is still written under its key, so the key survives the round
                    // trip.
                    provider.defaultSerializeNull(jgen);
                    continue;
                }
                JsonSerializer<Object> enc = provider.findValueSerializer(node.getClass());
                enc.serialize(node, jgen, provider);
            }
            jgen.writeEndObject();
            // Closes "map" first, then the outer tagged object.
            jgen.writeEndObject();
        }

    }

    /**
     * Only createParser(String) is overridden, so only string input is rewritten; the other
     * createParser overloads parse unchanged.
     */
    public static class PreHandleJsonFactory extends JsonFactory {
        private static final long serialVersionUID = 1L;
        /**
         * A plain mapper without this factory; if it used this factory, readTree would call
         * createParser again and recurse without end.
         */
        private final ObjectMapper defaultMapper = new ObjectMapper();
        {
            defaultMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
            defaultMapper.enable(JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES);
        }

        @Override
        public JsonParser createParser(String value) throws IOException, JsonParseException {
            // Parses to a tree, unwraps a tagged root, writes the tree back to text and parses
            // that text with the base factory, so the input is parsed twice.
            JsonNode rootNode = defaultMapper.readTree(value);
            rootNode = preHandle(rootNode);
            return super.createParser(defaultMapper.writeValueAsString(rootNode));
        }

        /**
         * Replaces a tagged node with its contents, recursively: a List tag gives its "list"
         * array, a Map tag its "map" object, a Set tag a new array of the "set" values. Untagged
         * nodes come back unchanged, and their children are not visited. E.g.
         * {"javaClass":"java.util.ArrayList","list":[{"javaClass":"java.util.HashSet","set":{"a":"a"}}]}
         * becomes [["a"]].
         */
        private JsonNode preHandle(JsonNode root) {
            JsonNode result = root;
            if (result.get("javaClass") != null
                && isMatchClass(result.get("javaClass").asText(), List.class)) {
                // 如果是list结构
                // 需要对数组中的每个元素进行分析
                ArrayNode arr = (ArrayNode) result.path("list");
                // The "list" member must be an array because of the ArrayNode cast; its elements
                // are replaced in place.
                for (int i = 0; i < arr.size(); i++) {
                    arr.set(i, preHandle(arr.get(i)));
                }
                result = arr;

            }
            else if (result.get("javaClass") != null
                && isMatchClass(result.get("javaClass").asText(), Map.class)) {
                ObjectNode map = (ObjectNode) result.path("map");
                Iterator<String> it = map.fieldNames();
                while (it.hasNext()) {
                    String name = it.next();
                    map.set(name, preHandle(map.get(name)));
                }
                result = map;
            }
            else if (result.get("javaClass") != null
                && isMatchClass(result.get("javaClass").asText(), Set.class)) {
                ObjectNode set = (ObjectNode) result.path("set");
                // Builds a new array from the set's member values in iteration order, dropping the
                // member names.
                ArrayNode arr = ((ObjectNode) result).arrayNode();
                Iterator<String> it = set.fieldNames();
                while (it.hasNext()) {
                    String name = it.next();
                    arr.add(preHandle(set.get(name)));
                }
                result = arr;
            }
            else {
                // Reached for every untagged node, so it logs once per such node at info level.
                LOGGER.info("preHandle: result = root");
            }

            return result;
        }

        /**
         * Loads the tag's class without initialising it, using this class's loader; an unknown
         * name is logged and counts as no match. E.g. "java.util.LinkedList" matches List because
         * List is assignable from it.
         */
        private boolean isMatchClass(String className, Class<?> clazz) {
            Class<?> cls;
            try {
                cls = Class.forName(className, false, JsonRpcServerWrapper.class.getClassLoader());
                return clazz.isAssignableFrom(cls);
            } catch (ClassNotFoundException e) {
                LOGGER.info("ClassNotFoundException, and the Class is {}", className);
                return false;
            }
        }
    }

    /**
     * Rewrites each method parameter before invocation; the JSON-level hook and both post hooks do
     * nothing.
     */
    public static class PreHandleJsonInterceptor implements JsonRpcInterceptor {

        @Override
        public void preProcessJson(JsonNode json) {

        }

        /**
         * Unlike the factory's version, this one also unwraps the member values of an untagged
         * object in place, so a tagged collection nested inside a plain bean is replaced too.
         * Untagged arrays are still returned as they are. E.g.
         * {"ids":{"javaClass":"java.util.ArrayList","list":[1]}} becomes {"ids":[1]}.
         */
        private JsonNode preHandle(JsonNode root) {
            JsonNode result = root;
            if (result.get("javaClass") != null
                && isMatchClass(result.get("javaClass").asText(), List.class)) {
                // 如果是list结构
                // 需要对数组中的每个元素进行分析
                ArrayNode arr = (ArrayNode) result.path("list");
                for (int i = 0; i < arr.size(); i++) {
                    arr.set(i, preHandle(arr.get(i)));
                }
                result = arr;
            }
            else if (result.get("javaClass") != null
                && isMatchClass(result.get("javaClass").asText(), Map.class)) {
                ObjectNode map = (ObjectNode) result.path("map");
                Iterator<String> it = map.fieldNames();
                while (it.hasNext()) {
                    String name = it.next();
                    map.set(name, preHandle(map.get(name)));
                }
                result = map;
            }
            else if (result.get("javaClass") != null
                && isMatchClass(result.get("javaClass").asText(), Set.class)) {
                ObjectNode set = (ObjectNode) result.path("set");
                ArrayNode arr = ((ObjectNode) result).arrayNode();
                Iterator<String> it = set.fieldNames();
                while (it.hasNext()) {
                    String name = it.next();
                    arr.add(preHandle(set.get(name)));
                }
                result = arr;
            }
            else if (result.isObject()) {
                ObjectNode objRoot = (ObjectNode) root;
                Iterator<String> fields = objRoot.fieldNames();
                while (fields.hasNext()) {
                    String field = fields.next();
                    // Replacing the value of an existing key during iteration leaves the key set
                    // unchanged, so iteration over fieldNames can continue.
                    objRoot.set(field, preHandle(objRoot.get(field)));
                }
                result = objRoot;
            }

            return result;
        }

        @Override
        public void preProcess(Object target, Method method, List<JsonNode> params) {
            // The results are collected first and then swapped into the caller's list, because
            // preHandle may return a different node and the list is being iterated; the caller
            // sees the change through the same list object.
            List<JsonNode> newParams = new ArrayList<JsonNode>();
            for (JsonNode jsonNode : params) {
                newParams.add(preHandle(jsonNode));
            }
            params.clear();
            params.addAll(newParams);
        }

        @Override
        public void postProcess(Object target, Method method, List<JsonNode> params, JsonNode result) {
            // none
        }

        @Override
        public void postProcessJson(JsonNode json) {
            // none
        }

        private boolean isMatchClass(String className, Class<?> clazz) {
            Class<?> cls;
            try {
                // Same lookup as the factory's helper: the class is not initialised, and an
                // unknown name counts as no match.
                cls = Class.forName(className, false, JsonRpcServerWrapper.class.getClassLoader());
                return clazz.isAssignableFrom(cls);
            } catch (ClassNotFoundException e) {
                LOGGER.info("ClassNotFoundException, and the Class is {}", className);
                return false;
            }
        }

    }
}
