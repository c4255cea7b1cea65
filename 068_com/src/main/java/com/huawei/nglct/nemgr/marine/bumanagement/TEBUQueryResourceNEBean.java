/*
 * Builds the list of network elements that a BU can be bound to, returned as rows of neid, nename
 * and netype. performBussinessProcess walks the NE list manager's IDs and keeps SLM-type NEs that
 * pass isRightVersion, plus all PFE-type NEs. In integrated status it then adds one row per PSU
 * returned by TEMarineBUUtil.doQueryPSUs. The output carries only an error message when the NE
 * list is empty or holds no SLM-type NE, and it is null if any step throws.
 */
package com.huawei.nglct.nemgr.marine.bumanagement;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarinePowerSupplyUnitPO;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;

import gnu.trove.list.array.TIntArrayList;

public class TEBUQueryResourceNEBean extends TENEExplorerBean {
    /**
     * NE type codes compared with TENE.getNEType(). MARINEPSU_NETYPE is also written as the neid
     * of PSU rows, because those rows come from no NE.
     */
    private final static int MARINESLM_NETYPE = 61;
    
    private final static int MARINEPFE_NETYPE = 72;
    
    private final static int MARINEPSU_NETYPE = -2027;
    
    /**
     * Lowest accepted SLM NE version. isRightVersion compares with >=, so a version exactly equal
     * to this value passes.
     */
    private final static long SLM_VALID_VERSION = 87884298L;
    
    private final static int NEERR_OK = 0;
    
    private final static int NSERR_MARINE_NO_NE_EXIST = 1090596385;
    
    private final static int NSERR_MARINE_SLM_NOT_EXIST = 1090594251;
    
    /**
     * @param neid neid
     * @param subFunc subFunc
     * @param inputData inputData
     * @param memeryData memeryData
     * @param user user
     * @param ipAddress ipAddress
     * @return Datainterface
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData, String user,
        String ipAddress) {
        try{
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.outputData = new Datainterface();
            TELogFactory.getNormalLogger().info(
                "Start to get BU bond NE resourde!");
            // A null or empty NE list ends the call with the no-NE error and no rows.
            TIntArrayList neidlist = TENEListMgr.getInstance().getNEIDList();
            if (null == neidlist || 0 == neidlist.size()) {
                this.outputData.setErrorMessage(TEErrorResourceUtil.
                    getErrorMessage(NSERR_MARINE_NO_NE_EXIST));
                return outputData;
            }
            boolean slmNeExistFlg = false;
            BussinessParams bussinessParams = new BussinessParams();
            RowParams row = null;
            Param param = null;
            TENE tmpNe = null;
            int tmpNetype;
            int length = neidlist.size();
            // If getNE returns null for an ID, getNEType throws, and the catch below turns that
            // into a null result.
            for (int i = 0; i < length; i++) {
                tmpNe = TENEListMgr.getInstance().getNE(neidlist.get(i));
                tmpNetype = tmpNe.getNEType();
                // The flag is set for any SLM-type NE, even one whose version is too old. An old
                // SLM therefore gets no row but still prevents the SLM-missing error.
                if (tmpNetype == MARINESLM_NETYPE) {
                    slmNeExistFlg = true;
                }
                if ((tmpNetype == MARINESLM_NETYPE && isRightVersion(tmpNe
                    .getNEID())) || tmpNetype == MARINEPFE_NETYPE) {
                    row = new RowParams();
                    param = new Param("neid",
                        String.valueOf(tmpNe.getNEID()));
                    row.addParam(param);
                    param = new Param("nename",
                        tmpNe.getNEName());
                    row.addParam(param);
                    param = new Param("netype",
                        String.valueOf(tmpNetype));
                    row.addParam(param);
                    bussinessParams.addRowParams(row);
                }
            }
            // PSU rows are added only in integrated status. Each one carries the PSU name with
            // MARINEPSU_NETYPE as both neid and netype.
            if (TESysManagerBean.getInstance().isIntegratedStatus()) {
                for (TEMarinePowerSupplyUnitPO psu : TEMarineBUUtil
                    .doQueryPSUs().values()) {
                    row = new RowParams();
                    param = new Param("neid",
                        String.valueOf(MARINEPSU_NETYPE));
                    row.addParam(param);
                    param = new Param("nename",
                        psu.getName());
                    row.addParam(param);
                    param = new Param("netype",
                        String.valueOf(MARINEPSU_NETYPE));
                    row.addParam(param);
                    bussinessParams.addRowParams(row);
                }
            }
            TELogFactory.getNormalLogger().info(
                "Get BU bond NE resourde operation end!");
            // When no SLM-type NE was seen, the rows built above are discarded and only the error
            // message is returned.
            if (!slmNeExistFlg) {
                this.outputData.setErrorMessage(TEErrorResourceUtil.
                    getErrorMessage(NSERR_MARINE_SLM_NOT_EXIST));
                return outputData;
            }
            this.outputData.setBussinessParams(bussinessParams);
            this.outputData.setErrorMessage(TEErrorResourceUtil.
                getErrorMessage(NEERR_OK));
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error(
                "performBussinessProcess fail!", e);
            return null;
        }
        return this.outputData;
    }
    
    /**
     * In integrated status, handleSBIConnectOnInter is called for the NE before its version is
     * read from TENECommMgr. The result is true when that version is at least SLM_VALID_VERSION.
     */
    private boolean isRightVersion(int neid) {
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(neid);
        }
        long slmVersion = TENECommMgr.getInstance().getNeVersion(neid);
        if (slmVersion >= SLM_VALID_VERSION) {
            return true;
        }
        return false;
    }
}
