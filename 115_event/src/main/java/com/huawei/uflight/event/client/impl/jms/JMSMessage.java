/*
 * A serializable envelope for one event message: request, notification, response or control. The
 * requesting event and its response travel inside it as already-serialized byte arrays, alongside
 * routing data (topic, reply topic, target process ID and handle) and timing data (commit time,
 * timeout in seconds). The network element ID and message type are fixed at construction, and
 * every other field is filled in through setters. The helper in this package builds these objects
 * and Java-serializes the whole envelope into the body of a JMS MapMessage.
 */
package com.huawei.uflight.event.client.impl.jms;

import java.io.Serializable;

public class JMSMessage implements Serializable {
    /**
     * Holds the same number as serialVersionUID; encodeProtocolMsg writes it into every outgoing
     * MapMessage under the key "magicCode".
     */
    public static final long magicCode = -8390908261146750265L;
    /**
     * Java serialization checks this value when a received body is read back, so changing it makes
     * bodies sent with the old value unreadable.
     */
    private static final long serialVersionUID = -8390908261146750265L;

    public final static int REQUEST_MSG = 1; // 请求消息
    public final static int NOTIFY_MSG = 2; // 通知消息
    public final static int RESPONSE_MSG = 3; // 响应消息
    public final static int CONTROL_MSG = 4; // 控制消息

    private int errorCode = 0; // 用于判断响应是否成功
    private final int neID; // 网元ID
    private final int type; // 消息类型

    private String topic; // 订阅主题(请求/通知)
    private String responseTopic; // 响应主题(请求)
    private int timeout = 0; // 超时时间，单位是：秒
    private long commitTime = 0; // 请求提交的时间

    private byte[] request; // 请求参数
    private byte[] response; // 请求响应
    /**
     * -1 stays until setProc or setDest assigns a target; a response built without a sender copies
     * the request's value.
     */
    private int procID = -1; // 指定具体响应的进程ID
    private int procHandle = -1; // 指定具体响应的进程handle

    private long eventID = 0;

    public JMSMessage(int ty, int ne) {
        type = ty;
        neID = ne;
    }

    public byte[] getRequest() {
        // Copies out, so callers cannot change the stored bytes through the returned array; null
        // passes through as null.
        return request == null ? null : request.clone();
    }

    public void setRequest(byte[] request) {
        // Copies in, so later changes to the caller's array do not alter a message already built.
        this.request = request == null ? null : request.clone();
    }

    public byte[] getResponse() {
        return response == null ? null : response.clone();
    }

    public void setResponse(byte[] response) {
        this.response = response == null ? null : response.clone();
    }

    public void setProc(int proc) {
        procID = proc;
    }

    public int getProc() {
        return procID;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getNeID() {
        return neID;
    }

    public int getType() {
        return type;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String string) {
        topic = string;
    }

    public String getResponseTopic() {
        return responseTopic;
    }

    public void setResponseTopic(String string) {
        responseTopic = string;
    }

    public int getTimeout() {
        return timeout;
    }

    /**
     * 设置发送超时，单位为秒
     * 
     * @param timeout timeout to set
     */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public long getCommitTime() {
        return commitTime;
    }

    public void setCommitTime(long nl) {
        commitTime = nl;
    }

    public int getProcHandle() {
        return procHandle;
    }

    public void setProcHandle(int procHandle) {
        this.procHandle = procHandle;
    }

    public long getEventID() {
        return eventID;
    }

    public void setEventID(long eventID) {
        this.eventID = eventID;
    }
}
