package com.beldatra.imap.common.asn1.common.topo;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 类名: AsnUpdateAlmRelationStruc <br>
 * 功能: 按树显示的列更新信息插入的根告警流水号,被插入的流水号 <br>
 * 描述: 结构体 <br>
 * 类属性表 <br>
 * -------------------------------------------------------- <br>
 * 名称 类型 描述 <br>
 * ulSerialNo INTEGER 更新插入的告警流水号 <br>
 * ulRootSerial INTEGER 关联的(流程树)流水号 <br>
 * -------------------------------------------------------- <br>
 */
@NiClass
public class AsnUpdateAlmRelationStruc extends BaseFStruct {
    /**
     * Serial number of the alarm that was inserted by the update.
     */
    public BigInteger ulSerialNo;

    /**
     * The related process-tree serial number it is attached under.
     */
    public BigInteger ulRootSerial;

    /**
     * 默认构造函数
     */
    public AsnUpdateAlmRelationStruc() {
        super();
    }
    /**
     * 复制构造函数
     * @param pAsnUpdateAlmRelationStruc 源对象
     */
    public AsnUpdateAlmRelationStruc(AsnUpdateAlmRelationStruc pAsnUpdateAlmRelationStruc) {
        this.copy(pAsnUpdateAlmRelationStruc);
    }
}
