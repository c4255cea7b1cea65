/*
 * Answers a request for the network elements, and their board slots, that support a given function
 * ID, by filling an AsnGetOpObjRsp. executeTask loads device records for the requested NE IDs and
 * then takes one of three paths. The fiber-search function goes to fillFiberSearchRsp, which
 * queries boards one NE at a time and checks board attributes and SDH ports. The multi-domain
 * function goes to filterNeSdnEnable, which sends each NE a switch query. Any other function
 * filters NEs by product support and boards by name and capability. Slots are encoded as (chassis
 * << 16) + slot when a chassis is set.
 */
package com.huawei.trans.devadp.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.trans.asn.base.module.AsnGetOpObjReq;
import com.huawei.trans.asn.base.module.AsnGetOpObjRsp;
import com.huawei.trans.asn.common.AsnBoardStruList;
import com.huawei.trans.asn.common.AsnNEStru;
import com.huawei.trans.asn.common.AsnNEStruList;
import com.huawei.trans.devadp.common.TENEsFunSupportAdp;
import com.huawei.trans.devadp.common.TEU2KClientFunID;
import com.huawei.trans.devadp.util.TEUtility;
import com.huawei.trans.devicemgr.Activator;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.qat.capabilitymgr.functreemgr.BoardCapabilityMgr;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 按功能ID获取网元槽位信息任务
 *
 */
public class GetNECPsByFuncID extends AbstractQTask<AsnGetOpObjReq, AsnGetOpObjRsp>
{
    /**
     * 日志打印
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(GetNECPsByFuncID.class);

    /**
     * 光纤自动发现功能ID
     */
    private static final int FUNC_FIBER_SEARCH = 0x4000;

    /**
     * Function ID that skips the product and board checks and returns only the requested NEs whose
     * switch query reports SDN_SWITCH.
     */
    private static final int TE_FUN_WDM_CFG_MULTI_DOMAIN =0x00C28F;

    /**
     * Timeout passed to TENECommMgr.sendCommand for the switch query in isNeSdnEnable.
     */
    private static final int TIMEOUT = 20;

    /**
     * First output-part value that isNeSdnEnable treats as enabled; any other value from a
     * fault-free output makes it return false.
     */
    private static final String SDN_SWITCH = "1";

    /**
     * Port type that getSDHPortType uses as a query criterion to find SDH ports in a board's slot.
     */
    private static final int PORTTYPE_SDH = 256;

    /**
     * 数据库操作Dao引用
     */
    private IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

    /**
     * 按功能ID获取网元槽位信息
     */
    @Override
    protected void executeTask(AsnGetOpObjReq req, AsnGetOpObjRsp rsp, Task task)
    {
        // 获取请求信息
        int funcID = req.functionID.intValue();
        List<Integer> neIDList = null;
        // The generic path mutates this list: unsupported NEs, and NEs that need no boards, are
        // removed so that queryNEBoardList loads boards only for the IDs that remain.
        neIDList = TEUtility.convertNEIDList(req.manageDomain);
        // 设置返回信息默认值
        rsp.minLevel = BigInteger.valueOf(1);
        // With these defaults, an empty device lookup still reports success with minLevel 1 and no
        // NEs.
        rsp.result.isSuccess = true;
        // 读取该管理权限下的网元信息
        Collection<DevSysInfo> devList = doQueryNEsInfo(neIDList);
        // doQueryNEsInfo returns null on a DAO error, and isEmpty treats null the same as empty,
        // so the task ends early.
        if (CollectionUtils.isEmpty(devList))
        {
            return;
        }
        // 网元map
        Map<Integer, DevSysInfo> devIDMap = new HashMap<Integer, DevSysInfo>();
        for (DevSysInfo dev : devList)
        {
            // Lets the board loop look up a board's product name and version by its device ID.
            devIDMap.put(dev.getDevID(), dev);
        }
        BoardCapabilityMgr boardCapabilityMgr = Activator.getService(BoardCapabilityMgr.class);
        // A missing service is tolerated: isNull below becomes false, and the per-board capability
        // check is skipped.
        if (boardCapabilityMgr == null)
        {
            LOGGER.warn("board capabiliety manager service is null!");
        }

        String filterBoardName = null;
        if (null != req.filterBaordName)
        {
            filterBoardName = new String(req.filterBaordName);
        }
        // loadBoard is false only when clientCapacity is present and equals 1. For example,
        // clientCapacity 1 with no name filter returns NEs without board lists.
        boolean loadBoard = !((null != req.clientCapacity) && (1 == req.clientCapacity.intValue()));
        // for Te_Func_Fiber_Search
        if (FUNC_FIBER_SEARCH == funcID)
        {
            // This path ignores loadBoard and always queries boards for each supported NE.
            fillFiberSearchRsp(funcID, filterBoardName, devList, rsp);
            return;
        }
        if(TE_FUN_WDM_CFG_MULTI_DOMAIN == funcID){
            // Works from neIDList rather than devList, so product support is not checked and an
            // empty ID list yields an empty NE list.
            filterNeSdnEnable(rsp, neIDList);
            return;
        }
        AsnNEStru neStru = null;
        AsnBoardStruList boardListStru = null;
        Collection<Board> mos = null;
        Board mo = null;
        Iterator<Board> itr = null;
        int slotID = 0;
        int shelfID = 0;
        String bdName = null;
        String vmtfuncTreeID = TEU2KClientFunID.getVmtFuncTreeID(funcID);
        // True only when both the capability service and a tree ID for this function exist; it
        // gates the per-board capability check below.
        boolean isNull = boardCapabilityMgr != null && vmtfuncTreeID != null ? true : false;
        List<Integer> unSupportFunctionList = new ArrayList<Integer>();

        for (DevSysInfo dev : devList)
        {
            if (!TENEsFunSupportAdp.isSupportFun(dev.getDevProductName(), dev.getDevProductVersion(), funcID))
            {
                // Dropping the NE here keeps its boards out of the board query below.
                if (neIDList.contains(dev.getDevID())) neIDList.remove(dev.getDevID());
                continue;
            }
            // 设置返回网元具备该功能
            neStru = new AsnNEStru();
            rsp.neList.add(neStru);
            neStru.neID = dev.getDevID();
            // With loadBoard false and no name filter, the NE is reported without boards, and its
            // boards are never queried.
            if(!loadBoard && null == filterBoardName) neIDList.remove(dev.getDevID());

        }

        // NEs for which no matching board is found stay in rsp.neList, just without a boardList.
        mos = queryNEBoardList(neIDList);
        Map<Integer, ArrayList<BigInteger>> ne_BoardMap = new HashMap<Integer, ArrayList<BigInteger>>();
        ArrayList<BigInteger> boardIDs = null;
        if (!CollectionUtils.isEmpty(mos))
        {
            // 设置返回信息
            itr = mos.iterator();
            while (itr.hasNext())
            {
                mo = itr.next();
                bdName = mo.getName();
                if (null != filterBoardName)
                {
                    // This is a substring match, so a filter of "AB" keeps a board named "XAB1".
                    if (!bdName.contains(filterBoardName))
                    {
                        continue;
                    }
                }
                DevSysInfo dev = devIDMap.get(mo.getDevID());
                if (dev != null && isNull
                            && !boardCapabilityMgr.isFuncTreeSupport(dev.getDevProductName(), dev.getDevProductVersion(),
                                bdName, vmtfuncTreeID))
                {
                    // The function ID is added once for each rejected board, so the warning may
                    // show it several times.
                    unSupportFunctionList.add(funcID);
                    continue;
                }
                slotID = mo.getSlotID();
                if (null == mo.getChassisID() || -1 == mo.getChassisID().intValue())
                {
                    // 非框子网元,需使用slotID
                }
                else
                {
                    // 对于框子网元,需要使用(shelfID << 16) + slotID
                    shelfID = mo.getChassisID();
                    // Example: chassis 2 and slot 5 give (2 << 16) + 5 = 131077; a null or -1
                    // chassis leaves the value at 5.
                    slotID = (shelfID << 16) + slotID;
                }
                // 按网元收集槽位信息
                if (ne_BoardMap.get(mo.getDevID()) == null)
                {
                    boardIDs = new ArrayList<>();
                    boardIDs.add(BigInteger.valueOf(slotID));
                    // Slots are kept in the DAO's iteration order; unlike the fiber path, they are
                    // not sorted here.
                    ne_BoardMap.put(mo.getDevID(), boardIDs);
                }
                else
                {
                    ne_BoardMap.get(mo.getDevID()).add(BigInteger.valueOf(slotID));
                }
            }
            if(!unSupportFunctionList.isEmpty()){
                LOGGER.warn("board can't support functions! unsupportFunctionList={}",unSupportFunctionList);
            }
        }

        for (Object tmp : rsp.neList)
        {
            AsnNEStru res_ne = (AsnNEStru) tmp;
            if (ne_BoardMap.get(res_ne.neID) != null)
            {
                boardListStru = new AsnBoardStruList();
                boardListStru.addAll(ne_BoardMap.get(res_ne.neID));
                res_ne.boardList = boardListStru;
            }
        }
        // Set even when no board matched, which marks the generic path as complete.
        rsp.minLevel = BigInteger.valueOf(2);
    }
    
    /**
     * Replaces rsp.neList with a new list of the IDs whose switch query reports enabled, sending
     * one command per ID in list order.
     */
    private void filterNeSdnEnable(AsnGetOpObjRsp rsp,List<Integer> neIdList){
        AsnNEStruList neList = new AsnNEStruList();       
        for(Integer neId : neIdList){
            if(isNeSdnEnable(neId)){
                AsnNEStru asnNEStru = new AsnNEStru();
                asnNEStru.neID = neId;
                neList.add(asnNEStru);
            }
        }
        rsp.neList = neList;
    }
    
    /**
     * 查询网元TSDN开关是否开启
     */
    private boolean isNeSdnEnable(int neId){
        // An NE with no operation definition counts as not enabled.
        Operation oper =TECreateObjectFactory.getOperation(neId, "NSCMD_TSDN_ADAPT_GET_TSDN_SWITCH");
        if(null == oper){
            LOGGER.info("supported funid operation is null. Neid: {}", neId);
            return false;
        }
        List<Operation> operationList = new ArrayList<Operation>();
        operationList.add(oper);
        OperationResult result = TENECommMgr.getInstance().sendCommand(neId, operationList, TIMEOUT);
        // Any nonzero return code from the command counts as not enabled.
        if (0 != result.retCode)
        {
            return false;
        }
        // Results are read from the same Operation object that was sent.
        Operation operation = operationList.get(0);
        for (Output output : operation.getOutput())
        {            
            if (null == output)
            {
                continue;
            }            
            // Outputs with a nonzero fault code are skipped rather than treated as failures. If no
            // output disagrees, including when there are none, the method returns true.
            if (0 == Integer.parseInt(output.getFault()[0].getCode()))
            {
                Part partArr[] = output.getPart();
                if (partArr.length > 0)
                {
                    LOGGER.info("Return qx name: {},value is: {}", partArr[0].getName(),partArr[0].getValue());
                    String enable = partArr[0].getValue();
                    // Example: a first-part value of "0" returns false at once.
                    if(!enable.equals(GetNECPsByFuncID.SDN_SWITCH)){
                        return false;
                    }
                }
            }
        }
        return true;
    }
    /**
     * <br>
     * 功能简述: 通过dao接口获取对象信息 <br>
     *
     */
    private Collection<DevSysInfo> doQueryNEsInfo(List<Integer> neIDs)
    {
        Collection<DevSysInfo> mos = null;
        try
        {
            // A null or empty list means no domain restriction, so every device record is loaded.
            if (neIDs != null && !neIDs.isEmpty())
            {
                mos = dao.queryByNeID(DevSysInfo.class, neIDs, false);
            }
            else
            {
                mos = dao.queryAll(DevSysInfo.class);
            }
        }
        catch (VMFException e)
        {
            String errInfo = "query DevsysInfo mo info error.";
            // On failure mos stays null, and the caller treats that as no devices.
            LOGGER.error(errInfo, e);
        }
        return mos;
    }
    private Collection<Board> queryNEBoardList(int neID)
    {
        Collection<Board> mos = null;
        try
        {
            // Single-NE variant, called once for each supported NE on the fiber path.
            mos = dao.queryByNeID(Board.class, Arrays.asList(neID), false);
        }
        catch (VMFException e)
        {
            String errInfo = "query DevsysInfo mo info error.";
            LOGGER.error(errInfo, e);
        }
        return mos;
    }
    private Collection<Board> queryNEBoardList(List<Integer> neIDList)
    {
        Collection<Board> mos = null;
        try
        {
            // Returns null on error; the caller's isEmpty check then leaves the NEs without board
            // lists.
            mos = dao.queryByNeID(Board.class, neIDList, false);
        }
        catch (VMFException e)
        {
            String errInfo = "query DevsysInfo mo info error.";
            LOGGER.error(errInfo, e);
        }
        return mos;
    }

    private void fillFiberSearchRsp(int funcID, String filterBoardName, Collection<DevSysInfo> devList,
        AsnGetOpObjRsp rsp)
    {
        // The caller's devList is already non-empty, so this guard only matters for other callers
        // or a null rsp.
        if (CollectionUtils.isEmpty(devList) || null == rsp)
        {
            return;
        }
        AsnNEStru neStru = null;
        AsnBoardStruList boardListStru = null;
        Collection<Board> mos = null;
        Board mo = null;
        Iterator<Board> itr = null;
        int slotID = 0;
        int shelfID = 0;
        String bdName = null;
        for (DevSysInfo dev : devList)
        {
            if (!TENEsFunSupportAdp.isSupportFun(dev.getDevProductName(), dev.getDevProductVersion(), funcID))
            {
                continue;
            }
            neStru = new AsnNEStru();
            neStru.neID = dev.getDevID();
            // Runs one board query for each supported NE, not one batch query.
            mos = queryNEBoardList(dev.getDevID());
            if (!CollectionUtils.isEmpty(mos))
            {
                // 设置返回信息
                boardListStru = new AsnBoardStruList();
                itr = mos.iterator();
                while (itr.hasNext())
                {
                    mo = itr.next();
                    // The name comes from configuration data by device and slot, not from the
                    // Board record as in the generic path.
                    bdName = TEConfigurationDataMgr.getInstance().getBoardName(dev.getDevID(), mo.getSlotID());
                    if (null != filterBoardName)
                    {
                        if (!bdName.contains(filterBoardName))
                        {
                            continue;
                        }
                    }
                    // 判断功能是否被板支持
                    boolean supFiberSearch = TESpecialAttrMgr.getInstance().isCPSupportByType(mo.getBoardType(),
                        "TE_FUNC_OTN_FIBER_MGR", "TE_ATTR_SUPPORT_FIBER_AUTO_SEARCH");

                    // Boards that carry this attribute are kept only if their slot holds an SDH
                    // port.
                    boolean isSDHWDMPortSwitch = TESpecialAttrMgr.getInstance().isCPSupportByType(mo.getBoardType(),
                            "TECMDCODE_GET_CPOBJINFO", "ATTR_SDH_OR_OTN_SWITCH");

                    if(isSDHWDMPortSwitch){
                        boolean isSDHPort = getSDHPortType(mo.getDevID(), mo);
                        if(!isSDHPort){
                            //不存在SDH端口时，不返回该单板
                            continue;
                        }
                    }
                    // Checked after the SDH test, so a board that lacks the function may still
                    // cause a port query before it is skipped.
                    if (!supFiberSearch)
                    {
                        LOGGER.info("board type " + bdName + " can't support function!" + funcID);
                        // 单板不支持此功能时跳过，不抛出异常
                        continue;
                    }
                    slotID = mo.getSlotID();
                    if (null == mo.getChassisID() || -1 == mo.getChassisID().intValue())
                    {
                        // 非框子网元,需使用slotID
                    }
                    else
                    {
                        // 对于框子网元,需要使用(shelfID << 16) + slotID
                        shelfID = mo.getChassisID();
                        slotID = (shelfID << 16) + slotID;
                    }
                    boardListStru.add(BigInteger.valueOf(slotID));
                    // minLevel rises to 2 only once at least one board is added on this path.
                    rsp.minLevel = BigInteger.valueOf(2);
                    
                }
                // 板列表由低到高
                Collections.sort(boardListStru);
                // 存在支持功能的板才返回
                if (!boardListStru.isEmpty())
                {
                    neStru.boardList = boardListStru;
                    // Unlike the generic path, an NE with no qualifying board is left out
                    // entirely.
                    rsp.neList.add(neStru);
                }
            }
        }
    }

    /**
     * 判断单板所在槽位是否存在SDH端口
     */
    private boolean getSDHPortType(int neID,Board mo){

        // The query takes a single criteria object holding the device, port type and slot.
        Collection<Port> portIndexs = new ArrayList<>(3);
        Port sdhPortIndex = new Port();
        sdhPortIndex.setDevID(neID);
        sdhPortIndex.setPortType(PORTTYPE_SDH);
        sdhPortIndex.setSlotID(mo.getSlotID());
        portIndexs.add(sdhPortIndex);
        try {
            // The criteria are device, port type and slot only; the board's chassis is not part of
            // them.
            Collection<Port> ports = dao.queryByFields(Port.class,new String[]{"devID","portType","slotID"},portIndexs,false);
            if(CollectionUtils.isEmpty(ports)){
                return false;
            }
            else {
                return true;
            }
        } catch (VMFException e) {
            LOGGER.error("query sdh port by devID failed",e);
            // A query error counts as no SDH port, so the board is dropped from the fiber-search
            // result.
            return false;
        }
    }
}
