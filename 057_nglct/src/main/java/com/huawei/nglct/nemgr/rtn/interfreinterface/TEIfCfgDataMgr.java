/*
 * Holds the fixed configuration data for the microwave interface item. It keeps the list of
 * supported attributes used by the copy, sync and upload handlers, plus lookup tables between
 * numeric codes and display names for bandwidth and modulation. Every table is static and stays
 * empty until the private constructor fills it, which getInstance does on first use. The
 * code-to-name lookups return the given key when the code is unknown, while the name-to-code
 * lookups return 0.
 */
package com.huawei.nglct.nemgr.rtn.interfreinterface;

import com.huawei.nglct.nemgr.dbmgr.TEBoardScriptDescrip;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 微波接口配置数据管理<br>
 */
public class TEIfCfgDataMgr
{
    /**
     * 调制方式 值 定义
     */
    public static final int MODE_128QAM = 5;
    /**
    *  调制方式 值 定义
    */
    public static final int MODE_256QAM = 6;
    /**
    *  调制方式 值 定义
    */
    public static final int MODE_512QAM = 7;
    /**
    *  调制方式 值 定义
    */
    public static final int MODE_1024QAM = 8;
    /**
    *  调制方式 值 定义
    */
    public static final int MODE_512QAMLight = 11;
    /**
    *  调制方式 值 定义
    */
    public static final int MODE_1024QAMLight = 12;
    
    /**
    *  带宽 值 定义
    */
    public static final int BANDWIDTH_7M = 2;
    /**
    *  带宽 值 定义
    */
    public static final int BANDWIDTH_14M = 3;
    /**
    *  带宽 值 定义
    */
    public static final int BANDWIDTH_28M = 4;
    /**
    *  带宽 值 定义
    */
    public static final int BANDWIDTH_40M = 5;
    /**
    *  带宽 值 定义
    */
    public static final int BANDWIDTH_56M = 6;
    /**
     *  带宽 值 定义
     */
     public static final int BANDWIDTH_FCC50M = 9;
      

    /**
     * Created lazily by getInstance, and creating it is what fills the static tables below.
     */
    private static TEIfCfgDataMgr instance = null;
    
    /**
     * 微波接口支持的配置数据链表
     */
    private static List<TEBoardScriptDescrip> supportAttrList = new ArrayList<TEBoardScriptDescrip>();
    
    /**
     * 带宽名字映射
     */
    private static Map<String, String> bandWidthMap = new Hashtable<String, String>();
    
    /**
     * 调制值到名字的映射
     */
    private static Map<String, String> modeMap = new Hashtable<String, String>();
    
    /**
     * 调制名字到32位int值的映射
     */
    private static Map<String, Integer> modeStr2IntMap = new Hashtable<String, Integer>();
    
    /**
     * 带宽名字到32位int值的映射
     */
    private static Map<String, Integer> bandWidthStr2IntMap = new Hashtable<String, Integer>();
    
    /**
     * 获取单例
     * 
     * @return 单例对象
     */
    public static synchronized TEIfCfgDataMgr getInstance()
    {
        // Synchronization makes concurrent first calls build one instance. This matters because
        // the constructor appends to the static list and maps instead of replacing them.
        if (null == instance)
        {
            instance = new TEIfCfgDataMgr();
        }
        return instance;
    }
    
    /**
     * 获取微波接口支持的配置数据链表
     * 
     * @return 配置数据链表
     */
    public List<TEBoardScriptDescrip> getSupportAttrList()
    {
        // Returns the shared static list itself, so any change a caller makes is seen by every
        // later handler call.
        return supportAttrList;
    }
    
    /**
     * 构造方法，初始化支持的配置项列表、映射表
     */
    private TEIfCfgDataMgr()
    {
        // Each TEBoardScriptDescrip pairs a first string, empty for many entries, with an
        // attribute key, and every entry passes false as the third argument.
        super();
        // 初始化微波接口支持的信息 name
        supportAttrList.add(new TEBoardScriptDescrip("link_id", "W32PORT_ATTR_RADIOLINKID", false));
        supportAttrList.add(new TEBoardScriptDescrip("work_mode", "W32PORT_ATTR_RADIOWORKMODE", false));
        supportAttrList.add(new TEBoardScriptDescrip("1588oh_en", "W32PORT_ATTR_1588GAPENABLED", false));
        supportAttrList.add(new TEBoardScriptDescrip("atpc_en", "W32PORT_ATTR_ATPCENABLE", false));
        supportAttrList.add(new TEBoardScriptDescrip("atpc_upperth", "W32PORT_ATTR_ATPCUPPER", false));
        supportAttrList.add(new TEBoardScriptDescrip("atpc_lowerth", "W32PORT_ATTR_ATPCLOWER", false));
        
        // 自动ATPC使能
        supportAttrList.add(new TEBoardScriptDescrip("", "W32PORT_ATTR_ATPCAUTOENABLE", false));
        // ATPC当前上门限
        supportAttrList.add(new TEBoardScriptDescrip("", "W32PORT_ATTR_ATPCCURTHUPPER", false));
        // ATPC当前下门限
        supportAttrList.add(new TEBoardScriptDescrip("", "W32PORT_ATTR_ATPCCURTHLOWER", false));
        
        supportAttrList.add(new TEBoardScriptDescrip("service_type", "IFPORT_ATTR_SERVICETYPE", false));
        supportAttrList.add(new TEBoardScriptDescrip("bandwidth", "W32PORT_ATTR_CHANNELSPACE", false));
        
        supportAttrList.add(new TEBoardScriptDescrip("am_en", "W32PORT_ATTR_ACMENABLESTATUS", false));
        supportAttrList.add(new TEBoardScriptDescrip("am_guaranteed_mode", "W32PORT_ATTR_ENSURECALMODE", false));
        supportAttrList.add(new TEBoardScriptDescrip("am_full_mode", "W32PORT_ATTR_ALLCALMODE", false));
        
        supportAttrList.add(new TEBoardScriptDescrip("modulation_mode", "W32PORT_ATTR_MANUALMODE", false));
        
        supportAttrList.add(new TEBoardScriptDescrip("e1priority_en", "IFPORT_ATTR_E1STATUS", false));
        supportAttrList.add(new TEBoardScriptDescrip("guarantee_e1cap", "IFPORT_ATTR_ENSUREE1NUM", false));
        supportAttrList.add(new TEBoardScriptDescrip("full_e1cap", "IFPORT_ATTR_FULLE1NUM", false));
        
        supportAttrList.add(new TEBoardScriptDescrip("running_mode", "W32PORT_ATTR_IFRUNNINGMODE", false));
        
        supportAttrList.add(new TEBoardScriptDescrip("", "W32PORT_ATTR_RECRADIOLINKID", false));
        
        // 接口环回
        supportAttrList.add(new TEBoardScriptDescrip("", "W32PORT_ATTR_PORTLOOPBACK", false));
        // Wayside使能
        supportAttrList.add(new TEBoardScriptDescrip("", "W32PORT_ATTR_WAYSIDEENABLE", false));
        // Wayside输入
        supportAttrList.add(new TEBoardScriptDescrip("", "W32PORT_ATTR_WAYSIDEINPUT", false));
        supportAttrList.add(new TEBoardScriptDescrip("", "W32PORT_ATTR_350MWAVESTATE", false));
        supportAttrList.add(new TEBoardScriptDescrip("", "W32PORT_ATTR_XPICENABLED", false));
        supportAttrList.add(new TEBoardScriptDescrip("", "W32PORT_ATTR_AMBOOSTSTATUS", false));
        supportAttrList.add(new TEBoardScriptDescrip("", "IFPORT_ATTR_STM1NUM", false));
        // Keys with W32PORT, IFPORT and W32BRD prefixes and the plain key ethband all share this
        // one list.
        supportAttrList.add(new TEBoardScriptDescrip("", "ethband", false));
        
        // 发送导通的载波值
        supportAttrList.add(new TEBoardScriptDescrip("", "W32PORT_ATTR_SENDMODID", false));
        // 接收导通的载波值
        supportAttrList.add(new TEBoardScriptDescrip("", "W32PORT_ATTR_RECEIVEMODID", false));
        // ACM保证模式
        supportAttrList.add(new TEBoardScriptDescrip("", "W32PORT_ATTR_ENSUREAMMODE", false));
        // ACM全模式
        supportAttrList.add(new TEBoardScriptDescrip("", "W32PORT_ATTR_ALLAMMODE", false));
        // ACM发送模式
        supportAttrList.add(new TEBoardScriptDescrip("", "W32PORT_ATTR_ACMSENDMODE", false));
        // ACM接收模式
        supportAttrList.add(new TEBoardScriptDescrip("", "W32PORT_ATTR_ACMRECEIVEMODE", false));
        
        // 工厂生产标识
        supportAttrList.add(new TEBoardScriptDescrip("", "W32BRD_ATTR_FACTORYCODE", false));
        supportAttrList.add(new TEBoardScriptDescrip("", "W32BRD_ATTR_LOWFRE", false));
        supportAttrList.add(new TEBoardScriptDescrip("", "IFPORT_ATTR_HYBRIDNUM", false));
        // 端口调制方式下限
        supportAttrList.add(new TEBoardScriptDescrip("", "W32PORT_ATTR_AMWORKMODE_RANGE_MIN", false));
        // 端口调制方式上限
        supportAttrList.add(new TEBoardScriptDescrip("", "W32PORT_ATTR_AMWORKMODE_RANGE_MAX", false));
        // 配置发射功率值
        supportAttrList.add(new TEBoardScriptDescrip("", "W32BRD_ATTR_CONFIGTRANSMITPOWER", false));
        
        // 初始化名字映射表
        bandWidthMap.put("1", "3.5M");
        // bandWidthMap turns a numeric bandwidth code, held as a decimal string, into its display
        // name. Codes 1 to 29 are all present; for example, key 4 gives 28M, matching
        // BANDWIDTH_28M = 4.
        bandWidthMap.put("2", "7M");
        bandWidthMap.put("3", "14M");
        bandWidthMap.put("4", "28M");
        bandWidthMap.put("5", "40M");
        bandWidthMap.put("6", "56M");
        bandWidthMap.put("7", "FCC30M");
        bandWidthMap.put("8", "FCC40M");
        bandWidthMap.put("9", "FCC50M");
        bandWidthMap.put("10", "250M");
        bandWidthMap.put("11", "500M");
        bandWidthMap.put("12", "750M");
        bandWidthMap.put("13", "FCC250M");
        bandWidthMap.put("14", "FCC500M");
        bandWidthMap.put("15", "FCC750M");
        bandWidthMap.put("16", "62.5M");
        bandWidthMap.put("17", "125M");
        bandWidthMap.put("18", "1000M");
        bandWidthMap.put("19", "FCC62.5M");
        bandWidthMap.put("20", "FCC125M");
        bandWidthMap.put("21", "FCC1000M");
        bandWidthMap.put("22", "200M");
        bandWidthMap.put("23", "112M");
        bandWidthMap.put("24", "FCC10M");
        bandWidthMap.put("25", "FCC20M");
        bandWidthMap.put("26", "1500M");
        bandWidthMap.put("27", "2000M");
        bandWidthMap.put("28", "FCC60M");
        bandWidthMap.put("29", "224M");
        
        // modeMap turns a modulation code string into its name; for example, 5 gives 128QAM,
        // matching MODE_128QAM = 5. Code 19 has no entry, so getModeScriptDescrip("19") returns
        // "19" itself.
        modeMap.put("1", "QPSK");
        modeMap.put("2", "16QAM");
        modeMap.put("3", "32QAM");
        modeMap.put("4", "64QAM");
        modeMap.put("5", "128QAM");
        modeMap.put("6", "256QAM");
        modeMap.put("7", "512QAM");
        modeMap.put("8", "1024QAM");
        modeMap.put("9", "QPSKStrong");
        modeMap.put("10", "16QAMStrong");
        modeMap.put("11", "512QAMLight");
        modeMap.put("12", "1024QAMLight");
        modeMap.put("13", "2048QAM");
        modeMap.put("14", "QPSKSTRONG_250M");
        modeMap.put("15", "QPSKSTRONG_500M");
        modeMap.put("16", "QPSKSTRONG_750M");
        modeMap.put("17", "QPSKSTRONG_62.5M");
        modeMap.put("18", "QPSKSTRONG_125M");
        modeMap.put("20", "4096QAM");
        modeMap.put("21", "BPSK");
        modeMap.put("22", "BPSK_250M");
        modeMap.put("23", "BPSK_500M");
        modeMap.put("24", "BPSK_750M");
        modeMap.put("25", "BPSK_1000M");
        modeMap.put("26", "BPSK_1500M");
        modeMap.put("27", "BPSK_2000M");
        modeMap.put("28", "2048QAMLight");
        modeMap.put("29", "BPSK_62P5M");
        modeMap.put("30", "BPSK_125M");
        modeMap.put("31", "8PSK");
        
        modeMap.put("32", "8192QAM");
        // Both 255 and -1 map to the name NULL, so callers get a name string instead of the raw
        // code for these values.
        modeMap.put("255", "NULL");// 不识别的调制方式
        modeMap.put("-1", "NULL");// 不识别的调制方式
        
        // 根据名字反向填充带宽、调制的值
        bandWidthStr2IntMap.put("3.5M", 1);
        bandWidthStr2IntMap.put("7M", 2);
        bandWidthStr2IntMap.put("14M", 3);
        bandWidthStr2IntMap.put("28M", 4);
        bandWidthStr2IntMap.put("40M", 5);
        bandWidthStr2IntMap.put("56M", 6);
        // FCC50M, FCC40M and FCC30M are put out of code order, but order does not matter in a
        // name-keyed Hashtable: FCC50M still gives 9.
        bandWidthStr2IntMap.put("FCC50M", 9);
        bandWidthStr2IntMap.put("FCC40M", 8);
        bandWidthStr2IntMap.put("FCC30M", 7);
        
        bandWidthStr2IntMap.put("250M", 10);
        bandWidthStr2IntMap.put("500M", 11);
        bandWidthStr2IntMap.put("750M", 12);
        bandWidthStr2IntMap.put("FCC250M", 13);
        bandWidthStr2IntMap.put("FCC500M", 14);
        bandWidthStr2IntMap.put("FCC750M", 15);
        // Names with a decimal point are spelled with P in this table, so 62P5M gives 16.
        bandWidthStr2IntMap.put("62P5M", 16);
        bandWidthStr2IntMap.put("125M", 17);
        bandWidthStr2IntMap.put("1000M", 18);
        bandWidthStr2IntMap.put("FCC62P5M", 19);
        bandWidthStr2IntMap.put("FCC125M", 20);
        bandWidthStr2IntMap.put("FCC1000M", 21);
        bandWidthStr2IntMap.put("200M", 22);
        bandWidthStr2IntMap.put("112M", 23);
        bandWidthStr2IntMap.put("FCC10M", 24);
        bandWidthStr2IntMap.put("FCC20M", 25);
        bandWidthStr2IntMap.put("1500M", 26);
        bandWidthStr2IntMap.put("2000M", 27);
        bandWidthStr2IntMap.put("FCC60M", 28);
        bandWidthStr2IntMap.put("224M", 29);
        
        // Mode names are upper-case keys and Hashtable lookup is case-sensitive. So
        // getModeIntValue("512QAMLIGHT") gives 11, while any other spelling of that name gives 0.
        modeStr2IntMap.put("QPSKSTRONG", 9);
        modeStr2IntMap.put("QPSK", 1);
        modeStr2IntMap.put("16QAMSTRONG", 10);
        modeStr2IntMap.put("16QAM", 2);
        modeStr2IntMap.put("32QAM", 3);
        modeStr2IntMap.put("64QAM", 4);
        modeStr2IntMap.put("128QAM", 5);
        modeStr2IntMap.put("256QAM", 6);
        modeStr2IntMap.put("512QAM", 7);
        modeStr2IntMap.put("512QAMLIGHT", 11);
        modeStr2IntMap.put("1024QAM", 8);
        modeStr2IntMap.put("1024QAMLIGHT", 12);
        modeStr2IntMap.put("2048QAM", 13);
        modeStr2IntMap.put("QPSKSTRONG_250M", 14);
        modeStr2IntMap.put("QPSKSTRONG_500M", 15);
        modeStr2IntMap.put("QPSKSTRONG_750M", 16);
        // This name keeps the decimal point, while BPSK_62P5M below uses the P spelling.
        modeStr2IntMap.put("QPSKSTRONG_62.5M", 17);
        modeStr2IntMap.put("QPSKSTRONG_125M", 18);
        modeStr2IntMap.put("4096QAM", 20);
        modeStr2IntMap.put("BPSK", 21);
        modeStr2IntMap.put("BPSK_250M", 22);
        modeStr2IntMap.put("BPSK_500M", 23);
        modeStr2IntMap.put("BPSK_750M", 24);
        modeStr2IntMap.put("BPSK_1000M", 25);
        modeStr2IntMap.put("BPSK_1500M", 26);
        modeStr2IntMap.put("BPSK_2000M", 27);
        modeStr2IntMap.put("2048QAMLIGHT", 28);
        modeStr2IntMap.put("BPSK_62P5M", 29);
        modeStr2IntMap.put("BPSK_125M", 30);
        modeStr2IntMap.put("8PSK", 31);
        modeStr2IntMap.put("8192QAM", 32);
    }
    
    /**
     * 获取支持的配置项数据库名集合
     * 
     * @return 数据库名集合
     */
    public Set<String> getSupportDBAttrList()
    {
        // A HashSet stores each database name once, so entries whose getDbName values coincide are
        // merged and the set can be smaller than the list. A new set is built on each call, so
        // changes to it do not touch supportAttrList.
        Set<String> set = new HashSet<String>();
        
        int len = supportAttrList.size();
        for (int i = 0; i < len; i++)
        {
            set.add(supportAttrList.get(i).getDbName());
        }
        
        return set;
    }
    
    /**
     * 获取带宽值对应的名字，未找到时返回原值
     * 
     * @param key
     *            带宽值
     * @return 带宽名字
     */
    public String getBandWidthScriptDescrip(String key)
    {
        // A null key returns null here and never reaches Hashtable.get, which rejects null keys.
        // An unknown code such as 30 comes back unchanged.
        if (bandWidthMap == null)
        {
            return key;
        }
        else if (null != key)
        {
            String value = bandWidthMap.get(key);
            return value == null ? key : value;
        }
        
        return null;
    }
    
    /**
     * 获取调制值对应的名字，未找到时返回原值
     * 
     * @param key
     *            调制值
     * @return 调制名字
     */
    public String getModeScriptDescrip(String key)
    {
        // A null key makes Hashtable.get throw NullPointerException. An unknown code returns the
        // key itself; for example, 19 gives 19.
        String value = modeMap.get(key);
        return value == null ? key : value;
    }
    
    /**
     * 获取调制名字对应的int值，未找到时返回0
     * 
     * @param key
     *            调制名字
     * @return 调制值
     */
    public int getModeIntValue(String key)
    {
        int result = 0;
        // Unknown names give 0, and that includes the name NULL from modeMap and names in a
        // different letter case. A null key throws NullPointerException from Hashtable.get.
        Integer value = modeStr2IntMap.get(key);
        result = value == null ? 0 : value;
        return result;
    }
    
    /**
     * 获取带宽名字对应的int值，未找到时返回0
     * 
     * @param key
     *            带宽名字
     * @return 带宽值
     */
    public int getBandWidthIntValue(String key)
    {
        int result = 0;
        // Only exact name matches count: for example, 28M gives 4 and an unknown name gives 0. A
        // null key throws NullPointerException from Hashtable.get.
        Integer value = bandWidthStr2IntMap.get(key);
        
        result = value == null ? 0 : value;
        return result;
    }
}
