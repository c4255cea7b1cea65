/*
 * Queries one port group's member ports from a network element, then each port's protocol-enable
 * state, and returns one output row per port. performBussinessProcess reads portGroupID from the
 * first input row and calls queryPort, and calls queryPortProtocol only if queryPort returns 0.
 * queryPort sends the group query through the inherited operationList and sendMessage. It decodes
 * the reply into rows of outputData and leaves one state command per port queued in operationList.
 * queryPortProtocol sends those commands together and writes each reply into the matching row's
 * empty portProtocolEnable.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethprotocolconfig.mstp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TEQueryPGPortBean extends TENEExplorerBean
{
    
    /**
     * Gets one RowErrors for the first nonzero fault code seen by either query method. It is
     * turned into output rows only when the overall result is nonzero.
     */
    private ArrayList rowErrorList = new ArrayList();
    
    /**
     * A sub-slot value of 255 means the port has no sub-slot: no sub-board name is looked up and
     * the row's subslotid stays empty.
     */
    private static final int INVALIDVALUE = 255;
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        // Resets the inherited per-call state, because the query methods and sendMessage read
        // neid, operationList and outputData from the bean.
        this.neid = neid;
        subfunc = subFunc;
        operationList = new ArrayList();
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        
        //获取输入参数

        BussinessParams businessparams = inputData.getBussinessParams();
        // Only the first input row is read, so one call queries exactly one port group.
        RowParams rowparams = businessparams.getRowParams(0);
        String portGroupID = rowparams.getParam("portGroupID").getValue();
          
        int resultCode = -1;
        
        resultCode = queryPort(portGroupID);
        if(resultCode==0)
        {
           // Runs only after queryPort succeeds, because it needs the state commands queryPort
           // queued and the port rows it added.
           resultCode = queryPortProtocol(portGroupID);
        }
       
        if (resultCode != 0)
        {
            // Any failure is reduced to 1 for the overall message. For example, a fault code of 37
            // becomes 1 here, while the code-specific text stays in the row error.
            resultCode = 1;
            
            // A transport failure from sendMessage or sendCommand adds nothing to rowErrorList, so
            // in that case only the overall message reports it.
            int size=rowErrorList.size();
            //设置各条操作的错误码和描述
            for(int i=0;i<size;i++)
            {
                RowParams rParam=new RowParams();
                
                //错误对象
                RowErrors rError = (RowErrors)rowErrorList.get(i);
                //在outputData中设置
                rParam.addRowErrors(rError);
                
                // Error rows are appended after any port rows that queryPort already added.
                outputData.getBussinessParams().addRowParams(rParam);
            }
        }
        ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(resultCode);
        // 设置错误消息  
        outputData.setErrorMessage(bigErr);
       
        if (isNeedOperationlog())
        {
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        
        return outputData;
        
    }
    
    /**
     * Sends the group query and turns the 10-byte records in portInfo into rows. Returns 0, the
     * send result, or the first nonzero fault code.
     */
    private int queryPort(String portGroupID)
    {
        RowParams pgPortRowparam=null;

        Param param=null;
        
        Part part=null;
        
        TEConfigurationDataMgr pgportMgr = TEConfigurationDataMgr.getInstance();
        
        /* 返回portGroupID, portInfo
          当portInfo在返回报文中为空时： 表示该端口组无端口
          当portInfo在返回报文中不为空， 包含一个或多个端口，每10个字节一个端口 */
          
          //根据端口组ID，查询端口信息

            Operation pgportoper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_GET_MSTPPORTGROUP");
            // The group query is the only entry in operationList when sendMessage runs, so its
            // reply can be read back at index 0.
            Input input = pgportoper.getInput();
            input.setPartValue("portGroupID", portGroupID);
            operationList.add(pgportoper);
            
            // A send failure is returned as is, without recording a row error.
            int result=sendMessage(neid);
            if (result != 0)
            {
                return result;
            }
            
            Operation tmpPgPortOper = (Operation)operationList.get(0);
            // Clearing the list means that afterwards it holds only the per-port state commands
            // queued below, which queryPortProtocol sends as one batch.
            operationList.clear();
            Output []outputArr = tmpPgPortOper.getOutput();
            
            for(Output output : outputArr)
            {
                for(Fault fault : output.getFault())
                {
                    // The first nonzero fault records a row error and aborts the whole query. Any
                    // rows added from earlier outputs stay in outputData.
                    int code=Integer.parseInt(fault.getCode());
                    if (code != 0)
                    {
                        RowErrors rowError = new RowErrors();
                        Param errorParam=new Param("portGroupID",portGroupID);
                        rowError.addParam(errorParam);
                        //失败消息  
                        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,code));
                        //设置错误对象  
                        rowErrorList.add(rowError);    
                        //错误码  
                        return code;
                    }
                }
                part=output.getPart("portInfo");
                
                //没有端口信息
                if(part==null||part.getValue()==null)
                {
                    // A missing or null portInfo means the group has no ports. It returns 0 at
                    // once, and any later outputs are not read.
                    return 0;
                }
                
                // getBytes with no charset uses the platform default encoding to turn the string
                // value into the bytes decoded below.
                byte[] bPgPortValue=part.getValue().getBytes();
                
                //1SLOT ID 4byte；2子板槽位 2byte；3端口号 4byte；
                int stepLength=10;
                byte[] bTmp;
                // The loop reads only whole 10-byte records. For example, 25 bytes yields the
                // records at offsets 0 and 10; at offset 20, 20+10 > 25, so the last 5 bytes are
                // ignored.
                for (int startIndex = 0; startIndex + stepLength <= bPgPortValue.length; startIndex += stepLength)
                {
                    pgPortRowparam=new RowParams();
                    
                    //端口组ID
                    param=new Param("portGroupID",portGroupID);
                    pgPortRowparam.addParam(param);
                    
                    //槽位号
                    bTmp=new byte[4];
                    // Bytes 0 to 3 of the record are the slot number.
                    System.arraycopy(bPgPortValue, startIndex+0, bTmp, 0, 4);
                    
                    int slotid=IOStreamConvertor.readPositiveInt(bTmp, 0);
                    param=new Param("slotid",slotid+"");                                      
                    pgPortRowparam.addParam(param);
                    
                    //单板类型名字  
                    if(pgportMgr!=null && pgportMgr.getBoard(neid, slotid)!=null)
                    {
                        int boardType=pgportMgr.getBoard(neid, slotid).getBoardType(); 
                        String boardName=pgportMgr.getBoardTypeName(neid,boardType);
                        param=new Param("boardName",boardName);
                        pgPortRowparam.addParam(param);
                        
                        //设置框号ID和名字
                        pgPortRowparam.addParam(new Param("subrackid",
                                String.valueOf(TEBoardUtil.getSubrackIDFromSlot(neid, slotid))));
                        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
                        if (null != subrackName && !subrackName.equals(""))
                        {
                            pgPortRowparam.addParam(new Param("subrackname", subrackName));
                        }
                            
                        //子板槽位
                        bTmp=new byte[2];
                        // Bytes 4 and 5 of the record are the sub-slot.
                        System.arraycopy(bPgPortValue, startIndex+4, bTmp, 0, 2);
                        int subslotid=IOStreamConvertor.readPositiveShort(bTmp, 0); 
                       
                        // Starts empty and is filled only for a real sub-slot. queryPortProtocol
                        // turns 255 back into "" so that it matches this value.
                        param=new Param("subslotid","");
                        pgPortRowparam.addParam(param);
                         
                        int subBoardType=0;
                           
                        if (INVALIDVALUE!=subslotid)
                        {
                            pgPortRowparam.getParam("subslotid").setValue(subslotid+"");
                            
                            //子板名字
                            subBoardType=pgportMgr.getSubboardType(neid, slotid, subslotid);
                            String subBoardName=pgportMgr.getBoardTypeName(neid, subBoardType);
                            param=new Param("subBoardName",subBoardName);
                            pgPortRowparam.addParam(param);
                        }
                           
                        //端口号 
                        bTmp=new byte[4];
                        // Bytes 6 to 9 of the record are the port number.
                        System.arraycopy(bPgPortValue, startIndex+6, bTmp, 0, 4);  
                        int port=IOStreamConvertor.readPositiveInt(bTmp, 0);
                        param=new Param("port",port+"");
                        pgPortRowparam.addParam(param);
                                                   
                        //端口名字
                        String portName="";
                        // The port name comes from the sub-board type when there is a sub-board,
                        // and from the slot's board type otherwise.
                        if(0==subBoardType)
                        {
                            portName=pgportMgr.getPortNameForPTN(neid, slotid, boardType,port,16);
                        }
                        else
                        {
                            portName=pgportMgr.getPortNameForPTN(neid, slotid, subBoardType,port,16);
                        }
                        param=new Param("portName",portName);
                        pgPortRowparam.addParam(param);
                        
                        // The empty value marks the row as still unfilled. queryPortProtocol
                        // writes only to rows where this value is still "".
                        param=new Param("portProtocolEnable","");
                        pgPortRowparam.addParam(param);
                        
                        // Queues one state query per port. The raw sub-slot is sent, including
                        // 255, and the reply carries the same slot, sub-slot and port back.
                        pgportoper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_GET_MSTPPORTSTATE");
                        input = pgportoper.getInput();
                        
                        input.setPartValue("portGroupID", portGroupID);
                        input.setPartValue("slotid", slotid+"");
                        input.setPartValue("subslotid", subslotid+"");
                        input.setPartValue("port", port+"");                    
                        operationList.add(pgportoper);
                        
                        //添加端口
                        outputData.getBussinessParams().addRowParams(pgPortRowparam);                                  
                    }                                            
                }
            }
            return 0;
    }
    
    /**
     * Sends every queued state command in one call and copies each reply's portProtocolEnable into
     * the first unfilled row with the same slot, sub-slot and port.
     */
    private int queryPortProtocol(String portGroupID)
    {
       RowParams rowparam=null;
       Param param=null;
       
       // An empty list means every port was skipped or the group had no rows, so there is nothing
       // to query and this returns 0.
       if(operationList.isEmpty())
       {
           TELogFactory.getNormalLogger().error("queryPortProtocol() failed, your operationList is null!");
           return 0;
       }
       
       // All queued operations go out in one sendCommand call with the inherited TIME_OUT. A
       // nonzero retCode is returned without a row error.
       OperationResult pgPortresult = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);
       if (pgPortresult.retCode != 0)
       {
           return pgPortresult.retCode;
       }
       
       int len = operationList.size();
       for(int i=0;i<len;i++)
       {
           Operation tmpPgPortOper = (Operation)operationList.get(i);
           Output[] outputArr = tmpPgPortOper.getOutput();
           // Only the first output of each operation is read.
           Output output =outputArr[0];
           
           Fault[] faultArr=output.getFault();
           for(Fault fault : faultArr)
           {
               int code=Integer.parseInt(fault.getCode());
               if (code != 0)
               {
                   RowErrors rowError = new RowErrors();
                   Param errorParam=new Param("portGroupID",portGroupID);
                   rowError.addParam(errorParam);
                   //失败消息  
                   rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,code));
                   //设置错误对象  
                   rowErrorList.add(rowError);    
                   //错误码  
                   return code;
               }
           }
          
           String slotid= output.getPartValue("slotid");
           String subslotid = output.getPartValue("subslotid");
           // Maps 255 to "" because queryPort stored that empty string in rows for ports without a
           // sub-slot.
           if (INVALIDVALUE==Integer.parseInt(subslotid))
           {
               subslotid="";
           }
           String port = output.getPartValue("port");
           String portProtocolEnable= output.getPartValue("portProtocolEnable");
               
           BussinessParams businessparams=outputData.getBussinessParams();
           
           int size=businessparams.getRowParamsCount();
           // The break fills only one row per reply. If two rows share a slot, sub-slot and port,
           // successive replies fill them in order, because a filled row no longer has an empty
           // value.
           for(int index=0;index<size;index++)
           {
              rowparam=businessparams.getRowParams(index);
              param=rowparam.getParam("portProtocolEnable");
              if(param.getValue().equals("")                        
                      && rowparam.getParam("slotid").getValue().equals(slotid)
                      && rowparam.getParam("subslotid").getValue().equals(subslotid)
                      && rowparam.getParam("port").getValue().equals(port))
              {
                  param.setValue(portProtocolEnable);
                  break;
              }
           }
       }
       // Empties the list so that the operations already processed are not handled again.
       operationList.clear();
       return 0;
    }
    
}
