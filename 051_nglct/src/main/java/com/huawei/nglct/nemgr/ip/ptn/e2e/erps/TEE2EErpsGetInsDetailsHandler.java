/*
 * Answers a request for ERPS instance details, where each request entry gives an NE ID and an ERPS
 * key. For each entry it checks that the NE is known and connected, and parses the slot and ERPS
 * ID from the key's FDN string. It then asks the NE (slot 0) or a board (other slots) to refresh
 * its data, reads the stored records back from the database, and converts each record with the
 * matching ERPS ID into a response detail. Both refresh calls follow the same steps: build a
 * Datainterface with one parameter row, look up a sub-function, create its mapped bean by
 * reflection, attach a bean plugin in integrated mode, and run the business process. An unknown or
 * unreachable NE is reported as an error-code attribute inside that entry, while the handler's
 * return value stays 0.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.erps;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnMEPBase;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSDetail;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSIndex;
import com.huawei.network.qasn.m_q_nml_erps.QAsnGetERPSInsDetailsReq;
import com.huawei.network.qasn.m_q_nml_erps.QAsnGetERPSInsDetailsRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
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
import com.huawei.nglct.nemgr.ip.ptn.erps.beanplugin.otn.TEETHERPSBeanPluginUtil;
import com.huawei.nglct.po.embeddednemgrmo.TEETHERPSMOPO;
import com.huawei.nglct.po.embeddednemgrmo.ptn.TEPTNERPSMOPO;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.sysmanager.TESysManagerBean;

import java.math.BigInteger;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**************************************************************
 * Class: TEE2EErpsGetInsDetailsHandler
 * Description: 获取ERPS详细信息处理类
 **************************************************************/
public class TEE2EErpsGetInsDetailsHandler extends TEWNEMgrHandler {

    private static final Logger LOG = TELogFactory.getE2ELogger();

    /**
     * Board-level port status codes as read from board records: 1 means blocked and 2 means
     * unblocked.
     */
    public static final int BORAD_ERPS_BLOCK = 1;

    public static final int BORAD_ERPS_UNBLOCK = 2;

    /**
     * NE-level port status codes that the response carries: 0 means blocked and 1 means unblocked.
     * Board records are remapped to these, while NE-level records are copied as stored.
     */
    public static final int NE_ERPS_BLOCK = 0;

    public static final int NE_ERPS_UNBLOCK = 1;

    @Override
    public int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
        LOG.info("handleRequestImpl: handle QAsnGetERPSInsDetailsReq begin.");
        QAsnGetERPSInsDetailsReq req = (QAsnGetERPSInsDetailsReq) qReq;
        QAsnGetERPSInsDetailsRsp rsp = (QAsnGetERPSInsDetailsRsp) qRsp;
        // Success is set before the null check, so a null or empty request returns a success
        // response with no details.
        rsp.result.result = 0;
        if (req == null || req.erpsIndexList.isEmpty()) {
            LOG.info("handleRequestImpl:req.erpsIndexList is empty.");
            return 0;
        }
        int size = req.erpsIndexList.size();
        // Each index adds zero, one or more entries: one error entry for a missing or disconnected
        // NE, otherwise one per database record whose ERPS ID matches. Response positions
        // therefore need not line up with request positions.
        for (int i = 0; i < size; i++) {
            QAsnERPSIndex index = (QAsnERPSIndex) req.erpsIndexList.get(i);

            int neid = index.neID;
            // This placeholder only reaches the response on the two error paths. On success the
            // converters build fresh detail objects instead.
            QAsnERPSDetail erpsDetailInfo = new QAsnERPSDetail();
            erpsDetailInfo.erpsKey = index.erpsKey;
            erpsDetailInfo.poExAttrList = new QAsnNVSList();
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            if (null == ne) {
                QAsnNameAndValueString nameValue = new QAsnNameAndValueString();
                // The error is sent as a name/value pair named "errorcode" whose value is the
                // decimal code as bytes. The same code is used for an unknown NE and for a failed
                // connection check.
                nameValue.name = "errorcode".getBytes();
                nameValue.value = String.valueOf(1090596385).getBytes();
                erpsDetailInfo.poExAttrList.add(nameValue);
                rsp.erpsDetailList.add(erpsDetailInfo);
                continue;
            }
            // 检测网元状态 start
            int colresult = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neid);
            if (colresult != 0) {
                QAsnNameAndValueString nameValue = new QAsnNameAndValueString();
                nameValue.name = "errorcode".getBytes();
                nameValue.value = String.valueOf(1090596385).getBytes();
                erpsDetailInfo.poExAttrList.add(nameValue);
                rsp.erpsDetailList.add(erpsDetailInfo);
                continue;
            }
            // 检测网元状态 end
            int slotid = TEE2EErpsUtil.getSlotID(new String(index.erpsKey.strFDN));
            int erpsid = TEE2EErpsUtil.getErpsID(new String(index.erpsKey.strFDN));
            TEDaoOperationResult dbResult = null;
            if (slotid == 0) {
                // The refresh runs before the database read so that the stored records reflect the
                // NE. The read goes ahead whatever the refresh returns.
                this.sendGetNEERPSDetailsReq(neid, erpsid);
                // All NE-level ERPS records for the NE are loaded and filtered by ERPS ID here. A
                // null result or a nonzero result code adds nothing for this index.
                dbResult = TENEERPSBeanPluginUtil.findNEERpsFromDB(neid);
                if (dbResult != null && dbResult.getResult() == 0) {
                    List<Object> dbDataList = dbResult.getData();
                    int count = dbDataList.size();
                    for (int j = 0; j < count; j++) {
                        TEPTNERPSMOPO dataMO = (TEPTNERPSMOPO) dbDataList.get(j);
                        if (erpsid == dataMO.getErpsID()) {
                            QAsnERPSDetail erpsInfo = this.convertPTNERPSMopotoInfo(dataMO, neid);
                            rsp.erpsDetailList.add(erpsInfo);
                        }
                    }
                }
            }
            else {
                // The board path keeps the same refresh-then-read order, but it is keyed by slot
                // as well and reads board-level records.
                this.sendGetCPERPSDetailsReq(neid, slotid, erpsid);
                dbResult = TEETHERPSBeanPluginUtil.findNEERpsFromDB(neid, slotid);
                if (dbResult != null && dbResult.getResult() == 0) {
                    List<Object> dbDataList = dbResult.getData();
                    int size1 = dbDataList.size();
                    for (int j = 0; j < size1; j++) {
                        TEETHERPSMOPO dataMO = (TEETHERPSMOPO) dbDataList.get(j);
                        if (erpsid == dataMO.getErpsID()) {
                            QAsnERPSDetail erpsInfo = this.convertMopotoInfo(dataMO, neid);
                            rsp.erpsDetailList.add(erpsInfo);
                        }
                    }
                }
            }
        }
        LOG.info("handleRequestImpl: handle QAsnGetERPSInsDetailsReq end.");
        return 0;
    }

    /**
     * Builds a detail from a board record. The key is rebuilt from the NE, the record's slot and
     * its ERPS ID, and both port statuses are remapped to NE codes. The WTR time is replaced with
     * -1 unless the record marks the node as RPL owner (value 1).
     */
    private QAsnERPSDetail convertMopotoInfo(TEETHERPSMOPO dataMO, int neid) {
        QAsnERPSDetail erpsInfo = new QAsnERPSDetail();

        erpsInfo.erpsKey = TEE2EErpsUtil.constructERPSUniResID(neid, dataMO.getSlotID(), dataMO.getErpsID());
        erpsInfo.neID = neid;
        erpsInfo.slotID = dataMO.getSlotID();
        erpsInfo.erpsID = BigInteger.valueOf(dataMO.getErpsID());
        erpsInfo.holdOffTime = BigInteger.valueOf(dataMO.getHoldOffTime());

        // The wrtTime field receives the WTR time here, and it is overwritten below for a node
        // that is not the owner.
        erpsInfo.wrtTime = BigInteger.valueOf(dataMO.getWtrTime());
        erpsInfo.guardTime = BigInteger.valueOf(dataMO.getGuardTime());
        erpsInfo.packetTranInterval = BigInteger.valueOf(dataMO.getPktTrsInterval());
        erpsInfo.entityLevel = BigInteger.valueOf(dataMO.getEntityLevel());
        erpsInfo.lastSwitchRequest = BigInteger.valueOf(dataMO.getLastSwitchReq());
        erpsInfo.rbStatus = BigInteger.valueOf(dataMO.getRBStatus());
        erpsInfo.dnfStatus = BigInteger.valueOf(dataMO.getDNFStatus());
        erpsInfo.stateMachineStatus = BigInteger.valueOf(dataMO.getStateMachineStatus());
        erpsInfo.nodeCarryPackCurr = dataMO.getNECarriedWithCurPckt().getBytes();
        // For example, a board status of 1 becomes 0 and a status of 2 becomes 1.
        erpsInfo.eastPortStatus = BigInteger.valueOf(this.convertERPSPortStatus4E2E(dataMO.getEastPortStatus()));
        erpsInfo.westPortStatus = BigInteger.valueOf(this.convertERPSPortStatus4E2E(dataMO.getWestPortStatus()));

        // Any value other than 1, including 0, counts as not owner.
        if (dataMO.getIsRplOwner() != 1) {
            erpsInfo.wrtTime = BigInteger.valueOf(-1);
        }

        return erpsInfo;
    }

    /**
     * Maps board port codes to NE codes. Any other value is logged as an error and returned
     * unchanged, so for example 3 passes through as 3.
     */
    private int convertERPSPortStatus4E2E(int portstatus) {
        if (portstatus == BORAD_ERPS_BLOCK) {
            return NE_ERPS_BLOCK;
        }
        else if (portstatus == BORAD_ERPS_UNBLOCK) {
            return NE_ERPS_UNBLOCK;
        }else{
            TELogFactory.getNormalLogger().error("convertERPSPortStatus4E2E  portstatus wrong! portstatus = "  + portstatus);
        }
        return portstatus;
    }

    /**
     * Builds a detail from an NE-level record. The slot is fixed at 0 in both the key and slotID,
     * the packet interval comes from the R-APS interval, and port statuses are copied without
     * remapping. Unlike the board converter, it also fills the MEP bindings, the interconnected
     * node, the multi-point failure value and the VLAN list.
     */
    private QAsnERPSDetail convertPTNERPSMopotoInfo(TEPTNERPSMOPO dataMO, int neid) {
        QAsnERPSDetail erpsInfo = new QAsnERPSDetail();

        erpsInfo.erpsKey = TEE2EErpsUtil.constructERPSUniResID(neid, 0, dataMO.getErpsID());
        erpsInfo.neID = neid;
        erpsInfo.slotID = 0;
        erpsInfo.erpsID = BigInteger.valueOf(dataMO.getErpsID());
        erpsInfo.holdOffTime = BigInteger.valueOf(dataMO.getHoldOffTime());

        erpsInfo.wrtTime = BigInteger.valueOf(dataMO.getWtrTime());
        erpsInfo.guardTime = BigInteger.valueOf(dataMO.getGuardTime());
        erpsInfo.packetTranInterval = BigInteger.valueOf(dataMO.getRapsInterval());
        erpsInfo.entityLevel = BigInteger.valueOf(dataMO.getEntityLevel());
        erpsInfo.lastSwitchRequest = BigInteger.valueOf(dataMO.getLastSwitchReq());
        erpsInfo.rbStatus = BigInteger.valueOf(dataMO.getRBStatus());
        erpsInfo.dnfStatus = BigInteger.valueOf(dataMO.getDNFStatus());
        erpsInfo.stateMachineStatus = BigInteger.valueOf(dataMO.getStateMachineStatus());
        erpsInfo.nodeCarryPackCurr = dataMO.getNECarriedWithCurPckt().getBytes();
        erpsInfo.eastPortStatus = BigInteger.valueOf(dataMO.getEastPortStatus());
        erpsInfo.westPortStatus = BigInteger.valueOf(dataMO.getWastPortStatus());

        if (dataMO.getIsRplOwner() != 1) {
            erpsInfo.wrtTime = BigInteger.valueOf(-1);
        }
        // Three MEP bindings are filled: ingress, east egress and west egress. Each one is null
        // when any of its three IDs is below 1.
        erpsInfo.poBoundMep = this.constructMEP(neid, dataMO.getIngressPortMDId(), dataMO.getIngressPortMAId(),
                dataMO.getIngressPortMEPId());
        erpsInfo.poInterconnectedNode = BigInteger.valueOf(dataMO.getInternode());
        erpsInfo.poMultiPointFailure = BigInteger.valueOf(dataMO.getMultifailure());
        erpsInfo.poBoundEastPortMep = this.constructMEP(neid, dataMO.getEastegressPortMDId(),
                dataMO.getEastegressPortMAId(), dataMO.getEastegressPortMEPId());
        erpsInfo.poBoundWestPortMep = this.constructMEP(neid, dataMO.getWestegressPortMDId(),
                dataMO.getWestegressPortMAId(), dataMO.getWestegressPortMEPId());
        // poVlanIDList is only assigned when the stored string is non-empty. The util then parses
        // that string into integers, which are added in order.
        String vlanList = dataMO.getVlanlist();
        if (vlanList != null && (!vlanList.isEmpty())) {
            erpsInfo.poVlanIDList = new QAsnTinyIntList();
            List<Integer> vlans = TEE2EErpsUtil.parseValidValue(vlanList);
            for (Integer vlan : vlans) {
                erpsInfo.poVlanIDList.add(vlan);
            }
        }

        return erpsInfo;
    }

    /**
     * Returns null unless all three IDs are at least 1; for example (mdId 1, maId 0, mepId 5)
     * gives null. The MA and MD names are set to empty byte arrays, and the FDN is built from the
     * NE and the three IDs.
     */
    private QAsnMEPBase constructMEP(int neID, int mdId, int maId, int mepId) {
        if (mdId < 1 || maId < 1 || mepId < 1) {
            return null;
        }
        QAsnMEPBase mepInfo = new QAsnMEPBase();
        mepInfo.iMDID = mdId;
        mepInfo.iMAID = maId;
        mepInfo.iMPID = mepId;
        mepInfo.strMAName = "".getBytes();
        mepInfo.strMDName = "".getBytes();
        mepInfo.fdn = TEE2EErpsUtil.constructMEPUniResID(neID, mdId, maId, mepId);
        return mepInfo;
    }

    /**
     * Sends the NE-level refresh with one row holding neid and erpsid. It returns true only when
     * the bean's error code parses to 0, and false when the sub-function or bean cannot be
     * obtained.
     */
    private boolean sendGetNEERPSDetailsReq(int neID, int erpsID) {
        boolean result = false;
        int err = 0;

        // 组织datainterface数据
        Datainterface din = new Datainterface();

        // 构造BussinessParams
        BussinessParams bussinessParams = new BussinessParams();
        din.setBussinessParams(bussinessParams);

        // 构造RowParams
        RowParams rowParam = new RowParams();
        bussinessParams.addRowParams(rowParam);

        // 增加参数
        Param p = null;
        p = new Param("neid", String.valueOf(neID));
        rowParam.addParam(p);

        p = new Param("erpsid", String.valueOf(erpsID));
        rowParam.addParam(p);

        // Fixed sub-function ID for the NE-level ERPS detail query.
        int sfid = 0x214375;

        SubFunc subFunc = null;
        try {
            // An exception from the lookup is logged at info level and leaves subFunc null, which
            // ends the call with false.
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        }
        catch (Exception e1) {
            TELogFactory.getE2ELogger().info(e1.getMessage());
        }

        if (null == subFunc) {
            return result;
        }
        TENEMgrInterface neMgrBean = null;
        try {
            // With no class mapping, the default explorer bean is created; otherwise the mapped
            // class is created. If creation or the cast fails, the error is caught and logged,
            // neMgrBean stays null, and the method returns false.
            if (null == subFunc.getClassMapping()) {
                neMgrBean = (TENEMgrInterface) Class.forName("com.huawei.nglct.explorer.TENEExplorerBean").newInstance();
            }
            else {
                String classMapping = subFunc.getClassMapping();
                neMgrBean = (TENEMgrInterface) Class.forName(classMapping).newInstance();
            }
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
        }

        Datainterface allData = null;
        if (null != neMgrBean) {
            // 设置新的插件对象
            setBeanPlugin(neMgrBean, subFunc);

            // The plugin is attached first, so the business process runs with it.
            allData = neMgrBean.performBussinessProcess(neID, subFunc, din, null, null, null);
            // The error code comes back as a string, and only a parsed value of 0 counts as
            // success.
            err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
            if (0 == err) {
                return true;
            }
        }

        // 失败
        return result;
    }

    /**
     * Same steps as the NE-level refresh, except that the row also carries slotid and a different
     * sub-function is looked up.
     */
    private boolean sendGetCPERPSDetailsReq(int neID, int slotID, int erpsID) {
        boolean resultcode = false;
        int err = 0;

        Datainterface din = new Datainterface();

        // 构造BussinessParams
        BussinessParams bus = new BussinessParams();
        din.setBussinessParams(bus);

        // 构造RowParams
        RowParams rowParam = new RowParams();
        bus.addRowParams(rowParam);

        // 增加参数
        Param p = null;
        p = new Param("neid", String.valueOf(neID));
        rowParam.addParam(p);

        p = new Param("slotid", String.valueOf(slotID));
        rowParam.addParam(p);

        p = new Param("erpsid", String.valueOf(erpsID));
        rowParam.addParam(p);

        // Fixed sub-function ID for the board-level ERPS detail query.
        int sfid = 0x2126FA;

        SubFunc subFunc = null;
        try {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        }
        catch (Exception e1) {
            TELogFactory.getE2ELogger().info(e1.getMessage());
        }

        if (null == subFunc) {
            return resultcode;
        }
        TENEMgrInterface neMgrBean = null;
        try {
            if (null == subFunc.getClassMapping()) {
                neMgrBean = (TENEMgrInterface) Class.forName("com.huawei.nglct.explorer.TENEExplorerBean").newInstance();
            }
            else {
                String classMapping = subFunc.getClassMapping();
                neMgrBean = (TENEMgrInterface) Class.forName(classMapping).newInstance();
            }
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
        }

        Datainterface allData = null;
        if (null != neMgrBean) {

            // 设置新的插件对象
            setBeanPlugin(neMgrBean, subFunc);
            // The request is the three-parameter row built above; success is judged the same way
            // as in the NE-level refresh.
            allData = neMgrBean.performBussinessProcess(neID, subFunc, din, null, null, null);
            err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
            if (0 == err) {
                return true;
            }
        }

        return resultcode;
    }

    /**
     * 设置网元操作对象中的插件内容
     */
    private static void setBeanPlugin(TENEMgrInterface neMgrBean, SubFunc subFunc) {
        // Outside integrated status the bean's plugin is left unchanged.
        if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
            return;
        }
        String beanPluginStr = subFunc.getBeanPlugin();
        // A null or empty plugin string also leaves the bean unchanged.
        if (null == beanPluginStr || beanPluginStr.isEmpty()) {
            return;
        }
        try {
            // Only an explorer bean accepts a plugin, so other bean types are skipped without
            // logging.
            if (neMgrBean instanceof TENEExplorerBean) {
                TENEExplorerBean bean = (TENEExplorerBean) neMgrBean;
                // A plugin class that fails to load yields null, and that null is still passed to
                // setBeanPluginIF.
                TEBeanPluginIF beanPlugin = praseBeanPlugin(beanPluginStr);
                bean.setBeanPluginIF(beanPlugin);
            }
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("setBeanPlugin Bean Plugin init fail: " + beanPluginStr, e);
        }
    }

    /**
     * Creates the plugin from the trimmed class name through its no-argument constructor. Any
     * failure, such as a missing class, a wrong type or an inaccessible constructor, is logged and
     * returns null.
     */
    private static TEBeanPluginIF praseBeanPlugin(String beanPluginStr) {
        TEBeanPluginIF beanPlugin = null;
        try {
            beanPlugin = (TEBeanPluginIF) Class.forName(beanPluginStr.trim()).newInstance();
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("Bean Plugin init fail: " + beanPluginStr, e);
        }
        return beanPlugin;
    }
}
