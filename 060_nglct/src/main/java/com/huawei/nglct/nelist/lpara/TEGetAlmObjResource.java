/*
 * Keeps alarm object type data in singleton tables indexed both by function block type and by
 * object type, plus per-board-type function block converters. Lookups by function block type or
 * object type first trigger a one-time load of two XML model files through TELoadDataUtil.
 * getFBType normalises the function block type to its bidirectional form before asking the board's
 * converter, and returns -1 when the board has no converter.
 */
package com.huawei.nglct.nelist.lpara;

import com.huawei.nglct.cbb.xmlinterpreter.TELoadDataUtil;
import com.huawei.nglct.nelist.model.TEFuncBlockDescription;

import gnu.trove.map.hash.TIntObjectHashMap;

/**
 * 
 * 告警对象资源类
 */
public class TEGetAlmObjResource {

    /**
     * 功能块与告警对象的TIntObjectHashMap
     */
    private TIntObjectHashMap<TEAlmObjTypeData> fbObjectTypeMap = new TIntObjectHashMap<TEAlmObjTypeData>();
    
    /**
     * 告警对象类型与ObjectTypeData的TIntObjectHashMap
     */
    private TIntObjectHashMap<TEAlmObjTypeData> ptnObjectTypeMap = new TIntObjectHashMap<TEAlmObjTypeData>();

    /**
     * 板卡类型与功能片类型转换的映射
     */
    private TIntObjectHashMap<TEAlmFBConvertMgr> fbConvertMap = new TIntObjectHashMap<TEAlmFBConvertMgr>();

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static TEGetAlmObjResource instance = new TEGetAlmObjResource();

    /**
     * 是否加载完成ptn配置文件
     */
    private boolean isPtnObjectLoaded = false;

    /**
     * 构造函数
     */
    private TEGetAlmObjResource() {

    }

    /**
     * 单实例方法
     * @return TEGetAlmObjResource
     */
    public static TEGetAlmObjResource getInstance() {
        return instance;
    }

    /**
     * 向Map中添加数据
     * @param objType Object
     */
    public void addPtnObject(TEAlmObjTypeData objType) {
        // Both maps point to the same object; a later object with the same function block or
        // object type replaces the earlier entry in that map.
        fbObjectTypeMap.put(objType.getFbType(), objType);
        ptnObjectTypeMap.put(objType.getObjType(), objType);
    }

    /**
     * 
     * 添加功能块转换关系表
     * @param cpType 板卡类型
     * @param fbMgr 功能块管理
     */
    public void addFBConvertMap(int cpType, TEAlmFBConvertMgr fbMgr) {
        fbConvertMap.put(cpType, fbMgr);
    }

    /**
     * 
     * 从转换关系表中获取对应单板的功能块信息
     * @param cpType 板卡类型
     * @param fbType 功能块类型
     * @return int
     */
    public int getFBType(int cpType, int fbType) {
        // The type is normalised with getBidirFBType before the converter lookup.
        int fbTypeNew = TEFuncBlockDescription.getInstance().getBidirFBType(fbType);
        TEAlmFBConvertMgr fbMgr = fbConvertMap.get(cpType);
        if (null == fbMgr) {
            // -1 means no converter is registered for this board type; isConvertFB answers the
            // same question in advance.
            return -1;
        }
        return fbMgr.getFBType(fbTypeNew);
    }

    /**
     * 
     * 判断对应单板是否有FB转换的数据
     * @param cpType 板卡类型
     * @return true or not
     */
    public boolean isConvertFB(int cpType) {
        return fbConvertMap.containsKey(cpType);
    }
    
    /**
     * 根据功能块类型取得告警对象的的类型
     */
    public TEAlmObjTypeData getFBObjTypeData(int fbType) {
        // Loads the files on first lookup; getFBType and isConvertFB do not trigger this load.
        loadPTNObjectData();
        return fbObjectTypeMap.get(fbType);
    }
    /**
     * 根据对象类型获取告警对象
     */
    public TEAlmObjTypeData getPtnObjTypeData(int objType) {
        loadPTNObjectData();
        return ptnObjectTypeMap.get(objType);
    }
    /**
     * 
     * 加载对应ptn模块数据文件
     */
    private void loadPTNObjectData() {
        if (!isPtnObjectLoaded) {
            // The flag is set before loading, so a load that throws is not retried by later
            // lookups.
            isPtnObjectLoaded = true;
            TELoadDataUtil.loadModelData("xml/model/ptnobject.xml");// 加载ptn相关的告警对象
            TELoadDataUtil.loadModelData("xml/alarm/alarm.xml");
        }
    }
}
