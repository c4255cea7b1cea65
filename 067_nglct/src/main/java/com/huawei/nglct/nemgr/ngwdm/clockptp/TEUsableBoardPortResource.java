/*
 * Describes one board or sub-board together with its usable ports: slot, board name and type,
 * sub-board id and name, and lists of port ids and port names. Static helpers fill or build these
 * records. The PTP queries pass the PTP port-resource config file and flag 1 to PTPClockUtil.
 * getBoardPortList picks logical or type-defined ports, and getExistPortList asks the NE for
 * sub-board ports. constructOutput turns a list of records into a Datainterface with one row per
 * record. equals and hashCode identify a record by slot and sub-board id, and equals also compares
 * the board name.
 */
package com.huawei.nglct.nemgr.ngwdm.clockptp;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03.ClockUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * 封装可用单板、端口资源
 *
 */
public class TEUsableBoardPortResource {
    /**
     * -1 is the default until a constructor or setSlotID sets a slot.
     */
    private int slotID = -1;

    /**
     * Neither constructor sets this field, so it stays 0 until setBoardType is called.
     * constructOutput uses it as the key for the PTP capability maps.
     */
    private int boardType = 0;

    private String boardName;

    private int subboardId = -1;

    private String subboardName;

    /**
     * Each entry is read as a String by constructOutput. The first entry becomes the row value and
     * the rest become options.
     */
    private ArrayList portidList = null;

    private ArrayList portNameList = null;

    private static final int HASHCODE_MULTIPLIED = 37;

    private static final int HASHCODE_INITVALUE = 17;

    /**
     * Both lists are stored by reference, so later changes made by the caller show through this
     * object.
     */
    public TEUsableBoardPortResource(int slotID, String boardName, int subboardId, String subboardName, ArrayList portidList, ArrayList portNameList) {
        this.slotID = slotID;
        this.boardName = boardName;
        this.subboardId = subboardId;
        this.subboardName = subboardName;
        this.portidList = portidList;
        this.portNameList = portNameList;
    }

    /**
     * Starts with an empty port-name list. Names must be added through getPortNameList or
     * setPortNameList before constructOutput, which reads index 0.
     */
    public TEUsableBoardPortResource(int slotID, String boardName, int subboardId, String subboardName, ArrayList portidList) {
        this.slotID = slotID;
        this.boardName = boardName;
        this.subboardId = subboardId;
        this.subboardName = subboardName;
        this.portidList = portidList;
        this.portNameList = new ArrayList();
    }

    /**
     * 通过Cfg文件获取Clock&PTP可用的资源
     *
     * @param neID
     * @param usableResourceList
     * @return 返回错误码
     */
    public static int getPTPEnableResList(int neID, ArrayList usableResourceList) {
        // Fills usableResourceList through PTPClockUtil and returns that call's error code
        // unchanged.
        return PTPClockUtil.getPortResList(neID, usableResourceList, PTPClockUtil.PTP_PORT_RES_CfgFile,
                                           1);
    }

    /**
     * 通过Cfg文件获取Clock当前已有的用于PTP的资源
     *
     * @param neID
     * @param usableResourceList
     * @return 返回错误码
     */
    public static int getPTPEnableResListForCreatedClock(int neID, ArrayList usableResourceList) {
        // Same as getPTPEnableResList, but uses the PTPClockUtil variant for clocks that have
        // already been created.
        return PTPClockUtil.getPortResListForCreatedClock(neID, usableResourceList, PTPClockUtil.PTP_PORT_RES_CfgFile,
                                                          1);
    }

    /**
     * 通过Cfg文件获取PTP配置使用的用于端口名称显示的slot单板上的资源
     *
     * @param neID
     * @param usableResourceList
     * @param bigSlot
     * @return 返回错误码
     */
    public static int getPTPEnableResListPortNameforSlot(int neID, ArrayList<TEUsableBoardPortResource> usableResourceList, int bigSlot) {
        // Passes bigSlot to the PTPClockUtil overload that limits the lookup to that slot.
        return PTPClockUtil.getPortResList(neID, usableResourceList, PTPClockUtil.PTP_PORT_RES_CfgFile,
                                           1, bigSlot);
    }

    /**
     * Returns null for a null board. Otherwise it returns the logical port list for dynamic-port
     * board types when that list is non-null and non-empty, and falls back to the ports defined
     * for the board type.
     */
    public static ArrayList getBoardPortList(int neID, TEBoard board) {
        if (null == board) {
            return null;
        }
        ArrayList existPortList = null;
        int boardType = board.getBoardType();
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        if (mgr.isDynPortBoardType(neID, boardType)) {
            existPortList = TEConfigurationDataMgr.getInstance().getLogicPortList(neID, board.getSlotID());
        }
        if (null != existPortList && !existPortList.isEmpty()) {
            return existPortList;
        } else {
            return mgr.getBoardPortList(neID, boardType);
        }
    }

    /**
     * Sends a single NSCMD_CFG_SUBBD_GET_PORT for the slot and the given sub-slot, with port "0".
     * The returned list holds Integer port ids.
     */
    public static ArrayList getExistPortList(int neID, int slotID, String invalid_subSoltID) {
        try {
            ArrayList operationList = new ArrayList();
            Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_SUBBD_GET_PORT");
            Input input = oper.getInput();
            Part part = input.getPart("slotid");
            part.setValue(String.valueOf(slotID));

            input.setPartValue("subslotid", invalid_subSoltID);
            input.setPartValue("port", "0");

            operationList.add(oper);

            ArrayList returnList = new ArrayList();
            if (operationList.size() == 0) {
                return returnList;
            }
            int result = TENECommMgr.getInstance().sendCommand(neID, operationList, 10).retCode;
            // A non-zero retCode returns the list empty.
            if (result == 0) {
                // NE返回成功
                Operation oOperation = (Operation) operationList.get(0);
                Output[] outputArray = oOperation.getOutput();
                int len = outputArray.length;
                for (int i = 0; i < len; i++) {
                    Output output = outputArray[i];
                    // An output is taken only when its first fault code is "0". Its port value
                    // must parse as an integer.
                    if (String.valueOf(0).equals(output.getFault()[0].getCode())) {
                        String portId = output.getPartValue("port");
                        returnList.add(Integer.valueOf(portId));
                    }
                }
            }
            return returnList;
        } catch (Exception e) {
            return new ArrayList();
        }
    }

    /**
     * Each record needs at least one port id and one port name, because index 0 of both lists is
     * read without a check. The row is keyed by slotid, subslotid and board names, and subrack is
     * added only when its name is non-empty.
     */
    public static Datainterface constructOutput(int neID, ArrayList usablePortResourceList, String user,
                                                String ipAddress) {
        Datainterface outputData = new Datainterface();
        BussinessParams bussinessParams = new BussinessParams();

        int size = usablePortResourceList.size();
        for (int i = 0; i < size; i++) {
            TEUsableBoardPortResource res = (TEUsableBoardPortResource) usablePortResourceList.get(i);
            RowParams rowParams = new RowParams();
            Param param = null;

            String subrack = TEBoardUtil.getSubrackNameFromSlot(neID, res.getSlotID());
            if ((subrack != null) && !subrack.equals("")) {
                param = new Param("subrack", subrack);
                rowParams.addParam(param);
            }

            param = new Param("slotid", "" + res.getSlotID());
            rowParams.addParam(param);

            param = new Param("boardName", res.getBoardName());
            rowParams.addParam(param);

            param = new Param("subslotid", "" + res.getSubslotID());
            rowParams.addParam(param);

            param = new Param("subBoardName", res.getSubboardName());
            rowParams.addParam(param);

            // The capability maps are keyed by the board type as a decimal string. A missing key
            // means "N" for PTP priority support and "F" for domain support.
            String supptpPri = ClockUtil.supPTPClockSourceMap.get(String.valueOf(res.getBoardType()));
            String suppDomain = ClockUtil.suppClockDomainMap.get(String.valueOf(res.getBoardType()));
            if (supptpPri == null) {
                supptpPri = "N";
            }
            if (suppDomain == null) {
                suppDomain = "F";
            }

            param = new Param("supportPTPPri", supptpPri);
            rowParams.addParam(param);

            param = new Param("supportDomain", suppDomain);
            rowParams.addParam(param);

            // For port ids ["1","2","3"], the param value is "1" and the options are "2" and "3".
            // Port names are handled the same way.
            param = new Param("portid", (String) res.getPortidList().get(0));
            int size1 = res.getPortidList().size();
            for (int j = 1; j < size1; j++) {
                Option option = new Option((String) res.getPortidList().get(j));
                param.addOption(option);
            }
            rowParams.addParam(param);

            param = new Param("portName", (String) res.getPortNameList().get(0));
            int size11 = res.getPortNameList().size();
            for (int j = 1; j < size11; j++) {
                Option option = new Option((String) res.getPortNameList().get(j));
                param.addOption(option);
            }
            rowParams.addParam(param);
            // 加入一行
            bussinessParams.addRowParams(rowParams);
        }
        outputData.setBussinessParams(bussinessParams);

        // 设置返回错误码
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));

        return outputData;
    }

    /**
     * slotID is part of hashCode, so changing it while the object sits in a hashed collection
     * breaks lookups there.
     */
    public void setSlotID(int slotID) {
        this.slotID = slotID;
    }

    public void setBoardName(String name) {
        this.boardName = name;
    }

    public void setPortidList(ArrayList portidList) {
        this.portidList = portidList;
    }

    public void setPortNameList(ArrayList portNameList) {
        this.portNameList = portNameList;
    }

    public int getSlotID() {
        return slotID;
    }

    public String getBoardName() {
        return boardName;
    }

    public int getSubslotID() {
        return subboardId;
    }

    public String getSubboardName() {
        return subboardName;
    }

    public ArrayList getPortidList() {
        return portidList;
    }

    public ArrayList getPortNameList() {
        return portNameList;
    }

    /**
     * Combines slot and sub-board id as 37*(37*17+slot)+subboard. Slot 2 with sub-board -1 gives
     * 37*631-1 = 23346. Board name is left out, which still agrees with equals.
     */
    @Override
    public int hashCode() {
        int result = HASHCODE_INITVALUE;
        result = HASHCODE_MULTIPLIED * result + slotID;
        result = HASHCODE_MULTIPLIED * result + subboardId;
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TEUsableBoardPortResource)) {
            return false;
        }

        TEUsableBoardPortResource resource = (TEUsableBoardPortResource) o;

        // 比较slotID
        int slotCompare = slotID - resource.slotID;
        if (0 != slotCompare) {
            return false;
        }
        // 比较subslotID
        if (0 != (subboardId - resource.subboardId)) {
            return false;
        }

        if (!boardName.equals(resource.boardName)) {
            return false;
        }

        return true;
    }

    public int getBoardType() {
        return this.boardType;
    }

    public void setBoardType(int boardType) {
        this.boardType = boardType;
    }

    @Override
    public String toString() {
        // Only the slot and port ids are shown. Names and sub-board are omitted.
        return "\nslotID=" + slotID + ",portidList=" + portidList;
    }

}
