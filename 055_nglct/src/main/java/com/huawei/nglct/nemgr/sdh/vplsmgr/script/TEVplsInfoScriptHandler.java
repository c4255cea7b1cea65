/*
 * Exports a network element's VPLS settings into a script and ignores them on import. doExport
 * skips NEs that are not in the NE list, then loads the VPLS info record from the database. A
 * database error returns a fixed nonzero code, and a missing record returns 0. Otherwise two
 * commented commands are written in order: a TPID command built from a hex string parsed to an
 * int, then a UNI logic interface number command whose command code is the item value itself.
 * Import returns 0 without reading its contents.
 */
package com.huawei.nglct.nemgr.sdh.vplsmgr.script;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptHandler;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.sdh.vplsmgr.db.TEVplsInfoDbMgr;
import com.huawei.nglct.po.embeddednemgrmo.mstp.TEVPLSInfoMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.List;

import org.slf4j.Logger;

/**
 * VPLS脚本导出导入Handler
 */
public class TEVplsInfoScriptHandler implements TEScriptHandler
{
    private static final Logger logger = TELogFactory.getNormalLogger();

    /**
     * Returns 0 when the NE is not in the NE list, otherwise the result of writing the export
     * data.
     */
    @Override
    public int doExport(int neID, int item)
    {
        int result = 0;

        // 如果网元没有添加到网元表则不需要导出
        if (!TENEListMgr.getInstance().isAddedNE(neID))
        {
            return result;
        }

        return writeExportDataToScript(neID, item);
    }

    @Override
    public int doImport(int neID, int item, List<TEScriptCmd> contents)
    {
        // 不导入VPLS信息
        return 0;
    }

    private int writeExportDataToScript(int neID, int item)
    {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        TEVPLSInfoMOPO vplsInfoMO = TEVplsInfoDbMgr.getVplsInfoMOFromDB(neID, errRet);
        // Checked before the null test, so a failed read is reported as an error, while a
        // successful read that finds nothing is only logged and treated as success.
        if (0 != errRet.getResult())
        {
            return 1092743443;
        }
        if (null == vplsInfoMO)
        {
            logger.info("vplsInfoMO is null! neID->" + neID);
            return 0;
        }

        // 写入svlantpid和uninum
        writeSvlantpidScript(neID, item, vplsInfoMO);
        // Runs whether or not the TPID write succeeded; only the database read decides this
        // method's return value.
        writeUninumScript(neID,item, vplsInfoMO);

        return 0;
    }

    private int writeSvlantpidScript(int neID, int item, TEVPLSInfoMOPO vplsInfoMO)
    {
        // 构造svlantpid命令
        TEScriptCmd cmd = constractSvlantpidScriptCmd(vplsInfoMO, item);
        // A null command means the TPID is absent, so neither the comment nor the command is
        // written.
        if (null == cmd )
        {
            return 0;
        }

        // 写注释
        TEScriptOperationMgr.getInstance().writeComment(neID, item, "//TP ID");

        // 写入
        return TEScriptOperationMgr.getInstance().writeCommand(neID, item, cmd);
    }

    private int writeUninumScript(int neID, int item, TEVPLSInfoMOPO vplsInfoMO)
    {
        // 构造uninum命令
        TEScriptCmd cmd = constractUninumScriptCmd(vplsInfoMO, item);
        if (null == cmd )
        {
            return 0;
        }

        // 写注释
        TEScriptOperationMgr.getInstance().writeComment(neID, item, "//UNI Logic Interface Number");

        // 写入
        return TEScriptOperationMgr.getInstance().writeCommand(neID, item, cmd);
    }

    private TEScriptCmd constractSvlantpidScriptCmd(TEVPLSInfoMOPO vplsInfoMO, int item)
    {
        TEScriptCmd cmd = new TEScriptCmd();
        cmd.setCmdCode(1376562);

        // 保存svlantpid
        String svlantpidStr = vplsInfoMO.getTPID(); // 十六进制字符串
        // A null TPID produces no command at all.
        if (null == svlantpidStr)
        {
            return null;
        }

        try {
            // Parsed in base 16, e.g. "8100" gives 33024; on a malformed string the error is
            // logged and the command is returned without the svlantpid parameter.
            int svlantpid = Integer.parseInt(svlantpidStr, 16);
            cmd.addPara("svlantpid", svlantpid, true, false);
        } catch (Exception e) {
            logger.error("parse svlantpid  fail!", e);
        }

        return cmd;
    }

    private TEScriptCmd constractUninumScriptCmd(TEVPLSInfoMOPO vplsInfoMO, int item)
    {
        TEScriptCmd cmd = new TEScriptCmd();
        // The export item doubles as the command code.
        cmd.setCmdCode(item);

        // logicalInterfaceNum
        int vuninum = vplsInfoMO.getVuninum();
        cmd.addPara("uninum", vuninum, false, false);


        return cmd;
    }
}
