/*
 * Builds the set commands for 2M outer clock output properties and the log text for them.
 * getOperation expands each input row's lapseflag into two extra rows in the same input: one for
 * AIS (lapseid "1") and one for LOF (lapseid "2"). It converts the whole input into operations,
 * then deletes every row without outclockmode. That leaves only rows that carry outclockmode,
 * which getDetailStr later renders for the log.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;

import java.util.ArrayList;

public class TESet2MProperty extends TENEClockWriteLogBean
{
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        try
        {

            // len is read before any row is appended, so the loop covers only the rows present on
            // entry.
            RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
            RowParams rowpara=null;

            for(int i=0,len=rowParamsArr.length;i<len;i++)
            {
                int flag_AIS=0;
                int flag_LOF=0;

                Param para=rowParamsArr[i].getParam("lapseflag");
                // 1 sets AIS only, 2 sets LOF only, 3 sets both, and any other value sets neither.
                // For example, lapseflag 3 gives AIS flag 1 and LOF flag 1.
                int lapseflag=new Integer(para.getValue()).intValue();

                if(lapseflag==1)
                {
                    flag_AIS=1;
                }
                else if(lapseflag==2)
                {
                    flag_LOF = 1;
                }
                else if(lapseflag==3)
                {
                   flag_AIS=1;
                   flag_LOF = 1;
                }

                // Each original row yields these two rows, both with clockslotno 65535 and the
                // original clockid.
                rowpara = new RowParams();
                rowpara.addParam("clockslotno","65535");
                rowpara.addParam("clockid",rowParamsArr[i].getParam("clockid").getValue());
                rowpara.addParam("lapseid","1");//ais
                rowpara.addParam("flag",flag_AIS+"");
                inputData.getBussinessParams().addRowParams(rowpara);

                rowpara = new RowParams();
                rowpara.addParam("clockslotno","65535");
                rowpara.addParam("clockid",rowParamsArr[i].getParam("clockid").getValue());
                rowpara.addParam("lapseid","2");//dlof
                rowpara.addParam("flag",flag_LOF+"");
                inputData.getBussinessParams().addRowParams(rowpara);

            }

            // The conversion sees both the original rows and the generated lapse rows.
            ArrayList operList = TEDataConverter.convertToOperation(subFunc, inputData, neid);

            RowParams rowParams = null;
            BussinessParams bussinessParams = inputData.getBussinessParams();
            //删除不要转换成operation的rowParams
            for(int j = bussinessParams.getRowParamsCount() - 1; j >= 0; j--)
            {
                rowParams = bussinessParams.getRowParams(j);
                // The generated rows never have outclockmode, so they are always removed here.
                // Walking from the end keeps the remaining indices valid.
                if(null == rowParams.getParam("outclockmode"))
                {
                    bussinessParams.removeRowParams(j);
                }
            }
            return operList;
        }
        catch(Exception e)
        {
            // Any exception, such as a non-numeric lapseflag, is logged and gives null instead of
            // an operation list.
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
    }

    /**
     * Builds the text from the row's name, or its clockid when no name is given, then the mode,
     * quality, lapse condition and LOS action. Labels are found by key prefix plus value:
     * s1quality "2" looks up "s1limit2".
     */
    public String getDetailStr(RowParams rowparams)
    {
        StringBuilder des = new StringBuilder();
        if(null!=rowparams.getParam("outclockname"))
        {
            des.append(rowparams.getParam("outclockname").getValue());
        }
        else
        {
            des.append(rowparams.getParam("clockid").getValue());
        }
        des.append(":");
        des.append(resourceUtil.getString("outclockmode"));
        Param para = rowparams.getParam("outclockmode");
        int mode = Integer.valueOf(para.getValue()).intValue();
        String temp = "";
        // Mode 0 shows "2Mbit/s" plus the output label found by "outclocks" plus s1slot. Any other
        // mode shows "2MHz" and does not read s1slot.
        if(mode == 0)
        {
            temp = "2Mbit/s";
            String outclocks = rowparams.getParam("s1slot").getValue();
            des.append(":").append(temp).append(",").append(resourceUtil.getString("outclocks")).append(
                resourceUtil.getString("outclocks" + outclocks)).append(",");
        }
        else
        {
            temp = "2MHz";
            des.append(":").append(temp).append(",");
        }
        para = rowparams.getParam("s1quality");
        des.append(resourceUtil.getString("2moutquality")).append(":").append(
            resourceUtil.getString("s1limit" + para.getValue())).append(",");
        para = rowparams.getParam("lapseflag");
        des.append(resourceUtil.getString("loscondition")).append(":").append(
            resourceUtil.getString("lapseflag" + para.getValue())).append(",");
        para = rowparams.getParam("losaction");
        des.append(resourceUtil.getString("losaction")).append(":").append(
                resourceUtil.getString("losaction" + para.getValue()));
        return des.toString();
    }

}
