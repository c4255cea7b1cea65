/*
 * Builds local file-system paths for pnpp packages from a device's product name and version. It
 * also unpacks pnpp 7z archives by running an external 7z command, moves the unpacked resource
 * files into place under a name prefix, and compares a local package version with an NE version.
 * getInstance creates a single instance on first use. Its constructor reads the exec-template
 * properties file, picks the 7z extract and test command templates for the current OS, fills in
 * the 7z binary directory and reads the unzip timeout. decompressAndDeleteFile runs checkFileSize
 * with the test template, then unzipPnpp with the extract template, then deletes the archive.
 * getLocalVerFilePath passes the product name through getDevTypeNameByRtn, which can rebuild
 * RTN-domain type names from NE list data.
 */
package com.huawei.nglct.util;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.datamgr.TENEConfigurationDataMgr;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.exec.CmdResult;
import com.huawei.vmf.common.exec.RunCommandRunnable;
import com.huawei.vmf.common.pnp.constants.PnpConstants;
import com.huawei.vmf.common.tool.PropertiesFileUtil;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.springframework.util.Assert;

public class TEPnppCommon {
    private static final Logger logger = TELogFactory.getNormalLogger();
    
    
    /**
     * Separator for paths on the NE side; getPnppDirOnNE and getPnppFileNameOnNE split on it
     * regardless of the local OS separator.
     */
    public static final String OPLINE = "/";
    public static final String PUNCTUATION_UNDERLINE = "_";

    
    
    /**
     * Directory of the 7z binary, built from the APP_ROOT environment variable; the constructor
     * puts it in place of the @{7zBinPath} placeholder in both command templates.
     */
    private static final String BIN_7Z_DIR = System.getenv().get("APP_ROOT") + File.separator
            + "rtsp" + File.separator + "u2k_3rd" + File.separator + "3rdTools" + File.separator + "bin";

    
    /**
     * Replaced in the templates with the archive's canonical path, while @{destPath} is replaced
     * with the extraction directory's canonical path.
     */
    private static final String MACRO_7Z_FILE_PATH = "@{7zFilePath}";

    
    private static final String MACRO_BIN_7Z_DIR = "@{7zBinPath}";

    
    private static final String MACRO_DEST_PATH = "@{destPath}";

    
    /**
     * Property keys naming each OS's extract template; the same key with "_t" appended names the
     * test template read alongside it.
     */
    private static final String SOLARIS_7Z_EXEC_TEMPLATE_KEY = "7z_solaris";

    
    /**
     * Used when the UNZIP_TIMEOUT property is absent or not positive; the value is passed straight
     * to runCommand.
     */
    private static final int DEFAULT_UNZIP_TIMEOUT = 300;

    
    private static final String UNZIP_TIMEOUT = "UNZIP_TIMEOUT";

    
    private static final String WINDOWS_7Z_EXEC_TEMPLATE_KEY = "7z_windows";

    
    /**
     * Static but written by the constructor, so it holds the default until getInstance first
     * builds the instance.
     */
    private static int unzipTimeout = DEFAULT_UNZIP_TIMEOUT;

    
    /**
     * Extract command with the binary path already filled in; it stays null when the OS is not
     * recognised or the property is absent.
     */
    private static String COMMAND_7Z_TEMPLATE;

    
    /**
     * Test command template read from the "_t" key; checkFileSize runs it to learn the unpacked
     * size before anything is extracted.
     */
    private String COMMAND_7Z_TEST;
    
    private static final String LINUX_7Z_EXEC_TEMPLATE_KEY = "7z_linux";


    private static TEPnppCommon INSTANCE = null;




    
    /**
     * Versions that isRtnOldDev matches for NE type 77; a match keeps the device type name
     * unchanged in getDevTypeNameByRtn.
     */
    private static final List<String> oldRtn950DevVersion = Arrays.asList("V100R006C00", "V100R006C10","V100R007C00",
            "V100R008C00","V100R008C10");
    
    /**
     * The matching list for NE type 114.
     */
    private static final List<String> oldRtn950ADevVersion = Arrays.asList("V100R008C00","V100R008C10");


    /**
     * Lower-cases os.name and tests for windows, then sunos, then linux, so "Linux" lands in the
     * third branch. An unknown OS leaves both templates unset and only logs an error.
     */
    private TEPnppCommon() {
        Properties vmfCommonProperties = PropertiesFileUtil.parse(VmfCommonContants.VMF_COMMON_EXEC_TEMPLATE_FILE_PATH);

        String osName = "";
        if (null != System.getProperty("os.name")) {
            osName = System.getProperty("os.name").toLowerCase();
        }
        
        logger.info("osName=" + osName);

        String tmp7zExeTemplate = null;
        String test7zTemplate = null;
        if (osName.contains("windows")) {
            tmp7zExeTemplate = vmfCommonProperties
                    .getProperty(WINDOWS_7Z_EXEC_TEMPLATE_KEY);
            test7zTemplate = vmfCommonProperties
                    .getProperty(WINDOWS_7Z_EXEC_TEMPLATE_KEY + "_t");

        } else if (osName.contains("sunos")) {
            tmp7zExeTemplate = vmfCommonProperties.getProperty(SOLARIS_7Z_EXEC_TEMPLATE_KEY);
            test7zTemplate = vmfCommonProperties
                    .getProperty(SOLARIS_7Z_EXEC_TEMPLATE_KEY + "_t");
        }else if (osName.contains("linux")) {
            tmp7zExeTemplate = vmfCommonProperties.getProperty(LINUX_7Z_EXEC_TEMPLATE_KEY);
            test7zTemplate = vmfCommonProperties
                    .getProperty(LINUX_7Z_EXEC_TEMPLATE_KEY + "_t");
        } else {
            logger.error("[TEPnppCommon]Unknown OS, osName=" + osName);
        }

        if (null != tmp7zExeTemplate) {
            COMMAND_7Z_TEMPLATE = tmp7zExeTemplate.replace(MACRO_BIN_7Z_DIR, BIN_7Z_DIR);
            logger.info("[TEPnppCommon]COMMAND_7Z_TEMPLATE=" + COMMAND_7Z_TEMPLATE);
        } else {
            COMMAND_7Z_TEMPLATE = null;
            logger.error("[TEPnppCommon]7zExeTemplate is null. osName=" + osName + ", filePath="
                    + VmfCommonContants.VMF_COMMON_EXEC_TEMPLATE_FILE_PATH);
        }
        
        if (test7zTemplate != null) {
            COMMAND_7Z_TEST = test7zTemplate.replace(MACRO_BIN_7Z_DIR, BIN_7Z_DIR);
            logger.info("[TEPnppCommon]COMMAND_7Z_TEST=" + COMMAND_7Z_TEST);
        } else {
            logger.error("[TEPnppCommon]test7zTemplate is null. osName=" + osName + ", filePath="
                    + VmfCommonContants.VMF_COMMON_EXEC_TEMPLATE_FILE_PATH);
        }

        
        // getValue falls back to the default when the key is absent; a zero or negative configured
        // value is replaced with 300 below.
        unzipTimeout = PropertiesFileUtil.getValue(vmfCommonProperties, UNZIP_TIMEOUT,
                DEFAULT_UNZIP_TIMEOUT);
        if (unzipTimeout <= 0) {
            unzipTimeout = DEFAULT_UNZIP_TIMEOUT;
        }
    }

    /**
     * Creation happens under the class lock, so concurrent first calls read the properties file
     * only once.
     */
    public static synchronized TEPnppCommon getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new TEPnppCommon();
        }
        return INSTANCE;
    }


    
    /**
     * Checks for the version.ini file under the mapped type-name directory, not merely for the
     * package directory.
     */
    public boolean existPnppPackage(DevSysInfo devInfo) {
        File packagePath = new File(getLocalVerFilePath(devInfo));

        return packagePath.exists();
    }
    
    /**
     * Builds PNP_DIR/<type name>/<version>/version.ini. The type name comes from
     * getDevTypeNameByRtn, so for RTN-domain NEs it can differ from the raw product name that
     * getPnppVerFPath uses.
     */
    public String getLocalVerFilePath(DevSysInfo devInfo) {
        StringBuilder sb = new StringBuilder(PnpConstants.PNP_DIR);
        sb.append(File.separator);
        sb.append(getDevTypeNameByRtn(devInfo.getDevID().intValue(),devInfo.getDevProductName()));
        sb.append(File.separator);
        sb.append(devInfo.getDevProductVersion());
        sb.append(File.separator);
        sb.append("version.ini");
        
        return sb.toString();
    }


    
    /**
     * Returns PNP_REPOSITORY/<product>_<version> and creates that directory when it is missing; it
     * returns null when mkdirs fails.
     */
    public String getLocalTempPnppRDir(DevSysInfo devInfo) {

        String localTmpPnppRDir = null;
        String tempDirStr = PnpConstants.PNP_REPOSITORY + File.separator + devInfo.getDevProductName()
                + PUNCTUATION_UNDERLINE + devInfo.getDevProductVersion();
        File localTempPnpp = new File(tempDirStr);
        if (localTempPnpp.exists()) {
            localTmpPnppRDir = tempDirStr;
        }else {
            if (localTempPnpp.mkdirs()) {
                localTmpPnppRDir = tempDirStr;
            }
        }

        return localTmpPnppRDir;
    }


    
    public String getLocalTempPnppFile(DevSysInfo devInfo) {
        
        return getLocalTempPnppRDir(devInfo) + File.separator + "pnpp.7z";
    }

    
    /**
     * Example: "/opt/pnp/pnpp.7z" gives "/opt/pnp" here and "pnpp.7z" from getPnppFileNameOnNE.
     * With no slash, lastIndexOf is -1, so this call throws StringIndexOutOfBoundsException while
     * the file-name call returns the whole string.
     */
    public String getPnppDirOnNE(String fullPath) {
        
        int index = fullPath.lastIndexOf(OPLINE);
        
        return fullPath.substring(0, index);
    }

    
    public String getPnppFileNameOnNE(String fullPath) {
        
        int index = fullPath.lastIndexOf(OPLINE);
        
        return fullPath.substring(index + 1);
    }


    
    /**
     * The size check comes first: if it fails, the method returns false and leaves the archive in
     * place. Otherwise it extracts and then deletes the archive whether or not extraction
     * succeeded, and returns true only if both steps succeed. A failed Assert throws
     * IllegalArgumentException.
     */
    public boolean decompressAndDeleteFile(File srcFile, File destDir, File pnppWorkDir) {
        Assert.isTrue(null != srcFile, "scrFile must not be null.");
        Assert.isTrue(null != destDir, "destDir must not be null.");
        if (null != srcFile) {
            Assert.isTrue(srcFile.isFile(), "scrFile must be a file.");
        }

        boolean success = checkFileSize(srcFile, destDir, pnppWorkDir);
        if(!success)
        {
            return success;
        }
        
        success = unzipPnpp(srcFile, destDir);

        boolean delete = srcFile.delete();
        logger.info("[TEPnppCommon]Debug pnpp loading :  "+srcFile+";delete = "+delete);
        if (!delete) {
            success = false;
        }
        return success;
    }
    
    // Reads the unpacked size from the 7z test output and checks it fits on both target disks.
    private boolean checkFileSize(File pnppFile, File unzipDestDir, File pnppWorkDir)
    {
        boolean result = false;
        String command = "";
        try {
            // If the canonical path cannot be resolved, command remains an empty string and that
            // is what gets run.
            command = COMMAND_7Z_TEST.replace(MACRO_7Z_FILE_PATH, pnppFile.getCanonicalPath());
        } catch (IOException e1) {
            logger.error("get pnppFile canonicalPath failed!");
        }

        RunCommandRunnable exec = new RunCommandRunnable();
        try {
            CmdResult runCommand = exec.runCommand(command, unzipTimeout);
            if (0 != runCommand.getErrorCode()) {
                logger.error("[TEPnppCommon]exec 7z test file failed. 7zCommand={}, CmdResult={}",command,
                        runCommand);
            } else {
                String screenInfo = runCommand.getScreenInfo();
                logger.info("[TEPnppCommon] the screen of cmd excuted is "+screenInfo);
                // Takes the first "Size: <digits>" match in the test output, then its digits; for
                // example "Size: 52428800" yields 52428800. If no such line is found, sizeStr
                // stays "0" and the check passes on any volume with free space.
                String sizeLineReg = "Size:\\s*\\d+";
                String sizeReg = "\\d+";
                
                Pattern pt1 = Pattern.compile(sizeLineReg);
                Pattern pt2 = Pattern.compile(sizeReg);
                Matcher match1 = pt1.matcher(screenInfo);
                String sizeStr = "0";
                if(match1.find())
                {
                    sizeStr = match1.group();
                    logger.info("[TEPnppCommon]find size row " + sizeStr);
                }
                Matcher match2 = pt2.matcher(sizeStr);
                if(match2.find())
                {
                    sizeStr = match2.group();
                    logger.info("[TEPnppCommon]file size unziped is " + sizeStr);
                }

                long spaceNeeded = Long.valueOf(sizeStr);
                long freeSpace1 = unzipDestDir.getFreeSpace();
                long freeSpace2 = pnppWorkDir.getFreeSpace();

                // Both volumes must report more free bytes than the unpacked size; an exactly
                // equal amount fails.
                if(spaceNeeded < freeSpace1 && spaceNeeded < freeSpace2)
                {
                    result = true;
                }else{
                    logger.info("[TEPnppCommon]the disk size is not enough. unzip dest dir freespace is "
                            + freeSpace1 + ", work dir freespace is " + freeSpace2);
                }
            }
        } catch (Exception e) {
            // Any exception lands here and leaves result false, including a NumberFormatException
            // from a size too large for a long.
            logger.error("[TEPnppCommon]exec 7z test file error. 7zCommand=" + command, e);
        }
        
        return result;
    }

    /**
     * Fills both placeholders with canonical paths and succeeds only on exit code 0; a non-zero
     * code or an exception is logged and returns false.
     */
    private boolean unzipPnpp(File pnppFile, File unzipDir) {
        
        RunCommandRunnable exec = new RunCommandRunnable();
        String tmp7zCommand = "";
        try {
        tmp7zCommand = COMMAND_7Z_TEMPLATE.replace(MACRO_7Z_FILE_PATH, pnppFile.getCanonicalPath());
        tmp7zCommand = tmp7zCommand.replace(MACRO_DEST_PATH, unzipDir.getCanonicalPath());
        CmdResult runCommand = exec.runCommand(tmp7zCommand, unzipTimeout);
        if (0 == runCommand.getErrorCode()) {
            return true;
        }
        logger.error("[TEPnppCommon]exec 7z unzip file failed. 7zCommand={}, CmdResult={}",tmp7zCommand,
                runCommand);

        } catch (Exception e) {
            logger.error("[TEPnppCommon]exec 7z unzip file error. 7zCommand=" + tmp7zCommand, e);
        }

        return false;
    }

    /**
     * Produces log text such as "[neid:12;devType:X;ver:V1;]".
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
     * Unlike getLocalVerFilePath, this uses the raw product name. It creates the directory when
     * missing and returns the path whether or not creation succeeded.
     */
    public String getPnppWorkDir(DevSysInfo devInfo) {
        String dir = PnpConstants.PNP_DIR + File.separator +
                devInfo.getDevProductName() + File.separator + devInfo.getDevProductVersion();

        File ff = new File(dir);
        if(!ff.exists()) {
            ff.mkdirs();
        }

        return dir;
    }
    
    public String getPnppResDir(DevSysInfo devInfo) {
        return getPnppWorkDir(devInfo) + File.separator + "res";
    }
    
    public String getPnppVerFPath(DevSysInfo devInfo) {
        return getPnppWorkDir(devInfo) + File.separator + "version.ini";
    }
    
    /**
     * Example: product "X" and version "V1" give "X_V1_".
     */
    public String getResFilePrefix(DevSysInfo devInfo) {
        return devInfo.getDevProductName() + PUNCTUATION_UNDERLINE + devInfo.getDevProductVersion()
                + PUNCTUATION_UNDERLINE;
    }
    
    /**
     * Fills only term directories that already exist under destDir and skips the rest. It returns
     * false at the first failed rename, and moves made before that point stay in place.
     */
    public boolean moveAndRenameFiles(File srcDir, File destDir, String renamePrefix) {
        Assert.isTrue(null != srcDir, "scrFile must not be null.");
        Assert.isTrue(null != destDir, "destDir must not be null.");
        if (null != srcDir) {
            Assert.isTrue(srcDir.isDirectory(), "scrFile must be a directory.");
        }
        if (null != destDir) {
            Assert.isTrue(destDir.isDirectory(), "destDir must be a directory.");
        }
        String path;
        
        try {
            path = destDir.getCanonicalPath() + File.separator;
        } catch (IOException e) {
            return false;
        }
        StringBuilder sb = new StringBuilder(path);
        File [] languageDirs = srcDir.listFiles();
        File [] termDirs = null;
        // Layout is <language>/<term>/files; only terms already present in destDir are moved.
        for(File language : languageDirs) {
            // Resetting the length reuses the canonical prefix; with destDir /d, language en and
            // term t, the builder holds "/d/en/" and then "/d/en/t/".
            sb.setLength(path.length());
            sb.append(language.getName() + File.separator);
            termDirs = language.listFiles();
            for(File term : termDirs) {
                sb.setLength(path.length() + language.getName().length() + File.separator.length());
                sb.append(term.getName() + File.separator);
                if (new File(sb.toString()).exists()) {
                    if (!renameTo(renamePrefix , sb.toString(), term)) {
                        return false;
                    }
                }
            }
        }

        return true;
    }
    
    /**
     * Moves each file of the term directory into path with renamePrefix prepended, so a.xml
     * becomes X_V1_a.xml. An existing target is deleted first; if that delete fails, the file
     * stays where it is and the loop continues.
     */
    private boolean renameTo(String renamePrefix, String path, File term) {
        StringBuilder sb = new StringBuilder(path);
        File[] files = term.listFiles();
        File f = null;
        for(File file : files) {
            sb.setLength(path.length());
            sb.append(renamePrefix);
            sb.append(file.getName());
            f = new File(sb.toString());
            boolean deleteSuccess = f.exists() ? f.delete() : true;
            if (deleteSuccess) {
                if (!file.renameTo(f)){
                    return false;
                }
            }
        }

        return true;
    }
    
    
    
    /**
     * A missing "version" key counts as old. Example: local "V1.2.3" against NE "V1.4.0" compares
     * 1 with 1, then 4 with 2, and returns true. The loop ends at the shorter run of numbers, and
     * the result is false if no NE part is greater.
     */
    public boolean isLocalPnppPkgOld(DevSysInfo devInfo, String neVer) {

        boolean result = false;
        Properties verProp = PropertiesFileUtil.parse(getLocalVerFilePath(devInfo)); 
        String localVer = verProp.getProperty("version");
        String logInfo;
        if (localVer != null) {
            
            String numReg = "\\d+";
            Pattern pattern = Pattern.compile(numReg);
            Matcher matcher1 = pattern.matcher(localVer);
            Matcher matcher2 = pattern.matcher(neVer);
            int localVerUnit;
            int neVerUnit;
            
            // Compare the numeric parts pairwise; the local package is old once an NE part is greater.
            while (matcher1.find() && matcher2.find()) {
                localVerUnit = Integer.valueOf(matcher1.group());
                neVerUnit = Integer.valueOf(matcher2.group());
                if(neVerUnit > localVerUnit) {
                    result = true;
                    break;
                }
            }
           
            
        } else {
            result = true;
        }

        
        logInfo = result ? "[TEPnppCommon]local pnpp package version is old." : "[TEPnppCommon]local pnpp package version is new." ;
        logger.info(logInfo);
        
        return result;
    }

    /**
     * For RTN-domain NEs, the input name comes back unchanged when the NE is not found, when
     * isRtnOldDev holds, or when the name already contains the shelf type. Otherwise it becomes
     * <type name>_<shelf>_<second dot part of host version>; for example, host version "5.17.3"
     * contributes "17".
     */
    public String getDevTypeNameByRtn(int neId,String devTypeName) {
        if(true == TENEConfigurationDataMgr.getInstance().isRTNDomainNE(neId)){
            TENE ne = TENEListMgr.getInstance().getNE(neId);

            if(ne == null) {
                logger.error("[TEPnppCommon#getDevTypeNameByRtn]get tene failed! neid is {}" + neId);
                return devTypeName;
            }
            
            
            
            if(true==isRtnOldDev(neId, ne)) {
                return devTypeName;
            }
            if(devTypeName.indexOf(ne.getShelfType())==-1) {
                // The split is on a literal dot; a host version without a dot yields one element,
                // and indexing [1] then throws ArrayIndexOutOfBoundsException.
                String[] hostVersion = ne.getHostVersion().split("\\.");
                devTypeName = TENeConvertor.getInstance().getNeTypeNameByNeType(ne.getNEType())
                        +"_"+ne.getShelfType()+"_" + hostVersion[1];
            }
        }
        return devTypeName;
    }


    
    /**
     * Takes the R version from the host version and checks it against the list for NE type 77 or
     * 114; every other type returns false.
     */
    public boolean isRtnOldDev(int neID, TENE ne) {
        String rVersion = TENeConvertor.getInstance().getRVersion(ne.getHostVersion());
        if(ne.getNEType()==77) {
            return oldRtn950DevVersion.contains(rVersion);
        }else if(ne.getNEType()==114) {
            return oldRtn950ADevVersion.contains(rVersion);
        }
        return false;
    }
}
