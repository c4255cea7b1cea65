package com.huawei.nglct.nelist.model.alarm;

import java.util.HashMap;
import java.util.Map;

/**
 * Description:Funcblock与Object Type的对应关系，用于获取告警路径时获取未知FB 对应的Objecttype.
 */
public final class AlarmFBObjTypeMgr {

    // 将Funcblock与对应的Object Type信息缓存起来
    private static Map<Integer, String> fbObjTypeMap = new HashMap<Integer, String>();

    /**
     * Kept separate from fbObjTypeMap, so an FB can map to one type in each table without the two
     * overwriting each other.
     */
    private static Map<Integer, String> fbOtherObjTypeMap = new HashMap<Integer, String>();

    /**
     * Add.
     *
     * @param fbType  FUNCBLOCKID.
     * @param objType Objecttype.
     */
    public static synchronized void add(Integer fbType, String objType) {
        // A later add for the same fbType replaces the earlier object type.
        fbObjTypeMap.put(fbType, objType);
    }

    /**
     * Add other.
     *
     * @param fbType  FUNCBLOCKID.
     * @param objType Objecttype.
     */
    public static synchronized void addOther(Integer fbType, String objType) {
        fbOtherObjTypeMap.put(fbType, objType);
    }

    /**
     * Get this FUNCBLOCKID Corresponding to objecttype.
     *
     * @param fbType Funcblockid.
     * @return Object type.
     */
    public static synchronized String getObjType(Integer fbType) {
        // Returns null for an FB that was never added. All access is synchronized on the class.
        return fbObjTypeMap.get(fbType);
    }

    /**
     * Get this FUNCBLOCKID Corresponding to OtherObjecttype.
     *
     * @param fbType Funcblockid.
     * @return Object type.
     */
    public static synchronized String getOtherObjType(Integer fbType) {
        return fbOtherObjTypeMap.get(fbType);
    }
}
