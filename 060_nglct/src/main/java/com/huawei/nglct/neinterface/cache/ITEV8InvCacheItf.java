package com.huawei.nglct.neinterface.cache;

import com.huawei.nglct.nelist.TESubrack;
import com.huawei.trans.basemoadapter.mo.TETransPort;

import java.util.List;

/**
 * 关于获取特性属性相关需要缓存的属性的查询, 关于板卡和单板对象的获取 将提供接口给其他NM获取
 */
public interface ITEV8InvCacheItf {

    /**
     * 登陆结束后调用这个方法，将会将所有网元下的子框、单板和端口的特性相关的属性缓存下来
     * 
     * @param neid
     */
    public void fullLoadCache(int neid);

    /**
     * 网元中修改子框的时候会调用这个方法，在缓存中更新
     */
    public void updateShelfCacheWhenModify(int neid, com.huawei.nglct.nelist.TESubrack sr);

    /**
     * 获取某个网元下所有的子框信息
     * 
     * @param neid
     * @return
     */
    public List<TEV8ShelfCacheObj> getAllShelfFromCache(int neid);

    /**
     * 获取单板信息缓存
     * 
     * @param neid
     * @param shelfid
     * @param slotid
     * @return
     */
    public TEV8BoardCacheObj getBoard(int neid, int shelfid, int slotid);

    /**
     * 按照单板获取port缓存
     * 
     * @param neid
     * @param shelfid
     * @param slotid
     * @return
     */
    public List<TEV8PortCacheObj> getPortListFromCacheByBoard(int neid, int shelfid, int slotid);

    /**
     * 获取任意port的缓存
     * 
     * @param neid
     * @param shelfid
     * @param slotid
     * @param portid
     * @return
     */
    public TEV8PortCacheObj getPortFromCache(int neid, int shelfid, int slotid, int portid);

    /**
     * 删除的时候删除一个网元端口的缓存
     * 
     * @param teport
     */
    public void removePortCacheByDel(com.huawei.trans.basemoadapter.mo.TETransPort teport);

    /**
     * 增加的时候增加一个网元端口的缓存
     */
    public void putPortCacheByAdd(TETransPort teport);

    /**
     * 板卡删除之后调用这个方法将特性共享模块中板卡相关的缓存删除
     * 
     * @param neid
     * @param shelfid
     * @param slotid
     */
    public void removeBoardCacheByDel(int neid, int shelfid, int slotid);

    /**
     * 板卡增加之后调用这个方法将特性共享模块中板卡相关的缓存增加
     * 
     * @param neid
     * @param shelfid
     * @param slotid
     * @param boardtype
     * @param boardName
     */
    public void putBoardCacheByAdd(int neid, int shelfid, int slotid, int boardtype, String boardName);

}
