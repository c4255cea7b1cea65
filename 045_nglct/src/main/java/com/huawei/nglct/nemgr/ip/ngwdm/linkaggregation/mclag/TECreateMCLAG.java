/*
 * Sends a list of NE operations in two batches and turns the replies into output data.
 * performBussinessProcess first sets the neid, subfunc and inputData fields and asks getOperation
 * for the list. It then moves every NSCMD_ETHN_SET_MCLAG_ASSPORT and NSCMD_ETHN_SET_MCLAG_RVTMODE
 * operation into secondOperList and sends the rest. The second batch is sent only when that first
 * send returns 0 and the first operation's first fault code is "0". getDetailStr and getOperObjStr
 * build the "NE-subrack-slot-boardtype" text that describes a row.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.linkaggregation.mclag;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Iterator;

public class TECreateMCLAG extends TENEExplorerBean
{
    /**
     * Holds the deferred second-batch operations. Only performBussinessProcess fills it, and the
     * batch is sent after the first one.
     */
    private ArrayList secondOperList = new ArrayList();
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        try {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;

            // 构建出参
            outputData = new Datainterface();

            // 数据交互前操作，子类实现
            operationList = getOperation(neid, subFunc, inputData, memeryData);
            // A null or empty list means there is nothing to send. The output then carries the
            // resource message for code 0, and no log is written because this returns before the
            // logging step.
            if (null == operationList || operationList.isEmpty())
            {
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(0));
                return outputData;
            }

            Operation operation = null;
            Iterator iter = operationList.iterator();
            while (iter.hasNext())
            {
                operation = (Operation)iter.next();
                // Names are compared ignoring case. A clone is kept and the original is removed
                // through the iterator, which allows removal while the list is being walked.
                if (operation.getName().equalsIgnoreCase(
                        "NSCMD_ETHN_SET_MCLAG_ASSPORT")
                        || operation.getName().equalsIgnoreCase(
                                "NSCMD_ETHN_SET_MCLAG_RVTMODE"))
                {
                    secondOperList.add(operation.clone());
                    iter.remove();
                }
            }

            // 先下发operationList，再下发second operation
            int sendResult = sendMessage(neid, operationList);

            // 发送数据
            if (sendResult == 0)
            {
                // 只有第一组OPERATION处理成功才下发第二组OPERATION，
                // 第二组OPERATION下发成功时才合并到结果中处理；
                // 如果第一组OPERATION失败，
                // 则第一组OPERATION的失败信息回显给画面，第二组OPERATION不下发。
                if (null != secondOperList && secondOperList.size() > 0)
                {
                    // Success of the first batch is judged only by the first fault of the first
                    // output of the first operation.
                    operation = (Operation)operationList.get(0);
                    if (operation.getOutput(0).getFault(0).getCode().equals(
                            "0"))
                    {
                        sendResult = sendMessage(neid, secondOperList);
                        if (sendResult == 0)
                        {
                            // Second-batch operations join the processed result only when their
                            // send returns 0. Otherwise handleMessage sees only the first batch,
                            // and the second send's result code is not placed in outputData here.
                            operationList.addAll(secondOperList);
                        }
                    }
                }
                // 处理xml
                handleMessage(neid, operationList, subFunc);
            }
            else
            {
                // 出错信息处理
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(sendResult));
            }

            // 当前操作是否需要记日志
            if (isNeedOperationlog())
            {
                // Logging runs after both success and send failure, using the outputData built
                // above.
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        }
        catch (Exception exp)
        {
            // On any exception the caller gets null instead of an output, and no log is written.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", exp);
            return null;
        }

        return outputData;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        // The row must carry slotid. The NE is looked up by the neid field set in
        // performBussinessProcess.
        String slotId = rowparams.getParam("slotid").getValue();
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        return getOperObjStr(neObj, slotId);
    }

    /**
     * 获取操作对象描述
     * 
     * @param neObj 被操作网元
     * @param slotID 板卡槽位id
     * @return 操作对象描述
     */
    public String getOperObjStr(TENE neObj, String slotID)
    {
        // 获取操作对象
        String coperObj = "";
        // An unknown NE falls back to the neid field, not to a parameter.
        if (null == neObj)
        {
            coperObj = String.valueOf(neid);
        }
        else
        {
            coperObj = neObj.getNEName();
        }

        // 获取槽位代表的板卡类型及槽位号、框号名称
        int slotid = Integer.parseInt(slotID);
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);

        // Example: NE "NE1", subrack name "S1", slot label "5" and board type name "X" give
        // "NE1-S1-5-X". An empty subrack name gives "NE1-5-X".
        if(!"".equals(subrackname))
        {
            coperObj = coperObj + "-" + subrackname;
        }

        coperObj = coperObj + "-" + TEBoardUtil.getSlotIDFromSlot(neid, slotid)
                + "-"
                + TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);

        return coperObj;
    }
}
