package com.huawei.vmf.adapter.framework.translation.schema;

import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

/**
 * 用于schema转换上下文提供给子组件使用的接口<p>
 *
 */
public interface ISchemaTranslationContext {

    /**
     * 返回事务的会话时的连接信息
     * 
     * @return 会话连接信息
     */
    Context getContext();

    /**
     * 返回设备id
     * 
     * @return 设备id
     */
    int getDevID();

    /**
     * 返回代理对象对应的实际对象<br/>
     * 
     * @param proxyObj
     *            代理对象
     * @return 实际对象
     */
    Object getRealMO(Object proxyObj);

    /**
     * 根据key返回泛型对象值
     * 
     * @param key
     *            key
     * @return 放进的object
     */
    Object getValue(String key);

    /**
     * 返回当前会话的VR的ID
     * 
     * @return 当前会话的vrid,默认为0
     */

    int getVrID();

    /**
     * 判断Xbus报文是对应的MO对象是否是一个Action
     * 
     * @param mo
     *            对应节点下的obj
     * @return 即是否是一个Action？
     */
    boolean isAction(Object mo);

    /** 是否是方法操作 */
    boolean isMethod();

    /**
     * 判断Xbus报文是对应的MO对象是否是一个新增数据
     * 
     * @param mo
     *            对应节点下的obj
     * @return 即有mo存在，但是节点却为create操作,即create操作?
     */
    boolean isCreate(Object mo);

    /**
     * 判断Xbus报文是对应的MO对象是否是一个删除数据
     * 
     * @param mo
     *            对应节点下的obj
     * @return 即有mo存在，但节点是delete？
     */
    boolean isDelete(Object mo);

    /**
     * 是否是全量同步<br/>
     * 
     * @return true-是全量同步操作；false-其它操作
     */
    boolean isFullSync();

    /**
     * True when the current operation is a read.
     */
    boolean isGet();

    /**
     * 是否是增量同步
     * 
     * @return 是否是同步
     */
    boolean isIncreaseSync();

    /**
     * 判断Xbus报文是对应的MO对象是否是一个修改数据
     * 
     * @param mo
     *            对应节点下的obj
     * @return 即是否有mo存在，同时节点是modify?
     */
    boolean isModify(Object mo);

    /**
     * 是否是同步操作（包括增量同步或全量同步）
     * 
     * @return 是否是同步？
     */
    boolean isSynchronizing();

    /**
     * 设置设备id
     * 
     * @param devID
     *            设置设备Id
     */
    void setDevID(int devID);

    /**
     * 设置节点操作类型
     */

    void setOperationType(EOperationType type);

    /**
     * 存放泛型对象值
     * 
     * @param key
     *            key
     * @param value
     *            存放的值，为null时移除该key
     */

    void setValue(String key, Object value);

    /**
     * 设置当前会话的VR的ID
     * 
     * @param VrID
     *            虚拟路由的ID
     */

    void setVrID(int VrID);

    /**
     * 判断是否是属性组改动<br/>
     */
    public final static String IS_ATTR_GROUP_CHANGED = "isAttrGroupChanged";
    
    /**
     * findPersistObject接口带了isClone参数<br/>
     * isClone：true表达需要获取cacheMo的clone中间数据时，用于处理相对路径，绝对路径时，无感，直接查对应的changedCacheMO即可
     */
    default public Object findPersistObject(Object object, INode node, ISchemaTranslationContext context, boolean isClone) throws SchemaTransformException{
        return findPersistObject(object, node, context);
    }


    /**
     * 获取已有的mo对象<br/>
     * 获取思路参考方法实现
     * 
     * @param object
     * @param node
     *            节点
     * @param context
     *            转换上下文
     * @return 获取已有的mo对象
     * @throws SchemaTransformException
     */
    public Object findPersistObject(Object object, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException;
}
