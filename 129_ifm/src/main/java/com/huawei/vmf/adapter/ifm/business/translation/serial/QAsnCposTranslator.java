/*
 * Converts between a CES label record and a CPOS port model that holds one E1/T1 entry with one
 * channel. Decoding takes its device, VR and interface name from an Interface placed in the
 * translation context, so that object must be set before decode runs. Encoding reads back only the
 * first E1/T1 and its first channel. It writes lowPath, highPath, channelSetID and, for framed
 * timeslot strings, timeSlotList.
 */
package com.huawei.vmf.adapter.ifm.business.translation.serial;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCesLbl;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.CposChannel;
import com.huawei.vmf.adapter.fservice.ifm.model.CposPort;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.util.CollectionUtils;

public class QAsnCposTranslator extends AbstractAsnTranslator<QAsnCesLbl, CposPort>
{

    @Override
    public void decode(QAsnCesLbl asn, CposPort mo, IAsnTranslationContext context)
            throws VMFException
    {
        // The context must already hold an Interface under the key Interface.class.getName(). If
        // it is absent, ifmo is null and the next line throws a NullPointerException.
        Interface ifmo = (Interface) context.getProperty(Interface.class.getName());
        mo.setDevID(ifmo.getDevID());
        mo.setVrID(ifmo.getVrID());
        String position = InterfaceUtil.getPositionFromInterfaceName(ifmo.getIfName());
        mo.setPosition(position);

        // Decoding always builds exactly one E1t1 and one channel. Both copy the port's device, VR
        // and position, so all three objects carry the same key values.
        List<E1t1> e1t1s = new ArrayList<E1t1>();
        E1t1 e1t1 = new E1t1();
        e1t1.setDevID(mo.getDevID());
        e1t1.setVrID(mo.getVrID());
        e1t1.setPosition(mo.getPosition());
        e1t1.setE1t1Number(longValue(asn.lowPath));

        List<CposChannel> cposChannels = new ArrayList<CposChannel>();
        CposChannel cposChannel = new CposChannel();
        cposChannel.setDevID(mo.getDevID());
        cposChannel.setVrID(mo.getVrID());
        cposChannel.setPosition(mo.getPosition());
        cposChannel.setE1t1Number(e1t1.getE1t1Number());
        cposChannel.setSetNumber(longValue(asn.channelSetID));
        String timeslotList = InterfaceUtil.getStringFromSequenceOfInt(asn.timeSlotList);
        // When isFrame rejects the string built from timeSlotList, the full range "0-31" is stored
        // instead.
        timeslotList = InterfaceUtil.isFrame(timeslotList) ? timeslotList : "0-31";
        cposChannel.setTimeslotList(timeslotList);
        cposChannels.add(cposChannel);

        // The work mode is tested on the string after defaulting, so a replaced "0-31" also goes
        // through isFrame.
        Integer workMode = InterfaceUtil.isFrame(timeslotList) ? E1t1.WORK_MODE_ENUM.FRAMED
                : E1t1.WORK_MODE_ENUM.UNFRAMED;

        e1t1.setWorkMode(workMode);
        e1t1.addCposChannels(cposChannels);
        e1t1s.add(e1t1);
        mo.addE1t1s(e1t1s);
    }

    @Override
    public void encode(CposPort mo, QAsnCesLbl asn, IAsnTranslationContext context)
            throws VMFException
    {
        // Each early return below leaves the remaining asn fields as they were on entry.
        if(null == mo)
            return;
        Collection<E1t1> e1t1s = mo.getE1t1s();
        if (CollectionUtils.isEmpty(e1t1s))
            return;
        // Only the first E1t1 is encoded, and any others are ignored. Which one counts as first
        // depends on the iteration order of the collection returned by getE1t1s.
        E1t1 e1t1 = e1t1s.iterator().next();
        asn.lowPath = intValue(e1t1.getE1t1Number());
        // highPath is always zero for this label type.
        asn.highPath = 0;
        Collection<CposChannel> cposChannels = e1t1.getCposChannels();
        if (CollectionUtils.isEmpty(cposChannels))
            return;
        CposChannel cposChannel = cposChannels.iterator().next();
        asn.channelSetID = intValue(cposChannel.getSetNumber());
        String timeslotListStr = cposChannel.getTimeslotList();
        // For a string that isFrame rejects, such as an unframed port, timeSlotList is not
        // touched. Any earlier value on asn stays in place.
        if (!InterfaceUtil.isFrame(cposChannel.getTimeslotList()))
            return;
        List<Integer> timeslotList = InterfaceUtil.parseSlot(timeslotListStr);
        // A new list replaces any existing one, and the slots are added in the order parseSlot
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

    public Class<CposPort> getMoClass()
    {
        return CposPort.class;
    }

}
