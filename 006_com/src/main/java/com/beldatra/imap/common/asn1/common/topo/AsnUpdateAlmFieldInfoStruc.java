package com.beldatra.imap.common.asn1.common.topo;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.add.AsnAlmLocInfo;

/**
 * 类名: AsnUpdateAlmFieldInfoStruc <br>
 * 功能:  告警补充信息更新内容实体<br>
 * 描述: 结构体 <br>
 * 类属性表 <br>
 * -------------------------------------------------------- <br>
 * 名称 类型 描述 <br>
 * almLocInfo AsnAlmLocInfo 列修改位置信息 <br>
 * columnInfoList AsnUpdateAlmFieldInfoStrucSeqOf 列更新信息 <br>
 * -------------------------------------------------------- <br>
 */
@NiClass
public class AsnUpdateAlmFieldInfoStruc extends BaseFStruct {
    /**
     * Required location of the column change; it is pre-built so it is never null.
     */
    public AsnAlmLocInfo almLocInfo = new AsnAlmLocInfo();

    /**
     * Required list of column updates; it may be empty but never null.
     */
    public AsnUpdateAlmFieldInfoStrucSeqOf columnInfoList = new AsnUpdateAlmFieldInfoStrucSeqOf();

    /**
     * 默认构造函数
     */
    public AsnUpdateAlmFieldInfoStruc() {
        super();
    }
    /**
     * 复制构造函数
     * @param pAsnUpdateAlmFieldInfoStruc 源对象
     */
    public AsnUpdateAlmFieldInfoStruc(AsnUpdateAlmFieldInfoStruc pAsnUpdateAlmFieldInfoStruc) {
        // Copies the location and the column list from the source.
        this.copy(pAsnUpdateAlmFieldInfoStruc);
    }
}
