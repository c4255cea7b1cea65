/*
 * Answers a page query for one port. It reads flag, slot and port from the first input row, then
 * looks up the board type and the port's wave-band list through getWaveBandList, which is
 * inherited from TEWDMSingleSiteOXCPreBean. It returns a single row that holds the bands and
 * echoes the flag. The inherited neid and outputData fields are overwritten on each call.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.oxc;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

import java.util.List;

public class TEGetPortBandBean extends TEWDMSingleSiteOXCPreBean
{

    /* (non-Javadoc)
     * @see com.huawei.nglct.common.functions.Bean#performBussinessProcess(int, com.huawei.nglct.common.functions.SubFunc, com.huawei.nglct.common.datainterface.Datainterface, com.huawei.nglct.common.datainterface.Datainterface, java.lang.String, java.lang.String)
     */
    @Override
    public Datainterface performBussinessProcess(int neid,
        SubFunc subFunc,
        Datainterface inputData,
        Datainterface memeryData,
        String user,
        String ipAddress)
    {
        this.neid = neid;
        this.outputData = new Datainterface();
        this.outputData.setBussinessParams(new BussinessParams());
        TEConfigurationDataMgr cfgData = TEConfigurationDataMgr.getInstance();
        RowParams rParams = inputData.getBussinessParams().getRowParams(0);
        // 获得页面参数
        Param flagParam = rParams.getParam("flag");
        // flag, slot and port must all be present in row 0, and slot and port must be decimal
        // text. Otherwise a NullPointerException or NumberFormatException ends the call.
        String flag = flagParam.getValue();
        Param slotParam = rParams.getParam("slot");
        int slotId = Integer.parseInt(slotParam.getValue());
        Param portParam = rParams.getParam("port");
        int port = Integer.parseInt(portParam.getValue());
        
        // The board type is resolved once from the slot and reused for the lookups below.
        int boardType = cfgData.getBoardType(this.neid, slotId);
        
        RowParams rowParams = new RowParams();
        Param param = new Param("port", "");
        String portName = cfgData.getPortName(this.neid, slotId, boardType, port);
        param.setValue(portName);
        List bandList = this.getWaveBandList(slotId, boardType, port);
        
        // A null or empty band list adds no band parameter, so the row then carries only flag.
        if (null != bandList && bandList.size() > 0)
        {
            param = new Param("band", "");
            // 第一个波段作为当前值，其余作为可选项
            String bandId = (String)bandList.get(0);
            param.setValue(bandId);
            Option option;
            int bandCount = bandList.size();

            // The loop starts at index 1 because index 0 is already the value. For a list
            // ["b1","b2","b3"], band gets the value "b1" and the options "b2" and "b3". A one-item
            // list gives a value with no options.
            for (int k = 1; k < bandCount; k++)
            {
                option = new Option((String)bandList.get(k));
                param.addOption(option);
            }
            rowParams.addParam(param);
        }
        // flag is echoed back unchanged as the last parameter of the row.
        rowParams.addParam(new Param("flag", flag));
        this.outputData.getBussinessParams().addRowParams(rowParams);
        
        return this.outputData;
    }

    /**
     * Returns false for any address, so this query reports that no operation log is needed.
     */
    public boolean isNeedOperationlog(String ipAddress)
    {
        return false;
    }

}
