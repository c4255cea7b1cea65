package com.huawei.nglct.jni.struct;

import com.huawei.nglct.jsonbase.JSONUtil;
import com.huawei.nglct.jsonbase.TEJsonBase;

import java.util.Arrays;

/**
 * <p>
 * JniAsnDataType Class
 * </p>
 * <p>
 * ASN数据 类
 * </p>
 * 
 */
public class JniAsnDataType extends TEJsonBase {

    /** 消息ID */
    private int funcID;

    /** 请求DATA */
    private byte[] dataReq;

    /** 响应DATA */
    private byte[] dataRsp;

    /**
     * <p> getFuncID </p>
     * 
     * <p>
     * 获取消息ID
     * </p>
     * 
     * @return int
     */
    public int getFuncID() {
        return funcID;
    }

    /**
     * <p>
     * setFuncID
     * </p>
     * 
     * <p>
     * 设置消息ID
     * </p>
     *
     * @param funcID
     */
    public void setFuncID(int funcID) {
        this.funcID = funcID;
    }

    /**
     * <p>
     * getDataReq
     * </p>
     * 
     * <p>
     * 获取请求DATA
     * </p>
     *
     * @return byte[]
     */
    public byte[] getDataReq() {
        return dataReq;
    }

    /**
     * <p>
     * setDataReq
     * </p>
     * 
     * <p>
     * 设置请求DATA
     * </p>
     *
     * @param dataReq
     */
    public void setDataReq(byte[] dataReq) {
        this.dataReq = dataReq;
    }

    /**
     * <p>
     * getDataRsp
     * </p>
     * 
     * <p>
     * 获取响应DATA
     * </p>
     * 
     * @return byte[]
     */
    public byte[] getDataRsp() {
        return dataRsp;
    }

    /**
     * <p> setDataRsp </p>
     * 
     * <p>
     * 设置响应DATA
     * </p>
     *
     * @param dataRsp
     */
    public void setDataRsp(byte[] dataRsp) {
        this.dataRsp = dataRsp;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Arrays.hashCode hashes array contents, not identity, and gives 0 for a null array, so
        // this stays consistent with equals below.
        final int prime = 31;
        int result = 1;
        result = prime * result + funcID;
        result = prime * result + Arrays.hashCode(dataReq);
        result = prime * result + Arrays.hashCode(dataRsp);
        return result;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // 不是相同实体，判断不相等或可以复制后转换
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof JniAsnDataType)) {
            return false;
        }
        // instanceof lets subclasses compare equal to this class, so equality may not be symmetric
        // if a subclass adds fields.
        JniAsnDataType other = (JniAsnDataType) obj;
        // 判断消息ID
        if (funcID != other.funcID) {
            return false;
        }
        // 判断数组问题
        if (!Arrays.equals(dataReq, other.dataReq)) {
            return false;
        }
        if (!Arrays.equals(dataRsp, other.dataRsp)) {
            return false;
        }
        return true;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Only funcID is printed, so request and response bytes never appear in logs.
        return "JniAsnDataType [funcID=" + funcID + "]";
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.nglct.jsonbase.TEJsonBase#parseJsonStringToBean(java.lang.
     * String)
     */
    @Override
    public void parseJsonStringToBean(String jsonString) throws Exception {
        JSONUtil util = JSONUtil.getInstance();
        // The JSON is parsed into a fresh instance of the runtime class and its fields are copied
        // in. The arrays are shared with that temporary object, not duplicated.
        JniAsnDataType other = util.fromJSON(jsonString, this.getClass());
        // Fields that the subclass adds are not copied by this method.
        this.setDataReq(other.getDataReq());
        this.setDataRsp(other.getDataRsp());
        this.setFuncID(other.getFuncID());
    }
}
