/*
 * Request to set monitored objects for a user and mission, with the object list and an optional
 * threshold template object tagged 0 in tag class 2.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnPfmSetBsMonObjReq extends BaseFStruct
{
    public BigInteger userID;
    public BigInteger misID;
    public AsnPfmBsMonObjList objList = new AsnPfmBsMonObjList();               /* 对象 */
    
    /**
     * tmpID stays null unless a template is supplied.
     */
    @Optional(value = 0, tagClass = 2)
    public AsnPfmBsThrTemplateObject tmpID;
    
    public AsnPfmSetBsMonObjReq(){}

    public AsnPfmSetBsMonObjReq(AsnPfmSetBsMonObjReq v)
    {
        this.copy(v);
    }
}
