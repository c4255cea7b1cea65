/*
 * Generic-configuration adapter for RTN NEs. Its set and query methods each create a fresh
 * `TEGenAttrToolkit` and pass the attribute values straight through, returning the toolkit's
 * result; `attribType` is never read. `getInterfaceName` supplies the key under which the bundle
 * activator unregisters the adapter.
 */
package com.huawei.nglct.nemgr.device.rtn.functionadapterimpl;

import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nemgr.neadapter.functionadapter.TEGenCfgInterface;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenAttrObjectValue;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenOperationResult;
import com.huawei.nglct.nemgr.rtn.gencfg.TEGenAttrToolkit;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgCmdFactory;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;

import java.io.File;
import java.util.List;

public class TERTNGenCFGMgrAdapter implements TEGenCfgInterface
{

	/**
	 * The command file path is the resource root plus `nemgr`, a separator, and the caller's
	 * relative path. For example, `a/b.xml` becomes root + `nemgr/a/b.xml` on a system whose
	 * separator is `/`.
	 */
	public static TEGenCfgFunCmd getAttrFunCmd(String genCfgAttrDesPath)
	{
		
		StringBuffer funCmdFilePath = new StringBuffer("nemgr")
		                                            .append(File.separator)
		                                            .append(genCfgAttrDesPath);
		
		String path = TEResourceManager.getPath() + funCmdFilePath.toString();

        TEGenCfgFunCmd  funcmd = TEGenCfgCmdFactory.getInstance().getFunCmd(path);
		
		return funcmd;
	}
    
    public TEGenOperationResult setAttribToNE(String attribType, TEGenAttrObjectValue attrs)
	{
    	
		// A new toolkit per call, so no state is carried between operations.
		TEGenAttrToolkit toolkit = new TEGenAttrToolkit();
		
		TEGenOperationResult result = toolkit.setAttrbutesToNE(attrs);
		
		return result;
	}
    
    public TEGenOperationResult queryAttribFromNE(String attribType, TEGenAttrObjectValue attrs)
	{
    	
        TEGenAttrToolkit toolkit = new TEGenAttrToolkit();
		
		TEGenOperationResult result = toolkit.queryAttrbutesFromNE(attrs);
		
		return result;
	}
    
    public boolean isSupportAttri(TEGnlValueElement gnlValueElement)
	{
		
		// Accepts every attribute element without inspecting it.
		return true;
	}
	
	
	public TEGenOperationResult queryAttribFromDatabase(String attribType, TEGenAttrObjectValue attrs)
	{
        TEGenAttrToolkit toolkit = new TEGenAttrToolkit();
		
		TEGenOperationResult result = toolkit.queryAttrbutesFromDB(attrs);
		
		return result;
	}
	
	public List<TEGenOperationResult> setAttribListToNE(String attribType, List<TEGenAttrObjectValue> attrsList) {
		
		return null;
	}
	
    public String getInterfaceName()
    {
    
        // Returns the interface's class name, which the bundle activator uses to remove this
        // adapter's registration.
        return TEGenCfgInterface.class.getName();
    }
    
    public List<Integer> getWDMSubbdTypeList(int neid, int slotid) {
        return null;
    }
    
    public String getWDMInterfaceCmdFilePath() {
        // Fixed relative path, returned whatever the NE.
        return "ngwdm/conf/gencfg/wdminterfaceqx.xml";
    }

}
