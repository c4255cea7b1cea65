/*
 * Deploys changed managed objects to one device over NETCONF. Change records are read from the
 * Context, grouped by VR ID, encoded into request messages and sent as edit-config calls, one VR
 * group after another. Registered deployer extensions get pre-, main- and post-encode hooks around
 * the default encoding, and all of them write into the same VR-keyed message map. In auto-commit
 * mode each merge commits, rolls back on failure and closes the client itself. After
 * beginTransaction the client stays open across merges until the caller runs commit or rollback
 * and then endTransaction.
 */
package com.huawei.vmf.adapter.framework.device;

import com.huawei.uflight.event.client.IEventManager;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.exception.DeviceOperationException;
import com.huawei.vmf.adapter.framework.exception.NetconfOperationException;
import com.huawei.vmf.adapter.framework.notify.EventManager;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.schema.EncodeSchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.ReqMsg;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.sync.event.ConfigChangeEvent;
import com.huawei.vmf.netconf.common.datadefination.EditConfigArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.common.service.TargetType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class DefaultNetconfDeployer extends AbstractNetconfOperator implements INetconfDeployer {
    private static final Logger LOGGER = LoggerFactory.getLogger(DefaultNetconfDeployer.class);

    /**
     * When true, every merge call commits and then closes its own client; beginTransaction clears
     * it, and nothing here sets it back to true.
     */
    private boolean autoCommit;

    /**
     * Stays open between calls only while autoCommit is false; closeClient nulls it, so the next
     * merge fetches a fresh client through getNetconfClient.
     */
    private INetconfClient client;

    private Context context;     // 上下文

    private int devID;      // 设备ID

    private long flowID;

    /**
     * Marker that isFirstMOs looks for in string feature keys, followed by an operation's toString
     * form; it is replaced before the feature name is looked up.
     */
    private static final String UNDERLINE = "_FIRST_";

    /**
     * Second marker of the same kind; isFirstMOs checks it only after every "_FIRST_" form has
     * failed to match.
     */
    private static final String UNDER_AFTER_LINE = "_AFTER_";

    private static final String BANK = "";

    /**
     * Filled from NetconfDeployerExtMgr once, at construction, so this deployer only sees the
     * extensions returned at that moment.
     */
    private List<INetconfDeployerExt> extendList = new ArrayList<>();

    /**
     * Leaves the client null; the first merge fetches one for devID via getNetconfClient.
     */
    protected DefaultNetconfDeployer(int devID, boolean autoCommit, Context context) {
        this.devID = devID;
        this.autoCommit = autoCommit;
        this.context = context;
        this.extendList.addAll(NetconfDeployerExtMgr.getNetconfDeployerExts());
    }

    /**
     * Merges reuse the given client instead of fetching one; in auto-commit mode the first merge
     * closes it, and later merges fetch their own.
     */
    public DefaultNetconfDeployer(int devID, boolean autoCommit, Context context, INetconfClient client) {
        this.devID = devID;
        this.autoCommit = autoCommit;
        this.context = context;
        this.client = client;
        this.extendList.addAll(NetconfDeployerExtMgr.getNetconfDeployerExts());
    }

    @Override
    public void beginTransaction() {
        // From here on, merges only send edits; the caller must call commit or rollback and then
        // endTransaction, or the client stays open.
        this.autoCommit = false;
    }

    @Override
    public int commit() throws NetconfOperationException, DeviceOperationException {
        // With no client (no merge has opened one, or it was already closed) nothing is committed,
        // and -1 is returned in place of a flow ID.
        if (null == this.client) {
            return -1;
        }
        // The description comes from the context and is null when there is no context.
        String commitDescription = this.getCommitDescription(this.context);
        try {
            IRpcReply reply = this.client.commit(commitDescription);
            // A negative reply becomes a DeviceOperationException that carries the device ID and
            // the reply; library NetconfExceptions are rewrapped with their error code.
            if (!reply.isOK()) {
                throw new DeviceOperationException(this.devID, reply);
            }
            return reply.getFlowID();
        } catch (NetconfException e) {
            throw new NetconfOperationException(e.getErrorCode(), e, e.getMessage());
        }
    }

    @Override
    public void endTransaction() {
        // Only closes the client; pending uncommitted edits are neither committed nor discarded
        // here.
        this.closeClient();
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public void merge(Map<FeatureName, Collection<Class<? extends VmfMO>>> featureGroupMoClasses) throws VMFException {

        // Java assertions are off unless the JVM enables them, and with them off a null context is
        // not caught at this point.
        assert (this.context != null) : "didn't add Context";

        if (CollectionUtils.isEmpty(featureGroupMoClasses)) {
            return;
        }
        // Encoding runs before any client is fetched, so an input whose types yield no messages
        // returns without touching the device.
        Map<Integer, List<ReqMsg>> vrGroupXmlMap = this.encode(featureGroupMoClasses);
        if (CollectionUtils.isEmpty(vrGroupXmlMap)) {
            return;
        }

        // Only logs an error for each MO type that has an equal MO among both its creates and its
        // deletes; sending goes ahead either way.
        checkDelAndCreate(featureGroupMoClasses.values());

        // Set only after every edit and the optional commit succeed, so any exception thrown in
        // between, checked or unchecked, triggers the rollback in finally.
        boolean success = false;
        try {
            if (this.client == null) {
                this.client = this.getNetconfClient(this.devID);
            }

            // netconf client设置vrid相关信息，按照VRID group信息下发。
            for (Map.Entry<Integer, List<ReqMsg>> vrGroupXmlEntry : vrGroupXmlMap.entrySet()) {
                // The VR ID is set on the client before that group's messages are sent, so every
                // message of one map entry goes out in that VR's scope.
                this.client.setVrID(vrGroupXmlEntry.getKey());
                for (ReqMsg reqMsg : vrGroupXmlEntry.getValue()) {
                    // Edits target the CDB datastore; the message's content and its log content
                    // are passed separately, and a reply log filter may be added from the message.
                    EditConfigArg arg = new EditConfigArg(TargetType.CDB, reqMsg.getContent(), reqMsg.getLogContent());
                    this.addRpcRplyLogFilter(arg, reqMsg);
                    IRpcReply reply = this.client.editConfig(arg);
                    if (!reply.isOK()) {
                        throw new DeviceOperationException(this.devID, reply);
                    }
                }
            }

            // A failed commit throws after the edits were sent, and because success is still
            // false, the finally block discards those changes.
            if (this.autoCommit) {
                this.commit();
            }
            success = true;
        } catch (NetconfException e) {
            throw new NetconfOperationException(e.getErrorCode(), e, e.getMessage());
        } finally {
            // In transaction mode nothing is rolled back or closed here, even on failure; the
            // caller owns that cleanup.
            if (this.autoCommit) {
                if (!success) {
                    this.rollback();
                }
                this.closeClient();
            }
        }
    }

    @Override
    public void rollback() {
        // With no client there is nothing to discard.
        if (null == this.client) {
            return;
        }
        // Exceptions while discarding are logged as warnings and swallowed, so a rollback called
        // from a finally block does not replace the exception already in flight.
        try {
            IRpcReply reply = this.client.discardChanges();
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("rollback:" + this.client + ", " + reply.isOK());
            }
        } catch (Exception e) {
            LOGGER.warn("unable rollback: {}", this.client, e);
        }
    }

    @Override
    public void setTimeout(int timeout) {
    }

    /**
     * Extensions and the default encoder all write into one map keyed by VR ID. The hook order is
     * newSession and preEncode per extension, then the default encoding, then doEncode for each
     * extension, then postEncode and closeSession per extension.
     */
    protected Map<Integer, List<ReqMsg>> encode(Map<FeatureName, Collection<Class<? extends VmfMO>>> featureGroupMoClasses)
            throws VMFException {
        Map<Integer, List<ReqMsg>> vrGroupXmlMap = new HashMap<>();
        Context totalContext = this.getTotalContext();
        // Locks this deployer's own extension list, so concurrent encodes on the same instance run
        // their hooks one after another.
        synchronized (this.extendList) {
            // 下发适配重载接口扩展实现
            for (INetconfDeployerExt netconfDeployerExt : this.extendList) {
                netconfDeployerExt.newSession(this.devID, this.context);
                netconfDeployerExt.preEncode(totalContext, vrGroupXmlMap);
            }
            this.encodeDefault(featureGroupMoClasses, vrGroupXmlMap);
            for (INetconfDeployerExt netconfDeployerExt : this.extendList) {
                netconfDeployerExt.doEncode(totalContext, vrGroupXmlMap);
            }
            for (INetconfDeployerExt netconfDeployerExt : this.extendList) {
                netconfDeployerExt.postEncode(totalContext, vrGroupXmlMap);
                netconfDeployerExt.closeSession();
            }
        }
        return vrGroupXmlMap;
    }

    /**
     * 将MO转换级，添加到集合中
     * 
     */
    private void encodeDefault(Map<FeatureName, Collection<Class<? extends VmfMO>>> featureGroupMoClasses,
            Map<Integer, List<ReqMsg>> vrGroupXmlMap) throws VMFException {
        // One encode context serves every feature entry, so state stored in it while one entry is
        // encoded is visible to later entries.
        EncodeSchemaTranslationContext encodeContext = new EncodeSchemaTranslationContext(this.devID, this.getTotalContext());

        // Created once, outside the loop: MOs grouped for earlier features stay in this map, so
        // each encode call below is handed them as well.
        Map<Integer, Map<Class<? extends VmfMO>, Collection<VmfMO>>> vrGroupedMoMap = new HashMap<>();
        // 遍历同步点
        for (Map.Entry<FeatureName, Collection<Class<? extends VmfMO>>> entry : featureGroupMoClasses.entrySet()) {
            boolean hasMo = false;
            // 每个同步点下的所有mo
            for (Class<? extends VmfMO> type : entry.getValue()) {
                IMOChangeRecord<? extends VmfMO> record = this.context.getChangeRecord(type);

                Set<? extends VmfMO> mos = record.getAllChanges();

                for (VmfMO vmfMO : mos) {
                    // 对于modify操作，部署状态为false的直接过滤掉
                    if (null == vmfMO) {
                        continue;
                    } else if (EOperationType.MODIFY.equals(this.getTotalContext().getProperty(
                            EOperationType.class.getName()))
                            && (vmfMO instanceof DeployableMO)
                            && (!((DeployableMO) vmfMO).isDeployed())) {
                        continue;
                    }
                    this.addMoGroupByVrID(vmfMO, vrGroupedMoMap);
                    hasMo = true;
                }
            }

            // A feature whose types yielded no usable MO produces no encode call.
            if (hasMo) {
                this.encode(vrGroupedMoMap, this.devID, entry.getKey(), vrGroupXmlMap, encodeContext);
            }
        }
    }

    /**
     * Publishes a ConfigChangeEvent for this device and the given flow ID; when no event manager
     * is available, it only logs a warning.
     */
    protected void notifyConfigChangeEvent(int flowID) {
        ConfigChangeEvent event = new ConfigChangeEvent(this.devID, flowID);
        IEventManager manager = EventManager.getEventManager();
        if (manager != null) {
            LOGGER.info("notify config change event:{}", event);
            manager.publishEvent(EventManager.createEvent(event));
        } else {
            LOGGER.warn("IEventManager is null, can't notify config change event:{}", event);
        }
    }

    private void closeClient() {
        if (null != this.client) {
            // Nulling the field makes the next merge fetch a new client, and makes commit and
            // rollback return early until then.
            this.client.close();
            this.client = null;
        }
    }

    private String getCommitDescription(Context context) {
        if (null == context) {
            return null;
        }

        return context.getDescription();
    }

    /**
     * Returns the NestingContext's total context when one is set, otherwise this deployer's own
     * context; encode contexts and extension hooks are built on this result.
     */
    private Context getTotalContext() {
        if (this.context instanceof NestingContext) {
            Context totalContext = ((NestingContext) this.context).getTotalContext();
            return (totalContext == null) ? this.context : totalContext;
        } else {
            return this.context;
        }
    }

    /**
     * A context that is not nesting yields an empty list, so the no-argument mergeForFamework
     * sends nothing for it.
     */
    private List<Context> getTotalContexts() {
        if (this.context instanceof NestingContext) {
            return ((NestingContext) this.context).getTotalSeqContexts();
        } else {
            return Collections.<Context> emptyList();
        }
    }

    @Override
    public void mergeForFamework(Map<String, Collection<Class<? extends VmfMO>>> featureGroupMoClasses)
            throws VMFException {
        // Same as the two-argument form, with the CDB datastore as target.
        this.mergeForFamework(featureGroupMoClasses, TargetType.CDB);
    }

    @Override
    public void mergeForFamework(Map<String, Collection<Class<? extends VmfMO>>> featureGroupMoClasses,
            TargetType targetType) throws VMFException {
        assert (this.context != null) : "didn't add Context";

        if (CollectionUtils.isEmpty(featureGroupMoClasses)) {
            return;
        }
        Map<Integer, List<ReqMsg>> vrGroupXmlMap = this.encodeForFramework(featureGroupMoClasses);
        if (CollectionUtils.isEmpty(vrGroupXmlMap)) {
            return;
        }
        // As in merge, an MO found among both the creates and the deletes of a type is only logged
        // and does not stop the send.
        checkDelAndCreate(featureGroupMoClasses.values());
        boolean success = false;
        try {
            // Reuses a client already held by an open transaction; otherwise fetches a new one.
            if (this.client == null) {
                this.client = this.getNetconfClient(this.devID);
            }

            for (Map.Entry<Integer, List<ReqMsg>> vrGroupXmlEntry : vrGroupXmlMap.entrySet()) {
                this.client.setVrID(vrGroupXmlEntry.getKey());
                for (ReqMsg reqMsg : vrGroupXmlEntry.getValue()) {
                    //支持日志过滤
                    EditConfigArg arg = new EditConfigArg(targetType, reqMsg.getContent(), reqMsg.getLogContent());
                    this.addRpcRplyLogFilter(arg, reqMsg);
                    IRpcReply reply = this.client.editConfig(arg);
                    if (!reply.isOK()) {
                        throw new DeviceOperationException(this.devID, reply);
                    }
                }
            }

            if (this.autoCommit) {
                this.commit();
            }
            success = true;
        } catch (NetconfException e) {
            throw new NetconfOperationException(e.getErrorCode(), e, e.getMessage());
        } finally {
            if (this.autoCommit) {
                if (!success) {
                    this.rollback();
                }
                this.closeClient();
            }
        }
    }

    /**
     * Maps a string feature key to the operation its marker names, or to null when there is none.
     * Markers are "_FIRST_" or "_AFTER_" followed by an operation's toString form; the "_FIRST_"
     * forms are checked first, so they win when both occur.
     */
    private EOperationType isFirstMOs(String featureName) {
        if (StringUtil.isEmpty(featureName)) {
            return null;
        }
        if (featureName.contains(UNDERLINE + EOperationType.DEPLOY.toString())) {
            return EOperationType.DEPLOY;
        } else if (featureName.indexOf(UNDERLINE + EOperationType.UNDEPLOY.toString()) != -1) {
            return EOperationType.UNDEPLOY;
        } else if (featureName.indexOf(UNDERLINE + EOperationType.MODIFY.toString()) != -1) {
            return EOperationType.MODIFY;
        } else if (featureName.indexOf(UNDER_AFTER_LINE + EOperationType.DEPLOY.toString()) != -1) {
            return EOperationType.DEPLOY;
        } else if (featureName.indexOf(UNDER_AFTER_LINE + EOperationType.UNDEPLOY.toString()) != -1) {
            return EOperationType.UNDEPLOY;
        } else if (featureName.indexOf(UNDER_AFTER_LINE + EOperationType.MODIFY.toString()) != -1) {
            return EOperationType.MODIFY;
        } else {
            return null;
        }
    }

    /**
     * Marked entries take only the matching part of the record: creates for DEPLOY, deletes for
     * UNDEPLOY, modifies for MODIFY. Unmarked entries take all changes.
     */
    private Set<? extends VmfMO> getMos(IMOChangeRecord<? extends VmfMO> record, EOperationType operType) {
        Set<? extends VmfMO> mos = record.getAllChanges();
        if (null == operType) {
            return mos;
        } else if (EOperationType.DEPLOY.equals(operType)) {
            return record.getCreates();
        } else if (EOperationType.UNDEPLOY.equals(operType)) {
            return record.getDeletes();
        } else if (EOperationType.MODIFY.equals(operType)) {
            return record.getModifies();
        }
        return mos;
    }

    /**
     * Same hook sequence as encode, but over string feature keys that may carry ordering markers.
     */
    protected Map<Integer, List<ReqMsg>> encodeForFramework(
            Map<String, Collection<Class<? extends VmfMO>>> featureGroupMoClasses) throws VMFException {
        Map<Integer, List<ReqMsg>> vrGroupXmlMap = new HashMap<>();
        Context totalContext = this.getTotalContext();
        synchronized (this.extendList) {
            // 下发适配重载接口扩展实现
            for (INetconfDeployerExt netconfDeployerExt : this.extendList) {
                netconfDeployerExt.newSession(this.devID, this.context);
                netconfDeployerExt.preEncode(totalContext, vrGroupXmlMap);
            }
            this.encodeDefaultForForFramework(featureGroupMoClasses, vrGroupXmlMap);
            for (INetconfDeployerExt netconfDeployerExt : this.extendList) {
                netconfDeployerExt.doEncode(totalContext, vrGroupXmlMap);
            }
            for (INetconfDeployerExt netconfDeployerExt : this.extendList) {
                netconfDeployerExt.postEncode(totalContext, vrGroupXmlMap);
                netconfDeployerExt.closeSession();
            }
        }
        return vrGroupXmlMap;
    }

    private void encodeDefaultForForFramework(
            Map<String, Collection<Class<? extends VmfMO>>> featureGroupMoClasses,
            Map<Integer, List<ReqMsg>> vrGroupXmlMap) throws VMFException {
        EncodeSchemaTranslationContext encodeContext = new EncodeSchemaTranslationContext(this.devID, this
                .getTotalContext());

        // Shared by all entries, as in encodeDefault, so later encode calls also see MOs grouped
        // earlier, minus those the duplicate check below removes.
        Map<Integer, Map<Class<? extends VmfMO>, Collection<VmfMO>>> vrGroupMo = new HashMap<>();
        // Keyed by feature name after marker replacement; collects the MOs that earlier entries
        // with that name already took, so an unmarked entry can skip them.
        Map<String, List<VmfMO>> extendMap = new HashMap<String, List<VmfMO>>();
        for (Map.Entry<String, Collection<Class<? extends VmfMO>>> entry : featureGroupMoClasses.entrySet()) {
            boolean hasMo = false;
            // The check only takes effect when a marked entry is iterated before the unmarked one
            // of the same name, so it depends on the input map's iteration order.
            EOperationType operType = isFirstMOs(entry.getKey());
            String featureName = entry.getKey();
            if (null != operType) {
                // Both marker forms for the found operation are replaced with BANK to build the
                // lookup name used below.
                featureName = featureName.replace(UNDERLINE + operType.toString(), BANK);
                featureName = featureName.replace(UNDER_AFTER_LINE + operType.toString(), BANK);
            }
            List<VmfMO> recodeList = extendMap.get(featureName);
            if (null == recodeList) {
                recodeList = new ArrayList<VmfMO>();
                extendMap.put(featureName, recodeList);
            }
            // For a marked entry this holds its whole slice, including MOs filtered out later; for
            // an unmarked entry it holds only the MOs actually grouped.
            Set<VmfMO> useedMos = new HashSet<VmfMO>();
            for (Class<? extends VmfMO> type : entry.getValue()) {
                IMOChangeRecord<? extends VmfMO> record = this.context.getChangeRecord(type);
                Set<? extends VmfMO> mos = this.getMos(record, operType);
                if (null != operType) {
                    useedMos.addAll(mos);
                }
                for (VmfMO vmfMO : mos) {
                    // 对于每次重计算的特征，要过滤掉一些mo
                    if (null == vmfMO) {
                        continue;
                    } else if (null == operType && recodeList.contains(vmfMO)) {
                        // A MO already recorded for this feature name by an earlier entry (e.g. a
                        // "_FIRST_DEPLOY" group) is dropped here and also removed from every VR
                        // group already collected, so it is encoded once only. Group maps lacking
                        // the MO's class are skipped.
                        for (Map.Entry<Integer, Map<Class<? extends VmfMO>, Collection<VmfMO>>> vrGroupMoEntry : vrGroupMo
                                .entrySet()) {
                            Collection<VmfMO> groupedMos = vrGroupMoEntry.getValue().get(vmfMO.getClass());
                            if (groupedMos == null) {
                                continue;
                            }
                            Iterator<VmfMO> it = groupedMos.iterator();
                            while (it.hasNext()) {
                                // Compares with equals, so every equal MO in the group is removed,
                                // not only the first.
                                if (it.next().equals(vmfMO)) {
                                    it.remove();
                                }
                            }
                        }
                        continue;
                    }

                    // 对于modify操作，部署状态为false的直接过滤掉
                    if (EOperationType.MODIFY.equals(this.getTotalContext().getProperty(
                            EOperationType.class.getName()))
                            && (vmfMO instanceof DeployableMO)
                            && (!((DeployableMO) vmfMO).isDeployed())) {
                        continue;
                    }
                    this.addMoGroupByVrID(vmfMO, vrGroupMo);
                    hasMo = true;
                    if (null == operType) {
                        useedMos.add(vmfMO);
                    }
                }
            }

            if (hasMo) {
                // FeatureName.getFeatureName turns the name left after marker replacement into the
                // feature passed to the encoder.
                this.encode(vrGroupMo, this.devID, FeatureName.getFeatureName(featureName), vrGroupXmlMap,
                        encodeContext);
            }
            if (!CollectionUtils.isEmpty(useedMos)) {
                // Appended after encoding, so MOs taken by this entry only affect later entries
                // with the same name.
                recodeList.addAll(useedMos);
            }
            // Stored under a key built from devID and the name; for example, devID 7 and name "X"
            // give "7SAME_FEATURE_FIRST_DEPLOY_MO_X", since string concatenation turns the int
            // into text. Each entry rewrites it with the same growing list object.
            encodeContext.getContext().addProperty(this.devID + "SAME_FEATURE_FIRST_DEPLOY_MO_" + featureName,
                    recodeList);
        }
    }

    /**
     * 检查是否有同一个mo既被创建又被删除，存在时记录错误日志并返回true
     * 
     */
    private boolean checkDelAndCreate(Collection<Collection<Class<? extends VmfMO>>> moTypess) {
        boolean delAndCreate = false;
        // Types from all groups are first flattened into one set, so a type listed in several
        // groups is checked once.
        Collection<Class<? extends VmfMO>> composMoTypes = new HashSet<Class<? extends VmfMO>>();
        for (Collection<Class<? extends VmfMO>> moTypes : moTypess) {
            for (Class<? extends VmfMO> moType : moTypes) {
                composMoTypes.add(moType);
            }
        }
        for (Class<? extends VmfMO> type : composMoTypes) {
            IMOChangeRecord<? extends VmfMO> record = this.context.getChangeRecord(type);
            if (!CollectionUtils.isEmpty(record.getCreates()) && !CollectionUtils.isEmpty(record.getDeletes())) {
                // Works on copies, so the removeAll below leaves the record's own sets unchanged.
                Set<? extends VmfMO> tmpCreates = new HashSet<>(record.getCreates());
                Set<? extends VmfMO> tmpDeletes = new HashSet<>(record.getDeletes());
                // removeAll returns true when at least one delete equals a create.
                if (tmpDeletes.removeAll(tmpCreates)) {
                    LOGGER.error("delete and create a same mo!MoType is {}.", type);
                    delAndCreate = true;
                }
            }
        }
        return delAndCreate;
    }

    @Override
    public void mergeForFamework() throws VMFException {
        assert (this.context != null) : "didn't add Context";

        // Takes its MOs from every sequenced context of a nesting context instead of from a list
        // of types, and runs neither the create/delete check nor the extension hooks.
        Map<Integer, List<ReqMsg>> vrGroupXmlMap = this.encodeForFramework();
        if (CollectionUtils.isEmpty(vrGroupXmlMap)) {
            return;
        }
        boolean success = false;
        try {
            if (this.client == null) {
                this.client = this.getNetconfClient(this.devID);
            }

            for (Map.Entry<Integer, List<ReqMsg>> vrGroupXmlEntry : vrGroupXmlMap.entrySet()) {
                this.client.setVrID(vrGroupXmlEntry.getKey());
                for (ReqMsg reqMsg : vrGroupXmlEntry.getValue()) {
                    //支持日志过滤
                    EditConfigArg arg = new EditConfigArg(TargetType.CDB, reqMsg.getContent(), reqMsg.getLogContent());
                    this.addRpcRplyLogFilter(arg, reqMsg);
                    IRpcReply reply = this.client.editConfig(arg);
                    if (!reply.isOK()) {
                        throw new DeviceOperationException(this.devID, reply);
                    }
                }
            }

            if (this.autoCommit) {
                this.commit();
            }
            success = true;
        } catch (NetconfException e) {
            throw new NetconfOperationException(e.getErrorCode(), e, e.getMessage());
        } finally {
            if (this.autoCommit) {
                if (!success) {
                    this.rollback();
                }
                this.closeClient();
            }
        }
    }

    private Map<Integer, List<ReqMsg>> encodeForFramework() throws VMFException {
        Map<Integer, List<ReqMsg>> vrGroupXmlMap = new HashMap<>();
        List<Context> totalContexts = this.getTotalContexts();
        // Without sequenced contexts the map stays empty, which makes the caller return before
        // fetching a client.
        if (CollectionUtils.isEmpty(totalContexts)) {
            return vrGroupXmlMap;
        }
        this.encodeDefaultForForFramework(totalContexts, vrGroupXmlMap);
        return vrGroupXmlMap;
    }

    /**
     * 将MO转换级，添加到集合中
     * 
     */
    @SuppressWarnings("unchecked")
    private void encodeDefaultForForFramework(List<Context> totalContexts,
            Map<Integer, List<ReqMsg>> vrGroupXmlMap) throws VMFException {
        // Each context is encoded separately, with its own group map and its own encode context.
        for (Context tmpcontext : totalContexts) {
            Map<Integer, Map<Class<? extends VmfMO>, Collection<VmfMO>>> vrGroupMo = new HashMap<Integer, Map<Class<? extends VmfMO>, Collection<VmfMO>>>();
            boolean hasMo = false;
            Map<?, IMOChangeRecord<?>> records = tmpcontext.getAllChanges();
            // Ends up as the feature of the last non-null MO iterated, and every MO of this
            // context is encoded under that one feature.
            FeatureName featureName = null;
            for (IMOChangeRecord<?> record : records.values()) {
                // The records are wildcard-typed, so this unchecked cast relies on every change
                // being a VmfMO.
                Set<? extends VmfMO> mos = (Set<? extends VmfMO>) record.getAllChanges();
                for (VmfMO vmfMO : mos) {
                    // 对于mfeature级下发，需要从mo上获取特征id
                    if (null == vmfMO) {
                        continue;
                    }
                    featureName = vmfMO.getFeatureName();
                    this.addMoGroupByVrID(vmfMO, vrGroupMo);
                    hasMo = true;
                }
            }
            if (hasMo) {
                // Built on the sequenced context itself, not on the total context that the other
                // encoders use.
                EncodeSchemaTranslationContext encodeContext = new EncodeSchemaTranslationContext(this.devID,
                        tmpcontext);
                this.encode(vrGroupMo, this.devID, featureName, vrGroupXmlMap, encodeContext);
            }
        }
    }
}
