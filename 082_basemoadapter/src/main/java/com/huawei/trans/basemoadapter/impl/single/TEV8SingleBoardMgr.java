/*
 * Creates and deletes Board rows for boards in single-NE mode. addBoard converts a list of
 * TETransBoard into Board entities and creates them all in one transaction, while delBoard removes
 * one board identified by NE, chassis and slot id. Both queue change records on a Context built
 * with true, merge, commit or roll back, and always end the transaction, but neither publishes a
 * change notification. The three getters return a success result without reading storage.
 */
package com.huawei.trans.basemoadapter.impl.single;

import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEV8SingleBoardMgr
{
    private static TEV8SingleBoardMgr instance;

    private final Logger logger = LoggerFactory.getLogger(TEV8SingleBoardMgr.class);

    public static synchronized TEV8SingleBoardMgr getInstance()
    {

        if (instance == null)
        {
            instance = new TEV8SingleBoardMgr();
        }
        return instance;
    }

    private TEV8SingleBoardMgr()
    {

    }

    public Result<List<TETransBoard>> getBoardByNe(final int neid)
    {
        return Result.SUCESS();
    }

    public Result<List<TETransBoard>> getBoardBySubrack(final int neid, final int subrackid)
    {
        return Result.SUCESS();
    }

    /**
     * Boards are gathered in a HashSet, so entries that Board treats as equal collapse into a
     * single create. The slot id doubles as the entity index. An empty input list still opens and
     * commits a transaction with an empty create set. Returns code 0 without a result object on
     * success, or the DAO's error code after a rollback.
     */
    public Result<List<TETransBoard>> addBoard(final List<TETransBoard> boardList)
    {
        final int result = 0;
        final Collection<Board> boards = new HashSet<Board>();
        for (final TETransBoard teboard : boardList)
        {
            final Board board = new Board();
            board.setSlotID(teboard.getSlotid());
            board.setBoardType(teboard.getType());
            board.setChassisID(teboard.getSubrackid());
            board.setDevID(teboard.getNeid());
            board.setEntIndex(teboard.getSlotid());
            boards.add(board);
        }
        final Context ctx = new Context(true);
        ctx.addChangeRecord(Board.class).addCreate(boards);
        final IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        try
        {
            dao.merge(Board.class, false);
            ctx.commit();
        }
        catch (final VMFException e)
        {
            ctx.rollback();
            logger.error("add board fail", e);
            return new Result<List<TETransBoard>>(e.getErrorCode());
        }
        finally
        {
            ctx.endTransaction();
        }
        logger.info("Add board successfully, board=" + boardList.toString()); //$NON-NLS-1$
        return new Result<List<TETransBoard>>(result);
    }

    /**
     * Identifies the board only by devID, chassisID and slotID, since type and index are not
     * needed to delete it. Returns SUCESS after the commit, or the DAO's error code after a
     * rollback.
     */
    public Result<TETransBoard> delBoard(final TETransBoard teboard)
    {
        final Context ctx = new Context(true);
        final Board board = new Board();
        board.setDevID(teboard.getNeid());
        board.setChassisID(teboard.getSubrackid());
        board.setSlotID(teboard.getSlotid());

        ctx.addChangeRecord(Board.class).addDelete(board);
        final IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        try
        {
            dao.merge(Board.class, false);
            ctx.commit();
        }
        catch (final VMFException e)
        {
            ctx.rollback();
            logger.error("Delete board fail for " + board.toString() + "!", e);
            return new Result<TETransBoard>(e.getErrorCode());
        }
        finally
        {
            ctx.endTransaction();
        }
        return Result.SUCESS();
    }

    public Result<TETransBoard> getBoard(final int neid, final int subrackid, final int slotid)
    {
        return Result.SUCESS();
    }
}
