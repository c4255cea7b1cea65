/*
 * Creates an ingress QoS policy on an NE in three rounds of commands, each sent through
 * TENECommMgr with a 60-second timeout. The input rows are laid out as row 0 for the policy
 * itself, rows 1 to queueLen for queues, and the remaining rows for classifiers. Round one creates
 * the policy and takes back the NE's policy id. Round two sets WFQ, creates the queues with their
 * drop settings and creates the classifiers. Round three sets ACL, forward type, CAR, color mode
 * and per-color handling for each classifier. Between rounds two and three, successful classifier
 * results are stored in TEClassifierMgr and in cIdMap, which round three reads to address each
 * classifier by the NE's id.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy_v2r8c01.vunipolicy;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.ip.ptn.policy.TEPolicyConsts;
import com.huawei.nglct.nemgr.ip.ptn.policy.classifier.TEClassifierData;
import com.huawei.nglct.nemgr.ip.ptn.policy.classifier.TEClassifierMgr;
import com.huawei.nglct.nemgr.ip.ptn.policy.classifier.TERuleData;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 描述：创建UNI接入点入口侧Policy。<br>
 */
public class TECreateIngressPolicyBean extends TENEExplorerBean {
	// 超时时间
	private static final int TIME_OUT = 60;
	
	/**
	 * Overwritten from row 0 on each call and sent as policyType in every command of all three
	 * rounds.
	 */
	private String policyType = "2";
	/**
	 * Starts as the id from row 0 and is replaced by the id the NE returns once the policy is
	 * created, so rounds two and three use the NE's id.
	 */
	private String policyId = "";
	/**
	 * Maps a classifier row index, as a decimal string, to the NE-side classifier id; filled in
	 * performBussinessProcess and read by constructThirdOperationList.
	 */
	Map<String, String> cIdMap = null;
	
	/**
	 *  描述：打包队列数量。<br>
	 */
    private int queueLen = 0;
	/**
	 *  描述：分类器管理对象。<br>
	 */
	TEClassifierMgr classifierMgr = TEClassifierMgr.getInstance();
	
	/**
	 *  描述：语言资源。<br>
	 */
	TEResourceUtil res = null;
	
	/**
	 * <p>函数目的/功能：<br>
	 * <pre>
	 * 实现该类抽象方法performBussinessProcess（业务逻辑）：<br>
	 * 流程：
	 * 1、获取页面输入数据
	 * 2、操作网管服务器
	 * 3、获取输出数据
	 * 4、记录操作日志
	 * </pre>
	 * @param neid <pre>int：
	 * 入参描述：网元id。
	 * 合法取值：大于等于0
	 * </pre>
	 * @param subFunc <pre>SubFunc：
	 * 入参描述：任务id。
	 * </pre>
	 * @param inputData <pre>Datainterface：
	 * 入参描述：页面输入数据,Datainterface格式。
	 * </pre>
	 * @param memeryData <pre>Memeory：
	 * 入参描述：内存数据。
	 * </pre>
	 * @param user <pre>String：
	 * 入参描述：操作用户。
	 * </pre>
	 * @param ipAddress <pre>String：
	 * 入参描述：登陆ip。
	 * </pre>
	 * @return <pre>Datainterface：
	 * 返回值描述：页面输出数据。
	 * 取值范围：-、-
	 * </pre>
	 */
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData , Datainterface memeryData,
			String user, String ipAddress) {
		//设置网元id
		this.neid = neid;
		//获取任务id
		this.subfunc = subFunc;
		//获取客户端传过来的数据
		this.inputData = inputData;
		// Reset at the start of each call so ids from an earlier request do not carry over; if the
		// second send reports a non-zero code, it stays this empty map.
		cIdMap = new HashMap<String, String>();
		//得到语言资源
        res = TEGetFilePath.getResource(neid, TEPolicyConsts.POLICYRES_FILEPATH);
		//打包结果对象:业务处理结果通用错误码，错误参数，错误描述
		this.outputData  = new Datainterface();
		//命令执行结果列表
		this.operationList = new ArrayList();   
  
        //操作句柄
        Operation operat = null;
        // Stays 0 when sendCommand returns null, so a null result is handled the same as success.
        int resErrCode = 0; 

		//构造参数
		RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
		//参数:policy,参数:auto
		policyId = rowParams[0].getParam("policyId").getValue();
        policyType =  rowParams[0].getParam("policyType").getValue();
        // A policyId of "0" gives isAuto "1", and any other number gives "0"; a non-numeric id
        // makes Integer.parseInt throw.
        String isAuto = Integer.parseInt(policyId)==0?"1":"0";
        // Number of queue rows after row 0; both builders split rowParams with it, e.g. queueLen 2
        // means rows 1 and 2 are queues and rows from 3 on are classifiers.
        queueLen = Integer.parseInt(rowParams[0].getParam("queueLen").getValue());
        //操作句柄:创建Policy        
        operat = TECreateObjectFactory.getOperation(neid,"NSCMD_PTN_QOS_CRT_POLICY");
        //命令执行:创建Policy
        Input ipt = operat.getInput();
        ipt.setPartValue("policyType", policyType);
        ipt.setPartValue("isAuto", isAuto);
        ipt.setPartValue("policyId", policyId);
        ipt.setPartValue("policyName", rowParams[0].getParam("policyName").getValue());
        //将执行命令添加到列表中
        operationList.add(operat.clone());
        resErrCode = 0;
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);
		if(null != result){
			resErrCode = result.retCode;
		}
        //创建第一个Policy的执行结果
		if(resErrCode == 0){
	        // The reply is read from the list entry that was sent, not from operat.
	        Operation operation = (Operation)operationList.get(0);
	        Output opt = operation.getOutput(0);
	        // Only a first fault code of "0" in the NE reply leads on to rounds two and three;
	        // otherwise handleMessage runs on the single policy command.
	        if (opt.getFault()[0].getCode().equals("0")) {
	        	//取网元返回的policyId，并开启事务支持
	        	policyId = opt.getPartValue("policyId");
	        	subFunc.setTransSupport(true);
	        	// 组第二轮操作列表，该列表中还包括创建分类器命令操作，保存其operation结果并存放在了operationList中
	        	ArrayList scdOperationRes = constructSecondOperationList(rowParams);
	        	// constructSecondOperationList always adds the WFQ command, so this list is never
	        	// empty.
	        	if(scdOperationRes.size() > 0){
					resErrCode = 0;
					result = TENECommMgr.getInstance().sendCommand(neid, scdOperationRes, TIME_OUT);
					if(null != result){
						resErrCode = result.retCode;
					}
					if(resErrCode == 0){
						// cIdMap is recreated here when the second round reports success. The third
						// round reads it, so it must be filled before constructThirdOperationList
						// is called.
						cIdMap = new HashMap<String, String>();
						// Parsed because TEClassifierData takes numeric values; both strings must
						// be decimal.
						int pType = Integer.parseInt(policyType);
						int pId = Integer.parseInt(policyId);
						//将创建分类器命令结果添加到元素中
						int size = scdOperationRes.size();
						// row starts at queueLen and is incremented before use, so the n-th
						// classifier command maps to row queueLen+n, matching index i in
						// constructThirdOperationList; e.g. queueLen 2 gives keys "3", "4" and so
						// on.
						int row = queueLen;
			            for (int i = 0; i < size ; ++i) {
			            	operation = (Operation)scdOperationRes.get(i);
			                // 32521：创建分类器命令
			                if (operation.getCmdid() == 32521) {
			                	// Counted for every classifier command, failed or not, so each row
			                	// stays aligned with its command even when a classifier is not
			                	// created.
			                	row++;
			                	//一次操作对应一个NE操作
			                	int output = operation.getOutputCount();
			                    // Every output with fault code "0" writes the same row key, so
			                    // with several outputs the last success wins.
			                    for (int j = 0; j < output; j++) {
				                	if (operation.getOutput(j).getFault()[0].getCode().equals("0")) {
				                		String outCid = operation.getOutput(j).getPartValue("classifierId");
				                    	// The map key is the classifier row index, and the
				                    	// value is the id the NE returned. If the NE returned
				                    	// none, the sent id is used.
				                    	String inCid = operation.getInput().getPartValue("classifierId");
				                    	if(outCid == null){
				                    		outCid = inCid;
				                    	}
				                    	// These values come from the sent input, not the reply:
				                    	// relation was set from classifierMgr.getRelation(), and
				                    	// classifierRule is the NE-format rule from
				                    	// convertRule2ne.
				                    	int relationCode = Integer.parseInt(operation.getInput().getPartValue("relation"));
				                    	int order = Integer.parseInt(operation.getInput().getPartValue("classifierOrder"));
				                    	String ruleStr = operation.getInput().getPartValue("classifierRule");
				                    	int ruleId = 0;
				                    	// ruleId stays 0 when the reply carries no ruleId part.
				                    	String ruleIdStr = operation.getOutput(j).getPartValue("ruleId");
				                    	if(ruleIdStr != null){
				                    		ruleId = Integer.parseInt(ruleIdStr);
				                    	}
				                    	// 记录前端classifierId与网元侧classifierId的对应关系
				                    	cIdMap.put(String.valueOf(row), outCid);
				                    	// outCid must be a decimal string here, or
				                    	// Integer.parseInt throws.
				                    	TEClassifierData datas = new TEClassifierData(pType, pId, Integer.parseInt(outCid));
				                    	datas.setClassifierOrder(order);
				                    	datas.setRelation(relationCode);
				                    	TERuleData ruleData = new TERuleData(neid, ruleId, ruleStr);
				                    	ruleData.setRuleStr(ruleStr);
				                    	datas.addRule(ruleData);
				                    	// Records the created classifier, with its order, relation
				                    	// and single rule, in the shared TEClassifierMgr instance.
				                    	classifierMgr.addClassifier(datas);
				                	}
			                    }			                	
			                }
			            }
					}
		        	// Round-two operations are appended after the policy command so handleMessage
		        	// gets every command in send order; this step and round three run whether or
		        	// not the second send returned 0.
		        	operationList.addAll(scdOperationRes);
		        	// 组第三轮操作列表
		        	ArrayList trdOperationRes = constructThirdOperationList(rowParams);
		        	// The third send's return code is not checked; its outcome reaches the page
		        	// only through the operations appended to operationList.
		        	if(trdOperationRes.size() > 0){
						resErrCode = 0;
						result = TENECommMgr.getInstance().sendCommand(neid, trdOperationRes, TIME_OUT);
						if(null != result){
							resErrCode = result.retCode;
						}
		        	}
		        	operationList.addAll(trdOperationRes);		

		        }	        	
	        } 
	        //处理命令返回结果
	        handleMessage(neid, operationList, subFunc, this.getFilterErrorCodeList());
		}else{
			// Reached only when the first send's return code is non-zero; the text is looked up by
			// that code.
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(resErrCode));
		}
		// The operation log is written on both the success path and the failure path.
		if(this.isNeedOperationlog()){
			this.writeLog(neid, subfunc, inputData, user, ipAddress, outputData, true);
		}
		//返回数据
		return outputData;
	}
	/**
	 * <p>函数目的/功能：<br>
	 * <pre>
	 * 创建wfq列表,包括wfq参数、多个队列参数和分类器
	 * 流程：
	 * </pre>
	 * @param rowParams <pre>RowParams[]：
	 * 入参描述：参数对象集合，其内部封装
	 * 合法取值：-、-
	 * </pre>
	 * @return <pre>ArrayList：
	 * 返回值描述：命令执行列表，包括创建wfq参数、队列命令和创建分类器命令。
	 * 取值范围：-、-
	 * </pre>
	 */
	private ArrayList constructSecondOperationList(RowParams[] rowParams) {
		// Builds, in this order, one WFQ command from row 0, then a create-queue command and a
		// drop command for each queue row, then one create-classifier command for each classifier
		// row; performBussinessProcess maps results back to rows by counting only the classifier
		// commands, so the order matters.
		ArrayList operationList = new ArrayList();
		Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_POLICY_WFQSCHEDULE");
		Input ipt = operation.getInput();
		ipt.setPartValue("policyType", policyType);
		ipt.setPartValue("auto_setname", "0");
		ipt.setPartValue("policyId_setname", policyId);
		ipt.setPartValue("auto_setwfq", "0");
		ipt.setPartValue("wfqPolicy", rowParams[0].getParam("wfqPolicy").getValue());
        operationList.add(operation.clone());
		// Covers rows 1 to queueLen inclusive; rowParams must hold at least queueLen+1 rows, or
		// indexing throws.
		for (int i = 1; i <= queueLen; i++) {
			operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_CRT_POLICY_QUEUE");
			ipt = operation.getInput();
			ipt.setPartValue("policyType", policyType);
			ipt.setPartValue("auto_crtqueue", "0");
			ipt.setPartValue("policyId_crtqueue", policyId);
			ipt.setPartValue("type_crtqueue", rowParams[i].getParam("queueType").getValue());
			ipt.setPartValue("cir_crtqueue", rowParams[i].getParam("cir").getValue());
			ipt.setPartValue("cbs_crtqueue", rowParams[i].getParam("cbs").getValue());
			ipt.setPartValue("pir_crtqueue", rowParams[i].getParam("pir").getValue());
			ipt.setPartValue("pbs_crtqueue", rowParams[i].getParam("pbs").getValue());
	        operationList.add(operation.clone());
			
			operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_POLICY_QUEUE_DROP");
            String dropTail = rowParams[i].getParam("dropTail").getValue();
            // An empty or "undefined" tail-drop value from the page is replaced by 65535.
            if(dropTail.equals("") || dropTail.equals("undefined")){
            	dropTail = "65535"; 
            }
            String dropWred = rowParams[i].getParam("dropWred").getValue();
            // dropWred is replaced when it is empty or "undefined", and also when dropTail is "0";
            // e.g. dropTail "0" with dropWred "100" sends 4294967295.
            if(dropWred.equals("") || dropWred.equals("undefined") || dropTail.equals("0")){
            	dropWred = "4294967295";
            }			
			ipt = operation.getInput();
			ipt.setPartValue("policyType", policyType);
			ipt.setPartValue("auto_setqueue", "0");
			ipt.setPartValue("policyId_setdrop", policyId);
			ipt.setPartValue("type_setdrop", rowParams[i].getParam("queueType").getValue());
			ipt.setPartValue("dropTail", dropTail);
			ipt.setPartValue("auto_setdrop", "0");
			ipt.setPartValue("dropWred", dropWred);
	        operationList.add(operation.clone());
		}
		// 组创建分类器列表
		for (int i = queueLen+1; i < rowParams.length; i++) {
			operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_CRT_CLASSIFIER");
			String classifierId = rowParams[i].getParam("classifierId").getValue();
			// A classifierId of "0" sets auto2_crt to "1" and sends policyId with "1" appended as
			// the id, e.g. policyId "5" gives "51"; any other id is sent as given.
			String isAuto = (classifierId.equals("0")) ? "1" : "0";
			String classifierRule = rowParams[i].getParam("classifierRule").getValue();
			// The converted NE-format string is what performBussinessProcess later stores in
			// TERuleData.
			String neRule = classifierMgr.convertRule2ne(classifierRule);
			
			ipt = operation.getInput();
			ipt.setPartValue("policyType", policyType);
			ipt.setPartValue("auto1_crt", "0");
			ipt.setPartValue("policyId", policyId);
			ipt.setPartValue("auto2_crt", isAuto);
			ipt.setPartValue("classifierId", isAuto.equals("1") ? policyId+"1" : classifierId);
			ipt.setPartValue("classifierOrder", rowParams[i].getParam("classifierOrder").getValue());
			ipt.setPartValue("relation", String.valueOf(classifierMgr.getRelation()));
			ipt.setPartValue("classifierRule", neRule);
	        operationList.add(operation.clone());
		}
		
		return operationList;
	}
	/**
	 * <p>函数目的/功能：<br>
	 * <pre>
	 * 创建第三轮操作列表，具体包括acl、cos（forward type）、car、handle color cfg
	 * 流程：
	 * </pre>
	 * @param rowParam <pre>RowParams[]：
	 * 入参描述：页面参数对象集合。
	 * 合法取值：-、-
	 * </pre>
	 * @return <pre>ArrayList：
	 * 返回值描述：命令执行列表。
	 * 取值范围：-、-
	 * </pre>
	 */
	private ArrayList constructThirdOperationList(RowParams[] rowParam){
    	// For each classifier row this adds an ACL command unless classifierAcl is "0", then a
    	// forward-type command, and, when bwEnable is "1", a CAR command, a color-mode command and
    	// three color commands; e.g. a row with an ACL and bandwidth on yields 7 commands.
    	ArrayList operList = new ArrayList();
    	Operation oper = null;
    	Input ipt = null;
    	// Uses the same row range as the classifier loop in constructSecondOperationList, so i
    	// matches the keys written to cIdMap.
    	for (int i = queueLen+1; i< rowParam.length; i++) {
    		// 将前端classifierId映射为网元侧classifierId
    		String inCid = rowParam[i].getParam("classifierId").getValue();
    		// The row is mapped to the NE id recorded after the second round, so auto-assigned
    		// rows get their own id. A row missing from the map yields null.
    		String classifierId = cIdMap.get(String.valueOf(i));
    		
    		//命令操作：NSCMD_PTN_QOS_SET_POLICY_CLASSIFIER_ACL
        	String classifierAcl = rowParam[i].getParam("classifierAcl").getValue();
        	if (!classifierAcl.equals("0")) {
        		oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_POLICY_CLASSIFIER_ACL");
        		ipt = oper.getInput();
        		ipt.setPartValue("policyType", policyType);
        		ipt.setPartValue("auto1_setacl", "0");
        		ipt.setPartValue("policyId", policyId);
        		ipt.setPartValue("auto2_setacl", "0");
        		ipt.setPartValue("classifierId", classifierId);
        		ipt.setPartValue("classifierAcl", classifierAcl);
                operList.add(oper.clone());
        	}
    		//命令操作：NSCMD_PTN_QOS_SET_POLICY_CLASSIFIER_FORWARDTYPE
    		oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_POLICY_CLASSIFIER_FORWARDTYPE");
    		ipt = oper.getInput();
    		ipt.setPartValue("policyType", policyType);
    		ipt.setPartValue("auto1", "0");
    		ipt.setPartValue("policyId", policyId);
    		ipt.setPartValue("auto2", "0");
    		ipt.setPartValue("classifierId", classifierId);
    		// The forward type's cos is taken from the row's queueType parameter.
    		ipt.setPartValue("cos", rowParam[i].getParam("queueType").getValue());
            operList.add(oper.clone());
            String bwEnable = rowParam[i].getParam("bwEnable").getValue();
            // Any bwEnable value other than "1" skips the CAR and color settings for that row.
            if(bwEnable.equals("1")){
	    		//命令操作：NSCMD_PTN_QOS_CRT_POLICY_CLASSIFIER_CAR
	    		oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_CRT_POLICY_CLASSIFIER_CAR");
	    		ipt = oper.getInput();
	    		ipt.setPartValue("policyType", policyType);
	    		ipt.setPartValue("auto1", "0");
	    		ipt.setPartValue("policyId", policyId);
	    		ipt.setPartValue("auto2", "0");
	    		ipt.setPartValue("classifierId", classifierId);
	    		ipt.setPartValue("cir", rowParam[i].getParam("cir").getValue());
	    		ipt.setPartValue("pir", rowParam[i].getParam("pir").getValue());
	    		ipt.setPartValue("cbs", rowParam[i].getParam("cbs").getValue());
	    		ipt.setPartValue("pbs", rowParam[i].getParam("pbs").getValue());
	            operList.add(oper.clone());
	      		//命令操作：NSCMD_PTN_QOS_SET_POLICY_CLASSIFIER_COLORMODE
	    		oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_POLICY_CLASSIFIER_COLORMODE");
	    		ipt = oper.getInput();
	    		ipt.setPartValue("policyType", policyType);
	    		ipt.setPartValue("auto1", "0");
	    		ipt.setPartValue("policyId", policyId);
	    		ipt.setPartValue("auto2", "0");
	    		ipt.setPartValue("classifierId", classifierId);
	    		ipt.setPartValue("colorMode", rowParam[i].getParam("colorMode").getValue());	    		
	            operList.add(oper.clone());
	    		//命令操作：NSCMD_PTN_QOS_SET_POLICY_CLASSIFIER_COLOR
	            for (int k = 1; k<=3; k++) {
	            	// k 1 keeps these red names and falls to the default branch, which only writes
	            	// a log line.
	            	String method = "red-handle";
	            	String rCos = "red-rCos";
	            	String rColor = "red-rColor";
	            	switch (k) {
					case 2:
						method = "yel-handle";
		            	rCos = "yel-rCos";
		            	rColor = "yel-rColor";
						break;
					case 3:
						method = "grn-handle";
		            	rCos = "grn-rCos";
		            	rColor = "grn-rColor";
						break;
					default:
						TELogFactory.getNormalLogger().info("TECreateIngressPolicyBean.constructThirdOperationList() k:" + k + " not in case!");
						break;
					}
		    		oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_POLICY_CLASSIFIER_COLOR");
		    		ipt = oper.getInput();
		    		ipt.setPartValue("policyType", policyType);
		    		ipt.setPartValue("auto1", "0");
		    		ipt.setPartValue("policyId", policyId);
		    		ipt.setPartValue("auto2", "0");
		    		ipt.setPartValue("classifierId", classifierId);
		    		ipt.setPartValue("color", String.valueOf(k));
		    		ipt.setPartValue("handleMethod", rowParam[i].getParam(method).getValue());
		    		ipt.setPartValue("remarkCos", rowParam[i].getParam(rCos).getValue());
		    		ipt.setPartValue("remarkColor", rowParam[i].getParam(rColor).getValue());
		            operList.add(oper.clone());
		            
	            }
            }
    	}

    	return operList;
    }
	
	/**
	  *@see com.huawei.nglct.explorer.TENEExplorerBean#getFilterErrorCodeList()
	  */
	@Override
	public ArrayList getFilterErrorCodeList() {
		// Returns a new list on each call holding the single code 42082, which
		// performBussinessProcess passes to handleMessage.
		ArrayList<Integer> errorList = new ArrayList<Integer>();
		errorList.add(42082);
		return errorList;
	}
    
    /** 
     * <pre>
	 * 描述：用于生成Property Log Description 所需要的资源CIM属性值。
	 * 返回"key:value"形式的字符串。
	 * </pre>
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        String opObjs = "";
        // res is assigned only in performBussinessProcess, so this must run after it; e.g.
        // policyId 5 and name A give the two labels joined as "label:5,label:A".
        opObjs = res.getString("policyId") + ":" + rowparams.getParam("policyId").getValue()
           + "," + res.getString("policyName") + ":" + rowparams.getParam("policyName").getValue();
        return opObjs;
    }	
	
}
