/*
 * Routes QX protocol operation lists to network elements and keeps three lookup tables about NE
 * communication. sendCommand first resolves the NE from the configuration data. A pre-configured
 * NE is answered by the database hook. Any other NE is reached over one of three send paths, and
 * operations that succeed there are also passed to the database hook. The other methods keep a
 * logic-ID-to-NE-ID map, an NE-ID-to-logic-ID map and an ID-to-TECommuNe map; the maps are
 * independent, so a caller that wants both directions must update each one itself. printOperation
 * turns operations and their replies into log text.
 */
package com.huawei.nglct.neinterface.neadapter;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.common.moduleif.TEModuleFunctionIFMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENECommMgrFacade;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.po.TECommuNe;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * NE的通信管理.<br/>
 * 
 */
public class TECommuNEMgr {

    /**
     * A send that returns the negated form of this code has its sign flipped to this positive
     * value before sendCommand returns.
     */
    private static final int ILLEGAL_CHARACTER = 0x41017719;

    /**
     * Created lazily by getInstance; the public constructor can still build separate managers with
     * their own maps.
     */
    private static TECommuNEMgr instance = null;

    /**
     * Keyed by logic NE ID with the NE ID as value; putLogicNEID fills it and getNEID reads it.
     */
    private HashMap logicNEIDMap;

    /**
     * The reverse direction, keyed by NE ID with the logic NE ID as value; putNEID fills it and
     * getLogicNEID reads it, independently of logicNEIDMap.
     */
    private HashMap neIDMap;

    /**
     * Keyed by the int given to putCommuNE; getCommuNeByPhyID searches the values by getNeId
     * instead of by this key.
     */
    private HashMap commuNeMap;

    /**
     * 构造函数.<br/>
     */
    public TECommuNEMgr() {
        logicNEIDMap = new HashMap();
        neIDMap = new HashMap();
        commuNeMap = new HashMap();
    }

    /**
     * 单实例.<br/>
     * 
     * @return 返回TECommuNEMgr单实例
     */
    public static synchronized TECommuNEMgr getInstance() {
        // The method is synchronized, so concurrent first calls create only one instance.
        if (null == instance) {
            instance = new TECommuNEMgr();
        }
        return instance;
    }

    /**
     * 发送命令.<br/>
     * 
     * @param neID
     *            网元ID
     * @param operationList
     *            操作
     * @param timeOut
     *            超时时间
     * @param subFunc
     *            子功能，决定是否透传及是否记录日志
     * @return 执行结果
     */
    public OperationResult sendCommand(int neID, ArrayList operationList,
            int timeOut, SubFunc subFunc) {
        // With a null subFunc both flags stay false and the command takes the facade path below.
        boolean transFlag = false;
        boolean isPwdNoLog = false;

        if (subFunc != null) {
            transFlag = subFunc.getTransSupport();
            isPwdNoLog = subFunc.getIsPwdNoLog();
        }

        TENE ne = TEConfigurationDataMgr.getInstance().getNE(neID);
        if (null == ne) {
            TELogFactory.getNormalLogger().error(
                    "The ne is not exist! neID->" + neID);
            // Null means the NE is missing, so callers must handle null as well as a non-zero
            // retCode.
            return null;
        }
        OperationResult result = null;
        // A pre-configured NE is never contacted; the database hook supplies the result. If no
        // hook is registered, result stays null and null is returned.
        if (ne.isPreConfig()) {
            if (null != TEModuleFunctionIFMgr.getQXOperationDbImpl()) {
                result = TEModuleFunctionIFMgr.getQXOperationDbImpl()
                        .processQxOperationFromDB(ne, operationList);
            }

        } else {
            // 如果是密码保密的，则用不记录日志的方式发送命令
            if (isPwdNoLog) {
                // The no-log path takes precedence: when isPwdNoLog is set, the transparent flag
                // is ignored.
                result = TENECommMgr.getInstance().sendCommandNoLog(neID,
                        operationList, timeOut);
            } else if (transFlag) {
                // 以透传方式发送命令
                result = TENECommMgr.getInstance().sendCommand(neID,
                        operationList, null, timeOut, transFlag);
            } else {
                // Default path, used when neither flag is set.
                result = TENECommMgrFacade
                        .getInstance().sendCommand(neID, operationList, timeOut);
            }

            // A null reply skips the database step and null is returned.
            if (result == null) {
                return null;
            }

            // 扩展点.
            if ((null != TEModuleFunctionIFMgr.getQXOperationDbImpl())
                    && (result.retCode == 0)) {
                // Only live operations that return retCode 0 are passed on to
                // processQxOperationToDB; failed sends leave the database hook untouched.
                TELogFactory.getNormalLogger().info(
                        "Start processQxOperationToDB!");
                TEModuleFunctionIFMgr.getQXOperationDbImpl()
                        .processQxOperationToDB(ne, operationList);
                TELogFactory.getNormalLogger().info(
                        "Finish processQxOperationToDB!");
            }
        }

        // Normalises the sign for both the pre-config and live paths: a retCode of
        // -ILLEGAL_CHARACTER becomes +ILLEGAL_CHARACTER, and every other code passes through
        // unchanged.
        if (null != result && result.retCode == -ILLEGAL_CHARACTER) {
            result.retCode = ILLEGAL_CHARACTER;
        }
        return result;
    }

    /**
     * 建立逻辑网元ID和物理网元ID映射<br/>
     * 
     * @param neID
     *            网元ID
     * @param logicNEID
     *            逻辑网元ID
     */
    public void putLogicNEID(int neID, int logicNEID) {
        // The key is the logic ID, so a second call with the same logicNEID replaces the earlier
        // NE ID; neIDMap is not touched.
        logicNEIDMap.put(Integer.valueOf(logicNEID), Integer.valueOf(neID));
        return;
    }

    /**
     * 通过逻辑网元获取网元ID<br/>
     * 
     * @param logicNEID
     *            逻辑网元ID
     * 
     * @return 网元ID如果没有找到对应的网元，返回-1
     */
    public int getNEID(int logicNEID) {
        Integer neID = (Integer) logicNEIDMap.get(Integer.valueOf(logicNEID));
        // Returns -1 when this logic ID was never put or has been deleted.
        if (neID == null) {
            return -1;
        }
        return neID.intValue();
    }

    /**
     * 删除逻辑网元ID<br/>
     * 
     * @param logicNEID
     *            逻辑网元ID
     */
    public void deleteNEID(int logicNEID) {
        // Removes the entry only from logicNEIDMap; the reverse entry needs deleteLogicNEID.
        logicNEIDMap.remove(Integer.valueOf(logicNEID));
    }

    /**
     * 设置通信管理的网元和逻辑网元的映射关系<br/>
     * 
     * @param neID
     *            int ne ID
     * @param logicID
     *            int logic ne id
     */
    public void putNEID(int neID, int logicID) {
        // Same pairing as putLogicNEID but keyed the other way; a repeated neID overwrites its
        // earlier entry.
        neIDMap.put(Integer.valueOf(neID), Integer.valueOf(logicID));
    }

    /**
     * 获得逻辑网元ID<br/>
     * 
     * @param neID
     *            neID
     * @return 逻辑网元的ID号
     */
    public int getLogicNEID(int neID) {
        Integer logicNEID = (Integer) neIDMap.get(Integer.valueOf(neID));
        // Returns -1 when no mapping exists for neID.
        if (logicNEID == null) {
            return -1;
        }
        return logicNEID.intValue();
    }

    /**
     * 删除逻辑网元ID<br/>
     * 
     * @param neID
     *            网ID
     */
    public void deleteLogicNEID(int neID) {
        neIDMap.remove(Integer.valueOf(neID));
    }

    /**
     * 放入通信管理的网元信息<br/>
     * 
     * @param key
     *            int ne ID
     * @param value
     *            neinfo
     */
    public void putCommuNE(int key, TECommuNe value) {
        // Overwrites any earlier entry stored under the same key.
        commuNeMap.put(Integer.valueOf(key), value);
    }

    /**
     * 获取某个网元信息<br/>
     * 
     * @param key
     *            int ne ID
     * @return commuNe
     */
    public TECommuNe getCommuNE(int key) {
        return (TECommuNe) commuNeMap.get(Integer.valueOf(key));
    }

    /**
     * 根据物理网元ID 获取真实的CommuNE <br/>
     * 
     * @param phyID
     *            phyID
     * @return commuNe，未找到时返回null
     */
    public TECommuNe getCommuNeByPhyID(int phyID) {
        TECommuNe commuNe = null;
        // Linear scan over every entry. HashMap iteration order is unspecified, so when several
        // entries share a phy ID, the one returned is not fixed.
        Iterator iter = commuNeMap.values().iterator();
        while (iter.hasNext()) {

            TECommuNe candidate = (TECommuNe) iter.next();
            if (phyID == candidate.getNeId()) {
                commuNe = candidate;
                break;
            }

        }
        return commuNe;
    }

    /**
     * 获取通信管理的所有网元信息
     * 
     * @return 网元ID到网元信息的映射
     */
    public Map getCommuNeMap() {
        // Returns the live map, not a copy, so changes made through it change the manager's state.
        return commuNeMap;
    }

    /**
     * 删除某个网元信息<br/>
     * 
     * @param key
     *            int ne ID
     */
    public void deleteCommuNE(int key) {
        commuNeMap.remove(Integer.valueOf(key));
    }

    /**
     * 获取通信管理的所有网元信息
     * 
     * @return 所有网元信息
     */
    public Collection getAllCommuNE() {
        // This is a live values view backed by commuNeMap: it shows later puts, and removing an
        // item from it removes that entry from the map.
        return commuNeMap.values();
    }

    /**
     * 格式化动作（上报设备的网管命令内容）.<br/>
     * 
     * @param operList
     *            operations
     * @return 格式化结果
     */
    public static String printOperation(List<Operation> operList) {
        // operList, each Input, and the part, output and fault arrays are dereferenced without
        // null checks, so all of them must be non-null.
        StringBuffer sb = new StringBuffer();
        for (Operation oper : operList) {
            sb.append("\r\n=====================cmdid="
                    + oper.getCmdid() + "====================\r\n");
            sb.append("inputdata:");
            Input input = oper.getInput();
            Part[] parts = input.getPart();
            for (int i = 0; i < parts.length; i++) {
                // Parts named userName or userPassword, in any letter case, are left out so that
                // credentials do not reach the text.
                if (!(parts[i].getName().equalsIgnoreCase("userPassword")
                        || (parts[i].getName().equalsIgnoreCase("userName")))) {
                    sb.append(" ").append(parts[i].getName()).append("=")
                            .append(parts[i].getValue());
                }
            }
            Output[] outputs = oper.getOutput();
            for (int i = 0; i < outputs.length; i++) {
                Fault[] faults = outputs[i].getFault();

                // isSuccess ends up reflecting only the last fault that has a non-null code. Codes
                // "0" then "5" give false, and "5" then "0" give true. If no fault has a code, no
                // output data is printed.
                boolean isSuccess = false;
                for (int j = 0; j < faults.length; j++) {
                    if (faults[j].getCode() != null) {
                        sb.append("\r\nerrcode=").append(faults[j].getCode());
                        isSuccess = faults[j].getCode().equals("0");
                    }
                }
                if (isSuccess) {
                    sb.append("\r\noutputdata:");

                    // 响应数据.
                    Part[] outparts = outputs[i].getPart();
                    for (int k = 0; k < outparts.length; k++) {
                        // Output parts use the same credential filter as input parts.
                        if (!(outparts[k].getName()
                                .equalsIgnoreCase("userPassword") || (outparts[k]
                                .getName().equalsIgnoreCase("userName")))) {
                            sb.append(" ").append(outparts[k].getName())
                                    .append("=").append(outparts[k].getValue());
                        }
                    }
                }

            }

        }
        return sb.toString();
    }
}
