package com.huawei.nglct.nemgr.tl1ngwdm.config.exc;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TESDCircuitPackRecord;
import com.huawei.nglct.nelist.model.config.exc.TEWdmAutoExcMgr;
import com.huawei.nglct.nelist.model.config.exc.WdmAutoExc;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.ArrayList;

/**
 * Super bean for creating exceptions
 */
public class TETL1ExcCreateSuperBean extends TETL1NEExplorerBean {

    /**
     * is auto exception operation
     */
    protected boolean isAutoExcOperation = true;

    protected static final String XC_SRC_TP = "XC_SRC_TP";

    protected static final String XC_SNK_TP = "XC_SNK_TP";
    /**
     * Constant for SWSNCP_PROTECTION
     */
    public static final int SWSNCP_PROTECTION = 1;

    /**
     * get auto exception list according to the board property table.
     * 
     * @param slotID slot id of the board
     * @param portID port id of the board
     * @param autoExcType auto exception type
     * @param sevType severity type
     * @return list of auto exception items
     */
    protected ArrayList getAutoExcByboard(int slotID, int portID, String autoExcType, String sevType) {
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(super.neid, slotID);
        // A board type of zero or less means no board is known in this slot; callers must handle a
        // null result.
        if (boardType <= 0) {
            return null;
        }
        TESDCircuitPackRecord pack = TEConfigurationDataMgr.getInstance().getBoardTypeProperty(super.neid, boardType);

        // Null is also returned when the board has no auto exception names, which differs from the
        // empty list returned when names exist but none match.
        if ((pack.getAutoexcList() == null) || (pack.getAutoexcList().size() <= 0)) {
            return null;
        }

        // walk the board's auto exception list in reverse order
        ArrayList autoExcs = new ArrayList();
        // The board list is walked from last to first, so the returned items come in reverse order
        // of the board's auto exception list.
        for (int i = pack.getAutoexcList().size() - 1; i >= 0; i--) {
            String autoExcName = (String) pack.getAutoexcList().get(i);
            // The NE name does not depend on the loop index and is fetched again on every pass.
            String neName = TEConfigurationDataMgr.getInstance().getNEName(super.neid);
            // at first,check if there is unique auto exception according to NE name
            WdmAutoExc autoExc = TEWdmAutoExcMgr.getInstance().getWdmAutoExc(neName, autoExcName, autoExcType, sevType);
            // The NE-specific entry wins; the "TYPE_UNKNOWN" entry is only a fallback when no
            // entry exists for this NE name.
            if (null == autoExc) {
                // if no,get the auto exception of type_unknown
                autoExc = TEWdmAutoExcMgr.getInstance().getWdmAutoExc("TYPE_UNKNOWN", autoExcName,
                    autoExcType, sevType);
            }
            /*
             * if can not found auto exception,just ignore it
             */
            if (null != autoExc) {
                // Names with no entry under either key, or with no item for this port, are
                // skipped, so the result may be empty but is never null here.
                if (null != autoExc.getAutoExcItem(portID)) {
                    autoExcs.add(autoExc.getAutoExcItem(portID));
                }
            }
        }
        return autoExcs;
    }

    /**
     * get work AID
     * 
     * @param part the part A operation
     * @param rowparams parameters of row
     * @return work AID
     */
    protected String getWorkAID(Part part, RowParams rowparams) {
        // get the AID of the work sources
        String worksoltStr = rowparams.getParam("workSourceSlot").getValue();
        String workportStr = rowparams.getParam("workSourcePort").getValue();
        String workpathStr = rowparams.getParam("workSourcePath").getValue();
        String level = rowparams.getParam("sevType").getValue();
        // The work, protect and converted protect AIDs are built the same way, differing only in
        // which slot, port and path parameters are read; all use the row's "sevType" as the level.
        String workAID = TEWDMEXCUtil.getExcAid(neid, worksoltStr, workportStr, workpathStr, level);
        return workAID;
    }

    /**
     * get convert protect AID
     * 
     * @param part the part A operation
     * @param rowparams parameters of row
     * @return convert protect AID
     */
    protected String getConvertProAID(Part part, RowParams rowparams) {
        // get the AID of the protect sources
        String snksoltStr = rowparams.getParam("pSrcSlot").getValue();
        String snkportStr = rowparams.getParam("pSrcPort").getValue();
        String snkpathStr = rowparams.getParam("pSrcPath").getValue();
        String level = rowparams.getParam("sevType").getValue();
        String proAID = TEWDMEXCUtil.getExcAid(neid, snksoltStr, snkportStr, snkpathStr, level);
        return proAID;
    }

    /**
     * get protect AID
     * 
     * @param part the part A operation
     * @param rowparams parameters of row
     * @return protect AID
     */
    protected String getProAID(Part part, RowParams rowparams) {
        // get the AID of the protect sources
        String prosoltStr = rowparams.getParam("pctSourceSlot").getValue();
        String proportStr = rowparams.getParam("pctSourcePort").getValue();
        String propathStr = rowparams.getParam("pctSourcePath").getValue();
        String level = rowparams.getParam("sevType").getValue();
        String proAID = TEWDMEXCUtil.getExcAid(neid, prosoltStr, proportStr, propathStr, level);
        return proAID;
    }

    /**
     * deal with the CCT parameter
     * 
     * @param part the part A operation
     * @param rowparams parameters of row
     */
    protected void dealCCT(Part part, RowParams rowparams) {
        // get the direction paramater
        String direction = rowparams.getParam("direction").getValue();
        // set the CCT paramter of the TL1 command
        if (Integer.parseInt(direction) == 0) {
            // Direction 0 maps to two-way and 1 to one-way; a non-numeric direction throws
            // NumberFormatException before reaching any branch.
            part.setValue("2WAY");
        } else if (Integer.parseInt(direction) == 1) {
            part.setValue("1WAY");
        } else {
            TELogFactory.getNormalLogger().error("Direction Error!" + direction);
            // Any other direction is logged and sent as an empty CCT value rather than failing the
            // command.
            part.setValue("");
        }
    }

    /**
     * deal with the SNCP type parameter
     * 
     * @param part the part A operation
     * @param rowparams parameters of row
     */
    protected void dealSNCPType(Part part, RowParams rowparams) {
        // get the protect type parameter
        String sncType = rowparams.getParam("pctType").getValue();
        // set the type parameter
        TENE ne = TENEListUtils.getNEObj(neid);
        if ((ne.getNEType() == 66) && (ne.getHostVersion().compareTo("5.67.03.20") < 0)) {
            part.setValue(null);
        } else if (Integer.parseInt(sncType) == TETL1ExcCreateSuperBean.SWSNCP_PROTECTION) {
            // Type 1 is switch SNCP; other types are looked up as ODUk protection types.
            part.setValue("SWSNCP");
        } else {
            // set oduK exception type.
            String oduK = getODUKProtectType(Integer.parseInt(sncType));
            part.setValue(oduK);
        }
    }

    /**
     * get the protect type of the SNCP
     * 
     * @param sncType the type of the parameter
     * @return protect type of SNCP
     */
    private String getODUKProtectType(int sncType) {
        // Only types 2, 3 and 4 have an ODUk name; any other value yields an empty string.
        switch (sncType) {
            case 3:
                return "SNCN";
            case 2:
                return "SNCI";
            case 4:
                return "SNCS";
            default:
                return "";
        }
    }

    /**
     * deal with the RVRTV parameter
     * 
     * @param part <part A operation>
     * @param rowparams <parameters of row>
     */
    protected void dealRVRTV(Part part, RowParams rowparams) {
        // get the OTN revertiveValues
        int rvrtv = Integer.parseInt(rowparams.getParam("revertiveMode").getValue());
        // set OTN revertive mode to NE.
        if (rvrtv == 1) {
            // Revertive mode 1 sends "Y" and 0 sends "N"; other values are logged and sent as
            // empty.
            part.setValue("Y");
        } else if (rvrtv == 0) {
            part.setValue("N");
        } else {
            TELogFactory.getNormalLogger().error("RVRTV Mode Error!" + rvrtv);
            part.setValue("");
        }

    }
}
