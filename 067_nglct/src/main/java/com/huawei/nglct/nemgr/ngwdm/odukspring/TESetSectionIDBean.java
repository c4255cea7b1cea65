/*
 * Writes operation logs for setting a protection group's section ID, handing the writing to
 * TEMultiWriteLogCommonImpl. writeLog supplies an anonymous subclass whose result comes from the
 * inherited getOperResult. Its description comes from getOperationDescribtion, which joins the
 * group ID, the work-unit direction, the mapped path and the section ID taken from the first input
 * row.
 */
package com.huawei.nglct.nemgr.ngwdm.odukspring;

import com.huawei.nglct.cbb.log.TEMultiWriteLogCommonImpl;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * This class is the write log bean for TESetSectionID.
 * 
 */
public class TESetSectionIDBean extends TENEExplorerBean
{
    /** LANGUAGE */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    /**
     * Relative path of the language-specific resource file, built once when the class loads.
     */
    private static final String ODUK_SPRING_RES = "ngwdm" + File.separator + "res" + File.separator
            + "odukspring" + File.separator + "odukspringres_" + LANGUAGE + ".ini";
    
    /**
     * TODO<writelog function>
     * 
     * @param neid
     *            TODO<del network element id>
     * @param subfunc
     *            TODO<SUBFUNC object>
     * @param inputData
     *            TODO<original input data from client>
     * @param user
     *            TODO<thd user of this operation>
     * @param ipAddress
     *            TODO<the client ip address>
     * @param outputData
     *            TODO<return value to client>
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user,
            String ipAddress, Datainterface outputData)
    {
        // The anonymous subclass plugs this bean's result and description logic into
        // TEMultiWriteLogCommonImpl, which does the actual log writing.
        TEMultiWriteLogCommonImpl writeLog = new TEMultiWriteLogCommonImpl()
        {
            public int getOperationResult(RowParams rowparams, RowParams errorRowParams)
            {
                return TESetSectionIDBean.this.getOperResult(rowparams, errorRowParams);
            }
            
            public String getOperationDescribtion(RowParams rowparams)
            {
                // The outer-class qualifier is needed because the anonymous class declares a
                // method of the same name; an unqualified call would call itself without end.
                return TESetSectionIDBean.this.getOperationDescribtion(rowparams);
            }
        };
        
        writeLog.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }
    
    /**
     * 
     * TODO<getOperationDescribtion>
     * 
     * @param rowparams
     *            TODO<rowparams>
     * @return String
     */
    private String getOperationDescribtion(RowParams rowparams)
    {
        TEResourceUtil res = TEGetFilePath.getResource(neid, ODUK_SPRING_RES);
        // The description always comes from the first input row, whatever row is passed in;
        // groupId and protectionUnit must parse as integers.
        RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
        int groupId = Integer.parseInt(rowParams.getParam("groupId").getValue());
        int proUnit = Integer.parseInt(rowParams.getParam("protectionUnit").getValue());
        String pathMapped = rowParams.getParam("pathMapped").getValue();
        String sectionId = rowParams.getParam("sectionId").getValue();
        String direction = "";
        // protectionUnit 1 selects the west work-unit label and 2 the east one; any other value
        // leaves the direction empty.
        switch (proUnit)
        {
            case 1:
                direction = res.getString("west_work_unit");
                break;
            case 2:
                direction = res.getString("east_work_unit");
                break;
            default:
                break;
        }
        StringBuffer desc = new StringBuffer();
        // Example: groupId 4, protectionUnit 2, pathMapped P1 and sectionId 9 give the group-ID
        // label plus "4,", the east work-unit label plus "P1,", then the section-ID label plus
        // "9".
        desc.append(res.getString("protection_group_id")).append(groupId).append(",");
        desc.append(direction).append(pathMapped).append(",");
        desc.append(res.getString("section_id")).append(sectionId);
        return desc.toString();
    }
    
}
