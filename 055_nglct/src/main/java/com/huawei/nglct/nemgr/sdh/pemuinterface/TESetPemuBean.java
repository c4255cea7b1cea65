/*
 * Turns power and environment monitoring attribute values into display text, and sends the chosen
 * speed adjust settings to the NE ahead of the rest of a set request. filterOperationList walks
 * the outgoing operations and moves the speed adjust info or duty cycle operations that follow a
 * speed adjust mode operation into dutyParaOperationList. handleMessage then sends that list on
 * its own and, on success, puts the operations back into the result list before the parent handles
 * it, so the filter must run first on the same instance. isNeedHandle selects the five attribute
 * IDs that specialHandle rewrites, with NE type, board type and version checks done by the private
 * helpers.
 */
package com.huawei.nglct.nemgr.sdh.pemuinterface;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgSetBean;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Set NE PEMU Config Bean
 * 
 */
public class TESetPemuBean extends TEGenCfgSetBean
{
    /**
     * Cloned operations collected by filterOperationList and sent on their own by handleMessage.
     */
    private ArrayList dutyParaOperationList = new ArrayList();

    /**
     * Speed adjust mode value that causes later NSCMD_CFG_SET_TCU_SPEEDADJUSTINFO operations to be
     * moved out.
     */
    private static final String DISPERSE = "1";

    /**
     * Speed adjust mode value that causes later NSCMD_CFG_SET_TCU_DUTYCYCLEPARA operations to be
     * moved out instead.
     */
    private static final String SCALE = "2";

    /**
     * Moves the speed adjust / duty cycle operations matching the chosen
     * speed adjust mode out of the list; they are sent separately first.
     */
    protected void filterOperationList(List operationList, int slotid, int boardType)
    {
        // The flags only ever turn on, so an operation is moved only if a matching mode operation
        // came earlier in the list; an info or duty cycle operation placed before the mode
        // operation stays where it is.
        boolean isSCALE = false;
        boolean isDISPERSE = false;
        Iterator iter = operationList.iterator();
        while (iter.hasNext())
        {
            Operation operation = (Operation)iter.next();

            // Remember which speed adjust mode is being set
            if (operation.getName().equals("NSCMD_CFG_SET_TCU_SPEEDADJUSTMODE")
                && operation.getInput().getPartValue("ENVCTRL_TCU_SPEEDADJUSTMODE") != null)
            {
                // A mode value other than the two constants leaves both flags off, so nothing is
                // moved.
                if (operation.getInput().getPartValue("ENVCTRL_TCU_SPEEDADJUSTMODE").equals(
                    SCALE))
                {
                    isSCALE = true;
                }
                else if (operation.getInput().getPartValue(
                    "ENVCTRL_TCU_SPEEDADJUSTMODE").equals(DISPERSE))
                {
                    isDISPERSE = true;
                }
            }

            // Scatteredly Set Operation
            if (isDISPERSE
                && operation.getName().equals("NSCMD_CFG_SET_TCU_SPEEDADJUSTINFO"))
            {
                // A clone is kept because the original is removed from the caller's list next;
                // removing through the iterator lets the loop keep walking the same list.
                dutyParaOperationList.add((Operation)operation.clone());
                iter.remove();
            }

            // Uniform configuration duty ratio parameter
            if (isSCALE && operation.getName().equals("NSCMD_CFG_SET_TCU_DUTYCYCLEPARA"))
            {
                dutyParaOperationList.add((Operation)operation.clone());
                iter.remove();
            }
        }

    }

    @SuppressWarnings("unchecked")
    public void handleMessage(int lid, SubFunc subfunc, ArrayList operationList,
        ArrayList filterErrorCodeList)
    {
        // When the filter moved nothing, the request goes straight to the parent.
        if (!dutyParaOperationList.isEmpty())
        {
            // The moved operations go out in one call with the bean's TIME_OUT, before the
            // remaining ones are handled.
            OperationResult result = TECommuNEMgr.getInstance().sendCommand(lid,
                dutyParaOperationList, this.TIME_OUT, subfunc);
            // Only a zero return code adds them to the list the parent handles; on any other code
            // they are left out of it.
            if (0 == result.retCode)
            {
                operationList.addAll(dutyParaOperationList);
            }
        }
        // Runs in every case, with or without the separate send.
        super.handleMessage(lid, subfunc, operationList, filterErrorCodeList);

    }

    /**
     * Maps a raw attribute value to display text using the bean's neid and the slot from the input
     * data; attrValue is the fallback in each branch.
     */
    public String specialHandle(String attrId, String attrValue,
        Datainterface inputData, String actvalue, TEResourceUtil res)
    {
        // The slot comes from the first business row; a non-numeric slotid makes Integer.valueOf
        // throw NumberFormatException.
        Param slotidParam = Datainterface.getParam(
            inputData.getBussinessParams().getRowParams(0).getParam(), "slotid");
        int slotid = Integer.valueOf(slotidParam.getValue());
        String value = "";
        if ("ENVCTRL_COM_INPUTCSK_ALARMMODE".equals(attrId)
            || "ENVCTRL_EMU_OUTCSK_ALARMMODE".equals(attrId))
        {
            // NEs that support this special attribute use the same resource key as the NE types
            // picked by isRTN900NE.
            boolean isRTNAlram = TESpecialAttrMgr.getInstance().isNESupport(neid,
                "TE_FUNC_CFG_PWR_INTERFACE", "SDH_ATTR_SUPPORT_ENV_RTN_ALARMMODE");
            if (isRTN900NE(neid) || isRTNAlram)
            {
                // The key joins the attribute ID, "_RTN900_" and the raw value, so each of the two
                // alarm mode attributes reads its own text entries.
                value = res.getString(attrId + "_RTN900_" + actvalue);

            }
            else if (isRTN600NE(neid) || isRTNAlram)
            {
                // NE types picked by isRTN600NE always read the input alarm mode entries, even for
                // the output alarm mode attribute.
                value = res.getString("ENVCTRL_COM_INPUTCSK_ALARMMODE" + "_"
                    + actvalue);
            }
            else
            {
                value = attrValue;
            }
        }
        else if ("ENVCTRL_COM_INPUTCSK_ALARMLEVEL".equals(attrId))
        {
            // Auxiliary boards are checked before packet boards, so a board that meets both tests
            // gets the AUS text.
            if (isAuxBorad(slotid))
            {
                value = res.getString(attrId + "_" + "AUS" + "_" + actvalue);
            }
            else if (is1800PacketNE(slotid, neid))
            {
                value = res.getString(attrId + "_" + "PACKET" + "_" + actvalue);
            }
            else
            {
                value = attrValue;
            }
        }
        else if ("ENVCTRL_COM_TEMPERUPLIMIT".equals(attrId)
            || "ENVCTRL_COM_TEMPERDOWNLIMIT".equals(attrId))
        {
            if (TEStringUtils.isNumeric(attrValue))
            {
                // Numeric limits are divided by ten for display; for example "255" becomes 25.5
                // and "250" becomes "25.0". A non-numeric value passes through unchanged.
                value = Float.toString(Float.valueOf(attrValue) / 10.0f);
            }
            else
            {
                value = attrValue;
            }
        }
        else
        {
            value = attrValue;
        }
        return value;
    }

    @Override
    public boolean isNeedHandle(String attrId, String attrValue)
    {
        // These five IDs match the branches of specialHandle that can change a value; any other ID
        // gives false.
        if ("ENVCTRL_COM_INPUTCSK_ALARMMODE".equals(attrId)
            || "ENVCTRL_EMU_OUTCSK_ALARMMODE".equals(attrId)
            || "ENVCTRL_COM_INPUTCSK_ALARMLEVEL".equals(attrId)
            || "ENVCTRL_COM_TEMPERUPLIMIT".equals(attrId)
            || "ENVCTRL_COM_TEMPERDOWNLIMIT".equals(attrId))
            return true;
        else
        {
            return false;
        }
    }

    private boolean isRTN900NE(int lid)
    {
        TENE ne = TENEListMgr.getInstance().getNE(lid);
        int neType = ne.getNEType();
        // True for any of seven fixed NE type codes and false otherwise.
        if (neType == 76
            || neType == 77
            || neType == 83
            || neType == 89
            || neType == 90
            || neType == 95
            || neType == 114)
        {
            return true;
        }
        return false;

    }

    private boolean isRTN600NE(int lid)
    {
        TENE ne = TENEListMgr.getInstance().getNE(lid);
        int neType = ne.getNEType();
        // Three fixed NE type codes count here.
        if ((neType == 60) || (neType == 54)
            || (neType == 55))
        {
            return true;
        }
        return false;
    }

    /**
     * Whether the board in the slot is an auxiliary board.
     * 
     * @param slotid
     */
    private boolean isAuxBorad(int slotid)
    {
        // The board type is read from the configuration data for the bean's current NE and the
        // given slot.
        int bdType = TEConfigurationDataMgr.getInstance().getBoardType(neid,
            Integer.valueOf(slotid));
        boolean isAUXSp = TESpecialAttrMgr.getInstance().isCPSupportByType(bdType,
            "TE_FUNC_CFG_PWR_INTERFACE", "SDH_ATTR_SUPPORT_ENV_AUX_ALARMMODE");
        // Either one of the listed board types or support for the aux alarm mode attribute makes
        // the board auxiliary.
        if (bdType == 2085 || bdType == 2472
            || bdType == 2086 || isAUXSp)
        {
            return true;
        }

        return false;
    }

    /**
     * Whether the NE is a packet NE of a supported version and the board in the slot
     * is one of its packet boards.
     * 
     * @param slotid
     * @param neid
     * @return
     */
    private boolean is1800PacketNE(int slotid, int neid)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        // The host version string is converted to an integer so it can be compared with the value
        // from TEConvertUtil.neVersion.
        int currentVersion = TEConvertUtil.convertVerStrToInt(ne.getHostVersion());
        int neType = ne.getNEType();
        int bdType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        // Both the NE type and the minimum version must hold, and the slot's board must then be
        // one of two packet board types.
        boolean isPacketNE = ((neType == 67) || (neType == 136))
            && (currentVersion >= TEConvertUtil.neVersion(5, 67, 3, 90));
        if ((bdType == 3393 || bdType == 2271)
            && isPacketNE)
        {
            return true;
        }

        return false;
    }

}
