/*
 * Encodes CPOS trunk settings of an Interface into the port detail ASN object, and decoding does
 * nothing. encode acts only when the interface references a CposTrunkIf and no
 * IPortTranslatorFunctionExtPoint service is registered. It then writes attribute 1220 into
 * poSpecialAttr, with a value chosen from the channel mode of the first CposTrunkIf. getType
 * supplies the single interface type code that PortTransFactory matches to select this translator.
 */
package com.huawei.vmf.adapter.ifm.business.translation.factory;

import com.huawei.network.qasn.m_q_common.QAsnIVIList;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfo;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IPortTranslatorFunctionExtPoint;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.cpostrunk.CposTrunkIf;
import com.huawei.vmf.adapter.ifm.business.translation.util.TranslatorUtil;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.Vector;

import org.springframework.util.CollectionUtils;

public class CposTrunkPortTranslator implements IPortTranslator
{
    
    @Override
    public void decode(Interface ifm, QAsnPortDetailInfo qAsnPortInfo, IAsnTranslationContext context)
    {
        // CPOS Trunk端口无需解析
    }
    
    @Override
    public void encode(Interface ifm, QAsnPortDetailInfo qAsnPortInfo, IAsnTranslationContext context)
    {
        // With no referenced CposTrunkIf there is nothing to encode, so the ASN object is left
        // untouched, including a null poSpecialAttr.
        if (CollectionUtils.isEmpty(ifm.getKeyRefMos(CposTrunkIf.class)))
        {
            return;
        }
        // An existing attribute list is kept and appended to; a new one is created only when it is
        // absent.
        if (null == qAsnPortInfo.poSpecialAttr)
        {
            qAsnPortInfo.poSpecialAttr = new QAsnIVIList();
        }
        
        Object portTranslatorFunctionExtPoint = ExtendPointServiceMgr.getInstance()
            .getExtendPoitService(IPortTranslatorFunctionExtPoint.class);
        // When an extension service is registered, nothing is written after the list has been
        // ensured.
        if (null == portTranslatorFunctionExtPoint)
        {
            CposTrunkIf cpos = null;
            if (!CollectionUtils.isEmpty(ifm.getKeyRefMos(CposTrunkIf.class)))
            {
                cpos = ifm.getKeyRefMos(CposTrunkIf.class).iterator().next();
            }
            
            // VC4通道模式下发11，其余情况下发7
            if (null != cpos
                && null != cpos.getChannelMode()
                && CposTrunkIf.CHANNEL_MODE_ENUM.VC4.intValue() == cpos.getChannelMode().intValue())
            {
                TranslatorUtil.encodePoSpecialAttr(1220, Integer.valueOf(11), qAsnPortInfo.poSpecialAttr);
            }
            else
            {
                TranslatorUtil.encodePoSpecialAttr(1220, Integer.valueOf(7), qAsnPortInfo.poSpecialAttr);
            }
        }
    }
    
    @Override
    public Vector<Integer> getType()
    {
        Vector<Integer> vec = new Vector<Integer>();
        vec.add(Integer.valueOf(65564));
        return vec;
    }
}
