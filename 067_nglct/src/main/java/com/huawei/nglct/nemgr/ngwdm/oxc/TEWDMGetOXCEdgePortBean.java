package com.huawei.nglct.nemgr.ngwdm.oxc;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

/**
 * Purpose(描述): 获取WDM的OXC边缘点端口的bean <br>
 * Module: (所属模块)wdm <br>
 * 
 */
public class TEWDMGetOXCEdgePortBean extends TENEExplorerBean
{

    /* 自由边缘端口list */
    private List edgePointList = new ArrayList();

    private static final int IN_DIRECTION = 0;

    private static final int OUT_DIRECTION = 1;

    /*
     * 需要过滤的错误码
     */
    private static final String NULL_QUERY = "38662";

    /*
     * 边缘点可自由申请的属性名
     */
    private static String W32PORT_ATTR_OXC_EDGEPOINT_FREE = "W32PORT_ATTR_OXC_EDGEPOINT_FREE";

    /*
     * wdm边缘端口是否固定，保存在fixedEdgePointList中
     */
    private static String W32PORT_ATTR_OXC_EDGEPOINT_FIX = "W32PORT_ATTR_OXC_EDGEPOINT_FIX";

    /**
     * 是否需要记录操作日志
     * 
     * @return boolean :true-需要
     */
    @Override
    public boolean isNeedOperationlog()
    {
        return true;
    }

    /**
     * 
     * 函数功能描述:获取要过滤的错误码
     * 
     * @return ArrayList 方法返回: 返回要过滤的错误码列表
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList codeList = new ArrayList();
        codeList.add(new Integer(NULL_QUERY));
        return codeList;
    }

    /**
     * 
     * 函数功能描述: 查询OXC边缘端口
     * 
     * @param neid
     * @param subFunc
     * @param inputData
     * @param memeryData
     * @param user
     * @param ipAddress
     * @return Datainterface 方法返回
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
        // The superclass query fills outputData first; error code 2 returns its result as is,
        // without building edge points.
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if (2 == errorCode)
        {
            return outputData;
        }
        TEConfigurationDataMgr confData = TEConfigurationDataMgr.getInstance();
        TENE ne = confData.getNE(neid);
        List fixedEdgePointList = new ArrayList(); // 固定的边缘点
        BussinessParams bussinessParams = outputData.getBussinessParams();
        RowParams[] rowParamses;
        // An empty or missing query result still yields one output row, with no fixed, select or
        // selected params.
        if ((bussinessParams != null) && (null != (rowParamses = bussinessParams.getRowParams()))
                && (rowParamses.length > 0))
        {
            int m = rowParamses.length;
            for (int i = 0; i < m; i++)
            {
                int slotId = Integer.parseInt(rowParamses[i].getParam("Slot").getValue());
                int portId = Integer.parseInt(rowParamses[i].getParam("Port").getValue());
                int inattr = Integer.parseInt(rowParamses[i].getParam("inPort").getValue());
                int outattr = Integer.parseInt(rowParamses[i].getParam("outPort").getValue());
                TEEdgePortData edgePort1 = null;
                TEEdgePortData edgePort2 = null;

                TEBoard board = ne.getBoard(slotId);
                /* 能力屏蔽 */
                if (!TESpecialAttrMgr.getInstance().isCPNotSupport(neid, slotId,
                        "TE_FUNC_CFG_WDM_OXC", "ATTR_NOTSUPPORT_OXC_EDGEPOINT")
                        && (null != board))
                {
                    int boardType = board.getBoardType();
                    TEPortParaRecord portPara = confData.getPortParaRecord(neid, boardType, portId);
                    if (null != portPara)
                    {
                        // A direction is offered only when the port record names it; an empty or
                        // null name leaves that direction out.
                        if (null != portPara.inName && !portPara.inName.isEmpty())
                        {
                            edgePort1 = new TEEdgePortData(slotId, portId, inattr, IN_DIRECTION);
                            edgePort1.setPortName(portPara.inName);
                        }
                        if (null != portPara.outName && !portPara.outName.isEmpty())
                        {
                            edgePort2 = new TEEdgePortData(slotId, portId, outattr, OUT_DIRECTION);
                            edgePort2.setPortName(portPara.outName);
                        }
                    }

                    /* 端口支持固定边缘点属性 */
                    if (TEGenCfgDataMgr.getInstance().isSupportAttr(neid, boardType, portId,
                            W32PORT_ATTR_OXC_EDGEPOINT_FIX))
                    {
                        /* 单板类型1542的3~6端口特殊处理 */
                        if ((boardType == 1542) && (3 <= portId && portId <= 6))
                        {
                            /* 逻辑端口类型为7或8时才作为固定边缘点 */
                            if ((null != edgePort1)
                                    && (7 == getLogiPortType(neid, slotId, portId) || 8 == getLogiPortType(
                                            neid, slotId, portId)))
                            {
                                fixedEdgePointList.add(edgePort1);
                            }

                            /* 逻辑端口类型为7或8时才作为固定边缘点 */
                            if ((null != edgePort2)
                                    && (7 == getLogiPortType(neid, slotId, portId) || 8 == getLogiPortType(
                                            neid, slotId, portId)))
                            {
                                fixedEdgePointList.add(edgePort2);
                            }
                        }
                        /* 其他单板或端口 */
                        else
                        {
                            if (null != edgePort1)
                            {
                                fixedEdgePointList.add(edgePort1);
                            }
                            if (null != edgePort2)
                            {
                                fixedEdgePointList.add(edgePort2);
                            }
                        }
                    }
                    /* 单板支持自由边缘点属性，保存在edgePointList */
                    else if (TEGenCfgDataMgr.getInstance().isSupportAttr(neid, slotId,
                            W32PORT_ATTR_OXC_EDGEPOINT_FREE))
                    {
                        /* 端口也支持自由边缘点属性时才加入 */
                        if (TEGenCfgDataMgr.getInstance().isSupportAttr(neid, boardType, portId,
                                W32PORT_ATTR_OXC_EDGEPOINT_FREE))
                        {
                            if (null != edgePort1)
                            {
                                edgePointList.add(edgePort1);
                            }
                            if (null != edgePort2)
                            {
                                edgePointList.add(edgePort2);

                            }
                        }
                    }
                    else
                    // 不区分属性，全部作为自由边缘点
                    {
                        if (null != edgePort1)
                        {
                            edgePointList.add(edgePort1);
                        }
                        if (null != edgePort2)
                        {
                            edgePointList.add(edgePort2);

                        }
                    }
                }
            }
        }

        /*
         * 删除已经连接了纤的边缘点
         */
        operationList.clear();
        // Must run before the split below so ports already used by a fiber are never offered.
        removePortUsedByFiber();
        List selectPointList = new ArrayList();
        
        if (edgePointList.size() > 0)
        {
            // Walks backward so removing entries does not shift the ones still to visit;
            // selectPointList ends up reversed, and the loop at 321 reverses it back.
            for (int t = edgePointList.size() - 1; t >= 0; t--)
            {
                TEEdgePortData edgePort = (TEEdgePortData) edgePointList.get(t);
                // An inattr of 0 moves the port to the "select" group; all others stay in
                // "selected".
                if (edgePort.getInattr() == 0)
                {
                    selectPointList.add(edgePort);
                    edgePointList.remove(t);
                }
            }
        }
        Datainterface output = new Datainterface();
        output.setBussinessParams(new BussinessParams());
        RowParams rowparams = new RowParams();

        if (fixedEdgePointList.size() > 0)
        {
            Param param = new Param("fixed", "");
            int n = fixedEdgePointList.size();
            for (int k = 0; k < n; k++)
            {
                TEEdgePortData edgePort = (TEEdgePortData) fixedEdgePointList.get(k);
                TEBoard board = ne.getBoard(edgePort.getSlotID());
                if (null == board)
                {
                    TELogFactory.getNormalLogger().info("[TEWDMGetOXCEdgePortBean] board is null.");
                    continue;
                }
                int boardType = board.getBoardType();
                String edge_port = getPortName(edgePort.getSlotID(), confData
                        .getBoardTypeName(neid, boardType), edgePort.getPortID(), "(" + edgePort.getPortName() + ")");
                // The first name becomes the param value and each later one is added as an option.
                if ("".equals(param.getValue()))
                {
                    param.setValue(edge_port);
                }
                else
                {
                    Option option = new Option(edge_port);
                    param.addOption(option);
                }
            }
            rowparams.addParam(param);
            // Lists are cleared after use; edgePointList is an instance field and would otherwise
            // carry entries into the next call.
            fixedEdgePointList.clear();
        }

        if (selectPointList.size() > 0)
        {
            Param param = new Param("select", "");
            for (int k = (selectPointList.size() - 1); k >= 0; k--)
            {
                TEEdgePortData edgePort = (TEEdgePortData) selectPointList.get(k);
                TEBoard board = ne.getBoard(edgePort.getSlotID());
                if (null == board)
                {
                    TELogFactory.getNormalLogger().info("[TEWDMGetOXCEdgePortBean] board is null.");
                    continue;
                }
                int boardType = board.getBoardType();
                String edge_port = getPortName(edgePort.getSlotID(), confData
                        .getBoardTypeName(neid, boardType), edgePort.getPortID(), "(" + edgePort.getPortName() + ")["
                        + edgePort.getOutattr() + ",0]");
                if ("".equals(param.getValue()))
                {
                    param.setValue(edge_port);
                }
                else
                {
                    Option option = new Option(edge_port);
                    param.addOption(option);
                }
            }
            rowparams.addParam(param);
            selectPointList.clear();
        }

        if (edgePointList.size() > 0)
        {
            Param param = new Param("selected", "");
            
            int n = edgePointList.size();
            for (int k = 0; k < n; k++)
            {
                TEEdgePortData edgePort = (TEEdgePortData) edgePointList.get(k);
                TEBoard board = ne.getBoard(edgePort.getSlotID());
                if (null == board)
                {
                    TELogFactory.getNormalLogger().info("[TEWDMGetOXCEdgePortBean] board is null.");
                    continue;
                }
                int boardType = board.getBoardType();
                String edge_port = getPortName(edgePort.getSlotID(), confData
                        .getBoardTypeName(neid, boardType), edgePort.getPortID(), "(" + edgePort.getPortName() + ")["
                        + edgePort.getOutattr() + ",1]");
                if ("".equals(param.getValue()))
                {
                    param.setValue(edge_port);
                }
                else
                {
                    Option option = new Option(edge_port);
                    param.addOption(option);
                }
            }
            rowparams.addParam(param);
            edgePointList.clear();
        }
        output.getBussinessParams().addRowParams(rowparams);
        ErrorMessage error = outputData.getErrorMessage();
        // The superclass error message is passed on so filtered or partial errors still reach the
        // caller.
        output.setErrorMessage(error);
        return output;
    }

    /**
     * 写日志
     */
    @Override
    public void writeLog(final int neid, SubFunc subfunc, Datainterface inputData, String user,
            String ipAddress, Datainterface outputData)
    {
        final SubFunc subfunction = subfunc;
        final int neID = neid;
        new TEWriteLogCommonImpl()
        {
            public String getOperationDescribtion()
            {
                return subfunction.getSubFuncDes(neID);
            }
        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }
    /**
     * 
     * 函数功能描述:从自由边缘点列表中移除指定的边缘点
     * 
     * @param slotId
     *            槽口
     * @param portId
     *            端口
     * @param inOrout
     *            出入方向 void 方法返回
     */
    private void resetEdgePointAttr(int slotId, int portId, int inOrout)
    {
        if (edgePointList.size() > 0)
        {
            for (int i = edgePointList.size() - 1; i >= 0; i--)
            {
                TEEdgePortData edgePort = (TEEdgePortData) edgePointList.get(i);
                // Direction is compared with outattr, not with the direction the port was built
                // with.
                if (edgePort.getSlotID() == slotId && edgePort.getPortID() == portId
                        && edgePort.getOutattr() == inOrout)
                {
                    edgePointList.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * 
     * 函数功能描述:删除被FiberLink连接占用的edgePort
     * 
     */
    private void removePortUsedByFiber()
    {
        try
        {
            /* 获取FiberLink连接 */
            Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_FIBERMGR_GET");
            Input input = operation.getInput();
            input.setPartValue("srcNE", String.valueOf(neid));
            // Slot 0 on both ends, with this NE as source and sink, asks for all fiber links of
            // the NE.
            input.setPartValue("srcSolt", "0");
            input.setPartValue("snkNE", String.valueOf(neid));
            input.setPartValue("snkSolt", "0");
            operationList.add(operation);
            int result = sendMessage(neid);
            // On a send failure or an exception, nothing is removed and every free edge point
            // stays offered.
            if (result == 0 && !operationList.isEmpty())
            {
                operation = (Operation) operationList.get(0);
                int m = operation.getOutputCount();
                // 纤链路连接占用的边缘点从自由边缘点列表中移除
                for (int i = 0; i < m; i++)
                {
                    Output output = operation.getOutput(i);
                    boolean flag = false;
                    int errorSize = output.getFaultCount();
                    for (int j = 0; j < errorSize; j++)
                    {
                        // Any non-zero fault code skips this link, so its ports stay available.
                        if (Integer.parseInt(output.getFault(j).getCode()) != 0)
                        {
                            flag = true;
                            break;
                        }
                    }
                    if (!flag)
                    {
                        int slotId = Integer.parseInt(output.getPartValue("srcSolt"));
                        int portId = Integer.parseInt(output.getPartValue("srcPort"));

                        /* 已经连接的出方向边缘点，不可申请 */
                        resetEdgePointAttr(slotId, portId, OUT_DIRECTION);

                        slotId = Integer.parseInt(output.getPartValue("snkSolt"));
                        portId = Integer.parseInt(output.getPartValue("snkPort"));

                        /* 已经连接的入方向边缘点，不可申请 */
                        resetEdgePointAttr(slotId, portId, IN_DIRECTION);
                    }
                }
                operationList.clear();
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
        }
    }

    /**
     * 
     * 函数功能描述: 拼装端口显示名称
     * 
     * @param slotid
     * @param boardName
     * @param portNo
     * @param portName
     * @return String 方法返回: 带子架的名称与槽位号名称，以"|"分隔
     */
    private String getPortName(int slotid, String boardName, int portNo, String portName)
    {
        String name = "";
        String name1 = "";
        String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
        if (!subrackname.equals(""))
        {
            name = subrackname + "-" + TEBoardUtil.getSlotIDFromSlot(neid, slotid) + "-";
        }
        else
        {
            name = slotid + "-";
        }
        name1 = slotid + "-";
        name = name + boardName + "-" + portNo + portName;
        name1 = name1 + boardName + "-" + portNo + portName;

        name = name + "|" + name1;
        return name;
    }

    private int getLogiPortType(int neID, int slotID, int portID)
    {
        int resualt = 0;
        Operation oper = null;
        Operation tmpOper = null;
        Input input = null;
        // A local list, kept apart from the inherited operationList so the fiber query state is
        // not disturbed.
        ArrayList operationList = null;

        try
        {
            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_PORT");
            operationList = new ArrayList();
            // Works on a clone so the template from the factory is left unchanged.
            tmpOper = (Operation) oper.clone();
            input = tmpOper.getInput();
            input.getPart("slotID").setValue(slotID + "");
            input.getPart("portID").setValue(portID + "");
            operationList.add(tmpOper);
            resualt = TECommuNEMgr.getInstance().sendCommand(neID, operationList, TIME_OUT, subfunc).retCode;
            if (resualt != 0)
            {
                // Any send failure, fault or exception gives 0, which is never 7 or 8, so the port
                // is not treated as fixed.
                return 0;
            }
            for (int i = 0, iLen = operationList.size(); i < iLen; i++)
            {
                tmpOper = (Operation) operationList.get(i);
                if (tmpOper.getOutput(0).getFault(0).getCode().equals(0 + ""))
                {
                    return Integer.parseInt(tmpOper.getOutput(0).getPartValue("portType"));
                }
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TEWDMGetOXCEdgePortBean.getLogiPortType() fail!", e);
        }
        return 0;
    }
}
