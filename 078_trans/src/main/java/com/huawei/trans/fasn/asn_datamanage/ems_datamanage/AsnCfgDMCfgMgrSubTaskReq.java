package com.huawei.trans.fasn.asn_datamanage.ems_datamanage;

import com.huawei.trans.fasn.asn_util.asn_util.AsnIntList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 数据下载、激活请求结构
 */
@NiClass
public class AsnCfgDMCfgMgrSubTaskReq extends BaseFStruct
{
    /**
     * <pre>
     * 用户ID
     * 
     * </pre>
     */
    public BigInteger userID;
    /**
     * <pre>
     * 客户端IP
     * 
     * </pre>
     */
    public BigInteger clientIP;
    
    /**
     * <pre>
     * 任务ID，下载任务时为任务号，激活任务时为原来的任务号
     * 
     * </pre>
     */
    public BigInteger missionID;
    
    /**
     * <pre>
     * 指定操作: 0 激活数据, 1 同步数据, 2 下载、默认值0
     * 
     * </pre>
     */
    public BigInteger operationType;
    
    /**
     * <pre>
     * 设定数据来源
     * 0：渲染数据激活：    Render数据激活，设定采用渲染完成的数据
     * 1：正式数据激活：    Production数据激活，扩散是避过规则引擎的方式
     * 2：超级组件视图激活  Super View 数据激活，扩散前走规则引擎并激活规则引擎生成的数据
     * 3：重新获取规则库激活
     *    Re_Get数据激活，扩散前重新获取修改的系统参数激活,并重新装载规则库引擎
     * 
     * </pre>
     */
    @Optional(value = 0, tagClass = 2)
    public BigInteger operationActionType;
    
    /**
     * <pre>
     * 需要操作的对象列表
     * 
     * </pre>
     */
    public AsnIntList itemList = new AsnIntList();
    
    /**
     * <pre>
     * 设定处理的源网元ID
     * 
     * </pre>
     */
    public BigInteger sourceNeID;
    
    /**
     * <pre>
     * 预留，未使用
     * 
     * </pre>
     */
    public byte[] srcNeName;
    
    /**
     * Unlike sourceNeID above, this field carries no documentation of its own.
     */
    public BigInteger neID;
    /**
     * 是否是规划农村宏站还是城市宏站
     */
    public BigInteger planningDataType;
    /**
     * This field is only declared here and is not read or checked anywhere in this class.
     */
    public BigInteger isForceApply;
    public AsnCfgDMCfgMgrSubTaskReq()
    {
    }
    public AsnCfgDMCfgMgrSubTaskReq(AsnCfgDMCfgMgrSubTaskReq copyFrom)
    {
        // The inherited copy does the work, including for the optional operationActionType field.
        this.copy(copyFrom);
    }    
}
