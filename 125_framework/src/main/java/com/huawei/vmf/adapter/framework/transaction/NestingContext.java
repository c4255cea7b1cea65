/*
 * Keeps a per-device context that can own child contexts and records, in a caller-controlled
 * order, which MO classes belong to which feature key. The add methods grow an ordered list of key
 * and class-list pairs: the plain variants append, the First variants insert at the head, and the
 * ByOpertion variants may extend the key with _FIRST_ or _AFTER_ plus the operation type each MO
 * has in the total context's change records. getFeatures folds those extended keys back together,
 * while getFeaturesForFramework exposes the raw keys. The ByOpertion variants read
 * getTotalContext, so setTotalContext has to run before them.
 */
package com.huawei.vmf.adapter.framework.transaction;

import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.framework.model.MOAdditionalInfoMgr;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.netconf.common.service.TargetType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * 有上下级特性的上下文，带有设备ID
 */
public class NestingContext extends Context
{

    /**
     * Defaults to true and is only read and written through isConfigDev and setConfigDev here.
     */
    private boolean configDev = true; // 是否下发

    /**
     * 设备ID
     */
    private int devID;

    /**
     * 特性的MO信息列表 <特性名,MO类集合>
     */
    private List<Pair<String, List<Class<? extends VmfMO>>>> featureMoInfos;

    /**
     * 子上下文集合
     */
    private Collection<NestingContext> subContexts;

    /**
     * 数据库联动器集合
     */
    private Collection<IDBLinkageHandler> moDbLinkageHandlers;

    /**
     * 包含所有上下文操作的总的上下文
     */
    private Context totalContext;

    /**
     * 按顺序依次执行的总的上下文
     */
    private List<Context> totalSeqContexts;

    /**
     * Set by the constructor; NoTransactionContext always passes false.
     */
    private boolean updateDB;

    /**
     * Key suffix used by addFeatureMoTypeFirstByOpertion: the feature name, this suffix and an
     * operation type's string form make one key.
     */
    private static final String UNDERLINE = "_FIRST_";

    /**
     * Key suffix used by addFeatureMoTypeByOpertion, joined to the feature name and operation type
     * in the same way as UNDERLINE.
     */
    private static final String UNDER_AFTER_LINE = "_AFTER_";

    /**
     * Replacement text that getFeatureNameByStr puts in place of each operation suffix.
     */
    private static final String BANK = "";

    /**
     * The MO class this context is tied to, set through setMoClass and read back through
     * getMoClass.
     */
    private Class<? extends VmfMO> topMo;

    /**
     * @param devID
     *            设备ID
     */
    public NestingContext(int devID, boolean updateDB)
    {
        // Only devID and updateDB are set here; the feature list and child contexts stay null
        // until the first add call creates them, and configDev keeps its default of true.
        super();
        this.devID = devID;
        this.updateDB = updateDB;
    }

    /**
     * Appends a new feature key to the end of the list and the class to the end of that key's
     * list; a feature's position is fixed by the first call that adds it.
     */
    public void addFeatureMoType(FeatureName featureName, Class<? extends VmfMO> moType)
    {
        // Lazy creation, repeated in every add method, so callers need no setup.
        if (this.featureMoInfos == null)
        {
            this.featureMoInfos = new LinkedList<Pair<String, List<Class<? extends VmfMO>>>>();
        }
        List<Class<? extends VmfMO>> moTypes = getFeatureMoClazzs(featureName.toString(),
                this.featureMoInfos);
        if (moTypes == null)
        {
            moTypes = new ArrayList<Class<? extends VmfMO>>();
            this.featureMoInfos.add(new Pair<String, List<Class<? extends VmfMO>>>(
                    featureName.toString(), moTypes));
        }

        // Class equality decides duplicates, so adding the same type twice leaves one entry.
        if (!moTypes.contains(moType))
        {
            moTypes.add(moType);
        }

    }

    /**
     * 添加特性对应的MO类型
     * 
     * @param featureName
     *            特性名
     * @param moType
     *            MO类型
     */
    public void addFeatureMoTypeByOpertion(FeatureName featureName, Class<? extends VmfMO> moType,
            List<VmfMO> tmpDescendantKeyRefMos)
    {
        if (this.featureMoInfos == null)
        {
            this.featureMoInfos = new LinkedList<Pair<String, List<Class<? extends VmfMO>>>>();
        }

        // With no MOs nothing is recorded, not even the plain feature key, because keys are
        // derived per MO.
        if (CollectionUtils.isEmpty(tmpDescendantKeyRefMos))
        {
            return;
        }

        for (VmfMO mo : tmpDescendantKeyRefMos)
        {
            // When the type is not a first-MO type, every MO maps to this plain key, so the loop
            // just repeats one insertion that has no further effect after the first.
            String strFeatureName = featureName.toString();

            // 根据特性信息,判断该类型MO是否按类型和删除、修改、添加分发
            if (MOAdditionalInfoMgr.getInstance().isFeatureFristMo(featureName, moType))
            {
                // 根据具体MO获取操作类型：删除、修改、添加
                EOperationType operationType = getMoOperType(mo, this.getTotalContext());

                // An MO with no created, deleted or modified entry in either change record is
                // skipped and adds no key.
                if (null == operationType)
                {
                    continue;
                }
                // Example: for feature string F and an MO the change record marks as deleted, the
                // key is F_AFTER_ followed by UNDEPLOY's string form; MOs with different
                // operations spread the same class over several keys.
                strFeatureName = featureName.toString() + UNDER_AFTER_LINE
                        + operationType.toString();
            }

            // The lookup runs per MO because the key can differ from one MO to the next.
            List<Class<? extends VmfMO>> moTypes = getFeatureMoClazzs(strFeatureName,
                    this.featureMoInfos);
            if (moTypes == null)
            {
                moTypes = new ArrayList<Class<? extends VmfMO>>();
                this.featureMoInfos.add(new Pair<String, List<Class<? extends VmfMO>>>(
                        strFeatureName, moTypes));
            }

            if (!moTypes.contains(moType))
            {
                moTypes.add(moType);
            }

        }
    }

    /**
     * 添加特性对应的MO类型
     * 
     * @param featureName
     *            特性名
     * @param moType
     *            MO类型
     */
    public void addFeatureMoTypeFirst(FeatureName featureName, Class<? extends VmfMO> moType)
    {

        if (this.featureMoInfos == null)
        {
            this.featureMoInfos = new LinkedList<Pair<String, List<Class<? extends VmfMO>>>>();
        }
        List<Class<? extends VmfMO>> moTypes = getFeatureMoClazzs(featureName.toString(),
                this.featureMoInfos);
        if (moTypes == null)
        {
            moTypes = new ArrayList<Class<? extends VmfMO>>();
            // A new key goes to index 0, so the feature registered last by this method comes
            // first; an existing key keeps its place.
            this.featureMoInfos.add(
                    0,
                    new Pair<String, List<Class<? extends VmfMO>>>(featureName.toString(), moTypes));
        }

        if (!moTypes.contains(moType))
        {
            // The class also goes to the head: adding A and then B to one feature gives the order
            // B, A.
            moTypes.add(0, moType);
        }

    }

    /**
     * 添加特性对应的MO类型
     * 
     * @param featureName
     *            特性名
     * @param moType
     *            MO类型
     */
    public void addFeatureMoTypeFirstByOpertion(FeatureName featureName,
            Class<? extends VmfMO> moType, List<VmfMO> tmpDescendantKeyRefMos)
    {

        if (this.featureMoInfos == null)
        {
            this.featureMoInfos = new LinkedList<Pair<String, List<Class<? extends VmfMO>>>>();
        }

        if (CollectionUtils.isEmpty(tmpDescendantKeyRefMos))
        {
            return;
        }

        for (VmfMO mo : tmpDescendantKeyRefMos)
        {

            String strFeatureName = featureName.toString();

            // 根据特性信息,判断该类型MO是否按类型和删除、修改、添加分发
            if (MOAdditionalInfoMgr.getInstance().isFeatureFristMo(featureName, moType))
            {
                // 根据具体MO获取操作类型：删除、修改、添加
                EOperationType operationType = getMoOperType(mo, this.getTotalContext());

                if (null == operationType)
                {
                    continue;
                }
                // Same derivation as in addFeatureMoTypeByOpertion but with the _FIRST_ suffix,
                // which keeps these keys apart from the _AFTER_ ones until getFeatures merges
                // them.
                strFeatureName = featureName.toString() + UNDERLINE + operationType.toString();
            }

            List<Class<? extends VmfMO>> moTypes = getFeatureMoClazzs(strFeatureName,
                    this.featureMoInfos);
            if (moTypes == null)
            {
                moTypes = new ArrayList<Class<? extends VmfMO>>();
                // Head insertion for each new key: if the MOs yield a DEPLOY key and then a MODIFY
                // key, the MODIFY key ends up first.
                this.featureMoInfos.add(0,
                        new Pair<String, List<Class<? extends VmfMO>>>(strFeatureName, moTypes));
            }

            if (!moTypes.contains(moType))
            {
                moTypes.add(0, moType);
            }

        }
    }

    /**
     * 获取MO最后一次操作类型
     * 
     * @param mo
     *            MO
     * @param context
     *            上下文
     * @return 返回MO最后一次操作类型
     */
    private EOperationType getMoOperType(VmfMO mo, Context context)
    {
        // Checks the context's change record before its DB change record, and within each tests
        // created, deleted and modified in that order, so the first match wins; null means neither
        // record lists the MO.
        EOperationType keyRefMoOperType = null;
        // The record is looked up by the MO's runtime class and must be present, since it is used
        // directly.
        IMOChangeRecord<VmfMO> keyRefChangedRcd = context.getChangeRecord(mo.getClass());
        if (keyRefChangedRcd.isCreated(mo))
        {
            keyRefMoOperType = EOperationType.DEPLOY;
        }
        else
        {
            if (keyRefChangedRcd.isDeleted(mo))
            {
                keyRefMoOperType = EOperationType.UNDEPLOY;
            }
            else
            {
                if (keyRefChangedRcd.isModified(mo))
                {
                    keyRefMoOperType = EOperationType.MODIFY;
                }
                else
                {
                    // Consulted only when the MO has no entry in the change record; a missing DB
                    // record leaves the result null.
                    IMOChangeRecord<VmfMO> dbChangeRecord = context.getDBChangeRecord(mo.getClass());
                    if (dbChangeRecord != null)
                    {
                        if (dbChangeRecord.isCreated(mo))
                        {
                            keyRefMoOperType = EOperationType.DEPLOY;
                        }
                        else if (dbChangeRecord.isDeleted(mo))
                        {
                            keyRefMoOperType = EOperationType.UNDEPLOY;
                        }
                        else if (dbChangeRecord.isModified(mo))
                        {
                            keyRefMoOperType = EOperationType.MODIFY;
                        }
                    }
                }
            }
        }

        return keyRefMoOperType;
    }

    /**
     * 添加子上下文
     * 
     * @param nestingContext
     */
    public void addNestingContext(NestingContext nestingContext)
    {
        // A null child is ignored rather than stored.
        if (null == nestingContext)
        {
            return;
        }
        addNestingContexts(CommonUtil.genList(nestingContext));
    }

    /**
     * 添加子上下文
     * 
     * @param nestingContexts
     */
    public void addNestingContexts(Collection<NestingContext> nestingContexts)
    {
        // Null or empty input returns before the child collection is created, so getSubContexts
        // can still return null.
        if (CollectionUtils.isEmpty(nestingContexts))
        {
            return;
        }

        if (this.subContexts == null)
        {
            this.subContexts = new ArrayList<NestingContext>();
        }
        // Appends without checking for duplicates; a child added twice is held twice, in insertion
        // order.
        this.subContexts.addAll(nestingContexts);
    }

    /**
     * Replaces each of the six suffixes built from _FIRST_ or _AFTER_ and the three operation
     * types with BANK, so all suffixed keys derived from one feature name map to the same result;
     * a key without a suffix comes back unchanged.
     */
    private String getFeatureNameByStr(String name)
    {
        String featureName = name;
        featureName = featureName.replace(UNDERLINE + EOperationType.DEPLOY.toString(), BANK);
        featureName = featureName.replace(UNDERLINE + EOperationType.UNDEPLOY.toString(), BANK);
        featureName = featureName.replace(UNDERLINE + EOperationType.MODIFY.toString(), BANK);
        featureName = featureName.replace(UNDER_AFTER_LINE + EOperationType.DEPLOY.toString(), BANK);
        featureName = featureName.replace(UNDER_AFTER_LINE + EOperationType.UNDEPLOY.toString(),
                BANK);
        featureName = featureName.replace(UNDER_AFTER_LINE + EOperationType.MODIFY.toString(), BANK);

        return featureName;
    }

    /**
     * 获取由特性名及其对应的MO类型集合所组成的映射集合
     * 
     * @return 由特性名及其对应的MO类型集合所组成的映射集合
     */
    public Map<String, Collection<Class<? extends VmfMO>>> getFeatures()
    {
        // LinkedHashMap keeps the order in which each merged key first appears in the list.
        Map<String, Collection<Class<? extends VmfMO>>> tmpFeatureMoInfos = new LinkedHashMap<String, Collection<Class<? extends VmfMO>>>();
        if (this.featureMoInfos == null)
        {
            return tmpFeatureMoInfos;
        }

        List<Class<? extends VmfMO>> moClazzs = null;
        for (Pair<String, List<Class<? extends VmfMO>>> featureMoInfo : this.featureMoInfos)
        {
            moClazzs = featureMoInfo.getValue();

            // Keys such as F_FIRST_ plus DEPLOY and F_AFTER_ plus MODIFY map to one merged key
            // here, so their classes land in one collection.
            String featureName = getFeatureNameByStr(featureMoInfo.getKey());

            Collection<Class<? extends VmfMO>> moClazzsList = tmpFeatureMoInfos.get(featureName);
            // An absent or empty collection is replaced by a fresh list; the replaced one held
            // nothing, so nothing is lost.
            if (CollectionUtils.isEmpty(moClazzsList))
            {
                moClazzsList = new ArrayList<Class<? extends VmfMO>>(moClazzs.size());
                tmpFeatureMoInfos.put(featureName, moClazzsList);
            }

            for (Class<? extends VmfMO> moClazz : moClazzs)
            {
                // Keeps only the first occurrence of each class under a merged key, preserving
                // list order.
                if (moClazzsList.contains(moClazz))
                {
                    // 控制重复数据不进入下次执行的上下文
                    continue;
                }
                moClazzsList.add(moClazz);
            }
        }

        return tmpFeatureMoInfos;
    }

    /**
     * Returns the keys exactly as stored, suffixes included, and maps them to this context's own
     * class lists, so changes made through the map show up here; keys are unique because every add
     * method looks a key up before creating it.
     */
    public Map<String, Collection<Class<? extends VmfMO>>> getFeaturesForFramework()
    {
        Map<String, Collection<Class<? extends VmfMO>>> tmpFeatureMoInfos = new LinkedHashMap<String, Collection<Class<? extends VmfMO>>>();
        if (this.featureMoInfos == null)
        {
            return tmpFeatureMoInfos;
        }

        List<Class<? extends VmfMO>> moClazzs = null;
        for (Pair<String, List<Class<? extends VmfMO>>> featureMoInfo : this.featureMoInfos)
        {
            moClazzs = featureMoInfo.getValue();
            tmpFeatureMoInfos.put(featureMoInfo.getKey(), moClazzs);
        }

        return tmpFeatureMoInfos;
    }

    /**
     * 设置上下文关联MO类
     * 
     * @param moClass
     */
    public void setMoClass(Class<? extends VmfMO> moClass)
    {
        this.topMo = moClass;
    }

    /**
     * 获取上下文关联MO类
     * 
     * @return 上下文关联MO类
     */
    public Class<? extends VmfMO> getMoClass()
    {
        return this.topMo;
    }

    /**
     * 设置数据库联动器
     * 
     * @param handlers
     */
    public void setDbLinkageHandlers(Collection<IDBLinkageHandler> handlers)
    {
        this.moDbLinkageHandlers = handlers;
    }

    /**
     * 获取数据库联动器
     * 
     * @return 数据库联动器
     */
    public Collection<IDBLinkageHandler> getDbLinkageHandlers()
    {
        return this.moDbLinkageHandlers;
    }

    /**
     * 获取特性名对应的MO类型集合
     * 
     * @param featureName
     *            特性名称
     * @param featureMoInfos
     *            特性MO信息列表
     * @return 特性对应的MO类型集合
     */
    private List<Class<? extends VmfMO>> getFeatureMoClazzs(String featureName,
            List<Pair<String, List<Class<? extends VmfMO>>>> featureMoInfos)
    {
        // Linear search on the exact key string; null means absent, which the add methods take as
        // the signal to create the pair.
        for (Pair<String, List<Class<? extends VmfMO>>> featureMoInfo : featureMoInfos)
        {
            if (featureName.equals(featureMoInfo.getKey()))
            {
                return featureMoInfo.getValue();
            }
        }

        return null;
    }

    /**
     * Fixed to TargetType.CDB here; NoTransactionContext returns RDB instead.
     */
    public TargetType getTargetCfgType()
    {
        return TargetType.CDB;
    }

    public boolean isConfigDev()
    {
        return configDev;
    }

    public void setConfigDev(boolean configDev)
    {
        this.configDev = configDev;
    }

    public int getDevID()
    {
        return devID;
    }

    public void setDevID(int devID)
    {
        this.devID = devID;
    }

    public Collection<NestingContext> getSubContexts()
    {
        return subContexts;
    }

    public void setSubContexts(Collection<NestingContext> subContexts)
    {
        this.subContexts = subContexts;
    }

    public Context getTotalContext()
    {
        return totalContext;
    }

    public void setTotalContext(Context totalContext)
    {
        this.totalContext = totalContext;
    }

    public List<Context> getTotalSeqContexts()
    {
        return totalSeqContexts;
    }

    public void setTotalSeqContexts(List<Context> totalSeqContexts)
    {
        this.totalSeqContexts = totalSeqContexts;
    }

    public boolean isUpdateDB()
    {
        return updateDB;
    }

    public void setUpdateDB(boolean updateDB)
    {
        this.updateDB = updateDB;
    }
}
