/*
 * Shows a dialog of eight fixed color swatches with OK and Cancel buttons. A left click on a
 * swatch marks it with a line border and records it as the selection, which getColor turns into a
 * Color. OK closes the dialog only when a swatch is selected and otherwise shows a message. A
 * caller's OK listener is notified on every press either way. Disposal clears the swatch map and
 * color array but keeps the selection, so the chosen color can still be read after the dialog
 * closes.
 */
package com.huawei.nglct.otdr.appletgraph.common.colorselect;

import com.huawei.nglct.otdr.appletgraph.common.TEMarineResourceUtil;
import com.huawei.nglct.otdr.appletgraph.common.TESystemMgr;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmOptionPane;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class TEColorSelectedDlg extends JDialog {

    private static final long serialVersionUID = 1L;

    /**
     * The language is read once, when the class is loaded; with language en the file is res, the
     * platform separator, then stringresource_en.ini.
     */
    private static final String STR_RES_FILE = "res" + File.separator + "stringresource_"
            + TESystemMgr.getInstance().getLanguage() + ".ini";

    /**
     * resUtil must be declared before labelName because field initializers run in textual order
     * and labelName reads from it.
     */
    private TEMarineResourceUtil resUtil = TEMarineResourceUtil.getInstance(STR_RES_FILE);

    private String titleName = null;

    private String labelName = resUtil.getString("selectColor");

    private JButton okBtn = null;

    private JButton cancelBtn = null;

    /**
     * Keyed by each swatch's index in colorArray; addLabel adds swatches in the map's iteration
     * order, which HashMap does not define by key.
     */
    private Map<Integer, TEColorLabel> labelMap = new HashMap<Integer, TEColorLabel>();

    /**
     * Each entry is a 24-bit RGB value that TEColorIcon and getColor pass to new Color(int),
     * giving a fully opaque color.
     */
    private int colorArray[] = {
        0xFF7171, 0xFF8040, 0xFFFF62, 0x808040, 0x0080FF, 0x5252A5, 0xC0C0C0, 0xFFFFFF};

    /**
     * Swatch last clicked with the left button; it stays null until then, and getColor relies on
     * that null to report no selection.
     */
    private TEColorLabel selectedLabel = null;

    /**
     * @param frame
     * @param title
     * @param modal
     * @param okListener
     */
    TEColorSelectedDlg(Frame frame, String title, boolean modal, ActionListener okListener) {
        super(frame, title, modal);
        titleName = title;
        initDlg(okListener);
    }

    private void initDlg(ActionListener okListener) {
        // Order matters: swatches and buttons must exist before jbInit lays them out, and the
        // caller's listener can be attached only after initButton has created okBtn.
        initColorLable();
        initButton();
        jbInit();
        if (okListener != null) {
            okBtn.addActionListener(okListener);
        }
    }

    private void jbInit() {
        this.setTitle(titleName);
        this.setSize(360, 160);

        GridBagLayout layout = new GridBagLayout();
        // A single-column grid holds the prompt label in row 0, the swatch panel in row 1 and the
        // button panel in row 2.
        this.setLayout(layout);
        // label name
        JLabel label = new JLabel(labelName);
        GridBagConstraints c1 = new GridBagConstraints(0, 0, 1, 1, 0.0, 0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
            new Insets(2, 2, 2, 0), 0, 0);
        this.add(label, c1);

        // all labels panel
        JPanel labelPanel = new JPanel();
        labelPanel.setLayout(new FlowLayout());
        addLabel(labelPanel);
        GridBagConstraints c2 = new GridBagConstraints(0, 1, 1, 1, 0.0, 0, GridBagConstraints.CENTER,
            GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0);
        this.add(labelPanel, c2);

        // buttons panel
        JPanel btnPanel = new JPanel();
        btnPanel.setLayout(new GridBagLayout());
        // OK sits in column 1 with weight 1.0 and anchor EAST, so it takes the spare width and
        // both buttons end up against the right edge.
        btnPanel.add(okBtn, new GridBagConstraints(1, 0, 1, 1, 1.0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE,
            new Insets(10, 2, 10, 2), 0, 0));
        btnPanel.add(cancelBtn, new GridBagConstraints(2, 0, 1, 1, 0.0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
            new Insets(10, 2, 10, 2), 0, 0));

        this.add(btnPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(0, 0, 2, 0), 0, 0));

        this.repaint();
        // Closing the window this way calls dispose, so the overridden dispose below also runs for
        // the title-bar close button.
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    private void addLabel(JPanel labelPanel) {
        if (null == labelMap || labelMap.isEmpty() || null == labelPanel) {
            return;
        }
        Set<Map.Entry<Integer, TEColorLabel>> entrySet = labelMap.entrySet();
        Iterator<Map.Entry<Integer, TEColorLabel>> iter = entrySet.iterator();
        Map.Entry<Integer, TEColorLabel> entry;
        while (iter.hasNext()) {
            entry = iter.next();
            TEColorLabel label = entry.getValue();
            labelPanel.add(label);
        }
    }

    private void initButton() {
        okBtn = new JButton(resUtil.getString("okBtnStr"));
        okBtn.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Without a selection the dialog stays open, so the user must pick a swatch or
                // press Cancel.
                if (null == getColor()) {
                    InmOptionPane.showMessageDialog(null, resUtil.getString("nochoosecolor"));
                } else {
                    dispose();
                }
            }

        });
        cancelBtn = new JButton(resUtil.getString("cancelBtnStr"));
        cancelBtn.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                dispose();
            }

        });
    }

    /*
     * (non-Javadoc)
     * @see java.awt.Dialog#dispose()
     */
    @Override
    public void dispose() {
        // After this colorArray is null, so initColorLable must not run again on this instance;
        // selectedLabel is left as is, so getColor still returns the last choice.
        colorArray = null;
        labelMap.clear();
        super.dispose();
    }

    /**
     * Swatch i gets colorArray[i] under map key i, giving one swatch per array entry.
     */
    private void initColorLable() {
        int len = colorArray.length;
        for (int i = 0; i < len; i++) {
            this.labelMap.put(i, new TEColorLabel(colorArray[i]));
        }
    }

    class TEColorLabel extends JLabel {

        private static final long serialVersionUID = 1L;

        private Color borderColor = new Color(0x000000);

        private int colorValue;

        public TEColorLabel(int colorInt) {
            // The icon paints the swatch; colorValue keeps the raw int so getColor can rebuild the
            // Color from it.
            super(new TEColorIcon(colorInt));
            this.colorValue = colorInt;
            this.setBorder(BorderFactory.createLoweredBevelBorder());
            this.setVisible(true);
            initActionListener();
        }

        private void initActionListener() {
            MouseAdapter mouseAdapter = new MouseAdapter() {

                @Override
                public void mouseClicked(MouseEvent e) {
                    handleMouseReleasedEvent(e);
                }

            };
            this.addMouseListener(mouseAdapter);
        }

        private void handleMouseReleasedEvent(MouseEvent e) {
            // only a plain left click selects the color
            if (MouseEvent.BUTTON1_MASK != e.getModifiers()) {
                return;
            }
            // The previous selection goes back to the lowered bevel, so at most one swatch shows
            // the black line border; clicking the selected swatch again keeps it selected.
            if (null != TEColorSelectedDlg.this.selectedLabel) {
                TEColorSelectedDlg.this.selectedLabel.setBorder(BorderFactory.createLoweredBevelBorder());
            }
            this.setBorder(BorderFactory.createLineBorder(borderColor));
            TEColorSelectedDlg.this.selectedLabel = this;
        }

        public int getIntColor() {
            return this.colorValue;
        }

    }

    class TEColorIcon implements Icon {
        private Color fillColor;

        private int width = 30;

        private int height = 30;

        public TEColorIcon(int colorInt) {
            this.fillColor = new Color(colorInt);
        }

        /*
         * (non-Javadoc)
         * @see javax.swing.Icon#getIconHeight()
         */

        @Override
        public int getIconHeight() {
            return this.height;
        }

        /*
         * (non-Javadoc)
         * @see javax.swing.Icon#getIconWidth()
         */

        @Override
        public int getIconWidth() {
            return this.width;
        }

        /*
         * (non-Javadoc)
         * @see javax.swing.Icon#paintIcon(java.awt.Component, java.awt.Graphics, int, int)
         */

        @Override
        public void paintIcon(Component c, Graphics g, int x, int y) {
            // drawRect with width - 1 and height - 1 outlines the full 30 by 30 area, and the fill
            // covers the inner 28 by 28 pixels.
            g.setColor(Color.black);
            g.drawRect(x, y, width - 1, height - 1);
            g.setColor(fillColor);
            g.fillRect(x + 1, y + 1, width - 2, height - 2);

        }

    }

    /**
     * Read by the OK listener here and by TEColorChooserUtil; each call builds a new Color from
     * the stored int.
     */
    Color getColor() {
        if (null == this.selectedLabel) {
            return null;
        }
        return new Color(this.selectedLabel.getIntColor());
    }

}
