/*
 * Maps IMA interface settings between an Interface's referenced ImaIf and the poSpecialAttr list
 * of QAsnPortDetailInfo, using attribute ids 2305, 2304 and 2308 for imaDiffDelay, frameLen and
 * minActive. decode copies the present values into the first ImaIf, or into a new one, and
 * registers a modify record. encode writes the same three ids back. Unlike the E1/T1 and CPOS
 * trunk translators, neither direction consults the extension service.
 */
package com.huawei.vmf.adapter.ifm.business.translation.factory;

import com.huawei.network.qasn.m_q_common.QAsnIDAndValueInt;
import com.huawei.network.qasn.m_q_common.QAsnIVIList;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfo;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.ImaIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.ifm.business.translation.util.TranslatorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.springframework.util.CollectionUtils;

/**
 * IMA的端口采用扩展表 PoSpecialAttribute
 */
public class ImaPortTranslator implements IPortTranslator
{
    public ImaPortTranslator()
    {
        
    }
    
    @Override
    public void decode(Interface ifm, QAsnPortDetailInfo qAsnPortInfo, IAsnTranslationContext context)
    {
        if (null == qAsnPortInfo.poSpecialAttr)
        {
            return;
        }        
        List<ImaIf> imas = ifm.getKeyRefMos(ImaIf.class);
        ImaIf ima = null;
        // With no referenced ImaIf, a new one is keyed by the interface's device ID, VR ID and
        // name; it is attached only if some attribute changes it.
        if (CollectionUtils.isEmpty(imas))
        {
            ima = new ImaIf();
            ima.setDevID(ifm.getDevID());
            ima.setVrID(ifm.getVrID());
            ima.setIfName(ifm.getIfName());
        }
        else
        {
            ima = imas.iterator().next();
        }
        List<String> lstChg = new ArrayList<String>();
        for (Object obj : qAsnPortInfo.poSpecialAttr)
        {
            QAsnIDAndValueInt ivi = (QAsnIDAndValueInt)obj;
            // A value of -1 is skipped. For example, [{2305, 25}, {2304, -1}] sets imaDiffDelay to
            // 25, leaves frameLen alone and yields the change list ["imaDiffDelay"].
            if (-1 == ivi.value)
            {
                continue;
            }
            switch (ivi.id)
            {
                case 2305:
                    ima.setImaDiffDelay(ivi.value);
                    lstChg.add("imaDiffDelay");
                    break;
                
                case 2304:
                    ima.setFrameLen(ivi.value);
                    lstChg.add("frameLen");
                    break;
                
                case 2308:
                    ima.setMinActive(ivi.value);
                    lstChg.add("minActive");
                    break;
                // Unknown ids are ignored and do not count as changes.
                default:
                    break;
            }
        }
        // Because attaching and recording happen only on change, a list holding only -1 values or
        // unknown ids produces no modify record.
        if (!lstChg.isEmpty())
        {
            ifm.addKeyRefMo(ima);
            IMOChangeRecord<ImaIf> changeRecord = context.getTransactionContext()
                .addChangeRecord(ImaIf.class);
            changeRecord.addModify(ima, lstChg);
        }
    }
    
    @Override
    public void encode(Interface ifm, QAsnPortDetailInfo qAsnPortInfo, IAsnTranslationContext context)
    {
        if (CollectionUtils.isEmpty(ifm.getKeyRefMos(ImaIf.class)))
        {
            return;
        }
        // An existing list is appended to, so earlier entries stay in place.
        if (null == qAsnPortInfo.poSpecialAttr)
        {
            qAsnPortInfo.poSpecialAttr = new QAsnIVIList();
        }
        ImaIf ima = ifm.getKeyRefMos(ImaIf.class).iterator().next();
        // All three ids are passed to encodePoSpecialAttr from the first referenced ImaIf, in the
        // order 2305, 2304, 2308.
        TranslatorUtil.encodePoSpecialAttr(2305, ima.getImaDiffDelay(),
            qAsnPortInfo.poSpecialAttr);
        TranslatorUtil.encodePoSpecialAttr(2304, ima.getFrameLen(),
            qAsnPortInfo.poSpecialAttr);
        TranslatorUtil.encodePoSpecialAttr(2308, ima.getMinActive(),
            qAsnPortInfo.poSpecialAttr);
    }
    
    @Override
    public Vector<Integer> getType()
    {
        Vector<Integer> types = new Vector<Integer>();
        // PortTransFactory selects this translator for an Interface whose type code is either of
        // these two values.
        types.add(Integer.valueOf(65617));
        types.add(Integer.valueOf(65537));
        return types;
    }
    
}
