/*
 * Lists the network elements stored in the database whose physical type equals the "netype" value
 * in the first input row, excluding the requesting element, as rows with m_neid and m_neName. Each
 * stored element's type is mapped through TEGetNEDomainVersion before it is compared. A failed or
 * null database result is turned into an exception, so every failure path ends in the same catch
 * that sets the failure message.
 */
package com.huawei.nglct.nemgr.rtn.delaytest;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.po.embeddednemgrmo.TENEMOPO;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

/**
 * Query all ne when start inter ne delay test
 */
public class TEQueryAllNeInterBean extends TENEExplorerBean {

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // Inherited field, rebuilt per call so no rows from a previous call remain.
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());

        try {
            String netype = inputData.getBussinessParams().getRowParams(0).getParam("netype").getValue();
            // A non-numeric netype throws NumberFormatException, caught below with no rows added.
            int i_netype = Integer.valueOf(netype);
            TEDaoOperationResult result = TECommonDaoService.findAllNE_NonLock();
            // Null or non-zero results are thrown so the catch sets the failure message; no rows
            // are produced in either case.
            if (null == result) {
                TELogFactory.getNormalLogger().error("findAllNE_NonLock is null.");
                throw new Exception("TEQueryAllNeInterBean.findAllNE_NonLock is null.");
            }
            if (0 != result.getResult()) {
                TELogFactory.getNormalLogger().error("findAllNE_NonLock.result is: " + result.getResult());
                throw new Exception("TEQueryAllNeInterBean.findAllNE_NonLock.result is: " + result.getResult());
            }

            TENEMOPO ne = null;
            int logicNEType = -1;
            int phyNEType = -1;
            RowParams rowParams = null;
            for (Object neObj : result.getData()) {
                ne = (TENEMOPO) neObj;
                // The stored id is cast to int before comparing with neid, so the requesting
                // element is skipped.
                if ((int) ne.getNEID() != neid) {
                    logicNEType = ne.getType();
                    // The stored type is mapped to a physical type, and only that mapped value is
                    // compared with the request.
                    phyNEType = TEGetNEDomainVersion.getInstance().getNeType(logicNEType);
                    if (phyNEType == i_netype) {
                        rowParams = new RowParams();
                        // The id is written from the stored value without the int cast used in the
                        // comparison.
                        rowParams.addParam("m_neid", String.valueOf(ne.getNEID()));
                        rowParams.addParam("m_neName", ne.getName());
                        outputData.getBussinessParams().addRowParams(rowParams);
                    }
                }
            }
            // Set only after every stored element has been checked.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("get all ne failed:\n", e);
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(1090605056));
        }

        return outputData;
    }
}
