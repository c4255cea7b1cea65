/*
 * Answers a manufacture-info query for a list of NEs. For each NE it reads one file, chosen by the
 * NE's physical ID, and returns the text between the begin and end markers. executeTask reduces
 * the request to one entry per NE with slot 0 only and reports progress from 10 to 100.
 * loadBoardOtherManuInfoFromFile finds the directory and file, and readBoardOtherManuInfoFromFile
 * extracts the marked section. The response is always one package, and its top-level result is set
 * to success before any file is read.
 */
package com.huawei.trans.inv_qlayer.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.trans.asn.base.data.configuration.AsnGetSlotManufactureInfoReq;
import com.huawei.trans.asn.base.data.configuration.AsnGetSlotManufactureInfoRsp;
import com.huawei.trans.asn.base.data.configuration.AsnNESlotIDs;
import com.huawei.trans.asn.base.data.configuration.AsnNESlotManufactureInfo;
import com.huawei.trans.asn.base.data.configuration.AsnSlotManufactureInfo;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.inv_qlayer.handler.TEQueryBoardManuUtil;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 获取单板其他信息 类功能描述
 * 
 */
public class GetOtherManuInfoTask extends
        AbstractQTask<AsnGetSlotManufactureInfoReq, AsnGetSlotManufactureInfoRsp>
{
    /** logger */
    private static final Logger logger = LoggerFactory.getLogger(GetOtherManuInfoTask.class);
    
    /** 默认最大包数 */
    public static final int DEFULT_MAX_PACKAGE_NUM = 1;
    
    /** 默认当前包数 */
    public static final int DEFULT_CURRENT_PACKAGE_NUM = 1;
    
    /**
     * Set by initProgressBar at the start of each executeTask; every later progress report goes
     * through it.
     */
    private TETaskProgressMgr progressBar = null;
    
    private static final int TECMDCODE_GET_OTHER_MANU_INFO = 0x2022E8;
    
    private static final String OTHER_MANUBEGIN_SIGN = "[MANUINFO_BEGIN]";
    
    private static final String OTHER_MANUEND_SIGN = "[MANUINFO_END]";
    
    @Override
    protected void executeTask(AsnGetSlotManufactureInfoReq req, AsnGetSlotManufactureInfoRsp rsp,
            Task task)
    {
        logger.info("enter TEGetBoardManufactureHandler executeTask!");
        int result = 0;
        setSingleRspResult(rsp.result, true, 0);
        initProgressBar(req.missionID.intValue(), task);
        initQueryRsp(rsp);
        
        // 查询制造信息，支持网元下所有单板，一次总的查询所有网元单板信息，容易造成处理很多数据，占用过多内存资源
        int slotTotal = 0;
        Map<Integer, Set<Integer>> mapNeSlots = new HashMap<Integer, Set<Integer>>();
        // Each request entry maps its NE to the set {0}. A repeated NE ID replaces the earlier
        // entry but still counts in slotTotal, so progress then stops short of 90 before the final
        // 100.
        for (Object obj : req.neSlotIDsList)
        {
            AsnNESlotIDs slotIDs = (AsnNESlotIDs) obj;
            Set<Integer> setSlots = new HashSet<Integer>();
            int neid = slotIDs.neID.intValue();
            int slotid = 0;
            // 单板全量都在一个文件中，每个网元只按0号板查询一次
            setSlots.add(slotid);
            mapNeSlots.put(neid, setSlots);
            slotTotal++;
        }
        progressBar.sendProgress(null, 10, 0, 0);
        int icurrentStatuts = 0;
        Iterator<Entry<Integer, Set<Integer>>> iter = mapNeSlots.entrySet().iterator();
        while (iter.hasNext())
        {
            Map.Entry<Integer, Set<Integer>> entry = iter.next();
            int neid = entry.getKey();
            AsnNESlotManufactureInfo asnNeSlotManuInfo = new AsnNESlotManufactureInfo();
            asnNeSlotManuInfo.neID = neid;
            Set<Integer> ListSlotID = entry.getValue();
            Iterator<Integer> iterList = ListSlotID.iterator();
            while (iterList.hasNext())
            {
                icurrentStatuts++;
                int slotid = iterList.next();
                AsnSlotManufactureInfo slotManuInfo = new AsnSlotManufactureInfo();
                slotManuInfo.slotManufactureInfo = "".getBytes();
                result = loadBoardOtherManuInfoFromFile(neid, slotid, slotManuInfo);
                // A nonzero result means directory creation failed; the slot is left out, but the
                // NE entry is still added and marked successful.
                if (result == 0)
                {
                    asnNeSlotManuInfo.slotManufactureInfoList.add(slotManuInfo);
                }
                // 防止出现除零错误
                if (slotTotal > 0)
                {
                    // Integer division spreads progress from 10 to 90, e.g. with three NEs it
                    // reports 36, 63 and 90, then 100 at the end.
                    int icurprogress = 10 + icurrentStatuts * 80 / slotTotal;
                    progressBar.sendProgress(null, icurprogress, 0, 0);
                }
            }
            rsp.neSlotManufactureInfoList.add(asnNeSlotManuInfo);
            asnNeSlotManuInfo.result.isSuccess = true;
        }
        progressBar.sendProgress(null, 100, 0, 0);
        logger.info("leave TEGetBoardManufactureHandler executeTask!");
        
    }
    
    private void initProgressBar(int missionID, Task task)
    {
        progressBar = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
        progressBar.registerProgressCancel(task, missionID);
    }
    
    protected void setSingleRspResult(AsnSingleReturn result, boolean isSuccess, int errorCode)
    {
        // On success only isSuccess is set, and retCode keeps whatever value it already had.
        if (isSuccess)
        {
            result.isSuccess = true;
        }
        else
        {
            result.isSuccess = false;
            result.retCode = BigInteger.valueOf(errorCode);
        }
    }
    
    private void initQueryRsp(AsnGetSlotManufactureInfoRsp rsp)
    {
        rsp.result.isSuccess = true;
        rsp.curPackageNo = BigInteger.valueOf(DEFULT_CURRENT_PACKAGE_NUM);
        rsp.maxPackageNo = BigInteger.valueOf(DEFULT_MAX_PACKAGE_NUM);
    }
    
    protected int loadBoardOtherManuInfoFromFile(int neid, int slotid,
            AsnSlotManufactureInfo slotManu)
    {
        int result = 0;
        // The slot result is preset to success with code 0, so a missing NE, file or marker still
        // gives a successful slot with the empty content set by the caller.
        slotManu.result.isSuccess = true;
        slotManu.result.retCode = BigInteger.valueOf(0x0);
        slotManu.slotID = slotid;
        
        // 1 根据网元ID获取对应目录
        String strDirPath = TEQueryBoardManuUtil.getNeManuInfoFileDir(neid);
        // 创建文件夹
        result = TEQueryBoardManuUtil.createDir(strDirPath);
        // This is the only nonzero return, and it causes the slot to be left out of the response.
        if (result != 0)
        {
            logger.error("create dir failed, direct is :" + strDirPath);
            return result;
        }
        
        // 2 根据网元ID获取PhyID
        TETransNE ne = TEServiceCenter.getTENEListIF().getNE(neid);
        // If no NE has this ID, the slot reports the empty content set by the caller.
        if (ne == null)
        {
            logger.error("ne not exist, neid is :" + neid);
            return 0;
        }
        // The file is found by the NE's physical ID, while the directory is found by the NE ID.
        int phyid = ne.getPhyId();
        String phyidPath = TEQueryBoardManuUtil.getNeidPath(phyid);
        // 3 根据物理ID获得文件路径名称
        String strFileFullName = TEQueryBoardManuUtil.getBoardOtherManuFileFullName(strDirPath,
                phyidPath);
        
        boolean bFileExist = false;
        // 4 判断文件是否存在，如果存在，往响应消息中写装备制造信息内容，如果不存在，上报为空字符串
        bFileExist = TEQueryBoardManuUtil.isFileExist(strFileFullName);
        if (bFileExist)
        {
            // 5 存在就读取文件
            readBoardOtherManuInfoFromFile(strFileFullName, slotManu);
        }
        else
        {
            logger.info("file not exist!");
        }
        return 0;
    }
    
    protected void readBoardOtherManuInfoFromFile(String fileName, AsnSlotManufactureInfo slotManuInfo)
    {
        byte[] fileContent = null;
        fileContent = TEQueryBoardManuUtil.readFileBytes(fileName);
        if (fileContent == null)
        {
            logger.info("file data is empty!" + fileName);
            return;
        }
        
        // 解析数据中是否有自定义内容，没有则直接返回
        String boardManuInfo = new String(fileContent);
        String manuContent = "";
        // Only the first occurrence of each marker counts, e.g.
        // "x[MANUINFO_BEGIN]abc[MANUINFO_END]" gives "abc"; if the end marker comes before the
        // begin marker, substring throws StringIndexOutOfBoundsException.
        int indexBegin = boardManuInfo.indexOf(OTHER_MANUBEGIN_SIGN);
        int indexEnd = boardManuInfo.indexOf(OTHER_MANUEND_SIGN);
        // 没有自定义部分
        if (-1 == indexBegin || -1 == indexEnd)
        {
            return;
        }
        manuContent = boardManuInfo.substring(indexBegin + OTHER_MANUBEGIN_SIGN.length(),indexEnd);
        slotManuInfo.slotManufactureInfo = manuContent.getBytes();
    }
}
