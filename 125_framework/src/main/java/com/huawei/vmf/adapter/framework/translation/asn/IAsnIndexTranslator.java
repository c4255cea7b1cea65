package com.huawei.vmf.adapter.framework.translation.asn;

import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.List;

import net.quarania.fstru.FStruct;

/**
 *  索引转换器接口，在ASN索引与MO之间相互转换
 *  <br>
 *
 */
public interface IAsnIndexTranslator<ASNType extends FStruct, MoType extends VmfMO> {

    /**
     * 通过入参（MO）构建索引（ASNType）<br>
     *
     * @return ASN类型的索引
     */
    List<ASNType> encodeIndex(MoType Mo);

    /**
     * 通过入参（ASNType）构建索引（MO）<br>
     * @param asnIndex ASN类型的索引
     * @return 返回满足索引条件的MO引用
     */
    List<MoType> decodeIndex(ASNType asnIndex);

}
