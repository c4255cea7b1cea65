// Stand-in for the message-bus client's listener of asynchronous replies (outside code): a receiver
// (ILiteReceiver) of the reply to a command sent with IProxyService.sendAsyncMessage, told of a
// timeout when none comes.
package com.huawei.communicate.core;

import com.huawei.communicate.util.receive.ILiteReceiver;

public interface MSGListener extends ILiteReceiver {
}
