package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.List;

import net.quarania.fstru.FStruct;

/**
 * 将设置请求的ASN对象转换为待更新的VmfMO.
 */
public interface IQAsnSetVmfMoTranslator<T extends FStruct>
{
    /**
     * 将设置请求转换为VmfMO列表
     * @param asnReq 设置请求
     * @param context 转换上下文
     * @return 待更新的VmfMO
     * @throws VMFException -
     */
    List<? extends VmfMO> decode(T asnReq, IAsnTranslationContext context) throws VMFException;
}
