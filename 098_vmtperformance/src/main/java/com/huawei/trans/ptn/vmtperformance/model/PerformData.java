/*
 * Holds the address of one performance data point: element id, instance type and name, indicator
 * name, and optional chassis, board, subcard and port numbers. Both the four-argument constructor
 * and the copy constructor also pass the device id to the parent through setDevID, which keeps
 * neid and the parent's id in step. setParas fills the object from a name-to-string map. It finds
 * matching setters through reflection on the runtime class, so it also reaches setters declared in
 * subclasses.
 */
package com.huawei.trans.ptn.vmtperformance.model;

import com.huawei.vmf.adapter.fservice.model.MethodMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * 性能数据对象
 * 
 */
public class PerformData extends MethodMO {
    /**
     * 序列化版本号
     */
    private static final long serialVersionUID = 5487292030861943991L;

    // NE id
    public int neid;

    /**
     * 实例类型说明(：板框盘)
     */
    private String instanceTypeName;

    private String instanceName;
    /**
     * 指标名 (PM:Octets LValue)
     */
    private String indicatorName;
    /**
     * 机框号
     */
    private Integer chassis;
    /**
     * 板卡号
     */
    private Integer board;

    /**
     * 子卡号
     */
    private Integer subcard;
    /**
     * 端口号
     */
    private Integer port;

    /**
     * PerformData
     * 
     * @param deviceID 网元Id
     * @param instanceType 实例类型
     * @param instanceName 实例名
     * @param indicator 指标名
     */
    public PerformData(int deviceID, String instanceType, String instanceName, String indicator) {
        this.neid = deviceID;
        this.instanceTypeName = instanceType;
        this.instanceName = instanceName;
        this.indicatorName = indicator;

        // 同步设置设备Id
        this.setDevID(deviceID);
    }

    /**
     * PerformData
     * @param data 对象
     */
    public PerformData(PerformData data) {
        // Copies every field declared here. The device id is taken from data.getDevID() rather
        // than data.neid, so neid and the parent's id agree in the copy only if they agreed in the
        // source.
        this.neid = data.neid;
        this.instanceTypeName = data.instanceTypeName;
        this.instanceName = data.instanceName;
        this.indicatorName = data.indicatorName;
        this.chassis = data.chassis;
        this.board = data.board;
        this.subcard = data.subcard;
        this.port = data.port;
        // 同步设置设备Id
        this.setDevID(data.getDevID());
    }
    /**
     * 获得功能名称
     * @return 功能名称
     */
   public FeatureName getFeatureName() {
	    return FeatureName.PM;
	}

    /**
     * 设置参数值
     * @param para 参数
     */
    public void setParas(final Map<String, String> para) {
        // Each key is matched without regard to case against public setters named "set" plus the
        // key, so key PORT reaches setPort. Keys with no matching setter are ignored.
        for (String paraName : para.keySet()) {
            try {
                Method[] ms = this.getClass().getMethods();
                for (Method m : ms) {
                    if (m.getName().equalsIgnoreCase("set" + paraName)) {
                        // 取得参数类型
                        // 1-设置参数为String类型
                        String setType = m.getParameterTypes()[0].getName();
                        // The setter's first parameter type picks the conversion. String is passed
                        // as is, int and Integer go through Integer.valueOf, and Long goes through
                        // Long.valueOf. Any other type is skipped. For example, value "3" under
                        // key port calls setPort(3).
                        if (("java.lang.String").equals(setType)) {
                            m.invoke(this, para.get(paraName));
                            // 2-设置参数为int类型
                        } else if (setType.equals("int")) {
                            m.invoke(this, Integer.valueOf(para.get(paraName)));
                            // 3-设置参数为Integer类型
                        } else if (setType.equals("java.lang.Integer")) {
                            m.invoke(this, Integer.valueOf(para.get(paraName)));
                            // 4-设置参数为Long类型
                        } else if (setType.equals("java.lang.Long")) {
                            m.invoke(this, Long.valueOf(para.get(paraName)));
                        }
                    }
                }

            } catch (Exception e) {
                // A failed conversion or call, such as a null or non-numeric value for a numeric
                // setter, ends the setter search for that key. The loop then moves on to the next
                // key.
                continue;
            }
        }
    }

    /**
     * The map it receives is not read or stored.
     */
    @Override
    protected void setParamEx(Map<String, String> ex) {
    }

    public PerformData() {
        super();
    }

    public String getInstanceTypeName() {
        return instanceTypeName;
    }

    public void setInstanceTypeName(String instanceTypeName) {
        this.instanceTypeName = instanceTypeName;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }

    public String getIndicatorName() {
        return indicatorName;
    }

    public void setIndicatorName(String indicatorName) {
        this.indicatorName = indicatorName;
    }

    public Integer getChassis() {
        return chassis;
    }

    public void setChassis(Integer chassis) {
        this.chassis = chassis;
    }

    public Integer getBoard() {
        return board;
    }

    public void setBoard(Integer board) {
        this.board = board;
    }

    public Integer getSubcard() {
        return subcard;
    }

    public void setSubcard(Integer subcard) {
        this.subcard = subcard;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }
}
