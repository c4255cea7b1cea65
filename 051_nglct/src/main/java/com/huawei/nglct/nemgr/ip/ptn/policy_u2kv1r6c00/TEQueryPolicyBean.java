/*
 * Queries policies from a network element and cleans the results before returning them.
 * performBussinessProcess sets the inherited neid, subfunc, inputData and outputData, then builds
 * and sends the query and trims policyName in the raw outputs. It then calls handleMessage, where
 * the parent fills the outputData rows and each row gets a wrrName from a separate WRR-schedule
 * query. Finally, rows whose policyType is present but empty are removed.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy_u2kv1r6c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * 查询P负荷策略
 */
public class TEQueryPolicyBean extends TENEExplorerBean {
    /**
     * 处理业务<br>
     *
     * @param neid       网元ID
     * @param subFunc    子功能
     * @param inputData  业务参数
     * @param memData    内存数据
     * @param user       用户名
     * @param ipAddress  IP
     * @return 处理结果
     */
    @Override
    public Datainterface performBussinessProcess (int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memData, String user, String ipAddress) {
        try {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.outputData = new Datainterface();
            this.operationList = getOperation(neid, subFunc, inputData, memData);

            // A null or empty operation list returns at once with the error message for code 0.
            // Sending, logging and the empty-row filter below are all skipped.
            if (null == operationList || operationList.size() == 0) {
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return this.outputData;
            } else {
                int result = sendMessage(neid);
                if (result == 0) {
                    // Only the first operation's outputs are cleaned.
                    Operation oper = (Operation) operationList.get(0);

                    int size = oper.getOutputCount();

                    // The loop stops at the first output whose first fault code is not "0", so
                    // later outputs keep their raw names.
                    for (int i = 0; i < size; i++) {
                        Output outputTmp = oper.getOutput(i);

                        // 查询成功
                        if (outputTmp.getFault()[0].getCode().equals("0")) {
                            String name = outputTmp.getPartValue("policyName");

                            // 截去第一个空字符及其后的内容
                            int len = name.length();
                            // The name is cut at its first NUL character, so "abc" followed by NUL
                            // and "xyz" becomes "abc"; a name with no NUL is kept whole.
                            for (int k = 0; k < len; k++) {
                                if (name.charAt(k) == (char) 0) {
                                    name = name.substring(0, k);
                                    break;
                                }
                            }
                            outputTmp.setPartValue("policyName", name);
                        } else {
                            break;
                        }
                    }

                    // 过滤指定的错误码
                    ArrayList filterErrorCodeList = new ArrayList();
                    filterErrorCodeList.add(38662);

                    handleMessage(neid, operationList, subFunc, filterErrorCodeList);

                } else {
                    this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                }
                if (isNeedOperationlog()) {
                    this.writeLog(neid, this.subfunc, this.inputData, user, ipAddress, this.outputData);
                }
            }
        } catch (Exception ex) {
            // Any exception is logged and null is returned instead of outputData.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", ex);
            return null;
        }
        // 过滤掉没有内容的行
        Param tmpParam = null;
        RowParams rowparams = null;
        // Walking from the last row down keeps the indices of rows not yet visited valid after a
        // removal. Rows that lack a policyType param are kept.
        for (int i = this.outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--) {
            rowparams = this.outputData.getBussinessParams().getRowParams(i);
            tmpParam = rowparams.getParam("policyType");
            if (tmpParam != null && tmpParam.getValue().isEmpty()) {
                this.outputData.getBussinessParams().removeRowParams(i);
            }
        }

        return this.outputData;
    }

    /**
     * 处理网元返回的查询消息
     *
     * @param neid               网元ID
     * @param operationList      操作列表
     * @param subfunc            子功能
     * @param filterErrorCodeList 过滤错误码列表
     */
    @Override
    public void handleMessage (int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);

        // With no rows from the parent call there is nothing to add a WRR name to.
        if (this.outputData.getBussinessParams().getRowParamsCount() == 0) {
            return;
        }

        RowParams[] rows = this.outputData.getBussinessParams().getRowParams();
        RowParams row = null;

        for (int i = 0; i < rows.length; i++) {
            row = rows[i];
            // Rows with no params are skipped, and any other row must have wrrPolicy and wrrName
            // params.
            if (row.getParamCount() != 0) {
                String wrrPolicy = row.getParam("wrrPolicy").getValue();
                Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_PTN_QOS_GET_WRRSCHEDULE");
                // The row's wrrPolicy value is the policyId of the WRR-schedule query, so each row
                // costs one device round trip.
                oper.getInput().setPartValue("policyId", wrrPolicy);
                ArrayList operList = new ArrayList();
                operList.add(oper);
                int errCode = sendMessage(neid, operList);
                // wrrName is set only when both the send and the device fault code are 0;
                // otherwise it stays as the parent left it.
                if (0 == errCode) {
                    oper = (Operation) operList.get(0);
                    Output tmpOutput = oper.getOutput(0);
                    errCode = Integer.valueOf(tmpOutput.getFault(0).getCode());
                    if (0 == errCode) {
                        String pName = tmpOutput.getPart("policyName").getValue();
                        int len = pName.length();
                        // The same NUL cut as for policyName is applied before special characters
                        // are removed.
                        for (int k = 0; k < len; k++) {
                            if (pName.charAt(k) == (char) 0) {
                                pName = pName.substring(0, k);
                                break;
                            }
                        }
                        // 去掉名称中的特殊字符
                        row.getParam("wrrName").setValue(IOStreamConvertor.removeSpecialStr(pName));
                    }
                }
            }
        }
    }
}
