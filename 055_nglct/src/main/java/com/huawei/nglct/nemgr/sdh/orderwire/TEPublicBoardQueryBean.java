/*
 * Reports which slots of an NE hold public boards. Each board whose supported function-block list
 * contains 97 adds a publicboardid row with its slot ID. When no board matches, a single row with
 * -1 is returned, so a successful result always has at least one row. performBussinessProcess
 * stores the NE ID and output in fields that queryPublicBoard then fills, and turns a missing NE
 * or an exception into error messages.
 */
package com.huawei.nglct.nemgr.sdh.orderwire;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.Vector;

/*******************************************************************************
 * 获取指定网元公共板SIH
 * 
 */
public class TEPublicBoardQueryBean extends TENEExplorerBean
{
    /** neid */
    private int neid;

    /** output */
    private Datainterface output;

    /** DEFAULT_BOARDID */
    private int DEFAULT_BOARDID = -1;

    /** haspublicbd */
    private boolean haspublicbd;

    /**
     * 获取指定网元公共板
     * <P>
     * @param neid
     *            网元ID
     * @param subFunc
     *            操作子功能
     * @param inputData
     *            操作入参
     * @param memeryData
     *            上下文参数
     * @param user
     *            用户名
     * @param ipAddress
     *            用户IP地址
     * @return 公共板信息
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        // Both fields must be set before queryPublicBoard, which reads them.
        this.neid = neid;
        this.output = new Datainterface();
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        try
        {
            if (null != neObj)
            {
                queryPublicBoard();
            }
            else
            {
                // An unknown NE gives only an error message with no business params.
                this.output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090596385));
            }

        }
        catch (Exception e)
        {
            // Rows added before the failure remain, and the failure message replaces the success
            // code that is set only at the end.
            this.output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
        }
        return this.output;
    }

    /**
     * 获取指定网元公共板信息
     */
    private void queryPublicBoard()
    {
        RowParams rowparams = null;
        TEBoard board = null;
        int slotID = 0;
        // Reset on each call because the field outlives a single call on the same instance.
        this.haspublicbd = false;
        this.output.setBussinessParams(new BussinessParams());

        Vector boardList = TENEListMgr.getInstance().getNE(this.neid).getClonedBoardList();
        int size = boardList.size();
        for (int j = 0; j < size; j++)
        {
            board = (TEBoard) boardList.get(j);
            slotID = board.getSlotID();

            // Rows follow the order of the cloned board list, which is not sorted here.
            if (TEConfigurationDataMgr.getInstance().getBoardSupportFBTypeList(neid, board.getBoardType()).contains(
                    Integer.valueOf(97)))
            {
                rowparams = new RowParams();
                rowparams.addParam("publicboardid", String.valueOf(slotID));
                this.output.getBussinessParams().addRowParams(rowparams);
                haspublicbd = true;
            }
        }

        if (!haspublicbd)
        {
            rowparams = new RowParams();
            // Example: an NE with no matching board returns one row with publicboardid set to -1.
            rowparams.addParam("publicboardid", String.valueOf(DEFAULT_BOARDID));
            this.output.getBussinessParams().addRowParams(rowparams);
        }

        // Code 0 marks success and is reached only if the loop completes.
        this.output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

    }
}
