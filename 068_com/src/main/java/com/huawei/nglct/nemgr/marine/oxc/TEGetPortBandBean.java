/*
 * Answers a band query for one port. It reads flag, slot and port from the first input row and
 * looks up the board type in TEConfigurationDataMgr. It then asks the inherited getWaveBandList
 * for that port's bands. It returns one row in which the band parameter defaults to the first band
 * and offers the other bands as options, followed by the flag echoed unchanged.
 */
package com.huawei.nglct.nemgr.marine.oxc;

import com.huawei.nglct.nemgr.ngwdm.oxc.TEWDMSingleSiteOXCPreSuperBean;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

import java.util.List;

/**
* (测试)获取端口的波带信息
*/
public class TEGetPortBandBean extends TEWDMSingleSiteOXCPreSuperBean
{

    /**
     * Returns false whatever the address, so the operation-log check never asks for an entry for
     * this query.
     */
    public boolean isNeedOperationlog(String ipAddress)
    {
        return false;
    }

    /**
     * 实现基类的方法
     */
    @Override
    public Datainterface performBussinessProcess(int neid,
            SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        // neid is stored in the inherited field before any lookup. outputData is replaced on each
        // call, so rows from an earlier query never reach the new result.
        this.neid = neid;

        outputData = new Datainterface(); 
        BussinessParams bussinessParams = new BussinessParams();
        outputData.setBussinessParams(bussinessParams);
        
        TEConfigurationDataMgr cfgData = TEConfigurationDataMgr.getInstance();
        
        // Only row 0 of the input is read. The slot and port values must be decimal integers,
        // otherwise Integer.parseInt throws NumberFormatException.
        RowParams rParams = inputData.getBussinessParams().getRowParams(0); //获取用于查询的参数值
        
        //标识，原样返回
        Param flagParam = rParams.getParam("flag");
        String flag = flagParam.getValue(); 
        
        //槽位号
        Param slotParam = rParams.getParam("slot");
        int slotId = Integer.parseInt(slotParam.getValue());
        
        //端口号
        Param portParam = rParams.getParam("port");
        int port = Integer.parseInt(portParam.getValue());
        
        //获取单板类型
        int boardType = cfgData.getBoardType(neid, slotId);
        
        RowParams rowParams = new RowParams();
        
        Param param = new Param("port", "");
        String portName = cfgData.getPortName(neid, slotId, boardType, port);
        param.setValue(portName);
        
        /**
         * 设置波带信息的下拉列表，默认为列表的第一个选项
         */
        List bandList = getWaveBandList(slotId, boardType, port);
        // When the list is null or empty, no band parameter is added and the returned row holds
        // only the flag.
        if(null != bandList && bandList.size() > 0)
        {
            param = new Param("band", "");
            
            //首选项为默认选项
            String bandId = (String)bandList.get(0);
            param.setValue(bandId);
              
            int mn = bandList.size();
            // The loop starts at 1 so the default is not repeated as an option. For example, bands
            // [B1, B2, B3] give value B1 with options B2 and B3, and a single band gives that
            // value with no options.
            for(int k = 1; k < mn; k++)
            {
                Option op = new Option((String)bandList.get(k));
                param.addOption(op);
            }
            rowParams.addParam(param);
        }
        
        rowParams.addParam(new Param("flag", flag));
        
        outputData.getBussinessParams().addRowParams(rowParams);
        
        return outputData;
    }
    
}
