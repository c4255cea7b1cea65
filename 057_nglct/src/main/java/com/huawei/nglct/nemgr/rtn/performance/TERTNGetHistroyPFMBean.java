/*
 * Runs a history performance query for one network element and turns the replies into output rows.
 * performBussinessProcess reads the time window, period and slot or port values from the first
 * input row. constructHistroyOperation builds power and IF/ODU query operations in short or long
 * packet form, and the same instance's long_flag later picks the matching parser. After sending,
 * each reply value goes through setValue2Map into map, keyed by collect time, on the source or
 * sink half of a row. A summary row with overall max/min receive power is added first, then the
 * sorted per-time rows, and errors gathered in errorsSet are attached to that first row.
 */
package com.huawei.nglct.nemgr.rtn.performance;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEPfmUtility;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global.TEIFODUBoard;
import com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global.TEIFODUCommonBean;
import com.huawei.nglct.nemgr.rtn.oppositeneauosearch.TERtnNeAutoLogin;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * RTN历史性能查询BEAN
 */
public class TERTNGetHistroyPFMBean extends TENEExplorerBean {
    /** 该标记用于选择对应的解析方法, true表示长性能, false表示短性能 */
    private boolean long_flag = true;

    /**
     * Fault codes returned by getPFMErrorList; a reply failing with one of these is skipped
     * without adding anything to errorsSet.
     */
    private final static int NSERR_PFM_NULL_OBJECT = 0x9610;
    private static final int TEERR_PER_NULL_OBJECT = 0x961D;
    private static final int NO_EVENT_OBJECT = 0x9602;
    
    /**
     * Errors gathered during one request; filterErrorCode copies them into the RowErrors of output
     * row 0 and sets a general error message.
     */
    private Set<TERTNRowError> errorsSet = new HashSet<TERTNRowError>();

	/**
	 * Converter for the element's time zone, set in performBussinessProcess before
	 * constructHistroyOperation uses it to turn the window into UTC strings.
	 */
	private TimeZoneDateBean timeProccessor = null;
    
    /**
     * Inclusive bounds of the requested window; setValue2Map drops any sample whose shifted start
     * time falls before pageBeginTime or after pageEndTime.
     */
    private Calendar pageBeginTime = null;
    private Calendar pageEndTime = null;
    /**
     * Parsed from the "period" parameter; 1 selects 15-minute handling and any other value is
     * treated as 24-hour data.
     */
    private int period_type = 0;
    /**
     * True when the system status equals the single status; it picks the time parse format and
     * decides whether an SBI connection is requested.
     */
    private boolean isSingle = true;
    /**
     * False means near side (values go to the source half, bFlag true); true means far side (sink
     * half).
     */
    private boolean isFarFlag = false;
    /**
     * Cached by handleHisPFMOpreationData before any reply is parsed, so setValue2Map can format
     * times with the current localization.
     */
    private String dateSeparatorSymbol = "";
    private int dateFormat;
    /**
     * One row per collect time; keys are the full localized time for 15-minute data and
     * "yyyy-MM-dd" for daily data, so samples with the same key merge.
     */
    private Map<String, TERTNHistoryRowStruc> map = new HashMap<String, TERTNHistoryRowStruc>();

    @Override
    public Datainterface performBussinessProcess(int neid,
                                                 SubFunc subFunc,
                                                 Datainterface inputData,
                                                 Datainterface memeryData,
                                                 String user,
                                                 String ipAddress) {
        // Any exception, including a missing parameter or an unparsable number, is logged and the
        // method returns null instead of output.
        try {
            /* 初始化信息 */
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            
            // Only the exact string "true" marks a far-side query; any other value is treated as
            // near side.
            isFarFlag = "true".equals(inputData.getBussinessParams().getRowParams(0).getParam("isFar").getValue());
            
            /* 判断网元登陆状态 */
            TENE currentNE = TENEListMgr.getInstance().getNE(neid);
            // Unknown element: a summary row with "/" powers plus an error is returned without
            // querying.
            if (null == currentNE) {
                this.handleNotLoginRSLData(neid);
                this.errorsSet.add(TERTNPFMUtility.getErrorMessage(neid, String.valueOf(1090596385)));
                this.filterErrorCode(this.errorsSet);
                return this.outputData;
            }

			isSingle = (TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance().getSysStauts());
        	timeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
		
            /* 创建需要返回的参数 */
            this.outputData = new Datainterface();
            this.outputData.setBussinessParams(new BussinessParams());

            /* 创建操作集合 */
            ArrayList<Operation> operList = new ArrayList<Operation>();

            /* 获得参数 */
            RowParams inputRowParam = this.inputData.getBussinessParams().getRowParams(0);
            
			// Window bounds are parsed in the format chosen by isSingle; constructHistroyOperation
			// parses the same strings again for the UTC query.
			pageBeginTime = getTimeIsSingle(inputRowParam.getParam("beginTime").getValue(), timeProccessor);
			pageEndTime = getTimeIsSingle(inputRowParam.getParam("endTime").getValue(), timeProccessor);
			period_type = Integer.parseInt(inputRowParam.getParam("period").getValue());
            
            // In non-single mode, a connection is requested when the log status is not 1.
            if (!isSingle && 1 != currentNE.getLogStatus()) {
				TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(neid);
			}
            
            // Not logged in: the summary row holds "/" powers and an error is attached;
            // processMapData still emits whatever rows map already holds.
            if(!TERtnNeAutoLogin.isNeLogin(currentNE)) {
            	this.errorsSet.add(TERTNPFMUtility.getErrorMessage(neid, String.valueOf(37926)));
            	this.handleNotLoginRSLData(neid);
            	this.filterErrorCode(this.errorsSet);
            	this.processMapData(inputRowParam);
                return this.outputData;
            }

            // Fills operList and sets long_flag, which handleHisPFMOpreationData reads to choose
            // the parser.
            this.constructHistroyOperation(inputRowParam, operList);

            /* 发送操作 */
            int result = super.sendMessage(neid, operList);
            // Result 0 means the send succeeded; replies must be parsed into map before
            // getMaxMinRxPower reads it.
            if (result == 0) {
                handleHisPFMOpreationData(neid, !isFarFlag, operList);
                this.getMaxMinRxPower(neid, !isFarFlag);
            } else {
                handleNotLoginRSLData(neid);
                this.errorsSet.add(TERTNPFMUtility.getErrorMessage(neid, String.valueOf(result)));
            }
            
            // Row 0 here is always the summary row added just above, which is where
            // filterErrorCode attaches errors.
            this.filterErrorCode(this.errorsSet);
            this.processMapData(inputRowParam);
            return this.outputData;
        } catch (Exception e) {
        	TELogFactory.getNormalLogger().error("TERTNGetHistroyPFMBean performBussinessProcess fail!", e);
            return null;
        }
    }

    /**
     * Scans every map row, takes the source half when bFlag is true and the sink half otherwise,
     * counts "/" as missing and parses the rest as floats. Example: "-40.5", "/", "-38.0" gives
     * maxRxPower -38.0; if every value is "/" or map is empty (0 equals size 0), "/" is written.
     */
    private void getMaxMinRxPower(int neid, boolean bFlag) {
        String neName = TERTNPFMUtility.getDisplayNeName(neid);
        RowParams rowParams = new RowParams();
        rowParams.addParam("neName", neName);
        
        List<TERTNHistoryRowStruc> rowList = new ArrayList<TERTNHistoryRowStruc>();
        rowList.addAll(map.values());
        
        TERTNHistoryRowStruc row = null;
        List<Float> maxRxList = new ArrayList<Float>();
        List<Float> minRxList = new ArrayList<Float>();
        String maxRxPower = "";
        String minRxPower = "";
        
        int maxRxNum = 0;
        int minRxNum = 0;
        for(Iterator<TERTNHistoryRowStruc> it = rowList.iterator(); it.hasNext();) {
            row = it.next();
            if (bFlag) {
                maxRxPower = row.getSrcRow().getMaxRxPower();
                minRxPower = row.getSrcRow().getMinRxPower();
            } else {
                maxRxPower = row.getSnkRow().getMaxRxPower();
                minRxPower = row.getSnkRow().getMinRxPower();
            }
            // Any value other than "/" must parse as a float, otherwise the exception ends the
            // whole request with null.
            if (maxRxPower.equals("/")) {
                maxRxNum++;
            } else {
                maxRxList.add(Float.parseFloat(maxRxPower));
            }
            
            if (minRxPower.equals("/")) {
                minRxNum++;
            } else {
                minRxList.add(Float.parseFloat(minRxPower));
            }
        }
        
        if (maxRxNum == rowList.size()) {
            rowParams.addParam("maxRxPower", "/");
        } else {
            rowParams.addParam("maxRxPower", String.valueOf(Collections.max(maxRxList)));
        }
        
        if (minRxNum == rowList.size()) {
            rowParams.addParam("minRxPower", "/");
        } else {
            rowParams.addParam("minRxPower", String.valueOf(Collections.min(minRxList)));
        }
        this.outputData.getBussinessParams().addRowParams(rowParams);
    }

    /**
     * Emits one output row per map entry in the natural order of TERTNHistoryRowStruc, reading the
     * same half as getMaxMinRxPower.
     */
    private void processMapData(RowParams nearRowParams) {
        List<TERTNHistoryRowStruc> rowList = new ArrayList<TERTNHistoryRowStruc>();
        rowList.addAll(map.values());
        Collections.sort(rowList);
        
        TERTNHistoryRowStruc row = null;
        RowParams rowParams = null;
        TERTNHistoryRow historyRow = null;

        // With fewer than 4 rows every time is labelled; otherwise only rows whose bFlag is set
        // keep a label. Example: eight 15-minute rows from 10:00 to 11:45 are labelled only at
        // 10:00 and 11:00.
        final boolean isShowAll = (rowList.size() < 4);
        for(Iterator<TERTNHistoryRowStruc> it = rowList.iterator(); it.hasNext();) {
            row = it.next();
            rowParams = new RowParams();
            // Near side reads the source half, matching setValue2Map, which receives bFlag =
            // !isFarFlag.
            if (!isFarFlag) {
                historyRow = row.getSrcRow();
                rowParams.addParam("isFar", "false");
            } else {
                historyRow = row.getSnkRow();
                rowParams.addParam("isFar", "true");
            }
            rowParams.addParam("startTime", row.getStartTime());
            if (!isShowAll && !row.isbFlag()) {
                rowParams.addParam("showTime", "");
            } else {
                rowParams.addParam("showTime", row.showTime);
            }
            rowParams.addParam("MaxRxPower", historyRow.getMaxRxPower());
            rowParams.addParam("MinRxPower", historyRow.getMinRxPower());
            rowParams.addParam("RxPower", historyRow.getRxPower());
            rowParams.addParam("AvgRxPower", historyRow.getAvgRxPower());
            rowParams.addParam("MaxTxPower", historyRow.getMaxTxPower());
            rowParams.addParam("MinTxPower", historyRow.getMinTxPower());
            rowParams.addParam("ES", historyRow.getEs());
            rowParams.addParam("SES", historyRow.getSes());
            rowParams.addParam("CSES", historyRow.getCses());
            rowParams.addParam("UAS", historyRow.getUas());
            rowParams.addParam("BBE", historyRow.getBbe());
            rowParams.addParam("FEC", historyRow.getFec());
            this.outputData.getBussinessParams().addRowParams(rowParams);
        }
    }

    /**
     * 处理网元已断开RSL无法获取RSL的情况.
     */
    private void handleNotLoginRSLData(int neid) {
        // Summary row used when no data can be read: element name plus "/" for both receive
        // powers; neid 0 gives the name "null".
        RowParams rowParams = new RowParams();
        String neName = "null";
        if (neid == 0) {
            rowParams.addParam("neName", neName);
        } else {
            neName = TERTNPFMUtility.getDisplayNeName(neid);
        }
        rowParams.addParam("neName", neName);
        rowParams.addParam("maxRxPower", "/");
        rowParams.addParam("minRxPower", "/");
        this.outputData.getBussinessParams().addRowParams(rowParams);
    }

    /**
     * 处理每个操作所返回的数据.
     */
    private void handleHisPFMOpreationData(int neid, boolean bFlag, List<Operation> operList) {
        // Walks each sent operation, reads its peid from the operation input, and hands every
        // output to the long or short parser chosen when the operations were built.
        Operation oper = null;
        Output[] outputArr = null;
        // Cached here so setValue2Map formats every sample with the same separator and date
        // format.
        dateSeparatorSymbol = TETimeTocalizationSwitchBean.getDateSeparatorSymbol();
        dateFormat = TETimeTocalizationSwitchBean.getDateValue();
        for (int i = 0, size = operList.size(); i < size; i++) {
            oper = operList.get(i);
            /* 获得peid */
            int peid = Integer.parseInt(oper.getInput().getPartValue("peid"));
            outputArr = oper.getOutput();

            /* 处理性能值 */
            for (int j = 0, len = outputArr.length; j < len; j++) {
                if (this.long_flag) {
                    processHisLongPFMData(neid, peid, bFlag, outputArr[j]);
                } else {
                    processHisShortPFMData(neid, peid, bFlag, outputArr[j]);
                }
            }
        }
    }

    /**
     * 处理短响应包.
     */
    private void processHisShortPFMData(int neid, int peid, boolean bFlag, Output output) {
    	TimeZoneDateBean timeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
        // The first fault's code decides success: "0" means the parts carry data; any other code
        // not in getPFMErrorList is reported.
        String errorCode = output.getFault(0).getCode();
        if (errorCode != null && Integer.parseInt(errorCode) == 0) {
            /* 定义参数 */
            Part[] partArr = output.getPart();
            Calendar startTime = null;
            String peValue = "";
            
            for (int i = 0, len = partArr.length; i < len; i++) {
                if (TERTNPFMUtility.validatePart(partArr[i], "startTime")) {
                    startTime = TEDateUtils.byteStrToCalendar(partArr[i].getValue());
                    // The start time is moved forward by one period length, so a sample starting
                    // 10:00 with period 1 is stored as 10:15, and a daily one moves a day ahead.
                    if (this.period_type == Integer.parseInt("1")) {
                        startTime.add(Calendar.MINUTE, 15);
                    } else {
                        startTime.add(Calendar.HOUR, 24);
                    }
                    timeProccessor.changeCalendarToTime(startTime);
                } else if (TEPfmUtility.validatePart(partArr[i], "record")) {
                    // The record value is extracted by getValueFromRecord and converted according
                    // to peid.
                    String strValue = partArr[i].getValue();
                    peValue = TERTNPFMUtility.qx5Value2PfmValue(neid, TERTNPFMUtility.getValueFromRecord(strValue), peid);
                }
            }
            
            // Only the last startTime and record seen in this output are stored; with no startTime
            // part setValue2Map drops the sample.
            this.setValue2Map(bFlag, peid, startTime, peValue);
        } else {
            if (!this.getPFMErrorList().contains(Integer.valueOf(errorCode))) {
                this.errorsSet.add(TERTNPFMUtility.getErrorMessage(neid, errorCode));
            }
        }
    }

    /**
     * 处理长响应包.
     */
    private void processHisLongPFMData(int neid, int peid, boolean bFlag, Output output) {
    	TimeZoneDateBean timeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
        
    	// Long replies carry a length part and an object part; the object string is cut using that
    	// length.
    	Part[] partArr = output.getPart();
        int paralen = 0;
        Calendar startTime = null;
        String peValue = "";   
        String errorCode = output.getFault(0).getCode();
        if (errorCode != null && Integer.parseInt(errorCode) == 0) {
            for (int i = 0, len = partArr.length; i < len; i++) {
                if (TERTNPFMUtility.validatePart(partArr[i], "startTime")) {
                    startTime = TEDateUtils.byteStrToCalendar(partArr[i].getValue());
                    if (this.period_type == Integer.parseInt("1")) {
                        startTime.add(Calendar.MINUTE, 15);
                    } else {
                        startTime.add(Calendar.HOUR, 24);
                    }
                    timeProccessor.changeCalendarToTime(startTime);
                } else if (TEPfmUtility.validatePart(partArr[i], "paralen")) {
                    // paralen must arrive before objpara; if it does not, it stays 0 and only 2
                    // characters are skipped.
                    paralen = Integer.parseInt(partArr[i].getValue());
                } else if (TEPfmUtility.validatePart(partArr[i], "objpara")) {
                    // Skips paralen*2+2 characters, then takes the 16 characters at offsets 4 to
                    // 19 as the value. Example: paralen 3 skips 8 characters.
                    String strValue = partArr[i].getValue().substring(paralen * 2 + 2);
                    String strTmp = strValue.substring(4, 20);
                    peValue = TERTNPFMUtility.qx5Value2PfmValue(neid, strTmp, peid);
                }
            }
            
            this.setValue2Map(bFlag, peid, startTime, peValue);
        } else {
            if (!this.getPFMErrorList().contains(Integer.valueOf(errorCode))) {
                this.errorsSet.add(TERTNPFMUtility.getErrorMessage(neid, errorCode));
            }
        }
	}

	private void setValue2Map(boolean bFlag, int peid, Calendar startTime,
			String peValue) {
		// A reply without a startTime part produces no row.
		if (null == startTime) {
            TELogFactory.getNormalLogger().error("startTime is null");
            return;
        }
		// Samples outside the inclusive window are discarded, so they affect neither the rows nor
		// the max/min summary.
		if (startTime.compareTo(pageBeginTime) < 0 || startTime.compareTo(pageEndTime) > 0) {
			return;
		}
		TimeZoneDateBean timeProccessor = this.timeProccessor;//为了适配本地时间
		String formatTime = TEDateUtils.calendarToStr(startTime, TimeZoneDateBean.getTimeConvertFormat(dateSeparatorSymbol, dateFormat));
		String showTime = "";
		String collectTime = "";
		//显示采集时间：开始时间，显示时间：日
		if (period_type == Integer.parseInt("1")) {
			showTime = TEDateUtils.calendarToStr(startTime, "HH:mm");
			collectTime = formatTime;
		} else {
			showTime = TEDateUtils.calendarToStr(startTime, "MM-dd");
			collectTime = TEDateUtils.calendarToStr(startTime, "yyyy-MM-dd");
		}
        // The first sample for a key creates the row; later samples with other peids fill further
        // fields of the same row.
        TERTNHistoryRowStruc rowStruc = this.map.get(collectTime);
        //存到map中
        if(rowStruc == null) {
            rowStruc = new TERTNHistoryRowStruc();
            // bFlag is fixed when the row is created: for 15-minute data it is true only on the
            // hour, as in 10:00 but not 10:15.
            if (period_type == Integer.parseInt("1")) {//15分钟时间显示方式：整点显示，其他间隔显示空
				rowStruc.setbFlag(0 == startTime.get(Calendar.MINUTE));
			} else {
				rowStruc.setbFlag(true);
			}
			rowStruc.setShowTime(showTime);
            rowStruc.setStartTime(collectTime);
            map.put(collectTime, rowStruc);
        }
        TERTNHistoryRow row = null;
        if(bFlag) {
            row = rowStruc.getSrcRow();
        } else {
            row = rowStruc.getSnkRow();
        }
        // Each peid, alone or paired with an alternate code, selects one field; an unknown peid
        // sets nothing, although the row has already been created.
        switch (peid) {
            case 0x6:
            case 0x3A60:
                row.setUas(peValue);
                break;
            case 0x7:
            case 0x3A61:
                /* CSES */
                row.setCses(peValue);
                break;
            case 0x2:
            case 0x3A5E:
                /* ES */
                row.setEs(peValue);
                break;
            case 0xFC:
                /* FEC */
                row.setFec(peValue);
                break;
            case 0x3:
            case 0x3A5F:
                /* SES */
                row.setSes(peValue);
                break;
            case 0x1:
            case 0x3A5D:
                /* BBE */
                row.setBbe(peValue);
                break;
            case 0x219E:
                /* max rx power: RF、IF、ODU */
                row.setMaxRxPower(peValue);
                break;
            case 0x219F:
                /* min rx power: RF、IF、ODU */
                row.setMinRxPower(peValue);
                break;
            case 0x21A0:
                /* rx power */
                row.setRxPower(peValue);
                break;
            case 0x21A1:
                /* max tx power */
                row.setMaxTxPower(peValue);
                break;
            case 0x21A2:
                /* min tx power */
                row.setMinTxPower(peValue);
                break;
            case 0x3AC3:
                /* avg rx power */
                row.setAvgRxPower(peValue);
                break;
            default:
                break;
        }
	}

    /**
     * 构造波道性能和IFODU性能
     */
    private void constructHistroyOperation(RowParams rowParam, List operList) {
        /* 获得参数 */
        int neid = Integer.parseInt(rowParam.getParam("neid").getValue());
        // period is passed to the inputs as the raw string, while period_type holds its parsed
        // integer.
        String period = rowParam.getParam("period").getValue();
        String oduSoltID = rowParam.getParam("oduSoltID").getValue();
        String ifsoltID = rowParam.getParam("ifsoltID").getValue();
        String ifPortID = rowParam.getParam("ifportID").getValue();
        // The window is parsed again with the default format and converted to UTC for the device
        // query, separately from pageBeginTime and pageEndTime.
        String beginTime = timeProccessor.calendarToUTC(TEDateUtils.strToCalendar(rowParam.getParam("beginTime").getValue())); 
        String endTime = timeProccessor.calendarToUTC(TEDateUtils.strToCalendar(rowParam.getParam("endTime").getValue()));

        /* 获得PFM参数 */
        int[] pfmId = TERTNPFMUtility.getPFMFromNe(neid, Integer.parseInt(ifsoltID));
        
        // A non-numeric ODU slot is derived from the IF slot and port.
        if (!TEStringUtils.isNumber(oduSoltID)) {
        	oduSoltID = String.valueOf(TERTNPFMUtility.getODUSoltID(neid, ifsoltID, ifPortID));
        }
        
        // Whether this named operation can be created decides the packet form: null leads to short
        // packets, otherwise long ones.
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PER_GET_HISDATA_NEW");
        String oduPortId = "1";
        String oduPathId = "1";
        
        /* 查询IF与ODU的映射关系 */
        TEIFODUBoard ifOduBoard = null;
        boolean isSupportQueryIFRFMap = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_RTN_CFG_HOPMGR", "ATTR_NE_SUPPORT_QUERY_IF_RF_MAP");
		// When the element supports the IF/RF map query and a board with path ID above 0 is found,
		// its ODU slot, port and path replace the defaults of "1".
		if(isSupportQueryIFRFMap) {
			ifOduBoard = TEIFODUCommonBean.getIFODUSlotMap(neid, Integer.parseInt(ifsoltID), Integer.parseInt(ifPortID));
			if (ifOduBoard != null && ifOduBoard.getOduPathID() > 0) {
				oduSoltID = String.valueOf(ifOduBoard.getOduSlotID());
				oduPortId = String.valueOf(ifOduBoard.getOduPortID());
				oduPathId = String.valueOf(ifOduBoard.getOduPathID());
			}
        }
        /* 支持ODU单板独立占用多端口 */
		boolean isSupportODUPort = TESpecialAttrMgr.getInstance().isCPSupport(neid, Integer.valueOf(oduSoltID),
				"TE_FUNC_RTN_CFG_ODUINTERFACE", "TE_ATTR_BOARD_SUPPORT_MUTIL_RFPORT");
        // A board supporting several RF ports uses the IF port as ODU port, overriding any mapped
        // port; oduSoltID must be numeric here.
        if (isSupportODUPort) {
            oduPortId = ifPortID;
        }

        // Each form builds two operations: receive/transmit power on the ODU slot and the
        // element's PFM ids on the IF slot and port.
        if (null == oper) {
            this.long_flag = false;
            
            /*
             * 构造短包
             */
            /* 构造波道性能报文 */
            TERTNPFMInput shortPFMInput = new TERTNPFMInput(neid, oduSoltID, oduPortId, TERTNPFMUtility.histroy_power_pfmId, period, null, beginTime, endTime);
            TERTNPFMUtility.constructShortPFMOperation(shortPFMInput, operList);
            /* 构造IFODU性能消息 */
            shortPFMInput = new TERTNPFMInput(neid, ifsoltID, ifPortID, pfmId, period, null, beginTime, endTime);
            TERTNPFMUtility.constructShortPFMOperation(shortPFMInput, operList);
        } else {
            this.long_flag = true;
            
            /*
             * 构造长包
             */
            /* 构造波道性能报文 */
            TERTNPFMInput longPFMInput = new TERTNPFMInput(neid, oduSoltID, oduPortId, TERTNPFMUtility.histroy_power_pfmId, period, "111", beginTime, endTime);
            // Path and object type are set only on the power input, and only when a mapping was
            // found.
            if (ifOduBoard!=null && ifOduBoard.getOduPathID()>0) {
            	longPFMInput.pathID = oduPathId;
            	longPFMInput.objtype = String.valueOf(0x012B);
            }
            TERTNPFMUtility.constructLongPFMOperation(longPFMInput, operList);
            
            /* 构造IFODU性能消息 */
            longPFMInput = new TERTNPFMInput(neid, ifsoltID, ifPortID, pfmId, period, "110", beginTime, endTime);
            TERTNPFMUtility.constructLongPFMOperation(longPFMInput, operList);
        }
    }

    /**
     * Does nothing when no error was gathered; otherwise sets a general message and copies each
     * error into output row 0, which must already exist.
     */
    private void filterErrorCode(Set<TERTNRowError> errorsSet) {
        if (errorsSet.isEmpty()) {
            return;
        } else {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090650117));
        }

        RowErrors[] errorsArray = new RowErrors[errorsSet.size()];
        TERTNRowError rtnRowError = null;
        int i = 0;
        for (Iterator<TERTNRowError> it = errorsSet.iterator(); it.hasNext();) {
            rtnRowError = it.next();
            errorsArray[i] = rtnRowError.getRowErrors();
            i++;
        }
        this.outputData.getBussinessParams().getRowParams(0).setRowErrors(errorsArray);
    }
    
    /**
     * Returns a new list on each call; fault codes are compared as Integer values.
     */
    private List getPFMErrorList() {
        List errorList = new ArrayList();
        errorList.add(Integer.valueOf(38410));
        errorList.add(Integer.valueOf(NSERR_PFM_NULL_OBJECT));
        errorList.add(Integer.valueOf(TEERR_PER_NULL_OBJECT));
        errorList.add(Integer.valueOf(NO_EVENT_OBJECT));
        return errorList;
    }
    
	/**
	 * Single mode parses with the localized time format, other modes with the default format.
	 */
	private Calendar getTimeIsSingle(String time, TimeZoneDateBean timeProccessor) {
    	if (isSingle) {
    		return TEDateUtils.strToCalendar(time, TimeZoneDateBean.getTimeConvertFormat());
    	} else {
    		return TEDateUtils.strToCalendar(time);
    	}
    }
}
