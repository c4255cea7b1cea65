/*
 * Enumerated terminal type kept in a public int value. SNMP is 1, TELNET 2 and NETCONF 3, and the
 * no-argument constructor leaves value at 0, which matches none of them.
 */
package com.huawei.vmf.adapter.asn.devicemgr.dcn;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

@SuppressWarnings("all")
@NiClass
public class AsnCfgChgTerminalType extends BaseFStructEnum{

    public final static int SNMP 		= 1;
    public final static int TELNET 		= 2;
    public final static int NETCONF 	= 3;


    public int value;

    public AsnCfgChgTerminalType(){
    }

    public AsnCfgChgTerminalType(int value){
        this.value = value;
    }
    
    public AsnCfgChgTerminalType(AsnCfgChgTerminalType type){
    	copy(type);
    }
}
