/*
 * Lists the other network elements, from the in-memory element list, whose type equals the
 * "netype" value in the first input row, skipping the element the request is made on. Each match
 * becomes a row with m_neid and m_neName. An exception sets a failure message instead of the
 * success one, and rows added before it stay in the output.
 */
package com.huawei.nglct.nemgr.rtn.delaytest;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import gnu.trove.list.array.TIntArrayList;

/**
 * Query all ne when start ne delay test
 */
public class TEQueryAllNeBean extends TENEExplorerBean {

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // outputData is an inherited field, replaced on every call so rows from an earlier call do
        // not carry over.
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        try {
            String netype = inputData.getBussinessParams().getRowParams(0).getParam("netype").getValue();
            // A missing or non-numeric netype throws before any row is added, ending in the catch
            // with an empty row list.
            int i_netype = Integer.valueOf(netype);
            TIntArrayList neList = TENEListMgr.getInstance().getNEIDList();
            RowParams rowParams = null;
            TENE tmpNE = null;
            for (int i = 0; i < neList.size(); i++) {
                // The element the request was made on is left out of the result.
                if (neList.get(i) != neid) {
                    tmpNE = TENEListMgr.getInstance().getNE(neList.get(i));
                    // The element's type is compared directly with the requested number, with no
                    // type mapping.
                    if (tmpNE.getNEType() == i_netype) {
                        rowParams = new RowParams();
                        rowParams.addParam("m_neid", String.valueOf(neList.get(i)));
                        rowParams.addParam("m_neName", tmpNE.getNEName());
                        outputData.getBussinessParams().addRowParams(rowParams);
                    }
                }
            }
            // Code 0 supplies the success message once the whole list has been scanned.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("get all ne failed:\n", e);
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(1090605056));
        }
        return outputData;
    }
}
