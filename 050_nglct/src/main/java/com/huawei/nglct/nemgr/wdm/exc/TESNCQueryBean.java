/*
 * Runs SNCP protection queries against a network element and reshapes the replies into table rows.
 * getOperation expands the request into protocol operations and duplicates the switch-delay query
 * so that protect units 1 and 2 are both read. handleMessage walks the replies and collects
 * protection group numbers from the manual and integrated protection-pair replies. It renames
 * working-path fields with a "p" prefix, converts path IDs and adds subrack, board and port names,
 * then sends follow-up queries per group and converts everything into the inherited outputData.
 * After that it adjusts errors, removes rows by status and sets protocolType, using
 * enhancedSNCPMap, which is filled earlier in the same call. writeLog turns the final error code
 * into an operation log record.
 */
package com.huawei.nglct.nemgr.wdm.exc;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * SNCP查询处理器输入输出处理类
 */
public class TESNCQueryBean  extends TENEExplorerBean
{
    /**
     * Both an input key and a reply field: getOperation sets it to 1 or 2, and in handleMessage a
     * value of 1 marks the working path while any other value marks the protection path.
     */
    private static final String PROTECTUNIT = "protectUnit";
    
    private static final String SOURCESLOT = "sourceSlot";
    
    private static final String SNK_SUBRACKNAME = "sinkSubrackName";
    
    private static final String SRC_SUBRACKNAME = "sourceSubrackName";
    
    private static final String SINKSLOT = "sinkSlot";
    
    private static final String SOURCEPORT = "sourcePort";
    
    private static final String SINKPORT = "sinkPort";
    
    private static final String SOURCEPATH = "sourcePath";
    
    private static final String SINKPATH = "sinkPath";
    
    private static final String SERVICETYPE = "serviceType";
    
    /**
     * Working-path reply parts are renamed to these p-prefixed names, so working and protection
     * values reach the converted rows under different keys.
     */
    private static final String PSOURCESLOT = "pSourceSlot";
    
    private static final String PSINKSLOT = "pSinkSlot";
    
    private static final String PSOURCEPORT = "pSourcePort";
    
    private static final String PSINKPORT = "pSinkPort";
    
    private static final String PSOURCEPATH = "pSourcePath";
    
    private static final String PSINKPATH = "pSinkPath";
    
    private static final String PSERVICETYPE = "pServiceType";
    
    private static final String SOURCEBOARD = "sourceBoard";
    
    private static final String SINKBOARD = "sinkBoard";
    
    private static final String PSOURCEBOARD = "pSourceBoard";
    
    private static final String PSINKBOARD = "pSinkBoard";
    
    private static final String SOURCEPORTNAME = "sourcePortName";
    
    private static final String SINKPORTNAME = "sinkPortName";
    
    private static final String PSOURCEPORTNAME = "pSourcePortName";
    
    private static final String PSINKPORTNAME = "pSinkPortName";
    
    private static final String DELAYTIME = "delayTime";
    
    private static final String PDELAYTIME = "pDelayTime";
    
    private static final String SNCPSTATUS = "protectStatus";
    
    private static final String SNCPSERVICESOURCE = "serSource";
    
    /**
     * Working-path outputs that lack this part get it with value "0"; protection-path outputs are
     * left as they are.
     */
    private static final String ODUFLEXSLOT = "oduflexslot";
    
    /**
     * Written into every cross-connect output as serSource: 0 when the output came from the manual
     * XCPARA reply, 1 when it came from the integrated one.
     */
    private static final int SERVICE_SOURCE_HAND = 0;
    
    private static final int SERVICE_SOURCE_ITG = 1;
    
    /**
     * Groups of type 3 or 4 are queued for the TCM level and confirm time follow-up queries.
     */
    private static final int PROTECT_TYPE_SNCN = 3;
    
    private static final int PROTECT_TYPE_SNCS = 4;

    // 增强型sncp的protectType
    private static final int PROTECT_TYPE_ENHANCE_SNCI = 130;

    /**
     * Subtracting 128 later maps these to the common types: 130 gives 2, 131 gives 3 and 132 gives
     * 4.
     */
    private static final int PROTECT_TYPE_ENHANCE_SNCN = 131;

    private static final int PROTECT_TYPE_ENHANCE_SNCS = 132;
    
    
    // key是PGNO value是保护类型
    private HashMap<String, Integer> enhancedSNCPMap = new HashMap<String, Integer>();
    

    /**
     * Builds the operations for the request and doubles every switch-delay query, so both protect
     * units are read in one round.
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc,
    		Datainterface inputData, Datainterface memeryData)
	{
    	try
    	{
    		// Converts the sub-function and input into the list of protocol operations for this
    		// NE.
    		ArrayList operationList = TEDataConverter.convertToOperation(subFunc,
               inputData, neid);
    	Operation operation = null;
    		
    	Operation operationClone = null;
    	String operName = "";
    	// The size is taken before the loop so that appended clones are not visited. If
    	// operationList.size() were checked on each pass, every clone would itself be cloned again
    	// and the loop would never end.
    	int len = operationList.size();
    	for (int i = 0; i < len; i++)
    	{
    		operation = (Operation) operationList.get(i);
    		// A clone is made for every operation, but only the switch-delay one adds its clone to
    		// the list.
    		operationClone = (Operation) operation.clone();
    		operName = operation.getName();
    		if ("NSCMD_CFG_GET_SNCPS_DELAYTIME".equalsIgnoreCase(operName))
    		{
    			// The original operation asks for unit 1 and its clone for unit 2. The two replies
    			// differ only in protectUnit, and handleMessage renames the unit 1 delay to
    			// pDelayTime.
    			operation.getInput().getPart(PROTECTUNIT).setValue("1");
    			operationClone.getInput().getPart(PROTECTUNIT).setValue("2");
    			operationList.add(operationClone);
    		}
    	}
    	
    	return operationList;
    	}
    	catch (Exception e)
    	{
    		// On any failure the caller gets null instead of a partial list.
    		TELogFactory.getNormalLogger().error("getOperation fail!",e);
    		return null;
    	}

	}
    
    /**
     * Processes replies in four steps: it enriches the existing outputs in place, sends follow-up
     * queries and appends their replies, converts the whole list into outputData, and then
     * post-processes the rows. An early return in the follow-up step skips the conversion.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList,
    		SubFunc subfunc, ArrayList filterArrayList)
	{
    	// Holds the TCM level and confirm time queries, one of each per manual group number.
    	ArrayList secondOperationList = new ArrayList();

    	// Holds one MFASNUM query per enhanced group number.
    	ArrayList thirdOperationList = new ArrayList();
         
    	// Group numbers of types 3, 131 and 132 from the manual protection-pair reply.
    	List pgNoList = new ArrayList();
         
    	// Group numbers of types 3 and 4 from the integrated protection-pair reply.
    	List itgpgNoList = new ArrayList();
         
    	Operation operation = null;
    	Output output = null;
    	Part part = null;
    	Part part_sourceslot = null;
    	Part part_sourceport = null;
    	Part part_sourcepath = null;
    	Part part_sourceServiceType = null;
        Part part_sinkslot = null;
        Part part_sinkport = null;
        Part part_sinkpath = null;
        TEBoard board_source = null;
        TEBoard board_sink = null;
        String portname = "";
        String boardname = "";
    	String operName = "";
    	// Stays -1 until an XCPARA reply is met, then carries 0 or 1 into each serSource part.
    	int serviceSource = -1;
    	int len = operationList.size();
    	for (int i = 0; i < len; i++)
    	{
    		operation = (Operation) operationList.get(i);
    		operName = operation.getName();
    		// Reset for each operation so that a type from an earlier reply never leaks into the
    		// next.
    		int protectType = -1;
    		if (operName.equalsIgnoreCase("NSCMD_OPS_GET_WXCPS_PROTPAIR"))
    		{ // 手动
    			for (int ii = operation.getOutputCount() - 1; ii >= 0; ii--)
    			{
    				output = operation.getOutput(ii);
    				part = Definitions.getParam(output.getPart(), "pgno");
    				// Outputs without a pgno value carry no group and are skipped.
    				if (null == part || null == part.getValue()){
    					continue;
    				}
    				// Every output that has a pgno is expected to carry a numeric protectType.
    				protectType = Integer.parseInt(Definitions.getParam(output.getPart(), "protectType")
    					.getValue());
    				if (protectType == PROTECT_TYPE_SNCN || protectType == PROTECT_TYPE_SNCS)
    				{ // SNC/N ，SNC/S
    					pgNoList.add(part.getValue());
    				}

    				// 保存增强型sncp PGNO
    				if (protectType == PROTECT_TYPE_ENHANCE_SNCI)
    				{
    					enhancedSNCPMap.put(part.getValue(), protectType);
    				}

    				// Enhanced SNC/N and SNC/S groups need both follow-up paths, so they go into
    				// the map and into pgNoList.
    				if(protectType ==  PROTECT_TYPE_ENHANCE_SNCN || protectType == PROTECT_TYPE_ENHANCE_SNCS)
    				{
    					enhancedSNCPMap.put(part.getValue(), protectType);
                        pgNoList.add(part.getValue());
    				}
    			}
    		}
    		// Integrated replies collect only types 3 and 4; enhanced types are not looked at
    		// here.
    		if (operName.equalsIgnoreCase("NSCMD_OPS_GET_ITGWXCPS_PROTPAIR"))
    		{ // 集成
    			for (int ii = operation.getOutputCount() - 1; ii >= 0; ii--)
    			{
    				output = operation.getOutput(ii);
    				part = Definitions.getParam(output.getPart(), "pgno");
    				if (null == part || null == part.getValue()){
    					continue;
    				}
    				protectType = Integer.parseInt(Definitions.getParam(output.getPart(), "protectType")
    					.getValue());
    				if (protectType == PROTECT_TYPE_SNCN || protectType == PROTECT_TYPE_SNCS)
    				{ // SNC/N ，SNC/S
    					itgpgNoList.add(part.getValue());
    				}
    			}
    		}
    		// Both cross-connect parameter replies are handled alike; only the serviceSource value
    		// written into their outputs differs.
    		if ("NSCMD_OPS_GET_SNCPS_PROTPAIR_XCPARA".equalsIgnoreCase(operName) || "NSCMD_OPS_GET_ITGSNCPS_PROTPAIR_XCPARA".equalsIgnoreCase(operName))
    		{
    			serviceSource = SERVICE_SOURCE_HAND;
                if ("NSCMD_OPS_GET_ITGSNCPS_PROTPAIR_XCPARA".equalsIgnoreCase(operName))
                {
                	serviceSource = SERVICE_SOURCE_ITG;
                }
    			for (int j = operation.getOutputCount() - 1; j >= 0; j--)
    			{
    				output = operation.getOutput(j);
    				part = Definitions.getParam(output.getPart(), PROTECTUNIT);
    				if (null == part || null == part.getValue()){
    					continue;
    				}
    				// Value 1 is the working path, whose parts are renamed below; every other
    				// value takes the protection-path branch with the original names.
    				if (Integer.parseInt(part.getValue()) == 1)
    				{ // 工作路径
    					part_sourceServiceType = Definitions.getParam(output.getPart(), SERVICETYPE);
    					// The part object stays referenced through part_sourceServiceType, so its
    					// value is still read for the path conversion after the rename.
    					part_sourceServiceType.setName(PSERVICETYPE);
    					part_sourceslot = Definitions.getParam(output.getPart(), SOURCESLOT);
    					// 添加子框名称
    					int srcslotID = Integer.parseInt(part_sourceslot.getValue());
    					String srcsubrackname = TEBoardUtil.getSubrackNameFromSlot(
    							neid, srcslotID);
    					// A subrack part is added only when the slot resolves to a non-empty
    					// subrack name.
    					if (!"".equals(srcsubrackname)) { // 源子框非空
    						// 创建p + sourceSubrackName的part
    						part = new Part();
                            part.setName("psourceSubrackName");
                            part.setValue(srcsubrackname);
                            output.addPart(part);
    					}					
                        // Looked up by the reply's original name, because the sink slot part is
                        // renamed only a few lines below.
                        int snkslotID = Integer.parseInt(Definitions.getParam(output.getPart(), SINKSLOT).getValue());
                        String snksubrackname = TEBoardUtil.getSubrackNameFromSlot(neid,snkslotID);
                        if(!("".equals(snksubrackname))){ // 宿子框非空
                        	//创建p + sinkSubrackName的part
                        	part = new Part();
                            part.setName("psinkSubrackName");
                            part.setValue(snksubrackname);
                            output.addPart(part);
                        }
    					
    					// Every getParam here uses the original names, so each part has to be
    					// fetched before it is renamed; after setName the old name no longer
    					// matches.
    					part_sinkslot = Definitions.getParam(output.getPart(), SINKSLOT);
    					part_sourceslot.setName(PSOURCESLOT);
    					part_sinkslot.setName(PSINKSLOT);
    					part_sourceport = Definitions.getParam(output.getPart(), SOURCEPORT);
    					part_sinkport = Definitions.getParam(output.getPart(), SINKPORT);
    					part_sourceport.setName(PSOURCEPORT);
    					part_sinkport.setName(PSINKPORT);
    					part_sourcepath = Definitions.getParam(output.getPart(), SOURCEPATH);
    					part_sinkpath = Definitions.getParam(output.getPart(), SINKPATH);
    					part_sourcepath.setName(PSOURCEPATH);
    					part_sinkpath.setName(PSINKPATH);
    					// 转换pathid
    					int pathid = TEWDMEXCUtil.convertPathIDNe2NM(neid,
    							srcslotID, Integer.parseInt(part_sourceport
    									.getValue()), Integer
    									.parseInt(part_sourcepath.getValue()),
    									 Integer.parseInt(part_sourceServiceType.getValue()));
    					part_sourcepath.setValue(String.valueOf(pathid));
    					pathid = TEWDMEXCUtil.convertPathIDNe2NM(neid,
    							snkslotID, Integer.parseInt(part_sinkport
    									.getValue()), Integer
    									.parseInt(part_sinkpath.getValue()),
    									 Integer.parseInt(part_sourceServiceType.getValue()));
    					part_sinkpath.setValue(String.valueOf(pathid));
                        if (output.getPart(ODUFLEXSLOT) == null)
                        {
                        	part = new Part();
                            part.setName(ODUFLEXSLOT);
                            part.setValue("0");
                            output.addPart(part);
                        }
    					// 查询板卡 端口名称
    					board_source = TEConfigurationDataMgr.getInstance()
    							.getBoard(neid,
    									Integer.parseInt(part_sourceslot
    											.getValue()));
                        board_sink = TEConfigurationDataMgr.getInstance()
    							.getBoard(neid,
    									Integer.parseInt(part_sinkslot.getValue()));
    					// Board and port names are added only when the configuration data knows a
    					// board in that slot; otherwise the output has no name parts for that
    					// side.
    					if (null != board_source)
    					{
    						boardname = board_source.getBoardName();
    						part = new Part();
                            part.setName(PSOURCEBOARD);
                            part.setValue(boardname);
                            output.addPart(part);
    						 portname = TEConfigurationDataMgr.getInstance()
    								.getPortName(neid,
    										board_source.getSlotID(),
    										board_source.getBoardType(),
    										Integer.parseInt(part_sourceport
    												.getValue()));
                            part = new Part();
                            part.setName(PSOURCEPORTNAME);
                            part.setValue(portname);
                            output.addPart(part);
    					}
    					if (null != board_sink)
    					{
    						boardname = board_sink.getBoardName();
    						part = new Part();
                            part.setName(PSINKBOARD);
                            part.setValue(boardname);
                            output.addPart(part);
    						portname = TEConfigurationDataMgr.getInstance()
    								.getPortName(neid,
    										board_sink.getSlotID(),
    										board_sink.getBoardType(),
    										Integer.parseInt(part_sinkport
    												.getValue()));
                            part = new Part();
                            part.setName(PSINKPORTNAME);
                            part.setValue(portname);
                            output.addPart(part);
    					}
    				}
    				else
    				{ // 保护路径
    					// Protection-path parts keep their original names, and their subrack,
    					// board and port parts use the unprefixed names.
    					part_sourceServiceType = Definitions.getParam(output.getPart(), SERVICETYPE);
    					part_sourceslot = Definitions.getParam(output.getPart(), SOURCESLOT);
    					part_sinkslot = Definitions.getParam(output.getPart(), SINKSLOT);
    					// 添加子框名称
    					int srcslotID = Integer.parseInt(part_sourceslot.getValue());
    					String srcsubrackname = TEBoardUtil.getSubrackNameFromSlot(
    							neid, srcslotID);
    					if (!"".equals(srcsubrackname)) { // 源子框非空
    						// 创建sourceSubrackName的part
    						part = new Part();
                            part.setName(SRC_SUBRACKNAME);
                            part.setValue(srcsubrackname);
                            output.addPart(part);
    					}										
    	                part_sourceport = Definitions.getParam(output.getPart(), SOURCEPORT);
    	                part_sinkport = Definitions.getParam(output.getPart(), SINKPORT);
    	                part_sourcepath = Definitions.getParam(output.getPart(), SOURCEPATH);
    	                part_sinkpath = Definitions.getParam(output.getPart(), SINKPATH);
    	                // 转换pathid
    					int pathid = TEWDMEXCUtil.convertPathIDNe2NM(neid,
    							Integer.parseInt(part_sourceslot.getValue()),
    							Integer.parseInt(part_sourceport.getValue()),
    							Integer.parseInt(part_sourcepath.getValue()),
    							Integer.parseInt(part_sourceServiceType
    									.getValue()));
    					part_sourcepath.setValue(String.valueOf(pathid));
    					pathid = TEWDMEXCUtil.convertPathIDNe2NM(neid,
    							Integer.parseInt(part_sinkslot.getValue()),
    							Integer.parseInt(part_sinkport.getValue()),
    							Integer.parseInt(part_sinkpath.getValue()),
    							Integer.parseInt(part_sourceServiceType
    									.getValue()));
    					part_sinkpath.setValue(String.valueOf(pathid));
                        int snkslotID = Integer.parseInt(part_sinkslot.getValue());
                        String snksubrackname = TEBoardUtil.getSubrackNameFromSlot(neid,snkslotID);
                        if(!("".equals(snksubrackname))){ // 宿子框非空
                            //创建sinkSubrackName的part
                            part = new Part();
                            part.setName(SNK_SUBRACKNAME);
                            part.setValue(snksubrackname);
                            output.addPart(part);
                        }	
                        // 查询板卡 端口名称
    					board_source = TEConfigurationDataMgr.getInstance()
    							.getBoard(neid,
    									Integer.parseInt(part_sourceslot
    											.getValue()));
    					board_sink = TEConfigurationDataMgr.getInstance()
    							.getBoard(neid,
    									Integer.parseInt(part_sinkslot.getValue()));
    					if (null != board_source)
    					{
    						boardname = board_source.getBoardName();
    						part = new Part();
                            part.setName(SOURCEBOARD);
                            part.setValue(boardname);
                            output.addPart(part);
    						 portname = TEConfigurationDataMgr.getInstance()
    								.getPortName(neid,
    										board_source.getSlotID(),
    										board_source.getBoardType(),
    										Integer.parseInt(part_sourceport
    												.getValue()));
                            part = new Part();
                            part.setName(SOURCEPORTNAME);
                            part.setValue(portname);
                            output.addPart(part);
    					}
    					if (null != board_sink)
    					{
    						boardname = board_sink.getBoardName();
    						part = new Part();
                            part.setName(SINKBOARD);
                            part.setValue(boardname);
                            output.addPart(part);
    						portname = TEConfigurationDataMgr.getInstance()
    								.getPortName(neid,
    										board_sink.getSlotID(),
    										board_sink.getBoardType(),
    										Integer.parseInt(part_sinkport
    												.getValue()));
                            part = new Part();
                            part.setName(SINKPORTNAME);
                            part.setValue(portname);
                            output.addPart(part);
    					}
    				}
    				// Added to every output that has a protectUnit, whichever branch it took.
    				part = new Part();
                    part.setName(SNCPSERVICESOURCE);
                    part.setValue(String.valueOf(serviceSource));
                    output.addPart(part);
    			}
    		}
    		if ("NSCMD_CFG_GET_SNCPS_DELAYTIME".equalsIgnoreCase(operName))
    		{ // 保护倒换时延
    			for (int j = operation.getOutputCount() - 1; j >= 0; j--)
    			{
    				output = operation.getOutput(j);
    				part = Definitions.getParam(output.getPart(), PROTECTUNIT);
    				if (null == part || null == part.getValue()){
    					continue;
    				}
    				// Only the unit 1 delay is renamed, so the two delay replies created by
    				// getOperation fill separate columns.
    				if (Integer.parseInt(part.getValue()) == 1)
    				{
    					part = Definitions.getParam(output.getPart(), DELAYTIME);
    					part.setName(PDELAYTIME);
    				}
    			}
    		}
    	}
    	// The follow-up loops below run only over pgNoList; itgpgNoList only helps decide whether
    	// this block runs.
    	if (!pgNoList.isEmpty() || !itgpgNoList.isEmpty())
    	{
    		try
    		{
    			// One template operation is reused: its pgno is set and then it is cloned, so each
    			// queued copy keeps its own value. For example, groups "5" and "7" give TCM 5, TCM
    			// 7, confirm 5 and confirm 7.
    			operation = TECreateObjectFactory.getOperation(neid,
                   "NSCMD_OPS_GET_SNCPS_TCMLEVEL");
    			if (null != operation)
    			{
    				int n = pgNoList.size();
    				for (int m = 0; m < n; m++)
    				{
    					operation.getInput().getPart("pgno").setValue(
    						(String) pgNoList.get(m));
                        secondOperationList.add(operation.clone());
    				}
    			}
                operation = TECreateObjectFactory.getOperation(neid,
                   "NSCMD_CFG_GET_SNCPS_CONFIRMTIME");
                if (null != operation)
                {
                    int n = pgNoList.size();
                    for (int m = 0; m < n; m++)
                    {
                        operation.getInput().getPart("pgno").setValue(
                            (String) pgNoList.get(m));
                        secondOperationList.add(operation.clone());
                    }
                }
    			// Sent as one batch and appended to operationList, so their outputs take part in
    			// the conversion below.
    			this.sendMessage(neid, secondOperationList);
    			operationList.addAll(secondOperationList);
    		}
    		catch (Exception e)
    		{
    			// Returning here leaves outputData unset for this call and skips every later step.
    			TELogFactory.getNormalLogger().error("getOperation fail!",e);
    			return;
    		}
    	}
        if (!enhancedSNCPMap.isEmpty())
        { // 查询增强型sncp的NSCMD_SNCP_GET_MFASNUM
            try
            {
                Operation operationAps = TECreateObjectFactory.getOperation(neid,
                                                                            "NSCMD_SNCP_GET_MFASNUM");
                if (null != operationAps)
                {
                    // One MFASNUM query per distinct group number, because the map key removes
                    // duplicates.
                    Iterator it = enhancedSNCPMap.entrySet().iterator();
                    while (it.hasNext())
                    {
                        Map.Entry entry = (Map.Entry) it.next();
                        String pgIDStr = (String) entry.getKey();
                        operationAps.getInput().getPart("pgno").setValue(pgIDStr);
                        thirdOperationList.add(operationAps.clone());
                    }
                    
                    this.sendMessage(neid, thirdOperationList);
                    operationList.addAll(thirdOperationList);

                }
            }
            catch (Exception e)
            {
                TELogFactory.getNormalLogger().error("getOperation fail!",e);
                return;
            }
        }
    	// Merges every reply, including the appended follow-up ones, into the rows and error
    	// message of outputData.
    	outputData = TEDataConverter.convertToDatainterface(
                neid, subfunc,operationList,filterArrayList);
    	//查询失败时，若某行的子错误码为三步提示，则以其替换父错误
    	if (!outputData.getErrorMessage().getErrorcode().equals("0"))
    	{
    		BussinessParams bussinessParams = outputData.getBussinessParams();
    		RowParams[] rowParams = bussinessParams.getRowParams();
    		RowParams rowparam = null;
    		RowErrors rowErrors = null;
    		int len1 = rowParams.length;
    		for (int i = 0; i < len1; i ++)
    		{
    			rowparam = rowParams[i];
                if (0 != rowparam.getRowErrorsCount()) // 若存在子错误码，取第一条子错误码做判断
                {
                    rowErrors = rowparam.getRowErrors(0);
                    if (rowErrors.getErrorMessage().getErrorcode().equals(
                            "37926"))
                    {
                        outputData
                                .setErrorMessage(TEErrorResourceUtil
                                        .getErrorMessage(Integer.parseInt("37926")));
                        //删除该行所有子错误码
                        for (int j = rowparam.getRowErrorsCount() - 1; j >= 0; j --)
                        {
                            rowparam.removeRowErrors(rowparam.getRowErrors(j));
                        }
                        // Returning here skips the protocolType pass for every row.
                        return;
                    }
                }
    		}
    	}	
    	else // 处于添加态和删除态的任务不显示
        {
            // Walks backwards because removeRowParams shifts later rows. Only rows with
            // protectStatus 3 are kept, since isAddingOrDeleting is true for every other value.
            for (int k = outputData.getBussinessParams().getRowParamsCount() - 1; k >= 0; k--)
            {
                if (isAddingOrDeleting(Integer.parseInt(outputData.getBussinessParams().getRowParams(k).getParam(
                        SNCPSTATUS).getValue())))
                {
                    outputData.getBussinessParams().removeRowParams(k);
                }
            }
        }


         // 开始处理ASPS的工控方式(protocolType)
         // 值 0-尼尔；1-回根
        int len1 = outputData.getBussinessParams().getRowParamsCount();
        for (int i=0;i<len1;i++)
         {
             RowParams rowparam = outputData.getBussinessParams().getRowParams(i);
             // Rows without a pgNo get no protocolType and no apsChannel change.
             if(rowparam.getParam("pgNo") != null)
             {
                String pGNO = rowparam.getParam("pgNo").getValue();
                if (enhancedSNCPMap.get(pGNO) != null)
                 {
                     int pgType = enhancedSNCPMap.get(pGNO);
                     // 修改protectType的值
                     int pgTypeComm = pgType - 128;

                     rowparam.getParam("protectType").setValue(String.valueOf(pgTypeComm));
                    // 工控方式(protocolType)的值 : 0-尼尔 1-ASPS回跟
        			rowparam.addParam("protocolType", "1");
                 }
                 else // 非增强型sncp
                 {
        			rowparam.addParam("protocolType", "0");
                 }

                if (rowparam.getParam("switchType") != null)
                {
                    String swtypeValue = rowparam.getParam("switchType").getValue();
                    // apsChannel is set to "-" only when switchType is exactly "0" and the row has
                    // an apsChannel; other switch types keep their value.
                    if ("0".equals(swtypeValue) && rowparam.getParam("apsChannel") != null)
                    {
                        rowparam.getParam("apsChannel").setValue("-"); // 切换类型为0时APS通道置为"-"
                    }
                }
             }
         }

	}
    
    /**
     * 判断是否处于添加或删除态
     * @param connectStatus 连接状态
     * @return 是否为添加或删除态
     */
    public boolean isAddingOrDeleting(final int connectStatus)
    {
        // Only status 3 counts as settled; any other value, including unknown ones, returns true
        // and removes the row.
        if(connectStatus == 3)
        {
            return false;
        }
        return true;
    }
    
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // A new list of four error codes is built on each call, so callers may change it freely.
        ArrayList filterArrayList = new ArrayList();
    	filterArrayList.add(Integer.valueOf(39298));
    	filterArrayList.add(Integer.valueOf(38662));
    	filterArrayList.add(Integer.valueOf(39326));
    	filterArrayList.add(Integer.valueOf(39815));
    	return filterArrayList;
    }

    /**
     * 
     * 组合日志信息并写入
     * 
     * @param subfunc 功能参数
     * @param inputData 输入信息
     * @param user 用户
     * @param neid 网元ID
     * @param ipAddress 操作源ip地址
     * @param outputData  返回信息
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
        Datainterface outputData)
    {
        // A non-numeric top-level error code is caught by the outer handler, and then no log
        // record is written.
        try
        {
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());

            StringBuffer filePath = new StringBuffer();
            filePath.append("wdm");
            filePath.append(File.separator);
            filePath.append(TEPathManager.RESOURCE_PROFILE_PATH);
            filePath.append("exc");
            filePath.append(File.separator);
            filePath.append("sncp_");
            filePath.append(TESysManagerBean.getInstance().getlanguage());
            filePath.append(".ini");

            ArrayList loginfoList = new ArrayList();
            TELogInfo loginfo = new TELogInfo();
            loginfo.setCmdID(subfunc.getCode());
            loginfo.setLocation(ipAddress);
            // The numeric user ID is set only in integration status; if user cannot be parsed, 0
            // is used.
            if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean.getInstance().getSysStauts())
            {
                int userID = 0;
                try
                {
                    userID = Integer.parseInt(user);
                }
                catch (Exception e)
                {
                    userID = 0;
                }
                loginfo.setUserID(userID);
            }
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            loginfo.setOperateName(subfunc.getSubFuncDes(neid));
            loginfo.setOperateObject("");
            // Uses the NE name when the NE is known, otherwise the numeric neid as text.
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            if (null == neObj)
            {
                loginfo.setOperateObject(String.valueOf(neid));
            }
            else
            {
                loginfo.setOperateObject(neObj.getNEName());
            }

            // Success is logged with result 0 and error code 0.
            if (errorCode == 0)
            {
                loginfo.setResult(0);
                loginfo.setErrCode(0);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfo.setOperateDesc(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(loginfo);
            }
            else if (errorCode == 2 || errorCode == 1)
            { //写子错误码
                loginfo.setResult(errorCode);
                if (null == outputData.getBussinessParams() || outputData.getBussinessParams().getRowParamsCount() == 0)
                {
                    loginfo.setErrCode(errorCode);
                }
                int len = outputData.getBussinessParams().getRowParamsCount();
                for (int i = 0; i < len; i++)
                {
                    RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i).getRowErrors();
                    if (rowErrors.length > 0)
                    {
                        loginfo.setErrCode(Integer.parseInt(rowErrors[0].getErrorMessage().getErrorcode()));
                        loginfo.setErrInfo(rowErrors[0].getErrorMessage().getErrorinfo());
                        loginfo.setOperateDesc(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                        loginfoList.add(loginfo);
                        // The break means at most one record is added, even when several rows have
                        // errors.
                        break;
                    }
                }
            }
            else //写父错误码
            {
                // Any other non-zero code is logged with result 2 and the top-level code itself.
                loginfo.setResult(2);
                loginfo.setErrCode(errorCode);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfo.setOperateDesc(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(loginfo);
            }
            //写日志
            int size = loginfoList.size();
            // The list holds at most one record, so this writes one log entry or none.
            for (int i = 0; i < size; i++)
            {
                TELogMgr.writeLog((TELogInfo) loginfoList.get(i));
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n",e);
        }
    }
}
