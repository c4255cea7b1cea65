/*
 * Groups one network-element cache, one board cache and one port cache, each created with the
 * instance and exposed through a getter; clear forwards to all three in that order.
 */
package com.huawei.nglct.util.cache;

/**
 * <p>
 * Summary: 对网元公共操作的缓存类
 * </p>
 */
public class TEBasicCache implements TECache {
    private TENECache neCache = new TENECache();
    private TEBoardCache boardCache = new TEBoardCache();
    private TEPortCache portCache = new TEPortCache();

    public TENECache getNeCache() {
        return neCache;
    }

    public TEBoardCache getBoardCache() {
        return boardCache;
    }

    public TEPortCache getPortCache() {
        return portCache;
    }

    /**
     * 清理缓存数据
     */
    @Override
    public void clear()
    {
        neCache.clear();
        boardCache.clear();
        portCache.clear();
    }
    
    
}
