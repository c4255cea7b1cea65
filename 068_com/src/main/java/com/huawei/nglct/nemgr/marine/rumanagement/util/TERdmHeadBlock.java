package com.huawei.nglct.nemgr.marine.rumanagement.util;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 *
 * rdm文件头信息
 *
 */
public class TERdmHeadBlock extends TERdmBlock {
    /**
     * 文件标识符
     */
    private String fileMark;

    /**
     * 文件头校验和
     */
    private int fileHeadChkSum;

    /**
     * 文件版本号
     */
    private String fileVer;

    /**
     * 文件创建时间
     */
    private Date createTime;

    /**
     * 实体数目
     */
    private int devNum;

    /**
     * 厂商ID
     */
    private int vendorID;

    /**
     * 参数个数
     */
    private int devParaNum;

    /**
     * 实体类型编号
     */
    private int devTypeID;

    /**
     * 参数值的类型
     */
    private int paraDateType;

    /**
     * 保留位
     */
    private String reserved;

    /**
     * 参数值的校验和
     */
    private int paraChkSum;

    /**
     * 16进制数
     */
    private String qxCmd;

    /**
     * 命令描述
     */
    private String cmdDesc;

    /**
     * 参数名列表
     */
    private List<String> paraNames;

    /**
     *
     * 获取文件标识符
     *
     * @return fileMark attribute.
     */
    public String getFileMark() {
        return fileMark;
    }

    /**
     *
     * 设置文件标识符
     *
     * @param fileMark for the attribute.
     */
    public void setFileMark(final String fileMark) {
        this.fileMark = fileMark;
    }

    /**
     *
     * 获取文件头校验和
     *
     * @return fileHeadChkSum attribute.
     */
    public int getFileHeadChkSum() {
        return fileHeadChkSum;
    }

    /**
     *
     * 设置文件头校验和
     *
     * @param fileHeadChkSum for the attribute.
     */
    public void setFileHeadChkSum(final int fileHeadChkSum) {
        this.fileHeadChkSum = fileHeadChkSum;
    }

    /**
     *
     * 获取文件版本号
     *
     * @return fileVer attribute.
     */
    public String getFileVer() {
        return fileVer;
    }

    /**
     *
     * 设置文件版本号
     *
     * @param fileVer for the attribute.
     */
    public void setFileVer(final String fileVer) {
        this.fileVer = fileVer;
    }

    /**
     *
     * 获取文件创建时间
     *
     * @return createTime attribute.
     */
    public Date getCreateTime() {
        return createTime;
    }

    /**
     *
     * 设置文件创建时间
     *
     * @param createTime for the attribute.
     */
    public void setCreateTime(final Date createTime) {
        this.createTime = createTime;
    }

    /**
     *
     * 获取实体数目
     *
     * @return devNum attribute.
     */
    public int getDevNum() {
        return devNum;
    }

    /**
     *
     * 设置实体数目
     *
     * @param devNum for the attribute.
     */
    public void setDevNum(final int devNum) {
        this.devNum = devNum;
    }

    /**
     *
     * 获取厂商ID
     *
     * @return vendorID attribute.
     */
    public int getVendorID() {
        return vendorID;
    }

    /**
     *
     * 设置厂商ID
     *
     * @param vendorID for the attribute.
     */
    public void setVendorID(final int vendorID) {
        this.vendorID = vendorID;
    }

    /**
     *
     * 获取参数个数
     *
     * @return devParaNum attribute.
     */
    public int getDevParaNum() {
        return devParaNum;
    }

    /**
     *
     * 设置参数个数
     *
     * @param devParaNum for the attribute.
     */
    public void setDevParaNum(final int devParaNum) {
        this.devParaNum = devParaNum;
    }

    /**
     * 获取实体类型编号
     *
     * @return devTypeID attribute.
     */
    public int getDevTypeID() {
        return devTypeID;
    }

    /**
     *
     * 设置实体类型编号
     *
     * @param devTypeID for the attribute.
     */
    public void setDevTypeID(final int devTypeID) {
        this.devTypeID = devTypeID;
    }

    /**
     *
     * 获取参数值类型
     *
     * @return paraDateType attribute.
     */
    public int getParaDateType() {
        return paraDateType;
    }

    /**
     *
     * 设置参数值类型
     *
     * @param paraDateType for the attribute.
     */
    public void setParaDateType(final int paraDateType) {
        this.paraDateType = paraDateType;
    }

    /**
     *
     * 获取保留位
     *
     * @return reserved attribute.
     */
    public String getReserved() {
        return reserved;
    }

    /**
     *
     * 设置保留位
     *
     * @param reserved for the attribute.
     */
    public void setReserved(final String reserved) {
        this.reserved = reserved;
    }

    /**
     *
     * 获取参数值的校验和
     *
     * @return paraChkSum attribute.
     */
    public int getParaChkSum() {
        return paraChkSum;
    }

    /**
     *
     * 设置参数值的校验和
     *
     * @param paraChkSum for the attribute.
     */
    public void setParaChkSum(final int paraChkSum) {
        this.paraChkSum = paraChkSum;
    }

    /**
     *
     * 获取16进制数
     *
     * @return qxCmd attribute.
     */
    public String getQxCmd() {
        return qxCmd;
    }

    /**
     *
     * 设置16进制数
     *
     * @param qxCmd for the attribute.
     */
    public void setQxCmd(final String qxCmd) {
        this.qxCmd = qxCmd;
    }

    /**
     *
     * 获取命令描述
     *
     * @return cmdDesc attribute.
     */
    public String getCmdDesc() {
        return cmdDesc;
    }

    /**
     *
     * 设置命令描述
     *
     * @param cmdDesc for the attribute.
     */
    public void setCmdDesc(final String cmdDesc) {
        this.cmdDesc = cmdDesc;
    }

    /**
     *
     * 获取参数名列表
     *
     * @return paraNames attribute.
     */
    public List<String> getParaNames() {
        return paraNames;
    }

    /**
     *
     * 加入参数名
     *
     * @param paraName the name of para
     */
    public void addParaName(final String paraName) {
        // The list is created lazily, so getParaNames returns null until the first name is added.
        if (paraNames == null) {
            paraNames = new ArrayList<String>();
        }
        paraNames.add(paraName);
    }

    /**
     *
     * 获取所有属性
     *
     * @return all attribute.
     */
    @Override
    public String toString() {
        // The parent toString is appended, so block ID and size appear in the output as well.
        return "TERdmHeadBlock [fileMark=" + fileMark + ", fileHeadChkSum=" + fileHeadChkSum + ", fileVer=" + fileVer
                + ", createTime=" + createTime + ", devNum=" + devNum + ", vendorID=" + vendorID + ", devParaNum="
                + devParaNum + ", devTypeID=" + devTypeID + ", paraDateType=" + paraDateType + ", reserved=" + reserved
                + ", paraChkSum=" + paraChkSum + ", qxCmd=" + qxCmd + ", cmdDesc=" + cmdDesc + ", paraNames="
                + paraNames + ", toString()=" + super.toString() + "]";
    }

}
