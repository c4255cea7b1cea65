/*
 * Answers a shelf query that names NEs and shelves. For each requested index it looks up the
 * stored Chassis, encodes the results into QAsnShelfInfo records using the request's attribute
 * template, and appends BomNumber and SerialNumber entries taken from the NE's RuModuleInfo record
 * at position shelf0. queryMoInfo builds a chassis index list and a parallel RU index list, and
 * passes the RU list to addExattrbs after encoding. setQueryResults copies each memo into
 * shelfName and fills the response list.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetShelfInfoByNeReq;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetShelfInfoRsp;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnShelfIndex;
import com.huawei.network.qasn.m_q_inventory_shelf.QAsnShelfInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQQuerySingleMoTypeTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnShelfInfoTranslator;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 按网元查询机框
 */
public class QQueryChassisByNeTask extends
        AbstractQQuerySingleMoTypeTask<QAsnGetShelfInfoByNeReq, QAsnGetShelfInfoRsp, Chassis> {
    
    /**
     * Used only to log failures while adding the extra attributes.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(QQueryChassisByNeTask.class);
    
    QQueryChassisByNeTask() {
        super(new QAsnShelfInfoTranslator());
    }
    
    /**
     * Names QAsnShelfInfo as the ASN type of each result, the same type setQueryResults adds to
     * shelfInfoList.
     */
    protected Class<? extends FStruct> getQueryAsnType() {
        return QAsnShelfInfo.class;
    }
    
    @Override
    protected void handleErrorResult(VMFException e, QAsnGetShelfInfoRsp rsp) {
        // Error reporting and status setup both go through inherited overloads that act on the
        // response's result field.
        handleErrorResult(e, rsp.result);
    }
    
    @Override
    protected void initRspResult(QAsnGetShelfInfoRsp rsp) {
        initRspResult(rsp.result);
    }
    
    @Override
    protected Collection<?> queryMoInfo(QAsnGetShelfInfoByNeReq req, QAsnGetShelfInfoRsp rsp, Task task)
            throws VMFException {
        // Capacity equals the number of requested indexes, since exactly one Chassis index is
        // built per entry.
        List<Chassis> moIndexes = new ArrayList<Chassis>(req.neIDIndexs.size());
        IAsnTranslationContext context = new AsnTranslationContext();
        context.setTemplate(req.attrTemplate);
        
        List<RuModuleInfo> moIndexsOfRu = new ArrayList<>();
        // Each entry yields a Chassis index (NE ID plus filtered shelf ID) and an RU index (same
        // NE ID, position shelf0), so an NE listed twice gives two identical RU indexes.
        for (Object shelfIndex : req.neIDIndexs) {
            Chassis chassisIndex = new Chassis();
            chassisIndex.setDevID(((QAsnShelfIndex) shelfIndex).neID);
            // Negative and Integer.MAX_VALUE shelf IDs are dropped to null; see getChassisID.
            chassisIndex.setChassisID(getChassisID(((QAsnShelfIndex) shelfIndex).shelfID));
            moIndexes.add(chassisIndex);
            
            RuModuleInfo ruModuleIndex = new RuModuleInfo();
            ruModuleIndex.setDevID(((QAsnShelfIndex) shelfIndex).neID);
            ruModuleIndex.setPosition("shelf0"); // 框在DB中默认插入的shelf号是shelf0
            moIndexsOfRu.add(ruModuleIndex);
        }
        
        Collection<Chassis> mos = queryMoInfosNoCheck(moIndexes);
        Collection<QAsnShelfInfo> destAsns = (Collection<QAsnShelfInfo>) encode(mos, context);
        // Must run after encoding because it writes into the ASN records' exAttribList, not into
        // the Chassis entities.
        addExattrbs(destAsns, moIndexsOfRu);
        
        return destAsns;
    }
    
    @SuppressWarnings("unchecked")
    private void addExattrbs(Collection<QAsnShelfInfo> queryAsns, List<RuModuleInfo> moIndexsOfRu) {
        try {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            Collection<RuModuleInfo> ruMos = (Collection<RuModuleInfo>) dao.queryByFields(
                RuModuleInfo.class,
                new String[] {"devID", "position"},
                moIndexsOfRu,
                false);
            
            for (QAsnShelfInfo shelfInfo : queryAsns) {
                // 将框的部分属性反填到QAsnShelfInfo接口
                // 设置BomNumber
                QAsnNameAndValueString bomNumber = new QAsnNameAndValueString();
                bomNumber.name = ("BomNumber").getBytes(StandardCharsets.UTF_8);
                bomNumber.value = ("").getBytes(StandardCharsets.UTF_8);
                // 设置SerialNumber
                QAsnNameAndValueString serialNumber = new QAsnNameAndValueString();
                serialNumber.name = ("SerialNumber").getBytes(StandardCharsets.UTF_8);
                serialNumber.value = ("").getBytes(StandardCharsets.UTF_8);
                // Only the first matching RU record is used; the break ends the search even when
                // its fields were null.
                for (RuModuleInfo moIndex : ruMos) {
                    if (moIndex.getDevID() != shelfInfo.neID) {
                        continue;
                    }
                    String hwBomID = moIndex.getHwBomID();
                    if (null != hwBomID) {
                        bomNumber.value = hwBomID.getBytes(StandardCharsets.UTF_8);
                    }
                    String hwIssueNum = moIndex.getHwIssueNum();
                    if (null != hwIssueNum) {
                        serialNumber.value = hwIssueNum.getBytes(StandardCharsets.UTF_8);
                    }
                    break;
                }
                // Keeps any attributes set during encoding and creates the list only when absent.
                if (shelfInfo.exAttribList == null) {
                    shelfInfo.exAttribList = new QAsnNVSList();
                }
                shelfInfo.exAttribList.add(bomNumber);
                shelfInfo.exAttribList.add(serialNumber);
            }
        }
        catch (Exception e) {
            LOGGER.error("addExattrbs failed!", e);
        }
    }
    
    @Override
    protected void setQueryResults(Collection<?> queryAsns, QAsnGetShelfInfoRsp rsp) {
        // Every QAsnShelfInfo takes memo as its shelfName even when memo is null; other element
        // types are not changed but are still added.
        Iterator<?> iter = queryAsns.iterator();
        while (iter.hasNext()) {
            Object obj = iter.next();
            if (obj instanceof QAsnShelfInfo) {
                QAsnShelfInfo shelfInfo = (QAsnShelfInfo) obj;
                shelfInfo.shelfName = shelfInfo.memo;
            }
        }
        
        rsp.shelfInfoList.addAll(queryAsns);
    }
    
    private Integer getChassisID(Integer chassisID) {
        // For example, 3 is kept, while -1 or Integer.MAX_VALUE gives null, so the index carries
        // no chassis ID.
        if (null != chassisID && Integer.MAX_VALUE != chassisID && 0 <= chassisID) {
            return chassisID;
        }
        
        return null;
    }
}
