/*
 * Reads a slot number from the first input row, finds that slot's board on the NE, and looks up
 * the IP model for the board's type. It answers with a first row holding the maximum VCTRUNK
 * count, then one row per binding entry of that model. performBussinessProcess sets neid and
 * slotID, then createBindXcList fills the shared fields maxVctrunkNum and bindXcList.
 * getBindXcList reads those fields and appends to outputData, so it must run after outputData
 * exists and the first row has been added. Number-format and index failures are logged, and the
 * method returns null.
 */
package com.huawei.nglct.nemgr.ip.sdh.service;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.ip.TEEthBindXc;
import com.huawei.nglct.nelist.model.ip.TEIPDescription;
import com.huawei.nglct.nelist.model.ip.TEIpModel;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;

public class TEGetBoundRes extends TENEExplorerBean {
    private static final String SLOT_ID = "slotID";

    private static final String MAX_VCTRUNK_NUM = "maxVctrunkNum";
    private static final String VC_LEVEL = "vcLevel";
    private static final String SERVER_NO = "serverNo";
    int slotID;
    /**
     * -1 means no IP model was found; createBindXcList replaces it only when the whole lookup
     * chain succeeds.
     */
    int maxVctrunkNum = -1;
    ArrayList bindXcList = null;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
                                                 Datainterface inputData, Datainterface memeryData, String user, String ipAddress){
        try{
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
            BussinessParams bussParams = new BussinessParams();
            RowParams rowparams = null;
            outputData.setBussinessParams(bussParams);
            rowparams = new RowParams();
            // Only row 0 of the input is read. Integer.valueOf throws NumberFormatException on
            // non-numeric text, which the first catch below handles.
            Param param[] = inputData.getBussinessParams().getRowParams(0).getParam();
            slotID = Integer.valueOf(Datainterface.getParam(param, SLOT_ID).getValue());
            createBindXcList();
            // Either sentinel still in place means the board, model or binding list was missing,
            // so the reply carries error 3843 and no data rows.
            if(-1 == maxVctrunkNum || null == bindXcList){
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                    3843));
                return outputData;
            }
            // This row holds only maxVctrunkNum; getBindXcList appends the binding rows after it,
            // so it stays the first data row.
            rowparams.addParam(MAX_VCTRUNK_NUM, String.valueOf(maxVctrunkNum));
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            outputData.getBussinessParams().addRowParams(rowparams);
            getBindXcList();
            // isNeedOperationlog returns true in this class, so the operation log is written on
            // every successful call unless a subclass overrides it.
            if(isNeedOperationlog()){
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        catch(NumberFormatException e){
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                1090646019));
            // Both failure paths return null, so the caller receives no Datainterface even though
            // an error message was set on outputData.
            return null;
        }catch(IndexOutOfBoundsException e){
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                1090646019));
            return null;
        }
        return outputData;
    }

    /**
     * Follows NE by neid, then the board in slotID, then the IP model for the board type, then its
     * Eth VCTRUNK resource. Both fields are set together only when every step is non-null;
     * otherwise they keep their earlier values.
     */
    private void createBindXcList(){
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        TEBoard boardObj = null;
        TEIpModel getIpModel = null;
        if(null != neObj && slotID >= 1){
            boardObj = neObj.getBoard(slotID);
            if(null != boardObj){
                getIpModel = TEIPDescription.getInstance().getIPModel(boardObj.getBoardType());
                if(null != getIpModel && null != getIpModel.getEthVctrunkRes()
                   && null != getIpModel.getEthVctrunkRes().getBindXcList()){
                    bindXcList = getIpModel.getEthVctrunkRes().getBindXcList();
                    maxVctrunkNum = getIpModel.getEthVctrunkRes().getMaxVctrunkNum();
                }
            }
        }

    }

    /**
     * Adds one row per TEEthBindXc, holding vcLevel and serverNo. serverNo is the entry's server
     * numbers joined by commas.
     */
    private void getBindXcList(){
        if(null != bindXcList && 0 != bindXcList.size()){
            int len = bindXcList.size();
            for(int i = 0;i < len;i++){
                RowParams rowparams = null;
                rowparams = new RowParams();
                Param vcLevel = null;
                Param serverNo = null;
                TEEthBindXc bindXc = null;
                bindXc = (TEEthBindXc) bindXcList.get(i);
                vcLevel = new Param(VC_LEVEL, String.valueOf(bindXc.getVcLever()));
                rowparams.addParam(vcLevel);
                ArrayList bindServerNoList = bindXc.getBindXcServerNO();
                StringBuffer serverNoStr = new StringBuffer();
                int listlen = bindServerNoList.size();
                for(int j = 0;j < listlen;j++){
                    serverNoStr.append(",").append(bindServerNoList.get(j));
                }
                // substring(1) drops the leading comma, so [1, 2, 3] builds ",1,2,3" and yields
                // "1,2,3". An empty server list makes substring(1) on "" throw
                // StringIndexOutOfBoundsException, which the IndexOutOfBoundsException catch
                // handles.
                serverNo = new Param(SERVER_NO, serverNoStr.toString().substring(1));
                rowparams.addParam(serverNo);
                outputData.getBussinessParams().addRowParams(rowparams);
            }
        }
    }

    /**
     * Hook checked after a successful query to decide whether to write the operation log.
     */
    public boolean isNeedOperationlog(){
        return true;
    }
}
