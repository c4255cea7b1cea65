/*
 * Turns the raw query responses for WDM boards and ports into display rows, sorted by port and
 * then path. handleMessage first cleans the operation list. It drops invalid-port replies and
 * fills empty output parts of board-not-in-position replies. It then tags work-band and port-name
 * outputs with path 1 and converts everything into the inherited outputData through the shared
 * convertor. Rows are then walked from last to first, dropping empty or port-0 rows and rewriting
 * raw values into display form, and finally sorted with sortByPort. getFilterErrorCodeList
 * supplies the error codes to filter, and the remaining overrides answer fixed questions about
 * operation-object expansion and logging.
 */
package com.huawei.nglct.nemgr.marine.wdminterface;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgQueryBean;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.math.BigInteger;
import java.util.ArrayList;

public class TEQueryWDMInterBean extends TEGenCfgQueryBean
{

    /**
     * Reply error codes compared as strings against fault codes; six of them are returned by
     * getFilterErrorCodeList as Integers.
     */
    private static final String CFGGETISNULL = "38662"; //查询配置信息返回为空
    private static final String NOTSUPPORT = "38737";   //不支持本命令
    private static final String SERVICEOVER = "39555";   //未配置上下波功能
    private static final String PORT_INVALIDE = "38671"; //端口不存在
    
    private static final String BOARDNOTSUPPORT = "38751";  //当前单板类型不支持
    private static final String PARAMERROR = "38752";  //参数有误

    /**
     * 槽位无单板错误
     */
    private static final String BOARD_NOT_IN_POSITION = "38669";

    
    /**
     * Service-type codes omitted from the list for board types 924, 925 and 926 when the row's
     * path is not 1.
     */
    private static final String STM16 = "771";
    private static final String OC48 = "1027";
    private static final String FC200 = "1283";
    private static final String FICON = "1538";
    private static final String HDTV = "1793";
    /**
     * Raw value, compared as a string, that goal power and the power-lock attributes display as
     * "/".
     */
    private static final String INVAILIDVALUE = "2147483647";
    /**
     * Raw wavelength-type value that is displayed as "/".
     */
    private static final String INVAILIDVALUE2 = "255";

    public void handleMessage(int neid, SubFunc subfunc,
            ArrayList operationList, ArrayList filterErrorCodeList) 
    {

        // Must run before the loop so removed replies get no path part and backfilled parts are
        // already in place.
        handleOperation(operationList); 
        
        Operation operation = null;
        Part part = null;
        
        int m = operationList.size();
        for(int k = 0; k < m; k++)
        {

            operation = (Operation)operationList.get(k);
            if( operation.getName().equals("NSCMD_CFG_GET_WORKBAND_LOG") ||  operation.getName().equals("NSCMD_CFG_GET_WORKBAND"))
            {
                Output output = operation.getOutput(0);
                // A path part "1" is added only when the first fault of the first output has code
                // "0".
                if(output.getFault(0).getCode().equals("0"))
                {
                    part = new Part();
                    part.setName("path");
                    part.setValue("1");
                    output.addPart(part);
                }
                
            }
            if(operation.getName().equals("NSCMD_CFG_GET_PORT_NAME"))
            {
                int len = operation.getOutputCount();
                // Every output of a port-name reply gets path "1", regardless of its fault code.
                for(int i = 0; i < len; i++)
                {
                    part = new Part();
                    part.setName("path");
                    part.setValue("1");
                    operation.getOutput(i).addPart(part);
                }
            }
        }
        outputData = TEGenCfgDataConvertor.convertToDatainterface(neid,subfunc,operationList,filterErrorCodeList);

        // With a null conversion result an empty row set plus the error message for code 0 is
        // returned, so the row loop below does nothing.
        if(null == outputData)
        {
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,0));
        }

        RowParams rowParams = null;
        String portName = null;
        String port=null;
        String mdBandLog=null;
        String losth=null;
        String goalPower = null;
        String ratedPower = null;
        String mainBack =null;
        
        ArrayList serviceType = null;
        StringBuffer serTypeStr = null;
        String slotid = null;
        String path = null;
        
        String lockValue=null;
        
        // 通光功率锁定相关属性处理
        String[] pumpLockAttr = {"W32PORT_ATTR_LOCKPOWER", "W32PORT_ATTR_LOCKPOWERRANGE_MIN", "W32PORT_ATTR_LOCKPOWERRANGE_MAX"};
        
        // Rows are visited from last to first so removeRowParams(i) does not shift rows that are
        // still to be visited.
        for(int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--)
        {
            rowParams = outputData.getBussinessParams().getRowParams(i);
            
            // A row with neither parameters nor row errors is dropped, as is any row whose port is
            // "0".
            if((rowParams.getParamCount() == 0) && (rowParams.getRowErrorsCount() == 0))
            {
                outputData.getBussinessParams().removeRowParams(i);
                continue;
            }           
            
            Param portParam = rowParams.getParam("port");
            if((portParam != null) && ("0".equals(portParam.getValue()))) 
            {
                outputData.getBussinessParams().removeRowParams(i);
                continue;
            }           

            if(null != rowParams.getParam("W32PORT_ATTR_NAME"))
            {
                portName = rowParams.getParam("W32PORT_ATTR_NAME").getValue();
                
                portName=IOStreamConvertor.replaceSpecialStr(portName);
                
                // An empty name after special characters are replaced is looked up from the
                // configuration by slot, board type and port, keeping the text between the first
                // '(' and the last character, e.g. "1(RM1)" becomes "RM1".
                if("".equals(portName))
                {
                    port=rowParams.getParam("port").getValue();
                    slotid = rowParams.getParam("slotid").getValue();
        
                    int  boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid,Integer.parseInt(slotid));
                    portName= TEConfigurationDataMgr.getInstance().getPortName(neid, Integer.parseInt(slotid),boardtype, Integer.parseInt(port));
                    
                    if(null != portName && !portName.equals(""))
                    {
                        portName=portName.substring(portName.indexOf('(')+1,portName.length()-1);
                    }
                    
                    rowParams.getParam("W32PORT_ATTR_NAME").setValue(portName);
                }
                else
                {
                    rowParams.getParam("W32PORT_ATTR_NAME").setValue(portName);
                    // A non-empty name also rewrites "portname" as port plus the name in
                    // parentheses, e.g. port "2" with name "OUT" gives "2(OUT)"; the row must then
                    // carry both "port" and "portname".
                    rowParams.getParam("portname").setValue(rowParams.getParam("port").getValue()+"("+portName+")");
                }
            }
            if(null != rowParams.getParam("W32BRD_ATTR_MDBANDLOG"))
            {
                mdBandLog=rowParams.getParam("W32BRD_ATTR_MDBANDLOG").getValue();
                // "-1" means no band log and is shown as "/".
                if("-1".equals(mdBandLog))
                {
                    rowParams.getParam("W32BRD_ATTR_MDBANDLOG").setValue("/");
                }
                else
                {
                    // The band log is read as one byte per wavelength, for at most
                    // W32BRD_ATTR_WAVELENNUM bytes.
                    String waveNum=rowParams.getParam("W32BRD_ATTR_WAVELENNUM").getValue();
                    int waveNumint=Integer.parseInt(waveNum);

                    // Each byte of the string, in the platform default charset, is written as a
                    // decimal number; a byte equal to 63 leaves its slot empty but keeps the
                    // comma, e.g. waveNum 3 and bytes {1,63,5} give "1,,5".
                    byte[] mdBandLogByte=mdBandLog.getBytes();
        
                    StringBuffer temp=new StringBuffer("");
                    int size = Math.min(waveNumint, mdBandLogByte.length);
                    for(int j=0;j<size;j++)
                    {
                        if(mdBandLogByte[j] != 63)
                        {
                            temp.append("");
                            temp.append(mdBandLogByte[j]);
                        }
                        if(j != size-1)
                        {
                            temp.append(",");
                        }
                    }

                    rowParams.getParam("W32BRD_ATTR_MDBANDLOG").setValue(temp.toString());
                }
            }
            if(null != rowParams.getParam("W32BRD_ATTR_MDBAND"))
            {
                mdBandLog=rowParams.getParam("W32BRD_ATTR_MDBAND").getValue();
                if("-1".equals(mdBandLog))
                {
                    rowParams.getParam("W32BRD_ATTR_MDBAND").setValue("/");
                }
                else
                {
                    // A value already "/" is left as is; otherwise, unlike the band log above, the
                    // loop runs the full wavelength count, so the string must have at least that
                    // many bytes.
                    if(!"/".equals(mdBandLog))
                    {
                        String waveNum=rowParams.getParam("W32BRD_ATTR_WAVELENNUM").getValue();
                        int waveNumint=Integer.parseInt(waveNum);
                        byte[] mdBandLogByte=mdBandLog.getBytes();
            
                        StringBuffer temp=new StringBuffer();
                        int size = waveNumint;
                        for(int j=0;j<size;j++)
                        {
                            if(mdBandLogByte[j] != 63)
                            {
                                temp.append(mdBandLogByte[j]);
                            }
                            if(j != waveNumint-1)
                            {
                                temp.append(",");
                            }
                        }
            
                        rowParams.getParam("W32BRD_ATTR_MDBAND").setValue(temp.toString());
                    }
                }
                
            }
            if(null != rowParams.getParam("W32PORT_ATTR_MUTLOSSIN"))
            {
                losth=rowParams.getParam("W32PORT_ATTR_MUTLOSSIN").getValue();
                if(!"/".equals(losth))
                {
                    // BigInteger.intValue keeps only the low 32 bits, so a reply like "4294967295"
                    // is shown as "-1"; a non-numeric value throws NumberFormatException.
                    BigInteger bb = new BigInteger(losth);
                    int losthInt = bb.intValue();
                    rowParams.getParam("W32PORT_ATTR_MUTLOSSIN").setValue(""+losthInt);
                }
                
            }
            if(null != rowParams.getParam("W32PORT_ATTR_RATEDPOWER"))
            {
                ratedPower=rowParams.getParam("W32PORT_ATTR_RATEDPOWER").getValue();
                if(!"/".equals(ratedPower))
                {
                    BigInteger bb = new BigInteger(ratedPower);
                    int ratedPowerInt = bb.intValue();
                    rowParams.getParam("W32PORT_ATTR_RATEDPOWER").setValue(""+ratedPowerInt);
                }
                
            }
            
            if(null != rowParams.getParam("W32PORT_ATTR_GOALPOWER"))
            {
                goalPower=rowParams.getParam("W32PORT_ATTR_GOALPOWER").getValue();
                
                // The invalid marker becomes "/"; any other value except "/" is narrowed to an int
                // like the values above.
                if(INVAILIDVALUE.equals(goalPower))
                {
                    rowParams.getParam("W32PORT_ATTR_GOALPOWER").setValue("/");
                }
                else if(!"/".equals(goalPower))
                {
                    BigInteger bb = new BigInteger(goalPower);
                    int goalPowerInt = bb.intValue();
                    rowParams.getParam("W32PORT_ATTR_GOALPOWER").setValue(""+goalPowerInt);
                }
            }
            // 通光功率锁定相关属性处理
            for(int len=0; len<pumpLockAttr.length; len++)
            {
                // Each power-lock value is stored in tenths, e.g. "125" is shown as "12.5"; the
                // invalid marker becomes "/".
                if(null != rowParams.getParam(pumpLockAttr[len]))
                {
                    lockValue = rowParams.getParam(pumpLockAttr[len]).getValue();
                    if(INVAILIDVALUE.equals(lockValue))
                    {
                        rowParams.getParam(pumpLockAttr[len]).setValue("/");
                    }
                    else if(!"/".equals(lockValue))
                    {
                        rowParams.getParam(pumpLockAttr[len]).setValue(""+Integer.parseInt(lockValue)/10.0f);
                    }
                }
            }

            if(null != rowParams.getParam("W32PORT_ATTR_MAINBACKINIT"))
            {
                mainBack=rowParams.getParam("W32PORT_ATTR_MAINBACKINIT").getValue();
                if(!"/".equals(mainBack))
                {
                    // Same 32-bit narrowing as the other power values.
                    BigInteger bb = new BigInteger(mainBack);
                    int mainBackInt = bb.intValue();
                    rowParams.getParam("W32PORT_ATTR_MAINBACKINIT").setValue(""+mainBackInt);
                }
                
            }
    
            if((null != rowParams.getParam("W32PORT_ATTR_WAVELENTYPE")) && (INVAILIDVALUE2.equals(rowParams.getParam("W32PORT_ATTR_WAVELENTYPE").getValue())))
            {
                rowParams.getParam("W32PORT_ATTR_WAVELENTYPE").setValue("/");
            }
            
            // The supported service types come from configuration for the row's board type and
            // port; the row must carry "port", "slotid" and "path".
            if (null != rowParams.getParam("W32PORT_ATTR_ST_SERVICETYPE")) {
                port = rowParams.getParam("port").getValue();
                slotid = rowParams.getParam("slotid").getValue();
                path = rowParams.getParam("path").getValue();

                int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid,
                        Integer.parseInt(slotid));
                serviceType = TEConfigurationDataMgr.getInstance().getSupportXCLevelList(
                        neid, boardtype, Integer.parseInt(port), -1, -1, -1);
                serTypeStr = new StringBuffer();
                if (null != serviceType) {
                    int len = serviceType.size();
                    for (int j = 0; j < len; j++) {
                        // For the three listed board types on a path other than 1, the five
                        // excluded codes are left out, e.g. list [771, 5] on path 2 of board 924
                        // gives "5".
                        if(boardtype == 924 || boardtype == 925 || boardtype == 926) {
                            if (Integer.parseInt(path) != 1) {
                                String serType = serviceType.get(j).toString();
                                if (serType.equals(STM16) || serType.equals(OC48) || serType.equals(FC200) || serType.equals(FICON) || serType.equals(HDTV)) {
                                    continue;
                                }
                            }
                        }
                        serTypeStr.append(serviceType.get(j).toString());

                        if (j != len - 1) {
                            serTypeStr.append(",");
                        }
                    }
                }
                // The joined list is added as a new "serviceType" parameter, an empty string when
                // configuration returned null.
                rowParams.addParam("serviceType", serTypeStr.toString());
            }
        }
    
        //按端口号升序排列
        sortByPort(outputData);
    }
    
    /**
     * Orders rows by ascending port and then path, swapping neighbours over size-1 passes; rows of
     * equal key keep their order, and a pair where either row lacks "port" (or, on equal ports,
     * "path") is never swapped.
     */
    private void sortByPort(Datainterface pOutputData)
    {
        int size = pOutputData.getBussinessParams().getRowParamsCount();
        RowParams params1 = null;
        RowParams params2 = null;
        
        for(int out = size - 1; out > 0; out--)
        {
            for(int in = 0; in < out; in++)
            {
                // Both rows are re-read at each step because an earlier swap may have replaced the
                // entries at these positions.
                params1 = pOutputData.getBussinessParams().getRowParams(in);
                params2 = pOutputData.getBussinessParams().getRowParams(in + 1);
                
                if(null != params1.getParam("port") && null != params2.getParam("port"))
                {
                    int port1 = Integer.parseInt(params1.getParam("port").getValue());
                    int port2 = Integer.parseInt(params2.getParam("port").getValue());
                    
                    if(port1 > port2)
                    {
                        swap(pOutputData,params1,params2,in,in + 1);
                    }
                    else if(port1 == port2)
                    {
                        if(null != params1.getParam("path") && null != params2.getParam("path"))
                        {
                            int path1 = Integer.parseInt(params1.getParam("path").getValue());
                            int path2 = Integer.parseInt(params2.getParam("path").getValue());
                            
                            if(path1 > path2)
                            {
                                swap(pOutputData,params1,params2,in,in + 1);
                            }                       
                        }
                    }
                }   
            }
        }
    }
    
    private void swap(Datainterface pOutputData,RowParams pRowParams1,RowParams pRowParams2,int pOne,int pTwo)
    {       
        // Writes each row into the other's position; pOne and pTwo must be the current positions
        // of pRowParams1 and pRowParams2.
        pOutputData.getBussinessParams().setRowParams(pOne,pRowParams2);
        pOutputData.getBussinessParams().setRowParams(pTwo,pRowParams1);
    } 
    /**
     * 端口名称、期望波长、波长类型不需要展开操作对象
     */
    public boolean isNeedExpandOperObj(String pAttrId)
    {
        // Returns false only for these three attribute ids and true for any other.
        return (!"W32PORT_ATTR_NAME".equals(pAttrId)) && (!"W32WAVE_ATTR_MONWAVELEN".equals(pAttrId)) && (!"W32WAVE_ATTR_MONWAVETYPE".equals(pAttrId));
    }
    
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // A new list is built on each call, so callers may change it freely.
        ArrayList codeList = new ArrayList();

        codeList.add(Integer.valueOf(CFGGETISNULL));
        codeList.add(Integer.valueOf(NOTSUPPORT));
        codeList.add(Integer.valueOf(SERVICEOVER));
        codeList.add(Integer.valueOf(BOARDNOTSUPPORT));
        codeList.add(Integer.valueOf(PARAMERROR));
        codeList.add(Integer.valueOf(PORT_INVALIDE));
        return codeList;
    }

    @Override
    public boolean isNeedOperationlog() {
        // Operation logging is always requested for this query.
        return true;
    }

    private void handleOperation(ArrayList operationList) {
        Operation aOperation = null;
        // Walks from the end so that remove(index) does not skip the next operation; the code is
        // read from the first fault of the first output of each operation.
        for (int index = operationList.size() - 1; index >= 0; index--) {
            aOperation = (Operation)operationList.get(index);
            String errorCode = aOperation.getOutput(0).getFault(0).getCode();
            if(errorCode.equals(TEQueryWDMInterBean.PORT_INVALIDE)) {
                operationList.remove(index);
            } else if(errorCode.equals(TEQueryWDMInterBean.BOARD_NOT_IN_POSITION)) {
                Input input = aOperation.getInput();
                Output[] outputArr = aOperation.getOutput();
                for (int i = 0; i < outputArr.length; i++) {
                    Part[] partArr = outputArr[i].getPart();
                    for (int j = 0; j < partArr.length; j++) {
                        String partValue = partArr[j].getValue();
                        String inputPartValue = input.getPartValue(partArr[j].getName());
                        // An empty or null output part takes the input part of the same name, e.g.
                        // an empty "slotid" with input slotid "5" becomes "5", and "/" when the
                        // input has no such part.
                        if (partValue == null || partValue.equals("")) {
                            if (inputPartValue != null) {
                                partArr[j].setValue(inputPartValue);
                            } else {
                                partArr[j].setValue("/");
                            }
                        }
                    }
                }
            }
        }
    }
}
