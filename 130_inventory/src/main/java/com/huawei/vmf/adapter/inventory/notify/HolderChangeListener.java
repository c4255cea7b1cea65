/*
 * Reports created and deleted Holder objects as slot create and slot delete notifications.
 * doCreate and doDelete each build one report in which holders are grouped into one entry per
 * device and chassis pair. Each holder is encoded into a slot info by the translator registered in
 * initTranslators. doChange and initChangeNotifiedAttributeNames are empty, so this class does
 * nothing of its own for modifications.
 */
package com.huawei.vmf.adapter.inventory.notify;

import com.huawei.network.qasn.m_q_inventory_basic.QAsnCreateSlotRpt;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnDelSlotRpt;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnNESlotInfo;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnSlotInfo;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Holder;
import com.huawei.vmf.adapter.inventory.translation.asn.AsnResReqHolderTranslator;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnNESlotInfoTranslator;

import java.util.Arrays;
import java.util.Collection;
import java.util.Set;

public class HolderChangeListener extends AbstractPhyEntityChangeListener<Holder> {

    private static final Collection<Class<? extends MO>> MO_TYPES = Arrays.asList(Holder.class);

    @Override
    public Collection<Class<? extends MO>> getTrackMoType() {
        return MO_TYPES;
    }

    @Override
    protected void doChange(IMOChangeRecord<Holder> moChangeRecord) throws VMFException {}

    @Override
    protected void doCreate(Set<Holder> createMos) throws VMFException {
        QAsnCreateSlotRpt rpt = new QAsnCreateSlotRpt();
        for (Holder createMo : createMos) {
            encodeNeSlotInfo(rpt.neSlotInfoList, createMo);
        }
        // The two handlers differ only in the report class and the last code passed to
        // sendNotification; the other arguments are the same.
        sendNotification(rpt, '\u03c0', (byte) 0, 2621936);
    }

    @Override
    protected void doDelete(Set<Holder> deleteMos) throws VMFException {
        QAsnDelSlotRpt rpt = new QAsnDelSlotRpt();
        for (Holder deleteMo : deleteMos) {
            encodeNeSlotInfo(rpt.neSlotInfoList, deleteMo);
        }
        sendNotification(rpt, '\u03c0', (byte) 0, 2621937);
    }

    @Override
    protected void initAsnResReqTranslator() {
        setAsnResReqTranslator(new AsnResReqHolderTranslator());
    }

    @Override
    protected void initChangeNotifiedAttributeNames() {}

    @Override
    protected void initTranslators() {
        setTranslator(QAsnSlotInfo.class, new QAsnNESlotInfoTranslator());
    }

    /**
     * A holder without a device id is logged and left out. One bad holder therefore does not stop
     * the rest of the report from being built and sent.
     */
    private void encodeNeSlotInfo(Collection<QAsnNESlotInfo> neSlotAsns, Holder mo) throws VMFException {
        QAsnNESlotInfo neSlotAsn = null;
        try {
            neSlotAsn = getNeSlotAsn(neSlotAsns, mo);
        } catch (VMFException e) {
            logger.error("get neSlotAsn error.", e);
            return;
        }
        neSlotAsn.slotInfoList.add(encode(QAsnSlotInfo.class, mo, null));
    }

    /**
     * Finds the entry for the holder's device and chassis by a linear search of the list, and
     * appends a new empty entry if none matches. For example, holders on device 5 chassis 0,
     * device 5 chassis 0 and device 5 chassis 1 give two entries: the first holds two slots and
     * the second holds one.
     */
    private QAsnNESlotInfo getNeSlotAsn(Collection<QAsnNESlotInfo> neSlotAsns, Holder holder) throws VMFException {
        Integer devID = holder.getDevID();
        if (null == devID) {
            throw new VMFException(1107498880, "DevID is null. holder=" + holder);
        }
        Integer shelfID = holder.getChassisID();
        for (QAsnNESlotInfo neSlotAsn : neSlotAsns) {
            if (devID.intValue() == neSlotAsn.neID && shelfID.equals(neSlotAsn.shelfID)) {
                return neSlotAsn;
            }
        }

        QAsnNESlotInfo newNeSlotAsn = new QAsnNESlotInfo();
        newNeSlotAsn.neID = devID;
        newNeSlotAsn.shelfID = shelfID;
        neSlotAsns.add(newNeSlotAsn);
        return newNeSlotAsn;
    }
}
