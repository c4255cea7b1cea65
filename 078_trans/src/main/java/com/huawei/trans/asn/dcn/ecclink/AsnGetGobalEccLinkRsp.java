/*
 * Holds an overall AsnSingleReturn result and an AsnEccLinkStructList of links. Each link also
 * carries its own errCode, so results exist at two levels.
 */
package com.huawei.trans.asn.dcn.ecclink;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetGobalEccLinkRsp extends BaseFStruct{
	public AsnGetGobalEccLinkRsp(){	
	}
	
	public AsnGetGobalEccLinkRsp(AsnGetGobalEccLinkRsp another){
        this.copy(another);
    }
	
	public AsnSingleReturn result = new AsnSingleReturn();
	public AsnEccLinkStructList eccLinkList = new AsnEccLinkStructList();
	
	

}
