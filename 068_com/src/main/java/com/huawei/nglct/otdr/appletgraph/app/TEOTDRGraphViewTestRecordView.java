/*
 * Builds and drives the button bar of the test record view in the file tree area, with three
 * actions: save the selected files as test records, save one file as a test record and set it as
 * the baseline, and delete records. initBtn creates the three buttons, names them and attaches
 * their listeners. That must happen before getBtn2CmdMap, getBtnPanel, disableAllBtn or
 * refreshBtnStatus run, because those methods dereference the button fields. For
 * save-and-set-baseline, the user confirms, createSaveAndSetBaseLineReq builds a one-row request
 * for the single selected file, and TECommUtil.sendCommand sends it synchronously.
 * processSaveAndSetBaseLineRsp then either lists per-row failures or deletes the selected files
 * from the tree.
 */
package com.huawei.nglct.otdr.appletgraph.app;

import com.huawei.core.util.string.FilterExceptionUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.otdr.appletgraph.common.TEAppletLogMgr;
import com.huawei.nglct.otdr.appletgraph.common.TECommUtil;
import com.huawei.nglct.otdr.appletgraph.common.TECommonUtil;
import com.huawei.nglct.otdr.appletgraph.core.datainterface.Datainterface;
import com.huawei.nglct.otdr.appletgraph.core.datainterface.OperationData;
import com.huawei.nglct.otdr.appletgraph.core.datainterface.Param;
import com.huawei.nglct.otdr.appletgraph.core.datainterface.RowErrors;
import com.huawei.nglct.otdr.appletgraph.core.datainterface.RowParams;
import com.huawei.nglct.otdr.appletgraph.core.datainterface.TEOTDRAllError;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmButton;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmButtonGroup;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmOptionPane;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmScreenToolKit;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.operResult.InmOperResultStruct;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.operResult.InmOperResultVector;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.operResult.TEOperationShowMessage;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphEventManager;
import com.huawei.nglct.otdr.appletgraph.modulefrm.TEOTDRGraphModuleMgr;
import com.huawei.nglct.otdr.appletgraph.modulefrm.interactor.TEOTDRGraphFileTreeIntegerface;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;

/**
 * Test record view in file tree region
 * 
 */
public class TEOTDRGraphViewTestRecordView extends TEOTDRGraphMgrView
{
    /**
     * Common serial version UID
     */
    private static final long serialVersionUID = 1L;

    /**
     * Button Save as testing record
     */
    private InmButton saveTestRecordBtn = null;

    /**
     * Button Save as test record and set as baseline
     */
    private InmButton saveAndSetBLBtn = null;

    /**
     * Button Delete record
     */
    private InmButton deleteTestRecordBtn = null;

    /**
     * 
     * @param teOTDRGraphModuleMgr
     *            module manager
     * @param teOTDRGraphEventManager
     *            event manager
     * @param teCommonUtil
     *            common utility
     */
    public TEOTDRGraphViewTestRecordView(TEOTDRGraphModuleMgr teOTDRGraphModuleMgr,
            TEOTDRGraphEventManager teOTDRGraphEventManager, TECommonUtil teCommonUtil)
    {
        // The module manager and common utility given here are used later through inherited
        // fields; the buttons are not created here and stay null until initBtn runs.
        super(teOTDRGraphModuleMgr, teOTDRGraphEventManager, teCommonUtil);

    }

    @Override
    protected void disableAllBtn()
    {
        // Switches off all three actions at once, whatever the current selection or operation
        // rights.
        saveTestRecordBtn.setEnabled(false);

        saveAndSetBLBtn.setEnabled(false);

        deleteTestRecordBtn.setEnabled(false);
    }

    @Override
    protected Map<String, Integer> getBtn2CmdMap()
    {
        // Keys are the button names set in initBtn, so this map only matches buttons created by
        // that method; 2556009 is also the sfid sent in createSaveAndSetBaseLineReq.
        Map<String, Integer> rightMap = new HashMap<String, Integer>();

        rightMap.put(saveTestRecordBtn.getName(), 2556008);
        rightMap.put(saveAndSetBLBtn.getName(), 2556009);
        rightMap.put(deleteTestRecordBtn.getName(), 2556010);

        return rightMap;
    }

    @Override
    protected Component getBtnPanel()
    {
        JPanel btnPanel = new JPanel();

        // With right alignment and this add order, the save button ends up at the far right,
        // save-and-set-baseline in the middle and delete at the left.
        btnPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        btnPanel.add(deleteTestRecordBtn);

        btnPanel.add(saveAndSetBLBtn);

        btnPanel.add(saveTestRecordBtn);

        return btnPanel;
    }

    /**
     * Save as test record and set baseline
     */
    protected void doSaveAndSetBaseLine()
    {
        // Setting a baseline needs exactly one selected file; an empty, null or multi-file
        // selection only shows the "selectonefile" message.
        TEOTDRGraphFileTreeIntegerface finf = teOTDRGraphModuleMgr.getFileTreeInteractor();

        List<String> fileNameList = finf.getCurrentSelectedFileList();

        if (null != fileNameList && 1 == fileNameList.size())
        {
            String confirmStr = "dangeroperation";
            // Any answer other than 0 from the confirm dialog cancels the operation before a
            // request is built.
            if (0 != InmOptionPane.showConfirmDialog(this, getString(confirmStr)))
            {
                return;
            }

            // The busy cursor wraps only the synchronous send, so the request is already built and
            // the response is handled with the normal cursor.
            InmScreenToolKit.setComponentCursorBusy(teCommonUtil.getRootPaneContainer(this), true);
            OperationData req = createSaveAndSetBaseLineReq();
            Datainterface rsp = TECommUtil.sendCommand(req);
            InmScreenToolKit.setComponentCursorBusy(teCommonUtil.getRootPaneContainer(this), false);

            processSaveAndSetBaseLineRsp(rsp);
        }
        else
        {
            InmOptionPane.showMessageDialog(this, getString("selectonefile"));
        }
    }

    /**
     * @param rsp
     *            response received
     */
    private void processSaveAndSetBaseLineRsp(Datainterface rsp)
    {
        // An error code of exactly "0" is success; anything else, including a null code, takes the
        // failure branch.
        boolean success = "0".equals(rsp.getErrorMessage().getErrorcode());
        if (!success)
        {
            InmOperResultVector operVector = null;

            InmOperResultStruct operStruct = null;

            TEOTDRAllError allError = rsp.getAllError();

            // With no row errors the vector stays null, and the top-level error text is shown
            // instead of a per-row list.
            if (null != allError)
            {
                operVector = new InmOperResultVector();
                ArrayList<RowErrors> rowErrows = allError.getRowErrors();
                for (RowErrors row : rowErrows)
                {
                    operStruct = new InmOperResultStruct();
                    try
                    {
                        // nmFileName was URL-encoded as UTF-8 in createSaveAndSetBaseLineReq, so
                        // decoding it here restores the display name shown as the failed object.
                        operStruct.operObj = URLDecoder.decode(
                                row.getParam("nmFileName").getValue(), "UTF-8");
                    }
                    catch (UnsupportedEncodingException e)
                    {
                        TEAppletLogMgr.error("TEOTDRGraphViewTestRecordView.processSaveAndSetBaseLineRsp() fail!", e);
                    }
                    catch (IndexOutOfBoundsException e)
                    {
                        TEAppletLogMgr.error("TEOTDRGraphViewTestRecordView.processSaveAndSetBaseLineRsp() fail!", e);
                    }

                    // Every returned row is reported as failed; its reason combines the row's own
                    // error text and code through getOperReason.
                    operStruct.operResult = getString("operfailed");
                    operStruct.operReason = getOperReason(row.getErrorMessage().getErrorinfo(), row.getErrorMessage()
                            .getErrorcode());
                    operVector.add(operStruct);
                }
            }
            // A non-empty list shows the per-file dialog under the "operPartSucceeded" title.
            if (null != operVector && !operVector.isEmpty())
            {
                TEOperationShowMessage.showOperationDlg(this, getString("operPartSucceeded"), operVector, true);
            }
            else
            {
                TEOperationShowMessage.showOperationDlg(this, rsp.getErrorMessage().getErrorinfo(), true);
            }
        }
        else
        {
            /* Delete the selected record files */
            TEOTDRGraphFileTreeIntegerface finf = teOTDRGraphModuleMgr.getFileTreeInteractor();
            // The selection is read again from the tree at this point rather than carried over
            // from the request.
            List<String> fileNameList = finf.getCurrentSelectedFileList();

            finf.deleteFile(fileNameList);
        }
    }

    /**
     * @param errorinfo
     *            error message
     * @param errorcode
     *            error code
     * @return joint error reason string
     */
    private String getOperReason(String errorinfo, String errorcode)
    {
        // Strips one trailing full stop or comma before the error code is appended. The marks
        // handled are the ideographic full stop, the fullwidth comma, '.' and ','. For example,
        // errorinfo "Disk full." with code "5" gives "Disk full" + getString("errorcodestr") +
        // "5". A null or empty errorinfo skips the trimming.
        if (errorinfo != null && !errorinfo.isEmpty())
        {
            char lastChar = errorinfo.charAt(errorinfo.length() - 1);
            if ((lastChar == '\u3002' || lastChar == '\uff0c' || (lastChar == '.')) || lastChar == ',')
            {
                errorinfo = errorinfo.substring(0, errorinfo.length() - 1);
            }
        }
        return errorinfo + getString("errorcodestr") + errorcode;
    }

    /**
     * @return Operation data required to save and set baseline
     */
    private OperationData createSaveAndSetBaseLineReq()
    {
        // Only the first selected file is used; doSaveAndSetBaseLine calls this only when exactly
        // one file is selected.
        TEOTDRGraphFileTreeIntegerface finf = teOTDRGraphModuleMgr.getFileTreeInteractor();
        List<String> fileNameList = finf.getCurrentSelectedFileList();

        OperationData req = new OperationData();
        req.setServletName("neExlorerServlet");

        req.addURLParam("neID", String.valueOf(getNeID()));
        req.addURLParam("nmUser", teCommonUtil.getUser());
        // The URL parameters address the servlet call, while the row below repeats neID and
        // carries the per-file parameters.
        req.addURLParam("sfid", 2556009);

        RowParams rp = null;
        Param p = null;

        {
            String fileName = fileNameList.get(0);

            rp = new RowParams();
            // The test mode is derived from the file name itself, not from the view state.
            int testMode = getTestModeFromFileName(fileName);

            p = new Param("neID", String.valueOf(getNeID()));
            rp.addParam(p);
            p = new Param("indexID", String.valueOf(getIndexID()));
            rp.addParam(p);
            p = new Param("testMode", String.valueOf(testMode));
            rp.addParam(p);
            p = new Param("fileName", fileName);
            rp.addParam(p);
            p = new Param("lmiNEID", String.valueOf(getLmiNEID()));
            rp.addParam(p);
            p = new Param("lmiSlotID", String.valueOf(getLmiSlotID()));
            rp.addParam(p);
            p = new Param("lmiPortID", String.valueOf(getLmiPortID()));
            rp.addParam(p);
            // The display name is taken with isTestModeShown() true for this view, then
            // URL-encoded so processSaveAndSetBaseLineRsp can decode it back from error rows.
            String fileNameString = teCommonUtil.getParamFromFileName(fileName, "showName", isTestModeShown());

            try
            {
                p = new Param("nmFileName", URLEncoder.encode(fileNameString, "UTF-8"));
            }
            catch (UnsupportedEncodingException e)
            {
                TEAppletLogMgr.error("TEOTDRGraphViewTestRecordView.createSaveAndSetBaseLineReq() fail!", e);
            }
            rp.addParam(p);
            req.addXMLRowParams(rp);
        }
        return req;
    }

    /**
     * Save as test record
     */
    protected void doSaveTestRecord()
    {
        TEOTDRGraphFileTreeIntegerface finf = teOTDRGraphModuleMgr.getFileTreeInteractor();

        List<String> fileNameList = finf.getCurrentSelectedFileList();

        // Unlike save-and-set-baseline, plain saving accepts any non-empty selection and passes
        // the whole list to doSaveFile.
        if (null != fileNameList && !fileNameList.isEmpty())
        {
            doSaveFile(fileNameList);
        }
        else
        {
            InmOptionPane.showMessageDialog(this, getString("selectonefile"));
        }
    }

    @Override
    protected boolean isTestModeShown()
    {
        // Tells the shared file-name helpers that this view includes the test mode, as used when
        // building nmFileName.
        return true;
    }

    @Override
    protected void refreshBtnStatus()
    {
        TEOTDRGraphFileTreeIntegerface finf = teOTDRGraphModuleMgr.getFileTreeInteractor();
        List<String> selFileList = finf.getCurrentSelectedFileList();
        // Save and delete need at least one selected file plus the matching operation right,
        // checked by button name.
        boolean hasFileSelected = selFileList != null && !selFileList.isEmpty();

        saveTestRecordBtn.setEnabled(hasOperationRight(saveTestRecordBtn.getName()) && hasFileSelected);

        boolean onlyOneSelected = selFileList != null && selFileList.size() == 1;
        // The baseline check is a case-sensitive search for "baseline" in the single selected
        // name. For example, one selected file named "trace_baseline_1" disables
        // save-and-set-baseline. Two selected files also disable it, whatever their names.
        boolean isBaseLineSelected = onlyOneSelected && selFileList.get(0).indexOf("baseline") != -1 ? true : false;

        saveAndSetBLBtn.setEnabled(hasOperationRight(saveAndSetBLBtn.getName()) && !isBaseLineSelected
                && onlyOneSelected);

        deleteTestRecordBtn.setEnabled(hasOperationRight(deleteTestRecordBtn.getName()) && hasFileSelected);
    }

    @Override
    protected void initBtn()
    {
        // create buttons
        saveTestRecordBtn = new InmButton();
        // The name doubles as the resource key for the button text and as the key in
        // getBtn2CmdMap, so renaming it changes both.
        saveTestRecordBtn.setName("savetestrecordbtnid");
        saveTestRecordBtn.setText(getString(saveTestRecordBtn.getName()));
        saveTestRecordBtn.addActionListener(new ActionListener()
        {

            @Override
            public void actionPerformed(ActionEvent event)
            {
                // Any exception from saving is swallowed here, and the cursor is reset so a
                // failure does not leave the window showing busy.
                try
                {
                    doSaveTestRecord();
                }
                catch (Exception e)
                {
                    InmScreenToolKit.setComponentCursorBusy(teCommonUtil.getRootPaneContainer(TEOTDRGraphViewTestRecordView.this), false);
                }

            }
        });

        saveAndSetBLBtn = new InmButton();
        saveAndSetBLBtn.setName("saveandsetbltestrecordbtnid");
        saveAndSetBLBtn.setText(getString(saveAndSetBLBtn.getName()));
        saveAndSetBLBtn.addActionListener(new ActionListener()
        {

            @Override
            public void actionPerformed(ActionEvent event)
            {
                // Unlike the save listener, this one has no catch, so exceptions from the baseline
                // flow propagate to the event dispatch.
                doSaveAndSetBaseLine();
            }
        });

        deleteTestRecordBtn = new InmButton();
        deleteTestRecordBtn.setName("deletetestrecordbtnid");
        deleteTestRecordBtn.setText(getString(deleteTestRecordBtn.getName()));
        deleteTestRecordBtn.addActionListener(new ActionListener()
        {

            @Override
            public void actionPerformed(ActionEvent e)
            {
                doDeleteFile();
            }
        });

        // All three buttons are registered in one InmButtonGroup after creation.
        InmButtonGroup bg = new InmButtonGroup();
        bg.add(saveTestRecordBtn);
        bg.add(saveAndSetBLBtn);
        bg.add(deleteTestRecordBtn);
    }

    @Override
    public void destroy()
    {
    }

    /**
     * Writes the message at info level, then writes it again at error level with the exception
     * text passed through FilterExceptionUtil.filterException.
     */
    private void log(String info, Throwable e)
    {
        TELogFactory.getNormalLogger().info(info);
        TELogFactory.getNormalLogger().error(info + FilterExceptionUtil.filterException(e));
    }

}
