/*
 * A typed list of AsnDynPortData port entries, the type of the optional dyPortInfo field in
 * AsnCreateCircuitPack. The copy constructor fills it through the inherited copy.
 */
package com.huawei.trans.asn.base.data.configuration;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 单盘动态端口信息列表.
 *
 */
@NiClass
public class AsnDynPortDataList extends BaseFStructList<AsnDynPortData>
{
    private static final long serialVersionUID = 8428552980631672743L;

    /**
     * 构造方法
     */
    public AsnDynPortDataList()
    {}

    /**
     * 复制构造方法
     *
     * @param arg AsnDynPortDataList
     */
    public AsnDynPortDataList( AsnDynPortDataList arg )
    {
        this.copy( arg );
    }
}
// AsnDynPortDataList  ::= SEQUENCE OF AsnDynPortData
