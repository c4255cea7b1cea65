/*
 * Carries generic attribute set and query requests to NGWDM devices. Each request picks a
 * command-description XML path, switching to the OTN overhead file when the attribute list holds
 * an overhead attribute, and turns that path into a TEGenCfgFunCmd through getAttrFunCmd. It then
 * sends through a V8 or non-V8 attribute value object, depending on TESysManagerBean's V8 status.
 * The two modes test for overhead with different name lists. Database queries reuse the NE query,
 * and the remaining methods answer support checks, subboard type lists and fixed file paths.
 */
package com.huawei.nglct.nemgr.device.ngwdm.functionadapterimpl;

import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nemgr.neadapter.functionadapter.TEGenCfgInterface;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenAttrObjectValue;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenObjectID;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenObjectUtils;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenOperationResult;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenValue;
import com.huawei.nglct.nemgr.ngwdm.gencfg.TENGWDMGenAttrObjectValue;
import com.huawei.nglct.nemgr.ngwdm.gencfg.TEV8NGWDMGenAttrObjectValue;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.SUBBDTYPERowDataProcess;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgCmdFactory;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;

import java.io.File;
import java.util.List;

public class TENGWDMGenCFGMgrAdapter implements TEGenCfgInterface {
    public static TEGenCfgFunCmd getAttrFunCmd(String genCfgAttrDesPath) {
        /**
         * 路径使用File.separator 分割
         */
        StringBuffer funCmdFilePath = new StringBuffer("nemgr").append(File.separator).append(genCfgAttrDesPath);
        // The relative path becomes "nemgr", then the separator, then the argument, and getPath()
        // is prepended with no separator of its own. For example,
        // "ngwdm/conf/gencfg/otnoverhead.xml" on a system using '/' becomes getPath() +
        // "nemgr/ngwdm/conf/gencfg/otnoverhead.xml", so getPath() needs a trailing separator.
        String path = TEResourceManager.getPath() + funCmdFilePath.toString();
        TEGenCfgFunCmd funCmd = TEGenCfgCmdFactory.getInstance().getFunCmd(path);
        return funCmd;
    }

    @Override
    public TEGenOperationResult setAttribToNE(String attribType, TEGenAttrObjectValue attrs) {
        // In V8 status, the wider isOverheadAttr list decides the overhead switch and
        // TEV8NGWDMGenAttrObjectValue sends; otherwise isOverheadAttrForJNI and
        // TENGWDMGenAttrObjectValue are used. In both cases the send carries the lock type of the
        // same attrs object.
        if(TESysManagerBean.getInstance().isV8Status())
        {
            TEV8NGWDMGenAttrObjectValue v8but = new TEV8NGWDMGenAttrObjectValue(attrs);
            if (isOverheadAttr(attrs))
            {
                // An overhead match discards the caller's attribType, so the whole attribute list
                // goes through the otnoverhead.xml command, not just the overhead entries.
                attribType = getOverheadCmdFilePath();
            }
            TEGenCfgFunCmd funCmd = getAttrFunCmd(attribType);
            return v8but.sendSetGenOperation(funCmd, attrs.getMitLockType());
        }
        
        // On the non-V8 path, only the three names checked in isOverheadAttrForJNI switch the
        // command file.
        if(isOverheadAttrForJNI(attrs))
        {
           attribType =  getOverheadCmdFilePath();
        }
        TENGWDMGenAttrObjectValue ngwdmGenAttribut = new TENGWDMGenAttrObjectValue(attrs);
        TEGenCfgFunCmd funCmd = getAttrFunCmd(attribType);
        return ngwdmGenAttribut.sendSetGenOperation(funCmd, attrs.getMitLockType());
    }

    @Override
    public TEGenOperationResult queryAttribFromNE(String attribType, TEGenAttrObjectValue attrs) {
        // Follows the same mode and overhead routing as setAttribToNE but ends in a query send
        // instead of a set.
        if(TESysManagerBean.getInstance().isV8Status())
        {
            TEV8NGWDMGenAttrObjectValue v8but = new TEV8NGWDMGenAttrObjectValue(attrs);
            if (isOverheadAttr(attrs))
            {
                attribType = getOverheadCmdFilePath();
            }
            TEGenCfgFunCmd funCmd = getAttrFunCmd(attribType);
            return v8but.sendQueryGenOperation(funCmd, attrs.getMitLockType());
        }
        TENGWDMGenAttrObjectValue ngwdmGenAttribut = new TENGWDMGenAttrObjectValue(attrs);
        if(isOverheadAttrForJNI(attrs))
        {
           attribType =  getOverheadCmdFilePath();
        }
        TEGenCfgFunCmd funCmd = getAttrFunCmd(attribType);
        return ngwdmGenAttribut.sendQueryGenOperation(funCmd, attrs.getMitLockType());
    }


    @Override
    public boolean isSupportAttri(TEGnlValueElement gnlValueElement) {
        // A null element counts as unsupported.
        if(null == gnlValueElement) {
            return false;
        }
        
        // Support is judged from the key's object ID array together with the attribute name that
        // TEGenValue reads from the element.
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
        return "ngwdm/conf/gencfg/wdminterfaceqx.xml";
    }

    /**
     * Used by both the set and query paths to replace attribType when an overhead attribute is
     * found.
     */
    public String getOverheadCmdFilePath() {
        return "ngwdm/conf/gencfg/otnoverhead.xml";
    }
    /***
     * JNI方式下判断属性列表中是否含有需使用otnoverhead.xml下发的OTN开销属性
     * @param attrs OTN开销单个属性列表
     * @return 含有此类开销属性时返回true
     */
    boolean isOverheadAttrForJNI(TEGenAttrObjectValue attrs)
    {
        // An empty list returns false; the list itself is dereferenced, so a null list throws
        // NullPointerException.
        if (!attrs.getAttrIDList().isEmpty())
        {
            for(TEGenValue genValue : attrs.getAttrIDList())
            {
                // Null entries and null or empty names are skipped, so they never stop the scan.
                if (null == genValue || null == genValue.getAttrName() || genValue.getAttrName().isEmpty())
                {
                    continue;
                }
                // The first match returns true. Example: entries [null, "TCM_SRC_ENABLE",
                // "SM_TIM_MODEL"] skip the null, find no match on TCM_SRC_ENABLE, and return true
                // on SM_TIM_MODEL. OTN_SM_TIM_ENABLE appears here but not in the V8 list.
                if (genValue.getAttrName().equals("OTN_PM_NO_MODEL") ||
                        genValue.getAttrName().equals("OTN_SM_TIM_ENABLE") ||
                        genValue.getAttrName().equals("SM_TIM_MODEL"))
                {
                    return true;
                }
            }
            
        }
        return false;
    }
    /***
     * V8方式下判断属性列表中是否含有需使用otnoverhead.xml下发的OTN开销属性
     * @param attrs OTN开销单个属性列表
     * @return 含有此类开销属性时返回true
     */
    boolean isOverheadAttr(TEGenAttrObjectValue attrs)
    {
        if (!attrs.getAttrIDList().isEmpty())
        {
            // Unlike the JNI check, entries are not screened, so a null entry or a null name
            // throws NullPointerException. The first matching name returns true, and
            // TCM_SRC_ENABLE, which the JNI check ignores, matches here.
            for(TEGenValue genValue : attrs.getAttrIDList())
            {
                // Each name in this list marks an overhead attribute.
                if(genValue.getAttrName().equals("OTN_PM_NO_MODEL") ||
                        genValue.getAttrName().equals("OTN_PM_TIM_ENABLE") ||
                        genValue.getAttrName().equals("TCM_SRC_ENABLE")||
                        genValue.getAttrName().equals("TCM_SINK_ENABLE") ||
                        genValue.getAttrName().equals("TCM_SRC_MODEL")||
                        genValue.getAttrName().equals("TCM_SINK_MODEL")||
                        genValue.getAttrName().equals("OTN_TCM_ST_TTI")||
                        genValue.getAttrName().equals("OTN_TCM_SR_TTI")||
                        genValue.getAttrName().equals("OTN_TCM_R_TTI")||
                        genValue.getAttrName().equals("TCM_TIM_MODEL")||
                        genValue.getAttrName().equals("OTN_PM_ST_TTI")||
                        genValue.getAttrName().equals("OTN_PM_SR_TTI")||
                        genValue.getAttrName().equals("OTN_PM_R_TTI")||
                        genValue.getAttrName().equals("PM_TIM_MODEL") || 
                        genValue.getAttrName().equals("SM_TIM_MODEL") ||
                        genValue.getAttrName().equals("OTN_SM_ST_TTI") ||
                        genValue.getAttrName().equals("OTN_SM_SR_TTI") ||
                        genValue.getAttrName().equals("OTN_SM_R_TTI") ||
                        genValue.getAttrName().equals("SM_TTI_MODE"))

                {
                    return true;
                }
            }
            
        }
        return false;
    }
    @Override
    public List<TEGenOperationResult> setAttribListToNE( String attribType , List<TEGenAttrObjectValue> attrsList ){
        // Only the first list element builds the sender, so an empty list throws
        // IndexOutOfBoundsException. This path has no V8 branch and no overhead-file switch, so
        // attribType is used as given.
        TENGWDMGenAttrObjectValue ngwdmGenAttribut = new TENGWDMGenAttrObjectValue(attrsList.get(0));
        TEGenCfgFunCmd funCmd = getAttrFunCmd(attribType);
        return ngwdmGenAttribut.sendSetGenOperation(attrsList,funCmd);
    }

    @Override
    public TEGenOperationResult queryAttribFromDatabase(String attribType, TEGenAttrObjectValue attrs) {
        // Reads go to the NE through queryAttribFromNE, with the same mode and overhead routing.
        return queryAttribFromNE(attribType,attrs);
    }
}
