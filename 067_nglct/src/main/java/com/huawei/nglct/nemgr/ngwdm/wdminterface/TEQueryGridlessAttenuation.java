/*
 * Picks which attenuation-range commands in the second list should be parsed, guided by
 * slice-attenuation query results in the first list. Only first-list operations named
 * NSCMD_CFG_GET_SLICEATTENUATION_EX are considered, and the fault code of their first output
 * chooses the rule. Code "0" pairs each output's port with the first second-list operation on the
 * same port. Code "38669" keeps the first second-list operation whose port is among the board
 * type's supported ports and whose path matches the query's input path. Selected operations are
 * collected in the order found, and one may appear more than once.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

/**
 * 对abr进行处理
 */
public class TEQueryGridlessAttenuation {
    private static final String NSCMD_CFG_GET_SLICEATTENUATION_RANGE_EX = "NSCMD_CFG_GET_SLICEATTENUATION_RANGE_EX";

    /**
     * 获取abr与syr重复的nscmd命令
     *
     * @param neid 网元ID neid
     * @param soltId 槽位ID soltId
     * @param firstOpers 获取fixset和flexset中syr命令 firstOpers
     * @param secondOpers fixset和flexset中abr命令 secondOpers
     * @return 应该解析的nscmd命令 ArrayList<Operation>
     */
    public ArrayList<Operation> getReleasedOper(int neid, int soltId, ArrayList<Operation> firstOpers,
        ArrayList<Operation> secondOpers) {
        // 创建一个arrayList将应该被解析的nscmd命令都放入到该arrayList中，
        ArrayList<Operation> releasedOpers = new ArrayList<Operation>();

        for (int index = 0; index < firstOpers.size(); index++) {
            Operation currentOpertaion = firstOpers.get(index);
            // Operations with other names in the first list are ignored.
            if (!currentOpertaion.getName().equals("NSCMD_CFG_GET_SLICEATTENUATION_EX")) {
                continue;
            }
            Output output = currentOpertaion.getOutput(0);
            // Assumes each considered operation has at least one output with a fault entry; the
            // code of output 0 decides the rule for all outputs of that operation.
            String errCode = output.getFault(0).getCode();
            if (errCode.equals("0")) {
                // Every output of a successful query is matched, so one query can release several
                // commands, one per output port.
                for (int j = 0; j < currentOpertaion.getOutputCount(); j++) {
                    Output curentOutput = currentOpertaion.getOutput(j);
                    if (null == curentOutput.getPart("port")) {
                        TELogFactory.getNormalLogger().error("curentOutput.getPart(port) is null");
                        continue;
                    }
                    String currentPort = curentOutput.getPart("port").getValue();
                    if (null == currentPort) {
                        TELogFactory.getNormalLogger().error("currentPort is null");
                        continue;
                    }
                    String currentPath = curentOutput.getPart("path").getValue();
                    for (int i = 0; i < secondOpers.size(); i++) {
                        // The clone, not the list element, is what gets added to the result.
                        Operation operation = (Operation) secondOpers.get(i).clone();
                        Input nextInput = secondOpers.get(i).getInput();
                        if (null == nextInput.getPart("port")) {
                            TELogFactory.getNormalLogger().error("nextInput.getPart(port) is null");
                            continue;
                        }
                        String nextPort = nextInput.getPart("port").getValue();
                        if (null == nextPort) {
                            TELogFactory.getNormalLogger().error("nextPort is null ");
                            continue;
                        }
                        if (currentPort.equals(nextPort)) {
                            nextInput.getPart("port").setValue(currentPath);
                            releasedOpers.add(operation);
                            // Only the first second-list operation with a matching port is taken
                            // for each output.
                            break;
                        }
                    }

                }
            }
            // The two code checks are separate ifs; any code other than "0" and "38669" releases
            // nothing for that operation.
            if (errCode.equals("38669")) { // 错误码38669时按cp支持的端口过滤abr命令
                int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, soltId);
                // 过滤abr命令 1 根据neid 命令 boardtype 获取到cp支持的端口
                List<Integer> portList = TEGenCfgDataMgr.getInstance()
                    .getAttrSupportCPPorts(neid, NSCMD_CFG_GET_SLICEATTENUATION_RANGE_EX, boardType);
                // 将current命令输入中的path作为current path
                Input currentInput = currentOpertaion.getInput();
                String currentPath = currentInput.getPart("path").getValue();
                // 2根据port和path过滤出命令
                for (int i = 0; i < secondOpers.size(); i++) {
                    Input nextInput = secondOpers.get(i).getInput();
                    String nextPort = nextInput.getPart("port").getValue();
                    String nextPath = nextInput.getPart("path").getValue();
                    // Commands whose port is outside the supported list are skipped; a non-numeric
                    // port throws NumberFormatException.
                    if (!portList.contains(Integer.parseInt(nextPort))) {
                        continue;
                    }
                    // Matching here is by path only: an input path "2" selects the first
                    // supported-port command whose path is "2".
                    if (currentPath.equals(nextPath)) {
                        releasedOpers.add(secondOpers.get(i));
                        break;
                    }
                }
            }
        }
        return releasedOpers;

    }
}
