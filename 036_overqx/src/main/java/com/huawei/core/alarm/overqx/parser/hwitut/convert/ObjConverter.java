package com.huawei.core.alarm.overqx.parser.hwitut.convert;

import com.huawei.core.alarm.overqx.parser.hwitut.convert.objconvert.PerfObjConvert;

import java.util.List;

/**
 * object converter, gets fb lists and instance type lists by key
 */
public class ObjConverter
{
    /**
     * get fb by key
     * 
     * @param key key 
     * @return fb list
     */
    public static List<Integer> getFb(String key)
    {
        // Callers iterate the result directly, so a null list here would fail at the caller.
        return PerfObjConvert.getInstance().getFbRelation(key);
    }

    /**
     * get instance type name by key
     * 
     * @param key key 
     * @return instance type list
     */
    public static List<String> getInstanceTypeList(String key)
    {
        return PerfObjConvert.getInstance().getInstanceTypeList(key);
    }

    /**
     * get fb list by key and mode
     * 
     * @param type type 
     * @param mode mode
     * @return fb list
     */
    public static List<Integer> getFbSplitList(String type, String mode)
    {
        // The key is built from type and mode alone; getInstanceTypeListSplit also adds the FB
        // type.
        return getFb(PerfObjConvert.getInstance().genFbKey(type, mode));
    }

    /**
     * get instance type list by type, mode and fb type
     * 
     * @param type type
     * @param mode mode
     * @param fbtype fb type
     * @return instance type list
     */
    public static List<String> getInstanceTypeListSplit(String type, String mode, int fbtype)
    {

        // Type strings come from ints joined with "", so a port or path type of 2049 becomes the
        // key part "2049".
        return getInstanceTypeList(PerfObjConvert.getInstance().genKey(type, mode, fbtype));
    }

}
