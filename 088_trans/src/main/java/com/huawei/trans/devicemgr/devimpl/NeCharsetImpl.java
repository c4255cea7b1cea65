/*
 * Queries and sets the character set of network elements and fills the ASN.1 responses.
 * queryNECharset and setNECharset are the entry points. A query reads either live from the devices
 * through a polling service or from stored records through the DAO. A set deploys one change job
 * per device, then pushes the charsets that succeeded to the communication manager and the device
 * cache. Charset names and wire numbers are translated both ways by convertCharsetToNum and
 * convertCharsetToString. The progressMgr field is set only by initProgressBar, so the query
 * helpers that report progress need queryNECharset to run first on this instance.
 */
package com.huawei.trans.devicemgr.devimpl;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.imap.ConfigureUtil;
import com.huawei.core.util.operateterminalip.GetTerminalIP;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.network.qasn.asncharset.AsnDeviceCharsetStruct;
import com.huawei.network.qasn.asncharset.AsnDeviceCharsetStructList;
import com.huawei.network.qasn.asncharset.AsnQueryDeviceCharsetReq;
import com.huawei.network.qasn.asncharset.AsnQueryDeviceCharsetRsp;
import com.huawei.network.qasn.asncharset.AsnSetCharsetRet;
import com.huawei.network.qasn.asncharset.AsnSetCharsetRetList;
import com.huawei.network.qasn.asncharset.AsnSetDeviceCharsetReq;
import com.huawei.network.qasn.asncharset.AsnSetDeviceCharsetRsp;
import com.huawei.vmf.adapter.asn.common.AsnErrInfo;
import com.huawei.vmf.adapter.asn.common.AsnErrInfoList;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.devicemgr.service.TEServiceFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class NeCharsetImpl
{
    /**
     * The dao
     */
    private static IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
    /**
     * The logger
     */
    private static final Logger logger = LoggerFactory.getLogger(NeCharsetImpl.class);
    /**
     * Holds the tracker for the current query mission and is reassigned on every queryNECharset
     * call.
     */
    private TETaskProgressMgr   progressMgr = null;

    /**
     * @param req
     * @param rsp
     */
    public void queryCharsetFromNE(AsnQueryDeviceCharsetReq req,
            AsnQueryDeviceCharsetRsp rsp)
    {
        // Each requested ID gets a fresh DevSysInfo placeholder keyed by ID and one poll job that
        // asks only for the charset attribute. The map keeps one entry per ID, so a repeated ID is
        // encoded once.
        HashMap<Integer, DevSysInfo> deviceSysInfoMap = new HashMap<Integer, DevSysInfo>();
        IMOService pollService = new DefaultMOService();
        DevSysInfo devSysInfo = null;
        int numSize = req.objList.size();
        int countNum = 1;
        for (int i = 0; i < req.objList.size(); i++)
        {
            int devID = ((BigInteger) req.objList.get(i)).intValue();// 网元ID
            devSysInfo = new DevSysInfo();
            devSysInfo.setDevID(devID);
            // The device must already be in TEDeviceCache, because its name is read directly from
            // the cached entry.
            devSysInfo.setDevName(TEDeviceCache.getInstance().getDevice(devID).getDevName());
            deviceSysInfoMap.put(devID, devSysInfo);
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(devID);
            queryContext.addQueryAttributes(devSysInfo.getFeatureName(), devSysInfo, Arrays.asList("charset"));
            pollService.addQueryJob(queryContext);
            // countNum runs from 1 to n, so progress climbs from 5 toward 55 with integer
            // division; with 4 devices it sends 17, 30, 42 and 55.
            progressMgr.sendProgress(null, 5 + (50 * countNum++) / numSize, 0, 0);// 进度条
        }
        try
        {
            // poll runs all queued jobs, and encoding reads each device's error or result back
            // from the same service, so it must come after poll. If poll throws a VMFException,
            // nothing is added to rsp.
            pollService.poll();
            encodeRspQueryDatas(deviceSysInfoMap, pollService, rsp);
        }
        catch (VMFException e)
        {
            logger.error("doQueryDeviceCharset from NEs fail:", e);
        }
    }

    /**
     * 查询NE
     * @param deviceSysInfoMap
     * @param pollService
     * @param rsp
     */
    public void encodeRspQueryDatas(HashMap<Integer, DevSysInfo> deviceSysInfoMap, IMOService pollService,
            AsnQueryDeviceCharsetRsp rsp)
    {
        // Every device in the map is added to charsetList, failed ones included, with the UTF-8
        // number 4 unless a query result replaces it. Failures are also listed in errList under
        // the device name. Any exception ends the loop and is only logged, so the entries added so
        // far remain.
        try
        {
            for (Map.Entry<Integer, DevSysInfo> devID : deviceSysInfoMap.entrySet())
            {
                DevSysInfo devSysInfo = devID.getValue();
                AsnDeviceCharsetStruct charsetStruct = new AsnDeviceCharsetStruct();
                charsetStruct.neStruct.neID = BigInteger.valueOf(devID.getKey());
                charsetStruct.neStruct.neName = TEDeviceCache.getInstance().getDevice(devID.getKey()).getDevName()
                        .getBytes();
                charsetStruct.isCharsetChanged = BigInteger.ONE;
                charsetStruct.charset = BigInteger.valueOf(convertCharsetToNum("UTF-8"));// 默认UTF-8
                ErrorInfo errorInfo = pollService.getErrorInfo(devSysInfo);
                // A non-zero code means the poll failed for this device, and its charset stays at
                // the UTF-8 default.
                if (0 != errorInfo.getErrorCode())
                {
                    AsnErrInfo err = new AsnErrInfo();
                    err.errCode = BigInteger.valueOf(errorInfo.getErrorCode());
                    err.strObjName = TEDeviceCache.getInstance().getDevice(devID.getKey()).getDevName().getBytes();
                    err.strOperDesc = "".getBytes();
                    rsp.result.errList.add(err);
                }
                else
                {
                    QuerySchemaTranslatorContext queryContext = pollService.getQueryContext((int) devID.getKey());
                    Collection<DevSysInfo> queryResult = queryContext.getQueryResult(DevSysInfo.class);
                    if (!CollectionUtils.isEmpty(queryResult))
                    {// 分场景
                        // Only the first result is used. Its charset goes into the response and is
                        // saved on the TETransNE between startModify and save.
                        DevSysInfo tmpDevSysInfo = queryResult.iterator().next();
                        // 获取对应的网元ID， 平台更新数据库，在内存中缓存
                        charsetStruct.charset = BigInteger.valueOf(convertCharsetToNum(tmpDevSysInfo.getCharset()));
                        // 设置charset
                        TETransNE neTemp = TEServiceFactory.getTENEListIF().getNE(devID.getKey());
                        neTemp.startModify();
                        neTemp.setCharset(tmpDevSysInfo.getCharset());
                        neTemp.save();
                    }
                }
                rsp.charsetList.add(charsetStruct);
            }
        }
        catch (Exception e)
        {
            logger.error("encodeRspQueryDatas from NE fail:", e);
        }
    }

    /**
     * @param req
     * @param rsp
     */
    public void queryCharsetFromNM(AsnQueryDeviceCharsetReq req,
            AsnQueryDeviceCharsetRsp rsp)
    {
        // Reads the stored records for all requested IDs in one DAO query, without contacting the
        // devices. Progress is sent once per returned record but divided by the requested count,
        // so if fewer records come back the bar stops below 55.
        List<Integer> devIDs = new ArrayList<Integer>(req.objList.size());
        int countNum = 1;
        int numSize = req.objList.size();
        for (int i = 0; i < req.objList.size(); i++)
        {
            int devID = ((BigInteger) req.objList.get(i)).intValue();// 遍历NENEID
            devIDs.add(devID);
        }
        try
        {
            Collection<DevSysInfo> mos = dao.queryByNeID(DevSysInfo.class, devIDs, false);
            for (DevSysInfo devSysInfo : mos)
            {
                int devID = devSysInfo.getDevID();
                AsnDeviceCharsetStruct charsetStruct = new AsnDeviceCharsetStruct();
                charsetStruct.neStruct.neID = BigInteger.valueOf(devID);
                charsetStruct.neStruct.neName = TEDeviceCache.getInstance().getDevice(devID).getDevName().getBytes();
                charsetStruct.isCharsetChanged = BigInteger.ONE;
                charsetStruct.charset = BigInteger.valueOf(convertCharsetToNum("UTF-8"));// 编号缺省
                // A missing stored charset keeps the UTF-8 number 4; convertCharsetToNum cannot
                // take null.
                if (devSysInfo.getCharset() != null)
                    charsetStruct.charset = BigInteger.valueOf(convertCharsetToNum(devSysInfo.getCharset()));
                rsp.charsetList.add(charsetStruct);
                progressMgr.sendProgress(null, 5 + (50 * countNum++) / numSize, 0, 0);// 进度条
            }
        }
        catch (VMFException e)
        {
            logger.error("doQueryDeviceCharset from NM fail:", e);
        }
    }

    /**
     * @param pollService
     * @param rsp
     * @param charSetMap
     */
    @SuppressWarnings("unchecked")
    public void encodeRspSetDatas(IMOService pollService, AsnSetDeviceCharsetRsp rsp, Map<Integer, String> charSetMap)
    {
        // Each entry of the service's error map becomes one result, whether it succeeded or not,
        // with isSuccess true only for code 0. Devices with a non-zero code are removed from
        // charSetMap, so the caller caches only charsets that deployed.
        Map<VmfMO, ErrorInfo> errorMap = pollService.getAllErrorInfos();
        for (Map.Entry<VmfMO, ErrorInfo> errorEntry : errorMap.entrySet())
        {
            int neID = errorEntry.getKey().getDevID();
            int errCode = errorEntry.getValue().getErrorCode();
            AsnSetCharsetRet charsetRet = new AsnSetCharsetRet();
            charsetRet.result.isSuccess = (errCode == 0);
            charsetRet.result.retCode = BigInteger.valueOf(errCode);
            charsetRet.neStruct.neID = BigInteger.valueOf(neID);
            charsetRet.neStruct.neName = TEDeviceCache.getInstance().getDevice(neID).getDevName().getBytes();
            rsp.resultList.add(charsetRet);
            if (errCode != 0)
            {
                if (charSetMap.containsKey(neID))
                {
                    charSetMap.remove(neID);
                }
            }
        }
    }

    /**
     * Maps names to wire numbers: Default is 1, GBK is 2, both ISO-8859-1 spellings are 3 and
     * UTF-8 is 4. Any other non-null name also yields 4, and a null name throws
     * NullPointerException from equals.
     */
    private int convertCharsetToNum(String charset)
    {
        if (charset.equals("Default"))
        {
            return 1; // Default
        }
        else if (charset.equals("GBK"))
        {
            return 2; // GBK
        }
        else if (charset.equals("ISO-8859-1") || charset.equals("ISO8859-1"))
        {
            return 3;
        }
        else if (charset.equals("UTF-8"))
        {
            return 4; // UTF-8
        }
        return 4; // default is UTF-8
    }

    /**
     * Reverses convertCharsetToNum, and unknown numbers give UTF-8. For 3 the spelling depends on
     * the device: devID 0 skips the lookup and gives ISO-8859-1. Otherwise the NE version is
     * checked, and a version for which IsOnlySupportUTF8 holds gets ISO8859-1.
     */
    private String convertCharsetToString(int devID, int charset)
    {
        if (charset == 1)
        { // Default->Default
            return "Default";
        }
        else if (charset == 2)
        { // GBK->GBK
            return "GBK";
        }
        else if (charset == 3)
        {
            if (devID == 0)
            {
                return "ISO-8859-1";
            }
            TETransNE neTemp = TEServiceFactory.getTENEListIF().getNE(devID);
            if (ConfigureUtil.IsOnlySupportUTF8(neTemp.getVersion()))
            {
                return "ISO8859-1";
            }
            return "ISO-8859-1";
        }
        else if (charset == 4)
        { // UTF-8->UTF-8
            return "UTF-8";
        }
        return "UTF-8"; // default
    }
    
    /**
     * 查询网元字符集
     * @param req
     * @param rsp
     * @param task
     */
    public void queryNECharset( AsnQueryDeviceCharsetReq req, AsnQueryDeviceCharsetRsp rsp, Task task ) 
    {
        // 初始化进度条并发送第一条进度
        initProgressBar( req.missionID.intValue(), task );
        // Progress goes 0, then 5, then the helper's per-device steps up to 55, then 100.
        progressMgr.sendProgress( null, 0, 0, 0 );
        logger.info( req.getClass().getName() + "=" + AsnUtil.toString( req, AsnUtil.getRequestAsnPrintTruncateSize() ) );

        // A value of 1 selects a live read from the devices; any other value reads the stored
        // data.
        boolean isFromNE = ( req.isSynDeviceData.intValue() == 1 );// 0 从NM取数据 1 从NE取数据
        
        progressMgr.sendProgress( null, 5, 0, 0 );
        if( isFromNE )
        {
            queryCharsetFromNE( req, rsp );
        }
        else
        {
            queryCharsetFromNM( req, rsp );
        }
        progressMgr.sendProgress( null, 100, 0, 0 ); // 百分之百
        // The overall result is set to 0 whichever path ran; per-device failures from the live
        // path are reported only through errList.
        rsp.result.result = BigInteger.ZERO;
        /**
         * 操作成功，日志信息
         */
        MakeLog( task.getMsg().getCmdCode(), 0, task, rsp );
        logger.info( rsp.getClass().getName() + "=" + AsnUtil.toString( rsp, AsnUtil.getAsnPrintTruncateSize() ) );
    }

    /**
     * 设置网元字符集
     * @param req
     * @param rsp
     * @param task
     */
    public void setNECharset( AsnSetDeviceCharsetReq req, AsnSetDeviceCharsetRsp rsp, Task task )
    {
        // Each request entry becomes a DevSysInfo that carries only the ID and the converted
        // charset. It is deployed through its own NestingContext, which marks just the charset
        // attribute as modified. charSetMap records the intended name per ID, so for a repeated ID
        // the last entry wins.
        logger.info( req.getClass().getName() + "=" + AsnUtil.toString( req, AsnUtil.getRequestAsnPrintTruncateSize() ) );
        try
        {
            AsnDeviceCharsetStructList charsetStruList = req.objList;
            IMOService deployservice = new DefaultMOService();
            Map<Integer, String> charSetMap = new HashMap<Integer, String>();
            for (Object object : charsetStruList)
            {
                AsnDeviceCharsetStruct fStruct = (AsnDeviceCharsetStruct) object;
                int devID = fStruct.neStruct.neID.intValue();
                int charset = fStruct.charset.intValue();
                String charSetStr = convertCharsetToString(devID, charset);
                DevSysInfo mo = new DevSysInfo();
                mo.setDevID(devID);
                mo.setCharset(charSetStr);
                NestingContext context = new NestingContext(devID, true);
                context.addChangeRecord(DevSysInfo.class).addModify(mo, Arrays.asList("charset"));// 修改属性
                context.addFeatureMoType(mo.getFeatureName(), DevSysInfo.class);
                deployservice.addDeployJob(context);
                charSetMap.put(devID, charSetStr);
            }
            try
            {
                // deploy must finish before encodeRspSetDatas reads the error map, and
                // encodeRspSetDatas must prune charSetMap before the loop below applies it.
                deployservice.deploy();
                encodeRspSetDatas(deployservice, rsp,charSetMap);
                if (!charSetMap.isEmpty())
                {
                    for (Map.Entry<Integer, String> object : charSetMap.entrySet())
                    {
                        // Only devices that survived pruning reach the communication manager and
                        // the cache; a device missing from the cache is skipped there.
                        TENECommMgr.getInstance().putCharset(object.getKey(), object.getValue());
                        // 设置后，需要更新缓存，重连采集器时会用到
                        DevSysInfo devInfo = TEDeviceCache.getInstance().getDevice(object.getKey());
                        if(null != devInfo)
                        {
                            devInfo.setCharset(object.getValue());
                            TEDeviceCache.getInstance().addDevice(devInfo);
                        }
                    }
                }
                /**
                 * 操作成功，日志信息
                 */
                MakeLog(task.getMsg().getCmdCode(), 0, req, rsp ,task);
            }
            catch (VMFException e)
            {
                // A deploy failure skips encoding, caching and the operation log, but the response
                // is still logged below.
                logger.error("setNeCharsets failed:",e);
            }
        }
        catch (Exception e)
        {
            logger.error("doSetNECharset has a exception", e);
        }
        logger.info( rsp.getClass().getName() + "=" + AsnUtil.toString( rsp, AsnUtil.getAsnPrintTruncateSize() ) );
    }
    
    /**
     * 查询网元字符集日志
     * @param cmdID
     * @param errCode
     * @param task
     * @param rsp
     */
    private void MakeLog( int cmdID, int errCode, Task task, AsnQueryDeviceCharsetRsp rsp )
    {
        // Writes one operation log per charsetList entry. A device counts as failed, with result
        // 2, when an errList entry has the same name bytes; Arrays.toString compares the byte
        // contents, not the array references. The errCode parameter is overwritten for each
        // device.
        int result = 0;
        int otid = 201;
        int ostid = 100;
        String ipAddr = GetTerminalIP.getOperatorTerminalIP( task );
        int userID = TaskContext.getUserID();
        AsnDeviceCharsetStructList charsetList = rsp.charsetList;
        AsnErrInfoList errinfolist = rsp.result.errList;
        for (Object object : charsetList)
        {
            result = 0;
            errCode = 0;
            AsnDeviceCharsetStruct charsetStruct = (AsnDeviceCharsetStruct)object;
            // devID 0 is passed so that a code of 3 is described as ISO-8859-1 without an NE
            // lookup.
            String operateDesc = convertCharsetToString( 0, charsetStruct.charset.intValue());
            for (Object errobj : errinfolist)
            {
                AsnErrInfo errinfo = (AsnErrInfo)errobj;
                if(Arrays.toString(errinfo.strObjName).equals(Arrays.toString(charsetStruct.neStruct.neName)))
                {
                    result = 2;
                    errCode = errinfo.errCode.intValue();
                    break;
                }
            }
            String operateObject = TEDeviceCache.getInstance().getDevice(charsetStruct.neStruct.neID.intValue()).getDevName();
            WriteLog.writeLog( userID, cmdID, errCode, result, ipAddr, otid, ostid, operateObject, operateDesc );            
        }
    }

    /**
     * 设置网元字符集日志
     * @param cmdID
     * @param errCode
     * @param req
     * @param rsp
     * @param task
     */
    private void MakeLog( int cmdID, int errCode, AsnSetDeviceCharsetReq req, AsnSetDeviceCharsetRsp rsp,Task task )
    {
        // Logs one entry per requested device, in request order. A device whose neID appears in
        // rsp.resultList gets result 2, with that entry's retCode as both the code and the
        // description. A device not found there keeps result 0 and the charset name as its
        // description.
        int userID = TaskContext.getUserID();
        int otid = 201;
        int ostid = 100;
        String ipAddr = GetTerminalIP.getOperatorTerminalIP( task );
        AsnDeviceCharsetStructList reqCharsetStruList = req.objList;
        AsnSetCharsetRetList retList = rsp.resultList;
        for(int i = 0 ;i < reqCharsetStruList.size(); i++)
        {
            int result = 0;
            errCode = 0;
            String operateDesc = convertCharsetToString( 0, ((AsnDeviceCharsetStruct) reqCharsetStruList.get(i)).charset.intValue() );
            for (Object errresult : retList)
            {
                AsnSetCharsetRet charsetRet = (AsnSetCharsetRet) errresult;
                if(charsetRet.neStruct.neID.equals(((AsnDeviceCharsetStruct) reqCharsetStruList.get(i)).neStruct.neID))
                {
                    result = 2;
                    errCode = charsetRet.result.retCode.intValue();
                    operateDesc = charsetRet.result.retCode.toString();
                    break;
                }
            }
            String operateObject = TEDeviceCache.getInstance().
                    getDevice( ((AsnDeviceCharsetStruct) reqCharsetStruList.get(i)).neStruct.neID.intValue()).getDevName();
            WriteLog.writeLog( userID, cmdID, errCode, result, ipAddr, otid,
                    ostid, operateObject, operateDesc );
        }
    }
    
    /**
     * 初始化网元字符集的进度条
     * 
     * @param missionID
     * @param task
     */
    private void initProgressBar( int missionID, Task task )
    {
        // Must run before any sendProgress call; queryNECharset calls it first.
        progressMgr = TETaskProgressMgr.getTaskProgressMgr( missionID, task );
    }
}
