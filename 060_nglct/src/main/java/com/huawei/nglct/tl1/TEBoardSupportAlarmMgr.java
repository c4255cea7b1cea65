/*
 * Builds a lazily created index of the alarms each board type supports, read with SAX from three
 * XML files at first use. Each "param" element becomes a TEBoardSupportAlarmData filed first under
 * its board type and then under an AID key. That key comes from the alarm's AID type, found
 * through the NE alarm table and TEFuncBlockDescription. A param whose alarm or MOD2 name cannot
 * be resolved is dropped. Every query goes through getBoardSupportFBAlarm, which also marks each
 * AID key holding an alarm whose name starts with "T-". The alarm table in almDataMap is loaded
 * before each parse and is read both by the handler and by the queries.
 */
package com.huawei.nglct.tl1;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TEAlarmData;
import com.huawei.nglct.nelist.TEAlarmKey;
import com.huawei.nglct.nelist.TENEListConstant;
import com.huawei.nglct.nelist.model.TEFuncBlockDescription;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class TEBoardSupportAlarmMgr
{
    
    /**
     * Created on the first getInstance call; getInstance is synchronized, so the constructor and
     * its three parses run once even with concurrent callers.
     */
    private static TEBoardSupportAlarmMgr instance = null;
    
    /*
     * 单板类型 -> <TEBoardSupportAlarmAID, 告警列表>
     */
    private HashMap boardSupportAlarm = new HashMap();
    
    /*
     * 网元模块支持的告警信息
     */
    private HashMap almDataMap = null;
    
    /**
     * The files are parsed in this order, and a later file adds entries to the board-type maps an
     * earlier one created rather than replacing them.
     */
    private TEBoardSupportAlarmMgr()
    {
        if (boardSupportAlarm.isEmpty())
        {
            parseXML("boardsupportalm_nawdm");
            parseXML("boardsupportalm_nawdm_r17c50");
            parseXML("boardsupportalm_nawdm_MARINE");
        }
    }
    
    public static synchronized TEBoardSupportAlarmMgr getInstance()
    {
        if (instance == null)
        {
            instance = new TEBoardSupportAlarmMgr();
        }
        return instance;
    }
    
    /**
     * Builds the relative path separator + nemgr/tl1necommon/conf/<filename>.xml and resolves it
     * through TEResourceManager under the named resource. Checked parse errors are only logged, so
     * a missing or broken file leaves whatever entries were collected before the failure.
     */
    private void parseXML(String filename)
    {
        // 路径文件获取
        StringBuffer tl1Path = new StringBuffer("");
        tl1Path.append(File.separator).append("nemgr").append(File.separator)
                .append("tl1necommon").append(File.separator).append("conf").append(File.separator)
                .append(filename).append(".xml");
        
        try
        {
            // Must be loaded before parsing, because the handler resolves each param's alarm
            // against this map.
            almDataMap = TENEListConstant.getInstance().getTL1NMAlmData();
            SAXParserFactory spf = SAXParserFactory.newInstance();
            // Rejects any DOCTYPE declaration and turns off external general and parameter
            // entities, so a configuration file cannot pull in outside content.
            spf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            SAXParser sp = spf.newSAXParser();
            File f = TEResourceManager.getFileByName("com.huawei.weblct.tl1necommon", tl1Path.toString());
            // The handler is an inner class that writes straight into this instance's
            // boardSupportAlarm as each element is read.
            sp.parse(f, new PaserAlarmHandler());
        }
        catch (SAXException e)
        {
            TELogFactory.getNormalLogger().error(
                    "TEBoardSupportAlarmMgr.parseXML() fail!", e);
        }
        catch (ParserConfigurationException e)
        {
            TELogFactory.getNormalLogger().error(
                    "TEBoardSupportAlarmMgr.parseXML() fail!", e);
        }
        catch (IOException e)
        {
            TELogFactory.getNormalLogger().error(
                    "TEBoardSupportAlarmMgr.parseXML() fail!", e);
        }
    }
    
    /**
     * 根据单板类型获取对应单板支持的告警类型；
     * 
     * */
    public HashMap getBoardSupportFBAlarm(int boardType)
    {
        // An unknown board type gets a fresh empty map that is not stored. A known type gets the
        // stored inner map itself, so changes callers make to it reach the shared index.
        HashMap boardSupportAlarmFB = (HashMap) boardSupportAlarm.get(new Integer(boardType));
        if (boardSupportAlarmFB == null)
        {
            return new HashMap();
        }
        
        // 获取所有AID下支持的告警
        Iterator it = boardSupportAlarmFB.entrySet().iterator();
        // Walks every AID key and looks for a "T-" alarm. The flag is only ever set to true here
        // and never cleared, so it stays set on the stored key across later calls.
        while (it.hasNext())
        {
            Map.Entry entry = (Map.Entry) it.next();
            TEBoardSupportAlarmAID aid = (TEBoardSupportAlarmAID) entry.getKey();
            ArrayList almList = (ArrayList) entry.getValue();
            int size = almList.size();
            // 标记AID下是否支持T-告警
            for (int i = 0; i < size; i++)
            {
                TEBoardSupportAlarmData boarddAlmData = (TEBoardSupportAlarmData) almList.get(i);
                int eqType = boarddAlmData.getEqType();
                int aeID = boarddAlmData.getAeID();
                
                TEAlarmKey almKey = new TEAlarmKey(eqType, aeID);
                // Alarms that are not in the NE table, or that have no name, are skipped rather
                // than failing the scan.
                TEAlarmData almData = (TEAlarmData) almDataMap.get(almKey);
                if (almData == null || almData.getAeName() == null)
                {
                	continue;
                }
                
                // The first "T-" alarm ends the scan of that key. For example, a list whose alarms
                // are named "LOS" and then "T-LOS" sets the flag at the second alarm and stops.
                boolean t_AlmFlag = almData.getAeName().startsWith("T-", 0);
                if (t_AlmFlag)
                {
                    aid.setSupportT_Alm(t_AlmFlag);
                    break;
                }
            }
        }
        return boardSupportAlarmFB;
    }
    
    /**
     * 获取某个单板支持的所有的告警；
     * 
     * */
    public ArrayList getBoardSupportAllAlarm(int boardType)
    {
        
        // Merges every AID key's list into one new list, keeping duplicates. The order follows
        // HashMap iteration, not file order.
        HashMap map = getBoardSupportFBAlarm(boardType);
        ArrayList supportAlarmList = new ArrayList();
        Object[] obj = map.values().toArray();
        int len = obj.length;
        for (int i = 0; i < len; i++)
        {
            supportAlarmList.addAll((ArrayList) obj[i]);
        }
        return supportAlarmList;
    }
    
    /*
     * 根据单板类型获得支持的FB类型列表；
     */
    public ArrayList getBoardSupportAlarmFBList(int boardType)
    {
        ArrayList fbList = new ArrayList();
        
        HashMap map = getBoardSupportFBAlarm(boardType);
        // The keys collected here are the TEBoardSupportAlarmAID objects the handler stored, in
        // HashMap iteration order.
        Object[] obj = map.keySet().toArray();
        int size = obj.length;
        for (int i = 0; i < size; i++)
        {
            fbList.add(obj[i]);
        }
        return fbList;
    }
    
    /*
     * 根据单板类型、功能块类型获得告警列表；
     */
   public ArrayList getBoardSupportAlarmFromFB(int boardType,int fbType)
   {
        // getBoardSupportFBAlarm never returns null, so a result is always present.
        HashMap map = getBoardSupportFBAlarm(boardType);
        if(map != null)
        {
           // A found list is the stored one and is shared with the index; otherwise a new empty
           // list is returned.
           ArrayList temp = (ArrayList)map.get(new Integer(fbType));
           if(temp != null)
           {
               return temp;
           }
        }
        return new ArrayList();
   }
    
    /**
     * Being non-static, it reads almDataMap and fills boardSupportAlarm of the enclosing manager.
     */
    class PaserAlarmHandler extends DefaultHandler
    {
        
        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes)
                throws SAXException
        {
            // Matched by qName, so an element written with a namespace prefix is not recognised.
            if (qName.equals("param"))
            {
                int brdType, eqType, aeID, fbType, portID, pathID;
                
                // All six attributes must be present and be decimal ints; a missing or non-numeric
                // value makes Integer.parseInt throw NumberFormatException.
                brdType = Integer.parseInt(attributes.getValue("BrdType"));
                eqType = Integer.parseInt(attributes.getValue("EqType"));
                aeID = Integer.parseInt(attributes.getValue("AeID"));
                fbType = Integer.parseInt(attributes.getValue("FbType"));
                portID = Integer.parseInt(attributes.getValue("PortID"));
                pathID = Integer.parseInt(attributes.getValue("PathID"));
                TEBoardSupportAlarmData boardsupportalarmData = new TEBoardSupportAlarmData(
                        brdType, eqType, aeID, fbType, portID, pathID);
                // boardSupportAlarm：<BrdType，<TEBoardSupportAlarmAID，ArrayList>>
                HashMap boardSupportMap = (HashMap) boardSupportAlarm.get(new Integer(brdType));
                // The board-type entry is created before the AID is resolved, so a board whose
                // params all fail to resolve still appears, with an empty map.
                if (boardSupportMap == null)
                {
                    boardSupportMap = new HashMap();
                    boardSupportAlarm.put(new Integer(brdType), boardSupportMap);
                }
                
                // A null result means the alarm or its MOD2 name is unknown, and this param is
                // dropped.
                TEBoardSupportAlarmAID almAID = getAIDStructFromAE(aeID, eqType, portID, pathID);
                if (almAID != null)
                {
                    ArrayList supportList = (ArrayList) boardSupportMap.get(almAID);
                    if (supportList == null)
                    {
                        supportList = new ArrayList();
                        boardSupportMap.put(almAID, supportList);
                    }
                    supportList.add(boardsupportalarmData);
                }
            }
        }
        
        // 从告警找AID组成（shelf-slot-port）
        private TEBoardSupportAlarmAID getAIDStructFromAE(int aeID, int eqType, int portID,
                int pathID)
        {
            TEAlarmKey almKey = new TEAlarmKey(eqType, aeID);
            // The same (eqType, aeID) key as the T-alarm scan; the alarm's AID type then selects
            // both the MOD2 name and the AID prefix.
            TEAlarmData almData = (TEAlarmData) almDataMap.get(almKey);
            if (almData == null)
            {
                return null;
            }
            
            TEFuncBlockDescription fbDesc = TEFuncBlockDescription.getInstance();
            int aidType = almData.getAIDType();
            String mod2Name = fbDesc.getMOD2(aidType);
            // An empty MOD2 name means no AID key can be formed, so the param is skipped.
            if (mod2Name.equals(""))
            {
                return null;
            }
            // Port and path come from the param, while the name and prefix come from the alarm's
            // AID type.
            TEBoardSupportAlarmAID aid = new TEBoardSupportAlarmAID(mod2Name, portID, pathID);
            
            aid.setAidPreFix(fbDesc.getAIDPrefix(aidType));
            
            return aid;
        }
        
    }
    
}
