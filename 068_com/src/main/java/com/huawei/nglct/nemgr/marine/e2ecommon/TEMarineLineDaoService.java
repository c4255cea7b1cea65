/*
 * Reads a network element's line records (TESLMLinePO) from the database and starts a test on one
 * line. getALinePOFromDB filters the records returned by getLineInfoLstFromDB by LineID.
 * startLineTest checks the element's SBI connection, builds a one-row request with
 * constructStartTestReq, runs it through TEStartTest, and returns the element's error code parsed
 * from the response.
 */
package com.huawei.nglct.nemgr.marine.e2ecommon;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nemgr.marine.e2e.linemonitor.TESLMTestUtil;
import com.huawei.nglct.nemgr.marine.linemonitor_u2kv1r3c00.TEStartTest;
import com.huawei.nglct.po.embeddednemgrmo.marine.TESLMLinePO;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * Singleton holding request constants and helpers for line lookup and line tests.
 */
public final class TEMarineLineDaoService
{
    /**不检查光路、客户、保护业务，直接测试*/
    public static final int NO_CHECK_CONFLICT = 0;
    /** 测试模式-原设备测试*/
    public static final int TEST_MODE_IN_SRV = 1;
    /** 测试类型-自动测试*/
    public static final int TEST_TYPE_AUTO = 7;
    /** C10支持的自动测试 **/
    public static final int TEST_TYPE_R3_AUTO  =5;
    /** 光路正向方向*/
    public static final int POSITIVE_DIRECTION = 0;
    /** 光路反向方向*/
    public static final int REVERSE_DIRECTION = 1;
    
    /** 告警项：光路断 */
    public static final int TESTEVENTTYPE_BREAK = 3053977; 

    /**
     * Created on the first getInstance call.
     */
    private static TEMarineLineDaoService instance = null;

    private Logger logger = TELogFactory.getNormalLogger();

    private TEMarineLineDaoService()
    {
        
    }

    public static TEMarineLineDaoService getInstance()
    {
        if (null == instance)
        {
            instance = new TEMarineLineDaoService();
        }
        return instance;
    }

    /**
     * 从DB获取网元的光路信息
     * 
     * @param neid
     * @param linePOLst
     * @return
     */
    public  int getLineInfoLstFromDB(int neid, List<TESLMLinePO> linePOLst)
    {
        if (null == linePOLst)
        {
            logger.error("Error! Input linePOLst is null!");
            // Code 2 for a null output list.
            return 2;
        }
        // The element id goes to findAll as a metadata array, scoping the query to that element's
        // lines.
        int[] metadata = new int[] { neid };
        TEDaoOperationResult dbResult = null;
        try
        {
            dbResult = TECommonDaoService.findAll(metadata, TESLMLinePO.class);
        }
        catch (Exception e)
        {
            // The exception is logged and dbResult stays null, so the next check returns 2.
            logger.error("Get line info from DB is throw a exception!", e);
        }
        if (null == dbResult)
        {
            logger.error("The dbResult is null!");
            return 2;
        }
        int retCode = dbResult.getResult();
        if (retCode == 0)
        {
            List<Object> data = dbResult.getData();
            if (null != data && !data.isEmpty())
            {
                for (Object obj : data)
                {
                    TESLMLinePO line = (TESLMLinePO) obj;
                    // Rows are appended, and the list is not cleared first, so anything already in
                    // it is kept.
                    linePOLst.add(line);
                }
            }
            else
            {
                logger.debug("Can not find any line info of ne " + neid + "from DB.");
            }
        }

        // A 0 code with no rows still means success, with nothing added.
        return retCode;
    }

    /**
     * Returns the first line whose LineID equals lineid. Returns null when none matches or the
     * load fails.
     */
    public  TESLMLinePO getALinePOFromDB(int neid, int lineid)
    {
        List<TESLMLinePO> lineList = new ArrayList<TESLMLinePO>();
        int errorCode = getLineInfoLstFromDB(neid, lineList);
        if (0 == errorCode)
        {
            for (TESLMLinePO line : lineList)
            {
                if (line.LineID == lineid)
                {
                    return line;

                }
            }
            logger.debug("can not find the line " + lineid + " in the ne " + neid);
        }
        else
        {
            logger.debug("get line fail! errorcode is " + errorCode);
        }
        return null;
    }

    /**
     * 启动光路测试
     * @param neid
     * @param lineid 
     * @param direction
     * @param userid
     * @param ipAddr
     * @return
     */
    public  int startLineTest(int neid,  int lineid, int direction, int userid, String ipAddr)
    {
        boolean hasConnect = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(neid);
        if (!hasConnect)
        {
            logger.error("handleSBIConnectOnInter fail! neid is " + neid);
            // Fixed code 1090605056 when there is no connection; no request is sent.
            return 1090605056;
        }
        Datainterface reqData = constructStartTestReq(neid, lineid, direction);
        
        // Sub-function id 2555994 selects what TEStartTest runs for this element.
        SubFunc subFunc = TESLMTestUtil.getSubFunc(neid, 2555994);
        TEStartTest bean =new TEStartTest();
        Datainterface neRsp = bean.performBussinessProcess(neid, subFunc, reqData, null, String.valueOf(userid), ipAddr);
        
        // The response's error code is a string. A non-numeric value throws NumberFormatException.
        return Integer.parseInt(neRsp.getErrorMessage().getErrorcode()); 
    }

    /**
     * 根据输入参数构造启动光路测试的请求报文
     * @param neid
     * @param lineid
     * @param direction
     * @return
     */
    private  Datainterface constructStartTestReq(int neid, int lineid,
            int direction)
    {
        // Builds a single row with neid, lineID, testMode, lineDirection, testType and
        // communicateCheck, added in that order.
        Datainterface data = new Datainterface();
        BussinessParams bus = new BussinessParams();
        data.setBussinessParams(bus);
        RowParams rp = new RowParams();
        Param param = new Param("neid", String.valueOf(neid));
        rp.addParam(param);
        param = new Param("lineID", String.valueOf(lineid));
        rp.addParam(param);
        param = new Param("testMode", String.valueOf(TEST_MODE_IN_SRV));
        rp.addParam(param);
        param = new Param("lineDirection", String.valueOf(direction));
        rp.addParam(param);
        // R3C10 elements get test type 5 and all others get 7.
        if(TESLMTestUtil.isR3C10(neid)){
            param = new Param("testType", String.valueOf(TEST_TYPE_R3_AUTO));
            rp.addParam(param);
        } else {
            param = new Param("testType", String.valueOf(TEST_TYPE_AUTO));
            rp.addParam(param);
        }
        param = new Param("communicateCheck", String.valueOf(NO_CHECK_CONFLICT));
        rp.addParam(param);
        bus.addRowParams(rp);
        return data;
    }

}
