/*
 * Reads the port alarm inverse statuses of one board type and returns them as rows.
 * performBussinessProcess stores the NE id and pulls the board type from the request into cpType
 * before handing off to the parent class, so cpType has to be set before handleMessage runs.
 * handleMessage turns the reply into rows, copies and sorts the cached inverse entries for that
 * board type, and writes each reported status into the copy with the same port ID. getOutPut then
 * builds the output, and getSinleDetailInfo builds a single-line log detail naming the board.
 */
package com.huawei.nglct.nemgr.ngwdm.fault;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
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
import com.huawei.nglct.nelist.model.alarm.TEAlarmInverse;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * 查询端口告警反转状态
 */
public class TEQueryPortInverseBean extends TECommonWriteLogBean {
    /**
     * 需要过滤的错误码列表
     */
    private ArrayList filterErrorCodeList = new ArrayList();

    /**
     * Stays -1 until getCpType parses a boardType value; it is not reset between calls on the same
     * instance.
     */
    private int cpType = -1;

    /**
     * Business Process
     * @param neid neid
     * @param subFunc subFunc
     * @param inputData inputData
     * @param memeryData memeryData
     * @param user user
     * @param ipAddress ipAddress
     * @return Datainterface
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        this.neid = neid;
        // Must run before the parent call so that handleMessage looks up the inverse list of this
        // request's board type.
        getCpType(inputData);
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData,
                user, ipAddress);
    }

    /**
     * Merges the queried inverse status into the inverse list of the board type
     * @param neid neid
     * @param alarmInverseList alarmInverseList
     * @param subfunc subfunc
     * @param filterErrorCodeList filterErrorCodeList
     */
    public void handleMessage(int neid, ArrayList alarmInverseList,
            SubFunc subfunc, ArrayList filterErrorCodeList) {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                alarmInverseList, filterErrorCodeList);
        // The statuses below are written into these clones, not into the objects returned by
        // getInverseList.
        ArrayList list = TEAlarmDataMgr.getInstance().getInverseList(cpType);
        ArrayList inverseList = new ArrayList();
        for (int i = 0, size = list.size(); i < size; i++) {
            inverseList.add(((TEAlarmInverse) list.get(i)).clone());
        }

        // Sorted by TEAlarmInverse's natural ordering, so the output order does not depend on the
        // reply order.
        Collections.sort(inverseList);
        
        // With no reply rows, the output is the cached defaults for the board type, with no status
        // overwritten.
        if(null == outputData || null == outputData.getBussinessParams()){
            outputData = getOutPut(inverseList);
            return;
        }

        if(outputData.getBussinessParams().getRowParamsCount() == 0){
            outputData = getOutPut(inverseList);
            return;
        }

        RowParams rowparams = null;
        Param param = null;
        int opticalID = -1;
        int pathID = -1;
        int inverseStatus = -1;

        // Rows are walked from last to first, so the earliest row wins when two share a port. For
        // example, if row 0 gives port 3 status 1 and row 1 gives port 3 status 0, port 3 ends
        // with status 1.
        for(int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--) {
            rowparams = outputData.getBussinessParams().getRowParams(i);
            // Rows with no parameters are skipped, and the rest of the reply is still merged.
            if(rowparams.getParam().length == 0){
                //出错
                continue;
            }
            param = Datainterface.getParam(rowparams.getParam(), "opticalID");
            opticalID = Integer.parseInt(param.getValue());
            param = Datainterface.getParam(rowparams.getParam(), "inverseStatus");
            inverseStatus = Integer.parseInt(param.getValue());

            for(int k= 0, size1 = inverseList.size(); k < size1; k++) {
                TEAlarmInverse temp = (TEAlarmInverse) inverseList.get(k);
                // Only the first entry whose port ID matches is updated, and ports in the reply
                // with no matching entry are dropped.
                if(opticalID == temp.getPortID()){
                    temp.setDefaultvalue(inverseStatus);
                    break;
                }
            }
        }

        outputData = getOutPut(inverseList);
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        // The rows are already built, so they are returned even when error 37926 replaces the
        // message because the NE's log status is 0.
        if(ne.getLogStatus() == 0){
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,
                    37926));
        }
    }

    private Datainterface getOutPut(ArrayList list){
        TEAlarmInverse tEAlarmInverse = null;
        Datainterface tempOutputData = new Datainterface();
        tempOutputData.setBussinessParams(new BussinessParams());
        RowParams rowParam = new RowParams();
        // The first row is left empty, so inverse entries start at row index 1.
        tempOutputData.getBussinessParams().addRowParams(rowParam);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            tEAlarmInverse = (TEAlarmInverse) list.get(i);
            rowParam = new RowParams();
            Param[] params = tEAlarmInverse.toRowParams();
            for (int j = 0; j < params.length; j++) {
                rowParam.addParam(params[j]);
            }
            tempOutputData.getBussinessParams().addRowParams(rowParam);
        }
        // The message ends as code 0 for this NE, so getOutPut alone always reports success.
        tempOutputData.setErrorMessage(new ErrorMessage());
        tempOutputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                neid, 0));
        return tempOutputData;
    }

    /**
     * Only the first input row is scanned. If several boardType parameters parse, the last one
     * wins, and a failed parse is logged and keeps the earlier value.
     */
    private void getCpType(Datainterface inputData){
        Param[] paramArr = inputData.getBussinessParams().getRowParams(0)
                .getParam();
        int size = paramArr.length;
        for (int i = 0; i < size; i++) {
            if (paramArr[i].getName().equalsIgnoreCase("boardType")) {
                try{
                    cpType = Integer.parseInt(paramArr[i].getValue());
                } catch (java.lang.NumberFormatException e) {
                    TELogFactory.getNormalLogger().error("Get slotid fail:\n",e);
                }
            }
        }
    }

    /**
     * getFilterErrorCodeList
     * @return ArrayList
     */
    public ArrayList getFilterErrorCodeList() {
        // Adds another 38153 on every call, so the list holds one copy per call made on this
        // instance.
        filterErrorCodeList
                .add(Integer.valueOf(38153));
        return filterErrorCodeList;
    }

    protected boolean isSingletonLog() {
        return true;
    }

    /**
     * Returns the localized "board" label from the fault string file of the current system
     * language, followed by the shelf board name for the slot in the first row.
     */
    public String getSinleDetailInfo(RowParams[] rParams) {
        // 34 is only the starting capacity, and the buffer grows as the path is appended.
        StringBuffer filePath = new StringBuffer(34);
        filePath.append("necommon").append(File.separator).append(
                TEPathManager.RESOURCE_PROFILE_PATH).append("fault").append(
                File.separator).append("stringsource_").append(
                TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        StringBuffer strBufNgwdm = new StringBuffer();

        String boardString = res.getString("board");
        int slotID = -1;
        strBufNgwdm.append(boardString);
        slotID = Integer.parseInt(rParams[0].getParam(
                "slotID").getValue());
        strBufNgwdm.append(TEBoardUtil.getShelfBoardName(neid, slotID));
        return strBufNgwdm.toString();
    }
}
