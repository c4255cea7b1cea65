/*
 * Queries port protection groups and then fetches the switch state of each usable group in one
 * batch. From the group query replies, it queues one state operation per group that has a good
 * reply, a nonzero ID and a status other than 1 or 2, sends the whole batch, and prunes faulted
 * replies. Channel state replies are renamed by path number into workingPathStatus or
 * protectionPathStatus. The results are left in the inherited stateOperationList.
 */
package com.huawei.nglct.nemgr.ngwdm.portprotection_v2r7c02;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

/**
 * Queries port protection groups and their path switch states.
 */
public class TEQueryPortProtectionGroup extends
    com.huawei.nglct.nemgr.ngwdm.portprotection_v2r5c01.TEQueryPortProtectionGroup {

    /**
     * This command ID and the next are the only two that isBdPairOperation treats as protection
     * pair board parameter queries; the ITGPPS one belongs to the family used when isASONProtect
     * is true.
     */
    private static final int NSCMD_PPS_GET_PROTPAIR_BDPARA_NEW = 32212;

    private static final int NSCMD_ITGPPS_GET_PROTPAIR_BDPARA_NEW = 32221;

    /**
     * Client 1+1 protection type.
     */
    protected static final int PROTECTION_CLIENT_1PLUS1 = 3;

    @Override
    protected void handleSwitchStateOperation(Output[] outputes,
                                              boolean isASONProtect) {
        try {
            Operation newOperation = null;
            // ASON groups use the ITGPPS path state command and the others use PPS; one template
            // serves every group that is not client 1+1.
            if (isASONProtect) {
                newOperation = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_ITGPPS_GET_PATH_SWSTATE");
            } else {
                newOperation = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_PPS_GET_PATH_SWSTATE");
            }
            // The template's input is rewritten for each group and then cloned, so each queued
            // clone carries the neId and groupId set just before it; the template itself is never
            // sent.
            Input input = newOperation.getInput();
            Output filterOutput = null;
            int groupID = 0;
            int status = 0;
            int protectionType = 0;
            Operation operationTemp = null;
            for (int index = 0; index < outputes.length; index++) {
                filterOutput = outputes[index];
                // A non-numeric groupId, status or protectionType throws, and the outer catch then
                // ends the method, so nothing is sent.
                if (filterOutput.getFault(0).getCode().equals("0")) {
                    groupID = Integer.parseInt(filterOutput
                            .getPartValue("groupId"));
                    status = Integer.parseInt(filterOutput
                            .getPartValue("status"));
                    protectionType = Integer.parseInt(filterOutput
                            .getPartValue("protectionType"));
                    // groups with status 1 or 2 are skipped
                    if (groupID != 0 && status != 1
                            && status != 2) {
                        // Client 1+1 groups (type 3) get their own NSCMD_PPS_GET_PATH_CHNSTATE
                        // operation even when isASONProtect is true; the other types get a clone
                        // of the chosen template.
                        if (protectionType == PROTECTION_CLIENT_1PLUS1) {
                            operationTemp = TECreateObjectFactory.getOperation(
                                    neid, "NSCMD_PPS_GET_PATH_CHNSTATE");
                            operationTemp.getInput().setPartValue("neId",
                                    filterOutput.getPartValue("neId"));
                            operationTemp.getInput().setPartValue("groupId",
                                    String.valueOf(groupID));
                            stateOperationList.add(operationTemp);
                        } else {
                            input.setPartValue("neId", filterOutput
                                    .getPartValue("neId"));
                            input.setPartValue("groupId", String
                                    .valueOf(groupID));
                            stateOperationList.add(newOperation.clone());
                        }
                    }
                }
            }
            // When no group qualified, nothing is sent and the list is left as it was.
            if (stateOperationList.size() > 0) {
                OperationResult result = TENECommMgr.getInstance()
                        .sendCommand(neid, stateOperationList, 20);
                if (null != result) {
                    if (0 == result.retCode) {
                        // Operations and their outputs are walked from the end, so removal by
                        // index does not shift entries still to be visited.
                        for (int i = stateOperationList.size() - 1; i >= 0; i--) {
                            newOperation = (Operation) stateOperationList
                                    .get(i);
                            for (int j = newOperation.getOutputCount() - 1; j >= 0; j--) {
                                Output output = newOperation.getOutput(j);
                                if (!output.getFault(0).getCode().equals("0")) {
                                    newOperation.removeOutput(j);
                                } else {
                                    if (newOperation.getName().equals(
                                            "NSCMD_PPS_GET_PATH_CHNSTATE")) {
                                        /*
                                         * The channel state reply carries only the current path status;
                                         * rename it by path number (2: working path, otherwise protection path).
                                         */
                                        if (null != output.getPart("pathNum")
                                                && null != output
                                                .getPart("currentPathStatus")) {
                                            int pathNum = Integer
                                                    .parseInt(output
                                                            .getPartValue("pathNum"));
                                            // Any pathNum other than 2, for example 1, gives the
                                            // part the name protectionPathStatus.
                                            if (pathNum == 2) {
                                                output
                                                        .getPart(
                                                                "currentPathStatus")
                                                        .setName(
                                                                "workingPathStatus");
                                            } else {
                                                output
                                                        .getPart(
                                                                "currentPathStatus")
                                                        .setName(
                                                                "protectionPathStatus");
                                            }
                                        }
                                    }
                                }
                            }
                            // An operation whose outputs were all faulted is dropped, so only
                            // operations with at least one good reply remain.
                            if (newOperation.getOutputCount() <= 0) {
                                stateOperationList.remove(i);
                            }
                        }
                    } else {
                        // A failed send clears every queued operation, so no group gets a switch
                        // state.
                        stateOperationList.clear();
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions are logged and swallowed, and the list keeps whatever state it had
            // reached.
            TELogFactory.getNormalLogger().error("handleSwitchStateOperation fail!", e);
        }
    }

    /**
     * Whether the operation queries the board parameters of a protection pair.
     *
     * @param operation the operation to check
     * @return true for the protection pair board parameter commands
     */
    @Override
    protected boolean isBdPairOperation(Operation operation) {
        // The match is on the numeric command ID, not the operation name.
        return operation.getCmdid() == NSCMD_PPS_GET_PROTPAIR_BDPARA_NEW
            || operation.getCmdid() == NSCMD_ITGPPS_GET_PROTPAIR_BDPARA_NEW;
    }

}
