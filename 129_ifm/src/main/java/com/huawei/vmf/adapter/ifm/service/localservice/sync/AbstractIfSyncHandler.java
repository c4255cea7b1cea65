package com.huawei.vmf.adapter.ifm.service.localservice.sync;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.syncdata.AbstractFeatureSyncHandler;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.IncreaseSyncTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Abstract if Sync Handler.
 */
public abstract class AbstractIfSyncHandler extends AbstractFeatureSyncHandler {
    /**
     * AbstractIfSyncHandler logger.
     */
    private Logger logger = LoggerFactory.getLogger(AbstractIfSyncHandler.class);

    /**
     * MO type set.
     */
    protected LinkedHashSet<Class<? extends VmfMO>> moTypes = new LinkedHashSet<>();

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.IFM;
    }

    @Override
    public synchronized LinkedHashSet<Class<? extends VmfMO>> getTopMoClasses() {
        return moTypes;
    }

    /**
     * No dynamic status is synchronized here.
     * 
     * @param incrSyncContext IncreaseSyncTranslationContext
     * @throws VMFException exception occur while processing sync specific work.
     */
    @Override
    protected void incrSyncDynamicStatus(IncreaseSyncTranslationContext incrSyncContext) throws VMFException {

    }

    /**
     * Add records go into a fresh context before the FDN step, so only creates already in the
     * incoming context get an FDN and interface type there; the queried ones had their FDN set in
     * queryIfMos.
     */
    @Override
    protected void incrSyncPreProcess(IncreaseSyncTranslationContext incrSyncContext) throws VMFException {
        Context context = new Context();
        decodeAddMos(incrSyncContext.getContext(), context);
        decodeFdn(incrSyncContext.getContext());
        // Deletes are collected after the add step, so the new context ends up holding both the
        // queried creates and the filtered deletes before the single notify below.
        decodeDeleteMos(incrSyncContext.getContext(), context);
        // notify change
        MOChangePublisher.getInstance().notifyChanges(context);
        // A failed merge is only logged, so the parent pre-processing below still runs even if the
        // queried interfaces were not stored.
        try {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(context);
            dao.merge(Interface.class, true);
        }
        catch (VMFException e) {
            logger.error("merge ifm failed:{}", e);
        }
        // 回调一下子基类的方法
        super.incrSyncPreProcess(incrSyncContext);
    }

    /**
     * decode the fdm in context, the method would add the fdm.
     * 
     * @param context the context which need to decode.
     */
    private void decodeFdn(Context context) {
        InterfaceFdnParser interfaceFdnParser = new InterfaceFdnParser();
        IMOChangeRecord<Interface> changeRecord = context.getChangeRecord(Interface.class);
        Set<Interface> creates = changeRecord.getCreates();
        // Every create in the incoming record gets its FDN and interface type here, whether it was
        // reported directly or came from the subclass.
        for (Interface inf : creates) {
            String fdn = interfaceFdnParser.getFdn(inf);
            inf.setFdn(fdn);
            inf.setiQIfType(U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(inf.getIfName()));
        }
    }

    /**
     * get the add interface records.
     * 
     * @param context The context to handle.
     * @return the interface records.
     * @throws VMFException Fail to get the records.
     */
    public abstract Collection<Interface> getAddIfMos(Context context) throws VMFException;

    /**
     * decode the add interface MOs. and print error log if the operation fail.
     * 
     * @param context the context to deccode.
     * @param newContext the new context to store the result.
     * @throws VMFException If any error occur.
     */
    private void decodeAddMos(Context context, Context newContext) throws VMFException {
        // Indexes already present as interface creates in the incoming context are removed first,
        // so each device is queried only for interfaces not yet reported.
        Collection<Interface> addIfmsInfo = new ArrayList<>();
        Collection<Interface> addifmIndexs = getAddIfMos(context);
        Collection<Interface> addIfms = context.getChangeRecord(Interface.class).getCreates();
        addifmIndexs.removeAll(addIfms);
        for (Interface ifmIndex : addifmIndexs) {
            addIfmsInfo.addAll(queryIfMos(ifmIndex));
        }
        // When nothing is left to add, no change record is created on the new context.
        if (CollectionUtils.isEmpty(addIfmsInfo)) {
            return;
        }
        IMOChangeRecord<Interface> addIfRecord = newContext.addChangeRecord(Interface.class);
        addIfRecord.addCreate(addIfmsInfo);
    }

    /**
     * get delete Interface type moditify.
     * 
     * @param context the context to handle.
     * @return delete interface mo.
     */
    abstract Collection<Interface> getDeleteIfMos(Context context);

    /**
     * decode the delete interface MOs. and print error log if the operation fail.
     * 
     * @param context the context to deccode.
     * @param newContext the new context to store the result.
     */
    private void decodeDeleteMos(Context context, Context newContext) {
        // An empty delete index list leaves the new context without any interface record.
        Collection<Interface> delIfmsIndex = getDeleteIfMos(context);
        if (CollectionUtils.isEmpty(delIfmsIndex)) {
            return;
        }
        Collection<Interface> delIfmsInfo = getDelIfmInfo(delIfmsIndex);
        // A null result means the database query failed; the failure was already logged and the
        // deletes are dropped.
        if (null == delIfmsInfo) {
            return;
        }
        IMOChangeRecord<Interface> delIfRecord = newContext.addChangeRecord(Interface.class);
        for (Interface ifmMo : delIfmsInfo) {
            // Interfaces whose deploy status is 0 are kept out of the delete record; a null status
            // is still deleted.
            if ((null != ifmMo.getDeployStatus()) && 0 == ifmMo.getDeployStatus()) {
                continue;
            }
            delIfRecord.addDelete(ifmMo);
        }
    }

    /**
     * get delete data info from DB.
     * 
     * @param delIfms delete data idx
     * @return Collection<Interface> delete data info
     */
    private Collection<Interface> getDelIfmInfo(Collection<Interface> delIfms) {
        // Matches on devID, vrID and ifName; null is returned on query failure, and callers treat
        // that as nothing to delete.
        Collection<Interface> resIfms = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String[] fieldNames = { "devID", "vrID", "ifName" };
        try {
            resIfms = dao.queryByFields(Interface.class, fieldNames, delIfms, false);
        }
        catch (VMFException e) {
            logger.info("InterfaceSyncHandler getDelIfmInfo is fail: " + e);
        }
        return resIfms;
    }

    /**
     * Query interface info from ifm
     * 
     * @param ifMoIndex device interface info index
     * @return Collection<Interface> interface info
     * @throws VMFException Exception occur when interacting with MO retrieval function interface
     */
    private Collection<Interface> queryIfMos(Interface ifMoIndex) throws VMFException {
        // Each call builds its own service and runs one device poll per index, so N added
        // interfaces mean N device round trips.
        IMOService pollService = new DefaultMOService();
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(ifMoIndex.getDevID());
        queryContext.addQueryAttributes(FeatureName.IFM, ifMoIndex, null);
        pollService.addQueryJob(queryContext);
        Collection<Interface> ifMoIndexMos = null;
        try {
            pollService.poll();
            ifMoIndexMos = pollService.getQueryContext(ifMoIndex.getDevID()).getQueryResult(Interface.class);
        }
        catch (VMFException e) {
            throw new VMFException(e.getErrorCode(), e.getErrorMessage());
        }

        logger.info("queryIfMos if size is  " + ifMoIndexMos.size());

        Collection<Interface> returnMoIndexMos = new ArrayList<>();
        InterfaceFdnParser interfaceFdnParser = new InterfaceFdnParser();
        // 避免查询网元没有对应的子接口的情况,导致ifIndex为负数的情况,使得插入数据库异常
        for (Interface ifInfo : ifMoIndexMos) {
            String fdn = interfaceFdnParser.getFdn(ifInfo);
            ifInfo.setFdn(fdn);

            // Only entries with a positive ifIndex are returned; a null, zero or negative index is
            // logged and skipped so it never reaches the database.
            if (null != ifInfo.getIfIndex() && ifInfo.getIfIndex() > 0) {
                returnMoIndexMos.add(ifInfo);
            }
            else {
                logger.info("InterfaceSyncHandler queryIfMos from NE is fail: " + ifInfo);
            }
        }
        return returnMoIndexMos;
    }
}
