package com.huawei.trans.asn.topo.chassisview;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.trans.asn.base.data.configuration.AsnSubrackIDXClimitInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * Get Available Subrack ID
 *
 */
@NiClass
public class AsnGetAvailableSubrackIDRsp extends BaseFStruct
{
    /**Network Element ID
     */
    public BigInteger neID;
    
    /**result
     */
    public AsnSingleReturn result = new AsnSingleReturn();
    
    /**List of subrack owner items
     */
    public AsnSubrackOwnItemList ownItemList = new AsnSubrackOwnItemList();
    
    /**list of available subrack IDs
     */
    public AsnSubrackIDXClimitInfoList avialableSubrackIDXClimitInfoList = new AsnSubrackIDXClimitInfoList();

    /**List of subrack XCS Mode
     */
    @Optional(tagClass = 0, value = 0x10)
    public AsnSubrackXCSModeInfoList avialableSubrackXCSModeList;

     /**
      * The optional XCS mode list stays null unless it is present, so readers must check it for
      * null; it uses context tag 0x10.
      */
     public AsnGetAvailableSubrackIDRsp()
    {
        
    }
    
    public AsnGetAvailableSubrackIDRsp(AsnGetAvailableSubrackIDRsp other)
    {
        // The copy constructor delegates to the base class copy.
        copy(other);
    }
}
