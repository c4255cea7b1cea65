/*
 * Serves a request for UAT performance records of the monitored objects named in the input rows.
 * performBussinessProcess turns each row into a filter holding a monitored object. queryUATPfmData
 * builds one NSCMD_PER_GET_UAT_NEW operation per object-parameter set and sends them all in one
 * batch. Each usable output is converted into a TEUATPfmRecord and kept if its filter accepts it;
 * the kept records are sorted and written back as rows together with an overall result code. The
 * request's state lives in instance fields that performBussinessProcess fills before querying, and
 * filterArr and pfmEventList are only ever appended to.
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
import com.huawei.nglct.nemgr.necommon.performance.pfmbrowse.TEUATPfmComparator;
import com.huawei.nglct.nemgr.necommon.performance.pfmbrowse.TEUATPfmFilter;
import com.huawei.nglct.nemgr.necommon.performance.pfmbrowse.TEUATPfmRecord;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.device.board.TEBoardUtil;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class TEGetUATPfmDataSuperBean implements TENEMgrInterface
{
    /**
     * Timeout for the single batched sendCommand call.
     */
    private int timeOut = 15;
    
    /**
     * Set per request from the NE; formats start and end times when records become rows.
     */
    private TimeZoneDateBean TimeProccessor = null;

    private static final String NSCMD_PER_GET_UAT_NEW = "NSCMD_PER_GET_UAT_NEW";
    
    /**
     * Records that passed their filters; sorted, then converted to output rows.
     */
    ArrayList<TEUATPfmRecord> pfmEventList = new ArrayList<TEUATPfmRecord>();
    
    protected static final String SORT_BY_COL = "sortParam";
    
    protected static final String SORT_BY_PARAM = "sortby";
    
    protected static final String SORT_BY_ASC = "asc";
    
    protected static final String SORT_BY_DES = "des";
    
    /**
     * Defaults of ascending order on column 1 hold unless getSortParam finds page parameters.
     */
    protected String sortby = SORT_BY_ASC;
    
    protected int sortCol = 1;

    /**
     * Set at the start of each request; createQueryUATPfmDataRequest reads it to fetch the
     * operation template.
     */
    private int neid;

    /**
     * Replaced from the model when one is found, then passed to every filter's filter call; it
     * stays empty otherwise.
     */
    ArrayList<TEPfmMonObjID> pfmMonObjIDs = new ArrayList<TEPfmMonObjID>();

    ArrayList<Integer> eventList = new ArrayList<Integer>();

    /**
     * One cloned filter per input row, in row order; queryUATPfmData takes NE and slot from the
     * first entry.
     */
    private List<PfmFilter> filterArr = new ArrayList<PfmFilter>();

    /**
     * Rebuilt per request; supplies object parameter sets for requests and object-type data for
     * parsing replies.
     */
    TELParamMgr objTypeMgr = null;
    
    /**
     * Looked up after a successful send and used for the FB-type check in convertPfmDataFromNE;
     * may be null.
     */
    private TEPerformModel model;
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
        String user, String ipAddress)
    {
        // Must be stored before queryUATPfmData, because request building reads the field rather
        // than a parameter.
        this.neid = neid;
        
        TimeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
        
        objTypeMgr = new TELParamMgr(neid);
        
        getSortParam(inputData);
        
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        // One filter is reused for all rows and cloned at storage, so a main type list or end flag
        // not given in a later row carries over from an earlier one.
        TEUATPfmFilter filter = new TEUATPfmFilter();
        
        int length = rParams.length;
        
        for (int i = 0; i < length; i++)
        {
            TEPfmMonObjID pfmmonobj = new TEPfmMonObjID();

            int len = rParams[i].getParam().length;
            for (int j = 0; j < len; j++)
            {
                Param[] params = rParams[i].getParam();
                Param param = params[j];
                String value = param.getValue();
                // Parameters are matched by name and unknown names are ignored. Numeric values go
                // through Integer.parseInt, so a non-numeric value throws out of this method.
                if (TEPfmUtility.validateParam(param, "neID"))
                {
                    pfmmonobj.m_ulNEID = Integer.parseInt(value);
                }
                else if (TEPfmUtility.validateParam(param, "slotID"))
                {
                    pfmmonobj.m_usSlotID = Integer.parseInt(value);
                }
                else if (TEPfmUtility.validateParam(param, "fbType"))
                {
                    pfmmonobj.m_usFBType = Integer.parseInt(value);
                }
                else if (TEPfmUtility.validateParam(param, "portID"))
                {
                    pfmmonobj.m_usPortID = Integer.parseInt(value);
                }
                else if (TEPfmUtility.validateParam(param, "pathID"))
                {
                    pfmmonobj.m_usPathID = Integer.parseInt(value);
                }
                else if (TEPfmUtility.validateParam(param, "funcType")
                    || TEPfmUtility.validateParam(param, "mainType"))
                {
                    filter.setMainTypeList(value);
                }
                else if (TEPfmUtility.validateParam(param, "endFlag"))
                {
                    filter.setEndFlag(Integer.parseInt(value));
                }
            }

            pfmmonobj.decPathID();
            filter.setPfmmonobj(pfmmonobj);
            // The filter's FB flag is false only when FB type, path and port are all zero.
            if (pfmmonobj.m_usFBType == 0x0 && pfmmonobj.m_usPathID == 0x0 && pfmmonobj.m_usPortID == 0x0)
            {
                filter.setFb(false);
            }
            else
            {
                filter.setFb(true);
            }
            // The clone keeps later rows' changes to the shared filter out of the stored entry.
            filterArr.add((PfmFilter) filter.clone());
        }
        
        // filterArr needs at least one entry, since a successful query reads its first element.
        Datainterface output = queryUATPfmData(neid, filterArr);
        
        // The log is written after the query so it can include the output.
        if(isNeedOperationlog())
        {
            writeLog(neid, subFunc, inputData, user, ipAddress, output);
        }
        
        return output;
    }
    
    /**
     * Reads "sortby" and "sortParam" from the page params; a later duplicate overwrites an earlier
     * one. A non-integer column value throws NumberFormatException.
     */
    protected void getSortParam(Datainterface inputData)
    {
        PageParams pageParams = inputData.getPageParams();
        int size = pageParams.getParamCount();
        for (int i = 0; i < size; i++)
        {
            if (pageParams.getParam(i).getName().equals(SORT_BY_PARAM))
            {
                sortby = pageParams.getParam(i).getValue();
            }
            else if (pageParams.getParam(i).getName().equals(SORT_BY_COL))
            {
                sortCol = Integer.parseInt(pageParams.getParam(i).getValue());
            }
        }
    }
    
    public Datainterface queryUATPfmData(int neID, List<PfmFilter> filterArr)
    {
        // If request building throws, the list holds only the operations made before the failure.
        ArrayList<Operation> operationList = createQueryUATPfmDataRequest(filterArr);

        Datainterface outputData = new Datainterface();

        // On a non-zero return code only an error message derived from that code is returned.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operationList, timeOut);
        if (result.retCode == 0)
        {
            // Model, object list and event list come from the first filter's NE and slot but are
            // applied to every output.
            TEPfmMonObjID pfmmonobj = filterArr.get(0).getPfmmonobj();
            model = TEPfmUtility.getPfmModel(pfmmonobj.m_ulNEID, pfmmonobj.m_usSlotID);
            
            if (model != null)
            {
                pfmMonObjIDs = model.getPfmMonObjIDList(pfmmonobj.m_usSlotID);
                eventList = model.getEventList();
            }

            boolean succ = false;
            boolean fault = false;
            boolean rowSucc = false;
            RowParams rowparams = null;

            outputData.setBussinessParams(new BussinessParams());

            TEAlmReturnParamParse.getInstance();
            // Adds any filter not yet in the shared map returned by getPfmFilterMap before outputs
            // are matched to filters.
            initMonObj(filterArr, TEAlmReturnParamParse.getPfmFilterMap());

            int length = operationList.size();
            for (int i = 0; i < length; i++)
            {
                Operation operation = operationList.get(i);
                TEDataConverter.handleSpecialStr(operation);
                
                // An operation with no outputs counts as a success.
                if (operation.getOutputCount() == 0)
                {
                    succ = true;
                }
                
                Output[] outputArr = operation.getOutput();
                Input input = operation.getInput();
                for (int j = 0; j < outputArr.length; j++)
                {
                    TEPfmMonObjID pfmmonobjItem = null;

                    TEUATPfmFilter filter = null;
                    Output output = outputArr[j];

                    // Outputs accepted by faultFilter count as success and add neither a row nor
                    // an error.
                    if (TEPfmUtility.faultFilter(output))
                    {
                        // 无性能数据的检查项，不返回任何错误提示
                        succ = true;
                    }
                    else
                    {
                        rowparams = new RowParams();

                        // The returned map holds "monObj" and "filter"; when no monitored object
                        // is found the output is ignored and leaves the flags unchanged.
                        Map<String, Object> objFilterMap =
                            TEAlmReturnParamParse.getInstance().getMonObjAndFilter(output, input, filterArr);
                        pfmmonobjItem = (TEPfmMonObjID) objFilterMap.get("monObj");
                        filter = (TEUATPfmFilter) objFilterMap.get("filter");

                        if (null != pfmmonobjItem)
                        {
                            // When handleRowError returns true but recorded row errors, fault is
                            // set without adding the row. When it returns false, the row is added
                            // to the output as an error row.
                            rowSucc = TEPfmUtility.handleRowError(rowparams, output, pfmmonobjItem);
                            if (rowSucc)
                            {
                                succ = true;
                                if (rowparams.getRowErrorsCount() > 0)
                                {
                                    fault = true;
                                }
                                else
                                {
                                    // A null record, or one the filter rejects, is dropped without
                                    // affecting the flags.
                                    TEUATPfmRecord record =
                                        convertPfmDataFromNE(neID, output, pfmmonobjItem);
                                    if (null != record)
                                    {
                                        // 此处需要过滤，结束标志，功能类型
                                        if (filter.filter(record, pfmMonObjIDs, eventList))
                                        {
                                            pfmEventList.add(record);
                                        }
                                    }
                                }
                            }
                            else
                            {
                                fault = true;
                                outputData.getBussinessParams().addRowParams(rowparams);
                            }
                        }
                        rowSucc = false;

                    }

                }
            }

            // 对响应数据进行排序
            TEUATPfmComparator uatPfmComparator = new TEUATPfmComparator();
            // Only "des", in any letter case, selects setSortBy(1); every other value sorts
            // ascending, and the column is passed either way.
            if (sortby.equalsIgnoreCase(SORT_BY_DES))
            {
                uatPfmComparator.setSortBy(1);
                uatPfmComparator.setcolSort(sortCol);
            }
            else
            {
                uatPfmComparator.setSortBy(0);
                uatPfmComparator.setcolSort(sortCol);
            }
                
            Collections.sort(pfmEventList, uatPfmComparator);
            int size = pfmEventList.size();
            // Record rows are appended after any error rows already added above.
            for (int i = 0; i < size; i++)
            {
                rowparams = new RowParams();
                outputData.getBussinessParams()
                    .addRowParams(TEGetUATPfmDataSuperBean.convertPfmDataToRowData(rowparams, pfmEventList.get(i), TimeProccessor));
            }

            // Result code 0 when only successes were seen and 2 when only faults were. Code 1
            // covers both being seen, such as one good output and one with row errors, and neither
            // being seen.
            outputData.setErrorMessage(new ErrorMessage());
            if (succ && !fault)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

            }
            else if (succ == false && fault == true)
            {

                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
            }
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode));
        }

        return outputData;
    }
    
    // 为尚未登记的过滤条件记录其监控对象
    private void initMonObj(List<PfmFilter> pfmfilterObjArr, Map<PfmFilter, String> map)
    {
        // Does nothing when either argument is null.
        if (null == pfmfilterObjArr || null == map)
        {
            return;
        }

        int length = pfmfilterObjArr.size();

        for (int m = 0; m < length; m++)
        {
            PfmFilter currentFilter = pfmfilterObjArr.get(m);

            // Only absent filters are added, so an existing entry keeps its earlier value;
            // matching depends on PfmFilter's equals and hashCode.
            if (!map.containsKey(currentFilter))
            {
                map.put(currentFilter, currentFilter.getPfmmonobj().toString());
            }
        }

    }
    
    /**
     * Fills the template and appends one clone per object parameter set; a monitored object with
     * no parameter sets adds no operation.
     */
    private void setQXData(List<Operation> operationList, Operation oper, TEPfmMonObjID monObj)
    {
        Input input = oper.getInput();
        Part part = input.getPart("peid");
        
        // 过滤条件不填
        part.setValue("0");
        
        // reserved
        part = input.getPart("reserve");
        part.setValue("255");
        
        // For simple-model boards the path is converted with getNePath, and -1 means no mapping,
        // so the path is left unchanged. monObj is the filter's own object, so a converted path is
        // what initMonObj and later matching see.
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(monObj.m_ulNEID, monObj.m_usSlotID);
        TEOTNModelDataMgr instance = TEOTNModelDataMgr.getInstance();
        if (instance.isSimpleModelBoard(boardType))
        {
            // 获取NMpath
            int nmPath = instance.getNePath(monObj.m_usPathID, boardType);
            if (nmPath != -1)
            {
                monObj.m_usPathID = nmPath;
            }
        }
        
        // The monObj part is added before the loop so every clone carries it.
        part = new Part();
        part.setName("monObj");
        part.setValue(monObj.toString());
        input.addPart(part);
        
        TEObjectParam objparam = null;
        // The same template's objtype, paralen and objpara parts are overwritten for each
        // parameter set. Cloning is what keeps the entries distinct; adding oper itself would
        // leave every entry with the last set's values.
        List<TEObjectParam> objParams = objTypeMgr.getObjectParams(monObj, 0);
        int len = objParams.size();
        for (int n = 0; n < len; n++)
        {
            objparam = objParams.get(n);
            input.getPart("objtype").setValue(objparam.getObjType());
            input.getPart("paralen").setValue(objparam.getParamLength());
            input.getPart("objpara").setValue(objparam.getObjParam());
            
            operationList.add(TENEExplorerBean.cloneOperation(oper));
        }
    }

    private ArrayList<Operation> createQueryUATPfmDataRequest(List<PfmFilter> filterArr)
    {
    	ArrayList<Operation> operationList = new ArrayList<Operation>();
    	try
        {
            for (int m = 0; m < filterArr.size(); m++)
            {
                // Entries must be TEUATPfmFilter. Any exception, including a failed cast, ends the
                // loop, and the operations built so far are returned.
                TEUATPfmFilter filter = (TEUATPfmFilter)filterArr.get(m);
           
                Operation oper = TEPfmUtility.getOperation(neid, NSCMD_PER_GET_UAT_NEW);
                setQXData(operationList, oper, filter.getPfmmonobj());
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TEGetUATPfmDataSuperBean.createQueryUATPfmDataRequest() fail!", e);
        }

        return operationList;
    }

    /**
     * Builds a record from the output's parts and returns null when no object type was read, no
     * event is found, or the model's FB type differs from the requested one.
     */
    private TEUATPfmRecord convertPfmDataFromNE(int neID, Output output, TEPfmMonObjID pfmmonobjItem)
    {
        Part[] partArr = output.getPart();
        TEUATPfmRecord record = new TEUATPfmRecord();
        record.pfmmonobj.m_ulNEID = neID;
        TEPfmMonObjID monObj = null;
        TEAlmObjTypeData almObjTypeObj = null;
        
        int len2 = partArr.length;
        for (int k = 0; k < len2; k++)
        {
            if (TEPfmUtility.validatePart(partArr[k], "peid"))
            {
                // Empty, null or "-1" gives peid 0; otherwise the value is converted using the
                // requested object's NE, slot, port and path.
                if (null == partArr[k].getValue() || "".equals(partArr[k].getValue())
                    || "-1".equals(partArr[k].getValue()))
                {
                    record.peid = 0;
                }
                else
                {
                    record.peid =
                        TEPfmUtility.qx5Eid2PfmEid(pfmmonobjItem.m_ulNEID, pfmmonobjItem.m_usSlotID,
                            pfmmonobjItem.getPortID(),
                            pfmmonobjItem.getPathID(),
                            Integer.parseInt(partArr[k].getValue()));
                }
            }
            else if (TEPfmUtility.validatePart(partArr[k], "startTime"))
            {
                // Empty or "-1" leaves the time null; convertPfmDataToRowData later parses
                // whatever is stored here.
                if ("".equals(partArr[k].getValue())
                    || "-1".equals(partArr[k].getValue()))
                {
                    record.startTime = null;
                }
                else
                {
                    record.startTime =
                        TEDateUtils.byteStrToDateStr(partArr[k].getValue());
                }
            }
            else if (TEPfmUtility.validatePart(partArr[k], "endTime"))
            {
                if ("".equals(partArr[k].getValue())
                    || "-1".equals(partArr[k].getValue()))
                {
                    record.endTime = null;
                }
                else
                {
                    record.endTime =
                        TEDateUtils.byteStrToDateStr(partArr[k].getValue());
                }
            }
            else if (TEPfmUtility.validatePart(partArr[k], "objtype"))
            {
                // objtype
                almObjTypeObj = objTypeMgr.getAlmObjTypeData(Integer.parseInt(partArr[k].getValue()));
            }
            else if (TEPfmUtility.validatePart(partArr[k], "objpara"))
            {
                // objpara
                byte[] objByte = partArr[k].getValue().getBytes();
                // obj
                if (almObjTypeObj != null)
                {
                    monObj = TEAlmReturnParamParse.getInstance().parseObjParam(objByte, almObjTypeObj);
                }
            }
        }
        
        // When the object parameters parse, slot, port and path are taken from the requested
        // object, not from the parsed one.
        if (monObj != null)
        {
            record.pfmmonobj.m_usSlotID = pfmmonobjItem.m_usSlotID;
            record.pfmmonobj.m_usPortID = pfmmonobjItem.m_usPortID;
            record.pfmmonobj.m_usPathID = pfmmonobjItem.m_usPathID;
            record.pfmmonobj.decPathID();
        }
        
        // 设置uc type
        record.ucType = 2;
        if (null == record.endTime || "".equalsIgnoreCase(record.endTime))
        {
            record.ucType = 1;
        }
        
        // Looks up the event by NE, slot and peid; a null event discards the record below.
        TEPfmBsEvent event = TEPfmUtility.getPfmBsEvent(record.pfmmonobj.m_ulNEID, 
            record.pfmmonobj.m_usSlotID, record.peid);
        if (null != almObjTypeObj)
        {   
            // fbType
            int m_usFBType = TEPfmUtility.getFbTypeFromModel(model,record.pfmmonobj.getPortID(),
                record.pfmmonobj.getPathID(), record.peid, event, almObjTypeObj.getObjType());
            // NE模型判断：事件不存在或FB类型不匹配时不返回记录
            if (event == null || m_usFBType != pfmmonobjItem.m_usFBType)
            {
                return null;
            }
            record.pfmmonobj.m_usFBType = m_usFBType;
            record.pfmmonobj.decPathID();
        }
        else 
        {    
            // 未找到对象
            return null;
        }

        // Every accepted record is logged at info level.
        TELogFactory.getNormalLogger()
            .info("UAT Performance Data:\n" + record.toString());
        return record;
    }
    
    /**
     * Static, so it uses only its arguments: the time processor passed in formats both Calendar
     * values into the row's time strings.
     */
    public static RowParams convertPfmDataToRowData(RowParams rowparams, TEUATPfmRecord record,TimeZoneDateBean TimeProccessor)
    {
        // row Params
        rowparams.addParam("pfmMonObj", record.pfmmonobj.toString());
        rowparams.addParam("peid", String.valueOf(record.peid));
        
        Calendar startTime = TEDateUtils.strToCalendar(record.startTime);
        rowparams.addParam("startTime", TimeProccessor.calendarToTime(startTime));
        
        Calendar endTime = TEDateUtils.strToCalendar(record.endTime);
        rowparams.addParam("endTime", TimeProccessor.calendarToTime(endTime));
        
        return rowparams;
    }
    
    /**
     * Returns true here; a subclass can override it to skip the operation log.
     */
    public boolean isNeedOperationlog()
    {
        return true;
    }
    
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
        Datainterface outputData)
    {
        // These final copies are what the anonymous logger class captures to build its
        // description.
        final int uatneid = neid;
        final Datainterface uatinputData =  inputData;
        new TEWriteLogCommonImpl()
        {    
            public String getOperationDescribtion()
            {
                return permanceToString(uatneid,uatinputData);
            }  
        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }
    
    /**
     * The description is the localized "board" text followed by an optional subrack name and dash,
     * the slot, a dash, and the board type name. The resource file is necommon/<profile
     * path>/performance/stringsource_<language>.ini.
     */
    private String permanceToString(int neid, Datainterface inputData)
    {
        // 设置文件的路径
        StringBuffer filePath = new StringBuffer(36);
        filePath.append("necommon").append(File.separator)
            .append(TEPathManager.RESOURCE_PROFILE_PATH)
            .append(File.separator)
            .append("performance")
            .append(File.separator)
            .append("stringsource_")
            .append(TESysManagerBean.getInstance().getlanguage())
            .append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        TEConfigurationDataMgr tEConfigurationDataMgr = TEConfigurationDataMgr.getInstance();
        
        StringBuffer strBuf = new StringBuffer();
        String boardString = res.getString("board");
        strBuf.append(boardString);
        
        RowParams[] rUatParams = inputData.getBussinessParams().getRowParams();
        // The slot comes from the first input row's "slotID" param; a request without one throws
        // here.
        int slotID = Integer.parseInt(rUatParams[0].getParam("slotID").getValue());
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotID);
        // An empty subrack name adds no subrack prefix or dash.
        if(!"".equals(subrackName))
        {
            strBuf.append(subrackName).append('-');
        }
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
        strBuf.append(TEBoardUtil.getSlotIDFromSlot(neid, slotID)).append('-')
                .append(tEConfigurationDataMgr.getBoardTypeName(neid, boardType));
        
        return strBuf.toString();
    }
    
}
