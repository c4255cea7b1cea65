/*
 * Answers port queries for one board slot on an NE, choosing the work by the "querytype" input
 * parameter. Type "0" returns the sorted signal types of a port. Type "2" returns the sorted speed
 * levels of a port and signal type. Any other value builds per-port signal-type and speed maps
 * from the board's dynamic port properties, stores them in the TEDynamicPortData singleton, and
 * returns the addable ports' IDs and names. Types "0" and "2" read their data from that same
 * singleton. Every query first asks the NE for the board's sub-board mode through queryBoardMode,
 * which reads the slotId field and falls back to "160".
 */
package com.huawei.nglct.nemgr.wdm.channel;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEPortProperty;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.workmode.QueryWDMMode;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;

public class TEGetAddablePortBean extends TENEExplorerBean
{
    /**
     * 日志记录对象
     */
    private static Logger log = TELogFactory.getNormalLogger();
    
    /**
     * 槽位入参
     */
    private String slotId = "";
    
    /**
     * Sub-board mode value compared with the queryBoardMode result; when they are equal and the
     * board supports the special-handling attribute, ports 1 and 2 are looked up as port 3.
     */
    private static final String SDH_MODE = "173";

    /**
     * 描述：执行相应的具体业务并且返回操作结果的Datainterface
     * @param neid 网元ID
     * @param subFunc 获取命令字等配置信息的辅助类
     * @param inputData 用户输入Datainterface
     * @param memeryData 短期记忆Datainterface
     * @param user 当前登录用户
     * @param ipAddress 当前切换视图的ip地址
     * @return 用户输出的Datainterface
     */
    @Override
    public Datainterface performBussinessProcess( int neid, SubFunc subFunc,
                    Datainterface inputData, Datainterface memeryData,
                    String user, String ipAddress )
    {
        // neid and subfunc are stored in inherited fields, because queryBoardMode and
        // filterPortType read neid instead of taking it as a parameter.
        this.neid = neid;
        subfunc = subFunc;
        // A new output with empty BussinessParams is made on each call, so rows from an earlier
        // call on the same bean are not returned again.
        outputData = new Datainterface();
        outputData.setBussinessParams( new BussinessParams() );
        // 获取入参信息
        RowParams rParams = inputData.getBussinessParams().getRowParams()[0];
        slotId = rParams.getParam("slotID").getValue();
        
        boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, Integer.parseInt(slotId));

        // Queried once and shared by all three branches; on a failed command, a fault reply or an
        // exception it is "160".
        String boardMode = queryBoardMode();
        
        
        // Only the first input row is read, for slotID, querytype, portID and portType alike.
        String queryType = rParams.getParam("querytype").getValue();
        // 请求类型为查询端口类型
        if ( queryType.equals("0") )
        {
            Boolean isSuppportSDHSpecialProcess = TESpecialAttrMgr.getInstance().isCPSupport(neid,  Integer.valueOf(slotId),"TE_FUNC_CFG_PATH_GRAPH","PORT_ATTR_PATH_GRAPH_PORTTYPE_SPECIALHANDLE");
            // 获得端口信号类型列表
            HashMap signalTypeMap = TEDynamicPortData.getInstance()
                            .getPortSignalTypeMap();
            String portID = rParams.getParam("portID").getValue();
            // Example: portID "2" with the attribute supported and mode "173" becomes "3"; in any
            // other mode it stays "2".
            if(isSuppportSDHSpecialProcess &&  boardMode.equals(SDH_MODE) && (portID.equals("1") || portID.equals("2")))//SDH模式特殊处理，端口1、2按端口3处理
            {
            	portID = "3";
            }
            
            // The map is keyed by Integer port number, matching the keys put by the third branch.
            // The port needs an entry here, because getSortArrayFromSet dereferences the set.
            HashSet signalSet = (HashSet) signalTypeMap
                            .get(Integer.valueOf(portID));
            // The elements are Strings, so they sort lexically: {"6","10","8"} becomes
            // ["10","6","8"].
            ArrayList signalList = getSortArrayFromSet(signalSet);
            
            // Changes the list only for board type 2272 on ports 3 and 4; otherwise every signal
            // type is kept.
            filterPortType(Integer.parseInt(slotId), Integer.valueOf(portID), boardtype, signalList);
            
            int size = signalList.size();
            
            
            // One output row per signal type, each with a single "portType" parameter.
            for ( int i = 0; i < size; i++ )
            {
                RowParams rowParam = new RowParams();
                rowParam
                                .addParam( "portType", (String)signalList.get( i ) );
                outputData.getBussinessParams().addRowParams( rowParam );
            }
        }
        else if ( queryType.equals("2") )// 请求类型为查询端口速率等级
        {
            String portID = rParams.getParam("portID").getValue();
            String portType = rParams.getParam("portType").getValue();//入参获取
            // The same port-1/2-as-port-3 rule as the type "0" query, so both queries look up the
            // same port.
            Boolean isSuppportSDHSpecialProcess = TESpecialAttrMgr.getInstance().isCPSupport(neid,  Integer.valueOf(slotId),"TE_FUNC_CFG_PATH_GRAPH","PORT_ATTR_PATH_GRAPH_PORTTYPE_SPECIALHANDLE");
            //SDH模式下端口1、2按端口3处理
            if(isSuppportSDHSpecialProcess &&  boardMode.equals(SDH_MODE) && (portID.equals("1") || portID.equals("2")))
            {
            	portID = "3";
            }
            HashSet speedSet = TEDynamicPortData.getInstance()
                            .getSpeedSet( portID, portType );
            // When nothing is stored for this port and type, no rows are added and the output has
            // an empty row set.
            if ( speedSet != null )
            {
                ArrayList speedList = getSortArrayFromSet( speedSet );
                int size = speedList.size();
                for ( int i = 0; i < size; i++ )
                {
                    RowParams rowParam = new RowParams();
                    rowParam.addParam( "speedLevel", (String)speedList
                                    .get( i ) );
                    outputData.getBussinessParams().addRowParams( rowParam );
                }
            }
        }
        else
        {
            // 获取动态端口的端口能力信息
            ArrayList dynPortPropertyList = TEConfigurationDataMgr
            .getInstance().getDynPropertyList( neid, boardtype);
            
            // 设置端口信号类型Map
            HashMap portSignalTypeMap = new HashMap();
            // 设置端口速率Map
            HashMap portSpeedMap = new HashMap();
            int portNo = 0;
            int size = dynPortPropertyList.size();
            for ( int i = 0; i < size; i++ )
            {
                TEPortProperty aTEPortProperty = (TEPortProperty)dynPortPropertyList
                                .get( i );
                int portType = aTEPortProperty.getPortType();
                // 判断为客户端口包含WDM端
                if ( ( portType & 2) == 2 )
                {
                    // 获取端口信号类型
                    int signalType = aTEPortProperty.getAddibleType();
                    // 获取端口速率
                    int portSpeed = aTEPortProperty.getPortSpeed();
                    // 获取物理端口号
                    portNo = aTEPortProperty.getPortNo();
                    // 获取信号类型列表
                    Object tempObj = portNo;
                    // Port numbers are boxed to Integer keys so the type "0" query can find them
                    // with Integer.valueOf.
                    Object signalTypeSet = portSignalTypeMap.get( tempObj );
                    // 取不到信号类型列表，则新建列表
                    if ( signalTypeSet == null )
                    {
                        signalTypeSet = new HashSet();
                        portSignalTypeMap.put( tempObj, signalTypeSet );
                    }
                    
                    
                    List<Integer> boardModeList = aTEPortProperty.getBoardModeList();
                    // The signal type is recorded when the property lists no modes or the board
                    // mode is empty. Otherwise it is recorded only if the list holds the mode
                    // parsed as an int, so a non-empty list needs a numeric mode.
                    if(boardModeList == null || boardModeList.isEmpty() || "".equals(boardMode))
                    {
                    	((HashSet)signalTypeSet).add( String.valueOf( signalType ) );
                    }
                    else if(boardModeList.contains(Integer.parseInt(boardMode)))
                    {
                    	//如果不是对应模式的,调度内容不加载
                    	((HashSet)signalTypeSet).add( String.valueOf( signalType ) );
                    }
                    else
                    {
                    	// A property for another mode adds no speed and no port number. An empty
                    	// signal-type set may already have been put for its port.
                    	continue;
                    }
                    
                    //TN16LSMX 在模式15下，端口4、6、8、10不加载
                    if(boardtype == 1620 && boardMode.equals("15") && (portNo == 4 || portNo == 6 || portNo == 8 || portNo == 10))
                    {
                    	continue;
                    }
                    //TN16LSMX 在模式17下，4~10端口不加载
                    if(boardtype == 1620 && boardMode.equals("17") && (portNo >= 4 && portNo <= 10 ))
					{
						continue;
					}
                    else
                    {
                        // Only ports that pass the type, mode and board checks reach the returned
                        // port list.
                        dynPortSet.add( portNo );
                        // Two-level map: port number, then signal type string, then a set of speed
                        // strings. Example: port 5 with (signal 12, speed 3) and (signal 12, speed
                        // 4) gives {5: {"12": {"3","4"}}}.
                        Object signalSpeedMap = portSpeedMap.get( tempObj );
                        if ( signalSpeedMap == null )
                        {
                            signalSpeedMap = new HashMap();
                            portSpeedMap.put( tempObj, signalSpeedMap );
                        }
                        Object signalSpeedSet = ( (HashMap)signalSpeedMap )
                                        .get( String.valueOf( signalType ) );
                        if ( signalSpeedSet == null )
                        {
                            signalSpeedSet = new HashSet();
                            ( (HashMap)signalSpeedMap ).put(
                                            String.valueOf( signalType ),
                                            signalSpeedSet );
                        }
                        ( (HashSet)signalSpeedSet ).add( String
                                        .valueOf( portSpeed ) );
                    }
                    
                }
            }
            // Published to the singleton, where the type "0" and type "2" queries read them back.
            TEDynamicPortData.getInstance().setPortSignalTypeMap(
                            portSignalTypeMap );
            TEDynamicPortData.getInstance().setPortSpeedMap( portSpeedMap );
            
            // 获取逻辑端口集合，以便用动态端口集合减去逻辑端口集合
            ArrayList logicList = TEConfigurationDataMgr.getInstance()
                            .getLogicPortList( neid, Integer.parseInt( slotId ) );
            // 获取动态端口集合
            dynPortSet.removeAll( logicList );
            // 获取动态端口号集合
            ArrayList dynPortList = getSortArrayFromSet( dynPortSet );
            int size1 = dynPortList.size();
            int portId = 0;
            String portName = "";
            for ( int i = 0; i < size1; i++ )
            {
                portId = ( (Integer)dynPortList.get( i ) ).intValue();
                // The display name is looked up per port from the configuration data for this NE,
                // slot and board type.
                portName = TEConfigurationDataMgr.getInstance().getPortName(
                                neid, Integer.parseInt( slotId ), boardtype,
                                portId );
                RowParams rowParam = new RowParams();
                rowParam.addParam( "portID", String.valueOf( portId ) );
                rowParam.addParam( "portName", portName );
                // 添加一行参数
                outputData.getBussinessParams().addRowParams( rowParam );
            }
        }
        return outputData;
    }
    
    
    /**
     * 描述：对hashset元素排序，并返回一个ArrayList
     */
    private ArrayList getSortArrayFromSet( HashSet set )
    {
        // Copies the set into a list and sorts it by natural order, so the elements must be
        // mutually Comparable. A null set throws NullPointerException.
        ArrayList returnList = new ArrayList( set.size() );
        Iterator iter = set.iterator();
        while ( iter.hasNext() )
        {
            returnList.add( iter.next() );
        }
        Collections.sort( returnList );
        return returnList;
    }
    
    /**
     * 过滤查询结果
     * @param slotID 槽位号
     * @param portID 端口号
     * @param boardType 盘类型
     * @param signalList 查询结果
     */
    private void filterPortType(int slotID, int portID, int boardType, ArrayList signalList)
    {
        // 盘类型为2272时，如果端口号为3，4，只保留当前模式对应的信号类型
        if (boardType == 2272 && (portID == 3 || portID == 4))
        {
            // The mode comes from QueryWDMMode here, not from queryBoardMode, and is compared
            // against "OTN_MODE".
            String boardMode = QueryWDMMode.queryBoardMode(neid, slotID);
            String[] usePort = new String[2];
            // In "OTN_MODE" only types "8" and "10" survive; in any other mode only "6" and "7".
            // Example: ["10","6","7","8"] in OTN mode becomes ["10","8"].
            usePort[0] = "OTN_MODE".equals(boardMode) ? "8" : "6";
            usePort[1] = "OTN_MODE".equals(boardMode) ? "10" : "7";
            String portType;
            // Removing through the iterator avoids a ConcurrentModificationException while the
            // list is being walked.
            for (Iterator iterator = signalList.iterator(); iterator.hasNext();)
            {
                portType = (String)iterator.next();
                if (!usePort[0].equals(portType) && !usePort[1].equals(portType))
                    iterator.remove();
            }
        }
    }
    
    /**
     * 查询盘的工作模式
     * @return 盘的工作模式，查询失败时返回默认值
     */
    private String queryBoardMode()
    {
        // Returned on a non-zero send return code, a non-zero fault code or any exception, so the
        // caller always gets a string.
        String boardModeDefault = "160";
        try
        {
            // 获取命令字
            Operation oper = TECreateObjectFactory
                            .getOperation(  neid, "NSCMD_CFG_GET_SUBBDTYPE" );
            // 获取操作
            Input input = oper.getInput();
            Part part = input.getPart( "slotid" );
            // Uses the slotId field, so performBussinessProcess must set it first.
            part.setValue( String.valueOf( slotId ) );
            // 创建命令列表
            ArrayList operationList = new ArrayList();
            operationList.add( oper );
            // 发送获取信息
            int resualt = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT).retCode;

            if ( resualt != 0 )
            {
                return boardModeDefault;
            }

            // Only the first output and its first fault are checked.
            Output operationOutput =  ((Operation)operationList.get(0)).getOutput()[0];
            if ( !operationOutput.getFault()[0].getCode().equals(String.valueOf(0)) )
            {
                return boardModeDefault;
            }
            // Returned as the NE gave it; the caller compares it with "173", "15" and "17" and
            // parses it as an int.
            String boardType = operationOutput.getPartValue( "W32BD_ATTR_SUBBDTYPE" );
            return boardType;

        }
        catch ( Exception e )
        {
            // After logging, control falls through to the default return below.
            log.error( "Parse Qx description file fail!", e );
        }
        return boardModeDefault;
    }
    
    /**
     * 板卡类型
     */
    private int boardtype = 0;
    
    /**
     * 网元动态配置端口信息集合
     */
    private HashSet dynPortSet = new HashSet();
    
}
