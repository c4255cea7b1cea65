/*
 * Pairs a local board with the remote board types it can link to, for one NE and one remote-device
 * query type. The four-argument constructor wraps the local board with its port list. It derives
 * the remote list from the board type's ATTR_REMOTEDEVICE_SUPPORT_BOARD_PORT special attribute,
 * which it parses as semicolon-separated type:ports items.
 */
package com.huawei.nglct.nemgr.ngwdm.remotedevice;

import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrDescrip;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.ArrayList;
import java.util.List;

public class TERemoteDeviceBoardResBean {
    // 对端单板保存来源网元neid,remoteType
    private int neid = -1;
    private String remoteType;

    // 当前端单板对应的本端端口列表
    private TERemoteDeviceBoard localBoard = null;

    // 对端单板列表
    private List<TERemoteDeviceBoard> remoteBoardList = new ArrayList<TERemoteDeviceBoard>();

    public int getNeid() {
        return neid;
    }

    public void setNeid(int neid) {
        this.neid = neid;
    }

    public String getRemoteType() {
        return remoteType;
    }

    public void setRemoteType(String remoteType) {
        this.remoteType = remoteType;
    }

    public TERemoteDeviceBoard getLocalBoard() {
        return localBoard;
    }

    public void setLocalBoard(TERemoteDeviceBoard localBoard) {
        this.localBoard = localBoard;
    }

    
    public List<TERemoteDeviceBoard> getRemoteBoardList() {
        return remoteBoardList;
    }

    public void setRemoteBoardList(List<TERemoteDeviceBoard> remoteBoardList) {
        this.remoteBoardList = remoteBoardList;
    }


    /**
     * Starts with no local board and an empty remote list.
     */
    public TERemoteDeviceBoardResBean(int neid, String queryType) {
        this.neid = neid;
        this.remoteType= queryType;
        this.localBoard = null;
        this.remoteBoardList = new ArrayList<TERemoteDeviceBoard>();
    }
    // 保存本端单板信息，及支持的对端单板列表
    public TERemoteDeviceBoardResBean(int neid, String queryType, TEBoard currentBoard, List<Integer> portList) {
        this.neid = neid;
        this.remoteType= queryType;
        // The TERemoteDeviceBoard constructor dereferences currentBoard, so it must not be null on
        // this path.
        this.localBoard = new  TERemoteDeviceBoard(currentBoard,portList);
        this.remoteBoardList = getRemoteBoardByLocal(currentBoard);
    }

    /**
     * Returns an empty list when the board is null, when its type lacks the attribute, or when no
     * attribute description is found; otherwise it parses the description's value.
     */
    private List<TERemoteDeviceBoard> getRemoteBoardByLocal(TEBoard localBoard) {
        List<TERemoteDeviceBoard> remoteList = new ArrayList<>();

        if (localBoard != null) {
            int boardType = localBoard.getBoardType();
            boolean isSupportPNPAttr = TESpecialAttrMgr.getInstance()
                    .isCPSupportByType(boardType, "TE_FUNC_CFG_WDM_UNIT",
                            "ATTR_REMOTEDEVICE_SUPPORT_BOARD_PORT");
            if (isSupportPNPAttr) {
                TESpecialAttrDescrip attrDescrip = TESpecialAttrMgr.getInstance().getCPAttrDescripByType(boardType,
                        "TE_FUNC_CFG_WDM_UNIT", "ATTR_REMOTEDEVICE_SUPPORT_BOARD_PORT");
                if (attrDescrip != null) {
                    String attrValue = attrDescrip.getValue();
                    remoteList= getRemoteBoardFromStr(attrValue);
                }
            }
        }

        return remoteList;
    }
    /**
     * Parses text such as "A:B;C:D" into two remote boards. The part before the colon is parsed as
     * the board type and named through TEConfigurationDataMgr, and the part after it is parsed
     * into the port list. Items without a colon are skipped, text after a second colon is ignored,
     * and the slot id stays -1.
     */
    private List<TERemoteDeviceBoard> getRemoteBoardFromStr(String attrDesc) {
        List<TERemoteDeviceBoard> remoteList = new ArrayList<>();
        if (!TEStringUtils.isEmpty(attrDesc)) {
            String[] items = attrDesc.split(";");
            for (int i = 0, len = items.length; i < len; i++) {
                String oneItem = items[i];
                String[] boardPort = oneItem.split(":");
                if (boardPort.length > 1) {
                    int boardType =  SDXMLInterpreterMgr.getInstance().parseInt(boardPort[0]);
                    // The name is looked up with neid 0 rather than this bean's neid.
                    String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(0, boardType);
                    List<Integer> portList = new ArrayList<>();
                    SDXMLInterpreterMgr.getInstance().parseIntList(boardPort[1], portList);  
                    TERemoteDeviceBoard remoteBoard  = new  TERemoteDeviceBoard();
                    remoteBoard.setBoardType(boardType);
                    remoteBoard.setBoardName(boardName);
                    remoteBoard.setSrcPortList(portList);
                    remoteList.add(remoteBoard);
                }
            }
        }

        return remoteList;
    }
}
