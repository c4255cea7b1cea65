/*
 * Holds a GNE state as one int value, named by the constants 1 to 3. The no-argument constructor
 * leaves value at 0, which matches no constant.
 */
package com.huawei.trans.asn.dcn;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGneState extends BaseFStructEnum {
    public static final int GNECONNECTED = 1;
    public static final int GNECONNECTING = 2;
    public static final int GNEDISCONNECTED = 3;

    public int value;

    public AsnGneState(){
    }
    public AsnGneState(int value){
        this.value = value;
    }
    public AsnGneState(AsnGneState another){
        this.copy(another);
    }
    
}
