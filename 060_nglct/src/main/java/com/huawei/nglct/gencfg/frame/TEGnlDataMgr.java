/*
 * Uploads the general configuration data of one network element, one configured attribute group at
 * a time. For each group, upLoad reads the board slots once per upload and narrows the group's
 * attribute IDs to those that some board supports. It then queries those attributes on the
 * collected objects and turns every failed result into a sub-result of one item result. cpList and
 * cpSupportAttrMap are instance fields shared by these steps, so one instance should not run two
 * uploads at once.
 */
package com.huawei.nglct.gencfg.frame;

import com.huawei.nglct.bscfg.installcp.TECPDBMgr;
import com.huawei.nglct.cbb.datamanage.TECIConsistVerify;
import com.huawei.nglct.cbb.datamanage.TECICopy;
import com.huawei.nglct.cbb.datamanage.TECIUpLoad;
import com.huawei.nglct.cbb.datamanage.TECfgItem;
import com.huawei.nglct.cbb.datamanage.TECopyPara;
import com.huawei.nglct.cbb.datamanage.TEDMItemResult;
import com.huawei.nglct.cbb.datamanage.TEDMItemSubResult;
import com.huawei.nglct.cbb.datamanage.TEDMPara;
import com.huawei.nglct.cbb.datamanage.TESingleReturn;
import com.huawei.nglct.cbb.datamanage.TEUploadPara;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.gencfg.TEGenCfgAttribute;
import com.huawei.nglct.po.TECircuitPack;
import com.huawei.nglct.po.TENEPO;

import gnu.trove.TIntArrayList;
import gnu.trove.TIntHashSet;
import gnu.trove.TIntObjectHashMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 配置项公共数据管理类
 */
public class TEGnlDataMgr implements TECIUpLoad, TECICopy, TECIConsistVerify {
    /**
     * Sorted slot IDs of the element's boards. It is cleared at the start of each upLoad and
     * filled lazily by getAllCPs, so all groups of one upload reuse the same list.
     */
    private List<Integer> cpList = new ArrayList<Integer>();
    private TEGnlVar gnlvar = TEGnlVar.getInstance();

    // 查数据时候根据槽位获取配置的属性集
    private TIntObjectHashMap<TIntHashSet> cpSupportAttrMap = new TIntObjectHashMap<TIntHashSet>();
    /**
     * Item ID of the last upLoad, or -1 before any upload; getItemID and the object-name helpers
     * read it.
     */
    private int itemid = -1;

    @Override
    public void upLoad(TEUploadPara pPara) {
        TENEPO pTmpNE = pPara.getTmpNE();
        // Without an element nothing is queried and no result is added.
        if (null == pTmpNE) {
            return;
        }
        cpList.clear();
        TEGnlAttrMgr pAttrMgr = TEGnlAttrMgr.getInstance();

        int errCode = 0;
        // 不记录日志
        boolean bRecordLog = false;

        // 生成MO
        boolean bSaveMO = true;
        TEGnlCfgMgr mgr = new TEGnlCfgMgr(bRecordLog, bSaveMO);
        HashMap<TEGenKey, TEGenValue> allResult = new HashMap<TEGenKey, TEGenValue>();
        ArrayList<TEObjectID> operObjectList = new ArrayList<TEObjectID>();
        TEGnlBroker broker = new TEGnlBroker();
        itemid = pPara.getCfgItem();
        // Group list for this item under the fixed device type and the "upload" operation. It is
        // null when no such entry exists, which the size check below turns into zero iterations.
        List<TEGnlCfgDMHandlerStru> pHandlerStruList = TEGnlDataMgrHelper.getInstance().getGnlCfgDMStruList("RTN620", "upload", itemid);

        TEGnlCfgDMHandlerStru stru = null;
        int size = (null == pHandlerStruList) ? 0 : pHandlerStruList.size();
        for (int i = 0; i < size; i++) {
            stru = pHandlerStruList.get(i);
            // A get command code of -1 ends the list, so groups after it are never processed.
            if (stru.nGetCmdCode == -1) {
                break;
            }
            // Both maps are reused across groups and must be emptied, or results and slot
            // attributes of the previous group would leak into this one.
            allResult.clear();
            cpSupportAttrMap.clear();
            int nCmdCode = stru.nGetCmdCode;
            int nAttrType = stru.nAttrType;
            TIntArrayList attrIDList = pAttrMgr.getAttrIDList(nAttrType);
            TEGnlCfgMgr.sortAttribIDForGencfg(attrIDList);
            // This both fills operObjectList and shrinks attrIDList to the attributes some board
            // supports. On failure the group is reported with that error and no query is run.
            errCode = gnlGetOperObjAndFilterAttrsForDM(nCmdCode,
                                             pTmpNE,
                                             0,
                                             attrIDList,
                                             operObjectList);
            if (0 != errCode) {
                // The error is reported as a single sub-result with no attribute or object, under
                // the current item ID.
                TESingleReturn singleRtn = new TESingleReturn();
                singleRtn.errCode = errCode;
                TEDMItemSubResult subResult = new TEDMItemSubResult();
                subResult.setErrCode(singleRtn);
                ArrayList<TEDMItemSubResult> subResultVec = new ArrayList<TEDMItemSubResult>();
                subResultVec.add(subResult);
                TEDMItemResult itemResult = new TEDMItemResult();
                itemResult.m_ItemID = getItemID();
                itemResult.m_vctSubErr = subResultVec;
                pPara.addResult(itemResult);
                continue;
            }
            // Sorted again because the filtering call rewrote attrIDList through the listener.
            TEGnlCfgMgr.sortAttribIDForGencfg(attrIDList);
            mgr.queryAttr(operObjectList,
                          attrIDList,
                          1,
                          nCmdCode,
                          allResult,
                          0,
                          0,
                          cpSupportAttrMap);
            // 如果是老的设备连接属于UDP方式则需要重新拉起通道
            broker.spawnIfPtr(nCmdCode, pTmpNE.getType());
            // 重新抛出工作模式变化
            postWorkModeChange(allResult, pPara);
            // 重新上报告警实例状态
            postStateNtf(allResult, false, true, pPara);
            // 处理结果
            dealDMOperResult(errCode, allResult, pPara);
        }
    }

    /**
     * Walks every slot, loading it into one reused XMLEquipmentInfo and letting filterCPAttrForDM
     * feed the listener. The listener then writes back the supported attribute IDs and the objects
     * to operate on. The first nonzero code from getAllCPs or setAttr is returned at once, leaving
     * operObjectList as it was at that point.
     */
    private int gnlGetOperObjAndFilterAttrsForDM(int nCmdCode,
            TENEPO pNE,
            int dmType,
            TIntArrayList attrIDList,
            ArrayList<TEObjectID> operObjectList) {
        int errCode = getAllCPs(pNE, cpList);
        if (0 != errCode) {
            return errCode;
        }

        // Cleared only after the slot list is known, so an early error return leaves the previous
        // contents.
        operObjectList.clear();

        // 设备数据管理过滤属性时，不支持条件掩码但支持属性掩码
        TECPDMAttrFilterListener listener = new TECPDMAttrFilterListener(pNE.getNeid(), true);

        XMLEquipmentInfo equipInfo = new XMLEquipmentInfo();
        TEGnlBroker broker = new TEGnlBroker();
        int size = cpList.size();
        for (int i = 0; i < size; i++) {
            // 如果是老的设备连接属于UDP方式则需要重新拉起通道
            broker.spawnIfPtr(nCmdCode, pNE.getType());

            errCode = equipInfo.setAttr(pNE.getNeid(), cpList.get(i));
            if (0 != errCode) {
                return errCode;
            }
            // The return code of the per-slot filter is not checked, so a failing attribute lookup
            // does not stop the walk.
            filterCPAttrForDM(nCmdCode, dmType, equipInfo, listener, attrIDList);
        }

        listener.getSupportAttrs(attrIDList);
        listener.getAllOperObjects(operObjectList);

        return 0;
    }

    /**
     * Fills cpList only when it is empty and always returns 0. Example: boards in slots 7, 2 and 5
     * give [2, 5, 7]. A second call in the same upload returns without reading the boards again.
     */
    private int getAllCPs(TENEPO pNE, List cpList) {
        if (!cpList.isEmpty()) {
            return 0;
        }
        List<TECircuitPack> boardList = TECPDBMgr.getALLBoardPO(pNE.getNeid());
        TECircuitPack board = null;
        int size = boardList.size();
        for (int i = 0; i < size; i++) {
            board = boardList.get(i);
            cpList.add(board.getSlotId());
        }
        Collections.sort(cpList);

        return 0;
    }

    /**
     * Checks the attributes that the configuration lists for the board in equipInfo's slot against
     * attrIDList. An attribute counts only when getAttrDataManage succeeds and yields at least one
     * entry; then it joins the slot's set in cpSupportAttrMap and is offered to the listener. When
     * the listener answers false, the rest of this board's attributes are skipped. Returns the
     * code of the last data-manage lookup made, or 0 if none was made.
     */
    private int filterCPAttrForDM(int cmdCode,
            int dmType,
            XMLEquipmentInfo equipInfo,
            TECPDMAttrFilterListener listener,
            TIntArrayList attrIDList) {
        TIntHashSet tempIDSet = null;
        // One set per slot, created on first use and kept for later calls on the same slot in this
        // group.
        if (!cpSupportAttrMap.containsKey(equipInfo.m_slotID)) {
            tempIDSet = new TIntHashSet();
            cpSupportAttrMap.put(equipInfo.m_slotID, tempIDSet);
        } else {
            tempIDSet = cpSupportAttrMap.get(equipInfo.m_slotID);
        }
        // 得到当前在aml中配置的 当前槽位支持的全部属性
        TEGnlCpAttrMgr pCpMgr = TEGnlCpAttrMgr.getInstance();
        ArrayList<TEGenCfgAttribute> cpSupportAttrIDList = pCpMgr.getSupportAttrIDList(equipInfo);

        int errCode = 0;
        TEGnlAttrMgr pMgr = TEGnlAttrMgr.getInstance();
        ArrayList<String> ucResult = new ArrayList<String>();
        boolean bTemp = false;
        int length = cpSupportAttrIDList.size();
        for (int i = 0; i < length; i++) {
            ucResult.clear();
            // AttrID的名字到数值的转换
            String attrName = cpSupportAttrIDList.get(i).getAttrId();
            int attrID = TEGnlDataMgrHelper.getInstance().getAttrIDByName(attrName);
            if (attrID == -1) {
                // Names missing from the macro table fall back to the variable lookup.
                attrID = gnlvar.getGnlVar(attrName);
            }

            if (attrIDList.contains(attrID)) {// 在我们支持的属性列表中.
                errCode = pMgr.getAttrDataManage(attrID, dmType, equipInfo, ucResult);
                if (0 != errCode || ucResult.isEmpty()) {
                    continue;
                }
                tempIDSet.add(attrID);
                bTemp = listener.support(cmdCode,
                                         equipInfo,
                                         attrID,
                                         attrIDList);
                if (bTemp != true) {
                    break;
                }
            }
        }
        return errCode;
    }

    /**
     * Does nothing in this class; upLoad calls it after each query.
     */
    public void postWorkModeChange(HashMap<TEGenKey, TEGenValue> allData, TEUploadPara dmPara) {

    }

    /**
     * Does nothing in this class; upLoad calls it after each query.
     */
    public void postStateNtf(HashMap<TEGenKey, TEGenValue> allData, boolean bPathView, boolean bMTSate, TEUploadPara dmPara) {

    }

    /**
     * Adds exactly one item result to pPara, even when no entry qualifies, and always returns 0.
     * An entry becomes a sub-result only when its error code is nonzero and its object ID is not
     * empty. The sub-result carries the code, the reason text, the attribute and a readable object
     * name.
     */
    public int dealDMOperResult(int itemErr, HashMap<TEGenKey, TEGenValue> result, TEDMPara pPara) {
        ArrayList<TEDMItemSubResult> subResultVec = new ArrayList<TEDMItemSubResult>();
        Iterator<Map.Entry<TEGenKey, TEGenValue>> iter = result.entrySet().iterator();
        Map.Entry<TEGenKey, TEGenValue> entry = null;
        while (iter.hasNext()) {
            entry = iter.next();
            if (!isNeedShielded(entry.getValue().errCode) && !entry.getKey().objectID.isEmpty()) {
                TEDMItemSubResult subResult = new TEDMItemSubResult();

                TESingleReturn singleRtn = new TESingleReturn();
                singleRtn.errCode = entry.getValue().errCode;
                singleRtn.strReason = entry.getValue().errorInfo;
                subResult.setErrCode(singleRtn);

                subResult.setAttrib(entry.getKey().attrID);

                int objectLevel = entry.getKey().objectID.getObjType();
                String[] objName = new String[] { "" };
                // Object type 61442 is named with the board form and 61443 with the port form; any
                // other type keeps the empty name.
                if (objectLevel == 61442) {
                    getBoardObjStrName(entry.getKey().objectID, objName, itemid);
                } else if (objectLevel == 61443) {
                    getPortObjStrName(entry.getKey().objectID, objName, itemid);
                }

                subResult.setObject(objName[0]);

                subResultVec.add(subResult);
            }
        }

        TEDMItemResult itemResult = new TEDMItemResult();
        itemResult.m_ItemID = getItemID();
        itemResult.m_vctSubErr = subResultVec;
        pPara.addResult(itemResult);

        return 0;
    }

    /**
     * True only for code 0, so successful results are left out of the report.
     */
    public boolean isNeedShielded(int errCode) {
        if (0 == errCode) {
            return true;
        }

        return false;
    }

    /**
     * 输入OBJECTID，输出一行描述字符串
     * 
     * @param objectID
     * @return
     */
    private int getBoardObjStrName(TEObjectID objectID, String[] objStrName, int attrID) {
        if (objectID.isEmpty()) {
            return -9;// 参数非法 翻译错误码
        }

        TEConfigurationDataMgr instance = TEConfigurationDataMgr.getInstance();

        String neName = instance.getNEName(objectID.getNeId());

        // The board type in that slot is looked up first, because the type name is resolved from
        // the type value.
        int boradType = instance.getBoardType(objectID.getNeId(), objectID.getSlotId());
        String bdName = instance.getBoardTypeName(objectID.getNeId(), boradType);

        objStrName[0] = neName + "-" + objectID.getSlotId() + "-" + bdName;

        return 0;
    }

    /**
     * Same as the board form with the port name appended, e.g. "A-5-B-P". The port type is
     * resolved from the board type and port ID before the port name is looked up. It returns -9
     * for an empty object ID.
     */
    private int getPortObjStrName(TEObjectID objectID, String[] objStrName, int attrID) {
        if (objectID.isEmpty()) {
            return -9;// 参数非法 翻译错误码
        }

        int neId = objectID.getNeId();
        int slotId = objectID.getSlotId();
        int portId = objectID.getPortId();

        TEConfigurationDataMgr instance = TEConfigurationDataMgr.getInstance();

        String neName = instance.getNEName(neId);

        int boardType = instance.getBoardType(neId, slotId);
        String bdName = instance.getBoardTypeName(neId, boardType);

        int portType = instance.getPortType(neId, boardType, portId);
        String portName = instance.getPortName(neId, slotId, boardType, portId, portType);

        objStrName[0] = neName + "-" + slotId + "-" + bdName + "-" + portName;

        return 0;
    }

    @Override
    public void commitUpLoad(TEUploadPara pPara) {

    }

    @Override
    public void createActions(TEUploadPara pPara, List listEvt, List actionList) {

    }

    @Override
    public void doSync(TEUploadPara pPara, List listEvt) {

    }

    @Override
    public int prepareSync(TEUploadPara pPara, List listEvt) {
        return 0;
    }

    @Override
    public void rollbackUpLoad(TEUploadPara pPara) {

    }

    /**
     * Returns the item set by the last upLoad, or -1 before any upload.
     */
    @Override
    public int getItemID() {
        return itemid;
    }

    @Override
    public String getItemName() {
        return null;
    }

    /**
     * Returns this object for any operation type.
     */
    @Override
    public TECfgItem getOperIF(int OperType) {
        return this;
    }

    @Override
    public void commitCopy(TECopyPara pPara) {

    }

    @Override
    public void copy(TECopyPara pPara) {

    }

    @Override
    public void rollbackCopy(TECopyPara pPara) {

    }

    @Override
    public void commitConsistVerify(TEUploadPara pPara) {

    }

    @Override
    public void consistVerify(TEUploadPara pPara) {

    }

    @Override
    public void rollbackConsistVerify(TEUploadPara pPara) {

    }
}
