/*
 * Writes one script command per board for the W32BRD_ATTR_OSC_DCNEN board attribute of an NE;
 * import accepts any commands and returns 0 without doing anything. doExport looks up the NE,
 * takes its board list from planning data and loads subrack and per-slot data into memory. For
 * each board whose configuration model defines the attribute, it reads the stored value and writes
 * a command with board and osctrans parameters. A header comment goes out once, before the first
 * such command, and the in-memory data is released after the loop however it ends.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface.script;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptHandler;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TENEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.TEWDMInfUtil;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.planningdata.TEPlanningDataJniMethod;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;

import java.util.ArrayList;
import java.util.List;

public class TECircuitpackScriptHandler implements TEScriptHandler
{
    /**
     * Numeric attribute ID used in the database key. The model check in doExport looks the
     * attribute up by its name string instead, so the two must name the same attribute.
     */
    public static final int W32BRD_ATTR_OSC_DCNEN = 272467;
    
    /**
     * Indexed directly by the stored integer value: 0 selects "disable" and 1 selects "enable".
     */
    public String[] osctrans = { "disable", "enable" };
    
    public TECircuitpackScriptHandler()
        {
            
        }
    
    @Override
    public int doImport(int nNeID, int nOperationCode, List<TEScriptCmd> tCmds)
        {
            // Nothing is parsed or stored, and 0 is returned for any command list, including an
            // empty one.
            return 0;
        }
    
    @Override
    public int doExport(int nNeID, int nOperationCode)
        {
            int nRet = 0;
            TENE tNE = TENEListMgr.getInstance().getNE(nNeID);
            // A missing NE is logged and reported as 0, the same code as a successful export, with
            // no commands written.
            if (null == tNE)
                {
                    String sInfor = "TECircuitpackScriptHandler NE is Not Exist!";
                    sInfor += String.format("[neID:%d]", nNeID);
                    TELogFactory.getE2ELogger().info(sInfor);
                    return nRet;
                }
            
            List<TEBoard> tbds = TEPlanningDataJniMethod.getBoardList(nNeID);
            boolean isCommentFlag = true;
            int nSlotID = -1;
            List<Integer> slotIDList = new ArrayList<Integer>();
            // Slot IDs are gathered in a first pass because startMethodBuffer needs the whole slot
            // list before any board is read.
            for (TEBoard tBd : tbds)
                {
                    nSlotID = tBd.getSlotID();
                    slotIDList.add(nSlotID);
                }
            //将需要的板卡数据读入内存
            TENEConfigurationDataMgr.getInstance().startBufferSubrack(nNeID);
            // The stop and clear calls after the loop must get the same NE and slot list, or the
            // buffered data stays in memory.
            TEConfigurationDataMgr.getInstance().startMethodBuffer(nNeID, slotIDList);
            for (TEBoard tBd : tbds)
                {
                    nSlotID = tBd.getSlotID();
                    int nBoardType = tBd.getBoardType();
                    TEGenCfgModel tGenCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(nBoardType);
                    // A board type with no configuration model, or whose model lacks the
                    // attribute, yields no command.
                    if (null == tGenCfgModel)
                        {
                            continue;
                        }
                    //查询板卡上是否有属性，如果没有就不能导入导出了
                    if (null == tGenCfgModel.getAttrFromId("W32BRD_ATTR_OSC_DCNEN"))
                        {
                            continue;
                        }
                    // The header is written only before the first board that produces a command,
                    // so an NE with no such board gets no header at all.
                    if (isCommentFlag == true)
                        {
                            TEScriptOperationMgr.getInstance().writeComment(nNeID, nOperationCode, "// WDM Board Configuration Attribute");
                            isCommentFlag = false;
                        }
                    TEGeneralKeyValue tGeneralKeyValue = new TEGeneralKeyValue();
                    tGeneralKeyValue.setAttrID(W32BRD_ATTR_OSC_DCNEN);
                    // Key is the fixed object-type number, the NE ID and the slot, e.g. {61442, 5,
                    // 3} for slot 3 on NE 5.
                    int objId[] = {61442, nNeID, nSlotID};
                    tGeneralKeyValue.setTeObjectID(objId);
                    String attrValue = TEWDMInfUtil.getAttrValueFromDB_NoLock(tGeneralKeyValue);
                    // A null or empty database value falls back to 1, which exports as "enable"; a
                    // stored "0" exports as "disable".
                    int attrid = 1;
                    if (null != attrValue && !attrValue.isEmpty())
                        {
                            attrid = Integer.parseInt(attrValue);
                        }
                    TEScriptCmd tScriptCmd = new TEScriptCmd();
                    tScriptCmd.setCmdCode(nOperationCode);
                    tScriptCmd.addPara("board", String.valueOf(nSlotID), false, false);
                    tScriptCmd.addPara("osctrans", osctrans[attrid], false, false);
                    // nRet keeps only the result of the latest write, so a run that writes no
                    // command returns 0.
                    nRet = TEScriptOperationMgr.getInstance().writeCommand(nNeID, nOperationCode, tScriptCmd);
                    if (0 != nRet)
                        {
                            // A write failure stops the loop, but the buffers are still released
                            // and the method returns the failure code.
                            break;
                        }
                    
                }
            //将读到内存板卡数据清除掉
            TEConfigurationDataMgr.getInstance().stopMethodBuffer(nNeID, slotIDList);
            // Released in reverse of the start order: the method buffer is stopped first, then the
            // subrack buffer is cleared.
            TENEConfigurationDataMgr.getInstance().clearBufferSubrack(nNeID);
            // Returns nRet, so callers see a write failure from here.
            return nRet;
        }
    
}
