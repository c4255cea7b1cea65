package com.huawei.nglct.nemgr.otn.handler.prbs;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_sdh_prbtest.QAsnBitErrNum;
import com.huawei.network.qasn.m_q_sdh_prbtest.QAsnBitErrNumList;
import com.huawei.network.qasn.m_q_sdh_prbtest.QAsnBitTestResult;
import com.huawei.network.qasn.m_q_sdh_prbtest.QAsnBitTestResultList;
import com.huawei.network.qasn.m_q_sdh_prbtest.QAsnDoPRBSTestInfo;
import com.huawei.network.qasn.m_q_sdh_prbtest.QAsnGetPRBSResultReq;
import com.huawei.network.qasn.m_q_sdh_prbtest.QAsnGetPRBSResultRsp;
import com.huawei.network.qasn.m_q_sdh_prbtest.QAsnPRBSDateTimeType;
import com.huawei.network.qasn.m_q_sdh_prbtest.QAsnPRBSTestObj;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.core.neproxy.TEProcID;
import com.huawei.nglct.nemgr.ngwdm.prbs.TEPRBSCache;
import com.huawei.nglct.nemgr.ngwdm.prbs.TEPRBSData;
import com.huawei.nglct.nemgr.ngwdm.prbs.TEPRBSNum;
import com.huawei.nglct.nemgr.ngwdm.prbs.TEPRBSUtility;
import com.huawei.nglct.nemgr.otn.TEOtnQLayerServiceCenter;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.util.convert.TEDomainMgr;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class TEGetPRBSResultHandler extends TEAbstractTaskHandler<QAsnGetPRBSResultReq, QAsnGetPRBSResultRsp>
{
    private String clientIP;
    
    private static final int TECMDCODE_GETBITTESTRESULT = 2105502;
    
    private static final String PRBS_DISABLE = "1107295882";
        
    private final int defaultSubslot = 255; // 与NE限定满通路端口
    
    private final int defaultFbType = 750; // 与NE限定通路层
    
    private final int defaultMultiple = 1000; // 时间乘值
    
    public TEGetPRBSResultHandler(int cmdcode)
    {
        super(cmdcode);
    }
    
    @Override
    protected Result<?> executeTask(QAsnGetPRBSResultReq req, QAsnGetPRBSResultRsp rsp, Task task)
    {
        QAsnPRBSTestObj prbsTestObj = req.obj;
        
        QAsnPortIndex portIndex = prbsTestObj.portIndex;
        
        int neID = portIndex.neID;
        int slotID = portIndex.slotID;
        int portID = TEDomainMgr.getPortRelativeID(portIndex.portID);
        
        TETransPort port = new TETransPort(neID, 0, slotID, defaultSubslot, portID);
        Result<TETransPort> result = TEOtnQLayerServiceCenter.getTEMOService().getPortByNO(port);
        if (result.isSucess() && null != result.getResultObj())
        {
            int portType = result.getResultObj().getPortType();
            if (isSDHport(portType))
            {
                return sendToNESVCProc(req, rsp);
            }
            clientIP = IPAddressUtil.convertIPLongToStr(task.getMsg().mheader.senderProcIP);
            int sfid = TECMDCODE_GETBITTESTRESULT;
            Datainterface outputData = getPRBSBussinessData(req, sfid);
            if (outputData == null)
            {
                getLogger().error("outputData is null");
                return Result.FAILED();
            }
            encodeRsp(portIndex, outputData, rsp); // 编码返回值
            return Result.SUCESS();
            
        }
        getLogger().error("query PRBS TEGetPRBSResultHandler get port form db is error, the port is : " + port);
        return Result.FAILED();
    }
    
    private Result<?> sendToNESVCProc(QAsnGetPRBSResultReq req, QAsnGetPRBSResultRsp rsp)
    {
        TEProcID procID = new TEProcID('\u0fc9', '\u0001');
        int errcode = TEASN1CommMgr.sendCommand(procID, req, rsp, 2621531);
        getLogger().info(
        rsp.getClass().getName() + "=" + AsnUtil.toString(rsp, AsnUtil.getRequestAsnPrintTruncateSize()));
        
        if (errcode != 0)
        {
            return new Result<Result>(errcode);
        }
        
        if (rsp.result.retCode != null)
        {
            errcode = rsp.result.retCode.intValue();
        }
        return new Result<Result>(errcode);
    }
    
    private boolean isSDHport(int porttype)
    {
        boolean isSDHport = false;
        if (porttype == 256)
        {
            isSDHport = true;
        }
        return isSDHport;
    }
    
    private void encodeRsp(QAsnPortIndex portIndex, Datainterface outputData, QAsnGetPRBSResultRsp rsp)
    {
        rsp.result.isSuccess = true;
        
        QAsnBitTestResultList queryDataList = rsp.bitTestResultList;
        if (queryDataList == null || queryDataList.size() == 0)
        {
            rsp.bitTestResultList = new QAsnBitTestResultList();
        }
        QAsnBitTestResult queryDataInfo = new QAsnBitTestResult();
        if (outputData.getBussinessParams() != null)
        {
            RowParams[] rowParms = outputData.getBussinessParams().getRowParams();
            int icount = rowParms.length;
            for (int i = 0; i < icount; i++)
            {
                RowParams rowparam = rowParms[i];
                QAsnDoPRBSTestInfo bitTestInfo = new QAsnDoPRBSTestInfo();
                if (rowparam.getRowErrorsCount() == 0)
                {
                    int portid = Integer.parseInt(rowparam.getParam("portid").getValue());
                    int portID = TEDomainMgr.getPortRelativeID(portIndex.portID);
                    if (portID == portid)
                    {
                        QAsnPRBSTestObj prbsObj = new QAsnPRBSTestObj();
                        portIndex.subSlotID = defaultSubslot;// 与NE限定满通路端口
                        prbsObj.portIndex = portIndex;// 端口
                        prbsObj.fbType = defaultFbType;// 与NE限定通路层
                        prbsObj.ttpHigh = 1;// 无意义
                        prbsObj.ttpLow = 0;// 无意义
                        int direction = Integer.valueOf(rowparam.getParam("direction").getValue()).intValue();
                        prbsObj.direction = direction;// 方向
                        bitTestInfo.obj = prbsObj;
                        int timeUnit = Integer.valueOf(rowparam.getParam("timeunit").getValue()).intValue();
                        bitTestInfo.timeUnit = timeUnit;
                        int testTime = Integer.valueOf(rowparam.getParam("testtime").getValue()).intValue();
                        int isacc = Integer.valueOf(rowparam.getParam("isaccu").getValue()).intValue();
                        bitTestInfo.accumulation = isacc;
                        
                        int neID = portIndex.neID;
                        int slotID = portIndex.slotID;
                        String hashvalue = TEPRBSUtility.getPortName(neID, slotID, portid, 1);
                        
                        TEPRBSData testdata = TEPRBSCache.getInstance().getCahce(hashvalue);
                        QAsnBitErrNumList errNumList = new QAsnBitErrNumList();
                        
                        if (testdata != null)
                        {
                            List<TEPRBSNum> prbsNumList = testdata.getResultData();
                            if (prbsNumList != null)
                            {
                                getLogger().info("testdata size:" + prbsNumList.size());
                                int prbsSize = prbsNumList.size();
                                bitTestInfo.duration = BigInteger.valueOf(prbsSize);
                                queryDataInfo.duration = BigInteger.valueOf(prbsSize);
                                for (int index = 0; index < prbsSize; index++)
                                {
                                    QAsnBitErrNum errNum = new QAsnBitErrNum();
                                    TEPRBSNum testnum = prbsNumList.get(index);
                                    long time = testnum.getHappenTime();
                                    long prbslosNum = testnum.getPrbslosNum() * (long) defaultMultiple;
                                    errNum.time = convertTime(time + prbslosNum);
                                    errNum.errNum = (int)testnum.getErrnum();
                                    errNumList.add(errNum);
                                }
                            }
                        }
                        // 开始时间
                        String starttime = rowparam.getParam("starttime").getValue();
                        if (!"-".equals(starttime))
                        {
                            QAsnPRBSDateTimeType startTimeTmp = parseTime(starttime);
                            queryDataInfo.startTime = startTimeTmp;
                            queryDataInfo.prbsTestInfo = bitTestInfo;
                            queryDataInfo.testDuration = BigInteger.valueOf(testTime);
                            queryDataInfo.bitErrNumList = errNumList;
                            queryDataInfo.errNum = new BigInteger(rowparam.getParam("totalErrNum").getValue());
                            rsp.bitTestResultList.add(queryDataInfo);
                        }else{
                            rsp.result.retCode = Integer.valueOf(PRBS_DISABLE);
                            rsp.result.isSuccess = false;
                        }
                    }
                }
                else
                {
                    rsp.result.retCode = Integer.valueOf(rowparam.getRowErrors(0).getErrorMessage().getErrorcode());
                    rsp.result.isSuccess = false;
                }
            }
        }
    }
    
    /**
     * 时间转换
     * 
     * @param currentmilTime
     * @return
     */
    private static QAsnPRBSDateTimeType convertTime(long currentmilTime)
    {
        QAsnPRBSDateTimeType qasnPRBSTime = new QAsnPRBSDateTimeType();
        
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentmilTime);
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        qasnPRBSTime.year = calendar.get(Calendar.YEAR) - 1900; // 年
        qasnPRBSTime.month = calendar.get(Calendar.MONTH); // 月
        qasnPRBSTime.day = calendar.get(Calendar.DAY_OF_MONTH); // 日
        qasnPRBSTime.hour = calendar.get(Calendar.HOUR_OF_DAY); // 时
        qasnPRBSTime.minute = calendar.get(Calendar.MINUTE); // 分
        qasnPRBSTime.second = calendar.get(Calendar.SECOND); // 秒
        
        return qasnPRBSTime;
    }
    
    /**
     * 字符串转换成QAsnPRBSDateTimeType
     * 
     * @param starttime
     * @return
     */
    private QAsnPRBSDateTimeType parseTime(String starttime)
    {
        QAsnPRBSDateTimeType startTimeTmp = new QAsnPRBSDateTimeType();
        String[] totalTime = starttime.split(" ");
        if (totalTime.length == 2)
        {
            if (totalTime[0].contains("/"))
            {
                String[] monthDayYear = totalTime[0].split("\\/");
                String[] hourMinSec = totalTime[1].split(":");
                
                if (monthDayYear.length == 3 && hourMinSec.length == 3)
                {
                    startTimeTmp.month = Integer.parseInt(monthDayYear[0]) - 1;
                    startTimeTmp.day = Integer.valueOf(monthDayYear[1]).intValue();
                    startTimeTmp.year = Integer.valueOf(monthDayYear[2]).intValue() - 1900;
                    startTimeTmp.hour = Integer.valueOf(hourMinSec[0]).intValue();
                    startTimeTmp.minute = Integer.valueOf(hourMinSec[1]).intValue();
                    startTimeTmp.second = Integer.valueOf(hourMinSec[2]).intValue();
                    // 计算星期和年内天数
                    Calendar ca =  Calendar.getInstance();        
                    ca.set(startTimeTmp.year + 1900, startTimeTmp.month, startTimeTmp.day);
                    startTimeTmp.wday = ca.get(Calendar.DAY_OF_WEEK);                    
                    startTimeTmp.yday = ca.get(Calendar.DAY_OF_YEAR);
                    startTimeTmp.isdst=-1;
                    
                    return startTimeTmp;
                }
            }
            else if (totalTime[0].contains("-"))
            {
                String[] monthDayYear = totalTime[0].split("-");
                String[] hourMinSec = totalTime[1].split(":");
                if (monthDayYear.length == 3 && hourMinSec.length == 3)
                {
                    startTimeTmp.year = Integer.valueOf(monthDayYear[0]).intValue() - 1900;
                    startTimeTmp.month = Integer.valueOf(monthDayYear[1]).intValue() - 1;
                    startTimeTmp.day = Integer.valueOf(monthDayYear[2]).intValue();
                    startTimeTmp.hour = Integer.valueOf(hourMinSec[0]).intValue();
                    startTimeTmp.minute = Integer.valueOf(hourMinSec[1]).intValue();
                    startTimeTmp.second = Integer.valueOf(hourMinSec[2]).intValue();
                    // 计算星期和年内天数
                    Calendar ca =  Calendar.getInstance();        
                    ca.set(startTimeTmp.year + 1900, startTimeTmp.month, startTimeTmp.day);
                    startTimeTmp.wday = ca.get(Calendar.DAY_OF_WEEK);                    
                    startTimeTmp.yday = ca.get(Calendar.DAY_OF_YEAR);
                    startTimeTmp.isdst=-1;
                    return startTimeTmp;
                }
            }
        }
        getLogger().error("query PRBS parseTime is error, the starttime: " + starttime);
        
        return startTimeTmp;
    }
    
    private Datainterface getPRBSBussinessData(QAsnGetPRBSResultReq req, int sfid)
    {
        SubFunc subFunc = null;  
        QAsnPRBSTestObj prbsTestObj = req.obj;
        
        QAsnPortIndex portIndex = prbsTestObj.portIndex;
        
        int neId = portIndex.neID;
        int slotID = portIndex.slotID;
        try {
            subFunc = TECreateObjectFactory.getSubFunc(neId, sfid);
        } catch (Exception e) {
            getLogger().info("Don't found subfunction(sfid = " + sfid + ") description in Functions description file!");
            return null;
        }
        if (null == subFunc) {
            getLogger().info("Don't found subfunction(sfid = " + sfid + ") description in Functions description file!");
            return null;
        }
        Datainterface inputData = new Datainterface();
        // 添加业务参数
        BussinessParams bussinessParams = new BussinessParams(); // 定义查询条件
        RowParams rowparams = null;
        if (slotID <= 0) {
            getLogger().info("TEGetPRBSResultHandler input param is error ,neID is " + neId + " soltID is " + slotID);
        } else {
            rowparams = new RowParams();
            rowparams.addParam("neid", String.valueOf(neId));
            rowparams.addParam("slotid", String.valueOf(slotID));
            bussinessParams.addRowParams(rowparams);
        }
        inputData.setBussinessParams(bussinessParams);
        // 调用业务流程的处理
        Datainterface outputData = null;
        try {
            Class<?> cl = Class.forName(subFunc.getClassMapping());
            Object obj = cl.newInstance();
            Method m = cl.getMethod("performBussinessProcess", int.class, SubFunc.class, Datainterface.class,
                    Datainterface.class, String.class, String.class);
            outputData = (Datainterface) m.invoke(obj, neId, subFunc, inputData, null, String.valueOf(TaskContext
                    .getUserID()), clientIP);
        } catch (Exception e) {
            getLogger().error("TEGetPRBSResultHandler->Fail to invoke method performBussinessProcess ", e);
        }      
        return outputData;
    }
}
