/*
 * Builds a per-NE core-route response from data read from devices rather than the database:
 * queryFromDB returns null and getQueryConditionFromDev supplies one DCNNe condition per requested
 * device ID. encodeRspQueryDatas groups the encoded route entries by NE and attaches each NE's
 * result from the recorded device errors. It then sets an overall result that fails only when
 * nothing was returned and the operation reported an error.
 */
package com.huawei.trans.communication.task;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnGetNeCoreRouteReq;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnGetNeCoreRouteRsp;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnNeCoreRouteInfo;
import com.huawei.trans.communication.translation.asn.QAsnCoreRouteInfoTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoQueryQTask;
import com.huawei.vmf.adapter.fservice.dcn.model.DCNNe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import net.quarania.fstru.FStruct;

public class GetNeCoreRouteTask extends
        AbstractSingleMoQueryQTask<QAsnGetNeCoreRouteReq, QAsnGetNeCoreRouteRsp, DCNNe> {

    /**
     * Device IDs supplied by the constructor, and each one becomes one query condition.
     */
    private Collection<Integer> devIDs = null;

    

    public GetNeCoreRouteTask(Collection<Integer> devIDs, Collection<QAsnNeCoreRouteInfo> rspQueryResults) {
        // Passes the route translator, the caller's result collection and a fresh
        // QAsnErrInfoReturn, and getNEErrMap and getBigErrInfo cast getRspOperResult to that same
        // type.
        super(new QAsnCoreRouteInfoTranslator(), rspQueryResults, new QAsnErrInfoReturn(), false, false);
        this.devIDs = devIDs;
    }
    
    @Override
    protected Collection<DCNNe> queryFromDB() throws VMFException {
        return null;
    }

    @Override
    protected Map<Integer, Collection<DCNNe>> getQueryConditionFromDev() throws VMFException {
        // Each ID maps to a one-element list holding a DCNNe with only devID set, so IDs [4, 9]
        // give {4: [ne4], 9: [ne9]}.
        Map<Integer, Collection<DCNNe>> mos = new HashMap<Integer, Collection<DCNNe>>();
        Collection<Integer> devIDs = this.devIDs;
        DCNNe mo = null;
        for (Integer devId :devIDs) {
            mo = new DCNNe();
            mo.setDevID(devId.intValue());
            mos.put(devId,  Arrays.asList(mo));
        }
        
        return mos;
    }

    /**
     * Null encodings are skipped, so an NE whose entries all encode to null gets no route info at
     * all. Each devID group becomes one QAsnNeCoreRouteInfo, whose result comes from the device
     * error list or defaults to success.
     */
    @Override
    protected void encodeRspQueryDatas(QAsnGetNeCoreRouteReq req, 
                                       QAsnGetNeCoreRouteRsp rsp, 
                                       Collection<DCNNe> mos) throws VMFException {       
        Map<Integer, Collection<FStruct>> neCoreRouteMap = new HashMap<Integer, Collection<FStruct>>();
        Collection<FStruct> asns = null;
        FStruct asn = null;
        int devID = -1;
        for (DCNNe mo : mos) {
            asn = encodeMO(req, rsp, mo);
            if (null != asn) {
                devID = mo.getDevID().intValue();
                // The first entry for a devID creates its list and later entries append to it.
                if (null == neCoreRouteMap.get(devID)) {
                    asns = new ArrayList<FStruct>();
                    neCoreRouteMap.put(devID, asns);
                }
                asns = neCoreRouteMap.get(devID);
                asns.add(asn);
            }
            
        }
        
        if (!neCoreRouteMap.isEmpty()) {
            QAsnNeCoreRouteInfo asnRoute = null;
            Map<Integer, QAsnSingleReturn> neErrMap = getNEErrMap();
            for (Map.Entry<Integer, Collection<FStruct>> neRoutInfo : neCoreRouteMap.entrySet()) {
                asnRoute = new QAsnNeCoreRouteInfo();
                devID = neRoutInfo.getKey().intValue();
                asnRoute.neID = devID;
                asnRoute.coreRouteList.addAll(neRoutInfo.getValue());
                asnRoute.result  = getSingleReturn(devID, neErrMap);
                rsp.neCoreRouteList.add(asnRoute);
            }
            
          //设置最终的数据结果
            super.setRspQueryResults(rsp.neCoreRouteList); 
        }
        
        // Feeds getBigErrInfo: the overall result fails only when no NE got route info and the
        // operation result is non-zero.
        boolean isEmpty = 0 == rsp.neCoreRouteList.size();
        
        rsp.result = getBigErrInfo(isEmpty);
    }

    /**
     * Indexes recorded errors by the first object ID of each entry, and a later entry for the same
     * device replaces an earlier one. isSuccess is set only for error code 0, while code and
     * description are copied either way.
     */
    private Map<Integer, QAsnSingleReturn> getNEErrMap() {
        Map<Integer, QAsnSingleReturn> neErrMap = new HashMap<Integer, QAsnSingleReturn>();
        QAsnErrInfoReturn asnErr = (QAsnErrInfoReturn)getRspOperResult();
        QAsnErrInfo err = null;
        QAsnSingleReturn errRet = null;
        int devID = -1;
        if (null != asnErr.errList) {
            int size = asnErr.errList.size();
            for (int i = 0; i < size; i++) {
                err = (QAsnErrInfo) asnErr.errList.get(i);
                devID = (Integer) err.objID.get(0);
                errRet = new QAsnSingleReturn();
                errRet.retCode = err.errCode;
                if (err.errCode == 0) {
                    errRet.isSuccess = true;
                }
                
                errRet.reason = err.strOperDesc;
                
                neErrMap.put(devID, errRet);
            }
        }
        
        return neErrMap;
    }
    
    /**
     * A device with no recorded error is reported as success with code 0.
     */
    private  QAsnSingleReturn getSingleReturn(int devID, Map<Integer, QAsnSingleReturn> neErrMap) {
        if (null != neErrMap 
                && null != neErrMap.get(devID)) {
            return neErrMap.get(devID);
        }
        
        QAsnSingleReturn ret = new QAsnSingleReturn();
        ret.isSuccess = true;
        ret.retCode = 0;
        return ret;
    }

    private  QAsnSingleReturn getBigErrInfo(boolean isEmpty) {
        QAsnSingleReturn ret = new QAsnSingleReturn();
        QAsnErrInfoReturn asnErr = (QAsnErrInfoReturn)getRspOperResult();

        // For example, no route info with operation result 3 gives failure code 0x42031B66, while
        // any route info or a result of 0 gives success.
        if (isEmpty && 0 != asnErr.result) {
            ret.isSuccess = false;
            ret.retCode = 0x42031B66;
        } else {
            ret.isSuccess = true;
            ret.retCode = 0;
        }

        return ret;
    }

   
}
