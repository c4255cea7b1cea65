/*
 * Reports deleted main interfaces. handleChanges sorts the filtered deletes into two groups.
 * Physical interfaces go into one group and get the task flag "NoNeedDelLink". The other group
 * holds non-physical interfaces, plus physical ones matching the high-speed/FlexE name pattern or
 * marked as split ports, but only when no IPortTranslatorFunctionExtPoint service is registered.
 * Each group gets its own fresh report with encoded port IDs, its own device list and send, and
 * then removal from the PSM.
 */
package com.huawei.vmf.adapter.ifm.listener.notify;

import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnDeletePortInfoRpt;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IPortTranslatorFunctionExtPoint;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.regex.Pattern;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 物理端口删除上报<br>
 */
public class QAsnDeletePortInfoRptNotify extends AbstractQAsnRptNotify {
    /**
     * LOGGER
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(QAsnDeletePortInfoRptNotify.class);

    /**
     * 构造方法
     */
    public QAsnDeletePortInfoRptNotify() {
        super(Interface.class, new QAsnDeletePortInfoRpt(), null, InterfaceType.MAIN_IF, 65668, true);
    }

    /**
     * Returns a new empty list when there are no deletes; otherwise it returns the result of
     * filteMo.
     */
    protected Collection<Interface> getChangeRecord(Context trans) {
        Collection<Interface> ifms = trans.getChangeRecord(Interface.class).getDeletes();
        Collection<Interface> changeRecord = new ArrayList<>();
        if (CollectionUtils.isEmpty(ifms)) {
            LOGGER.info("the interface is empty");
            return changeRecord;
        }

        return filteMo(ifms);
    }

    private Collection<Interface> filteMo(Collection<Interface> mos) {
        // BOTH returns the input collection itself; otherwise only interfaces whose
        // isMainInterface result equals the configured type are kept, e.g. with MAIN_IF a name for
        // which isMainInterface is false is dropped.
        if (InterfaceType.BOTH == interfaceType) {
            return mos;
        }

        boolean isMainIf = InterfaceType.MAIN_IF == interfaceType;
        Collection<Interface> filteMos = new ArrayList<Interface>();
        for (Interface mo : mos) {
            if (isMainIf == InterfaceUtil.isMainInterface(mo.getIfName())) {
                filteMos.add(mo);
            }
        }

        return filteMos;
    }

    @Override
    public void handleChanges(Context trans) throws VMFException {
        LOGGER.info("begin QAsnDeletePortInfoRptNotify");
        IAsnTranslationContext transContext = new AsnTranslationContext();
        transContext.setTransactionContext(trans);
        Collection<VmfMO> changeRecords = getChangeRecords(trans);
        // An empty change set ends handling before any report is built or sent.
        if (CollectionUtils.isEmpty(changeRecords)) {
            LOGGER.info("changeRecords is empty");
            return;
        }

        Collection<VmfMO> phyIfList = new ArrayList<>(changeRecords.size());
        Collection<VmfMO> delLinkIfs = new ArrayList<>(changeRecords.size());
        for (VmfMO mo : changeRecords) {
            Interface ifm = (Interface) mo;
            if (InterfaceUtil.isPhysicalInterface(ifm)) {
                // The extension point is looked up once per physical interface; when a service is
                // registered, every physical interface goes to phyIfList.
                Object extPoint = ExtendPointServiceMgr.getInstance().getExtendPoitService(IPortTranslatorFunctionExtPoint.class);
                // The condition reads as: no extension point AND (name matches the pattern OR the
                // port is split). For example, with no extension point "100GE1/0/1" goes to
                // delLinkIfs, while "GE1/0/1" with isSplitPort false goes to phyIfList, because
                // the anchored pattern needs one of the listed prefixes.
                if (null == extPoint &&
                        (null != ifm.getIfName()
                                && Pattern.compile("^(FlexE-50\\|100G|FlexE-100G|FlexE-50G|100GE|50\\|100GE|50GE)([0-9/]+)$")
                                .matcher(ifm.getIfName()).find() || Boolean.TRUE.equals(ifm.getIsSplitPort()))) {
                    delLinkIfs.add(mo);
                } else {
                    phyIfList.add(ifm);
                }
            } else {
                // Non-physical interfaces always go to the group sent without a task flag.
                delLinkIfs.add(mo);
            }
        }
        if (!phyIfList.isEmpty()) {
            // A fresh rptAsn per group keeps one group's port IDs out of the other's report.
            rptAsn = new QAsnDeletePortInfoRpt();
            ((QAsnDeletePortInfoRpt) rptAsn).poTaskFlg = "NoNeedDelLink".getBytes(StandardCharsets.UTF_8);
            handleChanges(trans, phyIfList, transContext);
            removePsmInstance(phyIfList);
        }
        if (!delLinkIfs.isEmpty()) {
            rptAsn = new QAsnDeletePortInfoRpt();
            handleChanges(trans, delLinkIfs, transContext);
            removePsmInstance(delLinkIfs);
        }
        LOGGER.info("End QAsnDeletePortInfoRptNotify");
    }

    @Override
    protected Collection<VmfMO> getChangeRecords(Context trans) throws VMFException {
        return (Collection<VmfMO>) filteMos(trans.getChangeRecord(getClazz()).getDeletes());
    }

    /**
     * Fills the current report's port list, then rebuilds neids with each device once, then sends;
     * sendReport relies on both being set.
     */
    private void handleChanges(Context trans, Collection<VmfMO> changeRecords, IAsnTranslationContext transContext) throws VMFException {
        FStruct resultAsn = getResultAsn();

        if (resultAsn instanceof Collection) {
            @SuppressWarnings("unchecked")
            Collection<FStruct> struct = (Collection<FStruct>) resultAsn;
            struct.addAll(getEncondeAsn(trans, changeRecords, transContext));
        }
        neids = new ArrayList<>();
        for (VmfMO mo : changeRecords) {
            if (!neids.contains(mo.getDevID())) {
                neids.add(mo.getDevID());
            }
        }
        sendReport();
    }

    @Override
    protected Collection<FStruct> getEncondeAsn(Context trans,
                                                Collection<VmfMO> changeRecords, IAsnTranslationContext context)
            throws VMFException {
        // Encoding is delegated to the base class encodeUniResIDs.
        return encodeUniResIDs(changeRecords);
    }

    @Override
    protected FStruct getResultAsn() {
        return ((QAsnDeletePortInfoRpt) rptAsn).portIndexList;
    }

}
