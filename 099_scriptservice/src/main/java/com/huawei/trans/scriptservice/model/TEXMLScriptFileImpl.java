/*
 * Writes XML script files through the inherited app file handle. openForWrite opens the target and
 * seeds it with a newly built XML document. writeCommand and writeAnnotationCommand then do
 * nothing unless that handle exists.
 */
package com.huawei.trans.scriptservice.model;

import com.huawei.trans.scriptservice.util.TEScriptDataConstants;
import com.huawei.nglct.util.xml.TEXMLDocumnetUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;

public class TEXMLScriptFileImpl extends TEScriptFile {

	private static Logger logger = LoggerFactory
			.getLogger(TEXMLScriptFileImpl.class);
	private String dir;

	public TEXMLScriptFileImpl() {
		super();
	}

	/**
	 * Returns true only when the open succeeds, a handle is available and a document can be built.
	 * The app file object is created once and reused on later opens.
	 */
	public boolean openForWrite(TEScriptDataConstants.SCRIPT_TYPE scriptType, String fileName,
			boolean havAnnot) {
		String fullFileName = getFullDir(dir, fileName);
		if (imapAppFile == null) {
			imapAppFile = new TEImapAppFile();
		}
		// With annotations the file is opened read-write; otherwise it is opened for append.
		if (havAnnot) {
			imapAppFile.open(fullFileName,
					TEScriptDataConstants.FILE_OPERATION_TYPE.OPERATE_READ_WRITE,
					TEScriptDataConstants.FILE_OPEN_MODE.OPEN_WITH_FILE_HANDLE);
		} else {
			imapAppFile.open(fullFileName,
					TEScriptDataConstants.FILE_OPERATION_TYPE.OPERATE_APPEND,
					TEScriptDataConstants.FILE_OPEN_MODE.OPEN_WITH_FILE_HANDLE);
		}
		// A nonzero result means the open failed, and nothing is written.
		if (0 != imapAppFile.getResult()) {
			return false;
		}
		TEImapAppFile.FileHandle scriptFile = imapAppFile.getFileHandle();

		if (scriptFile != null) {
			Document doc = TEXMLDocumnetUtil.buildNewDocumnet();
			if (null == doc) {
				return false;
			}
			TEXMLDocumnetUtil.writeXmlFile(doc, scriptFile.file);

		} else {
			logger.trace(String.format(
					"Open Script File for write error!filename:%s.%n",
					fullFileName));
		}
		return scriptFile != null;
	}

	public boolean writeCommand(TEScriptCmd cmd) {
		boolean ret = true;
		
		if(imapAppFile==null){
			return false;
		}
		
		// Once a handle exists, both empty and non-empty commands return true.
		if (cmd.getSize() == 0)
			return true;
	
		return ret;
	}

	public void writeAnnotationCommand(TEScriptCmd cmd) {
		if(imapAppFile==null){
			return ;
		}
		if (cmd.getSize() == 0)
			return;
		// Output is written only for commands with code -1 and at least one entry, and that output
		// is a single newline.
		if (-1 != cmd.getCmdCode())
			return;

		imapAppFile.writeString("\n");
	}
}
