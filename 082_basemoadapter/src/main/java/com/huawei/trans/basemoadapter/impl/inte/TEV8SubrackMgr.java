/*
 * Reads, creates and deletes chassis records for a network element through the default DAO,
 * wrapping each Chassis in a TETransSubrack. Lookups open a fresh Context per call and turn a
 * VMFException into a logged empty list or an error code. Writes queue a change on a Context built
 * with true, merge it, then commit or roll back, always end the transaction, and publish changes
 * only after a successful commit. addSubrack and delSubrack are synchronized on the singleton, and
 * addSubrack runs the lookup first so that an existing subrack is returned rather than created
 * again. getMO routes MO-URL queries for the FR segment to either the single lookup or the per-NE
 * list.
 */
package com.huawei.trans.basemoadapter.impl.inte;

import com.huawei.core.basemo.model.BaseMO;
import com.huawei.core.basemo.model.MOVisitIF;
import com.huawei.core.basemo.model.MoUrlBean;
import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.basemoadapter.mo.TETransSubrack;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEV8SubrackMgr implements MOVisitIF
{

    /**
     * Lazily created by getInstance; the private constructor keeps this the only instance.
     */
    private static TEV8SubrackMgr instance;

    private final Logger logger = LoggerFactory.getLogger(TEV8SubrackMgr.class);

    /**
     * Synchronized so concurrent first calls cannot create two instances.
     */
    public static synchronized TEV8SubrackMgr getInstance()
    {

        if (instance == null)
        {
            instance = new TEV8SubrackMgr();
        }
        return instance;
    }

    @Override
    public String getMoPreFix()
    {
        // Key that getMO uses to find its own segment in the MO-URL map, so callers must store the
        // subrack segment under this same key.
        return "FR"; //$NON-NLS-1$
    }

    private TEV8SubrackMgr()
    {

    }

    /**
     * Queries every Chassis whose NE id matches and wraps each one. On a DAO failure the error is
     * only logged and the list built so far is returned, so a failure and an NE without subracks
     * both come back as a plain list rather than an error code.
     */
    public List<TETransSubrack> getSubrackByNe(final int neid)
    {
        final List<TETransSubrack> subrackList = new ArrayList<TETransSubrack>();
        final Context ctx = new Context();
        final IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        try
        {
            // Arrays.asList boxes the single id into a one-element list, because queryByNeID takes
            // a collection of ids.
            final Collection<Chassis> chassises = dao.queryByNeID(Chassis.class, Arrays.asList(neid), false);
            for (final Chassis subrackMo : chassises)
            {
                subrackList.add(new TETransSubrack(subrackMo));
            }
        }
        catch (final VMFException e)
        {
            logger.error("cann't get subrack for neid=" + neid + " list.", e); //$NON-NLS-1$ //$NON-NLS-2$
        }
        logger.debug("Get Subrack list = " + subrackList.toString()); //$NON-NLS-1$
        return subrackList;
    }

    /**
     * Unsynchronized public entry; addSubrack calls getSubrack_i directly while it already holds
     * the instance lock.
     */
    public Result<TETransSubrack> getSubrack(final int neid, final int subrackId)
    {
        return getSubrack_i(neid, subrackId);
    }

    /**
     * Builds a probe Chassis carrying only devID and chassisID, queries by exactly those two
     * fields, and wraps the first match in a success result. With no match the not-found error
     * code is set on the result; a DAO exception copies its own error code instead. Example:
     * neid=5, subrackId=1 with no stored row yields a result carrying the not-found code.
     */
    private Result<TETransSubrack> getSubrack_i(final int neid, final int subrackId)
    {
        final Result<TETransSubrack> iret = Result.SUCESS();
        TETransSubrack subrack = null;
        final Context ctx = new Context();
        final IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        final Collection<Chassis> subrackIndex = new ArrayList<Chassis>();
        final Chassis chas = new Chassis();
        chas.setDevID(neid);
        chas.setChassisID(subrackId);
        subrackIndex.add(chas);
        try
        {
            // These field names must match the properties set on the probe above, or the query
            // would filter on unset values.
            final Collection<Chassis> subracks = dao.queryByFields(Chassis.class, new String[]
            { "devID", "chassisID" }, subrackIndex, true); //$NON-NLS-1$ //$NON-NLS-2$
            final Iterator<Chassis> it = subracks.iterator();
            // Only the first match is used; any further rows with the same NE and chassis id are
            // ignored.
            if (it.hasNext())
            {
                subrack = new TETransSubrack(it.next());
                logger.debug("Get Subrack = " + subrack.toString()); //$NON-NLS-1$
                iret.setResultObj(subrack);
                return iret;
            }
            logger.error("cann't get subrack for neid=" + neid + " subrackId=" + subrackId + " list."); //$NON-NLS-1$//$NON-NLS-2$
            // error code for a subrack that does not exist
            iret.setErrcode(1090646019);
        }
        catch (final VMFException e)
        {
            logger.error("cann't get subrack for neid=" + neid + " subrackId=" + subrackId + " list.", e); //$NON-NLS-1$//$NON-NLS-2$
            iret.setErrcode(e.getErrorCode());
        }
        return iret;
    }

    /**
     * Synchronized together with addSubrack, so an add's existence check and insert cannot
     * interleave with a delete.
     */
    public synchronized Result<TETransSubrack> delSubrack(final int neid, final int subrackId)
    {
        return delSubrack_i(neid, subrackId);
    }

    /**
     * Deletes by key only: the probe carries just devID and chassisID. This method does not check
     * whether the subrack exists first, so what a missing row does is left to the DAO.
     */
    private Result<TETransSubrack> delSubrack_i(final int neid, final int subrackId)
    {
        // The true flag goes with the commit, rollback and endTransaction calls below; the
        // read-only lookups use the no-argument constructor.
        final Context ctx = new Context(true);
        final Chassis subrack = new Chassis();
        subrack.setDevID(neid);
        subrack.setChassisID(subrackId);
        // Queues the delete on the context. The merge below is given only the entity class, so
        // this queued record is what it acts on.
        ctx.addChangeRecord(Chassis.class).addDelete(subrack);

        final IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        try
        {
            dao.merge(Chassis.class, true);
            ctx.commit();
        }
        catch (final VMFException e)
        {
            // Rolls back and returns the DAO's error code. The finally block still ends the
            // transaction, and no change notification is sent.
            ctx.rollback();
            logger.error("Delete subrack fail for neid=" + neid + " subrackId" + subrackId, e); //$NON-NLS-1$//$NON-NLS-2$
            return new Result<TETransSubrack>(e.getErrorCode());
        }
        finally
        {
            ctx.endTransaction();
        }
        // Runs after endTransaction and only on the success path, so listeners are told about
        // committed changes only.
        MOChangePublisher.getInstance().notifyChanges(ctx);
        return Result.SUCESS();
    }

    /**
     * Checks for an existing subrack first, under the lock. If it exists, the lookup's success
     * result is returned and nothing is written; that result carries the stored subrack, not the
     * argument. Any failed lookup, including a DAO error, is treated as absence and leads to an
     * insert.
     */
    public synchronized Result<TETransSubrack> addSubrack(final TETransSubrack subrack)
    {
        final Result<TETransSubrack> ret = getSubrack_i(subrack.getNeid(), subrack.getSubrackid());
        if (ret.isSucess())
        {
            logger.info("Add subrack,is exist! name=" + subrack.getName() + ",chassistype=" + subrack.getType() //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$
                    + ",neid=" + subrack.getNeid() //$NON-NLS-1$
                    + ",subrackid=" + subrack.getSubrackid()); //$NON-NLS-1$
            return ret;
        }
        // Success code for the final result.
        final int result = 0;

        final Chassis chas = new Chassis();
        chas.setChassisID(subrack.getSubrackid());
        chas.setDevID(subrack.getNeid());
        chas.setChassisType(subrack.getType());
        // The subrack id also serves as the entity index and, below, as the VR id.
        chas.setEntIndex(subrack.getSubrackid());
        chas.setName(subrack.getName());
        chas.setMemo(subrack.getMemo());
        chas.setVrID(subrack.getSubrackid());
        chas.setChassisType(subrack.getType());
        chas.setSvcType(subrack.getServiceType());
        chas.setEntPosition(subrack.getPosition());

        final Context ctx = new Context(true);
        ctx.addChangeRecord(Chassis.class).addCreate(chas);
        final IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        try
        {
            dao.merge(Chassis.class, true);
            ctx.commit();
        }
        catch (final VMFException e)
        {
            ctx.rollback();
            logger.error("add " + subrack.toString() + " fail", e); //$NON-NLS-1$ //$NON-NLS-2$
            return new Result<TETransSubrack>(e.getErrorCode());
        }
        finally
        {
            ctx.endTransaction();
        }
        MOChangePublisher.getInstance().notifyChanges(ctx);
        logger.info("Add subrack successfully, name=" + subrack.getName() + ",chassistype=" + subrack.getType() //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$
                + ",neid=" + subrack.getNeid() //$NON-NLS-1$
                + ",subrackid=" + subrack.getSubrackid()); //$NON-NLS-1$
        // Built from code 0 alone, with no result object, unlike the already-exists path, which
        // carries the stored subrack.
        return new Result<TETransSubrack>(result);
    }

    /**
     * Acts only when the FR segment's operator is "="; any other operator falls through to an
     * empty list with code 0. With "=", the NE segment must be present. An FR range of "*" lists
     * every subrack of that NE; any other range is parsed as one subrack id. Example: NE range 5
     * with FR range 2 calls getSubrack(5, 2), while FR range * calls getSubrackByNe(5). A missing
     * NE segment, a failed lookup or a non-numeric id returns code 2 with no list.
     */
    @Override
    public Result<List<BaseMO>> getMO(Map<String, MoUrlBean> subMoURLMap)
    {
        final List<BaseMO> moList = new ArrayList<BaseMO>();
        final MoUrlBean thisMoBran = subMoURLMap.get(getMoPreFix());
        if (thisMoBran.getRegular().equals("=")) //$NON-NLS-1$
        {
            final MoUrlBean neurl = subMoURLMap.get("NE"); //$NON-NLS-1$
            if (neurl == null)
            {
                logger.error("Get " + subMoURLMap.toString() + " fail!"); //$NON-NLS-1$ //$NON-NLS-2$
                return new Result<List<BaseMO>>(2);
            }
            if (!thisMoBran.getRange().equals("*")) //$NON-NLS-1$
            {
                try
                {
                    final Result<TETransSubrack> iret = getSubrack(Integer.parseInt(neurl.getRange()),
                                    Integer.parseInt(thisMoBran.getRange()));
                    if (iret.isFailed())
                    {
                        return new Result<List<BaseMO>>(2);
                    }
                    moList.add(iret.getResultObj());
                }
                catch (final NumberFormatException e)
                {
                    // Either range can fail to parse here, but only the subrack range is logged.
                    logger.error("Get ne=" + thisMoBran.getRange() + " fail!", e); //$NON-NLS-1$ //$NON-NLS-2$
                    return new Result<List<BaseMO>>(2);
                }
            }
            else
            {
                try
                {
                    moList.addAll(getSubrackByNe(Integer.parseInt(neurl.getRange())));
                }
                catch (final NumberFormatException e)
                {
                    logger.error("Get " + subMoURLMap.toString() + " fail!", e); //$NON-NLS-1$ //$NON-NLS-2$
                    return new Result<List<BaseMO>>(2);
                }
            }

        }
        return new Result<List<BaseMO>>(0, moList);
    }

}
