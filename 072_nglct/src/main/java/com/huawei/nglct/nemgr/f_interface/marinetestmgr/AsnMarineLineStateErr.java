package com.huawei.nglct.nemgr.f_interface.marinetestmgr;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Description:          查询线路测试状态错误码信息

 */
@NiClass
public class AsnMarineLineStateErr extends BaseFStruct
{
    /**
     *网元ID，该字段不进行过滤设置。
     */

    public BigInteger neID;
    /**
     *错误码信息
     *
     *[0， 0xFFFF]：成功
     *
     *[0x10010001， 0x10010106]:失败
     *
     *
     *
     *===============EROR CODE定义=============
     *
     *成功
     *
     *100100：OK
     *
     *失败
     *
     *100101：网元性能未获取
     *
     *100102：网络拓扑处于更新过程
     *
     *100103：操作不支持 
     *
     *100104：网络链路解析没有结果
     *
     *100105：网络链路无效的链路
     *
     *100106：设备不支持
     *
     *100107：设备不存在
     *
     *100108：板卡类型无效
     *
     *100109：板卡类型不存在
     *
     *10010A：IU不存在
     *
     *10010B：MPIU不存在
     *
     *10010C：波长无效
     *
     *10010D：MPIU的光功率需要大于-8dBm
     *
     *10010E：检测设备输入功率无效
     *
     *
     */

    public BigInteger errorCode;

    /**
     * Default constructor; errorCode stays null until set, and readers should compare it against
     * the documented success range before the failure range.
     */
    public AsnMarineLineStateErr()
    {
    }

    /**
     * Copy constructor; takes all field values from other through the inherited copy.
     */
    public AsnMarineLineStateErr(AsnMarineLineStateErr other)
    {
        this.copy(other);
    }
}
