/*
 * Implements the button bar and handlers for the test-file analysis view, acting on the file names
 * selected in the file-tree interactor that the module manager provides. Setting a reference line
 * and exporting both send an OperationData request through TECommUtil.sendCommand and treat error
 * code "0" as success. Export then downloads each returned blURL and writes it locally with a .sor
 * extension. Import posts each chosen file as hand-built multipart form data to the importRecord
 * URL and parses the XML reply. The static last-used paths are shared by all instances and seed
 * the file choosers, and refreshBtnStatus re-derives button states after each action.
 */
package com.huawei.nglct.otdr.appletgraph.app;

import com.huawei.nglct.otdr.appletgraph.common.TEAppletLogMgr;
import com.huawei.nglct.otdr.appletgraph.common.TECommUtil;
import com.huawei.nglct.otdr.appletgraph.common.TECommonUtil;
import com.huawei.nglct.otdr.appletgraph.common.TEOTDRDomCommUtil;
import com.huawei.nglct.otdr.appletgraph.core.datainterface.Datainterface;
import com.huawei.nglct.otdr.appletgraph.core.datainterface.ErrorMessage;
import com.huawei.nglct.otdr.appletgraph.core.datainterface.OperationData;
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
import com.huawei.nglct.otdr.appletgraph.modulefrm.interactor.TEOTDRGraphGraphInterface;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * The buttons stay null until initBtn runs, so getBtnPanel, refreshBtnStatus, disableAllBtn and
 * getBtn2CmdMap all depend on initBtn having been called first; identifiers, strings and the file
 * filter come from the inherited view.
 */
public class TEOTDRGraphTestFileAnalysisView extends TEOTDRGraphMgrView {
	private static final long serialVersionUID = 1L;


	private InmButton deleteFileBtn = null;
	private InmButton importRecordBtn = null;
	private InmButton exportRecordBtn = null;
	private InmButton printButton = null;
	private InmButton setRefLineBtn = null;

	/**
	 * Marker substring in record names; it blocks deletion, shapes the default export name and is
	 * rewritten to "refline" when a reference name is derived.
	 */
	private static final String BASELINE = "baseline";
	/**
	 * Directory prefix ending in a separator (or empty), concatenated directly with a file name
	 * for the export chooser; shared by single and multi export.
	 */
	private static String lastFilePath = "";
	/**
	 * Empty means the chooser opens in its default directory; after an import it holds the path of
	 * the first selected file, which JFileChooser.setCurrentDirectory turns into that file's
	 * parent.
	 */
	private static String lastFileImportPath = "";
	// 参考文件个数上限
	private static final int MAX_NUM_REFLINE = 16;
	/**
	 * Selecting more than this many files rejects the whole import before any upload.
	 */
	private static final int MAX_NUM_IMPORT = 50;

	public TEOTDRGraphTestFileAnalysisView(TEOTDRGraphModuleMgr teOTDRGraphModuleMgr,
			TEOTDRGraphEventManager teOTDRGraphEventManager, TECommonUtil teCommonUtil) {
		super(teOTDRGraphModuleMgr, teOTDRGraphEventManager, teCommonUtil);
	}

	/**
	 * 事件初始化
	 */
	protected void initBtn() {
		// Each button's name is its resource key for the label and also its key for
		// hasOperationRight and getBtn2CmdMap, so renaming one changes all three.
		setRefLineBtn = new InmButton();
		setRefLineBtn.setName("setasreflinebtnid");
		setRefLineBtn.setText(getString(setRefLineBtn.getName()));
		setRefLineBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doSetRefLine();
			}
		});

		deleteFileBtn = new InmButton();
		deleteFileBtn.setName("deletetestrecordbtnid");
		deleteFileBtn.setText(getString(deleteFileBtn.getName()));
		deleteFileBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doDeleteFile();
			}
		});

		importRecordBtn = new InmButton();
		importRecordBtn.setName("importtestrecordsbtnid");
		importRecordBtn.setText(getString(importRecordBtn.getName()));
		importRecordBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doImportRecords();
			}
		});

		exportRecordBtn = new InmButton();
		exportRecordBtn.setName("exporttestrecordsbtnid");
		exportRecordBtn.setText(getString(exportRecordBtn.getName()));
		exportRecordBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doExportRecords();
			}
		});

		printButton = new InmButton();
		printButton.setName("printbtnid");
		printButton.setText(getString(printButton.getName()));
		printButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doPrint();
			}
		});

		// Only four buttons join the group; setRefLineBtn is left out.
		InmButtonGroup bg = new InmButtonGroup();
		bg.add(deleteFileBtn);
		bg.add(importRecordBtn);
		bg.add(exportRecordBtn);
		bg.add(printButton);
	}

	/**
	 * Needs exactly one selected file. The cap on reference files is checked before the duplicate
	 * check, so with 16 references already present even re-setting an existing one is refused.
	 */
	protected void doSetRefLine() {
		TEOTDRGraphFileTreeIntegerface finf = teOTDRGraphModuleMgr.getFileTreeInteractor();
		List<String> selFileList = finf.getCurrentSelectedFileList();

		if (null == selFileList || selFileList.isEmpty()) {
			InmOptionPane.showMessageDialog(this, getString("selectonefile"));
			return;
		}

		if (selFileList.size() != 1) {
			InmOptionPane.showMessageDialog(this, getString("onlysupportonefile"));
			return;
		}

		// 判断已被设为参考的文件个数是否已经达到上限
		List<String> refLineLst = finf.getRefLineNameLst();
		if (refLineLst.size() >= MAX_NUM_REFLINE) {
			InmOptionPane.showMessageDialog(this, String.format(getString("onlysomecanbesetrefline"), MAX_NUM_REFLINE));
			return;
		}

		String fileName = selFileList.get(0);
		String fileNameRef = makeFileNameWithRef(fileName);

		// 判断该文件是否已经被设为参考
		if (refLineLst.contains(fileNameRef)) {
			int choice = InmOptionPane.showConfirmDialog(this, getString("alreadybesetrefline"));
			if (0 != choice) {
				return;
			}
		}

		// The request runs synchronously on the calling thread, so the busy cursor covers the
		// send, the result dialog and the button refresh.
		InmScreenToolKit.setComponentCursorBusy(teCommonUtil.getRootPaneContainer(this), true);

		OperationData req = createSetRefLineReq(fileName);
		Datainterface rsp = TECommUtil.sendCommand(req);
		processSetRefLineRsp(rsp, fileName);

		refreshBtnStatus();
		InmScreenToolKit.setComponentCursorBusy(teCommonUtil.getRootPaneContainer(this), false);
	}

	/**
	 * A single XML row is sent; the sfid value is the same number getBtn2CmdMap maps to
	 * setRefLineBtn.
	 */
	private OperationData createSetRefLineReq(String fileName) {
		OperationData req = new OperationData();
		req.setServletName("neExlorerServlet");
		req.addURLParam("sfid", String.valueOf(2181202));
		req.addURLParam("neID", String.valueOf(getNeID()));
		req.addURLParam("nmUser", teCommonUtil.getUser());

		// Unlike the export request, this one also carries nmFileName, built from the showName
		// part that teCommonUtil extracts from the file name and passed through convertFileName.
		String showName = teCommonUtil.getParamFromFileName(fileName, "showName", isTestModeShown());
		RowParams row = new RowParams();
		row.addParam("neID", String.valueOf(getNeID()));
		row.addParam("indexID", String.valueOf(getIndexID()));
		row.addParam("testMode", String.valueOf(getTestMode()));
		row.addParam("fileName", fileName);
		row.addParam("nmFileName", convertFileName(showName));
		req.addXMLRowParams(row);

		return req;
	}

	/**
	 * Each RowErrors entry becomes a result row labelled "neName-<linestr>indexID". The dialog
	 * says failed when the error rows match the response's data-row count and partly succeeded
	 * otherwise; with no row errors only the top-level errorinfo is shown.
	 */
	private void processSetRefLineRsp(Datainterface rsp, String fileName) {
		boolean success = "0".equals(rsp.getErrorMessage().getErrorcode());

		if (!success) {
			InmOperResultVector operVector = null;
			InmOperResultStruct operStruct = null;
			TEOTDRAllError allError = rsp.getAllError();
			if (null != allError) {
				operVector = new InmOperResultVector();
				ArrayList<RowErrors> rowErrows = allError.getRowErrors();
				StringBuilder sb = null;
				for (RowErrors row : rowErrows) {
					sb = new StringBuilder();
					operStruct = new InmOperResultStruct();
					String neName = row.getParam("nename").getValue();
					String indexID = row.getParam("indexID").getValue();
					sb.append(neName).append("-").append(getString("linestr")).append(indexID);
					operStruct.operObj = sb.toString();
					operStruct.operResult = getString("operfailed");
					operStruct.operReason = getOperReason(row.getErrorMessage().getErrorinfo(),
							row.getErrorMessage().getErrorcode());
					operVector.add(operStruct);
				}
			}

			if (null != operVector && !operVector.isEmpty()) {
				// Example: 3 data rows with 3 error rows gives the failed title; 3 data rows with
				// 1 error row gives the partial title.
				if (operVector.size() == rsp.getDataRowLength()) {
					TEOperationShowMessage.showOperationDlg(this, getString("operfailed"), operVector, true);
				} else {
					TEOperationShowMessage.showOperationDlg(this, getString("operPartSucceeded"), operVector, true);
				}
			} else {
				TEOperationShowMessage.showOperationDlg(this, rsp.getErrorMessage().getErrorinfo(), true);
			}
		}

		else {
			// 成功加到参考后，把这个文件在文件树种的图标变一下
			TEOTDRGraphFileTreeIntegerface finf = teOTDRGraphModuleMgr.getFileTreeInteractor();
			// The original file name, not the derived refline name, is handed to addRefFileToTree.
			List<String> fileNameList = new ArrayList<String>();
			fileNameList.add(fileName);
			finf.addRefFileToTree(fileNameList);
			if (success) {
				TEOperationShowMessage.showOperationDlg(this, getString("operSucceeded"), true);
			}
		}
	}

	/**
	 * One selected file goes to the single-file path with a save-file dialog; several go to the
	 * batch path with a directory dialog.
	 */
	protected void doExportRecords() {
		TEOTDRGraphFileTreeIntegerface finf = teOTDRGraphModuleMgr.getFileTreeInteractor();
		List<String> selFileList = finf.getCurrentSelectedFileList();
		if (null == selFileList || selFileList.isEmpty()) {
			InmOptionPane.showMessageDialog(this, getString("selectonefile"));
			return;
		}

		if (selFileList.size() == 1) {
			singleExportRecord(selFileList);
		} else {
			multiExportRecord(selFileList);
		}
	}

	private void singleExportRecord(List<String> selFileList) {
		String fileName = selFileList.get(0);
		InmScreenToolKit.setComponentCursorBusy(teCommonUtil.getRootPaneContainer(this), true);

		OperationData req = createExportRecordReq(fileName);
		Datainterface rsp = TECommUtil.sendCommand(req);
		processExportRecordRsp(rsp, fileName);

		refreshBtnStatus();
		InmScreenToolKit.setComponentCursorBusy(teCommonUtil.getRootPaneContainer(this), false);
	}

	/**
	 * All requests are sent before any dialog opens, and the responses are keyed by file name in a
	 * HashMap, so the later processing order is unspecified and a repeated name keeps only its
	 * last response.
	 */
	private void multiExportRecord(List<String> selFileList) {
		InmScreenToolKit.setComponentCursorBusy(teCommonUtil.getRootPaneContainer(this), true);
		HashMap<String, Datainterface> rspMap = new HashMap<String, Datainterface>();
		for (String selFile : selFileList) {
			OperationData req = createExportRecordReq(selFile);
			Datainterface rsp = TECommUtil.sendCommand(req);
			rspMap.put(selFile, rsp);
		}

		processExportRecordRsp(rspMap);
		refreshBtnStatus();
		InmScreenToolKit.setComponentCursorBusy(teCommonUtil.getRootPaneContainer(this), false);
	}

	/**
	 * Failure reporting mirrors processSetRefLineRsp and returns before any download. On success
	 * only data row 0's blURL is used.
	 */
	private void processExportRecordRsp(Datainterface rsp, String fileRealName) {
		boolean success = "0".equals(rsp.getErrorMessage().getErrorcode());
		if (!success) {
			InmOperResultVector operVector = null;
			InmOperResultStruct operStruct = null;
			TEOTDRAllError allError = rsp.getAllError();
			if (null != allError) {
				operVector = new InmOperResultVector();
				ArrayList<RowErrors> rowErrows = allError.getRowErrors();
				StringBuilder sb = null;
				for (RowErrors row : rowErrows) {
					sb = new StringBuilder();
					operStruct = new InmOperResultStruct();
					String neName = row.getParam("nename").getValue();
					String indexID = row.getParam("indexID").getValue();
					sb.append(neName).append("-").append(getString("linestr")).append(indexID);
					operStruct.operObj = sb.toString();
					operStruct.operResult = getString("operfailed");
					operStruct.operReason = getOperReason(row.getErrorMessage().getErrorinfo(),
							row.getErrorMessage().getErrorcode());
					operVector.add(operStruct);
				}
			}

			if (null != operVector && !operVector.isEmpty()) {
				if (operVector.size() == rsp.getDataRowLength()) {
					TEOperationShowMessage.showOperationDlg(this, getString("operfailed"), operVector, true);
				} else {
					TEOperationShowMessage.showOperationDlg(this, getString("operPartSucceeded"), operVector, true);
				}
			} else {
				TEOperationShowMessage.showOperationDlg(this, rsp.getErrorMessage().getErrorinfo(), true);
			}
			return;
		}

		// The NE id is appended as a query parameter, and one leading slash or backslash is
		// removed before the server path is prepended.
		String blUrl = rsp.getDataRowParamValue(0, "blURL") + "?neID=" + getNeID();
		TEAppletLogMgr.info(blUrl);
		char firstChar = blUrl.charAt(0);
		if ('\\' == firstChar || '/' == firstChar) {
			blUrl = blUrl.substring(1);
		}

		blUrl = TECommonUtil.getServerPath() + blUrl;
		try {
			URL fileUrl = new URL(blUrl);
			URLConnection uc = fileUrl.openConnection();
			uc.setDoInput(true);
			// The whole body is read into memory byte by byte before the save dialog opens, so
			// cancelling afterwards discards a finished download.
			InputStream in = uc.getInputStream();
			ByteArrayOutputStream bo = new ByteArrayOutputStream();
			int b = -1;
			while ((b = in.read()) != -1) {
				bo.write(b);
			}
			in.close();

			// 组织默认导出文件名
			StringBuffer saveName = new StringBuffer(getNeName());
			saveName.append("_");
			saveName.append(fileRealName.substring(0, fileRealName.indexOf("_")));
			saveName.append("_");
			if (fileRealName.indexOf(BASELINE) > -1)
				saveName
						.append(fileRealName.substring(fileRealName.lastIndexOf("_", fileRealName.lastIndexOf(BASELINE)
								- BASELINE.length() - 1) + 1));
			else
				saveName.append(fileRealName.substring(fileRealName.lastIndexOf("_") + 1));

			JFileChooser jf = new JFileChooser();
			jf.setDialogTitle(getString("exporttestrecordsbtnid"));
			jf.setFileSelectionMode(JFileChooser.FILES_ONLY);
			jf.setAcceptAllFileFilterUsed(false);
			jf.addChoosableFileFilter(OUTSVR_FILE_TYPE_FILTER);
			// On first use lastFilePath is empty, so the suggested file is just the bare default
			// name.
			jf.setSelectedFile(new File(lastFilePath + saveName.toString()));
			int returnVal = jf.showSaveDialog(this);
			if (returnVal != JFileChooser.APPROVE_OPTION) {
				return;
			}
			File f = jf.getSelectedFile();
			if (null == f) {
				return;
			}
			String fileName = f.getName();
			// The directory is remembered before the length check, so a rejected name still
			// updates the next default location.
			lastFilePath = f.getPath().replace(fileName, "");

			// Only the bare name is limited; isValidFileNameLength shows its own dialog, so this
			// just returns.
			if (!isValidFileNameLength(fileName)) {
				return;
			}

			String path = null;
			try {
				path = f.getCanonicalPath();
			} catch (IOException e) {
				TEAppletLogMgr.info("IOException when getCanonicalPath");
				path = f.getPath();
			}
			
			// Forces a .sor extension onto the canonical path (falling back to the plain path)
			// before writing; an existing file at that path is truncated and overwritten without
			// another prompt.
			fileName = getValidFileName(path);
			File tempFile = new File(fileName);
			FileOutputStream fout = new FileOutputStream(tempFile);

			ByteBuffer bb = ByteBuffer.wrap(bo.toByteArray());
			fout.getChannel().write(bb);
			fout.flush();
			fout.close();

			TEOperationShowMessage.showOperationDlg(this, getString("operSucceeded"), true);
		} catch (Exception e) {
			TEAppletLogMgr.error("TEOTDRGraphTestFileAnalysisView.processExportRecordRsp() fail!", e);
			TEOperationShowMessage.showOperationDlg(this, getString("operfailed"), true);
		}
	}

	/**
	 * One directory is chosen for the whole batch; cancelling drops every response already
	 * fetched, with no dialog.
	 */
	private void processExportRecordRsp(HashMap<String, Datainterface> rspMap) {
		JFileChooser jf = new JFileChooser();
		jf.setDialogTitle(getString("exporttestrecordsbtnid"));
		jf.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		jf.setCurrentDirectory(new File(lastFilePath));
		int returnVal = jf.showSaveDialog(this);
		File fileRoot = null;
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			fileRoot = jf.getSelectedFile();
		}

		if (null == fileRoot) {
			return;
		}

		// errCount counts each failed response and each failed row download, but only server row
		// errors add detail rows, so download failures show up in the summary without an entry in
		// the list.
		int errCount = 0;
		InmOperResultVector operVector = new InmOperResultVector();
		for (String selFileName : rspMap.keySet()) {
			Datainterface rsp = rspMap.get(selFileName);
			boolean success = "0".equals(rsp.getErrorMessage().getErrorcode());
			if (!success) {
				InmOperResultStruct operStruct = null;
				TEOTDRAllError allError = rsp.getAllError();
				if (null != allError) {
					ArrayList<RowErrors> rowErrows = allError.getRowErrors();
					StringBuilder sb = null;
					for (RowErrors row : rowErrows) {
						sb = new StringBuilder();
						operStruct = new InmOperResultStruct();
						String neName = row.getParam("nename").getValue();
						String indexID = row.getParam("indexID").getValue();
						sb.append(neName).append("-").append(getString("linestr")).append(indexID);
						operStruct.operObj = sb.toString();
						operStruct.operResult = getString("operfailed");
						operStruct.operReason = getOperReason(row.getErrorMessage().getErrorinfo(),
								row.getErrorMessage().getErrorcode());
						operVector.add(operStruct);
					}
				}

				errCount++;
				continue;
			}

			// Every data row of a successful response is downloaded, but all rows use the same
			// saveName derived from the selected file name.
			int len = rsp.getDataRowLength();
			for (int i = 0; i < len; i++) {
				String fileRealName = selFileName;
				String blUrl = rsp.getDataRowParamValue(i, "blURL") + "?neID=" + getNeID();
				TEAppletLogMgr.info(blUrl);
				char firstChar = blUrl.charAt(0);
				if ('\\' == firstChar || '/' == firstChar) {
					blUrl = blUrl.substring(1);
				}

				blUrl = TECommonUtil.getServerPath() + blUrl;
				try {
					URL fileUrl = new URL(blUrl);
					URLConnection uc = fileUrl.openConnection();
					uc.setDoInput(true);
					InputStream in = uc.getInputStream();
					ByteArrayOutputStream bo = new ByteArrayOutputStream();
					int b = -1;
					while ((b = in.read()) != -1) {
						bo.write(b);
					}
					in.close();

					// 组织默认导出文件名
					StringBuffer saveName = new StringBuffer(getNeName());
					saveName.append("_");
					saveName.append(fileRealName.substring(0, fileRealName.indexOf("_")));
					saveName.append("_");
					if (fileRealName.indexOf(BASELINE) > -1)
						saveName.append(fileRealName.substring(fileRealName.lastIndexOf("_",
								fileRealName.lastIndexOf(BASELINE) - BASELINE.length() - 1) + 1));
					else
						saveName.append(fileRealName.substring(fileRealName.lastIndexOf("_") + 1));

					// The length check covers only the directory's last name component, a
					// separator and saveName; a rejected name shows the length dialog, is skipped
					// and is not counted in errCount.
					String fileName = fileRoot.getName() + File.separator + saveName.toString();
					if (!isValidFileNameLength(fileName)) {
						TEAppletLogMgr.info("TEOTDRGraphTestFileAnalysisView.processExportRecordRsp() "
								+ "isValidFileNameLength fail! fileName=" + fileName);
						continue;
					}

					String path = null;
					try {
						path = fileRoot.getCanonicalPath();
					} catch (IOException e) {
						TEAppletLogMgr.info("IOException when getCanonicalPath");
						path =fileRoot.getPath();
					}
					
					// The target path is the directory's canonical path (or plain path) plus
					// saveName with .sor forced; lastFilePath becomes that directory plus a
					// separator for the next export.
					fileName = getValidFileName(path + File.separator + saveName.toString());
					lastFilePath = path + File.separator;
					File tempFile = new File(fileName);
					FileOutputStream fout =new  FileOutputStream(TECommUtil.getCanonicalizedPath(tempFile));
					ByteBuffer bb = ByteBuffer.wrap(bo.toByteArray());
					fout.getChannel().write(bb);
					fout.flush();
					fout.close();
				} catch (Exception e) {
					TEAppletLogMgr.error("TEOTDRGraphTestFileAnalysisView.processExportRecordRsp() fail!", e);
					errCount++;
				}
			}
		}

		// The summary compares errCount with the number of selected files. Example: 3 files with 1
		// rejected gives partial; all 3 rejected gives failed. Because row download failures also
		// count, errCount can exceed the file count, and that case falls into the partial branch.
		if (errCount == 0) {
			TEOperationShowMessage.showOperationDlg(this, getString("operSucceeded"), true);
		} else if (errCount == rspMap.keySet().size()) {
			TEOperationShowMessage.showOperationDlg(this, getString("operfailed"), operVector, true);
		} else {
			TEOperationShowMessage.showOperationDlg(this, getString("operPartSucceeded"), operVector, true);
		}
	}

	/**
	 * Drops one trailing full-width or ASCII period or comma, then appends the "errorcodestr" text
	 * and the code. Example: "Timeout." with code "5" becomes "Timeout" + label + "5". A null
	 * errorinfo is concatenated as the text "null".
	 */
	private String getOperReason(String errorinfo, String errorcode) {
		if (errorinfo != null && !errorinfo.isEmpty()) {
			char lastChar = errorinfo.charAt(errorinfo.length() - 1);
			if (lastChar == '。' || lastChar == '，' || lastChar == '.' || lastChar == ',')
				errorinfo = errorinfo.substring(0, errorinfo.length() - 1);
		}
		return errorinfo + getString("errorcodestr") + errorcode;
	}

	/**
	 * The limit is 64 characters; on failure the dialog is shown here, so callers only need to
	 * stop.
	 */
	private boolean isValidFileNameLength(String fileName) {
		int fileNameLen = 64;
		if (fileName.length() > fileNameLen) {
			TEOperationShowMessage.showOperationDlg(this, getString("IDS_InputFileNameLength"), true);
			return false;
		}
		return true;
	}

	/**
	 * Examples: "rec" becomes "rec.sor", "rec." becomes "rec.sor", "rec.SOR" is kept because the
	 * comparison is case-insensitive, and "rec.txt" becomes "rec.txt.sor". The last dot is
	 * searched in the whole string, so with "/a.b/rec" the "extension" is "b/rec" and the result
	 * is still "/a.b/rec.sor".
	 */
	private String getValidFileName(String fileName) {
		int pointIndex = fileName.lastIndexOf(".");
		String extendedName = "sor";
		StringBuffer buf = new StringBuffer();
		if (0 > pointIndex) {
			fileName = buf.append(fileName).append(".").append(extendedName).toString();
		} else if ((fileName.length() - 1) == pointIndex) {
			fileName = fileName + extendedName;
		} else {
			String inputExtendedName = fileName.substring(pointIndex + 1).toLowerCase();
			boolean flag = false;
			if (inputExtendedName.equals(extendedName)) {
				flag = true;
			}
			if (!flag) {
				fileName = buf.append(fileName).append(".").append(extendedName).toString();
			}
		}
		return fileName;
	}

	/**
	 * The sfid value matches exportRecordBtn in getBtn2CmdMap; the row carries the tree's file
	 * name unchanged.
	 */
	private OperationData createExportRecordReq(String fileName) {
		OperationData req = new OperationData();
		req.setServletName("neExlorerServlet");
		req.addURLParam("sfid", String.valueOf(2172400));
		req.addURLParam("neID", String.valueOf(getNeID()));
		req.addURLParam("nmUser", teCommonUtil.getUser());

		RowParams row = new RowParams();
		row.addParam("neID", String.valueOf(getNeID()));
		row.addParam("indexID", String.valueOf(getIndexID()));
		row.addParam("testMode", String.valueOf(getTestMode()));
		row.addParam("fileName", fileName);
		req.addXMLRowParams(row);

		return req;
	}

	/**
	 * Order: pick files, check the count, check each size, check for name collisions with existing
	 * records, then upload each file with per-file name checks, add the successes to the tree and
	 * show one summary.
	 */
	protected void doImportRecords() {
		JFileChooser jc = new JFileChooser();
		jc.setFileSelectionMode(JFileChooser.FILES_ONLY);
		jc.setAcceptAllFileFilterUsed(false);
		jc.addChoosableFileFilter(OUTSVR_FILE_TYPE_FILTER);
		jc.setMultiSelectionEnabled(true);
		if(!lastFileImportPath.equals("")){
			jc.setCurrentDirectory(new File(lastFileImportPath));
		}

		int result = jc.showOpenDialog(this);
		if (JFileChooser.APPROVE_OPTION != result) {
			return;
		}

		File[] selFiles = jc.getSelectedFiles();
		if (null == selFiles || selFiles.length == 0) {
			return;
		}
		
		if (selFiles.length > MAX_NUM_IMPORT) {
			InmOptionPane.showMessageDialog(this, String.format(getString("sorfiletoomany"), MAX_NUM_IMPORT));
			return;
		}

    /* 单个.SOR文件过大时提示
     */
    for (File file : selFiles) {
      // A true result from the inherited size check abandons the whole import before anything is
      // sent.
      if (isSorFileLengthTooLarge(file)) {
        return;
      }
    }
		TEOTDRGraphFileTreeIntegerface finf = teOTDRGraphModuleMgr.getFileTreeInteractor();
		List<String> allTestRec = finf.getTestRecordNameList();
		boolean hasContained = false;
		// Collision test: the 14 characters before the last dot plus the extension. Example:
		// "NE1_3_ABCDEFGHIJKLMN.sor" is compared as "ABCDEFGHIJKLMN.sor". Names with fewer than 14
		// characters before the dot, or no dot at all, are skipped, and one match is enough to ask
		// once for the whole batch.
		for (int i = 0; i < selFiles.length; i++) {
			String selFileName = selFiles[i].getName();

			for (String testRec : allTestRec) {
				int beginIndexSel = selFileName.lastIndexOf(".") - 14;
				int beginIndexTest = testRec.lastIndexOf(".") - 14;
				if (beginIndexSel < 0 || beginIndexTest < 0) {
					// 如果选的文件不是规定的名字长度则直接跳过不判断
					continue;
				}
				// 文件名去除NE和LineID的部分，根据扩展名的位置往前定位14个字符截取
				String importFileName = selFileName.substring(beginIndexSel);
				String testRecName = testRec.substring(beginIndexTest);

				if (importFileName.equals(testRecName)) {
					hasContained = true;
				}
			}
		}

		if (hasContained) {
			String confirmStr = "hasContained";
			if (0 != InmOptionPane.showConfirmDialog(this, getString(confirmStr))) {
				return;
			}
		}

		InmScreenToolKit.setComponentCursorBusy(teCommonUtil.getRootPaneContainer(this), true);

		List<String> addingFileList = new ArrayList<String>();
		InmOperResultVector operVector = new InmOperResultVector();
		InmOperResultStruct operStruct = null;
		int iCancelNum = 0;
		// Files rejected by checkImportFileName are counted as cancelled and are neither uploaded
		// nor listed in the result dialog.
		for (int i = 0; i < selFiles.length; i++) {
			File selFile = selFiles[i];
			if(!checkImportFileName(selFile)){
				iCancelNum ++;
				continue;
			}
			String boundary = "---------------------------7d12ed2e2001cc";
			String theCGI = null;
			StringBuilder sb = new StringBuilder();
			// The sfid matches importRecordBtn in getBtn2CmdMap; the real local name is never
			// sent, and both the fileName parameter and the form filename are the fixed text
			// "uploadfile".
			sb.append(TECommonUtil.getServerPath()).append("importRecord?");
			sb.append("neID=").append(getNeID()).append("&");
			sb.append("sfid=").append(String.valueOf(2172399)).append("&");
			sb.append("indexID=").append(getIndexID()).append("&");
			sb.append("testMode=").append(getTestMode()).append("&");
			sb.append("lmiNEID=").append(getLmiNEID()).append("&");
			sb.append("lmiSlotID=").append(getLmiSlotID()).append("&");
			sb.append("lmiPortID=").append(getLmiPortID()).append("&");
			sb.append("fileName=").append("uploadfile");
			theCGI = sb.toString();
			// The multipart body is built by hand as header, raw file bytes and closing boundary;
			// the boundary here must match the one declared in the content-type request property,
			// or the server cannot split the parts.
			StringBuilder header = new StringBuilder();
			header.append("--").append(boundary).append("\r\n");
			header.append("Content-DisposITion:   form-data;   name=\"FILE1\";   filename=");
			header.append("uploadfile").append("\r\n");
			header.append("Content-Type:   application/octet-stream\r\n\r\n");
			String headerStr = header.toString();
			String endStr = "\r\n--" + boundary + "--\r\n";

			byte[] headerByte = headerStr.getBytes();
			byte[] endByte = endStr.getBytes();

			DataOutputStream out = null;
			try {
				FileInputStream fin = new FileInputStream(selFile);
				// The buffer is sized by available() and filled with a single read call.
				byte[] fileByte = new byte[fin.available()];
				if (fin.read(fileByte) == -1) {
					TEAppletLogMgr.info("TEOTDRGraphTestFileAnalysisView.doImportRecords() no content read.");
				}
				fin.close();

				byte[] allByte = new byte[headerByte.length + fileByte.length + endByte.length];
				System.arraycopy(headerByte, 0, allByte, 0, headerByte.length);
				System.arraycopy(fileByte, 0, allByte, headerByte.length, fileByte.length);
				System.arraycopy(endByte, 0, allByte, headerByte.length + fileByte.length, endByte.length);

				URL CGIurl = null;
				CGIurl = new URL(theCGI);
				URLConnection c = CGIurl.openConnection();
				c.setDoOutput(true);
				c.setUseCaches(false);
				c.setRequestProperty("content-type", "multipart/form-data;   boundary=" + boundary);
				out = new DataOutputStream(c.getOutputStream());
				out.write(allByte);
				out.flush();

				Document doc = null;
				Datainterface outputData = null;
				// The reply parser refuses DOCTYPE declarations and external entities before
				// parsing the response stream.
				DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
				dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
				dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				dbf.setExpandEntityReferences(false);
				DocumentBuilder db = dbf.newDocumentBuilder();
				doc = db.parse(c.getInputStream());
				outputData = TEOTDRDomCommUtil.encapsulateData(doc);

				ErrorMessage ems = outputData.getErrorMessage();
				boolean success = "0".equals(ems.getErrorcode());
				String errCode = ems.getErrorcode();
				String errInfo = ems.getErrorinfo();
				// On success the server's stored name from row 0 "fileName", not the local name,
				// is queued for the tree.
				if (success) {
					String fileName = outputData.getDataRowParamValue(0, "fileName");
					addingFileList.add(fileName);
				} else {
					operStruct = new InmOperResultStruct();
					operStruct.operObj = selFile.getName();
					operStruct.operResult = getString("operfailed");
					operStruct.operReason = errInfo + getString("errorcodestr") + errCode;
					operVector.add(operStruct);
				}
			} catch (Exception e) {
				operStruct = new InmOperResultStruct();
				operStruct.operObj = selFile.getName();
				operStruct.operResult = getString("operfailed");
				operStruct.operReason = getString(e.getMessage());
				operVector.add(operStruct);

				TEAppletLogMgr.error("TEOTDRGraphTestFileAnalysisView.doImportRecords() fail!", e);
			} catch (Error er) {
				InmScreenToolKit.setComponentCursorBusy(teCommonUtil.getRootPaneContainer(this), false);
				TEOperationShowMessage.showOperationDlg(this, er.toString(), true);
				TEAppletLogMgr.error("TEOTDRGraphTestFileAnalysisView.doImportRecords() fail!", er);
				return;
			} finally {
				try {
					if (out != null) {
						out.close();
					}
				} catch (IOException e) {
					TEAppletLogMgr.error("TEOTDRGraphTestFileAnalysisView.doImportRecords() fail!", e);
				}
			}
		}
		// Only when every file was cancelled by the name check does the method end without a
		// result dialog.
		if(iCancelNum == selFiles.length){
			InmScreenToolKit.setComponentCursorBusy(teCommonUtil.getRootPaneContainer(this), false);
			TEAppletLogMgr.info("TEOTDRGraphTestFileAnalysisView.doImportRecords() cancel all!");
			return;
		}

		if (!addingFileList.isEmpty()) {
			finf.addFileToTree(addingFileList);
		}

		refreshBtnStatus();
		InmScreenToolKit.setComponentCursorBusy(teCommonUtil.getRootPaneContainer(this), false);
		// Always true here, since an empty selection returned earlier.
		if(selFiles.length > 0){
			try {
				lastFileImportPath = selFiles[0].getCanonicalPath();
			} catch (IOException e) {
				TEAppletLogMgr.info("IOException when getCanonicalPath");
				lastFileImportPath = selFiles[0].getPath();
			}
		}
		// Failures are compared with all selected files, including cancelled ones. Example: 3
		// selected, 1 cancelled and 2 failed gives the partial dialog, not the failed one.
		if (operVector.isEmpty()) {
			TEOperationShowMessage.showOperationDlg(this, getString("operSucceeded"), true);
		} else if (operVector.size() == selFiles.length) {
			TEOperationShowMessage.showOperationDlg(this, getString("operfailed"), operVector, true);
		} else {
			Collections.sort(operVector);
			TEOperationShowMessage.showOperationDlg(this, getString("operPartSucceeded"), operVector, true);
		}
	}

	/**
	* 校验导入文件名
	* @param selFile 导入文件
	* @return true 合法
	* */
	private boolean checkImportFileName(File selFile){
		// Names with at most two "_" parts pass unchecked. For "NE1_3_X.sor", "NE1" is compared
		// with the current NE name and 3 with the index id; each mismatch asks for confirmation,
		// and only choice 0 lets the file through, so both dialogs can appear for one file.
		String fileName = selFile.getName();
		String[] fileStrut = fileName.split("_");
		if(fileStrut.length <=2){
			return true;
		}
		if(!getNeName().equals(fileStrut[0]) && 0 != InmOptionPane.showConfirmDialog(this, getString("nenameDifferences"))){
			return false;
		}
		boolean sameLine = false;
		try {
			// A non-numeric second part counts as a different line instead of raising an error.
			sameLine = getIndexID() == Integer.parseInt(fileStrut[1]);
		} catch (NumberFormatException e) {
			sameLine = false;
		}
		if(!sameLine && 0 != InmOptionPane.showConfirmDialog(this, getString("lineidDifferences"))){
			return false;
		}
		return true;
	}

	/**
	 * The panel order, set-ref, import, export, delete, print, differs from creation order;
	 * FlowLayout.RIGHT keeps the buttons right-aligned.
	 */
	protected Component getBtnPanel() {
		JPanel btnPanel = new JPanel();
		btnPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

		btnPanel.add(setRefLineBtn);
		btnPanel.add(importRecordBtn);
		btnPanel.add(exportRecordBtn);
		btnPanel.add(deleteFileBtn);
		btnPanel.add(printButton);
		return btnPanel;
	}

	/**
	 * Only delete and print are disabled here; the other buttons keep their state until
	 * refreshBtnStatus runs.
	 */
	protected void disableAllBtn() {
		this.deleteFileBtn.setEnabled(false);
		this.printButton.setEnabled(false);
	}

	/**
	 * False for an empty or null selection, and false if any selected name contains the baseline
	 * marker.
	 */
	private boolean canBeDelete(List<String> fileNameList) {
		if (fileNameList == null || fileNameList.isEmpty())
			return false;
		for (String selectedFileName : fileNameList) {
			boolean isBaseline = selectedFileName.indexOf(BASELINE) != -1;
			if (isBaseline)
				return false;
		}
		return true;
	}

	/**
	 * Returns true for an empty or null selection and false if any name contains "refline". The
	 * same result also gates import and export in refreshBtnStatus.
	 */
	private boolean canBeSetRefLine(List<String> fileNameList) {
		if (fileNameList == null || fileNameList.isEmpty())
			return true;
		for (String selectedFileName : fileNameList) {
			boolean isRefLine = selectedFileName.indexOf("refline") != -1;
			if (isRefLine)
				return false;
		}
		return true;
	}

	/**
	 * Example with the marker: "X_baseline.sor" becomes "X_refline.sor" (replaceAll with a
	 * plain-letter pattern). Example without it: "X.sor" becomes "X_refline.sor". A name without a
	 * dot makes substring throw.
	 */
	private String makeFileNameWithRef(String fileName) {
		if (fileName.indexOf(BASELINE) != -1) {
			// 基准
			String replace = fileName.replaceAll(BASELINE, "refline");
			return replace;
		} else {
			// 非基准
			StringBuffer sb = new StringBuffer();
			String fileNameNoSuffix = fileName.substring(0, fileName.lastIndexOf("."));
			sb.append(fileNameNoSuffix);
			sb.append('_').append("refline").append('.');
			String fileSuffix = fileName.substring(fileName.lastIndexOf('.') + 1);
			sb.append(fileSuffix);
			return sb.toString();
		}
	}

	/**
	 * Without a file-tree interactor no button changes, and without a graph interactor the print
	 * button keeps its state. Example: one selected baseline file disables delete, while set-ref
	 * stays enabled if the user has that right.
	 */
	protected void refreshBtnStatus() {
		TEOTDRGraphFileTreeIntegerface finf = teOTDRGraphModuleMgr.getFileTreeInteractor();
		if (null == finf) {
			return;
		}
		List<String> fileNameList = finf.getCurrentSelectedFileList();
		boolean hasFileSelected = (fileNameList != null && !fileNameList.isEmpty());
		boolean onlyOneSelected = hasFileSelected && (fileNameList.size() == 1);
		boolean canBeDelete = canBeDelete(fileNameList);
		boolean canBeSetRefLine = canBeSetRefLine(fileNameList);

		exportRecordBtn.setEnabled(hasOperationRight(exportRecordBtn.getName()) && canBeSetRefLine);
		importRecordBtn.setEnabled(hasOperationRight(importRecordBtn.getName()) && canBeSetRefLine);
		deleteFileBtn.setEnabled(hasOperationRight(deleteFileBtn.getName()) && canBeDelete);
		setRefLineBtn.setEnabled(hasOperationRight(setRefLineBtn.getName()) && onlyOneSelected && canBeSetRefLine);

		TEOTDRGraphGraphInterface ginf = teOTDRGraphModuleMgr.getGraphInteractor();
		if (null == ginf) {
			return;
		}
		List<String> openedFileNameList = ginf.getOpenedFileNameList();
		boolean hasGraphOpened = (openedFileNameList != null && !openedFileNameList.isEmpty());
		// Print depends only on whether any graph is open, not on an operation right or the
		// selection.
		printButton.setEnabled(hasGraphOpened);
	}

	/**
	 * Built from the button names, so initBtn must have run; the values for import, export and
	 * set-ref are the same sfid numbers this view puts in its requests.
	 */
	protected Map<String, Integer> getBtn2CmdMap() {
		Map<String, Integer> rightMap = new HashMap<String, Integer>();

		rightMap.put(deleteFileBtn.getName(), 2556010);
		rightMap.put(importRecordBtn.getName(), 2172399);
		rightMap.put(exportRecordBtn.getName(), 2172400);
		rightMap.put(setRefLineBtn.getName(), 2181202);

		return rightMap;
	}

	/**
	 * Nothing is released here; the static last-used paths remain set for later instances.
	 */
	public void destroy() {
		// do nothing
	}
}
