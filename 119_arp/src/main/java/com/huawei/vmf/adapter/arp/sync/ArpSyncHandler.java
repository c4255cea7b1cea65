/*
 * Synchronises ARP data by adjusting the ArpStaticTable change record around the base class's
 * handling. The handler registers static ARP entries and ARP interfaces as its top MO types. Full
 * sync fills placeholder values into the null fields of newly created static entries. Incremental
 * sync first rewrites deletes and modifies against database rows, then runs the base
 * preprocessing, then drops duplicate creates. The shared Context change record is what carries
 * each edit from one step to the next.
 */
package com.huawei.vmf.adapter.arp.sync;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.syncdata.AbstractFeatureSyncHandler;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.FullSyncTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.IncreaseSyncTranslationContext;
import com.huawei.vmf.adapter.fservice.arp.model.ArpInterface;
import com.huawei.vmf.adapter.fservice.arp.model.ArpStaticTable;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class ArpSyncHandler extends AbstractFeatureSyncHandler {
    
    /**
     * Insertion order is kept: ArpStaticTable comes before ArpInterface. The same set instance is
     * returned to every caller.
     */
    private final LinkedHashSet<Class<? extends VmfMO>> moTypes = new LinkedHashSet<Class<? extends VmfMO>>();

    public ArpSyncHandler() {
        moTypes.add(ArpStaticTable.class);
        moTypes.add(ArpInterface.class);
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.ARP;
    }

    @Override
    public LinkedHashSet<Class<? extends VmfMO>> getTopMoClasses() {
        return moTypes;
    }
    

    @Override
    protected void fullSyncPreProcess(FullSyncTranslationContext translationContext)
			throws VMFException {
    	// The base preprocessing runs first, so the placeholders are applied to whatever creates
    	// it leaves in the change record.
    	super.fullSyncPreProcess(translationContext);
    	Context context = translationContext.getContext();
    	if (context == null) {
			return;
		}
    	IMOChangeRecord<ArpStaticTable> changeRecord = context.getChangeRecord(ArpStaticTable.class);
    	if (changeRecord == null) {
			return;
		}
    	
    	Collection<ArpStaticTable> createsData = changeRecord.getCreates();
		if (!CollectionUtils.isEmpty(createsData)) {
			// After this loop, none of these six fields on a created entry is null: text fields
			// become "--" and both VLAN IDs become -1.
			for (ArpStaticTable arpInfo : createsData) {
				if (null == arpInfo.getVrfName()) {
					arpInfo.setVrfName("--");
				}
				if (null == arpInfo.getIpAddr()) {
					arpInfo.setIpAddr("--");
				}
				if (null == arpInfo.getMacAddr()) {
					arpInfo.setMacAddr("--");
				}
				if (null == arpInfo.getIfName()) {
					arpInfo.setIfName("--");
				}
				if (null == arpInfo.getPeVid()) {
					arpInfo.setPeVid(-1);
				}
				if (null == arpInfo.getCeVid()) {
					arpInfo.setCeVid(-1);
				}
			}
		}
	}

    @Override
    protected void incrSyncPreProcess(IncreaseSyncTranslationContext incrSyncContext)
            throws VMFException {
        // Deletes and modifies are resolved against the database before base processing; create
        // deduplication runs after it, on the creates that remain.
        processDeleteArpTable(incrSyncContext.getContext());
        processModifyArpTable(incrSyncContext.getContext());
        super.incrSyncPreProcess(incrSyncContext);
        processCreateArpTable(incrSyncContext.getContext());
    }
    
    // 去除hashcode相同的重复新建记录
    private void processCreateArpTable(Context context) {
        if(context == null)
            return;
        
        // Without a change record for ArpStaticTable there is nothing to deduplicate.
        IMOChangeRecord<ArpStaticTable> changeRecord = context.getChangeRecord(ArpStaticTable.class);
        if (changeRecord == null) {
            return;
        }
        Collection<ArpStaticTable> toCreates = changeRecord.getCreates();
        if (CollectionUtils.isEmpty(toCreates)) {
            return;
        }
        
        // Sameness is judged by hashCode alone. For example, two creates that both hash to 42: the
        // first is kept and the second is removed through the iterator. The list lookup is linear,
        // so the cost grows quadratically with the number of creates.
        List<Integer> hashCodes = new ArrayList<Integer>();
        Iterator<ArpStaticTable> iter = toCreates.iterator();
        while(iter.hasNext()) {
            ArpStaticTable create = iter.next();
            int hashCode = create.hashCode();
            if(!hashCodes.contains(hashCode)) {
            	hashCodes.add(hashCode);
            } else {
                iter.remove();
            }
        }
    }
    
    private void processDeleteArpTable(Context context) throws VMFException {
        if(context == null)
            return;
        
        IMOChangeRecord<ArpStaticTable> changeRecord = context.getChangeRecord(ArpStaticTable.class);
        if (changeRecord == null) {
            return;
        }
        Collection<ArpStaticTable> toDelete = changeRecord.getDeletes();
        if (CollectionUtils.isEmpty(toDelete)) {
        	return;
        }
        
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // Stored rows are fetched by device, VR, IP address and VRF name, the same key fields used
        // to match requested deletes.
        Collection<ArpStaticTable> toDeleted = dao.queryByFields(ArpStaticTable.class, new String[] { "devID",
                "vrID", "ipAddr", "vrfName" }, toDelete, true);

        for (ArpStaticTable delete : toDeleted) {
            // 已下发的记录：取消原删除，改为删除数据库中查到的记录
            if(Integer.valueOf(1).equals(delete.getDeployStatus())) {
                // The stored row replaces the matching requested delete, so the delete carries the
                // database copy of the entry. Entries whose deploy status is not 1 keep their
                // original delete.
                for(ArpStaticTable deleteMo : toDelete) {
                    if(Objects.equals(deleteMo, delete)) {
                        context.addChangeRecord(ArpStaticTable.class).cancelDelete(deleteMo);
	                    context.addChangeRecord(ArpStaticTable.class).addDelete(delete);
                        break;
                    }
                }
            }
        }
    }
    
    private void processModifyArpTable(Context context) throws VMFException {
        if(context == null)
            return;
        
        IMOChangeRecord<ArpStaticTable> changeRecord = context.getChangeRecord(ArpStaticTable.class);
        if (changeRecord == null) {
            return;
        }
        Collection<ArpStaticTable> toModify = changeRecord.getModifies();
        if (CollectionUtils.isEmpty(toModify)) {
            return;
        }
        
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        
        // Stored rows are matched to requested modifies by the same four key fields that are used
        // for deletes.
        Collection<ArpStaticTable> toModifyRs = dao.queryByFields(ArpStaticTable.class, new String[] { "devID",
                "vrID", "ipAddr", "vrfName" }, toModify, true);

        for(ArpStaticTable modify : toModify) {
            for(ArpStaticTable existModify : toModifyRs) {
                if(Objects.equals(existModify, modify)) {
                    if(!Objects.equals(existModify.getMacAddr(), modify.getMacAddr())) {
                        // mac地址变化时删除原有的静态arp
                        context.addChangeRecord(ArpStaticTable.class).addDelete(existModify);
                        break; // 找到对应的删除即可
                    }
                }
            }
        }
    }
}
