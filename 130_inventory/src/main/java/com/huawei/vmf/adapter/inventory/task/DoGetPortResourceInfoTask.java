/*
 * Answers a port resource query for each NE in the request. For each NE ID it loads that NE's
 * ports, groups them by numeric port type and counts total, used (operational status NORMAL) and
 * idle ports with a utilization percentage. It then adds one AsnPortResourceOfNe, named through
 * IDeviceService, to the response. NEs with no ports are left out. A VMFException stops the
 * remaining NEs and marks the result failed, while NEs already added stay in the response.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.vmf.adapter.asn.AsnGetPortResourceInfoReq;
import com.huawei.vmf.adapter.asn.AsnGetPortResourceInfoRsp;
import com.huawei.vmf.adapter.asn.AsnPortResourceOfNe;
import com.huawei.vmf.adapter.asn.AsnPortTypeInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 标准网关根据网元列表查询端口资源任务类 <br>
 * 
 */
public class DoGetPortResourceInfoTask
{

    /** 日志对象 */
    private static final Logger log = LoggerFactory.getLogger(DoGetPortResourceInfoTask.class);

    /** 端口类型GE */
    private static final String PORT_TYPE_NAME_ETH = "GE";

    /** 端口类型POS */
    private static final String PORT_TYPE_NAME_POS = "POS";

    /** 端口类型PDH */
    private static final String PORT_TYPE_NAME_PDH = "PDH";

    /** 端口类型Other */
    private static final String PORT_TYPE_NAME_OTHER = "Other";

    /**
     * @param isSuccess 是否成功
     * @param retCode 返回码
     * @param reason 失败原因
     * @return 返回AsnSingleReturn对象
     */
    public static AsnSingleReturn buildAsnSingleReturn(boolean isSuccess, int retCode, byte[] reason)
    {
        // Static helper that stores the given reason array as is, with retCode converted to
        // BigInteger.
        AsnSingleReturn singleReturn = new AsnSingleReturn();
        singleReturn.isSuccess = isSuccess;
        singleReturn.reason = reason;
        singleReturn.retCode = BigInteger.valueOf(retCode);
        return singleReturn;
    }

    /**
     * VMFAdapter根据网元列表查询端口资源任务 <br>
     * 
     * @param asnReq 根据网元列表查询端口资源请求参数
     * @param asnRsp 根据网元列表查询端口资源返回参数
     * @param task 任务类对象
     */
    public void execute(AsnGetPortResourceInfoReq asnReq, AsnGetPortResourceInfoRsp asnRsp, Task task)
    {
        // 初始化返回参数，成功返回码为0
        int errCode = 0;
        // The result starts as success with code 0; only handleError changes it afterwards.
        asnRsp.result = buildAsnSingleReturn(true, errCode, "".getBytes());

        // 获取网元ID集合
        AsnNEIDList neIDList = asnReq.neList;
        // An empty NE list is logged and answered as success with no port resources.
        if (asnReq.neList.isEmpty())
        {
            log.error("AsnGetPortResourceInfoReq: lstDevID is empty!");
            return;
        }
        try
        {
            for (Iterator<?> iterator = neIDList.iterator(); iterator.hasNext();)
            {
                // Each list element is cast to BigInteger, and intValue keeps only the low 32 bits
                // of larger values.
                int neId = ((BigInteger)iterator.next()).intValue();

                // One DAO query is made per NE, each for a single-element ID list.
                IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
                Collection<Port> ports =
                    dao.queryByNeID(Port.class, Arrays.asList(neId), false);
                if (ports.isEmpty())
                {
                    continue;
                }
                AsnPortResourceOfNe asnPortRes = new AsnPortResourceOfNe();
                asnPortRes.neID = neId;
                // 获取网元名称
                IDeviceService deviceService =
                    (IDeviceService)TEServiceManager.getInstance().getService("deviceServiceBean", true);
                // The name is fetched again for each NE and encoded with the platform default
                // charset via getBytes().
                asnPortRes.neName = deviceService.getDevNameByID(neId).getBytes();
                // Keyed by numeric port type; as a HashMap, the order of types in the output is
                // not fixed.
                Map<Integer, AsnPortTypeInfo> portTypeInfoMap = new HashMap<Integer, AsnPortTypeInfo>();
                for (Port port : ports)
                {

                    int iPortType = port.getPortType();// 端口类型
                    int iPortStatus = port.getOperStatus();// 端口状态

                    // 根据端口类型初始化每种端口类型的资源信息
                    if (null == portTypeInfoMap.get(iPortType))
                    {
                        AsnPortTypeInfo asnPortTypeInfo = new AsnPortTypeInfo();
                        // The first port of a type creates the entry, then it is counted through
                        // setPortTypeInfoValue exactly like every later port of that type.
                        setPortTypeInfoToDefault(asnPortTypeInfo);// 初始化每种端口类型的资源信息
                        asnPortTypeInfo.porttype = iPortType;// 端口类型

                        // 设置端口名称
                        setPortTypeName(iPortType, asnPortTypeInfo);
                        // 设置端口资源信息
                        setPortTypeInfoValue(iPortStatus, asnPortTypeInfo);
                        portTypeInfoMap.put(iPortType, asnPortTypeInfo);
                    }
                    else
                    {
                        AsnPortTypeInfo asnPortTypeInfo = portTypeInfoMap.get(iPortType);
                        // 设置端口信息

                        setPortTypeInfoValue(iPortStatus, asnPortTypeInfo);
                    }
                }
                // 循环所有的端口类型
                for (Map.Entry<Integer, AsnPortTypeInfo> portTypeEntry : portTypeInfoMap.entrySet())
                {
                    // Every grouped type becomes one AsnPortTypeInfo for this NE.
                    AsnPortTypeInfo portTypeInfo = portTypeEntry.getValue();
                    asnPortRes.portResource.add(portTypeInfo);// 端口
                }
                asnRsp.portResource.add(asnPortRes);

            }
        }
        catch (VMFException e)
        {
            // The result becomes failure with the exception's code; NEs already added to
            // portResource stay.
            handleError(e, asnRsp);
            log.error("AsnGetPortResourceInfoReq: exception happen!", e);
        }

    }

    /**
     * 异常处理
     * 
     * @param vmfExp VMFException
     * @param rsp AsnGetPortResourceInfoRsp对象
     */
    public void handleError(VMFException vmfExp, AsnGetPortResourceInfoRsp rsp)
    {
        // Only the result is changed; portResource is left as built.
        rsp.result.isSuccess = false;
        rsp.result.retCode = BigInteger.valueOf(vmfExp.getErrorCode());
    }

    /**
     * 初始化每种端口类型的资源信息
     * 
     * @param asnPortTypeInfo 端口资源对象
     */
    private void setPortTypeInfoToDefault(AsnPortTypeInfo asnPortTypeInfo)
    {
        // Nothing here ever increments protectPortNum, so the utilization denominator equals
        // allNum.
        asnPortTypeInfo.allNum = 0;// 端口总数
        asnPortTypeInfo.idleNum = 0;// 空闲端口
        asnPortTypeInfo.protectPortNum = 0;// 保护端口数
        asnPortTypeInfo.usedNum = 0;// 工作端口
        asnPortTypeInfo.utilization = 0;
    }

    /**
     * 设置端口信息
     * 
     * @param iPortStatus 端口状态
     * @param asnPortTypeInfo asn端口资源对象
     * 
     */
    private void setPortTypeInfoValue(int iPortStatus, AsnPortTypeInfo asnPortTypeInfo)
    {

        // Counts are updated before the ratio, so the denominator is at least 1 while
        // protectPortNum is 0. Example: 3 ports, 2 NORMAL gives all 3, used 2, idle 1 and
        // utilization 100*2/3 = 66 by integer division.
        asnPortTypeInfo.allNum++;
        if (PhyEntity.ENT_OPER_STATE_ENUM.NORMAL.intValue() == iPortStatus)
        {
            asnPortTypeInfo.usedNum++;// 工作端口数
        }
        else
        {
            asnPortTypeInfo.idleNum++;// 空闲端口数
        }

        // 端口利用率
        asnPortTypeInfo.utilization = 100 * asnPortTypeInfo.usedNum / (asnPortTypeInfo.allNum - asnPortTypeInfo.protectPortNum );

    }

    /**
     * 设置端口类型名称
     * 
     * @param portType 端口类型
     * @param asnPortTypeInfo 端口信息
     */
    private void setPortTypeName(int portType, AsnPortTypeInfo asnPortTypeInfo)
    {
        // 1025: GE端口，2049: POS端口，128: PDH端口
        if (1025 == portType)
        {
            asnPortTypeInfo.poStrPortType = StringUtil.globalByte(PORT_TYPE_NAME_ETH);
        }
        else if (2049 == portType)
        {
            asnPortTypeInfo.poStrPortType = StringUtil.globalByte(PORT_TYPE_NAME_POS);
        }
        else if (128 == portType)
        {
            asnPortTypeInfo.poStrPortType = StringUtil.globalByte(PORT_TYPE_NAME_PDH);
        }
        else
        {
            // Any other code is labelled "Other". Grouping is by the numeric type, so two unknown
            // types give two separate "Other" entries.
            asnPortTypeInfo.poStrPortType = StringUtil.globalByte(PORT_TYPE_NAME_OTHER);
        }
    }
}
