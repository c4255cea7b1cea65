/*
 * Answers three query sub-functions for one board of one NE. performBussinessProcess stores the NE
 * ID and the slot ID taken from the first input row in fields, then sends codes 2101281 and
 * 2101283 to the monitored object list builders and 2101284 to the event type query. The helpers
 * read only those fields, so they depend on the store happening first. Any other code returns
 * null.
 */
package com.huawei.nglct.nemgr.tl1marine.performance;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.tl1necommon.performance.TEPfmUtility;
import com.huawei.nglct.nemgr.tl1necommon.performance.model.TETL1PfmConfigDataMgr;
import com.huawei.nglct.nemgr.tl1necommon.performance.model.TETL1PfmMOD2Struct;
import com.huawei.nglct.nemgr.tl1necommon.performance.model.TETL1PfmMonObjID;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;

public class TEPfmCommonBean extends TETL1NEExplorerBean
{
    /**
     * Slot of the board being queried; -1 when the input has no numeric slotid.
     */
    private int slotid = -1;


    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        
        // Set before dispatch because every helper reads neid and slotid from the fields.
        this.neid = neid;

        this.slotid = getSlotID(inputData);

        if (subFunc.getCode() == 2101281)
        {
            return getPfmMonObjIDs();
        }
        else if (subFunc.getCode() == 2101283)
        {
            return getPfmTHMonObjIDs();
        }
        else if (subFunc.getCode() == 2101284)
        {
            return getCpSupportEventType();
        }
        
        return null;
    }

    private Datainterface getPfmMonObjIDs()
    {
        Datainterface outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());

        // The board type in the given slot decides which MOD2 entries are supported.
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);

        ArrayList pfmMonObjIDs = TETL1PfmConfigDataMgr.getInstance().getPfmCPSupportMOD2(boardType);
        // The entries are sorted by their natural order, so the output rows follow that order.
        Collections.sort(pfmMonObjIDs);
        int size = pfmMonObjIDs.size();
        for (int i =0; i < size; i++)
        {
            TETL1PfmMOD2Struct mod2Struct = (TETL1PfmMOD2Struct)pfmMonObjIDs.get(i);
            // Each MOD2 entry becomes one output row holding all the parameters of its monitored
            // object ID.
            TETL1PfmMonObjID monObjID = TEPfmUtility.convertTL1PfmMonObj(mod2Struct, neid, slotid);
            RowParams rowParam = new RowParams();
            Param[] params = monObjID.toRowParams();
            for (int k = 0; k < params.length; k++) {
            	rowParam.addParam(params[k]);
			}
            outputData.getBussinessParams().addRowParams(rowParam);
        }

        // The reply carries the error message that TEErrorResourceUtil returns for this NE and
        // code 0.
        outputData.setErrorMessage(new ErrorMessage());
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(this.neid, 0));
        return outputData;
    }
    
    
    /**
     * Builds exactly the same rows as getPfmMonObjIDs for the same board.
     */
    private Datainterface getPfmTHMonObjIDs()
    {
        Datainterface outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        ArrayList pfmMonObjIDs = TETL1PfmConfigDataMgr.getInstance().getPfmCPSupportMOD2(boardType);
        Collections.sort(pfmMonObjIDs);
        int size = pfmMonObjIDs.size();
        for (int i =0; i < size; i++)
        {
            TETL1PfmMOD2Struct mod2Struct = (TETL1PfmMOD2Struct)pfmMonObjIDs.get(i);
            TETL1PfmMonObjID monObjID = TEPfmUtility.convertTL1PfmMonObj(mod2Struct, neid, slotid);
            RowParams rowParam = new RowParams();
            Param[] params = monObjID.toRowParams();
            for (int k = 0; k < params.length; k++) {
            	rowParam.addParam(params[k]);
			}
            outputData.getBussinessParams().addRowParams(rowParam);
        }
        
        outputData.setErrorMessage(new ErrorMessage());
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(this.neid, 0));
        return outputData;
    }

    /**
     * Returns a single row with fbType "0" and the board's supported event types joined into one
     * string.
     */
    private Datainterface getCpSupportEventType()
    {
        Datainterface outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        ArrayList cpSupPfmEventList = TETL1PfmConfigDataMgr.getInstance().getCPSupportEventType(boardType);
        RowParams rowParam = new RowParams();
        rowParam.addParam("fbType", String.valueOf(0));
        rowParam.addParam("eventType", TEPfmUtility.getStringFromSequenceOfInt(cpSupPfmEventList));
        outputData.getBussinessParams().addRowParams(rowParam);
        
        outputData.setErrorMessage(new ErrorMessage());
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(this.neid, 0));
        return outputData;
    }

    /**
     * Reads the first parameter named slotid (any case) in row 0, so the input must have at least
     * one row. Returns -1 when the name is absent or its value isn't an integer.
     */
    private int getSlotID(Datainterface inputData)
    {
        Param[] paramArr = inputData.getBussinessParams().getRowParams(0).getParam();
        int tmp = -1;
        
        int size = paramArr.length;
        for (int i =0; i < size; i++)
        {
            if (!paramArr[i].getName().equalsIgnoreCase("slotid"))
            {
                continue;
            }
            
            try
            {
                tmp = Integer.parseInt(paramArr[i].getValue());
                break;
            }
            catch(NumberFormatException e)
            {
                TELogFactory.getNormalLogger().error("Get slotid fail:\n", e);
                tmp = -1;
                break;
            }
        }
        
        return tmp;
    }

    /**
     * These queries write no operation log entry.
     */
    @Override
    public boolean isNeedOperationlog()
    {
        return false;
    }
}
