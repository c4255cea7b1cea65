/*
 * Groups a leaf list under an int NE ID, with a name that starts as an empty array; the VR ID and
 * operation result are marked @Optional and stay null until set.
 */
package com.huawei.network.qasn.m_q_ip_p2mptemplate_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * The leaflist expath.
 */
@NiClass
public class QAsnLeaflistExpath extends BaseFStruct {
    public int neID;
    public QAsnLeafExpthList leafs = new QAsnLeafExpthList();
    @Optional(0) public Integer poVrID;
    public byte[] leafListName = new byte[0];
    @Optional(1) public QAsnSingleReturn poOperResult;
}
