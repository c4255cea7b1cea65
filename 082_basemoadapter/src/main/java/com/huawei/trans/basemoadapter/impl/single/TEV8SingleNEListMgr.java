/*
 * Serves NE records in single-NE mode by mapping stored DevSysInfo rows into TETransNE objects,
 * acting both as the NE list service and as the MO visitor for the NE prefix. getNeList, getNE and
 * getAllNE read through a default DAO opened with no context and pass each row through
 * buildTETransNE; on DAO errors they log and return an empty or null answer. addNE fills a
 * DevSysInfo from the TETransNE plus fixed defaults and creates it in one transaction. The read
 * methods and addNE(TETransNE) are synchronized on the singleton, so they run one at a time.
 */
package com.huawei.trans.basemoadapter.impl.single;

import com.huawei.core.basemo.model.BaseMO;
import com.huawei.core.basemo.model.MOFilterMethod;
import com.huawei.core.basemo.model.MOVisitIF;
import com.huawei.core.basemo.model.MoUrlBean;
import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.service.INEListService;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TECommuNE;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TEEthGne;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEV8SingleNEListMgr implements INEListService, MOVisitIF
{
    private final Logger logger = LoggerFactory.getLogger(TEV8SingleNEListMgr.class);

    private static TEV8SingleNEListMgr instance;

    private TEV8SingleNEListMgr()
    {

    }

    public static synchronized TEV8SingleNEListMgr getInstance()
    {
        if (instance == null)
        {
            instance = new TEV8SingleNEListMgr();
        }
        return instance;
    }

    /**
     * Marked for the "*" filter and returns every stored NE. A null collection from queryAll, or a
     * DAO error, gives an empty list.
     */
    @Override
    @MOFilterMethod(regular = "*")
    public synchronized List<TETransNE> getNeList()
    {
        final List<TETransNE> nelist = new ArrayList<TETransNE>();

        final IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        try
        {
            final Collection<DevSysInfo> devices = dao.queryAll(DevSysInfo.class);
            if (devices != null)
            {
                for (final Iterator<DevSysInfo> it = devices.iterator(); it.hasNext();)
                {
                    final DevSysInfo devSysInfo = it.next();
                    nelist.add(buildTETransNE(devSysInfo));
                }
            }
        }
        catch (final VMFException e)
        {
            logger.error("cann't get ne list.", e);
        }
        return nelist;
    }

    /**
     * Marked for the "=" filter. Queries by devID with a probe that sets only that field and
     * returns the first match, since the return sits inside the loop. No match or a DAO error
     * returns null.
     */
    @Override
    @MOFilterMethod(regular = "=")
    public synchronized TETransNE getNE(final int id)
    {
        final ArrayList<DevSysInfo> devIndex = new ArrayList<DevSysInfo>();
        final DevSysInfo dev = new DevSysInfo();
        dev.setDevID(id);
        devIndex.add(dev);

        final IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        try
        {
            final Collection<DevSysInfo> devices = dao.queryByFields(DevSysInfo.class, new String[]
            { "devID" }, devIndex, true);
            for (final Iterator<DevSysInfo> it = devices.iterator(); it.hasNext();)
            {
                final DevSysInfo devSysInfo = it.next();
                return buildTETransNE(devSysInfo);
            }
        }
        catch (final VMFException e)
        {
            logger.error("cann't get ne=" + id, e);
        }
        return null;
    }

    /**
     * Shared converter for every read path. Id, name, IP, type id, product version and product
     * name come from the row, while 1 and 22 are passed as the same positional constants for every
     * NE. Physical id and charset are copied after construction.
     */
    public synchronized TETransNE buildTETransNE(final DevSysInfo devSysInfo)
    {
        final TETransNE transNE = new TETransNE(devSysInfo.getDevID(), devSysInfo.getDevName(), 1,
            devSysInfo.getDevIP(), 22, devSysInfo.getDevTypeID(), devSysInfo.getDevProductVersion(),
            devSysInfo.getDevProductName());

        transNE.setPhyId(devSysInfo.getDevPhyID());
        transNE.setCharset(devSysInfo.getCharset());
        return transNE;
    }

    /**
     * Builds the stored row from the NE. The gateway address becomes the device IP, the NE version
     * fills the patch, platform and product versions, and the creation time is the current UTC
     * time. Role, type id, contact, ESN and the empty text fields are fixed values, not taken from
     * the NE. Returns 0 on success or the DAO's error code after a rollback, and publishes no
     * change notification.
     */
    @Override
    public synchronized int addNE(final TETransNE ne)
    {
        final int result = 0;
        // UTC calendar, so the stored creation time does not depend on the server's default time
        // zone.
        final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));

        final DevSysInfo devinfo = new DevSysInfo();
        devinfo.setCreateTime(calendar);
        devinfo.setDevIP(ne.getNeGWAddress());
        devinfo.setDevID(ne.getDevID());
        devinfo.setDevRole(0);
        devinfo.setCharset("");
        devinfo.setDevContact("R&D Lab, Example Networks co.,Ltd.");
        devinfo.setDevDescr("");
        devinfo.setDevESN("2102352168P0B3000058@LS0");
        devinfo.setDevLocation("");
        devinfo.setDevPatchVersion(ne.getVersion());
        devinfo.setDevTypeID(1992);
        devinfo.setDevName(ne.getName());
        devinfo.setDevPlatformVersion(ne.getVersion());
        devinfo.setDevProductName(ne.getProductTypeName());
        devinfo.setDevProductVersion(ne.getVersion());
        devinfo.setDevPhyID(ne.getPhyId());

        final Context ctx = new Context(true);
        ctx.addChangeRecord(DevSysInfo.class).addCreate(devinfo);
        final IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        try
        {
            dao.merge(DevSysInfo.class, false);
            ctx.commit();
        }
        catch (final VMFException e)
        {
            ctx.rollback();
            logger.error("add " + ne.toString() + " fail", e);
            return e.getErrorCode();
        }
        finally
        {
            ctx.endTransaction();
        }
        logger.info("Add device successfully, devName=" + devinfo.getDevName());
        return result;
    }

    @Override
    public synchronized Result<?> deleteNE(final int neID)
    {
        return Result.SUCESS();
    }

    @Override
    public Result<?> addNE(final DevSysInfo devinfo, final TEEthGne gne, final TECommuNE commuNE)
    {
        return Result.SUCESS();
    }

    @Override
    public long allocatNEID()
    {
        return 0;
    }

    @Override
    public TETransNE getNEByPhyID(final int phyNEID)
    {
        return null;
    }

    @Override
    public TETransNE getNEWithoutBuffer(final int id)
    {
        return null;
    }

    @Override
    public Result<Integer> getNEPhyIDByLogicIDForNM(final int neID)
    {
        return null;
    }

    @Override
    public Result<Integer> getNELogicIDByPhyIDForNM(final int phyID)
    {
        return null;
    }

    /**
     * Runs the same query as getNeList but keys each NE by device id, so rows sharing an id leave
     * only the last one in the map. A DAO error leaves the map empty.
     */
    @Override
    public synchronized Map<Integer, TETransNE> getAllNE()
    {
        final Map<Integer, TETransNE> allne = new HashMap<Integer, TETransNE>();
        final IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        try
        {
            final Collection<DevSysInfo> devices = dao.queryAll(DevSysInfo.class);
            if (devices != null)
            {
                for (final Iterator<DevSysInfo> it = devices.iterator(); it.hasNext();)
                {
                    final DevSysInfo devSysInfo = it.next();
                    allne.put(devSysInfo.getDevID(), buildTETransNE(devSysInfo));
                }
            }
        }
        catch (final VMFException e)
        {
            logger.error("Get all ne fail!", e);
        }
        return allne;
    }

    @Override
    public String getMoPreFix()
    {
        // Key under which this visitor's segment is read; the subrack manager's getMO also reads
        // the NE id from the map under "NE".
        return "NE"; //$NON-NLS-1$
    }

    @Override
    public Result<List<BaseMO>> getMO(Map<String, MoUrlBean> subMoURLMap)
    {
        return null;
    }

}
