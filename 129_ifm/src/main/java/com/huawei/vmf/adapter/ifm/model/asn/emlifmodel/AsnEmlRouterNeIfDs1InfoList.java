/*
 * Typed list of DS1 interface records, used as the optional DS1 list inside CPOS physical
 * attributes.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodel;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * DS1接口信息列表
 */
public class AsnEmlRouterNeIfDs1InfoList extends BaseFStructList<AsnEmlRouterNeIfDs1Info> 
{

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -886903799404229300L;
    
    /**
     * 构造函数
     */
    public AsnEmlRouterNeIfDs1InfoList() 
    {

    }
    
    /**
     * 构造函数
     * @param src
     */
    public AsnEmlRouterNeIfDs1InfoList(AsnEmlRouterNeIfDs1InfoList src)
    {
        // Takes over the elements of src through the inherited list copy.
        copy(src);
    }

}
