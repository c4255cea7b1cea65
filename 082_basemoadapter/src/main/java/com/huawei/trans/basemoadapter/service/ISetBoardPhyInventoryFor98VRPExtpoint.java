/*
 * Queries physical inventory from the device boards of one NE for the given board list.
 */
package com.huawei.trans.basemoadapter.service;

import com.huawei.trans.basemoadapter.mo.TETransBoard;

import java.util.List;

public interface ISetBoardPhyInventoryFor98VRPExtpoint
{
    void queryInvFromDevBoard(final int neID, final List<TETransBoard> boardlist);
}
