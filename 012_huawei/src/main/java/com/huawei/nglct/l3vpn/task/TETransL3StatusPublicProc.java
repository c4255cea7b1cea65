/*
 * Shared helpers for L3VPN status handling. They build port and logical-port FDNs from slot and
 * port numbers, look up the VRF FDN bound to an interface, copy parent keys onto child MOs, and
 * commit status changes held in a Context. updateStatusByMoType is the write path every caller
 * here uses: it merges one MO type, commits, publishes alarm changes, rolls back on failure, and
 * always ends the transaction. The inner RreshL3vpnStatusThread polls the device for a VRF, its
 * IPv4 unicast address family and its bound interfaces. It then writes back only the MOs whose
 * query succeeded and returned status values.
 */
package com.huawei.nglct.l3vpn.task;

import com.huawei.commextend.frameutil.uid.StrLinker;
import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.DefaultDao;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

public class TETransL3StatusPublicProc {


    private static final Logger LOGGER = TELogFactory.getNormalLogger();

    /**
     * Equals 10240 and is subtracted from a logical port number when building its FDN.
     */
    private static final int VLAN_PORT_GAP = 10 * 1024;


    /**
     * 将IFM转化为VRF FDN
     * @param ifm 待查询的接口
     * @return 带VRF的FDN
     */
    public String getVrfFdnByIfm(Interface ifm) {
        String vrfFdn = null;
        // A key-only L3vpnIf with the interface's device, VR and name lets the DAO find the stored
        // VRF binding.
        L3vpnIf l3If = new L3vpnIf();
        l3If.setDevID(ifm.getDevID());
        l3If.setVrID(ifm.getVrID());
        l3If.setIfName(ifm.getIfName());
        List<L3vpnIf> l3Ifs = new ArrayList<L3vpnIf>();
        l3Ifs.add(l3If);
        try {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            Collection<L3vpnIf> l3ifs_data = dao.queryByKeyNoCheck(L3vpnIf.class, l3Ifs, false);
            if (CollectionUtils.isEmpty(l3ifs_data)){
                LOGGER.error("query l3if by ifm is null!");
                // Returns null when no binding is found, and also when the query throws
                // VMFException.
                return vrfFdn;
            }
            // Only the first binding returned is used.
            L3vpnIf l3if_data = (L3vpnIf)l3ifs_data.iterator().next();
            L3vpnInstance l3vpn = new L3vpnInstance();
            l3vpn.setDevID(l3if_data.getDevID());
            l3vpn.setVrID(l3if_data.getVrID());
            l3vpn.setVrfName(l3if_data.getVrfName());
            L3vpnInstanceFdnParser parser = new L3vpnInstanceFdnParser();
            vrfFdn = parser.getFdn(l3vpn);
        } catch (VMFException e) {
            LOGGER.error("query l3if by ifm failed!", e);
        }
        return vrfFdn;
    }

    /**
     * 根据slotID portID组合 FDN
     *
     * @param neID   neID
     * @param slotID 槽位
     * @param port   端口号
     * @return FDN
     */
    public String convertToPortFdnByObject(int neID, int slotID, int port) {
        //槽位为65535时按逻辑端口处理
        if (slotID == 65535) {
            // Uses VR ID 0, so the FDN has no VR segment, and the port number is treated as a
            // logical port.
            return convertToVlanSubPortNameByDomain(neID, 0, port);
        }
        StrUIDFactory factory = new StrUIDFactory();
        // Segments are appended in NE, S, CP, PP order, and the port number goes inside the PP
        // value.
        factory.append("NE", neID);
        factory.append("S", slotID);
        factory.append("CP", -1L);
        StrLinker linker = new StrLinker();
        linker.append("16");
        linker.append("");
        linker.append(port);
        linker.append("");
        factory.append("PP", linker.getStr());
        return factory.getStr();
    }

    /**
     * 将逻辑端口VPORT 转为 FDN
     *
     * @param neID         neID
     * @param vrID         虚拟路由器ID
     * @param vport        逻辑端口VPORT
     * @return FDN
     */
    public String convertToVlanSubPortNameByDomain(int neID, int vrID, long vport) {
        StrUIDFactory factory = new StrUIDFactory();
        factory.append("NE", neID);
        // A VR ID of 0 leaves out the VR segment, so the result is NE followed by LP.
        if (vrID != 0) {
            factory.append("VR", vrID);
        }
        StrLinker linker = new StrLinker();
        // The logical port field is vport minus 10240; for example, vport 10245 gives 5.
        linker.append("16").
            append(65550L).append(vport - VLAN_PORT_GAP).append("");
        factory.append("LP", linker.getStr());
        return factory.getStr();
    }

    /**
     * 按MO类型将状态变更写入数据库，成功后通知告警变化
     * @param moType MO类型
     * @param context 包含变更记录的事务上下文
     */
    public void updateStatusByMoType(Class<?> moType, Context context) {
        // The flag is set right after commit, so an exception thrown by the alarm notification is
        // logged without rolling back the committed change.
        boolean bisSuccess = false;
        try {
            // The DAO is bound to the given context, so merge works on that context's change
            // records for moType.
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(context);
            dao.merge(moType, false);
            context.commit();
            bisSuccess = true;
            MOChangePublisher.getInstance().notifyAlarmChanges(context);
        } catch (VMFException ex) {
            LOGGER.error("update status faild", ex);
        } finally {
            if (!bisSuccess) {
                context.rollback();
            }
            // Runs on every path, so the context cannot be used for another write after this call.
            context.endTransaction();
        }
    }

    /**
     * 根据父MO的键设置子MO的键
     * @param child 子MO
     * @param parent 父MO
     */
    public void setChildMoKeyByParentMo(VmfMO child, VmfMO parent) {
        // The cast to DefaultDao is needed to reach getRelationMeta.
        DefaultDao dao = (DefaultDao)DaoFactory.getInstance().getDefaultVmfDao(null);
        try{
            dao.getRelationMeta(parent.getClass()).setChildKeyByParentKey(parent, child);
        } finally {
            // The DAO is rolled back whether or not the key copy throws.
            dao.rollback();
        }
    }

    /**
     * An inner class, so instances are created through an enclosing instance and call its
     * setChildMoKeyByParentMo and updateStatusByMoType.
     */
    public class RreshL3vpnStatusThread extends Thread {

        /**
         * The VRF instance FDN to refresh, set once by the constructor.
         */
        String l3vpnFdn;

        public RreshL3vpnStatusThread(String vrfFDN) {
            l3vpnFdn = vrfFDN;
        }

        @Override
        public void run() {
            // Only VMFException is caught and logged; any other exception ends the thread.
            try {
                L3vpnInstanceFdnParser parser = new L3vpnInstanceFdnParser();
                L3vpnInstance vrf = parser.getIndexMo(l3vpnFdn);
                //查询VRF绑定的接口
                querySapByVrfs(vrf);
                Map<VmfMO, ErrorInfo> moOperResults = new HashMap<>();
                getVrfStatusFromDev(vrf, moOperResults);
                Context context = new Context();
                // Every result, failed ones included, is copied into the context, and
                // updateStatusAndRpt uses these error codes to decide what to write.
                for(Map.Entry<VmfMO, ErrorInfo>   moOperResultsEntry: moOperResults.entrySet()){
                    if (moOperResultsEntry.getValue().getErrorCode() != 0) {
                        LOGGER.error("query status from dev failed!" + " errorcode:"
                            + moOperResultsEntry.getValue().getErrorCode()
                            + ", errormsg:" + moOperResultsEntry.getValue().getErrorMessage());
                    }
                    VmfMO mo = moOperResultsEntry.getKey();
                    context.addMoOperResult(mo , moOperResultsEntry.getValue());
                }
                updateStatusAndRpt(vrf, context);
            } catch (VMFException e) {
                LOGGER.error("refresh status from dev failed!", e);
            }
        }

        private void querySapByVrfs(L3vpnInstance vrf) throws VMFException {
            List<L3vpnInstance> vrfs = new ArrayList<>();
            vrfs.add(vrf);
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            // The check below reads the bound interfaces from vrf itself, as filled in by this
            // query.
            dao.queryByParentKey(L3vpnIf.class, L3vpnInstance.class, vrfs);
            if (CollectionUtils.isEmpty(vrf.getL3vpnIfs())) {
                return;
            }
            // Each binding becomes a key-only Interface MO attached as a key reference; with no
            // bindings, only the VRF and its address family are polled.
            for (L3vpnIf vrfIf : vrf.getL3vpnIfs()){
                Interface ifMo = new Interface();
                ifMo.setDevID(vrfIf.getDevID());
                ifMo.setVrID(vrfIf.getVrID());
                ifMo.setIfName(vrfIf.getIfName());
                vrf.addKeyRefMo(ifMo);
            }
        }

        /**
         * 从设备获取VRF的实例以及其所关联端口的状态
         * @param vrf VRF实例
         * @param moOperResults 输出：各MO的查询结果
         */
        private void getVrfStatusFromDev(L3vpnInstance vrf, Map<VmfMO, ErrorInfo> moOperResults) throws VMFException {
            IMOService pollService = new DefaultMOService();
            // Reuses the device's existing query context, or creates one and registers it as a
            // query job.
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(vrf.getDevID());
            if (queryContext == null) {
                queryContext = new QuerySchemaTranslatorContext(vrf.getDevID());
                pollService.addQueryJob(queryContext);
            }
            // Builds the same IPv4 unicast child that the alarm handler writes, keyed to this VRF.
            VpnInstAF vrfAF = new VpnInstAF();
            setChildMoKeyByParentMo(vrfAF, vrf);
            vrfAF.setAfType(VpnInstAF.AF_TYPE_ENUM.IPV4UNI);
            vrf.addVpnInstAFs(Arrays.asList(vrfAF));
            queryContext.addQueryAttributes(FeatureName.L3VPN, vrf, Arrays.asList("vpnInstAFs"));
            queryContext.addQueryAttributes(FeatureName.L3VPN, vrfAF, Arrays.asList("vrfStatus"));
            for (VmfMO ifMo : vrf.getKeyRefMos(Interface.class)){
                queryContext.addQueryAttributes(FeatureName.IFM, ifMo,
                    Arrays.asList("ifAdminStatus", "ifOperStatus"));
            }
            // Runs the queued queries; updateStatusAndRpt later reads the statuses from the same
            // MO objects.
            pollService.poll();
            moOperResults.putAll(pollService.getAllErrorInfos());
        }

        private void updateStatusAndRpt(
            L3vpnInstance vrf, Context context) throws VMFException {
            Collection<VpnInstAF> vrfAFs = new ArrayList<>();
            Collection<Interface> ifMos = new ArrayList<>(vrf.getKeyRefMos(Interface.class).size());
            // If the VRF query failed, neither address-family nor interface statuses are written.
            if (0 != context.getMoErrorCode(vrf)) {
                return;
            }
            if (!CollectionUtils.isEmpty(vrf.getVpnInstAFs())){
                for (VpnInstAF af : vrf.getVpnInstAFs()) {
                    // An address family is written only when its query succeeded and it has a
                    // status.
                    if (0 == context.getMoErrorCode(af) && null != af.getVrfStatus()) {
                        vrfAFs.add(af);
                        continue;
                    }
                    LOGGER.error("this af is not correct! " + af.getDevID());
                }
            }
            for (Interface ifMo : vrf.getKeyRefMos(Interface.class)){
                // An interface is written only when its query succeeded and both statuses are
                // present.
                if (0 == context.getMoErrorCode(ifMo)
                    && null != ifMo.getIfAdminStatus() && null != ifMo.getIfOperStatus()) {
                    ifMos.add(ifMo);
                    continue;
                }
                LOGGER.error("this interface is not correct! " + ifMo.getIfName());
            }
            if (!vrfAFs.isEmpty()){
                IMOChangeRecord<VpnInstAF> record = context.addChangeRecord(VpnInstAF.class);
                for (VpnInstAF vrfAf : vrfAFs) {
                    record.addModify(vrfAf, Arrays.asList("vrfStatus"));
                }
                // VRF statuses and interface statuses are committed one after the other; the
                // interface statuses use their own context once this one has ended.
                updateStatusByMoType(VpnInstAF.class, context);
            }
            if (!ifMos.isEmpty()){
                // Without an address-family write the original context is still open and is
                // reused; otherwise it has ended, so a new one is created. For example, no
                // families and two interfaces reuse the original context.
                Context ifContext = vrfAFs.isEmpty() ? context : new Context();
                IMOChangeRecord<Interface> record = ifContext.addChangeRecord(Interface.class);
                for (Interface ifm : ifMos) {
                    record.addModify(ifm, Arrays.asList("ifAdminStatus", "ifOperStatus"));
                }
                updateStatusByMoType(Interface.class, ifContext);
            }
        }
    }

}
