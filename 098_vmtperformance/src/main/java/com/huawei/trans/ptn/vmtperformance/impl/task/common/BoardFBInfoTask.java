/*
 * Answers a board function-block info request. It splits the requested slots of each NE into
 * batches, queries the batches in parallel with BoardFBInfoCallableTask, and merges their results
 * into the response. The work runs on the shared boardFBInfoPool when one exists, otherwise on a
 * fixed pool created under that name, and the pool is shut down when the work ends. A failure,
 * interruption or a wait beyond 60 minutes sets the result to unsuccessful.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.common;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata.AsnDynBoardFBInfoReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata.AsnDynBoardFBInfoRsp;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata.AsnNESlotFb;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNESlots;
import com.huawei.trans.util.threadpool.TaskPoolsMgr;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BoardFBInfoTask extends AbstractQTask<AsnDynBoardFBInfoReq, AsnDynBoardFBInfoRsp> {

    private static Logger logger = LoggerFactory.getLogger(BoardFBInfoTask.class);

    public static final String BoardFBINFO_POOL_NAME = "boardFBInfoPool";

    /**
     * Maximum number of slots one callable task handles; it is also passed as the size argument
     * when a new pool is created.
     */
    public static final int DEFAULT_SLOTNUM_PERTHREAD = 5;

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    protected void executeTask(final AsnDynBoardFBInfoReq req, final AsnDynBoardFBInfoRsp rsp, final Task task) {
        ExecutorService queryService =
                (ExecutorService) TaskPoolsMgr.getInstance().getSharedPool(BoardFBINFO_POOL_NAME)
                        .orElse(TaskPoolsMgr.getInstance().newFixedThreadPool(BoardFBINFO_POOL_NAME, null,
                                                                              DEFAULT_SLOTNUM_PERTHREAD, 60L));

        List<BoardFBInfoCallableTask> taskList = new ArrayList<>();
        List<Integer> slotIDList = new ArrayList<>();
        // A batch never mixes NEs, because the leftover check after each NE flushes its remaining
        // slots. For example, 12 slots on one NE give batches of 5, 5 and 2.
        for (Object obj : req.neslotslist) {
            AsnNESlots neSlots = (AsnNESlots) obj;
            int neID = neSlots.neID.intValue();

            int size = neSlots.slotIDList.size();
            for (int i = 0; i < size; i++) {
                slotIDList.add(((BigInteger) neSlots.slotIDList.get(i)).intValue());

                if ((i + 1) % DEFAULT_SLOTNUM_PERTHREAD == 0) {
                    // Clearing and reusing slotIDList is fine here because the task constructor
                    // copies the list.
                    taskList.add(new BoardFBInfoCallableTask(neID, slotIDList));
                    slotIDList.clear();
                }
            }

            if (!slotIDList.isEmpty()) {
                taskList.add(new BoardFBInfoCallableTask(neID, slotIDList));
                slotIDList.clear();
            }
        }

        try {
            CompletableFuture<List<AsnNESlotFb>>[] cfs =
                    taskList.stream().map(pertask -> CompletableFuture.supplyAsync(pertask::call, queryService))
                            .toArray(CompletableFuture[]::new);
            // One 60-minute limit covers all batches together; on timeout the catch marks the
            // response failed and nothing is merged.
            CompletableFuture.allOf(cfs).get(60L, TimeUnit.MINUTES);
            queryService.shutdown();

            // Results are merged in batch order, which follows the order of NEs and slots in the
            // request.
            for (CompletableFuture<List<AsnNESlotFb>> cf : cfs) {
                if (!cf.get().isEmpty()) {
                    rsp.neslotfblist.addAll(cf.get());
                }
            }
        } catch (InterruptedException | ExecutionException | TimeoutException | CancellationException e) {
            logger.error(e.getMessage());
            rsp.result.isSuccess = false;
            return;
        } finally {
            if (queryService != null && !queryService.isShutdown()) {
                queryService.shutdown();
            }
        }

        // Reported as success only when the catch block did not run.
        rsp.result.isSuccess = true;
    }
}
