/*
 * Builds the list of network elements as rows of neID, realNEID, neName and neVersion parameters
 * in a Datainterface packet. In V8 status the rows come from TEAllNeUtil queries. Otherwise they
 * come from the in-memory NE list manager, keeping one row per real NE ID. Each row is added only
 * after all four parameters are filled, so an NE that fails partway leaves no partial row.
 */
package com.huawei.nglct.nemgr.necommon.necommunication;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListMgrIF;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.basemoadapter.hibernate.TEAllNeUtil;
import com.huawei.trans.basemoadapter.hibernate.TENEInfoObj;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import gnu.trove.list.array.TIntArrayList;

/**
 * GetNEList BusinessFunction
 */
public class TEECCGetNEListBean extends TENEExplorerBean {

    /**
     * Overriding performBussinessProcess.
     *
     * @param neid
     *            NE ID
     * @param subFunc
     *            subFunc
     * @param inputData
     *            Request data packet
     * @param memeryData
     *            Memory data packet
     * @param user
     *            User name
     * @param ipAddress
     *            IP address
     * @return datainterface packet
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
        String user, String ipAddress) {
        /**
         * TENEListMgrIF
         */
        TENEListMgrIF neListMgr = TENEListMgr.getInstance();

        /**
         * NE ID list
         */
        TIntArrayList neIDList = null;

        /**
         * datainterface
         */
        Datainterface datainterface = new Datainterface();

        /**
         * BussinessParams
         */
        BussinessParams bParams = new BussinessParams();

        // The row container is attached before any rows are added, so rows added later still reach
        // the returned packet, including on the early failure return.
        datainterface.setBussinessParams(bParams);
        // Starts with the message for code 0; only a failed V8 list query replaces it.
        datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

        // V8 status: obtain the network element list through TEAllNeUtil
        if (TESysManagerBean.getInstance().isV8Status()) {
            Result<List<TENEInfoObj>> res = TEAllNeUtil.getNEList();
            // A failed list query returns the packet with the query's error message and no rows.
            if (res.isFailed()) {
                datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(res.getErrcode()));
                return datainterface;
            }
            for (TENEInfoObj no : res.getResultObj()) {
                RowParams tempRowParams = new RowParams();
                Param tempParam = new Param();
                tempParam.setName("neID");
                tempParam.setValue(String.valueOf(no.getLogicID()));
                tempRowParams.addParam(tempParam);
                tempParam = new Param();
                tempParam.setName("realNEID");
                tempParam.setValue(String.valueOf(no.getPhyID()));
                tempRowParams.addParam(tempParam);

                // NEs whose name lookup fails or yields null are dropped entirely, because the row
                // is added only at the end of the loop body.
                Result<String> neNameRes = TEAllNeUtil.getNeName(no.getLogicID());
                if (neNameRes.isFailed() || null == neNameRes.getResultObj()) {
                    continue;
                }
                tempParam = new Param();
                tempParam.setName("neName");
                tempParam.setValue(neNameRes.getResultObj());
                tempRowParams.addParam(tempParam);
                // Same rule for the version; the Long is stored as its decimal string.
                Result<Long> neVerRes = TEAllNeUtil.getNeVersion(no.getLogicID());
                if (neVerRes.isFailed() || null == neVerRes.getResultObj()) {
                    continue;
                }
                tempParam = new Param();
                tempParam.setName("neVersion");
                tempParam.setValue(String.valueOf(neVerRes.getResultObj()));
                tempRowParams.addParam(tempParam);
                bParams.addRowParams(tempRowParams);
            }
        } else {
            // Tracks real NE IDs already emitted. When several logical NE IDs share one real ID,
            // only the first in list order produces a row. For example, if IDs 5 and 9 both map to
            // real ID 3, only NE 5 appears.
            Set<Integer> realNeIDList = new HashSet<Integer>();
            neIDList = neListMgr.getNEIDList();
            int size = neIDList.size();
            for (int i = 0; i < size; i++) {
                try {
                    RowParams tempRowParams = new RowParams();
                    Param tempParam = null;
                    int tNEID = neIDList.get(i);
                    TENE tempNE = neListMgr.getNE(tNEID);
                    // Unknown IDs and repeated real IDs are skipped before any row data is built.
                    if (null == tempNE || realNeIDList.contains(tempNE.getRealNEID())) {
                        continue;
                    }
                    realNeIDList.add(tempNE.getRealNEID());
                    tempParam = new Param();
                    tempParam.setName("neID");
                    tempParam.setValue(String.valueOf(tempNE.getNEID()));
                    tempRowParams.addParam(tempParam);

                    tempParam = new Param();
                    tempParam.setName("realNEID");
                    tempParam.setValue(String.valueOf(tempNE.getRealNEID()));
                    tempRowParams.addParam(tempParam);

                    String nename = tempNE.getNEName();
                    tempParam = new Param();
                    tempParam.setName("neName");
                    tempParam.setValue(nename);
                    tempRowParams.addParam(tempParam);

                    // Unlike the V8 branch, name and version are not checked for null here, so a
                    // row may carry null values.
                    String neVersion = tempNE.getHostVersion();
                    tempParam = new Param();
                    tempParam.setName("neVersion");
                    tempParam.setValue(neVersion);
                    tempRowParams.addParam(tempParam);
                    bParams.addRowParams(tempRowParams);
                } catch (Exception ex) {
                TELogFactory.getNormalLogger().error("Get ECCPing NEList info exception!", ex);
                }
           }
        }
        // Returns the packet even if no rows were added.
        return datainterface;
     }
}
