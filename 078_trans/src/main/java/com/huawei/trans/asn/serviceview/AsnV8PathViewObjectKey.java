/*
 * Identifies a path view object by an fbType, a neID and a raw byte-array location; in this code
 * it is nested in path view objects, name keys and the port request.
 */
package com.huawei.trans.asn.serviceview;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnV8PathViewObjectKey extends BaseFStruct
{
    /**
     * object type
     */
    public BigInteger fbType;
    
    /**
     * ne ID
     */
    public BigInteger neID;
    
    /**
     * specific object location
     */
    public byte[] objLocation;
    
    /**
     * All three fields start null.
     */
    public AsnV8PathViewObjectKey()
    {
        
    }

    public AsnV8PathViewObjectKey(AsnV8PathViewObjectKey other)
    {
        copy(other);
    }
}
