package com.huawei.trans.common.opticalpower;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.trans.asn.config.powermanage.AsnSetStdPowNewRsp;
import com.huawei.trans.asn.config.powermanage.AsnSetStdPowReq;
import com.huawei.trans.asn.config.powermanage.AsnStdPowNew;
import com.huawei.trans.util.adapter.FunctionAdapterInterface;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 设置出纤波长接口，所有实现类都得注册到该接口中<br/>
 * 因为初始、升级、扩容时会用到<br/>
 */
public abstract class NEOpticalPowerIF implements FunctionAdapterInterface
{
    /**
     * 初始调用NM侧设置，非批量做法
     * @param powReq 拓扑层参数
     * @param powRsp 拓扑层返回
     * @param task 任务本体
     */
    public abstract void doNmSideQuery(AsnSetStdPowReq powReq, AsnSetStdPowNewRsp powRsp, Task task,
                                       HashMap<Integer, AsnSingleReturn> singleReturns);

    /**
     * 数据库触发，合并处理，批量
     * @param powReq 拓扑层参数
     * @param powRsp 拓扑层返回
     * @param task 任务本体
     */
    public abstract void doNeSideBatchQuery(AsnSetStdPowReq powReq, AsnSetStdPowNewRsp powRsp, Task task);

    /**
     * 主备倒换NM触发方式--批量，升级批量，共享内存
     * @param powReq 拓扑层参数
     * @param powRsp 拓扑层返回
     * @param task 任务本体
     */
    public abstract void doNmSideBatchQuery(AsnSetStdPowReq powReq, AsnSetStdPowNewRsp powRsp, Task task,
                                            HashMap<Integer, AsnSingleReturn> singleReturns);

    /**
     * 非批量--共享内存
     * @param powReq 拓扑层参数
     * @param powRsp 拓扑层返回
     * @param task 任务本体
     */
    public abstract void doNeSideQuery(AsnSetStdPowReq powReq, AsnSetStdPowNewRsp powRsp, Task task);

    /**
     * 设置拓扑层光功率值到网元层
     *
     * @param powReq 拓扑层参数
     * @param powRss 拓扑层返回
     * @param task 任务本体
     */
    public abstract void doSetPower(AsnSetStdPowReq powReq, AsnSetStdPowNewRsp powRss, Task task);
	
    /**
     * 得到拓扑层光功率值，直接下表（单盘性能下表）
     * @return 光功率信息
     */
    public abstract OpticalInfo doOpticalInfoQuery(Port port, ArrayList<String> telnetParaList);
    
    /**
     * 将外部获取的OpticalInfo信息设置给网元（单盘性能下表）
     * @param info
     */
    public abstract void doSetNePowerByPort(OpticalInfo info) throws Exception;
    
    /**
     * 同于查询光放单盘标准光功率接口（仅无独立光放功能的下表使用）
     * @param port
     * @param telnetParaList
     * @return
     */
    public abstract AsnStdPowNew doOpticalAsnQuery(Port port, ArrayList<String> telnetParaList);

    /**
     * 将外部获取的OpticalInfo信息设置给网元（单盘性能下表）
     * @param asnStdPow
     * @param telnetParaList
     */
    public abstract void doSetNePowerByPort(OpticalInfo asnStdPow, ArrayList<String> telnetParaList);

    /**
     * Every subclass reports this abstract class's name, so all implementations share one
     * interface name, whatever their concrete class.
     */
    public String getInterfaceName()
    {
        return NEOpticalPowerIF.class.getName();
    }
}
