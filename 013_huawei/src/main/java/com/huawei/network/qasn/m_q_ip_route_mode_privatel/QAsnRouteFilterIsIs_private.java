/*
 * Subclass of QAsnRouteFilter with no members of its own; the second constructor passes an
 * existing instance to the parent.
 */
package com.huawei.network.qasn.m_q_ip_route_mode_privatel;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnRouteFilter;

public class QAsnRouteFilterIsIs_private extends QAsnRouteFilter{
    public QAsnRouteFilterIsIs_private(){
    }

    public QAsnRouteFilterIsIs_private(QAsnRouteFilter qAsnRouteFilter){
        super(qAsnRouteFilter);

    }
}
