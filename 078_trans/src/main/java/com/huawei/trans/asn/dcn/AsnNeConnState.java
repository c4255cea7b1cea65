/*
 * Holds an NE connection state as one int value, with NECONNECT as 1 and NEDISCONNECT as 2. The
 * no-argument constructor leaves value at 0, which is neither.
 */
package com.huawei.trans.asn.dcn;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNeConnState extends BaseFStructEnum {
    public static final int NECONNECT = 1;
    public static final int NEDISCONNECT = 2;

    public int value;

    public AsnNeConnState(){
    }
    public AsnNeConnState(int value){
        this.value = value;
    }
    public AsnNeConnState(AsnNeConnState another){
        this.copy(another);
    }
}
