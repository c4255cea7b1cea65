/*
 * Holds one board entry of the inversemultifexing board table: its type, name, client and service
 * levels, and its port map. The XML loader fills each of these through the setters.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.inversemultifexing;

import java.util.Map;

public class TEInverseMultifexingBoardBean {

    /** 单板类型 */
    private int boardType = 0;

    /** 单板名称 */
    private String boardName = "";

    /** 客户侧档位 */
    private String clientLevel = "";

    /** 中继档位 */
    private String serviceLevel = "";

    /** 端口Map集合 */
    private Map portMap = null;

    public String getBoardName() {
        return boardName;
    }

    public void setBoardName(final String boardName) {
        this.boardName = boardName;
    }

    public int getBoardType() {
        return boardType;
    }

    public void setBoardType(final int boardType) {
        this.boardType = boardType;
    }

    public String getClientLevel() {
        return clientLevel;
    }

    public void setClientLevel(final String clientLevel) {
        this.clientLevel = clientLevel;
    }

    /**
     * This is null until setPortMap is called; the loader stores Integer port numbers mapped to
     * Lists of Integer path numbers.
     */
    public Map getPortMap() {
        return portMap;
    }

    public void setPortMap(final Map portMap) {
        this.portMap = portMap;
    }

    public String getServiceLevel() {
        return serviceLevel;
    }

    public void setServiceLevel(final String serviceLevel) {
        this.serviceLevel = serviceLevel;
    }

}
