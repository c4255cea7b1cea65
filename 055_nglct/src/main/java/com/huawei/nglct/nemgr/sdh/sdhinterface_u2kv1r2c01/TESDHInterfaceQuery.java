/*
 * Filters and reshapes SDH port query results after the inherited query bean has run. The base
 * handleMessage fills outputData first. This class then drops rows whose port is "0", rewrites the
 * port display name and adds fixed mode and channelize values to each kept row.
 * isNeedExpandOperObj decides for each attribute whether the query is expanded to single NEs, and
 * getFilterErrorCodeList supplies error codes for filtering.
 */
package com.huawei.nglct.nemgr.sdh.sdhinterface_u2kv1r2c01;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgQueryBean;

import java.util.ArrayList;

public class TESDHInterfaceQuery extends TEGenCfgQueryBean {
    
    /**
     * 除"SDHPORT_ATTR_SCRAMBLINGCAPACITY"、"SDHPORT_ATTR_CRCCHECKLENGTH"
     * 和"SDHPORT_ATTR_CLOCKMODE"以外的属性都需要展开操作对象
     */
    @Override
    public boolean isNeedExpandOperObj(String attrId) {
        //需要展开到单网元重现查询
        if (!("SDHPORT_ATTR_SCRAMBLINGCAPACITY".equals(attrId)
                ||"SDHPORT_ATTR_CRCCHECKLENGTH".equals(attrId)
                ||"SDHPORT_ATTR_CLOCKMODE".equals(attrId))) {
            // Any attribute outside the three listed takes this path, including a null attrId,
            // since equals on a string literal returns false for null.
            return true;
        }
        return false;
    }
    /**
     * 获取需要过滤的错误码
     * @return 错误码列表
     */
    public ArrayList getFilterErrorCodeList() {

        // A new list is built on each call, so a caller can change it without affecting later
        // calls.
        ArrayList list = new ArrayList();
        
        list.add(Integer.valueOf(40004));
        list.add(Integer.valueOf(38662));
        list.add(Integer.valueOf(38737));
        list.add(Integer.valueOf(38671));
        list.add(Integer.valueOf(38684));
        list.add(Integer.valueOf(42165));

        return list;
    }
    @Override
    public void handleMessage(int neid,SubFunc subfunc,ArrayList operationList,ArrayList filterErrorCodeList) {
        super.handleMessage(neid, subfunc, operationList, filterErrorCodeList);
        
        RowParams[] rows = outputData.getBussinessParams().getRowParams();
        RowParams row = null;
        String id = "";
        String name = "";
        //对查询到的数据进行去除无用的端口的过滤
        for(int i=rows.length-1;i>=0;i--){
            row = rows[i];
            if(row.getParamCount() == 0){
                continue;
            }
            Param param = row.getParam("port");
            if(null!=param){
                if("0".equals(param.getValue())){
                    outputData.getBussinessParams().removeRowParams(i);
                    continue;
                }else{
                    id = row.getParam("port").getValue();
                }
            }
           
            if(null != row.getParam("SDHPORT_ATTR_NAME")){
                name = row.getParam("SDHPORT_ATTR_NAME").getValue();
            }
            
            if(!"".equals(name)){
                // With port "3" and name "east" the port name becomes "3(east)". An empty name
                // leaves portname unchanged.
                row.getParam("portname").setValue(id+"("+name+")");
            }
            row.addParam(new Param("SDHPORT_ATTR_MODE","1"));
            row.addParam(new Param("SDHPORT_ATTR_CHANNELIZE","1"));
        }
    }
}
