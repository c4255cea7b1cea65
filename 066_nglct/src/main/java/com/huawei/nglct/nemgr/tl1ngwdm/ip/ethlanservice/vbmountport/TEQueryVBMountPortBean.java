/*
 * Builds and sends TL1 retrieval commands for the link ports attached to one virtual bridge on one
 * slot, then merges the device replies into one result row per link port. performBussinessProcess
 * first queries port AIDs and types for the requested slots. getOperation then builds an RTRV-GETH
 * per non-zero link port and an RTRV-VBLP per virtual port, and the commands are sent.
 * handleMessage overlays the device values on cached link-port data and finishes by appending
 * payload-type rows through addPortInfo. getOperation sets vbid, nmSlotId and shelfSlotStr, and
 * handleMessage and addPortInfo read them, so getOperation must run first in each request.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice.vbmountport;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice.lanservice.TELinkPortInfo;
import com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice.lanservice.TENEVBContainer;
import com.huawei.nglct.tl1.TEAIDAndType;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.Fault;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;

public class TEQueryVBMountPortBean extends TETL1NEExplorerBean 
{
    
    /**
     * RTRV-GETH
     */
    private static final String RTRV_GETH = "RTRV-GETH";
    
    /**
     * RTRV-FETH
     */
    private static final String RTRV_FETH = "RTRV-FETH";    
    
    /**
     * RTRV-XGETH
     */
    private static final String RTRV_XGETH = "RTRV-XGETH";    
    
    /**
     * RTRV-VBLP
     */
    private static final String RTRV_VBLP = "RTRV-VBLP";
    
    /**
     * VBLP
     */
    private static final String STRING_VBLP = "VBLP";
    
    /**
     * FAC
     */
    private static final String STRING_FAC = "FAC";
    
    /**
     * ACC
     */
    private static final String STRING_ACC = "ACC";
    
    
    /**
     * PORT
     */
    private static final String STRING_PORT = "PORT";
    
    /**
     * VCTRUNK
     */
    private static final String STRING_VCTRUNK = "VCTRUNK";
    

    /**
     * VCTRUNK开始值:32768
     */
    private static final int VCTRUNK_FLAG = 0x8000;
    
    /**
     * Offset subtracted from a link port's LP number to get its virtual port number, e.g. an LP
     * number of 28673 (0x7001) gives virtual port 1.
     */
    private static final int VBPORT_FLAG = 0x7000;
    
    /**
     * Virtual bridge id read from the "vbid" input parameter in getOperation; handleMessage uses
     * it to look up the link ports again, and it forms the third field of each VBLP AID.
     */
    private String vbid = "";
    
    /**
     * Stays -1 until getOperation parses the "slotid" input; handleMessage and addPortInfo use it
     * for board type, slot name and AID lookups.
     */
    private int nmSlotId = -1;
    
    /**
     * NE shelf-slot form of nmSlotId, inserted between the prefix and the port number of every AID
     * built in getOperation.
     */
    String shelfSlotStr = "";
    
    /**
     * 27号虚拟端口在HG2109单板上不支持查询
     */
    private static final int VBLP27_PORT = 27;
    
    /**
     * 28号虚拟端口在HG2109单板上不支持查询
     */
    private static final int VBLP28_PORT = 28;
    
    /**
     * 7号汇聚为HG2110虚拟端口不支持查询
     */
    private static final int VBLP7_PORT = 7;
    
    /**
     * 8号汇聚为HG2110虚拟端口不支持查询
     */
    private static final int VBLP8_PORT = 8;
    
	/**
     * 无参构造方法
     */
    public TEQueryVBMountPortBean() 
    {
    	super();
    	// Turning this on makes performBussinessProcess fill aidAndTypeList before commands are
    	// built; getOperation and addPortInfo both read that list.
    	super.bQueryAidAndType = true;
    }
    
    
    
    /**
     * 处理查询业务的总流程
     * @param neid NE网元ID
     * @param subFunc 请求码
     * @param inputData 前台传过来的信息
     * @param memeryData 服务器缓存的信息
     * @return 返回Datainterface结构类型。
     */
    public Datainterface performBussinessProcess(int neid,SubFunc subFunc,
            Datainterface inputData,Datainterface memeryData, String user,String ipAddress)
    {
       try
       {
           // The request context goes into inherited fields so getOperation, handleMessage and
           // writeLog can reach it, and a fresh outputData is created so no result carries over
           // from an earlier call.
           this.neid = neid;
           this.subfunc = subFunc;
           this.inputData = inputData;
           outputData = new Datainterface();
           
           if(bQueryAidAndType)
           {
               /**
                * 获取槽号列表
                */
               slotIDList = getSlotIDFromInputDdata(inputData);
               
               /**
                * 是否需要查询aid列表信息
                */
               if(slotIDList.size() > 0)
               {
                   // The port-type query covers every slot in slotIDList in a single call.
                   aidAndTypeList = TETL1CommonUtil.queryPortType(neid,slotIDList);
                   // A null result means the query failed as a whole, so the generic error is
                   // returned and no command is sent.
                   if(null == aidAndTypeList)
                   {                      
        		    /**
                    * 设置错误信息
                    */
                   outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
                   return outputData;                   
                   }
                   else 
        	       {  
                       // An empty result that still carries faults counts as a device failure;
                       // only the fault of the first slot in the list is reported.
                       if(aidAndTypeList.size() == 0&&aidAndTypeList.getErrorCount()>0)
		               {
		            	    /**
				             * 设置错误信息
				             */
                        Object[] slotIDArr = slotIDList.toArray();
		            	// The slot ids are stored as Integer objects, so the first one is unboxed
		            	// to look up its fault.
		            	int slotID = ((Integer)slotIDArr[0]).intValue();
					    Fault fault =aidAndTypeList.getFaultInfo(slotID);
					    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2, fault.getErrDesc()));
					    return outputData;			   
			    		
		              }
        	      }
               }
               
           }
           
           //根据前台传来的命令获取操作报文列表
           tl1OperList = getOperation(neid,subFunc,inputData,memeryData);
           // When there are no commands, handleMessage still runs on the empty list, so the cached
           // link-port rows and the port-type rows are returned without any device values.
           if(null == tl1OperList||0==tl1OperList.size())
           {
               handleMessage(neid,tl1OperList,subFunc);
               return outputData;
           }
           //将命令发送到设备
           int result = sendMessage(neid,tl1OperList);
           
           //发送成功时解析设备返回的报文，否则设置错误信息
           if(result == 0)
           {
               handleMessage(neid,tl1OperList,subFunc);
           }
           else
           {
               outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
           }
          
           // The operation log is written whether the send succeeded or not.
           if(isNeedOperationlog())
           {
               writeLog(neid, subfunc, user, ipAddress, cloneTL1OperationList);
           }            
       }
       catch (Exception e)
       {
           // Any runtime failure in the steps above, such as a non-numeric slot id, ends here and
           // the caller gets null instead of outputData.
           TELogFactory.getNormalLogger().error("performBussinessProcess fail!",
        		   e);
           return null;
       }        
        return outputData;
    }
    
    
    /**
     * 
     * 获取操作报文列表
     * @param neid
     * @param subFunc
     * @param inputData
     * @param memeryData
     * @return
     */
    public ArrayList getOperation(int neid,SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData)
    {
    	// The TL1 definitions for this NE supply a template operation for each command name; if
    	// parsing them fails, null is returned.
    	TL1Definitions definitions = null;
    	/**
    	 * 用来存放操作语句的列表
    	 */
    	ArrayList operList = new ArrayList();
    	
    	/**
    	 * 缓存输入参数
    	 */
    	Param param = null;
    	
    	/**
    	 * 获取TL1XML文件对象
    	 */
    	try
    	{
        	/**
        	 * 获取TL1XML文件对象
        	 */
        	definitions = TECreateObjectFactory.parseTL1DesFile(neid);
    	}
    	catch (Exception e)
    	{
    	    TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
		}
    	

    	TL1Operation operation = null;
    	InMsg input = null;
    	
    	// Row 0 of the input must hold "slotid" as a decimal integer string, otherwise parseInt
    	// throws and performBussinessProcess returns null.
    	param = inputData.getBussinessParams().getRowParams(0).getParam("slotid");
    	nmSlotId = Integer.parseInt(param.getValue());
        shelfSlotStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(this.neid,nmSlotId);
        // The board type and the subrack type found below are both passed to isNotSupportDev.
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid,nmSlotId);
    	
    	param = inputData.getBussinessParams().getRowParams(0).getParam("vbid");
    	vbid = param.getValue();
    	TETL1NE ne = (TETL1NE)TENEListUtils.getNEObj(neid);
    	int shelfType = TEBoardUtil.getTl1SubrackTypeInt(neid,ne.getNEType(),nmSlotId);
    	// The cached link ports of the requested bridge; when the bridge is unknown the result is
    	// null and an empty command list is returned.
    	ArrayList vbinfo = TENEVBContainer.getInstance(neid).getVBList(neid).getLinkPortList(vbid);
    	
    	if(vbinfo == null)
    	{
    	    return operList;
    	}
    	
    	/**
    	 * 连线信息
    	 */
    	TELinkPortInfo linkport = null;
    	
    	/**
    	 * 连线端口字符
    	 */
    	String linkPortStr = "";
    	
    	/**
    	 * 连线端口ID
    	 */
    	int linkPortId = -1;
    	
    	/**
    	 * aid号
    	 */
    	String aid = "";
    	
    	/**
    	 * 连线端口前缀
    	 */
    	String prefix = "";
    	
    	/**
    	 * 虚拟端口字符
    	 */
    	String vblpStr = "";
    	
    	/**
    	 * 虚拟端口ID
    	 */
    	int vblpId = -1;
    	
    	// Payload mode looked up for the link port; when it is non-empty it is added to the
    	// command name.
    	String mod1 = "";
    	
    	String cmdCode = "";
    	
    	int infolen = vbinfo.size();
    	
    	// Each link port yields at most two commands, an RTRV-GETH for its physical or VCTRUNK
    	// port and an RTRV-VBLP for its virtual port.
    	for(int i = 0;i < infolen;i++)
    	{
    	    linkport = (TELinkPortInfo)vbinfo.get(i);
    	    /**
    	     * 获取连线端口ID值用以计算AID前缀及端口序号
    	     */
    	    linkPortStr = linkport.getPortId();
    	    // The port id is parsed before the zero check, so a non-numeric id throws even for
    	    // ports that send no RTRV-GETH.
    	    linkPortId = Integer.parseInt(linkPortStr);
    	    vblpStr = linkport.getLpNo();
    	    // For example, an LP number of 28680 gives virtual port 8.
    	    vblpId = Integer.parseInt(vblpStr) - VBPORT_FLAG;

    	    /**
    	     * 连线端口为0时不用下发rtrv语句
    	     */
    	    if(linkPortStr.equals("0"))
    	    {
    	        
    	    }
    	    else
    	    {
        	    /**
                 * 根据连线端口ID计算AID前缀是FAC或者ACC
                 */
        	    prefix = (linkPortId < VCTRUNK_FLAG)?STRING_FAC:STRING_ACC;
        	    // Ids at or above 32768 are VCTRUNKs: 32770 becomes ACC port 2, while 5 stays FAC
        	    // port 5.
        	    linkPortId = (linkPortId < VCTRUNK_FLAG)?linkPortId:(linkPortId - VCTRUNK_FLAG);
        	    /**
        	     * 不支持查询的虚拟端口不下发查询语句
        	     */
        	    if(isNotSupportDev(neid,shelfType,boardType,vblpId))
        	    {
        	    	continue;
        	    }
        	    
        	    operation = definitions.getTL1Operation(RTRV_GETH);
                input = operation.getInMsg();
            
                // For example, a FAC link port 5 gives "FAC-" + shelfSlotStr + "-5".
                aid = prefix + "-" + shelfSlotStr + "-" + linkPortId;
                input.getPart("AID").setValue(aid);
                
                if(prefix.equals("FAC"))
            	{
                    mod1 = aidAndTypeList.getPayLoadMod2(this.neid,
                			nmSlotId, linkPortId);// 支持对以太业务所在的槽道板的判断
            	}
            	else
            	{
                    // The payload lookup expects the original VCTRUNK id, so the 32768 offset
                    // removed above is added back for ACC ports.
                    mod1 = aidAndTypeList.getPayLoadMod2(this.neid,
			                nmSlotId, linkPortId + VCTRUNK_FLAG);
            	}
               
                // A non-empty payload mode is appended to the command name and set as Mod1 of the
                // operation, so the device is queried with the port-specific variant.
                if(!mod1.equals(""))
                {
                    cmdCode = operation.getCmdCode();
                    operation.setName(cmdCode + "-" + mod1);
                    operation.setMod1(mod1);
                }
                operList.add(operation);
    	    }
    	    
    	    // The VBLP AID has the form VBLP-shelfSlot-vbid-virtualPort; handleMessage later
    	    // matches replies on its last field.
    	    aid = "VBLP" + "-" + shelfSlotStr +
                    "-" + vbid +"-" + vblpId;
    	    
    	    // This check matters for link port "0", which skips the branch above; for other ports
    	    // it repeats a check that already passed.
    	    if(isNotSupportDev(neid,shelfType,boardType,vblpId))
    	    {
    	    	continue;
    	    } 
            operation = definitions.getTL1Operation(RTRV_VBLP);
            input = operation.getInMsg();
           
            input.getPart("AID").setValue(aid);
            operList.add(operation); 
    	}
    	return operList;
    }
    
    /**
     * 将模板数据和设备返回的数据进行组报文
     * @param neid NE网元ID
     * @param operationList 操作list
     * @param subfunc 请求码
     */
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc)
    {    
    	BussinessParams bussinessParams = new BussinessParams();
    	RowParams rowParams = null;
    	// Every failed reply is added to this single error row, which is appended after all port
    	// rows.
    	RowParams errRow = new RowParams();
    	RowErrors rowError = new RowErrors();
    	ErrorMessage errorMessage = new ErrorMessage();
    	Param errorparam = null;
    	
    	/**
    	 * 错误标志位
    	 */
    	boolean allSucc = true;
    	
    	/**
    	 * 虚拟端口号
    	 */
    	int vbport = -1;
    	
    	TL1Operation  operation = null;
    	
    	/**
    	 * 端口字符
    	 */
    	String portStr = "";
    	
    	/**
    	 * 端口ID
    	 */
    	int portId = -1;
    	
    	/**
    	 * aid号
    	 */
    	String aidStr = "";
    	
    	/**
    	 * 连线端口前缀
    	 */
    	String prefix = "";
    	
    	/**
    	 * 命令名称
    	 */
    	String tl1CmdName = "";
    	
    	/**
    	 * 虚拟端口字符
    	 */
    	String vblpStr = "";
    	
    	/**
    	 * 虚拟端口ID
    	 */
    	int vblpId = -1;
    	
    	Part part = null;
    	
    	Param param = null;
    	
    	String tempStr = "";
        // The link ports are read from the cache again, so the rows follow the current cached
        // bridge data and not only the commands that were sent.
        ArrayList portList = TENEVBContainer.getInstance(neid).getVBList(neid).getLinkPorts(vbid);
        // The board name and shelf-slot name only label the slot in error rows, e.g.
        // "slot-boardName".
        int boardtype = TEConfigurationDataMgr.getInstance().
                    getBoardType(neid, nmSlotId);
        String boardName = 
        	TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
        String showSlot = 	TETL1CommonUtil.getShelfSlotName(neid,nmSlotId);
        if(portList != null)
        {
        int listlen = portList.size();
        
        // One row is built per link port from cached values; matching device replies in the inner
        // loop then overwrite some of its fields.
        for(int i = 0;i < listlen;i++)
        {
            TELinkPortInfo linkport = (TELinkPortInfo)portList.get(i);
            /**
    	     * 计算虚拟端口ID
    	     */
            vbport = Integer.parseInt(linkport.getLpNo());
            // Same offset as in getOperation, so the vbport column holds the virtual port number,
            // not the raw LP number.
            vbport = vbport - VBPORT_FLAG;
            /**
        	 * 新建ROW报文实例
        	 */
        	rowParams = new RowParams();
        	
        	/**
        	 * 暂时不使用的linkid预留
        	 */
        	rowParams.addParam("linkid", "");
        	
        	/**
        	 * 添加虚拟端口
        	 */
        	rowParams.addParam("vbport", String.valueOf(vbport));
        	
            /**
        	 * 添加端口id
        	 */
        	rowParams.addParam("portid", linkport.getPortId());
        	
        	/**
        	 * 添加端口名称字段
        	 */
        	rowParams.addParam("portname", linkport.getPortName());
        	
        	/**
        	 * 添加端口类型
        	 */
        	rowParams.addParam("porttype", linkport.getPortType());
        	
        	/**
        	 * 添加端口方向
        	 */
        	rowParams.addParam("direction", linkport.getDirection());
        	
        	
        	/**
        	 * 添加端口使能
        	 */
        	rowParams.addParam("portenable", linkport.getPortEnable());
        	
        	
        	/**
        	 * 添加贯通模式
        	 */
        	rowParams.addParam("portTag", linkport.getPortTag());
        	
        	
        	/**
        	 * 添加端口客户vlan
        	 */
        	rowParams.addParam("VLAN",linkport.getDefaultVlan());
        	
        	/**
        	 * 添加VLANPRIORITY
        	 */
        	rowParams.addParam("VLANPRIORITY",linkport.getVlanPriority());
        	
        	/**
        	 * 添加ATTR_ETHOVERSDH_MAC_WORKMODE
        	 */
        	rowParams.addParam("ATTR_ETHOVERSDH_MAC_WORKMODE",linkport.getWorkMode());
        	
        	/**
             * 添加客户隔离
             */
            rowParams.addParam("hubspoke",linkport.getHubspoke());
        	
        	/**
        	 * 添加以太网连线类型
        	 */
            rowParams.addParam("opertype",linkport.getLinkType());
        	
        	/**
        	 * 添加以太网连线中CVLAN
        	 */
        	rowParams.addParam("cvlan",linkport.getCVlan());
        	
        	/**
        	 * 添加以太网连线中SVLAN
        	 */
        	rowParams.addParam("svlan",linkport.getSVlan());
        	
        	// Every operation is checked against every link port, and a reply is applied only when
        	// its AID matches the port.
        	int operlen = operationList.size();
        	for(int j = 0;j < operlen;j++)
        	{
        	    operation = (TL1Operation) operationList
                .get(j);
            
        	    
                /**
                 * 从复合返回的信息中获取aid
                 */
        	    aidStr = operation.getInMsg().getPart("AID").getValue();
        	    
        	    /**
                 * 从aid中过滤出来连线端口
                 */
                String[] aidSplit = TETL1CommonUtil.parseAID(aidStr,this.neid);	
               
                prefix = aidSplit[0];

                portStr = aidSplit[3];
                
                portId = Integer.parseInt(portStr);
                
                // The flag-offset form is restored so it can be compared with the cached port id,
                // e.g. ACC port 2 becomes "32770".
                portId = (prefix.equals(STRING_FAC))?portId:(portId + VCTRUNK_FLAG);
                
                portStr = String.valueOf(portId);
                
                tl1CmdName = operation.getName();
                /**
                 * 判断操作是否为RTRV-GETH、RTRV-XGETH或RTRV-FETH并且端口号等于连线端口号时，下面的处理
                 */
        	    if( (tl1CmdName.equals(RTRV_GETH) 
        	            || tl1CmdName.equals(RTRV_XGETH)
        	            || tl1CmdName.equals(RTRV_FETH))
            	        && linkport.getPortId().equals(portStr))
                {
            		// On success the device values replace the cached porttype, portenable,
            		// portTag, VLAN, VLANPRIORITY and work mode; a part that is missing or null in
            		// the reply is shown as "-".
            		if(TETL1CommonUtil.isOperSuccess(operation,false))
                    {
                        tempStr = "-";
                        param = rowParams.getParam("porttype");
                        part =  operation.getOutMsg(0).getMsgBlock().getPart("PORTTYPE");
                        if(part != null && part.getValue() != null)
                        {
                            tempStr = part.getValue();
                        }
                        param.setValue(tempStr);
                        /**
                         * 从设备报文模板中将端口使能设置
                         */
                        tempStr = "-";
                        param = rowParams.getParam("portenable");
                        
                        part = operation.getOutMsg(0).getMsgBlock().getPart("PORTENABLE");
                        
                        if(part != null && part.getValue() != null)
                        {
                            tempStr = part.getValue();
                        }
                        
                        param.setValue(tempStr);
                        
                        tempStr = "-";
                        /**
                         * 将设备上的贯通标志修改到模板中
                         */
                        param = rowParams.getParam("portTag");
                        
                        part = operation.getOutMsg(0).getMsgBlock().getPart("TAGTYPE");
                        
                        if(part != null && part.getValue() != null)
                        {
                            tempStr = part.getValue();
                        }
                        
                        param.setValue(tempStr);
                        
                        tempStr = "-";
                        /**
                         * 设置端口客户VLAN
                         */
                        param = rowParams.getParam("VLAN");
                        
                        part = operation.getOutMsg(0).getMsgBlock().getPart("PVID");
                        
                        if(part != null && part.getValue() != null)
                        {
                            tempStr = part.getValue();
                        }
                        
                        param.setValue(tempStr);
                        
                        tempStr = "-";
                        /**
                         * 设置VLANPRIORITY
                         */
                        param = rowParams.getParam("VLANPRIORITY");
                        
                        part = operation.getOutMsg(0).getMsgBlock().getPart("PVPRI");
                        
                        if(part != null && part.getValue() != null)
                        {
                            tempStr = part.getValue();
                        }
                        
                        param.setValue(tempStr);
                        
                        tempStr = "-";
                        /**
                         * 设置ATTR_ETHOVERSDH_MAC_WORKMODE
                         */
                        param = rowParams.getParam("ATTR_ETHOVERSDH_MAC_WORKMODE");
                        
                        part = operation.getOutMsg(0).getMsgBlock().getPart("WORKMODE");
                        
                        if(part != null && part.getValue() != null)
                        {
                            tempStr = part.getValue();
                        }
                        
                        param.setValue(tempStr);
                    }
      
                    else
                    {
                    	
                    	// A failed port query adds an error entry with the device error code and
                    	// description, the NE id, the slot label and the raw port number from the
                    	// AID.
                    	allSucc = false;
                    	rowError = new RowErrors();
                    	errorMessage = new ErrorMessage();
                    	errorMessage.setErrorcode(operation.getOutMsg(0).getFault().getErrCode());
                    	errorMessage.setErrorinfo(operation.getOutMsg(0).getFault().getErrDesc());
                    	rowError.setErrorMessage(errorMessage);
                    	errorparam = new Param("neid",String.valueOf(neid));
                    	rowError.addParam(errorparam);
                    	errorparam = new Param("slotid",showSlot+"-"+boardName);
                    	rowError.addParam(errorparam);
                    	errorparam = new Param("portid",aidSplit[3]);
                    	rowError.addParam(errorparam);
                    	errRow.addRowErrors(rowError);
                    }
                }
                
                // The virtual port number of the current link port, as text, for comparison with
                // the VBLP AID field.
                vblpStr = linkport.getLpNo();
                vblpId = Integer.parseInt(vblpStr);
                vblpId = vblpId - VBPORT_FLAG;
                vblpStr = String.valueOf(vblpId);
                if(operation.getName().equals(RTRV_VBLP) 
                		&& aidSplit[4].equals(vblpStr)) 
                {
                	// A VBLP reply with no output message leaves the cached hubspoke value and
                	// records no error.
                	if(operation.getOutMsgCount() != 0) 
                	{
                    	// Completion code 0 marks success, and the device ISOLATION value then
                    	// goes into the hubspoke column.
                    	if (operation.getOutMsg(0).getFault().getCompletionCode() == 0) 
                    	{
                        	rowParams.getParam("hubspoke").setValue(
                        			operation.getOutMsg(0).getMsgBlock().getPart(
                        					"ISOLATION").getValue());
                    	} 
                    	else
                    	{
                    		// A failed VBLP query is reported with "VBID-" plus the bridge id and
                    		// "PORT" plus the virtual port number.
                    		allSucc = false;
                    		rowError = new RowErrors();
                    		errorMessage = new ErrorMessage();
                    		errorMessage.setErrorcode(operation.getOutMsg(0).getFault().getErrCode());
                        	errorMessage.setErrorinfo(operation.getOutMsg(0).getFault().getErrDesc());
                        	rowError.setErrorMessage(errorMessage);
                        	errorparam = new Param("neid",String.valueOf(neid));
                        	rowError.addParam(errorparam);
                        	errorparam = new Param("slotid",showSlot+"-"+boardName);
                        	rowError.addParam(errorparam);
                        	errorparam = new Param("vbid","VBID-"+aidSplit[3]);
                        	rowError.addParam(errorparam);
                        	errorparam = new Param("vbport","PORT"+aidSplit[4]);
                        	rowError.addParam(errorparam);
                        	errRow.addRowErrors(rowError);
                    	}
                	}
                }
        	}
        	
        	// The row is added only after all operations have been checked, so it carries every
        	// matching device update.
        	bussinessParams.addRowParams(rowParams);
        }
        }
        // errRow is created at the start and is never null, so it is always appended, even when it
        // holds no errors.
        if (null != errRow)
        {
            bussinessParams.addRowParams(errRow);
        }
        outputData.setBussinessParams(bussinessParams);
        
        /**
         * 最后设置返回的错误码
         */

        if(allSucc)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        else if (bussinessParams.getRowParamList().size() == 1)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
        }
        
        // The payload rows are appended after the status is set and do not affect it.
        addPortInfo();
        
	} 
   
    private String getEthPort(String aidPre,String portno)
    {
    	// FAC maps to a PORT name and any other prefix to a VCTRUNK name, e.g. ("ACC", "2") gives
    	// "VCTRUNK2".
    	if(aidPre.equalsIgnoreCase("FAC"))
    	{
    		return "PORT"+portno;
    	}
    	return "VCTRUNK"+portno;
    }
    
    
    private void addPortInfo()
    {
    	// The port-type map is keyed by NE shelf-slot string, so the same conversion as in
    	// getOperation selects this slot's list of TEAIDAndType entries.
    	HashMap aidAndTypeMap = this.aidAndTypeList.getAidAndTypeMap();
		ArrayList aidAndTypeList = (ArrayList) aidAndTypeMap
				.get(TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,
						nmSlotId));
        TEAIDAndType aidType = null;
		RowParams rowparam = null;
        int len = aidAndTypeList.size();
        for(int i = 0;i < len;i++)
        {
        	aidType =  (TEAIDAndType)aidAndTypeList.get(i);
        	String aid = aidType.getAid();
        	// Upper-casing lets the FAC and ACC checks below match no matter how the device wrote
        	// the AID.
        	aid = aid.toUpperCase();
        	
        	/**
             * 只处理带有负载类型的FAC或ACC端口
             */

        	if((aid.indexOf(STRING_FAC) == -1) && (aid.indexOf(STRING_ACC) == -1))
        	{
        		continue;
        	}

        	// Ports without a payload type add no row.
        	if(aidType.getPldType().equals(""))
        	{
        		continue;
        	}
        	String aidarr[] = TETL1CommonUtil.parseAID(aid,neid);
        	 
        	String portname = getEthPort(aidarr[0],aidarr[3]);
        	rowparam = new RowParams();
        	rowparam.addParam("portname", portname);
        	rowparam.addParam("mod2", aidType.getPldType());
        	rowparam.addParam("acttype", aidType.getType());
        	// The value "2" in isVBData marks these rows as port payload data, unlike the
        	// link-port rows and the error row in the same result.
        	rowparam.addParam("isVBData", "2");
        	outputData.getBussinessParams().addRowParams(rowparam);
        }
    }
    
    /**
     * Returns true only on subracks 73, 75 and 85, and then only for virtual ports 7 or 8 on board
     * 2110 or 27 or 28 on board 2109; e.g. subrack 75 with board 2109 and port 7 gives false.
     */
    private boolean isNotSupportDev(int neid,int shelfType,int boardType,int vblpId)
    {
    	// 机框类型为73、75或85
    	if (((shelfType == 73) || (shelfType == 75) || (shelfType == 85))
    			// 该单板为HG2110类型，虚拟端口号为7或8，则不支持查询该虚拟端口，返回true
    			&& (((boardType == 2110) && ((vblpId == 7) || (vblpId == 8))) 
    					// 	该单板为HG2109类型，虚拟端口号为27或28，则不支持查询该虚拟端口，返回true
    					|| (boardType == 2109) && ((vblpId == 27) || (vblpId == 28))))
    	{
    		return true;
    	}
    	return false;
    }
}
