/*
 * Turns the reply of an RTRV-ETHLINK query on a network element into per-port rows of slot, port,
 * link endpoints, tags and VLAN IDs. handleMessage first lets the base bean convert a cloned copy
 * of the replies. If that reports an error, it stops there. Otherwise it sends an extra
 * RTRV-VLANENTRY-VB query for the slot of the LINKFROM input, which maps each VB name to its VLAN
 * IDs. getData and setLinkFromPort fold every reply message into one Resource per port number,
 * using that VB map and, for some links, an RTRV-FETH port-type query through isCaware. setData
 * then writes one row per Resource, and putOutputData and addParam add NE, board and port names to
 * it.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TEGetEthNodeResourceBean extends TETL1NEExplorerBean{
	/**
	 * Collects what is known about one port number; setLinkFromPort keys these by the port string,
	 * so several reply messages for the same port update one object.
	 */
	static class Resource {
		/**
		 * slotid and slot are both set to the same NM slot number by setLinkFromPort; setData
		 * emits slot as the slotid param and turns slotid into a shelf-slot name.
		 */
		private String slotid;
		/**
		 * Port number as a string; for ACC link sources it is the AID port plus 32768, which
		 * addParam later renders as a VCTRUNK name.
		 */
		private String portid;
		private String slot;
		/**
		 * Holds "VLANID-..." strings or the INTAG/INSTAG strings built by the tag helpers; setData
		 * uses the first entry as the value and the rest as options.
		 */
		private List vlanList;
		/**
		 * Raw LINKFROM and LINKTO AIDs, stored swapped when the reply's LINKTO is a VBLP AID, so
		 * that linkFrom then holds the VBLP side.
		 */
		private String linkFrom;
		private String linkTo;
		/**
		 * Raw INTAG and INSTAG reply values; the literal "NULL" is treated as absent by setData
		 * and by the tag helpers.
		 */
		private String intag;
		private String instag;
		public String getIntag() {
			return intag;
		}
		public void setIntag(String intag) {
			this.intag = intag;
		}
		public String getInstag() {
			return instag;
		}
		public void setInstag(String instag) {
			this.instag = instag;
		}
		public String getSlotid() {
			return slotid;
		}
		public void setSlotid(String slotid) {
			this.slotid = slotid;
		}
		public String getPortid() {
			return portid;
		}
		public void setPortid(String portid) {
			this.portid = portid;
		}
		public List getVlanList() {
			return vlanList;
		}
		public void setVlanList(List vlanList) {
			this.vlanList = vlanList;
		}
		public String getSlot() {
			return slot;
		}
		public void setSlot(String slot) {
			this.slot = slot;
		}
		public String getLinkFrom() {
			return linkFrom;
		}
		public void setLinkFrom(String linkFrom) {
			this.linkFrom = linkFrom;
		}
		public String getLinkTo() {
			return linkTo;
		}
		public void setLinkTo(String linkTo) {
			this.linkTo = linkTo;
		}

	}
	public TEGetEthNodeResourceBean() {
		//若该字段设置为true，则会先发送一条查询AIDANDTYPE命令，该命令返回后才会下发具体的命令
		bQueryAidAndType = true;
	}

	// 转换每个TL1Part对象的值
	protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        // LINKFROM and LINKTO parts both become "SLOT-" followed by the NE shelf-slot form of the
        // row's numeric slotid; every other part goes to the base conversion.
        boolean ret = true;
        Param param = null;
		StringBuffer buf = new StringBuffer();
		buf.append("SLOT-");
        if (part.getName().equalsIgnoreCase("LINKFROM"))
        {
        	// Without a slotid in the row the part cannot be built, so false is returned; a
        	// non-numeric slotid makes Integer.parseInt throw instead.
        	param = rowparams.getParam("slotid");
            if (param == null)
                return false;
            String neShelfSlot = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, Integer.parseInt(param.getValue()));
    		buf.append(neShelfSlot);
        	part.setValue(buf.toString());
        }
        else if (part.getName().equalsIgnoreCase("LINKTO"))
        {
        	param = rowparams.getParam("slotid");
            if (param == null)
                return false;
            String neShelfSlot = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, Integer.parseInt(param.getValue()));
    		buf.append(neShelfSlot);
        	part.setValue(buf.toString());
            
        }
        else
        {
            ret = super.convertPartValue(part, rowparams);
        }

        return ret;
    }
	/**
	 * Replaces outputData on every call, so rows from an earlier reply are not kept.
	 */
	@Override
	/**
	 * 处理网元返回的数据
	 */
   public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
	ArrayList tempOperationList = new ArrayList();
   	this.outputData = new Datainterface();
   	this.outputData.setBussinessParams(new BussinessParams());
   	
   	int len = operationList.size();
   	//先保留原来的tl1对象，应为下面的操作会改变tl1对象的结构
   	for (int t=0; t<len; t++) {
   		tempOperationList.add(((TL1Operation) operationList.get(t)).clone());
   	}
   	
   	//先操作后才能取到的信息例如：neName，portName等。
   	Datainterface tempOutputData = super.convertToDatainterface(neid,subfunc,tempOperationList,null);
    // A non-"0" error code from the base conversion is passed on with its params, and no VB query
    // or per-port work is done.
    if (!tempOutputData.getErrorMessage().getErrorcode().equals("0")) {
    	this.outputData.setBussinessParams(tempOutputData.getBussinessParams());
    	this.outputData.setErrorMessage(tempOutputData.getErrorMessage());
    	return;
    }
    
    //只需要获取到rtrv-ethlink的tl1对象
    TL1Operation operation = getOperation(tempOperationList);
    Part AID = operation.getInMsg().getPart("LINKFROM");
    int slotID = TETL1CommonUtil.getNMSlotStr(AID.getValue(), neid);
    // This sends a further command to the NE before any row is built, and its result feeds every
    // VLAN lookup below.
    HashMap vbMap = queryVlanID(slotID); //下发一条命令获取vb的vlanid信息
    
    HashMap hm =getData(operation,vbMap);
    // Only the error message comes from the base conversion; the rows come from setData, not from
    // the base's business params.
    this.outputData.setErrorMessage(tempOutputData.getErrorMessage());
    setData(this.outputData,hm);
	}
	/**
	 * Emits one row per Resource in HashMap iteration order, so the row order need not follow the
	 * reply order.
	 */
	private void setData(Datainterface outputData, HashMap hm) {
		Iterator it = hm.entrySet().iterator();
		while(it.hasNext()) {
			RowParams outPutRowparams = new RowParams();
			Map.Entry entry = (Map.Entry)it.next();
			Resource rs = (Resource)entry.getValue();
			outPutRowparams.addParam(new Param("slotid",rs.getSlot()));
			outPutRowparams.addParam(new Param("slot",TETL1CommonUtil.getShelfSlotName(neid, Integer.parseInt(rs.getSlotid()))));
			// portid joins both stored AIDs and the port number with '&', e.g. linkFrom A, linkTo
			// B and port 3 give "A&B&3".
			String port = rs.getLinkFrom()+"&"+rs.getLinkTo()+"&"+rs.getPortid();
			outPutRowparams.addParam(new Param("portid",port));
			outPutRowparams.addParam("port",rs.getPortid());
			if (rs.getIntag() != null && !rs.getIntag().equals("NULL")) {
				outPutRowparams.addParam(new Param("intag",rs.getIntag()));
			}
			if (rs.getInstag() != null && !rs.getInstag().equals("NULL")) {
				outPutRowparams.addParam(new Param("instag",rs.getInstag()));
			}
			Param vlanParam = new Param();
			vlanParam.setName("vlanid");
			List vlanList = rs.getVlanList();
			// A Resource without VLAN entries yields no row at all, because continue skips
			// putOutputData.
			if (vlanList == null || vlanList.size() == 0) {
				continue;
			}
			// The first entry becomes the value even if null; later null entries are dropped
			// rather than added as options.
			vlanParam.setValue((String)vlanList.get(0));
			int n = vlanList.size();
			for (int i=1; i<n; i++) {
				String vlanid = (String) vlanList.get(i);
				if (vlanid != null) {
					vlanParam.addOption(new Option(vlanid));
				}
			}
			outPutRowparams.addParam(vlanParam);
			this.putOutputData(outputData, outPutRowparams);
		}
	}
	/**
	 * 获取网元返回的vlanid信息
	 * @param operation
	 * @param vbMap
	 * @return
	 */
	private HashMap getData(TL1Operation operation,HashMap vbMap) {
		// Maps each port number string to its Resource.
		HashMap hm = new HashMap();
		OutMsg[] outmsgs = operation.getOutMsg();
        for (int j=0, n=outmsgs.length; j<n; ++j) {
        	OutMsg out = outmsgs[j];
        	HashMap partmap = TETL1CommonUtil.getOutMsgPart(out);
        	Iterator it = partmap.entrySet().iterator();
        	while(it.hasNext()) {
        		Map.Entry entry = (Map.Entry)it.next(); 
        		String name = (String)entry.getKey();
        		// Only messages carrying a LINKFROM part are used; a key occurs once per map, so
        		// each message calls setLinkFromPort at most once.
        		if (name.equals("LINKFROM")) {
        			 setLinkFromPort(hm,partmap,vbMap);
        		}
        	}
        }
		return hm;
	}
	/**
	 * 解析该字段
	 * @param hm
	 * @param partmap
	 * @param vbMap
	 */
	private void setLinkFromPort(HashMap hm, HashMap partmap,HashMap vbMap) {
		// Both LINKFROM and LINKTO parts are dereferenced, so the message must carry both.
		Part linkFrom =(Part) partmap.get("LINKFROM");
		Part linkTo = (Part) partmap.get("LINKTO");
		String []linkFromStr = TETL1CommonUtil.parseAID(linkFrom.getValue(), neid);
		String []linkToStr = TETL1CommonUtil.parseAID(linkTo.getValue(), neid);
		int slotid = TETL1CommonUtil.getNMSlotStr(linkFrom.getValue(), neid);
		// Index 3 of the parsed LINKFROM AID is the port. ACC ports are shifted by 32768, which
		// keeps them apart from FAC ports below 32768 and makes addParam name them VCTRUNK; e.g.
		// ACC port 2 becomes key "32770". Any other AID type drops the message.
		int port = -1;
		if (linkFromStr[0].equals("FAC")) {//fac,vb,vc-1,fe-4,
			port = Integer.parseInt(linkFromStr[3]);
		}else if (linkFromStr[0].equals("ACC")) {//fac,vb,vc-1,fe-4,
			port = Integer.parseInt(linkFromStr[3]) + 32768;
		}  else if (linkFromStr[0].equals("VBLP")) {//vbtrunk,vb,TRUNK-1-1-X1
			port = Integer.parseInt(linkFromStr[3]); 
		}else {
			return;
		}
		/*
		 * 存储格式如下：
		 * linkFrom和linkTo的格式为fac,vb,vc-1,fe-1,trk-1-1-2
		 * 第一种类型：
		 * linkFrom    fac,vb,vc-1,fe-1,trk-1-1-2
		 * linkTo       
		 * intag   	                              tag or stag-xxx-intag-instag
         * instag   
         * vlanid=  VLANID-166/167               接在linkFrom的vb上的select中vlanID的列表
		 * 第二种类型:
		 * linkFrom    vb-trunk-1,tl,trk-1-1
		 * linkTo   fac,vb,vc-1,fe-1,trk-1-1-2   linkFrom和linkTo交换
		 * intag   	                              tag or stag-xxx-intag-instag
         * instag   
         * vlanid=  VLANID-166
         * 第三种类型：
         *linkFrom fac,vb,vc-1,fe-1,trk-1-1-2
         *linkTo    vb-trunk-1,tl,trk-1-1
		 *intag   	NONE or null                 如果intag或者instag有一个不为空，则vlanid为intag-instag的值
         *instag     NONE or null
         *
		 */
		Resource rs = (Resource)hm.get(String.valueOf(port));
		List vlanList ;
		String vlanid = "VLANID-/";
		// An existing Resource for the same port keeps its VLAN list, so later messages append to
		// it, while its tags, slot and AIDs are overwritten by the latest message.
		if(rs == null) {
			vlanList = new ArrayList();
			rs = new Resource();
			hm.put(String.valueOf(port),rs);
		}else {
			vlanList = rs.getVlanList();
		}
		rs.setPortid(String.valueOf(port));
		rs.setSlot(String.valueOf(slotid));
		rs.setSlotid(String.valueOf(slotid));
		Part inTagPart = (Part)partmap.get("INTAG");
		Part insTagPart = (Part)partmap.get("INSTAG");
		// INTAG and INSTAG parts are read without a null check, so both must be present in the
		// message.
		rs.setInstag(insTagPart.getValue());
		rs.setIntag(inTagPart.getValue());
		// When LINKTO is a VBLP AID, the endpoints are stored swapped and the LAN helper (intag
		// first) is used; otherwise the order is kept and the LINE helper (instag first) is used.
		if (linkToStr[0].equals("VBLP")) {
			rs.setLinkFrom(linkTo.getValue());//linkFrom和linkTo交换
			rs.setLinkTo(linkFrom.getValue());
			if(insTagPart.getValue() == null || inTagPart.getValue() == null) {//对该结果需要再进行判断
				// With a tag missing, a CAWARE port (per isCaware, which itself queries the NE)
				// gets a fresh list holding only "VLANID-/" plus fields 2 and 3 of the STAG/TAG
				// string, which hold the intag and instag values; earlier entries for this port
				// are discarded.
				if(isCaware(rs) && isSTAGOrTAG("IN",insTagPart,inTagPart) != null) {
					vlanList = new ArrayList();
					String [] temp = isSTAGOrTAG("IN",insTagPart,inTagPart).split("-");
					vlanid = vlanid+ "-" +temp[2]+"-"+temp[3];
					vlanList.add(vlanid);
					rs.setVlanList(vlanList);
					hm.put(String.valueOf(port),rs);		
				}else {
					addLANVlanidToList(vbMap,linkTo, vlanList, rs, inTagPart, insTagPart);
				}
			}else {//都不空的时候格式为intag-instage
				addLANVlanidToList(vbMap,linkTo, vlanList, rs, inTagPart, insTagPart);	
			}
		}else {
			rs.setLinkFrom(linkFrom.getValue());
			rs.setLinkTo(linkTo.getValue());
			addLINEVlanidToList(vbMap,linkTo, vlanList, rs, inTagPart, insTagPart);
		}
	}
	
	/**
	 * Adds the STAG/TAG string when either tag is set, checking instag first; otherwise it adds
	 * every VLAN ID the VB map holds for the LINKTO AID, or "VLANID-/" when that AID has no entry.
	 */
	private void addLINEVlanidToList(HashMap vbMap, Part linkTo, List vlanList, Resource rs, Part inTagPart,
			Part insTagPart) {
		String vlanid = isSTAGOrTAG("IN",insTagPart,inTagPart);
		if (vlanid != null) {
			vlanList.add(vlanid);
			rs.setVlanList(vlanList);
		} 
		if (vlanid == null){
			//如果intag和instag字段都为空，那么说明该vlanid信息为空
			List vlanIDList = (List)vbMap.get(linkTo.getValue());
			if (vlanIDList == null) {
				vlanid = "VLANID-/";
				vlanList.add(vlanid);
				rs.setVlanList(vlanList);
			}else {//存在vlanid信息
				int n = vlanIDList.size();
				for (int i=0; i<n; i++) {
					vlanid = (String) vlanIDList.get(i);
					// A null ID is replaced by "VLANID-/" only when the list is still empty; later
					// nulls are kept, and setData skips them.
					if (vlanid == null && vlanList.size() == 0) {
						vlanid = "VLANID-/";
					}
					vlanList.add(vlanid);
				}
				rs.setVlanList(vlanList);
			}
		}
	}
	/**
	 * Same steps as addLINEVlanidToList, but the tag string checks intag first; it serves links
	 * whose LINKTO is a VBLP AID.
	 */
	private void addLANVlanidToList(HashMap vbMap, Part linkTo, List vlanList, Resource rs, Part inTagPart,
			Part insTagPart) {
		String vlanid = isTAGOrSTAG("IN",inTagPart,insTagPart);
		if (vlanid != null) {
			vlanList.add(vlanid);
			rs.setVlanList(vlanList);
		} 
		if (vlanid == null){
			//如果intag和instag字段都为空，那么说明该vlanid信息为空
			List vlanIDList = (List)vbMap.get(linkTo.getValue());
			if (vlanIDList == null) {
				vlanid = "VLANID-/";
				vlanList.add(vlanid);
				rs.setVlanList(vlanList);
			}else {//存在vlanid信息
				int n = vlanIDList.size();
				for (int i=0; i<n; i++) {
					vlanid = (String) vlanIDList.get(i);
					if (vlanid == null && vlanList.size() == 0) {
						vlanid = "VLANID-/";
					}
					vlanList.add(vlanid);
				}
				rs.setVlanList(vlanList);
			}
		}
	}
	/**
	 * 根据linksFrom判断该该网元是否为CAWARE
	 * @param rs
	 * @return
	 */
	private boolean isCaware(Resource rs) {
		   // Returns true when the first RTRV-FETH reply with a port type says CAWARE, and also
		   // when nothing could be asked or answered; only FAC and ACC endpoints are queried, with
		   // mod1 and the name taken from the payload mode aidAndTypeList gives for the AID.
		   ArrayList operationList = new ArrayList();
			try{
				TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile(neid);
				String [] linkFrom =  TETL1CommonUtil.parseAID(rs.getLinkFrom(), neid); 
				// From setLinkFromPort, rs.linkFrom holds the VBLP AID after the swap, so there
				// only the linkTo query is built.
				if (linkFrom[0].equals("FAC") || linkFrom[0].equals("ACC")) {
					TL1Operation queryFromOper = definitions.getTL1Operation("RTRV-FETH");
					String mod2Form = aidAndTypeList.getPayLoadMod2(neid, rs.getLinkFrom());
		           	queryFromOper.setMod1(mod2Form);
					queryFromOper.setName("RTRV-"+mod2Form);
					InMsg inputFrom= queryFromOper.getInMsg();
					//设置aid字段
					inputFrom.getPart("AID").setValue(rs.getLinkFrom());
					 //设置完指令的具体字段后（手动），将该TL1对象加到list中
					operationList.add(queryFromOper);
				}
				String [] linkTo =  TETL1CommonUtil.parseAID(rs.getLinkTo(), neid);
				if (linkTo[0].equals("FAC") || linkTo[0].equals("ACC")) {
					TL1Operation queryToOper = definitions.getTL1Operation("RTRV-FETH");
					InMsg inputTo= queryToOper.getInMsg();
					String mod2To = aidAndTypeList.getPayLoadMod2(neid, rs.getLinkTo());
					queryToOper.setMod1(mod2To);
					queryToOper.setCmdCode("RTRV");
					queryToOper.setName("RTRV-"+mod2To);
					//设置aid字段
					inputTo.getPart("AID").setValue(rs.getLinkTo());
					 //设置完指令的具体字段后（手动），将该TL1对象加到list中
					operationList.add(queryToOper);
					}
			}catch(Exception e)
			{
				TELogFactory.getNormalLogger().error("parse file fail",e);
			}
	        OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neid,operationList,20);
	        // A non-zero return code is only logged, and the replies are still read below.
	        if(result.retCode != 0){
				TELogFactory.getNormalLogger().info("query portType is error "+result.retCode);
	        }
	        // With no FAC or ACC endpoint nothing was asked, and the port counts as CAWARE.
	        if (operationList.isEmpty()) {
				return true;
	        }
	        // Only the first operation's replies are read; the first non-null PORTTYPE decides,
	        // and if none is found the result is true.
	        OutMsg [] outMsgs = ((TL1Operation)operationList.get(0)).getOutMsg();
			if (outMsgs == null || outMsgs.length == 0) {
				return true;
			}
			for (int i=0, n=outMsgs.length; i<n; ++i) {
				HashMap hm = TETL1CommonUtil.getOutMsgPart(outMsgs[i]);
				Part portType = (Part) hm.get("PORTTYPE");
				if (portType.getValue() != null) {
					return portType.getValue().equals("CAWARE");
				}
			}
			return true;
	}
	/**
	 * Builds a map from each VB name listed in VBLPLIST to the VLAN ID strings of the slot's VLAN
	 * entries that include it.
	 */
	private  HashMap queryVlanID(int slotID){
		HashMap vbMap = new HashMap();
	   ArrayList operationList = new ArrayList();
	   try{
			TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile(neid);
			//为其创建操作对象，如果有不同的模式，还得设置相应的模式
			TL1Operation queryOper = definitions.getTL1Operation("RTRV-VLANENTRY-VB");
			//设置完指令的具体字段后（手动），将该TL1对象加到list中
			InMsg input= queryOper.getInMsg();
			//设置aid字段
			String AID = "VB-"+TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotID)+"-"+"ALL";
			input.getPart("AID").setValue(AID);
			operationList.add(queryOper);
			}catch(Exception e)
			{
				TELogFactory.getNormalLogger().error("parse file fail",e);
			}
	        OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neid,operationList,20);
	        // A non-zero return code yields an empty map, so callers fall back to "VLANID-/" for
	        // every link.
	        if(result.retCode != 0){
				TELogFactory.getNormalLogger().info("query vb is error "+result.retCode);
				return vbMap;
	        }
	        OutMsg [] outMsgs = ((TL1Operation)operationList.get(0)).getOutMsg();
			if (outMsgs == null || outMsgs.length == 0) {
				return vbMap;
			}
			for (int i=0, n=outMsgs.length; i<n; ++i) {
				HashMap hm = TETL1CommonUtil.getOutMsgPart(outMsgs[i]);
				Part vblist = (Part) hm.get("VBLPLIST");
				if (vblist.getValue() != null) {
					// Each VB in the '&'-separated list gets this entry's VLAN ID, and a VB named
					// in several entries collects all of them; e.g. VBLPLIST "V1&V2" with VLANID
					// 166 adds "VLANID-166" to both, and a null VLANID adds "VLANID-/".
					String [] vbs = vblist.getValue().split("&");
					for (int j=0, m=vbs.length; j<m; j++) {
						Part vlanIDPart = (Part)hm.get("VLANID");
						//如果存在多个vlanid，则保留所有的vlanid
						List vlanIDList = (List) vbMap.get(vbs[j]);
						if (vlanIDList == null) {
							vlanIDList = new ArrayList();
						}
						vlanIDList.add((vlanIDPart.getValue() == null) ? "VLANID-/" :"VLANID-"+vlanIDPart.getValue());
						vbMap.put(vbs[j], vlanIDList);
					}
				}
			}
		return vbMap;
	}
	/**
	 * Joins str plus TAG or STAG, the chosen tag value, then intag and instag with '-', checking
	 * intag first; e.g. str "IN", intag 10 and instag 20 give "INTAG-10-10-20". Both null or
	 * "NULL" give null.
	 */
	private String isTAGOrSTAG(String str,Part tag,Part sTag) {
		   if (tag != null && tag.getValue() != null && !tag.getValue().equals("NULL")) {
			   return str+"TAG"+"-"+tag.getValue()+"-"+tag.getValue()+"-"+sTag.getValue();
		   }
		   if (sTag != null && sTag.getValue() != null && !sTag.getValue().equals("NULL")) {
			   return str+"STAG"+"-"+sTag.getValue()+"-"+tag.getValue()+"-"+sTag.getValue();
		   }
		 return null;
	}
	/**
	 * Same layout with instag checked first: intag 10 and instag 20 give "INSTAG-20-10-20". In
	 * both forms fields 2 and 3 hold intag and instag, which setLinkFromPort relies on when it
	 * splits the string.
	 */
	private String isSTAGOrTAG(String str, Part sTag, Part tag) {
		if(sTag != null && sTag.getValue() != null && !sTag.getValue().equals("NULL")) {
			   return str+"STAG"+"-"+sTag.getValue()+"-"+tag.getValue()+"-"+sTag.getValue();
		   }
		if (tag != null && tag.getValue() != null && !tag.getValue().equals("NULL")) {
			   return str+"TAG"+"-"+tag.getValue()+"-"+tag.getValue()+"-"+sTag.getValue();
		   }
		return null;	
	}
	/**
	 * Returns null when no operation is named RTRV-ETHLINK.
	 */
	private TL1Operation getOperation(ArrayList tempOperationList) {
		int n = tempOperationList.size();
		for (int i=0; i<n; i++) {
			TL1Operation operation=(TL1Operation) tempOperationList.get(i);
			if (operation.getName().equals("RTRV-ETHLINK")) {
				return operation;
			}
		}
		return null;
	}
	/**
     * 填写参数
     * @param outPutRowparams RowParams
     */
	private void putOutputData(Datainterface outPutData, RowParams outPutRowparams)
    {
        // Empty rows are dropped; otherwise neid is added before addParam, which needs it to add
        // nename.
        if (outPutRowparams.getParamCount() > 0)
        {
            outPutRowparams.addParam(new Param("neid", String.valueOf(neid)));
            
            addParam(neid,outPutRowparams);
            outPutData.getBussinessParams().addRowParams(outPutRowparams);
        }

    }
	 /**
	  * Adds nename when neid is present, boardtype and boardname when slotid is present, and
	  * portname when port is present; a boardtype that is absent or not numeric is looked up from
	  * the configuration data by slot, and a non-numeric one is overwritten in place.
	  */
	 private static void addParam(int neid, RowParams rowparams)
	    {
	        int slotid = 0;//单板号
	        int boardtype = 0;//单板类型
	        int port = 0;//端口号
	        Param param = null;
	        TETL1NE neObj = ((TETL1NE) TENEListUtils.getNEObj(neid));

	        if (null != rowparams.getParam("neid"))
	        {
	            param = new Param("nename", neObj.getNEName());
	            rowparams.addParam(param);            
	        }
	                
	        if (null != rowparams.getParam("slotid"))
	        {
	            try 
	            {
	                // If slotid is not numeric, slotid stays 0 for the board lookups below.
	                slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());

	            }catch (java.lang.NumberFormatException e)
	            {
	                port = -1;
	                TELogFactory.getNormalLogger().error("Format Port Fail!", e);
	            }

	            if(null != rowparams.getParam("boardtype"))
	            {
	                try 
	                {
	                    boardtype = Integer.parseInt(rowparams.getParam("boardtype").getValue());
	                }catch (java.lang.NumberFormatException e)
	                {
	                    boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
	                    rowparams.getParam("boardtype").setValue(boardtype+"");
	                }
	            }
	            else //配置数据无配置，则直接由ne上去取
	            {
	                boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
	                param = new Param("boardtype", boardtype+"");
	                rowparams.addParam(param);                
	            }
	            
	            param = new Param("boardname",TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype));
	            rowparams.addParam(param);
	        }
	        
	        if (null != rowparams.getParam("port"))
	        {
	            try 
	            {
	                port = Integer.parseInt(rowparams.getParam("port").getValue());
	            }catch (java.lang.NumberFormatException e)
	            {
	                port = -1;
	                TELogFactory.getNormalLogger().error("Format Port Fail!", e);
	            }
	            
	            String portName = "";
	            
	            // Ports from 32768 up are the shifted ACC ports from setLinkFromPort: 32770
	            // becomes VCTRUNK2, while 5 becomes PORT5; an unparsable port becomes -1 and so
	            // PORT-1.
	            if (port < 32768)
	            {
	                portName = "PORT" + port;
	            }
	            else
	            {
	                portName = "VCTRUNK" + (port - 32768);
	            }
	            
	            param = new Param("portname", portName);
	            rowparams.addParam(param);                
	        }            
	    }
	    
	    
	    /**
	     * Adds the same names as addParam, except that the port name comes from the configuration
	     * data's getPortName for the slot, board type and port, not from the PORT/VCTRUNK rule.
	     */
	    public static void addReturnParam(int neid, RowParams rowparams){
	        int slotid = 0;//单板号
	        int boardtype = 0;//单板类型
	        int port = 0;//端口号
	        Param param = null;
	        TETL1NE neObj = ((TETL1NE) TENEListUtils.getNEObj(neid));

	        if (null != rowparams.getParam("neid"))
	        {
	            param = new Param("nename", neObj.getNEName());
	            rowparams.addParam(param);            
	        }
	                
	        if (null != rowparams.getParam("slotid"))
	        {
	            try 
	            {
	                slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());

	            }catch (java.lang.NumberFormatException e)
	            {
	                port = -1;
	                TELogFactory.getNormalLogger().error("Format Port Fail!", e);
	            }

	            if(null != rowparams.getParam("boardtype"))
	            {
	                try 
	                {
	                    boardtype = Integer.parseInt(rowparams.getParam("boardtype").getValue());
	                }catch (java.lang.NumberFormatException e)
	                {
	                    boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
	                    rowparams.getParam("boardtype").setValue(boardtype+"");
	                }
	            }
	            else //配置数据无配置，则直接由ne上去取
	            {
	                boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
	                param = new Param("boardtype", boardtype+"");
	                rowparams.addParam(param);                
	            }
	            
	            param = new Param("boardname",TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype));
	            rowparams.addParam(param);
	        }
	        
	        if (null != rowparams.getParam("port"))
	        {
	            try 
	            {
	                port = Integer.parseInt(rowparams.getParam("port").getValue());
	            }catch (java.lang.NumberFormatException e)
	            {
	                port = -1;
	                TELogFactory.getNormalLogger().error("Format Port Fail!", e);
	            }
	            
	            param = new Param("portname",TEConfigurationDataMgr.getInstance().getPortName(neid,slotid,boardtype,port));
	            rowparams.addParam(param);                
	        }            
	    }

	    
}
