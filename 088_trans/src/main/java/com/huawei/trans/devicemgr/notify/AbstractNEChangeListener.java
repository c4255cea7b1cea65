/*
 * Base listener that turns MO change records into ASN report structures and sends them as
 * notifications. Subclasses fill two registries in initTranslators and
 * initChangeNotifiedAttributeNames, which the constructor calls first. One registry maps each
 * report struct class to the translator that fills it. The other maps a class to the attribute
 * names whose change should trigger that report. handleChanges runs doChange, doCreate and
 * doDelete in that order, and helpers pick changed MOs by registered attributes, encode them per
 * struct class and send name-change and delete reports.
 */
package com.huawei.trans.devicemgr.notify;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_pms_reschg.QAsnResAttrChangeRpt;
import com.huawei.network.qasn.m_q_pms_reschg.QAsnResDeleteRpt;
import com.huawei.network.qasn.q_pms_base.QAsnResAttr;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.exception.AsnTransformException;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.apache.commons.collections4.CollectionUtils;

/**
 * A common subclass of all NE change listeners. Having all kinds of change notify functions.
 * When create a subclass extends this class, the extensor should register translators using
 * {@link #setTranslator(Class, IAsnTranslator)} and change notified attribute names using
 * {@link #addChangeNotifiedAttributeNames(Class, String)} at first, then all functions will work in this base class.
 * 
 */
public abstract class AbstractNEChangeListener<MoType extends VmfMO> extends AbstractMOChangeListener {
    /**
     * Per report struct class, the attribute names whose change triggers a report;
     * addChangeNotifiedAttributeNames creates each set on first use, so adding a name twice keeps
     * one copy.
     */
    private final Map<Class<? extends FStruct>, Set<String>> changeNotifiedAttributeNames = new HashMap<Class<? extends FStruct>, Set<String>>();

    /**
     * Per struct class, the translator that encode uses; a later setTranslator call for the same
     * class replaces the earlier entry.
     */
    private final Map<Class<? extends FStruct>, IAsnTranslator> translators = new HashMap<Class<? extends FStruct>, IAsnTranslator>();

    /**
     * Only DevSysInfo is tracked, and this list is shared by all instances.
     */
    private static final Collection<Class<? extends MO>> moTypes = Arrays.asList(new Class[]{DevSysInfo.class});

    /**
     * Both registries must be filled here, because the encode and attribute lookup helpers read
     * them and throw or find nothing when an entry is absent.
     */
    protected AbstractNEChangeListener() {
        initTranslators();
        initChangeNotifiedAttributeNames();
    }

    protected abstract void initTranslators();

    protected abstract void initChangeNotifiedAttributeNames();

    /**
     * Each step has its own try, so a VMFException in one is logged and the later steps still run;
     * none is rethrown to the caller.
     */
    public void handleChanges(Context context) throws VMFException {
        try {
            doChange(context);
        } catch (VMFException e) {
            logger.error("notify change report error. ", e);
        }
        try {
            doCreate(context);
        } catch (VMFException e) {
            logger.error("notify create report error. ", e);
        }
        try {
            doDelete(context);
        } catch (VMFException e) {
            logger.error("notify delete report error. ", e);
        }
    }

    @Override
    public Collection<Class<? extends MO>> getTrackMoType() {
        return moTypes;
    }

    protected abstract void doChange(Context context) throws VMFException;

    protected abstract void doCreate(Context context) throws VMFException;

    protected abstract void doDelete(Context context) throws VMFException;

    /**
     * Encodes a batch, one struct per non-null MO; an MO whose encoding throws is logged and left
     * out, so the result can be shorter than the input. Null or empty input yields an immutable
     * empty list.
     */
    protected List<FStruct> encode(Class<? extends FStruct> asnClazz, Collection<MoType> deleteMos) {
        if (CollectionUtils.isEmpty(deleteMos)) {
            return Collections.emptyList();
        }

        List<FStruct> asns = new ArrayList<FStruct>(deleteMos.size());
        for (MoType mo : deleteMos) {
            if (null == mo) {
                continue;
            }

            try {
                asns.add(encode(asnClazz, mo));
            } catch (VMFException e) {
                logger.error("Encode mo to asn error. asnClazz=" + asnClazz.getName() + ", mo=" + mo, e);
            }
        }
        return asns;
    }

    /**
     * Looks up the translator registered for asnClazz, builds a new struct through its no-arg
     * constructor, and lets the translator fill it from mo, passing null as the third argument.
     */
    protected FStruct encode(Class<? extends FStruct> asnClazz, VmfMO mo) throws VMFException {
        IAsnTranslator asnTranslator = translators.get(asnClazz);
        // No translator is registered for this class, so a VMFException is thrown; the batch
        // overload logs it and skips the MO.
        if (null == asnTranslator) {
            throw new VMFException(1107498880, "Can not get translator. asnClazz="
                    + asnClazz.getName());
        }

        try {
            // Reflective creation needs an accessible no-arg constructor; when that fails, one of
            // the two exceptions below is wrapped in AsnTransformException.
            FStruct asn = asnClazz.newInstance();
            asnTranslator.encode(mo, asn, null);
            return asn;
        } catch (InstantiationException e) {
            throw new AsnTransformException("Create ASN Object error. ASNType=" + asnClazz.getName(), e);
        } catch (IllegalAccessException e) {
            throw new AsnTransformException("Create ASN Object error. ASNType=" + asnClazz.getName(), e);
        }
    }

    protected void setTranslator(Class<? extends FStruct> asnClazz, IAsnTranslator translator) {
        translators.put(asnClazz, translator);
    }

    protected void addChangeNotifiedAttributeNames(Class<? extends FStruct> notifyAsnClazz, String attributeName) {
        Set<String> attributeNames = changeNotifiedAttributeNames.get(notifyAsnClazz);
        if (null == attributeNames) {
            attributeNames = new HashSet<String>();
            changeNotifiedAttributeNames.put(notifyAsnClazz, attributeNames);
        }

        attributeNames.add(attributeName);
    }

    /**
     * A null or empty name set, as for a class that was never registered, yields an empty list
     * without querying the change record; otherwise the names are passed to it as an array.
     */
    protected Collection<MoType> getChangedMos(IMOChangeRecord<MoType> moChangeRecord, Set<String> attributeNames) {
        if (CollectionUtils.isEmpty(attributeNames)) {
            return Collections.emptyList();
        }

        return moChangeRecord.getPropertyChangedMO(attributeNames.toArray(new String[attributeNames.size()]));
    }

    /**
     * Returns the stored set itself, or null when nothing was registered for the class;
     * getChangedMos accepts that null.
     */
    protected Set<String> getChangeNotifiedAttributeNames(Class<? extends FStruct> notifyAsnClazz) {
        return changeNotifiedAttributeNames.get(notifyAsnClazz);
    }

    /**
     * One attribute-change report is built from all MOs matched by the names registered for
     * QAsnResAttrChangeRpt, each encoded as QAsnResAttr, so both classes need registry entries.
     * Nothing is sent when no MO matched.
     */
    protected void notifyNameChangeToPms(IMOChangeRecord<MoType> moChangeRecord) {
        QAsnResAttrChangeRpt resAttrChgRpt = new QAsnResAttrChangeRpt();

        Collection<MoType> nameChgMos = getChangedMos(moChangeRecord, getChangeNotifiedAttributeNames(QAsnResAttrChangeRpt.class));
        if (null != nameChgMos && !nameChgMos.isEmpty()) {
            resAttrChgRpt.changedResAttrList.addAll(encode(QAsnResAttr.class, nameChgMos));
            sendNotification(resAttrChgRpt, '\u0bc2', (byte) 0x02, 65549);
        }
    }

    /**
     * Unlike the name-change path, this report is sent even when deleteMos is empty or every
     * encoding fails, and then it carries an empty ID list.
     */
    protected void notifyResDelToPms(Set<MoType> deleteMos) {
        QAsnResDeleteRpt resDelRpt = new QAsnResDeleteRpt();

        resDelRpt.deletedResIDList.addAll(encode(QAsnUniResID.class, deleteMos));
        sendNotification(resDelRpt, '\u0bc2', (byte) 0x02, 65546);
    }
}
