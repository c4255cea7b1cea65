/*
 * Translates the bypass attributes of an RSVP-TE tunnel between the ASN message and the tunnel
 * model, chiefly the list of protected interfaces. Decoding turns each resource ID into a
 * BypassProtectIF keyed by the tunnel's device, VR and name. For operations other than predeploy
 * and create, it then diffs that list against the stored rows to record creates, deletes and a
 * modify of the tunnel. Encoding turns each stored interface name back into a resource ID through
 * the same shared parser, and writes fixed values for the protection bandwidth fields.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnBypassAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelAdv;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.BypassProtectIF;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnBypassAttrTranslator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.springframework.util.CollectionUtils;

public class QAsnBypassAttrSpecTranslator
    extends AbstractAsnSpecTranslator<QAsnBypassAttrTranslator>
{
    /**
     * Used in both directions: parseIfms maps resource IDs to interfaces, and
     * encodeLstProtectInterface maps interfaces back to resource IDs.
     */
    private IFdnParser<Interface> fdnParser = new InterfaceFdnParser();
    
    public void decodeIProtectBandWidthType(QAsnBypassAttr asn, RsvpTeTunnelAdv mo,
        IAsnTranslationContext context)
        throws VMFException
    {
    }
    
    public void decodeLstProtectInterface(QAsnBypassAttr asn, RsvpTeTunnelAdv mo,
        IAsnTranslationContext context)
    {
        // The parsed entries are added to the tunnel before any check, so predeploy, create and
        // every early return below still leave them on mo.
        List<BypassProtectIF> bypassProtectIFs = this.parseIfms(asn, mo);
        mo.addBypassProtectIFs(bypassProtectIFs);
        
        // PREDEPLOY和CREATE时不与数据库中的保护接口比对
        if ((EOperationType.PREDEPLOY.equals(context.getOperType()))
            || (EOperationType.CREATE.equals(context.getOperType())))
        {
            return;
        }
        
        // For example, a mask of 12 has the 8 bit set and goes on to the diff, while a mask of 4
        // returns here.
        if (asn.poOperMask == null || (asn.poOperMask.intValue() & 8) == 0)
        {
            // 仅当存在操作类型掩码，且掩码中包含列表变更位时，才进行列表变更
            return;
        }
        
        Collection<BypassProtectIF> dbBypassProtectIFs;
        try
        {
            dbBypassProtectIFs = this.queryIfms(mo);
        }
        catch (VMFException e)
        {
            // A failed query is logged and ends the diff without any change record; the parsed
            // entries stay on mo.
            this.getLogger().error("Query BypassProtectIF failed! RsvpTeTunnelAdv=" + mo, e);
            return;
        }
        
        IMOChangeRecord<BypassProtectIF> record =
            context.getTransactionContext().addChangeRecord(BypassProtectIF.class);
        
        // Matching uses contains, so it depends on BypassProtectIF equality; parsed entries not
        // found among the stored ones are recorded as creates.
        for (BypassProtectIF bypassProtectIF : bypassProtectIFs)
        {
            if (!dbBypassProtectIFs.contains(bypassProtectIF))
            {
                record.addCreate(bypassProtectIF);
            }
        }
        
        // Entries present on both sides are removed from mo's list, while stored-only entries
        // become deletes and are appended. Example: parsed {A, B} and stored {B, C} give create A,
        // delete C, and, when mo held only the parsed entries, a list of {A, C}.
        for (BypassProtectIF dbBypassProtectIF : dbBypassProtectIFs)
        {
            if (bypassProtectIFs.contains(dbBypassProtectIF))
            {
                mo.getBypassProtectIFs().remove(dbBypassProtectIF);
            }
            else
            {
                record.addDelete(dbBypassProtectIF);
                
                if (mo.getBypassProtectIFs() == null)
                {
                    mo.setBypassProtectIFs(new ArrayList<BypassProtectIF>());
                }
                mo.getBypassProtectIFs().add(dbBypassProtectIF);
            }
        }
        
        // The tunnel is marked modified on the bypassProtectIFs property only when at least one
        // create or delete was recorded.
        if (record.hasChanges())
        {
            IMOChangeRecord<RsvpTeTunnelAdv> advReord =
                context.getTransactionContext().addChangeRecord(RsvpTeTunnelAdv.class);
            advReord.addModify(mo, new PropertyChangeItem("bypassProtectIFs"));
        }
    }
    
    /**
     * Returns a new list, empty when the ASN list is null or empty; null elements are skipped, and
     * every other element is cast to QAsnUniResID.
     */
    protected List<BypassProtectIF> parseIfms(QAsnBypassAttr asn, RsvpTeTunnelAdv mo)
    {
        List<BypassProtectIF> bypassProtectIFs = new ArrayList<BypassProtectIF>();
        if (CollectionUtils.isEmpty(asn.lstProtectInterface))
        {
            return bypassProtectIFs;
        }
        
        for (Object uniResID : asn.lstProtectInterface)
        {
            if (null == uniResID)
            {
                continue;
            }
            com.huawei.vmf.adapter.fservice.ifm.model.Interface indexMo =
                this.fdnParser.getIndexMo((QAsnUniResID) uniResID);
            BypassProtectIF bypassProtectIF = new BypassProtectIF();
            bypassProtectIF.setDevID(mo.getDevID());
            bypassProtectIF.setVrID(mo.getVrID());
            bypassProtectIF.setTunnelName(mo.getTunnelName());
            // Only the name is taken from the resolved interface; device, VR and tunnel name come
            // from the tunnel, so each entry carries the same keys that queryIfms filters on.
            bypassProtectIF.setBypassProtectIFName(indexMo.getIfName());
            bypassProtectIFs.add(bypassProtectIF);
        }
        return bypassProtectIFs;
    }
    
    /**
     * Looks up the stored protect interfaces whose devID, vrID and tunnelName equal the tunnel's,
     * using one condition object for all three fields.
     */
    protected Collection<BypassProtectIF> queryIfms(RsvpTeTunnelAdv mo)
        throws VMFException
    {
        MplsDao dao = MplsDao.newInstance();
        BypassProtectIF condition = new BypassProtectIF();
        condition.setDevID(mo.getDevID());
        condition.setVrID(mo.getVrID());
        condition.setTunnelName(mo.getTunnelName());
        String[] fieldNames = { "devID", "vrID", "tunnelName" };
        return dao.queryByFields(BypassProtectIF.class, fieldNames, Arrays.asList(condition), false);
    }
    
    public void encodeIProtectBandWidthType(RsvpTeTunnelAdv mo, QAsnBypassAttr asn, IAsnTranslationContext context)
        throws VMFException
    {
        // All three bandwidth fields get -1 whatever the tunnel holds; mo and context are not
        // read.
        asn.iProtectBandWidthType = -1;
        asn.iProtectBWUnlimit = -1;
        asn.iProtectBandWidth = -1;
    }
    
    public void encodeLstProtectInterface(RsvpTeTunnelAdv mo, QAsnBypassAttr asn, IAsnTranslationContext context)
    {
        Collection<BypassProtectIF> bypassProtectIFs = mo.getBypassProtectIFs();
        // With no entries, the ASN list is left as it was, possibly null; below, it is created on
        // the first non-null entry.
        if (CollectionUtils.isEmpty(bypassProtectIFs))
        {
            return;
        }
        for (BypassProtectIF bpifm : bypassProtectIFs)
        {
            if (null == bpifm)
            {
                continue;
            }
            // Rebuilds an Interface from device, VR and stored name, the reverse of parseIfms, so
            // that the shared parser can turn it into a resource ID.
            Interface ifm =
                MplsUtil.translate2Interface(bpifm.getDevID(), bpifm.getVrID(), bpifm.getBypassProtectIFName());
            QAsnUniResID uniResID = fdnParser.getUniResID(ifm);
            if (null == asn.lstProtectInterface)
            {
                asn.lstProtectInterface = new QAsnUniResIDList();
            }
            asn.lstProtectInterface.add(uniResID);
        }
    }
    
}
