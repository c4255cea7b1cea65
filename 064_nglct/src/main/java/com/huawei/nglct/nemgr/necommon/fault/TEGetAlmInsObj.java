/*
 * Returns the alarm monitored objects a user may set for one board slot of a network element, and
 * writes an operation log when isNeedOperationlog allows it. The request's first row supplies
 * board type and slot, which are kept in the cpType and slotID fields that getAlmInsObjIDs then
 * receives. That method takes the candidate objects for the board from TEAlarmDataMgr and sorts
 * them. It skips any object that fails its port filters: the port must exist on configurable-port
 * boards, and the path ID must fit the VC4 count of a virtual port or of a dynamic-domain port.
 * Each remaining object becomes one reply row.
 */
package com.huawei.nglct.nemgr.necommon.fault;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEAlarmDataMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.TEQueryLogicPort;
import com.huawei.nglct.nelist.model.alarm.TEAlarmMonObjID;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 获取用户可以设置的告警监测对象列表，写日志
 */
public class TEGetAlmInsObj extends TENEExplorerBean
{
    /**
     * 单板类型
     */
    private int cpType = -1;
    
    /**
     * 槽号
     */
    private int slotID = -1;
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc_p,
            Datainterface inputData_p, Datainterface memeryData_p, String usr_p, String ipAddr_p)
    {
        this.neid = neid;
        subfunc = subFunc_p;
        inputData = inputData_p;
        
        // Must run before the lookup below because it fills cpType and slotID from the request; a
        // missing or non-numeric value leaves the field at its earlier value, which is -1 on a
        // fresh instance.
        getCpType(inputData_p);
        
        Datainterface datainterface = this.getAlmInsObjIDs(this.cpType, this.slotID, neid);
        // The finished reply is handed to writeLog together with the request, user and address.
        if (isNeedOperationlog())
        {
            writeLog(neid, subFunc_p, inputData_p, usr_p, ipAddr_p, datainterface);
        }
        
        return datainterface;
    }
    
    private void getCpType(Datainterface inputData_p)
    {
        
        // Only the first request row is read, and parameter names are matched ignoring case.
        Param[] paramArr = inputData_p.getBussinessParams().getRowParams(0).getParam();
        int size = paramArr.length;
        
        for (int i = 0; i < size; i++)
        {
            if (paramArr[i].getName().equalsIgnoreCase("boardType"))
            {
                try
                {
                    this.cpType = Integer.parseInt(paramArr[i].getValue());
                }
                catch (NumberFormatException e)
                {
                    TELogFactory.getNormalLogger().error("Get slotid fail:\n", e);
                }
            }
            if (paramArr[i].getName().equalsIgnoreCase("slotID"))
            {
                try
                {
                    this.slotID = Integer.parseInt(paramArr[i].getValue());
                }
                catch (NumberFormatException e)
                {
                    TELogFactory.getNormalLogger().error("Get slotid fail:\n", e);
                }
            }
        }
        
    }
    
    private Datainterface getAlmInsObjIDs(int cpType_p, int slotID_p, int neID_p)
    {
        // Reads the neid field set in performBussinessProcess, which holds the same value as
        // neID_p.
        ArrayList<Integer> existPortList = TEQueryLogicPort.getLogicPortList(neid, slotID_p,
                cpType_p); // 针对该槽位存在的端口
        
        // 查看当前板卡类型是否可配置物理端口
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        boolean isDynBD = mgr.isDynPortBoardType(neid, cpType_p);
        
        Datainterface outputData = new Datainterface();
        BussinessParams bizParams = new BussinessParams();
        outputData.setBussinessParams(bizParams);
        RowParams rowParams = new RowParams();
        // This row is added before the loop and never filled, so the reply begins with an empty
        // row ahead of the object rows.
        bizParams.addRowParams(rowParams);
        
        int netype = TENEListMgr.getInstance().getNE(neID_p).getNEType();
        // Any NE type other than 95 is looked up as 0; for example, type 40 queries with 0 while
        // 95 is kept.
        if (95 != netype)
        {
            netype = 0;
        }
        
        ArrayList<TEAlarmMonObjID> almFbObjs = TEAlarmDataMgr.getInstance()
                .getAlmInsertMonObjIDList(netype, cpType_p, slotID_p, neID_p);
        
        // Sorts by TEAlarmMonObjID's natural ordering, which fixes the order of the reply rows.
        Collections.sort(almFbObjs);
        
        List<Integer> v_sdh_ports = new ArrayList<Integer>();
        // Only boards that isMSOTNBoard accepts get the domain 1 virtual ports; for other boards
        // the list stays empty and the VC4 check below never applies.
        if(TEVirtualPortUtil.isMSOTNBoard(cpType_p)){
            v_sdh_ports.addAll(TEVirtualPortUtil.getVPortsByDomain(cpType_p, 1));
        } 
        boolean isPortDomainDynamic = TESpecialAttrMgr.getInstance().isCPSupport(neid, slotID_p,
                "TECMDCODE_GET_CPOBJINFO",
                "CPATTR_PORT_DOAMIN_DYNAMIC");
        List<TEPort> vLogicPortInfoList = new ArrayList<TEPort>();// 当前板卡端口级别数据
        // Per-port data is fetched only when the slot supports a dynamic port domain; otherwise
        // the list stays empty and is never consulted.
        if (isPortDomainDynamic)
        {
            vLogicPortInfoList = TEPortModelConfigurationDataMgr.getInstance()
                    .geLogicPortInfoList(neid, slotID_p, cpType_p);
        }
        
        int size = almFbObjs.size();
        for (int i = 0; i < size; i++)
        {
            TEAlarmMonObjID monObjID = almFbObjs.get(i);
            
            // 对于可配端口的单板，只提供存在的端口的告警监测选项
            if (isDynBD)
            {
                // On boards with configurable ports, an object whose port is not among the
                // existing logic ports is skipped.
                if (existPortList.contains(monObjID.getPortID()) == false)
                {
                    continue;
                }
            }
            
            // 虚端口级别控制告警监视对象范围
            if (v_sdh_ports.contains(monObjID.getPortID()))
            {
                
                int spLevel = TEVirtualPortUtil.getVC4NumByVSDHPortLevel(neID_p, slotID_p,
                        monObjID.getPortID());
                // The path must not exceed the VC4 count for the virtual port's level; with a
                // count of 4, paths 1 to 4 stay and path 5 is dropped.
                if (monObjID.getPathID() > spLevel)
                {
                    continue;
                }
            }
            
            if (isPortDomainDynamic)
            {
                TEPort vTEPort = TEPortModelConfigurationDataMgr.getTEPortFromList(
                        vLogicPortInfoList, monObjID.getPortID());
                // A port missing from the per-port data, or one whose domain type is anything
                // other than 1, is skipped.
                if (vTEPort == null)
                {
                    continue;
                }
                else
                {
                    if (vTEPort.getPortDomainType() != 1)
                    {
                        continue;
                    }
                    // The port's speed level is turned into a VC4 count, which bounds the path ID
                    // in the same way as the virtual port check.
                    int pathLen = TEVirtualPortUtil
                            .convertLogicPortSpeedLevelToVC4Num(vTEPort.getLevel());
                    if (monObjID.getPathID() > pathLen)
                    {
                        continue;
                    }
                }
            }
            
            rowParams = new RowParams();
            Param[] params = monObjID.toRowParams();
            for (int j = 0; j < params.length; j++)
            {
                rowParams.addParam(params[j]);
            }
            bizParams.addRowParams(rowParams);
        }
        // The empty ErrorMessage is replaced at once by the one for code 0.
        outputData.setErrorMessage(new ErrorMessage());
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        return outputData;
    }
    
}
