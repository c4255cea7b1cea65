/*
 * Answers an SDH payload cross-connect query for a network element. It reads that element's cached
 * lists from the TESDHQueryDataCache singleton and returns the protection cross-connects as rows.
 * performBussinessProcess reads the filter, serviceMode and pgno parameters and may keep only the
 * entries whose protection group number is listed. It then passes the list through changeXCMode,
 * which clones each entry and converts VC12 path IDs to Lucent numbering when that mode is
 * requested. pgBackupRows turns each entry into a row, using getCombinWorkXCID to find the
 * matching working cross-connect. These methods share state through the instance fields, so
 * performBussinessProcess has to fill them first.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.convertor.TETimeSlotConvertUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;

/**
 * <pre>
 * 功能:
 * 		SDH负荷交叉的查询
 * 输入：
 * 		
 * 返回：
 * 		
 * 其他说明：
 * </pre>
 *
 */
public class TESDHQueryBean2 extends TENEExplorerBean
{

    TESDHSingleXC     singXC              = null;
    
    /**
     * Working cross-connects from the cache for the current NE; getCombinWorkXCID searches them.
     */
    ArrayList         workXCList          = new ArrayList();
    
    /**
     * Protection cross-connects from the cache for the current NE; this is the list that becomes
     * the output rows.
     */
    ArrayList         relateXCList        = new ArrayList();
    
    ArrayList         mxcArrayList        = new ArrayList();
    
    ArrayList         expandToBiDList     = new ArrayList();
    
    ArrayList         filteredXCList      = new ArrayList();
    
    ArrayList         relateFilteredXCList = new ArrayList();
    
    ArrayList         multiXCsList        = new ArrayList();
    
    /**
     * Board names of the last row built by pgBackupRows; each row overwrites them.
     */
    String            srcBoardCellView    = null;												
    
    String            snkBoardCellView    = null;
    
    /**
     * The xcLevel value that changeXCMode treats as VC12 when deciding whether to convert path
     * IDs.
     */
    private static final int VC12 = 6;
	
    /**
     * Values accepted for the requested serviceMode and for the cached m_serviceMode.
     */
    private static final int HUAWEIMODE = 0;
	
    private static final int LUCENTMODE = 1;				// 朗讯模式
	
    private int m_serviceMode = HUAWEIMODE;	// 业务模式(LUCENTMODE / HUAWEIMODE)
    
    private static final int TUG_COMMON_FLAG = 21;
    
    /**
     * NE of the current request, set at the start of performBussinessProcess. changeXCMode reads
     * boards from it, so it must be set before that call.
     */
    private TENE currentNE = null;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        currentNE=TENEListMgr.getInstance().getNE(neid);
        
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        this.operationList = new ArrayList();
        BussinessParams bussinessParams = new BussinessParams();
        this.outputData = new Datainterface();
        // serviceMode defaults to LUCENTMODE when the request leaves it out. Only the first input
        // row is read, and any filter value other than "0" (case-insensitive) turns filtering on.
        int serviceMode = LUCENTMODE;
        boolean filter = false;
        String pgNoString = "";
        Param[] params = inputData.getBussinessParams().getRowParams()[0].getParam();
        int size = params.length;
        for(int i = 0; i < size; i++)
        {
            if("filter".equalsIgnoreCase(params[i].getName()))
            {
                filter = !"0".equalsIgnoreCase(params[i].getValue());
            }
            if("serviceMode".equalsIgnoreCase(params[i].getName()))
            {
                // A non-numeric serviceMode makes Integer.parseInt throw NumberFormatException,
                // which this method does not catch.
                serviceMode = Integer.parseInt(params[i].getValue());
            }
        }
        
        
        TESDHQueryDataCache xcCacheInstance = TESDHQueryDataCache.getInstance();
        
        // Each request replaces the lists with the cached ones for this NE, so values left from an
        // earlier request are not reused.
        mxcArrayList = xcCacheInstance.getmxcArrayList(neid);
        
        workXCList = xcCacheInstance.getworkXCList(neid);
 
        relateXCList = xcCacheInstance.getprotectXCList(neid);
        
        // The numbering mode the cached path IDs are stored in, used as the source mode for
        // changeXCMode.
        m_serviceMode = xcCacheInstance.getVC12Mode(neid);
        
        // With no protection cross-connects, the method returns the same message as the success
        // paths but leaves the business params unset.
        if(relateXCList == null || relateXCList.size() == 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }

        if(filter)
        {
            int size1 = params.length;
            for(int i = 0; i < size1; i++)
            {
                if("pgno".equalsIgnoreCase(params[i].getName()))
                {
                    pgNoString = params[i].getValue();
                }
            }

            // pgno is a comma-separated list; for example, "1,3" keeps entries with pgNo 1 or 3.
            // An entry is added once for each matching token, so a repeated number duplicates
            // rows. A missing pgno leaves one empty token, and Integer.parseInt rejects it with
            // NumberFormatException.
            String[] pgNoList = pgNoString.split(",");
            ArrayList filterrelateXCList = new ArrayList();
            
            int isize = relateXCList.size();
            for(int i = 0; i < isize; i++)
            {
                TESDHSingleXC backupXC = (TESDHSingleXC) relateXCList.get(i);
               
                int jsize = pgNoList.length;
                for(int j = 0; j < jsize; j++)
                {
                    int pgNo = Integer.parseInt(pgNoList[j]);
                    if(backupXC.pgNo == pgNo)
                    {
                        filterrelateXCList.add(backupXC);
                    }
                }
            }
            // When nothing matches, empty business params are set and the usual message is
            // returned.
            if(filterrelateXCList == null || filterrelateXCList.size() == 0)
            {
                outputData.setBussinessParams(bussinessParams);
                
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            ArrayList outputrelateXCList = new ArrayList();
            // Only the filtered entries are converted, from the cached mode to the requested one.
            changeXCMode(filterrelateXCList, outputrelateXCList,m_serviceMode, serviceMode);
            
            int size2 = outputrelateXCList.size();
            for(int i = 0; i < size2; i++)
            {
                RowParams row = pgBackupRows((TESDHSingleXC) outputrelateXCList
                        .get(i));
                
                bussinessParams.addRowParams(row);
            }
            outputData.setBussinessParams(bussinessParams);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }
                
        ArrayList outputrelateXCList = new ArrayList();
        // Without filtering, every cached protection cross-connect is converted and output.
        changeXCMode(relateXCList, outputrelateXCList, m_serviceMode, serviceMode);
        
        int size1 = outputrelateXCList.size();
        for(int i = 0; i < size1; i++)
        {
            RowParams row = pgBackupRows((TESDHSingleXC) outputrelateXCList.get(i));
            bussinessParams.addRowParams(row);
        }
        outputData.setBussinessParams(bussinessParams);
        
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        return outputData;
    }
    /**
	 * @param workXCList
	 * @param outputworkXCList
	 * @param sourceMode
	 * @param destMode
	 */
    public void changeXCMode(ArrayList workXCList, ArrayList outputworkXCList, int sourceMode,int destMode){
    	
    	// A null or empty input adds nothing to the output list.
    	if(workXCList == null || workXCList.size() == 0)
        {
            return;
        }
        if(outputworkXCList == null)
        	 outputworkXCList = new ArrayList();
 
        int isize = workXCList.size();
        for(int i = 0; i < isize; i++)
        {
            TESDHSingleXC sourceXC = (TESDHSingleXC) workXCList.get(i);
            // Path IDs are rewritten on the object returned by clone(), not on the cached entry.
            // Only VC12 entries with a Lucent destination are converted. Each side is converted
            // separately, and only when its board's type, as a decimal string, is in
            // TESDHCreateBean.boardTypeConvertedList.
            TESDHSingleXC singlexc = (TESDHSingleXC)sourceXC.clone();
            if(singlexc.xcLevel == VC12&&destMode==LUCENTMODE){
				TEBoard srcBoard = currentNE.getBoard(singlexc.srcSlotID);
				String srcBoardType = "" + srcBoard.getBoardType(); 
            	if(TESDHCreateBean.boardTypeConvertedList.contains(srcBoardType)){
            		singlexc.srcPathID = TETimeSlotConvertUtil.convertHuaweiToLangxunMode(singlexc.srcPathID);
            	}
            	TEBoard snkBoard = currentNE.getBoard(singlexc.snkSlotID);
            	String snkBoardType = "" + snkBoard.getBoardType();
            	if(TESDHCreateBean.boardTypeConvertedList.contains(snkBoardType)){
            		singlexc.snkPathID = TETimeSlotConvertUtil.convertHuaweiToLangxunMode(singlexc.snkPathID);
            	}
            }
            outputworkXCList.add(singlexc);
        }
    	
    }
    /**
     * A protection entry with pgNo 0 is matched to the first working cross-connect whose source
     * and sink slot, port, VC4 and path ID all equal its own, and that entry's sdhXCID is
     * returned. Any other pgNo, or no match, gives 0.
     */
    private int getCombinWorkXCID( TESDHSingleXC protectXC)
    {
        int xcID = 0;
        if (protectXC.pgNo == 0)
        {
            TESDHSingleXC workXC = null;
            int m = workXCList.size();
            for (int i = 0; i < m; i++)
            {// 遍历工作交叉就好了
               
                workXC = (TESDHSingleXC) workXCList.get(i);
                
                if (workXC.srcSlotID != protectXC.srcSlotID)
                {
                    continue;
                }
                if (workXC.srcPort != protectXC.srcPort)
                {
                    continue;
                }
                if (workXC.srcVC4 != protectXC.srcVC4)
                { 
                    continue;
                }

                if (workXC.srcPathID != protectXC.srcPathID)
                {
                    continue;
                }

                if (workXC.snkSlotID != protectXC.snkSlotID)
                {
                    continue;
                }
                if (workXC.snkPort != protectXC.snkPort)
                {
                    continue;
                }
                if (workXC.snkVC4 != protectXC.snkVC4)
                {
               
                    continue;
                }
                if (workXC.snkPathID != protectXC.snkPathID)
                {
                    continue;
                }
                xcID = workXC.sdhXCID;
                break;
            }
        }
        return xcID;
    }
    
    
    /**
     * Builds one output row with its keys in a fixed order. The src/snk fields are written
     * unchanged, and the board names come from getBoardViewName using the neid set by
     * performBussinessProcess.
     */
    private RowParams pgBackupRows(TESDHSingleXC singXC)
    {
        RowParams rowParams = new RowParams();
        Param param = null;
        param = new Param("pgNo", String.valueOf(singXC.pgNo));// 保护组号
        rowParams.addParam(param);
        // Each row runs a linear search over workXCList, so the work grows with rows times working
        // entries. The value is 0 when no working cross-connect matches.
        param = new Param("psdhXCID", String.valueOf(this.getCombinWorkXCID(singXC)));// 时隙交叉号
        rowParams.addParam(param);
        param = new Param("xcLevel", String.valueOf(singXC.xcLevel));// 交叉级别
        rowParams.addParam(param);
        param = new Param("pType", String.valueOf(singXC.getPayloadType()));// 单向双向
        rowParams.addParam(param);
        param = new Param("psrcSlotID", String.valueOf(singXC.srcSlotID));
        rowParams.addParam(param);
        param = new Param("psrcPort", String.valueOf(singXC.srcPort));
        rowParams.addParam(param);
        param = new Param("psrcVC4", String.valueOf(singXC.srcVC4));
        rowParams.addParam(param);
        param = new Param("psrcPathID", String.valueOf(singXC.srcPathID));
        rowParams.addParam(param);
        param = new Param("psnkSlotID", String.valueOf(singXC.snkSlotID));
        rowParams.addParam(param);
        param = new Param("psnkPort", String.valueOf(singXC.snkPort));
        rowParams.addParam(param);
        param = new Param("psnkVC4", String.valueOf(singXC.snkVC4));
        rowParams.addParam(param);
        param = new Param("psnkPathID", String.valueOf(singXC.snkPathID));
        rowParams.addParam(param);
        srcBoardCellView = singXC.getBoardViewName(neid, singXC.srcSlotID,singXC.srcPort);
        param = new Param("psrcBoard", srcBoardCellView);
        rowParams.addParam(param);
        param = new Param("psrcPathName", String.valueOf(singXC.getSrcVC12Name()));
        rowParams.addParam(param);
        snkBoardCellView = singXC.getBoardViewName(neid, singXC.snkSlotID,singXC.snkPort);
        param = new Param("psnkBoard", snkBoardCellView);
        rowParams.addParam(param);
        
        param = new Param("psnkPathName", String.valueOf(singXC.getSnkVC12Name()));
        rowParams.addParam(param);
        // pType and type both carry getPayloadType().
        param = new Param("type", String.valueOf(singXC.getPayloadType()));
        rowParams.addParam(param);
        return rowParams;
    }
}
