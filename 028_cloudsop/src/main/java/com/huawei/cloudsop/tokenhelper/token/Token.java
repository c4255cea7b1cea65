package com.huawei.cloudsop.tokenhelper.token;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.clientsdk.JsonUtil;

import java.io.IOException;

/**
 * A plain (already verified) token parsed as JSON; subclasses say where its source and destination
 * are.
 */
@Deprecated
public abstract class Token {
    protected JsonNode jsontoken;

    /**
     * @param plainToken the token JSON text
     * @throws ServiceException when the text is not JSON
     */
    public Token(String plainToken) throws ServiceException {
        try {
            jsontoken = JsonUtil.getMapper().readTree(plainToken);
        } catch (IOException e) {
            // Any parse failure becomes a 400 ServiceException; the IOException is not attached as
            // the cause.
            throw new ServiceException("error.json_format_failed", 400);
        }
    }

    public abstract String getSource();

    public abstract String getDest();

    /**
     * @return the "user" member, or null
     */
    protected JsonNode getUser() {
        // JsonNode.get also returns null when the member is missing or the node is not an object.
        return jsontoken == null ? null : jsontoken.get("user");
    }

    /**
     * @return the user's "domain" member, or null
     */
    protected JsonNode getDomain() {
        JsonNode user = getUser();
        // If "user" is not an object, get returns null rather than throwing.
        return user == null ? null : user.get("domain");
    }
}
