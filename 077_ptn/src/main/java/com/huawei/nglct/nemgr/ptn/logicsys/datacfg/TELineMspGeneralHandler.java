/*
 * Uploads or synchronizes line MSP data for one NE and stores it. performWNEMgrBussinessProcess
 * builds a one-row request carrying the NE ID and a no-log flag, reconnects the NE when it is
 * known but not logged in, and looks up a fixed sub-function for the NE's type and version. It
 * then creates, by reflection, the bean named by the sub-function's class mapping, and that bean
 * runs the query. Only a zero error code lets the data be saved through
 * TELineMspMoOperationUtil.saveLmspDB. operateFlag picks the Upload or Sync wording of the log
 * messages and is passed on to the save.
 */
package com.huawei.nglct.nemgr.ptn.logicsys.datacfg;

import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgNEInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ptn.logicsys.mooperation.TELineMspMoOperationUtil;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;

import org.slf4j.Logger;

public class TELineMspGeneralHandler
{
    /**
     * This supplies the NE ID, type and version read by performWNEMgrBussinessProcess, and only
     * the constructor sets it.
     */
    TEDataCfgNEInfo neInfo = null;

    private static final Logger e2eLogger = TELogFactory.getNormalLogger();

    /**
     * This bean class is used when the sub-function has no class mapping.
     */
    private static final String TENEEXPLORERBEAN_CLASSNAME = "com.huawei.nglct.explorer.TENEExplorerBean";

    /**
     * A value of 3 is logged as Upload and any other value as Sync. The -1 is only the
     * initializer, and the constructor overwrites it.
     */
    private int operateFlag = -1;

    /**
     * This is the value of isLogFlag sent with the request.
     */
    private static final String NO_LOG = "0";

    public TELineMspGeneralHandler(TEDataCfgNEInfo neInfo, int operateFlag)
    {
        super();
        this.operateFlag = operateFlag;
        this.neInfo = neInfo;
    }

    /**
     * Perform processing given NE
     * 
     * @return result
     */
    public int performWNEMgrBussinessProcess()
    {
        int neID = neInfo.getNeID();

        Datainterface din = new Datainterface();
        BussinessParams bus = new BussinessParams();

        din.setBussinessParams(bus);
        RowParams rp = new RowParams();
        bus.addRowParams(rp);
        // if the NE is not logged in, connect to it again
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        // An NE missing from the list skips reconnection and processing continues; only a log
        // status other than 1 triggers a reconnect.
        if (null != ne && 1 != ne.getLogStatus())
        {
            TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(neID);
        }
        Param p = null;
        p = new Param("neid", String.valueOf(neID));
        rp.addParam(p);
        p = new Param("isLogFlag", NO_LOG);
        rp.addParam(p);

        // get the subfunction from the sub function map table by ne type and
        // ne version and function ID
        // get the subfunction to upload the lmsp and lmsp board map data
        int sfid = 2109646;
        SubFunc subFunc = null;
        int neType = neInfo.getNeType();
        String neVersion = neInfo.getNeVersion();

        try
        {
            // A lookup exception is logged and leaves subFunc null, which the next check turns
            // into a return of -1.
            subFunc = TECreateObjectFactory.getSubFuncByVer(neID, sfid, neType, neVersion);
        }
        catch (Exception e)
        {

            e2eLogger.error("The Upload LMSP from weblct exception " + neID, e);
        }

        if (null == subFunc)
        {
            TELogFactory.getNormalLogger().info("Not Find Query Lmsp subFunc!");
            return -1;
        }

        // the subfunction support transaction
        subFunc.setTransSupport(true);

        Datainterface allData = null;

        String classMapping = subFunc.getClassMapping();
        TENEMgrInterface neMgrBean = null;

        try
        {
            // A null mapping falls back to TENEEXPLORERBEAN_CLASSNAME. Either class needs an
            // accessible no-argument constructor for newInstance to succeed.
            if (classMapping == null)
            {
                neMgrBean = (TENEMgrInterface) (TENEMgrInterface) Class.forName(
                        TENEEXPLORERBEAN_CLASSNAME).newInstance();
            }
            else
            {
                neMgrBean = (TENEMgrInterface) (TENEMgrInterface) Class.forName(classMapping)
                        .newInstance();
            }

        }
        catch (InstantiationException e)
        {
            if (3 == operateFlag)
            {

                e2eLogger.error("The Upload LMSP from weblct exception " + neID, e);
            }
            else
            {
                // Sync
                e2eLogger.error("The Sync LMSP from weblct exception " + neID, e);
            }
        }
        catch (IllegalAccessException e)
        {
            if (3 == operateFlag)
            {

                e2eLogger.error("The Upload LMSP from weblct exception " + neID, e);
            }
            else
            {
                // Sync
                e2eLogger.error("The Sync LMSP from weblct exception " + neID, e);
            }
        }
        catch (ClassNotFoundException e)
        {
            if (3 == operateFlag)
            {

                e2eLogger.error("The Upload LMSP from weblct exception " + neID, e);
            }
            else
            {
                // Sync
                e2eLogger.error("The Sync LMSP from weblct exception " + neID, e);
            }

        }
        finally
        {
            // This block runs after success or after any of the three caught exceptions, and on
            // failure it adds a second message without the stack trace. Exceptions not caught
            // above, such as a ClassCastException, still leave the method once this block has run.
            if (null == neMgrBean)
            {
                if (3 == operateFlag)
                {

                    e2eLogger.error("The Upload LMSP from weblct exception " + neID);
                }
                else
                {
                    // Sync
                    e2eLogger.error("The Sync LMSP from weblct exception " + neID);
                }
            }

        }

        if (null == neMgrBean)
        {
            return -1;
        }

        // The request built above is passed with the sub-function, and the three remaining
        // arguments are null.
        allData = neMgrBean.performBussinessProcess(neID, subFunc, din, null, null, null);

        // The error code is parsed as an int. Any nonzero value means nothing is written to the
        // database.
        int errorCode = Integer.parseInt(allData.getErrorMessage().getErrorcode());

        if (0 != errorCode)
        {
            TELogFactory.getNormalLogger().error(
                    "Query LMSP fail and not save data to DB! errorCode = " + errorCode);
            return -1;
        }
        // Save network side data to DB
        int ret = TELineMspMoOperationUtil.saveLmspDB(neID, allData, operateFlag);
        // The result of saveLmspDB is returned unchanged.
        return ret;
    }
}
