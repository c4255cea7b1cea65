/*
 * Lists every NE held by TETL1NEMgr as one row each. A row holds the IDs, gateway type and
 * address, communication and login status, top alarm level, name and device type, all as strings.
 * The response is marked with error code 0.
 */
package com.huawei.nglct.tl1.nemanager;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListInterface;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.Vector;

public class TEGetTL1NEListBean implements TENEListInterface{
    @Override
    public Datainterface subFuncProcessed(SubFunc subFunc, Datainterface inputData, String ipAddress){
        Vector neList = TETL1NEMgr.getInstance().getNEList();
        Datainterface datainterface = new Datainterface();
        BussinessParams bParams = new BussinessParams();
        RowParams tempRowParams = null;
        Param tempParam = null;
        TETL1NE tempNE = null;
        // The size is read once before the loop; an empty list gives a response with no rows and
        // still code 0.
        int size = neList.size();
        for(int i =0;i<size;i++){
            tempRowParams = new RowParams();
            
            tempNE = (TETL1NE)neList.get(i);
            
            tempParam = new Param();
            tempParam.setName("neID");
            // Numeric fields are sent as decimal strings, so an NE ID of 12 becomes "12".
            tempParam.setValue(new Integer(tempNE.getNEID()).toString());
            tempRowParams.addParam(tempParam);

            tempParam = new Param();
            tempParam.setName("realNEID");
            tempParam.setValue(new Integer(tempNE.getRealNEID()).toString());
            tempRowParams.addParam(tempParam);
            
            tempParam = new Param();
            tempParam.setName("neGWType");
            tempParam.setValue(new Integer(tempNE.getNEGWType()).toString());
            tempRowParams.addParam(tempParam);

            tempParam = new Param();
            tempParam.setName("neGWAddress");
            // 串口类型网元的地址显示为COM加端口号
            if ( tempNE.getNEGWType() == 3)
            {
                // For example, gateway type 3 with port 2 is shown as "COM2" instead of the
                // gateway address.
                tempParam.setValue("COM"+ tempNE.getPort());
            }else
            {
                 tempParam.setValue(tempNE.getNEGWAddress());
            }
            tempRowParams.addParam(tempParam);

            tempParam = new Param();
            tempParam.setName("communicateStatus");
            tempParam.setValue(new Integer(tempNE.getComStarus()).toString());
            tempRowParams.addParam(tempParam);

            tempParam = new Param();
            tempParam.setName("logStatus");
            tempParam.setValue(new Integer(tempNE.getLogStatus()).toString());
            tempRowParams.addParam(tempParam);
            
            tempParam = new Param();
            tempParam.setName("neTopAlmLevel");
            // The top alarm level comes from getCurTopLevelAlm called with -1.
            tempParam.setValue(new Integer(tempNE.getCurTopLevelAlm(-1)).toString());
            tempRowParams.addParam(tempParam);

            String nename =  tempNE.getNEName();
            tempParam = new Param();
            tempParam.setName("neName");
            tempParam.setValue(nename);
            tempRowParams.addParam(tempParam);
            
            String devtype = tempNE.getDeviceType();
            tempParam = new Param();
            tempParam.setName("deviceType");
            // A null or "-1" device type is replaced by "---" so the row always has a displayable
            // value.
            if(devtype !=null&& !devtype.equals("-1") ){
                tempParam.setValue(devtype);
            }else{
                tempParam.setValue("---");//前端展示	
            }
            tempRowParams.addParam(tempParam);
            
            bParams.addRowParams(tempRowParams);
        }
        datainterface.setBussinessParams(bParams);
        // The list query reports code 0 whatever the rows contain.
        datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        return datainterface;
    }
}
