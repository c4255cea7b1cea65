/*
 * Queries per-port IGMP snooping configuration and trims the replies before conversion.
 * getOperation stores two NE capability flags in fields; when neither is supported, it drops four
 * commands from a cloned SubFunc before building operations. Both handleMessage variants then
 * filter the NSCMD_SERVICE_GET_ELANINFO and NSCMD_ETHN_GET_IGSP_REALNUM replies against the
 * indexIDs from NSCMD_ETHN_GET_IGSP_PROPARA. Next they tag E-LAN and E-Tree outputs with
 * serviceType, then convert the list into outputData. Because dealServiceType reads the flags set
 * by getOperation, getOperation must run first on the same instance.
 */
package com.huawei.nglct.nemgr.ptn.snooping;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * 组播管理,获取各端口组播配置Bean类
 */
public class TEIgmpSnoopingPortConfigBean extends TENEExplorerBean {
    /**
     * 是否支持IgmpV3的能力         
     */
    boolean isSupportIgmpV3 = false; 
    
    /**
     * 是否支持IgmpV3的模式
     */
    boolean isSupportIgmpV3Mode = false;
    
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData) {
    	// Removals below go through the clone's mapping list, and the clone is what reaches
    	// super.getOperation.
    	SubFunc needFun = (SubFunc)subFunc.clone();
    	
    	isSupportIgmpV3 = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_IGMPSNOOPING",
    			"TE_ATTR_SUPPORT_IGMPV3_MULTICAST");
    	isSupportIgmpV3Mode = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_PTN_IGMPSNOOPING",
    			"TE_ATTR_PTN_SUPPORT_IGMPV3");
    	// Only when both flags are false are the four NSCMD entries below removed, each matched by
    	// content and removed by object from the list given by getQxMappingList.
    	if(!isSupportIgmpV3 && !isSupportIgmpV3Mode){
    		List qxMappingList = needFun.getQxMappingList();
        	QxMapping[] qxList = needFun.getQxMapping();
        	int size = qxList.length;
        	for(int i=0; i<size; i++){
        		if(qxList[i].getContent().equals("NSCMD_ETHN_GET_IGSP_VER")){
        			qxMappingList.remove(qxList[i]);
        		}
        		if(qxList[i].getContent().equals("NSCMD_ETHN_GET_IGSP_CONFIGURING_TIMERS")){
        			qxMappingList.remove(qxList[i]);
        		}
        		if(qxList[i].getContent().equals("NSCMD_SERVICE_GET_ETREEINFO")){
        			qxMappingList.remove(qxList[i]);
        		}
        		if(qxList[i].getContent().equals("NSCMD_ETHN_GET_IGSP_SSMMAPPING_EN")){
        			qxMappingList.remove(qxList[i]);
        		}
        	}                    	
    	}
    	
    	return super.getOperation(neid, needFun, inputData, memeryData);
	}
	
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) { 		
    	filterMalformResult(operationList);
		dealServiceType(operationList);
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                operationList, this.getFilterErrorCodeList());
    }
    
    public void handleMessage(int neid, ArrayList operationList,
			SubFunc subfunc, ArrayList filterErrorCodeList) {
    	filterMalformResult(operationList);
		dealServiceType(operationList);
		outputData = TEDataConverter.convertToDatainterface(neid, subfunc, 
				operationList, filterErrorCodeList);
	}
    
    /**
     * 过滤ELAN业务和端口组数量查询结果中不需要的输出
     * @param operationList
     */
    private void filterMalformResult(ArrayList operationList){
    	// One iterator serves both search loops, so the REALNUM search resumes after the ELANINFO
    	// operation. REALNUM must therefore follow ELANINFO in the list, and if ELANINFO is absent
    	// the iterator is exhausted and REALNUM is never filtered.
    	Iterator iter = operationList.iterator();
    	Operation op = null;
    	String serviceIndex = "";
    	// Holds every indexID returned by NSCMD_ETHN_GET_IGSP_PROPARA; outputs in the two filtered
    	// replies whose indexID is not in this set are dropped.
    	HashSet<String> indexSet = new HashSet<String>();
    	
    	for (Object ops : operationList) {
			op = (Operation)ops;
			if (op != null) {
				if (op.getName().equals("NSCMD_ETHN_GET_IGSP_PROPARA")) {
					Output[] outputs = op.getOutput();
					for (int i = outputs.length - 1; i >= 0; i--) {
						String indexID = outputs[i].getPartValue("indexID");
						indexSet.add(indexID);
					}
				}
			}
		}
    	    	
    	op = null;
    	while(iter.hasNext()) {// Check Operation NSCMD_SERVICE_GET_ELANINFO Output result
    		op = (Operation) iter.next();
        	if (op != null && op.getName().equals("NSCMD_SERVICE_GET_ELANINFO")) { 
    			break;
    		}
        	op = null;
    	}
    	if (op != null) {
    		Output[] outputs = op.getOutput();
        	Output output = null;
        	String bpduFlagValue = null;
        	Fault fault = null;
        	// Walks backwards so that removeOutput(i) does not shift outputs not yet visited.
        	for (int i = outputs.length - 1; i >= 0; i--) {
        		output = outputs[i];
        		bpduFlagValue = output.getPartValue("bpduFlag");
				// Only the first fault is checked, and it must exist whenever bpduFlag is 1.
				fault = output.getFault(0);
				//去掉BPDUFlag为1的Elan成员端口
				if (bpduFlagValue != null && bpduFlagValue.equals("1") && fault.getCode().equals("0")) {
					// serviceIndex ends as the indexID of the last output visited, the one at
					// index 0, and is carried into the REALNUM filter below.
					serviceIndex = output.getPartValue("indexID");
					op.removeOutput(i);
					continue;
				}
				
				serviceIndex = output.getPartValue("indexID");
				if (!indexSet.contains(serviceIndex)) {
					op.removeOutput(i);
				}
			}
		}       	
    	
    	op = null;
    	while(iter.hasNext()) { // Check Operation NSCMD_ETHN_GET_IGSP_REALNUM Output result
    		op = (Operation) iter.next();
        	if (op != null && op.getName().equals("NSCMD_ETHN_GET_IGSP_REALNUM")) { 
    			break;
    		}
        	op = null;
    	}
    	if (op != null) {
    		Output[] outputs = op.getOutput();
        	Output output= null;
        	String indexIDValue = null;
        	Fault fault = null;
        	for (int i = outputs.length - 1; i >= 0; i--) {
        		
        		output = outputs[i];
				indexIDValue = output.getPartValue("indexID");
				fault = output.getFault(0);
				//去掉indexID为0且成功的OUTPUT，以及indexID与上一个业务索引相同的OUTPUT
				if ((indexIDValue != null && indexIDValue.equals("0")
						&& fault.getCode().equals("0"))
						|| (indexIDValue != null && indexIDValue.equals(serviceIndex))) {  
					// Walking backwards, an output is dropped when its indexID equals the one just
					// visited, so only the last of adjacent duplicates survives. For example,
					// indexIDs 5,5,7 after an E-LAN pass ending on 9 keep 7 and the second 5 and
					// drop the first, assuming both are in indexSet. The first comparison is
					// against the value left by the E-LAN loop.
					op.removeOutput(i);
					continue;
				}
				
				// Updated only for outputs that pass the first test, even if the set check then
				// removes them.
				serviceIndex = output.getPartValue("indexID");
				if (!indexSet.contains(serviceIndex)) {
					op.removeOutput(i);
				}
			}
		}
    }
    
    /**
     * 为ELAN/ETREE查询结果增加serviceType属性<br/>
     * @param operationList ArrayList, HandleMessage原始指令集合
     */
    private void dealServiceType(ArrayList operationList) {
    	// Without either capability flag, no serviceType part is added.
    	if(!isSupportIgmpV3 && !isSupportIgmpV3Mode){
    		return;
    	}
    	Part part = null;
    	Output output = null;
    	Operation operation = null;
    	String operName = null;
    	int serviceType = 2;
		int m = operationList.size();
		for (int i=0; i<m; i++) {
			operation = (Operation) operationList.get(i);
			operName = operation.getName();
			if ("NSCMD_SERVICE_GET_ELANINFO".equals(operName) || "NSCMD_SERVICE_GET_ETREEINFO".equals(operName)) {
				if ("NSCMD_SERVICE_GET_ELANINFO".equals(operName)) {
					serviceType = 2;
				} else if ("NSCMD_SERVICE_GET_ETREEINFO".equals(operName)) {
					serviceType = 3;
				}
				// One Part instance per operation is shared by all of its successful outputs;
				// ELANINFO gets 2 and ETREEINFO gets 3.
				part = new Part();
				part.setName("serviceType");
				part.setValue(String.valueOf(serviceType));
				
				Output[] outputes = operation.getOutput();
				for(int j=outputes.length-1; j>=0; j--) {
					// Only outputs whose first fault code is 0 are tagged.
					if (outputes[j].getFault(0).getCode().equals("0")) {
						output = outputes[j];
						output.addPart(part);
					}
				}
			}
		}
    }
}
