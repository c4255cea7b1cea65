/*
 * Handles EVPL connection requests for one network element by stepping in around the inherited
 * processing for the query and delete sub-functions. For a query, it first rewrites the
 * sub-function's Qx command list according to board type. It then reads display flags and the
 * neID/slotID pair from the first input row, and may answer from the cached link lists without
 * calling the superclass. Otherwise the superclass runs the command, after which a query result is
 * saved to the database, or a delete clears stored data, when the system is in integrated status.
 * The static neID and the inherited slotID and lists carry state between calls, so whether the
 * cache is used depends on the order of requests; the class also decides when two links are
 * reverse couples and builds a board-location description.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.service;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.service.db.TEEVPLMgmtDBHander;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

import org.slf4j.Logger;

/**
 * 
 * EVPL管理类
 *
 */
public class TEEVPLMgmt extends TEEVPLMgmtSuper {
    
    /**
     * Shared end-to-end logger that traces which sub-function branch ran and when the database
     * save or delete starts and ends.
     */
    private static final Logger logger = TELogFactory.getE2ELogger();
    
    /** EVPL连接类型：普通LINK连接 */
    public static final int TYPE_LINK = 0;
    
    /** EVPL连接类型：QinQ In Link单向业务 */
    public static final int TYPE_QINQINLINKSL = 6;
    
    /** EVPL连接类型：QinQ In Link双向业务 */
    public static final int TYPE_QINQINLINKDL = 7;
    
    /** EVPL连接类型：QinQ ELink单向业务 */
    public static final int TYPE_QINQELINKSL = 8;
    
    /** EVPL连接类型：QinQ Elink双向业务 */
    public static final int TYPE_QINQELINKDL = 9;
    
    /** EVPL连接类型：QinQ透传高层二层子接口连接 */
    public static final int TYPE_QINQTRANSIT = 10;
    
    /** EVPL连接类型：终结低层Cvlan打标成高层单层Cvlan */
    public static final int TYPE_TRANSIT_CVLAN = 20;
    /** Neid编号 */
    private static int neID = -1;
    
    /** ECOM接入ECOM能力结构中的QX数量 */
    private static final int ECOM_QX_LEN = 2;
    

    /** 
     * 格式化对外数据
     *
     * @param neid 网元ID
     * @param subFunc 组成命令的子函数
     * @param inputData 输入对象
     * @param memoryData 子函数源数据
     * @param user 用户
     * @param ipAddress 地址
     * @return 输出数据
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, 
            Datainterface memoryData, String user, String ipAddress)    {
        // Also reused on the delete path, where it is read again from the request's slotID after
        // the superclass call.
        int slotid = -1;
        
        Datainterface outData = null;

        // Only the sub-function logged below as the EVPL query gets its Qx list adjusted and may
        // be served from the cache.
        if (subFunc.getCode() == 2108702) {
            Param boardTypeParam = null;
            // Board type is read from the first row only; an empty row array leaves it null, so
            // the 1095 filter is skipped.
            if (inputData.getBussinessParams().getRowParams().length > 0) {
                boardTypeParam = inputData.getBussinessParams().getRowParams()[0].getParam("boardtype");
            }
            QxMapping[] qxList = subFunc.getQxMapping();
            // 单板类型1095只保留QinQ链接相关的Qx命令
            if (null != boardTypeParam && String.valueOf(1095).equals(boardTypeParam.getValue())) {
                // Example: from four commands of which two carry the QinQ names, the new list
                // holds just those two in their original order; if none match, the sub-function
                // ends up with an empty list.
                ArrayList<QxMapping> newQxList = new ArrayList<QxMapping>(2);
                for (int index=0; index < qxList.length; index++) {
                    String qxName = qxList[index].getContent();
                    if (qxName.equals("NSCMD_ETHN_GET_QINQLINK")
                            || qxName.equals("NSCMD_ETHN_GET_QINQINLINKDEFVLANPRI")) {
                        newQxList.add(qxList[index]);
                    }
                }
                subFunc.setQxMapping(newQxList);
            }else if (2 == qxList.length){
                processLENBoard(subFunc, qxList);
                
            }

            if (inputData.getBussinessParams().getRowParams().length > 0) {
                // An absent neID or slotID stays -1, which still matches a stored value of -1.
                int tempNEID = -1;
                int tempSlotID = -1;
                // Defaults to true, so a request without a fromNE parameter always goes to the
                // device.
                boolean fromNE = true;
                Param[] params = inputData.getBussinessParams().getRowParams()[0].getParam();
                int size = params.length;
                for (int i = 0; i < size; i++) {
                    if ("showCouple".equalsIgnoreCase(params[i].getName())) {
                        // Any value other than "0", compared case-insensitively, turns the
                        // inherited flag on, and the flag stays set on the instance for later
                        // calls.
                        showCouple = !"0".equalsIgnoreCase(params[i].getValue());
                    }
                    // 是否显示业务关联信息
                    else if ("showShared".equalsIgnoreCase(params[i].getName())) {
                        showShared = !"0".equalsIgnoreCase(params[i].getValue());
                    } else if ("fromNE".equalsIgnoreCase(params[i].getName())) {
                        fromNE = !"0".equalsIgnoreCase(params[i].getValue());
                    }
                    // 判断是否是相同的neid 和slotid,如果相同，则直接返回上次的结果(过滤出已经创建的)
                    else if ("neID".equalsIgnoreCase(params[i].getName())) {
                        // Integer.parseInt throws NumberFormatException for a non-numeric value,
                        // and that exception leaves this method.
                        tempNEID = Integer.parseInt(params[i].getValue());
                    } else if ("slotID".equalsIgnoreCase(params[i].getName())) {
                        tempSlotID = Integer.parseInt(params[i].getValue());
                        // slotid is local and stays -1 unless the request carries slotID. With -1,
                        // the DB save after the superclass call is skipped.
                        slotid = Integer.parseInt(params[i].getValue());
                    }

                }
                // A cached reply is returned only when fromNE is "0" and both neID and slotID
                // match the previous call; otherwise the stored ids are replaced, the cached lists
                // are emptied and the query goes to the device. neID here is a static field, so the cache key is shared by
                // every instance of this class.
                if (fromNE || tempNEID != neID || tempSlotID != slotID) {
                    neID = tempNEID;
                    slotID = tempSlotID;
                    eplList.clear();
                    evplList.clear();
                } else {
                    TEEVPL link = null;
                    // The reply is rebuilt from the cached lists via coupleEvplList, one row per
                    // returned link, into the inherited outputData rather than the local outData.
                    ArrayList<TEEVPL> returnList = coupleEvplList(eplList, evplList);
                    outputData = new Datainterface();

                    BussinessParams bussinessParams = new BussinessParams();
                    outputData.setBussinessParams(bussinessParams);

                    RowParams rowparams = null;
                    int returnSize = returnList.size();
                    for (int i = 0; i < returnSize; i++) {
                        link = returnList.get(i);
                        rowparams = link.toRowParams();
                        bussinessParams.addRowParams(rowparams);
                    }
                    returnList.clear();

                    outputData.setErrorMessage(new ErrorMessage());
                    // 如果命令操作成功
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));

                    return outputData;
                }
            }
        }
        // Every other sub-function, and every query not served from the cache, runs through the
        // inherited processing; the database steps below act on its result.
        outData = super.performBussinessProcess(neid, subFunc, inputData, memoryData, user, ipAddress);

        int subFuncCode = subFunc.getCode();
        
        if (2108702 == subFuncCode) {
            logger.info("[EVPL]TEEVPLMgmt:TECMDCODE_IP_EVPL_QUERY");
            // Saving needs both the overridable integrated-status check and a slot taken from the
            // request.
            if (isSaveEVPLToDB()) {
                logger.info("[EVPL]TEEVPLMgmt:isSaveEVPLToDB is true");
                if (slotid != -1) {
                    logger.info("[EVPL]TEEVPLMgmt:Start TEEVPLMgmtDBHander.saveEVPLToDB");
                    TEEVPLMgmtDBHander.saveEVPLToDB(neid, slotid, inputData, outData);
                    logger.info("[EVPL]TEEVPLMgmt:End TEEVPLMgmtDBHander.saveEVPLToDB");
                }
            }
        } else if (2108700 == subFuncCode) {
            logger.info("[EVPL]TEEVPLMgmt:It's TECMDCODE_IP_EVPL_DELETE");
            if (isDelEVPLFromDB()) {
                logger.info("[EVPL]TEEVPLMgmt:isDelEVPLFromDB is true");
                if (inputData.getBussinessParams().getRowParams().length > 0) {
                    // The slot for a delete comes from the first row only; if several slotID
                    // parameters exist, the last one wins.
                    for (Param param : inputData.getBussinessParams().getRowParams()[0].getParam()) {
                        if ("slotID".equalsIgnoreCase(param.getName())) {
                            slotid = Integer.parseInt(param.getValue());
                        }
                    }
                }
                // The OAM data of the links is cleared only when every link was deleted.
                if (slotid != -1 && null != outData
                        && "0".equals(outData.getErrorMessage().getErrorcode())) {
                    logger.info("[EVPL]TEEVPLMgmt:Start TEEVPLMgmtDBHander.delEVPLFromDB");
                    TEEVPLMgmtDBHander.delEVPLFromDB(neid, slotid, inputData, outData);
                    logger.info("[EVPL]TEEVPLMgmt:End TEEVPLMgmtDBHander.delEVPLFromDB");
                }
            }
        }
        return outData;
    }

    /**
     * 是否需要持久化数据（提供参数化接口给子类，用于判断网管类型）
     *
     * @return true or false
     */
    protected boolean isSaveEVPLToDB() {
        // Overridable hook that ties saving purely to the system manager's integrated status; when
        // that status is false, nothing is saved here.
        boolean isSave = false;
        // 如果是综合/嵌入网管，则需要持久化数据
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            isSave = true;
        }
        return isSave;
    }
    
    /**
     * 是否需要删除持久化数据（提供参数化接口给子类，用于判断网管类型）
     *
     * @return true or false
     */
    @Override
    protected boolean isDelEVPLFromDB(){
        // Same integrated-status rule as for saving, applied to removal of stored data.
        boolean isDel = false;

        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            isDel = true;
        }
        return isDel;
    }
    
    /**
     * 在原有两条Qx命令后追加VLAN交换连接和OAM使能的查询命令
     *
     * @param subFunc 组成命令的子函数
     * @param qxList subFunc中的Qx列表
     */
    private void processLENBoard(SubFunc subFunc, QxMapping[] qxList) {
        // Keeps the first two commands, which the caller guarantees exist, and appends two more
        // with parent 0 (then removed via deleteParent) and serial numbers 1 and 3; for example,
        // [A, B] becomes [A, B, VLANSWITCHLINK, VLANSNCP_OAMEN].
        ArrayList<QxMapping> newQxList = new ArrayList<QxMapping>(4);
        
        newQxList.add(qxList[0]);
        newQxList.add(qxList[1]);
        
        QxMapping qxMapping = new QxMapping();
        qxMapping.setContent("NSCMD_ETHN_GET_VLANSWITCHLINK");
        qxMapping.setParent(0);
        qxMapping.setSerialno(1);
        qxMapping.deleteParent();
        newQxList.add(qxMapping);
        
        qxMapping = new QxMapping();
        qxMapping.setContent("NSCMD_ETHN_GET_VLANSNCP_OAMEN");
        qxMapping.setParent(0);
        qxMapping.setSerialno(3);
        qxMapping.deleteParent();
        newQxList.add(qxMapping);
        
        subFunc.setQxMapping(newQxList);
        
    }

    /**
     * 两条业务是否是互反业务
     *
     * @param first EVPL信息
     * @param second EVPL信息 
     * @return true or false
     */
    @Override
    protected boolean isCoupleQinQEvpl(TEEVPL first, TEEVPL second) {
        // 检查端口是否相同，交叉源、宿端口
        if (first.srcPort != second.snkPort || first.snkPort != second.srcPort) {
            // Example: a first link going 1→2 and a second going 2→1 pass this check, while a
            // second link going 1→2 fails.
            return false;
        } 
        
        // Links with different OAM enable states never pair, whatever their type.
        if (first.oamEnable != second.oamEnable) {
            return false;
        }

        int firstType = first.linkType;
        int secondType = second.linkType;
        
        // Single-direction QinQ pairs must be one In-Link and one E-Link; the branches below find
        // which side is the E-Link, compare S-VLANs crosswise, and pick the C-VLAN test by whether
        // the In-Link's source and sink C-VLANs differ.
        if (((secondType == TYPE_QINQINLINKSL) && (firstType == TEEVPLMgmt.TYPE_QINQELINKSL)) 
                || ((secondType == TEEVPLMgmt.TYPE_QINQELINKSL) && firstType == TYPE_QINQINLINKSL)) {
            if (firstType == TEEVPLMgmt.TYPE_QINQELINKSL) {
                // Example: an In-Link second with srcVlan 100 and snkVlan 200 pairs with an E-Link
                // first whose snkVlan is 100 and srcVlan is not 100, provided the S-VLANs cross.
                if (second.srcVlan != second.snkVlan) {
                    return second.srcSVlan == first.snkSVlan && second.snkSVlan == first.srcSVlan
                            && second.srcVlan == first.snkVlan && second.srcVlan != first.srcVlan;
                } else {
                    return second.snkSVlan == first.srcSVlan && second.srcSVlan == first.snkSVlan
                            && second.snkVlan == first.srcVlan && second.srcVlan == first.snkVlan;
                }
            } else if (secondType == TEEVPLMgmt.TYPE_QINQELINKSL) {
                if (first.srcVlan != first.snkVlan) {
                    return second.srcSVlan == first.snkSVlan && second.snkSVlan == first.srcSVlan
                            && second.snkVlan == first.srcVlan && second.srcVlan != first.srcVlan;
                } else {
                    return second.snkSVlan == first.srcSVlan && second.srcSVlan == first.snkSVlan
                            && second.snkVlan == first.srcVlan && second.srcVlan == first.snkVlan;
                }
            } else {
                return second.srcSVlan == first.snkSVlan && second.snkSVlan == first.srcSVlan;
            }
        } else if (((secondType == TEEVPLMgmt.TYPE_QINQINLINKDL) && (firstType == TEEVPLMgmt.TYPE_QINQELINKDL)) 
                || ((secondType == TEEVPLMgmt.TYPE_QINQELINKDL) && firstType == TEEVPLMgmt.TYPE_QINQINLINKDL)) {
            // Double-direction QinQ pairs compare only the crossed S-VLANs.
            return second.srcSVlan == first.snkSVlan && second.snkSVlan == first.srcSVlan;
            
        } else if (((secondType == TEEVPLMgmt.TYPE_LINK) && (firstType == TEEVPLMgmt.TYPE_LINK))
                || ((secondType == TEEVPLMgmt.TYPE_TRANSIT_CVLAN) && (firstType == TEEVPLMgmt.TYPE_TRANSIT_CVLAN))) {
            // Example: first srcVlan 10, snkVlan 20 and second srcVlan 20, snkVlan 10 with equal
            // isActive return true; any mismatch falls through to the final false.
            if((second.srcVlan == first.snkVlan) && (second.snkVlan == first.srcVlan)
                    && (first.isActive == second.isActive)){
                return true;
            }
        } else if (secondType == 1 && firstType == 1) {
            // Type 1 links use the same crossed-VLAN and active-state test as plain links.
            if ((second.srcVlan == first.snkVlan) && (second.snkVlan == first.srcVlan)
                    && (first.isActive == second.isActive)) {
                return true;
            }
        } else {
            // Any other type combination, including a plain link paired with a QinQ link, is not a
            // couple.
            return false;
        }
        return false;
    }
    
    /**
     * 获取操作描述（单板信息）
     *
     * @return 操作描述字符串
     */
    @Override
    protected String operationDescribtion() 
    {
        StringBuffer operDesc = new StringBuffer();
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotID);
        // The board type comes from configuration data for the element and slot, then is turned
        // into a display name.
        int boardType = configurDataMgr.getBoard(neID, slotID).getBoardType();
        String boardName = configurDataMgr.getBoardTypeName(neID,boardType);
        
        StringBuffer filePath = new StringBuffer();
        // The resource path is ip/ngwdm/ followed by the profile path, then
        // ipservice/ethernetInfo_<language>.ini, using the platform's file separator.
        filePath.append("ip")
                .append(File.separator)
                .append("ngwdm")
                .append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("ipservice")
                .append(File.separator)
                .append("ethernetInfo_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        
        TEResourceUtil res = TEGetFilePath.getResource(neID, filePath);
        
        // The result looks like label:subrack-slot-boardName; for example, subrack "S1", slot 4
        // and board name "X" give label:S1-4-X, and an empty subrack name drops the "S1-" part.
        operDesc.append(res.getString("board")).append(":");
        if (!"".equals(subrackName)) {
            operDesc.append(subrackName).append("-");
        }
        operDesc.append(TEBoardUtil.getSlotIDFromSlot(neid, slotID)).append("-").append(boardName);
        
        return operDesc.toString();
    }
}
