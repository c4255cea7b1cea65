/*
 * Typed list of ERPS index entries from the Q interface, built on the framework's list base class.
 */
package com.huawei.nglct.nemgr.q_interface.erps;

import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSIndex;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * QAsnERPSIndexList ::= SEQUENCE OF QAsnERPSIndex
 */
@NiClass
public class QAsnERPSIndexList extends BaseFStructList<QAsnERPSIndex> {

    private static final long serialVersionUID = 1L;

    public QAsnERPSIndexList() {
    }

    /**
     * Copy constructor that delegates to the inherited copy method.
     */
    public QAsnERPSIndexList(QAsnERPSIndexList arg) {
        copy(arg);
    }
}
