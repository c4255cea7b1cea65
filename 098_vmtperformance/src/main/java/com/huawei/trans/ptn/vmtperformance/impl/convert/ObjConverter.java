package com.huawei.trans.ptn.vmtperformance.impl.convert;

import com.huawei.core.alarm.overqx.parser.hwitut.convert.objconvert.PerfObjConvert;

import java.util.List;

/**
 * Looks up function block and instance type lists by performance object key.
 */
public class ObjConverter {

    public static List<Integer> getFb(String key) {
        return PerfObjConvert.getInstance().getFbRelation(key);
    }

    public static List<String> getInstanceTypeList(String key) {
        return PerfObjConvert.getInstance().getInstanceTypeList(key);
    }

    /**
     * getFbSplitList.
     *
     * @param type type
     * @param mode mode
     * @return List
     */
    public static List<Integer> getFbSplitList(String type, String mode) {
        // The key is built from port type and mode; the relation table is then looked up by that
        // key.
        return getFb(PerfObjConvert.getInstance().genFbKey(type, mode));
    }

    /**
     * getInstanceTypeListSplit.
     *
     * @param type   type
     * @param mode   mode
     * @param fbtype fbtype
     * @return List
     */

    public static List<String> getInstanceTypeListSplit(String type, String mode, int fbtype) {
        // Unlike the function block key, this key also includes fbtype.
        return getInstanceTypeList(PerfObjConvert.getInstance().genKey(type, mode, fbtype));
    }
}
