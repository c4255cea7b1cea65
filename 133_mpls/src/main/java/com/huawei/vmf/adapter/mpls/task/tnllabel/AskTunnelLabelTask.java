/*
 * Answers a request for reserved tunnel labels for each network element. The request's per-element
 * counts are merged into one reserve record per device. The DAO looks up free reserved labels for
 * those records and records any per-record errors in an OperResult. executeTask then adds a
 * success entry for each device that has labels, adds a failure entry for each record with a
 * nonzero error code, and marks the whole response failed when the records' combined code is
 * nonzero.
 */
package com.huawei.vmf.adapter.mpls.task.tnllabel;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_resourcemgr_op.QAsnAskTunnelLabelReq;
import com.huawei.network.qasn.m_q_ip_resourcemgr_op.QAsnAskTunnelLabelRsp;
import com.huawei.network.qasn.m_q_ip_resourcemgr_op.QAsnNeIDAllocNum;
import com.huawei.network.qasn.m_q_ip_resourcemgr_op.QAsnNeIDAllocRes;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.GresmPreReserve;
import com.huawei.vmf.adapter.mpls.dao.MplsDevDao;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/***
 * 查询预留标签
 *
 */
public class AskTunnelLabelTask extends AbstractQTask<QAsnAskTunnelLabelReq,QAsnAskTunnelLabelRsp>
{
    @Override
    protected void executeTask(QAsnAskTunnelLabelReq req,
            QAsnAskTunnelLabelRsp rsp, Task task)
    {
        Collection<GresmPreReserve> reserveRes = parseNeIdNumLabel(req);
        MplsDevDao dao = MplsDevDao.newInstance();
        // The overall result starts as success and is changed only by the exception path or by the
        // combined check at the end of the method.
        rsp.result.retCode = 0;
        rsp.result.isSuccess = true;
        Map<Integer, List<Long>> labels = null;
        OperResult operResult = new OperResult();
        try
        {
        	// queryFreeReserveLabel returns labels keyed by device ID and writes per-record errors
        	// into operResult, so both the map and operResult are read afterwards.
        	labels = dao.queryFreeReserveLabel(reserveRes, operResult);
        }
        catch (VMFException e1)
        {
            getLogger().error("AskTunnelLabelTask query failed!");
            rsp.result.retCode = e1.getErrorCode();
            rsp.result.isSuccess = false;
            rsp.result.reason = AsnUtil.getBytes(e1.getErrorMessage());
            // Returning here leaves neIDLabelsList empty, so a failed query produces no
            // per-element entries at all.
            return;
        }

        for (Map.Entry<Integer, List<Long>> entry : labels.entrySet())
        {
            // A device with no free labels gets no success entry; if its record failed, the loop
            // below reports it.
            if(CollectionUtils.isEmpty(entry.getValue()))
            {
                continue;
            }
            QAsnNeIDAllocRes labelAsn = new QAsnNeIDAllocRes();
            for(Long lable: entry.getValue())
            {
                // The DAO returns Long labels but the ASN list holds ints, so each label is
                // narrowed with intValue.
                labelAsn.resList.add(lable.intValue());
            }
            labelAsn.neID = entry.getKey();
            labelAsn.oResult.isSuccess = true;
            labelAsn.oResult.retCode = 0;
            rsp.neIDLabelsList.add(labelAsn);
        }

        for(GresmPreReserve mo : reserveRes)
        {
            // getMoOperResult returns null for a record with no recorded result, and such a record
            // adds nothing here.
            if(operResult.getMoOperResult(mo) != null)
            {
                if(operResult.getMoOperResult(mo).getErrorCode()!=0)
                {
                    getLogger().error("AskTunnelLabelTask query failed!{}", rsp.toString());

                    QAsnNeIDAllocRes labelAsn = new QAsnNeIDAllocRes();
                    labelAsn.oResult.isSuccess = false;
                    labelAsn.oResult.retCode = operResult.getMoOperResult(mo).getErrorCode();
                    labelAsn.oResult.reason = AsnUtil.getBytes(operResult.getMoOperResult(mo).getErrorMessage());
                    // The failure entry carries only the device ID and the error, with an empty
                    // label list.
                    labelAsn.neID = AsnUtil.intValue(mo.getDevID());
                    rsp.neIDLabelsList.add(labelAsn);
                }
            }
        }
        // getMosResultCode folds the results of all records into one code. A nonzero code marks
        // the whole response failed but keeps the entries already added, so the response can hold
        // both success and failure entries.
        if(0 != AsnTranslatorUtil.getMosResultCode(reserveRes, operResult))
        {
            getLogger().error("AskTunnelLabelTask query failed!{}", rsp.toString());

            rsp.result.retCode = AsnTranslatorUtil.getMosResultCode(reserveRes, operResult);
            rsp.result.isSuccess = false;
        }
    }
    
    /**
     * Merges request entries by neID so each device appears once, with allocNum summed. For
     * example, the entries (neID 5, 3), (neID 7, 2) and (neID 5, 4) give two records: device 5
     * with 7 and device 7 with 2. Every record gets VR ID 0 and type SLABEL.
     */
    private Collection<GresmPreReserve> parseNeIdNumLabel(QAsnAskTunnelLabelReq req)
    {
        Map<Integer, GresmPreReserve> segMap = new HashMap<>();
        for(Object neIdNumObj : req.neIDnumList)
        {
            QAsnNeIDAllocNum neIdNumLabel = (QAsnNeIDAllocNum)neIdNumObj;
            Integer devId = neIdNumLabel.neID;
            GresmPreReserve reserveRes = segMap.get(devId);
            if (null == reserveRes)
            {
                reserveRes = new GresmPreReserve();
                reserveRes.setDevID(devId);
                reserveRes.setVrID(0);
                reserveRes.setResPreResvNum(0L);
                segMap.put(devId, reserveRes);
            }
            // The running total starts from the 0L set when the record was created, so the first
            // entry's count is added to zero.
            reserveRes.setResPreResvNum(reserveRes.getResPreResvNum()+neIdNumLabel.allocNum);
            reserveRes.setResType(GresmPreReserve.RES_TYPE_ENUM.SLABEL);
        }
        // values() returns the map's records in hash order, not in request order.
        return segMap.values();
    }
}
