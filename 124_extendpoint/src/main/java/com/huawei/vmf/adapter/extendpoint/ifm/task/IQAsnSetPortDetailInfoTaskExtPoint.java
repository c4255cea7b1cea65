/*
 * Declares the port-detail set hooks. decode reads an FStruct together with a cache map from
 * QAsnPortDetailInfo to Interface, encode writes into an FStruct using the context, and
 * getMoCompositeService maps model classes to composite services.
 */
package com.huawei.vmf.adapter.extendpoint.ifm.task;

import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfo;
import com.huawei.vmf.adapter.framework.service.ICompositeService;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.Map;

import net.quarania.fstru.FStruct;

public interface IQAsnSetPortDetailInfoTaskExtPoint {
    public void decode(FStruct fastStruct, Map<QAsnPortDetailInfo, Interface> voicePortMapCache,
        IAsnTranslationContext context);

    public void encode(final FStruct fastStruct, IAsnTranslationContext context);

    /**
     * Keys are VmfMO subclasses, so looking up a model's class yields the service registered for
     * that class.
     */
    public Map<Class<? extends VmfMO>, ICompositeService> getMoCompositeService();
}
