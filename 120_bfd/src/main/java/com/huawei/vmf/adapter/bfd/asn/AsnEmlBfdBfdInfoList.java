/*
 * Typed list of AsnEmlBfdBfdInfo entries built on the framework's generic struct list; the copy
 * constructor applies the inherited copy to a new, empty list.
 */
package com.huawei.vmf.adapter.bfd.asn;

public class AsnEmlBfdBfdInfoList extends
        com.huawei.u2020.frame.niclass.BaseFStructList<AsnEmlBfdBfdInfo>
{
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -8171460936139163317L;
    
    public AsnEmlBfdBfdInfoList()
    {
    }
    
    public AsnEmlBfdBfdInfoList(AsnEmlBfdBfdInfoList arg)
    {
        this();
        this.copy(arg);
    }
}
