/*
 * Post-processes the results of a port-mirror query. handleMessage turns the reply operations into
 * outputData. For each row without an error, or whose first error code is "0", it adds readable
 * names for the source port (only for source point type 0) and for the observation port. If the
 * element supports classifier rules and the row has a classifierRule, it adds a rule text built by
 * getRuleStr. That method sends a separate query for the mirror and joins each successful output's
 * rule as "{...}" with "&". For each failed output it adds an error-only row to outputData.
 */
package com.huawei.nglct.nemgr.ip.ptn.portmirror_ptn;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ip.ptn.policy.TEPolicyConsts;
import com.huawei.nglct.nemgr.ip.ptn.portmirror.TEQueryPortMirrorBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQueryPortMirrorBean_ptn extends TEQueryPortMirrorBean
{
    /**
     * Labels come from the policy resource file, loaded with the value neid has when the bean is
     * constructed.
     */
    private TEResourceUtil res = TEGetFilePath.getResource(neid, TEPolicyConsts.POLICYRES_FILEPATH);

	//查询端口镜像业务操作
    @Override
    @SuppressWarnings("rawtypes")
    public void handleMessage(int neid,ArrayList operationList,SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // If the conversion returns null, the method stops early and leaves outputData null.
        outputData = TEDataConverter.convertToDatainterface(neid,subfunc,operationList,filterErrorCodeList);
        if(null == outputData)
        {
            return;
        }        
        // Checked once per call, not once per row.
        boolean isSupportClassifierRule = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_PORTMIRROR", "TE_ATTR_SUPPORT_CLASSIFIERRULE");
        RowParams rowParams = null;
        // size is taken before the loop, so error rows that getRuleStr appends during the loop are
        // never visited here.
        int size = outputData.getBussinessParams().getRowParamsCount();
        for(int i = 0; i < size; i++)
        {
        	//设置rowparams
        	 rowParams = outputData.getBussinessParams().getRowParams(i);
        	 //查询成功时
        	 if( rowParams.getRowErrorsCount() <= 0 || rowParams.getRowErrors(0).getErrorMessage().getErrorcode().equalsIgnoreCase("0"))
        	 {
        		 // srcPointType must be numeric. Only type 0 gets a source port name.
        		 int srcPointType = Integer.parseInt(rowParams.getParam("srcPointType").getValue());
        		 
        		 //连接点为端口时
            	 if(srcPointType == 0)
            	 {
            		  int slotid = Integer.parseInt(rowParams.getParam("srcparam1").getValue());
                      String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
                     
                      TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid,slotid);
                      // With no board at that slot, srcPointName is not added for the row.
                      if (null != board)
                      {
                      String boardName = board.getBoardName();
                      String slotIdStr = String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid,slotid));
                      int portid = Integer.parseInt(rowParams.getParam("srcparam3").getValue());
                      // mirrorPortName and obsPortName are inherited fields, overwritten for each
                      // row, so after the loop they hold the last row's names.
                      mirrorPortName = slotIdStr+"-"+boardName+"-"+TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, slotid, board.getBoardType(), portid, 16);
                      if(!subrackName.equals(""))
                      {
                          mirrorPortName = subrackName+"-"+mirrorPortName;
                      }
                      //添加Param
                      rowParams.addParam("srcPointName", mirrorPortName);
                      }
            	 }
            	  //获取参数
                  int obsSlotid = Integer.parseInt(rowParams.getParam("obsPointSlotID").getValue());
                  String obsSubrackName = TEBoardUtil.getSubrackNameFromSlot(neid, obsSlotid);
                
                   TEBoard obsBoard = TEConfigurationDataMgr.getInstance().getBoard(neid,obsSlotid);
                   // The display slot number is computed before the board is checked for null.
                   String slotIdStr = String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid,obsSlotid));
                   if (null != obsBoard)
                   {       			
                       String obsBoardName = obsBoard.getBoardName();
                       int obsportid = Integer.parseInt(rowParams.getParam("obsPointPortID").getValue());
                       obsPortName = slotIdStr+"-"+obsBoardName+"-"+TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, obsSlotid, obsBoard.getBoardType(), obsportid, 16);
                       if(!obsSubrackName.equals(""))
                       {
                           obsPortName = obsSubrackName+"-"+obsPortName;
                       }
                       //添加Param
                       rowParams.addParam("obsPointName", obsPortName);
                       if(isSupportClassifierRule)
                       {
                           if(null != rowParams.getParam("classifierRule"))
                           {
                               // When a row has classifierRule, it must also have a numeric
                               // mirrorServiceIndex.
                               long mirrorID = Long.parseLong(rowParams.getParam("mirrorServiceIndex").getValue());
                               // Each such row triggers its own round trip to the element through
                               // getRuleStr.
                               rowParams.addParam("classifierRule", getRuleStr(outputData, mirrorID));
                           }
                       }
                    }
        		 
        	 }	
        }
    }	
    @Override
    @SuppressWarnings("rawtypes")
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList filterCode =  super.getFilterErrorCodeList();
        // 44226 is added to whatever list the parent returns.
        filterCode.add(44226);
        return filterCode;
    }
    
    private String getRuleStr(Datainterface outputData, long mirrorID)
    {
        StringBuffer rule = new StringBuffer("");
        ArrayList<Operation> operations = new ArrayList<Operation>();
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_MIRROR_GET_FLOW_MIRROR_MATCHRULE");
        Input input = operation.getInput();
        input.getPart("mirrorServiceIndex").setValue(String.valueOf(mirrorID));
        operations.add(operation);
        // An empty string is returned whenever the send result is not 0.
        int result = sendMessage(neid, operations);
        if(result == 0)
        {
            boolean isFirst = true;
            int size = operation.getOutputCount();
            for (int i = 0; i < size; i++)
            {
                Output output = operation.getOutput(i);
                // Only the first fault of each output decides whether that output counts as
                // success.
                String errorCode = output.getFault()[0].getCode();
                if(errorCode.equals("0"))
                {
                    String ruleValue = filterString(output.getPartValue("classifierRule"));
                    
                    // Example: outputs with rules "a:1" and "b:2" give "{A:1}&{B:2}", where A and
                    // B are the labels stored for keys a and b.
                    if(!isFirst)
                    {
                        rule.append("&");
                    }
                    rule.append("{");
                    rule.append(getRuleStr(ruleValue));
                    rule.append("}");
                    isFirst = false;
                }
                else
                {
                    // The added row carries only the error and has no parameters.
                    RowParams row = new RowParams();
                    row.addRowErrors(constructErrorObj(errorCode));
                    outputData.getBussinessParams().addRowParams(row);
                }
            }
        }
        return rule.toString();
    }
    // 截掉字符串中第一个\0及其后的内容
    private String filterString(String rule)
    {
        // Example: "ip:1\0\0" becomes "ip:1". A string with no NUL character is returned
        // unchanged.
        String retStrr = rule;
        int len = rule.length();
        for (int k = 0; k < len; k++)
        {
            if (rule.charAt(k) == '\0')
            {
                retStrr = rule.substring(0, k);
                break;
            }
        }
        return retStrr;
    }
    
    private RowErrors constructErrorObj(String errorCode)
    {
        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        errorMessage.setErrorcode(errorCode);
        // errorCode must be numeric for the error text lookup, or parseInt throws.
        errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errorCode)));
        rowError.setErrorMessage(errorMessage);
        return rowError;
    }
    
    private String getRuleStr(String ruleVall)
    {
        String colon = ":";
        // Only the first colon-separated piece is swapped for its label, e.g. "vlan:10:20" becomes
        // the label for vlan plus ":10:20". String.split drops trailing empty pieces, so a
        // trailing colon is lost.
        String[] keys = ruleVall.split(colon);
        StringBuffer strbuf = new StringBuffer(res.getString(keys[0]));
        for(int i = 1 ;i < keys.length ;i++)
        {
            strbuf.append(colon).append(keys[i]);
        }
        return strbuf.toString();
    }
}
