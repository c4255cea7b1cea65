/*
 * Handles a request to set loopback on port paths. Each request entry's object ID (at least five
 * numbers, with the first dropped) becomes a key of NE, slot, port and path, and its state becomes
 * the value. All pairs are written in one batch with attribute 270354. Each element the write
 * returns is then logged with the sender's IP, the NE name and a readable port and path string
 * plus a command name taken from a language-specific resource file. On success, every returned
 * element with a five-part key becomes a response entry carrying the key, an attribute ID chosen
 * by path, the resulting state and its own error code. If the batch fails, only the overall result
 * and its error code are set.
 */
package com.huawei.nglct.nemgr.otn.flayer.ngwdm;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.otn.ifcfg.portinfo.WdmCP_IF;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_maintainstate.AsnGetLoopbackStateRsp;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_maintainstate.AsnLoopbackState;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_maintainstate.AsnLoopbackStateList;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_maintainstate.AsnSetLoopbackStateReq;
import com.huawei.trans.fasn.asn_util.asn_util.AsnIntList;
import com.huawei.trans.util.neutil.TEIPUtil;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * 设置端口环回状态的处理类
 */
public class TESetLoopStateHandler extends TEAbstractTaskHandler<AsnSetLoopbackStateReq, AsnGetLoopbackStateRsp>{

    /**
     * Attribute ID reported in the reply for entries whose path is not 1.
     */
    private static final int W32PORT_ATTR_ODU1_LOOPBACK = 271481;

    public TESetLoopStateHandler(int cmdcode){
        super(cmdcode);
    }

    /**
     * Looks up the log text for a loopback state in the attribres_ resource file for the current
     * language. A cmdID of -1 reads the plain W32PORT_ATTR_PATHLOOPBACK key; any other value is
     * appended as a suffix, so state 2 reads W32PORT_ATTR_PATHLOOPBACK_2.
     */
    public static String getCmdNameForLog(int neid, int cmdID){
        final int DEFAULT_CMD = -1;

        StringBuffer filePath = new StringBuffer();
        filePath.append("ngwdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("gencfg").
                append(File.separator).append("attribres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");

        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        String cmdName = "";
        if(cmdID == DEFAULT_CMD){
            cmdName = res.getString("W32PORT_ATTR_PATHLOOPBACK");
        }else{
            cmdName = res.getString("W32PORT_ATTR_PATHLOOPBACK_" + cmdID);
        }

        return cmdName;
    }

    /**
     * Builds a label of the form shelf-slot-board-port-path. If no board is found at the slot, the
     * board type stays 0 and the board name stays UNKNOWN, giving for example
     * shelf-3-UNKNOWN-port-path; the port name is still looked up with type 0.
     */
    public static String getTtpStringSingleLine(int neID, int slotID, int portID,int pathID){
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        TEBoard board = configurDataMgr.getBoard(neID, slotID);
        int type = 0;
        String bdName = "UNKNOWN";
        if(null != board){
            type = board.getBoardType();
            bdName = configurDataMgr.getBoardTypeName(neID, type);
        }
        String portName = configurDataMgr.getPortName(neID, slotID, type, portID);

        String slotShow=String.valueOf(TEBoardUtil.getSlotIDFromSlot(neID, slotID));
        String shelfName = TEBoardUtil.getSubrackNameFromSlot(neID, slotID);
        StringBuilder sb = new StringBuilder();
        sb.append(shelfName).append('-').append(slotShow).append('-').append(bdName)
                .append('-').append(portName).append('-');
        sb.append(TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(pathID));
        return sb.toString();
    }

    @Override
    protected Result<?>  executeTask(AsnSetLoopbackStateReq req, AsnGetLoopbackStateRsp rsp, Task task){
        AsnLoopbackStateList rspLoopStateList = new AsnLoopbackStateList();
        rsp.loopbackStateList = rspLoopStateList;
        rsp.bLastPack = BigInteger.valueOf(1);
        rsp.serialNo = BigInteger.valueOf(1);
        rsp.result.isSuccess = true;

        // The sender's IP is kept as a string for the log and converted back to an integer when
        // each record is written.
        String ipAddress = TEIPUtil.conversion(task.getMsg().mheader.getSenderIP());

        AsnLoopbackStateList loopStateList = req.loopbackStateList;

        int size = loopStateList.size();
        // Entries with fewer than five IDs are skipped, so these lists can be shorter than the
        // request but stay paired by index.
        ArrayList<int[]> objList = new ArrayList<int[]>();
        ArrayList<Integer> valueList = new ArrayList<Integer>();
        for (int i = 0; i< size; i++){
            AsnLoopbackState loopState = loopStateList.get(i);
            int objSize = loopState.objID.size();
            int[] objectID = new int[4];
            if(objSize < 5) {
                continue;
            }
            // Element 0 is dropped. For example, objID [x, 5, 3, 1, 2] gives the key {5, 3, 1, 2}:
            // NE 5, slot 3, port 1, path 2.
            objectID[0] = loopState.objID.get(1).intValue();
            objectID[1] = loopState.objID.get(2).intValue();
            objectID[2] = loopState.objID.get(3).intValue();
            objectID[3] = loopState.objID.get(4).intValue();
            objList.add(objectID);

            Integer value = loopState.state.intValue();
            valueList.add(value);
        }

        Result<List<TEGnlValueElement>> resultList =
                WdmCP_IF.setPortListAttr(objList, valueList, 270354);


        // Logging runs before the success check and writes one record for each returned element.
        writeLog(ipAddress, resultList, valueList);

        if (resultList.isSucess()){
            List<TEGnlValueElement> portinfoList = resultList.getResultObj();

            int size1 = portinfoList.size();
            for (int index = 0; index < size1; index++){
                TEGnlValueElement portInfo =  portinfoList.get(index);
                AsnLoopbackState rspLoopMode = new AsnLoopbackState();

                int[] targetObj = portInfo.getGnlKeyValue().getTeObjectID();
                // Index 4 is read as the path below, so keys with fewer than five numbers cannot
                // be reported and are left out of the reply.
                if (null == targetObj || targetObj.length < 5) {
                    continue;
                }
                AsnIntList objID = new AsnIntList();
                objID.add(BigInteger.valueOf(targetObj[0]));
                objID.add(BigInteger.valueOf(targetObj[1]));
                objID.add(BigInteger.valueOf(targetObj[2]));
                objID.add(BigInteger.valueOf(targetObj[3]));
                objID.add(BigInteger.valueOf(targetObj[4]));
                rspLoopMode.objID = objID;

                rspLoopMode.result.isSuccess = true;

                //pathID不为1时使用ODU1环回属性
                if(targetObj[4] != 1){
                    rspLoopMode.attrID = BigInteger.valueOf(W32PORT_ATTR_ODU1_LOOPBACK);
                }else {
                    // Path 1 reports the attribute ID that was written.
                    rspLoopMode.attrID = BigInteger.valueOf(270354);
                }

                rspLoopMode.state = BigInteger.valueOf(portInfo.getGnlValue().getiValue());

                int errorcode = portInfo.getGnlValue().getErrCode();
                // A nonzero code fails only this entry; the overall result set after the loop
                // stays successful.
                if (0 != errorcode){
                    rspLoopMode.result.isSuccess = false;
                    rspLoopMode.result.retCode = BigInteger.valueOf(errorcode);
                }
                else { rspLoopMode.result.isSuccess = true; }

                rspLoopStateList.add(rspLoopMode);
            }

            rsp.result.isSuccess = true;
            return Result.SUCESS();
        }

        // The batch failed, so the reply holds no per-path entries.
        rsp.result.isSuccess = false;
        rsp.result.retCode = BigInteger.valueOf(resultList.getErrcode());

        return Result.FAILED();
    }

    /**
     * 写设置操作日志记录
     */
    private void writeLog(String ipAddress,Result<List<TEGnlValueElement>> result,
                          ArrayList<Integer> list){
        String operObject= "";
        String operDetail= "";
        int i = 0 ;

        // The i-th returned element is logged with the i-th requested value as its command ID.
        // Indices 1 to 4 of its key are read as NE, slot, port and path.
        for (TEGnlValueElement elem : result.getResultObj()) {
            //获取参数
            int neid = elem.getGnlKeyValue().getTeObjectID()[1];
            int slotid = elem.getGnlKeyValue().getTeObjectID()[2];
            int portid = elem.getGnlKeyValue().getTeObjectID()[3];
            int pathid = elem.getGnlKeyValue().getTeObjectID()[4];
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            if (null == neObj) {
                // When the NE is not in the NE list, the log shows its numeric ID instead of a
                // name.
                operObject =  String.valueOf(neid);
            }
            else{
                operObject =  neObj.getNEName();
            }
            // A fresh success result carries this element's error code, so each log record shows
            // that port's own outcome.
            Result<?> submitRet = Result.SUCESS();
            submitRet.setErrcode(elem.getGnlValue().getErrCode());
            String optName = getCmdNameForLog(neid,list.get(i++));
            operDetail = getTtpStringSingleLine(neid,slotid,portid,pathid)+":"+optName;
            makeLog(submitRet, (long) IPAddressUtil.convertIPStrToInt(ipAddress), operObject, operDetail);
        }
    }
}
