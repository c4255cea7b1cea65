package com.huawei.uflight.progressbar;

import com.huawei.communicate.core.ConnectManager;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.network.intf.plat.AsniMAPParallelTaskProgressReport;
import com.huawei.network.intf.plat.AsniMAPProgressReport;
import com.huawei.network.intf.plat.AsniMAPScheduleCancelReq;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.quarania.fstru.FStruDecoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The progress bars of an application's tasks: progress goes as a message over the bus to the
 * process that shows it, keyed by the task's mission ID, and the cancel requests of that process
 * reach the listener registered for the task.
 */
public final class GuageMgr
{
    /**
     * Command code of the progress report (AsniMAPProgressReport) to the showing process. The code
     * names no command codes for the reports; these were chosen.
     */
    public static final int CMD_PROGRESS_REPORT = 0x7F0001;

    /** Command code of the progress report of a parallel sub-task (AsniMAPParallelTaskProgressReport). */
    public static final int CMD_PARALLEL_PROGRESS_REPORT = 0x7F0002;

    private static final Logger LOGGER = LoggerFactory.getLogger(GuageMgr.class);

    private static final Map<String, GuageMgr> INSTANCES = new ConcurrentHashMap<String, GuageMgr>();

    private final Map<CancelListnerKey, TaskCanceledListener> cancelListeners =
        new ConcurrentHashMap<CancelListnerKey, TaskCanceledListener>();

    private GuageMgr()
    {
    }

    /**
     * @param appName the application
     * @return the application's progress bars
     */
    public static GuageMgr getInstance(String appName)
    {
        // Atomic, so one instance per application name even under concurrent first calls. A null
        // name throws, as ConcurrentHashMap allows no null keys.
        return INSTANCES.computeIfAbsent(appName, name -> new GuageMgr());
    }

    /**
     * Sends the task's progress to its receiver.
     *
     * @return whether the report was handed to the bus
     */
    public boolean sendProgress(int missionID, TaskProgressInfo prog)
    {
        AsniMAPProgressReport report = new AsniMAPProgressReport();
        // Widened from int, so a negative mission ID is sent as a negative number.
        report.missionID = BigInteger.valueOf(missionID);
        report.totalProgress = BigInteger.valueOf(prog.totalProgress);
        report.taskName = bytes(prog.taskName);
        report.detailInfo = bytes(prog.detailInfo);
        // Sub-task progress travels inside the total report as well as through sendParalProgress.
        if (null != prog.subTasksProgress)
        {
            for (ParallelTaskProgressInfo sub : prog.subTasksProgress)
            {
                report.subTasksProgress.add(toReport(missionID, sub));
            }
        }
        return send(CMD_PROGRESS_REPORT, prog.receiverProcID, prog.receiverProcHandle, report);
    }

    /**
     * Sends the progress of one parallel sub-task of the task to its receiver.
     *
     * @return whether the report was handed to the bus
     */
    public boolean sendParalProgress(int missionID, ParallelTaskProgressInfo prog)
    {
        return send(CMD_PARALLEL_PROGRESS_REPORT, prog.receiverProcID, prog.receiverProcHandle,
            toReport(missionID, prog));
    }

    /**
     * Registers the listener of the task the key names, in place of one registered before.
     */
    public void addCancelListener(CancelListnerKey key, TaskCanceledListener lstr)
    {
        // A key equal to an existing one replaces its listener.
        cancelListeners.put(key, lstr);
    }

    public void removeCancelListener(CancelListnerKey key)
    {
        cancelListeners.remove(key);
    }

    /**
     * Takes a cancel request (AsniMAPScheduleCancelReq, the task's mission ID) and tells the
     * listener registered for that task of its sender.
     *
     * @return the listener's answer, false when no listener is registered or the request is not
     *         readable
     */
    public boolean receiveMessage(MSGPacketExt packet)
    {
        AsniMAPScheduleCancelReq req = new AsniMAPScheduleCancelReq();
        try
        {
            req.deserialize(new FStruDecoder(packet.getData()));
        }
        catch (FStruException e)
        {
            LOGGER.error("cancel request not readable: {}", e.toString());
            return false;
        }
        MSGHead head = packet.mheader;
        CancelListnerKey key = new CancelListnerKey();
        // The key is built from the request's sender. A listener must therefore be registered with
        // the process, handle and module that sent the task's command, or the lookup misses.
        // intValue keeps only the low 32 bits of a larger task ID.
        key.setMissionID(req.taskID.intValue());
        key.setProcID(head.senderProcID);
        key.setProcHandle(head.senderProcHandle);
        key.setModule(head.senderModule);
        TaskCanceledListener listener = cancelListeners.get(key);
        if (null == listener)
        {
            LOGGER.info("no cancel listener for mission {}", req.taskID);
            return false;
        }
        // A new empty cancellation each time; the listener's answer is returned as is.
        return listener.onTaskCancelled(req.taskID, new TaskCancelledInfo());
    }

    private static AsniMAPParallelTaskProgressReport toReport(int missionID, ParallelTaskProgressInfo prog)
    {
        AsniMAPParallelTaskProgressReport report = new AsniMAPParallelTaskProgressReport();
        report.missionID = BigInteger.valueOf(missionID);
        report.parallelTaskID = BigInteger.valueOf(prog.parallelTaskID);
        report.subTaskID = BigInteger.valueOf(prog.subTaskID);
        report.parallelTaskName = bytes(prog.parallelTaskName);
        report.percent = BigInteger.valueOf(prog.percent);
        report.remainTime = BigInteger.valueOf(prog.remainTime);
        report.strDetail = bytes(prog.strDetail);
        // Progress reports always carry error code 0.
        report.errorCode = BigInteger.ZERO;
        return report;
    }

    private static byte[] bytes(String text)
    {
        // A null text is sent as zero bytes, not as an absent field.
        return (null == text ? "" : text).getBytes(StandardCharsets.UTF_8);
    }

    private static boolean send(int cmdCode, int procID, int procHandle, FStruct report)
    {
        // Without this process's own bus identity no report can be sent.
        ProcessInfo sender = ConnectManager.getDefaultProcessInfo();
        if (null == sender)
        {
            LOGGER.error("no bus identity, progress report {} not sent", cmdCode);
            return false;
        }
        // The casts keep the low 16 bits. For example, a procID of 65537 addresses process 1.
        MSGHead head = MSGHeadBuilder.buildMSGHead(cmdCode, new ProcessInfo((char) procID, (char) procHandle));
        // Only a 0 result counts as handed to the bus; no reply callback is given.
        return 0 == MsgProxy.getProxyService(sender).sendAsyncMessage(head, report, null);
    }
}
