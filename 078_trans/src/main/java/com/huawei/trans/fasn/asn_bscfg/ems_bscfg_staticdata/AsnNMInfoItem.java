/*
 * Holds one name and value pair as raw byte arrays, and both start null until set.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNMInfoItem extends BaseFStruct {
    public byte[] name;
    public byte[] value;



    public AsnNMInfoItem() {
        super();
    }

    /**
     * Starts from the default state, then takes its field values from arg through the inherited
     * copy.
     */
    public AsnNMInfoItem(final AsnNMInfoItem arg) {
        super();
        copy(arg);
    }



}
