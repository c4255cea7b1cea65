/*
 * Turns one SNCP creation request into the list of device operations to send. It takes the
 * template operations from the inherited getOperation and fills the cross-connect operation with
 * the working source, protection source and sink values from the first input row. It also expands
 * the protection attribute operation into two copies that differ in xcFlag. Path numbers first
 * pass through convertPath, which rewrites them only when the request's mode is not HUAWEIMODE and
 * the board type qualifies. getOperation stores the NE, NE id, sub-function and input on the
 * instance, so convertPath and the inherited getDetailInfo depend on it having run first.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.convertor.TETimeSlotConvertUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * SNCP调用转换Bean 
 */

public class TESDHcvtSNCPBean extends TESDHcvtSNCPBeanSuper{
    /** 网元实体 */
    private TENE currentNE = null;
    /**
     * 功能描述:获取下发命令列表
     * 参数：@param neid
     * 参数：@param subFunc
     * 参数：@param inputData
     * 参数：@param memeryData
     * 参数：@return
     * 返回值类型:ArrayList
     */
    public ArrayList getOperation(int neid, SubFunc subFunc,
    Datainterface inputData, Datainterface memeryData){
    	// 获取当前网元实体
        currentNE = TENEListMgr.getInstance().getNE(neid);
        // These fields, together with currentNE above, are read later by convertPath and the
        // inherited getDetailInfo, so they must be set before either is called.
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        
        // The inherited getOperation supplies templates built with null memory data; only their
        // names and parts are used below, and the XC_TO_SNCP template is edited in place before it
        // is cloned.
        ArrayList operList = super.getOperation(neid, subFunc, inputData, null);
        
        // The result list lives in a shared field and is created fresh on each call, so operations
        // from an earlier call are not carried over.
        opernewList = new ArrayList();

        // Only the first row of business parameters is read; an empty row array throws
        // ArrayIndexOutOfBoundsException.
        String sdhXCID = rParams[0].getParam("sdhXCID").getValue();
        String pgno = rParams[0].getParam("pgno").getValue();
        
        String srcSlotID = rParams[0].getParam("srcSlotID").getValue();
        String srcPort = rParams[0].getParam("srcPort").getValue();
        String srcVC4 = rParams[0].getParam("srcVC4").getValue();
        String srcPathID = rParams[0].getParam("srcPathID").getValue();
        // The path ID strings are also expanded into lists; here only their sizes are used, to
        // check consistency and to drive the outer loop.
        wsrcPathList = TESDHUtil.convertPathData(srcPathID);

        String psrcSlotID = rParams[0].getParam("psrcSlotID").getValue();
        String psrcPort = rParams[0].getParam("psrcPort").getValue();
        String psrcVC4 = rParams[0].getParam("psrcVC4").getValue();
        String psrcPathID = rParams[0].getParam("psrcPathID").getValue();
        psrcPathList = TESDHUtil.convertPathData(psrcPathID);
        
        String snkSlotID = rParams[0].getParam("snkSlotID").getValue();
        String snkPort = rParams[0].getParam("snkPort").getValue();
        String snkVC4 = rParams[0].getParam("snkVC4").getValue();
        String snkPathID = rParams[0].getParam("snkPathID").getValue();
        snkPathList = TESDHUtil.convertPathData(snkPathID);
        
        String xcLevel = rParams[0].getParam("xcLevel").getValue();
        // The working source, protection source and sink must carry the same number of paths;
        // otherwise null is returned instead of a list, and callers have to handle that.
        if (psrcPathList.size() != wsrcPathList.size() || psrcPathList.size() != snkPathList.size()){
            return null;
        }
        
        // 取服务模式
        TESDHQueryDataCache xcCacheInstance = TESDHQueryDataCache.getInstance();
        // The mode cached for this NE is stored on the instance and passed to convertPath as
        // destMode.
        m_serviceMode = xcCacheInstance.getVC12Mode(this.neid);
		
		// 取当前服务模式
		int currServiceMode = HUAWEIMODE;
		// The mode given in the request replaces the HUAWEIMODE default; parseInt throws
		// NumberFormatException if the parameter is not a plain integer. It is kept in
		// m_currServiceMode so getDetailInfo can report it.
		currServiceMode = 
		Integer.parseInt(rParams[0].getParam("serviceMode").getValue());
		m_currServiceMode = currServiceMode;
        
		// 转换时隙
		int tmpslotid = Integer.parseInt(srcSlotID);
		int tmpxclevel = Integer.parseInt(xcLevel); 
      	// Each path ID string must parse as a single integer here, because it is converted as one
      	// number.
      	int tmppathid = Integer.parseInt(srcPathID);			
      	tmppathid = 
      	convertPath(tmpslotid, tmpxclevel, tmppathid, currServiceMode, m_serviceMode);
      	// The converted number replaces the string, so the device gets the converted value, while
      	// getDetailInfo still reports the raw value held in inputData.
      	srcPathID = String.valueOf(tmppathid);

	    tmpslotid = Integer.parseInt(psrcSlotID);
      	tmppathid = Integer.parseInt(psrcPathID);			
      	tmppathid = 
      	convertPath(tmpslotid, tmpxclevel, tmppathid, currServiceMode, m_serviceMode);
      	psrcPathID = String.valueOf(tmppathid);  
      	      	      	
      	tmpslotid = Integer.parseInt(snkSlotID);
      	tmppathid = Integer.parseInt(snkPathID);			
      	tmppathid = 
      	convertPath(tmpslotid, tmpxclevel, tmppathid, currServiceMode, m_serviceMode);
      	snkPathID = String.valueOf(tmppathid);      	
        
        // The outer loop runs once per working-source path, but s is not read inside, so each pass
        // appends the same operations again: with two paths, every kept operation appears twice in
        // the result.
        for(int s = 0; s < wsrcPathList.size(); s++){
            boolean beFound = false;
            // Operations whose names match none of the four branches below are left out of the
            // result.
            int len = operList.size();
            for (int i =0; i < len; i++){
                Operation tempOper = (Operation)operList.get(i);
                if("NSCMD_CFG_XC_TO_SNCP".trim().equalsIgnoreCase(tempOper.getName())){
                    Part[] temppart = tempOper.getInput().getPart();
                    int partlen = temppart.length;
                    for (int k = 0; k < partlen; k++){
                        // Each part name is matched case-insensitively and rewritten in the exact
                        // casing shown before its value is set; parts with other names keep their
                        // template values.
                        if("sdhXCID".trim().equalsIgnoreCase(temppart[k].getName())){
                            temppart[k].setName("sdhXCID");
                            temppart[k].setValue(sdhXCID);
                        }
                        if("srcSlotID".trim().equalsIgnoreCase(temppart[k].getName())){
                            temppart[k].setName("srcSlotID");
                            temppart[k].setValue(srcSlotID);
                        }
                        if("srcPort".trim().equalsIgnoreCase(temppart[k].getName())){
                            temppart[k].setName("srcPort");
                            temppart[k].setValue(srcPort);
                        }
                        if("srcVC4".trim().equalsIgnoreCase(temppart[k].getName())){
                            temppart[k].setName("srcVC4");
                            temppart[k].setValue(srcVC4);
                        }
                        if("srcPathID".trim().equalsIgnoreCase(temppart[k].getName())){
                            temppart[k].setName("srcPathID");
                           temppart[k].setValue(srcPathID);

                        }
                        if("snkSlotID".trim().equalsIgnoreCase(temppart[k].getName())){
                            temppart[k].setName("snkSlotID");
                            temppart[k].setValue(snkSlotID);
                        }
                        if("snkPort".trim().equalsIgnoreCase(temppart[k].getName())){
                            temppart[k].setName("snkPort");
                            temppart[k].setValue(snkPort);
                        }
                        if("snkVC4".trim().equalsIgnoreCase(temppart[k].getName())){
                            temppart[k].setName("snkVC4");
                            temppart[k].setValue(snkVC4);
                        }
                        if("snkPathID".trim().equalsIgnoreCase(temppart[k].getName())){
                            temppart[k].setName("snkPathID");
                            temppart[k].setValue(snkPathID);

                        }
                        if("pgno".trim().equalsIgnoreCase(temppart[k].getName())){
                            temppart[k].setName("pgno");
                            temppart[k].setValue(pgno);
                        }
                        if("psrcSlotID".trim().equalsIgnoreCase(temppart[k].getName())){
                            temppart[k].setName("psrcSlotID");
                            temppart[k].setValue(psrcSlotID);
                        }
                        if("psrcPort".trim().equalsIgnoreCase(temppart[k].getName())){
                            temppart[k].setName("psrcPort");
                            temppart[k].setValue(psrcPort);
                        }
                        if("psrcVC4".trim().equalsIgnoreCase(temppart[k].getName())){
                            temppart[k].setName("psrcVC4");
                            temppart[k].setValue(psrcVC4);
                        }
                        if("psrcPathID".trim().equalsIgnoreCase(temppart[k].getName())){
                            temppart[k].setName("psrcPathID");
                             temppart[k].setValue(psrcPathID) ;
                       }
                        if("xcLevel".trim().equalsIgnoreCase(temppart[k].getName())){
                            temppart[k].setName("xcLevel");
                            temppart[k].setValue(xcLevel);
                      }
                    }
                    // Because the template was edited in place, the clone carries the filled
                    // values; beFound records that a cross-connect operation was present.
                    opernewList.add(tempOper.clone());
                    beFound = true;
                }
                else if ("NSCMD_CFG_VERIFY".trim().equalsIgnoreCase(tempOper.getName())){
                    opernewList.add(tempOper.clone());
                }
                else if ("NSCMD_CFG_SET_SNCP_PUATTR".trim().equalsIgnoreCase(tempOper.getName())){
                	// Two copies of the protection attribute operation are added, the first with
                	// xcFlag 1 and the second with xcFlag 0, in that order.
                	Operation opwork = (Operation)tempOper.clone();
                	Operation opprotect = (Operation)tempOper.clone();
                	// The sink slot decides the branch-board check; parseInt fails on a
                	// non-numeric value.
                	int psrcslotid = 
                	Integer.parseInt(rParams[0].getParam("snkSlotID").getValue());
                	
					if(TEConfigurationDataMgr.getInstance().isBranchBoard(
								this.neid,psrcslotid)){
						// On a branch board delayTime is forced to 0 on both copies; otherwise the
						// template value stays.
						opwork.getInput().getPart("delayTime").setValue(
								String.valueOf(0));
						opprotect.getInput().getPart("delayTime").setValue(
								String.valueOf(0));
					}                	
                	opwork.getInput().getPart("xcFlag").setValue(String.valueOf(1));
                	opernewList.add(opwork);
                	opprotect.getInput().getPart("xcFlag").setValue(String.valueOf(0));
                	opernewList.add(opprotect);
                }
                else if ("NSCMD_CFG_SET_SNCP_RESTORE_MODE".trim().equalsIgnoreCase(tempOper.getName())){
                	opernewList.add(tempOper.clone());
                }
            }
            // Without a cross-connect operation the loop stops after its first pass and returns
            // what was collected, which may be only verify, attribute and restore operations.
            if(beFound == false){
                return opernewList;
            }
        }
        return opernewList;
    }
    
	/**
	 * 创建时XC路径转换
	 */
	public int convertPath(
		final int slotID, 
		final int xcLevel,
		final int pathID,
		final int sourceMode,
		final int destMode){
		// 华为制式，则不用转换
		if (sourceMode == HUAWEIMODE){
			// Requests already in HUAWEIMODE keep their path number, so no board lookup is done.
			return pathID;
		}
		// 朗讯制式转华为制式
		TEBoard teBoard = currentNE.getBoard(slotID);
		// currentNE is set by getOperation and is null before that call. The board type is turned
		// into a string so it can be looked up in the converted-type list.
		String boardType = "" + teBoard.getBoardType();
		int newPathID = pathID;
		// A board qualifies either by being in TESDHCreateBean.boardTypeConvertedList or by
		// supporting this special attribute; either one is enough.
		boolean isCPSp = TESpecialAttrMgr.getInstance().isCPSupportByType(
				teBoard.getBoardType(),
				"TE_FUNC_CFG_SDH_PAYLOAD",
				"SDH_ATTR_SUPPORT_SDHXC_CONVERT_PATH");
		if(TESDHCreateBean.boardTypeConvertedList.contains(boardType) || isCPSp){
			newPathID = TETimeSlotConvertUtil.convertLangxunToHuaweiMode(pathID);
		}
		// A board that qualifies by neither route gets its path number back unchanged, even when
		// the request is not in HUAWEIMODE.
		return newPathID;
	}   
}
