/*
 * Builds TL1 parts for applying an EXC row and reports failures with that row's exc name and
 * redline. convertPartValue fills FROM, TO, CKTID, PST and SST from the row params. As it goes, it
 * records the AIDs, name and redline in one OperSturct per row in modifyList. handleErrorData
 * matches a failed command's FROM and TO AIDs against those records to recover the name and
 * redline, so it finds them only for rows whose parts were converted first. changeMod2 sets the
 * command modifier from the row's level param.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.exc;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.HashMap;
import java.util.Iterator;

public class TEApplyWDMExcBean   extends TETL1NEExplorerBean
{
    /**
     * Keyed by the RowParams object; each value holds what was sent for that row and is read back
     * in handleErrorData.
     */
    private HashMap modifyList = new HashMap();
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams) {
        // The record is created on the first call for a row and reused by later calls for its
        // other parts.
        OperSturct oper = (OperSturct)modifyList.get(rowparams);
        if(oper == null){
            oper = new OperSturct();
            modifyList.put(rowparams, oper);
        }
        if (part.getName().equalsIgnoreCase("FROM"))
        {
            

            String srcSlotID = rowparams.getParam("srcSlotID").getValue();
            String srcPortNO = rowparams.getParam("srcPortNO").getValue();
            String srcPath = rowparams.getParam("srcPath").getValue();
            // An empty source path is sent as "0".
            if(srcPath.isEmpty()){
                srcPath = "0";
            }
            String level = rowparams.getParam("sevType").getValue();
            String srcaid = TEWDMEXCUtil.getExcAid(neid, srcSlotID, srcPortNO, srcPath,level);
            
            String pgNO = rowparams.getParam("pgNO").getValue();
            // A pgNO of "-1" sends only the main source AID. Any other value appends a second AID
            // built from pSourceSlot, pSrcPort and pSourcePath at the same level, e.g. A and B
            // give "A&B".
            if(!pgNO.equals("-1")){
                String psrcSlotID = rowparams.getParam("pSourceSlot").getValue();
                String psrcPortNO = rowparams.getParam("pSrcPort").getValue();
                String psrcPath = rowparams.getParam("pSourcePath").getValue();
                String psrcaid = TEWDMEXCUtil.getExcAid(neid, psrcSlotID, psrcPortNO, psrcPath,level);
                part.setValue(srcaid+"&"+psrcaid);
                oper.aidFrom = srcaid+"&"+psrcaid;
            }else{
                part.setValue(srcaid);
                oper.aidFrom = srcaid;
            }            
        }
        if (part.getName().equalsIgnoreCase("TO"))
        {
            String snkSlotID = rowparams.getParam("snkSlotID").getValue();
            String snkPortNO = rowparams.getParam("snkPortNO").getValue();
            String snkPath = rowparams.getParam("snkPath").getValue();
            // Unlike FROM, the sink AID is built by the generic port-to-AID helper without the
            // service level.
            String aid = TETL1CommonUtil.getAIDFromPort(neid, snkSlotID, snkPortNO, snkPath);
            
            part.setValue(aid);
            oper.aidTo = aid;
        }
        if (part.getName().equalsIgnoreCase("CKTID"))
        {
            String excname = rowparams.getParam("excname").getValue();
            // The part gets the name wrapped in double quotes, but the record keeps it unquoted,
            // so error rows show it without quotes.
            part.setValue("\""+excname+"\"");
            oper.excname = excname;
        }
        if (part.getName().equalsIgnoreCase("PST"))
        {
            // PST is always sent empty.
            part.setValue("");
        }
        
        if(part.getName().equalsIgnoreCase("SST")){
            String redline = rowparams.getParam("redline").getValue();
            String sst="";
            // A redline of "0" maps to RDLD; every other value, including an empty one, maps to
            // RDLD-DEA.
            if(redline.equals("0")){
                sst="RDLD";
            }else{
                sst="RDLD-DEA";
            }
            part.setValue(sst);
            oper.redline = redline;
        }
        return true;
    }
    
    @Override
    protected void changeMod2(TL1Operation tl1Operation, RowParams rowparams) {
        // This reads the level param while convertPartValue reads sevType, so a row needs both.
        String level = rowparams.getParam("level").getValue();
        String mod2Level = TEWDMEXCUtil.getMOD2FromLevel(level);
        TETL1CommonUtil.modifyMOD2(tl1Operation, mod2Level);
    }
    
    @Override
    public RowErrors handleErrorData(int neid, SubFunc subfunc,TL1Operation oper, OutMsg output) {
        InMsg input=oper.getInMsg();
        RowErrors rowErrors  = TEWDMEXCUtil.createRowErrors(neid, subfunc,input,output);
        // Parts 0 and 1 of the sent AID are compared as FROM and TO against the stored records.
        String from = input.getStagBlock().getAID().getPart(0).getValue();
        String to = input.getStagBlock().getAID().getPart(1).getValue();
       
        // The first record whose FROM and TO both match supplies the values; with no match both
        // stay empty strings.
        Iterator it = modifyList.values().iterator();
        String excname = "";
        String redline = "";
        while(it.hasNext()){
            OperSturct op = (OperSturct)it.next();
            if(op.aidFrom.equals(from)&&op.aidTo.equals(to)){
                excname = op.excname;
                redline = op.redline;
                break;
            }
        }
        // exc_name and redline are added after the params built by createRowErrors.
        Param errorparam=new Param("exc_name",excname);
        rowErrors.addParam(errorparam);
        
        Param errorparam1=new Param("redline",redline);
        rowErrors.addParam(errorparam1);
        return rowErrors;
    }

}
