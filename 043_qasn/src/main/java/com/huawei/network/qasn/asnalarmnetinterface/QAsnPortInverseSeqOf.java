/*
 * Port inversion entries. The board-level, NE-level and port-level requests in this package all
 * reuse this list.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * Port inversions of one board.
 */
public class QAsnPortInverseSeqOf extends BaseFStructList<QAsnPortInverse> {

    private static final long serialVersionUID = 1L;
}
