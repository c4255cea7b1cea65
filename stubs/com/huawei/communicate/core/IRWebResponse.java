// Stand-in for the message-bus client's REST reply (outside code): the HTTP status and the body text.
package com.huawei.communicate.core;

public class IRWebResponse {
    private final StatusLine statusLine;

    private final String content;

    public IRWebResponse(int statusCode, String content) {
        this.statusLine = new StatusLine(statusCode);
        this.content = content;
    }

    public StatusLine getStatusLine() {
        return statusLine;
    }

    public String getContent() {
        return content;
    }

    /**
     * The status of the reply.
     */
    public static final class StatusLine {
        private final int statusCode;

        StatusLine(int statusCode) {
            this.statusCode = statusCode;
        }

        public int getStatusCode() {
            return statusCode;
        }
    }
}
