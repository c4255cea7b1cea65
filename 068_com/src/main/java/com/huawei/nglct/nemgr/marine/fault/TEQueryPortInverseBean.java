/*
 * Answers a port inverse-status query for one board: the board type in the request picks a default
 * per-port list from the alarm data manager, the device reply decoded in handleMessage overwrites
 * the status of each port it reports, and the merged list is returned as rows.
 * performBussinessProcess must run first, because it records neid and cpType, which handleMessage
 * and getOutPut read. A missing or empty reply still yields the full default list.
 */
package com.huawei.nglct.nemgr.marine.fault;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEAlarmDataMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.alarm.TEAlarmInverse;
import com.huawei.nglct.nemgr.marine.common.TENEExplorerCommonForLogBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;

public class TEQueryPortInverseBean extends TENEExplorerCommonForLogBean
{
    /**
     * Filter list handed out by getFilterErrorCodeList; it starts empty and in the shown code only
     * grows.
     */
    private ArrayList filterErrorCodeList = new ArrayList();

    private static final int errorCode = 38153;

    /**
     * Stays -1 until getCpType parses a boardType parameter; it is then the key passed to
     * getInverseList.
     */
    private int cpType = -1;// 板卡类型

    public TEQueryPortInverseBean()
    {

    }

    /*
     * 业务类主控方法，实现业务逻辑/交互逻辑， 调用其他方法，为主体逻辑
     */

    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        this.neid = neid;
        subfunc = subFunc;
        this.inputData = inputData;
        this.user = user;
        // cpType is set here, before delegating, so it is in place for any later handleMessage
        // call on this instance.
        getCpType(inputData);
        return super.performBussinessProcess(neid, subFunc, inputData,
                memeryData, user, ipAddress);
    }

    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                operationList, filterErrorCodeList);
        // 将默认值初始化
        ArrayList list = TEAlarmDataMgr.getInstance().getInverseList(cpType);
        // Defaults are cloned one by one and then sorted, and the status values below are written
        // into the objects returned by clone, so the output rows follow the sorted order.
        ArrayList inverseList = new ArrayList();
        int size = list.size();
        for (int i = 0; i < size; i++)
        {
            inverseList.add(((TEAlarmInverse) list.get(i)).clone());
        }
        Collections.sort(inverseList);
        // A missing reply, or one with no rows, returns the sorted defaults unchanged.
        if (null == outputData || null == outputData.getBussinessParams())
        {
            outputData = getOutPut(inverseList);
            return;
        }
        if (outputData.getBussinessParams().getRowParamsCount() == 0)
        {
            outputData = getOutPut(inverseList);
            return;
        }
        RowParams rowparams = null;
        Param param = null;
        int opticalID = -1;
        int pathID = -1;
        int inverseStatus = -1;
        // Rows are walked from last to first, so if two rows report the same opticalID the one
        // with the lower index is applied last and its status remains; rows with no params are
        // skipped.
        for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--)
        {
            rowparams = outputData.getBussinessParams().getRowParams(i);
            if (rowparams.getParam().length == 0)
            {
                continue;
            }
            param = Datainterface.getParam(rowparams.getParam(), "opticalID");
            opticalID = Integer.parseInt(param.getValue());
            param = Datainterface.getParam(rowparams.getParam(), "inverseStatus");
            inverseStatus = Integer.parseInt(param.getValue());
            int size1 = inverseList.size();
            for (int k = 0; k < size1; k++)
            {
                TEAlarmInverse temp = (TEAlarmInverse) inverseList.get(k);
                // The reply's opticalID is matched against each entry's port ID. Only the first
                // match is updated, and an ID with no match is ignored. For example, opticalID 3
                // with inverseStatus 1 sets default value 1 on the entry whose port ID is 3.
                if (opticalID == temp.getPortID())
                {
                    temp.setDefaultvalue(inverseStatus);
                    break;
                }
            }
        }
        outputData = getOutPut(inverseList);
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        // 判断网元是否支持日志
        if (ne.getLogStatus() == 0)
        {
            // When the NE's log status is 0, error 37926 replaces the success message from
            // getOutPut, but the rows are still returned.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                    neid, 37926));
        }
    }

    /**
     * Builds a fresh reply whose row 0 is an empty RowParams, followed by one row per list entry
     * in list order holding that entry's toRowParams values, so n entries give n + 1 rows. The
     * message ends as the code-0 message for neid, replacing the empty ErrorMessage set just
     * before it.
     */
    private Datainterface getOutPut(ArrayList list)
    {
        TEAlarmInverse tEAlarmInverse = null;
        Datainterface tempOutputData = new Datainterface();
        tempOutputData.setBussinessParams(new BussinessParams());
        RowParams rowParam = new RowParams();
        tempOutputData.getBussinessParams().addRowParams(rowParam);
        int size = list.size();
        for (int i = 0; i < size; i++)
        {
            tEAlarmInverse = (TEAlarmInverse) list.get(i);
            rowParam = new RowParams();
            Param[] params = tEAlarmInverse.toRowParams();
            for (int j = 0; j < params.length; j++)
            {
                rowParam.addParam(params[j]);
            }
            tempOutputData.getBussinessParams().addRowParams(rowParam);
        }
        tempOutputData.setErrorMessage(new ErrorMessage());
        tempOutputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        return tempOutputData;
    }

    /**
     * Scans every param of the first input row for the name boardType, ignoring case. If several
     * match, the last one that parses wins, and a value that fails to parse is logged and leaves
     * cpType as it was.
     */
    private void getCpType(Datainterface inputData)
    {
        Param[] paramArr = inputData.getBussinessParams().getRowParams(0).getParam();
        int size = paramArr.length;
        for (int i = 0; i < size; i++)
        {
            if (paramArr[i].getName().equalsIgnoreCase("boardType"))
            {
                try
                {
                    cpType = Integer.parseInt(paramArr[i].getValue());
                }
                catch (NumberFormatException e)
                {
                    TELogFactory.getNormalLogger().error("Get slotid fail:\n", e);
                }
            }
        }
    }

    /**
     * Appends 38153 to the field list and returns that same list object, so each call adds one
     * more entry.
     */
    public ArrayList getFilterErrorCodeList()
    {

        filterErrorCodeList.add(Integer.valueOf(errorCode));
        return filterErrorCodeList;
    }

    /**
     * Builds the log text from the board resource string, the slotID of the first input row, a
     * hyphen, and the name of the board type the configuration data holds for that slot; slot 5
     * gives the board string, then 5-, then the type name. A non-numeric slotID makes parseInt
     * throw.
     */
    protected String descToString(Datainterface inputData)
    {
        TEConfigurationDataMgr tEConfigurationDataMgr = TEConfigurationDataMgr.getInstance();
        StringBuffer strBuf = new StringBuffer();
        String boardString = res.getString("board");
        int boardType = -1;
        int slotID = -1;
        strBuf.append(boardString);
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        slotID = Integer.parseInt(rParams[0].getParam("slotID").getValue());
        boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
        strBuf.append(slotID).append("-").append(tEConfigurationDataMgr.getBoardTypeName(neid, boardType));
        return strBuf.toString();
    }

}
