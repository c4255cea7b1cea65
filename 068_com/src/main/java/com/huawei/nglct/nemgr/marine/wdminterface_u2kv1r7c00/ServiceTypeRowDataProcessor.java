/*
 * Adds a comma-separated "serviceType" parameter to a WDM interface output row by working out
 * which service types a board port supports. specialProcessRowData reads port, slot and path from
 * the row, builds a TEServiceTypeKey and calls getServiceType. getServiceType first finds a board
 * work mode and an optional port work mode from two static buffers keyed by SlotObject. It then
 * asks the attribute range manager for a match, and falls back to configuration-data lookups when
 * no match is returned. The buffers get their values from refreshers installed in the static
 * initializer, which query the NE through QueryWDMMode and TEWDMInfUtil; getLogiPortType supplies
 * the logical port type used in range matching.
 */
package com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00;

import com.huawei.nglct.nemgr.ngwdm.wdminterface.TEServiceTypeKey;
import com.huawei.core.util.buffer.RefreshTimeBufferIF;
import com.huawei.core.util.buffer.TETimeBuffer;
import com.huawei.core.util.buffer.TEUnknowmKeyTypeException;
import com.huawei.core.util.buffer.UnkownRefresherException;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.gencfg.frame.attrvaluernge.MatchData;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nemgr.necommon.workmode.QueryWDMMode;
import com.huawei.nglct.nemgr.necommon.workmode.TEWorkModeMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.trans.gnlcfg.frame.attrdes.valuerange.TEGnlAttrRangeMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ServiceTypeRowDataProcessor implements WdmInterfaceRowDataProcessorIF
{
    
    /**
     * Board mode per NE and slot, as produced by the refresher set in the static block; callers
     * cast what get returns to Integer.
     */
    private static TETimeBuffer<SlotObject, Integer> slotModeBuffer = new TETimeBuffer<SlotObject, Integer>();
    
    /**
     * Map from port ID to port work mode for one whole board, per NE and slot; callers pick out
     * the port they need and cast the result back to a Map.
     */
    private static TETimeBuffer<SlotObject, Map<Integer, Integer>> portModeBuffer =
        new TETimeBuffer<SlotObject, Map<Integer, Integer>>();
    
    /**
     * Runs once when the class loads, so both buffers have their refreshers before any method here
     * calls get on them.
     */
    static
    {
        slotModeBuffer.setRefreshTimeBuffer(new RefreshTimeBufferIF()
        {
            @Override
            public Object refreshTimeBuffer(Object key) throws TEUnknowmKeyTypeException
            {
                // Only SlotObject keys are understood; any other key raises
                // TEUnknowmKeyTypeException, which getBoardMode and getServiceType catch and log.
                if (key instanceof SlotObject)
                {
                    SlotObject obj = (SlotObject) key;
                    // The mode string read for the slot is converted to the numeric board mode
                    // that getServiceType compares and later passes on as "boardmode".
                    String serviceBoardMode = QueryWDMMode.queryBoardMode(obj.neid, obj.slotid);
                    
                    return QueryWDMMode.convertBoardMode(serviceBoardMode);
                    
                }
                else
                {
                    throw new TEUnknowmKeyTypeException(key.toString() + " is unkown key type!");
                }
                
            }
        });
        
        portModeBuffer.setRefreshTimeBuffer(new RefreshTimeBufferIF()
        {
            @Override
            public Object refreshTimeBuffer(Object key) throws TEUnknowmKeyTypeException
            {
                if (key instanceof SlotObject)
                {
                    SlotObject obj = (SlotObject) key;
                    return TEWDMInfUtil.getPortModeByBoard(obj.neid, obj.slotid);
                    
                }
                else
                {
                    throw new TEUnknowmKeyTypeException(key.toString() + " is unkown key type!");
                }
                
            }
        });
    }
    
    @Override
    public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition)
    {
        // W32PORT_ATTR_ST_SERVICETYPE属性特殊处理
        RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);
        
        // A row is left unchanged when W32PORT_ATTR_ST_SERVICETYPE is missing, null, empty or "/"
        // and there is also no W32PORT_ATTR_ST_SERVICETYPE_2 parameter.
        if ((null == rowParams.getParam("W32PORT_ATTR_ST_SERVICETYPE") || (null == rowParams.getParam(
            "W32PORT_ATTR_ST_SERVICETYPE").getValue() || "".equals(rowParams.getParam("W32PORT_ATTR_ST_SERVICETYPE").getValue()) || "/".equals(rowParams.getParam(
            "W32PORT_ATTR_ST_SERVICETYPE").getValue()))) && null == rowParams.getParam("W32PORT_ATTR_ST_SERVICETYPE_2"))
        {
            // 无有效的业务类型属性，不做处理
            return;
        }
        
        // From here on the row must carry numeric port, slotid and path parameters; a missing one
        // fails on getValue and a non-numeric one fails in parseInt.
        String portStr = rowParams.getParam("port").getValue();
        
        String slotidStr = rowParams.getParam("slotid").getValue();
        
        String pathStr = rowParams.getParam("path").getValue();
        
        int slotID = Integer.parseInt(slotidStr);
        int portID = Integer.parseInt(portStr);
        int pathID = Integer.parseInt(pathStr);
        
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
        // getServiceType reads only neid, slotid, portid and pathid from this key; it looks up the
        // board type again itself.
        TEServiceTypeKey key = new TEServiceTypeKey();
        key.setBoardType(boardType);
        key.setNeVersion((int) getNeVersion(neid));
        key.setPathid(pathID);
        key.setPortid(portID);
        key.setSlotid(slotID);
        key.setNeid(neid);
        
        List<Integer> serviceType = getServiceType(key);
        
        if (serviceType != null)
        {
            // List.toString gives for example "[1, 3, 7]"; the brackets are cut off and the spaces
            // removed, so the parameter becomes "1,3,7". An empty list gives an empty string.
            String temp = serviceType.toString();
            rowParams.addParam("serviceType", temp.substring(1, temp.length() - 1).replaceAll(" ", ""));
        }
        else
        {
            // A null result is only logged, and the row gets no serviceType parameter.
            TELogFactory.getNormalLogger().error(
                "Exception:serviceType is null !slotid:" + slotID + " port:" + portStr + " path" + pathStr);
        }
    }
    
    /**
     * <获取CP子卡类型>
     * 
     * @param neid
     * @param slotID
     * @return 子卡类型，获取失败时为-1
     */
    public static int getBoardMode(int neid, int slotID)
    {
        
        // Stays -1 when the slot does not support W32BD_ATTR_SUBBDTYPE, or when the buffer lookup
        // throws one of the two caught exceptions.
        int boardMode = -1;
        if (TEGenCfgDataMgr.getInstance().isSupportAttr(neid, slotID, "W32BD_ATTR_SUBBDTYPE"))
        {
            
            try
            {
                boardMode = (Integer) slotModeBuffer.get(new SlotObject(neid, slotID));
            }
            catch (TEUnknowmKeyTypeException e)
            {
                TELogFactory.getNormalLogger().error("get cp mode failed!", e);
            }
            catch (UnkownRefresherException e)
            {
                TELogFactory.getNormalLogger().error("get cp mode failed!", e);
            }
        }
        
        return boardMode;
        
    }
    
    /**
     * <获取网元版本号>
     * 
     * @param neID
     * @return 去掉"."后的版本数值
     */
    protected static long getNeVersion(int neID)
    {
        // 获取网元版本,类似5.0.1数值为501
        TENE neObj = TENEListMgr.getInstance().getNE(neID);
        String neVersion = neObj.getHostVersion();
        // Long.parseLong accepts only digits once the dots are removed, so any other character
        // left in the host version throws NumberFormatException to the caller.
        long version = Long.parseLong(neVersion.replace(".", ""));
        return version;
    }
    
    /**
     * <获取业务类型列表>
     * 
     * @param key
     * @return 业务类型列表
     */
    public static List<Integer> getServiceType(TEServiceTypeKey key)
    {
        int neid = key.getNeid();
        int slotid = key.getSlotid();
        int portid = key.getPortid();
        int pathid = key.getPathid();
        
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        // 根据底层配置获取板卡及端口工作模式
        int tempboardMode = -1;
        // Both modes stay -1 when no mode applies. A -1 board mode is still passed to the range
        // match as "boardmode", but a -1 port mode is left out of the match.
        int tempPortMode = -1;
        Map<Integer, Integer> portModeMap = null;
        try
        {
            // 获取通盘的端口类型
            if (TEWorkModeMgr.getInstance().isSupportPortMode(boardType, -1))
            {
                // For boards with a port mode, this port's entry in the port-mode map becomes the
                // board mode; the branches below may overwrite it.
                portModeMap = (Map<Integer, Integer>) portModeBuffer.get(new SlotObject(neid, slotid));
                if (null == portModeMap || null == portModeMap.get(portid))
                {
                    TELogFactory.getNormalLogger().error("portModeMap is null!");
                }
                else
                {
                    tempboardMode = portModeMap.get(portid);
                }
            }
            // 1.支持ELOM逻辑槽位
            if (boardType == 1620)
            {
                // Board type 1620 reads the slot's board mode; when that mode is 20, it is
                // replaced by the port mode of the port that getELOMPortID maps this port to.
                tempboardMode = (Integer) slotModeBuffer.get(new SlotObject(neid, slotid));
                if (tempboardMode == 20)
                {
                    
                    portModeMap = (Map<Integer, Integer>) portModeBuffer.get(new SlotObject(neid, slotid));
                    
                    // 获取所借用槽位端口的工作模式
                    tempboardMode = portModeMap.get(getELOMPortID(portid));
                    
                }
            }
            // 2.子卡类型或板卡工作模式
            else if (TEGenCfgDataMgr.getInstance().isSupportAttr(neid, slotid, "W32BD_ATTR_SUBBDTYPE")
                || TEWorkModeMgr.getInstance().isSupportBoardMode(boardType))
            {
                // For boards with a board work mode, the port this port depends on is then looked
                // up, and that port's entry in the port-mode map becomes the port mode. A depend
                // port of -1 leaves the port mode at -1.
                tempboardMode = (Integer) slotModeBuffer.get(new SlotObject(neid, slotid));
                // 获取某个端口对应的工作模式
                if (TEWorkModeMgr.getInstance().isSupportBoardMode(boardType))
                {
                    int dependPort =
                        TEWorkModeMgr.getInstance().getDependPortID(neid, boardType, tempboardMode, portid);
                    if (-1 != dependPort)
                    {
                        portModeMap = (Map<Integer, Integer>) portModeBuffer.get(new SlotObject(neid, slotid));
                        if (null != portModeMap)
                        {
                            tempPortMode = (int) portModeMap.get(dependPort);
                        }
                        
                    }
                }
            }
        }
        catch (TEUnknowmKeyTypeException e)
        {
            // Either exception ends mode detection early; modes already found are kept and the
            // service type is still worked out below.
            TELogFactory.getNormalLogger().error("get cp mode failed!", e);
        }
        catch (UnkownRefresherException e)
        {
            TELogFactory.getNormalLogger().error("get cp mode failed!", e);
        }
        
        // 首先判断是否是数值范围性属性
        boolean isContain = TEGnlAttrRangeMgr.getInstance().isContainAttrID("W32PORT_ATTR_ST_SERVICETYPE");
        // When W32PORT_ATTR_ST_SERVICETYPE has range rules, they are matched against board type,
        // NE version, port, path, board mode, logical port type and, if known, port mode. A
        // non-null result is returned at once.
        if (isContain)
        {
            // 如果是则直接走范围性属性的判算
            MatchData data = new MatchData();
            // 逻辑端口类型
            int logicPortType = getLogiPortType(neid, slotid, portid);
            
            // 设备等行配置单元
            data.setBoardType(boardType);
            data.setNeVersion((int) getNeVersion(neid));
            data.setPortid(portid);
            data.setPathid(pathid);
            
            // 专家配置单元
            data.addMacthParam("boardmode", String.valueOf(tempboardMode)); // 板卡工作模式
            data.addMacthParam("portype", String.valueOf(logicPortType)); // 逻辑端口类型
            if (-1 != tempPortMode)
            {
                // 端口工作模式
                data.addMacthParam("portmode", String.valueOf(tempPortMode));
            }
            
            List<Integer> serviceType =
                TEGnlAttrRangeMgr.getInstance().getAttrValueRageByList("W32PORT_ATTR_ST_SERVICETYPE", data);
            // A null match falls through to the configuration-based lookup below.
            if (serviceType != null)
            {
                return serviceType;
            }
        }
        
        // 其他机制：根据业务方块获取
        List<Integer> serviceType;
        // 特定板类型配置走特殊机制
        if (boardType == 1573)
        {
            // Board type 1573 takes the XC level list, which depends on the board mode; an empty
            // list is given the single value 0, so the row gets "0" rather than an empty string.
            serviceType =
                TEConfigurationDataMgr.getInstance().getSupportXCLevelList(neid,
                    boardType,
                    portid,
                    tempboardMode,
                    slotid,
                    pathid);
            if (null != serviceType && serviceType.size() == 0)
            {
                serviceType.add(0);
            }
        }
        else
        {
            // Other boards look up supported service types by board type, port and the NE's
            // getNEVersion value.
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            serviceType =
                TEConfigurationDataMgr.getInstance().getSupportServiceType(neid,
                    boardType,
                    portid,
                    ne.getNEVersion());
        }
        
        return serviceType;
        
    }
    
    /**
     * Ports 3 to 10 map to 201 to 208 (port 5 gives 5 - 2 + 200 = 205); any other port ID is
     * returned unchanged.
     */
    private static int getELOMPortID(int portid)
    {
        
        if (portid >= 3 && portid <= 10)
        {
            return portid - 2 + 200;
        }
        
        return portid;
    }
    
    /**
     * 获取逻辑端口类型
     * 
     * @param neID NE id
     * @param slotID Slot id
     * @param portID Port id
     * @return 逻辑端口类型，获取失败时为255
     */
    public static int getLogiPortType(int neID, int slotID, int portID)
    {
        // In single-status system mode the port type is queried from the NE with
        // NSCMD_CFG_GET_PORT; otherwise it comes from the configuration data's port object.
        if (TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance().getSysStauts())
        {
            try
            {
                Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_PORT");
                ArrayList<Operation> operationList = new ArrayList<Operation>();
                Operation tmpOper = null;
                Input input = null;
                // The slot and port are set on a clone rather than on the operation the factory
                // returned.
                tmpOper = (Operation) oper.clone();
                
                // 获取输入参数对象
                input = tmpOper.getInput();
                input.getPart("slotID").setValue(String.valueOf(slotID)); // 槽位id
                input.getPart("portID").setValue(String.valueOf(portID));// 端口id
                
                // 将 operation 加入操作列表，准备发送查询命令
                operationList.add(tmpOper);
                
                // 发送查询命令
                int resualt = TENECommMgr.getInstance().sendCommand(neID, operationList, 60).retCode;
                
                // Results are examined only when the overall return code is 0. The first operation
                // whose first fault code is "0" supplies portType, and every other outcome falls
                // through to 255.
                if (0 == resualt)
                {
                    int iLen = operationList.size();
                    for (int i = 0; i < iLen; i++)
                    {
                        tmpOper = (Operation) operationList.get(i);
                        // 根据返回码判断是否失败
                        String returnCode = tmpOper.getOutput(0).getFault(0).getCode();
                        // 如果获取端口信息成功
                        if (returnCode.equals(String.valueOf(0)))
                        {
                            return Integer.parseInt(tmpOper.getOutput(0).getPartValue("portType"));
                        }
                        // 否则继续执行
                    }
                }
            }
            catch (Exception e)
            {
                // Any exception, including a non-numeric portType, is logged at info level and the
                // method returns 255.
                TELogFactory.getNormalLogger().info(e.getMessage());
            }
        }
        else
        {
            // 获取端口对象
            TEPort port = TEConfigurationDataMgr.getInstance().getPort(neID, slotID, portID);
            // A port missing from configuration data also yields 255.
            if (null != port)
            {
                return port.getPortAddibleType();
            }
        }
        
        return 255;
    }
    
}
