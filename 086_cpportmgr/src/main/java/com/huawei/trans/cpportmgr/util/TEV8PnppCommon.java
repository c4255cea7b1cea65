/*
 * Locates, unpacks and installs pnpp packages for a device's product name and version. A single
 * lazily created instance reads the 7z extract and test command templates and an unzip timeout
 * from a properties file in its constructor, so the static template and timeout are set only after
 * getInstance has run. decompressAndDeleteFile runs the test command to read the unpacked size and
 * compare it with free disk space, then runs the extract command, then deletes the archive.
 * moveAndRenameFiles then moves the unpacked resource files into the work directory's res tree,
 * adding a product-and-version prefix to each name. The path helpers build directories under the
 * repository root and the PNP_DIR root, and several of them create those directories as a side
 * effect.
 */
package com.huawei.trans.cpportmgr.util;

import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.exec.CmdResult;
import com.huawei.vmf.common.exec.RunCommandRunnable;
import com.huawei.vmf.common.pnp.constants.PnpConstants;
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
 * V8版本T2K pnpp加载工具相关的common类 。 
 */
public class TEV8PnppCommon {

    public static final String OPLINE = "/";
    public static final String PUNCTUATION_UNDERLINE = "_"; // 文件名中分隔符
    
    /**
     * Tool directory under the APP_ROOT environment variable, read once when the class loads.
     */
    private static final String BIN_7Z_DIR_INDEPEND = System.getenv().get("APP_ROOT")
            + File.separator + "rtsp" + File.separator + "U2K3rd" + File.separator + "3rdTools"
            + File.separator + "bin";
    private static final String BIN_7Z_DIR_INTEGR = File.separator + "usr" + File.separator
            + "local" + File.separator + "osconfig" + File.separator + "os" + File.separator
            + "bin";
    /**
     * Only a deploymentMode system property equal to "independent" selects the APP_ROOT path; any
     * other value, or no value, selects the fixed integrated path.
     */
    private static final String BIN_7Z_DIR = "independent".equals(System
            .getProperty("deploymentMode")) ? BIN_7Z_DIR_INDEPEND : BIN_7Z_DIR_INTEGR;
    
    /**
     * Template placeholders: the 7z binary directory is filled in once by the constructor, while
     * the archive path and destination path are filled in on each call.
     */
    private static final String MACRO_7Z_FILE_PATH = "@{7zFilePath}";
    private static final String MACRO_BIN_7Z_DIR = "@{7zBinPath}";
    private static final String MACRO_DEST_PATH = "@{destPath}";
    /**
     * 默认解压超时时间
     */
    private static final int DEFAULT_UNZIP_TIMEOUT = 300;

    /**
     * 解压命令超时时间的配置key
     */
    private static final String UNZIP_TIMEOUT = "UNZIP_TIMEOUT";

    /**
     * 7z命令模板的配置KEY。 包括文件路径和目标路径两个可变参数。
     */
    private static final String WINDOWS_7Z_EXEC_TEMPLATE_KEY = "7z_windows";


    /**
     * 解压命令超时时间
     */
    private static int unzipTimeout = DEFAULT_UNZIP_TIMEOUT;
    /**
     * Static, so every instance shares it; it is set to null when the "7z_windows" key is absent.
     */
    private static String COMMAND_7Z_TEMPLATE;

    /**
     * Holds the size-test command; it stays null when the "7z_windows_t" key is absent.
     */
    private String COMMAND_7Z_TEST;
    private static final Logger logger = LoggerFactory.getLogger(TEV8PnppCommon.class);

    /**
     * getInstance is synchronized, so concurrent first callers still construct only one instance.
     */
    private static TEV8PnppCommon INSTANCE = null;

    private TEV8PnppCommon(){
        // 初始化7z参数和解压命令
        Properties vmfCommonProperties =
                PropertiesFileUtil.parse(VmfCommonContants.VMF_COMMON_EXEC_TEMPLATE_FILE_PATH);
        String tmp7zExeTemplate = vmfCommonProperties.getProperty(WINDOWS_7Z_EXEC_TEMPLATE_KEY);
        // The test template key is the extract key plus "_t", so it is "7z_windows_t".
        String test7zTemplate = vmfCommonProperties.getProperty(WINDOWS_7Z_EXEC_TEMPLATE_KEY + "_t");
        if (null != tmp7zExeTemplate) {
            COMMAND_7Z_TEMPLATE = tmp7zExeTemplate.replace(MACRO_BIN_7Z_DIR, BIN_7Z_DIR);
            logger.info("[TEV8PnppCommon]COMMAND_7Z_TEMPLATE="+COMMAND_7Z_TEMPLATE);
        } else {
            COMMAND_7Z_TEMPLATE = null;
            logger.error("[TEV8PnppCommon]7zExeTemplate is null, filePath="
                    + VmfCommonContants.VMF_COMMON_EXEC_TEMPLATE_FILE_PATH);
        }
        if(test7zTemplate != null){
        	COMMAND_7Z_TEST = test7zTemplate.replace(MACRO_BIN_7Z_DIR, BIN_7Z_DIR);
        	logger.info("[TEV8PnppCommon]COMMAND_7Z_TEST="+COMMAND_7Z_TEST);
        } else {
            logger.error("[TEV8PnppCommon]test7zTemplate is null, filePath="
                    + VmfCommonContants.VMF_COMMON_EXEC_TEMPLATE_FILE_PATH);
        }

        // Falls back to 300 when the key is absent; the value is passed unchanged to runCommand
        // for both the test and the extract commands.
        unzipTimeout = PropertiesFileUtil.getValue(vmfCommonProperties,
                UNZIP_TIMEOUT,
                DEFAULT_UNZIP_TIMEOUT);
        // A configured 0 or negative value, for example -5, is replaced by 300.
        if (unzipTimeout <= 0) {
            unzipTimeout = DEFAULT_UNZIP_TIMEOUT;
        }
    }

    /**
     * 获取实例
     * 
     * @return TEV8PnppCommon
     */
    public synchronized static TEV8PnppCommon getInstance() {

        if (null == INSTANCE) {
            INSTANCE = new TEV8PnppCommon();
        }

        return INSTANCE;
    }

	/**
	 * 判读网元类型和版本对应的pnpp包是否已存在
	 * @param devInfo 设备信息
	 * @return boolean
	 */
	public boolean existPnppPackage(DevSysInfo devInfo) {
		
		// The presence of version.ini in PNP_DIR/product/version is what marks the package as
		// already present.
		File packagePath = new File(getLocalVerFilePath(devInfo));
		return packagePath.exists();
	}
	
    /**
     * For product X and version V1 this gives PNP_DIR/X/V1/version.ini, the same path as
     * getPnppVerFPath but without creating any directory.
     */
    public String getLocalVerFilePath(DevSysInfo devInfo) {

        StringBuilder sb = new StringBuilder(PnpConstants.PNP_DIR);
        sb.append(File.separator);
        sb.append(devInfo.getDevProductName());
        sb.append(File.separator);
        sb.append(devInfo.getDevProductVersion());
        sb.append(File.separator);
        sb.append("version.ini");

        return sb.toString();
    }
	
    /**
     * Returns PNP_REPOSITORY/product_version, for example .../X_V1, creating it if needed, and
     * returns null only when it neither exists nor can be created.
     */
    public String getLocalTempPnppRDir(DevSysInfo devInfo) {   
        
        String localTmpPnppRDir = null;
        
        String tempDirStr = PnpConstants.PNP_REPOSITORY+File.separator+devInfo.getDevProductName()+"_"+devInfo.getDevProductVersion();
        File localTempPnpp = new File(tempDirStr);
        if(localTempPnpp.exists()){
            localTmpPnppRDir = tempDirStr;
        }else if(localTempPnpp.mkdirs()) {
            localTmpPnppRDir = tempDirStr;
        }
        
        return localTmpPnppRDir;
    }
    
    public String getLocalTempPnppFile(DevSysInfo devInfo) {        
        // Each of these helpers goes through getLocalTempPnppRDir, so calling any of them may
        // create the temporary directory.
        return getLocalTempPnppRDir(devInfo)+File.separator+"pnpp.7z";
    }
    
    public String getLocalSecondPnppDir(DevSysInfo devInfo) {  
        return getLocalTempPnppRDir(devInfo)+File.separator+"pnp";
    }

    public String getLocalThirdPnppDir(DevSysInfo devInfo) {
        // For product X this gives the temporary directory followed by /pnpp_X.
        return getLocalTempPnppRDir(devInfo)+File.separator+"pnpp"+"_"+devInfo.getDevProductName();
    }
    
    public String getLocalSecondPnppFile(DevSysInfo devInfo) {  
        return getLocalSecondPnppDir(devInfo)+File.separator+"pnpp.7z";
    }
    
    /**
     * Splits on the last "/" whatever the local separator is: "/a/b/pnpp.7z" gives "/a/b"; a path
     * with no "/" gives index -1, and substring then throws StringIndexOutOfBoundsException.
     */
    public String getPnppDirOnNE(String fullPath) {  
        int index = fullPath.lastIndexOf(TEV8PnppCommon.OPLINE);
        return fullPath.substring(0, index); 
    }
    
    /**
     * "/a/b/pnpp.7z" gives "pnpp.7z"; with no "/" the index becomes 0 and the whole string is
     * returned.
     */
    public String getPnppFileNameOnNE(String fullPath) {
        int index = fullPath.lastIndexOf(TEV8PnppCommon.OPLINE);
        return fullPath.substring(index + 1);
    }
    
    public boolean decompressAndDeleteFile(File srcFile,File destDir,File pnppWorkDir) {
        // Spring Assert throws IllegalArgumentException on a failed check; pnppWorkDir is not
        // checked here, but a null value fails later inside the size check.
        Assert.isTrue(null != srcFile, "scrFile must not be null.");
        Assert.isTrue(null != destDir, "destDir must not be null.");
        Assert.isTrue(srcFile.isFile(), "scrFile must be a file.");
        // When the size check fails, the method returns false at once and the archive is kept.
        boolean success = checkFileSize(srcFile,destDir,pnppWorkDir);
        if(!success)
            return success;
        success = unzipPnpp(srcFile,destDir);
        // The archive is deleted whatever the extract result, and a failed delete also makes the
        // method return false.
        boolean delete = srcFile.delete();
        logger.info("[TEV8PnppCommon]Debug pnpp loading :  "+srcFile+";delete = " +delete);
        if(!delete )
            success = false;
        
        return success;
    }
    
    private boolean checkFileSize(File pnppFile,File unzipDestDir,File pnppWorkDir){
        
        // The result stays false unless the test command exits with 0 and both directories have
        // enough space.
        boolean result = false;
        String command ="";
        String pnpPath = "";
        try {
            // pnpPath is only logged through failure paths; the command below calls
            // getCanonicalPath again, so an IOException there is caught by the catch block and the
            // method returns false.
            pnpPath = pnppFile.getCanonicalPath();
        } catch (IOException e1) {
           logger.info("IOException when getCanonicalPath");
           pnpPath = pnppFile.getPath();
        }
		RunCommandRunnable exec = new RunCommandRunnable();
        try {
            // If the test template is null, replace throws inside the try, so the exception is
            // logged and the method returns false.
            command =
                 COMMAND_7Z_TEST.replace(MACRO_7Z_FILE_PATH,
                        pnppFile.getCanonicalPath());

            CmdResult runCommand = exec.runCommand(command,unzipTimeout);// 执行7z测试命令，获取解压后的大小
             if(0 != runCommand.getErrorCode())
             {
                 logger.error("[TEV8PnppCommon]exec 7z test file failed. 7zCommand={}, CmdResult={}",
                         command, runCommand);
             }else{
                 result = isDiskSizeEnough(runCommand,unzipDestDir,pnppWorkDir);
             }
        } catch (Exception e) {
            logger.error("[TEV8PnppCommon]exec 7z test file error. 7zCommand=" + command, e);
        }
        
        return result;
    }
    
    /**
     * Reads the unpacked size from the command output and requires both the destination disk and
     * the work disk to have strictly more free space than that size.
     */
    private boolean isDiskSizeEnough(CmdResult runCommand,File unzipDestDir,File pnppWorkDir){
        
        boolean result = false;
        String screenInfo = runCommand.getScreenInfo();
        logger.info("[TEV8PnppCommon] the screen of cmd excuted is " + screenInfo );
        // Two steps: the first match of "Size:" followed by digits, such as "Size: 1048576", is
        // found, and then its digits, "1048576", are taken.
        String sizeLineReg = "Size:\\s*\\d+";
        String sizeReg = "\\d+";
        Pattern pt1 = Pattern.compile(sizeLineReg);
        Pattern pt2 = Pattern.compile(sizeReg);
        Matcher match1 = pt1.matcher(screenInfo);
        // With no Size line the value stays 0, so the check passes whenever both disks report more
        // than 0 bytes free.
        String sizeStr = "0";
        if(match1.find())
        {
            sizeStr = match1.group();
            logger.info("[TEV8PnppCommon]find size row " + sizeStr);
        }
        
        Matcher match2 = pt2.matcher(sizeStr);
        if(match2.find())
        {
            sizeStr = match2.group();
            logger.info("[TEV8PnppCommon]file size unziped is " + sizeStr);
        }
        
        // A digit run too long for a long throws NumberFormatException, which checkFileSize
        // catches, turning the result into false.
        long spaceNeeded = Long.parseLong(sizeStr);
        // File.getFreeSpace returns 0 for a path that does not name a partition, so that check
        // fails.
        long freeSpace1 = unzipDestDir.getFreeSpace();
        long freeSpace2 = pnppWorkDir.getFreeSpace();
        if(spaceNeeded< freeSpace1 && spaceNeeded<freeSpace2)
            result = true;
        else
            logger.info("[TEV8PnppCommon]the disk size is not enough. unzip dest dir freespace is "+freeSpace1+", work dir freespace is "+freeSpace2);
        

        return result;
    }
    
    /**
     * Fills the archive path and the destination path into the extract template, preferring
     * canonical paths, and returns true only when the command exits with 0.
     */
    private boolean unzipPnpp(File pnppFile,File unzipDir){
        
        String pnpPath ;
		try {
			pnpPath = pnppFile.getCanonicalPath();
		} catch (IOException e1) {
			logger.info("IOException when getCanonicalPath");
			pnpPath = pnppFile.getPath();
		}
        String tmp7zCommand = COMMAND_7Z_TEMPLATE.replace(MACRO_7Z_FILE_PATH,pnpPath);
        String unzipPath;
		try {
			unzipPath = unzipDir.getCanonicalPath();
		} catch (IOException e1) {
			logger.info("IOException when getCanonicalPath");
			unzipPath = unzipDir.getPath();
		}
        // 7z解压路径设置
        tmp7zCommand = tmp7zCommand.replace(MACRO_DEST_PATH, unzipPath);
        RunCommandRunnable exec = new RunCommandRunnable();
        try {
        	
			CmdResult runCommand = exec.runCommand(tmp7zCommand,unzipTimeout);// 执行7z命令，解压文件 
             if(0 != runCommand.getErrorCode())
             {
                 logger.error("[TEV8PnppCommon]exec 7z unzip file failed. 7zCommand={}, CmdResult={}",
                         tmp7zCommand, runCommand);
                 return false;
             }else{
                 return true;
             }
        } catch (Exception e) {
            logger.error("[TEV8PnppCommon]exec 7z unzip file error. 7zCommand=" + tmp7zCommand, e);
            return false;
        }
    }
    
       
    /**
     * For example "[neid:1;devType:X;ver:V1;]".
     */
    public String getDevStr(DevSysInfo devInfo) {

        StringBuilder sb = new StringBuilder();

        sb.append("[");
        sb.append("neid:" + devInfo.getDevID()).append(";");
        sb.append("devType:" + devInfo.getDevProductName()).append(";");
        sb.append("ver:" + devInfo.getDevProductVersion()).append(";");
        sb.append("]");

        return sb.toString();
    }
    
    
    /**
     * PNP_DIR/产品名/版本，目录不存在时创建
     * 
     * @param devInfo 设备信息
     * @return String
     */
    public String getPnppWorkDir(DevSysInfo devInfo) {
        // Returns the path whether or not mkdirs succeeds.
        String dir =  PnpConstants.PNP_DIR + File.separator + devInfo.getDevProductName()
                + File.separator + devInfo.getDevProductVersion();
        File ff = new File(dir);
        if(!ff.exists()){
        	ff.mkdirs();
        }
        
        return dir;
    }
    /**
     * PNP_DIR/产品名/版本/res
     * @param devInfo 设备信息
     * @return String
     */
    public String getPnppResDir(DevSysInfo devInfo) {
        // Goes through getPnppWorkDir, so the call may create PNP_DIR/product/version.
        return getPnppWorkDir(devInfo) + File.separator + "res";
    }
    
    /**
     * PNP_DIR/产品名/版本/version.ini
     * @param devInfo 设备信息
     * @return String
     */
    public String getPnppVerFPath(DevSysInfo devInfo) {
        return getPnppWorkDir(devInfo) + File.separator + "version.ini";
    }
    
    /**
     * pnpp包中的文件名，加上该前缀，以加区分类型和版本
     * @param devInfo 设备信息
     * @return String
     */
    public String getResFilePrefix(DevSysInfo devInfo) {
        // Product X and version V1 give the prefix "X_V1_".
        return devInfo.getDevProductName()+"_" +devInfo.getDevProductVersion()+"_";
    }
    
    /**
     * 将一个目录里的文件加上前缀后批量移动到另一个目录中已存在的对应子目录下
     * @param srcDir 解包后放在临时路径的资源文件
     * @param destDir pnpp工作目录下的res文件夹下
     * @param renamePrefix 要加的前缀
     * @return boolean
     */
    public boolean moveAndRenameFiles(File srcDir, File destDir, String renamePrefix) {

        // Expects a source layout of language/term/files and moves files only into destination
        // language/term directories that already exist; any other source entries are left where
        // they are.
        Assert.isTrue(null != srcDir, "scrFile must not be null.");
        Assert.isTrue(null != destDir, "destDir must not be null.");
        Assert.isTrue(srcDir.isDirectory(), "scrFile must be a directory.");
        Assert.isTrue(destDir.isDirectory(), "destDir must be a directory.");

        String destPath ;
		try {
			destPath = destDir.getCanonicalPath();
		} catch (IOException e1) {
			logger.info("IOException when getCanonicalPath");
			destPath = destDir.getPath();
		}
        String path = destPath+File.separator;
        StringBuilder sb = new StringBuilder(path);
        File[] languageDirs = srcDir.listFiles();
        if(null != languageDirs) {
            for(File language:languageDirs) {
                // Cuts the builder back to destPath/ before appending the language, so each pass
                // starts from a clean base.
                sb.setLength(path.length());
                sb.append(language.getName()+File.separator);

                File[] termDirs = language.listFiles();
                if(null != termDirs) {
                    for(File term:termDirs) {
                        // Cuts back to destPath/language/ before appending the term: destination
                        // /r/res, language en and term t1 give /r/res/en/t1/.
                        sb.setLength(path.length()+language.getName().length()+File.separator.length());
                        sb.append(term.getName()+File.separator);

                        File destLanguage = new File(sb.toString());
                        if(destLanguage.exists()) {
                            boolean success = renameTo(renamePrefix,sb.toString(),term);
                            // Stops at the first failed rename; files already moved stay moved.
                            if(!success)
                                return false;
                        }
                    }
                }
            }
        }
        return true;   
    }
    
    /**
     * Moves each entry of the term directory to path + prefix + name, for example
     * /r/res/en/t1/X_V1_a.xml, deleting an existing target first.
     */
    private boolean renameTo(String renamePrefix,String path,File term) {
        StringBuilder sb = new StringBuilder(path);
        File[] files = term.listFiles();
        if(null != files) {
            for(File file:files)  {
                sb.setLength(path.length());
                sb.append(renamePrefix);
                sb.append(file.getName());
                File f = new File(sb.toString());
                boolean deleteSuccess = true;
                if(f.exists()) {
                    deleteSuccess = f.delete();                   
                }

                // When the old target cannot be deleted, the entry is skipped without making the
                // method return false.
                if(deleteSuccess) {
                    boolean success = file.renameTo(f);
                    if(!success)
                        return false;
                } 
                
            }
        }
        
        return true;
    }
}
