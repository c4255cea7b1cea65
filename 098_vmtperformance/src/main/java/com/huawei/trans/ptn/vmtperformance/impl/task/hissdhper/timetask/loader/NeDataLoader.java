/*
 * Splits performance data queried for a whole NE into one load per board and runs those loads in
 * parallel on the supplied executor. The board set is the slot ids of the task's board parameters
 * plus slot 0, and records whose board is outside that set are dropped. Each board gets a fresh
 * CommonLoader from getSubLoader and its own PfmData. That PfmData carries the NE id, the slot and
 * the parent's period times. The call blocks until every board load finishes.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.loader;

import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.impl.task.common.addzero.ComContent;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.HisDataContent;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.NeTask;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.PfmData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NeDataLoader extends CommonLoader implements Loader<PfmData>
{
    private static final Logger LOGGER = LoggerFactory.getLogger(NeDataLoader.class);

    private ExecutorService loadService = null;

    public NeDataLoader(NeTask task, ExecutorService loadService)
    {
        super(task);
        this.loadService = loadService;
    }

    @Override
    protected void loadPfmData(PfmData pfmData, List<HisDataContent> hisDataContents)
    {
        LOGGER.debug("PFM | Start to load NE Data, pfmData={}", pfmData);
        InstancePara para = pfmData.getPara();
        Set<Integer> boardSet = this.task.getBoardParas().stream().map(boardPara -> boardPara.slotID)
                .collect(Collectors.toSet());
        // Added after collection so that slot 0 always gets a load, even when no board parameter
        // has that slot or no record belongs to it.
        boardSet.add(0);
        if (para.isNeQuery())
        {
            Map<Integer, List<HisDataContent>> boardHisDatas = hisDataContents.stream()
                    .filter(hisData -> boardSet.contains(hisData.getBoardObj()))
                    .collect(Collectors.groupingBy(ComContent::getBoardObj));
            List<HisDataContent> queryBoardHisData = null;
            
            Map<PfmData, List<HisDataContent>> loadParams = new HashMap<PfmData, List<HisDataContent>>();
            for (Integer queryBoard : boardSet)
            {
                queryBoardHisData = boardHisDatas.get(queryBoard);
                if (queryBoardHisData == null)
                {
                    // A board with no matching records still gets a load, with an empty list.
                    queryBoardHisData = new ArrayList<HisDataContent>();
                }
                InstancePara boardInsPara = new InstancePara(para.getNeID(), queryBoard.intValue());
                PfmData boardPfmData = new PfmData(boardInsPara, pfmData.getPeriodTimes(), null);
                loadParams.put(boardPfmData, queryBoardHisData);
            }
            logStage("Finished to split the NE task to board");
            
            CompletableFuture<Void>[] loadBoardCfs = loadParams.entrySet().stream()
                    .map(entry -> CompletableFuture.runAsync(
                            () -> getSubLoader(entry.getKey()).loadPfmData(entry.getKey(), entry.getValue()),
                            this.loadService))
                    .toArray(CompletableFuture[]::new);
            
            // join waits for all board loads. If any of them threw, join throws a
            // CompletionException, so the clear below is skipped.
            CompletableFuture.allOf(loadBoardCfs).join();
        }
        else
        {
            // Non-NE parameters are only logged; nothing is loaded, but the caller's list is still
            // cleared below.
            LOGGER.error("PFM | Could not use NeDataLoader to load non-NE Query.");
        }
        // Release
        hisDataContents.clear();
        LOGGER.debug("PFM | End to load NE Data.");
    }

    public CommonLoader getSubLoader(PfmData pfmData)
    {
        CommonLoader loader = new CommonLoader(this.task);
        // Only the slot 0 sub-loader gets the NE clock flag set; loaders for other slots do not
        // call setNEClock.
        if (pfmData != null && pfmData.getPara() != null && pfmData.getPara().slotID == 0)
        {
            loader.setNEClock(true);
        }
        return loader;
    }
}
