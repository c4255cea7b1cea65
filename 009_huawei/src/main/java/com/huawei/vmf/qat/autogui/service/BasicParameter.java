/*
 * Mutable holder that carries a column provider, an MO type and a GUI type name together; each
 * field starts null, so a getter returns null until its setter has been called.
 */
package com.huawei.vmf.qat.autogui.service;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;

/**
 * Parameter data for some basic parameters.
 *
 */
public class BasicParameter {
    /**
     * MO attribute information.
     */
    private ColumnProvider columnProvider = null;

    /**
     * MO type data information.
     */
    private MOType         motype         = null;

    /**
     * GUi type.
     */
    private String         type           = null;

    public ColumnProvider getColumnProvider() {
        return columnProvider;
    }

    public MOType getMotype() {
        return motype;
    }

    public String getType() {
        return type;
    }

    public void setColumnProvider(ColumnProvider columnProvider) {
        this.columnProvider = columnProvider;
    }

    public void setMotype(MOType motype) {
        this.motype = motype;
    }

    /**
     * Takes the GUI type as free text; nothing here checks it against the GUIType values.
     */
    public void setType(String type) {
        this.type = type;
    }
}
