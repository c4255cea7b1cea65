/*
 * Queries historical performance over a time window by reusing the current-performance path with
 * the history command. dataProcessHook turns the request's startTime and endTime into the
 * element's byte-string form before setQXData copies them into beginTime and endTime.
 * handleMessage then uses regroupOutputXml to split each response row's packed value list into one
 * row per entity. It drops rows outside the window, decodes the values, and fills in names and
 * units; the inherited reProcess sorts the result afterwards.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.performance;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.model.TEPfmUtility;
import com.huawei.nglct.nelist.model.performance.TEPfmBsEvent;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * 查询历史性能<br>
 */
public class TEQueryCPHisPfm extends TEQueryCPCurPfm
{

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        return hanleBusiness(neid, subFunc, inputData, memeryData, user, ipAddress, "NSCMD_PER_GET_HISDATA_NEW");
    }

    /**
     * The conversion changes the caller's inputData in place, so handleMessage later reads the
     * byte-string times and converts them back for filtering.
     */
    @Override
    protected void dataProcessHook(Datainterface inputData)
    {
        this.convertNmsTimeToNe(inputData);
    }

    /**
     * 将网管时间转换为网元时间； <br>
     * 
     * @param inputData
     */
    protected void convertNmsTimeToNe(Datainterface inputData)
    {
        Param startTimeParam = inputData.getBussinessParams().getRowParams(0).getParam("startTime");
        if (null != startTimeParam)
        {
            // A missing time is skipped here, but it throws later when setQXData reads it.
            startTimeParam.setValue(TEDateUtils.dateStrToByteStr(startTimeParam.getValue()));
        }
        
        Param endTimeParam = inputData.getBussinessParams().getRowParams(0).getParam("endTime");
        if (null != endTimeParam)
        {
            endTimeParam.setValue(TEDateUtils.dateStrToByteStr(endTimeParam.getValue()));
        }
    }

    /**
     * translateParams runs first, so the parts it adds are already in the operations the parent
     * handles.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        this.translateParams();
        String endTime = null;
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
        // 如果是执行命令失败，则将行错误中的startTime时间转换上来
        if (2 == Integer.parseInt(outputData.getErrorMessage()
            .getErrorcode()))
        {
            // Error code 2 counts as a command failure. Only the startTime in the first row's
            // first row error is converted back to a date string, and regrouping and filtering are
            // skipped. A non-numeric error code throws at the parse above.
            Param startTimeParam = outputData.getBussinessParams().getRowParams(0).getRowErrors(0).getParam(
                "startTime");
            if (null != startTimeParam)
            {
                startTimeParam.setValue(TEDateUtils.byteStrToDateStr(startTimeParam.getValue()));
            }
            
            return;
        }
        
        //整理一遍，对数据进行汇聚；
        this.outputData = regroupOutputXml(outputData);
        // The regrouped output replaces outputData, so from here each row holds the value of a
        // single entity.
        BussinessParams bussinessParams = this.outputData.getBussinessParams();
        TimeZoneDateBean timeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
        
        // These are the byte-string forms set by dataProcessHook. Each one is converted back to a
        // date string for every row compared.
        String filterSTime = this.inputData.getBussinessParams().getRowParams(0).getParam("startTime")
            .getValue();
        String filterETime = this.inputData.getBussinessParams().getRowParams(0).getParam("endTime")
            .getValue();
        RowParams rowparams = null;
        TEPfmBsEvent event = null;
        Param peValueParam = null;
        int peid = -1;
        double m_dUnit = 1.0;
        // Rows are walked from last to first so that removing a row does not shift rows not yet
        // visited.
        for (int i = bussinessParams.getRowParamsCount() - 1; i >= 0; i--)
        {
            rowparams = bussinessParams.getRowParams(i);
            peid = Integer.parseInt(rowparams.getParam("peid").getValue());
            endTime = rowparams.getParam("endTime").getValue();
            m_dUnit = 1.0;
            
            // event supplies the name and unit. When it is null, the name becomes the peid number,
            // such as "16", and the unit stays 1.0.
            event = TEPfmUtility.getPfmBsEvent(neid, 0, peid);
            
            // 根据时间过滤
            if (endTime.compareToIgnoreCase(TEDateUtils.byteStrToDateStr(filterSTime)) >= 0
                && endTime.compareToIgnoreCase(TEDateUtils.byteStrToDateStr(filterETime)) <= 0)
            {
                // Only rows whose endTime lies inside the window, both ends included, reach here.
                // The comparison is textual and is made on the element-time string, so endTime is
                // converted to the management system's time only afterwards. The hex peValue from
                // regroupOutputXml is turned into bytes, readLong takes a long from offset 0, and
                // qx5ValuePfmValue converts that number for this peid.
                peValueParam = rowparams.getParam("peValue");
                // stepn计算性能值
                peValueParam.setValue("" + TEPfmUtility.qx5ValuePfmValue(neid, IOStreamConvertor
                    .readLong(IOStreamConvertor.getByteArrayFromString(peValueParam.getValue()), 0), peid));
                
                // 网元的时间转网管的时间
                rowparams.getParam("endTime").setValue(
                    timeProccessor.calendarToTime(TEDateUtils.strToCalendar(endTime)));
                
                // 填充m_dUnit字段
                if (null == event)
                {
                    rowparams.getParam("peName").setValue("" + peid);
                }
                else
                {
                    rowparams.getParam("peName").setValue(event.getPeName());
                    m_dUnit = event.m_dUnit;
                }
                // m_dUnit is added as a new parameter, which reProcess reads into the record's
                // unit.
                rowparams.addParam(new Param("m_dUnit", "" + m_dUnit));
            }
            else
            {
                // Rows outside the window are removed from outputData.
                bussinessParams.removeRowParams(rowparams);
            }
        }
    }

    /**
     * 根据不同实现类填充不同的参数；<br>
     * 
     * @param oper
     * @return
     */
    @Override
    protected Operation setQXData(Operation oper)
    {
        // super fills peid, period, reserve and objtype and runs the objType strategy; this
        // override then adds the window.
        oper = super.setQXData(oper);
        
        //step2:转化数据，填充到operation中
        Input input = oper.getInput();
        // beginTime
        String beginTime = inputData.getBussinessParams().getRowParams(0).getParam("startTime").getValue();
        // beginTime takes the request's startTime, already converted by dataProcessHook.
        Part part = input.getPart("beginTime");
        part.setValue(beginTime);

        // endTime
        String endTime = inputData.getBussinessParams().getRowParams(0).getParam("endTime").getValue();
        part = input.getPart("endTime");
        part.setValue(endTime);
        return (Operation)oper.clone();
    }

    /**
     * 将每行中的性能值列表拆分为多行
     * 
     * @param output
     * @return
     */
    private Datainterface regroupOutputXml(Datainterface output)
    {
        // Each row's textParam is a hex string. The first textLen bytes (textLen*2 characters) are
        // skipped, the next byte gives the entity count, and each entity then takes 11 bytes: 2
        // for peid, 8 for the value and 1 for the validity flag. For example, textLen "3" reads
        // the count from characters 6 to 8, and a count of "02" takes two 22-character slices
        // starting at character 8.
        BussinessParams bp = output.getBussinessParams();
        ArrayList newRowParamList = new ArrayList();
        RowParams rp = null;

        int size = bp.getRowParamsCount();
        for (int i = 0; i < size; i++)
        {
            rp = bp.getRowParams(i);

            String textLen = rp.getParam("textLen").getValue();
            String textParam = rp.getParam("textParam").getValue();
            // Rows whose textLen is empty or "0" produce no output rows.
            if ("".equals(textLen) || "0".equals(textLen))
            {
                continue;
            }
            int intTextLen = Integer.parseInt(textLen);

            // 查找个数
            int intPeCount = Integer.parseInt(textParam.substring(intTextLen * 2, intTextLen * 2 + 2), 16);
            String strPeContentAll = textParam.substring(intTextLen * 2 + 2, textParam.length());
            // 开始遍历个数，获得每份明细
            for (int j = 0; j < intPeCount; j++)
            {
                // A textParam shorter than its count requires throws
                // StringIndexOutOfBoundsException, which hanleBusiness turns into a null result.
                String perCentent = strPeContentAll.substring(j * 22, (j + 1) * 22);// 22的长度是peid+值+有效标记
                String peid = perCentent.substring(0, 4);// 2byte
                String peValue = perCentent.substring(4, 20);// 8byte
                String peValid = perCentent.substring(20, 22);// 1byte

                RowParams rpNew = new RowParams();
                // The peid is stored in decimal, so "0010" becomes "16". peValue stays hex for
                // handleMessage to decode.
                rpNew.addParam("peid", Integer.parseInt(peid, 16) + "");
                rpNew.addParam("peName", rp.getParam("peName").getValue());
                rpNew.addParam("period", rp.getParam("period").getValue());
                rpNew.addParam("endTime", rp.getParam("endTime").getValue());
                rpNew.addParam("peValue", peValue);
                rpNew.addParam("validFlg", peValid);

                // Every split row gets all the row errors of its source row.
                for (int k = 0; k < rp.getRowErrorsCount(); k++)
                {
                    rpNew.addRowErrors(rp.getRowErrors(k));
                }
                newRowParamList.add(rpNew);
            }
        }

        // Only the new rows and the error message are carried into the returned Datainterface.
        Datainterface di = new Datainterface();
        di.setBussinessParams(new BussinessParams());
        RowParams rProw = null;
        for (int i = 0; i < newRowParamList.size(); i++)
        {
            rProw = (RowParams)newRowParamList.get(i);
            di.getBussinessParams().addRowParams(rProw);
        }
        di.setErrorMessage(output.getErrorMessage());

        return di;
    }
}
