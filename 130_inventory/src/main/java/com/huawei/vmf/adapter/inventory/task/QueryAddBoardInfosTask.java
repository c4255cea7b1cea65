/*
 * Answers a request for all card configuration info. It decodes the request's CP index list into
 * Card index objects, queries their details and returns the encoded result. queryMoInfo does this
 * only when an IQAsnCPInfoTranslatorExtPoint service is registered and the index list is
 * non-empty; otherwise it logs and returns null. The decode loop and the final encode share one
 * translation context. setQueryResults copies a result collection into the response's card list,
 * setting the result to 0, or to ERROR_CODE when the collection is empty or null.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnCardCfgInfo;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetAllCardCfgInfoReq;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetAllCardCfgInfoRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.inventory.translation.asn.IQAsnCPInfoTranslatorExtPoint;
import com.huawei.vmf.adapter.framework.task.AbstractQQuerySingleMoTypeTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Card;
import com.huawei.vmf.adapter.inventory.task.qtask.QQueryCPInfoTask;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnAddBoardInfoTranslator;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnCPIndexTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.quarania.fstru.FStruct;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("rawtypes")
public class QueryAddBoardInfosTask extends
        AbstractQQuerySingleMoTypeTask<QAsnGetAllCardCfgInfoReq, QAsnGetAllCardCfgInfoRsp, Card> {
    
    private static final Logger logger = LoggerFactory.getLogger(QueryAddBoardInfosTask.class);
    
    Map<String,QAsnCPIndex> map =new HashMap<String,QAsnCPIndex>();
    
    /**
     * Result code written into the response by setQueryResults when the query result is empty or
     * null.
     */
    public static final int ERROR_CODE = 1092092111;
    
    QueryAddBoardInfosTask() {
        super(new QAsnAddBoardInfoTranslator());
    }
    
    /**
     * Gives QAsnCardCfgInfo as the ASN type of the objects this query works on.
     */
    protected Class<? extends FStruct> getQueryAsnType() {
        return QAsnCardCfgInfo.class;
    }
    
    @Override
    protected void handleErrorResult(VMFException e, QAsnGetAllCardCfgInfoRsp outBoundVO) {
    }
    
    @Override
    protected void initRspResult(QAsnGetAllCardCfgInfoRsp outBoundVO) {
    }
    
    @Override
    protected Collection<?> queryMoInfo(QAsnGetAllCardCfgInfoReq inBoundVO, QAsnGetAllCardCfgInfoRsp outBoundVO,
            Task task) throws VMFException {
     // 根据extendPoint查询接口实现类
        Object getCPInfoTaskExtPoint = ExtendPointServiceMgr.getInstance().getExtendPoitService(
                IQAsnCPInfoTranslatorExtPoint.class);
        // Both conditions must hold; CollectionUtils.isEmpty also treats a null cpIndexList as
        // empty, so a missing list goes to the else branch.
        if (null != getCPInfoTaskExtPoint && !CollectionUtils.isEmpty(inBoundVO.cpIndexList)) {
            // v8 端口查询，差别这步
            List<Card> moIndexs = new ArrayList<Card>();
            IAsnTranslator<QAsnCPIndex, List<Card>> asnCPIndexTranslator = new QAsnCPIndexTranslator();
            IAsnTranslationContext context = new AsnTranslationContext();
            // Every index is decoded into the same moIndexs list and context, so Cards from all
            // entries build up in one list; an element that is not a QAsnCPIndex fails the cast
            // with a ClassCastException.
            for (Object asn : inBoundVO.cpIndexList) {
                asnCPIndexTranslator.decode((QAsnCPIndex) asn, moIndexs, context);
            }
            // The detail query gets both the raw ASN index list and the Cards decoded from it.
            Collection<Card> mos = new QQueryCPInfoTask().queryMosDeltailInfo(inBoundVO.cpIndexList, moIndexs);
            // Encodes with the same context the decode loop filled.
            return encode(mos, context);
        } else {
            logger.error("[QueryAddBoardInfosTask] Not PTN V8 dev.");
        }
        // Reached only when the guard fails, so the caller gets null rather than an empty
        // collection.
        return null;
        
    }
    
    @Override
    protected void setQueryResults(Collection<?> queryResult, QAsnGetAllCardCfgInfoRsp outBoundVO) {
        // Success is set first and overwritten only when the result is empty or null.
        outBoundVO.result.result = 0;
        if (CollectionUtils.isEmpty(queryResult)) {
            logger.error("[QueryAddBoardInfosTask] queryResult is error.");
            outBoundVO.result.result = ERROR_CODE;
            return;
        } else {
        	
            // Appends rather than replaces, so entries already in cardCfgInfoList stay; the raw
            // Collection cast skips element type checks.
            outBoundVO.cardCfgInfoList.addAll((Collection) queryResult);
        }
        logger.info("[QueryAddBoardInfosTask] setQueryResults end. rsp is : " + outBoundVO);
    }
    
}
