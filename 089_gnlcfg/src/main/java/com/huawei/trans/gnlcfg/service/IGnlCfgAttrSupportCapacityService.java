package com.huawei.trans.gnlcfg.service;

import com.huawei.nglct.nelist.TEBoard;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

/**
 * Service that finds, per board, the ports of an NE that support a general config attribute; every
 * lookup returns a map from board to its matching port list.
 */
public interface IGnlCfgAttrSupportCapacityService {

    /**
     * 获取当前NE下支持该属性的所有的端口
     *
     * @param neId NE ID
     * @param gnlAttrID 属性ID
     * @return Map:
     *         包含支持该属性的端口的单板，以及这些端口列表
     */
    Map<TEBoard, ArrayList<TEGenCfgPortAttribute>> getAllSupportPortListInNE(int neId, String gnlAttrID);

    /**
     * 获取当前NE下支持该属性的所有的端口，包括单板 （支持指定是否过滤超系列单板）
     *
     * @param neId NE ID
     * @param gnlAttrID 属性ID
     * @param isfilteHo 是否过滤超系列单板
     * @return Map:包含支持该属性的端口的单板，以及这些端口列表
     */
    Map<TEBoard, ArrayList<TEGenCfgPortAttribute>> getAllSupportPortListInNE(int neId, String gnlAttrID, boolean isfilteHo);

    /**
     * 获取当前NE下支持该属性的所有的端口
     *
     * @param neId NE ID
     * @param slotIDSet 单板ID集合
     * @param gnlAttrID 属性ID
     * @param isfilteHo 是否过滤超系列单板
     * @return Map:包含支持该属性的端口的单板，以及这些端口列表 如果指定了单板集合，则只查找集合中的单板 如果没指定，则查找所有的单板
     */
    Map<TEBoard, ArrayList<TEGenCfgPortAttribute>> getAllSupportPortListInNE(int neId, Set<Integer> slotIDSet, String gnlAttrID,
            boolean isfilteHo);

    /**
     * 获取指定单板上支持该属性的所有端口
     *
     * @param neID NE ID
     * @param slotID 单板ID
     * @param gnlAttrID 属性ID
     * @return
     *         返回单板，以及支持该属性的该单板上的所有端口
     */
    Map<TEBoard, ArrayList<TEGenCfgPortAttribute>> getAllSupportPortListinBoard(int neID, int slotID, String gnlAttrID);

    /**
     * 获取当前NE下支持各属性的所有的端口，包括单板
     *
     * @param neId NE ID
     * @param gnlAttrIDs 属性ID列表
     * @param isfilteHo 是否过滤超系列单板
     *
     * @return Map:key为属性ID，value为支持该属性的单板及其端口列表
     */
    Map<String, Map<TEBoard, ArrayList<TEGenCfgPortAttribute>>> getAllSupportPortListInNEMap(int neId, String[] gnlAttrIDs,
            boolean isfilteHo);

}
