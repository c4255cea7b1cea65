/*
 * Collects a device's full-sync data over NETCONF and packages it for the next processing stage.
 * preExecute clears leftovers and fixes the target serial number. processTarget then trims the
 * features to collect and fetches every reply page of each feature into XML files in a per-job
 * staging directory. It zips those files in batches of 100, packs the batch zips into one outer
 * zip and hands the job on. postExecute reports each feature not recorded as failed. The job
 * object carries shared state between the steps, such as the staging directory name, the target
 * serial number and progress, which rises from 20 through about 40 to 60.
 */
package com.huawei.vmf.adapter.framework.syncdata.scheduler;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.Activator;
import com.huawei.vmf.adapter.framework.syncdata.DataSyncProcessNode;
import com.huawei.vmf.adapter.framework.syncdata.FullSyncInfo;
import com.huawei.vmf.adapter.framework.syncdata.SyncNodeInfoMgr;
import com.huawei.vmf.adapter.framework.syncdata.impl.LockListener;
import com.huawei.vmf.adapter.framework.syncdata.impl.SerialNumMgr;
import com.huawei.vmf.adapter.framework.syncdata.impl.SyncConfigInfoMgr;
import com.huawei.vmf.adapter.framework.syncdata.impl.SyncFeatureInfoMgr;
import com.huawei.vmf.adapter.framework.util.FileUtil;
import com.huawei.vmf.adapter.framework.util.SyncCommonUtil;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncSNNode;
import com.huawei.vmf.netconf.common.datadefination.GetArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.datadefination.ReqCmd;
import com.huawei.vmf.netconf.service.ICacheNetconfClient;
import com.huawei.vmf.netconf.service.INetconfClientFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * 采集器Netconf方式
 */
public class SyncDataCollectByNetconfAdapter extends AbstractActionAdapter implements IActionAdapter<DataSyncProcessNode> {
    /**
     * 日志
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(SyncDataCollectByNetconfAdapter.class);
    /**
     * Message reported for the current feature when the device serial number no longer matches the
     * target set in preExecute.
     */
    private static final String FLOW_ID_CHG_MSG = "Synchronized failed because configurations were changed during the synchronization. Try again later.";
    /**
     * Number of XML page files packed into each inner zip.
     */
    private static final int FILES_PER_ZIP = 100;
    /**
     * Multiplier applied in getTimeout to the configured collection timeout.
     */
    private static final int TIME_COUNT = 2;
    /**
     * Buffer size used when copying a file into a zip entry.
     */
    private static final int BYTE_SIZE = 4096;

    @Override
    public boolean preExecute(DataSyncProcessNode syncJob) {
        // Prefixes the current worker thread's name with SyncByNetconf- for logging.
        Thread.currentThread().setName("SyncByNetconf-" + Thread.currentThread().getName());

        // Removes files under the root path that match this device's ID before a new collection
        // starts.
        FileUtil.deleteFileByKey(syncJob.getFtpServerVmfRootPath(), String.valueOf(syncJob.getNeID()));

        // A job already marked finished is not started, and returning false stops this stage.
        if (syncJob.isFinished()) {
            LOGGER.error("synchronize job has occur error:{}", syncJob);
            return false;
        }

        // The serial number and time are queried from the device only when they are missing or
        // negative, so a job that already has a target keeps it. The flow-id check during
        // collection compares against this number.
        if (syncJob.getTargetSerialTime() == null || syncJob.getTargetSerialNum() < 0L) {
            // 获取一次targetSerialTime
            DataSyncSNNode devSyncInfo;
            try {
                devSyncInfo = SerialNumMgr.querySerialNumFromNE(syncJob.getNeID());
                syncJob.setTargetSerialNum(devSyncInfo.getCurDevSerialNum());
                syncJob.setTargetSerialTime(devSyncInfo.getSerialNumInitTime());
            } catch (VMFException e) {
                LOGGER.error("synchronize job has occur error:{}", syncJob);
                return false;
            }
        }
        // 用neID作为fullSyncId
        syncJob.setFullSyncId(syncJob.getNeID());
        // Marks collection as started, and later steps raise progress from here.
        syncJob.setProgress(20.0);

        return true;
    }

    @Override
    protected void processTarget(DataSyncProcessNode syncJob) {
        try {
            LOGGER.info("SyncDataCollectByNetconfAdapter begin. {}", syncJob);
            // Order matters here. Filters are chosen first, then each feature is fetched into
            // files, and the files are zipped and the job passed on only after every feature has
            // been processed.
            FullSyncInfo fullSyncInfo = getSyncContent(syncJob);

            boolean ret = processNetconfReq(syncJob, fullSyncInfo);
            // False means the job was cancelled mid-collection, so no zip is built and the job is
            // not passed on.
            if (ret) {
                zipFiles(syncJob);
                SyncDataProcessProducer.createDataSyncProcessRequest(syncJob);
                LOGGER.info("SyncDataCollectByNetconfAdapter end. {}", syncJob);
            } else {
                LOGGER.error("SyncDataCollectByNetconfAdapter error. {}", syncJob);
                // 整设备同步流程终止告警将在postExecute统一处理
            }
        } catch (VMFException e) {
            // A failure in filtering, fetching or zipping removes the staging files and ends the
            // job with the exception's code at 100 percent.
            deleteTempFileQuietly(syncJob);
            LOGGER.error("SyncDataCollectByNetconfAdapter process exception. {}", syncJob, e);
            syncJob.setProcessResult(e.getErrorCode(), e.getErrorMessage(), 100.0);
        }
    }

    @Override
    public void postExecute(DataSyncProcessNode syncJob) {
        //当任务自身出现异常导致任务不会流转到下个线程池中时，告警专门消息
        if (syncJob.isFinished()) {
            // A job already finished only gets its temporary files removed, and no per-feature
            // success is reported.
            deleteTempFileQuietly(syncJob);
            LOGGER.info("synchronize job has occur error:{}", syncJob);
            return;
        }

        // A job that is still running but never reached the data-processor stage was not handed
        // on, so it is failed here.
        if (!syncJob.isFinished() && !syncJob.isSyncDataProcessorStage()) {
            deleteTempFileQuietly(syncJob);
            LOGGER.error("Syncjob is not Finished,and has not enter in SyncDataProcessorStage!");
            syncJob.setProcessResult(1107498880, null, 100.0);
            return;
        }
        // Runs on every path that does not return early above.
        handleSuccessApps(syncJob, 60);
    }

    /**
     * Returns the device's NETCONF filters, trimmed to the features listed on the job. A missing
     * filter set is an error.
     */
    private FullSyncInfo getSyncContent(DataSyncProcessNode syncJob) throws VMFException {
        int devId = syncJob.getNeID();
        List<String> featureNames = syncJob.getProcessFeatureLst();

        FullSyncInfo fullSyncInfo = SyncFeatureInfoMgr.getInstance().getNetconfFullSyncFilters(devId);
        if (null == fullSyncInfo) {
            throw new VMFException(1107498880, "FULL_SYNC fullSyncInfo is null." + devId);
        }

        Map<FeatureName, String> syncFeatureInfos = fullSyncInfo.getSyncFeatureInfos();
        // Drops, in the returned map itself, every filter whose feature root name is not in the
        // job's list, so only requested features are fetched. An empty list leaves the map empty.
        syncFeatureInfos.entrySet().removeIf(entry -> !featureNames.contains(entry.getKey().getFeatureRootName()));

        syncJob.setProgress(21.0);
        return fullSyncInfo;
    }

    /**
     * Fetches each feature in map order over one NETCONF client and reports each feature's result
     * as it goes. Returns true once all features are tried, even if some failed, and returns false
     * only on cancellation. A changed flow ID, or a NETCONF or I/O error, is thrown as a
     * VMFException.
     */
    private boolean processNetconfReq(DataSyncProcessNode syncJob, FullSyncInfo fullSyncInfo) throws VMFException {
        // 注册监听器，lock/unlock
        boolean sycLockDevice = syncJob.isSycLockDevice();
        INetconfClient client = null;
        boolean success = false;
        try {
            client = getNetconfClient(syncJob);
            if (sycLockDevice) {
                // The listener is built around the same client used for collection.
                syncJob.addProgressListener(new LockListener(client));
            }

            double progress = 21.0;
            // The 19 points between 21 and 40 are spread evenly over the features. With 4 features
            // the step is 4.75, and the reported values are 25, 30, 35 and 40. With no features
            // the step is infinite, but the loop never runs.
            double progressStep = 19.0 / (double) fullSyncInfo.getSyncFeatureInfos().size();
            for (Map.Entry<FeatureName, String> feature : fullSyncInfo.getSyncFeatureInfos().entrySet()) {
                // 1.判断取消标记
                if (syncJob.isFinished()) {
                    deleteTempFileQuietly(syncJob);
                    syncJob.notifyCancelSuccess();
                    LOGGER.warn("cancel fullsync. {}", syncJob);
                    return false;
                }

                //2. 判断流水号
                if (isFlowIdChange(syncJob)) {
                    // The device's serial number differs from the target, meaning configuration
                    // changed during the sync. The job is failed with code 11 naming the current
                    // feature, and the exception aborts the remaining features.
                    syncJob.setProcessResult(11, SyncCommonUtil.getSyncErrorMessage(feature.getKey().getFeatureRootName(), FLOW_ID_CHG_MSG), 100.0);
                    LOGGER.error("fullsync failed. flow id changed. {}", syncJob);
                    throw new VMFException(1107525652, "flow id changed. " + syncJob);
                }

                boolean collectSuccess = isCollectSuccess(syncJob, client, feature);
                progress += progressStep;
                // Progress is floored to an int before it is reported.
                handleSingleApp(syncJob, feature.getKey(), (int) Math.floor(progress), collectSuccess);
            }

            // Set only after every feature is processed, and the finally block uses it to decide
            // whether to close the client.
            success = true;
            return true;
        } catch (NetconfException e) {
            throw new VMFException(e.getErrorCode(),
                    "FULL_SYNC syncfull fail." + syncJob.getNeID(), e);
        } catch (IOException e) {
            throw new VMFException(1107498880, "FULL_SYNC syncfull fail." + syncJob.getNeID());
        } finally {
            // The client is closed on any failure or cancellation, or when device locking is off.
            // With locking on and collection successful, it stays open, and the LockListener
            // registered above holds this client. A cached client is closed with directClose, any
            // other with close.
            if ((!success || !sycLockDevice) && null != client) {
                // 释放链接
                if (client instanceof ICacheNetconfClient) {
                    ((ICacheNetconfClient) client).directClose();
                } else {
                    client.close();
                }
            }
        }
    }

    /**
     * 这里如果采集fail,会记录多个失败APP名称
     */
    private boolean isCollectSuccess(DataSyncProcessNode syncJob,
                                     INetconfClient client,
                                     Map.Entry<FeatureName, String> feature) throws NetconfException, IOException {
        // A failed reply does not stop the loop. The feature is recorded as failed, and collection
        // continues with the next one.
        boolean collectSuccess = collectSingleFeatureData(syncJob, feature, client);
        if (!collectSuccess) {
            cacheFailedFeature(syncJob, feature.getKey());
        }
        return collectSuccess;
    }

    /**
     * Returns true only when the device's current serial number differs from the job's target. A
     * failed query is logged and treated as unchanged, so collection goes on.
     */
    private boolean isFlowIdChange(DataSyncProcessNode syncJob) {
        // 采集过程当前flowId是否改变
        try {
            DataSyncSNNode devSyncInfo = SerialNumMgr.querySerialNumFromNE(syncJob.getNeID());
            return syncJob.getTargetSerialNum() != devSyncInfo.getCurDevSerialNum();
        } catch (VMFException e) {
            LOGGER.error("query SerialNum from dev failed :{}", syncJob);
        }
        return false;
    }

    private void handleSingleApp(DataSyncProcessNode syncJob, FeatureName currentFeature, int progress,
                                 boolean success) {
        // 先只通知当前App结果
        syncJob.setProcessNotifyNum(1);
        syncJob.setProcessNotifyMaxNum(1);
        syncJob.setProcessResult(success ? 10 : 11, currentFeature.getFeatureRootName(), progress);
    }

    /**
     * Looks up the device IP by ID and asks the client factory for a client keyed by the device
     * and this class's name. An empty or missing IP fails the job.
     */
    private INetconfClient getNetconfClient(DataSyncProcessNode syncJob) throws VMFException {
        int devId = syncJob.getNeID();
        String devIP = Activator.getDeviceService().getDevIPByID(devId);
        if (!StringUtils.hasText(devIP)) {
            throw new VMFException(1107498880, "devIP is empty." + devId);
        }
        return Activator.getService(INetconfClientFactory.class).getNetconfClient(
                new NetconfAccessInfo(devId, devIP), this.getClass().getName());
    }

    /**
     * Sends one subtree get for the feature's filter and follows the reply's paging. Each page is
     * written to its own numbered file, 1, 2, 3 and so on, while replies are OK and more pages
     * exist. Returns whether the last reply was OK.
     */
    private boolean collectSingleFeatureData(DataSyncProcessNode syncJob,
                                             Map.Entry<FeatureName, String> feature,
                                             INetconfClient client) throws NetconfException, IOException {
        FilterType filter = FilterType.SUBTREE;
        GetArg arg = new GetArg(filter);
        // 全量同步删除多余的type字段
        String content = feature.getValue().replaceFirst(" type=\"oper\"", "");
        ReqCmd reqCmd = new ReqCmd(content, content, false, null, arg);
        IRpcReply reply = client.execute(reqCmd);
        int rpcReplyNum = 1;
        write2File(feature.getKey(), syncJob, reply, rpcReplyNum++);

        while (reply.isOK() && reply.hasNext()) {
            // Each further page is requested with the set ID from the previous reply.
            reply = client.getNext(reply.getSetID(), false);
            write2File(feature.getKey(), syncJob, reply, rpcReplyNum++);
        }
        if (!reply.isOK()) {
            // On an error, the pages written so far are deleted. Page 1 is then
            // rewritten with the error content, so the feature's output holds only the error.
            deleteFile(feature.getKey(), syncJob);
            write2File(feature.getKey(), syncJob, reply, 1);
            LOGGER.error("netconf get operation error.", reply.getContent());
        }
        return reply.isOK();
    }

    /**
     * Writes one reply page to the staging directory, creating the directory and the file when
     * they are absent. For feature root name ifm, zip name abc.zip and page 2, the file is
     * ifm_abc_2.xml.
     */
    private void write2File(FeatureName feature, DataSyncProcessNode syncJob, IRpcReply reply, int rpcReplyNum)
            throws IOException {
        // 1.创建目录 neid_utctime/featurename_zipfilename[without zip]_num.xml
        String dir = syncJob.getFtpServerVmfRootPath()
                + File.separator + getDataCollectDirName(syncJob);
        File dirF = new File(dir);
        // Stays true when the directory and file already exist, and turns false only if creating
        // either one fails.
        boolean createSuccess = true;
        if (!dirF.exists()) {
            createSuccess = FileUtil.mkdir(dirF);
            if (!dirF.setExecutable(true)) {
                LOGGER.error("dirF setExecutable failed");
            }
        }

        String fileName = feature.getFeatureRootName() + "_"
                + syncJob.getFullSyncZipFileName().replace(".zip", "")
                + "_" + rpcReplyNum + ".xml";
        File file = new File(dir + File.separator + fileName);
        // An existing file is reused and overwritten below rather than recreated.
        if (createSuccess && !file.exists()) {
            createSuccess = file.createNewFile();
            if (!file.setReadable(true)) {
                LOGGER.error("file setReadable failed");
            }
            if (!file.setWritable(true)) {
                LOGGER.error("file setWritable failed");
            }
            if (!file.setExecutable(true)) {
                LOGGER.error("file setExecutable failed");
            }
        }
        if (!createSuccess) {
            throw new IOException("write2File error, create dir or file failed.");
        }

        try {
            String content = reply.getContent();
            // OK replies hold only the data body, so they are wrapped in an rpc-reply envelope
            // whose flow-id is the job's target serial number. Error replies are written
            // unchanged.
            if (reply.isOK()) {
                String prefix = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                        + "<rpc-reply message-id=\"1\" xmlns=\"urn:ietf:params:xml:ns:netconf:base:1.0\" "
                        + "flow-id=\"{flow-id}\" hwcontext=\"\">\n  <data>\n";
                String append = "\n  </data>\n</rpc-reply>";
                content = String.join("", prefix.replace("{flow-id}",
                        String.valueOf(syncJob.getTargetSerialNum())), content, append);
            } else {
                LOGGER.error("reply error {}", reply.getContent());
            }

            // The final false argument overwrites instead of appending, so a page rewritten after
            // an error holds only the new content.
            FileUtils.writeStringToFile(file, content, StandardCharsets.UTF_8.toString(), false);
        } catch (IOException e) {
            LOGGER.error("write2File error {}", e.getMessage());
            // A partly written file is removed before the error is rethrown, so it is never
            // zipped.
            if (!file.delete()) {
                LOGGER.error("file delete failed");
            }
            throw e;
        }
    }

    /**
     * Deletes every page file of one feature for this job. A missing staging directory means
     * nothing was written.
     */
    private void deleteFile(FeatureName feature, DataSyncProcessNode syncJob) {
        String dir = syncJob.getFtpServerVmfRootPath()
                + File.separator + getDataCollectDirName(syncJob);
        File dirF = new File(dir);
        if (!dirF.exists()) {
            LOGGER.error("dir not exist. no need to delete file");
            return;
        }

        // This prefix matches the file names built by write2File. Matching files are deleted at once.
        String fileNamePrefix = feature.getFeatureRootName() + "_"
                + syncJob.getFullSyncZipFileName().replace(".zip", "");
        File[] files = dirF.listFiles();
        for (File f : files) {
            if (f.getName().startsWith(fileNamePrefix)) {
                if (!f.delete()) {
                    LOGGER.error("file delete failed");
                }
            }
        }
    }

    /**
     * Packs the staging XML files into inner zips of 100 files each, then packs those into the
     * job's outer zip. The staging directory is removed afterwards.
     */
    private void zipFiles(DataSyncProcessNode syncJob) throws VMFException {
        syncJob.setProgress(41.0);

        String dir = syncJob.getFtpServerVmfRootPath()
                + File.separator + getDataCollectDirName(syncJob);
        File dirF = new File(dir);
        if (!dirF.exists()) {
            LOGGER.error("zipFiles error, dir not exist.");
            throw new VMFException(1107498880, "zipFiles error, dir not exist.");
        }

        List<File> dataFiles = sortSyncDataFile(dirF);
        // 对采集到的全量数据进行压缩
        int zipNum = dataFiles.size() / FILES_PER_ZIP + (dataFiles.size() % FILES_PER_ZIP == 0 ? 0 : 1);
        for (int zipIndex = 1; zipIndex <= zipNum; ++zipIndex) {
            // Each inner zip name joins the job's prefix, _cp, the target serial number and a
            // one-based index.
            String filePath = dir + File.separator
                    + syncJob.getFullSyncZipFilePrefixName()
                    + "_cp" + syncJob.getTargetSerialNum() + "_" + zipIndex + ".zip";

            try (ZipOutputStream zipOut = new ZipOutputStream(Files.newOutputStream(Paths.get(filePath)))) {
                // Zip k takes the files at indexes (k - 1) * 100 up to k * 100 - 1 and stops early
                // at the end of the sorted list.
                for (int fileInd = (zipIndex - 1) * FILES_PER_ZIP;
                        fileInd < dataFiles.size() && fileInd < zipIndex * FILES_PER_ZIP; ++fileInd) {
                    writeFile2Zip(dataFiles.get(fileInd), zipOut, dataFiles.get(fileInd).getName());
                }
                zipOut.flush();
            } catch (IOException | UncheckedIOException e) {
                // UncheckedIOException is caught as well because writeFile2Zip wraps its I/O
                // errors that way.
                LOGGER.error("zipFiles error.", e.getMessage());
                throw new VMFException(1107498880, e.getMessage());
            }
        }

        // The outer zip is written in the root path, outside the staging directory that the inner
        // zips are read from.
        String filePath = syncJob.getFtpServerVmfRootPath() + File.separator + syncJob.getFullSyncZipFileName();
        // 将目录下生成的zip文件全部归档到一个压缩包中
        try (ZipOutputStream zipOuter = new ZipOutputStream(Files.newOutputStream(Paths.get(filePath)))) {
            // 在dirF 的父目录生成全量同步压缩包
            List<File> zipList = getZipList(dirF);
            // The staging directory still holds the XML files, so only the inner zips are kept.
            zipList.removeIf(file -> !file.getName().endsWith(".zip"));
            // Each inner zip goes under a folder named after the outer zip without its .zip
            // suffix, for example abc/ followed by the inner zip's name.
            zipList.forEach(file -> writeFile2Zip(file, zipOuter,
                    syncJob.getFullSyncZipFileName().replace(".zip", "")
                            + File.separator + file.getName()));

            zipOuter.flush();
            syncJob.setProgress(60.0);
        } catch (IOException | UncheckedIOException e) {
            LOGGER.error("zipFiles error.", e.getMessage());
            throw new VMFException(1107498880, e.getMessage());
        } finally {
            // Runs whether or not packing succeeded, so the staging files are removed in both
            // cases.
            FileUtil.deleteFileByKey(syncJob.getFtpServerVmfRootPath(), getDataCollectDirName(syncJob));
        }
    }

    private List<File> getZipList(File dirF) throws VMFException {
        // A null listing, which File.listFiles returns when the path is not a readable directory,
        // is treated as an error.
        File[] files = dirF.listFiles();
        if (files == null) {
            LOGGER.error(" dirF.listFiles() is null.");
            throw new VMFException(1107498880);
        }
        // Copied into an ArrayList so the caller can remove entries.
        return new ArrayList<>(Arrays.asList(files));
    }

    /**
     * A file that cannot be read is logged and reported to the caller as an unchecked exception.
     */
    private void writeFile2Zip(File file, ZipOutputStream zipOut, String zipEntryName) {
        // Opens a new entry and copies the file into it in 4096-byte chunks.
        try (InputStream input = Files.newInputStream(Paths.get(file.getCanonicalPath()))) {
            zipOut.putNextEntry(new ZipEntry(zipEntryName));
            final byte[] buff = new byte[BYTE_SIZE];
            int len;
            while ((len = input.read(buff)) != -1) {
                zipOut.write(buff, 0, len);
            }
        } catch (IOException e) {
            LOGGER.error("zipFiles error.", e.getMessage());
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Keeps only the XML page files. It orders them by the text before the first underscore, then
     * by the numeric page number between the last underscore and .xml. So ifm_abc_2.xml comes
     * before ifm_abc_10.xml, which plain text ordering would reverse.
     */
    private List<File> sortSyncDataFile(File dir) {
        List<File> list = new ArrayList<>(Arrays.asList(dir.listFiles()));
        list.removeIf(file -> !file.getName().endsWith(".xml"));
        list.sort((file1, file2) -> {
            //按照feature名称排序，再按照feature内文件编号排序
            String featureName1 = file1.getName().split("_")[0];
            String featureName2 = file2.getName().split("_")[0];
            if (featureName1.compareTo(featureName2) != 0) {
                return featureName1.compareTo(featureName2);
            }

            int index1 = Integer.valueOf(file1.getName().substring(file1.getName().lastIndexOf("_") + 1,
                                                                   file1.getName().indexOf(".xml")));
            int index2 = Integer.valueOf(file2.getName().substring(file2.getName().lastIndexOf("_") + 1,
                                                                   file2.getName().indexOf(".xml")));
            return index1 - index2;
        });
        return list;
    }

    private void cacheFailedFeature(DataSyncProcessNode syncJob, FeatureName feature) {
        // 缓存本次同步失败的feature名称
        DataSyncSNNode devSyncInfo = getDataSyncSNNode(syncJob);
        String fails = devSyncInfo.getProcessFailFeatureLstThisSync();
        // Starts from the failures already recorded in this sync and adds this feature. The result is
        // written to the per-sync field.
        fails = StringUtils.isEmpty(fails) ? feature.getFeatureRootName() :
                String.join(",", fails, feature.getFeatureRootName());
        // For example, an existing list ifm plus feature vlan gives ifm,vlan.
        devSyncInfo.setProcessFailFeatureLstThisSync(fails);
    }

    /**
     * 处理已经成功的APP数据
     */
    private void handleSuccessApps(DataSyncProcessNode syncJob,  int progress) {
        // With no features on the job, nothing is reported.
        if (CollectionUtils.isEmpty(syncJob.getProcessFeatureLst())) {
            return;
        }
        int num = 0;
        // The notify total is the full feature count. The counter below advances for every
        // feature, failed ones included, so it always matches the feature's position in the list.
        // With features a, b and c where b failed, a is reported as 1 and c as 3.
        syncJob.setProcessNotifyMaxNum(syncJob.getProcessFeatureLst().size());
        // 获取本次同步失败的APP
        Set<String> failedSyncFeatures = getProcessFailFeatureLst(syncJob);
        // 遍历成功的同步APP
        for (String featureName : syncJob.getProcessFeatureLst()) {
            num++;
            syncJob.setProcessNotifyNum(num);
            if (failedSyncFeatures.contains(featureName)) {
                continue;
            }
            // Code 30 is reported, at the given progress, for each feature not recorded as failed
            // in this sync.
            syncJob.setProcessResult(30, featureName, progress);
        }

        // 通知处理完成之后恢复计数
        syncJob.setProcessNotifyNum(1);
        syncJob.setProcessNotifyMaxNum(1);
    }

    /**
     * Splits the comma-separated failure list into a set. An empty or missing list gives an empty
     * set, so every feature counts as successful.
     */
    private Set<String> getProcessFailFeatureLst(DataSyncProcessNode syncJob) {
        Set<String> failedSyncFeatures = new HashSet<String>();
        String processFailFeatureLst = getDataSyncSNNode(syncJob).getProcessFailFeatureLstThisSync();
        if (!StringUtils.isEmpty(processFailFeatureLst)) {
            for (String processFailFeature : processFailFeatureLst.split(",")) {
                failedSyncFeatures.add(processFailFeature);
            }
        }
        return failedSyncFeatures;
    }

    private DataSyncSNNode getDataSyncSNNode(DataSyncProcessNode syncJob) {
        // The node is looked up by device ID and platform type.
        DataSyncSNNode devSyncInfo = SyncNodeInfoMgr.getInstance().getDataSyncSNNode(syncJob.getNeID(),
                syncJob.getPlatformType().getType());
        if (null == devSyncInfo) {
            deleteTempFileQuietly(syncJob);
            LOGGER.error("no synchronize device info, {}", syncJob);
            syncJob.setProcessResult(1107498880, "", 100.0);
            // A missing node fails the job with an empty message. A new empty node is returned so
            // callers can continue, and changes to it are not kept by this code.
            return new DataSyncSNNode();
        }
        return devSyncInfo;
    }

    private void deleteTempFileQuietly(DataSyncProcessNode syncJob) {
        // Removes the entries matched by the job's zip prefix name and by the staging directory
        // name.
        FileUtil.deleteFileByKey(syncJob.getFtpServerVmfRootPath(), syncJob.getFullSyncZipFilePrefixName());
        FileUtil.deleteFileByKey(syncJob.getFtpServerVmfRootPath(), getDataCollectDirName(syncJob));
    }

    /**
     * The name is made once per job from the device ID, an underscore and the current epoch
     * milliseconds, then stored on the job. Every later call in the same job returns the same
     * directory. The method locks this adapter instance while checking and setting the name.
     */
    private synchronized String getDataCollectDirName(DataSyncProcessNode syncJob) {
        if (syncJob.getSyncNetconfStageDirName() == null) {
            syncJob.setSyncNetconfStageDirName(
                    syncJob.getNeID() + "_" + System.currentTimeMillis());
        }

        return syncJob.getSyncNetconfStageDirName();
    }

    @Override
    protected long getTimeout(DataSyncProcessNode syncJob) {
        // Without a configured value, -1 is returned.
        if (SyncConfigInfoMgr.getInstance().getFullSyncCollectionTimeout() == null) {
            return -1L;
        }
        // The configured value is multiplied by 60 and by 2, so 30 gives 3600.
        return SyncConfigInfoMgr.getInstance().getFullSyncCollectionTimeout() * 60L * TIME_COUNT;
    }
}
