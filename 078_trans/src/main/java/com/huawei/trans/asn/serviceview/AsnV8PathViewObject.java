package com.huawei.trans.asn.serviceview;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * One node in a path view; it links to its parent via parentID and to its peers via peerNodeList.
 */
@NiClass
public class AsnV8PathViewObject extends BaseFStruct
{
    /**
     * ID of the parent object
     */
    public AsnV8PathViewObjectKey parentID = new AsnV8PathViewObjectKey();
    
    /**
     * ID of an object
     */
    public AsnV8PathViewObjectKey objectID = new AsnV8PathViewObjectKey();
    
    /**
     * object FDN
     */
    public byte[] strFDN;
    
    /**
     * object name
     */
    public byte[] name;
    
    /**
     * connected peer ports
     */
    public AsnV8PathViewObjectNameKeyList peerNodeList = new AsnV8PathViewObjectNameKeyList();
    
    /**
     * port state
     */
    public BigInteger portState;
    
    /**
     * deploy state
     */
    public BigInteger deploy;
    
    /**
     * direction
     */
    public BigInteger direction;
    
    /**
     * speed
     */
    public BigInteger speed;
    
    /**
     * resource utilization
     */
    public byte[] resource;
    
    /**
     * protection group list
     */
    public AsnV8PathViewObjectNameKeyList protectGroupList = new AsnV8PathViewObjectNameKeyList();
    
    /**
     * loopback state
     */
    public BigInteger loopbackState;
    
    /**
     * run state
     */
    public BigInteger runState;
    
    /**
     * services state
     */
    public BigInteger serviceState;
    
    public AsnV8PathViewObject()
    {
        
    }
    
    public AsnV8PathViewObject(AsnV8PathViewObject other)
    {
        // The copy constructor delegates to the base class copy.
        copy(other);
    }
}
