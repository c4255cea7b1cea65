/*
 * Queries the bit-error thresholds of board ports for each network element named in a request and
 * fills one shared response. The framework takes the distinct NE IDs from getOperNEs and calls
 * execute once per NE. Execute resolves the requested slots and runs sub-function 2100242 on each
 * board through a handler class loaded by reflection. It then turns every returned row, and every
 * nonzero board error, into an AsnPortBitErrorTh appended under a lock to the response's
 * thresoldList. afterExecute finally marks the whole response as successful.
 */
package com.huawei.nglct.nemgr.otn.flayer.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.servicemgr.TEOtnFlayerServiceCenter;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.common.taskmgr.AbstractParallelProcessor;
import com.huawei.trans.cpportmgr.service.ICPService;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnBitErrorTh;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnBitErrorThGetReq;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnBitErrorThGetRsp;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnPortBitErrorTh;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNESlot;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNESlotList;
import com.huawei.vmf.adapter.common.utilty.Pair;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 查询单板端口的误码阈值。
 */
public class QueryBitErrorThTask extends
    AbstractParallelProcessor<AsnBitErrorThGetReq, AsnBitErrorThGetRsp, Task> {
    /**
     * Guards rsp.thresoldList, which every execute call appends to through addRspItem, so
     * additions for different NEs are serialized.
     */
    private Lock lock = new ReentrantLock();
    private static Logger logger = LoggerFactory.getLogger(OTNFuncTask.class);
    
    /**
     * Parameter names in a returned row that start with this prefix carry bit-error items, and the
     * text after the prefix is the item type number.
     */
    static final String BitErrItemPrefix = "biterr_type_";
    /**
     * Item 35 supplies the coefficient for the FEC item and is never added to the response itself.
     */
    static final String BitErrItemCoefficient = "biterr_type_35";
    /**
     * The FEC item is only emitted when a coefficient from item 35 was seen earlier in the same
     * row.
     */
    static final String BitErrItemFec = "biterr_type_1001";
    /**
     * Coefficient given to every prefixed item other than the FEC item.
     */
    static final int DefaultCoefficient = 100;
    
    /**
     * The same command code is used again in queryBitErrorTh to look up the sub-function.
     */
    public QueryBitErrorThTask() {
        super(2100242);
    }

    @Override
    protected List<Integer> getOperNEs(AsnBitErrorThGetReq req) {        
        return convertNEIDList(req.brdList); //从EMS对象的单板列表转换而来
    }
    
    /**
     * A HashSet collapses duplicates, so [(5,3),(5,4),(6,1)] yields NEs 5 and 6, in no guaranteed
     * order. Every element must be an AsnNESlot, or the cast throws.
     */
    public List<Integer> convertNEIDList(List<?> brdList) {
        Set<Integer> neIDSet = new HashSet<Integer>();
        for (Object neSlot : brdList) {
            neIDSet.add(((AsnNESlot) neSlot).neID.intValue());
        }
        return  new ArrayList<Integer>(neIDSet);
    }
   
    
    @Override
    protected int getMissionID(AsnBitErrorThGetReq req) {
        return  req.progress.missionId.intValue();
    }

    /**
     * 对单个网元执行任务处理（解码、发送、编码）
     *
     * @param neID    网元ID
     * @param reqAsn  请求
     * @param rspAsn  响应
     *
     */
    @Override
    protected void execute(int neID, AsnBitErrorThGetReq reqAsn, AsnBitErrorThGetRsp rspAsn){
        // The user ID must be set before querying, because queryBoardBitError reads it back from
        // TaskContext.
        TaskContext.setUserID(reqAsn.userID.intValue());
        updateProgress("", 10, 10, 0);
        List<Pair<TETransBoard, Datainterface>> outputData = queryBitErrorTh(neID, reqAsn.brdList);
        // Encoding appends the items directly to rspAsn and returns only the error code for the
        // log.
        Result<?> result = encodeRsp(neID, outputData, rspAsn);
        updateProgress("", 100, 20, 0);
        writeLog(neID, outputData, result);
    }

    private void writeLog(int neID, List<Pair<TETransBoard, Datainterface>> outputData, Result<?> result) {
        // Builds a comma-separated list of board names, leaving a trailing comma. If no CP service
        // is available, the names are skipped and the log text is empty.
        String devName = TEDeviceCache.getInstance().getDevice(neID).getDevName();
        StringBuilder sb = new StringBuilder();
        for (Pair<TETransBoard, Datainterface> output : outputData) {
            ICPService iCPService = TEOtnFlayerServiceCenter.getCPService();
            if (iCPService != null) {
                sb.append(iCPService.getCPWholeName(output.getKey())).append(",");
            }
        }
        addOperLogParam(sb.toString());
        super.makeLog(result, (long) IPAddressUtil.convertIPStrToInt(getClientIP()), devName, sb.toString());
    }
    
    @Override
    protected void afterExecute(AsnBitErrorThGetReq req, AsnBitErrorThGetRsp rsp, Task task) {
        // The overall result is always success, and failures for single boards travel in the
        // result field of each item instead.
        rsp.retStru.isSuccess = true;
        rsp.retStru.retCode = BigInteger.valueOf(0L);
        super.afterExecute(req, rsp, task);
    }

    
    /**
     * Any lookup failure is logged and turned into null rather than propagated.
     */
    protected SubFunc getSubFunc(Integer neID, int cmdCode) {
        try {
            return TECreateObjectFactory.getSubFunc(neID, cmdCode);
        } catch (Exception e) {
            getLogger().error(
                "Don't found subfunction(sfid = " + cmdCode + ") description in Functions description file!");
            return null;
        }
    }

    
    /**
     * A V8 class mapping, when present, takes precedence over the plain class mapping. Reflection
     * failures, or a null subFunc, give null.
     */
    protected TENEMgrInterface getClassMapping(Integer neID, SubFunc subFunc) {
        if (subFunc != null) {
            try {
                String v8FuncStr = subFunc.getV8ClassMapping();

                if (null != v8FuncStr) {
                    return (TENEMgrInterface) (TENEMgrInterface) Class.forName(v8FuncStr).newInstance();
                }
                return (TENEMgrInterface) (TENEMgrInterface) Class.forName(subFunc.getClassMapping()).newInstance();
            } catch (InstantiationException e) {
                getLogger().error("new class failed", e);
            } catch (IllegalAccessException e) {
                getLogger().error("new class failed", e);
            } catch (ClassNotFoundException e) {
                getLogger().error("new class failed", e);
            }
        }
        return null;
    }


    /**
    * 从asn中的board list获取单板列表
    * @param neID 网元ID
    * @param brdList asn单板列表
    * @return 槽位号列表
    */

    private List<Integer> getBoardList(int neID, AsnNESlotList brdList) {
       // Only entries whose NE matches are used. A slot ID of 0 in any matching entry discards the
       // slots collected so far and returns every board of the NE. For example, [(5,3),(5,0)]
       // queried for NE 5 gives all boards of NE 5.
       List<Integer> slotIDList = new ArrayList<Integer>();
       for (int i = 0; i < brdList.size(); i++) {
           AsnNESlot brd = (AsnNESlot) brdList.get(i);
           if (brd.neID.intValue() == neID) {
               if (brd.slotID.intValue() == 0) {     //如果slotID为0，则查询网元下所有单板
                   return getNESlotList(neID);
               }
               slotIDList.add(brd.slotID.intValue());
           }
       }
       return slotIDList;
    }

    /**
     * On failure the error is logged and an empty list is returned, so no board is queried.
     */
    private List<Integer> getNESlotList(int neID) {
       List<Integer> slotIDList = new ArrayList<Integer>();
       Result<List<TETransBoard>> resBoard = TEOtnFlayerServiceCenter.getTEMOService().getBoardByNe(neID);
       if (resBoard.isSucess()) {
           for (TETransBoard board : resBoard.getResultObj()) {
               slotIDList.add(board.getSlotid());
           }
       } else {
           logger.error("get board list error." + resBoard.getErrcode());
       }
       return slotIDList;
    }

    /**
     * Returns one pair per board found, holding the board and the raw output of its handler.
     */
    private List<Pair<TETransBoard,Datainterface>> queryBitErrorTh(int neID, AsnNESlotList brdList){
        updateProgress("", 20, 10, 0);
        SubFunc subFunc = getSubFunc(neID, 2100242);
        TENEMgrInterface bean= getClassMapping(neID, subFunc);
        List<Pair<TETransBoard,Datainterface>> neoutput=new ArrayList<Pair<TETransBoard,Datainterface>>();
        // The slot values combine subrack and slot, and TEBoardUtil splits them below.
        List<Integer> slotList = getBoardList(neID, brdList);
        int pos = 0;
        // Progress is 20 + 99*pos/size with integer division. With 4 slots, the second board gives
        // 20 + 198/4 = 69. An empty list never enters the loop, so there is no division by zero.
        int finishProgess = 99;
        for (Integer slotID : slotList) {
            Result<TETransBoard> result = TEOtnFlayerServiceCenter.getTEMOService().getBoardBySlot(neID, TEBoardUtil.getSubrackIDFromSlot(slotID), TEBoardUtil.getSlotIDFromSlot(slotID));
            // A board that cannot be looked up is skipped without advancing pos, so the progress
            // then stops short of its final value.
            if(result.isFailed()){
                getLogger().error("get board failed.neID:" + neID + ",slotID:" + slotID + result.getErrcode());
                continue;
            }
            Datainterface outputData = queryBoardBitError(result.getResultObj(), subFunc, bean);
            neoutput.add(new Pair<TETransBoard,Datainterface>(result.getResultObj(), outputData));
            pos++;
            updateProgress("", 20 + finishProgess*pos/slotList.size());
        }
        return neoutput;
    }

    /**
     * Wraps a single row naming the NE, slot and board type, and passes it to the handler with the
     * current user and client IP.
     */
    private Datainterface queryBoardBitError(TETransBoard board, SubFunc subFunc, TENEMgrInterface bean) {
        Datainterface inputData = new Datainterface();
        BussinessParams bussinessParams = new BussinessParams();
        RowParams rowparams = new RowParams();
        rowparams.addParam("isLogFlag", "0");
        rowparams.addParam("neId", String.valueOf(board.getNeid()));
        rowparams.addParam("slotID", String.valueOf(board.getSlotid()));
        rowparams.addParam("boardType", String.valueOf(board.getType()));
        rowparams.addParam("queryFromClient", "1");  //"1"表示从客户端查询
        bussinessParams.addRowParams(rowparams);
        inputData.setBussinessParams(bussinessParams);
        return bean.performBussinessProcess(board.getNeid(), subFunc, inputData, null, String.valueOf(TaskContext.getUserID()), getClientIP());
    }
    
    /**
     * Each row becomes one item. A board whose error code is not "0" also adds an item with port 0
     * and path 0. The returned code is that of the last failing board, or 0 if none failed.
     */
    private Result<?> encodeRsp(int neID,List<Pair<TETransBoard,Datainterface>> neoutput,
                                       AsnBitErrorThGetRsp rspAsn){
        int errCode = 0;
        for (Pair<TETransBoard, Datainterface> outputData : neoutput) {
            BussinessParams retValue = outputData.getValue().getBussinessParams();
            if(retValue!=null){
                for (RowParams rowParam : retValue.getRowParams()) {
                    addRspItem(rspAsn, encode(outputData.getKey(), rowParam));
                }
            }
            AsnPortBitErrorTh errRet = encode(outputData.getKey(),outputData.getValue().getErrorMessage());
            if (errRet != null) {
                addRspItem(rspAsn, errRet);
                errCode = errRet.result.retCode.intValue();
            }
        }
        Result<?> ret = Result.SUCESS();
        ret.setErrcode(errCode);
        return ret;
    }

    private void addRspItem(AsnBitErrorThGetRsp rspAsn, AsnPortBitErrorTh item) {
        lock.lock();
        try {
            rspAsn.thresoldList.add(item);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Returns null when the error code is "0", so the caller adds nothing for boards that
     * succeeded.
     */
    private AsnPortBitErrorTh encode(TETransBoard board,ErrorMessage errorMessage) {
        if(!errorMessage.getErrorcode().equals("0")){
            AsnPortBitErrorTh rsp = new AsnPortBitErrorTh();
            rsp.neID=BigInteger.valueOf(board.getNeid());
            rsp.slotID=BigInteger.valueOf(board.getSlotid());
            rsp.portID = BigInteger.valueOf(0);    //单板
            rsp.pathID = BigInteger.valueOf(0);
            AsnUtil.fillSingleReturn(rsp.result, Integer.valueOf(errorMessage.getErrorcode()));
            return rsp;
        }
        return null;
    }
    
    public int getGradeFromBoard(int boardType){
        return TEOTNModelDataMgr.getInstance().getGradeFromBoard(boardType);
    }

    /**
     * The check ignores case and tests OTU before ODU. OTU maps through layer 8 and ODU through
     * layer 1, while any other type returns the NE path unchanged.
     */
    public int neToNmPath(String instanceType, int boardType, int nePath, int grade) {
        int layer;
        if (instanceType.toUpperCase().contains("OTU")) {
            layer = 8;
        } else if (instanceType.toUpperCase().contains("ODU")) {
            layer = 1;
        } else {
            return nePath; // 非OTUk/ODUk直接返回网元通道号
        }
        return TEOTNModelDataMgr.getInstance().getNmPathFromNePath(layer, grade, nePath, boardType);
    }

    /**
     * True only when the port is found and its cPortFlexrate attribute parses to 0. Missing data
     * counts as false.
     */
    private boolean isNoneFlexrate(TETransPort port) {
        Result<TETransPort> result = TEOtnFlayerServiceCenter.getTEMOService().getPortByNO(port);
        if (result.isFailed() || null == result.getResultObj()) {
            return false;
        }
        
        Result<String> res = result.getResultObj().getDynamicAttr("cPortFlexrate");
        if (res.isSucess() && null != res.getResultObj() && 
            0 == Integer.parseInt(res.getResultObj())) {
            return true;
        }
        return false;
     }
    
    /**
     * A board capability level of 2 or more decides at once. Otherwise, including when the
     * capability is supported but the level is lower, the fixed list of board types is checked.
     */
    private boolean is400GBoard(int neID, int slotID, int bdType) {
        if (TESpecialAttrMgr.getInstance().isCPSupport(neID, slotID, 
            "TE_FUNC_CFG_WDM_UNIT", "PORT_ATTR_SURPPORT_ABSOLUTE_RATE") ) {
            int level = Integer.parseInt(TESpecialAttrMgr.getInstance().getCPAttrValue(neID, slotID, 
                "TE_FUNC_CFG_WDM_UNIT", "PORT_ATTR_SURPPORT_ABSOLUTE_RATE"));
            if (level >= 2) return true;
        }
        // 以后尽量使用上一种方法
        return 2856 == bdType || 2857 == bdType ||
               2861 == bdType || 2869 == bdType ||
               3384 == bdType || 3385 == bdType ||
               3386 == bdType || 3387 == bdType ||
               3619 == bdType;
    }
    
    /**
    * 将字符串形式的解码结果编码为ASN1格式
    * @param board 单板
    * @param rowParam 解码结果
    * @return 端口误码阈值
    */

    private AsnPortBitErrorTh encode(TETransBoard board, RowParams rowParam) {
        AsnPortBitErrorTh rsp = new AsnPortBitErrorTh();
        rsp.result.isSuccess = true;
        rsp.neID = BigInteger.valueOf(board.getNeid());
        rsp.slotID = BigInteger.valueOf(board.getSlotid());
        // The board type comes from configuration data, not from board.getType().
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(board.getNeid(), board.getSlotid());
        int subrackid = TEBoardUtil.getRelativeShelfID(board.getSlotid());
        Integer coefficientValue = null;
        int grade = 0;
        for (Param param : rowParam.getParam()) {
            // A fresh item is made for each parameter but added only in the bit-error branches.
            AsnBitErrorTh biterr = new AsnBitErrorTh();            
            if (param.getName().equals("portID")) {
                rsp.portID = new BigInteger(param.getValue());
                // The grade found here feeds the OTU path conversion in the pathID branch.
                grade = TEOTNModelDataMgr.getInstance().getGradeFromPort(board.getNeid(), subrackid, board.getSlotid(), rsp.portID.intValue(), boardType);
            } else if (param.getName().equals("pathID")) {
                boolean isSupportRateMode = TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, "TE_FUNC_CFG_WDM_UNIT", "PORT_ATTR_SURPPORT_FLEXRATE");
                TETransPort port = new TETransPort(board.getNeid(), subrackid, board.getSlotid(), 255, rsp.portID.intValue());
                // The path is converted only for boards supporting flex rate whose port has flex
                // rate turned off.
                boolean isNeedConvertPath = isSupportRateMode && isNoneFlexrate(port);

                // Port IDs of 51 and above keep the NE path number as is.
                if (rsp.portID.intValue() >= 51) {
                    rsp.pathID = BigInteger.valueOf(Integer.valueOf(param.getValue()));
                } else {
                    boolean isSupportLineOrClientMode = 
                        TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, "TE_FUNC_CFG_WDM_OPPG",
                            "OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_LINE_OR_CLIENT_SWITCH");
                    Result<String> res = port.getDynamicAttr("cPortMode");
                    boolean isOpticalOch =  (res.isSucess() && null != res.getResultObj() && 
                        57346 == Integer.parseInt(res.getResultObj()))? true : false;
                    // The first matching case wins: client mode on a switchable board keeps the
                    // raw path. 400G boards, non-flexrate ports and the 57346 port mode add 4096,
                    // so path 3 becomes 4099. Everything else goes through the OTU mapping.
                    if (isSupportLineOrClientMode && isWorkClientMode(port)) {
                        rsp.pathID = BigInteger.valueOf(Integer.valueOf(param.getValue()));
                    } else if (is400GBoard(board.getNeid(), board.getSlotid(), boardType) || 
                        isNeedConvertPath || isOpticalOch) {
                        //通道号需要加上4096
                        int pathNo = Integer.valueOf(param.getValue());
                        rsp.pathID = BigInteger.valueOf(4096 + pathNo);    
                    } else {
                        rsp.pathID = BigInteger.valueOf(
                            neToNmPath("OTU", boardType, Integer.valueOf(param.getValue()), grade));
                    }
                }

            } else if (param.getName().equals(BitErrItemCoefficient)) {
                coefficientValue = Integer.valueOf(param.getValue());
            } else if (param.getName().equals(BitErrItemFec)) {
                if (coefficientValue != null) {
                    biterr.bitCoefficient = BigInteger.valueOf(coefficientValue);
                    // The suffix after the prefix, 1001 here, is mapped to the ASN type by
                    // BitErrorUtil.
                    int type = BitErrorUtil.getAsnBitErrType(
                        Integer.valueOf(param.getName().substring(BitErrItemPrefix.length())));
                    biterr.bitType = BigInteger.valueOf(type);
                    biterr.bitTh = BigInteger.valueOf(Integer.valueOf(param.getValue()));
                    rsp.bitThList.add(biterr);
                }
            } else if (param.getName().startsWith(BitErrItemPrefix)) {
                biterr.bitCoefficient = BigInteger.valueOf(DefaultCoefficient);
                int type = BitErrorUtil.getAsnBitErrType(
                    Integer.valueOf(param.getName().substring(BitErrItemPrefix.length())));
                biterr.bitType = BigInteger.valueOf(type);
                // The stored threshold is 10 minus the NE value, so 4 is sent as 6.
                biterr.bitTh = BigInteger.valueOf(7 - Integer.valueOf(param.getValue()) + 3);
                rsp.bitThList.add(biterr);
            }
        }        
        return rsp;
    }
    /**
     * True only when the port is found and its cSignalType is one of 6, 16, 17, 18 or 22. Any
     * missing data gives false.
     */
    private boolean isWorkClientMode(TETransPort port) { 
        Result<TETransPort> result = TEOtnFlayerServiceCenter.getTEMOService().getPortByNO(port);
        if (result.isFailed() || null == result.getResultObj()) {
            return false;
        }
        Result<String> res = result.getResultObj().getDynamicAttr("cSignalType");
        if (res.isSucess() && null != res.getResultObj()) {
            int signalType = Integer.parseInt(res.getResultObj());
            if (6 == signalType || 17 == signalType ||
                18 == signalType || 16 == signalType || 22 == signalType) {
                return true;
            }
        }
        return false;
       
    }
}
