/*
 * Compound record for one topology tree node: an AsnNodeTab, the ID of the owning shelf, an
 * AsnTopoStatus and an optional alias stored as raw bytes.
 */
package com.beldatra.imap.common.asn1.common.batch;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.oper.AsnNodeTab;
import com.beldatra.imap.common.asn1.common.topo.AsnTopoStatus;

import java.math.BigInteger;

/*
 * @Type 复合 ContainerTab
 * 批量创建设备的设备拓扑树
 */
@NiClass
public class AsnContainerTab extends BaseFStruct
{
    // 拓扑中设备、子框的节点信息
    public AsnNodeTab oMainNodeTab;
    
    // 子框所属的机框ID
    public BigInteger iDevID;
    
    // 拓扑树节点的状态
    public AsnTopoStatus oStatus;
    
    // 可选入参，子孙拓扑树的节点别名
    @Optional (0)
    public byte[]  strAlias;
      
    /**
     * Only the two nested structs are allocated here; iDevID and the optional strAlias stay null
     * until assigned.
     */
    public AsnContainerTab()
    {
    	oMainNodeTab = new AsnNodeTab();
    	oStatus = new AsnTopoStatus();
    	
    } 
    public AsnContainerTab(AsnContainerTab from)
    {
        copy(from);
    }
}
