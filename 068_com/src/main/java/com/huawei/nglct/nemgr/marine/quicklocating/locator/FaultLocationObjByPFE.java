/*
 * Locates a fault from a selected PFE's output voltage and current by using up that voltage along
 * the route until none is left. calcFaultPoint runs the steps in a fixed order: checkBasicInfo,
 * then isFPInStartStn, then getProjectInfo, then calcFaultPointOnRout, then a last check against
 * the end station's cable drop. isFPInStartStn seeds the shared diff_vol field with the start
 * voltage less the start station's cable drop. Each later step keeps subtracting span and
 * equipment drops from diff_vol. Where diff_vol first reaches zero or below, the inherited
 * faultPoint is built, either inside a station or on a route span; a nonzero code is returned when
 * a check fails or voltage is left over.
 */
package com.huawei.nglct.nemgr.marine.quicklocating.locator;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.marine.e2e.stnelecable.TEMarineStnEleCblDBOper;
import com.huawei.nglct.nemgr.marine.e2ecommon.TEMarineCableEngInfo;
import com.huawei.nglct.nemgr.marine.e2ecommon.TEMarineEngInfoDaoService;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineCablePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineEngineerInfoDetailPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStnEleCablePO;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.List;

/***************************************************
* 文件名称：FaultLocationObjByPFE.java
* 功能描述：根据PFE告警计算故障点定位类。
****************************************************/
public class FaultLocationObjByPFE extends FaultLocationObj
{

    //右侧电压值
    private BigDecimal diff_vol;

    /**
     * 描述：获取站点工程信息
     * @return 是否获取成功 ，0成功，非0失败。
     */
    private int getProjectInfo()
    {
        //获取站点工程信息
        int retCode = 0;
        // Without a route there is nothing to load, so 0 is returned; calcFaultPoint only calls
        // this after checkBasicInfo has already required a non-null route.
        if (null != route)
        {
            // The return code is passed through unchanged, and a nonzero value makes
            // calcFaultPoint stop before any route walking.
            retCode = TEMarineEngInfoDaoService.getInstance()
                    .getEngineerInfoByRoute(route);
        }
        return retCode;
    }

    /**
     * 描述：(non-Javadoc)计算故障点
     * @see com.huawei.nglct.nemgr.marine.quicklocating.locator
     * .FaultLocationObj#calcFaultPoint()
     */
    @Override
    public int calcFaultPoint()
    {
        //参数检查，并判断故障点在起始站陆揽后内
        int resultCode = checkBasicInfo();
        // A failed check returns its code, and a fault inside the start station returns 0 with
        // faultPoint already set. In both cases the route is never walked. Short-circuit
        // evaluation means isFPInStartStn only runs once the check has passed, so selectedPFE and
        // route are non-null there.
        if (0 != resultCode || isFPInStartStn())
        {
            return resultCode;
        }

        //获取工程信息
        resultCode = 0 == resultCode ? getProjectInfo() : resultCode;
        // Any nonzero check code has already returned above, so at this point the value reflects
        // only getProjectInfo.
        if (0 != resultCode)
        {
            return resultCode;
        }

        //判断故障点在路由上
        calcFaultPointOnRout();

        //判断故障点在终点站的陆揽后内
        if (diff_vol.doubleValue() > 0)
        {
            // Reached only when voltage remains after the whole route, so the remainder is tested
            // against the drop of the end station's own cable.
            diff_vol = diff_vol.subtract(BigDecimal
                    .valueOf(getECableVolInEndStn()));
            // Example: 3 V left and an end station cable drop of 5 V gives -2, so the fault is
            // placed in the end station.
            if (diff_vol.doubleValue() <= 0)
            {
                String endNodeName = getEndStationName();
                setFaultPointInStation(endNodeName);
                return resultCode;
            }
            else
            {
                // Voltage left over even after the end station's cable cannot be matched to this
                // route. This path sets no faultPoint and returns an error code.
                resultCode = 1090615237;
                TELogFactory.getNormalLogger().debug(
                        "The voltage is over hight! "
                                + "Can not work out the fault point!");
            }
        }

        // Also reached with 0 when calcFaultPointOnRout already drove diff_vol to zero or below
        // and built faultPoint on a span.
        return resultCode;
    }

    /**
     * 描述：对基本信息进行检查，如果有错误则返回错误码，否则返回0
     * @return 错误码
     */
    private int checkBasicInfo()
    {
        // 是否选择了PFE，以及是否是PFE触发，路由信息是否获取成功
        return (null == selectedPFE || 0 != selectedPFE.getQueryResult()
                || null == route) ? 1090615236 : 0;
    }

    /**
     * 描述：判断故障点是否在站点陆揽后内
     * @return 是否在始发站陆揽后内
     */
    private boolean isFPInStartStn()
    {
        //判断故障点在起始站陆揽后内
        diff_vol = getStartVol();
        // Example: a PFE at -9000 V (taken as 9000 by getStartVol) and a start station cable drop
        // of 12 V leave 8988 V for the route. Only a result of zero or less puts the fault inside
        // the start station.
        diff_vol = diff_vol.subtract(BigDecimal
                .valueOf(getECableVolInStartStn()));
        if (diff_vol.doubleValue() <= 0)
        {
            // The start station is the inherited stationPO set by the caller, not a lookup from
            // the PFE here.
            String startNodeName = getStationPO().Name;
            setFaultPointInStation(startNodeName);
            return true;
        }

        return false;
    }

    /**
     * 描述：计算故障点
     */
    private void calcFaultPointOnRout()
    {
        //恒流
        int current = selectedPFE.getCurrent();

        //故障点距始发站的距离
        BigDecimal distance = BigDecimal.valueOf(0);

        // distance is declared outside the cable loop, so it adds up span lengths across every
        // cable and is measured from the start of the route.
        List<TEMarineCableEngInfo> cableEngInfoLst = route.getCableEngInfoLst();
        int listLen = cableEngInfoLst.size();
        // Cables are walked in list order, and the first one where diff_vol reaches zero ends the
        // walk. If none does, faultPoint is left untouched and calcFaultPoint sees diff_vol still
        // positive.
        for (int cable_index = 0; cable_index < listLen; cable_index++)
        {
            TEMarineCableEngInfo cableEngInfo = cableEngInfoLst
                    .get(cable_index);
            //电缆电阻
            TEMarineCablePO cable = cableEngInfo.getCable();
            int impedance = cable.CableResistance;

            //数组是否是正向
            boolean isDetailForward = cableEngInfo.isLstForward();

            // For a forward list, span length is the current cumulative distance minus the
            // previous one, and a point's equipment drop is taken after its span. Otherwise the
            // difference is taken the other way and made absolute, and the drop is taken before
            // the span.
            List<TEMarineEngineerInfoDetailPO> detailLst = cableEngInfo
                    .getDetailList();
            // preDetailInfo is null for the first detail of every cable, which makes that detail's
            // span zero. It is later handed to faultPoint as the start of the faulty span.
            TEMarineEngineerInfoDetailPO preDetailInfo = null;
            TEMarineEngineerInfoDetailPO curDetailInfo = null;

            boolean calSucc = false;
            BigDecimal disToDetailStart = BigDecimal.valueOf(0);

            int len = detailLst.size();
            for (int i = 0; i < len; i++)
            {
                TEMarineEngineerInfoDetailPO detail = detailLst.get(i);

                //正向，终点点需要减去,反向起点需要减去
                diff_vol = diff_vol
                        .subtract(BigDecimal
                                .valueOf(isDetailForward || 0 == i ? 0
                                        : getDetailPointVoltage(cableEngInfo,
                                                detail)));

                //正向 起点降压，反向终点降压
                if (diff_vol.doubleValue() <= 0)
                {
                    // Only a reverse list can get here, because forward lists subtract nothing at
                    // this step and diff_vol enters each detail above zero. The fault is put at
                    // this detail with zero offset, and preDetailInfo keeps the previous detail.
                    curDetailInfo = detail;
                    disToDetailStart = BigDecimal.valueOf(0);
                    calSucc = true;
                    break;
                }

                BigDecimal spanLength;

                if (isDetailForward)
                {
                    // No previous point means a zero span. Example: previous cumulative distance
                    // 120.5 and current 130.5 give a span of 10.
                    spanLength = null == preDetailInfo ? BigDecimal.valueOf(0)
                            : BigDecimal.valueOf(
                                    Double.parseDouble(detail.getCmlDst()))
                                    .subtract(BigDecimal.valueOf(
                                            Double.parseDouble(preDetailInfo
                                                    .getCmlDst())));
                }
                else
                {
                    // Example: previous 130.5 and current 120.5 give -10, which abs turns into 10.
                    spanLength = null == preDetailInfo ? BigDecimal.valueOf(0)
                            : BigDecimal.valueOf(
                                    Double.parseDouble(preDetailInfo
                                            .getCmlDst()))
                                    .subtract(
                                            BigDecimal.valueOf(
                                                    Double.parseDouble(detail
                                                            .getCmlDst())))
                                    .abs();
                }

                //恒流 * 阻抗（转换成KM*10/10为1M）
                diff_vol = diff_vol
                        .subtract(spanLength
                                .multiply(BigDecimal.valueOf(current * impedance))
                                .divide(BigDecimal.valueOf(10000)));

                //刚好等于0
                if (diff_vol.doubleValue() == 0)
                {
                    // An exact zero after the span drop puts the fault at the far end of the span,
                    // so the whole span counts toward distance.
                    curDetailInfo = detail;
                    disToDetailStart = spanLength;
                    distance = distance.add(spanLength);
                    calSucc = true;
                    break;
                }
                else if (diff_vol.doubleValue() < 0)
                {
                    // The span drop above is span × current × resistance / 10000; dividing by
                    // 10000 always terminates, so the exact divide cannot throw. Example: span 10,
                    // current 1000 and resistance 8 give a drop of 8. With 6 left, diff_vol
                    // becomes -2, and 2 / 8 / 1000 × 10000 = 2.5 of span is undone, so the fault
                    // lies 10 − 2.5 = 7.5 from the span start. DECIMAL64 keeps non-terminating
                    // quotients from throwing; a zero resistance or current still would.
                    curDetailInfo = detail;
                    disToDetailStart = spanLength.subtract(diff_vol.abs()
                            .divide(BigDecimal.valueOf(cable
                                    .getCableResistance()), MathContext.DECIMAL64).divide(BigDecimal
                                    .valueOf(current), MathContext.DECIMAL64).multiply(BigDecimal
                                    .valueOf(10000)));
                    distance = distance.add(disToDetailStart);
                    calSucc = true;
                    break;
                }

                // Only fully crossed spans are added here; the span holding the fault adds its
                // partial length in the branches above.
                distance = distance.add(spanLength);

                //正向，起点需要减去,反向终点需要减去
                diff_vol = diff_vol
                        .subtract(BigDecimal
                                .valueOf(isDetailForward && i != 0 ? getDetailPointVoltage(
                                        cableEngInfo, detail) : 0));

                // Forward lists apply a point's drop after crossing its span. If that uses up the
                // voltage, the fault is exactly at this detail, so preDetailInfo is cleared and
                // FaultPointLocation uses this detail's coordinates directly.
                if (diff_vol.doubleValue() <= 0)
                {
                    curDetailInfo = detail;
                    disToDetailStart = spanLength;
                    calSucc = true;
                    preDetailInfo = null;
                    break;
                }

                preDetailInfo = detail;
            }

            if (calSucc)
            {
                // startPointName is always the start station even when the fault lies several
                // cables away, matching distance, which counts from there.
                faultPoint = new FaultPointLocation();
                if (null != curDetailInfo)
                {
                    // Depth must be an integer string or Integer.parseInt throws
                    // NumberFormatException.
                    faultPoint.setDeepness(Integer.parseInt(curDetailInfo
                            .getDepth()));
                }
                faultPoint.setDistance(distance.doubleValue());
                faultPoint.setPreDetail(preDetailInfo);
                faultPoint.setCurDetail(curDetailInfo);
                faultPoint.setDetailForward(isDetailForward);
                faultPoint.setDis_to_detailStart(disToDetailStart.doubleValue());
                faultPoint.setStartPointName(stationPO.Name);
                faultPoint.setFromNEID(selectedPFE.getNeid());
                break;
            }
        }
    }

    /**
     * 描述：获得始发站电压
     * @return 始发站电压
     */
    private BigDecimal getStartVol()
    {
        // Taking the absolute value lets a negative PFE output be walked down like a positive one;
        // with no PFE selected the walk starts from zero.
        return null == selectedPFE ? BigDecimal.valueOf(0) : BigDecimal
                .valueOf(Math.abs(selectedPFE.getVoltage()));
    }

    /**
     * 描述： 正向 起点，反向 终点
     * @return 电压
     */
    private double getECableVolInStartStn()
    {
        TEMarineStnEleCblDBOper eCableDBOper = TEMarineStnEleCblDBOper
                .getInstance();
        // The start station's cable is found by the PFE's NE name, whereas the end station's is
        // found through the route's last cable.
        TEMarineStnEleCablePO eCable = eCableDBOper
                .getStnECableByNodeName(selectedPFE.getNeName());
        return calcECableVol(eCable);
    }

    /**
     * 描述：根据陆揽后电缆，计算电缆降压
     * @param eCable 陆揽后电缆
     * @return 电压
     */
    private double calcECableVol(TEMarineStnEleCablePO eCable)
    {
        double vol = 0;
        if (null != eCable)
        {
            // Example: resistance "2", length "5" and a current of 1000 give 2 × 5 × 1000 / 1000 =
            // 10. Both strings must parse as numbers or NumberFormatException is thrown, and a
            // missing cable counts as zero drop.
            vol = Double.parseDouble(eCable.getResistance())
                    * Double.parseDouble(eCable.getLength())
                    * selectedPFE.getCurrent() / 1000;
        }
        return vol;
    }

    /**
     * 描述：在站内设置故障点
     * @param pointName 故障点名
     */
    private void setFaultPointInStation(String pointName)
    {
        // Used for faults inside the start or end station. Leaving curDetail null makes
        // FaultPointLocation.calcPointPosition skip coordinates and require only a station name.
        // distance here is the inherited field, not the local total from calcFaultPointOnRout.
        faultPoint = new FaultPointLocation();
        faultPoint.setDeepness(0);
        faultPoint.setDistance(distance);
        faultPoint.setPreDetail(null);
        faultPoint.setCurDetail(null);
        faultPoint.setDetailForward(true);
        faultPoint.setDis_to_detailStart(0);
        faultPoint.setStartPointName(pointName);
        faultPoint.setFromNEID(selectedPFE.getNeid());
    }

    /**
     * 描述：获得path 路数组上某点的电压
     * @param  cableEngInfo  cableEngInfo
     * @param  detail path 路数组
     * @return 此点的电压
     */

    private int getDetailPointVoltage(TEMarineCableEngInfo cableEngInfo,
            TEMarineEngineerInfoDetailPO detail)
    {
        // evtType:1 电缆接头 ,2 BU, 3 RPT
        int evtType = detail.getEvtType();
        String detailPointName = detail.getEvent();
        int voltage_drop = 0;
        // Only types 2 and 3 add a drop, looked up by the point's event name from the route or
        // from the cable respectively; every other type adds nothing.
        switch (evtType)
        {
            case 1:
                voltage_drop = 0;
                break;
            case 2:
                voltage_drop = route.getBUVoltage(detailPointName);
                break;
            case 3:
                voltage_drop = cableEngInfo.getRPTVoltage(detailPointName);
                break;
            default:
                voltage_drop = 0;
                break;
        }
        return voltage_drop;
    }

    /**
     * 描述：获取故障点定位产生告警的NE的id
     * 
     * @return NE的id
     */
    @Override
    public int getFaultAlarmNeID()
    {
        if (null != selectedPFE)
        {
            return selectedPFE.getNeid();
        }

        // -1 stands for no PFE selected.
        return -1;
    }

    /**
     * 描述：正向 终点，反向 起点
     * @return 电压
     */
    private double getECableVolInEndStn()
    {
        String endCTBName = getEndCTBName();
        TEMarineStnEleCblDBOper eCableDBOper = TEMarineStnEleCblDBOper
                .getInstance();
        TEMarineStnEleCablePO eCable = eCableDBOper
                .getStnECableByNodeName(endCTBName);
        return calcECableVol(eCable);
    }

    /**
     * 描述：获取终点站的陆揽后CTB名
     * @return CTB名
     */
    private String getEndCTBName()
    {
        String ctbName = "";
        if (!route.getCableList().isEmpty())
        {
            int cableCount = route.getCableList().size();
            // Only the last cable of the route is inspected. Its source end is taken if its type
            // is 0 and it lies in a station other than the start station; otherwise the sink end
            // is taken under the same test. If neither matches, the name stays empty.
            TEMarineCablePO cable = (TEMarineCablePO) route.getCableList().get(cableCount - 1);
            if (cable.SrcType == 0
                    && cable.SrcStationID != stationPO.StationID)
            {
                ctbName = cable.SrcNodeName;
            }
            else if (cable.SinkType == 0
                    && cable.SinkStationID != stationPO.StationID)
            {
                ctbName = cable.SinkNodeName;
            }
        }
        return ctbName;
    }
    
    /**
     * 描述：组装结束站名称
     * @return 结束站名称
     */
    private String getEndStationName()
    {
        String endStationName = "";
        if (!route.getCableList().isEmpty())
        {
            int cableCount = route.getCableList().size();
            // Same end-selection rule as getEndCTBName, so the station name and the cable drop
            // refer to the same end of the last cable.
            TEMarineCablePO cable = (TEMarineCablePO) route.getCableList().get(cableCount - 1);
            if (cable.SrcType == 0
                    && cable.SrcStationID != stationPO.StationID)
            {
                endStationName = cable.SrcStationName;
            }
            else if (cable.SinkType == 0
                    && cable.SinkStationID != stationPO.StationID)
            {
                endStationName = cable.SinkStationName;
            }
        }
        return endStationName;
    }
}
