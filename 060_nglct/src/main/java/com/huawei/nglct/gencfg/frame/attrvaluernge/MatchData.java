/*
 * Carries the attributes of one managed object that conditions test against: NE id, board, NE and
 * shelf types, NE version, port and path ids, plus free-form string parameters keyed by the
 * constants. Each numeric field starts at -1, which the isAny methods read as a wildcard, so
 * conditions pass on anything not known. getDefaultMatchData builds an instance from an NE, board
 * or port object; it looks up the owning NE and, for ports, the board in the slot to fill in what
 * the object alone lacks.
 */
package com.huawei.nglct.gencfg.frame.attrvaluernge;

import com.huawei.core.basemo.model.BaseMO;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.servicemgr.TEServiceFactory;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.util.neutil.TENEVersionUtil;

import java.util.HashMap;
import java.util.Map;

public class MatchData {
    /**
     * Wildcard sentinels; a field left at these values makes the matching conditions accept it.
     */
    private static final long ANY_LONG = -1L;
    private static final int ANY_INT = -1;
    private int neID = ANY_INT;
    private int boardType = ANY_INT;
    private int neType = ANY_INT;
    private int shelfType = ANY_INT;
    private long neVersion = ANY_LONG;
    private int portid = ANY_INT;
    private int pathid = ANY_INT;

    /**
     * Keys for paramPair; CrossModeCondition reads CROSSMODE.
     */
    public static final String PORTTYPE = "portype";
    public static final String BOARDMODE = "boardmode";
    public static final String UNTYPE = "untype";
    public static final String PORTMODE = "portmode";
    public static final String CROSSMODE = "crossmode";

    /**
     * Values are stored as strings, so conditions compare text, not numbers.
     */
    private Map<String, String> paramPair = new HashMap<String, String>();

    public String getMacthParam(String name) {
        return paramPair.get(name);
    }

    public boolean containsParamKey(String name) {
        return paramPair.containsKey(name);
    }

    /**
     * Ignores a null value and leaves any earlier entry in place; otherwise stores
     * value.toString() and returns the previous string for that key, or null if there was none.
     */
    public String addMacthParam(String name, Object value) {
        if (value != null) {
            return paramPair.put(name, value.toString());
        } else {
            return null;
        }
    }

    public int getNeID() {
        return neID;
    }

    public void setNeID(int neID) {
        this.neID = neID;
    }

    public int getBoardType() {
        return boardType;
    }

    public void setBoardType(int boardType) {
        this.boardType = boardType;
    }

    public int getNeType() {
        return neType;
    }

    public void setNeType(int neType) {
        this.neType = neType;
    }

    public int getShelfType() {
        return shelfType;
    }

    public void setShelfType(int shelfType) {
        this.shelfType = shelfType;
    }

    public long getNeVersion() {
        return neVersion;
    }

    public void setNeVersion(long neVersion) {
        this.neVersion = neVersion;
    }

    /**
     * Board, NE and version wildcards need the exact sentinel, while port and path below accept
     * any negative id, so a portid of -5 also counts as any port.
     */
    public boolean isAnyBoard() {
        return boardType == ANY_INT;
    }

    public boolean isAnyNE() {
        return neType == ANY_INT;
    }

    public boolean isAnyVersion() {
        return neVersion == ANY_LONG;
    }

    public boolean isAnyPort() {
        return portid <= ANY_INT;
    }

    public boolean isAnyPath() {
        return pathid <= ANY_INT;
    }

    @Override
    public String toString() {
        return "[boardType=" + boardType + ",neType=" + neType + ",neVersion=" + neVersion + ",portid=" + portid + ",pathid=" + pathid + "]";
    }

    public int getPortid() {
        return portid;
    }

    public void setPortid(int portid) {
        this.portid = portid;
    }

    public int getPathid() {
        return pathid;
    }

    public void setPathid(int pathid) {
        this.pathid = pathid;
    }

    /**
     * A null string leaves the current id unchanged; text that is not an integer is logged and
     * resets the id to the wildcard, e.g. "abc" gives -1.
     */
    public void setPortid(String portid) {
        if (portid != null) {
            try {
                this.portid = Integer.parseInt(portid);
            } catch (NumberFormatException e) {
                TELogFactory.getNormalLogger().info(e.toString());
                this.portid = ANY_INT;
            }
        }
    }

    public void setPathid(String pathid) {
        if (pathid != null) {
            try {
                this.pathid = Integer.parseInt(pathid);
            } catch (NumberFormatException e) {
                TELogFactory.getNormalLogger().info(e.toString());
                this.pathid = ANY_INT;
            }
        }
    }

    /**
     * Returns null for a null object or for a type other than NE, board or port. Shelf type and
     * path id are not set here and stay wildcards. For a board or port whose NE is not found, NE
     * type and version stay wildcards. For a port, the board type is filled only when the NE
     * exists and the slot lookup result is valid.
     */
    public static MatchData getDefaultMatchData(BaseMO mo) {
        MatchData data = null;
        if (mo != null) {
            if (mo instanceof TETransNE) {
                TETransNE ne = (TETransNE) mo;
                data = new MatchData();
                data.setNeID(ne.getNEID());
                data.setNeType(ne.getNeType());
                data.setNeVersion(TENEVersionUtil.convertVerStrToInt(ne.getVersion()));
            } else if (mo instanceof TETransBoard) {
                TETransBoard board = (TETransBoard) mo;
                data = new MatchData();
                data.setBoardType(board.getType());
                data.setNeID(board.getNeid());
                TETransNE ne = TEServiceFactory.getTENEListIF().getNE(board.getNeid());
                if (ne != null) {
                    data.setNeType(ne.getNeType());
                    data.setNeVersion(TENEVersionUtil.convertVerStrToInt(ne.getVersion()));
                }
            } else if (mo instanceof TETransPort) {
                TETransPort port = (TETransPort) mo;
                data = new MatchData();
                data.setNeID(port.getDevID());
                data.setPortid(port.getPortid());
                TETransNE ne = TEServiceFactory.getTENEListIF().getNE(port.getDevID());
                if (ne != null) {
                    data.setNeType(ne.getNeType());
                    data.setNeVersion(TENEVersionUtil.convertVerStrToInt(ne.getVersion()));
                    Result<TETransBoard> result = TEServiceFactory.getTEMOService().getBoardBySlot(port.getDevID(), port.getSubrackid(), port.getSlotid());
                    if (result.isValid()) {
                        TETransBoard board = result.getResultObj();
                        data.setBoardType(board.getType());
                    }
                }
            }
        }
        return data;
    }
}
