/*
 * Turns loopback settings from edited table rows into NE commands, sends them, and describes the
 * rows for the operation log. performBussinessProcess parses each row's attrid string and builds
 * one Operation per listed attribute. It then sets the command timeout, sends the batch, and
 * records each operation's fault code in opResultMap, keyed by its input parts, before calling
 * handleMessage. getOperResult rebuilds a key from a row to look up that recorded code, and
 * getDetailInfo turns the first row into a readable slot, board, port and loop status line. The
 * timeout field is shared state that getTimeOut reports.
 */
package com.huawei.nglct.nemgr.rtn.maintenance.neloop;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global.TEIFODUCommonBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TESetNELoopBean  extends TECommonWriteLogBean {

    
    /**
     * Resource file for attribute labels and loop status texts; the file name carries the current
     * language and is fixed when the class is loaded.
     */
    private static final String FILE_NAME = "nemgr" + File.separator + "rtn" + File.separator + "res" + File.separator + "maintenance" + File.separator + "radiolinkloop_" + TESysManagerBean.getInstance().getlanguage() + ".ini";

    
    private TEResourceUtil res = TEResourceUtil.getInstance(FILE_NAME);

    /**
     * Compared against each operation's command id to decide whether the longer timeout is needed.
     */
    private static final int NSCMD_RTN_CFG_SET_ODU_PORT_LOOP = 41869; //2K下发ODU的命令码
    
    /**
     * Reported by getTimeOut; starts at 20 and is raised to FIVE_MINUTES by
     * setTimeOutByOprationWithWODU, and nothing here lowers it again, so it stays raised for later
     * calls on this instance.
     */
    private int timeout = 20;
    private final int FIVE_MINUTES = 300;

    /**
     * Maps a key made of every input part name and value of a sent operation to that operation's
     * first fault code; filled by hanleOperationList and read by getOperResult.
     */
    private Map<String, Integer> opResultMap = new HashMap<String, Integer>();
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {

        try {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
            operationList = new ArrayList<Operation>();

            // Each row is one edited record whose attrid value has the form
            // value=x-slot-port-attr1@...;attr2@..., so for example "1=a-3-2-ATTR_A@b;ATTR_B@c"
            // yields value 1, slot 3, port 2 and two attributes, hence two operations.
            int modifiedRecordNum = inputData.getBussinessParams()
                    .getRowParamsCount();

            // A failure while parsing or building any row is only logged; operations already built
            // are still sent, while the remaining rows are skipped.
            try {
                for (int i = 0; i < modifiedRecordNum; i++) {
                    RowParams currentRowParam = inputData.getBussinessParams()
                            .getRowParams(i);

                    Param attridParam = currentRowParam.getParam("attrid");
                    if (attridParam != null) {
                        String attridParamStr = attridParam.getValue();
                        String[] valueAttrids = attridParamStr.split("=");
                        String value = valueAttrids[0];
                        String[] portAttrids = valueAttrids[1].split("-");
                        String slotid = portAttrids[1];
                        String portid = portAttrids[2];
                        String attriStr = portAttrids[3];
                        String []attris = attriStr.split(";");
                        int attrCount = attris.length;
                        for (int j = 0; j < attrCount; j++) {
                            // Only the part before @ names the attribute; the rest of each entry
                            // is ignored here.
                            String attrName=attris[j].split("@")[0];
                            
                          //获取下发命令字
                           String qxStr = TENELoopAttrQxMapUtil.getSetQxByAtt(attrName);
                           
                           //ODU2K场景下下发ODU的命令码变更
                           int iSlotID =Integer.parseInt(slotid);
                           // When the slot does not hold an MODU RF unit, the ODU loop command is
                           // swapped for the extended radio ODU loop command.
                           if (!TEIFODUCommonBean.isMODURFUnit(neid, iSlotID) && qxStr.equals("NSCMD_RTN_CFG_SET_ODU_PORT_LOOP")) {
                               qxStr = "NSCMD_PTN_CFG_SET_RADIO_ODULOOP_EXT";
                           }

                           
                           
                           //获取下发命令
                           Operation oper = TECreateObjectFactory.getOperation(neid,
                                   qxStr);
                           //单板索引
                           oper.getInput().getPart("slotid").setValue(slotid);

                           //ODU的DTM/IF单板对端环回有端口
                           if(oper.getInput().getPart("port") != null ){
                               // Only commands whose input has a port part receive the port; the
                               // others address the board by slot alone.
                               oper.getInput().getPart("port").setValue(portid);
                           }
                           
                           // Attributes with a table mapping write the loop value into the part
                           // named by that mapping; for the extended command the lookup uses the
                           // ODU loop command name instead.
                           if(TENELoopAttrQxMapUtil.isExitUpTableAtrr(attrName)){
                               String _qxStr = qxStr;
                               //ODU单板升级的2K，环回命令字是通用命令字，写表是有表的
                               if(qxStr.equals("NSCMD_PTN_CFG_SET_RADIO_ODULOOP_EXT"))
                               {
                                   _qxStr = "NSCMD_RTN_CFG_SET_ODU_PORT_LOOP";
                               }
                               oper.getInput()
                               .getPart(TENELoopAttrQxMapUtil.getSetValueByUpQx(_qxStr))
                               .setValue(value);
                           }
                           else if((oper.getInput().getPart("loopBackType")!= null)
                                   &&(oper.getInput().getPart("loopBackMode")!= null))
                           {
                               // Commands with loopBackType and loopBackMode parts encode MAC
                               // loopback as type 1 and PHY loopback as type 2, with the row value
                               // as the mode; any other attribute name leaves both parts unset.
                               if("ATTR_ETHOVERPTN_MAC_MAC_LOOPBACK".equals(attrName)){
                                   oper.getInput().getPart("loopBackType").setValue("1");
                                   oper.getInput().getPart("loopBackMode").setValue(value);
                               }else if("ATTR_ETHOVERPTN_MAC_PHY_LOOPBACK".equals(attrName)) {
                                   oper.getInput().getPart("loopBackType").setValue("2");
                                   oper.getInput().getPart("loopBackMode").setValue(value);
                               }
                               
                           }
                            
                           // Every attribute adds one operation, even when no value part was set
                           // on it.
                           operationList.add(oper);
                            
                        }
                        
                    }
                    
                }
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("TESetNELoopBean.performBussinessProcess() fail!", e);
            }
            

            // An empty list, whether from no rows, rows without attrid, or a failure on the first
            // row, ends with the error text for code 0 and sends nothing.
            if((null == operationList) || (operationList.size()== 0)){
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return this.outputData;
            }
            // ODU loop commands need a longer timeout
            setTimeOutByOprationWithWODU(operationList);
            // A non-zero result means the batch failed as a whole; its code becomes the error
            // message and no per-operation results are recorded.
            int result = sendMessage(neid);

            if (result == 0) {
                // Results are recorded before handleMessage is called, so opResultMap already
                // holds this batch's fault codes at that point.
                hanleOperationList(operationList);
                handleMessage(neid, operationList, subFunc);
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            if (isNeedOperationlog())
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TESetNELoopBean fail!",  e);
            // Any failure outside the row loop, such as an output without a fault or an
            // unparseable fault code, returns null instead of partial output.
            return null;
        }
        return this.outputData;
    }
    
    /**
     * For each operation, the key concatenates every input part name and value in part order, and
     * maps it to the code of the first fault of the first output; a later operation with the same
     * key overwrites the earlier entry.
     */
    private void hanleOperationList(List<Operation> opList){
        for (Operation op : opList) {
            StringBuilder keysb = new StringBuilder(16);
            Part[] inputParts = op.getInput().getPart(); 
            for(Part part : inputParts){
                keysb.append(part.getName());
                keysb.append(part.getValue());
            }

            int erroCode = Integer.parseInt(op.getOutput()[0].getFault()[0].getCode());
            opResultMap.put(keysb.toString(), erroCode);
        }
        
    }
    
    /**
     * @param rowparams : 行参数
     * @param errorRowParams : 错误行参数
     * @return 操作结果
     * <p>Title: getOperResult</p>
     * <p>Description: 根据多行参数判断返回的操作结果是否成功</p>
     */
    public int getOperResult(RowParams rowparams, RowParams errorRowParams) {
        int result = 0;
        // The key is rebuilt from the row by parseRowParam; when no recorded entry matches it, the
        // result stays 0.
        String key = parseRowParam(rowparams);
        if (opResultMap != null) {
            if (opResultMap.get(key) != null) {
                result = opResultMap.get(key);
            }
        }
        return result;
    }
    
    /**
     * Builds slotid, slot, port, then name and value for each attribute, so row "1=a-3-2-ATTR_A@b"
     * gives "slotid3port2ATTR_A1"; the row needs an attrid param with at least four dash-separated
     * fields after the equals sign.
     */
    private String parseRowParam(RowParams rp){
        StringBuffer keySb = new StringBuffer(16);
        String currentRow = rp.getParam("attrid").getValue();
        String[] valueAttrids = currentRow.split("=");
        String value = valueAttrids[0];
        String[] portAttrids = valueAttrids[1].split("-");
        String slotid = portAttrids[1];
        String portid = portAttrids[2];
        String attriStr = portAttrids[3];
        String[] attris = attriStr.split(";");
        keySb.append("slotid");
        keySb.append(slotid);
        keySb.append("port");
        keySb.append(portid);
        
        int attrCount = attris.length;
        for (int j = 0; j < attrCount; j++) {
            String attrName=attris[j].split("@")[0];
            keySb.append(attrName);
            keySb.append(value);
        }
        return keySb.toString();
    }
    
    /**
     * Describes only the first row; an empty array gives an empty string.
     */
    public String getDetailInfo(RowParams[] rParamsArr) {
        StringBuffer descb = new StringBuffer(16);

        if (rParamsArr.length != 0){
            String neid = rParamsArr[0].getParam("neid").getValue();
            String currentRow = rParamsArr[0].getParam("attrid").getValue();
            String[] valueAttrids = currentRow.split("=");
            String[] portAttrids = valueAttrids[1].split("-");
            String slotid = portAttrids[1];
            // The board is looked up from the row's neid and slot, and its type selects the port
            // naming below.
            TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(
                    Integer.parseInt(neid), Integer.parseInt(slotid));
            boolean isIFFlag = TEConfigurationDataMgr.getInstance().isIFboard(board.getBoardType());
            
            String portid = portAttrids[2];
            String attriStr = portAttrids[3];
            String []attris = attriStr.split(";");
            String portName="";
            // IF boards whose first attribute is not an optical loopback, and the listed ODU
            // types, show port 2 as 2(IF-2) or 2(ODU-2); other boards take the configured port
            // name.
            if(isIFFlag&& !isOptFromIF(attris[0]))
            {
                portName = (portid + "(IF-" + portid + ")");
            }
            else if(isODU(board.getBoardType()))
            {
                portName = (portid + "(ODU-" + portid + ")");
            }
            else
            {   
                portName = TEConfigurationDataMgr.getInstance().
                getPortName(Integer.parseInt(neid), Integer.parseInt(slotid), board.getBoardType(), Integer.parseInt(portid));
            }
            
            
        
            descb.append(slotid);
            descb.append('-');
            descb.append(board.getBoardName());
            descb.append('-');
            descb.append(portName);
            
            
            // Each attribute adds a space, its label, a colon, the text for loopstatus_ plus the
            // row value, and a semicolon; all attributes of the row share the one value.
            int attrCount = attris.length;
            for (int j = 0; j < attrCount; j++) {
                String[] attr = attris[j].split("@");
                descb.append(' ');
                descb.append(res.getString(attr[0].trim()));
                descb.append(':');
                descb.append(res.getString("loopstatus_" + valueAttrids[0]));
                descb.append(';');
            }
        }

        return descb.toString();
    }
    
    /**
     * True for four specific board type codes only.
     */
    private boolean isODU(int bdtype){
        if(bdtype == 1035 || bdtype == 1220
                || bdtype == 1405 || bdtype == 1593){
            return true; 
        }
        return false;
    }
    
    /**
     * getDetailInfo passes only the first attribute of a row here.
     */
    private  boolean isOptFromIF(String attr){
        if (attr.startsWith("SDHVC4_ATTR_OPTICALLOOPBACK")){
            return true;
        }
        return false;
    }
    
    
    
    
    @Override
    public int getTimeOut(){
        return timeout;
    }
    

    /**
     * Raises the timeout when any operation carries the ODU loop command id; a list without one
     * leaves the current value, and empty input returns at once.
     */
    private void setTimeOutByOprationWithWODU(List<Operation> opers) {
        boolean isExsitModuLoopCommand = false;
        if ((opers == null) || (opers.isEmpty())) {
            return;
        } else {
            for (Operation oper : opers) {
                int cmid = oper.getCmdid();
                if (cmid == NSCMD_RTN_CFG_SET_ODU_PORT_LOOP) {
                    isExsitModuLoopCommand = true;
                    break;
                }
            }
            if (isExsitModuLoopCommand) {                
                timeout = FIVE_MINUTES;
            }
            
        }
        
    }
}
