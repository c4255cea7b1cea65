/*
 * Declares a service for updating, querying and deleting custom function node records in a
 * database, keyed by user ID and function node ID.
 */
package com.huawei.vmf.qat.extendpoint.functionnodemgr.external;

import com.huawei.vmf.qat.extendpoint.functionnodemgr.domain.CustomFunctionNodeInfo;

import java.util.ArrayList;
import java.util.Collection;

public interface ICustomFunctionNodeService {
    /** 在数据库中修改函数节点接口 */
    public void updateCustomFunctionNodeToDB(CustomFunctionNodeInfo customFunctionNodeInfo);

    /** 从数据库中查询函数节点 */
    public CustomFunctionNodeInfo getCustomFunctionNodeFromDB(String userID, String customFunctionNodeID);

    /**
     * Overload taking only a user ID; it returns a collection of nodes instead of one.
     */
    public Collection<CustomFunctionNodeInfo> getCustomFunctionNodeFromDB(String userID);

    /** 根据多个用户ID，删除函数节点数据 */
    public int delCustomFunctionNodeByUserID(ArrayList<String> userIDs);
}
