/*
 * Decides whether a board supports a remote-device query type and, if it does, builds the result
 * bean with the ports that support it. Query type "154" maps to the FO attribute and every other
 * value maps to the CPE attribute.
 */
package com.huawei.nglct.nemgr.ngwdm.remotedevice;

import com.huawei.nglct.nelist.TEBoard;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;

import java.util.ArrayList;
import java.util.List;

public class TERemoteDeviceType {
    // 远端设备命令
    public static String W32PORT_ATTR_REMOTEDEVICE_CPE = "W32PORT_ATTR_REMOTEDEVICE_CPE";
    public static String     W32PORT_ATTR_REMOTEDEVICE_FO = "W32PORT_ATTR_REMOTEDEVICE_FO";

    /**
     * Asks TEGenCfgDataMgr whether the board's slot supports the given attribute name.
     */
    public static boolean isBoardSupportCertainType(int neid, TEBoard currentBoard, String Command) {
        return TEGenCfgDataMgr.getInstance().isSupportAttr(neid, currentBoard.getSlotID(), Command);
    }

    public static List<TERemoteDeviceBoardResBean> constructBoardRes(int neid, String queryType, TEBoard currentBoard) {
        String command = "";
        // A null queryType throws NullPointerException here.
        if (queryType.equals("154")) {
            command = W32PORT_ATTR_REMOTEDEVICE_FO;
        } else {
            command = W32PORT_ATTR_REMOTEDEVICE_CPE;
        }
        // The returned list holds one bean when the board supports the command; otherwise it is
        // empty.
        List<TERemoteDeviceBoardResBean> list = new ArrayList<TERemoteDeviceBoardResBean>();
        // 判断单板是否支持该远端设备类型
        if (isBoardSupportCertainType(neid, currentBoard, command)) {
            list.add(createBoardInfo(neid,queryType, command, currentBoard));
        }

        return list;
    }

    public static TERemoteDeviceBoardResBean createBoardInfo(int neid,String queryType, String command, TEBoard currentBoard) {
        // Ports are looked up by command and board type, not by slot.
        List<Integer> portList =  TEGenCfgDataMgr.getInstance().getAttrSupportCPPorts(neid, command, currentBoard.getBoardType());
        return new TERemoteDeviceBoardResBean(neid,queryType, currentBoard, portList);
    }
}
