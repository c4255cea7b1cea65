/*
 * Handles a network-manager request that switches alarm inversion on or off for individual ports,
 * and answers with one result entry and one operation-log record per port. executeTask walks each
 * board in the request and resolves each port to a position string, either through an extension
 * point or through a database query by device, chassis, slot and port. It then wraps the change in
 * a fresh transaction context, runs AlmInverseService.modify on it and encodes the outcome. A
 * timer sends progress reports while the loop runs, and a final 100 percent report follows. Board
 * IDs pack chassis, slot and sub-slot numbers into bit fields, which the helper methods unpack.
 */
package com.huawei.core.alarm.intersender.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.core.alarm.intersender.service.AlmInverseService;
import com.huawei.core.alarm.intersender.util.AlarmInterResourceMgr;
import com.huawei.core.alarm.intersender.util.AlarmUtil;
import com.huawei.core.alarm.overqx.buffer.almbuffer.MultiShelfSlotUtil;
import com.huawei.network.qasn.asnalarmnetinterface.AsniMapLogInfoSeq;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnBrdAttrSetRet;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnBrdAttrSetRetSeqOf;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnBrdInverseSeqOf;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnBrdInverseStru;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnNM2EMInverseSetReq;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnNM2EMInverseSetRsp;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnPortInverse;
import com.huawei.uflight.progressbar.GuageMgr;
import com.huawei.uflight.progressbar.TaskProgressInfo;
import com.huawei.vmf.adapter.alarm.common.SendProgressTask;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.extendpoint.alarm.IAlarmExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.ICompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.fm.model.AlarmInverseStruct;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.Timer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AlmInverseTask
    extends AbstractConfigQTask<QAsnNM2EMInverseSetReq, QAsnNM2EMInverseSetRsp>
{
    private static final Logger LOGGER = LoggerFactory.getLogger(AlmInverseTask.class);

    private static final String SEPARATOR_SLASH = "/";

    /**
     * Mask for one byte, used for both the slot number and the sub-slot number.
     */
    private static final int LOW_DIGIT = 0xff;

    private static final int UNKNOWN_SLOTID = -1;

    /**
     * Matches a run of digits followed by a slash, so each find yields one leading segment such as
     * "2/".
     */
    private static final String SLOT_REGEX = "\\d+/";

    /**
     * Segment counts after splitting a port position on "/": three as in "1/2/8P12", four as in
     * "1/2/4/1P12".
     */
    private static final int SINGLE_CHASSIS_MODE = 3;

    private static final int MULTI_CHASSIS_MODE = 4;

    /**
     * Shift that brings the top byte of a port ID down to bits 0-7, where the sub-slot number
     * sits.
     */
    private static final int SHIFT_DIGIT_SIX = 24;

    /**
     * Message fragments and equipment error codes that changeErrCode searches a failure message
     * for; the CLIENT_ERROR constants are the codes it returns in their place.
     */
    private static final String REVERSE_MODE = "in forbidden mode";

    private static final String REVERSE_MODE_CN = "禁止模式";

    private static final String EQUIP_ERROR_REVERSE_MODE = "5312";

    private static final String KEY_NOT_ACTIVE = "key alarm is not active";

    private static final String EQUIP_ERROR_KEY_NOT_ACTIVE = "5313";

    private static final String EQUIP_ERROR_KEY_FORBIDDEN_MODE = "7976";

    private static final int CLIENT_ERROR_REVERSE_MODE = 38168;

    private static final int CLIENT_ERROR_KEY_NOT_ACTIVE = 38171;

    private static final int CLIENT_ERROR_KEY_FORBIDDEN_MODE = 1090615396;

    /**
     * Return code written both to the response and to the operation log when a port has no
     * resolvable position.
     */
    private static final int QUERY_RESULT_IS_EMPTY = 36356;

    /**
     * Object type and subtype passed unchanged to every AlarmUtil.writeOperLog call.
     */
    private static int OBJECTTID = 4;

    private static int OBJECTSTID = 1;

    private static int ONE_ELEMENT = 1;

    /**
     * Progress starts at 10 and ends at 100; in between, SendProgressTask is built with a step of
     * INCREASE and a ceiling of UPPERBOUND.
     */
    private static final int START_PROGRESS = 10;

    private static int TOTAL_PROGRESS = 100;

    /**
     * Timer.schedule arguments: the first run comes after 1 ms, then one run every 20000 ms.
     */
    private static final long DELAY = 1;

    private static final long PERIOD = 20000;

    private static final int INCREASE = 15;

    private static final int UPPERBOUND = 90;

    // Strings
    private String Inverse_board = AlarmInterResourceMgr.getInstance().getRes("ALM_INVERSE_BOARD");

    /**
     * Localized labels looked up when each task instance is created; getOperateDesc builds the
     * operation-log text from the object, shelf and state labels.
     */
    private String Inverse_object = AlarmInterResourceMgr.getInstance().getRes("ALM_INVERSE_OBJECT");

    private String Inverse_state = AlarmInterResourceMgr.getInstance().getRes("ALM_INVERSE_ENABLED");

    private String Inverse_shelf = AlarmInterResourceMgr.getInstance().getRes("ALM_INVERSE_SHELF");

    /**
     * The task is a MODIFY operation, and AlarmInverseStruct is bound to an AlmInverseService
     * through the base class.
     */
    public AlmInverseTask()
    {
        super(EOperationType.MODIFY);
        addMoCompositeService(AlarmInverseStruct.class, new AlmInverseService());
    }

    /**
     * Returns the name of the port record matching device, chassis, slot and parentRelPosition; it
     * returns "" when the query throws, finds nothing, or no candidate has the right sub-slot, and
     * executeTask treats "" as a failed lookup. Example: slot ID 0x00010005 with port ID
     * 0x02000003 queries chassis 1, slot 5 and parentRelPosition 0x02000003; if several ports
     * match, the one with sub-slot 2 is chosen.
     */
    private String getPortPosition(int iDevID, int iSlotID, int iPortID)
    {
        LOGGER.info("alarmInverse: devID = " + iDevID + ", slotID = " + iSlotID + ", portID = "
            + iPortID);

        String portPosition = "";

        Port port = new Port();
        port.setDevID(iDevID);
        int chassisID = getChassisID(iSlotID);
        port.setChassisID(chassisID);
        port.setSlotID(getSlotID(iSlotID));
        port.setParentRelPosition(iPortID);
        LOGGER.info(port.toString());

        Context context = new Context();

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(context);

        String[] fieldNames = {"devID", "chassisID", "slotID", "parentRelPosition"};
        Collection<?> ports;
        try
        {
            ports = dao.queryByFields(Port.class, fieldNames, Arrays.asList(port), false);
        }
        catch (VMFException e)
        {
            this.getLogger().error("query ports failed! " + e.getErrorMessage());
            return "";
        }

        if (null == ports || ports.isEmpty())
        {
            return "";
        }

        Iterator<?> it = ports.iterator();
        // A single match is accepted without checking its sub-slot.
        if (ports.size() == ONE_ELEMENT)
        {
            if (it.hasNext())
            {
                Port portTemp = (Port) it.next();
                // 确定对应端口为portTemp的name
                return portTemp.getName();
            }
            return portPosition;
        }

        // ports size > 1, 需要多加一个条件(子板)才能确定需要处理的端口位置
        int subslotID = getSubSlotID(iPortID);
        // The first port whose sub-slot equals the one in the port ID wins, so any later matches
        // are ignored.
        it = ports.iterator();
        while (it.hasNext())
        {
            Port portTemp = (Port) it.next();
            if (subslotID == portTemp.getSubSlotID())
            {
                return portTemp.getName();
            }
        }
        return "";
    }

    /**
     * Keeps only bits 0-7 of the packed slot ID; for example 0x00010005 gives 5.
     */
    private int getSlotID(int iSlotID)
    {
        return iSlotID & LOW_DIGIT;
    }

    /**
     * Top byte of the port ID; for example 0x02000003 gives 2.
     */
    private int getSubSlotID(int iPortID)
    {
        return (iPortID >> SHIFT_DIGIT_SIX) & LOW_DIGIT;
    }

    /**
     * Returns -1 when the string is null, has no slash, starts with one, or has neither three nor
     * four segments. With three segments the first number is used ("1/2/8P12" gives 1); with four
     * segments the second is used ("1/2/4/1P12" gives 2).
     */
    private int getSlotIDfromPortPosition(String strPortPosition)
    {
        int slotID = UNKNOWN_SLOTID;

        if (strPortPosition == null || strPortPosition.indexOf(SEPARATOR_SLASH) <= 0)
        {
            return slotID;
        }
        Pattern p = Pattern.compile(SLOT_REGEX);
        Matcher m = p.matcher(strPortPosition);
        // strPortPosition : "1/2/8P12"或"1/2/4/1P12"
        String[] strs = strPortPosition.split(SEPARATOR_SLASH);
        if (strs.length == SINGLE_CHASSIS_MODE && m.find())
        {
            String matcher = m.group();

            // The substring drops the trailing slash that the regex match includes.
            return Integer.parseInt(matcher.substring(0, matcher.length() - 1));
        }
        else if (strs.length == MULTI_CHASSIS_MODE && m.find() && m.find())
        {
            String matcher = m.group();

            return Integer.parseInt(matcher.substring(0, matcher.length() - 1));
        }
        else
        {
            return slotID;
        }
    }

    /**
     * Decode and the response-level encode are empty, so all translation happens here. A null
     * board or board ID is skipped and reported once, after the loop, as a single failure entry
     * with no ID. A board with no inverse list gets a failure entry that carries its ID.
     */
    @Override
    protected void executeTask(QAsnNM2EMInverseSetReq req, QAsnNM2EMInverseSetRsp rsp, Task task)
    {
        MSGPacketExt msgExt = task.getMsg();
        MSGHead mheader = msgExt.mheader;
        int cmdID = mheader.cmdCode;
        // The sender address goes into every operation-log record written below.
        long ipAddr = Long.valueOf(mheader.senderProcIP);

        int missionID = req.missid.intValue();
        TaskProgressInfo proInfo = new TaskProgressInfo();
        proInfo.totalProgress = START_PROGRESS;
        proInfo.taskName = "";
        proInfo.detailInfo = "";
        proInfo.receiverProcID = mheader.senderProcID;
        proInfo.receiverProcHandle = mheader.senderProcHandle;
        // The timer is started before the try block so that the finally block always cancels it,
        // and no periodic report outlives the request.
        Timer timer = new Timer();
        SendProgressTask sendProgressTask = new SendProgressTask(missionID, proInfo, INCREASE, UPPERBOUND);
        timer.schedule(sendProgressTask, DELAY, PERIOD);
        try
        {
        // First report at START_PROGRESS; the later periodic reports come from sendProgressTask.
        GuageMgr.getInstance(ProcessInfoHelper.APP_NAME).sendProgress(missionID, proInfo);

        QAsnBrdInverseSeqOf brdList = req.brdList;
        if (null == brdList)
        {
            LOGGER.error("brdList in req is null.");
            // The finally block cancels the timer as well, and Timer.cancel may be called more
            // than once. Returning here skips the final 100 percent report, which comes after the
            // try block.
            timer.cancel();
            return;
        }
        // 单板位置为空或空指针
        boolean isNull = false;
        for (Object brdInverseObject : brdList)
        {
            QAsnBrdInverseStru brdInverseStruct = (QAsnBrdInverseStru) brdInverseObject;
            if (null == brdInverseStruct || null == brdInverseStruct.brdOID)
            {
                isNull = true;
                continue;
            }
            int iNEID = brdInverseStruct.brdOID.neID;
            int iSlotID = brdInverseStruct.brdOID.slotID;
            String devName = "";
            try
            {
                // The device name falls back to the "alarmmodule" string both when the lookup
                // throws and when it returns empty; it only labels the log record.
                devName = AlarmUtil.getDevNameByID(iNEID);
            }
            catch (VMFException e)
            {
                this.getLogger().error("can't get devName, use alarmmodule instead." + e.getErrorMessage());
                devName = WriteLog.getString("alarmmodule");
            }
            if (devName.isEmpty())
            {
                devName = WriteLog.getString("alarmmodule");
            }

            if (null == brdInverseStruct.inverseList)
            {
                LOGGER.error("inverseList in brdInverseStruct is null");
                // The board gets one failure entry with its neID and slotID, and none of its ports
                // are processed.
                encodeError(iNEID, iSlotID, 1107498880, rsp.result);
                continue;
            }

            for (Object portInverseObject : brdInverseStruct.inverseList)
            {
                QAsnPortInverse portInverse = (QAsnPortInverse) portInverseObject;
                int iPortID = portInverse.portID;
                // get port postion by querying database
                String portPosition;
                // The IAlarmExtPoint service, when registered, resolves the position instead of
                // the local database query; it is looked up again for every port.
                TransAlarmExtPoint alarmExtPoint = (TransAlarmExtPoint) ExtendPointServiceMgr.getInstance()
                        .getExtendPoitService(IAlarmExtPoint.class);
                if (null != alarmExtPoint)
                {
                    portPosition = alarmExtPoint.getPortPostion(iNEID, iSlotID, iPortID);
                }
                else
                {
                    portPosition = getPortPosition(iNEID, iSlotID, iPortID);
                }

                LOGGER.info("The query result of alarmInverse is: " + portPosition);
                // An empty position yields a failure entry with the board ID and a log record with
                // result 2 and QUERY_RESULT_IS_EMPTY.
                if (portPosition.isEmpty())
                {
                    LOGGER.error("query portposition failed!");
                    encodeError(iNEID, iSlotID, QUERY_RESULT_IS_EMPTY, rsp.result);

                    int iResult = 2;
                    int iReturn = QUERY_RESULT_IS_EMPTY;
                    String operateDesc = "";
                    AlarmUtil.writeOperLog(rsp.loginfo, BigInteger.ZERO, cmdID, BigInteger.valueOf(iReturn),
                        BigInteger.valueOf(iResult), ipAddr, OBJECTTID, OBJECTSTID, devName, operateDesc);
                    // 继续下一个port处理
                    continue;
                }
                // Each port becomes its own AlarmInverseStruct in its own transaction context;
                // encode reads that context's OperResult only after service has run on it.
                AlarmInverseStruct mo = new AlarmInverseStruct();
                mo.setDevID(iNEID);
                mo.setState(inverseState(portInverse.inverse));
                mo.setPortPosition(portPosition);
                IAsnTranslationContext asnTranslatorContext = decodeForTask(mo);
                service(asnTranslatorContext);
                encode(rsp.result, asnTranslatorContext);

                OperResult result = asnTranslatorContext.getTransactionContext().getOperResult();
                // 失败为2， 成功为0
                int iResult = result.hasFailed(mo) ? 2 : 0;
                int iReturn = 0;
                if (iResult == 2)
                {
                    // Only failures get a mapped return code; a success is logged with 0.
                    iReturn = changeErrCode(result.getMoOperResult(mo));
                }
                String operateDesc = getOperateDesc(iNEID, iSlotID, iPortID, portPosition);
                // When the service left an error message, it replaces the built description in the
                // log record.
                ErrorInfo info = result.getMoOperResult(mo);
                if (info != null && info.getErrorMessage() != null)
                {
                    LOGGER.info(result.getMoOperResult(mo).toString());
                    operateDesc = result.getMoOperResult(mo).getErrorMessage();
                }
                AlarmUtil.writeOperLog(rsp.loginfo, BigInteger.ZERO, cmdID, BigInteger.valueOf(iReturn),
                    BigInteger.valueOf(iResult), ipAddr, OBJECTTID, OBJECTSTID, devName, operateDesc);
            }
        }
        // Reported once after all boards, however many null entries there were, and with no board
        // ID.
        if (isNull)
        {
            LOGGER.error("brdInverseStruct or brdInverseStruct.brdOID is null.");
            encodeError(1107498880, rsp.result);
        }
        }
        finally
        {
            // Cancelling here stops periodic reports before the final one is sent.
            timer.cancel();
        }
        // The final 100 percent report is reached only when the try block ends without the early
        // return or an exception.
        proInfo.totalProgress = TOTAL_PROGRESS;
        GuageMgr.getInstance(ProcessInfoHelper.APP_NAME).sendProgress(missionID, proInfo);
    }

    // 操作日志的生成，根据资源文件国际化
    private String getOperateDesc(int iNEID, int iSlotID, int iPortID, String portPosition)
    {
        // Builds "object:shelf<shelf>-<slot>-<board> <port>(<position>):<state>". Shelf and slot
        // come from MultiShelfSlotUtil rather than from the bit helpers in this class, and only
        // the low 16 bits of the port ID are shown, so 0x02000003 appears as 3.
        StringBuffer sbDesc = new StringBuffer();
        sbDesc.append(Inverse_object).append(':');
        // 子机框号
        sbDesc.append(Inverse_shelf).append(MultiShelfSlotUtil.getShelfID(iSlotID)).append('-').append(
            MultiShelfSlotUtil.getSlotID(iSlotID)).append('-');
        // 单板名称
        String boardName = AlarmUtil.getBoardName(iNEID, iSlotID);
        // 子板/端口
        sbDesc.append(boardName).append(' ').append(iPortID & 0xFFFF);
        // 端口位置
        sbDesc.append('(').append(portPosition).append(')');
        // 取反: 打开或者关闭
        sbDesc.append(':').append(Inverse_state);

        return sbDesc.toString();
    }

    /**
     * Adds a failure entry that carries the board ID; entries are only ever appended to the list.
     */
    private void encodeError(int neID, int slotID, int retCode, QAsnBrdAttrSetRetSeqOf rsp)
    {
        QAsnBrdAttrSetRet asnBrdAttrSetRet = new QAsnBrdAttrSetRet();
        asnBrdAttrSetRet.retStru.isSuccess = false;
        asnBrdAttrSetRet.retStru.retCode = retCode;
        asnBrdAttrSetRet.brdOID.neID = neID;
        asnBrdAttrSetRet.brdOID.slotID = slotID;
        rsp.add(asnBrdAttrSetRet);
    }

    /**
     * Failure entry whose board ID fields keep whatever QAsnBrdAttrSetRet starts them with; used
     * when the request entry had no ID.
     */
    private void encodeError(int retCode, QAsnBrdAttrSetRetSeqOf rsp)
    {
        QAsnBrdAttrSetRet asnBrdAttrSetRet = new QAsnBrdAttrSetRet();
        asnBrdAttrSetRet.retStru.isSuccess = false;
        asnBrdAttrSetRet.retStru.retCode = retCode;
        rsp.add(asnBrdAttrSetRet);
    }

    /**
     * Puts one port change in a new Context marked MODIFY and records a modify of the struct, with
     * a "portPosition" item whose old and new values are null; encode later reads this record
     * back.
     */
    private IAsnTranslationContext decodeForTask(AlarmInverseStruct alarmInverseStruct)
    {
        IAsnTranslationContext asnTranslatorContext = new AsnTranslationContext();
        Context context = new Context();
        asnTranslatorContext.setTransactionContext(context);
        asnTranslatorContext.setOperType(EOperationType.MODIFY);
        IMOChangeRecord<AlarmInverseStruct> recorder = asnTranslatorContext.getTransactionContext()
                .addChangeRecord(AlarmInverseStruct.class);
        recorder.addModify(alarmInverseStruct, new PropertyChangeItem("portPosition", null,
            null));
        return asnTranslatorContext;
    }

    protected void encode(QAsnBrdAttrSetRetSeqOf rsp, IAsnTranslationContext context)
    {
        // Fetches the AlarmInverseStruct change record that decodeForTask filled and appends one
        // entry per recorded object, which is one entry per port here.
        IMOChangeRecord<AlarmInverseStruct> recorder = context.getTransactionContext()
                .addChangeRecord(AlarmInverseStruct.class);
        Set<?> mos = recorder.getAllChanges();
        OperResult result = context.getTransactionContext().getOperResult();
        for (Object o : mos)
        {
            AlarmInverseStruct mo = (AlarmInverseStruct) o;
            QAsnBrdAttrSetRet asnBrdAttrSetRet = new QAsnBrdAttrSetRet();
            asnBrdAttrSetRet.retStru.isSuccess = !result.hasFailed(mo);
            // retCode is set only when the service left an ErrorInfo; otherwise it keeps
            // QAsnBrdAttrSetRet's initial value.
            if (result.getMoOperResult(mo) != null)
            {
                int errcode = changeErrCode(result.getMoOperResult(mo));
                asnBrdAttrSetRet.retStru.retCode = errcode;
                LOGGER.error(result.getMoOperResult(mo).getErrorMessage());
            }
            if (mo.getDevID() != null)
            {
                asnBrdAttrSetRet.brdOID.neID = mo.getDevID();
            }
            // 需要修改slotID来传单板的位置，所以从port转过来
            asnBrdAttrSetRet.brdOID.slotID = getSlotIDfromPortPosition(mo.getPortPosition());
            rsp.add(asnBrdAttrSetRet);
        }
    }

    /**
     * Maps a failure to a client code by scanning its message; with no message, the raw code
     * passes through. The checks run in order and later ones overwrite earlier ones, so any
     * message containing "in forbidden mode" ends as CLIENT_ERROR_KEY_FORBIDDEN_MODE, even when it
     * also carries 5312.
     */
    private int changeErrCode(ErrorInfo errorInfo)
    {
        int errorCode = errorInfo.getErrorCode();
        String errorMessamge = errorInfo.getErrorMessage();
        if (errorMessamge == null)
        {
            return errorCode;
        }
        if (errorMessamge.contains(REVERSE_MODE) && errorMessamge.contains(EQUIP_ERROR_REVERSE_MODE))
        {
            errorCode = CLIENT_ERROR_REVERSE_MODE;
        }
        if (errorMessamge.contains(KEY_NOT_ACTIVE) && errorMessamge.contains(EQUIP_ERROR_KEY_NOT_ACTIVE))
        {
            errorCode = CLIENT_ERROR_KEY_NOT_ACTIVE;
        }
        if (errorMessamge.contains(REVERSE_MODE)
            || (errorMessamge.contains(REVERSE_MODE_CN) && errorMessamge.contains(EQUIP_ERROR_KEY_FORBIDDEN_MODE)))
        {
            errorCode = CLIENT_ERROR_KEY_FORBIDDEN_MODE;
        }
        return errorCode;
    }

    /**
     * Left empty because executeTask builds its transaction contexts itself through decodeForTask.
     */
    @Override
    protected void decode(QAsnNM2EMInverseSetReq arg0, Task arg1, IAsnTranslationContext arg2)
        throws VMFException
    {

    }

    @Override
    protected void encode(QAsnNM2EMInverseSetRsp arg0, IAsnTranslationContext arg1)
        throws VMFException
    {

    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnNM2EMInverseSetReq req)
    {
        return "".getBytes();
    }

    @Override
    protected Integer getAsnBestEffort(QAsnNM2EMInverseSetReq req)
    {
        return null;
    }

    /**
     * Upper 16 bits of the packed slot ID; for example 0x00010005 gives chassis 1.
     */
    public int getChassisID(int slotID)
    {
        return (slotID >> 16) & 0xFFFF;
    }

    /**
     * A new AlmInverseService is created for each call instead of reusing the one bound in the
     * constructor.
     */
    @Override
    protected void service(IAsnTranslationContext asnTranslatorContext)
    {
        Context context = asnTranslatorContext.getTransactionContext();
        executeService(context, new AlmInverseService());
    }

    private void executeService(Context context, ICompositeService compositeService)
    {
        // The operation type is stored in the context under EOperationType's class name before
        // modify runs.
        context.addProperty(EOperationType.class.getName(), getOperType());
        compositeService.modify(context);
    }

    /**
     * 1 maps to "on"; any other value, 0 included, maps to "off".
     */
    private String inverseState(int inverse)
    {
        if (inverse == 1)
        {
            return "on";
        }
        return "off";
    }

    private void encodeLog(QAsnNM2EMInverseSetRsp rsp, AsniMapLogInfoSeq logInfo)
    {
        rsp.loginfo = logInfo;
    }
}
