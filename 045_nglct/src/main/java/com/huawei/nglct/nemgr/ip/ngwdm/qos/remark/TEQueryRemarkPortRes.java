/*
 * Works out which Ethernet ports on one board slot are still free for QoS priority remarking.
 * performBussinessProcess reads the slot id from the first input row and fetches the board's
 * Ethernet port list. getUserdPorts sends one NSCMD_ETH_GET_EGRCOSPRIMAP_ASSOPORT query for that
 * slot with remarkID "0" and collects the boundPort values it returns. constructOutputData then
 * emits one "portid" row for each board port that is not in that set.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.qos.remark;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.TENGWDMIPUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

/**
 * 描述: 该类功能为查询出管理QOS以太重标记优先级信息所支持的端口与单板所有可用端口的差集，即可用端口<br>
 * <br />
 * 
 * @see TENEExplorerBean
 */
public class TEQueryRemarkPortRes extends TENEExplorerBean {
    /**
     * 常量：重标记优先级属性，属性名为W32PORT_ATTR_QOS_REMARK
     */
    public static final String W32PORT_ATTR_QOS_REMARK = "W32PORT_ATTR_QOS_REMARK"; //$NON-NLS-1$

    /**
     * Slot number parsed from the request; it stays -1 until the first call and is overwritten by
     * each later call on the same instance.
     */
    private int slotID = -1;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {

        /** 获取所在的槽位号 */
        String slotStr = inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue();
        // Integer.parseInt throws NumberFormatException on a non-numeric slot id, and nothing here
        // catches it, so it reaches the caller.
        this.slotID = Integer.parseInt(slotStr);

        /** 获取单板的以太端口列表 */
        int bdType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
        ArrayList portList = TENGWDMIPUtil.getEthPortList(neid, slotID, bdType);
        // A TreeSet sorts port ids ascending and drops duplicates, so the returned rows come out
        // in order; for example, a list [3, 1, 3] yields rows 1 and 3.
        Set<Integer> portSet = new TreeSet<Integer>();
        // 查询已配置重标记关系的端口
        Set<Integer> usedPorts = getUserdPorts(neid, inputData);
        portSet.addAll(portList);
        Datainterface outputData = constructOutputData(portSet, usedPorts);
        return outputData;
    }

    /**
     * Returns an empty set when the operation cannot be created or sendMessage returns nonzero, so
     * in those cases every board port is reported as free.
     */
    private Set<Integer> getUserdPorts(int neid, Datainterface inputData) {
        RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
        Set<Integer> portSet = new HashSet<Integer>();
        Operation operationAssoPort =
            TECreateObjectFactory.getOperation(neid, "NSCMD_ETH_GET_EGRCOSPRIMAP_ASSOPORT"); //$NON-NLS-1$
        // Without an operation object there is nothing to send, and the empty set passed on leaves
        // all board ports available.
        if (operationAssoPort == null) {
            return portSet;
        }
        ArrayList operList = new ArrayList();
        String slotid = rowParams.getParam("slotid").getValue(); //$NON-NLS-1$
        operationAssoPort.getInput().setPartValue("slotid", slotid); //$NON-NLS-1$
        operationAssoPort.getInput().setPartValue("remarkID", "0"); //$NON-NLS-1$ //$NON-NLS-2$
        operList.add(operationAssoPort);
        // Results are read back from the same Operation object after sending, so sendMessage is
        // expected to fill in its outputs in place.
        int result = sendMessage(neid, operList);
        if (result == 0 && null != operList && operList.size() > 0) {
            Operation operation = (Operation) operList.get(0);
            Output output = null;
            // Outputs are visited from last to first; the order has no effect because the ids go
            // into a set.
            for (int i = operation.getOutputCount() - 1; i > -1; i--) {
                output = operation.getOutput(i);
                if ("0".equals(output.getFault(0).getCode())) { //$NON-NLS-1$
                    // boundPortNum is only tested for being positive, and each output with fault
                    // code "0" contributes a single boundPort value.
                    int portNum = Integer.parseInt(output.getPartValue("boundPortNum")); //$NON-NLS-1$
                    if (portNum > 0) {
                        Integer portID = Integer.parseInt(output.getPartValue("boundPort")); //$NON-NLS-1$
                        portSet.add(portID);
                    }
                }
            }
        }
        return portSet;
    }

    /**
     * Always sets the success message for code 0. For example, supportPorts {1, 2, 3} and
     * usedPorts {2} give rows portid=1 and portid=3; if every port is used, the result has no rows
     * but still reports success.
     */
    private Datainterface constructOutputData(Set<Integer> supportPorts, Set<Integer> usedPorts) {
        Datainterface outputData = new Datainterface();
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        outputData.setBussinessParams(new BussinessParams());
        Iterator<Integer> serIT = supportPorts.iterator();
        while (serIT.hasNext()) {
            // A RowParams is built on every pass, but it is attached to the output only when the
            // port is free.
            RowParams rowParams = new RowParams();
            int portid = (int) serIT.next();
            // 过滤掉已建关系的端口，只将可用端口返回前端
            if (!usedPorts.contains(portid)) {
                Param param = new Param("portid", String.valueOf(portid)); //$NON-NLS-1$
                rowParams.addParam(param);
                outputData.getBussinessParams().addRowParams(rowParams);
            }
        }
        return outputData;
    }

    /**
     * Query only, so no operation log is written.
     */
    @Override
    public boolean isNeedOperationlog() {
        return false;
    }

}
