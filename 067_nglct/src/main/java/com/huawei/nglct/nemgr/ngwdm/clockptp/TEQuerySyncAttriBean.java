/*
 * Queries PTP frequency synchronisation attributes and shapes the reply for display. getOperation
 * adds optional commands for multicast mode and max steps removed, each gated by an NE capability,
 * before the base class builds the operations. handleMessage sets up the multicast mapping and
 * field again before converting, and treats error codes 0 and 1 as usable. On the first row it
 * syncs the NE name and maps an NE-style slot id to the management one. It also fills in the board
 * name, port name and subrack.
 */
package com.huawei.nglct.nemgr.ngwdm.clockptp;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.Param;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * 查询频率同步属性处理类
 */
public class TEQuerySyncAttriBean extends TENEClockWriteLogBean{
    private static int ISNOT_OC = 43219;
    public static final int ERR_QX_NSCMD_NOLOG = 37898;
    /**
     * Slot ids strictly between MIN_BOARD_OFFSET (256) and BOARD_OFFSET (65536) are treated as
     * NE-style ids and converted in handleMessage.
     */
    public static final int BOARD_OFFSET = 0x00010000;
    public static final int MIN_BOARD_OFFSET = 0x00000100;
    public ArrayList<Operation> getOperation(int neid, SubFunc subFunc,Datainterface inputData, Datainterface memeryData)
    {
        boolean bSupportMultiCast = TESpecialAttrMgr.getInstance().isNESupport(neid,
                                          "TE_FUNC_CFG_PTPCLOCK_SYN_ATTRIBUTE",
                                          "ATTR_SUPPORT_CLOCK_MULMODE");
        if (bSupportMultiCast)
        {
            QxMapping qxMapping = new QxMapping("NSCMD_CFG_GET_PTPINFOMODE");
            subFunc.addQxMapping(qxMapping);
        }
        // Added after the multicast mapping and before the base call, so both extra commands are
        // in subFunc when operations are built.
        addPtpMaxstepsremovedQx(neid, subFunc);
        ArrayList<Operation> operationList = super.getOperation(neid, subFunc, inputData, memeryData);
        if (null == operationList)
        {
            return null;
        }
        return operationList;
    }

    private void addPtpMaxstepsremovedQx(int neId, SubFunc subFunc)
    {
        // Does nothing when subFunc is null or the NE lacks the capability.
        if ((null == subFunc) || !TESpecialAttrMgr.getInstance().isNESupport(neId,
                                          "TE_FUNC_CFG_PTPCLOCK_SYN_ATTRIBUTE",
                                          "ATTR_OTN_PTPCLOCK_SUPPORT_MAXSTEPSREMOVED"))
        {
            return;
        }
        QxMapping qxMapping = new QxMapping("NSCMD_CFG_GET_PTP_MAXSTEPSREMOVED");
        subFunc.addQxMapping(qxMapping);
        // The byte field is added only when an output definition exists.
        if (null != subFunc.getOutput())
        {
            Param param = new Param();
            param.setName("maxstepsremoved");
            param.setType("byte");
            subFunc.getOutput().addParam(param);
        }
    }

	public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc){
	    boolean bSupportMultiCast = TESpecialAttrMgr.getInstance().isNESupport(neid,
                "TE_FUNC_CFG_PTPCLOCK_SYN_ATTRIBUTE",
                "ATTR_SUPPORT_CLOCK_MULMODE");
        // The mapping and multicastmode field are set up again here, before conversion, so the
        // converter sees the field; the field is added only when it has no type yet.
        if (bSupportMultiCast)
        {
            QxMapping qxMapping = new QxMapping("NSCMD_CFG_GET_PTPINFOMODE");
            subfunc.addQxMapping(qxMapping);
            if ((subfunc.getOutput() != null) && (subfunc.getOutput().getParamType("multicastmode")).equals("")){
                Param param = new Param();
                param.setName("multicastmode");
                param.setType("byte");
                subfunc.getOutput().addParam(param);
            }
        }
		// The two codes from getFilterErrorCodeList are passed straight to the converter here.
		outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList,getFilterErrorCodeList());
		final int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
	    // Codes 0 and 1 both proceed; any other code leaves the converted output untouched.
	    if ((0 == errorCode) || (1 == errorCode))
	    {
			if(outputData.getBussinessParams().getRowParamsCount() > 0)
			{
				RowParams rowdata = outputData.getBussinessParams().getRowParams(0);
				TENE ne = TENEListMgr.getInstance().getNE(neid);
			    com.huawei.nglct.common.datainterface.Param neNameParam = rowdata.getParam("neName");
				ne.setNEName(neNameParam.getValue().trim());
				neNameParam.setValue(ne.getNEName());	
				String slotResult= rowdata.getParam("slotid").getValue();
				// An empty slot value becomes 0, which falls outside the conversion range below.
				if (slotResult.trim().toString().equals("")){
				    slotResult="0";
				}
			    int slotID=Integer.valueOf(slotResult);
			     // For example, 257 through 65535 are converted, while 256 and 65536 are not. The
			     // converted id stays in slotID even when no board is found, and it is what the
			     // subrack lookup uses.
			     if ((slotID>MIN_BOARD_OFFSET) && (slotID< BOARD_OFFSET))
				{
					slotID=TEBoardUtil.subrackIDNEToNM(slotID);
					rowdata.getParam("slotid").setValue(Integer.toString(slotID));
					TEBoard board=TEConfigurationDataMgr.getInstance().getBoard(neid,slotID);
					com.huawei.nglct.common.datainterface.Param boardnameParam = rowdata.getParam("boardname");
					if(board!=null)
					{
						boardnameParam.setValue(board.getBoardName());
					}
					else
					{
						// Without a board, the slotid param shows bigSlotToSmall of the converted
						// id, and boardname is not filled from the configuration data.
						rowdata.getParam("slotid").setValue(Integer.toString(TEBoardUtil.bigSlotToSmall(slotID)));
					}
				}
			    
			    // portname is a copy of the gportid value.
			    rowdata.addParam("portname", rowdata.getParam("gportid").getValue());
				String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid,slotID);
					
				// subrack is added without checking what the lookup returned.
				rowdata.addParam("subrack",subrackName);
			}	
	    }
	 }

    @Override
    public ArrayList<Integer> getFilterErrorCodeList()
    {
        // ISNOT_OC and ERR_QX_NSCMD_NOLOG are the two codes handed to the converter in
        // handleMessage.
        ArrayList<Integer> filterErrorCodeList = new ArrayList<Integer>();
        filterErrorCodeList.add(ISNOT_OC);
        filterErrorCodeList.add(ERR_QX_NSCMD_NOLOG);
        return filterErrorCodeList;
    }
}
