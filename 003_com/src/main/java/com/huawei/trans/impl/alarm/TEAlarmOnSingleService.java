/*
 * Reads the current and history alarms of one NE from the device, turns them into TEAlarm objects,
 * and clears active alarms on the device by sequence number. A read builds a fresh DeviceForm and
 * FeatureForm, builds an /fm query MO tree, and sends it through the TEIQatMoToXmlSvcsProxy
 * service. Each returned /fm MO is parsed into AlarmData, with trap descriptions adding detail.
 * That AlarmData is then mapped to TEAlarm through the static alarm table. Clearing sends one
 * updateActive action per sequence number and, only on success, removes the matching alarms from
 * the NE's cached alarm list.
 */
package com.huawei.trans.impl.alarm;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEDataCreatorMgr;
import com.huawei.core.alarm.overqx.buffer.almbuffer.AlarmData;
import com.huawei.core.alarm.overqx.parser.hwitut.ItutParserUtil;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItem;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescription;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.Activator;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.consts.TEVrpObjectTypeConstants;
import com.huawei.nglct.nelist.TEAlarm;
import com.huawei.nglct.nelist.TEAlarmData;
import com.huawei.nglct.nelist.TEAlarmKey;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListConstant;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.service.TEIAlarmOnSingleService;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.trans.inf.TEIQatMoToXmlSvcsProxy;
import com.huawei.trans.qat.TETransQatUtil;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.common.pnp.domain.PnpForm;
import com.huawei.vmf.common.schemaprocessor.infomodel.ActionType;
import com.huawei.vmf.common.schemaprocessor.infomodel.DomainInstanceType;
import com.huawei.vmf.common.schemaprocessor.infomodel.DomainLayerType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.xpath.XpathManager;
import com.huawei.vmf.qat.security.support.PrimaryDeviceHolder;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.enumeration.LRVRType;
import com.huawei.vmf.qat.service.domain.enumeration.NetConfOperType;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureNodeType;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Holds no instance state beyond the static logger; each call builds its own forms and gets the
 * proxy from Activator, so calls on one instance do not depend on each other.
 */
public class TEAlarmOnSingleService implements TEIAlarmOnSingleService {
    private static final Logger LOGGER = TELogFactory.getNormalLogger();

    /**
     * Returns the active alarms of one NE in a single batch get that asks for both independent and
     * root-cause alarms. Any result other than OPER_OK gives an empty list rather than an
     * exception.
     */
    @Override
    public List<TEAlarm> getCurrentAlarmOfV8NE(int neID) {
        DeviceForm devForm = initDeviceForm(neID);

        // 获取featureform
        FeatureForm featrueForm = initFeatureForm();

        // 获取proxy实例
        TEIQatMoToXmlSvcsProxy vmtProxy = Activator.getService(TEIQatMoToXmlSvcsProxy.class);

        // 请求设备所需mo，配置关联关系
        List<LightMO> vmtMos = compositeMO(devForm, featrueForm, vmtProxy);

        LOGGER.info("[TEAlarmOnSingleService]get alarm from ne start!");
        // The first argument is a fixed string joined from four parts with dots, the same value
        // the history query uses.
        OperResult<List<LightMO>, String> operResult = vmtProxy.batchCommitGetWithChild(
            StringUtil.concatStringWithDot("127", "0", "0", "1"),
            devForm, featrueForm, vmtMos);
        LOGGER.info("[TEAlarmOnSingleService]get alarm from ne end!");

        // Only the first error is logged; any further errors in the result are dropped.
        if (!OperResultType.OPER_OK.equals(operResult.getResultType())) {
            OperErrorInfo<String> error = (OperErrorInfo<String>) operResult.getErrors().get(0);
            LOGGER.info(String.format("[TEAlarmOnSingleService]query alarm failed! retcode:%d, msg:%s", 
                error.getErrorCode(), error.getNeErrorMsg()));
            return new ArrayList<TEAlarm>();
        }

        List<AlarmData> qatAlarms = new ArrayList<AlarmData>();
        // Each returned MO is read as an /fm node, and constructV8Alarm walks its activeAlarm
        // children.
        for (LightMO mo : operResult.getReturnObj()) {
            List<AlarmData> v8Alarms = constructV8Alarm(neID, mo);
            if (!CollectionUtils.isEmpty(v8Alarms)) {
                qatAlarms.addAll(v8Alarms);
            }
        }

        // alarm转换
        return convert2LctAlarms(neID, qatAlarms);
    }

    /**
     * Builds one /fm query MO with two activeAlarm children that share one xpath, one tagged
     * Independent and one RootCause, so a single request covers both kinds. The child xpath comes
     * from XpathManager under the key fm_activeAlarm for this device type and version. Returns
     * null when the /fm type cannot be resolved. It returns an empty list when the second child
     * cannot be built.
     */
    private List<LightMO> compositeMO(DeviceForm devForm, FeatureForm featureForm,
        TEIQatMoToXmlSvcsProxy vmtProxy) {

        List<LightMO> lstMo = new ArrayList<LightMO>();

        // schemaid
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(devForm, featureForm.getFeatureName());

        // QUERY selects the read form of the /fm type; clearing uses MODIFY instead.
        MOType parentMoType = vmtProxy.getMOType(schemaId,
            new DevInstanceLayerInfo(devForm, DomainLayerType.LR), "/fm", GUIType.QUERY);

        if(null == parentMoType)
        {
            LOGGER.error("[TEApplyAlarmSRAdapter]activeAlarms is null.");
            return null;
        }

        LightMO parentMo = vmtProxy.createMO(parentMoType);

        // 查询独立告警
        LightMO activeAlarmMo1 = crtMoByXpath(devForm, schemaId, vmtProxy, "fm_activeAlarm");

        if (null == activeAlarmMo1) {
            LOGGER.error("[TEQueryAlarmSRAdapter]activeAlarm is null.");
        }
        else{
            // This child carries the Independent value of rootKindFlag; the second child below is
            // built the same way but carries RootCause.
            activeAlarmMo1.setAttributeValue(
                "/fm/activeAlarms/activeAlarm/rootKindFlag",
                "Independent");
        }
        parentMo.addChild(activeAlarmMo1);

        // 查询根源告警
        LightMO activeAlarmMo2 = crtMoByXpath(devForm, schemaId, vmtProxy, "fm_activeAlarm");

        if (null != activeAlarmMo2) {
            activeAlarmMo2.setAttributeValue(
                "/fm/activeAlarms/activeAlarm/rootKindFlag",
                "RootCause");
            parentMo.addChild(activeAlarmMo2);

            // The /fm parent joins the result only here, so the request holds an MO only when the
            // root-cause child could be built.
            lstMo.add(parentMo);
        }

        return lstMo;
    }

    /**
     * Each AlarmData is kept only if getAlarmData finds static data for its AE id; otherwise it is
     * logged and skipped. Values this source does not supply go to the TEAlarm constructor as -1
     * or null, plus a zeroed five-element int array. Names, detail name and reason come from the
     * static table; level, type, state and time come from the device.
     */
    private List<TEAlarm> convert2LctAlarms(int neID, List<AlarmData> qatAlarms)
    {
        List<TEAlarm> lctAlarms = new ArrayList<>();
        for (AlarmData v8Alarm : qatAlarms)
        {
            TEAlarmData alarmData = getAlarmData(v8Alarm.getAEID());
            if (alarmData == null)
            {
                LOGGER.info("[TENE_NGWDM_9800]no static data for " + v8Alarm);
                continue;
            }
            TEAlarm alarm = new TEAlarm(v8Alarm.getEqSerial(), 
                alarmData.getEqType(), v8Alarm.getAEID(),
                alarmData.getAeName(),
                v8Alarm.getAEType(),
                v8Alarm.getAELevel(),
                -1, -1, -1, null, -1, null, -1, -1,
                null, v8Alarm.getAlarmState(),
                v8Alarm.getAETime(), alarmData.getAeDetailName(), alarmData.getAeReason(),
                new int[5]);

            // The same AEParam string fills both the hex detail field and the event parameter
            // string.
            alarm.setalarmDetailHexStr(v8Alarm.getAEParam());
            alarm.setAlmEventParamStr(v8Alarm.getAEParam());
            // The location text becomes the monitored object, which fillBoardInfo then parses for
            // a slot.
            alarm.setMonObject(v8Alarm.getAELocation());

            // Only current alarms get a slot here; the history conversion does not call
            // fillBoardInfo.
            fillBoardInfo(neID, alarm);
            lctAlarms.add(alarm);

            LOGGER.info("[TENE_NGWDM_9800]find a alarm. " + v8Alarm);
        }

        return lctAlarms;
    }

    /**
     * Turns each activeAlarm child of one /fm MO into an AlarmData. Sequence, alarmId and reason
     * are parsed with Integer.parseInt, so a missing or non-numeric value throws and ends the
     * whole call. Alarms without a trap description are dropped; all others are kept even when
     * their detail could not be filled.
     */
    private List<AlarmData> constructV8Alarm(int neID, LightMO fmMo)
    {
        List<AlarmData> results = new ArrayList<>();
        List<LightMO> activeAlarmMos = fmMo.getChildren("/fm/activeAlarms/activeAlarm");
        for (LightMO activeAlarmMo : activeAlarmMos)
        {
            AlarmData data = AEDataCreatorMgr.getInstance().createAlarmData();
            //alarmSquence
            String serialNumber = (String) activeAlarmMo.getAttributeValue("/fm/activeAlarms/activeAlarm/sequence");
            //alarmId
            String alarmID = (String) activeAlarmMo.getAttributeValue("/fm/activeAlarms/activeAlarm/alarmId");
            //level
            String alarmLevel = (String) activeAlarmMo.getAttributeValue("/fm/activeAlarms/activeAlarm/level");
            //generateTime
            String alarmTime = (String) activeAlarmMo.getAttributeValue("/fm/activeAlarms/activeAlarm/generatedTime");

            //reason
            String alarmReason = (String) activeAlarmMo.getAttributeValue("/fm/activeAlarms/activeAlarm/reason");

            //objType
            String alarmObjType = (String) activeAlarmMo.getAttributeValue("/fm/activeAlarms/activeAlarm/objType");

            // Every active alarm is then given state 1. Its time comes from generatedTime with T
            // replaced by a space before TEDateUtils parses it, so a value of the form dateTtime
            // is read as date time.
            data.setNeID(neID);
            data.setEqSerial(Integer.parseInt(serialNumber));
            data.setAEID(Integer.parseInt(alarmID));

            // AlarmState
            data.setAlarmState((byte) 1);

            // level
            data.setAELevel((byte)(TETransQatUtil.serLevelQat2Lct(alarmLevel)));

            // AlarmTime
            data.setAETime(TEDateUtils.strToCalendar(alarmTime.replace("T", " ")));

            // reason
            data.setAlarmReason(Integer.parseInt(alarmReason));

            // objType
            Integer alarmobject = (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get(alarmObjType);
            // The device's objType string is mapped through a static table; an unknown string
            // leaves the AlarmData default in place, and that default then keys the description
            // lookup.
            if (alarmobject != null) {
                data.setObjectType(alarmobject);
            }
            // AlarmInfos
            List<LightMO> vbMos = activeAlarmMo.getChildren("/fm/activeAlarms/activeAlarm/vbinfos/vbinfo");
            // vbinfo values are added as parameters in the order returned, and generateParamDetail
            // and the location template read them from the AlarmData.
            if (!CollectionUtils.isEmpty(vbMos))
            {
                for (LightMO vbMo : vbMos)
                {
                    data.addParam((String) vbMo.getAttributeValue("/fm/activeAlarms/activeAlarm/vbinfos/vbinfo/value"));
                }
            }

            // The description is keyed by object type and AE id, so a wrong object type mapping
            // drops the alarm here with a warning.
            TrapDescItem alarmdesc = TrapDescription.getInstance().getAlarmDescription(
                data.getObjectType(), data.getAEID());
            if (alarmdesc == null)
            {
                LOGGER.warn(String.format("[TEAlarmOnSingleService]There is no description of " + 
                    "object:%d alarm:%d, Discard it.",data.getObjectType(), data.getAEID()));
                continue;
            }

            // For descriptions flagged isNoAlarm the static info, parameter detail and location
            // are left unset, but the alarm still reaches the result list.
            if (!alarmdesc.isNoAlarm())
            {
                // A NemgrException from any of the three steps is only logged; the alarm keeps
                // whatever was set before the failure.
                try
                {
                    ItutParserUtil.setAlarmStaticInfo(data, alarmdesc);

                    // parameter detail
                    data.setAEParam(ItutParserUtil.generateParamDetail(data, alarmdesc));

                    if (alarmdesc.getLocateTemplate() != null)
                    {
                        // localtion
                        data.setAELocation(ItutParserUtil.formatString(alarmdesc.getLocateTemplate(),
                            alarmdesc.getParam(), data, true));
                    }
                }
                catch (NemgrException e)
                {
                    LOGGER.info("[TENE_NGWDM_9800]set alarm location failed!", e);
                }
            }

            results.add(data);
        }

        return results;
    }

    /**
     * Tries equipment types 1, 2, 4 and 10 in that order and returns the first entry found for the
     * alarm id, or null when none match. If an id exists under both type 2 and type 10, the type-2
     * entry wins.
     */
    private TEAlarmData getAlarmData(int alarmID)
    {
        // The table comes from the TENEListConstant singleton and is only read here.
        Map<TEAlarmKey, TEAlarmData> alarms = TENEListConstant.getInstance().getAlmData();
        int[] eqTypes = { 1, 2, 4, 10 };

        TEAlarmKey key;
        TEAlarmData result = null;
        for (int eqType : eqTypes)
        {
            key = new TEAlarmKey(eqType, alarmID);
            result = alarms.get(key);
            if (result != null)
            {
                break;
            }
        }

        return result;
    }

    /**
     * Resolves a logical key to a device-specific xpath via XpathManager using the device type and
     * version, then creates a query MO of that type. Returns null when no MO type exists.
     * crtMoByRealXpath differs by taking a literal xpath.
     */
    private LightMO crtMoByXpath(
        DeviceForm devForm, SchemaId schemaId,
        TEIQatMoToXmlSvcsProxy vmtProxy, String xpathKey)
    {
        String xpath = XpathManager.INSTANCE.getPnpXpath(devForm.getDeviceType(),
            devForm.getDeviceVersion(), xpathKey);
        MOType alarmcfgMoType = vmtProxy.getMOType(schemaId,
            new DevInstanceLayerInfo(devForm, DomainLayerType.LR), xpath, GUIType.QUERY);

        if(null == alarmcfgMoType)
        {
            LOGGER.error("[TEApplyAlarmSRAdapter]alarmcfgMoType is null.");
            return null;
        }

        return vmtProxy.createMO(alarmcfgMoType);
    }

    /**
     * Builds a new form on each call for the fm feature at /fm in the LR domain. Reads and clears
     * both use it, and the schema id in the MO builders is derived from its feature name.
     */
    private FeatureForm initFeatureForm() {
        FeatureForm featrueForm = new FeatureForm();
        featrueForm.setFeatureName("fm");
        featrueForm.setXpath("/fm");
        featrueForm.setDomain(DomainLayerType.LR);
        featrueForm.setFeatureNodeType(FeatureNodeType.OBJECT);
        featrueForm.setTabId("feature");
        return featrueForm;
    }

    /**
     * Fills a DeviceForm from the NE held by TENEListMgr, so the NE must be known there. The
     * device type name is mapped from the NE type; devId is the NE id as text. deviceIp takes the
     * NE gateway address, while vrId takes the NE IP.
     */
    private DeviceForm initDeviceForm(int neID) {
        DeviceForm devForm = new DeviceForm();
        
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        devForm.setDeviceType(TEGetNEDomainVersion.getInstance()
                                      .getNETypeName(ne.getNEType()));
        devForm.setDeviceVersion(ne.getHostVersion());
        devForm.setDeviceIp(ne.getNEGWAddress());

        devForm.setIsSupportPartition(false);
        devForm.setLrRole(DomainInstanceType.ADMIN);
        devForm.setViewType("vmf");
        devForm.setDevId(String.valueOf(neID));
        devForm.setVrId(ne.getNeIp());
        devForm.setType(LRVRType.LR);

        // The PnpForm copies type and version from the DeviceForm, so it must be built after those
        // setters run.
        PnpForm pnpForm = new PnpForm();
        pnpForm.setDeviceType(devForm.getDeviceType());
        pnpForm.setDeviceVersion(devForm.getDeviceVersion());
        devForm.setPnpForm(pnpForm);

        return devForm;
    }

    /**
     * Sends one updateActive action per sequence number and returns {0} on success. On failure it
     * returns a fixed leading code followed by every error code in order, so two errors give an
     * array of length three. Only success changes the NE's cached alarm list.
     */
    public int[] clearAlarm(int neID, int[] evtSerialNums)
    {
        // feature form
        FeatureForm ftForm = initFeatureForm();

        // 获取设备信息
        DeviceForm devForm = initDeviceForm(neID);

        TENE ne = TENEListMgr.getInstance().getNE(neID);

        // The NE id and gateway address are stored in PrimaryDeviceHolder before the send; this
        // method does not reset them.
        PrimaryDeviceHolder.setDeviceId(String.valueOf(neID));
        PrimaryDeviceHolder.setDeviceIp(ne.getNEGWAddress());

        // 获取proxy实例
        TEIQatMoToXmlSvcsProxy vmtProxy = Activator.getService(TEIQatMoToXmlSvcsProxy.class);

        // 自定义请求消息
        List<LightMO> lightMos = compositeMos(devForm, ftForm, evtSerialNums, vmtProxy);

        // 发送消息
        OperResult<String, String> operResult = vmtProxy
                .sendBatchXmlCmdForTrans(NetConfOperType.EXECUTE_ACTION,
                    TETransQatUtil.getFeatureOperInfo(devForm, ftForm),
                    lightMos, 2099236L, 1107525730, devForm, ftForm);

        // The local alarm list is touched only after the device reports OPER_OK, so a failed clear
        // leaves it unchanged.
        if (operResult.getResultType().equals(OperResultType.OPER_OK))
        {
            // 从告警列表中移除已清除的告警
            Vector<TEAlarm> alarms = new Vector<TEAlarm>();
            // Alarms are copied into a separate Vector, so removing through the iterator changes
            // only the copy; the NE's own list is changed by remove(Object).
            Vector<Object> alarmsobj = ne.getAlarmList();
            for ( int i = 0; i < alarmsobj.size(); i++)
            {
                alarms.add((TEAlarm)alarmsobj.get(i));
            }
            Iterator<TEAlarm> iter = alarms.iterator();
            while (iter.hasNext())
            {
                TEAlarm alarm = iter.next();
                // The break ends the check for this alarm once it is removed. A sequence number
                // that matches no cached alarm is ignored.
                for (int evtSerialNum : evtSerialNums)
                {
                    if (evtSerialNum == alarm.getEvtSerialNum())
                    {
                        iter.remove();
                        alarmsobj.remove(alarm);
                        break;
                    }
                }
            }

            // Success returns {0} even when some sequence numbers matched no cached alarm.
            return new int[]
            { 0 };
        }

        // 返回结果类型和各错误码
        int[] result = new int[operResult.getErrors().size() + 1];
        // The leading value is a fixed code; the loop below fills positions 1 onward with the
        // device error codes in their returned order.
        result[0] = 1090605056;
        int index = 1;
        List<OperErrorInfo<String>> errors = (List) operResult.getErrors();
        for (OperErrorInfo error : errors)
        {
            result[(index++)] = error.getErrorCode();
        }

        return result;
    }

    /**
     * Returns null for an empty array and an empty list when a needed MO type or the /fm MO cannot
     * be made. Otherwise it returns one updateActive action MO per sequence number, in input
     * order, with alarmSequence set to its decimal text, so 57 becomes "57". MODIFY selects the
     * writable form of the types.
     */
    private List<LightMO> compositeMos(DeviceForm devForm, FeatureForm ftForm, int[] evtSerialNums,
            TEIQatMoToXmlSvcsProxy vmtProxy)
    {

        if (0 == evtSerialNums.length)
        {
            return null;
        }

        List<LightMO> result = new ArrayList<LightMO>(evtSerialNums.length);

        // schemaid
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(devForm, ftForm.getFeatureName());

        // 获取featurepath类型
        MOType moType = vmtProxy.getMOType(schemaId, new DevInstanceLayerInfo(devForm,
                DomainLayerType.LR), "/fm/activeAlarms/activeAlarm", GUIType.MODIFY);

        if (null == moType)
        {
            LOGGER.error("[TEAlarmOnSingleService]motype is null.");
            return result;
        }
        // 新增父节点/fm节点
        MOType rootType = vmtProxy.getMOType(schemaId, new DevInstanceLayerInfo(devForm,
                DomainLayerType.LR), "/fm", GUIType.MODIFY);
        if (null == rootType)
        {
            LOGGER.error("[TEAlarmOnSingleService]motype is null.");
            return result;
        }

        LightMO fmMo = vmtProxy.createMO(rootType);
        if (null == fmMo)
        {
            LOGGER.error("[TEAlarmOnSingleService]create fm Mo is null.");
            return result;
        }

        for (int evtSerialNum : evtSerialNums)
        {
            // The action type is taken from the activeAlarm MO type, and each sequence number gets
            // its own action MO, so n numbers give n MOs.
            Type actionType = moType.getAction("/fm/updateActive", ActionType.ACTION);
            LightMO actionMO = vmtProxy.createMO(actionType);
            actionMO.setAttributeValue("/fm/updateActive/alarmSequence", String
                    .valueOf(evtSerialNum));
            result.add(actionMO);
        }

        return result;
    }

	/**
	 * Reads cleared alarms much as the current-alarm read does, but with a single /fm MO holding
	 * one historyAlarm child and commitGetWithChild. Each alarm is paired with its cleared time,
	 * which becomes the TEAlarm end time. A failed result gives an empty list after logging the
	 * first error.
	 */
	@Override
	public List<TEAlarm> getHistoryAlarmOfV8NE(int neID) {
		// 获取设备信息
		DeviceForm devForm = initDeviceForm(neID);

		// 获取featureform
		FeatureForm featrueForm = initFeatureForm();

		// 获取proxy实例
		TEIQatMoToXmlSvcsProxy vmtProxy = Activator
				.getService(TEIQatMoToXmlSvcsProxy.class);

		// 请求设备所需mo，配置关联关系
		LightMO vmtMo = compositeHistoryAlarmMO(devForm, featrueForm, vmtProxy);

		LOGGER.info("[TEAlarmOnSingleService]get history alarm from ne start!");
		OperResult<List<LightMO>, String> operResult = vmtProxy
				.commitGetWithChild(
						StringUtil.concatStringWithDot("127", "0", "0", "1"),
						devForm, featrueForm, vmtMo);
		LOGGER.info("[TEAlarmOnSingleService]get history alarm from ne end!");

		if (!OperResultType.OPER_OK.equals(operResult.getResultType())) {
			OperErrorInfo<String> error = (OperErrorInfo<String>) operResult
					.getErrors().get(0);
			LOGGER.info(String.format(
					"[TEAlarmOnSingleService]query history alarm failed! retcode:%d, msg:%s",
					error.getErrorCode(), error.getNeErrorMsg()));
			return new ArrayList<TEAlarm>();
		}

		List<Pair<AlarmData, Calendar>> qatAlarms = new ArrayList<Pair<AlarmData, Calendar>>();
		for (LightMO mo : operResult.getReturnObj()) {
			List<Pair<AlarmData, Calendar>> v8Alarms = constructV8HistoryAlarm(
					neID, mo);
			if (!CollectionUtils.isEmpty(v8Alarms)) {
				qatAlarms.addAll(v8Alarms);
			}
		}

		// alarm转换
		return convert2LctHistoryAlarms(qatAlarms);
	}

	/**
	 * Uses the literal historyAlarm xpath rather than an XpathManager key. Returns null if either
	 * the /fm type or the child MO cannot be built.
	 */
	private LightMO compositeHistoryAlarmMO(DeviceForm devForm,
			FeatureForm featureForm, TEIQatMoToXmlSvcsProxy vmtProxy) {

		// schemaid
		SchemaId schemaId = ConfigFrameUtil.genSchemaId(devForm,
				featureForm.getFeatureName());

		MOType parentMoType = vmtProxy.getMOType(schemaId,
				new DevInstanceLayerInfo(devForm, DomainLayerType.LR), "/fm",
				GUIType.QUERY);

		if (null == parentMoType) {
			LOGGER.error("[TEApplyAlarmSRAdapter]activeAlarms is null.");
			return null;
		}

		LightMO parentMo = vmtProxy.createMO(parentMoType);
        LightMO historyAlarmMo = crtMoByRealXpath(devForm, schemaId, vmtProxy, "/fm/historyAlarms/historyAlarm");

		if (null == historyAlarmMo) {
			LOGGER.error("[TEQueryAlarmSRAdapter]historyalarm is null.");
			return null;
		}
		parentMo.addChild(historyAlarmMo);
		return parentMo;
	}

	/**
	 * Creates a query MO straight from a literal xpath for the LR layer, or returns null when no
	 * MO type matches it.
	 */
	private LightMO crtMoByRealXpath(DeviceForm devForm, SchemaId schemaId,
			TEIQatMoToXmlSvcsProxy vmtProxy, String xpath) {
		MOType moType = vmtProxy.getMOType(schemaId,
				new DevInstanceLayerInfo(devForm, DomainLayerType.LR), xpath, GUIType.QUERY);

		if (null == moType) {
			LOGGER.error("[TEApplyAlarmSRAdapter]motype is null.");
			return null;
		}

		return vmtProxy.createMO(moType);
	}

	/**
	 * Parses historyAlarm children like constructV8Alarm, with three differences. The sequence
	 * comes from alarmSequence, not sequence. No alarm state is set, so the AlarmData default
	 * stays. clearedTime is parsed the same way as generatedTime and kept beside the data in a
	 * Pair. A missing or non-numeric sequence, id or reason throws.
	 */
	private List<Pair<AlarmData, Calendar>> constructV8HistoryAlarm(int neID,
			LightMO fmMo) {
		List<Pair<AlarmData, Calendar>> results = new ArrayList<Pair<AlarmData, Calendar>>();
		List<LightMO> historyAlarmMos = fmMo.getChildren("/fm/historyAlarms/historyAlarm");

		for (LightMO historyAlarmMo : historyAlarmMos) {
			AlarmData data = AEDataCreatorMgr.getInstance().createAlarmData();
			// alarmSquence
			String serialNumber = (String) historyAlarmMo
					.getAttributeValue("/fm/historyAlarms/historyAlarm/alarmSequence");
			// alarmId
			String alarmID = (String) historyAlarmMo
					.getAttributeValue("/fm/historyAlarms/historyAlarm/alarmId");
			// level
			String alarmLevel = (String) historyAlarmMo
					.getAttributeValue("/fm/historyAlarms/historyAlarm/level");
			// generateTime
			String alarmTime = (String) historyAlarmMo
					.getAttributeValue("/fm/historyAlarms/historyAlarm/generatedTime");
			// clearedTime
			String clearedTime = (String) historyAlarmMo
					.getAttributeValue("/fm/historyAlarms/historyAlarm/clearedTime");
			// reason
			String alarmReason = (String) historyAlarmMo
					.getAttributeValue("/fm/historyAlarms/historyAlarm/reason");

			// objType
			String alarmObjType = (String) historyAlarmMo
					.getAttributeValue("/fm/historyAlarms/historyAlarm/objType");

			// Sequence and id are parsed before the description lookup, so a bad value throws
			// before any alarm can be discarded for lacking a description.
			data.setNeID(neID);
			data.setEqSerial(Integer.parseInt(serialNumber));
			data.setAEID(Integer.parseInt(alarmID));

			// level
			data.setAELevel((byte) (TETransQatUtil
					.serLevelQat2Lct(alarmLevel)));

			// AlarmTime
			data.setAETime(TEDateUtils.strToCalendar(alarmTime
					.replace("T", " ")));
			// endTime
			Calendar endTime = TEDateUtils.strToCalendar(clearedTime
					.replace("T", " "));

			// reason
			data.setAlarmReason(Integer.parseInt(alarmReason));

			// objType
			Integer alarmobject = (Integer) TEVrpObjectTypeConstants
					.getAlarmObjTypeMap().get(alarmObjType);
			// Unknown objType strings keep the default object type, as for current alarms.
			if (alarmobject != null) {
				data.setObjectType(alarmobject);
			}

			// AlarmInfos
			List<LightMO> vbMos = historyAlarmMo
					.getChildren("/fm/historyAlarms/historyAlarm/vbinfos/vbinfo");
			// vbinfo values become parameters in returned order and feed the detail and location
			// steps.
			if (!CollectionUtils.isEmpty(vbMos)) {
				for (LightMO vbMo : vbMos) {
					data.addParam((String) vbMo
							.getAttributeValue("/fm/historyAlarms/historyAlarm/vbinfos/vbinfo/value"));
				}
			}

			// An alarm with no description for its object type and id is skipped, so its cleared
			// time is dropped with it.
			TrapDescItem alarmdesc = TrapDescription.getInstance()
					.getAlarmDescription(data.getObjectType(),
							data.getAEID());
			if (alarmdesc == null) {
				LOGGER.warn(String
						.format("[TEAlarmOnSingleService]There is no description of "
								+ "object:%d alarm:%d, Discard it.",
								data.getObjectType(), data.getAEID()));
				continue;
			}

			// isNoAlarm descriptions skip enrichment but the alarm is still paired and kept; a
			// NemgrException is only logged.
			if (!alarmdesc.isNoAlarm()) {
				try {
					ItutParserUtil.setAlarmStaticInfo(data, alarmdesc);

					// parameter detail
					data.setAEParam(ItutParserUtil.generateParamDetail(
							data, alarmdesc));

					if (alarmdesc.getLocateTemplate() != null) {
						// localtion
						data.setAELocation(ItutParserUtil.formatString(
								alarmdesc.getLocateTemplate(),
								alarmdesc.getParam(), data, true));
					}
				} catch (NemgrException e) {
					LOGGER.info(
							"[TENE_NGWDM_9800]set alarm location failed!", e);
				}
			}
			// The cleared time travels in the Pair next to the AlarmData until conversion sets it
			// as the TEAlarm end time.
			Pair<AlarmData, Calendar> pairElement = new Pair<AlarmData, Calendar>(
					data, endTime);
			results.add(pairElement);
		}

		return results;
	}

	/**
	 * Maps each pair to a TEAlarm like convert2LctAlarms, skipping ids without static data, and
	 * also sets the end time from the pair.
	 */
	private List<TEAlarm> convert2LctHistoryAlarms(
			List<Pair<AlarmData, Calendar>> qatAlarms) {
		List<TEAlarm> lctAlarms = new ArrayList<TEAlarm>();
		for (Pair<AlarmData, Calendar> pairElment : qatAlarms) {
			AlarmData v8Alarm = (AlarmData) pairElment.getKey();
			TEAlarmData alarmData = getAlarmData(v8Alarm.getAEID());
			if (alarmData == null) {
				LOGGER.info("[TENE_NGWDM_9800]no static data for " + v8Alarm);
				continue;
			}
			TEAlarm alarm = new TEAlarm(v8Alarm.getEqSerial(),
					alarmData.getEqType(), v8Alarm.getAEID(),
					alarmData.getAeName(), v8Alarm.getAEType(),
					v8Alarm.getAELevel(), -1, -1, -1, null, -1, null, -1, -1,
					null, v8Alarm.getAlarmState(), v8Alarm.getAETime(),
					alarmData.getAeDetailName(), alarmData.getAeReason(),
					new int[5]);

			// AEParam fills both the hex detail and the event parameter string, as for current
			// alarms.
			alarm.setalarmDetailHexStr(v8Alarm.getAEParam());
			alarm.setAlmEventParamStr(v8Alarm.getAEParam());
			alarm.setMonObject(v8Alarm.getAELocation());

			// endTime
			alarm.setEndTime((Calendar) pairElment.getValue());

			// No fillBoardInfo call is made here, so history alarms keep their default slot.
			lctAlarms.add(alarm);

			LOGGER.info("[TENE_NGWDM_9800]find a alarm. " + v8Alarm);
		}

		return lctAlarms;
	}

	/**
	 * Sets the alarm slot from its monitored object text. Each digits-hyphen-name substring is
	 * checked against the board configured in that slot, ignoring case, and the first match wins.
	 * For example, 3-BD3 gives slot 3 and name BD3, and the slot is set if slot 3 holds BD3. An
	 * empty or null text, or no match, leaves the slot unchanged.
	 */
	private void fillBoardInfo(int neID, TEAlarm alarm) {
		if (StringUtils.isEmpty(alarm.getMonObject())) {
			return;
		}

		// 1-BD1, 2-BD2, 3-BD3
		String bdReg = "\\d+-[^-]+";
		// The pattern matches digits, a hyphen, then one or more non-hyphen characters, so each
		// match splits into exactly two parts.
		Pattern pattern = Pattern.compile(bdReg);
		Matcher matcher = pattern.matcher(alarm.getMonObject());

		// find() walks every match left to right until a board name agrees with the configuration.
		while (matcher.find()) {
			String bdstr = matcher.group();
			String[] arr = bdstr.split("-");
			// The number part holds only digits, but a value past the int range would make
			// parseInt throw.
			int slotID = Integer.parseInt(arr[0]);
			String bdName = arr[1];
			// 获取机框上槽位的单板名称
			String realBdName = TEConfigurationDataMgr.getInstance()
					.getBoardName(neID, slotID);
			// equalsIgnoreCase returns false for a null board name, so slots with no configured
			// board are passed over.
			if (bdName.equalsIgnoreCase(realBdName)) {
				alarm.setSlotID(slotID);
				break;
			}
		}
	}
}
