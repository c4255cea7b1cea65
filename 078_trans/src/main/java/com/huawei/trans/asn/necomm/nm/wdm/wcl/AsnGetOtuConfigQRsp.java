/*
 * Query response returning a status and a list of OTU units, each unit holding NE, slot, port and
 * wavelength number.
 */
package com.huawei.trans.asn.necomm.nm.wdm.wcl;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetOtuConfigQRsp extends BaseFStruct {
    public AsnGetOtuConfigQRsp() {}
    
    public AsnGetOtuConfigQRsp(final AsnGetOtuConfigQRsp that){
        super();
        this.copy(that);
    }
    
    public AsnSingleReturn result = new AsnSingleReturn();
    
    /**
     * Starts empty rather than null, so a response carrying no units still yields an iterable
     * list.
     */
    public AsnWDMOTUunitList otulist = new AsnWDMOTUunitList();
}
