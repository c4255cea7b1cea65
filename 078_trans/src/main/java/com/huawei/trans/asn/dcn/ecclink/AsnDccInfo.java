/*
 * Describes one DCC on a port: the nested xPort location, nine int fields, and mtuValue. mtuValue
 * is the only @Optional field, is marked with tagClass 0, and starts at -1.
 */
package com.huawei.trans.asn.dcn.ecclink;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class AsnDccInfo extends BaseFStruct {
	
	public AsnDccInfo(){	
	}
	
	public AsnDccInfo(AsnDccInfo another){
        this.copy(another);
    }
	public AsnXPortInfo	xPort = new AsnXPortInfo();
	public int dccState;
	public int dccRateID;
	public int isGetQMC;
	public int commuState;
	public int protocolType;
	public int bindFlag;
	public int fieldFlag;
	public int bandwidthSwitch;
	public int osiRole;
	@Optional(value=2, tagClass=0)
	public int mtuValue = -1;
	

}
