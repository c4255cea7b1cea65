/*
 * Translates between an RD filter record and an RdFilter with its rule nodes. Decode skips records
 * that have no name index. Otherwise it fills the keys through the spec translator and from the
 * name index, registers the filter in the translation context, and then decodes each rule. The
 * rules must come last, because QAsnRdFilterNodeTranslator reads the filter's keys from that
 * context entry. Encode writes the keys, then appends one rule record per node to the record's
 * rule list.
 */
package com.huawei.vmf.adapter.route.translation.asn.common;

import com.huawei.vmf.adapter.asn.rdfilter.QAsnIPRDFilterInfo;
import com.huawei.vmf.adapter.asn.rdfilter.QAsnIPRDFilterRulesInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.RdFilter;
import com.huawei.vmf.adapter.fservice.route.model.RdFilterNode;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.spec.QAsnRdFilterSpecTranslator;

import java.util.Arrays;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class QAsnRdFilterTranslator extends AbstractAsnTranslator<QAsnIPRDFilterInfo, RdFilter> {

    /**
     * qasnRdFilterSpecTranslator
     */
    private QAsnRdFilterSpecTranslator qasnRdFilterSpecTranslator = new QAsnRdFilterSpecTranslator();

    public static final Object[][] z_qasnRdFilterMasks = new Object[][] {

    };
    public static final Object[][] z_rdFilterMasks = new Object[][] {};

    /**
     * @param asn
     * @param mo
     * @param context
     * @throws VMFException
     */
    @Override
    public void decode(QAsnIPRDFilterInfo asn, RdFilter mo, IAsnTranslationContext context) throws VMFException {
        // Without a name index there is no key to build, so the filter is left untouched.
        if ((asn == null) || (mo == null) || (asn.ipRDFilterNameIndex == null)) {
            return;
        }
        // decodeRdFilter must run before decodeRdFilterNodelst, because node decoding reads this
        // filter from the context.
        qasnRdFilterSpecTranslator.decodeKeyProperties(asn, mo, context);
        decodeRdFilter(asn, mo, context);
        setAddOrDeleted(mo, 0, 0, context);
        decodeRdFilterNodelst(asn, mo, context);

    }

    /**
     * decode RdFilterNode list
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
    public void decodeRdFilterNodelst(QAsnIPRDFilterInfo asn, RdFilter mo, IAsnTranslationContext context)
            throws VMFException {
        if (CollectionUtils.isEmpty(asn.filterRulesList)) {
            return;
        }
        // Each rule gets a new node keyed from the filter, decoded by a fresh node translator and
        // appended on its own, in list order.
        for (Object o : asn.filterRulesList) {
            QAsnIPRDFilterRulesInfo rdFilterNodeAsn = (QAsnIPRDFilterRulesInfo) o;
            RdFilterNode node = new RdFilterNode();
            TranslatorUtil.setChildMoKeyByParentMo(node, mo);
            QAsnRdFilterNodeTranslator qasnRdFilterNodeTranslator = new QAsnRdFilterNodeTranslator();
            qasnRdFilterNodeTranslator.decode(rdFilterNodeAsn, node, context);
            mo.addRdFilterNodes(Arrays.asList(node));
        }
        // The whole node collection is reported as changed once, after all rules have been added.
        this.setChanged(mo, "rdFilterNodes", mo.getRdFilterNodes(), context);

    }

    /**
     * decodeRdFilter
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
    public void decodeRdFilter(QAsnIPRDFilterInfo asn, RdFilter mo, IAsnTranslationContext context) throws VMFException {
        if ((null == asn) || (null == mo) || (null == asn.ipRDFilterNameIndex)) {
            return;
        }
        mo.setDevID(asn.ipRDFilterNameIndex.neID);
        // The virtual router is always set to 0 here, because the name index supplies only the
        // device and the index.
        mo.setVrID(0);
        mo.setRdIndex(asn.ipRDFilterNameIndex.index);
        // This registration must come before decodeRdFilterNodelst, which depends on it.
        context.addProperty(RdFilter.class.getName(), mo);
    }

    /**
     * @param mo
     * @param asn
     * @param context
     * @throws VMFException
     */
    @Override
    public void encode(RdFilter mo, QAsnIPRDFilterInfo asn, IAsnTranslationContext context) throws VMFException {
        if ((asn == null) || (mo == null)) {
            return;
        }
        // Keys are encoded first, then the name index, then the rules.
        qasnRdFilterSpecTranslator.encodeKeyProperties(mo, asn, context);
        encodeRdFilter(mo, asn, context);
        encodeRdFilterNodelst(mo, asn, context);

    }

    /**
     * encode RdFilter
     */
    public void encodeRdFilter(RdFilter mo, QAsnIPRDFilterInfo asn, IAsnTranslationContext context)
            throws VMFException {
        // Writes into the name index already on asn, which must be non-null here because no new
        // one is created.
        asn.ipRDFilterNameIndex.neID = mo.getDevID();
        asn.ipRDFilterNameIndex.index = mo.getRdIndex();
        setChangeMask(mo, context, z_rdFilterMasks, 0, 0);
    }

    /**
     * encodeRdFilterNodelst
     * 
     * @param mo
     *            mo
     * @param asn
     *            asn
     * @param context
     *            context
     * @throws VMFException
     *             VMFException
     */
    public void encodeRdFilterNodelst(RdFilter mo, QAsnIPRDFilterInfo asn, IAsnTranslationContext context)
            throws VMFException {
        Collection<RdFilterNode> rdNodes = mo.getRdFilterNodes();
        if (CollectionUtils.isEmpty(rdNodes)) {
            return;
        }
        for (RdFilterNode rdNode : rdNodes) {
            QAsnIPRDFilterRulesInfo filterRule = new QAsnIPRDFilterRulesInfo();
            // Each rule record is filled with default values first, so fields the node translator
            // leaves unset, such as a null match mode, keep those defaults. Records are appended
            // to filterRulesList, which must already exist.
            AsnUtil.setDefaultAsnValue(filterRule);
            QAsnRdFilterNodeTranslator qasnRdFilterNodeTranslator = new QAsnRdFilterNodeTranslator();
            qasnRdFilterNodeTranslator.encode(rdNode, filterRule, context);
            asn.filterRulesList.add(filterRule);
        }
    }

    /**
     * @return QAsnIPRDFilterInfo
     */
    public Class<QAsnIPRDFilterInfo> getAsnClass() {
        return QAsnIPRDFilterInfo.class;
    }

    /**
     * @return RdFilter
     */
    public Class<RdFilter> getMoClass() {
        return RdFilter.class;
    }

}
