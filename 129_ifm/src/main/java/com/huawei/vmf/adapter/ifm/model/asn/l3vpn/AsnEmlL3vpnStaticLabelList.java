/*
 * Typed list of per-peer VRF static label entries, each carrying its own operation type and
 * deployment status; the second constructor copies another list.
 */
package com.huawei.vmf.adapter.ifm.model.asn.l3vpn;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * 注意输出栏建议添加"Dev_ID"， "rowOper"(1:增加；2：删除；3：修改） *
 */
public class AsnEmlL3vpnStaticLabelList extends BaseFStructList<AsnEmlL3vpnStaticLabel>
{
	private static final long serialVersionUID = 1476209309100067053L;
	public AsnEmlL3vpnStaticLabelList()
	{
	} 

    public AsnEmlL3vpnStaticLabelList(AsnEmlL3vpnStaticLabelList obj)
    {
        this.copy(obj);
    }
}
