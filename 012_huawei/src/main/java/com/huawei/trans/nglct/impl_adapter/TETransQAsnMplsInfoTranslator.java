/*
 * Decodes the MPLS common configuration from its ASN.1 form into the framework model. The LDP flag
 * is always written to the model. A modify record for the ldpEnable attribute is added to the
 * transaction only when the operation bits include the LDP bit. The translator also reports MPLS
 * TE and L2VPN as unsupported.
 */
package com.huawei.trans.nglct.impl_adapter;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnMplsInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.mpls.translation.asn.IQAsnMplsInfoTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsCommonCfg;

import java.util.Arrays;

public class TETransQAsnMplsInfoTranslator implements IQAsnMplsInfoTranslator
{
    
    /**
     * Bit 0x2 of poOperbit marks the LDP field as part of the operation.
     */
    public static final int MPLS_LDP_MASK = 0x2;
    
    @Override
    public void decodeMplsCommonCfg(QAsnMplsInfo asn, MplsCommonCfg mo, IAsnTranslationContext ctx)
        throws VMFException 
    {
        mo.setLdpEnable(parseBoolean(asn.iMplsLdp));
        
        // 只有操作位包含LDP时才记录修改
        if ((asn.poOperbit.intValue() & MPLS_LDP_MASK) == MPLS_LDP_MASK)
        {
            // Example: poOperbit 0x3 includes 0x2 and records the change; with 0x1 the model value
            // is set but no change record is added.
            ctx.getTransactionContext()
            .addChangeRecord(MplsCommonCfg.class)
            .addModify(mo, Arrays.asList("ldpEnable"));

        }
        
    }
    
    /**
     * Maps null and 0 to false and any other value to true, e.g. 1 or -1 give true.
     */
    private boolean parseBoolean(Integer iMplsLdp)
    {
        if (null == iMplsLdp)
        {
            return Boolean.FALSE;
        }
        if (0 == iMplsLdp)
        {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }
    

    @Override
    public boolean isSupportMplsTE() {
		return false;
	}

	@Override
	public boolean isSupportL2vpn() {
		return false;
	}
    
}
