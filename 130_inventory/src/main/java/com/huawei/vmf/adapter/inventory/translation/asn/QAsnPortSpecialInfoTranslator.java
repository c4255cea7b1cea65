/*
 * Encodes a Port into QAsnPortSpecialInfo as a port index, a domain type and a list of ID/value
 * extended attributes. After the index is written and the domain type defaults to 1, a registered
 * special-info extension point may add its own encoding. Whether a port-detail extension point is
 * registered then decides the attribute set. With it, the code writes medium type (2901) and, if
 * the port references an Interface, a used flag taken from that interface. Without it, the code
 * sets domain type 251 and writes port type (204) plus a used flag taken from the admin status.
 * Attribute values are written as decimal text.
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnIDAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnIVSList;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnPortSpecialInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.ifm.task.IQAsnGetPortDetailInfoTaskExtPoint;
import com.huawei.vmf.adapter.extendpoint.ifm.task.IQAsnGetPortSpecialInfoTaskExtPoint;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.inventory.translation.abstrct.AbstractQAsnPortTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

public class QAsnPortSpecialInfoTranslator extends AbstractQAsnPortTranslator<QAsnPortSpecialInfo, Port> {
    // 扩展属性部分
    private static final int MEDIUM_TYPE = 2901;

    private static final int Port_Type = 204;

    /**
     * Admin status that means used, in the branch without a port-detail extension point.
     */
    private static final int usednum = 4;

    private static final int IS_USED = 391;

    /**
     * IS_USED attribute values: 2 when used, 1 when unused.
     */
    private static final int USED = 2;

    private static final int UNUSED = 1;

    @Override
    public void decode(QAsnPortSpecialInfo asn, Port mo, IAsnTranslationContext context)
            throws VMFException {
        // 不作处理
    }

    @Override
    public void encode(Port mo, QAsnPortSpecialInfo asn, IAsnTranslationContext context)
            throws VMFException {
        if (null == asn || null == mo) {
            return;
        }
        Assert.isInstanceOf(Port.class, mo, "mo type not match:" + mo.getClass());
        Assert.isInstanceOf(QAsnPortSpecialInfo.class, asn, "decode type not match:" + asn.getClass());

        encodePortIndex(asn, mo, context);
        asn.domainType = 1;

        // Runs before the branch below, so any attributes it puts in exAttribList are kept and
        // appended to.
        Object extendPoint =
                ExtendPointServiceMgr.getInstance()
                        .getExtendPoitService(IQAsnGetPortSpecialInfoTaskExtPoint.class);
        if (extendPoint != null) {
            ((IQAsnGetPortSpecialInfoTaskExtPoint) extendPoint).encode(mo, asn, context);
        }

        extendPoint =
                ExtendPointServiceMgr.getInstance()
                        .getExtendPoitService(IQAsnGetPortDetailInfoTaskExtPoint.class);
        // The detail extension point is only tested for presence here and is never called.
        if (null != extendPoint) {
            // 编码传输介质类型
            if (null == asn.exAttribList) {
                asn.exAttribList = new QAsnIVSList();
            }
            encodePoSpecialAttr(MEDIUM_TYPE, getMediumType(mo.getMediumType()), asn.exAttribList);
            // 映射业务关联关系
            if (mo.getKeyRefMos(Interface.class) == null
                    || CollectionUtils.isEmpty(mo.getKeyRefMos(Interface.class))) {
                // Without a referenced Interface, the medium type is written but no IS_USED
                // attribute is.
                return;
            }
            // Only the first Interface from the collection decides the flag.
            Interface ifm = mo.getKeyRefMos(Interface.class).iterator().next();
            // A null service flag counts as unused.
            encodePoSpecialAttr(
                    IS_USED,
                    (null != ifm.getIsActorBearSrv() && ifm.getIsActorBearSrv()) ? USED : UNUSED,
                    asn.exAttribList);
        } else {
            asn.domainType = 251;
            if (null == asn.exAttribList) {
                asn.exAttribList = new QAsnIVSList();
            }
            encodePoSpecialAttr(Port_Type, getMediumType(mo.getMediumType()), asn.exAttribList);
            // Admin status 4 gives 2 (used); null or any other value, for example 2, gives 1.
            int iStateType =
                    (null == mo.getAdminStatus() || usednum != mo.getAdminStatus()) ? UNUSED : USED;
            encodePoSpecialAttr(IS_USED, iStateType, asn.exAttribList);
        }
    }

    /**
     * Maps the model's medium code to the ASN code: copper to 0, fiber to 1, and any other
     * non-null value to 0. Null stays null, so encodePoSpecialAttr then writes nothing.
     */
    public static Integer getMediumType(Integer iType) {
        if (null == iType) {
            return null;
        }
        if (Port.MEDIUM_TYPE_ENUM.COPPER.equals(iType)) {
            return QMediumType.COPPER;
        } else if (Port.MEDIUM_TYPE_ENUM.FIBER.equals(iType)) {
            return QMediumType.FIBER;
        }
        return QMediumType.COPPER;
    }

    public static class QMediumType {
        // 介质类型
        public static final int COPPER = 0;

        public static final int FIBER = 1;
    }

    /**
     * Appends one entry; for id 391 and value 2 it adds id 391 with the bytes of "2". A null value
     * adds nothing.
     */
    private void encodePoSpecialAttr(int id, Integer value, QAsnIVSList exAttribList) {
        if (null == value) {
            return;
        }
        QAsnIDAndValueString idAndValue = new QAsnIDAndValueString();
        idAndValue.id = id;
        idAndValue.value = StringUtil.globalByte(value.toString());
        exAttribList.add(idAndValue);
    }

    @Override
    public Class<QAsnPortSpecialInfo> getAsnClass() {
        return QAsnPortSpecialInfo.class;
    }

    @Override
    public Class<Port> getMoClass() {
        return Port.class;
    }

    private void encodePortIndex(QAsnPortSpecialInfo asnObj, Port port,
            IAsnTranslationContext context) {
        asnObj.portIndex = encodeIndex(port);
    }
}
