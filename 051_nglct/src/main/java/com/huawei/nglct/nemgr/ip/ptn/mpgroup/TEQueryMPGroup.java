/*
 * Queries MP groups on a network element and adds to each result row the group's member port list
 * and port name. handleMessage first collapses the query's outputs so that each group number
 * appears once, and gathers every member port into a "portlist" Param kept in paramMap. It then
 * builds one batch of operations: a port-name query followed by per-group attribute queries.
 * queryMPGroupAttr sends that batch, fills mpPortNameMap and rewrites the outputs, and the results
 * are appended to operationList. After the inherited handleMessage turns all outputs into row
 * parameters, the saved port lists and names are attached to rows by group number.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpgroup;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import gnu.trove.list.array.TIntArrayList;
import gnu.trove.map.hash.TIntObjectHashMap;

import java.util.ArrayList;

/** 查询MP组
 * 
 */
public class TEQueryMPGroup extends TECommonWriteLogBean {

    /** 网元配置数据管理.
     **/
    private TEConfigurationDataMgr cfgMgr=TEConfigurationDataMgr.getInstance();
    
    //查询MP组
    @Override
    public void handleMessage (int neid, ArrayList operationList, SubFunc subfunc,
                               ArrayList filterErrorCodeList)
    {
        //报文构造，组号列表 ，网元id，种类                      
        int groupNo = -1;
        // Maps a group number to its "portlist" Param; it is read back after super.handleMessage
        // and attached to the matching rows.
        TIntObjectHashMap<Param> paramMap = new TIntObjectHashMap();
        // Maps a port number to its MP port name; getPortName fills it from the batched port-name
        // query.
        TIntObjectHashMap<String> mpPortNameMap=new TIntObjectHashMap();
        Operation oper = (Operation)operationList.get(0);
        // Only the fault code of the first output decides whether follow-up queries are built; on
        // any other code the list goes straight to the standard handling.
        int errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
        if (0 == errCode)
        {
        	int slotId=-1,portId=-1,boardType=-1;
        	StringBuilder sb=null;
        	Output output=null;
        	Param param=null;
        	TIntArrayList groupNoList = new TIntArrayList();
        	// Walks the outputs from last to first, so removeOutput(i) on a duplicate leaves the
        	// lower indexes still to be visited unchanged.
        	for (int i = oper.getOutputCount() - 1; i >= 0; i--)
            {
        		output = oper.getOutput(i);
            	groupNo = Integer.valueOf(output.getPartValue("groupno"));
            	slotId = Integer.valueOf(output.getPartValue("slotid"));
            	sb=new StringBuilder();
            	// Member text is built only for slot ids above zero; otherwise the entry is an
            	// empty string. E.g. slot 3, port 2 gives "3-<board type name>-<port name>#2".
            	if(slotId>0){
            		boardType=cfgMgr.getBoardType(neid, slotId);
            		portId = Integer.valueOf(output.getPartValue("port"));
            		sb.append(slotId).append("-");
            		sb.append(cfgMgr.getBoardTypeName(neid,boardType)).append("-");
            		sb.append(cfgMgr.getPortNameForPTN(neid, slotId,boardType,portId)).append("#").append(portId);
            	}

                // The first output seen for a group creates its Param, with this port as the
                // value. Later outputs for the same group are added as options and their output is
                // dropped, so one output per group remains.
                if (!groupNoList.contains(groupNo))
                {
	            	param=new Param("portlist","");
	            	param.setValue(sb.toString());
	            	groupNoList.add(groupNo);
                }
                else
                {
                	if(null!=param){
                		param.addOption(new Option(sb.toString()));
                	}
                	oper.removeOutput(i);//去掉多余的重复的组号
                }
                paramMap.put(groupNo,param);
            }
        	
        	//获取组的端口名称
        	ArrayList operList=new ArrayList();
        	// The port-name query goes first in the batch; queryMPGroupAttr treats index 0 as this
        	// query and removes it after sending.
        	oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_PORT_GET_NAME");
            Input input = oper.getInput();
            // Slot 65535 and subslot 255 are used on every port-keyed template below; only the
            // port or groupno changes from group to group.
            input.setPartValue("slotid","65535");
            input.setPartValue("subslotid","255");
            input.setPartValue("port","0");
            operList.add(oper.clone());
        	
        	Operation oper1 = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_ETHN_MLPPP_GET_MP_SEQNUM_TYPE");
            Input input1 = oper1.getInput();
        	
        	Operation oper2 = TECreateObjectFactory.getOperation(neid,
                "NSCMD_PTN_PORT_L3_GET_MPLSEN");
        	Input input2 = oper2.getInput();
            input2.setPartValue("slotid","65535");
            input2.setPartValue("subslotid","255");
            
            Operation oper3 = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_IP_ROUTE_GET_MAXRSVBANDWIDTH");
            Input input3 = oper3.getInput();
            input3.setPartValue("slotid","65535");
            input3.setPartValue("subslotid","255");
            
            Operation oper4 = TECreateObjectFactory.getOperation(neid,
        		"NSCMD_IP_ROUTE_GET_TEMETRIC");
            Input input4 = oper4.getInput();
            input4.setPartValue("slotid","65535");
            input4.setPartValue("subslotid","255");
        	
        	Operation oper5 = TECreateObjectFactory.getOperation(neid,
        		"NSCMD_IP_ROUTE_GET_ADMINGROUP");
        	Input input5 = oper5.getInput();
        	input5.setPartValue("slotid","65535");
        	input5.setPartValue("subslotid","255");
        	
        	Operation oper6 = TECreateObjectFactory.getOperation(neid,
    			"NSCMD_PTN_PORT_L3_GET_IPPARA");
        	Input input6 = oper6.getInput();
        	input6.setPartValue("slotid","65535");
        	input6.setPartValue("subslotid","255");
        	
        	Operation oper7 = TECreateObjectFactory.getOperation(neid,
        			"NSCMD_ETHN_MLPPP_GET_MP_FRAGSIZE");
            Input input7 = oper7.getInput();

            Operation oper8 = TECreateObjectFactory.getOperation(neid,
    			"NSCMD_ETHN_MLPPP_GET_MP_SPEED");
            Input input8 = oper8.getInput();

            Operation oper9 = TECreateObjectFactory.getOperation(neid,
    			"NSCMD_L2PORTBASE_GET_MTU");
            Input input9 = oper9.getInput();
          
            TENE currentNE = TENEListMgr.getInstance().getNE(neid);
            int neType = currentNE.getNEType();
            String groupNum=null;
            // On each pass the template inputs are set for the current group and a clone is queued
            // at once, because the next pass overwrites the same inputs.
            for (int j = groupNoList.size() - 1; j >= 0; j--)
            {
            	groupNum=String.valueOf(groupNoList.get(j));
                input1.setPartValue("groupno",groupNum);
	            operList.add(oper1.clone());
	            
	            input2.setPartValue("port",groupNum);
	            operList.add(oper2.clone());

	            // The version string is split on dots and its third field is compared as text.
	            // E.g. "a.b.04.c" gives four fields and "04" < "05", so the route bandwidth, TE
	            // metric and admin group queries are added. With three or fewer fields they are
	            // skipped.
	            String[] neVersions = currentNE.getShowNEVersion().split("\\.");
	            if ((neVersions.length > 3) && (neVersions[2].compareTo("05") < 0))
	            {
	            input3.setPartValue("port",groupNum);
	            operList.add(oper3.clone());
	            
	            input4.setPartValue("port",groupNum);
	            operList.add(oper4.clone());
	            
	            input5.setPartValue("port",groupNum);
	            operList.add(oper5.clone());
	            }
	            
	            input6.setPartValue("port",groupNum);
	            operList.add(oper6.clone());
	        	
	            //网元类型或能力标识满足且版本不低于05时，查询MP组分片大小、速率及MTU
	            if (((neType == 95)&&(neVersions.length > 3)&&(neVersions[2].compareTo("06") >= 0))
	            		|| (neType==76) || (neType==77)
	            		|| (neType == 114) || (neType == 83)
	            		||TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_MPGROUP", "TE_ATTR_MP_SUPPORT_MTU"))
	            {
	            	// The fragment size, speed and MTU queries need both the type or capability
	            	// check above and a third version field of at least "05". For type 95 that
	            	// check already requires "06".
	            	if((neVersions.length > 3))
	            	{
	            		if(neVersions[2].compareTo("05") >= 0)
	            		{
	            		input7.setPartValue("groupno",groupNum);
	            		operList.add(oper7.clone());	        	
	        	
	            		input8.setPartValue("groupno",groupNum);
	            		operList.add(oper8.clone());
	        	
	            		input9.setPartValue("slotid","65535");
	            		input9.setPartValue("port",groupNum);	            	
	            		operList.add(oper9.clone());
	            		}
	            	}
	            }
            }
            
            // The whole batch goes out in one send; the results stay in operList, which is then
            // appended so the standard handling sees them after the original query.
            queryMPGroupAttr(neid, operList,mpPortNameMap);
            operationList.addAll(operList);
        }
       
        //调用标准名字空间处理函数
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
        
        Param param=null;
        RowParams rowParams=null;
        //把查询出的组的端口列表以参数形式设置进去
        RowParams[] rowParamses= outputData.getBussinessParams().getRowParams();
        // Each row that carries a groupno gets the saved port list and, when one is known, the MP
        // port name; rows without a groupno are left untouched.
        for(int k=0,m=rowParamses.length;k<m;k++){
        	rowParams=rowParamses[k];
        	param=rowParams.getParam("groupno");
        	if(null!=param){
            	groupNo=Integer.valueOf(param.getValue());
                if(paramMap.containsKey(groupNo)){
                	rowParams.addParam(paramMap.get(groupNo));
                }
                if(mpPortNameMap.containsKey(groupNo)){
                	rowParams.addParam("PTNIF_PORT_ATTR_PORTNAME",mpPortNameMap.get(groupNo));
                }
            }
        }

    }

    /**
     * Sends the batch and post-processes it in place, but only when the send returns 0; an empty
     * list is not sent. The leading port-name query is consumed into mpPortNameMap and removed.
     * Each remaining operation has its "port" part renamed to "groupno" in its input and first
     * output, so the group number appears under the same part name as in the MP group query. IP
     * parameter results are reformatted for display.
     */
    private void queryMPGroupAttr(int neid,ArrayList operList,TIntObjectHashMap<String> mpPortNameMap){
    	if(operList.size()>0){
    		int result = sendMessage(neid, operList);
    		if(0==result){
    			Operation oper=null;
    			Part part=null;
    			getPortName((Operation)operList.get(0),mpPortNameMap);
    			operList.remove(0);
    			for(int i=0,m=operList.size();i<m;i++){
    				oper=(Operation)operList.get(i);
    				part=oper.getInput().getPart("port");
		            if(null != part){
		            	part.setName("groupno");
		            }
		            part=oper.getOutput(0).getPart("port");
		            if(null != part){
		            	part.setName("groupno");
		            }
    				
		            if("NSCMD_PTN_PORT_L3_GET_IPPARA".equalsIgnoreCase(oper.getName())){
		            	handlePortIPPara(oper,mpPortNameMap);
		            }
    			}
    		}
    	}
    }
    
    /**
     * Collects port names from each output whose own fault code is 0, keyed by that output's
     * "port" value. Names that are empty after replaceSpecialStr are not stored, and a later
     * output for the same port overwrites an earlier one.
     */
    private void getPortName(Operation oper,TIntObjectHashMap<String> mpPortNameMap){
    	Output output=null;
    	for(int i=0,m=oper.getOutputCount();i<m;i++){
    		output=oper.getOutput(i);
    		int errCode=Integer.valueOf(output.getFault(0).getCode());
    		if(0==errCode){
    			String portName=IOStreamConvertor.replaceSpecialStr(output.getPartValue("PTNIF_PORT_ATTR_PORTNAME"));
    			if(!"".equalsIgnoreCase(portName)){
    				mpPortNameMap.put(Integer.valueOf(output.getPartValue("port")),portName);
    			}
    		}
    	}

    }
    
    /**处理端口关联IP回显.
     **/
    private void handlePortIPPara(Operation oper,TIntObjectHashMap<String> mpPortNameMap){
    	// Only the first output of the IP parameter query is rewritten.
    	Output output=oper.getOutput(0);
    	int ipType=Integer.valueOf(output.getPartValue("PTNIF_PORT_ATTR_IPPARATYPE"));
    	long ipAddress=Long.valueOf(output.getPartValue("PTNIF_PORT_ATTR_IPPARA"));
    	long ipMask=Long.valueOf(output.getPartValue("PTNIF_PORT_ATTR_IPPARAT"));

        // Type 1 with both the address and the mask equal to 0xFFFFFFFF is shown as type 255
        // instead.
        if (1 == ipType && 0xFFFFFFFFl == ipAddress && 0xFFFFFFFFl == ipMask)
	    {
	        output.getPart("PTNIF_PORT_ATTR_IPPARATYPE").setValue(String.valueOf(255));
	    }

        // The address and the mask are replaced by the string form that TEConvertUtil.ipToString
        // returns for the raw numeric values.
        Part part=output.getPart("PTNIF_PORT_ATTR_IPPARA");
    	part.setValue(TEConvertUtil.ipToString(Long.valueOf(part.getValue())));
        
        part=output.getPart("PTNIF_PORT_ATTR_IPPARAT");
    	part.setValue(TEConvertUtil.ipToString(Long.valueOf(part.getValue())));
	    
    	int slotId=Integer.valueOf(output.getPartValue("PTNIF_PORT_ATTR_IPPARABORD"));
    	int boardType=cfgMgr.getBoardType(neid, slotId);
    	String boardName=cfgMgr.getBoardTypeName(neid,boardType);
    	// The board part becomes "slot-boardName"; e.g. slot 5 gives "5-<board name>".
    	output.setPartValue("PTNIF_PORT_ATTR_IPPARABORD",slotId+"-"+boardName);
    	
    	int portId=Integer.valueOf(output.getPartValue("PTNIF_PORT_ATTR_IPPARAPORT"));
    	String portName= cfgMgr.getPortNameForPTN(neid,slotId,boardType,portId);
    	// Keeps the text up to and including the first "-", then appends the MP name and ")". E.g.
    	// "abc-def" with MP name "mp1" becomes "abc-mp1)". With no "-", indexOf gives -1 and the
    	// whole name is replaced.
    	if(mpPortNameMap.contains(portId)){//MP组端口有名称时，用其替换端口名称中"-"之后的部分
    		portName=portName.substring(0, portName.indexOf("-")+1)+mpPortNameMap.get(portId)+")";
    	}
    	// The final form is "slot-board-portName#portId", the same shape as the port list entries
    	// built in handleMessage.
    	output.setPartValue("PTNIF_PORT_ATTR_IPPARAPORT",slotId+"-"+boardName+"-"+portName+"#"+portId);
    	
    }
}
