/*
 * Answers a batch PRBS bit-test query by running a per-NE sub-function through reflection and
 * converting its row results into ASN.1 response structures. execute handles the request entries
 * whose NE matches the given neID: slot 0 expands to every board slot on the NE, and any other
 * slot is queried alone. getPRBSBussinessData builds one input row and calls
 * performBussinessProcess on the class mapped from the SubFunc for getSfid(). encodeRsp then fills
 * rspAsn, using helpers that set defaults and then resolve direction, start time, absolute port
 * and fbType for each row. Subclasses supply only the command code and getSfid.
 */
package com.huawei.nglct.nemgr.otn.flayer.prbs;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEPortDescription;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ngwdm.prbs.TEPRBSUtility;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.core.impl.cache.TEOTNPathCacheMgr;
import com.huawei.nglct.nemgr.servicemgr.TEOtnFlayerServiceCenter;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.common.taskmgr.AbstractParallelProcessor;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNameAndValueString;
import com.huawei.trans.fasn.asn_sdhcfg.ems_sdh_bittest.AsnBatchQueryBitTestReq;
import com.huawei.trans.fasn.asn_sdhcfg.ems_sdh_bittest.AsnBatchQueryBitTestRsp;
import com.huawei.trans.fasn.asn_sdhcfg.ems_sdh_bittest.AsnBitTestList;
import com.huawei.trans.fasn.asn_sdhcfg.ems_sdh_bittest.AsnOneBitTest;
import com.huawei.trans.fasn.asn_sdhcfg.ems_sdh_bittest.AsnQueryBitTest;
import com.huawei.trans.fasn.asn_sdhcfg.ems_sdh_bittest.AsnQueryBitTestData;
import com.huawei.trans.fasn.asn_sdhcfg.ems_sdh_bittest.AsnQueryBitTestDataList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnDateTimeType;
import com.huawei.trans.util.convert.TEDomainMgr;
import com.huawei.vmf.adapter.common.utilty.StringUtil;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class TEAbstractQueryPRBSTask
        extends
            AbstractParallelProcessor<AsnBatchQueryBitTestReq, AsnBatchQueryBitTestRsp, Task>
{

    protected boolean isFromNe = false;

    /**
     * The constructor of TEAbstractQueryPRBSTask
     * 
     * @param cmdcode
     *            int
     */
    public TEAbstractQueryPRBSTask(int cmdcode)
    {
        super(cmdcode);
    }

    /**
     * A request slotID equal to this value means every board slot of the NE is queried, not one
     * slot.
     */
    private static final int DEFAULT_SLOT_ID = 0;

    @Override
    protected void execute(int neID, AsnBatchQueryBitTestReq reqAsn,
            AsnBatchQueryBitTestRsp rspAsn)
    {
        // Stores the requesting user so getPRBSBussinessData can pass TaskContext.getUserID() as
        // text to performBussinessProcess.
        TaskContext.setUserID(reqAsn.userID.intValue());
        int size = reqAsn.queryBitTestList.size();
        AsnQueryBitTest asnQueryBitTest = null;
        for (int i = 0; i < size; i++)
        {
            asnQueryBitTest = (AsnQueryBitTest)reqAsn.queryBitTestList.get(i);
            // Entries for other NEs are skipped here; getOperNEs builds the NE list from this same
            // queryBitTestList.
            if (asnQueryBitTest.neID.intValue() == neID)
            {
                updateProgress("", 10, 10, 0);
                Datainterface outputData;
                int sfid = getSfid();
                int slotID = asnQueryBitTest.slotID.intValue();

                 // Slot 0 branch: the slot list comes from the boards on the NE, and each slot is
                 // queried and encoded in turn.
                 if (slotID == DEFAULT_SLOT_ID) 
                 {
                 ArrayList<Integer> listNeSlots = new ArrayList<Integer>();
                 getNeSlotIDList(neID,listNeSlots);
                 updateProgress("", 20, 10, 0);
                 // With no boards, or a failed board lookup, the response still gets result zero
                 // and a non-null, empty data list.
                 if(listNeSlots.isEmpty() )
                 {
                     rspAsn.result = BigInteger.ZERO;
                     if(rspAsn.queryBitTestDataList == null)
                     {
                         rspAsn.queryBitTestDataList = new AsnQueryBitTestDataList();
                     }
                 }
                 Iterator<Integer> slotNe = listNeSlots.iterator();
                 while(slotNe.hasNext())
                 {
                     Integer neSlot = slotNe.next();
                     // 单板查询PRBS信息
                     outputData = getPRBSBussinessData(neID, neSlot, asnQueryBitTest, sfid);
                     // The request entry's slotID is overwritten before encoding because
                     // fillSupportDirs reads asnQueryBitTest.slotID to look up the supported
                     // directions; after the loop the entry holds the last board's slot.
                     asnQueryBitTest.slotID = new BigInteger(neSlot.toString());
                     encodeRsp(neID, outputData, asnQueryBitTest, rspAsn);
                 }
                 updateProgress("", 80, 60, 0);
                 // Returning here ends execute, so any later entries for the same NE in
                 // queryBitTestList are not processed after a slot-0 entry.
                 return;
                 }
                 else
                 {
                     updateProgress("", 20, 10, 0);
                     // 单板查询PRBS信息
                     outputData = getPRBSBussinessData(neID, slotID, asnQueryBitTest, sfid);
                     getLogger().debug("getPRBSBussinessData finished , slotID=" + slotID);
                     encodeRsp(neID, outputData, asnQueryBitTest, rspAsn);
                     updateProgress("", 80, 60, 0);
                 }
            }
        }

    }

    /**
     * Appends the slot id of each board that the MO service returns for neid; on a failed lookup
     * it logs and leaves the list as passed in, which execute treats as "no boards".
     */
    private void getNeSlotIDList(int neid,ArrayList<Integer> mapNeSlots)
    {
        
        List<TETransBoard> boardList = null;
        TETransBoard board = null;
        Result<List<TETransBoard>> resultBd = TEOtnFlayerServiceCenter.getTEMOService().getBoardByNe( neid);
        if (resultBd.isFailed())
        {
            getLogger().info("get boardlist failed, neid="+neid);
            return ;
        }
        
        boardList = resultBd.getResultObj();
        
        Object slotobj = null;
        for (Iterator iterator = boardList.iterator(); iterator.hasNext();) 
        {
            slotobj = iterator.next();
            board = (TETransBoard)slotobj;
           int slotid = board.getSlotid();
           mapNeSlots.add(slotid);
         
        }   
    }
    /**
     * Reads the NE/slot attribute list for supported directions and keeps only values that are
     * keys in TEPRBSUtility.dirDes, converting each to its global form. The results are joined
     * with commas and stored as the single "BDSupportDirList" pair in supDirList. If no value
     * survives, the text is "255". The buffer is returned so fillPrbsDirection can test it against
     * the default direction.
     */
    private StringBuffer fillSupportDirs(int neID, AsnQueryBitTest asnQueryBitTest,
            AsnQueryBitTestData queryDataInfo)
    {
        AsnNVSList asnNVSList = new AsnNVSList();
        AsnNameAndValueString dir = new AsnNameAndValueString();

        StringBuffer sb = new StringBuffer();
        List<String> dirlist = TESpecialAttrMgr.getInstance().getCPAttrListValue(neID,asnQueryBitTest.slotID.intValue(), "TE_FUNC_CFG_NGWDM_PRBS",
                "OTN_ATTR_SUPPORT_DIRECTION");
        if (null != dirlist && dirlist.size() > 0)
        {
            for (int i = 0; i < dirlist.size(); i++)
            {
                if (TEPRBSUtility.dirDes.get(dirlist.get(i)) != null)
                {
                    sb.append(TEPRBSUtility.convertToGlobalDirection(dirlist.get(i)));
                    sb.append(",");
                }
            }
        }
        // Each kept direction is followed by a comma, so two kept values give "g1,g2," and
        // deleting the last character leaves "g1,g2".
        if (sb.length() > 0)
        {
            sb = sb.deleteCharAt(sb.length() - 1);
        }
        else
        {
            sb.append(255);
        }

        // getBytes uses the platform default charset for both name and value.
        dir.name = "BDSupportDirList".getBytes();
        dir.value = sb.toString().getBytes();
        asnNVSList.add(dir);
        queryDataInfo.supDirList = asnNVSList;

        return sb;
    }

    /**
     * Keeps TEPRBSUtility.DEFAULT_DIRECTION unless the row has a non-null direction value that is
     * a dirDes key and the supported-direction text is not equal to DEFAULT_DIRECTION; in that
     * case the mapped dirDes value is used. The chosen value is parsed as an int, so a non-numeric
     * mapped value throws NumberFormatException.
     */
    private void fillPrbsDirection(AsnOneBitTest bitTestInfo, RowParams rowparam, StringBuffer sb)
    {
        String prbsDirection = String.valueOf(TEPRBSUtility.DEFAULT_DIRECTION);
        if (null == rowparam.getParam("direction") || null == rowparam.getParam("direction").getValue()
                || !TEPRBSUtility.dirDes.containsKey(rowparam.getParam("direction").getValue())
                || sb.toString().equals(TEPRBSUtility.DEFAULT_DIRECTION))
        {
            // 缺省方向保持不变
        }
        else
        {
            prbsDirection = (String)TEPRBSUtility.dirDes.get(rowparam.getParam("direction").getValue());
        }
        bitTestInfo.direction = BigInteger.valueOf(Integer.parseInt(prbsDirection));
    }

    /**
     * Gives every field a defined value before the row is read: 255 for code type, prbsDir and
     * frame, ttpHigh 1, everything else zero. Error rows overwrite only some fields, so the rest
     * keep these defaults.
     */
    private void initBitTest(final AsnOneBitTest bitTestInfo)
    {
        bitTestInfo.accumulation = BigInteger.ZERO;
        bitTestInfo.prbsCodeType = new BigInteger("255");
        bitTestInfo.prbsDir = new BigInteger("255");
        bitTestInfo.prbsFrm = new BigInteger("255");
        bitTestInfo.period = BigInteger.ZERO;
        bitTestInfo.progress = BigInteger.ZERO;
        bitTestInfo.timeUnit = BigInteger.ZERO;
        bitTestInfo.elapsedTime = BigInteger.ZERO;
        bitTestInfo.ttpLow = BigInteger.ZERO;
        bitTestInfo.ttpHigh = BigInteger.valueOf(1);
        bitTestInfo.fbType = BigInteger.ZERO;
        bitTestInfo.direction = BigInteger.ZERO;
        bitTestInfo.duration = BigInteger.ZERO;
    }

    /**
     * Builds a path key with subrack 0 and sub-slot 255 and takes fbType from the first cached
     * path on that port. The result is zero when the cache call fails, returns null or returns no
     * paths.
     */
    private void fillFbType(AsnOneBitTest bitTestInfo, int neID, int slotID, int portID, int path)
    {
        TEOTNPathObj pathObj = new TEOTNPathObj();
        pathObj.setDevID(neID);
        pathObj.setSubrackID(0);
        pathObj.setSubSlotID(255);
        pathObj.setSlotID(slotID);
        pathObj.setPortID(portID);
        pathObj.setPathID(path);

        Result<List<TEOTNPathObj>> res = TEOTNPathCacheMgr.getInstance().getAllPathByPort(pathObj, true);
        if (!res.isSucess() || res.getResultObj() == null || res.getResultObj().size() == 0)
        {
            bitTestInfo.fbType = BigInteger.ZERO;
        }
        else
        {
            pathObj = res.getResultObj().get(0);
            bitTestInfo.fbType = BigInteger.valueOf(pathObj.getFbType().intValue());
        }
    }

    /**
     * A missing, null or "-" starttime gives an all-zero date and time; any other text goes
     * through parseTime, which also falls back to all zeros on a shape it does not accept.
     */
    private void fillStartTime(AsnOneBitTest bitTestInfo, RowParams rowparam)
    {
        AsnDateTimeType startTimeTmp;
        if (null == rowparam.getParam("starttime") || null == rowparam.getParam("starttime").getValue()
                || "-".equals(rowparam.getParam("starttime").getValue()))
        {
            startTimeTmp = new AsnDateTimeType();
            startTimeTmp.year = BigInteger.ZERO;
            startTimeTmp.month = BigInteger.ZERO;
            startTimeTmp.day = BigInteger.ZERO;
            startTimeTmp.hour = BigInteger.ZERO;
            startTimeTmp.minute = BigInteger.ZERO;
            startTimeTmp.second = BigInteger.ZERO;
            bitTestInfo.startTime = startTimeTmp;
        }
        else
        {
            String starttime = rowparam.getParam("starttime").getValue();
            startTimeTmp = parseTime(starttime);
            bitTestInfo.startTime = startTimeTmp;
        }
    }

    /**
     * encodeRsp
     * 
     * @param neID
     *            int
     * @param outputData
     *            Datainterface
     * @param asnQueryBitTest
     *            AsnQueryBitTest
     * @param rspAsn
     *            AsnBatchQueryBitTestRsp
     */
    protected void encodeRsp(int neID, Datainterface outputData, AsnQueryBitTest asnQueryBitTest,
            AsnBatchQueryBitTestRsp rspAsn)
    {
        // Null output comes from a missing sub-function or a failed reflective call; the response
        // is left exactly as it was.
        if (outputData == null)
        {
            return;
        }
        rspAsn.result = BigInteger.valueOf(0);
        AsnQueryBitTestDataList queryDataList = rspAsn.queryBitTestDataList;
        // A null or empty list is replaced with a new one, so entries already added by earlier
        // slots are kept.
        if (queryDataList == null || queryDataList.size() == 0)
        {
            rspAsn.queryBitTestDataList = new AsnQueryBitTestDataList();
        }
        AsnQueryBitTestData queryDataInfo = new AsnQueryBitTestData();
        queryDataInfo.neID = BigInteger.valueOf(neID);
        queryDataInfo.cpType = BigInteger.valueOf(neID);
        // The error code text is parsed as a number; a non-numeric code throws
        // NumberFormatException and aborts encoding.
        queryDataInfo.result = new BigInteger(outputData.getErrorMessage().getErrorcode());
        AsnBitTestList bitTestList = new AsnBitTestList();
        queryDataInfo.bitTestList = bitTestList;

        // Direction support is computed once per response entry, and every row's fillPrbsDirection
        // checks against it.
        StringBuffer sb = fillSupportDirs(neID, asnQueryBitTest, queryDataInfo);

        if (null != outputData.getBussinessParams())
        {
            // The queryDataInfo is appended once, so its slotID and result end up
            // holding the values of the last row processed.
            RowParams[] rowParms = outputData.getBussinessParams().getRowParams();
            int icount = rowParms.length;

            for (int i = 0; i < icount; i++)
            {
                RowParams rowparam = rowParms[i];
                AsnOneBitTest bitTestInfo = new AsnOneBitTest();
                initBitTest(bitTestInfo);

                fillPrbsDirection(bitTestInfo, rowparam, sb);
                fillStartTime(bitTestInfo, rowparam);
                // Rows without errors carry full test data. Each of portid, timeunit, testtime,
                // progress and path must hold an integer, or Integer.valueOf throws
                // NumberFormatException.
                if (rowparam.getRowErrorsCount() == 0)
                {
                    // bigslotid is used rather than slotid; a missing or non-numeric value gives
                    // slot 0, which then feeds the domain and fbType lookups.
                    int slotID = convertToSlotID(rowparam.getParam("bigslotid"));
                    queryDataInfo.slotID = BigInteger.valueOf(slotID);
                    int portID = Integer.valueOf(rowparam.getParam("portid").getValue());
                    int domain = getDomainType(neID, slotID, portID);
                    // The row's port is relative; the domain of the port type turns it back into
                    // the absolute port that getPRBSBussinessData converted from.
                    int absolutePortID = TEDomainMgr.getAbsolutPort(domain, portID);
                    bitTestInfo.portID = BigInteger.valueOf(absolutePortID);

                    int timeUnit = Integer.valueOf(rowparam.getParam("timeunit").getValue());
                    bitTestInfo.timeUnit = BigInteger.valueOf(timeUnit);

                    int testTime = Integer.valueOf(rowparam.getParam("testtime").getValue());
                    // The same testtime value fills both elapsedTime and duration.
                    bitTestInfo.elapsedTime = BigInteger.valueOf(testTime);

                    bitTestInfo.duration = BigInteger.valueOf(testTime);
                    // 去掉进度值中的百分号
                    String progress = rowparam.getParam("progress").getValue().replace("%", "");
                    // After the percent sign is stripped, "45%" becomes 45; a value such as
                    // "45.5%" throws NumberFormatException.
                    bitTestInfo.progress = BigInteger.valueOf(Integer.valueOf(progress).intValue());
                    int path = Integer.valueOf(rowparam.getParam("path").getValue());
                    bitTestInfo.ttpHigh = BigInteger.valueOf(path);
                    fillFbType(bitTestInfo, neID, slotID, portID, path);
                    bitTestList.add(bitTestInfo);
                    bitTestInfo.result = BigInteger.ZERO;
                }
                else
                {
                    // Error rows take slot and port from the first row error, look up fbType for
                    // path 1, and mark the test result as 1.
                    int slotID = Integer.valueOf(rowparam.getRowErrors(0).getParam("slotid").getValue());
                    queryDataInfo.slotID = BigInteger.valueOf(slotID);
                    int portID = Integer.valueOf(rowparam.getRowErrors(0).getParam("portid").getValue());
                    int domain = getDomainType(neID, slotID, portID);
                    int absolutePortID = TEDomainMgr.getAbsolutPort(domain, portID);
                    bitTestInfo.portID = BigInteger.valueOf(absolutePortID);
                    fillFbType(bitTestInfo, neID, slotID, portID, 1);
                    bitTestInfo.result = BigInteger.ONE;
                    bitTestList.add(bitTestInfo);
                    queryDataInfo.result = new BigInteger(rowparam.getRowErrors(0).getErrorMessage().getErrorcode());
                    // One error row overwrites the whole response result with its error code, and
                    // a later error row overwrites it again.
                    rspAsn.result = new BigInteger(rowparam.getRowErrors(0).getErrorMessage().getErrorcode());
                }
                // The shared queryDataInfo is appended only when the first row is handled, and
                // later rows mutate the same object. With zero rows nothing is appended for this
                // call.
                if (i == 0)
                {
                    rspAsn.queryBitTestDataList.add(queryDataInfo);
                }
            }
        }
    }

    /**
     * Looks up the port with subrack 0 and sub-slot 255 and maps its port type to a domain;
     * returns 0 when the port lookup fails or yields null.
     */
    private int getDomainType(int neID, int slotID, int portID)
    {
        TETransPort portIndex = new TETransPort(neID, 0, slotID, 255, portID);
        Result<TETransPort> portRet = TEOtnFlayerServiceCenter.getTEMOService().getPortByNO( portIndex);
        if (!portRet.isSucess() || portRet.getResultObj() == null)
        {
            return 0;
        }
        int domain = TEPortDescription.getInstance().getPortDomain(portRet.getResultObj().getPortType());
        return domain;
    }

    /**
     * Accepts exactly "date time" separated by one space, with time as h:m:s. A date with "/" is
     * read as month/day/year and one with "-" as year-month-day. Any other shape logs an error and
     * returns all zeros. Non-numeric parts throw NumberFormatException from BigInteger.
     */
    private AsnDateTimeType parseTime(String starttime)
    {
        AsnDateTimeType startTimeTmp = new AsnDateTimeType();
        final int timeTotalLength = 2;
        String[] totalTime = starttime.split(" ");
        // A time string with extra spaces splits into more than two parts and falls through to the
        // all-zero result.
        if (totalTime.length == timeTotalLength)
        {
            if (totalTime[0].contains("/"))
            {
                String[] monthDayYear = totalTime[0].split("\\/");
                String[] hourMinSec = totalTime[1].split(":");
                final int totalLength = 3;
                if (monthDayYear.length == totalLength && hourMinSec.length == totalLength)
                {
                    startTimeTmp.month = new BigInteger(monthDayYear[0]);
                    startTimeTmp.day = new BigInteger(monthDayYear[1]);
                    startTimeTmp.year = new BigInteger(monthDayYear[2]);

                    startTimeTmp.hour = new BigInteger(hourMinSec[0]);
                    startTimeTmp.minute = new BigInteger(hourMinSec[1]);
                    startTimeTmp.second = new BigInteger(hourMinSec[2]);
                    return startTimeTmp;
                }
            }
            else if (totalTime[0].contains("-"))
            {
                String[] monthDayYear = totalTime[0].split("-");
                String[] hourMinSec = totalTime[1].split(":");
                final int totalLength = 3;
                if (monthDayYear.length == totalLength && hourMinSec.length == totalLength)
                {
                    startTimeTmp.year = new BigInteger(monthDayYear[0]);
                    startTimeTmp.month = new BigInteger(monthDayYear[1]);
                    startTimeTmp.day = new BigInteger(monthDayYear[2]);

                    startTimeTmp.hour = new BigInteger(hourMinSec[0]);
                    startTimeTmp.minute = new BigInteger(hourMinSec[1]);
                    startTimeTmp.second = new BigInteger(hourMinSec[2]);
                    return startTimeTmp;
                }
            }
        }

        getLogger().error("query PRBS parseTime is error, the starttime: " + starttime);

        startTimeTmp.year = BigInteger.ZERO;
        startTimeTmp.month = BigInteger.ZERO;
        startTimeTmp.day = BigInteger.ZERO;
        startTimeTmp.hour = BigInteger.ZERO;
        startTimeTmp.minute = BigInteger.ZERO;
        startTimeTmp.second = BigInteger.ZERO;
        return startTimeTmp;
    }

    /**
     * Null param, null value or text that StringUtil.isNumeric rejects all map to slot 0.
     */
    private int convertToSlotID(Param param)
    {
        if (null == param || null == param.getValue())
        {
            return 0;
        }
        String paramValue = param.getValue();
        return StringUtil.isNumeric(paramValue) ? Integer.parseInt(paramValue) : 0;
    }

    /**
     * getSfid
     * 为获取功能功能描述文件中.sfid方法
     * @return int
     */
    protected abstract int getSfid();

    /**
     * Resolves the SubFunc for sfid and returns null when resolution throws or yields null. It
     * then builds at most one input row and invokes performBussinessProcess reflectively on a new
     * instance of the mapped class. The call passes neId, the SubFunc, the input data, a null
     * output argument, the user id as text and the client IP. Any reflective or business exception
     * is logged, and the method returns null.
     */
    private Datainterface getPRBSBussinessData(int neId, int slotID,
            AsnQueryBitTest asnQueryBitTest, int sfid)
    {
        SubFunc subFunc = null;
        try
        {
            subFunc = TECreateObjectFactory.getSubFunc(neId, sfid);
        }
        catch (Exception e)
        {
            getLogger().info("Don't found subfunction(sfid = " + sfid + ") description in Functions description file!");
            return null;
        }
        if (null == subFunc)
        {
            getLogger().info("Don't found subfunction(sfid = " + sfid + ") description in Functions description file!");
            return null;
        }
        Datainterface inputData = new Datainterface();
        BussinessParams bussinessParams = new BussinessParams();
        RowParams rowparams = null;

        // A non-positive slot is logged, but the sub-function is still invoked with empty business
        // params.
        if (slotID <= 0)
        {
            getLogger().info("PRBSTask input param is error ,neID is " + neId + " soltID is " + slotID);
        }
        else
        {
            rowparams = new RowParams();
            rowparams.addParam("neid", String.valueOf(neId));
            rowparams.addParam("slotid", String.valueOf(slotID));
            int portid = asnQueryBitTest.portID.intValue();
            // The request carries an absolute port id; the sub-function receives the relative id.
            int portID = TEDomainMgr.getPortRelativeID(portid);
            rowparams.addParam("portid", String.valueOf(portID));
            int path = asnQueryBitTest.ttpHigh.intValue();
            // 路径为0时按路径1查询
            final int minValue = 0;
            // A path of 0 in the request is sent as path 1.
            if (path == minValue)
            {
                path = 1;
            }
            rowparams.addParam("path", String.valueOf(path));
            // isGlobal is always "1" for rows built here.
            rowparams.addParam("isGlobal", "1");
            bussinessParams.addRowParams(rowparams);
        }
        inputData.setBussinessParams(bussinessParams);
        Datainterface outputData = null;
        try
        {
            // The class named by getClassMapping must have a public no-argument constructor and a
            // public performBussinessProcess with exactly this parameter list, or the call fails
            // into the catch block.
            Class<?> clazz = Class.forName(subFunc.getClassMapping());
            Object obj = clazz.newInstance();
            Method method = clazz.getMethod("performBussinessProcess", new Class<?>[]{int.class, SubFunc.class,
                    Datainterface.class, Datainterface.class, String.class, String.class});
            outputData = (Datainterface)method.invoke(obj, neId, subFunc, inputData, null,
                    String.valueOf(TaskContext.getUserID()), getClientIP());
        }
        catch (Exception e)
        {
            getLogger().error("TEAbstractQueryPRBSTask->Fail to invoke method performBussinessProcess ",e);
        }
        return outputData;
    }

    /**
     * getMissionID
     * 
     * @param req
     *            AsnBatchQueryBitTestReq
     * @return int
     */
    @Override
    protected int getMissionID(AsnBatchQueryBitTestReq req)
    {
        // The mission id comes straight from the request.
        return req.missionID.intValue();
    }

    /**
     * getOperNEs
     * 
     * @param req
     *            AsnBatchQueryBitTestReq
     * @return List<Integer>
     */
    @Override
    protected List<Integer> getOperNEs(AsnBatchQueryBitTestReq req)
    {
        // Returns one NE id per query entry, in request order; an NE that appears in several
        // entries is listed once per entry.
        int i;
        int size;
        AsnQueryBitTest asnNEPower = null;
        size = req.queryBitTestList.size();
        List<Integer> neIdList = new ArrayList<Integer>(size);
        for (i = 0; i < size; i++)
        {
            asnNEPower = (AsnQueryBitTest)req.queryBitTestList.get(i);
            neIdList.add(Integer.valueOf(asnNEPower.neID.intValue()));
        }
        return neIdList;
    }

    /**
     * afterExecute
     * 
     * @param req
     *            AsnBatchQueryBitTestReq
     * @param rsp
     *            AsnBatchQueryBitTestRsp
     * @param task
     *            Task
     */
    @Override
    protected void afterExecute(AsnBatchQueryBitTestReq req, AsnBatchQueryBitTestRsp rsp, Task task)
    {
        // Adds nothing to the base processor's post-processing.
        super.afterExecute(req, rsp, task);
    }

}
