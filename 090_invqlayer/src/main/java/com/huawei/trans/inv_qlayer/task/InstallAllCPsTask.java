/*
 * Handles a request to install a batch of circuit packs on one network element and answers it with
 * a result code. executeTask turns each requested slot into a TETransBoard. Boards in non-default
 * slots go to the CP service under a board mutex, while boards in the shelf's default-install
 * slots are added through the MO service with no device command. buildRsp then fills the response
 * and stores the description text in detailStr, which writelog reads afterwards, so buildRsp must
 * run before writelog. A failing board reported by the CP service overrides the overall result in
 * the response.
 */
package com.huawei.trans.inv_qlayer.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.funcmutex.FunctionMutexUtil;
import com.huawei.core.util.funcmutex.LockServiceException;
import com.huawei.core.util.funcmutex.MutexObject;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnCircuitPackSlotType;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnInstallAllCPsReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnInstallAllCPsRsp;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.cpportmgr.service.ICPService;
import com.huawei.trans.cpportmgr.util.TEBoardViewCustomParser;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.trans.util.neutil.TEIPUtil;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InstallAllCPsTask extends
        AbstractQTask<AsnInstallAllCPsReq, AsnInstallAllCPsRsp>
{

    /**
     * Used twice: as the mutex function key, passed as the decimal string "2109569", and as the
     * command ID written to the operation log.
     */
    private static final int TECMDCODE_CREATE_CIRCUITPACK = 0x203081;

    private static final Logger LOG = LoggerFactory.getLogger(InstallAllCPsTask.class);

    /**
     * Set by buildRsp and read by writelog as the log's operation description; writelog uses the
     * error-code text only while this is still null.
     */
    private String detailStr;

    public static final String ERROR_CODE_PREFIX = "Device error code:";

    @Override
    protected void executeTask(AsnInstallAllCPsReq req, AsnInstallAllCPsRsp rsp, Task task)
    {
        // 设置请求中获取的参数
        int devID = req.neID.intValue();

        int slotID = 0;
        int boardType = 0;
        TETransBoard board = null;
        List<TETransBoard> boardList = new ArrayList<TETransBoard>();
        List<TETransBoard> defaultBoardList = new ArrayList<TETransBoard>();
        AsnCircuitPackSlotType asnCP = null;

        // getNE's result is dereferenced directly, so the request's NE must already be known to
        // the configuration data.
        int neType = TEConfigurationDataMgr.getInstance().getNE(devID).getNEType();

        // Shelf type key built from the NE type in the upper bits plus 136; for example NE type 5
        // gives 5 * 65536 + 136 = 327816.
        int type = (neType << 16) + 136;

        // Slots the board-view data marks as installed by default for this shelf; an empty list
        // sends every requested board to the CP service.
        List<Integer> installSlotList = getDefaultInstallSlot(type);

        int size = req.circuitPackSlotTypeList.size();
        for (int i = 0; i < size; i++)
        {
            asnCP = (AsnCircuitPackSlotType) req.circuitPackSlotTypeList.get(i);
            slotID = asnCP.slotID;
            boardType = asnCP.circuitPackType;

            // The request's slot number is split into subrack and slot for the board, but the
            // default-slot check below compares the undecoded request value.
            board =
                    new TETransBoard(devID, TEBoardUtil.getSubrackIDFromSlot(devID, slotID),
                            TEBoardUtil.getSlotIDFromSlot(devID, slotID), boardType);
            // Default-slot boards skip the device command and are only added to the MO data at the
            // end.
            if (installSlotList.contains(slotID))
            {
                defaultBoardList.add(board);
            }
            else
            {
                boardList.add(board);
            }
        }

        // Stays a success when there are no non-default boards, so a request with only default
        // slots, or with none, reports success.
        Result<?> result = Result.SUCESS();
        if (!boardList.isEmpty())
        {
            ICPService cpService = TEServiceCenter.getCPService();
            Map<String, String> attrMap = new HashMap<String, String>();
            // After the loop, board holds the request's last entry, so the mutex below is built
            // from that board's subrack and slot, whichever list it went into.
            if (null != board)
            {
                MutexObject lockObj = FunctionMutexUtil.buildBoardMutexObject(devID,
                        board.getSubrackid(), board.getSlotid());

                try
                {
                    // addBoards runs only while the lock is held, and its Result replaces the
                    // initial success.
                    FunctionMutexUtil.lock(String.valueOf(TECMDCODE_CREATE_CIRCUITPACK), lockObj);
                    result = cpService.addBoards(boardList, attrMap);
                }
                catch (LockServiceException ex)
                {
                    // 加锁失败
                    LOG.info("performBussinessProcess failed for FunctionMutexUtil.lock failed", ex);
                    // On a lock failure the error code is written into the initial success Result,
                    // and addBoards is not called.
                    result.setErrcode(ex.getErrorCode());
                }
                finally
                {
                    FunctionMutexUtil.unlock(String.valueOf(TECMDCODE_CREATE_CIRCUITPACK), lockObj);
                }
            }

        }

        // Runs whatever the outcome of addBoards, including after a lock failure.
        insertDefaultBoardMo(defaultBoardList);

        // 构造响应
        buildRsp(rsp, result);

        // 写日志；
        int user = 0;
        if (null != req.userID)
        {
            user = req.userID.intValue();
        }
        // The sender's IP from the task message header, converted to text for the log location.
        int ip = task.getMsg().mheader.senderProcIP;
        writelog(devID, result, user, TEIPUtil.conversion(ip));

    }

    /**
     * 写日志
     *
     * @param neid
     * @param result
     * @param userID
     * @param ip
     * @return void
     */
    private void writelog(int neid, Result<?> result, int userID, String ip)
    {
        try
        {
            int errorCode = result.getErrcode();

            TENE neObj = TENEListMgr.getInstance().getNE(neid);

            // Uses the numeric NE ID when the NE list has no entry for it.
            String operObj = null == neObj ? String.valueOf(neid) : neObj.getNEName();

            TELogInfo loginfo = new TELogInfo();

            loginfo.setOperateDesc(detailStr == null ? TEErrorResourceUtil
                    .getErrCodeResWithDot(errorCode) : detailStr);

            // Maps the error code to the log result: 2 stays 2 (partial success), 0 stays 0, and
            // every other code, e.g. 5, becomes 1 (failure).
            if (errorCode == 2)
            {
                // partial success 2
                loginfo.setResult(2);
            }
            else if (errorCode == 0)
            {
                // success 0
                loginfo.setResult(0);
            }
            else
            {
                // fail 1
                loginfo.setResult(1);
            }
            loginfo.setErrCode(errorCode);
            loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            loginfo.setCmdID(TECMDCODE_CREATE_CIRCUITPACK);
            loginfo.setLocation(ip);
            loginfo.setUserID(userID);
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            loginfo.setOperateName("TECMDCODE_CREATE_CIRCUITPACK");
            loginfo.setOperateObject(operObj);
            TELogMgr.writeLog(loginfo);
        }
        catch (Exception e)
        {
            // Any exception while building or writing the log is only reported here, so the
            // already built response is unaffected.
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }

    /**
     * 构造响应
     *
     * @param rsp
     * @param result
     * @return void
     */
    private void buildRsp(AsnInstallAllCPsRsp rsp, Result<?> result)
    {
        // Initial values from the overall Result; the per-board error map below may override them.
        rsp.result.retCode = BigInteger.valueOf(result.getErrcode());
        rsp.result.isSuccess = result.isSucess();

        String lan = TESysManagerBean.getInstance().getlanguage();
        StringBuffer sb = new StringBuffer();
        // Only "zh" selects the Chinese prefix; any other language gets the English one.
        if (lan.equals("zh"))
        {
            sb.append("批量添加物理板:");
        }
        else
        {
            sb.append("Add Physical Boards In Batches:");
        }

        sb.append(TEErrorResourceUtil.getErrCodeResWithDot(result.getErrcode())).append("\n");

        // A Map result object is read as failed boards mapped to their error details.
        if (null != result.getResultObj() && result.getResultObj() instanceof Map)
        {
            Map<TETransBoard, ErrorInfo> errMap = (Map<TETransBoard, ErrorInfo>) result
                    .getResultObj();
            if (!errMap.isEmpty())
            {
                // Only the first entry the map's iterator yields is reported; with several failed
                // boards, which one appears depends on the map's ordering.
                Map.Entry<TETransBoard, ErrorInfo> entry = errMap.entrySet().iterator().next();
                rsp.firstInvalidCP.slotID = entry.getKey().getSlotid();
                rsp.firstInvalidCP.circuitPackType = entry.getKey().getType();
                // A non-empty error map marks the response failed even when the overall error code
                // is success.
                rsp.result.isSuccess = false;
                rsp.result.retCode = BigInteger.valueOf(entry.getValue().getErrorCode());
                rsp.result.reason = AsnUtil.getBytes(entry.getValue().getErrorMessage());
            }
        }

        // Holds the prefix plus the overall error text; per-board errors go into the response, not
        // into this string.
        this.detailStr = sb.toString();
    }

    /**
     * 从图描文件中获取默认单板槽位
     *
     * @param shelfType
     * @return List<Integer>
     */
    private List<Integer> getDefaultInstallSlot(int shelfType)
    {
        List<Integer> slotList = new ArrayList<Integer>();
        // Only the map's keys, lists of slots, are used and the integer values are ignored, so a
        // slot listed under two keys appears twice.
        Map<List<Integer>, Integer> slotTypeMap =
                TEBoardViewCustomParser.getInstance().getShelfDefaultInstallBoard(shelfType);

        if (null != slotTypeMap && !slotTypeMap.isEmpty())
        {
            for (List<Integer> slots : slotTypeMap.keySet())
            {
                slotList.addAll(slots);
            }
        }

        return slotList;
    }

    /**
     * 插入默认配置板
     *
     * @param defaultBoardList
     * @return void
     */
    private void insertDefaultBoardMo(List<TETransBoard> defaultBoardList)
    {
        // A null or empty list makes no call to the MO service.
        if (null != defaultBoardList && !defaultBoardList.isEmpty())
        {
            // 插入单板
            TEServiceCenter.getTEMOService().addBoard(defaultBoardList);
        }
    }
}
