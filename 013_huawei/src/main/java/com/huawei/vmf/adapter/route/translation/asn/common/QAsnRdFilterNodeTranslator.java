/*
 * Translates between an RD filter rule record and an RD filter node. Decode takes the device,
 * virtual-router and filter-number keys from the RdFilter that must already be in the translation
 * context. It then reads the node sequence, splits the space-separated RD text into values and
 * reads the match mode. Finally it lets the base class decide add, delete or change from the
 * rule's operation mask. Encode does the reverse: it joins the values with single spaces and
 * records change bits from the same property-to-mask table.
 */
package com.huawei.vmf.adapter.route.translation.asn.common;

import com.huawei.vmf.adapter.asn.rdfilter.QAsnIPRDFilterRulesInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.RdFilter;
import com.huawei.vmf.adapter.fservice.route.model.RdFilterNode;
import com.huawei.vmf.adapter.fservice.route.model.RdFilterValue;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;

import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class QAsnRdFilterNodeTranslator extends AbstractAsnTranslator<QAsnIPRDFilterRulesInfo, RdFilterNode> {

    /**
     * RdFilterNode_ADD_CHG
     */

    public static final int RdFilterNode_ADD_CHG = 0x00000001;

    /**
     * RdFilterNode_DELETE_CHG
     */
    public static final int RdFilterNode_DELETE_CHG = 0x00000002;

    public static final int RDFILTER_MATCH_MODE_CHG = 0x00000004;

    public static final int RDFILTER_RD_CHG = 0x00000008;

    public static final Object[][] z_qasnRdFilterNodeMasks = new Object[][] {

    };

    /**
     * change masks of RdFilterNode properties
     */
    private static final Object[][] z_rdFilterNodeMasks = new Object[][] {

    {"matchMode", RDFILTER_MATCH_MODE_CHG}, {"rdFilterValues", RDFILTER_RD_CHG}};

    /**
     * @param asn
     * @param mo
     * @param context
     * @throws VMFException
     */
    @Override
    public void decode(QAsnIPRDFilterRulesInfo asn, RdFilterNode mo, IAsnTranslationContext context)
            throws VMFException {
        if ((asn == null) || (mo == null)) {
            return;
        }
        decodeRdFilterNode(asn, mo, context);

    }

    /**
     * decode RdFilterNode
     * 
     * @param asn
     *            asn
     * @param mo
     *            mo
     * @param context
     *            context
     * @throws VMFException
     *             VMFException
     */
    public void decodeRdFilterNode(QAsnIPRDFilterRulesInfo asn, RdFilterNode mo, IAsnTranslationContext context)
            throws VMFException {
        // An RdFilter must already be in the context under its class name. Without one, rdFilter
        // is null and the getters below throw NullPointerException.
        RdFilter rdFilter = (RdFilter) context.getProperty(RdFilter.class.getName());
        mo.setDevID(rdFilter.getDevID());
        mo.setVrID(rdFilter.getVrID());
        mo.setRdIndex(rdFilter.getRdIndex());
        mo.setNodeSequence(AsnTranslatorUtil.longValue(asn.nodeSequence));
        Collection<RdFilterValue> rdFilterValues = new ArrayList<RdFilterValue>();
        if (null != AsnTranslatorUtil.strValue(asn.rd)) {
            // Runs of whitespace collapse to one space before the split, so "1:1  2:2\t3:3" gives
            // the values "1:1", "2:2" and "3:3". Leading whitespace leaves an empty first value,
            // because split keeps a leading empty string. Each value gets the node's keys.
            String qasnRds = AsnTranslatorUtil.strValue(asn.rd).replaceAll("\\s{1,}", " ");
            String[] qasnRdLst = qasnRds.split(" ");
            for (String str : qasnRdLst) {
                RdFilterValue rdString = new RdFilterValue();
                TranslatorUtil.setChildMoKeyByParentMo(rdString, mo);
                rdString.setRdValue(str);
                rdFilterValues.add(rdString);
            }
            // When rd is absent, the node's value collection is not touched.
            mo.setRdFilterValues(rdFilterValues);
        }
        mo.setMatchMode(AsnTranslatorUtil.integerValue(Integer.valueOf(asn.matchMode)));
        // The node is registered in the context only after its keys and values are set.
        context.addProperty(RdFilterNode.class.getName(), mo);
        EOperationType operType =
                this.setAddOrDeleted(mo, RdFilterNode_ADD_CHG, RdFilterNode_DELETE_CHG, asn.poOperMask, context);
        // On delete the change bits in poOperMask are not read.
        if (operType.equals(EOperationType.DELETE)) {
            return;
        } else {
            this.setChanged(mo, z_rdFilterNodeMasks, asn.poOperMask, context);
        }
    }

    /**
     * @param mo
     * @param asn
     * @param context
     * @throws VMFException
     */
    @Override
    public void encode(RdFilterNode mo, QAsnIPRDFilterRulesInfo asn, IAsnTranslationContext context)
            throws VMFException {
        if ((asn == null) || (mo == null)) {
            return;
        }
        encodeRdFilterNode(mo, asn, context);

    }

    /**
     * encode RdFilterNode
     */
    public void encodeRdFilterNode(RdFilterNode mo, QAsnIPRDFilterRulesInfo asn, IAsnTranslationContext context)
            throws VMFException {
        asn.nodeSequence = AsnUtil.getBytes(mo.getNodeSequence());
        // A null match mode leaves the record's existing value, such as a default set by the
        // caller.
        if (null != mo.getMatchMode()) {
            asn.matchMode = mo.getMatchMode();
        }
        Collection<RdFilterValue> rdFilterValues = mo.getRdFilterValues();
        // If there are no values, asn.rd is left unchanged. Values whose RD is null are skipped
        // and add no separator.
        if (!CollectionUtils.isEmpty(rdFilterValues)) {
            StringBuilder rdStr = new StringBuilder();
            for (RdFilterValue rdMo : rdFilterValues) {
                if (null != rdMo.getRdValue()) {
                    // Values are separated by a single space, so two values give "a b"; decode
                    // splits this back into the same values.
                    if (rdStr.length() > 0) {
                        rdStr.append(" ");
                    }
                    rdStr.append(rdMo.getRdValue());
                }
            }
            asn.rd = AsnUtil.getBytes(rdStr.toString());

        }
        // Change bits come from the same table that decode reads.
        setChangeMask(mo, context, z_rdFilterNodeMasks, 0, 0);
    }

    /**
     * @return QAsnIPRDFilterRulesInfo
     */
    public Class<QAsnIPRDFilterRulesInfo> getAsnClass() {
        return QAsnIPRDFilterRulesInfo.class;
    }

    /**
     * @return RdFilterNode
     */
    public Class<RdFilterNode> getMoClass() {
        return RdFilterNode.class;
    }

}
