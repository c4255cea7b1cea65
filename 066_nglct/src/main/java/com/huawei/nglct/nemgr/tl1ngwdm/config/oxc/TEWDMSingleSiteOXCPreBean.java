/*
 * Builds the source and sink slot, port and band choices for a single-site OXC screen from the
 * rows in the inherited outputData. performBussinessProcess runs the parent process first, then
 * sorts each row's slot and port into a source list, a sink list or neither, using the port's
 * usage from the board type properties and the row's inPort/outPort flags. setRowParams then turns
 * each list into params on one output row. The two lists are per-call state, so getSlotIdSet and
 * getPortIdList only work after performBussinessProcess has rebuilt them. convertParamValue and
 * isFilterRowData override parent hooks that map AID parts to slot and port numbers and that drop
 * rows.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.oxc;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEInstallCPPortRecord;
import com.huawei.nglct.nelist.model.circuitpack.TESDCircuitPackRecord;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class TEWDMSingleSiteOXCPreBean extends TETL1NEExplorerBean {
	
	/**
	 * 获取出端单板端口列表
	 */
	private List srcEdgePortListTl1 = null;
	
	/**
	 * 获取入端单板端口列表
	 */
	private List snkEdgePortListTl1 = null;
	
	/**
	 * 端口空闲状态
	 */
	private static final int PUS_IDLE = 0;
	
	/**
	 * 端口可出端但不可以入端
	 */
	private static final int PUS_SOURCE_USED = 2;
	
	/**
	 * 端口可以入端但不可以出端
	 */
	private static final int PUS_SINK_USED = 3;
	
	/**
	 * (是否需要日志)
	 * @return true 需要 false 不需要 
	 */
	public boolean isNeedOperationlog() {
		
		return false;
	}

	/**
	 * TL1业务层代码
	 * @param neid 网元id
	 * @param subFunc 子功能
	 * @param inputData 输入数据反控对象
	 * @param memeryData 内存数据
	 * @param user 用户
	 * @param ipAddress IP地址
	 * @return 
	 */	
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress) {
		
		// 调用父类方法获取工单数据
		super.performBussinessProcess(neid, subFunc, inputData,
				memeryData, user, ipAddress);

		//初始化入端出端列表对象
		srcEdgePortListTl1 = new ArrayList();
		// Both lists are rebuilt on every call, so ports from an earlier request on this bean
		// never show up in the new output.
		snkEdgePortListTl1 = new ArrayList();

		/**
		 * 根据输出消息组装输入消息
		 */
		BussinessParams bParamsTl1 = outputData.getBussinessParams();

		// With no business params or no rows, both lists stay empty and the returned row carries
		// no params.
		if (bParamsTl1 != null)
		{
			int rowCount = bParamsTl1.getRowParamsCount();

			if (rowCount > 0)
			{
				RowParams rParamsTl1 = null;
				for (int i = 0; i < rowCount; i++)
				{
					// 获得一行参数
					rParamsTl1 = bParamsTl1.getRowParams(i);
					String slot = rParamsTl1.getParam("Slot").getValue();
					
					// Rows with a null or empty slot are skipped before any parsing.
					if (null != slot && !"".equals(slot)) {
						
						TEEdgePortData edgeportData = new TEEdgePortData();
						// 获取槽位
						edgeportData.setSlotID(Integer.parseInt(slot));
						// A non-numeric Port value throws NumberFormatException and ends the whole
						// call.
						int portId = Integer.parseInt(rParamsTl1.getParam("Port")
								.getValue());
						// 获取端口
						edgeportData.setPortID(portId);
						
						String inAttr = rParamsTl1.getParam("inPort")
								.getValue();
						edgeportData.setInattr(inAttr);
						String outAttr = rParamsTl1.getParam("outPort")
								.getValue();
						edgeportData.setOutattr(outAttr);
						
						int boardType = TEConfigurationDataMgr.getInstance()
								.getBoardType(neid, edgeportData.getSlotID());

						// A board type of -1 means the slot has no known board type, so the row is
						// left out of both lists.
						if (boardType != -1)
						{
							TESDCircuitPackRecord boardTypePro = TEConfigurationDataMgr
									.getInstance().getBoardTypeProperty(neid,
											boardType);
							//获取端口属性
							TEInstallCPPortRecord portPro = boardTypePro
									.getPortProperty(edgeportData.getPortID());
							// Ports with no property record for this board type are left out.
							if(portPro != null)
							{
								// An idle port goes to each list whose flag is ENABLE, so with
								// both flags enabled the same object sits in both lists. A
								// source-used port qualifies only as a source, and only with in
								// DISABLE and out ENABLE; a sink-used port is the mirror case. Any
								// other usage value adds nothing.
								int portUsage = portPro.getPortUsage();
								if (portUsage == PUS_IDLE) {
									if (inAttr
											.equals("ENABLE")) {
										snkEdgePortListTl1.add(edgeportData);
									}
									if (outAttr
											.equals("ENABLE")) {
										srcEdgePortListTl1.add(edgeportData);
									}
								} else if (portUsage == PUS_SOURCE_USED) {
									if (inAttr
											.equals("DISABLE")
											&& outAttr
													.equals("ENABLE")) {
										srcEdgePortListTl1.add(edgeportData);
									}
		
								} else if (portUsage == PUS_SINK_USED) {
		
									if (inAttr
											.equals("ENABLE")
											&& outAttr
													.equals("DISABLE")) {
										snkEdgePortListTl1.add(edgeportData);
									}
								}
							}
							
						}
					}
				}
			}
		}

		
		// 创建输出数据对象
		Datainterface outputDatainterfaceTl1 = new Datainterface();

		// 创建BussinessParams
		outputDatainterfaceTl1.setBussinessParams(new BussinessParams());

		// 创建RowParams
		RowParams rowParams = new RowParams();

		//设置源和宿的行参数
		setRowParams(rowParams, true);
		// The source side is added first, so the row holds src params before snk params. Each side
		// adds slot, then port, then band, and each step only runs when the one before it had
		// entries.
		setRowParams(rowParams, false);

		// 把行参数RowParams放入输出数据对象中的BussinessParams
		outputDatainterfaceTl1.getBussinessParams().addRowParams(rowParams);
		
		return outputDatainterfaceTl1;
	}
	
	/**
	 * Replaces Slot and Port values with the NM slot and port numbers derived from the AID part,
	 * which must be present in partmap. Every other param goes to the parent conversion.
	 */
	protected Param convertParamValue(Param oldParam,HashMap partmap)
	{
		if(oldParam.getName().equalsIgnoreCase("Slot"))
		{
			Part AID=(Part) partmap.get("AID");
		
			int slotidd=TETL1CommonUtil.getNMSlotStr(AID.getValue(),neid);			
			oldParam.setValue(slotidd + "");
			return oldParam;
		}		
		else if(oldParam.getName().equalsIgnoreCase("Port"))
		{
			Part AID=(Part) partmap.get("AID");
			int portNO=TETL1CommonUtil.getNMPortNOFromAidStruct(AID.getValue(), neid);
			oldParam.setValue(portNO + "");
			return oldParam;
		}	
		
		// Params other than Slot and Port keep the parent's conversion.
		oldParam=super.convertParamValue(oldParam, partmap);
		return oldParam;
	}

	/**
	 * 设置出端或入端槽位行参数
	 * @param rowParams 行参数
	 * @param srcFlag 标记
	 */
	private void setRowParams(RowParams rowParams, boolean srcFlag)
	{
		// The prefix gives names such as srcslot, srcport, srcband or snkslot, snkport, snkband.
		String prefix = "snk";
		
		if (srcFlag)
		{
			prefix = "src";
		}
		
		//获取板卡配置数据管理类
		TEConfigurationDataMgr cfgDataTl1 = TEConfigurationDataMgr.getInstance();
		
		//获取网元
		TENE ne = TENEListUtils.getNEObj(neid);

		//获取槽位列表
		Set slotSet = getSlotIdSet(srcFlag);
		
		if (null != slotSet && slotSet.size() > 0)
		{
			// This ends up holding the first slot whose board exists. Ports and bands are built
			// only for that one slot; the other slots only become options.
			int slot=0;
			//创建槽位
			Param param = new Param(prefix + "slot", "");
			int slotIdTl1 = 0;
			
			for (Iterator iter = slotSet.iterator(); iter.hasNext();)
			{
				slotIdTl1 = ((Integer)iter.next()).intValue();
				TELogFactory.getNormalLogger().info("[TEWDMSingleSiteOXCPreBean] slotid info:" + slotIdTl1);
				// A slot whose board is missing on the NE is logged and skipped, becoming neither
				// the value nor an option.
				TEBoard board = ne.getBoard(slotIdTl1);
				if (board == null){
					TELogFactory.getNormalLogger().info("[TEWDMSingleSiteOXCPreBean] board is null !");
					continue;
				}
				int boardType = board.getBoardType();
				TELogFactory.getNormalLogger().info("[TEWDMSingleSiteOXCPreBean] boardType:" + boardType);
				String boardTyepName = cfgDataTl1.getBoardTypeName(neid,boardType);
				
				TELogFactory.getNormalLogger().info("[TEWDMSingleSiteOXCPreBean] boardTyepName:" + boardTyepName);
				
				String showSlot=TETL1CommonUtil.getShelfSlotName(neid, slotIdTl1);
				// The display text is the shelf-slot name, "-", the board type name, then "&" and
				// the numeric slot id.
				String strSlot=showSlot+ "-" + boardTyepName + "&" + slotIdTl1;
				// The first accepted slot becomes the value and later ones become options. For
				// example, with slots {5, 7, 9} and all boards present, 5 is the value and 7 and 9
				// are options. If slot 5 has no board, 7 becomes the value.
				if ("".equals(param.getValue()))
				{
					slot=slotIdTl1;
					param.setValue(strSlot);
				}
				else
				{
					Option option = new Option(strSlot);
					param.addOption(option);
				}
			}
			//把槽位加入行参数
			rowParams.addParam(param);

			//获取端口列表
			List portList = getPortIdList(slot,srcFlag);
			// Sorting by Integer puts the lowest port first, and that port becomes the selected
			// value.
			Collections.sort(portList);
			
			if (null != portList && portList.size() > 0)
			{
				//创建端口
				param = new Param(prefix + "port", "");
				TEBoard boardTl1 = ne.getBoard(slot);
				// This happens only when no slot had a board and slot is still 0. The side then
				// gets a slot param but no port or band.
				if (boardTl1 == null){
					return;
				}
				int boardType = boardTl1.getBoardType();
				int port = ((Integer)portList.get(0)).intValue();
				String portName = cfgDataTl1.getPortName(neid, slot,
						boardType, port);
				param.setValue(portName);
				int n = portList.size();
				for (int j = 1; j < n; j++)
				{
					int portId = ((Integer)portList.get(j)).intValue();
					portName = cfgDataTl1.getPortName(neid, slot, boardType,
							portId);
					Option option = new Option(portName);
					param.addOption(option);
				}
				//端口加入行参数
				rowParams.addParam(param);
				
				//获取波段列表
				List bandListTl1 = getWaveBandList(slot, boardType, port);
				
				if (null != bandListTl1 && bandListTl1.size() > 0)
				{
					//创建波段
					param = new Param(prefix + "band", "");
					String bandId = (String)bandListTl1.get(0);
					param.setValue(bandId);
					int mn = bandListTl1.size();
					for (int k = 1; k < mn; k++)
					{
						Option option = new Option((String)bandListTl1.get(k));
						param.addOption(option);
					}
					//波段加入行参数
					rowParams.addParam(param);
				}
			}
		}
	}

	/**
	 * 获取入端或出端的槽位列表
	 * @param srcFlag 标记
	 * @return 槽位集合
	 */
	private Set getSlotIdSet(boolean srcFlag)
	{
		// LinkedHashSet drops duplicates but keeps first-seen order. For example, ports on slots
		// 7, 5, 7 give {7, 5}, so slot 7 becomes the default.
		Set slotIdSet = new LinkedHashSet();
		List edgePortListTl1 = null;
		TEEdgePortData edgePortData = null;
		
		if (srcFlag)
		{
			edgePortListTl1 = srcEdgePortListTl1;
		}
		else
		{
			edgePortListTl1 = snkEdgePortListTl1;
		}
		// The selected list must already exist, which only holds once performBussinessProcess has
		// run.
		int m = edgePortListTl1.size();
		for (int i = 0; i < m; i++)
		{
			edgePortData = (TEEdgePortData)edgePortListTl1.get(i);
			slotIdSet.add(new Integer(edgePortData.getSlotID()));
		}

		return slotIdSet;
	}

	/**
	 * 获取入端或出端指定槽位对应的端口列表
	 * @param slotId 槽位id
	 * @param srcFlag 标记
	 * @return 端口集合
	 */
	private List getPortIdList(int slotId, boolean srcFlag)
	{
		List portIdList = new ArrayList();
		List edgePortListTl1 = null;
		TEEdgePortData edgePortData = null;
		
		if (srcFlag)
		{
			edgePortListTl1 = srcEdgePortListTl1;
		}
		else
		{
			edgePortListTl1 = snkEdgePortListTl1;
		}
		
		int m = edgePortListTl1.size();
		for (int i = 0; i < m; i++)
		{
			edgePortData = (TEEdgePortData)edgePortListTl1.get(i);
			// Ports come back in list order, which is row order; the caller sorts them.
			if(slotId == edgePortData.getSlotID())
			{
				portIdList.add(new Integer(edgePortData.getPortID()));
			}
		}
		return portIdList;
	}

	/**
	 * 获取指定槽位、指定端口对的波段列表
	 * @param slotid 槽位id
	 * @param boardType 板型
	 * @param portid 端口
	 * @return 波段列表
	 */
	protected List getWaveBandList(int slotid, int boardType, int portid)
	{
		// The list is new and therefore empty, so the check always passes. Every slot, board type
		// and port gets the single band "1".
		List bandList = new ArrayList();
		//更新波段
		if(bandList.size() <= 0) {
			bandList.add(String.valueOf(1));
		}
		return bandList;
	}

	/**
	 * 过滤rowparam中的数据 true过滤 false不过滤
	 */
	protected boolean isFilterRowData(HashMap partmap) 
	{
		Part AID=(Part) partmap.get("AID");
		if( AID!=null && AID.getValue()!=null)
		{
			String aidarr=AID.getValue();
			//信息在不在过滤范围内
			int tempNmSlotid = TETL1CommonUtil.getNMSlotStr(aidarr,neid);
			int tempBdType=TEConfigurationDataMgr.getInstance().getBoardType(neid,tempNmSlotid);
			// Rows on slots with no known board type are dropped.
			if(tempBdType == -1)
			{
				return true;
			}
			
			if (tempBdType == 60028)
			{
				return true;
			}
			// The port number is the fourth element of the parsed AID.
			int tempport=Integer.parseInt(TETL1CommonUtil.parseAID(aidarr,neid)[3]);
			// Some ports on some board types are also dropped: ports 1-2 on type 951, ports 1-4 on
			// 952 or 1091, and port 3 on 60003. Type 60028 is dropped whatever the port.
			if(tempBdType==951 && (tempport==1 || tempport==2))
			{
				return true;
			}
			if((tempBdType==952 || tempBdType == 1091) && (tempport==1 || tempport==2 || tempport==3 || tempport==4))
			{
				return true;
			}	
			if( tempBdType==60003 && tempport==3)
			{
				return true;
			}			
		}
		else
		{
			return true;
		}
		
		// Rows that pass every check are kept.
		return false;	
	}
}
