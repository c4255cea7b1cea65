/*
 * One call with no arguments that tells clients to refresh; it returns nothing.
 */
package com.huawei.vmf.adapter.fservice.inventory.service;

/**
 * 通知客户端刷新页面
 */
public interface IClientMessageSenderService {
    void sendMessageToClient();
}
