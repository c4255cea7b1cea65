/*
 * Holds static lookup tables for Ethernet interface attributes: attribute name to numeric
 * attribute ID, attribute ID back to its set of names, attribute name to object-type name, and
 * object-type name to object-type ID. The static initializer fills all four tables once, when the
 * class is first used, but only if TESysManagerBean reports integrated status; otherwise they stay
 * empty for the life of the class. Callers reach the tables only through the static getters, which
 * return the live maps themselves, so every caller shares one copy of each. Resolving an
 * attribute's owning object type takes two lookups: the name gives an object-type name through
 * attrNameObjTypeNameMap, and that name gives the ID through objTypeNameIDMap. keySets is read
 * from TEGnlAttrMgr when the class loads, whatever the integrated status.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethinterface;

import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.trans.gnlcfg.service.TEGnlAttrMgr;

import gnu.trove.map.hash.TIntObjectHashMap;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** 
 * ETHOVERSDH上网元相关属性ID和名字的对应集合
 */
public final class TEEthInfStaticData
{
    /**
     * this key sets of save to db map
     */
    private static Set<String> keySets = TEGnlAttrMgr.getInstance().getM_attrListForSaveDB().keySet();

    /**
     * ID_OBJECT_TYPE_NE_BOARD_VCG
     */
    public static final int ID_OBJECT_TYPE_NE_BOARD_VCG = 0xf0a2;

    /**
     * this name to id map
     */
    private static Map<String, Integer> attrNameIDMap = new HashMap<String, Integer>();

    /**
     * Reverse of attrNameIDMap, keyed by a primitive int through the Trove map so IDs are not
     * boxed. The value is a set because one ID can carry more than one name:
     * ATTR_ETHOVERSDH_BROADCAST_LIMIT_MAC's ID maps to both the plain name and its _EX alias.
     */
    private static TIntObjectHashMap<Set<String>> attrIDNameMap =
            new TIntObjectHashMap<Set<String>>();

    /**
     * Holds only the two object types that attrNameObjTypeNameMap refers to, MAC and VCG. The
     * other ID_OBJECT_TYPE constants are not registered, so looking them up by name returns null.
     */
    private static Map<String, Integer> objTypeNameIDMap = new HashMap<String, Integer>();

    /**
     * Values are object-type names, not IDs; they are meant to be used as keys into
     * objTypeNameIDMap to get the numeric type.
     */
    private static Map<String, String> attrNameObjTypeNameMap = new HashMap<String, String>();

    /** 
     * ATTR_ETHOVERSDH_VCG_TAG 
     */
    public static final int ATTR_ETHOVERSDH_VCG_TAG = 0x62066;

    /** 
     * SDH_NE_BOARD_VCG_PORT_ATTR_VLAN 
     */
    public static final int ATTR_ETHOVERSDH_VCG_VLAN = 0x62067;

    /** 
     * SDH_NE_BOARD_VCG_PORT_ATTR_VLANPRIORITY 
     */
    public static final int ATTR_ETHOVERSDH_VCG_VLANPRIORITY = 0x62068;

    /** 
     * SDH_NE_BOARD_VCG_PORT_ATTR_ENTRYCHECK 
     */
    public static final int ATTR_ETHOVERSDH_VCG_ENTRYCHECK = 0x62073;

    /** 
     * SDH_NE_BOARD_VCG_PORT_ATTR_PE_TYPE 
     */
    public static final int ATTR_ETHOVERSDH_VCG_PE_TYPE = 0x62070;

    /** 
     * SDH_NE_BOARD_MAC_PORT_ATTR_VLAN 
     */
    public static final int ATTR_ETHOVERSDH_MAC_VLAN = 0x62051;

    /** 
     * SDH_NE_BOARD_MAC_PORT_ATTR_ENABLE 
     */
    public static final int ATTR_ETHOVERSDH_MAC_ENABLE = 0x62053;

    /** 
     * SDH_NE_BOARD_MAC_PORT_ATTR_WORKMODE 
     */
    public static final int ATTR_ETHOVERSDH_MAC_WORKMODE = 0x62054;

    /** 
     * SDH_NE_BOARD_MAC_PORT_ATTR_MAXPKTLEN 
     */
    public static final int ATTR_ETHOVERSDH_MAC_MAXPKTLEN = 0x62055;

    /** 
     * SDH_NE_BOARD_MAC_PORT_ATTR_PHYMACPARA 
     */
    public static final int ATTR_ETHOVERSDH_MAC_PHYMACPARA = 0x62056;

    /** 
     * SDH_NE_BOARD_MAC_PORT_ATTR_ENABLEQINQ 
     */
    public static final int ATTR_ETHOVERSDH_MAC_QINQ_TYPE = 0x62087;

    /** 
     * SDH_NE_BOARD_MAC_PORT_ATTR_MAC_LOOPBACK 
     */
    public static final int ATTR_ETHOVERSDH_MAC_MAC_LOOPBACK = 0x62057;

    /** 
     * SDH_NE_BOARD_MAC_PORT_ATTR_PHY_LOOPBACK 
     */
    public static final int ATTR_ETHOVERSDH_MAC_PHY_LOOPBACK = 0x62058;

    /** 
     * SDH_NE_BOARD_MAC_PORT_ATTR_TAG 
     */
    public static final int ATTR_ETHOVERSDH_MAC_TAG = 0x62050;

    /** 
     * SDH_NE_BOARD_MAC_PORT_ATTR_VLANPRIORITY 
     */
    public static final int ATTR_ETHOVERSDH_MAC_VLANPRIORITY = 0x62065;

    /** 
     * SDH_NE_BOARD_MAC_PORT_ATTR_ENTRYCHECK 
     */
    public static final int ATTR_ETHOVERSDH_MAC_ENTRYCHECK = 0x62063;

    /** 
     * SDH_NE_BOARD_MAC_PORT_ATTR_FCMODE 
     */
    public static final int ATTR_ETHOVERSDH_MAC_FCMODE = 0x6205c;

    /** 
     * SDH_NE_BOARD_MAC_PORT_ATTR_FCMODEAUTO 
     */
    public static final int ATTR_ETHOVERSDH_MAC_FCMODEAUTO = 0x62060;

    /** 
     * SDH_NE_BOARD_MAC_PORT_ATTR_PE_TYPE 
     */
    public static final int ATTR_ETHOVERSDH_MAC_PE_TYPE = 0x62061;

    /** 
     * SDH_NE_BOARD_MAC_PORT_ATTR_BROADCAST_ENABLE 
     */
    public static final int ATTR_ETHOVERSDH_BROADCAST_ENABLE_MAC = 0x6205e;

    /** 
     * SDH_NE_BOARD_MAC_PORT_ATTR_BROADCAST_LIMIT 
     */
    public static final int ATTR_ETHOVERSDH_BROADCAST_LIMIT_MAC = 0x6205f;

    /** 
     * SDH_NE_BOARD_VCG_PORT_ATTR_BROADCAST_ENABLE 
     */
    public static final int ATTR_ETHOVERSDH_BROADCAST_ENABLE_VCG = 0x62124;

    /** 
     * SDH_NE_BOARD_VCG_PORT_ATTR_BROADCAST_LIMIT 
     */
    public static final int ATTR_ETHOVERSDH_BROADCAST_LIMIT_VCG = 0x62125;

    /** 
     * SDH_NE_BOARD_VCG_PORT_ATTR_LD_PORTBLOCK 
     */
    public static final int ATTR_ETHOVERSDH_VCG_LD_PORTBLOCK = 0x620d4;

    /** 
     * SDH_NE_BOARD_MAC_PORT_ATTR_LD_PORTBLOCK 
     */
    public static final int ATTR_ETHOVERSDH_MAC_LD_PORTBLOCK = 0x620d3;
    
    /** 
     * SDH_NE_BOARD_VCG_PORT_ATTR_LDENABLE 
     */
    public static final int ATTR_ETHOVERSDH_VCG_LDENABLE = 0x620d6;
    
    /** 
     * SDH_NE_BOARD_VCG_PORT_ATTR_SCRAMBLE 
     */
    public static final int ATTR_ETHOVERSDH_VCG_SCRAMBLE = 0x6206a;

    /** 
     * SDH_NE_BOARD_MAC_PORT_ATTR_LDENABLE 
     */
    public static final int ATTR_ETHOVERSDH_MAC_LDENABLE = 0x620d5;

    /** 
     * ATTR_ETHOVERSDH_MAC_PORT_TYPE 
     */
    public static final int ATTR_ETHOVERSDH_MAC_PORT_TYPE = 0x620e8;
    
    /** 
     *  ATTR_ETHOVERSDH_LOGIC_PORT_TYPE
     */
    public static final int ATTR_ETHOVERSDH_LOGIC_PORT_TYPE = 0x620e9;
    
    /** 
     * ID_OBJECT_TYPE_NE_BOARD_MAC 
     */
    public static final int ID_OBJECT_TYPE_NE_BOARD_MAC = 0xf0a3;

    /** 
     * ID_OBJECT_TYPE_NE 
     */
    public static final int ID_OBJECT_TYPE_NE = 0xf001;

    /** 
     * ID_OBJECT_TYPE_NE_BOARD 
     */
    public static final int ID_OBJECT_TYPE_NE_BOARD = 0xf002;

    /** 
     * ID_OBJECT_TYPE_NE_BOARD_PORT 
     */
    public static final int ID_OBJECT_TYPE_NE_BOARD_PORT = 0xf003;

    /** 
     * ID_OBJECT_TYPE_NE_BOARD_PORT_PATH 
     */
    public static final int ID_OBJECT_TYPE_NE_BOARD_PORT_PATH = 0xf045;

    /** 
     * First path
     */
    public static final String FIRST_PATH = "1";
    
    /** 
     * ID_OBJECT_TYPE_NE_BOARD_PORT_ODU2 
     */
    public static final int ID_OBJECT_TYPE_NE_BOARD_PORT_ODU2 = 0xf048;

    /**
     * the maps are filled only in integrated status
     */
    static
    {
        // The status is checked only once, when the class is first used. If it is false at that
        // moment, nothing here runs again, and every getter returns an empty map from then on.
        // This block must stay below the map field declarations: static initializers run in
        // textual order, so a block placed above them would fill maps that the field initializers
        // would then replace with empty ones.
        if (TESysManagerBean.getInstance().isIntegratedStatus())
        {
            // The four init calls each fill only their own map and read none of the others, so
            // their order does not matter.
            initAttrNameIDMap();

            initAttrIDNameMap();

            initObjTypeNameIDMap();

            initAttrNameObjTypeNameMap();
        }
    }

    /**
     * 构造函数
     */
    private TEEthInfStaticData()
    {
        // 禁止new方式默认构造函数
    }

    /** 
     * init attributeNameIdMap
     */
    private static void initAttrNameIDMap()
    {
        // Keys are the constant names spelled out as strings. A caller can therefore turn a
        // textual attribute name into its ID. An unknown name returns null, which fails with an
        // exception if it is unboxed straight into an int.
        attrNameIDMap.put("ATTR_ETHOVERSDH_VCG_TAG", ATTR_ETHOVERSDH_VCG_TAG);
        attrNameIDMap.put("ATTR_ETHOVERSDH_VCG_VLAN", ATTR_ETHOVERSDH_VCG_VLAN);
        attrNameIDMap.put("ATTR_ETHOVERSDH_VCG_VLANPRIORITY", ATTR_ETHOVERSDH_VCG_VLANPRIORITY);
        attrNameIDMap.put("ATTR_ETHOVERSDH_VCG_ENTRYCHECK", ATTR_ETHOVERSDH_VCG_ENTRYCHECK);
        attrNameIDMap.put("ATTR_ETHOVERSDH_VCG_PE_TYPE", ATTR_ETHOVERSDH_VCG_PE_TYPE);
        attrNameIDMap.put("ATTR_ETHOVERSDH_MAC_VLAN", ATTR_ETHOVERSDH_MAC_VLAN);
        attrNameIDMap.put("ATTR_ETHOVERSDH_MAC_ENABLE", ATTR_ETHOVERSDH_MAC_ENABLE);
        attrNameIDMap.put("ATTR_ETHOVERSDH_MAC_WORKMODE", ATTR_ETHOVERSDH_MAC_WORKMODE);
        attrNameIDMap.put("ATTR_ETHOVERSDH_MAC_MAXPKTLEN", ATTR_ETHOVERSDH_MAC_MAXPKTLEN);
        attrNameIDMap.put("ATTR_ETHOVERSDH_MAC_PHYMACPARA", ATTR_ETHOVERSDH_MAC_PHYMACPARA);
        // The string key matches the Java constant name, not the text in that constant's Javadoc,
        // so lookups must use "ATTR_ETHOVERSDH_MAC_QINQ_TYPE".
        attrNameIDMap.put("ATTR_ETHOVERSDH_MAC_QINQ_TYPE", ATTR_ETHOVERSDH_MAC_QINQ_TYPE);
        attrNameIDMap.put("ATTR_ETHOVERSDH_MAC_MAC_LOOPBACK", ATTR_ETHOVERSDH_MAC_MAC_LOOPBACK);
        attrNameIDMap.put("ATTR_ETHOVERSDH_MAC_PHY_LOOPBACK", ATTR_ETHOVERSDH_MAC_PHY_LOOPBACK);
        attrNameIDMap.put("ATTR_ETHOVERSDH_MAC_TAG", ATTR_ETHOVERSDH_MAC_TAG);
        attrNameIDMap.put("ATTR_ETHOVERSDH_MAC_VLANPRIORITY", ATTR_ETHOVERSDH_MAC_VLANPRIORITY);
        attrNameIDMap.put("ATTR_ETHOVERSDH_MAC_ENTRYCHECK", ATTR_ETHOVERSDH_MAC_ENTRYCHECK);
        attrNameIDMap.put("ATTR_ETHOVERSDH_MAC_FCMODE", ATTR_ETHOVERSDH_MAC_FCMODE);
        attrNameIDMap.put("ATTR_ETHOVERSDH_MAC_FCMODEAUTO", ATTR_ETHOVERSDH_MAC_FCMODEAUTO);
        attrNameIDMap.put("ATTR_ETHOVERSDH_MAC_PE_TYPE", ATTR_ETHOVERSDH_MAC_PE_TYPE);
        attrNameIDMap.put("ATTR_ETHOVERSDH_BROADCAST_ENABLE_MAC",
                ATTR_ETHOVERSDH_BROADCAST_ENABLE_MAC);
        attrNameIDMap.put("ATTR_ETHOVERSDH_BROADCAST_LIMIT_MAC", ATTR_ETHOVERSDH_BROADCAST_LIMIT_MAC);
        // The _EX name has no constant of its own and reuses ATTR_ETHOVERSDH_BROADCAST_LIMIT_MAC's
        // ID. This is the only case where two names share one ID, and it is mirrored in
        // initAttrIDNameMap, where that ID's set holds both names, and in
        // initAttrNameObjTypeNameMap.
        attrNameIDMap.put("ATTR_ETHOVERSDH_BROADCAST_LIMIT_MAC_EX",
                ATTR_ETHOVERSDH_BROADCAST_LIMIT_MAC);
        attrNameIDMap.put("ATTR_ETHOVERSDH_BROADCAST_ENABLE_VCG",
                ATTR_ETHOVERSDH_BROADCAST_ENABLE_VCG);
        attrNameIDMap.put("ATTR_ETHOVERSDH_BROADCAST_LIMIT_VCG", ATTR_ETHOVERSDH_BROADCAST_LIMIT_VCG);
        attrNameIDMap.put("ATTR_ETHOVERSDH_VCG_LD_PORTBLOCK", ATTR_ETHOVERSDH_VCG_LD_PORTBLOCK);
        attrNameIDMap.put("ATTR_ETHOVERSDH_MAC_LD_PORTBLOCK", ATTR_ETHOVERSDH_MAC_LD_PORTBLOCK);
        attrNameIDMap.put("ATTR_ETHOVERSDH_VCG_LDENABLE", ATTR_ETHOVERSDH_VCG_LDENABLE);
        attrNameIDMap.put("ATTR_ETHOVERSDH_MAC_LDENABLE", ATTR_ETHOVERSDH_MAC_LDENABLE);
        attrNameIDMap.put("ATTR_ETHOVERSDH_MAC_PORT_TYPE", ATTR_ETHOVERSDH_MAC_PORT_TYPE);
        attrNameIDMap.put("ATTR_ETHOVERSDH_LOGIC_PORT_TYPE",
                ATTR_ETHOVERSDH_LOGIC_PORT_TYPE);
        // Each name added here must also be added to initAttrIDNameMap under its ID and to
        // initAttrNameObjTypeNameMap under its object type. If one is left out, a lookup in that
        // direction returns null for the new attribute.
        attrNameIDMap.put("ATTR_ETHOVERSDH_VCG_SCRAMBLE",  ATTR_ETHOVERSDH_VCG_SCRAMBLE);
    }

    /** 
     * init attrIDNameMap
     */
    private static void initAttrIDNameMap()
    {
        // Each ID gets a fresh HashSet because the map stores the set reference itself. Adding to
        // one reused set instead would leave every ID pointing at a single set holding all the
        // names.
        Set<String> attrNameSet = new HashSet<String>();
        attrNameSet.add("ATTR_ETHOVERSDH_VCG_TAG");
        attrIDNameMap.put(ATTR_ETHOVERSDH_VCG_TAG, attrNameSet);

        attrNameSet = new HashSet<String>();
        attrNameSet.add("ATTR_ETHOVERSDH_VCG_VLAN");
        attrIDNameMap.put(ATTR_ETHOVERSDH_VCG_VLAN, attrNameSet);

        attrNameSet = new HashSet<String>();
        attrNameSet.add("ATTR_ETHOVERSDH_VCG_VLANPRIORITY");
        attrIDNameMap.put(ATTR_ETHOVERSDH_VCG_VLANPRIORITY, attrNameSet);

        attrNameSet = new HashSet<String>();
        attrNameSet.add("ATTR_ETHOVERSDH_VCG_ENTRYCHECK");
        attrIDNameMap.put(ATTR_ETHOVERSDH_VCG_ENTRYCHECK, attrNameSet);

        attrNameSet = new HashSet<String>();
        attrNameSet.add("ATTR_ETHOVERSDH_VCG_PE_TYPE");
        attrIDNameMap.put(ATTR_ETHOVERSDH_VCG_PE_TYPE, attrNameSet);

        attrNameSet = new HashSet<String>();
        attrNameSet.add("ATTR_ETHOVERSDH_MAC_VLAN");
        attrIDNameMap.put(ATTR_ETHOVERSDH_MAC_VLAN, attrNameSet);

        attrNameSet = new HashSet<String>();
        attrNameSet.add("ATTR_ETHOVERSDH_MAC_ENABLE");
        attrIDNameMap.put(ATTR_ETHOVERSDH_MAC_ENABLE, attrNameSet);

        attrNameSet = new HashSet<String>();
        attrNameSet.add("ATTR_ETHOVERSDH_MAC_WORKMODE");
        attrIDNameMap.put(ATTR_ETHOVERSDH_MAC_WORKMODE, attrNameSet);

        attrNameSet = new HashSet<String>();
        attrNameSet.add("ATTR_ETHOVERSDH_MAC_MAXPKTLEN");
        attrIDNameMap.put(ATTR_ETHOVERSDH_MAC_MAXPKTLEN, attrNameSet);

        attrNameSet = new HashSet<String>();
        attrNameSet.add("ATTR_ETHOVERSDH_MAC_PHYMACPARA");
        attrIDNameMap.put(ATTR_ETHOVERSDH_MAC_PHYMACPARA, attrNameSet);

        attrNameSet = new HashSet<String>();
        attrNameSet.add("ATTR_ETHOVERSDH_MAC_QINQ_TYPE");
        attrIDNameMap.put(ATTR_ETHOVERSDH_MAC_QINQ_TYPE, attrNameSet);

        attrNameSet = new HashSet<String>();
        attrNameSet.add("ATTR_ETHOVERSDH_MAC_MAC_LOOPBACK");
        attrIDNameMap.put(ATTR_ETHOVERSDH_MAC_MAC_LOOPBACK, attrNameSet);

        attrNameSet = new HashSet<String>();
        attrNameSet.add("ATTR_ETHOVERSDH_MAC_PHY_LOOPBACK");
        attrIDNameMap.put(ATTR_ETHOVERSDH_MAC_PHY_LOOPBACK, attrNameSet);

        attrNameSet = new HashSet<String>();
        attrNameSet.add("ATTR_ETHOVERSDH_MAC_TAG");
        attrIDNameMap.put(ATTR_ETHOVERSDH_MAC_TAG, attrNameSet);

        attrNameSet = new HashSet<String>();
        attrNameSet.add("ATTR_ETHOVERSDH_MAC_VLANPRIORITY");
        attrIDNameMap.put(ATTR_ETHOVERSDH_MAC_VLANPRIORITY, attrNameSet);

        attrNameSet = new HashSet<String>();
        attrNameSet.add("ATTR_ETHOVERSDH_MAC_ENTRYCHECK");
        attrIDNameMap.put(ATTR_ETHOVERSDH_MAC_ENTRYCHECK, attrNameSet);

        attrNameSet = new HashSet<String>();
        attrNameSet.add("ATTR_ETHOVERSDH_MAC_FCMODE");
        attrIDNameMap.put(ATTR_ETHOVERSDH_MAC_FCMODE, attrNameSet);

        attrNameSet = new HashSet<String>();
        attrNameSet.add("ATTR_ETHOVERSDH_MAC_FCMODEAUTO");
        attrIDNameMap.put(ATTR_ETHOVERSDH_MAC_FCMODEAUTO, attrNameSet);

        attrNameSet = new HashSet<String>();
        attrNameSet.add("ATTR_ETHOVERSDH_MAC_PE_TYPE");
        attrIDNameMap.put(ATTR_ETHOVERSDH_MAC_PE_TYPE, attrNameSet);

        attrNameSet = new HashSet<String>();
        attrNameSet.add("ATTR_ETHOVERSDH_BROADCAST_ENABLE_MAC");
        attrIDNameMap.put(ATTR_ETHOVERSDH_BROADCAST_ENABLE_MAC, attrNameSet);

        // Both names go into the same set because both are stored in attrNameIDMap under this one
        // ID. A reverse lookup of this ID therefore yields two names, in HashSet order, which is
        // not fixed.
        attrNameSet = new HashSet<String>();
        attrNameSet.add("ATTR_ETHOVERSDH_BROADCAST_LIMIT_MAC");
        attrNameSet.add("ATTR_ETHOVERSDH_BROADCAST_LIMIT_MAC_EX");
        attrIDNameMap.put(ATTR_ETHOVERSDH_BROADCAST_LIMIT_MAC, attrNameSet);

        attrNameSet = new HashSet<String>();
        attrNameSet.add("ATTR_ETHOVERSDH_BROADCAST_ENABLE_VCG");
        attrIDNameMap.put(ATTR_ETHOVERSDH_BROADCAST_ENABLE_VCG, attrNameSet);

        attrNameSet = new HashSet<String>();
        attrNameSet.add("ATTR_ETHOVERSDH_BROADCAST_LIMIT_VCG");
        attrIDNameMap.put(ATTR_ETHOVERSDH_BROADCAST_LIMIT_VCG, attrNameSet);

        attrNameSet = new HashSet<String>();
        attrNameSet.add("ATTR_ETHOVERSDH_VCG_LD_PORTBLOCK");
        attrIDNameMap.put(ATTR_ETHOVERSDH_VCG_LD_PORTBLOCK, attrNameSet);

        attrNameSet = new HashSet<String>();
        attrNameSet.add("ATTR_ETHOVERSDH_MAC_LD_PORTBLOCK");
        attrIDNameMap.put(ATTR_ETHOVERSDH_MAC_LD_PORTBLOCK, attrNameSet);

        attrNameSet = new HashSet<String>();
        attrNameSet.add("ATTR_ETHOVERSDH_VCG_LDENABLE");
        attrIDNameMap.put(ATTR_ETHOVERSDH_VCG_LDENABLE, attrNameSet);

        attrNameSet = new HashSet<String>();
        attrNameSet.add("ATTR_ETHOVERSDH_MAC_LDENABLE");
        attrIDNameMap.put(ATTR_ETHOVERSDH_MAC_LDENABLE, attrNameSet);
        
        // Entries are keyed by the numeric constant, so two constants with equal values would
        // overwrite each other here. Each ID in this method is currently distinct.
        attrNameSet = new HashSet<String>();
        attrNameSet.add("ATTR_ETHOVERSDH_MAC_PORT_TYPE");
        attrIDNameMap.put(ATTR_ETHOVERSDH_MAC_PORT_TYPE, attrNameSet);

        attrNameSet = new HashSet<String>();
        attrNameSet.add("ATTR_ETHOVERSDH_LOGIC_PORT_TYPE");
        attrIDNameMap.put(ATTR_ETHOVERSDH_LOGIC_PORT_TYPE, attrNameSet);
        
        attrNameSet = new HashSet<String>();
        attrNameSet.add("ATTR_ETHOVERSDH_VCG_SCRAMBLE");
        // The last entry. The map now holds one set per distinct attribute ID, while attrNameIDMap
        // holds one more entry, for the _EX alias.
        attrIDNameMap.put(ATTR_ETHOVERSDH_VCG_SCRAMBLE,  attrNameSet);
    }

    /** 
     * init attrNameObjTypeNameMap
     */
    private static void initAttrNameObjTypeNameMap()
    {
        // Every attribute name from attrNameIDMap, including the _EX alias, maps to one of only
        // two object-type names. Those two names match the keys of objTypeNameIDMap. For example,
        // ATTR_ETHOVERSDH_VCG_TAG gives "ID_OBJECT_TYPE_NE_BOARD_VCG", which objTypeNameIDMap
        // turns into ID_OBJECT_TYPE_NE_BOARD_VCG.
        attrNameObjTypeNameMap.put("ATTR_ETHOVERSDH_VCG_TAG", "ID_OBJECT_TYPE_NE_BOARD_VCG");
        attrNameObjTypeNameMap.put("ATTR_ETHOVERSDH_VCG_VLAN", "ID_OBJECT_TYPE_NE_BOARD_VCG");
        attrNameObjTypeNameMap.put("ATTR_ETHOVERSDH_VCG_VLANPRIORITY",
                "ID_OBJECT_TYPE_NE_BOARD_VCG");
        attrNameObjTypeNameMap.put("ATTR_ETHOVERSDH_VCG_ENTRYCHECK", "ID_OBJECT_TYPE_NE_BOARD_VCG");
        attrNameObjTypeNameMap.put("ATTR_ETHOVERSDH_VCG_PE_TYPE", "ID_OBJECT_TYPE_NE_BOARD_VCG");
        attrNameObjTypeNameMap.put("ATTR_ETHOVERSDH_MAC_VLAN", "ID_OBJECT_TYPE_NE_BOARD_MAC");
        attrNameObjTypeNameMap.put("ATTR_ETHOVERSDH_MAC_ENABLE", "ID_OBJECT_TYPE_NE_BOARD_MAC");
        attrNameObjTypeNameMap.put("ATTR_ETHOVERSDH_MAC_WORKMODE", "ID_OBJECT_TYPE_NE_BOARD_MAC");
        attrNameObjTypeNameMap.put("ATTR_ETHOVERSDH_MAC_MAXPKTLEN", "ID_OBJECT_TYPE_NE_BOARD_MAC");
        attrNameObjTypeNameMap.put("ATTR_ETHOVERSDH_MAC_PHYMACPARA", "ID_OBJECT_TYPE_NE_BOARD_MAC");
        attrNameObjTypeNameMap.put("ATTR_ETHOVERSDH_MAC_QINQ_TYPE", "ID_OBJECT_TYPE_NE_BOARD_MAC");
        attrNameObjTypeNameMap.put("ATTR_ETHOVERSDH_MAC_MAC_LOOPBACK", "ID_OBJECT_TYPE_NE_BOARD_MAC");
        attrNameObjTypeNameMap.put("ATTR_ETHOVERSDH_MAC_PHY_LOOPBACK", "ID_OBJECT_TYPE_NE_BOARD_MAC");
        attrNameObjTypeNameMap.put("ATTR_ETHOVERSDH_MAC_TAG", "ID_OBJECT_TYPE_NE_BOARD_MAC");
        attrNameObjTypeNameMap.put("ATTR_ETHOVERSDH_MAC_VLANPRIORITY", "ID_OBJECT_TYPE_NE_BOARD_MAC");
        attrNameObjTypeNameMap.put("ATTR_ETHOVERSDH_MAC_ENTRYCHECK", "ID_OBJECT_TYPE_NE_BOARD_MAC");
        attrNameObjTypeNameMap.put("ATTR_ETHOVERSDH_MAC_FCMODE", "ID_OBJECT_TYPE_NE_BOARD_MAC");
        attrNameObjTypeNameMap.put("ATTR_ETHOVERSDH_MAC_FCMODEAUTO", "ID_OBJECT_TYPE_NE_BOARD_MAC");
        attrNameObjTypeNameMap.put("ATTR_ETHOVERSDH_MAC_PE_TYPE", "ID_OBJECT_TYPE_NE_BOARD_MAC");
        attrNameObjTypeNameMap.put("ATTR_ETHOVERSDH_BROADCAST_ENABLE_MAC",
                "ID_OBJECT_TYPE_NE_BOARD_MAC");
        attrNameObjTypeNameMap.put("ATTR_ETHOVERSDH_BROADCAST_LIMIT_MAC",
                "ID_OBJECT_TYPE_NE_BOARD_MAC");
        // The alias is filed under the MAC object type, the same as the name whose ID it shares,
        // so either name resolves to the same object type.
        attrNameObjTypeNameMap.put("ATTR_ETHOVERSDH_BROADCAST_LIMIT_MAC_EX",
                "ID_OBJECT_TYPE_NE_BOARD_MAC");
        attrNameObjTypeNameMap.put("ATTR_ETHOVERSDH_BROADCAST_ENABLE_VCG",
                "ID_OBJECT_TYPE_NE_BOARD_VCG");
        attrNameObjTypeNameMap.put("ATTR_ETHOVERSDH_BROADCAST_LIMIT_VCG",
                "ID_OBJECT_TYPE_NE_BOARD_VCG");
        attrNameObjTypeNameMap.put("ATTR_ETHOVERSDH_VCG_LD_PORTBLOCK",
                "ID_OBJECT_TYPE_NE_BOARD_VCG");
        attrNameObjTypeNameMap.put("ATTR_ETHOVERSDH_MAC_LD_PORTBLOCK",
                "ID_OBJECT_TYPE_NE_BOARD_MAC");
        attrNameObjTypeNameMap.put("ATTR_ETHOVERSDH_VCG_LDENABLE",
                "ID_OBJECT_TYPE_NE_BOARD_VCG");
        attrNameObjTypeNameMap.put("ATTR_ETHOVERSDH_MAC_LDENABLE",
                "ID_OBJECT_TYPE_NE_BOARD_MAC");
        attrNameObjTypeNameMap.put("ATTR_ETHOVERSDH_MAC_PORT_TYPE",
                "ID_OBJECT_TYPE_NE_BOARD_MAC");
        // Filed under the MAC object type, although the attribute name carries neither a MAC nor a
        // VCG part. A caller resolving it by name gets ID_OBJECT_TYPE_NE_BOARD_MAC.
        attrNameObjTypeNameMap.put("ATTR_ETHOVERSDH_LOGIC_PORT_TYPE",
                "ID_OBJECT_TYPE_NE_BOARD_MAC");
        attrNameObjTypeNameMap.put("ATTR_ETHOVERSDH_VCG_SCRAMBLE",
                "ID_OBJECT_TYPE_NE_BOARD_VCG");        
    }

    /** 
     * init objTypeNameIDMap
     */
    private static void initObjTypeNameIDMap()
    {
        // Keys must match, string for string, the object-type names used as values in
        // attrNameObjTypeNameMap. A differently spelled value there would resolve to null here.
        objTypeNameIDMap.put("ID_OBJECT_TYPE_NE_BOARD_MAC", ID_OBJECT_TYPE_NE_BOARD_MAC);
        objTypeNameIDMap.put("ID_OBJECT_TYPE_NE_BOARD_VCG", ID_OBJECT_TYPE_NE_BOARD_VCG);
    }

    /**
     * get keySets
     * 
     * @return Return Value the keySets
     */
    public static Set<String> getKeySets()
    {
        // keySets is taken from TEGnlAttrMgr's save-to-db attribute map when the class loads,
        // before the static block runs. It does not depend on integrated status.
        return keySets;
    }

    /**
     * get attrNameIDMap
     * 
     * @return Return Value the attrNameIDMap
     */
    public static Map<String, Integer> getAttrNameIDMap()
    {
        // Returns the live map, not a copy, so a caller that modifies it changes what every other
        // caller sees. When the class loaded without integrated status, the map is empty.
        return attrNameIDMap;
    }

    /**
     * get attrIDNameMap
     * 
     * @return Return Value the attrIDNameMap
     */
    public static TIntObjectHashMap<Set<String>> getAttrIDNameMap()
    {
        // The Trove get returns null for an ID that is not present, so callers need a null check
        // before iterating the name set. The map and its sets are the live objects, shared with
        // all callers.
        return attrIDNameMap;
    }

    /**
     * get objTypeNameIDMap
     * 
     * @return Return Value the objTypeNameIDMap
     */
    public static Map<String, Integer> getObjTypeNameIDMap()
    {
        // Contains only the MAC and VCG object types, or nothing if the class loaded without
        // integrated status. A caller that changes the map changes it for everyone.
        return objTypeNameIDMap;
    }

    /**
     * get attrNameObjTypeNameMap
     * 
     * @return Return Value the attrNameObjTypeNameMap
     */
    public static Map<String, String> getAttrNameObjTypeNameMap()
    {
        // Returns the shared name-to-object-type-name map. Feed each value into
        // getObjTypeNameIDMap to get the numeric object type.
        return attrNameObjTypeNameMap;
    }
}
