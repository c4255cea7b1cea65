/*
 * Collects, from cross-connection query results, the channels each port already uses for active
 * cross-connections and returns them as one row per port. handleMessage walks each successful
 * operation's outputs and keeps those with connectStatus "3" and an xctype other than "1". It maps
 * serviceType to an ODU grade and records grade and path against the port on the side chosen by
 * sourceSlot. constuctOutput then turns the port map into the Datainterface held in outputData.
 */
package com.huawei.nglct.nemgr.marine.ophbyte.otn;

import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.TEOtnAvailableResObject;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.model.TEObjTypeMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 查询已激活交叉业务在各端口上占用的通道信息
 * 
 */
public class TEQueryExcExistPathBean extends TENEExplorerBean {
    /** 业务已激活 */
    private static final String ACTIVE_STATUS = "3";

    /** 需排除的交叉类型 */
    private static final String FIXED_STATUS = "1";

    /**
     * 消息处理
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        Operation oper = null;
        TEOtnAvailableResObject avalibleList = null;
        Map<Integer, TEOtnAvailableResObject> portgradeMap =
                new HashMap<Integer, TEOtnAvailableResObject>();
        int len = operationList.size();
        for (int i = 0; i < len; i++) {
            oper = (Operation) operationList.get(i);
            // 只处理错误码为0的成功返回数据
            if (String.valueOf(0).equals(oper.getOutput(0).getFault(0).getCode())) {
                // A sourceSlot of "0" makes the sink port and path count; any other value uses the
                // source side. Example: sourceSlot "0", sinkPort "3", sinkPath "2" records path 2
                // at that grade on port 3.
                String sourceSlot = getInputValue(oper, "sourceSlot");
                int lenj = oper.getOutputCount();
                for (int j = 0; j < lenj; j++) {
                    Output output = oper.getOutput(j);
                    if (ACTIVE_STATUS.equals(getOutputValue(output, "connectStatus"))
                            && !FIXED_STATUS.equals(getOutputValue(output, "xctype"))) {
                        String serviceType = getOutputValue(output, "serviceType");
                        // serviceType must parse as an integer; a grade of 0 means the output is
                        // skipped.
                        int odugrade = TEObjTypeMgr.getODUFromEXC(Integer.parseInt(serviceType));
                        if (odugrade != 0) {
                            int portid = -1;
                            int pathid = -1;
                            if (sourceSlot.equals("0")) {
                                portid = Integer.parseInt(getOutputValue(output, "sinkPort"));
                                pathid = Integer.parseInt(getOutputValue(output, "sinkPath"));
                            } else {
                                portid = Integer.parseInt(getOutputValue(output, "sourcePort"));
                                pathid = Integer.parseInt(getOutputValue(output, "sourcePath"));
                            }

                            // One resource object per port, created on first use, so paths from
                            // all operations add up on the same port.
                            avalibleList = portgradeMap.get(portid);
                            if (avalibleList == null) {
                                avalibleList = new TEOtnAvailableResObject(portid);
                                portgradeMap.put(portid, avalibleList);
                            }
                            avalibleList.addFbPath(odugrade, pathid);

                        }
                    }

                }
            }
        }
        // Stored in the inherited outputData field rather than returned.
        outputData = constuctOutput(portgradeMap);
    }

    /**
     * 构建出参
     */
    private Datainterface constuctOutput(Map<Integer, TEOtnAvailableResObject> portfbMap) {
        Set<Map.Entry<Integer, TEOtnAvailableResObject>> entryset = portfbMap.entrySet();
        Iterator<Map.Entry<Integer, TEOtnAvailableResObject>> iterator = entryset.iterator();
        Map.Entry<Integer, TEOtnAvailableResObject> entry = null;
        RowParams rParams = null;
        Param param = null;
        TEOtnAvailableResObject available = null;

        Datainterface output = new Datainterface();
        output.setBussinessParams(new BussinessParams());
        // 设置成功码对应的错误描述
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        // Rows follow HashMap iteration order, so ports are not sorted.
        while (iterator.hasNext()) {
            entry = iterator.next();
            available = entry.getValue();
            rParams = new RowParams();
            param = new Param("port", String.valueOf(available.getPort()));
            rParams.addParam(param);
            param = new Param("gradepath", available.getFBPathStr());
            rParams.addParam(param);
            output.getBussinessParams().addRowParams(rParams);
        }
        return output;
    }

    /**
     * 查找入参
     */
    private String getInputValue(Operation oper, String paramName) {
        // Reads one named part of the operation's Input, here used for sourceSlot.
        return oper.getInput().getPartValue(paramName);
    }

    /**
     * 查找出参
     */
    private String getOutputValue(Output output, String paramName) {
        return output.getPartValue(paramName);
    }
}
