/*
 * Holds static lookup tables for the two OTN TTI attributes, linking attribute names, attribute
 * IDs, flag attribute names and object type names. Field initialisers run before the static block,
 * so the maps exist before it fills them. The maps are filled only when the system reports
 * integrated status; otherwise they stay empty. Each getter returns the field itself, so callers
 * share one map object.
 */
package com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.objtypeid;

import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.trans.gnlcfg.service.TEGnlAttrMgr;

import gnu.trove.map.hash.TIntObjectHashMap;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class TEOtnInfStaticData
{
    public static final int OTN_SM_ST_TTI = 272406;
    
    public static final int OTN_SM_R_TTI = 272408;
    
    // TCM 对象类型ID号
    public static final int ID_OBJECT_TYPE_NE_BOARD_PORT_PATH_LEVEL_TCM = 61607;

    /**
     * This key set is read from TEGnlAttrMgr when the class loads, whatever the integrated status
     * is.
     */
    private static Set<String> keySets = TEGnlAttrMgr.getInstance().getM_attrListForSaveDB().keySet();
  
    private static Map<String, Integer> attrNameIDMap = new HashMap<String, Integer>();
    
    private static TIntObjectHashMap<Set<String>> attrIDNameMap = new TIntObjectHashMap<Set<String>>();
    
    private static Map<String, Integer> objTypeNameIDMap = new HashMap<String, Integer>();
    
    private static Map<String, String> attrNameObjTypeNameMap = new HashMap<String, String>();
    
    
    static {
        // Outside integrated status, all four maps stay empty, and lookups such as
        // createObjTypeID's return -1.
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            initAttrNameIDMap();
            initAttrIDNameMap();
            initObjTypeNameIDMap();
            initAttrNameObjTypeNameMap();
        }
    }
    
    
    private TEOtnInfStaticData()
    {

    }


    private static void initAttrNameIDMap()
    {
    	// These values equal OTN_SM_ST_TTI and OTN_SM_R_TTI, and each key is the name of its
    	// constant.
    	attrNameIDMap.put("OTN_SM_ST_TTI", 272406);
    	
        attrNameIDMap.put("OTN_SM_R_TTI", 272408);
    }
    
    private static void initAttrIDNameMap()
    {

        // Each attribute ID gets a separate set; the new set made before the second put keeps
        // 272406 and 272408 from sharing flags.
        Set<String> attrNameSet = new HashSet<String>();
        attrNameSet.add("ST_SRC_FLAG");
        attrNameSet.add("ST_SINK_FLAG");
        attrNameSet.add("ST_USER_FLAG");
        attrIDNameMap.put(272406, attrNameSet);

        attrNameSet = new HashSet<String>();
        attrNameSet.add("R_SRC_FLAG");
        attrNameSet.add("R_SINK_FLAG");
        attrNameSet.add("R_USER_FLAG");
        attrIDNameMap.put(272408, attrNameSet);
        
    }
    
    private static void initAttrNameObjTypeNameMap() {

        // Both TTI attributes resolve to 61607 in two steps: attribute name to object type name
        // here, then object type name to ID in initObjTypeNameIDMap.
        attrNameObjTypeNameMap.put("OTN_SM_ST_TTI", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH_LEVEL_TCM");
        attrNameObjTypeNameMap.put("OTN_SM_R_TTI", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH_LEVEL_TCM");
    }
    
    private static void initObjTypeNameIDMap() {
        objTypeNameIDMap.put("ID_OBJECT_TYPE_NE_BOARD_PORT_PATH_LEVEL_TCM", 61607);
    }
    
    public static Set<String> getKeySets()
    {
        return keySets;
    }
    

    public static Map<String, Integer> getAttrNameIDMap()
    {
        return attrNameIDMap;
    }


    public static TIntObjectHashMap<Set<String>> getAttrIDNameMap()
    {
        return attrIDNameMap;
    }


    public static Map<String, Integer> getObjTypeNameIDMap()
    {
        return objTypeNameIDMap;
    }

    public static Map<String, String> getAttrNameObjTypeNameMap()
    {
        return attrNameObjTypeNameMap;
    }

}
