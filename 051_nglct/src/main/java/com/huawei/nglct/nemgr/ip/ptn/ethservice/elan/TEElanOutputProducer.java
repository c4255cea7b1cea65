/*
 * Turns the per-operation fault codes returned by an NE into a Datainterface that holds one error
 * row per failed operation and an overall message of 0, 1 or 2 for all succeeded, mixed or all
 * failed. produceOutput reads operations grouped in batches. produceOutputParam reads a flat list
 * and also treats the codes in filterErrList as success. dispatchTagID collects, per port key, any
 * tag ID list longer than TAG_NUM_LIMIT and has buildDispatchOper and getTagIDPartValue turn the
 * surplus tags into extra add-tag operations. It sends those operations between transaction begin
 * and commit entries, takes serviceIndex and vuniID from operations already in the batches, and
 * scores the reply with produceOutputParam.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEBatchOperations;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEOutbackRowProducer;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEOutputProducer;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Produces the output of the ELAN manager according to the executed result
 * of its operations.
 */

public class TEElanOutputProducer implements TEOutputProducer, TEOutbackRowProducer {
    /**
     * Command IDs compared with Operation.getCmdid() when serviceIndex and vuniID are looked up in
     * the batches.
     */
    private static final int NSCMD_SERVICE_CRT_ETHSERV = 32396;
  
    private static final int NSCMD_SERVICE_ADD_ETHVUNI_EX = 33928;
    
    private static final int NSCMD_CFG_SERVICE_ADD_ETHPBVUNI_EX = 36117;

    // maximum number of tag IDs carried by one operation
    private static final int TAG_NUM_LIMIT = 127;
    
    /**
     * Source of the tag lists and the request handed to the transaction begin and commit helpers.
     * It is null after the no-argument constructor, so getAllInputDataTagID needs the one-argument
     * constructor.
     */
    private Datainterface inputData;	
	
	// error codes that do not count as failures
	private static final List filterErrList = new ArrayList();
	
	static{
		// These are stored as boxed Integers, and contains(errCode) boxes the int argument too, so
		// the match is by value.
		filterErrList.add(38737);
		filterErrList.add(57658);
	}

	
	public TEElanOutputProducer(Datainterface inputData) {
		this.inputData = inputData;
	}

	public TEElanOutputProducer() {
	}
	
	/**
	 * Maps each input row that has tagID, slotid and portid to its comma-split tag IDs, keyed by
	 * slotid, portid and vuniID joined with no separator. For example, slot 3, port 1, vuniID 5
	 * and tags "10,20" map key "315" to {"10","20"}. A later row with the same key replaces the
	 * earlier one. vuniID is read with no null check, so these rows must carry it.
	 */
	private Map getAllInputDataTagID(){
		Map id = new HashMap();
		String key = "";
		String slotid = "";
		String portid = "";
		String vuniID = "";
		String[] tagid =null;
		RowParams[] rows = inputData.getBussinessParams().getRowParams();
		for(int i=0;i<rows.length;i++){
				if((rows[i].getParam("tagID")!=null)&&(rows[i].getParam("slotid")!=null)&&(rows[i].getParam("portid")!=null))
				{
					slotid = rows[i].getParam("slotid").getValue().trim();
					portid = rows[i].getParam("portid").getValue().trim();
					vuniID = rows[i].getParam("vuniID").getValue().trim();
					tagid = rows[i].getParam("tagID").getValue().trim().split(",");
					
					key = (new StringBuilder()).append("").append(slotid).append(portid).append(vuniID).toString();
					id.put(key, tagid);
				}
		}
		return id;
	}
	
	/**
	 * Reads the first fault of the first output of every operation in every batch as a decimal
	 * integer, and each nonzero code adds a row with one RowErrors. An empty batch list returns at
	 * once with message 0 and no rows.
	 */
	@Override
	public Object produceOutput(int neID, List<TEBatchOperations> batches) {
        // 1. construct a Datainterface
        Datainterface df = new Datainterface();
        BussinessParams bp = new BussinessParams();
        df.setBussinessParams(bp);
        boolean isFail = true;
        boolean isSucc = true;
        if (batches.size() < 1) {
            df.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return df;
        }
        for (int i = 0, len = batches.size(); i < len; i++) {
            TEBatchOperations batch = batches.get(i);
            List<Operation> ceOpers = batch.operations;
            
            for (int k = 0, operlen = ceOpers.size(); k < operlen; k++) {
            	RowParams row = new RowParams();
            	int errCode = Integer.parseInt(ceOpers.get(k).getOutput(0).getFault(0).getCode());
            	if(errCode !=0){
            		isSucc=false;
            		row.addRowErrors(constructRowErrors(neID, errCode));
            	    bp.getRowParamList().add(row);
            	}else{
            		isFail = false;
            	}
             }            	
        }
        int ErrorCode;
        // isSucc stays true only if no code was nonzero, and isFail stays true only if some code
        // was zero. So codes 0,0 give 0, codes 5,7 give 2, and codes 0,5 give 1.
        if (isSucc&&(!isFail)) {
            ErrorCode=0;
        }
		else if((!isSucc)&&isFail){
			ErrorCode=2;
		}else{
            ErrorCode=1;
		}
        // 3. set error message
        df.setErrorMessage(TEErrorResourceUtil.getErrorMessage(ErrorCode));
        return df;

	}
	
	/**
	 * Scores a flat operation list the same way as produceOutput, except that codes in
	 * filterErrList count as success and add no row. For example, codes 0 and 38737 give overall
	 * 0.
	 */
	@SuppressWarnings("unchecked")
	private Datainterface produceOutputParam(int neID, List operationList) {
        // 1. construct a Datainterface
        Datainterface df = new Datainterface();
        BussinessParams bp = new BussinessParams();
        df.setBussinessParams(bp);
        boolean isFail = true;
        boolean isSucc = true;
        if (operationList.size() < 1) {
            df.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return df;
        }
        for (int i = 0, len = operationList.size(); i < len; i++) {
            Operation oper = (Operation) operationList.get(i);
        	RowParams row = new RowParams();
        	int errCode = Integer.parseInt(oper.getOutput(0).getFault(0).getCode());
        	if((errCode !=0)&&(!filterErrList.contains(errCode))){
        		isSucc=false;
        		row.addRowErrors(constructRowErrors(neID, errCode));
        	    bp.getRowParamList().add(row);
        	}else{
        		isFail = false;
        	}          	
        }
        int ErrorCode;
        if (isSucc&&(!isFail)) {
            ErrorCode=0;
        }
		else if((!isSucc)&&isFail){
			ErrorCode=2;
		}else{
            ErrorCode=1;
		}

        // 3. set error message
        df.setErrorMessage(TEErrorResourceUtil.getErrorMessage(ErrorCode));
        return df;

	}
	
	/*
	 * Sends additional add-tag operations, in one transaction, for every port
	 * whose tag ID list is longer than TAG_NUM_LIMIT.
	 */
	@SuppressWarnings("unchecked")
	private Object dispatchTagID(Map<String,String []> tags,int neID,List<TEBatchOperations> batches,int preErrorCode){
		// The begin entry is added before the loop and the commit entry after it, so every add-tag
		// operation built below lies inside that one transaction.
		String[] tagIDs;
		String serviceIndex;
		String unnID;
		ArrayList operationList = new ArrayList(0);
		Iterator<String> it = tags.keySet().iterator();
		TEDataConverter.addSingleTRANSBeginOper(neID, null,inputData, operationList);
		while(it.hasNext())
		{
			String slotportidTmp = (String)it.next();
			tagIDs = tags.get(slotportidTmp);
			if((null!= tagIDs)&&(tagIDs.length>TAG_NUM_LIMIT))
			{
				// serviceIndex comes from the output of the first service-create operation, or
				// else from the input of the first vuni-add operation that carries it. The same
				// value is used for every port.
				serviceIndex = getParValueFromOpears(NSCMD_SERVICE_CRT_ETHSERV,"serviceIndex",batches);
				if(serviceIndex==null){
				   serviceIndex = getParValueFromInput(NSCMD_SERVICE_ADD_ETHVUNI_EX,"serviceIndex",batches);
				}
				
				// vuniID is read from the output of the vuni-add operation whose input slotid,
				// portid and vuniID join to this port's key.
				unnID =  getParValueFromOpears(slotportidTmp,"vuniID",batches);
				
				operationList.addAll(buildDispatchOper(neID,serviceIndex,unnID,tagIDs));
			
			}
			
		}
		TEDataConverter.addSingleTRANSCommitOper(neID,null, inputData, operationList);
		// Only a list of more than two entries is sent; a shorter one returns null without
		// contacting the NE.
		if(operationList.size()>2)
		{
			// The timeout grows with the list size: up to 20 entries give 50, 25 give 90, and 40
			// give 120.
			int timeout=50;
			
			if((operationList.size()>20) && (operationList.size()<30))
				timeout = 90;
			else if(operationList.size()>30)
				timeout = 120;
			OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operationList, timeout);
			
			Datainterface df = new Datainterface();
			BussinessParams bp = new BussinessParams();
			df.setBussinessParams(bp);
			// The command has already been sent here, so a nonzero preErrorCode only replaces the
			// result with null.
			if(0 != preErrorCode)
				return null;
			// A nonzero retCode becomes the overall message. Otherwise the fault code of every
			// entry is scored, including the begin and commit entries.
			if(null != result && result.retCode !=0)
			{
				df.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode));
				return df;
			}
			else
			{
				return produceOutputParam(neID, operationList);
			}
		}
		else
		{
			return null;
		}
	}
	
	/*
	 * Splits the tag IDs after the first TAG_NUM_LIMIT ones into add-tag
	 * operations of at most TAG_NUM_LIMIT tag IDs each.
	 */
	private ArrayList buildDispatchOper(int neID, String serviceIndex,String unnID,String[] tagIDs)
	{
		// count starts at 1, so the first TAG_NUM_LIMIT tag IDs are not placed here, and each pass
		// covers up to 127 tags from index 127*count. For 300 tags, pass 1 gives tagNum 127 with
		// indexes 127..253 and pass 2 gives tagNum 46 with indexes 254..299. The loop then stops
		// because 300 is not above 381. With 127 tags or fewer, the list is empty.
		ArrayList operationList = new ArrayList();
		Operation oper = null;
		int count=1;
		while(tagIDs.length>TAG_NUM_LIMIT*count)
		{
			oper = TECreateObjectFactory
					.getOperation(neID,"NSCMD_SERVICE_ADD_ETHVUNITAG");
			oper.getInput().setPartValue("serviceIndex",serviceIndex);
			oper.getInput().setPartValue("vuniID",unnID);
			
			// Only the last chunk carries the remainder as tagNum. getTagIDPartValue stops at the
			// end of the array, so both branches can pass 127 as the length.
			if(tagIDs.length>TAG_NUM_LIMIT*(count+1))
			{
				oper.getInput().setPartValue("tagNum", String.valueOf(TAG_NUM_LIMIT));
				oper.getInput().setPartValue("tagID", 
						getTagIDPartValue(tagIDs,TAG_NUM_LIMIT*count,TAG_NUM_LIMIT));
			}
			else
			{
				oper.getInput().setPartValue("tagNum", String.valueOf(tagIDs.length-TAG_NUM_LIMIT*count));
				oper.getInput().setPartValue("tagID", 
						getTagIDPartValue(tagIDs,TAG_NUM_LIMIT*count,TAG_NUM_LIMIT));
			}
			count ++;
			operationList.add(oper);
		}
		return operationList;
			
	}
	
	
	
	/**
	 * Returns the named part from the output of the first operation with this command ID in any
	 * batch, or null if none matches. That output must contain the part.
	 */
	private String  getParValueFromOpears(int cmdID,String partName,List<TEBatchOperations> batches){
		for (int i = 0, len = batches.size(); i < len; i++) {
			TEBatchOperations batch = batches.get(i);
			List<Operation> ceOpers = batch.operations;
			for (int k = 0, operlen = ceOpers.size(); k < operlen; k++) {
				if(ceOpers.get(k).getCmdid()==cmdID)
				{
					return ceOpers.get(k).getOutput()[0].getPart(partName).getValue();
				}
			}
		}
		return null;
		
	}
	
	/**
	 * Reads the input instead of the output, and passes over matching operations that lack the
	 * part until it finds one that has it.
	 */
	private String  getParValueFromInput(int cmdID,String partName,List<TEBatchOperations> batches){
		for (int i = 0, len = batches.size(); i < len; i++) {
			TEBatchOperations batch = batches.get(i);
			List<Operation> ceOpers = batch.operations;
			for (int k = 0, operlen = ceOpers.size(); k < operlen; k++) {
				if(ceOpers.get(k).getCmdid()==cmdID)
				{
					Part tmp = ceOpers.get(k).getInput().getPart(partName); 
					if(tmp!=null){
					   return tmp.getValue();
					}
				}
			}
		}
		return null;
		
	}
	
	/**
	 * Considers only the two vuni-add command IDs and rebuilds the same slotid, portid and vuniID
	 * key as getAllInputDataTagID from each one's input. It then returns the part from the output
	 * of the first match, or null.
	 */
	private String  getParValueFromOpears(String slotportid,String partName,List<TEBatchOperations> batches){
		for (int i = 0, len = batches.size(); i < len; i++) {
			TEBatchOperations batch = batches.get(i);
			List<Operation> ceOpers = batch.operations;
			Operation op = null;
			String slotid = "";
			String portid = "";
			String vuniID = "";
			for (int k = 0, operlen = ceOpers.size(); k < operlen; k++) {
				op = (Operation)ceOpers.get(k);
				if(ceOpers.get(k).getCmdid()==NSCMD_SERVICE_ADD_ETHVUNI_EX || ceOpers.get(k).getCmdid()==NSCMD_CFG_SERVICE_ADD_ETHPBVUNI_EX)
				{
					slotid = op.getInput().getPartValue("slotid");
					portid = op.getInput().getPartValue("portid");
					vuniID = op.getInput().getPartValue("vuniID");
					
					if(((new StringBuilder()).append("").append(slotid).append(portid).append(vuniID).toString()).equals(slotportid)){
					    return ceOpers.get(k).getOutput()[0].getPart(partName).getValue();
					}
				}
			}
		}
		return null;
		
	}
	
	/**
	 * Rows for this producer come from produceOutput and produceOutputParam, so this returns null.
	 */
	@Override
	public RowParams createRow(int neID, Output output, Operation... opers) {
		return null;
	}
	
	/**
	 * Pairs the numeric code with its resource text and adds neid and nename params. The result of
	 * TENEListMgr.getNE(neid) is used directly, so the NE must be known there.
	 */
	private RowErrors constructRowErrors(int neid,int errCode){
		RowErrors rowError = new RowErrors();
		ErrorMessage errorMessage = new ErrorMessage();
		errorMessage.setErrorcode(String.valueOf(errCode));
		errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(errCode));
		rowError.setErrorMessage(errorMessage);
		
		rowError.addParam(constructParam("neid",String.valueOf(neid)));
		rowError.addParam(constructParam("nename",TENEListMgr.getInstance().getNE(neid).getNEName()));
		return rowError;
	}
	
	private Param constructParam(String key,String value){
		Param param = new Param();
		param.setName(key);
		param.setValue(value);
		return param;
	}

		/**
		 * Builds the tagID part value from at most tagNum tag IDs starting at
		 * startPos, each written as zero-padded hexadecimal.
		 */
		public static String getTagIDPartValue(String[] tagIDs,int startPos,int tagNum) {
			StringBuffer tagID = new StringBuffer();
			// A single empty entry, as splitting an empty tagID string gives, is rewritten to "0"
			// in the caller's array, so it yields one zero tag.
			if(tagIDs.length == 1 && tagIDs[0].isEmpty()){
				tagIDs[0] = "0";
			}
			// Reads tagNum entries if that many remain, or else up to the end; for example,
			// startPos 254 and tagNum 127 over 300 tags read indexes 254..299. There is no
			// separator, so tags "1" and "255" give 00000001000000ff.
			if(startPos+tagNum<=tagIDs.length){
				for (int i = startPos; i <  startPos+tagNum; i++) {
					apendCharWithProtocol(tagIDs, tagID, i);
				}
			}else{
				for (int i = startPos; i <  tagIDs.length; i++) {
					apendCharWithProtocol(tagIDs, tagID, i);
				}
			}
			return tagID.toString();
		}

		private static void apendCharWithProtocol(String[] tagIDs,
				StringBuffer tagID, int i) {
			// Parses the tag as a decimal int, which throws NumberFormatException on non-numeric
			// text, and left-pads its lowercase hex with zeros. addstr starts with one zero and
			// the loop adds len-1 more. Tag 100 gives hex 64 and len 6, so the result is 00000064.
			StringBuffer addstr = new StringBuffer("0");
			int tmpIntId = Integer.parseInt(tagIDs[i]);
			String tmpID = Integer.toHexString(tmpIntId);
			int len = 8 - tmpID.length(); 
			for (int j = 1; j < len; j++) {
				addstr.append('0');
			}
			tagID.append(addstr).append(tmpID);
		}
}
