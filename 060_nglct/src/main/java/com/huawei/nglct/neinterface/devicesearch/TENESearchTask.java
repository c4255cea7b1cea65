package com.huawei.nglct.neinterface.devicesearch;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.uflight.necomm.TECommData;
import com.huawei.uflight.necomm.TEInputDataReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * NE搜索任务虚基类。
 *
 */
public abstract class TENESearchTask extends Thread implements TEInputDataReceiver {

    /**
     * 本地IP地址.
     */
    protected String localIP;

    /**
     * 搜索状态.
     */
    protected int searchState;

    /**
     * 定时器.
     */
    protected Timer sendTimer = null;

    /**
     * 是否有连接.
     */
    protected boolean hasConn = false;

    /**
     * 搜索到的NE列表.
     */
    private List searchedNEList = null;

    /**
     * 报文列表.
     */
    private ArrayList messageList = null;

    /**
     * 构造方法.
     */
    protected TENESearchTask() {

    }

    /**
     *构造方法.
     *
     * @param ip String 本机IP
     */
    public TENESearchTask(String ip) {
        // The list fields are created here; the no-arg constructor leaves them null until
        // startSearch, and messageList stays null, so addMessage drops data and processMessage
        // does nothing.
        localIP = ip;
        searchState = 0;
        searchedNEList = new ArrayList();
        messageList = new ArrayList();
    }

    /**
     * 接收搜索到的NE信息.
     */
    protected abstract void receive();

    /**
     * 结束搜索.
     */
    protected void endSearch() {
        //设置搜索状态为结束.
        setSearchStateEnd();
        //搜索结束后的处理.
        processAfterSearch();
        TELogFactory.getNormalLogger().info("cancle the timer task;");
        if (sendTimer != null) {
            sendTimer.cancel();
        }
        TELogFactory.getNormalLogger().info("close the connection.");
        closeConnectToNE();
    }

    /**
     * 设置搜索状态为结束.
     */
    private void setSearchStateEnd() {
        // The log text names the opposite state; the value set here is 0, meaning ended.
        TELogFactory.getNormalLogger().info("set the search thread searchstate :searchbegin 1");
        searchState = 0;
    }

    /**
     *  设置搜索状态为开始.
     */
    private void setSearchStateBegin() {
        // The log text names the opposite state; the value set here is 1, meaning searching.
        TELogFactory.getNormalLogger().info("set the search thread searchstate: searchend 0");
        searchState = 1;
    }

    /**
     *  搜索结束后处理.
     */
    private void processAfterSearch() {
    }

    /**
     * 开始搜索.
     */
    protected void startSearch() {
        setSearchStateBegin();
        // Results from a previous run are cleared before new requests go out.
        initSearchedNEList();
        sendSearchMessage();
    }

    /**
     * 发送搜索信息.
     */
    protected abstract void sendSearchMessage();

    /**
     *  搜索动作的初始化.
     */
    private void initSearchedNEList() {
        //初始化searchedNEList
        if (searchedNEList == null) {
            searchedNEList = new ArrayList();
        } else {
            searchedNEList.clear();
        }
    }

    /**
     * 执行搜索任务.
     */
    public void run() {
        //开始搜索
        startSearch();
        //接收报文
        receive();
    }

    /**
     * 数据是否有效.
     *
     * @param neDataObj TECommData 数据通信对象
     * @return boolean
     */
    protected abstract boolean isValidData(TECommData neDataObj);

    /**
     * 处理网关的数据，如果列表中不存在，则添加到列表中.
     * @param newNE TESearchedNE 网关数据
     */
    public void processNEData(TESearchedNE newNE) {
        // Duplicates are detected with TESearchedNE.equals, which compares neID only.
        if (searchedNEList != null && !searchedNEList.contains(newNE)) {
            searchedNEList.add(newNE);
        }
    }

    /**
     * 转换成网关对象.
     *
     * @param data byte[] 数据
     * @param offset 偏移量
     * @param length 长度
     *
     * @return ArrayList
     */
    protected abstract ArrayList convertToGNEData(byte[] data,
            int offset, int length);

    /**
     * 转换成相关的通信数据对象.
     *
     * @param add String
     * @param addressType String
     * @return TECommData
     */
    protected abstract TECommData convetToCommData(String add,
            String addressType);

    /**
     * 关闭连接.
     */
    protected abstract void closeConnectToNE();

    /**
     * 获取搜索到的网关列表.
     *
     * @return List 网关列表
     */
    public List getSearchedNEList() {
        // Pending raw messages are parsed on demand, so the list is only current as of this call.
        // It returns the live list, not a copy, and returns null after release().
        processMessage();
        return searchedNEList;
    }

    /**
     * 接收到报文的处理.
     */
    protected synchronized void processMessage() {
        if (messageList == null) {
            return;
        }
        TECommData data = null;
        //处理消息队列中的数据，解析成网关数据
        int size = messageList.size();
        for (int i = 0; i < size; i++ ){
            data = (TECommData) messageList.get(i);
            if (data != null) {
                ArrayList newNEList = convertToGNEData(data.getData(),
                                                       data.getOffset(),
                                                       data.getLength());
                if (null != newNEList) {
                    int neListSize = newNEList.size();
                    for (int j = 0; j < neListSize; j++){
                        processNEData((TESearchedNE)newNEList.get(j));
                    }
                }
            }
        }
        messageList.clear();
    }

    /**
     * 设置接收到的报文数据.
     * @param data TECommData
     */
    protected synchronized void addMessage(TECommData data) {
        // Data is kept only while searching (state not 0) and before release().
        if ( (null != messageList) && (searchState != 0) &&
            (data != null)) {
            messageList.add(data);
        }
    }

    /**
     * 检查报文的有效性.
     * @param data byte[]
     * @param offset int
     * @param length int
     * @return int 0--表示不完整, 1--表示完整
     */
    public int checkMessageValid(byte[] data, int offset, int length) {
        return 0;
    }

    /**
     * 从byte中读出一个无符号型值.
     * @param b byte
     * @return int
     */
    public final static int readUnsignedByte(byte b) {
        // Maps signed bytes to 0..255; for example (byte)0xF0, which is -16, gives 240.
        return (b >= 0) ? (int) b : (b + 256);
    }

    /**
     * 从byte数组中读一个字的无符号型值.
     * @param b byte[]
     * @param offset int 偏移量
     * @return int
     */
    public final static int readUnsignedShort(byte[] b, int offset) {
        int ch1 = readUnsignedByte(b[0 + offset]);
        int ch2 = readUnsignedByte(b[1 + offset]);
        // Big-endian: the bytes 0x01 0x02 give 258.
        return (ch1 << 8) + (ch2 << 0);
    }

    /**
     * 从byte数组中按高字节在前读一个4个字节的有符号型值.
     *
     * @param b byte[]
     * @param offset int 偏移量
     *
     * @return int
     *
     */
    public final static int readInt(byte[] b, int offset) {
        int ch1 = readUnsignedByte(b[0 + offset]);
        int ch2 = readUnsignedByte(b[1 + offset]);
        int ch3 = readUnsignedByte(b[2 + offset]);
        int ch4 = readUnsignedByte(b[3 + offset]);
        // Big-endian; a first byte of 0x80 or above overflows into a negative int, as intended for
        // a signed read.
        return (ch1 << 24) + (ch2 << 16) + (ch3 << 8) + (ch4 << 0);
    }

    /**
     * 释放列表资源.
     */
    synchronized void release() {
        // After release, getSearchedNEList returns null and addMessage ignores data.
        if (searchedNEList != null) {
            searchedNEList.clear();
            searchedNEList = null;
        }
        if (messageList != null) {
            messageList.clear();
            messageList = null;
        }
    }

    /**
     * 返回缓冲数据的最大长度--在没有包头的情况下.
     *
     * @return int
     */
    public int getMaxPacketLength() {
        return 0;
    }

    /**
     * 获得包头长度.
     *
     * @return int
     */
    public int getHeadLength() {
        return 0;
    }

    /**
     * 计算当前报文的长度.
     *
     * @param data byte[] 报文数据
     *
     * @return int 报文长度
     */
    public int getFrameLength(byte[] data) {
        return 0;
    }

}
