/*
 * Queries the optical cross-connections of one station and returns them as sorted display rows.
 * performBussinessProcess returns an error at once for a disconnected NE. An export request (a
 * "filename" param) gets the cached static outputList. Otherwise it stores the sort direction and
 * column in instance fields, then hands over to the inherited processing. handleMessage parses
 * each usable reply row into a TEOXCDataBean in stationOxcList, sorts the list with
 * TEOXCDataComparator using those sort fields, and turns the beans into RowParams through
 * convertOXCDataToRowData, which needs resourceUtil already loaded. The same Datainterface is kept
 * in the static outputList, so every instance shares the last result.
 */
package com.huawei.nglct.nemgr.ngwdm.oxc;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.PageParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 
 * 功能描述 单站光交换查询公共类
 *
 */
public abstract class TEQuerySingleStationOXCSuperBean extends TECommonWriteLogBean
{

    /** 空纤状态下查询的过滤码 */
    private static final int FIND_NULL_ERROR_CODE = 38662;
    
    /**
     * Service-source codes stored on each record. ITG is chosen when an operation is named
     * NSCMD_CFG_GET_ITG_E2EOXC, and hand is used otherwise. As strings, they are also the keys of
     * ssMap.
     */
    private static final int SERVICE_SOURCE_HAND = 0; 
    private static final int SERVICE_SOURCE_ITG = 1;
    
    
    /** 查询超时时间 */
    private static int OXC_QUERY_TIME_OUT = 60;

    
    /**按列排序*/
    private static final String SORT_BY_COL = "sortParam";
    /**排序*/
	private static final String SORT_BY_PARAM = "sortby";
	/**升序*/
	private static final String SORT_BY_ASC = "asc";
	/**降序*/
	private static final String SORT_BY_DES = "des";
    /**
     * Sort direction and column, ascending on column 1 by default. performBussinessProcess
     * overwrites them from the page params, and handleMessage reads them when it builds the
     * comparator. Only "des", in any case, gives a descending sort; any other value sorts
     * ascending.
     */
    private String sortby ="asc";
    private int sortCol = 1;
    /**缓存查询结果*/
    private static Datainterface outputList = null;
    
    /** 批量保存的容器 */
    ArrayList stationOxcList = new ArrayList();

    /** bandMap */
    protected final Map bandMap = new HashMap();
    
    /** 配置模式map */
    protected final Map manualMap = new HashMap();

    /** 业务来源map */
    protected final Map ssMap = new HashMap();

    /**
     * Built once when the class loads, from the language in force at that moment, giving
     * ngwdm/res/oxc/oxcres_<language>.ini with the platform separator.
     */
    private static final String STRING_SOURCE = 
        "ngwdm" + File.separator + "res" + File.separator
        + "oxc" + File.separator + "oxcres_" + TESysManagerBean.getInstance().getlanguage() + ".ini";
    
    /**
     * Reloaded for the given NE on every performBussinessProcess call. convertOXCDataToRowData
     * uses it to turn the manual and service-source keys into display text, so it must be set
     * before any conversion.
     */
    protected TEResourceUtil resourceUtil = null;  
    /**
     * These two board types, plus type 2430 and a special-attribute check, make a row's isPIDoxc
     * flag "true".
     */
    private static final int BDTYPE_TN12PTQX = 1542;
    private static final int BDTYPE_TN54NPO2 = 2213;
    
    /**
     * 默认的构造函数
     */
    public TEQuerySingleStationOXCSuperBean()
    {
        // Keys are band IDs as strings, because convertOXCDataToRowData looks them up with
        // String.valueOf(bandID). An unmapped ID gives the text "null", because the null from get
        // is concatenated with "".
        bandMap.put("0", "CAndL");
        bandMap.put("1", "C");
        bandMap.put("2", "L");
        bandMap.put("3", "C32");
        bandMap.put("4", "RAMANC");
        bandMap.put("5", "RAMANL");
        bandMap.put("6", "CWDM");
        bandMap.put("7", "SMC");
        bandMap.put("8", "C96A");
        bandMap.put("9", "C96B");
        bandMap.put("10", "C192");
        // 配置模式，1：自动模式，2：手工模式
        manualMap.put("2", "manualmodel");
        manualMap.put("1", "automodel");

        // 业务来源：0：手工，1：ITG
        ssMap.put("0", "hand");
        ssMap.put("1", "itg");
    }

    
    
    /**
     * 网元断链时返回错误，导出时返回缓存结果，否则读取排序参数后执行查询
     */
    @Override
    public Datainterface performBussinessProcess(
        int neid, SubFunc subFunc,Datainterface inputData,Datainterface memeryData,String user,String ipAddress)
    {
         // Loaded even when the NE turns out to be offline, so that the field always follows the
         // NE of the latest call.
         resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
         TENE ne = TENEListMgr.getInstance().getNE(neid);
         if (ne.getLogStatus() == 0)// 如果网元断链，错误
         {
             // 网元不存在
             outputData = new Datainterface();
             // The offline reply holds one row with one RowErrors, which carries the NE name and
             // error 37926. The overall message uses code 2, and no query is sent.
             BussinessParams bus = new BussinessParams();
             RowParams row = new RowParams();
             RowErrors rowerror = new RowErrors();
        
             // 网元名称
             Param param = new Param();
             param.setName("nename");
             param.setValue(ne.getNEName());
             rowerror.addParam(param);
             rowerror.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 37926));
             row.addRowErrors(rowerror);
             bus.addRowParams(row);
        
             outputData.setBussinessParams(bus);
             outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
             return outputData;
         }
        PageParams pageParams = inputData.getPageParams();
        
        RowParams[] rowParams =inputData.getBussinessParams().getRowParams();
        // A filename param in the first row marks an export. The export gets the result cached by
        // the most recent handleMessage of any instance, with no new query, and null if none has
        // run yet. This step assumes the input has at least one row.
        if(null != rowParams[0].getParam("filename"))
        {
            return outputList;
        }

        // For each key, the last occurrence wins. sortby is taken as it stands, while sortParam is
        // parsed as an int and throws NumberFormatException if it is not numeric.
        int size = pageParams.getParamCount();
		for (int i = 0; i < size; i++) {
			if (pageParams.getParam(i).getName().equals(SORT_BY_PARAM)) {
				sortby = pageParams.getParam(i).getValue();
			}else if(pageParams.getParam(i).getName().equals(SORT_BY_COL)) {
				sortCol = Integer.parseInt(pageParams.getParam(i).getValue());
			}
		}
         
         // The sort fields have to be set before this call, because handleMessage reads them while
         // the request is processed.
         return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    /**
     * 
     * 根据接口返回封装相关信息
     * 
     * @param neid neid
     * @param operationList operationList
     * @param subfunc subfunc
     * @param filterErrorCodeList filterErrorCodeList
     */
    @Override
    public void handleMessage(
            int neid, 
            ArrayList operationList, 
            SubFunc subfunc,
            ArrayList filterErrorCodeList)
    {
        // Rows collect in stationOxcList, an instance field that this method never clears.
        // outputData must already exist here, because only its business params are replaced.
        TEOXCDataBean oxcData = null;
        if (null != operationList && !operationList.isEmpty())
        {
            Operation operation = null;
            Output output = null;
            outputData.setBussinessParams(new BussinessParams());
            // isSucc becomes true when an operation has no outputs or any row passes
            // handleRowError. fault is not changed anywhere in this method.
            boolean isSucc = false;
            boolean fault = false;
            boolean row_succ = false;
            // Not reset per operation. Once an ITG operation is seen, the records from it and from
            // every later operation in the list get the ITG source.
            int serSource = SERVICE_SOURCE_HAND;
            int len = operationList.size();
            for (int i = 0; i < len; i++)
            {
                operation = (Operation)operationList.get(i);
                if ("NSCMD_CFG_GET_ITG_E2EOXC".equals(operation.getName()))
                {
                    serSource = SERVICE_SOURCE_ITG;
                }
                TEDataConverter.handleSpecialStr(operation);
                // An operation that returns no outputs counts as a successful, empty query.
                if (0 == operation.getOutputCount())
                {
                    isSucc = true;
                }
                int size = operation.getOutputCount();

                for (int row = 0; row < size; row++)
                {
                    output = operation.getOutput(row);
                    // Rows that handleRowError rejects add neither a record nor an error to this
                    // result.
                    row_succ = TEDataConverter.handleRowError(output, filterErrorCodeList);
                    if (row_succ)
                    {
                        isSucc = true;
                        boolean flag = false;
                        // 判断 是否 successfully 是否返回错误码 并过滤
                        int errorSize = output.getFaultCount();
                        // Any non-zero fault code that is not in the filter list drops the row.
                        // contains autoboxes faultCode to an Integer, which matches the boxed code
                        // in getFilterErrorCodeList.
                        for (int a = 0; a < errorSize; a++)
                        {
                            int faultCode = Integer.parseInt(output.getFault(a).getCode());
                            if (0 != faultCode && !filterErrorCodeList.contains(faultCode))
                            {
                                flag = true;
                                break;
                            }
                        }
                        if(flag)
                        {
                            continue;
                        }
                        else if(output.getFault(0).getCode().equals(FIND_NULL_ERROR_CODE+ ""))
                        {
                            continue;
                        }
                        String oxcid = output.getPartValue("oxcid");
                        // Rows with oxcid 0 are not recorded. Required fields such as the slots,
                        // ports, bands, belongoxcid and manual go straight to parseInt, so a
                        // missing one throws NumberFormatException.
                        if(Integer.parseInt(oxcid)!=0)
                        {
                            oxcData = new TEOXCDataBean();
                            oxcData.setOxcID(Integer.parseInt(oxcid));
                            
                            String srcSlot = output.getPartValue("srcSlot");
                            int srcSlotId = Integer.parseInt(srcSlot);
                            oxcData.setSrcSlotID(srcSlotId);
    
                            String srcPort = output.getPartValue("srcPort");
                            oxcData.setSrcPortID(Integer.parseInt(srcPort));
    
                            String srcBand = output.getPartValue("srcBand");
                            oxcData.setSrcBandID(Integer.parseInt(srcBand));
                            
                            // Wavelength number, centre frequency and bandwidth are optional. When
                            // absent, they stay at the bean's defaults.
                            String srcWaveLenNOa = output.getPartValue("srcWaveLenNO");
                            if(srcWaveLenNOa!=null)
                            {
                                oxcData.setSrcWaveLenNO(Integer.parseInt(srcWaveLenNOa));
                            }
                            String srcCenterFreq = output.getPartValue("srcCenterFreq");
                            if(srcCenterFreq!=null)
                            {
                                oxcData.setSrcCenterFreq(Integer.parseInt(srcCenterFreq));
                            }
                            String srcBandWidth = output.getPartValue("srcBandWidth");
                            if(srcBandWidth!=null)
                            {
                                oxcData.setSrcBandWidth(Integer.parseInt(srcBandWidth));
                            }
    
                            String sinkSlot = output.getPartValue("sinkSlot");
                            int sinkSlotId = Integer.parseInt(sinkSlot);
                            oxcData.setSinkSlotID(sinkSlotId);
    
                            String sinkPort = output.getPartValue("sinkPort");
                            oxcData.setSinkPortID(Integer.parseInt(sinkPort));
    
                            String sinkBand = output.getPartValue("sinkBand");
                            oxcData.setSinkBandID(Integer.parseInt(sinkBand));
                            
                            String sinkWaveLenNOa = output.getPartValue("sinkWaveLenNO");
                            if(sinkWaveLenNOa!=null)
                            {
                                oxcData.setSinkWaveLenNO(Integer.parseInt(sinkWaveLenNOa));
                            }
                            String sinkCenterFreq = output.getPartValue("sinkCenterFreq");
                            if(sinkCenterFreq!=null)
                            {
                                oxcData.setSinkCenterFreq(Integer.parseInt(sinkCenterFreq));
                            }
                            String sinkBandWidth = output.getPartValue("sinkBandWidth");
                            if(sinkBandWidth!=null)
                            {
                                oxcData.setSinkBandWidth(Integer.parseInt(sinkBandWidth));
                            }
    
                            String belongoxcid = output.getPartValue("belongoxcid");
                            oxcData.setBelongOXCID(Integer.parseInt(belongoxcid));
    
                            // The mode is expected to be 1 (auto) or 2 (manual), because
                            // convertOXCDataToRowData looks it up in manualMap.
                            int mode = Integer.parseInt(output.getPartValue("manual"));
                            oxcData.setManual(mode);
                            
                            oxcData.setSerSource(serSource);
    
                            stationOxcList.add(oxcData);
                            
                        }
                   
                    }

                    row_succ = false;
                }

            }
            // Example: sortby "DES" with sortCol 3 gives setSortBy(1) and column 3, while "asc" or
            // anything else gives setSortBy(0). The comparator decides how a column number maps to
            // a field.
            TEOXCDataComparator oxcComparator = new TEOXCDataComparator();
        	if(sortby.equalsIgnoreCase(SORT_BY_DES))
        	{
        		oxcComparator.setSortBy(1);
        		oxcComparator.setcolSort(sortCol);
        	}
        	else
        	{
        		oxcComparator.setSortBy(0);
        		oxcComparator.setcolSort(sortCol);
        	}
            Collections.sort(stationOxcList, oxcComparator);
            // The cache holds the same object reference, so it also receives the rows and the
            // error message added below.
            outputList = outputData;
            convertOXCDataToRowData(outputData,stationOxcList,neid);
            // This blank message is at once replaced by one of the three below. Because fault
            // stays false, the result is code 0 when isSucc is true and code 1 otherwise.
            outputData.setErrorMessage(new ErrorMessage());
            if (isSucc && (!fault))
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));

            }
            else if ((!isSucc) && fault)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
            }

        }
        else
        {
            // An empty or null operation list yields a null result.
            outputData = null;
        }
    }

    /**
     * Holds the single empty-fiber code 38662, which handleRowError and the fault loop both treat
     * as not an error.
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(FIND_NULL_ERROR_CODE);
        return errorCodeList;
    }

    /**
     * Slot IDs of 33 and above are split into bits 5 and up, times 100, plus the low five bits.
     * Example: 70 gives 70>>5=2 and 70&31=6, so 2*100+6=206. IDs up to 32 are returned unchanged.
     */
    public int handleSlot(int islotid)
    {
        if (islotid >= 33)
        {
            int j = islotid >> 5;
            int k = islotid & 31;
            int i = j * 100;
            int m = i + k;
            return m;

        }
        else
        {
            return islotid;
        }
    }

    /**
     * The static value 60 is this query's timeout.
     */
    @Override
    public int getTimeOut()
    {
        return OXC_QUERY_TIME_OUT;
    }
    
    /**
     * 
     * 是否写单点日志
     * 
     * @return boolean
     */
    protected boolean isSingletonLog()
    {
        return true;
     }
    
    
    /**
     * convertOXCDataToRowData
     * 
     * @param output output
     * @param eventList eventList
     * @param neid neid
     */
    protected void convertOXCDataToRowData(Datainterface output, ArrayList eventList, int neid)
    {
        // Emits one RowParams per bean, in list order. ne.getBoard results are used directly, so a
        // board must exist at every source and sink slot.
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        RowParams rowparams = null;
        TEBoard srcBoard;
        int j;

        int size = eventList.size();
        TEConfigurationDataMgr cfgData = TEConfigurationDataMgr.getInstance();
        TEWaveLengthInfoStaticData waveLeninfo = 
            TEWaveLengthInfoStaticData.getInstance();

        for (j = 0; j < size; j++)
        {
            TEOXCDataBean record = (TEOXCDataBean)eventList.get(j);

            rowparams = new RowParams();
            
            // OXC ID
            rowparams.addParam("oxcid", record.getOxcID() + "");

            // 源槽
            srcBoard = ne.getBoard(record.getSrcSlotID());
            // Each slot is emitted twice: once as the numeric ID and once as a display name, which
            // here is built from the source board's name.
            rowparams.addParam("srcSlotId", String.valueOf(record.getSrcSlotID()));
            
            String srcSlotStr = TEWDMOXCCommon.getName(
                neid, record.getSrcSlotID(), srcBoard.getBoardName());
            rowparams.addParam("srcSlot", srcSlotStr);
            
            // 源光口
            String srcPortName = cfgData.getPortName(
                neid, record.getSrcSlotID(),
                srcBoard.getBoardType(), record.getSrcPortID());
            rowparams.addParam("srcPort", srcPortName);
            
            // 源波段
            rowparams.addParam("srcBand", record.getSrcBandID() + ""); // 波段
            
            // Emits the raw band ID plus its bandMap name, which is "null" for an unmapped ID.
            rowparams.addParam("srcBandName", bandMap.get(String.valueOf(record.getSrcBandID())) + ""); // 波段
            
            // 源波序号
            String srcWaveLenInfo = waveLeninfo.getNumberWaveLengthFrequency(
                record.getSrcBandID(), record.getSrcWaveLenNO());
            rowparams.addParam("srcWaveLenNO", srcWaveLenInfo);
            

            // 宿槽
            TEBoard sinkBoard = ne.getBoard(record.getSinkSlotID());
            String sinkBdTypeName = sinkBoard.getBoardTypeName();
            rowparams.addParam("sinkSlotId", String.valueOf(record.getSinkSlotID()));
            
            String sinkSlotStr = TEWDMOXCCommon.getName(
                neid, record.getSinkSlotID(), sinkBdTypeName);
            rowparams.addParam("sinkSlot", sinkSlotStr);
            
            // 宿光口
            String sinkPortName = cfgData.getPortName(
                neid, record.getSinkSlotID(),
                sinkBoard.getBoardType(), record.getSinkPortID());

            rowparams.addParam("sinkPort", sinkPortName);

            // 宿波段
            rowparams.addParam("sinkBand", record.getSinkBandID() + ""); // 波段
            
            rowparams.addParam("sinkBandName", bandMap.get(String.valueOf(record.getSinkBandID())) + ""); // 波段
            
            // 宿波序号
            String sinkWaveLenInfo = waveLeninfo.getNumberWaveLengthFrequency(
                record.getSinkBandID(), record.getSinkWaveLenNO());
            rowparams.addParam("sinkWaveLenNO", sinkWaveLenInfo); // 波序号

            // 所属OXC
            rowparams.addParam("belongoxcid", record.getBelongOXCID() + ""); // 所属OXC

            // 配置模式
            rowparams.addParam("manual", record.getManual() + ""); // 人工/自动
            // Turns the mode code into a resourceUtil key through manualMap. An unmapped mode
            // throws NullPointerException at toString.
            rowparams.addParam("manualName", 
                resourceUtil.getString(manualMap.get(String.valueOf(record.getManual())).toString()) + ""); // 人工/自动

            // 业务来源
            rowparams.addParam("serviceSource", record.getSerSource() + ""); // 手工/ITG
            // ssMap always has a key for the source code, because handleMessage only assigns 0 or
            // 1.
            rowparams.addParam("serviceSourceName", 
                resourceUtil.getString(ssMap.get(String.valueOf(record.getSerSource())).toString()) + ""); // 手工/ITG
            
            // True when either board is one of the three listed types, or when the source board's
            // type has the OTN_ATTR_SUPPORT_PID_AND_OXCSRC attribute for TE_FUNC_CFG_WDM_OXC. Only
            // the source board is checked for the attribute.
            String isPIDoxcStr = "false";
    		if(srcBoard.getBoardType() == BDTYPE_TN12PTQX 
    				|| srcBoard.getBoardType() == BDTYPE_TN54NPO2 
    				|| srcBoard.getBoardType() == 2430
    				|| sinkBoard.getBoardType() == BDTYPE_TN12PTQX 
    				|| sinkBoard.getBoardType() == BDTYPE_TN54NPO2 
    				|| sinkBoard.getBoardType() == 2430
    				||TESpecialAttrMgr.getInstance().isCPSupportByType(srcBoard.getBoardType(), 
		                    "TE_FUNC_CFG_WDM_OXC",
		                    "OTN_ATTR_SUPPORT_PID_AND_OXCSRC"))
    		{
    			isPIDoxcStr = "true";
    		}
	        rowparams.addParam("isPIDoxc", isPIDoxcStr);
    		

            // Rows are added in sorted order, after any business params already present in output.
            output.getBussinessParams().addRowParams(rowparams);
        }
    }

}
