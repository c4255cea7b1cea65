/*
 * Builds the operation-log text for adding or deleting an ASON neighbour and finds the error code
 * reported for one neighbour request. getDetailInfo reads only the first row of its array, and
 * getOperResult searches an error row set for an entry whose neid, nbrip and type all match the
 * request.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r8c01;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEAsonSetNbrBean extends TECommonWriteLogBean
{
    /**
     * 获取配置邻居操作的详细信息。
     * @param rParamsArr
     * @return String
     */
    public String getDetailInfo(RowParams[] rParamsArr)
    {
        StringBuffer detailInfo = new StringBuffer();
        /** 指定资源文件路径、获取指定资源文件 */
        StringBuffer filePath = new StringBuffer();
        filePath.append("ason").append(File.separator).append("ngwdm").append(File.separator).append(
        TEPathManager.RESOURCE_PROFILE_PATH).append("ason").append(File.separator).append("asonres_").append(
        TESysManagerBean.getInstance().getlanguage()).append(".ini");
        // neid is not a parameter here but a field inherited from TECommonWriteLogBean, so it must
        // be set before this method is called; the same value picks the resource file and the NE
        // name.
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        /** 通过NE ID获取NE名称信息 */
        String neName = TEConfigurationDataMgr.getInstance().getNE(neid).getNEName();
        detailInfo.append(neName).append(" ");
        /** 1:添加，其他:删除 */
        if (rParamsArr[0].getParam("type").getValue().equals("1"))
        {
            // Only the exact string "1" counts as add; any other type value, including an empty
            // one, is logged as a delete.
            detailInfo.append(res.getString("ADD_NBR")).append("-");
        }
        else
        {
            detailInfo.append(res.getString("DELETE_NBR")).append("-");
        }
        /** Destination Address: */
        detailInfo.append(res.getString("Destination_Address")).append(":");
        // nbrip is stored as a decimal number and turned into an address string; a non-numeric
        // value makes Long.valueOf throw a NumberFormatException.
        detailInfo.append(IPAddressUtil
                .convertIPLongToStr(Long.valueOf(rParamsArr[0].getParam("nbrip").getValue()).longValue()));
        return detailInfo.toString();
    }
    
    /**
     * Returns the error code of the first error entry matching the request's neid, nbrip and type,
     * or 0 when none matches.
     */
    public int getOperResult(RowParams rowparams,RowParams errorRowParams)
    {
        RowErrors rowErrors = null;
        String neid = rowparams.getParam("neid").getValue();
        String nbrip = rowparams.getParam("nbrip").getValue();
        String type = rowparams.getParam("type").getValue();
        
        int errorCount = errorRowParams.getRowErrorsCount();
        
        for ( int i=0; i<errorCount; i++)
        {
            rowErrors = errorRowParams.getRowErrors(i);
            if ( rowErrors.getParam("neid").getValue().equals(neid) && rowErrors.getParam("nbrip").getValue().equals(nbrip)
                && rowErrors.getParam("type").getValue().equals(type))
            {
                // The matched error code text must be a decimal integer, or Integer.parseInt
                // throws.
                return Integer.parseInt(rowErrors.getErrorMessage().getErrorcode());
           }
        }
        
        return 0;
    }
}
