/*
 * Counts fec_aft_cor_er readings for one board and reports them into ASN structures the caller
 * supplies. queryCurPfmByIndicator builds a single query record for the device and slot, and
 * doQueryForFEC runs it against the 15-minute task and polls it. Then either failures become FEC
 * error entries through fillErrorInfo and fillAttrError, or the returned records whose indicator
 * is a key of PFM_MAP are counted. PFM_MAP is a static map filled by the private constructor of
 * the eager singleton, so it is ready once the class has loaded. Results are added onto the passed
 * objects rather than returned.
 */
package com.huawei.trans.ptn.vmtperformance.service.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.asn.common.AsnSingleReturn;
import com.huawei.trans.asn.config.power.AsnAttrError;
import com.huawei.trans.asn.config.power.AsnAttrErrorList;
import com.huawei.trans.asn.config.power.AsnOpticalPowerFECError;
import com.huawei.trans.asn.config.power.AsnOpticalPowerFECErrorList;
import com.huawei.trans.asn.config.power.AsnOpticalPowerFECInfo;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmMonObjID;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.PerformanceConst;
import com.huawei.trans.ptn.vmtperformance.impl.task.cursdhper.CurrentDataMoTranslator;
import com.huawei.trans.ptn.vmtperformance.model.PfmCurrentData;
import com.huawei.trans.ptn.vmtperformance.service.IGetCurPfmService;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 获取性能数据服务实现
 */
public class GetCurPfmService implements IGetCurPfmService {

    /**
     * Indicator names that are counted; the counting step consults only the keys, and the value is
     * the attribute id.
     */
    private static final Map<String, Integer> PFM_MAP = new HashMap<>();

    /**
     * Static fields initialise in textual order, so PFM_MAP already exists when this constructor
     * calls initialPfmMap; placing this line above PFM_MAP would throw NullPointerException during
     * class initialisation.
     */
    private static final GetCurPfmService instance = new GetCurPfmService();

    private static final Logger logger = LoggerFactory.getLogger(GetCurPfmService.class);

    private static final int FEC_PFM_ATTR_ID = 16777213;

    private static final String FEC_INDICATOR_NAME = "fec_aft_cor_er";

    private GetCurPfmService() {
        initialPfmMap();
    }

    private void initialPfmMap() {
        PFM_MAP.put(FEC_INDICATOR_NAME, FEC_PFM_ATTR_ID);
    }

    /**
     * 获取实例
     *
     * @return 实例
     */
    public static GetCurPfmService getInstance() {
        return instance;
    }

    /**
     * 根据性能指标查询NE当前数据
     *
     * @param devID  网元id
     * @param slotId 槽位
     * @param cpType 功能类型
     * @param aopi   FEC统计信息
     * @param aopel  错误信息
     * @return 结果
     */
    @Override
    public Result<?> queryCurPfmByIndicator(int devID, int slotId, int cpType, AsnOpticalPowerFECInfo aopi,
       AsnOpticalPowerFECErrorList aopel) {
        List<PfmCurrentData> mos = new ArrayList<>();
        // Only the device, chassis 0 and slot are set, so the query is scoped to the board and its
        // reply is read as a list of records.
        PfmCurrentData pfmData = new PfmCurrentData();
        pfmData.setDevID(devID);
        pfmData.setChassis(0);
        pfmData.setBoard(slotId);
        mos.add(pfmData);
        Result<?> ret = Result.SUCESS();
        IMOService queryService = this.doQueryForFEC(devID, mos);
        // Any error at all takes the failure branch, so no counts are added to aopi even if some
        // records did come back.
        if (0 != queryService.getAllErrorInfos().size()) {
            // 获取性能失败，填充对应的错误码 放到性能失败列表
            ret = fillErrorInfo(devID, queryService, aopel);
        } else {
            // 查询性能数据，统计性能不为零的个数
            List<PfmCurrentData> resultData = new ArrayList<>();
            resultData.addAll((queryService.getQueryContext(devID)).getQueryResult(PfmCurrentData.class));
            int iTotal = 0;
            int iInvalid = 0;
            for (PfmCurrentData pfm : resultData) {
                if (PFM_MAP.containsKey(pfm.getIndicatorName())) {
                    iTotal++;
                    // A non-zero value counts as invalid. Example: three matching records with
                    // values 0, 7 and 0 give iTotal 3 and iInvalid 1; records with other indicator
                    // names are skipped entirely.
                    if (pfm.getDataValue().longValue() != 0L) {
                        iInvalid++;
                    }
                }
            }
            logger.info("query fec ne {} slot {} total {} invalid {}", devID, slotId, iTotal, iInvalid);
            // Added with += so one aopi can total several boards across repeated calls; the
            // caller's starting values are summed onto, not replaced.
            aopi.invalidOTUBitErrorPortNum += iInvalid;
            aopi.totalOTUBitErrorPortNum += iTotal;
        }
        return ret;
    }

    /**
     * 填充错误信息
     *
     * @param devID        netID
     * @param queryService 查询结果
     * @param aopel        错误列表
     * @return 失败结果
     */
    private Result<?> fillErrorInfo(int devID, IMOService queryService, AsnOpticalPowerFECErrorList aopel) {
        AsnOpticalPowerFECError fecErrorBd = null;
        // The error code is set once per error entry, so the returned code is that of the last
        // entry in the map's iteration order.
        Result<?> ret = Result.FAILED();
        Map<Integer, AsnOpticalPowerFECError> fecErrorPortList = new HashMap<>();
        for (Map.Entry<VmfMO, ErrorInfo> error : queryService.getAllErrorInfos().entrySet()) {
            PfmCurrentData pm = (PfmCurrentData) error.getKey();
            ErrorInfo pmError = error.getValue();
            AsnPfmMonObjID obj = new AsnPfmMonObjID();
            // The decoded monitored object supplies the ne, slot and port ids that decide below
            // whether the error is board level or port level.
            obj.monObjID = CurrentDataMoTranslator.decode(pm.getDevID(), pm);
            int curErrCode = PerformanceConst.getNmError(pmError.getErrorCode());
            logger.error("query fec failed obj {} errCode {}", obj.toString(), curErrCode);
            ret.setErrcode(curErrCode);
            // Port id 0 means a board-level error. Only the first one becomes an entry; later
            // board-level errors fail both this test and the non-zero port test below, so they
            // only update ret's code.
            if (obj.monObjID.portID.equals(BigInteger.valueOf(0L)) && fecErrorBd == null) {
                // 单板级错误只记录第一条
                fecErrorBd = new AsnOpticalPowerFECError();
                fecErrorBd.neID = obj.monObjID.neID.intValue();
                fecErrorBd.slotID = obj.monObjID.slotID.intValue();
                fecErrorBd.errList = Optional.ofNullable(fecErrorBd.errList).orElse(new AsnAttrErrorList());
                fillAttrError(fecErrorBd, pmError);
                aopel.add(fecErrorBd);
                continue;
            }
            // Errors are merged by port id: a second error on port 5 reuses the map entry and
            // appends another AsnAttrError, giving one AsnOpticalPowerFECError with two attribute
            // errors.
            if (obj.monObjID.portID.intValue() != 0) {
                // 端口级错误按端口归并
                AsnOpticalPowerFECError fecSinglePortError =
                        Optional.ofNullable(fecErrorPortList.get(obj.monObjID.portID.intValue()))
                                .orElse(new AsnOpticalPowerFECError());
                fecSinglePortError.errList = Optional.ofNullable(fecSinglePortError.errList)
                        .orElse(new AsnAttrErrorList());
                fillAttrError(fecSinglePortError, pmError);
                // 端口首次出现时记录端口信息并加入列表
                if (!fecErrorPortList.containsKey(obj.monObjID.portID.intValue()) && !fecSinglePortError.errList.isEmpty()) {
                    fecSinglePortError.neID = obj.monObjID.neID.intValue();
                    fecSinglePortError.slotID = obj.monObjID.slotID.intValue();
                    fecSinglePortError.portID = obj.monObjID.portID.intValue();
                    fecErrorPortList.put(obj.monObjID.portID.intValue(), fecSinglePortError);
                }
            }
        }
        // Port entries follow any board entry in aopel; among themselves they come in HashMap
        // order, not query order.
        aopel.addAll(fecErrorPortList.values());
        return ret;
    }

    /**
     * 填充属性错误
     *
     * @param aopfe   性能故障列表
     * @param pmError 错误信息
     */
    private void fillAttrError(AsnOpticalPowerFECError aopfe, ErrorInfo pmError) {
        AsnAttrError singleattrError = new AsnAttrError();
        singleattrError.attID = FEC_PFM_ATTR_ID;
        // The new AsnAttrError's result is replaced by a fresh AsnSingleReturn when it is null, so
        // the writes below have an object to fill.
        singleattrError.result = Optional.ofNullable(singleattrError.result).orElse(new AsnSingleReturn());
        singleattrError.result.retCode = BigInteger.valueOf(PerformanceConst.getNmError(pmError.getErrorCode()));
        singleattrError.result.isSuccess = false;
        if (pmError.getErrorMessage() != null) {
            // getBytes() without a charset uses the platform default encoding; with no message,
            // reason keeps its initial value.
            singleattrError.result.reason = pmError.getErrorMessage().getBytes();
        }
        aopfe.errList.add(singleattrError);
    }

    /**
     * 查询FEC统计性能
     *
     * @param netid      netid
     * @param currentPms 当前性能
     * @return 查询服务
     */
    private IMOService doQueryForFEC(Integer netid, List<PfmCurrentData> currentPms) {
        IMOService queryService = new DefaultMOService();
        QuerySchemaTranslatorContext context = new QuerySchemaTranslatorContext(netid);
        for (PfmCurrentData pfmLogic : currentPms) {
            // 查询15分钟性能
            pfmLogic.setTaskName("sdh_15minute_default");
            context.addQueryAttributes(FeatureName.PM, pfmLogic, null);
        }
        queryService.addQueryJob(context);
        try {
            queryService.poll();
        } catch (VMFException e) {
            // 此处不抛出异常，错误信息由queryService.getAllErrorInfos()带出
            logger.error(e.toString());
        }
        return queryService;
    }
}
