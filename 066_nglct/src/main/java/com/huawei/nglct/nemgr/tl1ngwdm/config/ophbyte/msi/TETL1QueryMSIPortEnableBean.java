/*
 * Queries whether automatic MSI is enabled on each logical port of one slot and turns the replies
 * into rows. getTL1Operation records the slot and its board type in fields. It then clones the
 * parent's first operation for every logical port that the board supports in simple mode.
 * changeMod2 derives one mod2 from the board's ODU layer at NE path 1. It sets this mod2 on the
 * operation and keeps it in a field that fills the mode2 and msiport columns. Replies with no
 * AUTOMSIEN value are marked for filtering.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.ophbyte.msi;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TETL1AIDTranslateRuleMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;

public class TETL1QueryMSIPortEnableBean extends TETL1NEExplorerBean
{
    /**
     * slotID and bdType stay -1 until getTL1Operation sets them; changeMod2 reads bdType, so it
     * uses whatever the last query stored.
     */
    private int slotID = -1;

    private int bdType = -1;

    private static final int ODU_LAYER = 1;

    private static final int NEPATH = 1;

    /**
     * Empty until changeMod2 runs; convertParamValue copies it into the mode2 column and passes it
     * on when building msiport.
     */
    private String mode2 = "";

    /**
     * {@inheritDoc}
     */
    @Override
    protected void changeMod2(TL1Operation tl1Operation, RowParams rowparams)
    {
        // The grade comes from the board type; with the ODU layer and NE path 1 it gives the NM
        // path, whose mod2 for this board does not depend on the port.
        int grade = TEOTNModelDataMgr.getInstance().getGradeFromBoard(bdType);
        int nmPath = TEOTNModelDataMgr.getInstance().getNmPath(ODU_LAYER, grade, NEPATH, bdType);
        this.mode2 = TETL1AIDTranslateRuleMgr.getInstance().getCurMod2(bdType, String.valueOf(nmPath));
        tl1Operation.setMod1(this.mode2);
    }

    /**
     * 判断是否过滤掉此行数据
     * 
     * @param partmap part实体中的Map
     * @return 布尔值
     */
    @SuppressWarnings("rawtypes")
    protected boolean isFilterRowData(HashMap partmap)
    {
        Part part = (Part) partmap.get("AUTOMSIEN");
        if (part == null || part.getValue() == null)
        {
            return true;
        }
        return false;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public ArrayList getTL1Operation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        // slotid is parsed with no catch, so a missing or non-numeric value throws here; both
        // fields are set before the parent builds its operations.
        this.slotID = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
        this.bdType = TEConfigurationDataMgr.getInstance().getBoardType(neid, this.slotID);

        ArrayList<TL1Operation> operList = super.getTL1Operation(neid, subFunc, inputData, memeryData);
        if (operList == null || operList.isEmpty())
        {
            return operList;
        }
        else
        {
            // Ports the board does not support in simple mode get no operation, so the list can be
            // empty even when the parent returned one.
            ArrayList<Integer> portList = TEConfigurationDataMgr.getInstance().getLogicPortList(neid, this.slotID);
            TL1Operation oper = operList.get(0);
            ArrayList<TL1Operation> tmpList = new ArrayList<TL1Operation>();
            for (int port : portList)
            {
                if (TEOTNModelDataMgr.getInstance().isSupportSimpleModePort(this.bdType, port))
                {
                    TL1Operation curoper = (TL1Operation) oper.clone();
                    String aid = TETL1CommonUtil.combineAID(neid, this.slotID, port, -1, this.bdType);
                    curoper.getInMsg().getStagBlock().getAID().getPart(0).setValue(aid);
                    tmpList.add(curoper);
                }
            }
            return tmpList;
        }

    }

    protected Param convertParamValue(Param oldParam, HashMap partmap)
    {
        if (oldParam.getName().equalsIgnoreCase("mode2"))
        {
            // 获取MOD2
            oldParam.setValue(this.mode2);
            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("port"))
        {
            Part part = (Part) partmap.get("AID");
            if (part != null && part.getValue() != null)
            {
                oldParam.setValue(part.getValue());
            }
            else
            {
                oldParam.setValue("");
            }
            return oldParam;
        }

        if (oldParam.getName().equalsIgnoreCase("msiport"))
        {
            Part part = (Part) partmap.get("AID");
            if (part != null && part.getValue() != null)
            {
                String objectValue = TETL1CommonUtil.getGencfgObjFromAID(this.neid, part.getValue(), this.mode2);
                oldParam.setValue(objectValue);
            }
            else
            {
                oldParam.setValue("");
            }
            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("automsienable"))
        {
            Part part = (Part) partmap.get("AUTOMSIEN");
            if (part != null && part.getValue() != null)
            {
                // ENABLE in any case becomes "1" and any other value "0"; a missing part leaves
                // the column empty.
                if (part.getValue().equalsIgnoreCase("ENABLE"))
                {
                    oldParam.setValue("1");
                }
                else
                {
                    oldParam.setValue("0");
                }
            }
            else
            {
                oldParam.setValue("");
            }
            return oldParam;
        }

        // Same state rule as the MSI overhead query: PST, plus ",SST" when SST is non-empty.
        if (oldParam.getName().equalsIgnoreCase("statevalue"))
        {
            Part pstpart = (Part) partmap.get("PST");
            Part sstpart = (Part) partmap.get("SST");
            if (pstpart != null && pstpart.getValue() != null)
            {
                String pst = pstpart.getValue();
                if (sstpart != null && sstpart.getValue() != null && !sstpart.getValue().isEmpty())
                {
                    pst += ("," + sstpart.getValue());
                }
                oldParam.setValue(pst);
            }
            else
            {
                oldParam.setValue("");
            }
            return oldParam;
        }
        return super.convertParamValue(oldParam, partmap);
    }
}
