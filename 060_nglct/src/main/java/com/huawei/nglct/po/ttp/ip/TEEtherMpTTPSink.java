package com.huawei.nglct.po.ttp.ip;

import com.huawei.nglct.mo.AID;
import com.huawei.nglct.po.ttp.TETrailTTPSink;
import com.huawei.nglct.util.string.TEConvertUtil;

import gnu.trove.TIntArrayList;
import gnu.trove.map.hash.TIntObjectHashMap;

/**
 * 同步以太终结点
 */
public class TEEtherMpTTPSink extends TETrailTTPSink
{
    /**
     * 绑定级别
     */
    private int bindLevel;

    /**
     * 服务器类型
     */
    private int serverType;

    /**
     * 激活状态
     */
    private int activeState;

    /**
     * 保护组，格式:钩链的PG的实例id+实例id+PG的实例id+..
     */
    private String pathList;
    
    /**
     * Get 绑定级别
     * @return  int
     */
    public int getBindLevel()
    {
        return bindLevel;
    }

    /**
     * Set 绑定级别
     * @param p_BindLevel 绑定级别
     */
    public void setBindLevel(int p_BindLevel)
    {
        this.bindLevel = p_BindLevel;
    }

    /**
     * Get 服务器类型
     * @return  int
     */
    public int getServerType()
    {
        return serverType;
    }

    /**
     * Set 服务器类型
     * @param p_ServerType 服务器类型
     */
    public void setServerType(int p_ServerType)
    {
        this.serverType = p_ServerType;
    }

    /**
     * Get 激活状态
     * @return  int
     */
    public int getActiveState()
    {
        return activeState;
    }

    /**
     * Set 激活状态
     * @param p_ActiveState 激活状态
     */
    public void setActiveState(int p_ActiveState)
    {
        this.activeState = p_ActiveState;
    }

    /**
     * @return pathList对象
     */
    public String getPathList()
    {
        return pathList;
    }

    /**
     * @param status 要设置的 pathList
     */
    public void setPathList(String status)
    {
        this.pathList = status;
    }
    
    @Override
    public AID getAID()
    {
        // A new AID is built on every call, holding only this TTP id and the slot id; type 52
        // marks the sink, while the matching source uses 51.
        AID ttpId = new AID();

        ttpId.m_vecLocation.add(this.getTTPID());
        ttpId.m_nType = 52;
        ttpId.m_slotID = this.getSlotID();
        
        return ttpId;
    }
      
    /**
     * 综合初始化 覆盖父类此函数的调用使用
     * @param fbType FB类型
     * @param ttpID ttp id
     */
    @Override
    public void initialize(int fbType, int ttpID)
    {
        // The parent initialization runs first, then this class's fields go back to their
        // defaults: empty path list, 0xff for bind level and server type, and state 0.
        super.initialize(fbType, ttpID);
        pathList = "";
        bindLevel = 0xff;
        serverType = 0xff;
        activeState = 0;

    }

    /**
     * 恢复默认数据并设置激活状态
     * @param usID p_UsID
     * @param neType p_NeType
     * @param usBDType p_UsBDType
     * @param actState p_ActState
     */
    public void setData(int usID, int neType, int usBDType, int actState)
    {
        // The binding is cleared the same way initialize clears it, but the caller's activation
        // state is kept; the other three arguments are not used.
        pathList = "";
        bindLevel = 0xff;
        serverType = 0xff;
        activeState = actState;

    }
    
    /**
     * 判断终结点是否绑定保护组
     * @return true：绑定；false:未绑定
     */
    public boolean isBind()
    {
        // The endpoint counts as bound only when the path list parses to at least one number, so
        // an empty path list means unbound.
        TIntArrayList vecPath = new TIntArrayList();
        TEConvertUtil.strToNumList(this.getPathList(), vecPath);
        if (vecPath.size() > 0)
        {
            return true;
        }
        return false;
    }
    
    /**
     * 返回有性能监测属性的网元使用
     * @param ttpInfo Info
     */
    @Override
    public void getTTPInfo(TIntObjectHashMap ttpInfo)
    {
        // Key 775 is set to 2 only for a bound endpoint; otherwise the map keeps whatever the
        // parent put under that key.
        super.getTTPInfo(ttpInfo);
        TIntArrayList vecPath = new TIntArrayList();
        TEConvertUtil.strToNumList(this.getPathList(), vecPath);
        if (vecPath.size() > 0)
        {
            ttpInfo.put(775, 2);
        }
    }
}
