package com.huawei.nglct.nemgr.ngwdm.oscclock;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * Description: OSC Clock Util.
 */
public class OscClockUtil {
    // Current language
    private static final String CURRENT_LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    // Resource file path
    private static final String RESOURCE_FILE_PATH = "ngwdm" + File.separator + "res" + File.separator
            + "stringresource_" + CURRENT_LANGUAGE + ".ini";

    // Resource object of current language type
    public static final TEResourceUtil RES = TEGetFilePath.getResource(0, RESOURCE_FILE_PATH);

    // Invalid slot ID
    private static final int INVALID_SLOT = 255;

    // Internal slot ID
    private static final int INTERNAL_SLOT = 0;

    /**
     * constructor.
     */
    private OscClockUtil() {
    }

    /**
     * Judge whether name is specified.
     *
     * @param name name of node
     * @return true specified name, false failed
     */
    public static boolean isSpecifiedName(String name) {
        // The match ignores case; a null name throws a NullPointerException.
        return name.equalsIgnoreCase("firstslotid") || name.equalsIgnoreCase("secondslotid")
                || name.equalsIgnoreCase("thirdslotid");
    }

    /**
     * Get OSC clock source type by slotID.
     *
     * @param slotid Clock source's slotID
     * @return  OSCSlotType's instance
     */
    public static OSCSlotType getClockSourceType(int slotid) {
        // Slot 0 means the internal clock and slot 255 means no source; every other value counts
        // as a real board slot.
        switch (slotid) {
            case INTERNAL_SLOT:
                return OSCSlotType.INTERNAL_CLOCK_SOURCE;
            case INVALID_SLOT:
                return OSCSlotType.INVALID_CLOCK_SOURCE;
            default:
                return OSCSlotType.NORMAL_CLOCK_SOURCE;
        }
    }

    /**
     * Get clock board name object Via neID, subrackID, slotID.
     *
     * @param neid neid
     * @param subrackid subrackID
     * @param slotid slotID
     * @return name of board
     */
    public static String getBoardNameBySlot(int neid, int subrackid, int slotid) {
        // The slot is turned into its NM slot form before the lookup; if no board is found there,
        // getBoardName throws.
        return TEBoardConfigurationDataMgr.getInstance().getBoard(neid, TEBoardUtil.neToSlotIDNM(subrackid, slotid))
                .getBoardName();
    }

    /**
    * Obtain parameter from QX XML interface.
    *
    * @param inputData Parameter information which read from XML
    * @param parameterName Parameter name
    * @return Parameter value
    */
    public static int getParameterValue(Datainterface inputData, String parameterName) {
        // The default is -1 when row 0 lacks the parameter; a value that is not a number makes
        // parseInt throw.
        int parameterValue = -1;
        if (inputData.getBussinessParams().getRowParams(0).getParam(parameterName) != null) {
            parameterValue =
                Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam(parameterName).getValue());
        }
        return parameterValue;
    }

    /**
    * Get message String by return clock value.
    *
    * @param neid neid
    * @param resultClockValue return Value
    * @return MSG
    */
    public static String getMessageByReturnedClock(int neid, int resultClockValue) {
        // Only codes 1, 2 and 4 have a text; any other value gives an empty string, and neid is
        // not used.
        switch (resultClockValue) {
            case 1:
                return RES.getString("westclock");
            case 2:
                return RES.getString("eastclock");
            case 4:
                return RES.getString("localclock");
            default:
                return "";
        }
    }
}
