/*
 * Applies per-port bit-error thresholds to network elements as a parallel task, and returns a
 * response item for each row error reported by a failing batch. getOperNEs splits the request by
 * NE ID. Each execute call then handles one NE: it builds a parameter row for each threshold entry
 * of that NE whose board is found. Rows are sent in runs of consecutive equal board type through a
 * business bean, created by reflection from sub-function 2100241, and the rows of failing batches
 * are gathered. encodeRsp turns their row errors into items appended under a lock to the shared
 * response list, and execute ends with progress updates and an operation log.
 */
package com.huawei.nglct.nemgr.otn.flayer.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.servicemgr.TEOtnFlayerServiceCenter;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.common.taskmgr.AbstractParallelProcessor;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnBitErrorTh;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnBitErrorThSetReq;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnBrdAndPortAttrSetRet;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnBrdAndPortAttrSetRetSeqOf;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnPortBitErrorTh;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnPortBitErrorThSeqOf;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class SetBitErrorThTask
    extends
    AbstractParallelProcessor<AsnBitErrorThSetReq, AsnBrdAndPortAttrSetRetSeqOf, Task>
{

    /**
     * Held only around rspAsn.add in addRspItem, so execute calls on this task that append to the
     * same response list do not interleave.
     */
    private Lock lock = new ReentrantLock();
    
    /**
     * Key prefix for non-FEC threshold params; the local type number is appended, so type 12 gives
     * biterr_type_12.
     */
    static final String BitErrItemPrefix = "biterr_type_";
    
    /**
     * 单盘的误码门限值的FEC误码类型，全局常量
     */
    static final int BitErrItemFec = 1001;
    
    public SetBitErrorThTask()
    {
        // The function code passed to the base class is the same one setBitErrorTh uses to look up
        // its sub-function.
        super(2100241);
    }
    
    @Override
    protected List<Integer> getOperNEs(AsnBitErrorThSetReq req)
    {
        // Each distinct NE in the threshold list becomes one unit of work for execute.
        return convertNEIDList(req.thresholdList);
    }
    
    /**
     * 提取门限列表中涉及的网元ID（去重）
     * @param thresholdList
     * @return
     */
    public List<Integer> convertNEIDList(List<?> thresholdList)
    {
        // A HashSet drops repeated IDs, so NEs 5, 5 and 7 yield two entries; the returned order
        // follows the set, not the input. Every element must be an AsnPortBitErrorTh or the cast
        // throws.
        Set<Integer> neIDSet = new HashSet<Integer>();
        for (Object neSlot : thresholdList)
        {
            neIDSet.add(((AsnPortBitErrorTh)neSlot).neID.intValue());
        }
        return new ArrayList<Integer>(neIDSet);
    }
    
    @Override
    protected int getMissionID(AsnBitErrorThSetReq req)
    {
        return req.progress.missionId.intValue();
    }
    
    @Override
    protected void execute(int neID, AsnBitErrorThSetReq reqAsn,
        AsnBrdAndPortAttrSetRetSeqOf rspAsn)
    {
        // The user ID is stored in the thread context first because setABoardTypeBitError reads it
        // back to pass to the business bean.
        TaskContext.setUserID(reqAsn.userID.intValue());
        
        updateProgress("", 10, 10, 0);
        
        // Only threshold entries whose neID equals this neID are applied here; entries for other
        // NEs are handled by their own execute calls.
        Datainterface outputData = setBitErrorTh(neID, reqAsn.thresholdList);

        encodeRsp(neID, outputData, rspAsn);

        updateProgress("", 100, 20, 0);
        
        
        // The device cache supplies the name for the log entry, which is written with error code 0
        // and the client IP converted to an integer.
        String devName = TEDeviceCache.getInstance().getDevice(neID).getDevName();
        
        // 日志部分
        Result<?> ret = Result.SUCESS();
        ret.setErrcode(0);
        super.makeLog(ret, (long)IPAddressUtil.convertIPStrToInt(getClientIP()),
            devName,"");
    }
    
    @Override
    protected void afterExecute(AsnBitErrorThSetReq req,
        AsnBrdAndPortAttrSetRetSeqOf rsp, Task task)
    {
        super.afterExecute(req, rsp, task);
    }

    /**
     * 获取sub功能实例
     * @param neID
     *            网元信息
     * @param cmdCode
     *            功能码
     * @return sub功能实例
     */
    protected SubFunc getSubFunc(Integer neID, int cmdCode)
    {
        try
        {
            return TECreateObjectFactory.getSubFunc(neID, cmdCode);
        }
        catch (Exception e)
        {
            // Any failure of the factory is logged and turned into null, so callers get null
            // instead of an exception.
            getLogger().error("Don't found subfunction(sfid = " + cmdCode
                + ") description in Functions description file!");
            return null;
        }
    }

    /**
     * 根据功能实例获取对应执行功能类的实例
     * @param neID
     *            网元信息
     * @param subFunc
     *            sub功能实例
     * @return 执行功能类的实例
     */
    protected TENEMgrInterface getClassMapping(Integer neID, SubFunc subFunc)
    {
        if (subFunc != null)
        {
            try
            {
                // A non-null V8 class mapping takes precedence; the ordinary class mapping is used
                // only when it is null.
                String v8FuncStr = subFunc.getV8ClassMapping();
                if(null != v8FuncStr){
                	
                	return (TENEMgrInterface)
                			(TENEMgrInterface) Class.forName(v8FuncStr).newInstance();
                    
                }
                
                return (TENEMgrInterface) (TENEMgrInterface)
                    Class.forName(subFunc.getClassMapping()).newInstance();
            }
            catch (InstantiationException e)
            {
                // Each reflection failure is logged and yields null, the same result as a null
                // subFunc.
                getLogger().error("new class failed", e);
                return null;
            }
            catch (IllegalAccessException e)
            {
                getLogger().error("new class failed", e);
                return null;
            }
            catch (ClassNotFoundException e)
            {
                getLogger().error("new class failed", e);
                return null;
            }
        }
        return null;
    }
    
    /**
     * 设置阈值
     * @param neID
     * @param thresholdList
     * @return
     */
    private Datainterface setBitErrorTh(int neID, AsnPortBitErrorThSeqOf thresholdList)
    {
        // The sub-function and bean are resolved once per NE and reused for every batch sent
        // below.
        SubFunc subFunc = this.getSubFunc(neID, 2100241);
        TENEMgrInterface bean = this.getClassMapping(neID, subFunc);
        Datainterface inputData = new Datainterface();
        Datainterface totalOutputData = new Datainterface();
        BussinessParams bussinessParams = new BussinessParams();
        
        // inputData holds the same BussinessParams object that the loop fills and clears, so each
        // bean call sends exactly the rows collected since the last flush.
        inputData.setBussinessParams(bussinessParams);
        
        String prevBoardType = "";
        for (int i = 0; i < thresholdList.size(); i++)
        {
            AsnPortBitErrorTh brdbth = (AsnPortBitErrorTh) thresholdList.get(i);
            if(brdbth.neID.intValue() != neID)
            {
                continue;
            }
            // The packed slotID is split into subrack and slot numbers for the board lookup.
            Result<TETransBoard> result = TEOtnFlayerServiceCenter
            		.getTEMOService()
                .getBoardBySlot(neID,
                    TEBoardUtil.getSubrackIDFromSlot(brdbth.slotID.intValue()),
                    TEBoardUtil.getSlotIDFromSlot(brdbth.slotID.intValue()));
            
            // When no board is found at the slot, the entry is logged and skipped, so it gets
            // neither a row nor a response item.
            if (result.isFailed())
            {
                getLogger().error("get board failed.neID:" + neID + ",slotID:"
                    + brdbth.slotID.intValue() + result.getErrcode());
                continue;
            }
            
            RowParams rowparams = getBoardBitError(result.getResultObj(), brdbth,
                subFunc, bean);
            
            String boardtype = rowparams.getParam("boardType").getValue();
            
            // Rows are sent in runs of consecutive equal board type: when the type changes, the
            // run so far is flushed and cleared before the new row is added. Board types A, A, B,
            // A therefore make three bean calls, not two.
            if(!prevBoardType.isEmpty() && !boardtype.equals(prevBoardType))
            {
                this.setABoardTypeBitError(bean, neID, subFunc, inputData, 
                    totalOutputData);
                bussinessParams.clearRowParams();
            }
            bussinessParams.addRowParams(rowparams);
            prevBoardType = boardtype;
        }
        
        // Flushes the last run; this call happens even when no row was collected.
        this.setABoardTypeBitError(bean, neID, subFunc, inputData, 
            totalOutputData);
        
        return totalOutputData;
    }
    
    private void setABoardTypeBitError(TENEMgrInterface bean, int neID, 
        SubFunc subFunc, Datainterface inputData, Datainterface totalOutputData)
    {
        // The bean receives the current rows together with the user ID from the task context and
        // the client IP.
        Datainterface boardRet = bean.performBussinessProcess(neID,
            subFunc, inputData, null, String.valueOf(TaskContext.getUserID()),
            getClientIP());
            
        ErrorMessage error = boardRet.getErrorMessage();
        // Only a batch whose error code is not the string 0 contributes rows to the total output,
        // so successful batches produce no response items.
        if (!error.getErrorcode().equals("0"))
        {
            if (totalOutputData.getBussinessParams()==null)
            {
                // The output BussinessParams is created on the first failing batch if it is not
                // yet present.
                totalOutputData.setBussinessParams(new
                    BussinessParams());
            }
            ArrayList<RowParams> outRows =
                totalOutputData.getBussinessParams()
                    .getRowParamList();
            outRows.addAll(boardRet.getBussinessParams()
                .getRowParamList());
        }
    }
    
    private RowParams getBoardBitError(TETransBoard board,
        AsnPortBitErrorTh brdbth, SubFunc subFunc, TENEMgrInterface bean)
    {
        RowParams rowparams = new RowParams();
        
        // neId and slotID come from the board that was found, while portID and pathID come from
        // the request entry; boardType is the value setBitErrorTh groups rows by.
        rowparams.addParam("neId", String.valueOf(board.getNeid()));
        rowparams.addParam("slotID", String.valueOf(board.getSlotid()));
        rowparams.addParam("portID", String.valueOf(brdbth.portID.intValue()));
        rowparams.addParam("pathID", String.valueOf(brdbth.pathID.intValue()));
        rowparams.addParam("boardType", String.valueOf(board.getType()));
        
        for (int i = 0; i < brdbth.bitThList.size(); i++)
        {
            AsnBitErrorTh bth = (AsnBitErrorTh) brdbth.bitThList.get(i);
            // The request's bit-error type is mapped to the local type number that names the
            // param.
            int lctBthType = 
                BitErrorUtil.getLctBitErrType(bth.bitType.intValue());
            // The FEC type sends coefficient and exponent as two separate params under fixed
            // biterr_type_35 keys.
            if (lctBthType == BitErrItemFec)
            {
            	rowparams.addParam("biterr_type_35_coefficient", 
                        String.valueOf(bth.bitCoefficient.intValue()));
                rowparams.addParam("biterr_type_35_exponent", 
	                    String.valueOf(bth.bitTh.intValue()));
            }
            else
            {
                // Every other type stores 10 minus the requested bitTh, because 7 - bitTh + 3
                // evaluates left to right; a bitTh of 6 gives 4.
                rowparams.addParam(BitErrItemPrefix + lctBthType, String
                    .valueOf((7 - Integer.valueOf(bth.bitTh.intValue())
                        .intValue() + 3)));
            }
        }
        
        return rowparams;
    }
    
    private void encodeRsp(int neID, Datainterface outputData,
        AsnBrdAndPortAttrSetRetSeqOf rspAsn)
    {
        // Null means no batch failed, so no response items are added.
        BussinessParams retValue = outputData.getBussinessParams();
        if (retValue != null)
        {
            for (RowParams rowParam : retValue.getRowParams())
            {
                addSetResult(rowParam, rspAsn);
            }
        }
    }
    
    private void addSetResult(RowParams rowParam,
        AsnBrdAndPortAttrSetRetSeqOf rspAsn)
    {
        // One response item is made for each row error of a row, not for each row.
        for (RowErrors rowerr : rowParam.getRowErrors())
        {
            AsnBrdAndPortAttrSetRet rsp = new AsnBrdAndPortAttrSetRet();
            
            // The error code string is parsed as an integer; a non-numeric code makes
            // Integer.valueOf throw NumberFormatException.
            AsnUtil.fillSingleReturn(rsp.retStru,
                Integer.valueOf(rowerr.getErrorMessage().getErrorcode()));
            
            // getBytes with no argument encodes the reason in the platform default charset.
            rsp.retStru.reason = rowerr.getErrorMessage().getErrorinfo()
                .getBytes();
            // The board identity is read from the row error's own params, keyed neid, slotID and
            // portID; each value must be a decimal string for BigInteger.
            rsp.brdOID.neID = new BigInteger(rowerr.getParam("neid").getValue());
            rsp.brdOID.slotID =
                new BigInteger(rowerr.getParam("slotID").getValue());
            rsp.brdOID.portID =
                new BigInteger(rowerr.getParam("portID").getValue());
            
            addRspItem(rspAsn, rsp);
        }
    }
    
    private void addRspItem(AsnBrdAndPortAttrSetRetSeqOf rspAsn,
        AsnBrdAndPortAttrSetRet rsp)
    {
        if (rsp == null)
        {
            return;
        }
        
        // unlock sits in finally, so the lock is released even if add throws.
        lock.lock();
        try
        {
            rspAsn.add(rsp);
        }
        finally
        {
            lock.unlock();
        }
    }
}
