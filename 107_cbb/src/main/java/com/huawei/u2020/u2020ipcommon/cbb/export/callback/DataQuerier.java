package com.huawei.u2020.u2020ipcommon.cbb.export.callback;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.u2020.u2020ipcommon.cbb.export.model.SqlConfigModel;

import java.util.List;
import java.util.Map;

public interface DataQuerier {
  
  /**
   * By default columns come from the static config model, with no query.
   */
  default List<String> queryColumns(SqlConfigModel sqlConfigModel) throws ServiceException {
    return sqlConfigModel.getColNames();
  }
  
  /**
   * 按行范围查询数据<br>
   * 
   * @param sqlConfigModel sqlConfigModel
   * @param startRow startRow
   * @param endRow endRow
   * @return List<Map<String,Object>>
   * @throws ServiceException
   */
  List<Map<String, Object>> queryDatas(SqlConfigModel sqlConfigModel, int startRow, int endRow) throws ServiceException;
  
}
