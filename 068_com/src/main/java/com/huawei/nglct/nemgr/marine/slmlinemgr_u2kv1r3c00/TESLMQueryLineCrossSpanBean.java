/*
 * Queries a line's span count and per-span fiber parameters from its source and sink network
 * elements, compares the two ends when both answer, and turns the result into output rows.
 * operationNE reads the two NE ids and calls sendQueryMessage for each non-zero id, which sends
 * two protocol operations and keeps the replies in that end's CrossSpanBean. handleNEMessage then
 * builds one output row per span from a single end. When both ends answer, isSame checks them
 * against each other and tags each source span reply with an isSameFlag part before the rows are
 * built, using CrossSpanDataBean for field-by-field matching. The NE id fields and the two
 * CrossSpanBean fields carry state between these steps, so both queries must finish before
 * handling starts.
 */
package com.huawei.nglct.nemgr.marine.slmlinemgr_u2kv1r3c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.marine.common.TESLMLineGencfgBean;
import com.huawei.nglct.nemgr.marine.common.TESLMLineUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

import org.slf4j.Logger;

public class TESLMQueryLineCrossSpanBean extends TESLMLineGencfgBean
{

    /**
     * Returned unchanged by getTimeOut; no unit is set here.
     */
    private static final int TIME_OUT = 60;

    /**
     * Zero means the source end is not queried; set from the first input row on each operationNE
     * call.
     */
    private int srcNEID = 0;

    private int sinkNEID = 0;

    /**
     * Holds the source end's reply operations, filled only when its query succeeds.
     */
    private CrossSpanBean srcCrossSpanBean = new CrossSpanBean();

    /**
     * Holds the sink end's replies; isSame reads this and the source holder, so it runs only when
     * both queries succeeded.
     */
    private CrossSpanBean sinkCrossSpanBean = new CrossSpanBean();

    /**
     * Description: <br>NSCMD_SLM_GET_SPANNUMBER
     */
    public static final int NSCMD_SLM_GET_SPANNUMBER = 0x000076C9;

    /**
     * Description: <br>NSCMD_SLM_GET_FIBERPARA
     */
    public static final int NSCMD_SLM_GET_FIBERPARA = 0x000076CB;

    /**
     * Description: <br>NSERR_MARINE_LINE_NOT_CONSISTANT
     */
    public static final int NSERR_MARINE_LINE_NOT_CONSISTANT = 1090615103;

    private Logger normalLogger = TELogFactory.getNormalLogger();

    @Override
    public void operationNE()
    {
        // Both ids come from the first input row; a missing or non-numeric value throws
        // NumberFormatException here.
        srcNEID = Integer.parseInt(super.inputData.getBussinessParams().getRowParams(0).getParam("srcNEID")
                        .getValue());
        sinkNEID = Integer.parseInt(super.inputData.getBussinessParams().getRowParams(0).getParam("sinkNEID")
                        .getValue());

        // 源端
        int srcResult = 2;
        // A zero id leaves the result at 2, a non-zero code, so a skipped end counts as failed
        // below.
        if (0 != srcNEID)
        {
            srcResult = sendQueryMessage(srcNEID, subfunc, super.inputData, srcCrossSpanBean);
        }
        // 宿端
        int sinkResult = 2;
        if (0 != sinkNEID)
        {
            sinkResult = sendQueryMessage(sinkNEID, subfunc, super.inputData, sinkCrossSpanBean);
        }

        // Both ends failed or were skipped: the source's code is reported when the source id
        // equals this bean's neid, otherwise the sink's. For example, with srcNEID 0, the sink
        // failing with 1 and neid not 0, code 1 is reported.
        if (0 != srcResult && 0 != sinkResult)
        {
            if (srcNEID == super.neid)
            {
                super.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(srcResult));
            }
            else
            {
                super.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(sinkResult));
            }
        }
        else
        {
            // Exactly one end answered, so its rows are shown without any comparison.
            if (0 == srcResult && 0 != sinkResult)
            {
                handleNEMessage(srcNEID, srcCrossSpanBean, false);
            }
            else if (0 != srcResult && 0 == sinkResult)
            {
                handleNEMessage(sinkNEID, sinkCrossSpanBean, false);
            }
            else
            {
                // Both answered: the rows come from the source end, and the compare flag makes
                // handleNEMessage check them against the sink.
                handleNEMessage(srcNEID, srcCrossSpanBean, true);
            }
        }
    }

    @Override
    public boolean initOperationList()
    {
        return true;
    }

    /**
     * Description: <br>
     * 
     *
     * @param neid NE ID
     * @param crossSpanBean CrossSpanBean
     * @param isCompare 是否判断比较
     * <br>
     */
    @SuppressWarnings("unchecked")
    public void handleNEMessage(int neid, CrossSpanBean crossSpanBean, boolean isCompare)
    {
        // Starts from success with a fresh, empty set of business params in outputData, then adds
        // one row per span reply of the chosen end; when isCompare is true the rows also carry the
        // comparison result.
        normalLogger.info("handleNEMessage start, and the current neid is -> " + neid);
        super.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        BussinessParams bussinessParam = new BussinessParams();
        super.outputData.setBussinessParams(bussinessParam);

        RowParams rowparam = null;
        Param param = null;

        Operation tmpOper = crossSpanBean.getCrossspanOperation();

        @SuppressWarnings("rawtypes")
        ArrayList operationList = new ArrayList();
        operationList.add(crossSpanBean.getCrossspanNumOperation());
        operationList.add(crossSpanBean.getCrossspanOperation());

        // The error code checked next is the one outputData holds after this helper runs; anything
        // but "0" ends processing with no span rows.
        TESLMLineUtil.setErrorMessageInfoList(outputData, neid, operationList);
        String bigErrorCode = outputData.getErrorMessage().getErrorcode();

        if (!bigErrorCode.equals(String.valueOf(0)))
        {
            return;
        }

        // Stays "true" when no comparison is asked, so single-end results are marked consistent.
        String isSame = "true";
        if (isCompare)
        {
            // isSame must run before the row loop, because it appends the isSameFlag part to each
            // source reply that the loop reads.
            isSame = Boolean.toString(isSame());
        }
        // On mismatch the overall error becomes code 1, and an extra row with the sink NE's name
        // and the line-not-consistent error is added ahead of the span rows, which are still
        // produced.
        if ("false".equals(isSame))
        {
            ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(1);
            super.outputData.setErrorMessage(bigErr);
            BussinessParams bParam = null;
            if (null == super.outputData.getBussinessParams())
            {
                bParam = new BussinessParams();
                super.outputData.setBussinessParams(bParam);
            }
            else
            {
                bParam = super.outputData.getBussinessParams();
            }

            RowParams rParam = new RowParams();

            RowErrors rowError = new RowErrors();
            // The name is looked up for sinkNEID, while the error text is built for neid, which is
            // the source id in the compare case.
            Param errorParam = new Param("nename", TENEListMgr.getInstance().getNE(sinkNEID).getNEName());
            rowError.addParam(errorParam);
            rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, NSERR_MARINE_LINE_NOT_CONSISTANT));

            rParam.addRowErrors(rowError);
            bParam.addRowParams(rParam);
        }

        // Span rows come from the fiber-parameter reply only; the span-count reply serves just the
        // error check and the comparison.
        Output[] outputArr = tmpOper.getOutput();
        for (Output output : outputArr)
        {
            rowparam = new RowParams();
            param = new Param("neid", neid + "");
            rowparam.addParam(param);

            param = new Param("lineID", output.getPart("lineID").getValue());
            rowparam.addParam(param);

            param = new Param("spanNo", output.getPart("spanNo").getValue());
            rowparam.addParam(param);

            // The raw fiberType is cut at its last NUL byte by getFiberType before output.
            param = new Param("fiberType", getFiberType(output.getPart("fiberType").getValue()));
            rowparam.addParam(param);

            param = new Param("refractiveRate", output.getPart("refractiveRate").getValue());
            rowparam.addParam(param);

            param = new Param("fiberLength", output.getPart("fiberLength").getValue());
            rowparam.addParam(param);

            param = new Param("attenuation", output.getPart("attenuation").getValue());
            rowparam.addParam(param);

            param = new Param("isSame", isSame);
            rowparam.addParam(param);

            // Defaults to "true" when isSame added no part, as happens with no comparison or when
            // the span counts differ.
            String isSameFlag = "true";
            if (null != output.getPart("isSameFlag"))
            {
                isSameFlag = output.getPart("isSameFlag").getValue();
            }
            param = new Param("isSameFlag", isSameFlag);
            rowparam.addParam(param);

            bussinessParam.addRowParams(rowparam);
        }

        normalLogger.info("handleNEMessage end.");
    }

    /**
     * Description: <br>
     * 
     * @param fiberType 带0的fiberType
     * @return 不带0的fiberType
     * <br>
     */
    public String getFiberType(final String fiberType)
    {
        // Bytes use the platform default charset, and the result is rebuilt with the same charset.
        byte[] bFiberType = fiberType.getBytes();
        int index = 0;
        // Keeps the position of the last zero byte, not the first.
        for (int i = 0, len = bFiberType.length; i < len; i++)
        {
            if (0 == bFiberType[i])
            {
                index = i;
            }
        }

        // No zero byte at all, or a single one at position 0, gives an empty string.
        if (0 == index)
        {
            return "";
        }

        // Bytes after the last zero are cleared, and trim then drops NULs and spaces at both ends.
        // Example: "AB\0C" has its last zero at 2, becomes "AB\0\0" and trims to "AB"; "G652\0\0"
        // has index 5 and yields "G652".
        for (int i = index + 1, len = bFiberType.length; i < len; i++)
        {
            bFiberType[i] = 0;
        }

        return new String(bFiberType).trim();
    }

    /**
     * Description: <br>
     * 
     * @return boolean
     * <br>
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private boolean isSame()
    {
        // Works in two steps: the span counts must be equal, then every source span must match
        // some sink span field for field.
        boolean bReturn = true;

        // Each end's span count is read from the first output of its span-count reply.
        Operation tmpOper1 = srcCrossSpanBean.getCrossspanNumOperation();
        Output[] outputArr1 = tmpOper1.getOutput();
        Output output1 = outputArr1[0];
        String spanNum1 = output1.getPart("spanNum").getValue();

        Operation tmpOper2 = sinkCrossSpanBean.getCrossspanNumOperation();
        Output[] outputArr2 = tmpOper2.getOutput();
        Output output2 = outputArr2[0];
        String spanNum2 = output2.getPart("spanNum").getValue();

        // Returns before any isSameFlag part is added, so handleNEMessage then shows every row
        // with isSameFlag "true" but isSame "false".
        if (!spanNum1.equals(spanNum2))
        {
            return false;
        }

        Operation tmpOper = sinkCrossSpanBean.getCrossspanOperation();
        Output[] outputArr = tmpOper.getOutput();

        java.util.List<TESLMQueryLineCrossSpanBean.CrossSpanDataBean> sinkCrossSpanList =
                        new ArrayList<TESLMQueryLineCrossSpanBean.CrossSpanDataBean>(outputArr.length);

        for (Output output : outputArr)
        {
            CrossSpanDataBean csBean = new CrossSpanDataBean();
            csBean.setLineID(output.getPart("lineID").getValue());
            // Sink span numbers are mirrored before matching: with spanNum 5, sink span 2 becomes
            // 5 + 1 - 2 = 4 and is matched against source span 4.
            int spanNo = Integer.parseInt(spanNum2) + 1 - Integer.parseInt(output.getPart("spanNo").getValue());

            // Matching compares strings, so the source spanNo must be in the same plain decimal
            // form; "04" would not match "4".
            csBean.setSpanNo(Integer.toString(spanNo));
            // Fiber type is only trimmed on both sides here, which also strips NULs at the ends,
            // rather than going through getFiberType.
            csBean.setFiberType(output.getPart("fiberType").getValue().trim());
            csBean.setRefractiveRate(output.getPart("refractiveRate").getValue());
            csBean.setFiberLength(output.getPart("fiberLength").getValue());
            csBean.setAttenuation(output.getPart("attenuation").getValue());

            sinkCrossSpanList.add(csBean);
        }

        tmpOper = srcCrossSpanBean.getCrossspanOperation();
        outputArr = tmpOper.getOutput();

        for (Output output : outputArr)
        {
            boolean isHave = false;
            CrossSpanDataBean csBean = new CrossSpanDataBean();
            csBean.setLineID(output.getPart("lineID").getValue());
            csBean.setSpanNo(output.getPart("spanNo").getValue());
            csBean.setFiberType(output.getPart("fiberType").getValue().trim());
            csBean.setRefractiveRate(output.getPart("refractiveRate").getValue());
            csBean.setFiberLength(output.getPart("fiberLength").getValue());
            csBean.setAttenuation(output.getPart("attenuation").getValue());
            // Linear search. Matched sink beans are not removed, so one sink span can satisfy
            // several source spans.
            for (int j = 0, k = sinkCrossSpanList.size(); j < k; j++)
            {
                if (csBean.equals(sinkCrossSpanList.get(j)))
                {
                    isHave = true;
                    break;
                }
            }

            // One unmatched span makes the whole result false, but the loop goes on so every
            // source reply still gets its flag.
            if (!isHave)
            {
                bReturn = false;
            }

            // The flag is attached to the source reply operation itself, which handleNEMessage
            // iterates afterwards.
            Part tmpPart = new Part();
            tmpPart.setName("isSameFlag");
            tmpPart.setValue(String.valueOf(isHave));
            output.addPart(tmpPart);
        }

        return bReturn;
    }

    /**
     * Description: <br>
     * 
     * @param neid NE ID
     * @param subFunc SubFunc
     * @param inputData Datainterface
     * @param crossSpanBean CrossSpanBean
     * @return int
     * <br>
     */
    private int sendQueryMessage(int neid, SubFunc subFunc, Datainterface inputData,
                    TESLMQueryLineCrossSpanBean.CrossSpanBean crossSpanBean)
    {
        // Returns 0 only when sendMessage reports 0; only on that path does crossSpanBean receive
        // both operations.
        int result = 0;

        try
        {
            RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
            Definitions definitions = TECreateObjectFactory.parseQxDesFile(neid);
            // When the NE has no protocol definitions this returns a failure, and crossSpanBean
            // stays unfilled.
            if (null == definitions)
            {
                return 1;
            }

            @SuppressWarnings("rawtypes")
            ArrayList optList = new ArrayList();

            /*------------------NSCMD_SLM_GET_SPANNUMBER------------------*/
            Operation crossspanNumOperation = definitions.getOperation("NSCMD_SLM_GET_SPANNUMBER");
            // Both inputs take the line id from the first input row; only the fiber query also
            // takes spanNo.
            Input input = crossspanNumOperation.getInput();
            input.setPartValue("lineID", rowParams.getParam("lineID").getValue());
            optList.add(crossspanNumOperation);

            /*------------------NSCMD_SLM_GET_FIBERPARA------------------*/
            Operation crossspanOperation = definitions.getOperation("NSCMD_SLM_GET_FIBERPARA");
            input = crossspanOperation.getInput();
            input.setPartValue("lineID", rowParams.getParam("lineID").getValue());
            input.setPartValue("spanNo", rowParams.getParam("spanNo").getValue());
            optList.add(crossspanOperation);

            // Both operations go out in one sendMessage call. After a zero result the same
            // Operation objects are stored, and their outputs are later read as the replies.
            result = sendMessage(neid, optList);
            if (0 == result)
            {
                for (int i = 0, len = optList.size(); i < len; i++)
                {
                    Operation opt = (Operation) optList.get(i);
                    // Operations are routed by command id, so their order in optList does not
                    // matter here.
                    if (NSCMD_SLM_GET_SPANNUMBER == opt.getCmdid())
                    {
                        crossSpanBean.setCrossspanNumOperation(opt);
                    }
                    if (NSCMD_SLM_GET_FIBERPARA == opt.getCmdid())
                    {
                        crossSpanBean.setCrossspanOperation(opt);
                    }
                }
            }
        }
        catch (Exception e)
        {
            // An exception is reported as a failure.
            TELogFactory.getNormalLogger().error("Send Modify Line Undersea EQPT Fail!", e);
            result = 1;
        }

        return result;
    }

    /**
     * @return int
     */
    @Override
    public int getTimeOut()
    {
        return TIME_OUT;
    }

    /**
     * @return boolean
     */
    @Override
    public boolean isNeedOperationlog()
    {
        // No operation log entry is wanted for this query.
        return false;
    }

    /**
     * Per-end holder for the two reply operations; both stay null until sendQueryMessage succeeds
     * for that end.
     */
    class CrossSpanBean
    {
        private Operation crossspanNumOperation = null;

        private Operation crossspanOperation = null;

        /**
         * Description: <br>
         * 
         * @return 返回 crossspanOperation
         * <br>
         */
        public Operation getCrossspanOperation()
        {
            return crossspanOperation;
        }

        /**
         * Description: <br>
         * 
         * @param operation 对crossspanOperation赋值
         * <br>
         */
        public void setCrossspanOperation(Operation operation)
        {
            crossspanOperation = operation;
        }

        /**
         * Description: <br>
         * 
         * @return 返回 crossspanNumOperation
         * <br>
         */
        public Operation getCrossspanNumOperation()
        {
            return crossspanNumOperation;
        }

        /**
         * Description: <br>
         * 
         * @param operation 对crossspanNumOperation赋值
         * <br>
         */
        public void setCrossspanNumOperation(Operation operation)
        {
            crossspanNumOperation = operation;
        }
    }

    /**
     * One span's six text fields, used by isSame to match source spans against mirrored sink
     * spans.
     */
    class CrossSpanDataBean
    {
        String lineID = null;

        String spanNo = null;

        String fiberType = null;

        String refractiveRate = null;

        String fiberLength = null;

        String attenuation = null;

        /**
         * @return 返回 hashCode
         */
        @Override
        public int hashCode()
        {
            // Hashes the same fields as equals, plus the outer instance, so equal beans hash
            // alike.
            final int prime = 31;
            int result = 1;
            result = prime * result + getOuterType().hashCode();
            result = prime * result + (attenuation == null ? 0 : attenuation.hashCode());
            result = prime * result + (fiberLength == null ? 0 : fiberLength.hashCode());
            result = prime * result + (fiberType == null ? 0 : fiberType.hashCode());
            result = prime * result + (lineID == null ? 0 : lineID.hashCode());
            result = prime * result + (refractiveRate == null ? 0 : refractiveRate.hashCode());
            result = prime * result + (spanNo == null ? 0 : spanNo.hashCode());
            return result;
        }

        /**
         * @param obj Object
         * @return 返回 equals
         */
        @Override
        public boolean equals(Object obj)
        {
            if (this == obj)
            {
                return true;
            }
            if (obj == null)
            {
                return false;
            }
            if (!(obj instanceof CrossSpanDataBean))
            {
                return false;
            }
            CrossSpanDataBean other = (CrossSpanDataBean)obj;
            // Beans from different outer instances never match; in isSame all beans share one
            // instance, so this check passes.
            if (!getOuterType().equals(other.getOuterType()))
            {
                return false;
            }
            if (attenuation == null)
            {
                if (other.attenuation != null)
                {
                    return false;
                }
            }
            else if (!attenuation.equals(other.attenuation))
            {
                return false;
            }
            if (fiberLength == null)
            {
                if (other.fiberLength != null)
                {
                    return false;
                }
            }
            else if (!fiberLength.equals(other.fiberLength))
            {
                return false;
            }
            if (fiberType == null)
            {
                if (other.fiberType != null)
                {
                    return false;
                }
            }
            else if (!fiberType.equals(other.fiberType))
            {
                return false;
            }
            if (lineID == null)
            {
                if (other.lineID != null)
                {
                    return false;
                }
            }
            else if (!lineID.equals(other.lineID))
            {
                return false;
            }
            if (refractiveRate == null)
            {
                if (other.refractiveRate != null)
                {
                    return false;
                }
            }
            else if (!refractiveRate.equals(other.refractiveRate))
            {
                return false;
            }
            if (spanNo == null)
            {
                if (other.spanNo != null)
                {
                    return false;
                }
            }
            else if (!spanNo.equals(other.spanNo))
            {
                return false;
            }
            return true;
        }

        /**
         * Description: <br>
         * 
         * @return 返回 lineID
         * <br>
         */
        public String getLineID()
        {
            return lineID;
        }

        /**
         * Description: <br>
         * 
         * @param lineID 对lineID赋值
         * <br>
         */
        public void setLineID(String lineID)
        {
            this.lineID = lineID;
        }

        /**
         * Description: <br>
         * 
         * @return 返回 spanNo
         * <br>
         */
        public String getSpanNo()
        {
            return spanNo;
        }

        /**
         * Description: <br>
         * 
         * @param spanNo 对spanNo赋值
         * <br>
         */
        public void setSpanNo(String spanNo)
        {
            this.spanNo = spanNo;
        }

        /**
         * Description: <br>
         * 
         * @return 返回 fiberType
         * <br>
         */
        public String getFiberType()
        {
            return fiberType;
        }

        /**
         * Description: <br>
         * 
         * @param fiberType 对fiberType赋值
         * <br>
         */
        public void setFiberType(String fiberType)
        {
            this.fiberType = fiberType;
        }

        /**
         * Description: <br>
         * 
         * @return 返回 refractiveRate
         * <br>
         */
        public String getRefractiveRate()
        {
            return refractiveRate;
        }

        /**
         * Description: <br>
         * 
         * @param refractiveRate 对refractiveRate赋值
         * <br>
         */
        public void setRefractiveRate(String refractiveRate)
        {
            this.refractiveRate = refractiveRate;
        }

        /**
         * Description: <br>
         * 
         * @return 返回 fiberLength
         * <br>
         */
        public String getFiberLength()
        {
            return fiberLength;
        }

        /**
         * Description: <br>
         * 
         * @param fiberLength 对fiberLength赋值
         * <br>
         */
        public void setFiberLength(String fiberLength)
        {
            this.fiberLength = fiberLength;
        }

        /**
         * Description: <br>
         * 
         * @return 返回 attenuation
         * <br>
         */
        public String getAttenuation()
        {
            return attenuation;
        }

        /**
         * Description: <br>
         * 
         * @param attenuation 对attenuation赋值
         * <br>
         */
        public void setAttenuation(String attenuation)
        {
            this.attenuation = attenuation;
        }

        /**
         * Gives equals and hashCode access to the enclosing instance.
         */
        private TESLMQueryLineCrossSpanBean getOuterType()
        {
            return TESLMQueryLineCrossSpanBean.this;
        }
    }
}
