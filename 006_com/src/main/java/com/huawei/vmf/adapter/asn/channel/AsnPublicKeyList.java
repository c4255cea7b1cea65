/*
 * Typed list of AsnPublicKey entries on the generic struct list, with a copy constructor applying
 * the inherited copy to a new list.
 */
package com.huawei.vmf.adapter.asn.channel;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnPublicKeyList extends BaseFStructList<AsnPublicKey>
{
    private static final long serialVersionUID = -9122751835688365681L;

    public AsnPublicKeyList()
    {
    }

    public AsnPublicKeyList(final AsnPublicKeyList oTemp)
    {
        this();
        copy(oTemp);
    }
}
