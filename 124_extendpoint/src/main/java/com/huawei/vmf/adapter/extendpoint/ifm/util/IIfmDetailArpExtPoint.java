package com.huawei.vmf.adapter.extendpoint.ifm.util;

import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import java.util.Collection;

import net.quarania.fstru.FStruct;

/**
 * The ARP settings in an interface's details; the ARP feature registers its implementation with
 * ExtendPointServiceMgr's registerExtendPoitService and the interface queries call it.
 */
public interface IIfmDetailArpExtPoint
{
    /**
     * Encodes the ARP settings attached to the interface into its detail message.
     */
    void encode(Interface mo, FStruct rsp, IAsnTranslationContext context);

    /**
     * Attaches the stored ARP settings to the interfaces.
     *
     * @return the interfaces
     */
    Collection<Interface> queryFromDB(Collection<Interface> mos);
}
