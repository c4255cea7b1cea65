/*
 * Builds a get-schema request in the ietf-netconf-monitoring namespace, with identifier and
 * version as child elements and their values written as given.
 */
package com.huawei.vmf.netconf.datadefination;

import com.huawei.vmf.netconf.common.datadefination.OperationArg;
import com.huawei.vmf.netconf.common.error.NetconfException;

public class GetSchemaArg extends OperationArg {
    private String identifier;

    private String version;

    private static final String STANDARD_YANG_NS = "urn:ietf:params:xml:ns:yang:ietf-netconf-monitoring";

    @Override
    public String toCommand() throws NetconfException {
        StringBuilder buf = new StringBuilder("<get-schema xmlns=\"");
        buf.append(STANDARD_YANG_NS);
        buf.append("\">");

        buf.append("<identifier>");
        // StringBuilder writes a null value as the text "null", so a null identifier or version
        // still yields an element.
        buf.append(identifier);
        buf.append("</identifier>");
        
        buf.append("<version>");
        buf.append(version);
        buf.append("</version>");

        buf.append("</get-schema>");
        return buf.toString();
    }

    public GetSchemaArg(String identifier, String version) {
        this.identifier = identifier;
        this.version = version;
    }
}
