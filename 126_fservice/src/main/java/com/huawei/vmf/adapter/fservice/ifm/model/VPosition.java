package com.huawei.vmf.adapter.fservice.ifm.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * VPosition属性与InterfaceLocation属性映射关系。 VPosition的映射关系：
 * <table border="1" combine columns="yes">
 * <thead>
 * <tr>
 * <th>属性</th>
 * <th>映射名称</th>
 * <th>描述</th>
 * </tr>
 * </thead> <tbody>
 * <tr>
 * <td>{@link VPosition#ifName ifName}</td>
 * <td>ifName</td>
 * <td>Tunnel名称</td>
 * </tr>
 * <tr>
 * <td>{@link VPosition#vnfcName vnfcName}</td>
 * <td>vnfcName</td>
 * <td>Tunnel所在的VNFC名称</td>
 * </tr>
 * <tr>
 * <td>{@link VPosition#vBoardID vBoardID}</td>
 * <td>vBoardID</td>
 * <td>VLink所属虚拟单板</td>
 * </tr>
 * <tr>
 * <td>{@link VPosition#vPortID vPortID}</td>
 * <td>vPortID</td>
 * <td>VLink所属虚拟端口</td>
 * </tr>
 * </tbody>
 * </table>
 */
public class VPosition extends VmfMO
{

    /**
     * 映射名称ifName
     */
    public static final String MO_IFNAME = "ifName";

    /**
     * 映射名称vnfcName
     */
    public static final String VNFC_NAME = "vnfcName";

    /**
     * 映射名称vBoardID
     */
    public static final String V_BOARD_ID = "vBoardID";

    /**
     * 映射名称vPortID
     */
    public static final String V_PORT_ID = "vPortID";

    /**
     * Changing this value makes previously serialized VPosition instances fail to deserialize.
     */
    private static final long serialVersionUID = -4988717021301449032L;

    /**
     * vBoardID 虚拟单板ID
     */
    private Integer vBoardID;

    /**
     * vPortID 虚拟端口ID
     */
    private Long vPortID;

    /**
     * 方法功能：获取虚拟单板ID
     * 
     * @return 虚拟单板ID Integer
     */
    public Integer getvBoardID()
    {
        return vBoardID;
    }

    /**
     * 方法功能：设置虚拟单板ID
     * 
     * @param vBoardID 虚拟单板ID
     */
    public void setvBoardID(Integer vBoardID)
    {
        this.vBoardID = vBoardID;
    }

    /**
     * 方法功能：获取虚拟端口ID
     * 
     * @return 虚拟端口ID Long
     */
    public Long getvPortID()
    {
        return vPortID;
    }

    /**
     * 方法功能：设置虚拟端口ID
     * 
     * @param vPortID 虚拟端口ID
     */
    public void setvPortID(Long vPortID)
    {
        this.vPortID = vPortID;
    }

    /**
     * Only ifName, on top of the superclass hash, feeds the hash, matching equals.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result
            + ((ifName == null) ? 0 : ifName.hashCode());
        return result;
    }

    /**
     * Equality is by superclass plus ifName; vnfcName, vBoardID and vPortID are ignored, so the
     * same tunnel name on another board still compares equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // Exact class comparison keeps equals symmetric with subclasses.
        if (getClass() != obj.getClass()) {
            return false;
        }
        VPosition other = (VPosition) obj;

        return Objects.equals(this.ifName, other.ifName);
    }

    private String ifName;

    private String vnfcName;

    /**
     * 方法功能：获取特征名
     * 
     * @return FeatureName
     */
    public FeatureName getFeatureName()
    {
        // VPosition reports the IFM feature, not IFMTRUNK like the trunk classes.
        return FeatureName.IFM;
    }

    /**
     * 方法功能：获取Tunnel名称
     * 
     * @return Tunnel名称 String
     */
    public String getIfName()
    {
        return ifName;
    }

    /**
     * 方法功能：设置Tunnel名称
     * 
     * @param ifName Tunnel名称
     */
    public void setIfName(String ifName)
    {
        this.ifName = ifName;
    }

    /**
     * 方法功能：获取Tunnel所在的VNFC名称
     * 
     * @return Tunnel所在的VNFC名称 String
     */
    public String getVnfcName()
    {
        return vnfcName;
    }

    /**
     * 方法功能：设置Tunnel所在的VNFC名称
     * 
     * @param vnfcName Tunnel所在的VNFC名称
     */
    public void setVnfcName(String vnfcName)
    {
        this.vnfcName = vnfcName;
    }
}
