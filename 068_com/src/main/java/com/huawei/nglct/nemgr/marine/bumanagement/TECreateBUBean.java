/*
 * Creates or modifies a BU from the first business row of the request. The row's parameters are
 * turned into a TEMarineBUPO, which goes to the BU data operation handler's update or create call.
 * In modify mode the existing BU is first fetched by name and its port objects are reused; in
 * create mode new objects are built and topology is told after a successful create. The PO is kept
 * in the buPO field so getDetailStr can describe it in the operation log. NE IDs from the request
 * are stored as real NE IDs taken from TENEListMgr, and are turned back into physical NE names
 * with getPhyNE when the log text is built.
 */
package com.huawei.nglct.nemgr.marine.bumanagement;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.marine.bumanagement.budataoperation.TEBUDataOperationInterface;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUE2EUtil;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEBUBondLinePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEBUPortPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineBUPO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * <p>
 * Description: 创建BU、修改BU业务类
 * </p>
 *
 */
public class TECreateBUBean extends TENEExplorerBean {

    /**
     * Holds the BU built by the latest performBussinessProcess call. getDetailStr reads it, and
     * while it is null the log detail holds only the BU name.
     */
    protected TEMarineBUPO buPO = null;

    /**
     * 创建BU、修改BU执行方法
     *
     * @param inputData
     *            入参数据
     * @param memeryData
     *            当前设定与配置
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // Any exception, such as a NumberFormatException from a non-numeric parameter, is logged
        // and turned into a null return. In that case setNeIdParams is skipped.
        try {
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;
            // 解析入参数据
            modifyInputParams();

            outputData = new Datainterface();
            TEBUDataOperationInterface buDataOperService = TEMarineBUUtil.getBUDataOperationHandler();
            // The same flag picks both how getNewBUPO builds the PO (query an existing BU or start
            // a new one) and which service call runs below.
            boolean isModify = isModify();
            buPO = getNewBUPO(isModify, buDataOperService);
            int resultCode = 0;
            // 判断是修改BU还是创建BU
            if (isModify) {
                // A result code of 0 means success; any other code becomes the error message set
                // below.
                resultCode = buDataOperService.updateBUInfo(buPO);
            } else {
                resultCode = buDataOperService.createBUInfo(buPO);
                // Topology is notified only after a successful create, never after a modify.
                if (resultCode == 0) {
                    // 创建成功后通知拓扑
                    TEMarineBUUtil.sendMessageToTopo(buPO);
                }
            }

            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(resultCode));

            // The flag is read from the first row only. A value of "0" turns off the operation log
            // for this call, while a missing parameter or any other value leaves isLogFlag
            // unchanged, since this method only ever clears it.
            Param isLogFlagParam = inputData.getBussinessParams().getRowParams(0)
                    .getParam("isLogFlag");
            if (isLogFlagParam != null && isLogFlagParam.getValue().equals("0")) {
                isLogFlag = false;
            }

            if (isLogFlag && isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        // This runs only on the normal path, because the catch block returns before reaching it.
        setNeIdParams();
        return outputData;
    }

    /**
     * Returns true only when the first row has a "modify" parameter equal to "1". Missing input,
     * no rows, no such parameter or any other value all mean create.
     */
    private boolean isModify() {
        boolean isModify = false;
        if (null == inputData || null == inputData.getBussinessParams()
                || 0 == inputData.getBussinessParams().getRowParamsCount()) {
            return isModify;
        }
        List<RowParams> rowList = inputData.getBussinessParams().getRowParamList();
        RowParams row = rowList.get(0);
        Param param = row.getParam("modify");
        if (null == param) {
            return isModify;
        }
        if ("1".equals(param.getValue())) {
            isModify = true;
        }
        return isModify;
    }

    /**
     * Without rows or without a "buname" parameter this returns an empty PO with no fields set,
     * and the caller still passes that PO to the create or update call.
     */
    private TEMarineBUPO getNewBUPO(boolean isModify, TEBUDataOperationInterface buDataOperService) {
        TEMarineBUPO buPO = new TEMarineBUPO();

        if (null == inputData || null == inputData.getBussinessParams()
                || 0 == inputData.getBussinessParams().getRowParamsCount()) {
            return buPO;
        }

        List<RowParams> rowList = inputData.getBussinessParams().getRowParamList();
        RowParams row = rowList.get(0);
        Param param = row.getParam("buname");
        if (null == param) {
            return buPO;
        }

        // 修改时按BU名称查询已有BU，创建时设置BU名称
        if (isModify) {
            List<TEMarineBUPO> buSet = new ArrayList<TEMarineBUPO>();
            // Only the first match is used. If the query fails or finds nothing, buPO stays the
            // new empty object without a name, and the fields below are still filled into it.
            int errCode = buDataOperService.queryBUInfoByName(row.getParam("buname").getValue(), buSet);
            if (errCode == 0 && null != buSet && !buSet.isEmpty()) {
                buPO = buSet.get(0);
            }
        } else {
            buPO.setBuName(param.getValue());
            // A newly created BU starts with a last operation time of "0".
            buPO.setLastOperTime("0");
        }

        // 设置类别
        param = row.getParam("type");
        // Missing parameters take defaults: type 0, MAC "", pressure 28 and primary line -1. A
        // value that is present but not numeric throws, and performBussinessProcess catches it.
        buPO.setType(null == param ? 0 : Integer.parseInt(param.getValue()));
        // 设置MAC地址
        param = row.getParam("macaddr");
        buPO.setMacAddr(null == param ? "" : param.getValue());
        // 设置压强
        param = row.getParam("pressure");
        buPO.setPressure(null == param ? 28
                : Integer.valueOf(param.getValue()).intValue());
        // 设置主用线路
        param = row.getParam("mainbridge");
        String tmpParamStr = null == param ? "-1" : param.getValue();
        buPO.setPrimaryLine(Integer.parseInt(tmpParamStr));
        // 设置端口信息
        Set<TEBUPortPO> buPortSet = new HashSet<TEBUPortPO>();
        // Ports A, B and C are always produced. Each reads parameters named with its lower-case
        // letter as a prefix, e.g. "abondslm" and "belecdir".
        TEBUPortPO buPort = setNewPortValue("A", buPO, row, isModify);
        buPortSet.add(buPort);
        buPort = setNewPortValue("B", buPO, row, isModify);
        buPortSet.add(buPort);
        buPort = setNewPortValue("C", buPO, row, isModify);
        buPortSet.add(buPort);
        // The port list is replaced by this three-element set, so in modify mode any other ports
        // of the queried BU do not stay on the PO.
        buPO.setPortList(buPortSet);
        // 设置绑定线
        Set<TEBUBondLinePO> bondLineSet = new HashSet<TEBUBondLinePO>();
        param = row.getParam("bindLines");
        if (null != param) {
            // The bond line list is also replaced outright; without a "bindLines" parameter the BU
            // gets an empty set.
            setBondLine(param, bondLineSet);
        }
        buPO.setBondLineList(bondLineSet);

        // 计算BU的E2E位置
        TEMarineBUUtil.calcBUE2EPos(buPO);
        return buPO;
    }

    private void setBondLine(Param param, Set<TEBUBondLinePO> bondLineSet) {
        String lineStr = param.getValue();
        String[] lines = lineStr.split(";");
        for (String line : lines) {
            String[] la = line.split(",");
            TEBUBondLinePO blpo = new TEBUBondLinePO();
            int lineID = Integer.parseInt(la[0]);
            int srcNEID = Integer.parseInt(la[1]);
            TENE tmpNe = TENEListMgr.getInstance().getNE(srcNEID);
            // An NE known to TENEListMgr is replaced by its real NE ID, and an unknown ID is kept
            // as given. getRealNEID differs here, because it drops unknown IDs.
            srcNEID = null == tmpNe ? srcNEID : tmpNe.getRealNEID();
            int snkNEID = Integer.parseInt(la[6]);
            tmpNe = TENEListMgr.getInstance().getNE(snkNEID);
            snkNEID = null == tmpNe ? snkNEID : tmpNe.getRealNEID();
            int bucontrolpoint = Integer.parseInt(la[12]);
            blpo.setLineId(lineID);
            blpo.setSrcNeID(srcNEID);
            blpo.setSnkNeID(snkNEID);
            blpo.setControlPart(bucontrolpoint);
            bondLineSet.add(blpo);
        }
    }

    /**
     * Fills one port from the row: bound SLM IDs, bound PFE name, power direction and earth flag.
     */
    private TEBUPortPO setNewPortValue(String portName, TEMarineBUPO buPO, RowParams row, boolean isModify) {
        TEBUPortPO buPort = null;
        // 修改时不重新生成新对象，从已有的buPO中去获得已有的port
        if (isModify) {
            // getBUPort never returns null, so a port absent from the queried BU is created here
            // with just its name.
            buPort = getBUPort(buPO.getPortList(), portName);
        } else {
            buPort = new TEBUPortPO();
            buPort.setPortName(portName);
        }
        // 设置端口绑定的SLM信息
        String slmStr = getRealNEID(row.getParam(portName.toLowerCase() + "bondslm"));
        // Stored as comma-separated real NE IDs, with "0" meaning no SLM is bound.
        buPort.setBondSLM(slmStr);
        // 设置绑定的PFE网元名称
        Param pfeNameParam = row.getParam(portName.toLowerCase() + "bondpfename");
        // The PFE is stored as an NE name rather than an ID; the "bondpfename" parameter is only
        // the fallback when the ID is not found.
        buPort.setBondPFE(getPFENeName(row.getParam(portName.toLowerCase() + "bondpfe"),
                null == pfeNameParam ? "" : pfeNameParam.getValue()));
        // 设置供电方向
        String tmpParamStr = null == row.getParam(portName.toLowerCase() + "elecdir") ? "0"
                : row.getParam(portName.toLowerCase() + "elecdir").getValue();
        // Power direction defaults to 0 and the earth flag defaults to 0, parsed as a short; a
        // non-numeric value throws.
        buPort.setElecDirection(Integer.parseInt(tmpParamStr));
        // 设置是否接“地”，默认为0
        tmpParamStr = null == row.getParam(portName.toLowerCase() + "isearth") ? "0"
                : row.getParam(portName.toLowerCase() + "isearth").getValue();
        buPort.setIsEarth(Short.parseShort(tmpParamStr));

        return buPort;
    }

    /**
     * Looks for an exact, case-sensitive name match. If the set is null, empty or lacks the name,
     * a new port carrying only that name is returned.
     */
    private TEBUPortPO getBUPort(Set<TEBUPortPO> buPortSet, String portName) {
        if (null != buPortSet && !buPortSet.isEmpty()) {
            for (TEBUPortPO tmpBuPort : buPortSet) {
                if (tmpBuPort.getPortName().equals(portName)) {
                    return tmpBuPort;
                }
            }
            TEBUPortPO buPort = new TEBUPortPO();
            buPort.setPortName(portName);
            return buPort;
        } else {
            TEBUPortPO buPort = new TEBUPortPO();
            buPort.setPortName(portName);
            return buPort;
        }
    }

    /**
     * <p>
     * Description: 把绑定的网元ID转换为逻辑网元ID
     * </p>
     *
     * @param param
     *            传入的入参
     * @return 转换后的绑定网元ID，以逗号为分隔
     */
    public String getRealNEID(Param param) {
        // A missing value or "-1" maps to "0". IDs with no known NE are dropped, so "5,9" where
        // only 5 is known returns just 5's real ID, and if none are known the result is "0".
        if (null == param || "-1".equals(param.getValue())) {
            return "0";
        }

        String[] bondNes = param.getValue().split(",");
        StringBuilder realNeIds = new StringBuilder("");
        for (int i = 0, len = bondNes.length; i < len; i++) {
            // Each entry must be a bare integer: "5, 9" throws on " 9" because the space is kept.
            // The output keeps the input order.
            int tmpNeid = Integer.parseInt(bondNes[i]);
            TENE ne = TENEListMgr.getInstance().getNE(tmpNeid);
            if (null != ne) {
                int realNeId = ne.getRealNEID();
                if (!"".equals(realNeIds.toString())) {
                    realNeIds.append(",");
                }
                realNeIds.append(String.valueOf(realNeId));
            }
        }

        if (realNeIds.length() == 0) {
            return "0";
        }

        return realNeIds.toString();
    }

    /**
     * Description: 获取对应上层BU业务网元名称
     *
     * @param param
     *            绑定的上层网元ID
     * @param bondPFEName
     *            找不到网元时使用的名称
     * @return 上层BU业务网元名称，若为SE，则设置为SE
     */
    private String getPFENeName(Param param, String bondPFEName) {
        // A missing value or "-1" gives "0", and "0" gives "SE". A known ID gives its NE name,
        // while an unknown ID gives the fallback. For example, unknown ID 12 with fallback "N1"
        // returns "N1", and with no name parameter the caller passes "".
        if (null == param || param.getValue().equals("-1")) {
            return "0";
        }

        if (param.getValue().equals("0")) {
            // 设置为SE，直接设置默认
            return "SE";
        }
        TENE ne = TENEListMgr.getInstance().getNE(Integer.parseInt(param.getValue()));
        if (ne == null) {
            return bondPFEName;
        }
        return ne.getNEName();
    }

    /**
     * Description: 根据入参拼接日志中的详细信息
     *
     * @param rowparams
     *            入参rowparams
     * @return 返回日志详细信息
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        // The row must carry "buname", since its value is read without a null check. The detail is
        // a run of resource labels with values: name, MAC, type and pressure, then the bound SLM
        // names for A/B/C, the bound PFE names for A/B/C, and the bond lines, with ";" between
        // groups.
        TEResourceUtil res = TEMarineBUE2EUtil.getBUE2EUtilInstance().getLogRes();
        StringBuilder logDetailSB = new StringBuilder(res.getString("BU_NAME"));
        Param param = rowparams.getParam("buname");
        logDetailSB.append(":").append(param.getValue()).append(",");

        if (null != buPO) {
            logDetailSB.append(res.getString("bumac")).append(":").append(buPO.getMacAddr()).append(",");
            logDetailSB.append(res.getString("butype")).append(":")
                    .append(TEMarineBUUtil.getBUTypeString(buPO.getType())).append(",");
            logDetailSB.append(res.getString("pressure")).append(":").append(buPO.getPressure()).append(";");
            logDetailSB.append(res.getString("bondslmunit")).append(",").append(res.getString("porta")).append(":");
            // The port list is read without a null check, which holds when getNewBUPO got past its
            // early returns.
            logDetailSB.append(getBondSLMNEName(buPO.getPortList(), "A")).append(";");
            logDetailSB.append(res.getString("portb")).append(":");
            logDetailSB.append(getBondSLMNEName(buPO.getPortList(), "B")).append(";");
            logDetailSB.append(res.getString("portc")).append(":");
            logDetailSB.append(getBondSLMNEName(buPO.getPortList(), "C")).append(";");
            logDetailSB.append(res.getString("bondpfeunit")).append(",").append(res.getString("porta")).append(":");
            logDetailSB.append(getBondPFENEName(buPO.getPortList(), "A")).append(";");
            logDetailSB.append(res.getString("portb")).append(":");
            logDetailSB.append(getBondPFENEName(buPO.getPortList(), "B")).append(";");
            logDetailSB.append(res.getString("portc")).append(":");
            logDetailSB.append(getBondPFENEName(buPO.getPortList(), "C")).append(";");
            // Bond lines are printed in HashSet iteration order, so their order in the log is not
            // fixed.
            String bondLineInfo = getBondLineInfo(buPO.getBondLineList());
            logDetailSB.append(res.getString("bondLine")).append(":");
            logDetailSB.append(bondLineInfo);
        }

        return logDetailSB.toString();
    }

    /**
     * Returns "-" for a null or empty set. Otherwise each entry is prefixed with ",", and
     * substring(1) removes the first comma, so "x" and "y" give "x,y".
     */
    private String getBondLineInfo(Set<TEBUBondLinePO> bondLineList) {
        StringBuilder info = new StringBuilder();
        if (null == bondLineList || bondLineList.size() == 0) {
            return "-";
        }

        for (TEBUBondLinePO bondline : bondLineList) {
            info.append(",").append(getBondLineStr(bondline));
        }

        return info.substring(1);
    }

    /**
     * If the port is not found, or its SLM value is "", "-1" or "0", the result is "-". Otherwise
     * each stored ID becomes a physical NE name and unknown IDs are skipped, so when none are
     * known the result is "" rather than "-".
     */
    private String getBondSLMNEName(Set<TEBUPortPO> buPortList, String portName) {
        String bondNeStrings = "";
        for (TEBUPortPO buPort : buPortList) {
            if (portName.equals(buPort.getPortName())) {
                bondNeStrings = buPort.getBondSLM();
                break;
            }
        }

        StringBuilder bondNeStr = new StringBuilder("");
        if (bondNeStrings.equals("") || bondNeStrings.equals("-1") || bondNeStrings.equals("0")) {
            bondNeStr.append("-");
        } else {
            String[] bondNeIDs = bondNeStrings.split(",");
            for (int i = 0; i < bondNeIDs.length; i++) {
                TENE ne = TENEListMgr.getInstance().getPhyNE(Integer.parseInt(bondNeIDs[i]));
                if (null != ne) {
                    if (!bondNeStr.toString().equals("")) {
                        bondNeStr.append(",");
                    }
                    bondNeStr.append(ne.getNEName());
                }
            }
        }
        return bondNeStr.toString();
    }

    /**
     * If the port is not found, or its stored PFE is "" or "0", the result is "-". Any other
     * value, including "SE" or a fallback name, is returned as stored.
     */
    private String getBondPFENEName(Set<TEBUPortPO> buPortList, String portName) {
        String bondNeStrings = "";
        for (TEBUPortPO buPort : buPortList) {
            if (portName.equals(buPort.getPortName())) {
                bondNeStrings = buPort.getBondPFE();
                break;
            }
        }

        if (bondNeStrings.equals("") || bondNeStrings.equals("0")) {
            bondNeStrings = "-";
        }
        return bondNeStrings;
    }

    private String getBondLineStr(TEBUBondLinePO bondline) {
        int srcNEID = bondline.getSrcNeID();
        TENE ne = TENEListMgr.getInstance().getPhyNE(srcNEID);
        String bondLineStr = "";
        if (null == ne) {
            bondLineStr += (0 != srcNEID && -1 != srcNEID ? "UNKNOWN-" : "");
        } else {
            bondLineStr += ne.getNEName() + "-";
        }
        int snkNEID = bondline.getSnkNeID();
        ne = TENEListMgr.getInstance().getPhyNE(snkNEID);
        if (null == ne) {
            bondLineStr += (0 != snkNEID && -1 != snkNEID ? "UNKNOWN-" : "");
        } else {
            bondLineStr += ne.getNEName() + "-";
        }
        bondLineStr += bondline.getLineId();
        return bondLineStr;
    }
}
