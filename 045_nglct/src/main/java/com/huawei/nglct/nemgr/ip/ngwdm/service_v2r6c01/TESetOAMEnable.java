/*
 * Collects the slot, link IDs and OAM switch values from a set-OAM request so that the operation
 * log can describe it, then leaves the actual processing to the superclass.
 * performBussinessProcess fills these fields before delegating and writeLog later reads them
 * through operationDescribtion, so both must run in that order on the same instance. The log text
 * names the board, then each link with the localized enable or disable word.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.service_v2r6c01;

import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TESetOAMEnable extends TENEExplorerBean
{

    /**
     * Holds one value for the whole request; if rows give different slotIDs, the last one read
     * wins.
     */
    private int slotID = -1;

    /**
     * Indexed by input row, in parallel with OAMEnableID; a row without linkID or oamEN keeps 0
     * there.
     */
    private int[] linkID = null;

    private int[] OAMEnableID = null;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        int lenRow = rowParams.length;
        linkID = new int[lenRow];
        OAMEnableID = new int[lenRow];
        for (int i = 0; i < lenRow; ++i)
        {

            Param[] paramArr = rowParams[i].getParam();
            // Scanning starts at index 1, so the first parameter of each row is never matched
            // against these names.
            for (int j = 1, len = paramArr.length; j < len; ++j)
            {
                String name = paramArr[j].getName();
                String value = paramArr[j].getValue();

                if (name.equalsIgnoreCase("slotID"))
                {
                    slotID = Integer.parseInt(value);
                }
                if (name.equalsIgnoreCase("linkID"))
                {
                    linkID[i] = Integer.parseInt(value);
                }
                if (name.equalsIgnoreCase("oamEN"))
                {
                    OAMEnableID[i] = Integer.parseInt(value);
                }

            }
        }

        return super.performBussinessProcess(neid, subFunc, inputData,
                memeryData, user, ipAddress);
    }

    @Override
    public void writeLog(int neid, SubFunc subfunc,
            Datainterface inputData, String user, String ipAddress,
            Datainterface outputData)
    {
        // The anonymous logger reads the description from this instance, so it reflects the fields
        // set by the last performBussinessProcess call.
        new TEWriteLogCommonImpl()
        {
            public String getOperationDescribtion()
            {
                return TESetOAMEnable.this.operationDescribtion();
            }
        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    /**
     * 构造操作描述
     * @return 操作描述
     */
    private String operationDescribtion()
    {
        // The resource file is loaded again each call and uses the language current at that
        // moment.
        StringBuffer operDesc = new StringBuffer();
        StringBuffer filePath = new StringBuffer();
        filePath.append("ip").append(File.separator)
        .append("ngwdm").append(File.separator)
        .append(TEPathManager.RESOURCE_PROFILE_PATH).
        append("ipservice").append(File.separator)
        .append("ethernetInfo_").append(
                TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        TEResourceUtil res = TEResourceUtil.getInstance(filePath.toString());
        operDesc.append(res.getString("board")).append(":")
                .append(
                        TEBoardUtil.getShelfBoardName(neid, slotID) + ",");
        // Rows (linkID 5, oamEN 1) and (linkID 7, oamEN 0) give
        // "<board>:<name>,LINKID:5,<enable>,LINKID:7,<disable>"; any nonzero oamEN counts as
        // enable, and no comma follows the last entry.
        for (int i = 0, len = OAMEnableID.length; i < len; i++)
        {
            operDesc.append("LINKID").append(":").append(linkID[i]).append(",");
            if (0 == OAMEnableID[i])
            {
                operDesc.append(res.getString("disable"));
            }
            else
            {
                operDesc.append(res.getString("enable"));
            }
            if (i < len -1) 
            {
                operDesc.append(",");
            }
        }

        return operDesc.toString();
    }

}
