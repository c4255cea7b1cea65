/*
 * Answers a request for the ports of one board slot as rows of port name and port number, and may
 * append the stored compensation-power values for that slot. performBussinessProcess picks the
 * port numbers from the first of three sources that yields any, then builds one row per port. If
 * TEWDMInfUtil reports that compensation power is kept in the database, queryCompensationValFromDB
 * adds one row per stored value to the same reply. The reply always carries error code 0.
 */
package com.huawei.nglct.nemgr.ngwdm.spectrum;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEPortProperty;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.TEWDMInfUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;

import java.util.ArrayList;
import java.util.List;

public class TEGetPortList implements TENEMgrInterface
{
	public static final int MCATYPE = 929;
	
	@Override
	public Datainterface performBussinessProcess(int neID, SubFunc subFuc, Datainterface inputData,
            Datainterface MemoryData, String user, String ipAddress)
	{
		// Only the first input row is read, and its "slotid" is parsed as a decimal int, so a
		// missing or non-numeric value throws before any reply is built.
		RowParams rowparas = inputData.getBussinessParams().getRowParams(0);
		Param param = rowparas.getParam("slotid");
		int slotid = new Integer(param.getValue()).intValue();
		
		TEConfigurationDataMgr cfjData=TEConfigurationDataMgr.getInstance();
		int boardtype =cfjData.getBoardType(neID, slotid);
		
		// Holds Integer port numbers, in the order the chosen source supplies them.
		ArrayList portlist = new ArrayList();
		@SuppressWarnings("unchecked")
		List<String> lsPortlist = TESpecialAttrMgr.getInstance().getCPAttrListValue(neID,slotid,"TE_FUNC_CFG_WDM_UNIT","OTN_ATTR_SUPPORT_LS_PORT");
		@SuppressWarnings("unchecked")
		List<Integer> spectralPortList = TEGenCfgDataMgr.getInstance().getAttrSupportCPPorts(neID, "W32PORT_ATTR_COMPENSATION_POWER", boardtype);

		// The LS port attribute list wins when it is non-empty, and its string entries are parsed
		// to Integer. Otherwise the ports supporting the compensation-power attribute are used.
		// Only when both are null or empty does the board's port property list supply the ports.
		if(lsPortlist != null && !lsPortlist.isEmpty())
		{
			for (String lsport : lsPortlist)
			{
				portlist.add(Integer.valueOf(lsport));
			}
		}
		else if(spectralPortList != null && !spectralPortList.isEmpty())
		{
			for (Object spectralPort : spectralPortList)
			{
				// Each element is converted through toString, so any element that prints as a
				// decimal number is accepted.
				portlist.add(Integer.valueOf(spectralPort.toString()));
			}
		}
		else
		{
			ArrayList portPropertyList = TEConfigurationDataMgr.getInstance().getBoardPortPropertyList(neID,boardtype);
			int size = portPropertyList.size();
			for (int i = 0; i < size; i++)
			{
				TEPortProperty portproperty  = (TEPortProperty) portPropertyList.get(i); 
				int portNo = portproperty.getPortNo();
				// Port numbers of 0 or below are skipped.
				if(portNo > 0)
				{
					portlist.add(Integer.valueOf(portNo));
				}
			}
		}
		
		Datainterface speDataInterface = new Datainterface();
		BussinessParams bParam = new BussinessParams();
		
		Param tempParam = null;
		// Each port becomes one row: "portname" is resolved for this NE, slot, board type and
		// port, and "portvalue" holds the number as decimal text.
		int  size = portlist.size();
		for(int i = 0 ; i < size ; i++)
		{
			int id = ((Integer)portlist.get(i)).intValue();
			String name = TEConfigurationDataMgr.getInstance().getPortName(neID,slotid, boardtype, id);
			RowParams rtnRowParams = new RowParams();
			tempParam = new Param();
			tempParam.setName("portname");
			tempParam.setValue(name);
			rtnRowParams.addParam(tempParam);
			
			tempParam = new Param();
			tempParam.setName("portvalue");
			tempParam.setValue(id + "");
			rtnRowParams.addParam(tempParam);
			
			bParam.addRowParams(rtnRowParams);
		}
		
		speDataInterface.setBussinessParams(bParam);
		// Compensation rows are appended after the port rows in the same BussinessParams, so
		// callers must tell the rows apart by parameter name.
		if (TEWDMInfUtil.checkSavaDBConCompPower(neID, slotid))
		{
			queryCompensationValFromDB(neID, slotid, speDataInterface);
		}
		speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
		return speDataInterface;
	}

	/**
	 * Adds one row per stored element, with "compensationPowerValue" formatted as
	 * "<port>_<value>"; for example, port 3 and value 12 give "3_12". Nothing is added when no key
	 * elements were built, when the query result is null or non-zero, or when its data list is
	 * null.
	 */
	@SuppressWarnings("unchecked")
	private void queryCompensationValFromDB(int neid, int slotid, Datainterface speDataInterface)
	{
		ArrayList<TEGnlValueElement> gnlValueEles = TEWDMInfUtil.constructAttrEle(neid, slotid,
				"W32PORT_ATTR_COMPENSATION_POWER");
		if (!gnlValueEles.isEmpty())
		{
			TEDaoOperationResult result = TEWDMInfUtil.getElementFromDB(gnlValueEles);
			if (null != result && 0 == result.getResult())
			{
				List<Object> retData = result.getData();
				if (null == retData)
				{
					return;
				}
				int value = 0xff;
				int portID = 0xffffffff;
				int len = retData.size();
				for (int i = 0; i < len; i++)
				{
					TEGnlValueElement gnlElement = (TEGnlValueElement) retData.get(i);
					TEGeneralKeyValue key = gnlElement.getGnlKeyValue();
					value = gnlElement.getGnlValue().getiValue();
					int[] object = key.getTEOBJECTID();
					// The fourth object ID is converted to a relative port ID. If a key has fewer
					// than four IDs, portID keeps the previous element's port, or -1 (0xffffffff)
					// for the first element.
					if (object.length >= 4)
					{
						portID = TEConfigurationDataMgr.getPortRelativeID(object[3]);
					}
					RowParams vRowParams = new RowParams();
					vRowParams.addParam(new Param("compensationPowerValue", portID + "_" + value));
					speDataInterface.getBussinessParams().addRowParams(vRowParams);
				}
			}
		}
	}

	/**
	 * Listing ports writes no operation log.
	 */
	public boolean isNeedOperationlog()
	{
		return false;
	}
}
