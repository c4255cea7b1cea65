/*
 * Lists the network elements in a request's manage domain that support a given function ID. For
 * each one it gives the ID, name, type, type name, the ID of the ONE the element belongs to and
 * that ONE's name. An empty domain means all elements. The response starts as success with level 1
 * and becomes a failure only when the query returns nothing.
 */
package com.huawei.trans.devadp.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.trans.asn.common.AsnGetOpObjNMReq;
import com.huawei.trans.asn.common.AsnGetOpObjNMRsp;
import com.huawei.trans.asn.common.AsnNEInfoEx;
import com.huawei.trans.basemoadapter.oneif.TEOneInfoCache;
import com.huawei.trans.devadp.common.TENEsFunSupportAdp;
import com.huawei.trans.devadp.util.TEUtility;
import com.huawei.trans.devicemgr.service.TEServiceFactory;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.math.BigInteger;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetFiberNEObjForNM extends AbstractQTask<AsnGetOpObjNMReq, AsnGetOpObjNMRsp>
{
    /**
     * Each task instance gets its own DAO, created with a null Context and used here only for read
     * queries.
     */
    private IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

    private static final Logger LOGGER = LoggerFactory.getLogger(GetNECPsByFuncID.class);

    @Override
    protected void executeTask(final AsnGetOpObjNMReq req, final AsnGetOpObjNMRsp rsp, final Task task)
    {
        // 功能ID
        int funcID = req.functionID.intValue();
        // 管理域
        List<Integer> neIDList = TEUtility.convertNEIDList(req.manageDomain);
        // 设置操作对象层级
        rsp.minLevel = BigInteger.valueOf(1);
        // 设置成功
        rsp.result.isSuccess = true;
        rsp.result.retCode = BigInteger.valueOf(0);
        // 查询DevSysInfo表
        Collection<DevSysInfo> devList = doQueryNEsInfo(neIDList);
        // No devices, or a failed query, sets isSuccess to false but leaves retCode at 0.
        if (null == devList || devList.isEmpty())
        {
            rsp.result.isSuccess = false;
            return;
        }

        for (DevSysInfo dev : devList)
        {
            // Devices whose product name and version don't support funcID are skipped, so a
            // successful response can still hold an empty list.
            if (!TENEsFunSupportAdp.isSupportFun(dev.getDevProductName(), dev.getDevProductVersion(), funcID))
            {
                // 过滤不支持的网元
                continue;
            }
            // 填充一次网元信息
            AsnNEInfoEx neStru = new AsnNEInfoEx();
            // The entry is added before its fields are filled; the list holds the same object, so
            // the later assignments still appear in the response.
            rsp.neInfoList.add(neStru);

            neStru.neID = dev.getDevID();
            neStru.neName = dev.getDevName().getBytes();
            neStru.neType = dev.getDevTypeID();
            neStru.neTypeName = TEGetNEDomainVersion.getInstance().getNETypeName(dev.getDevTypeID()).getBytes();
            neStru.dwdmNEID = TEServiceFactory.getTEMOService().getOneID(dev.getDevID());
            // A ONE ID of 0, or a name missing from TEOneInfoCache, gives an empty byte array
            // instead of a name.
            if (0 == neStru.dwdmNEID
                    || null == TEOneInfoCache.getInstance().getOneNameByID(neStru.dwdmNEID))
            {
                // 网元不属于任何ONE或ONE名称为空时，上报空名称
                neStru.oneName = new byte[0];
            }
            else
            {
                neStru.oneName = TEOneInfoCache.getInstance().getOneNameByID(neStru.dwdmNEID).getBytes();
            }
        }

    }

    /**
     * A null or empty ID list queries every DevSysInfo row; otherwise only the listed NEs are
     * queried. A VMFException is logged and null is returned, which the caller treats like finding
     * no devices.
     */
    private Collection<DevSysInfo> doQueryNEsInfo(final List<Integer> neIDs)
    {
        Collection<DevSysInfo> mos = null;
        try
        {
            if (null == neIDs || neIDs.isEmpty())
            {
                mos = dao.queryAll(DevSysInfo.class);
            }
            else
            {
                mos = dao.queryByNeID(DevSysInfo.class, neIDs, false);
            }
        }
        catch (VMFException e)
        {
            String errInfo = "query DevsysInfo mo info error.";
            LOGGER.error(errInfo, e);
        }
        return mos;
    }

}
