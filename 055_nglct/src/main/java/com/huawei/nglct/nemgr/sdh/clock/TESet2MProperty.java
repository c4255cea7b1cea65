/*
 * Translates a 2M clock output property request from per-clock user rows into the flat rows the NE
 * commands take, and logs a description of it. performBussinessProcess keeps the user input in
 * oldinput and builds newinput. newinput holds one ext-out-mode row followed by s1slot, s1quality,
 * losaction and two lapse rows per clock, and is passed to the parent. writeLog builds its text
 * from oldinput, so performBussinessProcess must have run first on the same bean.
 */
package com.huawei.nglct.nemgr.sdh.clock;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.util.string.TEResourceUtil;

public class TESet2MProperty extends TENEExplorerBean
{
    
    /**
     * The translated request actually passed on; rebuilt on each performBussinessProcess call.
     */
    private Datainterface newinput = null;
    
    /**
     * Clock slot number taken from the first input row and stamped on every generated row.
     */
    private int clockslotno = 0;
    
    /**
     * The untranslated user request, kept only for the log description.
     */
    private Datainterface oldinput = null;
    
    
    public TESet2MProperty()
    {
        super();
    }
    
    
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
        Datainterface outputData)
    {
        // The description must be stored before writeLog is called, because the utility uses the
        // stored text.
        TEOperationLogUtility.setOperaStr(getOperaStr());
        TEOperationLogUtility.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        
    }
    
    
    /**
     * Builds the log text row by row. Resource keys are formed by appending the raw value to a
     * prefix, so outclockmode 1 reads key "outclockmode1" and s1quality 3 reads "s1limit3".
     */
    private String getOperaStr()
    {
        TEResourceUtil resourceUtil = TEClockUtility.getResourceUtil(neid);
        String des = "";
        RowParams[] rowParamsArr = oldinput.getBussinessParams().getRowParams();
        int len = rowParamsArr.length;
        for (int i = 0; i < len; i++)
        {
            Param para = rowParamsArr[i].getParam("outclockmode");
            int mode = new Integer(para.getValue()).intValue();
            des = des + rowParamsArr[i].getParam("clockname").getValue() + ":" + resourceUtil.getString("outclockmode")
                + ":" + resourceUtil.getString("outclockmode" + mode) + ",";
            // The s1slot part is logged only for mode 0 rows that carry an s1slot param.
            if (mode == 0 && rowParamsArr[i].getParam("s1slot") != null)
            {
                String outclocks = rowParamsArr[i].getParam("s1slot").getValue();
                des = des + resourceUtil.getString("outclocks") + ":"
                    + resourceUtil.getString("outclocks" + outclocks) + ",";
            }
            
            para = rowParamsArr[i].getParam("s1quality");
            des = des + resourceUtil.getString("2moutquality") + ":"
                + resourceUtil.getString("s1limit" + para.getValue()) + ",";
            
            para = rowParamsArr[i].getParam("lapseflag");
            des = des + resourceUtil.getString("loscondition") + ":"
                + resourceUtil.getString("lapseflag" + para.getValue()) + ",";
            
            // No separator follows losaction, so the next row's clock name is appended directly
            // after it.
            para = rowParamsArr[i].getParam("losaction");
            des = des + resourceUtil.getString("losaction") + ":"
                + resourceUtil.getString("losaction" + para.getValue());
            
        }
        return des;
    }
    
    
    /**
     * Row count example: two input rows, one of them with s1slot, give 1 + 1 + 2 + 2 + 4 = 10 rows
     * in newinput.
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        oldinput = inputData;
        newinput = new Datainterface();
        BussinessParams businessParam = new BussinessParams();
        newinput.setBussinessParams(businessParam);
        
        // Must be set before the handlers run, since each copies it into its rows.
        clockslotno = getClockSlot(inputData);
        // The order of these calls fixes the order of row groups in newinput.
        handleExtOutMode(inputData);
        handelS1Slot(inputData);
        handelS1Limit(inputData);
        handelLosAction(inputData);
        handelLAPSE(inputData);
        return super.performBussinessProcess(neid, subFunc, newinput, memeryData, user, ipAddress);
    }
    
    
    /**
     * Splits lapseflag into two flags: 1 gives flag1 1 and flag2 0, 2 gives 0 and 1, 3 gives both
     * 1, and any other value gives both 0. Each input row yields two rows, lapseid 1 carrying
     * flag1 and lapseid 2 carrying flag2.
     */
    private void handelLAPSE(Datainterface inputData)
    {
        
        RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
        int len = rowParamsArr.length;
        for (int i = 0; i < len; i++)
        {
            int flag1 = 0;
            int flag2 = 0;
            
            Param para = rowParamsArr[i].getParam("lapseflag");
            int lapseflag = new Integer(para.getValue());
            if (lapseflag == 1)
            {
                flag1 = 1;
            }
            else if (lapseflag == 2)
            {
                flag2 = 1;
            }
            else if (lapseflag == 3)
            {
                flag1 = 1;
                flag2 = 1;
            }
            
            RowParams rowpara = new RowParams();
            rowpara.addParam("clockslotno", clockslotno + "");
            rowpara.addParam("clockid", rowParamsArr[i].getParam("clockid").getValue());
            
            rowpara.addParam("lapseid", "1");
            rowpara.addParam("flag", flag1 + "");
            newinput.getBussinessParams().addRowParams(rowpara);
            
            rowpara = new RowParams();
            rowpara.addParam("clockslotno", clockslotno + "");
            rowpara.addParam("clockid", rowParamsArr[i].getParam("clockid").getValue());
            
            rowpara.addParam("lapseid", "2");
            rowpara.addParam("flag", flag2 + "");
            newinput.getBussinessParams().addRowParams(rowpara);
        }
        
    }
    
    
    /**
     * One row per input row, keyed by outclockno rather than clockid.
     */
    private void handelLosAction(Datainterface inputData)
    {
        
        RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
        int len = rowParamsArr.length;
        for (int i = 0; i < len; i++)
        {
        
            RowParams rowpara = new RowParams();
            rowpara.addParam("clockslotno", clockslotno + "");
            rowpara.addParam("outclockno", rowParamsArr[i].getParam("outclockno").getValue());

            Param para = rowParamsArr[i].getParam("losaction");
            rowpara.addParam("losaction", para.getValue());
            newinput.getBussinessParams().addRowParams(rowpara);
        }
        
    }
    
    
    /**
     * One row per input row, copying s1quality unchanged under the same clockid.
     */
    private void handelS1Limit(Datainterface inputData)
    {
        
        RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
        int len = rowParamsArr.length;
        for (int i = 0; i < len; i++)
        {
            
            RowParams rowpara = new RowParams();
            rowpara.addParam("clockslotno", clockslotno + "");
            rowpara.addParam("clockid", rowParamsArr[i].getParam("clockid").getValue());
            
            Param para = rowParamsArr[i].getParam("s1quality");
            rowpara.addParam("s1quality", para.getValue());
            newinput.getBussinessParams().addRowParams(rowpara);
        }
        
    }
    
    
    /**
     * Folds all input rows into one row holding two modes that both default to "0". Rows whose
     * clockid is 61441 or 15728641 set outclockmode1, and all others set outclockmode2; when
     * several rows hit the same column, the last one wins.
     */
    private void handleExtOutMode(Datainterface inputData)
    {
        
        RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
        int len = rowParamsArr.length;
        
        RowParams rowpara = new RowParams();
        rowpara.addParam("clockslotno", clockslotno + "");
        rowpara.addParam("outclockmode1", "0");
        rowpara.addParam("outclockmode2", "0");
        
        for (int i = 0; i < len; i++)
        {
            
            Param para = rowParamsArr[i].getParam("outclockmode");
            int clockid = Integer.parseInt(rowParamsArr[i].getParam("clockid").getValue());
            if (clockid == 61441
                || clockid == 15728641)
            {
                rowpara.getParam("outclockmode1").setValue(para.getValue());
            }
            else
            {
                rowpara.getParam("outclockmode2").setValue(para.getValue());
            }
            
        }
        newinput.getBussinessParams().addRowParams(rowpara);
        
    }
    
    
    /**
     * Rows without an s1slot param add nothing, so this group may hold fewer rows than the input.
     */
    private void handelS1Slot(Datainterface inputData)
    {
        
        RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
        int len = rowParamsArr.length;
        for (int i = 0; i < len; i++)
        {
            
            RowParams rowpara = new RowParams();
            rowpara.addParam("clockslotno", clockslotno + "");
            rowpara.addParam("clockid", rowParamsArr[i].getParam("clockid").getValue());
            
            Param para = rowParamsArr[i].getParam("s1slot");
            if (para != null)
            {
                rowpara.addParam("s1slot", para.getValue());
                newinput.getBussinessParams().addRowParams(rowpara);
            }
            
        }
        
    }
    
    
    /**
     * Reads clockslotno from the first row only; an input with no rows makes the index access
     * throw.
     */
    private int getClockSlot(Datainterface inputData)
    {
        RowParams[] rowparas = inputData.getBussinessParams().getRowParams();
        Param para = rowparas[0].getParam("clockslotno");
        return new Integer(para.getValue()).intValue();
    }
    
}
