/*
 * Queries the state of every enabled IMA trunk on a network element in two rounds.
 * performBussinessProcess first builds one request row per board that supports the IMA group
 * attribute and calls getEnableTrunck. It then rebuilds the rows from enableTrunckList, keeps only
 * the state query operations and sends them. handleMessage turns the reply into outputData and
 * fills vctrunk and e1link through buildVctrunk and buildBoundInfo. Those two helpers read the
 * neid field set at the start of performBussinessProcess, so that method must run first.
 */
package com.huawei.nglct.nemgr.ip.ptn.imamgr;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nemgr.ip.ptn.atm.TEImamgrUtils;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.common.TEGenCfgCommon;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

public class TEImaTrunkStateBean extends TEImaGroupStateBean
{

	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress) 
	{
		// These inherited fields are read later by getOperation, handleMessage and writeLog;
		// inputData is the caller's object, so the row rewriting below also changes what the
		// caller and the log see.
		this.neid = neid;
		this.subfunc = subFunc;
		this.inputData = inputData;

		List<TEBoard> boardList = TEGenCfgCommon.getAttrSupportCPs(neid,
				"PTNCP_ATTR_IMAGROUP");
		// Any rows the caller sent are discarded, and the first round queries each board with
		// childslotid 0 and trunckid 0.
		this.inputData.getBussinessParams().clearRowParams();
		for (int i = 0; i < boardList.size(); i++)
		{
			RowParams rowParas = new RowParams();
			rowParas.addParam("slotid", String
					.valueOf(boardList.get(i).getSlotID()));
			rowParas.addParam("childslotid", "0");
			rowParas.addParam("trunckid", "0");
			this.inputData.getBussinessParams().addRowParams(rowParas);
		}

		outputData = new Datainterface();

		operationList = getOperation(neid, subFunc, inputData, memeryData);
		// With no operation built, a message for code 0 is returned without sending anything and
		// without writing the log.
		if (null == operationList || operationList.isEmpty()) 
		{
			outputData.setErrorMessage(TEErrorResourceUtil
					.getErrorMessage(0));
			return outputData;
		}
		// 请求设备支持的trunck列表
		ArrayList<Operation> operListTmp = new ArrayList<Operation>();
		// operListTmp is only a scratch list here; a result of 0 counts as success, after which
		// enableTrunckList is read.
		int resultCode = getEnableTrunck(neid, operListTmp);
		// 请求trunck的状态
		if (0 == resultCode)
		{
			// No enabled trunk is reported as code 0 and, like the earlier return, skips writeLog.
			if (enableTrunckList.isEmpty())
			{
				outputData.setErrorMessage(TEErrorResourceUtil
						.getErrorMessage(0));
				return outputData;
			}
			this.inputData.getBussinessParams().clearRowParams();
			for (int i = 0; i < enableTrunckList.size(); i++) {
				TrunckID truncktmp = enableTrunckList.get(i);
				RowParams row = new RowParams();
				row.addParam("slotid", String.valueOf(truncktmp.slotid));
				// The second round asks about single trunks, with childslotid 255 in place of the
				// 0 used for the board query.
				row.addParam("childslotid", "255");
				row.addParam("trunckid", String.valueOf(truncktmp.trunckid));
				this.inputData.getBussinessParams().addRowParams(row);
			}

			operationList.clear();
			operationList = getOperation(neid, subFunc, this.inputData,
					memeryData);
			operListTmp.clear();
			Operation oper = null;
			for (int i = 0; i < operationList.size(); i++) {
				oper = (Operation) operationList.get(i);
				// Only operations with command id 33907 are sent, each added as a clone rather
				// than the element of operationList itself.
				if (oper.getCmdid() == 33907) {
					operListTmp.add((Operation) oper.clone());
				}
			}
			resultCode = sendMessage(neid, operListTmp);
			if (resultCode == 0) {
				handleMessage(neid, operListTmp, subFunc);
			} else {
				outputData.setErrorMessage(TEErrorResourceUtil
						.getErrorMessage(resultCode));
			}
		}
		else
		{
			outputData.setErrorMessage(TEErrorResourceUtil
					.getErrorMessage(resultCode));
		}

		// Only paths that reach this line are logged, because both early returns above skip it.
		writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
		return outputData;
	}

	@Override
	public void handleMessage(int neid, ArrayList operationList,
			SubFunc subfunc, ArrayList filterErrorCodeList)
	{
		outputData = TEDataConverter.convertToDatainterface(neid,
				subfunc, operationList, filterErrorCodeList);

		RowParams[] rowParas = outputData.getBussinessParams().getRowParams();
		for (int i = rowParas.length - 1; i >= 0; i--)
		{
			if (rowParas[i].getRowErrorsCount() == 0
					|| rowParas[i].getRowErrors(0).getErrorMessage()
							.getErrorcode().equals("0"))
			{
				// e1link is filled only when a trunk name could be built, so a row with an
				// unparsable slotid or trunckid keeps both converter values.
				String boardInfo = buildVctrunk(rowParas[i]);
				if (boardInfo != null)
				{
					rowParas[i].getParam("vctrunk").setValue(boardInfo);
					String boundPathInfo = buildBoundInfo(rowParas[i]);
					if(boundPathInfo != null)
					{
						rowParas[i].getParam("e1link").setValue(boundPathInfo);
					}
				}
			}
		}
	
	}
	
	/**
	 * Returns null as soon as slotid, e1slotid, e1uppathid or e1mbrid fails to parse. Otherwise it
	 * packs them into a TEQxTrunckMbr with trunckid and direction 0 and with e1uppathid as both
	 * bound port and upper path. The factory's level choice therefore follows e1uppathid: 65535
	 * (0xffff) gives E1, or Fractional E1 when e1mbrid is, say, 6400 (0x1900), and any other value
	 * gives VC12-xv. The factory call uses the neid field, not a parameter.
	 */
	protected String buildBoundInfo(RowParams row)
	{
		Param slotidParam = row.getParam("slotid");
		int slotid = 0;
		try
		{
			slotid = Integer.parseInt((slotidParam.getValue()));	
		}
		catch (NumberFormatException e) 
        {
            return null;
        }
		
		Param bindSlotidParam = row.getParam("e1slotid");
		int bindSlotid = 0;
		try
		{
			bindSlotid = Integer.parseInt((bindSlotidParam.getValue()));	
		}
		catch (NumberFormatException e) 
        {
            return null;
        }
		
		Param e1uppathidParam = row.getParam("e1uppathid");
		int e1uppathid = 0;
		try
		{
			e1uppathid = Integer.parseInt((e1uppathidParam.getValue()));	
		}
		catch (NumberFormatException e) 
        {
            return null;
        }
		
		Param e1mbridParam = row.getParam("e1mbrid");
		int e1mbrid = 0;
		try
		{
			e1mbrid = Integer.parseInt((e1mbridParam.getValue()));	
		}
		catch (NumberFormatException e) 
        {
            return null;
        }
		
		ArrayList<Integer> linktable = new ArrayList<Integer>();
		linktable.add(e1mbrid);
		TEQxTrunckMbr qxmbr = new TEQxTrunckMbr(slotid, 0, 0, bindSlotid, e1uppathid, e1uppathid, linktable);
		return TETrunckMbrFactory.getInstance().createTrunckMbr(qxmbr, neid).buildBoundPathString();
		
		
	}

	/**
	 * Resolves the row's slotid and trunckid to a display name through getTrunckName and returns
	 * null if either does not parse; like buildBoundInfo, it reads the neid field.
	 */
	protected String buildVctrunk(RowParams rowParas)
	{
		Param slotidPara = rowParas.getParam("slotid");
		int slotid = 0;
		try
		{
			slotid = Integer.parseInt((slotidPara.getValue()));	
		}
		catch (NumberFormatException e) 
        {
            return null;
        }
		Param trunckidPara = rowParas.getParam("trunckid");
		int trunckid = 0;
		try
		{
			trunckid = Integer.parseInt((trunckidPara.getValue()));
		}
		catch (NumberFormatException e) 
	    {
	        return null;
	    }
		
		return  TEImamgrUtils.getTrunckName(neid, slotid, trunckid);
	}

}
