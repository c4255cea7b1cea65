package com.huawei.nglct.neinterface.devicesearch;

import com.huawei.uflight.necomm.TECommData;
import com.huawei.uflight.necomm.TECommInfo;
import com.huawei.uflight.necomm.TECommunicationMgr;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * NE搜索串口类。
 *
 */
public class TENESearchSerialTask extends TENESearchTask {

    /**
     * 构造方法。
     *
     * @param ipField String
     */
    public TENESearchSerialTask(String ipField) {
        // The argument is stored as the task's local IP.
        super(ipField);
    }

    /**
     * 转换成通信数据格式。
     *
     * @param isoAddress 通信地址
     * @param addresType 通信方式
     *
     * @return TECommData
     */
    protected TECommData convetToCommData(String isoAddress, String addresType) {
        // Serial search returns no comm data, so serial results are never parsed.
        return null;
    }

    /**
     * 数据是否有效。
     *
     * @param neDataObj TECommData 数据通信对象
     *
     * @return boolean
     */
    protected boolean isValidData(TECommData neDataObj) {
        return false;
    }

    /**
     * 接收搜索结果。
     */
    protected void receive() { }

    /**
     * 获取所有可通信的串口。
     *
     * @return list 串口列表
     */
    public List getAllSerialPort() {
        // null from the communication manager is turned into an empty list so callers can iterate
        // safely.
        List portList = TECommunicationMgr.getSerialPortList();
        if (null == portList) {
            portList = new ArrayList();
        }
        return portList;
    }

    /**
     * 获得网关数据对象。
     *
     * @param data  byte[]
     * @param offset int
     * @param length int
     *
     * @return ArrayList
     */
    protected ArrayList convertToGNEData(byte[] data, int offset, int length) {
        return null;
    }

    /**
     * 关闭连接。
     */
    protected  synchronized void closeConnectToNE() { }

    /**
     * 发送搜索信息。
     */
    protected void sendSearchMessage() {
        // Only the iteration happens here: each port name overwrites the last, and nothing is
        // sent.
        List portList = getAllSerialPort();
        /** 本地串口名称. */
        String port = "";
        Iterator portIt = portList.iterator();
        while (portIt.hasNext()) {
            port = (String) portIt.next();
        }
    }

    /**
     * 检查帧的有效性。
     *
     * @param data byte[]--报文数据
     * @param offset int--偏移
     * @param length int--长度
     *
     * @return int--1--整包接收完毕 0--继续接收
     */
    public int checkMessageValid(byte[] data, int offset, int length) {
        // Always 0, which per the parent's contract means the frame is treated as not yet
        // complete.
        return 0;
    }

    /**
     * 检查信息是否有效。
     *
     * @param data byte[]
     * @param offset int
     * @param length int
     * @param commInfo TECommInfo
     *
     * @return int
     */
    public int checkMessageValid(byte[] data, int offset, int length, TECommInfo commInfo) {
        return 0;
    }
}
