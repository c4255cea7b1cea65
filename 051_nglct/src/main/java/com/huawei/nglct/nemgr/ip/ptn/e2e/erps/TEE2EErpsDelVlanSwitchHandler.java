/*
 * Deletes ERPS VLAN switch entries row by row and returns every request row in the response, each
 * with its own result. For each row, handleRequestImpl checks that the NE is in the NE list and
 * that its connection is up. It then reads the sub and main ERPS IDs from their FDN strings and
 * calls delErpsVlanSwitch, which packs the values into one Datainterface row and runs a
 * sub-function through an NE manager bean made by reflection. delErpsVlanSwitch hands row errors
 * back through the errInfo field, which the loop copies onto the current row, and also through
 * errList, which sets the overall result.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.erps;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSDelVlanSwitchReq;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSDelVlanSwitchRsp;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSVlanSwitchTable;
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
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginIF;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ip.ptn.e2e.erps.util.TEE2EErpsUtil;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.sysmanager.TESysManagerBean;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * <br/>
 * <p>
 * 功能说明 E2E ERPS VLAN切换删除Handler
 * </p>
 */
public class TEE2EErpsDelVlanSwitchHandler extends TEWNEMgrHandler {
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();
    /**
     * Collects the bean-reported row errors from each delErpsVlanSwitch call in a request; once it
     * is non-empty, handleRequestImpl puts it in the top-level result and sets that result to
     * 1090650122.
     */
    private QAsnErrInfoList errList = new QAsnErrInfoList();

    /**
     * Passed to the bean as the user ID; handleRequestImpl sets it to null before the loop, so
     * every call in this handler sends null.
     */
    private String userID;

    /**
     * Holds only the row errors of the latest delErpsVlanSwitch call, so the loop can attach them
     * to the row that just failed; it has to be read right after that call and before the next
     * one.
     */
    private QAsnErrInfoList errInfo = new QAsnErrInfoList();

    /**
     * <br/>
     * <p>
     * 功能说明 请求处理
     * </p>
     * 
     * @param qReq QAsn消息体
     * @param qRsp QAsn响应消息
     * @param tm task
     * @return <br/>
     *         0:请求成功<br/>
     * @see com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler#handleRequestImpl(net.quarania.fstru.FStruct,
     *      net.quarania.fstru.FStruct, com.huawei.commextend.taskmgr.TaskMgr)
     */
    @Override
    public int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {

        e2eLogger.info("TEE2EErpsDelVlanSwitchHandler handleRequestImpl: handle QAsnERPSDelVlanSwitchReq begin.");

        QAsnERPSDelVlanSwitchReq req = (QAsnERPSDelVlanSwitchReq) qReq;
        QAsnERPSDelVlanSwitchRsp rsp = (QAsnERPSDelVlanSwitchRsp) qRsp;

        // The response is reset before the input is checked, so the early return below still
        // yields an empty table with result 0.
        rsp.vlanSwitchTable.clear();
        rsp.result.result = 0;

        // A null request or an empty table returns 0 with that empty response, and nothing is
        // deleted.
        if (req == null || req.vlanSwitchTable.isEmpty()) {
            e2eLogger.info("TEE2EErpsDelVlanSwitchHandler handleRequestImpl: QAsnERPSDelVlanSwitchReq.vlanSwitchTable is empty!");
            return 0;
        }

        userID = null;

        QAsnERPSVlanSwitchTable switchTables = null;

        int size = req.vlanSwitchTable.size();
        for (int i = 0; i < size; i++) {
            switchTables = (QAsnERPSVlanSwitchTable) req.vlanSwitchTable.get(i);

            // Each row gets a fresh result and error list, replacing whatever the caller sent,
            // because the request row object itself is what gets added to the response.
            switchTables.poResult = new QAsnErrInfoReturn();
            switchTables.poResult.errList = new QAsnErrInfoList();

            int neID = switchTables.subErpsKey.neID;

            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (null == ne) {
                // For an unknown NE the row gets 1090596385 as its result and one error that holds
                // the NE ID, then it is echoed and skipped. errList is not touched here, so this
                // alone leaves the overall result at 0.
                switchTables.poResult.result = 1090596385;
                QAsnErrInfo errResult = new QAsnErrInfo();
                errResult.objID.add(neID);
                errResult.errCode = 1090596385;
                switchTables.poResult.errList.add(errResult);
                rsp.vlanSwitchTable.add(switchTables);
                continue;
            }

            // A nonzero connection status is copied unchanged as both the row result and the error
            // code, and the row is skipped in the same way.
            int colresultes = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);

            // 判断当前网元通道是否建立成功
            if (colresultes != 0) {
                switchTables.poResult.result = colresultes;
                QAsnErrInfo errResult = new QAsnErrInfo();
                errResult.objID.add(neID);
                errResult.errCode = colresultes;
                switchTables.poResult.errList.add(errResult);

                rsp.vlanSwitchTable.add(switchTables);
                continue;
            }

            // The FDN bytes of each key become strings, decoded with the platform default charset,
            // and TEE2EErpsUtil.getErpsID turns them into IDs: subErpsKey gives the ERPS ID and
            // mainErpsKey gives the master ID.
            int erpsid = TEE2EErpsUtil.getErpsID(new String(switchTables.subErpsKey.erpsKey.strFDN));
            int mastererpsid = TEE2EErpsUtil.getErpsID(new String(switchTables.mainErpsKey.erpsKey.strFDN));
            int subvlan = switchTables.subVlan.intValue();
            int mastervlan = switchTables.mainVlan.intValue();

            int result = delErpsVlanSwitch(userID, neID, erpsid, mastererpsid, subvlan, mastervlan);

            // The row starts at 0 and any nonzero return becomes 1090650122. For example, a bean
            // code of 5 with two row errors gives a row result of 1090650122 with those two errors
            // copied from errInfo.
            switchTables.poResult.result = 0;

            if (result != 0) {
                switchTables.poResult.result = 1090650122;

                switchTables.poResult.errList.addAll(errInfo);
            }
            rsp.vlanSwitchTable.add(switchTables);
        }

        // Only errors the bean reported ever reach errList, so NE and connection failures show
        // only on their own rows.
        if (errList.size() > 0) {

            rsp.result.errList = errList;
            rsp.result.result = 1090650122;
        }
        e2eLogger.info("handleRequestImpl: handle QAsnERPSDelVlanSwitchReq end.");

        // Always returns 0; every failure is reported inside rsp.
        return 0;
    }

    /**
     * Builds one row with the NE, sub/main ERPS IDs and VLANs, then runs sub-function sfid through
     * the mapped NE manager bean. Returns the bean's error code, or 1090650122 if no sub-function
     * is found or the bean class could not be made.
     */
    private int delErpsVlanSwitch(String userID, int neID, int erpsID, int mastererpsid, int vlan, int mastervlan) {

        // Stays 0 only if no bean runs; otherwise it takes the bean's parsed error code.
        int erro = 0;

        Datainterface din = new Datainterface();
        BussinessParams bus = new BussinessParams();
        din.setBussinessParams(bus);

        // A single row carries all five values as strings, under the names neid, erpsid,
        // mastererpsid, subvlanid and mastervlan, and these are the keys the bean receives.
        RowParams rowParam = new RowParams();
        bus.addRowParams(rowParam);
        Param paa = null;

        paa = new Param("neid", String.valueOf(neID));
        rowParam.addParam(paa);
        paa = new Param("erpsid", String.valueOf(erpsID));
        rowParam.addParam(paa);
        paa = new Param("mastererpsid", String.valueOf(mastererpsid));
        rowParam.addParam(paa);

        paa = new Param("subvlanid", String.valueOf(vlan));
        rowParam.addParam(paa);
        paa = new Param("mastervlan", String.valueOf(mastervlan));
        rowParam.addParam(paa);
        int sfid = 2180215;
        SubFunc tempsubFuncc = null;
        try {
            // A lookup exception is only logged, so it ends in the same 1090650122 return as a
            // missing sub-function.
            tempsubFuncc = TECreateObjectFactory.getSubFunc(neID, sfid);
        }
        catch (Exception e1) {
            TELogFactory.getE2ELogger().info(e1.getMessage());
        }
        if (null == tempsubFuncc) {
            return 1090650122;
        }

        // 给BeanPlugin赋空值
        tempsubFuncc.setBeanPlugin(null);

        TENEMgrInterface neMgrBeaan = null;

        try {
            // With no class mapping the default explorer bean class is created; otherwise the
            // mapped class name is loaded, and Class.newInstance needs it to have a public
            // no-argument constructor.
            if (null == tempsubFuncc.getClassMapping()) {
                neMgrBeaan =
                    (TENEMgrInterface) (TENEMgrInterface) Class
                        .forName("com.huawei.nglct.explorer.TENEExplorerBean").newInstance();
            }
            else {
                neMgrBeaan = (TENEMgrInterface) (TENEMgrInterface) Class.forName(tempsubFuncc.getClassMapping()).newInstance();
            }
        }
        catch (Exception e) {
            // errInfo is cleared before returning, so the caller does not copy errors left over
            // from an earlier row.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            errInfo.clear();
            return 1090650122;
        }

        Datainterface allData = null;

        if (null != neMgrBeaan) {
            // The plugin is set before performBussinessProcess so that the bean has it during the
            // call.
            setBeanPlugin(neMgrBeaan, tempsubFuncc);

            allData = neMgrBeaan.performBussinessProcess(neID, tempsubFuncc, din, null, userID, null);
            // The bean's error code arrives as a string and is parsed with Integer.parseInt; a
            // code that is not numeric would throw NumberFormatException out of the handler.
            erro = Integer.parseInt(allData.getErrorMessage().getErrorcode());

            // errInfo is cleared here once the bean has run, so the caller sees only this call's
            // errors.
            errInfo.clear();

            // Row errors are read only when the overall code is nonzero and the bean returned at
            // least one row.
            if ((0 != erro) && (null != allData.getBussinessParams())
                && (allData.getBussinessParams().getRowParamsCount() > 0)) {
                int len = allData.getBussinessParams().getRowParamsCount();

                for (int i = 0; i < len; i++) {
                    RowParams vvRowParams = allData.getBussinessParams().getRowParams(i);
                    int jLen = vvRowParams.getRowErrorsCount();

                    for (int j = 0; j < jLen; j++) {
                        RowErrors vRowError = vvRowParams.getRowErrors(j);
                        ErrorMessage errorMessage = vRowError.getErrorMessage();

                        // Entries with a null or empty code are skipped; each one kept becomes a
                        // QAsnErrInfo holding the NE ID, the parsed code and the description
                        // bytes, and it is added to both lists.
                        if ((null != errorMessage.getErrorcode()) && (!"".equals(errorMessage.getErrorcode()))) {
                            QAsnErrInfo erroResult = new QAsnErrInfo();
                            erroResult.objID.add(neID);
                            erroResult.errCode = Integer.parseInt(errorMessage.getErrorcode());
                            erroResult.strOperDesc = errorMessage.getErrorinfo().getBytes();
                            errInfo.add(erroResult);
                            errList.add(erroResult);
                        }
                    }
                }
            }
        }
        return erro;
    }

    /**
     * <br/>
     * <p>
     * 功能说明 设置Bean Plugin：传入NeMgrBean以及功能
     * </p>
     * 
     * @param neMgrBean NeMgrBean对象
     * @param subFunc SubFunc
     */
    private static void setBeanPlugin(TENEMgrInterface neMgrBean, SubFunc subFunc) {
        // 非集成状态直接退出
        if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
            return;
        }

        // The plugin class name comes from the sub-function; when it is null or empty the bean
        // keeps its own state.
        String beanPluginStringSb = subFunc.getBeanPlugin();

        if ((null == beanPluginStringSb) || beanPluginStringSb.isEmpty()) {
            return;
        }

        try {
            // Only a TENEExplorerBean takes a plugin; a bean of any other mapped class is left as
            // it is.
            if (neMgrBean instanceof TENEExplorerBean) {
                TENEExplorerBean bean = (TENEExplorerBean) neMgrBean;
                TEBeanPluginIF beanPlugin = praseBeanPlugin(beanPluginStringSb);

                // If praseBeanPlugin failed, null is passed in here.
                bean.setBeanPluginIF(beanPlugin);
            }
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("Bean Plugin init fail: " + beanPluginStringSb, e);
        }
    }

    /**
     * <br/>
     * <p>
     * 功能说明 根据字符串创建对应BeanPlugin对象
     * </p>
     * 
     * @param beanPluginStr Bean Plugin标识
     * @return 对应Bean Plugin
     */
    private static TEBeanPluginIF praseBeanPlugin(String beanPluginStr) {
        TEBeanPluginIF beanPluginsifsb = null;
        try {
            // The class name is trimmed, loaded and created with its no-argument constructor; any
            // failure is logged and null is returned.
            beanPluginsifsb = (TEBeanPluginIF) Class.forName(beanPluginStr.trim()).newInstance();
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("Bean Plugin init fail: " + beanPluginStr, e);
        }
        return beanPluginsifsb;
    }
}
