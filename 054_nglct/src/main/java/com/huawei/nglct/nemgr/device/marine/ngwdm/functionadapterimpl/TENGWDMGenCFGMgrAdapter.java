/*
 * Runs general-configuration set and query requests for this device family. A command object is
 * loaded from an attribute description file under the resource path, and the request values are
 * wrapped in TENGWDMGenAttrObjectValue, which sends the operation. When the command cannot be
 * loaded, the single-value calls return a result with code 2 and the list call returns null.
 * Support checks and sub-board type lists are delegated to general-configuration utilities.
 */
package com.huawei.nglct.nemgr.device.marine.ngwdm.functionadapterimpl;

import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nemgr.ngwdm.gencfg.TENGWDMGenAttrObjectValue;
import com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00.SUBBDTYPERowDataProcess;
import com.huawei.nglct.nemgr.neadapter.functionadapter.TEGenCfgInterface;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenAttrObjectValue;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenObjectID;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenObjectUtils;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenOperationResult;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenValue;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgCmdFactory;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;

import java.io.File;
import java.util.List;

public class TENGWDMGenCFGMgrAdapter implements TEGenCfgInterface {

    /**
     * 根据属性描述文件名加载cmd 对象
     *
     * @param genCfgAttrDesPath 属性描述文件路径
     * @return cmd 对象
     */
    public static TEGenCfgFunCmd getAttrFunCmd(String genCfgAttrDesPath) {
        // For example, "x/y.xml" becomes the resource path followed directly by "nemgr", the
        // platform separator and then "x/y.xml".
        StringBuffer funCmdFilePath = new StringBuffer("nemgr");
        funCmdFilePath.append(File.separator).append(genCfgAttrDesPath);
        String path = TEResourceManager.getPath() + funCmdFilePath.toString();
        return TEGenCfgCmdFactory.getInstance().getFunCmd(path);
    }

    @Override
    public TEGenOperationResult setAttribToNE(String attribType, TEGenAttrObjectValue attrs) {
        // The wrapper is built before the command is loaded, and it is discarded if no command is
        // found.
        TENGWDMGenAttrObjectValue ngwdmGenAttribut = new TENGWDMGenAttrObjectValue(attrs);
        TEGenCfgFunCmd funCmd = getAttrFunCmd(attribType);
        if (funCmd == null) {
            TEGenOperationResult result = new TEGenOperationResult();
            // Code 2 is set as the whole-result error code when no command object could be loaded
            // for attribType.
            result.setWholeErrorCode(2);
            return result;
        }
        // The lock type is read from the original attrs, and the wrapper sends the set.
        return ngwdmGenAttribut.sendSetGenOperation(funCmd, attrs.getMitLockType());
    }

    @Override
    public TEGenOperationResult queryAttribFromNE(String attribType, TEGenAttrObjectValue attrs) {
        TENGWDMGenAttrObjectValue ngwdmGenAttribut = new TENGWDMGenAttrObjectValue(attrs);
        TEGenCfgFunCmd funCmd = getAttrFunCmd(attribType);
        if (funCmd == null) {
            // Reports the same code 2 as setAttribToNE, using the code-and-message constructor
            // with an empty message.
            return new TEGenOperationResult(2, "");
        }
        return ngwdmGenAttribut.sendQueryGenOperation(funCmd, attrs.getMitLockType());
    }

    @Override
    public boolean isSupportAttri(TEGnlValueElement gnlValueElement) {
        // A null element is never supported.
        if (gnlValueElement == null) {
            return false;
        }
        // The object ID array from the element's key and the attribute name from its value
        // together decide support.
        int[] objList = gnlValueElement.getGnlKeyValue().getTEOBJECTID();
        TEGenObjectID genObjectID = new TEGenObjectID(objList);
        TEGenValue genValue = new TEGenValue(gnlValueElement);
        return TEGenObjectUtils.isSupportAttri(genObjectID, genValue.getAttrName());
    }

    @Override
    public String getInterfaceName() {
        return TEGenCfgInterface.class.getName();
    }

    @Override
    public List<Integer> getWDMSubbdTypeList(int neid, int slotid) {
        return SUBBDTYPERowDataProcess.getWDMSubbdTypeList(neid, slotid);
    }

    @Override
    public String getWDMInterfaceCmdFilePath() {
        // A fixed relative path to the WDM interface command description file.
        return "marine/conf/gencfg/wdminterfaceqx_u2kv1r7c00.xml";
    }

    @Override
    public List<TEGenOperationResult> setAttribListToNE(String attribType, List<TEGenAttrObjectValue> attrsList) {
        // The wrapper is built from the first element alone, so attrsList must not be empty
        // (get(0) throws IndexOutOfBoundsException otherwise). The whole list is then sent with
        // the single command.
        TENGWDMGenAttrObjectValue ngwdmGenAttribut = new TENGWDMGenAttrObjectValue(attrsList.get(0));
        TEGenCfgFunCmd funCmd = getAttrFunCmd(attribType);
        if (funCmd == null) {
            // Returns null instead of a result list when the command cannot be loaded.
            return null;
        }
        return ngwdmGenAttribut.sendSetGenOperation(attrsList, funCmd);
    }

    /**
     * 查询需要的属性，直接从网元查询
     *
     * @param attribType 功能名称的响应文件路径
     * @param attrs 属性对象
     * @return 带回结果
     */
    public TEGenOperationResult queryAttribFromDatabase(String attribType, TEGenAttrObjectValue attrs) {
        // Runs the same query against the NE as queryAttribFromNE, so callers get live values
        // rather than stored ones.
        return queryAttribFromNE(attribType, attrs);
    }
}
