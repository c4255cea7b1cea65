/*
 * Queries channel margin status in flex or grid work mode and gives both modes the same columns.
 * performBussinessProcess stores its arguments in the inherited fields and calls
 * modifyInputParams, which switches the subfunction to the flex command when the NE is in flex
 * mode. It then builds and sends the operations, calling handleMessage only when the send result
 * is zero. isFlexMode is set in modifyInputParams and read again in handleMessage, so both must
 * run in that order on the same instance.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r8c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.Param;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.TEAsonGetWorkModeBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;

public class TEQueryMarginStatusInfoBean extends TENEExplorerBean {
    /* 工作模式 flex：true，grid：false */
    boolean isFlexMode = false;

    /**
     * 用于修改输入参数命令
     */
    protected void modifyInputParams() {
        // Needs this.neid and this.subfunc already set, which performBussinessProcess does before
        // the call.
        this.isFlexMode = TEAsonGetWorkModeBean.queryWorkMode(this.neid);
        // 波段模式时根据命令码NSCMD_LIM_GET_CHNL_MARGIN_STATUS_FLEX查询，
        // 并增加centerFreq、freqBandWidth输出参数
        if (this.isFlexMode) {
            // 重置QxMapping
            this.subfunc.clearQxMapping();

            // 构造QxMapping
            QxMapping qxMapping = new QxMapping();
            qxMapping.setContent("NSCMD_LIM_GET_CHNL_MARGIN_STATUS_FLEX");
            int cnt = this.subfunc.getQxMappingCount();
            qxMapping.setSerialno(cnt + 1);
            this.subfunc.addQxMapping(qxMapping);

            // 构造输出参数
            Param param = new Param();
            param.setType("long");
            param.setName("centerFreq");
            this.subfunc.getOutput().addParam(param);

            param = new Param();
            param.setType("long");
            param.setName("freqBandWidth");
            this.subfunc.getOutput().addParam(param);
        }
    }

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        try {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;

            // Runs before getOperation, which receives the same subFunc, so the swapped mapping
            // and extra outputs are in place when the operations are built.
            modifyInputParams();
            this.outputData = new Datainterface();

            this.operationList = getOperation(neid, subFunc, inputData, memeryData);
            if ((null == this.operationList) || (this.operationList.size() == 0)) {
                // With no operations, nothing is sent and the reply carries the message for code
                // 0.
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return this.outputData;
            }

            int result = sendMessage(neid, this.operationList);
            if (result == 0) {
                handleMessage(neid, this.operationList, subFunc);
            }
            else {
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }

            // writeLog
            com.huawei.nglct.common.datainterface.Param isLogFlagParam = inputData.getBussinessParams().getRowParams(0)
                    .getParam("isLogFlag");
            // Only row 0 of the input is checked; a value of "0" turns logging off, while any
            // other value or a missing param leaves isLogFlag as it was.
            if ((isLogFlagParam != null) && (isLogFlagParam.getValue().equals("0"))) {
                this.isLogFlag = false;
            }
            if ((this.isLogFlag) && (isNeedOperationlog())) {
                writeLog(neid, this.subfunc, inputData, user, ipAddress, this.outputData);
            }
        }
        catch (Exception e) {
            // Any exception, including one from an input with no rows, is logged and the caller
            // gets null instead of partial output.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return this.outputData;
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        super.handleMessage(neid, operationList, subfunc);
        // The parent's handling sets the error code; a non-zero code leaves the rows untouched.
        int errCode = Integer.parseInt(this.outputData.getErrorMessage().getErrorcode());
        if (errCode != 0) {
            return;
        }
        int len = this.outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++) {
            RowParams rowparam = this.outputData.getBussinessParams().getRowParams(i);
            // Flex rows blank waveNO and grid rows gain centerFreq and freqBandWidth as "-", so
            // every row has the same columns in both modes.
            if (this.isFlexMode) {
                rowparam.getParam("waveNO").setValue("-");
            }
            else {
                rowparam.addParam("centerFreq", "-");
                rowparam.addParam("freqBandWidth", "-");
            }
        }

    }
}
