/*
 * Queries OD parameter rows from a network element over TL1 and post-processes them on top of the
 * inherited explorer bean. A reply is marked for filtering when its lineEnable part has no value.
 * The "object" and "slotpath" columns are rebuilt from the RULEAID part, and all other columns go
 * to the parent conversion. After the inherited message handling, the rows in outputData are
 * reordered in place by the slot and then the port decoded from each row's RULEAID.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.odmgr;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.ArrayList;
import java.util.HashMap;

public class TETL1QueryODParamsBean extends TETL1NEExplorerBean
{

    /**
     * {@inheritDoc}
     */
    protected HashMap getOutMsgPartMap(OutMsg output)
    {
        // Reply parts are keyed by name through the shared TL1 utility; the lookups below use the
        // keys "lineEnable" and "RULEAID".
        return TETL1CommonUtil.getOutMsgConvertPart(output);
    }

    /**
     * {@inheritDoc}
     */
    public void handleMessage(int neid, ArrayList tl1OperList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        super.handleMessage(neid, tl1OperList, subfunc, filterErrorCodeList);
        // Sorting must follow the inherited handling, since it reorders the rows that handling
        // leaves in outputData.
        this.sortByAid(this.outputData);
    }

    /**
     * 判断是否需要过滤数据
     * 
     * @param partmap 返回partmap
     * @return 是否需要过滤数据
     */
    protected boolean isFilterRowData(HashMap partmap)
    {
        Part part = (Part) partmap.get("lineEnable");
        if (part == null || part.getValue() == null)
        {
            return true;
        }
        return false;
    }

    /**
     * Both handled columns read RULEAID and fall back to an empty string when it is absent or
     * null; every other column name is converted by the parent.
     */
    protected Param convertParamValue(Param oldParam, HashMap partmap)
    {
        if (oldParam.getName().equalsIgnoreCase("object"))
        {
            Part part = (Part) partmap.get("RULEAID");
            if (part != null && part.getValue() != null)
            {
                String objectValue = TETL1CommonUtil.getGencfgObjFromAID(this.neid, part.getValue());
                oldParam.setValue(objectValue);
            }
            else
            {
                oldParam.setValue("");
            }
            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("slotpath"))
        {
            Part part = (Part) partmap.get("RULEAID");
            if (part != null && part.getValue() != null)
            {
                int nmSlot = TETL1CommonUtil.getNMSlotStr(part.getValue(), this.neid);
                int portid = TETL1CommonUtil.getNMPortNOFromAidStruct(part.getValue(), this.neid);
                // The value is the slot and port joined by a dash, e.g. slot 3 and port 2 give
                // "3-2".
                oldParam.setValue(nmSlot + "-" + portid);
            }
            else
            {
                oldParam.setValue("");
            }
            return oldParam;
        }
        return super.convertParamValue(oldParam, partmap);
    }

    /**
     * Bubble sort over the row list: each step swaps adjacent rows when the left one has a higher
     * slot, or the same slot and a higher port. A pair where either row lacks RULEAID is never
     * swapped, and with zero or one rows no pass runs. Example: rows with slot-port 5-1, 2-4, 2-1
     * end as 2-1, 2-4, 5-1.
     */
    private void sortByAid(Datainterface outputData)
    {
        int size = outputData.getBussinessParams().getRowParamsCount();
        RowParams params1 = null;
        RowParams params2 = null;
        String aid1 = null;
        String aid2 = null;
        for (int out = size - 1; out > 0; out--)
        {
            for (int in = 0; in < out; in++)
            {
                // Both rows are fetched by index on every step because a swap may have just
                // rewritten these positions.
                params1 = outputData.getBussinessParams().getRowParams(in);
                params2 = outputData.getBussinessParams().getRowParams(in + 1);
                if (null != params1.getParam("RULEAID") && null != params2.getParam("RULEAID"))
                {
                    aid1 = params1.getParam("RULEAID").getValue();
                    aid2 = params2.getParam("RULEAID").getValue();
                    int slot1 = TETL1CommonUtil.getNMSlotStr(aid1, this.neid);
                    int slot2 = TETL1CommonUtil.getNMSlotStr(aid2, this.neid);
                    if (slot1 > slot2)
                    {
                        swap(outputData, params1, params2, in, in + 1);
                    }
                    else if (slot1 == slot2)
                    {
                        int port1 = TETL1CommonUtil.getNMPortNOFromAidStruct(aid1, this.neid);
                        int port2 = TETL1CommonUtil.getNMPortNOFromAidStruct(aid2, this.neid);
                        if (port1 > port2)
                        {
                            swap(outputData, params1, params2, in, in + 1);
                        }
                    }
                }
            }
        }
    }

    private void swap(Datainterface outputData, RowParams params1, RowParams params2, int one, int two)
    {
        // Each row is written into the other's index of the business params.
        outputData.getBussinessParams().setRowParams(one, params2);
        outputData.getBussinessParams().setRowParams(two, params1);
    }
}
