/*
 * Handles a request that sets the user baseline optical power of a list of ports. Each port is
 * decoded into an OpticalInfo. Its receive or transmit baseline is then merged through the DAO and
 * published as a change, and an operation log entry is written. The port is echoed back in the
 * response with a rebuilt extended-attribute list. decode and decodeBaseLine set the per-port
 * fields bRxUserValue, userValue and timeSetUserValue, which execute and makeAddDeviceLog read
 * afterwards, so each port must be decoded before it is checked or logged. Failures are written
 * into the response error list by handleError, and the loop goes on to the next port.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnOptiPowerPortInfo;
import com.huawei.network.qasn.m_q_inventory_port.QAsnPowerPort;
import com.huawei.network.qasn.m_q_inventory_port.QAsnPowerPortList;
import com.huawei.network.qasn.m_q_inventory_port.QAsnSetStdPowNewReq;
import com.huawei.network.qasn.m_q_inventory_port.QAsnSetStdPowNewRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.inventory.Activator;

import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * Set the standard optical power CE parameters
 *
 */
public class QAsnSetStdPowTask
{
    
    /** logger */
    private static Logger logger = LoggerFactory.getLogger(QAsnSetStdPowTask.class);
    
    /** req*/
    private QAsnSetStdPowNewReq req;
    
    /** resp */
    private QAsnSetStdPowNewRsp resp;
    
    /** ctx */
    private Context ctx;
    
    /** msghead */
    private MSGHead msghead;
    
    /** task*/
    private Task task;
    
    /** OTID */
    private static final int OTID = 201;
    
    /** OSTID */
    private static final int OSTID = 16;
    
    /** true when the current port's value is a receive baseline */
    private boolean bRxUserValue;
    /** userValue */
    private String userValue;
    
    /**
     * Input time of the current port's baseline: the first ten digits of the millisecond clock, or
     * "-1" when the baseline is cleared to "--".
     */
    private String timeSetUserValue;
    
    /** OPTICAL_VALUE_NO_SUPPORT */
    private static final int OPTICAL_VALUE_NO_SUPPORT = 65535;
    
    /** OPTICAL_VALUE_NO_CHANGED */
    private static final String OPTICAL_VALUE_NO_CHANGED = "2147483646";
    
    private static final int NULL_VALUE = -1;
    
    /** length of a timestamp in seconds */
    private static final int TIMEMASK_LENGTH = 10;
    
    private static final int ZERO = 0;

    /**
     * Constructor
     * @param req 
     * @param resp 
     * @param task 
     */
    public QAsnSetStdPowTask(QAsnSetStdPowNewReq req, QAsnSetStdPowNewRsp resp, Task task)
    {
        this.req = req;
        this.resp = resp;
        // One Context is created per task and reused for every port; execute clears its change
        // record before each port so a merge and notification carry only that port's change.
        this.ctx = new Context();
        // The header's cmdCode is later written as the command ID of each operation log entry.
        this.msghead = task.getMsg().mheader;
        this.task = task;
        // Reset here; decodeBaseLine overwrites both for every port before execute or
        // makeAddDeviceLog read them.
        bRxUserValue = false;
        userValue = "";
    }

    /**
     * Stores the user baselines of the requested ports and fills the response.
     */
    public void execute()
    {
        // The operation log is always written with user ID 0.
        int iUserID = 0;
        // Starts as success; handleError overwrites it with the code of each failed port, so the
        // response ends with the code of the last failure.
        resp.errList.result = 0;
        
        // An empty request returns at once with result 0 and leaves portInfoList as it was,
        // possibly null.
        if (req.portList.isEmpty())
        {
            return;
        }
        
        if (null == resp.portInfoList)
        {
            resp.portInfoList = new QAsnPowerPortList();
        }

        QAsnPowerPortList asnPortLst = (QAsnPowerPortList)req.portList;
        IMOChangeRecord<OpticalInfo> record = ctx.addChangeRecord(OpticalInfo.class);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        QAsnPowerPort asnPort = null;
        int iCount = asnPortLst.size();

        for (int i = 0; i < iCount; i++)
        {
            asnPort = (QAsnPowerPort)asnPortLst.get(i);
            OpticalInfo optical = new OpticalInfo();
            // stdPortPow must parse as an integer; decode runs outside the try, so a parse failure
            // propagates out of execute instead of being recorded for this port.
            decode(asnPort, optical);
            record.clear();
            try
            {
                boolean flag = false;
                // bRxUserValue was just set by decode for this port from its portDirection.
                if (bRxUserValue)
                {
                    String rxuserBaseLine = optical.getRxUserBaseLine();
                    // 655.35 is the decoded form of the 65535 unsupported marker (65535 / 100), so
                    // such a port is neither stored nor logged, though it is still echoed in the
                    // response; the cleared value "--" does pass and is stored.
                    if (!"655.35".equals(rxuserBaseLine))
                    {
                        flag = true;
                        // Only the baseline and input time of the chosen direction are named as
                        // modified.
                        record.addModify(optical, Arrays.asList("RxUserBaseLine", "RxUserInputTime"));
                    }
                }
                else
                {
                    String txuserBaseLine = optical.getTxUserBaseLine();
                    if (!"655.35".equals(txuserBaseLine))
                    {
                        flag = true;
                        record.addModify(optical, Arrays.asList("TxUserBaseLine", "TxUserInputTime"));
                    }
                }
                // Merge and notification run only when a change was recorded, and a successful one
                // is logged with return code 0.
                if (flag)
                {
                    dao.merge(OpticalInfo.class, false);
                    MOChangePublisher.getInstance().notifyChanges(ctx);
                    makeAddDeviceLog(iUserID, asnPort, 0);
                }
            }
            catch (VMFException e)
            {
                // A VMFException adds an error entry to the response and a failed log entry with
                // its code; any other exception is only logged.
                handleError(e, optical);
                makeAddDeviceLog(iUserID, asnPort, e.getErrorCode());
                logger.error("set neinfo failed: ", e);
            }
            catch (Exception e)
            {
                logger.error("112", e);
            }
            // Every port, whether stored, skipped or failed, is returned in the response after its
            // extended attributes are rebuilt.
            handleAsnPowerPortExAttr(asnPort);
            resp.portInfoList.add(asnPort);
        }
    }

    /**
     *@param asnPort
     */
    private static void handleAsnPowerPortExAttr(QAsnPowerPort asnPort)
    {
        // -1 marks an attribute missing from the request, so a supplied value of -1 is treated as
        // missing and dropped.
        int stdInPow = -1;
        int stdPOutPow = -1;
        int minWorkPow = -1;
        int maxWorkPow = -1;
        QAsnNameAndValueString nameValuePair;
        String name;
        // Each matched value must parse as a decimal integer; when a name repeats, the last
        // occurrence wins.
        for (int i = 0; i < asnPort.poExAttrList.size(); i++)
        {
            nameValuePair = (QAsnNameAndValueString)asnPort.poExAttrList.get(i);
            name = new String(nameValuePair.name, StandardCharsets.UTF_8);
            if ("stdInPow".equals(name))
            {
                stdInPow = Integer.parseInt(new String(nameValuePair.value, StandardCharsets.UTF_8));
            }
            else if ("minWorkPow".equals(name))
            {
                minWorkPow = Integer.parseInt(new String(nameValuePair.value, StandardCharsets.UTF_8));
            }
            else if ("maxWorkPow".equals(name))
            {
                maxWorkPow = Integer.parseInt(new String(nameValuePair.value, StandardCharsets.UTF_8));
            }
            else if ("stdOutPow".equals(name))
            {
                stdPOutPow = Integer.parseInt(new String(nameValuePair.value, StandardCharsets.UTF_8));
            }
        }

        // The request's list is replaced, not edited: only the four values read above carry over,
        // and every other entry is regenerated in this fixed order.
        asnPort.poExAttrList = new QAsnNVSList();
        // Live and threshold powers are reported as 65535, the same marker execute treats as
        // unsupported.
        addExPara(asnPort.poExAttrList, "inPow", OPTICAL_VALUE_NO_SUPPORT);
        if (stdInPow != -1)
        {
            addExPara(asnPort.poExAttrList, "stdInPow", stdInPow);
        }

        if (minWorkPow != -1)
        {
            addExPara(asnPort.poExAttrList, "minWorkPow", minWorkPow);
        }

        if (maxWorkPow != -1)
        {
            addExPara(asnPort.poExAttrList, "maxWorkPow", maxWorkPow);
        }
        addExPara(asnPort.poExAttrList, "minInPow", OPTICAL_VALUE_NO_SUPPORT);
        addExPara(asnPort.poExAttrList, "maxInPow", OPTICAL_VALUE_NO_SUPPORT);
        addExPara(asnPort.poExAttrList, "minInPowLow", OPTICAL_VALUE_NO_SUPPORT);
        addExPara(asnPort.poExAttrList, "minInPowHigh", OPTICAL_VALUE_NO_SUPPORT);
        addExPara(asnPort.poExAttrList, "maxInPowLow", OPTICAL_VALUE_NO_SUPPORT);
        addExPara(asnPort.poExAttrList, "maxInPowHigh", OPTICAL_VALUE_NO_SUPPORT);
        addExPara(asnPort.poExAttrList, "minCFPInPow", OPTICAL_VALUE_NO_SUPPORT);
        addExPara(asnPort.poExAttrList, "minCFPInPowHigh", OPTICAL_VALUE_NO_SUPPORT);
        addExPara(asnPort.poExAttrList, "minCFPInPowLow", OPTICAL_VALUE_NO_SUPPORT);
        addExPara(asnPort.poExAttrList, "maxCFPInPow", OPTICAL_VALUE_NO_SUPPORT);
        addExPara(asnPort.poExAttrList, "maxCFPInPowHigh", OPTICAL_VALUE_NO_SUPPORT);
        addExPara(asnPort.poExAttrList, "maxCFPInPowLow", OPTICAL_VALUE_NO_SUPPORT);

        addExPara(asnPort.poExAttrList, "outPow", OPTICAL_VALUE_NO_SUPPORT);
        if (stdPOutPow != -1)
        {
            addExPara(asnPort.poExAttrList, "stdOutPow", stdPOutPow);
        }
        addExPara(asnPort.poExAttrList, "minOutPow", OPTICAL_VALUE_NO_SUPPORT);
        addExPara(asnPort.poExAttrList, "maxOutPow", OPTICAL_VALUE_NO_SUPPORT);
        addExPara(asnPort.poExAttrList, "maxRefOutPow", OPTICAL_VALUE_NO_SUPPORT);
        addExPara(asnPort.poExAttrList, "minRefOutPow", OPTICAL_VALUE_NO_SUPPORT);
        addExPara(asnPort.poExAttrList, "pumpMinInPow", OPTICAL_VALUE_NO_SUPPORT);
        addExPara(asnPort.poExAttrList, "pumpMaxInPow", OPTICAL_VALUE_NO_SUPPORT);

        // Edit flags, zoom factor and isptnne get the same fixed values for every port.
        addExPara(asnPort.poExAttrList, "canminbeEdit", 1);
        addExPara(asnPort.poExAttrList, "canmaxbeEdit", 1);
        addExPara(asnPort.poExAttrList, "canCFPMinBeEdit", 1);
        addExPara(asnPort.poExAttrList, "canCFPMaxBeEdit", 1);
        addExPara(asnPort.poExAttrList, "canminOutbeEdit", 1);
        addExPara(asnPort.poExAttrList, "canmaxOutbeEdit", 1);
        addExPara(asnPort.poExAttrList, "zoomFactor", 100);
        addExPara(asnPort.poExAttrList, "isptnne", 1);
    }

    /**
     * @param exParaList :
     * @param strPataName :
     * @param iVaule :
     */
    private static void addExPara(QAsnNVSList exParaList, String strPataName, int iVaule)
    {
        // Name and value are sent as UTF-8 bytes with the integer in decimal; for example
        // ("zoomFactor", 100) gives the bytes of "zoomFactor" and "100".
        QAsnNameAndValueString asnPair = new QAsnNameAndValueString();
        asnPair.name = strPataName.getBytes(StandardCharsets.UTF_8);
        asnPair.value = String.valueOf(iVaule).getBytes(StandardCharsets.UTF_8);
        exParaList.add(asnPair);
    }
 
    /**
     * Records the error of a failed port in the response.
     *
     * @param e VMFException
     * @param optical optical
     */
    public void handleError(VMFException e, OpticalInfo optical)
    {
        // Each call appends one entry, while result is overwritten and so holds the latest error
        // code.
        resp.errList.result = e.getErrorCode();
        QAsnErrInfoReturn errInfoReturn = resp.errList;
        QAsnErrInfoList errList = errInfoReturn.errList;
        if (null == errList)
        {
            errList = new QAsnErrInfoList();
            errInfoReturn.errList = errList;
        }
        QAsnErrInfo errInfo = new QAsnErrInfo();
        // The entry is added before its fields are set; the fields assigned next are set on this
        // same object.
        errList.add(errInfo);
        errInfo.errCode = e.getErrorCode();
        errInfo.objName = "".getBytes(StandardCharsets.UTF_8);
        errInfo.strOperDesc = "".getBytes(StandardCharsets.UTF_8);
        QAsnTinyIntList tinyIntList = errInfo.objID;
        if (null == tinyIntList)
        {
            tinyIntList = new QAsnTinyIntList();
            errInfo.objID = tinyIntList;
        }
        // objID holds device, chassis, slot and parent relative position from the decoded
        // OpticalInfo, followed by the fixed values 0, -1, -1.
        tinyIntList.add(optical.getDevID());
        tinyIntList.add(optical.getChassisID());
        tinyIntList.add(optical.getSlotID());
        tinyIntList.add(optical.getParentRelPosition());
        tinyIntList.add(0);
        tinyIntList.add(-1);
        tinyIntList.add(-1);
    }

    /***
     * @param asnPort : 
     * @param optical : 
     */
    private void decode(QAsnPowerPort asnPort, OpticalInfo optical)
    {
        // A null port returns at once, leaving optical unfilled.
        if (null == asnPort)
        {
            return;
        }

        // Only the path index fields are copied into a query object for the port-name lookup.
        QAsnOptiPowerPortInfo optiPowerPortInfo = new QAsnOptiPowerPortInfo();
        optiPowerPortInfo.neID = asnPort.pathIndex.neID;
        optiPowerPortInfo.shelfID = asnPort.pathIndex.shelfID;
        optiPowerPortInfo.slotID = asnPort.pathIndex.slotID;
        optiPowerPortInfo.subSlotID = asnPort.pathIndex.subSlotID;
        optiPowerPortInfo.portID = asnPort.pathIndex.portID;

        // When found, the looked-up Port supplies slot, parent relative position and position;
        // when null, the slot comes from the request and the other two stay unset.
        Port reqPortInfo = QQueryOptiPowerNameTask.getPortName(optiPowerPortInfo);

        optical.setDevID(asnPort.pathIndex.neID);
        // A missing shelf ID defaults to chassis 1.
        if (null != asnPort.pathIndex.shelfID)
        {
            optical.setChassisID(null == asnPort.pathIndex.shelfID ? null : asnPort.pathIndex.shelfID.intValue());
        }
        else
        {
            optical.setChassisID(1);
        }
        if(null != reqPortInfo)
        {
            optical.setSlotID(reqPortInfo.getSlotID());
        }
        else
        {
            optical.setSlotID(asnPort.pathIndex.slotID);
        }
        optical.setSubSlotID(asnPort.pathIndex.subSlotID);

        if (null != reqPortInfo)
        {
            optical.setParentRelPosition(reqPortInfo.getParentRelPosition());
            optical.setPosition(reqPortInfo.getEntPosition());
        }

        // Baselines are decoded last; this also sets the direction and value fields that execute
        // reads next.
        decodeBaseLine(optical, asnPort);
    }

    /**
     * @param optical :
     * @param asnPort :
     */
    private void decodeBaseLine(OpticalInfo optical, QAsnPowerPort asnPort)
    {
        // The millisecond clock is cut to its first ten digits, which is the value in seconds
        // while the clock has thirteen digits; for example 1234567890123 gives "1234567890".
        long timeStat = System.currentTimeMillis();
        timeSetUserValue = String.valueOf(timeStat);
        timeSetUserValue = timeSetUserValue.substring(0,TIMEMASK_LENGTH);
        userValue = new String(asnPort.stdPortPow, StandardCharsets.UTF_8);
        //Set optical power value to ''--'' when optical power vlaue is not support
        if (OPTICAL_VALUE_NO_CHANGED.equals(userValue) || "0".equals(userValue))
        {
            // Both the no-change marker and "0" clear the baseline to "--" and its input time to
            // -1.
            userValue = "--";
            timeSetUserValue = "-1";
        }
        else
        {
            // Otherwise the value is read as hundredths: "-350" becomes -3.5, and "65535" becomes
            // 655.35, which execute then skips.
            int iUserValue = Integer.parseInt(userValue);
            double dUserValue = (iUserValue/100.0);
            userValue = String.valueOf(dUserValue);
        }
        // Direction 0 is receive; null or any other value is transmit, and only that direction's
        // baseline and time are set on optical.
        if (null != asnPort.portDirection && 0 == asnPort.portDirection.intValue())
        {
            bRxUserValue = true;
            optical.setRxUserBaseLine(userValue);
            optical.setRxUserInputTime(Integer.valueOf(timeSetUserValue));
        }
        else
        {
            bRxUserValue = false;
            optical.setTxUserBaseLine(userValue);
            optical.setTxUserInputTime(Integer.valueOf(timeSetUserValue));
        }
    }
    
    /**
     * Writes the operation log for a port.
     *
     * @param userID userID
     * @param asnPort asnPort
     * @param iReturn iReturn
     */
    private void makeAddDeviceLog(int userID, QAsnPowerPort asnPort, int iReturn)
    {   
        // Status is 0 on success and 2 for any nonzero return code.
        int status = 2;
        if(0 == iReturn)
        {
            status = 0;
        }
        else
        {
            status = 2;
        }
         
        int cmdID = msghead.cmdCode;
        // operateObject 操作对象
        String operateObject = WriteLog.getString("operateObjectUserPower");
        String devName;
        String operateDesc = "";
        try
        {
            // The device name lookup and the log write share this try, so a VMFException from
            // either is logged here and never reaches execute.
            devName = Activator.getService(IDeviceService.class).getDevNameByID(asnPort.pathIndex.neID);
            
            // The message is chosen by direction and uses the userValue decoded for this port, so
            // logging must happen before the next port is decoded.
            if (bRxUserValue)
            {
                operateDesc = MessageFormat.format(WriteLog.getString("operateLogUserPowerRx"), devName,
                        String.valueOf(asnPort.pathIndex.slotID), String.valueOf(asnPort.pathIndex.subSlotID),
                        String.valueOf(asnPort.pathIndex.portID), userValue);
            }
            else
            {
                operateDesc = MessageFormat.format(WriteLog.getString("operateLogUserPowerTx"), devName,
                        String.valueOf(asnPort.pathIndex.slotID), String.valueOf(asnPort.pathIndex.subSlotID),
                        String.valueOf(asnPort.pathIndex.portID), userValue);
            }
            WriteLog.writeLog(userID, cmdID, iReturn, status, task, OTID, OSTID, operateObject, operateDesc);
        }
        catch (VMFException e)
        {
            logger.error("makeAddDeviceLog failed: ", e);
        }
    }
}
