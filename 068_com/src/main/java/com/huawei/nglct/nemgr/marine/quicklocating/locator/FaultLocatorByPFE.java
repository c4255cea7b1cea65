/*
 * Runs a PFE-based fault location through the inherited locationObj, which every step reads and
 * updates in a fixed order. First the station holding the selected PFE's NE is found and stored.
 * Then a route from that station is fetched and stored, but only if it is complete. Only after
 * that is calcFaultPoint asked for the fault point, whose distance is logged, and longitude and
 * latitude follow only on a zero code. Any nonzero code stops the chain, and the end flag is set
 * whatever the outcome.
 */
package com.huawei.nglct.nemgr.marine.quicklocating.locator;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.marine.e2ecommon.TEMarineRoute;
import com.huawei.nglct.nemgr.marine.e2ecommon.TEMarineRouteGetter;
import com.huawei.nglct.nemgr.marine.e2ecommon.TEMarineStationGetter;
import com.huawei.nglct.nemgr.marine.e2ecommon.TEPFEStatusObj;
import com.huawei.nglct.nemgr.marine.quicklocating.QuickLocatingMainMgr;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStationPO;

/***************************************************
 * 文件名称：FaultLocatorByPFE.java
 * 功能描述：PFE故障定位类
 ****************************************************/
class FaultLocatorByPFE extends FaultLocater implements QFLocatorInf
{
    public FaultLocatorByPFE(QuickLocatingMainMgr mainMgr)
    {
        super(mainMgr);
    }

    /**
     * 描述：故障定位
     */
    @Override
    public int getFaultLocateResult()
    {
        TEPFEStatusObj selectedPFEObj = locationObj.getSelectedPFE();

        //获取的PFE为空
        int retCode = 0;
        // Without a selected PFE there is nothing to look up, so 2 is returned before any station
        // or route query.
        if (null == selectedPFEObj)
        {
            retCode = 2;
            TELogFactory.getNormalLogger().error(
                    "The selectedPFEObj is empty!");
        }
        else
        {
            //计算故障距离
            retCode = calcFaultDistanceByPFE();
            if (0 == retCode)
            {
                retCode = calcLongAndLatLocation();
            }
        }

        setLocateFaultEnd(true);

        return retCode;
    }

    /**
     * 描述：通过PFE计算故障距离
     * @return 错误码
     */
    private int calcFaultDistanceByPFE()
    {
        int retCode = 0;
        //获取相应的站点信息
        getStationByPFE();

        // getStationByPFE stores its result even when null, so this check reads back the stored
        // station.
        if (null == locationObj.getStationPO())
        {
            TELogFactory.getNormalLogger().error(
                    "Can not find the station whitch contain "
                            + locationObj.getSelectedPFE().getNeName());
            retCode = 1090615234;
        }
        else
        {
            //获取start/end站的电缆路由
            retCode = findCableSet();
            // The route must be stored before calcFaultPoint runs, because its basic check rejects
            // a missing route.
            if (0 == retCode)
            {
                //使用PFE 计算故障距离
                retCode = calcLengthByPFE();
            }
        }

        return retCode;

    }

    /**
     * 描述：获取station信息
     */
    private void getStationByPFE()
    {
        TEMarineStationGetter stationGetter = new TEMarineStationGetter();
        TEMarineStationPO station = stationGetter
                .getStationByNeName(locationObj.getSelectedPFE().getNeName());
        locationObj.setStationPO(station);
    }

    /**
     * 描述：获取路由信息
     * @return 错误码
     */
    private int findCableSet()
    {
        int retCode = 0;
        TEMarineRouteGetter routeGetter = new TEMarineRouteGetter();
        TEMarineRoute route = routeGetter.getMarineRouteByStation(
                locationObj.getStationPO(), locationObj.getSelectedPFE()
                        .getNeName());

        // A route that exists but is not full is rejected the same as a missing one, and setRoute
        // is not called, so locationObj keeps whatever route it held.
        if (null != route && route.isFull())
        {
            locationObj.setRoute(route);
        }
        else
        {
            TELogFactory.getNormalLogger().error(
                    "Can not find the intack route!");
            retCode = 1090615236;
        }
        return retCode;
    }

    /**
     * 描述：使用PFE 计算故障距离
     * @return 错误码
     */
    private int calcLengthByPFE()
    {
        int retCode = locationObj.calcFaultPoint();

        if (retCode == 0)
        {
            // A zero code is taken to mean locationObj now holds a fault point, whose distance is
            // read for the log.
            TELogFactory
                    .getNormalLogger()
                    .debug("The distance between the start point and the fault is "
                                    + locationObj.getFaultPoint().getDistance());
        }
        else
        {
            TELogFactory
                    .getNormalLogger()
                    .error("Can not calculate the location of the fault! The error code is "
                                    + retCode);
        }
        return retCode;
    }
}
