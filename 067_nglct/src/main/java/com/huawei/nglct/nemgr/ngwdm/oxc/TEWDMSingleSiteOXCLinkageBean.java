/*
 * Answers an OXC linkage request for one slot. It reads "flag" and "slot" from the first input row
 * and asks the network element for that slot's ports. It then filters them into an edge-port list
 * for the source side (flag 0) or the sink side (flag 1), and returns one row holding a "port"
 * parameter, an optional "band" parameter and the echoed flag. getEdgePortBySlotID queries through
 * the inherited operationList and sendMessage, while getLogiPortType sends its own one-operation
 * list through TENECommMgr. performBussinessProcess must set the neid field first, because the
 * helpers read it.
 */
package com.huawei.nglct.nemgr.ngwdm.oxc;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

public class TEWDMSingleSiteOXCLinkageBean extends
        TEWDMSingleSiteOXCPreSuperBean
{
    // 是否需要操作日志
    public boolean isNeedOperationlog(String ipAddress)
    {
        // Always true, whatever ipAddress is passed.
        return true;
    }

    /**
     * 执行预配请求下的各个业务处理
     * 
     * @param neid
     *            int 网元标识
     * @param subFunc
     *            SubFunc 功能号
     * @param inputData
     *            Datainterface 输入数据结构体
     * @param memeryData
     *            Datainterface 内存数据
     * @param user
     *            String 用户
     * @param ipAddress
     *            String IP地址
     * @return Datainterface 输出数据结构体
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        // Stored in the field because getEdgePortBySlotID and specialProcress's caller read neid
        // instead of taking it as an argument.
        this.neid = neid;
        TEConfigurationDataMgr cfgData = TEConfigurationDataMgr.getInstance();
        RowParams rParams = inputData.getBussinessParams().getRowParams(0);
        Param flagParam = (Param) rParams.getParam("flag");
        String flag = flagParam.getValue();
        Param slotParam = (Param) rParams.getParam("slot");
        // The slot value must parse as an integer; otherwise NumberFormatException leaves this
        // method uncaught.
        int slotId = Integer.parseInt(slotParam.getValue());
        int boardType = cfgData.getBoardType(neid, slotId);

        //从NE查询得到板卡对应的端口和波长信息
        List edgePortList = getEdgePortBySlotID(slotId, Integer.parseInt(flag));
        if (edgePortList != null && edgePortList.size() > 0)
        {
            // 直接赋值outputData数据结构体
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            RowParams rowParams = new RowParams();
            Param param = new Param("port", "");

            // The first port becomes the parameter's value and the rest become options; for
            // example, ["2","5","7"] gives the name of port 2 as the value and the names of ports
            // 5 and 7 as options.
            int portId = Integer.parseInt((String) edgePortList.get(0));
            String portName = cfgData.getPortName(neid, slotId, boardType,
                    portId);
            param.setValue(portName);

            int n = edgePortList.size();
            for (int i = 1; i < n; i++)
            {
                int port = Integer.parseInt((String) edgePortList.get(i));
                portName = cfgData.getPortName(neid, slotId, boardType, port);

                Option option = new Option(portName);
                param.addOption(option);
            }

            rowParams.addParam(param);
                
            // Bands are looked up only for the first port, so the band choices never reflect the
            // optional ports; the band parameter is left out when the list is null or empty.
            List bandList = getWaveBandList(slotId, boardType, portId);
            if (null != bandList && bandList.size() > 0)
            {
                param = new Param("band", "");
                String bandId = (String) bandList.get(0);
                param.setValue(bandId);
                int mn = bandList.size();
                for (int k = 1; k < mn; k++)
                {
                    Option option = new Option((String) bandList.get(k));
                    param.addOption(option);
                }
                rowParams.addParam(param);
            }

            // The flag is echoed as the raw input string, not the parsed integer.
            rowParams.addParam(new Param("flag", flag));
            outputData.getBussinessParams().addRowParams(rowParams);
        }

        return outputData;
    }

    /**
     * 根据slotID获取边缘端口列表
     * 
     * @param slotId
     *            int 板卡ID
     * @param srcFlag
     *            int 端口标识 0: 源端， 1: 宿端
     * @return List 边缘端口列表
     */
    private List getEdgePortBySlotID(int slotId, int srcFlag)
    {
        int j = 0;
        int i = 0;
        TEConfigurationDataMgr cfgData = TEConfigurationDataMgr.getInstance();
        int boardType = cfgData.getBoardType(neid, slotId);
        List edgePortList = new ArrayList();
        try
        {
            // A fresh list replaces the shared operationList so that element 0, read back after
            // sendMessage, is this port query.
            operationList = new ArrayList();
            //查询端口资源
            Operation operation = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_GET_NEPORT");
            Input input = operation.getInput();
            input.setPartValue("slotid", String.valueOf(slotId));
            input.setPartValue("portid", "0");
            operationList.add(operation);

            int result = sendMessage(neid);
            // A non-zero send result skips parsing, and an empty list is returned.
            if (result == 0)
            {
                // 依次解析
                Output output = null;
                int m = 0;
                boolean row_succ = true;
                operation = (Operation) operationList.get(0);
                int n = operation.getOutputCount();
                // Each output is treated as one port row; a row with any non-zero fault code is
                // dropped.
                for (j = 0; j < n; j++)
                {
                    output = operation.getOutput(j);
                    if (output != null)
                    {
                        row_succ = true;
                        m = output.getFaultCount();
                        for (i = 0; i < m; i++)
                        {
                            // A fault code or part value that does not parse throws
                            // NumberFormatException, which ends the whole scan and keeps only the
                            // ports gathered so far.
                            int errorCode = Integer.parseInt((output
                                    .getFault(i)).getCode());
                            if (errorCode != 0)
                            {
                                row_succ = false;
                                break;
                            }
                        }
                        if (row_succ)
                        {
                            int portid = Integer.parseInt(output
                                    .getPartValue("Port"));

                            // 1542类型板卡跳过1号端口，以及逻辑端口类型不是7、8的3-6号端口
                            if (boardType == 1542
                                    && (3 <= portid
                                            && portid <= 6
                                            && 7 != getLogiPortType(neid,
                                                    slotId, portid)
                                            && 8 != getLogiPortType(neid,
                                                    slotId, portid)
                                            || portid == 1))
                            {
                                // When the port-type lookup fails, getLogiPortType returns 0,
                                // which is neither 7 nor 8, so ports 3 to 6 are skipped in that
                                // case; each such port can cost two separate NE queries.
                                continue;
                            }
                            switch (srcFlag)
                            {
                                // 源端
                                case 0:
                                    // A port is kept only when inPort is positive and the reported
                                    // Slot equals the requested slot; the Port string is stored
                                    // exactly as returned.
                                    if (Integer.parseInt(output
                                            .getPartValue("inPort")) > 0)
                                    {
                                        int slot = Integer.parseInt(output
                                                .getPartValue("Slot"));
                                        if (slot == slotId)
                                        {
                                            edgePortList.add(output
                                                    .getPartValue("Port"));
                                        }
                                    }
                                    break;
                                // 宿端
                                case 1:
                                    // Same test as the source case but on outPort.
                                    if (Integer.parseInt(output
                                            .getPartValue("outPort")) > 0)
                                    {
                                        int slot = Integer.parseInt(output
                                                .getPartValue("Slot"));
                                        if (slot == slotId)
                                        {
                                            edgePortList.add(output
                                                    .getPartValue("Port"));
                                        }
                                    }
                                    break;
                                default:
                                    break;
                            }

                            // 特殊单板特殊处理
                            specialProcress(srcFlag, boardType, edgePortList);
                        }
                    }
                }
            }
        }
        catch (NumberFormatException e)
        {
            // Both catches log the error and fall through to return the partial list instead of
            // failing the request.
            TELogFactory.getNormalLogger().error(e.toString());
        }
        catch(IndexOutOfBoundsException e1)
        {
            TELogFactory.getNormalLogger().error(e1.toString());
        }
        return edgePortList;
    }

    private void specialProcress(int srcFlag, int boardType, List edgePortList)
    {
        // Only board type 3702 is filtered; every other type leaves the list untouched.
        if (boardType == 3702)
        {
            int[] srcResourcePort;

            if (srcFlag == 0)
            {
                // 源端去除3、4号端口
                srcResourcePort = new int[] { 3, 4 };
            }
            else
            {
                // 宿端去除1、2号端口
                srcResourcePort = new int[] { 1, 2 };
            }

            // For each port number only the first matching entry is removed; for example, srcFlag
            // 0 with ["1","3","4"] leaves ["1"], while a duplicated "3" would keep one copy until
            // the next call.
            for (int i = 0; i < srcResourcePort.length; i++)
            {
                for (int j = 0; j < edgePortList.size(); j++)
                {
                    int m = Integer.parseInt((String) edgePortList.get(j));
                    // 去除该端口
                    if (m == srcResourcePort[i])
                    {
                        edgePortList.remove(j);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Returns the port's portType reported by the NE, or 0 when the send fails, the fault code is
     * non-zero or any exception occurs.
     */
    private int getLogiPortType(int neID, int slotID, int portID)
    {
        try
        {
            Operation oper = TECreateObjectFactory.getOperation(neID,
                    "NSCMD_CFG_GET_PORT");

            ArrayList operationList = new ArrayList();
            Operation tmpOper = null;
            Input input = null;

            // The template operation is cloned so that setting slotID and portID does not alter
            // the object returned by the factory.
            tmpOper = (Operation) oper.clone();
            input = tmpOper.getInput();
            input.getPart("slotID").setValue(String.valueOf(slotID));
            input.getPart("portID").setValue(String.valueOf(portID));
            operationList.add(tmpOper);
            // The command is sent directly with the inherited TIME_OUT, not through sendMessage,
            // so the shared operationList used by getEdgePortBySlotID is not touched mid-scan.
            int result = TENECommMgr.getInstance().sendCommand(neID, operationList,
                    TIME_OUT).retCode;
            if (result == 0)
            {
                int iLen = operationList.size();

                for (int i = 0; i < iLen; i++)
                {
                    tmpOper = (Operation) operationList.get(i);
                    // 成功
                    if (tmpOper.getOutput(0).getFault(0).getCode().equals(
                            String.valueOf(0)))
                    {
                        return Integer.parseInt(tmpOper.getOutput(0)
                                .getPartValue("portType"));
                    }
                }
                return 0;
            }
            return 0;
        }
        catch (Exception e)
        {
            // Every exception, including parse failures of portType, is logged at info level and
            // mapped to 0.
            TELogFactory.getNormalLogger().info(e.getMessage());
            return 0;
        }
    }
}
