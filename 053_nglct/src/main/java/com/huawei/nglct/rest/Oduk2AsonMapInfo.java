/*
 * Holds one row of mapping data as a mutable bean: a virtual board, subcard and port, a bound
 * type, first and destination node text, a business index, and a physical board, subcard, port,
 * path and time slot. Every field is a boxed Integer or a String, and the getters and setters make
 * no checks, so any field may be null. TEOduk2AsonMapHandlerServlet fills one instance per
 * returned row and turns the list into JSON.
 */
package com.huawei.nglct.rest;

public class Oduk2AsonMapInfo {
    private Integer vboardId;
    private Integer vsubcardId;
    /**
     * Filled from the row key vportid, not virtualport.
     */
    private Integer virtualPort;
    /**
     * Holds whatever the row returns, although the servlet's request always sends boundtype 2.
     */
    private Integer boundType;
    private String firstNode;
    private String destNode;
    /**
     * Filled from the row key busindex and kept as text, not parsed.
     */
    private String businessIndex;
    private Integer boardId;
    private Integer subcardId;
    private Integer portId;
    private Integer pathId;
    private Integer timeSlot;

    public Integer getVboardId() {
        return vboardId;
    }

    public Integer getVsubcardId() {
        return vsubcardId;
    }

    public Integer getVirtualPort() {
        return virtualPort;
    }

    public Integer getBoundType() {
        return boundType;
    }

    public String getFirstNode() {
        return firstNode;
    }

    public String getDestNode() {
        return destNode;
    }

    public String getBusinessIndex() {
        return businessIndex;
    }

    public Integer getBoardId() {
        return boardId;
    }

    public Integer getSubcardId() {
        return subcardId;
    }

    public Integer getPortId() {
        return portId;
    }

    public Integer getPathId() {
        return pathId;
    }

    public Integer getTimeSlot() {
        return timeSlot;
    }

    public void setVboardId(Integer vboardId) {
        this.vboardId = vboardId;
    }

    public void setVsubcardId(Integer vsubcardId) {
        this.vsubcardId = vsubcardId;
    }

    public void setVirtualPort(Integer virtualPort) {
        this.virtualPort = virtualPort;
    }

    public void setBoundType(Integer boundType) {
        this.boundType = boundType;
    }

    public void setFirstNode(String firstNode) {
        this.firstNode = firstNode;
    }

    public void setDestNode(String destNode) {
        this.destNode = destNode;
    }

    public void setBusinessIndex(String businessIndex) {
        this.businessIndex = businessIndex;
    }

    public void setBoardId(Integer boardId) {
        this.boardId = boardId;
    }

    public void setSubcardId(Integer subcardId) {
        this.subcardId = subcardId;
    }

    public void setPortId(Integer portId) {
        this.portId = portId;
    }

    public void setPathId(Integer pathId) {
        this.pathId = pathId;
    }

    public void setTimeSlot(Integer timeSlot) {
        this.timeSlot = timeSlot;
    }
}
