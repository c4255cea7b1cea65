/*
 * Sets the lock status of the cross-connects named in a request. It first groups each trail's work
 * cross-connect, and its related cross-connect when there is one, by NE ID. It then makes one
 * setXcLockStatus call per NE. Each failed NE adds an error entry with the NE name and error text
 * to the response. The overall result tells whether no NE, some NEs or all NEs failed.
 */
package com.huawei.nglct.nemgr.otn.handler.exc;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_otnxc.QAsnLockWDMXCReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnLockWDMXCRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXC;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXCPair;
import com.huawei.network.qasn.m_q_otnxc.QAsnWDMTrailXC;
import com.huawei.network.qasn.m_q_otnxc.QAsnWDMTrailXCList;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.otn.TEOtnQLayerServiceCenter;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.util.TEMoToQAsnObjConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.common.util.TEAbstractTaskHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TEOTNXCLockServiceHandler
    extends TEAbstractTaskHandler<QAsnLockWDMXCReq, QAsnLockWDMXCRsp>
{
    public TEOTNXCLockServiceHandler(int cmdcode)
    {
        super(cmdcode);
    }
    
    /**
     * NE ID to the sample cross-connects to lock or unlock on that NE; filled while reading the
     * request and read by the loop that calls setXcLockStatus.
     */
    private Map<Integer, List<TEWDMEXC>> xcMap;
    
    {
        this.xcMap = new HashMap<>();
    }
    
    @Override
    protected Result<?> executeTask(QAsnLockWDMXCReq req,
        QAsnLockWDMXCRsp rsp,
        Task task)
    {
        QAsnErrInfoReturn err = new QAsnErrInfoReturn();
        QAsnErrInfoList errInfoList= new QAsnErrInfoList();
        err.result = 0;
        err.errList = errInfoList;
        rsp.result = err;
        QAsnWDMTrailXCList reqXCs = req.trailXCList;
        
        // A null trail list leaves the map empty, so no NE is called and the result stays 0.
        if (reqXCs != null) {
            Iterator<?> reqXcIt = reqXCs.iterator();
            while (reqXcIt.hasNext()) {
                QAsnWDMTrailXC asnXCTra = (QAsnWDMTrailXC) reqXcIt.next();
                QAsnOTNXCPair pair = asnXCTra.xcPair;
                
                QAsnOTNXC xc = pair.workXC;
                
                TEWDMEXC excSample = TEMoToQAsnObjConvertor.convertAsnToTEWDMEXCSample(xc);
                
                // A work cross-connect and its related cross-connect are filed under their own NE
                // IDs, which may differ.
                List<TEWDMEXC> samples = this.xcMap.get(xc.neID);
                if (samples == null) {
                    samples = new ArrayList<>();
                }
                samples.add(excSample);
                this.xcMap.put(xc.neID, samples);
                if (pair.relatedXC != null) {
                    QAsnOTNXC protectXc = pair.relatedXC;
                    TEWDMEXC protectXcSample = TEMoToQAsnObjConvertor.convertAsnToTEWDMEXCSample(protectXc);
                    
                    int neID = protectXc.neID;
                    List<TEWDMEXC> xcSamples = this.xcMap.get(neID);
                    if (xcSamples == null)
                    {
                        xcSamples = new ArrayList<>();
                    }
                    xcSamples.add(protectXcSample);
                    this.xcMap.put(neID, xcSamples);
                }
            }
        }
        int failedCount = 0;
        
        int requestLockSatus = req.lockStatus;
        
        // One call per NE carries all of that NE's samples with the requested status.
        for (Map.Entry<Integer, List<TEWDMEXC>> ety : xcMap.entrySet())
        {
            Result<?> ret = TEOtnQLayerServiceCenter.getTEOTNMoServiceIF()
                .setXcLockStatus(ety.getKey(), ety.getValue(),requestLockSatus);
            if (ret.isFailed()) {
                // An NE not found in the NE list is reported with an empty name.
                String neName = "";
                TENE ne = TENEListMgr.getInstance().getNE(ety.getKey());
                if (ne != null) {
                    neName = ne.getNEName();
                }
                QAsnErrInfo errByNe = new QAsnErrInfo();
                errByNe.errCode = ret.getErrcode();
                errByNe.objName = neName.getBytes();
                errByNe.strOperDesc =
                    TEErrorResourceUtil.getErrorMessage(ety.getKey(), ret.getErrcode()).getErrorinfo().getBytes();
                err.errList.add(errByNe);
                failedCount++;
            }
        }
        // One code is used when every NE failed, another when only some failed; 0 is kept when
        // none failed.
        if (failedCount != 0) {
            if (failedCount == this.xcMap.size()) {
                err.result = 1107329312;
            }
            else {
                err.result = 1107329313;
            }
        }
            // Always returns 0; failures reach the caller only through rsp.result.
            return new Result(0);
           
    }
}
