package com.huawei.vmf.adapter.ifm.service.localservice;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.service.IInterfacePmsService;

import java.util.Collection;
import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * IFM PMS service, implementing the IInterfacePmsService interface.<br/>
 * 
 * 
 */
public class InterfacePmsService implements IInterfacePmsService {
    private final InterfaceFdnParser parser;

    private static final Logger LOGGER = LoggerFactory.getLogger(InterfacePmsService.class);
    /**
     * Constructor.
     */
    public InterfacePmsService() {
        super();
        // One parser per service instance, reused for every decode.
        parser = new InterfaceFdnParser();
    }

    /**
     * Decodes the resource IDs to interfaces and sets their statistics enable flag.
     *
     * @param qAsnUniResIDs the resource IDs
     * @param enable the statistics enable flag
     * @param context the translation context
     * @return the decoded interfaces
     */
    public Collection<Interface> decodeSAPResStat(Collection<QAsnUniResID> qAsnUniResIDs, Boolean enable,
            Object context) {

        // Null or empty input returns an immutable empty list, so callers must not add to it.
        if (CollectionUtils.isEmpty(qAsnUniResIDs)) {

            LOGGER.info("The qAsnUniResIDs is null.");
            return Collections.emptyList();
        }
        Collection<Interface> mos = parser.getIndexMos(qAsnUniResIDs);
        if (CollectionUtils.isEmpty(mos)) {
            // An ID set that decodes to nothing is logged as an error and also yields an immutable
            // empty list.
            LOGGER.error("Failed to call parser.getIndexMos.");
            return Collections.emptyList();
        }
        IAsnTranslationContext ctx = (IAsnTranslationContext)context;
        for (Interface mo : mos) {
            mo.setIfBoolStatiEnable(enable);
            // Each decoded interface is recorded as modified on the statistics-enable property so
            // the change is delivered.
            setOperMask(mo, "ifStatiEnable", ctx);
        }
        return mos;
    }

    /**
     * Adds a modify record for one property of the interface to the transaction's change record,
     * with no old or new value.
     */
    private void setOperMask(Interface mo, String item, IAsnTranslationContext context) {
        IMOChangeRecord<Interface> recorder = context.getTransactionContext().addChangeRecord(Interface.class);
        // The property name must match the field the change record recognizes, here the
        // statistics-enable flag.
        recorder.addModify(mo, new PropertyChangeItem(item, null, null));
    }

    /**
     * Replaces the given interfaces with the ones queried from the database.
     *
     * @param ifms the interfaces to query
     * @throws VMFException if the query fails
     */
    public void queryIfIndex(Collection<Interface> ifms) throws VMFException {
        if (CollectionUtils.isEmpty(ifms)) {

            LOGGER.info("The ifms is null.");
            return;
        }
        // The caller's collection is filled in place; it must be mutable.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<Interface> mos = dao.queryByKeyNoCheck(Interface.class, ifms, false);
        // Inputs not found in the database are dropped, so the collection may end up smaller or
        // empty.
        ifms.clear();
        if (!CollectionUtils.isEmpty(mos)) {
            ifms.addAll(mos);
        }
    }

}
