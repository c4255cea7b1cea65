package com.huawei.nglct.otdr.appletgraph.graphics;

import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmDoubleTextField;
import com.huawei.nglct.otdr.appletgraph.modulefrm.TEOTDRGraphModuleMgr;
import com.huawei.nglct.otdr.appletgraph.modulefrm.interactor.TEOTDRGraphGraphInterface;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * <functional overview>
 * This panel shows the mask information, inlucding mask gap, first bad point, etc.
 *
 */
public class TEOTDRMaskInfoPanel extends JPanel {

    /**
     * Range passed to the text field, 0 to 1 dB, with one decimal place.
     */
    private static final float MIN_GAP = 0.0f;

    private static final float MAX_GAP = 1.0f;

    private JLabel maskGapLabel;

    private JLabel firstBadPointLabel;

    private InmDoubleTextField maskGapText;

    private JLabel firstBadPointTxt;

    private JLabel gainUnitLabel;

    private Point startPoint;

    /**
     * Expected as two values in thousandths: distance and loss. Any other length or null shows the
     * "ok" text instead.
     */
    private int[] firstBadPointInfo = new int[2];

    private float maskGap = 0.1f;

    protected TEOTDRGraphModuleMgr teOTDRGraphModuleMgr = null;

    public TEOTDRMaskInfoPanel(TEOTDRGraphModuleMgr teOTDRGraphModuleMgr, Point startPoint, int[] firstBadPointInfo) {
        this.teOTDRGraphModuleMgr = teOTDRGraphModuleMgr;
        this.firstBadPointInfo = firstBadPointInfo;
        this.startPoint = startPoint;
        setLocation(startPoint);
        // Fixed size; the panel is placed absolutely at startPoint by its container.
        setSize(new Dimension(230, 50));
        setBackground(TEOTDRGraphicConstants.GAPCOLOR);
        initPanel();
        setOpaque(true);
    }

    /**
     * Initiate all the contents of the panel
     */
    private void initPanel() {
        GridBagLayout layout = new GridBagLayout();
        setLayout(layout);
        GridBagConstraints constraint = new GridBagConstraints();

        //mask gap label showed as fist row.
        constraint.anchor = GridBagConstraints.WEST;
        constraint.gridx = 0;
        constraint.gridy = 0;
        maskGapLabel = new JLabel(TEOTDRGraphToolUtil.getResString("maskgap"));
        add(maskGapLabel, constraint);
        layout.setConstraints(maskGapLabel, constraint);

        //mask gap text field showed as fist row and the second column
        constraint.gridx = 1;
        // The field accepts values only within MIN_GAP..MAX_GAP; the initial text is the default
        // gap 0.1.
        maskGapText = new InmDoubleTextField(MIN_GAP, MAX_GAP, 1);
        maskGapText.setText(String.valueOf(maskGap));
        maskGapText.addActionListener(new TextActionList());
        maskGapText.addFocusListener(new TextLoseFocusListener());
        maskGapText.setPreferredSize(new Dimension(100, 15));
        add(maskGapText, constraint);
        layout.setConstraints(maskGapText, constraint);

        //gain unit label showed as fist row and the third column
        constraint.gridx = 2;
        gainUnitLabel = new JLabel("dB");
        add(gainUnitLabel, constraint);
        layout.setConstraints(gainUnitLabel, constraint);

        //first bad point label showed as the second row.
        constraint.gridx = 0;
        constraint.gridy = 1;
        firstBadPointLabel = new JLabel(TEOTDRGraphToolUtil.getResString("fistbadpoint"));
        add(firstBadPointLabel, constraint);
        layout.setConstraints(firstBadPointLabel, constraint);
        constraint.gridx = 1;
        // gridwidth 0 is GridBagConstraints.RELATIVE, making this the next-to-last cell of the
        // row.
        constraint.gridwidth = 0;
        //first bad point text
        firstBadPointTxt = new JLabel();
        setFirstBadPointTxt();
        add(firstBadPointTxt, constraint);
        layout.setConstraints(firstBadPointTxt, constraint);
    }

    /**
     * Set first bad point value in the label.
     */
    private void setFirstBadPointTxt() {
        String badPointInfo = TEOTDRGraphToolUtil.getResString("ok");
        if (null == firstBadPointInfo || 2 != firstBadPointInfo.length) {
            //Nothing needed
        } else {
            // Divides by 1000 for display. Example: {12500, 350} shows "12.5km;0.35dB".
            badPointInfo = String.valueOf(firstBadPointInfo[0] / 1000.0f);
            badPointInfo = (badPointInfo + "km;");
            badPointInfo = (badPointInfo + String.valueOf(firstBadPointInfo[1] / 1000.0f)
                + "dB");
        }
        firstBadPointTxt.setText(badPointInfo);
    }

    /**
     * Set first bad point value
     *
     * @param firstBadPoint the first bad point to set
     */
    public void setFirstBadPoint(int[] firstBadPoint) {
        this.firstBadPointInfo = firstBadPoint;
        setFirstBadPointTxt();
    }

    /**
     * Set the mask gap value and let the graph interactor reset its mask gap.
     * @param newGap the mask gap to set.
     */
    public void setMaskGapValue(float newGap) {
        // Stores the gap before notifying the graph interactor, which may read it back through
        // getMaskGap.
        maskGap = newGap;
        TEOTDRGraphGraphInterface ginf = teOTDRGraphModuleMgr.getGraphInteractor();
        if (null != ginf) {
            // reset mask gap
            ginf.resetMaskGap();
        }
    }

    /**
     * Return the gap value of this mask.
     * @return mask gap value.
     */
    public float getMaskGap() {
        return maskGap;
    }

    /**
     * To relocate the panel
     *
     * @param reStartPoint
     */
    public void reLocate(Point reStartPoint) {
        this.startPoint = reStartPoint;
        setLocation(this.startPoint);
    }

    /**
     * To handle the text change event of mask gap.
     */
    class TextActionList implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            String txt = ((JTextField) e.getSource()).getText();
            if (null == txt || "".equals(txt)) {
            } else {
                // Float.valueOf throws NumberFormatException on text that is not a number.
                setMaskGapValue(Float.valueOf(txt));
            }
        }
    }

    /**
     * To handle event when text field loses focus,
     * and to restore the text to the current gap value if it differs.
     */
    class TextLoseFocusListener implements FocusListener {

        public void focusGained(FocusEvent e) {
        }

        /**
         * Leaving the field without pressing Enter discards the edit: the text is put back to the
         * last applied gap.
         */
        public void focusLost(FocusEvent e) {
            String txt = ((JTextField) e.getSource()).getText();
            if (null == txt || "".equals(txt)) {
            } else {
                if (Float.compare(Float.parseFloat(txt), maskGap) != 0) {
                    maskGapText.setText(String.valueOf(maskGap));
                }
            }
        }
    }

}
