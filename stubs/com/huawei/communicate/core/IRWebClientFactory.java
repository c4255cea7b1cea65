// Stand-in for the message-bus client's REST client factory (outside code): initSSL() builds one HTTP(S)
// client, with the router certificates IRWebClient trusts (IR_TRUST_CERT), that the IRWebClient calls up
// to shutdown() share; without it each call builds its own client.
package com.huawei.communicate.core;

import java.io.IOException;
import java.net.http.HttpClient;

public final class IRWebClientFactory {
    private static volatile HttpClient shared;

    private IRWebClientFactory() {
    }

    /**
     * @throws IOException when the trusted certificates cannot be read
     */
    public static void initSSL() throws IOException {
        shared = IRWebClient.client();
    }

    /** Drops the shared client; later calls build their own again. */
    public static void shutdown() {
        shared = null;
    }

    static HttpClient client() throws IOException {
        HttpClient client = shared;
        return client == null ? IRWebClient.client() : client;
    }
}
