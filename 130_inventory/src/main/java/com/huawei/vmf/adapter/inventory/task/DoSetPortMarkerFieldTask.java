/*
 * Sets user marker values on a port's optical info records and a memo on the stored port, then
 * writes an operation log. execute first checks the caller's right for the device, and on failure
 * it only sets the error code and returns. Otherwise setPortMarker runs and then setPortMemo, and
 * both use one shared Context for their change records, DAO and change notifications. The response
 * error code carries state between steps: decodeMemo sets it when no port matches, and setPortMemo
 * and execute read it. writeOperLog runs in the finally block whether the update succeeded or
 * threw, and the final code decides the logged result.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.ImapRight;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.inventory.Activator;
import com.huawei.vmf.adaptor.inventory.asn.AsnAddPortMarkerFieldReq;
import com.huawei.vmf.adaptor.inventory.asn.AsnAddPortMarkerFieldRsp;
import com.huawei.vmf.adaptor.inventory.asn.AsnUserMarkerPair;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 该接口用于添加端口标签字段
 */
public class DoSetPortMarkerFieldTask
{
    private static final Logger LOGGER = LoggerFactory.getLogger(DoSetPortMarkerFieldTask.class);
    
    /**
     * Shared by setPortMarker and setPortMemo: each adds its change record to it, passes it to the
     * DAO it merges through, and then publishes its changes from it.
     */
    private final Context ctx;
    
    private final AsnAddPortMarkerFieldReq req;
    
    private final AsnAddPortMarkerFieldRsp resp;
    
    private final Task task;
    
    private MSGHead msghead;

    public DoSetPortMarkerFieldTask(final AsnAddPortMarkerFieldReq req, final AsnAddPortMarkerFieldRsp resp,
            final Task task)
    {
        this.req = req;
        this.resp = resp;
        this.ctx = new Context();
        this.msghead = task.getMsg().mheader;
        this.task = task;
    }

    public void execute()
    {
        // Reset to zero because setPortMemo treats any nonzero code after decodeMemo as "no
        // matching port" and skips the update; when nothing throws, execute logs this value.
        resp.iErrCode = BigInteger.valueOf(0);
        
        /* write operation log */
        int ret = 1107499878;

        final int devID = req.iDevID.intValue();
        /* check user right */
        int rightRet = ImapRight.checkRightForMainType(WriteLog.getUserIDFromTask(task), task, devID,
                8394971, -1, -1,
                201, 16);
        // A rejected caller returns before the try block, so no operation log is written for it.
        if (0 != rightRet)
        {
            resp.iErrCode = BigInteger.valueOf(rightRet);
            return;
        }
        try
        {
            setPortMarker();
            setPortMemo();
            // After both steps the code is either zero or the not-found code set by decodeMemo,
            // and that value is what the log records.
            ret = resp.iErrCode.intValue();
        }
        catch (VMFException e)
        {
            // The exception's code replaces ret so the finally block logs the failure, and
            // handleError copies the same code into the response.
            ret = e.getErrorCode();
            handleError(e);
            LOGGER.error("set port mark field failed: ", e);
            return;
        }
        finally
        {
            // Runs after success, after the caught VMFException, and also after the return in the
            // catch block.
            writeOperLog(ret);
        }
    }
    
    /**
     * Overwrites any code already in the response, including a not-found code from decodeMemo.
     */
    public void handleError(VMFException e)
    {
        resp.iErrCode = BigInteger.valueOf(e.getErrorCode());
    }
    
    /**
     * Key fields all come from the request address and only the field value comes from asnPair, so
     * every pair in the list builds an object with the same key.
     */
    private void decodeMarker(OpticalInfo mo, AsnUserMarkerPair asnPair)
    {
        mo.setDevID(req.iDevID.intValue());
        mo.setChassisID(req.iFrameNum.intValue());
        mo.setSlotID(req.iSlotNum.intValue());
        mo.setSubSlotID(req.iSubSlotNum.intValue());
        mo.setParentRelPosition(req.iPortNum.intValue());
        byte[] strPortName = req.strPortName;
        String portName = new String(strPortName,
            StandardCharsets.UTF_8);
        int splitNum = decodeSplitNum(portName);
        if (-1 != splitNum)
        {
            // Example: slot 1, subslot 0, port 4 and a port name ending in ":2" give "1/0/4:2";
            // with no usable split number, entPosition is left unset.
            String entPosition = req.iSlotNum.intValue() + "/" + req.iSubSlotNum.intValue() + "/"
                +  req.iPortNum.intValue() + ":" + splitNum;
            mo.setEntPosition(entPosition);
        }
        String value = new String(asnPair.strFieldVaule,
            StandardCharsets.UTF_8);
        mo.setStrUserMark(value);
    }
    
    /**
     * Looks up the stored Port for the request address and sets the memo on it. If no port
     * matches, the response code is set and the unsaved key object is returned; the caller checks
     * the response code and does not merge it.
     */
    private Port decodeMemo() throws VMFException
    {
        Port mo = new Port();
        mo.setDevID(req.iDevID.intValue());
        mo.setChassisID(req.iFrameNum.intValue());
        mo.setSlotID(req.iSlotNum.intValue());
        mo.setSubSlotID(req.iSubSlotNum.intValue());
        mo.setParentRelPosition(req.iPortNum.intValue());
        byte[] strPortName = req.strPortName;
        String portName = new String(strPortName,
            StandardCharsets.UTF_8);
        int splitNum = decodeSplitNum(portName);
        if (-1 != splitNum)
        {
            String entPosition = req.iSlotNum.intValue() + "/" + req.iSubSlotNum.intValue() + "/"
                    + req.iPortNum.intValue() + ":" + splitNum;
            mo.setEntPosition(entPosition);
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // The key object holds devID, chassis, slot, subslot, relative position and, for split
        // ports, entPosition; this DAO is obtained without the shared context.
        Collection<Port> ports = dao.queryByKeyNoCheck(Port.class, Collections.singletonList(mo),false);
        if (ports.isEmpty())
        {
            resp.iErrCode = BigInteger.valueOf(1107498871L);
            return mo;
        }
        // When several ports match the key, only the first one returned gets the memo.
        mo = ports.iterator().next();
        byte[] strUserLabel = req.strUserLabel;
        String memo = new String(strUserLabel,StandardCharsets.UTF_8);
        mo.setMemo(memo);
        return mo;
    }

    /**
     * Returns the integer after the first colon, or -1 when there is no colon or the rest does not
     * parse: "x:3" gives 3, "x:3:1" tries "3:1" and gives -1, and "x" gives -1.
     */
    private int decodeSplitNum(String portName) 
    {
        final int DEFAULT_NUM = -1;
        int splitNum = DEFAULT_NUM;
        if (portName.contains(":"))
        {
            String str = portName.substring(portName.indexOf(":") + 1);
            try
            {
                splitNum = Integer.parseInt(str);
            } catch (NumberFormatException ex)
            {
                LOGGER.warn("parse string to integer exception, return default value:{}", str);
            }
        }
        return splitNum;
    }

    private void setPortMarker() throws VMFException
    {
        // A null or empty list skips the marker update entirely, including its merge and
        // notification.
        if (null == req.oPortUserMarkerList)
        {
            return;
        }
        if (req.oPortUserMarkerList.isEmpty())
        {
            return;
        }
        
        IMOChangeRecord<OpticalInfo> record = ctx.addChangeRecord(OpticalInfo.class);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        List<AsnUserMarkerPair> lstUserMarker = req.oPortUserMarkerList;
        for (AsnUserMarkerPair asnPair : lstUserMarker) 
        {
            OpticalInfo optical = new OpticalInfo();
            decodeMarker(optical, asnPair);
            // For each object, only strUserMark is listed as the changed property.
            record.addModify(optical, java.util.Collections.singletonList("strUserMark"));
        }
        // One merge and one notification cover every pair added to the record in the loop above.
        dao.merge(OpticalInfo.class,false);
        MOChangePublisher.getInstance().notifyChanges(ctx);
    }
    
    private void setPortMemo() throws VMFException
    {
        Port port = decodeMemo();
        // A nonzero code here means decodeMemo found no port. The unsaved key object is dropped
        // without an exception, so execute ends normally and reports that code.
        if (0 != resp.iErrCode.intValue())
        {
            return;
        }
        IMOChangeRecord<Port> record = ctx.addChangeRecord(Port.class);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        record.addModify(port, new PropertyChangeItem("memo"));
        dao.merge(Port.class,false);
        MOChangePublisher.getInstance().notifyChanges(ctx);
    }
    
    private void writeOperLog(int ret)
    {
        int userID = WriteLog.getUserIDFromTask(task);
        int cmdID = 8394971;
        int otid = 201;
        int ostid = 16;
        String devName = "";
        String portName = "";
        String markerValue = "";
        
        byte[] strUserLabel = req.strUserLabel;
        String memo = new String(strUserLabel,StandardCharsets.UTF_8);
        
        List<AsnUserMarkerPair> lstUserMarker = req.oPortUserMarkerList;
        if (null != lstUserMarker)
        {
            // Only the last pair's value is kept after the loop, so a request with several pairs
            // logs just that one value.
            for (AsnUserMarkerPair asnPair : lstUserMarker) 
            {
                markerValue = new String(asnPair.strFieldVaule,StandardCharsets.UTF_8);
            }
        }
        
        try
        {
            devName = Activator.getDeviceService()
                    .getDevSysInfo(req.iDevID.intValue()).getDevName();
            // The port name comes from a fresh lookup through decodeMemo. A VMFException from
            // either call leaves that name empty and is only logged.
            portName = decodeMemo().getName();
            
        }
        catch (VMFException e)
        {
            LOGGER.error("getDevSysInfo fail. ", e);
        }
        
        // Zero maps to result 0, and any nonzero ret, whether a not-found code or an exception
        // code, maps to 2.
        int result = (0 == ret) ? 0
                : 2;
        String operateObject = WriteLog.getString("operateObjectUserPower");
        // Format arguments in order: port name, device name, slot, subslot, port number, memo,
        // marker value.
        String operateDesc = MessageFormat.format(WriteLog.getString("operateLogUserPortMarker"),
                portName, devName,req.iSlotNum.toString(), req.iSubSlotNum.toString(),
                req.iPortNum.toString(),memo,markerValue);
        WriteLog.writeLog(userID, cmdID, ret,
                result, task, otid, ostid, operateObject, operateDesc);
    }


}
