/*
 * Processes replies to a MAC capacity query. handleMessage converts the NE replies into outputData
 * and then shows any non-numeric macrealcapacity value as "/". handleCapacityMessage keeps the
 * superclass conversion unchanged. getCapacityOperation builds a follow-up real-capacity query
 * from the first fault-free output of an earlier reply. getFilterErrorCodeList supplies the error
 * codes passed to the converter as its filter list, and getTimeOut raises the wait to 120 seconds.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r8c01;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.TEVBMgrSuperBean;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * 功能描述：查询二层容量<br>
 */
public class TEQueryMACCapacityBean extends TEVBMgrSuperBean {

    /**
     * 构造函数
     *
     */
    public TEQueryMACCapacityBean() {

    }

    /**
     * Command id given to TECreateObjectFactory when getCapacityOperation builds the real-capacity
     * query.
     */
    private static final int QUERY_REALCAPACITY_CMDID = 37646;


    /**
     * 查询结果为空的错误码
     */
    private static final String QUERYRESULT_EMPTY = "38662";

    /**
     * 没有可用的VLAN
     */
    private static final String QUERYRESULT_VLAN_EMPTY = "38900";

    /**
     * 单板不存在
     */
    private static final String BOARD_NOT_EXSIT = "38669";

    /**
     * VB未识别
     */
    private static final int BOARD_NOT_IDENTIFICATION = 38751;

    /**
     * 查询MAC容量查询超时为120s
     */
    public static final int TIMEOUT = 120;

    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc, ArrayList filterErrorCodeList) {

        // Rebuilds outputData from this reply. The loop below then edits its params in place, so
        // callers see the "/" values.
        this.outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                operationList, filterErrorCodeList);

        //实际容量不是数字时，显示为"/"
        Param param = null;
        RowParams rowParams = null;

        RowParams[] rows = this.outputData.getBussinessParams().getRowParams();
        int iSize = rows.length;
        for (int i = 0; i < iSize; i++) {
            rowParams = rows[i];
            // Only rows that carry a macrealcapacity param are touched. Rows without it keep their
            // data as returned.
            param = rowParams.getParam("macrealcapacity");
            if ((null != param) && (!TEStringUtils.isNumeric(param.getValue()))) {
                param.setValue("/");
            }
        }
    }
    //start 为获得实际容量的业务

    /**
     * 获取实际容量操作
     *
     * @param neid
     *            NEID
     * @param subFunc
     *            subFunc
     * @param tempOperList
     *            操作列表
     *
     * @return operationList
     *
     */
    public ArrayList getCapacityOperation(int neid, SubFunc subFunc, ArrayList tempOperList) {

        ArrayList firstOperList = new ArrayList();

        Operation operation = null;
        Input input = null;

        // Only the first operation of tempOperList is read. An empty list makes get(0) throw
        // IndexOutOfBoundsException.
        operation = (Operation) tempOperList.get(0);
        Output output = null;
        Operation newOper = null;

        int rowlen = operation.getOutputCount();
        for (int i = 0; i < rowlen; i++) {
            output = operation.getOutput(i);
            // Outputs whose first fault code is not "0" are skipped, so a failed slot never yields
            // a follow-up query.
            if (!output.getFault(0).getCode().equals("0")) {
                continue;
            }

            newOper = TECreateObjectFactory.getOperation(neid, QUERY_REALCAPACITY_CMDID);
            input = newOper.getInput();
            input.setPartValue("slotid", output.getPartValue("slotid"));
            input.setPartValue("vbid", output.getPartValue("vbid"));

            //如果是查询实际容量那么不需要VLANID。查询总容量则需要vlanid
            input.setPartValue("vlanid", "-1");
            // The clone is what goes into the list, and the loop stops at the first match. The
            // result therefore holds at most one operation, and it is empty when no output
            // succeeded.
            firstOperList.add(newOper.clone());
            break;
        }

        return firstOperList;
    }

    @Override
    public ArrayList getFilterErrorCodeList() {

        ArrayList errList = new ArrayList();

        // The String constants are parsed into Integer, so every entry is an Integer, alongside
        // the autoboxed int code added below.
        errList.add(new Integer(QUERYRESULT_EMPTY));
        errList.add(new Integer(QUERYRESULT_VLAN_EMPTY));
        errList.add(new Integer(BOARD_NOT_EXSIT));
        errList.add(BOARD_NOT_IDENTIFICATION);
        return errList;
    }


    
    /**
     * 处理操作消息<br>
     *
     * @param neid
     *            neid
     * @param operationList
     *            操作列表
     * @param subfunc
     *            子操作
     * @param filterErrorCodeList
     *            将要滤掉的错误码列表
     */
    public void handleCapacityMessage(int neid, ArrayList operationList, SubFunc subfunc,
            ArrayList filterErrorCodeList) {
        // Bypasses this class's handleMessage, so the "/" substitution is not applied on this
        // path.
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
    }

    @Override
    public int getTimeOut() {
        // Capacity queries wait 120 seconds instead of whatever the superclass returns.
        return TIMEOUT;
    }
}
