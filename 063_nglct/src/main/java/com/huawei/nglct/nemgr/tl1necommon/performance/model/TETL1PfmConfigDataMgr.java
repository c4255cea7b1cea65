package com.huawei.nglct.nemgr.tl1necommon.performance.model;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.model.TEFuncBlockDescription;
import com.huawei.nglct.tl1.nemanager.TETL1PfmBsEvent;
import com.huawei.nglct.tl1.nemanager.TETL1PfmEventsDataLoader;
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

import org.osgi.framework.InvalidSyntaxException;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * the class is Sonet PM configure data manager, load PM configure data from xml file.
 * including the event ID supported for board, CP, port, path.
 *
 */
public class TETL1PfmConfigDataMgr{
    
    /**
     * Filled from the events data loader on each parseXML call and keyed by event ID. Every lookup
     * in this class reads from it, so it must be set before any parsing or query runs.
     */
    private HashMap pmfDataMap = null;
    
    //pfm event support map data, key = board type
    //value = ArrayList<TETL1PfmCPEvent>
    private HashMap pfmCPEventMap = new HashMap();
    
    //key1 = cp type,
    //value1 = key2 = TETL1PfmMOD2Struct
    //         value2 = ArrayList<TETL1PfmCPEvent>
    private HashMap pfmCPFBEventMap = new HashMap();
    
    /**
     * Lazily created singleton. It is guarded only by the synchronized getInstance.
     */
    private static TETL1PfmConfigDataMgr instance = null;
    
    
    /**
     * constructor for TETL1PfmConfigDataMgr.
     */
    private TETL1PfmConfigDataMgr(){
        
        // The maps are always empty in a fresh instance, so both files are always parsed.
        // Threshold support must be computed after both files are loaded, because it scans the
        // completed FB map.
        if (pfmCPEventMap.isEmpty()){
            parseXML("sonetpfmcpevent");
            parseXML("sonetpfmcpevent_MARINE");
            parseSupportThrsh();
        }
    }
    
    /**
     * return the instance of the class TETL1PfmConfigDataMgr.
     * @return the instance.
     */
    public synchronized static TETL1PfmConfigDataMgr getInstance(){
        if (null == instance){
            instance = new TETL1PfmConfigDataMgr();
        }
        return instance;
    }    

    /**
     * parse the xml configure file and fill the PM event maps.
     * @param filename filename.
     */
    @SuppressWarnings("unchecked")
    private void parseXML(String filename){
        
        // Builds a relative resource path under the tl1necommon bundle, for example separator +
        // nemgr + tl1necommon + conf + sonetpfmcpevent.xml.
        StringBuffer tl1Path = new StringBuffer("");
        tl1Path.append(File.separator).append("nemgr").append(File.separator).append("tl1necommon")
        .append(File.separator).append("conf").append(File.separator).append(filename).append(".xml");
        SAXParser sp = null;
        try{
            pmfDataMap = TETL1PfmEventsDataLoader.getInstance().getEventMap();
        
            SAXParserFactory spf = SAXParserFactory.newInstance();
            // Turns off DOCTYPE declarations and external entities, so the config file cannot pull
            // in outside content while it is parsed.
            spf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            sp = spf.newSAXParser();

            InputSource f = new InputSource(TEResourceManager.getURL("com.huawei.weblct.tl1necommon", 
                    tl1Path.toString()).openStream());
            sp.parse(f, new PaserPfmHandler());
            
        }catch (org.xml.sax.SAXException e){
            TELogFactory.getNormalLogger().error("TETL1PfmConfigDataMgr.parseXML() fail!", e);
        }catch (ParserConfigurationException e){
            TELogFactory.getNormalLogger().error("TETL1PfmConfigDataMgr.parseXML() fail!", e);
        }catch (IOException e){
            TELogFactory.getNormalLogger().error("TETL1PfmConfigDataMgr.parseXML() fail!", e);
        }catch (InvalidSyntaxException e){
            TELogFactory.getNormalLogger().error("TETL1PfmConfigDataMgr.parseXML() fail!", e);
        }
    }

    /**
     * set the event set, which support the pm threshold.
     */
    @SuppressWarnings("unchecked")
    private void parseSupportThrsh(){
        // Sets a threshold flag on each MOD2 key. It is true when at least one of that key's
        // events has a nonzero min, max or default threshold for the 15-minute or 24-hour period.
        // An event whose ID is not in pmfDataMap makes the get return null and throws here.
        Object[] objarr = pfmCPFBEventMap.values().toArray();
        int len = objarr.length;
        for (int i = 0; i < len; i++){
            HashMap map = (HashMap)objarr[i];
            Iterator it = map.entrySet().iterator();
            while (it.hasNext()){
                boolean issupport = false;
                Map.Entry entry = (Map.Entry)it.next();
                TETL1PfmMOD2Struct key = (TETL1PfmMOD2Struct)entry.getKey();
                ArrayList value = (ArrayList)entry.getValue();
                int size = value.size();
                for (int j = 0; j < size; j++){
                    TETL1PfmCPEvent pfmCpEvent = (TETL1PfmCPEvent)value.get(j);
                    TETL1PfmBsEvent pfmevent = (TETL1PfmBsEvent)pmfDataMap.get(pfmCpEvent.getEventID());
                    if ((pfmevent.getMinThr15m() != 0) || (pfmevent.getMinThr24h() != 0)
                            || (pfmevent.getMaxThr15m() != 0) || (pfmevent.getMaxThr24h() != 0)
                            || (pfmevent.getDftThr15m() != 0) || (pfmevent.getDftThr24h() != 0)){
                                                
                        issupport = true;
                        break;
                        
                    }
                }
                // The flag is stored on the key object itself. Keys are shared through
                // getBoardSupportPfmFB, so callers see the same flag.
                key.setSupportPfmThrs(issupport);
            }
        }
    }
    
    /**
     * parses the PM event configuration elements.
     */
    class PaserPfmHandler extends DefaultHandler{
        @SuppressWarnings("unchecked")
        public void startElement(String uri, String localName, String qName, Attributes attributes) 
            throws SAXException{
            // Each param element adds one event. Every listed attribute must be present and
            // numeric, or parseInt throws and aborts the rest of the file.
            if (qName.equals("param")){//element this node name is param
                
                // Autoboxing turns the int key into an Integer. That matches the new
                // Integer(boardType) lookups used elsewhere.
                int cpType = Integer.parseInt(attributes.getValue("CPType"));
                int eventID = Integer.parseInt(attributes.getValue("EventID"));
                int fbType = Integer.parseInt(attributes.getValue("FBType"));
                int portID = Integer.parseInt(attributes.getValue("PortID"));
                int pathID = Integer.parseInt(attributes.getValue("PathID"));
                int fbTypeValue = Integer.parseInt(attributes.getValue("FBTypeValue"));
                TETL1PfmCPEvent pmfCPevent = new TETL1PfmCPEvent(cpType,eventID,
                        fbType,
                        portID,
                        pathID,
                        fbTypeValue);
                
                //add to board support pfm map
                ArrayList pfmList = (ArrayList)pfmCPEventMap.get(cpType);
                if (pfmList == null){
                    pfmList = new ArrayList();
                    pfmCPEventMap.put(cpType,pfmList);
                }
                pfmList.add(pmfCPevent);
                
                //add to the support FB map
                HashMap pfmFBMap = (HashMap)pfmCPFBEventMap.get(cpType);
                if (pfmFBMap == null){
                    pfmFBMap = new HashMap();
                    pfmCPFBEventMap.put(cpType,pfmFBMap);
                }
                
                // The map key is equal by MOD2 name, port and path only. Events with the same
                // triple share one key even if their fbType differs, and the fbType set on a fresh
                // key is thrown away once an equal key already exists.
                TETL1PfmMOD2Struct pfmMod2 = getMod2StructFromEvent(eventID, portID, pathID);
                if (pfmMod2 != null){
                    pfmMod2.setFbType(fbType);
                    ArrayList supportList = (ArrayList)pfmFBMap.get(pfmMod2);
                    if (supportList == null){
                        supportList = new ArrayList();
                        pfmFBMap.put(pfmMod2,supportList);
                    }
                    supportList.add(pmfCPevent);             
                }
                
            }
            
        }
        
        /**
         * Returns null when the event ID is unknown or its AID type maps to an empty MOD2 name. In
         * that case the event goes only into the board list, not into the FB map.
         */
        private TETL1PfmMOD2Struct getMod2StructFromEvent(int eventID,int portID,int pathID){
            TETL1PfmBsEvent pfmevent = (TETL1PfmBsEvent)pmfDataMap.get(eventID);
            if (pfmevent == null){
                return null;
            }
            int aidType = pfmevent.getFbType();
            TEFuncBlockDescription fbDesc = TEFuncBlockDescription.getInstance();            
            String mod2Name = fbDesc.getMOD2(aidType);
            if (mod2Name.equals("")){
                return null;
            }
            TETL1PfmMOD2Struct aid = new TETL1PfmMOD2Struct(mod2Name,portID,pathID);
            aid.setAidPreFix(fbDesc.getAIDPrefix(aidType));
            return aid;
        }
    } 
        
    /**
     * get the supported MOD2 list.
     * @param boardType boardType.
     * @return the supported MOD2 list.
     */
    @SuppressWarnings("unchecked")
    public ArrayList getPfmCPSupportMOD2(int boardType){
        // The order follows HashMap iteration, so it is unspecified. Callers that need order have
        // to sort, for example through TETL1PfmMOD2Struct.compareTo.
        ArrayList fbList = new ArrayList();
        HashMap map = this.getBoardSupportPfmFB(boardType);
        Object[] obj = map.keySet().toArray();
        int size = obj.length;
        for (int i = 0; i < size; i++){
            fbList.add(obj[i]);
        }
        return fbList;
    }
    
    /**
     * get the PM event list which is supported by specified board type.
     * @param boardType board type.
     * @return the PM event list.
     */
    @SuppressWarnings("unchecked")
    public ArrayList getPfmEvent(int boardType, int port, int path, int fbtype){
        // Passing port -2 returns all of the board's events. Event IDs that pmfDataMap does not
        // know are skipped silently.
        ArrayList evtList = getBoardSupportPfmIDList(boardType, port, path, fbtype);
        ArrayList list = new ArrayList();
        TETL1PfmBsEvent pfmevent = null;
        Integer evtID = null;
        int size = evtList.size();
        for(int i = 0; i < size; i++)
        {
            // the list holds TETL1PfmCPEvent objects, the event map is keyed by event ID
            TETL1PfmCPEvent cpEvent = (TETL1PfmCPEvent)evtList.get(i);
            evtID = cpEvent.getEventID();
            pfmevent = (TETL1PfmBsEvent)pmfDataMap.get(evtID);
            if(pfmevent != null)
            {
                list.add(pfmevent);
            }
        }
        return list;
    }
    
    /**
     * get all of the supported pm objects returned as a hashmap.
     * where key is the TETL1PfmMOD2Struct object id, and 
     * the value is the supported pm event list of the object.
     * @param boardType boardType.
     * @return the hashmap.
     */
    @SuppressWarnings("unchecked")
    public HashMap getBoardSupportPfmFB(int boardType){
        
        // Returns the live internal map when there is one. Changes made by the caller change the
        // shared configuration. An unknown board gets a new empty map.
        HashMap boardSupportpfmFB = (HashMap)pfmCPFBEventMap.get(new Integer(boardType));
        if (boardSupportpfmFB == null){
            return new HashMap();
        }
        return boardSupportpfmFB;
    }
        
    /**
     * get the ArrayList<Integer>, in which the Integer is event ID which is supported 
     * by the board type specified by parameter boardType.
     * @param boardType the board type.
     * @return the ArrayList<Integer>
     */
    @SuppressWarnings("unchecked")
    public ArrayList getBoardSupportPfmIDList(int boardType){
        // Keeps first-seen order and removes duplicate IDs. The contains check makes this
        // quadratic in the list size.
        ArrayList idList = new ArrayList();
        ArrayList boardSupportpfm = (ArrayList)pfmCPEventMap.get(new Integer(boardType));
        if (boardSupportpfm != null){
            int size = boardSupportpfm.size();
            for (int i = 0; i < size; i++){
                
                TETL1PfmCPEvent event = (TETL1PfmCPEvent)boardSupportpfm.get(i);
                Integer eventID = event.getEventID();
                if (!idList.contains(eventID)){
                    idList.add(eventID);
                }
            }
        }
        
        return idList;
    }
    
    /**
     * get the ArrayList<TETL1PfmCPEvent> supported by the board type specified by
     * parameter boardType, filtered by port, path and fb type unless port is -2.
     * @param boardType the board type.
     * @return the ArrayList<TETL1PfmCPEvent>
     */
    @SuppressWarnings("unchecked")
    public ArrayList getBoardSupportPfmIDList(int boardType, int port, int path, int fbtype){
        ArrayList idList = new ArrayList();
        ArrayList boardSupportpfm = (ArrayList)pfmCPEventMap.get(new Integer(boardType));
        if (boardSupportpfm != null){
            int size = boardSupportpfm.size();
            for (int i = 0; i < size; i++){
                
                TETL1PfmCPEvent event = (TETL1PfmCPEvent)boardSupportpfm.get(i);
                // A port of -2 acts as a wildcard and skips the path and fbType filters. Otherwise
                // all three must match exactly.
                if(port == -2)
                {
                    idList.add(event); 
                }
                else if(port == event.getPortID() && path == event.getPathID() && fbtype == event.getFbType())
                {
                    idList.add(event);
                }
            }
        }
        
        return idList;
    }
    
    
    
    /**
     * get the Mapping Table.The key is the board type,The value is a list of PM Event.
     * @return a map.
     */
    public HashMap getPfmCPEventMap(){
        // Returns the internal map itself, not a copy.
        return pfmCPEventMap;
    }
    
    /**
     * get the event type list which is supported by the board specified by the parameter boardType.
     * @param boardType board type.
     * @return the event type list.
     */
    @SuppressWarnings("unchecked")
    public ArrayList getCPSupportEventType(int boardType){
        
        ArrayList list = new ArrayList();
        ArrayList eventList = (ArrayList)pfmCPEventMap.get(boardType);
        if (eventList != null){
            int size = eventList.size();
            TETL1PfmBsEvent pfmevent = null;
            for (int i = 0; i < size; i++){
                TETL1PfmCPEvent event = (TETL1PfmCPEvent)eventList.get(i);
                pfmevent = (TETL1PfmBsEvent)pmfDataMap.get(event.getEventID());
                // An event ID missing from pmfDataMap is skipped. Event
                // types come back deduplicated in first-seen order.
                if (pfmevent == null){
                    continue;
                }
                Integer eventType = pfmevent.getEventType();
                if (!list.contains(eventType)){
                    list.add(eventType);
                }
            }
        }
        return list;
    }
}
