package com.huawei.trans.inv_qlayer.common;

/**
 * 
 * This class is an define the static variable for the invqlayer jar
 *
 */
public class QAsnAdpConstants
{
    
    /** 获取子框信息 */
    public final static int                    TECMDCODE_GET_SUBSHELF                     = 0x2801E4;
    
    /** 对象不存在 */
    public final static int                    NOT_EXISTED                                = 0x41010006;
    
    /** NE属性变化上报 */
    public final static int                    TE_RELIEVENT_NE_ATTR_CHG_RPT               = 0x217011;
    
    /** Q层消息命令字:创建CP */
    public final static int                    TE_RELIEVENT_CP_CREATE                     = 0x21700C;
    
    /** Q层消息命令字:删除CP */
    public final static int                    RELIEVENT_DELETE_CP                        = 0x21700D;
    
    /** Q层消息命令字:获取设备支持的功能信息 */
    public final static int                    TE_Q_CMD_GET_CPSUPPORTFUNCINFO             = 0x2802A4;
    
    /** 创建端口消息 */
    public final static int                    TE_RELIEVENT_PORT_CREATE                   = 0x217025;
    
    /** 删除端口消息 */
    public final static int                    TE_RELIEVENT_PORT_DELETE                   = 0x21700F;
    
    /** 重新加载NE数据事件 */
    public final static int                    TE_Q_NTF_RELOAD_NE                         = 0x21701A;
    
    /**
     * 端口信息上报
     */
    public final static int                    TE_Q_NTF_PORT_INFO_CHANGE                  = 0x2800C1;
    
    /** 获取名称MAP */
    public final static int                    TE_Q_CMD_GET_OBJ_NAME                      = 0x214141;
    
    /** Q层消息命令字:删除NE */
    public final static int                    TE_RELIEVENT_NE_DELETE                     = 0x21700A;
    
    /** 单板升级 */
    public final static int                    TE_RELIEVENT_CP_UPGRADE                    = 0x21700E;
    
    /** 配置性能实例 */
    public final static int                    CMD_CONFIG_PERFORMANCE_INSTANCE            = 0x00007E30;
    
    /** NE重新加载 */
    public final static int                    TE_RELIEVENT_NTF_RELOAD_NE                 = 0xF16;
}
