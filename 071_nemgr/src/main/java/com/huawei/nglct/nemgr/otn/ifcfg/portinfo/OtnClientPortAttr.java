package com.huawei.nglct.nemgr.otn.ifcfg.portinfo;

//-------------------------------------------------------------------------------------------------
//
//      class name: struct_TE_OTN_ClientPortAttr
//      usage:      OTN CLIENT 端口属性
//      n/a
//
//-------------------------------------------------------------------------------------------------
public class OtnClientPortAttr {
    //端口ID
    public int portID = 0;
    //CLIENT端口速率类型
    public int clientVelocity = 0;
    //CLIENT端口可配最大速率
    public int clientMaxVelocity = 0;
    //CLIENT端口可配置最小速率
    public int clientMinVelocity = 0;
    //CLIENT端口被何服务使用防冲突
    public int clientService = 0;
    //是否可配置CLIENT功能
    public boolean bIsClientAttr = false;
    //客户侧业务方向属性
    public int clientPortDirection = /*TE_O_Port_Direction_Invalid*/0xFF;
}
