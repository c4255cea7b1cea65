/*
 * Makes recursive copies of strings, Eclipse Collections int lists and int sets, maps and lists,
 * and returns null for null and for any other type. Map and list copies call clone on each key,
 * value and element, so nested data is copied at every level as long as each leaf is a supported
 * type.
 */
package com.huawei.core.util.collection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;
import org.eclipse.collections.impl.set.mutable.primitive.IntHashSet;

/**
 * Clones arbitrary type of data.
 */
public class CollectionUtil {
    /**
     * Clones the input parameter.
     *
     * @param initObj Object
     * @return Clone class Object.
     */
    public static Object clone(Object initObj) {
        Object obj = null;
        // 如果传入的数据是空，则返回空
        if (null == initObj) {
            return null;
        }

        // 对于String类型直接返回
        if (initObj instanceof String) {
            // Strings are immutable, so the same instance is shared.
            return initObj;
        }

        // 对于IntArrayList类型直接创建一个，内容直接转化
        if (initObj instanceof IntArrayList) {
            IntArrayList tmpList = (IntArrayList) initObj;
            IntArrayList list = new IntArrayList();
            // The ints are copied through a primitive array, so the new list holds its own values.
            list.addAll(tmpList.toArray());
            return list;
        }

        if (initObj instanceof IntHashSet) {
            obj = new IntHashSet();
            IntHashSet intHashSetObj = (IntHashSet) initObj;
            // The copy constructor fills the new set with the same ints.
            obj = new IntHashSet(intHashSetObj);
            return obj;
        }

        // 如果传入的是Map 对于Map中数据再次循环处理
        if (initObj instanceof Map<?, ?>) {
            Map<Object, Object> tmpMap = (Map<Object, Object>) initObj;
            // The copy is always a HashMap, whatever the source type, so any order the source kept
            // is lost. An unsupported key or value becomes null in the copy instead of failing the
            // whole map.
            Map<Object, Object> map = new HashMap<>();
            Object tmpKey = null;
            Object tmpValue = null;
            for (Map.Entry<Object, Object> attr : tmpMap.entrySet()) {
                tmpKey = clone(attr.getKey());
                tmpValue = clone(attr.getValue());
                map.put(tmpKey, tmpValue);
            }

            return map;
        }

        // 如果传入是List 对于List中数据再次循环处理
        if (initObj instanceof List) {
            List<Object> tmpList = (List<Object>) initObj;
            List<Object> list = new ArrayList<Object>();
            Object tmpEle = null;
            // 遍历进行数据复制
            for (Object attr : tmpList) {
                tmpEle = clone(attr);
                // Unlike maps, one element that is null or of an unsupported type turns the whole
                // list copy into null; for example, ["a", 5] gives null because Integer is not
                // handled.
                if (null == tmpEle) {
                    return null;
                }
                list.add(tmpEle);
            }

            // 返回复制完成的List
            return list;
        }

        // 其他不支持的类型返回空
        return null;
    }
}
