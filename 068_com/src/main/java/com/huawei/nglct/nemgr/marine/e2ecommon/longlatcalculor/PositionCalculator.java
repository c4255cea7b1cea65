/*
 * Computes bearings, destination points and great-circle distances from degree coordinates.
 * calcPointPosition chains calcAngle and calcLongAndLat: it takes the bearing from start to end,
 * then steps from the start along that bearing. Both steps scale offsets by the start point's ec
 * and ed radii, treating the small area as flat.
 */
package com.huawei.nglct.nemgr.marine.e2ecommon.longlatcalculor;

/**
 * 地球上两点之间的位置计算，包括计算两点之间的距离和从起点出发距离为d米量，沿着方位角为orientation的方向进行移动，计算
 * 直到结束点的经纬度
 * 
 */
public final class PositionCalculator {

    /**
     * 计算位于起始点startPoint和结束点endPoint之间并且与起始点之间的距离dis_to_start的点的经纬度
     * 
     * @param startPoint
     *            起始点经纬度
     * @param endPoint
     *            结束点经纬度
     * @param dis_to_start
     *            返回的点与起始点之间的距离
     * @return 函数返回点的经纬度 如果起始点或者结束点的经纬度不合法，返回null 如果距离为0，返回起始点
     */
    public static GeographicCoordinate calcPointPosition(
            GeographicCoordinate startPoint, GeographicCoordinate endPoint,
            double dis_to_start) {
        // 检查起始点和结束点的坐标是否合法
        if (null == startPoint || !startPoint.isLegal() || null == endPoint || !endPoint.isLegal()) {
            return null;
        }

        if (0 == dis_to_start) {
            // Zero returns the caller's own start instance, not a new object.
            return startPoint;
        }

        // 计算此段的方向角
        double angle = calcAngle(startPoint, endPoint);

        // 计算所求点的经纬度
        return calcLongAndLat(startPoint, dis_to_start, angle);
    }

    /**
     * 计算从起点开始，方向角为angle处，距离起点长distance的点的经纬度
     * 
     * @param startPoint
     *            起始点
     * @param distance
     *            指定的距离，单位为千米
     * @param angle
     *            示例点距起始点的连线与正北方向的夹角
     * @return
     */
    public static GeographicCoordinate calcLongAndLat(
            GeographicCoordinate startPoint, double distance, double angle) {
        // Distance arrives in kilometres and becomes metres; calcPointPosition passes dis_to_start
        // straight through, so it is kilometres too, and the end point only sets the direction.
        distance = distance * 1000;
        // 计算从起点处，距离起点distance处的经纬度差
        double dx = distance * Math.sin(angle * Math.PI / 180d);
        double dy = distance * Math.cos(angle * Math.PI / 180d);

        // The metre offsets divided by the start's radii give radian changes. Example: from (0,
        // 0), 111.32 km at angle 90 gives dx = 111320 and ed = 6378137, so the longitude grows by
        // 0.0174535 rad, about 1.00001°.
        double lon = dx / startPoint.ed() + startPoint.radLon();
        double lat = dy / startPoint.ec() + startPoint.radLat();

        lon = lon * 180 / Math.PI;
        lat = lat * 180 / Math.PI;
        GeographicCoordinate point = new GeographicCoordinate(lat, lon);

        return point;
    }

    public static GeographicCoordinate calcLongAndLat(double longitude,
            double latitude, double distance, double angle) {
        // The arguments are swapped here because this overload takes longitude first while
        // GeographicCoordinate takes latitude first.
        GeographicCoordinate origin = new GeographicCoordinate(latitude,
                longitude);
        return calcLongAndLat(origin, distance, angle);
    }

    /**
     * 计算从起始点到结束点的方向角，即起始点与结束点的连线与正北方向的夹角
     * 
     * @param startPoint
     *            起始点
     * @param endPoint
     *            结束点
     * @return 方向角，以度做单位 返回的方向角球面近进似角，因为误差很小，所以能够实际应用
     */
    public static double calcAngle(GeographicCoordinate startPoint,
            GeographicCoordinate endPoint) {
        // a为起点的纬度，b为起点的经度，c为终点的纬度，d为终点的经度
        double a = startPoint.getLatitude().getLatitude();
        double b = startPoint.getLongitude().getLongitude();
        double c = endPoint.getLatitude().getLatitude();
        double d = endPoint.getLongitude().getLongitude();

        b = b / 180d * Math.PI;
        a = a / 180d * Math.PI;
        d = d / 180d * Math.PI;
        c = c / 180d * Math.PI;

        // 计算起点与终点之间的经纬度差值，并且转换为以米为单位
        double lon = (d - b) * startPoint.ed();
        double lat = (c - a) * startPoint.ec();

        // 计算方向角度
        double angle = Math.atan(Math.abs(lon / lat));
        angle = angle * 180 / Math.PI;

        // 对方向角进行修正
        double deltaLon = (endPoint.getLongitude().getLongitude() - startPoint
                .getLongitude().getLongitude());
        double deltaLat = (endPoint.getLatitude().getLatitude() - startPoint
                .getLatitude().getLatitude());
        // South-east gives 180 − angle, south-west or due south 180 + angle, north-west or due
        // west 360 − angle, and north-east or due north keeps angle. Example: (0,0) to (−1,1) has
        // equal offsets, so angle 45 becomes 135.
        if (deltaLon > 0 && deltaLat <= 0) {
            angle = 90 - angle + 90;
        } else if (deltaLon <= 0 && deltaLat < 0) {
            angle += 180;
        } else if (deltaLon < 0 && deltaLat >= 0) {
            angle = 90 - angle + 270;
        }
        return angle;
    }

	/**
	 * 90（东，0,0）-180（南）-360（西）-0（北）
	 * @param startPoint
	 * @param endPoint
	 * @return
	 */
	public static double calcAzimuth(GeographicCoordinate startPoint, GeographicCoordinate endPoint) {
		// a为起点的纬度，b为起点的经度，c为终点的纬度，d为终点的经度
		double a = startPoint.getLatitude().getLatitude();
		double b = startPoint.getLongitude().getLongitude();
		double c = endPoint.getLatitude().getLatitude();
		double d = endPoint.getLongitude().getLongitude();

		b = b / 180d * Math.PI;
		a = a / 180d * Math.PI;
		d = d / 180d * Math.PI;
		c = c / 180d * Math.PI;
		
		double x = 4 * Math.pow(Math.sin((b - d) / 2), 2) - Math.pow(Math.sin((a - c) / 2) * (Math.cos(b) - Math.cos(d)),
				2);

		x = Math.sqrt(x);

		// Equal latitudes make this divisor zero, so atan below returns 90, and the quadrant step
		// gives 90 going east or 270 going west.
		x = x / (Math.sin(Math.abs(a - c) / 2) * (Math.cos(b) + Math.cos(d)));

		x = Math.atan(x) / Math.PI * 180d;

		// A southward end (a > c) gives x + 180 going west and 180 − x otherwise; a northward end
		// keeps x going east and gives 360 − x going west.
		if (a > c) {
			if (b > d) {
				x = x + 180;
			} else {
				x = 180 - x;
			}
		} else {
			if (b > d) {
				x = 360 - x;
			}
		}
		
		return x;
	}
    
    /**
     * 通过两点经纬度坐标获取两点之间的距离
     * @param src
     * @param dest
     * @return
     */
    public static double getDistance(GeographicCoordinate src, GeographicCoordinate dest){
    	// Null arguments throw NullPointerException here; illegal coordinates return -1 instead of
    	// a distance.
    	if (src.isLegal() && dest.isLegal()) {
            double latdis = src.radLat() - dest.radLat();
            double londis = src.radLon() - dest.radLon();
            
            // Haversine form on the equatorial radius, rounded below to four decimals. Example:
            // (0,0) to (0,1) gives a central angle of 0.0174533 rad, which is 111319.49 m or
            // 111.3195 km.
            double distance = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(latdis/2),2) + Math.cos(src.radLat()) * Math.cos(dest.radLat()) * Math.pow(Math.sin(londis/2),2)));
            distance = distance * GeographicCoordinate.EARTH_RADIUS / 1000;
            
            distance = Math.round(distance * 10000) / 10000.0;
            return distance;
        }else{
        	return -1;
        }
    }
    
    /**
     * 通过两点经纬度坐标获取两点之间的距离
     * @param lat1
     * @param lon1
     * @param lat2
     * @param lon2
     * @return
     */
    public static double getDistance(double lat1, double lon1, double lat2, double lon2){
    	GeographicCoordinate src = new GeographicCoordinate(lat1, lon1);
    	GeographicCoordinate dest = new GeographicCoordinate(lat2, lon2);
    	return getDistance(src, dest);
    }
}
