package com.huawei.nglct.nemgr.elecmod;

import java.util.Map;

/**
 * Lookup of the paths already taken on a port.
 */
public interface ITEV8PathOccupyItf {

    /**
     * 查询端口已占用的通道.
     *
     * @param neId
     * otn网元id
     * @param bigSlot
     * 大槽位
     * @param port
     * port
     * @param path
     * path
     * @return 已占用通道的映射
     */
    public Map<Integer, Integer> getExcPathOcu(int neId, int bigSlot, int port, int path);

}
