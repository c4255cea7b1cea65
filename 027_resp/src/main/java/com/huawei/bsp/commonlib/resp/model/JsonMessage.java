/*
 * Mutable value holder that pairs a runtime command with its payload object and an ExecuteChain
 * link, for passing to a Sender. Lombok supplies the accessors, builder, all-args constructor and
 * toString.
 */
package com.huawei.bsp.commonlib.resp.model;

import com.huawei.bsp.commonlib.resp.chain.ExecuteChain;
import com.huawei.bsp.commonlib.resp.redis.RuntimeCommandType;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.ToString;

@Data
@Builder
@AllArgsConstructor
@ToString
public class JsonMessage {
    private RuntimeCommandType command;

    private Object obj;

    private ExecuteChain executeChain;
}
