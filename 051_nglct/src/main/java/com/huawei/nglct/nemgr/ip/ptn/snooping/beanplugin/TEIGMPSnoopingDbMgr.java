/*
 * Static helpers that load and save the single container of snooping data kept per NE. The create
 * and delete plugins call getContainer first, change the container's Set of entries, and then pass
 * it to updateContainerToDB. Neither method throws: DB errors are logged. A failed load gives
 * null, and a failed save just returns.
 */
package com.huawei.nglct.nemgr.ip.ptn.snooping.beanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.po.embeddednemgrmo.ptn.TEEthPtnSrvContainer;

import java.util.List;

import org.slf4j.Logger;

public class TEIGMPSnoopingDbMgr
{
    /**
     * One shared logger is used by both methods and is exposed publicly.
     */
    public static final Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     * 根据NE ID 从DB中获取TEEthPtnSrvContainer对象
     * 
     * @param neID 设备ID
     * @return 获取失败时为null
     */
    public static TEEthPtnSrvContainer getContainer(int neID)
    {
        TEEthPtnSrvContainer container = null;
        TEDaoOperationResult dbResult = null;
        try
        {
            // 从DB中获取TEEthPtnSrvContainer
            dbResult = TECommonDaoService.findAll(neID, new int[] {neID}, TEEthPtnSrvContainer.class);
            if (null == dbResult)
            {
                String tipStr = "Get IgmpSnooping Container fail! The dbResult is null!! ";
                tipStr = tipStr + String.format("[neID:%d]", neID);
                normalLogger.error(tipStr);
                // container is still null at this point, so the method returns null.
                return container;
            }
        }
        catch (Exception ex)
        {
            String tipStr = "Get IgmpSnooping Container fail! DB oper error! ";
            tipStr = tipStr + String.format("[neID:%d]", neID);
            normalLogger.error(tipStr, ex);
            return container;
        }

        // A return code of 0 is treated as success; any other code is logged and null is returned.
        int retCode = dbResult.getResult();
        if (0 == retCode)
        {
            List<Object> data = dbResult.getData();
            if (null != data && !data.isEmpty())
            {
                // Only the first returned object is used; any further results are ignored.
                container = (TEEthPtnSrvContainer)data.get(0);
            }
        }
        else
        {
            String tipStr = "Get IgmpSnooping TEEthPtnSrvContainer fail!";
            tipStr = tipStr + String.format("[neID:%d, retCode:%d]", neID, retCode);
            normalLogger.error(tipStr);
        }

        normalLogger.error("get IgmpSnooping Container from db end1.");
        return container;

    }

    /**
     * 保存container到DB中
     * 
     * @param neID 设备ID
     */
    public static void updateContainerToDB(int neID, TEEthPtnSrvContainer container)
    {
        // A null container is logged at info level and nothing is written.
        if (null == container)
        {
            String tipStr = "The TEEthPtnSrvContainer is null! ";
            tipStr = tipStr + String.format("[neID:%d]", neID);
            normalLogger.info(tipStr);

            return;
        }

        TEDaoOperationResult dbResult = null;
        try
        {
            // 将TEEthPtnSrvContainer更新到DB
            dbResult = TECommonDaoService.update(neID, new int[] {neID}, container);
            if (null == dbResult)
            {
                String tipStr = "Save TEEthPtnSrvContainer result fail! The dbResult is null! ";
                tipStr = tipStr + String.format("[neID:%d", neID);
                normalLogger.error(tipStr);

                return;
            }
        }
        catch (Exception ex)
        {
            // Exceptions are logged and swallowed, so callers cannot tell whether the save
            // happened.
            normalLogger.error("Save TEEthPtnSrvContainer result fail!", ex);
            return;
        }

        String tipStr = "Save TEEthPtnSrvContainer result. ";
        // The DB return code is only logged, not checked, so a non-zero code looks the same to
        // callers as success.
        tipStr = tipStr + String.format("[neID:%d, retCode:%d]", neID, dbResult.getResult());
        normalLogger.error(tipStr);
        normalLogger.info("save TEEthPtnSrvContainer to db end.");
    }
}
