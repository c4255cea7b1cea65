/*
 * Answers a slot manufacture-information request. executeTask turns the requested NE and slot IDs
 * into per-NE slot sets, and TEQueryBoardManuImpl fetches the text for each slot while the
 * progress bar moves from 10 to 90 and then 100. The results are copied into the response and each
 * non-empty text is written to a file. saveInfos then parses that text again: the part before the
 * first port marker becomes one RuModuleInfo per board, enriched from the Board table and merged,
 * and each port block becomes an SFP RuModuleInfo stored per NE. The devID and slotID fields carry
 * the current NE and slot from saveInfos into addMoToMap, and mapPort with setPortNes caches each
 * NE's ports for the life of the handler instance, so these methods rely on that call order and
 * shared state.
 */
package com.huawei.trans.inv_qlayer.handler;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.trans.asn.base.data.configuration.AsnGetSlotManufactureInfoReq;
import com.huawei.trans.asn.base.data.configuration.AsnGetSlotManufactureInfoRsp;
import com.huawei.trans.asn.base.data.configuration.AsnNESlotIDs;
import com.huawei.trans.asn.base.data.configuration.AsnNESlotManufactureInfo;
import com.huawei.trans.asn.base.data.configuration.AsnSlotIDList;
import com.huawei.trans.asn.base.data.configuration.AsnSlotManufactureInfo;
import com.huawei.trans.asn.common.AsnNameAndValueString;
import com.huawei.trans.asn.inventory.AsnSFPInfo;
import com.huawei.trans.asn.inventory.AsnSFPInfoList;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.inv_qlayer.common.QAsnInvCommonUtil;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 单板信息查询ASN.1处理类
 */
public class TEQueryBoardManufactureHandler extends
        TEAbstractTaskHandler<AsnGetSlotManufactureInfoReq, AsnGetSlotManufactureInfoRsp> {

    /**
     * 无效值
     */
    static final int INVALID_VALUE = 0;
    /**
     * 默认值
     */
    static final int DEFAULT_VALUE = -1;

    /**
     * 查询包的总个数
     */
    public static final int DEFULT_MAX_PACKAGE_NUM = 1;
    /**
     * 当前查询包的顺序
     */
    public static final int DEFULT_CURRENT_PACKAGE_NUM = 1;

    /**
     * Constructor 构造函数
     *
     * @param cmdcode 命令字
     */
    public TEQueryBoardManufactureHandler(int cmdcode) {
        super(cmdcode);
    }

    /**
     * req请求数据
     */
    private AsnGetSlotManufactureInfoReq req;

    /**
     * rsp响应数据
     */
    private AsnGetSlotManufactureInfoRsp rsp;

    /**
     * 当前处理的网元ID
     */
    private int devID;

    /**
     * 当前处理的单板板位号
     */
    private int slotID;

    /**
     * 端口缓存，key为 网元_单板_端口
     */
    private Map<String, TETransPort> mapPort;

    /**
     * 已加载到端口缓存的网元ID
     */
    private Set<Integer> setPortNes = new HashSet<Integer>();

    /**
     * 进度条实现类对象，用于上报进度
     */
    private TETaskProgressMgr progressBar = null;

    /**
     * 日志
     */
    private final Logger logger = LoggerFactory.getLogger(TEQueryBoardManufactureHandler.class);

    /**
     * Fills aRsp in place and returns a Result whose code is the response retCode: 0 when the
     * query succeeds, otherwise the code from TEQueryBoardManuImpl. The database save runs on both
     * paths, but it only covers entries in the response list, and this method adds entries to that
     * list only on success.
     */
    @Override
    protected Result<Object> executeTask(AsnGetSlotManufactureInfoReq aReq, AsnGetSlotManufactureInfoRsp aRsp,
            Task aTask) {
        int result = 0;

        this.req = aReq;
        this.rsp = aRsp;

        // With isSuccess true only the flag is set; retCode keeps whatever the response carried
        // until one of the branches below assigns it.
        setSingleRspResult(aRsp.result, true, 0);
        // initProgressBar must run before the first sendProgress call, which relies on the
        // progressBar field being set.
        initProgressBar(req.missionID.intValue(), aTask);
        initQueryRsp(rsp);

        // Maps each requested NE ID to the slot IDs to query; if the same NE appears twice in the
        // request, the later entry's set replaces the earlier one.
        Map<Integer, Set<Integer>> mapNeSlots = new HashMap<Integer, Set<Integer>>();

        for (Object obj : req.neSlotIDsList) {
            AsnNESlotIDs slotIDs = (AsnNESlotIDs) obj;
            Set<Integer> setSlots = new HashSet<Integer>();
            int neid = slotIDs.neID.intValue();
            int icount = slotIDs.slotIDList.size();

            // 获取响应的单板列表，任务中有可能带确定单板，也可能只有网元，单板没有指定，此时则取网元下所有单板
            for (int i = 0; i < icount; i++) {
                int slotid = slotIDs.slotIDList.get(i);
                setSlots.add(slotid);
            }

            // An NE listed with no slots means every slot on it, so getBoardSlotListByNe fills the
            // set; for example, a request {neID=5, slots=[]} queries all boards of NE 5.
            if (setSlots.size() == 0) {
                TEQueryBoardManuUtil.getBoardSlotListByNe(neid, setSlots);
            }

            mapNeSlots.put(neid, setSlots);
        }

        // 查询单板制造信息，并上报进度条
        progressBar.sendProgress(null, 10, 0, 0);
        Map<Integer, Map<Integer, AsnSlotManufactureInfo>> mapNeManu = new HashMap<Integer, Map<Integer, AsnSlotManufactureInfo>>();
        // process fills mapNeManu as NE ID -> slot ID -> manufacture info; a return of 0 is
        // treated as success, and any other value becomes the response retCode.
        result = TEQueryBoardManuImpl.getInstance().process(progressBar, mapNeSlots, mapNeManu);
        progressBar.sendProgress(null, 90, 0, 0);

        if (result == 0) {
            rsp.result.retCode = BigInteger.valueOf(0L);

            // Walks the request rather than mapNeManu, so response entries follow request order
            // and NEs with no returned result are left out.
            for (Object obj : req.neSlotIDsList) {
                AsnNESlotIDs slotIDs = (AsnNESlotIDs) obj;
                Integer neid = Integer.valueOf(slotIDs.neID.intValue());
                if (mapNeManu.containsKey(neid)) {
                    // 请求为某个或某几个网元的情况下，非空结果才返回
                    AsnNESlotManufactureInfo asnNeSlotManuInfo = new AsnNESlotManufactureInfo();
                    Map<Integer, AsnSlotManufactureInfo> mapNeManuTemp = mapNeManu.get(neid);
                    // Passing the request's own slot list lets combineSlotManuInfoAsn return all
                    // slots when none were named, or only the named ones.
                    combineSlotManuInfoAsn(slotIDs.neID.intValue(), slotIDs.slotIDList, mapNeManuTemp, asnNeSlotManuInfo);
                    asnNeSlotManuInfo.result.isSuccess = true;
                    rsp.neSlotManufactureInfoList.add(asnNeSlotManuInfo);
                }
            }

            // File output covers every NE and slot in mapNeManu, whether or not it went into the
            // response.
            for (Map.Entry<Integer, Map<Integer, AsnSlotManufactureInfo>> entry : mapNeManu.entrySet()) {
                // 按网元进行循环，将获取的字符串写入文件
                int neid = entry.getKey().intValue();
                Map<Integer, AsnSlotManufactureInfo> mapManuInfo = entry.getValue();

                for (Map.Entry<Integer, AsnSlotManufactureInfo> entrySecond : mapManuInfo.entrySet()) {
                    int slotid = entrySecond.getKey().intValue();
                    // The bytes are decoded with the platform default charset; an empty text is
                    // logged but no file is written for it.
                    String strManuInfo = new String(entrySecond.getValue().slotManufactureInfo);
                    logger.info("TEQueryBoardManufactureHandler neid=" + neid + ", slotid=" + slotid
                            + "manufacture information is:" + strManuInfo);

                    if (!strManuInfo.equals("")) {
                        saveManuInfoToFile(neid, slotid, strManuInfo);
                    }
                }
            }

        } else {
        	logger.error("query manufacture from ne failed!");
            // The failure flag and the nonzero code set here are what the returned Result carries.
            rsp.result.isSuccess = false;
            rsp.result.retCode = BigInteger.valueOf(result);
        }
        
        // 将查询结果保存到数据库
        saveInfos(rsp.neSlotManufactureInfoList);
               
        progressBar.sendProgress(null, 100, 0, 0);

        return new Result<Object>(aRsp.result.retCode.intValue());
    }


	/**
	 * @Description : 将采集的数据入库
	 * @param asnNeSlotManuInfoList 网元单板制造信息列表
	 */
	private void saveInfos(List<AsnNESlotManufactureInfo> asnNeSlotManuInfoList) {	
		// Board-level modules are keyed by a Board holding only devID and slotID, so
		// updateRuModelByBoard can later add entIndex and entPosition.
		Map<Board, RuModuleInfo> bRuModel = new HashMap<Board, RuModuleInfo>();
		// SFP modules are collected per NE ID; a second response entry for the same NE would
		// replace the first one's collection.
		Map<Integer, Collection<RuModuleInfo>> mapSFPInfo = new HashMap<Integer, Collection<RuModuleInfo>>();
		for (AsnNESlotManufactureInfo objSlotManu : asnNeSlotManuInfoList) {
			AsnNESlotManufactureInfo  neSlotManu=objSlotManu;
			// devID and slotID are kept in fields because addMoToMap reads them instead of taking
			// parameters, so both must be assigned before each addMoToMap call.
			devID= neSlotManu.neID;
			List<AsnSlotManufactureInfo> slotManuInfoList = neSlotManu.slotManufactureInfoList;
			Collection<RuModuleInfo> sfpInfoSet = new ArrayList<RuModuleInfo>();
			AsnSFPInfoList asnSfpList = new AsnSFPInfoList();
			for(AsnSlotManufactureInfo slotMunalObj :slotManuInfoList)
			{
				AsnSlotManufactureInfo slotManuInfo= slotMunalObj;
	        	slotID= slotManuInfo.slotID;
	        	String slotManuString = new String(slotManuInfo.slotManufactureInfo);
	        	// Slots whose text is empty or whitespace produce neither a board module nor SFP
	        	// modules.
	        	if(slotManuString.trim().isEmpty()) {
	        		continue;
	        	}
	        	Map<String, String> proEntry = new HashMap<String, String>();
	    		// A non-negative index marks where the port section begins; everything before it
	    		// describes the board itself.
	    		int indexpos = QAsnInvCommonUtil.searchPortInfo(slotManuString);
	    		
	    		if(indexpos>=0) {
	    			//parse sfpInfo
	        		parseBoardManu(devID, slotID,slotManuString,sfpInfoSet,asnSfpList);
	    		}
	    		if(indexpos>=0) {
	    			// Cutting at indexpos keeps port lines out of proEntry, so keys such as
	    			// BarCode inside an SFP block cannot overwrite the board's own values.
	    			slotManuString = slotManuString.substring(0,indexpos);
	    			splitManuInfos(proEntry, slotManuString);
	    		}else {
	        		splitManuInfos(proEntry, slotManuString);
	        	}
	    		//signle board add to map for update
	    		addMoToMap(proEntry, bRuModel);
			}
			//increase one ne board status add one sfpList
			mapSFPInfo.put(devID, sfpInfoSet);
		} 
		//update the RuModel by boardKey
		updateRuModelByBoard(bRuModel);
		//merge RuModule to DB via each Mo
		mergeMos(bRuModel.values());
		
		// After the board merge, each NE's SFP modules are written in a separate transaction,
		// including an empty collection when the NE reported no ports.
		for(Map.Entry<Integer, Collection<RuModuleInfo> > neEntry:mapSFPInfo.entrySet()) {
			int neID = neEntry.getKey();
			saveDBAfterQueryNE(neID, neEntry.getValue());
			}
	}
	
	/**
	 * @Description : 网元下单板采集完成后保存对应的SFP端口相关的信息
	 * @param neID 网元ID
	 * @param SFPInfoList SFP端口信息列表
	 */
	private void saveDBAfterQueryNE(int neID, Collection<RuModuleInfo> SFPInfoList){
		// step1 make the change record
		Context ctx = new Context();
		// The same collection is registered as both deleted and created in one change record and
		// then merged once; a VMFException is only logged, so a failed write does not change the
		// task result.
		IMOChangeRecord<RuModuleInfo> boardRecord = ctx.addChangeRecord(RuModuleInfo.class);
		boardRecord.addDelete( SFPInfoList);
		boardRecord.addCreate( SFPInfoList);
		
		// step2 write to db
		try {
			DaoFactory.getInstance().getDefaultVmfDao(ctx).merge(RuModuleInfo.class, true);
		} catch (VMFException e) {
			getLogger().error("error message->Fail to update board dbo", e);
		}
	}
	/**
	 * @Description : 板级SFP信息查询
	 * @param devID  网元ID
	 * @param slotID 单板ID
	 * @param slotManuString 单板返回结果字符串
	 * @param sfpInfo 解析出的SFP MO集合
	 * @param asnSfpList 解析出的SFP ASN列表
	 */
	private void parseBoardManu(int devID, int slotID,String slotManuString,Collection<RuModuleInfo> sfpInfo,AsnSFPInfoList asnSfpList)
			{
		
		// Precondition: slotManuString must contain a port marker, which saveInfos checks; a
		// negative index would make the substring call below throw.
		int portIndex = -1;
		portIndex = QAsnInvCommonUtil.searchPortInfo(slotManuString);
		//此处其实可作一次合规性校验,，portIndex之前信息应该是单板自身Port,
		String subSlotManu="";
		String portInfoToBeParsed="";
		int portNextIndex=portIndex;
		
		subSlotManu = slotManuString.substring(portIndex);
		//port info index begin at 0, plus 6;
		portNextIndex=QAsnInvCommonUtil.searchPortInfo(subSlotManu.substring(6));
		// The loop handles every block except the last one and stops when the search returns 0 or
		// less.
		while (portNextIndex>0) {
			// Example: for "[Port_1]\r\nA=1\r\n[Port_2]\r\nB=2", the next marker is reported at 9
			// in the shifted text and so sits at 15; the block is the first 15 characters, and
			// subSlotManu then starts at "[Port_2]".
			portInfoToBeParsed = subSlotManu.substring(0,portNextIndex+6);
			generateSfpInfo(devID, slotID, portInfoToBeParsed, sfpInfo,
					asnSfpList);
			subSlotManu = subSlotManu.substring(portNextIndex+6);
			portNextIndex=QAsnInvCommonUtil.searchPortInfo(subSlotManu.substring(6));
		}
		// The final block has no following marker, so it is parsed here if it still contains one.
		if (QAsnInvCommonUtil.searchPortInfo(subSlotManu)>=0) {
			generateSfpInfo(devID, slotID, subSlotManu, sfpInfo,
					asnSfpList);
		}
		
	}

	/**
	 * @Description : 构造MO对象和AsnSfp对象
	 * @param neid
	 * @param slotid
	 * @param portInfoToBeParsed
	 * @param sfpInfo
	 * @param asnSfpList
	 */
	private void generateSfpInfo(int neid,int slotid,String portInfoToBeParsed,
			Collection<RuModuleInfo> sfpInfo,AsnSFPInfoList asnSfpList) {
		// The module gets devID up front; phyIndex is set only when parseSfpInfo finds the port in
		// the cache.
		RuModuleInfo sfpMo=new RuModuleInfo();
		sfpMo.setDevID(neid);
		AsnSFPInfo asnSFP= new AsnSFPInfo();
		// A parse exception, such as a non-numeric port number, is only logged; the partly filled
		// objects are then judged like any others.
		try {
			parseSfpInfo(portInfoToBeParsed, neid, slotid, sfpMo, asnSFP);
		} catch (Exception e) {
			logger.error("TEQueryBoardSFPInfoHandler parseBoardManu error!");
		}
		// Only modules whose port was resolved are kept, so blocks whose port is not in the NE's
		// port list are dropped from both lists.
		if(null != sfpMo.getPhyIndex()){
			sfpInfo.add(sfpMo);
			asnSfpList.add(asnSFP);
		}
	}

	/**
	 * Reads one port block line by line, split on "\r\n", and fills ruModule and asnSfp. Key
	 * checks are substring matches on the whole line, and the value is the text between the first
	 * and second '=', so "Item=A=B" yields "A". If the port line cannot be resolved, the method
	 * returns at once and later lines are not read.
	 */
	protected void parseSfpInfo(String portInfoToBeParsed,
			int neid, int slotid, RuModuleInfo ruModule,
			AsnSFPInfo asnSfp) {
		
		String[] strSfpAttr = portInfoToBeParsed.split("\r\n");
		String sfpInfoTemp = "";
		
		AsnNameAndValueString asnType=null;
		AsnNameAndValueString issueNumber=null;
		AsnNameAndValueString model=null;
		
		// asnSfp starts from placeholder values; its three empty name/value pairs stay in nvList
		// unless a BoardType line clears it.
		initSFPInfo(asnSfp);
		int portid;
		int icount =strSfpAttr.length;
		
		for (int i = 0; i < icount; i++) {

			sfpInfoTemp = strSfpAttr[i];
			
			asnSfp.neID=neid;
			asnSfp.slotID=slotid;
			
			// A port line looks like "[Port_12]", and both "[Port_" and "[PORT_" spellings are
			// accepted; parsePortInfo assumes the marker starts the line.
			if ((sfpInfoTemp.indexOf("[Port_") >= 0) || (sfpInfoTemp.indexOf("[PORT_") >= 0)){
				portid=parsePortInfo(sfpInfoTemp);
				
				String portkey = constructPortKey(neid,slotid,portid);
				
				// The port cache is filled with the ports of each NE on its first lookup,
				// and then kept for the life of this handler.
				if(null==mapPort){
					mapPort = new HashMap<String,TETransPort>();
				}
				// setPortNes.add returns true only the first time an NE is seen, so each NE's port
				// list is fetched from the MO service once per handler instance.
				if(setPortNes.add(neid)){
					Result<List<TETransPort>> portResult = TEServiceCenter.getTEMOService().getPortByNe(neid);
					List<TETransPort> portList = (List) portResult.getResultObj();
					
					Iterator<TETransPort> itrPort = portList.iterator();
					while (itrPort.hasNext()) {
						TETransPort transport = itrPort.next();
						String port_key = constructPortKey(neid,transport.getSlotid(),transport.getPortid());
						mapPort.put(port_key,transport);
					}
				}
				
				TETransPort port = mapPort.get(portkey);
				
				ruModule.setDevID(neid);
				if(null != port){
					// A port without entIndex gets phyIndex -1, which still counts as resolved in
					// generateSfpInfo.
					ruModule.setPhyIndex(null == port.getEntIndex()?-1:port.getEntIndex().intValue());
					ruModule.setPosition(port.getEntPosition());
				} else {
					logger.error("can't find port info!"+neid+"-"+slotid+portInfoToBeParsed);
					// Returning before phyIndex is set lets the null check in generateSfpInfo
					// discard this block.
					return;
				}
				
				asnSfp.portID=portid;
							
				
			}   
			
			if (sfpInfoTemp.indexOf("BoardType") >= 0
					&& (sfpInfoTemp.split("=").length > 1)) {
				ruModule.setHwBoardType(sfpInfoTemp.split("=")[1]);
				asnType= new AsnNameAndValueString();
				asnType.name=AsnUtil.getBytes("SFPType");
				asnType.value= AsnUtil.getBytes(ruModule.getHwBoardType());
				// Clearing nvList drops the three placeholders and any IssueNumber or Model pair
				// added by earlier lines, so those pairs survive only if they come after the
				// BoardType line.
				asnSfp.nvList.clear();
				asnSfp.nvList.add(asnType);

			}
			
			if (sfpInfoTemp.indexOf("BarCode") >= 0
					&& (sfpInfoTemp.split("=").length > 1)) {
				// BarCode goes to hwIssueNum and the SN, while IssueNumber below goes to
				// serialNum; addMoToMap maps the board's keys the same way.
				ruModule.setHwIssueNum(sfpInfoTemp.split("=")[1]);
				
				asnSfp.sn=ruModule.getHwIssueNum().getBytes();
			}
			
			if (sfpInfoTemp.indexOf("Description") >= 0
					&& (sfpInfoTemp.split("=").length > 1)) {
				ruModule.setHwBomEnDesc(sfpInfoTemp.split("=")[1]);
				
				asnSfp.descr=ruModule.getHwBomEnDesc().getBytes();
			}
			
			if (sfpInfoTemp.indexOf("Manufactured") >= 0
					&& (sfpInfoTemp.split("=").length > 1)) {
				ruModule.setHwManuDate(sfpInfoTemp.split("=")[1]);
				
				asnSfp.dom=ruModule.getHwManuDate().getBytes();
			}
			
			if (sfpInfoTemp.indexOf("VendorName") >= 0
					&& (sfpInfoTemp.split("=").length > 1)) {
				ruModule.setHwMfgName(sfpInfoTemp.split("=")[1]);
			}
			
			if (sfpInfoTemp.indexOf("IssueNumber") >= 0
					&& (sfpInfoTemp.split("=").length > 1)) {
				ruModule.setSerialNum(sfpInfoTemp.split("=")[1]);
				
				issueNumber= new AsnNameAndValueString();
				issueNumber.name=AsnUtil.getBytes("IssueNumber");
				issueNumber.value=AsnUtil.getBytes(ruModule
						.getSerialNum());
				asnSfp.nvList.add(issueNumber);
			}
			
			if (sfpInfoTemp.indexOf("Model") >= 0
					&& (sfpInfoTemp.split("=").length > 1)) {
				ruModule.setHwEntModel(sfpInfoTemp.split("=")[1]);

				model= new AsnNameAndValueString();
				model.name=AsnUtil.getBytes("Model");
				model.value=AsnUtil.getBytes(ruModule.getHwEntModel());
				asnSfp.nvList.add(model);
			}
			
			if (sfpInfoTemp.indexOf("CLEICode") >= 0
					&& (sfpInfoTemp.split("=").length > 1)) {
				ruModule.setHwCLEICode(sfpInfoTemp.split("=")[1]);
				
				asnSfp.cleiCode=ruModule.getHwCLEICode().getBytes();
			}
			
			if (sfpInfoTemp.indexOf("Item") >= 0
					&& (sfpInfoTemp.split("=").length > 1)) {
				ruModule.setHwBomID(sfpInfoTemp.split("=")[1]);
				asnSfp.partnum=ruModule.getHwBomID().getBytes();
			}

		}
	}
	
	/**
	 * Sets "-" for the provisioned and actual types, empty byte arrays for the text fields, and
	 * three empty name/value pairs; it appends to nvList without clearing it first.
	 */
	private void initSFPInfo(AsnSFPInfo asnSfp){
		
		asnSfp.provType="-".getBytes();
		asnSfp.actType="-".getBytes();
		
		asnSfp.descr="".getBytes();
		asnSfp.dom="".getBytes();
		asnSfp.cleiCode="".getBytes();
		asnSfp.partnum="".getBytes();
		asnSfp.sn="".getBytes();
		asnSfp.userLabel="".getBytes();
		
		AsnNameAndValueString asnType = new AsnNameAndValueString();
		asnType.name="".getBytes();
		asnType.value="".getBytes();
		asnSfp.nvList.add(asnType);
		
		AsnNameAndValueString issueNumber= new AsnNameAndValueString();
		issueNumber.name="".getBytes();
		issueNumber.value="".getBytes();
		asnSfp.nvList.add(issueNumber);
		
		AsnNameAndValueString model= new AsnNameAndValueString();
		model.name="".getBytes();
		model.value="".getBytes();
		asnSfp.nvList.add(model);
		
		
	}
	
	/**
	 * @Description : 构造端口缓存的key
	 * @param neid 网元ID
	 * @param slotid 单板板位号
	 * @param portid 端口号
	 * @return 网元_单板_端口 形式的key
	 */
	private String constructPortKey(int neid, int slotid,int portid) {
		// Example: NE 5, slot 3, port 12 gives "5_3_12"; the cache fill and the lookup in
		// parseSfpInfo both use this format, so the two must stay in step.
		String portkey=neid+"_"+slotid+"_"+portid;
		return portkey;
	}

	/**
	 * @Description : 解析单板字符串中指定port
	 * @param linedata 待解析的字符串，单板或单板SFP端口字符串 
	 * @return int
	 */
	protected int parsePortInfo(String linedata) {
		// Takes the characters from index 6 up to the first ']' as the port number, so "[Port_12]"
		// gives 12. It returns 0 when there is no ']' or the ']' is the first character; a ']'
		// before index 6 or a non-numeric number throws, and generateSfpInfo catches that.
		int posIndex = 0;
			
		posIndex = linedata.indexOf("]");

		if (posIndex > 0){
			String port = linedata.substring(6, posIndex);
			return Integer.parseInt(port);
		}
			
		return 0;
	}
	
	/**
	 * Looks up the Board rows for all collected keys in one query, reading only the four listed
	 * fields, and copies entIndex and entPosition into the module with the same devID and slotID.
	 * Modules without a matching row, or all modules when the query is empty or fails, stay as
	 * addMoToMap built them, without phyIndex or position.
	 */
	private void updateRuModelByBoard(Map<Board, RuModuleInfo> bRuModel) {
		IDao dao = DaoFactory.getInstance().getDefaultDao(null);
		ArrayList<String> partList=new ArrayList<String>();
		partList.add("devID");
		partList.add("slotID");
		partList.add("entPosition");
		partList.add("entIndex");
		
		Collection<Board> boards;
		try {
			boards = dao.querySpecFieldsByKeyNoCheck(Board.class, bRuModel.keySet(), false, partList);
		
		if(CollectionUtils.isEmpty(boards)) {
			return;
		}
		for(Map.Entry<Board, RuModuleInfo> entry:bRuModel.entrySet())
		{
			int devID =entry.getKey().getDevID();
			int slotID= entry.getKey().getSlotID();
			
			// Linear scan for each module; the first board with the same devID and slotID wins.
			for(Board board:boards)
			{
				if(board.getDevID()==devID&&board.getSlotID()==slotID) {
					entry.getValue().setPhyIndex(board.getEntIndex());
					entry.getValue().setPosition(board.getEntPosition());
					break;
				}
			}
		}
		} catch (VMFException e) {
			// A query failure is only logged; the modules then reach mergeMos without board data.
			logger.error("query DB failed!");
		} 
}

	/**
	 * Each module that has both phyIndex and devID is created if no stored record exists;
	 * otherwise only the listed manufacture properties are modified. All changes go to the
	 * database in a single merge. Modules missing either key are logged and skipped, and a
	 * VMFException abandons the whole merge and is only logged.
	 */
	private void mergeMos(Collection<RuModuleInfo> ruModuleInfoMos) {
		
		Context ctx = new Context();
		List<String> propList = new ArrayList<String>();
		propList.add("hwBoardType");
		propList.add("serialNum");

		propList.add("hwBomID");
		propList.add("hwBomEnDesc");
		propList.add("hwManuDate");
		propList.add("hwIssueNum");

		propList.add("hwCLEICode");
		propList.add("hwOpenBomId");
		propList.add("hwMfgName");
		propList.add("hwEntModel");

		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
		IMOChangeRecord<RuModuleInfo>  record = ctx.addChangeRecord(RuModuleInfo.class);
		try {
			for(RuModuleInfo ruMo:ruModuleInfoMos) {
				if(null != ruMo.getPhyIndex()&&null!=ruMo.getDevID()) {
					// The existence check is one DAO call per module.
					if(dao.exists(RuModuleInfo.class, Arrays.asList(ruMo)).isEmpty()) {
						record.addCreate(ruMo);
						continue;
					}
					record.addModify(ruMo, propList);
					continue;
				}
				logger.error("lack of necessary key."+ruMo.toString());
			}
			dao.merge(RuModuleInfo.class, true);
		} catch (VMFException e) {
			logger.error("merge DB failed!");
		}
	}

	/**
	 * Builds one board module from the parsed key/value map; keys missing from proEntry leave the
	 * matching field null. devID and slotID come from the fields saveInfos sets, so this must run
	 * right after they are assigned for the current slot.
	 */
	private void addMoToMap(Map<String, String> proEntry, Map<Board, RuModuleInfo> bRuModel) {
		RuModuleInfo ruMo=new RuModuleInfo();

		ruMo.setDevID(devID);
		ruMo.setHwBoardType(proEntry.get("BoardType"));
		ruMo.setSerialNum(proEntry.get("IssueNumber"));
		ruMo.setHwBomID(proEntry.get("Item"));
		ruMo.setHwBomEnDesc(proEntry.get("Description"));
		ruMo.setHwManuDate(proEntry.get("Manufactured"));
		ruMo.setHwIssueNum(proEntry.get("BarCode"));

		ruMo.setHwCLEICode(proEntry.get("CLEICode"));
		ruMo.setHwOpenBomId(proEntry.get("BOM"));
		ruMo.setHwMfgName(proEntry.get("VendorName"));
		ruMo.setHwEntModel(proEntry.get("Model"));

		// This Board carries only devID and slotID and serves as the key later passed to
		// querySpecFieldsByKeyNoCheck.
		Board boardCond =new Board();
		boardCond.setDevID(devID);
		boardCond.setSlotID(slotID);
		
		bRuModel.put(boardCond, ruMo);
	}

	/**
	 * @Description : 保存单板查询数据到文件中
	 * @param neid 网元ID
	 * @param slotid 单板板位号
	 * @param strBdManuInfo 单板查询数据
	 */
	protected int saveManuInfoToFile(int neid, int slotid, String strBdManuInfo) {
		// Derives the directory from the NE ID and the file name from the NE's physical-ID path
		// and the slot, formats the text with NE details and writes it. It returns writeFile's
		// nonzero code on failure and 0 otherwise; executeTask does not check the return value.
		int iresult = 0;

		// 根据网元ID，获取相应网元的基本信息
		String strManuDir = TEQueryBoardManuUtil.getNeManuInfoFileDir(neid);

		TETransNE ne = TEServiceCenter.getTENEListIF().getNE(neid);
		int phyid = ne.getPhyId();

		String phyidPath = TEQueryBoardManuUtil.getNeidPath(phyid);

		String strFileName = TEQueryBoardManuUtil.getBoardManuFileFullName(strManuDir, phyidPath, slotid);
		
		logger.info("manufacture directory is :"+strManuDir);
		logger.info("manufacture filename is :"+strFileName);

		String fileContent = TEQueryBoardManuUtil.makeManuInfoFileFormat(strBdManuInfo, ne, slotid);
		// getBytes encodes with the platform default charset.
		iresult = TEQueryBoardManuUtil.writeFile(strManuDir, strFileName, fileContent.getBytes());

		if (iresult != 0) {
			logger.error("saveManuInfoToFile failed: neid=" + neid + ", slotid=" + slotid);
			return iresult;
		}

		return 0;
	}

	/**
	 * @Description : 单板信息的拼接，用于作为响应信息的一部分
	 * @param neid 网元ID
	 * @param slotIDList 单板板位号列表
	 * @param mapSlotManuInfo 单板Map
	 * @param asnNeSlotManuInfo
	 * @return void
	 */
	protected void combineSlotManuInfoAsn(int neid, AsnSlotIDList slotIDList,
			Map<Integer, AsnSlotManufactureInfo> mapSlotManuInfo, AsnNESlotManufactureInfo asnNeSlotManuInfo) {
		// Marks the NE entry as successful with retCode 0. With an empty slot list every slot in
		// the map is added, since that set came from getBoardSlotListByNe. Otherwise only
		// requested slots that have a result are added, in request order, and the others are
		// silently left out: requested slots [1,4] with results for 1 and 2 give only slot 1.
		asnNeSlotManuInfo.neID = neid;
		asnNeSlotManuInfo.result.isSuccess = true;
		asnNeSlotManuInfo.result.retCode = BigInteger.valueOf(0);

		if (slotIDList.isEmpty()) {
			logger.info("slotIdList is null");
			for (Map.Entry<Integer, AsnSlotManufactureInfo> entry : mapSlotManuInfo.entrySet()) {
				AsnSlotManufactureInfo slotManuInfo = entry.getValue();
				asnNeSlotManuInfo.slotManufactureInfoList.add(slotManuInfo);
			}
		} else {
			int iCount = slotIDList.size();

			for (int i = 0; i < iCount; i++) {
				int slotid = slotIDList.get(i);
				logger.info("combineSlotManuInfoAsn: neid=" + neid + ", slodid=" + slotid);

				if (mapSlotManuInfo.containsKey(Integer.valueOf(slotid))) {
					logger.info("combineSlotManuInfoAsn: already find slot:" + slotid);

					AsnSlotManufactureInfo slotManuInfo = mapSlotManuInfo.get(Integer.valueOf(slotid));

					asnNeSlotManuInfo.slotManufactureInfoList.add(slotManuInfo);
				}

			}
		}
	}

	/**
	 * @Description : 将tup消息转化为ASN对象
	 * @param outputData Datainterface消息
	 * @param mapSlotManuInfo 单板信息Map
	 */
	protected void convertOutPutToAsn(Datainterface outputData,
			Map<Integer, AsnSlotManufactureInfo> mapSlotManuInfo) {
		// Turns each error-free output row that has a slotID param into an AsnSlotManufactureInfo
		// keyed by slot. An empty slotID value falls back to DEFAULT_VALUE (-1), a later row for
		// the same slot replaces the earlier one, and rows without a slotID param are ignored.
		if (outputData.getBussinessParams() == null) {
			logger.info("TEQueryBoardManufactureHandler convertOutPutToAsn:no data in outputData!");
			return;
		}

		RowParams[] rowParms = outputData.getBussinessParams().getRowParams();
		int icount = rowParms.length;
		for (int i = 0; i < icount; i++) {
			RowParams rowparam = rowParms[i];

			RowErrors[] errors = rowparam.getRowErrors();
			if (errors.length == 0) {
				int slotid = DEFAULT_VALUE;
				Param param = rowparam.getParam("slotID");
				if (param != null) {
					String value = "";
					value = param.getValue();

					if (!value.isEmpty()) {
						slotid = Integer.parseInt(value);
					}

					AsnSlotManufactureInfo slotManuInfo = new AsnSlotManufactureInfo();
					slotManuInfo.slotManufactureInfo="".getBytes();

					convertRowDataToManuAsnInfo(rowparam, slotid, slotManuInfo);
					mapSlotManuInfo.put(Integer.valueOf(slotid), slotManuInfo);
				}
			} else {
				int number = errors.length;
				for (int k = 0; k < number; k++) {
					RowErrors rowErr = errors[k];
					rowErr.getParam();
				}
			}
		}
	}

	/**
	 * Keeps slotid as given, possibly -1, and stores the formatted text encoded with the default
	 * charset.
	 */
	protected void convertRowDataToManuAsnInfo(RowParams rowParam, int slotid, AsnSlotManufactureInfo slotManuInfo) {

		slotManuInfo.slotID = slotid;

		String strFormatManuInfo = formatManuaInfo(rowParam);
		slotManuInfo.slotManufactureInfo=strFormatManuInfo.getBytes();

	}

	/**
	 * @Description : 将单板行数据格式化为制造信息字符串
	 * @param rowParam 信号结构体
	 * @return 格式化后的制造信息
	 */
	private String formatManuaInfo(RowParams rowParam) {
		// Renders the row as "[Board Properties]" followed by one "Key=value" line per field; a
		// null row gives an empty string. The row params boardStyle, boardBar, boardItem and
		// boardMemo are written as Board Type, BarCode, Item and Description, and every listed
		// param must be present because getValue is called without a null check.
		StringBuffer strBuffer = new StringBuffer();
		if (null != rowParam) {
			// splitManuInfos splits on "\n" and trims, so it reads this text whether the platform
			// separator is "\n" or "\r\n".
			String lineSeparator = System.getProperty("line.separator");

			strBuffer.append("[Board Properties]");
			strBuffer.append(lineSeparator);

			strBuffer.append("Board Type=");
			strBuffer.append(rowParam.getParam("boardStyle").getValue());
			strBuffer.append(lineSeparator);

			strBuffer.append("BarCode=");
			strBuffer.append(rowParam.getParam("boardBar").getValue());
			strBuffer.append(lineSeparator);

			strBuffer.append("Item=");
			strBuffer.append(rowParam.getParam("boardItem").getValue());
			strBuffer.append(lineSeparator);

			strBuffer.append("Description=");
			strBuffer.append(rowParam.getParam("boardMemo").getValue());
			strBuffer.append(lineSeparator);

			strBuffer.append("Manufactured=");
			strBuffer.append(rowParam.getParam("Manufactured").getValue());
			strBuffer.append(lineSeparator);

			strBuffer.append("VendorName=");
			strBuffer.append(rowParam.getParam("VendorName").getValue());
			strBuffer.append(lineSeparator);

			strBuffer.append("Model=");
			strBuffer.append(rowParam.getParam("Model").getValue());
			strBuffer.append(lineSeparator);

			strBuffer.append("IssueNumber=");
			strBuffer.append(rowParam.getParam("IssueNumber").getValue());
			strBuffer.append(lineSeparator);

			strBuffer.append("CLEICode=");
			strBuffer.append(rowParam.getParam("CLEICode").getValue());
			strBuffer.append(lineSeparator);

			strBuffer.append("BOM=");
			strBuffer.append(rowParam.getParam("BOM").getValue());
			strBuffer.append(lineSeparator);
		}
		return strBuffer.toString();
	}

	/**
	 * On success retCode is left untouched; only a failure writes errorCode.
	 */
	protected void setSingleRspResult(AsnSingleReturn result, boolean isSuccess, int errorCode) {
		if (isSuccess) {
			result.isSuccess = true;
		} else {
			result.isSuccess = false;
			result.retCode = BigInteger.valueOf(errorCode);
		}
	}

	/**
	 * The manager is looked up by mission ID and registered for cancellation; executeTask calls
	 * this before its first sendProgress.
	 */
	private void initProgressBar(int missionID, Task task) {
		progressBar = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
		progressBar.registerProgressCancel(task, missionID);
	}

	/**
	 * The response always goes out as a single package: package 1 of 1.
	 */
	private void initQueryRsp(AsnGetSlotManufactureInfoRsp rsp) {
		rsp.result.isSuccess = true;
		rsp.curPackageNo = BigInteger.valueOf(DEFULT_CURRENT_PACKAGE_NUM);
		rsp.maxPackageNo = BigInteger.valueOf(DEFULT_MAX_PACKAGE_NUM);
	}

	/**
	 * Splits on "\n" and trims keys and values, so "\r\n" text also works. The key is the text
	 * before the first '=' and the value is everything after it, so "Item = A=B\r" gives key
	 * "Item" and value "A=B". Lines without '=' or starting with '=' are skipped, and a repeated
	 * key keeps its last value.
	 */
	private void splitManuInfos(Map<String, String> proEntry, String slotManuString) {
		String[] lines = slotManuString.split("\n");
		for (int i = 0; i < lines.length; i++) {
			int index = lines[i].indexOf("=");
			if(index>0) {
				String key=lines[i].substring(0,index).trim();
				String value=lines[i].substring(index+1).trim();
				proEntry.put(key, value);
			}
		}
	}


}
