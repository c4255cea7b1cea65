/*
 * Sends Redis commands over pooled Lettuce connections and returns each reply as a
 * CompletableFuture. Each send method first builds CommandArgs. It then acquires a connection from
 * the pool inherited from RespClient and dispatches the command with an output that matches the
 * wanted reply, either raw bytes or a list. The connection goes back to the pool when the command
 * completes. Plain arguments are converted by initCommandArgs, while sendByJson serializes one
 * object with Jackson and sends it after a literal JSON argument.
 */
package com.huawei.bsp.commonlib.resp.redis;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.huawei.bsp.commonlib.resp.exception.RespException;
import com.huawei.bsp.commonlib.resp.util.Constants;
import com.huawei.bsp.commonlib.resp.util.ResourceType;
import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;

import io.lettuce.core.codec.RedisCodec;
import io.lettuce.core.codec.StringCodec;
import io.lettuce.core.output.ArrayOutput;
import io.lettuce.core.output.ByteArrayOutput;
import io.lettuce.core.protocol.CommandArgs;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class RespCliSync extends RespClient {
    private static final OssLog LOGGER = OssLogFactory.getLogger(RespCliSync.class);
    private static final String RESPONSE_SUCCESS = "OK";
    private static final RedisCodec CODEC = StringCodec.UTF8;

    public RespCliSync(ResourceType resourceType) throws RespException {
        super(resourceType);
    }

    public RespCliSync(ResourceType resourceType, int maxConnect)
            throws RespException {
        super(resourceType, maxConnect);
    }

    public CompletableFuture<byte[]> send(RuntimeCommandType command, Object... args) throws RespException {
        CommandArgs<String, String> commandArgs = new CommandArgs<>(CODEC);
        initCommandArgs(command, commandArgs, args);
        // Only exceptions thrown synchronously while starting the acquire or the dispatch reach
        // the catch and become RespException; a command that fails instead completes the returned
        // future exceptionally.
        try {
            return connectPool.acquire().thenCompose(
                    connection -> connection
                            .async()
                            .dispatch(command, new ByteArrayOutput<>(CODEC), commandArgs)
                            .whenComplete((s, throwable) -> connectPool.release(connection)));
        } catch (Exception e) {
            LOGGER.error("execute redis dispatch failed:{}", e.getClass().toString());
            throw new RespException(e);
        }
    }

    public CompletableFuture<byte[]> sendByJson(RuntimeCommandType command, Object obj) throws RespException {
        CommandArgs<String, String> commandArgs = new CommandArgs<>(CODEC);
        try {
            // The arguments are the literal JSON followed by the Jackson-serialized bytes, with
            // each byte mapped to one char through ISO-8859-1.
            commandArgs.add("JSON")
                    .add(new String(Constants.JSON_MAPPER.writeValueAsBytes(obj), StandardCharsets.ISO_8859_1));
        } catch (JsonProcessingException e) {
            // A serialization error is rethrown with only the Jackson message, before any
            // connection is acquired.
            throw new RespException("jsonObject to json bytes failed," + e.getMessage());
        }
        try {
            return connectPool.acquire().thenCompose(
                    connection -> connection
                            .async()
                            .dispatch(command, new ByteArrayOutput<>(CODEC), commandArgs)
                            .whenComplete((s, throwable) -> connectPool.release(connection)));
        } catch (Exception e) {
            LOGGER.error("execute redis dispatch  failed:{}", e.getClass().toString());
            throw new RespException(e);
        }
    }

    public CompletableFuture<List<String>> sendAndRetStrList(RuntimeCommandType command, Object... args)
            throws RespException {
        CommandArgs<String, String> commandArgs = new CommandArgs<>(CODEC);
        initCommandArgs(command, commandArgs, args);
        try {
            return connectPool.acquire().thenCompose(
                    connection -> connection
                            .async()
                            .dispatch(command, new ArrayOutput<>(CODEC), commandArgs)
                            .whenComplete((s, throwable) -> connectPool.release(connection)));
        } catch (Exception e) {
            LOGGER.error("asyncCommands.dispatch failed: {}", e.getClass().toString());
            throw new RespException(e);
        }
    }

    private void initCommandArgs(RuntimeCommandType command, CommandArgs<String, String> commandArgs,
            Object... args) {
        // Types are matched by exact class: an Integer is added as a number, a String as text and
        // a byte array as raw bytes. Anything else, a Long for example, is logged and left out of
        // the command, and a null argument throws NullPointerException at getClass.
        for (Object arg : args) {
            if (arg.getClass().equals(Integer.class)) {
                commandArgs.add((Integer) arg);
            } else if (arg.getClass().equals(String.class)) {
                // The string's bytes in the platform default charset are rewrapped as one char per
                // byte through ISO-8859-1.
                commandArgs.add(new String(String.valueOf(arg).getBytes(), StandardCharsets.ISO_8859_1));
            } else if (arg instanceof byte[]) {
                commandArgs.add((byte[]) arg);
            } else {
                LOGGER.error("initCommandArgs: cmd {}. obj {} is error", command.name(), arg);
            }
        }
    }
}
