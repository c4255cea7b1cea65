/*
 * Shows a modal dialog with four numeric fields (top and bottom gain, left and right position)
 * that define a zoom window and hands that window to the graph interactor's doZoom. The fields
 * start at 20 and -60 for gain and at 0 and the full line range for position. OK runs check, which
 * shows a message and leaves the dialog open when a span is too small. On success the four values
 * are scaled to thousandths and the dialog is disposed. Cancel disposes the dialog without
 * zooming.
 */
package com.huawei.nglct.otdr.appletgraph.component.toolbar;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.otdr.appletgraph.common.TEMarineResourceUtil;
import com.huawei.nglct.otdr.appletgraph.common.TESystemMgr;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmButton;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmOptionPane;
import com.huawei.nglct.otdr.appletgraph.core.util.TEFloatTextField;
import com.huawei.nglct.otdr.appletgraph.modulefrm.TEOTDRGraphModuleMgr;
import com.huawei.nglct.otdr.appletgraph.modulefrm.interactor.TEOTDRGraphGraphInterface;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Dialog for zooming the graph to a custom gain and range window.
 * The gain span must be at least 0.3dB and the range span at least 0.4Km.
 */
public class TEOTDRGraphCustomZoomDlg extends JDialog {
    private static final float GAIN_MIN_VALUE = 0.3f;

    private static final float RANGE_MIN_VALUE = 0.4f;

    private static final String GAIN_UNIT = "dB";

    private static final String RANGE_UNIT = "Km";

    private TEFloatTextField topGainField = null;

    private TEFloatTextField bottomGainField = null;

    private TEFloatTextField leftPositionField = null;

    private TEFloatTextField rightPositionField = null;

    private InmButton okBtn = null;

    private InmButton cancelBtn = null;

    private static final String DEBUGSTR = "**********TEOTDRGraphCustomZoomDlg**********";

    /**
     * The constructor's int argument divided by 1000, so 50000 becomes 50.0. Both position fields
     * are bounded from 0 up to this value.
     */
    private float lineRange = 0f;

    private static final String STR_RES_FILE = "res" + File.separator +
        "toolbarstringres_" +
            TESystemMgr.getInstance()
               .getLanguage() + ".ini";

    private static final TEMarineResourceUtil resUtil =
        TEMarineResourceUtil.getInstance(STR_RES_FILE);

    private static final float DEFAULT_TOPGAIN = 20f;

    private static final float DEFAULT_BOTTOMGAIN = -60f;

    private static final float DEFAULT_LEFTPOS = 0f;

    protected TEOTDRGraphModuleMgr teOTDRGraphModuleMgr = null;

    public TEOTDRGraphCustomZoomDlg(Frame parent, int lineRange,
        TEOTDRGraphModuleMgr teOTDRGraphModuleMgr) {
        super(parent);
        setModal(true);
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // lineRange must be set before initComponent, because the position fields use it as their
        // bound and as the right field's starting value.
        this.lineRange = lineRange / 1000f;
        this.teOTDRGraphModuleMgr = teOTDRGraphModuleMgr;
        initComponent();
        jbinit();
        this.setTitle(resUtil.getString("customzoomtitle"));
    }

    private void initComponent() {
        // Both gain fields share the bounds -60 to 20, with DEFAULT_TOPGAIN also serving as the
        // bottom field's upper limit.
        topGainField = new TEFloatTextField(-60f, DEFAULT_TOPGAIN);
        topGainField.setText(String.valueOf(DEFAULT_TOPGAIN));
        bottomGainField = new TEFloatTextField(-60f, DEFAULT_TOPGAIN);
        bottomGainField.setText(String.valueOf(DEFAULT_BOTTOMGAIN));
        leftPositionField = new TEFloatTextField(DEFAULT_LEFTPOS, lineRange);
        leftPositionField.setText(String.valueOf(DEFAULT_LEFTPOS));
        rightPositionField = new TEFloatTextField(DEFAULT_LEFTPOS, lineRange);
        // The right field starts at the full line range, so the initial window covers the whole
        // line.
        rightPositionField.setText(String.valueOf(lineRange));

        okBtn = new InmButton(resUtil.getString("okbtntext"));
        okBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                doCustomZoom();
            }
        });
        cancelBtn = new InmButton(resUtil.getString("cancelbtntext"));
        cancelBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                destroy();
            }
        });
    }

    protected void destroy() {
        this.dispose();
    }

    /**
     * Reads the fields again after check passes. The array order is top gain, bottom gain, left
     * position, right position, each multiplied by 1000 and truncated, so 20, -60, 0 and 50 become
     * 20000, -60000, 0 and 50000.
     */
    protected void doCustomZoom() {
        if (!check()) {
            return;
        }
        int[] zdata = new int[4];
        zdata[0] = (int) (Float.parseFloat(topGainField.getText()) * 1000f);
        zdata[1] = (int) (Float.parseFloat(bottomGainField.getText()) * 1000f);
        zdata[2] = (int) (Float.parseFloat(leftPositionField.getText()) * 1000f);
        zdata[3] =
            (int) (Float.parseFloat(rightPositionField.getText()) * 1000f);
        log("call TEOTDRGraphGraphInterface.doZoom(data)" +
            Arrays.toString(zdata));
        TEOTDRGraphGraphInterface ginf =
            teOTDRGraphModuleMgr.getGraphInteractor();
        // Without an interactor no zoom is sent, but the dialog is still disposed.
        if (null != ginf) {
            ginf.doZoom(zdata);
        }
        this.dispose();
    }

    /**
     * Checks the gain span first and returns at the first failure, so a range message appears only
     * once the gains pass. For example, top 1.0 with bottom 0.8 fails because 1.0 is below 1.1,
     * and left 10 with right 10.2 fails because 10.2 is below 10.4. Each message is the resource
     * text followed by the minimum and its unit.
     */
    private boolean check() {
        boolean result = true;
        float t_gain = Float.parseFloat(topGainField.getText());
        float b_gain = Float.parseFloat(bottomGainField.getText());
        float l_pos = Float.parseFloat(leftPositionField.getText());
        float r_pos = Float.parseFloat(rightPositionField.getText());
        result = (t_gain >= b_gain + GAIN_MIN_VALUE);
        if (!result) {
            InmOptionPane.showMessageDialog(this,
                resUtil.getString("zoomgaindataerror") + GAIN_MIN_VALUE +
                    GAIN_UNIT);
            return result;
        }

        result = (r_pos >= l_pos + RANGE_MIN_VALUE);
        if (!result) {
            InmOptionPane.showMessageDialog(this,
                resUtil.getString("zoomrangedataerror") + RANGE_MIN_VALUE +
                    RANGE_UNIT);
            return result;
        }
        return result;
    }

    /**
     * Lays out a grid of two rows, gain on row 0 and position on row 1. Each row holds a label, a
     * field and a unit for each of two values across columns 0 to 5, and the fields' 0.5 weights
     * split any extra width between them.
     */
    private void jbinit() {
        Container con = this.getContentPane();
        con.setLayout(new BorderLayout());
        JPanel panel = new JPanel();
        panel.setLayout(new GridBagLayout());
        JLabel topGainLabel = new JLabel("Top");
        JLabel topUnitLabel = new JLabel(GAIN_UNIT);
        JLabel bottomGainLabel = new JLabel("Bottom");
        JLabel bottomUnitLabel = new JLabel(GAIN_UNIT);
        JLabel leftPosLabel = new JLabel("Left");
        JLabel leftUnitLabel = new JLabel(RANGE_UNIT);
        JLabel rightPosLabel = new JLabel("Right");
        JLabel rightUnitLabel = new JLabel(RANGE_UNIT);
        panel.add(topGainLabel, new GridBagConstraints(0, 0, 1, 1, 0, 0,
             GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
                20, 10, 5), 0, 0));
        panel.add(topGainField, new GridBagConstraints(1, 0, 1, 1, 0.5, 0.0,
             GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(0, 0, 10, 0), 0, 0));
        panel.add(topUnitLabel, new GridBagConstraints(2, 0, 1, 1, 0, 0,
             GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0,
                10, 0), 0, 0));
        panel.add(bottomGainLabel, new GridBagConstraints(3, 0, 1, 1, 0, 0,
             GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
                20, 10, 5), 0, 0));
        panel.add(bottomGainField, new GridBagConstraints(4, 0, 1, 1, 0.5, 0.0,
             GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(0, 0, 10, 0), 0, 0));
        panel.add(bottomUnitLabel, new GridBagConstraints(5, 0, 1, 1, 0, 0,
             GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0,
                10, 20), 0, 0));
        panel.add(leftPosLabel, new GridBagConstraints(0, 1, 1, 1, 0, 0,
             GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
                20, 0, 5), 0, 0));
        panel.add(leftPositionField, new GridBagConstraints(1, 1, 1, 1, 0.5,
            0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(0, 0, 0, 0), 0, 0));
        panel.add(leftUnitLabel, new GridBagConstraints(2, 1, 1, 1, 0, 0,
             GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0,
                0, 0), 0, 0));
        panel.add(rightPosLabel, new GridBagConstraints(3, 1, 1, 1, 0, 0,
             GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
                20, 0, 5), 0, 0));
        panel.add(rightPositionField, new GridBagConstraints(4, 1, 1, 1, 0.5,
            0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(0, 0, 0, 0), 0, 0));
        panel.add(rightUnitLabel, new GridBagConstraints(5, 1, 1, 1, 0, 0,
             GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0,
                0, 20), 0, 0));
        panel.setBorder(BorderFactory.createEtchedBorder());

        JPanel btnPanel = new JPanel();
        btnPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
        btnPanel.add(okBtn);
        btnPanel.add(cancelBtn);
        // JDialog.add forwards to the content pane, so these panels land in the BorderLayout set
        // on con above.
        this.add(panel, BorderLayout.CENTER);
        this.add(btnPanel, BorderLayout.SOUTH);
        this.setSize(325, 140);
    }

    private void log(Object obj) {
        TELogFactory.getNormalLogger()
           .info(DEBUGSTR + obj);
    }
}
