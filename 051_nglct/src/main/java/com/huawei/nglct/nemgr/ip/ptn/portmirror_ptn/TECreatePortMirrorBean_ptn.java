/*
 * Creates a port mirror on a network element. performBussinessProcess reads the slot and port
 * numbers from the first input row and rewrites its classifier rule into the element's own form.
 * It then passes the changed input to the parent bean. getOperation wraps the converted command
 * messages between a transaction-begin and a transaction-end operation. writeLog records the
 * operation, taking its description from operationDescribtion, which turns the source and
 * observation-point slot and port numbers into readable names and joins them with localized
 * labels.
 */
package com.huawei.nglct.nemgr.ip.ptn.portmirror_ptn;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.ptn.policy.classifier.TEClassifierMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

public class TECreatePortMirrorBean_ptn extends TENEExplorerBean
{
    /**
     * slotID, mirrorPort and upPort keep -1 unless performBussinessProcess finds the matching
     * parameter. They are instance state and are overwritten on each call.
     */
    protected int slotID = -1;

    protected int mirrorPort = -1;
    protected int upPort = -1;
    protected String operObj = "";
    /**
     * Path of the per-language label file: the system language is put into the file name when the
     * object is built.
     */
    private String RES_FILEPATH = "ip"  + File.separator
            + "ptn" + File.separator
            + "res" + File.separator
            + "portmirror_ptn"+ File.separator
            + "portmirrorres_" + TESysManagerBean.getInstance().getlanguage() + ".ini";
    
    /**
     * Loaded during field initialization, so it uses the value the inherited neid field has when
     * the bean is constructed, not the neid later passed to the methods.
     */
    TEResourceUtil res = TEGetFilePath.getResource(neid, RES_FILEPATH); 
    
    @Override
    public Datainterface performBussinessProcess(
            int neid,
            SubFunc subFunc,
            Datainterface inputData,
            Datainterface memeryData,
            String user,
            String ipAddress)
    {
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        Param[] paramArr = rowParams[0].getParam();
        int len = paramArr.length;
        // The loop starts at index 1, so the first parameter of the row is never examined.
        for (int i = 1; i < len; i++)
        {
            String name = paramArr[i].getName();
            String value = paramArr[i].getValue();
            if (name.equalsIgnoreCase("slotID"))
            {
                // Integer.parseInt throws NumberFormatException on a non-numeric value, and
                // nothing here catches it.
                slotID = Integer.parseInt(value);
            }
            if (name.equalsIgnoreCase("obsPointPortID"))
            {
                mirrorPort = Integer.parseInt(value);
            }
            if (name.equalsIgnoreCase("srcparam3"))
            {
                upPort = Integer.parseInt(value);
            }
            if(name.equalsIgnoreCase("classifierRule"))
            {
                // The converted rule is written back into the input row itself, so the parent call
                // below works with the element's form of the rule instead of the value typed in.
                rowParams[0].getParam("classifierRule").setValue(TEClassifierMgr.getInstance().convertRule2ne(value));
            }
        }
        // The parent receives the same inputData object that was changed above.
        return super.performBussinessProcess(neid,subFunc,inputData,memeryData,user,ipAddress);
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public ArrayList getOperation(int neid,SubFunc subFunc,Datainterface inputData,Datainterface memeryData)
    {
        ArrayList operList = new ArrayList();
        try
        {
            // If the conversion yields null or an empty list, the result is an empty list with no
            // transaction markers; any exception makes the result null.
            ArrayList templist = TEDataConverter.convertToOperation(subFunc,inputData,neid);
            if(null != templist && !templist.isEmpty())
            {
                // 设置完报文之后，设置其不支持事务 
                subFunc.setTransSupport(false);
                // Order matters: begin marker first, then every converted operation, then the end
                // marker. Clones of the factory objects are added.
                Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_TransBegin");
                operList.add(oper.clone());
                operList.addAll(templist);                
                oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_Transend");
                operList.add(oper.clone());
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!",e);
            // Null, not an empty list, tells the caller that building the operations failed.
            operList = null;
        }
        return operList;
    }
    
    //创建端口镜像写操作日志
    @Override
    public void writeLog(int neid,SubFunc subfunc, Datainterface inputData, String user,String ipAddress, Datainterface outputData)
    {
    	{
            // The anonymous subclass overrides only the description; the rest of the log entry
            // comes from TEWriteLogCommonImpl.
            new TEWriteLogCommonImpl(){
                public String getOperationDescribtion()
                {
                    // The qualified this reaches the outer bean, so the description reads this
                    // bean's inputData and neid at the time the log is written.
                    return TECreatePortMirrorBean_ptn.this.operationDescribtion();
                }
            }.writeLog(neid,subfunc, inputData, user, ipAddress, outputData);
        }
    }    
    /**
     * 构造创建端口镜像的操作日志描述
     * 
     * @return 操作描述
     */
    protected String operationDescribtion()
    {
    	StringBuffer operDesc = new StringBuffer(); 
    	String mirrorPortName = "";
        String upPortName = "";
        
        // Only row 0 is described. srcparam1, srcparam3, obsPointSlotID and obsPointPortID must
        // hold integers, or parseInt throws.
        RowParams inputRow = inputData.getBussinessParams().getRowParams(0);
        
        //源端口
        int srcSlotid = Integer.parseInt( inputRow.getParam("srcparam1").getValue());
        int srcPortid = Integer.parseInt( inputRow.getParam("srcparam3").getValue());
        String srcSubrackName = TEBoardUtil.getSubrackNameFromSlot(neid, srcSlotid);
        
        TEBoard srcBoard = TEConfigurationDataMgr.getInstance().getBoard(neid, srcSlotid);
        String srcBoardName =TEConfigurationDataMgr.getInstance().getBoard(neid,srcSlotid).getBoardName();
        // Example: if getSlotIDFromSlot gives 3, the board is named B and the port is named P1,
        // upPortName is "3-B-P1". With subrack name S it becomes "S-3-B-P1".
        upPortName = TEBoardUtil.getSlotIDFromSlot(neid,srcSlotid)+"-"+srcBoardName+"-"+TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, srcSlotid, srcBoard.getBoardType(), srcPortid, 16);
        if(!srcSubrackName.equals("")) 
        {
            upPortName = srcSubrackName+"-"+upPortName;
        }
        
        //观察点
        int dstSlotid = Integer.parseInt(inputRow.getParam("obsPointSlotID").getValue());
        int dstPortid = Integer.parseInt(inputRow.getParam("obsPointPortID").getValue());
        String dstSubrackName = TEBoardUtil.getSubrackNameFromSlot(neid, dstSlotid);
        
        TEBoard dstboard = TEConfigurationDataMgr.getInstance().getBoard(neid, dstSlotid);
        String dstBoardName = TEConfigurationDataMgr.getInstance().getBoard(neid,dstSlotid).getBoardName();
        mirrorPortName = TEBoardUtil.getSlotIDFromSlot(neid,dstSlotid)+"-"+dstBoardName+"-"+TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid,dstSlotid,dstboard.getBoardType(),dstPortid, 16);
        if(!dstSubrackName.equals("")) 
        {
            mirrorPortName = dstSubrackName+"-"+mirrorPortName;
        }
        //镜像业务名称
        Param mirrorParam = inputRow.getParam("mirrorName");
        if (null != mirrorParam)
        {
            // Parts appear in this order: name, source direction, both ports, rule. The name and
            // direction parts are added only when their parameter is present.
            operDesc.append(res.getString("mirrorName")).append(':').append(mirrorParam.getValue()).append(", ");
        }

        Param srcPointDirectionParam = inputRow.getParam("srcPointDirection");
        if (null != srcPointDirectionParam)
        {
            // The direction label is looked up by value, e.g. value 1 uses the key
            // srcPointDirection_1.
            operDesc.append(res.getString("srcPointDirection")).append(':')
                    .append(res.getString("srcPointDirection_" + srcPointDirectionParam.getValue())).append(", ");
        }
        operDesc.append(res.getString("mirrorport")).append(':').append(upPortName).append(", ").append(res.getString("obsmirrorport")).append(':').append(mirrorPortName);
        Param ruleParam = inputRow.getParam("classifierRuleStr");
        if(null != ruleParam)
        {
            // The logged rule text comes from classifierRuleStr, not from the classifierRule value
            // that performBussinessProcess converts.
            operDesc.append(", ").append(res.getString("classifierRule")).append(':').append(ruleParam.getValue());            
        }
        return operDesc.toString();
    }
}
