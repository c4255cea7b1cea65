/*
 * Answers the MSI support-level query from local board data, without device operations.
 * performBussinessProcess reads slot and port, and getPortParaPath gathers candidate paths for the
 * board. The paths are grouped under keys "level-maxTimeslots-1", one extra empty entry keyed with
 * suffix 0 is added for NE path 1, and buildOutput writes one row per key. Missing slot or port
 * yields a success result with no rows.
 */
package com.huawei.nglct.nemgr.marine.ophbyte.otn;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TEQueryMSISupportLevelBean extends TENEExplorerBean
{
	private static String OTN_SUPPORT_MSIOVERHEAD = "OTN_SUPPORT_MSIOVERHEAD";	
	private final static int ODULAYER = 1; 
	
	private final static int SUPPORT_LEVEL = 1;
	private final static int NOTSUPPORT_LEVEL = 0;

	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
	{
		// Both values are -1 when missing or not numeric; bdType and grade are computed before
		// that check.
		int slotID = getRowParamValue(inputData, "slotid");	
		int bdType = TEConfigurationDataMgr.getInstance().getBoardType(neid,slotID);
		int grade = TEOTNModelDataMgr.getInstance().getGradeFromBoard(bdType);
		int portid = getRowParamValue(inputData, "port");
		
		// The output is reset and marked with the message for code 0 first, so the early return
		// reports success with no rows.
		outputData.setBussinessParams(new BussinessParams());
		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
		if(slotID == -1 || portid == -1)
		{
			return outputData;
		}
		
		HashMap<String, ArrayList<Integer>> levelMap = new HashMap<String, ArrayList<Integer>>();	
		List<Integer> pathList = getPortParaPath(bdType, portid);
		for(int path : pathList)
		{
			// Paths whose NE path is 1 are left out here, because the NM path for NE path 1 is
			// reported below as the not-supported entry.
			int nepath = TEOTNModelDataMgr.getInstance().getNePath(ODULAYER, grade, path, bdType);
			// paths that map to NE path 1 are skipped
			if(nepath == 1)
			{
				continue;
			}
			String level = TEOTNModelShowPathMgr.getInstance().getODULevelFormPath(path);
			String maxTimeslots =  getMaxTimeSlots(grade, level);
			// For example, level "ODU2" gives 8 slots, so the key is "ODU2-8-1"; paths of the same
			// level share one list.
			String key = level + "-" + maxTimeslots + "-" + SUPPORT_LEVEL;
			ArrayList<Integer> tempList =levelMap.get(key);
			if(tempList == null)
			{
				tempList = new ArrayList<Integer>();
				levelMap.put(key, tempList);		
			}
			// Duplicate paths are added only once.
			if(!tempList.contains(path))
			{
				tempList.add(path);
			}
		}

		//不支持复用
		int nmPath = TEOTNModelDataMgr.getInstance().getNmPath(ODULAYER, grade, 1, bdType);
		String level = TEOTNModelShowPathMgr.getInstance().getODULevelFormPath(nmPath);
		String maxTimeslots =  getMaxTimeSlots(grade, level);
		String key = level + "-" + maxTimeslots + "-" + NOTSUPPORT_LEVEL;
		levelMap.put(key,new ArrayList<Integer>());
		buildOutput(levelMap);
		return outputData;
	}

	/**
	 * Maps an ODU level to its maximum time slots: ODU0 1, ODU1 2, ODU2 8, ODU4 80, ODU3 32 on
	 * grade 3 and 31 otherwise. ODUFlex uses grade 1, 2, 3 or 6 to give 2, 8, 32 or 80, and 80 for
	 * other grades; an unknown level also gives 80.
	 */
	private String getMaxTimeSlots(int grade, String oduk)
	{
		int tmp = 80;
		if(oduk.equalsIgnoreCase("ODU0"))
		{
			tmp = 1;
		}
		else if(oduk.equalsIgnoreCase("ODU1"))
		{
			tmp = 2;
		}
		else if(oduk.equalsIgnoreCase("ODU2"))
		{
			tmp = 8;
		}
		else if(oduk.equalsIgnoreCase("ODU4"))
		{
			tmp = 80;
		}
		else if(oduk.equalsIgnoreCase("ODU3"))
		{
			if(grade == 3)
			{
				tmp = 32;
			}
			else
			{
				tmp = 31;	
			}
		}		
		else if(oduk.equalsIgnoreCase("ODUFlex"))
		{
			switch(grade)
			{
				case 1:
				{
					tmp = 2;
					break;
				}
				case 2:
				{
					tmp = 8;
					break;
				}	
				case 3:
				{
					tmp = 32;
					break;
				}	
				case 6:
				{
					tmp = 80;
					break;
				}	
				default:
				{
					break;
				}
			}
		}
		return String.valueOf(tmp);
	}
	
	/**
	 * Rows follow HashMap iteration order; "level" holds the whole key, such as "ODU2-8-1", and
	 * the not-supported row gets an empty joined list.
	 */
	private void buildOutput(HashMap<String, ArrayList<Integer>> levelMap)
	{
		 Iterator<Map.Entry<String,ArrayList<Integer>>> it = levelMap.entrySet().iterator();
		 while(it.hasNext())
		 {	
			 Map.Entry<String,ArrayList<Integer>> entry = it.next();
			 String level = entry.getKey();			 
			 String value = TEStringUtils.parseIntegerList(entry.getValue());
			 
			 RowParams rowparams = new RowParams();
			 rowparams.addParam("level", level);
			 rowparams.addParam("pathList", value);
			 outputData.getBussinessParams().addRowParams(rowparams);
		 }	
	}
	
	/**
	 * Any failure while reading row 0 is logged and gives -1.
	 */
	private int getRowParamValue(Datainterface inputData, final String paramName)
	{
		int value = -1;
		try
		{
			value = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam(paramName).getValue());
		}
		catch (Exception e)
		{
			TELogFactory.getNormalLogger().error("parse input param error. paramName = " + paramName);
		}
		
		return value;
	}
	
	/**
	 * When the board's general-config model has the MSI overhead attribute with ports, the paths
	 * of every listed port are taken and the port argument is unused; otherwise the port's sink
	 * path list from the circuit pack description is used.
	 */
	private List<Integer> getPortParaPath(int bdType, int port)
	{
		List<Integer> pathList = new ArrayList<Integer>();
		TEGenCfgModel genCfgMode = TEGenCfgDataMgr.getInstance().getGenCfgMode(bdType);
		TEGenCfgAttribute cfgAttr = genCfgMode.getAttrFromId(OTN_SUPPORT_MSIOVERHEAD);
		if (cfgAttr != null && !cfgAttr.getPortList().isEmpty())
		{
			TEGenCfgPortAttribute portAttr;
			ArrayList<TEGenCfgPortAttribute> portList = cfgAttr.getPortList();
			int len = portList.size();
			for (int i = 0; i < len; i++)
			{
				portAttr = portList.get(i);
				pathList.add(Integer.valueOf(portAttr.getPath()));
			}
		}
		else
		{
			TEPortParaRecord paraRecod = (TEPortParaRecord) TECircuitPackDescription.getInstance().getCPPortPara(bdType, port);
			pathList.addAll(paraRecod.snkPathIDList);
		}
		return pathList;
	}
}
