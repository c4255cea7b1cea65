package com.huawei.network.qasn.m_q_interface_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

/**
 * One VPN instance key of a VPN UNI index query. The request's list carries plain resource IDs,
 * and its readers take each element as a QAsnUniResID, so the element is that resource ID with
 * the same encoding.
 */
public class QAsnVpnUniStr extends QAsnUniResID
{
    public QAsnVpnUniStr()
    {
    }

    /**
     * Delegates to the QAsnUniResID copy constructor. This subclass adds no fields.
     */
    public QAsnVpnUniStr( QAsnVpnUniStr arg )
    {
        super( arg );
    }
}
