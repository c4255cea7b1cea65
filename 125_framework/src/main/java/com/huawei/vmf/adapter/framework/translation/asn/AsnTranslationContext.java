/*
 * Mutable holder passed to translators, carrying the operation type, a convert-new-value flag, a
 * template FStruct, a transaction Context and a lazily created name-to-object property map;
 * getters return what the setters stored, without checks.
 */
package com.huawei.vmf.adapter.framework.translation.asn;

import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.util.LinkedHashMap;
import java.util.Map;

import net.quarania.fstru.FStruct;

/**
 * 北向用于转换的上下文<br>
 *
 */
public class AsnTranslationContext implements IAsnTranslationContext {

    protected boolean convertNewValue;

    protected EOperationType operType;

    /**
     * 属性Map
     */
    protected Map<String, Object> properties;

    /**
     * template structure
     */
    protected FStruct template;

    private Context transactionContext;

    public AsnTranslationContext() {
        super();
    }

    /**
     * Keeps the caller's map itself, so addProperty writes into that same map and the caller sees
     * the additions.
     */
    public AsnTranslationContext(Map<String, Object> properties) {
        super();
        this.properties = properties;
    }

    @Override
    public void addProperty(String name, Object value) {
        // Goes through getProperties, so the first addProperty creates the map when none was
        // given.
        getProperties().put(name, value);
    }

    @Override
    public EOperationType getOperType() {
        return operType;
    }

    @Override
    public Object getProperty(String name) {
        // Reading never creates the map; with none set, every name returns null.
        if (properties == null) {
            return null;
        }
        return properties.get(name);
    }

    @Override
    public FStruct getTemplate() {
        return template;
    }

    /**
     * @return the transactionContext
     */
    @Override
    public Context getTransactionContext() {
        return transactionContext;
    }

    @Override
    public boolean isConvertNewValue() {
        return convertNewValue;
    }

    @Override
    public boolean isModifyOper() {
        // With no operation type set, the context counts as not modifying.
        if (null == operType) {
            return false;
        }
        return operType.equals(EOperationType.MODIFY);
    }

    @Override
    public void setConvertNewValue(boolean convertNewValue) {
        this.convertNewValue = convertNewValue;
    }

    @Override
    public void setOperType(EOperationType operType) {
        this.operType = operType;
    }

    /**
     * @param template the template to set
     */
    @Override
    public void setTemplate(FStruct template) {
        this.template = template;
    }

    /**
     * @param transactionContext the transactionContext to set
     */
    @Override
    public void setTransactionContext(Context transactionContext) {
        this.transactionContext = transactionContext;
    }

    /**
     * 获得properties字段引用，如果properties为null，则初始化并赋值后返回
     *
     * @return properties
     */
    private Map<String, Object> getProperties() {
        if (properties == null) {
            // LinkedHashMap keeps properties in insertion order.
            properties = new LinkedHashMap<String, Object>();
        }
        return properties;
    }

}
