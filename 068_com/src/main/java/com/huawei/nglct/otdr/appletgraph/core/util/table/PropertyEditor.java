package com.huawei.nglct.otdr.appletgraph.core.util.table;

import java.awt.Component;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;

public class PropertyEditor extends DefaultCellEditor
{

    private Hashtable controlMap;

    private Vector propertyList;

    /**
     * 构造函数
     * 
     * @param combo combo
     */
    public PropertyEditor(JComboBox combo)
    {
        super(combo);
    }

    /**
     * getTableCellEditorComponent
     * 
     * @param table table
     * @param value value
     * @param isSelected isSelected
     * @param row row
     * @param column column
     * @return component Component
     */
    @Override
    public Component getTableCellEditorComponent(JTable table,
            Object value,
            boolean isSelected,
            int row,
            int column)
    {
        // Ignores value and returns the live component registered for this row's property.
        // setControlMap and setPropertyList must be called first; otherwise this throws
        // NullPointerException.
        PropertyInfo spInfo = (PropertyInfo) propertyList.elementAt(row);
        Component editorComponent = (Component) controlMap.get(spInfo.propertyName);
        return editorComponent;
    }

    /**
     * @param controlMap the controlMap to set
     */
    public void setControlMap(Hashtable controlMap)
    {
        this.controlMap = controlMap;
    }

    /**
     * @param propertyList the propertyList to set
     */
    public void setPropertyList(Vector propertyList)
    {
        this.propertyList = propertyList;
    }
}
