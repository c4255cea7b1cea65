/*
 * Answers a shelf request by building one Chassis index from each entry of neIDIndexs, using the
 * entry's neID as device ID and a cleaned shelfID as chassis ID. The indexes are fetched through
 * the base class queryMoInfosNoCheck and encoded as QAsnShelfInfo entries, which setQueryResults
 * appends to shelfInfoList. Out-of-range shelf IDs become null before the lookup.
 */
package com.huawei.vmf.adapter.inventory.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetShelfInfoByNeReq;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetShelfInfoRsp;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnShelfIndex;
import com.huawei.network.qasn.m_q_inventory_shelf.QAsnShelfInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.task.AbstractQQuerySingleMoTypeTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnShelfInfoTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.quarania.fstru.FStruct;

public class QQueryChassisByNeTask extends AbstractQQuerySingleMoTypeTask<QAsnGetShelfInfoByNeReq, QAsnGetShelfInfoRsp, Chassis>
{
    QQueryChassisByNeTask()
    {
        super(new QAsnShelfInfoTranslator());
    }

    protected Class<? extends FStruct> getQueryAsnType()
    {
        return QAsnShelfInfo.class;
    }

    @Override
    protected void handleErrorResult(VMFException e, QAsnGetShelfInfoRsp rsp)
    {
        handleErrorResult(e, rsp.result);
    }

    @Override
    protected void initRspResult(QAsnGetShelfInfoRsp rsp)
    {
        initRspResult(rsp.result);
    }

    @Override
    protected Collection<?> queryMoInfo(QAsnGetShelfInfoByNeReq req, QAsnGetShelfInfoRsp rsp, Task task) throws VMFException
    {
        // The capacity is sized to the request, giving one index per entry.
        List<Chassis> moIndexes = new ArrayList<Chassis>(req.neIDIndexs.size());

        IAsnTranslationContext context = new AsnTranslationContext();
        context.setTemplate(req.attrTemplate);

        for(Object shelfIndex : req.neIDIndexs)
        {
            Chassis chassisIndex = new Chassis();
            chassisIndex.setDevID(((QAsnShelfIndex)shelfIndex).neID);
            // The shelf ID goes through getChassisID, so a null, negative or Integer.MAX_VALUE
            // shelf ID leaves the chassis ID null.
            chassisIndex.setChassisID(getChassisID(((QAsnShelfIndex)shelfIndex).shelfID));
            moIndexes.add(chassisIndex);
        }

        Collection<Chassis> mos = queryMoInfosNoCheck(moIndexes);

        return encode(mos, context);
    }

    @Override
    protected void setQueryResults(Collection<?> queryAsns, QAsnGetShelfInfoRsp rsp) 
    {
        rsp.shelfInfoList.addAll(queryAsns);       
    }

    /**
     * Returns null for null, negative or Integer.MAX_VALUE input and returns the value unchanged
     * otherwise. For example, -1 gives null and 2 gives 2.
     */
    private Integer getChassisID(Integer chassisID)
    {
        if((null == chassisID) || (Integer.MAX_VALUE == chassisID) || (chassisID < 0))
        {
            return null;
        }
        else 
        {
            return chassisID;
        }
    }
}
