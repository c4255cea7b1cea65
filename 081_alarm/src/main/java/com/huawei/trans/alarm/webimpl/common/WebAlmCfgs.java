/*
 * Supplies alarm templates for the web layer: a map of template ids to labels and, for one
 * template, a map of alarm names to encoded attributes. Every lookup branches on
 * BaseOper.isEMSide(): off the EM side the data comes from the local database via TEAlmMoSvr, on
 * the EM side it is requested from the NM with ASN.1 messages through
 * TEASN1CommMgr.sendMsgCrossEMandNM. Attribute values use the form "autoReport&severity&suppress",
 * and any part whose string is empty becomes "noChange". The default template uses key 1 locally
 * and key 0 on the EM side, and id -1 yields the default values on either side.
 */
package com.huawei.trans.alarm.webimpl.common;

import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnAlmTmpName;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnAlmTmpNameSeqOf;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnTransAlmTmpAttr;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnTransAlmTmpGetAllNameRsp;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnTransAlmTmpGetAttrReq;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnTransAlmTmpGetAttrRsp;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnTransCustomizeSeqOf;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnTransCustomizeStru;
import com.huawei.network.qasn.asnutil.AsnNullReq;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.core.neproxy.TEProcID;
import com.huawei.trans.alarm.db.TEAlmMoSvr;
import com.huawei.trans.alarm.db.po.TEAlmTemplateAttr;
import com.huawei.trans.alarm.db.po.TECustomizeAttrObject;
import com.huawei.trans.alarm.db.po.TEVrpAlarmData;
import com.huawei.trans.alarm.util.TransAlarmDataParser;
import com.huawei.trans.alarm.util.TransAlarmUtil;
import com.huawei.trans.alarm.webimpl.service.ITemplate;
import com.huawei.trans.devicemgr.common.BaseOper;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * web告警模板
 * 
 */
public class WebAlmCfgs implements ITemplate {
	/**
	 * Target process for both NM requests below.
	 */
	private static final TEProcID NM_TRANSNMCOMMON_PROCID = new TEProcID(
			'\u0fda',
			'\0');
	/**
	 * Placeholder written for any attribute whose converted string is empty.
	 */
	private static String NOCHANG = "noChange";


	/**
	 * qcmd
	 */
	public static final int QCMD_GET_TEMP_ATTR_EM2NM = 11537520;
	
	/**
	 * Command code for the template-name request; QCMD_GET_TEMP_ATTR_EM2NM is used for the
	 * attribute request.
	 */
	public static final int QCMD_GET_ALL_TEMP_NAME_EM2NM = 11537521;	

	/**
	 * getAllTempLate<br/>
	 * <p>
	 * 获取模板名称
	 * </p>
	 * 
	 * @return 模板id到"模板名称$$模板id"的映射
	 */
	@Override
	public HashMap<Integer, String> getAllTempLate() {
		// 模板id -> 模板名称$$模板id
		HashMap<Integer, String> rst = new HashMap<Integer, String>();
		if (!BaseOper.isEMSide()) {
			Result<List<TEAlmTemplateAttr>> dbResult = TEAlmMoSvr
					.getInstance().getAllAlmTemplate();
			// A failed or empty database result leaves the map with only the default entry added
			// below.
			if (dbResult.isSucess()
					&& !dbResult.getResultObj().isEmpty()) {
				for (TEAlmTemplateAttr obj : dbResult.getResultObj()) {
					// The key is the record's cId while the value embeds tmpID; for example name
					// "T1" with tmpID 5 gives "T1$$5".
					rst.put(obj.getcId(), obj.getTmpName()
							+ "$$"
							+ obj.getTmpID());
				}
			}
			if (!TransAlarmUtil.isEn()){
				// The default entry is added after the database entries, so it replaces any
				// database template whose cId is 1; the label is Chinese unless
				// TransAlarmUtil.isEn() is true.
				rst.put(1, "默认模板"
						+ "$$"
						+ 0);
			} else {
				rst.put(1, "Default Template"
						+ "$$"
						+ 0);
			}
		} else {			
			getTemplateNameFromNM(rst);
			if (!TransAlarmUtil.isEn()){
				// Added after the NM names, so it replaces any NM template with id 0.
				rst.put(0, "默认模板"
						+ "$$"
						+ 0);
			} else {
				rst.put(0, "Default Template"
						+ "$$"
						+ 0);
			}
			
		}

		return rst;
	}

	/**
	 * getTemplateValue<br/>
	 * <p>
	 * 根据模板id，获取模板属性
	 * </p>
	 * 
	 * @param tmpID
	 * @return 告警名称到"自动上报&级别&抑制"的映射
	 */
	@Override
	public HashMap<String, String> getTemplateValue(int tmpID) {
		// Checked before the side test, so -1 returns default values on both sides.
		if (-1 == tmpID) {
			return getDefaultTemplateValue();
		}
		if (!BaseOper.isEMSide()) {
			HashMap<String, String> rst = null;
			// Key 1 is the local default template from getAllTempLate.
			if (tmpID == 1) {
				rst = getDefaultTemplateValue();
			} else {
				rst = new HashMap<String, String>();
				TECustomizeAttrObject template = new TECustomizeAttrObject();
				template.setPid(tmpID);
				// Both pid and eqType are set and listed as filter fields, so only rows matching
				// this template id with eqType 1 are returned.
				template.setEqType(1);

				Result<List<TECustomizeAttrObject>> dbResult = TEAlmMoSvr.getInstance()
						.getCusAlmTemplateByFields(template, 
								Arrays.asList("pid", "eqType"));
				if (dbResult.isSucess()
						&& !dbResult.getResultObj().isEmpty()) {
					for (TECustomizeAttrObject obj : dbResult.getResultObj()) {
						TEVrpAlarmData data = TransAlarmDataParser
								.getAlarmData(obj.getEqType(),
										obj.getEventID());
						// Events with no alarm definition in the parser are skipped and do not
						// appear in the map.
						if (null == data) {
							continue;
						}
						String aeName = data.getAeName();
						StringBuffer buf = new StringBuffer();
						String tmpStr = TransAlarmUtil.getAutoRepStr(obj.getAutoRep());
						if (!tmpStr.isEmpty()) {
							buf.append(tmpStr).append("&");
						} else {
							buf.append(NOCHANG).append("&");
						}

						tmpStr = TransAlarmUtil.getSeverityStr(obj.getSeverity());
						if (!tmpStr.isEmpty()) {
							buf.append(tmpStr).append("&");
						} else {
							buf.append(NOCHANG).append("&");
						}

						tmpStr = TransAlarmUtil.getSuppressStr(obj.getSuppress());
						if (!tmpStr.isEmpty()) {
							buf.append(tmpStr);
						} else {
							buf.append(NOCHANG);
						}

						// Keyed by alarm name, so two events sharing a name leave only the later
						// one.
						rst.put(aeName, buf.toString());

					}

				}
			}
			return rst;
		} else {
			HashMap<String, String> rst = null;
			// Key 0 is the EM-side default template from getAllTempLate.
			if (tmpID == 0) {
				rst = getDefaultTemplateValue();
			} else {
				rst = getTemplateValueFromNM(tmpID);
			}
			return rst;
		}

	}
	
	private void getTemplateNameFromNM(HashMap<Integer, String> nameMap){
		AsnNullReq getNameReq = new AsnNullReq();
		getNameReq.userID = BigInteger.valueOf(-1);  
		QAsnTransAlmTmpGetAllNameRsp getNameRsp = new QAsnTransAlmTmpGetAllNameRsp();		
		int result = TEASN1CommMgr.sendMsgCrossEMandNM(
				QCMD_GET_ALL_TEMP_NAME_EM2NM, getNameReq, getNameRsp, BaseOper.getNMUUID(),
				NM_TRANSNMCOMMON_PROCID);
		// Both a zero transport result and a success flag in the response are required; otherwise
		// nameMap is left unchanged.
		if (0 == result && getNameRsp.result.isSuccess) {
			QAsnAlmTmpNameSeqOf namelist = getNameRsp.nameList;
			int size = namelist.size();
			for(int i = 0; i < size; i++){
				QAsnAlmTmpName name = (QAsnAlmTmpName)namelist.get(i);
				if(null != name){
					// Map key and the suffix after "$$" are both the NM's tmpID, unlike the local
					// branch where they differ.
					nameMap.put(name.tmpID, new String(name.tmpName) + "$$" + name.tmpID);
				}
			}

		}		
	}
	
	private HashMap<String, String> getTemplateValueFromNM(int tmpID){
		HashMap<String, String> rst = new HashMap<String, String>();
		
		QAsnTransAlmTmpGetAttrReq req = new QAsnTransAlmTmpGetAttrReq();
		req.tmpID = tmpID;		
		QAsnTransAlmTmpGetAttrRsp rsp = new QAsnTransAlmTmpGetAttrRsp();
		
		int result = TEASN1CommMgr.sendMsgCrossEMandNM(
				QCMD_GET_TEMP_ATTR_EM2NM, req, rsp, BaseOper.getNMUUID(),
				NM_TRANSNMCOMMON_PROCID);
		// On failure an empty map is returned, not the default values.
		if (0 == result && rsp.result.isSuccess) {
			QAsnTransAlmTmpAttr tmpAttr = rsp.tmpAttr;
			QAsnTransCustomizeSeqOf almlist = tmpAttr.almList;
			int size = almlist.size();
			for(int i = 0; i < size; i++){
				QAsnTransCustomizeStru almStru = (QAsnTransCustomizeStru)almlist.get(i);
				
				// The alarm definition is found by the equipment type and event id carried in each
				// NM entry.
				TEVrpAlarmData data = TransAlarmDataParser.getAlarmData(
						almStru.almEventID.eqType, almStru.almEventID.eventID);
				if(null != data){
					String aeName = data.getAeName();
					StringBuffer buf = new StringBuffer();
					String tmpStr = TransAlarmUtil.getAutoRepStr(almStru.autoreport);
					if (!tmpStr.isEmpty()) {
						buf.append(tmpStr).append("&");
					} else {
						buf.append(NOCHANG).append("&");
					}

					tmpStr = TransAlarmUtil.getSeverityStr(almStru.severity);
					if (!tmpStr.isEmpty()) {
						buf.append(tmpStr).append("&");
					} else {
						buf.append(NOCHANG).append("&");
					}

					tmpStr = TransAlarmUtil.getSuppressStr(almStru.suppress);
					if (!tmpStr.isEmpty()) {
						buf.append(tmpStr);
					} else {
						buf.append(NOCHANG);
					}

					rst.put(aeName, buf.toString());
				}
			}			

		}
		
		return rst;
	}
	
	/**
	 * Builds values from every known alarm definition using its own auto-report, severity and
	 * suppress states, encoded the same way as the other two builders.
	 */
	private HashMap<String, String> getDefaultTemplateValue(){
		HashMap<String, String> rst = new HashMap<String, String>();
		Collection<TEVrpAlarmData> datas = TransAlarmDataParser
				.getAllAlarmDatasList();
		for (TEVrpAlarmData data : datas) {
			StringBuffer buf = new StringBuffer();
			String tmpStr = TransAlarmUtil.getAutoRepStr(data
					.getAutoReportState());
			if (!tmpStr.isEmpty()) {
				buf.append(tmpStr).append("&");
			} else {
				buf.append(NOCHANG).append("&");
			}

			tmpStr = TransAlarmUtil.getSeverityStr(data.getAeSeverity());
			if (!tmpStr.isEmpty()) {
				buf.append(tmpStr).append("&");
			} else {
				buf.append(NOCHANG).append("&");
			}

			tmpStr = TransAlarmUtil.getSuppressStr(data.getSuppressState());
			if (!tmpStr.isEmpty()) {
				buf.append(tmpStr);
			} else {
				buf.append(NOCHANG);
			}

			rst.put(data.getAeName(), buf.toString());
		}
		return rst;
	}

}
