// Stand-in for the platform's resource address model (outside code): where a local service listens
// (tcp ip/port or a unix socket path).
package com.huawei.bsp.deploy.model;

public final class ResourceMeta {
    private final String ip;

    private final int port;

    private final String uds;

    private ResourceMeta(Builder builder) {
        this.ip = builder.ip;
        this.port = builder.port;
        this.uds = builder.uds;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public String getUds() {
        return uds;
    }

    public static final class Builder {
        private String ip;

        private int port;

        private String uds;

        public Builder ip(String ip) {
            this.ip = ip;
            return this;
        }

        public Builder port(int port) {
            this.port = port;
            return this;
        }

        public Builder uds(String uds) {
            this.uds = uds;
            return this;
        }

        public ResourceMeta build() {
            return new ResourceMeta(this);
        }
    }
}
