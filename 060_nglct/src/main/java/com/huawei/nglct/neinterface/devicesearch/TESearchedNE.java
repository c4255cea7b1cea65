package com.huawei.nglct.neinterface.devicesearch;

import java.util.ArrayList;

/**
 *   搜索到的网元。<br>
 */
public class TESearchedNE implements Comparable<TESearchedNE> {
    /**
     * 是否可以转换GNE.
     */
    private boolean canConvert2Gne;
    /**
     * 网元ID.
     */
    private String neID = "";
    /**
     * 网元IP地址.
     */
    private String address = "";
    /**
     * 可用的与网元通讯的网关列表.
     */
    private ArrayList commendGNEIPList = new ArrayList();
    /**
     * 协议类型.
     */
    private int protocolType = 1;
    /**
     * 是否是网关.true:是网关, false:不是网关.
     */
    private boolean isGNE = false;
    /**
     * 串口网元.
     */
    private boolean isSerialNE = false;

    /**
     * 设置是否可以转换成GNE.
     *
     * @param canCon boolean
     */
    private void setCanConvert2GNE(boolean canCon) {
        canConvert2Gne = canCon;
    }

    /**
     * 获取是否可以转换GNE.
     *
     * @return boolean 是否可以转换
     */
    private boolean getCanConvert2GNE() {
        return canConvert2Gne;
    }

    /**
     * 获取网元ID.
     *
     * @return String 网元ID
     */
    public String getNeID() {
        return neID;
    }

    /**
     * 获取网元IP地址.
     *
     * @return String  网元IP地址
     */
    private String getAddress() {
        return address;
    }

    /**
     * 设置网元是否是网关.
     *
     * @param isGNE 判断值: true--是网关, false--不是网关
     */
    public void setIsGNE(boolean isGNE) {
        this.isGNE = isGNE;
    }

    /**
     * 设置网元ID.
     *
     * @param neID 网元ID
     */
    public void setNeID(String neID) {
        this.neID = neID;
    }

    /**
     * 设置协议类型.
     *
     * @param protocolType 协议类型
     */
    public void setProtocolType(int protocolType) {
        this.protocolType = protocolType;
    }

    /**
     * 设置网元地址.
     *
     * @param add 网元地址
     */
    private void setAddress(String add) {
        address = add;
    }

    /**
     * 设置可用的与网元通讯的网关列表.
     *
     * @param commendGNEIPList 网关列表
     */
    private void setCommendGNEAddressList(ArrayList commendGNEIPList) {
        this.commendGNEIPList = commendGNEIPList;
    }

    /**
     * 设置是否可以转换GNE格式.
     *
     * @param canConvert2Gne 判断值: 是否可以转换GNE格式
     */
    private void setCanConvert2Gne(boolean canConvert2Gne) {
        this.canConvert2Gne = canConvert2Gne;
    }

    /**
     * 设置是否是串口网元.
     *
     * @param isSerialNE 判断值: true--是串口网元 false--不是串口网元.
     */
    private void setIsSerialNE(boolean isSerialNE) {
        this.isSerialNE = isSerialNE;
    }

    /**
     * 获取网元是否是网关.
     *
     * @return boolean 判断值: true--是网关 false--不是网关.
     */
    public boolean isIsGNE() {
        return isGNE;
    }

    /**
     * 获取可用的与网元通讯的网关列表.
     *
     * @return ArrayList 网关列表
     */
    public ArrayList getCommendGNEAddressList() {
        // A shallow copy is returned, so callers cannot change this list, but the elements
        // themselves are shared.
        return (ArrayList) commendGNEIPList.clone();
    }

    /**
     * 获取是否能够转为网关格式.
     *
     * @return boolean 判断值: true--能够转为网关格式 false--不能转为网关格式
     */
    boolean isCanConvert2Gne() {
        return canConvert2Gne;
    }

    /**
     * 获取是否是串口网元.
     *
     * @return boolean 判断值: true--串口网元 false--不是串口网元
     */
    private boolean isIsSerialNE() {
        return isSerialNE;
    }

    /**
     * 添加可用的与网元通讯的网关列表.
     *
     * @param gAdd 网关地址
     */
    void addCommendGNEAddressList(TEAddressStruct gAdd) {
        // This relies on TEAddressStruct.equals to skip duplicates.
        if (!commendGNEIPList.contains(gAdd)) {
            commendGNEIPList.add(gAdd);
        }
    }

    /**
     * 设置与网元通讯的网关地址.
     *
     * @param gne 网元
     */
    void setCommengGNEAddress(TEAddressStruct gne) {
        // The address is moved to the front, where compareTo reads it as the primary gateway.
        if (!commendGNEIPList.isEmpty()){
            int index = commendGNEIPList.indexOf(gne);
            if (-1 != index){
                commendGNEIPList.remove(index);
            }
        }
        commendGNEIPList.add(0,gne);
    }

    /** 
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        // hashCode is based on neID, consistent with equals.
        return neID.hashCode();
    }

    /** 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TESearchedNE)) {
            return false;
        }
        
        //只根据网元id判断是否相等
        return neID.equals( ( (TESearchedNE) obj).neID);
    }

    /** 
     * @see java.lang.Object#toString()
     */
    public String toString() {
        StringBuffer nameBuf = new StringBuffer();
        nameBuf.append("\nthe ne id is \t").append(this.neID).append('\n');
        TEAddressStruct temp = null;
        int size = commendGNEIPList.size();
        for ( int i = 0; i < size; i++) {
            temp = (TEAddressStruct) commendGNEIPList.get(i);
            nameBuf.append(temp);
        }
        return nameBuf.toString();
    }

    /**
     * 比较网元，按IP地址比较，IP数值大的排在前面，例如：111.102 排在101.110之前.
     *
     * @param destNe TESearchedNE
     *
     * @return int ne1>ne0 返回负数 ne1=ne0 返回0  ne1<ne0 返回正数
     *
     *
     */
    public int compareTo(TESearchedNE destNe) {
        // Elements without a comparable primary gateway (empty list, empty address or protocol
        // type other than 1) tie with each other and sort after all comparable elements.
        boolean srcValid = hasComparableAddress(commendGNEIPList);
        boolean destValid = hasComparableAddress(destNe.commendGNEIPList);
        if (!srcValid || !destValid){
            return (srcValid ? 0 : 1) - (destValid ? 0 : 1);
        }
        TEAddressStruct srcAddStruct = (TEAddressStruct)commendGNEIPList.get(0);
        TEAddressStruct destAddStruct = (TEAddressStruct)destNe.commendGNEIPList.get(0);
        String[] srcAdds = srcAddStruct.getAddress().split("\\.");
        String[] destAdds = destAddStruct.getAddress().split("\\.");
        if (srcAdds.length != destAdds.length){
            // An address with more parts sorts first.
            return destAdds.length - srcAdds.length;
        }
        int srcValue;
        int destValue;
        for (int i = 0, len = srcAdds.length; i < len; i++ ){
            srcValue = Integer.parseInt(srcAdds[i]);
            destValue = Integer.parseInt(destAdds[i]);
            if (srcValue != destValue){
                // The order is descending: "111.102" versus "101.110" returns a negative value, so
                // 111.102 comes first.
                return destValue - srcValue;
            }
        }
        return 0;
    }

    private static boolean hasComparableAddress(ArrayList list) {
        if (list.isEmpty()) {
            return false;
        }
        TEAddressStruct addStruct = (TEAddressStruct) list.get(0);
        return !"".equals(addStruct.getAddress()) && addStruct.getProtocolType() == 1;
    }

}
