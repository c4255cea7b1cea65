/*
 * Keeps two lookup tables, fetched by one synchronous message, that link command IDs to right
 * codes and right codes to object type pairs. It uses them to fill object type and subtype into
 * operation logs before writing them, and to authorize command codes against the caller's token.
 * The tables are built once by the constructor of the lazily created singleton. Both are replaced
 * together on reload and cleared when loading throws. isSidMapContain reloads them before any
 * lookup that depends on it. Log writing also masks a key code found in the operation description.
 */
package com.huawei.trans.security.common.operlog;

import com.huawei.commextend.frameutil.IMapRight;
import com.huawei.commextend.frameutil.InterfaceRightCheck;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.core.util.string.StringClearUtil;
import com.huawei.nglct.cbb.log.TEOperCmdType;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnGetCmdcodeRightMapRsp;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNullReq;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnRightInfo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.trans.security.TEServiceCenter;
import com.huawei.trans.util.fservice.security.service.IOperCmdService;
import com.huawei.uflight.security.operlogmgr.api.OperLogInfo;
import com.huawei.uflight.security.operlogmgr.api.OperLoggerMgr;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 传输命令日志管理类
 */
public class TEOperCmdLogMgr implements IOperCmdService {
    //objectTID：对象类型-应用级
    public static final int CONST_OBJECTTID_APP = 201;

    //objectSID：二级对象类型-网元级
    public static final int CONST_OBJECTSUBID_NE = 1;

    //objectTID：对象类型-网元级
    public static final int CONST_OBJECTTID_NE = 4;

    //objectSubTID：二级对象类型-应用级
    public static final int CONST_OBJECTSUBID_APP = 36;
    // objectTID: 对象类型 -应用级--此字段为扩充后的 应用级对象。
    public static final int CONST_OBJECTTID_APP_EX = 20;

    // objectSTID:二级对象类型 -应用级--此字段为扩充后的 应用级对象。
    public static final int CONST_OBJECTSTID_APP_EX = 200;

    //监控操作组
    private static final int MONITOR_OPERATION_GROUP = 1073749251;
    //操作操作组
    private static final int OPERATOR_OPERATION_GROUP = 1073749250;
    //维护操作组
    private static final int MAINTENANCE_OPERATION_GROUP = 1073749249;
    //传输监控操作组
    private static final int MONITOR_TRANS_OPERATION_GROUP = 1073744649;
    //传输操作操作组
    private static final int OPERATOR_TRANS_OPERATION_GROUP = 1073744648;
    //传输维护操作组
    private static final int MAINTENANCE_TRANS_OPERATION_GROUP = 1073744647;

    // 操作描述中密钥的前后缀
    private static final String KEY_CODE_START = "Key code=";
    /**
     * writeOperLog treats the text from just after KEY_CODE_START up to the first occurrence of
     * this suffix as the secret to mask.
     */
    private static final String KEY_CODE_END = ",Encode";
    /**
     * Maps each command ID listed under a right to that right's code. If a command is listed under
     * several rights, the last one in the response wins.
     */
    private volatile Map<Integer, Integer> cmdIDToCmdSIDMap = new Hashtable<Integer, Integer>();
    /**
     * Maps a right code to one object type entry per response entry carrying that code, in
     * response order. getCmdTID and getCmdOSID read only the first entry, while checkRight tries
     * each entry in turn.
     */
    private volatile Map<Integer, List<TEOperCmdType>> CmdSIDInfoMap = new Hashtable<Integer, List<TEOperCmdType>>();
    /**
     * When a command maps to one of these six group codes, getCmdSID and checkRight use the
     * command code itself instead of the group code.
     */
    private static final List<Integer> OperationCodeList = new ArrayList<Integer>();

    private final Logger logger = LoggerFactory.getLogger(TEOperCmdLogMgr.class);

    static {
        OperationCodeList.add(MONITOR_OPERATION_GROUP);
        OperationCodeList.add(MAINTENANCE_OPERATION_GROUP);
        OperationCodeList.add(OPERATOR_OPERATION_GROUP);
        OperationCodeList.add(MONITOR_TRANS_OPERATION_GROUP);
        OperationCodeList.add(OPERATOR_TRANS_OPERATION_GROUP);
        OperationCodeList.add(MAINTENANCE_TRANS_OPERATION_GROUP);
    }

    /**
     * The constructor loads the tables once. A failed load leaves them empty, and the next
     * isSidMapContain call retries the load.
     */
    private TEOperCmdLogMgr() {
        loadCmdType();
    }

    /**
     * 静态内部类实现单例模式
     */
    private static class SingletonHolder {
        /**
         * Created on the first getInstance call. Class initialization guarantees the constructor,
         * and so the initial load, runs once.
         */
        static TEOperCmdLogMgr instance = new TEOperCmdLogMgr();
    }

    /**
     * 获取单例实例
     * @return TEOperCmdLogMgr类实例
     */
    public static TEOperCmdLogMgr getInstance() {
        return TEOperCmdLogMgr.SingletonHolder.instance;
    }

    /**
     * Builds fresh maps locally and assigns them only after the whole response has been read.
     */
    private void loadCmdType() {
        try {
            AsnNullReq req = new AsnNullReq();
            req.userID = 0;
            AsnGetCmdcodeRightMapRsp rsp = new AsnGetCmdcodeRightMapRsp();
            IMessageSession session = new MdpSessionImpl();
            int iret = session.sendSyncMessage('\u0bce', (byte) 1, 2256916, req, rsp);
            // A nonzero return code or a missing list keeps the current tables unchanged.
            if (0 != iret || rsp.rightList == null) {
                logger.error("Load cmd type fail:" + iret + ".");
                return;
            }

            Map<Integer, Integer> newCmdIDMap = new Hashtable<Integer, Integer>();
            Map<Integer, List<TEOperCmdType>> newSIDInfoMap = new Hashtable<Integer, List<TEOperCmdType>>();
            int size = rsp.rightList.size();
            for (int i = 0; i < size; i++) {
                AsnRightInfo rightInfo = (AsnRightInfo) rsp.rightList.get(i);
                Integer intSID = rightInfo.rightCode;
                // 填充cmdSIDMap
                TEOperCmdType operType = new TEOperCmdType();
                operType.cmd = 0;
                operType.cmdSID = String.valueOf(intSID);
                operType.objectTID = rightInfo.objectTID;
                operType.objectSubTID = rightInfo.objectSTID;
                // A repeated right code appends to its existing list. For example, two entries
                // with code 5 and TIDs 4 then 201 give the list [4, 201], so the first-entry
                // readers see 4.
                if (newSIDInfoMap.get(intSID) != null && newSIDInfoMap.containsKey(intSID)) {
                    newSIDInfoMap.get(intSID).add(operType);
                } else {
                    List<TEOperCmdType> operTypes = new ArrayList<TEOperCmdType>();
                    operTypes.add(operType);
                    newSIDInfoMap.put(intSID, operTypes);
                }
                // 填充cmdIDMap
                int count = rightInfo.cmdList.size();
                for (int j = 0; j < count; j++) {
                    Integer intCmdID = rightInfo.cmdList.get(j);
                    newCmdIDMap.put(intCmdID, intSID);
                }
            }
            cmdIDToCmdSIDMap = newCmdIDMap;
            CmdSIDInfoMap = newSIDInfoMap;
        } catch (Exception e) {
            // Clearing the tables makes the next isSidMapContain call attempt a reload.
            cmdIDToCmdSIDMap.clear();
            CmdSIDInfoMap.clear();
            logger.error("Load cmd type fail.", e);
        }
    }

    /**
     * 获取命令SID
     * @param cmd 命令标识
     * @return 命令SID
     */
    public  String getCmdSID(int cmd) {
        // If cmd 7 maps to 9, this returns "9". If it maps to a group code in OperationCodeList,
        // or is unmapped, it returns "7".
        int returnedCode = cmd;
        if (cmdIDToCmdSIDMap.get(cmd) != null) {
            int cmdCode = cmdIDToCmdSIDMap.get(cmd);
            if (!OperationCodeList.contains(cmdCode)) {
                returnedCode = cmdCode;
            }
        }
        return String.valueOf(returnedCode);
    }

    /**
     * 功能描述：获取对象类型
     * @param cmd int 命令标识
     * @return int 对象类型
     */
    public  int getCmdTID(int cmd) {
        // A mapped command goes through its right code. An unmapped one is looked up as a right
        // code directly. A command that is mapped but whose right code has no entry falls to the
        // default and is not tried as a right code.
        if (cmdIDToCmdSIDMap.get(cmd) != null) {
            Integer intSID = cmdIDToCmdSIDMap.get(cmd);
            if (CmdSIDInfoMap.get(intSID) != null) {
                return CmdSIDInfoMap.get(intSID).get(0).objectTID;
            }
        } else if (CmdSIDInfoMap.get(cmd) != null) {
            return CmdSIDInfoMap.get(cmd).get(0).objectTID;
        }
        return CONST_OBJECTTID_NE;
    }

    /**
     * Reloads when either table is empty, and again when a fixed command code is absent from
     * either table. Each call can therefore send the synchronous request.
     */
    public  boolean isSidMapContain(int cmd) {
        if (cmdIDToCmdSIDMap.isEmpty() || CmdSIDInfoMap.isEmpty()) {
            loadCmdType();
        }

        // 映射表中缺少该命令时重新加载
        int mplstpModifyCmd = 11544641;
        if (!cmdIDToCmdSIDMap.containsKey(mplstpModifyCmd) ||
                !CmdSIDInfoMap.containsKey(mplstpModifyCmd)) {
            loadCmdType();
        }

        // True when cmd is a known command ID or is itself a right code.
        if (cmdIDToCmdSIDMap.containsKey(cmd)) {
            return true;
        }
        if (CmdSIDInfoMap.containsKey(cmd)) {
            return true;
        }

        return false;
    }

    /**
     * 功能描述：获取二级对象类型
     * @param cmd 命令标识
     * @return 二级对象类型
     */
    public  int getCmdOSID(int cmd) {
        // Same lookup path as getCmdTID, but it returns the subtype and falls back to
        // CONST_OBJECTSUBID_NE.
        if (cmdIDToCmdSIDMap.get(cmd) != null) {
            Integer intSID = cmdIDToCmdSIDMap.get(cmd);
            if (CmdSIDInfoMap.get(intSID) != null) {
                return CmdSIDInfoMap.get(intSID).get(0).objectSubTID;
            }
        } else if (CmdSIDInfoMap.get(cmd) != null) {
            return CmdSIDInfoMap.get(cmd).get(0).objectSubTID;
        }
        return CONST_OBJECTSUBID_NE;
    }

    /**
     * 写操作日志
     * @param operLogInfo 操作日志信息对象
     */
    public void writeOperLog(OperLogInfo operLogInfo) {
        int cmd = operLogInfo.getCmdID();
        // 过滤不记录日志的命令
        if (cmd == 11534738) {
            return;
        }

        // 获取对象标识
        if (isSidMapContain(cmd)) {
            operLogInfo.setTid(getCmdTID(cmd));
            operLogInfo.setSid(getCmdOSID(cmd));
        } else {
            if (!isValidID(operLogInfo.getTid())) {
                operLogInfo.setTid(CONST_OBJECTTID_NE);
            }
            if (!isValidID(operLogInfo.getSid())) {
                operLogInfo.setSid(CONST_OBJECTSUBID_NE);
            }
        }

        // 获取IP地址失败，不记录日志
        if (null == operLogInfo.getLocation() || operLogInfo.getLocation().equals("")) {
            logger.info("Failed to write log because unkown ip for:{}", operLogInfo.toString());
            return;
        }

        // 对特定操作的描述信息特殊处理
        String operateDesc = operLogInfo.getOperateDesc();
        // For "Key code=abc,Encode=1" the key is "abc" and the description becomes "Key
        // code=********,Encode=1". replace masks every occurrence of the key string anywhere in
        // the description. An empty key leaves the text as it is.
        if (operateDesc.contains(KEY_CODE_START)) {
            String password = operateDesc.substring(operateDesc.indexOf(KEY_CODE_START) + KEY_CODE_START.length(),
                    operateDesc.indexOf(KEY_CODE_END));
            operLogInfo.setOperateDesc(StringUtils.isEmpty(password) ? operateDesc : operateDesc.replace(password,
                    "********"));
            StringClearUtil.clearSensitiveString(password);
        }

        // Built after masking, so this info line carries the masked description.
        String logInfo = "TEOperCmdLogMgr.writeOperLog():write oper log on v8 log:" + operLogInfo.toString() +
                ",sid =" + operLogInfo.getSid() + ",tid =" + operLogInfo.getTid();
        logger.info(logInfo);

        // Writer failures are only logged and are not passed to the caller.
        try {
            OperLoggerMgr.writeLog(operLogInfo);
        } catch (Exception e) {
            logger.error("OperLoggerMgr.writeLog failed:" + e.getMessage());
        }
    }


    /**
     * Checks each code on its own through the single-code authorize. A non-success result or a
     * false value records false. Keys are widened to long, and duplicate codes share one key. A
     * null or empty list throws instead of returning an empty map.
     */
    public Result<Map<Long, Boolean>> authorize(String token, List<Integer> cmdCodes, int neid, boolean isNe)
            throws  NemgrException {
        if (null == cmdCodes || cmdCodes.isEmpty()) {
            throw new NemgrException(1090646019, "The cmd code to authority is empty or null.");
        }
        Map<Long, Boolean> checkResult = new HashMap<Long, Boolean>();
        if (null != cmdCodes && !cmdCodes.isEmpty()) {
            int size1 = cmdCodes.size();
            for (int i = 0; i < size1; i++) {
                int iCmdCode = cmdCodes.get(i);
                Result<Boolean> bRet = authorize(token, neid, iCmdCode, isNe);
                if (bRet.isSucess() && bRet.getResultObj()) {
                    checkResult.put((long) iCmdCode, true);
                } else {
                    checkResult.put((long) iCmdCode, false);
                }
            }
        }
        return Result.SUCESS(checkResult);
    }


    @Override
    public Result<Boolean> authorize(String token, int neid, int cmdCode, boolean isNe) {
        // 判断是否为一体化环境
        if (notNeedCheckAuthority(cmdCode)) {
            return Result.SUCESS(true);
        }
        // 判断是否存在于操作命令关联表中
        if (!isSidMapContain(cmdCode)) {
            logger.info("Check right go. info:DevID = " + neid + ",CmdID=" + cmdCode);
            return Result.SUCESS(false);
        }
        boolean aResult = checkRight(token, neid, cmdCode);
        return Result.SUCESS(aResult);
    }

    /**
     * 功能描述：检查权限
     * @param token 登录者令牌
     * @param neid 网元id
     * @param cmdCode 命令id
     * @return 是否检查成功
     */
    private boolean checkRight(String token, int neid, int cmdCode) {
        // A null token returns true without any right check.
        if (null == token) {
            return true;
        }

        // neid是网络的一级对象标识，所以由neid得到设备的oid
        Integer intSID = 0;
        Integer intTID = 0;
        Integer intSTID = 0;
        Integer aCmdID = 0;
        boolean aResult = false;
        if (cmdIDToCmdSIDMap.get(cmdCode) != null) {
            int returnedValue = cmdIDToCmdSIDMap.get(cmdCode);
            // Resolves the right code the same way getCmdSID does: a group code falls back to the
            // command code itself.
            intSID = OperationCodeList.contains(returnedValue) ? cmdCode : returnedValue;
        } else {
            intSID = cmdCode;
        }
        if (CmdSIDInfoMap.get(intSID) != null) {
            for (TEOperCmdType teoper : CmdSIDInfoMap.get(intSID)) {
                intTID = teoper.objectTID;
                intSTID = teoper.objectSubTID;
                aCmdID = intSID;
                int objectID = -1;
                // When the IMO service is absent, or getOneID returns 0 or -1, neid itself is used
                // as the object ID.
                if (null != TEServiceCenter.getIMOService()) {
                    objectID = TEServiceCenter.getIMOService().getOneID(neid);
                }
                if (objectID == 0 || objectID == -1) {
                    objectID = neid;
                }

                // The NE pair (4, 1) is checked as NE. Type 201 with any subtype, or the pair (20,
                // 200), is checked with its own pair. Any other pair grants the right without a
                // check. The first granted entry ends the loop.
                if (intTID == CONST_OBJECTTID_NE && intSTID == CONST_OBJECTSUBID_NE) {
                    aResult = checkright(token, CONST_OBJECTTID_NE, CONST_OBJECTSUBID_NE, objectID, aCmdID);
                } else if (intTID == CONST_OBJECTTID_APP || (intTID == CONST_OBJECTTID_APP_EX
                    && intSTID == CONST_OBJECTSTID_APP_EX)) {
                    aResult = checkright(token, intTID, intSTID, objectID, aCmdID);
                } else {
                    aResult = true;
                }
                if (aResult) {
                    break;
                }
            }
        } else {
            // With no entry for the right code, the result stays false.
            logger.error("intSID in map CmdSIDInfoMap is null!");
        }
        logger.info("Check right result,DevID = " + neid + ",aCmdID=" + aCmdID + " result:" + aResult);
        return aResult;
    }

    /**
     * 是否需要鉴权
     * @param cmdCode 命令码
     * @return 是否需要鉴权
     */
    private boolean notNeedCheckAuthority(int cmdCode) {
        // 判断是否为一体化环境
        if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
            return true;
        }
        return false;
    }

    /**
     * 判断id是否合法
     * @param id 输入的id
     * @return 是否合法
     */
    private boolean isValidID(long id) {
        // Zero and negative IDs count as unset, so writeOperLog replaces them with defaults.
        return id > 0;
    }

    /**
     * 检查用户操作权限
     * @param token  登录者令牌
     * @param OTID  对象类型
     * @param OSTID 二级对象类型
     * @param OID    对象ID
     * @param cmdID  命令码
     * @return true:有权限 false:无权限
     */
    private boolean checkright(String token, int OTID, long OSTID, long OID, long cmdID) {
        if (null == token) {
            return true;
        }

        // The subtype, object ID and command ID are narrowed to int. InterfaceRightCheck returning
        // 0 means the right is granted.
        IMapRight rightInstance = new IMapRight(OTID,(int) OSTID,(int) OID,(int) cmdID);
        int result = InterfaceRightCheck.checkRight(token, rightInstance);
        if (0 == result) {
            return true;
        }
        return false;
    }
}
