/*
 * Turns a standard optical power query reply into attribute/value rows, and turns one edited row
 * back into a set-standard-power request. stdPowerToParams emits a value row, a time row and a
 * status row for input power, then the same for output power. The status rows are computed from
 * the first row of inputData. convertParamstoReq parses the port keys, resolves the port ID
 * through getPortID, and fills the power fields of a single AsnPowerPortIndex through
 * convertValue, using 0xFFFF for any attribute the row lacks. In both directions the text "/"
 * pairs with 0x7FFFFFFE and "-" with 0xFFFF.
 */
package com.huawei.nglct.nemgr.ngwdm.opticalpower_bd05;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDateTimeType;
import com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.opticalpower.AsnPowerPortIndex;
import com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.opticalpower.AsnSetStdPowReq;
import com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.opticalpower.AsnStdPowNew;

import java.math.BigInteger;
import java.util.Calendar;

import net.quarania.fstru.FStruct;

/**
 * <p>description:这个类根据 SetOpticalPower  接口的AsnStdPowNew消息转化成RowParams，<br>
 * 根据SetOpticalPower接口的参数组装成AsnSetStdPowReq请求消息发送给CP层
 * </p>
 */
public class TEInterSetOpticalPowerBean extends TEInterOpticalPowerBaseBean
{
    
    /**
     * Input and output power are each handled in one of three ways. A failed error code adds "/"
     * as both the value and the time. A reading other than 0xFFFF or 0x7FFFFFFE adds the formatted
     * value and the converted reply time. A reading equal to either of those adds neither row. The
     * status row added after each direction comes from dealPowStat fed by getParamValuebyName, so
     * it reads the first row of inputData, not the rows this method has just added.
     */
    @Override
    protected void stdPowerToParams(AsnStdPowNew stdPower, BussinessParams bussiness)
    {
        RowParams row = new RowParams();
        // "/" is the same text that convertValue and getParamValuebyName map back to 0x7FFFFFFE.
        if (!stdPower.stdInPowErrCode.isSuccess)
        {
            // 获取失败，返回/
            row = new RowParams();
            row.addParam(new Param("attribute", ATTR_INPOW_REVALUE));
            row.addParam(new Param("value", "/"));
            bussiness.addRowParams(row);
            
            //时间
            row = new RowParams();
            row.addParam(new Param("attribute", ATTR_INPOW_RETIME));
            row.addParam(new Param("value", "/"));
            bussiness.addRowParams(row);
        }
        else
        {
            // A successful reply holding 0xFFFF or 0x7FFFFFFE falls through here and adds no input
            // value or time row at all.
            if (stdPower.stdInPow != 0xFFFF && stdPower.stdInPow != 0x7FFFFFFE)
            {
                String value = getFactor(stdPower.stdInPow, 0.1F, 1);
                row = new RowParams();
                row.addParam(new Param("attribute", ATTR_INPOW_REVALUE));
                row.addParam(new Param("value", value));
                bussiness.addRowParams(row);
                
                //时间
                TimeZoneDateBean timeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
                Calendar cal = Calendar.getInstance();
                AsnDateTimeType dateTime = stdPower.stdInPowTime;
                // One is subtracted from the ASN month because Calendar months count from 0, so
                // month 3 becomes Calendar.MARCH.
                cal.set(dateTime.year, dateTime.month - 1, dateTime.day, dateTime.hour, dateTime.minute, dateTime.second);
                value = timeProccessor.utcCalendarToTime(cal);
                row = new RowParams();
                row.addParam(new Param("attribute", ATTR_INPOW_RETIME));
                row.addParam(new Param("value", value));
                bussiness.addRowParams(row);
            }
        }        
        //输入光功率状态
        bussiness.addRowParams(dealPowStat(ATTR_INPOW_STATE,
            getParamValuebyName(ATTR_INPOW),
            getParamValuebyName(ATTR_INPOW_REVALUE),
            getParamValuebyName(ATTR_INPOW_REF_LOWTHRESHOLD),
            getParamValuebyName(ATTR_INPOW_REF_HIGHTHRESHOLD)));
        
        // Output power follows the same three cases as input power, using the stdOutPow fields and
        // the output attribute names.
        if (!stdPower.stdOutPowErrCode.isSuccess)
        {
            // 获取失败，返回/
            row = new RowParams();
            row.addParam(new Param("attribute", ATTR_OUTPOW_REVALUE));
            row.addParam(new Param("value", "/"));
            bussiness.addRowParams(row);
            
            //时间
            row = new RowParams();
            row.addParam(new Param("attribute", ATTR_OUTPOW_RETIME));
            row.addParam(new Param("value", "/"));
            bussiness.addRowParams(row);
        }
        else
        {
            if (stdPower.stdOutPow != 0xFFFF && stdPower.stdOutPow != 0x7FFFFFFE)
            {
                String value = getFactor(stdPower.stdOutPow, 0.1F, 1);
                row = new RowParams();
                row.addParam(new Param("attribute", ATTR_OUTPOW_REVALUE));
                row.addParam(new Param("value", value));
                bussiness.addRowParams(row);
                
                //时间
                TimeZoneDateBean timeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
                Calendar cal = Calendar.getInstance();
                AsnDateTimeType dateTime = stdPower.stdOutPowTime;                
                cal.set(dateTime.year, dateTime.month - 1, dateTime.day, dateTime.hour, dateTime.minute, dateTime.second);
                value = timeProccessor.utcCalendarToTime(cal);
                row = new RowParams();
                row.addParam(new Param("attribute", ATTR_OUTPOW_RETIME));
                row.addParam(new Param("value", value));
                bussiness.addRowParams(row);
            }
        }        
        //输出光功率状态
        bussiness.addRowParams(dealPowStat(ATTR_OUTPOW_STATE,
            getParamValuebyName(ATTR_OUTPOW),
            getParamValuebyName(ATTR_OUTPOW_REVALUE),
            getParamValuebyName(ATTR_OUTPOW_REF_LOWTHRESHOLD),
            getParamValuebyName(ATTR_OUTPOW_REF_HIGHTHRESHOLD)));
    }
    
    /**
     * Builds one request for one port, with userID parsed from the user field, missionID 0 and
     * reqType 1. Each power field is set through convertValue when the row holds its attribute and
     * to 0xFFFF otherwise. For example, a row whose only power attribute is a modified
     * ATTR_INPOW_REVALUE of "-30" gives stdInPow -30 and 0xFFFF in every other power field.
     */
    @Override
    protected FStruct convertParamstoReq(RowParams rowParams)
    {
        // A missing key throws NullPointerException and non-numeric text throws
        // NumberFormatException before any request is built; neither is caught here.
        int neid = Integer.valueOf(rowParams.getParam("neid").getValue());
        int slotid = Integer.valueOf(rowParams.getParam("slotid").getValue());
        int portid = Integer.valueOf(rowParams.getParam("portid").getValue());
        int pathid = Integer.valueOf(rowParams.getParam("pathid").getValue());
        // 组装请求FStruct
        AsnSetStdPowReq req = new AsnSetStdPowReq();
        req.userID = BigInteger.valueOf(Long.parseLong(user));
        req.missionID = BigInteger.valueOf(0);
        req.reqType = BigInteger.valueOf(1);
        AsnPowerPortIndex portIndex = new AsnPowerPortIndex();
        portIndex.inPortInfo.neID = neid;
        portIndex.inPortInfo.slotID = slotid;
        // The raw portid is mapped to an abstract port ID, and the slot decides which mapping
        // applies.
        portIndex.inPortInfo.portID = getPortID(neid,slotid,portid);
        portIndex.inPortInfo.pathID = pathid;
        portIndex.fiberId = 0xFFFF;
        Param param = rowParams.getParam(ATTR_INPOW_REVALUE);
        if (param != null)
        {
            portIndex.stdInPow = convertValue(param);
        }
        else
        {
            portIndex.stdInPow = 0xFFFF;
        }
        
        // The plain input thresholds fill minInPow and maxInPow, while the REF input thresholds
        // below fill minWorkPow and maxWorkPow; keep these pairs apart when adding attributes.
        param = rowParams.getParam(ATTR_INPOW_LOWTHRESHOLD);
        if (param != null)
        {
            portIndex.minInPow = convertValue(param);
        }
        else
        {
            portIndex.minInPow = 0xFFFF;
        }
        
        param = rowParams.getParam(ATTR_INPOW_HIGHTHRESHOLD);
        if (param != null)
        {
            portIndex.maxInPow = convertValue(param);
        }
        else
        {
            portIndex.maxInPow = 0xFFFF;
        }
        
        param = rowParams.getParam(ATTR_INPOW_REF_LOWTHRESHOLD);
        if (param != null)
        {
            portIndex.minWorkPow = convertValue(param);
        }
        else
        {
            portIndex.minWorkPow = 0xFFFF;
        }
        
        param = rowParams.getParam(ATTR_INPOW_REF_HIGHTHRESHOLD);
        if (param != null)
        {
            portIndex.maxWorkPow = convertValue(param);
        }
        else
        {
            portIndex.maxWorkPow = 0xFFFF;
        }
        
        param = rowParams.getParam(ATTR_OUTPOW_REVALUE);
        if (param != null)
        {
            portIndex.stdOutPow = convertValue(param);
        }
        else
        {
            portIndex.stdOutPow = 0xFFFF;
        }
        
        param = rowParams.getParam(ATTR_OUTPOW_LOWTHRESHOLD);
        if (param != null)
        {
            portIndex.minOutPow = convertValue(param);
        }
        else
        {
            portIndex.minOutPow = 0xFFFF;
        }
        
        param = rowParams.getParam(ATTR_OUTPOW_HIGHTHRESHOLD);
        if (param != null)
        {
            portIndex.maxOutPow = convertValue(param);
        }
        else
        {
            portIndex.maxOutPow = 0xFFFF;
        }
        

        // The output REF thresholds fill maxRefOutPow and minRefOutPow, high before low. The order
        // has no effect because each field is set on its own.
        param = rowParams.getParam(ATTR_OUTPOW_REF_HIGHTHRESHOLD);
        if (param != null)
        {
            portIndex.maxRefOutPow = convertValue(param);
        }
        else
        {
            portIndex.maxRefOutPow = 0xFFFF;
        }
        
        param = rowParams.getParam(ATTR_OUTPOW_REF_LOWTHRESHOLD);
        if (param != null)
        {
            portIndex.minRefOutPow = convertValue(param);
        }
        else
        {
            portIndex.minRefOutPow = 0xFFFF;
        }
        
        param = rowParams.getParam(ATTR_INPOW_CFP_HIGHTHRESHOLD);
        if (param != null)
        {
            portIndex.maxCFPInPow = convertValue(param);
        }
        else
        {
            portIndex.maxCFPInPow = 0xFFFF;
        }

        param = rowParams.getParam(ATTR_INPOW_CFP_LOWTHRESHOLD);
        if (param != null)
        {
            portIndex.minCFPInPow = convertValue(param);
        }
        else
        {
            portIndex.minCFPInPow = 0xFFFF;
        }
        
        
        param = rowParams.getParam(ATTR_OUTPOW_CFP_LOWTHRESHOLD);
        if (param != null)
        {
            portIndex.minCFPOutPow = convertValue(param);
        }
        else
        {
            portIndex.minCFPOutPow = 0xFFFF;
        }
        
        
        param = rowParams.getParam(ATTR_OUTPOW_CFP_HIGHTHRESHOLD);
        if (param != null)
        {
            portIndex.maxCFPOutPow = convertValue(param);
        }
        else
        {
            portIndex.maxCFPOutPow = 0xFFFF;
        }
        req.portList.add(portIndex);
        return req;
    }
    
    /**
     * Starts from the abstract port ID for neid and portid. The board type and port domain are
     * looked up, and the ID is recomputed with that domain, only when TESpecialAttrMgr reports
     * ATTR_SDHPORT_SHOW_WDM support for this slot.
     */
    private int getPortID(int neid,int slotid,int portid){
    	int portID=TEQueryPortForDataMgr.getAbstractPortID(neid, portid);
    	boolean isSDKPortShowOnWDM = TESpecialAttrMgr.getInstance()
				.isCPSupport(neid, slotid, "TECMDCODE_GET_CPOBJINFO", "ATTR_SDHPORT_SHOW_WDM");
		if(isSDKPortShowOnWDM)
		{
			int boardType= TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
			int portDomainType= TEConfigurationDataMgr.getInstance().getPortDomain(neid,boardType, portid);
			portID=TEQueryPortForDataMgr.getAbstractPortID(neid, portid,portDomainType);
		}
		return portID;
    }
    
    /**
     * The checks run in order. "/" gives 0x7FFFFFFE even when the param is unmodified. Next, an
     * unmodified param or "-" gives 0xFFFF. Anything else is parsed, so a modified "25" gives 25
     * while an unmodified "25" gives 0xFFFF. Non-integer text such as "2.5", or a null value, is
     * logged and leaves the initial 0x7FFFFFFE.
     */
    private int convertValue(Param param)
    {
    	String value = param.getValue();
    	boolean isModify = param.getModifyFlag();
        int editValue = 0x7FFFFFFE;
        try
        {
            if (value.equals("/"))
            {
                editValue = 0x7FFFFFFE;
            }
            else if(!isModify || value.equals("-"))
            {
            	editValue = 0xFFFF;
            }
            else{
              editValue = Integer.valueOf(value);
            }
        }
        catch (Exception e)
        {
        	TELogFactory.getNormalLogger().error("convertValue fail!",e);
        }
        return editValue;
    }
    
    /**
     * Reads the first row of inputData and applies the same "/" and "-" mapping as convertValue,
     * but ignores the modify flag. A missing attribute or non-integer text throws inside the try,
     * is logged, and returns 0x7FFFFFFE.
     */
    private int getParamValuebyName(String name){
    	RowParams inputParams = inputData.getBussinessParams().getRowParams(0);
    	Param param = inputParams.getParam(name);
    	int value = 0x7FFFFFFE;
        try
        {
            if (param.getValue().equals("/"))
            {
                value = 0x7FFFFFFE;
            }
            else if(param.getValue().equals("-"))
            {
            		value = 0xFFFF;
            }
            else{
              value = Integer.valueOf(param.getValue());
            }
        }
        catch (Exception e)
        {
        	TELogFactory.getNormalLogger().error("convertValue fail!",e);
        }
        return value;
    }

}
