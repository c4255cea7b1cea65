/*
 * Holds a latitude/longitude pair in degrees and derives the radian values and radii that
 * PositionCalculator uses to turn metre offsets into angle changes. The radius is blended linearly
 * between the equatorial and polar values by latitude.
 */
package com.huawei.nglct.nemgr.marine.e2ecommon.longlatcalculor;

/**
 * 经纬度坐标
 * 
 */
public class GeographicCoordinate {
    
    /**
     * 地球赤道半径
     */
    public final static double EARTH_RADIUS = 6378137.0;

    /**
     * 地球南北极半径
     */
    public final static double POLAR_RADIUS = 6356725.0;
    
    /**
     * 纬度
     */
    private Latitude latitude = null;
    
    /**
     * 经度
     */
    private Longitude longitude = null;
    
    public GeographicCoordinate() {
    }
    
    public GeographicCoordinate(Latitude latitude, Longitude longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
    
    public GeographicCoordinate(double latitude, double longitude) {
        this.latitude = new Latitude(latitude);
        this.longitude = new Longitude(longitude);
    }
    
    public Latitude getLatitude() {
        return latitude;
    }
    
    public void setLatitude(Latitude latitude) {
        this.latitude = latitude;
    }
    
    public Longitude getLongitude() {
        return longitude;
    }
    
    public void setLongitude(Longitude longitude) {
        this.longitude = longitude;
    }
    
    /**
     * 转换为弧度(rad)
     * @return
     */
    public double radLat() {
        return latitude.getLatitude() * Math.PI / 180d;
    }
    
    /**
     * 转换为弧度(rad)
     * @return
     */
    public double radLon() {
        return longitude.getLongitude() * Math.PI / 180d;
    }
        
    /**
     * 求出纬度为latutide处卯酉圈曲率半径
     * @return
     */
    public double ec() {
        // At latitude 0 this gives 6378137, at 90 it gives 6356725, and at 45 it gives 6356725 +
        // 21412 × 0.5 = 6367431. Negative latitudes push it above the equatorial value.
        return POLAR_RADIUS + (EARTH_RADIUS - POLAR_RADIUS) * (90d - latitude.getLatitude()) / 90d;
    }

    /**
     * 求出纬度为latutide处子午圈曲率半径
     * @return
     */
    public double ed() {
        // Scales ec by cos(latitude), e.g. at 60° about 6363862 × 0.5 = 3181931, so east–west
        // metres divided by it give a longitude change in radians.
        return ec() * Math.cos(radLat());
    }
    
    /**
     * Null parts or values beyond ±90 and ±180 are illegal; the limits themselves are accepted.
     */
    public boolean isLegal() {
        // 检查经纬度是否合法
        if (null == latitude || null == longitude 
                || Math.abs(latitude.getLatitude()) > 90 
                || Math.abs(longitude.getLongitude()) > 180) {
            return false;
        } else {
            return true;
        }
    }
}
