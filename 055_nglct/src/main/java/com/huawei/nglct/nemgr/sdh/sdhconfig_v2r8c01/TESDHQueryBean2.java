/*
 * Answers a query for one NE's protection-group cross-connections by reading them from the shared
 * TESDHQueryDataCache singleton and returning one RowParams per connection in the output
 * Datainterface, optionally keeping only connections whose pgNo was requested.
 * performBussinessProcess drives the flow: it stores neid and the input, reads the filter,
 * serviceMode and pgno parameters from the first input row, and passes the chosen XCs to
 * changeXCMode. changeXCMode clones each XC and renumbers VC12 path IDs from the cached mode to
 * the requested one. pgBackupRows then flattens each clone into named string parameters. Both
 * helpers read the inherited neid field, so it must be set before they run.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig_v2r8c01;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.sdh.sdhconfig.TESDHIF1ABBoard;
import com.huawei.nglct.nemgr.sdh.sdhconfig.TESDHPayloadComparator;
import com.huawei.nglct.nemgr.sdh.sdhconfig.TESDHSingleXC;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Comparator;

public class TESDHQueryBean2 extends  TENEExplorerBean
{

    TESDHSingleXC singXC = null;
    ArrayList workXCList = new ArrayList();
    ArrayList relateXCList = new ArrayList();
    ArrayList mxcArrayList = new ArrayList();
    ArrayList expandToBiDList = new ArrayList();
    ArrayList filteredXCList = new ArrayList();
	ArrayList relateFilteredXCList = new ArrayList();
	ArrayList multiXCsList = new ArrayList();
    String srcBoardCellView = null;
    String snkBoardCellView = null;

    private static final int ISADDING = 1;
    private static final int ISDELETING = 2;
    private static final int ISACTIVE = 3;
    /**
     * xcLevel value that selects the XCs whose path IDs changeXCMode renumbers.
     */
    private static final int VC12 = 6;
	private static final int VC4 = 1;
	private static final int VC3 = 7;
    private Comparator payloadcomparator = new TESDHPayloadComparator();
	/**
	 * The two path-numbering modes; changeXCMode compares the NE's cached mode against the
	 * requested serviceMode using these values.
	 */
	private static final int HUAWEIMODE = 0;
	private static final int LUCENTMODE = 1;
	/**
	 * Overwritten on each call with the mode cached for the NE, which is the numbering the cached
	 * XCs already use.
	 */
	private int m_serviceMode = HUAWEIMODE;
	/**
	 * Radix used by both renumberings: a VC12 path is split into digits of size 3, 7 and 3, so 21
	 * paths lie between steps of the most significant digit.
	 */
	private static final int TUG_COMMON_FLAG  =  21;
    /**
     * Every return carries the message from getErrorMessage(0). Business params are attached only
     * when the NE has a non-empty protect XC list; otherwise the output has none set.
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,	Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
		// Used when the input has no serviceMode parameter; a present value must be numeric or
		// parseInt throws NumberFormatException.
		int serviceMode = LUCENTMODE;
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        this.operationList = new ArrayList();
        BussinessParams bussinesPa =new BussinessParams();
        this.outputData = new Datainterface();
        // Only the first input row is read; any further rows are ignored.
        final Param[] params = inputData.getBussinessParams().getRowParams()[0].getParam();
		boolean filter  = false;
		String pgNoString = "";
        for(int i =0, size = params.length; i < size; i++)
        {

			 if("filter".equalsIgnoreCase(params[i].getName()))
			 {
				// Any value other than "0" (compared case-insensitively), such as "1", turns
				// filtering on.
				filter = "0".equalsIgnoreCase(params[i].getValue()) ? false:true;
			 }

			 if("serviceMode".equalsIgnoreCase(params[i].getName()))
			 {
				 serviceMode = Integer.parseInt(params[i].getValue());
			 }			 
        }
		int size = 0;
		
        TESDHQueryDataCache xcCacheInstance = TESDHQueryDataCache.getInstance();
		mxcArrayList = xcCacheInstance.getmxcArrayList(neid);
		workXCList = xcCacheInstance.getworkXCList(neid);
        relateXCList = xcCacheInstance.getprotectXCList(neid);
        // getVC12Mode returns HUAWEIMODE when the NE has no cache entry.
        m_serviceMode = xcCacheInstance.getVC12Mode(neid);
		// An absent or empty protect list ends the query before the filter or mode conversion
		// runs.
		if(relateXCList == null || relateXCList.isEmpty()) //  no relate xc , return directly
		{
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
			return outputData;
		}
		else // we need calculate relation
		{ 
			if(filter) // if filter is true, keep only the xcs of the requested protection groups
			{
				int size1 = params.length;
				for(int i = 0; i < size1; i++)
				{
					
					 // If pgno appears more than once, the last value wins.
					 if("pgno".equalsIgnoreCase(params[i].getName()))
					 {
						pgNoString = params[i].getValue();
					 }
				}
				// Expects comma-separated integers such as "3,5"; parseInt does not trim, so
				// tokens must not contain spaces.
				String[] pgNoList1 = pgNoString.split(",");
				ArrayList filterrelateXCList = new ArrayList();

				size = relateXCList.size();
				// Output order follows the cached list, and an XC is added once for each token
				// equal to its pgNo, so "3,3" yields every group-3 XC twice.
				for(int i = 0 ; i < size; i++)
				{
					TESDHSingleXC backupXC = (TESDHSingleXC)relateXCList.get(i);
					for(int j =0, jsize = pgNoList1.length; j < jsize; j++)
					{
						int pgNo = Integer.parseInt(pgNoList1[j]);
						if(pgNo == backupXC.pgNo)
						{
							filterrelateXCList.add(backupXC);
						}
					}
				}

				// When nothing matches, an empty business params object is still returned with the
				// same message.
				if(filterrelateXCList != null && !filterrelateXCList.isEmpty())
				{

					ArrayList outputrelateXCList1 =  new ArrayList();
					// changeXCMode appends clones, so the renumbering does not write to the XC
					// objects held in the cache list.
					changeXCMode(filterrelateXCList, outputrelateXCList1, m_serviceMode, serviceMode);
				
					for(int i =0, size2 = outputrelateXCList1.size(); i < size2; i++)
					{
						RowParams rowparams = pgBackupRows((TESDHSingleXC)outputrelateXCList1.get(i));
						bussinesPa.addRowParams(rowparams);
					}

					if(outputrelateXCList1 != null && outputrelateXCList1.size() > 0) 
					{
						outputrelateXCList1 = null;
					}
					this.outputData.setBussinessParams(bussinesPa);
					this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
					return outputData;
				}
				else
				{
					this.outputData.setBussinessParams(bussinesPa);
					this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
					return outputData;
				}
			}

			else
			{
				// calculate the relate xcs
				ArrayList outputrelateXCList = new ArrayList();
				changeXCMode(relateXCList, outputrelateXCList, m_serviceMode, serviceMode);
				for(int i =0, size1 = outputrelateXCList.size(); i < size1; i++)
				{
					RowParams rowparams = pgBackupRows((TESDHSingleXC)outputrelateXCList.get(i));
					bussinesPa.addRowParams(rowparams);
				}

				if(outputrelateXCList != null && outputrelateXCList.size() > 0) 
				{
					outputrelateXCList = null;
				}

				this.outputData.setBussinessParams(bussinesPa);
				this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
				return outputData;
			}

		}
    }

	/**
	 * Appends one clone per input XC, in input order. Only VC12 XCs are renumbered, and only for
	 * the LUCENTMODE→HUAWEIMODE or HUAWEIMODE→LUCENTMODE direction; equal modes pass clones
	 * through unchanged. Source and sink are checked and converted independently. It reads the
	 * neid field, which must already be set.
	 */
	public void changeXCMode(ArrayList workXCList, ArrayList outputworkXCList, int sourceMode, int destMode)
	{
		// An empty or null input leaves the output list untouched.
		if(workXCList == null || (workXCList.size() == 0)) { return ;}
		outputworkXCList = (outputworkXCList == null)? new ArrayList():outputworkXCList;

		for(int i =0 , isize = workXCList.size(); i < isize; i++)
		{
			TESDHSingleXC sourceXC = (TESDHSingleXC)workXCList.get(i);
			// Renumbering writes to the object clone() returns, and that object is what gets
			// appended.
			TESDHSingleXC singlexc = (TESDHSingleXC)(sourceXC.clone());
			if(singlexc.xcLevel == VC12)
			{
				// Only slots for which isBranchBoard is false are considered; of those, a slot
				// whose cached IF1AB board reports PDH mode keeps its numbering.
				if(!TEConfigurationDataMgr.getInstance().isBranchBoard(neid, singlexc.srcSlotID))
				{
					TESDHQueryDataCache xcCacheInstance = TESDHQueryDataCache.getInstance();
					ArrayList ifboardList = xcCacheInstance.getIF1ABList(neid);
					boolean IF1InPDHMode = false;

					// With no IF1AB list cached for the NE, no slot counts as PDH mode and
					// renumbering proceeds.
					if(ifboardList != null)
					{
						for(int ik = 0, iksize = ifboardList.size(); ik < iksize; ik++)
						{
							TESDHIF1ABBoard ifboard = (TESDHIF1ABBoard)ifboardList.get(ik);
							if(ifboard.getBoardSlotID() == singlexc.srcSlotID)
							{
								if(ifboard.isPDHMode(singlexc.srcSlotID))
								{
									IF1InPDHMode = true;
									break;
								}
							}
						}
					}

					if(!IF1InPDHMode) // if source CTP board is not an IF1 board working in PDH mode and user select lucent mode ,we need to change it 
					{
						if(sourceMode == LUCENTMODE && destMode == HUAWEIMODE)
						{
							// Lucent-to-Huawei renumbering, the inverse of the one below. Example:
							// path 25 gives tu12 1, tug2 2, tug3 2, and the new path is 5.
							singlexc.srcTu12 = ((singlexc.srcPathID - 1) % 3) + 1;
							singlexc.srcTug2 = ((singlexc.srcPathID - 1) % TUG_COMMON_FLAG)/3 + 1;
							singlexc.srcTug3 = (singlexc.srcPathID - 1)/TUG_COMMON_FLAG + 1;
							singlexc.srcPathID = (singlexc.srcTu12 - 1)*TUG_COMMON_FLAG + (singlexc.srcTug2 - 1)*3 + singlexc.srcTug3;
						}
						if(sourceMode == HUAWEIMODE && destMode == LUCENTMODE)
							{
								// Example: path 5 gives tu12 1, tug2 2, tug3 2, and the new path
								// is 1 + 3 + 21 = 25, undoing the conversion above.
								singlexc.srcTu12 = (singlexc.srcPathID - 1)/TUG_COMMON_FLAG + 1 ;
								singlexc.srcTug2 = ((singlexc.srcPathID - 1)%TUG_COMMON_FLAG)/3 + 1;
								singlexc.srcTug3 = ((singlexc.srcPathID - 1) % 3) + 1;
								singlexc.srcPathID = singlexc.srcTu12 + (singlexc.srcTug2 - 1)*3 + (singlexc.srcTug3 - 1)*TUG_COMMON_FLAG;

							}					
					}



				}

				// Sink side repeats the same branch-board and IF1 PDH-mode checks, using
				// snkSlotID.
				if(!TEConfigurationDataMgr.getInstance().isBranchBoard(neid, singlexc.snkSlotID))
				{

					TESDHQueryDataCache xcCacheInstance = TESDHQueryDataCache.getInstance();
					ArrayList ifboardList = xcCacheInstance.getIF1ABList(neid);
					boolean IF1InPDHMode = false;

					if(ifboardList != null)
					{
						for(int ik = 0, iksize = ifboardList.size(); ik < iksize; ik++)
						{
							TESDHIF1ABBoard ifboard = (TESDHIF1ABBoard)ifboardList.get(ik);
							if(ifboard.getBoardSlotID() == singlexc.snkSlotID)
							{
								if(ifboard.isPDHMode(singlexc.snkSlotID))
								{
									IF1InPDHMode = true;
									break;
								}
							}
						}
					}

					if(!IF1InPDHMode) // if sink CTP board is not an IF1 board working in PDH mode and user select lucent mode ,we need to change it 
					{			
						if(sourceMode == LUCENTMODE && destMode == HUAWEIMODE)
						{
							// The sink side uses the same inverse renumbering as the source.
							singlexc.snkTu12 = ((singlexc.snkPathID - 1) % 3) + 1;
							singlexc.snkTug2 = ((singlexc.snkPathID - 1) % TUG_COMMON_FLAG)/3 + 1;
							singlexc.snkTug3 = (singlexc.snkPathID - 1)/TUG_COMMON_FLAG + 1;
							singlexc.snkPathID = (singlexc.snkTu12 - 1)*TUG_COMMON_FLAG + (singlexc.snkTug2 - 1)*3 + singlexc.snkTug3;
						}
						if(sourceMode == HUAWEIMODE && destMode == LUCENTMODE)
						{
								// Example: path 22 gives tu12 2, tug2 1, tug3 1, so the new path
								// is 2; the inverse branch maps 2 back to 22.
								singlexc.snkTu12 = (singlexc.snkPathID - 1)/TUG_COMMON_FLAG + 1 ;
								singlexc.snkTug2 = ((singlexc.snkPathID - 1)%TUG_COMMON_FLAG)/3 + 1;
								singlexc.snkTug3 = ((singlexc.snkPathID - 1) % 3) + 1;
								singlexc.snkPathID = singlexc.snkTu12 + (singlexc.snkTug2 - 1)*3 + (singlexc.snkTug3 - 1)*TUG_COMMON_FLAG;

						}							
					}
				}
			}
			outputworkXCList.add(singlexc);
		}
	}

    /**
     * Builds one row of string parameters for a single XC in a fixed order. It also overwrites the
     * srcBoardCellView and snkBoardCellView fields on every call, so those fields hold the last
     * XC's board names.
     */
    private RowParams pgBackupRows(TESDHSingleXC singXC)
    {
            RowParams rowParams = new RowParams();
            Param param_rep1 = null;
            param_rep1 = new Param("pgNo", String.valueOf(singXC.pgNo));
            ((RowParams)rowParams).addParam(param_rep1);

            param_rep1 = new Param("psdhXCID", String.valueOf(singXC.sdhXCID));
            ((RowParams)rowParams).addParam(param_rep1);
			
            param_rep1 = new Param("xcLevel", String.valueOf(singXC.xcLevel));
            ((RowParams)rowParams).addParam(param_rep1);
			
			// Payload type is emitted twice, here as pType and again near the end as type.
			param_rep1 = new Param("pType", String.valueOf(singXC.getPayloadType()));
            ((RowParams)rowParams).addParam(param_rep1);

            param_rep1 = new Param("psrcSlotID", String.valueOf(singXC.srcSlotID));
            ((RowParams)rowParams).addParam(param_rep1);
			
            param_rep1 = new Param("psrcPort", String.valueOf(singXC.srcPort));
            ((RowParams)rowParams).addParam(param_rep1);
			
            param_rep1 = new Param("psrcVC4", String.valueOf(singXC.srcVC4));
            ((RowParams)rowParams).addParam(param_rep1);
			
            // Carries the path ID after changeXCMode, i.e. in the requested service mode.
            param_rep1 = new Param("psrcPathID", String.valueOf(singXC.srcPathID));
            ((RowParams)rowParams).addParam(param_rep1);
            param_rep1 = new Param("psnkSlotID", String.valueOf(singXC.snkSlotID));
            ((RowParams)rowParams).addParam(param_rep1);
			
            param_rep1 = new Param("psnkPort", String.valueOf(singXC.snkPort));
            ((RowParams)rowParams).addParam(param_rep1);
			
            param_rep1 = new Param("psnkVC4", String.valueOf(singXC.snkVC4));
            ((RowParams)rowParams).addParam(param_rep1);
			
            param_rep1 = new Param("psnkPathID", String.valueOf(singXC.snkPathID));
            ((RowParams)rowParams).addParam(param_rep1);

			srcBoardCellView = singXC.getBoardViewName(neid, singXC.srcSlotID, singXC.srcPort);
            param_rep1 = new Param("psrcBoard", srcBoardCellView);
            ((RowParams)rowParams).addParam(param_rep1);
			
			int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, singXC.srcSlotID);
			// For board type 1622 with a port from 5 to 25 inclusive, the port number is reported
			// as the path name; every other case uses the XC's VC12 name.
			if(boardtype == 1622 && (singXC.srcPort >= 5 && singXC.srcPort <= 25))
            {
                param_rep1 = new Param("psrcPathName", String.valueOf(singXC.srcPort));
                ((RowParams)rowParams).addParam(param_rep1);
            }
            else
            {
                param_rep1 = new Param("psrcPathName", String.valueOf(singXC.getSrcVC12Name()));
                ((RowParams)rowParams).addParam(param_rep1);
            }

			snkBoardCellView = singXC.getBoardViewName(neid, singXC.snkSlotID, singXC.snkPort);
            param_rep1 = new Param("psnkBoard", snkBoardCellView);
            ((RowParams)rowParams).addParam(param_rep1);
			
			boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, singXC.snkSlotID);
			// Same board-type and port rule as the source side, applied to the sink slot and port.
			if(boardtype == 1622 && (singXC.snkPort >= 5 && singXC.snkPort <= 25))
            {
                param_rep1 = new Param("psnkPathName", String.valueOf(singXC.snkPort));
                ((RowParams)rowParams).addParam(param_rep1);
            }
            else
            {
                param_rep1 = new Param("psnkPathName", String.valueOf(singXC.getSnkVC12Name()));
                ((RowParams)rowParams).addParam(param_rep1);
            }

            param_rep1 = new Param("type", String.valueOf(singXC.getPayloadType()));
            ((RowParams)rowParams).addParam(param_rep1);

            param_rep1 = new Param("serviceOrigin", String.valueOf(singXC.serviceOrigin));
            ((RowParams)rowParams).addParam(param_rep1);

            return rowParams;
    }

}
