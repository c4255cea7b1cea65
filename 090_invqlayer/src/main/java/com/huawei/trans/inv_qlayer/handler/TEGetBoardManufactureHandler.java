/*
 * Builds the reply to a board manufacture-info request. It first turns each NE's requested slot
 * IDs into a set, or into the NE's full slot list when none are given. It then reads each slot's
 * info from a per-NE file and collects the results into the response, one entry per NE. A task
 * progress manager reports 10% after the slot sets are built, up to 90% across the slots, and 100%
 * at the end. The request, response and progress manager are kept in instance fields, so
 * initProgressBar has to run before any progress is sent.
 */
package com.huawei.trans.inv_qlayer.handler;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.trans.asn.base.data.configuration.AsnGetSlotManufactureInfoReq;
import com.huawei.trans.asn.base.data.configuration.AsnGetSlotManufactureInfoRsp;
import com.huawei.trans.asn.base.data.configuration.AsnNESlotIDs;
import com.huawei.trans.asn.base.data.configuration.AsnNESlotManufactureInfo;
import com.huawei.trans.asn.base.data.configuration.AsnSlotManufactureInfo;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEGetBoardManufactureHandler extends TEAbstractTaskHandler<AsnGetSlotManufactureInfoReq, AsnGetSlotManufactureInfoRsp>
{
    /**
     * Written as the retCode of each slot result before its file is looked up.
     */
    static final int INVALID_VALUE = 0;// 不合法的值
    static final int DEFAULT_VALUE = -1;// 默认值
    public static final int DEFULT_MAX_PACKAGE_NUM = 1;
    public static final int DEFULT_CURRENT_PACKAGE_NUM = 1;
    
    private AsnGetSlotManufactureInfoReq req;
    private AsnGetSlotManufactureInfoRsp rsp;
    /**
     * Stays null until initProgressBar runs, which executeTask calls before its first
     * sendProgress.
     */
    private TETaskProgressMgr progressBar = null;
    private static final Logger logger = LoggerFactory.getLogger(TEQueryBoardManufactureHandler.class);
    
    public TEGetBoardManufactureHandler(int cmdcode)
    {
        super(cmdcode);
    }

    @Override
    protected Result<Object> executeTask(AsnGetSlotManufactureInfoReq req, AsnGetSlotManufactureInfoRsp rsp, Task task)
    {
        logger.info("enter TEGetBoardManufactureHandler executeTask!");
        int result = 0;
        this.req = req;
        this.rsp = rsp;
        // 单台网元请求总结果
        setSingleRspResult(rsp.result, true, 0);
        // 初始化进度条
        initProgressBar(req.missionID.intValue(), task);
        // 初始化rsp包
        initQueryRsp(rsp);
        
        // Counts every slot ID listed in the request, repeats included, but not slots filled in
        // from the NE's own list; it is the divisor for the per-slot progress.
        int slotTotal = 0;
        
        // Keyed by NE ID, so a repeated neID replaces the set built for it earlier; HashMap
        // iteration also means NEs come out in hash order, not request order.
        Map<Integer, Set<Integer>> mapNeSlots = new HashMap<Integer, Set<Integer>>();
        for (Object obj : req.neSlotIDsList)
        {
            AsnNESlotIDs slotIDs = (AsnNESlotIDs) obj;
            Set<Integer> setSlots = new HashSet<Integer>();
            int neid = slotIDs.neID.intValue();
            int icount = slotIDs.slotIDList.size();
            for (int i = 0; i < icount; i++)
            {
                int slotid = slotIDs.slotIDList.get(i);
                setSlots.add(slotid);
                slotTotal++;
            }
            // An empty slot list stands for all slots of the NE, which getBoardSlotListByNe adds
            // into the same set.
            if (setSlots.size() == 0)
            {
                TEQueryBoardManuUtil.getBoardSlotListByNe(neid, setSlots);
            }
            mapNeSlots.put(neid, setSlots);
        }

        progressBar.sendProgress(null, 10, 0, 0);

        int icurrentStatuts = 0;
        for (Map.Entry<Integer, Set<Integer>> entry : mapNeSlots.entrySet())
        {
            int neid = entry.getKey();
            AsnNESlotManufactureInfo asnNeSlotManuInfo = new AsnNESlotManufactureInfo();
            asnNeSlotManuInfo.neID = neid;
            Set<Integer> ListSlotID = entry.getValue();
            for (Integer slotid : ListSlotID)
            {
                icurrentStatuts++;// 每次查询前更新进度条
                // The info below starts as an empty byte array, so a slot with no file, or with no
                // markers in its file, still goes out with empty info.
                AsnSlotManufactureInfo slotManuInfo = new AsnSlotManufactureInfo();
                // 业务层填内容
                slotManuInfo.slotManufactureInfo = "".getBytes();
                result = loadBoardManuInfoFromFile(neid, slotid, slotManuInfo);
                // A non-zero result only comes from a failed directory creation, and then the slot
                // is left out of the NE's list.
                if (result == 0)
                {
                    asnNeSlotManuInfo.slotManufactureInfoList.add(slotManuInfo);
                }
                // The guard avoids dividing by zero when every NE was sent with an empty slot
                // list. Example: with slotTotal 4, the second slot sends 10 + 2*80/4 = 50.
                if(slotTotal > 0){
                    int icurprogress = 10 + (icurrentStatuts * 80) / slotTotal;
                    progressBar.sendProgress(null, icurprogress, 0, 0);
                }
                
            }
            rsp.neSlotManufactureInfoList.add(asnNeSlotManuInfo);
            // The NE is marked successful whatever happened to its slots.
            asnNeSlotManuInfo.result.isSuccess = true;
        }

        progressBar.sendProgress(null, 100, 0, 0);
        logger.info("leave TEGetBoardManufactureHandler executeTask!");
        // Per-NE and per-slot outcomes travel in rsp; the returned code is 0.
        return new Result<>(0);
    }

    /**
     * Returns 0 whether or not the file exists, and the createDir result when that is non-zero.
     * The slot ID and a success result are written first, so a slot that is kept always carries
     * them. The file sits under the NE's info directory, and its name is built from the NE's
     * physical ID path and the slot ID.
     */
    protected int loadBoardManuInfoFromFile(int neid, int slotid,
            AsnSlotManufactureInfo slotManu)
    {
        int result = 0;
        slotManu.result.isSuccess = true;
        slotManu.result.retCode = BigInteger.valueOf(INVALID_VALUE);
        slotManu.slotID = slotid;

        String strDirPath = TEQueryBoardManuUtil.getNeManuInfoFileDir(neid);
        result = TEQueryBoardManuUtil.createDir(strDirPath);
        if(result != 0)
        {
            logger.error("create dir failed, direct is :"+strDirPath);
            return result;
        }

        TETransNE ne = TEServiceCenter.getTENEListIF().getNE(neid);
        int phyid = ne.getPhyId();
        String phyidPath = TEQueryBoardManuUtil.getNeidPath(phyid);
        String strFileFullName = TEQueryBoardManuUtil.getBoardManuFileFullName(
                strDirPath, phyidPath, slotid);

        boolean bFileExist = false;
        bFileExist = TEQueryBoardManuUtil.isFileExist(strFileFullName);
        if (bFileExist)
        {
            readBoardManuInfoFromFile(strFileFullName, slotManu);
        }
        else
        {
            logger.info("file not exist!");
        }
        return 0;
    }

    /**
     * Decodes the file bytes with the platform default charset and keeps only the text between the
     * [MANUINFO_BEGIN] and [MANUINFO_END] markers, re-encoded the same way. If the read gives null
     * or either marker is missing, slotManuInfo keeps the info it already had. Example:
     * "x[MANUINFO_BEGIN]ABC[MANUINFO_END]" yields "ABC".
     */
    protected void readBoardManuInfoFromFile(String fileName,
            AsnSlotManufactureInfo slotManuInfo)
    {
        byte[] fileContent = null;
        fileContent = TEQueryBoardManuUtil.readFileBytes(fileName);
        if (fileContent == null)
        {
            logger.info("file data is empty!" + fileName);
            return;
        }

        String boardManuInfo = new String(fileContent);
        String manuContent = "";
        String BEGIN_STRING = "[MANUINFO_BEGIN]";
        String END_STRING = "[MANUINFO_END]";
        int indexBegin = boardManuInfo.indexOf(BEGIN_STRING);
        int indexEnd = boardManuInfo.indexOf(END_STRING);
        if (-1 != indexBegin && -1 != indexEnd)
        {
            manuContent = boardManuInfo.substring(
                    indexBegin + BEGIN_STRING.length(), indexEnd);
            slotManuInfo.slotManufactureInfo = manuContent.getBytes();
        }

    }

    /**
     * On failure it sets isSuccess to false and stores errorCode as retCode; on success it leaves
     * retCode untouched.
     */
    protected void setSingleRspResult(AsnSingleReturn result,
            boolean isSuccess, int errorCode)
    {
        if(isSuccess)
        {
            result.isSuccess = true;
        }
        else
        {
            result.isSuccess = false;
            result.retCode = BigInteger.valueOf(errorCode);
        }

    }
    
    /**
     * Gets the progress manager for this mission and task and registers it for cancellation.
     */
    private void initProgressBar(int missionID, Task task)
    {
        this.progressBar = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
        this.progressBar.registerProgressCancel(task, missionID);
    }
    
    /**
     * Marks the whole response successful and sends it as package 1 of 1.
     */
    private void initQueryRsp(AsnGetSlotManufactureInfoRsp rsp)
    {
        rsp.result.isSuccess = true;
        rsp.curPackageNo = BigInteger.valueOf(DEFULT_CURRENT_PACKAGE_NUM);
        rsp.maxPackageNo = BigInteger.valueOf(DEFULT_MAX_PACKAGE_NUM);
    }
}
