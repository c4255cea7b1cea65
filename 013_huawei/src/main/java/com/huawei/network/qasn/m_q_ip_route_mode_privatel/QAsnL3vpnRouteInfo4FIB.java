/*
 * Subclass of QAsnL3vpnRouteInfo with no members of its own; the second constructor passes an
 * existing instance to the parent.
 */
package com.huawei.network.qasn.m_q_ip_route_mode_privatel;

import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL3vpnRouteInfo;

public class QAsnL3vpnRouteInfo4FIB extends QAsnL3vpnRouteInfo{
    public QAsnL3vpnRouteInfo4FIB(){
    }

    public QAsnL3vpnRouteInfo4FIB(QAsnL3vpnRouteInfo qAsnL3vpnRouteInfo){
        super(qAsnL3vpnRouteInfo);

    }
}
