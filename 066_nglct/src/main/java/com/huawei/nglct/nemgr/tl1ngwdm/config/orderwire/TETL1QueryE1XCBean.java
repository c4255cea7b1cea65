/*
 * Queries E1 cross-connections and post-processes the resulting rows. The parent flow sends the
 * command with CRSFROMAID and CRSTOAID blank, and convertParamValue maps the FROM and TO parts to
 * board structures and raw AIDs. performBussinessProcess then finds pairs of rows whose source and
 * sink are swapped and sets dir to "0" on the earlier row of each pair. It then deletes every row
 * whose dir is still empty. getFilterErrorCodeList supplies the empty-retrieval reply text to the
 * parent.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.orderwire;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 查询E1交叉TETL1Bean
 */
public class TETL1QueryE1XCBean extends TETL1NEExplorerBean

{
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        // 调用父类方法
        Datainterface outputData = super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
        // size is taken once before pairing; no rows are removed in this loop, so every index
        // stays valid.
        int size = outputData.getBussinessParams().getRowParamsCount();

        // 源宿互为反向的两条交叉中，前一条的dir置为"0"
        for (int i = 0; i < size; i++)
        {
            // Pairing runs only when the overall error code is "0".
            if (outputData.getErrorMessage().getErrorcode().equals("0"))
            {
                RowParams srcRowParams = outputData.getBussinessParams().getRowParams(i);
                // Only later rows are compared, so for row A (X to Y) and row B (Y to X) only A
                // gets dir "0"; AID comparisons ignore case.
                for (int j = i + 1; j < size; j++)
                {
                    RowParams snkRowParams = outputData.getBussinessParams().getRowParams(j);
                    if (srcRowParams.getParam("srcpathAid").getValue()
                        .equalsIgnoreCase(snkRowParams.getParam("sinkpathAid").getValue())
                        && snkRowParams.getParam("srcpathAid").getValue()
                            .equalsIgnoreCase(srcRowParams.getParam("sinkpathAid").getValue()))
                    {
                        srcRowParams.getParam("dir").setValue("0");
                        // break stops at the first reverse match, so each row is set at most once.
                        break;
                    }
                }
            }
          
        }

        // 删除dir为空的行
        for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--)
        {
            // Removal walks from the last index down so that removing row i does not shift rows
            // not yet checked; with rows 0 to 3 and row 2 empty, rows 0 and 1 keep their indexes.
            if (outputData.getErrorMessage().getErrorcode().equals("0"))
            {
                RowParams srcRowParams = outputData.getBussinessParams().getRowParams(i);
                // A row survives only if its dir is non-empty, either from the parent's mapping or
                // from the "0" set in the pairing step.
                if (srcRowParams.getParam("dir").getValue().isEmpty())
                {
                    outputData.getBussinessParams().removeRowParams(i);
                }
            }

        }
        return outputData;
    }

    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // The list holds one entry, the reply text for an empty retrieval, and is rebuilt on each
        // call.
        ArrayList<String> errorCodeList = new ArrayList<String>();

        errorCodeList.add("INVALID DATA PARAMETER, Retrieved result is empty");

        return errorCodeList;
    }

    @Override
    protected boolean convertPartValue(Part partSet, RowParams rowparams)
    {

        // 源AID置空
        if (partSet.getName().equalsIgnoreCase("CRSFROMAID"))
        {
            // Both the source and target AID parts are set to empty strings whatever the row
            // holds; every part is accepted with true.
            partSet.setValue("");
        }

        // 宿AID置空
        if (partSet.getName().equalsIgnoreCase("CRSTOAID"))
        {
            partSet.setValue("");
        }
        return true;
    }

    @Override
    protected Param convertParamValue(Param oldParam, HashMap partmap)
    {

        // srcpath and sinkpath receive board structure strings, while srcpathAid and sinkpathAid
        // keep the raw FROM and TO AIDs that the pairing step compares.
        if (oldParam.getName().equalsIgnoreCase("srcpath"))
        {

            Part part = (Part) partmap.get("FROM");

            if (part != null && part.getValue() != null)
            {

                String boardInfo = TETL1CommonUtil.getBoardStructFromAID(part.getValue(), neid, false);
                // 设置参数值
                oldParam.setValue(boardInfo);
            }
            else
            {

                // 设置参数值
                oldParam.setValue("");
            }

            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("sinkpath"))
        {

            Part part = (Part) partmap.get("TO");

            if (part != null && part.getValue() != null)
            {

                String boardInfo = TETL1CommonUtil.getBoardStructFromAID(part.getValue(), neid, false);
                // 设置参数值
                oldParam.setValue(boardInfo);
            }
            else
            {

                // 设置参数值
                oldParam.setValue("");
            }

            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("srcpathAid"))
        {

            Part part = (Part) partmap.get("FROM");

            if (part != null && part.getValue() != null)
            {

                String value = part.getValue();

                // 设置参数值
                oldParam.setValue(value);
            }
            else
            {
                // 设置参数值
                oldParam.setValue("");
            }

            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("sinkpathAid"))
        {

            Part part = (Part) partmap.get("TO");

            if (part != null && part.getValue() != null)
            {

                String value = part.getValue();

                // 设置参数值
                oldParam.setValue(value);
            }
            else
            {
                // 设置参数值
                oldParam.setValue("");
            }

            return oldParam;
        }
        
        // Other names use the parent's default conversion.
        return super.convertParamValue(oldParam, partmap);
    }
}
