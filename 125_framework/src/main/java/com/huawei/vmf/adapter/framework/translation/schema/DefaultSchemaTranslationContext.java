/*
 * Base translation context holding a device id, a VR id, a single operation type and a key-value
 * buffer created on demand. Each isX check compares that one operation type with one
 * EOperationType constant and ignores any MO argument, so at most one of them is true, except
 * isSynchronizing, which covers both sync types. findPersistObject and getRealMO hand back their
 * input unchanged. EncodeSchemaTranslationContext and FullSyncTranslationContext below override
 * some of these methods.
 */
package com.huawei.vmf.adapter.framework.translation.schema;

import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.util.HashMap;
import java.util.Map;

/**
 * schema转换上下文默认实现<p>
 *
 */
public abstract class DefaultSchemaTranslationContext implements ISchemaTranslationContext {

    protected int devID;

    /**
     * The constructor does not set it, so it stays 0 until setVrID is called.
     */
    protected int vrID;

    /**
     * Created by the first setValue; before that, getValue returns null just as it does for a
     * missing key.
     */
    protected Map<String, Object> buf;

    protected EOperationType defaultOperationType;

    public DefaultSchemaTranslationContext(int devID, EOperationType operType) {
        this.devID = devID;
        this.defaultOperationType = operType;
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public Object findPersistObject(Object object, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        return object;
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public int getDevID() {
        return this.devID;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getRealMO(Object proxyObj) {
        return proxyObj;
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public Object getValue(String key) {
        return buf == null ? null : buf.get(key);
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public int getVrID() {
        return vrID;
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public boolean isAction(Object mo) {
        // The mo argument is not used; the answer depends only on the type set at construction or
        // by setOperationType.
        return EOperationType.EXECUTE.equals(defaultOperationType);
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public boolean isMethod() {
        return EOperationType.METHOD.equals(defaultOperationType);
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public boolean isCreate(Object mo) {
        return EOperationType.CREATE.equals(defaultOperationType);
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public boolean isDelete(Object mo) {
        return EOperationType.DELETE.equals(defaultOperationType);
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public boolean isFullSync() {
        return EOperationType.FULL_SYNC.equals(defaultOperationType);
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public boolean isGet() {
        return EOperationType.GET.equals(defaultOperationType);
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public boolean isIncreaseSync() {
        return EOperationType.INC_SYNC.equals(defaultOperationType);
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public boolean isModify(Object mo) {
        return EOperationType.MODIFY.equals(defaultOperationType);
    }

    /**
     * {@inheritDoc }
     */

    @Override
    public boolean isSynchronizing() {
        // Example: a context built with INC_SYNC gives isIncreaseSync true, isFullSync false and
        // isSynchronizing true.
        return isFullSync() || isIncreaseSync();
    }

    @Override
    public void setDevID(int devID) {
        this.devID = devID;
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public void setOperationType(EOperationType type) {
        this.defaultOperationType = type;
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public void setValue(String key, Object value) {
        if (buf == null) {
            buf = new HashMap<String, Object>();
        }

        // A null value removes the key rather than storing null, so a removed key looks the same
        // as one never set.
        if (value == null) {
            buf.remove(key);
        }
        else {
            buf.put(key, value);
        }
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public void setVrID(int vrID) {
        this.vrID = vrID;
    }

    protected EOperationType getOperType() {
        return this.defaultOperationType;
    }
}
