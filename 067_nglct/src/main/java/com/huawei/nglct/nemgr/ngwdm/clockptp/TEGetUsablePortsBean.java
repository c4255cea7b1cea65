/*
 * Answers a query for the ports usable for PTP clock configuration. It first gathers candidate
 * board/port resources, either for one slot (when the first input row carries a slotid) or for the
 * whole NE. It then drops entries whose board type is listed as unsupported for their shelf type,
 * or whose shelf type is 110, and entries whose supported clock types don't match the requested
 * WorkMode. Only after that does it build the output.
 */
package com.huawei.nglct.nemgr.ngwdm.clockptp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Queries the ports usable for the PTP clock, filtered by board support and
 * by the requested clock work mode.
 */
public class TEGetUsablePortsBean extends TENEExplorerBean
{

    /**
     * {@inheritDoc}
     */
    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {

        neid = neID;
        subfunc = subFunc;
        this.inputData = inputData;
        outputData = new Datainterface();

        // -1 means no slot was given, so only a parsed value above -1 selects the per-slot query;
        // a non-numeric slotid throws NumberFormatException out of this method.
        int bigSlot = -1;
        if (this.inputData.getBussinessParams().getRowParamsCount() > 0
                && null != this.inputData.getBussinessParams().getRowParams(0).getParam(TEPTPClockConstant.slotid_input))
        {
            bigSlot = Integer.parseInt(this.inputData.getBussinessParams().getRowParams(0)
                    .getParam(TEPTPClockConstant.slotid_input).getValue());
        }
        ArrayList usableResourceList = new ArrayList();
        int result = 0;
        if (bigSlot > -1)
        {
            result = TEUsableBoardPortResource.getPTPEnableResListPortNameforSlot(
                    neID, usableResourceList, bigSlot);
        }
        else
        {
            result = TEUsableBoardPortResource.getPTPEnableResList(neID,
                    usableResourceList);
        }

        // Any nonzero status aborts before filtering: the caller gets an empty BussinessParams,
        // not null, plus the error message looked up for code 0 on this NE.
        if (0 != result)
        {
            outputData.setBussinessParams(new BussinessParams());
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(neID, 0));
            return outputData;
        }

        // Board filtering runs before clock-type filtering; both remove entries in place from the
        // same list, so constructOutput only sees resources that survived both.
        String workMode = getWorkModeFromInputData(inputData);
        fillterNotSupportBoard(usableResourceList);
        fillterNotSupportClockType(usableResourceList, workMode);
        outputData = TEUsableBoardPortResource.constructOutput(neID,
                usableResourceList, user, ipAddress);
        return outputData;
    }

    /**
     * Removes each resource whose board type's supported PTP clock types, read from the
     * special-attribute table, do not cover workMode; removal goes through the iterator so the
     * list can change while it is walked.
     */
    private void fillterNotSupportClockType(
            ArrayList usableResourceList, String workMode)
    {
        Iterator it = usableResourceList.iterator();
        TEUsableBoardPortResource bdres = null;
        while (it.hasNext())
        {
            bdres = (TEUsableBoardPortResource) it.next();

            List<String> workModelist = TESpecialAttrMgr.getInstance().getCPAttrListValueByType(
                    bdres.getBoardType(),
                    "TE_FUNC_CFG_PTPCLOCK_PRIORITY",
                    "OTN_ATTR_SUPPORT_PTPCLOCKTYPE");
            if (isNeedFilterPortModeWork(workMode, workModelist))
            {
                it.remove();
            }
        }

    }

    /**
     * An empty NE mode or an empty supported list keeps the port. TCBC accepts TC or BC, TCOC
     * accepts TC or TCOC, T-BC accepts T-BC or TBC, and any other mode needs an exact entry.
     * Example: mode TCBC with list [BC] keeps the port, while list [OC] drops it.
     */
    private boolean isNeedFilterPortModeWork(String neWorkMode,
            List<String> portWorkModelist)
    {
        if (neWorkMode.isEmpty() || portWorkModelist.isEmpty())
        {
            return false;
        }

        else if (("TCBC".equals(neWorkMode)))
        {
            return !portWorkModelist.contains("TC")
                    && !portWorkModelist.contains("BC");

        }
        else if (("TCOC".equals(neWorkMode)))
        {
            return !portWorkModelist.contains("TC")
                    && !portWorkModelist.contains("TCOC");

        }
        else if (("T-BC".equals(neWorkMode)))
        {
            return !portWorkModelist.contains("T-BC")
                    && !portWorkModelist.contains("TBC");

        }
        else
        {
            return !portWorkModelist.contains(neWorkMode);
        }

    }

    /**
     * Reads WorkMode from the first input row; a missing param or null value returns an empty
     * string, and any exception while reading is logged and also returns an empty string, which
     * turns clock-type filtering off.
     */
    private String getWorkModeFromInputData(Datainterface inputData)
    {
        try
        {
            RowParams rowparams = inputData.getBussinessParams().getRowParams(
                    0);
            if (null == rowparams.getParam("WorkMode")
                    || null == rowparams.getParam(
                            "WorkMode").getValue())
            {
                return "";
            }
            return rowparams.getParam("WorkMode").getValue();

        } catch (Exception e)
        {
            TELogFactory.getNormalLogger().error(
                    "PTP Clock NEWorkMode error.", e);
        }
        return "";
    }

    /**
     * Removes a resource if its board type, as a decimal string, is in the unsupported list for
     * the shelf type of its slot, or if that shelf type is 110 whatever the board.
     */
    private void fillterNotSupportBoard(ArrayList usableResourceList)
    {
        Iterator it = usableResourceList.iterator();
        TEUsableBoardPortResource bdres = null;

        while (it.hasNext())
        {
            bdres = (TEUsableBoardPortResource) it.next();
            int subrackType = TEBoardUtil.getShelfType(neid, bdres.getSlotID());

            // The list is fetched per resource, so boards on different shelf types are checked
            // against their own shelf's list.
            List notSupportres = getNotSupportBoardList(subrackType);
            if (notSupportres.contains(String.valueOf(bdres.getBoardType()))
                    || Integer.parseInt("110")== subrackType)
            {
                it.remove();
            }
        }
    }

    private List getNotSupportBoardList(int subrackType)
    {
        List res = TESpecialAttrMgr.getInstance().getNEAttrListValueByShelfType(
                neid,
                subrackType,
                "TE_FUNC_CFG_PTPCLOCK_SYN_ATTRIBUTE",
                "OTN_ATTR_BOARD_NOTSUPPORT_PTPCLOCK");
        return res;
    }
}
