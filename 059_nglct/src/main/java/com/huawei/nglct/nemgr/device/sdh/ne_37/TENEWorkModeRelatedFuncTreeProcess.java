/*
 * Decides whether a function-tree entry applies to an NE by asking the device for its work mode.
 * isSupportFunc stores the neid in an instance field, then getNEWorkMode sends a one-row request
 * holding that neid through sub-function 0x203019 and reads the returned "neworkmode" value. A
 * mode of zero, any non-zero error code and any exception all count as standalone, which hides the
 * entry.
 */
package com.huawei.nglct.nemgr.device.sdh.ne_37;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEFuncTreeInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.Functions;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import org.w3c.dom.Element;

public class TENEWorkModeRelatedFuncTreeProcess extends TENEExplorerBean
        implements TEFuncTreeInterface {

    private int neid;
    private static final int ALONE_MODE = 0x00;
    /**
     * Static, so every instance shares this value and each call overwrites it; it is only read on
     * the line right after it is set.
     */
    private static Boolean NE_WORK_MODE;
    private static final int CMD_NOT_REG = 0x940A;
    
    @Override
    public boolean isSupportFunc(int neid, int funcId, String boardType,
            Element subFuncEle) {
        // Must be set before getNEWorkMode, which reads the NE id from this field rather than from
        // a parameter.
        this.neid = neid;
        final int neWorkMode = getNEWorkMode();
        // For example, a mode of 0 returns false, while 1 or any other value returns true.
        if (ALONE_MODE == neWorkMode) {
            NE_WORK_MODE = false;
        } else {
            NE_WORK_MODE = true;
        }
        return NE_WORK_MODE;
    }

    /**
     * Queries the NE work mode; returns ALONE_MODE on any failure.
     */
    private int getNEWorkMode() {
        try {
            Functions functions = TECreateObjectFactory.parseFuncDesFile(neid);
            SubFunc subFunc = functions.getSubFunc(0x203019);
            Datainterface inputData = new Datainterface();
            RowParams rowparams = new RowParams();
            rowparams.addParam(new Param("neid", neid + ""));

            inputData.setBussinessParams(new BussinessParams());
            inputData.getBussinessParams().addRowParams(rowparams);

            Datainterface outputData =
                    performBussinessProcess(neid, subFunc, inputData, null,
                            null, null);
            // A non-numeric code makes parseInt throw, which the catch below turns into
            // ALONE_MODE.
            int errorCode =
                    Integer.parseInt(outputData.getErrorMessage()
                            .getErrorcode());
            if (0 == errorCode) {
                int enabledFlag =
                        Integer.parseInt(outputData.getBussinessParams()
                                .getRowParams(0).getParam("neworkmode")
                                .getValue());

                return enabledFlag;
            } else if (2 == errorCode) {
                int rowCount =
                        outputData.getBussinessParams().getRowParamsCount();
                errorCode =
                        Integer.parseInt(outputData.getBussinessParams()
                                .getRowParams(rowCount - 1).getRowErrors(0)
                                .getErrorMessage().getErrorcode());
                // Both branches yield ALONE_MODE, so an unregistered command is handled like any
                // other failure.
                if (CMD_NOT_REG == errorCode) {
                    return ALONE_MODE;
                } else {
                    return ALONE_MODE;
                }
            } else {
                return ALONE_MODE;
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Get NE SCB fail!", e);
        }

        return ALONE_MODE;
    }
}
