/*
 * Turns the results of a batched Ethernet E-Line service query into a Datainterface of rows for
 * display. produceOutput reads the first batch's operations: the first, the second and possibly a
 * last QinQ-link operation. It builds rows from each one that reports fault code "0". It then
 * queries the protection PW and the dual-active pair PW of the first working PW and adds each as
 * its own row. addPWParam, addProtectPWRow and fillQueryTunnelOper share the inherited neid,
 * batches and tunnelMap state, so produceOutput must set neid and batches before any row is built.
 * fillQueryTunnelOper replaces the raw tunnel index in a PW output with a tunnel type and id,
 * asking the NE and caching the answer in tunnelMap.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_u2kv1r3c00;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_u2kv1r2c01.TEQueryEthResOutProducer;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEBatchOperations;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEEthUtil;
import com.huawei.nglct.util.datastruct.TEReturnValue;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

/**<br/>类说明:查询以太服务后，解析查询结果.<br/>
 *以太服务查询结果
 *
 */
public class TEQueryEthResOutputProducer extends TEQueryEthResOutProducer 
{
    /**<br/>函数功能说明:根据批量查询结果创建输出.<br/>
     * @param neID 网元ID
     * @param batches 批量查询结果
     * @return 输出
     */
    public Object produceOutput(int neID,List<TEBatchOperations> batches)
    {
    	// neid is an inherited field, and fillQueryTunnelOper and addProtectPWRow read it for
    	// their NE queries. It is assigned first so every later step targets this NE.
    	neid = neID;
    	
        Datainterface dataInterface = new Datainterface();
        
        BussinessParams bParams = new BussinessParams();
        
        // Rows appended later to bParams's row list become part of the returned object through
        // this link.
        dataInterface.setBussinessParams(bParams);
        
        // Only the first batch is parsed here; its operation list holds the first query at index
        // 0, the second at index 1, and possibly the QinQ-link query last.
        TEBatchOperations batch = batches.get(0);
        
        List<Operation> ceOpers = batch.operations;
        
        List<RowParams> vnniRows = null;
        
        // Kept in the field so addPWParam can find a PW's batch by key through
        // TEEthUtil.findBatch.
        this.batches = batches;
        
        int size = batches.size();
        
        if(size > 0)
        {         
            // Rows are built only when the first operation's fault code is exactly "0". Any other
            // code, including 38662 and 42326, skips this block.
            String ceOperationErrorCode = ceOpers.get(0).getOutput(0).getFault(0).getCode();
            if (!"38662".equals(ceOperationErrorCode)
                    && !"42326".equals(ceOperationErrorCode)
                    && String.valueOf(0).equals(ceOperationErrorCode))
            {
            	// The same operation is passed as both operation arguments, and this producer is
            	// handed over too.
            	List<RowParams> rowParams = TEEthUtil.createBlock(neID, this, true,
            			ceOpers.get(0), ceOpers.get(0));
            	
            	bParams.getRowParamList().addAll(rowParams);
            }
            
            // Same test on the second operation. Its rows are also kept in vnniRows because they
            // supply the working PW for the protection lookup below.
            String vnniOperErrorCode = ceOpers.get(1).getOutput(0).getFault(0).getCode();
           if (!"38662".equals(vnniOperErrorCode)
        		   && !"42333".equals(vnniOperErrorCode)
        		   && String.valueOf(0).equals(vnniOperErrorCode))
        	{   		  
        	   vnniRows = TEEthUtil.createBlock(neID, this, true, 
        			   ceOpers.get(1), ceOpers.get(1));
        	   
        	   bParams.getRowParamList().addAll(vnniRows);
        	} 
           
           //最后一个操作为NSCMD_SERVICE_GET_QINQLINK_EX且成功时，解析其结果
           Operation lastOper = batch.operations.get(batch.operations.size()-1);
           // Both the name and a fault code of "0" on the final operation are required. For
           // example, a batch whose last operation is another query adds nothing here.
           if("NSCMD_SERVICE_GET_QINQLINK_EX".equals(lastOper.getName()) && ceOpers.get(batch.operations.size()-1).getOutput(0).getFault(0).getCode().equals(String.valueOf(0)))
           {
               List<RowParams> rowParams = TEEthUtil.createBlock(neID, this, true,
                       ceOpers.get(batch.operations.size()-1), ceOpers.get(batch.operations.size()-1));
               
               bParams.getRowParamList().addAll(rowParams);
           }
           
         //如果保护伪线非空，则显示
    		if(vnniRows != null && !vnniRows.isEmpty()){
    			// The pwID of the first row built from the second operation is taken as the
    			// working PW whose protection is searched.
    			String workPwID = vnniRows.get(0).getParam("pwID").getValue();
    			// Mode 0 asks for the protection PW of this working PW. A null result means none
    			// is configured and no protect row is added.
    			String protectPwIndex = TEEAggrUtil.getProtectpwByWorkPwID(neid, workPwID,
    			        0);
    			if(protectPwIndex != null){
    				// The fully qualified name is needed because the imported ethcommon TEEthUtil
    				// shadows this package's class of the same name.
    				List<Operation> protectOperList = com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_u2kv1r3c00.TEEthUtil.queryPWInfo(protectPwIndex,neid);
    				// The protect row is built only when the send succeeds.
    				OperationResult protectResult = TENECommMgr.getInstance().sendCommand(neid,
    				        (ArrayList<Operation>)protectOperList, 50);
    				// retCode 0 only says the command batch was sent. The individual operation
    				// fault codes are not checked before the row is built.
    				if (0 == protectResult.retCode) {
    				    //查询出来的隧道填充的是隧道ID，这里需要转换为隧道名称，查询原理是把隧道ID发给网元，网元返回隧道的name和其它，
    				    //把隧道名称和其它组合，返回Output。
    				    Operation pwinfo = protectOperList.get(0);
    				    // The tunnel parts on the PW info output must be rewritten before
    				    // addProtectPWRow copies tunneltype, tunnelid and tunnelid_e from it.
    				    fillQueryTunnelOper(pwinfo.getOutput(0));
    				    addProtectPWRow(bParams, protectOperList);
    				}
    			}
    			//双主用
    			String protectPwIndexPair = TEEAggrUtil.getProtectpwByWorkPwID(neid, workPwID, 1);
                 if(protectPwIndexPair != null){
                     List<Operation> protectOperList = com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_u2kv1r3c00.TEEthUtil.queryPWInfo(protectPwIndexPair,neid);
                     OperationResult pairResult = TENECommMgr.getInstance().sendCommand(neid,
                             (ArrayList<Operation>)protectOperList, 50);
                     if (0 == pairResult.retCode) {
                         //查询出来的隧道填充的是隧道ID，这里需要转换为隧道名称，查询原理是把隧道ID发给网元，网元返回隧道的name和其它，
                         //把隧道名称和其它组合，返回Output。
                         Operation pwinfo = protectOperList.get(0);
                         fillQueryTunnelOper(pwinfo.getOutput(0));
                         addProtectPWRow(bParams, protectOperList);
                     }
                 }
    		}
        }
        
        // The returned error code is "0" in every case, even when some queries above failed and
        // added no rows.
        ErrorMessage errorMessage = new ErrorMessage();
        errorMessage.setErrorcode("0");
        errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(0));
        
        dataInterface.setErrorMessage(errorMessage);
        
        return dataInterface;
    }
    
    /**
     * Builds the working PW row from the PW batch that matches this output's carrierID3. It relies
     * on the batch's operations sitting at fixed positions: 0 for PW info, 1 for control word, 2
     * for CC/VCCV, 3 for states, 4 for enable state, 5 for TPID, 6 for VLAN, 8 for PW OAM enable
     * and 9 for OAM attributes.
     */
    protected void addPWParam(Output output, RowParams row) 
	{
		// The lookup key has the form "0:0:<carrierID3>". For example, a carrierID3 of 12 gives
		// "0:0:12".
		StringBuilder pwnameBuffer = new StringBuilder();
		pwnameBuffer.append("0");
		pwnameBuffer.append(":");
		pwnameBuffer.append("0");
		pwnameBuffer.append(":");
		String pwindex = output.getPart("carrierID3").getValue();
		pwnameBuffer.append(pwindex);
		TEBatchOperations pwbatch = TEEthUtil.findBatch(batches, pwnameBuffer.toString());
		
	     // 查询 PW 属性，按批量中操作的位置取
		Operation pwInfos = pwbatch.operations.get(0); 
		
		Operation cwInfos = pwbatch.operations.get(1);  
		
		Operation ccvcInfos = pwbatch.operations.get(2);  
		
		Operation pwStates = pwbatch.operations.get(3); 
		
		Operation pwEnableStates = pwbatch.operations.get(4);
		
		Operation tpidInfos = pwbatch.operations.get(5);
		
		Operation vlanInfos = pwbatch.operations.get(6);

        // Position 7 of the PW batch is not read.
        Operation pwOamEnable = pwbatch.operations.get(8);	
        
        Operation oamAttr = pwbatch.operations.get(9);
        //伪线查询结果填充隧道id和隧道名称
        fillQueryTunnelOper(pwInfos.getOutput(0));
        
		// Reading the PW attributes happens after fillQueryTunnelOper so that the tunnel parts
		// read further down are already converted.
		Param param = new Param("pwID", TEEthUtil.findPwAttr(
				pwInfos.getOutput(), 
				"pwID"));
		row.addParam(param);
		
		// workState "1" marks the working PW; addProtectPWRow uses "2" for the protection PW.
		param = new Param("workState", String.valueOf("1"));
		row.addParam(param);
		
		param = new Param("pwIndex", TEEthUtil.findPwAttr(
				pwInfos.getOutput(),
				"pwIndex"));
		row.addParam(param);
		
		param = new Param("pwSignalType", TEEthUtil.findPwAttr(
				pwInfos.getOutput(),
				"pwSignalType"));
		row.addParam(param);
		
		// 业务模式
		param = new Param("serviceType", TEEthUtil.findPwAttr(
				pwInfos.getOutput(),
				"serviceType"));
		row.addParam(param);
		
		// pw方向
		param = new Param("direction", TEEthUtil.findPwAttr(
				pwInfos.getOutput(),
				"direction"));
		row.addParam(param);
		
		param = new Param("pwEncapsType", TEEthUtil.findPwAttr(
				pwInfos.getOutput(),
				"pwEncapsType"));
		row.addParam(param);
		
		param = new Param("pwIngressLabel", TEEthUtil.findPwAttr(
				pwInfos.getOutput(),
				"pwIngressLabel"));
		row.addParam(param);
		
		param = new Param("pwEgressLabel", TEEthUtil.findPwAttr(
				pwInfos.getOutput(),
				"pwEgressLabel"));
		row.addParam(param);
		
		param = new Param("oppositeLsrID", TEEthUtil.findPwAttr(
				pwInfos.getOutput(),
				"oppositeLsrID"));
		row.addParam(param);
		
        // The tunnel values are read with findAttr from output 0 because fillQueryTunnelOper wrote
        // them onto that single output.
        param = new Param("tunneltype", TEEthUtil.findAttr(
                pwInfos.getOutput(0), "tunneltype"));
        row.addParam(param);
        
        param = new Param("tunnelid", TEEthUtil.findAttr(
                pwInfos.getOutput(0), "tunnelid"));
        row.addParam(param);
        
        //controlWord
        param = new Param("controlWord", TEEthUtil.findPwAttr(
                cwInfos.getOutput(),
                "controlWord"));
        row.addParam(param);
        
        //ctrlChanType
        param = new Param("ctrlChanType", TEEthUtil.findPwAttr(
                ccvcInfos.getOutput(),
                "ctrlChanType"));
        row.addParam(param);
        
        //vccv
        param = new Param("vccv", TEEthUtil.findPwAttr(
                ccvcInfos.getOutput(),
                "vccv"));
        row.addParam(param);
      
        //requestVLAN
        param = new Param("requestVLAN", TEEthUtil.findPwAttr(
                vlanInfos.getOutput(),
                "requestVLAN"));
        
        // An empty VLAN result is shown as "-" rather than as a blank cell.
        if(param.getValue().isEmpty())
        {
            param.setValue("-");
        }
        
        row.addParam(param);
        
        //localWorkingStat
        param = new Param("localWorkingStat", TEEthUtil.findPwAttr(
                pwStates.getOutput(),
                "localWorkingStat"));
        
        row.addParam(param);
        
        //remoteWorkingStat
        param = new Param("remoteWorkingStat", TEEthUtil.findPwAttr(
                pwStates.getOutput(),
                "remoteWorkingStat"));
        
        row.addParam(param);
        
      //compWorkingStat
        param = new Param("compWorkingStat", TEEthUtil.findPwAttr(
                pwStates.getOutput(),
                "compWorkingStat"));
        
        row.addParam(param);
        
        //enableState
        param = new Param("enableState", TEEthUtil.findPwAttr(
                pwEnableStates.getOutput(),
                "enableState"));
        
        row.addParam(param);
        
        // 伪线状态
        param = new Param("active",
                "-");
        // active and tunnelpolicy are not queried; they are filled with "-".
        row.addParam(param);
        
        // 伪线优先级
        param = new Param("tunnelpolicy",
                "-");
        row.addParam(param);
        //tpID,tunnelid_e
        param = new Param("tpID", TEEthUtil.findPwAttr(
                tpidInfos.getOutput(),
                "tpID"));        
        row.addParam(param);
        
        // tunnelid_e holds the egress tunnel value set by handleTunnelId, or the cached tunnel id
        // when the cache was hit.
        param = new Param("tunnelid_e", TEEthUtil.findAttr(
                pwInfos.getOutput(0), "tunnelid_e"));
        row.addParam(param);
        
        //增加PW OAM的enableState查询结果回显
        param = new Param("pwoamEnableState", TEEthUtil
                .findPwAttr(pwOamEnable.getOutput(), 
                        "enableState"));
        // The PW OAM enable state is stored as pwoamEnableState so it does not clash with the PW's
        // own enableState.
        row.addParam(param);
        
        param = new Param("checkMode", TEEthUtil
                .findPwAttr(oamAttr.getOutput(), "checkMode"));
        row.addParam(param);
        
        // The parameter name is kept exactly as the OAM output part is named.
        param = new Param("pagcketType", TEEthUtil
                .findPwAttr(oamAttr.getOutput(), "pagcketType"));
        row.addParam(param);
        
        param = new Param("checkPeriod", TEEthUtil
                .findPwAttr(oamAttr.getOutput(), "checkPeriod"));
        row.addParam(param);
        
        // Clearing the cache after each row means a later fillQueryTunnelOper call queries the NE
        // again rather than reusing entries from this row.
        tunnelMap.clear();
	}
    
    //查询出保护伪线的属性，作为一行添加到结果中
	protected void addProtectPWRow(BussinessParams bussinessParams, List<Operation> protectOperList) {
		// The protection row reads the same fixed positions as the working row, positions 0 to 6,
		// from the list returned by queryPWInfo.
		RowParams row = new RowParams();
		Output pwInfoOutput = protectOperList.get(0).getOutput(0);
		Operation pwEnableOper = protectOperList.get(4);
		Operation controlWordOper = protectOperList.get(1);
		Operation ccvcOper = protectOperList.get(2);
		Operation pwStateOper = protectOperList.get(3);
		// tpID is added only when the NE supports the TPID attribute, so position 5 is read only
		// in that case.
		if (TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_MSTP_ELINE",  "TE_ATTR_SUPPORT_TPID")){
			Operation tpidInfos = protectOperList.get(5);
			row.addParam("tpID", TEEthUtil.findPwAttr(
	                tpidInfos.getOutput(),
	                "tpID"));   
		}
		Operation reqVlanOper = protectOperList.get(6);
		// The block value "dataProtectpw" tells this row apart from the rows built by createBlock.
		row.addParam("block", "dataProtectpw");
		row.addParam("pwID", pwInfoOutput.getPartValue("pwID"));
		row.addParam("workState", "2");
		// pwIndex and enableState are taken from the enable-state output at position 4, not from
		// the PW info output.
		row.addParam("pwIndex", pwEnableOper.getOutput(0).getPartValue("pwIndex"));
		row.addParam("enableState", pwEnableOper.getOutput(0).getPartValue("enableState"));
		row.addParam("pwSignalType", pwInfoOutput.getPartValue("pwSignalType"));
		row.addParam("serviceType", pwInfoOutput.getPartValue("serviceType"));
		row.addParam("direction", pwInfoOutput.getPartValue("direction"));
		row.addParam("pwEncapsType", pwInfoOutput.getPartValue("pwEncapsType"));
		row.addParam("pwIngressLabel", pwInfoOutput.getPartValue("pwIngressLabel"));
		row.addParam("pwEgressLabel", pwInfoOutput.getPartValue("pwEgressLabel"));
		row.addParam("oppositeLsrID", pwInfoOutput.getPartValue("oppositeLsrID"));
		row.addParam("tunneltype", pwInfoOutput.getPartValue("tunneltype"));
		row.addParam("tunnelid", pwInfoOutput.getPartValue("tunnelid"));
		row.addParam("tunnelid", pwInfoOutput.getPartValue("tunnelid"));
		row.addParam("tunnelid_e", pwInfoOutput.getPartValue("tunnelid_e"));
		row.addParam("controlWord", controlWordOper.getOutput(0).getPartValue("controlWord"));
		row.addParam("vccv", ccvcOper.getOutput(0).getPartValue("vccv"));
		row.addParam("ctrlChanType", ccvcOper.getOutput(0).getPartValue("ctrlChanType"));
		//工作状态
		row.addParam("localWorkingStat", pwStateOper.getOutput(0).getPartValue("localWorkingStat"));
        row.addParam("remoteWorkingStat", pwStateOper.getOutput(0).getPartValue("remoteWorkingStat"));
        row.addParam("compWorkingStat", pwStateOper.getOutput(0).getPartValue("compWorkingStat"));
        String requestVlan = TEEthUtil.findPwAttr(
                reqVlanOper.getOutput(),
                "requestVLAN");
        // An empty VLAN becomes "-", matching the working row.
        requestVlan = requestVlan.isEmpty() ? "-" : requestVlan;
        row.addParam("requestVLAN", requestVlan);
        row.addParam("active", "-");
        row.addParam("tunnelpolicy", "-");
		bussinessParams.addRowParams(row);
	}
    
	//隧道id查询隧道名称
	protected void fillQueryTunnelOper(Output output){
		// The three tunnel parts are added empty first. If no tunnel query succeeds they stay
		// empty, and the callers can still read them.
		addPart(output, "tunneltype", "");
		addPart(output, "tunnelid", "");
		addPart(output, "tunnelid_e", ""); //pw查询出tunnelid_e，填充隧道
		
		// Query templates for IP, GRE and MPLS tunnels, plus the PW egress tunnel, are built for
		// this NE. Clones of them are what get sent.
		Operation ipOpers = TECreateObjectFactory.getOperation(neid,
		        "NSCMD_CFG_IP_TNL_GET_TUNNEL");
		
		Input ipInput = ipOpers.getInput();
		
		Operation greOpers = TECreateObjectFactory.getOperation(neid,
		        "NSCMD_CFG_GRE_TNL_GET_TUNNEL");
		
		Input greInput = greOpers.getInput();
		
		Operation mplsOpers = TECreateObjectFactory.getOperation(neid,
		        "NSCMD_CFG_MPLS_GET_TUNNEL");
		
		Input mplsInput = mplsOpers.getInput();
		//增加查询TP隧道
		Operation egressTlOpers = TECreateObjectFactory.getOperation(neid,
                "NSCMD_PTN_MPLS_PW_GET_EGRESS_TNL");
		Input egressTlInput = egressTlOpers.getInput();
		ArrayList<Operation> operList = new ArrayList<Operation>();
		
		// 读取第一个隧道
        byte[] bytes = output.getPartValue("tunnelIndexList").getBytes();
        // Only the first tunnel index, the value read at offset 0 of tunnelIndexList, is
        // converted. It is also recorded as the tunnelindex part.
        long tunnelIndex = IOStreamConvertor.readUnSignedPositiveLong(bytes, 0);
        
        addPart(output, "tunnelindex", String.valueOf(tunnelIndex));
        
		// On a cache hit the NE is not queried, and all three tunnel parts come from the cached
		// type and id.
		if (tunnelMap.containsKey(tunnelIndex)) {
			// 说明有缓存
			TEReturnValue rValue = tunnelMap.get(tunnelIndex);
			output.setPartValue("tunneltype", rValue.strValue);
			output.setPartValue("tunnelid",
					String.valueOf(rValue.intValue));
			// On a cache hit tunnelid_e receives the same id as tunnelid, unlike the queried path,
			// which takes it from the egress operation.
			output.setPartValue("tunnelid_e",
                    String.valueOf(rValue.intValue));
			return;
		}
		
		//增加查询TP隧道
		egressTlInput.setPartValue("pwIndex", output.getPartValue("pwIndex"));
        // The egress query is placed first so that handleTunnelId processes it before it stops at
        // the first successful tunnel query.
        operList.add(egressTlOpers.clone());
        
		ipInput.setPartValue("tunnelindex", String.valueOf(tunnelIndex));
		// Each template is cloned after its input is set, so the list holds operations that each
		// carry that input.
		operList.add(ipOpers.clone());
		
		greInput.setPartValue("tunnelindex", String.valueOf(tunnelIndex));
		operList.add(greOpers.clone());
		
		mplsInput.setPartValue("tunnelindex", String.valueOf(tunnelIndex));
		operList.add(mplsOpers.clone());
		
		// Four operations are always added above, so the command is always sent.
		if (!operList.isEmpty()) {
			OperationResult result = TENECommMgr.getInstance()
					.sendCommand(neid, operList, 20);
			// If the send fails, the parts keep their empty placeholder values.
			if (0 == result.retCode) {
				// 如果命令发送成功，则处理
				handleTunnelId(operList, output);
			}
		}
	}
	
	 /**<br/>函数功能说明:处理隧道ID查询结果，转化为隧道名称.<br/>
     * @param operationList 操作命令列表
     * @param output 输出结果
     */
    protected void handleTunnelId(ArrayList operationList, Output output)
    {
        // Walks the operations in the order they were sent and uses only those whose fault code is
        // 0. The egress result fills tunnelid_e, and the first successful IP, GRE or MPLS result
        // sets the tunnel type and id and ends the loop. For example, if IP fails and GRE
        // succeeds, tunneltype becomes "NSCMD_CFG_GRE_TNL_GET_TUNNEL" and the MPLS result is
        // ignored.
        TEReturnValue rValue = null;
        Output tmpOutput = null;
        Operation operation = null;
        String tunnelType = null;
        int errCode = 0;
        
        int size = operationList.size();
        
        for (int i = 0; i < size; i++)
        {
            operation = (Operation)operationList.get(i);
            
            tmpOutput = operation.getOutput(0);
            
            // Integer.valueOf throws NumberFormatException if a fault code is not numeric.
            errCode = Integer.valueOf(tmpOutput.getFault(0).getCode());
            
            if (0 == errCode)
            {
            	if(!"NSCMD_PTN_MPLS_PW_GET_EGRESS_TNL".equals(operation.getName())){
            		// The tunnel type shown is the name of the query operation that succeeded.
            		tunnelType = operation.getName();
    	            long tunnelIdx = Long.valueOf(tmpOutput.getPartValue("tunnelindex"));
    	            
    	            int tunnelId = Integer.valueOf(tmpOutput.getPartValue("tunnelid"));
    	            
    	            rValue = new TEReturnValue();
    	            
    	                rValue.strValue = tunnelType;
    	            rValue.intValue = tunnelId;
    	            
    	            output.setPartValue("tunneltype", rValue.strValue);
    	            output.setPartValue("tunnelid",
    	                    String.valueOf(rValue.intValue));
    	            
    	            // The cache key is the tunnelindex taken from the NE's answer, and
    	            // fillQueryTunnelOper looks it up on its next call.
    	            tunnelMap.put(tunnelIdx, rValue);
    	            // Stopping here leaves any later tunnel query results unused.
    	            break;
            	}else{
            		// The egress operation only supplies tunnelid_e; it never sets the tunnel type
            		// or adds a cache entry.
            		output.setPartValue("tunnelid_e", tmpOutput.getPartValue("tunnelid_e"));
            	}
             
            }
        }
    }
}
