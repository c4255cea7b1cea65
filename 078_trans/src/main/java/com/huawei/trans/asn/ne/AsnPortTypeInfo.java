/*
 * Holds port statistics for one port type: a type code, then total, used, protected and idle
 * counts and a utilization value, all plain ints, plus a name byte array marked optional with tag
 * 0x4, class 0.
 */
package com.huawei.trans.asn.ne;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/** 网元端口类型下的端口类型信息 */
@NiClass
public class AsnPortTypeInfo extends BaseFStruct
{
    /** 网元端口类型 */
    public int porttype;
    
    /** 该类型端口的所有个数 */
    public int allNum;
    
    /** 该类型端口的占用个数 */
    public int usedNum;
    
    /** 该类型端口的保护个数 */
    public int protectPortNum;
    
    /** 该类型端口的空闲个数 */
    public int idleNum;
    
    /** 该类型端口当前的利用率 */
    public int utilization;
    
    /** 端口类型的名字，如果不填充，则以设备配置中的名字为准，填充的话，不以基本配置中的名字为准 */
    @Optional(value = 0x4, tagClass = 0)
    public byte[] poStrPortType;
    
    public AsnPortTypeInfo()
    {
    }
    
    public AsnPortTypeInfo(AsnPortTypeInfo orig)
    {
        copy(orig);
    }
}
