/*
 * Sends a byte payload over a channel selected by an int key, returns an int status, and can close
 * the channel.
 */
package com.huawei.commextend.impl.reliableevent.sender;

public interface ChannelSender {

    int send(int key, byte[] context);

    void close();
}
