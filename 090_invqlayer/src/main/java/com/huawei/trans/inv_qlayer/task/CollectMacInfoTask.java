/*
 * Collects MAC address tables from network devices and turns each into per-device files.
 * executeTask reads two configuration flags and rebuilds the shared static localFilePath under the
 * FTP work directory for the current day. For each device it then downloads a gzip-compressed tar
 * over HFCP into that directory. Depending on the flags, the archive is either only renamed to
 * <device>.tar.gz, or unpacked so that its binary text file is parsed by byteToList into 20-byte
 * records and written as a four-column .xls sheet, which is also copied to the SelfMacAddress dump
 * directory. mkdirPath must run before the per-device helpers, because they all build their paths
 * from localFilePath.
 */
package com.huawei.trans.inv_qlayer.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.database.UserCfgParamMgr;
import com.huawei.core.util.string.FilterExceptionUtil;
import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetNull0IfReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetNull0IfRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.neinterface.neadapter.hfcpadapter.TEHFCPFileInfo;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.hfcpfiledata.TEHFCPFileMgr;
import com.huawei.nglct.util.hfcpfiledata.TEHFCPFileUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.io.TEFileUtil;
import com.huawei.trans.common.util.TEPortUtil;
import com.huawei.trans.datamgr.pnpp.TEFileHelperImpl;
import com.huawei.trans.inv_qlayer.mac.model.CollectMacInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.FileUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.common.pnp.file.FileHelper;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.zip.GZIPInputStream;

import org.apache.commons.io.FileUtils;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * All path state is held in static fields, so every instance and every concurrent run of this task
 * shares the same localFilePath.
 */
public class CollectMacInfoTask extends AbstractQTask<QAsnGetNull0IfReq, QAsnGetNull0IfRsp> {

    private static final Logger logger = LoggerFactory.getLogger(CollectMacInfoTask.class);

    /**
     * Directory on the device from which the archive is fetched; getFileFromNE passes it to the
     * HFCP transfer together with fileName.
     */
    private static final String neFilePath = "/ofs1/elanmac";
    /**
     * Rebuilt by mkdirPath on every run and read by every per-device helper. It always ends with a
     * separator, which is why txtFileName is appended to it without one.
     */
    private static String localFilePath = "";
    /**
     * Each produced .xls is also copied here, replacing any older copy with the same device name.
     */
    private static final String SELF_MAC_ADDRESS = System.getenv("APP_ROOT") + File.separator + "var" + File.separator
            + "dump" + File.separator + "SelfMacAddress" + File.separator;
    /**
     * XML file whose param elements named ftpHomeDir and ftpWorkDir form the base of
     * localFilePath.
     */
    private static final String SYSCONFIG_FTP = System.getenv("APP_ROOT") + File.separator + "etc"
            + File.separator + "conf" + File.separator + "sysconfig_ftp.xml";
    /**
     * Local name of the downloaded archive. getFileFromNE deletes any leftover copy before each
     * transfer, so an archive from another device is never processed under this name.
     */
    private static String fileName = "ELANMAC1.TAR.GZ";
    /**
     * Path, relative to localFilePath, where unpacking the tar must leave the text file;
     * supportSelfMacAddrCollect fails for the device if it is absent.
     */
    private static String txtFileName = "huawei/ofs1/elanmac/ELANMAC1.txt";
    private static final String TRANS_MAC_LOG = "trans_mac_log";
    /**
     * Size limit handed to the transfer: 1048576 * 10 = 10485760 bytes, that is 10 MiB.
     */
    private static final long FILE_MAX_SIZE = 1048576 * 10;
    private static final String FILE_NAME_END = ".tar.gz";
    private static final String TXT_NAME_END = "_elanmac.txt";
    private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private static final String EXCEL_FILE_SUFFIX = ".xls";
    private static final String SUPPORT = "1";
    private static final String UNSUPPORT = "0";
    /**
     * Failure code returned by supportSelfMacAddrCollect; executeTask treats any non-zero value as
     * failure.
     */
    private static final int error = -1;
    private static final int LOGICAL_INTERFACE_PARA_TYPE_PHYPORT = 1;
    private static final int LOGICAL_INTERFACE_PARA_TYPE_PW = 2;
    private static final int LOGICAL_INTERFACE_PARA_TYPE_QINQLINK = 3;

    /**
     * Used by supportSelfMacAddrCollect for its two decompression steps, gzip first and then tar,
     * both into localFilePath.
     */
    private FileHelper fileHelper = new TEFileHelperImpl();

    /**
     * Rebuilds localFilePath from the FTP home directory, then the work directory, in the order
     * the param elements appear, followed by trans_mac_log and the day. For example, home /h and
     * work w give /h/w/trans_mac_log/<yyyy-MM-dd>/. If the XML cannot be parsed, only the
     * trans_mac_log part remains, starting at the separator. The dated directory and the
     * SelfMacAddress directory are created when missing.
     */
    private static void mkdirPath() {
        String date = sdf.format(new Date());
        Document doc = TEParseXMLFile.parseFile(SYSCONFIG_FTP);
        // Reset so that repeated runs do not keep appending to the previous run's path.
        localFilePath = "";
        if (doc != null) {
            NodeList nodeList = doc.getElementsByTagName("param");
            for (int i = 0; i < nodeList.getLength(); i++) {
                Element elm = (Element) nodeList.item(i);
                if ("ftpHomeDir".equals(elm.getAttribute("name"))) {
                    localFilePath += elm.getTextContent();
                }
                if ("ftpWorkDir".equals(elm.getAttribute("name"))) {
                    localFilePath += File.separator + elm.getTextContent();
                }
            }
        }
        localFilePath += File.separator + TRANS_MAC_LOG + File.separator + date + File.separator;
        File filePath = new File(localFilePath);
        if (!filePath.exists()) {
            filePath.mkdirs();
        }
        logger.info("CollectMacInfoTask{} localFilePath{}" + localFilePath);
        if (!FileUtils.getFile(SELF_MAC_ADDRESS).exists()) {
            FileUtils.getFile(SELF_MAC_ADDRESS).mkdirs();
        }
        logger.info("CollectMacInfoTask{} SELF_MAC_ADDRESS{}" + SELF_MAC_ADDRESS);
    }

    /**
     * Each device is handled on its own: a failed transfer, a missing archive or a failed
     * conversion skips only that device with continue, while an unsafe Excel path returns from the
     * whole task. Any exception ends the run after being logged, and in that case the elapsed time
     * is not logged.
     */
    @Override
    protected void executeTask(QAsnGetNull0IfReq req, QAsnGetNull0IfRsp rsp, Task task) {
        long start = System.currentTimeMillis();
        int iretcode = 0;
        try {

            // Both flags come from the user configuration as strings and are compared with "0" and
            // "1". Any other value, including null, matches neither.
            String bSupportMacAddrCollectEx = GetUserCfgInfo("bSupportMacAddrCollectEx");
            logger.info("CollectMacInfoTask new bSupportMacAddrCollectEx {}", bSupportMacAddrCollectEx);
            String bSupportSelfMacAddrCollect = GetUserCfgInfo("bSupportSelfMacAddrCollect");
            logger.info("CollectMacInfoTask hanguo bSupportSelfMacAddrCollect {}", bSupportSelfMacAddrCollect);

            // When both collection modes are off, the task returns before any directory is
            // created.
            if ("0".equals(bSupportMacAddrCollectEx) && "0".equals(bSupportSelfMacAddrCollect)) {
                return;
            }

            logger.info("CollectMacInfoTask BEGIN");

            // Must come before the transfers, since getFileFromNE and the helpers build every path
            // from localFilePath.
            mkdirPath();

            QAsnNEIDList neIDList = req.lstNe;

            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

            Collection<DevSysInfo> devNes = dao.queryByNeID(DevSysInfo.class, neIDList, false);
            logger.info("CollectMacInfoTask{} dao.queryByKey", devNes.size());

            // An empty request list, or one that matches no device, falls back to every device in
            // the database.
            if (CollectionUtils.isEmpty(devNes)) {
                devNes = dao.queryAll(DevSysInfo.class);
                logger.info("CollectMacInfoTask{} dao.queryAll", devNes.size());
            }

            for (DevSysInfo devNe : devNes) {
                // 从NE获取ELANMAC文件到本地
                iretcode = getFileFromNE(devNe);

                // A non-zero code from the HFCP transfer means the archive was not fetched, so the
                // device is skipped.
                if (iretcode != 0) {
                    logger.error("CollectMacInfoTask getFileFromNE failed, neid=" + devNe.getDevName());
                    continue;
                }

                // localFilePath already ends with a separator, so this path contains a doubled
                // separator, which java.io.File normalizes.
                String filePath = localFilePath + File.separator + fileName;
                File file = new File(filePath);
                if (file.exists() == false) {
                    logger.error("<CollectMacInfoTask> the file is exists, rename failed!"
                            + file.getCanonicalPath());
                    continue;
                }

                // 针对不支持自有地址表收集和支持扩展的处理 直接把文件改名放到 trans_mac_log/日期/目录下
                if (("0".equals(bSupportSelfMacAddrCollect)) && ("1".equals(bSupportMacAddrCollectEx))) {
                    // Extended-only mode keeps the archive packed, renames it to <device>.tar.gz
                    // and moves on to the next device.
                    unSupportSelfAndSupportEx(devNe, file);
                    continue;
                }

                // 需要支持自有地址表
                if ("1".equals(bSupportSelfMacAddrCollect)) {
                    // excel的文件路径
                    String outFilePath = localFilePath + File.separator + devNe.getDevName()
                            + EXCEL_FILE_SUFFIX;
                    // An unsafe path stops the whole task, not only this device, so devices later
                    // in the list are not processed.
                    if (!TEFileUtil.isSafePath(outFilePath)) {
                        logger.error("not security path");
                        return;
                    }

                    // Returns 0 only after the text file was converted; any other value leaves no
                    // .xls to copy.
                    iretcode = supportSelfMacAddrCollect(file, devNe, outFilePath);
                    if (0 != iretcode) {
                        continue;
                    }

                    // 复制到SelfMacAddress目录
                    File selMacAddrFile = FileUtils.getFile(SELF_MAC_ADDRESS + File.separator
                            + devNe.getDevName() + EXCEL_FILE_SUFFIX);
                    // Removes a copy left from an earlier run before the new one is copied in.
                    if (selMacAddrFile.exists()) {
                        selMacAddrFile.delete();
                    }

                    FileUtil.copy(new File(outFilePath), selMacAddrFile);
                }
            }

            logger.info("CollectMacInfoTask END");

        } catch (Exception e) {
            // Exceptions are logged at info level and end the task without the timing log below.
            logger.info("CollectMacInfoTask error: ", e);
            return;
        }
        long end = System.currentTimeMillis();
        logger.info("CollectMacInfoTask task  totalTime : {}", (end - start));
    }

    /**
     * 递归删除空目录
     */
    private static void doDeleteEmptyDir(File dir) {

        // Works depth-first, visiting the children before deleting the directory itself. Plain
        // files are never deleted, and File.delete fails on a directory that still holds anything,
        // so only chains of directories that contain no files disappear.
        if (dir.isDirectory()) {
            String[] children = dir.list();

            // 递归删除目录中的子目录下

            if (children != null) {
                for (String string : children) {
                    doDeleteEmptyDir(FileUtils.getFile(dir, string));
                }
            }

            // 目录此时为空，可以删除
            dir.delete();
        }

    }

    /**
     * 不支持自有MAC地址收集表，支持扩展收集功能。把获取的文件改名为设备名
     * @param devNe
     * @param file
     * @throws VMFException
     */
    private void unSupportSelfAndSupportEx(DevSysInfo devNe, File file) throws VMFException {
        // The target name is <device>.tar.gz in the dated directory; an unsafe name leaves the
        // downloaded archive under its original name.
        String exFileName = localFilePath + File.separator + devNe.getDevName() + FILE_NAME_END;
        if (!TEFileUtil.isSafePath(exFileName)) {
            logger.error("not security path");
            return;
        }

        File exFile = new File(exFileName);
        // An archive for the same device from an earlier run is removed so that the rename can
        // take its place.
        if (exFile.exists()) {
            exFile.delete();
        }

        // The rename result is only logged. If the rename fails, the archive stays as
        // ELANMAC1.TAR.GZ, and the next device's transfer deletes it.
        boolean result = file.renameTo(exFile);
        try {
            logger.info("<CollectMacInfoTask> rename result {}, for {}", result, exFile.getCanonicalPath());
        } catch (IOException e) {
            logger.error("unSupportSelfAndSupportEx() IOException!");
        }

    }

    /**
     *支持自有MAC地址收集表，解压得到的TXT文件导出Excel文件
     * @param file
     * @param devNe
     * @param outFilePath
     * @return 成功返回0，失败返回-1
     */
    private int supportSelfMacAddrCollect(File file, DevSysInfo devNe, String outFilePath) {
        // 改名为设备名
        String neNameTarGzFileName = localFilePath + File.separator + devNe.getDevName() + FILE_NAME_END;
        // The steps run in a fixed order, each needing the file made by the step before: rename to
        // <device>.tar.gz, gunzip to <device>.tar, untar, rename the text file to
        // <device>_elanmac.txt, then convert it to .xls. Every failure returns -1, so executeTask
        // skips the copy.
        if (!TEFileUtil.isSafePath(neNameTarGzFileName)) {
            logger.error("not security path");
            return -1;
        }

        File neNameTarGzFile = new File(neNameTarGzFileName);
        if (neNameTarGzFile.exists()) {
            neNameTarGzFile.delete();
        }

        boolean result = file.renameTo(neNameTarGzFile);
        try {
            logger.info("<CollectMacInfoTask> rename result {}, for {}", result, neNameTarGzFile.getCanonicalPath());
        } catch (IOException e) {
            logger.error("upportSelfMacAddrCollect() IOException!");
        }

        // 解析gz
        boolean isSuccess = fileHelper.decompressAndDeleteFile(neNameTarGzFile, new File(localFilePath), null);
        logger.info("<CollectMacInfoTask> un .gz {}", isSuccess);
        if (!isSuccess) {
            neNameTarGzFile.delete();
            logger.error("<CollectMacInfoTask> un .gz false {}", isSuccess);
            return error;
        }

        // 解析.tar
        String neNameTar = neNameTarGzFileName.replace(".gz", "");
        File neNameTarFile = new File(neNameTar);
        isSuccess = fileHelper.decompressAndDeleteFile(neNameTarFile, new File(localFilePath), null);
        if (!isSuccess) {
            neNameTarFile.delete();
            logger.error("<CollectMacInfoTask> un .tar false{}", isSuccess);
            return error;
        }

        // No separator is added because localFilePath already ends with one; the tar must contain
        // this fixed inner path.
        File txtFile = new File(localFilePath + txtFileName);
        if (!txtFile.exists()) {
            logger.error("<CollectMacInfoTask> txtFile is not existed");
            return error;
        }

        // 名字改成<设备名>_elanmac.txt
        String neNameTxtFilePath = localFilePath + File.separator + devNe.getDevName() + TXT_NAME_END;
        File neNameTxtFile = new File(neNameTxtFilePath);
        // Clears a text file left from an earlier run so that the rename can take its place.
        if (neNameTxtFile.exists()) {
            neNameTxtFile.delete();
        }

        isSuccess = txtFile.renameTo(neNameTxtFile);
        if (!isSuccess) {
            logger.error("<CollectMacInfoTask> txtFile rename failed");
            return error;
        }
        txtFile.delete();

        logger.info("<CollectMacInfoTask> un file done {}", neNameTxtFilePath);

        // 解析并导出Excel
        try {
            // analysisAndExportExcel reads the file at this canonical path and deletes it when it
            // fails.
            isSuccess = analysisAndExportExcel(neNameTxtFile.getCanonicalPath(), outFilePath, devNe);
        } catch (IOException e) {
            logger.error("neNameTxtFile IOException!");
            return error;
        }
        // Removes the empty huawei/ofs1/elanmac directory chain left by the tar, whether or not
        // the conversion succeeded; directories that still hold files stay.
        if (new File(localFilePath + File.separator + "huawei").exists()) {
            doDeleteEmptyDir(new File(localFilePath + File.separator + "huawei"));
        }
        if (!isSuccess) {
            logger.error("<CollectMacInfoTask> analysisAndExportExcel failed");
            return error;
        }

        // The text file is deleted here only after a successful conversion; in both failure cases
        // analysisAndExportExcel has already deleted it.
        neNameTxtFile.delete();

        return 0;
    }

    /**
     * Sets up an HFCP transfer of fileName from neFilePath on the device, addressed by its
     * physical ID, into localFilePath. Returns the transfer's result code, which the caller treats
     * as success only when it is 0.
     */
    private int getFileFromNE(DevSysInfo devNe) {

        logger.info("CollectMacInfoTask{} devNeName{}" + devNe.getDevName());

        TEHFCPFileInfo fileInfo = new TEHFCPFileInfo();

        fileInfo.setNeid(devNe.getDevPhyID());
        fileInfo.setNeFilePath(neFilePath);
        fileInfo.setLocalFilePath(localFilePath);

        fileInfo.setFileName(fileName);

        fileInfo.setFileMaxSize(FILE_MAX_SIZE);

        // Deleting any leftover archive first means the existence check in executeTask can only
        // find a file from this transfer.
        File file = new File(localFilePath + File.separator + fileName);
        if (file.exists()) {
            file.delete();
        }

        int iretcode = 0;
        iretcode = TEHFCPFileUtil.getFileFromNE(null, fileInfo);

        return iretcode;
    }

    /**
     * 获取文件，返回文件的byte[]类型
     * 
     * @param fileName 文件名称
     * @return 存在文件则返回文件的byte[]类型，获取失败则返回null
     */
    @SuppressWarnings("resource")
    public static byte[] getFileBytes(String fileName) {
        // Reads the whole file with one read call into an array sized by available(), while
        // synchronized on the lock object that TEHFCPFileMgr hands out for this file name. Returns
        // null when the file cannot be opened or reports no bytes.
        logger.info("<CollectMacInfoTask.getFileBytes> File Copy Handler ---- Get file bytes begin!");
        byte[] fileContent = null;
        BufferedInputStream bufIn = null;
        try {

            logger.info("<CollectMacInfoTask.getFileBytes> File Copy Handler ---- The file name is : "
                    + fileName);
            bufIn = new BufferedInputStream(new FileInputStream(fileName));

            int availableSize = bufIn.available();

            logger.info("<CollectMacInfoTask.getFileBytes> File Copy Handler ---- The file size is : "
                    + availableSize);

            if (availableSize <= 0) {
                logger.info("<CollectMacInfoTask.getFileBytes> File Copy Handler ---- Get file bytes result is null! ");
                return null;
            }

            fileContent = new byte[availableSize];
            // Any other code that synchronizes on the same per-file lock object cannot run at the
            // same time as this read.
            synchronized (TEHFCPFileMgr.instance().acquireFileReadWriteLock(fileName)) {
                int result = bufIn.read(fileContent);
                logger.info("read byte is " + String.valueOf(result));
            }

            bufIn.close();
        } catch (FileNotFoundException e) {
            logger.error("<CollectMacInfoTask.getFileBytes> File Copy Handler ---- Get file exception!");

        } catch (IOException e) {
            logger.error("<CollectMacInfoTask.getFileBytes> File Copy Handler ---- Get file exception!");
            logger.error("", e);
        } catch (Exception e) {
            logger.error("<CollectMacInfoTask.getFileBytes> File Copy Handler ---- Get file exception!");
            logger.error("", e);
        } finally {
            // Covers the early return and the exception paths, which skip the close inside the
            // try.
            if (null != bufIn) {
                try {
                    bufIn.close();
                } catch (IOException e) {
                    logger.error("", e);
                }
            }
        }

        logger.info("<CollectMacInfoTask.getFileBytes> File Copy Handler ---- Get file bytes success!");
        return fileContent;
    }

    /**
     * Gunzips a byte array in memory and appends one newline. Each read takes at most 500 bytes,
     * and the result array is regrown by copying after every read: 1200 bytes read as 500, 500 and
     * 200 give arrays of 500, 1000 and 1200 bytes, then 1201 with the newline. On an IOException
     * the bytes decompressed so far are returned without the newline, so input that is not gzip
     * gives an empty array.
     */
    public static byte[] distillFromZipFile(byte[] data) {
        byte[] res = new byte[0];
        GZIPInputStream zipStream = null;
        try {
            zipStream = new GZIPInputStream(new ByteArrayInputStream(data));
            byte[] tmp = new byte[500];
            int eof = 0;
            while (-1 != (eof = zipStream.read(tmp, 0, tmp.length))) {
                byte[] old = res;
                res = new byte[old.length + eof];
                System.arraycopy(old, 0, res, 0, old.length);
                System.arraycopy(tmp, 0, res, old.length, eof);
            }

            tmp = "\n".getBytes();
            byte[] old = res;
            res = new byte[old.length + tmp.length];
            System.arraycopy(old, 0, res, 0, old.length);
            System.arraycopy(tmp, 0, res, old.length, tmp.length);

            zipStream.close();
        } catch (IOException e) {
            logger.error("CollectMacInfoTask{} distillFromZipFile fail!");
            logger.error(e.getMessage());
            try {
                if (null != zipStream) {
                    zipStream.close();
                    zipStream = null;
                }

            } catch (IOException e1) {
                logger.error(e1.getMessage());
                zipStream = null;
            }
        } finally {
            zipStream = null;
        }
        return res;
    }

    /**
     * 读取配置文件配置项
     * @param strItemName
     * @return
     */
    private static String GetUserCfgInfo(String strItemName) {
        // The value comes from the trans section of the user configuration; executeTask gives
        // meaning only to "0" and "1".
        String strItemValue = UserCfgParamMgr.getInstance().GetTransValueByName(strItemName);
        return strItemValue;
    }

    /*
     * 从trans_ems.cfg读取是否支持自有MAC地址收集
     */
    private static boolean loadIsCollect() {
        // Defaults to true, so a missing file or a value that is not an integer leaves collection
        // on, while a missing key gives false. Of parsed values only the integer 1 gives true, so
        // "01" gives true and "2" gives false.
        boolean isCollect = true;
        String sysConfEnv = System.getenv("APP_ROOT") + File.separator + "etc" + File.separator
                + "oss_cfg" + File.separator + "trans" + File.separator + "core" + File.separator
                + "conf";
        String imapPath = sysConfEnv + File.separator + "trans_ems.cfg";
        Properties imapPro = new Properties();
        FileInputStream imapStream = null;
        try {
            File file = FileUtils.getFile(imapPath);
            imapStream = FileUtils.openInputStream(file);
            imapPro.load(imapStream);

            String bSupportSelfMacAddrCollect = imapPro.getProperty("bSupportSelfMacAddrCollect");
            if (null == bSupportSelfMacAddrCollect) {
                isCollect = false;
                logger.error("read bSupportSelfMacAddrCollect failed.");
                return isCollect;
            }
            logger.info("read bSupportSelfMacAddrCollect = " + bSupportSelfMacAddrCollect);
            int safeMode = Integer.parseInt(bSupportSelfMacAddrCollect);
            if (safeMode == 1) {
                isCollect = true;
            } else {
                isCollect = false;
            }
        } catch (Exception ex) {
            logger.error("read bSupportSelfMacAddrCollect Fail!", ex);
        } finally {
            try {
                if (null != imapStream) {
                    imapStream.close();
                }
            } catch (IOException e) {
                TELogFactory.getNormalLogger().error("load bSupportSelfMacAddrCollect Fail!", e);
            }
        }

        return isCollect;
    }

    /**
     * 以字节为单位读取文件，常用于读二进制文件，如图片、声音、影像等文件并取得字节数组
     */
    @SuppressWarnings("resource")
    public static byte[] readFileByByte(String fileName) {
        // Returns null for a missing or empty file and on any read error; otherwise it returns an
        // array sized to the file length.
        File file = new File(fileName);
        if ((!file.exists()) || (file.length() == 0)) {
            return null;
        }

        InputStream in = null;
        try {
            byte[] tempbytes = new byte[(int) file.length()];
            int byteread = 0;
            in = new FileInputStream(file);
            while ((byteread = in.read(tempbytes)) != -1) {
                System.out.write(tempbytes, 0, byteread);
            }
            return tempbytes;
        } catch (Exception e) {
            logger.error(FilterExceptionUtil.filterException(e));
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (Exception e2) {
                    logger.error(FilterExceptionUtil.filterException(e2));
                }
            }
        }
        return null;
    }

    /**
     * 解析byte并导出excel
     */
    private static boolean analysisAndExportExcel(String filePath, String outFilePath, DevSysInfo devNe) {
        // The input file is deleted whenever conversion fails here. Once saveExcel has been called
        // the method returns true, because saveExcel catches its own errors.
        byte[] bytes = readFileByByte(filePath);
        if (bytes == null) {
            new File(filePath).delete();
            logger.info("CollectMacInfoTask{} bytes is null");
            return false;
        }

        // byteToList gives null when the length does not fit the record layout and an empty list
        // when no record follows the header; both count as a format error.
        List<CollectMacInfo> collectMacInfos = byteToList(bytes);

        if (CollectionUtils.isEmpty(collectMacInfos)) {
            new File(filePath).delete();
            logger.info("CollectMacInfoTask{} file format error");
            return false;
        }
        // One four-element row per record, in the column order of the title row that saveExcel
        // writes.
        List<String[]> columnNames = new ArrayList<String[]>(collectMacInfos.size());
        for (CollectMacInfo collectMacInfo : collectMacInfos) {
            // Service ID, VLAN ID, MAC Address, Egress Interface
            String[] columnName = new String[4];
            columnNames.add(columnName);
            columnName[0] = collectMacInfo.getVpn();
            columnName[1] = collectMacInfo.getVlan();
            columnName[2] = collectMacInfo.getMac();
            // Only the egress column needs device data; the other three are taken from the parsed
            // record.
            columnName[3] = GetEgressInterface(collectMacInfo, devNe);
        }

        saveExcel(columnNames, outFilePath);
        return true;
    }

    /**
     * 获取Egress Interface
     * @param collectMacInfo
     * @param devNe
     * @return
     */
    private static String GetEgressInterface(CollectMacInfo collectMacInfo, DevSysInfo devNe) {
        // The port type is the decimal string that byteToList sets from the last byte of each
        // record. For example, PW ID 100 gives PW(Ethernet,100), QinQ ID 7 gives QINQ LINK-7, and
        // any unrecognised type gives UNKNOWN.
        String portType = collectMacInfo.getPortType();

        // PW：PW(Ethernet,<PW-ID>)
        if ("2".equals(portType)) {
            if (StringUtil.isEmpty(collectMacInfo.getPw())) {
                return "PW";
            }
            return "PW(Ethernet," + collectMacInfo.getPw() + ")";
        }
        // QinQ链路：QINQ LINK-<link-id>
        else if ("3".equals(portType)) {
            return "QINQ LINK-" + collectMacInfo.getQinq();
        }
        // 物理端口：<board_name>-<port_index>(<port_name>)
        else if ("1".equals(portType)) {
            // Boards are looked up by the device ID, not by the physical ID used for the file
            // transfer.
            int neID = devNe.getDevID();

            // byteToList fills slot and port only for port type 1, which is why only this branch
            // reads them.
            String slotId = collectMacInfo.getSolt();
            String portId = collectMacInfo.getPort();

            TEConfigurationDataMgr ngwdmDataMgr = TEConfigurationDataMgr.getInstance();
            TEBoard board = ngwdmDataMgr.getBoard(neID, Integer.parseInt(slotId));
            // A slot with no known board gives UNKNOWN rather than a partial name.
            if (null == board) {
                logger.error("CollectMacInfoTask{} slotId :" + slotId
                        + " board {} is null,so Egress Interface return UNKNOWN");
                return "UNKNOWN";
            }

            int boardType = board.getBoardType();
            String prtName = TEConfigurationDataMgr.getInstance().getPortName(neID,
                    Integer.parseInt(slotId), boardType, Integer.parseInt(portId));

            String boardName = ngwdmDataMgr.getBoardName(neID, Integer.parseInt(slotId));

            // Builds <board name>-<port number>(<port name>), where the port number is
            // TEPortUtil's conversion of the raw port index.
            return boardName + "-" + TEPortUtil.getPortNo(Integer.parseInt(portId)) + "(" + prtName + ")";
        }

        logger.error("CollectMacInfoTask{} portType {}" + portType);
        return "UNKNOWN";
    }

    /**
     * 生成Excel
     */
    public static void saveExcel(List<String[]> columnNames, String outFilePath) {
        // sheet的标题
        String[] title = { "Service ID", "VLAN ID", "MAC Address", "Egress Interface" };

        // 创建文件
        File file = FileUtils.getFile(outFilePath);

        // FileUtils.openOutputStream creates missing parent directories and truncates an existing
        // file, and try-with-resources closes the stream even when writing fails. A
        // FileNotFoundException is dropped without logging, other failures are logged, and in
        // every case the method returns normally.
        try (FileOutputStream fileOutputStream = FileUtils.openOutputStream(file)) {
            HSSFWorkbook wwb;

            //Excel文件由一个或多个工作表组成，HSSFWorkbook
            wwb = new HSSFWorkbook();

            //Excel工作表HSSFSheet
            HSSFSheet writableSheet = wwb.createSheet();

            //设置标题
            createFileTitle(writableSheet, title);
            //设置内容
            createFileContent(writableSheet, columnNames, title);
            wwb.write(fileOutputStream);
            wwb.close();
        } catch (FileNotFoundException e) {
        } catch (Exception ex) {
            logger.error(FilterExceptionUtil.filterException(ex));
        }

    }

    /**
     * 标题
     */
    public static void createFileTitle(HSSFSheet writableSheet, String[] title) {
        // Row 0 holds the headers, which is why createFileContent starts its rows at 1.
        HSSFRow row = writableSheet.createRow(0);

        for (int i = 0; i < title.length; i++) {
            HSSFCell cell = row.createCell(i);
            cell.setCellValue(csvHandlerStr(title[i]));
        }
    }

    /**
     * 内容
     */
    public static void createFileContent(HSSFSheet writableSheet, List<String[]> columnNames,
            String[] title) {
        // Record i goes to row i + 1 under the header. Each row uses title.length columns, so
        // every String[] must have at least that many entries.
        for (int i = 0; i < columnNames.size(); i++) {
            HSSFRow row = writableSheet.createRow(i + 1);
            for (int j = 0; j < title.length; j++) {
                HSSFCell cell = row.createCell(j);
                cell.setCellValue(csvHandlerStr(columnNames.get(i)[j]));
            }
        }
    }

    public static List<CollectMacInfo> byteToList(byte[] bytes) {
        // Scratch buffers reused for every record; each of their bytes is overwritten for each
        // record before it is read.
        byte[] macBytes = new byte[6];
        byte[] vpnBytes = new byte[4];
        byte[] vlanBytes = new byte[2];
        byte[] soltBytes = new byte[2];
        byte[] cardBytes = new byte[2];
        byte[] portBytes = new byte[2];
        byte[] macTypeBytes = new byte[1];
        byte[] protTypeBytes = new byte[1];
        byte[] pwOrQinqBytes = new byte[4];

        int length = bytes.length;
        // The layout is a 7-byte header followed by 20-byte records, so the length minus 7 must be
        // a multiple of 20. For example, 47 bytes give 2 records, 7 bytes give none, and 50 bytes
        // give null.
        if ((length - 7) % 20 != 0) {
            TELogFactory.getNormalLogger().error("byteToList error {} byte length{}" + bytes.length);
            return null;
        }

        int total = (length - 7) / 20;
        List<CollectMacInfo> collectMacInfos = new ArrayList<CollectMacInfo>();
        for (int i = 0; i < total; i++) {
            for (int j = 0; j < 20; j++) {
                // index is the absolute position in the array and g the offset inside the current
                // record, so the header bytes are never read.
                int index = j + i * 20 + 7;
                int g = (index - 7) % 20;
                // Offsets within a record: 0-5 MAC, 6-9 service ID, 10-11 VLAN, 12-13 slot, 14-15
                // card, 16-17 port, 18 MAC type, 19 port type.
                if ((0 <= g) && (g <= 5)) {
                    macBytes[g] = bytes[index];
                }
                if ((6 <= g) && (g <= 9)) {
                    vpnBytes[g - 6] = bytes[index];
                }
                if ((10 <= g) && (g <= 11)) {
                    vlanBytes[g - 10] = bytes[index];
                }
                if ((12 <= g) && (g <= 13)) {
                    soltBytes[g - 12] = bytes[index];
                }
                if ((14 <= g) && (g <= 15)) {
                    cardBytes[g - 14] = bytes[index];
                }

                // Offsets 14-17 are also read as one 4-byte value, which serves as the PW or QinQ
                // ID in place of card and port when the port type is 2 or 3.
                if ((14 <= g) && (g <= 17)) {
                    pwOrQinqBytes[g - 14] = bytes[index];
                }

                if ((16 <= g) && (g <= 17)) {
                    portBytes[g - 16] = bytes[index];
                }
                if (18 == g) {
                    macTypeBytes[0] = bytes[index];
                }
                if (19 == g) {
                    protTypeBytes[0] = bytes[index];
                }
            }
            CollectMacInfo collectMacInfo = new CollectMacInfo();
            // The port type decides which of the overlapping fields are stored; types other than
            // 1, 2 and 3 store none of them.
            int portType = readUnsignedChar(protTypeBytes[0]);
            String mac = IOStreamConvertor.getStringFromByteArray(macBytes);
            mac = mac.trim().replace(" ", "-");
            collectMacInfo.setMac(mac);
            collectMacInfo.setVpn(String.valueOf(IOStreamConvertor.readInt(vpnBytes, 0)));
            collectMacInfo.setVlan(String.valueOf(IOStreamConvertor.readUnsignedShort(vlanBytes, 0)));
            if (portType == 1) {
                collectMacInfo
                        .setSolt(String.valueOf(IOStreamConvertor.readUnsignedShort(soltBytes, 0)));
                collectMacInfo
                        .setCard(String.valueOf(IOStreamConvertor.readUnsignedShort(cardBytes, 0)));
                collectMacInfo
                        .setPort(String.valueOf(IOStreamConvertor.readUnsignedShort(portBytes, 0)));
            } else if (portType == 2) {
                collectMacInfo.setPw(String.valueOf(IOStreamConvertor.readInt(pwOrQinqBytes, 0)));
            } else if (portType == 3) {
                collectMacInfo.setQinq(String.valueOf(IOStreamConvertor.readInt(pwOrQinqBytes, 0)));
            }
            collectMacInfo.setMacType(String.valueOf(readUnsignedChar(macTypeBytes[0])));
            collectMacInfo.setPortType(String.valueOf(readUnsignedChar(protTypeBytes[0])));
            collectMacInfos.add(collectMacInfo);
        }
        return collectMacInfos;
    }

    /**
     * 将一个抽象为16进制的byte转成10进制
     */
    private static int readUnsignedChar(byte b) {
        // Values below 16 are returned unchanged, so byte 2 gives 2; larger values go through
        // readChar, where the character '3' gives 3 and 'c' gives 12.
        if (b < 0x010) {
            return b;
        }
        return readChar(b);
    }

    /**
     * 将一个抽象为16进制的字符转成10进制。如'a','b'等16进制字母
     */
    public static int readChar(byte b) {
        // Any byte that is not a hex letter is treated as a decimal digit by subtracting '0', so
        // other characters give values outside 0-9 without an error; for example 'g' gives 103 -
        // 48 = 55.
        switch (b) {
            case 'a':
            case 'A':
                return 10;
            case 'b':
            case 'B':
                return 11;
            case 'c':
            case 'C':
                return 12;
            case 'd':
            case 'D':
                return 13;
            case 'e':
            case 'E':
                return 14;
            case 'f':
            case 'F':
                return 15;
            default:
                return (b - '0');
        }
    }

    /**
     * 插入Excel表格特殊字符处理
     * @param str
     * @return
     */
    public static String csvHandlerStr(String str) {
        // Null or empty input gives an empty cell.
        if ((str == null) || "".equals(str)) {
            return "";
        }
        // Trimmed, and CR and LF are replaced with backspace characters, so the value holds no
        // line breaks.
        String tempDescription = str.trim().replace("\n", "\b").replace("\r", "\b");
        StringBuilder sb = new StringBuilder();
        // Three cases, checked in this order, add a leading double quote and tab. Text starting
        // with quotes and then a comma has its quotes doubled and gets a closing quote. Text
        // starting with quotes and then @, =, + or - loses its first character. Text starting
        // directly with @, =, + or - gets a closing quote, so =1+1 becomes "<tab>=1+1". Other text
        // is kept as it is.
        if (tempDescription.matches("^\"{1,},.*$")) {
            tempDescription = tempDescription.replace("\"", "\"\"");
            sb.append("\"\t");
            sb.append(tempDescription).append("\"");
        } else if (tempDescription.matches("^\"{1,}[@=+-].*$")) {
            sb.append("\"\t");
            sb.append(tempDescription.substring(1, tempDescription.length()));
        } else if (tempDescription.matches("^[@=+-].*$")) {
            sb.append("\"\t");
            sb.append(tempDescription).append("\"");
        } else {
            sb.append(tempDescription);
        }

        return sb.toString();
    }

}
