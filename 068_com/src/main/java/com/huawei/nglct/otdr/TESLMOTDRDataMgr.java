package com.huawei.nglct.otdr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.neinterface.neadapter.hfcpadapter.TEHFCPFileInfo;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TETimeParams;
import com.huawei.nglct.nelist.handler.TENEHandlerMgr;
import com.huawei.nglct.nemgr.marine.e2e.linemonitor.TESLMTestUtil;
import com.huawei.nglct.nemgr.marine.linemonitor.TESLMSetHFCPStatusBean;
import com.huawei.nglct.otdr.external.TEMarineTestStopNoticeMgr;
import com.huawei.nglct.otdr.filedata.TESLMTestFile;
import com.huawei.nglct.otdr.handler.TEDoAfterDeleteHandler;
import com.huawei.nglct.otdr.linedata.TESLMLineState;
import com.huawei.nglct.otdr.sor.TEOTDRFileInterpreter;
import com.huawei.nglct.otdr.sor.TEOTDRSorFileChecksumGenerator;
import com.huawei.nglct.otdr.sor.TEOTDRTraceInfo;
import com.huawei.nglct.util.hfcpfiledata.TEHFCPFileUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import gnu.trove.list.array.TIntArrayList;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.slf4j.Logger;

/**
 * 
 * <br>
 * mainly offer data of sor file including reference data and otdr test data
 * <br>
 * organize data, process all the data in sync manner, undo data in RD-Mgr by
 * the refresh-condition.
 * <br> notify GUI to refresh in a loose-coupling way below when data changed. 
 */
public final class TESLMOTDRDataMgr {
	
	private static TESLMFileDataMgr fileMgr = null;
	
	private static TESLMLineDataMgr lineMgr = null;
	
	private static final TESLMNoticeHandler handler = new TESLMNoticeHandler();
	
	private static Logger log = TELogFactory.getNormalLogger();
	
	private static final String STORAGEPATH = TESLMConstants.TESTRECORD_STORAGE_PATH;
	
	private static final String BASELINE_FILE_STR = "_baseline";
	private static final String REFLINE_FILE_STR = "_refline";	
	
	private static final String QX_DES_PATH = "conf" + File.separator + "qxdescrib.xml";
	private static final String EVT_DES_PATH = "conf" + File.separator + "eventqxdescrib.xml";
	
	private static final String NSEVT_SLM_OTDR_TESTING = "NSEVT_SLM_OTDR_TESTING";
	private static final String NSEVT_SLM_OTDR_DONE = "NSEVT_SLM_OTDR_DONE";
	private static final String NSEVT_SLM_R3_OTDR_DONE = "NSEVT_SLM_R3_OTDR_DONE";
	private static final String NSEVT_SLM_MID_RESULT_DONE= "NSEVT_SLM_MID_RESULT_DONE"; 
	private static final String NSEVT_SLM_R3_MID_RESULT_DONE= "NSEVT_SLM_R3_MID_RESULT_DONE"; 
	
	//add event for braodcast
	private static final String NSEVT_SLM_LMU_PWR_DIF_EXC_ABN = "NSEVT_SLM_LMU_PWR_DIF_EXC_ABN"; 
	private static final String NSEVT_SLM_LMU_RECEIVE_PWR_ABN = "NSEVT_SLM_LMU_RECEIVE_PWR_ABN"; 
	private static final String NSEVT_SLM_LMU_LOGIC_DISORDER_ABN = "NSEVT_SLM_LMU_LOGIC_DISORDER_ABN"; 
	private static final String NSEVT_SLM_LMU_DSP_NO_RESPONSE_ABN = "NSEVT_SLM_LMU_DSP_NO_RESPONSE_ABN";
	
	private static final String NSEVT_SLM_WAVELOCK_FAILED_ABN = "NSEVT_SLM_WAVELOCK_FAILED_ABN"; 
	private static final String NSEVT_SLM_BD_RSP_ERROR_ABN = "NSEVT_SLM_BD_RSP_ERROR_ABN"; 
	private static final String NSEVT_SLM_SEND_BDCMD_FAILED_ABN = "NSEVT_SLM_SEND_BDCMD_FAILED_ABN"; 
	private static final String NSEVT_SLM_SERVICE_SIGNAL_EXIST_ABN = "NSEVT_SLM_SERVICE_SIGNAL_EXIST_ABN";
	private static final String NSEVT_SLM_FILE_WR_FAILED_ABN = "NSEVT_SLM_FILE_WR_FAILED_ABN";
	private static final String NSEVT_SLM_FILE_TRANS_ERR_ABN = "NSEVT_SLM_FILE_TRANS_ERR_ABN";
	private static final String NSEVT_SLM_PWRLOCK_FAILED_ABN  = "NSEVT_SLM_PWRLOCK_FAILED_ABN"; 
	private static final String NSEVT_SLM_LASER_OFF_ABN = "NSEVT_SLM_LASER_OFF_ABN";
	private static final String NSEVT_SLM_BD_RESET_ABN = "NSEVT_SLM_BD_RESET_ABN";
	
	private static final String NSEVT_SLM_BD_OFFLINE_ABN = "NSEVT_SLM_BD_OFFLINE_ABN";
	private static final String NSEVT_SLM_UNDONE_BEFORE_RECYC_ABN = "NSEVT_SLM_UNDONE_BEFORE_RECYC_ABN";
	private static final String NSEVT_SLM_CMD_TIMEOUT_ABN = "NSEVT_SLM_CMD_TIMEOUT_ABN";
	private static final String NSEVT_SLM_REMOTE_LINEINFO_ERR_ABN = "NSEVT_SLM_REMOTE_LINEINFO_ERR_ABN";
	private static final String NSEVT_SLM_REMOTE_WAVELEN_CONFLICT_ABN  = "NSEVT_SLM_REMOTE_WAVELEN_CONFLICT_ABN"; 
	private static final String NSEVT_SLM_DSP_RETURN_ERR_ABN = "NSEVT_SLM_DSP_RETURN_ERR_ABN";
	private static final String NSEVT_SLM_RL_LOW_ABN = "NSEVT_SLM_RL_LOW_ABN";
	private static final String NSEVT_SLM_SERVICE_SIGNAL_NOTEXIST_ABN = "NSEVT_SLM_SERVICE_SIGNAL_NOTEXIST_ABN";
	private static final String NSEVT_SLM_AUTOGAINADJUST_FAILED_ABN = "NSEVT_SLM_AUTOGAINADJUST_FAILED_ABN";
	
	private static final String NSEVT_SLM_COTDR_EXCEPTION = "NSEVT_SLM_COTDR_EXCEPTION";
	
	/**
	 * Offset in seconds between the two time bases used by NE file times. For NEs whose base year
	 * is BASE_YEAR1 it is subtracted when an NM time is encoded and added back when decoded.
	 */
	private static final long TWENTY_YEARS = Long.parseLong("259e9d80", 16);
	private static final int BASE_YEAR1 = 1990;
	
	private static final int HFCP_STATUS_STOP = 0;  //停止hfcp传输
	
	// minimum NE version that supports the sor file checksum check
	private static final long SLM_VALID_VERSION = 87884298L;
	
	
    private TESLMOTDRDataMgr() {
    	
    }

    /**
     * initialization of OTDR, create data objects used by OTDR
     */
	public synchronized static void initOTDR() throws Exception {
		initOTDRDataMgr();		
		registerNoticeHandler();
	}


	/**
	 * register message handler to QX
	 */
	private static void registerNoticeHandler() {
		// register message handler
		try {
			TENECommMgr instance = TENECommMgr.getInstance();
			if (null == instance) {
				log.info("MARINE ---- failed to initialize TENECommMgr instance. abort to register events");
				return;
			} 
			
			Definitions definitions = TECreateObjectFactory.parseQxDesFile(null, QX_DES_PATH );
			
			// register event message
			Operation operation = definitions.getOperation(NSEVT_SLM_OTDR_TESTING);
			
			// These five operations are cloned and are not null-checked. A missing one throws
			// NullPointerException, which the catch blocks below do not handle.
			instance.registerListener((Operation)operation.clone(), handler);
			
			// NSEVT_SLM_OTDR_DONE event
			operation = definitions.getOperation(NSEVT_SLM_OTDR_DONE);
			instance.registerListener((Operation)operation.clone(), handler);
			
			operation = definitions.getOperation(NSEVT_SLM_R3_OTDR_DONE);
			instance.registerListener((Operation)operation.clone(), handler);
			
			// NSEVT_SLM_MID_RESULT_DONE event
			operation = definitions.getOperation(NSEVT_SLM_MID_RESULT_DONE);
			instance.registerListener((Operation)operation.clone(), handler);
			
			operation = definitions.getOperation(NSEVT_SLM_R3_MID_RESULT_DONE);
			instance.registerListener((Operation)operation.clone(), handler);
			
			//register events of braodcast.
			definitions = TECreateObjectFactory.parseQxDesFile(null, EVT_DES_PATH);
			// The broadcast events are optional: each one is registered only if the description
			// file defines it.
			operation = definitions.getOperation(NSEVT_SLM_LMU_PWR_DIF_EXC_ABN);
			if(null != operation) {
			    instance.registerListener(operation, handler);
			}
			operation = definitions.getOperation(NSEVT_SLM_LMU_RECEIVE_PWR_ABN);
            if(null != operation) {
                instance.registerListener(operation, handler);
            }
            operation = definitions.getOperation(NSEVT_SLM_LMU_LOGIC_DISORDER_ABN);
            if(null != operation) {
                instance.registerListener(operation, handler);
            }
            operation = definitions.getOperation(NSEVT_SLM_LMU_DSP_NO_RESPONSE_ABN);
            if(null != operation) {
                instance.registerListener(operation, handler);
            }
            
            operation = definitions.getOperation(NSEVT_SLM_WAVELOCK_FAILED_ABN);
            if(null != operation) {
                instance.registerListener(operation, handler);
            }
            
            operation = definitions.getOperation(NSEVT_SLM_BD_RSP_ERROR_ABN);
            if(null != operation) {
                instance.registerListener(operation, handler);
            }
            
            operation = definitions.getOperation(NSEVT_SLM_SEND_BDCMD_FAILED_ABN);
            if(null != operation) {
                instance.registerListener(operation, handler);
            }
            
            operation = definitions.getOperation(NSEVT_SLM_SERVICE_SIGNAL_EXIST_ABN);
            if(null != operation) {
                instance.registerListener(operation, handler);
            }
            
            operation = definitions.getOperation(NSEVT_SLM_FILE_WR_FAILED_ABN);
            if(null != operation) {
                instance.registerListener(operation, handler);
            }
            
            operation = definitions.getOperation(NSEVT_SLM_FILE_TRANS_ERR_ABN);
            if(null != operation) {
                instance.registerListener(operation, handler);
            }
            
            operation = definitions.getOperation(NSEVT_SLM_PWRLOCK_FAILED_ABN);
            if(null != operation) {
                instance.registerListener(operation, handler);
            }
            
            operation = definitions.getOperation(NSEVT_SLM_LASER_OFF_ABN);
            if(null != operation) {
                instance.registerListener(operation, handler);
            }
            
            operation = definitions.getOperation(NSEVT_SLM_BD_RESET_ABN);
            if(null != operation) {
                instance.registerListener(operation, handler);
            }
            
            operation = definitions.getOperation(NSEVT_SLM_BD_OFFLINE_ABN);
            if(null!=operation) {
                instance.registerListener(operation, handler);
            }
            
            operation = definitions.getOperation(NSEVT_SLM_UNDONE_BEFORE_RECYC_ABN);
            if(null!=operation) {
                instance.registerListener(operation, handler);
            }
            operation = definitions.getOperation(NSEVT_SLM_CMD_TIMEOUT_ABN);
            if(null!=operation) {
                instance.registerListener(operation, handler);
            }
            
            operation = definitions.getOperation(NSEVT_SLM_REMOTE_LINEINFO_ERR_ABN);
            if(null!=operation) {
                instance.registerListener(operation, handler);
            }
            
            operation = definitions.getOperation(NSEVT_SLM_REMOTE_WAVELEN_CONFLICT_ABN);
            if(null!=operation) {
                instance.registerListener(operation, handler);
            }
            
            
            operation = definitions.getOperation(NSEVT_SLM_DSP_RETURN_ERR_ABN);
            if(null!=operation) {
                instance.registerListener(operation, handler);
            }
            
            operation = definitions.getOperation(NSEVT_SLM_RL_LOW_ABN);
            if(null!=operation) {
                instance.registerListener(operation, handler);
            }
            
            operation = definitions.getOperation(NSEVT_SLM_SERVICE_SIGNAL_NOTEXIST_ABN);
            if(null!=operation) {
                instance.registerListener(operation, handler);
            }
            
            operation = definitions.getOperation(NSEVT_SLM_AUTOGAINADJUST_FAILED_ABN);
            if(null!=operation) {
                instance.registerListener(operation, handler);
            }
            
            //NSEVT_SLM_COTDR_EXCEPTION
            operation = definitions.getOperation(NSEVT_SLM_COTDR_EXCEPTION);
            if (operation != null) {
                instance.registerListener(operation, handler);
            }
			
		} catch (MarshalException e) {
		    TELogFactory.getNormalLogger().error("TESLMOTDRDataMgr.registerNoticeHandler() MarshalException!", e);
		    
		} catch (FileNotFoundException e) {
		    TELogFactory.getNormalLogger().error("TESLMOTDRDataMgr.registerNoticeHandler() FileNotFoundException!");
		    
		} catch (ValidationException e) {
		    TELogFactory.getNormalLogger().error("TESLMOTDRDataMgr.registerNoticeHandler() ValidationException!", e);
		}
		//注册删除网元handler
        TENEHandlerMgr.getInstance().registerListener(61, new TEDoAfterDeleteHandler());
	}
	
	
	/**
	 * A failure is only logged, and fileMgr and lineMgr keep their previous values.
	 */
	private static void initOTDRDataMgr() {
		try {
			log.info("MARINE ---- BEGIN to initOTDRDataMgr");
			fileMgr = TESLMFileDataMgr.instance();
			lineMgr = TESLMLineDataMgr.instance();
			log.info("MARINE ---- succeeded to initOTDRDataMgr");
		} catch (Exception e) {
			log.error("MARINE ---- failed to initOTDRDataMgr"); 
		    log.error("TESLMOTDRDataMgr.initOTDRDataMgr() fail!", e);
		}
	}
	
	/**
	 *  get physical id and inner id in ne. add data to the structure of fileID-testrecords
     *  
	 * @param neID: ne id
	 * @param indexID:index id
	 * @param testType:test type
	 * @param fileName:file name
	 * @param isBaseLine:if the test record is base line
	 * @param isSaved:if the test record is saved
	 * @param isTmp:if the test record is temporary
	 * @param isComplete:if the test ocmplete
	 * @param isRefLine:if the test ref line
	 * @return为true表示已存在记录，刷新掉原有记录<br>
     *         为false表示已存在记录，未刷新已有记录<br> 
	 */
	public static boolean addTestRecord(int neID, int indexID, 
			int testType, String fileName, boolean isBaseLine, 
			boolean isSaved, boolean isTmp, boolean isComplete, boolean isRefLine) {
		return fileMgr.addTestRecord(getRealNEID(neID), indexID, testType, 
				fileName, isBaseLine, isSaved, isTmp, isComplete, isRefLine);
	} 
	
	/**
	 * del overdue test record of base line ct
	 * 
	 * @param neID: ne id
	 * @param indexID: index id
	 * @param testMode: test mode
	 */
	public static void deleteBaseLine(int neID, int indexID, int testMode) {
	    fileMgr.deleteBaseLine(getRealNEID(neID), indexID, testMode);
	}

    /**
     * del test repord from file name
     * 
     * @param neID: ne id
     * @param indexID: index id
     * @param fileName: file name
     */
	public static void deleteTestRecord(int neID, int indexID, String fileName) {
		fileMgr.deleteTestRecord(getRealNEID(neID), indexID, fileName);
	}
	
    /**
     * del all test record of one line ct
     * 
     * @param neID: ne id
     * @param indexID: index id
     */
	public static void deleteTestRecord(int neID, int indexID) {
		fileMgr.deleteTestRecord(getRealNEID(neID), indexID);
	}
	
    /**
     *  get base line name from id and test mode
     * 
     * @param neID: ne id
     * @param indexID: index id
     * @param testMode: test mode
     * @return base line name
     */
	public static String getBaseLineFileName(int neID, int indexID, int testMode) {
		return fileMgr.getBaseLineFileName(getRealNEID(neID) , indexID, testMode);
	}
	
    /**
     * get history test record list
     * 
     * @param neID: ne id
     * @param indexID: index id
     * @param testMode: test mode
     * @return history test record list
     */
	public static List<String> getHistoryTestRecord(int neID, int indexID, int testMode) {
		return fileMgr.getHistoryTestRecord(getRealNEID(neID), indexID, testMode);
	}
	
    /**
     * get ref line name
     * @param neID: ne id
     * @param indexID:index id
     * @param testMode: test mode
     * @return the file names of ref line test records.
     */
    public static List<String> getRefLineRecord(int neID, int indexID, int testMode) {
        return fileMgr.getRefLineRecord(getRealNEID(neID), indexID, testMode);
    }
    
    /**
     * get undone test record list after test
     * @param neID, ne id
     * @param indexID：index id
     * @return unsaved test name
     */
    public static List<String> getUnsavedTestRecord(int neID, int indexID) {
        return fileMgr.getUnsavedTestRecord(getRealNEID(neID), indexID);
    }
    
    /**
     * make the test repord in saved test repord list
     * 
     * @param neID: ne id
     * @param indexID: index id
     * @param testMode: test mode
     * @param fileName: file name
     */
	public static void makeTestRecordSaved(int neID, int indexID, int testMode, String fileName) {
		fileMgr.makeTestRecordSaved(getRealNEID(neID), indexID, testMode, fileName);
	}
	
    /**
     * make the test repord in ref line list
     * 
     * @param neID: ne id
     * @param indexID: index id
     * @param testMode: test mode
     * @param fileName: file name
     */
    public static void makeTestRecordRefLine(int neID, int indexID, int testMode, String fileName) {
        fileMgr.makeTestRecordRefLine(getRealNEID(neID), indexID, testMode, fileName);
    }
	
    /**
     * get test repord according to the file name
     * 
     * @param neID: ne id
     * @param indexID: index id
     * @param testMode: test mode
     * @param fileName: file name
     * @return correspond test record file
     */
	public static TESLMTestFile getTestRecordByFileName(int neID, 
			int indexID, 
			int testMode,
			String fileName) {
		return fileMgr.getTestRecordByFileName(getRealNEID(neID), indexID, testMode, fileName);
	}
	
    /**
     * subtitute the base line with a new line
     * 
     * @param neID: ne id
     * @param indexID: index id
     * @param testMode: test mode
     * @param fileName: file name
     */
	public static void updateBaseLine(int neID, int indexID, int testMode, String fileName) {
		fileMgr.updateBaseLine(getRealNEID(neID), indexID, testMode, fileName);
	}
	
    /**
     * del one file from test record list
     * 
     * @param realNEID：real neid
     * @param fileName: file name
     */
	public static void deleteRecordFromFile(int realNEID, String fileName) {
		List<String> fileList = new ArrayList<String>();
		fileList.add(fileName);
		deleteRecordFromFile(realNEID, fileList);
	}
	
	/***************************************************************************/
	/*         RD-mgr						    					           */
	/***************************************************************************/
	public static void refreshFileProperty(int neID,
            int indexID, 
            int testType, 
            String fileName, 
            boolean isBaseLine, 
            boolean isSaved, 
            boolean isTmp, 
            boolean isComplete, 
            boolean isRefLine) {
	    // neID is passed on as given here, not mapped through getRealNEID.
	    fileMgr.refreshFileProperty(neID, indexID, testType, fileName, isBaseLine, isSaved, isTmp, isComplete, isRefLine);
	}
	
	public static void makeTmpFile(int neID,
                                   int indexID, 
                                   int testType, 
                                   String fileName, 
                                   boolean isBaseLine, 
                                   boolean isSaved, 
                                   boolean isTmp, 
                                   boolean isComplete, 
                                   boolean isRefLine) {
        // neID is passed on as given, as in refreshFileProperty.
        fileMgr.makeTmpFile(neID, indexID, testType, fileName, isBaseLine, isSaved, isTmp, isComplete, isRefLine);
	}
	
    /**
     * judge test record exist or not
     * 
     * @param neID: ne id
     * @param indexID: index id
     * @param fileName: file name
     * @return test record exist or not
     */
	public static boolean fileExists(int neID, int indexID, String fileName) {
		// A record counts as existing only if the file manager knows it and a regular file of that
		// name is also present in the NE folder.
		int realNEID = getRealNEID(neID);
		boolean exist = fileMgr.fileExists(realNEID, indexID, fileName);
		if (exist) {
			String absFilePath = getAbstractPath(realNEID) + fileName;
			File file = new File(absFilePath);
			if (!file.exists() || !file.isFile()) {
				exist = false;
			}
		}
		return exist;
	}
	
	/***************************************************************************/	
	/*         NE LineMgr                                                    */
	/***************************************************************************/	
	
    /**
     * refresh line list of ne
     * 
     * @param neID: ne id
     * @param lineList: line list
     */
	public static void addNELineData(int neID, TIntArrayList lineList) {
	    lineMgr.addNELIneData(getRealNEID(neID) , lineList);
	}
	
    /**
     * clear line list and test record information of ne;
     *          called in delete ne listener
     *	
     * @param neID: ne id
     */
	private static void clearNELineData(int neID) {
	    lineMgr.clearNELineData(getRealNEID(neID));
	}
	
    /**
     * del line by index id
     *    
     * @param neID: ne id
     * @param indexID: index id
     */
	public static void deleteLineState(int neID , int indexID) {
		lineMgr.deleteLine(getRealNEID(neID), indexID);
	}
	
    /**
     * get line state from ne id and index id
     * 
     * @param neID: ne id
     * @param indexID: index id
     * @return line state
     */
	public static TESLMLineState getLineState(int neID, int indexID) {
		return lineMgr.getLineState(getRealNEID(neID), indexID);
	}
	
    /**
     * add new line state
     * 
     * @param neID: ne id
     * @param indexID: index id
     * @param state: line state
     */
	public static void refreshLineState(int neID, int indexID, TESLMLineState state) {
		lineMgr.refreshLineState(getRealNEID(neID), indexID, state);
	}

    /**
     * refresh linestate of ne,
     *     call this method after get lines from ne
     * 	
     * @param neID: ne id
     * @param lineList: line list
     */
	public static void refreshNELineData(int neID, TIntArrayList lineList) {
		lineMgr.refreshNELineData(getRealNEID(neID), lineList);
		// The line data is refreshed before the file data for the same line list.
		fileMgr.refreshNEFileData(getRealNEID(neID), lineList);
	}
	
    /**
     * get new line index id from ne id    
     * 
     * @param neID: ne id
     * @return new line index id
     */
	public static int getNewLineIndexID(int neID) {
		return lineMgr.getNewLineIndexID(getRealNEID(neID));
	}
	
	
	/***************************************************************************/
	/*         	  FileTransfer     and file operation							 */
	/***************************************************************************/	
    /**
     * load sor file content
     * 
     * @param neID: ne id
     * @param fileName: sor file named
     * @return sor file content
     */
	public static Object loadFileContent(int neID, String fileName) {
		log.info("MARINE ---- BEGIN to load file content, fileName->" + fileName);
		String absFileName = getAbstractPath(getRealNEID(neID)) + fileName;
		return TEOTDRFileInterpreter.loadFileContent(absFileName, neID);
	}
	
    /**
     * copy file
     * 
     * @param neID: ne id
     * @param srcFileName: source file name
     * @param snkFileName: dest file name
     * @return new file after copyed
     */
	public static File copyNewFile(int neID, String srcFileName, String snkFileName) {
	    String srcPath = getAbstractPath(getRealNEID(neID));
	    String snkPath = getAbstractPath(getRealNEID(neID));
	    return copyFile(srcPath, srcFileName, snkPath, snkFileName);
	}
	
    /**
     * copy file
     * 
     * @param srcPath: source path
     * @param srcFileName: source file name
     * @param snkPath: dest path
     * @param snkFileName: dest file name
     * @return new file name
     */
	public static File copyFile(String srcPath, String srcFileName, String snkPath, String snkFileName) {
		return TESLMFileUtil.copyFile(srcPath, srcFileName, snkPath, snkFileName);
	}
	
    /**
     * get base line name
     *     format :   
     *      indexID + "_" + testMode + "_" + neid + "_" + lmislotid + "_" + lmiportid + "_" + file time + "_baseline" + "." + suffix
     * 
     * @param indexID: index id
     * @param testMode: test mode
     * @param lmiNEID: lmi ne neid           
     * @param lmiSlotID: lmi slot id  
     * @param lmiPortID: lmi port id  
     * @param fileName: file name
     * @return base line file name
     */
	public static String makeBaseLineName(int indexID, int testMode, int lmiNEID, int lmiSlotID, int lmiPortID, String fileName) {
		
		log.info("MARINE ---- make base line name");
		log.info("MARINE ---- indexID->" + indexID);
		log.info("MARINE ---- testMode->" + testMode);
		log.info("MARINE ---- lmiNEID->" + lmiNEID);
		log.info("MARINE ---- lmiSlotID->" + lmiSlotID);
		log.info("MARINE ---- lmiPortI->" + lmiPortID);
		log.info("MARINE ---- fileName->" + fileName);
		
		StringBuffer buf = new StringBuffer();
		buf.append(indexID).append('_');
		buf.append(testMode).append('_');
		
		// use the physical ne id if the ne is known
		int realNeID = getRealNEID(lmiNEID);
		// getRealNEID returns -1 for an unknown NE. In that case the given lmiNEID is written into
		// the name as it is.
		if (realNeID == -1) {
		    buf.append(lmiNEID).append('_');
		} else {
		    buf.append(realNeID).append('_');
		}
		
		buf.append(lmiSlotID).append('_');
		buf.append(lmiPortID).append('_');
		// A name without '.' makes lastIndexOf return -1, and substring(0, -1) then throws
		// StringIndexOutOfBoundsException.
		String fileNameTmp = fileName.substring(0,fileName.lastIndexOf("."));//去掉后缀
		String[] propArray = fileNameTmp.split("_");
		// Field 5 of the underscore-split name is taken as the file time. A name with fewer than
		// six fields throws ArrayIndexOutOfBoundsException. Example:
		// "3_1_9_2_1_20240101120000.sor" gives "3_1_<id>_2_1_20240101120000_baseline.sor".
		buf.append(propArray[5]);
		buf.append(BASELINE_FILE_STR).append('.');
		
		int index = fileName.lastIndexOf('.');
		String fileSuffix = fileName.substring(index + 1);
		buf.append(fileSuffix);
		String newBLName = buf.toString();
		log.info("MARINE ---- new base line file name->" + newBLName);
		return newBLName;
		
	}
	
	  /**
     * get ref line name
     *     format :   
     *      "_baseline" replaced by "_refline", otherwise file name without suffix + "_refline" + "." + suffix
     * 
     * @param indexID: index id
     * @param testMode: test mode
     * @param fileName: file name
     * @return ref line file name
     */
    public static String makeRefLineName(int indexID, int testMode, String fileName) {
        
        log.info("MARINE ---- make reference line name");
        log.info("MARINE ---- indexID->" + indexID);
        log.info("MARINE ---- testMode->" + testMode);
        log.info("MARINE ---- fileName->" + fileName);
        
        /**
         * When establishing the baseline and converting the baseline file name
         * to the reference line file name, the function should replace the  string "_baseline" at first. 
         */
        StringBuffer buf = new StringBuffer();
        // A baseline name keeps all of its fields and only has its tag swapped, so it never gets a
        // second suffix.
        if (fileName.indexOf(BASELINE_FILE_STR) != -1) {    
            // replaceAll takes a regex. "_baseline" has no metacharacters, so it matches
            // literally, and every occurrence is replaced.
            return fileName.replaceAll(BASELINE_FILE_STR, REFLINE_FILE_STR);
        }
        
        // Example: "3_1_9_2_1_20240101120000.sor" becomes "3_1_9_2_1_20240101120000_refline.sor".
        // A name without '.' throws here.
        String fileNameNoSuffix = fileName.substring(0, fileName.lastIndexOf("."));
        buf.append(fileNameNoSuffix);
        buf.append(REFLINE_FILE_STR).append('.');
        
        int index = fileName.lastIndexOf('.');
        String fileSuffix = fileName.substring(index + 1);
        buf.append(fileSuffix);
        String newBLName = buf.toString();
        log.info("MARINE ---- new base line file name->" + newBLName);
        return newBLName;
    }
	
	
    /**
     * load repeator gain info
     *	
     * @param neID: ne id
     * @param lineID: line id
     * @param testMode: test mode
     * @param repeatorID: repeator id
     * @return gain info
     */
	public static String loadRepeatorGainInfo(int neID, int lineID, int testMode, int repeatorID) {
	    return fileMgr.loadRepeatorGainInfo(getRealNEID(neID), lineID, testMode, repeatorID);
	}
	
    /**
     * get repeaterid info from line id
     * 
     * @param neID: ne id
     * @param lineID: line id
     * @return repeaterid info
     */
	public static String getRepeaterIDInfo(int neID, int lineID) {
		return fileMgr.getRepeaterIDInfo(getRealNEID(neID), lineID);
	}
	
    /**
     * load file repeater content
     *  
     * @param realNEID: real ne id
     * @param fileName: sor file name
     * @return repeater content
     */
	public static Object loadFileRepeatorContent(int realNEID, String fileName) {
		String absFileName = getAbstractPath(realNEID) + fileName;
		log.info("MARINE ---- BEGIN to load file repeater content");
		log.info("MARINE ---- fileName->" + fileName);
		
		// The file path uses the physical id, while the interpreter is given the logical id.
		int neID = TENECommMgr.getInstance().getLogicNEID(realNEID);
		
		return TEOTDRFileInterpreter.loadFileRepeatorContent(neID, absFileName);
	}
	
    /**
     * del record from file
     *   
     * @param realNEID: real ne id
     * @param deletingFileList: deleting file list
     */
	public static void deleteRecordFromFile(int realNEID, List<String> deletingFileList) {
		fileMgr.deleteRecordFromFile(realNEID, deletingFileList);
	}
	
    /**
     * del mid file after stop test
     *   
     * @param neID: ne id
     * @param indexID: index id
     */
	public static void deleteMidFile(int neID, int indexID) {
	    // Example: index 7 gives "7_mid.sor". A failed delete is not reported; only success is
	    // logged.
	    String midFileName = "" + indexID + "_mid.sor";
		boolean delMidResult = TESLMFileUtil.deleteFile(getAbstractPath(
		    getRealNEID(neID)), midFileName);
		if(delMidResult){
		    log.info("MARINE ------The mid file has been deleted because of the testing abort. mid file name is ->"
		              + midFileName);
		}
	}
	
    /**
     * get sor file from ne
     * 
     * @param neID: ne id
     * @param indexID: index id
     * @param testType: test type
     * @param fileName: file name
     * @return result code:
     *              -1 ne not exist or local storage folder not available
     */
	public static int getFileFromNE(int neID, int indexID, int testType, String fileName) {
	    
		log.info("MARINE ---- receive request to get file from ne");
		log.info("MARINE ---- neID->" + neID);
		log.info("MARINE ---- indexID->" + indexID);
		log.info("MARINE ---- testType->" + testType);
		log.info("MARINE ---- fileName->" + fileName);
		
		TENE ne = TENEListMgr.getInstance().getNE(neID);
		
		int result = -1;
		
		//不存在的网元ne==null
		if (null == ne) {
			log.info("MARINE ---- ne does exist. neID->" + neID);
			log.info("MARINE ---- failed to get file. result->" + result);
			return result;
		}
		
		String ipAdd = ne.getNEGWAddress();
		log.info("MARINE ---- ne ip address->" + ipAdd);
		
		int realNEID = ne.getRealNEID();
		log.info("MARINE ---- physical neid->" + realNEID);
		
		String neStoragePath = getAbstractPath(realNEID);
		log.info("MARINE ----- neStoragePath->" + neStoragePath);
		
		File file = new File(neStoragePath);
		try {
			// A regular file sitting at the storage path would block mkdirs, so it is deleted
			// first. If the delete fails, the method returns -1.
			if (file.exists() && !file.isDirectory()) {
				log.info("MARINE ---- file is not a folder, delete it. file->" + file.getPath());
				if (!file.delete()) {
					return -1;
				}
			}
	
			if (!file.exists() && !file.mkdirs()) {
				 return -1;
			}
		} catch (Exception e) {
			log.error("file operation error!", e);
			return -1;
		}

		// call jni interface to send file
		log.info("MARINE ---- call jni interface to get file from ne");
		
		TEHFCPFileInfo hfcpFile = new TEHFCPFileInfo();
		// 50 * 1024 * 1024 = 52428800 bytes.
		Long MAX_FILE_SIZE = 50 * 1024 * 1024L;
		hfcpFile.setFileMaxSize(MAX_FILE_SIZE);
		hfcpFile.setNeid(realNEID);
		hfcpFile.setFileName(fileName);
		String neFilePath = TESLMFileUtil.getNeFilePath(ne);
		hfcpFile.setNeFilePath(neFilePath);
		hfcpFile.setLocalFilePath(neStoragePath);
		result = TEHFCPFileUtil.getFileFromNE(ipAdd, hfcpFile);
		
		// A fetched file is checked once and refetched at most once. If the second copy also fails
		// the check, it is deleted and a fixed error code is returned.
		if (0 == result) {
			boolean needRedo = checkOTDRFile(neID, neStoragePath, fileName);
			
			if (needRedo) {
				TELogFactory.getHFCPFileTransferLogger().info("file checksum not equals. need to get the file again.... file name -> " + fileName );
				log.info("file checksum not equals. need to get the file again....file name -> " + fileName );
				String absFilePathName = neStoragePath + fileName;
				
				// delete source sor file
				TEHFCPFileUtil.deleteRawFileFromNE(neID, absFilePathName);
				// The second fetch uses the path-based overload, without the 50 MB limit set on
				// hfcpFile.
				result  = TEHFCPFileUtil.getFileFromNE(ipAdd, realNEID, neFilePath, neStoragePath, fileName);
				
				 needRedo = checkOTDRFile(neID, neStoragePath, fileName);
				 
				 if (needRedo) {
					 TEHFCPFileUtil.deleteRawFileFromNE(neID, absFilePathName);
					 result = 1090650120;
				 }
			}
		}
		
		log.info("MARINE ---- END to get file, result->" + result);
		log.info("MARINE ---- Set HFCP status begin!");
		// The HFCP stop status is sent after every transfer attempt, whether it succeeded or not,
		// but not on the early -1 returns above.
		hfcpStatusSender(neID);
		log.info("MARINE ---- Set HFCP status end!");
		return result;
	}

	/**
	 * check checkSum
	 * @param neID
	 * @param neStoragePath
	 * @param fileName
	 * @return true if the file has to be fetched again
	 */
	private static boolean checkOTDRFile(int neID, String neStoragePath, String fileName) {
		TELogFactory.getHFCPFileTransferLogger().info("check the checksum begin-------fileName: " + fileName );
		String absFilePathName = neStoragePath + fileName;
		
		// The lock object is obtained per absolute path. Reading and checksumming under it
		// serializes this check with other holders of the same lock.
		Object fileLock = TEHFCPFileUtil.acquireFileReadWriteLock(absFilePathName);
		boolean needRedo = false;
		boolean isSupportCheck = true;
		TENE neStr = TENEListMgr.getInstance().getNE(neID);
		// The checksum is compared only for NE type 61 at version SLM_VALID_VERSION or later.
		// Otherwise only a parse failure triggers a refetch.
		if (neStr.getNEType() != 61 || neStr.getNEVersion() < SLM_VALID_VERSION) {
			isSupportCheck = false;
		}
		synchronized(fileLock) {
			
			File sorFile = new File(absFilePathName);
			// A missing file leaves needRedo false, so no refetch is requested for it.
			if (sorFile.exists()) {
				TEOTDRTraceInfo traceInfo = null;
				try {
					String sorPath;
					try {
						// The canonical path is preferred, with the plain path used as a fallback
						// if resolving it fails.
						sorPath = sorFile.getCanonicalPath();
					} catch (IOException e) {
					    log.info("IOException when getCanonicalPath");
						sorPath = sorFile.getPath();
					}
					traceInfo = TEOTDRFileInterpreter.loadFileContent0(sorPath, neID);
					
				} catch (Exception e) {
					TELogFactory.getHFCPFileTransferLogger().info("OTDR file data error. need to get the file again....file name -> " + fileName );
					log.info("OTDR file data error. need to get the file again....file name -> " + fileName );
					log.info("", e);
					needRedo = true;
				}
				
				// When parsing failed, traceInfo is null and needRedo stays true from the catch
				// block.
				if (traceInfo != null && isSupportCheck) {
					
					int generatedCheckSum = TEOTDRSorFileChecksumGenerator.generateCheckSum(sorFile);
					int checkSumInTraceFile = traceInfo.getTraceFileCheckSum();
					
					needRedo = generatedCheckSum != checkSumInTraceFile;
				}
			}
			
		}
		return needRedo;
	}
	
    /**
     * send file from local to ne
     * 
     * @param neID: ne id
     * @param fileName: file name
     */
	public static int sendFileToNE(int neID, String fileName) {
		log.info("MARINE ---- receive request to send file to ne");
		log.info("MARINE ---- neID->" + neID);
		log.info("MARINE ---- fileName->" + fileName);
		
		TENE ne = TENEListMgr.getInstance().getNE(neID);
		
		int result = -1;
		
		//不存在的网元ne==null
		if (null == ne) {
			log.info("MARINE ---- ne does exist. neID->" + neID);
			log.info("MARINE ---- failed to send file. result->" + result);
			return result;
		}
		
		String ipAdd = ne.getNEGWAddress();
		log.info("MARINE ---- ne ip address->" + ipAdd);
		
		int realNEID = ne.getRealNEID();
		log.info("MARINE ---- physical neid->" + realNEID);
		
		// call TESLMHFCPFileUtil interface to send file to ne
		log.info("MARINE ---- call TESLMHFCPFileUtil interface to send file to ne");
		
		String neFilePath = TESLMFileUtil.getNeFilePath(ne);
		result = TEHFCPFileUtil.sendFileToNE(ipAdd, realNEID, neFilePath, getAbstractPath(realNEID), fileName);
		
		log.info("MARINE ---- END to send file to ne. result->" + result);
		return result;
	}
	
			
    /**
     * send file from the given local path to ne
     * 
     * @param neID: ne id
     * @param filePath: local file path
     * @param fileName: file name
     */
	public static int sendFileToNE(int neID, String filePath, String fileName) {
		log.info("MARINE ---- receive request to send file to ne");
		log.info("MARINE ---- neID->" + neID);
		log.info("MARINE ---- fileName->" + fileName);
		
		TENE ne = TENEListMgr.getInstance().getNE(neID);
		
		int result = -1;
		
		//不存在的网元ne==null
		if (null == ne) {
			log.info("MARINE ---- ne does exist. neID->" + neID);
			log.info("MARINE ---- failed to send file. result->" + result);
			return result;
		}
		
		String ipAdd = ne.getNEGWAddress();
		log.info("MARINE ---- ne ip address->" + ipAdd);
		
		int realNEID = ne.getRealNEID();
		log.info("MARINE ---- physical neid->" + realNEID);
		
		// call TESLMHFCPFileUtil interface to send file to ne
		log.info("MARINE ---- call TESLMHFCPFileUtil interface to send file to ne");
		log.info("MARINE ---- filePath is->" + filePath);
		String neFilePath = TESLMFileUtil.getNeFilePath(ne);
		// A separator is appended, so filePath must not already end with one.
		result = TEHFCPFileUtil.sendFileToNE(ipAdd, realNEID, neFilePath, filePath + File.separator, fileName);
		log.info("MARINE ---- END to send file to ne. result->" + result);
		return result;
	}

	
    /**
     * close test connect
     * 
     * @param neID: ne id
     */
	public static void delConnect(int neID) {
		TESLMFileTransferJniUtil.delConnect(getRealNEID(neID));
	}
	
	public static int getFileTransferProgress(int neID) {
		// neID is passed through without conversion to the physical id.
		return TEHFCPFileUtil.getFileTransferProgress(neID);
	}
	
	
	// 删除网元动作
    /**
     * do after delete ne:
     *    1. clear ne memory data in radio
     *    2. delete file 
     * @param neID: ne id
     */
	public static void doAfterDeleteNE(int neID) {
		log.info("MARINE ---- BEGIN --- do after delete ne.  neID->" + neID);
		// Line data is cleared before the file manager removes the NE's files. Both steps use the
		// physical id.
		clearNELineData(neID);
		fileMgr.doAfterDeleteNE(getRealNEID(neID));
		log.info("MARINE ---- END --- do after delete ne.  neID->" + neID);
	}

	// 删除单板动作
    /**
     * do after delete board:
     *    1. del file
     * 
     * @param neID: ne id
     * @param slotID: slot id
     * @param boardType: board type
     */
	public static void doAfterDeleteBoard(int neID, int slotID,int boardType) {
		log.info("MARINE ---- BEGIN --- do after delete board. neID->" + neID);
		log.info("MARINE ---- slotID->" + slotID);
		log.info("MARINE ---- boardType->" + boardType);
		// neID is passed unconverted, unlike the NE delete above.
		fileMgr.doAfterDeleteLmiBoard(neID, slotID, boardType);		
		log.info("MARINE ---- END --- do after delete board.");
	}
	
    /**
     * get storage path of nefile
     * 
     *  the pathway as follows:
     *  ../ [ne_.. (the neid)]
     * 
     * @param phyNEID: physical ne id
     * @return storage path
     */
	public static String getAbstractPath(int phyNEID) {
		// Example: NE 12 gives STORAGEPATH + "/ne_12/". The trailing separator lets callers append
		// a file name directly.
		String path = STORAGEPATH + File.separator + "ne_" + phyNEID + File.separator;
		return path;
	}
	
	
	/**
	 * Returns -1 for an unknown NE. Callers that pass this on build paths such as "ne_-1".
	 */
	public static int getRealNEID(int neID) {
		TENE ne = TENEListMgr.getInstance().getNE(neID);
		if (null == ne) {
			return -1;
		}
		return ne.getRealNEID();
	}
	
	/**
	 * after the base line is activated, update the new base line, and record the old base line as well
	 * 
	 * @param neID: ne id
	 * @param indexID: index id
	 * @param file: base line file
	 */
	public static void updateBaseLineAfterActiveOp(int neID, int indexID, TESLMTestFile file){
	    fileMgr.updateBaseLineAfterActiveOp(getRealNEID(neID), indexID, file);
	}
	
	/**
     * get base line list not activated
     *     1. not activated
     *     2. not be ref line
     * 
     * @param neID: ne id
     * @param lmiNEID: lmi neid
     * @param lmiSlotID: lmi slot id
     * @param lmiPortID: lmi port id
     */
	public static List getUnactivedFileList(int neID, int lmiNEID, int lmiSlotID, int lmiPortID) {
	    return fileMgr.getUnactivedFileList(getRealNEID(neID), lmiNEID, lmiSlotID, lmiPortID);
	}

	/**
	 * after the base line is activated, backup the base line
	 * 
	 * @param neID: ne id
	 * @param indexID: index id
	 * @param file: base lind file
	 */
    public static void backupBaseLineAfterActiveOp(int neID, int indexID, TESLMTestFile file){
        fileMgr.backupBaseLineAfterActiveOp(getRealNEID(neID), indexID, file);
    }
	
	/**
	 * after to active the lmi, backup old ref line
	 * @param neID: ne id
	 * @param indexID: index id
	 * @param lmiNEID: lmi neid
	 * @param lmiSlotID: lmi slot id
	 * @param lmiPortID: lmi port id
	 */
	public static void activeLine(int neID, int indexID, int lmiNEID, int lmiSlotID, int lmiPortID){
	    fileMgr.activeLine(getRealNEID(neID), indexID, lmiNEID, lmiSlotID, lmiPortID);
	}
	
	/**
	 * transfer NMFileTime to hex time
	 * 
	 * @param nmFileTime: nm file time yyyyMMddHHmmss
	 */
	public static String convertNMFileTimeToNEFileTime(String nmFileTime){
	    long elapseSecond = getTimeElapsed(nmFileTime);
        return Long.toString(elapseSecond, 16);
	}
	
	/**
	 * from time string to elapsed seconds, with the year shifted back by 20
     * 
	 * @param nmFileTime: time string of file named
	 */
	private static long getTimeElapsed(String nmFileTime){
	    log.info("MARINE ---- get time elapsed. nmFileTime->" +nmFileTime );
	    // The year is moved back by 20 before the epoch seconds are taken, and
	    // convertNEFileTimeToNMFileTime(String) adds the 20 back. For example, "20240101120000" is
	    // encoded as 2004-01-01 12:00:00 UTC, in seconds.
	    int year = Integer.parseInt(nmFileTime.substring(0, 4)) - 20;
        int month = Integer.parseInt(nmFileTime.substring(4, 6)) - 1;
        int day = Integer.parseInt(nmFileTime.substring(6, 8));
        int hour = Integer.parseInt(nmFileTime.substring(8, 10));
        int minute = Integer.parseInt(nmFileTime.substring(10, 12));
        int second = Integer.parseInt(nmFileTime.substring(12, 14));
        
        // Calendar.getInstance keeps the current milliseconds, and set() does not clear them. The
        // division by 1000 below drops them, so the result is whole seconds.
        Calendar ca = Calendar.getInstance(TimeZone.getTimeZone("GMT+0"));
        ca.set(year, month, day, hour, minute, second);
        long nmTimeMilli = ca.getTimeInMillis();
        log.info("MARINE ---- timeelapsed->" + nmTimeMilli/1000 + "(s)");
        return nmTimeMilli/1000;
	}
	
	
	/**
     * transfer hex NE file time to NM file time
     * 
     * @param neTime: hex seconds of ne file time
     * @return yyyyMMddHHmmss
     */
    public static String convertNEFileTimeToNMFileTime(String neTime) {
        
        log.info("MARINE ---- convert nefile time to nm file time. neTime->" + neTime);
        
        long neTimeSecond = Long.parseLong(neTime, 16);
       
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+0"));
        cal.setTimeInMillis(neTimeSecond * 1000);
        
        StringBuffer timeStr = new StringBuffer();
        
        // This is the inverse of the year shift in getTimeElapsed(String): 20 years are added back
        // to the decoded calendar year.
        int year = cal.get(Calendar.YEAR) + 20;
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DATE);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);
        
        timeStr.append(year);
        // Each field is zero-padded to two digits, so the result is always 14 characters for
        // four-digit years.
        timeStr.append(month >= 10 ? String.valueOf(month) : "0" + month);
        timeStr.append(day >= 10 ? String.valueOf(day) : "0" + day);
        timeStr.append(hour >= 10 ? String.valueOf(hour) : "0" + hour);
        timeStr.append(minute >= 10 ? String.valueOf(minute) : "0" + minute);
        timeStr.append(second >= 10 ? String.valueOf(second) : "0" + second);
        
        String nmFileTime = timeStr.toString();
        
        log.info("MARINE ---- nmFileTime->" + nmFileTime);
        
        return nmFileTime;
    }
    
    /**
     * transfer NM file time str to NE
     *  
     * @param nmFileTime
     * @param neID
     * @return hex seconds string
     */
	public static String convertNMFileTimeToNEFileTime(String nmFileTime, int neID){
	    return getTimeElapsed(nmFileTime, neID);
	}
	
	/**
     * from time string to hex string of seconds, shifted back by twenty years for NEs based on 1990
     * 
     * @param nmFileTime: time string of file named
     * @param neID 
     */
    private static String getTimeElapsed(String nmFileTime, int neID) {
        log.info("MARINE ---- get time elapsed. nmFileTime->" +nmFileTime );
        int year = Integer.parseInt(nmFileTime.substring(0, 4));
        int month = Integer.parseInt(nmFileTime.substring(4, 6)) - 1;
        int day = Integer.parseInt(nmFileTime.substring(6, 8));
        int hour = Integer.parseInt(nmFileTime.substring(8, 10));
        int minute = Integer.parseInt(nmFileTime.substring(10, 12));
        int second = Integer.parseInt(nmFileTime.substring(12, 14));
        
        Calendar ca = Calendar.getInstance(TimeZone.getTimeZone("GMT+0"));
        ca.set(year, month, day, hour, minute, second);
        // The offset here is a fixed number of seconds, not a year shift. This differs from
        // getTimeElapsed(String), which moves the calendar year back by 20 instead.
        long elapsedSecond = ca.getTimeInMillis()/1000;
        if (TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neID).nebaseyear == BASE_YEAR1) {
            elapsedSecond -= TWENTY_YEARS;
        }
        String nmTimeMilli = Long.toHexString(elapsedSecond);
        log.info("MARINE ---- timeelapsed UTC time->" + nmTimeMilli);
        
        return nmTimeMilli;
    }
	 /**
     * convert applet file time to NMUTCFileTime
     * 
     * @param mAppletFileTime yyyyMMddHHmmss[DST]
     * @param neID 
     * @return yyyyMMddHHmmss
     */
    public static String convertAppletFileTimeToNMUTCFileTime(
        String mAppletFileTime, int neID) {
        
        log.info("MARINE Convert AppletFileTimeTo NMFileTime. appletFileTime->" + mAppletFileTime);

        String appletFileTime = mAppletFileTime;
        int year = 0;
        int month = 0;
        int day = 0;
        int hour = 0;
        int minute = 0;
        int second = 0;
        Calendar calendar = null;
        boolean isDST = false;
        
        // A trailing "DST" tag is stripped before the 14 digits are parsed, and it is remembered
        // so the DST offset can be removed as well.
        if(-1 != appletFileTime.indexOf("DST")){
            appletFileTime = appletFileTime.substring(0,appletFileTime.indexOf("DST"));
            isDST = true;
        } 
        
        year = Integer.parseInt(appletFileTime.substring(0, 4));
        month = Integer.parseInt(appletFileTime.substring(4, 6)) - 1;
        day = Integer.parseInt(appletFileTime.substring(6, 8));
        hour = Integer.parseInt(appletFileTime.substring(8, 10));
        minute = Integer.parseInt(appletFileTime.substring(10, 12));
        second = Integer.parseInt(appletFileTime.substring(12, 14));
        
        // The fields are set in a UTC calendar, so no JVM default zone or DST rule shifts them.
        // Only the server offsets applied below change the time.
        calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+0"));    //以UTC为时区
        
        calendar.set(year, month, day, hour, minute, second);
        TETimeParams serverTimeParams = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neID).getServerTimeParams();
        
        int tzOffset = serverTimeParams.getTZOffset();
        int dstOffset = serverTimeParams.getDSTOffset();
        
        // The offsets are in minutes. Example: with tzOffset 480, "20240101080000" becomes
        // "20240101000000". With DST, dstOffset is also subtracted.
        calendar.add(Calendar.MINUTE, -tzOffset);
        if (isDST) {
            calendar.add(Calendar.MINUTE, -dstOffset);
        }
        
        StringBuffer timeStr = new StringBuffer();
        
        int yearnew = calendar.get(Calendar.YEAR);
        int monthnew = calendar.get(Calendar.MONTH) + 1;
        int daynew = calendar.get(Calendar.DATE);
        int hournew = calendar.get(Calendar.HOUR_OF_DAY);
        int minutenew = calendar.get(Calendar.MINUTE);
        int secondnew = calendar.get(Calendar.SECOND);
        
        timeStr.append(yearnew);
        timeStr.append(monthnew >= 10 ? String.valueOf(monthnew) : "0" + monthnew);
        timeStr.append(daynew >= 10 ? String.valueOf(daynew) : "0" + daynew);
        timeStr.append(hournew >= 10 ? String.valueOf(hournew) : "0" + hournew);
        timeStr.append(minutenew >= 10 ? String.valueOf(minutenew) : "0" + minutenew);
        timeStr.append(secondnew >= 10 ? String.valueOf(secondnew) : "0" + secondnew);
        
        String nmUTCFileTime = timeStr.toString();
        
        log.info("nmUTCFileTime: " + nmUTCFileTime);
        return nmUTCFileTime;
    }
    
    /**
     * convert NMUTCFileTime to applet file time
     * 
     * @param nmUTCFileTime
     * @param neID 
     * @return yyyyMMddHHmmss[DST]
     */
    public static String convertNMUTCFileTimeToAppletFileTime(
        String nmUTCFileTime, int neID) {
        
        log.info("MARINE Convert NMUTCFileTime To AppletFileTime. nmUTCFileTime: " + nmUTCFileTime);
        
        int year = Integer.parseInt(nmUTCFileTime.substring(0, 4));
        int month = Integer.parseInt(nmUTCFileTime.substring(4, 6)) - 1;
        int day = Integer.parseInt(nmUTCFileTime.substring(6, 8));
        int hour = Integer.parseInt(nmUTCFileTime.substring(8, 10));
        int minute = Integer.parseInt(nmUTCFileTime.substring(10, 12));
        int second = Integer.parseInt(nmUTCFileTime.substring(12, 14));
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+0"));
        cal.set(year, month, day, hour, minute, second);
        // The fields are read from cal after this call, so the output shows whatever the call left
        // in cal. "DST" is appended when the call returns true.
        boolean isDST =  TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neID).changeCalendarToServerTime(cal);
        
        StringBuffer timeStr = new StringBuffer();
        int yearnew = cal.get(Calendar.YEAR);
        int monthnew = cal.get(Calendar.MONTH) + 1;
        int daynew = cal.get(Calendar.DATE);
        int hournew = cal.get(Calendar.HOUR_OF_DAY);
        int minutenew = cal.get(Calendar.MINUTE);
        int secondnew = cal.get(Calendar.SECOND);
        
        timeStr.append(yearnew);
        timeStr.append(monthnew >= 10 ? String.valueOf(monthnew) : "0" + monthnew);
        timeStr.append(daynew >= 10 ? String.valueOf(daynew) : "0" + daynew);
        timeStr.append(hournew >= 10 ? String.valueOf(hournew) : "0" + hournew);
        timeStr.append(minutenew >= 10 ? String.valueOf(minutenew) : "0" + minutenew);
        timeStr.append(secondnew >= 10 ? String.valueOf(secondnew) : "0" + secondnew);
        // The DST tag is what convertAppletFileTimeToNMUTCFileTime detects and strips, so the two
        // methods form a round trip.
        if (isDST) {
            timeStr.append("DST");
        }
        String appletFileTime = timeStr.toString();
        
        log.info("appletFileTime: " + appletFileTime);
        return appletFileTime;
    }
    
    /**
     * convert a calendar to server time str   
     *  
     * @param cal
     * @param neID
     * @return yyyy-MM-dd HH:mm:ss [DST]
     */
    public static String convertCalendarToServerTime(Calendar cal, int neID) {

        log.info("MARINE Convert cal To ServerTime. serverTime.");

        // The caller's Calendar is passed in directly, and its fields are read back after the
        // call.
        boolean isDST = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neID).changeCalendarToServerTime(cal);

        StringBuffer timeStr = new StringBuffer();
        int yearnew = cal.get(Calendar.YEAR);
        int monthnew = cal.get(Calendar.MONTH) + 1;
        int daynew = cal.get(Calendar.DATE);
        int hournew = cal.get(Calendar.HOUR_OF_DAY);
        int minutenew = cal.get(Calendar.MINUTE);
        int secondnew = cal.get(Calendar.SECOND);
        timeStr.append(yearnew);
        timeStr.append('-');
        timeStr.append(monthnew >= 10 ? String.valueOf(monthnew) : "0" + monthnew);
        timeStr.append('-');
        timeStr.append(daynew >= 10 ? String.valueOf(daynew) : "0" + daynew);
        timeStr.append(' ');
        timeStr.append(hournew >= 10 ? String.valueOf(hournew) : "0" + hournew);
        timeStr.append(':');
        timeStr.append(minutenew >= 10 ? String.valueOf(minutenew) : "0" + minutenew);
        timeStr.append(':');
        timeStr.append(secondnew >= 10 ? String.valueOf(secondnew) : "0" + secondnew);
        if (isDST) {
            timeStr.append(" DST");
        }
        String serverTimeStr = timeStr.toString();
        log.info("serverTimeStr: " + serverTimeStr);

        return serverTimeStr;
    }
    
    /**
     * convert applet file name to NMUTCFileName
     * 
     * @param appletFileName
     * @param neID
     */
    public static String convertAppletFileNameToNMUTCFileName(
        String appletFileName, int neID) {
        
        log.info("Marine Convert AppletFileName To NMUTCFileName. appletFileName: " + appletFileName);
        log.info("neID: " + neID);
        
        String  fileNameTmp = appletFileName.substring(0,appletFileName.lastIndexOf("."));//去掉后缀
        String[] propArray = fileNameTmp.split("_");
        // Only field 5 (the time) is converted. The other fields are rejoined with '_' in the same
        // order, and the suffix keeps its leading dot.
        String   appletTime = propArray[5];
        String   nmTime = convertAppletFileTimeToNMUTCFileTime(appletTime,neID);
        propArray[5] = nmTime;
        StringBuffer nmUTCFileName = new StringBuffer();
        for (int i = 0; i < propArray.length - 1; i++) {
            nmUTCFileName.append(propArray[i]).append('_');
        }
        nmUTCFileName.append(propArray[propArray.length - 1]);
        
        String fileSuffix = appletFileName.substring(appletFileName.lastIndexOf("."));
        
        nmUTCFileName.append(fileSuffix);
        String nmUTCFileNameStr = nmUTCFileName.toString();
        
        log.info("nmUTCFileNameStr: " + nmUTCFileNameStr);
        
        return nmUTCFileNameStr;
    }
    
    /**
     * Convert nmUTCFileName To applet FileName
     * 
     * @param nmUTCFileName
     * @param neID
     */
    public static String convertNMUTCFileNameToAppletFileName(
        String nmUTCFileName, int neID) {
        
        log.info("Marine Convert NMUTCFileName To AppletFileName. nmUTCFileName: " + nmUTCFileName);
        log.info("neID: " + neID);
        
        String  fileNameTmp = nmUTCFileName.substring(0,nmUTCFileName.lastIndexOf("."));//去掉后缀
        String[] propArray = fileNameTmp.split("_");
        // This is the inverse of convertAppletFileNameToNMUTCFileName: field 5 is converted and
        // the rest is rebuilt unchanged.
        String   nmUTCTime = propArray[5];
        String   appletTime = convertNMUTCFileTimeToAppletFileTime(nmUTCTime,neID);
        propArray[5] = appletTime;
        
        StringBuffer appletFileName = new StringBuffer();
        for (int i = 0; i < propArray.length - 1; i++) {
            appletFileName.append(propArray[i]).append('_');
        }
        appletFileName.append(propArray[propArray.length - 1]);
        
        String fileSuffix = nmUTCFileName.substring(nmUTCFileName.lastIndexOf("."));
        
        appletFileName.append(fileSuffix);
        String appletFileNameStr = appletFileName.toString();
        
        log.info("appletFileNameStr: " + appletFileNameStr);
        
        return appletFileNameStr;
    }
    
    /**
     * convert hex NE file time to NM file time, adding twenty years for NEs based on 1990
     * 
     * @param neTime: hex seconds of ne file time
     * @param neID
     * @return yyyyMMddHHmmss
     */

    public static String convertNEFileTimeToNMFileTime(String neTime, int neID) {        
        log.info("MARINE ---- convert nefile time to nm file time. neTime->" + neTime);
        
        long neTimeSecond = Long.parseLong(neTime, 16);
        int nebaseyear = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neID).nebaseyear;
        // The offset is added only for NEs whose base year is BASE_YEAR1. For other NEs the hex
        // seconds are read as plain epoch seconds.
        if(nebaseyear == BASE_YEAR1){
            neTimeSecond += TWENTY_YEARS;
        }
        
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+0"));
        cal.setTimeInMillis(neTimeSecond * 1000);
        
        StringBuffer timeStr = new StringBuffer();
        int yearnew = cal.get(Calendar.YEAR);
        int monthnew = cal.get(Calendar.MONTH) + 1;
        int daynew = cal.get(Calendar.DATE);
        int hournew = cal.get(Calendar.HOUR_OF_DAY);
        int minutenew = cal.get(Calendar.MINUTE);
        int secondnew = cal.get(Calendar.SECOND);
        
        timeStr.append(yearnew);
        timeStr.append(monthnew >= 10 ? String.valueOf(monthnew) : "0" + monthnew);
        timeStr.append(daynew >= 10 ? String.valueOf(daynew) : "0" + daynew);
        timeStr.append(hournew >= 10 ? String.valueOf(hournew) : "0" + hournew);
        timeStr.append(minutenew >= 10 ? String.valueOf(minutenew) : "0" + minutenew);
        timeStr.append(secondnew >= 10 ? String.valueOf(secondnew) : "0" + secondnew);
        
        String nmFileTime = timeStr.toString();
        
        log.info("MARINE ---- nmFileTime->" + nmFileTime);
        
        return nmFileTime;
    }
    
    /**
     * transfer ne file name to nm
     * 
     * @param neid
     * @param indexID
     * @param testMode
     * @param testType
     * @param lmiNEID
     * @param lmiSlotID
     * @param lmiPortID
     * @param nmFileTime
     * @param isBaseLine
     * @param fileSuffixType
     */
    public static String convertNEFileNameToNMFileName(int neid, int indexID, int testMode, int testType, 
                                                       int lmiNEID, int lmiSlotID, int lmiPortID, String nmFileTime, boolean isBaseLine,String fileSuffixType) {
        StringBuffer buf = new StringBuffer();
        /**
         * format: indexID + "_" + testMode + "_" + lmineid + "_" + lmislotid + "_" + lmiptrid + "_" + neFileTime + "."
         */
        buf.append(indexID);
        buf.append('_');
        buf.append(testMode).append('_');
        buf.append(lmiNEID).append('_');
        buf.append(lmiSlotID).append('_');
        
        buf.append(lmiPortID).append('_');
        buf.append(nmFileTime);

        // The baseline tag is appended as '_' + "baseline", which matches BASELINE_FILE_STR.
        if (isBaseLine) {
            buf.append('_').append("baseline");
        } 
        
        buf.append('.').append(fileSuffixType);
        
        return buf.toString(); 
    }
    
    /**
     * transfer nm file time from long time
     * 
     * @param time
     *      	seconds
     * @param neid
     * 		 	ne id; for R3C10 NEs the year is shifted forward by 20
     * @return yyyyMMddHHmmss
     */
    public static String getTimeString(long time,int neid){
        
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+0"));
        cal.setTimeInMillis(time * 1000);
    
        int year = cal.get(Calendar.YEAR);
        // For R3C10 NEs the year is moved forward by 20 and the calendar is set again, so the day
        // and time fields are kept and only the year changes.
        if(TESLMTestUtil.isR3C10(neid)){
            year = cal.get(Calendar.YEAR) + 20;
        }
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DATE);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);
        
        // Calendar months are zero based, so the 1-based month read above is turned back by
        // subtracting 1.
        cal.set(year,month - 1,day,hour,minute,second);
        
        StringBuffer timeStr = new StringBuffer();
        
        int yearnew = cal.get(Calendar.YEAR);
        int monthnew = cal.get(Calendar.MONTH) + 1;
        int daynew = cal.get(Calendar.DATE);
        int hournew = cal.get(Calendar.HOUR_OF_DAY);
        int minutenew = cal.get(Calendar.MINUTE);
        int secondnew = cal.get(Calendar.SECOND);
        
        timeStr.append(yearnew);
        timeStr.append(monthnew >= 10 ? String.valueOf(monthnew) : "0" + monthnew);
        timeStr.append(daynew >= 10 ? String.valueOf(daynew) : "0" + daynew);
        timeStr.append(hournew >= 10 ? String.valueOf(hournew) : "0" + hournew);
        timeStr.append(minutenew >= 10 ? String.valueOf(minutenew) : "0" + minutenew);
        timeStr.append(secondnew >= 10 ? String.valueOf(secondnew) : "0" + secondnew);
        
        String nmFileTime = timeStr.toString();
        
        return nmFileTime;
    }
    
    /**
     * gain file type
     * 
     * @param newBLName file name
     * @return file type, null if the name has no dot
     */
    public static String getFileSuffixTypeStr(String newBLName){
        // Unlike the other name helpers, this one splits at the first dot. So "a.b.sor" gives
        // "b.sor", not "sor".
        int dotIndex = newBLName.indexOf(".");
        if (-1 == dotIndex) {
            return null;
        }
        return newBLName.substring(dotIndex + 1);
    }
    
    /**
     * Add Upload Result of int class to NE and indexID 
     */
	public static void recordUploadResult(int neID, int indexID, int testMode, List errList) {
		fileMgr.recordUploadResult(getRealNEID(neID), indexID, testMode, errList);		
	}
	
    /**
     * Get Upload Result from NE and indexID
     */
	public static Object getUploadResult(int neID, int indexID, int testMode) {
		return fileMgr.getUploadResult(getRealNEID(neID), indexID, testMode);
	}
	/**
	 * set HFCP status to stop
	 * @param neID
	 */
    private static void hfcpStatusSender(int neID) {
	    try { 
	        TENEExplorerBean neExplorerBean = new TESLMSetHFCPStatusBean();
	        int sfId = 2556126;
	        // The status is sent through the subfunction that sfId selects. Any failure is only
	        // logged.
	        SubFunc subfunc = TECreateObjectFactory.getSubFunc(neID, sfId);
	        Datainterface inputData = new Datainterface();
	        inputData.setBussinessParams(new BussinessParams());
	        RowParams rowParams = new RowParams();
	        rowParams.addParam("hfcpStatus", String.valueOf(HFCP_STATUS_STOP));
	        inputData.getBussinessParams().addRowParams(rowParams);
	        neExplorerBean.performBussinessProcess(neID, subfunc, inputData, null, null, null);
	    } catch (Exception ex) {
            TELogFactory.getNormalLogger().error("TESLMOTDRDataMgr.hfcpStatusSender() fail!", ex);
        }
	}
	
	/**
	 *Clear data
	 */
	public static void clear() {
		
		// fileMgr is null if initialization never ran. lineMgr is not cleared here.
		if (null != fileMgr) {
			fileMgr.clear();
		}
		TEMarineTestStopNoticeMgr.getInstance().clear();
	}
}
