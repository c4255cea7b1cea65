/*
 * Holds a GNE type as one int value, with ETHGNETYPE, SERIALGNETYPE and TP4GNETYPE as 1 to 3. A
 * default-built instance keeps value 0, which matches none of them.
 */
package com.huawei.trans.asn.dcn;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGneType extends BaseFStructEnum {
    public static final int ETHGNETYPE = 1;
    public static final int SERIALGNETYPE = 2;
    public static final int TP4GNETYPE = 3;

    public int value;

    public AsnGneType(){
    }
    public AsnGneType(int value){
        this.value = value;
    }
    public AsnGneType(AsnGneType another){
        this.copy(another);
    }
}
