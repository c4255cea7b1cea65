package com.huawei.vmf.qat.persistence.service;

import com.huawei.vmf.qat.persistence.domain.TableDesc;

import java.util.List;

/**
 * 策略查询服务
 * 
 */
public interface PolicyQuery {
    
    /**
     *  是否支持网管cache 
     * 
     * @return boolean    boolean
     */
    boolean isSupportDBCache();
    
    
    /**
     *  根据设备标识得到表描述信息
     * 
     * @param dev dev
     * @param ipName ipName
     * @return List<TableDesc>  List<TableDesc>
     */
    List<TableDesc> getTableDesc(DevChange.DevIdentify dev, String ipName);

    
    /**
     * 根据设备类型与版本号得到表描述信息
     * 
     * @param dv dv
     * @param ipName ipName
     * @return List<TableDesc>  List<TableDesc>
     */
    List<TableDesc> getTableDesc(PolicyQuery.DTV dv, String ipName);

    
    /**
     * 获取一个设备的同步状态: true表示同步,false表示不同步
     * 
     * @param dev dev
     * @param ipName ipName
     * @return boolean    boolean
     */
    boolean getSyncStatus(DevChange.DevIdentify dev, String ipName);

    
    /**
     * col转xpath
     * 
     * @param ip ip
     * @param colName colName
     * @return String    String
     */
    String colName2Xpath(String ip, String colName);
    
    
    /**
     * 设备类型，版本号二元组
     * 
     *
     */
    public static class DTV {
        private String type;
        private String ver;
        
        public boolean equals(Object obj) {
            // A null type or ver on this object makes equals throw NullPointerException, although
            // hashCode tolerates nulls.
            if (!(obj instanceof DTV)) {
                return false;
            }
            if (obj == this) {
                return true;
            }
            DTV dtv = (DTV) obj;
            return type.equals(dtv.type) && ver.equals(dtv.ver);
        }
        
        @Override
        public int hashCode() {
            // Sums the two hashes, so swapping type and ver gives the same hash; equals still
            // tells them apart.
            return (null == type ? 0 : type.hashCode()) + (null == ver ? 0 : ver.hashCode());
        }
        
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("DTV [type=").append(type)
                   .append(", ver=").append(ver)
                   .append("]");
            return builder.toString();
        }
        
        public DTV(String type, String ver) {
            this.type = type;
            this.ver = ver;
        }

        public String getType() {
            return type;
        }

        public String getVer() {
            return ver;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVer(String ver) {
            this.ver = ver;
        }
        
    }
    
}
