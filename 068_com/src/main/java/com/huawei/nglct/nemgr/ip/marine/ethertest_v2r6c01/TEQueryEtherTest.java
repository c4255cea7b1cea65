/*
 * Serves the Ethernet test query for one board slot: it either returns cached counter rows pushed
 * by the board or sends query commands and reshapes the replies. performBussinessProcess reads
 * slotid and boardType from the first input row and stores them in fields that reportData,
 * handleMessage and writeLog read later. It also makes sure the TEEtherTestReport for that NE and
 * slot has its listeners registered. With report set to "true" it returns the matching cached rows
 * at once. Otherwise it builds operations (convertToOperation for the three IP board codes, the
 * inherited getOperation for the rest), sends them, reshapes the replies in handleMessage and may
 * write an operation log; an exception in its try block is logged and the call returns null.
 */
package com.huawei.nglct.nemgr.ip.marine.ethertest_v2r6c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * 
 * 功能描述  以太网交换测试查询
 *
 */
public class TEQueryEtherTest extends TENEExplorerBean
{
    private static final String NSCMD_ETHN_GET_TESTEN                       = "NSCMD_ETHN_GET_TESTEN";        //以太网交换测试使能查询

    private static final String NSCMD_ETHN_GET_TESTCOUNT                    = "NSCMD_ETHN_GET_TESTCOUNT";    //以太网交换测试计数查询
    
    /**
     * Reported port ids above this value are virtual trunk ports, and handleMessage subtracts it,
     * e.g. 0x8002 (32770) becomes VCTRUNK2.
     */
    private static final int VCTRUNK                                        = 0X8000;//虚拟端口的IndexBASE;
    
    private static final String INVAILEDNUM                                 ="65535";//查询配置的未配置端口，这时板卡上报0xFFFF
    
    private static final String CFGGETISNULL                                ="38662"; //当前业务配置为空，请先进行业务配置
    
    private static final String PALOADOVER                                  ="39555"; //无线板板载以太网端口无效
    
    /**
     * One of the three board type codes treated as IP boards; isIPBoard and reportData each list
     * the codes, so a change must be made in both places.
     */
    private static final String BOARD_L4G                                   = "927";
    
    //boardType
    private String boardType="";
    
    /**
     * Set from the input's slotid by performBussinessProcess and stays -1 until then; writeLog
     * looks up the board with it.
     */
    int slotID                      = -1;
    
    /**
     * Filled by writeLog with the NE name, or with the NE id as text when the NE list has no such
     * NE.
     */
    private String operObj = "";
    
    /**
     * 
     * 重载基类，执行业务
     * 
     * @param neid
     *            网元id
     * @param subFunc
     *            执行的功能固有属性
     * @param inputData
     *            执行的业务特有属性(包括查询条件)
     * @param memeryData
     *            缓存数据
     * @param user
     *            用户名
     * @param ipAddress
     *            ip地址
     * 
     * @return Datainterface<br>
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,Datainterface inputData, Datainterface memeryData, String user,String ipAddress)
    {
        try
        {
            this.neid = neid;
            this.subfunc = subFunc;
            
            this.inputData = inputData;
            
            // Only row 0 of the input is read, for slotid, boardType, report and needReport alike.
            Param slotidParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(),"slotid");
            
            Param boardTypeParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(),"boardType");
            // Stored in a field because reportData and handleMessage read the board type from
            // there, not from their arguments.
            boardType=boardTypeParam.getValue();
            
            // A non-numeric slotid throws NumberFormatException, which the catch below turns into
            // a null result.
            slotID=Integer.parseInt(slotidParam.getValue());
            
            //判断是否注册
            TEEtherTestReport ethTestReport=TEEtherTestReport.getTthTestReport(neid, slotID);
                        
            // One report object per NE and slot is shared across calls, so listeners are
            // registered on the first query for the pair and not again.
            if(!ethTestReport.hasRegisterd())
            {
                ethTestReport.register();
            }
            
            Param reportParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(),"report");
            
            // The report path returns cached pushed rows without sending commands or writing a
            // log, and outputData is left as it was.
            if(null != reportParam && "true".equals(reportParam.getValue()))
            {
                return reportData(ethTestReport);
            }
            
            // 存放输出数据
            outputData = new Datainterface();
            //将下行入参转换为业务处理结果
            if(isIPBoard(boardTypeParam.getValue()))
            {
                // IP board codes build explicit per-port command pairs, and other boards use the
                // inherited builder.
                this.operationList = convertToOperation(subFunc,inputData);
            }
            else
            {
                this.operationList = getOperation(neid,subFunc,inputData,memeryData);
            }
            //发送批量数据
            int result = sendMessage(neid);
            if(result == 0)
            {
                //获取过滤错误码列表
                ArrayList filterErrorCodeList = getFilterErrorCodeList();
                //dataInterface 数据处理
                handleMessage(neid, this.operationList, subFunc, filterErrorCodeList);
            }
            else
            {
                //当命令执行失败时，生成错误信息。
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            
            //判断是否需要写操作日志
            if(isNeedOperationlog())
            {
                //写操作日志
                writeLog(neid,subfunc,inputData,user,ipAddress,outputData);
            }
            
        }
        catch(Exception e)
        {
            // Callers get no Datainterface at all in this case, rather than one carrying an error
            // message.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!",e);
            return null;
        }
        return outputData;
    }
    
    /**
     * Matches exact text only, so "0927" is not an IP board; a null value throws
     * NullPointerException, which performBussinessProcess catches before returning null.
     */
    private boolean isIPBoard(String value)
    {
        if(value.equals(TEQueryEtherTest.BOARD_L4G)||value.equals("1557")||value.equals("2217"))
        {
            return true;
        }
        else
        {
            return false;
        }
    }
    /**
     * Filters the rows cached by the report object down to the ports named in the comma-separated
     * needReport param. For IP board codes a row matches on portid alone and for other boards on
     * "portid-pathid", e.g. portid 2 and pathid 1 give "2-1". Rows are scanned from last to first,
     * so the result comes out in the reverse of their stored order.
     */
    private Datainterface reportData(TEEtherTestReport ethTestReport)
    {
        //是需要上报的以太网交换板数据
        Param needReport = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(),"needReport");
        // Splitting empty text with split(",") gives one empty entry, so an empty needReport
        // matches only a row whose match text is empty.
        String[] needReportArray=needReport.getValue().split(",");
        
        Datainterface reportData=ethTestReport.getReportData();
        
        String report="";
        
        Datainterface returnReportData=new Datainterface();
        
        BussinessParams bussinessParams=new BussinessParams();
        
        returnReportData.setBussinessParams(bussinessParams);
        
        RowParams rowParams=null;
        
        for(int len=reportData.getBussinessParams().getRowParamsCount()-1;len>=0;len--)
        {
            rowParams=reportData.getBussinessParams().getRowParams(len);
            
            if("927".equals(boardType)||"1557".equals(boardType)||"2217".equals(boardType))
            {
                report=rowParams.getParam("portid").getValue();
            }
            else
            {
                report=rowParams.getParam("portid").getValue()
                                        +"-"
                                        +rowParams.getParam("pathid").getValue(); 
            }
            
            // The result of clone() is added, not the stored row. One clone is made per row before
            // the inner loop, so a port listed twice in needReport adds that same clone twice.
            RowParams rowparams=(RowParams)reportData.getBussinessParams().getRowParams(len).clone();
            
            int portlen=needReportArray.length;
            
            for(int i=0;i<portlen;i++)
            {
                if(report.equals(needReportArray[i]))
                {
                    bussinessParams.addRowParams(rowparams);
                }
            }
        }
        return returnReportData;
    }
    /**
     * 
     * 将下行入参转换为操作 ，子类调用
     * 
     * @param subFunc
     *            执行的功能固有属性
     * @param inputData
     *            执行的业务特有属性(包括查询条件)
     * 
     * @return 操作列表<br>
     */
    //生成发送的operator
    private ArrayList convertToOperation(SubFunc subFunc, Datainterface inputData)
    {
        // Builds two commands per port, the enable query and then the count query, each carrying
        // the slot and the port. For example, needReport "1,3" gives four operations in the order
        // TESTEN 1, TESTCOUNT 1, TESTEN 3, TESTCOUNT 3. An empty port list gives an empty
        // operation list.
        ArrayList operationList = new ArrayList();
        
        Param boardTypeParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(),"boardType");
        Param slotidParam   = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(),"slotid");
        Param needReport = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(),"needReport");

        // Parsed because getETHVCTrunkPort takes a numeric board type; a non-numeric value throws,
        // and performBussinessProcess then returns null.
        int boardType=Integer.parseInt(boardTypeParam.getValue());
        
        ArrayList supportVCTRUNKPort;
        //未指定上报端口时，走虚拟端口
        if(needReport.getValue().isEmpty())
        {
            supportVCTRUNKPort=TEConfigurationDataMgr.getInstance().getETHVCTrunkPort(neid,Integer.valueOf(slotidParam.getValue()),boardType);
        }
        //否则直接使用needReport中的端口
        else
        {
            supportVCTRUNKPort=new ArrayList();
            // Entries are used as given, so spaces are kept and two commas in a row give an empty
            // port entry.
            String[] needReportArray=needReport.getValue().split(",");
            
            for(String temp:needReportArray)
            {
                supportVCTRUNKPort.add(temp);
            }
        } 
        Operation oper ;
        Input input;
        
        Part part ;
        
        int len=supportVCTRUNKPort.size();
        for(int i=0;i<len;i++)
        {
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_GET_TESTEN");
            input = oper.getInput();
         
            part = input.getPart("slotid");
            part.setValue(slotidParam.getValue());

            //设置端口
            part = input.getPart("portid");
            // Concatenating with empty text turns whatever type the port list holds into text for
            // the part value.
            part.setValue(""+supportVCTRUNKPort.get(i));
            
            operationList.add(oper);
            
            
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_GET_TESTCOUNT");
            
            input = oper.getInput();
            
            part = input.getPart("slotid");
            part.setValue(slotidParam.getValue());

            //设置端口
            part = input.getPart("portid");
            part.setValue(""+supportVCTRUNKPort.get(i));
            
            operationList.add(oper);
        }
        
        return operationList;
    }

    
    /**
     * 
     * 处理消息，子类覆盖。
     * 
     * @param neid
     *            网元id
     * @param operationList
     *            已发送的操作列表
     * @param subfunc
     *            执行的功能固有属性
     * @param filterErrorCodeList
     *            过滤的错误码列表
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        //最终返回值
        this.outputData = TEDataConverter.convertToDatainterface(neid, subfunc,operationList,filterErrorCodeList);
        
        // When the converter result is null, nothing is rewritten and outputData stays null for
        // the caller.
        if(null == outputData)
        {
            return;
        }
        
        RowParams rowParams = null;
        String portid = null;
        String slotid = "";
        
        // Walks rows from last to first and rewrites each row's portid in place, from the raw
        // number to a display name.
        for(int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--)
        {
            rowParams = outputData.getBussinessParams().getRowParams(i);
            
            //存在错误，此条记录将为空，将不作任何操作
            if(0 == rowParams.getParamCount())
            {
                continue;
            }
            else
            {
                portid = rowParams.getParam("portid").getValue();
            }
            
            //非IP板上报的portid需要转换
            if(!isIPBoard(this.boardType))
            {
                //板卡类型为非IP板，进行端口名的获取。
                slotid=outputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue();
        
                // For non-IP boards the slot is read from row 0 for every row and the boardType
                // field is parsed, so both must be numeric text or parseInt throws.
                portid=TEConfigurationDataMgr.getInstance().getPortName(neid,Integer.parseInt(slotid),Integer.parseInt(boardType),Integer.parseInt(portid));
            }
            else
            {
                //表示没有配置端口
                if(portid.equals(INVAILEDNUM))
                {
                    // 65535 marks an unconfigured port and becomes empty text.
                    portid   = "";
                }
                //虚拟端口
                else if(Integer.parseInt(portid)>VCTRUNK)
                {
                    // Example: 32770 is above 0x8000 (32768), so it becomes VCTRUNK2; 32768 itself
                    // is not above and falls through to the PORT branch as PORT32768.
                    portid="VCTRUNK"+(Integer.parseInt(portid)-VCTRUNK);
                }
                //普通端口
                else
                {
                    // For example, 5 becomes PORT5.
                    portid="PORT"+portid;
                }
            }
            
            // Writes back into the same Param object, so outputData carries the display name.
            rowParams.getParam("portid").setValue(portid);
         }
    }
    
    /**
     * 
     * 定义过滤的错误码列表，子类覆盖
     * 
     * @return 错误码列表<br>
     */
    @SuppressWarnings("unchecked")
    public ArrayList getFilterErrorCodeList()
    {
        // The string constants are parsed into the Integer objects 38662 and 39555, and the list
        // reaches the converter as filterErrorCodeList.
        ArrayList codeList = new ArrayList();
        codeList.add(Integer.valueOf(CFGGETISNULL)); //无当前业务配置及当前对应端口
        codeList.add(Integer.valueOf(PALOADOVER)); //无线板板载以太网端口无效
        return codeList;
    }
    
    
    /**
     * 
     * 写操作日志。子类覆盖
     * 
     * @param neid
     *            网元id
     * @param subfunc
     *            执行的功能固有属性
     * @param inputData
     *            执行的业务特有属性(包括查询条件)
     * @param user
     *            用户
     * @param ipAddress
     *            ip地址
     * @param outputData
     *            输出业务数据
     */
    public void writeLog(int neid, SubFunc subfunc,Datainterface inputData, String user, String ipAddress, Datainterface outputData)
    {
        try
        {
            //错误码
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            
            //当本条错误码无需记录时直接返回
            if(errorCode == 0x4101F003)
            {
                return;
            }
            
            //操作日志列表
            ArrayList loginfoList = new ArrayList();
            //一条操作日志
            TELogInfo loginfoObj = null;
            
            // 创建日志列表时需要用到用户id，在单盘系统中，没有用户id，所以要单独处理一下
            int userID = 0;
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts())
            {
                try
                {
                    userID = Integer.parseInt(user);
                }
                //当user不是数字时，直接将userID置为0
                catch (Exception e)
                {
                    userID = 0;
                }
            }

            //操作对象
            TENE neObj  = TENEListMgr.getInstance().getNE(neid);
            if(null == neObj)
            {
                operObj = String.valueOf(neid);
            }
            else
            {
                operObj = neObj.getNEName();
            }    
            //操作成功，记录一条日志
            if(errorCode == 0)
            {
                // Success writes exactly one entry, with result 0.
                loginfoObj = new TELogInfo();
                loginfoObj.setResult(0);
                loginfoObj.setErrCode(0);
                loginfoObj.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(loginfoObj);
            }
            //按行记录错误
            else if(errorCode == 2 || errorCode == 1)
            {
                //获取错误列表  过滤重复的错误码
                int len=outputData.getBussinessParams().getRowParamsCount();
                
                // Codes 1 and 2 are logged per row. Each row's errors are reduced to distinct
                // codes, keeping the first message seen for each code, and one entry with result 2
                // is made per distinct code. De-duplication is per row, so the same code in two
                // rows gives two entries.
                for(int i = 0;i < len; i++)
                {
                    //每行业务的错误列表
                    RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i).getRowErrors();
                    
                    ArrayList<String>	errcodeList=new ArrayList<String>();
                    ArrayList<String>	errmsgList=new ArrayList<String>();
                    
                    
                    String errcode;
                    String errmsg;
                    for(int j=0,size=rowErrors.length;j<size;j++)
                    {
                        errcode=rowErrors[j].getErrorMessage().getErrorcode();
                        if(!errcodeList.contains(errcode))
                        {
                            errmsg=rowErrors[j].getErrorMessage().getErrorinfo();
                            
                            errcodeList.add(errcode);
                            errmsgList.add(errmsg);
                        }
                    }
                    for(int k=0,size1=errcodeList.size();k<size1;k++)
                    {
                        errcode=(String)errcodeList.get(k);
                        errmsg=(String)errmsgList.get(k);
                        loginfoObj = new TELogInfo();
                        loginfoObj.setResult(2);
                        // Row error codes must be numeric text, or parseInt throws and no entry is
                        // written, since writing happens only in the later loop.
                        loginfoObj.setErrCode(Integer.parseInt(errcode));
                        loginfoObj.setErrInfo(errmsg);
                        loginfoList.add(loginfoObj);
                    }
                }
            }
            //其他错误
            else
            {
                // Any other code gives one entry with result 2 and that code's resource text.
                loginfoObj = new TELogInfo();
                loginfoObj.setResult(2);
                loginfoObj.setErrCode(errorCode);
                loginfoObj.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(loginfoObj);
            }
                        
            //板类型
            TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();

            int boardType = configurDataMgr.getBoard(neid, slotID).getBoardType();
            
            configurDataMgr.getBoardTypeName(neid, boardType);
            
            
            //补充loginfo中共同的字段
            for(int i=0,size=loginfoList.size();i<size;i++)
            {
             // Shared fields are filled for each entry and the entry is written at once, so an
             // exception in a later iteration leaves the earlier entries already written.
             loginfoObj = (TELogInfo)loginfoList.get(i);
             loginfoObj.setCmdID(subfunc.getCode());
             loginfoObj.setLocation(ipAddress);
             loginfoObj.setUserID(userID);
             loginfoObj.setUserName(TESysManagerBean.getInstance().getSysUser());
             loginfoObj.setOperateName(subfunc.getSubFuncDes(neid));
             loginfoObj.setOperateObject(operObj);
             
             // Example: with operObj "NE12", a non-empty subrack name S and board type name B, the
             // text is NE12-S-<slot id text>-B; an empty subrack name drops the S part.
             String detailDes = operObj;
             if (null != inputData.getBussinessParams().getRowParams(0).getParam("slotid"))
             {
                 // The slot here is read from the input again rather than from slotID, and
                 // TEBoardUtil converts it into the slot id shown in the text.
                 int slotid=Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
                 String subrackname=TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
                 if(!"".equals(subrackname))
                 {
                     detailDes +="-"+subrackname;
                 }
                 int boardtype= TEConfigurationDataMgr.getInstance().getBoardType(neid,slotid);
                 detailDes += "-" +TEBoardUtil.getSlotIDFromSlot(neid, slotid)+"-"+TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
             } 
             loginfoObj.setOperateDesc(detailDes);
             TELogMgr.writeLog((TELogInfo)loginfoList.get(i));
            }
            
        }
        catch (Exception e)
        {
            // Any Exception raised during logging is caught here, so it does not reach
            // performBussinessProcess.
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
            return;
        }
    }
}
