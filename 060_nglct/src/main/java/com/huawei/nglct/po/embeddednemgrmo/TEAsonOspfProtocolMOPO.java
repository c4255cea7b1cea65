/*
 * Holds the location of one OSPF protocol entry (board, subboard, port, channel type and channel)
 * plus a flag, and compares two entries by location alone. hasTheSameId treats the five location
 * fields as the key and ignores flag, so two entries that differ only in flag count as the same.
 */
package com.huawei.nglct.po.embeddednemgrmo;

/**
 * OSPF协议
 * 
 */

public class TEAsonOspfProtocolMOPO {

    // 主板位
    private long board;

    // 子板位
    private long subboard;

    // 端口
    private long port;

    // 通道类型
    private long cctype;

    // 通道号
    private long channel;

    /**
     * Not part of the identity compared by hasTheSameId.
     */
    private long flag;

    /**
     * Leaves every field at 0; callers fill them in with the setters.
     */
    public TEAsonOspfProtocolMOPO() {

    }

    public TEAsonOspfProtocolMOPO(long board, long subboard, long port, long cctype, long channel, long flag) {
        this.board = board;
        this.subboard = subboard;
        this.port = port;
        this.cctype = cctype;
        this.channel = channel;
        this.flag = flag;
    }

    public long getBoard() {
        return board;
    }

    public void setBoard(long board) {
        this.board = board;
    }

    public long getSubboard() {
        return subboard;
    }

    public void setSubboard(long subboard) {
        this.subboard = subboard;
    }

    public long getPort() {
        return port;
    }

    public void setPort(long port) {
        this.port = port;
    }

    public long getCctype() {
        return cctype;
    }

    public void setCctype(long cctype) {
        this.cctype = cctype;
    }

    public long getChannel() {
        return channel;
    }

    public void setChannel(long channel) {
        this.channel = channel;
    }

    public long getFlag() {
        return flag;
    }

    public void setFlag(long flag) {
        this.flag = flag;
    }

    @Override
    public String toString() {
        // Parts are appended with no separator, so board 1 and subboard 2 give the class name
        // followed directly by board=1subboard=2, and so on.
        StringBuilder sb = new StringBuilder();
        sb.append(this.getClass().getName());
        sb.append("board=" + board);
        sb.append("subboard=" + subboard);
        sb.append("port=" + port);
        sb.append("cctype=" + cctype);
        sb.append("channel=" + channel);
        sb.append("flag=" + flag);
        return sb.toString();
    }

    public boolean hasTheSameId(TEAsonOspfProtocolMOPO mo) {
        // A null argument is never the same id, so the method returns false instead of throwing.
        if (mo == null) {
            return false;
        }
        boolean retValue = true;
        // && short-circuits, so comparison stops at the first differing field; the order of the
        // checks does not change the result.
        retValue = retValue && (this.getBoard() == mo.getBoard());
        retValue = retValue && (this.getCctype() == mo.getCctype());
        retValue = retValue && (this.getChannel() == mo.getChannel());
        retValue = retValue && (this.getPort() == mo.getPort());
        retValue = retValue && (this.getSubboard() == mo.getSubboard());
        return retValue;
    }

}
