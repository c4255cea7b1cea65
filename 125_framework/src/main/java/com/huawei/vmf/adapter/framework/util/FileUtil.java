package com.huawei.vmf.adapter.framework.util;

import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.common.common.DefaultConstants;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.exception.VMFException;
import com.huawei.vmf.common.exec.CmdResult;
import com.huawei.vmf.common.exec.RunCommandRunnable;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Static helpers for creating, opening, renaming and deleting files. On non-Windows hosts, newly
 * created files get mode 660 and directories mode 770 through an external chmod command.
 */
public abstract class FileUtil
{
    /**
     * log
     */
    private static final Logger logger = LoggerFactory.getLogger(FileUtil.class);
    
    /**
     * Timeout handed to RunCommandRunnable.runCommand for each chmod call.
     */
    private static final int CHMOD_TIMEOUT = 3;
    
    /**
     * Create directory
     * 
     * @param firstDir first directory
     * @param others other directories
     * @return File
     * @throws VMFException -
     */
    public static File createDir(String firstDir, String... others) throws VMFException
    {
        // Only the last directory level is created at each step. Parents of firstDir are never
        // created, so a missing parent makes this method throw.
        File dir = FileGenerator.generate(firstDir);
        mkdir(dir);
        if (dir.exists() && dir.isDirectory())
        {
            for (String sub : others)
            {
                try
                {
                    // Each sub is resolved against the canonical path of the previous level. For
                    // example, createDir("/a", "b", "c") returns /a/b/c.
                    dir = FileGenerator.generate(dir.getCanonicalPath() + File.separatorChar + sub);
                }
                catch (IOException e)
                {
                    throw new VMFException(1107498880, "get dir failed, directory path");
                }
                
                // The mkdir result is ignored. What counts is whether the directory exists
                // afterwards, so a directory that already exists is accepted.
                mkdir(dir);
                if (!dir.exists() || !dir.isDirectory())
                {
                    throw new VMFException(1107498880,
                            "create sub directory failed, directory path = ." + CommonUtil.getRelativePath(sub));
                }
            }
            // Returns the deepest directory. With no others, this is firstDir itself.
            return dir;
        }
        else
        {
            throw new VMFException(1107498880,
                    "create base directory failed, directory path = ." + CommonUtil.getRelativePath(firstDir));
        }
    }
    
    /**
     * delete file
     * @param file filename
     * @return boolean
     */
    public static boolean deleteFile(File file)
    {
        boolean ret = deleteFileImpl(file);
        // The outcome is logged at error level even when the delete succeeds.
        logger.error("delete file {} {}", CommonUtil.getRelativePath(file.toString()), ret);
        return ret;
    }
    
    private static boolean deleteFileImpl(File file)
    {
        try
        {
            // A file that is already missing counts as deleted.
            if (!file.exists())
            {
                return true;
            }
            
            if (!file.delete())
            {
                logger.debug("delete file fail.{}", file.getName());
            }
            // A second attempt is made when the first delete leaves the file in place.
            if (file.exists())
            {
                if (!file.delete())
                {
                    logger.debug("delete file fail.{}", file.getName());
                }
            }
        }
        catch (Exception e)
        {
            logger.error("delete file exception : " + e);
        }
        // The result is decided by whether the file still exists, not by the return values of
        // delete.
        return !file.exists();
    }

	/**
	 * Get file name without the given suffix
	 * 
	 * @param wholeName file name
	 * @param postfix suffix to strip
	 * @return String
	 */
	public static String getFileName(String wholeName, String postfix) {
		String rst;
		// Only one trailing occurrence is removed. For example, ("a.txt.txt", ".txt") gives
		// "a.txt". An empty postfix returns the name unchanged.
		if (wholeName.endsWith(postfix)) {
			rst = wholeName.substring(0, wholeName.length() - postfix.length());
		} else {
			rst = wholeName;
		}
		return rst;
	}
	
	/**
	 * check whether file exist
	 * @param filePath file path
	 * @return boolean
	 */
    public static boolean isFileExist(String filePath)
    {
        File ff = FileGenerator.generate(filePath);
        // Returns false for directories as well as for missing paths.
        if (!ff.isFile() || !ff.exists())
        {
            logger.debug("file does not exists, file name : {}", ff.getName());
            return false;
        }
        return true;
    }

    /**
     * creat directory
     * @param dir directory
     * @return boolean
     */
    public static boolean mkdir(File dir)
    {
        // Returns true without any chmod when the path already exists, whether it is a file or a
        // directory.
        if (!dir.exists())
        {
            boolean ret = dir.mkdir();
            // The chmod runs even when mkdir failed. In that case chmod only logs an error.
            chmod(dir);
            return ret;
        }
        return true;
    }

	/**
	 * Open file for writing, creating it if needed
	 * 
	 * @param fileName file name
	 * @return OutputStream
	 * @throws VMFException
	 */
	public static OutputStream openWriteFile(String fileName) throws VMFException {
		OutputStream fos;
		try {
			File file = FileGenerator.generate(fileName);
			if (!file.exists()) {
				// A false result here means the file was created elsewhere in the meantime.
				// Opening the stream still goes ahead.
				if (!file.createNewFile()) {
					logger.debug("create new file failed, file name = {}", CommonUtil.getRelativePath(fileName));
				}
				chmod(file);
			}

			// The stream is opened even for an existing file. The caller owns the returned stream
			// and must close it.
			fos = FileGenerator.generateFileOutputStream(fileName);
		} catch (IOException e) {
			throw new VMFException(1107498880, e);
		}
		return fos;
	}
	
    /**
     * rename file
     * @param src source file
     * @param target target file
     * @return boolean
     */
    public static boolean renameFile(File src, File target)
    {
        boolean ret = renameFileImpl(src, target);
        logger.error("rename file src = {},target = {}, result = {}",
                new Object[] {src, target, ret});
        return ret;
    }

	/**
	 * chmod
	 * 
	 * @param file
	 */
	private static void chmod(File file) {
		// No-op on Windows, where chmod does not exist.
		if (DefaultConstants.isWindowsOS()) {
			return;
		}

		String fileName;
		try {
			fileName = file.getCanonicalPath();
		} catch (IOException e) {
			logger.error("invalid security Path");
			return;
		}
		// The path is put into a shell command line. Anything outside the whitelist is refused, so
		// spaces or other metacharacters cannot reach the command.
		if (!isValidFileName(fileName)) {
			logger.error("invalid file name " + CommonUtil.getRelativePath(fileName));
			return;
		}

		// Files get mode 660 and directories 770, so only the owner and group have access. Failures
		// are logged and never thrown.
		String cmd = "chmod " + (file.isDirectory() ? "770 " : "660 ") + fileName;
		RunCommandRunnable exec = new RunCommandRunnable();
		try {
			CmdResult rst = exec.runCommand(cmd, CHMOD_TIMEOUT);
			if (0 != rst.getErrorCode()) {
				logger.error("chmod failed, cmd={}, result={}",CommonUtil.getRelativePath(cmd), rst);
			}

		} catch (Exception e) {
			logger.error(CommonUtil.getRelativePath(cmd) + " failed", e);
		}
	}
	
	/**
	 * check file name
	 * 
	 * @param fileName
	 * @return true or false
	 */
	private static boolean isValidFileName(String fileName) {
		if (StringUtils.isEmpty(fileName)) {
			return false;
		}

		if (DefaultConstants.isWindowsOS()) {
			return fileName.matches("[:0-9\\.a-zA-Z_\\\\/]+"); // windows paths may also contain ':'
		} else {
			// This is the same pattern as the Windows one, but without ':'. Letters, digits, '.',
			// '_', '/' and '\' are allowed.
			return fileName.matches("[0-9\\.a-zA-Z_\\\\/]+");
		}
	}
	
	/**
     * renameFileImpl
     * @param src source file
     * @param target target file
     * @return boolean
     */
    private static boolean renameFileImpl(File src, File target)
    {
        // Never overwrites. The rename is refused if the target already exists or the source is
        // missing.
        if (src.exists() && !target.exists())
        {
            if (!src.renameTo(target))
            {
                logger.debug("renameTo fail {} to {}", src, target);
            }
            // Success is judged by the file system state afterwards, not by the return value of
            // renameTo.
            return target.exists() && !src.exists();
        }
        return false;
    }
    
    /**
     * Returns an empty string instead of throwing when the canonical path cannot be resolved.
     */
    public static String getFilePath(File file){
    	try{
    		return file.getCanonicalPath();
    	}catch(Exception ex){
    		logger.error("get file path failed. filename : {}", file.getName());
    		return "";
    	}
    }

    /**
     * delete files which contain the specified key
     * @param directoryPath the directory path
     * @param key the specified key
     */
    public static void deleteFileByKey(String directoryPath, String key)
    {
        if (StringUtil.isEmpty(directoryPath))
        {
            return;
        }
        File directory = FileGenerator.generate(directoryPath);
        if (!directory.isDirectory())
        {
            logger.warn("invalidate filepath. filePath={}",CommonUtil.getRelativePath(directoryPath));
            return;
        }
        File[] childFiles = directory.listFiles();
        if (ArrayUtils.isEmpty(childFiles))
        {
            return;
        }
        for (File file : childFiles)
        {
            // Matching is a plain substring test on the entry name, and only direct children are
            // matched. An empty key matches every entry.
            if (file.getName().contains(key))
            {
                deleteDirAndFile(file);
            }
        }
    }
    
    /**
     * Deletes depth-first. Children must be gone before the directory itself can be deleted. It
     * stops at the first failure, so the remaining entries are left in place.
     */
    private static boolean deleteDirAndFile(File dir)
    {
        if (dir.isDirectory())
        {
            String[] children = dir.list();
            if (children != null)
            {
                for (int i = 0; i < children.length; i++)
                {
                    boolean success = deleteDirAndFile(FileGenerator.generate(dir, children[i]));
                    if (!success)
                    {
                        return false;
                    }
                }
            }
        }
        return deleteFile(dir);
    }
}
