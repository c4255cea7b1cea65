/*
 * Exports a network element's QinQ TPID setting as one script command. doExport skips elements
 * that are not in the NE list. writeExportDataToScript reads the element's attribute record from
 * the database, and constractScriptCmd turns its hexadecimal string into an integer parameter. The
 * script operation manager then writes the command under the caller's item code. Import is
 * accepted but does nothing and reports 0.
 */
package com.huawei.nglct.nemgr.ip.ptn.tpid.script;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptHandler;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ip.ptn.tpid.db.TETPIDDbMgr;
import com.huawei.nglct.po.embeddednemgrmo.mstp.TEMPLSNeAttributeMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.List;

import org.slf4j.Logger;

/**
 * 设置QINQ协议类型的脚本导出处理
 */

public class TENEPortTPIDScriptHandler implements TEScriptHandler {
    
    private static final Logger logger =
    TELogFactory.getNormalLogger();

    /**
     * @param neID 网元ID
     * @param item 脚本命令标识
     * @return 导出脚本的结果码
     * 
     * @see com.huawei.nglct.cbb.script.TEScriptHandler#doExport(int,int)
     */
    public int doExport(int neID,int item)
    {
        int result = 0;
        // An element missing from the NE list yields 0 and nothing is written, the same code
        // returned by the other skip paths below.
        if(!TENEListMgr.getInstance().isAddedNE(neID))
        {
            return result;
        }
        
        return writeExportDataToScript(neID,item);
    }

    /**
     * 直接从库表中取出信元数据,存入脚本文件
     */
    private int writeExportDataToScript(int neID, int item)
    {
        TEErrInfoReturn errRet=new TEErrInfoReturn();
        //从数据库获取TPID数据
        TEMPLSNeAttributeMOPO tpidMO = TETPIDDbMgr.getTPIDMOFromDB(neID,errRet);
        // A nonzero result in errRet marks a failed database read, which is reported with a fixed
        // error code instead of 0; a null record on its own is handled separately below.
        if(0!=errRet.getResult())
        {
            return 1092743443;
        }
        
        if(null == tpidMO)
        {
            logger.info("tpidMO is null! neID->" + neID);
            return 0;
        }
        
        TEScriptCmd cmd = constractScriptCmd(tpidMO, item);
        if(null == cmd)
        {
            return 0;
        }
        
        return TEScriptOperationMgr.getInstance().writeCommand(neID, item, cmd);
    }
    
    /**
     * 以网元的QINQ协议类型为单位构造脚本数据
     */
    private TEScriptCmd constractScriptCmd(TEMPLSNeAttributeMOPO tpidMO,int item)
    {
        //以网元为单位构造脚本数据
        TEScriptCmd cmd = new TEScriptCmd();
        // The command code is the same item value that is later passed to writeCommand.
        cmd.setCmdCode(item);
        String tpidStr = tpidMO.getNEPortTPID();
        try
        {
            // Parsed in base 16, so "8100" becomes 33024; a null or non-hex string throws and is
            // caught below.
            int tpid = Integer.parseInt(tpidStr,16);
            cmd.addPara("neqinqtpid",tpid,true,false);
        }
        catch(Exception e)
        {
            // After a parse failure the command is still returned and written, only without the
            // neqinqtpid parameter.
            logger.error("parse neqinqtpid fail!",e);
        }
        
        return cmd;
    }
    
    /**
     * @see com.huawei.nglct.cbb.script.TEScriptHandler#doImport(int, int, java.util.List)
     */
    public int doImport(int neID, int item, List<TEScriptCmd> contents)
    {
        //脚本句柄只实现导出功能
        
        return 0;
    }
}
