/*
 * Overrides ELAN creation request building so that each port row's builder is chosen from the
 * ELAN's tag type and the row's porttype.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan_fo_u2kv2r2c00;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnEthPtnCreateElanReq;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.elan_fo.TEElanCommonUtil;

public class TEPtnCreateElanServiceBean extends com.huawei.nglct.nemgr.ip.ptn.ethservice.elan_fo.TEPtnCreateElanServiceBean{
	
	/** ELAN标签类型 */
	private int tagType;

	@Override
	protected AsnEthPtnCreateElanReq convertRowParamsToCreateASN(Datainterface data) {
        AsnEthPtnCreateElanReq req = new AsnEthPtnCreateElanReq();

        BussinessParams param = data.getBussinessParams();
        req.elan = fillASNElanInfo(param);
        
        // tagType is read from the ELAN info just built from the same input, and it must be set
        // before the port loop uses it.
        tagType = req.elan.tagType.intValue();

        int length = param.getRowParamsCount();

        // 前两行不是端口数据，从第三行开始处理端口
        for (int i = 2; i < length; i++) {
        	RowParams vPorts = param.getRowParams(i);
        	Param portType = vPorts.getParam("porttype");
        	// With tagType 2, porttype 5 goes to the NNI list through the PB NNI builder, and
        	// porttype 3 or 4 goes to the UNI list through the PB UNI builder. Every other case,
        	// including a missing porttype or another tag type, uses the plain UNI builder.
        	if(portType!=null && tagType == 2 && "5".equals(portType.getValue())){
        		req.vnniList.add(TEElanCommonUtil.buildASNPBNniPort(vPorts));
        	}else if(portType!=null && tagType == 2 && 
        			("4".equals(portType.getValue()) || "3".equals(portType.getValue()))){
        		req.vuniList.add(TEElanCommonUtil.buildASNPBUniPort(vPorts));
        	}else{
        		req.vuniList.add(TEElanCommonUtil.buildASNUniPort(vPorts));
        	}
        }
        return req;
    }
}
