/*
 * Provides the button bar for managing one line's OTDR baseline trace file: set a selected file as
 * the baseline, delete, upload, display, import from and export to local disk, and print. Delete,
 * upload, display, export and set-as-baseline share one path: disable the buttons and show a busy
 * cursor, build an OperationData request in a create method, send it with TECommUtil.sendCommand,
 * pass the Datainterface reply to a process method, then call refreshBtnStatus and clear the
 * cursor. The reply handlers treat error code "0" as success and list per-row errors in a result
 * dialog. On success they keep the file tree's baseline entry in step with the server by deleting
 * the old name and adding the returned one. Import skips sendCommand: it posts a multipart body
 * straight to an importBaseLine URL and parses the XML reply itself. Export downloads the file
 * from a returned URL and writes it where the user chooses, and two static fields remember the
 * last import file and export folder for all instances.
 */
package com.huawei.nglct.otdr.appletgraph.app;

import com.huawei.core.util.string.FilterExceptionUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.otdr.appletgraph.common.TECommUtil;
import com.huawei.nglct.otdr.appletgraph.common.TECommonUtil;
import com.huawei.nglct.otdr.appletgraph.common.TEOTDRDomCommUtil;
import com.huawei.nglct.otdr.appletgraph.core.datainterface.Datainterface;
import com.huawei.nglct.otdr.appletgraph.core.datainterface.OperationData;
import com.huawei.nglct.otdr.appletgraph.core.datainterface.RowErrors;
import com.huawei.nglct.otdr.appletgraph.core.datainterface.RowParams;
import com.huawei.nglct.otdr.appletgraph.core.datainterface.TEOTDRAllError;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmButton;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmOptionPane;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmScreenToolKit;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.operResult.InmOperResultStruct;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.operResult.InmOperResultVector;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.operResult.TEOperationShowMessage;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphEventManager;
import com.huawei.nglct.otdr.appletgraph.modulefrm.TEOTDRGraphModuleMgr;
import com.huawei.nglct.otdr.appletgraph.modulefrm.interactor.TEOTDRGraphFileTreeIntegerface;
import com.huawei.nglct.otdr.appletgraph.modulefrm.interactor.TEOTDRGraphGraphInterface;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * manage the base line file<br>
 */
public class TEOTDRGraphBaseLineMgrView extends TEOTDRGraphMgrView
{
    private static final long serialVersionUID = 1L;

    /**
     * constructor
     * 
     * @param teOTDRGraphModuleMgr teOTDRGraphModuleMgr
     * @param teGEventMgr teGEventMgr
     * @param teCommonUtil teCommonUtil
     */
    public TEOTDRGraphBaseLineMgrView(TEOTDRGraphModuleMgr teOTDRGraphModuleMgr,
                               TEOTDRGraphEventManager teGEventMgr,
                               TECommonUtil teCommonUtil)
    {
        // Passes the three collaborators to the superclass; every action below reads
        // teOTDRGraphModuleMgr for the file tree and graph interactors and teCommonUtil for the
        // user and the root pane.
        super(teOTDRGraphModuleMgr, teGEventMgr, teCommonUtil);
    }

    /**
     * disable all the buttons
     */
    @Override
    protected void disableAllBtn()
    {
        // Turns off all seven buttons, print included, so a second action cannot start while a
        // server request is pending. In this class only refreshBtnStatus turns them back on, and
        // each action calls it once the reply has been handled.
        setAsBLBtn.setEnabled(false);
        deleteBLBtn.setEnabled(false);
        printBtn.setEnabled(false);
        exportBLBtn.setEnabled(false);
        importBLBtn.setEnabled(false);
        displayBLBtn.setEnabled(false);
        uploadBLBtn.setEnabled(false);
        
    }

    /**
     * map the button names to the command ids of their rights
     */
    @Override
    protected Map<String, Integer> getBtn2CmdMap()
    {
        // Keys are the button names set in initBtn, so renaming a button also needs the matching
        // change here or the button loses its entry. Print has no entry, and refreshBtnStatus
        // never asks for a print right.
        Map<String, Integer> rightMap = new HashMap<String, Integer>();
        
        //the set AS BaseLine use the Set AS BaseLine right
        rightMap.put(setAsBLBtn.getName(), 2556004);
        
        //the delete use the delete base line right
        rightMap.put(deleteBLBtn.getName(), 2556006);
        
        //export button and Import button use the 
        //export and import read Base Line File right 
        rightMap.put(exportBLBtn.getName(), 2172398); 
        rightMap.put(importBLBtn.getName(), 2172397); 
        
        //display button use the display button right
        rightMap.put(displayBLBtn.getName(), 2556007);
        
        // Every id here except display's is also sent as the sfid of the matching request: upload,
        // delete and set-as-baseline through their create methods, export through its request,
        // import in its query string.
        rightMap.put(uploadBLBtn.getName(), 2556005);
        
        return rightMap;
    }
    
    /**
     * @return the panel holding the buttons
     */
    @Override
    protected Component getBtnPanel()
    {
        //button panel
        JPanel btnPanel = new JPanel();
        // Right alignment keeps the group against the panel's right edge. Buttons still appear
        // left to right in the order they are added below, delete first and print last.
        btnPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        // the  buttons
        btnPanel.add(deleteBLBtn);
        btnPanel.add(uploadBLBtn);
        btnPanel.add(displayBLBtn);
        btnPanel.add(setAsBLBtn);
        btnPanel.add(importBLBtn);
        btnPanel.add(exportBLBtn);
        btnPanel.add(printBtn);
        
        return btnPanel;
    }
    
    /**
     * upload the base line
     */
    protected void doUploadBaseLine()
    {
        // The same resource key drives the confirm prompt of every action that changes server
        // data: upload, import, delete and set-as-baseline.
        String confirmStr = "dangeroperation";
        
        //confirm dialog
        if (JOptionPane.YES_OPTION != InmOptionPane.showConfirmDialog(
            TEOTDRGraphBaseLineMgrView.this, getString(confirmStr)))
        {
            // Any answer other than Yes, including closing the dialog, returns before any button
            // or cursor state changes.
            return;
        }
        
        // Buttons go off before the blocking call so the user cannot start another request while
        // this one is pending.
        disableAllBtn();
        InmScreenToolKit.setComponentCursorBusy(teCommonUtil.getRootPaneContainer(this),
                                               true);
        // send db command
        OperationData req = createUploadBaseLineReq();
        // sendCommand returns the reply directly, so when reached from a button this runs on the
        // Swing event thread and the window waits for the round trip; the busy cursor marks that
        // wait.
        Datainterface rsp = TECommUtil.sendCommand(req);
        
        // process reponse
        processUploadBaseLineRsp(rsp);
        // The refresh comes after processing so the enable states reflect the file tree as the
        // handler left it.
        refreshBtnStatus();

        InmScreenToolKit.setComponentCursorBusy(teCommonUtil.getRootPaneContainer(this),
                                               false);
        
    }

    /**
     * @param rsp the response
     */
    private void processUploadBaseLineRsp(Datainterface rsp)
    {
        // The current baseline's graph is closed before the error code is checked, so it closes on
        // failure as well as on success. blName is kept for the tree update further down.
        TEOTDRGraphFileTreeIntegerface finf = teOTDRGraphModuleMgr.getFileTreeInteractor();
        String blName = finf.getBaseLineFileName();
        finf.closeGraphFromFileTree(blName);
        
        // Success means the top-level error code is exactly "0". A null code counts as failure
        // because equals is called on the literal.
        boolean success = "0".equals(rsp
            .getErrorMessage()
            .getErrorcode());
        // Set when any row error carries code "42793". In that case the local baseline entry is
        // dropped even though the upload failed.
        boolean need2Del = false;
        
        if (!success)
        {
            // operVector stays null when the reply has no TEOTDRAllError, which sends control to
            // the plain-message branch below.
            InmOperResultVector operVector = null;
            InmOperResultStruct operStruct = null;
            TEOTDRAllError allError = rsp.getAllError();
            if (null != allError)
            {
                // new the operation vector
                operVector = new InmOperResultVector();
                ArrayList<RowErrors> rowErrows = allError.getRowErrors();
                StringBuilder sb = null;
                
                for (RowErrors row : rowErrows)
                {
                    if("42793".equals(row.getErrorMessage().getErrorcode()))
                    {
                        need2Del = true;
                    }
                    
                    // new the operation struct
                    sb = new StringBuilder();
                    operStruct = new InmOperResultStruct();
    
                    // Every error row must carry nename and indexID params. With NE1 and index 3
                    // the object label reads NE1- followed by the linestr text and 3.
                    String neName = row.getParam("nename").getValue();
                    String indexID = row.getParam("indexID").getValue();
                    sb.append(neName).append("-").append(
                        getString("linestr")).append(indexID);
                    operStruct.operObj = sb.toString();
                    operStruct.operResult = getString("operfailed");// failed
                    // getOperReason trims one trailing full stop or comma from the server text and
                    // appends the error code, giving the reason column of the result dialog.
                    operStruct.operReason = getOperReason(row.getErrorMessage().getErrorinfo(), row
                        .getErrorMessage()
                        .getErrorcode());
                    operVector.add(operStruct);
    
                }
            }
            // The dialog title depends on counts. With 3 data rows, 3 row errors give the
            // operfailed title and 1 row error gives operPartSucceeded. An absent or empty error
            // list falls back to the reply's own error info with no table.
            if (null != operVector
                && (!operVector.isEmpty()))
            {
                // the same size,total failed
                if (operVector.size() == rsp.getDataRowLength())
                {
                    TEOperationShowMessage.showOperationDlg(
                        TEOTDRGraphBaseLineMgrView.this,
                        getString("operfailed"),
                        operVector,
                        true);
                }
                else
                // the different size,partly failed
                {
                    TEOperationShowMessage.showOperationDlg(
                        TEOTDRGraphBaseLineMgrView.this,
                        getString("operPartSucceeded"),
                        operVector,
                        true);
                }
            }
            else
            {
                TEOperationShowMessage.showOperationDlg(
                    TEOTDRGraphBaseLineMgrView.this,
                    rsp.getErrorMessage().getErrorinfo(),
                    true);
            }
            
            // Failure ends here unless code 42793 was seen. In that case control falls through to
            // remove the baseline file from the tree but skips the success steps.
            if (!need2Del)
            {
                return;
            }
        }
        
        // The tree entry is removed only when a baseline name was known before the upload.
        if(null != blName)
        {
            List<String> fileNameList = new ArrayList<String>();
            fileNameList.add(blName);
            finf.deleteFile(fileNameList);
        }

        if (success)
        {
            // The new name comes from the fileName param of data row 0. The tree gets the name,
            // but the graph closed above is not reopened.
            String newBlName = rsp.getDataRowParamValue(0, "fileName");
            List<String> nameList = new ArrayList<String>();
            nameList.add(newBlName);
            finf.addFileToTree(nameList);
            // On success the server's error info text doubles as the confirmation message.
            TEOperationShowMessage.showOperationDlg(TEOTDRGraphBaseLineMgrView.this, rsp.getErrorMessage().getErrorinfo(), true);
        }
    }

    /**
     * @return OperationData, the upload request
     */
    private OperationData createUploadBaseLineReq()
    {
        // Upload request for neExlorerServlet. sfid, neID and nmUser go in the URL, and one XML
        // row carries neID, indexID and testMode. Delete and export requests have the same shape
        // and differ only in sfid.
        OperationData req = new OperationData();
        req.setServletName("neExlorerServlet");
        req.addURLParam("sfid",
            String.valueOf(2556005));
        req.addURLParam("neID", String.valueOf(getNeID()));
        req.addURLParam("nmUser", teCommonUtil
            .getUser());

        //row parameter
        RowParams rowParams = new RowParams();

        rowParams.addParam("neID", String
            .valueOf(getNeID()));

        rowParams.addParam("indexID", String
            .valueOf(getIndexID()));

        rowParams.addParam("testMode", String
            .valueOf(getTestMode()));
        
        req.addXMLRowParams(rowParams);
        
        return req;
    }

    /**
     * display the base line
     */
    protected void doDisplayBaseLine()
    {
        // Display asks for no confirmation; otherwise it follows the same disable, send, process,
        // refresh order as the other actions.
        disableAllBtn();
        InmScreenToolKit.setComponentCursorBusy(teCommonUtil.getRootPaneContainer(this), true);
        // send db command
        OperationData req = createDisplayBaseLineReq();
        Datainterface rsp = TECommUtil.sendCommand(req);
        
        // process reponse
        processDisplayBaseLineRsp(rsp);
        refreshBtnStatus();

        InmScreenToolKit.setComponentCursorBusy(teCommonUtil.getRootPaneContainer(this), false);
    }

    /**
     * @param rsp the response
     */
    private void processDisplayBaseLineRsp(Datainterface rsp)
    {
        // Failure handling matches the upload handler except that nothing is ever deleted; every
        // failure returns after its dialog.
        boolean success = 
            "0".equals(rsp
                .getErrorMessage()
                .getErrorcode());
        if (!success)
        {
            InmOperResultVector operVector = null;
            InmOperResultStruct operStruct = null;
            TEOTDRAllError allError = rsp.getAllError();
            if (null != allError)
            {
                // new the operation vector
                operVector = new InmOperResultVector();
                ArrayList<RowErrors> rowErrows = allError.getRowErrors();
                StringBuilder sb = null;
                
                for (RowErrors row : rowErrows)
                {
                    
                    // new the operation struct
                    sb = new StringBuilder();
                    operStruct = new InmOperResultStruct();
    
                    String neName = row.getParam("nename").getValue();
                    String indexID = row.getParam("indexID").getValue();
                    sb.append(neName).append("-").append(
                        getString("linestr")).append(indexID);
                    operStruct.operObj = sb.toString();
                    operStruct.operResult = getString("operfailed");// failed
                    operStruct.operReason = getOperReason(row.getErrorMessage().getErrorinfo(), row
                        .getErrorMessage()
                        .getErrorcode());
                    operVector.add(operStruct);
    
                }
            }
            if (null != operVector
                && (!operVector.isEmpty()))
            {
                // the same size,total failed
                if (operVector.size() == rsp.getDataRowLength())
                {
                    TEOperationShowMessage.showOperationDlg(
                        TEOTDRGraphBaseLineMgrView.this,
                        getString("operfailed"),
                        operVector,
                        true);
                }
                else
                // the different size,partly failed
                {
                    TEOperationShowMessage.showOperationDlg(
                        TEOTDRGraphBaseLineMgrView.this,
                        getString("operPartSucceeded"),
                        operVector,
                        true);
                }
            }
            else
            {
                TEOperationShowMessage.showOperationDlg(
                    TEOTDRGraphBaseLineMgrView.this,
                    rsp.getErrorMessage().getErrorinfo(),
                    true);
            }
            
            return;
        }
        
        // The name the server reports in row 0 wins over the tree's current baseline name. When
        // they differ, the old entry is removed and the reported one added, so the file opened
        // below is one the tree lists.
        String blFileName = rsp.getDataRowParamValue(0, "fileName");
        TEOTDRGraphFileTreeIntegerface finf = teOTDRGraphModuleMgr.getFileTreeInteractor();
        String oldBlName = finf.getBaseLineFileName();
        
        if(!blFileName.equals(oldBlName)) //double check the server file name
        {
            List<String> fileNameList = new ArrayList<String>();
            fileNameList.add(oldBlName);
            finf.deleteFile(fileNameList);  
            
            fileNameList.clear();
            fileNameList.add(blFileName);
            finf.addFileToTree(fileNameList);

        }
        
        // The file is opened whether or not the tree changed; when the names match, this is the
        // only step taken.
        finf.openFileFromTree(blFileName);
    }

    /**
     * @return OperationData, the display request
     */
    private OperationData createDisplayBaseLineReq()
    {
        // Display goes to its own showBaseLine servlet. Every value is sent as a URL parameter,
        // with no XML row and no sfid, unlike the neExlorerServlet requests.
        OperationData req = new OperationData();
        req.setServletName("showBaseLine");
        req.addURLParam("neID", String.valueOf(getNeID()));
        req.addURLParam("nmUser", teCommonUtil
            .getUser());
        req.addURLParam("indexID", String.valueOf(getIndexID()));
        req.addURLParam("testMode", String
            .valueOf(getTestMode()));
        
        return req;
    }

    /**
     * import a base line file from the local disk
     */
    protected void doImportBaseLine()
    {
        // Confirmation comes before the file chooser, so the user agrees to replace the baseline
        // before picking the file.
        String confirmStr = "dangeroperation";
        //confirm dialog
        if (JOptionPane.YES_OPTION != InmOptionPane.showConfirmDialog(
            TEOTDRGraphBaseLineMgrView.this, getString(confirmStr)))
        {
            return;
        }
        
        //the file chooser
        JFileChooser jc = new JFileChooser();
        // With the all-files filter removed, the chooser lists only files matching
        // OUTSVR_FILE_TYPE_FILTER.
        jc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        jc.setAcceptAllFileFilterUsed(false);
        jc.addChoosableFileFilter(OUTSVR_FILE_TYPE_FILTER);
    
        //start from the last import path
        if (!lastFileImportPath.equals(""))
        {
            // lastFileImportPath holds the previously imported file's full path rather than a
            // folder. For a non-directory, JFileChooser uses the parent, so the dialog reopens in
            // that file's folder.
            jc.setCurrentDirectory(new File(lastFileImportPath));
        }
    
        //the file selection
        int result = jc.showOpenDialog(this);
        //return if cancel
        if (JFileChooser.APPROVE_OPTION != result)
        {
            return ;
        }
    
        //the selected file
        File selFile = jc.getSelectedFile();
        if (selFile == null)
        {
            return ;
        }
        
        // check the file name
        if (!checkImportFileName(selFile))
        {
        	// checkImportFileName may ask up to two questions; declining either one aborts before
        	// anything is read or sent.
        	return ;
        }
        
        // check the file length
        if (isSorFileLengthTooLarge(selFile))
        {
            // A true result from the inherited size check ends the import before the file is read
            // into memory.
            return;
        }
        
        //the URL bundary
        String boundary = "---------------------------7d12ed2e2001cc";
        String theCGI = null;
        StringBuilder sb = new StringBuilder();
        // All identifying values travel in the query string. fileName is the fixed word
        // uploadfile, and so is the part's filename, so the local file's name is never sent.
        sb.append(TECommonUtil.getServerPath()).append("importBaseLine?");
        sb.append("neID").append("=").append(getNeID()).append("&");
        sb.append("sfid").append("=").append(String.valueOf(2172397)).append("&");
        sb.append("indexID").append("=").append(getIndexID()).append("&");
        sb.append("testMode").append("=").append(getTestMode()).append("&");
        sb.append("lmiNEID").append("=").append(getLmiNEID()).append("&");
        sb.append("lmiSlotID").append("=").append(getLmiSlotID()).append("&");
        sb.append("lmiPortID").append("=").append(getLmiPortID()).append("&");
        sb.append("fileName").append("=").append("uploadfile");
        theCGI = sb.toString();
    
        //the URL header
        StringBuilder header = new StringBuilder();
        // The part header declares one form field, FILE1, holding raw octets. It ends with an
        // empty line so the file bytes start right after it.
        header.append("--").append(boundary).append("\r\n");
        header.append("Content-DisposITion:   form-data;   name=\"FILE1\";   filename=");
        header.append("uploadfile").append("\r\n");
        header.append("Content-Type:   application/octet-stream\r\n\r\n");
        String headerStr = header.toString();
    
        //the URL tail
        String endStr = "\r\n--" + boundary + "--\r\n";
    
        //byte type to transfer
        byte[] headerByte = headerStr.getBytes();
        // The trailer closes the part with a line break, then the boundary followed by two dashes,
        // which ends the multipart body.
        byte[] endByte = endStr.getBytes();
    
        //send and recieve data
        DataOutputStream out = null;
        
        try
        {
            // The busy cursor is set inside the try so that every catch branch can reset it.
            InmScreenToolKit.setComponentCursorBusy(teCommonUtil.getRootPaneContainer(this), true);
            //read the file message
            FileInputStream fin = new FileInputStream(selFile);
            
            // The buffer is sized from available() and filled by a single read call. The bytes go
            // into the body unchanged.
            byte[] fileByte = new byte[fin.available()];
            //keep the length of the read data
            int count = -1;
            //read all data
            count = fin.read(fileByte);
            // -1 if there is no content read for the first time, that is, empty file,
            if (count == -1)
            {
                // An end-of-stream result is only logged; the upload carries on with whatever the
                // buffer holds.
                log("TEOTDRGraphBaseLineMgrView.doImportBaseLine(): " +
                        "no content read!",
                        new FileNotFoundException());
            }
            //end the file inputstream
            fin.close();
            
            //connect the three byte arrays into a single one as the last total data
            byte[] allByte = new byte[headerByte.length + fileByte.length + endByte.length];
            // Header, file bytes and trailer are copied back to back so the body is written in one
            // call. For example, a 100-byte header, a 5000-byte file and a 40-byte trailer make a
            // 5140-byte array with the file starting at offset 100 and the trailer at 5100.
            System.arraycopy(headerByte, 0, allByte, 0, headerByte.length);
            System.arraycopy(fileByte, 0, allByte, headerByte.length, fileByte.length);
            System.arraycopy(endByte, 0, allByte, headerByte.length + fileByte.length,
                             endByte.length);
            
            //actual URL
            URL CGIurl = null;
            //the object to communicate between URL and Applet
            URLConnection c = null;
    
            // send the URL object
            CGIurl = new URL(theCGI);
            // Output must be enabled before getOutputStream is called. Caching is turned off so
            // the reply is fetched fresh rather than served from a cache.
            c = CGIurl.openConnection();
            c.setDoOutput(true);
            c.setUseCaches(false);
            c.setRequestProperty("content-type", "multipart/form-data;   boundary=" + boundary);
            out = new DataOutputStream(c.getOutputStream());
            //send all data
            out.write(allByte);
            // The body is written and flushed before getInputStream below, which is where the
            // server's reply is read.
            out.flush();
            
            //recieve the data object from the server
            Document doc = null;
            //convert the data from Document object to Datainterface object
            Datainterface outputData = null;
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            //close the doctype declaration to avoid compromise
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            // With DOCTYPE declarations refused and external entities off, a reply carrying a DTD
            // fails to parse. The exception lands in the generic failure branch below.
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbf.setExpandEntityReferences(false);
            
            // The XML reply is turned into a Datainterface so the same error code and row
            // accessors used by sendCommand replies apply here.
            DocumentBuilder db = dbf.newDocumentBuilder();
            doc = db.parse(c.getInputStream());
            //convert the data format
            outputData = TEOTDRDomCommUtil.encapsulateData(doc);
            
            // Same success rule as the other handlers: the top-level code must be exactly "0".
            boolean success = 
                "0".equals(outputData.getErrorMessage()
                .getErrorcode());
            
            if(success)
            {
                // On success, row 0's fileName becomes the tree's baseline entry, replacing any
                // old one. The list is reused, so it is cleared between the delete and the add.
                String fileName = outputData.getDataRowParamValue(0, "fileName");
                TEOTDRGraphFileTreeIntegerface finf = teOTDRGraphModuleMgr.getFileTreeInteractor();
                String blName = finf.getBaseLineFileName();
                List<String> fileNameList = new ArrayList<String>();
                
                if(null != blName)
                {
                    fileNameList.add(blName);
                    finf.deleteFile(fileNameList);
                }
                
                fileNameList.clear();
                fileNameList.add(fileName);
                finf.addFileToTree(fileNameList);
                
                try
                {
                    // Only a successful import updates the remembered path. The canonical form is
                    // preferred, and the plain path is used when resolving it fails.
                    lastFileImportPath = selFile.getCanonicalPath();
                }
                catch (IOException e)
                {
                    log("IOException when getCanonicalPath", e);
                    lastFileImportPath = selFile.getPath();
                }
            }
            
            InmScreenToolKit.setComponentCursorBusy(teCommonUtil.getRootPaneContainer(this), false);
            // The reply's error info is shown for success and failure alike, so this one dialog
            // reports either result.
            TEOperationShowMessage.showOperationDlg(TEOTDRGraphBaseLineMgrView.this, outputData.getErrorMessage().getErrorinfo(), true);
        }
        catch (Exception e1)
        {
            // Any exception, from reading the file to parsing the reply, resets the cursor and
            // shows the generic operfailed text. The finally block still closes the output stream
            // before the return takes effect.
            InmScreenToolKit.setComponentCursorBusy(teCommonUtil.getRootPaneContainer(this), false);
            TEOperationShowMessage.showOperationDlg(TEOTDRGraphBaseLineMgrView.this, getString("operfailed"), true);
            log("TEOTDRGraphBaseLineMgrView.doImportBaseLine() fail!", e1);
            return;
        }
        catch (Error er)
        { 
            // Errors such as running out of memory for a large buffer are caught too and shown by
            // their toString text. Unlike the exception branch, this one falls through to the
            // final cursor reset.
            InmScreenToolKit.setComponentCursorBusy(teCommonUtil.getRootPaneContainer(this), false);
            TEOperationShowMessage.showOperationDlg(TEOTDRGraphBaseLineMgrView.this, er.toString(), true);
            log("TEOTDRGraphBaseLineMgrView.doImportBaseLine() fail!", er);
        }
        finally
        {
            // out is still null when the failure came before the connection's output stream was
            // opened. A failure to close is only logged.
            if (null != out)
            {
                try
                {
                    out.close();
                }
                catch (IOException e)
                {
                    log("TEOTDRGraphBaseLineMgrView.doImportBaseLine() fail!", e);
                }
            }
        }
    
        // Reached after success or an Error; the cursor was already reset on both paths, so this
        // repeats it.
        InmScreenToolKit.setComponentCursorBusy(teCommonUtil.getRootPaneContainer(this), false);
    }

	/**
	 * ask the user to confirm when the NE name or line id in the file name
	 * differs from the current one
	 */
	private boolean checkImportFileName(File selFile) 
	{
		// Names are split on underscores and checked only when there are at least three parts.
		// NE1_3_x.sor gives NE1, 3 and x.sor, while trace.sor or NE1_3.sor skip both checks.
		String fileName = selFile.getName();
		String[] fileStrut = fileName.split("_");
		if (fileStrut.length > 2)
		{
			// A first part that differs from the current NE name asks whether to go on.
			// showConfirmDialog's 0 is Yes, so any other answer aborts.
			if (!getNeName().equals(fileStrut[0]))
			{
			    if (0 != InmOptionPane.showConfirmDialog(
			            TEOTDRGraphBaseLineMgrView.this, getString("nenameDifferences")))
			    {
			    	return false;
			    }
			}
			// A second part that is not a number, for example "NE1_abc_x.sor", counts as a
			// different line id.
			boolean sameIndex;
			try
			{
			    sameIndex = getIndexID() == Integer.parseInt(fileStrut[1]);
			}
			catch (NumberFormatException e)
			{
			    sameIndex = false;
			}
			if (!sameIndex)
			{
			    // The line check runs even after the user accepted an NE mismatch, so two prompts
			    // can appear one after the other.
			    if (0 != InmOptionPane.showConfirmDialog(
			            TEOTDRGraphBaseLineMgrView.this, getString("lineidDifferences")))
			    {
			    	return false;
			    }
			}
		}
		
		// True also covers names with too few parts to compare.
		return true;
	}
	
    /**
     * export the base line to the local disk
     */
    protected void doExportBaseLine()
    {
        //get the base line file name
        TEOTDRGraphFileTreeIntegerface finf = teOTDRGraphModuleMgr.getFileTreeInteractor();
        // The baseline name is read before the request is sent and passed to the handler, which
        // builds the suggested save name from it.
        final String baseLineFileName = finf.getBaseLineFileName();
        disableAllBtn();
        
        InmScreenToolKit.setComponentCursorBusy(teCommonUtil.getRootPaneContainer(this), true);

        // send db command
        OperationData req = createExportBaseLineReq();
        Datainterface rsp = TECommUtil.sendCommand(req);
        
        // process reponse
        processExportBaseLineRsp(rsp, baseLineFileName);
        refreshBtnStatus();

        InmScreenToolKit.setComponentCursorBusy(teCommonUtil.getRootPaneContainer(this), false);
    }

    /**
     * @param rsp the response
     * @param fileRealName the base line file name
     */
    private void processExportBaseLineRsp(Datainterface rsp, String fileRealName)
    {
        // Failure handling matches the display handler: build the row table or show the plain
        // message, then return without touching any file.
        boolean success = 
            "0".equals(rsp
                .getErrorMessage()
                .getErrorcode());
        if (!success)
        {
            InmOperResultVector operVector = null;
            InmOperResultStruct operStruct = null;
            TEOTDRAllError allError = rsp.getAllError();
            if (null != allError)
            {
                // new the operation vector
                operVector = new InmOperResultVector();
                ArrayList<RowErrors> rowErrows = allError.getRowErrors();
                StringBuilder sb = null;
                
                for (RowErrors row : rowErrows)
                {
                    
                    // new the operation struct
                    sb = new StringBuilder();
                    operStruct = new InmOperResultStruct();
    
                    String neName = row.getParam("nename").getValue();
                    String indexID = row.getParam("indexID").getValue();
                    sb.append(neName).append("-").append(
                        getString("linestr")).append(indexID);
                    operStruct.operObj = sb.toString();
                    operStruct.operResult = getString("operfailed");// failed
                    operStruct.operReason = getOperReason(row.getErrorMessage().getErrorinfo(), row
                        .getErrorMessage()
                        .getErrorcode());
                    operVector.add(operStruct);
    
                }
            }
            if (null != operVector
                && (!operVector.isEmpty()))
            {
                // the same size,total failed
                if (operVector.size() == rsp.getDataRowLength())
                {
                    TEOperationShowMessage.showOperationDlg(
                        TEOTDRGraphBaseLineMgrView.this,
                        getString("operfailed"),
                        operVector,
                        true);
                }
                else
                // the different size,partly failed
                {
                    TEOperationShowMessage.showOperationDlg(
                        TEOTDRGraphBaseLineMgrView.this,
                        getString("operPartSucceeded"),
                        operVector,
                        true);
                }
            }
            else
            {
                TEOperationShowMessage.showOperationDlg(
                    TEOTDRGraphBaseLineMgrView.this,
                    rsp.getErrorMessage().getErrorinfo(),
                    true);
            }
            return;
        }
        
        // get the url of the file which need to be saved
        String blUrl = rsp.getDataRowParamValue(0, "blURL");
        // add the server path ahead
        blUrl = TECommonUtil.getServerPath() + blUrl;
        
        try
        {
            URL fileUrl = new URL(blUrl);
            URLConnection uc = fileUrl.openConnection();
            // doInput is already true by default for URLConnection. The whole file is read into
            // memory, one byte per call, before the save dialog appears, so the download happens
            // even if the user then cancels.
            uc.setDoInput(true);
            
            //now the data is ready to receive
            InputStream in = uc.getInputStream();
            
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            int b = -1;
            //read all data
            while ((b = in.read()) != -1)
            {
                bo.write(b);
            }
            
            // end the input stream
            in.close();
            
            //get the name and path
            StringBuffer saveName = new StringBuffer(getNeName());
            saveName.append("_");
            // A baseline name with no underscore makes indexOf return -1 and substring throw,
            // which the catch below reports as operfailed.
            saveName.append(fileRealName.substring(0, fileRealName.indexOf("_")));
            saveName.append("_");
            // When the name contains baseline, the tail starts after the underscore found by
            // searching back from nine characters before that word. For 5_abc_def_baseline.sor,
            // baseline is at 10, the search from 1 finds the underscore at 1, and the suggestion
            // is NE1_5_abc_def_baseline.sor. When no underscore lies there, lastIndexOf gives -1
            // and the tail is the whole name.
            if (fileRealName.indexOf(BASELINE) > -1)
            {
            	saveName.append(fileRealName.substring(fileRealName
            		.lastIndexOf("_", fileRealName.lastIndexOf(BASELINE) 
       				- BASELINE.length() - 1) + 1));
            }
            else
            {
                saveName.append(fileRealName.substring(fileRealName.lastIndexOf("_") + 1));
            } 
            
            JFileChooser jf = new JFileChooser();
            jf.setDialogTitle(getString("savebltitle"));
            jf.setFileSelectionMode(JFileChooser.FILES_ONLY);
            jf.setAcceptAllFileFilterUsed(false);
            jf.addChoosableFileFilter(OUTSVR_FILE_TYPE_FILTER);
            // lastFilePath is the folder kept from the previous save and is empty on first use,
            // which leaves just the suggested name.
            jf.setSelectedFile(new File(lastFilePath + saveName.toString()));
            int returnVal = jf.showSaveDialog(TEOTDRGraphBaseLineMgrView.this);
            //if cancel
            if (returnVal != JFileChooser.APPROVE_OPTION)
            {
                return;
            }
            File f = jf.getSelectedFile();
            if (null == f)
            {
                return;
            }
            String fileName = f.getName();            
            // Removing the chosen name from the full path keeps the folder with its trailing
            // separator, so /data/NE1_5.sor becomes /data/. This is stored before the length
            // check, so even a rejected name moves the next suggestion's folder.
            lastFilePath = f.getPath().replace(fileName, "");
            
            // A name over 64 characters shows a message and writes nothing; the method still
            // returns normally and no success dialog appears.
            if (isValidFileNameLength(fileName))
            {
                String path;
                try
                {
                    path = f.getCanonicalPath();
                }
                catch (IOException e)
                {
                	log("IOException when getCanonicalPath", e);
                    path = f.getPath();
                }
                
                //get file name by judge the suffix
                fileName = getValidFileName(path);
                
                // save the data
                File tempFile = new File(fileName);
                // The stream targets the path returned by getValidFileName, which may carry an
                // added .sor suffix. FileOutputStream truncates any existing file at that path.
                FileOutputStream fout = new FileOutputStream(tempFile);
                ByteBuffer bb = ByteBuffer.wrap(bo.toByteArray());
                //write the data
                fout.getChannel().write(bb);
                
                //end the output stream
                fout.flush();
                // The buffered download is written through the stream's channel in one call, then
                // flushed and closed before the success dialog.
                fout.close();
                
                TEOperationShowMessage.showOperationDlg(
                        TEOTDRGraphBaseLineMgrView.this, getString("operSucceeded"), true);
            }
            return;
        }
        catch (Exception e)
        {
            // Download, naming and writing failures all log and show the same operfailed dialog.
            log("TEOTDRGraphBaseLineMgrView.processExportBaseLineRsp() fail!", e);
            TEOperationShowMessage.showOperationDlg(TEOTDRGraphBaseLineMgrView.this, getString("operfailed"), true);
            return;
        }
    }

    private boolean isValidFileNameLength(String fileName)
    {
        final int fileNameLen = 64;
        // Only the name part is measured, not the folder: 64 characters pass, and 65 fail and show
        // the length message.
        if(fileName.length() > fileNameLen)
        {
            TEOperationShowMessage.showOperationDlg(TEOTDRGraphBaseLineMgrView.this, 
                                                            getString("IDS_InputFileNameLength"),
                                                            true);
            return false;
        }
            
            return true;
    }   
    
    /**
     * make sure the file name ends with the sor suffix
     */
    private String getValidFileName(String fileName)
    {
        // The suffix test looks at the text after the last dot, ignoring case. trace.SOR stays as
        // it is, trace. becomes trace.sor, trace.txt becomes trace.txt.sor, and a name without a
        // dot gets .sor appended.
        int pointIndex = fileName.lastIndexOf(".");
        String extendedName = "sor";
        StringBuffer buf = new StringBuffer();
        if (0 > pointIndex)
        {
            fileName = buf.append(fileName).append(".").append(extendedName).toString();
        }
        else if (fileName.length() - 1 == pointIndex)
        {
            fileName = fileName + extendedName;
        }
        else 
        {
            String inputExtendedName = fileName.substring(pointIndex + 1).toLowerCase();
            boolean flag = false;
            
            if (inputExtendedName.equals(extendedName))
            {
                flag = true;
            }
            
            if (!flag)
            {
                fileName = buf.append(fileName).append(".").append(extendedName).toString();
            }
        }
        
        return fileName;
    }

    /**
     * @return OperationData, a request object
     */
    private OperationData createExportBaseLineReq()
    {
        // Export's request uses the same servlet and row layout as upload and delete. The reply's
        // row 0 must carry blURL for the download step.
        OperationData req = new OperationData();
        req.setServletName("neExlorerServlet");
        req.addURLParam("sfid",
            String.valueOf(2172398));
        req.addURLParam("neID", String.valueOf(getNeID()));
        req.addURLParam("nmUser", teCommonUtil
            .getUser());

        //row parameter
        RowParams row = new RowParams();

        row.addParam("neID", String
            .valueOf(getNeID()));

        row.addParam("indexID", String
            .valueOf(getIndexID()));

        row.addParam("testMode", String
            .valueOf(getTestMode()));
        req.addXMLRowParams(row);
        
        return req;
    }

    /**
     * delete the base line
     */
    protected void doDeleteBaseLine()
    {
        // Confirmation comes first; declining leaves buttons, cursor and tree untouched.
        String confirmStr = "dangeroperation";
        //confirm dialog
        if (JOptionPane.YES_OPTION != InmOptionPane.showConfirmDialog(
            TEOTDRGraphBaseLineMgrView.this, getString(confirmStr)))
        {
            return;
        }
        
        disableAllBtn();
        InmScreenToolKit.setComponentCursorBusy(teCommonUtil.getRootPaneContainer(TEOTDRGraphBaseLineMgrView.this),
                                               true);

        // send db command
        OperationData req = createDeleteBaseLineReq();
        // The request and reply follow the shared pattern; processDeleteBaseLineRsp decides
        // whether the tree entry goes.
        Datainterface rsp = TECommUtil.sendCommand(req);
        
        // process reponse
        processDeleteBaseLineRsp(rsp);
        refreshBtnStatus();

        InmScreenToolKit.setComponentCursorBusy(teCommonUtil.getRootPaneContainer(this),
                                               false);
    }

    /**
     * @param rsp the response
     */
    private void processDeleteBaseLineRsp(Datainterface rsp)
    {
        // Mirrors the upload handler. A row with code 42793 makes a failed delete still remove the
        // tree's baseline entry, and only full success shows the server's message.
        boolean success = 
            "0".equals(rsp
                .getErrorMessage()
                .getErrorcode());
        boolean need2Del = false;
        
        if (!success)
        {
            InmOperResultVector operVector = null;
            InmOperResultStruct operStruct = null;
            TEOTDRAllError allError = rsp.getAllError();
            if (null != allError)
            {
                // new the operation vector
                operVector = new InmOperResultVector();
                ArrayList<RowErrors> rowErrows = allError.getRowErrors();
                StringBuilder sb = null;
                
                for (RowErrors row : rowErrows)
                {
                    if("42793".equals(row.getErrorMessage().getErrorcode()))
                    {
                        need2Del = true;
                    }
                    
                    // new the operation struct
                    sb = new StringBuilder();
                    operStruct = new InmOperResultStruct();
    
                    String neName = row.getParam("nename").getValue();
                    String indexID = row.getParam("indexID").getValue();
                    sb.append(neName).append("-").append(
                        getString("linestr")).append(indexID);
                    operStruct.operObj = sb.toString();
                    operStruct.operResult = getString("operfailed");// failed
                    operStruct.operReason = getOperReason(row.getErrorMessage().getErrorinfo(), row
                        .getErrorMessage()
                        .getErrorcode());
                    operVector.add(operStruct);
    
                }
            }
            if (null != operVector
                && (!operVector.isEmpty()))
            {
                // the same size,total failed
                if (operVector.size() == rsp.getDataRowLength())
                {
                    TEOperationShowMessage.showOperationDlg(
                        TEOTDRGraphBaseLineMgrView.this,
                        getString("operfailed"),
                        operVector,
                        true);
                }
                else
                // the different size,partly failed
                {
                    TEOperationShowMessage.showOperationDlg(
                        TEOTDRGraphBaseLineMgrView.this,
                        getString("operPartSucceeded"),
                        operVector,
                        true);
                }
            }
            else
            {
                TEOperationShowMessage.showOperationDlg(
                    TEOTDRGraphBaseLineMgrView.this,
                    rsp.getErrorMessage().getErrorinfo(),
                    true);
            }
            
            if (!need2Del)
            {
            	return;
            }
        }
        
        // remove the base line file from the file tree
        TEOTDRGraphFileTreeIntegerface finf = teOTDRGraphModuleMgr.getFileTreeInteractor();
        // Only the tree entry is removed here. Unlike the upload handler, no graph is closed
        // first.
        String blName = finf.getBaseLineFileName();
        if(null != blName)
        {
            List<String> fileNameList = new ArrayList<String>();
            fileNameList.add(blName);
            finf.deleteFile(fileNameList);  
        }

        if (success)
        {
            TEOperationShowMessage.showOperationDlg(TEOTDRGraphBaseLineMgrView.this, 
                                                                rsp.getErrorMessage().getErrorinfo(), true);
        }
    }

    /**
     * @return OperationData, the delete request
     */
    private OperationData createDeleteBaseLineReq()
    {
        // Delete request: same servlet and row fields as upload, with its own sfid.
        OperationData req = new OperationData();
        req.setServletName("neExlorerServlet");
        req.addURLParam("sfid",
            String.valueOf(2556006));
        req.addURLParam("neID", String.valueOf(getNeID()));
        req.addURLParam("nmUser", teCommonUtil
            .getUser());

        RowParams rowParams = new RowParams();

        rowParams.addParam("neID", String
            .valueOf(getNeID()));

        rowParams.addParam("indexID", String
            .valueOf(getIndexID()));

        rowParams.addParam("testMode", String
            .valueOf(getTestMode()));
        
        req.addXMLRowParams(rowParams);
        
        return req;
    }

    /**
     * set the selected file as base line
     */
    protected void doSetAsBaseLine()
    {
        TEOTDRGraphFileTreeIntegerface finf = teOTDRGraphModuleMgr.getFileTreeInteractor();
        // The list is read here for the selection check, and createSetAsBaseLineReq reads the same
        // list again for the file name.
        List<String> selFileList = finf.getCurrentSelectedFileList();
        
        // exactly one file must be selected
        if(null == selFileList
           ||(selFileList.size() != 1))
        {
            // Zero, several, or a null selection list all stop here with a message and no server
            // call.
            InmOptionPane.showMessageDialog(TEOTDRGraphBaseLineMgrView.this, getString("selectonefile"));
            return;
        }
        
        // The confirm prompt comes only after the selection check, so the user is not asked when
        // there is nothing valid to set.
        String confirmStr = "dangeroperation";
        //confirm dialog
        if (JOptionPane.YES_OPTION != InmOptionPane.showConfirmDialog(
            TEOTDRGraphBaseLineMgrView.this, getString(confirmStr)))
        {
            return;
        }
        
        disableAllBtn();
        InmScreenToolKit.setComponentCursorBusy(teCommonUtil.getRootPaneContainer(TEOTDRGraphBaseLineMgrView.this),
                                               true);

        // send db command
        OperationData req = createSetAsBaseLineReq();
        Datainterface rsp = TECommUtil.sendCommand(req);
        
        // process reponse
        processSetAsBaseLineRsp(rsp);
        refreshBtnStatus();

        InmScreenToolKit.setComponentCursorBusy(teCommonUtil.getRootPaneContainer(this),
                                               false);
    }

    /**
     * @param rsp the response
     */
    private void processSetAsBaseLineRsp(Datainterface rsp)
    {
        // Failure handling matches the display and export handlers; there is no code 42793 case
        // here, so a failure never changes the tree.
        boolean success = 
            "0".equals(rsp
                .getErrorMessage()
                .getErrorcode());
        if (!success)
        {
            InmOperResultVector operVector = null;
            InmOperResultStruct operStruct = null;
            TEOTDRAllError allError = rsp.getAllError();
            if (null != allError)
            {
                // new the operation vector
                operVector = new InmOperResultVector();
                ArrayList<RowErrors> rowErrows = allError.getRowErrors();
                StringBuilder sb = null;
                
                for (RowErrors row : rowErrows)
                {
                    
                    // new the operation struct
                    sb = new StringBuilder();
                    operStruct = new InmOperResultStruct();
    
                    String neName = row.getParam("nename").getValue();
                    String indexID = row.getParam("indexID").getValue();
                    sb.append(neName).append("-").append(
                        getString("linestr")).append(indexID);
                    operStruct.operObj = sb.toString();
                    operStruct.operResult = getString("operfailed");// failed
                    operStruct.operReason = getOperReason(row.getErrorMessage().getErrorinfo(), row
                        .getErrorMessage()
                        .getErrorcode());
                    operVector.add(operStruct);
    
                }
            }
            if (null != operVector
                && (!operVector.isEmpty()))
            {
                // the same size,total failed
                if (operVector.size() == rsp.getDataRowLength())
                {
                    TEOperationShowMessage.showOperationDlg(
                        TEOTDRGraphBaseLineMgrView.this,
                        getString("operfailed"),
                        operVector,
                        true);
                }
                else
                // the different size,partly failed
                {
                    TEOperationShowMessage.showOperationDlg(
                        TEOTDRGraphBaseLineMgrView.this,
                        getString("operPartSucceeded"),
                        operVector,
                        true);
                }
            }
            else
            {
                TEOperationShowMessage.showOperationDlg(
                    TEOTDRGraphBaseLineMgrView.this,
                    rsp.getErrorMessage().getErrorinfo(),
                    true);
            }
            return;
        }
        
        TEOTDRGraphFileTreeIntegerface finf = teOTDRGraphModuleMgr.getFileTreeInteractor();
        // The old baseline entry is removed first, then the new one is added. The list is reused,
        // so it is cleared in between.
        String blName = finf.getBaseLineFileName();
        List<String> fileNameList = new ArrayList<String>();
        
        // delete the old base line
        if(null != blName)
        {
            fileNameList.add(blName);
            finf.deleteFile(fileNameList);
        }
        
        // Unlike the upload and import replies, the new name comes from the newBaseLineFileName
        // param of row 0.
        String newBlName = rsp.getDataRowParamValue(0, "newBaseLineFileName");
        
        fileNameList.clear();
        fileNameList.add(newBlName);
        finf.addFileToTree(fileNameList);
        
        if (success)
        {
            TEOperationShowMessage.showOperationDlg(TEOTDRGraphBaseLineMgrView.this, 
                                                                rsp.getErrorMessage().getErrorinfo(), true);
        }
    }

    /**
     * The input parameter errorinfo, only retrieve first part of it.
     * @param errorinfo, the error info
     * @param errorcode, the error code
     * @return String, the split string
     */
    private String getOperReason(String errorinfo, String errorcode)
    {
        // Strips one trailing ideographic full stop, fullwidth comma, period or comma so the error
        // code suffix follows on. For example, "Disk full." with code 5 gives "Disk full", then
        // the errorcodestr text, then 5. A null errorinfo is concatenated as the text null.
        if (errorinfo != null && !errorinfo.isEmpty())
        {
            // get the last char of the error info
            char lastChar = errorinfo.charAt(errorinfo.length() - 1);
            // consider both Chinese and English characters
            if(lastChar == '\u3002'
                    || lastChar == '\uff0c'
                        || lastChar == '.'
                            || lastChar == ',')
            {
                errorinfo = errorinfo.substring(0, errorinfo.length() - 1);
            }
        }
        
        //split string
        return errorinfo + getString("errorcodestr") + errorcode;
    }

    /**
     * @return OperationData, the set as base line request
     */
    private OperationData createSetAsBaseLineReq()
    {
        // Set-as-baseline sends more than the other neExlorerServlet requests: the lmi NE, slot
        // and port ids, the selected file's tree name, and a display name.
        OperationData req = new OperationData();
        req.setServletName("neExlorerServlet");
        req.addURLParam("sfid",
            String.valueOf(2556004));
        req.addURLParam("neID", String.valueOf(getNeID()));
        req.addURLParam("nmUser", teCommonUtil
            .getUser());
        
        //row parameter
        RowParams rowParams = new RowParams();

        rowParams.addParam("neID", String
            .valueOf(getNeID()));

        rowParams.addParam("indexID", String
            .valueOf(getIndexID()));

        rowParams.addParam("testMode", String
            .valueOf(getTestMode()));
        
        rowParams.addParam("lmiNEID", String.valueOf(getLmiNEID()));
        rowParams.addParam("lmiSlotID", String.valueOf(getLmiSlotID()));
        rowParams.addParam("lmiPortID", String.valueOf(getLmiPortID()));
        
        TEOTDRGraphFileTreeIntegerface finf = teOTDRGraphModuleMgr.getFileTreeInteractor();
        List<String> selFileList = finf.getCurrentSelectedFileList();
        // Index 0 exists only because doSetAsBaseLine checked for exactly one selection before
        // calling this.
        String fileName = selFileList.get(0);
        
        // The showName value taken from the file name goes through convertFileName before it is
        // sent as nmFileName, while the raw tree name is sent as fileName.
        rowParams.addParam("nmFileName", convertFileName(teCommonUtil.getParamFromFileName(fileName, 
                 "showName", false)));
        
        rowParams.addParam("fileName", fileName);
        
        req.addXMLRowParams(rowParams);

        return req;
    }

    /**
     * refresh the enable status of the buttons
     */
    @Override
    protected void refreshBtnStatus()
    {
        //the file informance
        TEOTDRGraphFileTreeIntegerface finf = teOTDRGraphModuleMgr.getFileTreeInteractor();
        List<String> selFileList = null;
        String blName = null;
        
        // Both interactors are null-checked here, unlike in the action handlers, so a null
        // interactor just leaves its flags false.
        if(null != finf)
        {
            selFileList = finf.getCurrentSelectedFileList(); // get the select file
            blName = finf.getBaseLineFileName();
        }
        
        // A null list and a list with two or more names both count as no single selection.
        boolean onyOneFileSelected = (null != selFileList && selFileList.size() == 1);
        
        //the graph informance
        TEOTDRGraphGraphInterface ginf = teOTDRGraphModuleMgr.getGraphInteractor();
        List<String> openedFileNameList = null;
        if(null != ginf)
        {
            openedFileNameList = ginf.getOpenedFileNameList();
        }
        
        // Print depends only on this flag: at least one graph must be open.
        boolean hasGraphOpened = (null != openedFileNameList && (!openedFileNameList.isEmpty()));
        
        //check the selected file are base line file or not
        boolean isBaseLineSelected = (onyOneFileSelected && (-1 != selFileList.get(0).indexOf("baseline")));
        // A selection counts as baseline when its name contains the word baseline anywhere.
        // Set-as-baseline needs one selected non-baseline file plus the right, so selecting
        // NE1_3_baseline.sor disables it. Delete needs its right and a known baseline name.
        setAsBLBtn.setEnabled((!isBaseLineSelected)
            && (hasOperationRight(setAsBLBtn.getName()))
            && onyOneFileSelected);  // the Set As BaseLine button is enable or not
        
        //deleteBLBtn
        deleteBLBtn.setEnabled((hasOperationRight(deleteBLBtn.getName()))
                        && (null != blName));  // the Delete Base Line button is enable or not
        
        //printBtn
        printBtn.setEnabled(hasGraphOpened); // the print button is enable or not
        
        //exportBLBtn
        exportBLBtn.setEnabled(hasOperationRight(exportBLBtn.getName())); // the export Base Line button is enable or not
        
        //importBLBtn
        importBLBtn.setEnabled(hasOperationRight(importBLBtn.getName())); // the import Base Line button is enable or not
        
        //displayBLBtn
        boolean isBlShowing = (null != openedFileNameList && openedFileNameList.contains(blName));
        
        // Display needs the right, a known baseline, and that file not already among the opened
        // graphs, so it turns off once the baseline is shown. Import, export and upload need only
        // their rights.
        displayBLBtn.setEnabled((hasOperationRight(displayBLBtn.getName()))
                                 && (null != blName)
                                  && (!isBlShowing));   
        
        // the upload base line button is enable or not 
    	uploadBLBtn.setEnabled(hasOperationRight(uploadBLBtn.getName())); 
        
    }

    // button
    private InmButton setAsBLBtn = null;

    private InmButton deleteBLBtn = null;

    private InmButton printBtn = null;

    private InmButton exportBLBtn = null;

    private InmButton importBLBtn = null;

    private InmButton displayBLBtn = null;
    
    private InmButton uploadBLBtn = null;

    /**
     * Static, so every instance of this view shares the last successfully imported file's path. It
     * stays empty until the first successful import.
     */
    private static String lastFileImportPath = "";
    
    /**
     * Folder for the next export suggestion, shared by all instances. It is stored with its
     * trailing separator and updated on each approved save.
     */
    private static String lastFilePath = "";
    
    /**
     * Marker word looked for in baseline file names when building the export suggestion.
     * refreshBtnStatus tests the same word as a literal.
     */
    private static final String BASELINE = "baseline";

    /**
     * create the buttons and their listeners
     */
    @Override
    protected void initBtn()
    {
        // Each button's name is both the resource key for its label and the key used by
        // getBtn2CmdMap and hasOperationRight, so renaming one changes its text and its right
        // lookup together. The fields stay null until this runs.
        setAsBLBtn = new InmButton();
        setAsBLBtn.setName("setasbaselinebtnid");
        setAsBLBtn.setText(getString(setAsBLBtn.getName()));
        setAsBLBtn.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    // Listeners fire on the Swing event thread, so each action holds the UI until
                    // its server round trip ends.
                    doSetAsBaseLine();
                }
            });

        deleteBLBtn = new InmButton();
        deleteBLBtn.setName("deletebaselinebtnid");
        deleteBLBtn.setText(getString(deleteBLBtn.getName()));
        deleteBLBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                doDeleteBaseLine();
            }
        });
        
        printBtn = new InmButton();
        printBtn.setName("printbtnid");
        printBtn.setText(getString(printBtn.getName()));
        printBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent event)
            {
                // doPrint is inherited. Print needs no confirmation and no right, only an open
                // graph.
                doPrint();
            }
        });

        exportBLBtn = new InmButton();
        exportBLBtn.setName("exportbaselinebtnid");
        exportBLBtn.setText(getString(exportBLBtn.getName()));
        exportBLBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent event)
            {
                doExportBaseLine();
            }
        });
        
        importBLBtn = new InmButton();
        importBLBtn.setName("importbaselinebtnid");
        importBLBtn.setText(getString(importBLBtn.getName()));
        importBLBtn.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent event)
                {
                    doImportBaseLine();
                }
            });

        displayBLBtn = new InmButton();
        displayBLBtn.setName("displaybaselinebtnid");
        displayBLBtn.setText(getString(displayBLBtn.getName()));
        displayBLBtn.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent event)
                {
                    doDisplayBaseLine();
                }
            });
        
        uploadBLBtn = new InmButton();
        uploadBLBtn.setName("uploadbaselinebtnid");
        uploadBLBtn.setText(getString(uploadBLBtn.getName()));
        uploadBLBtn.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent event)
                {
                    doUploadBaseLine();
                }
            });
    }

    /**
     * Left empty; every stream and connection in this class is opened and closed within a single
     * action.
     */
    @Override
    public void destroy()
    {
    }
    
    private void log(String info, Throwable e)
    {
    	// Appends the exception text, passed through FilterExceptionUtil, to the message and logs
    	// both as one error entry. Every catch in this class logs through here.
    	TELogFactory.getNormalLogger().error(info + FilterExceptionUtil.filterException(e));
    }
}
