/*
 * After a query to a network element returns, this plugin rebuilds one ERPS object per ring from
 * the command outputs and fills in detail fields from a further business query. It then reconciles
 * those objects with the rows stored locally for that element. Rings found only on the device are
 * written to the database and collected for a create report. Rings in both places are updated, and
 * are collected for a change report when a compared field differs. Rings found only in the
 * database are deleted and collected for a delete report. The map and the two MEP flags are
 * instance state shared by the helpers, so initERPSMap must run before queryErpsDetail and before
 * the reconciliation.
 */
package com.huawei.nglct.nemgr.ip.ptn.erps.beanplugin;

import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSIndex;
import com.huawei.nglct.nemgr.q_interface.erps.QAsnERPSIndexList;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSInfo;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSInfoList;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ip.ptn.e2e.erps.util.TEE2EErpsUtil;
import com.huawei.nglct.nemgr.ip.ptn.erps.beanplugin.otn.TEETHERPSBeanPluginUtil;
import com.huawei.nglct.po.embeddednemgrmo.ptn.TEPTNERPSMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 网元管理-ERPS查询
 */

public class TEERPSQueryBeanPlugin extends TEBeanPlugin
{
	public static final int OPER_TYPE_UPLOAD = 0x3; // 上载

	/**
	 * Compared against the stored virtual-channel VLAN text, so that the version query runs only
	 * when that text is non-empty.
	 */
	private static final String ISEMPTY = "";

	/**
	 * Keyed by ERPS ID: initERPSMap fills it, queryErpsDetail adds detail fields, and the
	 * reconciliation reads it. Within this class it is only added to, so entries remain across
	 * calls on the same instance.
	 */
	private HashMap<Integer, TEPTNERPSMOPO> erpsMOMap = new HashMap<Integer, TEPTNERPSMOPO>();

	/**
	 * Set at the start of every doAfterSendMessage call; addErpsDetailToMo reads both flags to
	 * choose between the single-entry and the two-entry MEP formats.
	 */
	private boolean isSupportERPSMep = false;

	private boolean isSupportERPSMepNew = false;

    /**
     * Name of the command that reads one ring's compatible version; it is sent only for rings
     * already stored locally.
     */
    private static final String NSCMD_CFG_ETHN_ERPS_GET_VER = "NSCMD_CFG_ETHN_ERPS_GET_VER";

    /**
     * Passed to sendCommand as the wait limit for the version query.
     */
    private static final int TIME_OUT = 60;

	/**
	 * Returns errRet, which the database helpers also receive. With an empty operation list it
	 * returns result 0 without reading the database, so stored rings are neither deleted nor
	 * reported in that case.
	 */
	@Override
	public TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc, List<Operation> operationList)
	{
		TEErrInfoReturn errRet = new TEErrInfoReturn();

		// Both flags are read before the empty-list check, so they match the current element even
		// when nothing else runs.
		isSupportERPSMep = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_ERPS",
				"TE_ATTR_ERPS_SUPPORT_MEP");
		isSupportERPSMepNew = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_ERPS",
				"TE_ATTR_ERPS_SUPPORT_MEP_NEW");

		if (operationList.isEmpty())
		{
			errRet.setResult(0);
			return errRet;
		}

		// Order matters: queryErpsDetail only iterates rings that initERPSMap has already put into
		// the map.
		initERPSMap(operationList);

		queryErpsDetail(neid);

		QAsnERPSInfoList erpsCreateList = new QAsnERPSInfoList();
		QAsnERPSInfoList erpsChgList = new QAsnERPSInfoList();
		QAsnERPSIndexList erpsDelList = new QAsnERPSIndexList();

		HashMap<Integer, TEPTNERPSMOPO> dataMOMap = new HashMap<Integer, TEPTNERPSMOPO>();
		// If the lookup fails or returns null, dataMOMap stays empty, so every device ring takes
		// the create branch below.
		TEDaoOperationResult dbResult = TENEERPSBeanPluginUtil.findNEERpsFromDB(neid);
		if (dbResult != null && dbResult.getResult() == 0)
		{
			List<Object> dbDataList = dbResult.getData();
			int size = dbDataList.size();

			for (int i = 0; i < size; i++)
			{
				TEPTNERPSMOPO dataMO = (TEPTNERPSMOPO) dbDataList.get(i);
				dataMOMap.put(dataMO.getErpsID(), dataMO);
			}
		}

		List<TEPTNERPSMOPO> needUpdateData = new ArrayList<TEPTNERPSMOPO>();

		// 更新或新建
		Iterator it = erpsMOMap.entrySet().iterator();
		while (it.hasNext())
		{
			Map.Entry entry = (Map.Entry) it.next();
			int erpsID = (Integer) entry.getKey();
			// initERPSMap adds only positive IDs, so this guard skips nothing that came from it.
			if (erpsID <= 0)
			{
				continue;
			}
			TEPTNERPSMOPO erpsMo = (TEPTNERPSMOPO) entry.getValue();
			TEPTNERPSMOPO tmpMO = dataMOMap.get(erpsID);
			if (tmpMO != null)
			{
				// 查询ERPS的兼容版本
                if (tmpMO.getVirChannelVlans() != null && !ISEMPTY.equals(tmpMO.getVirChannelVlans()))
                {
                    // Copying the stored VLAN text onto the device object makes the VLAN
                    // comparison in isNeedToNotice see equal strings for this ring.
                    erpsMo.setVirChannelVlans(tmpMO.getVirChannelVlans());
                    Operation operERPSVer = TECreateObjectFactory.getOperation(neid, NSCMD_CFG_ETHN_ERPS_GET_VER);
                    if (null != operERPSVer)
                    {
                        operERPSVer.getInput().setPartValue("erpsid", String.valueOf(erpsID));
                        List<Operation> operationListVER = new ArrayList<Operation>();
                        operationListVER.add(operERPSVer);
                        // On a non-zero return code the ring keeps the version parsed from the
                        // original outputs. On success the reply's value replaces it, and
                        // Integer.parseInt throws on a non-numeric reply, which nothing in this
                        // method catches.
                        int result = TENECommMgr.getInstance().sendCommand(neid, operationListVER, TIME_OUT).retCode;
                        if (result == 0)
                        {
                            String compatibleVersion = operationListVER.get(0).getOutput(0).getPartValue("compatibleVersion");
                            erpsMo.setCompatibleVersion(Integer.parseInt(compatibleVersion));
                        }
                    }
                }

                // Every ring present in both places is queued for the batch update, whether or not
                // isNeedToNotice finds a difference.
                needUpdateData.add(erpsMo);

                if (null != erpsMo && isNeedToNotice(erpsMo, tmpMO))
                {
                    QAsnERPSInfo erpsInfo = TEE2EErpsUtil.convertPTNERPSMopotoQAsnErpsInfo(erpsMo, neid);
                    erpsChgList.add(erpsInfo);
                }
            }
            else
            {
                // errRet receives the outcome of the insert, and the ring is still reported after
                // it.
                TENEERPSBeanPluginUtil.createNEERpsToDB(neid, erpsMo, errRet);
                QAsnERPSInfo erpsInfo = TEE2EErpsUtil.convertPTNERPSMopotoQAsnErpsInfo(erpsMo, neid);

                if (erpsMo.getErpsID() == -1)
                {
                    continue;
                }
                erpsCreateList.add(erpsInfo);
            }
        }
		/*
		 * 本地数据库存在而设备上已不存在的ERPS，从本地数据库删除并上报
		 */
        it = dataMOMap.entrySet().iterator();
		while (it.hasNext())
		{
			Map.Entry entry = (Map.Entry) it.next();
			int erpsID = (Integer) entry.getKey();
			if (erpsID <= 0)
			{
				continue;
			}
			TEPTNERPSMOPO erps_Mo = (TEPTNERPSMOPO) entry.getValue();
			TEPTNERPSMOPO tmpMO = erpsMOMap.get(erpsID);
			if (tmpMO == null)
			{
				TENEERPSBeanPluginUtil.deleteNEERpsFromDB(neid, erps_Mo);

                // The delete index always uses slot 0, and its key comes from the same element,
                // slot 0 and ERPS ID.
                QAsnERPSIndex erpsIndex = new QAsnERPSIndex();
                erpsIndex.neID = neid;
				erpsIndex.erpsID = BigInteger.valueOf(erps_Mo.getErpsID());
                erpsIndex.slotID = 0;
				erpsIndex.erpsKey = TEE2EErpsUtil.constructERPSUniResID(neid, 0, erpsIndex.erpsID.intValue());
				erpsDelList.add(erpsIndex);
			}
		}

		if (!needUpdateData.isEmpty())
		{
			// All matched rings are written in a single call after both passes.
			TENEERPSBeanPluginUtil.updateNEERpsToDB(neid, needUpdateData, errRet);
		}
		
		TENE ne = TENEListMgr.getInstance().getNE(neid);
		// When the element's data configuration status is 3, the database changes above still
		// stand but none of the three reports are sent.
		if (ne != null && ne.getNeImplInterface() != null 
				&& 3 == ne.getNeImplInterface().getNeDatacfgStatus())
		{
			return errRet;
		}

		// 上报E2E
		if (erpsCreateList.size() > 0)
		{
			TELogFactory.getE2ELogger().info("query send to E2E: create ERPS---");
			// Each report carries its list, a text tag as bytes and its own numeric code; the
			// create, change and delete codes all differ.
			TEETHERPSBeanPluginUtil.sendRpt(erpsCreateList, "create".getBytes(), 11537155);
		}
		if (erpsChgList.size() > 0)
		{
			TELogFactory.getE2ELogger().info("query send to E2E: chg ERPS---");
			TEETHERPSBeanPluginUtil.sendRpt(erpsChgList, "chg".getBytes(), 11537157);
		}
		if (erpsDelList.size() > 0)
		{
			TELogFactory.getE2ELogger().info("query send to E2E: del ERPS---");
			TEETHERPSBeanPluginUtil.sendRpt(erpsDelList, "del".getBytes(), 11537156);
		}

		return errRet;
	}

	/**
	 * 初始化ERPS相关数据
	 * 
	 * @param operationList
	 */
	private void initERPSMap(List<Operation> operationList)
	{
		// Every output of every operation carries an erpsid. Outputs with the same positive ID
		// merge into one object, so each command type sets only its own fields on a shared ring,
		// and outputs with an ID of zero or less are ignored.
		int size = operationList.size();
		for (int i = 0; i < size; i++)
		{
			Operation operation = operationList.get(i);
			int len = operation.getOutputCount();
			for (int j = 0; j < len; j++)
			{
				Output output = operation.getOutput(j);
				int erpsID = TENEERPSBeanPluginUtil.getIntValue(output.getPartValue("erpsid"));
				if (erpsID > 0)
				{
					TEPTNERPSMOPO erpsMo = erpsMOMap.get(erpsID);
					if (erpsMo == null)
					{
						erpsMo = new TEPTNERPSMOPO();
						erpsMo.setErpsID(erpsID);
                        // Defaults that remain when no matching command output arrives: version 1,
                        // and -1 for revert mode and loop detection.
                        erpsMo.setCompatibleVersion(1);
                        erpsMo.setRvtmode(-1);
                        erpsMo.setLoopDetect(-1);
						erpsMOMap.put(erpsID, erpsMo);
					}

					// ERPS基本信息查询
					if (operation.getCmdid() == 36141)
					{
						erpsMo.setEastBid(TENEERPSBeanPluginUtil.getIntValue(output
								.getPartValue("eastslotid")));
						erpsMo.setEastSubBd(TENEERPSBeanPluginUtil.getIntValue(output
								.getPartValue("eastsubslotid")));
						erpsMo.setEastPortID(TENEERPSBeanPluginUtil.getIntValue(output
								.getPartValue("eastPortId")));
						erpsMo.setWestBid(TENEERPSBeanPluginUtil.getIntValue(output
								.getPartValue("westslotid")));
						erpsMo.setWestSubBd(TENEERPSBeanPluginUtil.getIntValue(output
								.getPartValue("westsubslotid")));
						erpsMo.setWestPortID(TENEERPSBeanPluginUtil.getIntValue(output
								.getPartValue("westPortId")));
						erpsMo.setRplBid(TENEERPSBeanPluginUtil
								.getIntValue(output.getPartValue("rplslotid")));
						erpsMo.setRplSubBd(TENEERPSBeanPluginUtil.getIntValue(output
								.getPartValue("rplsubslotid")));
						erpsMo.setRplPortID(TENEERPSBeanPluginUtil.getIntValue(output
								.getPartValue("rplPortId")));
						erpsMo.setIsRplOwner(TENEERPSBeanPluginUtil.getIntValue(output
								.getPartValue("isRPLOwnerFlag")));
						erpsMo.setCtrlVlan(TENEERPSBeanPluginUtil.getIntValue(output
								.getPartValue("ctrlVlan")));
						erpsMo.setDesNodeMacAddr(TENEERPSBeanPluginUtil.getStrValue(output
								.getPartValue("desMacAddr")));
						erpsMo.setCurNodeMacAddr(TENEERPSBeanPluginUtil.getStrValue(output
								.getPartValue("curNodeMacAddr")));
					}
                    else if (operation.getCmdid() == 39591)
                    {
                        erpsMo.setCompatibleVersion(TENEERPSBeanPluginUtil.getIntValue(output.getPartValue("compatibleVersion")));

                        // Outputs are processed in list order. A version of 1 sets the channel
                        // status to -1, but a later 39768 output for the same ring overwrites it,
                        // while an earlier one is lost.
                        if(erpsMo.getCompatibleVersion() == 1)
                        {
                            erpsMo.setVirChannelSatus(-1);
                        }
                    }
                    else if (operation.getCmdid() == 39589)
					{
						erpsMo.setRvtmode(TENEERPSBeanPluginUtil.getIntValue(output
								.getPartValue("resumeMode")));
					}
					else if (operation.getCmdid() == 39772)
					{
						erpsMo.setMajorRingID(TENEERPSBeanPluginUtil.getIntValue(output
								.getPartValue("mastererpsid")));
					}
					else if (operation.getCmdid() == 39768)
					{
						erpsMo.setVirChannelSatus(TENEERPSBeanPluginUtil.getIntValue(output
								.getPartValue("chnstatus")));
					}
					else if (operation.getCmdid() == 39770)
					{
						// vlanidcount and the constant 4 are passed through to parseVlanList
						// together with the raw list text.
						erpsMo.setVirChannelVlans(TENEERPSBeanPluginUtil.parseVlanList(
								output.getPartValue("vlanidlist"),
								TENEERPSBeanPluginUtil.getIntValue(output
										.getPartValue("vlanidcount")),
								4));
					}
					else if (operation.getCmdid() == 38127)
					{
						erpsMo.setEthType(TENEERPSBeanPluginUtil.getIntValue(output
								.getPartValue("ethdomain")));
					}
					else if (operation.getCmdid() == 39832)
					{
						erpsMo.setLoopDetect(TENEERPSBeanPluginUtil.getIntValue(output
								.getPartValue("W32NE_ATTR_ERPS_LOOPDETECT")));
					}
				}
			}
		}
	}

	/**
	 * 查询各ERPS的详细信息（含MEP信息）并写入MO
	 * 
	 * @param neid
	 */
	private void queryErpsDetail(int neid)
	{
		// For each ring in the map, runs the business sub-function 2179957 with that ring's ID.
		// When the sub-function is unavailable, the ring keeps only the fields taken from the
		// command outputs.
		Iterator it = erpsMOMap.entrySet().iterator();
		while (it.hasNext())
		{
			Map.Entry entry = (Map.Entry) it.next();
			int erpsID = (Integer) entry.getKey();
			TEPTNERPSMOPO erpsMo = (TEPTNERPSMOPO) entry.getValue();
			Datainterface inputData = createInputData(neid, erpsID);
			SubFunc subFunc = TENEERPSBeanPluginUtil.getSubFunc(neid, 2179957);
			if (subFunc == null)
			{
				continue;
			}

			try
			{
				// Any exception is logged per ring and the loop goes on. That includes parse
				// errors thrown in addErpsDetailToMo, after which fields set before the error stay
				// on the object.
				Datainterface outputData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neid, subFunc,
						inputData, null, null, null, 1);
				addErpsDetailToMo(outputData, erpsMo);
			}
			catch (Exception e)
			{
				TELogFactory.getNormalLogger().error("query ERPS Detail fail! erpsID = " + erpsID, e);
			}
		}
	}

	/**
	 * 创建入参
	 * 
	 * @param neid
	 * @param erpsID
	 * @return
	 */
	private Datainterface createInputData(int neid, int erpsID)
	{
		// Builds one row holding the element ID, the ring ID and isLogFlag "0", which is the input
		// shape the detail query expects.
		Datainterface inputData = new Datainterface();
		BussinessParams bussiness = new BussinessParams();
		inputData.setBussinessParams(bussiness);
		RowParams row = new RowParams();
		row.addParam("neid", String.valueOf(neid));
		row.addParam("erpsid", String.valueOf(erpsID));
		row.addParam("isLogFlag", "0");
		bussiness.addRowParams(row);
		return inputData;
	}

	/**
	 * 将ERPS的详细信息写入MO
	 * 
	 * @param outputData
	 * @param erpsMo
	 */
	private void addErpsDetailToMo(Datainterface outputData, TEPTNERPSMOPO erpsMo)
	{
		// With no output the object is left as it was, so fields from initERPSMap remain.
		if (outputData == null || outputData.getBussinessParams() == null)
		{
			TELogFactory.getNormalLogger().error("addErpsDetailToMo fail! outputData is null ");
			return;
		}

		// Only rows whose erpsid matches this object are applied. If several rows match, later
		// rows overwrite earlier ones.
		int recordCount = outputData.getBussinessParams().getRowParamsCount();
		for (int i = 0; i < recordCount; i++)
		{
			RowParams rowParams = outputData.getBussinessParams().getRowParams(i);
			int erpsID = TENEERPSBeanPluginUtil.getParamIntValue(rowParams.getParam("erpsid"));
			if (erpsID == erpsMo.getErpsID())
			{
				erpsMo.setHoldOffTime(TENEERPSBeanPluginUtil.getParamIntValue(rowParams
						.getParam("holdoffTime")));
				erpsMo.setWtrTime(TENEERPSBeanPluginUtil.getParamIntValue(rowParams
						.getParam("wtrTime")));
				erpsMo.setGuardTime(TENEERPSBeanPluginUtil.getParamIntValue(rowParams
						.getParam("guardTime")));
				erpsMo.setEntityLevel(TENEERPSBeanPluginUtil.getParamIntValue(rowParams
						.getParam("entityLevel")));
				erpsMo.setRapsInterval(TENEERPSBeanPluginUtil.getParamIntValue(rowParams
						.getParam("sendInterval")));
				erpsMo.setDNFStatus(TENEERPSBeanPluginUtil.getParamIntValue(rowParams
						.getParam("erpsDNF")));
				erpsMo.setStateMachineStatus(TENEERPSBeanPluginUtil.getParamIntValue(rowParams
						.getParam("erpsFSMstate")));
				erpsMo.setWastPortStatus(TENEERPSBeanPluginUtil.getParamIntValue(rowParams
						.getParam("wportstate")));
				erpsMo.setEastPortStatus(TENEERPSBeanPluginUtil.getParamIntValue(rowParams
						.getParam("eportstate")));
				erpsMo.setLastSwitchReq(TENEERPSBeanPluginUtil.getParamIntValue(rowParams
						.getParam("lastReqERPS")));
				erpsMo.setRBStatus(TENEERPSBeanPluginUtil.getParamIntValue(rowParams
						.getParam("erpsRB")));
				// These parameters are optional: when one is absent, the value already on the
				// object is kept.
				if (null != rowParams.getParam("reqNodeAddr"))
				{
					erpsMo.setNECarriedWithCurPckt(TENEERPSBeanPluginUtil.getStrValue(rowParams
							.getParam("reqNodeAddr").getValue()));
				}
				if (null != rowParams.getParam("vlanlist"))
				{
					erpsMo.setVlanlist(rowParams.getParam("vlanlist").getValue());
				}

				// Old single-entry format, used only when the new flag is off. For example,
				// "1-2-3" gives MD ID 1, MA ID 2 and MEP ID 3, all ingress.
				if (this.isSupportERPSMep && !this.isSupportERPSMepNew)
				{
					if (null != rowParams.getParam("portmepinfo"))
					{
						String mepinfoStr = rowParams.getParam("portmepinfo").getValue();
						if (!mepinfoStr.isEmpty())
						{
							String[] mepInfo = mepinfoStr.split("-");
							erpsMo.setIngressPortMDId(Integer.parseInt(mepInfo[0]));
							erpsMo.setIngressPortMAId(Integer.parseInt(mepInfo[1]));
							erpsMo.setIngressPortMEPId(Integer.parseInt(mepInfo[2]));
						}
					}
				}
				// New format: up to two entries, each with a "slot-port" text, an "MD-MA-MEP" text
				// and a direction.
				if (this.isSupportERPSMepNew)
				{
					if (null != rowParams.getParam("portmepinfo1")
							&& null != rowParams.getParam("portinfo1"))
					{
						String portinfoStr = rowParams.getParam("portinfo1").getValue();
						String[] portinfo = portinfoStr.split("-");
						String mepinfoStr = rowParams.getParam("portmepinfo1").getValue();
						String[] mepInfo = mepinfoStr.split("-");
						String direction = rowParams.getParam("direction1").getValue();
						// When both east and west slots are in range, the direction is ignored and
						// the entry goes to whichever side matches slot and port. For example,
						// east slot 5, port 2 and portinfo "5-2" with "1-4-7" give east egress MD
						// 1, MA 4, MEP 7. An entry matching neither side sets nothing.
						if (isValidSlotID(erpsMo.getEastBid()) && isValidSlotID(erpsMo.getWestBid()))
						{
							if ((erpsMo.getEastBid() == Integer.parseInt(portinfo[0]))
									&& (erpsMo.getEastPortID() == Integer.parseInt(portinfo[1])))
							{
								erpsMo.setEastegressPortMDId(Integer.parseInt(mepInfo[0]));
								erpsMo.setEastegressPortMAId(Integer.parseInt(mepInfo[1]));
								erpsMo.setEastegressPortMEPId(Integer.parseInt(mepInfo[2]));
							}
							else if ((erpsMo.getWestBid() == Integer.parseInt(portinfo[0]))
									&& (erpsMo.getWestPortID() == Integer.parseInt(portinfo[1])))
							{
								erpsMo.setWestegressPortMDId(Integer.parseInt(mepInfo[0]));
								erpsMo.setWestegressPortMAId(Integer.parseInt(mepInfo[1]));
								erpsMo.setWestegressPortMEPId(Integer.parseInt(mepInfo[2]));
							}
						}
						else
						{
							// Otherwise a direction of "1" makes the entry the ingress MEP; any
							// other direction falls back to the same east and west slot-port
							// matching.
							if(direction.equals("1"))
							{
								erpsMo.setIngressPortMDId(Integer.parseInt(mepInfo[0]));
								erpsMo.setIngressPortMAId(Integer.parseInt(mepInfo[1]));
								erpsMo.setIngressPortMEPId(Integer.parseInt(mepInfo[2]));
							}
							else if ((erpsMo.getEastBid() == Integer.parseInt(portinfo[0]))
								&& (erpsMo.getEastPortID() == Integer.parseInt(portinfo[1])))
							{
								erpsMo.setEastegressPortMDId(Integer.parseInt(mepInfo[0]));
								erpsMo.setEastegressPortMAId(Integer.parseInt(mepInfo[1]));
								erpsMo.setEastegressPortMEPId(Integer.parseInt(mepInfo[2]));
							}
							else if ((erpsMo.getWestBid() == Integer.parseInt(portinfo[0]))
								&& (erpsMo.getWestPortID() == Integer.parseInt(portinfo[1])))
							{
								erpsMo.setWestegressPortMDId(Integer.parseInt(mepInfo[0]));
								erpsMo.setWestegressPortMAId(Integer.parseInt(mepInfo[1]));
								erpsMo.setWestegressPortMEPId(Integer.parseInt(mepInfo[2]));
							}
						}
					}
					// The second entry follows the same rules and is applied after the first, so
					// when both match the same side, the second one's IDs remain.
					if (null != rowParams.getParam("portmepinfo2")
							&& null != rowParams.getParam("portinfo2"))
					{
						String portinfoStr = rowParams.getParam("portinfo2").getValue();
						String[] portinfo = portinfoStr.split("-");
						String mepinfoStr = rowParams.getParam("portmepinfo2").getValue();
						String[] mepInfo = mepinfoStr.split("-");
						String direction = rowParams.getParam("direction2").getValue();
						if (isValidSlotID(erpsMo.getEastBid()) && isValidSlotID(erpsMo.getWestBid()))
						{
							if ((erpsMo.getEastBid() == Integer.parseInt(portinfo[0]))
									&& (erpsMo.getEastPortID() == Integer.parseInt(portinfo[1])))
							{
								erpsMo.setEastegressPortMDId(Integer.parseInt(mepInfo[0]));
								erpsMo.setEastegressPortMAId(Integer.parseInt(mepInfo[1]));
								erpsMo.setEastegressPortMEPId(Integer.parseInt(mepInfo[2]));
							}
							else if ((erpsMo.getWestBid() == Integer.parseInt(portinfo[0]))
									&& (erpsMo.getWestPortID() == Integer.parseInt(portinfo[1])))
							{
								erpsMo.setWestegressPortMDId(Integer.parseInt(mepInfo[0]));
								erpsMo.setWestegressPortMAId(Integer.parseInt(mepInfo[1]));
								erpsMo.setWestegressPortMEPId(Integer.parseInt(mepInfo[2]));
							}
						}
						else
						{
							if (direction.equals("1"))
							{
								erpsMo.setIngressPortMDId(Integer.parseInt(mepInfo[0]));
								erpsMo.setIngressPortMAId(Integer.parseInt(mepInfo[1]));
								erpsMo.setIngressPortMEPId(Integer.parseInt(mepInfo[2]));
							}
							else if ((erpsMo.getEastBid() == Integer.parseInt(portinfo[0]))
									&& (erpsMo.getEastPortID() == Integer.parseInt(portinfo[1])))
							{
								erpsMo.setEastegressPortMDId(Integer.parseInt(mepInfo[0]));
								erpsMo.setEastegressPortMAId(Integer.parseInt(mepInfo[1]));
								erpsMo.setEastegressPortMEPId(Integer.parseInt(mepInfo[2]));
							}
							else if ((erpsMo.getWestBid() == Integer.parseInt(portinfo[0]))
									&& (erpsMo.getWestPortID() == Integer.parseInt(portinfo[1])))
							{
								erpsMo.setWestegressPortMDId(Integer.parseInt(mepInfo[0]));
								erpsMo.setWestegressPortMAId(Integer.parseInt(mepInfo[1]));
								erpsMo.setWestegressPortMEPId(Integer.parseInt(mepInfo[2]));
							}
						}
					}
				}
				// Present only in some replies; when absent, the previous internode and
				// multifailure values stay as they were.
				if (null != rowParams.getParam("internode"))
				{
					erpsMo.setInternode(TENEERPSBeanPluginUtil.getParamIntValue(rowParams
							.getParam("internode")));
				}
				if (null != rowParams.getParam("multifailure"))
				{
					erpsMo.setMultifailure(TENEERPSBeanPluginUtil.getParamIntValue(rowParams
							.getParam("multifailure")));
				}
			}
		}
	}

	private boolean isValidSlotID(int slotID)
	{
		// Accepts 1 to 65534; for example, 0 and 65535 both count as invalid, which sends MEP
		// entries down the direction-based branch.
		if (slotID > 0 && slotID < 65535)
		{
			return true;
		}
		return false;
	}

	/**
	 * 判断是否需要本地上报
	 * 
	 * @param erpsMo
	 * @param tmpMO
	 * @return
	 */
	private boolean isNeedToNotice(TEPTNERPSMOPO erpsMo, TEPTNERPSMOPO tmpMO)
	{
		// Returns true at the first compared difference. Detail fields that are not compared here,
		// such as state machine, port status, last switch request, entity level and send interval,
		// never trigger a change report on their own.
		if (erpsMo.getCtrlVlan() != tmpMO.getCtrlVlan())
		{
			return true;
		}

        if (erpsMo.getCompatibleVersion() != tmpMO.getCompatibleVersion())
        {
            return true;
        }

        if (erpsMo.getRvtmode() != tmpMO.getRvtmode())
		{
			return true;
		}
		if (erpsMo.getMajorRingID() != tmpMO.getMajorRingID())
		{
			return true;
		}

		if (erpsMo.getVirChannelSatus() != tmpMO.getVirChannelSatus())
		{
			return true;
		}

		// Virtual-channel VLAN text is compared only when both sides are non-null, so a null on
		// either side counts as no change.
		if (erpsMo.getVirChannelVlans() != null && tmpMO.getVirChannelVlans() != null
				&& !erpsMo.getVirChannelVlans().equals(tmpMO.getVirChannelVlans()))
		{
			return true;
		}

		if (erpsMo.getLoopDetect() != tmpMO.getLoopDetect())
		{
			return true;
		}

		if (erpsMo.getEthType() != tmpMO.getEthType())
		{
			return true;
		}

		// Unlike the check above, vlanlist counts as changed when exactly one side is null.
		if (erpsMo.getEastBid() != tmpMO.getEastBid() || erpsMo.getEastSubBd() != tmpMO.getEastSubBd()
				|| erpsMo.getEastPortID() != tmpMO.getEastPortID() || erpsMo.getWestBid() != tmpMO.getWestBid()
				|| erpsMo.getWestSubBd() != tmpMO.getWestSubBd() || erpsMo.getWestPortID() != tmpMO.getWestPortID()
				|| erpsMo.getRplBid() != (tmpMO.getRplBid()) || erpsMo.getRplSubBd() != tmpMO.getRplSubBd()
				|| erpsMo.getRplPortID() != tmpMO.getRplPortID() || erpsMo.getIsRplOwner() != tmpMO.getIsRplOwner()
				|| erpsMo.getHoldOffTime() != tmpMO.getHoldOffTime() || erpsMo.getWtrTime() != tmpMO.getWtrTime()
				|| erpsMo.getGuardTime() != tmpMO.getGuardTime() || (erpsMo.getVlanlist() == null && tmpMO.getVlanlist() != null)
				|| (erpsMo.getVlanlist() != null && tmpMO.getVlanlist() == null)
				|| (erpsMo.getVlanlist() != null && tmpMO.getVlanlist() != null && !erpsMo.getVlanlist().equals(
						tmpMO.getVlanlist())) || erpsMo.getIngressPortMAId() != tmpMO.getIngressPortMAId()
				|| erpsMo.getIngressPortMDId() != tmpMO.getIngressPortMDId()
				|| erpsMo.getIngressPortMEPId() != tmpMO.getIngressPortMEPId()
				|| erpsMo.getEastegressPortMAId() != tmpMO.getEastegressPortMAId()
				|| erpsMo.getEastegressPortMDId() != tmpMO.getEastegressPortMDId()
				|| erpsMo.getEastegressPortMEPId() != tmpMO.getEastegressPortMEPId()
				|| erpsMo.getWestegressPortMAId() != tmpMO.getWestegressPortMAId()
				|| erpsMo.getWestegressPortMDId() != tmpMO.getWestegressPortMDId()
				|| erpsMo.getWestegressPortMEPId() != tmpMO.getWestegressPortMEPId()
				|| erpsMo.getInternode() != tmpMO.getInternode() || erpsMo.getMultifailure() != tmpMO.getMultifailure())
		{
			return true;
		}
		return false;
	}
}
