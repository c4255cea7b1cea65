/*
 * Builds TL1 EXC commands from slot, port and path params and rebuilds a params row when one
 * fails. convertPartValue turns those params into FROM and TO AIDs and sets INCL to Y, and
 * changeMod2 picks the modifier from the row's level. On failure, handleErrorData collects the
 * error code and text, the neid, and every AID part, both raw and converted back to slot, port and
 * path. It also adds every input data part with a value, and attrId entries for input parts not in
 * the operation's list and for response parts not yet present. The bean also requests an operation
 * log and scales its timeout with the number of queued commands.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.exc;

import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.AID;
import com.huawei.uflight.tl1.tl1operation.DataBlock;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.MsgBlock;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;

public class  TEDeleteEXC extends TETL1NEExplorerBean {
    @Override
    public RowErrors handleErrorData(int neid, SubFunc subfunc, TL1Operation oper, OutMsg output)
        {
        // Each input part name is checked against this list below, and a name not in it gets an
        // extra attrId param.
        ArrayList  operObjct =getTL1OperationObject(subfunc); 
        InMsg input=oper.getInMsg();
        String errorCode=output.getFault().getErrCode();
        String errorinfo=output.getFault().getErrDesc();
        RowErrors rowError=new RowErrors();
        ErrorMessage errorMessage=new ErrorMessage();
        Param errorparam= null;
        errorMessage.setErrorcode(errorCode);
        errorMessage.setErrorinfo(errorinfo);
        rowError.setErrorMessage(errorMessage);
        errorparam=new Param("neid",String.valueOf(neid));
        rowError.addParam(errorparam);
        DataBlock dataBlock = null;  
        // With no input message, the row holds only the error, the neid, the response attrId
        // entries and what addErrorParam adds.
        if(null!=input){
        AID aid=input.getStagBlock().getAID();
        int len=aid.getPartCount();           
        for(int i=0;i<len;i++)
        {
            errorparam=new Param(aid.getPart(i).getName(),aid.getPart(i).getValue());
            rowError.addParam(errorparam);
            String tempParName = aid.getPart(i).getName();
            // Every AID part is parsed, but the converted values are used only for FROM and TO,
            // with field 4 of the parsed AID reported as the path.
            String []tempArr = TETL1CommonUtil.parseAID(aid.getPart(i).getValue(), neid);
            int temNmSlot = TETL1CommonUtil.getNMSlotStr(aid.getPart(i).getValue(), neid);
            int temNmPort = TETL1CommonUtil.getNMPortNOFromAidStruct(aid.getPart(i).getValue(), neid);
            if(tempParName.equalsIgnoreCase("FROM"))
            {
                // Slot and port are reported as decimal strings under the same srcSlotID and
                // srcPortNO names that convertPartValue reads, e.g. slot 3 becomes "3".
                errorparam=new Param("srcSlotID",temNmSlot+"");
                rowError.addParam(errorparam);
                errorparam=new Param("srcPortNO",temNmPort+"");
                rowError.addParam(errorparam); 
                errorparam=new Param("srcPath",tempArr[4]);
                rowError.addParam(errorparam);
            }
            else if(tempParName.equalsIgnoreCase("TO"))
            {
                errorparam=new Param("snkSlotID",temNmSlot+"");
                rowError.addParam(errorparam);
                errorparam=new Param("snkPortNO",temNmPort+"");
                rowError.addParam(errorparam);
                errorparam=new Param("snkPath",tempArr[4]);
                rowError.addParam(errorparam);
            
            }
        }
            
        int len1=input.getMsgBlock().getDataBlockCount();
        for(int i=0;i<len1;i++)
        {
            dataBlock =input.getMsgBlock().getDataBlock(i);
            
            
            int size=dataBlock.getPartCount();
            for (int j=0;j<size;j++) 
            {
                // A non-empty convert name is used in place of the part's own name.
                String partName= dataBlock.getPart(j).getConvert(); 
                if(partName ==null||partName .equals(""))
                {
                    partName=dataBlock.getPart(j).getName();
                }
                errorparam=new Param(partName,dataBlock.getPart(j).getValue());
               // A part with a null value adds neither its param nor an attrId entry.
               if(null!=errorparam.getValue())
               {rowError.addParam(errorparam);}
               /**
                * when errorparam's name exist in operObjct,"attrId" no-need
                */               
               if(!operObjct.contains(errorparam.getName()))
               {
                   if(null!=errorparam.getValue())
                   {
                       errorparam=new Param("attrId",partName);
                       rowError.addParam(errorparam);
                   }
                   
               }
              

            }
        }
        }
        // Response parts add only attrId entries named after the part, and only when the row has
        // no param of that name yet; their values are not copied.
        MsgBlock  outputBlock = output.getMsgBlock();
        if (null != outputBlock)
        {
          int len = outputBlock.getDataBlockCount();
          for (int i = 0; i < len; i++)
          {
            dataBlock = output.getMsgBlock().getDataBlock(i);

            int size = dataBlock.getPartCount();
            for (int j = 0; j < size; j++)
            {

                /**
                 *  put OUT MSG param name to "attrid"
                 */
                errorparam = new Param("attrId", dataBlock.getPart(j).getName());
                if(null==rowError.getParam(dataBlock.getPart(j).getName()))
                {
                 rowError.addParam(errorparam);
                }


            }
          }
        }
        // addErrorParam runs last, after every param from the command and the response is in
        // place.
        addErrorParam(neid,rowError);
        return rowError;
    }

    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams) {
        if (part.getName().equalsIgnoreCase("FROM"))
        {
            String srcSlotID = rowparams.getParam("srcSlotID").getValue();
            String srcPortNO = rowparams.getParam("srcPortNO").getValue();
            String srcPath = rowparams.getParam("srcPath").getValue();
            String aid = TETL1CommonUtil.getAIDFromPort(neid, srcSlotID, srcPortNO, srcPath);
            part.setValue(aid);

        }
        if (part.getName().equalsIgnoreCase("TO"))
        {
            String snkSlotID = rowparams.getParam("snkSlotID").getValue();
            String snkPortNO = rowparams.getParam("snkPortNO").getValue();
            String snkPath = rowparams.getParam("snkPath").getValue();
            String aid = TETL1CommonUtil.getAIDFromPort(neid, snkSlotID, snkPortNO, snkPath);
            part.setValue(aid);
        }

        if(part.getName().equalsIgnoreCase("INCL"))
        {
            part.setValue("Y");
        }

        return true;
    }

    @Override
    protected void changeMod2(TL1Operation tl1Operation, RowParams rowparams) {
        String level = rowparams.getParam("level").getValue();
        String mod2Level = TEWDMEXCUtil.getMOD2FromLevel(level);
        TETL1CommonUtil.modifyMOD2(tl1Operation, mod2Level);
    }

    @Override
    public boolean isNeedOperationlog() {
        return true;
    }

    @Override
    public int getTimeOut() {
        // Each queued command adds 900, e.g. two commands give 300*2*3 = 1800; with no list the
        // timeout is 300.
        return tl1OperList != null ? 300 * tl1OperList.size() * 3 : 300;
    }
}
