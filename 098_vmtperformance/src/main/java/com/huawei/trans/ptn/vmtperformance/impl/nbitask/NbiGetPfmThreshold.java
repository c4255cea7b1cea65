/*
 * Answers a bulk performance threshold query by splitting the requested monitor objects between an
 * older path and a file-based path. executeTask sends objects on NEs without performance
 * optimization support, and objects that are neither NE-level nor slot-level, unchanged to
 * GetThresholdTask. NE-level and slot-level objects are converted to InstancePara and passed to
 * the inherited processNeQuery and processBoardQuery. The HFTP hooks build a GeneratePMCfgFile
 * with the PM_THRESHOLD attribute and run the same generate, extract, transform and delete
 * pipeline as the monitor-state query, while both Netconf hooks are empty. Every path writes into
 * the one response object.
 */
package com.huawei.trans.ptn.vmtperformance.impl.nbitask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmGetBsThresholdReq;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmGetBsThresholdRsp;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmMonObj;
import com.huawei.trans.common.task.GenerateCfgFile;
import com.huawei.trans.common.task.IDeletor;
import com.huawei.trans.common.task.IExtractor;
import com.huawei.trans.common.task.IGenerator;
import com.huawei.trans.common.task.ITransformer;
import com.huawei.trans.common.task.NeFile;
import com.huawei.trans.common.task.NeFileDeletor;
import com.huawei.trans.common.task.NeFileGenerator;
import com.huawei.trans.common.task.NeFileHftpExtractor;
import com.huawei.trans.ptn.vmtperformance.impl.convert.asnconvert.AsnExPfmMonObjConvert;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.impl.nbitask.transformer.PfmThresholdFileTransformer;
import com.huawei.trans.ptn.vmtperformance.impl.otne2e.thresholdset.GetThresholdTask;
import com.huawei.trans.ptn.vmtperformance.model.GeneratePMCfgFile;
import com.huawei.trans.ptn.vmtperformance.model.PfmMonFileState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Query Performance threshold in bulk
 */
public class NbiGetPfmThreshold
        extends AbstractNbiGetPfmQTask<QAsnExPfmGetBsThresholdReq, QAsnExPfmGetBsThresholdRsp> {

    @Override
    public void executeTask(QAsnExPfmGetBsThresholdReq req, QAsnExPfmGetBsThresholdRsp rsp,
            Task task) {
        // monObjs keeps raw ASN objects for the older path, while neObjs and boardObjs keep
        // converted instances for the file path.
        List<QAsnExPfmMonObj> monObjs = new ArrayList<>();
        List<InstancePara> neObjs = new ArrayList<>();
        List<InstancePara> boardObjs = new ArrayList<>();

        // decode and filter out unaccepted task
        InstancePara insObj = null;
        for (Object objID : req.monList) {
            QAsnExPfmMonObj monObj = (QAsnExPfmMonObj) objID;

            // Objects on NEs without optimization support skip conversion entirely and go to the
            // older path.
            if (!isSupportPerfOptimize(monObj.neID)) {
                monObjs.add(monObj);
                continue;
            }

            insObj = AsnExPfmMonObjConvert.encode(monObj);
            if (insObj.isNbiNeQuery()) {
                neObjs.add(insObj);
            } else if (insObj.isNbiSlotQuery()) {
                boardObjs.add(insObj);
            } else {
                // Anything that is neither an NE nor a slot query, such as a port-level object,
                // falls back to the older path.
                monObjs.add(monObj);
            }
        }

        // process by old version first
        new GetThresholdTask().executeBizTask(monObjs, rsp);

        // process NE and board objects
        processNeQuery(neObjs, rsp);
        // The older path runs first, then NE queries, then board queries, and each adds its
        // results to the same rsp.
        processBoardQuery(boardObjs, rsp);
    }

    /**
     * decode the objects from ASN messages to instance.
     *
     * @param req input ASN messages to decode
     * @return an instance collection
     */
    @Override
    public Collection<InstancePara> decode(QAsnExPfmGetBsThresholdReq req) {
        // Unlike the loop in executeTask, this converts every object with no support check or
        // level filtering.
        List<InstancePara> insObjs = new ArrayList<>();

        InstancePara insObj = null;
        for (Object objID : req.monList) {
            QAsnExPfmMonObj monObj = (QAsnExPfmMonObj) objID;

            insObj = AsnExPfmMonObjConvert.encode(monObj);
            insObjs.add(insObj);
        }

        return insObjs;
    }

    @Override
    public void processNeQueryViaHFTP(InstancePara neObj, QAsnExPfmGetBsThresholdRsp rsp) {
        int neId = neObj.neID;

        GeneratePMCfgFile actionMo = new GeneratePMCfgFile();

        actionMo.setFileOperationType(GenerateCfgFile.FileOperationType.START.val());
        actionMo.setInstanceLevel(GenerateCfgFile.InstanceLevel.NE.val());
        actionMo.setBoardInstanceName("");
        actionMo.setStatisticType(GeneratePMCfgFile.StatisticType.SDH_15M_24H.val());
        // The PM_THRESHOLD attribute is the only setting that differs from the monitor-state NE
        // query.
        actionMo.setInstanceAttribute(GeneratePMCfgFile.InstanceAttribute.PM_THRESHOLD.val());

        executeHftpPipeline(neId, actionMo, rsp);
    }

    @Override
    public void processBoardQueryViaHFTP(List<InstancePara> boardObjs,
            QAsnExPfmGetBsThresholdRsp rsp) {
        // The NE id is read from the first element only, so the list must be non-empty and hold
        // boards of a single NE.
        int neId = boardObjs.get(0).neID;
        // Slots are joined into one comma-separated name, e.g. slots 2 and 4 become "2,4".
        String boardInstanceName = boardObjs.stream()
                .map(ins -> String.valueOf(ins.slotID))
                .collect(Collectors.joining(","));

        GeneratePMCfgFile actionMo = new GeneratePMCfgFile();

        actionMo.setFileOperationType(GenerateCfgFile.FileOperationType.START.val());
        actionMo.setInstanceLevel(GenerateCfgFile.InstanceLevel.BOARD.val());
        actionMo.setBoardInstanceName(boardInstanceName);
        actionMo.setStatisticType(GeneratePMCfgFile.StatisticType.SDH_15M_24H.val());
        actionMo.setInstanceAttribute(GeneratePMCfgFile.InstanceAttribute.PM_THRESHOLD.val());

        executeHftpPipeline(neId, actionMo, rsp);
    }

    // not go through this process
    @Override
    public void processPortQueryViaNetconf(List<InstancePara> portObjs,
            QAsnExPfmGetBsThresholdRsp rsp) {}

    // not go through this process
    @Override
    public void processInsQueryViaNetconf(List<InstancePara> insObjs,
            QAsnExPfmGetBsThresholdRsp rsp) {}

    /**
     * The generator and deletor share the NE id and action MO, so the file that is generated is
     * the one that gets deleted.
     */
    protected void executeHftpPipeline(int neId, GeneratePMCfgFile mo,
            QAsnExPfmGetBsThresholdRsp rsp) {
        IGenerator<NeFile<PfmMonFileState>> generator =
                NeFileGenerator.create(neId, mo, new PfmMonFileState());
        IExtractor<NeFile<PfmMonFileState>, NeFile<PfmMonFileState>> extractor =
                new NeFileHftpExtractor();
        ITransformer<NeFile<PfmMonFileState>, QAsnExPfmGetBsThresholdRsp> transformer =
                new PfmThresholdFileTransformer(neId, rsp);
        IDeletor<NeFile<PfmMonFileState>> deletor =
                NeFileDeletor.create(neId, mo);

        // A null from generate or extract becomes an empty Optional and leaves finalNeFile null.
        NeFile<PfmMonFileState> finalNeFile = Optional.of(generator)
                .map(gen -> gen.generate())
                .map(neFile -> extractor.extract(neFile))
                .orElse(null);

        // PfmThresholdFileTransformer reads the file into the response before the deletor removes
        // it, and both still run when the file is null.
        transformer.transform(finalNeFile, rsp);
        deletor.delete(finalNeFile);
    }
}
