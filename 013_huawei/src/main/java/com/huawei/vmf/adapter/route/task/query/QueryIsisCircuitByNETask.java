/*
 * Returns the ISIS circuit records on interface LoopBack0 for the NE IDs in a request. executeTask
 * runs decode, queryDataFromDB and encode in that order, and they share state through instance
 * fields. decode fills neIDList, the query sets isCircMtsFromDb, and errorCode records a failure
 * from either the query or the encoding. None of these fields is reset, so each run on the same
 * instance adds to the IDs that earlier runs left behind.
 */
package com.huawei.vmf.adapter.route.task.query;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnQueryIsisCircuitByNEReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnQueryIsisCircuitByNERsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsCircMt;
import com.huawei.vmf.adapter.route.translation.asn.isis.QAsnIsisCircMtTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.springframework.util.CollectionUtils;

public class QueryIsisCircuitByNETask extends AbstractQTask<QAsnQueryIsisCircuitByNEReq, QAsnQueryIsisCircuitByNERsp> {
    /**
     * Device ID value that decode treats as unset and skips.
     */
    private static final int INVALID_VALUE = -1;
    private final List<Integer> neIDList;
    private QAsnIsisCircMtTranslator qAsnIsisCircMtTranslator;
    private IDao dao;
    private Collection<IsCircMt> isCircMtsFromDb;
    private int errorCode;

    /** <默认构造函数> */
    public QueryIsisCircuitByNETask() {
        super();
        // Zero means success. Only a caught VMFException changes it.
        errorCode = 0;
        neIDList = new LinkedList<Integer>();
        qAsnIsisCircMtTranslator = new QAsnIsisCircMtTranslator();
        // The DAO is fetched once, at construction, and reused by every query on this instance.
        dao = DaoFactory.getInstance().getDefaultVmfDao(null);
    }

    @Override
    protected void executeTask(QAsnQueryIsisCircuitByNEReq request, QAsnQueryIsisCircuitByNERsp rsp,
        Task task) {
        decode(request);
        queryDataFromDB();
        encode(rsp);
    }

    private void queryDataFromDB() {
        // When decode found no valid IDs, nothing is queried and isCircMtsFromDb stays null, so
        // encode sends only the error code.
        if (CollectionUtils.isEmpty(neIDList)) {
            return;
        }
        // Builds one condition per NE, matched on devID and ifName. For example, IDs 5 and 9 give
        // the pairs (5, LoopBack0) and (9, LoopBack0).
        Collection<IsCircMt> conditions = new ArrayList<IsCircMt>(neIDList.size());
        for (Integer id : neIDList) {
            IsCircMt isCircMt = new IsCircMt();
            isCircMt.setDevID(id);
            isCircMt.setIfName("LoopBack0");
            conditions.add(isCircMt);
        }
        try {
            isCircMtsFromDb = dao.queryByFields(IsCircMt.class, new String[] {"devID", "ifName"}, conditions,
                false);
        } catch (VMFException e) {
            // A failed query leaves no rows and records the error code, which encode then writes
            // into the response.
            errorCode = 0x42031b66;
            getLogger().error("query from db exception.", e);
        }
    }

    private void encode(QAsnQueryIsisCircuitByNERsp rsp) {
        // The result code is written first, so it is sent even when there is nothing to encode.
        rsp.result.result = errorCode;
        if (CollectionUtils.isEmpty(isCircMtsFromDb)) {
            return;
        }
        try {
            rsp.isisCircuitList.addAll(qAsnIsisCircMtTranslator.encode(isCircMtsFromDb, null));
        } catch (VMFException e) {
            // A translation failure overrides the result code already written.
            errorCode = 0x42031b66;
            rsp.result.result = errorCode;
            getLogger().error("encode mo execption.", e);
        }
    }

    private void decode(QAsnQueryIsisCircuitByNEReq request) {
        // Null entries and entries equal to INVALID_VALUE are skipped. Every other entry is kept,
        // duplicates included.
        for (Object temp : request.neIDList) {
            if (null == temp) {
                continue;
            }
            // Each non-null entry is cast to Integer, and AsnUtil.intValue supplies the int that
            // is compared with INVALID_VALUE.
            int devId = AsnUtil.intValue((Integer) temp);
            if (devId == INVALID_VALUE) {
                continue;
            }
            neIDList.add(devId);
        }

    }
}
