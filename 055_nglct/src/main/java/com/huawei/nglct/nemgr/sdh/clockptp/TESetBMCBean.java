/*
 * Configures PTP clock parameters on an NE and renders one input row as a readable description.
 * getOperation adds the port not-slave and local-priority set commands to the subfunction when the
 * NE supports the PTP profile attribute, then leaves the building of operations to the superclass.
 * getDetailStr names the location from slot, subslot and port, then appends a label and value for
 * each PTP attribute the row carries. Labels are read from a clock_ptp resource file picked by the
 * language that TESysManagerBean reports when the class loads.
 */
package com.huawei.nglct.nemgr.sdh.clockptp;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

/**
 * Configure BMC Function
 */
public class TESetBMCBean extends TENEExplorerBean {
    /**
     * contant value indicate language
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * contant value indicate file position
     */
    private static final String CLOCKPTP_RES = "sdh" + File.separator + "res" + File.separator
            + "clock_ptp" + File.separator + "clockptp_" + LANGUAGE
            + ".ini";

    /**
     * contant value indicate local para
     */
    private static final int D0_PARA = 65535;

    /**
     * contant value indicate outer para
     */
    private static final int OUTER_PARA_1 = 1;

    /**
     * contant value indicate outer para
     */
    private static final int OUTER_PARA_2 = 2;

    /**
     * contant value indicate invalid value
     */
    private static final int INVALID_VALUE = 255;

    /**
     * @param neid
     *            neid
     * @param subFunc
     *            subFunc
     * @param inputData
     *            inputData
     * @param memeryData
     *            memeryData
     * @return operLis
     */
    @Override
    public ArrayList getOperation(final int neid, final SubFunc subFunc,
        final Datainterface inputData, final Datainterface memeryData) {

        // The extra mappings are added to the subFunc that super.getOperation receives, so they go
        // into the operations built for NEs with the PTP profile attribute.
        if (TESpecialAttrMgr.getInstance().isNESupport(neid,
                "TE_FUNC_NE_PTP_PROFILE",
                "TE_ATTR_SUPPORT_PTP_PROFILE")) {
            QxMapping vQxMapping = new QxMapping("NSCMD_CFG_SET_PTP_PORT_NOTSLAVE");
            subFunc.addQxMapping(vQxMapping);
            vQxMapping = new QxMapping("NSCMD_CFG_SET_PTP_LOCALPRIORITY");
            subFunc.addQxMapping(vQxMapping);
        }

        // For NEs without the attribute, the operations come from the superclass with the
        // subfunction unchanged.
        ArrayList<Operation> operLis = super.getOperation(neid, subFunc, inputData, memeryData);

        return operLis;

    }

    /**
     * @param rowparams
     *            rowparams value
     * @return string value
     */
    @Override
    public String getDetailStr(final RowParams rowparams) {
        // The resource path is fixed at class load as sdh/res/clock_ptp/clockptp_<language>.ini,
        // joined with the platform file separator.
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, CLOCKPTP_RES);

        StringBuffer operDesc = new StringBuffer();
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        // get local para
        int slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
        // The board type and name are looked up before the location check, even for a slot equal
        // to D0_PARA.
        int boardType = configurDataMgr.getBoardType(neid, slotid);
        String boardName = configurDataMgr.getBoardTypeName(neid, boardType);

        // A slot id equal to D0_PARA writes no location part, so the description starts with the
        // first attribute found.
        if (D0_PARA != slotid) {
            TENE ne = TENEListMgr.getInstance().getNE(neid);

            // outer time slots depend on the NE type
            int outerPara1 = OUTER_PARA_1;
            int outerPara2 = OUTER_PARA_2;
            // On NE type 77, the outer slots are 7 and 8 instead of 1 and 2.
            if (ne.getNEType() == 77) {
                outerPara1 = 7;
                outerPara2 = 8;
            }

            // On an outer slot, the port is labelled with the externalTime resource text followed
            // by the raw port number, not with a configured port name.
            if ((outerPara1 == slotid) || (outerPara2 == slotid)) {
                int subslotid = Integer.parseInt(rowparams.getParam("subslotid").getValue());

                // A subslot of 255 leaves out the subslot and sub-board part. For example, slot 1,
                // subslot 255, port 2 gives "1-<boardName>-<externalTime text>2 ".
                if (INVALID_VALUE != subslotid) {
                    int subboardType = configurDataMgr.getSubboardType(neid, slotid, subslotid);
                    String subboardName = configurDataMgr.getBoardTypeName(neid, subboardType);
                    String port = rowparams.getParam("port").getValue();
                    String portName = resourceUtil.getString("externalTime") + port;
                    operDesc.append(slotid).append("-").append(boardName).append("-")
                            .append(subslotid).append("-").append(subboardName).append("-")
                            .append(portName).append(" ");
                } else {
                    String port = rowparams.getParam("port").getValue();
                    String portName = resourceUtil.getString("externalTime") + port;
                    operDesc.append(slotid).append("-").append(boardName).append("-").append(portName)
                            .append(" ");
                }
            } else {
                // On other slots, the port name comes from the configuration, so the port value
                // must parse as an integer.
                int subslotid = Integer.parseInt(rowparams.getParam("subslotid").getValue());

                // For example, slot 3, subslot 0, port 5 gives
                // "3-<boardName>-0-<subboardName>-<configured name of port 5> ".
                if (INVALID_VALUE != subslotid) {
                    int subboardType = configurDataMgr.getSubboardType(neid, slotid, subslotid);
                    String subboardName = configurDataMgr.getBoardTypeName(neid, subboardType);
                    String port = rowparams.getParam("port").getValue();
                    String portName = configurDataMgr.getPortName(neid, slotid, boardType,
                            Integer.parseInt(port));
                    operDesc.append(slotid).append("-").append(boardName).append("-")
                            .append(subslotid).append("-").append(subboardName).append("-")
                            .append(portName).append(" ");
                } else {
                    String port = rowparams.getParam("port").getValue();
                    String portName = configurDataMgr.getPortName(neid, slotid, boardType,
                            Integer.parseInt(port));
                    operDesc.append(slotid).append("-").append(boardName).append("-").append(portName)
                            .append(" ");
                }
            }
        }

        // get timelevel
        Param param = rowparams.getParam("timelevel");

        // Each optional attribute is appended as "label:value " only when the row has that param;
        // absent params add nothing.
        if (null != param) {
            operDesc.append(resourceUtil.getString("timelevel")).append(":")
                    .append(param.getValue()).append(" ");
        }

        // get timeprecision
        param = rowparams.getParam("timeprecision");

        if (null != param) {
            operDesc.append(resourceUtil.getString("timeprecision")).append(":")
                    .append(param.getValue()).append(" ");
        }

        // get clocktype
        param = rowparams.getParam("clocktype");

        if (null != param) {
            // The clock type value is shown through the resource key clocktype_ followed by the
            // value, not as the raw value.
            operDesc.append(resourceUtil.getString("clocktype")).append(":")
                    .append(resourceUtil.getString("clocktype_" + param.getValue())).append(" ");
        }

        // get clockpri1
        param = rowparams.getParam("clockpri1");

        if (null != param) {
            operDesc.append(resourceUtil.getString("clockpri1")).append(":")
                    .append(param.getValue()).append(" ");
        }

        // get clockpri2
        param = rowparams.getParam("clockpri2");

        if (null != param) {
            operDesc.append(resourceUtil.getString("clockpri2")).append(":")
                    .append(param.getValue()).append(" ");
        }

        // get ptp not slave
        param = rowparams.getParam("W32PORT_ATTR_PTP_NOTSLAVE");

        if (null != param) {
            // The not-slave value is also translated through a resource key, built from the
            // attribute name, an underscore and the value.
            operDesc.append(resourceUtil.getString("W32PORT_ATTR_PTP_NOTSLAVE"))
                    .append(":")
                    .append(resourceUtil.getString("W32PORT_ATTR_PTP_NOTSLAVE_" + param.getValue()))
                    .append(" ");
        }

        // get ptp_local priority
        param = rowparams.getParam("W32PORT_ATTR_PTP_LOCALPRIORITY");

        if (null != param) {
            operDesc.append(resourceUtil.getString("W32PORT_ATTR_PTP_LOCALPRIORITY")).append(":")
                    .append(param.getValue()).append(" ");
        }

        // The result ends with a trailing space whenever anything was appended, and it is empty
        // for a D0_PARA slot with no attributes.
        return operDesc.toString();
    }
}
