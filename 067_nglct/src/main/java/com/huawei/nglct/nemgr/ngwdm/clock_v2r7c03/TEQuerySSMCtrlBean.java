/*
 * Lists the NE's clock sources and reports, for each one, whether SSM output is on.
 * performBussinessProcess stores the call's context in inherited fields, which every helper reads.
 * It then gathers outer and line clock sources and builds one output row per source, with
 * ssmoutstate "1". Next it sends a second query, and handleMessage sets ssmoutstate to "0" for
 * each row whose clock id came back in an output with fault code "0". When the base class asks for
 * it, the operation log is written at the end.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03.jni.TEGetOtherFiberEndAdapter;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

public class TEQuerySSMCtrlBean extends TENEClockWriteLogBean
{
    public Datainterface performBussinessProcess(int neID, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        // These inherited fields must be set first, because getClockSourceList, handleClockIdData
        // and handleMessage read neid and outputData instead of taking parameters.
        neid = neID;
        subfunc = subFunc;
        this.inputData = inputData;
        this.outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());

        ArrayList clockSourceList = getClockSourceList();

        // With no clock sources, the output carries the message for code 0 and returns before any
        // query or log.
        if (clockSourceList.size() == 0)
        {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }

        // ClockUtil gets the list and an attribute name before rows are built, so the rows follow
        // the list as that call leaves it.
        ClockUtil.fillterNotSupportBoard(neid, clockSourceList, "OTN_ATTR_BOARD_NOTSUPPORT_PTPCLOCK");

        // Rows must exist before handleMessage runs, since it only edits the ssmoutstate of rows
        // built here.
        handleClockIdData(clockSourceList);

        ArrayList newOperationList = get2ndOperationList();

        // A null list means building the second operation threw. The output then keeps every row
        // at ssmoutstate "1" and no log is written.
        if (null == newOperationList || newOperationList.size() == 0)
        {
            return outputData;
        }

        // A non-zero result replaces the error message and leaves the rows untouched.
        int result = sendMessage(neid, newOperationList);

        if (result == 0)
        {
            handleMessage(newOperationList);
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        if (isNeedOperationlog())
        {
            writeLog(neid, subfunc, this.inputData, user, ipAddress, this.outputData);
        }
        return outputData;
    }

    /**
     * Outer sources come first, and only when their query returns 0. Board and port line sources
     * follow. The outer list is walked backward, so its order is reversed: outer ids [a, b] become
     * [b, a] at the front.
     */
    private ArrayList getClockSourceList()
    {
        ArrayList clockSourceList = new ArrayList();
        ArrayList operationList = ClockUtil.getOutClockSourceOperation(neid);
        if ((null != operationList) && (!(operationList.isEmpty())))
        {
            int result = sendMessage(neid, operationList);
            if (result == 0)
            {
                String outerSource = null;
                ArrayList<String> outerClockSourceList = ClockUtil.getOuterClockSourceList(neid, operationList);
                for (int i = outerClockSourceList.size() - 1; i >= 0; --i)
                {
                    outerSource = outerClockSourceList.get(i);
                    clockSourceList.add(ClockUtil.hexclockID2TEClockSource(neid, outerSource));
                }
            }
        }

        ArrayList clockSourceListTemp = TEUsableBoardPortResource.getClockSourceResList(neid);
        TEClockSource clockSource = null;
        if(null != clockSourceListTemp)
        {
            // Removing by index while walking backward keeps the indices of entries not yet
            // visited valid.
            for(int i = clockSourceListTemp.size() - 1; i >= 0; --i)
            {
                clockSource = (TEClockSource)clockSourceListTemp.get(i);
                if(TESpecialAttrMgr.getInstance().isCPNotSupport(neid, clockSource.getSlotID(), "TE_FUNC_CFG_STG_SUBNET", "OTN_ATTR_NOTSUPPORT_LINE_SOURCE"))
                {
                    clockSourceListTemp.remove(i);
                }
            }
            clockSourceList.addAll(clockSourceListTemp);
        }

        return clockSourceList;
    }

    /**
     * Builds one row per source in list order. When the far-end lookup fails, it puts a row of
     * errors at position 0 and sets error code "1".
     */
    private void handleClockIdData(ArrayList clockSourceList)
    {
        BussinessParams businessParam = outputData.getBussinessParams();
        TEErrInfoReturn errInfoRet = TEGetOtherFiberEndAdapter.getOtherEnd(clockSourceList);
        TEClockSource res = null;

        for (int i = 0, len = clockSourceList.size(); i < len; ++i)
        {
            RowParams rtnRowParams = new RowParams();
            res = (TEClockSource)clockSourceList.get(i);
            rtnRowParams.addParam("clockid", res.getSourceIDHexStr());
            String subrackname=TEBoardUtil.getSubrackNameFromSlot(neid,res.getSlotID());
            // The subrack prefix is used only when the slot is positive, the subrack name is
            // non-empty and the outer source number is "-1". For example, subrack "SR1" and clock
            // name "X" give "SR1-X".
            if((res.getSlotID()>0)&&!(subrackname.equals(""))&&(res.getOuterSourceNo().equals("-1")))
            {
                rtnRowParams.addParam("clockname",subrackname+"-"+ClockUtil.getClockName(res, neid));
            }
            else
            {
                rtnRowParams.addParam("clockname", ClockUtil.getClockName(res, neid));
            }
            rtnRowParams.addParam("otherfiberend", res.getOtherFiberEnd());
            // Every row starts as "1"; handleMessage may later lower it to "0".
            rtnRowParams.addParam("ssmoutstate", "1");
            rtnRowParams.addParam("subrackname",subrackname);
            businessParam.addRowParams(rtnRowParams);
        }

        outputData.setBussinessParams(businessParam);
        // The message starts at code 0 for this NE. Only a non-zero lookup result changes it to
        // "1".
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        ErrorMessage errMsg = outputData.getErrorMessage();
        if (0 != errInfoRet.getResult())
        {
            errMsg.setErrorcode(String.valueOf(1));
            RowParams rowparams = new RowParams();
            List<RowErrors> rowErrorList = new ArrayList<RowErrors>();
            rowErrorList.addAll(TEGetOtherFiberEndAdapter.contructErrorMessage(neid, errInfoRet));

            for (RowErrors rowError : rowErrorList)
            {
                rowparams.addRowErrors(rowError);
            }

            // The error row goes in front of the clock rows. It has no clockid param, so
            // handleMessage skips it.
            outputData.getBussinessParams().addRowParams(0, rowparams);
        }
    }

    /**
     * Builds the single S1 export-mode query with clockslotno fixed at 65535. Any exception is
     * logged and gives null.
     */
    private ArrayList get2ndOperationList()
    {
        try
        {
            ArrayList operationList = new ArrayList();
            Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_S1EXPORT_MODE");
            Input input = oper.getInput();
            input.setPartValue("clockslotno", "65535");
            operationList.add(oper);

            return operationList;
        }
        catch(Exception e)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
    }

    /**
     * Uses the outputs filled in by sendMessage on operList, so it must be called only after a
     * send that returned 0.
     */
    public void handleMessage(ArrayList operList)
    {
        ArrayList<String> clockidArr = getUnenableClockidArr(operList);
        if(clockidArr.size() <= 0){
            return;
        }

        BussinessParams businessParams = outputData.getBussinessParams();
        for(int i = 0,len = businessParams.getRowParamsCount(); i < len; i++){
            RowParams row = businessParams.getRowParams(i);
            if(row.getParam("clockid")!=null){
                String clockIdHex = row.getParam("clockid").getValue();
                // Both sides are lowercased, so clock ids match regardless of hex letter case.
                if(clockidArr.contains(clockIdHex.toLowerCase())) {
                    row.getParam("ssmoutstate").setValue("0");
                }
            }
        }
    }

    /**
     * Collects the clockid of every output whose first fault code is "0", lowercased. The capacity
     * is just the operation count.
     */
    private ArrayList<String> getUnenableClockidArr(ArrayList operationList)
    {
        ArrayList<String> clockidArr = new ArrayList<String>(operationList.size());
        Operation opr = null;
        Output output = null;
        Output[] outputs = null;
        String clockid = null;
        for(int i = 0, len = operationList.size(); i < len; i++)
        {
            opr = (Operation)operationList.get(i);
            outputs = opr.getOutput();
            output = null;
            for(int index = 0, len1 = outputs.length; index < len1; index++){
                output = outputs[index];
                if(output.getFault(0).getCode().equals("0"))
                {
                    clockid = output.getPartValue("clockid");
                    clockidArr.add(clockid.toLowerCase());
                }
            }
        }
        return clockidArr;
    }

    /**
     * Gives the single error code 38662 as this bean's filter list.
     */
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList filterErrorCodeList = new ArrayList();
        filterErrorCodeList.add(Integer.valueOf(38662));
        return filterErrorCodeList;
    }
}
