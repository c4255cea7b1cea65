/*
 * Translation context for a full sync that holds the preloaded stored objects per type and tracks
 * which of them decoding touched. findPersistObject maps each decoded object to its stored
 * counterpart, or to a new instance recorded as created, and marks the result visited.
 * getAgingData then returns, for each type, the stored objects never visited, which the sync
 * handler turns into deletions.
 */
package com.huawei.nglct.l3vpn.sync;

import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.AbstractSyncTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class TETransFullSyncTranslationContext extends AbstractSyncTranslationContext {
    
    private Map<Class<?>, Map<Object, Object>> data;
    
    /**
     * The visited objects for each runtime class. They are compared with the stored objects by
     * equals when aging is computed.
     */
    private Map<Class<?>, Set<Object>> visitObjectIdentifies;
    
    public TETransFullSyncTranslationContext(int devID, Map<Class<?>, Map<Object, Object>> data, IDao dao, Context context) {
        super(devID, dao, context, EOperationType.FULL_SYNC);
        this.data = data;
        this.visitObjectIdentifies = new HashMap<Class<?>, Set<Object>>();
    }
    
    @Override
    public Object findPersistObject(Object object, INode node, ISchemaTranslationContext context) {
        // Everything is keyed by the decoded object's runtime class, so only stored maps filed
        // under that exact class can match.
        IMOChangeRecord changeRecord = this.context.addChangeRecord(object.getClass());
        Map<Object, Object> persistents = data.get(object.getClass());
        if (persistents == null) {
            persistents = new HashMap<Object, Object>();
            data.put(object.getClass(), persistents);
        }
        Object persistent = persistents.get(object);
        // Unknown object: a VmfMO is stored as its clone and any other object is stored as is;
        // either way it is recorded as a create.
        if (persistent == null) {
            if (object instanceof VmfMO) {
                persistent = ((VmfMO) object).clone();
            } else {
                persistent = object;
            }
            persistents.put(persistent, persistent);
            changeRecord.addCreate(persistent);
        } else {
            // The stored instance is marked visited before any proxy wrapping, so aging, which
            // compares against the stored instances, excludes it. Unless it was created earlier in
            // this sync, it is then wrapped by getProxyInstance, and a deployable object gets
            // deploy status 1.
            visit(persistent);
            if (!changeRecord.isCreated(persistent)) {
                persistent = getProxyInstance(persistent);
                if (persistent instanceof DeployableMO) {
                    ((DeployableMO) persistent).setDeployStatus(1);
                }
            }
        }
        visit(persistent);
        // The cache receives getRealMO of the result rather than the possibly proxied object.
        this.context.addCacheMo(getRealMO(persistent));
        return persistent;
    }
    
    public Collection<Object> getAgingData(Class<?> type) {
        Map<Object, Object> persistents = data.get(type);
        Set<Object> visits = visitObjectIdentifies.get(type);
        // A type with no stored objects yields an empty list even if some objects of it were
        // visited.
        if (CollectionUtils.isEmpty(persistents)) {
            return Collections.emptyList();
        }
        // The copy leaves data untouched. For example, stored {A, B, C} with A and C visited
        // returns [B].
        Collection<Object> old = new LinkedList<Object>(persistents.values());
        if (visits != null) {
            old.removeAll(visits);
        }
        return old;
    }

    public Map<Class<?>, Map<Object, Object>> getData() {
        return data;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setData(Map<Class<?>, Map<Object, Object>> data) {
        this.data = data;
    }
    
    private void visit(Object obj) {
        Set<Object> objs = visitObjectIdentifies.get(obj.getClass());
        if (objs == null) {
            objs = new HashSet<Object>();
            visitObjectIdentifies.put(obj.getClass(), objs);
        }
        objs.add(obj);
    }

}
