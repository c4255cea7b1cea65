/*
 * Turns rows of alarm suppression settings into a suppression request, sends it for one network
 * element, then reports a result code and optionally writes an operation log.
 * performBussinessProcess stores the call inputs in inherited fields and reads the object type. It
 * reuses one lazily created modify task and passes it the alarm instance list built by buildReq.
 * buildReq reads the stored inputData, so it can only run after that field is set.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason.alarm;

import com.huawei.network.qasn.asnalarmnetinterface.QAsnEventSuppressStru;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnSetAlmSuppressReq;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnSetAlmSuppressRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.TEAsonCPWriteLogBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.util.ArrayList;
import java.util.List;

public class TESetAsonAlarmSuppressBean  extends TEAsonCPWriteLogBean
{
    public static final String ASONCONTROLPANEL = "ason_Controlpanel";
    
    private SetAsonPlaneAlarmSuppress setAsonPlaneAlarmSuppressTask;
    
    private static final int EQTYPE = 1;
    
    private int objType = -1;
    
    /**
     * Replaced with a fresh request on every buildReq call; each input row appends one suppression
     * entry to its list.
     */
    private QAsnSetAlmSuppressReq req;
    
    private QAsnSetAlmSuppressRsp rsp;
    
    /**
     * performBussinessProcess
     * @param neid int
     * @param subFunc SubFunc
     * @param inputData Datainterface
     * @param memeryData Datainterface
     * @param user String
     * @param ipAddress String
     * @return Datainterface
     */
    @Override
    public Datainterface performBussinessProcess(final int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        try
        {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            
            outputData = new Datainterface();
            buildReq();
            try
            {
                // The object type comes from the first row's objType parameter; a missing row or
                // parameter, or a non-numeric value, lands in the catch and the fixed value 189 is
                // used instead.
                objType = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("objType").getValue());
            }
            catch (Exception e)
            {
                TELogFactory.getNormalLogger().error("parse objType fail!", e);
                objType = 189;
            }
            // Created once per bean instance with the modify operation type and reused by later
            // calls; only its object type changes from call to call.
            if (setAsonPlaneAlarmSuppressTask==null)
            {
                setAsonPlaneAlarmSuppressTask = new SetAsonPlaneAlarmSuppress(EOperationType.MODIFY);
            }
            
            setAsonPlaneAlarmSuppressTask.setObjType(objType);
            
            rsp = new QAsnSetAlmSuppressRsp();
            boolean sendFailed = false;
            
            try
            {
                setAsonPlaneAlarmSuppressTask.setObjType(objType);
                // The alarm list sent here comes from a fresh buildReq run over the stored
                // inputData, together with the fresh response object and the instance name
                // supplied by the query bean.
                setAsonPlaneAlarmSuppressTask.executeTaskPersonal(buildReq(), rsp, neid, TEQueryAsonAlarmSuppressBean.getIntanceName());
            }
            catch (Exception e)
            {
                // A failed send keeps message 2; the success message is only set when the send succeeds.
                TELogFactory.getNormalLogger().error("set alarm suppress fail!", e);
                sendFailed = true;
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            }
            
            buildOutPut();
            
            // Final result code: 2 when the send threw, otherwise 0; on failure this sets again
            // the same code already set in the catch.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(sendFailed ? 2 : 0));
            
            if (isNeedOperationlog())
            {
                this.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        }
        catch (Exception e)
        {
            // Any other failure, such as a non-numeric alarmID or suppressState while building the
            // request, is logged and yields null instead of an output object.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }
    
    /**
     * 组装输出（当前无内容）
     */
    private void buildOutPut()
    {
        
    }
    
    /**
     * 构建Req
     * @return List
     */
    protected List<AlarmObjInstance> buildReq()
    {
        req = new QAsnSetAlmSuppressReq();
        List rowps = inputData.getBussinessParams().getRowParamList();
        
        // A null or empty row list returns an empty alarm list and leaves req with no entries.
        if (rowps == null || rowps.size() == 0)
        {
            return new ArrayList<AlarmObjInstance>(0);
        }
        List<AlarmObjInstance> alarmInstances = new ArrayList<AlarmObjInstance>(rowps.size());
        
        for (int i = 0; i < rowps.size(); i++)
        {
            RowParams rowParams = (RowParams)rowps.get(i);
            AlarmObjInstance alarm = new AlarmObjInstance();
            QAsnEventSuppressStru info = new QAsnEventSuppressStru();
            // alarmID must parse as an int; it is stored both as the instance's alarm id and as
            // the request entry's event id.
            alarm.setAlarmId(Integer.parseInt(rowParams.getParam("alarmID").getValue()));
            info.almEventID.eventID = Integer.parseInt(rowParams.getParam("alarmID").getValue());//alarmID
            info.suppress = Integer.parseInt(rowParams.getParam("suppressState").getValue());
            // The input state is inverted for the request: suppressState 1 becomes 0 and any other
            // number becomes 1, so an input of 0 sends 1; the instance's monitoring state gets the
            // same inverted value.
            if (info.suppress == 1)
            {
                info.suppress = 0;
            }
            else
            {
                info.suppress = 1;
            }
            alarm.setObjMonState(info.suppress);
            // Severity is copied as the raw string; each row adds one entry to req and one
            // instance to the returned list, so both keep the input order.
            alarm.setSeverity(rowParams.getParam("alarmSeverity").getValue());
            req.almSuppList.add(info);
            alarmInstances.add(alarm);
        }
        
        return alarmInstances;
    }
    
}
