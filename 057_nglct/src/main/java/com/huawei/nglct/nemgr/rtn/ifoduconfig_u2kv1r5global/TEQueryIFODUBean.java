/*
 * Queries the IF (intermediate-frequency) and ODU radio settings of one network element, then
 * reshapes the device replies into display rows and writes a query log. The base explorer bean
 * builds one Operation per device command, and getOperation prunes that list by board kind, the
 * caller's query flags and per-board capabilities. After the device answers, handleMessage edits
 * the raw Operation outputs (E1 capacity, link IDs, failed power and frequency reads), converts
 * them into a Datainterface, and then scales, masks and enriches each row. In batch-configuration
 * mode, performBussinessProcess wraps the whole round in a per-NE board buffer that is always
 * cleared afterwards.
 */
package com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global;

import com.huawei.nglct.bscfg.equipment.TEEquipmentDescription;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.service.explorer.TEGetGenCfgAttrBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 射频IF/ODU-查询<br>
 * 
 */
public class TEQueryIFODUBean extends TENEExplorerBean
{
    /** 语言 */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    /**
     * Relative resource folder; File.separator keeps the path valid on both Windows and Unix
     * hosts.
     */
    private static final String BASE_PATH = "rtn" + File.separator + "res" + File.separator;
    
    
    /** 多语言文件路径 */
    private static final String STRING_SOURCE = BASE_PATH + "ifoduconfig" + File.separator + "ifres_" + LANGUAGE
            + ".ini";
    
    //射频IF/ODU 命令名称 -> 命令类型的列表 
    private static Map<String, TECommand> IFODU_COMMAND_MAP = new HashMap<String, TECommand>();
    /**
     * Marker for an E1 capacity that does not apply; outputs carrying it are dropped in
     * processPacketMicrowave and processHybridMicrowave before conversion.
     */
    private static final int E1CAP_INVALID = 255; 
    /**
     * Received radio link IDs equal to either of these strings, after trimming, are shown as "/"
     * in handleMessage.
     */
    private static final String INVALID_LINKID_1 = "0";
    private static final String INVALID_LINKID_2 = "65535";
    
    //需要刷新命令列表
    private static final List<String> RefCmdList = new ArrayList<String>();
    
    /**
     * ACM enable status values, compared as strings in isNeedFilter; any other status leaves every
     * mode available.
     */
    private static final String ENABLE = "1";
    private static final String DISABLE = "0";

    private static final String STM1_ETH = "2";
    
    /**
     * Parameter names whose numeric values TEIFODUCommonBean.dividedByThousand rescales in every
     * converted row.
     */
    private static final String[] columnDividedByThousand = new String[]{"ethband", "ethbandHigh", 
        "W32BRD_ATTR_TRANSMITFRE", "W32BRD_ATTR_RECEIVEFRE", "W32BRD_ATTR_ACTTRECEIVEFRE", 
            "W32BRD_ATTR_TRINTERVAL", "LOWFRE", "W32BRD_ATTR_WORKRANGE", "W32BRD_ATTR_RECEIVEFREMAX",
            "W32BRD_ATTR_RECEIVEFREMIN"};

    /**
     * Parameter names rescaled by TEIFODUCommonBean.dividedByTen in every row; this runs after the
     * division by 1000 and before the invalid-value pass.
     */
    private static final String[] columnDividedByTen = new String[]{"W32BRD_ATTR_TRANSMITPOWER", 
        "W32BRD_ATTR_RECEIVEPOWER", "W32BRD_ATTR_SLAVERECEIVEPOWER", "W32BRD_ATTR_ACTRECEIVEPOWER",
        "W32BRD_ATTR_SLAVEACTRECEIVEPOWER", "W32PORT_ATTR_ATPCUPPER", "W32PORT_ATTR_ATPCLOWER", 
        "LOWPOWER", "W32BRD_ATTR_ACTRANGEOFPOWER", "W32BRD_ATTR_ACTTRANSMITPOWER"};
    
    /**
     * Parameter names passed to TEIFODUCommonBean.setDataInValid after both scaling passes. Two of
     * them also appear in the scaling arrays, so that helper sees the already-scaled value.
     */
    private static final String[] columnConvertInvalidate = new String[]{"W32BRD_ATTR_ACTTRANSMITFRE", 
        "W32BRD_ATTR_ACTTRECEIVEFRE", "W32BRD_ATTR_ACTTRANSMITPOWER", "W32BRD_ATTR_ACTRECEIVEPOWER"};
    
    /**
     * Fills the command table once at class load. filterOperationList reads each descriptor
     * through getCmdType, getCmdResideType, isSupportRefresh and isSupportFilter. Residence type 1
     * is tied to the isQueryIF flag, types 2 and 4 to isQueryRF, and types 3 and 5 to
     * isQueryEquip. Types 2 and 3 are dropped for channel ODU boards, and types 4 and 5 for every
     * other board. A command absent from this table is never removed by these rules.
     */
    static
    {
        // IF命令
        IFODU_COMMAND_MAP.put("NSCMD_CFG_GET_RADIO_LINKID", new TECommand(1, false, false));
        IFODU_COMMAND_MAP.put("NSCMD_CFG_GET_RADIO_REALLINKID", new TECommand(1, true, false));
        IFODU_COMMAND_MAP.put("NSCMD_CFG_GET_RADIO_ALLIFMODE", new TECommand(1, false, false));
        IFODU_COMMAND_MAP.put("NSCMD_CFG_GET_RADIO_IFMODE", new TECommand(1, false, false));
        IFODU_COMMAND_MAP.put("NSCMD_CFG_GET_RADIO_SERVICETYPE_WBID", new TECommand(1, true));
        IFODU_COMMAND_MAP.put("NSCMD_PTN_CFG_GET_IF_CHANNELSPACE", new TECommand(1));
        IFODU_COMMAND_MAP.put("NSCMD_PTN_CFG_GET_ACM_PARAM", new TECommand(1, true));
        IFODU_COMMAND_MAP.put("NSCMD_CFG_GET_AMBOOST_ENABLE", new TECommand(1, true));
        IFODU_COMMAND_MAP.put("NSCMD_RTN_CFG_GET_E1PARAM_DEFINED_BY_MYSELF_FORHOP", new TECommand(1, true));
        IFODU_COMMAND_MAP.put("NSCMD_RTN_CFG_GET_E1PARAM_DEFINED_BY_MYSELF_FORHOP_NEW", new TECommand(1, true));
        IFODU_COMMAND_MAP.put("NSCMD_CFG_GET_HYBRID_CAPACITY_FORHOP", new TECommand(1, true));
        IFODU_COMMAND_MAP.put("NSCMD_CFG_GET_E1PRIENABLE_CFG", new TECommand(1));
        IFODU_COMMAND_MAP.put("NSCMD_CFG_GET_ATPC_ENABLE", new TECommand(1, 2));
        IFODU_COMMAND_MAP.put("NSCMD_CFG_GET_ATPC_THRESHOLD", new TECommand(1, 2));
        IFODU_COMMAND_MAP.put("NSCMD_CFG_GET_ACM_ALLCAPACITY", new TECommand(1));
        IFODU_COMMAND_MAP.put("NSCMD_CFG_GET_ACM_ALLCAPACITY", new TECommand(1));
        IFODU_COMMAND_MAP.put("NSCMD_CFG_GET_HYBRID_STM1CAPACITY_WBID", new TECommand(1));
        IFODU_COMMAND_MAP.put("NSCMD_CFG_GET_IF_RUNNINGMODE", new TECommand(1, false, false));
        IFODU_COMMAND_MAP.put("NSCMD_CFG_GET_XPIC_CASCADEPID", new TECommand(1, false, false));
        IFODU_COMMAND_MAP.put("NSCMD_CFG_GET_ADJOIN_NEINFO", new TECommand(1, false, false));
        IFODU_COMMAND_MAP.put("NSCMD_CFG_GET_RADIO_ADJOIN_LINKID", new TECommand(1, false, false));
        IFODU_COMMAND_MAP.put("NSCMD_CFG_GET_RADIO_XPIC_ENABLE", new TECommand(1, false, false));
        IFODU_COMMAND_MAP.put("NSCMD_CFG_GET_XPIC_BDPOLAR_WBID", new TECommand(1, false, false));
        IFODU_COMMAND_MAP.put("NSCMD_RTN_CFG_GET_ANTENNA_POLAR_WBID ", new TECommand(1, true, false));
        IFODU_COMMAND_MAP.put("NSCMD_PTN_CFG_GET_ACM_CURRMOD", new TECommand(1, true));
        
        // ODU命令
        IFODU_COMMAND_MAP.put("NSCMD_CFG_GET_ODU_INFO", new TECommand(2, 3, true));
        IFODU_COMMAND_MAP.put("NSCMD_RTN_CFG_GET_ODU_TYPE", new TECommand(2, 3, true));
        IFODU_COMMAND_MAP.put("NSCMD_CFG_GET_ODU_TXFREQ", new TECommand(2, true));
        IFODU_COMMAND_MAP.put("NSCMD_CFG_GET_ODU_RFREQ", new TECommand(2, true));
        IFODU_COMMAND_MAP.put("NSCMD_CFG_GET_ODURXFREQ", new TECommand(2, true));
        IFODU_COMMAND_MAP.put("NSCMD_CFG_GET_ODU_RXFREQ_RG", new TECommand(2, true));
        IFODU_COMMAND_MAP.put("NSCMD_CFG_GET_ODU_TRSPACING", new TECommand(2, true));
        IFODU_COMMAND_MAP.put("NSCMD_CFG_GET_ODU_TXPOWER", new TECommand(2, true));
        IFODU_COMMAND_MAP.put("NSCMD_CFG_GET_ODU_SRSL", new TECommand(2, true));
        IFODU_COMMAND_MAP.put("NSCMD_CFG_GET_ODU_RPOWER", new TECommand(2, true, false));
        IFODU_COMMAND_MAP.put("NSCMD_CFG_GET_ODU_WORK", new TECommand(2));
        IFODU_COMMAND_MAP.put("NSCMD_CFG_GET_ODU_TXFREQ_RG", new TECommand(2));
        IFODU_COMMAND_MAP.put("NSCMD_CFG_GET_ODU_TXPOWER_RG", new TECommand(2));
        IFODU_COMMAND_MAP.put("W32BRD_ATTR_ACTTRANSMITPOWER", new TECommand(2));
        IFODU_COMMAND_MAP.put("NSCMD_CFG_GET_SLAVE_ODURSL", new TECommand(2, true));
        IFODU_COMMAND_MAP.put("NSCMD_CFG_GET_ODUPOWER", new TECommand(2, true, false));
        IFODU_COMMAND_MAP.put("NSCMD_CFG_GET_AM_ODU_TXPOWER_RG", new TECommand(2));
        IFODU_COMMAND_MAP.put("NSCMD_CFG_GET_MIN_ODU_RSL", new TECommand(2));

        // 通道ODU命令
        IFODU_COMMAND_MAP.put("NSCMD_RTN_CFG_GET_ODU_CHN_TXFREQ_HOP", new TECommand(4, true));
        IFODU_COMMAND_MAP.put("NSCMD_RTN_CFG_GET_ODU_CHN_RFREQ_HOP", new TECommand(4, true));
        IFODU_COMMAND_MAP.put("NSCMD_RTN_CFG_GET_ODU_CHN_TRSPACING_HOP", new TECommand(4, true));
        IFODU_COMMAND_MAP.put("NSCMD_RTN_CFG_GET_ODU_CHN_TXPOWER_HOP", new TECommand(4, true));
        IFODU_COMMAND_MAP.put("NSCMD_RTN_CFG_GET_ODU_CHN_SRPOWER_HOP", new TECommand(4, true));
        IFODU_COMMAND_MAP.put("NSCMD_RTN_CFG_GET_ODU_CHN_RPOWER_HOP", new TECommand(4, true, false));
        IFODU_COMMAND_MAP.put("NSCMD_RTN_CFG_GET_ODU_CHN_WORK_HOP", new TECommand(4));
        IFODU_COMMAND_MAP.put("NSCMD_RTN_CFG_GET_ODU_CHN_TXFREQ_RG_HOP", new TECommand(4));
        IFODU_COMMAND_MAP.put("NSCMD_RTN_CFG_GET_ODU_CHN_TXPOWER_RG_HOP", new TECommand(4));
        IFODU_COMMAND_MAP.put("NSCMD_CFG_GET_AM_ODU_CHN_TXPOWER_RG_HOP", new TECommand(4));
        IFODU_COMMAND_MAP.put("NSCMD_CFG_GET_ODU_INFO_EXT_HOP", new TECommand(4, 5, true));
        IFODU_COMMAND_MAP.put("NSCMD_RTN_CFG_GET_MODU_TYPE_HOP", new TECommand(4, 5, true));
        // These command names are handed to TEIFODUCommonBean.processRef at the end of
        // handleMessage, together with the input data.
        RefCmdList.add("NSCMD_RTN_CFG_GET_EVERYMOD_E1NUM_CFG");
        RefCmdList.add("NSCMD_CFG_GET_AM_CURRCAPACITY");
    }
    
    /**
     * Runs the base query flow. When batch-configuration mode is on, it first opens a board buffer
     * for this NE so the many board lookups in one round share buffered data.
     */
    @Override
    public Datainterface performBussinessProcess(final int neid,
            final SubFunc subFunc,
            final Datainterface inputData,
            final Datainterface memeryData,
            final String user,
            final String ipAddress)
    {
        //批量配置模式 查询时将所有要查询的数据全部查询出来
        //获取批量配置模式
        boolean tmpIntegratedStatus = TESysManagerBean.getInstance().isIntegratedStatus();
        try
        {
            // The mode flag is read once before the try block, so the start and the clear below
            // always agree even if the mode changes mid-query.
            if(tmpIntegratedStatus)
            {
                TEBoardConfigurationDataMgr.getInstance().startBufferBoard(neid);
            }
            
            Datainterface result = super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
            
            return result;
            
        }
        finally
        {
            // 获取异常和正常都需要清除buffer
            // 清除board缓存
            if(tmpIntegratedStatus)
            {
                // Runs in finally, so the buffer is released after a normal return and also when
                // the base flow throws.
                TEBoardConfigurationDataMgr.getInstance().clearBufferBoard(neid);
            }
        }
    }
    
    /**
     * Lets the base class build every command for the sub-function, then narrows the list in
     * place. The narrowing happens first through filterOperationList and then, for an
     * Ethernet-bandwidth-only query, through TEIFODUCommonBean with three command lists.
     */
    @Override
    public ArrayList<Operation> getOperation(final int neid,
            final SubFunc subFunc,
            final Datainterface inputData,
            final Datainterface memeryData)
    {
        
        //首先调用基类的方法构造业务命令
        ArrayList<Operation> operList = super.getOperation(neid, subFunc, inputData, memeryData);
        
        BussinessParams bs = inputData.getBussinessParams();
        
        // Must run before the queryType check, because the common-bean filter below works on the
        // already pruned list.
        filterOperationList(neid, operList, bs);

        // Only the first input row is consulted for queryType; an input with no rows or without
        // that parameter skips the extra filtering.
        if(bs.getRowParamsCount() > 0 && bs.getRowParams(0).getParam("queryType") != null)
        {
            String queryType = bs.getRowParams(0).getParam("queryType").getValue();
            if("queryEthBandwidth".equals(queryType))
            {
                List<String> queryEthBandwidthList = new ArrayList<String>();
                queryEthBandwidthList.add("NSCMD_PTN_CFG_GET_ACM_PARAM");
                queryEthBandwidthList.add("NSCMD_RTN_CFG_GET_E1PARAM_DEFINED_BY_MYSELF_FORHOP");
                queryEthBandwidthList.add("NSCMD_CFG_GET_E1PRIENABLE_CFG");
                queryEthBandwidthList.add("NSCMD_CFG_GET_HYBRID_STM1CAPACITY_WBID");
                queryEthBandwidthList.add("NSCMD_CFG_GET_RADIO_SERVICETYPE_WBID");                
                queryEthBandwidthList.add("NSCMD_CFG_GET_IF_RUNNINGMODE");
                queryEthBandwidthList.add("NSCMD_CFG_GET_AMBOOST_ENABLE");
                List<String> queryOduPowerList = new ArrayList<String>();
                queryOduPowerList.add("NSCMD_CFG_GET_ODU_SRSL");
                queryOduPowerList.add("NSCMD_CFG_GET_ODU_RPOWER");
                queryOduPowerList.add("NSCMD_CFG_GET_SLAVE_ODURSL");
                queryOduPowerList.add("NSCMD_CFG_GET_ODUPOWER");
                List<String> queryMODUPowerList = new ArrayList<String>();
                queryMODUPowerList.add("NSCMD_RTN_CFG_GET_ODU_CHN_SRPOWER_HOP");
                queryMODUPowerList.add("NSCMD_RTN_CFG_GET_ODU_CHN_RPOWER_HOP");
                // The three lists give the IF commands needed for bandwidth, the ODU power
                // commands and the channel ODU power commands; TEIFODUCommonBean decides which
                // survive.
                TEIFODUCommonBean.filterOperationList(neid, operList, queryEthBandwidthList, queryOduPowerList, queryMODUPowerList);
            }
        }
        
        return operList;
    }
    
    
    /**
     * Removes, through the iterator, every operation that does not fit the target board or the
     * request. The rules run in order and each removal skips the rest: no resolvable board;
     * residence type wrong for channel vs non-channel ODU; refresh-only request on a
     * non-refreshable command; command type not matching the board when slot relations exist;
     * residence type not asked for by the query flags; unsupported board capability.
     */
    protected void filterOperationList(final int neid,
            final List<Operation> operList,
            final BussinessParams bs)
    {

        // Input flags come from the first row only; a missing parameter counts as false.
        boolean isRefresh = getInputRefreshFlag(bs);
        
        boolean isQueryIF = getInputParamFlag(bs, "isQueryIF");
        
        boolean isQueryRF = getInputParamFlag(bs, "isQueryRF");
        
        boolean isQueryEquip = getInputParamFlag(bs, "isQueryEquip");

        
        // A non-zero slot relation for this device type switches on the stricter command-type
        // match below and exempts IF boards from the residence filter.
        int neType = TEConfigurationDataMgr.getInstance().getNE(neid).getNEType();
        int relationOffset = TEEquipmentDescription.getInstance().getSlotRelation(
                        TEGetNEDomainVersion.getInstance().getDevType(neType));
        
        
        for (Iterator<Operation> iterator = operList.iterator(); iterator.hasNext();)
        {
            Operation oper = (Operation)iterator.next();
            
            // Operations whose board cannot be resolved are removed, so later steps can rely on a
            // non-null board.
            TEBoard board = TEIFODUCommonBean.getInputBoard(neid, oper);
            
            if(board == null)
            {
                iterator.remove();
                continue;
            }
            String cmdName = oper.getName();
            int bdType = board.getBoardType();
            // 命令类型: 1为IF单板, 2为ODU, 4为通道ODU
            int cmdType = TEConfigurationDataMgr.getInstance().isIFboard(bdType) ? 1 : 2;
            
            // A channel ODU board upgrades command type 2 to 4. For example, an RF board
            // recognised as a channel unit gets cmdType 4, so it only matches commands registered
            // with type 4.
            boolean isChnODU = TEIFODUCommonBean.isMODURFUnitByBoardType(neid, bdType);
            if(isChnODU && cmdType == 2)
            {
                cmdType = 4;
            }
            
            // Unknown command names pass through unfiltered. The descriptor-based rules below
            // apply only to commands listed in IFODU_COMMAND_MAP.
            TECommand cmd = IFODU_COMMAND_MAP.get(cmdName);
            if(cmd == null)
            {
                continue;
            }
            // 存在槽位位置关系且为IF单板时不按ODU类型过滤
            if(relationOffset != 0 && cmdType == 1)
            {
                ;
            }
            else
            {
                // Reached for every board except an IF board when slot relations exist. Channel
                // ODU boards lose plain ODU commands, and other boards lose channel ODU commands.
                if(isChnODU)
                {
                    if(cmd.getCmdResideType() == 2 || cmd.getCmdResideType() == 3)
                    {
                        iterator.remove();
                        continue;
                    }
                }
                else
                {
                    if(cmd.getCmdResideType() == 4 || cmd.getCmdResideType() == 5)
                    {
                        iterator.remove();
                        continue;
                    }
                }
            }

            // With isRefreshUnEditable set, only refreshable commands stay. When slot relations
            // exist, a command must also belong to the board's own type, e.g. a type-2 ODU command
            // on an IF board (cmdType 1) is removed.
            if((isRefresh && !cmd.isSupportRefresh()) || (relationOffset != 0 && cmdType != cmd.getCmdType()))
            {
                iterator.remove();
                continue;
            }


            // When the NE supports frequency selection, an RF query also keeps the channel-space
            // IF command and the residence type 3 and 5 commands, even without the IF or equipment
            // flags.
            boolean isSupportFreSelect = TESpecialAttrMgr.getInstance().isNESupport(neid,
                    "TE_FUNC_RTN_CFG_HOPMGR",
                    "RTN_ATTR_SUPPORT_SELECT_FRE");

            // 按查询类型过滤命令
            if((cmd.getCmdResideType() == 1 && !isQueryIF 
            		&& !(isSupportFreSelect && isQueryRF && cmdName.equals("NSCMD_PTN_CFG_GET_IF_CHANNELSPACE"))) 
              || 
             ((cmd.getCmdResideType() == 2 || cmd.getCmdResideType() == 4)
              && !isQueryRF) 
                || 
               ((cmd.getCmdResideType() == 3 || cmd.getCmdResideType() == 5)
                && !isQueryEquip
                && !(isSupportFreSelect && isQueryRF))) 
            {
                // A command that fails the query-type test is still kept when its descriptor does
                // not allow filtering.
                if(cmd.isSupportFilter())
                {
                    iterator.remove();
                    continue;
                }

            }
            // Because && binds tighter than ||, these are two separate tests. The
            // receive-frequency commands need the first board capability, and the combined-power
            // commands need the second; each is removed when its own capability is absent. The AM
            // Boost and ODU-type checks that follow work the same way, each for a single command.
            if(!TESpecialAttrMgr.getInstance().isCPSupport(neid, board.getSlotID(),"TE_FUNC_RTN_CFG_ODUINTERFACE","RADION_ATTR_RTN_SUPPORT_SDATRRIB") &&
               (cmdName.equals("NSCMD_CFG_GET_ODURXFREQ")||cmdName.equals("NSCMD_CFG_GET_ODU_RXFREQ_RG")) ||
               !TESpecialAttrMgr.getInstance().isCPSupport(neid, board.getSlotID(),"TE_FUNC_RTN_CFG_ODUINTERFACE","RADION_ATTR_RTN_SUPPORT_COMBIN") &&
               (cmdName.equals("NSCMD_CFG_GET_ODUPOWER")||cmdName.equals("NSCMD_CFG_GET_SLAVE_ODURSL")))
            {
                iterator.remove();
                continue;
            }
            // 判断是否支持AM Boost
            if(!TESpecialAttrMgr.getInstance().isCPSupport(neid, board.getSlotID(), "TE_FUNC_RTN_LINKCONFIG",
                    "W32PORT_ATTR_AMBOOSTSTATUS_SUPPORT") && cmdName.equals("NSCMD_CFG_GET_AMBOOST_ENABLE"))
            {
                iterator.remove();
                continue;
            }
            // 判断是否支持ODU型号
            if(!TESpecialAttrMgr.getInstance().isCPSupport(neid, board.getSlotID(), "TE_FUNC_RTN_CFG_HOPMGR",
                    "W32BRD_ATTR_WEBLCT_ODUTYPE") && cmdName.equals("NSCMD_RTN_CFG_GET_ODU_TYPE"))
            {
                iterator.remove();
                continue;
            }
        }
    }

    /**
     * Post-processes the device replies held in operationList and stores the result in outputData.
     * Raw Operation edits happen first, because the conversion to a Datainterface only sees what
     * remains in the outputs. Per-row unit scaling, value masking and range lists follow, and the
     * current-value commands are merged in last.
     */
    @Override
    public void handleMessage(final int neid, final ArrayList operationList, final SubFunc subfunc,
            final ArrayList filterErrorCodeList)
    {
        boolean isRTN600 = false;
        TENE currentNE = TENEListMgr.getInstance().getNE(neid);
        int neType = currentNE.getNEType();
        // NE types 54, 55 and 60, or any NE flagged as packet microwave, skip the E1 capacity
        // rework in addE1NumProcess.
        if(neType == 54 || neType == 55 || neType == 60 
                || TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_RTN_CFG_HOPMGR",
                    "TE_ATTR_RTN_HOPMGR_IS_PACKETMICROWAVE_NE"))
        {
            isRTN600 = true;
        }
        // 在正式返回结果处理前处理如下
        // 1. 处理E1号
        addE1NumProcess(isRTN600);

        // 2. 实际配置的链路ID
        addRealLinkIdProcess();

        // Runs after the E1 and link-ID edits and before conversion, so its changes also reach the
        // converted rows.
        TEIFODUCommonBean.addServiceCapacityProcess(operationList);
        // 转换操作结果
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        // With no converted output, the row post-processing and processRef are both skipped.
        if(outputData == null || outputData.getBussinessParams() == null)
        {
            return;
        }
        // 转换数据单位
        int size = outputData.getBussinessParams().getRowParamsCount();
        // Each row is scaled by 1000, then by 10, then given its invalid-value handling. The order
        // matters because some names appear in more than one array.
        for (int i = 0; i < size; i++)
        {
            RowParams rowParams = outputData.getBussinessParams().getRowParams(i);

            // 单位转换如下: 数据除以1000

            int len = columnDividedByThousand.length;
            for (int j = 0; j < len; j++)
            {
                TEIFODUCommonBean.dividedByThousand(rowParams, columnDividedByThousand[j]);
            }

            // 单位转换如下: 数据除以10
            int len1 = columnDividedByTen.length;
            for (int j = 0; j < len1; j++)
            {
                TEIFODUCommonBean.dividedByTen(rowParams, columnDividedByTen[j]);
            }

            // 设置无效的值
            int len2 = columnConvertInvalidate.length;
            for (int j = 0; j < len2; j++)
            {
                TEIFODUCommonBean.setDataInValid(rowParams, columnConvertInvalidate[j]);
            }

            // The body reads named parameters of the whole row rather than the j-th parameter, so
            // every pass applies the same three adjustments to the row.
            for (int j = 0; j < rowParams.getParamCount(); j++)
            {
                // 1. W32PORT_ATTR_ALLWORKMODE 替换特殊字符
                Param allworkmodeParam = rowParams.getParam("W32PORT_ATTR_ALLWORKMODE");
                // An empty or missing all-work-mode value is left untouched.
                if(allworkmodeParam != null && !"".equals(allworkmodeParam.getValue()))
                {
                    String allworkmodeValue = allworkmodeParam.getValue();
                    allworkmodeParam.setValue(IOStreamConvertor.replaceSpecialStr(allworkmodeValue));
                }

                // 2. W32PORT_ATTR_RECRADIOLINKID: 当为0或65535时表示无效设置为‘/’
                Param receivedLinkidParam = rowParams.getParam("W32PORT_ATTR_RECRADIOLINKID");
                if(null != receivedLinkidParam)
                {
                    String receivedLinkid = receivedLinkidParam.getValue().trim();
                    // The link ID is trimmed before comparison, so " 65535 " is also shown as "/".
                    if(INVALID_LINKID_1.equals(receivedLinkid) || INVALID_LINKID_2.equals(receivedLinkid))
                    {
                        receivedLinkid = "/";
                        receivedLinkidParam.setValue(receivedLinkid);
                    }
                }
                //屏蔽56M信道间隔
                Param W32PORT_ATTR_CHANNELSPACE = rowParams.getParam("W32PORT_ATTR_CHANNELSPACE");
                if(null != W32PORT_ATTR_CHANNELSPACE)
                {
                    String value = W32PORT_ATTR_CHANNELSPACE.getValue().trim();
                    //判断网元是否不支持56M
                    if(TESpecialAttrMgr.getInstance().isNESupport(neid,
                            "ATTR_NE_NOT_SUPPORT_56M",
                            "ATTR_NOT_SUPPORT_56M"))
                    {
                        // On NEs flagged by the 56M attribute, channel-space values "6" and "23"
                        // are displayed as "2"; the choice list below is filtered the same way.
                        if(value.equals("6")||value.equals("23"))
                        {
                            W32PORT_ATTR_CHANNELSPACE.setValue("2");
                        }
                    }
                }
            }

            //General Configration处理
            Param paraSlot = rowParams.getParam("slotid");
            // Rows without a slot ID get no range lists or power conversion. Integer.valueOf below
            // throws NumberFormatException for a non-numeric slot ID.
            if(null == paraSlot)
            {
                continue;
            }
            
            int slotid = Integer.valueOf(paraSlot.getValue()).intValue();

            TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
            // A board missing from the configuration data is logged and its row left without range
            // lists.
            if(board == null)
            {
                TELogFactory.getNormalLogger().error("get board (neid = " + neid + " , slotid = " + slotid + ") fail!");
                continue;
            }
            else
            {
                List<TEBoard> boardlist = new ArrayList<TEBoard>();
                boardlist.add(board);
                TEGenCfgAttribute attribute = TEGenCfgDataMgr.getInstance().getGenCfgMode(board.getBoardType())
                        .getAttrFromId("SDHBD_ATTR_IFBANDWIDTH");
                // Range lists are added only when the board's general-configuration model defines
                // the IF bandwidth attribute. They come back as JSON and are attached under
                // lower-case keys for the client.
                if(null != attribute)
                {
                    String bandwidthlist = TEGenCfgDataMgr.getInstance().getAttrRangeJSON(
                            neid,
                            "W32PORT_ATTR_CHANNELSPACE",
                            boardlist);
                    //过滤56M带宽
                    if(TESpecialAttrMgr.getInstance().isNESupport(neid,
                            "ATTR_NE_NOT_SUPPORT_56M",
                            "ATTR_NOT_SUPPORT_56M"))
                    {
                        // Drops the same two channel-space codes from the choice list, so the list
                        // and the displayed value stay consistent.
                        bandwidthlist = TEGetGenCfgAttrBean.removeBandWith(bandwidthlist,
                                new String[]{"6","23"});
                    }
                    rowParams.addParam("bandwidthlist", bandwidthlist);
                    String ensureModelist = TEGenCfgDataMgr.getInstance().getAttrRangeJSON(neid,
                            "W32PORT_ATTR_ENSURECALMODE",
                            boardlist);
                    rowParams.addParam("ensuremodelist", ensureModelist);
                    String allcalModelist = TEGenCfgDataMgr.getInstance().getAttrRangeJSON(neid, "W32PORT_ATTR_ALLCALMODE", boardlist);
                    rowParams.addParam("allcalmodelist", allcalModelist);
                    String manulModelist = TEGenCfgDataMgr.getInstance().getAttrRangeJSON(neid,
                            "W32PORT_ATTR_MANUALMODE",
                            boardlist);
                    rowParams.addParam("manualmodelist", manulModelist);
                    // Stored as the string "true" or "false".
                    rowParams.addParam("issupportactmode",
                            String.valueOf(TEGenCfgDataMgr.getInstance().isSupportAttr(neid,
                                    slotid,
                                    "W32PORT_ATTR_RECEIVEMODID")));
                   
                }
                //按有符号数转换
                Param minpwVal = rowParams.getParam("W32BRD_ATTR_MINRECEIVEPOWER");
                // The minimum receive power comes as an unsigned field and is shown as a signed
                // value in units of 0.1; see getIntValueFromUnint.
                if(null!=minpwVal&&!minpwVal.getValue().equals(""))
                {
                    minpwVal.setValue(getIntValueFromUnint(minpwVal.getValue().trim()));
                }
            }
        }
        //当前值加入
        TEIFODUCommonBean.processRef(neid, RefCmdList, inputData);
    }
    
    
    /**
     * Chooses how E1-capacity outputs are reworked; packet-microwave NEs detected in handleMessage
     * skip it entirely.
     */
    private void addE1NumProcess(boolean isRTN600)
    {
        // 对于RTN600类型，不需要做处理
        if(isRTN600)
        {
            return;
        }
        // 版本号满足条件或者支持Hybrid特性集时，走Hybrid的处理，否则走packetMicrowave的处理逻辑
        TENE tene = TENEListMgr.getInstance().getNE(neid);
        String version = tene.getShowNEVersion();
        // The displayed NE version is split on dots, and the third and fourth fields are compared
        // as integers. With 2 and 20 (or 3 and 0) the hybrid path runs; with 2 and 19 it runs only
        // when the NE carries the hybrid-version attribute. A version with fewer than four fields
        // throws ArrayIndexOutOfBoundsException, and a non-numeric field throws
        // NumberFormatException.
        String args[] = version.split("\\.");
        String subVerHigh = args[2];
        String subVerLow = args[3];
        if(Integer.parseInt(subVerHigh) > 2
                || (Integer.parseInt(subVerHigh) == 2 && Integer.parseInt(subVerLow) >= 20)
                || TESpecialAttrMgr.getInstance().isNESupport(neid,
                        "TE_FUNC_RTN_CFG_HOPMGR",
                        "TE_ATTR_RTN_HOPMGR_IS_HYBRID_NEVERSION"))
        {
            processHybridMicrowave();
        }
        else
        {
            processPacketMicrowave();
        }
    }

    /**
     * Adjusts failed replies of several commands before conversion. A failed real-link-ID read
     * gets the requested slot and port copied into its output, so its row can still be matched to
     * a board. Failed power and frequency reads have their value parts blanked so no stale number
     * is shown.
     */
    private void addRealLinkIdProcess()
    {
        Iterator<Operation> iterator = operationList.iterator();
        while (iterator.hasNext())
        {
            Operation oper = (Operation)iterator.next();
            if("NSCMD_CFG_GET_RADIO_REALLINKID".equals(oper.getName()))
            {
                // The first fault of the first output decides success; 0 means success.
                // Integer.valueOf throws if the code is not numeric.
                int errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode()).intValue();
                String slotid = oper.getInput().getPartValue("slotid");
                String portid = oper.getInput().getPartValue("port");
                // Only the parts that already exist in the output are overwritten; missing parts
                // are not added.
                if(0 != errCode)
                {
                    Part slotPart = oper.getOutput(0).getPart("slotID");
                    Part portPart = oper.getOutput(0).getPart("port");
                    if(slotPart != null)
                    {
                        slotPart.setValue(slotid);
                    }
                    if(portPart != null)
                    {
                        portPart.setValue(portid);
                    }
                }
                continue;
            }
            
            // The transmit and receive power parts are set to empty strings, which the scaling and
            // invalid-value passes in handleMessage later receive as is.
            if("NSCMD_CFG_GET_ODU_RPOWER".equals(oper.getName()))
            {
                int errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode()).intValue();
                if(0 != errCode)
                {
                    oper.getOutput(0).setPartValue("W32BRD_ATTR_ACTTRANSMITPOWER", "");
                    oper.getOutput(0).setPartValue("W32BRD_ATTR_ACTRECEIVEPOWER", "");
                }
                continue;
            }
            
            if("NSCMD_CFG_GET_ODUPOWER".equals(oper.getName()))
            {
                int errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode()).intValue();
                if(0 != errCode)
                {
                    oper.getOutput(0).setPartValue("W32BRD_ATTR_ACTTRANSMITPOWER", "");
                    oper.getOutput(0).setPartValue("W32BRD_ATTR_SLAVEACTRECEIVEPOWER", "");
                }
                continue;
            }
            
            
            if("NSCMD_CFG_GET_ODURXFREQ".equals(oper.getName()))
            {
                int errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode()).intValue();
                if(0 != errCode)
                {
                    oper.getOutput(0).setPartValue("W32BRD_ATTR_RECEIVEFRE", "");
                }
                continue;
            }
            
            if("NSCMD_CFG_GET_ODU_RFREQ".equals(oper.getName()))
            {
                int errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode()).intValue();
                if(0 != errCode)
                {
                    oper.getOutput(0).setPartValue("W32BRD_ATTR_ACTTRANSMITFRE", "");
                    oper.getOutput(0).setPartValue("W32BRD_ATTR_ACTTRECEIVEFRE", "");
                }
            }
        }
    }
    
    /**
     * Returns a new list on each call. handleMessage receives a filterErrorCodeList parameter that
     * it passes to TEDataConverter.convertToDatainterface.
     */
    @Override
    public ArrayList<Integer> getFilterErrorCodeList()
    {
        ArrayList<Integer> errorList = new ArrayList<Integer>();
        errorList.add(Integer.valueOf(38737));
        errorList.add(Integer.valueOf(37898));
        errorList.add(Integer.valueOf(38722));
        errorList.add(Integer.valueOf(38664));
        errorList.add(new Integer(39185));
        errorList.add(Integer.valueOf(38751));
        errorList.add(new Integer(57383));
        errorList.add(Integer.valueOf(1091634631));
        errorList.add(Integer.valueOf(38662));
        errorList.add(Integer.valueOf(1090777617));
        errorList.add(Integer.valueOf(57936));
        errorList.add(Integer.valueOf(37890));
        return errorList;
    }
    
    /**
     * Packet-microwave path: for each successful E1 parameter reply, removes the outputs whose E1
     * capacity equals E1CAP_INVALID. The older command stores the count in IFPORT_ATTR_ENSUREE1NUM
     * and the newer one in IFPORT_ATTR_E1NUM.
     */
    private void processPacketMicrowave()
    {
        
        Iterator<Operation> iterator = operationList.iterator();
        while (iterator.hasNext())
        {
            Operation oper = (Operation)iterator.next();
            if("NSCMD_RTN_CFG_GET_E1PARAM_DEFINED_BY_MYSELF_FORHOP".equals(oper.getName()))
            {
                int errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode()).intValue();
                if(0 == errCode)
                {
                    Output output = null;
                    // Iterates from the last output down, so removing index i never shifts an
                    // index still to be visited.
                    for (int i = oper.getOutputCount() - 1; i >= 0; i--)
                    {
                        output = oper.getOutput(i);
                        int e1Cap = Integer.valueOf(output.getPartValue("IFPORT_ATTR_ENSUREE1NUM")).intValue();
                        if(E1CAP_INVALID == e1Cap)
                        {
                            oper.removeOutput(i);// remove无效的output
                        }
                    }
                }
                continue;
            }
            // Same filtering as above, reading IFPORT_ATTR_E1NUM for the newer command variant.
            if("NSCMD_RTN_CFG_GET_E1PARAM_DEFINED_BY_MYSELF_FORHOP_NEW".equals(oper.getName()))
            {
                int errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode()).intValue();
                if(0 == errCode)
                {
                    Output output = null;
                    for (int i = oper.getOutputCount() - 1; i >= 0; i--)
                    {
                        output = oper.getOutput(i);
                        int e1Cap = Integer.valueOf(output.getPartValue("IFPORT_ATTR_E1NUM")).intValue();
                        if(E1CAP_INVALID == e1Cap)
                        {
                            oper.removeOutput(i);// remove无效的output
                        }
                    }
                }
                continue;
            }
        }
    }
    
    /**
     * Collects, in list order, every operation with the given name; an empty list is returned when
     * none match.
     */
    private List<Operation> getOperationByName(List<Operation> operationList, String operationName)
    {
        List<Operation> list = new ArrayList<Operation>();
        for (Iterator<Operation> iterator = operationList.iterator(); iterator.hasNext();)
        {
            Operation tmpOperation = (Operation)iterator.next();
            if(operationName.equals(tmpOperation.getName()))
            {
                list.add(tmpOperation);
            }
        }
        return list;
    }
    
    /**
     * Scans all operations and keeps overwriting the result. It therefore returns the parameter
     * from the first output of the last operation with that name, or null when no operation
     * matches.
     */
    private String getParamValueInOper(ArrayList opers, String operName, String param)
    {
        String res = null;
        int len = opers.size();
        for (int i = 0; i < len; i++)
        {
            Operation oper = (Operation)opers.get(i);
            if(operName.equals(oper.getName()))
            {
                Output output = oper.getOutput(0);
                res = output.getPartValue(param);
            }
        }
        return res;
    }
    
    /**
     * Hybrid path: for each successful E1 parameter reply, it drops invalid outputs and, under
     * service type "2", outputs for modes not currently usable. It then folds the survivors into
     * the first output. Example: if outputs for modes 2, 3 and 4 survive, output 0 (mode 2) gains
     * ethbandHigh, IFPORT_ATTR_FULLE1NUM and its range from the mode-4 output, and the rest are
     * removed.
     */
    private void processHybridMicrowave()
    {
        String serviceType = getParamValueInOper(operationList,
                "NSCMD_CFG_GET_RADIO_SERVICETYPE_WBID",
                "IFPORT_ATTR_SERVICETYPE");
        List<Operation> operList = getOperationByName(operationList,
                "NSCMD_RTN_CFG_GET_E1PARAM_DEFINED_BY_MYSELF_FORHOP");

        // Works on a separate list of matching operations, so operationList itself is not
        // structurally changed here; only the outputs inside each operation are.
        for (Iterator<Operation> iterator = operList.iterator(); iterator.hasNext();)
        {
            Operation oper = (Operation)iterator.next();

            int errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode()).intValue();
            if(0 == errCode)
            {
                Output output = null;
                // Reverse order keeps the remaining indices valid while outputs are removed.
                for (int i = oper.getOutputCount() - 1; i >= 0; i--)
                {
                    output = oper.getOutput(i);
                    int e1Cap = Integer.valueOf(output.getPartValue("IFPORT_ATTR_ENSUREE1NUM")).intValue();

                    // remove无效的output, 以及STM1_ETH业务下当前不可用模式的output
                    if(E1CAP_INVALID == e1Cap
                            || ("2".equals(serviceType) && isNeedFilter(output.getPartValue("mode"), operationList)))
                    {
                        oper.removeOutput(i);
                    }
                    
                }
                /**
                 * 把最后一个output的ethband和E1数copy到第一个output
                 */
                if(oper.getOutputCount() >= 1)
                {
                    // The last surviving output supplies the upper values. When exactly one output
                    // survives, output 0 receives copies of its own values.
                    String bandWidthHigh = oper.getOutput(oper.getOutputCount() - 1).getPartValue("ethband");
                    Part bandWdithHighPart = new Part();
                    bandWdithHighPart.setName("ethbandHigh");
                    bandWdithHighPart.setValue(bandWidthHigh);
                    oper.getOutput(0).addPart(bandWdithHighPart);

                    String fullE1Num = oper.getOutput(oper.getOutputCount() - 1).getPartValue("IFPORT_ATTR_ENSUREE1NUM");
                    Part fullE1NumPart = new Part();
                    fullE1NumPart.setName("IFPORT_ATTR_FULLE1NUM");
                    fullE1NumPart.setValue(fullE1Num);
                    oper.getOutput(0).addPart(fullE1NumPart);

                    String fullE1NumRange = oper.getOutput(oper.getOutputCount() - 1).getPartValue("IFPORT_ATTR_ENSUREE1NUM_RANGE");
                    Part fullE1NumRangePart = new Part();
                    fullE1NumRangePart.setName("IFPORT_ATTR_FULLE1NUM_RANGE");
                    fullE1NumRangePart.setValue(fullE1NumRange);
                    oper.getOutput(0).addPart(fullE1NumRangePart);
                    
                    // 除第一个输出外其他全部删除调
                    for (int i = oper.getOutputCount() - 1; i > 0; i--)
                    {
                        // Stops at index 1, so only output 0, now enriched, remains.
                        oper.removeOutput(i);
                    }
                }
            }
        }
    }
    
    /**
     * Tells whether a mode is unavailable under the current ACM settings, read from the
     * NSCMD_PTN_CFG_GET_ACM_PARAM reply in operationList. Example: with ACM enabled, ensure mode 2
     * and full mode 5, mode 6 is filtered and mode 4 kept. With ACM disabled and manual mode 3,
     * every mode except 3 is filtered.
     */
    private boolean isNeedFilter(String mode, List opers)
    {
        String amStatus = getParamValueInOper(operationList,
                "NSCMD_PTN_CFG_GET_ACM_PARAM",
                "W32PORT_ATTR_ACMENABLESTATUS");
        
        int currentMode = Integer.parseInt(mode);
        // Without an ACM reply, no mode is filtered. Integer.parseInt above still runs first, so a
        // non-numeric mode throws even in this case.
        if(amStatus == null)
        {
            return false;
        }
        // 如果AMenable状态为开，则使用ensure和allcal模式来确定哪些模式当前可用
        if(ENABLE.equals(amStatus))
        {
            int ensureMode = Integer.parseInt(getParamValueInOper(operationList,
                    "NSCMD_PTN_CFG_GET_ACM_PARAM",
                    "W32PORT_ATTR_ENSURECALMODE"));
            int fullMode = Integer.parseInt(getParamValueInOper(operationList, "NSCMD_PTN_CFG_GET_ACM_PARAM", "W32PORT_ATTR_ALLCALMODE"));

            // The usable band is inclusive at both ends: modes from ensureMode up to fullMode
            // stay.
            if(ensureMode > currentMode
                    || fullMode < currentMode)
            {
                return true;
            }
        }
        else if(DISABLE.equals(amStatus))
        {
            // An ACM status other than "1" or "0" falls through and keeps the mode.
            int menualMode = Integer.parseInt(getParamValueInOper(operationList, "NSCMD_PTN_CFG_GET_ACM_PARAM", "W32PORT_ATTR_MANUALMODE"));
            if(menualMode != currentMode)
            {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Builds the detail label for a row as "slot-boardName", e.g. slot 3 gives "3-" followed by
     * the board name. Without a non-empty slot ID it falls back to the sub-function description.
     */
    public String getDetailStr(RowParams rowparams)
    {
        if(null != rowparams)
        {
            Param opDescParam = rowparams.getParam("slotid");
            if(opDescParam != null && !"".equals(opDescParam.getValue()))
            {
                return opDescParam.getValue() + "-" + TEConfigurationDataMgr.getInstance().getBoardName(neid, Integer.parseInt(opDescParam.getValue()));
            }
        }
        return subfunc.getSubFuncDes(neid);
    }
    
    /**
     * Only the exact value "1" in the first row turns refresh mode on; a missing row or parameter
     * gives false.
     */
    private boolean getInputRefreshFlag(BussinessParams bs)
    {
        // 1. 获取传入参数
        boolean isRefresh = false;
        if(bs.getRowParamsCount() > 0 && bs.getRowParams(0).getParam("isRefreshUnEditable") != null)
        {
            isRefresh = bs.getRowParams(0).getParam("isRefreshUnEditable").getValue().equals(1 + "");
        }
        return isRefresh;
    }
    
    /**
     * Only the exact string "true" in the first row counts; "TRUE", "1" and a missing parameter
     * all give false.
     */
    private boolean getInputParamFlag(BussinessParams bs, String paramName)
    {
        boolean paramFlag = false;
        if(bs.getRowParamsCount() > 0 && bs.getRowParams(0).getParam(paramName) != null)
        {
            paramFlag = bs.getRowParams(0).getParam(paramName).getValue().equals("true");
        }
        return paramFlag;
    }
    
    /**
     * Writes the query log through an anonymous TEWriteLogCommonImpl whose getDetailInfo builds
     * one description per row. The text comes from the language-specific resource file named by
     * STRING_SOURCE.
     */
    @Override
    public void writeLog(final int neid,
            final SubFunc subfunc,
            final Datainterface inputData,
            final String user,
            final String ipAddress,
            final Datainterface outputData)
    {
        // Captured in a final local so the anonymous class below can read the request flags.
        final Datainterface sinputData = inputData;
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        String[] fieldSet = new String[]{};
        new TEWriteLogCommonImpl()
        {
            
            @Override
            public String getOperationDescribtion()
            {
                return "";
            }

            // Resolves the board type name for a slot, or an empty string when the slot has no
            // board.
            private String getBoardName(int neid , int slotid) {
                TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
                if(board == null)
                {
                	return "";
                }
        		int boardtype = board.getBoardType();	
        		String boardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
        		return boardname;
            }
            
            // Returns "label:value , " for a non-empty parameter, or an empty string otherwise.
            // The value is replaced by the resource text for key name_value when that lookup
            // returns something other than the key itself. For example, value "1" of
            // W32PORT_ATTR_ATPCENABLE looks up W32PORT_ATTR_ATPCENABLE_1, and the raw "1" stays
            // when no translation exists.
            public String getParamString(RowParams rowParams, TEResourceUtil resourceUtil, String name)
            {
                StringBuffer sb = new StringBuffer();
                String value = "";
                if(rowParams.getParam(name) != null && !TEStringUtils.isEmpty(rowParams.getParam(name).getValue()))
                {
                    value = rowParams.getParam(name).getValue();
                    sb.append(resourceUtil.getString(name)).append(":");
                    String resValue = resourceUtil.getString(name + "_" + value);
                    // A lookup that returns its own key is treated as "no translation found".
                    if(null != resValue&&!((name + "_" + value).equals(resValue)))
                    {
                        value = resValue;
                    }
                    sb.append(value).append(" , ");
                }
                return sb.toString();
            }
            
            // Logs IF rows only when they carry a radio link ID, and RF rows only when they carry
            // a work status; equipment-only queries produce an empty description. The RF block
            // assigns des afresh, so when both flags are set and a row qualifies for both, the RF
            // text replaces the IF text.
            public String getDetailInfo(int neid,
                    SubFunc subfunc,
                    RowParams rowParams,
                    TEResourceUtil resourceUtil,
                    String[] fieldSet)
            {
                String des = "";
                boolean isQueryIF = getInputParamFlag(sinputData.getBussinessParams(), "isQueryIF");
                boolean isQueryRF = getInputParamFlag(sinputData.getBussinessParams(), "isQueryRF");
                // 射频IF查询
                if(isQueryIF && rowParams.getParam("slotid") != null)
                {
                    // 有radioLinkID才记录日志
                    String radioILinkID = getParamString(rowParams, resourceUtil, "W32PORT_ATTR_RADIOLINKID");
                    if(!TEStringUtils.isEmpty(radioILinkID))
                    {
                        int slotid = Integer.parseInt(rowParams.getParam("slotid").getValue());
                        String operObj = TEIFODUCommonBean.getRowOperObject(neid, rowParams);
                        des = operObj+ " , ";
                        des = des + radioILinkID;
                        des = des + getParamString(rowParams, resourceUtil, "W32PORT_ATTR_ALLWORKMODE");
                        des = des + getParamString(rowParams, resourceUtil, "W32PORT_ATTR_RADIOWORKMODE");
                        des = des + getParamString(rowParams, resourceUtil, "IFPORT_ATTR_SERVICETYPE");
                        des = des + getParamString(rowParams, resourceUtil, "W32PORT_ATTR_CHANNELSPACE");
                        des = des + getParamString(rowParams, resourceUtil, "W32PORT_ATTR_ACMENABLESTATUS");
                        des = des + getParamString(rowParams, resourceUtil, "W32PORT_ATTR_MANUALMODE");
                        des = des + getParamString(rowParams, resourceUtil, "W32PORT_ATTR_ENSURECALMODE");
                        des = des + getParamString(rowParams, resourceUtil, "W32PORT_ATTR_ALLCALMODE");
                        des = des + getParamString(rowParams, resourceUtil, "IFPORT_ATTR_E1STATUS");
                        des = des + getParamString(rowParams, resourceUtil, "IFPORT_ATTR_E1NUM");
                        des = des + getParamString(rowParams, resourceUtil, "IFPORT_ATTR_ENSUREE1NUM");
                        des = des + getParamString(rowParams, resourceUtil, "IFPORT_ATTR_FULLE1NUM");
                        des = des + getParamString(rowParams, resourceUtil, "IFPORT_ATTR_STM1NUM");
                        des = des + getParamString(rowParams, resourceUtil, "W32PORT_ATTR_ATPCENABLE");
                        des = des + getParamString(rowParams, resourceUtil, "W32PORT_ATTR_ATPCUPPER");
                        des = des + getParamString(rowParams, resourceUtil, "W32PORT_ATTR_ATPCLOWER");
                        if(TESpecialAttrMgr.getInstance().isCPSupport(neid, slotid, "TE_FUNC_RTN_LINKCONFIG",
                                "W32PORT_ATTR_AMBOOSTSTATUS_SUPPORT"))
                        {
                            des = des + getParamString(rowParams, resourceUtil, "W32PORT_ATTR_AMBOOSTSTATUS");
                        }
                    }
                }
                // 射频查询
                if(isQueryRF && rowParams.getParam("slotid") != null)
                {
                    // The work-status fragment doubles as the presence test and is appended last.
                    String workstuns = getParamString(rowParams, resourceUtil, "W32BRD_ATTR_WORKSTATUS");
                    if(!TEStringUtils.isEmpty(workstuns))
                    {
                        String operObj = TEIFODUCommonBean.getRowOperObject(neid, rowParams);
                        des = operObj + " , ";
                        des = des + getParamString(rowParams, resourceUtil, "W32BRD_ATTR_TRANSMITFRE");
                        des = des + getParamString(rowParams, resourceUtil, "W32BRD_ATTR_TRINTERVAL");
                        des = des + getParamString(rowParams, resourceUtil, "W32BRD_ATTR_RECEIVEFRE");

                        des = des + getParamString(rowParams, resourceUtil, "W32BRD_ATTR_TRANSMITPOWER");
                        des = des + getParamString(rowParams, resourceUtil, "W32BRD_ATTR_RECEIVEPOWER");
                        des = des + workstuns;
                    }
                }
                // 设备其他查询不记录日志
                // 去除末尾的，
                if(!des.isEmpty() && des.endsWith(", "))
                {
                    // Every fragment ends with " , ", so the final two characters ", " are cut,
                    // e.g. "3-X , Tx:10 , " becomes "3-X , Tx:10 ".
                    des = des.substring(0, des.length() - 2);
                }
                return des;
            }
        }.writeQueryLog(neid, subfunc, inputData, user, ipAddress, outputData, resourceUtil, fieldSet);
    }
    
    /**
     * Reads the decimal string as an integer, keeps its low 16 bits as a signed short, and divides
     * by 10. For example, "65526" becomes short -10 and returns "-1.0", while "250" returns
     * "25.0". A non-numeric string throws NumberFormatException from the BigInteger constructor.
     */
    private static String getIntValueFromUnint(String uint)
    {
        int temp = (new BigInteger(uint)).intValue();
        short value = (short)temp;

        return String.valueOf(value/10.0);
    }
}
