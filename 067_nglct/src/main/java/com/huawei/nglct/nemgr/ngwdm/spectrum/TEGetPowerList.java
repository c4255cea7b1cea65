/*
 * Serves board-type and compensation-power pairs read from an XML file in this class's OSGi
 * bundle, optionally filtered by board type. The XML is parsed once into a static Document. Each
 * constructor call rebuilds the static list of maps from it through getNeListInfo, and so does any
 * request that finds the list empty. performBussinessProcess then turns every selected map into a
 * reply row. Because the list and the Document are static, setPowerInfoList replaces the data for
 * every instance.
 */
package com.huawei.nglct.nemgr.ngwdm.spectrum;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TEGetPowerList implements TENEMgrInterface
{
	/**
	 * Set to true when a request has a blank board type. This class never sets it back to false,
	 * so the instance then returns every entry on later calls.
	 */
	public boolean filterFlag = false; 
	/**
	 * Path relative to the bundle, joined with the platform separator.
	 */
	public static String cfgfile = "nemgr" + File.separator + "ngwdm" + File.separator + "conf" + File.separator + "spectrum"
			+ File.separator + "powerinfolist.xml";
	
	private static Document doc;
	
	private static List<Map<String, String>> powerInfoList = new ArrayList<Map<String, String>>();
	
	public TEGetPowerList()
	{
		TEGetPowerList.initDoc();
	}
	
	/**
	 * The file is parsed only while doc is null, but the map list is rebuilt from doc on every
	 * call.
	 */
	private static void initDoc()
	{
		if (doc == null)
		{
			Bundle bundle = FrameworkUtil.getBundle(TEGetPowerList.class);
			doc = TEParseXMLFile.parseFile(bundle,cfgfile);	
		}
		powerInfoList = getNeListInfo(doc);
	}

	public Datainterface performBussinessProcess(int neID, SubFunc subFuc, Datainterface inputData,
            Datainterface MemoryData, String user, String ipAddress)
	{
		RowParams rowparas = inputData.getBussinessParams().getRowParams(0);
		Param boardtypeparam = rowparas.getParam("boardtype");
		String typeparam = boardtypeparam.getValue();
		// A null or empty board type means no filtering.
		if(typeparam == null || typeparam.equals(""))
		{
			filterFlag = true;
		}
		
		// Rebuilds the list if it is empty, for example after setPowerInfoList was given an empty
		// list.
		if (powerInfoList.size() == 0)
		{
			powerInfoList = getNeListInfo(doc);
		}
		
		Datainterface speDataInterface = new Datainterface();
		BussinessParams bParam = new BussinessParams();
		Param tempParam = null;
		if(filterFlag)
		{
			int size = powerInfoList.size();
			for (int i = 0; i < size; i++)
			{
				// A missing key produces the text "null", because the value is concatenated with
				// "".
				HashMap neAttributes = (HashMap) powerInfoList.get(i);
				String boardType = "boardtype";
				RowParams rtnRowParams = new RowParams();
				tempParam = new Param();
				tempParam.setName(boardType);
				tempParam.setValue(neAttributes.get(boardType) + "");
				rtnRowParams.addParam(tempParam);

				String compensationPower = "compensationpower";
				tempParam = new Param();
				tempParam.setName(compensationPower);
				tempParam.setValue(neAttributes.get(compensationPower) + "");
				rtnRowParams.addParam(tempParam);

				bParam.addRowParams(rtnRowParams);
			}
		}
		else
		{

			int size = powerInfoList.size();
			for (int i = 0; i < size; i++)
			{
				String boardType = "boardtype";
				String compensationPower = "compensationpower";
				HashMap neAttributes = (HashMap) powerInfoList.get(i);	
				// Keeps entries whose board type contains the requested text as tested by
				// ismatcher. Each entry needs a "boardtype" key here, since toString is called on
				// its value.
				if(ismatcher(neAttributes.get(boardType).toString(),typeparam))
				{
					RowParams rtnRowParams = new RowParams();
					tempParam = new Param();
					tempParam.setName(boardType);
					tempParam.setValue(neAttributes.get(boardType) + "");
					rtnRowParams.addParam(tempParam);

					tempParam = new Param();
					tempParam.setName(compensationPower);
					tempParam.setValue(neAttributes.get(compensationPower) + "");
					rtnRowParams.addParam(tempParam);

					bParam.addRowParams(rtnRowParams);
				}
			}
		}
		speDataInterface.setBussinessParams(bParam);
		speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
		return speDataInterface;
	}
	
    /**
     * Builds one map per "boardid" element: key "boardid" maps to its value attribute, and each
     * child element maps its tag name to its own value attribute. For example, <boardid
     * value="12"><boardtype value="TN12"/></boardid> gives {boardid=12, boardtype=TN12}. A
     * repeated child tag overwrites the earlier one, and an absent attribute yields "" under DOM.
     * A null document gives an empty list; on an exception the maps built so far are returned.
     */
    @SuppressWarnings("unchecked")
    public static ArrayList getNeListInfo(Document doc) {
        ArrayList powerlistInfo = new ArrayList();
        try {
            if (null == doc) {
                return powerlistInfo;
            }
            
            NodeList neNodeList = doc.getElementsByTagName("boardid");
            Element elem = null;
            NodeList childNodeList = null;
            
            int isize = neNodeList.getLength();
            for (int i = 0; i < isize; i++) {
            
                HashMap neAttributes = new HashMap();
                elem = (Element)neNodeList.item(i);
                neAttributes.put(elem.getNodeName(), elem.getAttribute("value"));
                
                childNodeList = elem.getChildNodes();
                int m = childNodeList.getLength();
                for (int j = 0; j < m; j++) {
                
                    // Only element children are read; whitespace text between tags is skipped.
                    if (!(childNodeList.item(j) instanceof Element)) {
                        continue;
                    }
                    elem = (Element)childNodeList.item(j);
                    neAttributes.put(elem.getNodeName(), elem.getAttribute("value"));
                
                }
                
                powerlistInfo.add(neAttributes);
            }
            
            return powerlistInfo;
        }
        catch (Exception e) {
        	TELogFactory.getNormalLogger().error("read powerlistinfo.xml file fail!",e);
        	
            return powerlistInfo;
        }
        
    }
	
	
	public boolean isNeedOperationlog()
	{
		return false;
	}

    /**
     * Compiles the all-lowercase and the all-uppercase form of sub as regular expressions and
     * returns true if either is found anywhere in whole. For example, "d40" matches "TN12D40"
     * through its uppercase form, but "tn12" does not match "Tn12". Regex metacharacters in sub
     * keep their meaning, and sub must be non-null.
     */
    public boolean ismatcher(String whole, String sub) {
        
        String lower = sub.toLowerCase();
        String up = sub.toUpperCase();
        
        String lowerregEx = lower;
        Pattern lowerpat = Pattern.compile(lowerregEx);
        Matcher lowermat = lowerpat.matcher(whole);
        boolean lowerrs = lowermat.find();
        String upregEx = up;
        Pattern uppat = Pattern.compile(upregEx);
        Matcher upmat = uppat.matcher(whole);
        boolean uprs = upmat.find();
        return lowerrs||uprs;
    }

	/**
	 * Returns the shared static list itself, not a copy.
	 */
	public List<Map<String, String>> getPowerInfoList()
	{
		return powerInfoList;
	}

	public void setPowerInfoList(List<Map<String, String>> powerInfoList)
	{
		TEGetPowerList.powerInfoList = powerInfoList;
	}
    
}
