/*
 * A typed list of AsnCreateCircuitPack entries, the board list that AsnCreateCPsNtfToC holds in
 * createCPSlotTypeList. The copy constructor fills it through the inherited copy.
 */
package com.huawei.trans.asn.base.data.configuration;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 创建单盘列表.
 *
 */
@NiClass
public class AsnCreateCircuitPackList extends BaseFStructList<AsnCreateCircuitPack> {
    private static final long serialVersionUID = 2801738659772969375L;

    /**
     * 构造方法
     */
    public AsnCreateCircuitPackList(){}
    /**
     * 复制构造方法
     *
     * @param arg AsnCreateCircuitPackList
     */
    public AsnCreateCircuitPackList(AsnCreateCircuitPackList arg) {
        copy(arg);
    }
}
/*
AsnCreateCircuitPackList ::= SEQUENCE
{
    AsnCreateCircuitPack LIST OF AsnCreateCircuitPack
}
*/
