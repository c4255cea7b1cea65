/*
 * Static helpers that group objects by class in a map, build slash-joined keys, make lists and
 * sets from varargs, and convert between slot strings such as "1,3-5" and integer lists. parseSlot
 * screens the last character and passes the string to parseTimeSlot, which expands single numbers
 * and ranges. getStringFromSequenceOfInt goes the other way: it sorts a list and folds runs of
 * consecutive values into "a-b" ranges joined by commas. No mutable state is shared.
 */
package com.huawei.vmf.adapter.common.utilty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * 功 能：特性工具类<br>
 */

public abstract class CommonUtil
{
    /**
     * composeTmpKey writes this in place of a null argument, so a null and the string "NULL" give
     * the same key.
     */
    private static final String KEY_NULL_VALUE = "NULL";

    private static final String KEY_SEPARATOR = "/";

    /**
     * 单个连续数字字符串的分隔符
     */
    public static final String SINGLE_SEQUENCE_SPLIT = ",";

    /**
     * 多个连续数字字符串的分隔符
     */
    public static final String MUTIL_SEQUENCE_SPLIT = "-";

    /**
     * Appends object to the list stored under moClass, creating and storing an ArrayList the first
     * time a key is seen; duplicates are kept in insertion order.
     */
    public static <T>void addMap(Class<?> moClass, T object, Map<Class<?>, Collection<T>> map)
    {
        Collection<T> objects = map.get(moClass);
        if (null == objects)
        {
            objects = new ArrayList<T>();
            map.put(moClass, objects);
        }
        objects.add(object);
    }

    /**
     * Same grouping as above, but keyed by the object's runtime class, so object must not be null
     * and a subclass instance lands under its own key.
     */
    public static <T>void addMap(T object, Map<Class<?>, Collection<T>> map)
    {
        @SuppressWarnings({"rawtypes","unchecked"})
        Class<? extends Object> objectClass = (Class)object.getClass();
        Collection<T> objects = map.get(objectClass);
        if (null == objects)
        {
            objects = new ArrayList<T>();
            map.put(objectClass, objects);
        }
        objects.add(object);
    }

    /**
     * Joins the string forms of args with "/", e.g. ("a", null, 3) gives "a/NULL/3"; a null or
     * empty array gives null, not an empty string.
     */
    public static String composeTmpKey(Object... args)
    {
        if (args == null || args.length == 0)
        {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (Object arg : args)
        {
            sb.append(KEY_SEPARATOR);
            sb.append(arg == null ? KEY_NULL_VALUE : arg.toString());
        }
        return sb.substring(KEY_SEPARATOR.length());
    }

    /**
     * Returns a new mutable ArrayList in argument order, but for no arguments the immutable empty
     * list, so adding to that result throws.
     */
    @SafeVarargs
    public static <T>List<T> genList(T... objects)
    {
        if (objects == null || objects.length == 0)
        {
            return Collections.emptyList();
        }
        List<T> list = new ArrayList<T>(objects.length);
        for (T object : objects)
        {
            list.add(object);
        }
        return list;
    }

    /**
     * Like genList but into a HashSet, so equal arguments collapse and order is lost; the empty
     * case again returns an immutable set.
     */
    @SafeVarargs
    public static <T>Set<T> genSet(T... objects)
    {
        if (objects == null || objects.length == 0)
        {
            return Collections.emptySet();
        }
        Set<T> set = new HashSet<T>(objects.length);
        for (T object : objects)
        {
            set.add(object);
        }
        return set;
    }

    /**
     * Uses the runtime class of whichever element the iterator yields first, so for mixed
     * collections the answer depends on iteration order; null or empty gives null.
     */
    @SuppressWarnings("unchecked")
    public static <T>Class<T> getClass(Collection<T> objects)
    {
        if (CollectionUtils.isEmpty(objects))
        {
            return null;
        }
        return (Class<T>)objects.iterator().next().getClass();
    }

    /**
     * 不为null时才向collection中添加
     * @param object 添加对象
     * @param collection 集合
     * @param <E> 类型
     */
    public static <E>void unNullAdd(E object, Collection<E> collection)
    {
        if (null == object)
        {
            return;
        }
        collection.add(object);
    }

    /**
     * 转换时隙字符串为整型数组
     *
     * @param str 如1,2,3-8,10 必须由数字、 逗号、 短横线、 0~9组成
     * @return 采集时隙序列
     */
    public static List<Integer> parseSlot(String str)
    {
        if (null == str)
        {
            return new ArrayList<>();
        }
        char[] ch = str.toCharArray();
        int len = ch.length;
        // A string longer than one character whose last character is not a digit, such as "1,2,",
        // gives an empty list instead of being parsed.
        if (len > 1 && (ch[len - 1] < '0' || ch[len - 1] > '9'))
        {
            return new ArrayList<>();
        }
        return parseTimeSlot(str);
    }

    /**
     * One pass keeps the number being read in cur and a pending range start in last, with -1
     * meaning "none yet". Brackets are skipped, and any other character besides digits, ',' and
     * '-' makes the result null. A range is expanded when a comma or the end closes it, ascending
     * if written low to high, otherwise descending: "1,3-5" gives [1, 3, 4, 5], "8-6" gives [8, 7,
     * 6].
     */
    private static List<Integer> parseTimeSlot(String str)
    {
        List<Integer> hs = new ArrayList<Integer>();
        int cur = -1;
        int last = -1;
        char[] ch = str.toCharArray();
        for (int i = 0; i < ch.length; i++)
        {
            if (ch[i] >= '0' && ch[i] <= '9')
            {
                // Starting from zero here keeps a parsed "0" distinct from the -1 sentinel.
                if (cur == -1)
                {
                    cur = 0;
                }
                cur = cur * 10 + (ch[i] - '0');
            }
            else if (ch[i] == ',')
            {
                int min, max;
                if (last != -1 && cur != -1)
                {
                    min = last;
                    max = cur;
                    if (last > cur)
                    {
                        min = cur;
                        max = last;
                        while (max >= min)
                        {
                            hs.add(max);
                            max--;
                        }
                    }
                    else
                    {
                        while (min <= max)
                        {
                            hs.add(min);
                            min++;
                        }
                    }
                }
                else
                {
                    if (cur != -1)
                    {
                        hs.add(cur);
                    }
                    else
                    {
                        // A comma with no number before it, as in "1,,2" or ",1", invalidates the
                        // whole input.
                        return null;
                    }
                }
                last = -1;
                cur = -1;
            }
            else if (ch[i] == '-')
            {
                // Only one dash per element and only after a number; "3--5" or "-5" gives null.
                if (last == -1 && cur != -1)
                {
                    last = cur;
                    cur = -1;
                }
                else
                {
                    return null;
                }
            }
            else if (ch[i] != '[' && ch[i] != ']')
            {
                return null;
            }
        }
        // Closes the element still open at the end of input with the same range rules as a comma.
        int min2, max2;
        if (last != -1 && cur != -1)
        {
            min2 = last;
            max2 = cur;
            if (last > cur)
            {
                min2 = cur;
                max2 = last;
                while (max2 >= min2)
                {
                    hs.add(max2);
                    max2--;
                }
            }
            else
            {
                while (min2 <= max2)
                {
                    hs.add(min2);
                    min2++;
                }
            }
        }
        else if (cur != -1)
        {
            hs.add(cur);
        }
        return hs;
    }

    /**
     * 将整数序列转换为对应字符串缩略字符串
     *
     * @param src 整形序列
     * @return 转换得到的字符串
     */
    public static String getStringFromSequenceOfInt(List<Integer> src)
    {
        // Sorts the caller's list in place; null gives "", and so does an empty list because the
        // loop condition is false from the start.
        if (null != src)
        {
            Collections.sort(src);
        }
        else
        {
            return "";
        }
        StringBuffer result = new StringBuffer();
        int start = 0, end = 0;
        boolean bneedAddDelim = false;
        int StartTemp = 0;
        int EndTemp = 0;
        int EndTemp_prev = 0;
        int size = src.size();
        // start is the first index of the current run and end walks ahead; the loop ends when both
        // equal size. [5, 1, 2, 3] sorts to [1, 2, 3, 5]: end advances while neighbours differ by
        // one, the gap before 5 writes "1-3", then the last element writes ",5".
        while (start != end || start != size)
        {
            end++;
            EndTemp_prev = Integer.parseInt(src.get(end - 1).toString());
            StartTemp = Integer.parseInt(src.get(start).toString());
            if (end < src.size())
            {
                EndTemp = Integer.parseInt(src.get(end).toString());
                // Only a step of exactly one extends a run, so duplicates split runs: [2, 2] gives
                // "2,2".
                if (EndTemp - EndTemp_prev == 1)
                {
                    continue;
                }
            }
            if (bneedAddDelim)
            {
                result.append(SINGLE_SEQUENCE_SPLIT);
            }
            if (start == end - 1)
            {
                result.append(StartTemp);
            }
            else
            {
                result.append(StartTemp);
                result.append(MUTIL_SEQUENCE_SPLIT);
                result.append(EndTemp_prev);
            }
            bneedAddDelim = true;
            start = end;
        }
        return new String(result);
    }

    public static String getRelativePath(String absolutePath)
    {
        return com.huawei.vmf.common.commonutil.CommonUtil.getRelativePath(absolutePath);
    }
}
