/*
 * Holds an NE's GNE state as one int value, with constants 0 to 4 running from ISBYMAINGNE to
 * ISNULLGNE. Because ISBYMAINGNE is 0, a default-built instance already equals it.
 */
package com.huawei.trans.asn.dcn;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNeGneState extends BaseFStructEnum {
    public static final int ISBYMAINGNE = 0;
    public static final int ISBYBACKUPGNE1 = 1;
    public static final int ISBYBACKUPGNE2 = 2;
    public static final int ISBYBACKUPGNE3 = 3;
    public static final int ISNULLGNE = 4;

    public int value;

    public AsnNeGneState(){
    }
    public AsnNeGneState(int value){
        this.value = value;
    }
    public AsnNeGneState(AsnNeGneState another){
        this.copy(another);
    }
}
