/*
 * Reads and writes quick-fault records through the common DAO, reporting the DAO's integer result
 * code (0 taken as success) instead of throwing. Each lookup clears a caller's collection, runs
 * findAll and copies in only the rows that pass a filter, while the save creates one fault-info
 * record. saveQuickFaultInfoWithUser chains them: it writes the names of users whose send type is
 * EMAIL_TYPE into the record's addressee field, then saves it. All callers share one lazily built
 * instance from getInstance.
 */
package com.huawei.nglct.nemgr.marine.e2ecommon;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineQuickFaultInfoPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineQuickFaultUserPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TESLMLinePO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.slf4j.Logger;

public final class TEQuickFaultDaoService {
    private static TEQuickFaultDaoService instance;

    /**
     * Send-type value that findQuickFaultEmailUsers keeps; users with any other send type are
     * dropped.
     */
    public final static int EMAIL_TYPE = 1;

    private Logger logger = TELogFactory.getNormalLogger();
    
    private TEQuickFaultDaoService() {
    }

    /**
     * Builds the single instance on the first call; synchronized keeps two concurrent first calls
     * from creating two instances.
     */
    public static synchronized TEQuickFaultDaoService getInstance() {
        if (instance == null) {
            instance = new TEQuickFaultDaoService();
        }
        return instance;
    }
    
    public int findMarineLineByNeID(Collection<TESLMLinePO> result, int lineID, int neID) {		
        if (null == result) {
            throw new IllegalArgumentException();
        }
        // Emptied before the query, so on any failure the caller sees an empty collection rather
        // than stale rows.
        result.clear();

        // Returned unchanged when the DAO hands back null or throws before a result code is read.
        int resultCode = 1092743443;
        TEDaoOperationResult daoOperationResult = null;

        try {
            int[] param = {neID};
			// Only the ne ID goes to the query; the line ID is matched against the returned rows
			// below, e.g. rows with line IDs 3, 5, 3 and lineID 3 yield two entries.
			daoOperationResult = TECommonDaoService.findAll(param, TESLMLinePO.class);
            if (daoOperationResult != null) {
                resultCode = daoOperationResult.getResult();
                if (0 == resultCode) {  
                    for(Object obj : daoOperationResult.getData()){
                        TESLMLinePO po = (TESLMLinePO) obj;
						if (po.getLineID() == lineID) {
							result.add((TESLMLinePO) obj);
						}						         						
                    }
                }             	
            } else {
                logger.error("Get Marine Line Fail: The daoOperationResult is null!");
            }
        } catch (Exception e) {
            logger.error("Get Marine Line Fail: DB operation error!");
        }
        return resultCode;			
    }
    
    /**
     * 查询一键告警功能所配置的邮件通知用户
     */
    public int findQuickFaultEmailUsers(Collection<TEMarineQuickFaultUserPO> result) {
        if (null == result) {
            throw new IllegalArgumentException();
        }
        result.clear();

        int resultCode = 1092743443;
        TEDaoOperationResult daoOperationResult = null;

        try {
            daoOperationResult = TECommonDaoService.findAll(TEMarineQuickFaultUserPO.class);
            if (daoOperationResult != null) {
                resultCode = daoOperationResult.getResult();
                if (0 == resultCode) {
                	for (Object obj : daoOperationResult.getData()) {
                		TEMarineQuickFaultUserPO po = (TEMarineQuickFaultUserPO) obj;
                		if (po.getSendType() == EMAIL_TYPE) {
							result.add(po);
						}						
                	}	               	
                }

            } else {
                logger.error("Get Marine Cable Fail: The daoOperationResult is null!");
            }
        } catch (Exception e) {
            logger.error("Get Marine Cable Fail: DB operation error!");
        }

        return resultCode;
    }
    
    /**
     * 保存海纤一键告警信息
     */
    public int saveQuickFaultInfo(TEMarineQuickFaultInfoPO info) {
        // Same initial code as the lookups, kept when create returns null or throws.
        int resultCode = 1092743443;
        TEDaoOperationResult daoOperationResult = null;

        try {
            daoOperationResult = TECommonDaoService.create(info);
            if (daoOperationResult == null) {
                logger.error("Save Quick Fault user Fail: The daoOperationResult is null!");
            } else {
                resultCode = daoOperationResult.getResult();
            }
        } catch (Exception e) {
            logger.error("Save Quick Fault user Fail: DB operation error!");
        }

        return resultCode;
    }
    
    public int saveQuickFaultInfoWithUser(TEMarineQuickFaultInfoPO info) {
        
        Collection<TEMarineQuickFaultUserPO> uPos = new ArrayList<TEMarineQuickFaultUserPO>();
        int errCode = findQuickFaultEmailUsers(uPos);
        // If the user lookup fails, the addressee field is left as it was and the record is still
        // saved.
        if (0 == errCode) {
            StringBuffer usernames = new StringBuffer();
            Iterator<TEMarineQuickFaultUserPO> it = uPos.iterator();
            while (it.hasNext()) {
                usernames.append(it.next().getUserName());
                // The comma goes only between names, e.g. users a, b, c give "a,b,c"; no users
                // give an empty string.
                if (it.hasNext()) {
                    usernames.append(',');
                }
            }
            info.setToAddressee(usernames.toString());
        }
        
        // The returned code reflects only the save, so a failed user lookup is not reported to the
        // caller.
        errCode = saveQuickFaultInfo(info);
        
        return errCode;
    }
}
