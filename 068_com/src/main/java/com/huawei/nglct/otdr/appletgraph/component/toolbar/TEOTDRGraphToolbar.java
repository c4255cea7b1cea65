/*
 * Builds a non-floating Swing toolbar for the OTDR graph and relays each button press to the graph
 * interactor or the main-frame interactor obtained from the module manager. Tooltip, icon and
 * method parameter for every button come from a toolbar config area, resolved through string and
 * icon resource files and kept in a map keyed by method parameter. Toggle buttons store their
 * current action in that method parameter; the shared listener reads it, and the handler swaps in
 * the opposite property. After construction, graph events from the event manager and several
 * handlers call refreshBtnStatus, which enables or disables buttons from the opened files, view
 * mode, zoom rate and compare state.
 */
package com.huawei.nglct.otdr.appletgraph.component.toolbar;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.otdr.appletgraph.common.TECommonUtil;
import com.huawei.nglct.otdr.appletgraph.common.TEMarineResourceUtil;
import com.huawei.nglct.otdr.appletgraph.common.TESystemMgr;
import com.huawei.nglct.otdr.appletgraph.common.colorselect.TEColorChooserUtil;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmAreaDescObject;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmDescObject;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmFileDescObject;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmOptionPane;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmProfileFactory;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmScreenToolKit;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphAppletEventTabHideListener;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphAppletEventTabShowedListener;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphAppletFileTreeHideListener;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphAppletFileTreeShowedListener;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphAppletParamPanelHideListener;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphAppletParamPanelShowedListener;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphEvent;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphEventManager;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphFileTreeFileSelectedListener;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphGraphAlreadyRestoredListener;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphGraphCurveStatusChangeListener;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphGraphNoGraphShownListener;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphGraphNowMaxListener;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphGraphNowMinListener;
import com.huawei.nglct.otdr.appletgraph.modulefrm.TEOTDRGraphInteractor;
import com.huawei.nglct.otdr.appletgraph.modulefrm.TEOTDRGraphModule;
import com.huawei.nglct.otdr.appletgraph.modulefrm.TEOTDRGraphModuleMgr;
import com.huawei.nglct.otdr.appletgraph.modulefrm.interactor.TEOTDRGraphGraphInterface;
import com.huawei.nglct.otdr.appletgraph.modulefrm.interactor.TEOTDRGraphMainFrameInterface;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JToolBar;

/**
 * The toolbar of the OTDR graph.
 * 
 */
public class TEOTDRGraphToolbar extends JToolBar implements TEOTDRGraphModule
{
    private static final String DEBUGSTR = "***********TEOTDRGraphToolbar*********";

    /**
     * Static and false here, so each debug log call guarded by this flag is skipped; the unguarded
     * log calls in doCustomMoveGraph and doCustomZoom still write every time.
     */
    private static boolean isDebug = false;

    /**
     * Decides in initLayout whether the event tab, file tree, event locate, pole cover, graph type
     * and compare buttons are added to the toolbar. Those buttons are still built and refreshed
     * either way.
     */
    private boolean isShowAll = true;

    private static final long serialVersionUID = 1L;
    
    /**
     * Relative path of the profile that initProfile reads; entries are taken from its area named
     * by TOOLBAR_CONFIG_AREANAME.
     */
    private static final String TOOLBAR_CONFIGFILE = "conf" + File.separator + "toolbarconf.ini";

    private static final String TOOLBAR_CONFIG_AREANAME = "toolbar";

    /**
     * The language suffix is read from TESystemMgr once, when the class is loaded, so a later
     * language change does not switch this toolbar's string file.
     */
    private static final String STR_RES_FILE = "res" + File.separator
            + "toolbarstringres_" + TESystemMgr.getInstance().getLanguage()
            + ".ini";

    private static final String ICON_FILE = "res" + File.separator
            + "toolbariconres.ini";

    /**
     * Field initializers run before the constructor body, so both resource helpers exist by the
     * time parseConfigProfile uses them to resolve tooltips and icons.
     */
    private TEMarineResourceUtil resUtil = TEMarineResourceUtil
            .getInstance(STR_RES_FILE);

    private TEMarineResourceUtil iconUtil = TEMarineResourceUtil
            .getInstance(ICON_FILE);

    /**
     * Filled by parseConfigProfile and keyed by each entry's methodparam value, so toggle handlers
     * can look up the opposite state's tooltip by key (for example "undomask" or "domask").
     */
    private Map<String, TEOTDRGraphToolbarButtonPerperty> btnPropertyMap = null;

    /**
     * Each button field is assigned in its init method and read by refreshBtnStatus, so all of
     * them must be non-null before the first refresh, whether or not initLayout adds them.
     */
    private TEOTDRGraphToolbarButton startPartZoomBtn = null;

    private TEOTDRGraphToolbarButton zoomOutBtn = null;

    private TEOTDRGraphToolbarButton restoreGraphBtn = null;

    private TEOTDRGraphToolbarButton customZoomBtn = null;

    private TEOTDRGraphToolbarButton showAndHideEvtTabBtn = null;

    private TEOTDRGraphToolbarButton showAndHideFileTreeBtn = null;

    private TEOTDRGraphToolbarButton showAndHideParamPanelBtn = null;

    private TEOTDRGraphToolbarButton locateNextEventBtn = null;

    private TEOTDRGraphToolbarButton locatePreEventBtn = null;

    private TEOTDRGraphToolbarButton customMoveGraphBtn = null;

    private TEOTDRGraphToolbarButton chgGraphBgColorBtn = null;

    private TEOTDRGraphToolbarButton restoreGraphBgColorBtn = null;

    private TEOTDRGraphToolbarButton coverAtAPoleBtn = null;

    private TEOTDRGraphToolbarButton coverAtBPoleBtn = null;

    private TEOTDRGraphToolbarButton doMaskBtn = null;

    private TEOTDRGraphToolbarButton chgGraphTypeBtn = null;

    private TEOTDRGraphToolbarButton compareCurveBtn = null;

    private TEOTDRGraphToolbarButton doPrintBtn = null;

    /**
     * Toggle listener: the button's current method parameter picks the action, and the chosen
     * handler rewrites that parameter so the next press runs the other action.
     */
    private transient ActionListener startPartZoomListener = new ActionListener()
    {

        public void actionPerformed(ActionEvent e)
        {
            TEOTDRGraphToolbarButton btn = (TEOTDRGraphToolbarButton) e
                    .getSource();
            String btnParam = btn.getMethodParam();
            // Any value other than "startpartzoom" counts as stop, so a parameter of
            // "stoppartzoom" leads to doStopPartZoom.
            if ("startpartzoom".equals(btnParam))
            {
                doStartPartZoom();
            }
            else
            {
                doStopPartZoom();
            }

        }
    };

    /**
     * The listeners below are marked transient, so they are left out when this Swing component is
     * serialized.
     */
    private transient ActionListener restoreGraphListener = new ActionListener()
    {

        public void actionPerformed(ActionEvent e)
        {
            doRestoreGraphZoom();

        }
    };

    private transient ActionListener zoomOutListener = new ActionListener()
    {

        public void actionPerformed(ActionEvent e)
        {
            doZoomOut();

        }
    };

    private transient ActionListener customZoomListener = new ActionListener()
    {

        public void actionPerformed(ActionEvent e)
        {
            doCustomZoom();
        }
    };

    /**
     * Same toggle scheme as the zoom listener: "showevttab" shows the tab, and any other parameter
     * hides it.
     */
    private transient ActionListener showAndHideEvtTabListener = new ActionListener()
    {

        public void actionPerformed(ActionEvent e)
        {
            TEOTDRGraphToolbarButton btn = (TEOTDRGraphToolbarButton) e
                    .getSource();
            String btnParam = btn.getMethodParam();
            if ("showevttab".equals(btnParam))
            {
                doShowEventTab();
            }
            else
            {
                doHideEventTab();
            }

        }
    };

    /**
     * "showfiletree" shows the tree; any other parameter, normally "hidefiletree", hides it.
     */
    private transient ActionListener showAndHideFileTreeListener = new ActionListener()
    {

        public void actionPerformed(ActionEvent e)
        {
            TEOTDRGraphToolbarButton btn = (TEOTDRGraphToolbarButton) e
                    .getSource();
            String btnParam = btn.getMethodParam();
            if ("showfiletree".equals(btnParam))
            {
                doShowFileTree();
            }
            else
            {
                doHideFileTree();
            }
        }
    };

    /**
     * "showparampanel" shows the panel; any other parameter, normally "hideparampanel", hides it.
     */
    private transient ActionListener showAndHideParamPanelListener = new ActionListener()
    {

        public void actionPerformed(ActionEvent e)
        {
            TEOTDRGraphToolbarButton btn = (TEOTDRGraphToolbarButton) e
                    .getSource();
            String btnParam = btn.getMethodParam();
            if ("showparampanel".equals(btnParam))
            {
                doShowParamPanel();
            }
            else
            {
                doHideParamPanel();
            }

        }
    };

    private transient ActionListener locateNextEventListener = new ActionListener()
    {

        public void actionPerformed(ActionEvent e)
        {
            doLocateNextEvent();

        }
    };

    private transient ActionListener locatePreEventListener = new ActionListener()
    {

        public void actionPerformed(ActionEvent e)
        {
            doLocatePreEvent();

        }
    };

    private transient ActionListener customMoveGraphListener = new ActionListener()
    {

        public void actionPerformed(ActionEvent e)
        {
            doCustomMoveGraph();

        }
    };

    private transient ActionListener chgGraphBgColorListener = new ActionListener()
    {

        public void actionPerformed(ActionEvent e)
        {
            doChgGraphBgColor();

        }
    };

    private transient ActionListener coverAtAPoleListener = new ActionListener()
    {

        public void actionPerformed(ActionEvent e)
        {
            doCoverAtAPole();
        }
    };

    private transient ActionListener coverAtBPoleListener = new ActionListener()
    {

        public void actionPerformed(ActionEvent e)
        {
            doCoverAtBPole();
        }
    };

    /**
     * "domask" applies the mask; any other parameter, normally "undomask", removes it.
     */
    private transient ActionListener doMaskListener = new ActionListener()
    {

        public void actionPerformed(ActionEvent e)
        {
            TEOTDRGraphToolbarButton btn = (TEOTDRGraphToolbarButton) e
                    .getSource();
            String btnParam = btn.getMethodParam();
            if ("domask".equals(btnParam))
            {
                doMask();
            }
            else
            {
                undoMask();
            }
        }
    };

    private transient ActionListener doPrintListener = new ActionListener()
    {

        public void actionPerformed(ActionEvent e)
        {
            doPrint();
        }
    };

    private transient ActionListener restoreGraphBgColorListener = new ActionListener()
    {

        public void actionPerformed(ActionEvent e)
        {
            doRestoreGraphBgColor();
        }
    };

    private transient ActionListener chgGraphTypeListener = new ActionListener()
    {

        public void actionPerformed(ActionEvent e)
        {
            doChgGraphType();
        }
    };

    /**
     * "comparecurve" starts comparing; any other parameter, normally "undocomparecurve", ends it.
     */
    private transient ActionListener compareCurveListener = new ActionListener()
    {

        public void actionPerformed(ActionEvent e)
        {
            TEOTDRGraphToolbarButton btn = (TEOTDRGraphToolbarButton) e
                    .getSource();
            String btnParam = btn.getMethodParam();
            if ("comparecurve".equals(btnParam))
            {
                doCompareCurve();
            }
            else
            {
                undoCompareCurve();
            }
        }
    };

    /**
     * Supplies the graph and main-frame interactors at each call, so handlers always talk to
     * whatever interactor is registered at that moment.
     */
    protected transient TEOTDRGraphModuleMgr teOTDRGraphModuleMgr = null;

    /**
     * Receives the graph and applet listeners added by registerListener.
     */
    protected TEOTDRGraphEventManager teOTDRGraphEventManager = null;

    /**
     * Supplies the top frame for dialogs and the opened-file list and file colors used by
     * isUsedColor.
     */
    protected TECommonUtil teCommonUtil = null;

    /**
     * @param teOTDRGraphModuleMgr
     *            TEOTDRGraphModuleMgr
     * @param teOTDRGraphEventManager
     *            TEOTDRGraphEventManager
     * @param teCommonUtil
     *            TECommonUtil
     * @param isShowAll
     *            boolean
     */
    public TEOTDRGraphToolbar(TEOTDRGraphModuleMgr teOTDRGraphModuleMgr,
            TEOTDRGraphEventManager teOTDRGraphEventManager,
            TECommonUtil teCommonUtil, boolean isShowAll)
    {
        // The three collaborators are stored first because every init step below reads them.
        this.teOTDRGraphModuleMgr = teOTDRGraphModuleMgr;
        this.teOTDRGraphEventManager = teOTDRGraphEventManager;
        this.teCommonUtil = teCommonUtil;
        this.isShowAll = isShowAll;
        // Order matters: the property map must exist before the buttons read it, buttons must
        // exist before initLayout adds them, and refreshBtnStatus needs every button built.
        // registerListener runs before the buttons exist, so an event fired during construction
        // would reach refreshBtnStatus too early.
        registerModule();
        initProfile();
        registerListener();
        initToolbarButton();
        initLayout();
        this.setFloatable(false);

        // init the buttons
        refreshBtnStatus();
    }

    /**
     * Hidden buttons are simply not added; the fixed add order defines their left-to-right
     * position.
     */
    private void initLayout()
    {
        add(startPartZoomBtn);
        add(zoomOutBtn);
        add(restoreGraphBtn);
        add(customZoomBtn);
        if (this.isShowAll)
        {
            add(showAndHideEvtTabBtn);
            add(showAndHideFileTreeBtn);
        }
        add(showAndHideParamPanelBtn);
        if (this.isShowAll)
        {
            add(locateNextEventBtn);
            add(locatePreEventBtn);
        }
        add(customMoveGraphBtn);
        add(chgGraphBgColorBtn);
        add(restoreGraphBgColorBtn);
        if (this.isShowAll)
        {
            add(coverAtAPoleBtn);
            add(coverAtBPoleBtn);
        }
        add(doMaskBtn);
        if (this.isShowAll)
        {
            add(chgGraphTypeBtn);
            add(compareCurveBtn);
        }
        add(doPrintBtn);
    }

    /**
     * Registers under the key "toolbarmodule", so other modules can reach this toolbar through the
     * module manager.
     */
    private void registerModule()
    {
        teOTDRGraphModuleMgr
                .registerModule("toolbarmodule", this);
        if (isDebug)
        {
            log("registerModule()");
        }
    }

    /**
     * The method to call the do print of the main frame.
     */
    protected void doPrint()
    {
        // The print request is passed on only when a main-frame interactor exists; the debug line
        // is logged either way.
        TEOTDRGraphMainFrameInterface mInf = teOTDRGraphModuleMgr
                .getMainFrameInteractor();
        if (null != mInf)
        {
            mInf.doPrint();
        }
        if (isDebug)
        {
            log("call TEOTDRGraphMainFrameInterface.doPrint()");
        }
    }

    /**
     * Show the mask between pole A and B.
     */
    protected void doMask()
    {
        // With no graph interactor the checks and the mask call are skipped, but the button still
        // switches to its undo state below.
        TEOTDRGraphGraphInterface ginf = teOTDRGraphModuleMgr
                .getGraphInteractor();
        if (null != ginf)
        {
            // An empty selected file name means no file is selected: the user is told and the
            // method returns before the button state changes.
            if ("".equals(ginf.getSelectedFileName()))
            {
                InmOptionPane.showMessageDialog(this.teCommonUtil
                        .getTopFrame(this), resUtil
                        .getString("noselectedfile"));
                return;
            }
            // When the graph reports nothing to mask between poles A and B, the message is shown
            // and the button keeps its "domask" parameter.
            if (!ginf.canShowMask())
            {
                InmOptionPane.showMessageDialog(this.teCommonUtil
                        .getTopFrame(this), resUtil
                        .getString("nodatabetweenab"));
                return;
            }
            ginf.doMask();
        }
        // After a successful mask the next press must undo it, so the parameter becomes "undomask"
        // and the tooltip follows if that entry was configured.
        TEOTDRGraphToolbarButtonPerperty property = getToolbarButtonProperty("undomask");
        doMaskBtn.setMethodParam("undomask");
        if (null != property)
        {
            doMaskBtn.setToolTipText(property.getToolTipText());
        }
        if (isDebug)
        {
            log("call TEOTDRGraphGraphInterface.doMask()");
        }
        // Refreshed so enablement reflects the graph state after masking.
        refreshBtnStatus();
    }

    /**
     * Undo the mask between pole A and B.
     */
    protected void undoMask()
    {
        // The button goes back to its "domask" state before the graph is asked to undo, so the
        // toggle resets even with no graph interactor.
        TEOTDRGraphToolbarButtonPerperty property = getToolbarButtonProperty("domask");
        if (null != property)
        {
            doMaskBtn.setToolTipText(property.getToolTipText());
        }
        doMaskBtn.setMethodParam("domask");
        TEOTDRGraphGraphInterface ginf = teOTDRGraphModuleMgr
                .getGraphInteractor();
        if (null != ginf)
        {
            ginf.undoMask();
        }
        refreshBtnStatus();
    }

    /**
     * Restore the color of background
     */
    protected void doRestoreGraphBgColor()
    {
        // Restore is paired with updateGraphBgColor: that method enables the restore button and
        // this one disables it again after restoring.
        TEOTDRGraphGraphInterface ginf = teOTDRGraphModuleMgr
                .getGraphInteractor();
        if (null != ginf)
        {
            ginf.restoreBgColor();
            // Disabled only when an interactor did the restore, so the button stays usable if none
            // was there.
            restoreGraphBgColorBtn.setEnabled(false);
        }

    }

    /**
     * Change the graph type and reset the zoom, compare and mask buttons.
     */
    protected void doChgGraphType()
    {
        // The type change runs first, then refreshBtnStatus, then the zoom, compare and mask
        // buttons are forced back to their start states, because a new graph type starts without
        // partial zoom, comparison or mask.
        TEOTDRGraphGraphInterface ginf = teOTDRGraphModuleMgr
                .getGraphInteractor();
        if (null != ginf)
        {
            ginf.doChangeGraphType();
        }
        refreshBtnStatus();
        // Missing config entries only skip the tooltip update; the method parameter is set
        // regardless.
        TEOTDRGraphToolbarButtonPerperty property = getToolbarButtonProperty("startpartzoom");
        if (null != property)
        {
            startPartZoomBtn.setToolTipText(property.getToolTipText());
        }
        startPartZoomBtn.setMethodParam("startpartzoom");

        property = getToolbarButtonProperty("comparecurve");
        if (null != property)
        {
            compareCurveBtn.setToolTipText(property.getToolTipText());
        }
        compareCurveBtn.setMethodParam("comparecurve");

        property = getToolbarButtonProperty("domask");
        if (null != property)
        {
            doMaskBtn.setToolTipText(property.getToolTipText());
        }
        doMaskBtn.setMethodParam("domask");
    }

    /**
     * The method to compare two opened curve by mask between two curves.
     */
    protected void doCompareCurve()
    {
        // The toggle flips only if the graph reports it is now comparing, so a compare that does
        // not take effect leaves the button ready to try again.
        TEOTDRGraphGraphInterface ginf = teOTDRGraphModuleMgr
                .getGraphInteractor();
        if (null != ginf)
        {
            ginf.doCompareCurve();
            // Example: with two files open the graph may enter compare mode; the button then turns
            // into "undocomparecurve" and the refresh disables locate, move, cover and mask.
            if (ginf.isCompareNow())
            {
                TEOTDRGraphToolbarButtonPerperty property = getToolbarButtonProperty("undocomparecurve");
                compareCurveBtn.setMethodParam("undocomparecurve");
                if (null != property)
                {
                    compareCurveBtn.setToolTipText(property.getToolTipText());
                }
                refreshBtnStatus();
            }
        }
        if (isDebug)
        {
            log("call TEOTDRGraphGraphInterface.doCompareCurve()");
        }
    }

    /**
     * The method to quit compare two opened curve by mask between two curves.
     */
    protected void undoCompareCurve()
    {
        // The button is reset before the graph call, so it returns to "comparecurve" even without
        // an interactor.
        TEOTDRGraphToolbarButtonPerperty property = getToolbarButtonProperty("comparecurve");
        if (null != property)
        {
            compareCurveBtn.setToolTipText(property.getToolTipText());
        }
        compareCurveBtn.setMethodParam("comparecurve");
        TEOTDRGraphGraphInterface ginf = teOTDRGraphModuleMgr
                .getGraphInteractor();
        if (null != ginf)
        {
            ginf.undoCompareCurve();
        }
        refreshBtnStatus();
    }

    /**
     * The method to cover the current graph at B pole.
     */
    protected void doCoverAtBPole()
    {
        // Not toggled and no refresh afterwards; the graph interactor is left to update its own
        // state.
        TEOTDRGraphGraphInterface ginf = teOTDRGraphModuleMgr
                .getGraphInteractor();
        if (null != ginf)
        {
            ginf.doCoverAtBPole();
        }
        if (isDebug)
        {
            log("call TEOTDRGraphGraphInterface.doCoverAtBPole()");
        }
    }

    /**
     * The method to cover the current graph at A pole.
     */
    protected void doCoverAtAPole()
    {
        // Mirror of doCoverAtBPole for pole A.
        TEOTDRGraphGraphInterface ginf = teOTDRGraphModuleMgr
                .getGraphInteractor();
        if (null != ginf)
        {
            ginf.doCoverAtAPole();
        }
        if (isDebug)
        {
            log("call TEOTDRGraphGraphInterface.doCoverAtAPole()");
        }

    }

    /**
     * The method to change the background color.
     */
    protected void doChgGraphBgColor()
    {
        // The dialog is modal, so this method returns only after the user closes it.
        Component parent = this.teCommonUtil.getTopFrame(this);
        final TEColorChooserUtil colorChooser = new TEColorChooserUtil();
        // Runs when the user confirms a color in the chooser dialog.
        ActionListener okLis = new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                Color newColor = colorChooser.getColor();
                // A color already used for an opened file's curve is refused with a message and
                // the background stays unchanged. The message box has a null parent, so it is not
                // centred on this toolbar's frame.
                if (isUsedColor(newColor))
                {
                    InmOptionPane.showMessageDialog(null, resUtil
                            .getString("usedcolor"));
                    return;
                }
                // A null choice leaves the background unchanged.
                if (null != newColor)
                {
                    updateGraphBgColor(newColor);
                }
            }
        };
        // The dialog title comes from the "chgbgcolor" resource string; okLis is the only action
        // handled here.
        JDialog jc = TEColorChooserUtil.createDialog(parent, resUtil
                .getString("chgbgcolor"), true, okLis);
        jc.setVisible(true);

    }

    /**
     * Collects the color of each opened file from TECommonUtil and tests membership with
     * Color.equals, which compares the packed RGBA value. Example: if an opened file's curve is
     * drawn in pure red, choosing pure red returns true. An empty or null file list gives false.
     */
    private boolean isUsedColor(Color color)
    {
        boolean isUsed = false;
        ArrayList<String> openedFileList = this.teCommonUtil
                .getOpenedFileList();
        ArrayList<Color> usedColors = new ArrayList<Color>();
        if (null != openedFileList)
        {
            int openFileLen = openedFileList.size();
            for (int i = 0; i < openFileLen; i++)
            {
                // One color is added per opened file name, in list order; duplicates are kept,
                // which does not affect contains.
                usedColors.add(this.teCommonUtil.getFileColor(openedFileList
                        .get(i)));
            }
        }
        if (usedColors.contains(color))
        {
            isUsed = true;
        }
        return isUsed;
    }

    /**
     * @param newColor
     *            Color
     */
    protected void updateGraphBgColor(Color newColor)
    {
        // Applies the new background and enables the restore button; without an interactor nothing
        // changes and the button stays as it was.
        TEOTDRGraphGraphInterface ginf = teOTDRGraphModuleMgr
                .getGraphInteractor();
        if (null != ginf)
        {
            ginf.bgColorChange(newColor);
            // Re-enabled here because initResotreBgColorBtn and doRestoreGraphBgColor leave it
            // disabled until a custom color is set.
            restoreGraphBgColorBtn.setEnabled(true);
        }

    }

    /**
     * The method to open the custom move graph dialog.
     */
    protected void doCustomMoveGraph()
    {
        // This log call is not guarded by isDebug, so it is written on every use.
        TEOTDRGraphGraphInterface ginf = teOTDRGraphModuleMgr
                .getGraphInteractor();
        log("call TEOTDRGraphGraphInterface.getCurrentGraphMoveData()");
        // Stays null when no graph interactor exists, and the dialog is opened with that null map.
        Map<String, int[]> moveData = null;
        if (null != ginf)
        {
            moveData = ginf.getCurrentGraphMoveData();
        }
        Frame f = this.teCommonUtil.getTopFrame(this);
        // The module manager and common util go into the dialog so it can act on the graph and
        // find its frame itself.
        TEOTDRGraphCustomMoveGraphDlg dlg = new TEOTDRGraphCustomMoveGraphDlg(
                f, moveData, teOTDRGraphModuleMgr, this.teCommonUtil);
        InmScreenToolKit.centerLocateToScreen(dlg);
        dlg.setVisible(true);
    }

    /**
     * The method to call the locate to the privous even to call the method in
     * the graph interactor.
     */
    protected void doLocatePreEvent()
    {
        if (isDebug)
        {
            log("call TEOTDRGraphGraphInterface.doLocatePreEvent()");
        }
        // The debug line is logged before the interactor lookup, so it appears even when no
        // interactor exists.
        TEOTDRGraphGraphInterface ginf = teOTDRGraphModuleMgr
                .getGraphInteractor();
        if (null != ginf)
        {
            ginf.doLocatePreEvent();
        }
    }

    /**
     * The method to call the locate to the next even to call the method in the
     * graph interactor.
     */
    protected void doLocateNextEvent()
    {
        if (isDebug)
        {
            log("call TEOTDRGraphGraphInterface.doLocateNextEvent()");
        }
        // Same flow as doLocatePreEvent but in the other direction; enablement is controlled by
        // refreshBtnStatus, which disables both during compare.
        TEOTDRGraphGraphInterface ginf = teOTDRGraphModuleMgr
                .getGraphInteractor();
        if (null != ginf)
        {
            ginf.doLocateNextEvent();
        }

    }

    /**
     * The method to hide the parameter panel.
     */
    protected void doHideParamPanel()
    {
        // The property and the main-frame interactor are used without null checks, so a
        // "showparampanel" config entry and a registered main frame are required here.
        TEOTDRGraphToolbarButtonPerperty pro = this
                .getToolbarButtonProperty("showparampanel");
        // After hiding, the tooltip and parameter switch to the "show" entry so the next press
        // shows the panel.
        showAndHideParamPanelBtn.setToolTipText(pro.getToolTipText());
        showAndHideParamPanelBtn.setMethodParam("showparampanel");
        TEOTDRGraphMainFrameInterface minf = teOTDRGraphModuleMgr
                .getMainFrameInteractor();
        minf.doHideParamPanel();
        if (isDebug)
        {
            log("call TEOTDRGraphMainFrameInterface.doHideParamPanel()");
        }
    }

    /**
     * The method to show the parameter panel.
     */
    protected void doShowParamPanel()
    {
        // Requires a "hideparampanel" config entry and a main-frame interactor, as neither is
        // null-checked.
        TEOTDRGraphToolbarButtonPerperty pro = this
                .getToolbarButtonProperty("hideparampanel");
        showAndHideParamPanelBtn.setToolTipText(pro.getToolTipText());
        showAndHideParamPanelBtn.setMethodParam("hideparampanel");
        TEOTDRGraphMainFrameInterface minf = teOTDRGraphModuleMgr
                .getMainFrameInteractor();
        minf.doShowParamPanel();
        if (isDebug)
        {
            log("call TEOTDRGraphMainFrameInterface.doShowParamPanel()");
        }
    }

    /**
     * The method to hide the file tree panel.
     */
    protected void doHideFileTree()
    {
        // After hiding, the button switches to "showfiletree" so its next press reopens the tree;
        // a missing entry or main frame is not guarded.
        TEOTDRGraphToolbarButtonPerperty pro = this
                .getToolbarButtonProperty("showfiletree");
        showAndHideFileTreeBtn.setToolTipText(pro.getToolTipText());
        showAndHideFileTreeBtn.setMethodParam("showfiletree");

        TEOTDRGraphMainFrameInterface minf = teOTDRGraphModuleMgr
                .getMainFrameInteractor();
        minf.doHideFileTree();
        if (isDebug)
        {
            log("call TEOTDRGraphMainFrameInterface.doHideFileTree()");
        }
    }

    /**
     * The method to show the file tree panel.
     */
    protected void doShowFileTree()
    {
        // Requires a "hidefiletree" entry and a main-frame interactor; the button switches to its
        // hide state before the panel is shown.
        TEOTDRGraphToolbarButtonPerperty pro = this
                .getToolbarButtonProperty("hidefiletree");
        showAndHideFileTreeBtn.setToolTipText(pro.getToolTipText());
        showAndHideFileTreeBtn.setMethodParam("hidefiletree");
        TEOTDRGraphMainFrameInterface minf = teOTDRGraphModuleMgr
                .getMainFrameInteractor();
        minf.doShowFileTree();
        if (isDebug)
        {
            log("call TEOTDRGraphMainFrameInterface.doShowFileTree()");
        }
    }

    /**
     * The method to hide the event report tab.
     */
    protected void doHideEventTab()
    {
        // The tooltip update is skipped when the "showevttab" entry is missing, but the parameter
        // still changes.
        TEOTDRGraphToolbarButtonPerperty pro = this
                .getToolbarButtonProperty("showevttab");
        if (null != pro)
        {
            showAndHideEvtTabBtn.setToolTipText(pro.getToolTipText());
        }
        showAndHideEvtTabBtn.setMethodParam("showevttab");

        TEOTDRGraphMainFrameInterface minf = teOTDRGraphModuleMgr
                .getMainFrameInteractor();
        // The main-frame interactor is called without a null check, unlike doShowEventTab.
        minf.doHideEventTab();
        if (isDebug)
        {
            log("call TEOTDRGraphMainFrameInterface.doHideEventTab()");
        }
    }

    /**
     * The method to show the event report tab.
     */
    protected void doShowEventTab()
    {
        // Switches the button to "hideevttab" first, then shows the tab if a main frame is
        // registered.
        TEOTDRGraphToolbarButtonPerperty pro = this
                .getToolbarButtonProperty("hideevttab");
        if (null != pro)
        {
            showAndHideEvtTabBtn.setToolTipText(pro.getToolTipText());
        }
        showAndHideEvtTabBtn.setMethodParam("hideevttab");

        TEOTDRGraphMainFrameInterface minf = teOTDRGraphModuleMgr
                .getMainFrameInteractor();
        if (null != minf)
        {
            minf.doShowEventTab();
        }
        if (isDebug)
        {
            log("call TEOTDRGraphMainFrameInterface.doShowEventTab()");
        }
    }

    /**
     * The method to show the custom zoom dialog.
     */
    protected void doCustomZoom()
    {
        // This log call is not guarded by isDebug and is written on every use.
        TEOTDRGraphGraphInterface ginf = teOTDRGraphModuleMgr
                .getGraphInteractor();
        log("call TEOTDRGraphGraphInterface.getCurrentLineRange()");
        // Fallback range passed to the dialog when no graph interactor supplies the current line
        // range.
        int linerange = 1000000;
        if (null != ginf)
        {
            linerange = ginf.getCurrentLineRange();
        }
        Frame f = this.teCommonUtil.getTopFrame(this);
        TEOTDRGraphCustomZoomDlg dlg = new TEOTDRGraphCustomZoomDlg(f,
                linerange, teOTDRGraphModuleMgr);
        InmScreenToolKit.centerLocateToScreen(dlg);
        dlg.setVisible(true);
    }

    /**
     * The method to call the zoom out to the ginf.
     */
    protected void doZoomOut()
    {
        // The interactor is called directly here; this button is enabled by refreshBtnStatus only
        // while a file is open and the graph is zoomed.
        TEOTDRGraphGraphInterface ginf = teOTDRGraphModuleMgr
                .getGraphInteractor();
        ginf.doZoomOut();
        if (isDebug)
        {
            log("call TEOTDRGraphGraphInterface.doZoomOut()");
        }
    }

    /**
     * The method to call ginf method of doRestoreGraph().
     */
    protected void doRestoreGraphZoom()
    {
        if (isDebug)
        {
            log("call TEOTDRGraphGraphInterface.doRestoreGraph()");
        }
        // Restores the graph's zoom; the button itself stays enabled until the next refresh sees a
        // 1.0 zoom rate.
        TEOTDRGraphGraphInterface ginf = teOTDRGraphModuleMgr
                .getGraphInteractor();
        if (null != ginf)
        {
            ginf.doRestoreGraph();
        }

    }

    /**
     * The method to stop the zoom.
     */
    protected void doStopPartZoom()
    {
        if (isDebug)
        {
            log("call TEOTDRGraphGraphInterface.doStopPartZoom()");
        }
        // The button goes back to "startpartzoom" before the graph stops, so the next press starts
        // a partial zoom.
        TEOTDRGraphToolbarButtonPerperty property = getToolbarButtonProperty("startpartzoom");
        if (null != property)
        {
            startPartZoomBtn.setToolTipText(property.getToolTipText());
        }
        startPartZoomBtn.setMethodParam("startpartzoom");
        TEOTDRGraphGraphInterface ginf = teOTDRGraphModuleMgr
                .getGraphInteractor();
        if (null != ginf)
        {
            ginf.doStopPartZoom();
        }

    }

    /**
     * The method to start the zoom.
     */
    protected void doStartPartZoom()
    {
        // Switches the button to "stoppartzoom" first so the next press ends the partial zoom,
        // then tells the graph to start it.
        TEOTDRGraphToolbarButtonPerperty property = getToolbarButtonProperty("stoppartzoom");
        startPartZoomBtn.setMethodParam("stoppartzoom");
        if (null != property)
        {
            startPartZoomBtn.setToolTipText(property.getToolTipText());
        }
        TEOTDRGraphGraphInterface ginf = teOTDRGraphModuleMgr
                .getGraphInteractor();
        if (null != ginf)
        {
            ginf.doStartPartZoom();
        }
        if (isDebug)
        {
            log("call TEOTDRGraphGraphInterface.doStartPartZoom()");
        }
    }

    /**
     * Every button is built here whatever isShowAll says, because refreshBtnStatus enables and
     * disables all of them. Each init method reads its property directly, so each key requested
     * must exist in the config area.
     */
    private void initToolbarButton()
    {
        initStartPartZoomBtn();
        initZoomoutBtn();
        initRestoreGraphBtn();
        initCustomZoomBtn();

        initShowAndHideEvtTabBtn();
        initShowAndHideFileTreeBtn();
        initShowAndHideParamPanelBtn();

        initLocateNextEventBtn();
        initLocatePreEventBtn();
        initCustomMoveGraphBtn();

        initChgGraphBgColorBtn();
        initCoverAtAPoleBtn();
        initCoverAtBPoleBtn();
        initDoMaskBtn();
        initDoPrintBtn();
        initResotreBgColorBtn();
        initChgGraphTypeBtn();
        initCompareCurveBtn();
    }

    /**
     * Starts in the "comparecurve" state, taken from the config entry with that key.
     */
    private void initCompareCurveBtn()
    {
        TEOTDRGraphToolbarButtonPerperty pro = this
                .getToolbarButtonProperty("comparecurve");
        compareCurveBtn = new TEOTDRGraphToolbarButton(pro
                .getBtnIcon());
        compareCurveBtn.setMethodParam(pro.getMethodParam());
        compareCurveBtn.setToolTipText(pro.getToolTipText());
        compareCurveBtn.addActionListener(compareCurveListener);

    }

    /**
     * Keyed by "chggraphtype"; this button has no toggle, so its parameter is never changed
     * afterwards.
     */
    private void initChgGraphTypeBtn()
    {
        TEOTDRGraphToolbarButtonPerperty pro = this
                .getToolbarButtonProperty("chggraphtype");
        chgGraphTypeBtn = new TEOTDRGraphToolbarButton(pro
                .getBtnIcon());
        chgGraphTypeBtn.setMethodParam(pro.getMethodParam());
        chgGraphTypeBtn.setToolTipText(pro.getToolTipText());
        chgGraphTypeBtn.addActionListener(chgGraphTypeListener);
    }

    /**
     * Starts disabled because no custom background has been set yet; updateGraphBgColor enables
     * it.
     */
    private void initResotreBgColorBtn()
    {
        TEOTDRGraphToolbarButtonPerperty pro = this
                .getToolbarButtonProperty("restorebgcolor");
        restoreGraphBgColorBtn = new TEOTDRGraphToolbarButton(pro
                .getBtnIcon());
        restoreGraphBgColorBtn.setMethodParam(pro.getMethodParam());
        restoreGraphBgColorBtn.setToolTipText(pro.getToolTipText());
        restoreGraphBgColorBtn.addActionListener(restoreGraphBgColorListener);
        restoreGraphBgColorBtn.setEnabled(false);
    }

    /**
     * Built enabled, though the constructor's first refreshBtnStatus disables it until a file is
     * open.
     */
    private void initDoPrintBtn()
    {
        TEOTDRGraphToolbarButtonPerperty pro = this
                .getToolbarButtonProperty("doprint");
        doPrintBtn = new TEOTDRGraphToolbarButton(pro.getBtnIcon());
        doPrintBtn.setMethodParam(pro.getMethodParam());
        doPrintBtn.setToolTipText(pro.getToolTipText());
        doPrintBtn.addActionListener(doPrintListener);
        doPrintBtn.setEnabled(true);
    }

    /**
     * Starts in the "domask" state; doMask and undoMask swap it between "domask" and "undomask".
     */
    private void initDoMaskBtn()
    {
        TEOTDRGraphToolbarButtonPerperty pro = this
                .getToolbarButtonProperty("domask");
        doMaskBtn = new TEOTDRGraphToolbarButton(pro.getBtnIcon());
        doMaskBtn.setMethodParam(pro.getMethodParam());
        doMaskBtn.setToolTipText(pro.getToolTipText());
        doMaskBtn.addActionListener(doMaskListener);
        doMaskBtn.setEnabled(true);
    }

    /**
     * Pole B cover button; refreshBtnStatus enables it only with more than one file open.
     */
    private void initCoverAtBPoleBtn()
    {
        TEOTDRGraphToolbarButtonPerperty pro = getToolbarButtonProperty("coveratbpole");
        coverAtBPoleBtn = new TEOTDRGraphToolbarButton(pro.getBtnIcon());
        coverAtBPoleBtn.setMethodParam(pro.getMethodParam());
        coverAtBPoleBtn.setToolTipText(pro.getToolTipText());
        coverAtBPoleBtn.addActionListener(coverAtBPoleListener);
        coverAtBPoleBtn.setEnabled(true);
    }

    /**
     * Pole A cover button, enabled under the same conditions as the pole B one.
     */
    private void initCoverAtAPoleBtn()
    {
        TEOTDRGraphToolbarButtonPerperty pro = getToolbarButtonProperty("coveratapole");
        coverAtAPoleBtn = new TEOTDRGraphToolbarButton(pro.getBtnIcon());
        coverAtAPoleBtn.setMethodParam(pro.getMethodParam());
        coverAtAPoleBtn.setToolTipText(pro.getToolTipText());
        coverAtAPoleBtn.addActionListener(coverAtAPoleListener);
        coverAtAPoleBtn.setEnabled(true);
    }

    /**
     * Opens the color chooser through chgGraphBgColorListener; refreshBtnStatus never touches this
     * button, so it stays enabled.
     */
    private void initChgGraphBgColorBtn()
    {
        TEOTDRGraphToolbarButtonPerperty pro = getToolbarButtonProperty("chgbgcolor");
        chgGraphBgColorBtn = new TEOTDRGraphToolbarButton(pro.getBtnIcon());
        chgGraphBgColorBtn.setMethodParam(pro.getMethodParam());
        chgGraphBgColorBtn.setToolTipText(pro.getToolTipText());
        chgGraphBgColorBtn.addActionListener(chgGraphBgColorListener);
        chgGraphBgColorBtn.setEnabled(true);
    }

    /**
     * Opens the custom move dialog through customMoveGraphListener.
     */
    private void initCustomMoveGraphBtn()
    {
        TEOTDRGraphToolbarButtonPerperty pro = getToolbarButtonProperty("custommovegraph");
        customMoveGraphBtn = new TEOTDRGraphToolbarButton(pro.getBtnIcon());
        customMoveGraphBtn.setMethodParam(pro.getMethodParam());
        customMoveGraphBtn.setToolTipText(pro.getToolTipText());
        customMoveGraphBtn.addActionListener(customMoveGraphListener);
        customMoveGraphBtn.setEnabled(true);
    }

    /**
     * Moves to the previous event through locatePreEventListener.
     */
    private void initLocatePreEventBtn()
    {
        TEOTDRGraphToolbarButtonPerperty pro = getToolbarButtonProperty("locatepreevt");
        locatePreEventBtn = new TEOTDRGraphToolbarButton(pro.getBtnIcon());
        locatePreEventBtn.setMethodParam(pro.getMethodParam());
        locatePreEventBtn.setToolTipText(pro.getToolTipText());
        locatePreEventBtn.addActionListener(locatePreEventListener);
        locatePreEventBtn.setEnabled(true);
    }

    /**
     * Moves to the next event through locateNextEventListener.
     */
    private void initLocateNextEventBtn()
    {
        TEOTDRGraphToolbarButtonPerperty pro = getToolbarButtonProperty("locatenextevt");
        locateNextEventBtn = new TEOTDRGraphToolbarButton(pro.getBtnIcon());
        locateNextEventBtn.setMethodParam(pro.getMethodParam());
        locateNextEventBtn.setToolTipText(pro.getToolTipText());
        locateNextEventBtn.addActionListener(locateNextEventListener);
        locateNextEventBtn.setEnabled(true);

    }

    /**
     * Built with the "hideparampanel" entry, so the first press hides the panel; this assumes the
     * panel is shown when the toolbar is created.
     */
    private void initShowAndHideParamPanelBtn()
    {
        TEOTDRGraphToolbarButtonPerperty pro = getToolbarButtonProperty("hideparampanel");
        showAndHideParamPanelBtn = new TEOTDRGraphToolbarButton(pro
                .getBtnIcon());
        showAndHideParamPanelBtn.setMethodParam(pro.getMethodParam());
        showAndHideParamPanelBtn.setToolTipText(pro.getToolTipText());
        showAndHideParamPanelBtn
                .addActionListener(showAndHideParamPanelListener);
        showAndHideParamPanelBtn.setEnabled(true);
    }

    /**
     * Built in the "hidefiletree" state, so the first press hides the tree.
     */
    private void initShowAndHideFileTreeBtn()
    {
        TEOTDRGraphToolbarButtonPerperty pro = getToolbarButtonProperty("hidefiletree");
        showAndHideFileTreeBtn = new TEOTDRGraphToolbarButton(pro.getBtnIcon());
        showAndHideFileTreeBtn.setMethodParam(pro.getMethodParam());
        showAndHideFileTreeBtn.setToolTipText(pro.getToolTipText());
        showAndHideFileTreeBtn.addActionListener(showAndHideFileTreeListener);
        showAndHideFileTreeBtn.setEnabled(true);
    }

    /**
     * Built in the "hideevttab" state, so the first press hides the event tab.
     */
    private void initShowAndHideEvtTabBtn()
    {
        TEOTDRGraphToolbarButtonPerperty pro = getToolbarButtonProperty("hideevttab");
        showAndHideEvtTabBtn = new TEOTDRGraphToolbarButton(pro.getBtnIcon());
        showAndHideEvtTabBtn.setMethodParam(pro.getMethodParam());
        showAndHideEvtTabBtn.setToolTipText(pro.getToolTipText());
        showAndHideEvtTabBtn.addActionListener(showAndHideEvtTabListener);
        showAndHideEvtTabBtn.setEnabled(true);
    }

    /**
     * Opens the custom zoom dialog through customZoomListener.
     */
    private void initCustomZoomBtn()
    {
        TEOTDRGraphToolbarButtonPerperty pro = getToolbarButtonProperty("customzoom");
        customZoomBtn = new TEOTDRGraphToolbarButton(pro.getBtnIcon());
        customZoomBtn.setMethodParam(pro.getMethodParam());
        customZoomBtn.setToolTipText(pro.getToolTipText());
        customZoomBtn.addActionListener(customZoomListener);
        customZoomBtn.setEnabled(true);
    }

    /**
     * Restores the zoomed graph through restoreGraphListener.
     */
    private void initRestoreGraphBtn()
    {
        TEOTDRGraphToolbarButtonPerperty pro = getToolbarButtonProperty("restoregraph");
        restoreGraphBtn = new TEOTDRGraphToolbarButton(pro.getBtnIcon());
        restoreGraphBtn.setMethodParam(pro.getMethodParam());
        restoreGraphBtn.setToolTipText(pro.getToolTipText());
        restoreGraphBtn.addActionListener(restoreGraphListener);
        restoreGraphBtn.setEnabled(true);
    }

    /**
     * Zooms out through zoomOutListener.
     */
    private void initZoomoutBtn()
    {
        TEOTDRGraphToolbarButtonPerperty pro = getToolbarButtonProperty("zoomout");
        zoomOutBtn = new TEOTDRGraphToolbarButton(pro.getBtnIcon());
        zoomOutBtn.setMethodParam(pro.getMethodParam());
        zoomOutBtn.setToolTipText(pro.getToolTipText());
        zoomOutBtn.addActionListener(zoomOutListener);
        zoomOutBtn.setEnabled(true);
    }

    /**
     * Starts in the "startpartzoom" state; its enablement is left to refreshBtnStatus.
     */
    private void initStartPartZoomBtn()
    {
        TEOTDRGraphToolbarButtonPerperty pro = getToolbarButtonProperty("startpartzoom");
        startPartZoomBtn = new TEOTDRGraphToolbarButton(pro.getBtnIcon());
        startPartZoomBtn.setMethodParam(pro.getMethodParam());
        startPartZoomBtn.setToolTipText(pro.getToolTipText());
        startPartZoomBtn.addActionListener(startPartZoomListener);
    }

    /**
     * Returns null for a key absent from the config area, and for every key if the area was
     * missing or empty.
     */
    private TEOTDRGraphToolbarButtonPerperty getToolbarButtonProperty(
            String param)
    {
        TEOTDRGraphToolbarButtonPerperty t = btnPropertyMap.get(param);
        return t;
    }

    /**
     * Every listener just forwards to a method of this class. Only the file-selected and
     * curve-status listeners lead to refreshBtnStatus; the others reach handlers that do nothing.
     */
    private void registerListener()
    {
        TEOTDRGraphGraphNowMaxListener graphIsMaxSizeNowListener = new TEOTDRGraphGraphNowMaxListener()
        {

            public void handleEvent(TEOTDRGraphEvent event)
            {
                graphIsMaxSizeNow(event);
            }
        };

        TEOTDRGraphGraphNowMinListener graphIsMinSizeNowListener = new TEOTDRGraphGraphNowMinListener()
        {

            public void handleEvent(TEOTDRGraphEvent event)
            {
                graphIsMinSizeNow(event);
            }
        };

        TEOTDRGraphGraphAlreadyRestoredListener graphRestoredNowListener = new TEOTDRGraphGraphAlreadyRestoredListener()
        {
            public void handleEvent(TEOTDRGraphEvent event)
            {
                graphRestoredNow(event);
            }
        };

        TEOTDRGraphGraphNoGraphShownListener graphContentUpdatedListener = new TEOTDRGraphGraphNoGraphShownListener()
        {

            public void handleEvent(TEOTDRGraphEvent event)
            {
                graphContentUpdated(event);
            }
        };

        TEOTDRGraphAppletFileTreeHideListener fileTreeHideInMainAppletListener = new TEOTDRGraphAppletFileTreeHideListener()
        {

            public void handleEvent(TEOTDRGraphEvent event)
            {
                fileTreeHideInMainApplet(event);
            }
        };

        TEOTDRGraphAppletFileTreeShowedListener fileTreeShowedInMainAppletListener = new TEOTDRGraphAppletFileTreeShowedListener()
        {

            public void handleEvent(TEOTDRGraphEvent event)
            {
                fileTreeShowedInMainApplet(event);
            }
        };

        TEOTDRGraphAppletEventTabHideListener evtTabHideInMainAppletListener = new TEOTDRGraphAppletEventTabHideListener()
        {

            public void handleEvent(TEOTDRGraphEvent event)
            {
                evtTabHideInMainApplet(event);
            }
        };

        TEOTDRGraphAppletEventTabShowedListener evtTabShowedInMainAppletListener = new TEOTDRGraphAppletEventTabShowedListener()
        {

            public void handleEvent(TEOTDRGraphEvent event)
            {
                evtTabShowedInMainApplet(event);
            }
        };

        TEOTDRGraphAppletParamPanelHideListener paramPanelHideInMainAppletListener = new TEOTDRGraphAppletParamPanelHideListener()
        {

            public void handleEvent(TEOTDRGraphEvent event)
            {
                paramPanelHideInMainApplet(event);
            }
        };

        TEOTDRGraphAppletParamPanelShowedListener paramPanelShowedInMainAppletListener = new TEOTDRGraphAppletParamPanelShowedListener()
        {

            public void handleEvent(TEOTDRGraphEvent event)
            {
                paramPanelShowedInMainApplet(event);
            }
        };

        // All listeners are handed to the event manager; the local variables themselves are not
        // kept.
        this.teOTDRGraphEventManager.addListener(graphContentUpdatedListener);
        this.teOTDRGraphEventManager.addListener(graphIsMaxSizeNowListener);
        this.teOTDRGraphEventManager.addListener(graphIsMinSizeNowListener);
        this.teOTDRGraphEventManager.addListener(graphRestoredNowListener);

        this.teOTDRGraphEventManager.addListener(fileTreeHideInMainAppletListener);
        this.teOTDRGraphEventManager.addListener(fileTreeShowedInMainAppletListener);
        this.teOTDRGraphEventManager.addListener(evtTabHideInMainAppletListener);
        this.teOTDRGraphEventManager.addListener(evtTabShowedInMainAppletListener);
        this.teOTDRGraphEventManager.addListener(paramPanelHideInMainAppletListener);
        this.teOTDRGraphEventManager.addListener(paramPanelShowedInMainAppletListener);

        // Selecting a file in the tree can change the selected file and opened list, so the
        // buttons are refreshed.
        TEOTDRGraphFileTreeFileSelectedListener selListener = new TEOTDRGraphFileTreeFileSelectedListener()
        {

            public void handleEvent(TEOTDRGraphEvent event)
            {
                refreshBtnStatus();
            }
        };
        this.teOTDRGraphEventManager.addListener(selListener);

        // A curve status change calls the no-argument graphContentUpdated, which refreshes; the
        // event overload does not.
        TEOTDRGraphGraphCurveStatusChangeListener graphOpenListener = new TEOTDRGraphGraphCurveStatusChangeListener()
        {

            public void handleEvent(TEOTDRGraphEvent event)
            {
                graphContentUpdated();
            }
        };
        this.teOTDRGraphEventManager.addListener(graphOpenListener);
    }

    /**
     * 处理ginf的报告绘制结束后的方法
     */
    protected void graphContentUpdated()
    {
        // Called from the curve-status listener; it only refreshes button enablement.
        refreshBtnStatus();

    }

    /**
     * The handlers from here to graphRestoredNow have empty bodies, so those events change nothing
     * on the toolbar.
     */
    private void paramPanelHideInMainApplet(TEOTDRGraphEvent event)
    {

    }

    private void paramPanelShowedInMainApplet(TEOTDRGraphEvent event)
    {

    }

    private void evtTabShowedInMainApplet(TEOTDRGraphEvent event)
    {

    }

    private void evtTabHideInMainApplet(TEOTDRGraphEvent event)
    {

    }

    private void fileTreeShowedInMainApplet(TEOTDRGraphEvent event)
    {

    }

    private void fileTreeHideInMainApplet(TEOTDRGraphEvent event)
    {

    }

    private void graphIsMaxSizeNow(TEOTDRGraphEvent event)
    {

    }

    private void graphIsMinSizeNow(TEOTDRGraphEvent event)
    {

    }

    private void graphRestoredNow(TEOTDRGraphEvent event)
    {

    }

    /**
     * Reached from the no-graph-shown listener; it forwards to noGraphShowedNow, which does
     * nothing, so unlike the no-argument overload it does not refresh.
     */
    private void graphContentUpdated(TEOTDRGraphEvent event)
    {
        noGraphShowedNow();
    }

    private void noGraphShowedNow()
    {

    }

    /**
     * Loads the toolbar profile and fills btnPropertyMap; it must run before initToolbarButton.
     */
    private void initProfile()
    {
        InmFileDescObject fileDesObj = InmProfileFactory
                .getFileDescObject(TOOLBAR_CONFIGFILE);
        parseConfigProfile(fileDesObj, TOOLBAR_CONFIG_AREANAME);
    }

    /**
     * Builds a fresh map on each call. Each entry's tooltip value is a key into the string
     * resources and its icon value a key into the icon resources; the entry is stored under its
     * methodparam.
     */
    private void parseConfigProfile(InmFileDescObject file,
            String toolbarConfig)
    {
        btnPropertyMap = new HashMap<String, TEOTDRGraphToolbarButtonPerperty>();
        InmAreaDescObject area = file.getAreaDescObject(toolbarConfig);
        // With no area or no entries the map stays empty, and later lookups return null.
        if ((null == area) || (0 == area.getDescObjectCount()))
        {
            return;
        }

        // A null first entry stops parsing even if later entries exist.
        InmDescObject desc = area.getDescObject(0);
        if (null == desc)
        {
            return;
        }
        // Null entries past the first are skipped.
        int len = area.getDescObjectCount();
        for (int i = 0; i < len; i++)
        {
            desc = area.getDescObject(i);
            if (null != desc)
            {
                String tooltip = desc.getStringPropertyValue("tooltip");
                String icon = desc.getStringPropertyValue("icon");
                String methodparam = desc.getStringPropertyValue("methodparam");
                TEOTDRGraphToolbarButtonPerperty btnPro = 
                    new TEOTDRGraphToolbarButtonPerperty();
                // The tooltip stored is the resolved resource text, not the raw key from the
                // profile.
                btnPro.setToolTipText(resUtil.getString(tooltip));
                btnPro.setMethodParam(methodparam);
                btnPro.setBtnIcon(iconUtil.getIcon(icon));
                // Two entries with the same methodparam leave only the later one in the map.
                btnPropertyMap.put(methodparam, btnPro);

            }
        }
    }

    /**
     * @return module interactor
     */
    public TEOTDRGraphInteractor getInteractor()
    {
        // A new interactor wrapping this toolbar is created on each call.
        return new TEOTDRGraphToolbarInteractor(this);
    }

    private void log(Object obj)
    {
        // Writes the local time, the marker string and the message at info level to the normal
        // logger.
        TELogFactory.getNormalLogger().info(
                new Date().toLocaleString() + DEBUGSTR + obj);
    }

    /**
     * Derives every button's enabled state from graph state alone. The graph interactor is used
     * without a null check, so it must be registered before the toolbar is built.
     */
    private void refreshBtnStatus()
    {
        TEOTDRGraphGraphInterface ginf = teOTDRGraphModuleMgr
                .getGraphInteractor();
        // A null or empty list means no file is open.
        List<String> openedList = ginf.getOpenedFileNameList();
        // Example: a list of two names gives hasFileOpened, hasMorethanOneOpened and
        // hasTowFileOpened all true; three names keep the first two true but make the last false.
        boolean hasFileOpened = (null != openedList && !openedList.isEmpty());
        boolean hasMorethanOneOpened = hasFileOpened && openedList.size() > 1;
        boolean hasTowFileOpened = hasFileOpened && openedList.size() == 2;
        // Most graph buttons below require view mode "2"; print and graph type do not check it.
        boolean isOutSvr = "2".equals(ginf.getCurrentViewMode());
        boolean isComparingNow = ginf.isCompareNow();
        float[] scale = ginf.getZoomRate();
        // Zoom counts as active when either scale factor differs bitwise from 1.0F. Example:
        // {1.0F, 1.0F} gives false and {2.0F, 1.0F} gives true; a null rate gives false.
        boolean isZoomNow = (null != scale)
                && ((Float.floatToIntBits(scale[0]) != 
                    Float.floatToIntBits(1.0F)) || (Float.floatToIntBits(scale[1]) !=
                    Float.floatToIntBits(1.0F)));
        // Only used for the tooltip resets at the end of this method.
        TEOTDRGraphToolbarButtonPerperty property = null;
        // Partial and custom zoom need a file open and view mode "2"; zoom out and restore also
        // need an active zoom.
        startPartZoomBtn.setEnabled(hasFileOpened && isOutSvr);
        zoomOutBtn.setEnabled(hasFileOpened && isZoomNow && isOutSvr);
        restoreGraphBtn.setEnabled(hasFileOpened && isZoomNow && isOutSvr);
        customZoomBtn.setEnabled(hasFileOpened && isOutSvr);
        // Locate, move, cover and mask are also disabled while comparing.
        locateNextEventBtn.setEnabled(hasFileOpened && isOutSvr
                && !isComparingNow);
        locatePreEventBtn.setEnabled(hasFileOpened && isOutSvr
                && !isComparingNow);
        customMoveGraphBtn.setEnabled(hasFileOpened && isOutSvr
                && !isComparingNow);
        // Covering at a pole needs at least two files open.
        coverAtAPoleBtn.setEnabled(hasMorethanOneOpened && isOutSvr && !isComparingNow);
        coverAtBPoleBtn.setEnabled(hasMorethanOneOpened && isOutSvr && !isComparingNow);
        doMaskBtn.setEnabled(hasFileOpened && isOutSvr && !isComparingNow);
        // Print only needs some file open.
        doPrintBtn.setEnabled(hasFileOpened);
        chgGraphTypeBtn.setEnabled(hasFileOpened && !isComparingNow);
        // Compare is possible only with exactly two files open, so opening a third disables it and
        // the check below resets its toggle.
        compareCurveBtn.setEnabled(isOutSvr && hasTowFileOpened);
        // 如果没有两个文件打开，那么一对比状态一定是为false的，同时这样的设计不需要mask取消比对文件，
        if (!hasTowFileOpened)
        {
            // Resets only the compare button; the graph's own compare state is not changed here.
            closeCompareStatus();
        }

        // With nothing open, the zoom, compare and mask toggles return to their starting
        // parameters, so the next open begins from a clean state.
        if (!hasFileOpened)
        {
            property = getToolbarButtonProperty("startpartzoom");
            if (null != property)
            {
                startPartZoomBtn.setToolTipText(property.getToolTipText());
            }
            startPartZoomBtn.setMethodParam("startpartzoom");

            property = getToolbarButtonProperty("comparecurve");
            if (null != property)
            {
                compareCurveBtn.setToolTipText(property.getToolTipText());
            }
            compareCurveBtn.setMethodParam("comparecurve");

            property = getToolbarButtonProperty("domask");
            if (null != property)
            {
                doMaskBtn.setToolTipText(property.getToolTipText());
            }
            doMaskBtn.setMethodParam("domask");
        }
    }

    /**
     * Package-private; it only returns the compare button to its "comparecurve" tooltip and
     * parameter.
     */
    void closeCompareStatus()
    {
        TEOTDRGraphToolbarButtonPerperty property = getToolbarButtonProperty("comparecurve");
        if (null != property)
        {
            compareCurveBtn.setToolTipText(property.getToolTipText());
        }
        compareCurveBtn.setMethodParam("comparecurve");

    }

    /**
     * Sets the partial zoom button to its stop state without calling the graph, keeping the
     * toolbar in step when partial zoom was started elsewhere.
     */
    public void doStartPartZoom2()
    {
        TEOTDRGraphToolbarButtonPerperty property = getToolbarButtonProperty("stoppartzoom");
        startPartZoomBtn.setMethodParam("stoppartzoom");
        if (null != property)
        {
            startPartZoomBtn.setToolTipText(property.getToolTipText());
        }

    }

    /**
     * Returns the partial zoom button to its start state without calling the graph.
     */
    public void doStopPartZoom2()
    {
        TEOTDRGraphToolbarButtonPerperty property = getToolbarButtonProperty("startpartzoom");
        if (null != property)
        {
            startPartZoomBtn.setToolTipText(property.getToolTipText());
        }
        startPartZoomBtn.setMethodParam("startpartzoom");

    }

    /**
     * Returns the mask button to "domask" without calling the graph, so the next press applies the
     * mask again.
     */
    public void removeMask()
    {
        TEOTDRGraphToolbarButtonPerperty property = getToolbarButtonProperty("domask");
        if (null != property)
        {
            doMaskBtn.setToolTipText(property.getToolTipText());
        }
        doMaskBtn.setMethodParam("domask");
    }

    /**
     * There are no resources to release, and the listeners stay with the event manager.
     */
    public void destroy()
    {
        // DO Nothing here
    }
}
