/*
 * Sets the trace bytes on VC-3 paths, decoding the SDHVC3 STJ1 and SRJ1 and ETHVC3 STJ1 values
 * from hex for the audit log. The target name follows the NE-slot-boardName-PATHn or VCTRUNKn
 * form. After the reply has been converted into the inherited outputData, each row error of the
 * last row gets VC4 and VC3 numbers derived from its path. Each of those row errors also gets a
 * default port and port name when it has no port.
 */
package com.huawei.nglct.nemgr.sdh.ohpbytemgr;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;

import java.util.ArrayList;

public class TESetVc3OphbyteBean extends TESetVCOphbyteBean
{
    

    /**
     * 
     * 判断是否需要特殊处理的属性
     * 
     * @param attrId
     * @param attrValue
     * @return boolean
     */
    
    public boolean isNeedHandle(String attrId, String attrValue)
    {
        // The test ignores case. Only three IDs return true; an ETHVC3 receive-side ID is not
        // among them.
        if (!attrId.equalsIgnoreCase("SDHVC3_ATTR_STJ1") && !attrId.equalsIgnoreCase("SDHVC3_ATTR_SRJ1")
                && !attrId.equalsIgnoreCase("ETHVC3_ATTR_STJ1")){
            return false;
        }
        return true;
    }
    
    /**
     * 
     * 业务流程第6步：生成操作对象描述
     * 
     * @param neObj：网元对象
     * @param inputData
     * @return String
     */
    
    public String getOperObjStr(TENE neObj, Datainterface inputData)
    {
        String operObj = "";
        
        // When the NE is not found, the inherited neid is used as the name.
        if (null == neObj) {
            operObj =String.valueOf(neid);
        }else{
            operObj = neObj.getNEName();
        }
        
        if (null != inputData.getBussinessParams().getRowParams(0).getParam("slotid"))
        {
            int slotid = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
            int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
            
            operObj = operObj + "-" + slotid + "-"
                          + TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
            Param pathParam = inputData.getBussinessParams().getRowParams(0).getParam("path");
            if (null != pathParam)
            {
                String pathName = "";
                // The path is used exactly as entered, with no timeslot conversion. For example,
                // 32769 gives "VCTRUNK1".
                int pathNO = Integer.parseInt(pathParam.getValue());

                // 32768及以上的编号为VCTRUNK
                if(32768 > pathNO){
                  pathName = "PATH" + pathNO;
                }else{
                  pathName = "VCTRUNK" + (pathNO - 32768);
                }
                operObj = operObj + "-" + pathName;
            }
        }
        return operObj;
    }
    
    public void handleMessage(int neid,
                               SubFunc subfunc,
                               ArrayList operationList,
                               ArrayList filterErrorCodeList)
    {
        // The converted reply is stored in the inherited outputData field, which is what gets
        // enriched below.
        outputData =
                       TEGenCfgDataConvertor.convertToDatainterface(neid,
                                                                     subfunc,
                                                                     operationList,
                                                                     filterErrorCodeList);
        if(null != outputData && null != outputData.getBussinessParams()){
            // With no rows there is nothing to enrich. Otherwise only the errors of the last row
            // are touched.
            if(outputData.getBussinessParams().getRowParamsCount() == 0){
                return ;
            }
            Param param = null;

            // 取最后一行参数
            int len = outputData.getBussinessParams().getRowParamsCount();
            RowParams rowparams = outputData.getBussinessParams().getRowParams(len - 1);
            RowErrors[] errRows = rowparams.getRowErrors();// 当前属性对应的行错误
            for (int j = 0; j < errRows.length; j++)
            {
                Param pathParam = errRows[j].getParam("path");
                if (pathParam != null)
                {
                    int path = Integer.parseInt(pathParam.getValue());
                    // Path numbers start at 1, with three VC3s per VC4. Path 4 gives VC4 2 and VC3
                    // 1, and path 6 gives VC4 2 and VC3 3.
                    int vc4 = (path % 3 == 0) ? path / 3 : path / 3 + 1;
                    int vc3 = path % 3 == 0 ? 3 : (path % 3);
                    param = new Param();
                    param.setName("vc4");
                    param.setValue("VC4:" + vc4);
                    errRows[j].addParam(param);

                    param = new Param();
                    param.setName("vc3");
                    param.setValue("VC3:" + vc3);
                    errRows[j].addParam(param);
                }
                // 行错误中没有端口时，补充默认的端口及端口名
                if (errRows[j].getParam("port") == null)
                {
                    // A row error without a "path" param skips the VC numbers but can still get
                    // the default port.
                    Param portParam = new Param("port", "1");
                    errRows[j].addParam(portParam);

                    Param portNameParam = new Param("portname", "1(SDH-1)");
                    errRows[j].addParam(portNameParam);
                }

            }
        }
    }
    
   
}
