/*
 * Listens for changes to LldpInterface objects and reports a changed port's admin status as a
 * CHANGE report, sent as a reliable event and through LldpChangeRestApi. handleChanges picks one
 * kind of change and derives the port's QAsnTTPIndex from the interface name. It then checks
 * hashCodeKey, which keeps its contents across calls on this instance, to drop an immediate repeat
 * of the same status for the same interface.
 */
package com.huawei.trans.ptn.lldp.notify;

import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnPortLLDPChgRpt;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnPortLLDPDetail;
import com.huawei.nglct.nemgr.otn.notice.TEEventSender;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.lldp.model.LldpInterface;
import com.huawei.vmf.adapter.fservice.lldp.model.LldpSysInformation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;

import org.springframework.util.CollectionUtils;

public class LLDPStatusChangeHandler extends AbstractMOChangeListener {
    public static final String INVALID_STRING = "";

    public static final int INVALID_VALUE = -1;

    public static final int DEAFUAT_PORTTYE = 16;

    public static final int DEAFUAT_SHELFID = 0;

    public static final int DEAFUAT_FBTYPE = 750;

    private static final int TE_Q_NTF_WDMPORT_LLDPINFO_CHANGE = 3889;

    /**
     * Last reported status for each interface name, stored as a decimal string; the entry is
     * removed when a repeat is suppressed.
     */
    public HashMap<String, String> hashCodeKey = new HashMap<String, String>();

    public static final int CHANGE = 2;

    @Override
    public void handleChanges(Context context) throws VMFException {
        Collection<LldpInterface> lldpInterfaces = new ArrayList<LldpInterface>();
        IMOChangeRecord<LldpInterface> devChanges = context.getChangeRecord(LldpInterface.class);
        // Only one kind of change is handled per context, checked in the order modifies, creates,
        // deletes. When modifies is non-empty, creates and deletes in the same context go
        // unreported.
        if (!CollectionUtils.isEmpty(devChanges.getModifies())) {
            lldpInterfaces.addAll(devChanges.getModifies());
        } else if (!CollectionUtils.isEmpty(devChanges.getCreates())) {
            lldpInterfaces.addAll(devChanges.getCreates());
        } else if (!CollectionUtils.isEmpty(devChanges.getDeletes())) {
            lldpInterfaces.addAll(devChanges.getDeletes());
        } else {
            return;
        }
        int lldpstatus = -1;
        QAsnTTPIndex ttpIndex = new QAsnTTPIndex();
        QAsnPortLLDPDetail lldpDetail = new QAsnPortLLDPDetail();
        LldpSysInformation lldpSysInfo = new LldpSysInformation();
        String ifName = "";
        // Each interface overwrites the same index, status and name, so only the last one in the
        // collection is reported.
        for (LldpInterface lldpInterface : lldpInterfaces) {
            lldpstatus = lldpInterface.getLldpAdminStatus();
            ttpIndex.neID = lldpInterface.getDevID();
            ttpIndex.slotID = INVALID_VALUE;
            if (null != lldpInterface.getIfName()) {
                // A name with fewer than four '/'-separated fields, or with non-numeric slot or
                // port fields, throws out of handleChanges.
                ttpIndex.slotID = Integer.parseInt(lldpInterface.getIfName().split("/")[1]);
            }
            ttpIndex.fbTpye = DEAFUAT_FBTYPE;
            ttpIndex.shelfID = DEAFUAT_SHELFID;
            ifName = lldpInterface.getIfName();
            ttpIndex.portID = INVALID_VALUE;
            if (null != ifName) {
                ttpIndex.portID = getPortID(DEAFUAT_PORTTYE, Integer.parseInt(ifName.split("/")[3]));
            }
            lldpSysInfo.setDevID(lldpInterface.getDevID());
        }

        /***** Handling all the repeated actions */
        if (!(hashCodeKey.containsKey(ifName)) || !hashCodeKey.get(ifName).equals(Integer.toString(lldpstatus))) {
            // A new name or a changed status is recorded and reported, while an identical status
            // clears the entry and returns. Example: status 1 arriving three times for one name is
            // sent, then suppressed, then sent again, because the second call removed the entry.
            hashCodeKey.put(ifName, Integer.toString(lldpstatus));
        } else {
            hashCodeKey.remove(ifName, hashCodeKey.get(ifName));
            return;
        }
        /***** Handling all the repeated actions */

        lldpDetail.ttpIndex = ttpIndex;
        // The admin status goes into the report as read, without the status mapping that
        // LLDPChangeEventHandler applies; chassis ID and address are left empty.
        lldpDetail.lldpStatus = lldpstatus;
        lldpDetail.poChassisID = StringUtil.globalByte("");
        lldpDetail.poManageIPAddress = StringUtil.globalByte("");
        QAsnPortLLDPChgRpt rpt = new QAsnPortLLDPChgRpt();
        rpt.eventType = CHANGE;
        rpt.portLLDPAttr = lldpDetail;
        TEEventSender.sendReliableEvent(rpt, TE_Q_NTF_WDMPORT_LLDPINFO_CHANGE);
        LldpChangeRestApi.sendRestUrl(rpt);
    }

    /**
     * Type goes in the upper 16 bits and the port number in the lower 16; for example, type 16 and
     * port 5 give 0x00100005.
     */
    private static int getPortID(int type, int portID) {
        return (type << 16 & 0xffff0000) + (portID & 0x0000ffff);
    }

    @Override
    public Collection<Class<? extends MO>> getTrackMoType() {
        return Arrays.asList(LldpInterface.class);
    }
}
