// Stand-in for the message-bus client's reference to a registered receiver (outside code).
package com.huawei.communicate.util.receive;

public interface IReceiverReference {
}
