/*
 * Subclass of QAsnRouteFilter with no members of its own; the second constructor passes an
 * existing instance to the parent.
 */
package com.huawei.network.qasn.m_q_ip_route_mode_privatel;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnRouteFilter;

public class QAsnRouteFilterOspfV2_private extends QAsnRouteFilter{
    public QAsnRouteFilterOspfV2_private(){
    }

    public QAsnRouteFilterOspfV2_private(QAsnRouteFilter qAsnRouteFilter){
        super(qAsnRouteFilter);

    }
}
