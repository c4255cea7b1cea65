/*
 * Translates an interface's statistics settings between QAsnTPStatisticCfg and Interface. Decode
 * looks up the stored interface named by the port FDN, copies its keys onto mo, applies only the
 * fields flagged in poOperMask, and records a modify of those fields in the transaction. Encode
 * writes back the enable flag, the interval and the port ID. It uses -1 for a missing interval,
 * the same value that decode turns back into null.
 */
package com.huawei.vmf.adapter.ifm.business.translation.ifm;

import com.huawei.network.qasn.m_q_interface_model.QAsnTPStatisticCfg;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.ifm.business.translation.util.TranslatorUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QAsnTPStatCfgTranslator extends AbstractAsnTranslator<QAsnTPStatisticCfg, Interface>
{
    private static final Logger logger = LoggerFactory.getLogger(QAsnTPStatCfgTranslator.class);
    
    /**
     * Used with String.matches, so the whole name must fit: Tunnel0/0/1 matches and Tunnel0/0/1.5
     * does not. Only matching names skip the enable change.
     */
    private static final String STR_TUNNEL = "Tunnel[0-9/]+";
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void decode(QAsnTPStatisticCfg asn, Interface mo, IAsnTranslationContext context) throws VMFException
    {
        // Without a mask no field is applied and no change record is added.
        if (null == asn.poOperMask)
        {
            logger.error("asn.poOperMask is null, return!");
            return;
        }
        
        @SuppressWarnings("unchecked")
        IFdnParser<Interface> fdnPaser = (IFdnParser<Interface>)new InterfaceFdnParser();
        
        // 先查询接口
        Interface ifMo = fdnPaser.getIndexMo(StringUtil.globalString(asn.portIndex.strFDN));
        
        // The keys and name come from the stored interface, so the tunnel check below tests the
        // stored name rather than anything in asn.
        mo.setDevID(ifMo.getDevID());
        mo.setVrID(ifMo.getVrID());
        mo.setIfName(ifMo.getIfName());
        
        List<String> lstChg = new ArrayList<String>();
        // Bit 1 selects the enable flag and bit 2 the interval, so a mask of 3 applies both. Only
        // applied fields are listed in lstChg.
        int iOperMask = asn.poOperMask;
        // Tunnel接口不修改统计使能
        if ((iOperMask & 1) != 0)
        {
            if (!mo.getIfName().matches(STR_TUNNEL))
            {
                mo.setIfStatiEnable(asn.iStatisticStatus);
                lstChg.add("ifStatiEnable");
            }
        }
        if ((iOperMask & 2) != 0)
        {
            // -1 means no interval and is stored as null, mirroring encode.
            if (-1 == asn.iStatisticInterval)
            {
                mo.setIfStatItvl(null);
            }
            else
            {
                mo.setIfStatItvl(asn.iStatisticInterval);
            }
            
            lstChg.add("ifStatItvl");
        }
        
        // mo is published in the context under the Interface class name, and then its modify is
        // recorded with the changed field names.
        IMOChangeRecord<Interface> moChangeRecord = context.getTransactionContext().addChangeRecord(Interface.class);
        context.addProperty(Interface.class.getName(), mo);
        moChangeRecord.addModify(mo, lstChg);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void encode(Interface mo, QAsnTPStatisticCfg asn, IAsnTranslationContext context) throws VMFException
    {
        asn.iStatisticStatus = mo.getIfStatiEnable();
        
        if (null == mo.getIfStatItvl())
        {
            asn.iStatisticInterval = -1;
        }
        else
        {
            asn.iStatisticInterval = mo.getIfStatItvl();
        }
        
        TranslatorUtil.encodePortUniResID(mo, asn.portIndex);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Class<QAsnTPStatisticCfg> getAsnClass()
    {
        return QAsnTPStatisticCfg.class;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Class<Interface> getMoClass()
    {
        return Interface.class;
    }
    
}
