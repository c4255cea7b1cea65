/*
 * Lazily loads performance event definitions from a language-specific XML file into a static map
 * keyed by event ID. getPfmBsEvent fills the map on first use through loadStaticPfmBaseEventDatas,
 * which reads the document from getPfmXMLDoc and turns each param element into a TEPfmBsEvent.
 * Because the map is static, every caller sees the same entries.
 */
package com.huawei.nglct.nelist.model.performance;

import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TEPfmEventsDataLoader 
{
	private static final String PFM_BASEEVENT_DATAS_FILE = "pfmbaseeventdatas";	
	/**
	 * Keys are boxed Integer event IDs, so a lookup must pass an int or Integer, not another
	 * numeric type such as Long.
	 */
	private static HashMap hm_events = new HashMap();
	private static TEPfmEventsDataLoader _instance = null;

	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	public static synchronized TEPfmEventsDataLoader getInstance()
	{
		if(null == _instance)
		{
			_instance = new TEPfmEventsDataLoader();			
		}	
		return _instance;
	}

	
	private TEPfmEventsDataLoader()
	{
	}
	
	/**
	 * Data loads only while the map is empty, so the neid of the first call decides what is
	 * loaded; later neids do not reload. This method is synchronized.
	 */
	public synchronized TEPfmBsEvent getPfmBsEvent(int neid,int eventID)
	{
		// If the file holds no param elements, the map stays empty and every call reloads it.
		if(hm_events.isEmpty())
		{
			loadStaticPfmBaseEventDatas(neid);
		}
		// Returns null for an ID that is not in the file.
		return (TEPfmBsEvent)hm_events.get(eventID);
	}
	
	void loadStaticPfmBaseEventDatas(int neid) {
		Document doc = getPfmXMLDoc(neid,PFM_BASEEVENT_DATAS_FILE);		
		NodeList children = doc.getElementsByTagName("param");
		int size = children.getLength();
				
		for(int i=0;i<size;++i)
		{
			// Every attribute that gets parsed must be present and numeric. DOM getAttribute
			// returns an empty string for a missing attribute, and parseInt or parseDouble then
			// throws NumberFormatException. The entries put so far stay in the map, and a
			// non-empty map stops later calls from retrying.
			Element element = (Element)children.item(i);
			TEPfmBsEvent oEvent = new TEPfmBsEvent();
			oEvent.m_usEventID = Integer.parseInt(element.getAttribute("m_usEventID"));
			oEvent.m_strEventName = element.getAttribute("m_strEventName");
			oEvent.m_groupID = Integer.parseInt(element.getAttribute("m_groupID"));
			oEvent.m_usFBType = Integer.parseInt(element.getAttribute("m_usFBType"));
			oEvent.m_usMainType = Integer.parseInt(element.getAttribute("m_usMainType"));
			oEvent.m_usExType =	Integer.parseInt(element.getAttribute("m_usExType"));
			oEvent.m_usThrType = Integer.parseInt(element.getAttribute("m_usThrType"));
			oEvent.m_dMinThr15mLow = Double.parseDouble(element.getAttribute("m_dMinThr15mLow"));
			oEvent.m_dMaxThr15mLow = Double.parseDouble(element.getAttribute("m_dMaxThr15mLow"));
			oEvent.m_dMinThr15mHigh = Double.parseDouble(element.getAttribute("m_dMinThr15mHigh"));
			oEvent.m_dMaxThr15mHigh = Double.parseDouble(element.getAttribute("m_dMaxThr15mHigh"));
			oEvent.m_dMinThr24h = Double.parseDouble(element.getAttribute("m_dMinThr24h"));
			oEvent.m_dMaxThr24h = Double.parseDouble(element.getAttribute("m_dMaxThr24h"));
			oEvent.m_dDefThr15mLow = Double.parseDouble(element.getAttribute("m_dDefThr15mLow"));
			oEvent.m_dDefThr15mHigh = Double.parseDouble(element.getAttribute("m_dDefThr15mHigh"));
			oEvent.m_dDefThr24h = Double.parseDouble(element.getAttribute("m_dDefThr24h"));
			oEvent.m_dUnit = Double.parseDouble(element.getAttribute("m_dUnit"));
			oEvent.m_strUnitName = element.getAttribute("m_strUnitName");
			oEvent.m_usFstType = Integer.parseInt(element.getAttribute("m_usFstType"));
			oEvent.m_strPMParameterName = element.getAttribute("m_strPMParameterName");
			oEvent.m_usSubType = Integer.parseInt(element.getAttribute("m_usSubType"));
			oEvent.m_usIsUAT = Integer.parseInt(element.getAttribute("m_usIsUAT"));

			// A repeated m_usEventID replaces the earlier entry.
			hm_events.put(oEvent.m_usEventID, oEvent);

				}
		
	}
	private Document getPfmXMLDoc(int neid,String fileName)
	{
		

		// For language value L the path is <resource path>/conf/pfmbaseeventdatas_L.xml; neid
		// plays no part in it.
		StringBuffer filepath = new StringBuffer( TEResourceManager.getPath() );
		
        filepath.append(File.separator).append("conf").append(File.separator).append(fileName)
        .append("_").append(TESysManagerBean.getInstance().getlanguage()).append(".xml");

		Document doc = TEParseXMLFile.parseFile(filepath.toString());
		return doc;
	}


	/**
	 * Returns the shared map itself, unsynchronized and without triggering a load, so it is empty
	 * until getPfmBsEvent has run.
	 */
	public static HashMap getHm_events() {
		return hm_events;
	}
	
}
