/*
 * Answers a cross-connect query by NE with one of two paths, picked by whether the request's NE
 * list is empty. With NE IDs, each NE's sub-cards are read from the database one NE at a time.
 * OTNXCPairUtil then fills one shared pair list, which is set on the response with result 0. With
 * an empty NE list, the request's CP indexes are matched to database ports by device ID and port
 * name instead. A matched port's slot and chassis IDs are written back onto those index objects.
 * querySubCardByNeIDFromDB is public and static, so other code can use the same device-ID-only
 * sub-card lookup.
 */
package com.huawei.vmf.adapter.inventory.task.otn;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetOTNXCReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetOTNXCRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXCPairList;
import com.huawei.network.qasn.m_q_trans_common.QAsnNEPair;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.inventory.util.OTNXCPairUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetOTNXCByNeIDTask extends AbstractQTask<QAsnGetOTNXCReq, QAsnGetOTNXCRsp> {

    private static Logger logger = LoggerFactory.getLogger(GetOTNXCByNeIDTask.class);

    /**
     * The static block below fills this list once, when the class is initialised.
     */
    private static final List<String> cwdmVendorTypeList=new ArrayList<>();

    static {
        cwdmVendorTypeList.add("CR5D1DMD1M01");
        cwdmVendorTypeList.add("CR5D1DMD1M02");
        cwdmVendorTypeList.add("CR5D1DMD1M03");
        cwdmVendorTypeList.add("CR5D1DMD1M04");
        cwdmVendorTypeList.add("CR5D1DMD1M05");
        cwdmVendorTypeList.add("CR5D1DMD1M06");
        cwdmVendorTypeList.add("CR5D1DMD1M07");
        cwdmVendorTypeList.add("CR5D1DMD1M08");
        cwdmVendorTypeList.add("CR5D2DMD2M01");
        cwdmVendorTypeList.add("CR5D2DMD2M02");
        cwdmVendorTypeList.add("CR5D2DMD2M03");
        cwdmVendorTypeList.add("CR5D2DMD2M04");
        cwdmVendorTypeList.add("CR5D08CWDM70");
    }


    @Override
    protected void executeTask(QAsnGetOTNXCReq req, QAsnGetOTNXCRsp rsp, Task task)
    {
        logger.info("begin handle task GetOTNXCByNeIDTask");
        // A null request or NE list returns without touching rsp.
        if (null == req || null == req.neIDList)
        {
            return;
        }

        // The pair list is created on both paths but used only by notEmptyProc.
        QAsnOTNXCPairList asnOTNXCPairList = new QAsnOTNXCPairList();
        // An empty NE list sends the request down the CP-index path instead of the per-NE path.
        if (req.neIDList.isEmpty())
        {
            emptyProc(req);
        }
        else
        {
            notEmptyProc(req, rsp, asnOTNXCPairList);
        }
        logger.info("end handle task GetOTNXCByNeTask");
    }

    private void notEmptyProc(QAsnGetOTNXCReq req, QAsnGetOTNXCRsp rsp, QAsnOTNXCPairList asnOTNXCPairList)
    {
        // Duplicate NE IDs are kept, so a repeated NE is queried again and its sub-cards are
        // passed on again.
        Collection<Integer> devIDLists = new ArrayList<>(req.neIDList.size());

        for (Object asn : req.neIDList)
        {
            QAsnNEPair nePair = (QAsnNEPair)asn;
            devIDLists.add(nePair.neID);
        }
        // The result and list are set before any query runs, so a failure for one NE still leaves
        // result 0 with the pairs gathered from the other NEs.
        rsp.errorInfo.result = 0;
        rsp.xcList = asnOTNXCPairList;

        Collection<SubCard> subCards = null;
        for (Integer neID : devIDLists)
        {
            try
            {
                // Each NE needs its own database query; they are not batched.
                subCards = querySubCardByNeIDFromDB(neID);
            }
            catch (VMFException e)
            {
                // Only the message is logged, and the exception's error code is not put into the
                // response.
                logger.error(e.getMessage());
                subCards = null;
            }
            // subCards is reset when a query throws, so the previous element's sub-cards are not
            // read again.
            if (null != subCards)
            {
                OTNXCPairUtil.getStaticOTNXC(subCards, asnOTNXCPairList);
            }
        }
    }

    private void emptyProc(QAsnGetOTNXCReq req)
    {
        List<Port> queryCondition=new ArrayList<>();
        // Every index adds a probe, including one with a null name when strPortName is absent.
        for (Object asn : req.cpIndexList)
        {
            QAsnCPIndex cpIndex = (QAsnCPIndex)asn;
            Port port = new Port();
            port.setName(null == cpIndex.strPortName ? null : new String(cpIndex.strPortName, StandardCharsets.UTF_8));
            port.setDevID(cpIndex.neID);
            queryCondition.add(port);
        }
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        // Starting with an empty collection means a failed query leaves every index unchanged
        // rather than failing on null.
        Collection<Port> portQueryResult = new ArrayList<>();
        try
        {
            portQueryResult = dao.queryByFields(Port.class,new String[]{"devID","name"},queryCondition,false);
        }
        catch (VMFException e)
        {
            logger.error(e.getMessage());
        }
        for (Object asn : req.cpIndexList)
        {
            QAsnCPIndex cpIndex = (QAsnCPIndex)asn;
            String portName = null == cpIndex.strPortName ? null
                    : new String(cpIndex.strPortName, StandardCharsets.UTF_8);
            Integer devID = cpIndex.neID;
            // Objects.equals lets a null port name match a database port whose name is also null.
            portQueryResult.stream().filter(
                e -> Objects.equals(devID, e.getDevID())&&Objects.equals(e.getName(),portName)).findAny().ifPresent(
                    e ->
                    {
                        // The resolved IDs are written onto the request's own index objects.
                        cpIndex.slotID = e.getSlotID();
                        cpIndex.shelfID = e.getChassisID();
                    });
        }
    }

    /**
     * Only devID is set on the probe, so the query returns every sub-card of that NE. For example,
     * neID 12 matches all sub-cards with devID 12. DAO failures reach the caller as VMFException.
     */
    public static Collection<SubCard> querySubCardByNeIDFromDB(Integer neID) throws VMFException
    {
        SubCard subCard = new SubCard();
        subCard.setDevID(neID);
        String[] fields=new String[] {"devID"};
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        return dao.queryByFields(SubCard.class, fields, Collections.singleton(subCard), false);
    }
}
