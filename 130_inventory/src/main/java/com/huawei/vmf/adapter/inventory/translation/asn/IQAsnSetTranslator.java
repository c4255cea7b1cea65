/*
 * Contract for decoding one ASN structure into a list of physical inventory entities.
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;

import java.util.List;

import net.quarania.fstru.FStruct;

public interface IQAsnSetTranslator<T extends FStruct> {
    /**
     * The result list may hold any PhyEntity subtype.
     */
    List<? extends PhyEntity> decode(T asn, IAsnTranslationContext context);
}
