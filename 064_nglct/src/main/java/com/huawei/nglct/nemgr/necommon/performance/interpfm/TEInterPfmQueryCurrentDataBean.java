/*
 * Runs a current-performance query for one board of one NE and turns the answer into paged rows
 * for the caller. sendAsnMsg reads the slot, loads resource text, and opens the configuration
 * buffers through beforeRequest. It then takes one of two paths. When a "filename" parameter is
 * present, it reads a frame from the NE-side buffer for printing. Otherwise getDatainterface
 * either sends the first filtered, sorted query or, when the inherited memeryData is set, fetches
 * the requested page. Every response goes through createOutputData, which dedups, sorts and
 * converts records into rows and collects per-object errors. The fields filled by the parse
 * methods are shared state read by the request builders and converters, and the buffers are always
 * released in the finally block.
 */
package com.huawei.nglct.nemgr.necommon.performance.interpfm;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.PageParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.neproxy.TEProcID;
import com.huawei.nglct.explorer.integrateexplorer.TEInterNEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TENEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.performance.TEPfmBsEvent;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.nemgr.f_interface.perform.AsnPFmGetBsCurDataFrmRsp;
import com.huawei.nglct.nemgr.f_interface.perform.AsnPfmBsCurDataFilter;
import com.huawei.nglct.nemgr.f_interface.perform.AsnPfmBsCurDataRecord;
import com.huawei.nglct.nemgr.f_interface.perform.AsnPfmBsCurDataRecordList;
import com.huawei.nglct.nemgr.f_interface.perform.AsnPfmGetBsCurDataReq;
import com.huawei.nglct.nemgr.f_interface.perform.AsnPfmGetBsCurDataRsp;
import com.huawei.nglct.nemgr.f_interface.perform.AsnPfmGetDataFrm;
import com.huawei.nglct.nemgr.f_interface.perform.AsnPfmMonObjID;
import com.huawei.nglct.nemgr.f_interface.perform.AsnPfmMonObjIDList;
import com.huawei.nglct.nemgr.f_interface.perform.AsnPfmSortCond;
import com.huawei.nglct.nemgr.f_interface.perform.AsnPfmSortCondList;
import com.huawei.nglct.nemgr.necommon.performance.BERConvertQValueClass;
import com.huawei.nglct.nemgr.necommon.performance.pfmbrowse.TECurPfmFilter;
import com.huawei.nglct.nemgr.necommon.performance.pfmbrowse.TECurPfmRecord;
import com.huawei.nglct.nemgr.necommon.performance.pfmbrowse.TECurrentPfmComparator;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;

/**
 * 用途: 实现性能模块当前性能查询
 */
public class TEInterPfmQueryCurrentDataBean extends TEInterNEExplorerBean
{
	
	/**
	 * Defaults to 1 and is overwritten from "nmUser" by buildPfmFilter or parsePrintInputData; it
	 * is sent in both the initial request and the frame request.
	 */
	private int userID = 1;// 用户ID
	
	/**
	 * One-based page index; queryPerPageDatas resets it to 1 when the page lies past totalNum, and
	 * getDatainterface resets it after an initial query.
	 */
	private int pageNum = 1;
	
	/**
	 * Frame size sent to the NE and divisor in addPageNumInfo, so it must be above zero whenever
	 * records are counted.
	 */
	private int resultPageNum = 40;
	
	/**
	 * Set from "sortParam"; buildAsn1SordCond matches it against column names, while
	 * createOutputData parses it with Integer.valueOf for the local comparator.
	 */
	private String sortCol = "";
	
	/**
	 * 1 (SORT_BY_ASC) when the caller sent "asc", else 0; sent unchanged to the NE but inverted
	 * for the local comparator.
	 */
	private int sortby = 0;
	
	/**
	 * Caller-supplied record count from "totalRecordNum"; it selects the print fetch size and the
	 * out-of-range page check.
	 */
	private int totalNum = 0;
	
    /**
     * Up to this many records are printed in one frame from position 0; above it, only the
     * requested page is printed.
     */
    private static final int MAX_TOTAL_NUM = 1000;
	/**
	 * Monitored objects from the request; they are sent as moList, matched in handleErrorList, and
	 * their count decides the result code in createOutputData.
	 */
	private ArrayList<TEPfmMonObjID> pfmMonObjList = new ArrayList<TEPfmMonObjID>();
	
	private TECurPfmFilter pfmFilter = new TECurPfmFilter(); 
	
	/**
	 * Set on each sendAsnMsg call for this NE; it turns UTC record start times into display time.
	 */
	private TimeZoneDateBean timeProccessor = null;
	
	/**
	 * Maps error code to resource text so each code is looked up once per bean.
	 */
	private HashMap<Integer, String> errorCacheMap = new HashMap<Integer, String>();
	
	/**
	 * Maps port ID to port name and is shared by createRowError and convertPfmDataToRowData; the
	 * key holds only the port ID.
	 */
	private HashMap<Integer, String> portNameCacheMap = new HashMap<Integer, String>();
	
	private static TEInterPfmStaticDataMgr pfminstance = TEInterPfmStaticDataMgr.getInstance();
	
	/**
	 * These resource strings are loaded by initRes and used for print labels and the FEC name
	 * checks.
	 */
	private String res_minute;
	
	private String res_hour;
	
	private String res_invalid;
	
	private String res_valid;
	
	/**
	 * The two FEC strings are searched for inside peName to pick a substitute nepeid in
	 * convertPfmDataToRowData.
	 */
	private String res_FEC_BEF_CORER_FLOAT;
	
	private String res_FEC_AFT_CORER_FLOAT;
	
    /**
     * Read from "slotid" in sendAsnMsg before beforeRequest needs it, then read again in
     * buildPfmFilter.
     */
    private int slotID = -1;
    private int boardType = -1;//单盘类型
    /**
     * The same list is passed to startMethodBuffer and stopMethodBuffer, so both calls cover the
     * same slots.
     */
    private ArrayList<Integer> slotIDList = new ArrayList<Integer>();
    private String nename = "";
    private String subrackName = "";
    private String boardName = "";
    /**
     * Board capability flags computed in beforeRequest and passed to decPathIDForWDM when decoding
     * path IDs.
     */
    private boolean pnp_supportVc12 = false;
    private boolean pnp_supportVc3 = false;
    
    private static final String PAGE_NUM_PARAM = "pageNum";
    private static final String RESULT_NUM_PER_PAGE_PARAM = "resultNumPerPage";
    private static final String TOTAL_PAGE_NUM_PARAM = "totalPageNum";
    private static final String TOTAL_RESULT_NUM_PARAM = "totalResultNum";
    private static final int SORT_BY_ASC = 1;
	
	@Override
	public Datainterface sendAsnMsg() {
		// Resource strings and the time processor are set first because the conversion methods
		// read them.
		initRes();
		this.timeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(this.neid);
		Datainterface output = null;
		TEProcID proc = TEInterPfmUfility.getPfmProID();

		BussinessParams bsParams = inputData.getBussinessParams();
        RowParams rowParams = bsParams.getRowParams(0);
        this.slotID = TEInterPfmUfility.convertParamToBigInt(rowParams.getParam("slotid")).intValue();
        try {
        	// Called inside try so the finally block stops the buffers even if board lookup throws
        	// midway.
        	beforeRequest();
            if ((null != rowParams.getParam("filename"))) {
            	this.parsePrintInputData(inputData);
            	// Example: totalNum 1500 prints only the requested page of resultPageNum rows,
            	// while totalNum 300 fetches all 300 in one frame.
            	if (this.totalNum > MAX_TOTAL_NUM) {
            		output = queryPerPageDatas(this.resultPageNum, proc, true);
            	} else {
            		output = queryPerPageDatas(this.totalNum, proc, true);
            	}
                // Print output shows period and validity as text instead of numeric codes.
                addPrintDescription(output);
            } else {
            	output = getDatainterface(proc);
            }
        } finally {
            // Releases the method buffer for slotIDList and the subrack buffer opened by
            // beforeRequest.
            TEConfigurationDataMgr.getInstance().stopMethodBuffer(this.neid, this.slotIDList);
            TENEConfigurationDataMgr.getInstance().clearBufferSubrack(this.neid);
        }
		return output;
	}

	/**
	 * Parses paging, sort and filter input, then asks the NE for data and logs the call. When
	 * memeryData is null, it sends a full query with command 2101328, and the response carries the
	 * first frame, the total count and per-object results. Otherwise it reads the requested page
	 * from the NE buffer. The log entry uses a cloned SubFunc whose code is 2101328, which leaves
	 * this.subfunc unchanged.
	 */
	private Datainterface getDatainterface(TEProcID proc) {
		Datainterface output = null;
		this.parseInputData(inputData);
		if (this.memeryData == null) {
			AsnPfmGetBsCurDataReq req = createAsn1Req();
			AsnPfmGetBsCurDataRsp rsp = new AsnPfmGetBsCurDataRsp();
			int result = super.sendCommand(this.neid, proc, req, rsp,
					2101328);
			output = createOutputData(result, rsp.curDataList, rsp.moList);
		    // The initial query always answers with the first frame, so the reported page is 1.
		    this.pageNum = 1;
		    addPageNumInfo(output, rsp.count);
		} else {
		    output = queryPerPageDatas(this.resultPageNum, proc, false);               
		}
		SubFunc newSubFunc = this.subfunc.clone();
		newSubFunc.setCode(2101328);
		writeLog(neid, newSubFunc, inputData, user, ipAddress, output, true);
		return output;
	}

	/**
	 * Opens the configuration buffers for the slot and the NE subrack, then caches the NE name,
	 * board type, subrack name, board name and the two capability flags. The row converters later
	 * read these cached values for object names and path decoding.
	 */
	private void beforeRequest() {
		this.slotIDList.add(this.slotID);
		TEConfigurationDataMgr.getInstance().startMethodBuffer(this.neid, this.slotIDList);
		TENEConfigurationDataMgr.getInstance().startBufferSubrack(this.neid);
		TENE neObj = TENEListMgr.getInstance().getNE(this.neid);
        this.nename = neObj.getNEName();
        this.boardType = TEConfigurationDataMgr.getInstance().getBoardType(this.neid, this.slotID);
        this.subrackName = TEBoardUtil.getSubrackNameFromSlot(this.neid, this.slotID);
        this.boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(this.neid, this.boardType);
        this.pnp_supportVc12 = TESpecialAttrMgr.getInstance()
                .isCPSupportByType(this.boardType, "TE_FUNC_ALM_SUPPRESS",
                        "ALM_ATTR_SUPPORT_CONVERTVC12");
        this.pnp_supportVc3 = TESpecialAttrMgr.getInstance()
                .isCPNotSupportByType(this.boardType, "TE_FUNC_ALM_SUPPRESS",
                        "ALM_ATTR_SUPPORT_CONVERTVC3");
	}

	/**
	 * Loads the language-specific strings from the file built by getResPath.
	 */
	private void initRes() {
		TEResourceUtil res = TEGetFilePath.getResource(this.neid, getResPath());
		this.res_minute = res.getString("minute");
		this.res_hour = res.getString("hour");
		this.res_invalid = res.getString("invalid");
		this.res_valid = res.getString("valid");
		this.res_FEC_BEF_CORER_FLOAT = res.getString("FEC_BEF_CORER_FLOAT");
		this.res_FEC_AFT_CORER_FLOAT = res.getString("FEC_AFT_CORER_FLOAT");
	}

	/**
	 * Requests one frame of frmSize records from buffer 1, the same buffer the initial request
	 * fills, using command 2101333. For a print of at most MAX_TOTAL_NUM records, the frame starts
	 * at position 0. Otherwise the position is (pageNum-1)*frmSize; for example, page 3 with size
	 * 40 gives 80. If totalNum is 70, then 80 >= 70, so the page falls back to 1 and position 0.
	 * Page info is added only when not printing.
	 */
	private Datainterface queryPerPageDatas(int inResultPageNum, TEProcID proc, boolean isPrint) {	
		AsnPfmGetDataFrm req = new AsnPfmGetDataFrm();
		req.neID = -1;
		req.userID = this.userID;
		req.bufID = 1;
		req.frmSize = inResultPageNum;
		if (isPrint && this.totalNum <= MAX_TOTAL_NUM) {
			req.pos = 0;
		} else {
			if (this.totalNum > 0 && (this.pageNum - 1) * inResultPageNum >= this.totalNum) {
			    // 当要取的记录已经超出范围则从第1页从起
			    this.pageNum = 1;
			    req.pos = 0;
			} else {
				req.pos = (this.pageNum - 1) * inResultPageNum;
			}
		}
		AsnPFmGetBsCurDataFrmRsp rsp = new AsnPFmGetBsCurDataFrmRsp();
		int result = super.sendCommand(this.neid, proc, req, rsp, 2101333);
		Datainterface output = null;
		// Frame responses carry no monitored-object list, so only record-level errors are
		// reported.
		output = createOutputData(result, rsp.curDataList, null);
		if (!isPrint) {
            addPageNumInfo(output, rsp.count);
        }
		return output;
	}

	/**
	 * Builds the output from a response. Any nonzero send result skips record handling and yields
	 * no rows, with only that error message set. On success, each record that succeeded is
	 * converted and added once, using contains as the duplicate check. Each failed record, plus
	 * each failed object matched by handleErrorList, becomes a row error. The rows are then sorted
	 * locally and written out.
	 */
	private Datainterface createOutputData(int result,
			AsnPfmBsCurDataRecordList recordList,
			AsnPfmMonObjIDList asnPfmMonObjIDList) {
		Datainterface output = new Datainterface();
		BussinessParams bussinessParam = new BussinessParams();
		output.setBussinessParams(bussinessParam);
		ArrayList<TECurPfmRecord> pfmEventList = new ArrayList<TECurPfmRecord>();
		ArrayList<RowErrors> errorList;
		if (result == 0) {
			errorList = new ArrayList<RowErrors>();
			/* 目标网元列表查询子功能应答消息填错误 */
			if (null != asnPfmMonObjIDList) {
				handleErrorList(asnPfmMonObjIDList, errorList);
			}
			int size = recordList.size();
			for (int i = 0; i < size; i++) {
			    AsnPfmBsCurDataRecord asnRecord = (AsnPfmBsCurDataRecord)recordList.get(i);
				if (asnRecord.moID.result.isSuccess) {
					TECurPfmRecord dataRecord = convertAsnToPfmRecord(asnRecord);
					if (!pfmEventList.contains(dataRecord)) {
					    //过滤重复数据
						pfmEventList.add(dataRecord);
					}
				}
				/* 网元当前性能查询子功能列表查询应答消息填错误 */
				else {
					RowErrors rowError = createRowError(asnRecord.moID);
					errorList.add(rowError);
				}
			}
			if (!errorList.isEmpty()) {
				//设置错误信息和结果码
				if (errorList.size() == pfmMonObjList.size()) {
					result = 2;
				} else if (errorList.size() < pfmMonObjList.size()) {
					result = 1;
				}
				
				TEInterPfmUfility.addErrorListToOutput(output, errorList);
			}
		}
		BussinessParams bussiness = output.getBussinessParams();
		TECurrentPfmComparator pfmComparator = new TECurrentPfmComparator();
        //1表示升序，实现NE的0表示升序，1表示降序，在这里进行转换
        pfmComparator.setSortBy((this.sortby == 1) ? 0 : 1);
		// Integer.valueOf throws NumberFormatException unless sortCol holds integer text.
		pfmComparator.setcolSort(Integer.valueOf(this.sortCol));
		Collections.sort(pfmEventList, pfmComparator);
		convertPfmDataToRowData(pfmEventList, bussiness);
		// The message reflects the final result after the error-count adjustment.
		output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
		return output;
	}

	/**
	 * For each requested object, only the first failed response entry that equalObj matches
	 * becomes a row error, so there is at most one error per requested object.
	 */
	private void handleErrorList(AsnPfmMonObjIDList asnPfmMonObjIDList,
			ArrayList<RowErrors> errorList) {
		int size = this.pfmMonObjList.size();
		for (int i = 0; i < size; i++) {
		    TEPfmMonObjID monObj = this.pfmMonObjList.get(i);
		    int len = asnPfmMonObjIDList.size();
			for (int j = 0; j < len; j++) {
				AsnPfmMonObjID asnObj = (AsnPfmMonObjID)asnPfmMonObjIDList.get(j);
				if ((!asnObj.result.isSuccess) && (equalObj(asnObj, monObj))) {
					RowErrors rowError = createRowError(asnObj);
					errorList.add(rowError);
					break;
				}
			}
		}
	}

	/**
	 * Matches on NE, slot, functional block type, port and path, where the response's fbID1 is
	 * compared with the local m_usPathID.
	 */
	private boolean equalObj(AsnPfmMonObjID asnObj,
			TEPfmMonObjID obj) {
		int tmppath = asnObj.monObjID.fbID1;
		int path = obj.m_usPathID;
		return ((asnObj.monObjID.neID == obj.m_ulNEID)
				&& (asnObj.monObjID.slotID == obj.m_usSlotID)
				&& (asnObj.monObjID.fbType == obj.m_usFBType)
				&& (asnObj.monObjID.portID == obj.m_usPortID) && (tmppath == path));
	}

	/**
	 * Builds a language-specific path necommon/<profile
	 * path>performance/stringsource_<language>.ini.
	 */
	private String getResPath() {
		StringBuffer filePath = new StringBuffer();
		filePath.append("necommon").append(File.separator);
		filePath.append(TEPathManager.RESOURCE_PROFILE_PATH);
		filePath.append("performance").append(File.separator);
		filePath.append("stringsource_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
		return filePath.toString();
	}

	/**
	 * Rewrites the period codes "1" and "2" and the validFlag codes "-1", "0" and "1" as display
	 * text with a trailing space, and leaves other values unchanged. Every row made by
	 * convertPfmDataToRowData has both parameters.
	 */
	private void addPrintDescription(Datainterface output) {
		RowParams[] rowParams = output.getBussinessParams().getRowParams();
		int len = rowParams.length;
		for (int i = 0; i < len; i++) {
			Param param = rowParams[i]
					.getParam("period");
			String value = param.getValue();
			if ("1".equals(value))
				param.setValue(this.res_minute + " ");
			if ("2".equals(value))
				param.setValue(this.res_hour + " ");
			param = rowParams[i].getParam("validFlag");
			value = param.getValue();
			if ("-1".equals(value))
				param.setValue("- ");
			if ("0".equals(value))
				param.setValue(this.res_invalid + " ");
			if ("1".equals(value))
				param.setValue(this.res_valid + " ");
		}
	}

	/**
	 * Adds no page parameters when there are no rows. The page count is rounded up; for example,
	 * 85 records at 40 per page give 85/40=2 with remainder 5, so 3 pages. A count of 0 is
	 * reported as 1 page.
	 */
	private void addPageNumInfo(Datainterface output, int totalcount) {
	    if (output.getBussinessParams().getRowParamsCount() == 0) {
	        return;
	    }
		output.setPageParams(new PageParams());
		output.getPageParams().addParam(new Param(PAGE_NUM_PARAM, String.valueOf(this.pageNum)));
		output.getPageParams().addParam(new Param(RESULT_NUM_PER_PAGE_PARAM, String.valueOf(this.resultPageNum)));
		int totalPageNum = 0;
		if (totalcount == 0) {
			totalPageNum = 1;
		} else {
			totalPageNum = totalcount / this.resultPageNum;
            if ( (totalcount % this.resultPageNum) > 0){
                    totalPageNum++;
            }
		}
		output.getPageParams().addParam(new Param(TOTAL_PAGE_NUM_PARAM, String.valueOf(totalPageNum)));
		output.getPageParams().addParam(new Param(TOTAL_RESULT_NUM_PARAM, String.valueOf(totalcount)));
	}

	/**
	 * Builds one row error for a failed object. The reason text comes from the response when
	 * present, or else from cached resource text for the return code. The "monObj" parameter
	 * carries the object name in WDM format, built from the cached board, NE, subrack and port
	 * names.
	 */
	private RowErrors createRowError(AsnPfmMonObjID asnRecord) {
		RowErrors rowError = new RowErrors();
		ErrorMessage errorMessage = new ErrorMessage();
		int errorCode = asnRecord.result.getRetCode();
		errorMessage.setErrorcode(String.valueOf(errorCode));
		String errorReason;
		if (null == asnRecord.result.reason) {
			errorReason = this.errorCacheMap.get(errorCode);
			if (null == errorReason) {
				errorReason = TEErrorResourceUtil
						.getErrCodeResWithDot(errorCode);
				this.errorCacheMap.put(errorCode, errorReason);
			}
		} else {
			// The reason is held as bytes, and new String decodes it with the platform default
			// charset.
			errorReason = new String(asnRecord.result.reason);
		}
		errorMessage.setErrorinfo(errorReason);
		rowError.setErrorMessage(errorMessage);
		TEPfmMonObjID pfmmonobj = TEInterPfmUfility
				.constructTEPfmMonObjIDFromASN(asnRecord.monObjID);
		int portID = pfmmonobj.getPortID();
		String portName = this.portNameCacheMap.get(portID);
		if (null == portName) {
			portName = TEConfigurationDataMgr.getInstance().getPortName(
                    this.neid, pfmmonobj.getSlotID(), this.boardType, portID);
			this.portNameCacheMap.put(portID, portName);
		}
        /*
        * 设置错误行的monObj对象字符串
        */
        Param rowObj = new Param();
        rowObj.setName("monObj");
        rowObj.setValue(pfmmonobj.toStringForWDM(boardType, portName, this.nename, this.subrackName, this.boardName));

        rowError.addParam(rowObj);
        return rowError;
	}

	/**
	 * Copies one successful ASN record into a TECurPfmRecord, with both peid and nepeid taken from
	 * evtID. The port is converted to a relative ID, and the path is decoded with the board type
	 * and VC flags. The UTC start time is converted to display time, and the event name comes from
	 * the shared static event data. A non-numeric value makes Double.valueOf throw
	 * NumberFormatException, and a missing max or min becomes "-".
	 */
	private TECurPfmRecord convertAsnToPfmRecord(AsnPfmBsCurDataRecord asnRecord) {
	    TECurPfmRecord record = new TECurPfmRecord();
		record.peid = asnRecord.evtID;
		record.nepeid = asnRecord.evtID;
		record.pfmmonobj.m_ulNEID = asnRecord.moID.getNEID();
		record.pfmmonobj.m_usSlotID = asnRecord.moID.monObjID.slotID;
		record.pfmmonobj.m_usFBType = asnRecord.moID.monObjID.fbType;
		record.pfmmonobj.m_usPortID = TEConfigurationDataMgr.getPortRelativeID(asnRecord.moID.monObjID.portID);
		record.pfmmonobj.m_usPathID = asnRecord.moID.monObjID.fbID1;
		record.pfmmonobj.decPathIDForWDM(this.boardType, this.pnp_supportVc3, this.pnp_supportVc12);
        Calendar timeCal = TEInterPfmUfility.buildCalendarFromAsn(asnRecord.startTime);
		record.startTime = this.timeProccessor.utcCalendarToTime(timeCal);
		record.period = asnRecord.period;
		record.peValue = Double.valueOf(new String(asnRecord.value));
		if (null != asnRecord.maxvalue) {
			record.maxpeValue = new String(asnRecord.maxvalue);
		} else {
			record.maxpeValue = "-"; 
		}
		if (null != asnRecord.minvalue) {
			record.minpeValue = new String(asnRecord.minvalue);
		} else {
			record.minpeValue = "-";
		}
		record.validFlag = (byte) asnRecord.valid;
		TEPfmBsEvent pfmBsEvent = pfminstance
				.getStaticPfmEventData(record.nepeid);
		record.peName = pfmBsEvent.getPeName();
		return record;
	}

	/**
	 * Writes one row per record in the sorted order, naming each object in WDM format with port
	 * names taken from the shared cache. If peName contains either FEC float string, the nepeid
	 * used for the "nepeid" field and peValue conversion becomes 14926 or 14927. The
	 * after-correction check runs second, so it wins if both match. The static event data, the
	 * unit and the max/min conversion still use record.nepeid.
	 */
	private void convertPfmDataToRowData(ArrayList<TECurPfmRecord> eventList,
			BussinessParams bussiness) {
		int size = eventList.size();
		for (int i = 0; i < size; i++) {
			TECurPfmRecord record = eventList.get(i);
			RowParams params = new RowParams();
			int portID = record.pfmmonobj.getPortID();
			String portName = this.portNameCacheMap.get(portID);
			if (null == portName) {
				portName = TEConfigurationDataMgr.getInstance().getPortName(this.neid, this.slotID, this.boardType, portID);
				this.portNameCacheMap.put(portID, portName);
			}
			/*
			 * 性能对象按WDM格式显示
			 */
			params.addParam("pfmMonObj", record.pfmmonobj.toStringForWDM(this.boardType, portName, this.nename, this.subrackName, this.boardName));
			params.addParam("peid", String.valueOf(record.peid));
			params.addParam("peName", record.peName);
			
			int nepeid = record.nepeid;
			if (record.peName.indexOf(this.res_FEC_BEF_CORER_FLOAT) != -1) {
				nepeid = 14926;
			}
			if (record.peName.indexOf(this.res_FEC_AFT_CORER_FLOAT) != -1) {
				nepeid = 14927;
			}
			
			params.addParam("nepeid", String.valueOf(nepeid));
	
			/*
			 * 性能值按NEPeid类型转换
			 */
			params.addParam("period", String.valueOf(record.period));
			params.addParam("beginTime", record.startTime);
			TEPfmBsEvent pfmBsEvent = pfminstance.getStaticPfmEventData(record.nepeid);
			params.addParam("peValue", BERConvertQValueClass.convertQValue(nepeid, record.peValue, pfmBsEvent.m_dUnit));
	
			String peValueMax = this.getPeMaxMinValue(record.nepeid, record.maxpeValue, pfmBsEvent.m_dUnit);
			params.addParam("peValueMax", peValueMax);
			String peValueMin = this.getPeMaxMinValue(record.nepeid, record.minpeValue, pfmBsEvent.m_dUnit);
			params.addParam("peValueMin", peValueMin);
			
			params.addParam("validFlag", String.valueOf(record.validFlag));
			bussiness.addRowParams(params);
		}
	}

	/**
	 * Used for both max and min values: "-" or an empty string stays "-", and other text is parsed
	 * and converted with the event's unit.
	 */
	private String getPeMaxMinValue(int nepeid, String maxpeValue, double unit) {
		String peValueMax = "-";
		if (!maxpeValue.equals("-") && !maxpeValue.isEmpty()) {
			double tempValue = Double.valueOf(maxpeValue);
			peValueMax = BERConvertQValueClass.convertQValue(nepeid, tempValue, unit);
		}
		return peValueMax;
	}

	/**
	 * Reads paging and sort settings from page parameters by name, ignoring unknown names, and
	 * then builds the filter and appends the requested monitored objects.
	 */
	private void parseInputData(Datainterface inputData) {
		PageParams pageParams = inputData.getPageParams();
		int size = pageParams.getParamCount();
		for (int i = 0; i < size; i++) {
			if (pageParams.getParam(i).getName().equals(PAGE_NUM_PARAM))
				this.pageNum = Integer.parseInt(pageParams.getParam(i).getValue());
			else if (pageParams.getParam(i).getName().equals(RESULT_NUM_PER_PAGE_PARAM))
				this.resultPageNum = Integer.parseInt(pageParams.getParam(i).getValue());
			else if (pageParams.getParam(i).getName().equals("sortParam"))
				this.sortCol = pageParams.getParam(i).getValue();
			else if (pageParams.getParam(i).getName().equals("sortby")) {
				String sortStr = pageParams.getParam(i).getValue();
				// Any sortby other than "asc", including descending, maps to 0.
				if (sortStr.equals("asc")) {
					this.sortby = SORT_BY_ASC;
				} else {
					this.sortby = 0;
				}
			} else if (pageParams.getParam(i).getName().equals("totalRecordNum"))
				this.totalNum = Integer.parseInt(pageParams.getParam(i).getValue());
		}
        buildPfmFilter(inputData);
		this.pfmMonObjList.addAll(TEInterPfmUfility.buildPfmMonObj(inputData,
				this.neid));
	}

	/**
	 * Reads the same settings from the first business row instead of the page parameters. It
	 * builds neither the filter nor pfmMonObjList.
	 */
	private void parsePrintInputData(Datainterface inputData) {
        BussinessParams bsParams = inputData.getBussinessParams();
        RowParams pfmGetObjRowParams = bsParams.getRowParams(0);
		this.userID = TEInterPfmUfility.convertParamToBigInt(pfmGetObjRowParams.getParam("nmUser")).intValue();
		this.pageNum = TEInterPfmUfility.convertParamToBigInt(pfmGetObjRowParams.getParam(PAGE_NUM_PARAM)).intValue();
		this.resultPageNum = TEInterPfmUfility.convertParamToBigInt(pfmGetObjRowParams.getParam(RESULT_NUM_PER_PAGE_PARAM)).intValue();
		this.sortCol = TEInterPfmUfility.getParamStringValue(pfmGetObjRowParams.getParam("sortParam"));
		String sortStr = TEInterPfmUfility.getParamStringValue(pfmGetObjRowParams.getParam("sortby"));
        if (sortStr.equals("asc")) {
        	this.sortby = SORT_BY_ASC;
        } else {
        	this.sortby = 0;
        }
		this.totalNum = TEInterPfmUfility.convertParamToBigInt(pfmGetObjRowParams.getParam("totalRecordNum")).intValue();  
	}

    /**
     * Takes the user, slot and the four filter strings from the first business row; each string is
     * passed to a TECurPfmFilter setter that builds its list.
     */
    private void buildPfmFilter(Datainterface inputData) {
        BussinessParams bsParams = inputData.getBussinessParams();
        RowParams pfmGetObjRowParams = bsParams.getRowParams(0);
        this.userID = TEInterPfmUfility.convertParamToBigInt(pfmGetObjRowParams.getParam("nmUser")).intValue();
        this.slotID = TEInterPfmUfility.convertParamToBigInt(pfmGetObjRowParams.getParam("slotid")).intValue();
        
        String periodStr = TEInterPfmUfility.getParamStringValue(
                pfmGetObjRowParams.getParam("period"));
        this.pfmFilter.setPeriodList(periodStr);
        
        String mainTypeValue = TEInterPfmUfility.getParamStringValue(
        		pfmGetObjRowParams.getParam("mainType"));
        this.pfmFilter.setMainTypeList(mainTypeValue);
        
        String extTypeValue = TEInterPfmUfility.getParamStringValue(
        		pfmGetObjRowParams.getParam("extType"));
        this.pfmFilter.setExtTypeList(extTypeValue);

        String subTypeValue = TEInterPfmUfility.getParamStringValue(
        		pfmGetObjRowParams.getParam("subType"));
        this.pfmFilter.setSubTypeList(subTypeValue);
	}

	/**
	 * Builds the initial query: user, buffer 1 (the buffer later frames read from), frame size,
	 * every requested monitored object, the four filter lists and a single sort condition.
	 */
	private AsnPfmGetBsCurDataReq createAsn1Req() {
		AsnPfmGetBsCurDataReq req = new AsnPfmGetBsCurDataReq();
		req.userID = this.userID;
		req.misID = 0;
		req.bufID = 1;
		req.frmSize = this.resultPageNum;
		req.objFilter = 0;
		req.display = 1;
		req.moList = new AsnPfmMonObjIDList();
		int size = this.pfmMonObjList.size();
		for (int i = 0; i < size; i++) {
			TEPfmMonObjID pfmmonobj = this.pfmMonObjList.get(i);
			req.moList.add(TEInterPfmUfility.convertMonObjToAsn(pfmmonobj));
		}
		req.filter = buildAsn1CurDataFilter();
		req.sortCondList = new AsnPfmSortCondList();
		AsnPfmSortCond sortCond = buildAsn1SordCond();
		req.sortCondList.add(sortCond);
		return req;
	}

	/**
	 * Maps a column name, ignoring case, to the NE sort type, with pfmMonObj as 0, peName as 4,
	 * beginTime as 2, peValue as 5 and validFlag as 9. Unmatched names fall back to 0, and ascend
	 * carries sortby unchanged.
	 */
	private AsnPfmSortCond buildAsn1SordCond() {
		AsnPfmSortCond asnSortCond = new AsnPfmSortCond();
		asnSortCond.ascend = this.sortby;
		int sortType = 0;
		if (this.sortCol.equalsIgnoreCase("pfmMonObj"))
			sortType = 0;
		else if (this.sortCol.equalsIgnoreCase("peName"))
			sortType = 4;
		else if (this.sortCol.equalsIgnoreCase("beginTime"))
			sortType = 2;
		else if (this.sortCol.equalsIgnoreCase("peValue"))
			sortType = 5;
		else if (this.sortCol.equalsIgnoreCase("validFlag"))
			sortType = 9;
		asnSortCond.sortType = sortType;
		return asnSortCond;
	}

	/**
	 * Copies the period, main, extended and sub type lists from pfmFilter into the request filter.
	 */
	private AsnPfmBsCurDataFilter buildAsn1CurDataFilter() {
		AsnPfmBsCurDataFilter asnFilter = new AsnPfmBsCurDataFilter();
		TEInterPfmUfility.addAsnIntList(asnFilter.periodList,
                this.pfmFilter.getPeriodList());
		TEInterPfmUfility.addAsnIntList(asnFilter.mainTypeList,
                this.pfmFilter.getMainTypeList());
		TEInterPfmUfility.addAsnIntList(asnFilter.exTypeList,
                this.pfmFilter.getExtTypeList());
		TEInterPfmUfility.addAsnIntList(asnFilter.subTypeList,
                this.pfmFilter.getSubTypeList());
		return asnFilter;
	}
}
