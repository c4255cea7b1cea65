/*
 * Holds the set of operations a table allows: create, batch create, clone, delete, modify, batch
 * modify, read, custom column and filter. It also holds an optional map of filter permission by
 * column key. The single constructor sets every flag. Afterwards only create, batch create, clone
 * and delete can be changed; the other flags stay fixed.
 */
package com.huawei.vmf.qat.autogui.guiservice;

import java.util.Map;

public class OperLevel {
    /**
     * The true defaults are always overwritten, because the only constructor assigns every flag.
     */
    private boolean canBatchModify = true;

    private boolean canCreate = true;

    private boolean canBatchCreate = true;

    private boolean canClone = true;

    private boolean canCustomColumn = true;

    private boolean canDelete = true;

    private boolean canModify = true;

    private boolean canRead = true;

    private boolean canFilter = true;

    /**
     * Stored by reference and may be null, so a caller must check it before looking up a column.
     */
    private Map<String, Boolean> colsCanFilter = null;
    
    /**
     * Argument order differs from field order: batch modify comes sixth, after modify, so
     * positional calls must follow this parameter list.
     */
    public OperLevel(boolean canCreate, boolean canBatchCreate,
            boolean canClone, boolean canDelete, boolean canModify,
            boolean canBatchModify, boolean canRead, boolean canCustomColumn,
            boolean canFilter, Map<String, Boolean> colsCanFilter) {
        this.canCreate = canCreate;
        this.canBatchCreate = canBatchCreate;
        this.canClone = canClone;
        this.canDelete = canDelete;
        this.canModify = canModify;
        this.canBatchModify = canBatchModify;
        this.canRead = canRead;
        this.canCustomColumn = canCustomColumn;
        this.canFilter = canFilter;
        this.colsCanFilter = colsCanFilter;
    }

    public boolean getCanBatchModify() {
        return canBatchModify;
    }

    public boolean getCanCreate() {
        return canCreate;
    }

    public boolean getCanBatchCreate() {
        return canBatchCreate;
    }

    public boolean getCanClone() {
        return canClone;
    }

    public boolean getCanCustomColumn() {
        return canCustomColumn;
    }

    public boolean getCanDelete() {
        return canDelete;
    }

    public boolean getCanModify() {
        return canModify;
    }

    public boolean getCanRead() {
        return canRead;
    }

    public boolean getCanFilter() {
        return canFilter;
    }

    public void setCanCreate(boolean canCreate) {
        this.canCreate = canCreate;
    }

    public void setCanBatchCreate(boolean canBatchCreate) {
        this.canBatchCreate = canBatchCreate;
    }

    public void setCanClone(boolean canClone) {
        this.canClone = canClone;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }
    
    
    public Map<String, Boolean> getColsCanFilter() {
        return colsCanFilter;
    }
}
