/*
 * Pairs one AsnEthPtnL2Service with its own AsnSingleReturn error code, so each service in an
 * ELINE list carries its own status. Both objects are created when the struct is constructed.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnEthPtnElineService extends BaseFStruct 
{
    public AsnEthPtnL2Service  service       =  new AsnEthPtnL2Service();
    public AsnSingleReturn     errCode       =  new AsnSingleReturn();
    
    public AsnEthPtnElineService() 
    {
    }
    
    public AsnEthPtnElineService(AsnEthPtnElineService asnEthPtnElineService) 
    {
    	copy(asnEthPtnElineService);
    }
}
