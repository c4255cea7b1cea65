/*
 * Shows an operation's outcome as a dialog with an icon for the message type, a summary text and a
 * table of object, result and reason rows that can be folded away. The constructor stores its
 * arguments and then builds the dialog in three steps: jbInit lays out the widgets in the folded
 * state, extraInit builds the three-column model over vcData and hooks its listener, and initName
 * sets component names. Detail and NoDetail switch the window between the 180 and 360 pixel
 * heights and show or hide the table. Rows added later through addDetailMessage fire the model
 * listener, which turns the buttons on or off and resizes the Reason column.
 */
package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.operResult;

import com.huawei.nglct.otdr.appletgraph.common.TEAppletLogMgr;
import com.huawei.nglct.otdr.appletgraph.common.TEMarineResourceUtil;
import com.huawei.nglct.otdr.appletgraph.common.TESystemMgr;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmButton;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmButtonGroup;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmScreenToolKit;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmTable;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmTextAreaCellRenderer;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmUtilResourceManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * Description of the operation result dialog box
 */
public class InmOperationShowDlg extends JDialog {

    /**
     * One loader shared by all dialogs. Its path joins "res", "imap12" and "operresource_" with
     * the current language and ".ini", so the language is read once, when the class loads.
     */
    private static TEMarineResourceUtil strResUtil = TEMarineResourceUtil
            .getInstance("res" + File.separator + "imap12" + File.separator + "operresource_"
                    + TESystemMgr.getInstance().getLanguage() + ".ini");

    private JPanel parentPnl = new JPanel();

    private JPanel tablePnl = new JPanel();

    private JScrollPane operScrollPane = new JScrollPane();

    private InmTable table = new InmTable() {
        public boolean isUseAdapdation() {
            return false;
        }
    };

    // column name
    private Vector vcColumn = null;

    // Data of the operator
    private Vector vcData = null;

    /**
     * Created in extraInit over vcData with the three column names. addDetailMessage appends to
     * it, and its listener keeps the buttons and the Reason width in step with the row count.
     */
    private DefaultTableModel tableModel = null;

    /**
     * These headers are also the identifiers passed to table.getColumn, so each column lookup
     * depends on the three strings being told apart.
     */
    private final String colOperObj = strResUtil.getString("OPER_OBJ");

    private final String colOperResult = strResUtil.getString("OPER_RES");

    private final String colReason = strResUtil.getString("REASON");

    private JPanel topPnl = new JPanel();

    protected JPanel btnPnl = new JPanel();

    private JLabel iconLbl = new JLabel();

    /**
     * Replaced by the constructor's type. It is read only once, in jbInit, to choose the icon.
     */
    private int messageType = JOptionPane.INFORMATION_MESSAGE;

    private String infoStr = null;

    private JScrollPane infoScrllPn = new JScrollPane();

    private JTextArea infoTextArea = new JTextArea();

    private InmButton detailBtn = new InmButton();

    private InmButton saveToFileBtn = new InmButton();

    private InmButton closeBtn = new InmButton();

    private InmButton noDetailBtn = new InmButton();

    /**
     * The width stays fixed. The height switches between the folded value, with the table hidden,
     * and the expanded value, with the table shown.
     */
    private static final int WindowWidth = 500;

    private static final int WindowHeightCollapse = 180;

    private static final int WindowHeightExtend = 360;

    /**
     * When true, a Save to File button is labelled, grouped, laid out, named and put in the focus
     * order. It is enabled only while the details are expanded or the model has rows.
     */
    private boolean isSaveToFile = false;

    /**
     * Message type for a crisis alarm popup.
     */
    public final static int CRISIS_MESSAGETYPE = 4;

    /**
     * The shorter constructors pass down to the full one, defaulting to the information type and
     * no save-to-file button.
     */
    public InmOperationShowDlg(Frame parent, String title, String infoStr, Vector vcData, boolean modal) {
        this(parent, title, infoStr, vcData, modal, JOptionPane.INFORMATION_MESSAGE);
    }

    public InmOperationShowDlg(Frame parent, String title, String infoStr, Vector vcData, boolean modal, int type) {
        this(parent, title, infoStr, vcData, modal, type, false);
    }

    public InmOperationShowDlg(Frame parent, String title, String infoStr, Vector vcData, boolean modal,
                               boolean _isSaveToFile) {
        this(parent, title, infoStr, vcData, modal, JOptionPane.INFORMATION_MESSAGE, _isSaveToFile);
    }

    public InmOperationShowDlg(Frame parent, String title, String infoStr, Vector vcData, boolean modal, int type,
                               boolean _isSaveToFile) {
        super(parent, title, modal);
        this.infoStr = infoStr;
        this.vcData = vcData;
        this.messageType = type;
        isSaveToFile = _isSaveToFile;
        // The order matters: jbInit reads isSaveToFile and messageType, extraInit reads vcData and
        // infoStr and needs the table from jbInit, and the model it builds is what
        // addDetailMessage uses afterwards.
        try {
            jbInit();
            extraInit();
            initName();
        } catch (Exception ex) {
            TEAppletLogMgr.error("InmOperationShowDlg.InmOperationShowDlg() fail!", ex);
        }
    }

    /**
     * Dynamically add display information.
     *
     * @param data
     *            InmOperResultStruct
     */
    public void addDetailMessage(InmOperResultStruct data) {
        // A null is ignored. Otherwise the struct is turned into a row vector and appended, which
        // fires the model listener, enabling Detail and refitting the Reason column.
        if (data == null) { return; }
        tableModel.addRow(InmOperationShowMgr.operResultToVector(data));
    }

    /**
     * Dynamically add display information.
     *
     * @param v
     *            InmOperResultVector
     */
    public void addDetailMessage(InmOperResultVector v) {
        // Null or empty input is ignored. Each converted row is added on its own, so the model
        // listener fires once per row.
        if (v == null || v.size() == 0) { return; }
        Vector tmpV = InmOperationShowMgr.operResultVectorToCommonVector(v);
        for (int i = 0; i < tmpV.size(); i++) {
            tableModel.addRow((Vector) tmpV.elementAt(i));
        }
    }

    /**
     * Initialize
     */
    private void jbInit() {
        detailBtn.setText(strResUtil.getString("DETAIL_1"));
        if (isSaveToFile) {
            saveToFileBtn.setText(InmUtilResourceManager.getString("button_SaveToFile"));
        }
        closeBtn.setText(strResUtil.getString("CLOSE"));
        noDetailBtn.setText(strResUtil.getString("DETAIL_2"));

        // The group gets Detail, Close and NoDetail, and the save button only when it was
        // requested.
        InmButtonGroup bg = new InmButtonGroup(3);
        bg.add(detailBtn);
        if (isSaveToFile) {
            bg.add(saveToFileBtn);
        }
        bg.add(closeBtn);
        bg.add(noDetailBtn);

        // register the keyboard event for Enter
        InmScreenToolKit.registerEnterAction(this, closeBtn, 0);
        // Both Enter and Escape are routed to the Close button, so either key dismisses the dialog
        // through dispose.
        InmScreenToolKit.registerEscapeAction(this, closeBtn, 2);
        // confirm button is triggered in any case
        InmScreenToolKit.registerEnterAction(this, closeBtn, 2);

        // The icon is chosen once here; changing the message type afterwards would not update it.
        iconLbl.setIcon(getIconForType(messageType));

        // With auto-resize off, columns keep their preferred widths, and setReasonTCPreferredWidth
        // fills the remaining viewport width by hand.
        table.setAutoResizeMode(InmTable.AUTO_RESIZE_OFF);
        table.setShowCustomPopupMenu(false);

        // The text area is styled like a label: word wrap, read-only, no border, label background.
        // Its 300 by 80 scroll pane lets long messages scroll.
        infoTextArea.setWrapStyleWord(true);
        infoTextArea.setLineWrap(true);
        infoTextArea.setBorder(BorderFactory.createEmptyBorder());
        infoTextArea.setEditable(false);
        infoTextArea.setBackground(UIManager.getColor("Label.background"));
        infoScrllPn.setBorder(BorderFactory.createEmptyBorder());
        infoScrllPn.setPreferredSize(new Dimension(300, 80));

        // The dialog is made modal here whatever modal argument the constructor received.
        setModal(true);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        getContentPane().add(parentPnl);
        parentPnl.setLayout(new BorderLayout(20, 20));
        parentPnl.add(topPnl, BorderLayout.NORTH);
        parentPnl.add(tablePnl, BorderLayout.CENTER);
        topPnl.setLayout(new GridBagLayout());
        // Row 0 holds the icon in column 0 and the text in column 1, which takes all extra space.
        // Row 1 holds the button panel, spanning both columns.
        topPnl.add(iconLbl, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.NONE, new Insets(5, 10, 5, 5), 0, 0));
        topPnl.add(infoScrllPn, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.BOTH, new Insets(20, 10, 5, 5), 0, 0));
        topPnl.add(btnPnl, new GridBagConstraints(0, 1, 2, 1, 1.0, 0.0, GridBagConstraints.EAST,
                GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        infoScrllPn.getViewport().add(infoTextArea);
        // Buttons are right-aligned with 8 pixel gaps in the order Detail, NoDetail, Save, Close.
        // Only one of Detail and NoDetail is visible at a time.
        btnPnl.setLayout(new FlowLayout(FlowLayout.RIGHT, 8, 0));
        btnPnl.add(detailBtn);
        btnPnl.add(noDetailBtn);
        if (isSaveToFile) {
            btnPnl.add(saveToFileBtn);
        }
        btnPnl.add(closeBtn);

        tablePnl.setLayout(new BorderLayout());
        tablePnl.add(operScrollPane, BorderLayout.CENTER);
        operScrollPane.getViewport().add(table);

        addWindowListener(new WindowAdapter() {
            public void windowActivated(WindowEvent e) {

                // Deferred so it runs after the activation's own focus handling. Close ends up
                // focused, and Tab from Close goes to Detail.
                SwingUtilities.invokeLater(new Runnable() {

                    public void run() {
                        closeBtn.setNextFocusableComponent(detailBtn);
                        closeBtn.requestFocus();
                    }
                });
            }
        });
        detailBtn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                detailBtn_actionPerformed();
            }
        });

        noDetailBtn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                noDetailBtn_actionPerformed();
            }
        });

        if (isSaveToFile) {
            saveToFileBtn.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                }
            });
        }

        closeBtn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                closeBtn_actionPerformed(e);
            }
        });

        // Focus goes from Detail to Save when it exists, otherwise straight to Close.
        if (isSaveToFile) {
            detailBtn.setNextFocusableComponent(saveToFileBtn);
        } else {
            detailBtn.setNextFocusableComponent(closeBtn);
        }
        // The dialog starts folded: table hidden, only Detail shown, save disabled, height 180.
        tablePnl.setVisible(false);
        noDetailBtn.setVisible(false);
        if (isSaveToFile) {
            saveToFileBtn.setEnabled(false);
        }
        setSize(WindowWidth, WindowHeightCollapse);
    }

    /**
     * Return the button panel.
     */
    public JPanel getBtnPnl() {
        return btnPnl;
    }

    /**
     * Add the button to the button panel. The button adopts the same size as
     * closeBtn. If you have special requirement on the size, you will have to
     * set the button size by yourself, and you should use the right rigid
     * parameter during adding: Dimension rigid1 = new Dimension(width, height);
     * btn.setMinimumSize(rigid1); btn.setMaximumSize(rigid1); Otherwise, the
     * button size will be zoomed out.
     */
    protected void addButton(JButton btn) {
        int count = btnPnl.getComponentCount();
        // The height is copied from closeBtn so the new button lines up, and its own preferred
        // width is kept. count is the number of buttons already present, so the button goes after
        // them.
        Dimension dim = new Dimension(btn.getPreferredSize().width, closeBtn.getPreferredSize().height);
        btn.setPreferredSize(dim);
        btn.setMaximumSize(dim);
        btn.setMaximumSize(dim);
        btnPnl.add(btn, new GridBagConstraints(count, 0, 1, 1, 0.0, 0.0, GridBagConstraints.SOUTHEAST,
                GridBagConstraints.NONE, new Insets(0, 10, 10, 10), 0, 0));
    }

    /**
     * Add the button to the button panel. The method index is similar to method
     * addButton(). add(Component comp, Object constraints, int index)
     */
    public void addButton(JButton btn, int index) {
        Dimension dim = new Dimension(btn.getPreferredSize().width, closeBtn.getPreferredSize().height);
        btn.setPreferredSize(dim);
        btn.setMaximumSize(dim);
        btn.setMaximumSize(dim);
        // Inserts at position index, then re-adds each later component, which removes and appends
        // it in the same order. For [A,B,C] with X at index 1: after the insert [A,X,B,C], then B
        // and C are re-added, leaving [A,X,B,C].
        btnPnl.add(btn, new GridBagConstraints(index, 0, 1, 1, 0.0, 0.0, GridBagConstraints.SOUTHEAST,
                GridBagConstraints.NONE, new Insets(0, 10, 10, 10), 0, 0), index);
        Component[] cps = btnPnl.getComponents();
        for (int i = index + 1; i < cps.length; i++) {
            btnPnl.add(cps[i], new GridBagConstraints(i, 0, 1, 1, 0.0, 0.0, GridBagConstraints.SOUTHEAST,
                    GridBagConstraints.NONE, new Insets(0, 10, 10, 10), 0, 0));
        }

    }

    /**
     * Expand the details in the activated command.
     */
    protected void expandDetail() {
        // Lets subclasses open the detail view from code, exactly as pressing Detail does.
        detailBtn_actionPerformed();
    }

    /**
     * Optimally adjust the width of the table's Reason column.
     */
    private void setReasonTCPreferredWidth() {
        TableColumn objTC = table.getColumn(colOperObj);
        TableColumn resultTC = table.getColumn(colOperResult);
        TableColumn reasonTC = table.getColumn(colReason);

        int viewPortWidth = operScrollPane.getViewport().getExtentSize().width;
        // Reason gets the viewport's visible width minus the other two preferred widths. With 480
        // - 125 - 125 it gets 230. TableColumn clamps the value to the 100..1500 range, so a 300
        // pixel viewport gives 50, which becomes 100.
        reasonTC.setPreferredWidth(viewPortWidth - objTC.getPreferredWidth() - resultTC.getPreferredWidth());

        validate();
        repaint();

    }

    /**
     * Other initialization.
     */
    private void extraInit() {

        // Set Vector items for the column name
        vcColumn = new Vector();
        vcColumn.addElement(colOperObj);
        vcColumn.addElement(colOperResult);
        vcColumn.addElement(colReason);

        // A null input is replaced by an empty vector, with a note on stderr, so the model and
        // dispose always have a vector to work with.
        if (vcData == null) {
            System.err.println("The input data of InmOperationShowDlg is null.");
            vcData = new Vector();
        }

        tableModel = new DefaultTableModel(vcData, vcColumn) {
            // Every cell is read-only.
            public boolean isCellEditable(int row, int col) {
                return false;
            }
        };
        table.setModel(tableModel);

        // The listener is added after the model already holds vcData, so the initial rows never
        // fire it; the starting Detail state is set at the end of this method instead.
        tableModel.addTableModelListener(new TableModelListener() {
            public void tableChanged(TableModelEvent e) {
                processTableModelChanged();
            }
        });

        if (infoStr == null) {
            // A null summary falls back to the resource text OPER_OVER.
            infoTextArea.setText(strResUtil.getString("OPER_OVER"));
        } else {
            infoTextArea.setText(infoStr);
        }

        // Putting the caret at 0 makes the scroll pane show the start of a long message.
        infoTextArea.setCaretPosition(0);

        // Set different levels of fit for different columns
        TableColumn objTC = table.getColumn(colOperObj);
        TableColumn resultTC = table.getColumn(colOperResult);
        TableColumn reasonTC = table.getColumn(colReason);

        // Object and Result each range from 60 to 1000 with 125 preferred. Reason ranges from 100
        // to 1500, and its width is computed when shown. All three wrap text in their cells.
        objTC.setMaxWidth(1000);
        objTC.setMinWidth(60);
        objTC.setPreferredWidth(125);
        objTC.setCellRenderer(new InmTextAreaCellRenderer());

        resultTC.setMaxWidth(1000);
        resultTC.setMinWidth(60);
        resultTC.setPreferredWidth(125);
        resultTC.setCellRenderer(new InmTextAreaCellRenderer());

        reasonTC.setMaxWidth(1500);
        reasonTC.setMinWidth(100);
        reasonTC.setCellRenderer(new InmTextAreaCellRenderer());

        // Detail can be pressed only when the initial data had rows.
        boolean hasValue = tableModel.getRowCount() > 0;
        detailBtn.setEnabled(hasValue);

    }

    /**
     * Process the model update of a table.
     */
    private void processTableModelChanged() {
        // When the model empties, the details fold away and both buttons are disabled. When rows
        // exist, both are enabled and the Reason column is refit.
        if (tableModel.getRowCount() == 0) {
            noDetailBtn_actionPerformed();
            detailBtn.setEnabled(false);
            saveToFileBtn.setEnabled(false);
        } else {
            detailBtn.setEnabled(true);
            saveToFileBtn.setEnabled(true);
            setReasonTCPreferredWidth();
        }
    }

    /**
     * Operation of Close button.
     */
    private void closeBtn_actionPerformed(ActionEvent e) {
        // Close goes through the overridden dispose below.
        dispose();
    }

    /**
     * Destroy the dialog box.
     */
    public void dispose() {
        if (vcData != null) {
            // Empties the vector handed to the constructor, or its empty replacement, before the
            // window is released, so the caller's vector is cleared too.
            vcData.clear();
        }
        super.dispose();
    }

    /**
     * Operation of Detail button.
     */
    private void detailBtn_actionPerformed() {
        // Expands to 360 and swaps Detail for NoDetail. Validation runs before the width refit so
        // the viewport extent already reflects the larger window; focus then moves to NoDetail.
        setSize(WindowWidth, WindowHeightExtend);
        tablePnl.setVisible(true);
        noDetailBtn.setVisible(true);
        detailBtn.setVisible(false);
        if (isSaveToFile) {
            saveToFileBtn.setEnabled(true);
        }
        validate();
        repaint();
        setReasonTCPreferredWidth();
        noDetailBtn.requestFocus();
    }

    /**
     * Operation of NoDetail button.
     */
    private void noDetailBtn_actionPerformed() {
        // Folds back to 180 and swaps the buttons the other way. No column refit is needed while
        // the table is hidden.
        setSize(WindowWidth, WindowHeightCollapse);
        tablePnl.setVisible(false);
        noDetailBtn.setVisible(false);
        detailBtn.setVisible(true);
        if (isSaveToFile) {
            saveToFileBtn.setEnabled(false);
        }
        validate();
        repaint();
        detailBtn.requestFocus();
    }

    /**
     * Set names of all components.
     */
    private void initName() {
        // Gives each component a fixed name; the save button is named only when it was requested.
        setName("_Window_Result");

        detailBtn.setName("_Button_DetailInfo");
        if (isSaveToFile) {
            saveToFileBtn.setName("_Button_SaveToFile");
        }
        closeBtn.setName("_Button_Close");
        noDetailBtn.setName("_Button_NoDetailInfo");
        infoTextArea.setName("_TextField_ResultInfo");
        table.setName("_Table_DetailInfo");
    }

    /**
     * Return the option pane icon for the given message type.
     *
     * @param messageType
     *            the type of message to be displayed
     * @see JOptionPane#ERROR_MESSAGE
     * @see JOptionPane#INFORMATION_MESSAGE
     * @see JOptionPane#WARNING_MESSAGE
     * @see JOptionPane#QUESTION_MESSAGE
     * @see JOptionPane#PLAIN_MESSAGE
     */
    protected Icon getIconForType(int messageType) {
        // Any other type, including CRISIS_MESSAGETYPE and PLAIN_MESSAGE, falls back to the
        // information icon.
        switch (messageType) {
            case JOptionPane.ERROR_MESSAGE:
                return UIManager.getIcon("OptionPane.errorIcon");
            case JOptionPane.INFORMATION_MESSAGE:
                return UIManager.getIcon("OptionPane.informationIcon");
            case JOptionPane.WARNING_MESSAGE:
                return UIManager.getIcon("OptionPane.warningIcon");
            case JOptionPane.QUESTION_MESSAGE:
                return UIManager.getIcon("OptionPane.questionIcon");
            default:
                return UIManager.getIcon("OptionPane.informationIcon");
        }
    }
}
