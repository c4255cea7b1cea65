package com.huawei.nglct.nelist;

/**
 * Implementers must support clone and comparison; Comparable is raw, so compareTo takes any
 * Object.
 */
public interface TESubrack extends Cloneable, Comparable {

    int getNeid();

    String getSubrackID();

    String getSubrackState();

    String getLogicSubrackType();

    String getNeType();

    public String getTL1ShelfType();

    public String getTl1NeType();

    public int getTl1NeTypeInt();

    public String getPhySubrackType();

    void setSubrackID(String id);

    void setSubrackState(String subrackState);

    void setLogicSubrackType(String logicSubrackType);

    public void setPhySubrackType(String phySubrackType);

    /**
     * Redeclared as public so callers can clone through the interface without the protected
     * Object.clone.
     */
    public Object clone();

    /**
     * Get the FIC info.
     * 
     * @return FIC info
     */
    public String getFicInfo();

    /**
     * Set the FIC info.
     * 
     * @param ficInfo FIC info
     */
    public void setFicInfo(String ficInfo);

    /**
     * 获取硬件支撑系统(对端)名称
     */
    public String getSubrackName();

    /**
     * 设置硬件支撑系统(对端)名称
     * 
     * @param subrackName
     */
    public void setSubrackName(String subrackName);

    /**
     * 获取硬件支撑系统(对端)所在网元的网元类型。 返回值类型，"TECommonInterface"接口中的"EM_NETELEMENT_XX"类型。
     */
    public int getShelfType();

    /**
     * 设置硬件支撑系统(对端)所在网元的网元类型。
     * 
     * @param shelfType 类型，"TECommonInterface"接口中的"EM_NETELEMENT_XX"类型。
     */
    public void setShelfType(int shelfType);

    /**
     * 获取硬件支撑系统(对端)的条码。
     */
    public String getBarCode();

    /**
     * 设置硬件支撑系统(对端)的条码。
     * 
     * @param barCode 硬件支撑系统(对端)的条码
     */
    public void setBarCode(String barCode);

    /**
     * 获取硬件支撑系统(对端)的交叉模式。
     */
    public short getCrossMode();

    /**
     * 设置硬件支撑系统(对端)的交叉模式。
     * 
     * @param crossMode short, 硬件支撑系统(对端)的交叉模式
     */
    public void setCrossMode(short crossMode);

    /**
     * 获取硬件支撑系统(对端)的集群标志。
     */
    public int getSubrackClusterFlg();

    /**
     * 设置硬件支撑系统(对端)的集群标志。 如果当前硬件支撑系统属于集群，则此集群标志也不为空，且版本一致。
     * 同一集群内的硬件支撑系统，其集群标志也一致。
     * 
     * @param subrackClusterFlg int, 硬件支撑系统(对端)的集群标志
     */
    public void setSubrackClusterFlg(int subrackClusterFlg);

}
