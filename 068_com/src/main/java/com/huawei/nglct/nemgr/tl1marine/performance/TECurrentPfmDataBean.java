/*
 * Runs a current-performance query against a TL1 NE and turns the answers into display rows.
 * performBussinessProcess reads sort settings from the page params and query conditions from the
 * first row. queryCurrentPfmData then builds one RTRV-PM command per monitored object, sends it,
 * and hands each reply to processCurPfmOperationReturn, which parses messages through
 * convertCurPfmDataFromNE into pfmEventList. With zero data enabled, addZeroData pads that list
 * with zero records for supported units that returned nothing, and the list is then sorted and
 * converted to rows. Instance fields such as neID, slotID, filter, boardType and the success and
 * failure flags carry state between these steps, so a query must start from
 * performBussinessProcess; the static output keeps the last result for later export requests,
 * which reformat it instead of querying again.
 */
package com.huawei.nglct.nemgr.tl1marine.performance;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.PageParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEFuncBlockDescription;
import com.huawei.nglct.nemgr.tl1necommon.performance.TEPfmUtility;
import com.huawei.nglct.nemgr.tl1necommon.performance.model.TETL1PfmCPEvent;
import com.huawei.nglct.nemgr.tl1necommon.performance.model.TETL1PfmConfigDataMgr;
import com.huawei.nglct.nemgr.tl1necommon.performance.model.TETL1PfmMonObjID;
import com.huawei.nglct.nemgr.tl1necommon.performance.pfmbrowse.TECurPfmFilter;
import com.huawei.nglct.nemgr.tl1necommon.performance.pfmbrowse.TECurPfmRecord;
import com.huawei.nglct.nemgr.tl1necommon.performance.pfmbrowse.TECurrentPfmComparator;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1FaultUtil;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.tl1.nemanager.TETL1PfmBsEvent;
import com.huawei.nglct.tl1.nemanager.TETL1PfmEventsDataLoader;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.tl1.tl1operation.AID;
import com.huawei.uflight.tl1.tl1operation.DataBlock;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.MsgBlock;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.StagBlock;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Process class for current performance query.
 */
public class TECurrentPfmDataBean extends TETL1NEExplorerBean
{
    private TimeZoneDateBean       TimeProccessor = null;
    /**
     * Display strings for the export branch, loaded from the language-specific performance ini
     * file; they replace period codes with the words for minute and hour.
     */
    private TEResourceUtil         res            = null;
    /**
     * Records collected by processCurPfmOperationReturn and addZeroData for one query; cleared
     * before each query, then sorted and turned into rows.
     */
    List<TECurPfmRecord>           pfmEventList   = new ArrayList<TECurPfmRecord>();
    /**
     * Page parameter names and values that select the sort column and order; any order value other
     * than des (case-insensitive) sorts ascending.
     */
    private static final String    SORT_BY_COL    = "sortParam";
    private static final String    SORT_BY_PARAM  = "sortby";
    private static final String    SORT_BY_ASC    = "asc";
    private static final String    SORT_BY_DES    = "des";
    /**
     * Sort order and column taken from the last page params that named them; defaults are
     * ascending on column 1, and they persist across calls on the same instance.
     */
    private String                 sortby         = SORT_BY_ASC;
    private int                    sortCol        = 1;
    /**
     * Monitored objects passed to filter.filter; the requested object is added when port ID is -2,
     * and each object parsed from monObjStruct is added as it is queried.
     */
    List<TETL1PfmMonObjID>         pfmMonObjIDs   = new ArrayList<TETL1PfmMonObjID>();
    /**
     * Performance IDs the current board type supports, refreshed at the start of each query and
     * passed to filter.filter.
     */
    List                           eventList      = new ArrayList();
    private int                    neID           = 0;
    private int                    slotID         = 0;
    /**
     * When true, zero-valued records from the NE are kept and addZeroData pads the list; it also
     * raises the inherited TIME_OUT to 30.
     */
    private boolean                ShowZeroData   = false;
    /**
     * Monitored object built from the request parameters; its port, path and FB type also select
     * the units that addZeroData pads.
     */
    private TETL1PfmMonObjID       pfmmonobj      = null;
    TECurPfmFilter                 filter         = new TECurPfmFilter();
    /**
     * Map from event ID to TETL1PfmBsEvent, taken from TETL1PfmEventsDataLoader; addZeroData uses
     * it to describe each padded unit.
     */
    private HashMap                pmfDataMap     = null;
    /**
     * Static, so it is shared by every instance: it holds the last query result, which an export
     * request reformats and returns instead of querying the NE.
     */
    private static Datainterface   output         = null;
    /**
     * Set when a send fails or a returned message carries a non-zero completion code; combined
     * with isTrue to choose error message 0, 1 or 2.
     */
    private boolean                isFalse        = false;
    /**
     * Set when an operation returns no messages or any message completes with code 0.
     */
    private boolean                isTrue         = false;
    private TETL1NE                neObj          = null;
    /**
     * Error code in memeryData that turns the request into a sort request.
     */
    private static final String    SUCCESSCODE    = "0";
    /**
     * Board type of the queried slot, looked up at the start of each query; it selects the
     * supported performance IDs.
     */
    private int                    boardType      = -1;
    /**
     * Text of the ObjListStr parameter, parsed by TEPfmUtility.constructPfmMonObj into the objects
     * queried when port ID is -2.
     */
    private String                 monObjStruct   = "";

    /**
     * Entry point for one request. An export request (a filename param in the first row) reformats
     * and returns the static output of the last query. Otherwise it reads the sort and query
     * conditions and runs queryCurrentPfmData. A plain query then gets a summary error message and
     * an operation log entry. When memeryData reports code 0, the records are instead re-sorted
     * into a new result.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        boolean isSort = false;

        // A previous result with code 0 marks this call as a sort request; a null memeryData or
        // any other code means a plain query.
        if (memeryData != null && SUCCESSCODE.equals(memeryData.getErrorMessage().getErrorcode()))
        {
            isSort = true;
        }

        // Saves the ne and function blocks info into the object.
        this.neID = neid;
        // A new monitored object and filter per call keep conditions from an earlier request from
        // carrying over; clearing cloneTL1OperationList means only this call's operations are
        // logged.
        this.pfmmonobj = new TETL1PfmMonObjID();
        this.filter = new TECurPfmFilter();
        this.subfunc = subFunc;
        cloneTL1OperationList.clear();
        // neObj supplies the NE name for error rows, and the time zone and day start hour for
        // getPfm24HourTime.
        this.neObj = (TETL1NE) TENEListUtils.getNEObj(neid);
        this.pmfDataMap = TETL1PfmEventsDataLoader.getInstance().getEventMap();
        // Only the first row is read, both for the filename and for the query conditions.
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        
        // Handles the case of exporting data.
        if (null != rowParams[0].getParam("filename"))
        {
            // Builds the resource profile path, then performance, a separator and stringsource_
            // with the current language and .ini; this file holds the words used below.
            StringBuffer filePath = new StringBuffer();
            filePath.append(TEPathManager.RESOURCE_PROFILE_PATH);
            filePath.append("performance");
            filePath.append(File.separator);
            filePath.append("stringsource_");
            filePath.append(TESysManagerBean.getInstance().getlanguage());
            filePath.append(".ini");

            this.res = TEGetFilePath.getResource(neID, filePath);

            // Nothing has been queried yet, so an empty result with empty business params is
            // returned.
            if (null == output)
            {
                Datainterface empty = new Datainterface();
                empty.setBussinessParams(new BussinessParams());
                return empty;
            }

            // Rows of the stored output are edited in place and the same object is returned.
            rowParams = output.getBussinessParams().getRowParams();

            int len = rowParams.length;

            for (int i = 0; i < len; ++i)
            {
                Param param = rowParams[i].getParam("period");
                String value = param.getValue();

                // Period codes 1 and 2 become the resource words for minute and hour plus a space;
                // any other value is left as it is.
                if ("1".equals(value))
                {
                    param.setValue(res.getString("minute") + " ");
                }

                if ("2".equals(value))
                {
                    param.setValue(res.getString("hour") + " ");
                }

                param = rowParams[i].getParam("peValue");
                value = param.getValue();

                // peValue was written by String.valueOf(double) in convertPfmDataToRowData, which
                // may give scientific form such as 1.0E7; the 'E' check below leaves such values
                // uncut.
                int index = value.indexOf('.');

                if (index >= 0 && index > value.length() - 3) // fewer than two decimal digits
                {
                    // e.g. "3.5" (length 3, '.' at index 1) becomes "3.50"; both checks read the
                    // original value and their conditions exclude each other, so "3.14" is left
                    // unchanged.
                    param.setValue(value + "0");
                }

                // Cuts to two decimals, e.g. "3.14159" becomes "3.14"; values without '.' are not
                // cut.
                if (index >= 0 && (value.length() - index) > 3 && value.indexOf('E') < 0) // more than two decimal digits
                {
                    param.setValue(value.substring(0, index + 3));
                }
            }
            
            return output;
        }

        // A new static output is created before the query; if a send fails, queryCurrentPfmData
        // writes the error onto this object and returns it.
        output = new Datainterface();

        // Gets the sort parameters.
        PageParams pageParams = inputData.getPageParams();

        // sortby and sortCol change only when the page params name them; otherwise the values from
        // an earlier call on this instance remain.
        int size = pageParams.getParamCount();

        for (int i = 0; i < size; i++)
        {
            if (pageParams.getParam(i).getName().equals(SORT_BY_PARAM))
            {
                this.sortby = pageParams.getParam(i).getValue();
            }
            else if (pageParams.getParam(i).getName().equals(SORT_BY_COL))
            {
                // A non-numeric column value throws NumberFormatException here.
                this.sortCol = Integer.parseInt(pageParams.getParam(i)
                    .getValue());
            }
        }

        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        // Every param of the first row is matched by name through TEPfmUtility.validateParam;
        // numeric conditions use Integer.parseInt, so non-numeric text throws
        // NumberFormatException.
        int len = rParams[0].getParam().length;

        // Gets all the function conditions.
        for (int j = 0; j < len; j++)
        {
            Param[] params = rParams[0].getParam();
            Param param = params[j];

            String value = param.getValue();

            if (TEPfmUtility.validateParam(param, "neID"))
            {
                pfmmonobj.m_ulNEID = Integer.parseInt(value);
            }
            else if (TEPfmUtility.validateParam(param, "slotID"))
            {
                // slotID is also kept on the instance, for the board type lookup, AID building and
                // padded records.
                slotID = Integer.parseInt(value);
                pfmmonobj.m_usSlotID = slotID;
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
            else if (TEPfmUtility.validateParam(param, "period"))
            {
                this.filter.setPeriodList(value);
            }
            else if (TEPfmUtility.validateParam(param, "mainType"))
            {
                this.filter.setMainTypeList(value);
            }
            else if (TEPfmUtility.validateParam(param, "extType"))
            {
                this.filter.setExtTypeList(value);
            }
            else if (TEPfmUtility.validateParam(param, "subType"))
            {
                this.filter.setSubTypeList(value);
            }
            else if (TEPfmUtility.validateParam(param, "ZeroData"))
            {
                // Only the text true, in any case, enables zero data.
                this.ShowZeroData = value.equalsIgnoreCase("true");
                
                if (this.ShowZeroData)
                {
                    TIME_OUT = 30;
                }
            }
            
            else if (TEPfmUtility.validateParam(param, "ObjListStr"))
            {
                this.monObjStruct = value;
            }
        }

        this.filter.setPfmmonobj(pfmmonobj);

        // Port ID -2 means the whole list of monitored objects is queried.
        if (pfmmonobj.m_usPortID == -2)
        {
            // The requested object joins the filter's object list and the filter's FB flag is
            // cleared; for any other port ID the flag is set.
            pfmMonObjIDs.add(pfmmonobj);

            this.filter.setFb(false);
        }
        else
        {
            this.filter.setFb(true);
        }

        // Doesn't sort the data.
        if (!isSort)
        {
            // pfmEventList is emptied so that only this query's records are sorted and converted.
            pfmEventList.clear();
            output = queryCurrentPfmData(neID, pfmmonobj, filter);

            if (output.getErrorMessage() == null)
            {
                output.setErrorMessage(new ErrorMessage());

                // With no error from the query, the message comes from the flags: success only
                // gives code 0, success and failure together give code 1, and anything else gives
                // code 2.
                if (isTrue && !isFalse)
                {
                    output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                        neID, 0));
                }
                else if (isTrue && isFalse)
                {
                    output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                        neID, 1));
                }
                else
                {
                    output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                        neID, 2));
                }
            }

            // isNeedOperationlog returns true in this class, so each plain query logs the cloned
            // operations that processCurPfmOperationReturn collected.
            if (isNeedOperationlog())
            {
                super.writeLog(neID, subFunc, user, ipAddress,
                    cloneTL1OperationList);
            }
            
            return output;
        }

        // Sorts the data.
        pfmEventList.clear();
        // Sort request: the NE is queried again, which already sorts and converts once; the
        // records are then sorted again into a separate result, and no operation log is written on
        // this path.
        output = queryCurrentPfmData(neID, pfmmonobj, filter);

        // An error message is present only when a send failed; in that case the static output
        // carrying it is returned.
        if (output.getErrorMessage() != null)
        {
            return output;
        }

        // This result reports code 0 on every return below; error rows from faulted replies are
        // not carried over, because only pfmEventList is converted.
        Datainterface outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));

        // Constructs the comparator for the requested column and order.
        TECurrentPfmComparator pfmComparator = new TECurrentPfmComparator();
        
        // Order des (case-insensitive) maps to setSortBy(1) and any other value to 0; the column
        // is passed through unchanged.
        if (this.sortby.equalsIgnoreCase(SORT_BY_DES))
        {
            pfmComparator.setSortBy(1);
            pfmComparator.setcolSort(this.sortCol);
        }
        else
        {
            pfmComparator.setSortBy(0);
            pfmComparator.setcolSort(this.sortCol);
        }

        Collections.sort(pfmEventList, pfmComparator);
        RowParams[] rowparams = null;

        try
        {
            rowparams = convertPfmDataToRowData(neID, pfmEventList,
                this.TimeProccessor);
        }
        catch (Exception e)
        {
            // On a conversion failure the still-empty result, reporting code 0, is returned, and
            // only a log line is written.
            TELogFactory.getNormalLogger().error("convertPfmDataToRowData fail!");
            return outputData;
        }

        // After sorting the data, adds it to the display table.
        for (int k = 0; k < rowparams.length; k++)
        {
            outputData.getBussinessParams().addRowParams(rowparams[k]);
        }
        
        return outputData;
    }

    /*
     * Initiates the query performance data.
     */
    public Datainterface queryCurrentPfmData(int neID,
        TETL1PfmMonObjID pfmmonobj, TECurPfmFilter filter)
    {
        // Sends the requests and gathers rows; it uses the instance's neID, slotID, monObjStruct,
        // filter and sort settings, so performBussinessProcess must have set them first.
        ArrayList operationlist;
        Datainterface outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        
        // The board type comes from the instance's neID and slotID and picks the supported IDs
        // below and in addZeroData.
        this.boardType = TEConfigurationDataMgr.getInstance()
            .getBoardType(this.neID, this.slotID);
        // Parsed on every call, but used only when port ID is -2.
        ArrayList pfmMonObjID = TEPfmUtility.constructPfmMonObj(monObjStruct);
        
        // Uses the up-to-date unit list.
        this.eventList = TETL1PfmConfigDataMgr.getInstance().getBoardSupportPfmIDList(this.boardType);
        
        // Port ID -2: queries each monitored object of the object list.
        if (pfmmonobj.m_usPortID == -2)
        {
            // Each object parsed from ObjListStr gets its own request. A non-zero send result
            // stops the loop and returns the static output with the error, so records already
            // parsed for earlier objects are not converted.
            int size = pfmMonObjID.size();
            for (int i = 0; i < size; i++)
            {
                TETL1PfmMonObjID pfmMonObj = (TETL1PfmMonObjID) pfmMonObjID.get(i);
                this.pfmMonObjIDs.add(pfmMonObj);
                operationlist = createQueryCurPfmDataRequest(pfmMonObj, filter);

                int result = sendMessage(neID, operationlist);

                if (result != 0)
                {
                    output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                    this.isFalse = true;
                    
                    return output;
                }
                processCurPfmOperationReturn(neID, outputData, operationlist, pfmMonObj,
                    filter);
            }
        }
        else
        {
            operationlist = createQueryCurPfmDataRequest(pfmmonobj, filter);
            int result = sendMessage(neID, operationlist);
            
            if (result != 0)
            {
                output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                this.isFalse = true;
                return output;
            }

            processCurPfmOperationReturn(neID, outputData, operationlist, pfmmonobj, filter);
        }

        // The comparator is chosen the same way as in performBussinessProcess.
        TECurrentPfmComparator pfmComparator = new TECurrentPfmComparator();
        
        if (this.sortby.equalsIgnoreCase(SORT_BY_DES))
        {
            pfmComparator.setSortBy(1);
            pfmComparator.setcolSort(this.sortCol);
        }
        else
        {
            pfmComparator.setSortBy(0);
            pfmComparator.setcolSort(this.sortCol);
        }
        
        // Padding runs before sorting, so padded records are ordered together with the NE's
        // records.
        if (this.ShowZeroData)
        {
            addZeroData();
        }
        
        Collections.sort(pfmEventList, pfmComparator);
        // Rows follow the sorted list; any error rows that processCurPfmOperationReturn already
        // added stay ahead of them.
        RowParams[] rowparams = convertPfmDataToRowData(neID, pfmEventList, this.TimeProccessor);

        for (int k = 0; k < rowparams.length; k++)
        {
            outputData.getBussinessParams().addRowParams(rowparams[k]);
        }
        
        return outputData;
    }

    /**
     * Parses the reply of one sent operation into pfmEventList, adds an error row on the first
     * faulted message, sets the success and failure flags, and stores a clone of the operation for
     * the log.
     */
    private void processCurPfmOperationReturn(int neID,
        Datainterface outputData, ArrayList operationlist,
        TETL1PfmMonObjID pfmmonobj, TECurPfmFilter filter)
    {
        TECurPfmRecord event;
        // Only the first operation is read; createQueryCurPfmDataRequest adds no more than one.
        TL1Operation operation = (TL1Operation) operationlist.get(0);
        // The operation's date supplies the year of each record's start time.
        Date date = operation.getDate();
        int size = operation.getOutMsgCount();
        // An empty reply counts as success, so a unit with no data can still give code 0.
        if (size == 0)
        {
            this.isTrue = true;
        }
        for (int i = 0; i < size; i++)
        {
            OutMsg output = operation.getOutMsg(i);
            if (output.getFault().getCompletionCode() == 0)
            {
                this.isTrue = true;
                event = convertCurPfmDataFromNE(neID, output, filter, date);
                if (null != event)
                {
                    // Records with peid -1 are dropped before the value check.
                    if (-1 == event.getPeid())
                    {
                        continue;
                    }

                    // A zero value is kept only with ShowZeroData; e.g. a MONVAL of 0 is dropped
                    // on a plain query.
                    if (event.getPeValue() != 0)
                    {
                        this.pfmEventList.add(event);
                    }
                    else if (this.ShowZeroData)
                    {
                        this.pfmEventList.add(event);
                    }
                }
            }
            else
            {
                // The first faulted message ends the loop: its fault is recorded on the operation,
                // an error row naming the NE is added, and later messages are not read.
                this.isFalse = true;
                operation.addCmdFault(output.getFault());
                RowErrors rowerror = TEPfmUtility.handleRowError(output, neObj.getNEName());
                RowParams errrowparams = new RowParams();
                errrowparams.addRowErrors(rowerror);
                outputData.getBussinessParams().addRowParams(errrowparams);
                break;
            }
        }
        // The clone stored here carries any fault recorded above into the operation log.
        this.cloneTL1OperationList.add(operation.clone());
    }

    //RTRV-PM
    private ArrayList createQueryCurPfmDataRequest(TETL1PfmMonObjID pfmmonobj,
        TECurPfmFilter filter)
    {
        // Returns a list with the one prepared RTRV-PM operation, or an empty list when a step
        // throws, since the exception is only logged.
        ArrayList operationList = new ArrayList();

        try
        {
            // The edits below are made on the result of clone(), not on the operation the
            // definitions return.
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile();
            TL1Operation operson = definitions.getTL1Operation("RTRV-PM");
            TL1Operation oper = (TL1Operation) operson.clone();

            //The mod2 name of the performance unit.
            if ("".equals(pfmmonobj.mod2Name))
            {
                // Gets the mod2 name if it hasn't been obtained before.
                TEFuncBlockDescription fbDesc = TEFuncBlockDescription.getInstance();
                // mod2 is looked up by FB type; a null or empty result gives an empty mod2.
                String mod2 = fbDesc.getMOD2(pfmmonobj.m_usFBType);
                
                if ((mod2 != null) && !mod2.equals(""))
                {
                    oper.setMod2(mod2);
                }
                else
                {
                    oper.setMod2("");
                }
            }
            else
            {
                // Sets the mod2 name if it has been obtained before.
                oper.setMod2(pfmmonobj.mod2Name);
            }

            // Formats the name of the operation as a facility convention.
            String name = oper.getCmdCode() + "-"
                + oper.getMod1() + "-"
                + oper.getMod2();
            // e.g. code C, mod1 A and mod2 B give C-A-B; with an empty mod2 the name ends in a
            // dash.
            oper.setName(name);
            
            // Sets the aid value.
            InMsg inputMsg = oper.getInMsg();
            StagBlock stagblock = inputMsg.getStagBlock();
            AID aid = stagblock.getAID();
            // Only the first AID part is set; the template must contain at least one.
            Part aidPart = aid.getPart(0);

            // Gets the performance aid by the special algorithm.
            String newAid = getAIDFromalmFB(this.slotID, pfmmonobj);
            aidPart.setValue(newAid);
        
            // Sets the parameter of the command.
            MsgBlock msgblock = inputMsg.getMsgBlock();
            DataBlock dataBlock = null;
            Part part = null;
            int len = msgblock.getDataBlockCount();

            for (int j = 0; j < len; j++)
            {
                dataBlock = msgblock.getDataBlock(j);
                int length = dataBlock.getPartCount();
                
                for (int k = 0; k < length; k++)
                {
                    part = dataBlock.getPart(k);

                    // Every part of every data block goes through convertPartValue, which sets
                    // TMPER and empties the rest.
                    this.convertPartValue(part, pfmmonobj, filter);
                }
            }
                
            // Adds the operation to the queue that will be sent.
            operationList.add(oper);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TECurrentPfmDataBean.createQueryCurPfmDataRequest() fail!", e);
        }

        return operationList;
    }

    /*
     * Sets the period parameter: 15 minutes when the period filter is 1,
     * otherwise one day. All other parameters are cleared.
     */
    private void convertPartValue(Part part, TETL1PfmMonObjID pfmmonobj,
        TECurPfmFilter filter)
    {
        // Matching is case-insensitive; the period filter must be numeric, otherwise parseInt
        // throws and the caller logs the failure and returns an empty list.
        if (part.getName().equalsIgnoreCase("TMPER")) //period
        {
            String tmper = filter.getPeriodList();
            
            // e.g. period 1 gives 15-MIN, while 2 or any other number gives 1-DAY.
            if (Integer.parseInt(tmper) == 1)
            {
                part.setValue("15-MIN");
            }
            else
            {
                part.setValue("1-DAY");
            }
        }
        else
        {
            part.setValue("");
        }
    }

    /*
     * Constructs the aid of the operation.
     */
    private String getAIDFromalmFB(int slotid, TETL1PfmMonObjID fbobj)
    {
        // neSlot uses the slotid argument, while the prefix and port number use the object's own
        // slot ID.
        String neSlot = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(this.neID, slotid);
        TEFuncBlockDescription fbDesc = TEFuncBlockDescription.getInstance();

        // If no prefix is found, falls back to the object's own prefix and
        // then to the function block description.
        String aidpre = TETL1CommonUtil.getAIDFrefix(this.neID, fbobj.m_usSlotID, fbobj.m_usPortID);
        int portNMNo = TETL1CommonUtil.getAIDPortNo(this.neID, fbobj.m_usSlotID, fbobj.m_usPortID);
        
        // Fallback order is the utility lookup, then fbobj.aidPreFix, then the description by FB
        // type; an empty string at each step moves to the next.
        if ("".equals(aidpre))
        {
            aidpre = fbobj.aidPreFix;
            
            if ("".equals(aidpre))
            {
               // Uses the fbobj argument for the function block type.
               aidpre = fbDesc.getAIDPrefix(fbobj.m_usFBType);
            }
        }
        
        // Port 0 marks a board-level unit, so the AID is SLOT- plus neSlot and the prefix is not
        // used; with prefix P, neSlot S and port number 2, path 0 gives P-S-2 and path 5 gives
        // P-S-2-5.
        if (fbobj.m_usPortID == 0)
        {
            return new StringBuffer().append("SLOT").append("-").append(
                neSlot).toString();
        }
        else if (fbobj.m_usPathID == 0)
        {
            return new StringBuffer().append(aidpre).append("-").append(
                neSlot).append("-").append(portNMNo).toString();
        }
        
        return new StringBuffer().append(aidpre).append("-").append(
            neSlot).append("-").append(portNMNo).append(
            "-").append(fbobj.m_usPathID).toString();
    }

    /*
     * Parses one performance record returned by the NE.
     * Returns null if the record is rejected by the filter.
     */
    private TECurPfmRecord convertCurPfmDataFromNE(int neID, OutMsg output,
        TECurPfmFilter filter, Date date)
    {
        // Obtains the parts of the returned message.
        HashMap partMap = TETL1CommonUtil.getOutMsgPart(output);
        // The early returns below hand back this partly filled record rather than null; only a
        // filter rejection yields null.
        TECurPfmRecord record = new TECurPfmRecord();

        String aidType = "";
        String location = "";
        String direction = "";
        String startDate = "";
        String startTime = "";
        Part part = null;
        
        // The AID part must exist in the map; only a null value is handled.
        part = (Part) partMap.get("AID");
        
        // If the aid value is null, we can do nothing, then return.
        if (null == part.getValue())
        {
            return record;
        }
        
        String aid = part.getValue();

        // Obtains the NM slot ID from the AID.
        int slotID = TETL1CommonUtil.getNMSlotStr(aid, neID);
        
        record.getPfmmonobj().m_ulNEID = neID;
        record.getPfmmonobj().m_usSlotID = slotID;
        
        //port number
        int portID = TETL1CommonUtil.getNMPortNOFromAidStruct(aid, neID);
        //path number
        int pathID = TETL1CommonUtil.getPathIDFromAidStruct(aid, neID);
        
        // For PM units of board.
        if (portID == -1)
        {
            // e.g. an AID without a port gives -1, which is stored as 0, the value getAIDFromalmFB
            // treats as board level.
            portID = 0;
        }
        
        // For PM units of port.
        if (pathID == -1)
        {
            pathID = 0;
        }
        
        record.getPfmmonobj().m_usPortID = portID;
        record.getPfmmonobj().m_usPathID = pathID;

        //The AID type.
        part = (Part) partMap.get("AIDTYPE");
        aidType = part.getValue();

        //The UNIT location.
        part = (Part) partMap.get("LOCN");
        location = part.getValue();

        // The UNIT direction.
        part = (Part) partMap.get("DIRN");
        direction = part.getValue();
        
        if ("NA".equals(direction))
        {
            direction = "ALL";
        }

        //Monitor type.
        part = (Part) partMap.get("MONTYPE");
        
        // The unit definition is looked up by AID type, TL1 location, TL1 direction and MONTYPE;
        // without a match the record is returned without peid, name or start time.
        TETL1PfmBsEvent event = TEPfmUtility.getPfmDataFromStatic(aidType,
            TETL1FaultUtil.getTL1AlarmLocation(location),
            TETL1FaultUtil.getTL1AlarmDirection(direction), part.getValue());

        if (event == null)
        {
                    return record;
        }

        record.setPeid(event.getEventID());
        record.setPeName(event.getDescription() + "("
            + event.getUnitName() + ")");
        record.setLocation(TETL1FaultUtil.converAlarmLocation(location));
        record.setDirection(TETL1FaultUtil.convertAlarmDirection(direction));
        
        record.getPfmmonobj().m_usFBType = event.getFbType();
        // The reply's AIDTYPE is stored as mod2Name, which createQueryCurPfmDataRequest uses
        // directly when it is not empty.
        record.getPfmmonobj().mod2Name = aidType;

        //Time period of the display.
        part = (Part) partMap.get("TMPER");
        record.setPeriod(part.getValue());

        //Starting time.
        part = (Part) partMap.get("MONDAT");
        startDate = part.getValue();

        // MONDAT is split on '-' as month then day, and MONTM as hour then minute; e.g. 03-15 and
        // 10-45 give month index 2, day 15 and 10:45:00.
        String[] strdate = startDate.split("-");

        int month = Integer.parseInt(strdate[0]);
        int day = Integer.parseInt(strdate[1]);

        part = (Part) partMap.get("MONTM");
        startTime = part.getValue();

        String[] strtime = startTime.split("-");

        int hour = Integer.parseInt(strtime[0]);
        int minute = Integer.parseInt(strtime[1]);

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        // The reply carries no year, so it is taken from the operation date in the JVM's default
        // time zone.
        int year = cal.get(Calendar.YEAR);
        Calendar calnew = Calendar.getInstance();
        calnew.set(year, month - 1, day, hour, minute, 0);
        record.setStartTime(
            TEDateUtils.calendarToStr(calnew));
        record.setStartCal(calnew);
        // Marks the time as NE time, which convertPfmDataToRowData converts to NM time.
        record.setLocalTime(true);

        //Obtains the monitored value.
        part = (Part) partMap.get("MONVAL");
        // MONVAL must parse as a double; non-numeric text throws NumberFormatException out of this
        // method.
        record.setPeValue(Double.parseDouble(part.getValue()));

        //The validity of the data.
        part = (Part) partMap.get("VLDTY");
        record.setValidity(TETL1FaultUtil.convertAlarmValidity(part.getValue()));

        // The filter decides using the unit, the record, the queried objects and the board's
        // supported IDs.
        if (filter.filter(event, record, (ArrayList) this.pfmMonObjIDs,
                    (ArrayList) this.eventList, true))
        {
            return record;
        }
        else
        {
            return null;
        }
    }

    /*
     * Converts the performance data queried into the row data to be displayed.
     */
    public RowParams[] convertPfmDataToRowData(int neID, List eventList,
        TimeZoneDateBean TimeProccessor)
    {
        // Builds one row per record in list order; the eventList parameter here is the record list
        // and hides the field of the same name.
        RowParams[] rowparams = new RowParams[eventList.size()];
        TECurPfmRecord record;
        
        int size = eventList.size();

        for (int i = 0; i < size; i++)
        {
            record = (TECurPfmRecord) eventList.get(i);
            rowparams[i] = new RowParams();
            
            rowparams[i].addParam("pfmMonObj",
                record.getPfmmonobj().toString());
            rowparams[i].addParam("peid",
                String.valueOf(record.getPeid()));
            rowparams[i].addParam("peName", record.getPeName());
            rowparams[i].addParam("location", record.getLocation());
            rowparams[i].addParam("direction",
                record.getDirection());
            rowparams[i].addParam("period",
                TETL1FaultUtil.convertAlarmPeriod(record.getPeriod()));

            // Start times were written by TEDateUtils.calendarToStr and are parsed by getCalendar;
            // when parsing gives null, the row gets no beginTime, peValue or validity.
            Calendar cal = getCalendar(record.getStartTime());

            if (null != cal)
            {
                // NE-reported times and all 1-DAY records are converted from NE time to NM time;
                // padded 15-MIN records keep their locally computed time.
                if (record.isLocalTime() || record.getPeriod().equals("1-DAY"))
                {
                    cal = TEDateUtils.getTL1NMTimeFromNETime(neID,
                            cal.getTimeInMillis());
                }

                // beginTime is epoch milliseconds as text; peValue comes from
                // String.valueOf(double), e.g. 12.0 or 1.0E7.
                rowparams[i].addParam("beginTime",
                    String.valueOf(cal.getTimeInMillis()));
                rowparams[i].addParam("peValue",
                    String.valueOf(record.getPeValue()));
                rowparams[i].addParam("validity",
                    record.getValidity());
            }
        }

        return rowparams;
    }

    /*
     * Parses the start time, detecting its format.
     */
    private Calendar getCalendar(String strTime)
    {
        // Matches MM/dd/yyyy with years 1600 to 2199 and an optional space plus HH:mm or HH:mm:ss;
        // any other text is parsed as yyyy-MM-dd HH:mm:ss. The pattern is compiled on every call.
        Pattern pattern = Pattern.compile("^([0]\\d|[1][0-2])\\/([0-2]\\d|[3][0-1])\\/([2][01]|[1][6-9])\\d{2}(\\s([0-1]\\d|[2][0-3])(\\:[0-5]\\d){1,2})?$");
        Matcher matcher = pattern.matcher(strTime);

        if (matcher.matches())
        {
            return TEDateUtils.strToCalendar(strTime,
                "MM/dd/yyyy HH:mm:ss");
        }
        else
        {
            return TEDateUtils.strToCalendar(strTime,
                "yyyy-MM-dd HH:mm:ss");
        }
    }

    /**
     * Pads pfmEventList with zero-valued INVALID records for each supported unit the NE returned
     * nothing for, matching on event ID, port, path and FB type.
     */
    private void addZeroData()
    {
        // Supported units are narrowed by the requested port, path and FB type; boardType must
        // already be set by queryCurrentPfmData.
        List eventObjList = TETL1PfmConfigDataMgr.getInstance()
                                                 .getBoardSupportPfmIDList(this.boardType,
                this.pfmmonobj.m_usPortID, this.pfmmonobj.m_usPathID,
                this.pfmmonobj.m_usFBType);
        List tmpList = new ArrayList();

        // Current time shifted by the local raw offset.
        Date date = new Date();
        TimeZone timezone = TimeZone.getDefault();
        date.setTime(date.getTime() - timezone.getRawOffset());

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        TETL1PfmCPEvent cpevent;
        TETL1PfmBsEvent event;
        TEFuncBlockDescription fbDesc = TEFuncBlockDescription.getInstance();

        int size = eventObjList.size();

        for (int i = 0; i < size; i++)
        {
            cpevent = (TETL1PfmCPEvent) eventObjList.get(i);
            // Every supported event ID must be present in pmfDataMap, since event is dereferenced
            // below.
            event = (TETL1PfmBsEvent) pmfDataMap.get(cpevent.getEventID());

            boolean flag = true;

            // Only records present before this call are searched; new padded records wait in
            // tmpList and are appended after the loop.
            for (int j = 0, pfmsize = pfmEventList.size(); j < pfmsize; ++j)
            {
                TECurPfmRecord curRecord = (TECurPfmRecord) pfmEventList.get(j);

                if (event.getEventID() == curRecord.getPeid()
                        && cpevent.getPortID() == curRecord.getPfmmonobj()
                                                               .m_usPortID
                        && cpevent.getPathID() == curRecord.getPfmmonobj()
                                                               .m_usPathID
                        && cpevent.getFbType() == curRecord.getPfmmonobj()
                                                               .m_usFBType)
                {
                    flag = false;

                    break;
                }
            }

            // Adds a zero record for a unit the NE returned no data for.
            if (flag)
            {
                TECurPfmRecord record = new TECurPfmRecord();
                record.setPeid(event.getEventID());
                record.setPeName(
                    event.getDescription() + "("
                    + event.getUnitName() + ")");

                String location = TETL1FaultUtil.getTL1ArarmLocationStr(event.getLocation());
                String direction = TETL1FaultUtil.getTL1ArarmDirectionStr(event.getDirection());

                record.setLocation(TETL1FaultUtil.converAlarmLocation(location));
                record.setDirection(TETL1FaultUtil.convertAlarmDirection(direction));

                // The monitored object takes the instance's NE and slot and the unit's FB type,
                // port and path, with mod2 from the description.
                record.getPfmmonobj().m_ulNEID = this.neID;
                record.getPfmmonobj().m_usSlotID = this.slotID;
                record.getPfmmonobj().m_usFBType = cpevent.getFbType();
                record.getPfmmonobj().mod2Name = fbDesc.getMOD2(cpevent.getFbType());
                record.getPfmmonobj().m_usPortID = cpevent.getPortID();
                record.getPfmmonobj().m_usPathID = cpevent.getPathID();

                String tmper = this.filter.getPeriodList();

                // The start time is computed here, not returned by the NE.
                record.setLocalTime(false);

                // The period filter picks the start: 1 gives 15-MIN at the current quarter-hour
                // boundary, and any other number gives 1-DAY at the NE's day start.
                if (Integer.parseInt(tmper) == 1)
                {
                    record.setPeriod("15-MIN");
                    record.setStartTime(
                        TEDateUtils.calendarToStr(getPfm15MinTime()));
                    record.setStartCal(getPfm15MinTime());
                }
                else
                {
                    record.setPeriod("1-DAY");
                    record.setStartTime(
                        TEDateUtils.calendarToStr(getPfm24HourTime()));
                    record.setStartCal(getPfm24HourTime());
                }

                record.setPeValue(0);
                record.setValidity(TETL1FaultUtil.convertAlarmValidity(
                        "INVALID"));

                // Padded records pass through the same filter as NE records.
                if (filter.filter(event, record, (ArrayList) this.pfmMonObjIDs,
                            (ArrayList) this.eventList, true))
                {
                    tmpList.add(record);
                }
            }
        }

        this.pfmEventList.addAll(tmpList);
    }

    /**
     * Computes the start of the current 1-DAY period from the NE time zone and day start hour
     * given by neObj; raw offsets exclude daylight saving.
     */
    private Calendar getPfm24HourTime()
    {
        // Obtains the current time.
        Date date = new Date();
        TimeZone timezone = TimeZone.getDefault();
        // Subtracting the default zone's raw offset makes the default-zone fields read UTC wall
        // time.
        date.setTime(date.getTime() - timezone.getRawOffset());

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        
        String timeZone = this.neObj.getTimeZome();
        
        String neZone = TEDateUtils.setNEStrToUtcStr(timeZone);
        TimeZone zone = TimeZone.getTimeZone(neZone);
        // Adding the NE raw offset makes the default-zone fields of calneTime read the NE's wall
        // clock.
        Date dateNe = new Date(cal.getTimeInMillis() + zone.getRawOffset());

        Calendar calneTime = Calendar.getInstance();
        calneTime.setTime(dateNe);

        int hour = this.neObj.getPmdaytime();
        int localhour = calneTime.get(Calendar.HOUR_OF_DAY);
        int min = calneTime.get(Calendar.MINUTE);
        int sec = calneTime.get(Calendar.SECOND);

        // Time of day on that clock; at most 86,399,000 ms, which fits in an int.
        long timeInMillis = ((((localhour * 60) + min) * 60) + sec) * 1000;
        long realHour = (((long) hour) * 60) * 60 * 1000;

        // Trace: default offset 0, NE offset +8 h, current time 02:30:00 and day start 0; the
        // fields read 10:30:00, so 10.5 h are removed, then 0 h and 8 h are added, giving 08:00:00
        // the same day.
        calneTime.setTimeInMillis(calneTime.getTimeInMillis() - timeInMillis
            + realHour + zone.getRawOffset());

        return calneTime;
    }

    /**
     * Rounds the current time down to the last quarter hour by removing the minutes past it and
     * the seconds.
     */
    private Calendar getPfm15MinTime()
    {
        // Obtains the current time.
        Date date = new Date();

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        int min = cal.get(Calendar.MINUTE);
        int sec = cal.get(Calendar.SECOND);

        long timeInMillis = 0;

        // e.g. 10:37:20 falls in 30 to 44, so 7 min 20 s are removed, giving 10:30:00.
        if ((min >= 0) && (min < 15))
        {
            timeInMillis = (min * 60 * 1000) + (sec * 1000);
        }
        else if ((min >= 15) && (min < 30))
        {
            timeInMillis = (((min - 15) * 60) * 1000) + (sec * 1000);
        }
        else if ((min >= 30) && (min < 45))
        {
            timeInMillis = (((min - 30) * 60) * 1000) + (sec * 1000);
        }
        else if ((min >= 45) && (min < 60))
        {
            timeInMillis = (((min - 45) * 60) * 1000) + (sec * 1000);
        }

        cal.setTimeInMillis(cal.getTimeInMillis() - timeInMillis);

        return cal;
    }

    /**
     * Returning true makes every plain query in performBussinessProcess write the operation log.
     */
    @Override
    public boolean isNeedOperationlog()
    {
        return true;
    }
}
