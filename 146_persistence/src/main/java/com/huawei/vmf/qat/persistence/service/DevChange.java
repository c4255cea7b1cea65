/*
 * Declares the notifications a persistence layer receives when devices come online, go offline or
 * change configuration version, when they need a full or incremental resync, and for a bulk init.
 * Devices are keyed by DevIdentify, an ip and device id pair with value equality. They are
 * described by DevInfo, which adds the network element type and configuration version. DevInfo's
 * main constructor resolves the type through DevChangeImpl and prefers that lookup whenever it
 * returns a non-empty value.
 */
package com.huawei.vmf.qat.persistence.service;

import com.huawei.vmf.qat.persistence.service.impl.DevChangeImpl;

import java.util.List;

import org.springframework.util.StringUtils;

/**
 * 设备动态信息服务
 * 
 */
public interface DevChange {

    
    /**
     * 在设备启动或加入监控服务的时候, 给地调用
     * 
     * @param dev dev
     */
    void add(DevInfo dev);

    
    /**
     * 在设备上报心跳间隔超时时调用该函数通知监控服务设备离线
     * 
     * @param dev dev
     */
    void del(DevInfo dev);

    
    /**
     * 设置设备的配置版本号
     * 
     * @param dev dev
     */
    void verChg(DevInfo dev);
    
    
    /**
     * 监控设备配置数据不一致
     * 
     * @param dev dev
     */
    void forceSyncAllDev(DevInfo dev);

    
    /**
     * incr config change
     * 
     * @param dev dev
     */
    void forceIncrSyncDev(DevInfo dev);

    
    /**
     * init all devices
     * 
     * @param devs devs
     */
    void init(List<DevInfo> devs);
    
    /**
     * 设备标识, 由ip与设备id组成, 用来唯一表示一个设备
     * 
     */
    public static class DevIdentify {
        private String ip = "";

        private int devId = 0;

        public DevIdentify(String ip, int devID) {
            this.ip = ip;
            this.devId = devID;
        }

        public DevIdentify(DevIdentify dev) {
            this.ip = dev.ip;
            this.devId = dev.devId;
        }

        /**
         * Objects are equal when the ip strings and device ids match; ip must be non-null, because
         * equals and hashCode call methods on it.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof DevIdentify)) {
                return false;
            }

            DevIdentify oo = (DevIdentify) obj;
            return this.ip.equals(oo.ip) && (this.devId == oo.devId);
        }

        public int getDevID() {
            return devId;
        }

        /**
         * Sums the ip hash and the id, which stays consistent with equals; overflow simply wraps.
         */
        public int hashCode() {
            return ip.hashCode() + devId;
        }

        public String toString() {
            return "ip=" + ip + ",devId=" + devId;
        }

        public String getIp() {
            return ip;
        }
    }

    /**
     * 关于设备的所有信息
     * 
     */
    public static class DevInfo {
        private DevIdentify devIdentify;

        private String neType = "";

        private String ver = "";
        
        /**
         * neType是否包含UUID
         */
        private boolean isNeTypeContainsID = false;

        public DevInfo(DevIdentify devIdentify, String neType, String ver) {
        	DevChangeImpl devChangeImpl = new DevChangeImpl();
        	// Looks up the type for this ip and id through a new DevChangeImpl. The flag still
        	// holds its initial false here, so a non-null, non-empty lookup result always replaces
        	// the neType argument.
        	String tmpNeType = devChangeImpl.getDeviceTypeByDeviceId(devIdentify.getDevID(), devIdentify.getIp());
        	//如果存在neType中包含UUID并且创建过程中没有从telmb查到neType，那么用带有UUID的neType
        	if(!isNeTypeContainsID && StringUtils.hasLength(tmpNeType)){
        		this.neType = tmpNeType;
        	}else{
        		this.neType = neType;
        	}
            
            this.ver = ver;
            // Stores a copy of the identity, so later changes to the caller's object do not affect
            // this one.
            this.devIdentify = new DevIdentify(devIdentify);
        }

        
        /**
         * Copies the fields without repeating the type lookup; the neType-contains-id flag is left
         * false.
         */
        public DevInfo(DevInfo dev) {
            this.neType = dev.neType;
            this.ver = dev.ver;
            this.devIdentify = new DevIdentify(dev.devIdentify);
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof DevInfo)) {
                return false;
            }
            DevInfo oo = (DevInfo) obj;
            return this.devIdentify.equals(oo.devIdentify)
                    && this.neType.equals(oo.neType)
                    && this.ver.equals(oo.ver);
        }

        /**
         * Uses only the identity, which equal objects share, so it stays consistent with equals,
         * which also compares neType and ver. devIdentify must be set; after the no-argument
         * constructor it is null.
         */
        public int hashCode() {
            return this.devIdentify.ip.hashCode() + this.devIdentify.devId;
        }

        public String toString() {
            return "devInfo(" + devIdentify.toString() + ",neType=" + neType
                    + ",ver=" + ver + ")";
        }
        
        public boolean isNeTypeContainsID() {
			return isNeTypeContainsID;
		}


		public void setNeTypeContainsID(boolean isNeTypeContainsID) {
			this.isNeTypeContainsID = isNeTypeContainsID;
		}
		

        /**
         * Leaves devIdentify null; set it before equals, hashCode or toString are used.
         */
        public DevInfo(){
        }


		public DevIdentify getDevIdentify() {
            return devIdentify;
        }

        public void setDevIdentify(DevIdentify devIdentify) {
            this.devIdentify = devIdentify;
        }

        public String getNeType() {
            return neType;
        }

        public void setNeType(String neType) {
            this.neType = neType;
        }

        public String getVer() {
            return ver;
        }

        public void setVer(String ver) {
            this.ver = ver;
        }

    }
    
    

}
