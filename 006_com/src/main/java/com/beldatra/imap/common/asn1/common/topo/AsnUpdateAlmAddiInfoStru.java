package com.beldatra.imap.common.asn1.common.topo;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 类名: AsnUpdateAlmAddiInfoStru <br>
 * 功能: 更新的按树显示的补充信息网元 <br>
 * 描述: 结构体 <br>
 * 类属性表 <br>
 * -------------------------------------------------------- <br>
 * 名称 类型 描述 <br>
 * ulSerialNo INTEGER 关联的流水号 <br>
 * lstTopoOID AsnUpdateAlmAddiInfoStruSeqOf 要拓扑的网元列表 <br>
 * addiInfoList AsnUpdateAlmAddiInfoStruSeqOf1 补充信息 <br>
 * -------------------------------------------------------- <br>
 */
@NiClass
public class AsnUpdateAlmAddiInfoStru extends BaseFStruct {
    /**
     * Optional tag 0, the related serial number. Null means it is not encoded.
     */
    @Optional(0)
    public BigInteger ulSerialNo;

    /**
     * Optional tag 1, the network elements to put into the topology. It has no initialiser, so it
     * stays null unless set.
     */
    @Optional(1)
    public AsnUpdateAlmAddiInfoStruSeqOf lstTopoOID;

    /**
     * This member is required, so it is pre-built empty and is never null after construction.
     */
    public AsnUpdateAlmAddiInfoStruSeqOf1 addiInfoList = new AsnUpdateAlmAddiInfoStruSeqOf1();

    /**
     * 默认构造函数
     */
    public AsnUpdateAlmAddiInfoStru() {
        super();
    }
    /**
     * 复制构造函数
     * @param pAsnUpdateAlmAddiInfoStru 源对象
     */
    public AsnUpdateAlmAddiInfoStru(AsnUpdateAlmAddiInfoStru pAsnUpdateAlmAddiInfoStru) {
        // Copies the optional members as well, whether they are null or not.
        this.copy(pAsnUpdateAlmAddiInfoStru);
    }
}
