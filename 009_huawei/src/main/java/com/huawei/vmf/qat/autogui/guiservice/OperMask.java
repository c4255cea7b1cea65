/*
 * Holds nine mask flags, one per table operation: batch modify, create, batch create, clone,
 * custom column, delete, modify, read and filter. Every flag starts false and has its own getter
 * and setter. An instance made with the default constructor therefore masks nothing until a setter
 * turns a flag on. It covers the same operations as OperLevel, whose flags are declared true
 * instead.
 */
package com.huawei.vmf.qat.autogui.guiservice;

public class OperMask {
    /**
     * Each flag is independent, since no setter touches another field. Combinations such as
     * masking create but not batch create are therefore allowed.
     */
    private boolean maskBatchModify = false;

    private boolean maskCreate = false;

    private boolean maskBatchCreate = false;

    private boolean maskClone = false;

    private boolean maskCustomColumn = false;

    private boolean maskDelete = false;

    private boolean maskModify = false;

    private boolean maskRead = false;
    
    private boolean maskFilter = false;
    
    public boolean getMaskBatchModify() {
        return maskBatchModify;
    }

    public boolean getMaskCreate() {
        return maskCreate;
    }

    public boolean getMaskBatchCreate() {
        return maskBatchCreate;
    }

    public boolean getMaskClone() {
        return maskClone;
    }

    public boolean getMaskCustomColumn() {
        return maskCustomColumn;
    }

    public boolean getMaskDelete() {
        return maskDelete;
    }

    public boolean getMaskModify() {
        return maskModify;
    }

    public boolean getMaskRead() {
        return maskRead;
    }

    public boolean getMaskFilter() {
        return maskFilter;
    }

    public void setMaskBatchModify(boolean maskBatchModify) {
        this.maskBatchModify = maskBatchModify;
    }

    public void setMaskCreate(boolean maskCreate) {
        this.maskCreate = maskCreate;
    }

    public void setMaskBatchCreate(boolean maskBatchCreate) {
        this.maskBatchCreate = maskBatchCreate;
    }

    public void setMaskClone(boolean maskClone) {
        this.maskClone = maskClone;
    }

    public void setMaskCustomColumn(boolean maskCustomColumn) {
        this.maskCustomColumn = maskCustomColumn;
    }

    public void setMaskDelete(boolean maskDelete) {
        this.maskDelete = maskDelete;
    }

    public void setMaskModify(boolean maskModify) {
        this.maskModify = maskModify;
    }

    public void setMaskRead(boolean maskRead) {
        this.maskRead = maskRead;
    }

    public void setMaskFilter(boolean maskFilter) {
        this.maskFilter = maskFilter;
    }
}
