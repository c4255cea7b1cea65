/*
 * Maps the interface named in unNumIfName between QAsnIPUnnumbered and Interface. Decode resolves
 * the FDN in asn to a stored interface and copies that interface's name into unNumIfName. Encode
 * rebuilds a key-only Interface from that name and writes its resource ID into asn. Both return
 * early on null input.
 */
package com.huawei.vmf.adapter.ifm.business.translation.ifm.spec;

import com.huawei.network.qasn.m_q_common.QAsnIPUnnumbered;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.ifm.business.translation.ifm.QAsnIPUnnumberedTranslator;

public class QAsnIPUnnumberedSpecTranslator extends AbstractAsnSpecTranslator<QAsnIPUnnumberedTranslator>
{
    private InterfaceFdnParser interfaceFdnFarser;
    
    public QAsnIPUnnumberedSpecTranslator()
    {
        interfaceFdnFarser = new InterfaceFdnParser();
    }
    
    public void decodeUnnumberedIf(QAsnIPUnnumbered asn, Interface mo, IAsnTranslationContext context)
        throws VMFException
    {
        if (null == asn || null == mo)
        {
            return;
        }
        
        // If the lookup finds nothing, or the found interface has no name, unNumIfName keeps its
        // previous value.
        Interface ifs = interfaceFdnFarser.getIndexMo(StringUtil.globalString(asn.unnumberedIf.strFDN));
        if (null != ifs && null != ifs.getIfName())
        {
            mo.setUnNumIfName(ifs.getIfName());
        }
        
    }
    
    public void encodeUnnumberedIf(QAsnIPUnnumbered asn, Interface mo, IAsnTranslationContext context)
        throws VMFException
    {
        if (null == asn || null == mo || null == mo.getUnNumIfName())
        {
            return;
        }
        
        // The key takes mo's device and VR, so the encoded ID always points at an interface on
        // mo's own device and VR.
        Interface unnumberIf = new Interface();
        unnumberIf.setDevID(mo.getDevID());
        unnumberIf.setVrID(mo.getVrID());
        unnumberIf.setIfName(mo.getUnNumIfName());
        asn.unnumberedIf = interfaceFdnFarser.getUniResID(unnumberIf);
        
    }
    
}
