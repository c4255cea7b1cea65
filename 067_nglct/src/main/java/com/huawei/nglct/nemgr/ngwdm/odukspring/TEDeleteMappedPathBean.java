/*
 * Supplies the operation log text for deleting a mapped path from an ODUk SPRing group, built only
 * from the first input row, with labels read from a language-specific resource fixed at class
 * load.
 */
package com.huawei.nglct.nemgr.ngwdm.odukspring;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 *
 * OTU网元与OTU网元之间的ODUK SPRing保护倒换，删除映射子路径 日志
 *
 */
public class TEDeleteMappedPathBean extends TECommonWriteLogBean
{
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    // res路径
    private static final String ODUK_SPRING_RES = "ngwdm" + File.separator + "res" + File.separator +
            "odukspring" + File.separator + "odukspringres_" + LANGUAGE + ".ini";

    protected boolean isSingletonLog()
    {
        return true;
    }

    /**
     * The text is the group ID label and number, a comma, then a direction label and the mapped
     * path. For example, group 7 on unit 3 with path P2 gives "id-label 7,east-work-label P2".
     * Only units 1 and 3 get a label; other units leave it empty. neid is the inherited field.
     */
    @Override
    public String getDetailInfo(RowParams[] rParamsArr)
    {
        StringBuffer desc = new StringBuffer();
        TEResourceUtil res = TEGetFilePath.getResource(neid,ODUK_SPRING_RES);
        RowParams rowParams = rParamsArr[0];
        int groupId = Integer.parseInt(rowParams.getParam("groupId").getValue()) ;
        int proUnit = Integer.parseInt(rowParams.getParam("protectionUnit").getValue()) ;
        String pathMapped = rowParams.getParam("pathMapped").getValue();
        String direction = "";
        switch(proUnit)
        {
            case 1:
                direction = res.getString("west_work_unit");
                break;
            case 3:
                direction = res.getString("east_work_unit");
                break;
            default:
                break;
        }
        desc.append(res.getString("protection_group_id"));
        desc.append(groupId);
        desc.append(",");
        desc.append(direction).append(pathMapped);
        return desc.toString();
    }
}
