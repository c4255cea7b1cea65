/*
 * Turns InnerLink changes into ASN notifications, all sent with '3' and byte 0 and differing only
 * in the last sendNotification argument. Modifications to alarmState or operStatus, the names
 * registered for AsnTopoStatusInfoReq, become status reports (17). Created links become
 * AsnEmsIfCreateLinkReq (12) and deleted links become AsnEmsIfDelLinkReq (15). initTranslators and
 * initChangeNotifiedAttributeNames supply the translators and attribute names that encode and
 * getChangedMos look up by ASN class.
 */
package com.huawei.vmf.adapter.inventory.notify;

import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.fservice.inventory.model.InnerLink;
import com.huawei.vmf.adapter.inventory.translation.asn.AsnEmsIfCreateLinkTranslator;
import com.huawei.vmf.adapter.inventory.translation.asn.AsnEmsIfDelLinkTranslator;
import com.huawei.vmf.adapter.inventory.translation.asn.AsnTopoStatusInfoTranslator;
import com.beldatra.imap.common.asn1.common.create.AsnEmsIfCreateLinkReq;
import com.beldatra.imap.common.asn1.common.ems.AsnEmsIfDelLinkReq;
import com.beldatra.imap.common.asn1.common.topo.AsnTopoStatusInfoReq;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

public class InnerLinkChangeListener extends AbstractPhyEntityChangeListener<InnerLink>
{
    private static final Collection<Class<? extends MO>> MO_TYPES = Arrays.<Class<? extends MO>> asList(InnerLink.class);

    @Override
    public Collection<Class<? extends MO>> getTrackMoType()
    {
        return MO_TYPES;
    }

    /**
     * Only links with a change to one of the registered attributes are encoded, and each encoded
     * struct is sent as its own notification.
     */
    @Override
    protected void doChange(IMOChangeRecord<InnerLink> moChangeRecord) throws VMFException
    {
    	//根据告警状态和运行状态的变化，发送状态通知
        Collection<InnerLink> innerLinkChangedMOList = getChangedMos(moChangeRecord, getChangeNotifiedAttributeNames(AsnTopoStatusInfoReq.class));
        
        List<FStruct> asnEmsIfUpdateLinkAttrReqs = encode(AsnTopoStatusInfoReq.class, innerLinkChangedMOList);
        for (FStruct struct : asnEmsIfUpdateLinkAttrReqs)
        {
            AsnTopoStatusInfoReq innerLinkAsn = (AsnTopoStatusInfoReq)struct;
            sendNotification(innerLinkAsn, '3', (byte)0,
            		17);
        }
    }

    @Override
    protected void doCreate(Set<InnerLink> createMos) throws VMFException
    {
        try
        {
            // Blocks the calling thread for 30 seconds before the new links are encoded; an
            // interrupt is logged and encoding proceeds without the full wait.
            Thread.sleep(30000);
        }
        catch (InterruptedException e)
        {
            logger.error(e.getMessage(), e);
        }
        List<FStruct> asnEmsIfCreateLinkReqs = encode(AsnEmsIfCreateLinkReq.class, createMos);
        for (FStruct struct : asnEmsIfCreateLinkReqs)
        {
            AsnEmsIfCreateLinkReq innerLinkAsn = (AsnEmsIfCreateLinkReq)struct;
            sendNotification(innerLinkAsn, '3', (byte)0,
            		12);
        }
    }

    @Override
    protected void doDelete(Set<InnerLink> deleteMos) throws VMFException
    {
        List<FStruct> innerLinkAsns = encode(AsnEmsIfDelLinkReq.class, deleteMos);
        for (FStruct struct : innerLinkAsns)
        {
            AsnEmsIfDelLinkReq innerLinkAsn = (AsnEmsIfDelLinkReq)struct;
            sendNotification(innerLinkAsn, '3', (byte)0,
            		15);
        }

    }

    @Override
    protected void initTranslators()
    {
        setTranslator(AsnTopoStatusInfoReq.class, new AsnTopoStatusInfoTranslator());
        setTranslator(AsnEmsIfCreateLinkReq.class, new AsnEmsIfCreateLinkTranslator());
        setTranslator(AsnEmsIfDelLinkReq.class, new AsnEmsIfDelLinkTranslator());
    }

    @Override
    protected void initChangeNotifiedAttributeNames()
    {
        // These two names are the attributes that getChangedMos filters on in doChange.
        addChangeNotifiedAttributeNames(AsnTopoStatusInfoReq.class, "alarmState");
        addChangeNotifiedAttributeNames(AsnTopoStatusInfoReq.class, "operStatus");
    }

    @Override
    protected void initAsnResReqTranslator()
    {
     
    }
}
