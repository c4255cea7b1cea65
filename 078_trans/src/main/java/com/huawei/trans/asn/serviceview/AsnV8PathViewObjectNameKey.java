/*
 * Pairs a byte-array name with an AsnV8PathViewObjectKey; lists of these hold the peer nodes and
 * protection groups of a path view object.
 */
package com.huawei.trans.asn.serviceview;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnV8PathViewObjectNameKey extends BaseFStruct
{
    /**Object name
    */
    public byte[] name;
    
    /**Object ID 
     */
    public AsnV8PathViewObjectKey key = new AsnV8PathViewObjectKey();
    
    /**
     * name starts null, while key is created empty.
     */
    public AsnV8PathViewObjectNameKey()
    {
        
    }
    
    public AsnV8PathViewObjectNameKey(AsnV8PathViewObjectNameKey other)
    {
        copy(other);
    }
}
