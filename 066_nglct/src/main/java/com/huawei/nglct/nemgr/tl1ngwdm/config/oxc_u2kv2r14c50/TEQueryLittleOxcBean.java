/*
 * Converts the results of a small OXC cross-connect query for display and tailors the query
 * itself. Each parameter first goes through the shared commonConvertParamValue. When a source or
 * sink wavelength still comes out empty, up to four numbered OCHM slots, from SRCCNTRFREQ1..4 /
 * SRCBANDWIDTH1..4 and the DST equivalents, are each formatted by getOCHMWaveLen and joined with
 * ";". Before a query runs, getTL1Operation drops the OCH or OCHM retrieval operation according to
 * whether the input carries an OCHM parameter. The error filter is a message text instead of the
 * inherited numeric code.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.oxc_u2kv2r14c50;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 小型OXC交叉查询
 * 
 */
public class TEQueryLittleOxcBean extends TEOXCUtilBean
{
    /**
     * Any non-empty result of the common conversion is final. Only an empty srcWaveLen or
     * sinkWaveLen reaches the multi-slot handling. Every other name with an empty value is handed
     * to the parent convertParamValue. An empty result happens, for example, when a band type is
     * present but frequency, wave number and a 50 GHz bandwidth are all absent.
     */
    @Override
    protected Param convertParamValue(Param oldParamLittle, HashMap partmap)
    {
        oldParamLittle = commonConvertParamValue(oldParamLittle, partmap);
        if (!oldParamLittle.getValue().isEmpty())
        {
            return oldParamLittle;
        }

        if (oldParamLittle.getName().equalsIgnoreCase("srcWaveLen"))
        {
            if (oldParamLittle.getValue().isEmpty())
            {
                // 获取值
                Part partband = (Part) partmap.get("BANDTYPE");

                // A single WVNUM is shared by all four slots and is used for a slot only when that
                // slot lacks frequency or bandwidth.
                Part partwaveNo = (Part) partmap.get("WVNUM");

                Part partfreq1 = (Part) partmap.get("SRCCNTRFREQ1");
                Part partwidth1 = (Part) partmap.get("SRCBANDWIDTH1");

                Part partfreq2 = (Part) partmap.get("SRCCNTRFREQ2");
                Part partwidth2 = (Part) partmap.get("SRCBANDWIDTH2");

                Part partfreq3 = (Part) partmap.get("SRCCNTRFREQ3");
                Part partwidth3 = (Part) partmap.get("SRCBANDWIDTH3");

                Part partfreq4 = (Part) partmap.get("SRCCNTRFREQ4");
                Part partwidth4 = (Part) partmap.get("SRCBANDWIDTH4");

                // 处理中心频率具体显示
                String showWaveValue1 = getOCHMWaveLen(partfreq1, partwidth1, partband, partwaveNo);
                String showWaveValue2 = getOCHMWaveLen(partfreq2, partwidth2, partband, partwaveNo);
                String showWaveValue3 = getOCHMWaveLen(partfreq3, partwidth3, partband, partwaveNo);
                String showWaveValue4 = getOCHMWaveLen(partfreq4, partwidth4, partband, partwaveNo);

                String showWaveNoValue = "";
                if (!showWaveValue1.isEmpty())
                {
                    showWaveNoValue += showWaveValue1;
                }
                if (!showWaveValue2.isEmpty())
                {
                    showWaveNoValue += (";" + showWaveValue2);
                }
                if (!showWaveValue3.isEmpty())
                {
                    showWaveNoValue += (";" + showWaveValue3);
                }
                if (!showWaveValue4.isEmpty())
                {
                    showWaveNoValue += (";" + showWaveValue4);
                }
                oldParamLittle.setValue(showWaveNoValue);
            }
            return oldParamLittle;
        }
        else if (oldParamLittle.getName().equalsIgnoreCase("sinkWaveLen"))
        {
            if (oldParamLittle.getValue().isEmpty())
            {
                // 获取值
                Part partband = (Part) partmap.get("DSTBANDTYPE");
                if ((partband == null) || (partband.getValue() == null))
                {
                    partband = (Part) partmap.get("BANDTYPE");
                }

                // The sink uses WVNUM only; DSTWVNUM is not consulted in this branch.
                Part partwaveNo = (Part) partmap.get("WVNUM");

                Part partfreq1 = (Part) partmap.get("DSTCNTRFREQ1");
                if ((partfreq1 == null) || (partfreq1.getValue() == null))
                {
                    partfreq1 = (Part) partmap.get("SRCCNTRFREQ1");
                }
                Part partwidth1 = (Part) partmap.get("DSTBANDWIDTH1");
                if ((partwidth1 == null) || (partwidth1.getValue() == null))
                {
                    partwidth1 = (Part) partmap.get("SRCBANDWIDTH1");
                }

                Part partfreq2 = (Part) partmap.get("DSTCNTRFREQ2");
                if ((partfreq2 == null) || (partfreq2.getValue() == null))
                {
                    partfreq2 = (Part) partmap.get("SRCCNTRFREQ2");
                }
                Part partwidth2 = (Part) partmap.get("DSTBANDWIDTH2");
                if ((partwidth2 == null) || (partwidth2.getValue() == null))
                {
                    partwidth2 = (Part) partmap.get("SRCBANDWIDTH2");
                }

                Part partfreq3 = (Part) partmap.get("DSTCNTRFREQ3");
                if ((partfreq3 == null) || (partfreq3.getValue() == null))
                {
                    partfreq3 = (Part) partmap.get("SRCCNTRFREQ3");
                }
                Part partwidth3 = (Part) partmap.get("DSTBANDWIDTH3");
                if ((partwidth3 == null) || (partwidth3.getValue() == null))
                {
                    partwidth3 = (Part) partmap.get("SRCBANDWIDTH3");
                }

                Part partfreq4 = (Part) partmap.get("DSTCNTRFREQ4");
                if ((partfreq4 == null) || (partfreq4.getValue() == null))
                {
                    partfreq4 = (Part) partmap.get("SRCCNTRFREQ4");
                }
                Part partwidth4 = (Part) partmap.get("DSTBANDWIDTH4");
                if ((partwidth4 == null) || (partwidth4.getValue() == null))
                {
                    partwidth4 = (Part) partmap.get("SRCBANDWIDTH4");
                }

                // 处理中心频率具体显示
                String showWaveValue1 = getOCHMWaveLen(partfreq1, partwidth1, partband, partwaveNo);
                String showWaveValue2 = getOCHMWaveLen(partfreq2, partwidth2, partband, partwaveNo);
                String showWaveValue3 = getOCHMWaveLen(partfreq3, partwidth3, partband, partwaveNo);
                String showWaveValue4 = getOCHMWaveLen(partfreq4, partwidth4, partband, partwaveNo);

                String showWaveNoValue = "";
                if (!showWaveValue1.isEmpty())
                {
                    showWaveNoValue += showWaveValue1;
                }
                if (!showWaveValue2.isEmpty())
                {
                    showWaveNoValue += (";" + showWaveValue2);
                }
                if (!showWaveValue3.isEmpty())
                {
                    showWaveNoValue += (";" + showWaveValue3);
                }
                if (!showWaveValue4.isEmpty())
                {
                    showWaveNoValue += (";" + showWaveValue4);
                }
                oldParamLittle.setValue(showWaveNoValue);
            }
            return oldParamLittle;
        }
        return super.convertParamValue(oldParamLittle, partmap);
    }

    /**
     * Formats one OCHM slot the same way as the common srcWaveLen branch, except that a missing
     * band type gives "" and not "/". An empty slot therefore drops out of the joined value. A
     * non-numeric wave number throws NumberFormatException.
     */
    private String getOCHMWaveLen(Part partfreq, Part partwidth, Part partband, Part wavNum)
    {
        String srcFreq = "";
        String srcBandWidth = "";
        String srcBand = "";
        int waveNo = -1;
        if ((partfreq != null) && (partfreq.getValue() != null))
        {
            srcFreq = partfreq.getValue();
        }
        if ((partwidth != null) && (partwidth.getValue() != null))
        {
            srcBandWidth = partwidth.getValue();
        }
        if ((partband != null) && (partband.getValue() != null))
        {
            srcBand = partband.getValue();
        }
        if (srcBand.isEmpty())
        {
            return "";
        }
        if (srcFreq.isEmpty() || srcBandWidth.isEmpty())
        {
            if ((wavNum != null) && (wavNum.getValue() != null))
            {
                waveNo = Integer.parseInt(wavNum.getValue());
            }
        }

        return getGridLessShowWavelenth(srcBand, srcFreq, srcBandWidth, waveNo);
    }

    /**
     * 根据是否携带OCHM参数，从操作列表中去掉不适用的查询操作
     */
    @Override
    public ArrayList getTL1Operation(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData)
    {
        // The operation list comes from the parent and is changed in place before being returned.
        ArrayList operList = super.getTL1Operation(neid, subFunc, inputData, memeryData);

        // 未携带OCHM参数时为true
        Param paramOchm = inputData.getBussinessParams().getRowParams(0).getParam("OCHM");
        boolean isOCHMOxc = (paramOchm == null);

        int size = operList.size();
        for (int i = 0; i < size; i++)
        {
            TL1Operation oper = (TL1Operation) operList.get(i);
            // With no OCHM parameter the OCHM retrieval is removed; with one, the plain OCH
            // retrieval is removed.
            if (isOCHMOxc)
            {
                if (oper.getName().equalsIgnoreCase("RTRV-PXCINFO-OCHM"))
                {
                    // Only the first matching operation is removed, and the method returns at
                    // once, so the index shift after remove never affects the loop.
                    operList.remove(i);
                    return operList;
                }
            }
            else
            {
                if (oper.getName().equalsIgnoreCase("RTRV-PXCINFO-OCH"))
                {
                    operList.remove(i);
                    return operList;
                }
            }
        }
        return operList;
    }

    /**
     * 过滤PXC不存在的错误
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList errorCodeList = new ArrayList();
        // Matching is done on the response message text, so this string must match the device's
        // error text exactly.
        errorCodeList.add("SPECIFIED OBJECT ENTITY DOES NOT EXIST, PXC does not exist");
        return errorCodeList;
    }

}
