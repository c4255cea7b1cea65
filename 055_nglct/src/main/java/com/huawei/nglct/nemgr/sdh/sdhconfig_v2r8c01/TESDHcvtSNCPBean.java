/*
 * Builds the protocol operations that convert a cross-connect to SNCP protection for one network
 * element, on top of a base converter. The base class first produces template operations from the
 * input, and getOperation then fills them with the work source, protection source and sink values
 * taken from the first input row. Before filling, the three path IDs are translated from the
 * service mode sent in the request to the mode cached for the element, through convertPath. The
 * result collects filled clones of the conversion and restore-mode templates, plus one work copy
 * and one protection copy of each protection-attribute template.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig_v2r8c01;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.sdh.sdhconfig.TESDHUtil;
import com.huawei.nglct.nemgr.sdh.sdhconfig.TESDHcvtSNCPBeanSuper;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * SNCP配置类 SDH新增模块 属于2.8c01模块
 */
public class TESDHcvtSNCPBean extends TESDHcvtSNCPBeanSuper {

    /**
     * 转换类基类的转换函数 实现各自转换
     * @param neid
     * @param subfunc
     * @param inputData
     * @param memeryData
     */
    @Override
    public ArrayList getOperation(int neid,SubFunc subfunc, Datainterface inputData,
            Datainterface memeryData){
        /*
         * 参数定义
         */
        this.neid=neid;
        // These fields must be set before the path conversion below, because convertPath reads
        // this.neid for its branch board check.
        this.subfunc=subfunc;
        this.inputData=inputData;
        
        // Only row 0 is read; any further rows are ignored.
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        // With null as memory data, the base call yields the template operations whose parts are
        // overwritten below. opernewList is rebuilt on every call, so results from an earlier call
        // are not carried over.
        ArrayList operList = super.getOperation(neid, subfunc, inputData, null);
        opernewList=new ArrayList();
        
        //获取传入参数
        String sdhXCID = rowParams[0].getParam("sdhXCID").getValue();//交叉连接ID
        String pgno = rowParams[0].getParam("pgno").getValue();      //PGNO
        
        String srcSlotID = rowParams[0].getParam("srcSlotID").getValue();        //源槽位号
        String srcPort = rowParams[0].getParam("srcPort").getValue();            //源端口号
        String srcVC4 = rowParams[0].getParam("srcVC4").getValue();              //源VC4号
        String srcPathID = rowParams[0].getParam("srcPathID").getValue();        //源PathID
        // The three parsed path lists only drive the size check and the number of passes below;
        // the single path strings are what get written into the parts.
        wsrcPathList = TESDHUtil.convertPathData(srcPathID);
        
        String psrcSlotID = rowParams[0].getParam("psrcSlotID").getValue();      //保护源槽位号
        String psrcPort = rowParams[0].getParam("psrcPort").getValue();          //保护源端口号
        String psrcVC4 = rowParams[0].getParam("psrcVC4").getValue();            //保护源VC4号
        String psrcPathID = rowParams[0].getParam("psrcPathID").getValue();      //保护源PathID
        psrcPathList = TESDHUtil.convertPathData(psrcPathID);
        String snkSlotID = rowParams[0].getParam("snkSlotID").getValue();        //宿槽位号
        String snkPort = rowParams[0].getParam("snkPort").getValue();            //宿端口号
        String snkVC4 = rowParams[0].getParam("snkVC4").getValue();              //宿VC4号
        String snkPathID = rowParams[0].getParam("snkPathID").getValue();        //宿PathID
        snkPathList = TESDHUtil.convertPathData(snkPathID);
        String xcLevel = rowParams[0].getParam("xcLevel").getValue();            //VC级别
        
        // Work source, protection source and sink must describe the same number of paths. With 2,
        // 2 and 3 entries, for example, the method returns null instead of a list.
        if(psrcPathList.size()!=wsrcPathList.size() || psrcPathList.size() != snkPathList.size())
        {
            return null;
        }
        //业务模式转换 获取当前个旧模式 
        
        //查询 当前是个旧模式还是华为模式  
        TESDHQueryDataCache xcCacheInstance = TESDHQueryDataCache.getInstance();
      
        
        // The target mode is the one the cache holds for this element, while currServiceMode is
        // the mode the caller sent; both are also kept in fields.
        m_serviceMode = xcCacheInstance.getVC12Mode(this.neid);
        
        int currServiceMode=0;
            // serviceMode must be an integer string, otherwise Integer.parseInt throws
            // NumberFormatException.
            currServiceMode = Integer.parseInt(rowParams[0].getParam("serviceMode").getValue());
            m_currServiceMode = currServiceMode;

        //从交叉数据缓存中获取业务模式 如果业务模式 发生改变 则需要进行以下转换 通道路径ID重新计算
        
        //通道路径ID 由传入的业务模式转换为缓存中的业务模式
        int tempslotid = Integer.parseInt(srcSlotID);
        // The VC level is shared by all three ends, and each slot and path string must parse as a
        // single integer here.
        int tempxclevel = Integer.parseInt(xcLevel);
        int temppathid = Integer.parseInt(srcPathID);
        // Example: with xcLevel 5 the path ID comes back unchanged; with 6 it is remapped from the
        // request's mode to the cached one, or becomes 0 on a branch board slot.
        temppathid = convertPath(tempslotid, tempxclevel, temppathid, currServiceMode, m_serviceMode);
        srcPathID = String.valueOf(temppathid);
        
        tempslotid = Integer.parseInt(psrcSlotID);
        temppathid = Integer.parseInt(psrcPathID);
        temppathid = convertPath(tempslotid, tempxclevel, temppathid, currServiceMode, m_serviceMode);
        psrcPathID = String.valueOf(temppathid);
        
        tempslotid = Integer.parseInt(snkSlotID);
        temppathid = Integer.parseInt(snkPathID);
        temppathid = convertPath(tempslotid, tempxclevel, temppathid, currServiceMode, m_serviceMode);
        snkPathID = String.valueOf(temppathid);
        
        
        
        
        //从生成的多条业务中提取单条业务数据
        
        int size = wsrcPathList.size();
        // The number of passes is the path list size, but every pass writes the same values, so a
        // size of 2 appends each filled template twice.
        for(int s=0; s < size;s++)
        {
            boolean beFound1 = false;
            boolean beFound2 = false;
        int len = operList.size();
        // Templates are matched by name without regard to case; operations with any other name are
        // skipped.
        for (int i = 0; i < len; i++) {
            Operation tempOper = (Operation) operList.get(i);

            if ("NSCMD_CFG_XC_TO_SNCP".trim().equalsIgnoreCase(
                    tempOper.getName())) {
                // add operation to operation list
                Part[] tmppart = tempOper.getInput().getPart();
                int partlen = tmppart.length;
                // Each matching part is renamed to the exact spelling shown and given its value.
                // The three SubCardId parts always receive the fixed string 255 rather than an
                // input value.
                for (int k = 0; k < partlen; k++) {
                    if ("sdhXCID".trim().equalsIgnoreCase(
                            tmppart[k].getName())) {
                        tmppart[k].setName("sdhXCID");
                        tmppart[k].setValue(sdhXCID);
                    }
                    
                    if ("srcSlotID".trim().equalsIgnoreCase(
                            tmppart[k].getName())) {
                        tmppart[k].setName("srcSlotID");
                        tmppart[k].setValue(srcSlotID);
                    }
                    if ("srcSubCardId".trim().equalsIgnoreCase(
                            tmppart[k].getName())) {
                        tmppart[k].setName("srcSubCardId");
                        tmppart[k].setValue("255");
                    }
                    if ("srcPort".trim().equalsIgnoreCase(
                            tmppart[k].getName())) {
                        tmppart[k].setName("srcPort");
                        tmppart[k].setValue(srcPort);
                    }
                    if ("srcVC4".trim().equalsIgnoreCase(
                            tmppart[k].getName())) {
                        tmppart[k].setName("srcVC4");
                        tmppart[k].setValue(srcVC4);
                    }
                    if ("srcPathID".trim().equalsIgnoreCase(
                            tmppart[k].getName())) {
                        tmppart[k].setName("srcPathID");
                        tmppart[k].setValue(srcPathID);
                    }
                    if ("snkSlotID".trim().equalsIgnoreCase(
                            tmppart[k].getName())) {
                        tmppart[k].setName("snkSlotID");
                        tmppart[k].setValue(snkSlotID);
                    }
                    if ("snkSubCardId".trim().equalsIgnoreCase(
                            tmppart[k].getName())) {
                        tmppart[k].setName("snkSubCardId");
                        tmppart[k].setValue("255");
                    }
                    if ("snkPort".trim().equalsIgnoreCase(
                            tmppart[k].getName())) {
                        tmppart[k].setName("snkPort");
                        tmppart[k].setValue(snkPort);
                    }
                    if ("snkVC4".trim().equalsIgnoreCase(
                            tmppart[k].getName())) {
                        tmppart[k].setName("snkVC4");
                        tmppart[k].setValue(snkVC4);
                    }
                    if ("snkPathID".trim().equalsIgnoreCase(
                            tmppart[k].getName())) {
                        tmppart[k].setName("snkPathID");
                        tmppart[k].setValue(snkPathID);
                    }
                    if ("xcLevel".trim().equalsIgnoreCase(
                            tmppart[k].getName())) {
                        tmppart[k].setName("xcLevel");
                        tmppart[k].setValue(xcLevel);
                    }
                    if ("pgno".trim().equalsIgnoreCase(
                            tmppart[k].getName())) {
                        tmppart[k].setName("pgno");
                        tmppart[k].setValue(pgno);
                    }
                    if ("psrcSlotID".trim().equalsIgnoreCase(
                            tmppart[k].getName())) {
                        tmppart[k].setName("psrcSlotID");
                        tmppart[k].setValue(psrcSlotID);
                    }
                    if ("psrcSubCardId".trim().equalsIgnoreCase(
                            tmppart[k].getName())) {
                        tmppart[k].setName("psrcSubCardId");
                        tmppart[k].setValue("255");
                    }
                    if ("psrcPort".trim().equalsIgnoreCase(
                            tmppart[k].getName())) {
                        tmppart[k].setName("psrcPort");
                        tmppart[k].setValue(psrcPort);
                    }
                    if ("psrcVC4".trim().equalsIgnoreCase(
                            tmppart[k].getName())) {
                        tmppart[k].setName("psrcVC4");
                        tmppart[k].setValue(psrcVC4);
                    }
                    if ("psrcPathID".trim().equalsIgnoreCase(
                            tmppart[k].getName())) {
                        tmppart[k].setName("psrcPathID");
                        tmppart[k].setValue(psrcPathID);
                    }
                }
                // The template is filled in place and a clone is appended, so the next pass
                // overwrites the same template before cloning it again.
                opernewList.add(tempOper.clone());
                beFound1 = true;
            }
            else if("NSCMD_CFG_SET_SNCP_PUATTR".trim().equalsIgnoreCase(tempOper.getName())){
                /*
                 * 延时设置： 宿为支路板时设为0
                 */
                Operation operwork = (Operation) tempOper.clone();
                // Two clones come from one template so that work and protection can carry
                // different xcFlag values: 1 for the work copy, 0 for the protection copy.
                Operation operprotect = (Operation) tempOper.clone();

                // The delay time is forced to 0 on both copies only when the sink slot is a branch
                // board; otherwise each copy keeps the template's delayTime.
                int psrcslotid = Integer.parseInt(rowParams[0].getParam("snkSlotID").getValue());
                if (TEConfigurationDataMgr.getInstance().isBranchBoard(neid, psrcslotid)) {
                    
                    (operwork.getInput().getPart("delayTime")).setValue(String.valueOf(0));
                    (operprotect.getInput().getPart("delayTime")).setValue(String.valueOf(0));
                }
                
                (operwork.getInput().getPart("xcFlag")).setValue(String.valueOf(1)); 
                opernewList.add(operwork);

                (operprotect.getInput().getPart("xcFlag")).setValue(String.valueOf(0));
                opernewList.add(operprotect);
            }
            else if("NSCMD_CFG_SET_SNCP_RESTORE_MODE".trim().equalsIgnoreCase(tempOper.getName())){
                  opernewList.add(tempOper.clone());
                  beFound2 = true;
            }
        }
        
        // If a pass finds no conversion template, the list built so far is returned at once and
        // the remaining passes are skipped.
        if(!beFound1){
            return opernewList;
        }
        }

        return opernewList;
    }
    
    /**
     * Returns the path ID translated from sourceMode to destMode. Only VC level 6 is translated;
     * any other level returns pathID unchanged.
     */
    public int convertPath(int slotID,int xcLevel,int pathID,int sourceMode,int destMode) {
        // 仅交叉级别为6时需要转换路径
        if (xcLevel != 6) {
            return pathID;
        }

        // Because this starts at 0, a level-6 path on a branch board slot comes back as 0, not as
        // the input ID.
        int newPathID = 0;
        if (!TEConfigurationDataMgr.getInstance().isBranchBoard(this.neid, slotID)) {
            // On a non-branch slot, a slot for which isPDHMode holds keeps its path ID, and any
            // other slot's ID is passed to convertPathID.
            if (!isPDHMode(slotID))
            {
                newPathID=convertPathID(pathID,sourceMode,destMode);
            }
            else
            {
                newPathID=pathID;
            }
        }

        return newPathID;
    }
}
