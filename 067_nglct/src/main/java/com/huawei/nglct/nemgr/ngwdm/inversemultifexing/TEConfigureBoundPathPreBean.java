/*
 * Prepares the boards and ports a user can choose from when configuring bound paths on one NE. For
 * each board on the NE whose type is listed in the parsed board-support XML and has at least one
 * port, it emits one output row. Each row holds the subrack name, slot, board name, service level,
 * a port param and a path param. Port lists and per-port path lists come from the shared
 * TEParseInverseMultifexingBoardTypeXML instance, and the result is rebuilt in outputData on every
 * call.
 */
package com.huawei.nglct.nemgr.ngwdm.inversemultifexing;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.List;
import java.util.Vector;

/**
 * 功能描述: 配置绑定路径预处理的Bean
 * 
 */
public class TEConfigureBoundPathPreBean extends TENEExplorerBean
{
    /**
     * 默认Constructor
     * 
     */
    public TEConfigureBoundPathPreBean()
    {
        super();
    }

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData,
            String user, String ipAddress) {
        // Output is initialised before any check, so an NE without boards still returns a non-null
        // result with no rows.
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());

        TEParseInverseMultifexingBoardTypeXML m_instance 
            = TEParseInverseMultifexingBoardTypeXML.getInstance(neid);
        TEConfigurationDataMgr mgr 
            = TEConfigurationDataMgr.getInstance();
        Vector boardList = mgr.getNE(neid).getBoardList();
        if(null == boardList || 0 == boardList.size()){
            return outputData;
        }
        int m = boardList.size();
        for(int i = 0; i < m; i++)
        {
            TEBoard board = (TEBoard)boardList.get(i);
            int slotId = board.getSlotID();
            int boardType = board.getBoardType();
            String boardTypeName = board.getBoardTypeName();
            // Boards whose type is not listed in the XML are left out of the output.
            if(!m_instance.isContains(boardType)){
                continue;
            }
            String serviceLevel = m_instance.getServiceLevel(boardType);
            List portList = m_instance.getPortList(boardType);
            // portList holds the keys of the board's port map, so a supported board with no port
            // entries is skipped.
            if(portList.size() <= 0){
                continue;
            }
            
            String srName = TEBoardUtil.getSubrackNameFromSlot(neid,slotId);
            
            RowParams rowParams = new RowParams();
            Param param = new Param("subrackname",srName);
            rowParams.addParam(param);
            param = new Param("slotid",String.valueOf(slotId));
            rowParams.addParam(param);
            param = new Param("boardname",boardTypeName);
            rowParams.addParam(param);
            param = new Param("servicelevel",serviceLevel);
            rowParams.addParam(param);
            
            param = new Param("port","");
            Param pathParam = new Param("path","");
            int mm = portList.size();
            for(int kk = 0; kk < mm; kk++){
                int portId = ((Integer)portList.get(kk)).intValue();
                String portName = mgr.getPortName(neid, slotId, boardType, portId);
                // The first port name becomes the param value and each later port name becomes an
                // option. Together they cover every port of the board.
                if("".equals(param.getValue())){
                    param.setValue(portName);
                }else{
                param.addOption(new Option(portName));
                }
                List pathList = m_instance.getPathList(boardType, portId);
                // A port without paths still appears among the port choices but adds no path
                // option.
                if(null == pathList || 0 == pathList.size()){
                    continue;
                }
                // Each path option has the form portId-ids, with the ids joined by commas. For
                // example, port 1 with paths [1,2,3] yields "1-1,2,3".
                StringBuffer sb = new StringBuffer();
                sb.append(portId).append("-");
                int nn = pathList.size() - 1;
                for(int jj = 0; jj < nn; jj++){
                    sb.append(((Integer)pathList.get(jj)).intValue()).append(",");
                }
                // The last id is appended outside the loop to avoid a trailing comma. The earlier
                // emptiness check guarantees that index size-1 exists.
                sb.append(((Integer)pathList.get(pathList.size() - 1)).intValue());
                pathParam.addOption(new Option(sb.toString()));
            }
            // The port and path params are added only after the port loop, because both are filled
            // while it runs.
            rowParams.addParam(param);
            rowParams.addParam(pathParam);
            outputData.getBussinessParams().addRowParams(rowParams);
            
        }
        return outputData;
    }

}
