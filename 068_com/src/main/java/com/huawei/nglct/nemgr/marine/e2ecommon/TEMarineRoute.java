package com.huawei.nglct.nemgr.marine.e2ecommon;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineBUPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineCablePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStationPO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <br>
 * 海缆路由的数据类
 */
public class TEMarineRoute
{
    /**
     * Stays null until set; isEndByStation and getEndNodeName dereference it once the cable list
     * is non-empty, so a route with cables but no start station throws there.
     */
    private TEMarineStationPO startStation = null;

    private List<TEMarineCablePO> cableList = new ArrayList<>();

    /**
     * Keyed by BU name, so adding a second BU with the same name replaces the first.
     */
    private Map<String, TEMarineBUPO> buMap = new HashMap<>();

    private List<TEMarineCableEngInfo> cableEngInfoLst = new ArrayList<>();

    /**
     * Get the type of the route.
     * 
     * @param: no input argument.
     * @return: 0: main route; 1: sub route; -1: not a full route.
     */
    public int getRouteType()
    {
        // -1 is also what a route with no cables returns, because isFull is false on an empty
        // list.
        int routeType = -1;
        if (isFull())
        {
            // A full route that ends at a station other than the start is main (0); one that ends
            // only on a BU spur track port is sub (1).
            routeType = isEndByStation() ? 0 : 1;
        }

        return routeType;
    }

    /*******************************
     * 以下方法为相应的get和set方法
     ***************************** */

    public TEMarineStationPO getStartStation()
    {
        return startStation;
    }

    public void setStartStation(TEMarineStationPO startStation)
    {
        this.startStation = startStation;
    }

    public List<TEMarineCablePO> getCableList()
    {
        // Returns the live list, so callers that add or remove cables change this route.
        return this.cableList;
    }

    public void setCableList(List<TEMarineCablePO> cableList)
    {
        // Accepts null, but isFull, isEndByStation and isEndByBU call isEmpty on this list and
        // will then throw.
        this.cableList = cableList;
    }

    public Map<String, TEMarineBUPO> getBuMap()
    {
        return buMap;
    }

    /**
     * Accepts null, but isEndByBU and getEndNodeName call get on this map and will then throw.
     */
    public void setBuMap(Map<String, TEMarineBUPO> buMap)
    {
        this.buMap = buMap;
    }

    public void addACable(TEMarineCablePO cable)
    {
        if (null != cable)
        {
            this.cableList.add(cable);
        }
    }

    public List<TEMarineCableEngInfo> getCableEngInfoLst()
    {
        return cableEngInfoLst;
    }

    public void setCableEngInfoLst(List<TEMarineCableEngInfo> cableEngInfoLst)
    {
        // A null argument is ignored, so the eng-info list is never null.
        if (null != cableEngInfoLst)
        {
            this.cableEngInfoLst = cableEngInfoLst;
        }
    }

    public void addCableEngInfo(TEMarineCableEngInfo cableEngInfo)
    {
        if (null != cableEngInfo)
        {
            this.cableEngInfoLst.add(cableEngInfo);
        }
    }

    public void clearCableEngInfoLst()
    {
        this.cableEngInfoLst.clear();
    }

    public void addABU(TEMarineBUPO bu)
    {
        if (null != bu)
        {
            this.buMap.put(bu.getBuName(), bu);
        }
    }

    public String getStartNodeName()
    {
        String startNodeName = "";
        if ((null != startStation) && (null != startStation.getName()))
        {
            startNodeName = startStation.getName();
        }
        return startNodeName;
    }

    /**
     * <br>
     * Get the name of the end node of a full route.
     * 
     * @return the end station name or end BU name; empty if the route is not full
     */
    public String getEndNodeName()
    {
        String nodeName = "";
        if ((null != cableList) && (!cableList.isEmpty()) && (isFull()))
        {
            // Only the last cable decides the end node; the cables before it are not checked.
            TEMarineCablePO endCable = cableList.get(cableList.size() - 1);
            if (isEndByStation())
            {
                // Type 0 marks a station end; the source is used only when it is a station other
                // than the start, otherwise the sink is taken.
                nodeName = ((0 == endCable.getSrcType())
                        && (endCable.getSrcStationID() != startStation.StationID))
                                ? endCable.getSrcStationName()
                                : endCable.getSinkStationName();
            }
            else
            {
                // Type 1 marks a BU end; the source is used only when its port is a spur track
                // port, otherwise the sink node is taken.
                nodeName = (1 == endCable.getSrcType()
                        && (TEMarineBUUtil.isSpurTrackPort(buMap.get(endCable.getSrcNodeName()),
                                endCable.getSrcBuPortName())))
                                        ? endCable.getSrcNodeName()
                                        : endCable.getSinkNodeName();
            }
        }
        else
        {
            TELogFactory.getNormalLogger()
                    .error("getEndNodeName is fail! Because cableList is null or empty! Or the route is not full!");
        }

        return nodeName;
    }

    /**
     * <br>
     * Judge the cable route is full route or not (judge the last node BU spurt
     * track port or not). If the last cable node is a station, it is also a
     * full route.
     * 
     * @return isFullRoute: true - The segments in the route is full;
     *         false - The segments in the route is not full
     */
    public boolean isFull()
    {
        boolean isFullRoute = !cableList.isEmpty();
        if (isFullRoute)
        {
            // Full means the last cable reaches either a different station or a BU spur track
            // port.
            isFullRoute = isEndByStation() || isEndByBU();
        }

        return isFullRoute;
    }

    public boolean isEndByStation()
    {
        boolean isEndByStation = !cableList.isEmpty();
        if (isEndByStation)
        {
            TEMarineCablePO cable = cableList.get(cableList.size() - 1);
            // Comparing against the start station ID keeps a one-cable route that only touches its
            // own start from counting as ended.
            isEndByStation = (0 == cable.SrcType
                    && cable.getSrcStationID() != startStation.StationID)
                    || (0 == cable.SinkType
                            && cable.getSinkStationID() != startStation.StationID);
        }

        return isEndByStation;
    }

    /**
     * <br>
     * Judge whether the last cable ends at a spur track port of a BU.
     */
    public boolean isEndByBU()
    {
        boolean isEndByStation = !cableList.isEmpty();
        if (isEndByStation)
        {
            TEMarineCablePO cable = cableList.get(cableList.size() - 1);
            // A BU missing from buMap is passed on as null to isSpurTrackPort.
            isEndByStation = (1 == cable.SrcType
                    && TEMarineBUUtil.isSpurTrackPort(buMap.get(cable.SrcNodeName), cable.SrcBuPortName))
                    || (1 == cable.SinkType
                            && TEMarineBUUtil.isSpurTrackPort(buMap.get(cable.SinkNodeName), cable.SinkBuPortName));
        }

        return isEndByStation;
    }

    /**
     * <br>
     * Get the pressure of a BU in the route.
     * 
     * @param buName the BU name
     * @return the BU pressure, 0 if the BU is not in the route
     */
    public int getBUVoltage(String buName)
    {
        TEMarineBUPO bu = buMap.get(buName);
        int voltage_drop = 0;
        if (null == bu)
        {
            // A missing BU is logged and reported as 0, which looks the same as a BU whose
            // pressure is 0.
            TELogFactory.getNormalLogger().error("Getting BU fail! BU name is " + buName);
        }
        else
        {
            voltage_drop = bu.getPressure();
        }

        return voltage_drop;
    }
}
