/*
 * Decodes and encodes a device's BGP info as a BgpVrf, with each BGP instance in the list handled
 * by QAsnBgpInstanceTranslator against that same BgpVrf. decode sets the key properties, puts the
 * BgpVrf into the context under its class name, works out add or delete from poOperMask and,
 * unless deleting, decodes every instance. encode writes the keys, encodes the VRF into one new
 * instance appended to bgpInstList, and folds the change bits into poOperMask. Both mask tables
 * are empty, so they supply no property-level change bits.
 */
package com.huawei.vmf.adapter.route.translation.asn;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpInstance;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpInstanceList;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnNeBgpInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrf;
import com.huawei.vmf.adapter.route.translation.asn.spec.bgp.QAsnNeBgpInfoSpecTranslator;

import org.springframework.util.CollectionUtils;

/**
 * 类的详细描述：bgpVRF编解码<br>
 * 类全名: com.huawei.vmf.adapter.route.translation.asn.<br>
 * QAsnNeBgpInfoTranslator<br>
 */
public class QAsnNeBgpInfoTranslator extends AbstractAsnTranslator<QAsnNeBgpInfo, BgpVrf> {
    // *********************************************************************************************************
    // static fields
    // *********************************************************************************************************
    public static final Object[][] z_bgpVrfMasks = new Object[][] {};

    public static final Object[][] z_qasnNeBgpInfoMasks = new Object[][] {};
    // *********************************************************************************************************
    // private fields
    // *********************************************************************************************************
    private IAsnTranslator<QAsnBgpInstance, BgpVrf> qasnBgpInstanceTranslator = new QAsnBgpInstanceTranslator();

    private QAsnNeBgpInfoSpecTranslator qasnNeBgpInfoSpecTranslator = new QAsnNeBgpInfoSpecTranslator();
    // *********************************************************************************************************
    // public methods
    // *********************************************************************************************************

    @Override
    public void decode(QAsnNeBgpInfo asn, BgpVrf mo, IAsnTranslationContext context) throws VMFException {
        if (asn == null || mo == null) {
            return;
        }

        // decodeKeyProperties runs only here, while decodeQAsnNeBgpInfoSpecKeys runs inside
        // decodeBgpVrf, so a direct caller of decodeBgpVrf gets only the latter.
        qasnNeBgpInfoSpecTranslator.decodeKeyProperties(asn, mo, context);

        decodeBgpVrf(asn, mo, context);

        if (isDelete(0, asn.poOperMask, context)) {
            return;
        }


    }

    /**
     * 描述:bgpVRF<br>
     *
     * @param asn
     * @param mo
     * @param context
     * @throws VMFException
     */
    public void decodeBgpVrf(QAsnNeBgpInfo asn, BgpVrf mo, IAsnTranslationContext context)
            throws VMFException {

        qasnNeBgpInfoSpecTranslator.decodeQAsnNeBgpInfoSpecKeys(asn, mo, context);
        // Stored under the class name so that translators decoding children in the same context,
        // such as QAsnImportRouteBgp_privateTranslator, can read this VRF back.
        context.addProperty(BgpVrf.class.getName(), mo);

        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);
        // On delete the instance list and change marking are both skipped.
        if (operType.equals(EOperationType.DELETE)) {
              return;
        }

        decodeBgpInstList(asn, mo, context);

        setChanged(mo, z_bgpVrfMasks,asn.poOperMask, context);
    }

    @Override
    public void encode(BgpVrf mo, QAsnNeBgpInfo asn, IAsnTranslationContext context) throws VMFException {
        if (asn == null || mo == null) {
            return;
        }

        qasnNeBgpInfoSpecTranslator.encodeKeyProperties(mo, asn, context);

        encodeBgpVrf(mo, asn, context);

    }

    /**
     * 描述:bgpVRF<br>
     *
     * @param mo
     * @param asn
     * @param context
     * @throws VMFException
     */
    public void encodeBgpVrf(BgpVrf mo, QAsnNeBgpInfo asn, IAsnTranslationContext context)
            throws VMFException {
        int mask = 0;

        // setChangeMask is given the empty table, so it has no property pairs to check.
        mask |= setChangeMask(mo, context, z_bgpVrfMasks, 0, 0);

        encodeBgpInstList(mo, asn, context);
        // Computed after the instance list is encoded, since it inspects bgpInstList.
        mask |= getChangeMask(asn.bgpInstList, z_qasnNeBgpInfoMasks, "bgpInstList");
        // The combined bits go through getOperMask together with any poOperMask already set on the
        // ASN.
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }

    @Override
    public Class<QAsnNeBgpInfo> getAsnClass() {
        return QAsnNeBgpInfo.class;
    }

    @Override
    public Class<BgpVrf> getMoClass() {
        return BgpVrf.class;
    }

    // *********************************************************************************************************
    // private methods
    // *********************************************************************************************************
    /**
     * 描述: 逐个解码bgp实例列表<br>
     * 
     * @param asn
     * @param mo
     * @param context
     * @throws VMFException
     */
    private void decodeBgpInstList(QAsnNeBgpInfo asn, BgpVrf mo, IAsnTranslationContext context)
            throws VMFException {

        // A null or empty list leaves the BgpVrf as decoded so far.
        if (null == asn.bgpInstList) {
            return;
        }

        if (CollectionUtils.isEmpty(asn.bgpInstList)) {
            return;
        }

        // Every element is cast to QAsnBgpInstance, and all of them decode into the one BgpVrf
        // passed in.
        for (Object aBgpInstList : asn.bgpInstList) {
            qasnBgpInstanceTranslator.decode((QAsnBgpInstance) aBgpInstList, mo, context);
        }
    }
    
    private void encodeBgpInstList(BgpVrf mo, QAsnNeBgpInfo asn, IAsnTranslationContext context)
            throws VMFException {
        if (asn.bgpInstList == null) {
            asn.bgpInstList = new QAsnBgpInstanceList();
        }

        // Each call appends one more instance, so encoding twice into the same ASN leaves two
        // entries.
        QAsnBgpInstance qasnBgpInstance = new QAsnBgpInstance();
        asn.bgpInstList.add(qasnBgpInstance);
        // Defaults are applied before encode, so any field the instance translator does not write
        // keeps its default.
        AsnUtil.setDefaultAsnValue(qasnBgpInstance);
        qasnBgpInstanceTranslator.encode(mo, qasnBgpInstance, context);
    }
}
