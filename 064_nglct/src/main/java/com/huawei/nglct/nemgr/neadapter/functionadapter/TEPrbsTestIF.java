package com.huawei.nglct.nemgr.neadapter.functionadapter;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.TESpecialAppInterface;
import com.huawei.nglct.nemgr.neadapter.NEFunctionAdapterInterface;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;

import java.util.List;

/**
 * <pre>
 * 功能描述:   PRBS测试定制类接口
 *
 * 使用约束:
 *              无
 *
 * 访问的表
 *      无
 *
 * 特性、容量、限制
 *      无
 * </pre>
 */
public interface TEPrbsTestIF extends NEFunctionAdapterInterface {


    /**
     * <pre>
     * 获取网元中可以设置PRBS功能的端口列表数据
     * @param neID    网元ID
     * @param layer   配置属性所属层,对应lmt.xml中的port-> layer
     * @param portAttributeList   端口属性列表
     * @return 返回结果码
     * </pre>
     */
    int getPortList(int neID,   int layer,  List<TEGenCfgPortAttribute> portAttributeList);



    /**
     * <pre>
     * 获取PRBS表格的初始化接口
     * @return 返回接口
     * </pre>
     */
    TENEMgrInterface getPRBSTableInitBean();



    /**
     * <pre>
     * 获取PRBS图形的获取接口
     * @return 返回接口
     * </pre>
     */
    TESpecialAppInterface getPRBSGraphGetBean();



}
