/*
 * Builds the MPLS-TP OAM MEP query for one NE and turns the NE's replies into display rows.
 * performBussinessProcess reads megtype and location from the first input row into fields, trims
 * or extends the Qx mapping list to match, and hands off to the superclass. handleMessage passes
 * replies to convertToDatainterface, which, when the first operation has output rows, sends extra
 * queries that fill lookup maps keyed by index (tunnels, PWs or MSPWs, plus reverse tunnels). It
 * then calls handleRowData for each accepted row to join MEG data with those maps. The megtype and
 * location fields must be set first, since both later methods branch on them.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls.mplstpoam;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * <p>
 * 此业务处理类，完成MPLS OAM隧道侧的查询MEP的功能
 * </p>
 */
public class TEMplsTpOamTunnelQueryMep extends TENEExplorerBean
{
    
    /**
     * Read once when the class loads, so the resource file name below stays fixed for the life of
     * the JVM even if the language setting changes later.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    /**
     * Relative path built with the platform separator, so it is "ip/ptn/res/" on Unix and uses
     * backslashes on Windows.
     */
    private static final String BASE_PATH = "ip" + File.separator + "ptn" + File.separator + "res"
            + File.separator;
    
    /**
     * If getlanguage returned "en", this would be "ip/ptn/res/mpls/mpls_en.ini" on Unix.
     */
    private static final String STRING_SOURCE = BASE_PATH + "mpls" + File.separator + "mpls_"
            + LANGUAGE + ".ini";
    
    /**
     * Stays null until convertToDatainterface loads it for the NE. handleRowData reads the
     * "sourcenode" and "sinknode" labels from it, so it must be loaded before any row is built.
     */
    protected TEResourceUtil resourceUtil = null;
    
    /**
     * 用于保存静态随路OAM隧道的隧道ID与OutPut的信息，便于其他数据的填充
     */
    protected HashMap<String, Output> tunnelInfos = new HashMap<String, Output>();
    /**
     * 用于保存伪线的信息，便于其他数据的填充
     */
    protected HashMap<String, Output> pwInfos = new HashMap<String, Output>();
    /**
     * 用于保存多段伪线的信息，便于其他数据的填充
     */
    protected HashMap<String, Output> mspwInfos = new HashMap<String, Output>();
    /**
     * 用于保存静态随路OAM隧道的反向隧道信息
     */
    protected HashMap<String, Output> reversetunnelInfos = new HashMap<String, Output>();
    
    /**
     * Value of the "location" parameter from the first input row. The code tests it for "1" and
     * "2" when choosing queries and filling columns.
     */
    protected String location = "";
    
    /**
     * Value of the "megtype" parameter. "1" loads tunnel data, "4" loads multi-segment PW data,
     * and any other value, including the initial "", loads PW data.
     */
    protected String megtype = "";
    
    /**
     * <p>
     * 子类可选实现的方法，如果无需重载，可以忽略
     * </p>
     * 
     * @param neid - 网元ID
     * @param subFunc - 子功能通用结构体
     * @param inputData - 界面传入的数据
     * @param memeryData - 网管内存中的数据
     * @param user - 登入用户名
     * @param ipAddress - 登入主机Ip
     * @return 输出到界面的数据
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        // Reads row 0 only, and uses getRowParams and getParam results directly. The input must
        // carry both "location" and "megtype" in its first row.
        location = inputData.getBussinessParams().getRowParams(0).getParam("location").getValue();
        megtype = inputData.getBussinessParams().getRowParams(0).getParam("megtype").getValue();
        // Keeps the mappings at indices 1 to 3 as objects before anything is removed. The removals
        // below are by object, so they still hit the intended entries after earlier removals shift
        // the list.
        QxMapping qx1 = subFunc.getQxMapping(1);
        QxMapping qx2 = subFunc.getQxMapping(2);
        QxMapping qx3 = subFunc.getQxMapping(3);
        /**
         * MSPW不显示AIS状态
         */
        boolean removeAis = megtype.equals("2") || megtype.equals("4") || location.equals("2");
        // AIS is also dropped when the NE's special attribute marks AIS retrieval as unsupported,
        // whatever the megtype or location.
        removeAis = removeAis || TESpecialAttrMgr.getInstance().isNESupport(neid,
                "TE_FUNC_CFG_PTN_MPLSTUNNEL_BSCFG", "ATTR_MPLSTP_OAM_NOT_SUPPORT_GET_AIS");
        if (removeAis)
        {
            // For megtype "4" this removal happens, and the one at the next branch removes qx2 and
            // qx3 too. So all three captured mappings are dropped.
            subFunc.removeQxMapping(qx1);
        }

        // The GAL mode query is appended only when megtype is "2", location is "1" and the NE
        // supports the GAL mode attribute. It lands after any mappings already in the list.
        if ((megtype.equals("2"))
                && (location.equals("1"))
                && TESpecialAttrMgr.getInstance().isNESupport(neid,
                        "TE_FUNC_CFG_PTN_MPLSTUNNEL_BSCFG", "MPLS_ATTR_SUPPORT_GALMODE"))
        {
            subFunc.addQxMapping(new QxMapping("NSCMD_MPLSTP_OAM_GET_GALMODE"));
        }
        // Megtypes "1" and "4" skip the two mappings captured at indices 2 and 3.
        if (megtype.equals("1") || megtype.equals("4"))
        {
            subFunc.removeQxMapping(qx2);
            subFunc.removeQxMapping(qx3);
        }
        
        // The count is taken after the removals above. The loop stops at the first LCK mapping:
        // removing it shifts the list, so continuing with the old length could read past the end.
        if (TESpecialAttrMgr.getInstance().isNENotSupport(neid,
                "TE_FUNC_CFG_PTN_MPLSTUNNEL_BSCFG", "MPLS_ATTR_SUPPORT_LCKSTATE"))
        {
            int len = subFunc.getQxMappingCount();
            QxMapping qx;
            for (int i = 0; i < len; i++)
            {
                qx = subFunc.getQxMapping(i);
                if (subFunc.getQxMapping(i).getContent()
                        .equalsIgnoreCase("NSCMD_MPLSTP_OAM_GET_LCK"))
                {
                    subFunc.removeQxMapping(qx);
                    break;
                }
            }
        }
        
        // The adjusted mapping list, and the location and megtype fields set above, go to the
        // superclass processing.
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }
    
    /**
     * <p>
     * 子类重载的必须实现的方法，通过得到的消息构造返回对Agent的Xml内容
     * </p>
     * 
     * @param neid - 网元ID
     * @param operationList - NE返回来的Operation
     * @param subfunc - 子功能通用结构体
     * @param filterErrorCodeList - 过滤的错误码
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
            ArrayList filterErrorCodeList)
    {
        // Stores the result in the inherited outputData. The result is null when the operation
        // list is null or empty.
        outputData = convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
    }
    
    /**
     * <p>
     * 对Operation的结果的数据进行加工
     * </p>
     * 
     * @param neid - 网元ID
     * @param subfunc - 子功能通用结构体结构体
     * @param operationList - 封装的Operation
     * @param filterErrorCodeList - 过滤的错误码
     * @return 给前台返回数据的Datainterface数据结构
     */
    public Datainterface convertToDatainterface(int neid, SubFunc subfunc, ArrayList operationList,
            ArrayList filterErrorCodeList)
    {
        // A null filter list is replaced by an empty one, so the contains checks during row
        // handling never act on null.
        if (null == filterErrorCodeList)
        {
            filterErrorCodeList = new ArrayList();
        }
        // Error rows are gathered from all operations before the empty check. They are attached as
        // one extra row near the end of the method.
        ArrayList errorData = TEDataConverter.joinOperation(neid, subfunc, operationList,
                filterErrorCodeList);
        Operation operation = null;
        // With no operations, no output object is built and null is returned.
        if ((null == operationList) || (0 == operationList.size()))
        {
            return null;
        }
        
        RowParams rowparams = null;
        Input input = null;
        Output output = null;
        // succ is set when any operation has no outputs or any row passes handleRowError. fault is
        // set when joinOperation returned errors. verify_succ is not changed in this method.
        boolean succ = false;
        boolean fault = false;
        boolean row_succ = false;
        boolean verify_succ = true;
        
        // 存放数据的数据结构
        Datainterface tmpOutputData = new Datainterface();
        tmpOutputData.setBussinessParams(new BussinessParams());
        
        // 缓存隧道的ID信息，用于填充反向隧道的字符串
        Operation tmp = (Operation) operationList.get(0);
        // The lookup maps are filled only when the first operation returned rows. Other operations
        // do not affect this choice.
        if (tmp.getOutputCount() > 0)
        {
            // Only one entity map is loaded per call, chosen by megtype: "1" loads static tunnels,
            // "4" loads MSPWs, and anything else loads PWs.
            if (megtype.equals("1"))
            {
                getTunnelInfo();
            }
            else if(megtype.equals("4"))
            {
                getMSPWInfo();
            }
            else
            {
                getPWInfo();
            }
            
            // The reverse-tunnel map is used by handleRowData together with tunnelInfos. Both are
            // loaded only for megtype "1" at location "1".
            if (megtype.equals("1") && location.equals("1"))
            {
                getReversetunnelInfo();
            }
        }
        
        // Loaded per NE before the row loop, since handleRowData needs it to label the reverse
        // tunnel text.
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        int len = operationList.size();
        for (int i = 0; i < len; i++)
        {
            operation = (Operation) operationList.get(i);
            // 处理Operation中能通过ID获取名称的字段
            TEDataConverter.handleSpecialStr(operation);
            
            input = operation.getInput();
            
            // An operation that returned no rows still counts as success for the final error
            // message.
            if (operation.getOutputCount() == 0)
            {
                succ = true;
            }
            int size = operation.getOutputCount();
            
            for (int row = 0; row < size; row++)
            {
                output = operation.getOutput(row);
                rowparams = new RowParams();
                
                // handleRowError decides, using the filter list, whether this row is accepted at
                // all.
                row_succ = TEDataConverter.handleRowError(output, filterErrorCodeList);
                if (row_succ)
                {
                    succ = true;
                    
                    /** 当前Row，有两种状态：全部为对于筛选的错误，或者完全成功 */
                    boolean flag = false;
                    // Each fault code is parsed with Integer.valueOf, so a non-numeric code
                    // throws. For example, a row whose only fault code is "0" sets flag, because 0
                    // is not in the filter list, and is then rendered.
                    int errorSize = output.getFaultCount();
                    for (int faultIndex = 0; faultIndex < errorSize; faultIndex++)
                    {
                        if (!filterErrorCodeList.contains(Integer.valueOf(output.getFault(faultIndex).getCode())))
                        {
                            flag = true;
                            break;
                        }
                    }
                    /** 当前Row，有两种状态：全部为对于筛选的错误，或者完全成功 */
                    if (!flag)
                    {
                        // When no fault is outside the filter list, the whole row loop for this
                        // operation ends. This includes a row with no faults at all. The row is
                        // not added, and later rows of the same operation are skipped.
                        break;
                    }
                    
                    handleRowData(neid, subfunc, rowparams, input, output);
                    flag = false;
                }
                else
                {
                    // A rejected row is ignored when its operation returned more than one output.
                    if (1 != operation.getOutputCount())
                    {
                        // 同一个Operation中存在有正确的输出，则对于错误的Output不做处理
                    }
                    else
                    {
                        // For a lone rejected output, the row is still rendered if every part of
                        // output 0 reports hasDefault. With zero parts, hasDefault stays true and
                        // the row is rendered.
                        boolean hasDefault = true;
                        int count = operation.getOutput(0).getPartCount();
                        for (int index = 0; index < count; index++)
                        {
                            if (!operation.getOutput(0).getPart(index).hasDefault())
                            {
                                hasDefault = false;
                                break;
                            }
                        }
                        
                        if (hasDefault)
                        {
                            handleRowData(neid, subfunc, rowparams, input, output);
                        }
                    }
                }
                // Rows that gained no parameters, such as rejected rows that were not rendered,
                // are not added to the output.
                if (0 != rowparams.getParamCount())
                {
                    tmpOutputData.getBussinessParams().addRowParams(rowparams);
                }
                
                row_succ = false;
            }
        }
        
        /** 处理通用的Operation的错误阵列信息 */
        if ((null != errorData) && (0 != errorData.size()))
        {
            // All collected error entries go into a single extra RowParams, appended after the
            // data rows.
            fault = true;
            rowparams = new RowParams();
            RowErrors rErrors = null;
            int size = errorData.size();
            for (int i = 0; i < size; i++)
            {
                rErrors = (RowErrors) errorData.get(i);
                rowparams.addRowErrors(rErrors);
            }
            tmpOutputData.getBussinessParams().addRowParams(rowparams);
        }
        
        // The placeholder message is always replaced by one of the three branches below.
        tmpOutputData.setErrorMessage(new ErrorMessage());
        // getErrorMessage gets argument 0 when some output succeeded and there were no errors, 2
        // when nothing succeeded and errors exist, and 1 otherwise. For example, one good row plus
        // an error entry gives succ true and fault true, so the argument is 1.
        if (succ && !fault)
        {
            tmpOutputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        }
        /** 返回错误消息的三种情况 */
        else if ((!succ && fault) || (!verify_succ))
        {
            tmpOutputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
        }
        else
        {
            tmpOutputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
        }
        /** 返回错误信息结束 */
        
        return tmpOutputData;
    }
    
    /**
     * <p>
     * 发送消息，获取隧道的基本信息
     * </p>
     */
    private void getTunnelInfo()
    {
        // Builds a separate static-tunnel query for the inherited neid field, with tunnelindex set
        // to "0", and sends it outside the mapping list.
        ArrayList<Operation> operations = new ArrayList<Operation>();
        Operation operation = TECreateObjectFactory.getOperation(neid,
                "NSCMD_CFG_MPLS_GET_STATICTUNNEL");
        
        Input input = operation.getInput();
        input.getPart("tunnelindex").setValue("0");
        operations.add(operation);
        
        // 发送消息，进行隧道数据的获取
        int result = sendMessage(neid, operations);
        
        Output out = null;
        if (result == 0)
        {
            Operation oper = operations.get(0);
            // 获得第一行输出的数据，如果无LSP没有数据输出的情况
            out = oper.getOutput(0);
            // Only the first fault of the first output is checked. If its code is not "0", nothing
            // is stored, and an output without faults would fail here.
            if (!out.getFault(0).getCode().equals("0"))
            {
                return;
            }
            
            String tunnelindex = null;
            int len = oper.getOutputCount();
            // Each output row is stored under its tunnelindex part. A repeated index overwrites
            // the earlier entry.
            for (int i = 0; i < len; i++)
            {
                out = oper.getOutput(i);
                tunnelindex = out.getPartValue("tunnelindex");
                tunnelInfos.put(tunnelindex, out);
            }
        }
    }
    
    /**
     * <p>
     * 发送消息，获取多段伪线的基本信息
     * </p>
     */
    private void getMSPWInfo()
    {
        // Same pattern as the tunnel query, but for MSPWs with mspwindex set to "0". The results
        // go to mspwInfos.
        ArrayList<Operation> operations = new ArrayList<Operation>();
        Operation operation = TECreateObjectFactory
                .getOperation(neid, "NSCMD_PTN_MPLS_PW_GET_MSPW");
        Input input = operation.getInput();
        input.getPart("mspwindex").setValue("0");
        operations.add(operation);
        
        // 发送消息，进行多段伪线数据的获取
        int result = sendMessage(neid, operations);
        
        Output out = null;
        if (result == 0)
        {
            Operation oper = operations.get(0);
            // 获得第一行输出的数据，如果无LSP没有数据输出的情况
            out = oper.getOutput(0);
            // A first fault code other than "0" leaves mspwInfos unchanged.
            if (!out.getFault(0).getCode().equals("0"))
            {
                return;
            }
            
            String tunnelindex = null;
            int len = oper.getOutputCount();
            for (int i = 0; i < len; i++)
            {
                // Rows are keyed by mspwindex. handleRowData looks them up by the MEG's megindex
                // value.
                out = oper.getOutput(i);
                tunnelindex = out.getPartValue("mspwindex");
                mspwInfos.put(tunnelindex, out);
            }
        }
    }
    
    /**
     * <p>
     * 发送消息，获取伪线的基本信息
     * </p>
     */
    private void getPWInfo()
    {
        // Same pattern for PWs with pwIndex set to "0". The results go to pwInfos.
        ArrayList<Operation> operations = new ArrayList<Operation>();
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_GET_PW");
        Input input = operation.getInput();
        input.getPart("pwIndex").setValue("0");
        operations.add(operation);
        
        // 发送消息，进行伪线数据的获取
        int result = sendMessage(neid, operations);
        
        Output out = null;
        if (result == 0)
        {
            Operation oper = operations.get(0);
            // 获得第一行输出的数据，如果无LSP没有数据输出的情况
            out = oper.getOutput(0);
            // A first fault code other than "0" leaves pwInfos unchanged.
            if (!out.getFault(0).getCode().equals("0"))
            {
                return;
            }
            
            String tunnelindex = null;
            int len = oper.getOutputCount();
            for (int i = 0; i < len; i++)
            {
                // Rows are keyed by pwIndex. A repeated index keeps only the last row.
                out = oper.getOutput(i);
                tunnelindex = out.getPartValue("pwIndex");
                pwInfos.put(tunnelindex, out);
            }
        }
    }
    
    /**
     * <p>
     * 发送消息，获取反向隧道对应的隧道ID信息
     * </p>
     */
    private void getReversetunnelInfo()
    {
        // Queries reverse-tunnel data with tunnelindex set to "0". Each stored row carries the
        // "rtunnelindex" part that handleRowData resolves through tunnelInfos.
        ArrayList<Operation> operations = new ArrayList<Operation>();
        Operation operation = TECreateObjectFactory.getOperation(neid,
                "NSCMD_GET_ETHN_TUNNEL_SENDREVERSETUNNEL");
        
        Input input = operation.getInput();
        input.getPart("tunnelindex").setValue("0");
        operations.add(operation);
        
        // 发送消息，进行隧道数据的获取
        int result = sendMessage(neid, operations);
        
        Output out = null;
        if (result == 0)
        {
            Operation oper = operations.get(0);
            // 获得第一行输出的数据，如果无LSP没有数据输出的情况
            out = oper.getOutput(0);
            // A first fault code other than "0" leaves reversetunnelInfos unchanged.
            if (!out.getFault(0).getCode().equals("0"))
            {
                return;
            }
            
            String tunnelindex = null;
            int len = oper.getOutputCount();
            for (int i = 0; i < len; i++)
            {
                // Rows are keyed by tunnelindex, the same key that handleRowData takes from
                // megindex.
                out = oper.getOutput(i);
                tunnelindex = out.getPartValue("tunnelindex");
                reversetunnelInfos.put(tunnelindex, out);
            }
        }
    }
    
    /**
     * <p>
     * 处理单行数据的返回
     * </p>
     * 
     * @param neid - 网元ID
     * @param subfunc - 子功能通用结构体
     * @param rowparams - 每行数据的参数
     * @param input - Operation中的Input
     * @param output - 输出数据的Output
     */
    protected void handleRowData(int neid, SubFunc subfunc, RowParams rowparams, Input input,
            Output output)
    {
        Param param = null;
        
        Output tunnelinfo = null;
        Output reversetunnelInfo = null;
        // megindex is the join key for every lookup map and is emitted as the "tunnelindex"
        // column.
        String tunnelindex = output.getPartValue("megindex");
        param = new Param();
        param.setName("tunnelindex");
        param.setValue(tunnelindex);
        rowparams.addParam(param);
        tunnelinfo = tunnelInfos.get(tunnelindex);
        // Columns the maps cannot fill keep "-". That includes direction, so the reverse-tunnel
        // check below fails for rows with no tunnel entry.
        String tunnelid = "-";
        String name = "-";
        String nodetype = "-";
        String direction = "-";
        String srcnode = "-";
        String snknode = "-";
        String lsrId = "-";
        String sendpwID = "-";
        String galenable = "-";
        
        if (null != tunnelinfo)
        {
            tunnelid = tunnelinfo.getPartValue("tunnelid");
            name = IOStreamConvertor.replaceSpecialStr(tunnelinfo.getPartValue("name"));
            nodetype = tunnelinfo.getPartValue("nodetype");
            direction = tunnelinfo.getPartValue("direction");
            srcnode = tunnelinfo.getPartValue("srcnode");
            snknode = tunnelinfo.getPartValue("snknode");
        }
        // The lookups run in the order tunnel, PW, MSPW. If more than one map held this key, the
        // later one would overwrite tunnelid and nodetype. lsrId, sendpwID and galenable come from
        // the MEG output only when a PW entry exists.
        tunnelinfo = pwInfos.get(tunnelindex);
        if (null != tunnelinfo)
        {
            tunnelid = tunnelinfo.getPartValue("pwID");
            nodetype = tunnelinfo.getPartValue("serviceType");
            lsrId = output.getPartValue("lsrId");
            sendpwID = output.getPartValue("sendpwID");
            galenable = output.getPartValue("galenable");
        }
        tunnelinfo = mspwInfos.get(tunnelindex);
        if (null != tunnelinfo)
        {
            tunnelid = tunnelinfo.getPartValue("mspwid");
            nodetype = tunnelinfo.getPartValue("servicetype");
            name = IOStreamConvertor.replaceSpecialStr(tunnelinfo.getPartValue("mspwname"));
        }
        // 实体标识
        rowparams.addParam(new Param("tunnelid", tunnelid));
        
        // For megtype "2" at location "1", the PW index and ID are also emitted under their own
        // column names.
        if (megtype.equals("2") && location.equals("1"))
        {
            rowparams.addParam(new Param("pwIndex", tunnelindex));
            // tunnelid变量此时存放的是pwID
            rowparams.addParam(new Param("pwID", tunnelid));
        }
        
        // 实体名称
        rowparams.addParam(new Param("name", name));
        // 实体类型
        rowparams.addParam(new Param("nodetype", nodetype));
        // 所在端
        rowparams.addParam(new Param("direction", direction));
        
        // Both stay "-" unless a reverse-tunnel entry exists and the tunnel direction is "0".
        String reversetunnel = "-";
        String rTunnelIndex = "-";
        reversetunnelInfo = reversetunnelInfos.get(tunnelindex);
        // 反向隧道
        if ((null != reversetunnelInfo) && (direction.equals("0")))
        {
            rTunnelIndex = reversetunnelInfo.getPartValue("rtunnelindex");
            // When the reverse-tunnel index equals the literal 4294967295, the column is left
            // blank and no lookup in tunnelInfos is done. Any other value that getTunnelInfo did
            // not load leaves "-"; a loaded one must have srcnode and snknode that parse as longs.
            if ("4294967295".equals(rTunnelIndex))
            {
                reversetunnel = "";
            }
            else if (null != tunnelInfos.get(rTunnelIndex))
            {
                Output tmpTunnel = tunnelInfos.get(rTunnelIndex);
                String tmpTunnelid = tmpTunnel.getPartValue("tunnelid");
                String tmpSrcnode = tmpTunnel.getPartValue("srcnode");
                String tmpSnknode = tmpTunnel.getPartValue("snknode");
                
                // The nodes are stored as numeric strings and shown as dotted addresses.
                // Long.parseLong throws on a null or non-numeric value.
                tmpSrcnode = IPAddressUtil.convertIPLongToStr(Long.parseLong(tmpSrcnode));
                tmpSnknode = IPAddressUtil.convertIPLongToStr(Long.parseLong(tmpSnknode));
                
                StringBuffer sb = new StringBuffer();
                // With tunnelid "5", the result reads like "5(<sourcenode label>:<src
                // address>,<sinknode label>:<sink address>)", with the labels taken from the
                // language resource file.
                sb.append(tmpTunnelid).append("(")
                        .append(resourceUtil.getString("sourcenode")).append(":").append(tmpSrcnode)
                        .append(",").append(resourceUtil.getString("sinknode")).append(":")
                        .append(tmpSnknode).append(")");
                
                reversetunnel = sb.toString();
            }
            
        }
        // 反向隧道
        rowparams.addParam(new Param("reversetunnel", reversetunnel));
        // The raw reverse index is emitted next to the display text, and stays "-" when no lookup
        // was done.
        rowparams.addParam(new Param("rTunnelIndex", rTunnelIndex));
        
        // OAM状态
        String oamstat = output.getPartValue("oamstat");
        rowparams.addParam(new Param("oamstat", oamstat));
        // MEG标识类型
        String megidtype = output.getPartValue("megidtype");
        rowparams.addParam(new Param("megidtype", megidtype));
        // MEG标识
        String megid = output.getPartValue("megid");
        rowparams.addParam(new Param("megid", megid));
        // MEG等级
        String meglevel = output.getPartValue("meglevel");
        rowparams.addParam(new Param("meglevel", meglevel));
        // MEP ID/MIP ID
        String mepormipid = output.getPartValue("mepormipid");
        rowparams.addParam(new Param("mepormipid", mepormipid));
        // RMEP ID
        String rmepormipid = output.getPartValue("rmepormipid");
        rowparams.addParam(new Param("rmepormipid", rmepormipid));
        String detectionmode = output.getPartValue("detectionmode");
        rowparams.addParam(new Param("detectionmode", detectionmode));
        String ccstatus = output.getPartValue("ccstatus");
        rowparams.addParam(new Param("ccstatus", ccstatus));
        String ccpri = output.getPartValue("ccpri");
        rowparams.addParam(new Param("ccpri", ccpri));
        String ccperiod = output.getPartValue("ccperiod");
        rowparams.addParam(new Param("ccperiod", ccperiod));
        // 锁定状态
        String lockstatus = output.getPartValue("lockstatus");
        // A null lock status becomes an empty string rather than a null value.
        lockstatus = lockstatus == null ? "" : lockstatus;
        rowparams.addParam(new Param("lockstatus", lockstatus));
        // AIS状态
        String aisstatus = output.getPartValue("aisstatus");
        // The same megtype and location cases that dropped the AIS mapping force "-" here. The
        // NE-attribute case only removes the query and leaves whatever getPartValue returns.
        if (location.equals("2") || megtype.equals("2") || megtype.equals("4"))
        {
            aisstatus = "-";
        }
        rowparams.addParam(new Param("aisstatus", aisstatus));
        
        // 近端LSP状态
        rowparams.addParam(new Param("lspstat", "-"));
        // 近端LSP故障类型
        rowparams.addParam(new Param("lspdefecttype", "-"));
        // 中断持续时间
        rowparams.addParam(new Param("disablelspduration", "-"));
        // LSP故障定位
        rowparams.addParam(new Param("lspdefectloc", "-"));
        // 远端LSP状态
        rowparams.addParam(new Param("lspstat_far", "-"));
        // 远端LSP故障类型
        rowparams.addParam(new Param("lspdefecttype_far", "-"));
        // 远端中断持续时间
        rowparams.addParam(new Param("disablelspduration_far", "-"));
        // 远端LSP故障定位
        rowparams.addParam(new Param("lspdefectloc_far", "-"));
        // SD门限
        String sdthreshold = output.getPartValue("sdthreshold");
        rowparams.addParam(new Param("sdthreshold", sdthreshold));
        // SF门限
        String sfthreshold = output.getPartValue("sfthreshold");
        rowparams.addParam(new Param("sfthreshold", sfthreshold));
        // 源节点
        rowparams.addParam(new Param("srcnode", srcnode));
        // 汇节点
        rowparams.addParam(new Param("snknode", snknode));
        
        // LSR ID
        rowparams.addParam(new Param("lsrId", lsrId));
        // 发送PW ID
        rowparams.addParam(new Param("sendpwID", sendpwID));
        // GAL 字段
        rowparams.addParam(new Param("galenable", galenable));
        // LM模式
        rowparams.addParam(new Param("lmmode", "-"));
        String galmode = output.getPartValue("galmode");
        // A null GAL mode becomes an empty string. Only some requests add the GAL mode query.
        galmode = galmode == null ? "" : galmode;
        rowparams.addParam(new Param("galmode", galmode));
        
    }
    
    /**
     * Three error codes, autoboxed to Integer so they match the Integer.valueOf lookups in
     * convertToDatainterface. A row whose faults all come from this list is not shown.
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList errorList = new ArrayList();
        errorList.add(38662);
        errorList.add(37898);
        errorList.add(38737);
        return errorList;
    }
    
}
