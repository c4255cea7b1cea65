/*
 * Reads and writes JavaBean properties by resolving getter and setter names through Spring's
 * BeanUtils property descriptors, then invoking them through cglib FastClass and FastMethod. One
 * singleton instance holds two caches: a FastClass per class name and, per FastClass, a FastMethod
 * per method name, so repeated access skips the reflective lookup. Bulk readers apply one or
 * several getters to every element of a collection and return flat values, rows or per-element
 * maps; the row form drops duplicate rows. Writers find the setter by using the getter's return
 * type as its parameter type, so a writable property needs both accessors.
 */
package com.huawei.vmf.adapter.framework.util;

import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.sf.cglib.reflect.FastClass;
import net.sf.cglib.reflect.FastMethod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;

/**
 * 
 * implement getter and setter about method type object
 *
 */
public class ReflectHelper {

    /**
     * Empty parameter-type array used for every getter lookup, paired with NO_PARAMS when the
     * getter is invoked.
     */
    public static final Class<?>[] NO_PARAM_SIGNATURE = new Class[0];

    public static final Object[] NO_PARAMS = new Object[0];

    private static Logger logger = LoggerFactory.getLogger(ReflectHelper.class);

    /**
     * Returns the real read-method name from the property descriptor, so a boolean property may
     * resolve to an is-prefixed getter. Lookup exceptions are only logged; a missing descriptor or
     * read method then ends in NoSuchMethodError, which every getter path in this class reaches
     * through here.
     */
    public static String getterName(Class<?> clazz, String name) {
        PropertyDescriptor propertyDescriptor = null;
        try {
            propertyDescriptor = BeanUtils.getPropertyDescriptor(clazz, name);
        } catch (Exception e) {
            logger.error("get PropertyDescriptor error, beanClass={} fieldName={} ", clazz, name);
        }
        if (null == propertyDescriptor || null == propertyDescriptor.getReadMethod()){
            throw new NoSuchMethodError(clazz + " getter " + name);
        }
        return propertyDescriptor.getReadMethod().getName();
    }
    
    /**
     * Builds the name purely from the text by upper-casing the first character: "devId" gives
     * "getDevId". An empty name fails on chars[0] with ArrayIndexOutOfBoundsException.
     */
    public static String getterName(String name) {
    	char[] chars = name.toCharArray();
    	chars[0] = Character.toUpperCase(chars[0]);
        return "get" + new String(chars);
    }
    
    /**
     * Same contract as the descriptor-based getterName, except that exceptions from the descriptor
     * lookup itself propagate instead of being logged.
     */
    public static String setterName(Class<?> clazz, String name) {
    	PropertyDescriptor propertyDescriptor = BeanUtils.getPropertyDescriptor(clazz, name);
        if (propertyDescriptor == null || propertyDescriptor.getWriteMethod() == null){
            throw new NoSuchMethodError(clazz + " setter " + name);
        }
        return propertyDescriptor.getWriteMethod().getName();
    }

    /**
     * 获取每个对象中指定字段的值
     * @param clazz
     * @return
     */
    public List<Map<String,Object>> getAllPropertyValues(Class<?> clazz, Collection<?> rs, String[] properties){
        // Builds one map per element, keyed by property name. A null or empty collection or
        // property list gives an empty list; a property whose lookup or call throws is logged and
        // left out of that row, so rows may differ in their keys.
        FastClass fc = getFastClass(clazz);
        List<Map<String,Object>> list= new ArrayList<Map<String,Object>>();
        if (rs == null || rs.isEmpty() || properties == null || properties.length==0) return list;
        for (Object objTemp : rs) {
        	Map<String,Object> oneRow = new HashMap<String,Object>();
        	for (String property : properties) {
                try {
                	FastMethod fm = this.findGetterOrSetter(fc, getterName(clazz, property), NO_PARAM_SIGNATURE);
                    if (fm != null) {
                        oneRow.put(property,fm.invoke(objTemp, NO_PARAMS));
                    }
                } catch (Exception e) {
                    logger.error(e.getMessage(), e);
                }
            }
            list.add(oneRow);
		}
        return list;
    }
    
    /**
     * Text-only counterpart of getterName(String): "devId" gives "setDevId", and an empty name
     * throws on chars[0].
     */
    public static String setterName(String name) {
    	char[] chars = name.toCharArray();
    	chars[0] = Character.toUpperCase(chars[0]);
        return "set" + new String(chars);
    }

    public FastClass getFastClass(Class<?> clazz) 
    {
        // Keyed by fully qualified class name; the FastClass is generated on the first request and
        // reused afterwards.
        FastClass fc = classes.get(clazz.getName());
        if (fc == null) 
        {
        	fc = FastClass.create(clazz);
            classes.put(clazz.getName(), fc);
        }
        return fc;
    }

    public Class<?> getPropertyType(Class<?> clazz, String property) {
        FastClass fc = getFastClass(clazz);
        FastMethod getter = findGetterOrSetter(fc, getterName(clazz, property), NO_PARAM_SIGNATURE);
        // The type comes from the getter's return type, not from a declared field.
        return getter.getReturnType();
    }

    public Class<?>[] getPropertyType(Class<?> clazz, String[] properties) {
    	FastClass fc = getFastClass(clazz);
    	Class<?>[] propertyTypes = new Class[properties.length];
        for (int i = 0; i < properties.length; i++) {
            FastMethod getter = findGetterOrSetter(fc, getterName(clazz, properties[i]), NO_PARAM_SIGNATURE);
            propertyTypes[i] = getter.getReturnType();
        }
        return propertyTypes;
    }

    public Collection<Object> getPropertyValue(Class<?> clazz, Collection<?> rs, String property) {
        FastClass fc = getFastClass(clazz);
        // The getter is resolved once and then invoked per element; null results are skipped, so
        // the returned collection can be shorter than rs. An exception thrown by the getter is
        // rethrown as IllegalArgumentException.
        FastMethod fm = findGetterOrSetter(fc, getterName(clazz, property), NO_PARAM_SIGNATURE);
        try {
            Collection<Object> rs2 = new ArrayList<Object>(rs.size());
            for (Object object : rs) {
                Object obj = fm.invoke(object, NO_PARAMS);
                if (obj != null) {
                    rs2.add(obj);
                }
            }
            return rs2;
        } catch (InvocationTargetException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public Object[][] getPropertyValue(Class<?> clazz, Collection<?> rs, String[] properties) {
        FastClass fc = getFastClass(clazz);
        FastMethod[] getters = new FastMethod[properties.length];
        // All getters are resolved before any element is read, so a missing one fails up front.
        for (int i = 0; i < properties.length; i++) {
            getters[i] = findGetterOrSetter(fc, getterName(clazz, properties[i]), NO_PARAM_SIGNATURE);
        }
        try {
            Object[][] rs2 = new Object[rs.size()][];
            int index = 0;
            for (Object object : rs) {
                Object[] values = new Object[getters.length];
                for (int i = 0; i < getters.length; i++) {
                    Object obj = getters[i].invoke(object, NO_PARAMS);
                    values[i] = obj;
                }
                rs2[index++] = values;
            }
            // Rows follow the iteration order of rs, with one column per requested property,
            // before duplicates are dropped.
            return this.filterSames(rs2);
        } catch (InvocationTargetException e) {
            throw new IllegalArgumentException(e);
        }
    }
    
    private Object[][] filterSames(Object[][] rs)
    {
    	// Null or single-row input is returned as is; an empty array passes through the map and
    	// comes back empty.
    	if (null == rs || 1 == rs.length)
    	{
    		return rs;
    	}
    	
    	// The LinkedHashMap keeps the first row for each distinct QueryCondition key, in original
    	// order; later rows whose key equals an earlier one are discarded.
    	Map<QueryCondition, Object[]> mapRs = new LinkedHashMap<QueryCondition, Object[]>();
    	QueryCondition tmpQueryCondition;
    	for (Object[] oneRs : rs)
    	{
    		tmpQueryCondition = new QueryCondition(oneRs);
    		if (!mapRs.containsKey(tmpQueryCondition))
    		{
    			mapRs.put(tmpQueryCondition, oneRs);
    		}
    	}
    	rs = new Object[mapRs.size()][];
    	int index = 0;
    	for (Object[] values : mapRs.values())
    	{
    		rs[index++] = values;
    	}
    	return rs;
    }

    /**
     * 获取对象的属性值
     */
    public Object getPropertyValue(Object object, String property)
    {
        // A null object or property yields null; a missing getter still surfaces as
        // NoSuchMethodError from getterName.
        if (object == null || property == null) {
            return null;
        }
        Class<?> clazz = object.getClass();
        FastClass fc = getFastClass(clazz);

        FastMethod fm = findGetterOrSetter(fc, getterName(clazz, property), NO_PARAM_SIGNATURE);
        if (fm == null) {
            return null;
        }
        try {
            return fm.invoke(object, NO_PARAMS);
        } catch (InvocationTargetException e) {
            throw new IllegalArgumentException(e);
        }
    }
    
    public FastMethod getPropertyFastGetMethod(Class<?> clazz, String property)
    {
    	if (clazz == null || property == null) 
    	{
    		return null;
    	}
        FastClass fc = this.getFastClass(clazz);
        return findGetterOrSetter(fc, getterName(clazz, property), NO_PARAM_SIGNATURE);
    }
    
    public FastMethod getPropertyFastSetMethod(Class<?> clazz, String property, FastMethod get)
    {
    	if (clazz == null || property == null) 
    	{
    		return null;
    	}
        FastClass fc = getFastClass(clazz);
        // The setter is looked up with the getter's return type as its single parameter, so get
        // must be non-null and must belong to the same property.
        Class<?> clazzParam = get.getReturnType();

        return findGetterOrSetter(fc, setterName(clazz, property), new Class<?>[]{clazzParam});
    }

    public void setPropertyValue(Object obj, String property, Collection<?> rs) {
        FastClass fc = getFastClass(obj.getClass());
        try {
            FastMethod getter = findGetterOrSetter(fc, getterName(obj.getClass(), property), NO_PARAM_SIGNATURE);
            Class<?> clazz = getter.getReturnType();
            FastMethod setter = findGetterOrSetter(fc, setterName(obj.getClass(), property), new Class<?>[]{clazz});
            // Collection-typed properties receive the whole collection. Any other type gets only
            // the first element, and an empty collection leaves the property untouched.
            if (Collection.class.isAssignableFrom(clazz)) {
                setter.invoke(obj, new Object[]{rs});
            } else {
                if (!rs.isEmpty()) {
                    setter.invoke(obj, new Object[]{rs.iterator().next()});
                }
            }
        } catch (InvocationTargetException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * 设置属性值
     * 
     * @param obj
     * @param property
     * @param value
     */
    public void setPropertyValue(Object obj, String property, Object value)
    {
        FastClass fc = getFastClass(obj.getClass());
        try
        {
            FastMethod getter = findGetterOrSetter(fc, getterName(obj.getClass(), property), NO_PARAM_SIGNATURE);
            Class<?> clazz = getter.getReturnType();
            // The setter's parameter type is taken from the getter, so value must be assignable to
            // that type or the invocation fails.
            FastMethod setter = findGetterOrSetter(fc, setterName(obj.getClass(), property), new Class<?>[] {clazz});
            setter.invoke(obj, new Object[] {value});
        } catch (InvocationTargetException e)
        {
            throw new IllegalArgumentException(e);
        }
    }
    
    /**
     * FastClass cache shared by all callers of the singleton, keyed by class name.
     */
    private Map<String, FastClass> classes = new ConcurrentHashMap<String, FastClass>();

    /**
     * Per-FastClass method cache keyed only by method name; the parameter types given on the first
     * lookup of a name decide which method is stored.
     */
    private Map<FastClass, Map<String, FastMethod>> methodCache = new ConcurrentHashMap<FastClass, Map<String, FastMethod>>();

    private FastMethod findGetterOrSetter(FastClass fc, String name, Class<?>[] classes) 
    {
        // Each per-class map is a synchronized HashMap, created once under a lock on methodCache.
        Map<String, FastMethod> cache = methodCache.get(fc);

        if (cache == null) 
        {
            synchronized (methodCache)
            {
                // The second read inside the lock stops two threads from each installing their own
                // map for the same FastClass and losing the entries put into the other map.
                cache = methodCache.get(fc);
                if (cache == null)
                {
                    cache = Collections.synchronizedMap(new HashMap<String, FastMethod>());
                    methodCache.put(fc, cache);
                }
            }
        }

        FastMethod fm = cache.get(name);
        if (fm == null) 
        {
            fm = fc.getMethod(name, classes);
            cache.put(name, fm);
        }
        return fm;
    }

    /**
     * Private so that the holder below supplies the only instance.
     */
    private ReflectHelper() {
    }
    
    /**
     * The JVM initializes this holder on its first access from getInstance, so INSTANCE is created
     * lazily and only once.
     */
    private static class ReflectHelperSingleton
    {
        public static final ReflectHelper INSTANCE = new ReflectHelper();
    }
    
    public static ReflectHelper getInstance()
    {
        return ReflectHelperSingleton.INSTANCE;
    }
}
