/*
 * Refreshes the database copy of an NE's ARP table from the device during data-configuration
 * upload. upLoad picks the NE id (the temporary NE first, else the old NE) and stores the
 * temporary NE's info in neInfo. uploadImpl then connects, calls getDataFromNe to query the NE
 * through a SubFunc and a reflectively created TENEMgrInterface bean, and replaces the stored
 * entries through TEArpDBMgr. getDataFromNe reads neInfo, so upLoad must run before uploadImpl on
 * the same instance.
 */
package com.huawei.nglct.nemgr.ip.ptn.controlplaneconfig.arp;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECIUpLoadHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgNEInfo;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.arp.TEArpMOPO;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import org.slf4j.Logger;

public class TEArpUploadHandler implements TECIUpLoadHandler {

    /**
     * E2E日志
     */
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    /**
     * Set by upLoad and read by getDataFromNe for the NE type and version; it stays the temporary
     * NE's info even when the old NE id is used.
     */
    TEDataCfgNEInfo neInfo = null;

    @Override
    public int getItemID() {
        return 0;
    }

    @Override
    public String getItemName() {
        return null;
    }

    @Override
    public TECfgItem getOperIF(int OperType) {
        return null;
    }

    private boolean isNEExist(int neID) {
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        return null != ne;
    }

    @Override
    public int upLoad(TEDataCfgUploadPara pArpPara) {
        neInfo = pArpPara.getTmpNEInfo();
        int neID = neInfo.getNeID();

        if (!isNEExist(neID)) {
            e2eLogger.info("temp ne is not exist");
            // 如果临时网元找不到，使用老网元
            neID = pArpPara.getOldNEID();
            if (!isNEExist(neID)) {
                e2eLogger.info("old ne is not exist");
                // With neither NE present the upload is skipped and reported as success.
                return 0;
            }

        }

        return uploadImpl(neID);
    }

    /**
     * 从网元查询ARP条目并刷新到数据库
     *
     * @param neID 网元ID
     * @return 执行结果
     */
    public int uploadImpl(int neID) {
        final String FUNC_NAME_ARP = "TEArpUploadHandler.uploadImpl";
        e2eLogger.info(FUNC_NAME_ARP + ": begin.");

        // A nonzero connect result is returned to the caller as is; once the connection succeeds
        // the method returns 0 whatever happens to the query or the database writes.
        int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
        if (0 != retCode) {
            logConnectNEFail(neID, retCode);
            e2eLogger.info(FUNC_NAME_ARP + ": end.");
            return retCode;
        }
        Datainterface outputArp = getDataFromNe(neID);
        // Only a reply with error code "0" replaces the stored entries; a null or failed reply
        // leaves the database untouched.
        if (null != outputArp && outputArp.getErrorMessage().getErrorcode().equals("0")) {
            TEErrInfoReturn errRet = new TEErrInfoReturn();
            // All stored entries are deleted before the device's rows are written, so the database
            // ends up holding exactly the rows the NE returned.
            TEArpDBMgr.delAllArpsFromDB(neID, errRet);
            RowParams[] rows = outputArp.getBussinessParams().getRowParams();
            for (RowParams row : rows) {
                // IP and MAC strings are stored exactly as the NE returned them.
                String arpIP = row.getParam("arpip").getValue();
                String arpMAC = row.getParam("arpmac").getValue();
                TEArpMOPO arpMO = new TEArpMOPO();
                arpMO.setArpIP(arpIP);
                arpMO.setArpMAC(arpMAC);
                TEArpDBMgr.createArpToDB(neID, arpMO, errRet);
            }

        }

        e2eLogger.info(FUNC_NAME_ARP + ": end.");

        return 0;
    }

    protected Datainterface getDataFromNe(int neID) {
        Datainterface datainterface = new Datainterface();
        BussinessParams bussParams = new BussinessParams();
        datainterface.setBussinessParams(bussParams);

        RowParams rowParams = new RowParams();
        bussParams.addRowParams(rowParams);

        // The request has one row carrying only the NE id.
        Param pArp = new Param("neid", String.valueOf(neID));

        rowParams.addParam(pArp);

        int sfid = 2167969;
        SubFunc subFuncArp = null;

        int neType = neInfo.getNeType();
        String neVersion = neInfo.getNeVersion();
        try {
            // The SubFunc is chosen by NE type and version; an exception here is logged and leaves
            // subFuncArp null, which ends the query below.
            subFuncArp = TECreateObjectFactory.getSubFuncByVer(neID, sfid, neType, neVersion);
        } catch (Exception e1) {
            TELogFactory.getNormalLogger().error(e1.getMessage());
        }

        if (null == subFuncArp) {
            TELogFactory.getNormalLogger().info("Not Find Query Lmsp subFunc!");
            return null;
        }

        Datainterface allData = null;
        String classMapping = subFuncArp.getClassMapping();

        TENEMgrInterface neMgrBean = null;
        try {
            // Without a class mapping the default explorer bean class is instantiated.
            if (classMapping == null) {
                neMgrBean = (TENEMgrInterface) Class.forName(TENEEXPLORERBEAN_CLASSNAME).newInstance();
            } else {
                neMgrBean = (TENEMgrInterface) Class.forName(classMapping).newInstance();
            }
        } catch (Exception ex) {
            e2eLogger.error("The Upload ARP from weblct exception " + neID, ex);
        } finally {
            // The query runs in finally, but only when a bean was created; if instantiation threw,
            // allData stays null and uploadImpl treats that as no data.
            if (null != neMgrBean) {
                allData = neMgrBean.performBussinessProcess(neID, subFuncArp, datainterface, null, null, null);
            }
        }
        return allData;
    }

    private static void logConnectNEFail(int neID, int retCode) {
        String tipStr = "upload arp fail! ";
        tipStr += String.format("[neID:%d, retCode:%d]", neID, retCode);
        e2eLogger.error(tipStr);
    }

    private static final String TENEEXPLORERBEAN_CLASSNAME = "com.huawei.nglct.explorer.TENEExplorerBean";
}
