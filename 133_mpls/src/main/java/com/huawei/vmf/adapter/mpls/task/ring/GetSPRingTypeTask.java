/*
 * Answers a ring type query by converting each requested key into an MplsRing condition and
 * loading the matching rings through MplsDao. Every ring found is reported with its key, the fixed
 * type RING_TYPE_SHORT_WRAPPING and error code 0. The response result and type list are created up
 * front, so they exist even when no ring matches or the query fails.
 */
package com.huawei.vmf.adapter.mpls.task.ring;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingType;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingTypeList;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnGetSPRingTypeReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnGetSPRingTypeRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.mpls.fdn.MplsRingFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;

import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

/**
 * <获取SPRing类型>
 */
public class GetSPRingTypeTask extends AbstractQTask<QAsnGetSPRingTypeReq, QAsnGetSPRingTypeRsp>
{
    
    /**
     * Every returned ring gets this same value; nothing in the loaded ring is read to choose it.
     */
    private static final int RING_TYPE_SHORT_WRAPPING = 0;
    
    /**
     * 
     * <获取SPRing类型>
     * @param req GetSPRingTypeReq
     * @param rsp GetSPRingTypeRsp
     * @param task task
     */
    @Override
    protected void executeTask(QAsnGetSPRingTypeReq req, QAsnGetSPRingTypeRsp rsp, Task task)
    {
        MplsRingFdnParser parser = new MplsRingFdnParser();
        Collection<MplsRing> conditions = new ArrayList<MplsRing>(req.ringKeylist.size());
        rsp.oResult = new QAsnErrInfoReturn();
        rsp.oResult.errList = new QAsnErrInfoList();
        rsp.oResult.result = 0;
        rsp.ringTypeList = new QAsnSPRingTypeList();
        // 转换
        for (Object obj : req.ringKeylist)
        {
            // Each key must be a QAsnUniResID. The object the parser builds from it is cast to
            // MplsRing and used as a query condition.
            MplsRing ring = (MplsRing)parser.getIndexMo((QAsnUniResID)obj);
            conditions.add(ring);
        }
        MplsDao dao;
        try
        {
            dao = MplsDao.newInstance();
            // Keys with no matching ring produce no entry in ringTypeList. An empty result is
            // logged, and the task returns with result 0 and an empty list.
            Collection<MplsRing> rings = dao.queryByKey(MplsRing.class, conditions, false);
            if (CollectionUtils.isEmpty(rings))
            {
                getLogger().error("rings is empty.");
                return;
            }
            for (MplsRing ring : rings)
            {
                QAsnSPRingType ringType = new QAsnSPRingType();
                ringType.ringKey = parser.getUniResID(ring);
                ringType.ringType = RING_TYPE_SHORT_WRAPPING;
                ringType.poResult = new QAsnErrInfo();
                ringType.poResult.errCode = 0;
                rsp.ringTypeList.add(ringType);
            }
            rsp.oResult.result = 0;
        }
        catch (VMFException e)
        {
            getLogger().error("GetSPRingTypeTask failed!", e);
            // The DAO's error code replaces result 0. When newInstance or queryByKey throws,
            // ringTypeList stays empty.
            rsp.oResult.result = e.getErrorCode();
        }
    }
    
}
