/*
 * Answers a shelf query for a single NE. It fetches either every Chassis of the NE or only the
 * listed shelf IDs, encodes them into QAsnShelfInfo records with the request's attribute template,
 * and appends BomNumber and SerialNumber entries from the NE's RuModuleInfo record at position
 * shelf0. queryMoInfo chooses between the two lookups and addExattrbs enriches the encoded
 * records. setQueryResults then either marks the response NOT_EXISTED when nothing matched, or
 * copies memo into shelfName and fills the shelf list. Error handling and status setup are
 * delegated to inherited overloads that act on the response's result field.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetShelfInfoReq;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetShelfInfoRsp;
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
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 机框查询
 */
public class QQueryChassisTask extends
        AbstractQQuerySingleMoTypeTask<QAsnGetShelfInfoReq, QAsnGetShelfInfoRsp, Chassis> {
    
    /**
     * Result code written into the response when the query finds no shelves.
     */
    public static final int NOT_EXISTED = 1090584582;
    
    /**
     * A requested shelf ID equal to this value selects every shelf of the NE.
     */
    public static final int ALL = Integer.MAX_VALUE;
    private static final Logger LOGGER = LoggerFactory.getLogger(QQueryChassisTask.class);
    
    QQueryChassisTask() {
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
        handleErrorResult(e, rsp.result);
    }

    @Override
    protected void initRspResult(QAsnGetShelfInfoRsp rsp) {
        initRspResult(rsp.result);
    }

    @Override
    protected Collection<?> queryMoInfo(QAsnGetShelfInfoReq req, QAsnGetShelfInfoRsp rsp, Task task)
            throws VMFException {
        List<Chassis> moIndexs = new ArrayList<>();
        IAsnTranslationContext context = new AsnTranslationContext();
        context.setTemplate(req.attrTemplate);
        
        // findAll is set when the shelf list is null or empty, or when a listed ID equals ALL. For
        // example, the list 2, ALL, 5 stops at ALL after building two indexes and switches to the
        // whole-NE lookup.
        boolean findAll = false;
        int devID = req.neID;
        if (CollectionUtils.isEmpty(req.shelfList)) {
            Chassis chassisIndex = new Chassis();
            chassisIndex.setDevID(devID);
            moIndexs.add(chassisIndex);
            findAll = true;
        } else {
            for (Object shelfID : req.shelfList) {
                Chassis chassisIndex = new Chassis();
                chassisIndex.setDevID(devID);
                
                // Each list element is unboxed as an Integer before being compared with ALL.
                int shelfId = ((Integer) shelfID).intValue();
                chassisIndex.setChassisID(getChassisID(shelfId));
                moIndexs.add(chassisIndex);
                
                if (ALL == shelfId) {
                    findAll = true;
                    break;
                }
            }
        }
        
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // The whole-NE lookup goes by NE ID alone, so shelf IDs listed before ALL have no effect.
        if (findAll) {
            @SuppressWarnings("unchecked")
            Collection<Chassis> mos = (Collection<Chassis>) dao.queryByNeID(Chassis.class,
                Arrays.asList(devID),
                false);
            Collection<QAsnShelfInfo> destAsns = (Collection<QAsnShelfInfo>) encode(mos, context);
            // Both branches enrich the encoded records with the same NE's RU attributes before
            // returning.
            addExattrbs(destAsns, devID);
            
            return destAsns;
        }
        
        // Otherwise stored chassis must match both devID and chassisID from the index list.
        @SuppressWarnings("unchecked")
        Collection<Chassis> mos = (Collection<Chassis>) dao.queryByFields(
            Chassis.class,
            new String[] {"devID", "chassisID"},
            moIndexs,
            false);
        Collection<QAsnShelfInfo> destAsns = (Collection<QAsnShelfInfo>) encode(mos, context);
        addExattrbs(destAsns, devID);
        
        return destAsns;
    }

    @SuppressWarnings("unchecked")
    private void addExattrbs(Collection<QAsnShelfInfo> queryAsns, int devID) {
        try {
            List<RuModuleInfo> moIndexsOfRu = new ArrayList<>();
            RuModuleInfo ruModuleIndex = new RuModuleInfo();
            ruModuleIndex.setDevID(devID);
            ruModuleIndex.setPosition("shelf0"); // 框在DB中默认插入的shelf号是shelf0
            moIndexsOfRu.add(ruModuleIndex);
            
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
                for (RuModuleInfo mo : ruMos) {
                    if (mo.getDevID() != shelfInfo.neID) {
                        continue;
                    }
                    String hwBomID = mo.getHwBomID();
                    if (null != hwBomID) {
                        bomNumber.value = hwBomID.getBytes(StandardCharsets.UTF_8);
                    }
                    String hwIssueNum = mo.getHwIssueNum();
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
        // An empty result sets the status code and leaves shelfInfoList untouched.
        if (queryAsns.isEmpty()) {
            rsp.result.result = NOT_EXISTED;
        } else {
            Iterator<?> iter = queryAsns.iterator();
            while (iter.hasNext()) {
                Object obj = iter.next();
                if (obj instanceof QAsnShelfInfo) {
                    QAsnShelfInfo shelfInfo = (QAsnShelfInfo) obj;
                    // A null memo leaves whatever shelfName already holds, unlike the by-NE query,
                    // which copies it unconditionally.
                    if (null != shelfInfo.memo) {
                        shelfInfo.shelfName = shelfInfo.memo;
                    }
                }
            }

            rsp.shelfInfoList.addAll(queryAsns);
        }
    }
    
    private Integer getChassisID(Integer chassisID) {
        // Negative values pass through unchanged. For example, 4 stays 4, while Integer.MAX_VALUE
        // becomes null.
        if (null != chassisID && ALL != chassisID) {
            return chassisID;
        }
        
        return null;
    }
}
