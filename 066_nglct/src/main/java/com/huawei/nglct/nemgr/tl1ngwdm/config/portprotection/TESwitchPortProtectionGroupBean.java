/*
 * Chooses the second TL1 modifier for a protection-group switch operation and renames the
 * operation to match. It follows the modify bean's selection rules, but reads the protection type
 * from the "ptype" parameter. It skips rows without an AID parameter. For board protection it runs
 * a new port-type query for the detect or control board's slot instead of using the cached list.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.portprotection;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TEAIDAndTypeList;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.HashMap;
import java.util.HashSet;
import java.util.StringTokenizer;

public class TESwitchPortProtectionGroupBean extends TETL1NEExplorerBean {
    /**
     * Fallback second modifier per protection type, used for types other than client and board
     * protection.
     */
    private HashMap protectionTypeToMod2;

    public TESwitchPortProtectionGroupBean() {
        bQueryAidAndType = true;
        protectionTypeToMod2 = new HashMap();
        protectionTypeToMod2.put("OLP1+1", "WDM");
        protectionTypeToMod2.put("OLP1V1", "WDM");
        protectionTypeToMod2.put("INNER1+1", "OCH");
        protectionTypeToMod2.put("CLIENT1+1", "OC");
    }

    protected void changeMod2(TL1Operation tl1Operation, RowParams rowparams) {
        String protectionType = null;
        String aidStr = null;
        String mod2 = null;
        StringTokenizer st = null;
        String strMod2 = null;

        // Without cached port-type data, or without an AID parameter, the operation is left
        // unchanged.
        if ((null == aidAndTypeList) || (0 == aidAndTypeList.size())) {
            return;
        }

        if (null == rowparams.getParam("AID")) {
            return;
        }
        protectionType = rowparams.getParam("ptype").getValue();
        aidStr = rowparams.getParam("AID").getValue();

        if (TEPortProtectionGroupConstants.CLIENT_PROTECTION.equalsIgnoreCase(
            protectionType)) {
            mod2 = aidAndTypeList.getMod2(neid, aidStr);
            // The first "|"-separated token containing WDM, OC or OCH wins; if none matches, the
            // whole lookup string stays.
            st = new StringTokenizer(mod2, "|");

            while (st.hasMoreTokens()) {
                strMod2 = st.nextToken();

                if ((-1 != strMod2.indexOf("WDM")) ||
                    (-1 != strMod2.indexOf("OC")) ||
                    (-1 != strMod2.indexOf("OCH"))) {
                    mod2 = strMod2;
                    break;
                }
            }
        }
        else if (TEPortProtectionGroupConstants.BOARD_PROTECTION.equalsIgnoreCase(
            protectionType)) {
            HashSet slotIDListTemp = new HashSet();
            int slotTemp;
            // DETECT wins whenever the parameter exists; otherwise CTRL is used, and if neither
            // exists the group AID remains.
            if (rowparams.getParam("DETECT") != null) {
                aidStr = rowparams.getParam("DETECT").getValue();
            } else if (rowparams.getParam("CTRL") != null) {
                aidStr = rowparams.getParam("CTRL").getValue();
            }

            slotTemp = TETL1CommonUtil.getNMSlotStr(aidStr, neid);
            slotIDListTemp.add(slotTemp);
            // Only this one slot is queried, so the lookup reflects that board rather than the
            // cached list.
            TEAIDAndTypeList aidAndTypeListTemp = TETL1CommonUtil.queryPortType(neid,
                slotIDListTemp);
            mod2 = aidAndTypeListTemp.getMod2(neid,
                aidStr);
            st = new StringTokenizer(mod2, "|");

            while (st.hasMoreTokens()) {
                strMod2 = st.nextToken();

                if ((-1 != strMod2.indexOf("WDM")) ||
                    (-1 != strMod2.indexOf("OC")) ||
                    (-1 != strMod2.indexOf("OCH"))) {
                    mod2 = strMod2;
                    break;
                }
            }
        } else {
            // Other types, such as "OLP1+1", take the table value, here "WDM".
            mod2 = String.valueOf(protectionTypeToMod2.get(protectionType));
        }

        tl1Operation.setMod2(mod2);
        // The name joins the command code, the first modifier and the chosen mod2.
        tl1Operation.setName(tl1Operation.getCmdCode() + "-" +
            tl1Operation.getMod1() + "-" + mod2);
    }
}
