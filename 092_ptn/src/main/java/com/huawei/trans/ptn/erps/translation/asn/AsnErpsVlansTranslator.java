/*
 * Translates the VLAN list of an ERPS ring between its ASN message form and the Erps model object.
 * Decoding fills the device and ring key from the message and loads the stored Erps for that key.
 * It then removes every incoming VLAN from the stored VLAN set and writes the results back as
 * 4096-wide bitmaps. Encoding turns the model's bitmap into a list of VLAN numbers. Both
 * directions key the ring by device ID, ring ID and slot 0.
 */
package com.huawei.trans.ptn.erps.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_nml_erps.QAsnErpsVlanList;
import com.huawei.network.qasn.m_q_nml_erps.QAsnErpsVlans;
import com.huawei.trans.ptn.erps.common.ErpsUniResIDParser;
import com.huawei.trans.ptn.erps.common.ErpsUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.erps.model.Erps;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.common.tool.BitMapUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class AsnErpsVlansTranslator extends AbstractAsnTranslator<QAsnErpsVlans, Erps> 
{
    @Override
    public Class<QAsnErpsVlans> getAsnClass() 
    {
        return QAsnErpsVlans.class;
    }

    @Override
    public Class<Erps> getMoClass() 
    {
        return Erps.class;
    }

    @Override
    public void decode(QAsnErpsVlans asn, Erps mo, IAsnTranslationContext context) throws VMFException 
    {
        if(null == asn || null == mo)
        {
            getLogger().error("decode asn or mo is null");
            return;
        }
        // The key must be set on mo first, since the stored-object lookup below reads it back from
        // mo.
        mo.setDevID(asn.erpskey.neID);
        mo.setRingID(ErpsUniResIDParser.getErpsIdbyfdn(asn.erpskey.erpsKey.strFDN));
        
        // May be null when no Erps is stored for this device and ring; the stored VLAN set is then
        // parsed from the empty string.
        Erps oldErps = ErpsUtil.getErpsMoByKey(mo.getDevID(), mo.getRingID());
        
        // asn.vlanlist --> List<Integer> vlans
        QAsnErpsVlanList vlanList = asn.vlanlist;
        int size = asn.vlanlist.size();
        List<Integer> vlans = new ArrayList<Integer>(size);
        for( int k =0; k < size; k++)
        {
            vlans.add(vlanList.get(k).intValue());
        }
        // get vlanList form mo
        String oldVlanIDStr = "";
        if(null != oldErps)
        {
            // The stored bitmap is expanded to the NMS text form across 4096 VLAN positions before
            // it is parsed into numbers.
            oldVlanIDStr = BitMapUtil.convertToNmsValue(oldErps.getVirtChanlVlansToDb(), 4096);
        }
        List<Integer> oldVlanIDListTemp = InterfaceUtil.parseSlot(oldVlanIDStr);
        // The same stored string is parsed twice so that one copy can be pruned while the other
        // keeps the full stored set.
        List<Integer> oldVlanIDListoldTemp = InterfaceUtil.parseSlot(oldVlanIDStr);
        
        QAsnTinyIntList oldVlanIDList = new QAsnTinyIntList();
        QAsnTinyIntList oldVlanIDListold = new QAsnTinyIntList();
        for(int i = 0; i < oldVlanIDListTemp.size(); i++)
        {
            
            oldVlanIDList.add(oldVlanIDListTemp.get(i));
        }
        for(int i = 0; i < oldVlanIDListoldTemp.size(); i++)
        {
            oldVlanIDListold.add(oldVlanIDListoldTemp.get(i));
        }
        
        // Every stored VLAN that is also in the incoming list is dropped from the pruned copy. For
        // example, stored 10,20,30 with incoming 20 leaves 10,30 in the pruned copy and 10,20,30
        // in the full one.
        int kSize = oldVlanIDListold.size();
        for ( int k = 0; k < kSize; k++)
        {
            Integer vlann = (Integer) oldVlanIDListold.get(k);
            if(vlans.contains(vlann))
            {
                oldVlanIDList.remove(vlann);
            }
        }
        // refresh mo vlanlist
        mo.setVirtChanlVlans(BitMapUtil.convertToNeValue(InterfaceUtil.getStringFromSequenceOfInt(oldVlanIDList), InterfaceUtil.getStringFromSequenceOfInt(oldVlanIDListold), 4096));
        // The channel VLANs are built from the pruned set together with the full stored set, while
        // the database copy is built from the pruned set alone.
        mo.setVirtChanlVlansToDb(BitMapUtil.convertToNeValue(InterfaceUtil.getStringFromSequenceOfInt(oldVlanIDList), null, 4096));
    }

    @Override
    public void encode(Erps mo, QAsnErpsVlans asn, IAsnTranslationContext context) throws VMFException 
    {
        if(null == asn || null == mo)
        {
            getLogger().error("encode asn or mo is null");
            return;
        }
        asn.erpskey.neID = mo.getDevID();
        asn.erpskey.erpsID = BigInteger.valueOf(mo.getRingID());
        asn.erpskey.slotID = 0;
        // Slot is fixed to 0 both in the plain key field and in the unique resource ID built from
        // device and ring.
        asn.erpskey.erpsKey = new ErpsUniResIDParser(mo.getDevID(), 0, mo.getRingID()).getErpsQAsnUniResID();
        // Each set position of the 4096-wide channel VLAN bitmap becomes one BigInteger entry
        // appended to the message list.
        List<Integer> vlanList = InterfaceUtil.parseSlot(BitMapUtil.convertToNmsValue(mo.getVirtChanlVlans(), 4096));
        int kSize = vlanList.size();
        for( int k = 0; k< kSize; k++)
        {
            asn.vlanlist.add(BigInteger.valueOf(vlanList.get(k)));
        }
    }

}
