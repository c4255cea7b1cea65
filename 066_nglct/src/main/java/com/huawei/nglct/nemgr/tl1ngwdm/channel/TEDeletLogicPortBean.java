/*
 * Deletes a logical port on a board through a TL1 command and updates the cached configuration
 * data. convertPartValue builds the AID as "SLOT-", then the shelf and slot string converted from
 * the network management slot ID, then "-" and the port ID. It also sets INCL to "Y".
 * handleMessage reads the completion code of the reply. On failure, it returns a row error that
 * carries the network element name, along with a general error message. On success, it recovers
 * the slot and port from the sent AID and deletes that logical port from TEConfigurationDataMgr.
 * In both cases one cloned operation is kept in cloneTL1OperationList for logging.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.channel;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;

/**
 * 用于单板上删除逻辑端口。
 * 
 */
public class TEDeletLogicPortBean extends TETL1NEExplorerBean {

    /**
     * 转换一个Part的参数为前台传输的参数<br/>
     * 
     * @param _part: 对应的Part对象
     * @param _rp: 对应的RowParams对象
     * @return 返回成功，则为true，否则返回false
     */
    @Override
    protected boolean convertPartValue(Part _part, RowParams _rp) {
        boolean result = true;
        Param slotIDParam = null;
        Param portIDaram = null;
        // AID提取，格式为SLOT-槽位-端口
        if(_part.getName().equalsIgnoreCase("AID")) {
            StringBuffer aidStringBuffer = new StringBuffer();
            aidStringBuffer.append("SLOT-");
            // 获取槽位和端口参数
            slotIDParam = _rp.getParam("slotid");
            portIDaram = _rp.getParam("portId");
            // If either the slot ID or the port ID parameter is missing, false is returned and the
            // AID part keeps no value.
            if(slotIDParam == null || portIDaram == null) {
                return false;
            }else {
                // 拼接AID

                String shelfSlotIDSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,
                        Integer.parseInt(slotIDParam.getValue()));

                // Example: slot ID "3" and port ID "2", with a conversion result of "1-3", give
                // the AID "SLOT-1-3-2".
                aidStringBuffer.append(shelfSlotIDSlotID);
                aidStringBuffer.append("-").append(portIDaram.getValue());
                _part.setValue(aidStringBuffer.toString());
            }
        }else if(_part.getName().equalsIgnoreCase("INCL")) {
            // INCL is always "Y". Any other part is left as it is, and the superclass conversion
            // is not called for it.
            _part.setValue("Y");
        }
        return result;
    }

    @Override
    public void handleMessage(int neid, ArrayList tl1OperList, SubFunc subfunc, ArrayList errorCodes){
        //获取需要删除的逻辑端口
        TL1Operation delPortOperation = (TL1Operation)tl1OperList.get(0);
        //为设置log记录，清空行执行对象vector
        cloneTL1OperationList.clear();
        
        //构造输出数据
        BussinessParams bParams = new BussinessParams();
        RowParams rowparams = new RowParams();
        RowErrors errorRowparams = null;
        ErrorMessage bigErr = null;
        
        //删除逻辑端口返回结果
        int code = delPortOperation.getOutMsgCount()==0? 0 : delPortOperation.getOutMsg(0).getFault().getCompletionCode();

        //如果命令失败
        if(code != 0)
        {
            Param errorparam = null;
            //输出数据
            errorRowparams = new RowErrors();
            //设置错误部分自己的错误码
            errorRowparams.setErrorMessage(TEErrorResourceUtil.getErrorMessage(38888));
            // The error row names the network element, and the overall output gets the general
            // error message.
            TENE ne=TENEListUtils.getNEObj(neid);
            errorparam = new Param("nename", ne.getNEName());
            errorRowparams.addParam(errorparam);
            //RowParams增加speicalfieldrowparams
            rowparams.addRowErrors(errorRowparams);
            //设置大部分相同的错误
            bigErr = TEErrorResourceUtil.getErrorMessage(1);
            //BussinessParams增加rowparams
            bParams.addRowParams(rowparams);
        }
            //如果命令成功，清除内存数据
        else{
            //获取已删除的逻辑端口
            String aid = delPortOperation.getInMsg().getStagBlock().getAID().getPart(0).getValue();
            String[] aids = TETL1CommonUtil.parseAID(aid,neid);
            int slotid = TETL1CommonUtil.getNMSlotStr(aid,neid);
            int portid = Integer.parseInt(aids[3]);
            TEConfigurationDataMgr.getInstance().delLogicPort(neid, slotid, portid);
            bigErr = TEErrorResourceUtil.getErrorMessage(0);
        }

        // On success the business parameters hold no rows, and the output carries only the message
        // for code 0.
        outputData.setBussinessParams(bParams);
        outputData.setErrorMessage(bigErr);
        cloneTL1OperationList.add((TL1Operation)delPortOperation.clone());
    }
}
