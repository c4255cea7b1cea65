/*
 * Resets stored historical performance data for the objects listed in a request. It groups the
 * entries by NE id, builds one action context per NE holding one reset object per entry, and runs
 * all the contexts through a single MO service. With no errors, the response echoes the request
 * list with result 0. Otherwise it lists each failed object with its error code.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.fasn.asn_perform.ems_service_perform.AsnServicePfmRstHis;
import com.huawei.trans.fasn.asn_perform.ems_service_perform.AsnServicePfmRstHisList;
import com.huawei.trans.fasn.asn_perform.ems_service_perform.AsnServicePfmRstHisReq;
import com.huawei.trans.fasn.asn_perform.ems_service_perform.AsnServicePfmRstHisRsp;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorParser;
import com.huawei.trans.ptn.vmtperformance.model.ResetHisData;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ResetAsonPmHisData extends AbstractQTask<AsnServicePfmRstHisReq, AsnServicePfmRstHisRsp>
{
    private static final Logger logger = LoggerFactory.getLogger(ResetAsonPmHisData.class);

    /**
     * Copied into every reset object built by translateToMo.
     */
    String taskName = "sdh_24hour_default";

    @Override
    protected void executeTask(AsnServicePfmRstHisReq req, AsnServicePfmRstHisRsp rsp, Task task)
    {
        AsnServicePfmRstHisList molist = req.rstHisList;
        // Groups entries by NE id so prepareMoService can build exactly one action context per NE.
        Map<Integer, List<AsnServicePfmRstHis>> neMap = new HashMap<Integer, List<AsnServicePfmRstHis>>();
        for (Object objID: molist)
        {
            AsnServicePfmRstHis monObj = (AsnServicePfmRstHis) objID;
            int neid = monObj.objID.neID.intValue();
            if (neMap.containsKey(neid))
            {
                neMap.get(neid).add(monObj);
            }
            else
            {
                List<AsnServicePfmRstHis> monObjList = new ArrayList<AsnServicePfmRstHis>();
                monObjList.add(monObj);
                neMap.put(neid, monObjList);
            }
        }
        IMOService moSrv = new DefaultMOService();
        prepareMoService(neMap, moSrv);
        try
        {
            logger.info("moSrv execute begin...");
            // An execution exception with no collected error infos fails the whole request;
            // otherwise the response is built from the error infos the service collected.
            moSrv.execute();
            logger.info("moSrv execute end...");
        }
        catch (VMFException e)
        {
            logger.error(e.getErrorMessage(), e);
            logger.error("execute error ... ");
            if (moSrv.getAllErrorInfos().isEmpty())
            {
                rsp.result = BigInteger.valueOf(-1);
                return;
            }
        }
        // Reached after a successful run, and also after an exception that still left error infos.
        constuctRst(req, rsp, moSrv);
    }

    /**
     * Success echoes the request's list unchanged. On failure, result is first set to -1 and then
     * overwritten for each error entry.
     */
    private void constuctRst(AsnServicePfmRstHisReq req, AsnServicePfmRstHisRsp rsp, IMOService moSrv)
    {
        if (0 == moSrv.getAllErrorInfos().size())
        {
            rsp.result = BigInteger.ZERO;
            rsp.rstHisList = req.rstHisList;
        }
        else
        {
            rsp.result = BigInteger.valueOf(-1);
            for (Map.Entry<VmfMO, ErrorInfo> entry : moSrv.getAllErrorInfos().entrySet())
            {
                processCurrentData(entry, rsp);
            }
        }
    }

    /**
     * Adds the failed object to the response list with its NE id, instance name and error code,
     * with every other position field set to zero. result is overwritten on each call, so it ends
     * as the error code of the last entry in the map's iteration order.
     */
    private void processCurrentData(Map.Entry<VmfMO, ErrorInfo> entry, AsnServicePfmRstHisRsp rsp)
    {
        ResetHisData data = (ResetHisData) entry.getKey();
        ErrorInfo errInfo = entry.getValue();
        AsnServicePfmRstHis objID = new AsnServicePfmRstHis();
        objID.objID.neID = BigInteger.valueOf(data.getDevID().intValue());
        objID.objID.orienPara = data.getInstanceName().getBytes();
        objID.objID.pathID = BigInteger.ZERO;
        objID.objID.portID = BigInteger.ZERO;
        objID.objID.slotID = BigInteger.ZERO;
        objID.objID.processID = BigInteger.ZERO;
        objID.objID.result = BigInteger.valueOf(errInfo.getErrorCode());
        rsp.rstHisList.add(objID);
        rsp.result = BigInteger.valueOf(errInfo.getErrorCode());
    }

    /**
     * Registers one action job per NE on the shared service, so a single execute call runs the
     * resets for every NE.
     */
    private void prepareMoService(Map<Integer, List<AsnServicePfmRstHis>> neMap, IMOService moSrv)
    {
        for (int neid : neMap.keySet())
        {
            ActionSchemaTranslatorContext actionContext = new ActionSchemaTranslatorContext(neid);
            List<ResetHisData> mos = new ArrayList<ResetHisData>(neMap.get(neid).size());
            for (AsnServicePfmRstHis id : neMap.get(neid))
            {
                mos.add(translateToMo(id));
            }
            for (ResetHisData mo : mos)
            {
                actionContext.addAction(FeatureName.PM, mo);
            }
            moSrv.addActionJob(actionContext);
        }
    }

    /**
     * The instance type name comes from the SDH event looked up by the request's eventID; the
     * instance name and NE id are copied from the object ID.
     */
    private ResetHisData translateToMo(AsnServicePfmRstHis id)
    {
        ResetHisData mo = new ResetHisData();
        mo.setInstanceName(new String(id.objID.orienPara));
        mo.setInstanceTypeName(IndicatorParser.getSdhEventByID(id.eventID.intValue()).getSupportObjectInfo());
        mo.setDevID(id.objID.neID.intValue());
        mo.setTaskName(taskName);
        return mo;
    }

}
