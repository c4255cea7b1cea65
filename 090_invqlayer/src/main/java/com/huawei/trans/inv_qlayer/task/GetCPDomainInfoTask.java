/*
 * Answers a circuit-pack domain query in three steps: request indexes become internal objects,
 * each index expands into one record per matching board of its NE, and the records become the
 * response list. Board lists come from the MO service once per NE and are cached in a local map
 * for the request. A present shelf ID is folded into the slot value as (shelf << 16) | slot, and a
 * slot of 0 selects every board of the NE. Every record carries the fixed domains 3, 12 and 16. If
 * any board lookup fails, nothing is added to the response list.
 */
package com.huawei.trans.inv_qlayer.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_common.QAsnCPIndexList;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnCPDomainInfo;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnCPDomainInfoList;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnGetCPDomainInfoReq;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnGetCPDomainInfoRsp;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.service.IMOService;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GetCPDomainInfoTask extends AbstractQTask<QAsnGetCPDomainInfoReq, QAsnGetCPDomainInfoRsp> {

    /**
     * Internal form of one requested index; m_shelfID keeps its Integer.MAX_VALUE default when the
     * request carries no shelf ID.
     */
    private class TECPObject {

        // ONEID
        public long m_ONEID = 0;

        // NE ID
        public long m_neID = 0;

        // shelf ID
        public int m_shelfID = Integer.MAX_VALUE;

        // slot ID
        public int m_slotID = 0;

        // sub slotid
        public int m_subSlotID = 0;
    }

    /**
     * One output record per board; the HashSet collapses repeated domain IDs, and the response
     * lists them in set iteration order.
     */
    private class TECPDomainInfo extends TECPObject {

        // CP类型
        public int m_cpType = 0;

        // CP名称描述
        public String m_cpName = "";

        // CP类型名称
        public String m_cpTypeName = "";

        // CP所属域信息
        public Set<Integer> m_DomainSet = new HashSet<Integer>();
    }

    /**
     * Appends one object per request index, in request order; an Integer.MAX_VALUE shelf, slot or
     * sub-slot is mapped to 0, and a null shelf or sub-slot leaves the field default.
     */
    private void CPObjectListA2E(QAsnCPIndexList asn, List<TECPObject> cpObjList) {
        int size = asn.size();
        for (int i = 0; i < size; ++i) {
            QAsnCPIndex cp = (QAsnCPIndex) asn.get(i);
            TECPObject obj = new TECPObject();
            obj.m_ONEID = cp.oneID;
            obj.m_neID = cp.neID;
            if (null != cp.shelfID) {
                // The boxed shelf ID is unboxed for this comparison, which the null check above
                // makes possible.
                if (cp.shelfID == Integer.MAX_VALUE) {
                    obj.m_shelfID = 0;
                }
                else {
                    obj.m_shelfID = cp.shelfID.intValue();
                }
            }
            // A slot of Integer.MAX_VALUE becomes 0, which GetCPDomainInfoList then treats as
            // matching every board of the NE.
            if (cp.slotID == Integer.MAX_VALUE) {
                obj.m_slotID = 0;
            }
            else {
                obj.m_slotID = cp.slotID;
            }

            if (null != cp.subSlotID) {
                if (cp.subSlotID == Integer.MAX_VALUE) {
                    obj.m_subSlotID = 0;
                }
                else {
                    obj.m_subSlotID = cp.subSlotID.intValue();
                }
            }

            // The combined value is only built when a shelf was given; for example, shelf 1 and
            // slot 5 give (1 << 16) | 5 = 65541, while a shelf of Integer.MAX_VALUE (mapped to 0)
            // leaves the slot unchanged.
            if (null != cp.shelfID) {
                obj.m_slotID = (obj.m_shelfID << 16) | obj.m_slotID;
            }
            cpObjList.add(obj);
        }
    }

    /**
     * Produces one ASN entry per record in list order; the long IDs are narrowed to int, and shelf
     * and sub-slot are sent as null so only the board's own slot value identifies the pack.
     */
    private void CPDomainInfoListE2A(List<TECPDomainInfo> cpDomainInfoList, QAsnCPDomainInfoList asn) {
        Iterator<TECPDomainInfo> iterator = cpDomainInfoList.iterator();
        while (iterator.hasNext()) {
            TECPDomainInfo cp = iterator.next();
            QAsnCPDomainInfo info = new QAsnCPDomainInfo();
            info.cpIndex.oneID = (int) cp.m_ONEID;
            info.cpIndex.neID = (int) cp.m_neID;
            info.cpIndex.shelfID = null;
            info.cpIndex.slotID = cp.m_slotID;
            info.cpIndex.subSlotID = null;
            info.cpType = cp.m_cpType;
            // String.getBytes() without a charset encodes with the platform default charset.
            info.cpName = cp.m_cpName.getBytes();
            info.cpTypeName = cp.m_cpTypeName.getBytes();

            Iterator<Integer> it = cp.m_DomainSet.iterator();
            while (it.hasNext()) {
                Integer domain = it.next();
                info.domainList.add(domain);
            }
            asn.add(info);
        }
    }

    // 从传输域单板列表转换为通用域单板列表，每块单板固定归属域3、12、16
    private int GetCPDomainInfoList(List<TECPObject> cpObjList, List<TECPDomainInfo> cpDomainInfoList) {
        // 网元与对应的单板列表
        Map<Integer, List<TETransBoard>> ne2CpList = new HashMap<Integer, List<TETransBoard>>();
        // Reassigned for every index, either from the cache or from a fresh service call.
        List<TETransBoard> cpList = null;
        Iterator<TECPObject> it = cpObjList.iterator();
        while (it.hasNext()) {
            TECPObject cp = it.next();
            // Keyed by the NE ID narrowed to int, so several indexes on one NE cost a single
            // getBoardByNe call.
            cpList = ne2CpList.get((int) cp.m_neID);
            if (null == cpList) {
                IMOService mo = TEServiceCenter.getTEMOService();
                if (null != mo) {
                    Result<List<TETransBoard>> result = mo.getBoardByNe((int) cp.m_neID);
                    // Returns at once on the first failed lookup; records built so far stay in the
                    // list, but executeTask then skips the conversion to the response.
                    if (result.isFailed()) {
                        return result.getErrcode();
                    }
                    cpList = result.getResultObj();
                    ne2CpList.put((int) cp.m_neID, cpList);
                }
            }
            // 遍历单板，转化为TECPDomainInfo对象，这里用户查询单个槽位或多个槽位或整框的操作(单板类型)，都可以采用这个方式来处理
            Iterator<TETransBoard> itcp = cpList.iterator();
            while (itcp.hasNext()) {
                TETransBoard bd = itcp.next();
                // A slot of 0 keeps every board; otherwise the (possibly shelf-combined) value
                // must equal the board's slot ID exactly, e.g. 65541 matches only a board whose
                // getSlotid() is 65541.
                if ((0 != cp.m_slotID) && (cp.m_slotID != bd.getSlotid())) {
                    continue;
                }
                TECPDomainInfo info = new TECPDomainInfo();
                info.m_ONEID = cp.m_ONEID;
                info.m_neID = cp.m_neID;
                info.m_shelfID = cp.m_shelfID;
                // The slot comes from the board, so a whole-NE query yields each board's real
                // slot.
                info.m_slotID = bd.getSlotid();
                info.m_subSlotID = cp.m_subSlotID;
                info.m_cpType = bd.getType();

                // Name and type name are both set to the same type description looked up by board
                // type.
                info.m_cpName = TECircuitPackDescription.getInstance().getTypeName(bd.getType());
                info.m_cpTypeName = info.m_cpName;
                info.m_DomainSet.add(3);
                info.m_DomainSet.add(12);
                info.m_DomainSet.add(16);
                cpDomainInfoList.add(info);
            }
        }
        // 0 signals success to executeTask.
        return 0;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.huawei.vmf.adapter.framework.task.AbstractQTask#executeTask(com.huawei.vmf.adapter.framework.evt.QEvt,
     * com.huawei.vmf.adapter.framework.evt.QEvt, com.huawei.commextend.taskmgr.Task)
     */
    @Override
    protected void executeTask(QAsnGetCPDomainInfoReq req, QAsnGetCPDomainInfoRsp rsp, Task task) {
        // 参数转换
        List<TECPObject> cpObjList = new LinkedList<TECPObject>();
        CPObjectListA2E(req.cpIndexList, cpObjList);

        List<TECPDomainInfo> cpDomainInfoList = new LinkedList<TECPDomainInfo>();
        int retCode = GetCPDomainInfoList(cpObjList, cpDomainInfoList);
        // The response list is filled only when every board lookup succeeded.
        if (retCode == 0) {
            CPDomainInfoListE2A(cpDomainInfoList, rsp.cpDomainInfoList);
        }

    }
}
