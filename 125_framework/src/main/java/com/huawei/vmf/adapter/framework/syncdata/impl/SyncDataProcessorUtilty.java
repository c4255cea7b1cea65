/*
 * Supports full data synchronization from network devices. It can cancel a running full sync over
 * NETCONF, wait for the device's result archive to appear under the FTP root, unpack that archive,
 * group the extracted XML files by feature, save serial numbers afterwards and clean up.
 * getFullSyncFileInfos drives the parsing: parseZipEntryInfos validates the archive, then
 * isSimpleZipFile decides whether it holds XML files directly or inner archives. Either
 * parseSimpleZipFile, or unzip followed by a breadth-first walk, produces ZipEntryInfo records,
 * which are sorted by part number and merged into one FullSyncFileInfo per feature. Extraction is
 * bounded by byte totals and an entry count, and every method is static with no shared state
 * besides the logger and constants.
 */
package com.huawei.vmf.adapter.framework.syncdata.impl;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.FileUtil;
import com.huawei.vmf.adapter.framework.Activator;
import com.huawei.vmf.adapter.framework.exception.DeviceOperationException;
import com.huawei.vmf.adapter.framework.exception.NetconfOperationException;
import com.huawei.vmf.adapter.framework.syncdata.DataSyncProcessNode;
import com.huawei.vmf.adapter.framework.syncdata.FullSyncFileInfo;
import com.huawei.vmf.adapter.framework.syncdata.SyncNodeInfoMgr;
import com.huawei.vmf.adapter.framework.syncdata.api.SyncCollectorDataSaveAPI;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncSNNode;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.common.util.VmfFileUtil;
import com.huawei.vmf.extendpoint.qat.IYangModelExtPoint;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.netconf.common.datadefination.ExecuteActionArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.datadefination.RpcReplyLogFilterSetter;
import com.huawei.vmf.netconf.service.INetconfClientFactory;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.commons.lang3.ArrayUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * 数据同步辅助类
 * 
 */
@SuppressWarnings("restriction")
public abstract class SyncDataProcessorUtilty
{
    /**
     * 同步文件压缩包默认缓存大小，字节单位
     */
    public static final int UNZIP_BUFFER_SIZE = 8192;
    
    /**
     * Byte limit applied directly to the running total of XML extracted from one simple archive,
     * and multiplied by the feature count to bound nested extraction (see getFullSyncFileInfos).
     */
    private static final int SINGLE_FEATURE_MAX_SIZE = 300000000; // 单个功能的zip文件解压后最大大小
    
    public static final String FULL_SYNC_ERROR_FILE_NAME = "error.xml";
    
    private static Logger logger = LoggerFactory.getLogger(SyncDataProcessorUtilty.class);
    
    public static final String SUFFIX_FOR_ZIP_FILE = ".zip";
    
    private static final String SUFFIX_FOR_XML_FILE = ".xml";
    
    private static final String CANCELSYNCHRONIZATION_NODE_NAME = "cancelSynchronization";
    
    private static final String YANG_CANCELSYNCHRONIZATION_NODE_NAME = "cancel-synchronization";
    
    private static final String NETCONF_NODE_NAME = "netconf";
    
    private static final String SYNCHRONIZATION_NODE_NAME = "synchronization";
    
    private static final String OPERATIONID_NODE_NAME = "operationId";
    
    private static final String YANG_SYNC_FULL_ID_NODE_NAME = "sync-full-id";
    
    /**
     * YANG模型,文件名形如huawei-x.zip或huawei-x_syncFull_y.zip
     */
    private static final String YANG_SYNC_DATA_FILENAME_PREFIX = "huawei-";
    
    /**
     * Sends a cancel request for the job's full sync id to the device. If the device IP cannot be
     * resolved, a VMFException is thrown before any NETCONF work starts.
     */
    public static void cancelFullSync(DataSyncProcessNode fullSyncJob)
        throws VMFException
    {
        int devId = fullSyncJob.getNeID();
        String devIp = Activator.getDeviceService().getDevIPByID(devId);
        if (!StringUtils.hasText(devIp))
        {
            logger.error("can't get device ip, devId={}", devId);
            throw new VMFException(1107498878);
        }
        
        String cancelXml = null;
        Object yangModelObj =
            FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IYangModelExtPoint.class);
        // The YANG message form is chosen only when the extension point is registered and reports
        // YANG support for this device; otherwise the legacy form is sent.
        if (null != yangModelObj && ((IYangModelExtPoint)yangModelObj).isSupportYang(devId, devIp))
        {
            cancelXml = genYangCancelXml(fullSyncJob.getFullSyncId());
        }
        else
        {
            cancelXml = genCancelXml(fullSyncJob.getFullSyncId());
        }
        
        // The client is obtained for this call only and is closed in the finally block on every
        // path, including a rejected reply or a NetconfException.
        INetconfClientFactory<NetconfAccessInfo> netconfClientFactory =
            Activator.getService(INetconfClientFactory.class);
        INetconfClient netconfClient =
            netconfClientFactory.getNetconfClient(new NetconfAccessInfo(devId, devIp),
                SyncDataProcessorUtilty.class.getName());
        IRpcReply rpcReply = null;
        try
        {
            ExecuteActionArg executeActionArg = new ExecuteActionArg(cancelXml, cancelXml);
            RpcReplyLogFilterSetter.addDispAllFilter(executeActionArg);
            rpcReply = netconfClient.executeAction(executeActionArg);
            // A reply that is not OK becomes a DeviceOperationException carrying the reply, so
            // callers can see the device's error.
            if (!rpcReply.isOK())
            {
                throw new DeviceOperationException(devId, rpcReply);
            }
        }
        catch (NetconfException e)
        {
            // Transport-level failures are rethrown as NetconfOperationException, keeping the
            // original error code and cause.
            throw new NetconfOperationException(e.getErrorCode(), e);
        }
        finally
        {
            netconfClientFactory.close(netconfClient);
        }
    }
    
    /**
     * Never throws: null is ignored and a close failure is only logged, so it can be called from
     * finally blocks after a failed or skipped open.
     */
    public static void closeQuietly(ZipFile zipFile)
    {
        if (null != zipFile)
        {
            try
            {
                zipFile.close();
            }
            catch (IOException e)
            {
                logger.error("close zipFile error. zipFilePath=" + CommonUtil.getRelativePath(zipFile.getName()), e);
            }
        }
    }
    
    /**
     * 删除数据回调
     * 
     * @param syncJob 同步任务，处理同步文件并删除解压目录
     */
    public static void deleteData(DataSyncProcessNode syncJob)
    {
        // The processed archive is handed over with a success flag that is true only when the
        // job's process result is 0. Afterwards the extraction directory derived from the archive
        // name is removed.
        SyncCollectorDataSaveAPI.getInstance().dealSyncfile(syncJob.getFtpServerVmfRootPath(),
            syncJob.getFullSyncZipFilePrefixName(),
            syncJob.getFullSyncZipFileName(),
            syncJob.getProcessResult() == 0);
        
        FileUtil.deleteFile(FileGenerator.generate(getUnzipRootPath(syncJob)));
    }
    
    public static Map<String, FullSyncFileInfo> getFullSyncFileInfos(DataSyncProcessNode syncJob)
        throws VMFException
    {
        // The byte limit for nested extraction scales with the number of features this job
        // processes.
        return getFullSyncFileInfos(syncJob.getSyncDataRspZipFilePath(), syncJob.getProcessFeatureLst().size());
    }
    
    public static Map<String, FullSyncFileInfo> getFullSyncFileInfos(String zipFilePath, int featureSize)
        throws VMFException
    {
        
        // Computed as Long so the product cannot overflow int: 10 features give 3,000,000,000,
        // which is above Integer.MAX_VALUE. With zero features the limit is 0, so nested
        // extraction fails on its first byte.
        Long maxSize = Long.valueOf(SINGLE_FEATURE_MAX_SIZE) * featureSize;
        List<ZipEntryInfo> zipEntryInfos = parseZipEntryInfos(zipFilePath, maxSize);
        // Orders entries by the part number after the last underscore, so the parts of one feature
        // are added to its FullSyncFileInfo in order. Ties keep their parse order because
        // Collections.sort is stable.
        Collections.sort(zipEntryInfos, new Comparator<ZipEntryInfo>()
        {
            @Override
            public int compare(ZipEntryInfo arg0, ZipEntryInfo arg1)
            {
                return getFileIndex(arg0.getName()) - getFileIndex(arg1.getName());
            }
            
            private int getFileIndex(String fileName)
            {
                // Example: 'huawei-ifm_syncFull_3.xml' gives the text between the last '_' and the
                // first '.', which is '3', so the index is 3. For 'sync_full_rpc.xml' the text is
                // 'rpc': parsing fails and the default 1 is used without logging. Any other
                // non-numeric text also falls back to 1 but is logged.
                int startIndex = fileName.lastIndexOf("_");
                String num = fileName.substring(startIndex + 1, fileName.indexOf("."));
                int index = 1;
                try
                {
                    index = Integer.parseInt(num);
                }
                catch (NumberFormatException e)
                {
                    if (!"rpc".equals(num))
                    {
                        logger.error("find excepted sync file name : " + fileName);
                    }
                }
                return index;
            }
        });
        
        // Keyed by feature name, so a feature split across several files maps to a single
        // FullSyncFileInfo holding all of its parts.
        Map<String, FullSyncFileInfo> fullSyncFileInfoMap = new HashMap<String, FullSyncFileInfo>();
        
        for (ZipEntryInfo zipEntryInfo : zipEntryInfos)
        {
            String tmpFeatureName = null;
            // 特性文件名如sync_full_[xxx]_yyy.xml把 _sync_full和.xml去掉
            if ("sync_full_rpc.xml".equals(zipEntryInfo.getName()))
            {// add the supporting flag file
                // The flag file contains no '_sync' that extractFeatureName could find, so its key
                // is made by stripping '.xml' instead, giving 'sync_full_rpc'.
                tmpFeatureName = zipEntryInfo.getName().replace(SUFFIX_FOR_XML_FILE, "");
            }
            else
            {
				// Example: 'dir/huawei-ifm_syncFull_2.xml' yields 'huawei-ifm', which the next
				// step shortens to 'ifm'.
				tmpFeatureName = extractFeatureName(zipEntryInfo.getName());
            }
            if (tmpFeatureName.startsWith(YANG_SYNC_DATA_FILENAME_PREFIX))
            {// huawei-x和huawei-x_syncFull_y去掉huawei-及_y
                tmpFeatureName = tmpFeatureName.replaceFirst(YANG_SYNC_DATA_FILENAME_PREFIX, "");
            }
            
            FullSyncFileInfo fullSyncFileInfo = fullSyncFileInfoMap.get(tmpFeatureName);
            if (null == fullSyncFileInfo)
            {
                fullSyncFileInfo = new FullSyncFileInfo();
                fullSyncFileInfoMap.put(tmpFeatureName, fullSyncFileInfo);
            }
            fullSyncFileInfo.addZipEntryFileInfo(zipEntryInfo.getName(),
                zipEntryInfo.getZipFilePath(),
                zipEntryInfo.getSize());
        }
        return fullSyncFileInfoMap;
    }
    
    public static Logger getLogger()
    {
        return logger;
    }
    
    public static void saveDevSerialNum(DataSyncProcessNode syncJob)
    {
        // Passes null so the sync record is looked up by device id and platform type.
        saveDevSerialNum(syncJob, null);
    }
    
    public static void saveDevSerialNum(DataSyncProcessNode syncJob, DataSyncSNNode devSyncInfo)
    {
        // A supplied record is used as is. Otherwise one is fetched, and when none exists the
        // method logs and returns without saving anything.
        DataSyncSNNode tmpDevSyncInfo = devSyncInfo;
        if (null == tmpDevSyncInfo)
        {
            tmpDevSyncInfo =
                SyncNodeInfoMgr.getInstance().getDataSyncSNNode(syncJob.getNeID(), syncJob.getPlatformType()
                    .getType());
            if (null == tmpDevSyncInfo)
            {
                logger.error("no synchronize device info, {}", syncJob);
                return;
            }
        }
        
        // 更新同步后的devsn
        if (syncJob.needUpdateSerialNum())
        {
            // Reached only when the job asks for a serial update; otherwise the record is not
            // written back at all.
            SerialNumMgr.updateCurDevSerialNumAfterSync(tmpDevSyncInfo,
                syncJob.getTargetSerialNum(),
                syncJob.getTargetSerialTime());
            
            // 首次同步时，同步结束后在这里刷新devSerial号和snTime
            if (syncJob.isFullSyncJob())
            {
                // For a full sync, the target serial and time also become the record's current
                // serial and initial time, but only when a target time exists. The retry counter
                // is cleared together with them.
                if (null != syncJob.getTargetSerialTime())
                {
                    tmpDevSyncInfo.setCurDevSerialNum(syncJob.getTargetSerialNum());
                    tmpDevSyncInfo.setSerialNumInitTime(syncJob.getTargetSerialTime());
                    // 同时要记录该同步对象当前的SyncSN和时间清空重试次数
                    tmpDevSyncInfo.clearRetryTimes();
                }
            }
            
            // Persists the record with both updates above applied.
            SyncNodeInfoMgr.getInstance().updateSyncNodeInfo(tmpDevSyncInfo);
        }
    }
    
    /**
     * Polls for the job's archive under the FTP root, up to the configured number of attempts,
     * sleeping the configured time between attempts. Returns 0 when the file appears or the job is
     * already finished (for example cancelled). Returns one error code when waiting fails or is
     * interrupted, and another when all attempts pass without the file.
     */
    public static int waitFile(DataSyncProcessNode dataSyncProcessNode)
    {
        String fileRARName = dataSyncProcessNode.getFullSyncZipFileName();
        String absoulateFileName = dataSyncProcessNode.getFtpServerVmfRootPath() + File.separator + fileRARName;
        //等待期间进度从21开始，按等待次数平分推进39
        long start = System.currentTimeMillis();
        
        logger.info("waiting for ftp data:{}", CommonUtil.getRelativePath(absoulateFileName));
        File goalFile = FileGenerator.generate(absoulateFileName);
        int index = 0;
        // Integer division: with 10 attempts the step is 3 and progress climbs from 21 to 51. With
        // more than 39 attempts the step is 0 and progress stays at 21.
        int processStep = 39 / SyncConfigInfoMgr.getInstance().getFtpWaitTimes();
        int progress = 21;
        try
        {
            while (index < SyncConfigInfoMgr.getInstance().getFtpWaitTimes())
            {
                // 等待后要判断是否是被取消的任务
                if (dataSyncProcessNode.isFinished())
                {
                    logger.debug("manual synchronize job has been canceled:{}", dataSyncProcessNode);
                    return 0;
                }
                
                // The finished check runs before this existence check, so a cancelled job returns
                // without looking at the file.
                if (goalFile.exists())
                {
                    logger.info(CommonUtil.getRelativePath(absoulateFileName) + " is exist, waiting time={} (ms)",
                        goalFile.lastModified() - start);
                    return 0;
                }
                // An InterruptedException from the sleep lands in the catch below and yields the
                // error code instead of propagating.
                Thread.sleep(SyncConfigInfoMgr.getInstance().getWaitFileSleepTime());
                index++;
                progress += processStep;
                dataSyncProcessNode.setProgress(progress);
            }
        }
        catch (Exception e)
        {
            logger.error("waitFTP error, fileName = {}", CommonUtil.getRelativePath(absoulateFileName));
            return 1107497880;
        }
        finally
        {
            // Logged on every exit, including the early returns above.
            logger.info("waiting for ftp data finish:{}(ms)", (System.currentTimeMillis() - start));
        }
        logger.error(CommonUtil.getRelativePath(absoulateFileName) + " is not exist");
        return 1107497866;
    }
    
    /**
     * Returns the text after the first '/' up to the first '_sync' (matched case-insensitively)
     * after it. With no '/', indexOf gives -1 and both the search and the substring start at 0. A
     * name with no such marker makes substring throw StringIndexOutOfBoundsException, which is why
     * the flag file is handled separately.
     */
    private static String extractFeatureName(String fileName)
    {
        int slash = fileName.indexOf('/');
        int underline = fileName.toLowerCase(Locale.ROOT).indexOf("_sync", slash);
        return fileName.substring(slash + 1, underline);
    }
    
    /**
     * Builds the legacy cancel request: nested netconf, synchronization, cancelSynchronization and
     * operationId elements with the id as text, closed in reverse order through the '/'-prefixed
     * names passed to addFix.
     */
    private static String genCancelXml(int fullSyncId)
    {
        StringBuilder builder = new StringBuilder();
        builder.append(NetconfSyncMessageHelper.addFix(NETCONF_NODE_NAME + " xmlns=\"http://www.huawei.com/netconf/vrp\" format-version=\"1.0\" content-version=\"1.0\" "));
        builder.append(NetconfSyncMessageHelper.addFix(SYNCHRONIZATION_NODE_NAME));
        builder.append(NetconfSyncMessageHelper.addFix(CANCELSYNCHRONIZATION_NODE_NAME));
        builder.append(NetconfSyncMessageHelper.addFix(OPERATIONID_NODE_NAME));
        builder.append(fullSyncId);
        builder.append(NetconfSyncMessageHelper.addFix("/" + OPERATIONID_NODE_NAME));
        builder.append(NetconfSyncMessageHelper.addFix("/"
            + CANCELSYNCHRONIZATION_NODE_NAME));
        builder.append(NetconfSyncMessageHelper.addFix("/"
            + SYNCHRONIZATION_NODE_NAME));
        builder.append(NetconfSyncMessageHelper.addFix("/" + NETCONF_NODE_NAME));
        return builder.toString();
    }
    
    /**
     * Builds the YANG cancel request: a cancel-synchronization element with a sync-full-id child
     * holding the id.
     */
    private static String genYangCancelXml(int fullSyncId)
    {
        StringBuilder builder = new StringBuilder();
        builder.append(NetconfSyncMessageHelper.addFix(YANG_CANCELSYNCHRONIZATION_NODE_NAME
            + " xmlns=\"urn:huawei:yang:huawei-netconf-sync\""));
        builder.append(NetconfSyncMessageHelper.addFix(YANG_SYNC_FULL_ID_NODE_NAME));
        builder.append(fullSyncId);
        builder.append(NetconfSyncMessageHelper.addFix("/"
            + YANG_SYNC_FULL_ID_NODE_NAME));
        builder.append(NetconfSyncMessageHelper.addFix("/"
            + YANG_CANCELSYNCHRONIZATION_NODE_NAME));
        return builder.toString();
    }
    
    /**
     * Strips the last '.zip' (matched case-insensitively) from the archive name and appends the
     * rest to the FTP root, e.g. 'job_1.ZIP' gives root/job_1. The name must contain '.zip' in
     * some case, or substring receives -1 and throws.
     */
    private static String getUnzipRootPath(DataSyncProcessNode syncJob)
    {
        String fullSyncZipFileName = syncJob.getFullSyncZipFileName();
        return syncJob.getFtpServerVmfRootPath() + File.separator
            + fullSyncZipFileName.substring(0,
                org.apache.commons.lang3.StringUtils.lowerCase(fullSyncZipFileName).lastIndexOf(".zip"));
    }
    
    /**
     * Classifies the archive by its first entry that is XML or zip: true for XML (files read
     * directly), false for zip (inner archives). Directories are skipped, and other entries are
     * logged and counted toward the 310000 cap. Each inspected name goes through validateFileName
     * first. If no XML or zip entry is found, including in an empty archive, a VMFException is
     * thrown.
     */
    private static boolean isSimpleZipFile(ZipFile zipFile)
        throws VMFException, IOException
    {
        String zipFilePath = zipFile.getName();
        Enumeration<? extends ZipEntry> en = zipFile.entries();
        int entries = 0;
        while (en.hasMoreElements())
        {
            ZipEntry zipEntry = en.nextElement();
            if (zipEntry.isDirectory())
            {
                continue;
            }
            String name = zipEntry.getName();
            
            FileGenerator.validateFileName(name,".");
            if (isXmlFile(name))
            {
                return true;
            }
            else if (isZipFile(name))
            {
                return false;
            }
            else
            {
                logger.warn("zipEntry file type incorrect. zipEntryName={}, zipFile={}",
                    StringUtil.filterLog(name),
                    CommonUtil.getRelativePath(zipFilePath));
                entries++;
                if (entries > 310000)
                {
                    throw new IllegalStateException("Too many files to unzip.");
                }
                entries++;
                if (entries > 310000)
                {
                    throw new IllegalStateException("Too many files to unzip.");
                }
            }
        }
        
        throw new VMFException(1107497882,
            "zipfile is empty or file type is incorrect. zipFilePath="
                + CommonUtil.getRelativePath(zipFilePath));
    }
    
    private static boolean isXmlFile(String name)
    {
        // Case-sensitive, unlike isZipFile, so 'A.XML' is not treated as XML.
        return name.endsWith(SUFFIX_FOR_XML_FILE);
    }
    
    private static boolean isZipFile(String name)
    {
        return org.apache.commons.lang3.StringUtils.lowerCase(name).endsWith(SUFFIX_FOR_ZIP_FILE);
    }
    
    /**
     * Opens the file, parses it with the ZipFile overload and closes it on every path.
     */
    private static List<ZipEntryInfo> parseSimpleZipFile(File zipFile)
        throws IOException
    {
        ZipFile tmpZipFile = null;
        try
        {
            tmpZipFile = new ZipFile(zipFile);
            return parseSimpleZipFile(tmpZipFile);
        }
        finally
        {
            closeQuietly(tmpZipFile);
        }
    }
    
    /**
     * Extracts each XML entry into a directory beside the archive named after it without '.zip',
     * e.g. /data/job.zip into /data/job/. Returns one ZipEntryInfo per extracted entry; non-XML
     * entries are only logged. The caller owns the ZipFile and must close it.
     */
    private static List<ZipEntryInfo> parseSimpleZipFile(ZipFile zipFile)
        throws IOException
    {
        List<ZipEntryInfo> zipEntryInfos = new ArrayList<ZipEntryInfo>();
        String zipFilePath = zipFile.getName();
        byte[] buffer = new byte[UNZIP_BUFFER_SIZE];
        Enumeration<? extends ZipEntry> en = zipFile.entries();
        // Shared by all entries, so SINGLE_FEATURE_MAX_SIZE bounds the sum of every XML file in
        // this archive, not each file separately.
        long total = 0;
        int length = -1;
        String unzipParentPath = FileGenerator.generate(zipFilePath.substring(0,
            org.apache.commons.lang3.StringUtils.lowerCase(zipFilePath).lastIndexOf(SUFFIX_FOR_ZIP_FILE)))
            .getCanonicalPath();
        
        while (en.hasMoreElements())
        {
            ZipEntry zipEntry = en.nextElement();
            if (zipEntry.isDirectory())
            {
                continue;
            }
            String name = zipEntry.getName();
            if (isXmlFile(name))
            {
                FileGenerator.validateFileName(zipEntry.getName(),".");
                File file = FileGenerator.generate(unzipParentPath, name);
                // A failed mkdirs is only logged, and the code goes on to open the output file
                // anyway.
                if (!file.getParentFile().exists() && !file.getParentFile().mkdirs())
                {
                    logger.error("mkdirs error. directory path = {}. ",
                        CommonUtil.getRelativePath(file.getParentFile()));
                }
                
                // try-with-resources closes both streams for each entry, including when the size
                // check throws.
                try (InputStream in = zipFile.getInputStream(zipEntry);
                    BufferedOutputStream out =
                        new BufferedOutputStream(FileGenerator.generateFileOutputStream(file.getCanonicalPath())))
                {
                    while (true)
                    {
                        length = in.read(buffer);
                        if (-1 == length)
                        {
                            break;
                        }
                        out.write(buffer, 0, length);
                        // 检验解压缩后的同步文件大小,（如果文件过大）输出错误记录并终止解压缩
                        total += length;
                        if (total > SINGLE_FEATURE_MAX_SIZE)
                        {
                            logger.error("check the size of sync file failed! total={},maxSize={}.",
                                total,
                                SINGLE_FEATURE_MAX_SIZE);
                            // Aborts the whole archive. When called through parseZipEntryInfos,
                            // this IOException is wrapped there in a VMFException.
                            throw new IOException("check the size of sync file failed");
                        }
                    }
                }
                zipEntryInfos.add(new ZipEntryInfo(name, zipFilePath, total));
            }
            else
            {
                logger.warn("zipEntry file type incorrect. zipEntryName={}, zipFile={}",
                    StringUtil.filterLog(name),
                    CommonUtil.getRelativePath(zipFilePath));
            }
        }
        return zipEntryInfos;
    }
    
    /**
     * Validates the archive path, size and entry suffixes, then returns the extracted XML entries.
     * A simple archive is parsed directly. Otherwise every entry is extracted into the archive's
     * parent directory and the directory named after the archive is walked breadth-first. Any
     * exception that is not a VMFException, including the IllegalStateExceptions from validation,
     * is wrapped in a VMFException with the relative path.
     */
    private static List<ZipEntryInfo> parseZipEntryInfos(String zipFilePath, Long maxSize)
        throws VMFException
    {
        String ftpServerVmfRootPath = FileGenerator.generate(zipFilePath).getParent();
        String fullSyncZipFileName = FileGenerator.generate(zipFilePath).getName();
        ZipFile zipFile = null;
        try
        {
            // 默认ZipFile构造，支持解压UTF8编码压缩包内文件名，如不支持，会返回ZipException: invalid CEN header
            if(FileGenerator.isValidedPath(zipFilePath)){
             // 检验压缩包大小是否异常
                FileGenerator.validateSize(zipFilePath);
                // 检查文件类型和数量
                if (!VmfFileUtil.checkZipFilesSuffix(zipFilePath))
                {
                    throw new IllegalStateException("the zip entry's type is invalided !");
                }    
            }else{
                throw new IllegalStateException("the zip file's path is invalided !");
            }
            
            // The ZipFile stays open for both branches and is closed in the finally block,
            // including after the early return.
            zipFile = new ZipFile(zipFilePath);
            if (isSimpleZipFile(zipFile))
            {
                return parseSimpleZipFile(zipFile);
            }
            else
            {
                // Entries keep their inner paths, so inner archives are expected under a folder
                // named after the outer archive; that folder is what gets listed next.
                unzip(zipFile, ftpServerVmfRootPath, maxSize);
            }
            
            List<ZipEntryInfo> zipEntryInfos = new ArrayList<ZipEntryInfo>();
            File unzipParentFile =
                FileGenerator
                    .generate(ftpServerVmfRootPath,
                        fullSyncZipFileName.substring(0,
                            org.apache.commons.lang3.StringUtils.lowerCase(fullSyncZipFileName)
                                .lastIndexOf(SUFFIX_FOR_ZIP_FILE)));
            File[] innerZipFiles = unzipParentFile.listFiles();
            // An empty or missing folder means the nested layout was not produced, and this is
            // reported as an error.
            if (ArrayUtils.isEmpty(innerZipFiles))
            {
                throw new VMFException(1107497882, "unzip inner zipfile is empty. zipFileName = "
                    + CommonUtil.getRelativePath(zipFilePath));
            }
            // Queue walk: inner zips are checked and parsed (which extracts their XML beside
            // them), directories add their children, XML files already on disk are skipped, and
            // anything else is logged.
            Queue<File> unParseFiles = new LinkedList<File>(Arrays.asList(innerZipFiles));
            while (!unParseFiles.isEmpty())
            {
                File tmpFile = unParseFiles.poll();
                if (isZipFile(tmpFile.getName()))
                {
                    // Each inner archive must pass the signature and suffix checks before its XML
                    // is extracted under parseSimpleZipFile's own byte limit.
                    checkFileHeadAndSize(tmpFile.getCanonicalPath(), maxSize);
                    zipEntryInfos.addAll(parseSimpleZipFile(tmpFile));
                }
                else if (tmpFile.isDirectory())
                {
                    File[] childFiles = tmpFile.listFiles();
                    if (!ArrayUtils.isEmpty(childFiles))
                    {
                        unParseFiles.addAll(Arrays.asList(childFiles));
                    }
                }
                else if (isXmlFile(tmpFile.getName()))
                {
                    continue;
                }
                else
                {
                    logger.warn("invalidate sync-full file type. fileName = {}.",
                        CommonUtil.getRelativePath(tmpFile));
                }
            }
            
            return zipEntryInfos;
        }
        catch (VMFException e)
        {
            // Rethrown unchanged so the generic handler below does not wrap it a second time.
            throw e;
        }
        catch (Exception e)
        {
            throw new VMFException(1107497882, "parse zipfile error. zipFilePath="
                + CommonUtil.getRelativePath(zipFilePath),
                e);
        }
        finally
        {
            closeQuietly(zipFile);
        }
    }
    
    /**
     * Extracts every non-directory entry under unzipParentPath, keeping entry paths. total counts
     * bytes across all entries against maxSize, and entries counts finished entries, failing past
     * 310000. Either limit throws a VMFException, and IOExceptions are wrapped with a different
     * code. Files already written stay on disk.
     */
    private static void unzip(ZipFile zipFile, String unzipParentPath, long maxSize)
        throws VMFException
    {
        Enumeration<?> en = zipFile.entries();
        byte[] buffer = new byte[UNZIP_BUFFER_SIZE];
        int length = -1;
        InputStream in = null;
        long total = 0;
        int entries = 0;
        BufferedOutputStream out = null;
        try
        {
            while (en.hasMoreElements())
            {
                ZipEntry zipEntry = (ZipEntry)en.nextElement();
                if (zipEntry.isDirectory())
                {
                    continue;
                }
                
                FileGenerator.validateFileName(zipEntry.getName(),".");
                File file = FileGenerator.generate(unzipParentPath, zipEntry.getName());
                if (!file.getParentFile().exists() && !file.getParentFile().mkdirs())
                {
                    logger.error("mkdirs error. directory path = {}. ",
                        CommonUtil.getRelativePath(file.getParentFile()));
                }
                
                in = zipFile.getInputStream(zipEntry);
                // in and out are reassigned for each entry, and each pair is closed when its entry
                // ends, so the finally block matters only when an error interrupts an entry.
                out = new BufferedOutputStream(FileGenerator.generateFileOutputStream(file.getCanonicalPath()));
                while (true)
                {
                    length = in.read(buffer);
                    if (-1 == length)
                    {
                        // 检验解压缩后的同步文件个数,（如果文件过多）输出错误记录并终止解压缩
                        entries++;
                        if (entries > 310000)
                        {
                            logger.error("check the number of sync file failed! entries={},TOOMANY={}.",
                                entries,
                                310000);
                            throw new VMFException(1107497880, "Too many files to unzip.");
                        }
                        // Flushes and closes this entry's streams before moving on to the next
                        // entry.
                        out.flush();
                        out.close();
                        in.close();
                        break;
                    }
                    out.write(buffer, 0, length);
                    // 检验解压缩后的同步文件大小,（如果文件过大）输出错误记录并终止解压缩
                    total += length;
                    // Example: with maxSize 300000000 (one feature), the write that lifts the
                    // running total past that limit stops extraction, even if it happens in a
                    // later entry.
                    if (total > maxSize)
                    {
                        out.flush();
                        out.close();
                        in.close();
                        logger.error("check the size of sync file failed! total={},maxSize={}.", total, maxSize);
                        throw new VMFException(1107497880, "check the size of sync file failed");
                    }
                }
            }
        }
        catch (IOException e)
        {
            throw new VMFException(1107497882, "upzip file error, zipFile="
                + zipFile.getName() + ", unzipParentPath=" + CommonUtil.getRelativePath(unzipParentPath),
                e);
        }
        finally
        {
            // Close errors here are logged and ignored, so they cannot replace an exception
            // already being thrown.
            if (out != null)
            {
                try
                {
                    out.close();
                }
                catch (IOException e)
                {
                    logger.error("ignore close out error");
                }
            }
            if (in != null)
            {
                try
                {
                    in.close();
                }
                catch (IOException e)
                {
                    logger.error("ignore close in error");
                }
            }
        }
    }
    
    /**
     * Returns true only when the file starts with the given signature and
     * VmfFileUtil.checkZipFilesSuffix accepts it. Otherwise it logs the file name and throws a
     * VMFException, so callers use it as a guard.
     */
    private static boolean checkFileHeadAndSize(String path, Long maxSize) throws VMFException
    {
        // zip文件头标识
        if (!VmfFileUtil.checkFileHead(path, "504B0304"))
        {
            logger.error("check the head of {} failed.", FileGenerator.generate(path).getName());
            throw new VMFException(1107497880, "check the head of sync file failed");
        }
        
        if (!VmfFileUtil.checkZipFilesSuffix(path))
        {
            logger.error("check the suffix of {} failed. ", FileGenerator.generate(path).getName());
            throw new VMFException(1107497880, "check the suffix of sync file failed");
        }
        return true;
    }
}
