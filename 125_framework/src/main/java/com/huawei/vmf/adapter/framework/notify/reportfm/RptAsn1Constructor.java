package com.huawei.vmf.adapter.framework.notify.reportfm;

import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.Collection;

import net.quarania.fstru.FStruct;

/**
 * 若上报的信息超长，需要实现此接口来构造ASN1结构体来满足上报数据
 */
public interface RptAsn1Constructor {
	/**
	 * 构造一个满足所输入的VmfMO集合的ASN1结构。
	 * @param translator 上报数据的转换器
	 * @param context 转换上下文
	 * @param mos 需要转换的数据
	 * @param asnClazz 上报结构体类型
	 * @return 添加了需要上报的数据信息的ASN1结构体
	 */
	FStruct construct(IAsnTranslator<? extends FStruct, ? extends VmfMO> translator,
			IAsnTranslationContext context,
			Collection<VmfMO> mos, Class<? extends FStruct> asnClazz) throws Exception;
}
