/*
 * Extends the base ODUkSP Ring group query so that it also fetches per-group status. It finds the
 * protection-parameter results, and for each usable group it fills eight status-query templates
 * with the group ID, clones them and adds the clones to the inherited stateOperationList. The list
 * is sent to the NE in one command. After a successful send, each group's managed-node results get
 * an itgflag part: 0 when the single-part query succeeded, otherwise 1 on the interworking query.
 */
package com.huawei.nglct.nemgr.ngwdm.odukspring_v2r7c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * ODUkSP Ring group info bean class
 * This class is used to query the ODUkSP Ring group info. 
 */
@SuppressWarnings({"rawtypes"})
public class TEQueryODUkSPRingGroupBean extends com.huawei.nglct.nemgr.ngwdm.odukspring.TEQueryODUkSPRingGroupBean {
    /*
     * 完善保护组状态信息的获取
     */
    @Override
    protected void handleSwitchSateOperation(final int neid, final ArrayList operationList) {
        // Any exception is logged here and does not propagate, so stateOperationList may be left
        // partly filled.
        try {
            // 根据保护参数操作获取组ID和组状态
            Operation nOperation = null;
            int length = operationList.size();
            // Stops at the first NSCMD_OPS_GET_ODUSP_PROTPARA operation; if none matches,
            // nOperation ends up as the last list entry, and it is null only for an empty list.
            for (int i = 0; i < length; i++) {
                nOperation = (Operation) operationList.get(i);
                if (nOperation.getName().equals("NSCMD_OPS_GET_ODUSP_PROTPARA")) {
                    break;
                }
            }

            if (nOperation != null) {
                // 创建状态查询操作
                Operation wtrOperation = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_OPS_GET_ODUSP_WTRTIME");
                Operation sdOperation = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_OPS_GET_ODUSP_SDFLAG");
                Operation nodeOperation = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_OPS_GET_ODUSP_MNGNODE");
                Operation itgNodeOperation = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_OPS_GET_ITGODUSP_MNGNODE");
                Operation oOperation = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_OPS_GET_ODUSP_SWSTATE");
                Operation bandIdOperation = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_OPS_GET_ODUSP_BANDID");
                Operation itgBandIdOperation = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_OPS_GET_ITGODUSP_BANDID");
                Operation delayTimeOperation = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_OPS_GET_ODUSP_DELAYTIME");

                // Outputs are visited from last to first, so groups are added to
                // stateOperationList in reverse order of the output array.
                Output[] filterOutputList = nOperation.getOutput();
                for (int i = filterOutputList.length - 1; i >= 0; i--) {
                    Output nFilterOutput = filterOutputList[i];
                    // Only the first fault is checked to judge whether the output succeeded.
                    if (nFilterOutput.getFault(0).getCode().equals("0")) {
                        // 获取组ID
                        int groupId = Integer.parseInt(nFilterOutput
                                .getPartValue("groupId"));
                        // 获取组状态
                        int status = Integer.parseInt(nFilterOutput.getPartValue("status")); 
                        // Group 0 is skipped, as are groups whose status is 1 or 2; for example,
                        // group 4 with status 2 creates no queries.
                        if (0 == groupId || 1 == status || 2 == status) {
                            continue;
                        }
                        Input newInput = wtrOperation.getInput();
                        newInput.setPartValue("groupId", String.valueOf(groupId));

                        newInput = wtrOperation.getInput();
                        newInput.setPartValue("groupId", String.valueOf(groupId));

                        newInput = sdOperation.getInput();
                        newInput.setPartValue("groupId", String.valueOf(groupId));

                        newInput = nodeOperation.getInput();
                        newInput.setPartValue("groupId", String.valueOf(groupId));

                        newInput = itgNodeOperation.getInput();
                        newInput.setPartValue("groupId", String.valueOf(groupId));

                        newInput = oOperation.getInput();
                        newInput.setPartValue("groupId", String.valueOf(groupId));

                        newInput = bandIdOperation.getInput();
                        newInput.setPartValue("groupId", String.valueOf(groupId));

                        newInput = itgBandIdOperation.getInput();
                        newInput.setPartValue("groupId", String.valueOf(groupId));

                        newInput = delayTimeOperation.getInput();
                        newInput.setPartValue("groupId", String.valueOf(groupId));

                        // 保存操作
                        stateOperationList.add(wtrOperation.clone());
                        // The eight templates are reused for every group, so each is cloned after
                        // its groupId is set. The clones are added in a fixed order: WTR time, SD
                        // flag, managed node, interworking managed node, switch state, band ID,
                        // interworking band ID, delay time. The flag loop below relies on that
                        // order.
                        stateOperationList.add(sdOperation.clone());
                        stateOperationList.add(nodeOperation.clone());
                        stateOperationList.add(itgNodeOperation.clone());
                        stateOperationList.add(oOperation.clone());
                        stateOperationList.add(bandIdOperation.clone());
                        stateOperationList.add(itgBandIdOperation.clone());
                        stateOperationList.add(delayTimeOperation.clone());
                    }
                }

                // If no group passes the filter, nothing is sent.
                if (stateOperationList.size() > 0) {
                    OperationResult newResult = TENECommMgr.getInstance().sendCommand(neid, stateOperationList,
                            20);

                    if (null != newResult) {
                        int retCode = newResult.retCode;
                        // 处理通讯失败的场景
                        if (0 != retCode) {
                            // After a communication failure the queued queries are discarded. A
                            // null result leaves the list as it was.
                            stateOperationList.clear();
                            return;
                        }
                        /*
                         * 添加互通标记：单部件管理节点查询成功则标记为0，
                         * 否则在互通部件管理节点查询结果上标记为1
                         */
                        for (int k = 0; k + 3 < stateOperationList.size(); k += 8) {
                            // Each group takes 8 slots, so its managed-node query is at k+2 and
                            // its interworking managed-node query at k+3; with two groups the size
                            // is 16, slots 2/3 and 10/11 are used, and the loop stops at k=16.
                            nOperation = (Operation) stateOperationList.get(k + 2);
                            // The interworking result is marked only when no output of the
                            // single-part query succeeded.
                            if (!setITGFlag(nOperation, "0")) {
                                nOperation = (Operation) stateOperationList.get(k + 3);
                                setITGFlag(nOperation, "1");
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error(
                    "handleSwitchStateOperation fail!", e);
        }

    }

    /**
     * 为operation第一个成功的输出设置互通标志
     * @param operation
     *            要设置互通标志的操作
     * @param itgFlag
     *            互通标志
     * @return 是否设置成功
     */
    private boolean setITGFlag(final Operation operation, final String itgFlag) {
        // Returns true after tagging the first output whose first fault code is "0"; later outputs
        // are left untagged, and false means no output succeeded.
        int m = operation.getOutputCount();
        for (int i = 0; i < m; i++) {
            if ("0".equals(operation.getOutput(i).getFault(0).getCode())) {
                Part tempPart = new Part();
                tempPart.setName("itgflag");
                tempPart.setValue(itgFlag);
                operation.getOutput(i).addPart(tempPart);
                return true;
            }
        }
        return false;
    }
}
