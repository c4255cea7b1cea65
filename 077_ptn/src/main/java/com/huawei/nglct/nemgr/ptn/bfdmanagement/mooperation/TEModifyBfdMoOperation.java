/*
 * Applies a successful BFD modify to the stored session objects. It first checks that the output,
 * the container and its session list are present, and that the reply's error code is 0. It then
 * builds a per-sessionIndex list of the input params flagged as modified and drops any param named
 * in a row error for that index. The surviving values are written onto matching session objects,
 * and the whole container is updated in one call. Database errors are filled into the output, and
 * inputs with no stored session get an error row. A modify report, with the input's poTaskFlag, is
 * sent only for objects that actually changed.
 */
package com.huawei.nglct.nemgr.ptn.bfdmanagement.mooperation;

import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnModifyBfdRpt;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.event.Event;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.ptn.bfd.TEPTNBfdContainerMOPO;
import com.huawei.nglct.po.embeddednemgrmo.ptn.bfd.TEPTNBfdSessionObjMOPO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <BFD修改操作保存db的接口>
 */
public class TEModifyBfdMoOperation implements TEWNEMgrBusinessInterface
{
    
    /**
     * Holds sessionIndexes that have no stored session object. It is replaced with a new list on
     * each run that gets past the error-code check, filled by the matching loop and read by
     * addBfdError. For that reason addBfdError must run after the loop in the same call.
     */
    private List<Long> dbNotExistBfdIndexList = null;
    
    @SuppressWarnings("unchecked")
    @Override
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, 
        Datainterface outputData)
    {
        
        if (null == outputData || null == outputData.getBussinessParams())
        {
            
            return;
        }
        try
        {
            TEBFDPoOperationUtil bfdOpertUtil = TEBFDPoOperationUtil.getInstance();
            
            TEPTNBfdContainerMOPO bfdContainerPo = bfdOpertUtil.getBfdContainer(neID, true);
            
            // A missing container or an empty session list ends the call without saving, adding
            // errors or reporting.
            if (null == bfdContainerPo || bfdContainerPo.getBfdSessionList().isEmpty())
            {
                return;
            }
            
            // A null or non-numeric code throws here; the outer catch logs it at info level.
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            
            if (0 != errorCode)
            {
                TELogFactory.getNormalLogger().info(
                    "[Bfd Module]modify bfd failed,won't proceed save db operation");
                return;
            }
            
            dbNotExistBfdIndexList = new ArrayList<Long>();
            
            Long sessionIndex = -1L;
            
            byte[] poTaskFlag = null;
            
            RowParams temp = inputData.getBussinessParams().getRowParams(0);
            if (null != temp.getParam("poTaskFlag"))
            {
                // String.getBytes() uses the platform default charset, so the bytes depend on that
                // setting.
                poTaskFlag = temp.getParam("poTaskFlag").getValue().getBytes();
            }
            
            Map<Long, List<Param>> bfdIndex2ParamMap = new HashMap<Long, List<Param>>();
            
            // 解析入参，找出需要修改的参数列表，同时过滤掉neid参数，modifyFlag=false
            for (RowParams rowParams : inputData.getBussinessParams().getRowParams())
            {
                // Every input row must carry a neid param. Its flag is cleared on the input object
                // itself before the inner loop, so neid never enters paramList.
                rowParams.getParam("neid").setModifyFlag(false); // neid参数不需要持久化
                
                // 后续用索引作为标识参数
                sessionIndex = Long.valueOf(rowParams.getParam("sessionIndex").getValue());
                
                List<Param> paramList = new ArrayList<Param>();
                // Each row must carry sessionIndex. Two rows with the same index leave only the
                // later row's list in the map.
                bfdIndex2ParamMap.put(sessionIndex, paramList);
                
                for (Param param : rowParams.getParam())
                {
                    // Only flagged params are kept. For example, a row for index 5 with params b
                    // (flagged) and c (not flagged) produces the entry 5 → [b].
                    if (param.getModifyFlag())
                    {
                        paramList.add(param);
                    }
                }
            }
            
            // 解析出参，按sessionIndex收集出错记录，再从待修改参数中剔除出错的参数
            Map<Long, List<RowErrors>> bfdIndex2ErrorRowMap = new HashMap<Long, List<RowErrors>>();
            
            BussinessParams outBus = outputData.getBussinessParams();
            
            for (RowParams rowParams : outBus.getRowParams())
            {
                RowErrors[] rowErrorsList = rowParams.getRowErrors();
                for (RowErrors rowErrors : rowErrorsList)
                {
                    // Every row error must carry sessionIndex; errors are grouped by that index
                    // across all output rows.
                    sessionIndex = Long.valueOf(rowErrors.getParam("sessionIndex").getValue());
                    List<RowErrors> lstErrors = bfdIndex2ErrorRowMap.get(sessionIndex);
                    if (null == lstErrors)
                    {
                        lstErrors = new ArrayList<RowErrors>();
                        bfdIndex2ErrorRowMap.put(sessionIndex, lstErrors);
                    }
                    lstErrors.add(rowErrors);
                }
            }
            
            for (Iterator<Map.Entry<Long, List<RowErrors>>> errorIter = bfdIndex2ErrorRowMap.entrySet()
                .iterator(); errorIter.hasNext();)
            {
                
                Map.Entry<Long, List<RowErrors>> errorEntry = errorIter.next();
                sessionIndex = errorEntry.getKey();
                List<RowErrors> list2Del = errorEntry.getValue();
                // The error index is looked up in the input map built above, so error rows are
                // matched to input rows by sessionIndex.
                List<Param> paramList = bfdIndex2ParamMap.get(sessionIndex);
                // After a param is removed, the labelled continue moves to the next param, so the
                // iterator removes each param at most once. For example, params [b, c] with an
                // error naming c leave [b].
                paramLoop:
                for (Iterator<Param> ditIterator = paramList.iterator(); ditIterator.hasNext();)
                {
                    Param param = ditIterator.next();
                    for (RowErrors rowErrors : list2Del)
                    {
                        for (Param errorParam : rowErrors.getParam())
                        {
                            if (errorParam.getName().equals(param.getName()))
                            {
                                ditIterator.remove();
                                continue paramLoop;
                            }
                        }
                    }
                }
            }
            
            // 找出成功的记录，更新对应的db对象
            TEDaoOperationResult dbResult = new TEDaoOperationResult();
            
            Set<TEPTNBfdSessionObjMOPO> bfdPoList = bfdContainerPo.getBfdSessionList();
            // 有更新的记录才触发rpt
            List<TEPTNBfdSessionObjMOPO> bfdList4ModifyRpt = new ArrayList<TEPTNBfdSessionObjMOPO>();
            
            for (Iterator<Map.Entry<Long, List<Param>>> paramIter = bfdIndex2ParamMap.entrySet()
                .iterator(); paramIter.hasNext();)
            {
                Map.Entry<Long, List<Param>> paramEntry = paramIter.next();
                
                // If a name occurs twice in the list, the later value wins.
                Map<String, String> valMap = new HashMap<String, String>();
                for (Param param : paramEntry.getValue())
                {
                    valMap.put(param.getName(), param.getValue());
                }
                
                sessionIndex = paramEntry.getKey();
                
                boolean flagFind = false;
                for (Iterator<TEPTNBfdSessionObjMOPO> bfdFromDBIter = bfdPoList.iterator(); bfdFromDBIter.hasNext();)
                {
                    TEPTNBfdSessionObjMOPO bfdFromDB = bfdFromDBIter.next();
                    
                    // A stored object matches when its BFD index equals the map key; the search
                    // stops at the first match.
                    if (sessionIndex != bfdFromDB.getBFDIndex())
                    {
                        continue;
                    }
                    
                    flagFind = true;
                    
                    // Matching objects are changed in place inside the container's set, so the
                    // container update below saves them. Only objects for which
                    // updateBfdPoByValMap returns true go into the report.
                    if (bfdOpertUtil.updateBfdPoByValMap(bfdFromDB, valMap))
                    {
                        bfdList4ModifyRpt.add(bfdFromDB);
                    }
                    break;
                }
                
                // 数据库中不存在的记录，后续补充错误信息
                if (!flagFind)
                {
                    dbNotExistBfdIndexList.add(sessionIndex);
                }
            }
            
            try
            {
                // The whole container is written in one update. If it throws, dbResult keeps the
                // default object created above.
                dbResult = TECommonDaoService.update(new int[] {neID}, bfdContainerPo);
                
            }
            catch (Exception e)
            {
                TELogFactory.getNormalLogger().error("[Bfd Module]save modify data to db failed",
                    e);
            }
            finally
            {
                // 转换出参
                bfdOpertUtil.fillDBErrors(neID, outputData, dbResult);
                
            }
            
            // 补充错误信息
            addBfdError(inputData, outputData);
            
            Event event = null;
            
            // 发事件
            if (!bfdList4ModifyRpt.isEmpty())
            {
                QAsnModifyBfdRpt modifyBfdRpt = new QAsnModifyBfdRpt();
                modifyBfdRpt.poTaskFlag = poTaskFlag;
                modifyBfdRpt.lstBfdDetailInfo.addAll(bfdOpertUtil.trans2QasnBfdInfo(neID,
                    bfdList4ModifyRpt));
                event = new Event(TEBFDDataConstant.MODIFYBFD_RPT_CMD, modifyBfdRpt);
                bfdOpertUtil.createBfdRptEvent(event);
            }
            
        }
        catch (Exception e)
        {
            // Exceptions anywhere above are logged at info level and not rethrown.
            TELogFactory.getNormalLogger()
                .info("exception in modify bfd operation", e);
        }
    }
    
    /**
     * 设备下发成功但数据库不存在待修改MO的记录，补充对应的错误信息
     * @param inputData    原始输入参数
     * @param outputData    数据库返回的出参
     */
    private void addBfdError(Datainterface inputData, Datainterface outputData)
    {
        RowParams[] rowParamsList = inputData.getBussinessParams().getRowParams();
        BussinessParams bus = outputData.getBussinessParams();
        
        Param param = null;
        RowErrors rowErrors = null;
        for (RowParams rowParams : rowParamsList)
        {
            // Only input rows with no row errors are considered. A matching row gets a row error
            // carrying its sessionIndex param and is then appended to the output params. The input
            // row object itself is changed.
            if (rowParams.getRowErrors().length <= 0)
            {
                param = rowParams.getParam("sessionIndex");
                if (null != param)
                {
                    long sessionIndex = Long.parseLong(param.getValue());
                    
                    // The primitive index is boxed to Long for contains, so it matches the Long
                    // values stored by the matching loop.
                    if (dbNotExistBfdIndexList.contains(sessionIndex))
                    {
                        rowErrors = new RowErrors();
                        rowErrors.addParam(param);
                        ErrorMessage errMsg = TEErrorResourceUtil.getErrorMessage(0x41017788);
                        rowErrors.setErrorMessage(errMsg);
                        rowParams.addRowErrors(rowErrors);
                        bus.addRowParams(rowParams);
                        // Sets the output error code to 1, the same value the delete operation
                        // treats as partial success.
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
                    }
                }
            }
        }
    }
    
}
