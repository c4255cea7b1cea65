/*
 * Asynchronous client that reuses the connection pool built by RespClient. Each send call packs
 * the command, payload and chain link into one JsonMessage and passes it to a Sender, returning
 * the Sender's boolean result.
 */
package com.huawei.bsp.commonlib.resp.redis;

import com.huawei.bsp.commonlib.resp.chain.ExecuteChain;
import com.huawei.bsp.commonlib.resp.exception.RespException;
import com.huawei.bsp.commonlib.resp.model.JsonMessage;
import com.huawei.bsp.commonlib.resp.sender.Sender;
import com.huawei.bsp.commonlib.resp.util.ResourceType;

public class RespCliAsync extends RespClient {
    private Sender sender;

    public RespCliAsync(ResourceType resourceType) throws RespException {
        super(resourceType);
        // The Sender is created only after super() returns, so it receives the pool that the
        // connection setup has just built.
        this.sender = new Sender(this.connectPool);
    }

    public RespCliAsync(ResourceType resourceType, int maxConnect)
            throws RespException {
        super(resourceType, maxConnect);
        this.sender = new Sender(this.connectPool);
    }

    public boolean send(RuntimeCommandType command, Object obj, ExecuteChain executeChain) {
        return sender.send(new JsonMessage(command, obj, executeChain));
    }
}
