package com.huawei.trans.common.inventory;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.asn1invnentorydefinition.AsnGetBoardCfgReq;
import com.huawei.vmf.adapter.asn.common.AsnErrInfoReturn;
import com.huawei.trans.asn.inventory.AsnQuerySFPInfoReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_sfp.AsnQuerySFPInfoRsp;
import com.huawei.trans.util.adapter.FunctionAdapterInterface;

/**
 * VRP接口实现扩展接口，ASN1逻辑板，端口和连接的信息查询
 * 
 */
public abstract class NEInventoryIF implements FunctionAdapterInterface {
    /**
     * <p>Description: getInterfaceName.<br></p>
     * @return      接口名称
     */
    @Override
    public String getInterfaceName() {
        // The abstract class name serves as the lookup key, so subclasses are all registered under
        // NEInventoryIF.
        return NEInventoryIF.class.getName();
    }

    /**
     * <p>Description: doQueryBoardPhyInventoryInfo.<br></p>
     * 为查询ASN1实体配置参数，填写网元FDN，槽位号查询
     * @param           body    查询参数
     * @param           respBody    查询结果
     * @param           task
     */
    public abstract void doQueryBoardPhyInventoryInfo(AsnGetBoardCfgReq body, AsnErrInfoReturn respBody, Task task);

    /**
     * <p>Description: doQuerySFPInfo.<br></p>
     * 当采集的前提条件不满足时，会调用此接口
     * @param body
     * @param rsp
     * @param task
     */
    public abstract void doQuerySFPInfo(AsnQuerySFPInfoReq body, AsnQuerySFPInfoRsp rsp, Task task);
    
    /**
     * <p>Description: doQuerySFPInfoFromNM.<br></p>
     * 从网管查询资源信息
     * @param body
     * @param rsp
     * @param task
     */
    public abstract void doQuerySFPInfoFromNM(AsnQuerySFPInfoReq body, AsnQuerySFPInfoRsp rsp, Task task);
}
