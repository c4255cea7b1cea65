/*
 * Describes one ECC link between a source NE and a sink NE. Each end has an NE id, a GNE id and an
 * AsnDccInfo port, followed by a hop distance and a per-link AsnSingleReturn error code.
 */
package com.huawei.trans.asn.dcn.ecclink;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnEccLinkStruct extends BaseFStruct{
	
	public AsnEccLinkStruct(){	
	}
	
	public AsnEccLinkStruct(AsnEccLinkStruct another){
        this.copy(another);
    }
	
	public int srcNEID;
	public int srcGNEID;
	public AsnDccInfo srcPort = new AsnDccInfo();
	
	public int snkNEID;
	public int snkGNEID;
	public AsnDccInfo dstPort = new AsnDccInfo();
	
	public int hopDistance;
    public AsnSingleReturn errCode = new AsnSingleReturn();
	

}
