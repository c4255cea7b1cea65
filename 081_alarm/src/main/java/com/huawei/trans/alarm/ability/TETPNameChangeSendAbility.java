/*
 * Handles an asynchronous event raised after a port's TP name changes, rewriting the location text
 * of every current alarm on that port. processEvent reads NE, subrack, slot and port numbers from
 * a MapEvent and builds the port's distinguished name with getCskFdn. It then queries current
 * alarms on that name through queryAlarm and builds a new location string with getNewLocationInfo.
 * Finally it sends one batched update over an MDP session and, on the EM side, forwards the same
 * request to the NM side. Every path returns null as the event response.
 */
package com.huawei.trans.alarm.ability;

import com.huawei.commextend.frameutil.CommonUtil;
import com.huawei.core.alarm.overqx.buffer.almbuffer.MultiShelfSlotUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.beldatra.imap.common.asn1.common.topo.ASNUCList;
import com.beldatra.imap.common.asn1.common.add.AsnAlmLocInfo;
import com.beldatra.imap.common.asn1.common.add.AsnColumnInfo;
import com.beldatra.imap.common.asn1.common.create.AsnDistinguishedResource;
import com.beldatra.imap.common.asn1.common.notify.AsnOtherToSvrQryAlmEventReq;
import com.beldatra.imap.common.asn1.common.notify.AsnOtherToSvrQryAlmEventReqSeqOf;
import com.beldatra.imap.common.asn1.common.other.AsnSvrToOtherQryResp;
import com.beldatra.imap.common.asn1.common.other.AsnSvrToOtherQryRespResultStrc;
import com.beldatra.imap.common.asn1.common.topo.AsnUpdateAlmFieldInfoStruc;
import com.beldatra.imap.common.asn1.common.topo.AsnUpdateAlmInfo;
import com.beldatra.imap.common.asn1.common.specify.AsniFMSDateTimeStrc;
import com.beldatra.imap.common.asn1.common.specify.AsniFMSError;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.core.neproxy.TEProcID;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEFuncBlockDescription;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.alarm.service.TEServiceCenter;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.devicemgr.common.BaseOper;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;

import java.math.BigInteger;
import java.util.Calendar;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The topic is this class's qualified name plus a suffix; the + only splits the literal across two
 * lines.
 */
@EventHandlerAnnotation(topic = "com.huawei.trans.alarm.ability.TETPNameChangeSendAbility"
        + ".TPNAME_CHANGE_AFTER_ALARM_EVENT", type = NemgrEventType.ASYNC_EVENT)
public class TETPNameChangeSendAbility implements IEventListener {
    private final Logger logger = LoggerFactory.getLogger(TETPNameChangeSendAbility.class);

    /**
     * Destination process ID used only when forwarding the update request from the EM side to the
     * NM side.
     */
    private static final TEProcID NM_TRANSNMCOMMON_PROCID = new TEProcID('\u0FDA', '\0');
    /**
     * Command code passed only to sendMsgCrossEMandNM for the NM forwarding.
     */
    private static int QCMD_FAULT_CMD_OTHER2SVR_UPDATE_FIELD_VALUE = 11537576;

    /**
     * Together these six fields fix the query window start at 2000-01-01 00:00:00, so queryAlarm
     * covers alarms from then up to the current UTC time.
     */
    private static final BigInteger ALARM_BEGIN_DAY = BigInteger.valueOf(1);
    private static final BigInteger ALARM_BEGIN_HOUR = BigInteger.valueOf(0);
    private static final BigInteger ALARM_BEGIN_MINUTE = BigInteger.valueOf(0);
    private static final BigInteger ALARM_BEGIN_MONTH = BigInteger.valueOf(1);
    private static final BigInteger ALARM_BEGIN_SECOND = BigInteger.valueOf(0);
    private static final BigInteger ALARM_BEGIN_YEAR = BigInteger.valueOf(2000);

    /**
     * Updates the location info of the current alarms on a CSK port after its TP name changed
     *
     * @param event Map event carrying neID, subrackID, slotid and portid
     * @return event response
     */
    @Override
    public EventResponse processEvent(IEvent event) {
        // Any other event type is logged and ignored; the casts below rely on this check.
        if (!(event instanceof MapEvent)) {
            logger.error("TETPNameChangeSendAbility event Type invalid");
            return null;
        }

        MapEvent changeEvent = (MapEvent) event;
        // Each cast unboxes a map value, so all four keys must hold Integer values; a missing key
        // gives null and unboxing throws NullPointerException.
        int neID = (int) changeEvent.getObject("neID");
        int subrackID = (int) changeEvent.getObject("subrackID");
        int slotID = (int) changeEvent.getObject("slotid");
        int portID = (int) changeEvent.getObject("portid");

        // The same FDN is used for the alarm query and as the resource name in every update item,
        // so updates target the resource the alarms were found on.
        String cskFdn = getCskFdn(neID, subrackID, slotID, portID);
        Result<AsnSvrToOtherQryResp> queryResult = queryAlarm(cskFdn);
        // Stops without updating when the query failed, returned no response object, or returned
        // zero alarms.
        if (queryResult.isFailed() || null == queryResult.getResultObj()
                || queryResult.getResultObj().lstItem.isEmpty()) {
            logger.error("TETPNameChangeSendAbility update curAlarm exit {} {}", queryResult.getErrcode(), cskFdn);
            return null;
        }

        AsnSvrToOtherQryResp tmpRsp = queryResult.getResultObj();
        logger.info("TETPNameChangeSendAbility curAlarm num {}, fdn {}", tmpRsp.lstItem.size(), cskFdn);

        // getNewLocationInfo returns an empty string only when the board lookup fails, so
        // emptiness here means the board is missing.
        String newLoc = getNewLocationInfo(neID, slotID, portID);
        if (newLoc.isEmpty()) {
            logger.error("TETPNameChangeSendAbility getNewLocationInfo error {}", cskFdn);
            return null;
        }

        // All alarms are batched into one request, with one field-info item per alarm and a single
        // column in each item.
        AsnUpdateAlmInfo updateReq = new AsnUpdateAlmInfo();
        for (Object o : tmpRsp.lstItem) {
            AsnSvrToOtherQryRespResultStrc item = (AsnSvrToOtherQryRespResultStrc) o;
            AsnUpdateAlmFieldInfoStruc updateItem = new AsnUpdateAlmFieldInfoStruc();
            AsnAlmLocInfo locInfo = updateItem.almLocInfo;
            AsnColumnInfo columnInfo = new AsnColumnInfo();

            // An alarm is located by the port FDN plus the device serial number copied from its
            // query result; getBytes uses the platform default charset.
            locInfo.res.resDN = cskFdn.getBytes();
            locInfo.locateType = BigInteger.valueOf(1);
            locInfo.ulDevSerialNo = item.ulDevSerialNo;

            // Column ID and type are fixed for every item; only the value, the new location text,
            // is passed in.
            columnInfo.columnID = BigInteger.valueOf(8);
            columnInfo.type = BigInteger.valueOf(2);
            columnInfo.value = newLoc.getBytes();

            updateItem.columnInfoList.add(columnInfo);
            updateReq.updateInfoList.add(updateItem);
        }

        AsniFMSError updateRsp = new AsniFMSError();
        IMessageSession session = new MdpSessionImpl();
        // Any nonzero return code counts as failure and returns before the NM forwarding, so NM is
        // only updated after this send succeeds.
        int retCode = session.sendSyncMessage('8', (byte) 5, 4532, updateReq, updateRsp, 60);

        if (retCode != 0) {
            logger.error("TETPNameChangeSendAbility update alarm failed {}", retCode);
            return null;
        }

        // A fresh response object keeps the first reply's contents out of the NM exchange; a
        // failure here is only logged.
        if (CommonUtil.isNodeInEMSide()) {
            updateRsp = new AsniFMSError();

            retCode = TEASN1CommMgr.sendMsgCrossEMandNM(QCMD_FAULT_CMD_OTHER2SVR_UPDATE_FIELD_VALUE,
                    updateReq, updateRsp, BaseOper.getNMUUID(), NM_TRANSNMCOMMON_PROCID);

            if (0 != retCode) {
                logger.error("TETPNameChangeSendAbility update nm alarm failed {}", retCode);
            }
        }

        return null;
    }

    /**
     * The result has the form subrack-slot-board-name:port, without the subrack part when it is
     * empty. Example: no subrack name, slot 3, board name B1, no TTP name, port 2 gives
     * "3-B1-CSK:2". With subrack S1 and TTP name T it gives "S1-3-B1-T:2".
     */
    private String getNewLocationInfo(int neID, int slotID, int portID) {
        int shelfID = 0;
        StringBuilder strBuilder = new StringBuilder();

        // A missing board is the only failure path; the empty string tells processEvent to stop.
        if (null == TEConfigurationDataMgr.getInstance().getBoard(neID, slotID)) {
            logger.error("The board not found ne {} slot {}", neID, slotID);
            return "";
        } else {
            String subrackName = TEBoardUtil.getSubrackNameForAlarmFromSlot(neID, slotID);
            String bdName = TEConfigurationDataMgr.getInstance().getBoardName(neID, slotID);

            if (subrackName.isEmpty()) {
                strBuilder.append(String.format("%d-%s", slotID, bdName));
            } else {
                strBuilder.append((String.format("%s-%d-%s", subrackName, slotID, bdName)));
            }

            // The trailing dash separates the board part from the name:port suffix appended below.
            strBuilder.append("-");
        }

        TETransPort transPort = new TETransPort(neID, shelfID, slotID, 255, portID);
        // A failed read, a null value or an empty TTP name all fall back to the literal CSK.
        Result<String> result = transPort.getDynamicAttr("ATTR_TTP_NAME");

        if (!result.isSucess() ||  result.getResultObj() == null || result.getResultObj().isEmpty()) {
            strBuilder.append(String.format("%s:%d", "CSK", portID));
        } else {
            strBuilder.append(String.format("%s:%d", result.getResultObj(), portID));
        }

        return strBuilder.toString();
    }

    /**
     * 构造CSK功能块端口的FDN
     *
     * @return fdn
     */
    public String getCskFdn(int neID, int subrackID, int slotID, int portID) {
        // Example: neID 5, shelf s and slot t as converted by MultiShelfSlotUtil, FB_CSK type f
        // and port 2 give "NE=5,FR=s,S=t,CP=-1,PP=0||65535|,FB=f|2||". The subrack and slot
        // numbers pass through MultiShelfSlotUtil rather than being used directly.
        StringBuilder builder = new StringBuilder();
        builder.append("NE=");
        builder.append(String.valueOf(neID));
        builder.append(",");
        builder.append(String.format("FR=%d,S=%d", MultiShelfSlotUtil.getShelfID(subrackID),
                MultiShelfSlotUtil.getSlotID(slotID)));
        builder.append(",CP=-1,");
        builder.append(String.format("PP=0||65535|,FB=%d|%d||",
                TEFuncBlockDescription.getInstance().getFBTypeByName("FB_CSK"), portID));

        String fdn = builder.toString();
        int oneID = TEServiceCenter.getTEMOService().getOneID(neID);
        // The ONE prefix is added only when getOneID returns neither 0 nor -1; oneID 7 turns the
        // example above into "ONE=7,NE=5,...".
        if (oneID != 0 && oneID != -1) {
            fdn = "ONE=" + oneID + "," + fdn;
        }

        return fdn;
    }

    /**
     * MDP方式查询指定资源上的当前告警
     *
     * @return query result
     */
    public Result<AsnSvrToOtherQryResp> queryAlarm(String fdn) {
        Result<AsnSvrToOtherQryResp> result = new Result<>();
        AsnOtherToSvrQryAlmEventReq req = new AsnOtherToSvrQryAlmEventReq();

        // Severity, function type and event type lists are sent empty; only the status list gets
        // entries.
        req.ucTypeFlag = BigInteger.valueOf(1);
        req.lstSeverity = new ASNUCList();
        req.lstFunctionType = new ASNUCList();
        req.lstEventType = new ASNUCList();
        req.lstStatus = new ASNUCList();
        // The status list is positional: three zeros followed by a one.
        req.lstStatus.add(BigInteger.ZERO);
        req.lstStatus.add(BigInteger.ZERO);
        req.lstStatus.add(BigInteger.ZERO);
        req.lstStatus.add(BigInteger.ONE);

        AsnOtherToSvrQryAlmEventReqSeqOf oid = new AsnOtherToSvrQryAlmEventReqSeqOf();
        AsnDistinguishedResource res = new AsnDistinguishedResource();
        res.resDN = fdn.getBytes();

        // The request names exactly one resource, the FDN given by the caller.
        oid.add(res);
        req.lstTopoOID = oid;
        req.strPara = "".getBytes();
        req.occurBeginTm = new AsniFMSDateTimeStrc();
        req.occurBeginTm.sYear = ALARM_BEGIN_YEAR;
        req.occurBeginTm.cMonth = ALARM_BEGIN_MONTH;
        req.occurBeginTm.cDay = ALARM_BEGIN_DAY;
        req.occurBeginTm.cHour = ALARM_BEGIN_HOUR;
        req.occurBeginTm.cMinute = ALARM_BEGIN_MINUTE;
        req.occurBeginTm.cSecond = ALARM_BEGIN_SECOND;

        // The window end is the current UTC time, read field by field. One is added to the month
        // because Calendar.MONTH is zero-based, with January as 0.
        TimeZone currentTimeZone = TimeZone.getTimeZone("UTC");
        req.occurEndTm = new AsniFMSDateTimeStrc();
        req.occurEndTm.sYear = BigInteger.valueOf(Calendar.getInstance(currentTimeZone).get(Calendar.YEAR));
        req.occurEndTm.cMonth = BigInteger.valueOf((Calendar.getInstance(currentTimeZone).get(Calendar.MONTH)) + 1);
        req.occurEndTm.cDay = BigInteger.valueOf(Calendar.getInstance(currentTimeZone).get(Calendar.DAY_OF_MONTH));
        req.occurEndTm.cHour = BigInteger.valueOf(Calendar.getInstance(currentTimeZone).get(Calendar.HOUR_OF_DAY));
        req.occurEndTm.cMinute = BigInteger.valueOf(Calendar.getInstance(currentTimeZone).get(Calendar.MINUTE));
        req.occurEndTm.cSecond = BigInteger.valueOf(Calendar.getInstance(currentTimeZone).get(Calendar.SECOND));
        req.rCorflag = null;

        AsnSvrToOtherQryResp rsp = new AsnSvrToOtherQryResp();
        IMessageSession mdpSession = new MdpSessionImpl();

        // The return code becomes the result's error code. The response is attached only when
        // isSucess reports success, so callers must check the result before using getResultObj;
        // processEvent does both.
        int retCode = mdpSession.sendSyncMessage('8', (byte) 1, 2158, req, rsp, 60);

        result.setErrcode(retCode);
        if (result.isSucess()) {
            result.setResultObj(rsp);
        }

        return result;
    }
}
