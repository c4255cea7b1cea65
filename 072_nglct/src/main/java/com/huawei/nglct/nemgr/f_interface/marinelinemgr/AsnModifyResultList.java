/*
 * Typed list of AsnModifyResult entries. Apart from its two constructors, all of its behaviour is
 * inherited from the framework list base.
 */
package com.huawei.nglct.nemgr.f_interface.marinelinemgr;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 *单个的修改结构列表方法
 *  
 */
@NiClass
public class AsnModifyResultList extends BaseFStructList<AsnModifyResult>{
    /**
     * Pins the Java serialization version. Changing it makes lists serialized under the current
     * value fail to deserialize.
     */
    private static final long serialVersionUID = 7689613023798594329L;
    
    /**
     * 构造函数
     */
    public AsnModifyResultList()
    {
        super();
    }
    
    /**
     * 拷贝构造函数
     * 
     * @param asnModifyResultListThat
     *            被拷贝的对象
     */
    public AsnModifyResultList(AsnModifyResultList asnModifyResultListThat)
    {
        super();
        copy(asnModifyResultListThat);
    }
}
