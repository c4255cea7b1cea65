/*
 * Checks the MQ factories against an SDK lib folder under a temp APP_ROOT that holds one jar with
 * no entries. Creating a producer record must return an object that keeps the topic, partition,
 * key and value as given. Asking for an admin command must throw InitRuntimeException.
 */
package com.huawei.cloudsop.mq.api.factory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.huawei.cloudsop.mq.api.producer.IProducerRecord;
import com.huawei.cloudsop.mq.exception.InitRuntimeException;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.JarOutputStream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The MQ API factories delegate to the SDK classes found through {app root}/rtsp/mqclient/lib.
 */
class MqFactoryTest {
    @TempDir
    static Path appRoot;

    @BeforeAll
    static void sdkLib() throws Exception {
        Path lib = Files.createDirectories(appRoot.resolve("rtsp").resolve("mqclient").resolve("lib"));
        // A JarOutputStream closed without entries still writes a valid, empty archive.
        try (OutputStream out = Files.newOutputStream(lib.resolve("mqclient.jar"));
            JarOutputStream jar = new JarOutputStream(out)) {
            jar.flush();
        }
        // Set only after the jar exists, so the factories find the folder already filled.
        System.setProperty("APP_ROOT", appRoot.toString());
    }

    @AfterAll
    static void clear() {
        System.clearProperty("APP_ROOT");
    }

    @Test
    void producerFactoryDelegatesToSdkImplementation() {
        // Arguments in order: topic, partition, key, value.
        IProducerRecord<String, String> record = ProducerFactory.getInstance().createProducerRecord("alarm", 2, "k", "v");

        assertEquals("alarm", record.topic());
        assertEquals(2, record.partition());
        assertEquals("k", record.key());
        assertEquals("v", record.value());
    }

    @Test
    void missingSdkImplementationFailsOnUse() {
        // Failure is expected at this call, not when the factory instance is obtained.
        assertThrows(InitRuntimeException.class, () -> ConnectionFactory.getInstance().getAdminCmd("127.0.0.1:9092"));
    }
}
