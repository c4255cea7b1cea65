/*
 * Reads OXC board settings from two XML files bundled with this class and answers lookups from
 * them: a board-to-ports map, the bands a board supports, and a band's parity. Each of these
 * lookups parses its file again on every call and walks root, then board entries, then their
 * children, matching element names without regard to case. The remaining helpers choose a query
 * command from per-port attribute support, build a board display name from subrack and slot, map a
 * band number to a label, and format a wavelength for display.
 */
package com.huawei.nglct.nemgr.marine.oxc;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TEWDMOXCCommon {
	
	/**
	 * Paths are relative to the bundle and joined with the platform separator; they are resolved
	 * through TEParseXMLFile.parseFile using this class's bundle.
	 */
	private static final String WDM_OXC_BOARD_PATH = "nemgr" + File.separator + "marine" + File.separator
			+ "conf" + File.separator + "oxc" + File.separator + "oxcboard.xml";
	
	private static final String WORK_BAND_BY_BOARD_PATH = "nemgr" +File.separator + "marine" + File.separator
			+ "conf" + File.separator + "oxc" + File.separator + "workbandbyboard.xml";
	
	/**
	 * Shared singleton, read only by getGridLessShowWavelenth to turn a band and wave number into
	 * a frequency string.
	 */
	private static TEWaveLengthInfoStaticData waveLeninfo = TEWaveLengthInfoStaticData.getInstance();
	
	public static String STND_BANDWIDTH = "50000";
	
	//获取OXC支持的单板Map
	public static Map getOXCBoardMap(int neid) {
       // FrameworkUtil.getBundle gives the bundle that loaded this class, or null when the class
       // was not loaded by an OSGi framework.
       Bundle bundle = FrameworkUtil.getBundle(TEWDMOXCCommon.class);
		
		Document doc = null;
		try {
			doc = TEParseXMLFile.parseFile(bundle, WDM_OXC_BOARD_PATH);
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("Parse XML File fail!", e);
			// Parse failure and a null document both give null rather than an empty map, so
			// callers must check for null.
			return null;
		}
		
		if (doc != null){
			Map oxcBoardMap = new HashMap();
			
			// The first child of the document is taken as the root element, and its children are
			// the board entries.
			NodeList firstNodeList = doc.getChildNodes();  
			Node firstNode = firstNodeList.item(0);  
			NodeList secondNodeList = firstNode.getChildNodes();  
			int secondCount = secondNodeList.getLength();
			
			for (int i = 0; i < secondCount; i++) {
				Node secondNode = secondNodeList.item(i); 
				// Only board_type elements are read; whitespace text nodes between elements fail
				// this name test and are skipped.
				if (secondNode.getNodeName().equalsIgnoreCase("board_type")){
					TEWDMOXCBoardInfoBean boardInfoBean = new TEWDMOXCBoardInfoBean();
					// The value attribute must be present and numeric; a missing one throws
					// NullPointerException and a non-numeric one NumberFormatException, and
					// neither is caught here.
					String boardType = secondNode.getAttributes().getNamedItem("value").getNodeValue();
					boardInfoBean.setBoardType(Integer.parseInt(boardType));
					
					NodeList thirdNodeList = secondNode.getChildNodes();
					int thirdCount = thirdNodeList.getLength();
					
					for (int j = 0; j < thirdCount; j++) {
						Node thirdNode = thirdNodeList.item(j);
						// Port children of input_port go to the source list and those of
						// output_port to the sink list, each in document order.
						if (thirdNode.getNodeName().equalsIgnoreCase("input_port")){
							NodeList fourNodeList = thirdNode.getChildNodes();
							int fourCount = fourNodeList.getLength();
							for (int k = 0; k < fourCount; k++) {
								Node fourNode = fourNodeList.item(k);
								if (fourNode.getNodeName().equalsIgnoreCase("port")){
									String portName = fourNode.getAttributes().getNamedItem("value").getNodeValue();
									boardInfoBean.addSrcPortList(portName);
								}
							}
						} else  if (thirdNode.getNodeName().equalsIgnoreCase("output_port")){
							NodeList fourNodeList = thirdNode.getChildNodes();
							int fourCount = fourNodeList.getLength();
							for (int k = 0; k < fourCount; k++) {
								Node fourNode = fourNodeList.item(k);
								if (fourNode.getNodeName().equalsIgnoreCase("port")){
									String portName = fourNode.getAttributes().getNamedItem("value").getNodeValue();
									boardInfoBean.addSnkPortList(portName);
								}
							}
						}
					}
					
					// Keyed by the Integer board type, so a repeated board_type entry replaces the
					// earlier bean.
					oxcBoardMap.put(Integer.valueOf(boardType), boardInfoBean);
				}
			}
			return oxcBoardMap;
		}
		return null;
	}
	
	//根据单板机型，端口不同获取发送单板波长的信息
	public static String getFindWaveBandCmd(int neid,int boardType,int portId){
		// Tested in priority order, so a port that supports several attributes gets the first
		// match; supporting both CFGWORKBAND and CFGWDMTYPE yields NSCMD_CFG_GET_WORKBAND_LOG.
		if (TEGenCfgDataMgr.getInstance().isSupportAttr(neid, boardType, portId, "W32BRD_ATTR_CFGWORKBAND")){
			return "NSCMD_CFG_GET_WORKBAND_LOG";			
		} else if (TEGenCfgDataMgr.getInstance().isSupportAttr(neid, boardType, portId, "W32BRD_ATTR_CFGWDMTYPE")){
			return "NSCMD_CFG_GET_WAVELEN_LOG";
		} else if (TEGenCfgDataMgr.getInstance().isSupportAttr(neid, boardType, portId, "W32BRD_ATTR_CFGUPDOWNWDMTYPE")){
			return "NSCMD_CFG_GET_MDWAVE_LOG";
		} else if (TEGenCfgDataMgr.getInstance().isSupportAttr(neid, boardType, portId, "W32BRD_ATTR_MDBANDLOG")){
			return "NSCMD_CFG_GET_MDBANDWAVE_LOG";
		}
		
		// An empty string means none of the four attributes is supported.
		return "";
	}
	
	//获取单板支持的波段类型LIST
	public static List getWorkBandList(int neid,int boardType){
		List bandList = new ArrayList();
		
		Bundle bundle = FrameworkUtil.getBundle(TEWDMOXCCommon.class);
		Document doc = null;
		try {
			doc = TEParseXMLFile.parseFile(bundle, WORK_BAND_BY_BOARD_PATH);
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("Parse XML File fail!", e);
			// Parse failure gives null, while a null document or an unmatched board type gives an
			// empty list.
			return null;
		}
		
		if (doc != null){	
			NodeList firstNodeList = doc.getChildNodes();  
			Node firstNode = firstNodeList.item(0);  
			NodeList secondNodeList = firstNode.getChildNodes();  
			int secondCount = secondNodeList.getLength();
			
			for (int i = 0; i < secondCount; i++) {
				Node secondNode = secondNodeList.item(i); 
				// Every board entry whose type matches adds its band ids, so several matching
				// entries are concatenated; the ids are kept as strings.
				if (secondNode.getNodeName().equalsIgnoreCase("board")){
					int bdType = Integer.parseInt(secondNode.getAttributes().getNamedItem("type").getNodeValue());
					if (bdType == boardType){
						NodeList thirdNodeList = secondNode.getChildNodes();
						int thirdCount = thirdNodeList.getLength();
						for (int j = 0; j < thirdCount; j++) {
							Node thirdNode = thirdNodeList.item(j);
							if (thirdNode.getNodeName().equalsIgnoreCase("band")){
								String bandId = thirdNode.getAttributes().getNamedItem("id").getNodeValue();									
								bandList.add(bandId);		
							}
						}
					}
				}
			}
		}
		return bandList;
	}
	
	//获取单板波段的奇偶性
	public static int getBandParity(int neid,int boardType,int bandId){
		// Zero is returned on parse failure and when the board or band is not found, so it also
		// stands for "not found".
		int parity = 0;
		
		Bundle bundle = FrameworkUtil.getBundle(TEWDMOXCCommon.class);
		Document doc = null;
		try {
			doc = TEParseXMLFile.parseFile(bundle, WORK_BAND_BY_BOARD_PATH);
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("Parse XML File fail!", e);
			return parity;
		}
		
		if (doc != null){	
			NodeList firstNodeList = doc.getChildNodes();  
			Node firstNode = firstNodeList.item(0);  
			NodeList secondNodeList = firstNode.getChildNodes();  
			int secondCount = secondNodeList.getLength();
			
			for (int i = 0; i < secondCount; i++) {
				Node secondNode = secondNodeList.item(i); 
				if (secondNode.getNodeName().equalsIgnoreCase("board")){
					int bdType = Integer.parseInt(secondNode.getAttributes().getNamedItem("type").getNodeValue());
					if (bdType == boardType){
						NodeList thirdNodeList = secondNode.getChildNodes();
						
						boolean flag = false;
						
						int thirdCount = thirdNodeList.getLength();
						for (int j = 0; j < thirdCount; j++) {
							Node thirdNode = thirdNodeList.item(j);
							if (thirdNode.getNodeName().equalsIgnoreCase("band")){
								int waveBandId = Integer.parseInt(thirdNode.getAttributes().getNamedItem("id").getNodeValue());		
								if (waveBandId == bandId){
									// The parity attribute is read only for the matching band and
									// must parse as an int.
									parity = Integer.parseInt(thirdNode.getAttributes().getNamedItem("parity").getNodeValue()); 
									flag = true;
									break;
								}
								
							}
						}
						// Returns at the first matching band; without a match the search goes on
						// through later board entries of the same type.
						if (flag){
							return parity;
						}
					}
				}
			}
		}
		return parity;
	}
	
	//单板复合名称
	public static String getName(int neid, int slotid, String srcBdTypeName){
		
		// An empty subrack name selects the plain form, e.g. slot 7 and type "ABC" give "7-ABC";
		// otherwise subrack "1" and slot 3 give "1-3-ABC".
		String srName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
		String info = "";
		if(!srName.equals("")){
			info = srName + "-" + TEBoardUtil.getSlotIDFromSlot(neid, slotid) + "-" + srcBdTypeName;
		} else {
			info = (slotid + "-" + srcBdTypeName);
		}
		return info;
	}
	
	public static String getBandName(int bandid){
		
		String bandName = "";
		
		// Band numbers outside 0 to 10 fall to default and give an empty string.
		switch (bandid) {
		case 0:
			bandName = "C+L";
			break;
		case 1:
			bandName = "C";
			break;
		case 2:
			bandName = "L";
			break;
		case 3:
			bandName = "C32";
			break;
		case 4:
			bandName = "RAMAN_C";
			break;
		case 5:
			bandName = "RAMAN_L";
			break;
		case 6:
			bandName = "CWDM";
			break;
		case 7:
			bandName = "SMC";
			break;
		case 8:
			bandName = "C96A";
			break;
		case 9:
			bandName = "C96B";
			break;
		case 10:
			bandName = "C192";
			break;	
		default:
			break;
		}
		
		return bandName;		
	}
	
	
    public static String getGridLessShowWavelenth(int bandType, int waveFreq, int bandWidth, int waveNo){
    	
	    StringBuffer sb = new StringBuffer();
	    // A waveNo of -1 selects the gridless form built from waveFreq; any other value gives
	    // "band/wave/frequencyTHz", e.g. band 1, wave 5 gives "C/5/" followed by the looked-up
	    // frequency and "THz".
	    if (waveNo != -1){
	    	sb.append(getBandName(bandType));
	    	sb.append("/");
	    	sb.append(waveNo);
	    	sb.append("/");
	    	String freqStr = waveLeninfo.getFrequency(bandType, waveNo);
	    	sb.append(freqStr);
	    	sb.append("THz");
		 
	    } else {
	    	
	    	// Multiplied as a long so the product cannot overflow int; the first three digits
	    	// become the integer part and the next five the fraction, e.g. 1934000 gives
	    	// 193400000000, shown as "193.40000THz", with digits past the eighth dropped.
	    	long freqLong = waveFreq * 100000L;
	    	String waveFreqStr = String.valueOf(freqLong);
	    	
	    	// Values below 100, including zero and negatives, give fewer than eight characters and
	    	// are returned as the bare number with no units.
	    	if (waveFreqStr.length()<8){
	    		return String.valueOf(waveFreq);
	    	}
	    	
	    	String frontFreq = waveFreqStr.substring(0,3);
	    	
	        String behindFreq = waveFreqStr.substring(3,8);

	        String freqStr = frontFreq + "." + behindFreq;
	        
	        sb.append(freqStr);
	        sb.append("THz");
	        sb.append("+-");
	        // Half the width scaled down by 1000, e.g. a bandWidth of 50000 gives 25.0 and the
	        // text "+-25.0GHz".
	        float waveWidth = bandWidth/2000f ;
	        sb.append(waveWidth);
	        sb.append("GHz");
	    }
	    return sb.toString();
    }
	
}
