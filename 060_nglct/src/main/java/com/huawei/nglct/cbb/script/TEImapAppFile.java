/*
 * Opens one script file by path for reading, writing or appending, either directly on local disk
 * or, for a process judged remote, by downloading it through TEASN1CommMgr.sendCommand as a gzip
 * file, decompressing it and opening the local copy. open records the path and modes in fileInfo
 * and the outcome in result. writeString writes through the FileHandle. close releases the
 * handles, then for a remote file either compresses and uploads it (write and append modes) or
 * deletes the local copy (read-only modes). A non-empty fileInfo.strFilePath marks the object as
 * opened, so an instance opens at most one file.
 */
package com.huawei.nglct.cbb.script;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.communication.DebugTracer;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.core.neproxy.TEProcID;
import com.huawei.nglct.core.startup.SystemConfiguration;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNullReq;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.asnscript.AsnGetProcIPRsp;
import com.huawei.nglct.nemgr.f_interface.asnscript.AsnGetRemoteFileReq;
import com.huawei.nglct.nemgr.f_interface.asnscript.AsnGetRemoteFileRsp;
import com.huawei.nglct.nemgr.f_interface.asnscript.AsnSendRemoteFileReq;
import com.huawei.nglct.nemgr.f_interface.asnscript.AsnSendRemoteFileRsp;
import com.huawei.nglct.util.io.IOStreamConvertor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;

public class TEImapAppFile {
	/**
	 * Null until openLocalFile creates a handle. openLocalFile resets it to null at its start.
	 */
	private FileHandle fileHandle;

	/**
	 * Outcome of the last open: 0 on success, otherwise the error code it produced.
	 */
	private int result;

	private FileInfo fileInfo;

	private int userID;

	/**
	 * Holds either a reader or a writer, chosen by isWriteOperate. The other handle stays null.
	 */
	public static class FileHandle {
		public String filePath;

		public File file;

		public FileReader readHandle;

		public FileWriter writeHandle;

		public boolean isWriteOperate;

		public FileHandle(String filePath, boolean isWriteOperate) {
			this.filePath = filePath;
			this.isWriteOperate = isWriteOperate;
			this.file = new File(filePath);
			openFile(isWriteOperate);
		}

		/**
		 * filePath stays null here, so the reopen methods fall back to file.
		 */
		public FileHandle(File file, boolean isWriteOperate) {
			this.file = file;
			this.isWriteOperate = isWriteOperate;
			openFile(isWriteOperate);
		}

		/**
		 * An open failure is only logged and leaves the handle null, which writeString and close
		 * check for. A FileWriter opened without the append flag empties an existing file.
		 */
		protected final void openFile(boolean isWriteOperate) {
			try {
				if (isWriteOperate) {
					this.writeHandle = new FileWriter(this.file);
				} else {
					this.readHandle = new FileReader(this.file);
				}
			} catch (FileNotFoundException e) {
				TELogFactory.getNormalLogger().error("TEImapAppFile.openFile() FileNotFoundException!", e);
			} catch (IOException e) {
				TELogFactory.getNormalLogger().error("TEImapAppFile.openFile() IOException!", e);
			}
		}

		public void reOpen() {
			if (this.isWriteOperate)
				reOpenWriter();
			else
				reOpenReader();
		}

		/**
		 * Closes the current reader and opens a new one, so reading restarts at the beginning of
		 * the file.
		 */
		public void reOpenReader() {
			try {
				this.readHandle.close();
				if (this.filePath == null)
					this.readHandle = new FileReader(this.file);
				else
					this.readHandle = new FileReader(this.filePath);
			} catch (FileNotFoundException e) {
				TELogFactory.getNormalLogger().error("TEImapAppFile.openFile() IOException!", e);
			} catch (IOException e) {
				TELogFactory.getNormalLogger().error("TEImapAppFile.openFile() IOException!", e);
			}
		}

		/**
		 * The new writer is opened without the append flag, so the file's existing content is
		 * discarded.
		 */
		public void reOpenWriter() {
			try {
				this.writeHandle.close();
				if (this.filePath != null)
					this.writeHandle = new FileWriter(this.filePath);
				else
					this.writeHandle = new FileWriter(this.file);
			} catch (FileNotFoundException e) {
				TELogFactory.getNormalLogger().error("TEImapAppFile.reOpenWriter() IOException!", e);
			} catch (IOException e) {
				TELogFactory.getNormalLogger().error("TEImapAppFile.reOpenWriter() IOException!", e);
			}
		}
	}

	protected class FileInfo {
		public String strFilePath;

		public TEScriptDataConstants.FILE_OPERATION_TYPE openOper;

		public TEScriptDataConstants.FILE_OPEN_MODE openMode;

		public TEProcID procID;

		public boolean isLocalOperate;

		/**
		 * An empty path is what open and close read as "not opened".
		 */
		protected void init() {
			this.strFilePath = "";
			this.openOper = TEScriptDataConstants.FILE_OPERATION_TYPE.OPERATE_ONLY_READ;
			this.openMode = TEScriptDataConstants.FILE_OPEN_MODE.OPEN_WITH_STREAM;
			this.isLocalOperate = true;
		}

		protected void setData(String strFilePathLoc, TEScriptDataConstants.FILE_OPERATION_TYPE openOperLoc,
		        TEScriptDataConstants.FILE_OPEN_MODE openModeLoc, TEProcID procIDLoc, boolean isLocalLoc) {
			this.strFilePath = strFilePathLoc;
			this.openOper = openOperLoc;
			this.openMode = openModeLoc;
			this.procID = procIDLoc;
			this.isLocalOperate = isLocalLoc;
		}
	}

	/**
	 * Creates an unopened object; a file is opened only through the protected open.
	 */
	public TEImapAppFile(int userID) {
		this.userID = userID;
		init();
	}

	/**
	 * userID stays 0 on this path, and isLocalOperate sends that value in its IP request.
	 */
	public TEImapAppFile(String strFilePath, TEScriptDataConstants.FILE_OPERATION_TYPE openOper,
	        TEScriptDataConstants.FILE_OPEN_MODE openMode, TEProcID procID) {
		init();
		open(strFilePath, openOper, openMode, procID);
	}

	public boolean writeString(String str) {
		if ((this.fileHandle == null) || (this.fileHandle.writeHandle == null)) {
			return false;
		}
		// Null or empty text returns false without touching the file.
		if ((str == null) || ("".equals(str))) {
			return false;
		}
		try {
			this.fileHandle.writeHandle.write(str);
			// Flushes after every write so the text is on disk even if close is never reached.
			this.fileHandle.writeHandle.flush();
			return true;
		} catch (IOException e) {
			DebugTracer.trace("Write string into script file failed!");
			TELogFactory.getNormalLogger().error("TEImapAppFile.writeString() fail!", e);
		}
		return false;
	}

	public int getResult() {
		return this.result;
	}

	public FileHandle getFileHandle() {
		return this.fileHandle;
	}

	public int close() {
		int errCode = 0;
		// Never opened: nothing to release or transfer.
		if ((this.fileInfo.strFilePath == null) || ("".equals(this.fileInfo.strFilePath))) {
			return 0;
		}
		// Handles are closed before any upload so that all written data is on disk when it is
		// compressed.
		if ((this.fileHandle != null) && (this.fileHandle.readHandle != null)) {
			try {
				this.fileHandle.readHandle.close();
			} catch (IOException e) {
				DebugTracer.trace("Close file reader failed.");
			}
		}
		if ((this.fileHandle != null) && (this.fileHandle.writeHandle != null)) {
			try {
				this.fileHandle.writeHandle.close();
			} catch (IOException e) {
				DebugTracer.trace("Close file reader failed.");
			}
		}
		if (this.fileInfo.isLocalOperate) {
			return 0;
		}

		// A remote file opened for writing or appending is compressed and sent back. A remote
		// read-only copy was only downloaded, so it is deleted and -1 is returned if the delete
		// fails.
		if ((TEScriptDataConstants.FILE_OPERATION_TYPE.OPERATE_READ_WRITE == this.fileInfo.openOper)
		        || (TEScriptDataConstants.FILE_OPERATION_TYPE.OPERATE_READ_WRITE_BINARY == this.fileInfo.openOper)
		        || (TEScriptDataConstants.FILE_OPERATION_TYPE.OPERATE_APPEND == this.fileInfo.openOper)
		        || (TEScriptDataConstants.FILE_OPERATION_TYPE.OPERATE_APPEND_BINARY == this.fileInfo.openOper)) {
			errCode = sendRemoteFile(this.fileInfo.strFilePath, this.fileInfo.procID);
		} else if ((TEScriptDataConstants.FILE_OPERATION_TYPE.OPERATE_ONLY_READ == this.fileInfo.openOper)
		        || (TEScriptDataConstants.FILE_OPERATION_TYPE.OPERATE_ONLY_READ_BINARY == this.fileInfo.openOper)) {
			errCode = new File(this.fileInfo.strFilePath).delete() ? 0 : -1;
		}
		return errCode;
	}

	protected final void init() {
		this.fileHandle = null;
		this.result = 0;
		this.fileInfo = new FileInfo();
		this.fileInfo.init();
	}

	protected final void open(String strFilePath, TEScriptDataConstants.FILE_OPERATION_TYPE openOper,
	        TEScriptDataConstants.FILE_OPEN_MODE openMode, TEProcID procID) {
		// A second open on the same object is refused with the error code, and the first file's
		// state is kept.
		if ((this.fileInfo.strFilePath != null) && !this.fileInfo.strFilePath.equals("")) {
			DebugTracer.trace("ImapAppFile::file has be opened...");
			this.result = 1090646024;
			return;
		}

		this.fileInfo.setData(strFilePath, openOper, openMode, procID, isLocalOperate(procID));
		// OPERATE_READ_WRITE opens the local path directly even for a remote process, without
		// downloading, yet close still uploads it.
		if ((this.fileInfo.isLocalOperate)
		        || (TEScriptDataConstants.FILE_OPERATION_TYPE.OPERATE_READ_WRITE == this.fileInfo.openOper)) {
			this.result = openLocalFile(strFilePath, openOper, openMode);
		} else {
			// The local copy is opened only after the download returned 0.
			this.result = getRemoteFile(strFilePath, procID);
			if (0 == this.result)
				this.result = openLocalFile(strFilePath, openOper, openMode);
		}
	}

	/**
	 * Local when procID equals the process built from SystemConfiguration. Otherwise the method
	 * asks procID for its IP with command 2171627 and treats it as local if that IP equals any web
	 * server IP. A failed send or a nonzero rsp.result counts as remote.
	 */
	protected boolean isLocalOperate(TEProcID procID) {
		TEProcID localProcID = new TEProcID(
		        com.huawei.nglct.core.startup.SystemConfiguration.getProcID(),
		        com.huawei.nglct.core.startup.SystemConfiguration.getProcHandler());
		if (localProcID.equals(procID))
			return true;
		// 远端进程的IP与本机Web服务器IP之一相同时也视为本地操作
		AsnNullReq req = new AsnNullReq();
		req.userID = BigInteger.valueOf(this.userID).intValue();
		AsnGetProcIPRsp rsp = new AsnGetProcIPRsp();
		int sended = TEASN1CommMgr.sendCommand(procID, req, rsp, 2171627);
		if (sended == 0 && rsp.result == 0) {
			// Decodes the returned bytes with the platform default charset.
			String myIP = new String(rsp.ipAddress);
			String[] ips = com.huawei.nglct.util.io.IOStreamConvertor.getWebServerIPs();
			for (int i = 0; i < ips.length; i++) {
				if (!ips[i].equals(myIP)) continue;
				return true;
			}
		}

		return false;
	}

	protected int openLocalFile(String strFilePath, TEScriptDataConstants.FILE_OPERATION_TYPE openOper,
	        TEScriptDataConstants.FILE_OPEN_MODE openMode) {
		// Only OPEN_WITH_FILE_HANDLE is accepted. The OPEN_WITH_STREAM default set by
		// FileInfo.init would be rejected with the error code.
		if (openMode != TEScriptDataConstants.FILE_OPEN_MODE.OPEN_WITH_FILE_HANDLE) {
			return 1090646024;
		}
		this.fileHandle = null;

		boolean isWriteOperate = false;
		switch (openOper) {
			case OPERATE_ONLY_READ:
			case OPERATE_ONLY_READ_BINARY:
				break;
			case OPERATE_READ_WRITE:
			case OPERATE_READ_WRITE_BINARY:
			case OPERATE_APPEND:
			case OPERATE_APPEND_BINARY:
				isWriteOperate = true;
				break;
			default:
				return 1090646024;
		}
		// Only write modes create missing parent directories. Read modes instead fail in
		// createHandle when the file is absent.
		if (isWriteOperate) {
			File folder = new File(getParentPath(strFilePath));
			if (!(folder.exists()) && (!(folder.mkdirs()))) {
				return 1090646024;
			}
		}
		return ((createHandle(strFilePath, isWriteOperate) == -1) ? 1090646024 : 0);
	}

	/**
	 * Returns the directory part with a trailing slash. For example, "C:\a\b\c.txt" becomes
	 * "C:/a/b/c.txt" and then "C:/a/b/". A trailing slash is dropped first, so "/a/b/" gives
	 * "/a/". A path with no slash gives the root path plus "server/script/tmp".
	 */
	protected String getParentPath(String strPath) {
		StringBuffer tmpBuf = new StringBuffer(strPath);
		if (0 != convertAbsolutePath(tmpBuf)) {
			return "";
		}
		int nPosSep = tmpBuf.lastIndexOf("/");
		if (nPosSep == tmpBuf.length() - 1) {
			tmpBuf.delete(nPosSep, nPosSep + 1);
		}
		nPosSep = tmpBuf.lastIndexOf("/");
		if (-1 != nPosSep) {
			tmpBuf.delete(nPosSep + 1, tmpBuf.length());
			return tmpBuf.toString();
		}
		return SystemConfiguration.getIMapRootPath() + "server/script/tmp";
	}

	/**
	 * Normalises the path in place to forward slashes and removes "/../" and "/./" segments. It
	 * returns -1 for an empty path or one starting with '.', and getParentPath then returns "".
	 */
	protected int convertAbsolutePath(StringBuffer strPath) {
		String tmpStr = convertPathtoUnixMode(strPath.toString());
		strPath.setLength(0);
		strPath.append(tmpStr);
		int nCurPos = 0;
		if (strPath.length() == 0) {
			return -1;
		}
		if ('.' == strPath.charAt(nCurPos))
			return -1;
		int pos = -1;
		// Each pass removes a "/../" together with the segment before it. For example,
		// "/a/b/../c": pos is 4, posParent is 2, and deleting 2..7 leaves "/a/c". "a/../b" has no
		// slash before the segment and fails with -1.
		while (-1 != (pos = strPath.lastIndexOf("/../"))) {
			tmpStr = strPath.substring(0, pos);
			int posParent = tmpStr.lastIndexOf('/');
			if (posParent == -1) {
				return -1;
			}
			strPath.delete(posParent, pos + 3);
		}
		while (-1 != (pos = strPath.indexOf("/./"))) {
			// Deleting "/." at pos turns "/a/./b" into "/a/b".
			strPath.delete(pos, pos + 2);
		}
		return 0;
	}

	String convertPathtoUnixMode(String strPath) {
		strPath = strPath.trim();
		if (strPath.length() == 0) {
			strPath = "";
			return strPath;
		}
		// replaceAll takes a regex, so "\\\\" matches a single backslash.
		return strPath.replaceAll("\\\\", "/");
	}

	protected int getRemoteFile(String strFilePath, TEProcID procID) {
		AsnGetRemoteFileReq req = new AsnGetRemoteFileReq();
		AsnGetRemoteFileRsp rsp = new AsnGetRemoteFileRsp();
		req.filePath = strFilePath.getBytes();

		// A transport error code is returned as is. A null rsp.result is treated as success.
		int errCode = TEASN1CommMgr.sendCommand(procID, req, rsp, 2171623);
		if (0 != errCode) {
			return errCode;
		}
		if ((rsp.result != null) && (!rsp.result.isSuccess)) {
			return rsp.result.getRetCode();
		}
		// The received content is written as a .gz file beside the target path. A write failure
		// returns the error code.
		String zipFilePath = strFilePath + ".gz";
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(zipFilePath);
			out.write(rsp.fileContent);
		} catch (Exception e) {
			return 1090646024;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					TELogFactory.getNormalLogger().error("TEImapAppFile.getRemoteFile() close fail!",
					        e);
				}
			}
		}
		String osName = System.getProperty("os.name").toLowerCase();
		String gzipProgram = "";
		// On Windows the gzip under the IMAP root is used; elsewhere gzip is looked up on the
		// PATH.
		if (osName.indexOf("windows") != -1) {
			gzipProgram = SystemConfiguration.getIMapRootPath() + File.separator
			        + "/server/bin/gzip";
		} else {
			gzipProgram = "gzip";
		}
		// gzip -d replaces the .gz with the decompressed file, and -N restores the name stored in
		// the archive. Returns 0 once the process has been waited on.
		String[] command = new String[] { gzipProgram, "-d", "-q", "-N", zipFilePath };
		Process process;
		try {
			process = Runtime.getRuntime().exec(command);
			process.waitFor();
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("TEImapAppFile.getRemoteFile() waitFor fail!", e);
		}
		return 0;
	}

	/**
	 * Returns -1 when a read target does not exist or any step throws; otherwise 0 with fileHandle
	 * set.
	 */
	private int createHandle(String filePath, boolean isWriteOperate) {
		File file = new File(filePath);
		boolean isAppend = isWriteOperate
		        && ((TEScriptDataConstants.FILE_OPERATION_TYPE.OPERATE_APPEND == this.fileInfo.openOper)
		        || (TEScriptDataConstants.FILE_OPERATION_TYPE.OPERATE_APPEND_BINARY == this.fileInfo.openOper));
		try {
			if (!(isWriteOperate)) {
				if (!(file.exists())) {
					return -1;
				}
			} else if (file.exists() && !isAppend) {
				// Write modes other than append truncate any existing file before the handle is
				// opened.
				file.delete();
				file.createNewFile();
			}

			// Append: the handle is first built in read mode, its reader is closed, and a
			// FileWriter with append set to true is attached so writes go after the existing
			// content.
			if (isAppend) {
				file.createNewFile();
				this.fileHandle = new FileHandle(file, false);
				if (this.fileHandle.readHandle != null) {
					this.fileHandle.readHandle.close();
				}
				this.fileHandle.readHandle = null;
				this.fileHandle.isWriteOperate = true;
				this.fileHandle.writeHandle = new FileWriter(file, true);
			} else {
				this.fileHandle = new FileHandle(file, isWriteOperate);
			}
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("TEImapAppFile.createHandle() fail!", e);
			return -1;
		}

		return 0;
	}

	protected String relatPathToAbsPath(String relatPath) {
		return getParentPath(relatPath);
	}

	/**
	 * Compresses the file, reads the .gz into memory, deletes the .gz and sends the path and bytes
	 * with command 2171624. A transport error is returned as is; otherwise the response result is
	 * mapped by getErrCodeFromAsnRspRslt.
	 */
	protected int sendRemoteFile(String strFilePath, TEProcID procID) {
		int errCode = 0;
		String zippedFilePath = "";
		// gzip without -c replaces strFilePath with strFilePath.gz, and -f overwrites an existing
		// .gz.
		String[] zipCmd = new String[] { SystemConfiguration.getIMapRootPath() + "/server/bin/gzip",
		        "-f", "-q", "-N", strFilePath };
		ByteArrayOutputStream buf = null;

		InputStream in = null;
		AsnSendRemoteFileReq req;
		AsnSendRemoteFileRsp rsp;
		try {
			Process process = Runtime.getRuntime().exec(zipCmd);
			process.waitFor();
			zippedFilePath = strFilePath + ".gz";
			in = new FileInputStream(zippedFilePath);
			req = new AsnSendRemoteFileReq();
			rsp = new AsnSendRemoteFileRsp();
			int leng = 0;
			byte[] bytes = new byte[4096];
			buf = new ByteArrayOutputStream();
			// Copies the .gz in 4096-byte chunks until read returns -1.
			while ((leng = in.read(bytes)) > 0) {
				buf.write(bytes, 0, leng);
			}
		} catch (Exception e) {
			return 1090646024;
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {
				TELogFactory.getNormalLogger().error(
				        "TEImapAppFile.sendRemoteFile() close fail!", e);
			}
			try {
				if (buf != null) {
					buf.close();
				}
			} catch (IOException e) {
				TELogFactory.getNormalLogger().error(
				        "TEImapAppFile.sendRemoteFile() close fail!", e);
			}
		}
		File file = new File(zippedFilePath);
		if (file.exists()) {
			file.delete();
		}
		req.filePath = strFilePath.getBytes();
		req.fileContent = buf.toByteArray();
		errCode = TEASN1CommMgr.sendCommand(procID, req, rsp, 2171624);
		if (errCode == 0) {
			return getErrCodeFromAsnRspRslt(rsp.result);
		}
		return errCode;
	}

	/**
	 * Joins relatPath to the directory above the IMAP root. For example, root "/opt/imap/" gives
	 * "/opt/".
	 */
	protected String relatPathConvToAbsPath(String relatPath) {
		return getParentPath(SystemConfiguration.getIMapRootPath()) + relatPath;
	}

	/**
	 * A null result, a success flag or a zero code all map to 0.
	 */
	protected int getErrCodeFromAsnRspRslt(AsnSingleReturn result) {
		if ((result == null) || (result.isSuccess) || (result.getRetCode() == 0)) {
			return 0;
		}
		return result.getRetCode();
	}

	/**
	 * Returns -1 when the resolved file is absent, and 0 after calling delete.
	 */
	public int deleteLocalFile(String strFilePath) {
		String delFilePatch = relatPathConvToAbsPath(strFilePath);
		File file = new File(delFilePatch);
		if (!(file.exists())) {
			return -1;
		}
		file.delete();
		return 0;
	}
}
