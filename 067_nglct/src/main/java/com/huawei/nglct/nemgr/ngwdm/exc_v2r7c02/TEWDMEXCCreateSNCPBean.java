/*
 * Creates SNCP protection groups on one network element, one group for each triple of work-source,
 * work-sink and protect-source paths given in the input rows. performBussinessProcess reads the
 * rows into instance fields through setClassMemberFromInput and turns the three path strings into
 * lists of equal length. For each index it calls doCreateEXCSNCP, which queries the group numbers
 * in use, sends the group-creation batch, may add ODU2 and reverse cross-connects, then sets
 * switching attributes, the south port and the APS channel. Every step records NE faults in
 * rowErrorList and the allSuccess/allFailed flags, which the caller turns into one summary message
 * and an operation-log entry.
 */
package com.huawei.nglct.nemgr.ngwdm.exc_v2r7c02;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ngwdm.exc.TEWDMEXCUtil;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/*
 * 描述: 创建WDM层保护
 */
public class TEWDMEXCCreateSNCPBean implements TENEMgrInterface
{
    /**
     * 保护Unit
     */
    private static final int PROTECT_UNIT = 1;

    /**
     * 工作Unit
     */
    private static final int WORK_UNIT = 2;

    /**
     * Integer paths from convertPathData for the work source; entry i is used together with entry
     * i of the sink and protect lists, and the whole list is shown again in the log text.
     */
    private ArrayList workSrcPathList = null;

    /**
     * Integer paths for the work sink, paired by index with the source and protect lists; the
     * protect unit of every group also ends on these sink paths.
     */
    private ArrayList workSinkPathList = null;

    /**
     * Integer paths for the protect source, paired by index with the work lists;
     * performBussinessProcess rejects the request unless all three lists have the same size.
     */
    private ArrayList pctSrcPathList = null;

    /**
     * 返回的数据接口
     */
    protected Datainterface rtnDatainterface = new Datainterface();

    /**
     * Receives one RowParams per collected RowErrors at the end of performBussinessProcess and is
     * then attached to rtnDatainterface.
     */
    BussinessParams rtnBParams = new BussinessParams();

    /**
     * 全部操作成功
     */
    private boolean allSuccess = true;

    /**
     * 全部操作失败
     */
    private boolean allFailed = true;

    /**
     * 使用过的保护组ID
     */
    private ArrayList usedPgIDList = new ArrayList();

    /**
     * Shared by every NE-reply check in this class; each non-zero fault code appends one RowErrors
     * naming the NE, and nothing here clears the list between calls.
     */
    ArrayList rowErrorList = new ArrayList();

    /**
     * When revertiveMode equals this value, the log description also prints the WTR time.
     */
    private static final int REVERTIVE = 1;

    /**
     * Part name holding the group number, both in the group query request and in each of its
     * outputs.
     */
    private static final String PROTECT_ID = "pgno";

    /**
     * Error code used for the row error and the log line when getPctGroupID finds no free number
     * from 1 to 512.
     */
    private static final int REACHE_MAX_NUM_PG = 78338;

    /**
     * Fault code that getAvailSncpPGID treats like 0 in the group query reply, so it records no
     * error.
     */
    private static final int RESULT_IS_NULL = 38662;

    /**
     * A second fault code that the group query tolerates in the same way as RESULT_IS_NULL.
     */
    private static final int RESULT_IS_NULL2 = 39326;

    /**
     * 网元ID
     */
    private int neID = -1;

    /**
     * 工作源槽位号
     */
    private int workSourceSlot = -1;

    /**
     * 工作源端口号
     */
    private int workSourcePort = -1;

    /**
     * 工作源通道
     */
    private String workSourcePath = "";

    /**
     * 工作宿槽位号
     */
    private int workSinkSlot = -1;

    /**
     * 工作宿端口号
     */
    private int workSinkPort = -1;

    /**
     * 南向端口槽位号
     */
    private int southPortSlot = -1;

    /**
     * South port number; while it stays -1, setSouthPortCmd sends nothing and the log shows "-"
     * for the port.
     */
    private int southPort = -1;

    /**
     * 工作宿通道
     */
    private String workSinkPath = "";

    /**
     * 保护源槽位号
     */
    private int pctSourceSlot = -1;

    /**
     * 保护源端口号
     */
    private int pctSourcePort = -1;

    /**
     * 保护源通道
     */
    private String pctSourcePath = "";

    /**
     * 保护类型
     */
    private int pctType = -1;

    /**
     * 保护服务类型
     */
    private int sevType = -1;

    /**
     * OTN层级
     */
    private int otnLevel = -1;

    /**
     * 恢复模式
     */
    private int revertiveMode = -1;

    /**
     * WTR恢复时间
     */
    private int wTRTime = -1;

    /**
     * 触发时延
     */
    private int delayTime = -1;

    /**
     * Trigger delay for the protect unit; -1 means no protect-unit delay command is sent and the
     * log shows a single delay value.
     */
    private int protDelayTime = -1;

    /**
     * SD触发标志
     */
    private int sDTriggerFlag = -1;

    /**
     * ODUFLEX槽位号
     */
    protected int oDUflexSlot = 0;

    /**
     * ODUFLEX带宽号
     */
    protected String oduflexsevrate = "0";

    /**
     * ODUFLEX业务类型
     */
    protected int oduflexsevtype = 0;

    /**
     * Optional switch type; -1 skips the switch-type command and leaves it out of the log text.
     */
    private int switchType = -1;

    /**
     * Optional APS channel; -1 makes setApsAttribute send an empty operation list.
     */
    private int apsChannel = -1;

    /**
     * Raw "direction" input value; isBiDirectional treats every value except "1" as bidirectional.
     */
    private String direction;

    private static final String UNIDIRECTIONAL = "1";

    /**
     * Protection type that makes sendWDMSNCPXCsCmd add the TCM-level command.
     */
    private static final int SNC_N = 3;

    /**
     * Second protection type that adds the TCM-level command.
     */
    private static final int SNC_S = 4;

    /**
     * Service type for which doAutoCreateExc builds supporting cross-connects; other types skip
     * it.
     */
    private static final int SERVICE_TYPE_ODU1 = 529;

    /**
     * Level given to the supporting cross-connects that doAutoCreateExc creates.
     */
    private static final int SERVICE_TYPE_ODU2 = 530;

    /**
     * Existing ODU2 cross-connects read once before the row loop; doAutoCreateExc compares keys
     * such as "3-21-1:3-1-1" against it to avoid creating one again, and rows created in this
     * request are not added to it.
     */
    private List excOdu2AndNoFixed = null;

    // 增强SNCP增加的协议类型
    private static final int PROTECT_TYPE_ENHANCE_SNCI = 130;

    /**
     * Enhanced type that also adds the TCM-level command; together with 130 and 132 it gets a
     * protocol-type prefix in the log.
     */
    private static final int PROTECT_TYPE_ENHANCE_SNCN = 131;

    /**
     * Enhanced type handled like SNC_S for the TCM level and mapped to 4 by the -128 step in
     * operationDescribtion.
     */
    private static final int PROTECT_TYPE_ENHANCE_SNCS = 132;

    /**
     * 从已使用的保护组ID之外获得一个可用的保护组ID
     * 
     * @return int：保护组ID，无可用时为-1
     */
    public int getPctGroupID()
    {
        // Scans 1 to 512 upward and keeps the first number whose decimal string is missing from
        // usedPgIDList. With used entries "1", "2", "4" the result is 3. The match is on strings,
        // so an entry such as "03" would not block 3. If all 512 are taken the result stays -1.
        int pctGPID = -1;
        for (int i = 1; i <= 512; i++)
        {
            if (!usedPgIDList.contains(String.valueOf(i)))
            {
                pctGPID = i;
                break;
            }

        }
        return pctGPID;

    }

    /**
     * 执行到业务方法，创建SNCP
     * 
     * @param neid 网元ID
     * @param subFunc 子功能号
     * @param inputData 输入Data接口
     * @param memeryData 内存中Data接口
     * @param user 当前服务对象
     * @param ipAddress 服务对象的IP地址
     * @return 统一的数据接口
     */
    @Override
    @SuppressWarnings("unchecked")
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        // The field holds the caller's neid for getAutoCreateExcOper and the log text; the rest of
        // this method uses the local neID read from the basicInfo row.
        this.neID = neid;

        // 获取输入Datainterface接口
        RowParams[] rParamsArr = inputData.getBussinessParams().getRowParams();

        // 存放号Data接口的各行信息 开销和时延的SDCondition
        ArrayList sdCdnRowParamList = new ArrayList();

        // 存放号Data接口的各行信息 保护触发条件的SFCondition
        ArrayList sfCdnRowParamList = new ArrayList();

        // Stays -1; the group number actually used is chosen for each row inside doCreateEXCSNCP
        // from a fresh NE query.
        int pctGroupID = -1;

        // 给类成员变量赋值，返回输入中的网元ID
        int neID = setClassMemberFromInput(rParamsArr, sdCdnRowParamList, sfCdnRowParamList);

        // 路径转化
        // 对传递过来的路径数据进行类型转换，目前传递过来为String类型，SEND命令时候需要int类型
        // 转换传递过来的工作源路径
        workSrcPathList = TEWDMEXCUtil.convertPathData(workSourcePath);

        // 转换传递过来的工作宿路径
        workSinkPathList = TEWDMEXCUtil.convertPathData(workSinkPath);

        // 转换传递过来的保护源路径
        pctSrcPathList = TEWDMEXCUtil.convertPathData(pctSourcePath);

        // 工作源路径个数
        int srcCount = workSrcPathList.size();

        // 工作宿路径个数
        int sinkCount = workSinkPathList.size();

        // 保护源路径个数
        int pctCount = pctSrcPathList.size();

        // 为了批量创建工作和保护EXC
        if ((srcCount != sinkCount) || (srcCount != pctCount))
        {
            // Counts must match because the lists are walked by a shared index. For example, 3
            // work-source paths and 2 sink paths return error 1204 at once, with no NE command
            // sent and no log entry written.
            rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 1204));
            return rtnDatainterface;
        }
        // Starts true and is combined as doCreateEXCSNCP(...) && result. The call comes first, so
        // every row still runs after a failed one. With result first, short-circuiting would skip
        // the remaining rows.
        boolean result = true;

        // Read once before the loop, so every row checks against the same snapshot of ODU2
        // cross-connects.
        excOdu2AndNoFixed = TEWDMEXCUtil.getAllODU2EXC(neid, true);

        // A send-level failure on any path keeps the summary message from being set. Errors from
        // rows are still reported through rowErrorList.
        for (int i = 0; i < srcCount; i++)
        {
            // Index i takes one path from each list; each triple becomes its own protection group.
            int wSrcPath = ((Integer) workSrcPathList.get(i)).intValue();
            int wSinkPath = ((Integer) workSinkPathList.get(i)).intValue();
            int pSrcPath = ((Integer) pctSrcPathList.get(i)).intValue();

            // 调用对NE进行操作的方法
            result =
                doCreateEXCSNCP(neID, subFunc, pctGroupID, pctType, otnLevel, sevType, revertiveMode, wTRTime,
                    delayTime, sDTriggerFlag, workSourceSlot, workSourcePort, wSrcPath, workSinkSlot, workSinkPort,
                    wSinkPath, pctSourceSlot, pctSourcePort, pSrcPath, sdCdnRowParamList, sfCdnRowParamList) && result;
        }

        // 获取返回BusinessParams
        // 将设置不成功的路径数据放到BusinessParams结构中进行返回
        RowParams rParam;
        RowErrors rError;
        // Each RowErrors goes into its own RowParams, so the reply has one row for each recorded
        // fault, not one row per path.
        int size = rowErrorList.size();
        for (int i = 0; i < size; i++)
        {
            rParam = new RowParams();
            rError = (RowErrors) rowErrorList.get(i);
            rParam.addRowErrors(rError);
            rtnBParams.addRowParams(rParam);
        }
        // When any row failed at the send level, the message set by that failure is kept and
        // not overwritten by a summary.
        if (result)
        {
            // allSuccess is cleared by any recorded fault. allFailed is cleared only by a zero
            // fault code from the attribute, south-port or APS checks. For example, one row whose
            // group query returns a non-tolerated fault leaves allSuccess false and allFailed
            // true, which gives message 2.
            if (allSuccess)
            {
                // 所有工作成功
                rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
            }
            else if (allFailed)
            {
                // 所有工作失败
                rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 2));
            }
            else
            {
                // 部分成功
                rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 1));
            }
        }
        // 将业务参数加到Datainterface接口中
        rtnDatainterface.setBussinessParams(rtnBParams);
        // Returns true in this class, so the log is written on every path that reaches here; the
        // early return for mismatched counts skips it.
        if (isNeedOperationlog())
        {
            // Runs after the message and params are set, so the logged output is the final reply;
            // the description reads the fields left by the last basicInfo row.
            writeLog(neID, subFunc, inputData, user, ipAddress, rtnDatainterface);
        }
        return rtnDatainterface;
    }

    /**
     * <功能描述> 对输入参数作处理，赋给类成员变量 <功能详细描述>
     * 
     * @param rParamsArr out 指令区域参数
     * @param sdCdnRowParamList out：SD条件
     * @param sfCdnRowParamList out: SF条件
     * @return :neID 网元ID
     * @see [类、类#方法、类#成员]
     */
    @SuppressWarnings("unchecked")
	protected int setClassMemberFromInput(RowParams[] rParamsArr, ArrayList sdCdnRowParamList,
        ArrayList sfCdnRowParamList)
    {
        // Stays -1 when no row is named basicInfo; with several basicInfo rows, the last one wins
        // for every field.
        int neID = -1;
        int len = rParamsArr.length;

        // Rows are dispatched on their rowName value; rows with any other name are ignored.
        for (int i = 0; i < len; i++)
        {
            if (rParamsArr[i].getParam("rowName").getValue().equals("basicInfo"))
            // 基本信息，赋给类成员
            {
                // Required values go through Integer.parseInt, so a non-numeric value throws
                // NumberFormatException out of performBussinessProcess, which does not catch it.
                neID = Integer.parseInt(rParamsArr[i].getParam("neID").getValue());
                // Drops group numbers collected by an earlier call on this instance, so they do
                // not block numbers in the new query.
                if (!usedPgIDList.isEmpty())
                {
                    usedPgIDList.clear();
                }
                pctType = Integer.parseInt(rParamsArr[i].getParam("pctType").getValue());
                sevType = Integer.parseInt(rParamsArr[i].getParam("sevType").getValue());
                otnLevel = Integer.parseInt(rParamsArr[i].getParam("OTNLevel").getValue());
                revertiveMode = Integer.parseInt(rParamsArr[i].getParam("revertiveMode").getValue());
                wTRTime = Integer.parseInt(rParamsArr[i].getParam("WTRTime").getValue());
                delayTime = Integer.parseInt(rParamsArr[i].getParam("DelayTime").getValue());

                // Optional values are read only when present; if absent, the field keeps its
                // earlier value, which is -1, 0 or "0" on a new instance.
                if (rParamsArr[i].getParam("protDelayTime") != null)
                {
                    protDelayTime = Integer.parseInt(rParamsArr[i].getParam("protDelayTime").getValue());
                }
                sDTriggerFlag = Integer.parseInt(rParamsArr[i].getParam("SDTriggerFlag").getValue());
                if (rParamsArr[i].getParam("oduflexslot") != null)
                {
                    oDUflexSlot = Integer.parseInt(rParamsArr[i].getParam("oduflexslot").getValue());
                }
                if (rParamsArr[i].getParam("oduflexsevrate") != null)
                {
                    oduflexsevrate = rParamsArr[i].getParam("oduflexsevrate").getValue();
                }
                if (rParamsArr[i].getParam("oduflexsevtype") != null)
                {
                    oduflexsevtype = Integer.parseInt(rParamsArr[i].getParam("oduflexsevtype").getValue());
                }
                if (rParamsArr[i].getParam("switchType") != null)
                {
                    switchType = Integer.parseInt(rParamsArr[i].getParam("switchType").getValue());
                }
                if (rParamsArr[i].getParam("apsChannel") != null)
                {
                    apsChannel = Integer.parseInt(rParamsArr[i].getParam("apsChannel").getValue());
                }

                // Slot and port are single numbers shared by all paths; the path strings are kept
                // raw and split into lists later by convertPathData.
                workSourceSlot = Integer.parseInt(rParamsArr[i].getParam("workSourceSlot").getValue());
                workSourcePort = Integer.parseInt(rParamsArr[i].getParam("workSourcePort").getValue());
                workSourcePath = rParamsArr[i].getParam("workSourcePath").getValue();
                workSinkSlot = Integer.parseInt(rParamsArr[i].getParam("workSinkSlot").getValue());
                workSinkPort = Integer.parseInt(rParamsArr[i].getParam("workSinkPort").getValue());
                workSinkPath = rParamsArr[i].getParam("workSinkPath").getValue();
                pctSourceSlot = Integer.parseInt(rParamsArr[i].getParam("pctSourceSlot").getValue());
                pctSourcePort = Integer.parseInt(rParamsArr[i].getParam("pctSourcePort").getValue());
                pctSourcePath = rParamsArr[i].getParam("pctSourcePath").getValue();
                // Kept as text and compared with "1" in isBiDirectional.
                direction = rParamsArr[i].getParam("direction").getValue();
                // South slot and port are read separately, so one can be set while the other stays
                // -1.
                if (null != rParamsArr[i].getParam("southPortSlot"))
                {
                    southPortSlot = Integer.parseInt(rParamsArr[i].getParam("southPortSlot").getValue());
                }
                if (null != rParamsArr[i].getParam("southPort"))
                {
                    southPort = Integer.parseInt(rParamsArr[i].getParam("southPort").getValue());
                }
            }
            else if (rParamsArr[i].getParam("rowName").getValue().equals("SDCondition"))
            // 开销和时延条件，加到sdCdnRowParamList
            {
                // SD rows are collected in input order and passed on as the sdList argument.
                sdCdnRowParamList.add(rParamsArr[i]);

            }
            else if (rParamsArr[i].getParam("rowName").getValue().equals("SFCondition"))
            // 保护触发条件，加到sfCdnRowParamList
            {
                // SF rows are collected the same way and passed on as the sfList argument.
                sfCdnRowParamList.add(rParamsArr[i]);
            }
        }
        return neID;
    }

    protected boolean isBiDirectional()
    {
        // "1".equals is used so that a null direction, where the row lacked it, counts as
        // bidirectional and raises no exception.
        return (!"1".equals(direction));
    }

    /**
     * 根据命令字顺次发送到网元并检查返回结果
     * 
     * @param neID 网元ID
     * @param subFunc 子功能号
     * @param pctGroupID 保护组ID
     * @param pctType 保护类型
     * @param otnLevel OTN层级
     * @param sevType 保护服务类型
     * @param revertiveMode 恢复模式
     * @param WTRTime WTR恢复时间
     * @param DelayTime 触发时延
     * @param SDTriggerFlag SD条件触发标志
     * @param workSourceSlot 工作源的槽位号
     * @param workSourcePort 工作源的端口号
     * @param workSourcePath 工作源通道
     * @param workSinkSlot 工作宿的槽位号
     * @param workSinkPort 工作宿的端口号
     * @param workSinkPath 工作宿通道
     * @param pctSourceSlot 保护源的槽位号
     * @param pctSourcePort 保护源的端口号
     * @param pctSourcePath 保护源的通道
     * @param sdList 保存SD条件配置行的数组
     * @param sfList 保存SF条件配置行的数组
     * @return boolean:true 执行成功 false 执行失败
     */
    @SuppressWarnings("unchecked")
	public boolean doCreateEXCSNCP(int neID, SubFunc subFunc, int pctGroupID, int pctType, int otnLevel, int sevType,
        int revertiveMode, int WTRTime, int DelayTime, int SDTriggerFlag, int workSourceSlot, int workSourcePort,
        int workSourcePath, int workSinkSlot, int workSinkPort, int workSinkPath, int pctSourceSlot, int pctSourcePort,
        int pctSourcePath, ArrayList sdList, ArrayList sfList)
    {
        // 工作源路径转换为网元路径
        workSourcePath = TEWDMEXCUtil.convertPathIDNM2Ne(neID, workSourceSlot, workSourcePort, workSourcePath);

        // 工作宿路径转换为网元路径
        workSinkPath = TEWDMEXCUtil.convertPathIDNM2Ne(neID, workSinkSlot, workSinkPort, workSinkPath);

        // 保护源路径转换为网元路径
        pctSourcePath = TEWDMEXCUtil.convertPathIDNM2Ne(neID, pctSourceSlot, pctSourcePort, pctSourcePath);
        // Covers every NE exchange for this row; any exception is logged and the row is reported
        // as true, so it does not change the caller's result.
        try
        {
            // The NE object supplies the name put into each RowErrors and the host version that
            // sendWDMSNCPXCsCmd checks.
            TENE neObj = TENEListMgr.getInstance().getNE(neID);
            Result<?> result;
            // Fresh query for each row; usedPgIDList keeps growing, so numbers found for earlier
            // rows stay excluded.
            Result<Integer> idRet = getAvailSncpPGID(neID, neObj);
            // Code 1 is tested before isFailed, so a result with code 1 ends this row as true; the
            // callee has already recorded its row error.
            if (idRet.getErrcode() == 1)
            {
                return true;
            }
            // One of the two ways this method returns false, which makes performBussinessProcess
            // skip the summary message; the callee has already set the reply message.
            if (idRet.isFailed())
            {
                return false;
            }
            // Number chosen by getPctGroupID; it is used for every later command of this row.
            int groupID = idRet.getResultObj();
            // 发送创建SNCP
            result =
                sendWDMSNCPXCsCmd(neID, subFunc, groupID, pctType, otnLevel, sevType, workSourceSlot, workSourcePort,
                    workSourcePath, workSinkSlot, workSinkPort, workSinkPath, pctSourceSlot, pctSourcePort,
                    pctSourcePath, neObj);
            // Same ordering as for the ID query: code 1 ends the row as true after a recorded NE
            // fault.
            if (result.getErrcode() == 1)
            {
                return true;
            }
            // A send-level failure of the creation batch gives the other false return; the message
            // comes from sendWDMSNCPXCsCmd.
            if (result.isFailed())
            {
                return false;
            }
            // 校验自动创建EXC是否成功
            boolean blAutoCreate =
                doAutoCreateExc(neID, subFunc, sevType, workSourceSlot, workSourcePort, workSourcePath, workSinkSlot,
                    workSinkPort, workSinkPath, pctSourceSlot, pctSourcePort, pctSourcePath);
            // 自动创建EXC不成功，直接退出后面配置属性
            if (!blAutoCreate)
            {
                // If the supporting cross-connects fail, the reverse cross-connects and all
                // attribute steps are skipped for this row, yet it still reports true.
                return true;
            }
            // Reverse cross-connects are added only when direction is not "1"; their result code
            // is not read here, so a failure shows only through allSuccess and the message.
            if (isBiDirectional())
            {
                doCreateBiDirectionalExc(neID, subFunc, sevType, workSourceSlot, workSourcePort, workSourcePath,
                    workSinkSlot, workSinkPort, workSinkPath, pctSourceSlot, pctSourcePort, pctSourcePath);
            }

            // 创建保护组成功后，配置切换属性参数
            boolean blret = setWDMSNCPAttribCmd(neID, subFunc, groupID, revertiveMode, WTRTime, SDTriggerFlag, DelayTime, neObj);
            // Attributes come before the south port and the APS channel; a send-level failure here
            // skips both later steps for this row.
            if (!blret)
            {
                return true;
            }

            // Runs only after the attributes were accepted at send level; a failure skips the APS
            // step.
            blret = setSouthPortCmd(neID, neObj, groupID);
            if (!blret)
            {
                return true;
            }

            // Last step; the row returns true whatever its outcome.
            blret = setApsAttribute(neID, subFunc, groupID, neObj);
            if (blret)
            {
                return true;
            }
        }
        catch (Exception e)
        {
            // Logged with the exception; no row error is added, so the summary flags do not show
            // this failure.
            TELogFactory.getNormalLogger().error("TEWDMEXCCreateSNCPBean.doCreateEXCSNCP() fail!", e);
            // Reported as true, so the caller's result stays unchanged.
            return true;
        }
        // Reached when setApsAttribute returns false after a send-level failure; still reported as
        // true.
        return true;
    }

    private boolean setApsAttribute(int neID, SubFunc subFunc, int groupID, TENE neObj)
    {
        // Collects at most one operation; with apsChannel at -1 the list is empty and is still
        // passed to sendCommand.
        Operation oper;
        ArrayList operList = new ArrayList();
        // The APS channel command is sent only when the input supplied apsChannel.
        if (apsChannel != -1)
        {
            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_SNCP_SET_MFASNUM");
            oper.getInput().setPartValue("pgno", String.valueOf(groupID));
            oper.getInput().setPartValue("apsChannel", String.valueOf(apsChannel));
            operList.add(oper);
        }

        // Sent with subFunc, like the other configuration batches; a non-zero retCode returns
        // false without a row error or a flag change.
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neID, operList, 10, subFunc);
        if (result.retCode != 0)
        {
            return false;
        }
        Operation tempOper;
        Output output;
        Fault fault;
        int code = 0;
        for (int i = 0, size = operList.size(); i < size; i++)
        {
            // Only the first fault of the first output of each operation is checked; with an empty
            // list the loop does nothing and the method returns true.
            tempOper = (Operation) operList.get(i);
            output = (Output) tempOper.getOutput()[0];
            fault = output.getFault()[0];
            code = Integer.parseInt(fault.getCode());
            if (code != 0)
            {
                TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neID, code));
                // A fault records a row error against the NE name and marks the request as not
                // fully successful.
                allSuccess = false;
                RowErrors rowError = new RowErrors();
                Param errorParam = new Param("errorBbj", neObj.getNEName());
                rowError.addParam(errorParam);
                rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, code));
                rowErrorList.add(rowError);

            }
            else
            {
                // A zero code shows that at least one step reached the NE, so the request can no
                // longer be "all failed".
                allFailed = false;
            }
        }
        return true;
    }

    /**
     * 获取可用的保护组号
     * @param neID
     * @param neObj
     * @return 保护组号
     */
    protected Result<Integer> getAvailSncpPGID(int neID, TENE neObj)
    {
        Operation tmpOperPGID;
        Output[] outputArrPGID;
        Output outputPGID;
        Fault[] faultArrPGID;
        Fault fault;
        // 查询已有的保护组ID，得到可用的保护组ID
        ArrayList operListPGID = new ArrayList();
        // The query is sent with the pgno part set to "0"; every output in the reply is read as
        // one group that is already in use.
        Operation operPGID = TECreateObjectFactory.getOperation(neID, "NSCMD_OPS_GET_WXCPS_PROTPAIR");
        Input inputPGID = operPGID.getInput();
        inputPGID.setPartValue(PROTECT_ID, "0");
        operListPGID.add(operPGID);

        // Sent through TENECommMgr without subFunc, unlike the configuration batches, so the
        // transaction setting on subFunc does not affect it.
        OperationResult resultPGID = TENECommMgr.getInstance().sendCommand(neID, operListPGID, 10);
        if (resultPGID.retCode != 0)
        {
            // A send-level failure sets the reply message and returns FAILED, which makes
            // doCreateEXCSNCP return false.
            rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, resultPGID.retCode));
            return Result.FAILED(-1);
        }

        tmpOperPGID = (Operation) operListPGID.get(0);
        outputArrPGID = tmpOperPGID.getOutput();
        int i;
        int code = -1;
        int len = outputArrPGID.length;
        // Each output is checked for faults first, and its pgno value is added to the used list
        // only after that.
        for (i = 0; i < len; i++)
        {
            outputPGID = outputArrPGID[i];
            faultArrPGID = outputPGID.getFault();
            int j;
            int count = faultArrPGID.length;
            for (j = 0; j < count; j++)
            {
                fault = faultArrPGID[j];
                code = Integer.parseInt(fault.getCode());

                // Codes 0, RESULT_IS_NULL and RESULT_IS_NULL2 pass; any other code stops the scan
                // at once.
                if (code != 0 && code != RESULT_IS_NULL && code != RESULT_IS_NULL2)
                {
                    TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neID, code));
                    allSuccess = false;
                    RowErrors rowError = new RowErrors();
                    Param errorParam = new Param("errorBbj", neObj.getNEName());
                    rowError.addParam(errorParam);
                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, code));
                    rowErrorList.add(rowError);
                    // Returns after one row error; outputs after the failing one are not read, and
                    // the row sends nothing more.
                    return Result.PART_SUCESS(-1);
                }
            }
            Part[] partArr = outputPGID.getPart();
            Part part = Definitions.getParam(partArr, PROTECT_ID);
            // Stored as the raw string value. For example, outputs with pgno "1" and "2" make
            // getPctGroupID return 3.
            usedPgIDList.add(part.getValue());
        }
        // Picks the lowest free number from everything collected so far in this request.
        int groupID = getPctGroupID();
        if (-1 == groupID)
        {
            // No number from 1 to 512 is free; the row is recorded as failed using the
            // REACHE_MAX_NUM_PG code.
            TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neID, REACHE_MAX_NUM_PG));
            allSuccess = false;
            RowErrors rowError = new RowErrors();
            Param errorParam = new Param("errorBbj", neObj.getNEName());
            rowError.addParam(errorParam);
            rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, REACHE_MAX_NUM_PG));
            rowErrorList.add(rowError);
            return Result.PART_SUCESS(-1);
        }
        // The success result carries the chosen number, which doCreateEXCSNCP reads with
        // getResultObj.
        return Result.SUCESS(groupID);
    }

    /**
     * 发送创建SNCP命令
     * @param neID
     * @param subFunc
     * @param groupID
     * @param pctType
     * @param otnLevel
     * @param sevType
     * @param workSourceSlot
     * @param workSourcePort
     * @param workSourcePath
     * @param workSinkSlot
     * @param workSinkPort
     * @param workSinkPath
     * @param pctSourceSlot
     * @param pctSourcePort
     * @param pctSourcePath
     * @param neObj
     * @return
     */
    protected Result<?> sendWDMSNCPXCsCmd(int neID, SubFunc subFunc, int groupID, int pctType, int otnLevel,
        int sevType, int workSourceSlot, int workSourcePort, int workSourcePath, int workSinkSlot, int workSinkPort,
        int workSinkPath, int pctSourceSlot, int pctSourcePort, int pctSourcePath, TENE neObj)
    {
        // Batch order: optional QX5 begin, group creation, work-unit cross-connect, protect-unit
        // cross-connect, optional TCM level, optional QX5 commit.
        ArrayList operList = new ArrayList();

        Input input;
        Operation oper;
        // Remembers that a begin was added, so the matching commit is appended at the end.
        boolean isV8Ne = false;
        // 创建保护组
        oper = null;
        // For V8 hosts, transaction support on subFunc is turned off and the batch is wrapped in
        // QX5 begin/commit. The same subFunc object is passed to the later sends of this request,
        // so they also run with the setting off.
        if (TESysManagerBean.getInstance().isV8Ver(neObj.getHostVersion()))
        {
            isV8Ne = true;
            // V8网元关闭事务支持，改用QX5事务命令
            subFunc.setTransSupport(false);
            // 命令原型：QX5_TRANS_BEGIN
            oper = TECreateObjectFactory.getOperation(neID, "QX5_TRANS_BEGIN");
            // Adds clones so that later changes to oper do not touch the queued entry.
            operList.add(oper.clone());

        }
        // Creates the group with the chosen number and the protection type; the cross-connect
        // settings after it refer to the same number.
        oper = TECreateObjectFactory.getOperation(neID, "NSCMD_OPS_ADD_WXCPS_PROTPAIR");
        input = oper.getInput();
        input.setPartValue("pctGroupID", String.valueOf(groupID));
        input.setPartValue("pctType", String.valueOf(pctType));
        operList.add(oper.clone());

        ArrayList xcParaOperList = new ArrayList();

        // 设置保护组的工作路径
        oper = TECreateObjectFactory.getOperation(neID, "NSCMD_OPS_SET_SNCPS_PROTPAIR_XCPARA");
        // Unit 2 is the work side: work source to work sink.
        oper.getInput().setPartValue("pctGroupID", String.valueOf(groupID));
        // WORK_UNIT is 2 and PROTECT_UNIT is 1; the NE tells the two cross-connects of one group
        // apart by this value.
        oper.getInput().setPartValue("pctUnit", String.valueOf(WORK_UNIT));// 2

        oper.getInput().setPartValue("serviceType", String.valueOf(sevType));

        oper.getInput().setPartValue("sourceSlot", String.valueOf(workSourceSlot));

        oper.getInput().setPartValue("sourcePort", String.valueOf(workSourcePort));

        oper.getInput().setPartValue("sourcePath", String.valueOf(workSourcePath));

        oper.getInput().setPartValue("sinkSlot", String.valueOf(workSinkSlot));

        oper.getInput().setPartValue("sinkPort", String.valueOf(workSinkPort));

        oper.getInput().setPartValue("sinkPath", String.valueOf(workSinkPath));
        // ODUflex parts are filled only when the command template defines them, so templates
        // without them are sent unchanged.
        if (oper.getInput().getPart("oduflexslot") != null)
        {
            oper.getInput().setPartValue("oduflexslot", String.valueOf(oDUflexSlot));
        }
        if (oper.getInput().getPart("oduflexsevrate") != null)
        {
            oper.getInput().setPartValue("oduflexsevrate", oduflexsevrate);
        }
        if (oper.getInput().getPart("oduflexsevtype") != null)
        {
            oper.getInput().setPartValue("oduflexsevtype", String.valueOf(oduflexsevtype));
        }
        // Stored without cloning because a new operation object is fetched for the protect side.
        xcParaOperList.add(oper);

        // 设置保护路径
        oper = TECreateObjectFactory.getOperation(neID, "NSCMD_OPS_SET_SNCPS_PROTPAIR_XCPARA");
        // Unit 1 is the protect side, with the same group number.
        oper.getInput().setPartValue("pctGroupID", String.valueOf(groupID));
        oper.getInput().setPartValue("pctUnit", String.valueOf(PROTECT_UNIT));// 1

        oper.getInput().setPartValue("serviceType", String.valueOf(sevType));

        oper.getInput().setPartValue("sourceSlot", String.valueOf(pctSourceSlot));

        oper.getInput().setPartValue("sourcePort", String.valueOf(pctSourcePort));

        oper.getInput().setPartValue("sourcePath", String.valueOf(pctSourcePath));

        // The protect cross-connect ends on the work sink, so both units feed the same sink path.
        oper.getInput().setPartValue("sinkSlot", String.valueOf(workSinkSlot));

        oper.getInput().setPartValue("sinkPort", String.valueOf(workSinkPort));

        oper.getInput().setPartValue("sinkPath", String.valueOf(workSinkPath));
        // Same rule as the work side: ODUflex values go in only where the template has the part.
        if (oper.getInput().getPart("oduflexslot") != null)
        {
            oper.getInput().setPartValue("oduflexslot", String.valueOf(oDUflexSlot));
        }
        if (oper.getInput().getPart("oduflexsevrate") != null)
        {
            oper.getInput().setPartValue("oduflexsevrate", oduflexsevrate);
        }
        if (oper.getInput().getPart("oduflexsevtype") != null)
        {
            oper.getInput().setPartValue("oduflexsevtype", String.valueOf(oduflexsevtype));
        }

        // The work entry is added before the protect entry, so the NE receives the work unit
        // first.
        xcParaOperList.add(oper);
        // Both cross-connect settings follow the group creation in the batch, so the group exists
        // when they arrive.
        operList.addAll(xcParaOperList);
        // 设置保护组OTN层级
        if (SNC_N == pctType || SNC_S == pctType || PROTECT_TYPE_ENHANCE_SNCN == pctType
            || PROTECT_TYPE_ENHANCE_SNCS == pctType)
        {
            // Only types 3, 4, 131 and 132 reach here; the TCM-level command is added only when an
            // OTN level was given.
            ArrayList operListOTN = new ArrayList();

            Operation operOTN = TECreateObjectFactory.getOperation(neID, "NSCMD_OPS_SET_SNCPS_TCMLEVEL");
            if (otnLevel != -1)
            {
                Input inputOTN = operOTN.getInput();

                inputOTN.setPartValue("pctGroupID", String.valueOf(groupID));
                inputOTN.setPartValue("serviceType", String.valueOf(sevType));
                inputOTN.setPartValue("OTNLevel", String.valueOf(otnLevel));

                operListOTN.add(operOTN.clone());
                operList.addAll(operListOTN);
                // Marks the number as used before the batch is sent, so it stays excluded for
                // later rows even if the NE rejects it.
                usedPgIDList.add(String.valueOf(groupID));
            }
        }

        // Closes the QX5 transaction opened for V8 hosts, as the last entry of the batch.
        if (isV8Ne)
        {
            // 命令原型：QX5_TRANS_COMMIT
            oper = TECreateObjectFactory.getOperation(neID, "QX5_TRANS_COMMIT");
            operList.add(oper.clone());
        }

        // 发送创建XC操作命令
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neID, operList, 10, subFunc);
        // A send-level failure sets the reply message and returns FAILED, so doCreateEXCSNCP
        // returns false.
        if (result.retCode != 0)
        {
            rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, result.retCode));
            return Result.FAILED();
        }

        // 创建XC操作返回结果
        int i, j, k, errCode;
        int size = operList.size();
        // Scans every fault of every output, including the QX5 begin/commit entries; the first
        // non-zero code records one error and returns, and no later fault is read.
        for (i = 0; i < size; i++)
        {
            Operation tmpOper = (Operation) operList.get(i);
            Output[] outputArr = tmpOper.getOutput();
            int count = outputArr.length;
            for (j = 0; j < count; j++)
            {
                Output output = outputArr[j];
                Fault[] faultArr = output.getFault();
                int count1 = faultArr.length;
                for (k = 0; k < count1; k++)
                {
                    Fault fault = faultArr[k];
                    errCode = Integer.parseInt(fault.getCode());
                    if (errCode != 0)
                    {
                        TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neID, errCode));
                        allSuccess = false;
                        RowErrors rowError = new RowErrors();
                        Param errorParam = new Param("errorBbj", neObj.getNEName());
                        rowError.addParam(errorParam);
                        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, errCode));
                        rowErrorList.add(rowError);
                        return Result.PART_SUCESS();
                    }
                }
            }
        }
        // Plain success lets doCreateEXCSNCP go on to the supporting cross-connects and the
        // attributes.
        return Result.SUCESS();
    }

    /**
     * 设置WDMSNCP属性
     * 
     * @param neID
     * @param subFunc
     * @param groupID
     * @param revertiveMode
     * @param WTRTime
     * @param SDTriggerFlag
     * @param DelayTime
     * @param neObj
     * @return
     */
    protected boolean setWDMSNCPAttribCmd(int neID, SubFunc subFunc, int groupID, int revertiveMode, int WTRTime,
        int SDTriggerFlag, int DelayTime, TENE neObj)
    {
        Operation oper;

        ArrayList attrOperList = new ArrayList();
        // Revertive mode and WTR time go in one command keyed by the group number.
        oper = TECreateObjectFactory.getOperation(neID, "NSCMD_OPS_SET_WXCPS_REVPARA");
        oper.getInput().setPartValue("pctGroupID", String.valueOf(groupID));
        oper.getInput().setPartValue("resumeMode", String.valueOf(revertiveMode));
        oper.getInput().setPartValue("resumeTime", String.valueOf(WTRTime));
        attrOperList.add(oper.clone());

        // SD trigger flag for the group.
        oper = TECreateObjectFactory.getOperation(neID, "NSCMD_OPS_SET_WXCPS_SDFLAG");
        oper.getInput().setPartValue("pctGroupID", String.valueOf(groupID));
        oper.getInput().setPartValue("SDFlag", String.valueOf(SDTriggerFlag));
        attrOperList.add(oper);

        // Delay for the work unit (2); the protect unit (1) gets its own delay command only when
        // protDelayTime was given.
        oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_SET_SNCPS_DELAYTIME");
        oper.getInput().setPartValue("pctGroupID", String.valueOf(groupID));
        oper.getInput().setPartValue("pctUnit", String.valueOf(WORK_UNIT));
        oper.getInput().setPartValue("delayTime", String.valueOf(DelayTime));
        attrOperList.add(oper);

        // With protDelayTime present the batch has four or more commands, otherwise three plus an
        // optional switch-type command.
        if (protDelayTime != -1)
        {
            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_SET_SNCPS_DELAYTIME");
            oper.getInput().setPartValue("pctGroupID", String.valueOf(groupID));
            oper.getInput().setPartValue("pctUnit", String.valueOf(PROTECT_UNIT));
            oper.getInput().setPartValue("delayTime", String.valueOf(protDelayTime));
            attrOperList.add(oper);
        }
        // Switch type is sent only when the input supplied it.
        if (switchType != -1)
        {
            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_OPS_SET_SNCPS_SWITCHTYPE");
            oper.getInput().setPartValue("pctGroupID", String.valueOf(groupID));
            oper.getInput().setPartValue("switchType", String.valueOf(switchType));
            attrOperList.add(oper);
        }
        // All attribute commands go in one send with subFunc.
        OperationResult attrResult =
            TECommuNEMgr.getInstance().sendCommand(neID, attrOperList, 10, subFunc);
        // A send-level failure returns false without a row error or a message; doCreateEXCSNCP
        // then skips the south port and APS steps.
        if (attrResult.retCode != 0)
        {
            return false;
        }
        Operation tempOper;
        Output output;
        Fault fault;
        int code = 0;
        // Unlike the creation check, every command is examined. Faults and successes in one batch
        // can therefore set both flags false. For example, revertive accepted but SD flag rejected
        // gives message 1 if nothing else failed.
        for (int i = 0, size = attrOperList.size(); i < size; i++)
        {
            tempOper = (Operation) attrOperList.get(i);
            output = (Output) tempOper.getOutput()[0];
            fault = output.getFault()[0];
            code = Integer.parseInt(fault.getCode());
            if (code != 0)
            {
                TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neID, code));
                allSuccess = false;
                RowErrors rowError = new RowErrors();
                Param errorParam = new Param("errorBbj", neObj.getNEName());
                rowError.addParam(errorParam);
                rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, code));
                rowErrorList.add(rowError);

            }
            else
            {
                allFailed = false;
            }
        }
        return true;
    }

    /**
     * 设置南向端口
     * @param neID 网元ID
     * @param neObj 网元对象
     * @param groupID 查询到的可用的保护组ID
     * @return
     */
    protected boolean setSouthPortCmd(int neID, TENE neObj, int groupID)
    {
        // 指定了南向端口时，在创建保护组SNCP以后下发南向端口
        if (southPort != -1)
        {
            // Sent only when southPort was given; southPortSlot may still be -1, and it is then
            // sent as "-1".
            ArrayList oper_set_south = new ArrayList();
            Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_MSSNCP_SET_SOUTHPORTOFDBPS");
            oper.getInput().setPartValue("pgno", String.valueOf(groupID));
            oper.getInput().setPartValue("slotId", String.valueOf(southPortSlot));
            oper.getInput().setPartValue("southPort", String.valueOf(southPort));
            oper_set_south.add(oper);

            // Sent without subFunc through TENECommMgr, the same channel as the group query.
            OperationResult southResult =
                TENECommMgr.getInstance().sendCommand(neID, oper_set_south, 10);
            if (southResult.retCode != 0)
            {
                // A send-level failure returns false with no row error, and the caller then skips
                // the APS step.
                return false;
            }

            // Only the first fault of the single operation is checked.
            Operation tempOper = (Operation) oper_set_south.get(0);
            Output output = (Output) tempOper.getOutput()[0];
            Fault fault = output.getFault()[0];
            int code = Integer.parseInt(fault.getCode());
            if (code != 0)
            {
                TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neID, code));
                allSuccess = false;
                RowErrors rowError = new RowErrors();
                Param errorParam = new Param("errorBbj", neObj.getNEName());
                rowError.addParam(errorParam);
                rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, code));
                rowErrorList.add(rowError);
            }
            else
            {
                allFailed = false;
            }
        }
        return true;
    }

    /**
     * 创建双向EXC
     * @param neID
     * @param subFunc
     * @param sevType
     * @param workSourceSlot
     * @param workSourcePort
     * @param workSourcePath
     * @param workSinkSlot
     * @param workSinkPort
     * @param workSinkPath
     * @param pctSourceSlot
     * @param pctSourcePort
     * @param pctSourcePath
     * @return
     */
    protected int doCreateBiDirectionalExc(int neID, SubFunc subFunc, int sevType, int workSourceSlot,
        int workSourcePort, int workSourcePath, int workSinkSlot, int workSinkPort, int workSinkPath,
        int pctSourceSlot, int pctSourcePort, int pctSourcePath)
    {
        // Builds the reverse of the group's traffic: work sink to work source and work sink to
        // protect source, between CFG begin and end markers.
        ArrayList operList = new ArrayList();
        Operation oper = null;
        operList.add(TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_TransBegin"));
        // Arguments are passed sink-first, so the sink slot, port and path become the new
        // cross-connect's source.
        oper =
            getAutoCreateExcOper(sevType, workSinkSlot, workSinkPort, workSinkPath, workSourceSlot, workSourcePort,
                workSourcePath);
        operList.add(oper);

        // Second reverse cross-connect from the same sink to the protect source.
        oper =
            getAutoCreateExcOper(sevType, workSinkSlot, workSinkPort, workSinkPath, pctSourceSlot, pctSourcePort,
                pctSourcePath);
        operList.add(oper);
        operList.add(TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_Transend"));

        // Sent with subFunc, which for V8 hosts now has transaction support off.
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neID, operList, 10, subFunc);
        // Only the send-level code is checked; fault codes inside the replies are not examined,
        // and allFailed is left unchanged.
        if (result.retCode != 0)
        {
            allSuccess = false;
            rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, result.retCode));
        }
        // Returns the raw retCode, where 0 means the send succeeded.
        return result.retCode;
    }

    /**
     * 获得自动创建EXC命令
     * @param sevType
     * @param sourceSlot
     * @param sourcePort
     * @param sourcePath
     * @param sinkSlot
     * @param sinkPort
     * @param sinkPath
     * @return
     */
    private Operation getAutoCreateExcOper(int sevType, int sourceSlot, int sourcePort, int sourcePath, int sinkSlot,
        int sinkPort, int sinkPath)
    {
        Operation oper;
        // Uses the neID field set in performBussinessProcess, because this method has no NE
        // parameter.
        oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_NGWDM_ADD_XC");
        oper.getInput().setPartValue("srcSoltID", String.valueOf(sourceSlot));
        oper.getInput().setPartValue("srcPortNO", String.valueOf(sourcePort));
        oper.getInput().setPartValue("srcPathNO", String.valueOf(sourcePath));
        // Both reserved-byte parts get the same fixed value; one is written as a literal string
        // and the other through String.valueOf.
        oper.getInput().setPartValue("srcReseredByte", "65535");
        oper.getInput().setPartValue("snkSoltID", String.valueOf(sinkSlot));
        oper.getInput().setPartValue("snkPortNO", String.valueOf(sinkPort));
        oper.getInput().setPartValue("snkPathNO", String.valueOf(sinkPath));
        oper.getInput().setPartValue("snkReseredByte", String.valueOf(65535));
        oper.getInput().setPartValue("level", String.valueOf(sevType));
        // ODUflex parts are set unconditionally here, unlike the template check in
        // sendWDMSNCPXCsCmd.
        oper.getInput().setPartValue("oduflexslot", String.valueOf(oDUflexSlot));
        oper.getInput().setPartValue("oduflexsevrate", String.valueOf(oduflexsevrate));
        oper.getInput().setPartValue("oduflexsevtype", String.valueOf(oduflexsevtype));
        // Returns a clone, so each caller gets its own object; some callers clone it again before
        // queuing.
        return (Operation) oper.clone();
    }

    /**
     * 自动创建EXC
     * @param neID
     * @param subFunc
     * @param sevType
     * @param workSourceSlot
     * @param workSourcePort
     * @param workSourcePath
     * @param workSinkSlot
     * @param workSinkPort
     * @param workSinkPath
     * @param pctSourceSlot
     * @param pctSourcePort
     * @param pctSourcePath
     * @return
     */
    private boolean doAutoCreateExc(int neID, SubFunc subFunc, int sevType, int workSourceSlot, int workSourcePort,
        int workSourcePath, int workSinkSlot, int workSinkPort, int workSinkPath, int pctSourceSlot,
        int pctSourcePort, int pctSourcePath)
    {
        // Stays true for any service type other than ODU1, so those rows go on without sending
        // anything.
        boolean blResult = true;
        Operation oper = null;
        // 是否需要自动创建
        if (sevType == SERVICE_TYPE_ODU1)
        {
            ArrayList operListAutoExc = new ArrayList();
            // The list opens with a CFG begin marker; supporting cross-connects are added after
            // it, and the end marker is appended just before sending.
            operListAutoExc.add(TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_TransBegin"));
            // Board types are looked up from the stored configuration, not queried from the NE.
            int worksourceBoard = TEConfigurationDataMgr.getInstance().getBoardType(neID, workSourceSlot);
            int worksinkBoard = TEConfigurationDataMgr.getInstance().getBoardType(neID, workSinkSlot);
            int pctsourceBoard = TEConfigurationDataMgr.getInstance().getBoardType(neID, pctSourceSlot);
            // When both the work-source and protect-source boards qualify, each source slot gets
            // an ODU2 cross-connect from port+20 to the port, on path 1. For example, slot 3 port
            // 1 gives the key "3-21-1:3-1-1".
            if (TEWDMEXCUtil.isAutoCreateBoard(worksourceBoard) && TEWDMEXCUtil.isAutoCreateBoard(pctsourceBoard))
            {
                String firstExcStr =
                    workSourceSlot + "-" + (workSourcePort + 20) + "-1" + ":" + workSourceSlot + "-" + workSourcePort
                        + "-1";
                String secondExcStr =
                    pctSourceSlot + "-" + (pctSourcePort + 20) + "-1" + ":" + pctSourceSlot + "-" + pctSourcePort
                        + "-1";
                // Skipped when the same key is already among the ODU2 cross-connects read at the
                // start.
                if (!excOdu2AndNoFixed.contains(firstExcStr))
                {
                    oper =
                        getAutoCreateExcOper(SERVICE_TYPE_ODU2, workSourceSlot, workSourcePort + 20, 1,
                            workSourceSlot, workSourcePort, 1);
                    operListAutoExc.add(oper);
                }

                // Protect source handled the same way. For example, slot 7 port 2 gives
                // "7-22-1:7-2-1".
                if (!excOdu2AndNoFixed.contains(secondExcStr))
                {
                    oper =
                        getAutoCreateExcOper(SERVICE_TYPE_ODU2, pctSourceSlot, pctSourcePort + 20, 1, pctSourceSlot,
                            pctSourcePort, 1);
                    operListAutoExc.add(oper.clone());
                }

            }
            else if (TEWDMEXCUtil.isAutoCreateBoard(worksinkBoard))
            {
                // Reached only when the source pair does not both qualify; the sink then gets the
                // opposite direction. For example, slot 5 port 2 gives "5-2-1:5-22-1", from port
                // to port+20.
                String firstExcStr =
                    workSinkSlot + "-" + workSinkPort + "-1" + ":" + workSinkSlot + "-" + (workSinkPort + 20) + "-1";
                if (!excOdu2AndNoFixed.contains(firstExcStr))
                {
                    oper =
                        getAutoCreateExcOper(SERVICE_TYPE_ODU2, workSinkSlot, workSinkPort, 1, workSinkSlot,
                            workSinkPort + 20, 1);
                    operListAutoExc.add(oper.clone());

                }
            }

            if (!operListAutoExc.isEmpty())
            {
                // The end marker is appended, then the whole list is sent as one batch with
                // subFunc.
                operListAutoExc.add(TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_Transend"));
                OperationResult result =
                    TECommuNEMgr.getInstance().sendCommand(neID, operListAutoExc, 10, subFunc);
                // Only the send-level code is checked; a failure sets the message and returns
                // false, so doCreateEXCSNCP skips the remaining steps for this row.
                if (result.retCode != 0)
                {
                    rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, result.retCode));
                    allSuccess = false;
                    blResult = false;
                }

            }
        }
        return blResult;
    }

    /**
     * 是否需要写日志
     * @return boolean:true 需要写 false 不需要写
     */
    public boolean isNeedOperationlog()
    {
        // Returns true in this class; a subclass can override it to turn the log off.
        return true;
    }

    /**
     * 写日志
     * @param neid 网元ID
     * @param subfunc 子功能号
     * @param inputData 输入Data接口
     * @param user 当前服务对象
     * @param ipAddress 服务对象的IP地址
     * @param outputData 输出Data接口
     */
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
        Datainterface outputData)
    {
        // An anonymous TEWriteLogCommonImpl supplies the description from this bean, so the text
        // reflects the fields left after processing.
        new TEWriteLogCommonImpl()
        {
            public String getOperationDescribtion()
            {
                // Calls the outer instance's private builder, which reads the current field
                // values.
                return TEWDMEXCCreateSNCPBean.this.operationDescribtion();
            }
        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    // 操作描述
    private String operationDescribtion()
    {
        // Builds one description line from the language-specific exc resource file, with
        // "label:value" pairs separated by commas.
        StringBuffer operDesc = new StringBuffer(100);
        StringBuffer filePath = new StringBuffer(100);
        // The file name ends in the current system language, so the labels follow the UI language.
        filePath.append("ngwdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("exc")
            .append(File.separator).append("wdmexcInfo_").append(TESysManagerBean.getInstance().getlanguage()).append(
                ".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neID, filePath);
        // The enhanced types 130, 131 and 132 get a protocol-type prefix and then map to 2, 3 and
        // 4 by subtracting 128, reusing the base types' labels.
        int pctTypetmp = pctType;
        if (pctType == PROTECT_TYPE_ENHANCE_SNCI || pctType == PROTECT_TYPE_ENHANCE_SNCN
            || pctType == PROTECT_TYPE_ENHANCE_SNCS)
        {
            operDesc.append(res.getString("protocolType")).append(':');
            operDesc.append(res.getString("protocolType_1")).append(',');
            pctTypetmp = pctType - 128;
        }
        // Protection and service types are shown through keys built from their numbers, such as
        // "serviceType529".
        operDesc.append(res.getString("protectType")).append(':')
            .append(res.getString("protectType" + pctTypetmp)).append(',')
            .append(res.getString("serviceType")).append(':').append(res.getString("serviceType" + sevType)).append(
                ',').append(res.getString("OTNLevel")).append(':');

        // A missing OTN level (-1) uses the OTNLevel9 label instead of a numbered key.
        if (otnLevel == -1)
        {
            operDesc.append(res.getString("OTNLevel9")).append(',');
        }
        else
        {
            operDesc.append(res.getString("OTNLevel" + otnLevel)).append(',');
        }
        // The ODUflex slot is shown only when non-zero, appended straight after its label with no
        // colon.
        if (oDUflexSlot != 0)
        {
            operDesc.append(res.getString("ODUFlexSlot")).append(oDUflexSlot).append(',');
        }
        operDesc.append(res.getString("revertiveMode")).append(':').append(
            res.getString("revertiveMode" + revertiveMode)).append(',');
        // WTR time is printed only for revertive mode 1.
        if (REVERTIVE == revertiveMode)
        {
            operDesc.append(res.getString("revertiveTime")).append(':').append(wTRTime).append(',');
        }
        // Switch type uses keys of the form "switchType_<n>" and appears only when it was given.
        if (switchType != -1)
        {
            operDesc.append(res.getString("switchType")).append(':').append(
                res.getString("switchType_" + switchType)).append(',');
        }
        if (apsChannel != -1)
        {
            operDesc.append(res.getString("apsChannel")).append(':').append(apsChannel).append(',');
        }

        // With a protect delay present, both delays are shown under work and protect labels;
        // otherwise a single delay label is used.
        if (this.protDelayTime != -1)
        {
            operDesc.append(res.getString("WROK_DELAYTIME")).append(':').append(delayTime).append(
                res.getString("PROTECT_DELAYTIME")).append(':').append(protDelayTime);
        }
        else
        {
            operDesc.append(res.getString("delayTime")).append(':').append(delayTime);
        }

        // The SD flag label is chosen by its number, then the work-service block starts with the
        // source slot.
        operDesc.append(',').append(res.getString("SDEnablingFlag")).append(':').append(
            res.getString("SDEnablingFlag" + sDTriggerFlag)).append(',').append(res.getString("workService")).append(
            ':').append(res.getString("srcSlot")).append(' ');
        // Slots are shown as an optional subrack name with "-", then the slot ID from TEBoardUtil.
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neID, workSourceSlot);
        if (!"".equals(subrackName))
        {
            operDesc.append(subrackName).append('-');
        }
        // Every path of the request is listed through getShowPaths, not only one row's path.
        operDesc.append(TEBoardUtil.getSlotIDFromSlot(neID, workSourceSlot)).append(',').append(
            res.getString("srcPort")).append(' ').append(workSourcePort).append(',').append(
            res.getString("srcPath")).append(' ').append(
            getShowPaths(workSrcPathList)).append(',')
            .append(res.getString("snkSlot")).append(' ');
        // The work sink slot uses the same subrack-and-slot format as the source.
        subrackName = TEBoardUtil.getSubrackNameFromSlot(neID, workSinkSlot);
        if (!"".equals(subrackName))
        {
            operDesc.append(subrackName).append('-');
        }
        operDesc.append(TEBoardUtil.getSlotIDFromSlot(neID, workSinkSlot)).append(',').append(
            res.getString("snkPort")).append(' ').append(workSinkPort).append(',').append(
            res.getString("snkPath")).append(' ').append(
            getShowPaths(workSinkPathList)).append("; ")
            .append(res.getString("protectService")).append(':').append(res.getString("srcSlot")).append(' ');
        // The protect block uses the same slot format for the protect source.
        subrackName = TEBoardUtil.getSubrackNameFromSlot(neID, pctSourceSlot);
        if (!"".equals(subrackName))
        {
            operDesc.append(subrackName).append('-');
        }
        operDesc.append(TEBoardUtil.getSlotIDFromSlot(neID, pctSourceSlot)).append(',').append(
            res.getString("srcPort")).append(' ').append(pctSourcePort).append(',').append(
            res.getString("srcPath")).append(' ').append(
            getShowPaths(pctSrcPathList)).append(',')
            .append(res.getString("southportslot")).append(' ');
        // Without a south port slot, both the slot and the port are shown as "-".
        if (southPortSlot == -1)
        {
            operDesc.append("-,").append(res.getString("southport")).append(" -");
        }
        else
        {
            // The south slot uses the same format; the port number follows it.
            subrackName = TEBoardUtil.getSubrackNameFromSlot(neID, southPortSlot);
            if (!"".equals(subrackName))
            {
                operDesc.append(subrackName).append('-');
            }
            operDesc.append(TEBoardUtil.getSlotIDFromSlot(neID, southPortSlot)).append(',').append(
                res.getString("southport")).append(' ').append(southPort);
        }
        return operDesc.toString();
    }

    private String getShowPaths(List pathList)
    {
        StringBuilder sb = new StringBuilder();
        // Joins the display form of each path with '/'; two paths give "a/b" and an empty list
        // gives "".
        for (int i = 0; i < pathList.size(); i++)
        {
            if (i > 0)
            {
                sb.append('/');
            }
            // Each Integer path is turned into its OTN display string before it is appended.
            sb.append(TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath((Integer) pathList.get(i)));
        }
        return sb.toString();
    }

}
