package com.huawei.vmf.qat.capabilitymgr.functreemgr;

import com.huawei.vmf.common.pnp.domain.PnpForm;
import com.huawei.vmf.qat.common.rsp.OperResult;

import java.util.List;

/**
 * @Description 类描述信息:对外开放的功能树接口查询类，只提供单板业务查询
 */
public interface FuncTreeService {

    /**
     * 功能描述:查询功能树。本接口只适提供给evs使用
     * @param pnpForm 板卡信息
     * @param treeId  查询的功能树ID
     * @param productType 产品类型
     * @param version 版本号
     * @param mcIp  MC主IP
     * @param caller 调用者标识
     * @return Operresult
     */
    public OperResult<List<FuncTreeNodeInfo>, Void> getFunctionTree(PnpForm pnpForm,
      String treeId, String productType, String version, String mcIp, String caller);

    /**
     * 功能描述:查询功能树。本接口只适提供给evs使用
     * @param pnpForm 板卡信息
     * @param subNodeIdStr  需要查询子节点信息的名称，多个之间用";"分隔
     * @return Operresult
     */
    public OperResult<List<FuncTreeNodeInfo>, Void> getAdminTree(PnpForm pnpForm, String subNodeIdStr);

}
