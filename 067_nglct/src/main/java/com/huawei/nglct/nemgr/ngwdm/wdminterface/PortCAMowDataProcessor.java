/*
 * Fills a row's "portCam" param with the allowed values of the W32PORT_ATTR_PORTCAM attribute,
 * looked up from the attribute range manager. The lookup key is built from the slot's board type,
 * the NE host version, the port, the path and, when one is found, the board mode. Rows whose
 * W32PORT_ATTR_PORTCAM param is missing, null, empty or "/" are left unchanged. getNeVersion gives
 * the numeric version used in that key.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.gencfg.frame.attrvaluernge.MatchData;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.trans.gnlcfg.frame.attrdes.valuerange.TEGnlAttrRangeMgr;

import java.util.List;

public class PortCAMowDataProcessor implements WdmInterfaceRowDataProcessorIF {

    /**
     * Param key that both gates the row and names the attribute whose value range is looked up.
     */
    private static final String W32PORT_ATTR_PORTCAM = "W32PORT_ATTR_PORTCAM";

    @Override
    public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition) {

        // portCam 为空、“”或“/”时不处理
        RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);
        if (null == rowParams.getParam(W32PORT_ATTR_PORTCAM)
                || null == rowParams.getParam(W32PORT_ATTR_PORTCAM).getValue()
                || "".equals(rowParams.getParam(W32PORT_ATTR_PORTCAM).getValue())
                || "/".equals(rowParams.getParam(W32PORT_ATTR_PORTCAM).getValue())) {
            return;
        }
        // The port, slotid and path params must hold decimal integers, or Integer.parseInt throws
        // NumberFormatException.
        String portStr = rowParams.getParam("port").getValue();
        String slotidStr = rowParams.getParam("slotid").getValue();
        String pathStr = rowParams.getParam("path").getValue();
        int slotID = Integer.parseInt(slotidStr);
        int portID = Integer.parseInt(portStr);
        int pathID = Integer.parseInt(pathStr);

        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
        // If the range manager has no entry for this attribute, the row is left without a
        // "portCam" param.
        boolean isContain = TEGnlAttrRangeMgr.getInstance().isContainAttrID(W32PORT_ATTR_PORTCAM);
        if (isContain) {
            // 插入matchParam
            MatchData data = new MatchData();
            data.setBoardType(boardType);
            // The long from getNeVersion is cast to int, so "1.2.3" becomes 123 in the match data.
            data.setNeVersion((int) getNeVersion(neid));
            data.setPortid(portID);
            data.setPathid(pathID);

            int boardMode = ServiceTypeRowDataProcessor.getBoardMode(neid, slotID);
            // A board mode of -1 adds no "boardmode" match param, so the lookup then uses only
            // board type, version, port and path.
            if (boardMode != -1) {
                data.addMacthParam("boardmode", String.valueOf(boardMode));
            }
            List<Integer> portCamList = TEGnlAttrRangeMgr.getInstance()
                    .getAttrValueRageByList(W32PORT_ATTR_PORTCAM, data);
            if (portCamList != null) {
                // List.toString gives "[1, 2, 3]"; stripping the first and last characters and all
                // spaces gives "1,2,3", and an empty list gives "".
                String temp = portCamList.toString();
                rowParams.addParam("portCam", temp.substring(1, temp.length() - 1).replaceAll(" ", ""));
            }
        }
    }

    /**
     * Removes every dot from the NE's host version and parses the rest as a long, so "5.51.01"
     * gives 55101; any other non-digit character makes Long.parseLong throw NumberFormatException.
     */
    protected static long getNeVersion(int neID) {
        TENE neObj = TENEListMgr.getInstance().getNE(neID);
        String neVersion = neObj.getHostVersion();
        long version = Long.parseLong(neVersion.replace(".", ""));
        return version;
    }

}
