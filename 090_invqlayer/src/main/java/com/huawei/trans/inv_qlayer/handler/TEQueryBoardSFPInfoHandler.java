/*
 * Answers an SFP inventory query for a list of network elements (NEs) and slots, either from
 * stored module records or fresh from the devices. executeTask first resolves the request into
 * per-NE slot sets and two port lookup maps, kept in fields that the query paths and makeLog
 * share. The database path matches stored module records to ports and copies the requested slots
 * into the response. The device path reads each slot's manufacture text, parses it into module
 * records, saves them per NE, then clears the response and reruns the database path. Progress is
 * reported throughout, and operation log entries are written per requested NE at the end.
 */
package com.huawei.trans.inv_qlayer.handler;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.commonconst.LogConstants;
import com.huawei.core.util.errorcode.Result;
import com.huawei.vmf.adapter.asn.common.AsnErrInfoReturn;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.security.TESecurityVerifyUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.asn.base.data.configuration.AsnSlotManufactureInfo;
import com.huawei.trans.asn.common.AsnErrorInfo;
import com.huawei.trans.asn.inventory.AsnNESlots;
import com.huawei.trans.asn.inventory.AsnQuerySFPInfoReq;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_sfp.AsnQuerySFPInfoRsp;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_sfp.AsnSFPInfo;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_sfp.AsnSFPInfoList;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNameAndValueString;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.trans.inv_qlayer.util.SFPUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 *
 * 业务处理类,用于处理上联层的请求及任务后处理:
 * 查询网元、槽位下的SFP信息，可从网元查询后入库，也可直接从数据库查询
 */
public class TEQueryBoardSFPInfoHandler extends
        TEAbstractTaskHandler<AsnQuerySFPInfoReq, AsnQuerySFPInfoRsp> {

    /**
     * 构造方法，用于设置命令码及是否从网元查询
     */
    public TEQueryBoardSFPInfoHandler(int cmdcode, boolean isQueryFromNE) {
        super(cmdcode);
        // Field initializers run before this body, so the false default on the field is always
        // replaced by the argument.
        bQueryFromNe = isQueryFromNE;
    }

    private boolean bQueryFromNe = false;
    // 具体设备、槽位号的集合
    private Map<Integer, Set<Integer>> neSlotsMap;
    /**
     * Ports of each requested NE keyed "neid/entPosition"; parseSfpInfo looks ports up here with
     * keys built by constructPortKey.
     */
    private Map<String, TETransPort> mapPort;
    /**
     * Ports keyed "neid/entIndex", filled only for ports that have an entity index;
     * queryBoardSFPFromDB matches stored module keys against it.
     */
    private Map<String, TETransPort> mapIndexPort;

    /**
     * NE IDs in request order, including NEs whose slot set came out empty and so have no
     * neSlotsMap entry; an NE repeated in the request appears twice.
     */
    List<Integer> neIdList;

    // 固定值0
    static final int INVALID_VALUE = 0;

    // 5%
    static final int PROGRESS_PERCENT_5 = 5; // 5%
    
    /**
     * Returned by searchPortInfo when no port marker is found, and stored as phyIndex when a port
     * has no entity index.
     */
    final static int DEFAULT_VALUE = -1;

    // 传递进度条实例
    private TETaskProgressMgr progressBar = null;

    /**
     * 记录日志
     */
    private static final Logger logger = LoggerFactory
            .getLogger(TEQueryBoardPhyInventoryHandler.class);

    /**
     * task执行接口
     */
    @Override
    protected Result<Object> executeTask(
			AsnQuerySFPInfoReq req,
			AsnQuerySFPInfoRsp rsp,
            Task task) {
    	// Stays 0 on every path: per-slot failures are reported through rsp.errorInfoList, not
    	// through the returned Result.
    	int result = INVALID_VALUE;
        // 初始化进度条
        initProgressBar(req.missionID.intValue(), task);
        // Rebuilds neSlotsMap, mapPort, mapIndexPort and neIdList for this request; both query
        // paths and makeLog read them, so this must run before them.
        getQuerySlotList(req);
        progressBar.sendProgress("", PROGRESS_PERCENT_5, INVALID_VALUE,
                INVALID_VALUE); // 5%

        // 设置上联请求成功
        rsp.result.isSuccess = true;
        // The overall result is success even if some slots fail later; those failures are only
        // listed in errorInfoList.
        rsp.result.retCode = BigInteger.valueOf(INVALID_VALUE);

        // The device path ends by clearing the response list and rerunning the database path, so
        // both branches answer with stored records.
        if (bQueryFromNe) {
            queryBoardSFPFromDev(rsp);
        } else {
            queryBoardSFPFromDB(rsp);
        }
        /*查询结束，设置进度*/
        progressBar.sendProgress(null, 100, INVALID_VALUE, INVALID_VALUE);

        // Runs after the query so that the log can reflect whether errorInfoList received entries.
        makeLog(req, rsp, task);

        return new Result<Object>(result);
    }

    /**
     * Only the first entry of errorInfoList decides the outcome: operateResult becomes 1 when its
     * retCode is non-zero. With errors present, an entry is written for an NE only if that first
     * error has an errCode; without errors, every NE gets an entry with code 0.
     */
    private void makeLog(
			AsnQuerySFPInfoReq req,
			AsnQuerySFPInfoRsp rsp,
            Task task) {
        int operateResult = INVALID_VALUE;
        int devID = INVALID_VALUE;

        if (rsp.errorInfoList.size() > INVALID_VALUE) {
            AsnErrorInfo asnErrorInfo = rsp.errorInfoList.get(INVALID_VALUE);
            if ((asnErrorInfo.errCode != null)
                    && (asnErrorInfo.errCode.retCode.intValue() != INVALID_VALUE)) {
                operateResult = 1;
            }
            // sb is created once before the loop, so the detail text logged for each NE also
            // contains the slot lines of every NE handled before it.
            StringBuffer sb = new StringBuffer();
            List<Integer> getCacheFailedDevList = new ArrayList<>();
            int size = req.neSlotIDList.size();

            for (int i = INVALID_VALUE; i < size; i++) {
                AsnNESlots asnNESlot = req.neSlotIDList.get(i);
                devID = asnNESlot.neID;
                // Stays empty when the NE is missing from the device cache; such IDs are gathered
                // and logged together after the loop.
                String devName = "";
                DevSysInfo devCache = TEDeviceCache.getInstance().getDevice(devID);
                if (null != devCache) {
                    devName = devCache.getDevName();
                } else {
                    getCacheFailedDevList.add(devID);
                }
                if (neSlotsMap.containsKey(asnNESlot.neID)) {
                    Set<Integer> value = neSlotsMap.get(asnNESlot.neID);
                    for (Integer n : value) {
                        String boardName = SFPUtil.getBoardName(devID, n);
                        String chassis = SFPUtil.getChassisNum(devID, n);
                        // One line per slot in the form chassis-slot-board, so slot 5 gives
                        // "<chassis>-5-<board>", each followed by CRLF.
                        String name = SFPUtil.subString(chassis) + "-" + n + "-" + boardName;
                        sb.append(name).append("\r\n");
                    }

                }
                // 写操作日志
                if (asnErrorInfo.errCode != null) {
                    // The code logged is the first error's retCode for every NE, not an error tied
                    // to this NE.
                    WriteLog.writeLog(
                            TESecurityVerifyUtil.getUserIDFromToken(task),
                            2172830,
                            asnErrorInfo.errCode.retCode.intValue(),
                            operateResult, task, LogConstants.OT_NM_APPLY,
                            LogConstants.ST_TM_INVENTORYMGR, devName, sb.toString());
                }
            }
            if (!getCacheFailedDevList.isEmpty()) {
                logger.error("Get device from Device Cache failed , getCacheFailedDevList={}.", getCacheFailedDevList);
            }

        } else {
            // Here too sb is shared across NEs, and every entry reports code 0 and result 0.
            StringBuffer sb = new StringBuffer();
            int size = req.neSlotIDList.size();

            for (int i = INVALID_VALUE; i < size; i++) {
                AsnNESlots asnNESlot = req.neSlotIDList.get(i);
                DevSysInfo devCache = TEDeviceCache.getInstance().getDevice(asnNESlot.neID);
                String devName = (null != devCache) ? devCache.getDevName() : "";
                if (neSlotsMap.containsKey(asnNESlot.neID)) {
                    Set<Integer> value = neSlotsMap.get(asnNESlot.neID);
                    for (Integer n : value) {
                        String boardName = SFPUtil.getBoardName(asnNESlot.neID, n);
                        String chassis = SFPUtil.getChassisNum(asnNESlot.neID, n);
                        String name = SFPUtil.subString(chassis) + "-" + n + "-" + boardName;
                        sb.append(name).append("\r\n");
                    }
                }
                WriteLog.writeLog(
                        TESecurityVerifyUtil.getUserIDFromToken(task),
                        2172830, INVALID_VALUE,
                        operateResult, task, LogConstants.OT_NM_APPLY,
                        LogConstants.ST_TM_INVENTORYMGR, devName, sb.toString());
            }

        }
    }

    /**
     * Works one NE at a time. A stored record is used only if its devID/phyIndex key matches a
     * port in mapIndexPort; that port supplies the NE, slot and port numbers and the slot used for
     * grouping. Only slots requested for the NE are then copied to rsp, in the slot set's
     * iteration order.
     */
    private void queryBoardSFPFromDB(
			AsnQuerySFPInfoRsp rsp) {
        Map<String, RuModuleInfo> ruModuleMap = null;
        TETransPort transPort = null;
        int neCount = neIdList.size();

        int icount = neIdList.size();
        for (int i = 0; i < icount; i++) {
            Integer neid = neIdList.get(i);
            Collection<Integer> neList = new ArrayList<>();
            neList.add(neid);
            // A single-element collection keeps each database call limited to one NE.
            ruModuleMap = queryRuModuleInfoFromDB(neList);
            Map<Integer, AsnSFPInfoList> mapSFP = new HashMap<>();

            // Integer division: with 3 NEs each step adds 20, with 7 NEs each adds 8, so the steps
            // sum to 60 or a little less. An empty neIdList skips the loop, so neCount is never 0
            // here.
            int curprogress = progressBar.getCurrentProgress() + 60 / neCount;
            progressBar.sendProgress("", curprogress, INVALID_VALUE, INVALID_VALUE);

            for (Map.Entry<String, RuModuleInfo> entry : ruModuleMap.entrySet()) {
                String entIndex = entry.getKey();
                if (mapIndexPort.containsKey(entIndex)) {
                    AsnSFPInfo asnSFP = new AsnSFPInfo();
                    transPort = mapIndexPort.get(entIndex);
                    asnSFP.neID = BigInteger.valueOf(transPort.getDevID());
                    asnSFP.slotID = BigInteger.valueOf(transPort.getSlotid());
                    asnSFP.portID = BigInteger.valueOf(transPort.getPortid());
                    // initSFPInfo leaves three empty name/value pairs in nvList, so the four pairs
                    // added by convertRuModuleToSFPInfo come after them.
                    initSFPInfo(asnSFP);
                    convertRuModuleToSFPInfo(entry.getValue(), asnSFP);
                    int islotid = transPort.getSlotid();
                    if (mapSFP.containsKey(islotid)) {
                        mapSFP.get(islotid).add(asnSFP);
                    } else {
                        AsnSFPInfoList sfpInfoList = new AsnSFPInfoList();
                        sfpInfoList.add(asnSFP);
                        mapSFP.put(islotid, sfpInfoList);
                    }
                }
            }
            // An NE with no requested slots has no entry here and adds nothing, even though its
            // records were read.
            if (neSlotsMap.containsKey(neid)) {
                Set<Integer> setSlotID = neSlotsMap.get(neid);
                for (Integer slotid : setSlotID) {
                    if (mapSFP.containsKey(slotid)) {
                        rsp.sfpInfoList.addAll(mapSFP.get(slotid));
                    }
                }
            }
            mapSFP.clear();
        }
    }

    /**
     * Four named pairs are always appended; sn, descr, cleiCode, partnum and dom are overwritten
     * only when the stored string is non-null and non-empty, otherwise keeping the empty values
     * from initSFPInfo. The sources mirror parseSfpInfo: sn comes from hwIssueNum (the BarCode
     * line) and the IssueNumber pair from serialNum.
     */
    private void convertRuModuleToSFPInfo(
			RuModuleInfo ruModule,
			AsnSFPInfo asnSfp) {
        AsnNameAndValueString manufacturer = new AsnNameAndValueString();
        manufacturer.name = AsnUtil.getBytes("Manufacturer");
        manufacturer.value = AsnUtil.getBytes(ruModule.getHwMfgName());
        asnSfp.nvList.add(manufacturer);

        // sfpType
        AsnNameAndValueString asnType = new AsnNameAndValueString();
        asnType.name = AsnUtil.getBytes("SFPType");
        asnType.value = AsnUtil.getBytes(ruModule.getHwBoardType());
        asnSfp.nvList.add(asnType);
        // issuenum
        AsnNameAndValueString issueNumber = new AsnNameAndValueString();
        issueNumber.name = AsnUtil.getBytes("IssueNumber");
        issueNumber.value = AsnUtil.getBytes(ruModule.getSerialNum());
        asnSfp.nvList.add(issueNumber);
        // model
        AsnNameAndValueString model = new AsnNameAndValueString();
        model.name = AsnUtil.getBytes("Model");
        model.value = AsnUtil.getBytes(ruModule.getHwEntModel());
        asnSfp.nvList.add(model);

        if ((null != ruModule.getHwIssueNum()) && (!ruModule.getHwIssueNum().equals(""))) {
            // String.getBytes() with no charset encodes with the platform default charset.
            asnSfp.sn = ruModule.getHwIssueNum().getBytes();
        }
        if ((null != ruModule.getHwBomEnDesc()) && (!ruModule.getHwBomEnDesc().equals(""))) {
            asnSfp.descr = ruModule.getHwBomEnDesc().getBytes();
        }
        if ((null != ruModule.getHwCLEICode()) && (!ruModule.getHwCLEICode().equals(""))) {
            asnSfp.cleiCode = ruModule.getHwCLEICode().getBytes();
        }
        if ((null != ruModule.getHwBomID()) && (!ruModule.getHwBomID().equals(""))) {
            asnSfp.partnum = ruModule.getHwBomID().getBytes();
        }
        if ((null != ruModule.getHwManuDate()) && (!ruModule.getHwManuDate().equals(""))) {
            asnSfp.dom = ruModule.getHwManuDate().getBytes();
        }
    }

    /**
     * On a VMFException the error is logged and an empty map is returned, so the caller simply
     * finds no records for that NE. A later record with the same key replaces an earlier one.
     */
    private Map<String, RuModuleInfo> queryRuModuleInfoFromDB(Collection<Integer> neIdList) {
        Collection<RuModuleInfo> ruModuleInfoList = new ArrayList<>();
        Map<String, RuModuleInfo> ruModuleInfoMap = new HashMap<>();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            ruModuleInfoList = dao.queryByNeID(RuModuleInfo.class, neIdList, false);
        } catch (VMFException e) {
            getLogger().error("[TEQueryBoardSFPInfoHandler]Query rumodule From DB Failed");
        }
        if (!CollectionUtils.isEmpty(ruModuleInfoList)) {
            for (RuModuleInfo rumodule : ruModuleInfoList) {
                // The key is devID and phyIndex joined by "/", matching mapIndexPort keys. For
                // example, dev 12 and index 3 give "12/3".
                ruModuleInfoMap.put(rumodule.getDevID() + "/" + rumodule.getPhyIndex().toString(), rumodule);
            }
        }
        return ruModuleInfoMap;
    }

    /**
     * The ASN entries parsed here are only temporary; what reaches the response is read back from
     * the database after the save.
     */
    private void queryBoardSFPFromDev(
			AsnQuerySFPInfoRsp rsp) {
        Set<Integer> setSlot;
        AsnSlotManufactureInfo asnManu;
        // 获得需要查询的总槽位数
        int iSlotTotal = 0;
        // The total slot count sizes each progress step below.
        for (Map.Entry<Integer, Set<Integer>> entry : neSlotsMap.entrySet()) {
            iSlotTotal += entry.getValue().size();
        }
        // Holds one record list per NE; an NE whose slots all fail still gets an empty list, and
        // that list is still passed to the save step.
        Map<Integer, Collection<RuModuleInfo>> mapSFPInfo = new HashMap<Integer, Collection<RuModuleInfo>>();
        // 外循环遍历网元
        for (Map.Entry<Integer, Set<Integer>> entry : neSlotsMap.entrySet()) {

            int neid = entry.getKey();
            Collection<RuModuleInfo> sfpInfoSet = new ArrayList<RuModuleInfo>();
            // 内循环遍历槽位
            setSlot = entry.getValue();
            java.util.Iterator<Integer> iter = setSlot.iterator();
            while (iter.hasNext()) {
                int slotid = iter.next();
                asnManu = new AsnSlotManufactureInfo();
                // 获得单板制造信息
                int iRetCode = TEQueryBoardManuImpl.getInstance().process(neid,
                        slotid, asnManu);
                // Integer division: 16 slots give 5 per slot, and more than 80 slots give 0, so
                // progress then stays put during the device reads. The loops run only when
                // iSlotTotal is above 0.
                int curProgress = progressBar.getCurrentProgress() + 80
                        / iSlotTotal;
                progressBar.sendProgress("", curProgress, INVALID_VALUE, INVALID_VALUE);

                // A non-zero process return code is not parsed and is reported as an error.
                if (iRetCode == INVALID_VALUE) {
                    // 正确返回
                    if ((asnManu.result.isSuccess)
                            && (asnManu.slotManufactureInfo != null)) {
                        // The byte array is decoded with the platform default charset.
                        String strManuModule = new String(
                                asnManu.slotManufactureInfo);
                        // 解析槽位制造信息
                        parseBoardManu(neid, slotid, strManuModule, sfpInfoSet, rsp.sfpInfoList);
                    } else {
                        AsnErrorInfo errorInfo = new AsnErrorInfo();
                        errorInfo.neID = BigInteger.valueOf(neid);
                        errorInfo.slotID = BigInteger.valueOf(slotid);
                        errorInfo.errCode.isSuccess = false;
                        if (asnManu.result.retCode != null) {
                            // 记录错误码
                            errorInfo.errCode.retCode = asnManu.result.retCode;
                        }
                        // 加入错误信息
                        rsp.errorInfoList.add(errorInfo);
                    }
                } else {
                    AsnErrorInfo errorInfo = new AsnErrorInfo();
                    errorInfo.neID = BigInteger.valueOf(neid);
                    errorInfo.slotID = BigInteger.valueOf(slotid);
                    errorInfo.errCode.isSuccess = false;
                    // The process return code itself becomes the retCode reported for this slot.
                    errorInfo.errCode.retCode = BigInteger.valueOf(iRetCode);
                    rsp.errorInfoList.add(errorInfo);
                }
            }
            // 保存
            mapSFPInfo.put(neid, sfpInfoSet);
        }
        // 保存到数据
        for (Map.Entry<Integer, Collection<RuModuleInfo>> neEntry : mapSFPInfo
                .entrySet()) {
            int neID = neEntry.getKey();
            // 保存到数据库
            saveDBAfterQueryNE(neID, neEntry.getValue());
        }

        // Errors already in errorInfoList stay; only the parsed SFP entries are discarded before
        // the database read.
        rsp.sfpInfoList.clear();
        queryBoardSFPFromDB(rsp);
    }



    /**
     * 解析单板制造信息
     * 输入：单板制造信息、neid、slotid
     */
    protected void parseBoardManu(int neid, int slotid, String slotManu, Collection<RuModuleInfo> sfpInfo,AsnSFPInfoList asnSfpList) {
        // Splits the text into one block per port marker. Each search runs on the text after the
        // current marker's six characters, so an index found there is offset by 6 within
        // subSlotManu. Example: for "[PORT_1]\r\nA=x\r\n[PORT_2]\r\nB=y" the inner search returns
        // 9, the first block is the first 15 characters, and the rest, starting at "[PORT_2]", is
        // handled after the loop.
        int portIndex = -1;
        portIndex = searchPortInfo(slotManu);
        // With no marker at all, nothing is parsed for this slot and no error entry is added to
        // the response.
        if (portIndex == DEFAULT_VALUE){
            logger.error("parseBoardManu: no port info exist!");
            return;
        }
        String subSlotManu = "";
        String portInfoToBeParsed = "";

        int portNextIndex;
        //截取从第一个[PORT_ 开始的字符串
        subSlotManu = slotManu.substring(portIndex);
        //初始化输入参数
        portNextIndex = portIndex;

        /* 在截取的subSlotManu中查找第二个[PORT_ 的位置*/
        portNextIndex = searchPortInfo(subSlotManu.substring(6));
        // The loop stops on -1 and also on 0, when a marker directly follows the current one. The
        // last search always fails, so "port info not exist!" is logged once per slot even on
        // success.
        while (portNextIndex>0) {
            portInfoToBeParsed = subSlotManu.substring(0, portNextIndex+6);//截取第一个[PORT_字符串
            //解析端口信息
            generateSfpInfo(neid, slotid, portInfoToBeParsed, sfpInfo,asnSfpList);
            subSlotManu = subSlotManu.substring(portNextIndex+6);//截取第一个[PORT_之后的字符串
            portNextIndex = searchPortInfo(subSlotManu.substring(6));
        }
        // subSlotManu always starts with a marker at this point, so the final block is parsed
        // here.
        if (searchPortInfo(subSlotManu) >= 0 ){
        	//解析端口信息
            generateSfpInfo(neid, slotid, subSlotManu, sfpInfo,asnSfpList);
        }
    }

    /**
     * 端口信息解析并填充实体
     * 输入：要解析的端口信息、neid、slotid
     */
    protected void generateSfpInfo(int neid, int slotid, String portInfoToBeParsed, Collection<RuModuleInfo> sfpInfo,AsnSFPInfoList asnSfpList){
        /* 1.生成RuModuleInfo的实体 */
        RuModuleInfo sfpMo  = new RuModuleInfo();
        sfpMo.setDevID(neid);
        AsnSFPInfo asnSFP = new AsnSFPInfo();
    	// Any exception from parsing, such as a non-numeric port number, is logged and swallowed,
    	// so one bad block does not stop the others.
    	try {
            parseSfpInfo(portInfoToBeParsed, neid, slotid, sfpMo,asnSFP);
    	} catch (Exception e) {
    		 logger.error("TEQueryBoardSFPInfoHandler parseBoardManu error!");
    	}
		/* 2.将RuModuleInfo的实体添加到list中 */
		if (null != sfpMo.getPhyIndex()) {
			// phyIndex is set only once a matching port was found, so blocks without a known port
			// are dropped from both lists; a block that throws after that point is still added
			// with the fields parsed so far.
			sfpInfo.add(sfpMo);
			asnSfpList.add(asnSFP);
		}
    }


    /**
     * 在端口信息中找指定端口数据，支持[Port和[PORT的匹配查找
     * 输入：在哪里查找
     */
    protected int searchPortInfo(String originalBoardManu){
        // Returns the index of "[PORT_" when present, else of "[Port_", else -1. When both
        // spellings appear the upper-case one wins even if it comes later: for
        // "[Port_1]...[PORT_2]" the index of "[PORT_2]" is returned, and parseBoardManu then
        // starts from there.
        int portIndex1 = -1;
        int portIndex2 = -1;
        int indexpos = -1;
        portIndex1 = originalBoardManu.indexOf("[Port_", 0);
        portIndex2 = originalBoardManu.indexOf("[PORT_", 0);
        if ((portIndex1<0) && (portIndex2<0)){
            logger.error("port info not exist!");
            return indexpos;
        }
        else {
            if (portIndex1>=0){
                indexpos = portIndex1;
            }
            if (portIndex2>=0){
                indexpos = portIndex2;
            }
        }
        return indexpos;
    }

    /**
     * 解析一个端口下所有子端口信息
     * 输入neid，slotid，portInfoToBeParsed指每端口后的信息，sfpMo：完成解析的sfpMo对象，新建的sfp对象
     */
    protected void parseSfpInfo(String portInfoToBeParsed, int neid, int slotid, RuModuleInfo ruModule, AsnSFPInfo asnSfp) {
        // 获得端口的所有属性
        String[] strSfpAttr = portInfoToBeParsed.split("\r\n");
        // Lines are matched by substring, so a key only has to appear somewhere in the line; the
        // value is the text between the first and second '=' of that line.
        String sfpInfoTemp = "";
        AsnNameAndValueString asnType = null;
        AsnNameAndValueString issueNumber = null;
        AsnNameAndValueString model = null;
        // Appends the three empty name/value placeholders; a BoardType line later clears them.
        initSFPInfo(asnSfp);
        // 拼接具体信息
        int icount = strSfpAttr.length;
        for (int i = 0; i < icount; i++) {
            sfpInfoTemp = strSfpAttr[i];
            asnSfp.neID = BigInteger.valueOf(neid);
            asnSfp.slotID = BigInteger.valueOf(slotid);
            /* 端口类型的信息,neid也存在，subslot默认255* */
            if (sfpInfoTemp.indexOf("[Port_") >= 0 || sfpInfoTemp.indexOf("[PORT_") >= 0) {
                int portid = parsePortInfo(sfpInfoTemp);
                // Subcard 255 is tried first and subcard 0 second; either key matches only if the
                // port's entPosition is stored as "subrack/slot/subcard/port".
                String portkey = constructPortKey(neid, TEBoardUtil.getSubrackIDFromSlot(slotid), TEBoardUtil.getSlotIDFromSlot(slotid), 0XFF, portid);
                // getQuerySlotList always sets mapPort, so this fill only runs if the map is null
                // at call time, and then holds ports of this NE only.
                if (null == mapPort) {
                    mapPort = new HashMap<>();
                    Result<List<TETransPort>> portResult = TEServiceCenter.getTEMOService().getPortByNe(neid);
                    List<TETransPort> portList = portResult.getResultObj();
                    Iterator<TETransPort> itrPort = portList.iterator();
                    while (itrPort.hasNext()) {
                        TETransPort transport = itrPort.next();
                        String port_key = neid + "/" + transport.getEntPosition();
                        mapPort.put(port_key, transport);
                    }
                }

                TETransPort port = mapPort.get(portkey);
                if (port == null) {
                    portkey = constructPortKey(neid, TEBoardUtil.getSubrackIDFromSlot(slotid), TEBoardUtil.getSlotIDFromSlot(slotid), 0x00, portid);
                    port = mapPort.get(portkey);
                }
                // 获得端口信息
                ruModule.setDevID(neid);
                // Returning here leaves phyIndex unset, which makes generateSfpInfo drop the
                // block.
                if (null == port) {
                    logger.error("can't find port info!" + neid + "-" + slotid + portInfoToBeParsed);
                    return;
                }
                // A port without an entity index is stored as phyIndex -1, which still counts as
                // found.
                ruModule.setPhyIndex(port.getEntIndex() == null ? DEFAULT_VALUE:port.getEntIndex());
                ruModule.setPosition(port.getEntPosition());
                asnSfp.portID = BigInteger.valueOf(portid);

            }
            // Clearing nvList removes the placeholders and any IssueNumber or Model pair from
            // earlier lines, so those pairs survive only if their lines come after BoardType.
            if (sfpInfoTemp.indexOf("BoardType") >= 0 && sfpInfoTemp.split("=").length > 1) {
                ruModule.setHwBoardType(sfpInfoTemp.split("=")[1]);
                asnType = new AsnNameAndValueString();
                asnType.name = AsnUtil.getBytes("SFPType");
                asnType.value = AsnUtil.getBytes(ruModule.getHwBoardType());
                asnSfp.nvList.clear();
                asnSfp.nvList.add(asnType);
            }
            if (sfpInfoTemp.indexOf("BarCode") >= 0 && sfpInfoTemp.split("=").length > 1) {
                ruModule.setHwIssueNum(sfpInfoTemp.split("=")[1]);
                asnSfp.sn = ruModule.getHwIssueNum().getBytes();
            }
            if (sfpInfoTemp.indexOf("Description") >= 0 && sfpInfoTemp.split("=").length > 1) {
                ruModule.setHwBomEnDesc(sfpInfoTemp.split("=")[1]);
                asnSfp.descr = ruModule.getHwBomEnDesc().getBytes();
            }
            if (sfpInfoTemp.indexOf("Manufactured") >= 0 && sfpInfoTemp.split("=").length > 1) {
                ruModule.setHwManuDate(sfpInfoTemp.split("=")[1]);
                asnSfp.dom = ruModule.getHwManuDate().getBytes();
            }
            // VendorName is kept only on the record; it reaches the response as the Manufacturer
            // pair when the database path reads the record back.
            if (sfpInfoTemp.indexOf("VendorName") >= 0 && sfpInfoTemp.split("=").length > 1) {
                ruModule.setHwMfgName(sfpInfoTemp.split("=")[1]);
            }
            if (sfpInfoTemp.indexOf("IssueNumber") >= 0 && sfpInfoTemp.split("=").length > 1) {
                ruModule.setSerialNum(sfpInfoTemp.split("=")[1]);
                issueNumber = new AsnNameAndValueString();
                issueNumber.name = AsnUtil.getBytes("IssueNumber");
                issueNumber.value = AsnUtil.getBytes(ruModule.getSerialNum());
                asnSfp.nvList.add(issueNumber);
            }
            // Because of substring matching, any line whose key contains "Model" is taken, and a
            // matching line adds another Model pair each time.
            if (sfpInfoTemp.indexOf("Model") >= 0 && sfpInfoTemp.split("=").length > 1) {
                ruModule.setHwEntModel(sfpInfoTemp.split("=")[1]);
                model = new AsnNameAndValueString();
                model.name = AsnUtil.getBytes("Model");
                model.value = AsnUtil.getBytes(ruModule.getHwEntModel());
                asnSfp.nvList.add(model);
            }
            if (sfpInfoTemp.indexOf("CLEICode") >= 0 && sfpInfoTemp.split("=").length > 1) {
                ruModule.setHwCLEICode(sfpInfoTemp.split("=")[1]);
                asnSfp.cleiCode = ruModule.getHwCLEICode().getBytes();
            }
            // An Item value that fails cclm leaves hwBomID unset and partnum empty.
            if (sfpInfoTemp.indexOf("Item") >= 0 && sfpInfoTemp.split("=").length > 1) {
                if (cclm(sfpInfoTemp.split("=")[1])) {
                    ruModule.setHwBomID(sfpInfoTemp.split("=")[1]);
                    asnSfp.partnum = ruModule.getHwBomID().getBytes();
                }
            }
        }

    }

    /**
     * provType and actType become "-", the other byte fields empty arrays. nvList is appended to,
     * not cleared, so calling this twice on one object leaves six placeholders.
     */
    private void initSFPInfo(AsnSFPInfo asnSfp) {
        asnSfp.provType = "-".getBytes();
        asnSfp.actType = "-".getBytes();
        asnSfp.descr = "".getBytes();
        asnSfp.dom = "".getBytes();
        asnSfp.cleiCode = "".getBytes();
        asnSfp.partnum = "".getBytes();
        asnSfp.sn = "".getBytes();
        asnSfp.userLabel = "".getBytes();
        AsnNameAndValueString asnType = new AsnNameAndValueString();
        asnType.name = "".getBytes();
        asnType.value = "".getBytes();
        asnSfp.nvList.add(asnType);
        AsnNameAndValueString issueNumber = new AsnNameAndValueString();
        issueNumber.name = "".getBytes();
        issueNumber.value = "".getBytes();
        asnSfp.nvList.add(issueNumber);
        AsnNameAndValueString model = new AsnNameAndValueString();
        model.name = "".getBytes();
        model.value = "".getBytes();
        asnSfp.nvList.add(model);
    }

    private String constructPortKey(int neid, int shelf, int slotid,int subcard,int portid) {
        // Example: neid 7, shelf 1, slot 4, subcard 255, port 2 give "7/1/4/255/2".
        String portkey    = neid + "/" + shelf + "/" + slotid + "/" + subcard + "/" + portid;
        return portkey;
    }

    /**
     * 解析单个端口名，获得端口号
     * 输入：要解析的字符型端口信息
     * 去掉开头[Port_，碰到第一个“]”结束，存的是端口号
     */
    protected int parsePortInfo(String linedata) {
        // Assumes the marker opens the line: its six characters are skipped and the text up to the
        // first ']' is parsed, so "[PORT_12]" gives 12. With no ']' or a ']' at the start it
        // returns 0; a non-numeric value throws NumberFormatException, which generateSfpInfo
        // catches.
        int posIndex = 0;
        posIndex = linedata.indexOf("]");
        if (posIndex > 0) {
            String port = linedata.substring(6, posIndex);
            return Integer.valueOf(port);
        }
        return 0;
    }

    protected void setResult(
			Map<Integer, Collection<RuModuleInfo>> mapSFPInfo, AsnQuerySFPInfoRsp rsp) {}

    private void saveDBAfterQueryNE(int neID, Collection<RuModuleInfo> SFPInfoList) {
        // The same collection is registered both as deletes and as creates in one Context and
        // written by one merge call. A VMFException is only logged, so the response is then built
        // from whatever the database still holds.
        Context ctx = new Context();
        IMOChangeRecord<RuModuleInfo> boardRecord = ctx.addChangeRecord(RuModuleInfo.class);
        boardRecord.addDelete(SFPInfoList);
        boardRecord.addCreate(SFPInfoList);
        try {
            DaoFactory.getInstance().getDefaultVmfDao(ctx).merge(RuModuleInfo.class, true);
        } catch (VMFException e) {
            getLogger().error("error message->Fail to update board dbo", e);
        }
    }

    private String constructObjName(Board board) {
        // Builds "deviceName-slot-boardName" from the device's system info and the board.
        StringBuilder objName = new StringBuilder();
        DevSysInfo ne = TECommonUtils.getDevSysInfo(board.getDevID());
        objName.append(ne.getDevName()).append("-").append(board.getSlotID())
                .append("-").append(board.getName());
        return objName.toString();
    }

    /**
     * 保存请求的被查询槽位情况数据
     */
    private void getQuerySlotList(
			AsnQuerySFPInfoReq req) {
        // All per-request state is replaced here, so nothing carries over from an earlier
        // execution of this handler.
        neSlotsMap = new HashMap<>();
        mapPort = new HashMap<>();
        mapIndexPort = new HashMap<>();
        neIdList = new ArrayList<>();
        int neid = 0;
        int slotId = 0;
        TEBoard board = null;
        Collection<TEBoard> boardList = null;
        Set<Integer> slotSet = null;
        AsnNESlots asnNESlotIDs = null;
        int size = req.neSlotIDList.size();

        for (int i = 0; i < size; i++) {
            asnNESlotIDs = req.neSlotIDList.get(i);
            neid = asnNESlotIDs.neID;
            neIdList.add(neid);
            slotSet = new HashSet<Integer>();
            Result<List<TETransPort>> portResult = TEServiceCenter.getTEMOService().getPortByNe(neid);
            List<TETransPort> portList = portResult.getResultObj();
            Iterator<TETransPort> itrPort = portList.iterator();
            while (itrPort.hasNext()) {
                TETransPort transport = itrPort.next();
                String portkey = neid + "/" + transport.getEntPosition();
                mapPort.put(portkey, transport);
                if (null != transport.getEntIndex()) {
                    // The key is neid and entIndex joined by "/". It must stay
                    // identical to the key built in queryRuModuleInfoFromDB.
                    mapIndexPort.put(neid + "/" + transport.getEntIndex().toString(), transport);
                }
            }

            // An empty slot list means every board the NE has in configuration data is queried.
            if (INVALID_VALUE == asnNESlotIDs.slotIDList.size()) {
                boardList = TEConfigurationDataMgr.getInstance().getBoardList(
                        neid);
                if (!CollectionUtils.isEmpty(boardList)) {
                    Iterator<TEBoard> itr = boardList.iterator();
                    while (itr.hasNext()) {
                        board = itr.next();
                        slotSet.add(0xFFFF & board.getSlotID());
                    }
                }
            } else {
                // 遍历槽位
                int count = asnNESlotIDs.slotIDList.size();
                for (int j = 0; j < count; j++) {
                    slotId = asnNESlotIDs.slotIDList.get(j);
                    // Masking keeps the low 16 bits, so a negative ID such as -1 becomes 65535;
                    // board slot IDs above are masked the same way.
                    slotId = 0xFFFF & slotId;
                    slotSet.add(Integer.valueOf(slotId));
                }
            }
            // An NE ending with no slots is left out of neSlotsMap but stays in neIdList; a
            // repeated NE ID replaces its earlier slot set.
            if (!CollectionUtils.isEmpty(slotSet)) {
                neSlotsMap.put(neid, slotSet);
            }
        }
    }

    protected void setResult(
			AsnErrInfoReturn errCpStateInfo,
			AsnErrInfoReturn errManuInfo,
			AsnErrInfoReturn errCpVersionInfo, AsnErrInfoReturn rsp) {

    }

    protected void setSingleRspResult(
			AsnSingleReturn result,
			boolean isSuccess,
			int errorCode) {
        // On success retCode is left as it was; only a failure writes the error code.
        if (isSuccess) {
            result.isSuccess = true;
        } else {
            // 错误结果处理
            result.isSuccess = false;
            result.retCode = BigInteger.valueOf(errorCode);
        }
    }

    /**
     * Must run before any sendProgress call, because progressBar starts null; executeTask calls it
     * first.
     */
    private void initProgressBar(
			int missionID,
			Task task) {
        // 获取进度条实例
        progressBar = TETaskProgressMgr.getTaskProgressMgr(missionID, task);

        // 注册进度条取消后的回调方法
        progressBar.registerProgressCancel(task, missionID);
    }

	/**
	 * 检查字符串中是否不含引号、问号、空格、&及替换字符
	 */
	public boolean cclm(String source)
	{
		// Scans each character and returns false at the first match; an empty string returns true.
		// For example "02310ABC" passes and "AB C" fails on the space.
		boolean flag = true;
		char[] ws = {'\"','?',' ','\'','&'};
		for (int i = 0; i < source.length(); i++)
		{
			char c = source.charAt(i);
			
			for (int j = 0; j < ws.length; j++)
			{
				char v = ws[j];
				
				if (c == v)
				{
					flag = false;
					return flag;
				}
			}
			
			if (c == '\ufffd')
			{
				flag = false;
				return flag;
			}
		}
		
		return flag;
	}
}
