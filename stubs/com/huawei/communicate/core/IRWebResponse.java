// Stand-in for the message-bus client's REST reply (outside code): the HTTP status, the headers and the
// body text.
package com.huawei.communicate.core;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class IRWebResponse {
    private final StatusLine statusLine;

    private final String content;

    private final Map<String, List<String>> headers;

    public IRWebResponse(int statusCode, String content) {
        this(statusCode, content, Collections.emptyMap());
    }

    public IRWebResponse(int statusCode, String content, Map<String, List<String>> headers) {
        this.statusLine = new StatusLine(statusCode);
        this.content = content;
        this.headers = headers;
    }

    /**
     * @return the first value of the header of that name (case ignored), or null
     */
    public String getHeader(String name) {
        for (Map.Entry<String, List<String>> header : headers.entrySet()) {
            if (header.getKey().equalsIgnoreCase(name) && !header.getValue().isEmpty()) {
                return header.getValue().get(0);
            }
        }
        return null;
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
