/*
 * Despite the Event in its name, this is a BaseFStructList of AsnNeCurrGneChange entries, so one
 * event can carry several NE changes.
 */
package com.huawei.trans.asn.base.data.configuration;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNeCurrGneChangeEvent extends BaseFStructList<AsnNeCurrGneChange> {
    
    private static final long serialVersionUID = 3034159320963025842L;
    
    public AsnNeCurrGneChangeEvent()
    {
    }
    
    public AsnNeCurrGneChangeEvent(AsnNeCurrGneChangeEvent other)
    {
        copy(other);
    }
}
