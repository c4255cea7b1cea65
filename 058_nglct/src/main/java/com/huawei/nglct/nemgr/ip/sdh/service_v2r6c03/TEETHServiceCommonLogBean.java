/*
 * Builds the operation-log text for Ethernet VLAN service operations on a board and passes it to
 * the shared log writer. writeLog wraps a TEWriteLogCommonImpl whose description comes from
 * operationVLANDescribtion. That description joins the board slot and type name, the source and
 * sink port names, and the VLAN values taken from the request rows. Its labels come from a
 * language-specific ini resource. The description reads slotID, srcPort and snkPort from this bean
 * rather than from the log call's arguments, so they must be assigned before logging.
 */
package com.huawei.nglct.nemgr.ip.sdh.service_v2r6c03;

import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public abstract class TEETHServiceCommonLogBean extends TENEExplorerBean {
    /**
     * These start at -1. The description uses whatever values are here when writeLog runs.
     */
    protected int slotID = -1;
    protected int srcPort = -1;
    protected int snkPort = -1;

    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String username, String userIP,
                         Datainterface outputData) {
        // The anonymous subclass overrides only the description. The rest of the log record is
        // written by TEWriteLogCommonImpl from the arguments passed through unchanged.
        new TEWriteLogCommonImpl() {

            @Override
            public String getOperationDescribtion() {
                return TEETHServiceCommonLogBean.this.operationVLANDescribtion();
            }
        }.writeLog(neid, subfunc, inputData, username, userIP, outputData);

    }

    public String operationVLANDescribtion() {
        StringBuffer operDesc = new StringBuffer();
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        // neid and inputData in this method are the bean's own fields, not writeLog's parameters.
        // The board in slotID supplies the type used to look up its display name.
        int boardType = configurDataMgr.getBoard(neid, slotID).getBoardType();
        String boardName = configurDataMgr.getBoardTypeName(neid, boardType);

        String srcPortName = "";
        // Port numbers from 32768 up are VC trunks counted from 0. For example, 5 gives PORT5 and
        // 32770 gives VCTRUNK2.
        if (32768 > srcPort) {
            srcPortName = "PORT" + srcPort;
        } else {
            srcPortName = "VCTRUNK" + (srcPort - 32768);
        }
        String snkPortName = "";
        if (32768 > snkPort) {
            snkPortName = "PORT" + snkPort;
        } else {
            snkPortName = "VCTRUNK" + (snkPort - 32768);
        }

        // The path is ip/sdh/, then the resource profile path, then
        // service/ethernetInfo_<language>.ini, so the labels follow the current system language.
        StringBuffer filePath = new StringBuffer();
        filePath
                .append("ip")
                .append(File.separator)
                .append("sdh")
                .append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("service")
                .append(File.separator)
                .append("ethernetInfo_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");

        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);

        operDesc.append(res.getString("board")).append(":").append(slotID + "-" + boardName + ",")
                .append(res.getString("srcPort")).append(":").append(srcPortName + ",")
                .append(res.getString("snkPort")).append(":").append(snkPortName);

        // Whether each VLAN column is logged is decided from the first row alone. Later rows are
        // then read for every column chosen here.
        RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
        String operationLog1 = "";
        String operationLog2 = "";
        String operationLog3 = "";
        String operationLog4 = "";

        // 65535, "-" and "" mark an unset VLAN, and such a column gets no label; ranges and lists
        // such as "1-10,20" are logged as text.
        if (null != rowParams.getParam("srcCVlan")
                && isVlanSet(rowParams.getParam("srcCVlan").getValue())) {
            operationLog1 = "," + res.getString("src_CVlan") + ":";
        }

        if (null != rowParams.getParam("snkCVlan")
                && isVlanSet(rowParams.getParam("snkCVlan").getValue())) {
            operationLog2 = "," + res.getString("snk_CVlan") + ":";
        }

        if (null != rowParams.getParam("srcSVlan")
                && isVlanSet(rowParams.getParam("srcSVlan").getValue())) {
            operationLog3 = "," + res.getString("src_SVlan") + ":";
        }

        if (null != rowParams.getParam("snkSVlan")
                && isVlanSet(rowParams.getParam("snkSVlan").getValue())) {
            operationLog4 = "," + res.getString("snk_SVlan") + ":";
        }

        // len is the step through the rows. If row 1's snkPort and srcPort equal this bean's
        // srcPort and snkPort, the rows are treated as forward and reverse pairs: len becomes 2,
        // and serviceDirection1 is appended at the end. For example, with srcPort 1 and snkPort
        // 32769, a row 1 with srcPort 32769 and snkPort 1 gives len 2.
        int len = 1;
        if (len < inputData.getBussinessParams().getRowParamsCount()) {
            RowParams rowParams2 = inputData.getBussinessParams().getRowParams(1);
            if (srcPort == Integer.parseInt(rowParams2.getParam("snkPort").getValue())
                    && snkPort == Integer.parseInt(rowParams2.getParam("srcPort").getValue())) {
                ++len;
            }
        }

        StringBuffer operationLog1Buffer = new StringBuffer(operationLog1);
        StringBuffer operationLog2Buffer = new StringBuffer(operationLog2);
        StringBuffer operationLog3Buffer = new StringBuffer(operationLog3);
        StringBuffer operationLog4Buffer = new StringBuffer(operationLog4);
        String srcCVlan = "";
        String snkCVlan = "";
        String srcSVlan = "";
        String snkSVlan = "";
        int size = inputData.getBussinessParams().getRowParamsCount() - 1;

        // Each chosen column gets one comma-prefixed value per visited row. With 4 rows and len 2,
        // only rows 0 and 2 are read.
        for (int index = 0; index <= size; index = index + len) {
            RowParams rowParams1 = inputData.getBussinessParams().getRowParams(index);
            if (!"".equals(operationLog1)) {
                srcCVlan = rowParams1.getParam("srcCVlan").getValue();
                operationLog1Buffer.append(",").append(srcCVlan);
            }
            if (!"".equals(operationLog2)) {
                snkCVlan = rowParams1.getParam("snkCVlan").getValue();
                operationLog2Buffer.append(",").append(snkCVlan);
            }
            if (!"".equals(operationLog3)) {
                srcSVlan = rowParams1.getParam("srcSVlan").getValue();
                operationLog3Buffer.append(",").append(srcSVlan);
            }
            if (!"".equals(operationLog4)) {
                snkSVlan = rowParams1.getParam("snkSVlan").getValue();
                operationLog4Buffer.append(",").append(snkSVlan);
            }
        }
        operationLog1 = operationLog1Buffer.toString();
        operationLog2 = operationLog2Buffer.toString();
        operationLog3 = operationLog3Buffer.toString();
        operationLog4 = operationLog4Buffer.toString();
        // A buffer reads like ",label:,100,200". Replacing the first ":," with ":" drops the comma
        // before the first value, giving ",label:100,200". Columns that were not chosen stay
        // empty.
        operDesc.append(operationLog1.replaceFirst(":,", ":")).append(operationLog2.replaceFirst(":,", ":"))
                .append(operationLog3.replaceFirst(":,", ":")).append(operationLog4.replaceFirst(":,", ":"));
        if (2 == len) {
            operDesc.append(",").append(res.getString("serviceDirection1"));
        }

        return operDesc.toString();
    }

    /**
     * The comparison is on exact strings, so a value is unset only when it is one of those three
     * texts.
     */
    private static boolean isVlanSet(String vlan) {
        return !"".equals(vlan) && !"-".equals(vlan) && !"65535".equals(vlan);
    }

}
