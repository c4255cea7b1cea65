/*
 * Answers a bulk query for performance monitoring state by turning ASN monitor objects into
 * InstancePara values and filling one shared response through the overridden query hooks. The NE
 * and board hooks build a GeneratePMCfgFile action with the PM_MON attribute and pass it to
 * executeHftpPipeline. That pipeline generates a file on the NE, extracts it over HFTP, transforms
 * it into the response and then deletes it. The port hook builds instance MOs per port, and it and
 * the instance hook both hand work to NbiGetBsMonObj, which writes into the same response.
 */
package com.huawei.trans.ptn.vmtperformance.impl.nbitask;

import com.huawei.network.qasn.m_q_performance.QAsnExPfmGetBsMonObjReq;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmGetBsMonObjRsp;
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
import com.huawei.trans.ptn.vmtperformance.impl.nbitask.transformer.PfmMonFileTransformer;
import com.huawei.trans.ptn.vmtperformance.impl.otne2e.thresholdset.ThresholdMoTranslator;
import com.huawei.trans.ptn.vmtperformance.model.GeneratePMCfgFile;
import com.huawei.trans.ptn.vmtperformance.model.PfmInstanceInfo;
import com.huawei.trans.ptn.vmtperformance.model.PfmMonFileState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Query Performance monitor state in bulk.
 */
public class NbiGetPfmMonState extends AbstractNbiGetPfmQTask<QAsnExPfmGetBsMonObjReq, QAsnExPfmGetBsMonObjRsp> {
    @Override
    public Collection<InstancePara> decode(QAsnExPfmGetBsMonObjReq req) {
        // The list is pre-sized to the request size and keeps request order; each element is cast
        // to QAsnExPfmMonObj, so any other element type throws ClassCastException.
        List<InstancePara> insObjs = new ArrayList<>(req.objList.size());

        InstancePara ins = null;
        for (Object objID : req.objList) {
            QAsnExPfmMonObj monObj = (QAsnExPfmMonObj) objID;

            ins = AsnExPfmMonObjConvert.encode(monObj);
            insObjs.add(ins);
        }

        return insObjs;
    }

    @Override
    public void processNeQueryViaHFTP(InstancePara neObj, QAsnExPfmGetBsMonObjRsp rsp) {
        int neId = neObj.neID;

        GeneratePMCfgFile actionMo = new GeneratePMCfgFile();

        // NE level with an empty board name asks for the whole NE; the statistic type is fixed to
        // SDH_15M_24H and the attribute selects monitor state.
        actionMo.setFileOperationType(GenerateCfgFile.FileOperationType.START.val());
        actionMo.setInstanceLevel(GenerateCfgFile.InstanceLevel.NE.val());
        actionMo.setBoardInstanceName("");
        actionMo.setStatisticType(GeneratePMCfgFile.StatisticType.SDH_15M_24H.val());
        actionMo.setInstanceAttribute(GeneratePMCfgFile.InstanceAttribute.PM_MON.val());

        executeHftpPipeline(neId, actionMo, rsp);
    }

    @Override
    public void processBoardQueryViaHFTP(List<InstancePara> boardObjs, QAsnExPfmGetBsMonObjRsp rsp) {
        // The NE id comes only from the first element, so the list must be non-empty and hold
        // boards of one NE; an empty list throws IndexOutOfBoundsException.
        int neId = boardObjs.get(0).neID;
        // Slot ids are joined with commas into one board name, e.g. slots 3, 5 and 7 become
        // "3,5,7", so all boards go out in a single file request.
        String boardInstanceName = boardObjs.stream()
                .map(ins -> String.valueOf(ins.slotID))
                .collect(Collectors.joining(","));

        GeneratePMCfgFile actionMo = new GeneratePMCfgFile();

        actionMo.setFileOperationType(GenerateCfgFile.FileOperationType.START.val());
        actionMo.setInstanceLevel(GenerateCfgFile.InstanceLevel.BOARD.val());
        actionMo.setBoardInstanceName(boardInstanceName);
        actionMo.setStatisticType(GeneratePMCfgFile.StatisticType.SDH_15M_24H.val());
        actionMo.setInstanceAttribute(GeneratePMCfgFile.InstanceAttribute.PM_MON.val());

        executeHftpPipeline(neId, actionMo, rsp);
    }

    @Override
    public void processPortQueryViaNetconf(List<InstancePara> portObjs, QAsnExPfmGetBsMonObjRsp rsp) {
        // 1. get default SDH instance info with given port
        List<String> tasks = Arrays.asList("sdh_15minute_default",
                "sdh_24hour_default");

        // Each port gets its own MO list and its own Netconf call, so the number of calls equals
        // the number of ports.
        for (InstancePara insObj : portObjs) {
            List<PfmInstanceInfo> mos = new ArrayList<>();

            // 1.1 construct MO
            mos.addAll(ThresholdMoTranslator.encode(insObj));

            // Only the distinct instance type names are kept from the translated MOs; their other
            // fields are not used further.
            List<String> instanceTypeList = mos.stream()
                    .map(mo -> mo.getInstanceTypeName())
                    .distinct()
                    .collect(Collectors.toList());

            List<PfmInstanceInfo> finalMos = new ArrayList<>();
            // Builds the cross product of instance types and the two default tasks, e.g. 2 types
            // give 4 MOs; name, indicator and monitor state stay blank, and port, board and
            // chassis 0 locate the query.
            for (String instanceType : instanceTypeList) {
                for (String taskName : tasks) {
                    PfmInstanceInfo info = new PfmInstanceInfo();
                    info.setInstanceTypeName(instanceType);
                    info.setTaskName(taskName);
                    info.setInstanceName("");
                    info.setIndicatorName("");
                    info.setMonitorState("");
                    info.setInstanceInfoType("trigervalue");
                    info.setPort(insObj.portID);
                    info.setChassis(0);
                    info.setBoard(insObj.slotID);

                    finalMos.add(info);
                }
            }

            // 1.2 execute query via netconf with MO
            new NbiGetBsMonObj().executeMosTask(insObj.neID, finalMos, rsp);
        }
    }

    @Override
    public void processInsQueryViaNetconf(List<InstancePara> insObjs, QAsnExPfmGetBsMonObjRsp rsp) {
        // Instance-level queries go straight to NbiGetBsMonObj with the whole list.
        new NbiGetBsMonObj().executeBizTask(insObjs, rsp);
    }

    /**
     * All four stages are built before anything runs; the generator and deletor are bound to the
     * same NE id and action MO.
     */
    protected void executeHftpPipeline(int neId, GeneratePMCfgFile mo, QAsnExPfmGetBsMonObjRsp rsp) {
        IGenerator<NeFile<PfmMonFileState>> generator =
                NeFileGenerator.create(neId, mo, new PfmMonFileState());
        IExtractor<NeFile<PfmMonFileState>, NeFile<PfmMonFileState>> extractor =
                new NeFileHftpExtractor();
        ITransformer<NeFile<PfmMonFileState>, QAsnExPfmGetBsMonObjRsp> transformer =
                new PfmMonFileTransformer(neId, rsp);
        IDeletor<NeFile<PfmMonFileState>> deletor =
                NeFileDeletor.create(neId, mo);

        // Optional.of never sees null here, but map turns a null from generate or extract into an
        // empty Optional, so finalNeFile becomes null in that case.
        NeFile<PfmMonFileState> finalNeFile = Optional.of(generator)
                .map(gen -> gen.generate())
                .map(neFile -> extractor.extract(neFile))
                .orElse(null);

        // Transform runs before delete so the file is read before it is removed; both are called
        // even when finalNeFile is null.
        transformer.transform(finalNeFile, rsp);
        deletor.delete(finalNeFile);
    }
}
