package com.huawei.vmf.adapter.framework.translation.asn;

import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import net.quarania.fstru.FStruct;

/**
 * 北向用于转换的上下文<br>
 *
 */
public interface IAsnTranslationContext {
    /**
     * Implementations may create their property storage on the first add.
     */
    void addProperty(String name, Object value);

    /**
     * @return the operType
     */
    EOperationType getOperType();

    /**
     * Returns null both for an unknown name and when nothing was ever added.
     */
    Object getProperty(String name);

    FStruct getTemplate();

    /**
     * @return the transactionContext
     */
    Context getTransactionContext();

    boolean isConvertNewValue();

    /**
     * Returns false when no operation type is set.
     */
    boolean isModifyOper();

    /**
     * @param convertNewValue the convertNewValue to set
     */
    void setConvertNewValue(boolean convertNewValue);

    /**
     * @param operType the operType to set
     */
    void setOperType(EOperationType operType);

    /**
     * @param fStruct the template to set
     */
    void setTemplate(FStruct fStruct);

    /**
     * @param transactionContext the transactionContext to set
     */
    void setTransactionContext(Context transactionContext);
}
