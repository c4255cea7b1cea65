/*
 * Takes an ASN set-NE-attribute request and writes the physical ID it carries onto the stored
 * TECommuNE of that NE. decode reads the ID from the request's extended attribute list, fetches
 * the DAO and the transaction context, and then hands off to addCommuNEChanges. That method
 * updates the object and records two property changes in the transaction, one for the hex form and
 * one for the decimal form. encode leaves the ASN object untouched.
 */
package com.huawei.trans.devicemgr.translator.asn;

import com.huawei.trans.asn.base.data.configuration.AsnSetNEAttribReq;
import com.huawei.trans.devicemgr.common.TENECommonUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TECommuNE;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DCNSiteTranslator extends AbstractAsnTranslator<AsnSetNEAttribReq,TECommuNE>{

    private static final Logger logger = LoggerFactory.getLogger(DCNSiteTranslator.class);

    @Override
    public void decode(AsnSetNEAttribReq src, TECommuNE dest, IAsnTranslationContext ctx) throws VMFException {
        // The extended attribute list is flattened into a key/value map, and only the
        // NE-ATTR-PHYID key is read from it.
        Map<String, String> exAttrMap = TENECommonUtil.parsenExAttribList(src.nExAttribList);

        // Without a physical ID there is nothing to update, so the request is logged and dropped
        // without touching the database or the transaction.
        if (!exAttrMap.containsKey("NE-ATTR-PHYID")) {
            logger.error("DCNSiteTranslator parse error:not contains phyid!");
            return;
        }

        IDao vmfDao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Context tContext = ctx.getTransactionContext();

        int neID = src.neID.intValue();
        // Integer.parseInt needs a plain decimal string, so a value such as "1a" throws
        // NumberFormatException out of decode.
        int phyID = Integer.parseInt(exAttrMap.get("NE-ATTR-PHYID"));
        addCommuNEChanges(vmfDao,tContext,neID,phyID);
    }



    @Override
    public void encode(TECommuNE src, AsnSetNEAttribReq dest, IAsnTranslationContext ctx) throws VMFException {

    }

    @Override
    public Class<AsnSetNEAttribReq> getAsnClass() {
        return AsnSetNEAttribReq.class;
    }

    @Override
    public Class<TECommuNE> getMoClass() {
        return TECommuNE.class;
    }

    private void addCommuNEChanges(IDao dao , Context tContext, int neId, int phyId) throws VMFException {
        // Looks up the TECommuNE rows for this one NE ID; if none exist, the physical ID is logged
        // and discarded.
        Collection<TECommuNE> teCommuNEs = dao.queryByNeID(TECommuNE.class, Arrays.asList(neId), true);
        if (CollectionUtils.isEmpty(teCommuNEs)) {
            logger.error("Cannot find TECommuNE!NeId is:" + neId);
            return;
        }
        // Only the first object returned is updated, even if the query returns several.
        TECommuNE commuNE = teCommuNEs.iterator().next();
        IMOChangeRecord<TECommuNE> recorder = tContext.addChangeRecord(TECommuNE.class);
        commuNE.setDevPhyID(phyId);

        // The hex form is lower case with no prefix: phyId 255 gives "ff", and a negative value
        // such as -1 gives its two's-complement form "ffffffff".
        commuNE.setHexPhyId(Integer.toHexString(phyId));
        PropertyChangeItem pci1 = new PropertyChangeItem("hexPhyId", Integer.toHexString(phyId), null);
        // Each changed property is registered separately on the same recorder, so listeners see
        // both hexPhyId and devPhyID as modified on the one object.
        recorder.addModify(commuNE, pci1);
        PropertyChangeItem pci2 = new PropertyChangeItem("devPhyID",phyId, null);
        recorder.addModify(commuNE, pci2);
    }

}
