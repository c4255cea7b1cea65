/*
 * Uploads the work mode of each CP board on one NE whose WDM function type passes isOtuCP, then
 * runs the MSI enable upload for the same NE. upLoad fetches the NE's boards and builds one
 * request per matching board with constructInput. It sends each request through
 * NEExplorerUtil.process and queues any request that returns null, a nonzero error code or a row
 * error (found by getBussinessError). enterRetry then resends the queued request objects
 * unchanged, so a retried board gets exactly the parameters of its first attempt.
 */
package com.huawei.nglct.nemgr.otn.ifcfg.workmode;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECIUpLoadHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.neexplorer.NEExplorerUtil;
import com.huawei.nglct.nemgr.otn.ifcfg.msiautoenable.TEMSIEnableTimeslotsUpload;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEWorkModeUpload implements TECIUpLoadHandler {
    /**
     * Item ID returned by getItemID to callers of the TECIUpLoadHandler interface.
     */
    private static final int CFG_ITEM_OTN_PORTMODE = 589864;

    private static final String ITEM_NAME_OTN_PORTMODE = "otnportmode_datamgr";
    /**
     * MSOTN功能单元，按OTU类CP板处理。
     */
    public static final int WDM_FUNC_UNIT_MSOTN = 0x200000;
    /**
     * 查询单板工作模式失败时的最大重试轮数。
     */
    private static final int MAX_RETRY_TIMES = 3;

    private final Logger logger = LoggerFactory.getLogger(TEWorkModeUpload.class);

    @Override
    public int getItemID() {
        return CFG_ITEM_OTN_PORTMODE;
    }

    @Override
    public String getItemName() {
        return ITEM_NAME_OTN_PORTMODE;
    }

    /**
     * Returns null for every operType; this handler does its work only through upLoad.
     */
    @Override
    public TECfgItem getOperIF(int operType) {
        return null;
    }

    /**
     * Returns the MSI enable result when it is nonzero, otherwise the error code of the board-list
     * query; per-board failures that survive the retries are only logged and never change the
     * result. Example: the board query succeeds (0), one board still fails after three rounds and
     * MSI returns 0, so upLoad returns 0.
     */
    @Override
    public int upLoad(TEDataCfgUploadPara pPara) {
        logger.info("Begin upload " + this.getItemID() + " " + this.getItemName());

        // The old NE ID is used for the board query, every request and the MSI step.
        int neid = pPara.getOldNEID();
        // The same sfid is passed to first attempts and to retries.
        int sfid = 2172748;
        Result<List<TETransBoard>> ret = TEOtnServiceCenter.getTEMOService().getBoardByNe(neid);
        int errCode = ret.getErrcode();
        // Holds the input objects of failed boards; enterRetry removes entries as they succeed.
        List<Datainterface> tobeRetry = new ArrayList<Datainterface>();
        // If the board query fails or gives no list, no board is queried, the retry list stays
        // empty and errCode carries the failure code.
        if (ret.isSucess() && ret.getResultObj() != null) {
            for (TETransBoard board : ret.getResultObj()) {
                logger.info("Upload workmode for board: {}.", board);
                if (!isOtuCP(neid, board.getType())) {
                    continue;
                }
                Datainterface input = constructInput(neid, board.getSlotid(), board.getType());
                Datainterface output = NEExplorerUtil.process(neid, sfid, input, "", "");
                // A null output counts as a failure and queues the board's request.
                if (output == null) {
                    logger.error("Upload WorkMode by board Exception.board=" + board.toString());
                    tobeRetry.add(input);
                    continue;
                }
                // Any error code other than the string "0" also queues the board.
                if (!"0".equals(output.getErrorMessage().getErrorcode())) {
                    logger.error("Upload WorkMode by board may time out.board=" + board.toString());
                    tobeRetry.add(input);
                    continue;
                }
                // Even when the call itself succeeds, a row-level error in the business params
                // queues the board.
                int err = getBussinessError(output.getBussinessParams());
                if (err != 0) {
                    logger.error(
                            "Upload WorkMode by board QX may failed.errCode=" + err + " board=" + board.toString());
                    tobeRetry.add(input);
                }
            }
        }
        try {
            // Retries start only after every board has had its first attempt, so one failing board
            // does not hold up the others.
            enterRetry(neid, sfid, tobeRetry);
        } catch (InterruptedException e) {
            // On interrupt the remaining retries are abandoned, but the MSI step below still runs.
            logger.error("Neid={},enter Retry process exception.", neid, e);
        }

        // MSI功能使能
        TEMSIEnableTimeslotsUpload temsiEnableTimeslotsUpload = new TEMSIEnableTimeslotsUpload();
        // The MSI step runs whatever the board results were.
        int msiErrCode = temsiEnableTimeslotsUpload.getMSIEnableModeMgr(neid);
        if (msiErrCode != 0) {
            return msiErrCode;
        }
        return errCode;
    }

    /**
     * Makes at most MAX_RETRY_TIMES rounds over the remaining requests and stops early once the
     * list is empty; a one-second sleep precedes every request. The list is walked from the end so
     * that remove(s) shifts only entries already visited in this round. Example: two boards that
     * never succeed cause 3 × 2 = 6 requests and about six seconds of sleep; a board that succeeds
     * in round one is not sent again.
     */
    private void enterRetry(int neid, int sfid, List<Datainterface> tobeRetry) throws InterruptedException {
        if (!tobeRetry.isEmpty()) {
            logger.info("Neid={},enter Retry process.", neid);
            int n = 0;
            while (!tobeRetry.isEmpty() && n < MAX_RETRY_TIMES) {
                logger.info("Neid={},Retry rounds={},retry size={}", neid, n++, tobeRetry.size());
                for (int s = tobeRetry.size() - 1; s >= 0; s--) {
                    Thread.sleep(1000);
                    Datainterface output = NEExplorerUtil.process(neid, sfid, tobeRetry.get(s), "", "");
                    // Reads the slot ID back from row 0 of the request, which relies on
                    // constructInput putting its single row, with a slotid key, first.
                    String slotid = tobeRetry.get(s).getBussinessParams().getRowParams(0).getParam("slotid").getValue();
                    // Success needs the same three checks as the first attempt: non-null output,
                    // error code "0" and no row error.
                    if (output != null && "0".equals(output.getErrorMessage().getErrorcode())
                            && getBussinessError(output.getBussinessParams()) == 0) {
                        logger.info("Retry Upload WorkMode by board succeed.slotID={}", slotid);
                        tobeRetry.remove(s);
                    } else {
                        logger.error("Retry Upload WorkMode by board still faied.slotID={}", slotid);
                    }
                }
            }
        }
    }

    /**
     * 判断是否OTU类型的CP板。
     *
     * @param neID 设备Id
     * @param cpType cp板
     * @return true=OTU CP板；false=非OTU CP板
     */
    public boolean isOtuCP(int neID, int cpType) {
        // Only function types 4, 16 and WDM_FUNC_UNIT_MSOTN give true; any other value gives
        // false.
        int funcType = TEConfigurationDataMgr.getInstance()
                .getBoardWDMFunType(neID, cpType);
        return 4 == funcType || 16 == funcType
                || WDM_FUNC_UNIT_MSOTN == funcType;
    }

    // 为每个单板维护这样一个input data
    private Datainterface constructInput(int neid, int slotid, int cptype) {
        Datainterface inputData = new Datainterface();
        inputData.setBussinessParams(new BussinessParams());

        // A single row carries every parameter; port is fixed at "0", isLogFlag at "0" and
        // isWorkModeUpload at "1".
        RowParams rows = new RowParams();
        rows.addParam("neid", String.valueOf(neid));

        rows.addParam("slotid", String.valueOf(slotid));
        rows.addParam("port", "0");
        // supportBoardMode becomes "true" or "false" according to whether the board type supports
        // W32BD_ATTR_SUBBDTYPE.
        boolean isSupportCpMode = TEGenCfgDataMgr.getInstance()
                .isBoardSupportAttr(neid, cptype, "W32BD_ATTR_SUBBDTYPE");
        rows.addParam("supportBoardMode", String.valueOf(isSupportCpMode));
        rows.addParam("isLogFlag", "0");
        rows.addParam("isWorkModeUpload", "1");

        inputData.getBussinessParams().addRowParams(rows);
        return inputData;
    }

    /**
     * Returns the parsed code of the first error in the first row that has any, and 0 when
     * bussiness is null or no row has errors; later errors are not examined. Example: row 0 has no
     * errors and row 1's first error code is "5", so the result is 5. A non-numeric code makes
     * Integer.parseInt throw NumberFormatException.
     */
    private int getBussinessError(BussinessParams bussiness) {
        if (null != bussiness) {
            int len = bussiness.getRowParamsCount();
            for (int i = 0; i < len; i++) {
                RowParams row = bussiness.getRowParams(i);
                if (row.getRowErrorsCount() > 0) {
                    ErrorMessage msg = row.getRowErrors(0).getErrorMessage();
                    logger.error(msg.getErrorinfo() + "err=" + msg.getErrorcode());
                    return Integer.parseInt(msg.getErrorcode());
                }
            }
        }
        return 0;
    }

}
