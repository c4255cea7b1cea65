/*
 * Before an IGMPv3 member port delete is sent, each edited row's groupip and srcipadress values
 * are rewritten from IP text to the decimal string of their integer form. The inherited
 * getOperation then builds the message body from those rewritten rows.
 */
package com.huawei.nglct.nemgr.ip.ptn.snooping_u2kv2r15c50;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.convertor.IPAddressUtil;

import java.util.ArrayList;

/**
 * IGMP V3 删除组播成员端口
 */
public class TEDeleteV3MemberPortBean extends TENEExplorerBean
{
    /**
     * 将组播IP和源IP转换为整数形式后，获取下发的消息体。<br>
     * @param neid  NE的id。
     * @param subFunc  业务类型。
     * @param editedData  页面界面需要下发的数据。
     * @param dataInterface  已有数据。
     * @return ArrayList消息体。
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface editedData, Datainterface dataInterface)
    {
        BussinessParams businesspa = editedData.getBussinessParams();
        RowParams row;
        int i = 0;
        int len = businesspa.getRowParamsCount();
        for (i = 0; i < len; i++)
        {
            row = businesspa.getRowParams(i);
            // Both fields are rewritten in place on editedData, so any caller holding that object
            // sees the integer strings afterwards.
            refreshInputIPParam(row, "groupip");
            refreshInputIPParam(row, "srcipadress");
        }
        return super.getOperation(neid, subFunc, editedData, dataInterface);
    }
    
    private void refreshInputIPParam(RowParams row, String name)
    {
        Param p = row.getParam(name);
        // A row that lacks the param, or whose value is null, is left unchanged instead of being
        // converted.
        if (p != null && p.getValue() != null)
        {
            p.setValue(String.valueOf(IPAddressUtil.convertIPStrToInt(p.getValue())));
        }
    }
}
