/*
 * List type of AsnPortTypeInfo entries; AsnPortResourceOfNe keeps one as its portResource field,
 * and the copy constructor fills a new list from another.
 */
package com.huawei.trans.asn.ne;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/** 网元端口类型下的端口类型信息列表 */
@NiClass
public class AsnPortTypeInfoList extends BaseFStructList<AsnPortTypeInfo>
{
    private static final long serialVersionUID = -7088824250686106368L;
    
    public AsnPortTypeInfoList()
    {
    }
    
    public AsnPortTypeInfoList(AsnPortTypeInfoList orig)
    {
        copy(orig);
    }
}
