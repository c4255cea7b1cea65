/*
 * Applies a batch of per-interface DHCP snooping settings from a QAsnSetIfDhcpSnoopingReq to the
 * transaction context and reports the outcome in the response. decode walks each attribute entry
 * and resolves the interface from its port index. It records an interface change, then either
 * creates a new DhcpSnpInterface or modifies the row already stored for the same device and
 * interface name, which queryDhcpSnpIfFromDB finds. encode runs afterwards on the same transaction
 * context and turns the per-object results gathered by decode into the response error info, so
 * decode must fill that context first.
 */
package com.huawei.vmf.adapter.dhcp.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnIfDhcpSnoopingAttr;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnSetIfDhcpSnoopingReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnSetIfDhcpSnoopingRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.dhcp.common.DhcpConstants;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpSnpInterface;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * the class for SetIfDhcpSnpTask.
 *
 */
public class SetIfDhcpSnpTask extends AbstractConfigQTask<QAsnSetIfDhcpSnoopingReq, QAsnSetIfDhcpSnoopingRsp> {

    /**
     * This is the mask of enable option of DHCP snooping on interface.
     */
    public static final int DHCP_SNP_ENABLE_MASK = 0x01;

    /**
     * This is the mask of trusted interface option of DHCP snooping on interface.
     */
    public static final int DHCP_SNP_IF_TRUST_ENABLE_MASK = 0x02;

    /**
     * This is the mask of checking chaddr option of DHCP snooping on interface.
     */
    public static final int CHECK_MAC_ENABLE_MASK = 0x04;

    /**
     * This is the mask of checking user binding option of DHCP snooping on interface.
     */
    public static final int CHECK_USER_BIND_ENABLE_MASK = 0x08;

    /**
     * the constructor function.
     */
    public SetIfDhcpSnpTask() {
        // Registers the task as a MODIFY operation and attaches a default composite service for
        // Interface, the type whose change records encode later reads.
        super(EOperationType.MODIFY);

        this.addMoCompositeService(Interface.class, new DefaultCompositeService(Interface.class));
    }

    @Override
    protected Integer getAsnBestEffort(QAsnSetIfDhcpSnoopingReq reqAsn) {
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnSetIfDhcpSnoopingReq reqAsn) {
        return new byte[0];
    }

    @Override
    protected void decode(QAsnSetIfDhcpSnoopingReq reqAsn, Task task, IAsnTranslationContext context) {

        // One parser is reused for every entry to turn a port index into its Interface object.
        InterfaceFdnParser interfaceFdnParser = new InterfaceFdnParser();

        Context ctx = context.getTransactionContext();

        for (Object tempObj : reqAsn.dhcpAttrList) {

            QAsnIfDhcpSnoopingAttr ifDhcpSnpInfo = (QAsnIfDhcpSnoopingAttr) tempObj;

            Interface ifMo = interfaceFdnParser.getIndexMo(ifDhcpSnpInfo.portIndex);

            // The interface is stored in the context under its class name, so each entry
            // overwrites the previous one and only the last stays under that key.
            context.addProperty(Interface.class.getName(), ifMo);

            // 置修改记录
            IMOChangeRecord<Interface> recorder = context.getTransactionContext().addChangeRecord(Interface.class);
            // Every entry gets an interface modify record, even when its mask is missing or zero,
            // so encode finds it among the interface changes and reports its result.
            recorder.addModify(ifMo, new PropertyChangeItem("ifName", null, null));

            DhcpSnpInterface dhcpSnpIfMo = new DhcpSnpInterface();
            dhcpSnpIfMo.setDevID(ifMo.getDevID());
            dhcpSnpIfMo.setIfName(ifMo.getIfName());

            // A missing mask means nothing to apply: the entry is reported with result 0 and no
            // snooping object is created or changed.
            if (null == ifDhcpSnpInfo.poOperMask) {
                ctx.getOperResult().addMoOperResult(dhcpSnpIfMo, 0);
                this.getLogger().info("dchpSnpInterface poOperMask not exist.");
                continue;
            }

            // If the query fails, the error is recorded and an empty collection comes back, which
            // sends the entry down the create path below.
            Collection<DhcpSnpInterface> dbDhcpSnpInterfaces = this.queryDhcpSnpIfFromDB(dhcpSnpIfMo, ctx);

            // The deploy status is set to 1 only for entries that carry a mask, before the choice
            // between create and modify.
            ifMo.setDeployStatus(1);

            if (CollectionUtils.isEmpty(dbDhcpSnpInterfaces)) {
                // A negative field means the setting was not supplied and stays unset. Any other
                // value becomes true only when it equals the ENABLE constant, so a supplied value
                // other than ENABLE turns the option off.
                if (ifDhcpSnpInfo.dhcpSnoopingEnable >= 0) {
                    dhcpSnpIfMo.setDhcpSnpEnable(DhcpConstants.DHCP_ENABLE_ENUM.ENABLE.intValue() == ifDhcpSnpInfo.dhcpSnoopingEnable);
                }

                if (ifDhcpSnpInfo.trusted >= 0) {
                    dhcpSnpIfMo.setDhcpSnpIfTrustEnable(DhcpConstants.DHCP_ENABLE_ENUM.ENABLE.intValue() == ifDhcpSnpInfo.trusted);
                }

                if (ifDhcpSnpInfo.chaddrCheck >= 0) {
                    dhcpSnpIfMo.setCheckMacEnable(DhcpConstants.DHCP_ENABLE_ENUM.ENABLE
                        .intValue() == ifDhcpSnpInfo.chaddrCheck);
                }

                if (ifDhcpSnpInfo.dhcpRequestCheck >= 0) {
                    dhcpSnpIfMo.setCheckUserBindEnable(DhcpConstants.DHCP_ENABLE_ENUM.ENABLE
                        .intValue() == ifDhcpSnpInfo.dhcpRequestCheck);
                }

                // The create path does not consult the mask bits: every supplied field goes into
                // the new object and the whole object is recorded as a create.
                context.getTransactionContext().addChangeRecord(DhcpSnpInterface.class).addCreate(dhcpSnpIfMo);

                ifMo.addKeyRefMo(dhcpSnpIfMo);

                continue;
            } else {
                // Only the first stored row matching the device ID and interface name is updated.
                DhcpSnpInterface dbDhcpSnpInterface = dbDhcpSnpInterfaces.iterator().next();

                if (ifDhcpSnpInfo.dhcpSnoopingEnable >= 0) {
                    dbDhcpSnpInterface.setDhcpSnpEnable(DhcpConstants.DHCP_ENABLE_ENUM.ENABLE
                        .intValue() == ifDhcpSnpInfo.dhcpSnoopingEnable);
                }

                if (ifDhcpSnpInfo.trusted >= 0) {
                    dbDhcpSnpInterface.setDhcpSnpIfTrustEnable(DhcpConstants.DHCP_ENABLE_ENUM.ENABLE
                        .intValue() == ifDhcpSnpInfo.trusted);
                }

                if (ifDhcpSnpInfo.chaddrCheck >= 0) {
                    dbDhcpSnpInterface.setCheckMacEnable(DhcpConstants.DHCP_ENABLE_ENUM.ENABLE
                        .intValue() == ifDhcpSnpInfo.chaddrCheck);
                }

                if (ifDhcpSnpInfo.dhcpRequestCheck >= 0) {
                    dbDhcpSnpInterface.setCheckUserBindEnable(DhcpConstants.DHCP_ENABLE_ENUM.ENABLE
                        .intValue() == ifDhcpSnpInfo.dhcpRequestCheck);
                }

                // Values are written to the stored object above whatever the mask says, but only
                // properties whose bit is set are listed as modified here.
                Collection<String> dhcpSnpPropertyNames = new ArrayList<String>();

                int iOperMask = ifDhcpSnpInfo.poOperMask;
                // With a zero mask the stored object has already been changed in memory, but no
                // modify record or key reference is added for it.
                if (iOperMask == 0) {
                    this.getLogger().info("dchpSnpInterface poOperMask is invalid.");
                    continue;
                }

                // Each bit selects one property. For example, a mask of 0x05 holds bits 0x01 and
                // 0x04, so dhcpSnpEnable and checkMacEnable are listed and trust and user-binding
                // changes are not recorded.
                if (DHCP_SNP_ENABLE_MASK == (iOperMask & DHCP_SNP_ENABLE_MASK)) {
                    dhcpSnpPropertyNames.add("dhcpSnpEnable");
                }

                if (DHCP_SNP_IF_TRUST_ENABLE_MASK == (iOperMask & DHCP_SNP_IF_TRUST_ENABLE_MASK)) {
                    dhcpSnpPropertyNames.add("dhcpSnpIfTrustEnable");
                }

                if (CHECK_MAC_ENABLE_MASK == (iOperMask & CHECK_MAC_ENABLE_MASK)) {
                    dhcpSnpPropertyNames.add("checkMacEnable");
                }

                if (CHECK_USER_BIND_ENABLE_MASK == (iOperMask & CHECK_USER_BIND_ENABLE_MASK)) {
                    dhcpSnpPropertyNames.add("checkUserBindEnable");
                }

                context.getTransactionContext().addChangeRecord(DhcpSnpInterface.class)
                    .addModify(dbDhcpSnpInterface, dhcpSnpPropertyNames);

                ifMo.addKeyRefMo(dbDhcpSnpInterface);
                continue;
            }
        }
    }

    private Collection<DhcpSnpInterface> queryDhcpSnpIfFromDB(DhcpSnpInterface mo, Context context) {

        // The lookup key is the device ID plus interface name, taken from the object built in
        // decode.
        String[] fieldNames = new String[] {"devID" , "ifName"};

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<DhcpSnpInterface> dhcpSnpInterfaces = new ArrayList<DhcpSnpInterface>();

        try {
            dhcpSnpInterfaces = dao.queryByFields(DhcpSnpInterface.class, fieldNames,
                Collections.singletonList((DhcpSnpInterface) mo), false);

        } catch (VMFException e) {
            // A query failure is stored as this object's result with the exception's error code
            // instead of being rethrown, so the batch goes on with the next entries.
            context.getOperResult().addMoOperResult(mo, e.getErrorCode());

            getLogger().error("SetIfDhcpSnpTask queryDhcpSnpIfFromDB error.", e);

        }

        return dhcpSnpInterfaces;
    }

    @Override
    protected void encode(QAsnSetIfDhcpSnoopingRsp responseAsn, IAsnTranslationContext context) {

        // The response starts as success and is replaced only when the combined error info reports
        // a non-zero result.
        responseAsn.result.result = 0;

        Context ctx = context.getTransactionContext();

        OperResult operResult = ctx.getOperResult();

        // The interface change records added in decode form the set whose per-object results are
        // combined into one error info.
        Set<Interface> interfaces = ctx.getChangeRecord(Interface.class).getAllChanges();

        QAsnErrInfoReturn oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(interfaces, operResult);

        if (oResult.result != 0) {
            responseAsn.result = oResult;
        }

        this.getLogger().info("SetIfDhcpSnpTask end.");

    }

}
