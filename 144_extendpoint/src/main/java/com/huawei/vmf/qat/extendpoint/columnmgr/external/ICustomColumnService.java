package com.huawei.vmf.qat.extendpoint.columnmgr.external;

import com.huawei.vmf.qat.extendpoint.columnmgr.domain.CustomColumnInfo;

import java.util.ArrayList;

/**
* @ClassName: ICustomColumnService 
* @Description: 列表组件的自定义列服务定制接口
 */
public interface ICustomColumnService {
    
    /**
    * @Title: updateCustomColumnDataToDB 
    * @Description: 扩展点，根据定制需求定制自定义列存储方式
    * @param customColumnInfo 自定义列信息
     */
    void updateCustomColumnDataToDB(CustomColumnInfo customColumnInfo);
    
    /**
    * @Title: getCustomColumnDataFromDB 
    * @Description: 扩展点，根据定制需求定制自定义列获取方式
    * @param featureName 特性功能名称
    * @param userID 用户ID
    * @return 匹配的featureName和userID的唯一结果数据
     */
    CustomColumnInfo getCustomColumnDataFromDB(String featureName, String userID);
    
    /**
    * @Title: delCustomColunmDataByUserID 
    * @Description: 根据UserID删除t_custom_column表中的数据
    * @param listID 待删除表项对应的用户ID
    * @return int 删除表项的数量
     */
    int delCustomColunmDataByUserID(ArrayList<String> listID);

}
