/*
 * Turns a table of MSTP instance mappings into one set-command per VLAN and sends those commands
 * to the network element in batches. performBussinessProcess checks for a vlanID on row 1. If it
 * is there, it calls getSetMappingListOper, which uses paresVlan to expand each row's VLAN text
 * into single values and fills the inherited operationList. That list is then cut into slices of
 * COM_NUM_EACH_BATCH, and each slice goes through sendMessage and handleMessage, with errors
 * collected in the inherited outputData. Input without a vlanID on row 1 is handled entirely by
 * the parent bean.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.mstp;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * MSTP实例映射表设置
 */
public class TESetMappingListBean extends TENEExplorerBean {
    /**
     * 每批下发的操作个数
     */
    private static final int COM_NUM_EACH_BATCH = 50;
    /**
     * Timeout passed to sendCommand for each batch.
     */
    private static final int TIME_OUT = 200;

    /**
     * 业务处理：按VLAN展开映射设置操作并分批下发
     * 
     * @param neid
     *            int 网元ID
     * @param subFunc
     *            SubFunc
     * @param inputData
     *            Datainterface 输入数据
     * @param memeryData
     *            Datainterface 内存数据
     * @param user
     *            String 用户ID
     * @param ipAddress
     *            String
     * @return Datainterface 输出数据
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {

        BussinessParams bussinessparams = inputData.getBussinessParams();
        // Only row 1 is checked. A missing vlanID there sends the whole request down the parent's
        // path, and no VLAN expansion happens.
        Param param = bussinessparams.getRowParams(1).getParam("vlanID");
        if (null == param) {
            return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
        }

        // Reset on each call because getSetMappingListOper appends to operationList and the batch
        // loop writes its error into outputData.
        operationList = new ArrayList();
        outputData = new Datainterface();

        getSetMappingListOper(bussinessparams);

        if (null != operationList && operationList.size() != 0) {

            // 分批发送操作
            int lenArry = operationList.size();
            ArrayList operationListPart = new ArrayList();
            int iRet = 0;
            int sizeEachPart;
            // Batch i covers indexes i*50 up to min((i+1)*50, size). With 120 operations this
            // gives [0,50), [50,100) and [100,120). sizeEachPart holds that end index, not a size.
            for (int i = 0; i * COM_NUM_EACH_BATCH < lenArry; i++) {
                if ((i + 1) * COM_NUM_EACH_BATCH > lenArry) {
                    sizeEachPart = lenArry;
                } else {
                    sizeEachPart = (i + 1) * COM_NUM_EACH_BATCH;
                }
                if (null != operationListPart) {
                    operationListPart.clear();
                }
                operationListPart.addAll(operationList.subList(i * COM_NUM_EACH_BATCH, sizeEachPart));

                iRet = sendMessage(neid, operationListPart);
                // A nonzero return code stops all later batches, while batches already sent have
                // already been handled.
                if (iRet != 0) {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(iRet));
                    break;
                }
                ArrayList filterErrorCodeList = this.getFilterErrorCodeList();
                handleMessage(neid, operationListPart, subFunc, filterErrorCodeList);
            }
            if (null != operationListPart) {
                operationListPart.clear();
                operationList.clear();
            }
            if (this.isNeedOperationlog()) {
                this.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        } else {
            // Reached when no operation was built, for example when every row's vlanID is empty or
            // "-".
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        return outputData;
    }

    /**
     * 发送操作
     * 
     * @param neid
     *            int 网元ID
     * @param operationListPart
     *            ArrayList
     * @return int 返回码
     */
    @Override
    public int sendMessage(int neid, ArrayList operationListPart) {
        int retCode = 0;
        // A null result counts as return code 0, so the caller still runs handleMessage for that
        // batch.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationListPart, TIME_OUT);
        if (null != result) {
            retCode = result.retCode;
        }
        return retCode;
    }

    /**
     * 为每行的每个VLAN生成一个映射设置操作
     * 
     * @param bussinessparams
     *            BussinessParams
     */
    private void getSetMappingListOper(BussinessParams bussinessparams) {
        Operation oper;
        RowParams rowparams = null;
        Input input;

        // One template operation is built and its input is overwritten for every VLAN, with a
        // clone stored in operationList each time.
        oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_SET_MSTPMSTIMAP");
        input = oper.getInput();

        int len = bussinessparams.getRowParamsCount();
        // Row 0 is never turned into operations. Every later row needs vlanID, portGroupID and
        // mstiID parameters.
        for (int i = 1; i < len; i++) {
            rowparams = bussinessparams.getRowParams(i);
            ArrayList vlanidArray = paresVlan(rowparams.getParam("vlanID").getValue());

            int lenArry = vlanidArray.size();
            for (int j = 0; j < lenArry; j++) {
                input.setPartValue("idFlag", "0");
                input.setPartValue("portGroupID", rowparams.getParam("portGroupID").getValue());
                input.setPartValue("vlanID", vlanidArray.get(j).toString());
                input.setPartValue("mstiID", rowparams.getParam("mstiID").getValue());

                operationList.add(oper.clone());
            }
        }
    }

    /**
     * 解析以逗号分隔的VLAN列表，"a-b"形式的范围展开为单个值
     * 
     * @param vlan
     *            VLAN字符串
     * @return VLAN值列表
     */
    private ArrayList paresVlan(String vlan) {
        ArrayList resultList = new ArrayList();
        // Empty text or a lone "-" means no VLANs, so that row adds no operations.
        if ((("".equals(vlan)) || ("-".equals(vlan)))) {
            return resultList;
        }

        String[] strArr = vlan.split(",");
        int len = strArr.length;

        for (int i = 0; i < len; i++) {
            int b = strArr[i].indexOf("-");
            // Only a hyphen after the first character marks a range, so "10-12,20" yields 10, 11,
            // 12, 20. A token starting with "-" is kept unchanged, and a range whose start exceeds
            // its end adds nothing. Non-numeric bounds throw NumberFormatException.
            if (0 < b) {
                String[] range = strArr[i].split("-");
                int rangeStart = Integer.parseInt(range[0]);
                int rangeEnd = Integer.parseInt(range[1]);
                for (int j = rangeStart; j <= rangeEnd; j++) {
                    resultList.add(resultList.size(), "" + j);
                }
            } else {
                resultList.add(resultList.size(), strArr[i]);
            }
        }
        return resultList;
    }
}
