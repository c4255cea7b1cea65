/*
 * Shows a modal dialog with one table row per trace file from the supplied map, where the user
 * edits each trace's position and gain offset and sends them to the graph interactor's doMove. Map
 * values are int pairs, gain then position, in thousandths. initTable divides them by 1000 for
 * display, and doApply multiplies the edited cells back and compares them with the map. Every cell
 * write passes through the table's setValueAt override, which enables Apply and OK; a successful
 * apply disables Apply again. The line range must be read before the editors are built, and the
 * table must exist before the buttons.
 */
package com.huawei.nglct.otdr.appletgraph.component.toolbar;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.otdr.appletgraph.app.TEOTDRGraphViewTestRecordView;
import com.huawei.nglct.otdr.appletgraph.common.TECommonUtil;
import com.huawei.nglct.otdr.appletgraph.common.TEMarineResourceUtil;
import com.huawei.nglct.otdr.appletgraph.common.TESystemMgr;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmButton;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmOptionPane;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmTable;
import com.huawei.nglct.otdr.appletgraph.core.util.TEFloatTextField;
import com.huawei.nglct.otdr.appletgraph.modulefrm.TEOTDRGraphModule;
import com.huawei.nglct.otdr.appletgraph.modulefrm.TEOTDRGraphModuleMgr;
import com.huawei.nglct.otdr.appletgraph.modulefrm.interactor.TEOTDRGraphGraphInterface;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.swing.DefaultCellEditor;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.TableCellEditor;

class TEOTDRGraphCustomMoveGraphDlg extends JDialog {
    private static final String APPLYBTNTEXT = "applybtntext";

    private static final String CANCELBTNTEXT = "cancelbtntext";

    private static final String OKBTNTEXT = "okbtntext";

    private static final String DEFAULTBTNTEXT = "defaultbtntext";

    private static final String GRAPHMOVEDLGTLE = "graphmovedlgtle";

    private static final String GAIN_COLNAME = "gaincolname";

    private static final String LOCATION_COLNAME = "locationcolname";

    private static final String FILENAME_COLNAME = "filenamecolname";

    private InmButton defaultValueBtn = null;

    private InmButton okBtn = null;

    private InmButton cancelBtn = null;

    private InmButton applyBtn = null;

    /**
     * Keyed by the real file name. Each value holds the gain at index 0 and the position at index
     * 1, both in thousandths, and is the baseline that doApply compares edits against.
     */
    private Map<String, int[]> moveData = null;

    private InmTable table = null;

    private DefaultCellEditor gainEditor = null;

    private DefaultCellEditor positionEditor = null;

    /**
     * The table's column order is file name, position, gain, which matches the order of the column
     * names built in initTable.
     */
    private static final int COL_FILENAME = 0;

    private static final int COL_GAIN = 2;

    private static final int COL_POSITION = 1;

    /**
     * The gain editor accepts -60 to 20, and a lone "-" written to the gain column is turned into
     * this minimum.
     */
    private static final float GAIN_MIN = -60f;

    private static final float GAIN_MAX = 20f;

    /**
     * The position editor accepts values from 0 up to lineRange.
     */
    private static final float RANGE_MIN = 0f;

    /**
     * The current line range from the graph interactor divided by 1000, so 25000 becomes 25.0. It
     * is the position editor's upper bound.
     */
    private float lineRange = 0f;

    private static final String DEBUGSTR = "**********TEOTDRGraphCustomMoveGraphDlg**********";

    /**
     * The resource path depends on the language that TESystemMgr reports when the class loads.
     */
    private static final String STR_RES_FILE = "res" + File.separator +
        "toolbarstringres_" +
            TESystemMgr.getInstance()
               .getLanguage() + ".ini";

    private static final TEMarineResourceUtil resUtil =
        TEMarineResourceUtil.getInstance(STR_RES_FILE);

    /**
     * A separate resource file, read only for the localized baseline display name.
     */
    private final TEMarineResourceUtil strResUtil =
        TEMarineResourceUtil.getInstance("res/stringresource_" +
            TESystemMgr.getInstance()
               .getLanguage() + ".ini");

    protected TEOTDRGraphModuleMgr teOTDRGraphModuleMgr = null;

    protected TECommonUtil teCommonUtil = null;

    TEOTDRGraphCustomMoveGraphDlg(Frame f, Map<String, int[]> moveData,
        TEOTDRGraphModuleMgr teOTDRGraphModuleMgr, TECommonUtil teCommonUtil) {
        super(f);
        this.setModal(true);
        this.moveData = moveData;
        this.teOTDRGraphModuleMgr = teOTDRGraphModuleMgr;
        this.teCommonUtil = teCommonUtil;
        TEOTDRGraphGraphInterface ginf =
            teOTDRGraphModuleMgr.getGraphInteractor();
        log("call TEOTDRGraphGraphInterface.getCurrentLineRange()");
        // The range is fetched before initComponent because initCellEditor uses lineRange as the
        // position bound; building the editors first would leave that bound at 0.
        lineRange = ginf.getCurrentLineRange();
        lineRange /= 1000f;
        initComponent();
        jbinit();
        this.setTitle(resUtil.getString(GRAPHMOVEDLGTLE));
    }

    private void jbinit() {
        this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        Container con = this.getContentPane();
        con.setLayout(new BorderLayout());
        JScrollPane tablePane = new JScrollPane(table);
        con.add(tablePane, BorderLayout.CENTER);
        JPanel p = new JPanel();
        p.setLayout(new FlowLayout(FlowLayout.RIGHT));
        p.add(defaultValueBtn);
        p.add(okBtn);
        p.add(cancelBtn);
        p.add(applyBtn);
        con.add(p, BorderLayout.SOUTH);
        this.setSize(500, 200);
    }

    private void initComponent() {
        initTable();
        initButtons();
    }

    private void initButtons() {
        defaultValueBtn = new InmButton(resUtil.getString(DEFAULTBTNTEXT));
        defaultValueBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                setDefaultValue();
            }
        });
        // With an empty map the table has no rows, so the default button stays disabled.
        defaultValueBtn.setEnabled(0 < table.getRowCount());

        okBtn = new InmButton(resUtil.getString(OKBTNTEXT));
        okBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                doOK();
            }
        });

        cancelBtn = new InmButton(resUtil.getString(CANCELBTNTEXT));
        cancelBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                TEOTDRGraphCustomMoveGraphDlg.this.dispose();
            }
        });

        applyBtn = new InmButton(resUtil.getString(APPLYBTNTEXT));
        applyBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                doApply();
            }
        });
        // Apply starts disabled and is enabled only when a cell write goes through
        // doAfterValueChanged.
        applyBtn.setEnabled(false);
    }

    /**
     * Reads every row, converts gain and position back to thousandths and calls doMove with a new
     * map keyed by the real file name. Returns false when check fails, or when every row equals
     * its original map entry, in which case a message is shown instead of moving. doOK relies on
     * this result to decide whether to close.
     */
    protected boolean doApply() {
        table.cancelEditing();
        if (!check()) {
            return false;
        }
        Map<String, int[]> data = new HashMap<String, int[]>();
        int rowCount = table.getRowCount();
        int noChangeNum = 0;
        for (int i = 0; i < rowCount; i++) {
            String fileName =
                ((FileNameWrapper) table.getValueAt(i, COL_FILENAME)).getRealName();
            int[] t_data = new int[2];
            // Cells may hold a Float or an Integer written by setDefaultValue, so the value is
            // parsed from its text. The cast truncates toward zero: 1.5 becomes 1500 and 0.0017
            // becomes 1.
            int gain =
                (int) (Float.parseFloat(table.getValueAt(i, COL_GAIN)
                   .toString()) * 1000f);
            int pos =
                (int) (Float.parseFloat(table.getValueAt(i, COL_POSITION)
                   .toString()) * 1000f);
            t_data[0] = gain;
            t_data[1] = pos;
            // A row counts as unchanged only if both converted values exactly equal the stored
            // ones.
            if (gain == moveData.get(fileName)[0] &&
                pos == moveData.get(fileName)[1]) {
                noChangeNum++;
            }
            data.put(fileName, t_data);
        }
        // nothing changed: tell the user and do not move
        if (noChangeNum == moveData.size()) {
            // In debug mode the message parents to the dialog's top frame, otherwise to the
            // applet.
            Container topFrame;
            if (TECommonUtil.isDebug) {
                topFrame = teCommonUtil.getTopFrame(this);
            } else {
                topFrame = teCommonUtil.getApplet();
            }
            InmOptionPane.showMessageDialog(topFrame,
                resUtil.getString("offsetnochange"));
            // Returning false here keeps the dialog open when the call comes from doOK.
            return false;
        }
        log("call TEOTDRGraphGraphInterface.doMove(data);" + data);
        TEOTDRGraphGraphInterface ginf =
            teOTDRGraphModuleMgr.getGraphInteractor();
        // Without an interactor the move is skipped, but Apply is still disabled and true is
        // returned, so OK then closes the dialog.
        if (null != ginf) {
            ginf.doMove(data);
        }
        applyBtn.setEnabled(false);
        return true;
    }

    private boolean check() {
        // todo: check data
        return true;
    }

    /**
     * When Apply is disabled, no edit has been made since opening or since the last apply, so the
     * dialog simply closes. Otherwise it closes only if doApply succeeds.
     */
    protected void doOK() {
        if (!applyBtn.isEnabled()) {
            this.dispose();
            return;
        }
        if (doApply()) {
            this.dispose();
        }
    }

    /**
     * Resets every position to 0 and sets each gain to -2 times the row index, so rows 0, 1 and 2
     * get 0, -2 and -4. Each write goes through the table's setValueAt override and so enables
     * Apply and OK. The values are stored as Integer objects, which doApply parses through
     * toString.
     */
    protected void setDefaultValue() {
        int rowCount = table.getRowCount();
        for (int i = 0; i < rowCount; i++) {
            table.setValueAt(0, i, COL_POSITION);
            table.setValueAt(i * -2, i, COL_GAIN);
        }
    }

    private void initTable() {
        initCellEditor();
        // A null map is replaced by an empty one, so the table is built with no rows and the later
        // size comparison in doApply still works.
        if (null == moveData) {
            moveData = new HashMap<String, int[]>();
        }
        int len = moveData.size();
        Object[][] tableData = new Object[len][3];
        Object[] fArray = moveData.keySet()
           .toArray();
        // Rows follow the sorted order of the file names, not the map's iteration order.
        Arrays.sort(fArray);
        int index = 0;
        for (int i = 0; i < fArray.length; i++) {
            String fileName = fArray[i].toString();
            int[] t_data = moveData.get(fileName);
            // Stored thousandths become display units, so 1500 becomes 1.5.
            float gain = t_data[0] / 1000f;
            float pos = t_data[1] / 1000f;
            String showFileName =
                teCommonUtil.getParamFromFileName(fileName, "showName",
                    isViewTestRecordView());
            // deal with "BASE LINE"
            if (showFileName.indexOf("mid") == -1) {
                boolean isBaseLine =
                    (TECommonUtil.getParamMapFromFileName(
                        fileName, false)).get("baseline")
                       .equals("1");
                showFileName =
                    isBaseLine ? strResUtil.getString("BASELINE_NAME")
                        : showFileName;
            }
            // The wrapper shows the display name in the cell while keeping the real name that
            // doApply uses as the map key.
            tableData[index][COL_FILENAME] =
                new FileNameWrapper(fileName, showFileName);
            tableData[index][COL_POSITION] = pos;
            tableData[index][COL_GAIN] = gain;
            index++;
        }
        String[] columnNames =
            new String[] { resUtil.getString(FILENAME_COLNAME),
               resUtil.getString(LOCATION_COLNAME),
               resUtil.getString(GAIN_COLNAME) };
        table = new InmTable(tableData, columnNames) {
            @Override
            public boolean isCellEditable(int row, int col) {
                // The file name column is read-only, while position and gain can be edited.
                return (0 != col);
            }

            @Override
            public TableCellEditor getCellEditor(int row, int col) {
                // Each editable column gets its own bounded float editor.
                if (COL_GAIN == col) {
                    return gainEditor;
                } else if (COL_POSITION == col) {
                    return positionEditor;
                }
                return super.getCellEditor();
            }

            public void setValueAt(Object obj, int row, int col) {
                // A lone minus sign left in the editor becomes 0 for position or -60 for gain
                // before it is stored.
                if ("-".equals(obj)) {
                    if (COL_POSITION == col) {
                        obj = 0f;
                    } else {
                        obj = -60f;
                    }
                }
                super.setValueAt(obj, row, col);
                // Any write, including the programmatic ones from setDefaultValue, enables Apply
                // and OK.
                doAfterValueChanged();
            }
        };
        table.setSortable(false);
        table.setCustomizable(false);
    }

    protected void doAfterValueChanged() {
        applyBtn.setEnabled(true);
        okBtn.setEnabled(true);
    }

    private void initCellEditor() {
        gainEditor =
            new DefaultCellEditor(new TEFloatTextField(GAIN_MIN, GAIN_MAX));
        positionEditor =
            new DefaultCellEditor(new TEFloatTextField(RANGE_MIN, lineRange));
    }

    private void log(Object obj) {
        TELogFactory.getNormalLogger()
           .info(DEBUGSTR + obj);
    }

    /**
     * A table cell value that renders the display name through toString while carrying the real
     * file name. equals and hashCode use both names and the enclosing dialog instance. compareTo
     * orders by real name and returns 0 when this wrapper's real name is null.
     */
    private class FileNameWrapper implements Comparable<FileNameWrapper> {
        private String showName = null;

        private String realName = null;

        FileNameWrapper(String _realName, String _showName) {
            realName = _realName;
            showName = _showName;
        }

        @Override
        public String toString() {
            return showName;
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + getOuterType().hashCode();
            result =
                prime * result + ((realName == null) ? 0 : realName.hashCode());
            result =
                prime * result + ((showName == null) ? 0 : showName.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null) return false;
            if (getClass() != obj.getClass()) return false;
            FileNameWrapper other = (FileNameWrapper) obj;
            if (!getOuterType().equals(other.getOuterType())) return false;
            if (realName == null) {
                if (other.realName != null) return false;
            } else if (!realName.equals(other.realName)) return false;
            if (showName == null) {
                if (other.showName != null) return false;
            } else if (!showName.equals(other.showName)) return false;
            return true;
        }

        private TEOTDRGraphCustomMoveGraphDlg getOuterType() {
            return TEOTDRGraphCustomMoveGraphDlg.this;
        }

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        @Override
        public int compareTo(FileNameWrapper o) {
            if (null == realName) {
                return 0;
            }
            return realName.compareTo(o.realName);
        }
    }

    /**
     * True when the module registered as "mainframemodule" is a TEOTDRGraphViewTestRecordView. The
     * result is passed to getParamFromFileName when display names are built.
     */
    private boolean isViewTestRecordView() {
        TEOTDRGraphModule module =
            teOTDRGraphModuleMgr.getModuleByModuleName("mainframemodule");

        return module instanceof TEOTDRGraphViewTestRecordView;
    }
}
