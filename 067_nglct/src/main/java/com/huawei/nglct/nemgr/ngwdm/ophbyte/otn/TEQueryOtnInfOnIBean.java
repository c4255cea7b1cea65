/*
 * After the inherited OTN query runs in integrated mode, picks the replies that carry attributes
 * the network manager stores, folds their trail-trace flags into single attribute values, converts
 * NE path numbers to NM path numbers and saves the result. doAfterQuery is the hook that starts
 * this. It filters the inherited operationList, then saveAttrInfoToDBOnQuery builds one element
 * for each successful output, maps it to its operation, and passes the whole map to
 * TEOtnInfUtil.saveAttrInfoToDB in a single call. Path conversion rewrites the operations in the
 * filtered list.
 */
package com.huawei.nglct.nemgr.ngwdm.ophbyte.otn;

import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.gencfg.frame.attrvaluernge.MatchData;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.objtypeid.TEPartSource;
import com.huawei.nglct.ngwdm_pub.TESimpleModelUtil;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * OTN 级联信息查询，一体化场景下的nm查询接口<br>
 * 只保存需要保存到nm的属性
 * 
 */
public class TEQueryOtnInfOnIBean extends TEAbstractOTNQueryBean
{
   
    @Override
    protected void doAfterQuery(TEGenCfgFunCmd funCmd, int boardType)
    {
        
        // operationList and slotId are inherited state filled by the query that has just finished.
        List<Operation> nmOperList = filterNEQuerySaveDBOper(operationList, slotId, boardType);
        
        // Nothing is written when no reply carries a stored attribute.
        if (!nmOperList.isEmpty())
        {
            saveAttrInfoToDBOnQuery(neid, funCmd, nmOperList);
        }
    }
    
   
    
    /**
     * 筛选保存到nm所需的NE查询操作
     * 
     * @param operationList
     * @param slotId
     * @param boardType
     * @return
     */
    public List<Operation> filterNEQuerySaveDBOper(List operationList, int slotId, int boardType)
    {
        // Only TEOtnInfUtil.isOutputContainNMQueryAttr decides what is kept. Each kept operation
        // is added as its clone, and the loop runs backwards, so the result is in reverse order of
        // operationList.
        List<Operation> nmOperList = new ArrayList<Operation>();
        Operation oper = null;
        for (int i = operationList.size() - 1; i >= 0; i--)
        {
            oper = (Operation)operationList.get(i);
            if (TEOtnInfUtil.isOutputContainNMQueryAttr(oper))
            {
                nmOperList.add((Operation)oper.clone());
            }
            
        }
        return nmOperList;
    }
    
    /**
     * 保存查询操作应保存到nm的信息
     * 
     * @param neid
     * @param funCmd
     * @param nmOperList
     */
    public static void saveAttrInfoToDBOnQuery(int neid, TEGenCfgFunCmd funCmd, List<Operation> nmOperList)
    {
        Output output = null;
        String attrName = null;
        String valueStr = null;
        // Keys each saved element to the operation it came from so the single save call below can
        // use both.
        Map<TEGnlValueElement, Operation> elementOperMap = new HashMap<TEGnlValueElement, Operation>();
        // 成功接口信息保存到nm,失败接口跳过
        TEGnlValueElement element = null;
        Fault fault = null;
        // Read only right after it is parsed, so the initial -1 is never used.
        int errorCode = -1;
        for (Operation oper : nmOperList)
        {
            int len = oper.getOutputCount();
            // Reset per operation: nePathToNmPath rewrites every output of the operation at once,
            // and a second call would convert paths that are already NM paths.
            boolean pathConverted = false;
            for (int i = 0; i < len; i++)
            {
                
                output = oper.getOutput(i);
                
                // An output whose fault code is nonzero is skipped; an output with no fault is
                // treated as a success.
                fault = output.getFault(0);
                if ((null != fault))
                {
                    errorCode = Integer.parseInt(fault.getCode());
                    if ((0 != errorCode))
                    {
                        continue;
                    }
                }
                
                // The value is three TEOtnInfUtil.addZero results joined in the order source,
                // sink, user; the R command below does the same with the R_ parts.
                if (oper.getName().equals("NSCMD_CFG_GET_ST_OTNTTI"))
                {
                    attrName = "OTN_SM_ST_TTI";
                    valueStr = TEOtnInfUtil.addZero(("ST_SRC_FLAG"),
                            output.getPart("ST_SRC_FLAG").getValue())
                            + TEOtnInfUtil.addZero(("ST_SINK_FLAG"),
                                    output.getPart("ST_SINK_FLAG").getValue())
                            + TEOtnInfUtil.addZero(("ST_USER_FLAG"),
                                    output.getPart("ST_USER_FLAG").getValue());
                    // Runs on the first successful output, after its flags have been read.
                    if (!pathConverted)
                    {
                        nePathToNmPath(neid,oper);
                        pathConverted = true;
                    }
                }
                else if (oper.getName().equals("NSCMD_CFG_GET_R_OTNTTI"))
                {
                    attrName = "OTN_SM_R_TTI";
                    valueStr = TEOtnInfUtil.addZero(("R_SRC_FLAG"),
                            output.getPart("R_SRC_FLAG").getValue())
                            + TEOtnInfUtil.addZero(("R_SINK_FLAG"),
                                    output.getPart("R_SINK_FLAG").getValue())
                            + TEOtnInfUtil.addZero(("R_USER_FLAG"),
                                    output.getPart("R_USER_FLAG").getValue());
                    if (!pathConverted)
                    {
                        nePathToNmPath(neid,oper);
                        pathConverted = true;
                    }
                }
                // Built from the output after the path rewrite above, when one happened.
                element = TEOtnInfUtil.constructElement(neid, funCmd, new TEPartSource(output), attrName, valueStr);
                elementOperMap.put(element, oper);
            }
        }
        TEOtnInfUtil.saveAttrInfoToDB(elementOperMap);
    }
    
     /**
      * Replaces each output's path with the value from TESimpleModelUtil.getSimplePath, computed
      * from board type, port, NE path, slot, level and grade, and also updates the input's path
      * when it has one. It returns with nothing changed when slot or port is missing or the board
      * type is not positive. Outputs lacking level, grade or path are left as they are.
      */
     private static void nePathToNmPath (int neid, Operation oper) 
     {
         String slot = oper.getInput().getPartValue("slotid");
         String port = oper.getInput().getPartValue("port");
         if (null == slot || null ==port)
         {
             return ;
         }
         int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, Integer.valueOf(slot));
         if (boardType <= 0)
         {
             return ;
         }
         for (Output out : oper.getOutput())
         {
             String layerStr = out.getPartValue("level");
             String gradeStr = out.getPartValue("grade");
             String pathStr = out.getPartValue("path");
             if ((null != pathStr) && (null != layerStr) && (null != gradeStr))
             {
                 int nePath = Integer.parseInt(pathStr);
                 int grade = Integer.parseInt(gradeStr);
                 int level = Integer.parseInt(layerStr);
                 MatchData neData = new MatchData();
                 neData.setNeID(neid);
                 neData.setBoardType(boardType);
                 neData.setPortid(Integer.parseInt(port));
                 neData.setPathid(nePath);
                 int nmPath = TESimpleModelUtil.getSimplePath(neData, Integer.parseInt(slot), level, grade);
                 
                 out.getPart("path").setValue(String.valueOf(nmPath));
                 if (oper.getInput().getPart("path") != null)
                 {
                     oper.getInput().setPartValue("path", String.valueOf(nmPath));
                 }
             }
         }
     }
    
    /**
     * Returns the inherited list itself, so callers see and can change the bean's own list.
     */
    public List<Operation> getOperationListOnQuery()
    {
        List<Operation> nmOperList = operationList;
        return nmOperList;
    }
    
    
    
}
