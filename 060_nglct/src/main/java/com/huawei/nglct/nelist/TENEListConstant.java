/*
 * Holds network element constants and a lazily created singleton that loads alarm dictionaries
 * from XML files. The constructor fills the alarm data map and the alarm parameter list from
 * language-specific files in the conf directory. Outside integrated status it also fills the two
 * TL1 maps from the TL1 resource files. Each XML param element becomes a record, built by
 * parseAlarmData or initAlarmPara and stored under a key made from its fields. Getters hand out
 * the live collections, and the alarm data and TL1 getters reload when their map is still empty.
 */
package com.huawei.nglct.nelist;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.tl1.nemanager.TETL1AlarmKey;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 
 * 网元列表常量类
 * 
 */
public class TENEListConstant {

    /**
     * 数据实例对象
     */
    private static TENEListConstant instance = null;
    
    /**
     * 一级告警
     */
    public static final int EXIGENCE_ALM = 1;
    /**
     * 二级告警
     */
    public static final int PRIMARY_ALM = 2;
    /**
     * 三级告警
     */
    public static final int SECONDARY_ALM = 3;
    /**
     * 提示告警
     */
    public static final int PROMPT_ALM = 4;
    /**
     * 未知错误
     */
    public static final int UNKNOW = -1;

    /**
     * 默认网元标识
     */
    public static final int DEFAULTNEID = -1;
    /**
     * 默认网元类型
     */
    public static final int DEFAULTNETYPE = -1;

    /**
     * 网元空闲
     */
    public static final int PUS_IDLE = 0;
    /**
     * 网元繁忙
     */
    public static final int PUS_BUSY = 1;
    /**
     * 源端占用
     */
    public static final int PUS_SOURCE_USED = 2;
    /**
     * 宿端占用
     */
    public static final int PUS_SINK_USED = 3;
    /**
     * 未知 
     */
    public static final int PUS_UNKNOW = 4;

    /**
     * 通信状态正常
     */
    public static final int NORMAL = 1;
    /**
     * 通信状态异常
     */
    public static final int ABNORMAL = 0;

    /**
     * 日志状态正常
     */
    public static final int LOG_NORMAL = 1;
    /**
     * 日志状态异常
     */
    public static final int LOG_ABNORMAL = 0;

    /**
     * 网元信息正在升级
     */
    public final static int UPDATING_ID = 2;
    
    /**
     * 告警字典数据
     */
    private HashMap<TEAlarmKey, TEAlarmData> alarmData = new HashMap<TEAlarmKey, TEAlarmData>();
    
    /**
     * TL1 alarm records keyed by location, direction, AID type and alarm name; filled together
     * with alarmNMTl1Data from the same files.
     */
    private HashMap alarmTL1Data = new HashMap();
    /**
     * The same TL1 records, keyed by equipment type and alarm ID instead.
     */
    private HashMap alarmNMTl1Data = new HashMap();
    
    /**
     * TEAlarmPara records read by initAlarmPara, kept in file order.
     */
    private ArrayList alarmParaList = new ArrayList();
    
    /**
     * Path of the last XML file opened; initAlarmPara and initAlarmData each overwrite it.
     */
    private String path = null;

    /**
     * 构造函数，初始化告警解释数据
     */
    private TENEListConstant() {
        // The fields start empty, so these size checks let the constructor read each file once.
        if (alarmData.size() == 0) {
            initAlarmData();
        }
        
        if (alarmParaList.size() == 0) {
            initAlarmPara();
        }
        
        // In integrated status the TL1 maps stay empty here and are loaded only when getTL1AlmData
        // is first called.
        if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
            if (alarmTL1Data.size() == 0) {
                initAlarmTL1Data("alarmDatas_TL1.xml");
                initAlarmTL1Data(getAlarmDataMarine());
            }
        }  
    }
    
    /**
     * 
     * 初始化告警参数数据。从本地的XML文件中读取设置和告警相关的参数
     *
     */
    private void initAlarmPara(){
        // The file name carries the language code from the system manager bean, so each language
        // reads its own parameter map.
        path = TEResourceManager.getPath() + File.separator + "conf"
                + File.separator + "alarmparamap_" + TESysManagerBean.getInstance().getlanguage() + ".xml";
        Document doc = TEParseXMLFile.parseFile(path);
        // An unreadable file is logged and leaves the list empty; getAlarmParaList does not try
        // the file again.
        if (doc == null) {
            TELogFactory.getNormalLogger().error("Cannot parser " + path);
            return;
        }
        NodeList list = doc.getElementsByTagName("param");
        TEAlarmPara tEAlarmPara = null;
        int len = list.getLength();
        for (int i = 0; i < len; i++) {
            Element element = (Element) list.item(i);
            // A missing attribute reads as an empty string, and an empty or non-numeric value
            // throws NumberFormatException; nothing here catches it, so it ends the loop and
            // leaves the method.
            int nodeType = (new Integer(element.getAttribute("NodeType")))
                    .intValue();
            // CPType and EqType are parsed as long and narrowed by intValue, so a value beyond int
            // range keeps only its low 32 bits.
            int cPType = new Long(element.getAttribute("CPType")).intValue();
            int eqType = new Long(element.getAttribute("EqType")).intValue();
            int aeID = (new Integer(element.getAttribute("AeID"))).intValue();
            int paraBit = (new Integer(element.getAttribute("ParaBit")))
                    .intValue();
            int paraValue = (new Integer(element.getAttribute("ParaValue")))
                    .intValue();
            String paraReq = element.getAttribute("ParaRep");
            tEAlarmPara = new TEAlarmPara(nodeType, cPType, eqType, aeID,
                    paraBit, paraValue, paraReq);
            alarmParaList.add(tEAlarmPara);
        }
    }

    /**
     * 
     * 初始化告警解释数据。从本地的XML文件中读取告警文件
     * 
     */
    public final void initAlarmData() {
        //获取设置界面的语言设置
        String language = TESysManagerBean.getInstance().getlanguage();
        
        path = TEResourceManager.getPath() + File.separator + "conf"
                + File.separator + "alarmdata_" + language + ".xml";
        
        Document doc = TEParseXMLFile.parseFile(path);
       
        // A null document leaves the map empty, and getAlmData then tries the parse again on each
        // call.
        if(null != doc){          
            NodeList list = doc.getElementsByTagName("param");        
            int len = list.getLength();
            
            /**
             * 逐条键入文件中的数据到哈希表
             */
            for (int i = 0; i < len; ++i) {
                Element element = (Element) list.item(i);
                TEAlarmData almData = parseAlarmData(element);
                // Records with the same equipment type and alarm ID replace each other, so the
                // last such param element in the file wins.
                alarmData.put(new TEAlarmKey(almData.getEqType(), almData
                        .getAeID()), almData);
            }
        }
    }
    
    /**
     * 告警数据解析
     * @param element 节点
     * @return 得到的告警数据
     */
    private TEAlarmData parseAlarmData(Element element) {
        // Sixteen attributes are read: twelve numeric ones that must each parse as an int, and
        // four text ones that become empty strings when absent.
        int eqType = (new Integer(element.getAttribute("EqType"))).intValue();
        int aeID = (new Integer(element.getAttribute("AeID"))).intValue();
        int aIDType = (new Integer(element.getAttribute("AIDType"))).intValue();
        int aeType = (new Integer(element.getAttribute("AeType"))).intValue();
        int location = (new Integer(element.getAttribute("Location")))
                .intValue();
        int direction = (new Integer(element.getAttribute("Direction")))
                .intValue();
        int aeSeverity = (new Integer(element.getAttribute("AeSeverity")))
                .intValue();
        int autoReportState = (new Integer(element
                .getAttribute("AutoReportState"))).intValue();
        int suppressState = (new Integer(element.getAttribute("SuppressState")))
                .intValue();
        int effectState = (new Integer(element.getAttribute("EffectState")))
                .intValue();
        int ispath = (new Integer(element.getAttribute("Ispath"))).intValue();
        String aeName = element.getAttribute("AeName");
        String aeDetailName = element.getAttribute("AeDetailName");
        String aeReason = element.getAttribute("AeReason");
        String probableCase = element.getAttribute("ProbableCase");
        int objectType = (new Integer(element.getAttribute("ObjectType")))
                .intValue();

        TEAlarmData almData = new TEAlarmData(eqType, aeID, aIDType, aeType,
                location, direction, aeSeverity, autoReportState, suppressState,
                effectState, ispath, aeName, aeDetailName, aeReason,
                probableCase, objectType);
        return almData;
    }
    
    /**
     * 从TL1告警文件中读取告警数据
     * @param fileName 告警文件名
     */
    public final void initAlarmTL1Data(String fileName) {
        TEAlarmData almData;
        String tl1Path = File.separator + "nemgr" + File.separator
                + "tl1necommon" + File.separator + "conf" + File.separator + fileName;
        Document doc = null;
        try {
            doc = TEParseXMLFile.parseFile("com.huawei.weblct.tl1necommon",
                    tl1Path);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TENEListConstant.initAlarmTL1Data() fail!", e);
        }

       
        // Parse exceptions above are logged and leave doc null, so a bad file adds nothing to
        // either map.
        if(null != doc){
            NodeList list = doc.getElementsByTagName("param");
            int len = list.getLength();
            for (int i = 0; i < len; ++i) {
                Element element = (Element) list.item(i);
                almData = parseAlarmData(element);
                // Both files are written into the same two maps, base file first, so a key found
                // in the marine file replaces the same key from the base file.
                alarmTL1Data.put(new TETL1AlarmKey(almData.getLocation(),
                        almData.getDirection(), almData.getAIDType(), almData
                                .getAeName()), almData);
                alarmNMTl1Data.put(new TEAlarmKey(almData.getEqType(), almData
                        .getAeID()), almData);
            }
        }        
    }

    /**
     * 转换网元标识
     * @param neID 网元标识
     * @return 拼接之后的网元标识
     */
    public static String convertNEID(int neID) {
        String convertNEID;
        // 高位为扩展ID，低16位为子网元ID
        int subNEID = neID % 65536;
        int extID = (neID - subNEID) / 65536;

        
        /**
         *  真正转换网元标识
         */
        convertNEID = extID + "-" + subNEID;  

        return convertNEID;
    }

    /**
     * 构造对象实例
     * @return   实例对象
     */
    public synchronized static TENEListConstant getInstance() {
        // The synchronized method lets only one caller create the instance, so the files are
        // loaded once even when first calls overlap.
        if (instance == null) {
            instance = new TENEListConstant();
        }
        return instance;
    }
    
    /**
     * 获取Hash表内的告警数据
     * @return  告警数据
     */
    public HashMap<TEAlarmKey, TEAlarmData> getAlmData(){
        if (alarmData.size() == 0) {
            initAlarmData();
        }
        return alarmData;
    }
    
    /**
     * 获取HaSH表内的TL1告警数据
     * @return TL1告警数据
     */
    public HashMap getTL1AlmData(){
        // The load runs again whenever the map is empty, including after a failed parse or in
        // integrated status.
        if (alarmTL1Data.size() == 0) {
            initAlarmTL1Data("alarmDatas_TL1.xml");
            initAlarmTL1Data(getAlarmDataMarine());
        }
        return alarmTL1Data;
    }
    
    /**
     * Returns the live map without loading anything; it stays empty until the TL1 files have been
     * read.
     */
    public HashMap getTL1NMAlmData(){
        return alarmNMTl1Data;
    }
    
    /**
     * Returns the live list, so changes made by a caller show up in every later call.
     */
    public ArrayList getAlarmParaList(){
        return alarmParaList;
    }
    
    /**
     * 获取MARINE告警数据文件名
     */
    private String getAlarmDataMarine(){
        // Builds the marine file name from the current language code; it is read after the base
        // TL1 file.
        StringBuffer sb=new StringBuffer("alarmDatas_TL1_MARINE_");
        sb.append(TESysManagerBean.getInstance().getlanguage());
        sb.append(".xml");
        return sb.toString();
    }
    
}
