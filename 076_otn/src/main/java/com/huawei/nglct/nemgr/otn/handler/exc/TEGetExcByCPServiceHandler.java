/*
 * Answers a query for cross-connects by card position. For each requested NE, shelf and slot, it
 * fetches the dynamic cross-connects, keeps those matching queryType, converts them into
 * rsp.xcList, then appends the static cross-connects of the board in that slot. Positions whose
 * lookup fails add an error entry to rsp.errorInfo instead, and the loop moves on to the other
 * positions.
 */
package com.huawei.nglct.nemgr.otn.handler.exc;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetOTNXCByCPIndexListReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetOTNXCRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXCPairList;
import com.huawei.nglct.nemgr.otn.TEOtnQLayerServiceCenter;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.util.TEQErrorInfoUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.common.util.TEAbstractTaskHandler;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEGetExcByCPServiceHandler extends TEAbstractTaskHandler<QAsnGetOTNXCByCPIndexListReq,QAsnGetOTNXCRsp>
{
    private static final int QUERY_TYPE_TRAD = 0;
    
    /**
     * Nothing in this class changes queryType, so fillterQueryType keeps only entries whose
     * getIsOsnExc() returns 0.
     */
    private int queryType = QUERY_TYPE_TRAD;
    
    private final Logger logger =  LoggerFactory.getLogger(TEGetExcByCPServiceHandler.class);

    public TEGetExcByCPServiceHandler(int cmdcode)
    {
        super(cmdcode);
    }
    
    @Override
    protected Result<Object> executeTask(QAsnGetOTNXCByCPIndexListReq req, QAsnGetOTNXCRsp rsp, Task task)
    {
        for(Object asn : req.cpIndexList)
        {
            QAsnCPIndex cp = (QAsnCPIndex)asn;
            // A missing shelf ID is treated as shelf 0 for both the cross-connect lookup and the
            // board lookup.
            int shelfID =  cp.shelfID != null?cp.shelfID.intValue():0;
            Result<List<TEWDMEXC>> ret = TEOtnQLayerServiceCenter.getTEOTNMoServiceIF().getExcListByCP(cp.neID, shelfID,cp.slotID);
            // A failed lookup or a null list records an error for that NE and skips only this
            // position.
            if (ret.isSucess() && ret.getResultObj() != null)
            {
                List<TEWDMEXC> filterList =  fillterQueryType(ret.getResultObj(),this.queryType);
                TEOtnExcConvert.fillToAsn(rsp.xcList,filterList);
                getStaticXCList(rsp.xcList,cp.neID,shelfID,cp.slotID);
            }
            else
            {
                QAsnErrInfo err = TEQErrorInfoUtil.getQAsnErrInfo(cp.neID,ret.getErrcode());
                TEQErrorInfoUtil.addAsnErrInfo(rsp.errorInfo,err);
            }
        }
        
        // Runs once after the loop and passes the number of requested CP indexes along with the
        // collected errors.
        TEQErrorInfoUtil.getOperAsnErrs(rsp.errorInfo,req.cpIndexList.size());
        // Returns success even when every position failed; failures reach the caller only through
        // rsp.errorInfo.
        return Result.SUCESS();
    }
    
    /**
     * Builds a new list, so the input is left unchanged; an empty input gives an empty list.
     */
    private List<TEWDMEXC> fillterQueryType(List<TEWDMEXC> resultObj, int queryType)
    {
         ArrayList<TEWDMEXC>  filterList = new ArrayList<TEWDMEXC>();
         for(TEWDMEXC exc : resultObj){
             if(exc.getIsOsnExc() == queryType) filterList.add(exc);
         }
         return filterList;
    }

    private int getStaticXCList(QAsnOTNXCPairList asnlist, int neID,int shelfID, int slotID) 
    {
        // err starts as the board lookup's code and is replaced by the conversion's code only when
        // a board was found. Any non-zero result is only logged, because executeTask ignores the
        // returned value.
        Result<TETransBoard> ret = TEOtnQLayerServiceCenter.getTEMOService().getBoardBySlot(neID,shelfID,slotID);
        int err = ret.getErrcode();
        if(ret.isSucess() && ret.getResultObj() != null)
        {
            err = TEOtnExcConvert.getStaticXC2Asn(asnlist,ret.getResultObj());
        }
        if (err != 0)
        {
            logger.error("getStaticXCList return "+err+" slotID="+slotID);
        }
        return err;
    }

}
