/*
 * Answers a request for the configured and received wavelength settings of the boards on a list of
 * NEs. executeTask walks the NE IDs. For each NE, getResult lists its boards, keeps those whose
 * config model supports wavelength attributes and selects their ports, and filterResult reads each
 * board's wavelength attributes into a slot-to-port map of AsnPortTipInfo. executeTask turns that
 * map into one response entry per NE. Failures at NE, board or attribute level become entries in
 * the response error list, and NEs that fail wholly are counted in errorCount to choose the
 * overall result code. Progress is reported in 5% steps through progressBar, which initProgressBar
 * must set before anything else runs.
 */
package com.huawei.nglct.nemgr.otn.handler.wavelen;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.basemo.model.DynamicMOIF;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.otn.TEOtnQLayerServiceCenter;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathAttr;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.trans.basemoadapter.fservice.model.TEPortAttr;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.fasn.asn_common.ems_common.AsnPortResult;
import com.huawei.trans.fasn.asn_common.ems_common.AsnPortResultList;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_tipinfo.AsnBoardTipInfo;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_tipinfo.AsnGetBoardTipInfoRsp;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_tipinfo.AsnGetWDMBoardInfoReq;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_tipinfo.AsnGetWDMBoardInfoRsp;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_tipinfo.AsnPortTipInfo;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;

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

public class TEGetOTUBoardWavelengthHandler extends TEAbstractTaskHandler<AsnGetWDMBoardInfoReq, AsnGetWDMBoardInfoRsp> {

    /**
     * Attribute names that filterResult reads in one batch per board; the static block below fills
     * the list once. Their order here does not set the processing order, since filterResult moves
     * the band attributes to the front.
     */
    protected static List<String> waveLengthAttList = new ArrayList<String>(10);
    
    /**
     * Band of the configured wavelength; setWaveLengthInfo stores it as workband, and the wave
     * number for STANDARD_CFGWAVELENTYPE is built from that band.
     */
    protected static final String STANDARD_CFGWDMTYPE = "W32BRD_ATTR_CFGWDMTYPE";

    protected static final String STANDARD_CFGWAVELENTYPE = "W32PORT_ATTR_CFGWAVELENTYPE";

    protected static final String FLEXGRID_FREQWIDTH = "W32PORT_ATTR_CFG_FREQWIDTH";

    protected static final String FLEXGRID_MIDFREQ = "W32PORT_ATTR_CFG_MIDFREQ";
    
    protected static final String W32PORT_ATTR_RECFREQWIDTH = "W32PORT_ATTR_RECFREQWIDTH";

    protected static final String W32PORT_ATTR_RECMIDFREQ = "W32PORT_ATTR_RECMIDFREQ";
    
    protected static final String W32PORT_ATTR_RECWAVELEN = "W32PORT_ATTR_RECWAVELEN";
    
    /**
     * Band of the received wavelength; setWaveLengthInfo stores it as recvBand, which
     * W32PORT_ATTR_RECWAVELEN is packed with.
     */
    protected static final String W32PORT_ATTR_RECWAVETYPE = "W32PORT_ATTR_RECWAVETYPE";
    
    protected final Logger logger = LoggerFactory.getLogger(TEGetOTUBoardWavelengthHandler.class);

    /**
     * Set by initProgressBar at the start of executeTask; getResult also sends progress through
     * it, so getResult must not run before executeTask.
     */
    private TETaskProgressMgr progressBar = null;
    
    /**
     * retCode values written to rsp.result: -1 when every NE failed, 0 as the starting value, 1
     * for any other outcome.
     */
    private static BigInteger OPERATION_FAILED = BigInteger.valueOf(-1l);
    
    private static BigInteger OPERATION_SUCCEEDED = BigInteger.valueOf(0l);
    
    private static BigInteger OPERATION_SUCCEEDED_PARTIALLY = BigInteger.valueOf(1l);
    
    /**
     * Percentage last sent; an instance field that executeTask does not reset, so it starts at
     * zero only on a new handler.
     */
    private int CURRENT_PROGRESS = 0;
    
    /**
     * Property names for the DAO query in greyPortInfo; they must match the properties set on the
     * TEPortAttr template there.
     */
    private static String STR_PORTATTR_SLOTID = "slotID";
    
    private static String STR_PORTATTR_SUBSLOTID = "subSlotID";
    
    private static String STR_PORTATTR_CHASSISID = "chassisID";
    
    private static String STR_PORTATTR_NAME = "name";
    
    private static String CLIENT_SIDE_GREY = "6";
    
    private static String LINE_SIDE_GREY = "10";
    
    /**
     * One whole unit of progress share is worth 5%, and executeTask hands out 20 units per run, so
     * all shares add up to 100%.
     */
    private static int PERCENT_STEP = 5;
    
    /**
     * Whole units taken out of sum each time it reaches 1 or more.
     */
    private int quzheng = 0;
    
    /**
     * Fractional progress units carried between NEs (when avgNE is below 1) or between boards
     * (when it is above 1); only the whole part is sent and the remainder waits for the next step.
     */
    private double sum = 0;
    
    static {
        waveLengthAttList.add(STANDARD_CFGWDMTYPE);
        waveLengthAttList.add(STANDARD_CFGWAVELENTYPE);
        waveLengthAttList.add(FLEXGRID_FREQWIDTH);
        waveLengthAttList.add(FLEXGRID_MIDFREQ);
        waveLengthAttList.add(W32PORT_ATTR_RECWAVETYPE);
        waveLengthAttList.add(W32PORT_ATTR_RECWAVELEN);
        waveLengthAttList.add(W32PORT_ATTR_RECFREQWIDTH);
        waveLengthAttList.add(W32PORT_ATTR_RECMIDFREQ);
    }
    
    public TEGetOTUBoardWavelengthHandler(int cmdcode) {
        super(cmdcode);
    }
    
    /**
     * Counts NEs whose whole query failed in the current run; it is static, so every instance of
     * the handler shares it, and executeTask resets it at the start.
     */
    private static int errorCount = 0;
    
    @Override
    protected Result<Object> executeTask(AsnGetWDMBoardInfoReq req, AsnGetWDMBoardInfoRsp rsp, Task task) {
        Result<Object> result = Result.SUCESS();
        errorCount = 0;
        // Starts as full success; only the errorCount check after the loop changes it.
        rsp.result.retCode = OPERATION_SUCCEEDED;
        rsp.result.isSuccess = true;
        initProgressBar(req.missionID.intValue(), task);
        // Progress share per NE in 5% units: 20 units over the NE count. For example, 4 NEs give
        // 5.0 units (25%) each and 40 NEs give 0.5. Shares above 1 are spent per board in
        // getResult and shares below 1 are summed here. A share of exactly 1 (20 NEs) advances
        // neither, so only the final 100% is sent.
        double avgNE = (double)20 / (double)req.objList.size();
        Iterator<BigInteger> ite = req.objList.iterator();
        int neID = 0;
        int count = 0;
        AsnGetBoardTipInfoRsp boardTipInfoRsp = null;
        AsnPortResultList portResultList = new AsnPortResultList();
        while(ite.hasNext()){
            count ++;
            boardTipInfoRsp = new AsnGetBoardTipInfoRsp();
            neID = ite.next().intValue();
            // The map is keyed by slot ID, then port ID; its slot IDs become boardIDs, and shelfID
            // carries the NE ID.
            Map<Integer, Map<Integer, AsnPortTipInfo>> boardTipInfoList = getResult(neID,portResultList,avgNE);
            boardTipInfoRsp.shelfID = BigInteger.valueOf(neID);
            for(Integer boardID : boardTipInfoList.keySet()){
                AsnBoardTipInfo boardTipInfo = new AsnBoardTipInfo();
                boardTipInfo.boardID = BigInteger.valueOf(boardID);
                boardTipInfo.portInfoList.addAll(boardTipInfoList.get(boardID).values());
                boardTipInfoRsp.boardInfoList.add(boardTipInfo);
            }
            rsp.neboardinfolist.add(boardTipInfoRsp);
            // Example with 40 NEs: each NE adds 0.5, so every second NE moves the bar 5% and sum
            // drops back to 0.
            if(avgNE <1){
                sum=sum+avgNE;
                if(sum>=1){
                    quzheng=(int) sum;
                    CURRENT_PROGRESS=CURRENT_PROGRESS+PERCENT_STEP*quzheng;
                    progressBar.sendProgress("", CURRENT_PROGRESS, 0, 0);
                    sum=sum-quzheng;
                }
            }
        }
        // The run is marked failed when every NE counted as failed, which includes an empty object
        // list where both counts are 0. Any other count keeps isSuccess true with retCode 1.
        // Per-board and per-port failures reach the caller through errList.
        if(errorCount==count){
            rsp.result.retCode = OPERATION_FAILED;
            rsp.result.isSuccess = false;
        }else{
            rsp.result.retCode = OPERATION_SUCCEEDED_PARTIALLY;
        }
        rsp.errList = portResultList;
        progressBar.sendProgress("", 100, 0, 0);
        return result;
    }
    
    /**
     * Queries the boards of one NE and returns its port info map, keyed by slot ID and then port
     * ID. A failed board query is recorded in portResultList, counted in errorCount and yields an
     * empty map. Otherwise each board that passes isSupportCfgWaveLength has its ports read,
     * filtered and handed to filterResult, which fills the map. When avgNE is above 1, this method
     * also spends the NE's progress share.
     */
    protected Map<Integer, Map<Integer, AsnPortTipInfo>> getResult(int neID,AsnPortResultList portResultList,double avgNE) {
        Map<Integer, Map<Integer, AsnPortTipInfo>> boardTipInfoList = new HashMap<Integer, Map<Integer, AsnPortTipInfo>>();
        Result<List<TETransBoard>> boardRes = TEOtnQLayerServiceCenter.getTEMOService().getBoardByNeWithoutFilter(neID);
        if(boardRes!=null){
            // An NE with no boards to walk gets its whole share at once. The cast truncates before
            // the multiply, so avgNE 6.67 (3 NEs) adds 6 × 5 = 30%. A failed result short-circuits
            // before getResultObj is read.
            if((boardRes.isFailed()||boardRes.getResultObj().isEmpty())&&avgNE>1){
                CURRENT_PROGRESS=CURRENT_PROGRESS+(int)avgNE*PERCENT_STEP;
                if(CURRENT_PROGRESS<100){
                    progressBar.sendProgress("", CURRENT_PROGRESS, 0, 0);
                }
            }
        }
        
        // An error entry with slot and port 0 stands for the whole NE.
        if (boardRes!=null&&boardRes.isFailed()) {
            logger.error("get boardInfo from ne[" + neID + "] failed!,errorCode is " + boardRes.getErrcode());
            errorCount ++;
            AsnPortResult portResult = new AsnPortResult();
            portResult.neID = BigInteger.valueOf(neID);
            portResult.slotID = BigInteger.ZERO;
            portResult.portID = BigInteger.ZERO;
            portResult.result.isSuccess = false;
            portResult.result.retCode = BigInteger.valueOf(boardRes.getErrcode());
            portResultList.add(portResult);
            return boardTipInfoList;
        } 
        
        if(!boardRes.getResultObj().isEmpty()){
            int errorBoardCount=0;
            // Progress units per board for this NE; for example, avgNE 10 (2 NEs) over 4 boards
            // gives 2.5.
            double boardRate=(avgNE)/(double)boardRes.getResultObj().size();
            for (TETransBoard board : boardRes.getResultObj()) {
                // Boards that don't support wavelength config are skipped without an error, but
                // they still take their progress share below.
                if (isSupportCfgWaveLength(neID, board)) {
                    ArrayList<TETransPort> portMap = new ArrayList<TETransPort>();
                    //query the ports of the board
                    Result<List<TETransPort>> portsRes = TEOtnQLayerServiceCenter.getTEMOService().getPortBySlot(neID, board.getSubrackid(), 255,
                            board.getSlotid());
                    // A failed port query marks the board as errored under its slot ID, and the
                    // loop goes on to the next board.
                    if (portsRes.isFailed()) {
                        logger.error("get portInfo from ne[" + neID + "],board[" + board.getSlotid() + "] falied!,errorCode is " + portsRes.getErrcode());
                        AsnPortResult portResult = new AsnPortResult();
                        portResult.neID = BigInteger.valueOf(neID);
                        portResult.slotID = BigInteger.valueOf(board.getSlotid());
                        portResult.portID = BigInteger.ZERO;
                        portResult.result.isSuccess = false;
                        portResult.result.retCode = BigInteger.valueOf(portsRes.getErrcode());
                        portResultList.add(portResult);
                        errorBoardCount++;
                    } else {
                        for (TETransPort port : portsRes.getResultObj()) {
                            // Keeps ports with IDs below 50 that are not in the set from
                            // greyPortInfo; greyPortInfo is called once for each such port.
                            if (port.getPortid() < 50&&!greyPortInfo(board).contains(port.getPortid())) {
                                portMap.add(port);
                            }
                        }
                        // A board left with no ports is skipped. The continue also skips the
                        // progress update below, so that board's share is never added and only the
                        // final 100% covers it.
                        if(portMap.isEmpty()){
                            continue;
                        }
                        // filterResult returns the updated count because the int is passed by
                        // value.
                        errorBoardCount = filterResult(neID, board, portMap, portResultList, boardTipInfoList, errorBoardCount);
                    }
                    
                }
                // Example: a boardRate of 2.5 makes sum 2.5, so 10% is sent and 0.5 is carried;
                // the next board brings sum to 3.0 and sends 15%.
                if(avgNE>1){
                    sum=sum+boardRate;
                    if(sum>=1){
                        quzheng=(int) sum;
                        CURRENT_PROGRESS=CURRENT_PROGRESS+quzheng*PERCENT_STEP;
                        if(CURRENT_PROGRESS<100){
                            progressBar.sendProgress("", CURRENT_PROGRESS, 0, 0);
                        }
                        sum=sum-quzheng;
                    }
                }
            }
            // The NE counts as failed only when every board errored. Unsupported or portless
            // boards are not errors, so an NE whose boards are all unsupported returns an empty
            // map without counting as failed.
            if(errorBoardCount==boardRes.getResultObj().size()&&errorBoardCount!=0){
                errorCount++;
            }
        }
        return boardTipInfoList;
    }

    /**
     * Does nothing here; filterResult calls it after each board with the shared map, so a subclass
     * can override it to add more port fields.
     */
    protected void queryExtendInfo(int neID,int slotID, Map<Integer, Map<Integer, AsnPortTipInfo>> boardTipInfoList) {
        return;
    }

    
    
    /**
     * Collects the IDs of the board's ports whose signal type is neither 7 nor 8.
     */
    protected Set<Integer> greyPortInfo(TETransBoard board) {
        Set<Integer> portIDList = new HashSet<Integer>();
        // Query template: the board's device, slot and chassis, subslot 255 and the cSignalType
        // attribute; fieldNames lists which of its properties must match.
        TEPortAttr portAttr = new TEPortAttr();
        portAttr.setDevID(board.getDevID());
        portAttr.setSlotID(board.getSlotid());
        portAttr.setChassisID(board.getSubrackid());
        portAttr.setSubSlotID(255);
        portAttr.setName("cSignalType");
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        String[] fieldNames = {"devID",STR_PORTATTR_SLOTID,STR_PORTATTR_CHASSISID,STR_PORTATTR_SUBSLOTID,STR_PORTATTR_NAME};
        Collection<TEPortAttr> queryfields = new ArrayList<TEPortAttr>();
        queryfields.add(portAttr);
        try {
            // On any exception the set built so far is returned after logging, so getResult keeps
            // every port missing from it.
            Collection<TEPortAttr> portAttrs = dao.queryByFields(TEPortAttr.class, fieldNames, queryfields, false);
            for (TEPortAttr tePortAttr : portAttrs) {
                if( tePortAttr.getValue().equals(String.valueOf(7)) || tePortAttr.getValue().equals(String.valueOf(8))){
                    continue;
                }
                portIDList.add(tePortAttr.getPortID());
            }
        } catch (VMFException e) {
            logger.error("cann't get port for neid=" + board.getDevID() + " slotid=" + board.getSlotid() + ".", e);
        } catch (Exception ex){
            logger.error("cann't get path for neid=" + board.getDevID() + " slotid=" + board.getSlotid() + ".", ex);
        }
        return portIDList;
    }

    /**
     * Returns true when the config model for the board type lists, for this NE's type and host
     * version, either the standard wavelength type attribute or the flex-grid mid-frequency
     * attribute, compared without case. A board type with no model returns false.
     */
    protected boolean isSupportCfgWaveLength(int neid, TETransBoard board) {
        
        TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(board.getType());
        if(null == genCfgModel) {
            return false ;
        }
        
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        for(Object obj : genCfgModel.getSupportAttrList(ne.getNEType(), ne.getHostVersion())){
            TEGenCfgAttribute attr =(TEGenCfgAttribute) obj;
            if("W32PORT_ATTR_CFGWAVELENTYPE".equalsIgnoreCase(attr.getAttrId())
            		|| "W32PORT_ATTR_CFG_MIDFREQ".equalsIgnoreCase(attr.getAttrId())){
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * Reads one board's wavelength attributes in a single batch and merges them into
     * boardTipInfoList under the board's slot, one AsnPortTipInfo per port. Ports in portMap that
     * got no attribute receive default entries, which also happens when the batch read fails.
     * Returns errorBoardCount, plus one when that read fails.
     */
    protected int filterResult(int neID, TETransBoard board, ArrayList<TETransPort> portMap, AsnPortResultList portResultList,
            Map<Integer, Map<Integer, AsnPortTipInfo>> boardTipInfoList, int errorBoardCount) {
        TEOTNPathObj pathObj = new TEOTNPathObj();
        pathObj.setDevID(neID);
        pathObj.setSlotID(board.getSlotid());
        // Each result carries a port ID, a name and a value. The results are not checked against
        // portMap, so a port outside it still gets an entry when attributes come back for it.
        Result<Collection<DynamicMOIF>> attrRes = pathObj.getBatchDynamicAttr(waveLengthAttList);
        Set<Integer> portIDList = new HashSet<Integer>();
        if (attrRes.isFailed()) {
            logger.error("get portCfgWaveLengthInfo from ne[" + neID + "],board[" + board.getSlotid() + "] falied!,errorCode is " + attrRes.getErrcode());
            AsnPortResult portResult = new AsnPortResult();
            portResult.neID = BigInteger.valueOf(neID);
            portResult.slotID = BigInteger.valueOf(board.getSlotid());
            portResult.portID = BigInteger.ZERO;
            portResult.result.isSuccess = false;
            portResult.result.retCode = BigInteger.valueOf(attrRes.getErrcode());
            portResultList.add(portResult);
            errorBoardCount++;
        } else {
            // band attributes go first, since the wave numbers are built from the band
            ArrayList<TEOTNPathAttr> allAttrs = new ArrayList<TEOTNPathAttr>();
            ArrayList<TEOTNPathAttr> otherAttrs = new ArrayList<TEOTNPathAttr>();
            for (DynamicMOIF dynamicMo : attrRes.getResultObj()) {
                TEOTNPathAttr attr = (TEOTNPathAttr) dynamicMo;
                if (attr.getName().equals(STANDARD_CFGWDMTYPE) || attr.getName().equals(W32PORT_ATTR_RECWAVETYPE)) {
                    allAttrs.add(attr);
                }else{
                    otherAttrs.add(attr);
                }
            }
            // Band attributes come first and the rest follow in result order.
            allAttrs.addAll(otherAttrs);
            for (DynamicMOIF sortedMo : allAttrs) {
                TEOTNPathAttr pathAttr = (TEOTNPathAttr) sortedMo;
                // Records each port that got at least one attribute, so the default pass below
                // skips it.
                portIDList.add(pathAttr.getPortID());
                AsnPortTipInfo portTipInfo = null;
                // An existing entry for this port is updated in place, so the attributes of one
                // port accumulate across iterations.
                if (boardTipInfoList.containsKey(board.getSlotid())) {
                    if (boardTipInfoList.get(board.getSlotid()).containsKey(pathAttr.getPortID())) {
                        portTipInfo = boardTipInfoList.get(board.getSlotid()).get(pathAttr.getPortID());
                    } else {
                        portTipInfo = new AsnPortTipInfo();
                        portTipInfo = initPortInfo(portTipInfo);
                        portTipInfo.portID = BigInteger.valueOf(pathAttr.getPortID());
                    }
                    portTipInfo = setWaveLengthInfo(portTipInfo, pathAttr.getName(), pathAttr.getValue());
                    boardTipInfoList.get(board.getSlotid()).put(pathAttr.getPortID(), portTipInfo);
                } else {
                    Map<Integer, AsnPortTipInfo> portInfoMap = new HashMap<Integer, AsnPortTipInfo>();
                    portTipInfo = new AsnPortTipInfo();
                    portTipInfo = initPortInfo(portTipInfo);
                    portTipInfo.portID = BigInteger.valueOf(pathAttr.getPortID());
                    portTipInfo = setWaveLengthInfo(portTipInfo, pathAttr.getName(), pathAttr.getValue());
                    portInfoMap.put(pathAttr.getPortID(), portTipInfo);
                    boardTipInfoList.put(board.getSlotid(), portInfoMap);
                }
            }

        }
        // Ports that getResult selected but that got no attribute receive an all-default entry, so
        // each selected port appears in the response.
        for (TETransPort port : portMap) {
            if (!portIDList.contains(port.getPortid())) {
                AsnPortTipInfo portTipInfo = new AsnPortTipInfo();
                portTipInfo = initPortInfo(portTipInfo);
                portTipInfo.portID = BigInteger.valueOf(port.getPortid());
                if (boardTipInfoList.containsKey(port.getSlotid())) {
                    boardTipInfoList.get(port.getSlotid()).put(port.getPortid(), portTipInfo);
                } else {
                    Map<Integer, AsnPortTipInfo> portInfoMap = new HashMap<Integer, AsnPortTipInfo>();
                    portInfoMap.put(port.getPortid(), portTipInfo);
                    boardTipInfoList.put(port.getSlotid(), portInfoMap);
                }
            }
        }
        queryExtendInfo(neID, board.getSlotid(), boardTipInfoList);
        return errorBoardCount;
    }

    /**
     * Applies ASN defaults, then zeroes every numeric wavelength field and empties monWavelength,
     * so the shifts in setWaveLengthInfo start from band 0. Returns the same object it was given.
     */
    protected AsnPortTipInfo initPortInfo(AsnPortTipInfo portTipInfo) {
        AsnUtil.setDefaultAsnValue(portTipInfo);
        portTipInfo.portID = BigInteger.ZERO;
        portTipInfo.monWavelength = "".getBytes();
        portTipInfo.parity = BigInteger.ZERO;
        portTipInfo.isfixedband = BigInteger.ZERO;
        portTipInfo.workband = BigInteger.ZERO;
        portTipInfo.gnlwaveno = BigInteger.ZERO;
        portTipInfo.isshowinboard = BigInteger.ZERO;
        portTipInfo.freqWidth = BigInteger.ZERO;
        portTipInfo.midFreq = BigInteger.ZERO;
        portTipInfo.recvBand = BigInteger.valueOf(0L);
        portTipInfo.recvWaveNo = BigInteger.ZERO;
        portTipInfo.recvMidFreq = BigInteger.ZERO;
        portTipInfo.recvFreqWidth = BigInteger.ZERO;
        portTipInfo.isSupportFollow = BigInteger.ZERO;
        return portTipInfo;
    }
    
    /**
     * Must run before any progress is sent; it also registers the task for cancel handling.
     */
    private void initProgressBar(int missionID, Task task) {
        progressBar = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
        progressBar.registerProgressCancel(task, missionID);
    }
    
    /**
     * Applies one attribute value to the port info, chosen by attribute name; names not listed in
     * the switch leave the info unchanged.
     */
    protected AsnPortTipInfo setWaveLengthInfo(AsnPortTipInfo portTipInfo, String attrName, String value) {
        // The string "255" is read as 0 before parsing.
        if ("255".equals(value)) {
            value = "0";
        }
        int attrValue=0;
        // A null value returns the info unchanged. A non-numeric value is logged and applied as 0.
        if(value == null) {
            return portTipInfo;
        }
        try{
        attrValue = Integer.parseInt(value);
        } catch(NumberFormatException e){
            logger.error(e.toString());
        }
        switch (attrName) {
            case STANDARD_CFGWAVELENTYPE:
                // Packs the band into the upper 16 bits: workband 2 and value 5 give (2 << 16) | 5
                // = 131077. The result depends on STANDARD_CFGWDMTYPE having been applied first,
                // which filterResult's ordering does.
                portTipInfo.gnlwaveno = new BigInteger((((portTipInfo.workband.intValue()) << 16) | attrValue) + "");
                break;
            case FLEXGRID_FREQWIDTH:
                portTipInfo.freqWidth = BigInteger.valueOf(attrValue);
                break;
            case FLEXGRID_MIDFREQ:
                portTipInfo.midFreq = BigInteger.valueOf(attrValue);
                // A mid frequency sets workband to 1, whatever the band attribute held.
                portTipInfo.workband = new BigInteger(String.valueOf(1));
                break;
            case W32PORT_ATTR_RECFREQWIDTH:
                portTipInfo.recvFreqWidth = BigInteger.valueOf(attrValue);
                break;
            case W32PORT_ATTR_RECMIDFREQ:
                portTipInfo.recvMidFreq = BigInteger.valueOf(attrValue);
                portTipInfo.recvBand = new BigInteger(String.valueOf(1));
                break;
            case STANDARD_CFGWDMTYPE:
                // Only positive values replace the band. A 0, including a "255" mapped to 0 above,
                // keeps the existing band, which is 0 after initPortInfo.
                if(attrValue>0&&attrValue!=255){
                    portTipInfo.workband = BigInteger.valueOf(attrValue);
                }
                break;
            case W32PORT_ATTR_RECWAVETYPE:
                if(attrValue>0&&attrValue!=255){
                    portTipInfo.recvBand = BigInteger.valueOf(attrValue);
                }
                break;
            case W32PORT_ATTR_RECWAVELEN:
                // Same packing as gnlwaveno, using the recvBand set by W32PORT_ATTR_RECWAVETYPE or
                // W32PORT_ATTR_RECMIDFREQ.
                portTipInfo.recvWaveNo=new BigInteger((((portTipInfo.recvBand.intValue())<<16)|attrValue)+"");
                break;
            default:
                break;
        }
        return portTipInfo;
    
    }
    
}
