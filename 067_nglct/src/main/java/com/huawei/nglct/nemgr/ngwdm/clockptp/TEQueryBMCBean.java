/*
 * Queries BMC-related PTP data for an NE and post-processes the reply. getOperation adds a
 * local-priority query and output param when the NE supports PTP profiles, then takes the parent's
 * operation list. In that list it marks the slotid part of NSCMD_CFG_GET_PTPTIMEATTR operations
 * for subrack conversion on OSN_1800 NEs. handleMessage converts the reply, syncs the NE name
 * between the reply row and the NE list, and adds a subrack name where allowed.
 */
package com.huawei.nglct.nemgr.ngwdm.clockptp;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.Param;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQueryBMCBean extends TENEClockWriteLogBean {

    /**
     * NE type code compared with TENE.getNEType() in both getOperation and handleMessage.
     */
    private static int OSN_1800 = 67;
    /**
     * {@inheritDoc}
     */
    @Override
	public ArrayList getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData) {
    	if(TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_NE_PTP_PROFILE", "TE_ATTR_SUPPORT_PTP_PROFILE"))
    	{
			QxMapping vQxMapping = new QxMapping("NSCMD_CFG_GET_PTP_LOCALPRIORITY");
			subFunc.addQxMapping(vQxMapping);
			// The byte param W32PORT_ATTR_PTP_LOCALPRIORITY is added only when getParamType
			// reports an empty type for it, so it is not added a second time.
			if (subfunc.getOutput() != null
					&& subfunc.getOutput().getParamType(
							"W32PORT_ATTR_PTP_LOCALPRIORITY").equals("")) {
				Param vParam = new Param();
				vParam.setName("W32PORT_ATTR_PTP_LOCALPRIORITY");
				vParam.setType("byte");
				subfunc.getOutput().addParam(vParam);
			}
    	}

        ArrayList operationList = super.getOperation(neid, subFunc, inputData,
                memeryData);
        if (null == operationList) {
            return null;
        }
        Operation operation = null;
        TENE tene = TENEListMgr.getInstance().getNE(neid);
        // Stays false when the NE is not in the NE list, so an unknown NE gets no slot conversion.
        boolean needSlotConvertFlag = false;
        if (null != tene && OSN_1800 == tene.getNEType()) {
            needSlotConvertFlag = true;
        }
        for (int i = operationList.size() - 1; i >= 0; i--) {
            operation = (Operation) operationList.get(i);
            if (operation.getName().equalsIgnoreCase("NSCMD_CFG_GET_PTPTIMEATTR")) {
                operation.getInput().getPart(TEPTPClockConstant.slotid_input).setSubrackConvertFlag(needSlotConvertFlag);
            }
        }
        return operationList;
    }

    /**
     * {@inheritDoc}
     *
     */
    @Override
	public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc, ArrayList filterErrorCodeList) {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList,
                filterErrorCodeList);
        Operation operation = (Operation) operationList.get(0);
        Output output = operation.getOutput(0);
        // Post-processing runs only when the first fault code of the first operation's output is 0
        // and at least one row came back.
        if (0 == Integer.parseInt(output.getFault(0).getCode())
                && this.outputData.getBussinessParams().getRowParamsCount() > 0) {
            RowParams rowdata = outputData.getBussinessParams().getRowParams(0);
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            com.huawei.nglct.common.datainterface.Param neNameParam =
                    rowdata.getParam("neName");
            // A reply name, trimmed, overwrites the cached NE name and is written back into the
            // row; with no neName in the row, the cached name is added instead.
            if (null != neNameParam) {
                ne.setNEName(neNameParam.getValue().trim());
                neNameParam.setValue(ne.getNEName());
            } else {
                rowdata.addParam("neName", ne.getNEName());
            }

            if (OSN_1800 == ne.getNEType() || TESpecialAttrMgr.getInstance().isNESupport
                    (neid, "TE_FUNC_CFG_PTPCLOCK_BMC", "OTN_ATTR_SUPPORT_BOARDLEVEL_CLOCK")) {
                // Example: a row with slotid 3 gets a subrack param only when
                // getSubrackNameFromSlot returns a non-empty name for slot 3.
                int slotid = Integer.parseInt(rowdata.getParam(TEPTPClockConstant.slotid_input).getValue());
                String subrack = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
                if (!subrack.equals("")) {
                    rowdata.addParam("subrack", subrack);
                }
            }
        }
    }

    @Override
    public ArrayList getFilterErrorCodeList() {
        // Error codes handed to convertToDatainterface as filterErrorCodeList; a new list is built
        // on each call.
        ArrayList list = new ArrayList();
        list.add(0x9751);
        list.add(0x940A);
        return list;
    }
}
