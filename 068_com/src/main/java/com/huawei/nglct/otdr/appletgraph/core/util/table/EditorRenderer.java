/*
 * Renders a property-sheet table in which each row is one property. The row index picks a
 * PropertyInfo from propertyList, and its propertyName looks up the live editor component in
 * controlMap. Text, password, combo-box and check-box editors each get a separate renderer
 * component, kept per property in rendererMap, and the editor's current value is copied into it.
 * The editor itself is therefore not handed out for painting, while any other kind of component is
 * returned as it is. Read-write properties get the table background and read-only ones get the
 * header background.
 */
package com.huawei.nglct.otdr.appletgraph.core.util.table;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellRenderer;

/**
 * EditorRenderer<br>
 * 说明 : EditorRenderer
 */
public class EditorRenderer implements TableCellRenderer
{

    /** controlMap */
    private Hashtable controlMap;

    /** propertyList */
    private Vector propertyList;

    /** rendererMap */
    private HashMap rendererMap;

    /**
     * 构造函数
     * 
     * @param controlMap controlMap
     * @param propertyList propertyList
     */
    public EditorRenderer(Hashtable controlMap, Vector propertyList)
    {
        this.controlMap = controlMap;
        this.propertyList = propertyList;
        // Must run after both fields are assigned, because it reads propertyList and controlMap.
        buildRendererMap();
    }

    /**
     * getTableCellRendererComponent
     * 
     * @param table JTable
     * @param value Object
     * @param isSelected boolean
     * @param hasFocus boolean
     * @param row int
     * @param column int
     * @return component Component
     */
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column)
    {
        JPasswordField passwordFieldRenderer;
        JPasswordField passwordFieldEditor;
        JTextField textFieldRenderer;
        JTextField textFieldEditor;
        JComboBox comboBoxRenderer;
        JComboBox comboBoxEditor;
        JCheckBox checkBoxRenderer;
        JCheckBox checkBoxEditor;

        // Rows past the end of propertyList produce no component; see the return null at the end.
        if (row < propertyList.size())
        {
            Color uneditableColor = getUnEditableColor(table);
            Color editableColor = table.getBackground();

            PropertyInfo proInfo = (PropertyInfo) propertyList.get(row);
            Component retComponent = (Component) controlMap.get(proInfo.propertyName);
            Component rendererComponent = (Component) rendererMap
                    .get(proInfo.propertyName);
            if (rendererComponent == null)
            {
                // Fills in a renderer for a property added after construction. Entries are keyed
                // by name, so two rows with the same name share one renderer.
                buildRendererMap(proInfo.propertyName, retComponent);
            }
            rendererComponent = (Component) rendererMap.get(proInfo.propertyName);
            // JPasswordField extends JTextField, so it must be tested first; otherwise a password
            // editor would be treated as plain text.
            if (retComponent instanceof JPasswordField)
            {
                passwordFieldRenderer = (JPasswordField) rendererComponent;
                passwordFieldEditor = (JPasswordField) retComponent;
                // Copies the password characters so the masked renderer shows the same number of
                // echo characters.
                passwordFieldRenderer.setText(new String(passwordFieldEditor
                        .getPassword()));
            }
            else if (retComponent instanceof JTextField)
            {
                textFieldRenderer = (JTextField) rendererComponent;
                textFieldEditor = (JTextField) retComponent;
                textFieldRenderer.setText(textFieldEditor.getText());
            }
            else if (retComponent instanceof JComboBox)
            {
                comboBoxRenderer = (JComboBox) rendererComponent;
                comboBoxEditor = (JComboBox) retComponent;
                // Clearing first keeps the renderer at exactly one item, the editor's current
                // selection at index 0.
                comboBoxRenderer.removeAllItems();
                comboBoxRenderer.insertItemAt(comboBoxEditor.getSelectedItem(), 0);
                comboBoxRenderer.setSelectedIndex(0);
            }
            else if (retComponent instanceof JCheckBox)
            {
                checkBoxRenderer = (JCheckBox) rendererComponent;
                checkBoxEditor = (JCheckBox) retComponent;
                checkBoxRenderer.setSelected(checkBoxEditor.isSelected());
                checkBoxRenderer.setText(checkBoxEditor.getText());
            }
            else
            {
                // Composite components are painted live. Any JTextField children have their caret
                // hidden and their selection collapsed so no caret or highlight is drawn in the
                // cell. These components skip the background colouring below.
                if (retComponent instanceof Container)
                {
                    Component[] components = ((Container) retComponent).getComponents();
                    for (int i = 0, size = components.length; i < size; i++)
                    {
                        if (components[i] instanceof JTextField)
                        {
                            JTextField comp = (JTextField) components[i];
                            comp.getCaret().setVisible(false);
                            comp.select(0, 0);
                        }
                    }
                }
                return retComponent;
            }
            // The background is only applied to the substitute renderers built for the four known
            // editor types.
            if (proInfo.rw)
                rendererComponent.setBackground(editableColor);
            else
                rendererComponent.setBackground(uneditableColor);
            return rendererComponent;
        }
        return null;
    }

    /**
 * getUnEditableColor
 *
 * @param table table
 * @return Color
 */
public Color getUnEditableColor(JTable table)
    {
        // The header colour marks read-only cells.
        return table.getTableHeader().getBackground();
    }

    /**
     * buildRendererMap void
     */
    public final void buildRendererMap()
    {
        // Replaces the whole map, so calling this again discards renderers that were added lazily
        // and rebuilds from the current propertyList.
        rendererMap = new HashMap();

        for (int i = 0, size = propertyList.size(); i < size; i++)
        {
            PropertyInfo proInfo = (PropertyInfo) propertyList.get(i);
            String propertyName = proInfo.propertyName;
            Component retComponent = (Component) controlMap.get(propertyName);
            buildRendererMap(propertyName, retComponent);
        }
    }

    /**
     * buildRendererMap
     * 
     * @param propertyName String
     * @param retComponent component
     */
    public void buildRendererMap(String propertyName, Component retComponent)
    {
        // The type checks follow the same order as in the renderer method, with password before
        // text field, so each property gets a fresh component of the matching kind.
        if (retComponent instanceof JPasswordField)
        {
            rendererMap.put(propertyName, new JPasswordField());
        }
        else if (retComponent instanceof JTextField)
        {
            rendererMap.put(propertyName, new JTextField());
        }
        else if (retComponent instanceof JComboBox)
        {
            rendererMap.put(propertyName, new JComboBox());
        }
        else if (retComponent instanceof JCheckBox)
        {
            rendererMap.put(propertyName, new JCheckBox());
        }
        else
        {
            // Other components, including null when controlMap has no entry, are stored as they
            // are. The renderer lookup then yields the editor itself, or null.
            rendererMap.put(propertyName, retComponent);
        }
    }

}
