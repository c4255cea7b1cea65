/*
 * Turns an OTDR distance measured on the test line into a position along the submarine cable
 * route. calcFaultPoint first subtracts the local station's end cable length, and a fault inside
 * that cable is placed in the local station. Otherwise it walks the line's devices in span order
 * to pick the two nodes around the fault and the remaining distance past the nearer one. It then
 * loads the cable detail records for that node pair and walks their cumulative distances to the
 * matching record. A fault beyond the last record is tried against the far station's end cable.
 */
package com.huawei.nglct.nemgr.marine.quicklocating.locator;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.marine.e2ecommon.TEMarineCableEngInfo;
import com.huawei.nglct.nemgr.marine.e2ecommon.TEMarineEngInfoDaoService;
import com.huawei.nglct.nemgr.marine.e2ecommon.TEMarineRouteGetter;
import com.huawei.nglct.nemgr.marine.e2ecommon.TEMarineStationGetter;
import com.huawei.nglct.po.embeddednemgrmo.marine.TELineDevicePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TELineSpanPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineCablePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineEndCablePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineEngineerInfoDetailPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStationPO;

import java.util.List;

/**  
 *  
 * 经OTDR方式判定的故障定位结果对象
 */

public class FaultLocationObjByOTDR extends FaultLocationObj {

    /**
     * 计算故障点在各个节点间的位置信息
     * 
     * @return 错误码, 0表示成功
     */
    @Override
    public int calcFaultPoint() {
        // Both the test line and the station must be set before this is called; otherwise an error
        // code is returned and faultPoint is left unchanged.
        if (null == this.testLinePO || null == getStationPO()) {
            TELogFactory.getNormalLogger().error("testLinePO or stationPO is null! calcFaultPoint is fail!");
            return 1090605056;
        }

        // 定位方式
        // 1. 如果电缆距离小于等于本端海底电缆外线长度，则故障点在本站
        // 2. 如果电缆距离大于本端海底电缆外线长度（相减=扣除本端海底电缆外线长度），则故障点在本站电缆外线以外
        // 2.1 如果有设备，依次扣除每个设备之间的海缆长度，判断出故障点在哪两个设备之间
        // 2.2 如果没有设备，故障点在本站与远端节点之间
        String startNodeName = getStationPO().Name;
        // The far node defaults to the remote station, the nearest cable node or the last device.
        // The device walk below may replace it with a nearer device.
        String endNodeName = getEndPointName();

        double dis_to_start = this.distance;

        // 本站电缆长度
        double startStationEndCableLen = getStationEndCableLen(getStationPO().getStationID(),
                (int) testLinePO.getNeID(), (int) testLinePO.getLMISlot());
        // Example: a distance of 0.8 with a 1.2 end cable gives -0.4, so the fault is placed in
        // the local station and the stored distance is reset to 0. A missing end cable record
        // counts as length 0.
        if (dis_to_start - startStationEndCableLen <= 0) {
            this.distance = 0;// 展示给用户,故障点距离本站的距离为0

            setFaultPointInStation(startNodeName);
            TELogFactory.getNormalLogger().error("The fault point is in start station " + startNodeName);
            return 0;

        }
        // From here on, distance is measured from the end of the local end cable, and this reduced
        // value is what faultPoint records.
        this.distance -= startStationEndCableLen;
        dis_to_start = this.distance;
        
        // 故障点不在本站,依次扣除设备间海缆长度
        // 有设备的情况, 越过设备间海缆定位故障点得到nodeName.
        if (testLinePO.getEqptNum() > 0) {
            List<TELineSpanPO> spanList = testLinePO.getSpanListInOrder();
            List<TELineDevicePO> deviceList = testLinePO.getDeviceListInOrder();
     
            int tmpLen = 0;
            TELineDevicePO preDevice = null;
            int preDevicePos = 0;
            int i= 0; // 用于标记span
            // i is kept across devices, so each span length is added to tmpLen only once. This
            // relies on deviceList being in span order.
            for (TELineDevicePO device : deviceList) {
                // 类型为3的设备不参与计算
                if (device.DeviceType == 3) {
                    continue;
                }
                // Spans before the device's own span (list indexes below SpanID - 1) are summed,
                // so tmpLen is the line length up to the start of that span.
                int index = device.SpanID - 1;
                for (; i <index ;i++) {
                    TELineSpanPO span = spanList.get(i);
                    tmpLen += span.FiberLenth;
                }
                // Device positions are compared with ten times the distance, and results are
                // divided by ten. Example: distance 5.0 gives 50. With spans of 20 and 25, a
                // device at Distance 10 on span 2 reaches 20+10=30<50, so it becomes the start
                // node. A device at 8 on span 3 reaches 45+8=53>=50, so it becomes the end node,
                // and dis_to_start is (50-30)/10=2.0.
                if (tmpLen + device.Distance >= this.distance * 10) {

                    // 故障点就在本设备点
                    endNodeName = device.Remark;
                    // 计算出除去前段设备后,详细故障点距上一节点的位置(dis_to_start).
                    dis_to_start = (this.distance * 10 - preDevicePos) / 10;
                    break;
                }
                // A device before the fault becomes the new start node. If no device reaches the
                // fault, the last one stays the start node and the far node from getEndPointName
                // is kept.
                preDevice = device;
                startNodeName = preDevice.Remark;
                preDevicePos = tmpLen + device.Distance;
                dis_to_start = (this.distance * 10 - preDevicePos) / 10;
            }
        }

        // 根据 开始点名称-结束点名称 获得详细的 海缆工程信息
        TEMarineCableEngInfo cableEngInfo = TEMarineEngInfoDaoService.getInstance().
                getCableEngInfoByNodeName(startNodeName, endNodeName);
        
        // 根据详细海缆工程和dis_to_start 计算故障点信息
        if (null == cableEngInfo || null == cableEngInfo.getDetailList() || cableEngInfo.getDetailList().isEmpty()) {
            // Without detail records no position along the cable can be found, so an error code is
            // returned and faultPoint is not set.
            TELogFactory.getNormalLogger().error("cableEngInfo is null or detailList is null or empty!");
            return 1090615237;
        }
        return getFaultPoint(cableEngInfo, dis_to_start);

    }

    /**
     * 获取本表框下故障电缆的远端节点名称
     * 
     * @return 远端节点名称
     */
    private String getEndPointName() {
        // 结束点1，海缆故障的另一端局站
        String endNodeName = getEndStationName();
        // An empty name means no far station was found. With no devices, the cable's other end
        // near this NE is used; otherwise the last listed device is used, whatever its type.
        if (endNodeName.isEmpty()) {
            if (0 == testLinePO.getEqptNum()) {
                // 如果远端局站未上报（无设备）
                endNodeName = getNearNodeName((int) testLinePO.NeID, (int) testLinePO.LMISlot);
            } else {
                // 如果有设备认为是最后一个设备
                List<TELineDevicePO> devList = testLinePO.getDeviceListInOrder();
                endNodeName = devList.get(devList.size() - 1).Remark;
            }
        }
        return endNodeName;
    }

    /**
     * 获取远端局站名称
     * 
     * @return 远端局站名称
     */
    private String getEndStationName() {

        // 获取远端局站ID
        TEMarineStationGetter stGetter = new TEMarineStationGetter();
        int oppositeNeID = (int) testLinePO.getOppositeNEID();
        String endStationName = "";
        // Opposite NE IDs 0 and -1 are not looked up, so they yield an empty name.
        if (0 != oppositeNeID && -1 != oppositeNeID) {
            TEMarineStationPO station = stGetter.getStationByNeID((int) testLinePO.OppositeNEID);
            if (null != station) {
                endStationName = station.getName();
            }
        }
        return endStationName;
    }

    /**
     * 获取neID中最近的一个节点名字
     * 
     * @param neid 海缆发送或接收neID
     * @param slotid 槽位
     * @return 节点名称
     */
    private String getNearNodeName(int neid, int slotid) {
        // 近端局站
        TEMarineStationGetter stGetter = new TEMarineStationGetter();
        TEMarineStationPO station = stGetter.getStationByNeID(neid);
        String nodeName = "";
        if (null != station) {
            TEMarineRouteGetter rtGetter = new TEMarineRouteGetter();
            TEMarineCablePO cable = rtGetter.getCableByNeInfo(station, neid, slotid);
            if (null == cable) {
                TELogFactory.getNormalLogger().debug("the station has no cable!");
                return nodeName;
            }
            // The cable is viewed from this station, so its other end is taken: the station name
            // when that end's type is 0, and the node name otherwise.
            if (cable.SrcStationName.equals(station.Name)) {
                nodeName = (cable.SinkType == 0) ? cable.SinkStationName : cable.SinkNodeName;
            } else {
                nodeName = (cable.SrcType == 0) ? cable.SrcStationName : cable.SrcNodeName;
            }
        }
        return nodeName;
    }

    /**
     * 根据详细的海缆工程信息计算故障点信息
     * 
     * @param cableEngInfo 工程信息
     * @param dis_to_start 距开始节点里程
     * @return 错误码, 0表示成功
     */
    private int getFaultPoint(TEMarineCableEngInfo cableEngInfo, double dis_to_start) {
        boolean isDetailForward = cableEngInfo.isLstForward();
        List<TEMarineEngineerInfoDetailPO> detailLst = cableEngInfo.getDetailList();

        TEMarineEngineerInfoDetailPO preDetailInfo = null;
        TEMarineEngineerInfoDetailPO curDetailInfo = null;
        boolean calSucc = false;
        double disToDetailStart = 0;
        double tmpDistance = 0;
        for (TEMarineEngineerInfoDetailPO detail : detailLst) {
            double spanLength;
            // Span lengths are differences between the records' cumulative distance strings. A
            // forward list subtracts the previous value from the current one; otherwise the
            // absolute difference is used. The first record adds 0, so a dis_to_start of 0 or less
            // matches it with no previous record.
            if (isDetailForward) {
                spanLength = (null == preDetailInfo) ? 0 : Double
                        .parseDouble(detail.getCmlDst()) - Double.parseDouble(preDetailInfo.getCmlDst());
            } else {
                spanLength = (null == preDetailInfo) ? 0 : Math.abs(Double.parseDouble(preDetailInfo.getCmlDst())
                        - Double.parseDouble(detail.getCmlDst()));
            }
            // Example (forward): cumulative values 0, 3.5 and 8.0 with dis_to_start 5.0 work as
            // follows. The first record adds 0. The second adds 3.5, which is below 5, so
            // tmpDistance becomes 3.5. The third makes 3.5+4.5>=5, so it becomes the current
            // record and disToDetailStart is 1.5. preDetailInfo is only advanced after a miss, so
            // on a match it still holds the second record.
            if (tmpDistance + spanLength >= dis_to_start) {
                disToDetailStart = dis_to_start - tmpDistance;
                curDetailInfo = detail;
                calSucc = true;
                break;
            } else {
                tmpDistance += spanLength;
            }
            preDetailInfo = detail;
        }

        if (calSucc) {
            this.faultPoint = new FaultPointLocation();
            this.faultPoint.setDeepness(Integer.parseInt(curDetailInfo.getDepth()));
            this.faultPoint.setDistance(this.distance);
            this.faultPoint.setPreDetail(preDetailInfo);
            this.faultPoint.setCurDetail(curDetailInfo);
            this.faultPoint.setDetailForward(isDetailForward);
            this.faultPoint.setDis_to_detailStart(disToDetailStart);
            this.faultPoint.setStartPointName(this.stationPO.Name);
            this.faultPoint.setFromNEID((int) (this.testLinePO.NeID));
            return 0;
        } else {
            TEMarineCablePO cable = cableEngInfo.getCable();
            if (preDetailInfo != null) {
                // Here no record reached the fault, so preDetailInfo is the last record. If its
                // additional features text contains the cable's source or sink station name
                // (ignoring case, source checked first), that station is taken as the far end.
                // Otherwise an error code is returned.
                String preDetailAddInfo = preDetailInfo.getAdditionalFeatures().toLowerCase();
                if (null != cable && (preDetailAddInfo.contains(
                        (cable.getSrcStationName().toLowerCase())) || preDetailAddInfo.contains(
                                cable.getSinkStationName().toLowerCase()))) {
                    // 根据信息区分出末端是 srcStation 还是 sinkStation
                    int endStnID = (preDetailAddInfo.contains((cable.getSrcStationName().toLowerCase()))) ? cable
                            .getSrcStationID() : cable.getSinkStationID();
                    String endStnName = (preDetailAddInfo.contains((cable.getSrcStationName().toLowerCase()))) ? cable
                            .getSrcStationName() : cable.getSinkStationName();
                   // tmpDistance is now the whole detail length summed; the distance left beyond it
                   // is passed on for the far end cable check.
                   return checkFaultPointInEndStn(endStnID, endStnName, dis_to_start - tmpDistance);
                } else {
                    return 1090615238;
                }
            } else {
                return 1090615238;
            }
        }
    }

    @Override
    public int getFaultAlarmNeID() {
        if (null != this.testLinePO) {
            return (int) this.testLinePO.NeID;
        } else {
            return -1;
        }
    }
    
    /**
     * 取本站电缆长度. 
     * 
     * @param stationID 局站ID.
     * @param neid 设备ID
     * @param slotid 槽位ID
     * @return 电缆长度
     */
    private double getStationEndCableLen(int stationID, int neid, int slotid) {
        TEMarineStationGetter stGetter = new TEMarineStationGetter();
        TEMarineEndCablePO endCable = stGetter.getEndCable(stationID, neid, slotid);
        double endCableLen = 0;
        // A missing end cable record gives length 0; the stored length is a string parsed as a
        // double.
        if (null != endCable) {
            endCableLen = Double.parseDouble(endCable.getLength());
        }
        return endCableLen;
    }

    /**
     * 设置本站故障信息.
     * 
     * @param startPointName 故障所在节点名称
     */
    private void setFaultPointInStation(String startPointName) {
        // An in-station fault has depth 0, no detail records and an offset of 0. The recorded
        // distance is whatever this.distance holds: 0 for the local station.
        this.faultPoint = new FaultPointLocation();
        this.faultPoint.setDeepness(0);
        this.faultPoint.setDistance(this.distance);
        this.faultPoint.setPreDetail(null);
        this.faultPoint.setCurDetail(null);
        this.faultPoint.setDetailForward(true);
        this.faultPoint.setDis_to_detailStart(0);
        this.faultPoint.setStartPointName(startPointName);
        this.faultPoint.setFromNEID((int) (this.testLinePO.NeID));
    }
    
    /**
     * 计算远端局站故障信息
     * 
     * @param endStnID 远端局站ID
     * @param endStnName 远端局站名称
     * @param tmpDistance 故障点距离
     * @return 错误码, 0表示成功
     */
    private int checkFaultPointInEndStn(int endStnID, String endStnName, double tmpDistance) {
        // The far station must differ from the local one, and the test line must report an
        // opposite NE other than 0 or -1, because the far end cable is looked up by that NE and
        // its slot.
        if (endStnID == getStationPO().getStationID() || 0 == testLinePO.OppositeNEID
                || -1 == testLinePO.OppositeNEID) {
            return 1090615238;
        }
        double endCableLen = getStationEndCableLen(endStnID, (int) testLinePO.OppositeNEID,
                (int) testLinePO.OppositeLMISlot);
        // Example: 0.3 left past the last record with a 0.5 far end cable places the fault in the
        // far station. A remainder of 0.7 is beyond that cable and returns an error code.
        if (tmpDistance - endCableLen <= 0) {
            setFaultPointInStation(endStnName);
            return 0;
        } else {
            return 1090615238;
        }
    }
}
