/*
 * Queries an element's RSVP node settings with a tunnel path-lock read and a GR read, then fills
 * in the GR reconnect and resume times. When the converted first row reports GR status "1", a
 * third command reads both times and copies them into that row; otherwise both are set to "-".
 * Results and error messages go into outputData, and the operation log is written unless the first
 * input row carries isLogFlag "0". Any exception is logged, and null is returned in place of an
 * output.
 */
package com.huawei.nglct.nemgr.ip.ptn.controlplaneconfig.rsvpprotocol;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * Rsvpprotocol Config
 */

public class TEQueryRSVPNodeConfig extends TENEExplorerBean {
    /**
     * GRStatus value that triggers the GR time query.
     */
    private static final String GR_ENABLED = "1";

    private static final String GR_DISABLED = "0";

    /**
     * Shown for both GR times when GR is not enabled.
     */
    private static final String NO_SUPPORT = "-";

    @Override
    public Datainterface performBussinessProcess(int neid,
                                                 SubFunc subFunc,
                                                 Datainterface inputData,
                                                 Datainterface memeryData,
                                                 String user,
                                                 String ipAddress) {
    	try {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.outputData = new Datainterface();
            this.operationList = new ArrayList<Operation>();

            this.operationList.add(TECreateObjectFactory.getOperation(neid, "NSCMD_MPLS_TNL_GET_PATHLOCK"));
            this.operationList.add(TECreateObjectFactory.getOperation(neid, "NSCMD_MPLS_RSVP_GET_GR"));

            // 检测operation， 无需下发则直接返回
            if (this.operationList.size() == 0) {
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return this.outputData;
            }

            // Sends the operation list stored in the field; a non-zero result is an element error
            // code.
            int result = sendMessage(neid);

            if (result == 0) {
                // 处理返回信息
                handleMessage(neid, this.operationList, subFunc);

                RowParams row = this.outputData.getBussinessParams().getRowParams(0);

                // Both the param and its value are checked for null before the comparison, so an
                // absent status falls into the not-supported branch.
                if ((row.getParam("GRStatus") != null) && (row.getParam("GRStatus").getValue() != null)
                    && row.getParam("GRStatus").getValue().equals(GR_ENABLED)) {
                    ArrayList<Operation> grTimeOperationList = new ArrayList<Operation>();
                    Operation grTimeOp = TECreateObjectFactory.getOperation(neid, "NSCMD_MPLS_RSVP_GET_GRTIME");
                    grTimeOperationList.add(grTimeOp);

                    // The time query uses its own list, so the two operations in operationList and
                    // their results stay untouched.
                    int grTimeResult = sendMessage(neid, grTimeOperationList);

                    if (grTimeResult == 0) {

                        // Only the first output of the time command is read, and the row must
                        // already hold GRReconnect and GRResume params for the values to be
                        // stored.
                        String conStr = grTimeOp.getOutput(0).getPart("GRReconnect").getValue();
                        String grresume = grTimeOp.getOutput(0).getPart("GRResume").getValue();

                        row.getParam("GRReconnect").setValue(conStr);
                        row.getParam("GRResume").setValue(grresume);

                    }
                  }         
                    // 当RSVP GR的状态为未使能时，GR重连和GR恢复时间都为不支持
                    else {
                        // Each time param is added when the converted row lacks it, so in this
                        // branch the output always carries both keys.
                        if (row.getParam("GRReconnect") == null) {

                            row.addParam(new Param("GRReconnect", NO_SUPPORT));
                        } else {
                            row.getParam("GRReconnect").setValue(NO_SUPPORT);
                        }
                        if (row.getParam("GRResume") == null) {

                            row.addParam(new Param("GRResume", NO_SUPPORT));
                        } else {
                            row.getParam("GRResume").setValue(NO_SUPPORT);
                        }
                    }

            } else { // 底层设备错误，返回错误
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }

            // 日志检查
            Param isLogFlagParam = inputData.getBussinessParams().getRowParams(0).getParam("isLogFlag");

            // Only the literal "0" turns logging off; any other value or a missing flag leaves
            // isLogFlag as inherited.
            if ((isLogFlagParam != null) && isLogFlagParam.getValue().equals("0")) {
                this.isLogFlag = false;
            }

            if (isLogFlag && isNeedOperationlog()) {
                writeLog(neid, this.subfunc, inputData, user, ipAddress, this.outputData);
            }

        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            // Returning here skips setNeIdParams, so callers get null rather than a partial
            // output.
            return null;
        }
        setNeIdParams();
        return this.outputData;
    }

  }
