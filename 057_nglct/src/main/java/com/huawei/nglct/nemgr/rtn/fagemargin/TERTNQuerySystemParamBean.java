/*
 * Enriches a receive-side system parameter query with the maximum receive power, MSET and
 * sensitivity values for each board row. getOperation runs first: it scans the input rows and
 * records the main and standby receiver frequency bands and their slots in four fields, then
 * delegates to the superclass. handleMessage later reads those fields while it converts the device
 * replies into rows. For each row it looks up the three values and appends them, together with a
 * flag that marks the row as main or standby. Because of this shared state, getOperation must run
 * before handleMessage on the same instance, and handleMessage resets the fields once it has
 * processed a non-empty result.
 */
package com.huawei.nglct.nemgr.rtn.fagemargin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;

import java.util.ArrayList;

public class TERTNQuerySystemParamBean extends TENEExplorerBean
{
    /**
     * 接收MSET值
     */
    private static final String RXMSET = "rxmset";
    
    /**
     * 敏感度
     */
    private static final String RXSENSITIVITY = "rxsensitivity";
    
    /**
     * 最大接收功率
     */
    private static final String RXMAXPOWER = "rxmaxpower";
    
    /**
     * 主接收板
     */
    private static final String MRXSLOTID = "1";
    
    /**
     * 备用接收板
     */
    private static final String PRXSLOTID = "0";
    
    /**
     * 接收板标志
     */
    private static final String SLOTFLAG = "slotFlag";
    
    /**
     * 系统参数无效
     */
    private static final int INVALID_SYSTEMPARAM = -1;
    
    /**
     * 主接收板频段
     */
    private double mRxFreqBand = -1;
    
    /**
     *  主接收板槽位
     */
    private int mRxSlotid = -1;
    
    /**
     * 备用接收板频段
     */
    private double pRxFreqBand = -1;
    
    /**
     * 备用接收板槽位
     */
    private int pRxSlotid = -1;
    
    /**
     * 清空接收板频段及槽位
     */
    private void clearFreqBand()
    {
        // -1 is the "not set" sentinel; handleMessage tests pRxFreqBand against -1 to decide
        // whether any standby slot exists.
        mRxFreqBand = -1.0;
        mRxSlotid = -1;
        pRxFreqBand = -1.0;
        pRxSlotid = -1;
    }

    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData)
    {
        /* 获取RowParams数组 */
        BussinessParams bussinessParamsinputData = inputData
                .getBussinessParams();
        
        // Rows without either band parameter are ignored; if several rows carry the same band
        // parameter, the last one wins.
        int len = bussinessParamsinputData.getRowParamsCount();
        
        RowParams rowparams = null;
        
        /* 循环取出RowParams */
        for (int i = 0; i < len; i++)
        {
            rowparams = bussinessParamsinputData.getRowParams(i);
            
            if (null != rowparams.getParam("mRxFreqBand"))
            {
                mRxFreqBand = Double.valueOf(rowparams
                        .getParam("mRxFreqBand").getValue());
                
                // A row that carries mRxFreqBand must also carry a numeric slotid, or this line
                // throws; a row carrying both bands sets both slots to the same id.
                mRxSlotid = Integer.valueOf(rowparams.getParam("slotid").getValue());
            }
            
            if (null != rowparams.getParam("pRxFreqBand"))
            {
                pRxFreqBand = Double.valueOf(rowparams
                        .getParam("pRxFreqBand").getValue());
                
                pRxSlotid = Integer.valueOf(rowparams.getParam("slotid").getValue());
            }
        }
        
        // The band fields are only remembered here; the request itself is built unchanged by the
        // superclass.
        return super.getOperation(neid, subFunc, inputData, memeryData);
    }

    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // Adds 38737 to the inherited filter list rather than replacing that list.
        ArrayList errList = super.getFilterErrorCodeList();
        errList.add(Integer.valueOf(38737));
        return errList;
    }
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList arrErrorcodes)
    {
        outputData = TEGenCfgDataConvertor.convertToDatainterface(neid, subfunc, operationList, arrErrorcodes);

        // Without rows there is nothing to enrich; note the band and slot are then not
        // cleared.
        if ((null == outputData) || (null == outputData.getBussinessParams())
                || (outputData.getBussinessParams().getRowParamsCount() == 0))
        {
            TELogFactory.getNormalLogger().error("<--FADEMARGIN--> : "
                    + "outputData == null or the length of outputData is 0!");
            return;
        }
        
        RowParams rowparams = null;
        
        int len = outputData.getBussinessParams().getRowParamsCount();
        
        for (int i = 0; i < len; i++)
        {
            rowparams = outputData.getBussinessParams().getRowParams(i);
            
            // Skips rows that came back with no parameters, since they have no slotid to read.
            if (rowparams.getParamCount() == 0)
            {
                continue;
            }

            // The board type is looked up in the configuration data by this row's slot and selects
            // the parameter table entry.
            int slotid = Integer.valueOf(rowparams.getParam("slotid").getValue());
            int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
            
            // 带宽
            Param tempBandwidth = rowparams.getParam("bandwidth");
            // A missing, empty or "undefined" bandwidth becomes 0, and "/" or "-" becomes -1; for
            // example "28" gives 28.
            int bandwidth = isDataValid(tempBandwidth) ? resetParamValue(tempBandwidth.getValue()) 
                    : 0;
            
            // 发射盘
            Param tempSendmode = rowparams.getParam("sendmode");
            // Unlike bandwidth, an absent sendmode stays -1, while a present but empty or
            // "undefined" value becomes 0.
            int sendmode = -1;
            if (tempSendmode != null)
            {
                sendmode = isDataValid(tempSendmode) ? resetParamValue(tempSendmode.getValue()) 
                        : 0;
            }
            
            // 接收盘
            Param tempReceivemode = rowparams.getParam("receivemode");
            int receivemode = -1;
            if (tempReceivemode != null)
            {
                receivemode = isDataValid(tempReceivemode) ? resetParamValue(tempReceivemode.getValue()) 
                        : 0;
            }
            
            TELogFactory.getNormalLogger().info("<--FADEMARGIN--> : " + "bandwidth = " + bandwidth + " sendmode = "
                    + sendmode + " receivemode = " + receivemode);

            // The standby receiver band is used for the standby slot, the main band for every other row.
            String[] systemParamValue = getSystemParamValue(boardtype, bandwidth, sendmode, 
                    receivemode, (-1 != pRxFreqBand && pRxSlotid == slotid) ? pRxFreqBand : mRxFreqBand);
            
            // The three indices are used as: 0 for max power, 1 for MSET, 2 for sensitivity.
            TELogFactory.getNormalLogger().info("<--FADEMARGIN--> : " + "rxmaxpower = " + systemParamValue[0] + " rxmset = "
                    + systemParamValue[1] + " rxsensitivity = " + systemParamValue[2]);

            // Repeats the band choice: with pRxFreqBand 5.0 and pRxSlotid 3, the slot-3 row gets
            // slotFlag "0" plus a param named "0" holding "3", and every other row gets flag "1".
            if (-1 != pRxFreqBand && pRxSlotid == slotid)
            {
                rowparams.addParam(new Param(SLOTFLAG, PRXSLOTID));
                // The slot flag string itself is reused as the parameter name that carries the
                // slot id.
                rowparams.addParam(new Param(PRXSLOTID, String.valueOf(slotid)));
            }
            else
            {
                rowparams.addParam(new Param(SLOTFLAG, MRXSLOTID));
                rowparams.addParam(new Param(MRXSLOTID, String.valueOf(slotid)));
            }
            rowparams.addParam(new Param(RXMAXPOWER, systemParamValue[0]));
            rowparams.addParam(new Param(RXMSET, systemParamValue[1]));
            rowparams.addParam(new Param(RXSENSITIVITY, systemParamValue[2]));
        }
        
        // Resets the band and slot state so the next query does not reuse this query's bands and
        // slots.
        clearFreqBand();
    }

    /**
     * 查询系统参数：最大接收功率、MSET值、敏感度，查不到时为"0"
     */
    private String[] getSystemParamValue(int boardtype, int bandwith, int sendmode, 
            int receivemode, double freqband)
    {
        // Each of the three values stays "0" when its lookup finds nothing.
        String[] defaultValue = {"0", "0", "0"};
        // Index 0 comes from the map returned by getSystemParamMset, keyed by the autoboxed
        // receivemode; so -1 is also looked up as a key.
        defaultValue[0] = (String) TENESystemParamsUtils.getInstance().getSystemParamMset().get(receivemode);
        
        if (defaultValue[0] == null)
        {
            defaultValue[0] = "0";
        }
        
        // The lookup key combines board type, bandwidth, receive mode and frequency band.
        TENESystemParamsData data = new TENESystemParamsData(boardtype, bandwith, receivemode, freqband);
        
        // A null result leaves indices 1 and 2 at "0".
        data = TENESystemParamsUtils.getInstance().getSystemParamsData(data);
        
        if (null != data)
        {
            defaultValue[1] = String.valueOf(data.getMset());
            defaultValue[2] = String.valueOf(data.getSensitivity());
        }
        return defaultValue;
    }
        
    /**
     * "/"或"-"视为无效值，其余按整数解析
     */
    private int resetParamValue(String value)
    {
        if ("/".equals(value) || "-".equals(value))
        {
            return INVALID_SYSTEMPARAM;
        }
        else
        {
            // Any other non-integer text, such as "abc", throws NumberFormatException up to the
            // caller.
            return Integer.valueOf(value);
        }
    } 
    
    /**
     *  验证参数
     * @return boolean 
     */
    private boolean isDataValid(Param param)
    {
        if (null == param)
        {
            return false;
        }
        
        // Treats empty text and the literal "undefined" like a missing parameter.
        if (param.getValue() == null || "".equals(param.getValue()) || "undefined".equals(param.getValue()))
        {
            return false;
        }
        
        return true;
    }

    @Override
    public boolean isNeedOperationlog()
    {
        // Returns false, so this query writes no operation log.
        return false;
    }
}
