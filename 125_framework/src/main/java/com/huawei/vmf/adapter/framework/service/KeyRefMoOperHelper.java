/*
 * Loads main MOs by key together with the MOs that refer to them through key-ref attribute paths,
 * then registers all of them in the transaction context so the right create, delete and modify
 * records exist. queryAllRefMOsByMainMO runs the DAO lookups and, level by level, attaches each
 * found key-ref MO to its top-level main MO through addKeyRefMo. addMo2Context later walks those
 * same getKeyRefMos links recursively. queryAndAddMo2ContextByMainMOs chains the two in that
 * order, because registration only sees the links the query pass has set.
 */
package com.huawei.vmf.adapter.framework.service;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.model.MOAdditionalInfoMgr;
import com.huawei.vmf.adapter.framework.model.MOAdditionalInfoMgr.KEY_REF_TYPE_ENUM;
import com.huawei.vmf.adapter.framework.model.MOAdditionalInfoMgr.MoKeyRefInfo;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.util.ReflectHelper;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.common.commonutil.CommonUtil;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Holds no state besides the logger, so one instance can serve any number of calls.
 */
public class KeyRefMoOperHelper {
    private static final Logger LOGGER = LoggerFactory.getLogger(KeyRefMoOperHelper.class);
    
    /**
     * 将查询出的主MO及其关联MO注册于事务缓存，以便记录变更事件(create delete modify)并在业务处理完成后发送通知(deploy/undeploy需要)
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void addMo2ContextByMainMOs(Class<? extends VmfMO> mainMoClass, Collection<? extends VmfMO> mainMOs,
            IAsnTranslationContext context, Collection<? extends VmfMO> nonExistMainMos,
            int operResult4NonExistMainMos) {
        // Without a context nothing is recorded, not even the results of the non-existent MOs.
        // Main MOs are registered with a null parent and a null key-ref type, so each is handled
        // as a top-level MO: for DELETE that means a plain delete record, and for UNDEPLOY a
        // delete record whatever the relation.
        if (context == null) {
            return;
        }
        
        // 主MO
        addMo2Context(context.getTransactionContext(),
                      context.getOperType(),
                      (Class) mainMoClass,
                      (Collection) mainMOs,
                      null,
                      null);
        
        // 不存在的主MO
        addMo2Context(context.getTransactionContext(),
                      context.getOperType(),
                      (Class) mainMoClass,
                      (Collection) nonExistMainMos,
                      null,
                      null);
        // 记录不存在的数据
        context.getTransactionContext().addMoOperResults(nonExistMainMos, operResult4NonExistMainMos);
    }
    
    /**
     * 迭代查询所有KeyRef对象并与各层级主MO关联，返回所有主MO，不存在的由参数带回
     */
    public <T extends VmfMO> Collection<T> queryAllRefMOsByMainMO(Class<T> mainMoClass, Collection<T> mainMOKeys,
            Collection<T> nonExistMOs, boolean cascade) throws VMFException {
        // 输出对应的方法操作日志
        LOGGER.info(String.format(Locale.ENGLISH, "queryAllRefMOsByMainMO(%s)", mainMoClass.getName()));
        
        // 1. 根据主MO的主键查询对应的主MO, 查询不到的由nonExistMOs带回
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        
        // cascade is passed straight to the DAO; queryAndAddMo2ContextByMainMOs always asks for
        // true.
        Collection<T> ret = dao.queryByKey(mainMoClass, mainMOKeys, cascade);
        
        // nonExistMOs is an output parameter and must be mutable; it ends up as the keys minus the
        // found MOs, matched by equals. For example, keys {A, B, C} with only A and B found leave
        // {C}.
        nonExistMOs.clear();
        nonExistMOs.addAll(mainMOKeys);
        nonExistMOs.removeAll(ret);
        
        // 2 根据主MO 查询所有的需要关联查询的KeyRefMO
        queryAllKeyRefMOs(mainMoClass, dao, ret);
        
        // The returned MOs now carry their key-ref MOs, which addMo2Context later reads back.
        return ret;
    }
    
    /**
     * 根据请求参数进行一系列查询，最后注册查询到的所有影响MO
     */
    public <T extends VmfMO> Collection<T> queryAndAddMo2ContextByMainMOs(Class<T> mainMoClass,
            Collection<T> mainMOKeys, IAsnTranslationContext context, Collection<T> nonExistMos,
            int operResult4NonExistMainMos) throws VMFException {

        // Query first, then register: registration walks the key-ref links that this query
        // attached.
        Collection<T> mainMOs = queryAllRefMOsByMainMO(mainMoClass, mainMOKeys, nonExistMos, true);
        
        // 迭代将所有对象注册以便记录状态变更
        addMo2ContextByMainMOs(mainMoClass, mainMOs, context, nonExistMos, operResult4NonExistMainMos);

        return mainMOs;
    }
    

    
    /**
     * 递归添加所有相关keyRef到事务中
     */
    @SuppressWarnings("unchecked")
    private void addKeyRefMos2Context(Class<? extends VmfMO> clazz, Collection<VmfMO> mos, EOperationType operType,
            Context cxt) {
        // Each MO's key-ref MOs are registered with that MO as their parent, and the relation type
        // is looked up from the pair (class of this level, key-ref class). The call recurses
        // through addMo2Context, so deeper levels are reached until an MO has no key-ref MOs.
        for (VmfMO mainMO : mos) {
            for (Entry<Class<? extends VmfMO>, List<? extends VmfMO>> entry : mainMO.getKeyRefMos().entrySet()) {
                KEY_REF_TYPE_ENUM keyRefType =
                        MOAdditionalInfoMgr.getInstance().getMoKeyRefType(clazz, entry.getKey());
                
                addMo2Context(cxt, operType, (Class<VmfMO>)entry.getKey(), (Collection<VmfMO>)entry.getValue(), mainMO, keyRefType);
            }
        } 
    }
    
    /**
     * 将关联的mos添加到事务中以便对这些变更进行记录(create delete modify)
     */
    private void addMo2Context(Context cxt, EOperationType operType, Class<VmfMO> clazz, Collection<VmfMO> mos,
            VmfMO mainMo, KEY_REF_TYPE_ENUM keyRefType) {
        // CREATE and PREDEPLOY both record plain creates for every MO. GET records nothing but
        // still falls through to the flag and recursion steps.
        switch (operType) {
            case CREATE:
            case PREDEPLOY:
                cxt.addChangeRecord(clazz).addCreate(mos);
                
                break;
            case DEPLOY:
                addMo2ContextForDeploy(cxt, clazz, mos);
                
                break;
            case UNDEPLOY:
                addMo2ContextForUndeploy(cxt, clazz, mos, keyRefType);
                
                break;
            case DELETE:
                addMo2ContextForDelete(cxt, clazz, mos, mainMo, keyRefType);

                break;
            case GET:   // 查询不会引起MO的变化,不需要处理.
                break;
            default:
                // Any other operation type stops here, so neither the parent flag nor the key-ref
                // MOs of these MOs are processed.
                LOGGER.error("unsupported oper-type:" + operType.name());
                return;
        }
        
        // Runs after this level's records were added, so the check inside sees them.
        setModifyFlagForMainMO(mainMo, clazz, operType, cxt);
        
        // 各层级keyRefMO依次注册
        addKeyRefMos2Context(clazz, mos, operType, cxt);
    }
    
    /**
     * 将关联关系中受影响的类、属性注册进事务中，以便进行变更记录(create delete modify)
     */
    private void addMo2ContextForDelete(Context cxt, Class<VmfMO> clazz, Collection<VmfMO> mos, VmfMO mainMo,
            KEY_REF_TYPE_ENUM keyRefType) {
        // Top-level MOs (no parent or no relation type) always get a delete in addChangeRecord.
        if (mainMo == null || keyRefType == null) {
            cxt.addChangeRecord(clazz).addDelete(mos);
            
            return;
        }
        
        // A BOUND key-ref MO gets a delete through addChangeRecord and a PARENT_CHILD one only a
        // delete through addDBChangeRecord; any other relation type gets no record.
        if (keyRefType.equals(KEY_REF_TYPE_ENUM.BOUND)) {
            cxt.addChangeRecord(clazz).addDelete(mos);
        } else if (keyRefType.equals(KEY_REF_TYPE_ENUM.PARENT_CHILD)) {
            cxt.addDBChangeRecord(clazz).addDelete(mos);
        } else {
            LOGGER.debug("no need handle.");
        }
    }
    
    /**
     * 为部署操作注册到事务中以便进行变更记录(create delete modify)
     */
    private void addMo2ContextForDeploy(Context cxt, Class<VmfMO> clazz, Collection<VmfMO> mos) {
        // MOs that are already deployed are skipped entirely. Every other MO is recorded as a
        // create.
        for (VmfMO mo : mos) {
            // MOs that are not DeployableMO have no deploy status, so they get only the create
            // record below.
            if (mo instanceof DeployableMO) {
                if (((DeployableMO)mo).isDeployed()) {
                    continue;
                }
                // 由于部署操作要生成对应DB操作,因此此处模拟修改部署状态
                ((DeployableMO)mo).setDeployStatus(1);
                // The record shows deployStatus going from 0 to 1 (new value 1, old value 0) so that
                // a database update is produced. The field itself was just set to 1 to match.
                cxt.addDBChangeRecord(clazz).addModify(mo,
                        new PropertyChangeItem("deployStatus",
                                Integer.valueOf(1),
                                Integer.valueOf(0)));
            }
            // Deploy is recorded as a create change, which is how it reaches the notification
            // path.
            cxt.addChangeRecord(clazz).addCreate(Arrays.asList(mo));
        }
    }
    
    /**
     * 为取消部署操作注册到事务中以便进行变更记录(create delete modify)
     */
    private void addMo2ContextForUndeploy(Context cxt, Class<VmfMO> clazz, Collection<VmfMO> mos,
            KEY_REF_TYPE_ENUM keyRefType) {
        for (VmfMO mo : mos) {
            if (mo instanceof DeployableMO) {
                // Only deployed MOs are undeployed; MOs already at status 0 are skipped entirely.
                if (!((DeployableMO)mo).isDeployed()) {
                    continue;
                }
                // 由于撤销部署操作要生成对应DB操作,因此此处模拟修改部署状态
                ((DeployableMO)mo).setDeployStatus(0);
                // Mirrors the deploy case: the recorded change goes from 1 to 0, matching the
                // field just set to 0.
                cxt.addDBChangeRecord(clazz).addModify(mo,
                        new PropertyChangeItem("deployStatus",
                                Integer.valueOf(0),
                                Integer.valueOf(1)));
            }
            // A PARENT_CHILD key-ref MO gets only the DB modify. Top-level MOs (null type) and
            // other relations also get a delete record through the single-MO form of addDelete.
            if (null == keyRefType || !keyRefType.equals(KEY_REF_TYPE_ENUM.PARENT_CHILD)) {
                cxt.addChangeRecord(clazz).addDelete(mo);
            }
        }
    }
    
    /**
     * 将每一个尾部主MO属性值取出于对应keyRefMO的对应keyRef属性，最终生成一个keyRefMO的准主键查询对象（之所称准主键指的是keyRefMO没有主键属性）
     *
     * @param mainMoAttr 尾部主mo关联键属性
     * @param keyRefMoAttr keyRefmo关联键属性
     */
    private Collection<VmfMO> combineKeyRefMOKeys(Collection<Object> tailMainMOs, String mainMoAttr,
            Class<? extends VmfMO> keyRefMoClass, String keyRefMoAttr, Map<Object, VmfMO> tailMo2TopMo,
            Map<VmfMO, VmfMO> keyRefMoKey2MainMo) {
        // Builds one probe MO per usable tail MO. devID and vrID come from the tail MO, and the
        // key-ref attribute gets the tail's last-path value, so the DAO can match on exactly these
        // three fields.
        Collection<VmfMO> keyRefMoKeys = new LinkedList<>();
        
        for (Object mainTailMoOb : tailMainMOs) {
            // Non-VmfMO elements are logged and skipped, as are tails whose attribute value is
            // null.
            if (!(mainTailMoOb instanceof VmfMO)) {
                LOGGER.error(String.format(Locale.ENGLISH,
                        "element of tailMainMOs is not VmfMO %s",
                        mainTailMoOb.getClass().getName()));
                
                continue;
            }
            
            VmfMO mainTailMo = (VmfMO)mainTailMoOb;
            Object value = ReflectHelper.getInstance().getPropertyValue(mainTailMoOb, mainMoAttr);
            if (value == null) {
                continue;
            }
            
            try {
                // newInstance needs an accessible no-argument constructor; if it fails, the tail
                // is logged and skipped, so no probe and no mapping are made for it.
                VmfMO keyRefMo = keyRefMoClass.newInstance();
                
                // 设置gateway关键属性
                keyRefMo.setDevID(mainTailMo.getDevID());
                keyRefMo.setVrID(mainTailMo.getVrID());
                
                // 设置keyref属性
                ReflectHelper.getInstance().setPropertyValue(keyRefMo, keyRefMoAttr, value);
                
                keyRefMoKeys.add(keyRefMo);
                // The probe maps to the top-level main MO, not to the tail MO. If two probes are
                // equal under VmfMO's equals, the later main MO replaces the earlier one.
                keyRefMoKey2MainMo.put(keyRefMo, tailMo2TopMo.get(mainTailMoOb));
            } catch (InstantiationException | IllegalAccessException e) {
                LOGGER.error("combineKeyRefMOKeys", e);
            }
        }
        
        return keyRefMoKeys;
    }
    
    /**
     * 逐级获取mainMOs由主MO出发沿着属性路径最终能够到达的所有尾部主MO.
     *
     * @param mainMOs 主MO
     * @param mainMoAttrs 属性路径
     * @param tailMoTopMo 出参 尾部MO对应的主MO{1,n} 
     */
    @SuppressWarnings("unchecked")
    private Collection<Object> getTailMOsOfMainMOs(Collection<? extends VmfMO> mainMOs, String[] mainMoAttrs,
            Map<Object, VmfMO> tailMoTopMo) {

        // 各级属性一级一级的查询
        Collection<?> tailMos = mainMOs;
        // 出参缓存
        Map<Object, VmfMO> tmpTailMo2TopMo = new HashMap<>();
        // Each main MO starts as its own top, so with a one-element path the loop below does not
        // run and the main MOs are themselves the tails.
        for (VmfMO mainMo : mainMOs) {
            tmpTailMo2TopMo.put(mainMo, mainMo);
        }
        // Only the first length-1 attributes are walked here; the last one is read later in
        // combineKeyRefMOKeys. For the path a.b.c the loop follows a and then b, and c is read
        // from the MOs reached through b.
        for (int i = 0; i < mainMoAttrs.length - 1; i++) {
            // 缓存每一层的子集
            Collection<Object> childrenMos = new LinkedList<>();
            // 缓存每一层的子集主MO
            Map<Object, VmfMO> children2TopMo = new HashMap<>();
            for (Object parentMo : tailMos) {
                // Each child inherits its parent's top MO, so after every level the map still
                // points back to the original main MO. A null value drops that branch.
                Object value = ReflectHelper.getInstance().getPropertyValue(parentMo, mainMoAttrs[i]);
                if (value == null) {
                    continue;
                }
                
                // 若字段不是集合对象
                if (value instanceof VmfMO) {
                    childrenMos.add(value);
                    children2TopMo.put(value, tmpTailMo2TopMo.get(parentMo));
                    continue;
                }

                // 若字段是集合对象
                if (value instanceof Collection) {
                    Collection<?> children = (Collection<?>)value;
                    childrenMos.addAll(children);
                    for (Object child : children) {
                        children2TopMo.put(child, tmpTailMo2TopMo.get(parentMo));
                    }
                    continue;
                }

                // 不应该发生
                LOGGER.debug("no need handle.");
            }
            
            // The MOs and their top mapping move to the new level together.
            tailMos = childrenMos;
            tmpTailMo2TopMo = children2TopMo;
        }
        
        // 返回对应关系
        tailMoTopMo.clear();
        tailMoTopMo.putAll(tmpTailMo2TopMo);

        return (Collection<Object>)tailMos;
    }
    
    /**
     * 根据主mo查询所有直接关联keyRef mo
     */
    @SuppressWarnings("unchecked")
    private void queryAllKeyRefMOs(Class<? extends VmfMO> mainMoClass, IDao dao, Collection<? extends VmfMO> mainMos)
            throws VMFException {
        // Each key-ref class registered for mainMoClass is queried in turn; when none is
        // registered, the recursion ends for this branch.
        Collection<Class<? extends VmfMO>> keyRefClasses =
                MOAdditionalInfoMgr.getInstance().getAllKeyRefMOs(mainMoClass);
        
        if (CollectionUtils.isEmpty(keyRefClasses)) {
            return;
        }
        
        for (Class<? extends VmfMO> keyRefClass : keyRefClasses) {
            queryKeyRefMOs(mainMoClass, (Class<VmfMO>)keyRefClass, mainMos, dao);
        }
    }
    
    /**
     * 查询keyRefMoClass类型对象并与主MO关联，同时递归的查询与这些对象关联的对象
     */
    private Collection<? extends VmfMO> queryKeyRefMOs(Class<? extends VmfMO> mainMoClass,
            Class<VmfMO> keyRefMoClass, Collection<? extends VmfMO> mainMOs, IDao dao)
            throws VMFException {
        // An empty level ends the recursion; queryAllKeyRefMOs does not use the null return value.
        if (CollectionUtils.isEmpty(mainMOs)) {
            return null;
        }
        
        // 获取mainmo到keyrefmo的关联信息
        MoKeyRefInfo keyRefInfo = MOAdditionalInfoMgr.getInstance().getMoKeyRefInfo(mainMoClass, keyRefMoClass);
        
        LOGGER.info(String.format(Locale.ENGLISH,
                "queryKeyRefMOs(%s, %s, %s, %s)",
                mainMoClass.getName(),
                CommonUtil.getRelativePath(keyRefInfo.mainMoAttrDotPath),
                keyRefMoClass.getName(),
                keyRefInfo.keyRefMoAttr));
        
        // split drops trailing empty strings, so only a path made entirely of dots gives an empty
        // array here.
        String[] mainMoAttrs = keyRefInfo.mainMoAttrDotPath.split("\\.");
        
        if (mainMoAttrs.length == 0) {
            LOGGER.error(String.format(Locale.ENGLISH,
                    "mainMoAttrs is empty queryKeyRefMOs(%s, %s, %s, %s)",
                    mainMoClass.getName(),
                    CommonUtil.getRelativePath(keyRefInfo.mainMoAttrDotPath),
                    keyRefMoClass.getName(),
                    keyRefInfo.keyRefMoAttr));
            
            return null;
        }
        
        // 获取尾部主MO集合
        Map<Object, VmfMO> tailMo2TopMo = new HashMap<>();
        Collection<Object> tailMainMOs = getTailMOsOfMainMOs(mainMOs, mainMoAttrs, tailMo2TopMo);
        
        Map<VmfMO, VmfMO> keyRefMoKey2MainMo = new HashMap<>();
        // The last path element is the attribute read from each tail MO.
        Collection<VmfMO> keyRefMOKeys = combineKeyRefMOKeys(tailMainMOs,
                                                             mainMoAttrs[mainMoAttrs.length - 1],
                                                             keyRefMoClass,
                                                             keyRefInfo.keyRefMoAttr,
                                                             tailMo2TopMo,
                                                             keyRefMoKey2MainMo);
        
        // 查询
        Collection<? extends VmfMO> keyRefMos = dao.queryByFields(keyRefMoClass,
                new String[] {"devID", "vrID", keyRefInfo.keyRefMoAttr},
                keyRefMOKeys,
                true);
        
        // 添加反向引用
        for (VmfMO keyRefMO : keyRefMos) {
            // Each result is looked up with itself as the key, so this relies on a found MO being
            // equal (equals and hashCode) to the probe built from the same devID, vrID and key-ref
            // value. These MOs are attached before the recursive call, which then treats them as
            // the main MOs of the next level.
            keyRefMoKey2MainMo.get(keyRefMO).addKeyRefMo(keyRefMO);
        }
        
        // 递归查询子keyRef
        queryAllKeyRefMOs(keyRefMoClass, dao, keyRefMos);
        
        return keyRefMos;
    }
    
    /**
     * 如果所直接或间接关联的也需要通知，则主MO需要记录modify以便底层发出modify通知
     */
    private void setModifyFlagForMainMO(VmfMO mainMo, Class<VmfMO> clazz, EOperationType operType, Context cxt) {
        // 参数保护
        if (mainMo == null) {
            return;
        }

        // The whole change record of the key-ref class is checked, not only the MOs just added;
        // any create, modify or delete there counts.
        IMOChangeRecord<VmfMO> keyRefChangeRecord = cxt.getChangeRecord(clazz);
        if (keyRefChangeRecord == null) {
            return;
        }

        if (!keyRefChangeRecord.hasCreate()
                && !keyRefChangeRecord.hasChanges()
                && !keyRefChangeRecord.hasDelete()) {
            return;
        }

        // The modify entry names the key-ref class, so the main MO's record shows which related
        // class changed.
        IMOChangeRecord<VmfMO> rcd = cxt.addChangeRecord(mainMo.getClass());
        switch (operType) {
            // On deploy the modify is skipped when the main MO is already being created or is
            // already marked modified for this class, which keeps one entry per class.
            case DEPLOY:
                // 对于MO的部署/解部署状态的变更除了要记录到数据库, 部署/解部署消息也要发送到主MO的对应通知队列中
                if (!(rcd.isCreated(mainMo) || rcd.isModified(mainMo, clazz.getName()))) {
                    rcd.addModify(mainMo, Arrays.asList(clazz.getName()));
                }

                break;
            // On undeploy the same guard uses deleted in place of created.
            case UNDEPLOY:
                // 对于MO的部署/解部署状态的变更除了要记录到数据库, 部署/解部署消息也要发送到主MO的对应通知队列中
                if (!(rcd.isDeleted(mainMo) || rcd.isModified(mainMo, clazz.getName()))) {
                    rcd.addModify(mainMo, Arrays.asList(clazz.getName()));
                }

                break;
            // Other operation types never flag the main MO.
            default:
                return;
        }
    }
}
