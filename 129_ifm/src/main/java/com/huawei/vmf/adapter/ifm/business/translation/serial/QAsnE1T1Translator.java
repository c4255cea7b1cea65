/*
 * Converts between a CES label record and an E1/T1 port model holding one channel set. Decode
 * reads device, VR and interface name from an Interface in the context, derives the position from
 * that name, and builds the single channel set. Encode writes back channelSetID, highPath and, for
 * framed strings, the timeslots. Unlike the CPOS translators, no lowPath is read or written.
 */
package com.huawei.vmf.adapter.ifm.business.translation.serial;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCesLbl;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.ChannelSet;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1Port;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.util.CollectionUtils;

public class QAsnE1T1Translator extends AbstractAsnTranslator<QAsnCesLbl, E1t1Port>
{

    @Override
    public void decode(QAsnCesLbl asn, E1t1Port mo, IAsnTranslationContext context)
            throws VMFException
    {
        // The Interface must already sit in the context under Interface.class.getName(). If it is
        // missing, ifmo is null and the next line throws a NullPointerException.
        Interface ifmo = (Interface) context.getProperty(Interface.class.getName());
        mo.setDevID(ifmo.getDevID());
        mo.setVrID(ifmo.getVrID());
        String position = InterfaceUtil.getPositionFromInterfaceName(ifmo.getIfName());
        mo.setPosition(position);
        // Decoding always produces a single channel set that shares the port's device, VR and
        // position.
        List<ChannelSet> channelSets = new ArrayList<ChannelSet>();
        ChannelSet channelSet = new ChannelSet();
        channelSet.setDevID(mo.getDevID());
        channelSet.setVrID(mo.getVrID());
        channelSet.setPosition(mo.getPosition());
        channelSet.setSetNumber(longValue(asn.channelSetID));
        String timeslotList = InterfaceUtil.getStringFromSequenceOfInt(asn.timeSlotList);
        // If isFrame rejects the string built from timeSlotList, the full range "0-31" is used.
        // The work mode is then decided from this final string.
        timeslotList = InterfaceUtil.isFrame(timeslotList) ? timeslotList : "0-31";
        channelSet.setTimeslotList(timeslotList);
        channelSets.add(channelSet);
        
        Integer workMode = InterfaceUtil.isFrame(timeslotList) ? E1t1Port.WORK_MODE_ENUM.FRAMED
                : E1t1Port.WORK_MODE_ENUM.UNFRAMED;
        // The work mode is set through setIntWorkMode as an Integer enum value, before the channel
        // set list is attached.
        mo.setIntWorkMode(workMode);
        mo.addChannelSets(channelSets);
    }

    @Override
    public void encode(E1t1Port mo, QAsnCesLbl asn, IAsnTranslationContext context)
            throws VMFException
    {
        // A null port or an empty channel set collection returns without changing asn.
        if(null == mo)
            return;
        Collection<ChannelSet> channelSets = mo.getChannelSets();
        if (CollectionUtils.isEmpty(channelSets))
            return;
        // Only the first channel set is encoded. channelSetID and highPath are written before the
        // framing check, so both are set even for unframed strings.
        ChannelSet channelSet = channelSets.iterator().next();
        asn.channelSetID = intValue(channelSet.getSetNumber());
        asn.highPath = 0;
        String timeslotListStr = channelSet.getTimeslotList();
        // When isFrame rejects the stored string, timeSlotList is left as asn already had it.
        if (!InterfaceUtil.isFrame(channelSet.getTimeslotList()))
            return;
        List<Integer> timeslotList = InterfaceUtil.parseSlot(timeslotListStr);
        // A new list replaces any previous one, and the slots are added in the order parseSlot
        // returns them.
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

    public Class<E1t1Port> getMoClass()
    {
        return E1t1Port.class;
    }

}
