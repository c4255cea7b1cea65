/*
 * Builds a list of the NE's clock sources and marks, for each one, whether its clock ID appears in
 * the NE's NSCMD_CFG_GET_CLKID_OUT reply. Sources are first filtered by two special attributes. A
 * single operation is then sent, and handleMessage produces one row per remaining source plus one
 * row per returned ID that matched no source. Peer fiber-end lookup runs during row building, and
 * if it fails an error row is placed first. Error code 38662 is passed as a filtered code during
 * conversion.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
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

/**
 * 查询同步系统的时钟ID,并且查询该时钟ID是否有使能
 */
public class TEQueryClockIDEnable extends TENEExplorerBean
{

    /**
     * Sets the shared fields and an empty BussinessParams first, because every early return hands
     * back this outputData with only an error message. The early returns skip the operation log;
     * the send-failure path does not.
     */
    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
            String user, String ipAddress)
    {
        this.neid = neID;
        this.subfunc = subFunc;
        this.inputData = inputData;
        this.outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        int result = -100;

        // 查询所有时钟源
        ArrayList clockSourceList = TEUsableBoardPortResource.getClockSourceResList(neID);
        // A null source list and an empty filtered list are both reported with error code 0.
        if (clockSourceList == null)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
            return outputData;
        }

        // 过滤时钟源
        TEClockSource clockSource = null;
        // The loop walks backwards so that remove(i) does not shift elements that have not been
        // visited yet.
        for (int i = clockSourceList.size() - 1; i >= 0; i--)
        {
            clockSource = (TEClockSource)clockSourceList.get(i);
            if (TESpecialAttrMgr.getInstance().isCPNotSupport(neID, clockSource.getSlotID(),
                    "TE_FUNC_CFG_STG_SUBNET", "OTN_ATTR_NOTSUPPORT_LINE_SOURCE"))
            {
                clockSourceList.remove(i);
            }
        }

        if (clockSourceList.size() == 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
            return outputData;
        }
        
        // This second filter runs after the emptiness check, so the list can be empty from here
        // on. In that case handleMessage builds rows only for returned IDs.
        ClockUtil.fillterNotSupportBoard(neid, clockSourceList, "OTN_ATTR_BOARD_NOTSUPPORT_PTPCLOCK");//去掉boardtype带ptp的板卡 clock
        ArrayList newOperationList = get2ndOperationList();
        if (null == newOperationList || newOperationList.size() == 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
            return outputData;
        }

        // The locally built list is sent, not the inherited operationList; a non-zero result skips
        // row building and becomes the error message.
        result = sendMessage(neid, newOperationList);
        if (result == 0)
        {
            handleMessage(neid, newOperationList, clockSourceList);
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }

        if (isNeedOperationlog())
        {
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        return outputData;
    }

    /**
     * Builds one NSCMD_CFG_GET_CLKID_OUT operation with clockslotno fixed at 65535. It returns
     * null if creation throws, which the caller reports with error code 0.
     */
    private ArrayList get2ndOperationList()
    {
        try
        {
            ArrayList operationList = new ArrayList();
            Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_CLKID_OUT");
            Input input = oper.getInput();
            input.setPartValue("clockslotno", "65535");
            operationList.add(oper);

            return operationList;
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
    }

    /**
     * Converts the replies and collects the returned clock IDs. It then rebuilds the rows, keeping
     * a trailing error row aside when the conversion reported a non-zero code, and appends source
     * rows, leftover ID rows and that error row in that order. If the conversion code is "0", any
     * converted rows stay in front of the new ones.
     */
    public void handleMessage(int neid, ArrayList operList, ArrayList clockSourceList)
    {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operList, getFilterErrorCodeList());

        // 分析返回包,把返回的时钟源ID存在该数组中
        ArrayList<String> clockidArr = new ArrayList<String>();
        getUnenableClockidArr(operList, clockidArr);

        RowParams errorRowParams = null;

        int num = outputData.getBussinessParams().getRowParamsCount();
        // With a non-zero code, only the last converted row is kept (taken as the error row), and
        // all converted rows are cleared before rebuilding.
        if ((num > 0) && !(outputData.getErrorMessage().getErrorcode().equalsIgnoreCase("0")))
        {
            errorRowParams = outputData.getBussinessParams().getRowParams(num - 1);
            outputData.getBussinessParams().clearRowParams();
        }

        // Runs before the row loop reads getOtherFiberEnd from each source; its result is checked
        // only at the end.
        TEErrInfoReturn errInfoRet = TEGetOtherFiberEndAdapter.getOtherEnd(clockSourceList);

        // 判断哪些时钟源是使能的
        TEClockSource res = null;
        for (int i = 0; i < clockSourceList.size(); i++)
        {
            res = (TEClockSource)clockSourceList.get(i);
            RowParams row = new RowParams();
            String clockidhex = res.getSourceIDHexStr();
            row.addParam("clockidhex", clockidhex);

            /* 组装单板名和接口描述 */
            String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, res.getSlotID());
            // The subrack prefix is added only when the slot is positive, the subrack name is
            // non-empty and getOuterSourceNo is "-1"; otherwise the plain source name is used.
            if (res.getSlotID() > 0 && !subrackname.equals("") && res.getOuterSourceNo().equals("-1"))
            {
                row.addParam("clockname", subrackname + "-" + ClockUtil.getClockName(res, neid));
            }
            else
            {
                row.addParam("clockname", ClockUtil.getClockName(res, neid));
            }

            row.addParam("subrackname", subrackname);
            row.addParam("otherfiberend", res.getOtherFiberEnd());
            // clockidenable 0:隐藏 1:显示
            boolean flag = true;
            // Matching ignores case. A matched ID is removed, so each returned ID marks at most
            // one source, and what remains afterwards is the set of IDs with no matching source.
            for (int j = clockidArr.size() - 1; j >= 0; j--)
            {
                if (clockidArr.get(j).equalsIgnoreCase(clockidhex))
                {
                    row.addParam("clockidenable", "0");
                    // 删除已经找到的clockidhex
                    clockidArr.remove(j);
                    flag = false;
                    break;
                }
            }
            if (flag)
            {
                row.addParam("clockidenable", "1");
            }
            outputData.getBussinessParams().addRowParams(row);
        }

        // 在时钟源列表中没有找到的时钟ID
        for (int i = clockidArr.size() - 1; i >= 0; i--)
        {
            res = ClockUtil.hexclockID2TEClockSource(neid, clockidArr.get(i));
            RowParams row = new RowParams();
            String clockidhex = res.getSourceIDHexStr();
            row.addParam("clockidhex", clockidhex);

            /* 组装单板名和接口描述 */
            row.addParam("clockname", ClockUtil.getClockName(res));
            row.addParam("otherfiberend", res.getOtherFiberEnd());
            row.addParam("clockidenable", "0");
            outputData.getBussinessParams().addRowParams(row);
        }

        // The error row set aside earlier is appended after all rebuilt rows.
        if (null != errorRowParams)
        {
            outputData.getBussinessParams().addRowParams(errorRowParams);
        }

        ErrorMessage errMsg = outputData.getErrorMessage();
        // When the fiber-end lookup fails, the error code is set to "1". A row holding only its
        // row errors is inserted at index 0, which shifts every other row down by one.
        if (0 != errInfoRet.getResult())
        {
            errMsg.setErrorcode(String.valueOf(1));

            List<RowErrors> rowErrorList = new ArrayList<RowErrors>();

            // 构造根节点错误
            rowErrorList.addAll(TEGetOtherFiberEndAdapter.contructErrorMessage(neid, errInfoRet));

            RowParams rowparams = new RowParams();
            for (RowErrors rowError : rowErrorList)
            {
                rowparams.addRowErrors(rowError);
            }

            // 第一个RowParams保存错误信息
            outputData.getBussinessParams().addRowParams(0, rowparams);
        }
    }

    /**
     * 获取当前未使能的时钟ID
     */
    private void getUnenableClockidArr(ArrayList operationList, ArrayList<String> clockidArr)
    {
        // Collects clock IDs from every output whose first fault code is "0". clockdata is sliced
        // into clocknum fixed-width 8-character IDs: for example, clocknum 2 with 16 characters
        // gives [0,8) and [8,16). clockdata must hold at least clocknum × 8 characters, otherwise
        // substring throws, and nothing in performBussinessProcess catches it. Outputs with a
        // non-zero fault are skipped silently.
        int clocknum = 0;
        int len = operationList.size();
        for (int i = 0; i < len; i++)
        {
            Operation opr = (Operation)operationList.get(i);
            Output[] outputs = opr.getOutput();
            Output output = null;
            int len1 = outputs.length;
            for (int index = 0; index < len1; index++)
            {
                output = outputs[index];
                if (output.getFault(0).getCode().equals("0"))
                {
                    String clockdata = output.getPartValue("clockdata");
                    clocknum = Integer.parseInt(output.getPartValue("clocknum"));

                    int from = 0;
                    for (int j = 0; j < clocknum; j++)
                    {
                        int clockidlength = 8;
                        // 每个ID占8个字符
                        clockidArr.add(clockdata.substring(from, from + clockidlength));
                        from += clockidlength;
                    }
                }
            }
        }
    }

    /**
     * Supplies 38662 as the single code handed to conversion as a filtered error code.
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList filterErrorCodeList = new ArrayList();
        filterErrorCodeList.add(38662);
        return filterErrorCodeList;
    }

}
