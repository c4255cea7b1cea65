/*
 * Post-processes the results of an ASON signalling query for one network element.
 * modifyInputParams runs before the query: when the element reports flex mode, it swaps the
 * subfunction's Qx command mappings for flex variants and adds four long output fields.
 * handleMessage tags every raw output with a source type and a rate/level pair, then merges
 * operations that share the same operation object. It passes the merged list to the parent, then
 * rewrites channel numbers to display paths and adds slot, board and port names or converts time
 * and status fields. modifyOutputParams fills '-' placeholders according to the isFlexMode flag
 * that modifyInputParams set.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.Param;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.TEAsonGetWorkModeBean;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>Description: 管理信令</p>
 */
public class TEAsonSignMgr extends TENEExplorerBean {
    /**
     * 需要过滤的ASON错误码
     */
    private static final int RESULT_NULL_1 = 40457;

    /**
     * Like RESULT_NULL_1, these codes are returned by getFilterErrorCodeList. In joinOperation, an
     * output whose fault code is in the filter list is skipped instead of being recorded as error
     * data.
     */
    private static final int RESULT_NULL_2 = 40640;

    private static final int RESULT_NULL_3 = 38662;

    private static final int RESULT_NULL_4 = 37898;
    
    /**
     * Name of the part that handleMessage adds to every output, holding SOURCE_TYPE_OCH or
     * SOURCE_TYPE_OTN.
     */
    private static final String SOURCETYPE = "sourceType";
    
    /**
     * Name of the output part whose value is looked up as a key in otnGranularityMap.
     */
    private static final String OTNGRANULARITY = "otnGranularity";
    
    /**
     * Names of the two parts added from the halves of the otnGranularityMap value, or from the
     * '-'/'OCh' defaults.
     */
    private static final String RATE = "rate";
    
    private static final String LEVEL = "level";
    
    private static final String SOURCE_TYPE_OCH = "0";
    
    private static final String SOURCE_TYPE_OTN = "1";
    
    /**
     * Set by modifyInputParams and read by modifyOutputParams. It keeps its default of false until
     * modifyInputParams runs, so rows then get the non-flex width/center placeholders.
     */
    boolean isFlexMode = false;

	/**
	 * Uses the inherited neid and subfunc. Nothing changes when the element is not in flex mode,
	 * so the subfunction keeps its original mappings and outputs.
	 */
	protected void modifyInputParams() {

    	
    	isFlexMode = TEAsonGetWorkModeBean.queryWorkMode(neid);
    	
        if(isFlexMode){
        	
        	// Subfunction 2142363 swaps one MPLS mapping for its flex counterpart. Every other
        	// subfunction has the two LSPCB mappings removed and two flex LIBM mappings added.
        	if (subfunc.getCode()==2142363) {
				// The removal request is a fresh QxMapping that carries only the content string,
				// not the serial number of the mapping being replaced.
				QxMapping qxMapping = new QxMapping();
				qxMapping.setContent("NSCMD_ION_MPLS_GET_OCH_MLSP");
				subfunc.removeQxMapping(qxMapping);
				qxMapping = new QxMapping();
				qxMapping.setContent("NSCMD_ION_MPLS_GET_OCH_MLSP_FLEX");
				// The new mapping is numbered one past the current count. For example, 3 mappings
				// left after the removal gives serial number 4.
				int cnt =  subfunc.getQxMappingCount();
				qxMapping.setSerialno(cnt+1);
				subfunc.addQxMapping(qxMapping);
			} else {
				QxMapping qxMapping = new QxMapping();
				qxMapping.setContent("NSCMD_ION_SC_GET_OCH_LSPCB_SIMINFO");
				subfunc.removeQxMapping(qxMapping);
				qxMapping = new QxMapping();
				qxMapping.setContent("NSCMD_ION_SC_GET_OCH_LSPCB_INFO");
				subfunc.removeQxMapping(qxMapping);
				qxMapping = new QxMapping();
				qxMapping.setContent("NSCMD_ION_LIBM_GET_OCH_LSPCB_SIMINFO_FLEX");
				// Two mappings are removed first, so the count is taken after both removals. It is
				// read again before the second add, so the two flex mappings get consecutive
				// numbers, e.g. 3 and 4.
				int cnt =  subfunc.getQxMappingCount();
				qxMapping.setSerialno(cnt+1);
				subfunc.addQxMapping(qxMapping);
				qxMapping = new QxMapping();
				qxMapping.setContent("NSCMD_ION_LIBM_GET_OCH_LSPCB_INFO_FLEX");
				cnt =  subfunc.getQxMappingCount();
				qxMapping.setSerialno(cnt+1);
				subfunc.addQxMapping(qxMapping);
			}
        	
        	// In flex mode the subfunction's output declares these four long fields. In non-flex
        	// mode modifyOutputParams adds them to each row as '-'.
        	Param param = new Param();
        	param.setType("long");
        	param.setName("srcCenter");
			subfunc.getOutput().addParam(param);
			
			param = new Param();
			param.setType("long");
        	param.setName("srcWidth");
			subfunc.getOutput().addParam(param);
			
			param = new Param();
			param.setType("long");
        	param.setName("sinkCenter");
			subfunc.getOutput().addParam(param);
			
			param = new Param();
			param.setType("long");
        	param.setName("sinkWidth");
			subfunc.getOutput().addParam(param);
        }
    }

	/**
	 * Maps a raw otnGranularity code to a "rate,level" string that handleMessage splits on the
	 * comma. For example, "13" gives rate STM16 and level Client, and "67" gives rate "-" and
	 * level ODUflex. Codes with no entry, such as "39", get neither part.
	 */
	private static final Map otnGranularityMap = new HashMap();
	
	static {
    	otnGranularityMap.put("1","GE,GE");
    	otnGranularityMap.put("2","Any,Any");
    	otnGranularityMap.put("3","ODU1,ODU1");
    	otnGranularityMap.put("4","ODU2,ODU2");
    	otnGranularityMap.put("5","ODU3,ODU3");
    	otnGranularityMap.put("6","ODU5G,ODU5G");
    	otnGranularityMap.put("7","OTU1,OTU1");
    	otnGranularityMap.put("8","OTU2,OTU2");
    	otnGranularityMap.put("9","OTU3,OTU3");
    	otnGranularityMap.put("10","OTU5G,OTU5G");
    	otnGranularityMap.put("11","OCH,OCh");
    	otnGranularityMap.put("12","OMS,OMS");
    	otnGranularityMap.put("13","STM16,Client");
    	otnGranularityMap.put("14","10GE-LAN,10GE LAN");
    	otnGranularityMap.put("15","10GE-WAN,Client");
    	otnGranularityMap.put("16","FE,Client");
    	otnGranularityMap.put("17","10GEFC,Client");
    	otnGranularityMap.put("18","STM1,Client");
    	otnGranularityMap.put("19","STM4,Client");
    	otnGranularityMap.put("20","STM64,Client");
    	otnGranularityMap.put("21","STM256,Client");
    	otnGranularityMap.put("22","OC-3,Client");
    	otnGranularityMap.put("23","OC-12,Client");
    	otnGranularityMap.put("24","OC-48,Client");
    	otnGranularityMap.put("25","OC-192,Client");
    	otnGranularityMap.put("26","OC-768,Client");
    	otnGranularityMap.put("27","FC-50,Client");
    	otnGranularityMap.put("28","FC-100,Client");
    	otnGranularityMap.put("29","FC-200,Client");
    	otnGranularityMap.put("30","FC-400,Client");
    	otnGranularityMap.put("31","FC-1000,Client");
    	otnGranularityMap.put("32","FICON,Client");
    	otnGranularityMap.put("33","FICON-EXPRESS,Client");
    	otnGranularityMap.put("34","ESCON,Client");
    	otnGranularityMap.put("35","HDTV,Client");
    	otnGranularityMap.put("36","FDDI,Client");
    	otnGranularityMap.put("37","DVB-ASI,Client");
    	otnGranularityMap.put("38","DVB-SDI,Client");
    	otnGranularityMap.put("40","GE-T,Client");
    	otnGranularityMap.put("41","GE-F,Client");
    	otnGranularityMap.put("42","ODU0,ODU0");
    	otnGranularityMap.put("53","ODU4,ODU4");
    	otnGranularityMap.put("67","-,ODUflex");
    	otnGranularityMap.put("76","OTU4,OTU4");
    	otnGranularityMap.put("79","N*OTU2,N*OTU2");
	}
	
	/**
	 * Tags raw outputs and merges them before the parent runs, then decorates the rows the parent
	 * built in outputData. The order matters: the row loops below read outputData, which the
	 * parent fills from the already merged list.
	 */
	@Override
	public void handleMessage(int neid, ArrayList operationList,
			SubFunc subfunc, ArrayList filterErrorCodeList) {
		RowParams rowparams = null;
		Operation operation = null;
		Output output = null;

		String operName = "";                   //操作名称
        String sourceType = "";                 // OCH或ODU
        for(int i = 0; i < operationList.size(); i ++)
        {
        	operation = (Operation)operationList.get(i);
        	operName = operation.getName();
        	// Reset for each operation, so only an operation whose own name is one of the three
        	// OTN commands is tagged "1".
        	sourceType = SOURCE_TYPE_OCH;
        	if(("NSCMD_ION_MPLS_GET_OTN_MLSP".equalsIgnoreCase(operName))
                    || ("NSCMD_ION_SC_GET_OTN_LSPCB_SIMINFO".equalsIgnoreCase(operName))
                    || ("NSCMD_ION_SC_GET_OTN_LSPCB_INFO".equalsIgnoreCase(operName)))
        	{
        		sourceType = SOURCE_TYPE_OTN;
        	}
        	Part sourceTypePart;
        	String otnGranularityValue;
        	// Every output of the operation receives the source-type part, whether or not it
        	// carries a granularity.
        	for(int j = operation.getOutputCount() - 1; j >= 0; j--)
            {
        		output = operation.getOutput(j);
        		sourceTypePart = new Part();
                sourceTypePart.setName(SOURCETYPE);
                sourceTypePart.setValue(sourceType);
                output.addPart(sourceTypePart);
                // Looks up the granularity among the output's own parts, including any added by an
                // earlier pass of this loop.
                Part otnGranularityPart = Definitions.getParam(output.getPart(), OTNGRANULARITY);
                if(null != otnGranularityPart){
                	otnGranularityValue = otnGranularityPart.getValue();
                	if(otnGranularityMap.containsKey(otnGranularityValue)){
                		String rateAndLevel = (String)otnGranularityMap.get(otnGranularityValue);
                		// Every map value holds exactly one comma, so the array always has two
                		// elements: the rate at index 0 and the level at index 1.
                		String[] rateAndLevelArray = rateAndLevel.split(",");
                		Part ratePart = new Part();
                		ratePart.setName(RATE);
                		ratePart.setValue(rateAndLevelArray[0]);
                		output.addPart(ratePart);
                		Part levelPart = new Part();
                		levelPart.setName(LEVEL);
                		levelPart.setValue(rateAndLevelArray[1]);
                		output.addPart(levelPart);
                	}
                }else{
                	Part ratePart = new Part();
            		ratePart.setName(RATE);
            		ratePart.setValue("-");
            		output.addPart(ratePart);
            		Part levelPart = new Part();
            		levelPart.setName(LEVEL);
            		levelPart.setValue("OCh");
            		output.addPart(levelPart);
                }
            }
        }
		 
		
		
		// Merging here shrinks operationList in place. The parent call therefore sees one
		// operation per distinct operation object, not one per raw reply.
		joinOperation(neid, operationList, subfunc, filterErrorCodeList);
		super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
		TEOTNModelShowPathMgr pathMgr = TEOTNModelShowPathMgr.getInstance();
		// Each non-empty channel field holds a decimal number and is replaced by the display path
		// for that number. A non-numeric value makes Integer.valueOf throw NumberFormatException.
		for (int j = 0; j < outputData.getBussinessParams().getRowParamsCount(); j++) 

		{
			rowparams = outputData.getBussinessParams().getRowParams(j);
			// Rows that are null or have no parameters are skipped here and in every row loop
			// below.
			if (null == rowparams
					|| 0 == rowparams.getParamCount())
				continue;

			if (rowparams.getParam("srcInChannel") != null
					&& !rowparams.getParam("srcInChannel")
							.getValue().equals(""))
				rowparams
						.getParam("srcInChannel")
						.setValue(
								pathMgr
										.getOTNModelShowPath(Integer.valueOf(
												rowparams.getParam(
												"srcInChannel")
														.getValue())));
			if (rowparams.getParam("sinkOutChannel") != null
					&& !rowparams.getParam("sinkOutChannel")
							.getValue().equals(""))
				rowparams
						.getParam("sinkOutChannel")
						.setValue(
								pathMgr
										.getOTNModelShowPath(Integer
												.valueOf(
														rowparams.getParam(
														"sinkOutChannel")
																.getValue())));
			if (rowparams.getParam("srcChannelNO") != null
					&& !rowparams.getParam("srcChannelNO")
							.getValue().equals(""))
				rowparams
						.getParam("srcChannelNO")
						.setValue(
								pathMgr
										.getOTNModelShowPath(Integer
												.valueOf(
														rowparams.getParam(
														"srcChannelNO")
																.getValue())));
			if (rowparams.getParam("sinkChannelNO") != null
					&& !rowparams.getParam("sinkChannelNO")
							.getValue().equals(""))
				rowparams
						.getParam("sinkChannelNO")
						.setValue(
								pathMgr
										.getOTNModelShowPath(Integer
												.valueOf(
														rowparams.getParam(
														"sinkChannelNO")
																.getValue())));

		}

		// Slot, board and port names are built only when the subfunction code equals 2142365.
		// Other codes fall through to the createOn/operStatus/operFlg branch of
		// handleOutputRowParams.
		String inSlotParamName = "slotid";
		String inPortParamName = "port";
		String SinkSlotIdParamName = "sinkSlotid";
		String SinkPortParamName = "sinkPort";
		int subFunctionMacroId = 2142365;
		handleOutputRowParams(neid, subfunc, inSlotParamName, inPortParamName,
				SinkSlotIdParamName, SinkPortParamName, subFunctionMacroId);
	}
	
	/**
	 * 
	 * 直接交由父类处理消息，不做额外转换
	 * 
	 * @param neid
	 *            网元标识
	 * @param operationList
	 *            透传操作列表
	 * @param subfunc
	 *            操作请求子功能
	 * @param filterErrorCodeList
	 *            子功能允许的错误码列表
	 */

	protected void handleData(int neid, ArrayList operationList,
			SubFunc subfunc, ArrayList filterErrorCodeList) {
		super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);

	}

	/**
	 * 对匹配的子功能将源/宿槽位、端口转换为显示名称；其他子功能转换创建时间并固定操作状态与操作标识
	 * 
	 */
	protected void handleOutputRowParams(int neid, SubFunc subfunc,
			String inSlotParamName, String inPortParamName,
			String SinkSlotIdParamName, String SinkPortParamName,
			int subFunctionMacroId) {

		// The two branches are exclusive: a matching subfunction gets name fields and returns
		// early, and any other gets time and status normalization.
		if (subfunc.getCode() == subFunctionMacroId) {
			int inSlotid = 0;
			int inPort = 0;
			int inBoardtype = 0;
			int outSlotid = 0;
			int outPort = 0;
			int outBoardtype = 0;
			int srcNeID;
			int sinkNeID;
			TENE neObj = null;
			int rowlen = outputData.getBussinessParams().getRowParamsCount();
			int i = 0;
			 
			for (i = 0; i < rowlen; i++) {
				String inBoardname = "";
				String inPortname = "";
				String inSubrackName = "";
				String outBoardname = "";
				String outPortname = "";
				String outSubrackName = "";
				String inSlotName = "";
				String outSlotName = "";

				RowParams rowparams = outputData.getBussinessParams()
						.getRowParams(i);
 
				if (null == rowparams || 0 == rowparams.getParamCount())
					continue;

				// Looked up again for each row and side. A missing element switches both source
				// and sink to the numeric fallback names.
				neObj = TENEListMgr.getInstance().getNE(this.neid);

				// The slot and port must be integer strings, or Integer.parseInt throws
				// NumberFormatException and stops the whole loop.
				inSlotid = Integer.parseInt(rowparams.getParam(inSlotParamName)
						.getValue());
				inPort = Integer
						.parseInt(rowparams.getParam(inPortParamName).getValue());

				if (neObj != null) {
					srcNeID = neObj.getNEID();
					inSubrackName = TEBoardUtil.getSubrackNameFromSlot(srcNeID,
							inSlotid);
					inSlotName = TEBoardUtil.getSlotIDFromSlot(srcNeID,
							inSlotid) + "";
					inBoardtype = TEConfigurationDataMgr.getInstance()
							.getBoardType(srcNeID, inSlotid);
					inBoardname = TEConfigurationDataMgr.getInstance()
							.getBoardTypeName(srcNeID, inBoardtype);
					inPortname = TEConfigurationDataMgr.getInstance()
							.getPortName(srcNeID, inSlotid, inBoardtype, inPort);
				} else {
					// In the fallback, a slot of 0 or less leaves the slot name empty. The port
					// name is always the raw port number, e.g. port 3 becomes "3".
					if (inSlotid > 0) {
						inSlotName = TEBoardUtil.getAsonShowSlotFromSlot(neid,
								inSlotid);
						inBoardname = "";
					}
					inPortname = String.valueOf(inPort);
				}

				// The subrack name is added only when resolved. The slot, board and port names are
				// always added, even when they are empty strings.
				if (!"".equals(inSubrackName))
					rowparams.addParam(new com.huawei.nglct.common.datainterface.Param("inSubrackName",
							inSubrackName));
				rowparams.addParam(new com.huawei.nglct.common.datainterface.Param("inSlotid", inSlotName));
				rowparams.addParam(new com.huawei.nglct.common.datainterface.Param("inBoardname", inBoardname));
				rowparams.addParam(new com.huawei.nglct.common.datainterface.Param("inPortname", inPortname));

				neObj = TENEListMgr.getInstance().getNE(this.neid);

				outSlotid = Integer.parseInt(rowparams.getParam(
						SinkSlotIdParamName).getValue());
				outPort = Integer
						.parseInt(rowparams.getParam(SinkPortParamName)
								.getValue());

				if (neObj != null) {
					// The sink lookups use this.neid directly, while the source side uses the
					// element's own NEID. Both refer to the same element fetched above.
					sinkNeID = this.neid;
					outSubrackName = TEBoardUtil.getSubrackNameFromSlot(
							sinkNeID, outSlotid);
					outSlotName = TEBoardUtil.getSlotIDFromSlot(sinkNeID,
							outSlotid) + "";
					outBoardtype = TEConfigurationDataMgr.getInstance()
							.getBoardType(sinkNeID, outSlotid);
					outBoardname = TEConfigurationDataMgr.getInstance()
							.getBoardTypeName(sinkNeID, outBoardtype);
					outPortname = TEConfigurationDataMgr.getInstance()
							.getPortName(sinkNeID, outSlotid, outBoardtype,
									outPort);
				} else {
					if (outSlotid > 0) {
						outSlotName = TEBoardUtil.getAsonShowSlotFromSlot(neid,
								outSlotid);
						outBoardname = "";
					}
					outPortname = String.valueOf(outPort);
				}

				if (!"".equals(outSubrackName))
					rowparams.addParam(new com.huawei.nglct.common.datainterface.Param("outSubrackName",
							outSubrackName));
				rowparams.addParam(new com.huawei.nglct.common.datainterface.Param("outSlotid", outSlotName));
				rowparams.addParam(new com.huawei.nglct.common.datainterface.Param("outBoardname", outBoardname));
				rowparams.addParam(new com.huawei.nglct.common.datainterface.Param("outPortname", outPortname));

				// Path ids are rewritten as timeslot text only when the caller passes 2142316 as
				// both the matching code and the subfunction code.
				if (subFunctionMacroId == 2142316) {

					String inPathId = rowparams.getParam("inPathId").getValue();
					String outPathId = rowparams.getParam("outPathId").getValue();

					handleTimeslot(rowparams.getParam("inPathId"), inPathId);

					handleTimeslot(rowparams.getParam("outPathId"), outPathId);

				}

			}
			return;
		}

		// Rows of any other subfunction get createOn moved from UTC to the element's time zone.
		// Their status and flag are forced to the fixed values described below.
		int rowlen = outputData.getBussinessParams().getRowParamsCount();
		for (int i = 0; i < rowlen; i++) {

			RowParams rowparams = outputData.getBussinessParams()
					.getRowParams(i);
			if (null == rowparams || 0 == rowparams.getParamCount())
				continue;

			// 创建时间
			TimeZoneDateBean covertime = TETimeTocalizationSwitchBean
					.getTimeZoneDateInstance(neid);
			if (rowparams.getParam("createOn") != null
					&& rowparams.getParam("createOn").getValue() != null
					&& !rowparams.getParam("createOn").getValue().equals("")) {
				String ucttime = covertime.UTCToTime(rowparams.getParam(
						"createOn").getValue());
				rowparams.getParam("createOn").setValue(ucttime);
			}

			// 操作状态项固定为1：成功
			rowparams.getParam("operStatus").setValue("1");

			// 操作标识项固定为1：同步
			rowparams.getParam("operFlg").setValue("1");

		}

	}

	/**
	 * 将下发时隙值转换为显示的时隙值
	 * 
	 * 对于没有时隙或者时隙编号为0，时隙显示为/
	 * 
	 * 否则显示内容为VC4:XXXX
	 */

	private void handleTimeslot(com.huawei.nglct.common.datainterface.Param param, String timeslot) {

		if (!"0".equals(timeslot) && !"".equals(timeslot)) {
			param.setValue("VC4:" + timeslot);
		} else {
			param.setValue("/");
		}

	}

	/**
	 * 返回需要过滤的错误码列表
	 */
	@Override
	public ArrayList getFilterErrorCodeList() {
		// A new list is built on each call, so a caller that adds to or removes from it does not
		// affect later calls.
		ArrayList errorCodeList = new ArrayList();

		errorCodeList.add(Integer.valueOf(RESULT_NULL_1));
		errorCodeList.add(Integer.valueOf(RESULT_NULL_2));
		errorCodeList.add(Integer.valueOf(RESULT_NULL_3));
		errorCodeList.add(Integer.valueOf(RESULT_NULL_4));

		return errorCodeList;
	}

	/**
	 * @param operationList
	 *            需要合并操作列表,调引擎同步请求返回的列表
	 * @param subfunc
	 *            子功能原型
	 * @param filterErrorCodeList
	 *            需要过滤的错误码列表，在对应子功能的错误码列表中，如果对于输出字段无论是否成功均不需要合并数据呢，则加到此处增加过滤
	 * 
	 * 分析：合并操作，流程分为三步 1.获取操作对象的字段原型
	 * 2.对操作列表进行循环，按照非操作对象的字段相同则合并操作的方式将数据进行合并
	 * 3.无用数据移除，通过合并操作合并进来的全部移除，并将合并的数据作为一条数据放到输出中
	 */
	private void joinOperation(int neid, ArrayList operationList,
			SubFunc subfunc, ArrayList filterErrorCodeList) {

		// A null filter list is treated as empty, so every non-zero fault code counts as error
		// data.
		if (null == filterErrorCodeList)
			filterErrorCodeList = new ArrayList();
		ArrayList errorDataList = new ArrayList();

		// 1.获取操作对象的字段原型
		ArrayList operationObject = TEDataConverter
				.getOperationObject(subfunc);
		ArrayList operObjPart = null;
		ArrayList tmpoperObjPart = null;

		Operation descOperation = null;
		Operation operation = null;
		Operation tmpOperation = null;
		Output curOutput = null;
		Output tmpOutput = null;
		int len = 0;
		int faultCode = 0;
		int i;
		int j;

		if (null == operationList || 0 == operationList.size())
			return;

		len = operationList.size();
		// 2.对操作列表进行循环，按照非操作对象的字段相同则合并操作的方式将数据进行合并
		if (null == operationObject || 0 == operationObject.size()) {
			descOperation = (Operation) operationList.get(0);
			int size = descOperation.getOutputCount();
			for (int output = 0; output < size; output++) {
				Output desOutput = descOperation.getOutput(output);

				// Only the first fault of each output is read, and its code must parse as an
				// integer.
				faultCode = Integer.parseInt(desOutput.getFault(0).getCode());

				if (0 != faultCode
						&& !filterErrorCodeList.contains(new Integer(faultCode))) {
					errorDataList.add(TEDataConverter.handleErrorData(neid,
							subfunc, descOperation.getInput(), desOutput));
				}
			}

			// Walks from the end down to index 1, so each removal leaves the indices still to be
			// visited unchanged.
			for (i = operationList.size() - 1; i > 0; i--) {
				tmpOperation = (Operation) operationList.get(i);
				TEDataConverter
						.joinOperationOutput(neid, subfunc, descOperation,
								tmpOperation, errorDataList,
								filterErrorCodeList);
				operationList.remove(tmpOperation);
			}
			return;
		}
		// With an operation object, each output of each operation becomes a merge target. Matching
		// outputs from later operations are absorbed into it.
		for (i = 0; i < len; i++) {

			operation = (Operation) operationList.get(i);

			// Input values are copied into the outputs before the key is read, so key fields that
			// appear only in the request still take part in the comparison.
			TEDataConverter.copyInDataToOutData(operation);

			int ouputlen = operation.getOutputCount();
			for (int outputIndex = 0; outputIndex < ouputlen; outputIndex++) {

				curOutput = operation.getOutput(outputIndex);

				faultCode = Integer.parseInt(curOutput.getFault(0).getCode());

				// A filtered fault code skips the output entirely: it is neither recorded as an
				// error nor used as a merge target.
				if (filterErrorCodeList.contains(new Integer(faultCode)))
					continue;

				/*
				 * 如果当前操作返回失败，将其数据作为错误数据记录
				 */
				if (0 != faultCode
						&& !filterErrorCodeList.contains(new Integer(faultCode))) {
					errorDataList.add(TEDataConverter.handleErrorData(neid,
							subfunc, operation.getInput(), curOutput));
				}
				/*
				 * 获取当前操作所对应的操作对象字段值，在后续操作的输出中搜寻相同的操作对象逐一合并
				 */

				operObjPart = TEDataConverter.getOperObjData(operationObject,
						operation.getInput(), curOutput);

				// Each later operation contributes at most one output per target. The scan runs
				// backwards, and the break after a merge stops at the first match found from the
				// end.
				for (j = i + 1; j < len; j++) {

					tmpOperation = (Operation) operationList.get(j);
					TEDataConverter.copyInDataToOutData(tmpOperation);

					for (int tmpOutputIndex = tmpOperation.getOutputCount() - 1; tmpOutputIndex >= 0; tmpOutputIndex--) {

						tmpOutput = tmpOperation.getOutput(tmpOutputIndex);

						tmpoperObjPart = TEDataConverter.getOperObjData(
								operationObject, tmpOperation.getInput(),
								tmpOutput);
						if (TEDataConverter.compareOperObj(operObjPart,
								tmpoperObjPart)) {
							// 3.数据合并
							TEDataConverter.joinOperationPart(neid, subfunc,
									curOutput, tmpOutput, tmpOperation
											.getInput(), errorDataList,
									filterErrorCodeList);
							// The merged output is removed so it cannot match a second target or
							// be reported again.
							tmpOperation.removeOutput(tmpOutput);
							break;
						}
					}

					// When an operation runs out of outputs it is dropped, and both len and j are
					// decremented. For example, with len 3 and j 1 removed, len becomes 2 and j
					// returns to 1, which now holds the former third operation.
					if (0 == tmpOperation.getOutputCount()) {
						// 4.合并完所有输出之后移除List表中的operation
						operationList.remove(tmpOperation);
						len--;
						j--;
					}
				}
			}
		}
	}

	/**
	 * 判断本类是否需要记录操作日志
	 * 
	 * @return true 需要 false 不需要
	 */
	@Override
	public boolean isNeedOperationlog() {
		// Always false, so no operation log is written for this query.
		return false;
	}

	protected void modifyOutputParams() {
		
		// Nothing is done when the parent produced no output data or no business parameters.
		if( null==outputData || null ==outputData.getBussinessParams())
		      return ;
		int len = outputData.getBussinessParams().getRowParamsCount();
		
		for (int i = 0; i < len; i++) {
			
			RowParams rowparam = outputData.getBussinessParams().getRowParams(i);
			
			// Flex rows overwrite or add the wavelength fields as '-'. Non-flex rows add '-' for
			// the four width and center fields, without checking whether they already exist.
			if(isFlexMode){
				if (rowparam.getParam("srcWavlen")!=null) {
					rowparam.getParam("srcWavlen").setValue("-");
				}else {
					rowparam.addParam("srcWavlen","-");
				}
				if (rowparam.getParam("sinkWavlen")!=null) {
					rowparam.getParam("sinkWavlen").setValue("-");
				}else {
					rowparam.addParam("sinkWavlen","-");
				}
			}else {
				rowparam.addParam("srcWidth","-");
				rowparam.addParam("srcCenter","-");
				rowparam.addParam("sinkCenter","-");
				rowparam.addParam("sinkWidth","-");
			}
		}
		
		
	}

}
