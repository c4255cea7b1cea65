/*
 * Filters the OTN overhead-transparency values offered for one row of an OTU port table.
 * specialProcessRowData reads slotid, port and path from the row and looks up the board type. It
 * goes on only when the attribute has a registered value range and the board type supports the
 * named capability. It then fills a MatchData with board type, NE version, port and path, asks the
 * managed-object service for the port's cSignalType and adds it as the "portype" match key. The
 * range manager's filtered values are written back into the row as a comma-separated "OtnohTrans"
 * parameter.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.gencfg.frame.attrvaluernge.MatchData;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.servicemgr.TEServiceCenter;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.gnlcfg.frame.attrdes.valuerange.TEGnlAttrRangeMgr;

import java.util.List;

/**
 * OTU单板OTNOHTrans rowData 处理类，过滤rowData中OTNOHTrans支持的取值
 */
public class TEOtnOHTransRowDataProcessor implements WdmInterfaceRowDataProcessorIF {

    public TEOtnOHTransRowDataProcessor() {
    }

    @Override
    public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition) {
        RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);

        // Rows with no W32PORT_ATTR_OTN_OHTRANS parameter, or with a null or empty value, are left
        // untouched; the steps below assume port, slotid and path exist and are numeric, otherwise
        // parseInt throws NumberFormatException.
        if ((null == rowParams.getParam("W32PORT_ATTR_OTN_OHTRANS")) || (null == rowParams.getParam("W32PORT_ATTR_OTN_OHTRANS").getValue()) || "".equals(rowParams.getParam("W32PORT_ATTR_OTN_OHTRANS").getValue())) {
            return;
        }
        String portStr = rowParams.getParam("port").getValue();
        String slotidStr = rowParams.getParam("slotid").getValue();
        String pathStr = rowParams.getParam("path").getValue();
        int slotID = Integer.parseInt(slotidStr);
        int portID = Integer.parseInt(portStr);
        int pathID = Integer.parseInt(pathStr);
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
        boolean isContain = TEGnlAttrRangeMgr.getInstance().isContainAttrID("W32PORT_ATTR_OTN_OHTRANS");

        if (isContain) {
            boolean isCPSupport = TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, "TE_FUNC_CFG_WDM_OPPG", "OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_LINE_OR_CLIENT_SWITCH");

            if (isCPSupport) {
                MatchData data = new MatchData();
                data.setBoardType(boardType);
                // getNeVersion returns a long built from all the digits of the host version; the
                // cast keeps only its low 32 bits.
                data.setNeVersion((int) getNeVersion(neid));
                data.setPortid(portID);
                data.setPathid(pathID);
                //根据neid、槽位号和端口号构造端口对象，pathid固定为255
                int subrackid = TEBoardUtil.getRelativeShelfID(slotID);
                TETransPort port;
                Param[] params = rowParams.getParam();
                Param portParam = Datainterface.getParam(params, "port");

                if (portParam != null) {
                    // The port object is always built with path 255, whatever the row's path; the
                    // row's path is used only in the MatchData.
                    port = new TETransPort(neid, subrackid, slotID, 255, Integer.valueOf(portParam.getValue()));
                    filterOtnOhTranstype(data, port, "cSignalType", rowParams);
                }
            }
        }
    }

    private void filterOtnOhTranstype(MatchData data, TETransPort port, String attrID, RowParams rowParams) {
        Param[] params = rowParams.getParam();
        Param portParam = Datainterface.getParam(params, "port");

        if (portParam != null) {
            // If the port cannot be found, the method returns without writing OtnohTrans, so the
            // row keeps its original values.
            Result<TETransPort> result = TEServiceCenter.getTEMOService().getPortByNO(port);

            if (result.isFailed() || (result.getResultObj() == null)) {
                return;
            }

            Result<String> res = result.getResultObj().getDynamicAttr(attrID);

            if (res.isSucess() && (res.getResultObj() != null)) {
                // Without a signal type the match uses only board type, version, port and path.
                data.addMacthParam("portype", res.getResultObj());
            }
        }

        List<Integer> fecType = TEGnlAttrRangeMgr.getInstance().getAttrValueRageByList("W32PORT_ATTR_OTN_OHTRANS", data);

        //获取到过滤后支持的值，将不支持的值过滤掉
        String temp;

        if (fecType != null) {
            temp = fecType.toString();
            // List.toString gives "[1, 7, 8]"; stripping the brackets and spaces stores "1,7,8",
            // and an empty list stores an empty string.
            rowParams.addParam("OtnohTrans", temp.substring(1, temp.length() - 1).replaceAll(" ", ""));
        } else {
            // A null range leaves the row unchanged and is only logged.
            TELogFactory.getNormalLogger().error("Exception:OtnohTrans is null !slotid:" + port.getSlotid() + " port:" + port.getPortid());
        }
    }

    protected static long getNeVersion(int neID) {
        TENE neObj = TENEListMgr.getInstance().getNE(neID);
        // Assumes the NE exists and has a host version; a null NE or version throws.
        String neVersion = neObj.getHostVersion();
        // Dots are removed before parsing, so "8.20.1" becomes 8201; any other non-digit character
        // makes parseLong throw NumberFormatException.
        long version = Long.parseLong(neVersion.replace(".", ""));
        return version;
    }
}
