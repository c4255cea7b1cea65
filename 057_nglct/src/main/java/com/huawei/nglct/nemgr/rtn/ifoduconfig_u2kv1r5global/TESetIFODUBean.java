/*
 * Builds, orders and sends the IF and ODU radio configuration commands for one NE, then turns the
 * replies into row errors and an operation-log text. getOperation strips invalid rows, takes the
 * commands from the parent bean, may filter them against the per-board command lists, moves
 * service-type, STM-1 capacity and channel-bundling commands to special positions, and may wrap
 * transaction commands in begin/end markers. The three OPERS_OF_ADJUST_* lists filled there are
 * instance state read later: sendMessage sends the forward list before the main list, and
 * handleMessage sends the backward lists, so getOperation must run first on the same instance.
 * writeLog loads the resource file and then builds a text from the input rows for each board.
 */
package com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TESetIFODUBean extends TENEExplorerBean
{
    /**
     * 当前语言环境.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    /**
     * 公共路径
     */
    private static final String BASE_PATH_RTN = "rtn" + File.separator + "res" + File.separator;
    
    /**
     * IF/ODU配置资源文件
     */
    private static final String STRING_SOURCE = BASE_PATH_RTN + "ifoduconfig" + File.separator + "ifres_" + LANGUAGE + ".ini";
    
    /**
     * 操作日志用资源文件
     */
    private TEResourceUtil resourceUtil = null;
    
    /**
     * IF板的参数命令.
     */
    private static List<String> IFCmdList = new ArrayList<String>();
    
    /**
     * ODU板的参数命令.
     */
    private static List<String> ODUCmdList = new ArrayList<String>();
    
    /**
     * MODU板的参数命令.
     */
    private static List<String> MODUCmdList = new ArrayList<String>();
    
    /**
     * 需要添加事务的命令.
     */
    private static List<String> TrasactionCmdList = new ArrayList<String>();
    
    /**
     * Query command names passed to TEIFODUCommonBean.processRef as the last step of
     * handleMessage.
     */
    private static final List<String> RefCmdList = new ArrayList<String>();
    
    /**
     * 事务开始命令.
     */
    private static final String TRASN_START = "NSCMD_CFG_TRANSACTION_BEGIN";
    
    /**
     * 事务结束命令.
     */
    private static final String TRASN_END = "NSCMD_CFG_TRANSACTION_END";
    
    /**
     * 设置超时时间.
     */
    private static int SET_TIME_OUT = 80;
    
    /**
     * Service-type command. processAfterGetOpers takes it out of the main list and, depending on
     * its IFPORT_ATTR_SERVICETYPE value, sends it either before or after the other commands.
     */
    private final static String NSCMD_CFG_SET_RADIO_SERVICETYPE_WBID = "NSCMD_CFG_SET_RADIO_SERVICETYPE_WBID";
    
    /**
     * STM-1 capacity command. It is moved to OPERS_OF_ADJUST_BACKWARD_NEXT, so it goes out after
     * the service-type change.
     */
    private final static String NSCMD_CFG_SET_HYBRID_STM1CAPACITY_WBID = "NSCMD_CFG_SET_HYBRID_STM1CAPACITY_WBID";
    
    /**
     * E1 priority command. When the service type is 3, it is left out of the commands that are
     * sent again.
     */
    private final static String NSCMD_CFG_SET_E1PRIENABLE_CFG = "NSCMD_CFG_SET_E1PRIENABLE_CFG";
    
    private final static String IFPORT_ATTR_SERVICETYPE = "IFPORT_ATTR_SERVICETYPE";
    
    /**
     * Channel-bundling command. It moves to the front of the main list when
     * W32PORT_ATTR_AMBOOSTSTATUS is DISABLED and to the end when it is ENABLED.
     */
    private final static String NSCMD_CFG_SET_AMBOOST_ENABLE="NSCMD_CFG_SET_AMBOOST_ENABLE";
    
    /**
     * Service-type value that routes the service-type command to OPERS_OF_ADJUST_FORWARD, so it is
     * sent ahead of the main list.
     */
    private final static String IFPORT_ATTR_SERVICETYPE_1 = "1";
    
    /**
     * Service-type value for which the main commands, minus the E1 priority one, are appended
     * after the backward-next commands instead of being placed before them.
     */
    private final static String IFPORT_ATTR_SERVICETYPE_3 = "3";
    
    /**
     * Commands that sendMessage sends before the main list and then appends to operationList. Like
     * the two lists below, it is per-instance state, cleared at the start of each getOperation, so
     * one instance must not handle two requests at once.
     */
    private List<Operation> OPERS_OF_ADJUST_FORWARD = new ArrayList<Operation>();
    
    /**
     * Service-type commands that handleMessage sends first. handleMessage also merges the
     * backward-next commands into this list so both groups can be reported together.
     */
    private List<Operation> OPERS_OF_ADJUST_BACKWARD = new ArrayList<Operation>();
    
    /**
     * Commands that handleMessage sends second. Besides the STM-1 capacity commands, this list
     * receives the main list's commands, so they are sent again after the service-type change.
     */
    private List<Operation> OPERS_OF_ADJUST_BACKWARD_NEXT = new ArrayList<Operation>();
    
    /**
     * 常量启用1.
     */
    private static final String ENABLED = "1";
    
    /**
     * 常量禁用0.
     */
    private static final String DISABLED = "0";
    
    /**
     * Command names that TEIFODUCommonBean.filterOperationList receives as the IF-board set; the
     * next two blocks supply the ODU and MODU sets.
     */
    static
    {
        IFCmdList.add("NSCMD_CFG_SET_RADIO_LINKID_FORHOP");// 无线链路ID
        IFCmdList.add("NSCMD_CFG_SET_RADIO_IFMODE_FORHOP");// 空闲模式
        IFCmdList.add("NSCMD_CFG_SET_RADIO_SERVICETYPE_WBID");// 传输类型
        IFCmdList.add("NSCMD_PTN_CFG_SET_IF_CHANNELSPACE");// 信道间隔
        IFCmdList.add("NSCMD_CFG_SET_AMBOOST_ENABLE");// 波道捆绑
        IFCmdList.add("NSCMD_PTN_CFG_SET_ACM_PARAM");// ACM参数设置
        IFCmdList.add("NSCMD_CFG_SET_E1PRIENABLE_CFG");// E1设置
        IFCmdList.add("NSCMD_RTN_CFG_SET_ACM_E1NUM_FORHOP");// 速率配置（高阶调制状态）
        IFCmdList.add("NSCMD_CFG_SET_ATPC_ENABLE");// ATPC
        IFCmdList.add("NSCMD_CFG_SET_ATPC_THRESHOLD");// ATPC连线告警功能
        IFCmdList.add("NSCMD_CFG_SET_HYBRID_STM1CAPACITY_WBID");// 混合传输配置：STM-1容量
        IFCmdList.add("NSCMD_CFG_SET_RADIO_XPIC_ENABLE");// 最大流量模式
        IFCmdList.add("NSCMD_CFG_SET_XPIC_BDPOLAR_WBID");// XPIC极化方式
        IFCmdList.add("NSCMD_CFG_SET_RADIO_ADJOIN_LINKID");// 邻居链路ID
        IFCmdList.add("NSCMD_RTN_CFG_SET_ANTENNA_POLAR_WBID");// 极化方式
        IFCmdList.add("NSCMD_CFG_SET_HYBRID_CAPACITY_FORHOP");// 带宽选择
        IFCmdList.add("NSCMD_CFG_SET_CCDP_PARAM");// 渠化
        IFCmdList.add("NSCMD_CFG_SET_XPIC_CASCADEPID");// 级联配置
    }
    
    static
    {
        ODUCmdList.add("NSCMD_CFG_SET_ODU_TXFREQ");// 发射频率
        ODUCmdList.add("NSCMD_CFG_SET_ODU_TRSPACING");// 收发频合间隔
        ODUCmdList.add("NSCMD_CFG_SET_ODU_TXPOWER_FORHOP");// 发射功率
        ODUCmdList.add("NSCMD_CFG_SET_ODU_SRSL");// 发射功率连线告警功能
        ODUCmdList.add("NSCMD_CFG_SET_ODU_WORK_FORHOP");// 工作模式
        ODUCmdList.add("NSCMD_CFG_SET_ODURXFREQ");// 接收频率
        ODUCmdList.add("NSCMD_CFG_SET_SLAVE_ODURSL");// 接收信号连线告警功能
    }
    
    static
    {
        MODUCmdList.add("NSCMD_RTN_CFG_SET_ODU_CHN_TXFREQ_HOP");// 发射频率
        MODUCmdList.add("NSCMD_RTN_CFG_SET_ODU_CHN_TRSPACING_HOP");// 收发频合间隔
        MODUCmdList.add("NSCMD_RTN_CFG_SET_ODU_CHN_TXPOWER_HOP");// 收发功率
        MODUCmdList.add("NSCMD_RTN_CFG_SET_ODU_CHN_SRPOWER_HOP");// 收发功率连线告警
        MODUCmdList.add("NSCMD_RTN_CFG_SET_ODU_CHN_WORK_HOP");// 工作模式
    }
    
    /**
     * 初始化需要添加事务的命令.
     */
    static
    {
        // Commands that addTransaction pulls out of the main list. When two or more are found,
        // they are wrapped between TRASN_START and TRASN_END.
        TrasactionCmdList.add("NSCMD_CFG_SET_CCDP_PARAM");// 渠化
        TrasactionCmdList.add("NSCMD_CFG_SET_AMBOOST_ENABLE");// 波道捆绑
        TrasactionCmdList.add("NSCMD_CFG_SET_RADIO_LINKID_FORHOP");// 无线链路ID
        TrasactionCmdList.add("NSCMD_CFG_SET_RADIO_ADJOIN_LINKID");// 邻居链路ID
        TrasactionCmdList.add("NSCMD_PTN_CFG_SET_IF_CHANNELSPACE");// 信道间隔
        TrasactionCmdList.add("NSCMD_PTN_CFG_SET_ACM_PARAM");// ACM参数设置
        TrasactionCmdList.add("NSCMD_RTN_CFG_SET_ACM_E1NUM_FORHOP");// 速率配置（高阶调制状态）
        TrasactionCmdList.add("NSCMD_CFG_SET_E1PRIENABLE_CFG");// E1设置
        TrasactionCmdList.add("NSCMD_CFG_SET_ATPC_ENABLE");// ATPC
        TrasactionCmdList.add("NSCMD_CFG_SET_ATPC_THRESHOLD");// ATPC连线告警功能
        TrasactionCmdList.add("NSCMD_CFG_SET_ODU_TXFREQ");// 发射频率
        TrasactionCmdList.add("NSCMD_CFG_SET_ODU_TRSPACING");// 收发频合间隔
        TrasactionCmdList.add("NSCMD_CFG_SET_ODU_TXPOWER_FORHOP");// 发射功率
        TrasactionCmdList.add("NSCMD_RTN_CFG_SET_ODU_CHN_SRPOWER");// 发射功率连线告警使能
        TrasactionCmdList.add("NSCMD_CFG_SET_ODU_WORK_FORHOP");// 工作模式
        TrasactionCmdList.add("NSCMD_CFG_SET_HYBRID_STM1CAPACITY_WBID");// 混合传输配置：STM-1容量
        TrasactionCmdList.add("NSCMD_RTN_CFG_SET_ODU_CHN_TXFREQ_HOP");// 发射频率(MODU)
        TrasactionCmdList.add("NSCMD_RTN_CFG_SET_ODU_CHN_TRSPACING_HOP");// 收发频合间隔(MODU)
        TrasactionCmdList.add("NSCMD_RTN_CFG_SET_ODU_CHN_TXPOWER_HOP");// 发射功率(MODU)
        TrasactionCmdList.add("NSCMD_RTN_CFG_SET_ODU_CHN_SRPOWER_HOP");// 发射功率连线告警使能(MODU)
        TrasactionCmdList.add("NSCMD_RTN_CFG_SET_ODU_CHN_WORK_HOP");// 工作模式(MODU)
    }
    
    static
    {
        RefCmdList.add("NSCMD_RTN_CFG_GET_EVERYMOD_E1NUM_CFG");
        RefCmdList.add("NSCMD_CFG_GET_AM_CURRCAPACITY");
    }
    
    /**
     * The order of steps matters. Invalid rows are removed before the parent turns rows into
     * commands. The split into adjust lists happens before addTransaction, so only commands still
     * in the main list can end up inside begin/end markers.
     */
    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public ArrayList getOperation(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData)
    {
        // 入参对象.
        RowParams[] rows = inputData.getBussinessParams().getRowParams();
        // 过滤非法参数.
        TEIFODUCommonBean.removeIndalidParam(rows);
        
        ArrayList<Operation> operList = super.getOperation(neid, subFunc,
            inputData, memeryData);
        
        // See isNeedFilterOperationList for which NEs have their commands filtered by board type.
        if (isNeedFilterOperationList(neid))
        {
            TEIFODUCommonBean.filterOperationList(neid, operList, IFCmdList, ODUCmdList, MODUCmdList);
        }
        
        processAfterGetOpers(operList);
        
        if (isNeedAddTransaction())
        {
            addTransaction(operList);
        }           
        return operList;
    }
    
    /**
     * Splits the parent's commands into the main list (opers, changed in place) and the three
     * adjust lists. Example: [linkid, servicetype=2, stm1, amboost=0] gives opers [amboost,
     * linkid], BACKWARD [servicetype] and BACKWARD_NEXT [stm1]. Because BACKWARD is not empty and
     * the type is not 3, opers is then prepended to BACKWARD_NEXT, giving [amboost, linkid, stm1].
     * So the main commands are sent, then the service type, then the main commands again together
     * with the STM-1 capacity.
     */
    private void processAfterGetOpers(List<Operation> opers)
    {
        // Clearing drops the lists of any earlier request on this instance; otherwise sendMessage
        // and handleMessage would send those old commands again.
        OPERS_OF_ADJUST_FORWARD.clear();
        OPERS_OF_ADJUST_BACKWARD.clear();
        OPERS_OF_ADJUST_BACKWARD_NEXT.clear();
        List<Operation> lastOpers = new ArrayList<Operation>(); //放到末尾的opers
        List<Operation> firstOpers = new ArrayList<Operation>(); //放到最前面的opers
        List<Operation> adjustOpers_forward = new ArrayList<Operation>(); //表明放到发命令之前的oper
        List<Operation> adjustOpers_backward = new ArrayList<Operation>(); //表明放到发命令之后的oper
        List<Operation> adjustOpers_backward_next = new ArrayList<Operation>(); //表明放到发命令之后再之后的oper
        
        Iterator<Operation> iter = opers.iterator();
        // The three checks are separate ifs, but the command names differ, so each command matches
        // at most one check and is removed only once.
        while (iter.hasNext())
        {

            Operation oper = iter.next();
            
            if (NSCMD_CFG_SET_RADIO_SERVICETYPE_WBID.equals(oper.getName())) //传输类型，根据取值放到发命令之前或之后下发
            {
                String serviceType = oper.getInput().getPart(IFPORT_ATTR_SERVICETYPE).getValue();
                if (IFPORT_ATTR_SERVICETYPE_1.equals(serviceType)) //全IDU省时快速
                {
                    adjustOpers_forward.add(oper);
                }
                else
                {
                    adjustOpers_backward.add(oper); //正常更改
                }
                iter.remove();
            }
            if (NSCMD_CFG_SET_HYBRID_STM1CAPACITY_WBID.equals(oper.getName())) //混合传输配置STM-1容量 放到发送命令后再发送
            {                             
                adjustOpers_backward_next.add(oper);
                iter.remove();
            }

            if (NSCMD_CFG_SET_AMBOOST_ENABLE.equals(oper.getName())) //波道捆绑根据状态放到不同位置执行：启用放到最后，禁用放到最前
            {                             
                String amboost = oper.getInput().getPart("W32PORT_ATTR_AMBOOSTSTATUS").getValue();
                // A status other than ENABLED or DISABLED puts the command in neither list, so
                // after removal it is dropped from the request.
                if (ENABLED.equals(amboost))
                {
                    lastOpers.add(oper);
                }
                else if (DISABLED.equals(amboost))
                {
                    firstOpers.add(oper);
                }               
                iter.remove();
            }
        };    
        // Disabling bundling commands go to the front and enabling ones to the end; all other
        // commands keep their relative order.
        opers.addAll(0, firstOpers);
        opers.addAll(lastOpers);
        OPERS_OF_ADJUST_FORWARD.addAll(adjustOpers_forward);
        OPERS_OF_ADJUST_BACKWARD.addAll(adjustOpers_backward);
        OPERS_OF_ADJUST_BACKWARD_NEXT.addAll(adjustOpers_backward_next);
        
        // When only moved commands remain, the main list is refilled from the first non-empty
        // source, in this priority: BACKWARD, then BACKWARD_NEXT, then FORWARD. Each source is
        // cleared after the move, so handleMessage or sendMessage does not also send it from that
        // list.
        if (opers.isEmpty())
        {
            opers.addAll(OPERS_OF_ADJUST_BACKWARD);
            if (!OPERS_OF_ADJUST_BACKWARD.isEmpty())
            {
                // At this point opers holds exactly the BACKWARD commands, so they end up both in
                // the main list and at the head of BACKWARD_NEXT.
                OPERS_OF_ADJUST_BACKWARD_NEXT.addAll(0, opers);
            }               
            OPERS_OF_ADJUST_BACKWARD.clear();
            if (opers.isEmpty())
            {
                opers.addAll(OPERS_OF_ADJUST_BACKWARD_NEXT);
                OPERS_OF_ADJUST_BACKWARD_NEXT.clear();
                if (opers.isEmpty())
                {
                    opers.addAll(OPERS_OF_ADJUST_FORWARD);
                    OPERS_OF_ADJUST_FORWARD.clear();
                }
            }
        }
        else if (OPERS_OF_ADJUST_BACKWARD.isEmpty())
        {
            // With no service-type change to follow, the STM-1 capacity commands simply join the
            // end of the main list.
            opers.addAll(OPERS_OF_ADJUST_BACKWARD_NEXT);
            OPERS_OF_ADJUST_BACKWARD_NEXT.clear();
        }        
                
        // BACKWARD can be non-empty here only when the main list was not empty, so the main
        // commands are queued again behind the service-type change.
        if (!OPERS_OF_ADJUST_BACKWARD.isEmpty())
        {
            String serviceType = "";
            for (Operation operation : OPERS_OF_ADJUST_BACKWARD) {
                if (operation.getName().equals(NSCMD_CFG_SET_RADIO_SERVICETYPE_WBID)) {
                    // BACKWARD holds only service-type commands, so element 0 is the first of
                    // them. When there are several, only the first value decides the branch below.
                    serviceType = OPERS_OF_ADJUST_BACKWARD.get(0).getInput().getPart(IFPORT_ATTR_SERVICETYPE).getValue(); //需要下全ODU适配，此处取出第一个传输类型的值
                    break;
                }
            }
            
            // For type 3, every main command except the E1 priority one is appended after the
            // STM-1 capacity commands. Any other type puts all main commands before them.
            if (IFPORT_ATTR_SERVICETYPE_3.equals(serviceType))
            {
                for(Operation operation : opers)
                {
                    if(!operation.getName().equals(NSCMD_CFG_SET_E1PRIENABLE_CFG))
                    {
                        OPERS_OF_ADJUST_BACKWARD_NEXT.add(operation);
                    }
                };
                    
            }else
            {
                OPERS_OF_ADJUST_BACKWARD_NEXT.addAll(0, opers);
            }       
        
        }        
    }   
    
    /**
     * Only these three codes are reported as extra row errors, and only when
     * processPreHandleMessage finds them on the five commands it checks.
     */
    @Override
    public ArrayList<Integer> getFilterErrorCodeList()
    {
        ArrayList<Integer> errorList = new ArrayList<Integer>();
        errorList.add(37898);
        errorList.add(38737);
        errorList.add(57936);
        return errorList;
    }
    
    /**
     * Returns true when the NE type is not 92, 115 or 180 and the NE either lacks the IF/ODU-board
     * integration attribute or supports the IF-RF map query. Example: type 92 gives false whatever
     * the attributes. Another type with integration and no map query also gives false.
     */
    private boolean isNeedFilterOperationList(int neid)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        if (ne.getNEType() != 92 && ne.getNEType() != 115 &&
                ne.getNEType() != 180 && (!TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_RTN_CFG_HOPMGR",
                    "TE_ATTR_RTN_HOPMGR_IFBOARD_AND_ODUBOARD_INTEGRATION") || TESpecialAttrMgr.getInstance().isNESupport(neid,
                        "TE_FUNC_RTN_CFG_HOPMGR", "ATTR_NE_SUPPORT_QUERY_IF_RF_MAP")))
        {
            return true;
        }
        return false;
    }
    
    /**
     * Decides whether transaction markers are added, using the inherited neid field. A configured
     * support attribute returns true at once. Otherwise, NE types 54, 55, 60 and packet-microwave
     * NEs get false, and types 95, 92, 115 and outdoor NEs get true. All remaining NEs are decided
     * by their displayed version.
     */
    private boolean isNeedAddTransaction()
    {
        boolean confSupport = TESpecialAttrMgr.getInstance().isNESupport(
            neid, "TE_FUNC_RTN_CFG_HOPMGR",
            "TE_ATTR_RTN_HOPMGR_NEVERSION_SUPPORT_TRANSACTION");
        if (confSupport)
        {
            return true;
        }
        
        TENE currentNE = TENEListMgr.getInstance().getNE(neid);
        int neType = currentNE.getNEType();
        boolean isRtn600 = false;
        if ((neType == 54)
                || (neType == 55)
                || (neType == 60)
                || TESpecialAttrMgr.getInstance().isNESupport(neid,
                    "TE_FUNC_RTN_CFG_HOPMGR",
                    "TE_ATTR_RTN_HOPMGR_IS_PACKETMICROWAVE_NE"))
        {
            isRtn600 = true;
        }
        if (!isRtn600)
        {
            if ((neType == 95)
                    || (neType == 92)
                    || (neType == 115)
                    || TESpecialAttrMgr.getInstance().isNESupport(neid,
                        "TE_FUNC_RTN_CFG_HOPMGR",
                        "TE_ATTR_RTN_HOPMGR_IS_OUTDOOR_NE"))
            {
                return true;
            }
            
            // 判断 NE 版本号第三、四段是否不低于 2.20
            String showVersion = currentNE.getShowNEVersion();
            // The displayed version must have at least four dot-separated parts, and the third and
            // fourth must be numeric; otherwise indexing or parsing throws. Example: x.y.2.20 and
            // x.y.3.0 give true, while x.y.2.19 gives false.
            String[] args = showVersion.split("\\.");
            String subVerHigh = args[2];
            String subVerLow = args[3];
            if (Integer.parseInt(subVerHigh) > 2
                    || (Integer.parseInt(subVerHigh) == 2 && Integer
                        .parseInt(subVerLow) >= 20))
            {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Moves every transaction command to the end of the main list in its existing relative order,
     * so the bundling placement from processAfterGetOpers survives only inside this group.
     * Example: [a, ccdp, b, txfreq] becomes [a, b, BEGIN, ccdp, txfreq, END].
     */
    private void addTransaction(ArrayList<Operation> opers)
    {
        List<Operation> tmpOpers = new ArrayList<Operation>();
        
        Iterator<Operation> iter = opers.iterator();
        
        while (iter.hasNext())
        {
            Operation oper = iter.next();
            if (TrasactionCmdList.contains(oper.getName()))
            {
                tmpOpers.add(oper);
                iter.remove();
            }
        };
        
        if (tmpOpers.isEmpty())
        {
            return;
        }
        
        if (tmpOpers.size() > 1)
        {
            // Marker commands are built through the factory for this NE. processPreHandleMessage
            // strips them out again before the parent handles the reply.
            Operation trans_start_oper = TECreateObjectFactory.getOperation(neid, TRASN_START);
            Operation trans_end_oper = TECreateObjectFactory.getOperation(neid, TRASN_END);
            
            tmpOpers.add(0, trans_start_oper);
            
            tmpOpers.add(trans_end_oper);
            
            opers.addAll(tmpOpers);        
        }
        else if (tmpOpers.size() == 1)
        {
            // A single transaction command is moved to the end without markers.
            opers.addAll(tmpOpers);
        }
    }
    
    /**
     * Sends the commands that must follow the main list, then lets the parent process the whole
     * list, and finally adds extra error rows and the reference refresh.
     */
    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // This must run before the parent handler. It copies the END marker's fault code onto the
        // commands inside the transaction and removes both markers from operationList.
        List<Integer> errorList = processPreHandleMessage(operationList);
        int result = 0;
        
        // 先发送放到发命令之后的命令
        if (!OPERS_OF_ADJUST_BACKWARD.isEmpty())
        {
            // Service-type commands use getTimeOut(), while the backward-next commands below use
            // the inherited TIME_OUT.
            result = TECommuNEMgr.getInstance().sendCommand(neid,
                    (ArrayList)OPERS_OF_ADJUST_BACKWARD, getTimeOut(), subfunc).retCode;
        }
        
        // result keeps the return code of the last send made. When both lists are sent, only the
        // BACKWARD_NEXT code decides the check below.
        if(!OPERS_OF_ADJUST_BACKWARD_NEXT.isEmpty())
        {
            // 发送放到最后的命令
            result = TECommuNEMgr.getInstance().sendCommand(neid,
                    (ArrayList)OPERS_OF_ADJUST_BACKWARD_NEXT, TIME_OUT, subfunc).retCode;
            
            // Merging into BACKWARD lets the single addAll below report both groups.
            OPERS_OF_ADJUST_BACKWARD.addAll(OPERS_OF_ADJUST_BACKWARD_NEXT);
        }
        
        // On a non-zero code neither group is added, so the parent handler sees only what
        // operationList already held.
        if (0 == result)
        {
            // 下发成功之后才将命令加入operationList
            operationList.addAll(OPERS_OF_ADJUST_BACKWARD);
        }
        
        // The parent fills outputData first; the extra error rows and the attrId copies are then
        // added to its rows.
        super.handleMessage(neid, operationList, subfunc);
        appendNoFilterErrorCode(neid, errorList);
        appendAttrIDErrorCode(neid);
        TEIFODUCommonBean.processRef(neid, RefCmdList, inputData);
    }
    
    /**
     * Adds one row holding an error for each collected code, tagged with the NE id and name. It
     * does nothing when no codes were collected or when outputData has no business parameters.
     */
    private void appendNoFilterErrorCode(int neid, List<Integer> errorList)
    {
        if (errorList.isEmpty())
        {
            return;
        }
        
        if (null != outputData.getBussinessParams())
        {
            RowParams row = new RowParams();
            int len = errorList.size();
            for (int i = 0; i < len; i++)
            {
                RowErrors rowError = new RowErrors();
                rowError.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(errorList.get(i)));
                rowError.addParam(new Param("neid", String.valueOf(neid)));
                TENE neObj = TENEListMgr.getInstance().getNE(neid);
                rowError.addParam(new Param("nename", neObj.getNEName()));
                row.addRowErrors(rowError);
            }
            outputData.getBussinessParams().addRowParams(row);
            // An overall code of "0" is replaced by error message 1 once such rows are added; a
            // non-zero overall code is left as it is.
            if (String.valueOf(0).equals(
                outputData.getErrorMessage().getErrorcode()))
            {
                outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(1));
            }
        }
    }
    
    /**
     * Gives each extra attrId in a row error its own copy of that error. The row count and each
     * row's error array are read before anything is added, so the new copies are not processed
     * again.
     */
    private void appendAttrIDErrorCode(int neid)
    {
        if (null == outputData.getBussinessParams())
        {
            return;
        }
        
        RowParams row = null;
        int len = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            row = outputData.getBussinessParams().getRowParams(i);
            
            RowErrors[] rowErrors = row.getRowErrors();
            List<RowErrors> rowErrorList = new ArrayList<RowErrors>();
            // Errors are scanned from last to first, so their copies are appended in that reversed
            // order.
            for (int j = rowErrors.length - 1; j >= 0; j--)
            {
                RowErrors vrowError = rowErrors[j];
                rowErrorList.addAll(getNeedAddAtrrs(vrowError));
            }
            
            for (RowErrors rowErr : rowErrorList)
            {
                if(rowErr != null)
                {
                    row.addRowErrors(rowErr);
                }
            }
        }
    }
    
    /**
     * Returns one copy for every non-standard attrId in the error except one. Scanning from the
     * end, the first such attrId met (the last in the array) is left only on the original error.
     * Example: attrId params A, B, C give copies for B, then A. The original error keeps all of
     * its params.
     */
    private List<RowErrors> getNeedAddAtrrs(RowErrors rowError)
    {
        List<RowErrors> needAddAtrrs = new ArrayList<RowErrors>();
        if (null == rowError)
        {
            return needAddAtrrs;
        }
        
        // attrId values that name these identity fields are never split into copies.
        List<String> filterAtrrs = new ArrayList<String>();
        filterAtrrs.add("neid");
        filterAtrrs.add("nename");
        filterAtrrs.add("slotid");
        filterAtrrs.add("subslotid");
        filterAtrrs.add("boardtype");
        filterAtrrs.add("boardname");
        
        Param[] params = rowError.getParam();
        boolean isFirst = true;
        for (int i = params.length - 1; i >= 0; i--)
        {
            Param vParam = params[i];
            if ("attrId".equalsIgnoreCase(vParam.getName())
                && !filterAtrrs.contains(vParam.getValue()))
            {
                if (isFirst)
                {
                    isFirst = false;
                }
                else
                {
                    RowErrors tempRow = getCloneErrorRow(rowError,
                        vParam.getValue());
                    if (null != tempRow)
                    {
                        needAddAtrrs.add(tempRow);
                    }
                }
            }
        }
        return needAddAtrrs;
    }
    
    /**
     * Builds an error holding the neid, nename, slotid, boardtype and boardname params plus the
     * matching attrId param, along with a cloned error message. Returns null when no attrId param
     * was copied.
     */
    private RowErrors getCloneErrorRow(RowErrors vRowError, String attrID)
    {
        List<String> clonAtrrs = new ArrayList<String>();
        clonAtrrs.add("neid");
        clonAtrrs.add("nename");
        clonAtrrs.add("slotid");
        clonAtrrs.add("boardtype");
        clonAtrrs.add("boardname");
        clonAtrrs.add(attrID);
        
        RowErrors cloneObj = new RowErrors();
        int len = vRowError.getParamCount();
        for (int i = 0; i < len; i++)
        {
            Param param = vRowError.getParam(i);
            // attrId params are matched by value and all other params by name, so an attrId whose
            // value equals one of the five field names is copied as well.
            if ("attrId".equalsIgnoreCase(param.getName())
                && clonAtrrs.contains(param.getValue()))
            {
                cloneObj.addParam((Param)param.clone());
            }
            if (!"attrId".equalsIgnoreCase(param.getName())
                && clonAtrrs.contains(param.getName()))
            {
                cloneObj.addParam((Param)param.clone());
            }
        }
        if (null != vRowError.getErrorMessage())
        {
            cloneObj.setErrorMessage((ErrorMessage)vRowError.getErrorMessage()
                .clone());
        }
        if ((null == cloneObj.getParam("attrId")))
        {
            cloneObj = null;
        }
        return cloneObj;
    }
    
    /**
     * Copies transaction fault codes onto the commands inside the transaction and removes the
     * BEGIN/END markers. It then collects the fault codes of five IF/ODU commands that appear in
     * getFilterErrorCodeList, keeping duplicates.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private List<Integer> processPreHandleMessage(ArrayList opers)
    {    
        fillTransErrCodeToNoramlOper(opers);
        Iterator<Operation> iter = opers.iterator();
        List<Integer> errorList = new ArrayList<Integer>();
        List<Integer> filterErrors = getFilterErrorCodeList();
        while (iter.hasNext())
        {
            Operation oper = iter.next();
            // After a marker is removed, the name checks below still run on it but cannot match.
            if (TRASN_START.equals(oper.getName())
                || TRASN_END.equals(oper.getName()))
            {
                iter.remove();
            }
            
            if ("NSCMD_CFG_SET_ODU_WORK_FORHOP".equals(oper.getName())
                || "NSCMD_PTN_CFG_SET_IF_CHANNELSPACE".equals(oper.getName())
                || "NSCMD_PTN_CFG_SET_ACM_PARAM".equals(oper.getName())
                || "NSCMD_CFG_SET_ODU_TXPOWER_FORHOP".equals(oper.getName())
                || "NSCMD_CFG_SET_RADIO_XPIC_ENABLE".equals(oper.getName()))
            {
                // Only the first fault of the first output is read. An empty or null code is
                // skipped, and a non-numeric code throws at parseInt.
                String errorCode = oper.getOutput(0).getFault(0).getCode();
                if (null == errorCode || errorCode.isEmpty())
                {
                    continue;
                }
                
                if (filterErrors.contains(Integer.parseInt(errorCode)))
                {
                    errorList.add(Integer.valueOf(errorCode));
                }
            }
        }
        return errorList;
    }
    
    /**
     * When the list holds both markers and END carries a code other than "0", that code is written
     * onto every command between them. Example: [a, BEGIN, b, c, END with code X] sets X on b and
     * c and leaves a unchanged.
     */
    @SuppressWarnings("rawtypes")
    private void fillTransErrCodeToNoramlOper(List<Operation> opers)
    {
        int start = -1;
        int end = -1;
        String trans_errCode = String.valueOf(0);
        int len = opers.size();
        for (int i = 0; i < len; i++)
        {
            Operation oper = opers.get(i);
            if (TRASN_START.equals(oper.getName()))
            {
                start = opers.indexOf(oper);
            }
            if (TRASN_END.equals(oper.getName()))
            {
                end = opers.indexOf(oper);
                
                trans_errCode = oper.getOutput(0).getFault(0).getCode();
            }
        }
        
        List tmpList = null;
        
        // Taking the sublist from start + 1 up to end (end excluded) covers exactly the commands
        // between the two markers.
        if (start >= 0 && end >= 0 && !String.valueOf(0).equals(trans_errCode))
        {
            tmpList = opers.subList(start + 1, end);
        }
        
        if (null == tmpList)
        {
            return;
        }
        
        Iterator<Operation> iter = tmpList.iterator();
        while (iter.hasNext())
        {
            Operation oper = iter.next();
            oper.getOutput(0).getFault(0).setCode(trans_errCode);
        }
        
    }
    
    /**
     * Timeout for the main list in sendMessage and for the service-type list in handleMessage. The
     * forward and backward-next lists use the inherited TIME_OUT instead.
     */
    @Override
    public int getTimeOut()
    {
        return SET_TIME_OUT;
    }
    
    /**
     * The resource file must be loaded first, because every label and value lookup in
     * getParamString goes through resourceUtil. The log text is built from this.inputData, not
     * from the inputData parameter.
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
        String user, String ipAddress, Datainterface outputData)
    {
        this.resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        TEOperationLogUtility.setOperaStr(this.getOperaStr());
        TEOperationLogUtility.writeAllLog(neid, subfunc, inputData, user,
            ipAddress, outputData);
    }
    
    /**
     * 获取操作字符串.
     * 
     * @return 操作字符串
     */
    private String getOperaStr()
    {
        // Row texts are joined with no separator, and a row that yields no text adds an empty
        // string.
        StringBuilder des = new StringBuilder();
        
        RowParams rowParams = null;
        int len = this.inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            rowParams = this.inputData.getBussinessParams().getRowParams(i);
            des.append(this.getOneRowOperaStr(rowParams));
        }
        return des.toString();
    }
    
    /**
     * Describes one row as "<object> , label:value , ...". Rows without slotid, or with three or
     * fewer params, give an empty string. The board name selects the attribute set: a name
     * containing neither ODU nor RFU, including the empty name of an unknown board, gets IF
     * attributes, and any other name gets ODU attributes.
     */
    private String getOneRowOperaStr(RowParams rowParams)
    {
        /**
         * 接口的返回结果.
         */
        String des = "";
        
        String attrs = "";
        int slotid = 0;
        String boardName = "";
        
        // 函数入参的有效性检查.
        if (rowParams.getParam("slotid") != null
                && rowParams.getParamCount() > 3)
        {
            // slotid must parse as an integer, or parseInt throws.
            slotid = Integer.parseInt(rowParams
                .getParam("slotid").getValue());
            boardName = this.getBoardName(slotid);
            if (boardName.toUpperCase().indexOf("ODU") < 0
                    && boardName.toUpperCase().indexOf("RFU-SD") < 0
                    && boardName.toUpperCase().indexOf("RFU") < 0)
            {
                attrs += this.getParamString(rowParams,
                    "W32PORT_ATTR_XPICENABLED", 0);// 是否进行XPIC
                attrs += this.getParamString(rowParams,
                    "W32PORT_ATTR_XPICDIRECTION", 0);// 本端XPIC级联方向
                attrs += this.getParamString(rowParams,
                    "W32PORT_ATTR_RADIOWORKMODE", 0);// 最大流量模式
                attrs += this.getParamString(rowParams,
                    "W32PORT_ATTR_RADIOLINKID", 0);// 无线链路ID
                attrs += this.getParamString(rowParams,
                    "W32PORT_ATTR_CCDP_PORT", 0);// 渠化
                attrs += this.getParamString(rowParams,
                    "W32PORT_ATTR_XPIC_PORT", 0);// 级联配置
                attrs += this.getParamString(rowParams,
                    "W32PORT_ATTR_ADJOINLINKID", 0);// 邻居链路ID
                attrs += this.getParamString(rowParams,
                    "IFPORT_ATTR_SERVICETYPE", 0);// 传输类型
                attrs += this.getParamString(rowParams,
                    "W32PORT_ATTR_CHANNELSPACE", 0);// 信道间隔
                attrs += this.getParamString(rowParams,
                    "W32PORT_ATTR_ACMENABLESTATUS", 0);// ACM启用标志
                attrs += this.getParamString(rowParams,
                    "W32PORT_ATTR_MANUALMODE", 0);// ACM手动调制方式
                attrs += this.getParamString(rowParams,
                    "W32PORT_ATTR_ENSURECALMODE", 0);// ACM保证调制方式
                attrs += this.getParamString(rowParams,
                    "W32PORT_ATTR_ALLCALMODE", 0);// ACM可达调制方式
                attrs += this.getParamString(rowParams,
                    "IFPORT_ATTR_E1STATUS", 0);// E1启动标志
                attrs += this.getParamString(rowParams,
                    "IFPORT_ATTR_ENSUREE1NUM", 0);// 保证E1数目
                attrs += this.getParamString(rowParams,
                    "IFPORT_ATTR_FULLE1NUM", 0);// 可达E1数目
                attrs += this.getParamString(rowParams,
                    "IFPORT_ATTR_STM1NUM", 0);// STM-1数目
                attrs += this.getParamString(rowParams,
                    "W32BRD_ATTR_ANTENNA_POLAR_WBID", 0);// 极化方式
                int netype = TEConfigurationDataMgr.getInstance().getNE(neid)
                    .getNEType();
                // For NE types 92 and 115, or with IF/ODU integration, the IF-board text also
                // lists the ODU attributes.
                if (netype == 92
                        || netype == 115
                        || TESpecialAttrMgr.getInstance().isNESupport(neid,
                            "TE_FUNC_RTN_CFG_HOPMGR",
                            "TE_ATTR_RTN_HOPMGR_IFBOARD_AND_ODUBOARD_INTEGRATION"))
                {
                    attrs += this.getParamString(rowParams,
                        "W32PORT_ATTR_CHANNELSPACE", 0); // 信道间隔
                    attrs += this.getParamString(rowParams,
                        "W32PORT_ATTR_ATPCENABLE", 0); // ATPC启动标志
                    attrs += this.getParamString(rowParams,
                        "W32PORT_ATTR_ATPCUPPER", 10); // ATPC门限上限
                    attrs += this.getParamString(rowParams,
                        "W32PORT_ATTR_ATPCLOWER", 10); // ATPC门限下限
                    attrs += this.getParamString(rowParams,
                        "W32BRD_ATTR_TRANSMITFRE", 1000); // 发射频率
                    attrs += this.getParamString(rowParams,
                        "W32BRD_ATTR_TRINTERVAL", 1000); // 收发频率间隔
                    attrs += this.getParamString(rowParams,
                        "W32BRD_ATTR_TRANSMITPOWER", 10); // 发射功率
                    attrs += this.getParamString(rowParams,
                        "W32BRD_ATTR_RECEIVEPOWER", 10); // 发射功率连线告警
                    attrs += this.getParamString(rowParams,
                        "W32BRD_ATTR_WORKSTATUS", 0); // 工作模式
                }
                
                // Bundling status is logged only when the board in this slot supports it.
                if (TESpecialAttrMgr.getInstance().isCPSupport(neid, slotid, 
                    "TE_FUNC_RTN_LINKCONFIG", "W32PORT_ATTR_AMBOOSTSTATUS_SUPPORT"))
                    {
                    attrs += this.getParamString(rowParams,
                        "W32PORT_ATTR_AMBOOSTSTATUS", 0); // 波道捆绑标志
                
                    }
                
            }
            else
            {
                attrs += this.getParamString(rowParams,
                    "W32PORT_ATTR_ATPCENABLE", 0); // ATPC启动标志
                attrs += this.getParamString(rowParams,
                    "W32PORT_ATTR_ATPCUPPER", 10); // ATPC门限上限
                attrs += this.getParamString(rowParams,
                    "W32PORT_ATTR_ATPCLOWER", 10); // ATPC门限下限
                attrs += this.getParamString(rowParams,
                    "W32BRD_ATTR_TRANSMITFRE", 1000); // 发射频率
                attrs += this.getParamString(rowParams,
                    "W32BRD_ATTR_TRINTERVAL", 1000); // 收发频率间隔
                attrs += this.getParamString(rowParams,
                    "W32BRD_ATTR_TRANSMITPOWER", 10); // 发射功率
                attrs += this.getParamString(rowParams,
                    "W32BRD_ATTR_RECEIVEPOWER", 10); // 发射功率连线告警
                attrs += this.getParamString(rowParams,
                    "W32BRD_ATTR_WORKSTATUS", 0); // 工作模式
                attrs += this.getParamString(rowParams,
                    "W32BRD_ATTR_RECEIVEFRE", 1000); // 接收频率
                attrs += this.getParamString(rowParams,
                    "W32BRD_ATTR_SLAVERECEIVEPOWER", 10); // 接收功率连线告警
            }
            // Each getParamString piece ends in " , ", so cutting two characters removes the last
            // comma and leaves one trailing space.
            if (!attrs.isEmpty() && attrs.endsWith(", "))
            {
                attrs = attrs.substring(0,
                    attrs.length() - 2);
            }
            if (!attrs.isEmpty())
            {
                // The object description from TEIFODUCommonBean is added only when at least one
                // attribute was found.
                String operObj = TEIFODUCommonBean.getRowOperObject(neid,
                    rowParams);
                des = operObj + " , " + attrs;
            }
        }
        return des;
    }
    
    /**
     * 获取展示属性字符串
     * 
     * @param rowParams
     *            参数对象
     * @param name
     *            参数名称
     * @param digit
     *            取值的除数，0表示不换算
     * @return 展示属性字符串
     */
    private String getParamString(RowParams rowParams, String name, int digit)
    {
        // Returns "label:value , ", or an empty string when the param is absent. A non-zero digit
        // divides the value: 235 with 10 gives 23.5, and 15000 with 1000 gives 15.0; a non-numeric
        // value then throws. Type-115 NEs take the three ACM labels from the _EBAND keys.
        StringBuffer sb = new StringBuffer();
        String value_rtn = "";
        if (rowParams.getParam(name) != null)
        {   
            int neType = TEConfigurationDataMgr.getInstance().getNE(neid).getNEType();
            if (neType == 115 && (name.equals("W32PORT_ATTR_ACMENABLESTATUS")
                || name.equals("W32PORT_ATTR_ENSURECALMODE") || name.equals("W32PORT_ATTR_ALLCALMODE")))
            {
                String opString = name + "_EBAND";
                sb.append(this.resourceUtil.getString(opString)).append(":");
            }
            else
            {
                sb.append(this.resourceUtil.getString(name)).append(":");
            }
            value_rtn = rowParams.getParam(name).getValue();
            if (0 != digit)
            {
                long ivalue = Long.parseLong(value_rtn);
                value_rtn = Float.toString(((float)ivalue / (float)digit));
            }
            
            String resValue = this.resourceUtil.getString(name + "_" + value_rtn);
            // A resource entry keyed by name and value replaces the raw value. A null result, or
            // one equal to the key itself, keeps the raw value.
            if (null != resValue && !(name + "_" + value_rtn).equals(resValue))
            {
                value_rtn = resValue;
            }
            sb.append(value_rtn).append(" , ");
        }
        return sb.toString();
    }
    
    /**
     * 获取单板名称.
     * 
     * @param slotid
     *            需要获取的单板槽位
     * @return 单板名称.
     */
    private String getBoardName(int slotid)
    {
        // Returns an empty string when no board is configured in the slot.
        String boardname_rtn = "";
        TEBoard board_rtn = TEConfigurationDataMgr.getInstance().getBoard(
            this.neid, slotid);
        if (board_rtn == null)
        {
            return boardname_rtn;
        }
        int boardtype = board_rtn.getBoardType();
        boardname_rtn = TEConfigurationDataMgr.getInstance().getBoardTypeName(
            this.neid, boardtype);
        return boardname_rtn;
    }
    
    /**
     * Sends the forward list first, then the main list; the main list is sent even when the
     * forward send fails. The returned code is the main send's, or the forward send's when the
     * main send returns null.
     */
    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public int sendMessage(int neid, ArrayList operationList)
    {
        int retCode = 0;
        List<Operation> OPERS_OF_DOADJUSTBEFORE= getDoadjustForwardOperations();
        // 下发放在发送操作之前面的参数
        if(null!=OPERS_OF_DOADJUSTBEFORE &&!OPERS_OF_DOADJUSTBEFORE.isEmpty())
        {
            retCode = TECommuNEMgr.getInstance().sendCommand(neid,(ArrayList)OPERS_OF_DOADJUSTBEFORE, TIME_OUT, this.subfunc).retCode;
        }
       
        OperationResult result=  TECommuNEMgr.getInstance().sendCommand(neid, operationList, this.getTimeOut(), this.subfunc);
        // The forward commands are appended only after both sends, so later handling of
        // operationList also covers them.
        if(null!=OPERS_OF_DOADJUSTBEFORE &&!OPERS_OF_DOADJUSTBEFORE.isEmpty())
        {
            // 将提前下发的命令添加进入命令列表
            operationList.addAll(OPERS_OF_DOADJUSTBEFORE);
        }
        if(null!=result)
        {
            retCode=result.retCode;
        }
        return retCode;
    }    
    
    
    /**
     * Returns the live OPERS_OF_ADJUST_FORWARD list rather than a copy, so any change made by the
     * caller affects what sendMessage sends and appends.
     */
    public List<Operation> getDoadjustForwardOperations()
    {
        return OPERS_OF_ADJUST_FORWARD;
    }
    
}
