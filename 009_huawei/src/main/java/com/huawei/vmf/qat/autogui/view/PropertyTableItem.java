/*
 * Mutable holder for one row of a property table: its id, raw and displayed value, basic type,
 * display type, choice, key-ref and value-replace flags, an enabled flag, and links to a data
 * table model, table info and feature form. Callers fill it through setters and read it through
 * getters. equals and hashCode compare items by content rather than identity, using every field
 * except displayValue. Two items that differ only in displayValue are therefore equal.
 */
package com.huawei.vmf.qat.autogui.view;

import com.huawei.vmf.common.schemaprocessor.infomodel.BasicType;
import com.huawei.vmf.qat.service.domain.datatable.DataTableInfo;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class PropertyTableItem {
    private String choiceXpath;
    private BasicType basicType;
    private DataTableModel dataTableModel;
    private String id;
    private String value;
    private boolean isChoice;
    /**
     * New items start disabled and not key-ref. isChoice and isValueReplace also start false, as
     * the default for boolean fields.
     */
    private boolean enabled = false;
    private boolean isKeyRefItem = false;
    private String displayValue;
    private DataTableInfo tableInfo;
    private FeatureForm keyRefFeatureForm;
    private boolean isValueReplace;
    private String displayType;

    /**
     * Generate hashCode
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Every field except displayValue is folded in as result = 31 * result + h, in a fixed
        // order, with 0 for a null field.
        final int prime = 31;
        int result = 1;

        result = prime * result + (null == basicType ? 0 : basicType.hashCode());
        result = prime * result + (null == choiceXpath ? 0 : choiceXpath.hashCode());
        result = prime * result + (null == dataTableModel ? 0 : dataTableModel.hashCode());
        // A true flag adds 0, while a false flag adds Boolean.FALSE.hashCode(), which is 1237.
        // Flipping a flag therefore still changes the hash.
        result = prime * result + (enabled ? 0 : Boolean.valueOf(enabled).hashCode());
        result = prime * result + (null == displayType ? 0 : displayType.hashCode());
        result = prime * result + (null == id ? 0 : id.hashCode());
        result = prime * result + (isChoice ? 0 : Boolean.valueOf(isChoice).hashCode());
        result = prime * result + (isKeyRefItem ? 0 : Boolean.valueOf(isKeyRefItem).hashCode());
        result = prime * result + (isValueReplace ? 0 : Boolean.valueOf(isValueReplace).hashCode());
        result = prime * result + (null == keyRefFeatureForm ? 0 : keyRefFeatureForm.hashCode());
        result = prime * result + (null == tableInfo ? 0 : tableInfo.hashCode());
        result = prime * result + (null == value ? 0 : value.hashCode());
        return result;
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }

        // A null argument fails instanceof and returns false. Subclass instances pass the test.
        if (!(obj instanceof PropertyTableItem)) {
            return false;
        }

        PropertyTableItem propertyTableItem = (PropertyTableItem) obj;
        // basicType is compared by its toString text, with null kept as null. Strings use
        // StringUtils.equals and objects use Objects.equals, so two nulls match. Flags use ==.
        // displayValue is not compared.
        return StringUtils.equals(Objects.toString(basicType, null),
                Objects.toString(propertyTableItem.basicType, null))
                && StringUtils.equals(choiceXpath, propertyTableItem.choiceXpath)
                && Objects.equals(dataTableModel, propertyTableItem.dataTableModel) && propertyTableItem.enabled == enabled
                && StringUtils.equals(displayType, propertyTableItem.displayType)
                && StringUtils.equals(id, propertyTableItem.id) && propertyTableItem.isChoice == isChoice
                && propertyTableItem.isKeyRefItem == isKeyRefItem && propertyTableItem.isValueReplace == isValueReplace
                && Objects.equals(keyRefFeatureForm, propertyTableItem.keyRefFeatureForm)
                && Objects.equals(tableInfo, propertyTableItem.tableInfo)
                && StringUtils.equals(value, propertyTableItem.value);
    }

    public boolean isChoice() {
        return isChoice;
    }

    public boolean isKeyRefItem() {
        return isKeyRefItem;
    }

    public boolean isValueReplace() {
        return isValueReplace;
    }

    public void setChoice(boolean isChoice) {
        this.isChoice = isChoice;
    }

    public void setKeyRefItem(boolean isKeyRefItem) {
        this.isKeyRefItem = isKeyRefItem;
    }

    public void setValueReplace(boolean isValueReplace) {
        this.isValueReplace = isValueReplace;
    }

    public BasicType getBasicType() {
        return basicType;
    }

    public void setBasicType(BasicType basicType) {
        this.basicType = basicType;
    }

    public String getChoiceXpath() {
        return choiceXpath;
    }

    public void setChoiceXpath(String choiceXpath) {
        this.choiceXpath = choiceXpath;
    }

    public DataTableModel getDataTableModel() {
        return dataTableModel;
    }

    public void setDataTableModel(DataTableModel dataTableModel) {
        this.dataTableModel = dataTableModel;
    }

    public String getDisplayType() {
        return displayType;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public FeatureForm getKeyRefFeatureForm() {
        return keyRefFeatureForm;
    }

    public void setKeyRefFeatureForm(FeatureForm keyRefFeatureForm) {
        this.keyRefFeatureForm = keyRefFeatureForm;
    }

    public DataTableInfo getTableInfo() {
        return tableInfo;
    }

    public void setTableInfo(DataTableInfo tableInfo) {
        this.tableInfo = tableInfo;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
