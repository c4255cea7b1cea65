/*
 * List of AsnprobeWaveStruct entries. Only its constructors and serialization version are declared
 * here.
 */
package com.huawei.nglct.nemgr.f_interface.marinelinemgr;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 *探测光波功率结构列表
 *  
 */
@NiClass
public class AsnprobeWaveList extends BaseFStructList<AsnprobeWaveStruct>{
    /**
     * Fixes the serialization version; a different value makes previously serialized lists fail to
     * deserialize.
     */
    private static final long serialVersionUID = -6641861047908311344L;
    
    /**
     * 构造函数
     */
    public AsnprobeWaveList()
    {
        super();
    }
    
    /**
     * 拷贝构造函数
     * 
     * @param asnprobeWaveListThat
     *            被拷贝的对象
     */
    public AsnprobeWaveList(AsnprobeWaveList asnprobeWaveListThat)
    {
        super();
        copy(asnprobeWaveListThat);
    }
}
