/*
 * Builds a readable label from a slash-separated clock source name by looking up the board its
 * second field numbers; names it cannot resolve come back unchanged.
 */
package com.huawei.trans.ptn.ptnclock.task;

import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

import org.apache.commons.lang3.StringUtils;

public class ClockViewUtils {

    private static final String FIELD_SEPERATOR = "/";
    private static final int EXPECTED_FIELD_SIZE = 4;
    private static final String FIELD_CONTRACT = "-";

    public static String getBoardInformation(Integer devId, String clockSourceName) {

        String[] locations = clockSourceName.split(FIELD_SEPERATOR);
        StringBuffer description = new StringBuffer();
        // Only four-field names with a numeric second field qualify; e.g. "a/3/b/c" on a device
        // with board 3 gives "3-<board name>-c".
        if (locations.length == EXPECTED_FIELD_SIZE && StringUtils.isNumeric(locations[1])) {
            description.append(locations[1]);
            description.append(FIELD_CONTRACT);
            TEBoard currentBoard = TEConfigurationDataMgr.getInstance().getBoard(devId, Integer.parseInt(locations[1]));
            // With no such board, the partly built text is dropped.
            if (currentBoard != null) {
                description.append(currentBoard.getBoardName());
                description.append(FIELD_CONTRACT);
                description.append(locations[3]);
                return description.toString();
            }

        }

        return clockSourceName;
    }
}
