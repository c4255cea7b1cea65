/*
 * Holds one located fault point, turns it into geographic coordinates, and then turns it into a
 * quick fault record with mail text. A locator fills the fields through the setters.
 * calcPointPosition then sets resultPoint, and after that convertToQFInfoPO stamps the current
 * time. It builds the area, address and body strings from resultPoint, distance and
 * startPointName. A null resultPoint is read throughout as a fault inside a station, which is the
 * result when curDetail was left null.
 */
package com.huawei.nglct.nemgr.marine.quicklocating.locator;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.marine.e2ecommon.TEMarineE2EConstants;
import com.huawei.nglct.nemgr.marine.e2ecommon.TEMarineE2EUtil;
import com.huawei.nglct.nemgr.marine.e2ecommon.TEQuickFaultDaoService;
import com.huawei.nglct.nemgr.marine.e2ecommon.longlatcalculor.GeographicCoordinate;
import com.huawei.nglct.nemgr.marine.e2ecommon.longlatcalculor.Latitude;
import com.huawei.nglct.nemgr.marine.e2ecommon.longlatcalculor.Longitude;
import com.huawei.nglct.nemgr.marine.e2ecommon.longlatcalculor.PositionCalculator;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineEngineerInfoDetailPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineQuickFaultInfoPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineQuickFaultUserPO;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

class FaultPointLocation
{

    private static final String KILOMETRE_STR = "km";

    /**
     * 描述：故障点距离始发站的路由距离
     */
    private double distance;

    /**
     * 描述：故障点的前心子
     */
    private TEMarineEngineerInfoDetailPO preDetail;

    /**
     * 描述：故障点的后心子
     */
    private TEMarineEngineerInfoDetailPO curDetail;

    /**
     * 描述：前心子 到 后心子 是否正向，(1,2,3,4)
     */
    private boolean isDetailForward;

    /**
     * 描述：当前心子 到故障点的距离，单位KM
     */
    private double dis_to_detailStart;

    /**
     * 描述：路由起始点名称
     */
    private String startPointName;

    /**
     * 描述：电缆丽覆深度
     */
    private int deepness;

    /**
     * 描述：故障点经纬度坐标
     */
    private GeographicCoordinate resultPoint = null;

    // 故障定位点转换为数据库PO对象
    private TEMarineQuickFaultInfoPO qfInfoPO = null;

    /**
     * Looks up by key every label, theme and message used in the record and mail text.
     */
    private TEResourceUtil res = TEMarineE2EConstants.LOGRES;

    /**
     * 描述：产生本条定位信息的NE的id
     */
    private int fromNEID = -1;

    /**
     * 描述：PFE故障告警的发生时间
     */
    private long faultTime;

    /**
     * 描述：get the distance
     * @return distance
     */
    public double getDistance()
    {
        return distance;
    }

    /**
     * 描述：set the distance
     * @param distance distance
     */
    public void setDistance(double distance)
    {
        this.distance = distance;
    }

    /**
     * 描述：get the deepness
     * @return deepness
     */
    public int getDeepness()
    {
        return deepness;
    }

    /**
     * 描述：set the deepness
     * @param deepness deepness
     */
    public void setDeepness(int deepness)
    {
        this.deepness = deepness;
    }

    /**
     * 描述：get the preDetail
     * @return preDetail
     */
    public TEMarineEngineerInfoDetailPO getPreDetail()
    {
        return preDetail;
    }

    /**
     * 描述：set the preDetail
     * @param preDetail preDetail
     */
    public void setPreDetail(TEMarineEngineerInfoDetailPO preDetail)
    {
        this.preDetail = preDetail;
    }

    /**
     * 描述：get the curDetail
     * @return curDetail
     */
    public TEMarineEngineerInfoDetailPO getCurDetail()
    {
        return curDetail;
    }

    /**
     * 描述：set the curDetail
     * @param curDetail curDetail
     */
    public void setCurDetail(TEMarineEngineerInfoDetailPO curDetail)
    {
        this.curDetail = curDetail;
    }

    /**
     * 描述：get the isDetailForward
     * @return isDetailForward
     */
    public boolean isDetailForward()
    {
        return isDetailForward;
    }

    /**
     * 描述：set the isDetailForward
     * @param isDetailForward isDetailForward
     */
    public void setDetailForward(boolean isDetailForward)
    {
        this.isDetailForward = isDetailForward;
    }

    /**
     * 描述：get the dis_to_detailStart
     * @return dis_to_detailStart
     */
    public double getDis_to_detailStart()
    {
        return dis_to_detailStart;
    }

    /**
     * 描述：set the dis_to_detailStart
     * @param dis_to_detailStart dis_to_detailStart
     */
    public void setDis_to_detailStart(double dis_to_detailStart)
    {
        this.dis_to_detailStart = dis_to_detailStart;
    }

    /**
     * 描述：get the startPointName
     * @return startPointName
     */
    public String getStartPointName()
    {
        return startPointName;
    }

    /**
     * 描述：set the startPointName
     * @param startPointName startPointName
     */
    public void setStartPointName(String startPointName)
    {
        this.startPointName = startPointName;
    }

    /**
     * 描述：设置此条信息的发源NE的ID
     * @param fromNEID 发源NE的ID
     */
    public void setFromNEID(int fromNEID)
    {
        this.fromNEID = fromNEID;
    }

    /**
     * 描述：通过默认方法计算故障点的经纬度
     * @return 错误码
     */
    public int calcPointPosition()
    {
        // 判断条件，若满足则计算，否则检查是否在站点中特殊处理
        if (!isRightConditions())
        {
            // curDetail null means the fault was placed in a station, as setFaultPointInStation
            // does. resultPoint stays null and only the station name is checked.
            return checkFaultPointInStn();
        }
        // 如果是始发或终点站
        if (null == preDetail)
        {
            // With no previous detail the fault sits exactly on curDetail, such as the first
            // detail of a cable or a point whose own drop used up the voltage. Degrees must parse
            // as integers and minutes as doubles, and the direction string must be non-empty since
            // only its first character is used.
            Latitude curLat = new Latitude(Integer.parseInt(curDetail
                    .getLatitudeDegree()), Double.parseDouble(curDetail
                    .getLatitudeMinute()), curDetail.getLatitudeDirection()
                    .toCharArray()[0]);
            Longitude curLong = new Longitude(Integer.parseInt(curDetail
                    .getLongitudeDegree()), Double.parseDouble(curDetail
                    .getLongitudeMinute()), curDetail.getLongitudeDirection()
                    .toCharArray()[0]);

            resultPoint = new GeographicCoordinate(curLat, curLong);

            TELogFactory.getNormalLogger().debug(
                    "The point is the end point! The point is "
                            + curLat.toString() + curLong.toString());

            return 0;
        }
        // 计算故障点经纬度坐标
        Latitude startLat = new Latitude(Integer.parseInt(preDetail
                .getLatitudeDegree()), Double.parseDouble(preDetail
                .getLatitudeMinute()), preDetail.getLatitudeDirection()
                .toCharArray()[0]);
        // preDetail is the start of the faulty span and curDetail its end; dis_to_detailStart is
        // measured from preDetail toward curDetail.
        Longitude startLong = new Longitude(Integer.parseInt(preDetail
                .getLongitudeDegree()), Double.parseDouble(preDetail
                .getLongitudeMinute()), preDetail.getLongitudeDirection()
                .toCharArray()[0]);
        GeographicCoordinate startPoint = new GeographicCoordinate(startLat,
                startLong);

        Latitude endLat = new Latitude(Integer.parseInt(curDetail
                .getLatitudeDegree()), Double.parseDouble(curDetail
                .getLatitudeMinute()),
                curDetail.getLatitudeDirection().toCharArray()[0]);
        Longitude endLong = new Longitude(Integer.parseInt(curDetail
                .getLongitudeDegree()), Double.parseDouble(curDetail
                .getLongitudeMinute()), curDetail.getLongitudeDirection()
                .toCharArray()[0]);
        GeographicCoordinate endPoint = new GeographicCoordinate(endLat,
                endLong);

        TELogFactory.getNormalLogger().debug(
                "Before calculate the right point: start point is "
                        + startLat.toString() + startLong.toString()
                        + "; end point is " + endLat.toString()
                        + endLong.toString());

        // A zero offset returns the span start without calling the calculator, as when a point's
        // drop used up the voltage before its span was crossed.
        if (dis_to_detailStart == 0)
        {
            resultPoint = startPoint;
            TELogFactory.getNormalLogger().debug(
                    "The point is the start point! The point is "
                            + startPoint.getLatitude().toString()
                            + startPoint.getLongitude().toString());
        }
        else
        {
            resultPoint = PositionCalculator.calcPointPosition(startPoint,
                    endPoint, dis_to_detailStart);
            // A null answer from the calculator is reported as code 2, leaving resultPoint null.
            if (null == resultPoint)
            {
                return 2;
            }
            TELogFactory.getNormalLogger().debug(
                    "The point is " + resultPoint.getLatitude().toString()
                            + resultPoint.getLongitude().toString());
        }

        if (null == resultPoint)
        {
            return 2;
        }
        return 0;
    }

    /**
     * 描述：转为邮件对象
     * @return 邮件对象
     */
    public TEMarineQuickFaultInfoPO convertToQFInfoPO()
    {
        // A fresh record is built on each call and also kept in qfInfoPO, with clearance fields
        // starting empty.
        qfInfoPO = new TEMarineQuickFaultInfoPO();
        qfInfoPO.ClearanceStatue = 0;
        qfInfoPO.ClearanceTime = "";
        qfInfoPO.ClearanceUser = "";
        qfInfoPO.Depth = 0;
        // The cast truncates, so 12.9 is stored as 12.
        qfInfoPO.Distance = (int) distance;
        // faultTime must be set before getContent runs, because the body text formats it; each
        // call stamps a new time.
        faultTime = System.currentTimeMillis();
        qfInfoPO.FaultArea = getFaultAreaString();
        qfInfoPO.FaultTime = String.valueOf(faultTime);
        // A station fault has no coordinates, so empty latitude and longitude are stored.
        qfInfoPO.Latitude = null == resultPoint ? ""
                : resultPoint.getLatitude().toString();
        qfInfoPO.Longitude = null == resultPoint ? ""
                : resultPoint.getLongitude().toString();
        qfInfoPO.Theme = res.getString("fault_alarm_res");
        qfInfoPO.ToAddressee = getEmailUserStrings();
        qfInfoPO.Content = getContent();
        qfInfoPO.PursuantNe = fromNEID;
        return qfInfoPO;
    }

    /**
     * 描述：获取邮箱用户信息
     * @return qfPO 邮箱用户信息
     */
    private String getEmailUserStrings()
    {
        List<TEMarineQuickFaultUserPO> userList = new ArrayList<TEMarineQuickFaultUserPO>();

        // Users are read back from the list passed in, and only a zero return code lets them be
        // used.
        int resultCode = TEQuickFaultDaoService.getInstance()
                .findQuickFaultEmailUsers(userList);
        StringBuilder userNames = new StringBuilder();
        if (0 == resultCode)
        {
            for (TEMarineQuickFaultUserPO user : userList)
            {
                // A comma is added only once the builder already holds text, so users u1 and u2
                // give "u1,u2".
                if (!"".equals(userNames.toString()))
                {
                    userNames.append(",");
                }
                userNames.append(user.getUserName());
            }

            // No users, or a failed lookup, yields an empty addressee string after an error is
            // logged.
            if ("".equals(userNames.toString()))
            {
                TELogFactory.getNormalLogger().error(
                        "There is no Quick Fault Email User!");
            }
        }
        else
        {
            TELogFactory.getNormalLogger().error(
                    "Finding Quick Fault Email Users fail! "
                            + "The error code is " + resultCode);
        }

        return userNames.toString();
    }

    /**
     * 描述：生成故障地址信息
     * @return 故障地址信息
     */
    private String getFaultAreaString()
    {
        if (null == resultPoint)
        {// 故障点在站内
            // The station message takes startPointName as its only argument.
            return MessageFormat.format(res.getString("faultpoint_in_station"),
                    startPointName);
        }
        else
        {
            StringBuilder faultAreaStr = new StringBuilder();
            // Appends the distance label, the start name, a space, the distance, the km label,
            // then the coordinate label with latitude and longitude separated by a comma.
            faultAreaStr.append(res.getString("distance")).append(startPointName)
                    .append(" ");
            // Up to three decimals are kept and trailing zeros dropped: 12.34567 prints as 12.346
            // and 12.5 as 12.5.
            DecimalFormat distanceformat = new DecimalFormat("0.###");
            String distanceStr = distanceformat.format(distance);
            faultAreaStr.append(distanceStr).append(res.getString("km"))
                    .append(",").append(res.getString("lat_and_long"))
                    .append(resultPoint.getLatitude().toString()).append(",")
                    .append(resultPoint.getLongitude().toString());
            return faultAreaStr.toString();
        }
    }

    /**
     * 描述：获得邮件内容
     * @return 邮件内容
     */
    private String getContent()
    {
        StringBuilder contentStr = new StringBuilder();
        // This header and getMailContent format the same faultTime, so both show one time.
        String formatTime = TEMarineE2EUtil.formatTimeInServer(faultTime);
        contentStr.append(res.getString("send_mail_date")).append(formatTime)
                .append("\n\r");
        contentStr.append(res.getString("fault_mailtheme"))
                .append(res.getString("fault_alarm_res")).append("\n\r");
        contentStr.append(getMailContent());
        return contentStr.toString();
    }

    /**
     * 描述：获取邮件正文内容
     * @return 邮件内容
     */
    public String getMailContent()
    {
        StringBuilder contentStr = new StringBuilder();
        contentStr.append(res.getString("fault_locate_info")).append("\n\r");

        // Called before convertToQFInfoPO, faultTime is still its default of 0.
        String formatTime = TEMarineE2EUtil.formatTimeInServer(faultTime);
        contentStr.append(res.getString("fault_time")).append(formatTime)
                .append("\n\r");
        contentStr.append(res.getString("fault_address"))
                .append(getFaultAreaString()).append("\n\r");
        contentStr.append(res.getString("fault_dispose"));
        return contentStr.toString();
    }

    /**
     * 描述：检查是否满足计算条件
     * @return 是否满足计算条件
     */
    private boolean isRightConditions()
    {
        // Only curDetail is required; a null preDetail is handled inside calcPointPosition.
        return null != curDetail;
    }

    /**
     * 描述：检查故障点是否在站点中，并做相应处理
     * @return 错误码
     */
    private int checkFaultPointInStn()
    {
        // With no name the point cannot be placed anywhere, so an error code is returned; any
        // non-empty name is accepted as the station holding the fault.
        if (null == startPointName || "".equals(startPointName))
        {
            TELogFactory.getNormalLogger().error(
                    "There must be something wrong with" + " the fault point!!");
            return 1090605056;
        }
        else
        {
            TELogFactory.getNormalLogger().debug(
                    "The fault point is in starttion " + startPointName);
            return 0;
        }
    }
}
