/*
 * Subclass of QAsnImportRoute with no members of its own; the second constructor passes an
 * existing instance to the parent.
 */
package com.huawei.network.qasn.m_q_ip_route_mode_privatel;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnImportRoute;

public class QAsnImportRouteBgp_private extends QAsnImportRoute{
    public QAsnImportRouteBgp_private(){
    }

    public QAsnImportRouteBgp_private(QAsnImportRoute qAsnImportRoute){
        super(qAsnImportRoute);

    }
}
