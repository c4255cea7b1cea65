/*
 * Gives dialogs keyboard shortcuts: Enter presses the OK button (or Apply), Esc presses Cancel,
 * and Ctrl+P and Ctrl+S press Print and Save. When the window opens, doSomethingForKeyBind walks
 * the component tree. It picks out those buttons by comparing their trimmed text or action command
 * with fixed label strings, and it collects tables, combo boxes (with their editor fields and
 * popups) and text areas. It then registers one shared set of actions in the root pane and in
 * those components' input and action maps. Each action branches on the component that sent the
 * key, and most paths end in doDefaultOperation; initializeData and dispose remove the bindings
 * again.
 */
package com.huawei.nglct.otdr.appletgraph.core.util;

import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmButton;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmUtilResourceManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.HeadlessException;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import javax.accessibility.Accessible;
import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.table.TableCellEditor;

/****************************************************************************************
 * @see     Description: base dialog that binds its OK / Cancel / Apply / Print / Save buttons
 *          to the Enter, Esc, Ctrl+P and Ctrl+S keys and handles the related key logic.
 ****************************************************************************************/
public class TEAbstractJDialog extends JDialog
{
    /**
     * @see actually bind to Enter Button
     */
    private JButton okBtn_To_Bind = null;

    /**
     * @see actually bind to ESC Button
     */
    private JButton cancelBtn_To_Bind = null;

    /**
     * @see bound to the Apply button
     */
    private JButton applyBtn_To_Bind = null;

    /**
     * @see guards against clicking the OK button again while its click is still running.
     */
    private boolean isExcuteFlag = false;

    /**
     * The false flag makes the stroke fire on key press, not on release. Enter is bound with this
     * stroke in the root pane, tables, combo boxes, combo editor fields and combo popups.
     */
    protected static final KeyStroke ENTER_KEYSTROKE = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false);

    protected static final KeyStroke ESCAPE_KEYSTROKE = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);

    /**
     * Text areas found by the tree walk or added through addTextArea_To_Bind; they get Ctrl+Enter
     * and Esc, never plain Enter.
     */
    private ArrayList textAreas_To_Bind = new ArrayList();

    /**
     * @see maps each JComboBox to its editor JTextField (taken from the accessible
     *      children of the combo box UI); the companion map below maps each
     *      JComboBox to its BasicComboPopup.
     */
    private HashMap comboBoxEditorComponents_JTextField_To_Bind_ComboBoxMap = new HashMap();

    /**
     * Shared by the root pane, tables, combo boxes and text areas, so the branch taken depends on
     * which component's binding fired and therefore on the event source.
     */
    protected final AbstractAction escapePressedAction = new AbstractAction()
    {

        public void actionPerformed(final ActionEvent e)
        {
            // With a combo popup open, Esc only closes the popup; the dialog stays open and Cancel
            // is not clicked.
            if (e.getSource() instanceof JComboBox && ((JComboBox) e.getSource()).isPopupVisible())
            {
                // hide the popup and cancel the editing operation
                ((JComboBox) e.getSource()).firePopupMenuCanceled();
                ((JComboBox) e.getSource()).hidePopup();
            }
            else if (e.getSource() instanceof JTextArea && ((JTextArea) e.getSource()).isEditable())
            {
                // In an editable text area, Esc moves focus to the first enabled button of OK,
                // Apply, Cancel instead of closing. A further Esc no longer comes from the text
                // area, so it takes the Cancel path below. A read-only text area skips this branch
                // and cancels at once.
                if (null != okBtn_To_Bind && okBtn_To_Bind.isEnabled())
                {
                    okBtn_To_Bind.grabFocus();
                }
                else if (null != applyBtn_To_Bind && applyBtn_To_Bind.isEnabled())
                {
                    applyBtn_To_Bind.grabFocus();
                }
                else if (null != cancelBtn_To_Bind && cancelBtn_To_Bind.isEnabled())
                {
                    cancelBtn_To_Bind.grabFocus();
                }
            }
            else
            {
                // Escape-> Cancel
                if (null != cancelBtn_To_Bind && cancelBtn_To_Bind.isEnabled())
                {
                    // If no Cancel button was found, or it is disabled, Esc does nothing here.
                    cancelBtn_To_Bind.doClick();
                }
            }
        }
    };

    /**
     * Action-map keys tie each input-map entry to its action; the root pane and every bound
     * component use these same names.
     */
    protected static final String ENTER_PRESSED_STR = "enter.pressed";

    protected static final String ESCAPE_PRESSED_STR = "escape.pressed";

    protected static final String CTRL_ENTER_PRESSED_STR = "ctrl_enter.pressed";

    // inner class ,for the 'Enter' action
    private final AbstractAction enterPressedAction = new AbstractAction()
    {

        // Decides what Enter does. A focused, enabled Apply or Cancel button is pressed directly,
        // so Enter on a focused Cancel cancels rather than confirming. A focused OK button falls
        // through to doDefaultOperation, which clicks OK.
        public void actionPerformed(final ActionEvent e)
        {
            // prior to execute the action,it is necessary to make sure what
            // Button has focus.

            // ** first:
            if (null != applyBtn_To_Bind && applyBtn_To_Bind.isFocusOwner() && applyBtn_To_Bind.isEnabled())
            {
                applyBtn_To_Bind.doClick();
            }
            // ** second:
            else if (null != cancelBtn_To_Bind && cancelBtn_To_Bind.isFocusOwner() && cancelBtn_To_Bind.isEnabled())
            {
                cancelBtn_To_Bind.doClick();
            }

            else
            {
                /*
                 * 1. combobox 2. comboboxEditorComponents_JTextField 3.
                 * comboPopups_BasicComboPopup
                 */
                if (e.getSource() instanceof JComboBox)
                {
                    // Enter arrived through the combo box's own binding.
                    final JComboBox comboBox = (JComboBox) e.getSource();
                    Accessible a = null;
                    final int size = comboBox.getUI().getAccessibleChildrenCount(comboBox);
                    // Only the first non-null accessible child is checked: every path inside the
                    // loop returns. If the UI reports no non-null child, Enter does nothing here.
                    for (int i = 0; i < size; i++)
                    {
                        a = comboBox.getUI().getAccessibleChild(comboBox, i);
                        if (null == a)
                        {
                            continue;
                        }

                        else if (comboBox.isPopupVisible() && a instanceof ComboPopup)
                        {
                            // Commits the highlighted list row. Example: the popup shows items 0
                            // to 4 and the user has arrowed to 3; Enter selects index 3 and closes
                            // the popup without clicking OK.
                            final JList list = ((ComboPopup) a).getList();
                            comboBox.setSelectedIndex(list.getSelectedIndex());
                            comboBox.hidePopup();
                            return;
                        }

                        // The child is not a popup or the popup is closed, so Enter acts on the
                        // dialog.
                        doDefaultOperation(e);
                        return;

                    }
                }
                else if (e.getSource() instanceof JTextField)
                {
                    // A text field source is either the editor of an editable combo box,
                    // registered in the map below, or an unrelated field reached through the
                    // root-pane binding.
                    final JTextField textField = (JTextField) e.getSource();
                    JComboBox comboBox = null;

                    // Reverse lookup: the map goes from combo box to editor, so the keys are
                    // scanned to find the combo that owns this field.
                    if (comboBoxEditorComponents_JTextField_To_Bind_ComboBoxMap.values().contains(textField))
                    {
                        for (Iterator it = comboBoxEditorComponents_JTextField_To_Bind_ComboBoxMap.keySet()
                                .iterator(); it.hasNext();)
                        {
                            comboBox = (JComboBox) it.next();
                            if (comboBoxEditorComponents_JTextField_To_Bind_ComboBoxMap.get(comboBox).equals(textField))
                            {
                                break;
                            }
                        }

                        // If the combo box popup is open, take the selected list item and close it.
                        if (null != comboBox && comboBox.isPopupVisible())
                        {
                            // The popup is taken from the companion map under the same combo key,
                            // so both maps must have been filled for that combo.
                            final BasicComboPopup basicComboPopup = (BasicComboPopup) comboPopups_BasicComboPopup_To_Bind_ComboBoxMap
                                    .get(comboBox);
                            comboBox.setSelectedIndex(basicComboPopup.getList().getSelectedIndex());
                            comboBox.hidePopup();
                        }
                        else
                        {
                            // The editor's popup is closed, so Enter confirms the dialog as usual.
                            doDefaultOperation(e);
                        }

                    }
                    else
                    {
                        // According to the OKBtn, the DefaultEumulateOperation
                        // responds to the "Enter" key pressed.
                        doDefaultOperation(e);
                    }
                }
                else
                {
                    // According to the OKBtn, the DefaultEumulateOperation
                    // responds to "Enter" key pressed.
                    doDefaultOperation(e);
                }
            }

        }

    };

    // inner class ,for the 'CTRL Enter' action in the JTextArea.
    private final AbstractAction ctrl_enter_PressedAction = new AbstractAction()
    {

        // Text areas bind Ctrl+Enter instead of Enter so plain Enter still inserts a new line.
        // This action goes straight to the OK/Apply logic without the focused-button checks.
        public void actionPerformed(final ActionEvent e)
        {
            // According to the OKBtn,the DefaultEumulateOperation response
            // to the "Ctrl+Enter" key pressed.
            doDefaultOperation(e);
        }

    };

    /**
     * CTRL_MASK plus Enter, used only in text areas.
     */
    protected static final KeyStroke CTRL_ENTER_KEYSTROKE = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER,
            KeyEvent.CTRL_MASK, false);

    /**
     * Protected so subclasses can add tables directly; it is set to null by dispose, and the null
     * checks below allow for that.
     */
    protected ArrayList tables_To_Bind = new ArrayList();

    private ArrayList comboBoxes_To_Bind = new ArrayList();

    /**
     * Companion to the editor map: combo box to its BasicComboPopup, used when Enter arrives from
     * the combo's editor field.
     */
    private HashMap comboPopups_BasicComboPopup_To_Bind_ComboBoxMap = new HashMap();

    /**
     * WHEN_IN_FOCUSED_WINDOW makes the root-pane strokes work wherever focus sits in the dialog.
     * Swing checks this condition last, after the focused component's and its ancestors' maps, so
     * the component bindings below take precedence.
     */
    protected int jRootPane_Condition = JComponent.WHEN_IN_FOCUSED_WINDOW;

    /**
     * Putting Enter and Esc into the table's own ancestor-condition map overrides the table UI's
     * entries for those keys, which live in the parent of that map.
     */
    protected int jTable_Condition = JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT;

    protected int jComboBox_Condition = JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT;

    /**
     * WHEN_FOCUSED limits Ctrl+Enter and Esc to the text area that has focus.
     */
    protected int jTextArea_Condition = JComponent.WHEN_FOCUSED;

    /**
     * The combo editor field gets only Enter, and only while it has focus.
     */
    protected int jComboBoxEditorComponent_JTextField_Condition = JComponent.WHEN_FOCUSED;

    /**
     * The popup's Enter binding applies while focus is inside the popup.
     */
    protected int comboPopups_BasicCombo_Condition = JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT;

    /**
     * Ctrl+P and Ctrl+S exist only in the root pane map; no component-level binding uses them.
     */
    protected static final String CTRL_P_PRESSED_STR = "ctrl_p.pressed";

    protected static final String CTRL_S_PRESSED_STR = "ctrl_s.pressed";

    protected static final KeyStroke CTRL_P_KEYSTROKE = KeyStroke.getKeyStroke(KeyEvent.VK_P, KeyEvent.CTRL_MASK,
            false);

    protected static final KeyStroke CTRL_S_KEYSTROKE = KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK,
            false);

    // inner class ,for the 'Ctrl+P' action.
    private final AbstractAction ctrl_p_PressedAction = new AbstractAction()
    {

        public void actionPerformed(final ActionEvent e)
        {
            // Nothing happens if no Print button was found or it is disabled.
            if (null != printBtn_To_Bind && printBtn_To_Bind.isEnabled())
            {
                printBtn_To_Bind.doClick();
            }
        }

    };

    // inner class ,for the 'Ctrl+S' action.
    private final AbstractAction ctrl_s_PressedAction = new AbstractAction()
    {

        public void actionPerformed(final ActionEvent e)
        {
            // Same rule for the Save button.
            if (null != saveToFileBtn_To_Bind && saveToFileBtn_To_Bind.isEnabled())
            {
                saveToFileBtn_To_Bind.doClick();
            }
        }

    };

    private JButton printBtn_To_Bind = null;

    private JButton saveToFileBtn_To_Bind = null;

    /**
     * Label strings matched against button text and action command when buttons are discovered;
     * subclasses change matching by overriding the getters, not these fields.
     */
    private String ok_String = InmButton.OK_TEXT_PROPERTY;

    private String cancel_String = InmButton.CANCEL_TEXT_PROPERTY;

    private String apply_String = InmButton.APPLY_TEXT_PROPERTY;

    private String print_String = InmButton.PRINT_TEXT_PROPERTY;

    private String save_String = InmButton.SAVETOFILE_TEXT_PROPERTY;

    /**
     * Every constructor only forwards to JDialog; binding does not happen here and waits until the
     * window opens.
     */
    public TEAbstractJDialog() throws HeadlessException
    {
        super();
    }

    public TEAbstractJDialog(final Dialog owner, final boolean modal) throws HeadlessException
    {
        super(owner, modal);
    }

    public TEAbstractJDialog(final Dialog owner, final String title, final boolean modal,
            final GraphicsConfiguration gc) throws HeadlessException
    {
        super(owner, title, modal, gc);
    }

    public TEAbstractJDialog(final Dialog owner, final String title, final boolean modal) throws HeadlessException
    {
        super(owner, title, modal);
    }

    public TEAbstractJDialog(final Dialog owner, final String title) throws HeadlessException
    {
        super(owner, title);
    }

    public TEAbstractJDialog(final Dialog owner) throws HeadlessException
    {
        super(owner);
    }

    public TEAbstractJDialog(final Frame owner, final boolean modal) throws HeadlessException
    {
        super(owner, modal);
    }

    public TEAbstractJDialog(final Frame owner, final String title, final boolean modal,
            final GraphicsConfiguration gc)
    {
        super(owner, title, modal, gc);
    }

    public TEAbstractJDialog(final Frame owner, final String title, final boolean modal) throws HeadlessException
    {
        super(owner, title, modal);
    }

    public TEAbstractJDialog(final Frame owner, final String title) throws HeadlessException
    {
        super(owner, title);
    }

    public TEAbstractJDialog(final Frame owner) throws HeadlessException
    {
        super(owner);
    }

    @Override
    protected void dialogInit()
    {
        // super.dialogInit runs first so the root pane exists before anything binds to it.
        super.dialogInit();
        // dialogInit runs from every constructor, so the key binding is set up
        // here once the dialog has been opened.
        final WindowAdapter dialogListenerAdapter = new WindowAdapter()
        {
            @Override
            public synchronized void windowOpened(final WindowEvent e)
            {
                doSomethingForKeyBind();
            }

        };
        this.addWindowListener(dialogListenerAdapter);
    }

    /**
     * Steps run in this order: optional reset, filling the button fields and component lists,
     * binding, then focus. Binding reads the lists, so it must come after they are filled. If
     * isDataNeedInitialized stays false, a second call adds every table, combo and text area to
     * the lists again and keeps the buttons found the first time.
     */
    public void doSomethingForKeyBind()
    {
        if (isDataNeedInitialized())
        {
            initializeData();
        }

        if (isNeedLookForComponents())
        {
            lookForComponentsToBind(this);
            // Runs after the walk so a subclass can add or replace components the label matching
            // missed.
            setSpecialComponentsToBind();
        }
        else
        {
            // Used when a subclass turns the walk off; it must then register buttons and
            // components itself through the setters and add methods.
            selfSetComponentsToBind();
        }
        doKeyboardBind();

        // Runs last so the initial focus is set once all bindings are in place.
        setStartFocusLocation();

    }

    /**
     * Default true: the component tree is searched automatically.
     */
    protected boolean isNeedLookForComponents()
    {
        return true;
    }

    /**
     * Default false: bindings from earlier calls are kept.
     */
    protected boolean isDataNeedInitialized()
    {
        return false;
    }

    /**
     * Forgets all buttons and strips the bindings from every collected component before emptying
     * the lists; the lists are read first, so the two halves cannot swap.
     */
    protected void initializeData()
    {
        okBtn_To_Bind = null;
        cancelBtn_To_Bind = null;
        applyBtn_To_Bind = null;
        printBtn_To_Bind = null;
        saveToFileBtn_To_Bind = null;

        unregisterKeyboardBind(tables_To_Bind, this.jTable_Condition);
        unregisterKeyboardBind(comboBoxes_To_Bind, this.jComboBox_Condition);
        unregisterKeyboardBind(textAreas_To_Bind, this.jTextArea_Condition);
        if (null != comboBoxEditorComponents_JTextField_To_Bind_ComboBoxMap)
        {
            unregisterKeyboardBind(comboBoxEditorComponents_JTextField_To_Bind_ComboBoxMap.values(),
                    this.jComboBoxEditorComponent_JTextField_Condition);
        }
        if (null != comboPopups_BasicComboPopup_To_Bind_ComboBoxMap)
        {
            unregisterKeyboardBind(comboPopups_BasicComboPopup_To_Bind_ComboBoxMap.values(),
                    this.comboPopups_BasicCombo_Condition);
        }

        if (null != tables_To_Bind)
        {
            tables_To_Bind.clear();
        }
        if (null != comboBoxes_To_Bind)
        {
            comboBoxes_To_Bind.clear();
        }
        if (null != textAreas_To_Bind)
        {
            textAreas_To_Bind.clear();
        }
        if (null != comboBoxEditorComponents_JTextField_To_Bind_ComboBoxMap)
        {
            comboBoxEditorComponents_JTextField_To_Bind_ComboBoxMap.clear();
        }
        if (null != comboPopups_BasicComboPopup_To_Bind_ComboBoxMap)
        {
            comboPopups_BasicComboPopup_To_Bind_ComboBoxMap.clear();
        }
    }

    /**
     * Every element must be a JComponent or the cast fails. The component's own action map and its
     * WHEN_FOCUSED input map are emptied completely, so any other bindings stored there are lost
     * as well. Entries in the other input maps stay in place.
     */
    private void unregisterKeyboardBind(final Collection c, final int condition)
    {
        if (null != c)
        {
            JComponent jComponent;
            for (final Iterator it = c.iterator(); it.hasNext();)
            {
                jComponent = (JComponent) it.next();
                jComponent.getActionMap().clear();
                jComponent.getInputMap().clear();
            }
        }
    }

    @Override
    public void dispose()
    {
        // initializeData needs the lists, so it runs before they are nulled. After this, the bind
        // methods and addTable_To_Bind see null and do nothing, and super.dispose releases the
        // window last.
        initializeData();

        tables_To_Bind = null;
        comboBoxes_To_Bind = null;
        textAreas_To_Bind = null;
        comboBoxEditorComponents_JTextField_To_Bind_ComboBoxMap = null;
        comboPopups_BasicComboPopup_To_Bind_ComboBoxMap = null;
        super.dispose();

    }

    /**
     * Depth-first walk over the container's direct children, recursing into nested containers.
     */
    protected void lookForComponentsToBind(final Container container)
    {
        final int size = container.getComponents().length;
        Component subComponent;
        for (int i = 0; i < size; i++)
        {
            subComponent = container.getComponent(i);

            // Specific types are checked before Container. Buttons, tables, combo boxes and text
            // areas are containers too, so the walk never descends into them and their child
            // components are not visited. A JScrollPane is only a Container here, so a table
            // inside it is reached through the viewport.
            if (subComponent instanceof JButton)
            {
                setButtons_To_Bind((JButton) subComponent);
            }
            else if (subComponent instanceof JTable)
            {
                addTable_To_Bind((JTable) subComponent);
            }
            else if (subComponent instanceof JComboBox)
            {
                addComboBox_To_Bind((JComboBox) subComponent);
            }
            else if (subComponent instanceof JTextArea)
            {
                addTextArea_To_Bind((JTextArea) subComponent);
            }
            else if (subComponent instanceof Container)
            {
                lookForComponentsToBind((Container) subComponent);
            }
        }

    }

    /**
     * These setters overwrite unconditionally, unlike discovery, which keeps the first button
     * found.
     */
    protected void setOkBtn_To_Bind(final JButton okBtn)
    {
        okBtn_To_Bind = okBtn;
    }

    protected void setCancelBtn_To_Bind(final JButton cancelButton)
    {
        cancelBtn_To_Bind = cancelButton;
    }

    protected void setApplyBtn_To_Bind(final JButton applyButton)
    {
        applyBtn_To_Bind = applyButton;
    }

    protected void setPrintBtn_To_Bind(final JButton printButton)
    {
        printBtn_To_Bind = printButton;
    }

    protected void setSaveToFileBtn_To_Bind(final JButton saveToFileButton)
    {
        saveToFileBtn_To_Bind = saveToFileButton;
    }

    protected void addTable_To_Bind(final JTable jtable)
    {
        // Guard for calls after dispose has nulled the list.
        if (tables_To_Bind != null)
        {
            tables_To_Bind.add(jtable);
        }
    }

    /**
     * Also records the combo's editor field and popup, which later get their own Enter binding.
     * This method has no null guard like the one for tables.
     */
    protected void addComboBox_To_Bind(final JComboBox comboBox)
    {
        comboBoxes_To_Bind.add(comboBox);
        lookForAccessibleChildrenForJComboBox_To_Bind(comboBox);
    }

    protected void addTextArea_To_Bind(final JTextArea jtextArea)
    {
        textAreas_To_Bind.add(jtextArea);
    }

    protected void lookForAccessibleChildrenForJComboBox_To_Bind(final JComboBox comboBox)
    {
        // The cast requires the combo's UI to extend BasicComboBoxUI; another look-and-feel UI
        // fails here.
        final BasicComboBoxUI basicComboBoxUI = (BasicComboBoxUI) comboBox.getUI();
        final int count = basicComboBoxUI.getAccessibleChildrenCount(comboBox);

        Accessible a = null;
        for (int j = 0; j < count; j++)
        {
            a = basicComboBoxUI.getAccessibleChild(comboBox, j);
            if (null == a)
            {
                continue;
            }
            if (a instanceof JTextField)
            {
                // put replaces, so each combo keeps at most one editor and one popup, the last
                // found of each.
                comboBoxEditorComponents_JTextField_To_Bind_ComboBoxMap.put(comboBox, a);
            }
            else if (a instanceof BasicComboPopup)
            {
                comboPopups_BasicComboPopup_To_Bind_ComboBoxMap.put(comboBox, a);
            }
        }
    }

    /**
     * Hook run after automatic discovery; empty by default.
     */
    protected void setSpecialComponentsToBind()
    {
        return;
    }

    /**
     * Hook run instead of discovery; empty by default, which leaves nothing but the root pane
     * bound.
     */
    protected void selfSetComponentsToBind()
    {
        return;
    }

    /**
     * @see actual key bind.
     */
    protected void doKeyboardBind()
    {
        // Each step writes into different components' maps, so their order does not matter; they
        // only require the lists to be filled already.
        bindKeyToJRootPane();
        bindKeyToJTables();
        bindKeyToJComboBoxes();
        bindKeyToJTextAreas();
        bindKeyToComboBoxEditorComponents_JTextField();
        bindKeyToComboPopups_BasicComboPopup();

    }

    /**
     * Hook for choosing the first focused component; empty by default.
     */
    protected void setStartFocusLocation()
    {
        return;
    }

    /**
     * @see bind the key to each Association object.
     */
    protected void bindKeyToJRootPane()
    {
        // rootPane is JDialog's root pane field. It is the only place all four strokes, including
        // Ctrl+P and Ctrl+S, are registered.
        final InputMap rootPane_inputMap = rootPane.getInputMap(jRootPane_Condition);
        rootPane_inputMap.put(ENTER_KEYSTROKE, ENTER_PRESSED_STR);
        rootPane_inputMap.put(ESCAPE_KEYSTROKE, ESCAPE_PRESSED_STR);
        rootPane_inputMap.put(CTRL_P_KEYSTROKE, CTRL_P_PRESSED_STR);
        rootPane_inputMap.put(CTRL_S_KEYSTROKE, CTRL_S_PRESSED_STR);

        final ActionMap rootPane_actionMap = rootPane.getActionMap();
        // The same action instances are shared with every component, so behaviour differs only
        // through the event source.
        rootPane_actionMap.put(ENTER_PRESSED_STR, enterPressedAction);
        rootPane_actionMap.put(ESCAPE_PRESSED_STR, escapePressedAction);
        rootPane_actionMap.put(CTRL_P_PRESSED_STR, ctrl_p_PressedAction);
        rootPane_actionMap.put(CTRL_S_PRESSED_STR, ctrl_s_PressedAction);
    }

    protected void bindKeyToJTables()
    {
        InputMap table_inputMap = null;
        ActionMap table_actionMap = null;
        if (tables_To_Bind == null)
        {
            return;
        }
        final int size = tables_To_Bind.size();
        for (int i = 0; i < size; i++)
        {
            // Tables get Enter and Esc only.
            table_inputMap = ((JTable) tables_To_Bind.get(i)).getInputMap(jTable_Condition);
            table_inputMap.put(ENTER_KEYSTROKE, ENTER_PRESSED_STR);
            table_inputMap.put(ESCAPE_KEYSTROKE, ESCAPE_PRESSED_STR);

            table_actionMap = ((JTable) tables_To_Bind.get(i)).getActionMap();
            table_actionMap.put(ENTER_PRESSED_STR, enterPressedAction);
            table_actionMap.put(ESCAPE_PRESSED_STR, escapePressedAction);
        }
    }

    protected void bindKeyToJComboBoxes()
    {
        InputMap comboBox_inputMap = null;
        ActionMap comboBox_actionMap = null;
        if (comboBoxes_To_Bind == null)
        {
            return;
        }
        final int size = comboBoxes_To_Bind.size();
        for (int i = 0; i < size; i++)
        {
            // Combo boxes get Enter and Esc so an open popup can handle them before the dialog
            // does.
            comboBox_inputMap = ((JComboBox) comboBoxes_To_Bind.get(i)).getInputMap(jComboBox_Condition);
            comboBox_inputMap.put(ENTER_KEYSTROKE, ENTER_PRESSED_STR);
            comboBox_inputMap.put(ESCAPE_KEYSTROKE, ESCAPE_PRESSED_STR);

            comboBox_actionMap = ((JComboBox) comboBoxes_To_Bind.get(i)).getActionMap();
            comboBox_actionMap.put(ENTER_PRESSED_STR, enterPressedAction);
            comboBox_actionMap.put(ESCAPE_PRESSED_STR, escapePressedAction);
        }
    }

    protected void bindKeyToJTextAreas()
    {
        InputMap textArea_inputMap = null;
        ActionMap textArea_actionMap = null;
        if (textAreas_To_Bind == null)
        {
            return;
        }
        final int size = textAreas_To_Bind.size();
        for (int i = 0; i < size; i++)
        {
            textArea_inputMap = ((JTextArea) textAreas_To_Bind.get(i)).getInputMap(jTextArea_Condition);
            // Ctrl+Enter, not Enter, so typing a new line is unaffected.
            textArea_inputMap.put(CTRL_ENTER_KEYSTROKE, CTRL_ENTER_PRESSED_STR);
            textArea_inputMap.put(ESCAPE_KEYSTROKE, ESCAPE_PRESSED_STR);

            textArea_actionMap = ((JTextArea) textAreas_To_Bind.get(i)).getActionMap();
            textArea_actionMap.put(CTRL_ENTER_PRESSED_STR, ctrl_enter_PressedAction);
            textArea_actionMap.put(ESCAPE_PRESSED_STR, escapePressedAction);
        }
    }

    protected void bindKeyToComboBoxEditorComponents_JTextField()
    {
        InputMap comboBoxEditorComponents_inputMap = null;
        ActionMap comboBoxEditorComponents_actionMap = null;
        if (comboBoxEditorComponents_JTextField_To_Bind_ComboBoxMap == null)
        {
            return;
        }
        JTextField textField;
        for (final Iterator it = comboBoxEditorComponents_JTextField_To_Bind_ComboBoxMap.values().iterator(); it
                .hasNext();)
        {
            textField = (JTextField) it.next();
            // Only Enter is bound on the editor field; Esc there reaches the combo box's or the
            // root pane's binding.
            comboBoxEditorComponents_inputMap = textField.getInputMap(jComboBoxEditorComponent_JTextField_Condition);
            comboBoxEditorComponents_inputMap.put(ENTER_KEYSTROKE, ENTER_PRESSED_STR);

            comboBoxEditorComponents_actionMap = textField.getActionMap();
            comboBoxEditorComponents_actionMap.put(ENTER_PRESSED_STR, enterPressedAction);
        }
    }

    protected void bindKeyToComboPopups_BasicComboPopup()
    {
        InputMap comboPopups_BasicCombo_inputMap = null;
        ActionMap comboPopups_BasicCombo_actionMap = null;
        if (comboPopups_BasicComboPopup_To_Bind_ComboBoxMap == null)
        {
            return;
        }

        BasicComboPopup basicComboPopup;
        for (final Iterator it = comboPopups_BasicComboPopup_To_Bind_ComboBoxMap.values().iterator(); it.hasNext();)
        {
            basicComboPopup = (BasicComboPopup) it.next();

            // The popup is bound for Enter only.
            comboPopups_BasicCombo_inputMap = basicComboPopup.getInputMap(comboPopups_BasicCombo_Condition);
            comboPopups_BasicCombo_inputMap.put(ENTER_KEYSTROKE, ENTER_PRESSED_STR);

            comboPopups_BasicCombo_actionMap = basicComboPopup.getActionMap();
            comboPopups_BasicCombo_actionMap.put(ENTER_PRESSED_STR, enterPressedAction);
        }
    }

    // enter: click OK if enabled, otherwise Apply
    protected void doDefaultOperation(final ActionEvent e)
    {
        // OK wins over Apply. Apply is used only when OK is missing or disabled; if neither is
        // enabled, nothing happens.
        if (null != okBtn_To_Bind && okBtn_To_Bind.isEnabled())
        {
            // Forces focus-lost callbacks on the last focused component, so values it commits or
            // checks on focus loss are current before the button's listeners read them. The check
            // that follows skips the click if the active window is no longer this dialog after
            // those callbacks.
            setFocusLost();
            // must run after setFocusLost
            if (KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow().equals(this))
            {
                // Commits any open table cell edit so the OK listeners see the edited value.
                stopTableEditing();
                // doClick runs the button's listeners synchronously. If they cause this method to
                // run again before they return, the nested call exits without a second click. The
                // flag is cleared once doClick returns.
                if (isExcuteFlag)
                {
                    return;
                }
                isExcuteFlag = true;
                okBtn_To_Bind.doClick();
                isExcuteFlag = false;
            }

        }
        else if (null != applyBtn_To_Bind && applyBtn_To_Bind.isEnabled())
        {
            // Same focus and active-window steps as for OK.
            setFocusLost();
            if (KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow().equals(this))
            {
                stopTableEditing();
                applyBtn_To_Bind.doClick();
            }
        }
    }

    // Commits any cell edit in progress in the bound tables.
    protected void stopTableEditing()
    {
        // Only tables that are editing and have a non-null editor are touched; the result of
        // stopCellEditing is not checked.
        final int size = tables_To_Bind.size();
        JTable table;
        for (int i = 0; i < size; i++)
        {
            table = (JTable) tables_To_Bind.get(i);
            if (table.isEditing())
            {
                final TableCellEditor tableCellEditor = table.getCellEditor();
                if (null != tableCellEditor)
                {
                    tableCellEditor.stopCellEditing();
                }
            }
        }
    }

    /**
     * Protected getters let a subclass change which labels identify each button.
     */
    protected String getOk_String()
    {
        return ok_String;
    }

    protected String getCancel_String()
    {
        return cancel_String;
    }

    protected String getApplyString()
    {
        return apply_String;
    }

    protected String getPrintString()
    {
        return print_String;
    }

    protected String getSaveString()
    {
        return save_String;
    }

    /**
     * A second Print label read from the resource manager, so either label matches.
     */
    protected String getPrintString1()
    {
        return InmUtilResourceManager.getString("button_Print1");
    }

    /**
     * A second Save label from the resource manager.
     */
    protected String getSaveString1()
    {
        return InmUtilResourceManager.getString("button_SaveToFile1");
    }

    private void setButtons_To_Bind(final JButton jButton)
    {
        // Text and action command are trimmed before comparison.
        final String buttonName_To_bind = jButton.getText().trim();
        final String actionCommand = jButton.getActionCommand().trim();

        // 1.ok btn
        if (isBtnMatched(buttonName_To_bind, actionCommand, getOk_String()))
        {
            // First match wins: the walk is depth-first, so the first OK button met in component
            // order is kept and later ones are ignored.
            if (null == okBtn_To_Bind)
            {
                setOkBtn_To_Bind(jButton);
            }
        }

        // 2.cancel btn
        else if (isBtnMatched(buttonName_To_bind, actionCommand, getCancel_String()))
        {
            if (null == cancelBtn_To_Bind)
            {
                setCancelBtn_To_Bind(jButton);
            }
        }

        // 3.apply btn
        else if (isBtnMatched(buttonName_To_bind, actionCommand, getApplyString()))
        {
            if (null == applyBtn_To_Bind)
            {
                setApplyBtn_To_Bind(jButton);
            }
        }

        // 4. Print btn
        else if (isBtnMatched(buttonName_To_bind.replaceAll(" ", ""),
                        actionCommand.replaceAll(" ", ""), getPrintString())
                || isBtnMatched(buttonName_To_bind.replaceAll(" ", ""),
                        actionCommand.replaceAll(" ", ""), getPrintString1()))
        {
            if (null == printBtn_To_Bind)
            {
                setPrintBtn_To_Bind(jButton);
            }
        }

        // 5. SaveToFile btn
        else if (isBtnMatched(buttonName_To_bind, actionCommand, getSaveString())
                || isBtnMatched(buttonName_To_bind, actionCommand, getSaveString1()))
        {
            if (null == saveToFileBtn_To_Bind)
            {
                setSaveToFileBtn_To_Bind(jButton);
            }
        }
    }

    private boolean isBtnMatched(final String string1, final String string2, final String standardStr)
    {
        // A match on either the text or the action command is enough. standardStr must not be
        // null, since equals is called on it.
        return standardStr.equals(string1.trim()) || standardStr.equals(string2.trim());
    }

    // Calls focusLost on every focus listener of the most recent focus owner.
    private void setFocusLost()
    {
        // The component that last had focus in this window, or null when there is none, in which
        // case nothing is called.
        final Component predictedFocusOwner = getMostRecentFocusOwner();
        if (null != predictedFocusOwner)
        {
            // Each listener is called directly; focus does not actually move. The event uses the
            // same component as both source and opposite, with the temporary flag false.
            final FocusListener[] focuseListener = predictedFocusOwner.getFocusListeners();
            FocusListener foeuseList = null;
            final int size = focuseListener.length;
            for (int i = 0; i < size; i++)
            {
                foeuseList = focuseListener[i];
                foeuseList.focusLost(new FocusEvent(predictedFocusOwner, 701, false,
                        predictedFocusOwner));
            }
        }
    }

    // Enlarges the requested bounds by 2 pixels in width and height.
    @Override
    public void setBounds(final int x, final int y, final int width, final int height)
    {
        // Worked example: setBounds(10, 20, 400, 300) gives a 402 by 302 window at 10, 20.
        super.setBounds(x, y, width + 2, height + 2);
    }

}
