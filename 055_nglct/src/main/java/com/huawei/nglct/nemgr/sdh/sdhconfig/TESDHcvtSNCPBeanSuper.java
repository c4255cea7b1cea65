/*
 * Holds the state and helpers shared by SNCP conversion beans: the path lists and result list that
 * a subclass's getOperation fills, the mode and protocol constants, and the stored service modes.
 * handleMessage rewrites fault codes in device replies and then converts the list into outputData.
 * It clears the first cross-connect-not-exist fault in each output of verify operations and keeps
 * only the first SNCP-not-exist fault across all the other operations. getDetailInfo builds a log
 * text from the stored inputData and mode, so a subclass must have stored them first.
 * convertPathID and isPDHMode are standalone helpers keyed by path number and slot.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;

public class TESDHcvtSNCPBeanSuper extends TECommonWriteLogBean{

    
    /**
     * Path lists built from the request's path ID strings; the subclass compares their sizes.
     */
    protected ArrayList wsrcPathList = null;
    protected ArrayList psrcPathList = null;
    protected ArrayList snkPathList = null;        
    /**
     * Operations to send, rebuilt on each getOperation call in the subclass.
     */
    protected ArrayList opernewList = null;    
    
    /**
     * xcLevel values, matched in getDetailInfo to choose the VC12, VC3 or VC4 label.
     */
    protected static final int VC12 = 6;
    protected static final int VC3 = 7;
    protected static final int VC4 = 1;
    
    /**
     * Taken once when the bean is created; getDetailInfo uses it to look up the NE name.
     */
    protected TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
    
    // 资源文件
    protected TEResourceUtil res = null;
    
    /**
     * Plain holder of SNCP settings as ints; slot, port, VC4 and path fields default to 0, level,
     * group, revert, wait and delay fields to -1, and sncpType to 1.
     */
    static class sncpObject {
        public int srcSlotID = 0;
        public int srcPortID = 0;
        public int srcVC4ID = 0;
        public int srcPathID = 0;
        public int snkSlotID = 0;
        public int snkPortID = 0;
        public int snkVC4ID = 0;
        public int snkPathID = 0;
        public int psrcSlotID = 0;
        public int psrcPortID = 0;
        public int psrcVC4ID = 0;
        public int psrcPathID = 0;
        public int xcLevel = -1;
        public int pgNo = -1;
        public int revertMode = -1;
        public int wtrTime = -1;
        public int delayTime = -1;
        public int sncpType = 1;
    }	        
    
	/**
	 * Service mode values compared with the request's serviceMode; HUAWEIMODE is also the default
	 * of both mode fields.
	 */
	protected static final int HUAWEIMODE = 0;
	protected static final int LUCENTMODE = 1;	
	
	/**
	 * Block size used by convertPathID: a path number is split into blocks of 21, and each block
	 * into groups of three.
	 */
	protected static final int TUG_COMMON_FLAG = 21;	
	
	protected int m_serviceMode = HUAWEIMODE;

	/**
	 * Mode taken from the request; getDetailInfo prints the Huawei label for HUAWEIMODE and the
	 * Lucent label for any other value.
	 */
	protected int m_currServiceMode = HUAWEIMODE;		
	
	/**
	 * 双通道的倒换类型
	 */
	protected static final int XCWORK = 0;
	protected static final int XCPROTECT = 1;
	
	/**
	 * 不存在的错误号
	 */
	protected static final int XCNOTEXIST = 38720;
	/**
	 * Device fault codes handled in handleMessage: XCNOTEXIST is cleared for verify operations,
	 * and SNCPNOTEXIST is kept only once.
	 */
	protected static final int SNCPNOTEXIST = 38683;	
    
	/**
	 * 功能描述: 检查是否是PDH制式<br>
	 * 参数: @param slotID
	 * 参数: @return
	 * 返回值: boolean <br>
	 */ 
	public boolean isPDHMode(final int slotID){
        TESDHQueryDataCache sdhcache =TESDHQueryDataCache.getInstance();
        // The IF1AB boards are looked up for this bean's neid field, which the subclass sets.
        ArrayList<TESDHIF1ABBoard> iflist = sdhcache.getIF1ABList(neid);
        if (iflist == null || iflist.isEmpty())
        	return false;
        else{
        	int isize = iflist.size();
        	for (int i =0; i<isize; i++){
        		TESDHIF1ABBoard if1board = iflist.get(i);
        		if (if1board.getBoardSlotID() == slotID){
        			int mode = if1board.getCurrentMode();
        			// The first cached board in the slot decides: a current mode below 7 gives
        			// true, any other mode gives false, and no list or no board in the slot also
        			// gives false.
        			if (mode < 7){
        				return true;
        			}
        			else{
        				return false;
        			}
        		}
        	}
        }
        return false;
	}

	/**
	 * 功能描述: 在华为制式与朗讯制式之间转换通道号<br>
	 * 参数: @param pathID
	 * 参数: @param sourceMode
	 * 参数: @param destMode
	 * 参数: @return
	 * 返回值: int <br>
	 */ 
	public int convertPathID(final int pathID, final int sourceMode, final int destMode){
		// Equal modes, or a source mode other than the two known ones, return the number
		// unchanged.
		if (sourceMode == destMode){
			return pathID;
		}
		int newpathID = pathID;
		switch (sourceMode){
			case HUAWEIMODE:			
				// Example from HUAWEIMODE with pathID 5: Tu12 = 4/21+1 = 1, Tug2 = (4%21)/3+1 = 2,
				// Tug3 = 4%3+1 = 2, so newpathID = 1 + 3 + 21 = 25.
				int Tu12 =(pathID -1)/TUG_COMMON_FLAG + 1;
				int Tug2 =((pathID -1)%TUG_COMMON_FLAG)/3 + 1;
				int Tug3 =(pathID -1)%3 + 1;
				newpathID = Tu12 + (Tug2 -1)*3 + (Tug3 -1)*TUG_COMMON_FLAG;									
				break;
			case LUCENTMODE:
				// The reverse mapping takes 25 back to 5: Tug3 = 24/21+1 = 2, Tug2 = (24%21)/3+1 =
				// 2, Tu12 = 24%3+1 = 1, so 2 + 3 + 0 = 5. The variables reuse the declarations
				// from the case above, which Java allows within one switch block.
				Tug3 =(pathID -1)/TUG_COMMON_FLAG + 1;
				Tug2 =((pathID -1)%TUG_COMMON_FLAG)/3 + 1;
				Tu12 =(pathID -1)%3 + 1;
				newpathID = Tug3 + (Tug2 -1)*3 + (Tu12 -1)*TUG_COMMON_FLAG;			
				break;
			default:
				break;
		}
		return newpathID;
	}
	
	/**
	 * Rewrites fault codes of the replied operations in place, replacing selected codes with 0,
	 * then builds outputData from the whole list.
	 */
	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
		// count is shared by all non-verify operations and outputs, so only the first SNCPNOTEXIST
		// in the whole list keeps its code.
		int count = 0;
		int isize = operationList.size();
	    for (int i =0; i<isize; i++){
	    	Operation oper = (Operation)operationList.get(i);
	    	if (oper.getName().equalsIgnoreCase("NSCMD_CFG_VERIFY")){
	    		//把交叉不存在的错误码滤掉
                Output [] output=oper.getOutput();
                int ksize = output.length;
                for(int k=0;k<ksize;k++){
                    Fault[] faultArr=output[k].getFault();
                    int code = -1;
                    int len2 = faultArr.length;
                    for(int j=0; j< len2; j++){
                        Fault fault = faultArr[j];
                        // parseInt throws NumberFormatException for a fault code that is not a
                        // plain integer.
                        code = Integer.parseInt(fault.getCode());
                        if ( code == XCNOTEXIST){
                        	fault.setCode(String.valueOf(0));
                        	// Only the first XCNOTEXIST in each output is cleared; later ones in
                        	// the same output keep their code.
                        	break;
                        }
                    }                    
                }	    	
	    	}
	    	else{
	    		//SNCP不存在的错误只保留第一个
                Output [] output=oper.getOutput();
                int ksize = output.length;
                for(int k=0;k<ksize;k++){
                    Fault[] faultArr=output[k].getFault();
                    int code = -1;
                    int len2 = faultArr.length;
                    for(int j=0; j< len2; j++){
                        Fault fault = faultArr[j];
                        code = Integer.parseInt(fault.getCode());
                        if ( code == SNCPNOTEXIST){
                        	if (0 == count)
                        		count++;
                        	else
                        		fault.setCode(String.valueOf(0));
                        }
                    }                     		
                }
	    	}
	    }
	
		outputData = TEDataConverter.convertToDatainterface(
							neid, subfunc, operationList);    
	}

	protected boolean isSingletonLog() {
		return true;
	}

	/**
	 * Builds the NE name followed by comma-separated label:value pairs for source, sink and
	 * protection source, then the level and the mode, with labels taken from a language-specific
	 * resource file.
	 */
	public String getDetailInfo(RowParams[] rParamsArr) {
		StringBuffer strBuf = new StringBuffer(21);
					
		final String RESFILE_SDH = "sdh";
		final String RESFILE_FOLDER = "res";
		final String RESFILE_SDH_SDHCONFIG = "sdhconfig";
		final String RESFILE_FILE = "sdhconfig_";
		final String RESFILE_FILE_TYPE = ".ini";
		
		Param[] params = rParamsArr[0].getParam();
		// The NE name comes from the neId in the passed rows, but the resource file is loaded for
		// the neid field and every other value comes from the stored inputData, so getOperation
		// must have run on this instance first.
		int neId =  Integer.parseInt(Datainterface.getParam(params, "neId").getValue());
		
    	// 获取网元名称
        String neName = mgr.getNE(neId).getNEName();
		
    	// The path is sdh, res and sdhconfig joined by the platform separator, followed by
    	// sdhconfig_, the current language and .ini.
    	StringBuffer filePath = new StringBuffer(29);
     	filePath.append(RESFILE_SDH).append(File.separator);
     	filePath.append(RESFILE_FOLDER).append(File.separator);
     	filePath.append(RESFILE_SDH_SDHCONFIG).append(File.separator);
     	filePath.append(RESFILE_FILE);     		
     	filePath.append(TESysManagerBean.getInstance().getlanguage());				
     	filePath.append(RESFILE_FILE_TYPE);        	
     	res = TEGetFilePath.getResource(this.neid,filePath);
     	
        strBuf.append(neName).append(':');		

		RowParams row = inputData.getBussinessParams().getRowParams(0);
		
		int srcSlotID = Integer.parseInt(row.getParam("srcSlotID").getValue());
		
		String xcLevel = row.getParam("xcLevel").getValue();

		String srcPathID = row.getParam("srcPathID").getValue();
		
		String srcPort = row.getParam("srcPort").getValue();		
		
		String psrcSlotID = row.getParam("psrcSlotID").getValue();

		String psrcPort = row.getParam("psrcPort").getValue();

		String psrcPathID = row.getParam("psrcPathID").getValue();
		
		int snkSlotID = Integer.parseInt(row.getParam("snkSlotID").getValue());

		String snkPort = row.getParam("snkPort").getValue();

		String snkPathID = row.getParam("snkPathID").getValue();
		
        //拼写源板位信息
		String srcSlot = srcSlotID + "";
        // A subrack ID of zero or more switches the slot text to the subrack name, a hyphen and
        // the slot number within the subrack; otherwise the raw slot number is shown.
        if(TEBoardUtil.getSubrackIDFromSlot(neid, srcSlotID)>=0){                             
            srcSlot = TEBoardUtil.getSubrackNameFromSlot(neid, srcSlotID)
            +"-"+TEBoardUtil.getSlotIDFromSlot(neid, srcSlotID);
        }
        strBuf.append(res.getString("srcSlotID")).append(':').append(srcSlot).append(',');
        strBuf.append(res.getString("srcPortID")).append(':').append(srcPort).append(',');
        strBuf.append(res.getString("srcPathID")).append(':').append(srcPathID).append(',');        
		
        //拼写宿板位信息
		String snkSlot = snkSlotID + ""; 
        if(TEBoardUtil.getSubrackIDFromSlot(neid, snkSlotID)>=0){                             
            snkSlot = TEBoardUtil.getSubrackNameFromSlot(neid, snkSlotID)
            +"-"+TEBoardUtil.getSlotIDFromSlot(neid, snkSlotID);
        }
        strBuf.append(res.getString("snkSlotID")).append(':').append(snkSlot).append(',');
        strBuf.append(res.getString("snkPortID")).append(':').append(snkPort).append(',');
        strBuf.append(res.getString("snkPathID")).append(':').append(snkPathID).append(',');
		
        //拼写保护源板位信息		
        strBuf.append(res.getString("psrcSlotID")).append(':').append(psrcSlotID).append(',');
        // Like its slot just appended, the protection source is written with raw values and none
        // of the subrack formatting used for the source and sink.
        strBuf.append(res.getString("psrcPortID")).append(':').append(psrcPort).append(',');
        strBuf.append(res.getString("psrcPathID")).append(':').append(psrcPathID).append(',');
        		  
		// parseInt throws for a non-numeric level; an unknown level is only logged, so no level
		// text is added, but the comma after it still is.
		switch (Integer.parseInt(xcLevel)) {
		case VC12:
			strBuf.append(res.getString("xcLevel")).append(':').
			append(res.getString("VC12"));
			break;
			
		case VC3:
			strBuf.append(res.getString("xcLevel")).append(':').
			append(res.getString("VC3"));	
			break;

		case VC4:
			strBuf.append(res.getString("xcLevel")).append(':').
			append(res.getString("VC4"));
			break;
			
		default:
			TELogFactory.getNormalLogger().info("TESDHcvtSNCPBean.getDetailInfo() " +
					"xcLevel:"+Integer.parseInt(xcLevel)+" not in case!"); 
			break;
		}		
		strBuf.append(',');
		// Any mode other than HUAWEIMODE gets the Lucent label; the trailing space ends the
		// string.
		if (m_currServiceMode == HUAWEIMODE)	{	
			strBuf.append(res.getString("currMode")).
			append(':').append(res.getString("huaweiMode")).append(' ');
		}
		else {
			strBuf.append(res.getString("currMode")).
			append(':').append(res.getString("lucentMode")).append(' ');
		}
        return strBuf.toString();        		
	}
}
