/*
 * Queries board detail reports in two rounds of messages for the slots named in the input rows of
 * one NE. Each row's slotid is matched to one of the NE's boards. For each matched board, the
 * inherited getOperation builds the first request and sendMessage sends it. When that send
 * succeeds, a copy of the operations goes to setTempOperationList, getSecondOperation builds any
 * follow-up requests, and handleMessage processes the replies. The inherited allSuccess and
 * allFail flags, updated per board, choose the overall result message, and an operation log is
 * written when isNeedOperationlog allows.
 */
package com.huawei.nglct.nemgr.ngwdm.reportform_v2r7c02;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ngwdm.reportform.TENEQueryBoardReportSuperBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
   Query NE multi board BDReport
*/
public class TENEQueryNeMultiBoardReportBean extends TENEQueryBoardReportSuperBean
{
    private static final Logger logger = LoggerFactory.getLogger(TENEQueryNeMultiBoardReportBean.class);

    /**
     * Holds the current board's operations and is reassigned for each round and each board, so
     * after a send it holds only the latest list.
     */
    protected ArrayList operationList = null;//Message list

    String[] tempSccVerStr = {"/", "/", "/", "/", "/"};

    TENE ne;//Get NE information

    String neName;//The NE name that is set in NE

    boolean sccFlg = false;

    /**
     * Counted only for the second round of sends; a failed first send adds to failCount, and a
     * successful first send adds nothing.
     */
    private int succCount = 0;//Success operation count

    private int failCount = 0;//Fail operation count

    /**
     * Overrides the superclass hook so this bean names the extended board info command.
     */
    @Override
    protected String get_NSCMD_CFG_GET_BDINFO()
    {
        return "NSCMD_CFG_GET_BDINFO_EX";
    }

    /**
     * bussinessProcess
     * @param neid      int
     * @param subFunc   SubFunc
     * @param inputData Datainterface
     * @param memeryData Datainterface
     * @param user String
     * @param ipAddress String
     * @return  outputData
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
            String user, String ipAddress)
    {
        try
        {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;

            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());

            // get board
            ne = TENEListMgr.getInstance().getNE(neid);

            // Check NE online status
            if (ne.getLogStatus() == 0)
            {
                // A log status of 0 ends the call at once with error 37926 for this NE; no board
                // is queried and no operation log is written.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 37926));
                return outputData;
            }

            Vector boardList = ne.getBoardList();

            // Checked only after the NE lookup and online check; a null input returns null rather
            // than the prepared outputData.
            if (inputData == null)
            {
                logger.info("TENEQueryNeMultiBoardReportBean performBussinessProcess inputData is null");
                return null;
            }
            BussinessParams busiparam = inputData.getBussinessParams();


            RowParams[] allrowparams = busiparam.getRowParams();

            List<TEBoard> bdList = new ArrayList<TEBoard>();

            int irowCount = allrowparams.length;
            for (int i=0; i<irowCount; i++)
            {
                RowParams rowparams = allrowparams[i];

                // Each row must carry a numeric slotid; a missing or non-numeric value throws, the
                // catch below handles it, and the whole call returns null.
                int islotid = Integer.valueOf(rowparams.getParam("slotid").getValue());

                int iBdCount = boardList.size();

                // Only the first board with that slot ID is taken. A slot with no board adds
                // nothing, and a slot named in two rows is queried twice.
                for (int inum=0; inum<iBdCount; inum++)
                {
                    TEBoard teboard = (TEBoard) boardList.get(inum);
                    if (teboard.getSlotID() == islotid)
                    {
                        bdList.add(teboard);
                        break;
                    }
                }

            }
            
            int result = -1;
            TEBoard board = null;
            int slotID;
            int len = bdList.size();
            for (int i = 0; i < len; i++)
            {
                board = bdList.get(i);
                if (board != null)
                {
                    slotID = board.getSlotID();

                    operationList = getOperation(neid, subFunc, inputData, memeryData, board, slotID);

                    result = sendMessage(neid);

                    // A failed first send counts one failure and skips the second round and
                    // handleMessage for this board.
                    if (result == 0)
                    {
                        if(null != operationList && 0 != operationList.size())
                        {
                            // The list is cloned before clear() so that the copy handed to
                            // setTempOperationList still holds the first-round operations.
                            setTempOperationList((ArrayList)operationList.clone());

                            operationList.clear();

                            operationList = getSecondOperation(neid, subFunc, inputData, memeryData, board);

                            // An empty follow-up list sends nothing and leaves the counters and
                            // flags unchanged, but handleMessage still runs.
                            if (null != operationList && operationList.size() > 0)
                            {
                                result = sendMessage(neid);

                                if (result != 0)
                                {
                                    failCount++;
                                    allSuccess = false;
                                }
                                else
                                {
                                    succCount++;
                                    allFail = false;
                                }
                            }

                            handleMessage(neid, operationList, subFunc, board);

                            // When handleMessage sets userNotLogin, the remaining boards are
                            // skipped and no summary message or operation log is written here.
                            if (userNotLogin)
                            {
                                return outputData;
                            }
                        }
                    }
                    else
                    {
                        failCount++;
                        allSuccess = false;
                    }
                }
            }

            // All successful with no failure gives message 0, only failures gives 2, and a mix
            // gives 1; if both flags are still true, no branch sets a message.
            if (allSuccess && !allFail)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            }
            else if (!allSuccess && allFail)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            }
            else if (!allSuccess && !allFail)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
            }

            if (isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }

        }
        catch (Exception e)
        {
            // Any exception, including the one from a null NE at the status check, is logged and
            // makes the call return null.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }
}
