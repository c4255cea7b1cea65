package com.huawei.trans.scriptservice.model;

import com.huawei.nce.hfs.api.HFSFile;
import com.huawei.nce.hfs.api.HFSFileReader;
import com.huawei.nce.hfs.api.HFSFileWriter;
import com.huawei.nce.hfs.api.HFSUtil;
import com.huawei.trans.scriptservice.util.TEScriptDataConstants.FILE_OPEN_MODE;
import com.huawei.trans.scriptservice.util.TEScriptDataConstants.FILE_OPERATION_TYPE;
import com.huawei.trans.scriptservice.util.TEScriptMgrUtil;
import com.huawei.trans.scriptservice.util.TESysConfiguration;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Opens, writes and deletes script files on HFS.
 */
public class TEImapAppFile {

	/**
	 * The class holds at most one open file per instance; a second open is refused while
	 * strFilePath is set.
	 */
	private static Logger logger = LoggerFactory.getLogger(TEImapAppFile.class);

    /** File handle. */
    private FileHandle fileHandle;

    /** Return value. */
    private int result;

    /** File information. */
    private FileInfo fileInfo;

    /**
     * Create file failed.
     */
    private static final int CREATE_FILE_FAILED = -1;

    /**
     * Constructor 1.
     */
    public TEImapAppFile() {
        init();
    }

    /**
     * Constructor 2.
     *
     * @param strFilePath
     *            file path
     * @param openOper
     *            operation
     * @param openMode
     *            open mode
     */
    public TEImapAppFile(String strFilePath, FILE_OPERATION_TYPE openOper, FILE_OPEN_MODE openMode) {
        init();

        open(strFilePath, openOper, openMode);
    }

    /**
     * To write a string to the file.
     *
     * @param content
     *            content to be written
     *
     * @return writing result, 'true' indicates success, 'false' indicates failure
     */
    public boolean writeString(String content) {
        // Only a handle opened for writing has a writeHandle, so read-mode instances always return
        // false here.
        if (fileHandle == null) {
            return false;
        }
        if (fileHandle.writeHandle == null) {
            return false;
        }
        // Empty content is reported as failure rather than as a no-op success.
        if (content == null || "".equals(content)) {
            return false;
        }

        try {
        	fileHandle.writeHandle.write(content);
        	// Flushed after every write so content reaches the file even if close is never called.
        	fileHandle.writeHandle.flush();
        } catch (IOException e) {
            logger.error("TEImapAppFile.writeString() fail!", e);
            return false;
        }

        return true;
    }

    /**
     * To close file.
     *
     * @return closing result, 0 indicates success but others indicate failure
     */
    public int close() {
        // Always returns 0; close failures are only logged.
        int errCode = 0;

        // nothing to close if no file path is set
        if (fileInfo.strFilePath == null || "".equals(fileInfo.strFilePath)) {
            return errCode;
        }

        if (fileHandle != null && fileHandle.readHandle != null) {
        	{
	            try {
	        		fileHandle.readHandle.close();;
	        	} catch (IOException e) {
	        		logger.error("Close file reader failed.");
	        	}
        	}

        }
        if (fileHandle != null && fileHandle.writeHandle != null) {
        	{
	            try {
	            	fileHandle.writeHandle.close();
	            } catch (IOException e) {
	            	logger.error("Close file reader failed.");
	            }
	        }
        }
        return errCode;
    }

    /**
     * Initialization.
     */
    protected final void init() {
        fileHandle = null;
        result = 0;

        fileInfo = new FileInfo();
        fileInfo.init();
    }

    /**
     * To open file.
     *
     * @param strFilePath
     *            file absolute path
     * @param openOper
     *            operation
     * @param openMode
     *            open mode
     */
    protected final void open(String strFilePath, FILE_OPERATION_TYPE openOper, FILE_OPEN_MODE openMode) {
        // Opening twice on the same instance leaves the first file in place and records the error
        // code in result.
        if ((fileInfo.strFilePath != null) && (!fileInfo.strFilePath.equals(""))) {
        	logger.error("ImapAppFile::file has be opened...");
            result = 1090646024;
            return;
        }

        // Path and modes are stored before opening, so a failed open still blocks any later open
        // on this instance.
        fileInfo.setData(strFilePath, openOper, openMode);

        // open locally when local operation is set or the file is opened for read-write
        if (fileInfo.isLocalOperate || (FILE_OPERATION_TYPE.OPERATE_READ_WRITE == fileInfo.openOper)) {
            result = openLocalFile(strFilePath, openOper, openMode);
        }
    }

    /**
     * Opens the local file.
     *
     * @param strFilePath
     *            file absolute path
     * @param openOper
     *            operation
     * @param openMode
     *            open mode
     *
     * @return error code 0 indicates success
     */
    protected int openLocalFile(String strFilePath, FILE_OPERATION_TYPE openOper, FILE_OPEN_MODE openMode) {
        boolean isWriteOperate = false;
        String strFilePathTmp = strFilePath;
        switch (openMode) {
        case OPEN_WITH_FILE_HANDLE:
            // Cleared first so a failure below leaves no handle from an earlier attempt.
            fileHandle = null;
            // 判断操作类型，设置权限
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
            // 建立失败，打开失败
            if (isWriteOperate == true) {
            	// Requires a File.separator in the path; with none, lastIndexOf gives -1 and
            	// substring throws.
            	HFSFile folder = new HFSFile(strFilePathTmp.substring(0, strFilePathTmp.lastIndexOf(File.separator)));
            	// make sure the parent folder exists; if not, create it
            	if (!folder.exists()) {
            		if (!folder.mkdirs()) {
            			return 1090646024;
            		}
            	}
            }
            // The error code from createHandle is the only failure reported; a handle whose stream
            // failed to open is still counted as success.
            if (createHandle(strFilePathTmp, isWriteOperate, openOper) == CREATE_FILE_FAILED) {
                return 1090646024;
            }
            break;
        default:
        	// only file handle mode is supported
        	return 1090646024;
        }
        return 0;
    }

    /**
     * To get the parent path.
     *
     * @param strPath
     *            subpath
     *
     * @return parent path returned: main_path\apptype_path
     */
    protected String getParentPath(String strPath) {
        StringBuffer tmpBuf = new StringBuffer(strPath);

        if (0 != convertAbsolutePath(tmpBuf))
        {
            return "";
        }

        // A single trailing slash is dropped first so the last path component, not an empty one,
        // is cut off. For example "a/b/c/" becomes "a/b/".
        int nPosSep = tmpBuf.lastIndexOf("/");

        if (nPosSep == tmpBuf.length() - 1) {
            tmpBuf.delete(nPosSep, nPosSep + 1);
        }

        nPosSep = tmpBuf.lastIndexOf("/");

        if (-1 != nPosSep) {
            tmpBuf.delete(nPosSep + 1, tmpBuf.length());
            return tmpBuf.toString();
        }

        // Paths without any slash fall back to the default HFS directory of trans and script.
        return HFSUtil.combineHFSDir("trans","script");
    }

    /**
     * Converts paths to absolute paths.
     *
     * @param strPath
     *            path
     *
     * @return 0 on success, -1 on error
     */
    protected int convertAbsolutePath(StringBuffer strPath) {
        String tmpStr = convertPathtoUnixMode(strPath.toString());

        strPath.setLength(0);
        strPath.append(tmpStr);
        // reject empty paths and paths starting with '.'
        if (0 == strPath.length()) {
            return -1;
        }

        if ('.' == strPath.charAt(0)) {
            return -1;
        }

        int pos = -1;

        // Each "/../" removes itself and the preceding component: "/x/y/../z" becomes "/x/z". A
        // leading "/../" with no parent component fails.
        while (-1 != (pos = strPath.lastIndexOf("/../"))) {
            tmpStr = strPath.substring(0, pos);
            // 47 is the character code of '/'.
            int posParent = tmpStr.lastIndexOf(47);

            if (posParent == -1) {
                return -1;
            }

            strPath.delete(posParent, pos + 3);
        }

        // Runs after ".." collapsing; each "/./" is reduced to "/", so "/a/./b" becomes "/a/b".
        while (-1 != (pos = strPath.indexOf("/./"))) {
            strPath.delete(pos, pos + 2);
        }

        return 0;
    }

    /**
     * To convert to Unix mode
     *
     * @param strPath
     *            path
     *
     * @return UNIX mode path
     */
    String convertPathtoUnixMode(String strPath) {
        strPath = strPath.trim();
        if (0 == strPath.length()) {
            strPath = "";
            return strPath;
        }

        // Backslashes become forward slashes so later slash-based parsing works on Windows-style
        // paths.
        strPath = strPath.replaceAll("\\\\", "/");
        return strPath;
    }

    /**
     * @param strFilePathTmp File Path
     * @param isWriteOperate Whether to operation
     * @param openOper File Operate type
     * @return 0 on success, -1 on failure
     */
    private int createHandle(String strFilePathTmp, boolean isWriteOperate, FILE_OPERATION_TYPE openOper) {
    	HFSFile file = new HFSFile(strFilePathTmp);
    	try {
    		// Reading requires an existing file; writing creates it if absent.
    		if (isWriteOperate == false) {
    			if (!file.exists()) {
    				return -1;
                } 
            } else {
                if (file.exists()) {

                    // empty the existing file if operate type is not append
                    if ((openOper != FILE_OPERATION_TYPE.OPERATE_APPEND)
                            && (openOper != FILE_OPERATION_TYPE.OPERATE_APPEND_BINARY)) {
                        // Truncates an existing file for non-append writes by writing an empty
                        // string.
                        HFSFileWriter writer = new HFSFileWriter(file);
						writer.write("");
						writer.close();
                    }
                }
            }

            // Append operations keep the writer positioned at the end; all others use the default
            // writer.
            if ((openOper == FILE_OPERATION_TYPE.OPERATE_APPEND)
                    || (openOper == FILE_OPERATION_TYPE.OPERATE_APPEND_BINARY))
            {
                fileHandle = new FileHandle(file, isWriteOperate, true);
            } else {
                fileHandle = new FileHandle(file, isWriteOperate);
            }
        } catch (Exception e) {
            logger.error("TEImapAppFile.createHandle() fail!", e);
            return -1;
        }
        return 0;
    }

    /**
     * To convert relative path to absolute path
     *
     * @param relatPath
     *            the relative path
     * @return the parent path
     */
    protected String relatPathToAbsPath(String relatPath) {
        return getParentPath(relatPath);
    }

    protected String relatPathConvToAbsPath(String relatPath) {
        // Relative path is appended to the parent of the configured root, with no separator added,
        // so it must be formatted to join directly.
        return getParentPath(TESysConfiguration.getIMapRootPath()) + relatPath;
    }

    public int deleteLocalFile(String strFilePath)
    {
        //判断文件是否存在
    	String delFilePatch = relatPathConvToAbsPath(strFilePath);
    	HFSFile file = new HFSFile(delFilePatch);
        if(! file.exists())
        {
            // A missing file returns -1, but a failed delete is only logged and still returns 0.
            return CREATE_FILE_FAILED;
        }
        boolean result = file.delete();
        if(!result) {
    		logger.error("delete file failed!");
    	}
        return 0;
    }

    /**
     * File information.
     *
     */
    protected class FileInfo {
        /** File absolute path. */
        public String strFilePath;

        /** Operation. */
        public FILE_OPERATION_TYPE openOper;

        /** Open mode. */
        public FILE_OPEN_MODE openMode;

        /** Local operation flag. */
        public boolean isLocalOperate;

        /**
         * Initialization.
         */
        protected void init() {
            strFilePath = "";
            openOper = FILE_OPERATION_TYPE.OPERATE_ONLY_READ;
            openMode = FILE_OPEN_MODE.OPEN_WITH_STREAM;

            isLocalOperate = true;
        }

        /**
         * Sets data.
         *
         * @param strFilePath
         *            file absolute path
         * @param openOper
         *            operation
         * @param openMode
         *            open mode
         */
        protected void setData(String strFilePath, FILE_OPERATION_TYPE openOper, FILE_OPEN_MODE openMode) {
            this.strFilePath = strFilePath;
            this.openOper = openOper;
            this.openMode = openMode;
        }
    }

    /**
     * In the operation file, handle.
     *
     */
    public static class FileHandle {
    	public String filePath;
    	
        /** File handle. */
        public HFSFile file;

        /** Read handle. */
        public HFSFileReader readHandle;

        /** Write handle. */
        public HFSFileWriter writeHandle;

        /** Write flag. */
        public boolean isWriteOperate;

        /**
         * Script encoding read from user configuration when the handle is built.
         */
        public String userCfgCodeFormat;
        
        /**
         * Only this constructor stores filePath; reopen methods then use the path instead of the
         * HFSFile.
         */
        public FileHandle(String filePath, boolean isWriteOperate){
        	this.filePath = filePath;
        	this.isWriteOperate = isWriteOperate;
        	this.file = new HFSFile(filePath);
        	userCfgCodeFormat = TEScriptMgrUtil.getUserCfgScriptEncoding();
        	openFile(isWriteOperate);
        }
        
        /**
         * Constructor.
         *
         * @param file
         *            file absolute path
         * @param isWriteOperate
         *            write flag
         */
        public FileHandle(HFSFile file, boolean isWriteOperate) {
            this.file = file;
            this.isWriteOperate = isWriteOperate;
            userCfgCodeFormat = TEScriptMgrUtil.getUserCfgScriptEncoding();
            openFile(isWriteOperate);
        }
        
        /**
         * Constructor.
         *
         * @param file
         *            file absolute path
         * @param isWriteOperate
         *            write flag
         */
        public FileHandle(HFSFile file, boolean isWriteOperate, boolean appendFlag) {
            this.file = file;
            this.isWriteOperate = isWriteOperate;
            userCfgCodeFormat = TEScriptMgrUtil.getUserCfgScriptEncoding();//读取用户配置的转码信息
            openFile(isWriteOperate, appendFlag);
        }

        /**
         * Opens the file.
         *
         * @param isWriteOperate
         *            write flag
         */
        protected final void openFile(boolean isWriteOperate) {
            // Open errors are only logged, so the matching handle can remain null after
            // construction.
            try {
                if (isWriteOperate) {
                    writeHandle = new HFSFileWriter(file);
                } else {
                    readHandle = new HFSFileReader(file);
                }
            } catch (FileNotFoundException e) {

                logger.error("TEImapAppFile.openFile() FileNotFoundException!");
            } catch (IOException e) {
                logger.error("TEImapAppFile.openFile() IOException!", e);
            }
        }

        /**
         * Opens the file.
         *
         * @param isWriteOperate
         *            write flag
         * @param appendFlag
         *            append flag (true indicates supporting appending and bytes to be written to the end of file,
         *            false indicates not supporting appending and bytes to be written to the start of file)
         */
        protected final void openFile(boolean isWriteOperate, boolean appendFlag) {
            try {
                if (isWriteOperate) {
                    writeHandle = new HFSFileWriter(file,appendFlag);
                } else {
                    readHandle = new HFSFileReader(file);
                }
            } catch (FileNotFoundException e) {

                logger.error("TEImapAppFile.openFile() FileNotFoundException!");
            } catch (IOException e) {
                logger.error("TEImapAppFile.openFile() IOException!", e);
            }
        }
        
        public void reOpen() {
           if (isWriteOperate){
        	   reOpenWriter();
           }else {
        	   reOpenReader();
           }
		}
        
        /**
         * Closes and reopens to start reading again from the start; readHandle must already be
         * open or this throws.
         */
        public void reOpenReader() {
        	 try {
                 readHandle.close();
                if( filePath == null){
                 readHandle = new HFSFileReader(file);
                }else {
                	readHandle = new HFSFileReader(filePath);
                }
             } catch (FileNotFoundException e) {

                 logger.error("TEImapAppFile.openFile() FileNotFoundException!");
             } catch (IOException e) {
                 logger.error("TEImapAppFile.openFile() IOException!", e);
             }
		}

        /**
         * Reopening without an append flag uses the writer's default mode, which may differ from
         * the original append setting.
         */
        public void reOpenWriter() {
        	 try {
                 writeHandle.close();
                if( filePath == null){
                	writeHandle = new HFSFileWriter(file);
                }else {
                	writeHandle = new HFSFileWriter(filePath);
                }
             } catch (FileNotFoundException e) {

                 logger.error("TEImapAppFile.reOpenWriter() FileNotFoundException!");
             } catch (IOException e) {
                 logger.error("TEImapAppFile.reOpenWriter() IOException!", e);
             }
		}
    }

    /**
     * get file handle.
     *
     * @return file handle
     */
    public FileHandle getFileHandle() {
        return fileHandle;
    }

    /**
     * get result.
     *
     * @return result
     */
    public int getResult() {
        return result;
    }
}
