/*
 * Sends a DCN Ethernet-access set command to one network element and returns the converted result.
 * performBussinessProcess builds operationList, sends it, and maps a nonzero code to an error
 * message. It may then write the operation log, and afterwards rewrites port names in error
 * records for interface boards. getSinleDetailInfo loads the language resource into res and joins
 * getDetailStr output for rows from index 1 on. getDetailStr reads its labels from res, so it
 * needs getSinleDetailInfo to have run first on this instance.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.dcnmgr;

import com.huawei.nglct.bscfg.equipment.TEConfigUtil;
import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TENESetETHAccess_SDH extends TECommonWriteLogBean{
    
    /*类变量定义区*/
    /*
     *多语言资源，用于构造日志详细信息
     */
    private TEResourceUtil res = null;

    protected boolean isSingletonLog()
    {
        return true;
    }
    
    /**
     * 下发命令到网元，处理返回结果并按需记录操作日志；
     * 对接口板上的错误记录刷新端口名
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,String user,String ipAddress){
        try
        {
            //置对象初值
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            // A new Datainterface per call keeps error or row data from an earlier call out of
            // this result.
            outputData = new Datainterface();

            //构造网管到网元的消息
            operationList = this.getOperation(neid, subFunc, inputData,memeryData);

            //没有可下发的消息，返回错误信息
            if((null == operationList) || (0 == operationList.size()) )
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }


            //发消息到接口处理类，并返回错误码
            int result = sendMessage(neid);

            //发送成功，将网元信息转换为网管
            if(result == 0)
            {
                handleMessage(neid,operationList,subFunc);
            }
            else
            {
                //为错误码匹配错误详细信息
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }


            //依据“isLogFlag”参数判别是否需要记录日志
             Param isLogFlagParam = inputData.getBussinessParams().getRowParams(0).getParam("isLogFlag");
            if((null != isLogFlagParam) && (isLogFlagParam.getValue().equals("0")))
            {
                isLogFlag = false;
            }

            if( isLogFlag && isNeedOperationlog() )//是否需要写操作日志
            {

                writeLog(neid, subfunc, inputData, user,ipAddress ,outputData);
            }
        }
        catch(Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!",e);
            return null;
        }

        setNeIdParams();
        // Without business params there are no rows whose error records need port names.
        if (outputData.getBussinessParams()!=null) {//如果有正确数据，才有必要进行转换
            RowParams[] rowParas = outputData.getBussinessParams().getRowParams();//获取所有记录
            for (RowParams rowPara : rowParas) {//遍历所有记录
                RowErrors[] rowErrors = rowPara.getRowErrors();//获取记录内的所有RowErrors
                for (RowErrors rowError : rowErrors) {
                    // Slot and port default to -1 when their params are missing, and "port" is
                    // checked before "portid". Example: a record with portid "3" and no port gives
                    // portid 3; a non-numeric value throws, and that throw is not caught here.
                    Param slotParam = rowError.getParam("slotid");//先尝试获取名为slotid的参数
                    int slotid = -1;
                    if (slotParam!=null) {//若能获取到，则为其赋新值
                        slotid = Integer.parseInt(slotParam.getValue());
                    }
                    Param portParam = rowError.getParam("port");//获取名为port的参数
                    int portid = -1;
                    if (portParam!=null) {//若能获取到，则为其赋新值，port属于portid概念
                        portid = Integer.parseInt(portParam.getValue());
                    }
                    else {//若未获取到，则再次获取名为portid的参数
                        portParam = rowError.getParam("portid");
                        if (portParam!=null) {//若能获取到，则为其赋新值，port属于portid概念
                            portid = Integer.parseInt(portParam.getValue());
                        }
                    }

                    // 接口板需刷新端口名和完整端口名
                    TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid,slotid);
                    int boardType = board.getBoardType();//获取槽号对应的boardtype
                    if (TEConfigurationDataMgr.getInstance().isIFboard(boardType)) {//确认一下是否为接口板类型
                        String portname = TEConfigUtil.getIFPortName(neid,slotid,portid);
                        rowError.getParam("portname").setValue(portname);
                        // Built as slot, board type name and port name joined by hyphens. Example:
                        // slot 5, type name T and port name P give "5-T-P".
                        rowError.getParam("fullportname").setValue(
                                slotid+"-"+board.getBoardTypeName()+"-"+portname
                        );
                    }
                }
            }
        }

        return outputData;
    }



    /**
     * 从第二条记录起逐条构造日志详细信息，以换行符分隔
     * @param rParamsArr
     * @return String
     */
    public String getSinleDetailInfo(RowParams[] rParamsArr)
    {
        // The path is "necommon", separator, RESOURCE_PROFILE_PATH, "necommunication", separator,
        // then "dcnmgr_" plus the current language and ".ini", so the labels follow the language
        // active at call time.
        StringBuffer filePath = new StringBuffer();
        filePath.append("necommon").append(File.separator);
        filePath.append(TEPathManager.RESOURCE_PROFILE_PATH);
        filePath.append("necommunication").append(File.separator);
        filePath.append("dcnmgr_");
        filePath.append(TESysManagerBean.getInstance().getlanguage());
        filePath.append(".ini");

        res = TEGetFilePath.getResource(neid, filePath);

        StringBuffer strBuf = new StringBuffer();
        // Row 0 is skipped, so an array of zero or one rows yields "". The separator goes only
        // between entries: three rows give two details joined by one line separator.
        for(int i = 1; i < rParamsArr.length; i++)
        {
            strBuf.append(getDetailStr(rParamsArr[i]));
            if(i != rParamsArr.length - 1)//非最后一条加入换行符
            {
                strBuf.append(System.getProperty("line.separator"));
            }
        }
        return strBuf.toString();
    }
    /**
     *将RowParams转换为获取指定参数名参数值构造DCN端口对象,重写此方法以自定义日志记录数据
     * @param rowparams
     * @return String
     */
    @Override
    public String getDetailStr(RowParams  rowparams)
    {
        //构造DCN端口对象
        TEDCNPort dcnport = new TEDCNPort();
        String portname = null;
        try
        {
            // Missing params come back as -1, which the output below treats as "not set".
            // Non-numeric text throws and falls back to the base-class string.
            dcnport.soltid = (int)getParamValue(rowparams, "slotid");
            dcnport.portid = (int)getParamValue(rowparams, "portid");
            dcnport.channel = (int)getParamValue(rowparams, "channel");
            dcnport.subboardid = (int)getParamValue(rowparams, "subboardid");
            dcnport.accesssta = (int)getParamValue(rowparams, "accesssta");

            dcnport.opqlsaenable = (int)getParamValue(rowparams, "opqlsaenable");
            dcnport.ospfenable = (int)getParamValue(rowparams, "ospfenable");
            dcnport.atnifstatus = (int)getParamValue(rowparams, "atnifstatus");

            // A non-blank pName is used as given. A missing or blank one is derived from the port
            // fields through getportname for this NE.
            if(rowparams.getParam("pName") != null)
            {
                portname = rowparams.getParam("pName").getValue();
                if(portname != null && portname.trim().length() > 0)
                {
                    dcnport.pName = portname;
                }
                else
                {
                    dcnport.pName = dcnport.getportname(neid);
                }
            }
            else
            {
                dcnport.pName = dcnport.getportname(neid);
            }
        }
        catch(Exception e)
        {
            //如果不足以构造出DCN端口则直接使用原始的RowParams构造字符串
            return super.getDetailStr(rowparams);
        }

        //根据DCN端口类中的信息，构建输出字符串
        StringBuffer strBuf = new StringBuffer();

        // Each field that is set adds "label:value,". The value label comes from the field name
        // plus its number; for example, accesssta 1 looks up key "accesssta1".
        if(dcnport.pName != null)
        {
            strBuf.append(res.getString("portname")).append(':');
            strBuf.append(dcnport.pName).append(',');
        }
        if(dcnport.accesssta != -1)
        {
            strBuf.append(res.getString("dcnaccesssta")).append(':');
            strBuf.append(res.getString("accesssta" + dcnport.accesssta)).append(',');
        }
        if(dcnport.ospfenable != -1)
        {
            strBuf.append(res.getString("ospfenable")).append(':');
            strBuf.append(res.getString("ospfenable" + dcnport.ospfenable)).append(',');
        }
        if(dcnport.opqlsaenable != -1)
        {
            strBuf.append(res.getString("opqlsaenable")).append(':');
            strBuf.append(res.getString("opqlsaenable" + dcnport.opqlsaenable)).append(',');
        }
        if(dcnport.atnifstatus != -1)
        {
            strBuf.append(res.getString("atnifstatus")).append(':');
            strBuf.append(res.getString("atnifstatus" + dcnport.atnifstatus)).append(',');
        }

        String result = strBuf.toString();
        // Strips the comma left by the last field. If no field was set the result is "".
        if(result.endsWith(","))
        {
            result = result.substring(0, result.length()-1);
        }
        return result;
    }

    /**
     * 获取指定名的参数值，并转换为long型返回
     * @param row 获取来源
     * @param paramItem 参数名
     * @return long 不存在名为paramItem的参数时返回-1
     * @throws Exception 参数值无法转换为数字时抛异常
     */
    private long getParamValue(RowParams  row, String paramItem) throws Exception
    {
        // A param whose value is "-1" gives the same result as a missing one.
        Param param = row.getParam(paramItem);
        if(param == null) return -1;
        return Long.parseLong(param.getValue());
    }
}
