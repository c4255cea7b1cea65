/*
 * Builds the broadcast-threshold query for an NE by expanding one input row into one row per port,
 * then turns the reply into named, sorted rows. getOperation keeps the first input row as a
 * template, walks every board of the NE, gathers its ports of the listed types and adds a copy of
 * the template per port before converting the rows into operations. handleMessage lets the base
 * class fill outputData, then adjustAttributes names each row's port and sorts the rows with
 * OutPutComparator.
 */
package com.huawei.nglct.nemgr.ip.ptn.broadcastsuppression;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// PTN Board Brocast Control
public class TEQueryBroadCastThreshold extends TECommonWriteLogBean
{
    
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData)
    {
        // 获得单板列表
        int slotId = 0;

        TEBoard board = null;
        // 保留第一列子架号
        RowParams row = (RowParams) inputData.getBussinessParams().getRowParams(0).clone();
        // The placeholders are added once here so the loop below can set slot and port through
        // getParam instead of adding parameters for each port.
        row.addParam(new Param("slotid", ""));
        row.addParam(new Param("portid", ""));
        // 删除首列
        inputData.getBussinessParams().removeRowParams(0);
        
        List boards = TENEListMgr.getInstance().getNE(neid).getBoardList();
        int m = boards.size();
        for (int i = 0; i < m; i++)
        {
            List ports = new ArrayList();
            board = (TEBoard) boards.get(i);
            slotId = board.getSlotID();
            
            // 获得单板上端口列表（端口类型1799、1025、1802）
            ports.addAll(TEConfigurationDataMgr.getInstance().getPortListFromPortType(neid,
                                                                                      board.getBoardType(),
                                                                                      1799));
            ports.addAll(TEConfigurationDataMgr.getInstance().getPortListFromPortType(neid,
                                                                                      board.getBoardType(),
                                                                                      1025));
            ports.addAll(TEConfigurationDataMgr.getInstance().getPortListFromPortType(neid,
                                                                                      board.getBoardType(),
                                                                                      1802));
            
            // MS-OTN单板还需查询类型63213的端口
            if (TEVirtualPortUtil.isMSOTNBoard(neid, slotId)){
                // The extra port type is queried only for boards the utility reports as MS-OTN at
                // this slot; other boards use the three types above.
                ports.addAll(TEConfigurationDataMgr.getInstance().getPortListFromPortType(neid,
                                                                                          board.getBoardType(),
                                                                                          63213));
            }
            
            if (ports != null)
            {
                int n = ports.size();
                for (int j = 0; j < n; j++)
                {
                    row.getParam("slotid").setValue(String.valueOf(slotId));
                    row.getParam("portid").setValue(ports.get(j).toString());
                    // The template is changed on every pass, so each added row must be a clone;
                    // otherwise every row would hold the last slot and port.
                    inputData.getBussinessParams().addRowParams((RowParams)row.clone());
                }
            }

        }
        return TEDataConverter.convertToOperation(subFunc, inputData, neid);
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        super.handleMessage(neid, operationList, subfunc);

        // Must run after super.handleMessage, because adjustAttributes reads the rows the base
        // class has placed in outputData.
        adjustAttributes(neid);
    }
    
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList result = null;
        if (null == subfunc)
        {
            result = new ArrayList();
        }
        else
        {
            result = subfunc.getFilterErrCodeList();
        }

        // Both codes are appended to whichever list was chosen above, joining the sub-function's
        // own codes.
        result.add(39732);
        result.add(42165);
        return result;
    }
    
    /**
     * 为每行填写端口名称，并按子架、槽位、端口排序
     * @return void
     */
    private void adjustAttributes(int neid)
    {
        BussinessParams bussinessParams = outputData.getBussinessParams();
        RowParams[] rowParamses = bussinessParams.getRowParams();
        RowParams rowParams = null;
        
        boolean issucc = true;//rowParams 存在该键
        int slotid = 0;
        int portId = 0;
        int boardtype = 0;
        String portName = "";
        // 保存最终编辑过后的行
        ArrayList<RowParams> rowList = new ArrayList<RowParams>();
        // 从后向前遍历
        for (int i = bussinessParams.getRowParamsCount() - 1; i >= 0; i--)
        {
            rowParams = rowParamses[i];            
            // Rows without any parameters are not added to rowList, so they disappear once rowList
            // replaces the output rows.
            if(rowParams.getParamCount() > 0)
            {
                if (null != rowParams.getParam("slotid"))
                {
                    slotid = Integer.parseInt(rowParams.getParam("slotid").getValue());
                }
                else
                {
                    issucc = false;
                }
                if (null != rowParams.getParam("boardtype"))
                {
                    boardtype = Integer.parseInt(rowParams.getParam("boardtype").getValue());
                }
                else
                {
                    issucc = false;
                }
                if(null != rowParams.getParam("portid"))
                {
                    portId = Integer.parseInt(rowParams.getParam("portid").getValue());
                }
                else
                {
                	issucc = false;
				}
                
                // The name is built only when slot, board type and port are all present; for slot
                // 3 it reads 3-<board name>-<port name>.
                if(issucc)
                {
                    portName = slotid + "-" + 
                            TEConfigurationDataMgr.getInstance().getBoardName(neid,slotid) + "-" + 
                            TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, slotid, boardtype, portId);
                    rowParams.getParam("portname").setValue(portName);
                }
                // 设置位初始值
                issucc = true;
                slotid = 0;
                portId = 0;
                boardtype = 0;
                rowList.add(rowParams);
            }
        }
        if(rowList.size() > 0)
        {
            // 排序
            Collections.sort(rowList,new OutPutComparator());
            outputData.getBussinessParams().setRowParams(rowList);
        }    
        // The error code is set to 0 whether or not any row was named.
        outputData.getErrorMessage().setErrorcode(Integer.toString(0));

    }
}
