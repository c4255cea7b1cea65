/*
 * Answers history performance queries for one NE and renders the results as rows. In the query
 * path, performBussinessProcess turns each request row into a filter and an object ID.
 * queryHistoryPfmData then builds one command per object parameter, sends it to the NE and decodes
 * the returned records with convertHisPfmDataFromNE. It can optionally zero-fill missing counter
 * periods, then sorts the records and converts them to RowParams. Instance fields (neID, slotID,
 * period, sort settings, filterArr, hisPfmList, model, eventList, pfmMonObjIDs) carry state
 * between these steps, so the later methods rely on performBussinessProcess having set them first.
 * A request carrying "filename" reformats the cached result of the last query by the same user on
 * the same NE instead of querying again.
 */
package com.huawei.nglct.nemgr.necommon.performance_v2r7c02.pfmbrowse;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.PageParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TEPfmTimeMgr;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeData;
import com.huawei.nglct.nelist.lpara.TEAlmReturnParamParse;
import com.huawei.nglct.nelist.lpara.TELParamMgr;
import com.huawei.nglct.nelist.lpara.TEObjectParam;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPfmUtility;
import com.huawei.nglct.nelist.model.performance.PfmFilter;
import com.huawei.nglct.nelist.model.performance.TEPerformModel;
import com.huawei.nglct.nelist.model.performance.TEPfmBsEvent;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.nemgr.necommon.performance.BERConvertQValueClass;
import com.huawei.nglct.nemgr.necommon.performance.pfmbrowse.TEHisPfmComparator;
import com.huawei.nglct.nemgr.necommon.performance.pfmbrowse.TEHisPfmFilter;
import com.huawei.nglct.nemgr.necommon.performance.pfmbrowse.TEHisPfmRecord;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Bean handling both the query path and the export-format path of history performance browsing;
 * the query path fills instance state, so one instance serves one query sequence.
 */
public class TEHistoryPfmDataBean implements TENEMgrInterface {
	/**
	 * Default wait value, raised to 30 when zero-data filling is requested.
	 */
	protected int timeOut = 15;
	protected TimeZoneDateBean TimeProccessor = null;
	protected static final String NSCMD_PER_GET_HISDATA_NEW = "NSCMD_PER_GET_HISDATA_NEW";
	
	protected TEResourceUtil res = null;
	/**
	 * Decoded records gathered across all operations of a query, and later the zero-fill records;
	 * this list is sorted and turned into output rows.
	 */
	protected ArrayList<TEHisPfmRecord> hisPfmList = new ArrayList<TEHisPfmRecord>();
	
	protected final static String SORT_BY_ASC = "asc";
	protected final static String SORT_BY_DES = "des";
	protected final static String SORT_BY_COL = "sortParam";
	protected final static String SORT_BY_PARAM = "sortby";
	
	protected String sortby = "asc";
	/**
	 * Column index handed to TEHisPfmComparator; 1 unless the page parameter "sortParam" overrides
	 * it.
	 */
	protected int sortCol = 1;
	
	/**
	 * Event IDs of the board model, used as the candidates for zero filling and passed to every
	 * filter check.
	 */
	protected ArrayList<Integer> eventList = new ArrayList<Integer>();	
	protected ArrayList<TEPfmMonObjID> pfmMonObjIDs = new ArrayList<TEPfmMonObjID>();
	
	protected int neID = 0;
	
	protected int slotID = 0;
	
	protected boolean ShowZeroData = false;
	
	/**
	 * Period code from the request; the code maps 1 to minutes and 15-minute steps, and any other
	 * value to hours and 24-hour steps.
	 */
	protected int period = 1;
	
	/**
	 * One cloned TEHisPfmFilter per request row, in request order; getTimeList reads element 0 as
	 * a fallback.
	 */
	private List<PfmFilter> filterArr = new ArrayList<PfmFilter>();
	
	protected static Datainterface output = null;
	
	/**
	 * Keyed by user + "|" + neid, so each user/NE pair keeps only its latest query result, and
	 * this map is shared by all instances.
	 */
	private static final Map<String, Datainterface> outputCache = new ConcurrentHashMap<String, Datainterface>();
	
	protected TELParamMgr objTypeMgr = null;
	
	/**
	 * Formats to at most two decimals with no forced trailing zeros, e.g. 12.5 becomes "12.5" and
	 * 3.14159 becomes "3.14".
	 */
	protected DecimalFormat format = new DecimalFormat("####.##");
	private TEPerformModel model;
	
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData,
			String user, String ipAddress) 
	{				
			this.neID = neid;				

			// Per-NE time-zone converter, used later to turn begin/end strings into UTC and record
			// times back into display times.
			this.TimeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);			
			this.objTypeMgr = new TELParamMgr(neid);
			
			RowParams[] rowParams = (RowParams[])inputData.getBussinessParams().
				getRowParams();
			
			StringBuffer filePath = new StringBuffer(38);
			filePath.append("necommon").append(File.separator)
					.append(TEPathManager.RESOURCE_PROFILE_PATH)
					.append("performance").append(File.separator)
					.append("stringsource_").append(TESysManagerBean.getInstance().getlanguage())
					.append(".ini");
		    // Localized labels (minute, hour, valid, invalid, board) come from the
		    // language-specific ini file under the NE's resource path.
		    this.res = TEGetFilePath.getResource(neid, filePath);
		    
			// Only the first row is checked for "filename"; its presence selects the export-format
			// path.
			if(null != rowParams[0].getParam("filename"))
			{	
				boolean isNgwdmDomain = false;
				
				//根据网元类型判断所属领域
				TENE ne = TENEListMgr.getInstance().getNE(neid);
			
				String domain = TEGetNEDomainVersion.getInstance().getDomain(ne.getNEType());
				
				// Domain match is case-insensitive; only these three domains get the special zero
				// label below.
				if(domain.equalsIgnoreCase("ngwdm") || domain.equalsIgnoreCase("wdm") || domain.equalsIgnoreCase("marine"))
				{
					isNgwdmDomain = true;
				}
				// This branch reformats the cached output of the previous query by the same user
				// on the same NE instead of querying again. Nothing is cached if no query has run.
				Datainterface output = outputCache.get(user + "|" + neid);
				// Without an earlier query by this user on this NE there is nothing to format, so
				// error 2 is returned.
				if(null == output)
				{
					output = new Datainterface();
					output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
					return output;
				}
				// The rows are rewritten in place on the cached object, so a repeated export sees
				// already-translated values; the "0(Q over 18dB)" check below accepts that case.
				rowParams = (RowParams[])output.getBussinessParams().getRowParams();
				
				int len = rowParams.length;
				for(int i = 0; i < len; i++)
				{
					Param hisparam = rowParams[i].getParam("period");
					String value = (String)hisparam.getValue();
					
					if("1".equals(value))	//分钟
					{
						hisparam.setValue(res.getString("minute") + " ");
					}
					if("2".equals(value))	//小时
					{
						hisparam.setValue(res.getString("hour") + " ");
					}
					
					hisparam = rowParams[i].getParam("validFlag");
					value = (String)hisparam.getValue();
					if("-1".equals(value))	//-
					{
						hisparam.setValue("- ");
					}
					if("0".equals(value))	//无效
					{
						hisparam.setValue(res.getString("invalid") + " ");
					}
					if("1".equals(value))	//有效
					{
						hisparam.setValue(res.getString("valid") + " ");
					}
					
					//q值特殊处理
					hisparam = rowParams[i].getParam("nepeid");
					// Events 14926 and 14927 bypass the numeric formatting: 14927 is always left
					// as is, and 14926 is relabeled only in the three domains above. In other
					// domains it falls through to normal formatting.
					if(hisparam != null)
					{
						if(Integer.parseInt(hisparam.getValue()) == 14926 || Integer.parseInt(hisparam.getValue()) == 14927)
						{
							if(Integer.parseInt(hisparam.getValue()) == 14926)
							{
								//NE属于NGWDM领域时，0值显示为0(Q over 18dB)
								if(isNgwdmDomain == true)
								{
									hisparam = rowParams[i].getParam("peValue");
									value = (String)hisparam.getValue();
									
									// Non-zero values of event 14926 are left unformatted in these
									// domains.
									if(!value.equals("0") && !value.equals("0(Q over 18dB)"))
									{
										continue;
									}
									hisparam.setValue("0(Q over 18dB)");
									continue;
								}
							}
							
							else
							{
								continue;
							}
						}
					}
				
					hisparam = rowParams[i].getParam("peValue");
					value = (String)hisparam.getValue();
					// Worked example: "12.5" is formatted to "12.5", index is 2 and length is 4;
					// since 2 > 1 it is padded to "12.50". An integer such as "12" has no dot
					// (index -1) and stays "12".
					value = format.format(Double.parseDouble(value));
					int index = value.indexOf(".");
					
					if(index > 0)
					{
						//小数点后不足两位时补一个0
						if(index > value.length() - 3)
						{
							hisparam.setValue(value + "0");
						}
						
						//只保留小数点后两位
						if(value.length() - index > 3)
						{
							hisparam.setValue(value.substring(0, index + 3));
						}
					}
					
				}
				return output;
			}

			PageParams pageParams = inputData.getPageParams();
			int size = pageParams.getParamCount();

			// Page parameters "sortby" and "sortParam" set the sort direction and the sort column;
			// unknown names are ignored.
			for (int i = 0; i < size; i++)
			{
				if (pageParams.getParam(i).getName().equals(SORT_BY_PARAM))
				{
					sortby = pageParams.getParam(i).getValue();
				}
				else if(pageParams.getParam(i).getName().equals(SORT_BY_COL))
				{
					sortCol = Integer.parseInt(pageParams.getParam(i).getValue());
				}
			}
			
			// A single filter object is reused for every row and cloned at the end of each row, so
			// settings from an earlier row remain in later clones unless that row sets them again.
			TEHisPfmFilter filter = new TEHisPfmFilter();
			RowParams[] rParams = inputData.getBussinessParams().getRowParams();  
			int length = rParams.length;
			
			for(int i = 0; i < length; i ++)
			{
				TEPfmMonObjID pfmhismonobj = new TEPfmMonObjID();
				
				// Each row yields one monitored object; parameters are matched by name through
				// TEPfmUtility.validateParam.
				int len = rParams[i].getParam().length;
				
				for(int j = 0; j < len; ++j)
				{
					Param[] params = rParams[i].getParam();
					Param param = params[j];
					String value = param.getValue();
					
					if (TEPfmUtility.validateParam(param,"neID"))
					{
						pfmhismonobj.m_ulNEID = Integer.parseInt(value);
					}
					else if(TEPfmUtility.validateParam(param,"slotID"))
					{
						this.slotID = Integer.parseInt(value);
						pfmhismonobj.m_usSlotID = this.slotID;
					}
					else if(TEPfmUtility.validateParam(param,"fbType"))
					{
						pfmhismonobj.m_usFBType = Integer.parseInt(value);
					}
					else if(TEPfmUtility.validateParam(param,"portID"))
					{
						pfmhismonobj.m_usPortID = Integer.parseInt(value);
					}
					else if(TEPfmUtility.validateParam(param,"pathID"))
					{
						pfmhismonobj.m_usPathID = Integer.parseInt(value);
					}
					else if(TEPfmUtility.validateParam(param,"period"))
					{
						this.period = Integer.parseInt(value);
						filter.setPeriod(this.period);
					}			
					else if(TEPfmUtility.validateParam(param,"mainType"))
					{
						filter.setMainTypeList(value);
					}
					else if(TEPfmUtility.validateParam(param,"extType"))
					{
						filter.setExtTypeList(value);
					}
					else if(TEPfmUtility.validateParam(param,"subType"))
					{
						filter.setSubTypeList(value);
					}
					else if(TEPfmUtility.validateParam(param,"beginTime"))
		            {
						// The begin time is converted using this.period as it stands at this
						// point, so a "period" parameter placed after "beginTime" in the row does
						// not affect it.
						filter.setStartTime(TimeProccessor.strToNewBeginUTC(value, this.period));
		            }
					else if(TEPfmUtility.validateParam(param,"endTime"))
					{
						filter.setEndTime(TimeProccessor.strToNewUTC(value));
					}
					else if(TEPfmUtility.validateParam(param,"ZeroData"))
					{
						this.ShowZeroData = value.equalsIgnoreCase("true") ? true : false;
						if(this.ShowZeroData == true)
						{
							this.timeOut = 30;
						}
					}		
				}	

				// Path ID is adjusted by decPathID after all parameters are read and before the
				// object is stored in the filter.
				pfmhismonobj.decPathID();
				filter.setPfmmonobj(pfmhismonobj);
				
				// Port, path and FB type all zero means a whole-board query, so the FB restriction
				// is turned off.
				if(pfmhismonobj.m_usFBType == 0 && pfmhismonobj.m_usPathID == 0 && pfmhismonobj.m_usPortID == 0)
				{
					filter.setFb(false);
				}
				else
				{
					filter.setFb(true);
				}
				
				this.filterArr.add(((PfmFilter)filter.clone()));	
			}

			// The result is cached even when it carries an error, so a later export formats
			// whatever this query returned.
			Datainterface output = this.queryHistoryPfmData(neid ,this.filterArr);
			outputCache.put(user + "|" + neid, output);
			
			if(isNeedOperationlog())
			{
				writeLog(neid, subFunc, inputData, user, ipAddress, output);
			}
			return output;
	}

	public Datainterface queryHistoryPfmData(int neID,List<PfmFilter> filterArr) 
	{
		//历史性能查询发送给NE的Operation
		ArrayList<Operation> operationList = createQueryCurPfmDataRequest(filterArr);
		// The grouping is computed before sending and is handed back to fillRedundantOperation
		// after a successful reply.
		Map<Operation, List<Operation>> filterMap = TEPfmUtility.filterOperation(operationList);

		Datainterface outputData = new Datainterface();
		//发送查询命令并获取返回结果
		OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operationList, 60);
		
		// Any non-zero return code skips decoding and is reported through the matching error
		// message.
		if(0 == result.retCode)
		{
			// The board model is taken from the first filter's NE and slot; if there is no model,
			// eventList and pfmMonObjIDs keep their previous values.
			TEPfmMonObjID pfmmonobj = filterArr.get(0).getPfmmonobj();
			model = TEPfmUtility.getPfmModel(pfmmonobj.m_ulNEID, pfmmonobj.m_usSlotID);
			if(model != null)
			{
				pfmMonObjIDs = model.getPfmMonObjIDList(pfmmonobj.m_usSlotID);
				eventList = model.getEventList();
			}
			TEPfmUtility.fillRedundantOperation(filterMap, operationList);
			//将Operation返回的结果中的历史信息封装到PfmHisRecord类中去
			boolean succ = false;
			outputData.setBussinessParams(new BussinessParams());
			
			// Filters are registered in the shared map that getMonObjAndFilter uses to match
			// replies, and the map is cleared once the loop ends.
			initMonObj(filterArr, TEAlmReturnParamParse.getPfmFilterMap());
			int size = operationList.size();
			TEPfmMonObjID pfmmonobjItem = null;
			TEHisPfmFilter filter = null;
			for(int l=0;l<size;l++)
			{
				Operation operation = 	operationList.get(l);
				// An operation without any output counts as success.
				if(operation.getOutputCount() ==0)
				{
					succ = true;
				}
				TEDataConverter.handleSpecialStr(operation);
				Output[] outputArr = operation.getOutput();
				Input input = operation.getInput();
				int len = outputArr.length;
				for(int i = 0; i < len; ++i)
				{
					Output output = outputArr[i];
					pfmmonobjItem = null;
					filter = null;
					// Outputs rejected by faultFilter are skipped but still mark the query as
					// successful.
					if(TEPfmUtility.faultFilter(output))
					{
						succ = true;
						continue;
					}
					RowParams errrowparams = new RowParams();
					//获得返回消息中的MONOBJ和对应的PfmFilter
					Map<?, ?> objFilterMap = TEAlmReturnParamParse.getInstance().getMonObjAndFilter(output, input, filterArr);
					pfmmonobjItem = (TEPfmMonObjID)objFilterMap.get("monObj");
					filter = (TEHisPfmFilter)objFilterMap.get("filter");
					//如果返回值中没有monObj则该Operation没有返回值
					if(pfmmonobjItem != null)
					{
						// A row error adds an error row to the output and clears succ; a later
						// successful output sets it again, so succ reflects the last output
						// handled.
						if(TEPfmUtility.handleRowError(errrowparams,output,pfmmonobjItem))
						{
							succ = true;
							//能从返回值中得到monObj则解析查询到的结果
							ArrayList<TEHisPfmRecord> eventList = this.convertHisPfmDataFromNE(neID, output, filter);
							hisPfmList.addAll(eventList);
						}
						else
						{
							succ = false;
							outputData.getBussinessParams().addRowParams(errrowparams);
						}
					}	
				}
			}
			TEAlmReturnParamParse.clearPfmFilterMap();

			//排序方式：1为降序，0为升序
			TEHisPfmComparator pfmCom = new TEHisPfmComparator();
			// Only "des" (any case) sorts descending (1); every other value sorts ascending (0).
			if(this.sortby.equalsIgnoreCase(SORT_BY_DES))
			{
				pfmCom.setSortBy(1);
				pfmCom.setcolSort(this.sortCol);
			}
			else
			{
				pfmCom.setSortBy(0);
				pfmCom.setcolSort(this.sortCol);
			}

			// Zero filling runs before sorting so the filler records are ordered with the real
			// ones; it gets a copy of eventList.
			if(ShowZeroData == true)
			{
				this.addZeroDate(hisPfmList, (ArrayList<Integer>)this.eventList.clone());
			}
			
			Collections.sort(hisPfmList, pfmCom);
			//填充输出报文体
			RowParams[] hisRowRarams = convertPfmDataToRowData(hisPfmList,TimeProccessor);
			for(int k=0;k<hisRowRarams.length;k++)
			{
				outputData.getBussinessParams().addRowParams(hisRowRarams[k]);
			}
			
			// Code 0 is reported on success and code 2 otherwise, while any decoded rows are
			// returned either way.
			outputData.setErrorMessage(new ErrorMessage());
			if(succ)
			{
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
			}
			else
			{
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
			}
		}
		else
		{
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode));
		}
		return outputData;
	}

	// 初始化MonObj用于参数解析时      函数功能：初始化MonObj MAP
	public void initMonObj(List<PfmFilter> pfmfilterObjArr,Map<? super TEHisPfmFilter, String> map)
	{

		// Null input leaves the map unchanged.
		if((null == pfmfilterObjArr) || (null == map))
		{
			return;
		}
		else
		{
			int len = pfmfilterObjArr.size();
			
			for(int m = 0; m < len; m++)
			{
				TEHisPfmFilter hisFilter = (TEHisPfmFilter)pfmfilterObjArr.get(m);
				// Filters already present keep their existing value, so duplicate filters are
				// registered once, keyed by the filter and valued by its object ID string.
				if(!map.containsKey(hisFilter))
				{
					map.put(hisFilter, hisFilter.getPfmmonobj().toString());
				}
			}	
		}
		
	}
	
	/**
	 * 函数功能：得到时间列表
	 *@return 返回时间列表
	 **/
	protected ArrayList<Calendar> getTimeList()
	{
		ArrayList<Calendar> tmList = new ArrayList<Calendar>();
		
		// An empty or null record list skips straight to the fallback below.
		if(null == this.hisPfmList || this.hisPfmList.isEmpty())
		{
			;
		}
		else
		{
			int size = this.hisPfmList.size();
			for(int i = 0; i < size; i++)
			{
				TEHisPfmRecord recordHis = this.hisPfmList.get(i);
				
				if(null == recordHis.endTime)
				{
					continue;
				}
				
				Calendar tmpTime = TEDateUtils.strToCalendar(recordHis.endTime);
				
				// Repeated end times are dropped, giving one entry per distinct period end.
				if(tmList.contains(tmpTime))
				{
					continue;
				}
				
				tmList.add(tmpTime);
			}
		}
		
		// With no records, the NE's current monitoring date for the first filter's period is used;
		// this needs filterArr to be non-empty.
		if(tmList.isEmpty())
		{
			TEHisPfmFilter filterHis = (TEHisPfmFilter)this.filterArr.get(0);
			String endTime = TEPfmTimeMgr.getInstance().getCurMonDate(this.neID, filterHis.getPeriod());
			
			if(null != endTime)
			{
				tmList.add(TEDateUtils.strToCalendar(endTime));
			}
		}
		else
		{
			//历史性能时间按时间从后到先排序
			Collections.sort(tmList, new Comparator<Object>()
			{
				@Override
				public int compare(Object obj1, Object obj2)
				{
					Calendar cal1 =  (Calendar)obj1;
					Calendar cal2 =  (Calendar)obj2;
					if (cal1.before(cal2))  
					{
						return 1;
					}
					else if (cal1.after(cal2))  
					{
						return -1;
					}
					else  
					{
						return 0;  
					}    
				}
			});
			
		}
		
		return tmList;
	}
	
	/**
	 * 函数功能：补0数据
	 * @param hisPfmList 性能列表
	 * @param eventList 要补0数据的事件类型列表
	 **/
	protected void addZeroDate(ArrayList<TEHisPfmRecord> hisPfmList, ArrayList<Integer> eventList)
	{
		//生成一个包含所有的时间的时间队列，用于生成补0数据
		ArrayList<Calendar> tmTmpList = TEDateUtils.computeZeroPeriod(this.getTimeList(), this.period);
		
		TEOTNModelDataMgr instance = TEOTNModelDataMgr.getInstance();
		
		int size = eventList.size();
		
		for(int i = 0; i < size; i++)
		{
			int peid = eventList.get(i);
			TEPfmBsEvent eventHis = TEPfmUtility.getPfmBsEvent(this.neID, this.slotID, peid);
			
			// Only counter events that are not CSES get zero records.
			if(null == eventHis || !eventHis.isCounter() || eventHis.isCSES())
			{
				continue;
			}
			
			// One record object is reused and mutated for every slot; clones are what get stored.
			TEHisPfmRecord record = new TEHisPfmRecord();
			
			record.period = this.period;
			record.peid = peid;
			record.peName = eventHis.getPeName();
			record.peValue = 0;
			
			int fitlerLen = filterArr.size();
			
			for(int m = 0; m < fitlerLen; m++)
			{
				TEHisPfmFilter filter = (TEHisPfmFilter)filterArr.get(m);
				TEPfmMonObjID pfmmonobj = filter.getPfmmonobj();
				int m_usFBType = 0;
				
				//如果没有指定端口号,路径号,且是所有类型时则需要显示方框的所有事件
				if(pfmmonobj.m_usFBType == 0 && pfmmonobj.m_usPortID == 0 && pfmmonobj.m_usPathID == 0  
						&& TEPfmUtility.getPfmModel(this.neID, this.slotID) != null)
				{
					ArrayList<TEPfmMonObjID> pfmMonObjIDs = TEPfmUtility.getPfmModel(this.neID, this.slotID).getPfmMonObjIDList(this.slotID);
					int size2 = pfmMonObjIDs.size();
					
					for(int j = 0; j < size2; j++)
					{
						TEPfmMonObjID monObjID = pfmMonObjIDs.get(j);
						// decPathID is applied to the object taken from the model list before its
						// port is used.
						monObjID.decPathID();
						
						int boardType = TEConfigurationDataMgr.getInstance().getBoardType(this.neID, pfmmonobj.m_usSlotID);
						int pathID = pfmmonobj.getPathID();
						
						// On simple-model boards a positive fbID1 replaces the path ID used for
						// event mapping.
						if(instance.isSimpleModelBoard(boardType) && pfmmonobj.fbID1 > 0)
						{
							pathID = pfmmonobj.fbID1;
						}
						
						record.nepeid = TEPfmUtility.pfmEid2Qx5Eid(this.neID, this.slotID, monObjID.getPortID(), pathID, record.peid);
						m_usFBType = TEPfmUtility.getFbTypeFromModel(model, monObjID.getPortID(), pathID, 
								record.peid, eventHis);
						
						// Objects whose FB type differs from the one the model derives for this
						// event are skipped.
						if(monObjID.m_usFBType != m_usFBType)
						{
							continue;
						}
						
						int size3 = tmTmpList.size();
						
						for(int k = 0; k < size3; k++)
						{
							record.pfmmonobj = (TEPfmMonObjID)monObjID.clone();
							
							record.endTime = TEDateUtils.calendarToStr(tmTmpList.get(k));
							
							if(filter.filter(this.objTypeMgr, eventHis, record, pfmMonObjIDs, eventList) == true)
							{
								// Duplicates, as judged by TEHisPfmRecord.equals, are not added,
								// so real data already present for a slot is not overwritten by a
								// zero record.
								if(this.hisPfmList.contains(record) == false)
								{
									this.hisPfmList.add((TEHisPfmRecord)record.clone());
								}
							}
						}					
					}
				}
				//指定了端口或通道或者已选择了[显示全部事件]类型时，只需要显示该端口/通道对应/这种类型的事件
				else
				{
					int boardType = TEConfigurationDataMgr.getInstance().getBoardType(this.neID, pfmmonobj.m_usSlotID);
					int pathID = pfmmonobj.getPathID();
					
					if(instance.isSimpleModelBoard(boardType) && pfmmonobj.fbID1 > 0)
					{
						pathID = pfmmonobj.fbID1;
					}
					
					m_usFBType = TEPfmUtility.getFbTypeFromModel(model, pfmmonobj.getPortID(), pathID, 
							record.peid, eventHis);
					// When the event's FB type does not match the filter's, no zero record is made
					// for this filter.
					if(m_usFBType != pfmmonobj.m_usFBType)
					{
						continue;
					}
					
					record.nepeid = TEPfmUtility.pfmEid2Qx5Eid(this.neID, this.slotID, pfmmonobj.getPortID(), pathID, peid);
					
					int size3 = tmTmpList.size();
					
					for(int k = 0; k < size3; k++)
					{
						record.pfmmonobj = (TEPfmMonObjID)pfmmonobj.clone();
						
						record.endTime = TEDateUtils.calendarToStr(tmTmpList.get(k));
						
						if(filter.filter(this.objTypeMgr, eventHis, record, this.pfmMonObjIDs, eventList) == true)
						{
							if(this.hisPfmList.contains(record) == false)
							{
								this.hisPfmList.add((TEHisPfmRecord)record.clone());
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * 函数功能：创建查询历史性能报文。Operation返回
	 *@return 返回操作列表
	 **/
	protected ArrayList<Operation> createQueryCurPfmDataRequest(List<PfmFilter> filterArr)
	{
		ArrayList<Operation> operationList = new ArrayList<Operation>();
		
		// On any exception the error is logged and the operations built so far are returned, which
		// may be none.
		try
		{
			int len = filterArr.size();
			
			//初始化operationist
			for(int m = 0; m < len; m++)
			{
				TEHisPfmFilter filter = (TEHisPfmFilter)filterArr.get(m);
				Operation oper = TEPfmUtility.getOperation(this.neID, NSCMD_PER_GET_HISDATA_NEW);
				this.setQXData(operationList,oper,filter,filter.getPfmmonobj());				
			}
		}
		catch (Exception e)
		{
			TELogFactory.getNormalLogger().error("TEHistoryPfmDataBean.createQueryCurPfmDataRequest() fail!"  ,e);
		}
		
		return operationList;
	}
	
	/**
	 * 函数功能：设置查询历史性能的报文体参数
	 *@param operationList 操作列表
	 *@param oper 操作
	 *@param filter 性能过滤器
	 *@param monObj 监控对象
	 **/
	protected void setQXData(ArrayList<Operation> operationList,Operation oper,TEHisPfmFilter filter,
			TEPfmMonObjID monObj)
	{
		Input input = oper.getInput();
		Part part = input.getPart("peid");
		// peid is sent as "0" and reserve as "255"; begin and end times are re-encoded by
		// dateStrToByteStr.
		part.setValue("0");
		part = input.getPart("period");
		part.setValue(String.valueOf(filter.getPeriod()));
		part = input.getPart("beginTime");
		part.setValue(TEDateUtils.dateStrToByteStr(filter.getStartTime()));
		part = input.getPart("endTime");
		part.setValue(TEDateUtils.dateStrToByteStr(filter.getEndTime()));
		part = input.getPart("reserve");
		part.setValue("255");
		// monObj is appended as a new part instead of being set on an existing one.
		part = new Part();
		part.setName("monObj");
		part.setValue(monObj.toString());
		input.addPart(part);
		
		int boardType = TEConfigurationDataMgr.getInstance().getBoardType(monObj.m_ulNEID, monObj.m_usSlotID);
		
		TEOTNModelDataMgr instance = TEOTNModelDataMgr.getInstance();
		
		// On simple-model boards the path ID is mapped to the NE path, and -1 means no mapping
		// exists. This changes the filter's own object, so later reads of that object see the
		// mapped path.
		if(instance.isSimpleModelBoard(boardType))
		{
			int nmPath = instance.getNePath(monObj.m_usPathID, boardType);
			
			if(nmPath != -1)
			{
				monObj.m_usPathID = nmPath;
			}
		}
		
		// One operation is queued per object parameter, e.g. three parameters give three cloned
		// operations, and none are queued when there are no parameters.
		List<TEObjectParam> objParams = this.objTypeMgr.getObjectParams(monObj, 0);
		
		TEObjectParam objParam = null;
		int m = objParams.size();
		
		for(int i = 0; i < m; i++)
		{
			objParam = (TEObjectParam)objParams.get(i);
			part = input.getPart("objtype"); 
			part.setValue(objParam.getObjType());
			
			part = input.getPart("paralen"); 
			part.setValue(objParam.getParamLength());
			
			part = input.getPart("objpara"); 
			part.setValue(objParam.getObjParam());
			
			// The template is cloned so that each queued operation keeps its own objtype, paralen
			// and objpara values.
			operationList.add(TENEExplorerBean.cloneOperation(oper));
		}
		
	}
	
	/**
	 * 函数功能：根据OutPut报文中的内容将历史性能数据添加到PfmHisROWList列表中
	 *@return 返回当前操作对应的历史性能列表
	 **/
	protected ArrayList<TEHisPfmRecord> convertHisPfmDataFromNE(int neID,Output output,TEHisPfmFilter filter)
	{
		ArrayList<TEHisPfmRecord> tempList = new ArrayList<TEHisPfmRecord>();
		TEPfmMonObjID pfmmonobjItem = filter.getPfmmonobj();
		
		try
		{		
			Part[] partArr = output.getPart();
			String period = "";
			int paralen = 0;
			Calendar startTime = null;
			TEAlmObjTypeData almObjTypeObj=null;
			TEPfmMonObjID monObj = null;
			int len2 = partArr.length;
	
			for(int k = 0; k < len2; k++)
			{
				// The "period" part must come before "startTime"; otherwise Integer.parseInt("")
				// throws, and the catch below returns the records decoded so far.
				if(TEPfmUtility.validatePart(partArr[k],"period"))
				{
					period = partArr[k].getValue();
				}
				else if(TEPfmUtility.validatePart(partArr[k],"startTime"))
				{
					// A missing, empty or "-1" start time falls back to the current time.
					if(null == partArr[k].getValue() || "".equals(partArr[k].getValue()) 
							|| "-1".equals(partArr[k].getValue()))
					{
						startTime = Calendar.getInstance();
					}
					else
					{
						startTime = TEDateUtils.byteStrToCalendar(partArr[k].getValue());
					}
					// The record time is the end of the interval: start + 15 minutes when the
					// period is 1, and start + 24 hours otherwise.
					if(Integer.parseInt(period) == 1)
					{
						startTime.add(Calendar.MINUTE, 15);
					}
					else
					{
						startTime.add(Calendar.HOUR, 24);
					}
				}
				else if(TEPfmUtility.validatePart(partArr[k],"objtype"))
				{
					almObjTypeObj = this.objTypeMgr.getAlmObjTypeData(
							Integer.parseInt(partArr[k].getValue()));
				}
				else if(TEPfmUtility.validatePart(partArr[k],"paralen"))
				{
					paralen = Integer.parseInt(partArr[k].getValue());
				}
				else if(TEPfmUtility.validatePart(partArr[k],"objpara"))
				{
					// paralen counts bytes and each byte is two characters, so the first paralen*2
					// characters are the object parameter, e.g. paralen 3 takes 6 characters.
					String objpara = partArr[k].getValue().substring(0, paralen * 2);
					byte[] b = objpara.getBytes();			
					if(almObjTypeObj != null)
					{
						monObj = TEAlmReturnParamParse.getInstance().parseObjParam(b, almObjTypeObj);	
					}
					
					String strValue = partArr[k].getValue().substring(paralen * 2);
					// Two further characters after the object parameter are skipped before the
					// record data.
					String strEndValue = strValue.substring(2);
	
					int nParaSize = strEndValue.length();
					// Each record is 22 characters: 4 for the event ID, 16 for the value and 2 for
					// the valid flag. For example, a length of 50 yields records at 0 and 22, and
					// the trailing 6 characters are ignored.
					int nCount = 22;
		
					for(int nPos = 0; nPos + nCount <= nParaSize; nPos += nCount)
					{
						TEHisPfmRecord record = new TEHisPfmRecord();
						record.pfmmonobj.m_ulNEID = neID;
						
						if(monObj != null)
						{
							// Slot comes from the decoded object, while port and path come from
							// the requesting filter's object.
							record.pfmmonobj.m_usSlotID = monObj.m_usSlotID;
							record.pfmmonobj.m_usPortID = pfmmonobjItem.m_usPortID;
							record.pfmmonobj.m_usPathID = pfmmonobjItem.m_usPathID;
						}
						record.period = Integer.parseInt(period);
						record.endTime = TEDateUtils.calendarToStr(startTime);
						
						String strTmp = strEndValue.substring(nPos, nPos + 4);
						// The NE event ID is read as hexadecimal and mapped to the internal event
						// ID by qx5Eid2PfmEid.
						record.nepeid = Integer.parseInt(strTmp, 16);	
						
						//将neeid转换成beid
						record.peid = TEPfmUtility.qx5Eid2PfmEid(record.pfmmonobj.m_ulNEID
							, record.pfmmonobj.m_usSlotID, record.pfmmonobj.getPortID()
							, record.pfmmonobj.getPathID(), Integer.parseInt(strTmp,16));
						TEPfmBsEvent event = TEPfmUtility.getPfmBsEvent(record.pfmmonobj.m_ulNEID,
							record.pfmmonobj.m_usSlotID, record.peid);
						//解析端口号通道号不相同的脏数据
						if(almObjTypeObj != null)
						{
							int m_usFBType = TEPfmUtility.getFbTypeFromModel(model, record.pfmmonobj.getPortID(), 
									record.pfmmonobj.getPathID(), record.peid, event, almObjTypeObj.getObjType());
							// Records with an unknown event, or with an FB type that differs from
							// the filter's, are dropped.
							if(null == event || m_usFBType != pfmmonobjItem.m_usFBType)
							{
								continue;
							}
							
							record.pfmmonobj.m_usFBType = m_usFBType;
						}
						record.peName = event.getPeName();
						record.pfmmonobj.decPathID();

						strTmp = strEndValue.substring(nPos + 4, nPos + 20);
						
						long peValue = getPvalue(strTmp);
						record.peValue = TEPfmUtility.qx5Value2PfmValue(record.pfmmonobj.m_ulNEID,
							record.pfmmonobj.m_usSlotID, peValue, record.nepeid);
						strTmp = strEndValue.substring(nPos + 20, nPos + 22);
						// The flag is parsed as a decimal byte; a non-numeric flag throws and ends
						// decoding through the catch below.
						record.validFlag = Byte.parseByte(strTmp);

						// Only records accepted by the filter are kept.
						if(filter.filter(this.objTypeMgr, event, record, this.pfmMonObjIDs, eventList))
						{
							tempList.add(record);
						}
					}
				}
			}
			
			int size = tempList.size();
			
			for(int  i = 0; i < size; i++)
			{
				TELogFactory.getNormalLogger().info("History Performance Data:\n" + tempList.get(i).toString());
			}

		}
		catch(Exception ex)
		{
			TELogFactory.getNormalLogger().info("History Performance Error:\n" + ex);
		}
		
		return tempList;
	}
	
	/**
	 * 函数功能：将历史性能列表转换为行参数
	 *@param eventList 查询到历史性能列表
	 *@param TimeProccessor 时间转换器
	 *@return RowParams[] 返回转换后之后的参数列表
	 **/
	public static RowParams[] convertPfmDataToRowData(ArrayList<TEHisPfmRecord> eventList,
			TimeZoneDateBean TimeProccessor )
	{
		// One row per record, keeping the list order.
		RowParams[] rowparams = new RowParams[eventList.size()];
		
		int len = eventList.size();
		
		for(int i = 0; i < len; i++)
		{
			TEHisPfmRecord recordHis = (TEHisPfmRecord)eventList.get(i);
			
			rowparams[i] = new RowParams();
			rowparams[i].addParam("pfmMonObj", recordHis.pfmmonobj.toString());
			
			rowparams[i].addParam("peid", String.valueOf(recordHis.peid));
			rowparams[i].addParam("nepeid", String.valueOf(recordHis.nepeid));
			
			rowparams[i].addParam("peName", recordHis.peName);
			rowparams[i].addParam("period", String.valueOf(recordHis.period));
			
			// The stored end time is converted back to a Calendar and displayed in the NE's time
			// zone.
			Calendar time = TEDateUtils.strToCalendar(recordHis.endTime);

			rowparams[i].addParam("endTime", TimeProccessor.calendarToTime(time));
			
			//unit transfer
			rowparams[i].addParam("peValue", 
					BERConvertQValueClass.convertQValue(recordHis.nepeid,recordHis.peValue,
							TEPfmUtility.getPfmBsEvent(recordHis.pfmmonobj.m_ulNEID,
									recordHis.pfmmonobj.getSlotID(),recordHis.peid).m_dUnit));
			
			rowparams[i].addParam("validFlag", String.valueOf(recordHis.validFlag));
		}

		return rowparams;
	}
	
	/**
	 * 函数功能：记录操作日志
	 **/
	public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user,String ipAddress, Datainterface outputData)
	{
		final int hisneid = neid;
		final Datainterface hisinputData = inputData;
		
		// Anonymous logger whose description is built lazily from the NE ID and the input.
		TEWriteLogCommonImpl writeLogCommonImpl =  new TEWriteLogCommonImpl()
		{
			public String getOperationDescribtion()
			{
				return permanceToString(hisneid,hisinputData);
			}
		};
		
		writeLogCommonImpl.writeLog(neid,subfunc,inputData,user,ipAddress,outputData);
	}
	
	public boolean isNeedOperationlog()
	{
	   // Always true, so every completed query is written to the operation log.
	   return true;
	}
	
	protected String permanceToString(int neid, Datainterface inputData)
	{
		StringBuffer strHBuf = new StringBuffer();
		String strTmp;
		
		// Description is the localized "board" label followed by the shelf/board name of the first
		// row's slot.
		strTmp = res.getString("board");
		strHBuf.append(strTmp);
		RowParams[] rParams = inputData.getBussinessParams().getRowParams();		
		int slotID = Integer.parseInt(rParams[0].getParam("slotID").getValue());
		strTmp = TEBoardUtil.getShelfBoardName(neid, slotID);
		strHBuf.append(strTmp);
		return strHBuf.toString();
	}
	/**
	 * Converts the 16-character value field to bytes with IOStreamConvertor and reads a long from
	 * offset 0.
	 */
	private long getPvalue(String value)
	{
		long temp = 0;
		byte[] t = IOStreamConvertor.getByteArrayFromString(value);
		temp = IOStreamConvertor.readLong(t, 0);
		return temp;
		
	}
}
