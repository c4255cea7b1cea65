/*
 * Applies an alarm patch package from a directory to this installation, guarded by a version check
 * and undone step by step on failure. upgradeAlarm holds a static lock while it reads the stored
 * version from alarm_verion.properties and accepts only a package path whose text from
 * "alarm_patch" onward sorts after that version. It then loads the language from vmf.cfg and the
 * JDBC driver from dataSource.properties. upgradeAlarmPost replaces the live parse directory,
 * copies the AlarmTemplate.sql for that database type and language, calls the flush step, reloads
 * the trap receivers and runs FaultExecXML, raising a rollback level after each step succeeds. A
 * failure passes that level to rollback, which restores the "_bak" copies that renameOldFile made,
 * and only full success rewrites the stored version.
 */
package com.huawei.vmf.adapter.framework.trapadmin.pkgsupport;

import com.huawei.bsp.deploy.util.SystemUtil;
import com.huawei.uflight.trapconnector.TrapCommManager;
import com.huawei.uflight.trapconnector.TrapReceiverInfo;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.common.utilty.FileUtil;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.tool.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 支持类
 * 
 */
public class PkgSupport implements PkgSupIf {
    /**
     * oracle类型数据库
     */
    public static final String ORACLE = "oracle";

    /**
     * sybase类型数据库
     */
    public static final String SYBASE = "sybase";

    /**
     * sqlserver类型数据库
     */
    public static final String SQLSERVER = "sqlserver";

    /**
     * Marker searched for in the package path; the text from its first occurrence to the end of
     * the path is used as the package version.
     */
    private static final String ALARMPATCH = "alarm_patch";

    private static final String VMF = "vmf";

    /**
     * Rollback levels, each naming how far the upgrade got: 1 after the parse copy, 2 after the
     * template copy, 3 after the flush, 4 after the trap reload. A higher level makes rollback
     * undo more.
     */
    private static final int BACKTOPARSE_ALARM_FLUSHDB_NOTIFYTRAPRE = 4;

    private static final int BACKTOPARSE_ALARM_FLUSHDB = 3;

    private static final int BACKTOPARSE_ALARM = 2;

    private static final int BACKTOPARSEFILE = 1;

    private static final int SUCCESS = 0;

    private static final int ERROR = -1;

    private static final String LANGUAGE = "language";

    /**
     * Static lock, so upgrades run one at a time across every instance of this class in the JVM.
     */
    private static final Object SYN_OBJECT = new Object();

    private static final String VERSIONFILE = ProcessInfoHelper.APP_PATH
            + File.separator + "conf" + File.separator
            + "alarm_verion.properties";

    private static final String PROPERTIESFILEPATH = ProcessInfoHelper.APP_PATH
            + File.separator + "conf" + File.separator;

    private static final String SQLDATAFILENAME = PROPERTIESFILEPATH
            + "dataSource.properties";

    private static final String LANGUAGEFILENAME = PROPERTIESFILEPATH
            + "vmf.cfg";

    private static final String FAULT = "fault";

    private static final String ALARM_PARSE = "alarm_parse";

    private static final String TEMPLATE = "alarm_template";

    private static final String IMAP_ROOT = SystemUtil.getenv("APP_ROOT");

    /**
     * Live parse directory that the package's alarm_parse/vmf is copied into; its backup is this
     * path plus "_bak".
     */
    private static final String TARGETPARSESTR = IMAP_ROOT + File.separator
            + "server" + File.separator + "conf" + File.separator + VMF;

    private static final Logger logger = LoggerFactory
            .getLogger(PkgSupport.class);

    /**
     * <br>
     * <br>
     * 
     * @param filePath
     *            打包路径
     * @return int
     */
    @Override
    public int upgradeAlarm(String filePath) {
        logger.info("alarmdividing start synchronized synObject");

        synchronized (SYN_OBJECT) {
            Properties properties = new Properties();
            // 获取配置文件alarm_verion.properties中的版本号
            if (SUCCESS != getVersionProperties(properties)) {
                logger.info("alarmdividing alarm version file error");
                return ERROR;
            }
            // A missing or empty "version" key rejects the upgrade before any file is touched.
            String lastAlarmVersion = properties.getProperty("version");
            if ("".equals(lastAlarmVersion) || null == lastAlarmVersion) {
                logger.info("alarmdividing alarm version file error");
                return ERROR;
            }

            // Example: filePath "/pkg/alarm_patch_V2" gives "alarm_patch_V2", which is compared
            // against the stored value such as "alarm_patch_V1".
            String tmpFileVersion = filePath.substring(filePath
                    .indexOf(ALARMPATCH));
            lastAlarmVersion = execSlash(lastAlarmVersion);
            tmpFileVersion = execSlash(tmpFileVersion);
            // String.compareTo orders the two values character by character, so "alarm_patch_V2"
            // is accepted over "alarm_patch_V1". An equal version gives 0 and is rejected, so the
            // same package cannot be applied twice.
            if (tmpFileVersion.compareTo(lastAlarmVersion) <= 0) {
                logger.info("alarmdividing not synchronized, fileversion is old :"
                        + CommonUtil.getRelativePath(filePath)
                        + " now is:"
                        + StringUtil.filterLog(lastAlarmVersion));
                return ERROR;
            }

            logger.info("alarmdividing finish synchronized synObject, start update :"
                    + CommonUtil.getRelativePath(filePath));
            String dbType = null;
            String language = "";
            String fileOfParsePath = filePath + File.separator + ALARM_PARSE
                    + File.separator + VMF;
            String fileOfFaultPath = filePath + File.separator + FAULT;
            String fileOfTempPath = filePath + File.separator + TEMPLATE;
            Properties sqlProperties = null;

            language = getLanguage();
            sqlProperties = getSqlPrpperties();
            // Either lookup returns null only when its file could not be read.
            if (null == language || null == sqlProperties) {
                logger.error("alarmdividing get base info error!");
                return ERROR;
            }
            // The database type chooses the dbType folder in both the source and target paths of
            // AlarmTemplate.sql.
            dbType = getDBType(sqlProperties);
            logger.info("alarmdividing get base info ok!");

            return upgradeAlarmPost(properties, lastAlarmVersion,
                    tmpFileVersion, dbType, language, fileOfParsePath,
                    fileOfFaultPath, fileOfTempPath, sqlProperties);
        }
    }

    private int upgradeAlarmPost(Properties properties,
            String lastAlarmVersion, String tmpFileVersion, String dbType,
            String language, String file_ofParse_Path,
            String file_ofFault_Path, String file_ofTemp_path,
            Properties sqlProperties) {

        // Source is the package's alarm_template/<dbType>/<language>/AlarmTemplate.sql. It
        // replaces the same file under FaultExecXML.OUTFILEPATH's dbscripts tree.
        String sourcePath = file_ofTemp_path + File.separator + dbType
                + File.separator + language + File.separator
                + "AlarmTemplate.sql";
        String targetAlarmPAth = FaultExecXML.OUTFILEPATH + "dbscripts"
                + File.separator + dbType + File.separator + language
                + File.separator + "AlarmTemplate.sql";

        // No rollback is needed here, because copyParseFile restores the parse directory itself
        // when its copy throws.
        int returnFlag = copyParseFile(file_ofParse_Path);
        if (SUCCESS != returnFlag) {
            return returnFlag;
        }

        // From this point the parse directory has changed, so any later failure must restore at
        // least it.
        int rollbackFlag = BACKTOPARSEFILE;
        logger.info("alarmdividing copy Parse file ok!");
        // 拷贝刷库语句到特定目录下
        returnFlag = copyAlarmTemplateFile(file_ofTemp_path, language,
                sourcePath, targetAlarmPAth);
        if (SUCCESS != returnFlag) {
            logger.info("failed to copyAlarmTemplateFile!");
            rollback(rollbackFlag, targetAlarmPAth, sqlProperties);
            return returnFlag;
        }

        rollbackFlag = BACKTOPARSE_ALARM;
        logger.info("alarmdividing copy AlarmTemplate File ok!");
        // flushAlarmTemplate returns SUCCESS unconditionally, so this branch is not taken.
        returnFlag = flushAlarmTemplate(targetAlarmPAth, sqlProperties);
        if (SUCCESS != returnFlag) {
            logger.info("failed to flushAlarmTemplate!");
            rollback(rollbackFlag, targetAlarmPAth, sqlProperties);
            return returnFlag;
        }

        rollbackFlag = BACKTOPARSE_ALARM_FLUSHDB;
        // notifyTrapReceiver fails only when the sleep inside initTrapConnector is interrupted.
        returnFlag = notifyTrapReceiver();
        if (SUCCESS != returnFlag) {
            logger.info("failed to notifyTrapReceiver!");
            rollback(rollbackFlag, targetAlarmPAth, sqlProperties);
            return returnFlag;
        }

        // After this level, rollback also reloads the trap receivers again so they pick up the
        // restored files.
        rollbackFlag = BACKTOPARSE_ALARM_FLUSHDB_NOTIFYTRAPRE;
        logger.info("alarmdividing notifyTrapReceiver ok!");
        returnFlag = FaultExecXML.execXML(file_ofFault_Path, language, dbType);
        if (SUCCESS != returnFlag) {
            logger.info("failed to execXML!");
            rollback(rollbackFlag, targetAlarmPAth, sqlProperties);
            return returnFlag;
        }
        logger.info("alarmdividing execXML ok!");
        // 一切OK，刷新版本文件，结束
        logger.info("alarmdividing all ok , now file version updateto :"
                + StringUtil.filterLog(lastAlarmVersion));
        // The stored version becomes the slash-normalized package version, and the version check
        // of the next upgrade compares against it.
        refreshVersionFile(properties, tmpFileVersion);

        return SUCCESS;
    }

    private String execSlash(String version) {
        // The regex "\\\\" matches a single backslash, so "alarm_patch\V2" becomes
        // "alarm_patch/V2". This lets paths written with either separator compare alike.
        return version.replaceAll("\\\\", "/");
    }

    /**
     * 刷新版本文件
     * 
     * @param properties
     *            Properties
     * @param tmpFileVersion
     *            String
     */
    private void refreshVersionFile(Properties properties, String tmpFileVersion) {
        File versionFile = FileGenerator.generate(VERSIONFILE);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(versionFile);
            // The Properties object loaded earlier is written back whole, so other keys in the
            // version file are kept and only "version" changes.
            properties.setProperty("version", tmpFileVersion);
            properties.store(fos, "");
        } catch (IOException e) {
            // Write errors are only logged; the method returns nothing, and upgradeAlarmPost still
            // reports SUCCESS.
            logger.error("refreshVersionFile to IOException.fileName = "
                    + CommonUtil.getRelativePath(versionFile));
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    logger.error("close fos to IOException.fileName ="
                            + CommonUtil.getRelativePath(versionFile));
                }
            }
        }
    }

    /**
     * 读取配置文件alarm_verion.properties中的版本号
     * 
     * @param properties
     *            Properties
     * @return int
     */
    private int getVersionProperties(Properties properties) {
        FileInputStream fis = null;
        File versionFile = FileGenerator.generate(VERSIONFILE);
        // A missing version file is treated the same as an unreadable one: the result is ERROR and
        // the properties are left empty.
        if (versionFile.exists()) {
            try {
                fis = new FileInputStream(versionFile);
                properties.load(fis);
            } catch (IOException e1) {
                logger.error("alarmdividing open alarm version file error.fileName = "
                        + CommonUtil.getRelativePath(versionFile));
                return ERROR;
            } finally {
                closeStream(fis);
            }

        } else {
            logger.error("alarmdividing alarm version file in conf not exist! file name : alarm_verion.properties.fileName ="
                    + CommonUtil.getRelativePath(versionFile));
            return ERROR;
        }

        return SUCCESS;

    }

    private int notifyTrapReceiver() {
        try {
            // Reloads the trap forwarding configuration for device ID "1319" and turns an
            // interrupted wait into ERROR.
            return initTrapConnector("1319");
        } catch (InterruptedException e) {
            logger.error("", e);
            return ERROR;
        }
    }

    private int copyAlarmTemplateFile(String file_ofTemp_path, String language,
            String sourcePath, String targetAlarmPAth) {
        File sourceParse = FileGenerator.generate(sourcePath);
        File targetParse = FileGenerator.generate(targetAlarmPAth);
        // The target must already exist; this step updates an installed template and never creates
        // a new one.
        if (sourceParse.exists() && targetParse.exists()) {
            // Moves the installed template to "_bak" for rollback; the result is ignored, so the
            // copy is attempted even if the rename failed.
            renameOldFile(targetAlarmPAth);
            try {
                CopyFile.copyFile(sourceParse, targetParse);
            } catch (IOException e) {
                logger.error(
                        "copy file exception, source file = {}, target file = {}.",
                        CommonUtil.getRelativePath(sourcePath),
                        CommonUtil.getRelativePath(targetAlarmPAth));
                // Puts the "_bak" template back at once, while rollback (level 1) restores only
                // the parse directory.
                resumeAlarmPathFile(targetAlarmPAth);
                return ERROR;
            }
        } else {
            logger.error(CommonUtil.getRelativePath(sourcePath)
                    + " not exist or "
                    + CommonUtil.getRelativePath(targetAlarmPAth) + " not exist!");
            return ERROR;
        }
        return SUCCESS;
    }

    private String getDBType(Properties sqlProperties) {
        String driver = sqlProperties.getProperty("JDBC.Driver");
        // The driver class name selects the type: the jTDS driver means SQL Server, the Sybase
        // jConnect driver means Sybase, and any other driver falls back to Oracle.
        if (driver.contains("net.sourceforge.jtds.jdbc.Driver")) {
            return SQLSERVER;
        } else if (driver.contains("com.sybase.jdbc3.jdbc.SybDriver")) {
            return SYBASE;
        } else {
            return ORACLE;
        }
    }

    private int flushAlarmTemplate(String file_ofTemp_path,
            Properties sqlProperties) {
        // The body performs no work, so the flush step and every re-flush in rollback succeed
        // without touching the database.
        return SUCCESS;
    }

    private int copyParseFile(String file_ofParse_Path) {
        File sourceParse = FileGenerator.generate(file_ofParse_Path);
        File targetParse = FileGenerator.generate(TARGETPARSESTR);
        // The live directory must already exist; the package's parse files replace it but never
        // create it.
        if (sourceParse.exists() && targetParse.exists()) {
            // The old directory is moved aside to TARGETPARSESTR_bak before the copy, and the copy
            // then writes a fresh directory at the original path.
            renameOldFile(TARGETPARSESTR);
            try {
                CopyFile.copyDict(sourceParse, targetParse);
            } catch (IOException e) {
                // Deletes any partial copy and renames the backup back, so the caller sees the
                // directory as it was.
                resumeParseFile();
                return ERROR;
            }
        } else {
            logger.error(CommonUtil.getRelativePath(file_ofParse_Path)
                    + " not exist or target path not exists.");
            return ERROR;
        }
        return SUCCESS;
    }

    private int renameOldFile(String path) {
        String pathFileName = path + "_bak";
        File fileBak = FileGenerator.generate(pathFileName);
        // Removes a backup left over from an earlier upgrade so the rename below has a free
        // target; if the delete fails, nothing is renamed.
        if (fileBak.exists()) {
            if (!DeleteFileUtil.delete(FileUtil.getFilePath(fileBak))) {
                return ERROR;
            }
        }
        File file = FileGenerator.generate(path);
        // Returns ERROR when the rename fails, for example when the path does not exist; both
        // callers ignore this result.
        if (!file.renameTo(fileBak)) {
            return ERROR;
        }
        return SUCCESS;
    }

    private String getLanguage() {
        Properties properties = new Properties();
        FileInputStream fis = null;

        try {
            fis = FileGenerator.generateInputStream(LANGUAGEFILENAME);
            properties.load(fis);
            // When vmf.cfg has no "language" key, "en_US" is used, so the template path becomes
            // alarm_template/<dbType>/en_US/AlarmTemplate.sql.
            return properties.getProperty(LANGUAGE, "en_US");
        } catch (IOException e) {
            logger.error(CommonUtil.getRelativePath(LANGUAGEFILENAME)
                    + " not exists.", e);
            // null signals a read failure to upgradeAlarm, which stops before changing anything.
            return null;
        } finally {
            closeStream(fis);
        }
    }

    private Properties getSqlPrpperties() {
        Properties properties = new Properties();
        FileInputStream fis = null;

        try {
            fis = FileGenerator.generateInputStream(SQLDATAFILENAME);
            properties.load(fis);
            // The stream is closed in finally after the properties are loaded, so the returned
            // object is independent of it.
            return properties;
        } catch (IOException e) {
            logger.error(CommonUtil.getRelativePath(SQLDATAFILENAME)
                    + " not exists.", e);
            return null;
        } finally {
            closeStream(fis);
        }
    }

    /**
     * Close failures are logged and swallowed, so cleanup never masks the method's own result or
     * exception.
     */
    private static void closeStream(FileInputStream fis) {
        if (fis != null) {
            try {
                fis.close();
            } catch (Exception e) {
                logger.error("closeStream", e);
            }
        }
    }

    private void rollback(int rollbackFlag, String targetAlarmPath,
            Properties sqlProperties) {
        logger.info("because something failed, so start roll back!");
        if (BACKTOPARSEFILE == rollbackFlag) {
            // Level 1: only the parse directory was replaced; copyAlarmTemplateFile has already
            // put its own backup back.
            resumeParseFile();
        } else if (BACKTOPARSE_ALARM == rollbackFlag) {
            // 还原告警解析文件
            resumeParseFile();

            // 刷库
            resumeAlarmPathFile(targetAlarmPath);

            // Level 2: both the parse directory and the template were replaced, so both backups
            // are restored before the template is flushed again.
            int returnFlag = flushAlarmTemplate(targetAlarmPath, sqlProperties);
            if (SUCCESS != returnFlag) {
                logger.info("failed to flushAlarmTemplate!");
            }
        } else if (BACKTOPARSE_ALARM_FLUSHDB == rollbackFlag) {
            // 还原告警解析文件
            resumeParseFile();

            // 刷库
            resumeAlarmPathFile(targetAlarmPath);

            // Level 3 runs the same restore and re-flush as level 2; the trap reload that failed
            // changed no files.
            int returnFlag = flushAlarmTemplate(targetAlarmPath, sqlProperties);
            if (SUCCESS != returnFlag) {
                logger.info("failed to flushAlarmTemplate!");
            }
        } else if (BACKTOPARSE_ALARM_FLUSHDB_NOTIFYTRAPRE == rollbackFlag) {
            // 还原告警解析文件
            resumeParseFile();

            // 刷库
            resumeAlarmPathFile(targetAlarmPath);
            int returnFlag = flushAlarmTemplate(targetAlarmPath, sqlProperties);
            if (SUCCESS != returnFlag) {
                logger.info("failed to flushAlarmTemplate!");
            }
            // Level 4 also reloads the trap receivers, because they were already told to load the
            // new files; its result is ignored.
            notifyTrapReceiver();
        }
    }

    /**
     * Deletes the new file, if any, and renames "_bak" back. If the delete fails it returns true
     * without restoring, leaving the new file in place.
     */
    private boolean resumeAlarmPathFile(String targetAlarmPAth) {
        File file = FileGenerator.generate(targetAlarmPAth);
        if (file.exists() && !DeleteFileUtil.delete(FileUtil.getFilePath(file))) {
            return true;
        }
        String tmpPath = targetAlarmPAth + "_bak";
        File tmpFile = FileGenerator.generate(tmpPath);
        // Returns false when no "_bak" exists, for example if the earlier rename never happened;
        // in that case the new file has already been deleted.
        return tmpFile.renameTo(file);
    }

    private boolean resumeParseFile() {
        // Same delete-then-rename restore as resumeAlarmPathFile, applied to the live parse
        // directory and its "_bak" backup.
        File file = FileGenerator.generate(TARGETPARSESTR);
        if (file.exists() && !DeleteFileUtil.delete(FileUtil.getFilePath(file))) {
            return true;
        }
        String tmpPath = TARGETPARSESTR + "_bak";
        File tmpFile = FileGenerator.generate(tmpPath);
        return tmpFile.renameTo(file);
    }

    /**
     * 重新加载trap转发配置信息
     * 
     * @param devID
     *            String
     * @return int
     * @throws InterruptedException
     */
    private int initTrapConnector(String devID) throws InterruptedException
    {
        // Gets the trap manager for the running process and fills the list with the configured
        // trap receivers before starting the client on them.
        TrapCommManager instance = TrapCommManager
                .getInstance(ProcessInfoHelper.getRuntimeProcessInfo());
        List<TrapReceiverInfo> trapReceiverLst = new ArrayList<TrapReceiverInfo>();
        TrapCommManager.getTrapSvrInfos(trapReceiverLst);
        instance.startClient(trapReceiverLst);
        // The reload notice for devID is sent twice, 100 ms apart. The sleep is the only call here
        // that can throw InterruptedException, and otherwise the method always returns 0.
        instance.notifyReloadBC(devID);
        Thread.sleep(100L);
        instance.notifyReloadBC(devID);
        return 0;
    }

}
