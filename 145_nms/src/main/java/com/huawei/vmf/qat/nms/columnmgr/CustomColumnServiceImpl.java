/*
 * Saves and loads per-user column settings (CustomColumnInfo) for a feature through the default
 * DAO. Writes follow one pattern: a change record (create, modify or delete) is registered on a
 * transaction Context, and dao.merge then applies it. Reads fetch the user's own row together with
 * a shared default row stored under user ID "--", and prefer the user's row. Database errors are
 * logged rather than rethrown, so callers see null or an error code instead of an exception.
 */
package com.huawei.vmf.qat.nms.columnmgr;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.extendpoint.columnmgr.domain.CustomColumnInfo;
import com.huawei.vmf.qat.extendpoint.columnmgr.external.ICustomColumnService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <自定义列服务实现类>
 * 
 * 
 */
public class CustomColumnServiceImpl implements ICustomColumnService
{
    private static final Logger logger = LoggerFactory.getLogger(CustomColumnServiceImpl.class.getName());
    
    @Override
    public void updateCustomColumnDataToDB(CustomColumnInfo customColumnInfo)
    {
        // The same Context is given to the DAO and receives the change record, so the merge below
        // applies exactly what was recorded on it.
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        
        try
        {
            // A lookup by key decides between update and insert: an existing row gets a modify
            // covering all persistent properties, otherwise a create is recorded.
            Collection<CustomColumnInfo> results =
                dao.queryByKey(CustomColumnInfo.class, Arrays.asList(customColumnInfo), false);
            if (!CommonUtil.isEmpty(results))
            {
                ctx.addChangeRecord(CustomColumnInfo.class).addModify(customColumnInfo,
                    dao.getPersistentProperties(CustomColumnInfo.class));
            }
            else
            {
                ctx.addChangeRecord(CustomColumnInfo.class).addCreate(customColumnInfo);
            }
            
            // Nothing is written until merge runs; a failure is only logged, so the caller cannot
            // tell whether the save took effect.
            dao.merge(CustomColumnInfo.class, false);
        }
        catch (VMFException e)
        {
            logger.error("DB opertion failed!", e);
        }
        
    }
    
    @Override
    public CustomColumnInfo getCustomColumnDataFromDB(String userID, String featureName)
    {
        CustomColumnInfo result = null;
        
        try
        {
            // No Context is passed, as this method only reads.
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            Collection<CustomColumnInfo> results =
                dao.queryByKey(CustomColumnInfo.class, constructQueryCondition(userID, featureName), false);
            // Result stays null when neither the user's row nor the default row exists, or when
            // the query fails.
            if (!CommonUtil.isEmpty(results))
            {
                result = getCustomColumnInfoFromDBQueryResult(userID, results);
            }
        }
        catch (VMFException e)
        {
            logger.error("DB opertion failed!", e);
        }
        
        return result;
    }
    
    /**
     * Builds two key probes for the same feature: one for the given user and one for the shared
     * default row whose user ID is "--".
     */
    private Collection<CustomColumnInfo> constructQueryCondition(String userID, String featureName)
    {
        CustomColumnInfo userCustomColumnInfo = new CustomColumnInfo();
        CustomColumnInfo defalutCustomColumnInfo = new CustomColumnInfo();

        userCustomColumnInfo.setFeatureName(featureName);
        userCustomColumnInfo.setUserID(userID);
        
        defalutCustomColumnInfo.setFeatureName(featureName);
        defalutCustomColumnInfo.setUserID("--");
        
        return Arrays.asList(userCustomColumnInfo, defalutCustomColumnInfo);
    }
    
    private CustomColumnInfo getCustomColumnInfoFromDBQueryResult(String userID,
        Collection<CustomColumnInfo> dbQueryResults)
    {
        CustomColumnInfo result = null;
        
        // A row for the user returns at once; otherwise the last "--" row seen is kept. Example:
        // results [default "--", user u1] with userID u1: the first pass keeps the default, the
        // second returns u1's row.
        for (CustomColumnInfo customColumnInfo : dbQueryResults)
        {
            if (userID.equals(customColumnInfo.getUserID()))
            {
                return customColumnInfo;
            }
            
            if ("--".equals(customColumnInfo.getUserID()))
            {
                result = customColumnInfo;
            }
        }
        
        return result;
    }
    
    @Override
    public int delCustomColunmDataByUserID(ArrayList<String> userIdList)
    {
        logger.info("[delCustomColunmDataByUserID] userID = {}", userIdList); 
        // 0 is returned on success and when nothing matches; on a database failure the
        // VMFException's error code is returned instead.
        int result = 0;
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        try
        {
            // The whole table is loaded and filtered in memory by membership in userIdList, so the
            // cost follows the table size, not the list size.
            Collection<CustomColumnInfo> allCustomColumn = dao.queryAll(CustomColumnInfo.class);
            Collection<CustomColumnInfo> resultsByUserID = new ArrayList<CustomColumnInfo>();
            if (!CommonUtil.isEmpty(allCustomColumn))
            {
                for (CustomColumnInfo c : allCustomColumn)
                {
                    if (userIdList.contains(c.getUserID()))
                    {
                        resultsByUserID.add(c);
                    }
                }
            }
            
            // No delete is recorded or merged when no row belongs to the listed users.
            if (CommonUtil.isEmpty(resultsByUserID))
            {
                return result;
            }
            
            ctx.addChangeRecord(CustomColumnInfo.class).addDelete(resultsByUserID);
            dao.merge(CustomColumnInfo.class, false);
        }
        catch (VMFException e)
        {
            result = e.getErrorCode();
            logger.error("DB opertion failed!", e);
        }
        return result;
    }
}
