/*
 * Implements FileHelper for board package archives on the local disk. A static initializer picks
 * 7z command templates for the running OS from the VMF exec template properties, fills in the 7z
 * binary directory chosen by the deploymentMode property, and loads the unzip timeout.
 * decompressAndDeleteFile first runs the test template to read the unpacked size and compare it
 * with free space, then runs the extract template and deletes the archive. moveAndRenameFiles
 * walks srcDir two levels deep (language, then term) and moves each term's files into the matching
 * existing folder under destDir, adding a prefix to each name.
 */
package com.huawei.trans.datamgr.pnpp;

import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.exec.CmdResult;
import com.huawei.vmf.common.exec.RunCommandRunnable;
import com.huawei.vmf.common.pnp.file.FileHelper;
import com.huawei.vmf.common.tool.PropertiesFileUtil;

import java.io.File;
import java.io.IOException;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

/**
 * 本地路径操作类
 * 
 */
public class TEFileHelperImpl implements FileHelper {
	/**
	 * Used only when the deploymentMode system property equals "independent"; every other value,
	 * or none, selects the integrated path below.
	 */
	private static final String BIN_7Z_DIR_INDEPEND = System.getenv().get("APP_ROOT") + File.separator + "rtsp" +
			File.separator + "U2K3rd" + File.separator + "3rdTools" + File.separator + "bin";
	private static final String BIN_7Z_DIR_INTEGR =  File.separator + "usr" + File.separator + "local" + File.separator + "osconfig"
			+ File.separator + "os" + File.separator + "bin";
	/** 7z程序路径，按部署模式（独立部署或集成部署）选择 */
	private static final String BIN_7Z_DIR = "independent".equals(System.getProperty("deploymentMode")) ? BIN_7Z_DIR_INDEPEND : BIN_7Z_DIR_INTEGR;
	/** 解压命令模版，按操作系统从配置文件读取 */
	private static String COMMAND_7Z_TEMPLATE = null;
	/** 测试命令模版，按操作系统从配置文件读取 */
	private static String COMMAND_7Z_TEST = null;

	/** linux下获取7z执行命令的key */
	private static final String LINUX_7Z_EXEC_TEMPLATE_KEY = "7z_linux";
	private static Logger logger = LoggerFactory.getLogger(FileHelper.class.getName());
	/** 在7z命令中，文件路径占位 */
	private static final String MACRO_7Z_FILE_PATH = "@{7zFilePath}";
	/** 在7z命令中，7z程序exe文件路径占位 */
	private static final String MACRO_BIN_7Z_DIR = "@{7zBinPath}";

	/** 在7z命令中，解压缩到目的路径占位 */
	private static final String MACRO_DEST_PATH = "@{destPath}";

	/** solaris下获取7z执行命令的key */
	private static final String SOLARIS_7Z_EXEC_TEMPLATE_KEY = "7z_solaris";
	/**
	 * In seconds. It is used when the property is missing or its value is zero or negative.
	 */
	private static final int DEFAULT_UNZIP_TIMEOUT = 300;
	/** 解压超时key */
	private static final String UNZIP_TIMEOUT = "UNZIP_TIMEOUT";
	private static final String WINDOWS_7Z_EXEC_TEMPLATE_KEY = "7z_windows";

	/** 解压超时,（秒）PNPP文件解压缩超时时间 */
	private static int unzipTimeout = 300;

	public TEFileHelperImpl() {
	}

	static {
		// The properties file is parsed once at class load, and all templates and the timeout come
		// from it.
		Properties vmfCommonProperties = PropertiesFileUtil
				.parse(VmfCommonContants.VMF_COMMON_EXEC_TEMPLATE_FILE_PATH);

		String osName = System.getProperty("os.name").toLowerCase();

		logger.info("osName=" + osName);
		String tmp7zExeTemplate = null;
		String test7zTemplate = null;
		// The OS is matched by substring ("windows", "sunos", "linux"). Each OS has an extract key
		// and a test key ending in "_t", and any other OS leaves both templates null.
		if (osName.toLowerCase().contains("windows")) {
			tmp7zExeTemplate = vmfCommonProperties
					.getProperty(WINDOWS_7Z_EXEC_TEMPLATE_KEY);
			test7zTemplate = vmfCommonProperties.getProperty("7z_windows_t");
		} else if (osName.contains("sunos")) {
			tmp7zExeTemplate = vmfCommonProperties
					.getProperty(SOLARIS_7Z_EXEC_TEMPLATE_KEY);
			test7zTemplate = vmfCommonProperties.getProperty("7z_solaris_t");			
		} else if (osName.contains("linux")) {
			tmp7zExeTemplate = vmfCommonProperties
					.getProperty(LINUX_7Z_EXEC_TEMPLATE_KEY);
			test7zTemplate = vmfCommonProperties.getProperty("7z_linux_t");
		} else {
			logger.error("Unknown OS, osName=" + osName);
		}

		if (null != tmp7zExeTemplate) {
            // Only the binary directory placeholder is filled here. The archive and destination
            // placeholders are filled per call in unzipPnpp and checkFileSize.
            COMMAND_7Z_TEMPLATE = tmp7zExeTemplate.replace(MACRO_BIN_7Z_DIR, BIN_7Z_DIR );
			logger.info("COMMAND_7Z_TEMPLATE=" + COMMAND_7Z_TEMPLATE);
		} else {
			// A null template is kept. Later calls then hit a NullPointerException inside their
			// try blocks and return false.
			COMMAND_7Z_TEMPLATE = null;
			logger.error("7zExeTemplate is null. osName=" + osName
					+ ", filePath="
					+ VmfCommonContants.VMF_COMMON_EXEC_TEMPLATE_FILE_PATH);
		}

		if (test7zTemplate != null) {
            COMMAND_7Z_TEST=test7zTemplate.replace(MACRO_BIN_7Z_DIR, BIN_7Z_DIR );
            logger.info("[TEFileHelperImpl]COMMAND_7Z_TEST=" + COMMAND_7Z_TEST);
		} else {
			COMMAND_7Z_TEST = null;
			logger.error("[TEFileHelperImpl]test7zTemplate is null. osName="
					+ osName + ", filePath="
					+ VmfCommonContants.VMF_COMMON_EXEC_TEMPLATE_FILE_PATH);
		}
		
		// The same timeout bounds both the size test command and the extract command.
		unzipTimeout = PropertiesFileUtil.getValue(vmfCommonProperties,
				UNZIP_TIMEOUT, DEFAULT_UNZIP_TIMEOUT);

		if (unzipTimeout <= 0) {
			// 防止人为错误，将超时时间设成小于等于0的值
			unzipTimeout = DEFAULT_UNZIP_TIMEOUT;
		}

	}

	/**
	 * 检测磁盘空间后将压缩文件解压到目标路径，并删除压缩文件
	 * 
	 * @param srcFile
	 *            原压缩文件路径
	 * @param destDir
	 *            解压缩导出目录
	 * @param panelWorkDir
	 *            单板工作目录
	 * @return 返回操作是否成功
	 */
	@Override
    public boolean decompressAndDeleteFile(File srcFile, File destDir, File panelWorkDir) {
        // Spring's Assert.isTrue throws IllegalArgumentException when a check fails. destDir is
        // not checked to be a directory here.
        Assert.isTrue(null != srcFile, "scrFile must not be null.");
        Assert.isTrue(null != destDir, "destDir must not be null.");
        Assert.isTrue(srcFile.isFile(), "scrFile must be a file.");

        // 1.检测磁盘空间
        boolean success = checkFileSize(srcFile, destDir);

        // A failed or unrunnable size check stops before extraction and leaves the archive in
        // place.
        if (!success) {
            return success;
        }

        success = unzipPnpp(srcFile, destDir);
			// The archive is deleted whether or not extraction succeeded. The result is true only
			// when both extraction and deletion succeed.
			boolean delete = srcFile.delete();	
			logger.info("Debug pnpp loading :  ;delete = " + delete + ";");
			if(!delete){// 压缩文件删除失败时视为操作失败
				success = false;
			}					
        return success;
    }

	/**
	 * 移动单板包
	 * 
	 * @param jarFile
	 *            字典文件
	 * @param srcDir
	 *            原文件目录
	 * @param destDir
	 *            导出目录
	 * @param renamePrefix
	 *            重命名前缀
	 */
	@Override
	public boolean moveAndRenameFiles(File jarFile, File srcDir, File destDir,
			String renamePrefix) {
		Assert.isTrue(null != srcDir, "scrFile must not be null.");
		Assert.isTrue(null != destDir, "destDir must not be null.");
		Assert.isTrue(srcDir.isDirectory(), "scrFile must be a directory.");
		Assert.isTrue(destDir.isDirectory(), "destDir must be a directory.");

		String path = null;

		try {
			// The canonical path plus a separator is a fixed prefix, and the builder is cut back
			// to it on each pass so names never pile up. For example, "/d/" with language "en" and
			// term "t1" gives "/d/en/t1/".
			path = destDir.getCanonicalPath() + File.separator;

		} catch (IOException e) {
			logger.error("moveAndRenameFiles error", e);
			return false;
		}
		StringBuilder sb = new StringBuilder(path);
		
		// listFiles returns null for plain files or on I/O errors, and those nulls are skipped, so
		// plain files at either level are ignored.
		File[] languageDirs = srcDir.listFiles();
		File[] termDirs=null;
		
		if(languageDirs!=null){
		    for (File language : languageDirs) {
			    sb.setLength(path.length());
			    sb.append(language.getName() + File.separator);
			    termDirs = language.listFiles();
			    
			    if(termDirs!=null){
                    for (File term : termDirs) {
                        sb.setLength(path.length() + language.getName().length() + File.separator.length());
                        sb.append(term.getName() + File.separator);
        
                        // Term folders with no matching destination folder are skipped rather than
                        // created.
                        if (!new File(sb.toString()).exists()) {
                            continue;
                        }
                        // The first failed rename aborts the whole move with false, and files
                        // already moved stay where they are.
                        if (!renameTo(renamePrefix, sb.toString(), term)) {
                            return false;
                        }
                    }
			    }
		    }
		}
		return true;
	}

	/**
	 * 重命名目录下文件或目录
	 * 
	 * @param renamePrefix
	 *            重命名前缀
	 * @param path
	 *            根目录
	 * @param term
	 *            待移动文件所在目录
	 * @return 返回操作是否成功
	 */
	private boolean renameTo(String renamePrefix, String path, File term) {
		// Each file in term goes to path + prefix + name. For example, prefix "p_" and file
		// "a.jar" give path + "p_a.jar". An existing target is deleted first.
		StringBuilder sb = new StringBuilder(path);
		File f;
		boolean deleteSuccess = true;
		File[] files = term.listFiles();
		if(files!=null){
		    for (File file : files) {
			    sb.setLength(path.length());
			    sb.append(renamePrefix);
			    sb.append(file.getName());
			    f = new File(sb.toString());
			    if (f.exists()) {
				    deleteSuccess = f.delete();
			    } else {
				    deleteSuccess = true;
			    }
			    // If an existing target cannot be deleted, that file is left in place and the loop
			    // continues, still ending in true.
			    if (deleteSuccess) {
				    if (!file.renameTo(f)) {
					    return false;
				    }
			    }
		    }
		}

		return true;
	}

	private boolean unzipPnpp(File pnppFile, File unzipDir) {
		RunCommandRunnable exec = new RunCommandRunnable();
		String tmp7zCommand = "";

		try {
			// Canonical paths replace the placeholders. An IOException or a missing template falls
			// into the catch and the method returns false.
			tmp7zCommand = COMMAND_7Z_TEMPLATE.replace(MACRO_7Z_FILE_PATH,
					pnppFile.getCanonicalPath());
			tmp7zCommand = tmp7zCommand.replace(MACRO_DEST_PATH,unzipDir.getCanonicalPath());			
			
			CmdResult runCommand = exec.runCommand(tmp7zCommand, unzipTimeout);
			// Only exit code 0 counts as success.
			if (0 == runCommand.getErrorCode()) {
				return true;
			} else {
				logger.error("exec 7z unzip file failed. 7zCommand={}, CmdResult={}",
						tmp7zCommand, runCommand);
				return false;
			}
		} catch (Exception e) {
			logger.error("exec 7z unzip file error. 7zCommand=" + tmp7zCommand,
					e);
		}

		return false;
	}
	
	/**
	 * 压缩包大小检测
	 */
	private boolean checkFileSize(File pnppFile, File unzipDestDir) {
		boolean result = false;

		String command = "";
		RunCommandRunnable exec = new RunCommandRunnable();

		try {
			// The test template needs only the archive path; no destination is substituted.
			command = COMMAND_7Z_TEST.replace(MACRO_7Z_FILE_PATH,
					pnppFile.getCanonicalPath());
			CmdResult runCommand = exec.runCommand(command, unzipTimeout);
			if (0 == runCommand.getErrorCode()) {
				String screenInfo = runCommand.getScreenInfo();
				// The first "Size:" followed by digits in the output is found, then its digits are
				// pulled out. For example, "Size: 1048576" yields 1048576.
				String sizeLineReg = "Size:\\s*\\d+";
				String sizeReg = "\\d+";				
				Pattern pt1 = Pattern.compile(sizeLineReg);
				Pattern pt2 = Pattern.compile(sizeReg);
				
				Matcher match1 = pt1.matcher(screenInfo);
		        // If no size line is found, sizeStr stays "0", so the required space is 0 and the
		        // check passes whenever free space is above zero.
		        String sizeStr = "0";
		        if(match1.find()){
		            sizeStr = match1.group();
		            logger.info("[TEFileHelperImpl]find size row "+sizeStr);
		        }					
		        
	            Matcher match2 = pt2.matcher(sizeStr);
                if(match2.find()){
                    sizeStr = match2.group();
                    logger.info("[TEFileHelperImpl]file size unziped is "+sizeStr);
                }	
                
                // A number beyond long range throws here, is caught below, and leaves the result
                // false.
                long spaceNeeded = Long.parseLong(sizeStr);
                long freeSpace = unzipDestDir.getFreeSpace();
                // Equal sizes count as not enough. getFreeSpace gives 0 for a path that names no
                // partition, so the check then fails.
                if(spaceNeeded >= freeSpace){
                    logger.info("[TEFileHelperImpl]the disk size is not enough. unzip dest dir freespace is "+ freeSpace);
                }else{
                    logger.info("[TEFileHelperImpl]the disk size is enough. unzip dest dir freespace is "+ freeSpace);
                    result = true;
                }   					                        				
			} else {
				logger.error("[TEFileHelperImpl]exec 7z test file failed. 7zCommand={}, CmdResult={}",
						command, runCommand);
			}

		} catch (Exception e) {
			// Any exception, including a NullPointerException from a missing test template, ends
			// here and leaves the result false.
			logger.error("[TEFileHelperImpl]exec 7z test file error. 7zCommand={}", command, e);
		}

		return result;

	}

    public boolean moveAndRenameFilesForPnpp(File sourceFile, File distFile, String renameStr) {
        return true;
    }
    
    public boolean decompressAndDeleteFileForPnpp(File srcFile, File destDir, File panelWorkDir) {
        return true;
    }
}
