package com.huawei.nglct.nemgr.neadapter.functionadapter;

import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nemgr.neadapter.NEFunctionAdapterInterface;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenAttrObjectValue;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenOperationResult;

import java.util.List;

/**
 * <pre>
 * 功能描述
 *      通用配置管理窗控适配器接口
 *      用于其它模块创建表名、属性名、属性值的数据集来对网元进行设置时，获取此定制类中TEGenAttrObjectValue类列表具体的值
 *
 * 使用约束
 *      无
 *
 * 访问的表
 *      无
 * </pre>
 *
 */
public interface TEGenCfgInterface extends NEFunctionAdapterInterface {


    /**
     * <pre>
     * 下发单个属性对象到网元方法
     *
     * @param tableName 表名
     * @param attribObjectValue 下发的单个属性对象
     * @return 属性操作 返回对象
     * </pre>
     */
    public TEGenOperationResult setAttribToNE(String tableName, TEGenAttrObjectValue attribObjectValue);

    /**
     * <pre>
     * 下发属性对象列表到网元方法
     *
     * @param tableName 表名
     * @param attribObjectValueList 属性点列表
     * @return 属性操作返回对象列表
     * </pre>
     */
    public List<TEGenOperationResult> setAttribListToNE(String tableName, List<TEGenAttrObjectValue> attribObjectValueList);


    /**
     * <pre>
     * 从网元获取属性点的方法
     *
     * @param tableName 表名
     * @param attribObjectValue 属性对象
     * @return 返回TEOperationResult对象,其中包含的对象TEGnlValueResult中包含设置后属性的值
     * </pre>
     */
    public TEGenOperationResult queryAttribFromNE(String tableName, TEGenAttrObjectValue attribObjectValue);

    /**
     * <pre>
     * 从缓存获取属性点的方法
     *
     * @param tableName 表名
     * @param attribObjectValue 属性对象
     * @return 返回TEOperationResult对象,其中包含的对象TEGnlValueResult中包含获取后属性的值
     * </pre>
     */
    public TEGenOperationResult queryAttribFromDatabase(String tableName, TEGenAttrObjectValue attribObjectValue);


    /**
     * <pre>
     * 此方法用于定制属性的可见，判断网元是否支持该属性
     *
     * @param TEGnlValueElement 属性值元素
     * @return 是否支持该属性
     * </pre>
     */
    boolean isSupportAttri(TEGnlValueElement TEGnlValueElement);

    /**
     * <pre>
     * 获取WDM单板支持的子卡类型集合
     * @param neID 网元ID
     * @param boardType 单板类型
     * @return 返回当前单板支持的子卡（标准子卡）类型集合
     * </pre>
     */
    public List<Integer> getWDMSubbdTypeList(int neID, int boardType);

    /**
     * <pre>
     * 获取WDM接口信息的配置文件的路径
     * @return 返回WDM接口信息的配置文件的路径
     * </pre>
     */
    public String getWDMInterfaceCmdFilePath();
}
