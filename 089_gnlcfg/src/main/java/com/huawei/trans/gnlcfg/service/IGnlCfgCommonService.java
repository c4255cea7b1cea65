package com.huawei.trans.gnlcfg.service;

import com.huawei.core.util.errinfo.ErrInfoReturn;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.trans.gnlcfg.fservice.model.TEGenKey;
import com.huawei.trans.gnlcfg.fservice.model.TEGenValue;
import com.huawei.trans.gnlcfg.service.custom.IGnlCfgCustomDao;
import com.huawei.uflight.event.client.IEventListener;

import java.util.List;
import java.util.Map;

/**
 * gnl的通用配置功能接口类
 *
 */
public interface IGnlCfgCommonService {

    /**
     * 匹配数据字符串
     */
    String MATCH_DATA_STR = "genl_match_data";

    /**
     * 保存通用值到数据库
     *
     * @param gnlValues gnl value
     * @return ErrInfoReturn
     */
    ErrInfoReturn saveGnlValue(List<TEGnlValueElement> gnlValues);

    /**
     * 保存通用值到数据库
     *
     * @param gnlAttrs key:属性 value：属性值
     * @return ErrInfoReturn
     */
    ErrInfoReturn saveGnlAttrsToDB(Map<TEGenKey, TEGenValue> gnlAttrs);

    /**
     * 默认拦截，默认不保存到数据库
     *
     * @param gnlAttrs key:属性 value：属性值
     * @return ErrInfoReturn
     */
    ErrInfoReturn defaultSaveGnlAttrsToDB(Map<TEGenKey, TEGenValue> gnlAttrs);

    /**
     * 根据属性名，从数据库读取相关的值
     *
     * @param listKey gnl key
     * @return Map TEGenValue
     */
    Result<Map<TEGenKey, TEGenValue>> getGnlAttrsFromDB(List<TEGenKey> listKey);

    /**
     * 注册属性对应的自定义实现数据库操作类
     *
     * @param attrList attribute list
     * @param customDao customDao
     */
    void registerGnlCfgCustomDaoImpl(List<String> attrList, IGnlCfgCustomDao customDao);

    /**
     * 移除属性对应的自定义实现数据库操作类
     *
     * @param attrList 属性名列表
     */
    void unregisterGnlCfgCustomDaoImpl(List<String> attrList);

    /**
     * 向模块中注册属性对应自定义实现数据库操作类
     *
     * @param attrName attr name
     * @param customDao customDao
     */
    void registerGnlCfgCustomDaoImpl(String attrName, IGnlCfgCustomDao customDao);

    /**
     * 移除属性对应的自定义实现数据库操作类
     *
     * @param attrName attr name
     */
    void unregisterGnlCfgCustomDaoImpl(String attrName);

    /**
     * 注册属性变化监听事件
     * 
     * @param attrList 需要关注的属性列表
     * @param eventListener 事件监听
     */
    void registerGnlCfgAttrChangeEventHandler(List<String> attrList, IEventListener eventListener);

    /**
     * 注册单个属性变化监听事件
     * 
     * @param attrName 属性名
     * @param eventListener 事件监听
     */
    void registerGnlCfgAttrChangeEventHandler(String attrName, IEventListener eventListener);

    /**
     * 注销监听属性变化
     * 
     * @param attrList 属性列表
     * @param eventListener 事件监听
     */
    void unRegisterGnlCfgAttrChangeEventHandler(List<String> attrList, IEventListener eventListener);

    /**
     * 注销监听单个属性变化
     * 
     * @param attrName 属性
     */
    void unRegisterGnlCfgAttrChangeEventHandler(String attrName);
}
