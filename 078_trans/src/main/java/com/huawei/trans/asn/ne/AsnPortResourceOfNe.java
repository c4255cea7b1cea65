/*
 * Holds the port resources of one network element: an integer id, a list of per-port-type entries
 * that starts empty rather than null, and a name byte array marked optional with tag 0x4, class 0.
 */
package com.huawei.trans.asn.ne;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/** 网元高级查询端口资源信息 */
@NiClass
public class AsnPortResourceOfNe extends BaseFStruct
{
    /** 网元id */
    public int neID;
    
    /** 网元端口类型下的端口类型信息列表 */
    public AsnPortTypeInfoList portResource = new AsnPortTypeInfoList();
    
    /** 网元名称,查询网元名称时有效 */
    @Optional(value = 0x4, tagClass = 0)
    public byte[] neName;
    
    public AsnPortResourceOfNe()
    {
    }
    
    public AsnPortResourceOfNe(AsnPortResourceOfNe orig)
    {
        copy(orig);
    }
}
