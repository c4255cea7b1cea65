package com.huawei.nglct.nemgr.ngwdm.inversemultifexing;

import java.util.Map;

/**
 *  功能描述：逆复用板子类型属性提取
 * 
 */
public class TEInverseMultifexingBoardBean
{
    /**
     * Plain holder for one "board" element of the configuration file; the fields start as 0 or
     * empty and portMap starts as null.
     */
    private int boardType = 0;
    
    private String boardName = "";
    
    private String clientLevel = "";
    
    private String serviceLevel = "";
    
    /**
     * Maps an Integer port number to a List of Integer path numbers in expanded form.
     */
    private Map portMap = null;

    /**
     * @return 返回 boardName。
     */
    public String getBoardName() {
        return boardName;
    }

    /**
     * @param boardName 对boardName进行赋值。
     */
    public void setBoardName(String boardName) {
        this.boardName = boardName;
    }

    /**
     * @return 返回 boardType。
     */
    public int getBoardType() {
        return boardType;
    }

    /**
     * @param boardType 对boardType进行赋值。
     */
    public void setBoardType(int boardType) {
        this.boardType = boardType;
    }

    /**
     * @return 返回 clientLevel。
     */
    public String getClientLevel() {
        return clientLevel;
    }

    /**
     * @param clientLevel 对clientLevel进行赋值。
     */
    public void setClientLevel(String clientLevel) {
        this.clientLevel = clientLevel;
    }

    /**
     * @return 返回 portMap。
     */
    public Map getPortMap() {
        return portMap;
    }

    /**
     * @param portMap 对portMap进行赋值。
     */
    public void setPortMap(Map portMap) {
        this.portMap = portMap;
    }
    /**
     * @return 返回 serviceLevel。
     */
    public String getServiceLevel() {
        return serviceLevel;
    }

    /**
     * @param serviceLevel 对serviceLevel进行赋值。
     */
    public void setServiceLevel(String serviceLevel) {
        this.serviceLevel = serviceLevel;
    }
    
    
}
