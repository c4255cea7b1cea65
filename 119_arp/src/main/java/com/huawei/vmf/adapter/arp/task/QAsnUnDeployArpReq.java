/*
 * Struct carrying a single list of resource IDs.
 */
package com.huawei.vmf.adapter.arp.task;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class QAsnUnDeployArpReq extends BaseFStruct
{
    //Fields

    /*ARP资源列表*/
    public QAsnUniResIDList lstArpFdnKey;

    //constructor
    public QAsnUnDeployArpReq ()
    {
        this.lstArpFdnKey=new QAsnUniResIDList ();
    }

    public QAsnUnDeployArpReq ( QAsnUnDeployArpReq arg )
    {
        this();
        // Running this() first makes lstArpFdnKey non-null before copy(arg) is applied.
        this.copy( arg );
    }
}
