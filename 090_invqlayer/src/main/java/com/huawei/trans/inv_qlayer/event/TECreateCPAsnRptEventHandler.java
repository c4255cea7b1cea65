/*
 * After boards are created, this asynchronous handler runs three steps in order on the event's
 * board list. sendQAsnCreateCPRpt encodes the boards, drops those whose NE is in import-script
 * status, and adds extra attributes such as the subrack name, slot count and multi-wave support.
 * It can override otnType, then sends a QAsnCreateCPRpt reliable event. sendDynBoardDataRpt sends
 * an AsnDynBoardNftoC for the boards, and TERuModuleUtil then queries and saves each board's RU
 * module data. The two send methods catch their own exceptions, so a failed report does not stop
 * the later steps.
 */
package com.huawei.trans.inv_qlayer.event;

import com.huawei.core.util.database.UserCfgParamMgr;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnCPInfo;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnCreateCPRpt;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.circuitpack.TESDCircuitPackRecord;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.mo.TETransSubrack;
import com.huawei.trans.common.inventory.IQAsnGetPortInfoForVRPTaskExtPoint;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata.AsnDynBoardNEInfo;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata.AsnDynBoardNftoC;
import com.huawei.trans.inv_qlayer.handler.TERuModuleUtil;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.trans.inv_qlayer.task.GetDynBoardTask;
import com.huawei.trans.inv_qlayer.translator.QAsnBoardTranslator;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 单板创建后的异步事件处理：上报新增单板、发送动态单板数据并保存单板RU模块信息
 */
@EventHandlerAnnotation(topic = "com.huawei.trans.cpportmgr.impl.AFTER_CREATE_BOARD_TOPIC", type = NemgrEventType.ASYNC_EVENT)
public class TECreateCPAsnRptEventHandler implements IEventListener{

	private final Logger logger = LoggerFactory.getLogger(TECreateCPAsnRptEventHandler.class);

	public static final int WDM_FUNC_UNIT_MSOTN_TRIB = 14680068;
	
	@SuppressWarnings("unchecked")
	@Override
	public EventResponse processEvent(final IEvent event) {

		if(event instanceof MapEvent){
					
				MapEvent afterCreateEvent = (MapEvent)event;

				List<TETransBoard> boardList = (List<TETransBoard>)afterCreateEvent.getObject(List.class.getName());
				// Unboxing cast: the "userid" value must be an Integer, and a null value throws
				// NullPointerException before any step runs.
				int userid = (int)afterCreateEvent.getObject("userid");
				
				//发送 新增单板 上报报文
				sendQAsnCreateCPRpt(event,boardList,userid);

				//发送 新的 动态板卡 信息
				sendDynBoardDataRpt(event,boardList,userid);
				//查询单板RU模块信息并保存
				TERuModuleUtil.QueryBoardRuModuleAndSave(boardList);
		}
		
		return new EventResponse(event,0);
	}

	/**
	 * Encodes the whole board list at once, then edits each QAsnCPInfo in place through the
	 * iterator. A report is sent only if at least one entry remains.
	 */
	private void sendQAsnCreateCPRpt(final IEvent event, final List<TETransBoard> boardList, final int userid) {
		try {
			QAsnCreateCPRpt rpt = new QAsnCreateCPRpt();
			AsnUtil.setDefaultAsnValue(rpt);
			rpt.userID = userid;
			rpt.emsId = 0;

			QAsnBoardTranslator boardTransLator = new QAsnBoardTranslator();
			Collection<QAsnCPInfo> allCPInfo = boardTransLator.encode(boardList, null);
			Iterator<?> allCPInfoit = allCPInfo.iterator();
			while (allCPInfoit.hasNext())
			{
				QAsnCPInfo cpInfo = (QAsnCPInfo) allCPInfoit.next();
				// The subrack lookup runs before the import-script check, so entries that are
				// removed next still cost one lookup.
				getChassisName(cpInfo);
				int devID = cpInfo.cpIndex.neID;
				TETransNE neobj = new TETransNE(devID);
				if(neobj.isImportScriptStatus())
				{
					allCPInfoit.remove();
					continue;
				}
				// exAttribList may already exist because getChassisName created it.
				if (null == cpInfo.exAttribList) {
					cpInfo.exAttribList = new QAsnNVSList();
				}
				// This check uses otnType as encoded, before the NP800 and MS-OTN overrides below
				// change it; name and value are both "IsVrpFlag".
				if (0 != cpInfo.otnType) {
					QAsnNameAndValueString isVrp = new QAsnNameAndValueString();
					isVrp.name = StringUtil.globalByte("IsVrpFlag");
					isVrp.value = StringUtil.globalByte("IsVrpFlag");
					cpInfo.exAttribList.add(isVrp);
				}
				//I2版本下，网元配置状态存在且不为"2"时上送isFirstUpload
				String i2Version = UserCfgParamMgr.getInstance().GetTransValueByName("isI2Version");
				Result<String> result = neobj.getDynamicAttr("cConfigState");
				// For example, with isI2Version "1" and cConfigState "0" the pair is added; with
				// cConfigState "2", a failed read or a null value it is not.
				if((null != i2Version && "1".equals(i2Version)) && (result.isSucess() && result.getResultObj() != null && !"2".equals(result.getResultObj())))
				{
					QAsnNameAndValueString isFirstUpload = new QAsnNameAndValueString();
					isFirstUpload.name = ("isFirstUpload").getBytes(StandardCharsets.UTF_8);
					isFirstUpload.value = ("true").getBytes(StandardCharsets.UTF_8);
					cpInfo.exAttribList.add(isFirstUpload);
				}

				//上送单板实际占用的槽位数
				QAsnNameAndValueString usedSlot = new QAsnNameAndValueString();
				// getBytes() without a charset uses the platform default, unlike the UTF-8 bytes
				// used for isFirstUpload.
				usedSlot.name = "boardRealUseSlot".getBytes();
				TESDCircuitPackRecord boardTypePro = TECircuitPackDescription.getInstance().getCPRecord(cpInfo.type);
				// Board types without a description record get no boardRealUseSlot entry; a
				// positionNum of 2 is sent as the bytes of "2".
				if (null != boardTypePro)
				{
					usedSlot.value = String.valueOf(boardTypePro.positionNum).getBytes();
					cpInfo.exAttribList.add(usedSlot);
				}
				IQAsnGetPortInfoForVRPTaskExtPoint vrpExtPoints = TEServiceCenter.getTEOTNPortInfoService();
				// When the OTN port info service is unavailable, no SupMultiWave entry is added.
				if (null != vrpExtPoints)
				{
					boolean isCPMultiWave = vrpExtPoints.isCPMultiWave(cpInfo.type);
					if(isCPMultiWave)
					{
						QAsnNameAndValueString nvs = new QAsnNameAndValueString();
						nvs.name = "SupMultiWave".getBytes();
						nvs.value = "1".getBytes();
						cpInfo.exAttribList.add(nvs);
					}
				}
				// NP800类单板使用固定的otnType
				if(isNP800BD(cpInfo.type))
				{
					cpInfo.otnType = 0x00100000;
				}
				
				// MS-OTN 支持T板的单板使用MS-OTN支路类型
				boolean isMSOTNSupportTBoard = TESpecialAttrMgr.getInstance().isCPSupportByType(cpInfo.type,
		                "TE_FUNC_CFG_WDM_UNIT",
		                "W32BRD_ATTR_MSOTN_SUPPORT_TBOARD");
		        // This runs after the NP800 override, so a type that matches both checks ends with
		        // WDM_FUNC_UNIT_MSOTN_TRIB.
		        if (isMSOTNSupportTBoard)
		        {
		            cpInfo.otnType = WDM_FUNC_UNIT_MSOTN_TRIB;
		        }
			}
			if (allCPInfo.size() > 0)
			{
				rpt.cpInfoList.addAll(allCPInfo);

				logger.info(rpt.getClass().getName() + "=" + AsnUtil.toString(rpt, AsnUtil.getRequestAsnPrintTruncateSize()));

				IMessageSession session = new MdpSessionImpl();
				session.sendReliableEvent(2191372, rpt);
			}
		} catch (VMFException e) {
			// Every exception is logged and swallowed, so processEvent goes on to the dynamic
			// board report.
			logger.error("TECreateCPAsnRptEventHandler encode exception: " + e);
		} catch (Exception e) {
			logger.error("TECreateCPAsnRptEventHandler encode exception: " + e);
		}
	}

	/**
	 * Looks up the subrack by NE id and shelf id. On success it appends a SubrackName pair whose
	 * value is the memo when that is non-null and the subrack name otherwise; on failure cpinfo is
	 * left unchanged.
	 */
	private void getChassisName(final QAsnCPInfo cpinfo) {
		Result<TETransSubrack> res = TEServiceCenter.getTEMOService().getSubrackById(cpinfo.cpIndex.neID,
				cpinfo.cpIndex.shelfID);
		if (res.isSucess()) {
			if (null == cpinfo.exAttribList) {
				cpinfo.exAttribList = new QAsnNVSList();
			}
			TETransSubrack chass = (TETransSubrack) res.getResultObj();
			QAsnNameAndValueString chassisName = new QAsnNameAndValueString();
			chassisName.name = ("SubrackName").getBytes();
			chassisName.value = (chass.getMemo() == null ? chass.getName().getBytes() : chass.getMemo().getBytes());

			cpinfo.exAttribList.add(chassisName);
		}
	}

	/**
	 * Builds a report with a single NE entry, fills it from the board list, sends it as an
	 * asynchronous message and also to the event client, and logs the send result.
	 */
	private void sendDynBoardDataRpt(final IEvent event, final List<TETransBoard> boardList, final int userid) {
		try {
			AsnDynBoardNftoC rpt = new AsnDynBoardNftoC();			
			rpt.result.isSuccess = true;
			AsnUtil.setDefaultAsnValue(rpt);
			AsnDynBoardNEInfo neInfo = new AsnDynBoardNEInfo();
			// neInfo.neID 为实际网元的id，事件网元id为-1时取单板所在网元的id
			if (event.getNeID() != -1) {
				neInfo.neID = BigInteger.valueOf(event.getNeID());
			} else {
				if (boardList.isEmpty()) {
					logger.error("Unkown ne id failed to send AsnDynBoardNftoC.");
					return;
				}
				neInfo.neID = BigInteger.valueOf(boardList.get(0).getDevID());
			}
			rpt.neList.add(neInfo);

			// neInfo is already in rpt.neList, so encoding into it fills the report.
			GetDynBoardTask.encodeAsnDynBoardNEInfo(boardList, neInfo,event.getNeID());
			IMessageSession session = new MdpSessionImpl();
			int result = session.sendAyncMessage('\u0fc6', (byte) 0,
					2105357, rpt);
            // The same report also goes to the event client with the same code 2105357; the
            // earlier send's result is only logged.
            TEASN1CommMgr.sendEventClient(rpt, 2105357);
			logger.info(rpt.getClass().getName()+"="+AsnUtil.toString(rpt, AsnUtil.getRequestAsnPrintTruncateSize()));
			logger.info("send message result:" + result);
		} catch (Exception e) {
			logger.error("AsnDynBoardNftoC encode exception: ", e);
		}
	}
	/**
	 * Accepts the same type set as the check in TECPChangeAsynEventHandler: 3738 to 3741 and 3749
	 * to 3752.
	 */
	private boolean isNP800BD(int cpType)
    {
        if (cpType == 3738 || cpType == 3739
            || cpType == 3740 || cpType == 3741
            || cpType == 3749 || cpType == 3750
            || cpType == 3751 || cpType == 3752)
        {
            return true;
        }
        return false;
    }

}
