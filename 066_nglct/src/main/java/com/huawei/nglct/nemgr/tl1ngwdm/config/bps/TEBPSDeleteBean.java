/*
 * Deletes entries through TL1 and then drops their slots from TEBPSData. performBussinessProcess
 * can first query port types for the input slots and stops with an error if that query gives
 * nothing usable. It then builds the TL1 operations, sends them, and passes them to handleMessage
 * when the send result is zero. handleMessage matches each operation that has no output message to
 * the input rows whose pslotid equals the slot in its AID. It removes those rows' wslotid and
 * pslotid entries from TEBPSData, then runs the inherited handling with the codes from
 * getFilterErrorCodeList.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.bps;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.Fault;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;

public class TEBPSDeleteBean extends TETL1NEExplorerBean
{

    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        try
        {
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;

            outputData = new Datainterface();

            // get all slot id list
            if (bQueryAidAndType)
            {
                slotIDList = this.getSlotIDFromInputDdata(inputData);
                if (slotIDList.size() > 0)
                {
                    // query port types
                    aidAndTypeList = TETL1CommonUtil.queryPortType(neid, slotIDList);

                    // A null port-type result ends the call with a fixed error message, and no TL1
                    // is sent.
                    if (aidAndTypeList == null)
                    {
                        outputData.setErrorMessage(TEErrorResourceUtil
                                .getErrorMessage(1090646019));

                        return outputData;
                    }
                    else if (aidAndTypeList.size() == 0 && aidAndTypeList.getErrorCount() > 0)
                    {
                        // When no port types came back but errors were recorded, the fault of the
                        // first slot in the list is reported. slotIDList must hold Integer values
                        // for this cast to work.
                        if (aidAndTypeList.getErrorCount() > 0)
                        {
                            Object[] slotIDArr = slotIDList.toArray();
                            int slotID = ((Integer) slotIDArr[0]).intValue();
                            Fault fault = aidAndTypeList.getFaultInfo(slotID);
                            outputData.setErrorMessage(TEErrorResourceUtil
                                    .getErrorMessage(2, fault.getErrDesc()));
                        }
                        return outputData;
                    }
                }
            }

            // get the TL1 operations
            tl1OperList = getTL1Operation(neid, subFunc, inputData, memeryData);
            // With no operations to send, the call ends with the message for error code 0.
            if (null == tl1OperList || tl1OperList.size() == 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

                return outputData;
            }

            // Only a zero send result reaches handleMessage. Any other result is turned into the
            // error message.
            int result = sendMessage(neid, tl1OperList);
            if (result == 0)
            {
                this.handleMessage(neid, tl1OperList, subFunc, getFilterErrorCodeList(), inputData);
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            // The operation log is written whether or not sending succeeded.
            if (this.isNeedOperationlog())
            {
                writeLog(neid, subfunc, user, ipAddress, cloneTL1OperationList);
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            // Any exception is logged and null is returned instead of outputData, so callers must
            // handle null.
            return null;
        }
        return outputData;
    }

    public void handleMessage(int neid, ArrayList tl1OperList, SubFunc subfunc, ArrayList filterErrorCodeList,
            Datainterface inputData)
    {
        TL1Operation tl1oper;
        for (int i = 0; i < tl1OperList.size(); i++)
        {
            tl1oper = (TL1Operation) tl1OperList.get(i);
            if (tl1oper.getOutMsgCount() == 0)
            {
                InMsg inmsg = tl1oper.getInMsg();
                String paid = inmsg.getPart("AID").getValue();
                // The AID is turned back into an NM slot number and made a string so it can be
                // compared with the row's pslotid text. For example, an AID that maps to slot 12
                // matches a row whose pslotid is "12".
                String pslot = (TETL1CommonUtil.getNMSlotStr(paid, neid)) + "";
                int size = inputData.getBussinessParams().getRowParamsCount();
                for (int j = 0; j < size; j++)
                {
                    RowParams rowparam = inputData.getBussinessParams().getRowParams(j);
                    if (pslot.equals(rowparam.getParam("pslotid").getValue()))
                    {
                        String wslot = rowparam.getParam("wslotid").getValue();
                        // Both keys are removed because TEBPSNewBean stores the two slots of an
                        // entry as separate keys.
                        TEBPSData.getInstance().removeSlotIDSet(wslot);
                        TEBPSData.getInstance().removeSlotIDSet(pslot);
                    }
                }
            }
        }
        // The inherited four-argument handling runs for all operations after the map update,
        // whatever each one's outcome.
        super.handleMessage(neid, tl1OperList, subfunc, filterErrorCodeList);
    }

    /**
     * 获取需要过滤错误码的列表。
     * 
     * @return ArrayList 要过滤的错误码。成员为java.lang.Integer。
     */
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList errorList = new ArrayList();
        // Error code 0xA0E3 is handed to the inherited handling as a code to filter.
        errorList.add(new Integer(0xA0E3));

        return errorList;
    }

}
