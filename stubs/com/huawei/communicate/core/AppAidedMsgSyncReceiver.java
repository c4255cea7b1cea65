// Stand-in for the message-bus client's application-aided synchronous receiver (outside code):
// an AppAidedMsgReceiver the sender waits on.
package com.huawei.communicate.core;

public abstract class AppAidedMsgSyncReceiver extends AppAidedMsgReceiver {
}
