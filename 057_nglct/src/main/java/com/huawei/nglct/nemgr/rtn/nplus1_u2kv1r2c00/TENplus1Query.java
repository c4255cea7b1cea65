/*
 * Queries the N+1 protection groups of one network element in two rounds and fills the page's
 * business rows. getOperation keeps only one of the two group-list commands, the enhanced one or
 * the legacy one, depending on what the element supports. handleMessage then turns each group
 * reply into a row and queues five follow-up queries per group. It sends them in one batch and
 * passes each reply to a handler that looks up the matching row and adds its fields. All handlers
 * share the rows held in outputData, and the neid field, which comes from the superclass.
 */
package com.huawei.nglct.nemgr.rtn.nplus1_u2kv1r2c00;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

/**
 * N+1保护组查询
 * 
 */
public class TENplus1Query extends TENEExplorerBean {
	/**
	 * 结果为空
	 */
	private static final int RESULT_NULL_ERROR = 38662;
	
	/** 保护业务刷新标志的有效值*/
    private static final int ACTIVE_FLAG = 3;
	
	/**
	 * 根据网元网元和子功能获取网元上执行的网元命令
	 * 
	 * @param neid 网元id
	 * @param subFunc 子功能
	 * @param inputData 页面输入参数
	 * @param memeryData 内存数据
	 * @return 网元命令列表
	 */
	@Override
	public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
		// Collects the command names of the sub-function so both group-list commands can be
		// checked for together before the superclass builds the operations. If the mapping list is
		// null, length stays 0, but the loop below still iterates it.
		List<QxMapping> qxMappingList = subFunc.getQxMappingList();
		int length = 0;
		if (qxMappingList != null) {
			length = qxMappingList.size();
		}
		List<String> qxList = new ArrayList<String>(length);
		for (QxMapping qxMapping : qxMappingList) {
			qxList.add(qxMapping.getContent());
		}
		// Whether the element supports the enhanced N+1 attribute decides which of the two
		// group-list commands survives.
		boolean isSupportEnhance = TESpecialAttrMgr.getInstance().isNESupport(neid,
				"TE_FUNC_RTN_PROTPG_NJ1", "ATTR_PROTPG_NJ1_ENHANCED");
		// Pruning only happens when both commands are configured. If only one is present, it is
		// passed through unchanged whatever the element supports.
		if (qxList.contains("NSCMD_CFG_GET_NJ1_PG")
				&& qxList.contains("NSCMD_CFG_GET_NJ1_PG_EXT")) {
			// The loop breaks right after the removal, so at most one mapping is removed and
			// iteration does not continue over a changed list.
			if (isSupportEnhance) {
				for (QxMapping qxMapping : qxMappingList) {
					if ("NSCMD_CFG_GET_NJ1_PG".equals(qxMapping.getContent())) {
						// 支持增强型接口则把老命令剔除
						subFunc.removeQxMapping(qxMapping);
						break;
					}
				}
			} else {
				for (QxMapping qxMapping : qxMappingList) {
					if ("NSCMD_CFG_GET_NJ1_PG_EXT".equals(qxMapping.getContent())) {
						// 不支持增强型接口则把新命令剔除
						subFunc.removeQxMapping(qxMapping);
						break;
					}
				}
			}
		}
		// The superclass builds the operations from the mappings that remain after pruning, so the
		// enhanced and legacy queries are never both sent.
		return super.getOperation(neid, subFunc, inputData, memeryData);
	}
	
	/**
	 * Runs after the first round of replies has arrived. It builds one row per returned group,
	 * then runs a second round of per-group queries and merges their answers into those rows. It
	 * writes a single error message on the first failure and returns early.
	 */
	@Override
	public void handleMessage(int neid, ArrayList operationList,
			SubFunc subfunc) {
		// Attaches a fresh BussinessParams to outputData before any row is added, so the
		// second-round handlers read only rows from this query.
		BussinessParams businessParam = new BussinessParams();
		/* 将业务参数放入输出参数中 */
		outputData.setBussinessParams(businessParam); 
		// 二次查询的命令
        ArrayList secondOperationList = new ArrayList();
		  // 处理一次查询
		 int len = operationList.size();
		     // Only the two group-list commands are parsed here; other operations in the
		     // first-round list are ignored.
		     for(int i=0;i<len;i++){
		         //处理NSCMD_CFG_GET_NJ1_PG / NSCMD_CFG_GET_NJ1_PG_EXT 操作
		    	 Operation operation = (Operation)operationList.get(i);
		    	 if(operation.getName().equals("NSCMD_CFG_GET_NJ1_PG")
		    			 || operation.getName().equals("NSCMD_CFG_GET_NJ1_PG_EXT")){
		    	  Output[] outputArr = operation.getOutput();
		    	  for (int j = 0; j < outputArr.length; j++) {
		    	    RowParams rtnRowParams = null;
		    	    Output output = outputArr[j];
		    	    // Each reply's status is taken from its first fault entry. A code of 0 means
		    	    // success.
		    	    int retCode = (new Integer(output.getFault()[0].getCode())).intValue();
		    	    // The empty-result code is reported as error code 0 rather than as a failure,
		    	    // and nothing further is queried.
		    	    if (retCode == RESULT_NULL_ERROR) {
		    	      setErrorDate(0);
		    	      return;
		    	    }

		    	    // Any other non-zero code is reported as that error, and the whole query
		    	    // stops.
		    	    if (retCode != 0) {
		    	      setErrorDate(retCode);
		    	      return;
		    	    }

		    	    // The row is added to the output before its fields are filled, so it stays in
		    	    // the output even if a later check returns early.
		    	    rtnRowParams = new RowParams();

		    	    outputData.getBussinessParams().addRowParams(rtnRowParams);


		    	    // 获取保护组ID
		    	    String value = output.getPartValue("groupID");
		    	    
		    	    int mode = (new Integer(value)).intValue();
		    	  
		    	    // Queues the five follow-up queries for this group as soon as its ID is known.
		    	    // A reply with three groups yields fifteen second-round operations.
		    	    getQueryGroupInfoList(mode, secondOperationList);
		    	    rtnRowParams.addParam("groupID", mode + "");
		    	    //工作时隙
		    	    value = output.getPartValue("worknum");
		    	    mode = (new Integer(value)).intValue();
		    	    rtnRowParams.addParam("worknum", mode + "");
		    	    // Only the enhanced command's reply carries the protection type, so legacy
		    	    // rows have no propgType parameter.
		    	    if(operation.getName().equals("NSCMD_CFG_GET_NJ1_PG_EXT")){
		    	    	//N+1保护类型
		    	    	value = output.getPartValue("propgType");
			    	    mode = (new Integer(value)).intValue();
			    	    rtnRowParams.addParam("propgType", mode + "");
		    	    }
                    //保护业务刷新标志
		    	    value = output.getPartValue("activeFlag");
		    	    mode = (new Integer(value)).intValue();
		    	    // Any refresh flag other than ACTIVE_FLAG (3) ends the query with error code
		    	    // 0. The row and its queued queries are already in place by then, but the
		    	    // second round is never sent.
		    	    if( mode != ACTIVE_FLAG){
		    	        setErrorDate(0);
		    	        return;
		    	    }

		    	  }
		    	 } 
		     }
		     
		// With no groups, no second round is sent and the error message is left unset.
		if(secondOperationList.size()<=0){
		    return;
		}
		// 发送多条消息查询查询相关信息
 		int result =  sendMessage(neid, secondOperationList);
		
		// Replies are processed in queue order. For each group, the board-map reply is handled
		// before the switch-state reply, which reads the line names it stores.
		if(result == 0){
	        int len1 = secondOperationList.size();
	        for (int i = 0; i < len1; i++) {
                int retcode = 0;
	            Operation operation = (Operation) secondOperationList.get(i);
	            if (operation.getName().equals("NSCMD_CFG_GET_NJ1_SWSTATE")) {
	                //处理NSCMD_CFG_GET_NJ1_SWSTATE 操作
	                retcode = handelgruopstate(operation);
	            } else if(operation.getName().equals("NSCMD_CFG_GET_NJ1_SDFLAG"))
	            {
	                //处理NSCMD_CFG_GET_NJ1_SDFLAG 操作    
	                retcode = handelSd(operation);
	            }
	            else if(operation.getName().equals("NSCMD_CFG_GET_NJ1_WTR"))
	            {
	                //处理NSCMD_CFG_GET_NJ1_WTR 操作    
	                retcode = handelwtr(operation);
	            }
	            else if(operation.getName().equals("NSCMD_CFG_GET_NJ1_BDMAP"))
	            {
	                //处理配置信息 操作
                    retcode = handelgruopmap(operation);
	            }
	            else if (operation.getName().equals("NSCMD_CFG_GET_ENJ1_CC_STATE")) {
	                //处理多工作环保护状态 操作
                    retcode = handelccstate(operation);
	            }
	            
	            // The first handler that returns a non-zero code ends processing, and earlier rows
	            // keep the fields already added.
	            if(retcode != 0){
                    setErrorDate(retcode);
                    return;
	            }
	        }
	        
	        // On full success the message for code 0 is set through the element-specific lookup.
	        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
                   
		}else{
			// A send failure uses the lookup that takes no element ID.
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
		}
	}
	 /**
	  * Builds the five follow-up operations for one group and appends them to list in a fixed
	  * order: WTR, SD flag, board map, switch state, then multi-ring state. A group ID is written
	  * into each input only if that input has a groupID part.
	  */
	 private void getQueryGroupInfoList(int groupid, ArrayList list) {
	        // 发送的操作命令
	        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_NJ1_WTR");
	        if (oper.getInput().getPart("groupID") != null) {
	            oper.getInput().getPart("groupID").setValue(groupid + "");
	        }
	        list.add(oper);
	        oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_NJ1_SDFLAG");
	        if (oper.getInput().getPart("groupID") != null) {
	            oper.getInput().getPart("groupID").setValue(groupid + "");
	        }
	        list.add(oper);
	        // 保护组配置状态
	        oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_NJ1_BDMAP");
	        if (oper.getInput().getPart("groupID") != null) {
	            oper.getInput().getPart("groupID").setValue(groupid + "");
	        }
	        // The board map is queued ahead of the switch state so that handelgruopstate can find
	        // the line names that handelgruopmap stores.
	        list.add(oper);
	        // 保护组倒换状态
	        oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_NJ1_SWSTATE");
	        if (oper.getInput().getPart("groupID") != null) {
	            oper.getInput().getPart("groupID").setValue(groupid + "");
	        }
	        list.add(oper);
            // 多工作环保护状态
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_ENJ1_CC_STATE");
            if (oper.getInput().getPart("groupID") != null) {
                oper.getInput().getPart("groupID").setValue(groupid + "");
            }
            list.add(oper);
	    }
	 
	 /**
	  * Merges switch-state replies into rows. It returns the first non-zero reply code; otherwise
	  * it returns 0. Each reply describes one protection unit, and its fields are stored under
	  * names suffixed with that unit number.
	  */
	 private int handelgruopstate(Operation operation)
	 {
	     RowParams[] rowparas = outputData.getBussinessParams().getRowParams();
	     RowParams rtnRowParams = null;
         Output[] outputArr = operation.getOutput();
         for (int j = 0; j < outputArr.length; j++) {
             Output output = outputArr[j];
             int retCode = new Integer(output.getFault()[0].getCode()).intValue();
             if (retCode != 0) {
                 return retCode;
             }
             // 保护组ID
             String groupId = output.getPartValue("groupID");

             rtnRowParams = null;
             // Linear search for the row whose "groupId" parameter equals the reply's groupID.
             // Rows without that parameter are skipped.
             int m = rowparas.length;
             for (int i = 0; i < m; i++) {
                 if ((rowparas[i].getParam("groupId") != null)
                     && (rowparas[i].getParam("groupId").getValue() != null)
                     && rowparas[i].getParam("groupId").getValue().equals(groupId)) {
                     rtnRowParams = rowparas[i];
                     break;
                 }
             }

             // A reply whose group matches no row is dropped without error.
             if (rtnRowParams != null) {

                 String value = output.getPartValue("protectUnit");
                 int protectUnit = Integer.parseInt(value);
                 
                 String switchStatue = output.getPartValue("switchrequest");

                 String endIndication = output.getPartValue("endIndication");
                 
                 String protectidstr = output.getPartValue("reserveByte");
                 // The protocol state is read only from the first reply (j == 0), taken from the
                 // "switchStatue" part. The per-unit switch status below comes from
                 // "switchrequest".
                 if (j == 0) {
                     // 获取保护协议状态
                     rtnRowParams.addParam("protocol", output.getPartValue("switchStatue"));
                 }
                 int protectid = Integer.parseInt(protectidstr);
                 // A reserveByte of 255 stores an empty protected-unit value. Any other number is
                 // used as a unit index into the line names stored by the board-map handler.
                 if (protectid == 255){
                     rtnRowParams.addParam("protectedunit" + protectUnit, "");
                 } else{
                     // Example: reserveByte "1" and protectUnit 0 copy the row's "line1" value
                     // into "protectedunit0".
                     String v = rtnRowParams.getParam("line"+protectid).getValue();
                     rtnRowParams.addParam("protectedunit" + protectUnit, v);
                 }
                 rtnRowParams.addParam("switchStatue" + protectUnit, switchStatue);
                 rtnRowParams.addParam("endIndication" + protectUnit, endIndication);

             }
         }
         return 0;
	 }

	 /**
	  * Stores each protection unit's slot, port and display name in the matching group row.
	  * Example: protectUnit 2, slot "3" and port "1" give slot2="3", port2="1" and line2 set to
	  * the name built by getname. It returns the first non-zero reply code, otherwise 0.
	  */
	 private int handelgruopmap(Operation operation)
	 {
	     // 一次查询得到的保护组行
	     RowParams[] rowparas_nj1 = outputData.getBussinessParams().getRowParams();
	     
	     // 某个主用保护组所对应的信息
	     RowParams rtnRowParams_nj1 = null;
	     // 从操作中获取输出内容
	     Output[] outputArr_nj1 = operation.getOutput();
	     for (int j = 0; j < outputArr_nj1.length; j++) {
	         Output output_nj1 = outputArr_nj1[j];
	         int retCode = (new Integer(output_nj1.getFault()[0].getCode())).intValue();
	         if (retCode != 0) {
	             return retCode;
	         }
	         // 保护组ID
	         String groupId = output_nj1.getPartValue("groupID");

	         rtnRowParams_nj1 = null;
	         int m = rowparas_nj1.length;
	         for (int i = 0; i < m; i++) {
	             if ((rowparas_nj1[i].getParam("groupId") != null)
	                     && (rowparas_nj1[i].getParam("groupId").getValue() != null)
	                     && rowparas_nj1[i].getParam("groupId").getValue().equals(groupId)) {
	                 rtnRowParams_nj1 = rowparas_nj1[i];
	                 break;
	             }
	         }

	         if (rtnRowParams_nj1 != null) {

	             String value = output_nj1.getPartValue("protectUnit");
	             int protectUnit = (new Integer(value)).intValue();

	             
	             //得到要加到表格中的值
	             String slotid = output_nj1.getPartValue("slotid");

	             String port = output_nj1.getPartValue("port");

                 rtnRowParams_nj1.addParam("slot" + protectUnit, slotid);
                 rtnRowParams_nj1.addParam("port" + protectUnit, port);
                 
                 // These line names are what handelgruopstate later copies into protected-unit
                 // fields.
                 rtnRowParams_nj1.addParam("line" + protectUnit,getname(slotid, port));
	             
	              
	         }
	     }
	     return 0;
	 }
	
	 /**
	  * Builds a display name of the form slot-boardTypeName-portName from the element's
	  * configuration data. Both arguments must be decimal integers, or parsing throws.
	  */
	 private String getname(String slotid ,String port){
	     
	     int slotidt = (new Integer(slotid)).intValue();
	     
	     int portt = (new Integer(port)).intValue();

	     TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotidt);
	     // If the slot has no board in the configuration data, the name is empty instead of partly
	     // filled.
	     if (board == null) return "";

	     int boardtype = board.getBoardType();

	         String portname = TEConfigurationDataMgr.getInstance()
	                 .getPortName(neid, slotidt, boardtype, portt);

	     String boardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);

	     StringBuffer name = new StringBuffer();
	     // The original slot string is used, not the parsed int, so a value such as "03" keeps its
	     // leading zero.
	     name.append(slotid).append("-").append(boardname).append("-").append(portname);
	     return name.toString();
	 }
	 /**
	  * Copies each group's revertive (wait-to-restore) time into its row as a normalized integer
	  * string. It returns the first non-zero reply code, otherwise 0.
	  */
	 private int handelwtr(Operation operation)
	 {
         RowParams[] rowparas = outputData.getBussinessParams().getRowParams();
         
         // 某个主用保护组所对应的信息
         RowParams rtnRowParams = null;
         // 从操作中获取输出内容
         Output[] outputArr = operation.getOutput();
         for (int j = 0; j < outputArr.length; j++) {
             Output output = outputArr[j];
             int retCode = (new Integer(output.getFault()[0].getCode())).intValue();
             if (retCode != 0) {
                 return retCode;
             }
             // 保护组ID
             String groupId = output.getPartValue("groupID");

             rtnRowParams = null;
             int m = rowparas.length;
             for (int i = 0; i < m; i++) {
                 if ((rowparas[i].getParam("groupId") != null)
                     && (rowparas[i].getParam("groupId").getValue() != null)
                     && rowparas[i].getParam("groupId").getValue().equals(groupId)) {
                     rtnRowParams = rowparas[i];
                     break;
                 }
             }

             if (rtnRowParams != null) {

                 String value = output.getPartValue("revertiveTime");
                 int mode = (new Integer(value)).intValue();
                 rtnRowParams.addParam("revertiveTime", mode + "");
                 
             }
         }
         return 0; 
	 }
    /**
     * Copies the multi-ring cross-connect state into the matching row. It always returns 0.
     */
    private int handelccstate(Operation operation) {
        RowParams[] rowparas = outputData.getBussinessParams().getRowParams();

        RowParams rtnRowParams = null;
        // 从操作中获取输出内容
        Output[] outputArr = operation.getOutput();
        for (int j = 0; j < outputArr.length; j++) {
            Output output = outputArr[j];
            int retCode = (new Integer(output.getFault()[0].getCode())).intValue();
            // Unlike the other handlers, a failed reply is skipped here rather than returned, so
            // an error in this query never stops the others.
            if (retCode != 0) {
                continue;
            }
            // 保护组ID
            String groupId = output.getPartValue("groupID");

            rtnRowParams = null;
            int m = rowparas.length;
            for (int i = 0; i < m; i++) {
                if ((rowparas[i].getParam("groupId") != null)
                    && (rowparas[i].getParam("groupId").getValue() != null)
                    && rowparas[i].getParam("groupId").getValue().equals(groupId)) {
                    rtnRowParams = rowparas[i];
                    break;
                }
            }

            if (rtnRowParams != null) {

                String value = output.getPartValue("ccstate");
                int ccstate = (new Integer(value)).intValue();
                rtnRowParams.addParam("ccstate", ccstate + "");

            }
        }
        return 0;
    }
	 
	 /**
	  * Stores the SD enable flag for each matching group row. It returns the first non-zero reply
	  * code, otherwise 0.
	  */
	 private int handelSd(Operation operation)
	 {
         RowParams[] rowparas = outputData.getBussinessParams().getRowParams();
         
         // 某个主用保护组所对应的信息
         RowParams rtnRowParams = null;
         // 从操作中获取输出内容
         Output[] outputArr = operation.getOutput();
         for (int j = 0; j < outputArr.length; j++) {
             Output output = outputArr[j];
             int retCode = (new Integer(output.getFault()[0].getCode())).intValue();
             if (retCode != 0) {
                 return retCode;
             }
             // 保护组ID
             String groupId = output.getPartValue("groupID");

             rtnRowParams = null;
             int m = rowparas.length;
             for (int i = 0; i < m; i++) {
                 if ((rowparas[i].getParam("groupId") != null)
                     && (rowparas[i].getParam("groupId").getValue() != null)
                     && rowparas[i].getParam("groupId").getValue().equals(groupId)) {
                     rtnRowParams = rowparas[i];
                     break;
                 }
             }

             if (rtnRowParams != null) {
                 String value = output.getPartValue("sdEnable");
                 int mode = (new Integer(value)).intValue();
                 rtnRowParams.addParam("sdEnable", mode + "");
             }
         }
         return 0;
     
	 }
	 
    /**
     * Looks up the message text for the code through the element-specific lookup and sets it on
     * the output. Code 0 is also used for the empty and inactive cases.
     */
    private void setErrorDate(int retCode) {
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, retCode));

    }
}
