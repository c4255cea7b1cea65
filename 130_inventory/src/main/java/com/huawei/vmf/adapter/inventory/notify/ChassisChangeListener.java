/*
 * Turns add, change and delete events for chassis into northbound shelf reports, topology updates
 * and license changes. A change sends one shelf change report on the unreliable channel. Each
 * created or deleted chassis gets its own reliable shelf report. Multi-frame devices and virtual
 * clusters also get topology add or delete requests through EAMService. Line chassis counted on
 * multi-frame devices drive license apply or release. Device-type queries that throw are logged
 * and treated as false.
 */
package com.huawei.vmf.adapter.inventory.notify;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnCreateShelfRpt;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnShelfChgRpt;
import com.huawei.network.qasn.m_q_inventory_shelf.QAsnDelShelfRpt;
import com.huawei.network.qasn.m_q_inventory_shelf.QAsnShelfInfo;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FrameUniResIDParser;
import com.huawei.vmf.adapter.common.topo.EAMResponse;
import com.huawei.vmf.adapter.common.topo.EAMService;
import com.huawei.vmf.adapter.common.topo.ModifyInfoVo;
import com.huawei.vmf.adapter.common.topo.NEVo;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.devicemgr.service.ILicense3Service;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;
import com.huawei.vmf.adapter.inventory.Activator;
import com.huawei.vmf.adapter.inventory.translation.asn.AsnResReqChassisTranslator;
import com.huawei.vmf.adapter.inventory.translation.asn.FInventoryAsnHelper;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnShelfInfoTranslator;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.util.CollectionUtils;

/**
 * 框对象对应的实时变化通知监听器 业务处理流程：对象改变时通知北向FI（QAsnShelfChgRpt），多框设备增删框时通知拓扑
 *
 */

public class ChassisChangeListener extends AbstractPhyEntityChangeListener<Chassis> {
    // 监听的MO的类型
    @SuppressWarnings("unchecked")
    private static final Collection<Class<? extends MO>> MO_TYPES = Arrays.asList(Chassis.class);

    /**
     * 成功
     */
    private static final int SUCCESS = 0;

    @Override
    public Collection<Class<? extends MO>> getTrackMoType() {
        // The same fixed list is returned on every call.
        return MO_TYPES;
    }

    /**
     * 多框添加框
     * <p>
     * 该方法实现了通知拓扑添加框：
     * (1)将多框信息编码为NEVo列表
     * (2)请求拓扑提供的创建设备接口
     * (3)创建成功时记录日志
     * </p>
     *
     * @param chassiss Chassiss
     */
    //动态层多框支持
    public void notifyTopoAddFrameNode(Set<Chassis> chassiss) {
        // Any ServiceException or VMFException from encoding or the topology call is logged and
        // swallowed, so callers never see a failure.
        try {
            if (chassiss.isEmpty()) {
                return;
            }
            // 创建设备，通过调用EAMService里的相关方法实现
            int devID = chassiss.iterator().next().getDevID();
            // 1)将多框信息编码为NEVo列表
            List<NEVo> neInfos = FInventoryAsnHelper.getAddFrameAsn(devID, chassiss);
            // 请求拓扑提供的创建设备接口
            EAMResponse response = EAMService.createNe(neInfos, null);
            // 结果为成功时记录日志
            if (Objects.equals("RET_CODE_SUCCESS", response.getRetCode())) {
                logger.info("notify topo add frame node ret = {}", response.getRetCode());
            }
        } catch (ServiceException | VMFException e) {
            logger.error("notify topo add frame node failed ", e);
        }
    }

    /**
     * 删除框设备 通知拓扑删除框
     *
     * @param chassiss 需删除的部件实例
     */
    public void notifyTopoDelFrameNode(Set<Chassis> chassiss) {
        // 封装请求
        List<ModifyInfoVo.EAMObjectVo> deleteNes = chassiss.stream()
            .map(item -> new ModifyInfoVo.EAMObjectVo().setNativeId(
                new FrameUniResIDParser(item.getDevID(), item.getParentRelPosition()).serialize())
                .setOwnerId(100L))
            .distinct()
            .collect(Collectors.toList());
        // 通知拓扑删除设备
        try {
            // A non-success code is only logged as a warning and a ServiceException is only
            // logged, so deletion carries on regardless.
            EAMResponse response = EAMService.deleteNe(deleteNes);
            if (!Objects.equals("RET_CODE_SUCCESS", response.getRetCode())) {
                logger.warn("notify topo to delete frame device failed, retCode : {}", response.getRetCode());
            }
        } catch (ServiceException e) {
            logger.error("notify topo to delete frame device failed, ", e);
        }
    }

    @Override
    protected void doChange(IMOChangeRecord<Chassis> moChangeRecord) throws VMFException {
        // 1. 筛选出需要通知的MO和属性
        List<Chassis> portInfoChgMos = this.getModifyMos(moChangeRecord);
        // 2. 封装北向通知使用的ASN.1消息体
        QAsnShelfChgRpt rpt = new QAsnShelfChgRpt();
        rpt.shelfInfoList.addAll(this.encode(QAsnShelfInfo.class, portInfoChgMos));
        // 3. 调用不可靠消息通道发送北向通知
        if (!CollectionUtils.isEmpty(rpt.shelfInfoList)) {
            this.sendNotification(rpt, '\u0400', (byte) 0, 65553);
        }
    }

    @Override
    protected void doCreate(Set<Chassis> createMos) throws VMFException {
        // 0. 入参校验，如果MO为空，则直接返回
        if (createMos == null || createMos.isEmpty()) {
            return;
        }
        // Both values carry across loop iterations: lcsNum is a running count, and devID ends as
        // the last chassis's device ID. That last ID is used for the topology and license
        // decisions after the loop.
        int lcsNum = 0;
        int devID = 0;
        // 1. 封装编码使用的上下文
        IAsnTranslationContext context = this.createTranslationContext(createMos);
        // 2. 循环创建MO和ASN.1消息对象
        for (Chassis createMo : createMos) {
            devID = createMo.getDevID();
            // 2.1 创建ASN.1上的QAsnCreateShelfRpt用来装载创建MO的属性
            QAsnCreateShelfRpt rpt = new QAsnCreateShelfRpt();
            // 2.2 MO转QAsnShelfInfo并加入rpt
            rpt.shelfInfoList.add(this.encode(QAsnShelfInfo.class, createMo, context));
            // 2.3 调用可靠消息通道发送北向通知
            this.sendReliableEvent(65551, rpt);

            lcsNum = processMultiFrameAndVirtualCluster(lcsNum, devID, createMo);
        }

        // Topology and licensing run once for the whole set after every create report has gone
        // out.
        this.processMultiFrameAndLicenseChangedVirtualCluster(createMos, lcsNum, devID);

    }

    /**
     * Topology is notified for multi-frame or virtual-cluster devices. Licenses are applied only
     * when the count is positive and the device is not a virtual cluster. Example: a multi-frame,
     * non-virtual device with chassis of types LINE, LINE and another type gives a count of 2, so
     * changeLicense(devID, 2, true) runs.
     */
    private void processMultiFrameAndLicenseChangedVirtualCluster(Set<Chassis> createMos, int lcsNum, int devID) {
        if (this.isMultiFrameDevice(devID) || this.isVirtualCluster(devID)) {
            this.notifyTopoAddFrameNode(createMos);
        }
        // 大于0且不是虚链需要发license控制
        if (lcsNum > 0 && !this.isVirtualCluster(devID)) {
            this.changeLicense(devID, lcsNum, true);
        }
    }

    /**
     * Returns a new count rather than changing the argument. A chassis adds 1 if it is a line
     * chassis on a multi-frame device and 1 more if the device is a virtual cluster, so it adds at
     * most 2. On a virtual cluster the count rises, but the caller then skips the license change.
     */
    private int processMultiFrameAndVirtualCluster(int lcsNum, int devID, Chassis createMo) {
        // 计算线卡框个数，为管控控制License做准备
        int tmp = lcsNum;
        if (this.isMultiFrameDevice(devID) && createMo.getSvcType() != null
            && Chassis.SERVICE_TYPE_ENUM.LINE_CHASSIS.equals(createMo.getSvcType())) {
            tmp++;
        }
        if (this.isVirtualCluster(devID)) {
            tmp++;
        }
        return tmp;
    }

    @Override
    protected void doDelete(Set<Chassis> deleteMos) throws VMFException {
        // Unlike creation, only line chassis on multi-frame devices are counted, and devID is
        // again taken from the last chassis in the set.
        int lcsNum = 0;
        int devID = 0;
        for (Chassis deleteMo : deleteMos) {
            QAsnDelShelfRpt rpt = new QAsnDelShelfRpt();
            // 2.2 MO转QAsnShelfInfo并加入rpt
            rpt.shelfInfoList.add(this.encode(QAsnShelfInfo.class, deleteMo, null));
            // 2.3 调用可靠消息通道发送北向通知
            this.sendReliableEvent(65552, rpt);
            devID = deleteMo.getDevID();
            // 计算线卡框个数，为管控控制License做准备
            if (this.isMultiFrameDevice(devID) && deleteMo.getSvcType() != null
                && Chassis.SERVICE_TYPE_ENUM.LINE_CHASSIS.equals(deleteMo.getSvcType())) {
                lcsNum++;
            }
        }
        if (isMultiFrameDevice(devID) || isVirtualCluster(devID)) {
            notifyTopoDelFrameNode(deleteMos);
        }

        // 大于0且不是虚拟框要发License控制
        if (!deleteMos.isEmpty() && lcsNum > 0 && !this.isVirtualCluster(devID)) {
            this.changeLicense(devID, lcsNum, false);
        }
    }

    @Override
    protected void initAsnResReqTranslator() {
        this.setAsnResReqTranslator(new AsnResReqChassisTranslator());
    }

    /**
     * Nothing is registered, because doChange reports every modified chassis through getModifyMos
     * without attribute filtering.
     */
    @Override
    protected void initChangeNotifiedAttributeNames() {
    }

    @Override
    protected void initTranslators() {
        this.setTranslator(QAsnShelfInfo.class, new QAsnShelfInfoTranslator());
    }

    /**
     * The NBI license step runs only if the basic-function step returned true. If the basic step
     * succeeds and the NBI step fails, the basic change stays in place and the logged false is the
     * only trace.
     */
    private void changeLicense(int devID, int number, boolean apply) {
        ILicense3Service licenseSrv = Activator.getService(ILicense3Service.class);
        boolean ret = false;
        if (apply) {
            ret = licenseSrv.applyBasicFunctionLicense(devID, number);
            if (ret) {
                ret = licenseSrv.applyNBILicense(devID, number);
            }
        } else {
            ret = licenseSrv.releaseBasicFunctionLicense(devID, number);
            if (ret) {
                ret = licenseSrv.releaseNBILicense(devID, number);
            }
        }
        logger.info("change license of device={}, result={}", devID, ret);
    }

    // 动态层多框支持方法
    private boolean isMultiFrameDevice(int devID) {
        try {
            IDeviceService deviceSrv = Activator.getDeviceService();
            // A VMFException from the device service makes this return false, so the device is
            // then treated as single-frame.
            boolean multiChassisFlag = deviceSrv.isMultiChassisDevice(devID);
            return multiChassisFlag;
        } catch (VMFException e) {
            logger.error("", e);
            return false;
        }
    }

    private boolean isVirtualCluster(Integer iDevID) {
        try {
            IDeviceService devService = Activator.getDeviceService();
            // The int device ID is auto-boxed to Integer here. On a VMFException the method logs
            // and falls through to false.
            return devService.isVirtualCluster(iDevID);
        } catch (VMFException e) {
            logger.error("ChassisChangeListener::isVirtualCluster, Exception happened", e);
        }
        return false;
    }

}
