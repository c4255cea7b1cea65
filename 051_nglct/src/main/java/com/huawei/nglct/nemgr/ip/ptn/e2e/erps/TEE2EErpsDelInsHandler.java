/*
 * Deletes the ERPS instances listed in a delete request, handling one index entry at a time.
 * handleRequestImpl parses a slot ID and an ERPS ID from each entry's FDN, then calls the slotted
 * delErps overload when the slot is non-zero and the slotless one otherwise. Each overload runs
 * its own sub-function on the NE through an explorer bean created by reflection. On a zero error
 * code it passes a MO object to deleteNEERpsFromDB; otherwise it appends the NE's row errors to
 * the shared errList field. Entries that succeed are echoed into the response and reported
 * together in a single sendRpt call, and the overall result code depends on whether any entry
 * succeeded and whether errList is non-empty.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.erps;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_nml_erps.QAsnDelERPSInsReq;
import com.huawei.network.qasn.m_q_nml_erps.QAsnDelERPSInsRsp;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSIndex;
import com.huawei.nglct.nemgr.q_interface.erps.QAsnERPSIndexList;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nemgr.ip.ptn.e2e.erps.util.TEE2EErpsUtil;
import com.huawei.nglct.nemgr.ip.ptn.erps.beanplugin.TENEERPSBeanPluginUtil;
import com.huawei.nglct.nemgr.ip.ptn.erps.beanplugin.otn.TEETHERPSBeanPluginUtil;
import com.huawei.nglct.po.embeddednemgrmo.TEETHERPSMOPO;
import com.huawei.nglct.po.embeddednemgrmo.ptn.TEPTNERPSMOPO;

import java.math.BigInteger;

import net.quarania.fstru.FStruct;

/**
 * ERPS实例删除
 * 
 */
public class TEE2EErpsDelInsHandler extends TEWNEMgrHandler{
    /**
     * Set from the request on every call and passed to each delErps call as the user for
     * performBussinessProcess.
     */
    private String userID;
    /**
     * Both delErps overloads fill this list, one entry per NE row error with a non-empty code.
     * handleRequestImpl reads its size and attaches it to the response. It is created once per
     * handler instance.
     */
    QAsnErrInfoList errList = new QAsnErrInfoList();

    public int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
        TELogFactory.getE2ELogger().info("handleRequestImpl: handle QAsnDelERPSInsReq begin.");
        QAsnDelERPSInsReq req = (QAsnDelERPSInsReq) qReq;
        QAsnDelERPSInsRsp rsp = (QAsnDelERPSInsRsp) qRsp;
        // Preset to 0, so a null or empty request returns success with an empty index list and
        // sends no report.
        rsp.result.result = 0;
        if (req == null || req.erpsIndexList.isEmpty()) {
            TELogFactory.getE2ELogger().info("handleRequestImpl: handle req.erpsIndexList is empty.");
            return 0;
        }
        userID = String.valueOf(req.userID);
        int succ = 0;
        QAsnERPSIndexList erpsIndexList = new QAsnERPSIndexList();
        int len = req.erpsIndexList.size();
        for (int i = 0; i < len; i++) {
            QAsnERPSIndex erpsindex = (QAsnERPSIndex) req.erpsIndexList.get(i);
            int neID = erpsindex.erpsKey.neID;
            // An entry with an empty FDN is skipped. It neither counts as a success nor adds to
            // errList.
            String fdn = new String(erpsindex.erpsKey.strFDN);
            if (fdn == null || fdn.isEmpty()) {
                continue;
            }
            // Both IDs come from the FDN text through the util class. A slot of 0 selects the
            // slotless overload below.
            int slotID = TEE2EErpsUtil.getSlotID(fdn);
            int erpsID = TEE2EErpsUtil.getErpsID(fdn);
            if (slotID != 0) {
                // The result is 0 only when the NE error code is 0. It is 2 when no sub-function
                // exists for this NE, and otherwise it is the NE's non-zero code.
                int result = delErps(userID, neID, slotID, erpsID);
                if (result == 0) {
                    succ = 1;
                    // The request entry itself is echoed back. A separate index rebuilt from neID,
                    // erpsID and slotID, with its key from constructERPSUniResID, goes into the
                    // list that is reported at the end.
                    rsp.erpsIndexList.add(erpsindex);
                    QAsnERPSIndex erpsIndex = new QAsnERPSIndex();
                    erpsIndex.neID = neID;
                    erpsIndex.erpsID = BigInteger.valueOf(erpsID);
                    erpsIndex.slotID = slotID;
                    erpsIndex.erpsKey = TEE2EErpsUtil.constructERPSUniResID(neID, slotID, erpsID);
                    erpsIndexList.add(erpsIndex);
                }
            }
            else {
                // 插槽ID为0的情况处理
                int result = delErps(userID, neID, erpsID);
                if (result == 0) {
                    succ = 1;
                    rsp.erpsIndexList.add(erpsindex);
                    QAsnERPSIndex erpsIndex = new QAsnERPSIndex();
                    erpsIndex.neID = neID;
                    erpsIndex.erpsID = BigInteger.valueOf(erpsID);
                    erpsIndex.slotID = 0;
                    // A slot of 0 goes into the key, so the slotless case is keyed the same way as
                    // the slotted one.
                    erpsIndex.erpsKey = TEE2EErpsUtil.constructERPSUniResID(neID, 0, erpsID);
                    erpsIndexList.add(erpsIndex);
                }
            }
        }
        // Worked cases: if both entries fail, the result is 1090650122 even when errList is empty.
        // If one succeeds and the other fails with an NE row error, the result is 1090650121. If
        // one succeeds and the other fails only with return value 2, errList stays empty and the
        // result remains 0.
        if (succ == 0) {
            rsp.result.errList = errList;
            rsp.result.result = 1090650122;
        }
        else {
            if (errList.size() > 0) {
                rsp.result.errList = errList;
                rsp.result.result = 1090650121;
            }
        }
        // 上报已删除的ERPS实例
        TEETHERPSBeanPluginUtil.sendRpt(erpsIndexList, "NMLIP_ERPS".getBytes(), 11537156);
        // The return value is always 0; the real outcome is carried in rsp.result and
        // rsp.erpsIndexList.
        return 0;
    }

    /**
     * 删除指定槽位上的ERPS实例
     * 
     * @param userID
     *            用户
     * @param neID
     *            网元标识
     * @param slotID
     *            槽位标识
     * @param erpsID
     *            ERPS实例标识
     * @return 执行结果 或 NE返回值
     */
    private int delErps(String userID, int neID, int slotID, int erpsID) {
        // If the explorer bean cannot be instantiated, err keeps this 0 and the method returns 0
        // without running the sub-function.
        int err = 0;
        // 创建数据块交互对象
        Datainterface din = new Datainterface();
        // One row of string parameters is built: neid, slotid and erpsid, followed by isLogFlag.
        BussinessParams bus = new BussinessParams();
        din.setBussinessParams(bus);
        RowParams rowParam = new RowParams();
        bus.addRowParams(rowParam);
        Param p = null;
        p = new Param("neid", String.valueOf(neID));
        rowParam.addParam(p);
        p = new Param("slotid", String.valueOf(slotID));
        rowParam.addParam(p);
        p = new Param("erpsid", String.valueOf(erpsID));
        rowParam.addParam(p);

        p = new Param("isLogFlag", String.valueOf(0));
        rowParam.addParam(p);
        // This sub-function ID is looked up per NE through the factory. The slotless overload uses
        // a different ID.
        int sfid = 2172667;
        SubFunc subFunc = null;
        try {
            // A factory exception is only logged and leaves subFunc null, which makes the method
            // return 2 without touching errList.
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        }
        catch (Exception ex) {
            TELogFactory.getE2ELogger().info(ex.getMessage());
        }
        if (null == subFunc) {
            return 2;
        }
        // Any bean plugin on the sub-function is cleared before it runs through the explorer bean.
        subFunc.setBeanPlugin(null);

        TENEMgrInterface neMgrBean = null;
        try {
            // A new explorer instance is created by class name on every call. A failure is logged
            // and the NE call is skipped.
            neMgrBean = (TENEMgrInterface) (TENEMgrInterface) Class.forName("com.huawei.nglct.explorer.TENEExplorerBean").newInstance();
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
        }
        Datainterface allData = null;
        if (null != neMgrBean) {
            allData = neMgrBean.performBussinessProcess(neID, subFunc, din, null, userID, null);
            // Integer.parseInt throws NumberFormatException if the returned error code is null or
            // not numeric, and that exception leaves the handler.
            err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
            if (0 != err) {
                if (null != allData.getBussinessParams()) {
                    if (allData.getBussinessParams().getRowParamsCount() > 0) {
                        int len = allData.getBussinessParams().getRowParamsCount();
                        for (int i = 0; i < len; i++) {
                            RowParams vRowParams = allData.getBussinessParams().getRowParams(i);
                            // 错误数
                            int jLen = vRowParams.getRowErrorsCount();
                            for (int j = 0; j < jLen; j++) {
                                // 所有的子功能执行结果：含失败
                                RowErrors vRowError = vRowParams.getRowErrors(j);
                                ErrorMessage errorMessage = vRowError.getErrorMessage();
                                // Row errors with a null or empty code are skipped. Each remaining
                                // error becomes a QAsnErrInfo holding neID, the parsed code and
                                // the error text encoded in the platform default charset.
                                if (null == errorMessage.getErrorcode() || "".equals(errorMessage.getErrorcode())) {
                                    continue;
                                }
                                QAsnErrInfo errInfo = new QAsnErrInfo();
                                errInfo.objID.add(neID);
                                errInfo.errCode = Integer.parseInt(errorMessage.getErrorcode());
                                errInfo.strOperDesc = errorMessage.getErrorinfo().getBytes();
                                errList.add(errInfo);
                            }
                        }
                    }
                }
            }
            else {
                // On success a TEETHERPSMOPO carrying the slot and ERPS IDs is passed to
                // deleteNEERpsFromDB.
                TEETHERPSMOPO erpsMo = new TEETHERPSMOPO();
                erpsMo.setSlotID(slotID);
                erpsMo.setErpsID(erpsID);
                TEETHERPSBeanPluginUtil.deleteNEERpsFromDB(neID, erpsMo);
            }
        }
        return err;
    }

    /**
     * 删除不带槽位的ERPS实例
     * 
     * @param userID
     *            用户
     * @param neID
     *            网元标识
     * @param erpsID
     *            ERPS实例标识
     * @return 执行结果 或 NE返回值
     */
    private int delErps(String userID, int neID, int erpsID) {
        // Follows the same steps as the slotted overload, except that no slotid parameter is sent,
        // a different sub-function ID is used, and a PTN MO is used on success.
        int err = 0;
        // 创建数据块交互对象
        Datainterface din = new Datainterface();
        BussinessParams bus = new BussinessParams();
        din.setBussinessParams(bus);
        RowParams rowParam = new RowParams();
        bus.addRowParams(rowParam);
        Param p = null;
        p = new Param("neid", String.valueOf(neID));
        rowParam.addParam(p);
        p = new Param("erpsid", String.valueOf(erpsID));
        rowParam.addParam(p);
        p = new Param("isLogFlag", String.valueOf(0));
        rowParam.addParam(p);
        // This sub-function ID is used for instances without a slot.
        int sfid = 2179958;
        SubFunc subFunc = null;
        try {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        }
        catch (Exception e1) {
            TELogFactory.getE2ELogger().info(e1.getMessage());
        }
        if (null == subFunc) {
            return 2;
        }
        subFunc.setBeanPlugin(null);

        TENEMgrInterface neMgrBean = null;
        try {
            neMgrBean = (TENEMgrInterface) (TENEMgrInterface) Class.forName("com.huawei.nglct.explorer.TENEExplorerBean").newInstance();
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
        }
        Datainterface allData = null;
        if (null != neMgrBean) {
            allData = neMgrBean.performBussinessProcess(neID, subFunc, din, null, userID, null);
            err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
            if (0 != err) {
                if (null != allData.getBussinessParams()) {
                    if (allData.getBussinessParams().getRowParamsCount() > 0) {
                        int len = allData.getBussinessParams().getRowParamsCount();
                        for (int i = 0; i < len; i++) {
                            RowParams vRowParams = allData.getBussinessParams().getRowParams(i);
                            // 错误数
                            int jLen = vRowParams.getRowErrorsCount();
                            for (int j = 0; j < jLen; j++) {
                                // 所有的子功能执行结果：含失败
                                RowErrors vRowError = vRowParams.getRowErrors(j);
                                ErrorMessage errorMessage = vRowError.getErrorMessage();
                                if (null == errorMessage.getErrorcode() || "".equals(errorMessage.getErrorcode())) {
                                    continue;
                                }
                                QAsnErrInfo errInfo = new QAsnErrInfo();
                                errInfo.objID.add(neID);
                                errInfo.errCode = Integer.parseInt(errorMessage.getErrorcode());
                                errInfo.strOperDesc = errorMessage.getErrorinfo().getBytes();
                                errList.add(errInfo);
                            }
                        }
                    }
                }
            }
            else {
                // Only the ERPS ID is set on the PTN MO before it is handed to the PTN plugin
                // util's deleteNEERpsFromDB.
                TEPTNERPSMOPO erpsMo = new TEPTNERPSMOPO();
                erpsMo.setErpsID(erpsID);
                TENEERPSBeanPluginUtil.deleteNEERpsFromDB(neID, erpsMo);
            }
        }
        return err;
    }

}
