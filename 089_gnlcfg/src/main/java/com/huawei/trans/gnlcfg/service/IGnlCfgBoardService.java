package com.huawei.trans.gnlcfg.service;

import com.huawei.nglct.nelist.TEBoard;

import java.util.List;

/**
 * Lookup of the slots (boards) of an NE that support a given general attribute, across all board
 * series.
 */
public interface IGnlCfgBoardService {

    /**
     * 查询支持属性的所有系列的槽位<br/>
     *
     * @param neId ne id
     * @param gnlAttrID gnl attr id
     * @return List TEBoard
     */
    List<TEBoard> getAttrSupportCPs(int neId, String gnlAttrID);
}
