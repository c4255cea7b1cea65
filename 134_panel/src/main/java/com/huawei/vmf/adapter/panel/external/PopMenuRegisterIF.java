package com.huawei.vmf.adapter.panel.external;

/**
 * 外部自定义鼠标右键菜单的注册接口,T表示执行类型，K表示执行的内容
 * 所注册的执行类型ID，需要与业务组件自定义的鼠标右键菜单的回调处理类型ID相同
 * @param <T> param1
 * @param <K> param2
 */
public interface PopMenuRegisterIF<T, K> {
    
    /**重要！注册核心发送的消息处理器，K值(执行类型)为 執行的消息处理器的class路径
     * @param processID 核心发送的消息类型ID
     * @param msgProcessor 核心发送的消息处理器的class路径
     */
    void registerProcessor(T processID, K msgProcessor);
    
    /**重要！反注册（执行类型）核心发送的消息处理器
     * @param processID 核心发送的消息类型ID
     */
    void unRegisterProcessor(T processID);
    
    
    /**分别按照对象类型来注册鼠标右键菜单_Start**/
    
    /**
     * 注册发送到panel上范围为框的鼠标右键菜单
     * @param procTypeID 鼠标右键菜单的处理ID
     * @param procContent 鼠标右键菜单的处理内容
     */
    void registerChassisMenu(T procTypeID, K procContent);

    /**
     * 反注册（执行类型）范围为框的鼠标右键菜扫
     * @param procTypeID 鼠标右键菜单的处理ID
     */
    void unRegisterChassisMenu(T procTypeID);
    
    /**
     * 卸载自定义菜单zip包
     * @param ip
     * @param filePath
     */
    void unRegisterChassisMenu(T ip, K filePath);
    
    /**
     * 注册发送到panel上范围为槽位的鼠标右键菜单
     * @param procTypeID 鼠标右键菜单的处理ID
     * @param procContent 鼠标右键菜单的处理内容
     */
    void registerCardMenu(T procTypeID, K procContent);

    /**
     * 解注册范围为槽位的鼠标右键菜单
     * @param procTypeID 鼠标右键菜单的处理ID
     */
    void unRegisterCardMenu(T procTypeID);
    
    /**
     * 卸载自定义菜单zip包
     * @param ip
     * @param filePath
     */
    void unRegisterCardMenu(T ip, K filePath);
    
    /**
     * 注册发送到panel上范围为子卡的鼠标右键菜单
     * @param procTypeID 鼠标右键菜单的处理ID
     * @param procContent 鼠标右键菜单的处理内容
     */
    void registerSubCardMenu(T procTypeID, K procContent);

    /**
     * 反注册（执行类型）范围为子卡的鼠标右键菜单
     * @param procTypeID 鼠标右键菜单的处理ID
     */
    void unRegisterSubCardMenu(T procTypeID);
    
    /**
     * 卸载自定义菜单zip包
     * @param ip
     * @param filePath
     */
    void unRegisterSubCardMenu(T ip, K filePath);
    
    /**
     * 注册发送到panel上范围为端口的鼠标右键菜单
     * @param procTypeID 鼠标右键菜单的处理ID
     * @param procContent 鼠标右键菜单的处理内容
     */
    void registerPortMenu(T procTypeID, K procContent);

    /**
     * 反注册（执行类型）范围为端口的鼠标右键菜单
     * @param procTypeID 鼠标右键菜单的处理ID
     */
    void unRegisterPortMenu(T procTypeID);
    
    /**
     * 卸载自定义菜单zip包
     * @param ip
     * @param filePath
     */
    void unRegisterPortMenu(T ip, K filePath);
    
    /**
     * 卸载全部自定义菜单
     */
    void unRegisterAllMenu();
    
    /**分别按照对象类型来注册鼠标右键菜单_End**/

}
