package com.huawei.nglct.bscfg.equipment;

/**
 * The gateway ID fields may hold placeholder IDs; in that case the matching m_bIs...Exist flag is
 * false, per the note below.
 */
public class SCommuNeData {
    /**
     * NEID
     */
    public int       m_ulNeId;
    
    /**
     * New Add 商用网元中真正去创建网元用的主备网元ID。
     * NeID
     */
    public int       m_ulNeLogicId;
    
    /**
     * 对接的主网关网元ID。
     */
    public int       m_ulMainGneId;
    
    /**
     * New Add 商用网元中真正去创建网元用的主备网元ID。
     */
    public int       m_ulMainGneLogicId;
    
    /**
     * 对接的备网关1网元ID。
     */
    public int       m_ulBackup1GneId;
    
    /**
     * New Add 商用网元中真正去创建网元用的主备网元ID。
     */
    public int       m_ulBackup1GneLogicId;
    
    /**
     * 对接的备网关2网元ID。
     */
    public int       m_ulBackup2GneId;
    
    /**
     * New Add 商用网元中真正去创建网元用的主备网元ID。
     */
    public int       m_ulBackup2GneLogicId;
    
    /**
     * 对接的备网关3网元ID。
     */
    public int       m_ulBackup3GneId;
    
    /**
     * New Add 商用网元中真正去创建网元用的主备网元ID。
     */
    public int       m_ulBackup3GneLogicId;
    
    /**
     * DCN是否被锁定。
     * bool is atomic.
     */
    public boolean   m_bIsDcnLocked;
    
    /**
     * 发预留的网络层锁资源请求成功。
     * bool is atomic.
     */
    public boolean   m_bIsRestoreAllowed;
    
    /**
     * 网元 ⇔ 网关间的连接状态 TNeCommuState
     */
    public int       m_stateNeConn;
    
    /**
     * 网关 ⇔ 网关间的连接状态(主网关到备网关）TNeCommuState
     */
    public int       m_stateNeGne;
    
    /**********************************************************************************
     * 重要备注：
     * 对于m_ulMainGneId,m_ulBackup1GneId,m_ulBackup2GneId,m_ulBackup3GneId，从 M2000看到的是
     * 有可能并不存在，也许网元加入管理时无对应的网关网元或未按要求配置远端Commu的服务注册，在这种情况下，
     * 这些网元ID中存放的是假的网元ID(ID值=M2000的远端Commu服务器ID+31)(为了与别处计算备网关到网元的连接状态一致)，
     * 此时的*****bExist标志为FALSE;
     **********************************************************************************/
    
    /**
     * 是否主网关
     */
    public boolean   m_bIsMainGneExist;
    
    /**
     * 是否备网关1
     */
    public boolean   m_bIsBackup1GneExist;
    
    /**
     * 是否备网关2
     */
    public boolean   m_bIsBackup2GneExist;
    
    /**
     * 是否备网关3
     */
    public boolean   m_bIsBackup3GneExist;
    
    /**
     * Position coordinates; no units or origin are defined here.
     */
    public int       m_nXPos;
    
    public int       m_nYPos;
}
