package com.huawei.vmf.qat.capabilitymgr.functreemgr;

import com.huawei.vmf.common.pnp.domain.PnpForm;
import com.huawei.vmf.qat.capabilitymgr.info.NECapabilityInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.QatOperException;

import java.util.List;

/**
 * 功能描述:功能树管理模块 <br/>
 */
public interface FunctionTreeMgr {

    /**
     * <p>
     * 功能描述: 根据产品类型，版本号，语言获取功能树信息列表
     * </p>
     * @param productType 产品类型
     * @param version 版本号
     * @param language 语言
     * @return 功能树信息列表
     */
    List<FuncTreeNodeInfo> getFeatureTreeInfo(String productType, String version, String language)
      throws QatOperException;

    /**
     * 功能描述:查询功能树
     * @param pnpForm 板卡信息
     * @param treeType  查询的功能树ID
     * @param productType 产品类型
     * @param version  版本号
     * @param language 语言
     * @param subNodeIds  需要查询的子节点信息
     * @param menuType  菜单类型
     * @param neType  网元类型
     * @return 功能树字符串信息;接口返回值key值为函数名(单板业务场景)
     */
    OperResult<String, Void> getFunctionTree(PnpForm pnpForm,
        String treeType, String productType, String version, String language, String subNodeIds,
        String menuType, String neType);

    /**
     * 功能描述:查询功能树。返回二次开发树结构
     * @param pnpForm  报活上来的板卡特征信息
     * @return 功能树字符串；接口返回值key值为函数名(单板业务场景)
     */
    OperResult<String, Void> getAdminTree(PnpForm pnpForm);

    /**
     * 根据二次开发树和管理树的XML串获取功能树结构信息
     * @param pnpForm 板卡信息,如果为空表示网元级别的查询，反之为单板级别的查询
     * @param treeType  查询的功能树ID
     * @param productType 产品类型
     * @param version  版本号
     * @param language 语言
     * @param isWorkSpace 是否工作台树
     * @param checkLic  是否校验License
     * @return 功能树xml
     */
    OperResult<String, Void> getFunctionTree(PnpForm pnpForm,
            String treeType, String productType, String version, String language,
            String isWorkSpace, boolean checkLic);

    /**
     * 功能描述:生成功能树，如果需要判断单板则需要传入板卡特征信息
     * @param pnpForm 板卡信息，如果不为空，则说明需要基于单板业务查询
     * @param productType 产品类型
     * @param neCap  基于对应的hardSpec.xml转换为能力规范
     * @param boardType  单板类型
     * @param checkLic  是否校验License
     * @param treeType  查询的功能树ID  1：管理菜单 2：二次开发
     * @param menuType  菜单类型       0:树内容；1：菜单内容；7：告警内容
     * @param neType  基于对应的hardSpec.xml里面的单板类型信息
     * @return 功能树信息
     */
    List<FuncTreeNodeInfo> getFuncTreeNodeInfoList(
        PnpForm pnpForm,
        String productType,
        NECapabilityInfo neCap,
        String boardType,
        boolean checkLic,
        String treeType,
        String menuType,
        String neType)
        throws QatOperException;

    /**
     * 根据二次开发树和管理树的XML串获取功能树结构信息
     * @param subNodeIdStr  需要查询子节点信息的名称，多个之间用";"分隔.
     * @param pnpForm 板卡信息,如果为空表示网元级别的查询，反之为单板级别的查询
     * @param productType 产品类型 二次开发或网管
     * @param version 产品版本号，如果为空表示查询所有网元类型的功能树
     * @param language 语言类型
     * @return 返回处理是否成功
     */
    OperResult<List<FuncTreeNodeInfo>, Void> getFuncTreeNodeInfoList(
            PnpForm pnpForm,
            String subNodeIdStr,
            String productType,
            String version,
            String language);

    /**
     * 功能描述:查询功能树。本接口只适提供给evs使用
     * @param pnpForm 板卡信息
     * @param treeType 二次开发或SC
     * @param productType 二次开发或网管
     * @param version 产品版本号
     * @param language 语言类型
     * @param checkLic 是否做lic校验，(二次开发true,管理false)
     * @return FuncTreeNodeInfo
     */
    OperResult<List<FuncTreeNodeInfo>, Void> getFunctionTree(PnpForm pnpForm, String treeType,
    		String productType, String version, String language, boolean checkLic);

    /**
     * 功能描述:查询功能树。本接口只适提供给evs使用
     * @param pnpForm 板卡信息
     * @param subNodeIdStr  需要查询子节点信息的名称，多个之间用";"分隔
     * @return Operresult
     */
    OperResult<List<FuncTreeNodeInfo>, Void> getAdminTree(PnpForm pnpForm, String subNodeIdStr);

}
