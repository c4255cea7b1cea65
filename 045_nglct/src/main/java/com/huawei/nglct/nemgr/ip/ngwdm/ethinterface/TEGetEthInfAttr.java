/*
 * Locates the general-config function command for an NE and runs a logged batch read of stored
 * values. getFunCmd resolves the NE's SubFunc with a fixed command ID and reads the attribute
 * description file name from it. It then loads that file from the resource path joined with
 * "nemgr" and the file name, through the command factory.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethinterface;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgCmdFactory;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;

import java.io.File;
import java.util.List;

public final class TEGetEthInfAttr
{
    
    private TEGetEthInfAttr()
    {
    }
    
    public static TEGenCfgFunCmd getFunCmd(TENE ne)
    {
        SubFunc subFunc= getSubFunc(ne);
        String fileName = subFunc.getGenCfgAttrDesPath().getContent();
        StringBuffer funCmdFilePath = new StringBuffer("nemgr").append(File.separator).append(fileName);
        String path = TEResourceManager.getPath() +funCmdFilePath.toString();
        
        TEGenCfgFunCmd funCmd = TEGenCfgCmdFactory.getInstance().getFunCmd(path);
        
        return funCmd;
    }
    
    /**
     * Any exception while reading the NE or creating the SubFunc is logged, and null is returned.
     */
    private static SubFunc getSubFunc(TENE ne)
    {
        SubFunc subFunc = null;
        try
        {
            int neID = ne.getNEID();
            int neType = ne.getNEType();
            String hostVersion = ne.getHostVersion();
            
            subFunc = TECreateObjectFactory.getSubFunc(neID, neType, hostVersion, 2107410);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("getSubFunc fail!", e);
        }
        return subFunc;
    }
    
    /**
     * Logs the request elements, makes one findGnlValue call and logs its result code; the result
     * is returned unchanged for the caller to interpret.
     */
    public static TEDaoOperationResult getElementFromDB(List<TEGnlValueElement> elementList)
    {
        StringBuffer buffer = new StringBuffer(0);
        buffer.append("find gnl value. req->").append('\n');
        for (TEGnlValueElement ele : elementList)
        {
            buffer.append(ele.toString()).append('\n');
        }
        
        TELogFactory.getNormalLogger().info("find gnl value. req->" + buffer.toString());
        TEDaoOperationResult result = TECommonDaoService.findGnlValue(elementList);
        TELogFactory.getNormalLogger().info("find gnl value. rsp->" + result.getResult());
        
        return result;
    }
}
