/*
 * Models an intermediate network element of a static MPLS tunnel route, holding its own four
 * labels and both a source and a sink endpoint, all filled through the setters.
 * buildCreateTunnelCommand writes both end LSIDs and both endpoints. getNextIpAdress and
 * getPreviousIpAdress hand the sink and source IPs to neighbouring nodes that are building their
 * own commands. Every field should be set before a command is built, because until then the ints
 * stay 0 and the IPs stay null.
 */
package com.huawei.nglct.nemgr.necommon.nebatchconfig.cmdparser.ethservice.module;

public class TransitTunnelNode extends TunnelRouteNENode
{

    /**
     * Forward-direction ingress label, written to every command whether the tunnel is positive or
     * negative.
     */
    private int possibleIngressLabel;

    /**
     * The negative ingress label and the negative egress label below are sent only for negative
     * tunnels and are replaced by 0 for positive ones.
     */
    private int negativeIngressLabel;

    private int possibleEgressLabel;

    private int negativeEgressLabel;

    /**
     * Source-side endpoint; srcIP is also returned as this node's previous-hop address.
     */
    private String srcIP;

    private int srckSlot;

    private int srcPort;

    /**
     * Sink-side endpoint; snkIP is also returned as this node's next-hop address.
     */
    private String snkIP;

    private int snkSlot;

    private int snkPort;

    /**
     * Sets only the name; labels and endpoints come from the setters.
     */
    public TransitTunnelNode(final String name) {
        super(name);
    }

    @Override
    public String toString() {
        return "TransitTunnelNode(" + super.toString() + ",srcIP=" + this.srcIP + ",srckSlot=" + this.srckSlot + ",srcPort=" + this.srcPort + ",snkIP="
                + this.snkIP + ",snkkSlot=" + this.snkSlot + ",snkPort=" + this.snkPort + ",possibleIngressLabel=" + this.possibleIngressLabel
                + ",negativeIngressLabel=" + this.negativeIngressLabel + ",possibleEgressLabel=" + this.possibleEgressLabel + ",negativeEgressLabel="
                + this.negativeEgressLabel + ")";
    }

    @Override
    public String buildCreateTunnelCommand(final Tunnel tunnel) {

        StringBuffer mmlSB = new StringBuffer(100);
        mmlSB.append(":mpls-tnl-add-statictnl:");
        mmlSB.append(tunnel.getTnlSN());
        mmlSB.append(",transit");
        mmlSB.append(",uni");
        mmlSB.append(',').append(tunnel.getIngressNeLSID());
        mmlSB.append(',').append(tunnel.getEgressNeLSID());
        mmlSB.append(',').append(tunnel.getTnlSN());
        mmlSB.append(',').append(this.getSrckSlot());
        mmlSB.append(",255");
        mmlSB.append(',').append(this.getSrcPort());
        mmlSB.append(',').append(this.getPossibleIngressLabel());
        mmlSB.append(',').append(this.getSnkSlot());
        mmlSB.append(",255");
        mmlSB.append(',').append(this.getSnkPort());
        mmlSB.append(',').append(this.getPossibleEgressLabel());
        // The next hop is written in both directions, so getNext must never be null here.
        mmlSB.append(',').append(this.getNext().getNextIpAdress());
        if (tunnel.isPositive()) {
            mmlSB.append(',').append("0");
        } else {
            // A negative tunnel sends the negative ingress label here. The negative egress label
            // follows as the reverse outgoing label.
            mmlSB.append(',').append(this.getNegativeIngressLabel());
        }
        // Zero for positive tunnels, like the reverse ingress label above.
        mmlSB.append(',').append(tunnel.isPositive() ? 0 : this.getNegativeEgressLabel());
        if (tunnel.isPositive()) {
            mmlSB.append(',').append("0.0.0.0");
        } else {
            // For negative tunnels the reverse hop comes from the previous node, so getPrevious
            // must not be null then.
            mmlSB.append(',').append(this.getPrevious().getPreviousIpAdress());
        }
        return mmlSB.toString();
    }

    /**
     * An ingress node whose getNext is this node reads this value as its next hop for positive
     * tunnels.
     */
    @Override
    public String getNextIpAdress() {
        return this.getSnkIP();
    }

    /**
     * An egress or transit node whose getPrevious is this node reads this value as its reverse hop
     * for negative tunnels.
     */
    @Override
    public String getPreviousIpAdress() {
        return this.getSrcIP();
    }

    public int getPossibleIngressLabel() {
        return this.possibleIngressLabel;
    }

    public int getNegativeIngressLabel() {
        return this.negativeIngressLabel;
    }

    public int getPossibleEgressLabel() {
        return this.possibleEgressLabel;
    }

    public int getNegativeEgressLabel() {
        return this.negativeEgressLabel;
    }

    public String getSrcIP() {
        return this.srcIP;
    }

    public int getSrckSlot() {
        return this.srckSlot;
    }

    public int getSrcPort() {
        return this.srcPort;
    }

    public String getSnkIP() {
        return this.snkIP;
    }

    public int getSnkSlot() {
        return this.snkSlot;
    }

    public int getSnkPort() {
        return this.snkPort;
    }

    public void setPossibleIngressLabel(final int possibleIngressLabel) {
        this.possibleIngressLabel = possibleIngressLabel;
    }

    public void setNegativeIngressLabel(final int negativeIngressLabel) {
        this.negativeIngressLabel = negativeIngressLabel;
    }

    public void setPossibleEgressLabel(final int possibleEgressLabel) {
        this.possibleEgressLabel = possibleEgressLabel;
    }

    public void setNegativeEgressLabel(final int negativeEgressLabel) {
        this.negativeEgressLabel = negativeEgressLabel;
    }

    public void setSrcIP(final String srcIP) {
        this.srcIP = srcIP;
    }

    public void setSrckSlot(final int srckSlot) {
        this.srckSlot = srckSlot;
    }

    public void setSrcPort(final int srcPort) {
        this.srcPort = srcPort;
    }

    public void setSnkIP(final String snkIP) {
        this.snkIP = snkIP;
    }

    public void setSnkSlot(final int snkSlot) {
        this.snkSlot = snkSlot;
    }

    public void setSnkPort(final int snkPort) {
        this.snkPort = snkPort;
    }

}
