/*
 * Encodes pending static ARP changes into NETCONF request messages for the device this extension
 * is bound to, curDevID. Only doEncode does work: it reads an inner Context stored under a fixed
 * property of the total context and takes its ArpStaticTable change record. hasMoChange then picks
 * this device's entries and groups them by VR ID into vrGroupMo, and encode runs only when at
 * least one entry was picked. A set of already handled entries lives on the inner context, so
 * later calls over the same context skip entries already taken.
 */
package com.huawei.vmf.adapter.arp.device;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.device.AbstractNetconfDeployerExt;
import com.huawei.vmf.adapter.framework.device.INetconfDeployerExt;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.EncodeSchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.ReqMsg;
import com.huawei.vmf.adapter.fservice.arp.model.ArpStaticTable;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ArpNetconfDeployerExt extends AbstractNetconfDeployerExt
{
    private static final Logger LOGGER = LoggerFactory.getLogger(ArpNetconfDeployerExt.class);

    private static final String PROP_KEY_ALREADY_DEPLOY_ARPS = "alreadyDeployArps";

    @Override
    public INetconfDeployerExt newInstance()
    {
        return new ArpNetconfDeployerExt();
    }

    @Override
    public void preEncode(Context totalContext, Map<Integer, List<ReqMsg>> vrGroupXmlMap)
            throws VMFException
    {
        LOGGER.info("preEncode unsupported");
    }

    @Override
    public void doEncode(Context totalContext, Map<Integer, List<ReqMsg>> vrGroupXmlMap)
            throws VMFException
    {
        // A missing or wrongly typed property ends encoding at once, leaving vrGroupXmlMap
        // untouched.
        final Object tmpContext = totalContext.getProperty("__StaticArpToVrfContext__");
        if (!(tmpContext instanceof Context))
        {
            return;
        }

        final Context context = (Context) tmpContext;

        //获取待下发arp数据
        final IMOChangeRecord<ArpStaticTable> record = context.getChangeRecord(ArpStaticTable.class);
        if (record == null)
        {
            return;
        }
        // 已下发的arp集合，跨设备共用
        Set<ArpStaticTable> alreadyDeployArps = (Set<ArpStaticTable>) context
                .getProperty(PROP_KEY_ALREADY_DEPLOY_ARPS);
        // The set is created once and stored on the inner context, so later doEncode calls sharing
        // that context see and extend the same set.
        if (alreadyDeployArps == null)
        {
            alreadyDeployArps = new HashSet<>();
            context.addProperty(PROP_KEY_ALREADY_DEPLOY_ARPS, alreadyDeployArps);
        }

        final EncodeSchemaTranslationContext encodeContext = new EncodeSchemaTranslationContext(
                curDevID, context);

        final Map<Integer, Map<Class<? extends VmfMO>, Collection<VmfMO>>> vrGroupMo = new HashMap<>();

        if (hasMoChange(totalContext, record, alreadyDeployArps, vrGroupMo))
        {
            encode(vrGroupMo, curDevID, FeatureName.ARP, vrGroupXmlMap, encodeContext);
        }
    }

    @Override
    public void postEncode(Context totalContext, Map<Integer, List<ReqMsg>> vrGroupXmlMap)
            throws VMFException
    {
        LOGGER.info("postEncode unsupported");
    }

    private boolean hasMoChange(Context totalContext, IMOChangeRecord<ArpStaticTable> record,
            final Set<ArpStaticTable> alreadyDeployArps,
            Map<Integer, Map<Class<? extends VmfMO>, Collection<VmfMO>>> vrGroupMo)
    {
        // Modifies, creates and deletes are scanned in that order. Each entry taken is added to
        // alreadyDeployArps at once, so an entry present in more than one change set is grouped
        // only once, under the first set that accepts it.
        boolean hasMo = false;

        // 遍历修改数据，过滤非本设备数据,只下发当前的修改
        final Set<ArpStaticTable> modifyMos = record.getModifies();
        for (ArpStaticTable modifyMo : modifyMos)
        {
            if (checkVmfMo(alreadyDeployArps, modifyMo))
            {
                continue;
            }
            // When the overall operation is MODIFY, modified entries not yet deployed are skipped.
            // For any other operation type, modified entries are taken whether deployed or not.
            if (EOperationType.MODIFY.equals(totalContext.getProperty(EOperationType.class.getName())))
            {
                if (!modifyMo.isDeployed())
                {
                    continue;
                }
            }

            alreadyDeployArps.add(modifyMo);
            this.addMoGroupByVrID(modifyMo, vrGroupMo);

            hasMo = true;
        }

        // 遍历创建数据，过滤非本设备数据
        final Set<ArpStaticTable> createMos = record.getCreates();
        for (ArpStaticTable createMo : createMos)
        {
            // Creates and deletes are taken only when isDeployed is true, whatever the operation
            // type.
            if (checkVmfMo(alreadyDeployArps, createMo) || !createMo.isDeployed())
            {
                continue;
            }

            alreadyDeployArps.add(createMo);
            this.addMoGroupByVrID(createMo, vrGroupMo);

            hasMo = true;
        }

        // 遍历删除数据，过滤非本设备数据,只删除已经下发的
        final Set<ArpStaticTable> deleteMos = record.getDeletes();
        for (ArpStaticTable deleteMo : deleteMos)
        {
            if (checkVmfMo(alreadyDeployArps, deleteMo) || !deleteMo.isDeployed())
            {
                continue;
            }

            alreadyDeployArps.add(deleteMo);
            this.addMoGroupByVrID(deleteMo, vrGroupMo);

            hasMo = true;
        }

        return hasMo;
    }

    /**
     * Returns true for entries to skip: null entries, entries of another device, or entries
     * already handled. For example, with curDevID 7 an entry with devID 7 not yet in the set
     * returns false and is taken, while an entry with devID 8 returns true.
     */
    private boolean checkVmfMo(Set<ArpStaticTable> alreadyDeployArps,
            ArpStaticTable arpStaticTable)
    {
        return null == arpStaticTable || !Integer.valueOf(curDevID).equals(arpStaticTable.getDevID())
                || alreadyDeployArps.contains(arpStaticTable);
    }

}
