package com.huawei.nglct.nelist;

import com.huawei.trans.basemoadapter.mo.TETransNE;

import gnu.trove.list.array.TIntArrayList;

/**
 * 对网元本地资源的管理，包括增、删、查操作
 */
public interface TENEListMgrIF
{
      
    /**
     * Called by TENEListInit.init() after the first-step data and the third-party configuration
     * are loaded.
     */
    public void initIntegrationData();
    
    /**
     * 获取网元列表日志
     * 
     * @return
     */
    public String getNEListLogInfo();
    
    /**
     * 获取网元ID的列表,方便外部遍历 Description: <br>
     * 
     * @return 网元ID的列表
     * @see
     */
    public abstract TIntArrayList getNEIDList();
    
    /**
     * 根据网关ip地址返回网关
     *
     * @param gatewayIp
     * @return
     */
    public abstract TENE getGateWayNEByIP(String gatewayIp);
    
    
    /**
     * 通过NEID返回网元对象
     * 
     * @param neID 网元ID
     * @return 网元对象
     */
    public abstract TENE getNE(int neID);

    /**
     * 从缓存返回网元对象
     *
     * @param neID 网元ID
     * @return 网元对象，获取失败返回null
     */
    public abstract TENE getNEFromCache(int neID);
    
    /**
     * 通过NEID返回传输网元对象
     * 
     * @param neID 网元ID
     * @return 传输网元对象
     */
    public abstract TETransNE getTransNE(int neID);
    
    
    /**
     * 通过NEID返回互联网元对象
     * 
     * @param neID 网元ID
     * @return 网元对象
     */
    public abstract TENE getInterNE(int neID);
    
    /**
     * 通过网元名称返回网元对象
     * 
     * @param name 网元名称
     * @return 网元对象
     */
    public abstract TENE getNE(String name);
    
    /**
     * 通过NEID返回物理网元对象
     * @param neID 网元ID
     * @return 网元对象
     */
    public abstract TENE getPhyNE(int neID);
    
    /**
     * 根据实体获取更新后的ne
     * 
     * @param baseNE 初始NE
     * @param neType 获取的实体类型
     */
    public abstract void replaceNEAfterNEGetRealType(TENE baseNE, TENE neType);
    
    /**
     * 增加网元 Description: <br>
     * 
     * @param ne 网元对象
     * @return 错误号
     * @see
     */
    public abstract int addNE(TENE ne);
    
    /**
     * 增加网元 Description: <br>
     * 
     * @param ne 网元对象
     * @param host 当前服务器Ip地址
     * @param mac 当前服务器MAC地址
     * @return 错误号
     * @see
     */
    public abstract int addNE(TENE ne, String host, String mac);

    /**
     * 根据网元信息创建与该网元的连接 Description: <br>
     * 
     * @param ne 新增的NE
     * @return 是否创建连接成功
     */
    public abstract int createConectWithNe(TENE ne, int ifreadFromDb, String snmpPara);
    
    /**
     * 根据网元信息创建与该网元的连接 Description: <br>
     * 
     * @return 0：连接成功，否则返回错误码
     */
    public abstract int createConectWithNe(long neType, String name, int neID, int userNo, String gatewayIP, int gatewayPort, String neIP);
    
    /**
     * Takes the same type, name and ID as the matching createConectWithNe overload.
     */
    public abstract void registerNEStateListener(long neType, String name, int neID);
    public abstract void registerNEStateListener(TENE ne);
    
    //经过交互后需要断开与底层的连接
    public abstract int closeConectWithNe(TENE ne);
    
    /**
     * 根据NEID从网元列表中删除对应网元 Description: <br>
     * 
     * @param neID 网元ID
     * @param type
     * @return 错误号
     * @see
     */
    public abstract int deleteNE(int neID, int type);
    /**
     * Same arguments as deleteNE(int, int).
     */
    public abstract int deleteIntergrationNE(int neID, int type);
    
    /**
     * @param ne
     * @return
     */
    public abstract int deleteNE(TENE ne);
    
    /**
     * Description: <br>
     * 
     * @param type
     * @param expandExecutedSubneListXml
     * @see
     */
    public abstract int deleteNE(int type, String expandExecutedSubneListXml);
    
    /**
     * 根据网元名称返回网元对象 Description: <br>
     * 
     * @param name 网元名称
     * @return 网元对象
     * @see
     */
    public abstract TENE getNEByNEName(String name);
    
    /**
     * 根据网元名称返回TL1网元对象 Description: <br>
     * 
     * @param neName 网元名称
     * @return 网元对象
     * @see
     */
    public abstract TENE getTL1NEByNEName(String neName);
    
    /**
     * 判断网元是否已存在NE列表中 Description: <br>
     * 
     * @param neID 网元ID
     * @return
     * @see
     */
    public abstract boolean isAddedNE(int neID);
    
    /**
     * 判断网元是否已存在NE列表中 Description: <br>
     * 
     * @param neName 网元名称
     * @return
     * @see
     */
    public abstract boolean isAddedNE(String neName);
    
    /*
     * 判断网元数量是否已达上限
     */
    public abstract boolean isLogMaxNumNE();
    
    /**
     * 遍历互联网元，对刷新后的物理网元更新引用。 Description: <br>
     * 
     * @see
     */
    public abstract void refreshInterNE();
    
    /**
     * 将网元注册到网元列表 Description: <br>
     * 
     * @param neInfo
     * @see
     */
    public abstract void registerNewNeToList(TENE neInfo);
    
    /**
     * 只在ne list里面添加网元对象
     * 
     * @param ne
     */
    public abstract void addNEToNEListOnly(TENE ne);
    
    /**
     * 清除所有网元的密码
     */
    public abstract void clearAllNePassWord();

}
