/*
 * Reads one network element's LMS configuration and stores it in the database.
 * performWNEMgrBussinessProcess calls queryLineMSPData, which reconnects the element if needed and
 * calls getLineMSPDataFromNe. That method resolves the subfunction for the element's type and
 * version, instantiates the bean named by its class mapping (TENEExplorerBean by default) and runs
 * it. The returned rows are turned into objects keyed by ID, and each object is created in the
 * database. operateFlag only selects the log wording.
 */
package com.huawei.nglct.nemgr.sdh.logicsys.datacfg;

import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgNEInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.sdh.logicsys.mooperation.TELineMspMoOperationUtil;
import com.huawei.nglct.po.embeddednemgrmo.ptn.linemsp.TELineMspMOPO;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.slf4j.Logger;

public class TELineMspGeneralHandler
{
    /**
     * Supplies the NE ID, type and version that drive the query.
     */
    protected TEDataCfgNEInfo neInfo = null;

    protected static final Logger E2ELOGGER = TELogFactory.getNormalLogger();

    protected static final String TENEEXPLORERBEAN_CLASSNAME = "com.huawei.nglct.explorer.TENEExplorerBean";

    /**
     * A value of 3 gives "Upload" log messages and any other value gives "Sync"; the upload
     * handler passes 3 and the sync handler passes 10.
     */
    protected int operateFlag = -1;

    public TELineMspGeneralHandler(TEDataCfgNEInfo pPara, int flag)
    {
        this.operateFlag = flag;
        this.neInfo = pPara;
    }

    protected int queryLineMSPData(Map<Long, TELineMspMOPO> lineMspMOPO)
    {
        int neID = this.neInfo.getNeID();

        //若查询器件未连接 则连接
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (null != ne)
        {
            // A connect request is issued when the log status is anything other than 1; its
            // outcome is not checked here.
            if (1 != ne.getLogStatus())
            {
                TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(neID);
            }
        }

        // 2109646: LMS配置项的子功能ID
        Datainterface allData = getLineMSPDataFromNe(neID, 2109646);
        // A null result, meaning no subfunction or no bean, returns 0, so the caller stores
        // nothing and reports success.
        if (null == allData)
        {
            return 0;
        }
        // The error code arrives as a string; a nonzero value returns -1 and leaves the map
        // untouched.
        int errorCode = Integer.parseInt(allData.getErrorMessage().getErrorcode());
        if (0 != errorCode)
        {
            TELogFactory.getNormalLogger().error("Query LMSP fail and not save data to DB");
            return -1;
        }

        Map<Long, TELineMspMOPO> queried =
            TELineMspMoOperationUtil.getLineMspMOPOFromOutput(neID, allData.getBussinessParams());
        // A null conversion result leaves the map empty, which the caller treats as nothing to
        // store.
        if (null != queried)
        {
            lineMspMOPO.putAll(queried);
        }

        return 0;
    }

    public int performWNEMgrBussinessProcess()
    {
        Map<Long, TELineMspMOPO> mspIDToObjMap = new HashMap<Long, TELineMspMOPO>();

        int result = queryLineMSPData(mspIDToObjMap);
        if (result != 0)
        {
            return result;
        }

        // An empty map returns 0 without touching the database.
        if (null == mspIDToObjMap || mspIDToObjMap.isEmpty())
        {
            return 0;
        }

        int neID = this.neInfo.getNeID();

        try
        {
            // Objects are created one at a time. The first exception stops the loop, objects
            // already created remain, and -1 is returned.
            Iterator<TELineMspMOPO> iter = mspIDToObjMap.values().iterator();
            while (iter.hasNext())
            {
                TECommonDaoService.create(neID, new int[] {neID}, iter.next());
            }
        }
        catch (Exception e)
        {
            if (3 == operateFlag)
            {
                E2ELOGGER.error("Upload LMSP not save data to DB", e);
            }
            else
            {
                E2ELOGGER.error("Sync LMSP not save data to DB", e);
            }
            return -1;
        }

        return 0;
    }

    /**
     * Builds a one-row request whose only parameter is "neid", then runs the subfunction's bean
     * against it. Returns null when no subfunction is found or no bean could be created.
     */
    protected Datainterface getLineMSPDataFromNe(int neID, int sfid)
    {
        Datainterface din = new Datainterface();
        BussinessParams bus = new BussinessParams();
        din.setBussinessParams(bus);

        RowParams rp = new RowParams();
        bus.addRowParams(rp);
        Param p = new Param("neid", String.valueOf(neID));
        rp.addParam(p);

        SubFunc subFunc = null;
        int neType = this.neInfo.getNeType();
        String neVersion = this.neInfo.getNeVersion();
        try
        {
            // A lookup exception is only logged; subFunc stays null and is handled just below.
            subFunc = TECreateObjectFactory.getSubFuncByVer(neID, sfid, neType, neVersion);
        }
        catch (Exception e1)
        {
            TELogFactory.getNormalLogger().error(e1.getMessage());
        }
        if (null == subFunc)
        {
            TELogFactory.getNormalLogger().info("Not Find Query Lmsp subFunc!");
            return null;
        }
        Datainterface allData = null;
        String classMapping = subFunc.getClassMapping();
        TENEMgrInterface neMgrBean = null;
        try
        {
            if (classMapping == null)
            {
                // Falls back to the default bean class when the subfunction has no class mapping.
                neMgrBean = (TENEMgrInterface)Class.forName(TENEEXPLORERBEAN_CLASSNAME).newInstance();

            }
            else
            {

                neMgrBean = (TENEMgrInterface)Class.forName(classMapping).newInstance();
            }

        }
        catch (Exception e)
        {
            if (3 == operateFlag)
            {
                E2ELOGGER.error("The Upload LMSP from weblct exception " + neID, e);
            }
            else
            {
                E2ELOGGER.error("The Sync LMSP from weblct exception " + neID, e);
            }
        }
        finally
        {
            // The bean runs in finally whenever it was created. If instantiation or the cast
            // failed, neMgrBean is null and null is returned; exceptions from
            // performBussinessProcess itself are not caught here.
            if (null != neMgrBean)
            {
                allData = neMgrBean.performBussinessProcess(neID, subFunc, din, null, null, null);
            }
        }
        return allData;
    }

}
