/*
 * Sends the reserve, start, finish and cancel commands of a cross-connect bandwidth adjustment to
 * one network element and turns each reply into an int result code. Each method fetches an
 * operation template by command name, clones it, fills its input parts with the adjustment ID and
 * other values, and sends it with a timeout value of 20. A nonzero transport code is returned
 * unchanged; otherwise the fault code in the first output is parsed. A missing template yields
 * 1090646019, and start, finish and cancel resynchronise the element's cross-connect data after
 * every send.
 */
package com.huawei.nglct.nemgr.ngwdm.excotnp.impl.adj;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nemgr.ngwdm.excotnp.fservice.model.TEWDMEXCP;
import com.huawei.nglct.nemgr.ngwdm.excotnp.impl.mo.TEOTNPExcMo;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class TEPExcAdjustService {
    private static final Logger LOGGER = LoggerFactory.getLogger(TEPExcAdjustService.class);

    /**
     * 高阶ODU通道号，下发前替换为1
     */
    private static final int ODU1 = 0x581;
    private static final int ODU2 = 0x681;
    private static final int ODU3 = 0x781;
    private static final int ODU4 = 0x881;

    private static final int TIMEOUT = 20;

    private static final int NUM_TWO = 2;

    private static final int NUM_THREE = 3;

    private static final int NUM_FOUR = 4;

    private static final int NUM_FIVE = 5;

    private static final int NUM_SIX = 6;

    private static final int NUM_SEVEN = 7;

    private static final int NUM_EIGHT = 8;

    private static final int NUM_NIGHT = 9;

    private static final int NUM_TEN = 10;

    private static final int NUM_ELEVEN = 11;

    private static final int NUM_TWELVE = 12;

    private static final int NUM_THIRTEEN = 13;

    private static TEPExcAdjustService uniqueInstance = null;

    private static final Set<Integer> HIGH_LEV_NM_PATH = new HashSet<Integer>();

    static {
        HIGH_LEV_NM_PATH.add(ODU1);
        HIGH_LEV_NM_PATH.add(ODU2);
        HIGH_LEV_NM_PATH.add(ODU3);
        HIGH_LEV_NM_PATH.add(ODU4);
    }

    private TEPExcAdjustService() {
    }

    /**
     * 单例获得方法
     * 
     * @return 单例
     */
    public static synchronized TEPExcAdjustService getInstance() {
        if (null == uniqueInstance) {
            uniqueInstance = new TEPExcAdjustService();
        }
        return uniqueInstance;
    }

    /**
     * @param neID 网元
     * @param adjID 调整ID
     * @param stepLong 微调粒度
     * @param xcList 电交叉列表
     * @return 预调整结果
     */
    public int pexcAdjResv(long neID, int adjID, long stepLong, List<TEWDMEXCP> xcList) {
        LOGGER.info("pexcAdjResv-neID:{},adjID={},stepLong={},xcList={}", neID, adjID, stepLong, xcList.size());
        Operation pexcResv = TECreateObjectFactory.getOperation((int) neID,
                "NSCMD_CFG_RESERVE_PXC_BAND");
        Operation sncpResv = TECreateObjectFactory.getOperation((int) neID,
                "NSCMD_CFG_RESERVE_OTNPROSNCP_BAND");
        // Both templates must exist, even when the list needs only one kind.
        if (null == pexcResv || null == sncpResv) {
            LOGGER.error("pexcAdjResv-Qx init null.");
            return 1090646019;
        }
        ArrayList<Operation> operList = assembleXC(adjID, stepLong, xcList, pexcResv, sncpResv);

        TEDataConverter.addTRANSOper((int) neID, null, null, operList);
        OperationResult result = TECommuNEMgr.getInstance().sendCommand((int) neID, operList, TIMEOUT, null);
        if (result.retCode != 0) {
            return result.retCode;
        }
        int errCode = 0;
        // Only the first nonzero code is kept; for example, replies "0", "12", "7" return 12.
        for (Operation op : operList) {
            String opcode = op.getOutput(0).getFault(0).getCode();
            LOGGER.error("pexcAdjResv code:{}", opcode);
            if (!"0".equals(opcode)) {
                errCode = Integer.parseInt(opcode);
                break;
            }
        }
        LOGGER.info("pexcAdjResv-neID:{},adjID={},stepLong={},errCode={}", neID, adjID, stepLong, errCode);
        return errCode;
    }

    /**
     * Protection-group members (pgID above 0) use the SNCP template with five input parts. All
     * others use the plain template with fourteen parts taken from the source and sink slot, port,
     * path, number and level, plus band, type and step.
     */
    private ArrayList<Operation> assembleXC(int adjID, long stepLong, List<TEWDMEXCP> xcList, Operation pexcResv,
            Operation sncpResv) {
        ArrayList<Operation> operList = new ArrayList<Operation>(xcList.size());
        for (TEWDMEXCP pxc : xcList) {
            // The path ID is overwritten on the caller's TEWDMEXCP object, so the caller's list
            // also holds 1 afterwards; for example, a source path of 0x681 is sent and kept as 1.
            if (HIGH_LEV_NM_PATH.contains(pxc.getSrcODUkPathID())) {
                pxc.setSrcODUkPathID(1);
            }
            if (HIGH_LEV_NM_PATH.contains(pxc.getSnkODUkPathID())) {
                pxc.setSnkODUkPathID(1);
            }
            if (pxc.getPgID() > 0) {
                // Each operation is a fresh clone, so the template stays unfilled and
                // cross-connects do not overwrite each other's inputs.
                Operation oper = (Operation) sncpResv.clone();
                oper.getInput().getPart(0).setValue(String.valueOf(adjID));
                oper.getInput().getPart(1).setValue(String.valueOf(pxc.getPgID()));
                oper.getInput().getPart(NUM_TWO).setValue(String.valueOf(pxc.getXcBand()));
                oper.getInput().getPart(NUM_THREE).setValue(String.valueOf(0)); // 微调类型，固定为0
                oper.getInput().getPart(NUM_FOUR).setValue(String.valueOf(stepLong));
                operList.add(oper);
            } else {
                Operation oper = (Operation) pexcResv.clone();
                oper.getInput().getPart(0).setValue(String.valueOf(adjID));
                oper.getInput().getPart(1).setValue(String.valueOf(pxc.getSrcSlotID()));
                // The stored port ID goes through TEPortUtil.getPortNo before it is sent.
                oper.getInput().getPart(NUM_TWO).setValue(String.valueOf(TEPortUtil.getPortNo(pxc.getSrcPortID())));
                oper.getInput().getPart(NUM_THREE).setValue(String.valueOf(pxc.getSrcODUkPathID()));
                oper.getInput().getPart(NUM_FOUR).setValue(String.valueOf(pxc.getSrcOTNPNum()));
                oper.getInput().getPart(NUM_FIVE).setValue(String.valueOf(pxc.getSrcLevel()));
                oper.getInput().getPart(NUM_SIX).setValue(String.valueOf(pxc.getSnkSlotID()));
                oper.getInput().getPart(NUM_SEVEN).setValue(String.valueOf(TEPortUtil.getPortNo(pxc.getSnkPortID())));
                oper.getInput().getPart(NUM_EIGHT).setValue(String.valueOf(pxc.getSnkODUkPathID()));
                oper.getInput().getPart(NUM_NIGHT).setValue(String.valueOf(pxc.getSnkOTNPNum()));
                oper.getInput().getPart(NUM_TEN).setValue(String.valueOf(pxc.getSnkLevel()));
                oper.getInput().getPart(NUM_ELEVEN).setValue(String.valueOf(pxc.getXcBand()));
                oper.getInput().getPart(NUM_TWELVE).setValue(String.valueOf(0)); // 微调类型，固定为0
                oper.getInput().getPart(NUM_THIRTEEN).setValue(String.valueOf(stepLong));
                operList.add(oper);
            }
        }
        return operList;
    }

    /**
     * @param neID 网元
     * @param adjID 调整ID
     * @return 结果
     */
    public int pexcAdjStart(long neID, int adjID) {
        Operation pexcStart = TECreateObjectFactory.getOperation((int) neID, "NSCMD_CFG_ADJUST_PXC_BAND");
        return sendCommand(neID, adjID, pexcStart, "pexcAdjStart");
    }

    /**
     * @param neID 网元
     * @param adjID 调整ID
     * @return 结果
     */
    public int pexcAdjFinish(long neID, int adjID) {
        Operation pexcFin = TECreateObjectFactory.getOperation((int) neID, "NSCMD_CFG_FINISH_PXC_BAND");
        return sendCommand(neID, adjID, pexcFin, "pexcAdjFinish");
    }

    /**
     * @param neID 网元
     * @param adjID 调整ID
     * @param direction 调整方向,0-back,1-forward
     * @return 结果
     */
    public int pexcAdjCancel(long neID, int adjID, int direction) {
        LOGGER.info("pexcAdjCancel-neID:{},adjID={},direction={}", neID, adjID, direction);
        Operation pexcCan = TECreateObjectFactory.getOperation((int) neID, "NSCMD_CFG_CANCEL_PXC_BAND");
        if (null == pexcCan) {
            LOGGER.error("pexcAdjCancel-Qx init null.");
            return 1090646019;
        }
        // Follows the same flow as sendCommand, with a second input part holding the direction (0
        // back, 1 forward) that the task's cancel chooses.
        Operation oper = (Operation) pexcCan.clone();
        oper.getInput().getPart(0).setValue(String.valueOf(adjID));
        oper.getInput().getPart(1).setValue(String.valueOf(direction));
        ArrayList<Operation> operList = new ArrayList<Operation>(1);
        operList.add(oper);
        OperationResult result = TECommuNEMgr.getInstance().sendCommand((int) neID, operList, TIMEOUT, null);
        if (result.retCode != 0) {
            TEOTNPExcMo.getInstance().syncExcp(neID);
            return result.retCode;
        }
        String opcode = oper.getOutput(0).getFault(0).getCode();
        LOGGER.info("pexcAdjCancel-neID:{},adjID={},errCode={}", neID, adjID, opcode);
        TEOTNPExcMo.getInstance().syncExcp(neID);
        return Integer.parseInt(opcode);

    }

    /**
     * Shared by start and finish. It fills only the adjustment ID into part 0 and sends one
     * operation; operName only labels the log lines.
     */
    private int sendCommand(long neID, int adjID, Operation commoper, String operName) {
        LOGGER.info("{}-neID:{},adjID={}", operName, neID, adjID);
        if (null == commoper) {
            LOGGER.error("{}-Qx init null.", operName);
            return 1090646019;
        }
        ArrayList<Operation> operList = new ArrayList<Operation>(1);
        Operation oper = (Operation) commoper.clone();
        oper.getInput().getPart(0).setValue(String.valueOf(adjID));
        operList.add(oper);

        OperationResult result = TECommuNEMgr.getInstance().sendCommand((int) neID, operList, TIMEOUT, null);
        if (result.retCode != 0) {
            TEOTNPExcMo.getInstance().syncExcp(neID);
            return result.retCode;
        }
        // The reply fault code is a decimal string, and "0" becomes the success result 0.
        String opcode = oper.getOutput(0).getFault(0).getCode();
        LOGGER.info("{}-neID:{},adjID={},errCode={}", operName, neID, adjID, opcode);
        TEOTNPExcMo.getInstance().syncExcp(neID);
        return Integer.parseInt(opcode);
    }

}
