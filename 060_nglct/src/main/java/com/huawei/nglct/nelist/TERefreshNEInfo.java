package com.huawei.nglct.nelist;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.nemgr.TENEInterImpl;
import com.huawei.nglct.po.embeddednemgrmo.TENEMOPO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.tl1.TETL1NECommMgr;

/**
 * This class will be called after ne mo chaging on integration status. It will refresh platform ne
 * info which unique identifier is neid: phyid,neType, nename and so on.
 * 
 * 
 */
public final class TERefreshNEInfo {

    private TERefreshNEInfo() {

    }

    /**
     * This method will refresh the mapping relations about phyID, neType, neName on integration
     * status. In addition, it will notify l3vpn if the ne supports it.
     * 
     * @param neID neid of the changing ne
     */
    public static void refreshNEInfo(int neID) {
        // Does nothing unless the system is in integrated status.
        if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
            return;
        }

        // if no ne, will return null.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (null == ne) {
            TELogFactory.getembededWnemgrLogger().info("ne is not exist! neID->" + neID);
            return;
        }

        // Assumes the NE's implementation is a TENEInterImpl; any other type throws
        // ClassCastException.
        final TENEMOPO nemo = ((TENEInterImpl) ne.getNeImplInterface()).getTENEPO();
        if (null == nemo) {
            TELogFactory.getembededWnemgrLogger().error("ne mo is not exist! neID->" + neID);
            return;
        }

        refreshWebLCTNEInfo(ne, nemo);
    }

    /**
     * register ne with it's neID again
     * 
     * @param ne TENE
     */
    private static void registerInUfliht(TENE ne) {
        final int neID = ne.getNEID();
        // TL1 NEs (flag 1) are mapped by name; all others are mapped from physical ID to logical
        // neID.
        if (1 == ne.getIsTL1OrQX()) {
            TETL1NECommMgr.getInstance().putLogicNEIDName(neID, ne.getNEName());
            TETL1NECommMgr.getInstance().registerNEStateListener(neID, new NECommuStateReceiverTL1OnI());
        } else {
            final int phyID = ne.getRealNEID();
            TENECommMgr.getInstance().putLogicNEID(phyID, neID);
            TENECommMgr.getInstance().registerNEStateListener(neID, new NECommuStateReceiverQxOnI());
        }
    }

    /**
     * remove ne from uflight's mapping relation
     * 
     * @param ne TENE
     */
    private static void unregisterFromUflight(TENE ne) {
        final int neID = ne.getNEID();
        if (1 == ne.getIsTL1OrQX()) {
            TETL1NECommMgr.getInstance().unregisterNEStateListener(neID);
            TETL1NECommMgr.getInstance().deleteTL1NEID(neID);
        } else {
            TENECommMgr.getInstance().unregisterNEStateListener(neID);
            // deleteNEID also drops the NE's charset, which a refresh keeps.
            final String charsetName = TENECommMgr.getInstance().getNECharset(neID);
            TENECommMgr.getInstance().deleteNEID(neID);
            if (null != charsetName) {
                TENECommMgr.getInstance().putCharset(neID, charsetName);
            }
        }
    }

    /**
     * update ne's info in weblct.
     * 
     * @param ne TENE
     * @param nemo TENEMOPO
     */
    private static void refreshWebLCTNEInfo(TENE ne, TENEMOPO nemo) {
        // The physical ID is narrowed to int, so values beyond the int range are truncated.
        final int phyID = (int) nemo.getPhyID(); // NOSONAR
        final int logicNEType = nemo.getType();
        // The stored NE type is the physical type derived from the logical type in the model
        // object.
        final int phyNEType = TEGetNEDomainVersion.getInstance().getNeType(logicNEType);
        final String neName = nemo.getName();

        logNEInfo("ne before refresh ", ne);
        unregisterFromUflight(ne);
        ne.setRealNEID(phyID);
        ne.setNEType(phyNEType);
        ne.setNEName(neName);
        final int neVer = (int) nemo.getVersion();
        ne.setShowNEVersion(TEConvertUtil.neVersionToString(neVer));
        logNEInfo("ne after refresh ", ne);
        registerInUfliht(ne);

        final int neID = ne.getNEID();
        if (TESpecialAttrMgr.getInstance().isNESupport(ne.getNEID(),
                "TE_FUNC_CFG_NE_L3ATTR",
                "NE_ATTR_SUPPORT_PROCESS_ONRECEIVENEMSG")) {
            // Any value at all for notSupportFeatureList skips the L3 processing.
            if (TESysManagerBean.getInstance().getProperty("notSupportFeatureList") != null) {
                TELogFactory.getNormalLogger().info("【TERefreshNEInfo】L3 is not opend.");
                return;
            }
            try {
                // 加载的类可能未实现此接口，这里需捕获异常
                final TEIProcessOnReceiveNeMsg pro = (TEIProcessOnReceiveNeMsg) Class.forName(
                        TESpecialAttrMgr.getInstance().getNEAttrValue(
                                neID,
                                "TE_FUNC_CFG_NE_L3ATTR",
                                "NE_ATTR_SUPPORT_PROCESS_ONRECEIVENEMSG"))
                        .newInstance();
                TELogFactory.getNormalLogger().info(
                        "start add l3vpn ne to inventory table on refreshing ne info!" + neID);
                pro.processOnAdd(neID);
            } catch (Exception e) {
                TELogFactory.getNormalLogger()
                        .error("construct process on adding ne failed! " + neID, e);
            }

        } else {
            TELogFactory.getNormalLogger().info("this ne do not support l3vpn! " + neID);
        }
    }

    /**
     * log the ne's info
     * 
     * @param tipStr String
     * @param ne TENE
     */
    private static void logNEInfo(String tipStr, TENE ne) {
        final int phyID = ne.getRealNEID();
        final int phyNEType = ne.getNEType();
        final String neName = ne.getNEName();
        // Fields are appended without separators, so labels run directly on from the previous
        // value.
        final StringBuffer logBuffer = new StringBuffer(50);
        logBuffer.append(tipStr);
        logBuffer.append("phyID:").append(phyID);
        logBuffer.append("phyNEType:").append(phyNEType);
        logBuffer.append("neName:").append(neName);
        TELogFactory.getembededWnemgrLogger().info(logBuffer.toString());
    }
}
