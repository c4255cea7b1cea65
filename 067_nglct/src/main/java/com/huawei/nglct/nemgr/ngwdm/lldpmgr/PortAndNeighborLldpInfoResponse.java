package com.huawei.nglct.nemgr.ngwdm.lldpmgr;

import com.huawei.nglct.common.datainterface.ErrorMessage;

/**
 * 查询接口返回数据
 */
public class PortAndNeighborLldpInfoResponse {

    /** 
     * 错误码
     */
    private final int errorCode;
    
    /** 
     * 消息
     */
    private final String msg;
    
    /** 
     * 数据体
     */
    private Object data;
    
    /**
     * 
     * 功能描述: 数据体
     * 
     * @return 数据体
     */
    public Object getData() {
        return data;
    }

    /**
     * 
     * 功能描述: 错误码
     * 
     * @return 错误码
     */
    public int getErrorCode() {
        return errorCode;
    }
    
    /**
     * 
     * 功能描述: 消息
     * 
     * @return 消息
     */
    public String getMsg() {
        return msg;
    }

    /**
     * 构造函数
     * 
     * @param errorCode
     *            错误码
     * @param msg
     *            消息
     * @param data
     *            数据体
     */
    public PortAndNeighborLldpInfoResponse(int errorCode, String msg, Object data) {
        this.errorCode = errorCode;
        this.msg = msg;
        this.data = data;
    }

    /**
     * 构造函数
     * 
     * @param errorCode
     *            错误码
     * @param msg
     *            消息
     */
    public PortAndNeighborLldpInfoResponse(int errorCode, String msg) {
        this.errorCode = errorCode;
        this.msg = msg;
    }

    /**
     * 返回
     * 
     * @param data
     *            数据体
     * @return 返回的结果
     */
    public static PortAndNeighborLldpInfoResponse success(Object data) {
        return new PortAndNeighborLldpInfoResponse(0, "success", data);
    }

    /**
     * 返回
     * 
     * @param errorMessage
     *            返回的错误信息
     * @param data
     *            返回结果体
     * @return 结果
     */
    public static PortAndNeighborLldpInfoResponse query(ErrorMessage errorMessage, Object data) {
        // The error code string must parse as an integer or NumberFormatException is thrown.
        return new PortAndNeighborLldpInfoResponse(Integer.parseInt(errorMessage.getErrorcode()), 
                errorMessage.getErrorinfo(), data);
    }

    /**
     * 返回
     * 
     * @return 返回信息
     */
    public static PortAndNeighborLldpInfoResponse success() {
        return new PortAndNeighborLldpInfoResponse(0, "success");
    }

    /**
     * 返回
     * 
     * @param errorInfo
     *            错误信息
     * @return 结果
     */
    public static PortAndNeighborLldpInfoResponse error(String errorInfo) {
        // -1 marks a locally built error, distinct from the 0 used for success.
        return new PortAndNeighborLldpInfoResponse(-1, errorInfo);
    }

    /**
     * 返回
     * 
     * @param errorMessage
     *            错误值
     * @return 结果
     */
    public static PortAndNeighborLldpInfoResponse query(ErrorMessage errorMessage) {
        return new PortAndNeighborLldpInfoResponse(Integer.parseInt(errorMessage.getErrorcode()),
                errorMessage.getErrorinfo());
    }

}
