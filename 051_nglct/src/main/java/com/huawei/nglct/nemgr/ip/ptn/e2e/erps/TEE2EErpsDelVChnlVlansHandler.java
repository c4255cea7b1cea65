/*
 * Removes VLANs from the virtual-channel VLAN list of ERPS instances, handling each request entry
 * on its own. For each entry it checks that the NE exists and that the SBI connection check
 * returns 0. It then reads the VLANs stored in the database for that ERPS ID, subtracts the
 * requested ones, and sends the remaining list to the NE through a sub-function. Every entry gets
 * a fresh poResult and is echoed into the response. delVChnlVlans fills two lists: errInfo, which
 * is cleared per NE call and copied into the entry's poResult, and errList, which accumulates
 * across entries and decides the overall result.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.erps;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSDelVChnlVlansReq;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSDelVChnlVlansRsp;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSInfo;
import com.huawei.network.qasn.m_q_nml_erps.QAsnErpsVlans;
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
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginIF;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ip.ptn.e2e.erps.util.TEE2EErpsUtil;
import com.huawei.nglct.nemgr.ip.ptn.erps.beanplugin.TENEERPSBeanPluginUtil;
import com.huawei.nglct.po.embeddednemgrmo.ptn.TEPTNERPSMOPO;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEStringUtils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * 动态删除ERPS虚链路绿色通道VLAN
 * 
 */
public class TEE2EErpsDelVChnlVlansHandler extends TEWNEMgrHandler {
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    /**
     * If more than this many VLANs remain, the vlanidcount and vlanidlist parameters are left out
     * of the request entirely.
     */
    private static final int MAX_VLANS = 255;

    /**
     * Collects NE row errors from every delVChnlVlans call and is attached to rsp.result only when
     * it is non-empty.
     */
    private QAsnErrInfoList errList = new QAsnErrInfoList();

    /**
     * Holds the row errors of the latest NE call that ran; handleRequestImpl copies it into the
     * failing entry's poResult.
     */
    private QAsnErrInfoList errInfo = new QAsnErrInfoList();

    @Override
    public int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
        e2eLogger.info("handleRequestImpl: handle QAsnERPSDelVChnlVlansReq begin.");
        QAsnERPSDelVChnlVlansReq req = (QAsnERPSDelVChnlVlansReq) qReq;
        QAsnERPSDelVChnlVlansRsp rsp = (QAsnERPSDelVChnlVlansRsp) qRsp;
        // Cleared first, so the response lists only the entries of this request.
        rsp.erpsVlanInfo.clear();
        rsp.result.result = 0;
        if (req == null || req.erpsVlanInfo.isEmpty()) {
            e2eLogger.info("handleRequestImpl: QAsnERPSDelVChnlVlansReq.erpsVlanInfo is empty!");
            return 0;
        }
        int size = req.erpsVlanInfo.size();
        for (int i = 0; i < size; i++) {
            QAsnErpsVlans erpsVlan = (QAsnErpsVlans) req.erpsVlanInfo.get(i);
            // The request entry object is given a new result and then added to the response as
            // that same object.
            erpsVlan.poResult = new QAsnErrInfoReturn();
            erpsVlan.poResult.errList = new QAsnErrInfoList();
            int neID = erpsVlan.erpskey.neID;
            // 判断NE对象是否存在
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // An unknown NE gets code 1090596385 in its own poResult only. errList is not touched,
            // so rsp.result is not affected.
            if (null == ne) {
                erpsVlan.poResult.result = 1090596385;
                QAsnErrInfo errResult = new QAsnErrInfo();
                errResult.objID.add(neID);
                errResult.errCode = 1090596385;
                erpsVlan.poResult.errList.add(errResult);
                rsp.erpsVlanInfo.add(erpsVlan);
            }
            else {
                // 检查SBI连接
                int colresult = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
                if (colresult != 0) {
                    erpsVlan.poResult.result = colresult;
                    QAsnErrInfo errResult = new QAsnErrInfo();
                    errResult.objID.add(neID);
                    errResult.errCode = colresult;
                    erpsVlan.poResult.errList.add(errResult);
                    rsp.erpsVlanInfo.add(erpsVlan);
                }
                else {
                    int erpsid = TEE2EErpsUtil.getErpsID(new String(erpsVlan.erpskey.erpsKey.strFDN));
                    List<Integer> vlans = new ArrayList<Integer>(erpsVlan.vlanlist.size());
                    int kSize = erpsVlan.vlanlist.size();
                    for (int k = 0; k < kSize; k++) {
                        // Each BigInteger VLAN is narrowed with intValue.
                        vlans.add(((BigInteger) erpsVlan.vlanlist.get(k)).intValue());
                    }
                    // A null user ID is passed through to performBussinessProcess.
                    int result = delVChnlVlans(null, neID, erpsid, vlans);
                    erpsVlan.poResult.result = 0;
                    // Any non-zero return, including the no-sub-function code, is reported on the
                    // entry as 1090650122.
                    if (result != 0) {
                        erpsVlan.poResult.result = 1090650122;
                        erpsVlan.poResult.errList.addAll(errInfo);
                    }
                    rsp.erpsVlanInfo.add(erpsVlan);
                }
            }
        }
        // Entries that failed without NE row errors leave rsp.result at 0; only collected row
        // errors change it.
        if (errList.size() > 0) {
            rsp.result.errList = errList;
            rsp.result.result = 1090650122;
        }
        e2eLogger.info("handleRequestImpl: handle QAsnERPSDelVChnlVlansReq end.");
        return 0;
    }

    /**
     * 动态删除ERPS虚链路绿色通道VLAN
     * 
     * @param userID
     *            用户ID
     * @param neID
     *            网元ID
     * @param erpsID
     *            ERPS实例ID
     * @param vlanList
     *            待删除的VLAN列表
     * @return 操作状态
     */
    private int delVChnlVlans(String userID, int neID, int erpsID, List<Integer> vlanList) {
        int err = 0;
        // 获取数据库中原有的VLAN并与实参的vlanList取集合差
        List<Integer> vlanIdList = getVChnlVlans(neID, erpsID, vlanList);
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
        // 删除后保留的VLAN数量
        int vlanIdCount = vlanIdList.size();
        if (vlanIdCount >= 1) {
            StringBuffer vlanIdBuffer = new StringBuffer();
            String tempIdStr = "";
            if (vlanIdCount <= MAX_VLANS) {
                for (int j = 0; j < vlanIdList.size(); j++) {
                    // 将VLAN转换为16进制字符串，再转换为协议要求的格式
                    tempIdStr = Integer.toHexString(vlanIdList.get(j).intValue());
                    vlanIdBuffer.append(TEStringUtils.convertStringToProtolType(tempIdStr, 4));
                }
                // 保留的VLAN个数
                p = new Param("vlanidcount", String.valueOf(vlanIdCount));
                rowParam.addParam(p);
                // 保留的VLAN已转化为16进制的字符串
                p = new Param("vlanidlist", vlanIdBuffer.toString());
                rowParam.addParam(p);
            }
        }
        else {
            p = new Param("vlanidcount", "0");
            rowParam.addParam(p);
            p = new Param("vlanidlist", "");
            rowParam.addParam(p);
        }
        // This sub-function ID is looked up for the NE. If it is missing, the method returns
        // 1090650122 before errInfo is cleared.
        int sfid = 2180619;
        SubFunc subFunc = null;
        try {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        }
        catch (Exception e1) {
            TELogFactory.getE2ELogger().info(e1.getMessage());
        }
        if (null == subFunc) {
            return 1090650122;
        }
        TENEMgrInterface neMgrBean = null;
        try {
            // A class mapping on the sub-function selects the bean class. Without one, the
            // explorer bean is used.
            if (null == subFunc.getClassMapping()) {
                neMgrBean = (TENEMgrInterface) Class.forName("com.huawei.nglct.explorer.TENEExplorerBean").newInstance();
            }
            else {
                neMgrBean = (TENEMgrInterface) Class.forName(subFunc.getClassMapping()).newInstance();
            }
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
        }
        Datainterface allData = null;
        if (null != neMgrBean) {
            // The plugin is attached before the call so that it applies to this execution.
            setBeanPlugin(neMgrBean, subFunc);
            allData = neMgrBean.performBussinessProcess(neID, subFunc, din, null, userID, null);
            // errInfo is reset only when the bean exists and the NE call has run.
            errInfo.clear();
            err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
            // Row errors are collected only when the overall code is non-zero. Each error goes
            // into both errInfo and errList.
            if (0 != err && null != allData.getBussinessParams() && allData.getBussinessParams().getRowParamsCount() > 0) {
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
                        QAsnErrInfo errResult = new QAsnErrInfo();
                        errResult.objID.add(neID);
                        errResult.errCode = Integer.parseInt(errorMessage.getErrorcode());
                        errResult.strOperDesc = errorMessage.getErrorinfo().getBytes();
                        errInfo.add(errResult);
                        errList.add(errResult);
                    }
                }
            }
        }
        return err;
    }

    /**
     * 获取某个NE的某个ERPS实例在数据库中配置的虚链路VLAN，并去掉vlanList中的VLAN
     * 
     * @param neID
     *            网元标识
     * @param erpsID
     *            ERPS的ID
     * @param vlanList
     *            待删除的VLAN列表
     * @return 剩余的VLAN列表
     */
    private List<Integer> getVChnlVlans(int neID, int erpsID, List<Integer> vlanList) {
        // VLANs from every stored record whose ERPS ID matches are concatenated. A null or failed
        // database result leaves this list empty, so nothing remains and the NE is sent a count of
        // 0.
        List<Integer> vlans = new ArrayList<Integer>();
        QAsnERPSInfo erpsInfo;
        TEDaoOperationResult dbResult = null;
        dbResult = TENEERPSBeanPluginUtil.findNEERpsFromDB(neID);
        if (dbResult != null && dbResult.getResult() == 0) {
            List<Object> dbDataList = dbResult.getData();
            int count = dbDataList.size();
            for (int j = 0; j < count; j++) {
                TEPTNERPSMOPO dataMO = (TEPTNERPSMOPO) dbDataList.get(j);
                if (erpsID == dataMO.getErpsID()) {
                    erpsInfo = TEE2EErpsUtil.convertPTNERPSMopotoQAsnErpsInfo(dataMO, neID);
                    String virChannelVlans = new String(erpsInfo.virChannelVlans);
                    vlans.addAll(TEE2EErpsUtil.parseValidValue(virChannelVlans));
                }
            }
        }
        // 取数据库中的vlan与实参vlanList取集合差
        int kSize = vlanList.size();
        for (int k = 0; k < kSize; k++) {
            Integer vlann = vlanList.get(k);
            // remove(Object) deletes only the first matching value, so a VLAN stored twice keeps
            // one copy. Requested VLANs that are not stored are ignored.
            if (vlans.contains(vlann)) {
                vlans.remove(vlann);
            }
        }
        return vlans;
    }


    private static void setBeanPlugin(TENEMgrInterface neMgrBean, SubFunc subFunc) {
        // Outside integrated status the bean runs with whatever plugin it already has.
        if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
            return;
        }
        String beanPluginStr = subFunc.getBeanPlugin();
        if (null != beanPluginStr && !beanPluginStr.isEmpty()) {
            try {
                // Only explorer beans get the plugin, and beans built from a class mapping of
                // another type are left as they are. A null result from praseBeanPlugin is still
                // set.
                if (neMgrBean instanceof TENEExplorerBean) {
                    TENEExplorerBean bean = (TENEExplorerBean) neMgrBean;
                    TEBeanPluginIF beanPlugin = praseBeanPlugin(beanPluginStr);
                    bean.setBeanPluginIF(beanPlugin);
                }
            }
            catch (Exception e) {
                TELogFactory.getNormalLogger().error("Bean Plugin init fail: " + beanPluginStr, e);
            }
        }
    }

    /**
     * 按类名创建Bean Plugin实例
     * 
     * @param beanPluginStr
     *            类的名称
     * @return Bean Plugin的接口，创建失败时为null
     */
    private static TEBeanPluginIF praseBeanPlugin(String beanPluginStr) {
        TEBeanPluginIF beanPlugin = null;
        try {
            // The class name is trimmed before loading. Any failure, including a failed cast, is
            // logged and makes the method return null.
            beanPlugin = (TEBeanPluginIF) Class.forName(beanPluginStr.trim()).newInstance();
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("Bean Plugin init fail: " + beanPluginStr, e);
        }
        return beanPlugin;
    }
}
