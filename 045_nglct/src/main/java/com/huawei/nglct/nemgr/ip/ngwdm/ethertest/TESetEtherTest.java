/*
 * Builds the operation-log detail text for setting Ethernet test parameters on a VCTRUNK port,
 * using the neid field inherited from TENEExplorerBean. getDetailStr loads a language-specific ini
 * resource and starts with the "slot-board-VCTRUNKn" label from getOperObjStr. After a colon it
 * appends localized labels for the send mode, the send direction and the test frame count.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethertest;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TESetEtherTest extends TENEExplorerBean
{
    /**
     * {@inheritDoc}
     */
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        StringBuffer filePath = new StringBuffer(16);
        // The resource sits directly under the profile path, with no ethtest folder:
        // ip/ngwdm/<profile path>ethernettest_<language>.ini.
        filePath.append("ip").append(File.separator).append("ngwdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("ethernettest_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);

        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        String operObj = getOperObjStr(neObj, rowparams);

        String ngwdmEtherdetailDes = "";
        String paramName = "";
        String paramValue = "";
        int size = rowparams.getParamCount();
        for (int j = 0; j < size; j++)
        {
            paramName = rowparams.getParam(j).getName();
            paramValue = rowparams.getParam(j).getValue();

            // Send mode and send direction each produce "label:valueLabel,", with the value label
            // looked up under name_value. The frame count keeps its raw value and gets no trailing
            // comma. Items follow the row's parameter order, and any other parameters are ignored.
            if ("sendMode".equals(paramName) || "sendDirection".equals(paramName))
            {
                ngwdmEtherdetailDes = ngwdmEtherdetailDes + res.getString(paramName) + ":" + res.getString(paramName + "_" + paramValue) + ",";
            }
            else if ("testFrameNum".equals(paramName))
            {
                ngwdmEtherdetailDes = ngwdmEtherdetailDes + res.getString(paramName) + ":" + paramValue;
            }

        }

        operObj = operObj + ":" + ngwdmEtherdetailDes;
        return operObj;
    }

    /**
     * 
     *<b>功能描述:</b> 获取操作对象描述：槽位-单板名称-VCTRUNK<br>
     * @param neObj
     * @param rowparams
     * @return
     */
    private String getOperObjStr(TENE neObj, RowParams rowparams)
    {
        String operationObj = "";

        TEConfigurationDataMgr ngwdmetherMgr = TEConfigurationDataMgr.getInstance();

        String slotid = rowparams.getParam("slotid").getValue();

        String port = rowparams.getParam("portid").getValue();

        // slotid must be numeric and name a board the configuration manager holds; that board's
        // type is then mapped to a display name.
        int boardType = ngwdmetherMgr.getBoard(neid, Integer.parseInt(slotid)).getBoardType();
        String boardName = ngwdmetherMgr.getBoardTypeName(neid, boardType);
        operationObj = operationObj + slotid + "-" + boardName + "-" + getVctrunk(port);

        return operationObj;

    }

    /**
     * 
     *<b>功能描述:</b> 将端口号转换为VCTRUNK名称<br>
     * @return
     */
    private String getVctrunk(String port)
    {
        int portNO = Integer.parseInt(port);
        // Subtracting 32768 turns a portid of 32769 into VCTRUNK1.
        return "VCTRUNK" + (portNO - 32768);
    }
}
