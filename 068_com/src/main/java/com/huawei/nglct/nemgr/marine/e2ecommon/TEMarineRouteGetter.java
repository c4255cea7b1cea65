package com.huawei.nglct.nemgr.marine.e2ecommon;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nemgr.marine.bumanagement.budataoperation.TEBUDataBaseOperService;
import com.huawei.nglct.nemgr.marine.bumanagement.budataoperation.TEBUDataOperationInterface;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUUtil;
import com.huawei.nglct.nemgr.marine.e2e.stnelecable.TEMarineStnEleCblDBOper;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineBUPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineCTBPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineCablePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineEndCablePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStationPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStnEleCablePO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.slf4j.Logger;

/**
 * <br>
 * Get the marine routes
 */
public class TEMarineRouteGetter
{
    private static final Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     * <br>
     * Get the route by start station and channel pfe.
     * 
     * @param station : the station information.
     * @param pfeName : CTB-PFE's own name or its shadow name.
     * @return route: the complete route repository
     */
    public TEMarineRoute getMarineRouteByStation(TEMarineStationPO station, String pfeName)
    {
        // Returns null for a missing start station or when no cables load; returns a route with
        // only a start station when no first cable is found.
        if (null == station)
        {
            normalLogger.error("start station is null!");
            return null;
        }

        TEMarineRoute route;

        List<TEMarineCablePO> cableLst = getAllCable();
        // May be null when the BU query fails; getFullRoute then stops after the first cable.
        Map<String, TEMarineBUPO> buMap = getAllBU();
        if ((null != cableLst) && (!cableLst.isEmpty()))
        {
            route = new TEMarineRoute();
        }
        else
        {
            route = null;
            normalLogger.error("Can not find any cable info! cableLst is null or empty!");
            return route;
        }

        // ----- Set the start station information
        route.setStartStation(station);

        // ----- Find the first cable information
        TEMarineStnEleCblDBOper eCblDBOper = TEMarineStnEleCblDBOper.getInstance();
        TEMarineStnEleCablePO eCable = eCblDBOper.getStnECableByNodeName(pfeName);

        TEMarineCablePO firstCable;
        if (null == eCable)
        {
            firstCable = getCableByStation(cableLst, station);
        }
        else
        {
            // The electrical cable's CTB end is the side whose NE ID is not 0; a source NE ID of 0
            // means the destination name is used.
            String ctbname = ((0L == eCable.getSrcNEID()) ? eCable.getSrcNEName() : eCable.getDstNEName());
            // getCableByCTB leaves the first cable in cableLst, so it is removed here before
            // getFullRoute runs.
            firstCable = getCableByCTB(cableLst, ctbname);
            cableLst.remove(firstCable);
        }
        if (null != firstCable)
        {
            route.addACable(firstCable);
        }
        else
        {
            return route;
        }

        // ----- Get the full route
        getFullRoute(route, cableLst, buMap);

        return route;
    }

    /**
     * <br>
     * Get all submarine cable information.
     * 
     * @return cableList: all submarine cable information
     */
    public List<TEMarineCablePO> getAllCable()
    {
        // Query all cables information
        List<TEMarineCablePO> cableList = null;
        TEDaoOperationResult dbResult = null;
        try
        {
            // Exceptions are only logged; dbResult stays null and the method returns null.
            dbResult = TECommonDaoService.findAll(TEMarineCablePO.class);
        }
        catch (Exception e)
        {
            normalLogger.error("DB oper error!", e);
        }

        // Check the db oper result
        if (null == dbResult)
        {
            normalLogger.error("The dbResult is null!");
        }
        else
        {
            int retCode = dbResult.getResult();
            // A result code of 0 means success; any other code gives a null list, not an empty
            // one.
            if (0 == retCode)
            {
                // Get the cable data.
                List<Object> data = dbResult.getData();
                cableList = new ArrayList<>(data.size());
                for (Object obj : data)
                {
                    // Every row is cast to TEMarineCablePO; a row of any other type throws
                    // ClassCastException.
                    TEMarineCablePO cablePO = (TEMarineCablePO) obj;
                    cableList.add(cablePO);
                }
            }
            else
            {
                normalLogger.error("Query submarine cable fail! The error code is " + retCode);
            }
        }

        return cableList;
    }

    /**
     * <br>
     * Get all the cables information link to a station.
     * 
     * @param station: the station information.
     * @return cableList: the cables information link to this station.
     */
    public List<TEMarineCablePO> getCablesByStation(TEMarineStationPO station)
    {
        // Loads every cable on each call; a failed query gives an empty result, not null.
        List<TEMarineCablePO> cableList = getAllCable();
        List<TEMarineCablePO> rCableList = new ArrayList<>();

        if (null != cableList)
        {
            for (TEMarineCablePO cable : cableList)
            {
                // A cable matches when either end is a station end (type 0) on this station's ID.
                if (((0 == cable.getSrcType())
                        && (cable.SrcStationID == station.StationID))
                        || ((0 == cable.getSinkType())
                                && (cable.SinkStationID == station.StationID)))
                {
                    rCableList.add(cable);
                }
            }
        }

        return rCableList;
    }

    /**
     * <br>
     * Get the subMarineCable of the source station by the neid and slot id of
     * the end cable
     * 
     * @param station the source station
     * @param neid the NE id of the end cable
     * @param slotid the slot id of the end cable
     * @return the cable linked to the CTB of the end cable, or null
     */
    public TEMarineCablePO getCableByNeInfo(TEMarineStationPO station, int neid, int slotid)
    {
        TEMarineStationGetter stnGetter;
        TEMarineCablePO cable;
        TEMarineEndCablePO endCable;
        String ctbName;

        if (null == station)
        {
            TELogFactory.getNormalLogger().error("getCableByNeInfo is fail! Because station is null!");
            return null;
        }
        // get the all used marine cable by this station
        List<TEMarineCablePO> cableList = getCablesByStation(station);
        stnGetter = new TEMarineStationGetter();

        endCable = stnGetter.getEndCable(station.getStationID(), neid, slotid);
        // cableList cannot be null here because getCablesByStation always returns a list; only
        // endCable is really checked.
        if ((null == cableList) || (null == endCable))
        {
            TELogFactory.getNormalLogger().error("getCableByNeInfo() is fail! Becault the sation " + station.getName()
                    + " has no cable or endCable is null!");
            return null;
        }

        // The CTB is the far end of the end cable: when its source matches neid and slotid the
        // destination NE name is used, otherwise the source NE name.
        ctbName = ((endCable.SrcNEID == neid) && (endCable.SrcBoardID == slotid) ? endCable.DstNEName
                : endCable.SrcNEName);
        Iterator<TEMarineCablePO> it = cableList.iterator();

        while (it.hasNext())
        {
            cable = it.next();
            // Returns the first match in list order; a cable with a null node name throws here.
            if ((cable.SrcNodeName.equals(ctbName)) || (cable.SinkNodeName.equals(ctbName)))
            {
                return cable;
            }
        }

        return null;
    }

    // 判断是否是BU的end point，pre type表示上游连接点的类型，preBU表示preType为BU时的BU，preBUPort：preBU上的端口
    private boolean isEndPoint(int prePointType, TEMarineBUPO bu, String preBUPort)
    {
        // A station upstream (type 0) always ends the walk.
        boolean isEndPoint = (0 == prePointType);
        if (isEndPoint)
        {
            return true;
        }

        if ((null != bu) && (null != preBUPort) && (!preBUPort.isEmpty()))
        {
            // A BU upstream ends the walk only when the arriving port is a spur track port; a
            // missing BU or empty port keeps walking.
            isEndPoint = TEMarineBUUtil.isSpurTrackPort(bu, preBUPort);
        }
        else
        {
            isEndPoint = false;
        }

        return isEndPoint;
    }

    /**
     * Get all BU information and set the string key to Map.
     * 
     * @param : no input
     * @return : all BU information
     * @throws : no exception
     */
    public Map<String, TEMarineBUPO> getAllBU()
    {
        TEBUDataOperationInterface dataBaseService = new TEBUDataBaseOperService();
        List<TEMarineBUPO> buList = new ArrayList<>();

        // The query fills buList and returns 0 on success; any other code gives a null map.
        int result = dataBaseService.queryAllBUInfo(buList);

        Map<String, TEMarineBUPO> buMap = null;
        if (0 == result)
        {
            buMap = new HashMap<>();
            for (TEMarineBUPO bu : buList)
            {
                // BUs sharing a name collapse to the last one read.
                buMap.put(bu.getBuName(), bu);
            }
        }
        else
        {
            normalLogger.error("Get BU fail! Error Code is " + result);
        }

        return buMap;
    }

    /**
     * <br>
     * get the cable information link to the start station
     * 
     * <br>
     * The cable information in the table will be deleted after get them.
     * 
     * @param cableList: all the cables not in route
     * @param station: the station information.
     * @return rCable: the cable information link to the start station.
     * 
     */
    private TEMarineCablePO getCableByStation(List<TEMarineCablePO> cableList, TEMarineStationPO station)
    {
        TEMarineCablePO rCable = null;
        for (TEMarineCablePO cable : cableList)
        {
            if ((0 == cable.getSrcType())
                    && (cable.SrcStationID == station.StationID))
            {
                rCable = cable;
                // Removing during a for-each is safe only because the loop breaks right away;
                // dropping the break would raise ConcurrentModificationException.
                cableList.remove(cable);
                break;
            }
            else if ((0 == cable.getSinkType())
                    && (cable.SinkStationID == station.StationID))
            {
                rCable = cable;
                cableList.remove(cable);
                break;
            }
        }

        return rCable;
    }

    /**
     * <br>
     * get the cable information link to the start CTB
     * 
     * <br>
     * The cable is not removed from the list.
     * 
     * @param cableList: all the cables not in route
     * @param ctbName: the name of the CTB.
     * @return rCable: the cable information link to the start CTB.
     * 
     */
    private TEMarineCablePO getCableByCTB(List<TEMarineCablePO> cableList, String ctbName)
    {
        TEMarineCablePO rCable;
        for (Iterator<TEMarineCablePO> iterator = cableList.iterator(); iterator.hasNext();)
        {
            rCable = iterator.next();
            if ((rCable.SrcNodeName.equals(ctbName)) || (rCable.SinkNodeName.equals(ctbName)))
            {
                return rCable;
            }
        }

        return null;
    }

    /**
     * Get the full route by the start station.
     * 
     * @param route: The route repository and add a new cable.
     * @param cableList: All the cables will move a cable from it to route from
     *            it.
     * @param buMap: All the BUs will add one to route from it.
     * @return void.
     */
    private void getFullRoute(TEMarineRoute route, List<TEMarineCablePO> cableList, Map<String, TEMarineBUPO> buMap)
    {
        TEMarineCablePO firstCable = route.getCableList().get(0);

        boolean isPreForward;
        int preEndPointType;
        // The first cable is forward when its source is the start station; the far end is then the
        // sink, otherwise the source.
        if ((0 == firstCable.SrcType)
                && (firstCable.SrcStationID == route.getStartStation().getStationID()))
        {
            isPreForward = true;
            preEndPointType = firstCable.SinkType;
        }
        else
        {
            isPreForward = false;
            preEndPointType = firstCable.SrcType;
        }

        String preBUName;
        String preBUPort;
        TEMarineBUPO preBU;
        // A far end that is a station, or a null BU map, leaves a single-cable route.
        if ((0 != preEndPointType) && (null != buMap))
        {
            preBUName = ((isPreForward) ? firstCable.SinkNodeName : firstCable.SrcNodeName);
            preBUPort = (isPreForward ? firstCable.SinkBuPortName : firstCable.SrcBuPortName);
            preBU = buMap.get(preBUName);
            // A null preBU is ignored by addABU; isEndPoint then returns false and the loop stops
            // when no next cable is found.
            route.addABU(preBU);
        }
        else
        {
            return;
        }

        TEMarineCablePO cable;
        while (!isEndPoint(preEndPointType, preBU, preBUPort))
        {
            boolean findNextCable = false;
            // Searches from the end of the list backwards, so when several cables match, the one
            // nearest the end of the list is taken.
            for (ListIterator<TEMarineCablePO> listIt = cableList.listIterator(cableList.size());
                    listIt.hasPrevious();)
            {
                // pre为true表示当前cable是向前的，为false表示是向后的
                cable = listIt.previous();
                if (isNextCable(cable, preEndPointType, preBU))
                {
                    // The new cable is forward when it leaves the previous BU from its source
                    // side; the far end then becomes the sink.
                    isPreForward = ((null != preBU) && (null != preBU.getBuName())
                            && (preBU.getBuName().equals(cable.SrcNodeName)));
                    preEndPointType = ((isPreForward) ? cable.SinkType : cable.SrcType);
                    preBUPort = ((isPreForward) ? cable.SinkBuPortName : cable.SrcBuPortName);

                    String preNodeName = (isPreForward) ? cable.SinkNodeName : cable.SrcNodeName;
                    preBU = ((null != preNodeName) && (!preNodeName.isEmpty())) ? buMap.get(preNodeName) : null;

                    // Each used cable is removed from the shared list, so it cannot be used twice
                    // in this route or by later routes in doCalcAllRoute.
                    cableList.remove(cable);
                    route.addACable(cable);
                    if (null != preBU)
                    {
                        route.addABU(preBU);
                    }

                    findNextCable = true;
                    break;
                }
            }

            // Stops when nothing connects or when no cables remain, even if the route has not
            // reached an end point.
            if (!findNextCable || cableList.isEmpty())
            {
                return;
            }
        }
    }

    private boolean isNextCable(TEMarineCablePO cable, int preEndPointType, TEMarineBUPO preBU)
    {
        // Requires one end of the cable to have the same type as the previous far end; in practice
        // only BU ends reach here, because a station end stops the walk first.
        boolean isNext = ((preEndPointType == cable.SrcType) || (preEndPointType == cable.SinkType));
        if (isNext)
        {
            if (null == preBU)
            {
                // 上游BU不存在时无法继续连接
                isNext = false;
            }
            else if (preBU.getBuName().equals(cable.SrcNodeName))
            {
                // 起点在BU上,但起点和终点的端口不能都是支链口
                isNext = (!TEMarineBUUtil.isSpurTrackPort(preBU, cable.SrcBuPortName));
            }
            else if (preBU.getBuName().equals(cable.SinkNodeName))
            {
                // 终点在BU上，但起点和终点的端口不能都是支链口
                isNext = (!TEMarineBUUtil.isSpurTrackPort(preBU, cable.SinkBuPortName));
            }
            else
            {
                isNext = false;
            }
        }

        return isNext;
    }

    /**
     * <br>
     * Calculate all full routes starting from the CTBs.
     * 
     * @return the full routes, or null if there is no CTB or no cable
     */
    public List<TEMarineRoute> doCalcAllRoute()
    {
        // 获取海缆和BU数据
        List<TEMarineCablePO> cableList = getAllCable();
        Map<String, TEMarineBUPO> buMap = getAllBU();

        // 获取CTB信息表，计算路由；将中继模式的对接在一起的CTB删除，循环一直到CTB表为空为止
        TEMarineStationGetter stnGetter = new TEMarineStationGetter();
        List<TEMarineCTBPO> ctbList = stnGetter.doQueryCTBInfo();

        if ((null == ctbList) || (ctbList.isEmpty()) || (null == cableList) || (cableList.isEmpty()))
        {
            normalLogger.debug("There is no CTB or no cable!");
            return null;
        }

        // Always processes the last CTB in the list; the index is reset after each removal because
        // the list can shrink by more than one.
        int listIndex = ctbList.size() - 1;
        List<TEMarineRoute> routeList = new ArrayList<>();
        while (!ctbList.isEmpty())
        {
            TEMarineCTBPO ctb = ctbList.get(listIndex);
            // Cables are shared across iterations, so CTB order decides which route claims a cable
            // first.
            TEMarineCablePO firstCable = stnGetter.geCablePObyCTB(ctb, cableList);
            TEMarineRoute route = null;
            if (null != firstCable)
            {
                route = new TEMarineRoute();

                // 设置路由的起始点信息
                route.setStartStation(stnGetter.getStationByID(ctb.getStationID()));

                // 设置第一个海缆
                route.addACable(firstCable);
                cableList.remove(firstCable); // 将已经加到路由中的海缆从原列表中删除
                getFullRoute(route, cableList, buMap);
            }

            if ((null != route) && (route.isFull()))
            {
                routeList.add(route);

                // 若是主路由，则将CTB信息表中最后一段海缆端点上的CTB删除
                if (route.isEndByStation())
                {
                    List<TEMarineCablePO> routeCableLst = route.getCableList();
                    removeCTBFormList(routeCableLst.get(routeCableLst.size() - 1), ctbList);
                }
            }

            // Remove by object, not index, because removeCTBFormList may already have changed
            // positions.
            ctbList.remove(ctb);
            listIndex = ctbList.size() - 1;
        }

        return routeList;
    }

    // 将cable的端点上的CTB从列表中删除
    private void removeCTBFormList(TEMarineCablePO cable, List<TEMarineCTBPO> ctbList)
    {
        if ((null == ctbList) || (ctbList.isEmpty()) || (null == cable))
        {
            return;
        }

        // A cable with BU ends on both sides has no CTB to remove.
        if ((1 == cable.SrcType) && (1 == cable.SinkType))
        {
            return;
        }

        // 获取端点信息
        String startCTBName = (0 == cable.SrcType) ? cable.SrcNodeName : "";
        String endCTBName = (0 == cable.SinkType) ? cable.SinkNodeName : "";

        TEMarineCTBPO ctb;
        // Iterates backwards so remove(i) does not shift entries still to be checked.
        for (int i = ctbList.size() - 1; i >= 0; i--)
        {
            ctb = ctbList.get(i);
            if ((ctb.getName().equals(startCTBName)) || (ctb.getName().equals(endCTBName)))
            {
                ctbList.remove(i);
            }
        }
    }

    /**
     * <br>
     * Collect the cable lists of all main routes.
     * 
     * @param mainRouteList the list to fill with the cables of each main route
     * @return 0 on success, an error code if mainRouteList is null
     */
    public int doCalcMainRoute(List<List<TEMarineCablePO>> mainRouteList)
    {
        if (null == mainRouteList)
        {
            normalLogger.error("marineCableInfoList is null!");
            // Null is the only error; an empty route set still returns 0 with nothing added.
            return 1090605056;
        }

        List<TEMarineRoute> routeList = doCalcAllRoute();
        if ((null == routeList) || (routeList.isEmpty()))
        {
            normalLogger.debug("Can not find any route!");
            return 0;
        }

        for (TEMarineRoute route : routeList)
        {
            if (route.getRouteType() == 0)
            {
                // Adds each route's live cable list, not a copy.
                mainRouteList.add(route.getCableList());
            }
        }

        return 0;
    }

    /**
     * <br>
     * Get the marine cable by the source name and sink name.
     * 
     * @param srcName the source station or BU name
     * @param sinkName the sink station or BU name
     * @return the matching cable, or null
     */
    public TEMarineCablePO getCableByNodeNames(String srcName, String sinkName)
    {
        List<TEMarineCablePO> cableList = getAllCable();
        if ((null == cableList) || (cableList.isEmpty()))
        {
            return null;
        }

        for (TEMarineCablePO cable : cableList)
        {
            // The direction must match: source to source and sink to sink; the reverse orientation
            // is not found.
            if (isSrcName(cable, srcName) && isSinkName(cable, sinkName))
            {
                return cable;
            }
        }

        return null;
    }

    // 判断当前cable的源名称是否和srcName相同
    private boolean isSrcName(TEMarineCablePO cable, String srcName)
    {
        if (null == cable)
        {
            return false;
        }

        // Type 0 compares the station name, type 1 the BU node name; other types never match.
        return ((0 == cable.SrcType) && (cable.getSrcStationName().equals(srcName)))
                || ((1 == cable.SrcType) && (cable.getSrcNodeName().equals(srcName)));
    }

    // 判断当前cable的终点名称是否和sinkName相同
    private boolean isSinkName(TEMarineCablePO cable, String sinkName)
    {
        if (null == cable)
        {
            return false;
        }

        return ((0 == cable.SinkType) && (cable.getSinkStationName().equals(sinkName)))
                || ((1 == cable.SinkType) && (cable.getSinkNodeName().equals(sinkName)));
    }
}
