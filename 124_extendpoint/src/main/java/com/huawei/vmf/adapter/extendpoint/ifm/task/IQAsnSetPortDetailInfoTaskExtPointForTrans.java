/*
 * Declares one hook that derives an int GFP type from an Interface and a QAsnPortDetailInfo.
 */
package com.huawei.vmf.adapter.extendpoint.ifm.task;

import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfo;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

public interface IQAsnSetPortDetailInfoTaskExtPointForTrans
{
    public int encodeGfpType(Interface net, QAsnPortDetailInfo portDetailInfo);
}
