/*
 * Translates IMA trunk names between the form the web service layer uses and the numeric slot and
 * trunk ids that device messages carry. modifyInputParams works on the incoming rows before the
 * message classes are filled, adding slotid and an offset trunckid derived from each vctrunck
 * value. handleMessage converts the device reply into outputData and rebuilds vctrunck from the
 * returned ids. getFilterErrorCodeList extends the parent's list of error codes that is handed to
 * the converter.
 */
package com.huawei.nglct.nemgr.ip.ptn.imamgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.ip.ptn.atm.TEImamgrUtils;
import com.huawei.nglct.nemgr.ip.ptn.atm.TrunckInfo;

import java.util.ArrayList;

import org.slf4j.Logger;

/**
 * ima管理模块的bean,负责与webservice类层交互,处理报文层类的数据
 * 
 */
public class TEImaTrunckMgrBean extends TENEExplorerBean
{
    /**
     * 日志类
     */
    protected static Logger log = TELogFactory.getNormalLogger();
    
    /**
     * 对webservice传过来的参数进行修改方便填充报文层类 在具体设备的bean中来调用
     */
    protected void modifyInputParams()
    {
        // inputData is inherited state and must already hold the web service request; the rows are
        // changed in place, so the later message filling sees the added params.
        RowParams[] rows = inputData.getBussinessParams().getRowParams();
        
        // Rows are visited from last to first, and a row whose vctrunck param is missing or has a
        // null value ends the whole method, so rows at lower indexes are not visited.
        for (int i = rows.length - 1; i >= 0; i--)
        {
            Param trunckParam = rows[i].getParam("vctrunck");
            if (trunckParam == null)
            {
                return;
            }
            if (trunckParam.getValue() == null)
            {
                return;
            }
            // When TEImamgrUtils cannot resolve the name it yields null, and the row is left
            // without slotid and trunckid.
            TrunckInfo trunckinfo = TEImamgrUtils.getTrunckInfo(trunckParam.getValue());
            if (null != trunckinfo)
            {
                rows[i].addParam("slotid", String.valueOf(trunckinfo.slotid));
                // The trunk id is sent with 8192 added, so a parsed trunckid of 3 becomes the
                // string "8195".
                rows[i].addParam("trunckid", String.valueOf(trunckinfo.trunckid + 8192));
            }
        }
        
    }
    
    /**
     * 对于返回的报文首先进行转换，再转换中进行错误判断取出错误信息 填充报文
     * 
     * @param operationList
     *            返回的结果内容
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // outputData is replaced on every call, and filterErrorCodeList is passed to the converter
        // unchanged.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        
        RowParams[] rows = outputData.getBussinessParams().getRowParams();
        for (int i = rows.length - 1; i >= 0; i--)
        {
            // Only rows with no errors, or whose first error carries code "0", get their name
            // rebuilt; other rows keep whatever vctrunck the converter produced.
            if (rows[i].getRowErrorsCount() == 0 || rows[i].getRowErrors(0).getErrorMessage().getErrorcode().equals("0"))
            {
                Param slotidParam = rows[i].getParam("slotid");
                int slotid = 0;
                try
                {
                    // -1 marks an unparsable value, and Integer.parseInt also throws
                    // NumberFormatException for null, so a slot that really parses to -1 is
                    // skipped the same way.
                    slotid = Integer.parseInt((slotidParam.getValue()));
                }
                catch (NumberFormatException e)
                {
                    slotid = -1;
                }
                if (slotid != -1)
                {
                    Param trunckidParam = rows[i].getParam("trunckid");
                    int trunckid = 0;
                    try
                    {
                        trunckid = Integer.parseInt((trunckidParam.getValue()));
                    }
                    catch (NumberFormatException e)
                    {
                        trunckid = -1;
                    }
                    if (trunckid != -1)
                    {
                        // getTrunckName maps the device ids back to a display name; when it
                        // returns null, the converter's vctrunck value stays.
                        String boardInfo = TEImamgrUtils.getTrunckName(neid, slotid, trunckid);
                        if (boardInfo != null)
                        {
                            rows[i].getParam("vctrunck").setValue(boardInfo);
                        }
                    }
                }
            }
            
        }
    }
    
    /**
     * 转成用户的错误码
     */
    @Override
    public ArrayList<Integer> getFilterErrorCodeList()
    {
        // The three codes are appended to the list returned by the parent, so callers get the
        // inherited codes plus these.
        ArrayList<Integer> list = super.getFilterErrorCodeList();
        list.add(38662);
        list.add(40640);
        list.add(40625);
        return list;
    }
    
}
