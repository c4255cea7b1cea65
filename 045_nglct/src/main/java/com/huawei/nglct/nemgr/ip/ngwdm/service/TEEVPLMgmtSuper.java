/*
 * Serves two query requests for a network element and hands any other subfunction to the inherited
 * handling: an EVPL query (code 2108702) and a port-attribute query (code 2173799).
 * performBussinessProcess asks TEEthE2EUnActiveEVPLMgr for the operations, sends them, and passes
 * the responses to handleMessage, which routes each response to a parser by its command id. For
 * EVPL queries, the link-list parsers create TEEVPL objects in the class-wide eplList and
 * evplList, and the attribute parsers then update those links by upLinkID. coupleEvplList next
 * pairs links into direction-1 entries using the subclass's isCoupleQinQEvpl, and each link
 * becomes an output row carrying its SNCP flag. Attribute responses only touch links that already
 * exist, so they matter only when the link-list response comes before them in the operation list.
 * Port queries instead merge per-port fields into sorted TEEVPLPortProperty rows.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.service;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.ip.ngwdm.service.db.TEEthE2EUnActiveEVPLMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.cache.TETimeStatMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * EVPL管理
 */
public abstract class TEEVPLMgmtSuper extends TENEExplorerBean
{
    /**
     * Static, so one list is shared by every instance. It holds plain VLAN-switch links from
     * parseVlanSwitchLink and is cleared at the start of each EVPL query. getOperResult reads this
     * field directly to decide whether a command counts as a success.
     */
    protected static ArrayList eplList = new ArrayList();

    /**
     * Static list of QinQ links from parseQinQLink and C-aware transit links from
     * parseVlanSwitchLink. The attribute parsers update entries in it, and coupleEVPL splits it
     * into ingress, egress and transit groups.
     */
    protected static ArrayList evplList = new ArrayList();

    /**
     * Per-instance list of TESNCPINFO work/protect link-id pairs that handleSncpList fills and
     * addSncpFlag reads.
     */
    protected ArrayList sncpList = new ArrayList();

    /**
     * Result codes that getOperResult adds together: 0 means nothing happened, 1 means success
     * only, 2 means failures only, and 3 (2 + 1) means both occurred.
     */
    protected static final int INI_VAULE = 0;

    protected static final int SUCESS = 1;

    protected static final int FAILED = 2;

    protected static final int PART_FAILED = 3;

    /**
     * Values stored in TEEVPL.linkType. 0 marks a plain VLAN-switch link. coupleEVPL groups QinQ
     * links as ingress (6, 7), egress (8, 9) and transit (10, 20).
     */
    public static final int TYPE_LINK = 0;

    public static final int TYPE_QINQINLINKSL = 6;

    public static final int TYPE_QINQINLINKDL = 7;

    public static final int TYPE_QINQELINKSL = 8;

    public static final int TYPE_QINQELINKDL = 9;

    public static final int TYPE_QINQTRANSIT = 10;

    public static final int TYPE_TRANSIT_CVLAN = 20;

    /**
     * Command ids compared with Operation.getCmdid() to route each response. Where a base command
     * has an _EX or _FOROTN variant, both are handled alike.
     */
    private static final int NSCMD_ETHN_GET_PORT_TYPE = 30793;

    private static final int NSCMD_ETHN_GET_PORTENABLE = 29090;

    private static final int NSCMD_ETHN_GET_ETHTAG = 29122;

    private static final int NSCMD_ETHN_GET_PORT_TYPE_EX = 34189;

    private static final int NSCMD_ETHN_GET_PORTENABLE_EX = 34181;

    private static final int NSCMD_ETHN_GET_ETHTAG_EX = 34185;

    private static final int NSCMD_ETHN_GET_LINKID_NAME = 38164;

    private static final int NSCMD_ETHN_GET_VLANSWITCHLINK = 31443;

    private static final int NSCMD_ETHN_GET_QINQLINK = 31458;

    private static final int NSCMD_ETHN_GET_QINQINLINKDEFVLANPRI = 31460;

    private static final int NSCMD_ETHN_GET_VLANSWITCHLINK_EX = 34293;

    private static final int NSCMD_ETHN_GET_QINQLINK_EX = 34298;

    private static final int NSCMD_ETHN_GET_QINQINLINKDEFVLANPRI_EX = 34300;

    private static final int NSCMD_ETHN_GET_VLANSNCP_OAMEN = 31597;

    private static final int NSCMD_ETHN_GET_VLANSNCP_OAMEN_EX = 34233;

    private static final int NSCMD_ETHN_GET_VLANSNCP = 34235;

    private static final int NSCMD_ETHN_GET_LINKLPT_EN = 37984;

    private static final int NSCMD_ETHN_GET_LINKLPT_OAMPARA = 37986;

    private static final int NSCMD_ETHN_GET_LINKLPT_HOTIME = 37988;

    private static final int NSCMD_ETHN_GET_LINKLPT_EN_FOROTN = 38029;

    private static final int NSCMD_ETHN_GET_LINKLPT_OAMPARA_FOROTN = 38031;

    private static final int NSCMD_ETHN_GET_LINKLPT_HOTIME_FOROTN = 38033;

    /**
     * PE_TYPE value that makes parseVlanSwitchLink turn a plain link into TYPE_TRANSIT_CVLAN,
     * which sends the link to evplList instead of eplList.
     */
    private static final int C_AWARE = 5;

    /**
     * Read by coupleEvplList. showCouple chooses between pairing links and passing them through
     * unchanged. showShared decides whether evplList entries appear in the output at all.
     */
    protected boolean showCouple = true;

    protected boolean showShared = true;

    /**
     * Static slot id used as the slotid input when parseVlanSwitchLink queries a port type. It
     * starts at -1. The local slotID variables in performBussinessProcess and handleMessage shadow
     * this field rather than set it.
     */
    protected static int slotID = -1;

    /**
     * 删除成功
     */
    private static final String OPERSUCC = "0";
    
    /**
     * Returned by getTimeOut and also passed to sendCommand for the per-port type lookups.
     */
    private static final int TIMEOUT = 180;

    /**
     * e2e接口
     */

    private TEEthE2EUnActiveEVPLMgr e2eVplMgr;

    /**
     * 接口函数，统一处理消息传送
     * 
     * @param neid NE的ID
     * @param subFunc 子功能
     * @param inputData 输入参数
     * @param memoryData 缓存数据
     * @param user 操作用户
     * @param ipAddress 客户端IP地址
     * @return 输出数据
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memoryData, String user,
            String ipAddress)
    {
        // Any exception in this flow is logged and turned into a null return, so callers must
        // handle null rather than an error message.
        try
        {
            // Stores the request on inherited fields that modifyInputParams, sendMessage,
            // handleMessage and writeLog read later.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;

            // A fresh E2E helper is created per request. Its instance hooks run after sending and
            // again before the response is parsed.
            e2eVplMgr = new TEEthE2EUnActiveEVPLMgr(neid, subFunc);

            TEEthE2EUnActiveEVPLMgr.doBeforePerform(neid, subFunc, inputData);

            modifyInputParams();
            outputData = new Datainterface();

            List<RowParams> inactiveRowList = new ArrayList<RowParams>();
            // Builds the NE operations. Rows for inactive EVPLs are collected into inactiveRowList
            // rather than turned into operations.
            operationList = TEEthE2EUnActiveEVPLMgr.getOperation(neid, subFunc, inputData, memeryData, inactiveRowList);
            // Returns early with error code 0 only when there is neither an NE operation nor an
            // inactive row. A null list also ends here, which keeps the later isEmpty call from
            // failing on null.
            if (null == operationList || (operationList.size() == 0 && inactiveRowList.isEmpty()))
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }

            //用于存放完成删除激活EVPL操作后需要对请求进行处理的操作
            List<Operation> delUnActiveOper = new ArrayList<Operation>();
            // Integrated status decides whether the E2E helper also removes EVPL records from the
            // database. The same flag goes to the hooks before and after sending.
            boolean isDelDB = isDelEVPLFromDB();

            // delUnActiveOper is handed to this hook so it can collect operations for
            // doAfterSendMessage to process once sending is done.
            TEEthE2EUnActiveEVPLMgr.doBeforeSendMessage(neid, subFunc, inputData, delUnActiveOper, isDelDB);

            int result = 0;
            //只有operationList里面有需要处理的操作才执行，否则不执行，以免出现空消息表现
            if (!operationList.isEmpty())
            {
                //统计该方法后台响应时间
                TETimeStatMgr timer = new TETimeStatMgr(TETimeStatMgr.FLAG_LOG);
                timer.startStat("send TEEVPLMgmtSuper time2:");
                // sendMessage returns 0 on success. Any other value is looked up as an error code
                // for the output.
                result = sendMessage(neid);
                timer.stopStat(TELogFactory.getE2ELogger());
            }
            // Slot id read from the input rows for the post-send E2E step.
            int slotID = TEEthE2EUnActiveEVPLMgr
                    .getSlotIDFromRow(inputData.getBussinessParams()
                            .getRowParamList());
            // Runs whether or not sending succeeded, and also when nothing was sent because
            // operationList was empty.
            e2eVplMgr.doAfterSendMessage(slotID, operationList, delUnActiveOper, isDelDB);
            // result stays 0 when nothing was sent, so handleMessage also runs on an empty
            // operationList.
            if (result == 0)
            {
                handleMessage(neid, operationList, subFunc);
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(result));
            }

            //如果inputData里面有需要打印日志的标志位,则需要打印日志
            Param isLogFlagParam = inputData.getBussinessParams().getRowParams(0).getParam("isLogFlag");
            // Only the exact string "0" in the first row's isLogFlag parameter suppresses the log.
            // A missing parameter leaves isLogFlag unchanged.
            if (isLogFlagParam != null && isLogFlagParam.getValue().equals("0"))
            {
                isLogFlag = false;
            }
            if (isLogFlag && isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        } catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        
        // Reached only on the normal path, after any logging, so a failed request returns null
        // without these NE id parameters being set.
        setNeIdParams();
        
        return outputData;
    }

    /**
     * 功能描述:是否删除数据库中的EVPL
     * 
     * @return boolean
     */
    protected boolean isDelEVPLFromDB()
    {
        // True exactly when the system manager reports integrated status. Subclasses can override
        // this to change when EVPL records are removed from the database.
        boolean isDel = false;
        if (TESysManagerBean.getInstance().isIntegratedStatus())
        {
            isDel = true;
        }
        return isDel;
    }

    /**
     * 功能描述:处理sendMessage返回给前台的操作列表
     * 
     * @param neid NE的ID
     * @param operationList 操作列表
     * @param subFunc 子功能
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subFunc)
    {
        // The slot id and the deletion flag reach the E2E helper before any response is parsed, so
        // its hook sees operationList first.
        int slotID = TEEthE2EUnActiveEVPLMgr
                .getSlotIDFromRow(inputData.getBussinessParams()
                        .getRowParamList());

        e2eVplMgr.doBeforeHandleMessage(slotID, operationList, isDelEVPLFromDB());

        // 查询EVPL
        if (subFunc.getCode() == 2108702)
        {
            handleQueryEVPLMessage(neid, operationList);
        }
        // 查询端口属性
        else if (subFunc.getCode() == 2173799)
        {
            handleQueryPortAttrMessgae(neid, operationList);
        }
        else
        {
            // Any subfunction code other than the two queries falls back to the inherited response
            // handling.
            super.handleMessage(neid, operationList, subFunc);
        }

    }

    /**
     * Fixed timeout for this bean, also reused for the port-type lookups in parseVlanSwitchLink.
     */
    @Override
    public int getTimeOut()
    {
        return TIMEOUT;
    }

    /**
     * Parses every response of an EVPL query, merges attribute responses into the links by
     * upLinkID, and pairs the links through coupleEvplList. It writes one row per resulting link,
     * plus any error rows, into a new BussinessParams attached to outputData.
     */
    private void handleQueryEVPLMessage(int neid, ArrayList operationList)
    {
        BussinessParams bussinessParams = new BussinessParams();
        outputData.setBussinessParams(bussinessParams);

        ArrayList returnList;
        Operation operation = null;

        // 清空缓存的值
        eplList.clear();
        // The static lists are emptied first so links from an earlier query cannot leak into this
        // one.
        evplList.clear();

        // Each handled command overwrites operResult, so the final code comes from the last
        // command that went through getOperResult. SNCP and unknown commands leave it unchanged.
        int operResult = 0;

        for (int i = 0, size = operationList.size(); i < size; i++)
        {
            operation = (Operation) operationList.get(i);

            // The attribute commands below only update links that are already in eplList or
            // evplList. They therefore take effect only for responses that come after this
            // link-list command in operationList.
            if (NSCMD_ETHN_GET_VLANSWITCHLINK == operation.getCmdid()
                    || NSCMD_ETHN_GET_VLANSWITCHLINK_EX == operation.getCmdid())
            {
                // 得到的是EPL和EVPL的l的部分信息, 不包括QinQ链路的信息
                operResult = getOperResult(bussinessParams, parseVlanSwitchLink(operation, eplList,
                        evplList));
            }
            else if (NSCMD_ETHN_GET_LINKID_NAME == operation.getCmdid())
            {
                //新增linkname属性
                operResult = getOperResult(bussinessParams, parseLinkname(operation, eplList,
                        evplList));
            }
            else if (NSCMD_ETHN_GET_QINQLINK == operation.getCmdid()
                    || NSCMD_ETHN_GET_QINQLINK_EX == operation.getCmdid())
            {
                // 得到QionQ链路的信息
                operResult = getOperResult(bussinessParams, parseQinQLink(operation, evplList));
            }
            else if (NSCMD_ETHN_GET_VLANSNCP_OAMEN == operation.getCmdid()
                    || NSCMD_ETHN_GET_VLANSNCP_OAMEN_EX == operation.getCmdid())
            {
                // 得到EVPL链路OAM 使能属性
                operResult = getOperResult(bussinessParams, parseOAMEnable(operation, eplList,
                        evplList));
            }
            else if (NSCMD_ETHN_GET_LINKLPT_EN == operation.getCmdid()
                    || NSCMD_ETHN_GET_LINKLPT_EN_FOROTN == operation.getCmdid()
                    || NSCMD_ETHN_GET_LINKLPT_OAMPARA == operation.getCmdid()
                    || NSCMD_ETHN_GET_LINKLPT_OAMPARA_FOROTN == operation.getCmdid()
                    || NSCMD_ETHN_GET_LINKLPT_HOTIME == operation.getCmdid()
                    || NSCMD_ETHN_GET_LINKLPT_HOTIME_FOROTN == operation.getCmdid())
            {
                //LPT相关属性,包括lptenable,lptOamEnable,delaytime等
                operResult = getOperResult(bussinessParams, parseLPTEnable(operation, eplList,
                        evplList));
            }
            else if (NSCMD_ETHN_GET_QINQINLINKDEFVLANPRI == operation.getCmdid()
                    || NSCMD_ETHN_GET_QINQINLINKDEFVLANPRI_EX == operation.getCmdid())
            {
                // 得到QionQ优先级的信息
                operResult = getOperResult(bussinessParams, parseVlanPri(operation, evplList));
            }
            else if (NSCMD_ETHN_GET_VLANSNCP == operation.getCmdid())
            {
                // SNCP pairs are stored for addSncpFlag and are not counted in operResult.
                handleSncpList(operation);
            }
            else
            {
                // 记录输出命令错误，忽略该报文
                TELogFactory.getNormalLogger().error("handleMessage() SFUN_QUERY_EVPL got an invalid cmd: "
                                + operation.getCmdid());
            }
        }

        // 组合EPL和EVPL,将组合后的list放置到outputdata中
        returnList = coupleEvplList(eplList, evplList);
        // addSncpFlag runs before toRowParams so that the flag is included in the row.
        TEEVPL link = null;
        RowParams rowparams = null;
        for (int i = 0, size = returnList.size(); i < size; i++)
        {
            link = (TEEVPL) returnList.get(i);

            //设置SNCP业务标志
            addSncpFlag(link);
            rowparams = link.toRowParams();
            bussinessParams.addRowParams(rowparams);
        }
        // Clearing returnList leaves the static lists untouched, so they keep this query's links.
        returnList.clear();

        // 错误码处理
        outputData.setErrorMessage(new ErrorMessage());
        // 根据需要设置operResult错误码
        handleOutputDataErrocode(neid, operResult);
    }

    /**
     * Builds one TEEVPL per fault-free output of a VLAN-switch-link response. It asks the NE for
     * the source port's type and files the link under eplList (plain) or evplList (C-aware
     * transit). Outputs rejected by TEIPUtils.handleRowError are returned as error rows.
     */
    protected ArrayList parseVlanSwitchLink(Operation operation, ArrayList eplList,
            ArrayList evplList)
    {
        ArrayList errList = new ArrayList();

        Output output = null;

        TEEVPL link = null;

        RowParams errRow = null;

        // 端口类型从发协议获得，不能从板块类型获取，因为一板可以同时配置两种类型端口
        ArrayList portTypeList = new ArrayList();
        // A single port-type Operation is reused for every lookup. Its input is rewritten with
        // slot and port, sent alone in portTypeList, and the list is emptied again afterwards.
        Operation oper = TECreateObjectFactory.getOperation(
                neid, "NSCMD_ETHN_GET_PORT_TYPE");
        // Caches port type by source port for the duration of this call, so each distinct port
        // costs one NE round-trip. For example, links on ports 3, 3, 4, 3, 4 trigger only two
        // queries.
        HashMap port2portTypeMap = new HashMap();
        String portType = "";

        int linkNum = operation.getOutputCount();

        for (int j = 0; j < linkNum; j++)
        {
            output = operation.getOutput(j);

            errRow = TEIPUtils.handleRowError(output);

            if (errRow != null)
            {
                errList.add(errRow);
                continue;
            }

            // 如果有错误码，表明该条记录有问题，不进行组合工作
            String errCode = output.getFault(0).getCode();

            // An output whose fault code is nonzero but was not turned into an error row is
            // skipped without being reported.
            if (!errCode.equals("0"))
            {
                continue;
            }

            link = new TEEVPL();

            int partNum = output.getPartCount();

            for (int k = 0; k < partNum; k++)
            {
                // Each part of the output sets the matching TEEVPL field.
                link.setPropValue(output.getPart(k));
            }

            // Defaults that make the link a plain, one-way entry. Only a C-aware source port
            // changes linkType below.
            link.direction = 0;
            link.linkType = TEEVPLMgmtSuper.TYPE_LINK;

            // 通过协议获取端口类型
            if (0 == Integer.parseInt(output.getFault(0).getCode()))
            {
                Integer temp = link.srcPort;

                if (port2portTypeMap.containsKey(temp))
                {
                    portType = (String) port2portTypeMap.get(temp);
                }
                else
                {
                    Input input = oper.getInput();

                    input.setPartValue("slotid", slotID + "");

                    input.setPartValue("port", link.srcPort + "");

                    portTypeList.add(oper);

                    TENECommMgr.getInstance().sendCommand(neid, portTypeList, getTimeOut());

                    Operation tmpOper = (Operation) portTypeList.get(0);

                    portTypeList.clear();

                    // The first output of the port-type reply supplies PE_TYPE. A non-numeric
                    // value makes the parseInt below throw, and performBussinessProcess then
                    // returns null.
                    Output ou = tmpOper.getOutput()[0];

                    portType = ou.getPartValue("PE_TYPE");

                    port2portTypeMap.put(temp, portType);
                }

                if (C_AWARE == Integer.parseInt(portType))
                {
                    link.linkType = TEEVPLMgmtSuper.TYPE_TRANSIT_CVLAN;
                }
            }

            // Links with upLinkID 0 or less are logged and dropped. A C-aware link goes to
            // evplList so that coupleEVPL pairs it under the transit rules.
            if (link.upLinkID > 0)
            {
                if (link.linkType == TEEVPLMgmtSuper.TYPE_TRANSIT_CVLAN)
                {
                    evplList.add(link);
                }
                else
                {
                    eplList.add(link);
                }
            }
            else
            {
                TELogFactory.getNormalLogger().error("parseVlanSwitchLink() invalid link=" + link);
            }
        }

        return errList;
    }

    /**
     * Copies oamEnable from each fault-free output onto the first link with the same upLinkID in
     * eplList and the first in evplList. An output with no matching link changes nothing. The new
     * TEEVPL only carries the parsed values.
     */
    private ArrayList parseOAMEnable(Operation operation, ArrayList eplList, ArrayList evplList)
    {
        ArrayList pErrList = new ArrayList();

        Output pOoutput = null;

        TEEVPL pLink = null;

        RowParams errRow = null;

        int linkNum = operation.getOutputCount();

        for (int j = 0; j < linkNum; j++)
        {
            pOoutput = operation.getOutput(j);

            errRow = TEIPUtils.handleRowError(pOoutput);

            if (errRow != null)
            {
                pErrList.add(errRow);
                continue;
            }

            // 如果有错误码，表明该条记录有问题，不进行组合工作
            String errCode = pOoutput.getFault(0).getCode();

            if (!errCode.equals("0"))
            {
                continue;
            }

            pLink = new TEEVPL();

            int partNum = pOoutput.getPartCount();

            for (int k = 0; k < partNum; k++)
            {
                pLink.setPropValue(pOoutput.getPart(k));
            }

            if (pLink.upLinkID > 0)
            {
                int len = eplList.size();

                for (int i = 0; i < len; i++)
                {
                    TEEVPL eplData = (TEEVPL) eplList.get(i);

                    if (eplData.upLinkID == pLink.upLinkID)
                    {
                        eplData.oamEnable = pLink.oamEnable;

                        break;
                    }
                }

                for (int i = 0, len1 = evplList.size(); i < len1; i++)
                {
                    TEEVPL eplData = (TEEVPL) evplList.get(i);

                    if (eplData.upLinkID == pLink.upLinkID)
                    {
                        eplData.oamEnable = pLink.oamEnable;

                        break;
                    }
                }
            }
            else
            {
                TELogFactory.getNormalLogger().error("parseVlanSwitchLink() invalid link=" + pLink);
            }

        }

        return pErrList;
    }

    /**
     * Copies linkname onto matching links the same way parseOAMEnable copies oamEnable. Unlike the
     * other parsers, it reads the fault code before calling handleRowError.
     */
    private ArrayList parseLinkname(Operation operation, ArrayList eplList, ArrayList evplList)
    {
        ArrayList pErrList = new ArrayList();

        Output pOoutput = null;

        TEEVPL pLink = null;

        RowParams errRow = null;

        int linkNum = operation.getOutputCount();

        for (int j = 0; j < linkNum; j++)
        {
            pOoutput = operation.getOutput(j);
            // The code is rewritten on the output object itself, so anything that reads this
            // Operation afterwards also sees success. No error row is produced for this case.
            String notSupporterrCode = pOoutput.getFault(0).getCode();
            // 不支持linkName属性时返回37898错误码，将错误码置为0并跳过该记录
            if (notSupporterrCode.equals(String.valueOf(37898)))
            {
                pOoutput.getFault(0).setCode("0");
                continue;
            }
            else
            {
                errRow = TEIPUtils.handleRowError(pOoutput);

                if (errRow != null)
                {
                    pErrList.add(errRow);
                    continue;
                }

                // 如果有错误码，表明该条记录有问题，不进行组合工作
                String errCode = pOoutput.getFault(0).getCode();

                if (!errCode.equals("0"))
                {
                    continue;
                }
            }
            pLink = new TEEVPL();

            int partNum = pOoutput.getPartCount();

            for (int k = 0; k < partNum; k++)
            {
                pLink.setPropValue(pOoutput.getPart(k));
            }

            if (pLink.upLinkID > 0)
            {
                int len = eplList.size();

                for (int i = 0; i < len; i++)
                {
                    TEEVPL eplData = (TEEVPL) eplList.get(i);

                    if (eplData.upLinkID == pLink.upLinkID)
                    {
                        eplData.linkname = pLink.linkname;

                        break;
                    }
                }

                for (int i = 0, len1 = evplList.size(); i < len1; i++)
                {
                    TEEVPL eplData = (TEEVPL) evplList.get(i);

                    if (eplData.upLinkID == pLink.upLinkID)
                    {
                        eplData.linkname = pLink.linkname;

                        break;
                    }
                }
            }
            else
            {
                TELogFactory.getNormalLogger().error("parseVlanSwitchLink() invalid link=" + pLink);
            }

        }

        return pErrList;
    }

    /**
     * Copies one group of LPT fields onto matching links, chosen by command id. Enable commands
     * copy lptenable, OAMPARA commands copy lptOamEnable and sendperiod, and HOTIME commands copy
     * delaytime.
     */
    private ArrayList parseLPTEnable(Operation operation, ArrayList eplList, ArrayList evplList)
    {
        ArrayList errList = new ArrayList();

        Output output = null;

        TEEVPL link = null;

        RowParams errRow = null;

        int linkNum = operation.getOutputCount();

        for (int j = 0; j < linkNum; j++)
        {
            output = operation.getOutput(j);

            errRow = TEIPUtils.handleRowError(output);

            if (errRow != null)
            {
                errList.add(errRow);
                continue;
            }

            // 如果有错误码，表明该条记录有问题，不进行组合工作
            String errCode = output.getFault(0).getCode();

            if (!errCode.equals("0"))
            {
                continue;
            }

            link = new TEEVPL();

            int partNum = output.getPartCount();

            for (int k = 0; k < partNum; k++)
            {
                link.setPropValue(output.getPart(k));
            }

            if (link.upLinkID > 0)
            {
                for (int i = 0, len = eplList.size(); i < len; i++)
                {
                    TEEVPL eplData = (TEEVPL) eplList.get(i);

                    if (eplData.upLinkID == link.upLinkID)
                    {
                        if (NSCMD_ETHN_GET_LINKLPT_EN == operation.getCmdid()
                                || NSCMD_ETHN_GET_LINKLPT_EN_FOROTN == operation.getCmdid())
                        {
                            eplData.lptenable = link.lptenable;
                        }
                        else if (NSCMD_ETHN_GET_LINKLPT_OAMPARA == operation.getCmdid()
                                || NSCMD_ETHN_GET_LINKLPT_OAMPARA_FOROTN == operation.getCmdid())
                        {
                            eplData.lptOamEnable = link.lptOamEnable;
                            eplData.sendperiod = link.sendperiod;
                        }
                        else if (NSCMD_ETHN_GET_LINKLPT_HOTIME == operation.getCmdid()
                                || NSCMD_ETHN_GET_LINKLPT_HOTIME_FOROTN == operation.getCmdid())
                        {
                            eplData.delaytime = link.delaytime;
                        }
                        // Only the first link in each list with this upLinkID is updated.
                        break;
                    }
                }

                for (int i = 0, len1 = evplList.size(); i < len1; i++)
                {
                    TEEVPL eplData = (TEEVPL) evplList.get(i);

                    if (eplData.upLinkID == link.upLinkID)
                    {
                        if (NSCMD_ETHN_GET_LINKLPT_EN == operation.getCmdid()
                                || NSCMD_ETHN_GET_LINKLPT_EN_FOROTN == operation.getCmdid())
                        {
                            eplData.lptenable = link.lptenable;
                        }
                        else if (NSCMD_ETHN_GET_LINKLPT_OAMPARA == operation.getCmdid()
                                || NSCMD_ETHN_GET_LINKLPT_OAMPARA_FOROTN == operation.getCmdid())
                        {
                            eplData.lptOamEnable = link.lptOamEnable;
                            eplData.sendperiod = link.sendperiod;
                        }
                        else if (NSCMD_ETHN_GET_LINKLPT_HOTIME == operation.getCmdid()
                                || NSCMD_ETHN_GET_LINKLPT_HOTIME_FOROTN == operation.getCmdid())
                        {
                            eplData.delaytime = link.delaytime;
                        }
                        break;
                    }
                }
            }
            else
            {
                TELogFactory.getNormalLogger().error("parseVlanSwitchLink() invalid link=" + link);
            }

        }

        return errList;
    }

    /**
     * 根据错误列表和EPL列表计算操作结果，并把错误记录添加到bussinessParams中
     * 
     *@param bussinessParams
     *@param errList
     *@return int 返回 类型
     */
    protected int getOperResult(BussinessParams bussinessParams, ArrayList errList)
    {
        // 用于获得Operation是否执行成功的代码
        // operResult===0初始的值，1成功,2该Operation中有一条出错，3有成功有失败
        int operResult = TEEVPLMgmtSuper.INI_VAULE;

        // Worked values: errors only gives 0 + 2 = 2, and errors with a non-empty eplList gives 3.
        // No errors with a non-empty eplList gives 1, and neither gives 0. evplList is not
        // checked, so a query that returns only QinQ links and no errors ends at 0.
        if (!errList.isEmpty())
        {
            // 该Operation对应一条失败记录，需要把该记录添加到tableParams中。
            operResult = operResult + TEEVPLMgmtSuper.FAILED;

            for (int errIndex = 0, errNum = errList.size(); errIndex < errNum; errIndex++)
            {
                // Error rows are added at once, so they come before the link rows in the output.
                bussinessParams.addRowParams((RowParams) errList.get(errIndex));
            }
        }

        // 查询节点的返回值
        if (!eplList.isEmpty())
        {
            operResult = operResult + TEEVPLMgmtSuper.SUCESS;
        }

        return operResult;
    }

    /**
     * 处理E2E和节点返回给前台的错误码
     * 
     *@param neid
     *@param operResult
     *@return void 返回 类型
     */
    protected void handleOutputDataErrocode(int neid, int operResult)
    {
        // 处理错误码
        outputData.setErrorMessage(new ErrorMessage());


        // Both 0 and 1 map to error code 0, and 2 maps to code 2. Any other value, which from
        // getOperResult can only be 3, maps to code 1 for partial success.
        if (operResult == TEEVPLMgmtSuper.INI_VAULE
                || operResult == TEEVPLMgmtSuper.SUCESS)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        }
        else if (operResult == TEEVPLMgmtSuper.FAILED)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
        }
        else
        {
            // 该Operation中有成功有失败
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
        }
    }

    /**
     * Adds a TEEVPL to evplList, with direction 0, for every fault-free QinQ output whose upLinkID
     * is positive. linkType is left as the parsed parts set it, and coupleEVPL later groups the
     * link by that value.
     */
    protected ArrayList parseQinQLink(Operation operation, ArrayList evplList)
    {
        ArrayList errList = new ArrayList();

        Output output = null;

        TEEVPL link = null;

        RowParams errRow = null;

        int linkNum = operation.getOutputCount();

        for (int j = 0; j < linkNum; j++)
        {
            output = operation.getOutput(j);

            errRow = TEIPUtils.handleRowError(output);

            if (errRow != null)
            {
                errList.add(errRow);
                continue;
            }

            // 如果有错误码，表明该条记录有问题，不进行组合工作
            String errCode = output.getFault(0).getCode();

            if (!errCode.equals("0"))
            {
                continue;
            }

            link = new TEEVPL();

            int partNum = output.getPartCount();

            for (int k = 0; k < partNum; k++)
            {
                link.setPropValue(output.getPart(k));
            }

            link.direction = 0;

            if (link.upLinkID > 0)
            {
                evplList.add(link);
            }
            else
            {
                TELogFactory.getNormalLogger().error("parseQinQLink() invalid link=" + link.upLinkID);
            }
        }

        return errList;
    }

    /**
     * Finds each output's link in evplList through indexOf, so the match follows TEEVPL.equals.
     * Priorities go only to ingress QinQ links: type 7 gets cVlanPri and sVlanPri, type 6 gets
     * only sVlanPri, and other types are left unchanged.
     */
    protected ArrayList parseVlanPri(Operation operation, ArrayList evplList)
    {
        ArrayList errList = new ArrayList();

        Output output2 = null;

        TEEVPL link2 = null;

        RowParams errRow = null;

        // One seed object is reused for all outputs without being reset, so a part missing from
        // one output keeps the previous output's value.
        TEEVPL seedLink2 = new TEEVPL();

        seedLink2.direction = 0;

        int linkNum = operation.getOutputCount();

        for (int j = 0; j < linkNum; j++)
        {
            output2 = operation.getOutput(j);

            errRow = TEIPUtils.handleRowError(output2);

            if (errRow != null)
            {
                errList.add(errRow);
                continue;
            }

            // 如果有错误码，表明该条记录有问题，不进行组合工作
            String errCode = output2.getFault(0).getCode();

            if (!errCode.equals("0"))
            {
                continue;
            }

            int partNum = output2.getPartCount();

            for (int k = 0; k < partNum; k++)
            {
                seedLink2.setPropValue(output2.getPart(k));
            }

            link2 = null;

            int index = evplList.indexOf(seedLink2);

            if (index < 0)
            {
                TELogFactory.getNormalLogger().error("parseVlanPri() invalid link=" + seedLink2.upLinkID);

                continue;
            }
            else
            {
                link2 = (TEEVPL) evplList.get(index);
                if (TEEVPLMgmtSuper.TYPE_QINQINLINKDL == link2.linkType)
                {
                    link2.cVlanPri = seedLink2.cVlanPri;
                    link2.sVlanPri = seedLink2.sVlanPri;
                }
                else if (TEEVPLMgmtSuper.TYPE_QINQINLINKSL == link2.linkType)
                {
                    link2.sVlanPri = seedLink2.sVlanPri;
                }
            }
        }

        return errList;
    }

    /**
     * EPL entries always come first. With showCouple both lists are paired, and without it they
     * are copied unchanged. When showShared is false, evplList entries are left out in either
     * case.
     */
    protected ArrayList coupleEvplList(ArrayList eplList, ArrayList evplList)
    {
        ArrayList resultList = new ArrayList();

        if (showCouple)
        {
            resultList.addAll(coupleEPL(eplList));

            if (showShared)
            {
                resultList.addAll(coupleEVPL(evplList));
            }
        }
        else
        {
            resultList.addAll(eplList);

            if (showShared)
            {
                resultList.addAll(evplList);
            }
        }

        return resultList;
    }

    /**
     * Pairs plain links within a working copy. Each link searches forward for a partner using the
     * subclass's isCoupleQinQEvpl. A match produces a new direction-1 link copied from the first
     * link, with downLinkID and oamEnable taken from the partner.
     */
    protected ArrayList coupleEPL(ArrayList eplList)
    {
        ArrayList resultList = new ArrayList();

        ArrayList tempEplList = new ArrayList();

        TEEVPL cur = null;

        TEEVPL newLink = null;

        // addAll copies references, so removing entries here does not change the caller's list.
        // The coupledFlag set below, however, also marks the same objects in the static eplList.
        tempEplList.addAll(eplList);

        int curIndex = 0;

        while (curIndex < tempEplList.size())
        {
            cur = (TEEVPL) tempEplList.get(curIndex);

            // Links that are already two-way pass through as they are.
            if (1 == cur.direction)
            {
                resultList.add(cur);

                tempEplList.remove(curIndex);

                continue;
            }

            int foundIndex = findCoupleQinQEvpl(cur, tempEplList, curIndex + 1);

            if (foundIndex >= 0)
            {
                newLink = new TEEVPL(cur);

                newLink.direction = 1;

                newLink.downLinkID = ((TEEVPL) tempEplList.get(foundIndex)).upLinkID;
                // 添加oamEnable属性
                newLink.oamEnable = ((TEEVPL) tempEplList.get(foundIndex)).oamEnable;

                newLink.coupledFlag = true;

                ((TEEVPL) tempEplList.get(foundIndex)).coupledFlag = true;

                resultList.add(newLink);

                // Only the first link is removed, while the partner stays flagged. Example: for
                // [A, B] where A pairs with B, A' is emitted and A removed. B then sits at index 0
                // and finds no partner, and the final loop skips it, giving [A'].
                tempEplList.remove(curIndex);

                continue;
            }

            curIndex++;
        }

        // Leftover unflagged links are emitted as one-way entries with direction 0.
        for (curIndex = 0; curIndex < tempEplList.size(); curIndex++)
        {
            cur = (TEEVPL) tempEplList.get(curIndex);
            if (!cur.coupledFlag)
            {
                cur.direction = 0;

                resultList.add(cur);
            }
        }

        return resultList;
    }

    /**
     * Linear search from fromIndex that returns the first index isCoupleQinQEvpl accepts, or -1
     * when none does.
     */
    protected int findCoupleQinQEvpl(TEEVPL seed, ArrayList linkList, int fromIndex)
    {
        for (int foundIndex = fromIndex; foundIndex < linkList.size(); foundIndex++)
        {
            if (isCoupleQinQEvpl(seed, (TEEVPL) linkList.get(foundIndex)))
            {
                return foundIndex;
            }
        }

        return -1;
    }

    /**
     * Merges port type, enable and tag responses into one TEEVPLPortProperty per port and sorts
     * them. The error code depends on whether any command produced error rows and whether any port
     * was collected.
     */
    protected void handleQueryPortAttrMessgae(int neid, ArrayList operationList)
    {
        BussinessParams bussinessParams = new BussinessParams();

        outputData.setBussinessParams(bussinessParams);

        Operation operation = null;

        List portList = new ArrayList();

        boolean hasFault = false;

        boolean hasSucc = false;

        ArrayList errList = null;

        for (int i = 0, size = operationList.size(); i < size; i++)
        {
            operation = (Operation) operationList.get(i);

            if (NSCMD_ETHN_GET_PORT_TYPE == operation.getCmdid()
                    || NSCMD_ETHN_GET_PORTENABLE == operation.getCmdid()
                    || NSCMD_ETHN_GET_ETHTAG == operation.getCmdid()
                    || NSCMD_ETHN_GET_PORT_TYPE_EX == operation.getCmdid()
                    || NSCMD_ETHN_GET_PORTENABLE_EX == operation.getCmdid()
                    || NSCMD_ETHN_GET_ETHTAG_EX == operation.getCmdid())
            {
                errList = parsePortProp(operation, portList);
            }
            else
            {
                errList = null;

                TELogFactory.getNormalLogger().error("handleMessage() SFUN_QUERY_BINDPATH got an invalid cmd: "
                                + operation.getCmdid());

                continue;
            }

            if (errList != null && !errList.isEmpty())
            {
                hasFault = true;

                for (int errIndex = 0, errNum = errList.size(); errIndex < errNum; errIndex++)
                {
                    bussinessParams.addRowParams((RowParams) errList.get(errIndex));
                }
            }
        }

        if (!portList.isEmpty())
        {
            hasSucc = true;
        }

        // Sorting relies on TEEVPLPortProperty's natural ordering, so the output rows come in that
        // order rather than in response order.
        Collections.sort(portList);

        for (int i = 0, size = portList.size(); i < size; i++)
        {
            bussinessParams.addRowParams(((TEEVPLPortProperty) portList.get(i)).toRowParams());
        }

        portList.clear();

        outputData.setErrorMessage(new ErrorMessage());

        // With no error rows the code is 0, even when no port was found. With errors and no ports
        // it is 2, and with both it is 1.
        if (!hasFault)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        }
        else if (!hasSucc)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
        }
    }

    /**
     * Reuses one seed object to locate, through indexOf and TEEVPLPortProperty.equals, or create
     * the entry for each output's port. It then copies only the field this command reports.
     */
    protected ArrayList parsePortProp(Operation operation, List portList)
    {
        ArrayList errList = new ArrayList();

        Output output = null;

        TEEVPLPortProperty port = null;

        RowParams errRow = null;

        TEEVPLPortProperty seedPort = new TEEVPLPortProperty();

        int portNum = operation.getOutputCount();

        for (int j = 0; j < portNum; j++)
        {
            output = operation.getOutput(j);

            // Unlike the link parsers, there is no separate fault-code check after handleRowError,
            // so every output it does not reject is merged.
            errRow = TEIPUtils.handleRowError(output);

            if (errRow != null)
            {
                errList.add(errRow);
                continue;
            }

            int partNum = output.getPartCount();

            for (int k = 0; k < partNum; k++)
            {
                seedPort.setPropValue(output.getPart(k));
            }

            port = null;

            int index = portList.indexOf(seedPort);

            if (index < 0)
            {
                // A new entry copies only port from the seed. The command-specific field is set
                // just below.
                port = new TEEVPLPortProperty();

                port.port = seedPort.port;

                portList.add(port);
            }
            else
            {
                port = (TEEVPLPortProperty) portList.get(index);
            }

            if (NSCMD_ETHN_GET_PORT_TYPE == operation.getCmdid() || NSCMD_ETHN_GET_PORT_TYPE_EX == operation.getCmdid())
            {
                port.portType = seedPort.portType;
            }
            else if (NSCMD_ETHN_GET_PORTENABLE == operation.getCmdid() || NSCMD_ETHN_GET_PORTENABLE_EX == operation.getCmdid())
            {
                port.portEnable = seedPort.portEnable;
            }
            else if (NSCMD_ETHN_GET_ETHTAG == operation.getCmdid() || NSCMD_ETHN_GET_ETHTAG_EX == operation.getCmdid())
            {
                port.portTag = seedPort.portTag;
            }
        }

        return errList;
    }

    /**
     * Logs through an anonymous TEWriteLogCommonImpl whose operation description comes from the
     * subclass's operationDescribtion.
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user,
            String ipAddress, Datainterface outputData)
    {

        new TEWriteLogCommonImpl()
        {
            public String getOperationDescribtion()
            {
                return TEEVPLMgmtSuper.this.operationDescribtion();
            }
        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);

    }

    /**
     * Subclass rule that decides whether two links form a pair. It is used for plain links in
     * coupleEPL and for ingress/egress QinQ links in coupleEVPL.
     */
    protected abstract boolean isCoupleQinQEvpl(TEEVPL seed, TEEVPL link);

    /**
     * Text used as the operation description in the operation log.
     */
    protected abstract String operationDescribtion();

    /**
     * Splits QinQ links by linkType into ingress, egress and transit groups. It pairs ingress
     * links with egress links through isCoupleQinQEvpl, and transit links with each other through
     * findCoupleTransitEvpl. Leftovers are then appended with direction 0, and links of any other
     * type are logged and dropped.
     */
    protected ArrayList coupleEVPL(ArrayList evplList)
    {
        ArrayList resultList = new ArrayList();

        // QINQELinkSrcList:入向链路
        ArrayList ingressEvpls = new ArrayList();
        // QINQELinkDstList:出向链路
        ArrayList egressEvpls = new ArrayList();
        // QINQEVPLTransitList:机制接口共享链路
        ArrayList transitEvpls = new ArrayList();

        TEEVPL cur = null;

        TEEVPL newLink = null;

        for (int i = 0, size = evplList.size(); i < size; i++)
        {
            cur = (TEEVPL) evplList.get(i);

            int type = cur.linkType;

            if (TEEVPLMgmtSuper.TYPE_QINQINLINKSL == type
                    || TEEVPLMgmtSuper.TYPE_QINQINLINKDL == type)
            {
                ingressEvpls.add(cur);
            }
            else if (TEEVPLMgmtSuper.TYPE_QINQELINKSL == type
                    || TEEVPLMgmtSuper.TYPE_QINQELINKDL == type)
            {
                egressEvpls.add(cur);
            }
            else if (TEEVPLMgmtSuper.TYPE_QINQTRANSIT == type
                    || TEEVPLMgmtSuper.TYPE_TRANSIT_CVLAN == type)
            {
                transitEvpls.add(cur);
            }
            else
            {
                TELogFactory.getNormalLogger().error("coupleEVPL() invalid linkType: " + cur.upLinkID + ", " + cur.linkType);
            }
        }

        // 入向
        int curIndex = 0;

        int foundIndex;

        while (curIndex < ingressEvpls.size())
        {
            cur = (TEEVPL) ingressEvpls.get(curIndex);

            // The egress search starts at 0 each time, and matched egress links are not removed,
            // so one egress link can be paired with several ingress links.
            foundIndex = findCoupleQinQEvpl(cur, egressEvpls, 0);

            if (foundIndex >= 0)
            {
                newLink = new TEEVPL(cur);

                newLink.direction = 1;

                newLink.downLinkID = ((TEEVPL) egressEvpls.get(foundIndex)).upLinkID;

                newLink.coupledFlag = true;

                ((TEEVPL) egressEvpls.get(foundIndex)).coupledFlag = true;

                resultList.add(newLink);

                // Paired ingress links are removed, so the leftover loop below only sees unpaired
                // ones.
                ingressEvpls.remove(curIndex);

                continue;
            }

            curIndex++;
        }

        // 机制或共享
        curIndex = 0;

        while (curIndex < transitEvpls.size())
        {
            cur = (TEEVPL) transitEvpls.get(curIndex);

            foundIndex = findCoupleTransitEvpl(cur, transitEvpls, curIndex + 1);

            if (foundIndex >= 0)
            {
                newLink = new TEEVPL(cur);

                newLink.direction = 1;

                newLink.downLinkID = ((TEEVPL) transitEvpls.get(foundIndex)).upLinkID;

                newLink.coupledFlag = true;

                resultList.add(newLink);

                // The partner is removed before the seed. foundIndex is always greater than
                // curIndex, so curIndex stays valid. Example: for [T0, T1, T2] with T0 paired to
                // T2, index 2 is removed and then index 0, leaving [T1] at curIndex 0.
                transitEvpls.remove(foundIndex);

                transitEvpls.remove(curIndex);

                continue;
            }
            curIndex++;
        }

        // Any ingress link still here was never paired, so it is added without a flag check.
        for (curIndex = 0; curIndex < ingressEvpls.size(); curIndex++)
        {
            cur = (TEEVPL) ingressEvpls.get(curIndex);

            cur.direction = 0;

            resultList.add(cur);
        }

        // Egress links already used by a pair are skipped.
        for (curIndex = 0; curIndex < egressEvpls.size(); curIndex++)
        {
            cur = (TEEVPL) egressEvpls.get(curIndex);
            if (!cur.coupledFlag)
            {
                cur.direction = 0;

                resultList.add(cur);
            }
        }

        for (curIndex = 0; curIndex < transitEvpls.size(); curIndex++)
        {
            cur = (TEEVPL) transitEvpls.get(curIndex);

            if (!cur.coupledFlag)
            {
                cur.direction = 0;
                resultList.add(cur);
            }
        }

        return resultList;
    }

    /**
     * Both links must mirror each other. For example, src 1/snk 2 with srcSVlan 100/snkSVlan 200
     * pairs with src 2/snk 1 with srcSVlan 200/snkSVlan 100, provided oamEnable is equal.
     */
    private int findCoupleTransitEvpl(TEEVPL first, ArrayList linkList, int fromIndex)
    {
        // 对共享或机制链路的组对方式：端口对换、外Vlan对换相等且OAM使能一致
        TEEVPL second;

        for (int foundIndex = fromIndex; foundIndex < linkList.size(); foundIndex++)
        {
            second = (TEEVPL) linkList.get(foundIndex);

            if (first.srcPort == second.snkPort && first.snkPort == second.srcPort
                    && first.srcSVlan == second.snkSVlan && first.snkSVlan == second.srcSVlan
                    && first.oamEnable == second.oamEnable)
            {
                return foundIndex;
            }
        }

        return -1;
    }

    /**
     * Stores each output's workLinkID and protectLinkID strings as a TESNCPINFO, without checking
     * fault codes. addSncpFlag parses the ids later.
     */
    private void handleSncpList(Operation operation)
    {

        Output output = null;

        String workLink;

        String portectLink;

        int sncpNum = operation.getOutputCount();

        for (int j = 0; j < sncpNum; j++)
        {
            output = operation.getOutput(j);
            workLink = output.getPartValue("workLinkID");
            portectLink = output.getPartValue("protectLinkID");
            TESNCPINFO sncpinfo = new TESNCPINFO();
            sncpinfo.setWorkLinkID(workLink);
            sncpinfo.setProtectLinkID(portectLink);
            sncpList.add(sncpinfo);

        }
    }

    /**
     * Sets the flag to 1 and stops at the first SNCP entry where either id equals the link's
     * upLinkID or downLinkID. Each non-matching entry before that sets 0. With an empty sncpList
     * the flag is not set at all.
     */
    private void addSncpFlag(TEEVPL link)
    {
        int size = sncpList.size();

        for (int i = 0; i < size; i++)
        {
            TESNCPINFO sncpinfo = (TESNCPINFO) sncpList.get(i);

            // A null id becomes -1. A non-numeric id throws NumberFormatException, and
            // performBussinessProcess then returns null.
            int workID = sncpinfo.getWorkLinkID() == null ? -1 : Integer
                    .parseInt(sncpinfo.getWorkLinkID());
            int protectID = sncpinfo.getProtectLinkID() == null ? -1 : Integer
                    .parseInt(sncpinfo.getProtectLinkID());

            if (workID == link.upLinkID || workID == link.downLinkID || protectID == link.upLinkID
                    || protectID == link.downLinkID)
            {
                link.setSncpServiceFlag(1);
                break;
            }
            else
            {
                link.setSncpServiceFlag(0);
            }
        }
    }

}
