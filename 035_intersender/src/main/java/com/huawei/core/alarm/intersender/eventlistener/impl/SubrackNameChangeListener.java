/*
 * Refreshes the location text of stored alarms when a chassis changes and its "memo" property is
 * among the changed properties. handleChanges passes each qualifying chassis to
 * modifySubrackNameLocation, which builds a query for that device and frame with createQueryReq
 * and sends it asynchronously. A fresh SvrAlarmProcesser receives each response frame:
 * checkDataIntegrity rebuilds the location of every matching alarm from its trap description
 * templates and the parameters parsed out of its AppendInfo column, then sends one update per
 * frame. On the EM side each update is also forwarded to the NM side. The receiver counts frames
 * under a lock and reports completion once the announced total has arrived.
 */
package com.huawei.core.alarm.intersender.eventlistener.impl;

import com.huawei.commextend.frameutil.CommonUtil;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.multipkg.AbstractMultiPkgCommHandle;
import com.huawei.communicate.multipkg.AbstractMultiPkgReceiver;
import com.huawei.communicate.proxy.IProxyService;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.core.alarm.intersender.alarmsvrdata.AlarmSvrAlarmData;
import com.huawei.core.alarm.intersender.fdn.ONEFrameUniResIDParser;
import com.huawei.core.alarm.intersender.service.TEServiceCenter;
import com.huawei.core.alarm.intersender.util.AlarmUtil;
import com.huawei.core.alarm.overqx.activealarm.mo.ActiveAlarm;
import com.huawei.core.alarm.overqx.parser.hwitut.ItutParserUtil;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItem;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescription;
import com.huawei.core.util.exception.NemgrException;
import com.beldatra.imap.common.asn1.common.topo.ASNUCList;
import com.beldatra.imap.common.asn1.common.add.AsnColumnInfo;
import com.beldatra.imap.common.asn1.common.create.AsnDistinguishedResource;
import com.beldatra.imap.common.asn1.common.notify.AsnOptionQryRespStrc;
import com.beldatra.imap.common.asn1.common.notify.AsnOtherToSvrQryAlmEventReq;
import com.beldatra.imap.common.asn1.common.notify.AsnOtherToSvrQryAlmOptionalReq;
import com.beldatra.imap.common.asn1.common.notify.AsnOtherToSvrQryAlmOptionalReqSeqOf;
import com.beldatra.imap.common.asn1.common.notify.AsnOtherToSvrQryAlmOptionalRsp;
import com.beldatra.imap.common.asn1.common.topo.AsnUpdateAlmFieldInfoStruc;
import com.beldatra.imap.common.asn1.common.topo.AsnUpdateAlmInfo;
import com.beldatra.imap.common.asn1.common.specify.AsniFMSError;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.core.neproxy.TEProcID;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.alarm.common.AlarmEnumParser;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 机框名称变化时更新相关告警的定位信息
 * 
 */
public class SubrackNameChangeListener extends AbstractMOChangeListener
{
    /**
     * Receiver for one query; it keeps the device ID and a per-query frame count, so a new
     * instance is needed for each chassis.
     */
    class SvrAlarmProcesser extends AbstractMultiPkgReceiver
    {
        public class SvrAlarmParamData extends AlarmSvrAlarmData
        {
            /**
             * Adds each string as a parameter in iteration order, so the list order must match the
             * parameter order of the trap description; a null collection adds nothing.
             */
            public void setVBInfo(Collection<String> vbinfos)
            {
                if (vbinfos != null)
                {
                    Iterator<String> it = vbinfos.iterator();
                    while (it.hasNext())
                    {
                        addParam(it.next());
                    }
                }
            }
        }

        /**
         * Starts non-zero and becomes 0 only when messageReceived runs, so it shows whether any
         * reply came back.
         */
        int errCode = 1091092493;

        private static final int BEGIN_INDEX = 1;

        private static final String EQUAL_MARK = "=";

        private static final int ITEM_NUM_TWO = 2;

        private static final String SEPARATOR_MARK = ",";

        private static final int QCMD_FAULT_CMD_OTHER2SVR_UPDATE_FIELD_VALUE = 0xB00CA8;

        /**
         * Number of response frames handled so far; it is read and incremented only while holding
         * lock.
         */
        Integer frameCount = 0;

        private Object lock = new Object();

        Integer devID;

        /**
         * The device ID becomes the NE ID of every parameter holder built in
         * _createUpdateLocationItem.
         */
        public SvrAlarmProcesser(Integer devID)
        {
            this.devID = devID;
        }

        Map<Integer, ActiveAlarm> nesnMap = new HashMap<Integer, ActiveAlarm>();

        protected void messageReceived()
        {
            errCode = 0;
        }

        // 判断多包消息是否收齐
        protected boolean checkDataIntegrity()
        {
            // Reads the frame just received; a non-zero result from getCurrRsp ends the exchange
            // by returning true, without updating anything.
            AsnOtherToSvrQryAlmOptionalRsp rsp = new AsnOtherToSvrQryAlmOptionalRsp();
            if (commHandle.getCurrRsp(rsp) == 0)
            {
                logger.debug(rsp.toString());
                // A failure while updating one frame is only logged, so the frame is still counted
                // and the remaining frames are still processed.
                try
                {
                    updateLocation(rsp);
                }
                catch (Exception e)
                {
                    logger.error("error in update location", e);
                }
                // Completion is decided by comparing the running count with the frame total
                // carried in the response; for example, with a total of 3, the third frame returns
                // true and the first two return false.
                synchronized (lock)
                {
                    frameCount++;
                    if (frameCount == rsp.ucTotolFrame.intValue())
                    {
                        return true;
                    }
                    else
                    {
                        return false;
                    }
                }
            }
            else
            {
                return true;
            }

        }

        /**
         * Gathers the location updates for all alarms in one frame into a single request; items
         * that yield null are left out, and the request is sent even when no item qualifies.
         */
        private void updateLocation(AsnOtherToSvrQryAlmOptionalRsp rsp)
        {
            AsnUpdateAlmInfo updateReq = new AsnUpdateAlmInfo();
            for (Object obj : rsp.qryResult)
            {
                AsnOptionQryRespStrc item = (AsnOptionQryRespStrc) obj;
                AsnUpdateAlmFieldInfoStruc updateItem = createUpdateLocationItem(item);
                if (updateItem != null)
                {
                    updateReq.updateInfoList.add(updateItem);
                }
            }
            updateLocation(updateReq);
        }

        // get target location from result and interchange to FDN format.
        private AsnUpdateAlmFieldInfoStruc createUpdateLocationItem(AsnOptionQryRespStrc item)
        {
            // Returns null when the lookup throws, when the alarm ID and object type have no trap
            // description, or when the description is not marked for shelf conversion, so only
            // those alarms get a new location.
            try
            {
                int alarmID = AlarmUtil.getColumnInt(item.lstColumnValue, ALARMIDName);
                int objectType = AlarmUtil.getColumnInt(item.lstColumnValue, OBJECTTYPEName);
                TrapDescItem alarmdesc = TrapDescription.getInstance().getAlarmDescription(objectType,
                    alarmID);
                if (alarmdesc == null || !ItutParserUtil.isShelfConvert(alarmdesc))
                {
                    return null;
                }

                // Runtime errors raised while building the item, such as a parameter mismatch in
                // generalVctByString, propagate to the catch below and end as null.
                return _createUpdateLocationItem(alarmdesc, item);
            }
            catch (Exception e)
            {
                logger.error("item info：" + item, e);
                return null;
            }
        }

        private AsnUpdateAlmFieldInfoStruc _createUpdateLocationItem(TrapDescItem alarmdesc,
            AsnOptionQryRespStrc item)
        {
            try
            {
                AsnUpdateAlmFieldInfoStruc locationItem = new AsnUpdateAlmFieldInfoStruc();
                // The AppendInfo bytes are decoded with the platform default charset before they
                // are split into parameters.
                byte[] appendInfo = AlarmUtil.getColumnByte(item.lstColumnValue, AppendInfoName);
                List<String> alarmParas = new ArrayList<String>();
                // used for change shelf arg.
                generalVctByString(new String(appendInfo), alarmdesc, alarmParas);
                SvrAlarmParamData alarm = new SvrAlarmParamData();
                alarm.setVBInfo(alarmParas);
                alarm.setNeID(devID);

                // The parameter holder gets the same values a received alarm would carry, so the
                // templates below can be filled from it.
                alarm.setFbType(AlarmUtil.getColumnInt(item.lstColumnValue, FBTYPEName));

                //设置资源
                locationItem.almLocInfo.res.resDN = AlarmUtil.getColumnByte(item.lstColumnValue, FDNName);
                locationItem.almLocInfo.locateType = BigInteger.valueOf(0);
                locationItem.almLocInfo.ulDevSerialNo = BigInteger.valueOf(AlarmUtil.getColumnInt(
                    item.lstColumnValue, DEVCSNName));
                AsnColumnInfo columninfo = new AsnColumnInfo();
                columninfo.columnID = BigInteger.valueOf(8);
                columninfo.type = BigInteger.valueOf(2);

                // The FDN template is formatted first with the same holder, and the location
                // template is formatted second; its text, in default charset bytes, becomes the
                // new column value.
                boolean isGetLocate = true;
                ItutParserUtil.formatString(alarmdesc.getFdnTemplate(), alarmdesc.getParam(), alarm, isGetLocate);
                columninfo.value = ItutParserUtil.formatString(alarmdesc.getLocateTemplate(), alarmdesc.getParam(),
                    alarm, isGetLocate).getBytes();
                locationItem.columnInfoList.add(columninfo);
                
                return locationItem;
            }
            catch (NemgrException e)
            {
                logger.error("generate location exception:", e);
            }
            return null;
        }

        /**
         * Sends the update synchronously and returns the transport error code, or the server's
         * lError when the send succeeds; this local errCode hides the field of the same name.
         */
        private int updateLocation(AsnUpdateAlmInfo updateReq)
        {
            MSGHead msgHead = new MSGHead();
            msgHead.msgType = 6;
            msgHead.cmdCode = 4532;
            msgHead.receiverModule = 0x5;
            msgHead.receiverProcID = '8';
            AsniFMSError rsp = new AsniFMSError();
            int errCode = mdpproxy.sendMessage(msgHead, updateReq, rsp);
            if (errCode == 0)
            {
                logger.debug(rsp.toString());
                errCode = rsp.lError.intValue();
            }
            else
            {
                logger.error("send update alarm location error:" + errCode);
            }
            // The forward to the NM side happens whatever the local send returned.
            if (CommonUtil.isNodeInEMSide())
                updateLocation2NM(updateReq);
            return errCode;
        }
        
        /**
         * EM侧将告警定位更新转发到NM侧
         */
        private void updateLocation2NM(AsnUpdateAlmInfo updateReq)
        {
            AsniFMSError rsp = new AsniFMSError();
            int result = TEASN1CommMgr.sendMsgCrossEMandNM(QCMD_FAULT_CMD_OTHER2SVR_UPDATE_FIELD_VALUE, updateReq, rsp,
                AlarmUtil.getNMuuid(), new TEProcID('\u0fda', '\0'));
            if (result != 0)
            {
                logger.error("updateLocation2NM Failed, error is = " + result);
            }
        }

        /**
         * Turns text such as "a=1,b=258" into alarm parameter strings by taking one trap parameter
         * definition for each well-formed item, in order.
         */
        private void generalVctByString(String strDetail, TrapDescItem alarmdesc, List<String> alarmParas)
        {
            // Empty AppendInfo produces no parameters at all.
            if (strDetail.isEmpty())
                return;

            List<TrapDescItemParam> paramdef = alarmdesc.getParam();

            // Each well-formed item consumes the next definition; with more well-formed items than
            // definitions, next() throws and the whole item is dropped by
            // createUpdateLocationItem.
            Iterator<TrapDescItemParam> itDef = paramdef.iterator();

            String[] splitItems = strDetail.split(SEPARATOR_MARK);

            for (String strItem : splitItems)
            {
                String[] item = strItem.split(EQUAL_MARK);

                // Only items with exactly one "=" count; "a" or "a=1=2" is skipped and does not
                // consume a definition.
                if (ITEM_NUM_TWO == item.length)
                {
                    String itemvalue = item[1];
                    TrapDescItemParam param = itDef.next();

                    String paramEnum = param.getParaEnum();
                    // When the definition names an enumeration, the raw value is first mapped
                    // through AlarmEnumParser.
                    if (paramEnum != null)
                    {
                        itemvalue = AlarmEnumParser.getEnumValue(paramEnum, itemvalue);
                    }
                    int nextsize = param.getUseNextSize();
                    // A non-zero useNextSize n splits the integer into n+1 bytes, most significant
                    // first: with 258 and n=1, shift 1 gives (258>>8)&0xFF=1 and shift 0 gives
                    // 258&0xFF=2, so "1" and "2" are added.
                    if (nextsize != 0)
                    {
                        int value = 0;
                        try
                        {
                            value = Integer.parseInt(itemvalue);
                        }
                        catch (Exception e)
                        {
                            logger.error("parseint exception:", e);
                        }
                        for (int shift = nextsize; shift >= 0; shift--)
                        {
                            alarmParas.add(String.format("%d", (value >> shift * 8) & 0xFF));
                        }
                    }
                    else
                    {
                        alarmParas.add(itemvalue);
                    }
                }
            }
        }

    }

    /**
     * Only Chassis objects are tracked, which matches the change record read in handleChanges.
     */
    private static final Collection<Class<? extends MO>> moTypes = Arrays.asList(Chassis.class);

    /**
     * Zero is written into every start and end time field of the query, so it serves as the "not
     * specified" value.
     */
    private static final BigInteger ALARM_TM_NOTSPECIFY = BigInteger.valueOf(0);

    /**
     * These column names are requested in createQueryReq and read back by name from each result
     * row, so the two lists must stay in step.
     */
    private static final byte[] AppendInfoName = "AppendInfo".getBytes();

    private static final byte[] FDNName = "FDNId".getBytes();

    private static final byte[] DEVCSNName = "DevCsn".getBytes();

    private static final byte[] ALARMIDName = "Id".getBytes();

    private static final byte[] OBJECTTYPEName = "ObjectType".getBytes();

    private static final byte[] FBTYPEName = "FBType".getBytes();
    
    /**
     * A single proxy for the runtime process, shared by the asynchronous query and the synchronous
     * update.
     */
    private static IProxyService mdpproxy = MsgProxy.getProxyService(ProcessInfoHelper.getRuntimeProcessInfo());
    
    public Collection<Class<? extends MO>> getTrackMoType()
    {
        return moTypes;
    }

    public void handleChanges(Context context)
        throws VMFException
    {
        // Only modifications are handled; added or deleted chassis do not trigger any alarm
        // update.
        IMOChangeRecord<Chassis> moChangeRecord = context.getChangeRecord(Chassis.class);
        if (moChangeRecord.hasModify())
        {
            Map<Chassis, Map<String, PropertyChangeItem>> changedMOs = moChangeRecord.getModifiesDetails();
            modifySubrackName(changedMOs);
        }
    }

    private void modifySubrackName(Map<Chassis, Map<String, PropertyChangeItem>> changedMOs)
    {

        for (Map.Entry<Chassis, Map<String, PropertyChangeItem>> entry : changedMOs.entrySet())
        {
            Chassis ch = entry.getKey();

            // A chassis without an ID, a type or a name is skipped, because the query needs the
            // chassis ID as the frame number.
            if (ch.getChassisID() == null || ch.getChassisType() == null || ch.getName() == null)
                continue;
            if (isShelfNameChanged(entry.getValue()))
                modifySubrackNameLocation(ch);
        }
    }

    private boolean isShelfNameChanged(Map<String, PropertyChangeItem> value)
    {
        // The shelf name is treated as changed whenever the "memo" property appears among the
        // changed properties.
        return value.containsKey("memo");
    }

    private void modifySubrackNameLocation(Chassis ch)
    {
        // The device ID and chassis ID select the alarms through the FDN that createQueryReq
        // builds.
        AsnOtherToSvrQryAlmOptionalReq asnReq = createQueryReq(ch.getDevID().intValue(), ch.getChassisID());
        SvrAlarmProcesser receiver = new SvrAlarmProcesser(Integer.valueOf(ch.getDevID().intValue()));
        MSGHead msgHead = new MSGHead();
        msgHead.cmdCode = 4526;
        msgHead.receiverModule = 0x1;
        msgHead.receiverProcID = '8';
        // If no handle is returned, nothing is sent and the receiver's errCode keeps its non-zero
        // initial value.
        AbstractMultiPkgCommHandle commHandle = mdpproxy.getAsyncCommHandle(msgHead, asnReq,
            receiver);
        if (commHandle != null)
        {
            // The send settings are applied to the handle before send() is called.
            commHandle.setSendType(6);
            commHandle.setWaitStrategy(0);
            logger.debug(asnReq.toString());
            commHandle.send();
        }
        if (receiver.errCode == 0)
        {
            logger.error("update location with error" + receiver.errCode);
        }     
    }
    /**
     * 根据网元ID和机框编号创建查询条件
     * 
     * @param iNEID
     *            网元ID
     * @param iShelfNo
     *            机框编号
     * @return 查询请求消息
     */
    private AsnOtherToSvrQryAlmOptionalReq createQueryReq(int iNEID, int iShelfNo)
    {
        // 设置查询条件
        AsnOtherToSvrQryAlmEventReq queryReq = new AsnOtherToSvrQryAlmEventReq();

        // The four status flags are each set to one, so no status filter excludes any alarm.
        queryReq.ucTypeFlag = BigInteger.valueOf(1);

        // 设置所有告警等级等信息的过滤
        queryReq.lstStatus = new ASNUCList();
        queryReq.lstStatus.add(BigInteger.ONE);
        queryReq.lstStatus.add(BigInteger.ONE);
        queryReq.lstStatus.add(BigInteger.ONE);
        queryReq.lstStatus.add(BigInteger.ONE);

        // 设置查询的FDN信息
        ONEFrameUniResIDParser parser = new ONEFrameUniResIDParser();
        AsnDistinguishedResource pTopoID = new AsnDistinguishedResource();
        // The one ID is put into the FDN only when the lookup gives a value other than 0 or -1;
        // otherwise only the device and frame are set.
        int oneID = TEServiceCenter.getTEMOService().getOneID(iNEID);

        if (oneID != 0 && oneID != -1)
            parser.setOneID(oneID);

        parser.setDevID(iNEID);
        parser.setFrameID(iShelfNo);

        // The serialized FDN is the only topology filter, so only alarms on this device and frame
        // are returned.
        pTopoID.resDN = parser.serialize().getBytes();

        queryReq.lstTopoOID.add(pTopoID);

        // 设置发生告警时间
        queryReq.occurBeginTm.sYear = ALARM_TM_NOTSPECIFY;
        queryReq.occurBeginTm.cMonth = ALARM_TM_NOTSPECIFY;
        queryReq.occurBeginTm.cDay = ALARM_TM_NOTSPECIFY;
        queryReq.occurBeginTm.cHour = ALARM_TM_NOTSPECIFY;
        queryReq.occurBeginTm.cMinute = ALARM_TM_NOTSPECIFY;
        queryReq.occurBeginTm.cSecond = ALARM_TM_NOTSPECIFY;
        queryReq.occurEndTm.sYear = ALARM_TM_NOTSPECIFY;
        queryReq.occurEndTm.cMonth = ALARM_TM_NOTSPECIFY;
        queryReq.occurEndTm.cDay = ALARM_TM_NOTSPECIFY;
        queryReq.occurEndTm.cHour = ALARM_TM_NOTSPECIFY;
        queryReq.occurEndTm.cMinute = ALARM_TM_NOTSPECIFY;
        queryReq.occurEndTm.cSecond = ALARM_TM_NOTSPECIFY;

        // 设置特殊参数
        queryReq.strPara = "".getBytes();

        // The optional-field request wraps the condition and lists the six columns that the
        // receiver reads from each result row.
        AsnOtherToSvrQryAlmOptionalReq req = new AsnOtherToSvrQryAlmOptionalReq();
        req.queryConditon = queryReq;

        req.dbFieldNameList = new AsnOtherToSvrQryAlmOptionalReqSeqOf();
        req.dbFieldNameList.add(FDNName);
        req.dbFieldNameList.add(DEVCSNName);
        req.dbFieldNameList.add(AppendInfoName);
        req.dbFieldNameList.add(ALARMIDName);
        req.dbFieldNameList.add(OBJECTTYPEName);
        req.dbFieldNameList.add(FBTYPEName);

        return req;
    }
}
