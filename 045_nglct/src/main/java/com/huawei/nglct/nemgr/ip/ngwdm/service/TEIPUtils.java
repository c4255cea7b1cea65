/*
 * Static helpers for IP service requests. isNoRecordError picks out fault codes that both
 * handleRowError overloads treat like success, so they return null instead of an error row. Each
 * overload turns the first fault of a protocol Output into a RowParams holding one RowErrors entry
 * with the code and a message; the three-argument form also attaches link, NE, slot, board and
 * query details. resetInputData expands each input row whose srcCVlan and snkCVlan hold
 * comma-separated lists into one row per VLAN pair. It also fills zero or absent link IDs from a
 * generator.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.service;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.service.db.TELinkIDGenerator;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

public class TEIPUtils {
	
	/**
	 * Fault code for which the detailed error row carries queryInfo "RealPathNoBoard".
	 */
	private static final String REALPAHT_NO_REALBOARD = "38669";
	
	/**
	 * Exact string match on five codes. Callers have already ruled out null and "0" before calling
	 * this.
	 */
	static boolean isNoRecordError(String errCode) 
	{
		
		if("38662".equals(errCode)||"38900".equals(errCode)||"39182".equals(errCode)||"39174".equals(errCode)||"39169".equals(errCode)){
			return true;
		}
		return false;
	}
	
	
	
	public static RowParams handleRowError(Output output){
		
		RowParams errRow = null;
		String errCode = output.getFault(0).getCode();
		// A null result means no error: the code is null, "0" or a no-record code.
		if(null==errCode||"0".equals(errCode)||isNoRecordError(errCode)){
			return errRow;
		}
		errRow = new RowParams();
		RowErrors err = new RowErrors();
		ErrorMessage errMsg = new ErrorMessage();
		errMsg.setErrorcode(errCode);
		// When the fault carries no text, the message is looked up by numeric code, which must
		// then parse as an int. An empty code skips the lookup and uses the fault's own text.
		if(!errCode.equals("") && (output.getFault(0).getValue() == null || "".equals(output.getFault(0).getValue())))
		{
		    errMsg.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errCode)));
		}
		else
		{
		    errMsg.setErrorinfo(output.getFault(0).getValue());
		}
		err.setErrorMessage(errMsg);
		
		Param errParam = new Param();
		errParam.setName("linkID");
		String errLinkID = "-1";
		Part part = null;
		for(int partIndex=0,partNum = output.getPartCount();partIndex<partNum ;partIndex++){
			
			part = output.getPart(partIndex);
			if("linkID".equalsIgnoreCase(part.getName())){
				if(null!=part.getValue()){
					errLinkID = part.getValue();
				}
				break;
			}
			
		}
		errParam.setValue(errLinkID);
		
		errRow.addRowErrors(err);
		
		return errRow;
		
	}
	
	public static RowParams handleRowError(int neid, int slotID , Output output){
		
		RowParams errorRow = null;
		String errCode = output.getFault(0).getCode();
		if(null==errCode||"0".equals(errCode)||isNoRecordError(errCode)){
			return errorRow;
		}
		errorRow = new RowParams();
		RowErrors err = new RowErrors();
		ErrorMessage errMsg = new ErrorMessage();
		errMsg.setErrorcode(errCode);
		if(!errCode.equals("") && (output.getFault(0).getValue() == null || "".equals(output.getFault(0).getValue())))
		{
		    errMsg.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errCode)));
		}
		else
		{
		    errMsg.setErrorinfo(output.getFault(0).getValue());
		}
		err.setErrorMessage(errMsg);
		
		Param errParam = new Param();
		errParam.setName("linkID");
		// Stays "-1" if no part is named linkID (case-insensitively) or that part's value is null.
		// The first match ends the search.
		String errLinkID = "-1";
		Part part = null;
		for(int partIndex=0,partNum = output.getPartCount();partIndex<partNum ;partIndex++){

			part = output.getPart(partIndex);
			if("linkID".equalsIgnoreCase(part.getName())){
				if(null!=part.getValue()){
					errLinkID = part.getValue();
				}
				break;
			}
			
		}
		errParam.setValue(errLinkID);
		err.addParam(errParam);
		
		// Relies on the NE list holding neid and on that NE having a board at slotID, since both
		// results are dereferenced.
		TENE neObj = TENEListMgr.getInstance().getNE(neid);
		
		Param nenameParam = new Param();
		nenameParam.setName("nename");
		nenameParam.setValue(neObj.getNEName());
		err.addParam(nenameParam);
		
		Param slotidParam = new Param();
		slotidParam.setName("slotID");
		slotidParam.setValue(String.valueOf(slotID));
		err.addParam(slotidParam);
		
		Param boardnameParam = new Param();
		boardnameParam.setName("boardname");
		boardnameParam.setValue(neObj.getBoard(slotID).getBoardName());
		err.addParam(boardnameParam);
		
		Param queryInfo = new Param();
		queryInfo.setName("queryInfo");
		if(REALPAHT_NO_REALBOARD.equals(errCode)){
			queryInfo.setValue("RealPathNoBoard");
		}else{
			queryInfo.setValue("");
		}
		err.addParam(queryInfo);
		
		errorRow.addRowErrors(err);
		
		return errorRow;
		
	}
	
	/**
	 * Returns a new Datainterface. Every input row must carry srcCVlan, snkCVlan and linkID
	 * params.
	 */
	public static Datainterface resetInputData(
			Datainterface inputData,TELinkIDGenerator lineIDGenerator ) {
		Datainterface rInputData = null;
		BussinessParams bussinessParams = null;
		RowParams rowParams = null;
		RowParams tmpRowParams = null;
		BussinessParams rBussinessParams = null;
		int iSize,linkID,m;
		
		rInputData = new Datainterface();
		rBussinessParams = new BussinessParams();
		rInputData.setBussinessParams(rBussinessParams);
		bussinessParams = inputData.getBussinessParams();
		m = bussinessParams.getRowParamsCount();
		for(int i=0 ;i<m;i++){
			rowParams = bussinessParams.getRowParams(i);
			String[] srcCVlans = rowParams.getParam("srcCVlan").getValue().split(",");
			int srcLength = srcCVlans.length;
			String[] snkCVlans = rowParams.getParam("snkCVlan").getValue().split(",");
			int snkLength = snkCVlans.length;
			// Example: srcCVlan "10,20,30" with snkCVlan "5" yields rows (10,5), (20,5) and
			// (30,5), and "1,2" with "3,4" yields (1,3) and (2,4). When the lengths differ, the
			// shorter list contributes only its first value, so "1,2,3" with "7,8" gives (1,7),
			// (2,7) and (3,7).
			if(srcLength>snkLength){
				for(int j =0;j<srcLength;j++){
					// Each expanded row is a clone of its source row with only the two VLAN values
					// replaced.
					tmpRowParams = (RowParams)rowParams.clone();
					tmpRowParams.getParam("srcCVlan").setValue(srcCVlans[j]);
					tmpRowParams.getParam("snkCVlan").setValue(snkCVlans[0]);
					rBussinessParams.addRowParams(tmpRowParams);
				}
			}else if (srcLength<snkLength){
				for(int k =0;k<snkLength;k++){
					tmpRowParams = (RowParams)rowParams.clone();
					tmpRowParams.getParam("srcCVlan").setValue(srcCVlans[0]);
					tmpRowParams.getParam("snkCVlan").setValue(snkCVlans[k]);
					rBussinessParams.addRowParams(tmpRowParams);
				}
			}else{
				for(int l =0;l<srcLength;l++){
					tmpRowParams = (RowParams)rowParams.clone();
					tmpRowParams.getParam("srcCVlan").setValue(srcCVlans[l]);
					tmpRowParams.getParam("snkCVlan").setValue(snkCVlans[l]);
					rBussinessParams.addRowParams(tmpRowParams);
				}
			}

		}
		linkID = -1;
		String partValue;
		
		iSize = rBussinessParams.getRowParamsCount();
		
		// Runs over the expanded rows. Rows from one input row with linkID 0 each get a separate
		// generated ID, while a non-zero linkID is shared by all of them.
		for(int i=0;i<iSize;i++){
			rowParams = rBussinessParams.getRowParams(i);
			partValue = rowParams.getParam("linkID").getValue();
			linkID = 0;
			// A non-numeric linkID throws NumberFormatException here.
			if (null != partValue && 0 != Integer.parseInt(partValue))
			{
				linkID = Integer.parseInt(partValue);
			}
			else
			{
				linkID = lineIDGenerator.generateLinkID();
				TELogFactory.getE2ELogger().info("generate linkID->" + linkID);
			}
			rowParams.getParam("linkID").setValue(String.valueOf(linkID));
			
		}
		
		
		return rInputData;
	}

}
