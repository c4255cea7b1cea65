/*
 * Turns the results of ECC queries on a network element into a table of route rows for display.
 * handleMessage walks the operation list in order. An NSCMD_ECC_GET_ROUTE_EX operation adds one
 * row per usable output and resolves the destination and DXC physical IDs to NE names and logical
 * IDs: first from the NE list, then through TEOppgUtil and TEAllNeUtil. An NSCMD_ECC_GET_BDINFO_EX
 * operation then fills the slot and port columns of rows already in outputData by matching each
 * row's SCC-NO, so the route operation must come earlier in the list. Parse problems are collected
 * and logged as one error at the end.
 */
package com.huawei.nglct.nemgr.otn.service.communication;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.fasn.TEOppgUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.basemoadapter.hibernate.TEAllNeUtil;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEV8NeEccLinkBean extends TENEExplorerBean {
    
    private final Logger logger = LoggerFactory.getLogger(TEV8NeEccLinkBean.class);
    
    /**
     * Builds a "subrack-slot-boardTypeName" label for a slot, leaving out the subrack and its dash
     * when the subrack name is empty. For example, an empty subrack and slot id 3 give "3-"
     * followed by the type name. It reads the neid field inherited from TENEExplorerBean, not the
     * handleMessage argument.
     */
    private String getBoardName(int slotid){
        StringBuffer strBuf = new StringBuffer();
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
        if (!"".equals(subrackname)) {
            strBuf.append(subrackname).append("-");
        }
        strBuf.append(TEBoardUtil.getSlotIDFromSlot(neid, slotid)).append("-")
        .append(TEConfigurationDataMgr.getInstance().getBoardTypeName(neid,boardtype));
        
        return strBuf.toString();
    }
    
    /**
     * Resolves a physical NE ID to a name from the NE list. Otherwise it maps the ID to a logical
     * ID through TEOppgUtil, which stays 0 if that lookup fails, and asks TEAllNeUtil for the
     * name. It returns "UNKNOWN" when neither source gives a name, and handleMessage checks for
     * that exact string to build a fallback label.
     */
    private String getNeNameByPhyID(int phyID) {
    	TETransNE vrpNe = TEOtnServiceCenter.getTENEListIF().getNEByPhyID(phyID);
        if(vrpNe == null)
        {
        	int neID = 0;
        	String tmpDevId = null;
        	Result<Integer> logicres = TEOppgUtil.getTransNeLogicalID(phyID);
        	if(logicres.isSucess() && logicres.getResultObj()!= null) 
        	{
        		tmpDevId = logicres.getResultObj().toString();
        		if (tmpDevId != null) neID=Integer.parseInt(tmpDevId);
        	}
        	Result<String> neNameRes = TEAllNeUtil.getNeName(neID);
        	if(neNameRes.isSucess() && neNameRes.getResultObj()!= null)
        	{
        		String neName = neNameRes.getResultObj();
        		return neName;
        	}
        	else return "UNKNOWN";
        }
        else
        {
            return vrpNe.getNEName();
        }
    }
    
    /**
     * Uses the same lookup order as getNeNameByPhyID but returns the logical NE ID. When the NE is
     * not in the list, the physical ID itself is returned unless TEOppgUtil gives a successful
     * non-zero logical ID, so unresolved NEs show their physical ID in the NEID columns.
     */
    private int getNeLogicalIDByPhyID(int phyID) {
    	TETransNE vrpNe = TEOtnServiceCenter.getTENEListIF().getNEByPhyID(phyID);
        if(vrpNe == null)
        {
        	int neID = phyID;
        	Result<Integer> logicres = TEOppgUtil.getTransNeLogicalID(phyID);
        	if(logicres.isSucess() && logicres.getResultObj()!= null) 
        	{
        		// A logical ID of zero is treated as no mapping, so the physical ID is kept.
        		if(logicres.getResultObj().intValue() != 0)
        		{
        			neID = logicres.getResultObj();
        		}
        	}
        	return neID;
        }
        else
        {
            return vrpNe.getNEID();
        }
    }

    /**
     * Starts each call from an empty table by installing fresh business params and the error
     * message TEErrorResourceUtil gives for code 0. It then handles the operations in list order,
     * so rows built by a route operation are visible to a later board-info operation in the same
     * call.
     */
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc) {
        outputData.setBussinessParams(new BussinessParams());
        
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        StringBuffer loggerString = new StringBuffer();

        int lenList = operationList.size();
        for (int i = 0; i < lenList; i++) {
            Operation resultOperation = operationList.get(i);
            
            // Each output becomes a row only when its DST-ID part is present and numeric.
            // Otherwise a message is appended to loggerString and the row built for that output is
            // never added to outputData.
            if ("NSCMD_ECC_GET_ROUTE_EX".equals(resultOperation.getName())) {
                int outCount = resultOperation.getOutput().length;
                RowParams[] rowparamTmp = new RowParams[outCount];
                for (int j = 0; j < outCount; j++) {
                    Output resultOutput = resultOperation.getOutput(j);
                    Part[] partArr = resultOutput.getPart();

                    rowparamTmp[j] = new RowParams();
                    Param paramTmp;
                    Part part = Definitions.getParam(partArr, "DST-ID");
                    if (part == null) {
                        loggerString.append("ECC route query result is error! " + "DST-ID" + " is null!"
                                + System.lineSeparator());
                    }else if(!(StringUtils.isNumeric(part.getValue()))){
                        loggerString.append("ECC route query result is error! " + "DST-ID" + " is not number:" + part.getValue()
                        + System.lineSeparator());
                    }
                    else {
                    	
                    	int phyNEID = Integer.parseInt(part.getValue());
                    	String dstNeName = getNeNameByPhyID(phyNEID);
                    	int dstNeLogicalID = getNeLogicalIDByPhyID(phyNEID);
                    	// unknown NE: show the physical ID split into its high and low 16 bits
                    	if(dstNeName.equals("UNKNOWN"))
                    	{
                    		// Example: physical ID 131077 gives 131077/65536 = 2 and 131077%65536
                    		// = 5, so the label is "NE(2-5)".
                    		dstNeName = "NE" + "(" + phyNEID/65536 + "-" + phyNEID%65536 + ")";
                    	}
                        // DST-ID carries the display name, while DST-NEID holds the logical ID and
                        // DST-PHYID holds the raw physical ID string.
                        paramTmp = new Param("DST-ID", dstNeName);
                        rowparamTmp[j].addParam(paramTmp);
                        paramTmp = new Param("DST-NEID", String.valueOf(dstNeLogicalID));
                        rowparamTmp[j].addParam(paramTmp);
                        paramTmp = new Param("DST-PHYID", part.getValue());
                        rowparamTmp[j].addParam(paramTmp);
                        
                        
                        // The DXC hop is resolved the same way as the destination, with the same
                        // NE(high-low) fallback, but no physical-ID column is added for it.
                        part = Definitions.getParam(partArr, "DXC-ID");
                        phyNEID = Integer.valueOf(part.getValue());
                        String dxcNeName = getNeNameByPhyID(phyNEID);
                    	int dxcNeLogicalID = getNeLogicalIDByPhyID(phyNEID);
                    	if(dxcNeName.equals("UNKNOWN"))
                    	{
                    		dxcNeName = "NE" + "(" + phyNEID/65536 + "-" + phyNEID%65536 + ")";
                    	}
                    	paramTmp = new Param("DXC-ID", dxcNeName);
                        rowparamTmp[j].addParam(paramTmp);
                        paramTmp = new Param("DXC-NEID", String.valueOf(dxcNeLogicalID));
                        rowparamTmp[j].addParam(paramTmp);
                        // The remaining columns are copied as-is from the output parts. SCC-NO
                        // becomes the key that the board-info step matches on.
                        part = Definitions.getParam(partArr, "DISTANCE");
                        paramTmp = new Param("DISTANCE", part.getValue());
                        rowparamTmp[j].addParam(paramTmp);
                        part = Definitions.getParam(partArr, "LEVEL");
                        paramTmp = new Param("LEVEL", part.getValue());
                        rowparamTmp[j].addParam(paramTmp);
                        part = Definitions.getParam(partArr, "MODE");
                        paramTmp = new Param("MODE", part.getValue());
                        rowparamTmp[j].addParam(paramTmp);
                        part = Definitions.getParam(partArr, "SCC-NO");
                        paramTmp = new Param("SCC-NO", part.getValue());
                        rowparamTmp[j].addParam(paramTmp);
                        part = Definitions.getParam(partArr, "PEER-SCCNO");
                        paramTmp = new Param("PEER-SCCNO", part.getValue());
                        rowparamTmp[j].addParam(paramTmp);
                        
                        // Only complete rows reach outputData; rowparamTmp is local to this
                        // operation.
                        outputData.getBussinessParams().addRowParams(rowparamTmp[j]);
                    }
                }
            }
            // Fetched on every pass so that it includes the rows added by route operations earlier
            // in the list.
            RowParams[] rowparamTmp = outputData.getBussinessParams().getRowParams();
            // Each row first gets "-" placeholders for SLOTID and PORTID, which stay when no
            // output matches. The first successful output whose isGet value equals the row's
            // SCC-NO then adds named and raw slot and port params, and break stops the search.
            if ("NSCMD_ECC_GET_BDINFO_EX".equals(resultOperation.getName())) {

                for (int rowIndex = 0; rowIndex < rowparamTmp.length; rowIndex++) {
                    Param pa = new Param("SLOTID", "-");
                    rowparamTmp[rowIndex].addParam(pa);
                    pa = new Param("PORTID", "-");
                    rowparamTmp[rowIndex].addParam(pa);

                    String sccNo = rowparamTmp[rowIndex].getParam("SCC-NO").getValue();

                    int outCount = resultOperation.getOutput().length;
                    for (int j = 0; j < outCount; j++) {
                        Output resultOutput = resultOperation.getOutput(j);

                        // Skips an output whose first fault has a non-zero code; a null first
                        // fault counts as success.
                        if (resultOutput.getFault()[0] != null
                                && !resultOutput.getFault()[0].getCode().equals(String.valueOf(0))) {
                            continue;
                        }

                        Part[] partArr = resultOutput.getPart();

                        Part qmsNo = Definitions.getParam(partArr, "isGet");
                        Part slotID = Definitions.getParam(partArr, "slotid");
                        Part portID = Definitions.getParam(partArr, "port");

                        if (null != qmsNo.getValue() && qmsNo.getValue().equals(sccNo)) {

                            // The slotid value serves as the board ID for getBoardName and the
                            // board-type lookup and as the slot argument to getPortName. SLOTID_ID
                            // and PORTID_ID keep the raw numbers beside the display names.
                            int boardID = Integer.valueOf(slotID.getValue());

                            pa = new Param("SLOTID", getBoardName(boardID));
                            rowparamTmp[rowIndex].addParam(pa);
                            pa = new Param("SLOTID_ID", slotID.getValue());
                            rowparamTmp[rowIndex].addParam(pa);

                            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, boardID);
 
                            String portName = TEConfigurationDataMgr
                            		.getInstance()
                                    .getPortName(neid,
                                            Integer.valueOf(slotID.getValue()),
                                            boardType,
                                            Integer.valueOf(portID.getValue()));
                            pa = new Param("PORTID", portName);
                            rowparamTmp[rowIndex].addParam(pa);
                            pa = new Param("PORTID_ID", portID.getValue());
                            rowparamTmp[rowIndex].addParam(pa);                           
                            break;
                        }
                    }
                }
            }
        }
        // Every parse problem from all operations is written in a single error entry, and only
        // when at least one occurred.
        if (loggerString.length() != 0) {
            logger.error(loggerString.toString());
        }
    }
}
