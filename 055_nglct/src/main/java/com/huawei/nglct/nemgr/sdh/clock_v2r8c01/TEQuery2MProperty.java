/*
 * Queries the properties of the two external 2M output clocks on a clock board and returns them as
 * two display rows. performBussinessProcess reads the board slot from the caller's first row. It
 * then builds a separate request, newinput, whose rows carry that slot plus per-clock, per-output
 * and per-lapse keys, and hands it to getOperation and sendMessage. When sending succeeds,
 * handleMessage seeds one output row per output clock, then routes each returned operation by
 * command id to a handler that adds one property to row 0 or row 1. joinLAPSE then folds the AIS
 * and LOF flags into one lapseflag and drops rows that never received an AIS flag; a fault code
 * stops processing unless isFilterErrorCode accepts it.
 */
package com.huawei.nglct.nemgr.sdh.clock_v2r8c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * 2mcard width的属性刷新处理
 * 
 */
public class TEQuery2MProperty extends TENEExplorerBean
{
    /**
     * Fault code that isFilterErrorCode, together with 38722, treats as skippable instead of
     * reporting it as an error.
     */
    private static int NSERR_CFG_BAD_SYN_SOURCE = 38709;
    
    /**
     * Command ids come in pairs, a base id and an _EX or _EX2 variant; handleMessage sends both
     * ids of a pair to the same handler, so any new variant also needs its own case there.
     */
    private static final int NSCMD_CFG_GET_EXTOUT_MODE = 26456;
    
    private static final int NSCMD_CFG_GET_EXTIN_S1INPSLOT = 33170;
    
    private static final int NSCMD_CFG_GET_EXTOUT_TH_NEW = 33158;
    
    private static final int NSCMD_CFG_GET_2MPLL_SYNLOS_ACTION = 31113;
    
    private static final int NSCMD_CFG_GET_EXT_LAPSE_TERM = 33156;
    
    private static final int NSCMD_CFG_GET_EXTOUT_MODE_EX = 34492;
    
    private static final int NSCMD_CFG_GET_EXTIN_S1INPSLOT_EX2 = 34512;
    
    private static final int NSCMD_CFG_GET_EXTOUT_TH_NEW_EX = 34494;
    
    private static final int NSCMD_CFG_GET_2MPLL_SYNLOS_ACTION_EX2 = 34480;
    
    private static final int NSCMD_CFG_GET_EXT_LAPSE_TERM_EX2 = 34490;
    
    /**
     * Request built by handleInputData from clockslotno; this, not the caller's inputData, is what
     * getOperation receives.
     */
    private Datainterface newinput = null;
    
    /**
     * Number of output clocks. It sets how many clockid and lapse row groups handleInputData
     * builds and is checked for zero or less before any request is sent. A value above 2 would
     * index past the two-element outclockid array.
     */
    private int outclocknum = 2;
    
    /**
     * Slot of the clock board, read once per call by getClockSlot and copied into every request
     * row.
     */
    private int clockslotno = 0;
    
    @SuppressWarnings("rawtypes")
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData, String user,
        String ipAddress)
    {
        // Stores the arguments in inherited fields; setErrorDate later reads neid from here, and
        // every handler writes into outputData.
        subfunc = subFunc;
        this.inputData = inputData;
        this.neid = neid;
        // A fresh request and output are created on every call, so rows from an earlier query
        // never carry over into this one.
        newinput = new Datainterface();
        BussinessParams businessParam = new BussinessParams();
        newinput.setBussinessParams(businessParam);
        outputData = new Datainterface();
        if (this.outclocknum <= 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                neid, 0));
            return outputData;
        }
        // The slot must be read before handleInputData runs, because that method copies it into
        // every row it builds.
        this.clockslotno = getClockSlot(inputData);
        handleInputData();
        operationList = getOperation(neid, subFunc, newinput, memeryData);
        // Zero means the exchange succeeded; any other value becomes the error message, and no
        // response is parsed.
        int result_rep1 = sendMessage(neid);
        if (result_rep1 == 0)
        {
            handleMessage(neid, operationList, subFunc);
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil
                .getErrorMessage(result_rep1));
        }
        // The operation log is written on both the success and the error path, with whatever
        // outputData holds at that point.
        if (isNeedOperationlog())
        {
            writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
        }
        return outputData;
    }
    
    /**
     * 获取输入面板的时钟板槽位号
     * @param inputData
     * @return
     */
    private int getClockSlot(Datainterface inputData)
    {
        // Expects the caller's first row to hold clockslotno as a decimal string; an empty row
        // array or a non-numeric value throws instead of falling back to a default.
        RowParams[] rowparas = inputData.getBussinessParams().getRowParams();
        Param para = rowparas[0].getParam("clockslotno");
        return new Integer(para.getValue());
    }
    
    /**
     * 处理输入数据
     */
    private void handleInputData()
    {
        // The two output clock ids; 0xf00001 equals 15728641, the value the response handlers test
        // to choose row 0.
        int[] outclockid = new int[2];
        outclockid[0] = 0xf00001;
        outclockid[1] = 0xf00002;
        // Request row order is: one slot-only row, then one row per output clock with its clockid,
        // then one row each for outclockno 1 and 2, then a pair of rows per clock with lapseid 1
        // and 2. With outclocknum 2 that is 1 + 2 + 2 + 4 = 9 rows.
        RowParams rowParams = new RowParams();
        rowParams.addParam("clockslotno", this.clockslotno + "");
        newinput.getBussinessParams().addRowParams(rowParams);
        for (int i = 0; i < this.outclocknum; i++)
        {
            rowParams = new RowParams();
            Param para = new Param();
            para.setName("clockslotno");
            para.setValue(this.clockslotno + "");
            para.setModifyFlag(false);
            rowParams.addParam(para);
            rowParams.addParam("clockid", outclockid[i] + "");
            newinput.getBussinessParams().addRowParams(rowParams);
        }
        // The two outclockno rows are written out instead of looped, so they are always 1 and 2,
        // whatever outclocknum is.
        rowParams = new RowParams();
        Param para = new Param();
        para.setName("clockslotno");
        para.setValue(this.clockslotno + "");
        para.setModifyFlag(false);
        rowParams.addParam(para);
        rowParams.addParam("outclockno", "1");
        newinput.getBussinessParams().addRowParams(rowParams);
        rowParams = new RowParams();
        para = new Param();
        para.setName("clockslotno");
        para.setValue(this.clockslotno + "");
        para.setModifyFlag(false);
        rowParams.addParam(para);
        rowParams.addParam("outclockno", "2");
        newinput.getBussinessParams().addRowParams(rowParams);
        // Each clock gets two lapse rows; in handelLAPSE the answers for lapseid 1 become aisflag
        // and the answers for lapseid 2 become lofflag.
        for (int i = 0; i < this.outclocknum; i++)
        {
            rowParams = new RowParams();
            Param para1 = new Param();
            para1.setName("clockslotno");
            para1.setValue(this.clockslotno + "");
            para1.setModifyFlag(false);
            rowParams.addParam(para1);
            para1 = new Param();
            para1.setName("clockid");
            para1.setValue(outclockid[i] + "");
            para1.setModifyFlag(false);
            rowParams.addParam(para1);
            rowParams.addParam("lapseid", "1");
            newinput.getBussinessParams().addRowParams(rowParams);
            rowParams = new RowParams();
            para1 = new Param();
            para1.setName("clockslotno");
            para1.setValue(this.clockslotno + "");
            para1.setModifyFlag(false);
            rowParams.addParam(para1);
            para1 = new Param();
            para1.setName("clockid");
            para1.setValue(outclockid[i] + "");
            para1.setModifyFlag(false);
            rowParams.addParam(para1);
            rowParams.addParam("lapseid", "2");
            newinput.getBussinessParams().addRowParams(rowParams);
        }
    }
    
    /**
     * 处理响应数据
     */
    @SuppressWarnings("rawtypes")
    @Override
    public void handleMessage(int neid, ArrayList operationList,
        SubFunc subfunc)
    {
        // The output always starts with two rows named "1" and "2" (i + 1 is added before the
        // string concatenation), keyed by the same two clock ids. Every handler below writes into
        // index 0 or 1 of these rows, so the rows must exist before the loop.
        BussinessParams businessParam = new BussinessParams();
        int[] outclockid = new int[2];
        outclockid[0] = 0xf00001;
        outclockid[1] = 0xf00002;
        for (int i = 0; i < 2; i++)
        {
            RowParams rtnRowParams = new RowParams();
            rtnRowParams.addParam("outclockname", i + 1 + "");
            rtnRowParams.addParam("clockid", outclockid[i] + "");
            businessParam.addRowParams(rtnRowParams);
        }
        outputData.setBussinessParams(businessParam);
        int len = operationList.size();
        for (int i = 0; i < len; i++)
        {
            // Operations are handled in list order. The first one whose handler returns a nonzero
            // code stops the loop, and the output keeps the rows filled so far plus that error
            // message.
            Operation operation = (Operation) operationList.get(i);
            int retcode = 0;
            switch (operation.getCmdid())
            {
                case NSCMD_CFG_GET_EXTOUT_MODE:
                case NSCMD_CFG_GET_EXTOUT_MODE_EX:
                    retcode = handleExtOutMode(operation);
                    break;
                case NSCMD_CFG_GET_2MPLL_SYNLOS_ACTION:
                case NSCMD_CFG_GET_2MPLL_SYNLOS_ACTION_EX2:
                    retcode = handelLosAction(operation);
                    break;
                case NSCMD_CFG_GET_EXTOUT_TH_NEW:
                case NSCMD_CFG_GET_EXTOUT_TH_NEW_EX:
                    retcode = handelS1Limit(operation);
                    break;
                case NSCMD_CFG_GET_EXTIN_S1INPSLOT:
                case NSCMD_CFG_GET_EXTIN_S1INPSLOT_EX2:
                    retcode = handelS1Slot(operation);
                    break;
                case NSCMD_CFG_GET_EXT_LAPSE_TERM:
                case NSCMD_CFG_GET_EXT_LAPSE_TERM_EX2:
                    retcode = handelLAPSE(operation);
                    break;
                // Unknown command ids are only logged and leave retcode at 0, so they never stop
                // processing.
                default:
                    TELogFactory.getNormalLogger().info(
                        "TEQuery2MProperty.handleMessage() operation getCmdid:"
                            + operation.getCmdid() + " not in case!");
                    break;
            }
            if (retcode != 0)
            {
                setErrorDate(retcode);
                return;
            }
        }
        if (this.outclocknum == 1)
        {
            if (this.clockslotno == 3)
            {
                outputData.getBussinessParams().removeRowParams(0);
            }
            else if (this.clockslotno == 1)
            {
                outputData.getBussinessParams().removeRowParams(1);
            }
        }
        // Must run after all the handlers, so that aisflag and lofflag are already on each row it
        // reads.
        joinLAPSE();
        // The success message is reached only when every operation was handled without an
        // unfiltered fault.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
    }
    
    /**
     * 由于LAPSE在相行模板上分为了AISFLAG和LOFFLAG两个部分，但是在界面显示上却合为一个显示，
     * 所以需要将从网元论询上来的AISFLAG和LOFFLAG合并，并给出一个显示对应值。
     */
    private void joinLAPSE()
    {
        // Snapshot of the rows. Walking it from the end means that removing row i never shifts a
        // row that is still to be visited.
        RowParams[] rowparas = outputData.getBussinessParams().getRowParams();
        for (int i = rowparas.length - 1; i >= 0; i--)
        {
            Param p1 = rowparas[i].getParam("aisflag");
            // A row that received no aisflag, for example because its LAPSE fault was filtered, is
            // removed from the output entirely.
            if (p1 == null)
            {
                outputData.getBussinessParams().removeRowParams(i);
                continue;
            }
            // Expects lofflag to be present whenever aisflag is. AIS adds 1 and LOF adds 2: ais 1
            // with lof 0 gives 1, ais 0 with lof 1 gives 2, and both give 3. Any value other than
            // 1 counts as off.
            int ais = new Integer(p1.getValue());
            p1 = rowparas[i].getParam("lofflag");
            int lof = new Integer(p1.getValue());
            int addvalue = 0;
            if (ais == 1)
            {
                addvalue = addvalue + 1;
            }
            if (lof == 1)
            {
                addvalue = addvalue + 2;
            }
            rowparas[i].addParam("lapseflag", addvalue + "");
        }
    }
    
    /**
     * 处理LAPSE的查询结果
     */
    private int handelLAPSE(Operation operation)
    {
        // Each output carries one clockid, one lapseid and its flag; lapseid 1 is stored as
        // aisflag, and any other lapseid is stored as lofflag.
        RowParams[] rowparas = outputData.getBussinessParams().getRowParams();
        Output[] outputArr = operation.getOutput();
        for (int j = 0; j < outputArr.length; j++)
        {
            Output output = outputArr[j];
            // Only the first fault of each output is checked. A nonzero code ends the handler with
            // that code unless isFilterErrorCode accepts it, in which case that output is skipped
            // and contributes no data.
            int retCode = new Integer(output.getFault()[0].getCode());
            if (retCode != 0 && !isFilterErrorCode(retCode))
            {
                return retCode;
            }
            if (retCode == 0)
            {
                String value = output.getPartValue("clockid");
                int id = new Integer(value);
                value = output.getPartValue("lapseid");
                int lapseid = new Integer(value);
                value = output.getPartValue("flag");
                int flag = new Integer(value);
                // 15728641 equals 0xf00001, the first output clock id, so that clock goes to row
                // 0; any other clock id, not only 0xf00002, lands in row 1.
                if (id == 15728641)
                {
                    if (lapseid == 1)
                    {
                        rowparas[0].addParam("aisflag", flag + "");
                    }
                    else
                    {
                        rowparas[0].addParam("lofflag", flag + "");
                    }
                }
                else
                {
                    if (lapseid == 1)
                    {
                        rowparas[1].addParam("aisflag", flag + "");
                    }
                    else
                    {
                        rowparas[1].addParam("lofflag", flag + "");
                    }
                }
            }
        }
        return 0;
    }
    
    /**
     * 处理LOSACTION的查询结果
     * @param operation
     */
    private int handelLosAction(Operation operation)
    {
        // Outputs are matched by outclockno instead of clockid: outclockno 1 goes to row 0 and any
        // other number to row 1. Fault handling is the same as in handelLAPSE.
        RowParams[] rowparas = outputData.getBussinessParams().getRowParams();
        Output[] outputArr = operation.getOutput();
        for (int j = 0; j < outputArr.length; j++)
        {
            Output output = outputArr[j];
            int retCode = new Integer(output.getFault()[0].getCode());
            if (retCode != 0 && !isFilterErrorCode(retCode))
            {
                return retCode;
            }
            if (retCode == 0)
            {
                String value = output.getPartValue("outclockno");
                int id = new Integer(value);
                value = output.getPartValue("losaction");
                int action = new Integer(value);
                if (id == 1)
                {
                    rowparas[0].addParam("losaction", action + "");
                }
                else
                {
                    rowparas[1].addParam("losaction", action + "");
                }
            }
        }
        return 0;
    }
    
    /**
     * 处理S1LIMIT的查询结果
     * @param operation
     */
    private int handelS1Limit(Operation operation)
    {
        // The row is chosen by clockid as in handelLAPSE. s1quality is stored as its parsed
        // integer, so a raw "05" becomes "5".
        RowParams[] rowparas = outputData.getBussinessParams().getRowParams();
        Output[] outputArr = operation.getOutput();
        for (int j = 0; j < outputArr.length; j++)
        {
            Output output = outputArr[j];
            int retCode = new Integer(output.getFault()[0].getCode());
            if (retCode != 0 && !isFilterErrorCode(retCode))
            {
                return retCode;
            }
            if (retCode == 0)
            {
                String value = output.getPartValue("clockid");
                int id = new Integer(value);
                value = output.getPartValue("s1quality");
                int s1 = new Integer(value);
                if (id == 15728641)
                {
                    rowparas[0].addParam("s1quality", s1 + "");
                }
                else
                {
                    rowparas[1].addParam("s1quality", s1 + "");
                }
            }
        }
        return 0;
    }
    
    /**
     * 处理S1SLOT的查询结果
     * @param operation
     */
    private int handelS1Slot(Operation operation)
    {
        // Same routing as handelS1Limit: clockid 15728641 goes to row 0 and anything else to row
        // 1, with the parsed s1slot stored as a decimal string.
        RowParams[] rowparas = outputData.getBussinessParams().getRowParams();
        Output[] outputArr = operation.getOutput();
        for (int j = 0; j < outputArr.length; j++)
        {
            Output output = outputArr[j];
            int retCode = new Integer(output.getFault()[0].getCode());
            if (retCode != 0 && !isFilterErrorCode(retCode))
            {
                return retCode;
            }
            if (retCode == 0)
            {
                String value = output.getPartValue("clockid");
                int id = new Integer(value);
                value = output.getPartValue("s1slot");
                int s1slot = new Integer(value);
                if (id == 15728641)
                {
                    rowparas[0].addParam("s1slot", s1slot + "");
                }
                else
                {
                    rowparas[1].addParam("s1slot", s1slot + "");
                }
            }
        }
        return 0;
    }
    
    /**
     * 从输出结果中得到两个对外输出时钟的模式
     * @param operation
     */
    private int handleExtOutMode(Operation operation)
    {
        // Unlike the other handlers, one output carries the modes of both clocks: outclockmode1 is
        // stored on row 0 and outclockmode2 on row 1.
        RowParams[] rowparas = outputData.getBussinessParams().getRowParams();
        Output[] outputArr = operation.getOutput();
        for (int j = 0; j < outputArr.length; j++)
        {
            Output output = outputArr[j];
            int retCode = new Integer(output.getFault()[0].getCode());
            if (retCode != 0 && !isFilterErrorCode(retCode))
            {
                return retCode;
            }
            if (retCode == 0)
            {
                String value = output.getPartValue("outclockmode1");
                int mode = new Integer(value);
                rowparas[0].addParam("outclockmode", mode + "");
                value = output.getPartValue("outclockmode2");
                mode = new Integer(value);
                rowparas[1].addParam("outclockmode", mode + "");
            }
        }
        return 0;
    }
    
    /**
     * 给出错误信息对象
     * @param retCode 错误码
     */
    private void setErrorDate(int retCode)
    {
        // Uses the neid field stored by performBussinessProcess, so it depends on that call having
        // run first.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,
            retCode));
    }
    
    private boolean isFilterErrorCode(int errcode)
    {
        // Every handler treats these two codes as "no data": the output is skipped instead of
        // failing the whole query.
        boolean isFilter = false;
        if (errcode == 38722
            || errcode == NSERR_CFG_BAD_SYN_SOURCE)
        {
            isFilter = true;
        }
        return isFilter;
    }
    
}
