/*
 * Post-processes the reply to a virtual-port mapping query from a network element. handleMessage
 * first runs refreshDynPortCache, which rewrites each numeric path in the raw service-map replies
 * with its converted value and registers each reported virtual port as a logical port. After that
 * come the inherited handling, the dbprocess hook and refactorDataInterface. refactorDataInterface
 * adds display fields to every output row: port type, port names, level or bandwidth, a readable
 * mapping path, and an "isAddFlag" of "0". It then sorts the rows on vPort. On boards in EOO board
 * mode 176, paths of ports 201 to 232 are replaced from the port's mode and shown with ODU names.
 */
package com.huawei.nglct.nemgr.ngwdm.vportmapping;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.trans.gnlcfg.fservice.workmode.TEGetBoardMode;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEQueryVPortMappingMsg extends TECommonWriteLogBean {
    /**
     * Rows whose vPortType equals this value get a bandwidth and no level; all other rows get a
     * level and no bandwidth.
     */
    private static final String ETHVALUE = "3"; // eth:3

    private static final int EOO_MODE = 176;

    @Override
    public int getTimeOut() {
        return 60;
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // Paths are converted and logical ports registered before the inherited handleMessage runs
        // on the same operation list.
        refreshDynPortCache(operationList);
        super.handleMessage(neid, operationList, subfunc);
        dbprocess();
        refactorDataInterface();
    }

    /**
     * Empty hook, called after the inherited handling and before the output rows are reshaped;
     * subclasses may override it.
     */
    protected void dbprocess() {

    }

    protected String getVPPortName(int slotID, int phyPort) {
        TEConfigurationDataMgr cfMgr = TEConfigurationDataMgr.getInstance();
        return cfMgr.getPortName(neid, slotID, phyPort);
    }

    /**
     * Needs outputData to be filled already and changes its rows in place.
     */
    private void refactorDataInterface() {
        // 加命名
        BussinessParams bus = outputData.getBussinessParams();
        TEConfigurationDataMgr cfgMgr = TEConfigurationDataMgr.getInstance();
        Map<String, String> portModeMap = null;
        Map<String, String> map = null;
        int slotid = -1;
        boolean isSupportEOOMode = false;
        int boardMode = -1;
        // The EOO settings come from the slotid in the first input row; without that row or param,
        // portModeMap stays null and no path is replaced from a port mode.
        if (inputData.getBussinessParams().getRowParamsCount() > 0
            && null != inputData.getBussinessParams().getRowParams(0).getParam("slotid")) {
            slotid = Integer.valueOf(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
            isSupportEOOMode =
                TESpecialAttrMgr.getInstance().isCPSupport(neid, slotid, "TE_FUNC_CFG_WDM_PM",
                    "ATTR_OTN_SUPPORT_BOARDMODE_EOOMODE");
            if (isSupportEOOMode) {
                boardMode = TEGetBoardMode.getBoardMode(neid, slotid);
                if (boardMode == EOO_MODE) {
                    // Same port-mode-to-path table that TEGetValidODUkResource uses for its EOO
                    // path rows.
                    map = new HashMap<>();
                    map.put("1","4353");
                    map.put("261","1409");
                    map.put("512","1665");
                    map.put("2560","4609");
                    map.put("65535","65535");
                    portModeMap = TEGetBoardMode.getLPPortAndPortMode(neid,slotid);
                }
            }
        }

        // The row count is read once; the loop only adds params to existing rows, so it stays
        // valid.
        for (int i = 0, len = bus.getRowParamsCount(); i < len; i++) {
            RowParams row = bus.getRowParams(i);
            Param tempParam = row.getParam("vPortType");
            // Each optional field is handled only when present and non-empty, so rows can carry
            // any subset of vPortType, vPort, phyPort and path.
            if (tempParam != null && !"".equals(tempParam.getValue())) {
                Param param = new Param();
                param.setName("portType");
                param.setValue(TEVirtualPortUtil.getPortType(Integer.valueOf(tempParam.getValue())));
                row.addParam(param);
            }

            tempParam = row.getParam("vPort");
            if (tempParam != null && !"".equals(tempParam.getValue())) {
                Param param = new Param();
                param.setName("vPortName");
                // The name uses the row's own slotid, not the slot from the input, so every row
                // with a vPort must carry a numeric slotid.
                param.setValue(getVPPortName(Integer.valueOf(row.getParam("slotid").getValue()),
                    Integer.valueOf(tempParam.getValue())));
                row.addParam(param);
            }

            tempParam = row.getParam("phyPort");
            if (tempParam != null && !"".equals(tempParam.getValue())) {
                // Only ports 201 to 232 are remapped, and portModeMap is only loaded when the
                // board mode is EOO_MODE. Example: port 205 in mode "261" gets path "1409".
                if (isSupportEOOMode && null != portModeMap && Integer.valueOf(tempParam.getValue()) > 200
                    && Integer.valueOf(tempParam.getValue()) < 233) {
                    String portMode = portModeMap.get(tempParam.getValue());
                    String tempPath = getPath(portMode,map);
                    Param pathParam = row.getParam("path");
                    // An unmapped mode leaves the reported path unchanged, as does a row with no
                    // path param.
                    if (pathParam !=null && !tempPath.equals("65535")) {
                        pathParam.setValue(tempPath);
                    }
                }
                Param param = new Param();
                param.setName("phyPortName");
                param.setValue(cfgMgr.getPortName(neid, Integer.valueOf(row.getParam("slotid").getValue()),
                    Integer.valueOf(tempParam.getValue())));
                row.addParam(param);
            }

            // portType vPortType path
            tempParam = row.getParam("path");
            if (tempParam != null && !"".equals(tempParam.getValue())) {
                int timeSlots = Integer.valueOf(row.getParam("timeSlots").getValue());
                // A zero count is shown as "-", but the numeric 0 is still passed to getCapacity
                // below.
                if (timeSlots == 0) {
                    row.getParam("timeSlots").setValue("-");
                }

                //ETH 为vodu级别
                String portValue = row.getParam("vPortType").getValue();
                Param param;
                if (ETHVALUE.equals(portValue)) {

                    param = new Param();
                    param.setName("level");
                    param.setValue("-");
                    row.addParam(param);

                    param = new Param();
                    param.setName("bandWidth");
                    param.setValue(TEVirtualPortUtil.getCapacity(Integer.valueOf(row.getParam("vPortType").getValue()),
                        Integer.valueOf(tempParam.getValue()), timeSlots));
                    row.addParam(param);
                    //SDH 为 vc级别
                } else {
                    param = new Param();
                    param.setName("level");
                    param.setValue(TEVirtualPortUtil.getCapacity(Integer.valueOf(row.getParam("vPortType").getValue()),
                        Integer.valueOf(tempParam.getValue()), timeSlots));
                    row.addParam(param);

                    param = new Param();
                    param.setName("bandWidth");
                    param.setValue("-");
                    row.addParam(param);
                }
                // The path is parsed again here, so it includes any EOO replacement made above.
                int path = Integer.parseInt(row.getParam("path").getValue());
                int phyPort = Integer.parseInt(row.getParam("phyPort").getValue());
                String phyPortName =
                    cfgMgr.getPortName(neid, Integer.valueOf(row.getParam("slotid").getValue()), phyPort);
                param = new Param();
                param.setName("mappingPath");
                param.setValue(getMapPathValue(phyPortName, path));
                if (isSupportEOOMode && EOO_MODE == boardMode) {
                    // In EOO mode the display form is replaced; e.g. a port named P with path 1665
                    // shows "P-ODU2:1", and a path missing from the table shows "PUNKNOWN".
                    param.setValue(convertOdukpathShow(phyPortName, path));
                }
                row.addParam(param);

                param = new Param();
                param.setName("path");
                // Writes the path back as a plain decimal string, so a value such as "042" becomes
                // "42".
                param.setValue(String.valueOf(path));
                row.addParam(param);

                //是否可删除
                param = new Param();
                param.setName("isAddFlag");
                param.setValue("0");
                row.addParam(param);
            }
        }

        int outrowcount = outputData.getBussinessParams().getRowParams().length;
        // Sorting is skipped when there are no output rows.
        if (outrowcount > 0) {
            outputData.getBussinessParams().sortRowParamsInt("vPort");
        }
    }

    protected String getPath(String portMode, Map<String, String> filterMap) {
        String tempPath = "65535";
        tempPath = filterMap.get(portMode)==null ? tempPath : filterMap.get(portMode);
        return tempPath;
    }

    /**
     * Builds the EOO display text by appending the ODU suffix for one of the four known paths to
     * the port name, or "UNKNOWN" for any other path.
     */
    public String convertOdukpathShow(String portName, int path) {
        Map<Integer, String> map = new HashMap<>();
        map.put(4353, "-ODU0:1");
        map.put(1409, "-ODU1:1");
        map.put(1665, "-ODU2:1");
        map.put(4609, "-ODUflex:1");
        return map.get(path) == null ? portName + "UNKNOWN" : portName + map.get(path);
    }

    /**
     * Joins the port name and the path's display text with a colon.
     */
    private String getMapPathValue(String portName, int path) {
        String showPath = TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(path);
        return portName + ":" + showPath;
    }

    /**
     * Only operations named NSCMD_CFG_GET_PORT_SERVICEMAP are handled. The board type comes from
     * the slotid input of each operation and decides how its paths are converted.
     */
    private void refreshDynPortCache(List<Operation> opers) {
        String path;
        for (Operation oper : opers) {
            if (!"NSCMD_CFG_GET_PORT_SERVICEMAP".equals(oper.getName())) {
                continue;
            }
            int bdType = TEConfigurationDataMgr.getInstance().getBoardType(neid,
                Integer.valueOf(oper.getInput().getPartValue("slotid")));
            boolean isSupportFlexrate =
                TESpecialAttrMgr.getInstance().isCPSupportByType(bdType, "TE_FUNC_CFG_WDM_UNIT",
                    "PORT_ATTR_SURPPORT_FLEXRATE");
            boolean isSpecialSpeedMode =
                TESpecialAttrMgr.getInstance().isCPSupportByType(bdType, "TE_FUNC_CFG_WDM_UNIT",
                    "ATTR_SUPPORT_SPECIAL_SPEEDMODE");
            for (int i = 0, len = oper.getOutputCount(); i < len; i++) {
                Output output = oper.getOutput(i);
                // Only outputs whose first fault code is "0" are processed; the others keep their
                // original values.
                if (String.valueOf(0).equals(output.getFault(0).getCode())) {
                    Part pathPart = output.getPart("path");
                    path = pathPart.getValue();
                    // A non-numeric path is left as it is and logged with the whole operation
                    // list, and no logical port is added for that output.
                    if (StringUtil.getInteger(path) != null) {
                        // Boards with flexrate or special speed mode support use the overload that
                        // also receives the output and neid.
                        if (!isSupportFlexrate && !isSpecialSpeedMode) {
                            pathPart.setValue(String.valueOf(TEVirtualPortUtil.convertNEPathToNMPath(bdType,
                                Integer.valueOf(path))));
                        } else {
                            pathPart.setValue(String.valueOf(TEVirtualPortUtil.convertNEPathToNMPath(bdType,
                                Integer.valueOf(path), output, neid)));
                        }

                        // The logical port is registered under the slot and vPort from this
                        // output, not from the operation input.
                        int slotID = Integer.valueOf(output.getPartValue("slotid"));
                        int port = Integer.valueOf(output.getPartValue("vPort"));
                        int portLevel = TEVirtualPortUtil
                            .getPortSpeedLevelByVPortType(Integer.valueOf(output.getPartValue("vPortType")));
                        int portType =
                            "SDH".equals(TEVirtualPortUtil.getPortType(Integer.valueOf(output.getPartValue("vPortType")))) ? 1
                            : 255;
                        TEConfigurationDataMgr.getInstance().addLogicPort(neid, slotID, port, portType, portLevel);

                    } else {
                        TELogFactory.getNormalLogger().error("TEQueryVPortMappingMsg get path error! opers:{}",
                            TECommuNEMgr.printOperation(opers));
                    }
                }
            }
        }
    }
}
