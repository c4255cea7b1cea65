/*
 * Rewrites the page's path numbers into hardware timeslots before the shared path-overhead set
 * processing runs. The shared processing then builds the set operations and the audit log. Only
 * the J2 trace attributes are flagged for decoding from hex into readable text. The logged target
 * reads as NE-slot-boardName-PATHn, or VCTRUNKn for path numbers from 32768 up. The path rewrite
 * happens on the input rows in place, so every later step sees hardware timeslots.
 */
package com.huawei.nglct.nemgr.sdh.ohpbytemgr;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.convertor.TETimeSlotConvertUtil;

/**
 * 网元管理 -- SDH配置管理 -- 配置SDH路径开销字节
 */
public class TESetEftVc12OphbyteBean extends TESetVCOphbyteBean
{
    

    /**
     * Each row's "path" is rewritten through revertSlotMode before delegating, so the parent
     * processing and every operation it builds use the hardware number. Rows without a "path"
     * param are left as they are. A non-numeric path throws NumberFormatException from parseInt.
     */
    public Datainterface performBussinessProcess(int neid,
                                                  SubFunc subFunc,
                                                  Datainterface inputData,
                                                  Datainterface memeryData,
                                                  String user,
                                                  String ipAddress)
    {
        RowParams rowparams;
        int m = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < m; i++) {
            rowparams = inputData.getBussinessParams().getRowParams(i);
            if(null != rowparams.getParam("path")){
                int slottime = TETimeSlotConvertUtil.revertSlotMode(Integer.parseInt(rowparams.getParam("path").getValue()));
                rowparams.getParam("path").setValue(String.valueOf(slottime)); //页面填写的SDH时隙号转换为硬件时隙
            }
        }
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    /**
     * 
     * 判断是否需要特殊处理的属性
     * @param attrId
     * @param attrValue
     * @return boolean
     */
    
    public boolean isNeedHandle(String attrId, String attrValue)
    {
        // The test ignores case, and attrValue is not used. Only PDHPATH_ATTR_STJ2 and
        // PDHPATH_ATTR_SRJ2 return true, and those two values are then passed through
        // specialHandle.
        if (!attrId.equalsIgnoreCase("PDHPATH_ATTR_STJ2") && !attrId.equalsIgnoreCase("PDHPATH_ATTR_SRJ2"))
        {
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

        // When the NE is not in the list, the inherited neid number is used as the target name
        // instead.
        if (null == neObj)
        {
            operObj = String.valueOf(neid);
        }
        else
        {
            operObj = neObj.getNEName();
        }

        // Only the first row is read. Without a slotid the description is just the NE name or id.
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
                // By this point the path has already been converted to a hardware timeslot. For
                // example, 5 becomes "PATH5" and 32770 becomes "VCTRUNK2".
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
}
