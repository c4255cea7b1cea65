/*
 * Splits EVPL link delete and query commands between the device and the database when the
 * integrated status is on; with it off, every hook returns 0 and changes nothing. For a delete
 * (command code 2108700), doBeforePerform rebuilds the subfunction parameters and getOperation
 * keeps only active rows for the device. doBeforeSendMessage deletes inactive rows from the
 * database and builds result operations for them. doAfterSendMessage removes the device-deleted
 * links from the slot container and merges both result sets, and doBeforeHandleMessage sends a
 * delete notification. For a query (2108702), doBeforeHandleMessage marks device results as active
 * and appends the inactive links stored in the database.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.service.db;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.OperObject;
import com.huawei.nglct.common.functions.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc.TEEthXCNoticeMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc.TEEthXCUtil;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherEVPLContainer;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherEVPLMOPO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Instances carry the NE ID and subfunction for the two instance hooks; the static entry points
 * take them as arguments instead.
 */
public class TEEthE2EUnActiveEVPLMgr
{
    
    private int neID;
    
    private SubFunc subFunc;
    
    public TEEthE2EUnActiveEVPLMgr(int neID, SubFunc SubFunc)
    {
        this.neID = neID;
        this.subFunc = SubFunc;
    }
    
    /**
     * Always returns 0; under integrated status with command code 2108700 it replaces the
     * subfunction's operation object, so that the later conversion sees the isactive, neID, slotID
     * and linkID parameters.
     */
    public static int doBeforePerform(int neid, SubFunc subFunc, Datainterface inputData)
    {
        
        // 检查是否使用集中式网管
        if (!TESysManagerBean.getInstance().isIntegratedStatus())
        {
            return 0;
        }
        
        int cmdCode = subFunc.getCode();
        
        // 删除链路操作
        if (2108700 == cmdCode)
        {
            handleDelCmdBeforePerform(subFunc);
        }
        
        return 0;
    }
    
    /**
     * 功能描述 : 在发送nemgr之前，做填充信息
     * 
     * @param neID
     * @param subFunc
     * @param inputData
     * @param delUnActiveOper
     * @param isDelDB
     * @return 执行结果
     */
    public static int doBeforeSendMessage(int neID, SubFunc subFunc, Datainterface inputData,
        List<Operation> delUnActiveOper, boolean isDelDB)
    {
        
        // 检查是否使用集中式网管
        if (!TESysManagerBean.getInstance().isIntegratedStatus())
        {
            return 0;
        }
        
        // The database delete of inactive rows runs only when isDelDB is set; delUnActiveOper is
        // the caller's list and receives one result operation per inactive link.
        int cmdCode = subFunc.getCode();
        
        // 删除链路操作
        if (2108700 == cmdCode && isDelDB)
        {
            return handleDelCmdBeforeSendMessage(neID, inputData, delUnActiveOper);
        }
        
        return 0;
    }
    
    /**
     * Needs the device results in operationList and the list filled by doBeforeSendMessage; for a
     * delete it merges both into operationList.
     */
    public int doAfterSendMessage(int slotID, List<Operation> operationList, List<Operation> delUnActiveOper,
        boolean isDelDB)
    {
        
        // 检查是否使用集中式网管
        if (!TESysManagerBean.getInstance().isIntegratedStatus())
        {
            return 0;
        }
        
        int cmdCode = subFunc.getCode();
        
        // 删除链路操作
        if (2108700 == cmdCode)
        {
            return handleDelCmdAfterSendMessage(neID, slotID, operationList, delUnActiveOper, isDelDB);
        }
        return 0;
    }
    
    /**
     * For a query, the returned code comes from the database read; for a delete, the result is
     * always 0.
     */
    public int doBeforeHandleMessage(int slotID, List<Operation> operationList, boolean isDelDB)
    {
        
        // 检查是否使用集中式网管
        if (!TESysManagerBean.getInstance().isIntegratedStatus())
        {
            return 0;
        }
        
        int cmdCode = subFunc.getCode();
        
        // 查询链路操作
        if (2108702 == cmdCode)
        {
            return handleQueryCmdBeforeHandleMessage(neID, operationList, subFunc, slotID);
        }
        else if (2108700 == cmdCode)
        {
            handleDelCmdBeforeHandleMessage(neID, slotID, operationList, isDelDB);
        }
        return 0;
    }
    
    /**
     * For a delete, rows whose isactive is missing, empty or non-numeric count as 1 and go to the
     * device; rows with any other value go to the caller's inactiveRowList. Other command codes
     * convert inputData unchanged.
     */
    public static ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
        List<RowParams> inactiveRowList)
    {
        
        int cmdCode = subFunc.getCode();
        Datainterface newData = inputData;
        
        if (2108700 == cmdCode)
        {
            newData = new Datainterface();
            BussinessParams bussiness = new BussinessParams();
            newData.setBussinessParams(bussiness);
            
            // The caller's row list is left intact; only the new Datainterface is filtered.
            List<RowParams> rowParamList = inputData.getBussinessParams().getRowParamList();
            for (RowParams row : rowParamList)
            {
                int isActive = getActiveStateFromRow(row);
                if (1 == isActive)
                {
                    bussiness.addRowParams(row);
                }
                else
                {
                    inactiveRowList.add(row);
                }
            }
        }
        
        try
        {
            return TEDataConverter.convertToOperation(subFunc, newData, neid);
        }
        catch (Exception e)
        {
            // A conversion failure is logged and yields null rather than an exception, so callers
            // must check for null.
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
    }
    
    private static void handleDelCmdBeforePerform(SubFunc subFunc)
    {
        refactorDelSubFunc(subFunc);
    }
    
    /**
     * With isDelDB off, this only appends the database-side results; the container is neither read
     * nor saved.
     */
    private static int handleDelCmdAfterSendMessage(int neID, int slotID, List<Operation> operationList,
        List<Operation> delUnActiveOper, boolean isDelDB)
    {
        if (isDelDB)
        {
            TEEtherEVPLContainer container = TEEthXCUtil.getContainer(neID, slotID);
            if (null == container)
            {
                // 从数据库获取容器失败
                return 1092743443;
            }
            
            List<Integer> delSuccLinkIDList = new ArrayList<Integer>();
            int linkID = -1;
            int errCode = -1;
            for (Operation oper : operationList)
            {
                // Reads the first fault of the first output; a non-zero code means the device did
                // not delete the link, so it stays in the container.
                errCode = Integer.parseInt(oper.getOutput(0).getFault(0).getCode());
                if (0 != errCode)
                {
                    continue;
                }
                
                linkID = Integer.parseInt(oper.getInput().getPartValue("linkID"));
                // A failed removal overwrites that operation's fault code, so the caller sees the
                // link as not deleted even though the device succeeded.
                errCode = TEEthXCUtil.delEvplFromContainer(container, linkID);
                if (0 != errCode)
                {
                    oper.getOutput(0).getFault(0).setCode(String.valueOf(errCode));
                }
                else
                {
                    delSuccLinkIDList.add(linkID);
                }
            }
            
            // The container is saved once, after all removals; a save failure stamps its code onto
            // every operation in the list.
            final int retCode = TEEthXCUtil.saveContainerToDB(neID, slotID, container);
            if(0 != retCode)
            {
                for (Operation oper : operationList)
                {
                    if (0 == retCode)
                    {
                        continue;
                    }
                    
                    oper.getOutput(0).getFault(0).setCode(String.valueOf(retCode));
                }
            }
        }
        
        // Appended in every case, so the caller receives active and inactive results as one list;
        // the method itself always returns 0.
        operationList.addAll(delUnActiveOper);
        return 0;
    }
    
    private static int handleQueryCmdBeforeHandleMessage(int neID, List<Operation> operationList, SubFunc subFunc,
        int slotID)
    {
        refactorQuerySubFunc(subFunc);
        
        return addOperOfUnActiveLink4Query(neID, slotID, operationList);
    }
    
    /**
     * Collects the link IDs whose fault code is exactly "0"; an empty operation list returns
     * early, with no notification.
     */
    private static void handleDelCmdBeforeHandleMessage(int neID, int slotID, List<Operation> operationList,
        boolean isDelDB)
    {
        
        if (operationList.isEmpty())
        {
            return;
        }
        int linkID = -1;
        List<Integer> delSuccLinkIDList = new ArrayList<Integer>();
        for (Operation oper : operationList)
        {
            if ("0".equals(oper.getOutput(0).getFault(0).getCode()))
            {
                linkID = Integer.parseInt(oper.getInput().getPartValue("linkID"));
                delSuccLinkIDList.add(linkID);
            }
        }
        
        if (isDelDB)
        {
            // Only with isDelDB is the notification built and sent, covering just the links the
            // device reported as deleted.
            TEEthXCNoticeMgr.sendDelNtf(TEEVPLMgmtDBHander.constructDelMsg(neID, slotID, delSuccLinkIDList));
        }
    }
    
    /**
     * Reads the slot from the first row, so all rows are taken to share one slot; an empty or null
     * row list returns 0 before that read.
     */
    private static int handleDelCmdBeforeSendMessage(int neID, Datainterface inputData,
        List<Operation> delUnActiveOper)
    {
        List<RowParams> rowParamList = inputData.getBussinessParams().getRowParamList();
        if (null == rowParamList || rowParamList.isEmpty())
        {
            return 0;
        }
        
        int isActive = -1;
        int linkID = -1;
        
        RowParams rowparam = null;
        List<Integer> delLinkIDList = new ArrayList<Integer>();
        
        int slotID = getSlotIDFromRow(rowParamList);
        
        Iterator<RowParams> iter = rowParamList.iterator();
        while (iter.hasNext())
        {
            rowparam = iter.next();
            isActive = getActiveStateFromRow(rowparam);
            // Only isactive equal to 1 is left to the device; every other value, including 0, is
            // deleted here from the database.
            if (1 == isActive)
            {
                continue;
            }
            
            // Integer.parseInt throws if a row's linkID is missing its digits, which stops the
            // whole delete.
            linkID = Integer.parseInt(rowparam.getParam("linkID").getValue());
            delLinkIDList.add(linkID);
        }
        
        if (!delLinkIDList.isEmpty())
        {
            // The database delete happens before any device message, and its result decides the
            // fault codes of the built operations.
            TEErrInfoReturn errRet = TEEVPLMgmtDBHander.delEVPLFromDB(neID, slotID, delLinkIDList);
            delUnActiveOper.addAll(constrctDelOper(neID, slotID, delLinkIDList, errRet));
        }
        
        return 0;
    }
    
    /**
     * 功能描述 : 根据操作删除的linkid和结果集合，生成删除操作集合
     * 
     * @param neID
     * @param slotID
     * @param delLinkIDList
     * @param errRet
     * @return 删除操作集合
     */
    private static Collection<Operation> constrctDelOper(int neID, int slotID, List<Integer> delLinkIDList,
        TEErrInfoReturn errRet)
    {
        // Each error's object ID at index 2 is matched as a link ID; if two errors name the same
        // link, the later code wins.
        Map<Integer, Integer> errLinkMap = new HashMap<Integer, Integer>();
        if (0 != errRet.getResult())
        {
            List<ErrInfo> errInfoList = errRet.getErrList();
            for (ErrInfo errInfo : errInfoList)
            {
                errLinkMap.put(errInfo.getObjID()[2], errInfo.getErrorCode());
            }
        }
        
        Integer errCode = null;
        Operation oper = null;
        // The template is fetched once and cloned per link; each clone gets its own input with
        // isactive 0. For example, links [5, 7] with an error only for 7 give fault "0" for 5 and
        // 7's error code for 7.
        Operation orginOper = TECreateObjectFactory.getOperation(neID, "NSCMD_ETHN_DEL_LINK");
        List<Operation> delOperList = new ArrayList<Operation>(delLinkIDList.size());
        for (Integer linkID : delLinkIDList)
        {
            oper = (Operation)orginOper.clone();
            addDelOperInput(oper, neID, slotID, linkID, 0);
            errCode = errLinkMap.get(linkID);
            if (null != errCode)
            {
                addDelOperError(oper, errCode);
            }
            else
            {
                addDelOperError(oper, 0);
            }
            delOperList.add(oper);
        }
        
        return delOperList;
    }
    
    /**
     * Replaces the clone's input with four parts in the order neID, slotID, linkID, isactive.
     */
    private static void addDelOperInput(Operation oper, int neID, int slotID, Integer linkID, int isactive)
    {
        Part part = null;
        Input input = new Input();
        
        part = new Part();
        part.setName("neID");
        part.setValue(String.valueOf(neID));
        input.addPart(part);
        
        part = new Part();
        part.setName("slotID");
        part.setValue(String.valueOf(slotID));
        input.addPart(part);
        
        part = new Part();
        part.setName("linkID");
        part.setValue(String.valueOf(linkID));
        input.addPart(part);
        
        part = new Part();
        part.setName("isactive");
        part.setValue(String.valueOf(isactive));
        input.addPart(part);
        
        oper.setInput(input);
    }
    
    /**
     * Writes into the first fault of the first output, so the template operation must already
     * carry one output with one fault.
     */
    private static void addDelOperError(Operation oper, Integer errCode)
    {
        
        oper.getOutput(0).getFault(0).setCode(String.valueOf(errCode));
    }
    
    /**
     * Installs a fresh operation object, dropping any parameters it had, and adds isactive, neID,
     * slotID and linkID in that order.
     */
    private static void refactorDelSubFunc(SubFunc subFunc)
    {
        Param param = null;
        
        OperObject operObject = new OperObject();
        subFunc.setOperObject(operObject);
        
        param = new Param();
        param.setType("int");
        param.setName("isactive");
        param.setOperationObjectFlag(true);
        operObject.addParam(param);
        
        param = new Param();
        param.setType("int");
        param.setName("neID");
        param.setOperationObjectFlag(true);
        operObject.addParam(param);
        
        param = new Param();
        param.setType("int");
        param.setName("slotID");
        param.setOperationObjectFlag(true);
        operObject.addParam(param);
        
        param = new Param();
        param.setType("int");
        param.setName("linkID");
        param.setOperationObjectFlag(true);
        operObject.addParam(param);
    }
    
    /**
     * Adds isactive to the subfunction's output definition so that query rows can carry the
     * activation state.
     */
    private static void refactorQuerySubFunc(SubFunc subFunc)
    {
        Param param = null;
        
        param = new Param();
        param.setType("int");
        param.setName("isactive");
        param.setOperationObjectFlag(true);
        subFunc.getOutput().addParam(param);
    }
    
    /**
     * 功能描述 : 将数据库中未激活的链路追加到查询操作的输出中
     * 
     * @param neID
     * @param slotID
     * @param operationList
     * @return 执行结果
     */
    private static int addOperOfUnActiveLink4Query(int neID, int slotID, List<Operation> operationList)
    {
        // Each lookup returns the first operation whose upper-cased name contains its marker, or
        // null; the later steps tolerate either being null.
        Operation eplOper = getQueryEPLOper(operationList);
        Operation qinqOper = getQueryQinqOper(operationList);
        
        // Device results are tagged isactive 1 before the database rows are appended, so every
        // output ends up with the field.
        refactorOper(eplOper);
        refactorOper(qinqOper);
        
        List<TEEtherEVPLMOPO> evplMOList = new ArrayList<TEEtherEVPLMOPO>();
        int retCode = TEEthXCUtil.getEVPLMOFromDB(neID, slotID, evplMOList);
        evplMOList = TEEthXCUtil.getSortedEVPLMOList(neID, slotID, evplMOList);
        // On a database read failure, the error is returned after the device outputs were already
        // tagged, and no inactive links are appended.
        if (0 != retCode)
        {
            return retCode;
        }
        
        // Only links whose activate state is exactly 0 are appended; active links already come
        // from the device.
        evplMOList = getUnActiveEvplMOList(evplMOList);
        moFillOper(neID, slotID, evplMOList, eplOper, qinqOper);
        
        return 0;
    }
    
    /**
     * Adds an isactive part with value 1 to each existing output; a null operation or null output
     * array leaves nothing to tag.
     */
    private static void refactorOper(Operation oper)
    {
        if (null == oper)
        {
            return;
        }
        
        Output[] outputArr = oper.getOutput();
        if (null == outputArr)
        {
            return;
        }
        
        Part part = null;
        
        for (Output output : outputArr)
        {
            part = new Part();
            part.setName("isactive");
            part.setValue(String.valueOf(1));
            output.addPart(part);
        }
        
    }
    
    /**
     * Service types in the set from getQinqLinkTypeSet go to the QinQ operation, and all others go
     * to the EPL operation; a link is dropped when its target operation is null.
     */
    private static void moFillOper(int neID, int slotID, List<TEEtherEVPLMOPO> evplMOList, Operation eplOper,
        Operation qinqOper)
    {
        
        for (TEEtherEVPLMOPO mo : evplMOList)
        {
            if (getQinqLinkTypeSet().contains((int)mo.getServiceType()))
            {
                if (null != qinqOper)
                {
                    moFillQinqOper(neID, slotID, mo, qinqOper);
                }
            }
            else
            {
                if (null != eplOper)
                {
                    moFillEplOper(neID, slotID, mo, eplOper);
                }
            }
        }
        
    }
    
    /**
     * Builds a new set of six service types on each call; moFillOper and addOperOutput both test
     * against it.
     */
    private static Set<Integer> getQinqLinkTypeSet()
    {
        Set<Integer> linkTypeSet = new HashSet<Integer>();
        linkTypeSet.add(9);
        linkTypeSet.add(8);
        linkTypeSet.add(7);
        linkTypeSet.add(6);
        linkTypeSet.add(10);
        linkTypeSet.add(20);
        return linkTypeSet;
    }
    
    private static void moFillQinqOper(int neID, int slotID, TEEtherEVPLMOPO mo, Operation oper)
    {
        addOperOutput(oper, slotID, mo, mo.getServiceType());
    }
    
    private static void moFillEplOper(int neID, int slotID, TEEtherEVPLMOPO mo, Operation oper)
    {
        addOperOutput(oper, slotID, mo, mo.getServiceType());
    }
    
    private static Operation getQueryEPLOper(List<Operation> operationList)
    {
        for (Operation tempOper : operationList)
        {
            if (tempOper.getName().toUpperCase().contains("NSCMD_ETHN_GET_VLANSWITCHLINK"))
            {
                return tempOper;
            }
        }
        return null;
    }
    
    private static Operation getQueryQinqOper(List<Operation> operationList)
    {
        for (Operation tempOper : operationList)
        {
            if (tempOper.getName().toUpperCase().contains("NSCMD_ETHN_GET_QINQLINK"))
            {
                return tempOper;
            }
        }
        return null;
    }
    
    /**
     * Builds one output row from the stored link, with linkID taken from getIDNE and a fault code
     * of "0" so the row reads as a successful result.
     */
    private static void addOperOutput(Operation oper, int slotID, TEEtherEVPLMOPO mo, int xcType)
    {
        Output output = new Output();
        Part part = null;
        
        part = new Part();
        part.setName("isactive");
        part.setType("int");
        part.setValue(String.valueOf(mo.getActivateState()));
        output.addPart(part);
        
        part = new Part();
        part.setName("slotID");
        part.setValue(String.valueOf(slotID));
        part.setType("int");
        output.addPart(part);
        
        part = new Part();
        part.setName("linkID");
        part.setValue(String.valueOf(mo.getIDNE()));
        part.setType("int");
        output.addPart(part);
        
        part = new Part();
        part.setName("srcPort");
        part.setValue(String.valueOf(mo.getSrcPortID()));
        part.setType("int");
        output.addPart(part);
        
        part = new Part();
        part.setName("srcVlan");
        part.setValue(String.valueOf(mo.getSrcVlanID()));
        part.setType("int");
        output.addPart(part);
        
        part = new Part();
        part.setName("snkPort");
        part.setValue(String.valueOf(mo.getSnkPortID()));
        part.setType("int");
        output.addPart(part);
        
        part = new Part();
        part.setName("snkVlan");
        part.setValue(String.valueOf(mo.getSnkVlanID()));
        part.setType("int");
        output.addPart(part);
        
        // Only QinQ service types add linkType and the two S-VLAN parts; EPL rows stop at snkVlan.
        if (getQinqLinkTypeSet().contains(xcType))
        {
            part = new Part();
            part.setName("linkType");
            part.setValue(String.valueOf(xcType));
            part.setType("int");
            output.addPart(part);
            
            part = new Part();
            part.setName("srcSVlan");
            part.setValue(String.valueOf(mo.getSrcSVlanID()));
            part.setType("int");
            output.addPart(part);
            
            part = new Part();
            part.setName("snkSVlan");
            part.setValue(String.valueOf(mo.getSnkSVlanID()));
            part.setType("int");
            output.addPart(part);
        }
        
        Fault fault = new Fault();
        fault.setCode("0");
        output.addFault(fault);
        
        oper.addOutput(output);
    }
    
    /**
     * Keeps the input order, which comes from getSortedEVPLMOList.
     */
    private static List<TEEtherEVPLMOPO> getUnActiveEvplMOList(List<TEEtherEVPLMOPO> allEvplMOList)
    {
        List<TEEtherEVPLMOPO> unActiveList = new ArrayList<TEEtherEVPLMOPO>();
        for (TEEtherEVPLMOPO evplMO : allEvplMOList)
        {
            if (0 == evplMO.getActivateState())
            {
                unActiveList.add(evplMO);
            }
        }
        return unActiveList;
    }
    
    /**
     * Reads only the first row; an empty list throws IndexOutOfBoundsException, so the caller
     * checks for emptiness first.
     */
    public static int getSlotIDFromRow(List<RowParams> rowParamList)
    {
        return Integer.parseInt(rowParamList.get(0).getParam("slotID").getValue());
    }
    
    /**
     * A missing or unreadable isactive defaults to 1, so such rows are treated as active.
     */
    private static int getActiveStateFromRow(RowParams rowParam)
    {
        return getIntParam(rowParam, "isactive", 1);
    }
    
    /**
     * Returns defaultValue when the parameter is absent, its value is null or empty, or
     * TEStringUtils.isNumber rejects it; for example, "0" gives 0 and "abc" gives the default.
     */
    public static int getIntParam(RowParams rowparams, String paramName, int defaultValue)
    {
        
        int value = defaultValue;
        
        com.huawei.nglct.common.datainterface.Param param = rowparams.getParam(paramName);
        if (null == param)
        {
            return value;
        }
        
        String obj = param.getValue();
        if (null == obj || obj.isEmpty())
        {
            return value;
        }
        
        if (TEStringUtils.isNumber(obj))
        {
            value = Integer.parseInt(obj);
        }
        
        return value;
    }
    
}
