/*
 * Serves three performance queries for a network element in one slot. performBussinessProcess
 * stores the element id and the slot id from the first input row in instance fields, then
 * dispatches on the sub-function code. Two of the branches read those fields through private
 * helpers. One lists the monitored object ids, sorted. Another lists the supported events with
 * their threshold limits truncated to integers. The third branch hands the slot and the query type
 * to TEPfmUtility. The helpers rely on performBussinessProcess having set neid and slotid first. A
 * static parser turns a bracketed "key=value;..." string into a TEPfmObjMonStateObject.
 */
package com.huawei.nglct.nemgr.necommon.performance;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEPfmUtility;
import com.huawei.nglct.nelist.model.performance.TEPerformModel;
import com.huawei.nglct.nelist.model.performance.TEPfmBsEvent;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.nemgr.necommon.performance.pfmconfig.TEPfmObjMonStateObject;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;

public class TEPfmCommonBean extends TENEExplorerBean
{
    /**
     * Reset on every request: -1 when the input has no "slotid" parameter or its value is not a
     * number.
     */
    private int slotid = -1;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        Datainterface outputData = null;
        
        // The inherited neid field is set per request so that the helpers can read it without
        // parameters.
        this.neid = neid;
        
        this.slotid = this.getSlotID(inputData);
        
        // Read on every request but only used by the 2101284 branch.
        int queryType = this.getQueryType(inputData);
        
        // Any other code leaves outputData null, and null is what the caller receives.
        if (subFunc.getCode() == 2101281)
        {
            outputData = this.getPfmMonObjIDs();
        }
        else if (subFunc.getCode() == 2101283)
        {
            outputData = this.getCpSupportEvents();
        }else if (subFunc.getCode() == 2101284)
        {
            outputData = TEPfmUtility.getCpSupportEventType(this.neid, this.slotid, queryType);
        }
        return outputData;
        
    }
    
    private Datainterface getPfmMonObjIDs()
    {
        Datainterface outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        
        // A null model is only logged; the method still returns an empty row set rather than
        // failing.
        TEPerformModel model = TEPfmUtility.getPfmModel(this.neid, this.slotid);
        if (model != null)
        {
            ArrayList<TEPfmMonObjID> pfmMonObjIDs = model.getPfmMonObjIDList(slotid);
            // Sorts in place, by TEPfmMonObjID's natural ordering, the list the model returned, so
            // rows come out in that order.
            Collections.sort(pfmMonObjIDs);
            int size = pfmMonObjIDs.size();
            for (int i = 0; i < size; i++)
            {
                TEPfmMonObjID monObjID = pfmMonObjIDs.get(i);
                RowParams rowParam = new RowParams();
                // Each object produces exactly one row, holding all of its parameters.
                Param[] params = monObjID.toRowParams();
                for (int j = 0; j < params.length; j++)
                {
                    rowParam.addParam(params[j]);
                }
                outputData.getBussinessParams().addRowParams(rowParam);
            }
        }
        else
        {
            TELogFactory.getNormalLogger().error("get perform model failed! slotid is " + this.slotid);
        }
        outputData.setErrorMessage(new ErrorMessage());
        // Both paths set the message for code 0. A missing model therefore looks to the caller
        // like a model with no monitored objects.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(this.neid, 0));
        return outputData;
        
    }
    
    private Datainterface getCpSupportEvents()
    {
        Datainterface outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        
        TEPerformModel model = TEPfmUtility.getPfmModel(this.neid, this.slotid);
        if (model != null)
        {
            ArrayList<Integer> eventList = model.getEventList();
            
            int size = eventList.size();
            for (int i = 0; i < size; i++)
            {
                RowParams rowParam = new RowParams();
                Integer tmp = eventList.get(i);
                // Event ids with no matching event object are skipped, so there can be fewer rows
                // than ids.
                TEPfmBsEvent event = model.getPfmBsEvent(tmp);
                
                if (null != event)
                {
                    rowParam.addParam("peid", String.valueOf(event.m_usEventID));
                    // Each threshold is cast to int, which truncates toward zero; for example, 2.9
                    // becomes "2" and -2.9 becomes "-2".
                    rowParam.addParam("m_dMinThr15mLow", String.valueOf((int) event.m_dMinThr15mLow));
                    rowParam.addParam("m_dMaxThr15mLow", String.valueOf((int) event.m_dMaxThr15mLow));
                    rowParam.addParam("m_dMinThr15mHigh", String.valueOf((int) event.m_dMinThr15mHigh));
                    rowParam.addParam("m_dMaxThr15mHigh", String.valueOf((int) event.m_dMaxThr15mHigh));
                    rowParam.addParam("m_dMinThr24h", String.valueOf((int) event.m_dMinThr24h));
                    rowParam.addParam("m_dMaxThr24h", String.valueOf((int) event.m_dMaxThr24h));
                    rowParam.addParam("m_dDefThr15mLow", String.valueOf((int) event.m_dDefThr15mLow));
                    rowParam.addParam("m_dDefThr15mHigh", String.valueOf((int) event.m_dDefThr15mHigh));
                    rowParam.addParam("m_dDefThr24h", String.valueOf((int) event.m_dDefThr24h));
                    outputData.getBussinessParams().addRowParams(rowParam);
                }
            }
        }
        else
        {
            TELogFactory.getNormalLogger().error("get perform model failed! slotid is " + this.slotid);
        }
        outputData.setErrorMessage(new ErrorMessage());
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(this.neid, 0));
        return outputData;
        
    }
    
    /**
     * Reads only the first input row, which must exist. The name match ignores case and the first
     * match wins. A missing parameter returns -1, and a non-numeric value is logged and also
     * returns -1.
     */
    private int getSlotID(Datainterface inputData)
    {
        Param[] paramArr = inputData.getBussinessParams().getRowParams(0).getParam();
        int tmp = -1;
        int size = paramArr.length;
        for (int i = 0; i < size; i++)
        {
            if (paramArr[i].getName().equalsIgnoreCase("slotid"))
            {
                try
                {
                    tmp = Integer.parseInt(paramArr[i].getValue());
                    break;
                }
                catch (NumberFormatException nfe)
                {
                    TELogFactory.getNormalLogger().error("Get slotid fail:\n", nfe);
                    return -1;
                }
                
            }
        }
        return tmp;
    }
    
    /**
     * Same lookup as getSlotID but for "queryType", again defaulting to -1 when it is absent or
     * not a number.
     */
    private int getQueryType(Datainterface inputData)
    {
        Param[] paramArr = inputData.getBussinessParams().getRowParams(0).getParam();
        int tmp = -1;
        int size = paramArr.length;
        for (int i = 0; i < size; i++)
        {
            if (paramArr[i].getName().equalsIgnoreCase("queryType"))
            {
                try
                {
                    tmp = Integer.parseInt(paramArr[i].getValue());
                    break;
                }
                catch (NumberFormatException nfe)
                {
                    TELogFactory.getNormalLogger().error("Get queryType fail:\n", nfe);
                    return -1;
                }
                
            }
        }
        return tmp;
    }
    
    /**
     * parse monitor object parameter string to TEPfmObjMonStateObject
     * 
     * @param objMonStr
     */
    public static TEPfmObjMonStateObject parseMonObjString(String objMonStr)
    {
        TEPfmObjMonStateObject monStateObject = new TEPfmObjMonStateObject();
        
        // Replacing both brackets with spaces and then trimming removes the outer brackets, but
        // any inner bracket becomes a space.
        objMonStr = objMonStr.replace('[', ' ');
        objMonStr = objMonStr.replace(']', ' ');
        objMonStr = objMonStr.trim();
        String[] keyValue = objMonStr.split(";");
        int tmpparalen = -1;
        for (int h = 0; h < keyValue.length; h++)
        {
            String[] tempValue = keyValue[h].split("=");
            String name = tempValue[0];
            String value = "";
            // "objpara=".split("=") drops the trailing empty string and returns one element, so
            // reading index 1 would throw. This guard only works when paralen=0 appears before
            // objpara in the string.
            if (name.equals("objpara") && tmpparalen == 0)
            {
                value = "";
            }
            else
            {
                value = tempValue[1];
            }
            // neID is tested in its own if, and slotID starts the else-if chain; each key still
            // matches at most one branch.
            if ("neID".equals(name))
            {
                monStateObject.setNeId(Integer.parseInt(value));
            }
            
            if ("slotID".equals(name))
            {
                monStateObject.setSlotId(Integer.parseInt(value));
            }
            
            else if ("objtype".equals(name))
            {
                monStateObject.setObjType(Integer.parseInt(value));
            }
            
            else if ("paralen".equals(name))
            {
                monStateObject.setParalen(Integer.parseInt(value));
                tmpparalen = Integer.parseInt(value);
            }
            
            else if ("objpara".equals(name))
            {
                monStateObject.setObjpara(value);
            }
        }
        return monStateObject;
    }
    
    /**
     * Marks this bean's requests as not needing an operation log entry.
     */
    @Override
    public boolean isNeedOperationlog()
    {
        return false;
    }
}
