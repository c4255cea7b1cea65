/*
 * Translates MPLS interface data between QAsnMplsIfBaseInfo and MplsInterface, passing most
 * per-field work to QAsnMplsIfBaseInfoSpecTranslator. Decoding sets the keys first and stores the
 * interface in the shared context. It decodes type, address, TE status, admin status and running
 * status only when the operation is not a delete. Encoding takes the first Interface that the
 * model references by key and hands it to the field encoders. It also adds slice IDs, a FlexE flag
 * entry and the description, and ends with the spec translator's postEncode.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnMplsIfBaseInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.fdn.IStaticTunnelFdnParserExtPoint;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsInterface;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnMplsIfBaseInfoSpecTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Locale;
import java.util.Optional;

import org.springframework.util.CollectionUtils;

public class QAsnMplsIfBaseInfoTranslator extends AbstractAsnTranslator<QAsnMplsIfBaseInfo, MplsInterface> {

    public static final Object[][] z_mplsInterfaceMasks = new Object[][] {};

    public static final Object[][] z_qasnMplsIfBaseInfoMasks = new Object[][] {};

    private QAsnMplsIfBaseInfoSpecTranslator qasnMplsIfBaseInfoSpecTranslator;

    public QAsnMplsIfBaseInfoTranslator() {
        qasnMplsIfBaseInfoSpecTranslator = new QAsnMplsIfBaseInfoSpecTranslator();
    }

    @Override
    public void decode(QAsnMplsIfBaseInfo po, MplsInterface mplsInterface, IAsnTranslationContext context)
        throws VMFException {
        if (po == null || mplsInterface == null) {
            return;
        }

        // Key fields are decoded before the model is placed in the context and before the add or
        // delete decision.
        qasnMplsIfBaseInfoSpecTranslator.decodeKeyProperties(po, mplsInterface, context);
        qasnMplsIfBaseInfoSpecTranslator.decodeQAsnMplsIfBaseInfoSpecKeys(po, mplsInterface, context);
        context.addProperty(MplsInterface.class.getName(), mplsInterface);

        // A delete ends decoding here, so only the key fields are set.
        EOperationType operType = setAddOrDeleted(mplsInterface, 0, 0, po.poOperMask, context);
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }
        qasnMplsIfBaseInfoSpecTranslator.decodeIInterfaceType(po, mplsInterface, context);
        qasnMplsIfBaseInfoSpecTranslator.decodeStrAddress(po, mplsInterface, context);
        qasnMplsIfBaseInfoSpecTranslator.decodeIMplsTeStatus(po, mplsInterface, context);
        qasnMplsIfBaseInfoSpecTranslator.decodeIAdminStatus(po, mplsInterface, context);
        qasnMplsIfBaseInfoSpecTranslator.decodeIRunningStatus(po, mplsInterface, context);
        setChanged(mplsInterface, z_mplsInterfaceMasks, po.poOperMask, context);
    }

    @Override
    public void encode(MplsInterface mplsInterface, QAsnMplsIfBaseInfo po, IAsnTranslationContext context)
        throws VMFException {
        if (po == null || mplsInterface == null) {
            return;
        }

        try {
            qasnMplsIfBaseInfoSpecTranslator.encodeKeyProperties(mplsInterface, po, context);
        } catch (VMFException e) {
            getLogger().error(
                "qasnMplsIfBaseInfoSpecTranslator.encodeKeyProperties exception: ifName = "
                    + mplsInterface.getInterfaceName(), e);
            // Any key-encoding failure is rethrown as a new VMFException with a fixed code and the
            // original as its cause, so the rest of the record is never filled.
            throw new VMFException(1107498880, e);
        }

        Interface ifm = null;
        // Only the first referenced Interface is used. If there is none, ifm stays null and every
        // encoder below receives null.
        Collection<Interface> ifms = mplsInterface.getKeyRefMos(Interface.class);
        if (!CollectionUtils.isEmpty(ifms)) {
            ifm = ifms.iterator().next();
        }

        encodeMplsSliceInstanceIds(mplsInterface, po, context);
        qasnMplsIfBaseInfoSpecTranslator.encodeIInterfaceType(mplsInterface, ifm, po, context);
        qasnMplsIfBaseInfoSpecTranslator.encodeStrAddress(mplsInterface, ifm, po, context);
        qasnMplsIfBaseInfoSpecTranslator.encodeIMplsTeStatus(mplsInterface, po, context);
        qasnMplsIfBaseInfoSpecTranslator.encodeIAdminStatus(mplsInterface, ifm, po, context);
        
        encodePhyFlexPort(ifm, po);

        encodeDescription(po, ifm);
        // 存在该扩展点时不关心运行状态
        IStaticTunnelFdnParserExtPoint ext = (IStaticTunnelFdnParserExtPoint)
            ExtendPointServiceMgr.getInstance().getExtendPoitService(IStaticTunnelFdnParserExtPoint.class);
        if (null != ext) {
            // With the extension registered, running status is sent as -1 and is not encoded from
            // the interface.
            po.iRunningStatus = -1;
        } else {
            qasnMplsIfBaseInfoSpecTranslator.encodeIRunningStatus(mplsInterface, ifm, po, context);
        }
        // postEncode runs last, after every other field has been set.
        qasnMplsIfBaseInfoSpecTranslator.postEncode(mplsInterface, po, context);
    }

    private void encodeDescription(QAsnMplsIfBaseInfo po, Interface ifm) {
        // The result is null when there is no interface or it has no description; otherwise it is
        // the description as UTF-8 bytes.
        po.poStrDescription = Optional.ofNullable(ifm).map(Interface::getIfDescr)
            .map(str -> str.getBytes(StandardCharsets.UTF_8)).orElse(null);
    }

    /**
     * Each call adds one IsFlexEPhyPort entry and creates the list if it is absent. The value is
     * "true" only for interface type 1025 with a name containing "flexe" in any case, such as
     * "FlexE1/0/1"; otherwise it is "false".
     */
    private void encodePhyFlexPort(Interface ifm, QAsnMplsIfBaseInfo po) {
        if (po.poExAttrList == null) {
            po.poExAttrList = new QAsnNVSList();
        }
        QAsnNameAndValueString nameAndValueString = new QAsnNameAndValueString();
        nameAndValueString.name = StringUtil.globalByte("IsFlexEPhyPort");
        String result = "false";
        // A null interface yields type 0, so the condition below fails before ifm.getIfName() is
        // reached.
        Integer iQIfType = Optional.ofNullable(ifm).map(Interface::getiQIfType).orElse(0);
        // 类型必须是物理口且接口名包含flexe
        if (iQIfType == 1025 && ifm.getIfName() != null && ifm.getIfName().toLowerCase(Locale.ENGLISH).contains("flexe")) {
            result = "true";
        }
        nameAndValueString.value = StringUtil.globalByte(result);
        po.poExAttrList.add(nameAndValueString);
    }

    /**
     * Copies non-null slice IDs in order. The list is created only when the first non-null ID
     * appears, so an empty or all-null set leaves poSliceList as it was.
     */
    private void encodeMplsSliceInstanceIds(MplsInterface mplsInterface, QAsnMplsIfBaseInfo po,
        IAsnTranslationContext context) {
        if (CollectionUtils.isEmpty(mplsInterface.getSliceInstanceIds())) {
            return;
        }
        for (Integer id : mplsInterface.getSliceInstanceIds()) {
            if (id == null) {
                continue;
            }
            if (po.poSliceList == null) {
                po.poSliceList = new QAsnTinyIntList();
            }
            po.poSliceList.add(id);
        }
    }

    @Override
    public Class<QAsnMplsIfBaseInfo> getAsnClass() {
        return QAsnMplsIfBaseInfo.class;
    }

    @Override
    public Class<MplsInterface> getMoClass() {
        return MplsInterface.class;
    }
}
