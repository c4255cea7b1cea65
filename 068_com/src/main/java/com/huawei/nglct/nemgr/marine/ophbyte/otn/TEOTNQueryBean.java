/*
 * Shapes OTN configuration queries for one board around the generic query flow of the parent bean.
 * Before the query, filterOperationList drops operations for ports whose payload mode is "2" on
 * two board types, and keeps only the port-path pairs named in the input rows. After the query,
 * handleMessage fixes the operation list first: it splits TCM state operations per level, fills
 * "/" into failed FTFL outputs, and converts NE paths to simple-model paths. It then converts the
 * list to a Datainterface and rewrites row values. The inherited subFunc, neid, slotId, inputData
 * and outputData fields are shared by these steps.
 */
package com.huawei.nglct.nemgr.marine.ophbyte.otn;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.fault.TEAlarmAdapterCache;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TESimpleModelUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.EscapeUnescape;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgQueryBean;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Overrides the parent's hooks for object expansion, error filtering, operation filtering and
 * result handling.
 */
public class TEOTNQueryBean extends TEGenCfgQueryBean
{
	/**
	 * invalid cmd
	 */
	private final static int CMD_NOSUPPORT = 38737;
	
	/**
	 * Port is invalid  
	 */
	private final static String  PORT_INVALIDE = "38671";
	
	/**
	 * Error codes are held as strings and turned into Integers in getFilterErrorCodeList.
	 */
	private final static String PORT_IS_NOT_EXIST = "41761";
	
	/**
	 * Invalid board
	 */
	private final static String NOTSUPPORTBOARD = "38664";
	
	/**
	 * Path is invalid
	 */
	private final static String PATH_INVALIDE = "38777";
	
	private final static String GRADE_INCOREECT = "41534";
	
	/**
	 * The per-level split in handleQueryTCMStatusOper uses the same range, levels 2 to 7, pairing
	 * level n with part tcm(n-1)Status.
	 */
	private final static int TCM_1 = 2;
	
	private final static int TCM_6 = 7;
	
	/**
	 * board does not support OTN service.
	 */
	private final static String BOARDNOTSUPPORT = "38751";
	
	/**
	 * board does not permit OTN service.
	 */
	private final static String BOARDNOTPERMIT = "38759";
	
	/**
	 * The service attribute value is beyond the range of the service attribute supported by the board.
	 */
	private final static String SERVICE_ATTRI_LIMIT = "41102";
	
	private final static String ERR_CROSS_PORT =  "39170";
	
	private final static String PATH_INVALIDE_EX =  "39171";
	
	private final static String BIP8_MODE_INVALIDE =  "41795";
	
	private final static String BIP8_MODE_ERR =  "41643";
	
	/**
	 * param invalid
	 */
	private final static String PARAMINVALID = "38752";
	
	/**
	 * (cross)layer number error
	 */
	private final static String CROSS_LAYER_NUMBER_ERR = "39198";
	
	/**
	 * TIM mode error
	 */
	private final static String TIMMODE_ERR = "41536";
	
	/**
	 * BOARD_ND2 also serves as the path threshold in handleGrade.
	 */
	private static final int BOARD_ND2 = 1200;
	
	private static final int BOARD_12NS2 = 1199;
	
	private static final int BOARD_51NQ2 = 1277;
	
	/**
	 * Chooses the sink object type from the sub-function code, then hands off to the parent.
	 */
	@Override
	public Datainterface expandOperObj(String srcObjType, String sinkObjType, String attrId, Datainterface inputData)
	{
		// For example, code 2105851 makes the sink type ODU_SM whatever type the caller passed.
		switch (subFunc.getCode())
		{

			case 2105847:
				sinkObjType = "ID_OBJECT_TYPE_NE_BOARD_PORT_ODU_TCM";
				break;
			case 2105851:
				sinkObjType = "ID_OBJECT_TYPE_NE_BOARD_PORT_ODU_SM";
				break;
			case 2105853:
				sinkObjType = "ID_OBJECT_TYPE_NE_BOARD_PORT_ODU_PM";
				break;
			case 2107500:
				sinkObjType = "ID_OBJECT_TYPE_NE_BOARD_PORT_ODU_OTS";
				break;
			default:
				break;
		}
		// Codes not listed keep the caller's sink type.
		return super.expandOperObj(srcObjType, sinkObjType, attrId, inputData);
	}


	/**
     * Converts the operation results into the output data and post-processes the rows.
     * @param neid
     */
    public void handleMessage(final int neid, final SubFunc subfunc, final ArrayList operationList, final ArrayList filterErrorCodeList)
    {
    	// The TCM split runs before the path conversion below, so each cloned per-level operation
    	// also gets its path converted.
    	if(2105847 == subFunc.getCode())
    	{
    		handleQueryTCMStatusOper(operationList);
    	}
    	else if (2106554 == subFunc.getCode()) 
    	{
			handleQueryFTFLResult(operationList);
		}
    	
    	// Paths are converted on the operations, before the conversion to rows, so the rows carry
    	// simple-model paths.
    	hanldeOtnModelPath(operationList);
    	outputData = TEGenCfgDataConvertor.convertToDatainterface(neid, 
    			                                        subfunc, 
    			                                        operationList, 
    			                                        filterErrorCodeList);
    	
    	RowParams[] rows = this.outputData.getBussinessParams().getRowParams();
    	RowParams row = null;
    	String value = "";
    	String[] params = "FTFL_PROPRIETOR_CUSTOM_INFO,FTFL_FORWARD_FAULT_TYPE,FTFL_FORWARD_FAULT_INTERNATIONALID,FTFL_FORWARD_FAULT_INTERNALID,FTFL_FORWARD_FAULT_CUSTOMID,FTFL_BACK_FAULT_TYPE,FLFT_BACK_FAULT_INTERNATIONALID,FLFT_BACK_FAULT_INTERNAL,FTFL_BACK_FAULT_CUSTOMID".split(",");
    	String[] keys = "ST_SRC_FLAG,ST_SINK_FLAG,ST_USER_FLAG,SR_SRC_FLAG,SR_SINK_FLAG,SR_USER_FLAG,R_SRC_FLAG,R_SINK_FLAG,R_USER_FLAG".split(",");
    	// Rows that carry errors are left untouched by this pass.
    	for (int i = rows.length - 1; i >= 0; i--)
    	{
    		row = rows[i];
    		if(row.getRowErrorsCount()>0){
    			continue;
    		}
    		//Add the supported BIP8 modes of OTN_SM_BIP8_MODE
    		if(null!=row.getParam("OTN_SM_BIP8_MODE")){
    			handleBIP8Mode(row, "OTN_SM_BIP8_MODE");
    		}
    		//Add the supported BIP8 modes of OTN_PM_BIP8_MODE
    		if(null!=row.getParam("OTN_PM_BIP8_MODE")){
    			handleBIP8Mode(row, "OTN_PM_BIP8_MODE");
    		}
    		//Add the supported BIP8 modes of OTN_TCM_BIP8_MODE
    		if(null!=row.getParam("OTN_TCM_BIP8_MODE")){
    			handleBIP8Mode(row, "OTN_TCM_BIP8_MODE");
    		}
    		
    		//Escape the FTFL attribute values
    		for(int j=0;j<params.length;j++){
    			if(null!=row.getParam(params[j])){
            		value = row.getParam(params[j]).getValue();
                	// Special characters are replaced first and the result is then escaped; the
                	// order matters because the escape works on the replaced text.
                	value = EscapeUnescape.escape(IOStreamConvertor.replaceSpecialStr(value));
    				row.getParam(params[j]).setValue(value);
    			}
    		}
    		//Delete invalid leading and trailing "00" from the flag values
    		for(int j=0;j<keys.length;j++){
    			if(null!=row.getParam(keys[j])){
    				value =  row.getParam(keys[j]).getValue();
    			    // For example "00AB1200" becomes "AB12"; "0000" becomes an empty string.
    			    value = delInvalidSeq(value);
    			    row.getParam(keys[j]).setValue(value);
    			}
    		}
    		
    		// Any row with a path gets the grade offset from handleGrade.
    		if(null!=row.getParam("path")){
    			handleGrade(row);
    		}
    	}
    	BussinessParams bus = this.outputData.getBussinessParams();
    	int iLen = bus.getRowParamsCount();
    	// Unlike the pass above, this one also covers error rows; an R_SRC_FLAG emptied by
    	// delInvalidSeq, such as "0000", ends up as "/".
    	for(int i=0;i<iLen;i++){
    		row = bus.getRowParams(i);
    		if(null!=row.getParam("R_SRC_FLAG") 
    				&& "".equals(row.getParam("R_SRC_FLAG").getValue())){
    			row.getParam("R_SRC_FLAG").setValue("/");
    		}
    	}
    }
    
    /**
     * Rewrites NE path numbers into simple-model paths for operations on simple-mode ports up to
     * 51, updating output and input path parts in place.
     */
    private void hanldeOtnModelPath(ArrayList operationList){
    	Operation aOperation = null;
    	
    	TEOTNModelDataMgr otnModelInstance =TEOTNModelDataMgr.getInstance();
        
		// One board type and default grade, taken from the inherited slotId, apply to every
		// operation in the list.
		int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotId);
		int grade = otnModelInstance.getGradeFromBoard(boardType);
		
        for(int index = operationList.size() - 1; index >= 0; index--){
        	aOperation = (Operation)operationList.get(index);
        	
        	Part portPart = aOperation.getInput().getPart("port");
        	// Port numbers are parsed as integers, so the port part must hold a number.
        	if (portPart != null &&  otnModelInstance.isSupportSimpleModePort(boardType, Integer.parseInt(portPart.getValue())) && Integer.parseInt(portPart.getValue()) <= 51)
        	{	 
        		Output[] outputArr = aOperation.getOutput();
        		Part inputPathPart = aOperation.getInput().getPart("path");
        		for(int i = 0 ;i < outputArr.length; i ++)
            	{
        			// The output's own port is used when it has a value; otherwise the input port
        			// is kept.
        			if(outputArr[i].getPart("port").getValue() != null){
        				portPart = outputArr[i].getPart("port");
        			}
        			// Grade precedence is output grade, then input grade, then the board default;
        			// empty or null values fall through to the next source.
        			int tempGrade = grade;
        			Part gradePart = outputArr[i].getPart("grade");
        			if(gradePart!= null && gradePart.getValue()!=null && !"".equals(gradePart.getValue()))
        			{
        				tempGrade = Integer.parseInt(gradePart.getValue());
        			}else {
        				Part inputGradePart = aOperation.getInput().getPart("grade");
        				if(inputGradePart!= null && inputGradePart.getValue()!=null && !"".equals(inputGradePart.getValue()))
            			{
        					tempGrade = Integer.parseInt(inputGradePart.getValue());
            			}
        			}
        			//get otn layer
        			int layer = getOtnLayer();
        			Part pathPart = outputArr[i].getPart("path");
        			// A layer of -1 means the sub-function has no simple-model mapping, so paths
        			// are left as they are.
        			if(pathPart!=null
        					&& pathPart.getValue()!=null
        					&& layer != -1)
        			{
        				int nePath = Integer.parseInt(pathPart.getValue());
        				int nmPath = TESimpleModelUtil.getSimplePath(boardType, 
        						Integer.parseInt(portPart.getValue()), 
        						nePath,
        						layer,
        						tempGrade);
        				pathPart.setValue(String.valueOf(nmPath));
        				// The input path is set to the same value so input and output agree.
        				if(inputPathPart!= null){
        					inputPathPart.setValue(String.valueOf(nmPath));
        				}
        			}else if (inputPathPart!= null && layer != -1) {
        				int nePath = Integer.parseInt(inputPathPart.getValue());
        				int nmPath = TESimpleModelUtil.getSimplePath(boardType, 
        						Integer.parseInt(portPart.getValue()), 
        						nePath,
        						layer,
        						tempGrade);
        				inputPathPart.setValue(String.valueOf(nmPath));
    				}
            	}
        	}

        }
    }
    
    /**
     * Maps the sub-function code to an OTN layer: 8 for 2105851, 1 for the other four listed
     * codes, and -1 otherwise, including 2107500.
     */
    private int getOtnLayer(){
    	int layer = -1;
    	switch (subFunc.getCode())
    	{
    	case 2105847:
    		layer = 1;
    		break;
    	case 2105849:
    		layer = 1;
			break;
    	case 2105851:
    		layer = 8;
			break;
    	case 2105853:
    		layer = 1;
    		break;
    	case 2106554:
    		layer = 1;
    		break;
    	default:
    		break;
    	}
    	
    	return layer;
    }
   
    
    // For paths above 1200 the grade is offset by 1200
    private void handleGrade(RowParams row){
    	int value = 0;
		int path = Integer.parseInt(row.getParam("path").getValue());
		// The test is strictly greater: path 1205 with grade "3" gives grade "1203", while path
		// 1200 is left unchanged.
		if(path>BOARD_ND2 && row.getParam("grade")!=null){
			value =  BOARD_ND2+Integer.parseInt(row.getParam("grade").getValue());
			row.getParam("grade").setValue(String.valueOf(value));
		}
    }
    
    /**
     * Adds a "bip8mode" parameter listing the modes the row's board type allows for the given
     * attribute.
     */
    private void handleBIP8Mode(RowParams rowParams, String attrId){
    	
    	int slotid  = Integer.valueOf(rowParams.getParam("slotid").getValue());
    	TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
    	// The attribute comes from the general configuration model of the board found by the row's
    	// slotid.
    	TEGenCfgAttribute attribute = TEGenCfgDataMgr.getInstance().getGenCfgMode(board.getBoardType()).getAttrFromId(attrId);
    	ArrayList bip8ModeList = attribute.getDomainList();
    	StringBuilder sb = new StringBuilder();
    	
    	// The domain values are joined with commas, for example [0, 1, 2] gives "0,1,2"; an empty
    	// domain gives "".
    	int m = bip8ModeList.size();
    	for(int i = 0; i < m; i ++){
    		sb.append(bip8ModeList.get(i).toString());
    		if (i != m - 1){
    			sb.append(",");
    		}
    	}
		rowParams.addParam("bip8mode", sb.toString());
    }
    
    /**
     * Sets "/" on the empty output parts of failed operations
     * @param operationList
     */
    public void handleQueryFTFLResult(ArrayList operationList) {
    	Operation tcmStatusOper = null;
    	Output output = null;
    	Part part = null;
		// Only outputs whose first fault code is not "0" are touched, so every output must carry
		// at least one fault.
		for (int i = operationList.size() - 1; i >= 0; i--)
		{
			tcmStatusOper = (Operation) (operationList.get(i));
			for (int j = tcmStatusOper.getOutputCount() - 1; j >= 0; j--) {
				output = tcmStatusOper.getOutput(j);
				if (!output.getFault(0).getCode().equals("0")) {
					for (int k = output.getPartCount() - 1; k >= 0; k--) {
						part = output.getPart(k);
						// Key parts (slotid, port, path, grade, level, in any case) stay null;
						// every other null part shows "/".
						if ((part.getValue() == null) && !part.getName().toLowerCase().equals("slotid")
								&& !part.getName().toLowerCase().equals("port")
								&& !part.getName().toLowerCase().equals("path") 
								&& !part.getName().toLowerCase().equals("grade")
								&& !part.getName().toLowerCase().equals("level")) {
							part.setValue("/");
						}
					}
				}
			}
		}
    
	}
    
    /**
     * handleQueryTCMStatusOper
     * @param operationList 
     * 
     */
    private void handleQueryTCMStatusOper(ArrayList operationList){
		// Replaces each NSCMD_CFG_GET_TCM_STATE operation with one clone per TCM level, each
		// carrying that level and a single status part.
		Operation tcmStatusOper = null;
		ArrayList tcmStatusOperList = new ArrayList();
		Operation tempOper = null;
		Input input = null;
		Output output = null;
		Output tempOutput = null;
		Part part = null;
		
		Set tcmLevelSet = new HashSet();
		// Levels come from the first input row as comma-separated integers, such as "2,5"; an
		// entry that is not an integer makes parseInt throw.
		Param tcmLevelParam = this.inputData.getBussinessParams().getRowParams(0).getParam("tcmlevel");
		if(tcmLevelParam!=null && tcmLevelParam.getValue() !=null){
			String[] args = tcmLevelParam.getValue().split(",");
			for(int i=0,iLength=args.length;i<iLength;i++){
				tcmLevelSet.add(Integer.parseInt(args[i]));
			}
		}
		
		// Walking backwards lets remove(i) run without shifting entries that are still to be
		// visited.
		for(int i=operationList.size()-1;i>=0;i--){
			tcmStatusOper = (Operation)operationList.get(i);
			//handle NSCMD_CFG_GET_TCM_STATE
			if("NSCMD_CFG_GET_TCM_STATE".equals(tcmStatusOper.getName())){
				// remove NSCMD_CFG_GET_TCM_STATE operation
				operationList.remove(i);
				// one operation per TCM level
				for(int j=2;j<=7;j++){
					// With no tcmlevel given, all six levels, 2 to 7, are produced.
					if(tcmLevelSet.size()==0 || tcmLevelSet.contains(j)){
						// clone NSCMD_CFG_GET_TCM_STATE operation temporary
						tempOper = (Operation)tcmStatusOper.clone();
						
						//add level part to input
						input = tempOper.getInput();
						// The level part added to the input is also added to the new output.
						part = new Part();
						part.setName("level");
						part.setValue(""+j);
						part.setType("byte");
						input.addPart(part);
						

						//handle output
						output = tempOper.getOutput(0);
						// The clone's output is rebuilt: the fault and the first four parts are
						// kept, followed by the level and the renamed status part.
						tempOper.removeOutput(0);
						
						
						tempOutput = new Output();
						tempOutput.addFault(output.getFault(0));
						tempOutput.addPart(output.getPart(0));
						tempOutput.addPart(output.getPart(1));
						tempOutput.addPart(output.getPart(2));
						tempOutput.addPart(output.getPart(3));
						// add level
						tempOutput.addPart(part);
						// Level j reads tcm(j-1)Status; for example level 3 takes tcm2Status and
						// renames it TCM_STAT_STATUS.
						part = output.getPart("tcm"+(j-1)+"Status");
						part.setName("TCM_STAT_STATUS");
						tempOutput.addPart(part);
						tempOper.addOutput(tempOutput);
						
						
						tcmStatusOperList.add(tempOper);
					}
					
				}
			}
		}
		// add NSCMD_CFG_GET_TCM_STATE operationList
		operationList.addAll(tcmStatusOperList);
	}

    
    /**
     * 是否需要进行对象展开
     * @param attrId
     * @return
     */
    public  boolean isNeedExpandOperObj(String attrId)
    {
    	// Expansion is requested for every attribute.
    	return true;
    }
    
    /**
     * getFilterErrorCodeList
     * @return
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
    	// A new list of the 16 codes is built on each call; the string codes are parsed so every
    	// entry is an Integer.
    	ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(CMD_NOSUPPORT);
        errorCodeList.add(Integer.valueOf(PORT_INVALIDE));
        errorCodeList.add(Integer.valueOf(PORT_IS_NOT_EXIST)); 
        errorCodeList.add(Integer.valueOf(NOTSUPPORTBOARD));
        errorCodeList.add(Integer.valueOf(PATH_INVALIDE));
        errorCodeList.add(Integer.valueOf(BOARDNOTSUPPORT));
        errorCodeList.add(Integer.valueOf(BOARDNOTPERMIT));
        errorCodeList.add(Integer.valueOf(PARAMINVALID));
        errorCodeList.add(Integer.valueOf(SERVICE_ATTRI_LIMIT));
        errorCodeList.add(Integer.valueOf(ERR_CROSS_PORT));
        errorCodeList.add(Integer.valueOf(PATH_INVALIDE_EX));
        errorCodeList.add(Integer.valueOf(GRADE_INCOREECT));
        errorCodeList.add(Integer.valueOf(BIP8_MODE_INVALIDE));
        errorCodeList.add(Integer.valueOf(BIP8_MODE_ERR));
        errorCodeList.add(Integer.valueOf(CROSS_LAYER_NUMBER_ERR));
        errorCodeList.add(Integer.valueOf(TIMMODE_ERR));
        return errorCodeList;
    }


	@Override
	protected void filterOperationList(List operationList, int slotid, int boardType) {
		// The parent's filtering runs first; the steps below only remove further operations.
		super.filterOperationList(operationList, slotid, boardType);

		// 需要根据ModePort过滤
		if (boardType == BOARD_ND2 || boardType == BOARD_12NS2) {
			// Payload mode is queried only for ports 71 and 72 of the slot.
			List portList = new ArrayList();
			portList.add(71);
			portList.add(72);
			
			Map map = TEAlarmAdapterCache.getInstatce().queryPayloadMode(neid, slotid, portList,1);
			if(map.size() >0) {
				for(Iterator iter = map.entrySet().iterator(); iter.hasNext();){
					Map.Entry entry = (Map.Entry)iter.next();
			    	// For example, port 71 in mode "2" removes the listed TTI and payload-type
			    	// operations on port 51.
			    	if("71".equals(entry.getKey()) && "2".equals((String)entry.getValue())){
			    		filterOperationByPort(operationList, 51);
			    	}
			    	else if("72".equals(entry.getKey()) && "2".equals((String)entry.getValue())){
			    		filterOperationByPort(operationList, 52);
			    	}
			    	else if("73".equals(entry.getKey()) && "2".equals((String)entry.getValue())){
			    		filterOperationByPort(operationList, 53);
			    	}
			    	else if("74".equals(entry.getKey()) && "2".equals((String)entry.getValue())){
			    		filterOperationByPort(operationList, 54);
			    	}
				}
			}
		}
		// The input-based filter applies to every board type.
		filterOperationByInput(slotid, boardType, operationList, inputData);
	}

	

	/**
	 * Keeps only operations whose input port and path match a port-path pair from the input rows;
	 * with no such rows, nothing is removed.
	 */
	private void filterOperationByInput(int slotid, int boardType, List operationList, Datainterface inputData){
		
		TEOTNModelDataMgr otnModelInstance =TEOTNModelDataMgr.getInstance();
        
		int grade = otnModelInstance.getGradeFromBoard(boardType);
		
		//get otn layer 
    	int layer = getOtnLayer();
        
        Set<String> inputSet = new HashSet<String>();
		int rowLength =  inputData.getBussinessParams().getRowParamsCount();
		// Row 0 is skipped; every later row must carry changePort and changePath.
		for (int rowIndex = 1; rowIndex < rowLength; rowIndex++) {
			RowParams row = inputData.getBussinessParams().getRowParams(rowIndex);
			String changePort = row.getParam("changePort").getValue();
			String changePath = row.getParam("changePath").getValue();
			// The simple-model path is converted back to an NE path; -1 means no mapping, so the
			// raw value is used.
			int nePath = otnModelInstance.getNePath(layer, grade,
					Integer.parseInt(changePath), boardType);
			if(nePath == -1 ){
				nePath = Integer.parseInt(changePath);
			}
			// Keys look like "3-2" for port 3 and NE path 2, matching the "port-path" built from
			// each operation's input.
			inputSet.add(changePort + "-" + nePath);
			
		}

		if (inputSet.isEmpty()) {
			return;
		}
		Operation oper = null;
		
		String portId = null;
		String pathid = null;
		
		// Walking backwards lets remove(i) run safely while indexing.
		for (int i = operationList.size() - 1; i >= 0; i--) {
			 oper = (Operation)operationList.get(i);
			 portId = oper.getInput().getPart("port").getValue();
			 pathid = oper.getInput().getPart("path").getValue();
			
			if (!inputSet.contains(portId+"-"+pathid)) {
				operationList.remove(i);
			}
			
		}

		
	}
	
	
	/**
	 * Removes the listed TTI and payload-type operations whose input port equals the given port,
	 * using the iterator's remove during the walk.
	 */
	private void filterOperationByPort(List operationList, int port){
		Iterator iter = operationList.iterator();
		while(iter.hasNext()){
			Operation operation = (Operation)iter.next();
			Part part = operation.getInput().getPart("port");
			if((operation.getName().equals("NSCMD_CFG_GET_ST_OTNTTI")
					|| operation.getName().equals("NSCMD_CFG_GET_SR_OTNTTI")
					|| operation.getName().equals("NSCMD_CFG_GET_R_OTNTTI")
					|| operation.getName().equals("NSCMD_CFG_SET_ST_OTNOPUPT")
					|| operation.getName().equals("NSCMD_CFG_GET_R_OTNOPUPT")
					|| operation.getName().equals("NSCMD_CFG_GET_SR_OTNOPUPT")
					|| operation.getName().equals("NSCMD_CFG_GET_SR_OTNOPUVCPT")
					|| operation.getName().equals("NSCMD_CFG_GET_R_OTNOPUVCPT"))
					&& part != null && String.valueOf(port).equals(part.getValue())){
				iter.remove();
			}
		}
	}
	
	// Strips leading and trailing "00" from an even-length value
	private String delInvalidSeq(String str){
		String param = "00";
		// Odd-length values are returned unchanged.
		if(str.length()%2 > 0){
			return str;
		}
		// A match counts only at index 0, so "0A00" keeps its leading "0A".
		while(str.indexOf(param) == 0){
			str = str.substring(param.length());
		}
		// An all-"00" value such as "0000" is already empty here and is returned.
		if(str.length() <= 0){
			return str;
		}
		// A match counts only at the very end; "AB1200" becomes "AB12".
		while(str.lastIndexOf(param) == (str.length() - param.length())){
			str = str.substring(0,str.length() - param.length());
		}

		return str;
	}

}
