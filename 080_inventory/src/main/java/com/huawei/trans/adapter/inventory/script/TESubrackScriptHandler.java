/*
 * Converts the subracks of one network element to and from script commands with code 65541. On
 * export, doExport looks up the NE and writes one command per subrack. Each command carries the
 * subrack's id, type, memo and cross-connect mode, plus service and licence values when the
 * subrack can be re-read by id. On import, doImport reads one command and rebuilds a
 * TETransSubrack from its parameters. When the NE carries the MDS flag, that subrack is only
 * checked against the stored one; otherwise it is added and its dynamic attributes are set. Both
 * entry points set neobj before dispatching, and only the import path reads it.
 */
package com.huawei.trans.adapter.inventory.script;

import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.adapter.inventory.TEServiceCenter;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.mo.TETransSubrack;
import com.huawei.trans.scriptservice.inf.TECmdIndex;
import com.huawei.trans.scriptservice.inf.TEScriptHandlerInf;
import com.huawei.trans.scriptservice.model.TEScriptCmd;
import com.huawei.trans.scriptservice.model.TEScriptFile;
import com.huawei.trans.scriptservice.util.TEScriptDataConstants;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TESubrackScriptHandler implements TEScriptHandlerInf {
    private final Logger logger = LoggerFactory.getLogger(TESubrackScriptHandler.class);

    /**
     * Set at the start of every doExport and doImport call; importNESubrackInfo relies on doImport
     * having set it in the same call and treats null as a missing NE.
     */
    private TETransNE neobj = null;

    /**
     * The five key constants hold the same names that getLicenseInfo and importNESubrackInfo pass
     * as string literals.
     */
    public static final String SERVICETYPE = "servicetype";

    public static final String SERVICETYPECNT = "servicetypecnt";

    public static final String XCCAPACITY = "xccapacity";

    public static final String XCCAPACITYCNT = "xccapacitycnt";

    public static final String IEEE1588V2 = "ieee1588v2";

    @Override
    public int doExport(int neID, int item, TEScriptFile scriptFile) {
        int result = 0;
        // Export itself uses only neID; the lookup keeps neobj in step with the NE being handled.
        neobj = TEServiceCenter.getTENEListIF().getNE(neID);
        switch (item) {
            case 65541:
                result = exportNESubrackInfo(neID, scriptFile);
                break;
            // An unknown item is only logged and result stays 0, so the caller sees success.
            default:
                logger.info("Unkown export item for subrack script manager:item=" + item + ",ne=" + neID);
                break;
        }

        return result;
    }

    /**
     * Writes one command per subrack in list order and always returns 0; an empty list writes
     * nothing.
     */
    private int exportNESubrackInfo(int neID, TEScriptFile scriptFile) {
        logger.debug("Start export ne subrack for:ne=" + neID);

        List<TETransSubrack> tesubrackList = TEServiceCenter.getTEMOService().getSubrackByNe(neID);

        for (TETransSubrack tesubrack : tesubrackList) {
            TEScriptCmd scriptcmd = new TEScriptCmd();
            scriptcmd.setCmdCode(65541);
            scriptcmd.addPara("subrackid", tesubrack.getSubrackid(), false, false);
            scriptcmd.addPara("subracktype", tesubrack.getType(), false, false);
            scriptcmd.addPara("subrackname", tesubrack.getMemo(), true, true);
            scriptcmd.addPara("subrackxcmode", getSubrackXCModel(tesubrack), false, false);
            int subRackID = tesubrack.getSubrackid();
            // getLicenseInfo re-reads the subrack by id instead of using tesubrack, so its
            // parameters appear only when that second lookup succeeds.
            getLicenseInfo(scriptcmd, neID, subRackID);

            scriptFile.writeCommand(scriptcmd);
        }

        logger.debug("End export ne subrack for:ne=" + neID);
        return 0;
    }

    /**
     * Appends servicetype and servicetypecnt whenever the lookup returns a non-null subrack,
     * xccapacity only when its attribute result is valid, then xccapacitycnt, and finally
     * ieee1588v2 when valid.
     */
    private void getLicenseInfo(TEScriptCmd scriptcmd, int neID, int subrackID) {
        Result<TETransSubrack> retSubrack = TEServiceCenter.getTEMOService().getSubrackById(neID, subrackID);

        if (retSubrack.isSucess()) {
            TETransSubrack subrackMO = (TETransSubrack) retSubrack.getResultObj();
            if (null != subrackMO) {
                int serviceType = subrackMO.getServiceType();
                scriptcmd.addPara("servicetype", serviceType, false, false);

                // Both count parameters are always written as 0, and importNESubrackInfo never
                // reads them back.
                int servicetypecnt = 0;
                scriptcmd.addPara("servicetypecnt", servicetypecnt, false, false);

                Result<String> retCap = subrackMO.getDynamicAttr("cXCCapacity");
                if (retCap.isValid()) {
                    String xccapacity = retCap.getResultObj();
                    scriptcmd.addPara("xccapacity", xccapacity, false, false);
                }

                int xccapacitycnt = 0;
                scriptcmd.addPara("xccapacitycnt", xccapacitycnt, false, false);

                Result<String> ret1588 = subrackMO.getDynamicAttr("cLicense1588");
                if (ret1588.isValid()) {
                    String ieee1588v2 = ret1588.getResultObj();
                    scriptcmd.addPara("ieee1588v2", ieee1588v2, false, false);
                }
            }
        }
    }

    /**
     * Returns 0 when cSubrackXCMode cannot be read or is null; otherwise parses it as a decimal
     * int, e.g. "2" gives 2, and non-numeric text throws NumberFormatException out of the export.
     */
    private int getSubrackXCModel(TETransSubrack tesubrack) {

        int capValue = 0;
        Result<String> retCap = tesubrack.getDynamicAttr("cSubrackXCMode");
        if (retCap.isSucess() && retCap.getResultObj() != null) {
            capValue = Integer.parseInt(retCap.getResultObj());

        }
        return capValue;
    }

    private void saveSubrackXCModle(int capValue, TETransSubrack tesubrack) {

        // Stored as decimal text under the key getSubrackXCModel reads, so an exported mode comes
        // back unchanged on import.
        tesubrack.setDynamicAttr("cSubrackXCMode", String.valueOf(capValue));

    }

    @Override
    public int doImport(int neID, int item, TEScriptFile scriptFile) {
        int result = 0;
        // Unlike export, import depends on this lookup, because importNESubrackInfo checks neobj
        // for null and reads its MDS flag.
        neobj = TEServiceCenter.getTENEListIF().getNE(neID);
        switch (item) {
            case 65541:
                result = importNESubrackInfo(neID, scriptFile);
                break;
            default:
                logger.info("Unkown import item for subrack script manager:item=" + item + ",ne=" + neID);
                break;
        }
        return result;
    }

    private int importNESubrackInfo(int neID, TEScriptFile scriptFile) {
        // Consumes exactly one command; 1090614027 is returned when none can be read or its code
        // is not 65541.
        List<TEScriptCmd> cmdList = new ArrayList<TEScriptCmd>();

        if (!scriptFile.getOneCommand(cmdList)) {
            return 1090614027;
        }

        TEScriptCmd cmd = cmdList.get(0);

        if (cmd.getCmdCode() != 65541) {
            return 1090614027;
        }

        List<String> strParams = new ArrayList<String>();

        TETransSubrack teSubrack = null;

        // Without a subrackid no subrack is built, and the later null check returns 1090596385,
        // the same code used when the NE is missing.
        if (cmd.getPara("subrackid", strParams, true)) {
            teSubrack = new TETransSubrack(neID, Integer.parseInt(strParams.get(0)));
        }

        // strParams is shared by every lookup and cleared first, so get(0) cannot pick up an
        // earlier parameter's value.
        strParams.clear();
        if (teSubrack != null) {
            if (cmd.getPara("subracktype", strParams, true)) {
                teSubrack.setType(Integer.parseInt(strParams.get(0)));
            }

            strParams.clear();
            if (cmd.getPara("subrackname", strParams, true)) {
                teSubrack.setMemo(strParams.get(0));
            }
            strParams.clear();
            if (cmd.getPara("servicetype", strParams, true)) {

                teSubrack.setServiceType(Integer.parseInt(strParams.get(0)));
            }

            // Position is derived from the id, e.g. subrackid 3 gives "shelf3".
            teSubrack.setPosition("shelf" + teSubrack.getSubrackid());
        }

        if ((neobj == null) || teSubrack == null) {
            logger.error("import subrack script failed because " + neID + " is not exit.");
            return 1090596385;
        }

        if (neobj.isMDSFlag()) {

            // In MDS mode nothing is added; the rebuilt subrack is only compared with the stored
            // one.
            return validatePlanningSubrack(teSubrack);
        } else {
            Result<?> result = TEServiceCenter.getTEMOService().addSubrack(teSubrack);
            // The cross-connect mode, capacity and 1588 values are set on teSubrack only after
            // addSubrack succeeds; either way the method returns addSubrack's error code.
            if (result.isSucess()) {
                strParams.clear();
                if (cmd.getPara("subrackxcmode", strParams, true)) {
                    // A non-numeric subrackxcmode makes parseInt throw here, after the subrack has
                    // already been added.
                    saveSubrackXCModle(Integer.parseInt(strParams.get(0)), teSubrack);
                }
                strParams.clear();
                if (cmd.getPara("xccapacity", strParams, true)) {
                    saveSubrackXCCapacity(strParams.get(0), teSubrack);
                }
                strParams.clear();

                if (cmd.getPara("ieee1588v2", strParams, true)) {
                    saveSubrackIEEE1588V2(strParams.get(0), teSubrack);
                }

            }
            return result.getErrcode();

        }
    }

    private void saveSubrackIEEE1588V2(String ieee1588v2, TETransSubrack tesubrack) {
        tesubrack.setDynamicAttr("cLicense1588", ieee1588v2);
    }

    private void saveSubrackXCCapacity(String xccapcity, TETransSubrack tesubrack) {
        tesubrack.setDynamicAttr("cXCCapacity", xccapcity);
    }

    /**
     * 规划模式下对子架验证
     */
    private int validatePlanningSubrack(TETransSubrack teSubrack) {
        // Succeeds only when a subrack with the same NE and id exists and has the same type; e.g.
        // imported type 5 against stored type 7 yields 1090724379. Memo and service type are not
        // compared.
        Result<TETransSubrack> result = TEServiceCenter.getTEMOService().getSubrackById(teSubrack.getNeid(),
            teSubrack.getSubrackid());
        if (result.isValid() && result.getResultObj().getType() == teSubrack.getType()) {
            return 0;
        }
        return 1090724379;
    }

    @Override
    public List<TECmdIndex> getSupportCmdList(int scriptType) {
        List<TECmdIndex> cmdList = new ArrayList<TECmdIndex>();

        // Only NE configuration scripts get command 65541; any other script type gets an empty
        // list.
        if (TEScriptDataConstants.SCRIPT_TYPE.ST_NECFG.getValue() == scriptType) {
            TECmdIndex cmdIndex = new TECmdIndex(65541, 1, scriptType);
            cmdList.add(cmdIndex);
        }

        return cmdList;
    }

    @Override
    public int getSequence() {
        // Fixed value 10; the port handler returns 32.
        return 10;
    }

}
