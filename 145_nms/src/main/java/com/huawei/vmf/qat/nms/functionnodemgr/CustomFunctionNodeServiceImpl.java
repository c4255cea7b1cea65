/*
 * Saves and reads per-user custom function node records through the default DAO. An update queries
 * by key and then records either a modify or a create in a transaction Context before calling
 * merge. Both reads and the delete load every record with getAllCustomFunctionNode and filter in
 * memory by user ID, and one read also filters by node name. The delete collects every match into
 * a single delete record and merges once. Database failures are logged: the update swallows them,
 * reads return null, and the delete returns the exception's error code.
 */
package com.huawei.vmf.qat.nms.functionnodemgr;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.extendpoint.functionnodemgr.domain.CustomFunctionNodeInfo;
import com.huawei.vmf.qat.extendpoint.functionnodemgr.external.ICustomFunctionNodeService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomFunctionNodeServiceImpl implements ICustomFunctionNodeService {
    private static final Logger logger = LoggerFactory.getLogger(CustomFunctionNodeServiceImpl.class.getName());
    
    @Override
    public void updateCustomFunctionNodeToDB(CustomFunctionNodeInfo customFunctionNodeInfo) {
        logger.info("save a customFunctionNode : {}", customFunctionNodeInfo);
        // The DAO is obtained with this context, and the change record added to the context below
        // is what the later merge call acts on.
        Context context = new Context();
        try {
            IDao dao = DaoFactory.getInstance().getDefaultDao(context);
            if (dao != null) {
                // The key fields of the passed object decide whether a row already exists.
                Collection<CustomFunctionNodeInfo> result =
                    dao.queryByKey(CustomFunctionNodeInfo.class, Arrays.asList(customFunctionNodeInfo), false);

                if (!CommonUtil.isEmpty(result)) {
                    // An existing row is modified across every persistent property of the class,
                    // so each field of the passed object replaces the stored value.
                    context.addChangeRecord(CustomFunctionNodeInfo.class)
                            .addModify(customFunctionNodeInfo,
                                    dao.getPersistentProperties(CustomFunctionNodeInfo.class));
                } else {
                    context.addChangeRecord(CustomFunctionNodeInfo.class).addCreate(customFunctionNodeInfo);
                }
                // merge is called only after the create or modify record is in the context; if the
                // DAO is null, nothing is saved and nothing is logged.
                dao.merge(CustomFunctionNodeInfo.class, false);
            }
        } catch (VMFException e) {
            // The failure is only logged, so the caller gets no sign that the save did not happen.
            logger.error("save a customFunctionNode DB opertion failed!", e);
        }
    }

    @Override
    public CustomFunctionNodeInfo getCustomFunctionNodeFromDB(String userID, String functionNodeName) {
        logger.info("query a customFunctionNode by userID = {} functionNodeName = {}", userID, functionNodeName);
        CustomFunctionNodeInfo result = null;
        // The whole table is read on every call and then filtered in memory.
        Collection<CustomFunctionNodeInfo> list = getAllCustomFunctionNode();
        if (!CommonUtil.isEmpty(list)) {
            List<CustomFunctionNodeInfo> results = list.stream()
                    .filter(listDate -> listDate.getUserID().equals(userID)&&listDate.getFunctionNodeName().equals(functionNodeName))
                    .collect(Collectors.toList());
            if(!CommonUtil.isEmpty(results)){
                // If several records share the same user ID and node name, the first one in the
                // DAO's collection order is returned.
                result = results.get(0);
            }
        }
        logger.info("query result = {}",result);
        return result;
    }
    
    @Override
    public Collection<CustomFunctionNodeInfo> getCustomFunctionNodeFromDB(String userID) {
        logger.info("query a customFunctionNode by userID = {}", userID);
        // The result stays null when the table is empty or cannot be read, but becomes an empty
        // list when records exist and none belong to the user.
        Collection<CustomFunctionNodeInfo> result = null;
        Collection<CustomFunctionNodeInfo> list = getAllCustomFunctionNode();
        if (!CommonUtil.isEmpty(list)) {
            result = list.stream().filter(listDate -> listDate.getUserID().equals(userID)).collect(Collectors.toList());
        }
        logger.info("query result = {}",result);
        return result;
    }

    @Override
    public int delCustomFunctionNodeByUserID(ArrayList<String> userIDs) {
        logger.info("delete customFunctionNode by userID = {}", userIDs);
        // A return of 0 covers both a successful delete and there being nothing to delete.
        int result = 0;
        Context context = new Context();
        try{
            IDao dao = DaoFactory.getInstance().getDefaultDao(context);
            Collection<CustomFunctionNodeInfo> allCustomFunctionNode = getAllCustomFunctionNode();
            Collection<CustomFunctionNodeInfo> deleteCustomFunctionNode = new ArrayList<>();
            if (!CommonUtil.isEmpty(allCustomFunctionNode)) {
                // Every record whose user ID is in the list is gathered, so one call removes all
                // nodes of all the given users.
                allCustomFunctionNode.stream().forEach(listDate -> {if(userIDs.contains(listDate.getUserID())){deleteCustomFunctionNode.add(listDate);}});
            }
            if(CommonUtil.isEmpty(deleteCustomFunctionNode)){
                // Returning here skips merge entirely when no record matches.
                return result;
            }
            context.addChangeRecord(CustomFunctionNodeInfo.class).addDelete(deleteCustomFunctionNode);
            dao.merge(CustomFunctionNodeInfo.class, false);
        }catch(VMFException e){
            // The error code replaces 0, so any non-zero return means the delete failed.
            result = e.getErrorCode();
            logger.error("delete customFunctionNode DB opertion failed!",e);
        }
        return result;
    }

    private Collection<CustomFunctionNodeInfo> getAllCustomFunctionNode() {
        logger.info("query all CustomFunctionNode");
        try {
            IDao dao = DaoFactory.getInstance().getDefaultDao(null);
            // A missing DAO is treated as having no records, the same as a failed query.
            if(dao == null){
                return null;
            }
            return dao.queryAll(CustomFunctionNodeInfo.class);
        } catch (VMFException e) {
            logger.error("DB opertion failed!", e);
        }
        // This is reached only after a VMFException, which callers cannot tell apart from an empty
        // table.
        return null;
    }
}
