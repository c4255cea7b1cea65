/*
 * Queries the management-network channel settings of every port of one network element for a
 * requested access type, and returns one output row per port. performBussinessProcess first calls
 * handleInputData, which fills newinput with one row per board port. It then builds the operations
 * from newinput, adds protocol-mode and interface-IP queries, and sends them all. If sending
 * succeeds, handleMessage merges the replies into a map of TEDCNPort keyed by slot, subboard, port
 * and channel, and handleOutData turns that map into rows. The inherited fields neid, inputData,
 * outputData and operationList, together with newinput, carry state between these steps, so the
 * calls must run in this order.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.dcnmgr_u2kv1r5c01;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.necommunication.dcnmgr.TEDCNPort;
import com.huawei.nglct.util.convertor.TETimeSlotConvertUtil;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/*************************
 查询以太网网元管理网通道信息
 **********************/
public class TENEQueryETHaccess extends TECommonWriteLogBean
{
    /**
     * Access-type codes that arrive in the input row's accesstype; getPortType maps each one to a
     * port type code, and any other value maps to -1.
     */
    private final static int ETHDCNIF = 0x11; // 通用以太网管理网通道
    
    
    private final static int ETHNMSIF = 0x12; //通用网管通道
    
    
    private final static int E1DCNIF = 0x21; // 通用E1管理网通道
    private final static int MWDCNIF = 0x61; // 微波接口
    private final static int ETHLOCALIF = 0x71; // 以太网管理网通道（LOCAL）
    private final static int CSTM1 = 0x41;
    
    /**
     * Command id used to find the per-port enable queries; their slot, subboard, port, channel and
     * accesstype are copied into one protocol-mode query each.
     */
    private final static int NSCMD_DCN_GET_DCNIFENABLE_EX = 33938;
    
    /**
     * Selectors that tell handelOperList which reply fields to merge into the port map; they only
     * need to be distinct and to match its switch cases.
     */
    private final static int OPER_TYPE_PROTOCOLMODE = 1;
    private final static int OPER_TYPE_INTERFACE_IP = 2;
    private final static int OPER_TYPE_ATNIFENABLE = 3;
    private final static int OPER_TYPE_PORTVLAN = 4;
    private TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
    /**
     * Request built by handleInputData with one row per port, and passed to getOperation to
     * produce the per-port operations.
     */
    private Datainterface newinput = null;
    /**
     * Read once when the object is created; when it equals 1, channel values from replies are
     * converted by the time-slot utility before they are used as map keys or compared.
     */
    private int slotMode = TETimeSlotConvertUtil.readMode();
    private static final int LANGXUN_MODE = 1;
    /**
     * Set again on every call from the NE's special attributes; it decides whether the mixed L2
     * DCN port-VLAN query is added or removed.
     */
    private boolean isSupportMixL2Dcn = false;
    
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        
        // Only the first input row is read; if accesstype is missing or not numeric, parseInt
        // throws before any query is built.
        int accessType = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("accesstype").getValue());
        // newinput and outputData are replaced on each call, so rows from an earlier query on the
        // same object are not carried over.
        newinput = new Datainterface();
        BussinessParams businessParam = new BussinessParams();
        newinput.setBussinessParams(businessParam);
        
        outputData = new Datainterface();
        
        handleInputData(accessType);
        
        // The mapping edits below go through needFun's lists, and getOperation is later called
        // with needFun rather than subFunc.
        SubFunc needFun = subFunc.clone();
        isSupportMixL2Dcn = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_PTN_DCNMGR",
                "RTN_ATTR_SUPPORT_DCN_MIXL2DCN");

        List<QxMapping> qxMappingList = needFun.getQxMappingList();
        QxMapping[] qxList = needFun.getQxMapping();

        // When supported, the mixed L2 DCN port-VLAN mapping is appended only if no existing
        // mapping already names it, so it is never added twice; otherwise every mapping that names
        // it is removed from the list.
        if (isSupportMixL2Dcn)
        {
            boolean existMixL2Dcn = false;
            int size = qxList.length;
            for(int i = 0; i < size ; i++)
            {
                if(qxList[i].getContent().equals("NSCMD_DCN_GET_MIXL2DCN_PORTVLAN"))
                {
                    existMixL2Dcn = true;
                    break;
                }
            }
            
            if(!existMixL2Dcn)
            {
                QxMapping qxMapping = new QxMapping();
                qxMapping.setContent("NSCMD_DCN_GET_MIXL2DCN_PORTVLAN");
                qxMappingList.add(qxMapping);
            }
        }
        else 
        {
            for(int i = 0,size = qxList.length; i < size ; i++)
            {
                if(qxList[i].getContent().equals("NSCMD_DCN_GET_MIXL2DCN_PORTVLAN"))
                {
                    qxMappingList.remove(qxList[i]);
                }
            }
        }

        // An empty operation list ends the call without sending anything, returning the message
        // looked up for code 0.
        operationList = getOperation(neid, needFun, newinput, memeryData);
        if (operationList.size() <= 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            return outputData;
        }
        
        // 添加获取协议模式的操作
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_DCN_GET_PROTOCOLMODE");
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        if (ne.isPreConfig()
                || ne.getNEType() == 193
                || ne.getNEType() == 194)
        {// 预配置或网元类型为193/194：按每个端口添加查询
            // Clones are appended to operationList inside this loop, so the bound re-reads size()
            // on each pass and the appended entries are visited too.
            for (int i = 0; i < operationList.size(); i++)
            {
                Operation dcnIFEnableOper = (Operation) operationList.get(i);
                if (dcnIFEnableOper.getCmdid() == NSCMD_DCN_GET_DCNIFENABLE_EX)
                {
                    String slotid = dcnIFEnableOper.getInput().getPart("slotid").getValue();
                    String subboardid = dcnIFEnableOper.getInput().getPart("subboardid").getValue();
                    String portid = dcnIFEnableOper.getInput().getPart("portid").getValue();
                    String channel = dcnIFEnableOper.getInput().getPart("channel").getValue();
                    String accesstype = dcnIFEnableOper.getInput().getPart("accesstype").getValue();
                    // The protocol-mode query names its parts subcard, port and path rather than
                    // subboardid, portid and channel; isSamePort and handelOperList read the
                    // replies under these alternative names.
                    oper.getInput().setPartValue("slotid", slotid);
                    oper.getInput().setPartValue("subcard", subboardid);
                    oper.getInput().setPartValue("port", portid);
                    oper.getInput().setPartValue("path", channel);
                    if (ne.getNEType() != 193
                            && ne.getNEType() != 194)
                    {// 网元类型193/194不设置porttype
                        oper.getInput().setPartValue("porttype", accesstype);
                    }
                    // oper is one template that is refilled for each port, so each filled copy is
                    // cloned before it is added; adding oper itself would leave every entry
                    // holding the last port's values.
                    operationList.add(TENEExplorerBean.cloneOperation(oper));
                }
            }
        }
        else
        {
            // Any other NE gets a single protocol-mode query with no port filled in.
            operationList.add(TENEExplorerBean.cloneOperation(oper));
        }

        // 添加获取ne的IP操作
        oper = TECreateObjectFactory.getOperation(this.neid, "NSCMD_LAN_GET_INTERFACE_IP");
        // One interface-IP query is added for every NE type; its replies are matched to ports
        // later by slot, subboard, port and pathid.
        operationList.add(TENEExplorerBean.cloneOperation(oper));
        
        // 以operation的集合向网元发送消息
        int result = this.sendMessage(neid);
        
        if (result == 0)
        {
            handleMessage(neid, operationList, subFunc);
        }
        else 
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }

        // 添加日志
        if (isNeedOperationlog())
        {
            this.writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
        }
        
        return outputData;
    }
    
 
    /**
     * Sorts the replies by command name: protocol-mode, interface-IP, ATN-enable and port-VLAN
     * replies are set aside, and every other command is parsed straight into the port map. The
     * set-aside lists are merged afterwards in a fixed order, and then the rows are emitted.
     */
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc)
    {
        // Keys look like slot:subboard:port:channel; for example slot 3, subboard 255, port 1,
        // channel 0 gives "3:255:1:0". Only the else branch below creates entries, so a port that
        // appears only in the set-aside replies produces no row. Insertion order is kept until
        // handleOutData sorts the entries.
        Map<String, TEDCNPort> dcnPortMap = new LinkedHashMap<String, TEDCNPort>();
        outputData.setBussinessParams(new BussinessParams());
        
        List<Operation> protocoloprList = new ArrayList<Operation>();
        List<Operation> atnifenableList = new ArrayList<Operation>();
        List<Operation> portvlanList = new ArrayList<Operation>();
        List<Operation> dcnportipList = new ArrayList<Operation> ();
        
        for (int i = 0, m = operationList.size(); i < m; i++)
        {
            Operation operation = operationList.get(i);
            
            String cmdid = operation.getName();
            
            // 按命令类型分类，端口相关的结果汇总到端口表中
            if (cmdid.equalsIgnoreCase("NSCMD_DCN_GET_PROTOCOLMODE"))
            {
                protocoloprList.add(operation);
            }
            else if (cmdid.equalsIgnoreCase("NSCMD_LAN_GET_INTERFACE_IP"))
            {
                dcnportipList.add(operation);
            }
            else if (cmdid.equalsIgnoreCase("NSCMD_DCN_GET_ATNIFENABLE"))
            {
                atnifenableList.add(operation);
            }
            else if (cmdid.equalsIgnoreCase("NSCMD_DCN_GET_PORTVLAN")
                    || cmdid.equalsIgnoreCase("NSCMD_DCN_GET_MIXL2DCN_PORTVLAN"))
            {
                portvlanList.add(operation);
            }
            else
            {
                TEDCNPort dcnportEth = null;
                Output[] outputArr = operation.getOutput();
                for (int j = 0, n = outputArr.length; j < n; j++)
                {
                    Output outputTmp = outputArr[j];
                    // Only the first fault's code is checked; an output with a non-zero code is
                    // skipped whole and creates no port.
                    int retCode = Integer.parseInt(outputTmp.getFault()[0].getCode());
                    if (retCode == 0)
                    {
                        String slotid = outputTmp.getPartValue("slotid");
                        String subboardid = outputTmp.getPartValue("subboardid");
                        String portid = outputTmp.getPartValue("portid");
                        String channel = null;
                        channel = outputTmp.getPartValue("channel");    
                        // The channel is converted before the key is built, so keys and
                        // TEDCNPort.channel hold the converted value; handelOperList converts
                        // reply channels the same way so that its string comparisons match.
                        if(slotMode == LANGXUN_MODE)
                        {
                            channel = String.valueOf(TETimeSlotConvertUtil.convertHuaweiToLangxunMode(Integer.parseInt(channel)));
                        }
                        
                        String hashvalue = slotid + ":" + subboardid + ":" + portid + ":" + channel; 
                        
                        // Replies from different commands for the same port merge into one
                        // TEDCNPort; the ids are parsed only when the entry is first created.
                        dcnportEth = dcnPortMap.get(hashvalue);
                        if (null == dcnportEth)
                        {
                            dcnportEth = new TEDCNPort();
                            dcnportEth.soltid = Integer.parseInt(slotid);
                            dcnportEth.subboardid = Integer.parseInt(subboardid);
                            dcnportEth.portid = Integer.parseInt(portid);
                            dcnportEth.channel = Integer.parseInt(channel);
                            dcnPortMap.put(hashvalue, dcnportEth);
                        }
                        
                        // 设置属性值
                        if (cmdid.equalsIgnoreCase("NSCMD_DCN_GET_DCNIFENABLE")
                            || cmdid.equalsIgnoreCase("NSCMD_DCN_GET_DCNIFENABLE_EX"))
                        {
                            dcnportEth.accesssta = Integer.parseInt(outputTmp.getPartValue("accesssta"));
                        }
                        else if (cmdid.equalsIgnoreCase("NSCMD_DCN_GET_NMSIFIP")
                            || cmdid.equalsIgnoreCase("NSCMD_DCN_GET_NMSIFIP_EX"))
                        {
                            dcnportEth.accessip = Long.parseLong(outputTmp.getPartValue("accessip"));
                            dcnportEth.maskcode = Long.parseLong(outputTmp.getPartValue("maskcode"));
                        }
                        else if (cmdid.equalsIgnoreCase("NSCMD_DCN_GET_OSPFID"))
                        {
                            dcnportEth.ospfid = Integer.valueOf(outputTmp.getPartValue("ospfid"));
                        }
                        else if(cmdid.equalsIgnoreCase("NSCMD_DCN_GET_DCNOSPFENABLE"))
                        {
                        	int ospfenable = Integer.parseInt(outputTmp.getPartValue("ospfenable"));
                            dcnportEth.ospfenable = ospfenable;
                            
						}
                    }
                }
            }
        }
        
        this.handelOperList(dcnPortMap, protocoloprList, OPER_TYPE_PROTOCOLMODE);
        this.handelOperList(dcnPortMap, dcnportipList, OPER_TYPE_INTERFACE_IP);
        this.handelOperList(dcnPortMap, atnifenableList, OPER_TYPE_ATNIFENABLE);
        this.handelOperList(dcnPortMap, portvlanList, OPER_TYPE_PORTVLAN);
        
        // 组织输出结果集
        this.handleOutData(dcnPortMap);
    }
    
    /**
     * For each port, scans every successful output of every operation in operList and copies
     * fields when the output refers to that port. The work is ports times outputs, and when
     * several outputs match, the last one wins. Outputs whose first fault code is not 0 are
     * ignored.
     */
    private void handelOperList(Map<String, TEDCNPort> dcnPortMap, List<Operation> operList, int operType)
    {
        boolean isSamePort = false;
        Iterator<TEDCNPort> iter = dcnPortMap.values().iterator();
        String channel = null;
        while (iter.hasNext())
        {
            TEDCNPort dcnport = iter.next();
            for (int i = 0; i < operList.size(); i++)
            {
                Output[] outputArr = operList.get(i).getOutput();
                for (int j = 0, n = outputArr.length; j < n; j++)
                {
                    Output output = outputArr[j];
                    int retCode = Integer.parseInt(output.getFault()[0].getCode());
                    if (retCode == 0)
                    {
                        // Recomputed for every output, because each reply may carry a different
                        // port.
                        isSamePort = this.isSamePort(output, dcnport);
                        switch (operType)
                        {
                        case OPER_TYPE_PROTOCOLMODE:
                        {
                            channel = output.getPartValue("path");
                            if(slotMode == LANGXUN_MODE)
                            {
                                channel = String.valueOf(TETimeSlotConvertUtil.convertHuaweiToLangxunMode(Integer.parseInt(channel)));
                            }
                            
                            // The channel is compared as text against dcnport.channel + "", so the
                            // reply must spell the number the same way; for example "5" matches
                            // channel 5 but "05" does not.
                            if (isSamePort && channel.equalsIgnoreCase(dcnport.channel + ""))
                            {                 
                                dcnport.protocoltype = Integer.parseInt(output.getPartValue("protocoltype")); 
                            }
                            break;
                        }
                        case OPER_TYPE_INTERFACE_IP:
                        {
                            // 只处理dcntype为1的记录
                            String dcntype = output.getPartValue("dcntype");
                            channel = output.getPartValue("pathid");
                            if(slotMode == LANGXUN_MODE)
                            {
                                channel = String.valueOf(TETimeSlotConvertUtil.convertHuaweiToLangxunMode(Integer.parseInt(channel)));
                            }
                            
                            // Only records whose dcntype is "1" are used. A missing dcnip or
                            // dcnmask gives 0 for that field, and both fields are always written
                            // together, so a later matching record replaces both.
                            if (isSamePort && channel.equalsIgnoreCase(dcnport.channel + "") && dcntype.equalsIgnoreCase("1"))
                            {
                                long dcnportip = 0;
                                long dcnportmask = 0;
                                if(output.getPartValue("dcnip") != null)
                                {
                                    dcnportip = Long.parseLong(output.getPartValue("dcnip"));                               
                                }
                                if(output.getPartValue("dcnmask") != null)
                                {
                                    dcnportmask = Long.parseLong(output.getPartValue("dcnmask"));              
                                }
                                dcnport.dcnportip = dcnportip;
                                dcnport.dcnportmask = dcnportmask;
                            }
                            break;
                        }
                        case OPER_TYPE_ATNIFENABLE:
                            // ATN-enable and port-VLAN replies are matched on slot, subboard and
                            // port only, with no channel check, so the value is applied to every
                            // channel entry of that port.
                            if (isSamePort)
                            {
                                dcnport.atnifstatus = Integer.parseInt(output.getPartValue("atnifstatus"));
                            }
                            break;
                        case OPER_TYPE_PORTVLAN:
                            if (isSamePort)
                            {
                                dcnport.portvlan = Integer.valueOf(output.getPartValue("portvlan"));
                            }
                            break;
                        default:
                            break;
                        }    
                    }
                }
            }
        }
    }
    
    /**
     * Reply part names differ between commands. The subboard is taken from subboardid, then
     * subcard, then subslotid, and the port from port, then portid. Each is compared as
     * case-insensitive text against the port's integers. If slotid, or every name for the subboard
     * or the port, is absent, the call on null throws NullPointerException.
     */
    private boolean isSamePort(Output output, TEDCNPort dcnport)
    {
        String slotid = output.getPartValue("slotid");
        String subboardid = output.getPartValue("subboardid");
        if (subboardid == null)
        {
            subboardid = output.getPartValue("subcard");
            if (subboardid == null)
            {
                subboardid = output.getPartValue("subslotid");
            }
        }
        String portid = output.getPartValue("port");
        if (portid == null)
        {
            portid = output.getPartValue("portid");
        }
        
        return slotid.equalsIgnoreCase(dcnport.soltid + "") 
            && subboardid.equalsIgnoreCase(dcnport.subboardid + "") 
            && portid.equalsIgnoreCase(dcnport.portid + "");
    }

    /**
     * Copies the ports into a list, sorts them by TEDCNPort's own ordering and writes one row per
     * port. accessip and maskcode go through TEConvertUtil.ipToString, while dcnportip and
     * dcnportmask are written as plain numbers.
     */
    private void handleOutData(Map<String, TEDCNPort> dcnPortMap)
    {
        Collection<TEDCNPort> dcnPortCollection = dcnPortMap.values();
        List<TEDCNPort> dcnPortList = new ArrayList<TEDCNPort>(dcnPortCollection.size());
        for (TEDCNPort dcnPortTmp : dcnPortCollection)
        {
            dcnPortList.add(dcnPortTmp);
        }
        Collections.sort(dcnPortList);
        for (TEDCNPort dcnport : dcnPortList)
        {
            RowParams rowParams = new RowParams();
            rowParams.addParam("channel", dcnport.channel + "");
            rowParams.addParam("portid", dcnport.portid + "");
            rowParams.addParam("soltid", dcnport.soltid + "");
            rowParams.addParam("subboardid", dcnport.subboardid + "");
            rowParams.addParam("accesssta", dcnport.accesssta + "");
            rowParams.addParam("accessip", TEConvertUtil.ipToString(dcnport.accessip));
            rowParams.addParam("maskcode", TEConvertUtil.ipToString(dcnport.maskcode));
            rowParams.addParam("portname", dcnport.getportname(neid));
            rowParams.addParam("protocoltype", dcnport.protocoltype + "");
            rowParams.addParam("dcnportip", dcnport.dcnportip + "");
            rowParams.addParam("dcnportmask", dcnport.dcnportmask + "");
            rowParams.addParam("ospfid", dcnport.ospfid + "");
            rowParams.addParam("atnifstatus", dcnport.atnifstatus + "");
            rowParams.addParam("portvlan", dcnport.portvlan + "");
            

			// The ospfenable column is added only when the NE supports the OSPF-enable attribute;
			// the check is repeated for every row.
			if (TESpecialAttrMgr.getInstance().isNESupport(neid,"TE_FUNC_PTN_DCNMGR", "DCN_ATTR_OSPF_ENABLE")) {
				rowParams.addParam("ospfenable", dcnport.ospfenable + "");
			}

			
            outputData.getBussinessParams().addRowParams(rowParams);
        }
        // Set even when the map is empty, so a query that found no ports returns no rows together
        // with the code 0 message.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
    }
    
    /**
     * Maps an access type to the port type used to look up board ports. For example, ETHNMSIF
     * (0x12) gives 1799, and MWDCNIF gives 1802, or 1808 on NE types 193 and 194. An unlisted
     * access type gives -1, which is passed on unchanged to getPortListFromPortType.
     */
    private int getPortType(int accessType)
    {
    	int portType = -1;
    	
    	switch(accessType)
    	{
    		case ETHDCNIF:
    		case ETHNMSIF:
    		case ETHLOCALIF:
    			
		    		portType = 1799;
		    		break;
    		
    		case E1DCNIF:
		    		portType = 1797;
		    		break;
		    
    		case MWDCNIF:
    			{
		    		portType = 1802;
		    		TENE neObj = TENEListMgr.getInstance().getNE(neid);
		    		int neType = neObj.getNEType();
		    		if (neType == 193
                            || neType == 194)
		    		{
		    			portType = 1808; // 网元类型193/194使用单独的微波端口类型
		    		}
		    		break;
    			}
		    
    		case CSTM1:
    				portType = 1798;
    			break;
    			
    		default:
    			break;
    			
    	}
    	
    	return portType;
    }
    
    /**
     * 根据网元单板及端口类型生成查询输入参数，跳过类型为2102的单板和不支持以太网接入的单板
     * 
     */
	private void handleInputData(int accType)
	{
		// Computed once and used for every board, since the access type is the same for the whole
		// request.
		int portType = this.getPortType(accType);
		
		TENE ne = TENEListMgr.getInstance().getNE(neid);
		Vector<TEBoard> boardList = ne.getClonedBoardList();

		// With no boards, newinput keeps no rows and the method returns at once.
		if (null == boardList || boardList.isEmpty())
		{
			return;
		}
		
		TEBoard boardEth = null;
		// Boards are sorted, and later each board's ports are sorted too, so the request rows come
		// out board by board in ascending port order.
		Collections.sort(boardList);
		for (int i = 0, m = boardList.size(); i < m; i++)
		{
			boardEth = boardList.get(i);
			int slotid = boardEth.getSlotID();
			// Every row uses subboard 0xff (255); the subboard in the port map comes from the
			// replies, not from this value.
			int subboardid = 0xff;
			
			int boardType = boardEth.getBoardType();
			
			if (2102 == boardEth.getBoardType())
			{
				continue;
			}
			else if (TESpecialAttrMgr.getInstance().isCPNotSupport(neid, slotid, "TE_FUNC_PTN_DCNMGR", "DCN_ATTR_SUPPORT_ETHACCESS"))
			{
		        continue;
		    }
			
			// Ports are chosen by board type and port type; each row carries the original accType
			// rather than portType, and getOperation and the enable-query replies use that value.
			List<Integer> portList = cfgDataMgr.getPortListFromPortType(neid, boardType, portType);
            Collections.sort(portList);
			for (int j = 0, n = portList.size(); j < n; j++)
			{
			    int portid = portList.get(j);
			    
				RowParams rowParams = new RowParams();
				rowParams.addParam("slotid", slotid + "");
				rowParams.addParam("subboardid", subboardid + "");
				rowParams.addParam("portid",  portid + "");
				rowParams.addParam("accesstype",  accType + "");

				newinput.getBussinessParams().addRowParams(rowParams);
			}
		}
	}

}
