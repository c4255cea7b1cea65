/*
 * Converts between a CES label record and a CPOS trunk interface that holds one E1/T1 info entry
 * with one channel set. It mirrors the CPOS port translator, but keys child objects by interface
 * name instead of position and uses int numbers. Decode needs an Interface stored in the context
 * under its class name. On encode, an unframed work mode short-circuits with channelSetID 0 before
 * any channel set is read.
 */
package com.huawei.vmf.adapter.ifm.business.translation.serial;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCesLbl;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.cpostrunk.CposTrunkChannelSet;
import com.huawei.vmf.adapter.fservice.ifm.model.cpostrunk.CposTrunkIf;
import com.huawei.vmf.adapter.fservice.ifm.model.cpostrunk.E1t1Info;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.util.CollectionUtils;

public class QAsnCposTrunkTranslator extends AbstractAsnTranslator<QAsnCesLbl, CposTrunkIf>
{

    @Override
    public void decode(QAsnCesLbl asn, CposTrunkIf mo, IAsnTranslationContext context)
            throws VMFException
    {
    	// The context must already hold an Interface under the key Interface.class.getName(). If
    	// it is absent, ifmo is null and the following setters throw a NullPointerException.
    	Interface ifmo = (Interface) context.getProperty(Interface.class.getName());
        mo.setDevID(ifmo.getDevID());
        mo.setVrID(ifmo.getVrID());
        mo.setIfName(ifmo.getIfName());

        // Decoding always builds exactly one E1t1Info and one channel set, both keyed by the
        // trunk's device, VR and interface name.
        List<E1t1Info> e1t1s = new ArrayList<E1t1Info>();
        E1t1Info e1t1 = new E1t1Info();
        e1t1.setDevID(mo.getDevID());
        e1t1.setVrID(mo.getVrID());
        e1t1.setIfName(mo.getIfName());
        e1t1.setE1t1Number(intValue(asn.lowPath));

        List<CposTrunkChannelSet> cposChannels = new ArrayList<CposTrunkChannelSet>();
        CposTrunkChannelSet cposChannel = new CposTrunkChannelSet();
        cposChannel.setDevID(mo.getDevID());
        cposChannel.setVrID(mo.getVrID());
        cposChannel.setIfName(mo.getIfName());
        cposChannel.setE1t1Number(e1t1.getE1t1Number());
        cposChannel.setSetNumber(intValue(asn.channelSetID));
        String timeslotList = InterfaceUtil.getStringFromSequenceOfInt(asn.timeSlotList);
        // A timeslot string that isFrame rejects is replaced by the full range "0-31". The work
        // mode below is then tested on the replaced string.
        timeslotList = InterfaceUtil.isFrame(timeslotList) ? timeslotList : "0-31";
        cposChannel.setTimeSlot(timeslotList);
        cposChannels.add(cposChannel);

        Integer workMode = InterfaceUtil.isFrame(timeslotList) ? E1t1.WORK_MODE_ENUM.FRAMED
                : E1t1.WORK_MODE_ENUM.UNFRAMED;

        e1t1.setWorkMode(workMode);
        e1t1.addCposTrunkChannelSets(cposChannels);
        e1t1s.add(e1t1);
        mo.addE1t1Infos(e1t1s);
    }

    @Override
    public void encode(CposTrunkIf mo, QAsnCesLbl asn, IAsnTranslationContext context)
            throws VMFException
    {
        // Each early return below leaves the remaining asn fields as they were on entry.
        if (null == mo)
            return;
        Collection<E1t1Info> e1t1s = mo.getE1t1Infos();
        if (CollectionUtils.isEmpty(e1t1s))
            return;
        // Only the first E1t1Info is encoded. lowPath carries its E1/T1 number, and highPath is
        // always zero.
        E1t1Info e1t1 = e1t1s.iterator().next();
        asn.lowPath = intValue(e1t1.getE1t1Number());
        asn.highPath = 0;
        // getWorkMode must be non-null here, or equals throws a NullPointerException. An unframed
        // entry writes channelSetID 0 and skips channel sets and timeslots entirely.
        if(e1t1.getWorkMode().equals(E1t1Info.WORK_MODE_ENUM.UNFRAMED)){
        	asn.channelSetID = 0;
        	return;
        }
        Collection<CposTrunkChannelSet> cposChannels = e1t1.getCposTrunkChannelSets();
        // With no channel sets, channelSetID is forced to 0 only when isFrameMode is false.
        // Otherwise it keeps whatever value asn already held.
        if (CollectionUtils.isEmpty(cposChannels)){
            if(!e1t1.isFrameMode())
                asn.channelSetID = 0;
            return;
        }
        // Only the first channel set is used. Its set number becomes channelSetID before the
        // framing check, so it is written even when timeslots are skipped.
        CposTrunkChannelSet cposChannel = cposChannels.iterator().next();
        asn.channelSetID = intValue(cposChannel.getSetNumber());
        String timeslotListStr = cposChannel.getTimeSlot();
        if (!InterfaceUtil.isFrame(cposChannel.getTimeSlot()))
            return;
        List<Integer> timeslotList = InterfaceUtil.parseSlot(timeslotListStr);
        // A new list replaces any existing one, filled in parseSlot order. This runs only when
        // isFrame accepts the stored timeslot string.
        asn.timeSlotList = new QAsnTinyIntList();
        for (Integer timeslot : timeslotList)
        {
            asn.timeSlotList.add(timeslot);
        }
    }

    public Class<QAsnCesLbl> getAsnClass()
    {
        return QAsnCesLbl.class;
    }

    public Class<CposTrunkIf> getMoClass()
    {
        return CposTrunkIf.class;
    }

}
