/*
 * Reads an NE's alarm settings in one batch and shapes them for display and logging.
 * performBussinessProcess builds the command list with queryNeAlarmProperty, sends it with a
 * 10-second timeout and lets handleMessage convert the reply into outputData. It then adds alarm
 * indicator states through processALMInditor and addALMInditorParam, unless the NE is marked as
 * not supporting them, and writes the operation log. Each of these steps reads or replaces the
 * inherited outputData, so they depend on this order. getSinleDetailInfo turns the first row of
 * outputData into a comma-separated summary.
 */
package com.huawei.nglct.nemgr.necommon.fault;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;

import org.slf4j.Logger;

public class TEQueryNeAlarmProperty extends TECommonWriteLogBean
{
    /**
     * 超时时间：10s
     */
    private static final int TIME_OUT = 10;
    /** Logger */
    private static Logger log = TELogFactory.getNormalLogger();

    /**
     * 资源工具包
     */
    private TEResourceUtil res = null;
    /**
     * Error code for an NE that is not logged in; it is compared as a string against row errors
     * and parsed back to an int when reported.
     */
    private static final String NE_NOT_LOGIN = "37926";
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData, String user,
        String ipAddress)
    {
        try
        {
            // Stores the call's inputs in inherited fields and starts from an empty outputData, so
            // no output from an earlier call carries over.
            this.neid = neid;
            this.subfunc = subFunc;
            
            this.inputData = inputData ;
    
            outputData = new Datainterface();
            // 组装RCP
            operationList = queryNeAlarmProperty(neid);
            
            // 发送RCP， 并处理结果
            int result = TENECommMgr.getInstance().sendCommand(neid,
                operationList, TIME_OUT).retCode;
            // Return code 0 means the batch was answered, and its reply is converted; any other
            // code becomes the output error, with no rows added.
            if (result == 0)
            {
                handleMessage(neid, operationList, subFunc);
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                    result));
            }

            //查询告警指示灯
            if(!TESpecialAttrMgr.getInstance().isNENotSupport(
                neid,
                "TE_FUNC_ALMRECORD_MODE",
                "ALM_ATTR_NOTSUPPORT_INDITOR"))
            {
                // The indicator query runs whatever the main result was; its values are attached
                // only when outputData already holds rows.
                processALMInditor();
            }
            //写操作日志
            if(isNeedOperationlog())
            {
                writeLog(neid, subFunc, inputData, user, ipAddress, outputData);    
            }
        }
        catch (Exception e)
        {
            // Any exception becomes generic error 2 and returns at once, skipping the
            // not-logged-in check below.
            log.error("query ne alarm property fail!",e);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            return outputData;
        }
        
        //RCP查询的网元未登录，错误特殊处理
        if (!outputData.getErrorMessage().getErrorcode().equals("0"))
        {
            // When the batch failed, the first row error of the last row is checked; if it is
            // 37926, the partial rows are thrown away and a fresh output carrying only that error
            // is returned. Null params or zero rows return the output as it is.
            BussinessParams bussinessParams = outputData.getBussinessParams();
            if (bussinessParams == null)
            {
                return outputData;
            }
            if (bussinessParams.getRowParamsCount() == 0)
            {
                return outputData;
            }
                RowParams rowparams = bussinessParams.getRowParams(bussinessParams.getRowParamsCount() - 1);
                RowErrors rowErrors = rowparams.getRowErrors(0);
                if (rowErrors.getErrorMessage().getErrorcode().equals(NE_NOT_LOGIN))
                {
                    outputData = new Datainterface();
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt(NE_NOT_LOGIN)));
                }
        }
        
        return outputData;
    }

    /**
     * 查询NE的告警属性
     * 
     * @param neID
     *            网元ID
     * @return RCP
     */
    public ArrayList<Operation> queryNeAlarmProperty(int neID)
    {
        // Builds the batch in a fixed order. The inverse-mode, alarm-inhibit and fade-margin
        // commands are optional and are skipped when the NE has no such operation. Record mode,
        // continuous detection and both delay-time commands are required, and if any one is
        // missing the whole method returns null.
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        Operation oper = TECreateObjectFactory.getOperation(neID,
            "NSCMD_ALM_GET_INVERSE_MODE");
        
        if(null != oper)
        {
            operationList.add(oper); 
        }
        
        // 告警记录模式
        oper = TECreateObjectFactory.getOperation(neID, "NSCMD_ALM_GET_REC_MODE");
        if (null == oper)
        {
            log.info("The operation NSCMD_ALM_GET_REC_MODE is not found!");
            return null;
        }
        oper.getInput().getPart("recType").setValue("1");
        operationList.add(oper);
        
        // 告警连续检测
        oper = TECreateObjectFactory.getOperation(neID,
            "NSCMD_ALM_GET_CONTINUOUS_DETECT");
        if (null == oper)
        {
            log.info("The operation NSCMD_ALM_GET_CONTINUOUS_DETECT is not found!");
            return null;
        }
        operationList.add(oper);
        
        // 告警启动延迟时间
        oper = TECreateObjectFactory.getOperation(neID, "NSCMD_ALM_GET_DELAY_TIME");
        if (null == oper)
        {
            log.info("The operation NSCMD_ALM_GET_DELAY_TIME is not found!");
            return null;
        }
        // The same delay-time command is used twice: delayFlag 0 with its output part renamed to
        // startDelayTM, and delayFlag 1 renamed to endDelayTM, so the two answers carry different
        // names.
        oper.getInput().getPart("delayFlag").setValue("0");
        oper.getOutput(0).getPart("delayTime").setName("startDelayTM");
        operationList.add(oper);
        
        // 告警结束延迟时间
        oper = TECreateObjectFactory.getOperation(neID, "NSCMD_ALM_GET_DELAY_TIME");
        if (null == oper)
        {
            log.info("The operation NSCMD_ALM_GET_DELAY_TIME is not found!");
            return null;
        }
        oper.getInput().getPart("delayFlag").setValue("1");
        oper.getOutput(0).getPart("delayTime").setName("endDelayTM");
        operationList.add(oper);
        
        //告警数量抑制
        oper = TECreateObjectFactory.getOperation(neID, "NSCMD_ALM_GET_INHISTA");
        if(null != oper)
        {
            operationList.add(oper);
        }
        
        // 衰落余量告警门限
        boolean isNotSupportFademarginAlmTh = TESpecialAttrMgr.getInstance().isNESupport(
            neid, "TE_FUNC_RTN_CFG_FADEMARGIN", "ATTR_NOT_SUPPORT_FADEMARGIN_ALM_TH");
        // The fade-margin threshold command is added only when isNESupport returns false for this
        // attribute pair.
        if (!isNotSupportFademarginAlmTh)
        {
            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_FADEMARGIN_ALM_TH");
            if(null != oper)
            {
                operationList.add(oper);
            }
        }

        return operationList;
    }

    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList,
        SubFunc subfunc)
    {   
        //转换时忽略的错误码
        ArrayList<Integer> filterError  = new ArrayList<Integer>();
        filterError.add(Integer.valueOf(37898));
        filterError.add(Integer.valueOf(38666));
        filterError.add(Integer.valueOf(38823));
        // Conversion replaces outputData; a null result, or one without business params, ends the
        // method here.
        outputData = TEDataConverter.convertToDatainterface(
            neid, subfunc, operationList, filterError);
        
        if ( null == outputData || null == outputData.getBussinessParams())
        {
            return;
    	}
        
        if (outputData.getBussinessParams().getRowParamsCount() == 0)
        {
            return;
        }

        RowParams rowparams = null;
        Param param = null;
        String neName = null;
        // Each non-empty row gets the NE's name in neName and, when present, fadeAlmTH scaled;
        // rows with no params are skipped.
        for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--)
        {
            rowparams = outputData.getBussinessParams().getRowParams(i);
            
            if (rowparams.getParam().length == 0)
            {
                continue;
            }
            
            neName = TENEListMgr.getInstance().getNE(neid).getNEName();
            
            // 网元名称
            param = Datainterface.getParam(rowparams.getParam(), "neName");
            param.setValue(neName);
            
            // 衰落余量告警门限，按0.1换算
            param = Datainterface.getParam(rowparams.getParam(), "fadeAlmTH");
            if (param != null && param.getValue() != null && !param.getValue().isEmpty())
            {
                // The raw value is in tenths, so -125 becomes -12.5F and is written back as -12.5.
                // A non-integer value makes parseInt throw.
                param.setValue(String.valueOf(
                    Integer.parseInt(param.getValue()) / 10.0F));
            }
        }
    }

    protected boolean isSingletonLog()
    {
        return true;
    }
    
    public String getSinleDetailInfo(RowParams [] rParams)
    {
        StringBuffer filePath = new StringBuffer(36);
        filePath.append("necommon").append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("fault")
                .append(File.separator)
                .append("stringsource_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");    

        //加载国际化资源文件
        res = TEGetFilePath.getResource(neid,filePath);
        
        // Reads only row 0 of outputData; rParams is not used. recMode, inverseMode, delay,
        // startDelayTM and endDelayTM must be present, since their values are read without a null
        // check. correlative, fadeAlmTH and the two indicator params are added to the text only
        // when present.
        RowParams[] rParamsArr = outputData.getBussinessParams().getRowParams();
        RowParams rowparams = rParamsArr[0];
        Param param = Datainterface.getParam(rowparams.getParam(),"recMode");
        String recMode = param.getValue();
        param = Datainterface.getParam(rowparams.getParam(), "inverseMode");
        String inverseMode = param.getValue();
        param = Datainterface.getParam(rowparams.getParam(), "delay");
        String delay = param.getValue();
        
        param = Datainterface.getParam(rowparams.getParam(), "startDelayTM");
        String startDelayTM = param.getValue();
        param = Datainterface.getParam(rowparams.getParam(), "endDelayTM");
        String endDelayTM = param.getValue();
        
        StringBuffer strBuf = new StringBuffer(25);
        // Each setting is a label followed by the text under a key built from the raw value; for
        // example, recMode 2 looks up recmode2.
        strBuf.append(res.getString("ne_alarm_rec_mode")).append(
            res.getString("recmode" + recMode)).append(',');
        
        strBuf.append(res.getString("ne_alarm_inverse_mode")).append(
            res.getString(res.getString("inverse_mode" + inverseMode))).append(',');
        
        //查询反转模式时带相关性
        param = Datainterface.getParam(rowparams.getParam(), "correlative");
        if (param != null && param.getValue() != null)
        {
            // A correlative param with an empty value is shown as -.
            String value = "-";
            if(!param.getValue().equals(""))
            {
                value =  res.getString("correlative" + param.getValue());
            }
            strBuf.append(res.getString("ne_alarm_correlative")).append(value).append(',');
        }
        
        // Delay 0 shows only the delay label and its text. Delay 1 also shows the start and end
        // times in seconds, so start 5 and end 10 give ...5s, ...10s,. Any other value leaves the
        // delay out.
        if ("0".equals(delay))
        {
            strBuf.append(res.getString("ne_alarm_delay"))
                  .append(res.getString("delay" + delay))
                  .append(",");
        }
        else if ("1".equals(delay))
        {
            strBuf.append(res.getString("ne_alarm_delay"))
                .append(res.getString("delay" + delay))
                .append(res.getString("startDelayTM"))
                .append(startDelayTM)
                .append("s, ")
                .append(res.getString("endDelayTM"))
                .append(endDelayTM)
                .append('s')
                .append(",");
        }
       
        // fadeAlmTH is appended without a trailing comma; the indicator parts that follow start
        // with their own comma and space.
        param = Datainterface.getParam(rowparams.getParam(), "fadeAlmTH");
        if ( param != null && param.getValue() != null)
        {
            strBuf.append(res.getString("fadeAlmTH")).append(param.getValue());
        }
        
        // These two params are the ones addALMInditorParam adds to each row.
        param = Datainterface.getParam(rowparams.getParam(), "soundIndicator");
        if(param != null)
        {
            String soundIndicator = param.getValue();
            strBuf.append(", ").append(res.getString("soundIndicator")).append(
                res.getString("soundIndicator_" + soundIndicator));
        }
        
        param = Datainterface.getParam(rowparams.getParam(), "visibleIndicator");
        
        if (param != null)
        {
            String soundIndicator = param.getValue();
            strBuf.append(", ").append(res.getString("visibleIndicator")).append(
                res.getString("visibleIndicator_" + soundIndicator));
        }
        return strBuf.toString();
    }

    /**
     * 查询告警指示灯状态并追加到输出数据
     */
    private void processALMInditor()
    {
        // Sends a separate NSCMD_ALM_GET_INDI command with indicatorflag 0 and the same timeout. A
        // missing operation or a non-zero return code leaves outputData unchanged. Otherwise, each
        // output whose first fault code is 0 passes its flag and state to addALMInditorParam.
        int outputs = 0;
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        Operation oper = TECreateObjectFactory.getOperation(neid,"NSCMD_ALM_GET_INDI");
        if (null == oper)
        {
            return;
        }
        Input input = oper.getInput();
        Part part = input.getPart("indicatorflag");
        part.setValue(String.valueOf(0));
        operationList.add(oper);
        int result = TENECommMgr.getInstance().sendCommand(neid,
            operationList, TIME_OUT).retCode;
        if (result == 0)
        {
        	String  indicatorFlag = "";
        	String  indicatorState = "";
        	outputs = oper.getOutputCount();
        	for (int j = 0 ; j < outputs ; j++)
        	{
        		// Outputs with a non-zero fault code are skipped, so a partly failed reply still
        		// adds the indicators that were read.
        		if (oper.getOutput(j).getFault(0).getCode().equals(String.valueOf(0)))
        		{
        			indicatorFlag = oper.getOutput(j).getPartValue("indicatorflag");
        			indicatorState = oper.getOutput(j).getPartValue("indicatorstate");
        			addALMInditorParam( indicatorFlag, indicatorState );
        		}
        	}
            
        }
    }
    /**
     * Appends one param to every row: soundIndicator when indicatorFlag is 1 and visibleIndicator
     * for any other flag, both holding indicatorState. It runs once per good output, so a reply
     * with flags 1 and 2 adds both params to each row. When there are no business params or no
     * rows, nothing is added.
     */
    private void addALMInditorParam( String indicatorFlag, String indicatorState )
    {
    	if ( null == outputData || null == outputData.getBussinessParams())
        {
            return;
    	}
        
        if (outputData.getBussinessParams().getRowParamsCount() == 0)
        {
            return;
        }

        RowParams rowparams = null;
        Param param = null;
       
        for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--)
        {
            rowparams = outputData.getBussinessParams().getRowParams(i);
            
            // 标志为1时为声音指示，否则为可视指示
            if ("1".equals(indicatorFlag))
            { 
                param = new Param("soundIndicator",indicatorState);
            }
            else
            {
                param = new Param("visibleIndicator",indicatorState);
            }
            rowparams.addParam(param);
        }
    }
}
