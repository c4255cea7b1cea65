/*
 * Writes each stored CAR limit-type record of a network element into an export script. doExport
 * reads the records through TECarLimitDbMgr and writes a comment line followed by one command per
 * record, with the item number as the command code and the value as the "carlmttype" parameter.
 * doImport accepts commands but does nothing with them.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy.beanplugin;

import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptHandler;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.po.embeddednemgrmo.policy.TEPTNQosBWLmt;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.List;

public class TEPTNQosBWLmtScriptHandle implements TEScriptHandler   
{

    @Override
    public int doExport(int neID, int item) 
    {
        int result = 0;

        TEErrInfoReturn errRet = new TEErrInfoReturn();

        List<TEPTNQosBWLmt> allDataList = TECarLimitDbMgr.getCarLimitMOFromDB(neID, errRet);
        // Any read error aborts the export with 2 before anything is written.
        if (0 != errRet.getResult())
        {
            return 2;
        }

        // With no records nothing is written and 0 is returned.
        if (!allDataList.isEmpty())
        {
            for (TEPTNQosBWLmt bwLmtData : allDataList)
            {
                // The comment is written again before every command, so N records produce N
                // comment lines; its return value is ignored.
                writeComment(neID, item);
                TEScriptCmd cmd = createScriptCmd(bwLmtData, item);

                result = TEScriptOperationMgr.getInstance().writeCommand(neID, item, cmd);
                // Stops at the first failed write and returns that write's code.
                if (0 != result)
                {
                    break;
                }
            }
        }

        return result;
    }
    
    private TEScriptCmd createScriptCmd(TEPTNQosBWLmt bwLmtData, int item) {
        TEScriptCmd tmpCmd = new TEScriptCmd();
        tmpCmd.setCmdCode(item);
        tmpCmd.addPara("carlmttype", bwLmtData.getCarLimitType(), false, false);
        return tmpCmd;
    }
    
    protected int writeComment(int neID, int item) {
        String Comment = "//Car LimitType Attribute";
        return TEScriptOperationMgr.getInstance().writeComment(neID, item, Comment);
    }

    @Override
    public int doImport(int neID, int item, List<TEScriptCmd> contents) 
    {
        // Import is a no-op: contents are ignored and 0 is always returned.
        return 0;
    }

}
