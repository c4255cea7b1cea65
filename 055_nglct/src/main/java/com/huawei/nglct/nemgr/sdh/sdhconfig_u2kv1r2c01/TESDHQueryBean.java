/*
 * Answers a query for the SDH cross-connections of one network element. It either reads results
 * stored earlier in TESDHQueryDataCache or sends protocol operations to the element and parses the
 * replies. In the element path, performBussinessProcess first sends an SNCP protection-group
 * query. From that reply it builds a second batch: one PUMAP query per active group, the plain XC
 * query, the E1 priority query and the group-0 LMS PUMAP query. handleMessage turns the replies
 * into TESDHSingleXC entries split between workXCList and relateXCList; unitePayloadView sorts the
 * work list with TESDHPayloadComparator and merges adjoining entries and their reverse directions
 * into TESDHMultiXCs groups. The binary searches in makeReverseXC and getPayloadUniteStatus rely
 * on the searched list being sorted with that same comparator.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig_u2kv1r2c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.sdh.sdhconfig.TESDHIF1ABBoard;
import com.huawei.nglct.nemgr.sdh.sdhconfig.TESDHMultiXCs;
import com.huawei.nglct.nemgr.sdh.sdhconfig.TESDHPayloadComparator;
import com.huawei.nglct.nemgr.sdh.sdhconfig.TESDHQueryDataCache;
import com.huawei.nglct.nemgr.sdh.sdhconfig.TESDHSingleXC;
import com.huawei.nglct.nemgr.sdh.sdhconfig.TESDHUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.convertor.TETimeSlotConvertUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;

public class TESDHQueryBean extends TENEExplorerBean
{    
	
	/**
	 * Scratch entry that handleMessage replaces for every PUMAP or XC reply row it turns into a
	 * work or protection entry.
	 */
	TESDHSingleXC singXC = null;

	/**
	 * True after a united (grouped) view was produced and false after the unidirectional
	 * expansion; addProtectionToString uses it to choose which counts and which browse label go
	 * into the log text.
	 */
	private boolean viewStatus = true;
	
	/**
	 * Single sort order for every Collections.sort and Collections.binarySearch in this class; a
	 * search only gives reliable results on a list sorted with this same comparator instance.
	 */
	private Comparator payloadcomparator = new TESDHPayloadComparator(); 
	
	   /**
	    * Resource bundle for the log description, loaded again on each addProtectionToString call
	    * from the language-specific ini file.
	    */
	   private TEResourceUtil res = null;
	/**
	 * 华为模式
	 */
	private static final int HUAWEIMODE = 0;
	/**
	 * 朗讯模式
	 */
	private static final int LUCENTMODE = 1;
	/**
	 * Mode the stored cross-connections are in: read from the cache in the cache path and written
	 * to the cache beside them, so changeXCMode converts from the stored data to the requested
	 * mode.
	 */
	private int m_serviceMode = HUAWEIMODE;
	/**
	 * Mode requested through the serviceMode parameter; it stays HUAWEIMODE when the request has
	 * no such parameter, while the local serviceMode in performBussinessProcess then defaults to
	 * LUCENTMODE, so the cache paths and the element path can differ.
	 */
	private int m_currServiceMode = HUAWEIMODE;

	/**
	 * Set when a filter request is answered; addProtectionToString then logs the filtered count
	 * instead of work and protection counts.
	 */
	private boolean m_filter = false; // 是否过滤查询
	
	/**
	 * Group count of the last converted united view built in the cache path; the log reports it
	 * instead of mxcArrayList.size() when stored and requested modes differ.
	 */
	private int m_outputmxcArrayListSize = 0;

	/**
	 * Work-direction entries; unitePayloadView() sorts this list in place, and that sorted list is
	 * what the cache keeps, which later cache requests depend on for their binary searches.
	 */
	ArrayList workXCList = new ArrayList(); // 工作交叉链表
	/**
	 * Holds the entries handleMessage does not treat as work: PUMAP rows whose xcFlag is not
	 * ISWORK and clones of XCs whose sink is a protection port named by the LMS PUMAP reply.
	 */
	ArrayList relateXCList = new ArrayList(); // 对应该业务信息链接

	/**
	 * TESDHMultiXCs groups built by unitePayloadView() from workXCList in sorted order; cached
	 * together with workXCList and read back by doExpandToBiD.
	 */
	ArrayList mxcArrayList = new ArrayList();

	/**
	 * Filled by doExpandToBiD with one TESDHMultiXCs for each single entry of every cached group.
	 */
	ArrayList expandToBiDList = new ArrayList();

	/**
	 * Result of the last filterPayload call before mode conversion; its size is the count the
	 * filter log text reports.
	 */
	ArrayList filteredXCList = new ArrayList();
	
	/**
	 * Holds the single entries of the group that toOneRow(TESDHMultiXCs) rendered last.
	 */
	@SuppressWarnings("unchecked")
	ArrayList multiXCsList = new ArrayList();

	/**
	 * Board view name of the source end of the row built last by either toOneRow; handleMessage
	 * copies it and snkBoardCellView into PUMAP replies as srcBoard and snkBoard parts, so both
	 * are null until a row has been built.
	 */
	String srcBoardCellView = null;
	
	String snkBoardCellView = null;

	/**
	 * 工作状态码
	 */
	private static final int ISACTIVE = 3;
	
	/**
	 * 表示VC12业务
	 */
	private static final int VC12 = 6;

	/**
	 * 是否工作状态
	 */
	private static final int ISWORK = 1;
	/**
	 * IF board entries (slot, port, mode) collected while reading replies; stored in the cache
	 * only when non-empty, and read back from there by toOneRow and filterPayload.
	 */
	@SuppressWarnings("unchecked")
	private ArrayList IF1ABBoardList = new ArrayList();
	/**
	 * 当前网元
	 */
	private TENE currentNE = null;
	
	/**
	 * Keys of the form slot-port, e.g. slot 5 port 1 is "5-1", from TESDHUtil.queryIFE1Enable;
	 * handleMessage flags VC12 XCs with an end in this set, so it must be filled before the
	 * replies are handled.
	 */
	private Set<String> e1PriPortSet = null;
	
    /**
     * Reads the first parameter row, then answers either from the per-element cache (fromNE not
     * "0") or by querying the element, and returns the rows in a new Datainterface. Normal exits
     * set error message 0 and write the operation log when isNeedOperationlog() allows. A
     * logged-out element or a failed send returns an error message instead; the two caught
     * exception types end in an error-0 reply with no rows attached.
     */
    @SuppressWarnings("unchecked")
    @Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress)
    {

        //得到当前网元
        currentNE = TENEListMgr.getInstance().getNE(neid);

        // Request flags; each becomes true when its parameter is present with any value other than
        // "0", and stays false when the parameter is absent.
        boolean fromNE = false;
        
		boolean unite = false;
	    boolean expandToUn = false;
		boolean expandToBiD = false;
		boolean filter = false;
        
        // 设置command超时时间为60S
		TIME_OUT = 60;
		// Kept in fields inherited from TENEExplorerBean; operationList is recreated on every call
		// so only this request's operations are collected.
		this.neid = neid;
		this.subfunc = subFunc;
		this.inputData = inputData;
		 operationList = new ArrayList();
		BussinessParams bussinessParams = new BussinessParams();
		// 结果outputdata
		outputData = new Datainterface();
		// 待查询的交叉的特征信息
		int serviceMode = LUCENTMODE;
        // Criteria stay empty strings when absent; the XC queries receive them as they are and
        // filterPayload parses them with Integer.parseInt.
        String srcPort = "";
        String srcVC4 = "";
        String snkSlotID = "";
        String snkPort = "";
        String snkVC4 = "";
        String xcLevel = "";
        String srcSlotID = "";
        // 读取输入的查询参数
		Param[] params = inputData.getBussinessParams().getRowParams()[0].getParam();
		int size = params.length;
		for (int i = 0; i < size; i++)
		{

		    if ("fromNE".equalsIgnoreCase(params[i].getName()))
            {
                fromNE = ("0".equalsIgnoreCase(params[i].getValue())) ? false : true;
            }
			
			if ("serviceMode".equalsIgnoreCase(params[i].getName()))
			{
				serviceMode = Integer.parseInt(params[i].getValue());
				// Also kept for the element path and for the mode reported in the log text.
				m_currServiceMode = serviceMode;
			}
			 
			if ("xcLevel".equalsIgnoreCase(params[i].getName())) 
			{
			    xcLevel = params[i].getValue();
			}
			
			if ("srcSlotID".equalsIgnoreCase(params[i].getName())) 
			{
			    srcSlotID = params[i].getValue();
			}
			
			if ("srcPort".equalsIgnoreCase(params[i].getName())) 
			{
			    srcPort = params[i].getValue();
			}
			
			if ("srcVC4".equalsIgnoreCase(params[i].getName())) 
			{
			    srcVC4 = params[i].getValue();
			}
			
			if ("snkSlotID".equalsIgnoreCase(params[i].getName())) 
			{
			    snkSlotID = params[i].getValue();
			}
			
			if ("snkPort".equalsIgnoreCase(params[i].getName())) 
			{
			    snkPort = params[i].getValue();
			}
			
			if ("snkVC4".equalsIgnoreCase(params[i].getName())) 
			{
			    snkVC4 = params[i].getValue();
			}
			
            // These four names form one else-if chain, so a parameter can match at most one of
            // them; the separate ifs above are unaffected by it.
            if ("unite".equalsIgnoreCase(params[i].getName()))
			{
				unite = ("0".equalsIgnoreCase(params[i].getValue())) ? false : true;
			}
            else if ("expandToUnBiD".equalsIgnoreCase(params[i].getName()))
			{
				expandToUn = ("0".equalsIgnoreCase(params[i].getValue())) ? false : true;
			}
  
			else if ("expandToBiD".equalsIgnoreCase(params[i].getName()))
			{
			    expandToBiD = ("0".equalsIgnoreCase(params[i].getValue())) ? false : true;
			}
   
			else if ("filter".equalsIgnoreCase(params[i].getName()))
			{
			    filter = ("0".equalsIgnoreCase(params[i].getValue())) ? false : true;
			}
   
		}
		//检查是否是从缓存中进行的操作
		//否则检查网元登录状态
		if (fromNE)
        {
            // Cache path: every list and the stored mode are replaced by the element's cached
            // copies, including the protection list.
            TESDHQueryDataCache xcCacheInstance = TESDHQueryDataCache.getInstance();

            mxcArrayList = xcCacheInstance.getmxcArrayList(this.neid);
            workXCList = xcCacheInstance.getworkXCList(this.neid);
            relateXCList = xcCacheInstance.getprotectXCList(this.neid);
            m_serviceMode = xcCacheInstance.getVC12Mode(this.neid);
            
            // An empty cached work list answers with error 0 and no rows instead of querying the
            // element again.
            if (workXCList == null || workXCList.isEmpty())
            {
                outputData.setBussinessParams(bussinessParams);
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                if (isNeedOperationlog())
                {
                    writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                }
                return outputData;
            }
            
            // Flags are tried in the order unite, expandToUnBiD, expandToBiD; filter runs alone or
            // after expandToBiD. With none of the four set, control falls through to the element
            // query below even though fromNE was set.
            if (unite)
            {
                viewStatus = true;
                ArrayList outputworkXCList = new ArrayList();
                ArrayList outputmxcArrayList = new ArrayList();
                // changeXCMode works on clones, so converting VC12 path IDs for LUCENTMODE leaves
                // the cached entries in their stored mode.
                changeXCMode(workXCList, outputworkXCList, m_serviceMode, serviceMode);
                
                unitePayloadView(outputmxcArrayList, outputworkXCList);
                // Saved for the log text, which reports this count when stored and requested modes
                // differ.
                m_outputmxcArrayListSize = outputmxcArrayList.size();
                RowParams row;
                int size1 = outputmxcArrayList.size();
                for (int i = 0; i < size1; i++)
                {
                    // Each group becomes one row, built from its first member plus group-wide
                    // values.
                    row = toOneRow((TESDHMultiXCs) outputmxcArrayList.get(i));
                    bussinessParams.addRowParams(row);
                }
                outputData.setBussinessParams(bussinessParams);
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                if (isNeedOperationlog())
                {
                    writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                }
                return outputData;
            }
            else if (expandToUn)
            {
                // Unidirectional view: every converted single entry becomes one row without any
                // grouping.
                viewStatus = false;
                ArrayList outputworkXCList = new ArrayList();
                changeXCMode(workXCList, outputworkXCList, m_serviceMode, serviceMode);
                
                RowParams row;
                int size1 = outputworkXCList.size();
                for (int i = 0; i < size1; i++)
                {
                    row = toOneRow((TESDHSingleXC) outputworkXCList.get(i));
                    bussinessParams.addRowParams(row);
                }
                
                outputData.setBussinessParams(bussinessParams);
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                
                if (isNeedOperationlog())
                {
                    writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                }
                return outputData;
            }
            else if (expandToBiD)
            {
                
                // 展开到双向
                doExpandToBiD();
                RowParams row;
                int size1 = expandToBiDList.size();
                for (int i = 0; i < size1; i++)
                {
                    row = toOneRow((TESDHMultiXCs) expandToBiDList.get(i));
                    bussinessParams.addRowParams(row);
                }
                // With filter also set, the expanded rows stay in bussinessParams and the filtered
                // single rows are appended after them in the same reply.
                if (!filter)
                {
                    outputData.setBussinessParams(bussinessParams);
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                    if (isNeedOperationlog())
                    {
                        writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                    }
                    return outputData;
                }
            }
            
            if (filter)
            {
                m_filter = filter;
                // A new list for each request, so the log count covers only this filter.
                filteredXCList = new ArrayList();

                // filterPayload runs over the cached workXCList. Its Integer.parseInt calls sit
                // outside the try block below, so a criterion that is not an integer, including an
                // absent one left as an empty string, sends NumberFormatException to the caller.
                filterPayload(filteredXCList,xcLevel,srcSlotID,srcPort,srcVC4,snkSlotID,snkPort,snkVC4);

                ArrayList outputfilteredTempXCList = new ArrayList();
                changeXCMode(filteredXCList, outputfilteredTempXCList, m_serviceMode, serviceMode);
                RowParams row;
                int size1 = outputfilteredTempXCList.size();
                for (int i = 0; i < size1; i++)
                {
                    // Filtered entries are returned one row each, after mode conversion.
                    row = toOneRow((TESDHSingleXC) outputfilteredTempXCList.get(i));
                    bussinessParams.addRowParams(row);
                }
                
                outputData.setBussinessParams(bussinessParams);
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                
                if (isNeedOperationlog())
                {
                    writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                }
                return outputData;
            }
        }
		else
		{
		    // Element path: a logged-out element returns this error at once, with no rows and
		    // without writing the operation log.
		    if (currentNE.getLogStatus() == 0)
	        {
	            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(37926));
	            return outputData;
	        }
		}
		try
		{
            // Queried before any reply is parsed because handleMessage reads it for every VC12 XC.
            e1PriPortSet = TESDHUtil.queryIFE1Enable(neid);
			// 交叉查询操作
			Operation operation0 = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_SNCP_PG"); // 全部SNCPG
			Operation operation2 = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_XC"); // 查询全部普通交叉
			// 查询全部E1优先级的WBID
			Operation operation3 = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_E1SRVPRIORITY_WBID");
			// 获得PUMAP业务的映射关系
			Operation operationMsp = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_LMS_PUMAP_NEW");

			//根据源宿槽位查询
			operation2.getInput().setPartValue("srcSlotID", srcSlotID);
			// The source and sink slot criteria from the request are passed to the XC query
			// unchanged.
			operation2.getInput().setPartValue("snkSlotID", snkSlotID);
			
			// 查询E1优先级的WBID
			operation3.getInput().setPartValue("srcSlotID", srcSlotID);
			// The E1 priority query gets the same slot criteria so its rows line up with the XC
			// rows.
			operation3.getInput().setPartValue("snkSlotID", snkSlotID);

			// The first send carries only the SNCP group query, because the per-group PUMAP
			// queries are built from its reply.
			operationList.add(operation0);//查询全部SNCPG

			 // A non-zero result ends the request with that code as the error message.
			 int result = super.sendMessage(neid); // 发送

			 Operation operation1 = null;
            if (result == 0)// 消息发送成功
            {

                int ksize = operationList.size();
                for (int k = 0; k < ksize; k++)
                {
                    Operation oper2 = (Operation) operationList.get(k);
                    if (oper2.getName().equalsIgnoreCase("NSCMD_CFG_GET_SNCP_PG"))// 全部SNCP Pg
                    {
                        operationList.clear();
                        Output[] output = oper2.getOutput();
                        int len = output.length;
                        for (int i = 0; i < len; i++)
                        {
                            Fault[] faultArr = output[i].getFault();
                            // code ends as the last Fault's code in the row, or -1 when the row
                            // has no Fault, and such a row is skipped.
                            int code = -1;
                            int len2 = faultArr.length;
                            for (int j = 0; j < len2; j++)
                            {
                                Fault fault = faultArr[j];
                                code = Integer.parseInt(fault.getCode());
                            }
                            String pgNo = ""; // 保护组号

                            // 如果执行状态正常
                            if (code == 0)
                            {
                                // 查询PUMAP业务
                                pgNo = output[i].getPartValue("pgno");
                                // The group number becomes the key of the PUMAP query built for it
                                // below.
                                String isActive = output[i].getPartValue("isDel"); // 激活状态
                                // 判断状态是否为工作状态
                                if (Integer.parseInt(isActive) == ISACTIVE) // 激活
                                {
                                    // 单独的查询一个保护组使用，查询PUMAP的映射关系
                                    operation1 = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_SNCP_PUMAP");
                                    operation1.getInput().setPartValue("pgno", pgNo);
                                    operationList.add(operation1);
                                }
                            }

                        }
                    }

                    if (oper2.getName().equalsIgnoreCase("NSCMD_CFG_GET_SERVICEMODE"))// 业务模式
                    {
                        Output[] output = oper2.getOutput();
                        int len = output.length;
                        for (int i = 0; i < len; i++)
                        {
                            Fault[] faultArr = output[i].getFault();
                            int code = -1;
                            int len2 = faultArr.length;
                            for (int j = 0; j < len2; j++)
                            {
                                Fault fault = faultArr[j];
                                code = Integer.parseInt(fault.getCode());
                            }
                            if (code == 0)
                            {
                                int servMode = Integer.parseInt(output[i].getPartValue("serviceMode"));
                                m_serviceMode = (servMode > 0) ? LUCENTMODE : HUAWEIMODE;
                            }
                        }
                    }

                    if (oper2.getName().equalsIgnoreCase("NSCMD_CFG_GET_RADIO_IFMODE"))// 中频板工作模式
                    {
                    	int slotid = Integer.parseInt(oper2.getInput().getPartValue("slotid"));
                    	int boardType = TEConfigurationDataMgr.getInstance().getBoardType(this.neid, slotid);
    					// 这几种单板不读取返回结果，使用默认模式
                    	if((1548 == boardType)  ||  (2079 == boardType) || (2080 == boardType))
                    	{
                    		int portID = Integer.parseInt(oper2.getInput().getPartValue("port"));
                            TESDHIF1ABBoard ifboard = new TESDHIF1ABBoard();
                            ifboard.setBoardSlotID(slotid);
                            ifboard.setPortID(portID);
                            ifboard.setCurrentMode(0); // 默认模式
                            ifboard.seNEID(this.neid);
                            IF1ABBoardList.add(ifboard);
                    	}
                    	else 
                    	{
                            Output[] output = oper2.getOutput();
                            int len = output.length;
                            for (int i = 0; i < len; i++)
                            {
                                Fault[] faultArr = output[i].getFault();
                                int code = -1;
                                int len2 = faultArr.length;
                                for (int j = 0; j < len2; j++)
                                {
                                    Fault fault = faultArr[j];
                                    code = Integer.parseInt(fault.getCode());
                                }
                                if (code == 0)
                                {
                                    int slotID = Integer.parseInt(output[i].getPartValue("slotid"));
                                    int portID = Integer.parseInt(output[i].getPartValue("port"));
                                    int ifMode = Integer.parseInt(output[i].getPartValue("W32PORT_ATTR_RADIOWORKMODE"));
                                    TESDHIF1ABBoard ifboard = new TESDHIF1ABBoard();
                                    ifboard.setBoardSlotID(slotID);
                                    ifboard.setPortID(portID);
                                    ifboard.setCurrentMode(ifMode);
                                    ifboard.seNEID(this.neid);
                                    IF1ABBoardList.add(ifboard);
                                }
                            }
                    	
                    	}
                    }
                }

                // operationList now holds the PUMAP queries added above, then these. handleMessage
                // reads replies in list order, so XC entries exist before E1 priorities are
                // matched onto them and before the LMS PUMAP reply moves protection-port XCs out
                // of workXCList.
                operationList.add(operation2);
                operationList.add(operation3);

                // Added only when the factory returned an operation; the query is for protection
                // group 0.
                if (operationMsp != null)
                {
                    // 查询保护组0的映射关系
                    operationMsp.getInput().getPart("groupID").setValue("0");
                    operationList.add(operationMsp);
                }
                // Second send; its result picks the branch below.
                result = super.sendMessage(neid); // 发送
            }
            else // 消息发送失败
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                if (isNeedOperationlog())
                {
                    writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                }
                return outputData;
            }

            if (result == 0)
            {
                // Fresh lists so entries from an earlier request on this bean do not mix with this
                // reply.
                workXCList = new ArrayList();
                relateXCList = new ArrayList();
                handleMessage(neid, operationList, subfunc); // 处理返回

                // 清空缓存
                TESDHQueryDataCache.getInstance().emptyCache(this.neid);
                if (IF1ABBoardList != null && IF1ABBoardList.size() != 0)
                {
                    TESDHQueryDataCache.getInstance().setIF1ABList(this.neid, IF1ABBoardList);
                }

                
				// With no work XC the payload cache is emptied and error 0 is returned without
				// rows.
				if (workXCList == null || workXCList.size() == 0)
				{
					// 交叉缓存为空的处理
					TESDHQueryDataCache.getInstance().emptyPayloadCache(this.neid);
					outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
					if (isNeedOperationlog())
					{
					    writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
					}
					return outputData;
				}

                // Sorts workXCList in place and rebuilds mxcArrayList; because the sorted list is
                // what gets cached, later cache requests can binary-search it.
                unitePayloadView();
				// 缓存
				TESDHQueryDataCache.getInstance().addCahce(this.neid, mxcArrayList, workXCList);
				TESDHQueryDataCache.getInstance().setVC12Mode(this.neid, m_serviceMode);
				
			    viewStatus = true;
			    // The protection list is cached only when it has entries.
			    if (relateXCList != null && relateXCList.size() != 0)
		        {
                    //缓存保护关系
			        TESDHQueryDataCache.getInstance().addCahceProtect(this.neid, relateXCList);
		        }
				
                ArrayList outputmxcArrayList = new ArrayList();

                ArrayList outputworkXCList = new ArrayList();
                // Rows use the requested mode while the cache keeps entries in m_serviceMode.
                changeXCMode(workXCList, outputworkXCList, m_serviceMode, m_currServiceMode); // 修改模式
                
                // Grouping runs again on the converted clones, so the returned groups match the
                // requested mode.
                unitePayloadView(outputmxcArrayList, outputworkXCList);
                RowParams row;
                int size1 = outputmxcArrayList.size();
                for (int i = 0; i < size1; i++)
                {
                    row = toOneRow((TESDHMultiXCs) outputmxcArrayList.get(i));

                    bussinessParams.addRowParams(row);
                }
                outputData.setBussinessParams(bussinessParams);
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                if (isNeedOperationlog())
                {
                    writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                }
                return outputData;
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                if (isNeedOperationlog())
                {
                    writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                }
                return outputData;
            }

        }
		catch (NumberFormatException e)
		{
		    TELogFactory.getNormalLogger().error(e.getMessage());
		}
		catch (IndexOutOfBoundsException e)
		{
		    TELogFactory.getNormalLogger().error(e.getMessage());
		}
		
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        return outputData;
	}	


    /**
     * 处理消息的方法
     * 
     * @param neid
     *            int 网元ID
     * @param operationList
     *            ArrayList 操作列表
     * @param subfunc
     *            SubFunc 子功能
     * 
     * @see TENEExplorerBean#handleMessage(int, java.util.ArrayList,
     *      com.huawei.nglct.common.functions.SubFunc)
     */
    @SuppressWarnings("unchecked")
	@Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // Walks the operations in list order and appends to workXCList and relateXCList, which the
        // caller resets first. A reply row whose first Fault code is not "0" is skipped; a row
        // with no Fault at all throws IndexOutOfBoundsException into the caller's catch.
        Operation oper = null;
        Output output = null;
        int len = operationList.size();
        
        for (int i = 0; i < len; i++)
        {
            oper = (Operation) operationList.get(i);
            String operationName = oper.getName();
            
            // PUMAP rows are read from last to first, and rows whose source slot is below 1 are
            // dropped.
            if ("NSCMD_CFG_GET_SNCP_PUMAP".equalsIgnoreCase(operationName)) // Pumap业务
            {
                int count1 = oper.getOutputCount(); // 返回结果条数
                for (int j = count1 - 1; j >= 0; j--)
                {
                    Part addPart = null;
                    output = oper.getOutput(j);
                    if ("0".equals(output.getFault()[0].getCode()))
                    {
                        int srcslotId = Integer.parseInt(output.getPartValue("srcSlotID"));

                        //源槽位号有效时才处理
                        if (srcslotId >= 1)
                        {
                            // srcBoard and snkBoard parts take whatever srcBoardCellView and
                            // snkBoardCellView hold from the last toOneRow call.
                            addPart = new Part();
                            addPart.setName("srcBoard");
                            addPart.setValue(srcBoardCellView);
                            output.addPart(addPart);

                            addPart = new Part();
                            addPart.setName("snkBoard");
                            addPart.setValue(snkBoardCellView);
                            output.addPart(addPart);

                            singXC = new TESDHSingleXC(neid);
                            singXC.pgNo = Integer.parseInt(output.getPartValue("pgno"));
                            singXC.xcFlag = Integer.parseInt(output.getPartValue("xcFlag"));
                            singXC.srcSlotID = Integer.parseInt(output.getPartValue("srcSlotID"));
                            singXC.srcPort = Integer.parseInt(output.getPartValue("srcPort"));
                            singXC.srcVC4 = Integer.parseInt(output.getPartValue("srcVC4"));
                            singXC.srcPathID = Integer.parseInt(output.getPartValue("srcPathID"));
                            singXC.snkSlotID = Integer.parseInt(output.getPartValue("snkSlotID"));
                            singXC.snkPort = Integer.parseInt(output.getPartValue("snkPort"));
                            singXC.snkVC4 = Integer.parseInt(output.getPartValue("snkVC4"));
                            singXC.snkPathID = Integer.parseInt(output.getPartValue("snkPathID"));
                            singXC.xcLevel = Integer.parseInt(output.getPartValue("xcLevel"));
                            // Marked so toOneRow(TESDHMultiXCs) reports isPumap as true for groups
                            // starting with this entry.
                            singXC.setPumap(true);
                            
                            // xcFlag equal to ISWORK (1) goes to the work list; every other value
                            // goes to the protection list.
                            if (ISWORK == singXC.xcFlag)
                            {
                                workXCList.add(singXC);
                            }
                            else
                            {
                                relateXCList.add(singXC);
                            }
                        }
                    }
                }
            }
            else if ("NSCMD_CFG_GET_XC".equalsIgnoreCase(operationName)) // 普通交叉
            {
                int count2 = oper.getOutputCount(); // 返回结果条数
                for (int j = count2 - 1; j >= 0; j--)
                {
                    output = oper.getOutput(j);
                    if ("0".equals(output.getFault()[0].getCode()))
                    {
                        // Only XCs whose activeStatus equals ISACTIVE are kept; the rest are
                        // skipped before any other field is parsed.
                        if (Integer.parseInt(output.getPartValue("activeStatus")) != TESDHQueryBean.ISACTIVE)
                        {
                            continue;
                        }

                        int srcslotId = Integer.parseInt(output.getPartValue("srcSlotID"));

                        //源槽位号有效时才处理
                        if (srcslotId >= 1)
                        {
                            singXC = new TESDHSingleXC(neid);
                            
                            singXC.sdhXCID = Integer.parseInt(output.getPartValue("sdhXCID"));
                            singXC.xcLevel = Integer.parseInt(output.getPartValue("xcLevel"));
                            singXC.srcSlotID = Integer.parseInt(output.getPartValue("srcSlotID"));
                            singXC.srcPort = Integer.parseInt(output.getPartValue("srcPort"));
                            singXC.srcVC4 = Integer.parseInt(output.getPartValue("srcVC4"));
                            singXC.srcPathID = Integer.parseInt(output.getPartValue("srcPathID"));
                            singXC.snkSlotID = Integer.parseInt(output.getPartValue("snkSlotID"));
                            singXC.snkPort = Integer.parseInt(output.getPartValue("snkPort"));
                            singXC.snkVC4 = Integer.parseInt(output.getPartValue("snkVC4"));
                            singXC.snkPathID = Integer.parseInt(output.getPartValue("snkPathID"));
                            
                            // Keys built like the set's entries, e.g. slot 5 port 1 gives "5-1";
                            // only VC12 (level 6) XCs with either end in e1PriPortSet get isE1Pri.
                            String srcSlotPort = singXC.srcSlotID + "-" + singXC.srcPort;
                            String snkSlotPort = singXC.snkSlotID + "-" + singXC.snkPort;

                            if (singXC.xcLevel == TESDHQueryBean.VC12
                                    && (e1PriPortSet.contains(srcSlotPort)
                                            || e1PriPortSet.contains(snkSlotPort)))
                            {
                                singXC.isE1Pri = true;
                            }
                            workXCList.add(singXC);
                        }
                    }
                }
            }
            else if ("NSCMD_CFG_GET_E1SRVPRIORITY_WBID".equalsIgnoreCase(operationName))
            {
                int mn = oper.getOutputCount();
                for (int k = 0; k < mn; k++)
                {
                    output = oper.getOutput(k);
                    if (!"0".equals(output.getFault()[0].getCode()))
                    {
                        continue;
                    }
                    int srcslotId = Integer.parseInt(output.getPartValue("srcSlotID"));
                    //源槽位号有效时才处理
                    if (srcslotId >= 1)
                    {
                        // A probe built from the reply's endpoints; contains and indexOf use
                        // TESDHSingleXC.equals to locate the existing work entry, and only that
                        // entry receives e1pri, so a priority row with no matching work XC changes
                        // nothing.
                        TESDHSingleXC tmpXC = new TESDHSingleXC(neid);
                        tmpXC.xcLevel = Integer.parseInt(output.getPartValue("xcLevel"));
                        tmpXC.srcSlotID = Integer.parseInt(output.getPartValue("srcSlotID"));
                        tmpXC.srcPort = Integer.parseInt(output.getPartValue("srcPort"));
                        tmpXC.srcVC4 = Integer.parseInt(output.getPartValue("srcVC4"));
                        tmpXC.srcPathID = Integer.parseInt(output.getPartValue("srcPathID"));
                        tmpXC.snkSlotID = Integer.parseInt(output.getPartValue("snkSlotID"));
                        tmpXC.snkPort = Integer.parseInt(output.getPartValue("snkPort"));
                        tmpXC.snkVC4 = Integer.parseInt(output.getPartValue("snkVC4"));
                        tmpXC.snkPathID = Integer.parseInt(output.getPartValue("snkPathID"));
                        if (workXCList.contains(tmpXC))
                        {
                            tmpXC = (TESDHSingleXC) workXCList.get(workXCList.indexOf(tmpXC));
                            tmpXC.e1Pri = Integer.parseInt(output.getPartValue("e1pri"));
                        }

                    }
                }
            }
            else if ("NSCMD_CFG_GET_LMS_PUMAP_NEW".equalsIgnoreCase(operationName))
            {
                int count3 = oper.getOutputCount(); // 返回结果条数
                int slotid = 0;
                int portid = 0;
                TESDHSingleXC singlexc = null;
                for (int j = count3 - 1; j >= 0; j--)
                {
                    output = oper.getOutput(j);
                    if ("0".equals(output.getFault()[0].getCode()))
                    {
                        // A row whose protectUnit is not ISWORK names a protection slot and port.
                        int protectUnit = Integer.parseInt(output.getPartValue("protectUnit"));

                        if (protectUnit != ISWORK)
                        {
                            slotid = Integer.parseInt(output.getPartValue("slotid"));
                            portid = Integer.parseInt(output.getPartValue("port"));

                            //把宿端为保护端口的交叉移到保护链表中
                            for (int m = workXCList.size() - 1; m >= 0; m--)
                            {
                                singlexc = (TESDHSingleXC) workXCList.get(m);
                                if (singlexc.snkSlotID == slotid
                                        && singlexc.snkPort == portid)
                                {
                                    relateXCList.add(singlexc.clone());
                                    workXCList.remove(singlexc);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    
    
    /***
     * 联合交叉业务：把workXCList中可联合的业务合并到mxcArrayList
     */
    private void unitePayloadView()
    {
        // Rebuilds mxcArrayList from workXCList. After sorting, an entry joins the current group
        // when its unite status equals the group's and TESDHSingleXC.isCanAdjoin(last, data)
        // holds; otherwise the group is closed and a new one starts. For example, sorted A, B, C
        // where B adjoins A with the same status and C does not, gives the groups [A, B] and [C].
        mxcArrayList = new ArrayList();
        TESDHSingleXC last = null;
        TESDHMultiXCs currentMXC = null;
        int uniteStatus;
        //==预处理，按照业务比较器进行排序
        Collections.sort(workXCList, payloadcomparator);
        for (Iterator it = workXCList.iterator(); it.hasNext();)
        {
            TESDHSingleXC data = (TESDHSingleXC) it.next();
			
			if (last == null)
			{
				last = data;

				uniteStatus = getPayloadUniteStatus(data, workXCList);
				currentMXC = new TESDHMultiXCs(neid, data, makeReverseXC(data,workXCList),uniteStatus);

			}
			else
			{				
				// Status 2 marks the later half of a pair whose other direction sorts first; that
				// entry is carried as the partner's reverse, so it is left out and does not update
				// last.
				uniteStatus = getPayloadUniteStatus(data, workXCList);

				//跳过联合状态为2的业务
				if( uniteStatus != 2)
				{
                    if (null != currentMXC && uniteStatus == currentMXC.unitStatus
                            && TESDHSingleXC.isCanAdjoin(last, data))
                    {
                        
                        // pgNo or sdhXCID above 0 means makeReverseXC found the reverse in the
                        // list, so the pair is added; otherwise the entry is added on its own.
                        TESDHSingleXC reverseXCtmp = makeReverseXC(data, workXCList);
                        
                        if (reverseXCtmp.pgNo > 0 || reverseXCtmp.sdhXCID > 0)
                        {
                            currentMXC.addUnite(data,reverseXCtmp);
                            currentMXC.count++;
                        }
                        else
                        {
                            currentMXC.addUnite(data);
                            currentMXC.count++;
                        }
                    }
                    else
                    {
                        //==当前业务列表添加最后一项
                        mxcArrayList.add(currentMXC);
                        //==重新记录当前合并交叉arraylist
                        currentMXC = new TESDHMultiXCs(neid, data, makeReverseXC(data,workXCList),uniteStatus);
                    }

                    //==设置lastCircuitName
                    last = data;
                    // The group takes the circuit name of its most recent member.
                    currentMXC.setCircuitName(data.getCircuitName());
				} 
			}
                        
        }
        // Closes the last open group; an empty work list leaves mxcArrayList empty.
        if (currentMXC != null)
            mxcArrayList.add(currentMXC);
	}
	
    /**
     * 联合交叉业务
     * 
     * @param tmpmxcArrayList
     *            输出的可联合业务链表
     * @param tmpWorkXCList
     *            工作交叉链表
     */
    private void unitePayloadView(ArrayList tmpmxcArrayList ,ArrayList tmpWorkXCList)
    {
        // Same grouping as unitePayloadView() but on the given lists: tmpWorkXCList is sorted in
        // place and groups are appended to tmpmxcArrayList without clearing it first. Callers pass
        // clones from changeXCMode, so the cached entries are not reordered or changed.
        TESDHSingleXC last = null;
        TESDHMultiXCs currentMXC = null;
        int uniteStatus;
        //==预处理，按照业务比较器进行排序
        Collections.sort(tmpWorkXCList, payloadcomparator);
        for (Iterator it = tmpWorkXCList.iterator(); it.hasNext();)
        {
            TESDHSingleXC data = (TESDHSingleXC) it.next();
            
            if (last == null)
            {
                last = data;

                uniteStatus = getPayloadUniteStatus(data,tmpWorkXCList);
                currentMXC = new TESDHMultiXCs(neid, data, makeReverseXC(data,tmpWorkXCList),uniteStatus);

            }
            else
            {               
                uniteStatus = getPayloadUniteStatus(data,tmpWorkXCList);

                //跳过联合状态为2的业务
                if( uniteStatus != 2 && currentMXC != null)
                {
                    if (uniteStatus == currentMXC.unitStatus
                            && TESDHSingleXC.isCanAdjoin(last, data))
                    {
                        
                        TESDHSingleXC reverseXCtmp = makeReverseXC(data, tmpWorkXCList);
                        
                        if (reverseXCtmp.pgNo > 0 || reverseXCtmp.sdhXCID > 0)
                        {
                            currentMXC.addUnite(data,reverseXCtmp);
                            currentMXC.count++;
                        }
                        else
                        {
                            currentMXC.addUnite(data);
                            currentMXC.count++;
                        }
                    }
                    else
                    {
                        //==当前业务列表添加最后一项
                        tmpmxcArrayList.add(currentMXC);
                        //==重新记录当前合并交叉arraylist
                        currentMXC = new TESDHMultiXCs(neid, data, makeReverseXC(data,tmpWorkXCList),uniteStatus);
                    }

                    //==设置lastCircuitName
                    last = data;
                    currentMXC.setCircuitName(data.getCircuitName());
                } 
            }
                        
        }
        if (currentMXC != null)
            tmpmxcArrayList.add(currentMXC);   
    }
	
	/**
	 * 转换模式
	 * 
	 * @param workXCList
	 *                需要转换的交叉
	 * @param outputworkXCList
	 *                转换后的交叉
	 * @param sourceMode
	 *                源模式
	 * @param destMode
	 *                目标模式
	 */
	public void changeXCMode(ArrayList workXCList, ArrayList outputworkXCList, int sourceMode, int destMode)
	{

		// 复制对象
		if (workXCList != null && workXCList.size() != 0)
		{
		    // Appends a clone of every entry to outputworkXCList, so the source entries keep their
		    // values. Only VC12 entries with destMode LUCENTMODE change: each end's path ID goes
		    // through TETimeSlotConvertUtil.convertHuaweiToLangxunMode when its board type, as a
		    // string, is in TESDHCreateBean.boardTypeConvertedList. A null or empty input list
		    // adds nothing.
		    if(outputworkXCList == null){
		        outputworkXCList = new ArrayList();
		    }
            int isize = workXCList.size();
		    for(int i=0; i<isize;i++){
                TESDHSingleXC sourceXC = (TESDHSingleXC) workXCList.get(i);
                TESDHSingleXC singlexc = (TESDHSingleXC) sourceXC.clone();

		        if (singlexc.xcLevel == VC12 && destMode == LUCENTMODE)
	            {
                    // currentNE must be the element these XCs belong to, since its boards are
                    // looked up by slot number.
                    TEBoard srcBoard = currentNE.getBoard(singlexc.srcSlotID);
                    String srcBoardType = srcBoard.getBoardType() + "";
                    if(com.huawei.nglct.nemgr.sdh.sdhconfig.TESDHCreateBean.boardTypeConvertedList.contains(srcBoardType)){
                        singlexc.srcPathID = TETimeSlotConvertUtil.convertHuaweiToLangxunMode(singlexc.srcPathID);
                    }
                    
                    TEBoard snkBoard = currentNE.getBoard(singlexc.snkSlotID);
                    String snkBoardType = snkBoard.getBoardType() + "";
                    if(com.huawei.nglct.nemgr.sdh.sdhconfig.TESDHCreateBean.boardTypeConvertedList.contains(snkBoardType)){                          
                        singlexc.snkPathID = TETimeSlotConvertUtil.convertHuaweiToLangxunMode(singlexc.snkPathID);
                    }
	            }
		        
                outputworkXCList.add(singlexc);
		    }
        }
	}

	private void doExpandToBiD()
	{
		// For every cached group, each single entry, taken from last to first, becomes its own
		// TESDHMultiXCs with its reverse and is appended to expandToBiDList. Status and reverse
		// lookups use the field workXCList, which has to be sorted by payloadcomparator, as the
		// cached list is.
		int s = mxcArrayList.size();
        for (int i = 0; i < s; i++)
        {
            ArrayList singleXCList = ((TESDHMultiXCs) mxcArrayList.get(i)).singleXCArrayList;
            TESDHSingleXC tempData;
            TESDHMultiXCs currentMXC;
            int uniteStatus;
            int singleSize = singleXCList.size();
            for (int j = singleSize - 1; j >= 0; j--)
            {
                tempData = (TESDHSingleXC) singleXCList.get(j);
				uniteStatus = getPayloadUniteStatus(tempData);
				currentMXC = new TESDHMultiXCs(neid, tempData, makeReverseXC(tempData,workXCList),uniteStatus);
                expandToBiDList.add(currentMXC);
            }
        }

	}

	
	private RowParams toOneRow(TESDHSingleXC singXC)
	{
		// Turns one single entry into a row of name-value strings; for example xcLevel 6 becomes
		// "6" and isE1Pri true becomes ise1pri "1".
		RowParams rowParams = new RowParams();
		Param param = null;

		param = new Param("pgNo", String.valueOf(singXC.pgNo));
		rowParams.addParam(param);

		param = new Param("sdhXCID", String.valueOf(singXC.sdhXCID));
		rowParams.addParam(param);

		param = new Param("xcLevel", String.valueOf(singXC.xcLevel));
		rowParams.addParam(param);

        param = new Param("ise1pri", String.valueOf(singXC.isE1Pri ? 1 : 0));
		rowParams.addParam(param);

		param = new Param("e1pri", String.valueOf(singXC.e1Pri));
		rowParams.addParam(param);

		param = new Param("type", String.valueOf(singXC.getPayloadType()));
		rowParams.addParam(param);

		param = new Param("srcSlotID", String.valueOf(singXC.srcSlotID));
		rowParams.addParam(param);

		param = new Param("srcPort", String.valueOf(singXC.srcPort));
		rowParams.addParam(param);

		param = new Param("srcVC4", String.valueOf(singXC.srcVC4));
		rowParams.addParam(param);

		param = new Param("srcPathID", String.valueOf(singXC.srcPathID));
		rowParams.addParam(param);

		param = new Param("snkSlotID", String.valueOf(singXC.snkSlotID));
		rowParams.addParam(param);

		param = new Param("snkPort", String.valueOf(singXC.snkPort));
		rowParams.addParam(param);

		param = new Param("snkVC4", String.valueOf(singXC.snkVC4));
		rowParams.addParam(param);

		param = new Param("snkPathID", String.valueOf(singXC.snkPathID));
		rowParams.addParam(param);
		
		// Also stored in srcBoardCellView, which handleMessage later copies into PUMAP replies.
		srcBoardCellView = singXC.getBoardViewName(this.neid, singXC.srcSlotID, singXC.srcPort);
		param = new Param("srcBoard",  srcBoardCellView);
		rowParams.addParam(param);
		
		String srcBoardNoPort = singXC.getBoardViewName(this.neid, singXC.srcSlotID);
		param = new Param("srcBoardNoPort",  srcBoardNoPort);
		rowParams.addParam(param);		

		param = new Param("srcVC4Name", String.valueOf(singXC.getSrcVC12Name()));
		rowParams.addParam(param);

		param = new Param("srcPathName", String.valueOf(singXC.getSrcVC12Name()));
		rowParams.addParam(param);

		snkBoardCellView = singXC.getBoardViewName(this.neid, singXC.snkSlotID, singXC.snkPort);
		param = new Param("snkBoard", snkBoardCellView);
		rowParams.addParam(param);
		
		String snkBoardNoPort = singXC.getBoardViewName(this.neid, singXC.snkSlotID);
		param = new Param("snkBoardNoPort",  snkBoardNoPort);
		rowParams.addParam(param);
		
		param = new Param("snkVC4Name", String.valueOf(singXC.getSnkVC12Name()));
		rowParams.addParam(param);

		param = new Param("snkPathName", String.valueOf(singXC.getSnkVC12Name()));
		rowParams.addParam(param);

		 // if1BoardString lists every cached IF board as slot-mode joined by commas, e.g. slot 3
		 // in mode 7 and slot 5 in mode 0 give "3-7,5-0"; it is empty when the cache has none and
		 // is the same on every row.
		 TESDHQueryDataCache xcCacheInstance = TESDHQueryDataCache.getInstance();
		 ArrayList if1list  = xcCacheInstance.getIF1ABList(this.neid);
		 String if1String="";
		 if(if1list!=null && if1list.size()>0)
		 {
		     TESDHIF1ABBoard if1board;
		     int isize = if1list.size();
		     for(int i=0;i<isize;i++)
		     {
		         if1board = (TESDHIF1ABBoard)if1list.get(i);
		         if( if1String.equalsIgnoreCase("") )
		         {
		         if1String = if1board.getBoardSlotID()+"-"+if1board.getCurrentMode();
				 }
		         else
		         {
		             if1String = if1String+","+if1board.getBoardSlotID()+"-"+if1board.getCurrentMode();
		         }
		     }
		 }
         param = new Param("if1BoardString", String.valueOf(if1String));
         rowParams.addParam(param);
		return rowParams;
	}
	
	
	@SuppressWarnings("unchecked")
	private RowParams toOneRow(TESDHMultiXCs mXC)
	{
        // The group's first single entry supplies pgNo, IDs and endpoint fields; type, path names
        // and the pgNoString and sdhXCIDString values come from the group. A group with no single
        // entries makes get(0) throw IndexOutOfBoundsException.
        multiXCsList = mXC.singleXCArrayList;
        
        TESDHSingleXC mSingXC = (TESDHSingleXC) multiXCsList.get(0);
        RowParams rowParams = new RowParams();
		Param param = null;
		
		param = new Param("pgNo", String.valueOf(mSingXC.pgNo));
        rowParams.addParam(param);
        
        // String.valueOf on the boolean gives "true" or "false", unlike ise1pri, which is sent as
        // 1 or 0.
        param = new Param("isPumap", String.valueOf(mSingXC.isPumap()));
        rowParams.addParam(param);
        
        param = new Param("sdhXCID", String.valueOf(mSingXC.sdhXCID));
        rowParams.addParam(param);

        param = new Param("xcLevel", String.valueOf(mSingXC.xcLevel));
        rowParams.addParam(param);

        param = new Param("ise1pri", String.valueOf(mSingXC.isE1Pri ? 1 : 0));
        rowParams.addParam(param);

        param = new Param("e1pri", String.valueOf(mSingXC.e1Pri));
        rowParams.addParam(param);

        param = new Param("type", String.valueOf(mXC.getPayloadType()));
        rowParams.addParam(param);

        param = new Param("srcSlotID", String.valueOf(mSingXC.srcSlotID));
        rowParams.addParam(param);

        param = new Param("srcPort", String.valueOf(mSingXC.srcPort));
        rowParams.addParam(param);

        param = new Param("srcVC4", String.valueOf(mSingXC.srcVC4));
        rowParams.addParam(param);

        param = new Param("srcPathID", String.valueOf(mSingXC.srcPathID));
        rowParams.addParam(param);

        param = new Param("snkSlotID", String.valueOf(mSingXC.snkSlotID));
        rowParams.addParam(param);

        param = new Param("snkPort", String.valueOf(mSingXC.snkPort));
        rowParams.addParam(param);

        param = new Param("snkVC4", String.valueOf(mSingXC.snkVC4));
        rowParams.addParam(param);

        param = new Param("snkPathID", String.valueOf(mSingXC.snkPathID));
        rowParams.addParam(param);

        // Stored in srcBoardCellView as in the single-entry row, so handleMessage sees the last
        // rendered group's names.
        srcBoardCellView = mSingXC.getBoardViewName(this.neid, mSingXC.srcSlotID, mSingXC.srcPort);
        param = new Param("srcBoard", srcBoardCellView);
        rowParams.addParam(param);

		String srcBoardNoPort = mSingXC.getBoardViewName(this.neid, mSingXC.srcSlotID);
		param = new Param("srcBoardNoPort",  srcBoardNoPort);
		rowParams.addParam(param);	
        
        param = new Param("srcVC4Name", String.valueOf(mSingXC.getSrcVC12Name()));
        rowParams.addParam(param);

        param = new Param("srcPathName", String.valueOf(mXC.getSrcVC12Name()));
        rowParams.addParam(param);

        snkBoardCellView = mSingXC.getBoardViewName(this.neid, mSingXC.snkSlotID, mSingXC.snkPort);
        param = new Param("snkBoard", snkBoardCellView);
        rowParams.addParam(param);
		
		String snkBoardNoPort = mSingXC.getBoardViewName(this.neid, mSingXC.snkSlotID);
		param = new Param("snkBoardNoPort",  snkBoardNoPort);
		rowParams.addParam(param);       
        
        param = new Param("snkVC4Name", String.valueOf(mSingXC.getSnkVC12Name()));
        rowParams.addParam(param);

        param = new Param("snkPathName", String.valueOf(mXC.getSnkVC12Name()));
        rowParams.addParam(param);
        
        param = new Param("pgNoString", String.valueOf(mXC.getpgNoString()));
        rowParams.addParam(param);
        
        param = new Param("sdhXCIDString", String.valueOf(mXC.getsdhXCIDString()));
        rowParams.addParam(param);
        
        // Same IF board string as the single-entry row, rebuilt from the cache for each group.
        TESDHQueryDataCache xcCacheInstance = TESDHQueryDataCache.getInstance();
        ArrayList if1list = xcCacheInstance.getIF1ABList(this.neid);
        String if1String = "";
        if (if1list != null && if1list.size() > 0)
        {
            TESDHIF1ABBoard if1board;
            int isize = if1list.size();
            for (int i = 0; i < isize; i++)
            {
                if1board = (TESDHIF1ABBoard) if1list.get(i);
                if (if1String.equalsIgnoreCase(""))
                {
                    if1String = if1board.getBoardSlotID() + "-" + if1board.getCurrentMode();
                }
                else
                {
                    if1String = if1String + "," + if1board.getBoardSlotID() + "-"
                            + if1board.getCurrentMode();
                }
            }
        }
        param = new Param("if1BoardString", String.valueOf(if1String));
        rowParams.addParam(param);
        return rowParams;
	}

	/***
	 * 获取单个业务的联合状态 
	 * @param singleXC
	 * @return
	 *         0：找不到反向业务或反向业务即自身；1：自身排在反向业务之前；
	 *         2：自身排在反向业务之后
	 * 
	 * 说明：整个操作使用二分查找
	 */

    private int getPayloadUniteStatus(TESDHSingleXC singleXC,
            ArrayList workXCList)
    {
        
        // Finds the reverse of singleXC in workXCList, which must be sorted by payloadcomparator.
        // Not found, or the reverse equal to the entry itself, gives 0; otherwise 1 when the entry
        // sorts before or level with its reverse and 2 when after. For a pair A and B with A
        // sorting first, A gets 1 and B gets 2.
        int insertPos;

        TESDHSingleXC xc2 = makeReverseXC(singleXC,workXCList);

        insertPos = Collections.binarySearch(workXCList, xc2, payloadcomparator);

        if (insertPos < 0)
            return 0;

        if (xc2.equals(singleXC))
            return 0;

        return (payloadcomparator.compare(singleXC, xc2) <= 0) ? 1 : 2;

    }
    
    private int getPayloadUniteStatus(TESDHSingleXC singleXC)
    {

        // Same as the two-argument form, but always searches the field workXCList.
        int insertPos;

        TESDHSingleXC xc2 = makeReverseXC(singleXC,workXCList);

        insertPos = Collections.binarySearch(workXCList, xc2, payloadcomparator);

        if (insertPos < 0)
            return 0;

        if (xc2.equals(singleXC))
            return 0;

        return (payloadcomparator.compare(singleXC, xc2) <= 0) ? 1 : 2;

    }
	
	/***
	 * 构造反向业务
	 * @param sourceXC
	 * @return TESDHSingleXC
	 *         得到反向业务，会到workXCList查询对应的PG和业务ID
	 */

	TESDHSingleXC makeReverseXC(TESDHSingleXC sourceXC,
								ArrayList workXCList)
	{
		// Builds a new entry with every source field swapped with its sink field, e.g. source slot
		// 4 and sink slot 9 give source 9 and sink 4; level and the E1 priority values are copied
		// unchanged.
		TESDHSingleXC resultXC = new TESDHSingleXC(neid);
		
		// 复制源宿信息，用于判断
		resultXC.srcNO = sourceXC.snkNO;
		resultXC.snkNO = sourceXC.srcNO;
		resultXC.xcLevel = sourceXC.xcLevel;
		resultXC.isE1Pri = sourceXC.isE1Pri;
		resultXC.e1Pri = sourceXC.e1Pri;
		
		resultXC.srcSlotID = sourceXC.snkSlotID;
		resultXC.srcBoardType = sourceXC.snkBoardType;
		resultXC.srcTTpType = sourceXC.snkTTpType;
		resultXC.srcPort = sourceXC.snkPort;
		resultXC.srcVC4 = sourceXC.snkVC4;
		resultXC.srcTug3 = sourceXC.snkTug3;
		resultXC.srcTug2 = sourceXC.snkTug2;
		resultXC.srcTu12 = sourceXC.snkTu12;
		resultXC.srcPathID = sourceXC.snkPathID;

		resultXC.snkSlotID = sourceXC.srcSlotID;
		resultXC.snkBoardType = sourceXC.srcBoardType;
		resultXC.snkTTpType = sourceXC.srcTTpType;
		resultXC.snkPort = sourceXC.srcPort;
		resultXC.snkVC4 = sourceXC.srcVC4;
		resultXC.snkTug3 = sourceXC.srcTug3;
		resultXC.snkTug2 = sourceXC.srcTug2;
		resultXC.snkTu12 = sourceXC.srcTu12;
		resultXC.snkPathID = sourceXC.srcPathID;

		// 二分法，比较元素
		int insertPos = Collections.binarySearch(workXCList, resultXC, payloadcomparator);
		// When the reversed entry is in the list, its sdhXCID and pgNo are taken over; otherwise
		// both are 0, which callers read as no reverse present.
		if (insertPos >= 0)
		{
			TESDHSingleXC xc = (TESDHSingleXC) workXCList.get(insertPos);
			resultXC.sdhXCID = xc.sdhXCID;//设置反向业务的信息
			resultXC.pgNo = xc.pgNo;
		    
		}
		else
		{
		    resultXC.sdhXCID = 0;
		    resultXC.pgNo = 0;//做个保护
		}


		return resultXC;

	}

	
	/***
	 * 过滤交叉
	 *    过滤出源宿端匹配的交叉业务
	 * @param filteredXCList 不为空
	 *                过滤交叉链表，也为输出变量
	 * @param xcLevel （Integer.MAX_VALUE表示不使用该过滤条件）
	 *                过滤交叉级别
	 * @param srcSlotID （Integer.MAX_VALUE表示不使用该过滤条件）
	 *                过滤源槽道
	 * @param srcPort （Integer.MAX_VALUE表示不使用该过滤条件）
	 *                过滤源端口
	 * @param srcVC4 （Integer.MAX_VALUE表示不使用该过滤条件）
	 *                过滤源VC4
	 * @param snkSlotID （Integer.MAX_VALUE表示不使用该过滤条件）
	 *                过滤宿槽道
	 * @param snkPort （Integer.MAX_VALUE表示不使用该过滤条件）
	 *                过滤宿端口
	 * @param snkVC4 （Integer.MAX_VALUE表示不使用该过滤条件）
	 *                过滤宿VC4
	 */
	public void filterPayload(ArrayList filteredXCList, String xcLevel, String srcSlotID, String srcPort, String srcVC4, String snkSlotID, String snkPort,
                                  String snkVC4 )
	{
		// Adds each workXCList entry that passes every criterion to filteredXCList; a criterion
		// equal to Integer.MAX_VALUE always passes. Each criterion string is parsed again for
		// every entry, so one that is not an integer throws NumberFormatException. For example,
		// xcLevel "6" with all others at Integer.MAX_VALUE keeps only VC12 entries.
		int size = workXCList.size();
		TESDHSingleXC xc;
		for (int i = 0; i < size; i++)
		{
			xc = (TESDHSingleXC) workXCList.get(i);
			// When TEConfigurationDataMgr.isBranchBoard reports the source slot as a branch board,
			// the source port criterion is not applied.
			if ( (Integer.MAX_VALUE == Integer.parseInt(xcLevel) || xc.xcLevel == Integer.parseInt(xcLevel)) &&
				(Integer.MAX_VALUE == Integer.parseInt(srcSlotID) || xc.srcSlotID == Integer.parseInt(srcSlotID)) &&
                (TEConfigurationDataMgr.getInstance().isBranchBoard(this.neid, xc.srcSlotID) || 
                Integer.MAX_VALUE == Integer.parseInt(srcPort) || xc.srcPort == Integer.parseInt(srcPort)) )
	
			{
		        // A source VC4 criterion other than Integer.MAX_VALUE acts as a switch: it
		        // excludes entries whose source is a branch board and entries whose source slot
		        // has a cached IF board with mode below 7.
		        if (Integer.MAX_VALUE != Integer.parseInt(srcVC4))
		        {
		            if (TEConfigurationDataMgr.getInstance().isBranchBoard(this.neid, xc.srcSlotID))
                    {
                        continue;
                    }
		            
		            TESDHQueryDataCache xcCacheInstance = TESDHQueryDataCache.getInstance();
		            ArrayList iflist = xcCacheInstance.getIF1ABList(this.neid);
		            if (iflist != null && iflist.size() > 0)
		            {
		                TESDHIF1ABBoard ifboard ;
		                boolean ifPDHMode = false;
		                int iksize = iflist.size();
		                for (int ik = 0; ik < iksize; ik++)
		                {
		                    ifboard = (TESDHIF1ABBoard) iflist.get(ik);
		                    if (ifboard.getBoardSlotID() == xc.srcSlotID
		                            && ifboard.getCurrentMode() < 7)
		                    {
		                        ifPDHMode = true;
		                        break;
		                    }
		                }
		                
		                if (ifPDHMode)
		                {
		                    continue;
		                }
		            }		            
		        }
		        
				// The sink side applies the same slot, port and VC4 rules with the sink criteria
				// and sink slot.
				if ((Integer.MAX_VALUE == Integer.parseInt(snkSlotID) || xc.snkSlotID == Integer.parseInt(snkSlotID)) &&
                (TEConfigurationDataMgr.getInstance().isBranchBoard(this.neid, xc.snkSlotID) || 
                Integer.MAX_VALUE == Integer.parseInt(snkPort) || xc.snkPort == Integer.parseInt(snkPort)))
				{				 
			        if (Integer.MAX_VALUE != Integer.parseInt(snkVC4))
	                {
	                    if (TEConfigurationDataMgr.getInstance().isBranchBoard(this.neid, xc.snkSlotID))
	                    {
	                        continue;
	                    }	                    
	                    TESDHQueryDataCache xcCacheInstance = TESDHQueryDataCache.getInstance();
	                    ArrayList iflist = xcCacheInstance.getIF1ABList(this.neid);
	                    if (iflist != null && iflist.size() > 0)
	                    {
	                        TESDHIF1ABBoard ifboard ;
	                        boolean ifPDHMode = false;
	                        int iksize = iflist.size();
	                        for (int ik = 0; ik < iksize; ik++)
	                        {
	                            ifboard = (TESDHIF1ABBoard) iflist.get(ik);
	                            if (ifboard.getBoardSlotID() == xc.snkSlotID
	                                    && ifboard.getCurrentMode() < 7)
	                            {
	                                ifPDHMode = true;
	                                break;
	                            }
	                        }
	                        
	                        if (ifPDHMode)
	                        {
	                            continue;
	                        }
	                    }                   
	                }
					filteredXCList.add(xc);
				}
			}

		}
		if (relateXCList != null && relateXCList.size() != 0)
		{
		    return;
		}
	}

	
	/**
	 * 判断两个交叉是否交叉保护关系
	 * 
	 * @param protectXC
	 *            交叉业务甲
	 * @param workXC
	 *            交叉业务乙
	 * @return 如果是交叉保护关系，返回true 否则返回false
	 */
	public boolean isRelaPayload(TESDHSingleXC protectXC, TESDHSingleXC workXC)
	{
		// 判断PG是否相等
		if (protectXC.pgNo == workXC.pgNo && workXC.pgNo != 0)
		{
			// Equal pgNo values count only when non-zero, so two entries outside any protection
			// group (pgNo 0) are not related.
			return true;
		}
		return false;
	}
    
    
    /**
     * Logs through an anonymous TEWriteLogCommonImpl whose operation description comes from
     * addProtectionToString(), so the text reflects the fields at the moment of the call; callers
     * log only after the lists and flags are set.
     */
    @Override
	public void writeLog(int neid, SubFunc subfunc, 
				 Datainterface inputData, String user, 
				 String ipAddress, Datainterface outputData)
{
		
	new TEWriteLogCommonImpl()
	{
		public String getOperationDescribtion()
		{
			return TESDHQueryBean.this.addProtectionToString();
		}
	}.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
     }
    
    private String addProtectionToString()
    {
    	// Builds the description from resource keys, each label followed by ": " and a count or
    	// mode name, with the parts separated by spaces.
    	StringBuffer strBuf = new StringBuffer();
		StringBuffer filePath = new StringBuffer();
	    // Resource path is sdh/res/sdhconfig/sdhconfig_<language>.ini joined with the platform
	    // separator, with the language taken from TESysManagerBean.
	    filePath.append("sdh").append(File.separator).append("res").append(File.separator)
	    .append("sdhconfig").append(File.separator)
	    .append("sdhconfig_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res =TEGetFilePath.getResource(neid, filePath);
        // Filter results take precedence: with m_filter set, only the filtered count is shown
        // before the mode parts.
        if(m_filter)
        {
        	strBuf.append(res.getString("showFilter"));
        	if(filteredXCList != null)
        	{
        		strBuf.append(": ").append(String.valueOf(filteredXCList.size()));
        	}
        	else
        	{
        		strBuf.append(": 0");
        	}
        }
        else
        {
        	// United view: group count, using the converted-view count when stored and requested
        	// modes differ, then the protection count and the unite browse label.
        	if(viewStatus)
        	{
        		strBuf.append(res.getString("workXCNumber"));
            	if(mxcArrayList != null)
            	{
            		if (m_serviceMode != m_currServiceMode) // 模式转换
            		{
            			strBuf.append(": ").append(String.valueOf(m_outputmxcArrayListSize));
            		}
            		else
            		{
            	      strBuf.append(": ").append(String.valueOf(mxcArrayList.size()));
            		}
            	}
            	else
            	{
            		strBuf.append(": 0");
            	}
            	strBuf.append(" ").append(res.getString("protectXCNumber"));
            	if(relateXCList != null)
            	{
            		strBuf.append(": ").append(String.valueOf(relateXCList.size()));
            	}
            	else
            	{
            		strBuf.append(": 0");
            	}
            	strBuf.append(" ").append(res.getString("browseStatus"));
        		strBuf.append(": ").append(res.getString("showUnite"));
        	}
        	else
        	{
        		// Unidirectional view counts the single work entries instead of groups.
        		strBuf.append(res.getString("workXCNumber"));
            	if(workXCList != null)
            	{
            		strBuf.append(": ").append(String.valueOf(workXCList.size()));
            	}
            	else
            	{
            		strBuf.append(": 0");
            	}
            	strBuf.append(" ").append(res.getString("protectXCNumber"));
            	if(relateXCList != null)
            	{
            		strBuf.append(": ").append(String.valueOf(relateXCList.size()));
            	}
            	else
            	{
            		strBuf.append(": 0");
            	}
            	strBuf.append(" ").append(res.getString("browseStatus"));
        		strBuf.append(": ").append(res.getString("showExpand"));
        	}
        }
        // Both the stored mode and the requested mode are reported; any value other than
        // HUAWEIMODE is shown with the lucentMode label.
        strBuf.append(" ").append(res.getString("mainMode"));
        if(m_serviceMode == HUAWEIMODE)
        {
        	strBuf.append(": ").append(res.getString("huaweiMode"));
        }
        else
        {
            strBuf.append(": ").append(res.getString("lucentMode"));
        }
        strBuf.append(" ").append(res.getString("currMode"));
        if(m_currServiceMode == HUAWEIMODE)
        {
        	strBuf.append(": ").append(res.getString("huaweiMode"));
        }
        else
        {
            strBuf.append(": ").append(res.getString("lucentMode"));
        }
        return strBuf.toString();
    }
}
