/*
 * Holds full-sync jobs in a singleton priority queue and releases them to data processing within a
 * memory budget. add screens each job before queueing it. It fails the job if the response zip
 * begins with an error.xml entry or if the job alone exceeds the memory limit, and a failed job
 * has its data deleted, its device serial number saved and a result at 100 recorded.
 * getBatchFromQueue blocks for jobs, drains the queue, drops canceled jobs, allocates memory in
 * list order and puts back the jobs that do not fit. When nothing fits it waits, and the listener
 * attached to each released job frees its memory at progress 100 and wakes the waiter. The queue
 * object itself is the monitor shared by batch taking and memory release.
 */
package com.huawei.vmf.adapter.framework.syncdata.scheduler;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.FileUtil;
import com.huawei.vmf.adapter.framework.exception.DeviceOperationException;
import com.huawei.vmf.adapter.framework.syncdata.DataSyncProcessNode;
import com.huawei.vmf.adapter.framework.syncdata.impl.FullSyncMemoryController;
import com.huawei.vmf.adapter.framework.syncdata.impl.SyncDataProcessorUtilty;
import com.huawei.vmf.adapter.fservice.sync.service.ISynchronizeJobProgressListener;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.memory.IMemoryController;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.common.util.LVSUtil;
import com.huawei.vmf.common.util.VmfFileUtil;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.datadefination.RspCmd;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.springframework.util.CollectionUtils;

public class SyncDataProcessNodeQueueMgr extends SinglePriorityQueueMgr
{
    /**
     * Name of the error file inside a full sync zip
     */
    private static final String FULL_SYNC_ERROR_FILE_NAME = "error.xml";

    /**
     * @Attribute: SyncDataProcessNodeQueueMgr instance
     */
    private static SyncDataProcessNodeQueueMgr instance = new SyncDataProcessNodeQueueMgr();

    /**
     * Memory accounting shared by add, filterByMemoryLimit and the release listeners.
     */
    private IMemoryController<DataSyncProcessNode> memoryController = new FullSyncMemoryController();

    private SyncDataProcessNodeQueueMgr()
    {
        super(new PriorityBlockingQueue<DataSyncProcessNode>());
    }

    /**
     * Singleton method
     * 
     * @return SyncDataProcessNodeQueueMgr
     */
    public static SyncDataProcessNodeQueueMgr getInstance()
    {
        return instance;
    }

    @Override
    public void add(DataSyncProcessNode syncJob)
    {
        // Starts non-zero, so every path that does not reach result = 0, including an unexpected
        // Exception with no message, ends in handleExceptionSyncJob. Only a job with result 0 is
        // queued.
        int result = 1107498880;
        String errorMessage = null;
        try
        {
            // Path and suffix checks throw IllegalStateException, which no VMFException branch
            // catches. Such a job fails through the generic branch with the default code and a
            // null message.
            checkFullSyncErrorMessage(syncJob);
            // Compares one job against the whole limit; a job that fails this check is failed here
            // instead of being queued.
            if (memoryController.greaterThanMaxMemory(syncJob))
            {
                getLogger().error("single sync-full task memory greater than max memory limit. {}",
                                  syncJob);
                result = 1107498880;
                errorMessage = "single sync-full task memory greater than max memory limit.";
            }
            else
            {
                result = 0;
            }
        }
        catch (VMFException e)
        {
            result = e.getErrorCode();
            errorMessage = e.getErrorMessage();
            getLogger().error("add ex." + syncJob, e);
        }
        catch (com.huawei.vmf.common.exception.VMFException e)
        {
        	result = e.getErrorCode();
            errorMessage = e.getErrorMessage();
            getLogger().error("add ex1." + syncJob, e);
        }
        catch (Exception e)
        {
            getLogger().error("add ex2." + syncJob, e);
        }
        finally
        {
            if (0 != result)
            {
                handleExceptionSyncJob(result, errorMessage, syncJob);
            }
        }

        if (0 == result)
        {
            super.add(syncJob);
        }
    }

    @Override
    public List<DataSyncProcessNode> getBatchFromQueue()
    {
        List<DataSyncProcessNode> canExecuteSyncNodes = null;
        final BlockingQueue<DataSyncProcessNode> nodeQueue = getNodeQueue();
        // The wrapper only holds the queue; synchronized on lock.get(0) locks the queue object,
        // the same monitor used by the release listener.
        List<Object> lock = new ArrayList<Object>();
        lock.add(nodeQueue);
        List<DataSyncProcessNode> prioritySyncNodes = new ArrayList<DataSyncProcessNode>();
        try
        {
            while (true)
            {
                prioritySyncNodes.clear();
                // Blocks until one job is available, then drainTo moves every other queued job
                // into the same list after it.
                DataSyncProcessNode node = nodeQueue.take();
                if (null != node)
                {
                    prioritySyncNodes.add(node);
                    nodeQueue.drainTo(prioritySyncNodes);
                }

                // 假如同步任务已经被取消，则将取消做报错，并且通知同步任务已取消完成
                filterCanceledSyncJobs(prioritySyncNodes);

                // When every job was canceled, nothing is left to allocate, so the loop blocks on
                // take again.
                if (CollectionUtils.isEmpty(prioritySyncNodes))
                {
                    continue;
                }

                synchronized (lock.get(0))
                {
                    canExecuteSyncNodes = filterByMemoryLimit(prioritySyncNodes);
                    // filterByMemoryLimit removes both allocated and failed jobs from the list, so
                    // only the jobs that did not fit go back onto the queue.
                    nodeQueue.addAll(prioritySyncNodes);
                    if (CollectionUtils.isEmpty(canExecuteSyncNodes))
                    {
                        // Releases the queue monitor until a listener frees memory and calls
                        // notifyAll; the loop then takes from the queue again.
                        nodeQueue.wait();
                        continue;
                    }

                    addMemoryListener(canExecuteSyncNodes);
                    return canExecuteSyncNodes;
                }
            }
        }
        catch (InterruptedException e)
        {
            // On interrupt, null is returned, because a successful batch always returns from
            // inside the loop.
            getLogger().error("SyncDataProcessNodeQueueMgr.take() exception", e);
        }
        return canExecuteSyncNodes;
    }

    @Override
    protected boolean supportCancelSyncJob()
    {
        return true;
    }

    private void addMemoryListener(List<DataSyncProcessNode> canExecuteSyncNodes)
    {
        for (final DataSyncProcessNode canExecuteSyncNode : canExecuteSyncNodes)
        {
            canExecuteSyncNode.addProgressListener(new ISynchronizeJobProgressListener()
            {
                @Override
                public void handleProgress(int neID, int progress, int errorCode, String detail)
                {
                    // Only the final progress of 100 frees the job's memory. It does so under the
                    // queue monitor so that notifyAll can wake a getBatchFromQueue waiting for
                    // room.
                    if (100 != progress)
                    {
                        return;
                    }

                    final BlockingQueue<DataSyncProcessNode> nodeQueue = getNodeQueue();
                    List<Object> lock = new ArrayList<Object>();
                    lock.add(nodeQueue);
                    synchronized (lock.get(0))
                    {
                        memoryController.releaseMemory(canExecuteSyncNode);
                        nodeQueue.notifyAll();
                    }

                }
            });
        }
    }

    private void checkFullSyncErrorMessage(DataSyncProcessNode syncJob) throws VMFException
    {
        String zipFilePath = syncJob.getSyncDataRspZipFilePath();
        if (LVSUtil.isSupportLvs())
        {
            File zipFile = FileGenerator.generate(zipFilePath);
            // fall back to the normal FTP root when the file is not found at its own path
            if (!zipFile.exists())
            {
                // String.split takes a regex, so a backslash separator has to be escaped. For
                // example, a.zip at a missing path becomes NORMAL_FTP_ROOT_PATH plus a separator
                // and a.zip, and that path is stored on the job.
                String splitFlag = File.separatorChar == '\\' ? "\\\\" : File.separator;
                String[] paths = zipFilePath.split(splitFlag);
                String zipName = paths[paths.length - 1];
                zipFilePath = VmfFileUtil.NORMAL_FTP_ROOT_PATH + File.separator + zipName;
                syncJob.setLvsSyncFilePath(zipFilePath);
            }
        }

        if (!FileGenerator.isValidedPath(zipFilePath))
        {
            throw new IllegalStateException("the zip file's path is invalided !");
        }

        FileGenerator.validateSize(zipFilePath);
        if (!VmfFileUtil.checkZipFilesSuffix(zipFilePath))
        {
            throw new IllegalStateException("the zip entry's type is invalided !");
        }

        // Only the first non-directory entry decides the outcome. If its name contains
        // "error.xml", for example "x/error.xml", the parsed error is thrown; any other name
        // returns with no error.
        ZipFile zipFile = null;
        int entries = 0;
        try
        {
            zipFile = new ZipFile(zipFilePath);
            for (Enumeration<? extends ZipEntry> zipEntries = zipFile.entries(); zipEntries
                .hasMoreElements();)
            {
                ZipEntry zipEntry = zipEntries.nextElement();
                if (zipEntry.isDirectory())
                {
                    continue;
                }

                String name = zipEntry.getName();
                FileGenerator.validateFileName(name, ".");

                if (!name.contains(FULL_SYNC_ERROR_FILE_NAME))
                {
                    return;
                }

                if (++entries > 310000)
                    throw new IllegalStateException("Too many files to unzip.");

                // genVmfException returns the exception rather than throwing it, so the throw
                // happens here and closeQuietly still runs in finally.
                throw genVmfException(syncJob.getNeID(), zipFile, zipEntry);
            }
        }
        catch (IOException e)
        {
            // An IOException from opening or reading the zip becomes a VMFException carrying the
            // path relative to its root.
            throw new VMFException(1107497882,
                    "getFullSyncFileInfos error. zipFilePath="
                            + CommonUtil.getRelativePath(zipFilePath), e);
        }
        finally
        {
            SyncDataProcessorUtilty.closeQuietly(zipFile);
        }
    }

    /**
     * Walks the jobs in list order and removes each one it handles. Allocated jobs are returned, a
     * job whose allocation throws is failed, and the first job that does not fit stops the walk.
     * Example: with room for A and B only, [A, B, C, D] returns [A, B] and leaves [C, D], with C
     * at progress 61.
     */
    private List<DataSyncProcessNode> filterByMemoryLimit(List<DataSyncProcessNode> prioritySyncJobs)
    {
        List<DataSyncProcessNode> canExecuteSyncNodes =
            new ArrayList<DataSyncProcessNode>(prioritySyncJobs.size());

        Iterator<DataSyncProcessNode> itr = prioritySyncJobs.iterator();
        while (itr.hasNext())
        {
            int allocateMemoryErrorCode = 1107498880;
            String errorMessage = null;
            DataSyncProcessNode prioritySyncJob = itr.next();
            try
            {
                if (!memoryController.allocateMemory(prioritySyncJob))
                {
                    prioritySyncJob.setProgress(61.0);
                    // Must be 0 before the return. Otherwise the finally block would remove and
                    // fail this job, and its continue would discard the return.
                    allocateMemoryErrorCode = 0;
                    getLogger().warn("sync-full memory limit is full. {}", prioritySyncJob);
                    return canExecuteSyncNodes;
                }

                allocateMemoryErrorCode = 0;
            }
            catch (com.huawei.vmf.common.exception.VMFException e)
            {
                allocateMemoryErrorCode = e.getErrorCode();
                errorMessage = e.getErrorMessage();
                getLogger().error("allocateMemory error. prioritySyncJob=" + prioritySyncJob, e);
            }
            finally
            {
                if (0 != allocateMemoryErrorCode)
                {
                    itr.remove();
                    handleExceptionSyncJob(allocateMemoryErrorCode, errorMessage, prioritySyncJob);
                    continue;
                }
            }

            itr.remove();
            canExecuteSyncNodes.add(prioritySyncJob);
        }
        return canExecuteSyncNodes;
    }

    /**
     * Reads the error.xml entry as text, logs it after filtering, and parses it into an RspCmd
     * that is passed on as the device reply. A read or parse failure yields a VMFException with
     * code 1107499875 instead, and a failure to close the stream is only logged.
     */
    private VMFException genVmfException(int devID, ZipFile zipFile, ZipEntry errorZipEntry)
    {
        String name = errorZipEntry.getName();
        InputStream stream = null;
        IRpcReply reply = null;
        RspCmd cmd;
        try
        {
            stream = zipFile.getInputStream(errorZipEntry);
            String content = FileUtil.readFile(stream);
            getLogger().error("full sync zip file[{}] return error.xml:{}",
                              StringUtil.filterLog(zipFile.getName()),StringUtil.filterLog(content));
            cmd = new RspCmd(content);
        }
        catch (Exception e)
        {
            getLogger().error("parse full sync error file error. fileName="+StringUtil.filterLog(name), e);
            return new VMFException(1107499875,
                    "parse full sync error.xml file error. fileName=" + name, e);
        }
        finally
        {
            if (null != stream)
            {
                try
                {
                    stream.close();
                }
                catch (IOException e)
                {
                    getLogger().error("close full sync error.xml error. zipFile="+StringUtil.filterLog(zipFile.getName()));
                }
            }
        }
        return new DeviceOperationException(devID, (IRpcReply) cmd);
    }

    private void handleExceptionSyncJob(int result, String errorMessage, DataSyncProcessNode syncJob)
    {
        // when sync job failed, need to clear resources and files to avoid to be leaked
        SyncDataProcessorUtilty.deleteData(syncJob);
        // also need to save the device serial number when sync job failed
        SyncDataProcessorUtilty.saveDevSerialNum(syncJob);
        // Recorded after the cleanup, with progress 100.
        syncJob.setProcessResult(result, errorMessage,
            100.0);
    }
}
