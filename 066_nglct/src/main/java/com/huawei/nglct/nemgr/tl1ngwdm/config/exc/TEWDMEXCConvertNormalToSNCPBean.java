/*
 * Turns a normal cross-connection into an SNCP-protected one, building TL1 operations from a row
 * of UI parameters. The base class drives the conversion through three hooks. fillStagBlock
 * records the two delay times and mod2. convertPartValue fills each TL1 part and records the
 * working and protection source AIDs in fields. changeMod2 sets mod2 from the service type. After
 * the main operations succeed, handleMessage sends two facility-edit commands that carry the delay
 * times, so it depends on those hooks having already run for the same row. Clones of the delay
 * commands are added to cloneTL1OperationList.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.exc;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.StagBlock;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;

public class TEWDMEXCConvertNormalToSNCPBean extends TETL1NEExplorerBean {

    /**
     * Set while converting the FROM part and read later by sendDelayTime for the working-board
     * delay command.
     */
    private String workAID = "";

    private String proAID = "";

    /**
     * Set while converting the TO part.
     */
    private String snkAID = "";

    private String mod2 = ""; // 创建普通连接的mod2

    private String workDelayTime = ""; // 工作板的倒换延时

    private String protectDelayTime = ""; // 保护板的倒换延时

    /**
     * Collects a clone of each delay command sent by sendDelayTime. handleMessage then copies
     * these into cloneTL1OperationList.
     */
    private ArrayList tempOperationLogList = new ArrayList();

    /**
     * 处理Message
     * @param neid
     * @param tl1OperList
     * @param subfunc
     * @param filterErrorCodeList
     */
    @Override
    public void handleMessage(int neid, ArrayList tl1OperList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        // The error code must be a numeric string. Any non-zero value skips the delay commands and
        // the log merge.
        outputData = convertToDatainterface(neid, subfunc, tl1OperList, filterErrorCodeList);
        if (Integer.parseInt(outputData.getErrorMessage().getErrorcode()) != 0) {
            return;
        }

        // 发送倒延时
        sendDelayTime();

        // Runs after sendDelayTime so the delay-command clones collected there are included.
        cloneTL1OperationList.addAll(tempOperationLogList);
    }

    /**
     * 发送倒延时
     */
    private void sendDelayTime() {
        // Builds two operations, one for the working AID with flag true and one for the protection
        // AID with flag false. Each receives both delay values and the mod2 captured in
        // fillStagBlock.
        ArrayList tl1OperationLists = new ArrayList(3);

        // 发送工作板倒延时
        TL1Operation srcWorkOperation = TEWDMEXCUtil.createEditFACAttrTL1Operation(neid, mod2, workAID, true,
                workDelayTime, protectDelayTime);
        tl1OperationLists.add(srcWorkOperation);

        // 发送保护板倒延时
        TL1Operation srcProOperation = TEWDMEXCUtil.createEditFACAttrTL1Operation(neid, mod2, proAID, false,
                workDelayTime, protectDelayTime);
        tl1OperationLists.add(srcProOperation);

        sendMessage(neid, tl1OperationLists);

        // 保存倒延时执行日志
        int size = tl1OperationLists.size();
        for (int i = 0; i < size; i++) {
            TL1Operation oper = (TL1Operation) tl1OperationLists.get(i);
            // Each sent operation's clone is kept for the operation log.
            tempOperationLogList.add(oper.clone());
        }
    }

    /**
     * 根据业务类型对mod2动态赋值
     */
    @Override
    protected void changeMod2(TL1Operation tl1Operation, RowParams rowparams) {
        // sevType must parse as an integer. Its mod2 level replaces the operation's MOD2.
        String serviceType = rowparams.getParam("sevType").getValue();
        String mod2 = TEEXCSpeedConstant.getInstance().getMod2Level(Integer.parseInt(serviceType));
        TETL1CommonUtil.modifyMOD2(tl1Operation, mod2);
    }

    /**
     * 填充FAC的StagBlock 填充保存、倒换倒延时（前台设置的）使用的StagBlock
     * 
     * @param rowParas
     * @param stagBlock
     * @return
     */
    @Override
    protected boolean fillStagBlock(RowParams rowParas, StagBlock stagBlock) {
        // These assignments are side effects. They must happen before handleMessage calls
        // sendDelayTime, which reads these fields.
        workDelayTime = rowParas.getParam("workDelayTime").getValue(); // 工作板倒延时
        protectDelayTime = rowParas.getParam("protectDelayTime").getValue(); // 保护板倒延时
        // A non-numeric sevType throws NumberFormatException here, before the base class fills the
        // StagBlock.
        int mod2level = Integer.parseInt(rowParas.getParam("sevType").getValue());
        mod2 = TEEXCSpeedConstant.getInstance().getMod2Level(mod2level); // mod2

        return super.fillStagBlock(rowParas, stagBlock);
    }
    
	/*
     * SNCP = Sub-Network Connection Protection 子网连接保护  使用此字串可规划或移除子网连接保护 此字串进一步定义下列参数：
     * 跨点：FROM=AID源端口。FROM 参数指定SNCP保护间的双向信号从何点输入 TO=AID宿端口。最后定义一点 双向信号必须穿过到作为SNCP，即正常（预置）的
     * 工作路径或保护路径 CCT=cctidcircuit 识别字串
     * 可选参数：
     * CKTID:双向SNCP提供用户定义的电路ID SNCPTYPE VLINE/LINEVLINE（默认）：
     * 板间SNCP保护（可选）LINE/VLINE：板内SNCP保护 OTNLEVEL CHL/ENCH/SM/PM/OTU/PSM: ODU维护级别：
     * CHL，ODU通道； ENCH，增强型ODU通道； SM，段监控级别; PM,与CHL相同但。超过了TMF的CHL概念
     * PSM，概念同SM但。超过了TMF的SM概念 PREFERREDPATH：MAIN
     * 找到由MAIN模块支持的路径：在无法找到的情况下将查找备用 ALTERNATE
     * 找到备用工作路径
     * RVRTV=数值范围：NO 无回切 YES 回切 RVTM=回切时间范围（min）
     * SDFLAG=数值范围：DISABLE 不由SD开关触发双向倒换 ENABLE 将SD开关触发倒换并更新
     */
    @Override
    protected boolean convertPartValue(Part partVal, RowParams rowparams) {
        // Each part name is tested in its own if. FROM through PSDIRN are matched ignoring case,
        // while TS, PLDTYPE and PLDRATE must match exactly. The method returns false for PSDIRN
        // without switchMode, and for TS, PLDTYPE or PLDRATE without a usable value. Otherwise it
        // returns true.
        try {
            if (partVal.getName().equalsIgnoreCase("FROM")) {

                String worksoltStr = rowparams.getParam("wSrcSlot").getValue(); // 工作源槽位
                String workportStr = rowparams.getParam("wSrcPort").getValue(); // 工作源端口
                String workpathStr = rowparams.getParam("wSrcPath").getValue(); // 工作源路径
                String level = rowparams.getParam("sevType").getValue();
                // The working and protection source AIDs are both built with the same sevType
                // level.
                workAID = TEWDMEXCUtil.getExcAid(neid, worksoltStr, workportStr, workpathStr, level);

                String snksoltStr = rowparams.getParam("pSrcSlot").getValue(); // 保护源槽位
                String snkportStr = rowparams.getParam("pSrcPort").getValue(); // 保护源端口
                String snkpathStr = rowparams.getParam("pSrcPath").getValue(); // 保护源路径
                proAID = TEWDMEXCUtil.getExcAid(neid, snksoltStr, snkportStr, snkpathStr, level);

                // 起点设为保护源
                partVal.setValue(proAID);
            }
            if (partVal.getName().equalsIgnoreCase("TO")) {

                String prosoltStr = rowparams.getParam("wSinkSlot").getValue(); // 工作宿槽位
                String proportStr = rowparams.getParam("wSinkPort").getValue(); // 工作宿端口
                String propathStr = rowparams.getParam("wSinkPath").getValue(); // 工作宿路径
                String level = rowparams.getParam("sevType").getValue();
                // TO gets the working sink AID, built with the same level as the sources.
                snkAID = TEWDMEXCUtil.getExcAid(neid, prosoltStr, proportStr, propathStr, level);
                // 终点设为工作宿
                partVal.setValue(snkAID);
            }
            if (partVal.getName().equalsIgnoreCase("CCT")) {
                TEWDMEXCUtil.dealCCT(partVal, rowparams);
            }
            if (partVal.getName().equalsIgnoreCase("SNCPTYPE")) {
                TEWDMEXCUtil.dealSNCPType(neid, partVal, rowparams);                
            }
            if (partVal.getName().equalsIgnoreCase("OTNLEVEL")) {
                int sncType = Integer.parseInt(rowparams.getParam("pctType").getValue());
                int otnlevel = Integer.parseInt(rowparams.getParam("OTNLevel").getValue());
                // An OTNLevel of -1 leaves the part's value unchanged and ends processing for this
                // part.
                if (otnlevel == -1) {
                    return true;
                }
                // The level text depends on both the protection type pctType and the numeric OTN
                // level.
                String level = TEWDMEXCUtil.getOTNLevelFromType(sncType, otnlevel);
                partVal.setValue(level);
            }
            if (partVal.getName().equalsIgnoreCase("PREFERREDPATH")) {
                dealPreferredPath(partVal, rowparams);
            }
            if (partVal.getName().equalsIgnoreCase("RVRTV")) {
                TEWDMEXCUtil.dealRVRTV(partVal, rowparams);
            }
            if (partVal.getName().equalsIgnoreCase("RVTM")) {
            	// The WTRTime value is copied verbatim as the revertive time.
            	String rvtm=rowparams.getParam("WTRTime").getValue();
				partVal.setValue(rvtm);
            }
            if (partVal.getName().equalsIgnoreCase("SDFLAG")) {
                dealSDFlag(partVal, rowparams);
            }
            if (partVal.getName().equalsIgnoreCase("CKTID")) {
                String wdmName = rowparams.getParam("wdmName").getValue();
                // Wraps the name in double quotes, so wdmName ABC becomes "ABC" including the
                // quote marks.
                partVal.setValue("\"" + wdmName + "\"");
            }
            if (partVal.getName().equalsIgnoreCase("PST")) {
                partVal.setValue("");
            }              
            if (partVal.getName().equalsIgnoreCase("SST")) {
                dealSST(partVal, rowparams);
            }
            if (partVal.getName().equalsIgnoreCase("PSDIRN")) {
                // A row without a switchMode parameter returns false for this part instead of
                // throwing.
                if (rowparams.getParam("switchMode") == null) {
                    return false;
                }
                partVal.setValue(rowparams.getParam("switchMode").getValue());
            }
            

            if(partVal.getName().equals("TS")) {
            	String value = rowparams.getParam("oduflexslot").getValue();
            	// null, "-" and "0" all mean no ODUflex time slot.
            	if(value == null || value.equals("-") || value.equals("0")) {
            		return false;
            	}
            	partVal.setValue(value);
       		}
       		else if(partVal.getName().equals("PLDTYPE")) {
            	String value=rowparams.getParam("oduflexsevtype").getValue();
            	String mod2Level=TEEXCSpeedConstant.getInstance().getMod2Level(Integer.parseInt(value));
				// An oduflexsevtype with no mod2 level, giving null or an empty string, returns
				// false.
				if(mod2Level == null || mod2Level.equals("")) {
					return false;
				}
				partVal.setValue(mod2Level);
			}
       		else if(partVal.getName().equals("PLDRATE")) {
            	String value=rowparams.getParam("oduflexsevrate").getValue();
				// null, "-" and "0" all mean no ODUflex rate.
				if(value == null || value.equals("-") || value.equals("0")) {
					return false;
				}
				partVal.setValue(value);
			}

            return true;
        } catch (Exception e) {
            // Any exception, such as a missing parameter or a non-numeric value, is logged. The
            // method then still returns true, and the part keeps whatever value it held at the
            // time.
            TELogFactory.getNormalLogger().error("Parse TL1 Param Error", e);
            return true;
        }
    }
    

    /**
     * @param part
     * @param rowparams
     */
    private void dealSST(Part part, RowParams rowparams) {
        // wdmRedline 0 maps to RDLD and 1 to RDLD-DEA. Any other number is logged and blanks the
        // part.
        int redLine = Integer.parseInt(rowparams.getParam("wdmRedline").getValue());
        if (redLine == 0) {
            part.setValue("RDLD");
        } else if (redLine == 1) {
            part.setValue("RDLD-DEA");
        } else {
            TELogFactory.getNormalLogger().error("SST Error!" + redLine);
            part.setValue("");
        }
    }

    /**
     * 链路规划的SD-Flag取值范围为ENABLE和DISABLE
     * 
     * @param part
     * @param rowparams
     */
    private void dealSDFlag(Part part, RowParams rowparams) {
        // SDTriggerFlag 0 maps to DISABLE and 1 to ENABLE. Any other number is logged and blanks
        // the part.
        int sdFlag = Integer.parseInt(rowparams.getParam("SDTriggerFlag").getValue());
        if (sdFlag == 0) {
            part.setValue("DISABLE");
        } else if (sdFlag == 1) {
            part.setValue("ENABLE");
        } else {
            TELogFactory.getNormalLogger().error("SST Error!" + sdFlag);
            part.setValue("");
        }
    }

    /**
     * 检查预置路径参数
     * @param part
     * @param rowparams
     */
    private void dealPreferredPath(Part part, RowParams rowparams) {
        // wdmPrePath 0 selects the working source AID and 1 the protection source AID. Any other
        // value is logged and blanks the part. The local workAID and proAID shadow the fields, so
        // those fields are not changed here.
        int prPath = Integer.parseInt(rowparams.getParam("wdmPrePath").getValue());
        String workAID=null;
        String proAID=null;
        if (prPath == 0) {
            String worksoltStr = rowparams.getParam("wSrcSlot").getValue(); // 工作源槽位
            String workportStr = rowparams.getParam("wSrcPort").getValue(); // 工作源端口
            String workpathStr = rowparams.getParam("wSrcPath").getValue(); // 工作源路径
            String level = rowparams.getParam("sevType").getValue();
            workAID = TEWDMEXCUtil.getExcAid(neid, worksoltStr, workportStr, workpathStr, level);
            part.setValue(workAID);
        } else if (prPath == 1) {
            String prosoltStr = rowparams.getParam("pSrcSlot").getValue(); // 保护源槽位
            String proportStr = rowparams.getParam("pSrcPort").getValue(); // 保护源端口
            String propathStr = rowparams.getParam("pSrcPath").getValue(); // 保护源路径
            String level = rowparams.getParam("sevType").getValue();
            proAID = TEWDMEXCUtil.getExcAid(neid, prosoltStr, proportStr, propathStr, level);
            part.setValue(proAID);
        } else {
            TELogFactory.getNormalLogger().error("Preferred Path Error!" + prPath);
            part.setValue("");
        }
    }
}
