/*
 * Generic-configuration adapter for WDM boards that adjusts requests before handing them to the
 * NGWDM attribute sender. Every set or query first renames the service-type attribute for board
 * types 1315, 1321 and 1622. For single requests it then switches to the OTN overhead command file
 * when an overhead attribute is present. Finally it wraps the request in TENGWDMGenAttrObjectValue
 * and sends it with the command loaded from the resolved file. Database queries are answered by
 * querying the NE.
 */
package com.huawei.nglct.nemgr.device.wdm.functionadapterimpl;

import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.neadapter.functionadapter.TEGenCfgInterface;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenAttrObjectValue;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenObjectID;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenObjectUtils;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenOperationResult;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenValue;
import com.huawei.nglct.nemgr.ngwdm.gencfg.TENGWDMGenAttrObjectValue;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.SUBBDTYPERowDataProcess;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgCmdFactory;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;

import java.io.File;
import java.util.List;

public class TEWDMGenCFGMgrAdapter implements TEGenCfgInterface {

    /**
     * Resolves a command file against the resource root. For example,
     * "ngwdm/conf/gencfg/wdminterfaceqx.xml" becomes TEResourceManager.getPath() followed by
     * "nemgr", the file separator and that path; no separator is inserted after getPath().
     */
    public static TEGenCfgFunCmd getAttrFunCmd(String genCfgAttrDesPath) {
        StringBuffer funCmdFilePath = new StringBuffer("nemgr");
        funCmdFilePath.append(File.separator);
        funCmdFilePath.append(genCfgAttrDesPath);
        String path = TEResourceManager.getPath() + funCmdFilePath.toString();
        return TEGenCfgCmdFactory.getInstance().getFunCmd(path);
    }

    public TEWDMGenCFGMgrAdapter() {
    }

    @Override
    public TEGenOperationResult setAttribToNE(String attribType, TEGenAttrObjectValue attrs) {

        // Renaming runs before the overhead check and before the wrapper is built from attrs.
        this.specialProcessGenAttrForTSP(attrs);
        if (isOverheadAttrForJNI(attrs)) {
            // An overhead attribute replaces the caller's command file with otnoverhead.xml.
            attribType = this.getOverheadCmdFilePath();
        }

        TENGWDMGenAttrObjectValue ngwdmGenAttribut = new TENGWDMGenAttrObjectValue(attrs);
        TEGenCfgFunCmd funCmd = getAttrFunCmd(attribType);

        TEGenOperationResult result = ngwdmGenAttribut.sendSetGenOperation(funCmd, attrs.getMitLockType());
        return result;

    }

    /**
     * Returns true if any attribute is named exactly OTN_PM_NO_MODEL or OTN_SM_TIM_ENABLE. The
     * match is case-sensitive, and an empty list gives false.
     */
    boolean isOverheadAttrForJNI(TEGenAttrObjectValue attrs) {
        if (!attrs.getAttrIDList().isEmpty()) {
            for (TEGenValue genValue : attrs.getAttrIDList()) {
                if (genValue.getAttrName().equals("OTN_PM_NO_MODEL") ||
                        genValue.getAttrName().equals("OTN_SM_TIM_ENABLE"))
                    return true;
            }
        }
        return false;

    }

    /**
     * Looks up the board type from the request's NE and slot. For board types 1315, 1321 and 1622,
     * every attribute named W32PORT_ATTR_ST_SERVICETYPE in any letter case is renamed
     * W32PORT_ATTR_ST_SERVICETYPE_2; other boards are left unchanged.
     */
    private void specialProcessGenAttrForTSP(TEGenAttrObjectValue attrs) {
        int neid = attrs.getObjectID().getNEID();
        int slotid = attrs.getObjectID().getSlotIDInInt();
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);

        switch (boardType) {
            case 1315:
            case 1321:
            case 1622: {
                List<TEGenValue> genValues = attrs.getAttrIDList();
                for (TEGenValue genValue : genValues) {
                    if (genValue.getAttrName().equalsIgnoreCase("W32PORT_ATTR_ST_SERVICETYPE")) {
                        genValue.setAttrName("W32PORT_ATTR_ST_SERVICETYPE_2");
                    }

                }
                break;
            }

            default:
                //no special process.
        }
    }

    /**
     * Applies the same renaming as the list form to a single value for the given object id;
     * isSupportAttri calls it before checking support.
     */
    private void specialProcessGenAttrForTSP(TEGenObjectID genObjectID, TEGenValue genValue) {
        int neid = genObjectID.getNEID();
        int slotid = genObjectID.getSlotIDInInt();
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);

        switch (boardType) {
            case 1315:
            case 1321:
            case 1622: {

                if (genValue.getAttrName().equalsIgnoreCase("W32PORT_ATTR_ST_SERVICETYPE")) {
                    genValue.setAttrName("W32PORT_ATTR_ST_SERVICETYPE_2");
                }

                break;
            }

            default:
                //no special process.
        }
    }

    @Override
    public TEGenOperationResult queryAttribFromNE(String attribType, TEGenAttrObjectValue attrs) {
        // Follows the same order as setAttribToNE: rename, overhead check, wrap, then send as a
        // query.
        this.specialProcessGenAttrForTSP(attrs);

        if (isOverheadAttrForJNI(attrs)) {
            attribType = this.getOverheadCmdFilePath();
        }


        TENGWDMGenAttrObjectValue ngwdmGenAttribut = new TENGWDMGenAttrObjectValue(attrs);

        TEGenCfgFunCmd funCmd = getAttrFunCmd(attribType);

        return ngwdmGenAttribut.sendQueryGenOperation(funCmd, attrs.getMitLockType());
    }

    @Override
    public List<TEGenOperationResult> setAttribListToNE(String attribType, List<TEGenAttrObjectValue> attrsList) {
        // Each request is renamed, but there is no overhead check here, so the command file is
        // always the caller's attribType.
        for(int i = 0,size = attrsList.size(); i < size; i++) {
            this.specialProcessGenAttrForTSP(attrsList.get(i));
        }

        // attrsList must be non-empty, because get(0) on an empty list throws
        // IndexOutOfBoundsException. The first element only seeds the wrapper; the whole list is
        // passed to the send.
        TENGWDMGenAttrObjectValue ngwdmGenAttribut = new TENGWDMGenAttrObjectValue(attrsList.get(0));
        TEGenCfgFunCmd funCmd = getAttrFunCmd(attribType);
        return ngwdmGenAttribut.sendSetGenOperation(attrsList,funCmd);
    }

    @Override
    public boolean isSupportAttri(TEGnlValueElement gnlValueElement) {
        if (gnlValueElement == null) {
            return false;
        }
        // The object id is built from the key's TEOBJECTID array. The name is renamed before the
        // support check, so boards 1315, 1321 and 1622 are checked under the _2 attribute name.
        int[] objList = gnlValueElement.getGnlKeyValue().getTEOBJECTID();
        TEGenObjectID genObjectID = new TEGenObjectID(objList);
        TEGenValue genValue = new TEGenValue(gnlValueElement);
        this.specialProcessGenAttrForTSP(genObjectID, genValue);

        return TEGenObjectUtils.isSupportAttri(genObjectID, genValue.getAttrName());
    }

    @Override
    public TEGenOperationResult queryAttribFromDatabase(String attribType, TEGenAttrObjectValue attrs) {
        // Delegates to the NE query, so a database query here sends the same request to the NE.
        return this.queryAttribFromNE(attribType, attrs);
    }

    @Override
    public String getInterfaceName() {
        return TEGenCfgInterface.class.getName();
    }

    @Override
    public List<Integer> getWDMSubbdTypeList(int neID, int slotID) {
        List<Integer> wdmSubbdTypeList = SUBBDTYPERowDataProcess.getWDMSubbdTypeList(neID, slotID);
        return wdmSubbdTypeList;
    }

    @Override
    public String getWDMInterfaceCmdFilePath() {
        // Default command file, the same path that TEGetServiceTypeForLOE passes for its
        // port-mapping query.
        return "ngwdm/conf/gencfg/wdminterfaceqx.xml";
    }

    /**
     * Command file used instead of the caller's whenever an overhead attribute is present.
     */
    public String getOverheadCmdFilePath() {
        return "ngwdm/conf/gencfg/otnoverhead.xml";
    }

}
