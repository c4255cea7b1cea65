package com.huawei.nglct.otdr.appletgraph.core.util.table;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * <p/>
 * TEDefaultCellEditor<br>
 * 说明 : TEDefaultCellEditor
 */
public class TEDefaultCellEditor extends DefaultCellEditor
{

    /**
     * 构造函数
     * 
     * @param comboBox JComboBox
     */
    public TEDefaultCellEditor(JComboBox comboBox)
    {
        super(comboBox);
        // Combo cells need a double click to start editing. Text and check box editors keep their
        // DefaultCellEditor defaults.
        setClickCountToStart(2);
    }

    /**
     * 构造函数
     * 
     * @param textField JTextField
     */
    public TEDefaultCellEditor(JTextField textField)
    {
        super(textField);
    }

    /**
     * 构造函数
     * 
     * @param checkBox JCheckBox
     */
    public TEDefaultCellEditor(JCheckBox checkBox)
    {
        super(checkBox);
    }

}
