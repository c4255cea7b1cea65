/*
 * Wraps a plain IAM token whose JSON has a "token" root. It reads the source from the part of the
 * user name after a '/', and the destination from the domain name.
 */
package com.huawei.cloudsop.tokenhelper.token;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.bsp.remoteservice.exception.ServiceException;

@Deprecated
public class IAMToken extends Token {

    /**
     * @param plainToken PlainToken对象
     * @throws ServiceException  ex
     */
    public IAMToken(String plainToken) throws ServiceException {
        super(plainToken);
        if (jsontoken != null) {
            // Moves to the "token" child node; if that key is absent, jsontoken becomes null.
            jsontoken = jsontoken.get("token");
        }
    }

    @Override
    public String getSource() {
        JsonNode userNode = getUser();
        if (userNode != null) {
            String userName = userNode.get("name") == null ? null : userNode.get("name").textValue();
            if (userName != null && userName.contains("/")) {
                // For "a/b" this gives "b", and for "a/b/c" it also gives "b". A name without '/'
                // falls through to null.
                return userName.split("\\/")[1];
            }
        }
        return null;
    }

    @Override
    public String getDest() {
        JsonNode domainObj = getDomain();
        if (domainObj != null) {
            JsonNode name = domainObj.get("name");
            // Gives "" when the domain or its name is missing; Jackson's textValue gives null for
            // a node that is not text.
            return name == null ? "" : name.textValue();
        }
        return "";
    }
}
