/*
 * A route node for one NE in a tunnel's doubly linked list, holding its labels, an address given
 * as IP, slot and port, and links to its neighbours. Identity is the NE name alone, and equals and
 * hashCode agree on it; Tunnel's search and replace logic depends on this. It also builds the APS
 * protection-group command string from a tunnel's direction and its TunnelAPS indexes.
 */
package com.huawei.nglct.nemgr.necommon.nebatchconfig.cmdparser.ethservice.module;

public class TunnelRouteNENode {

    private String neName;

    /**
     * Filled from the route row's label columns; Tunnel copies these into a transit node's ingress
     * or egress labels.
     */
    private int positiveLable;

    private int negativeLable;

    /**
     * Protected so that Tunnel, in the same package, can set and read them directly on ingress and
     * egress nodes.
     */
    protected String ipAdress;

    protected int slotID;

    protected int portID;

    /**
     * Links are changed only through the setters; Tunnel.replaceNode and createNode keep next and
     * previous consistent.
     */
    private TunnelRouteNENode next;

    private TunnelRouteNENode previous;

    public TunnelRouteNENode(String name, int positiveLable, int negativeLable) {
        this(name);
        this.positiveLable = positiveLable;
        this.negativeLable = negativeLable;
    }

    public TunnelRouteNENode(String name) {
        this.neName = name;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Only neName counts, matching equals; a null name hashes to 31 * 1 + 0 = 31.
        result = prime * result + ((this.neName == null) ? 0 : this.neName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Any subclass instance can equal any other, so an ingress node and an egress node with
        // the same NE name are equal.
        if (!(obj instanceof TunnelRouteNENode)) {
            return false;
        }
        TunnelRouteNENode other = (TunnelRouteNENode) obj;
        if (this.neName == null) {
            if (other.neName != null) {
                return false;
            }
        } else if (!this.neName.equals(other.neName)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "NE=" + this.neName;
    }

    public String buildCreateTunnelCommand(Tunnel tunnel) {
        return null;
    }

    /**
     * Both neighbour lookups return this node's own address; they do not follow the next or
     * previous links.
     */
    public String getNextIpAdress() {
        return ipAdress;
    }

    public String getPreviousIpAdress() {
        return ipAdress;
    }

    public String buildTunnelApsCommand(Tunnel tunnel) {
        // Requires setAps on the tunnel beforehand. Both forms have twelve fields after the
        // command name. The positive form puts the working index in field 10 and the protection
        // index in field 12; for work 5 and protect 6 it ends in ",null,null,5,null,6".
        if (tunnel.isPositive()) {
            return ":ethn-add-apspg:0,p2p,1plus1,uni,non-revertive,6,0,null,null," + tunnel.getAps().workPostiveTunnelIndex + ",null," + tunnel.getAps().protectPostiveTunnelIndex;
        } else {
            // The negative form moves both indexes one field to the left and ends with null; for
            // work 7 and protect 8 it ends in ",null,7,null,8,null".
            return ":ethn-add-apspg:0,p2p,1plus1,uni,non-revertive,6,0,null," + tunnel.getAps().workNegitiveTunnelIndex + ",null," + tunnel.getAps().protectNegitiveTunnelIndex + ",null";
        }
    }

    /**
     * @param neName the neName to set
     */
    public void setNeName(String neName) {
        this.neName = neName;
    }

    /**
     * @param positiveLable the positiveLable to set
     */
    public void setPositiveLable(int positiveLable) {
        this.positiveLable = positiveLable;
    }

    /**
     * @param negativeLable the negativeLable to set
     */
    public void setNegativeLable(int negativeLable) {
        this.negativeLable = negativeLable;
    }

    /**
     * @param ipAdress the ipAdress to set
     */
    public void setIpAdress(String ipAdress) {
        this.ipAdress = ipAdress;
    }

    /**
     * @param slotID the slotID to set
     */
    public void setSlotID(int slotID) {
        this.slotID = slotID;
    }

    /**
     * @param portID the portID to set
     */
    public void setPortID(int portID) {
        this.portID = portID;
    }

    /**
     * @param next the next to set
     */
    public void setNext(TunnelRouteNENode next) {
        this.next = next;
    }

    /**
     * @param previous the previous to set
     */
    public void setPrevious(TunnelRouteNENode previous) {
        this.previous = previous;
    }

    /**
     * @return String return the neName
     */
    public String getNeName() {
        return this.neName;
    }

    /**
     * @return int return the positiveLable
     */
    public int getPositiveLable() {
        return this.positiveLable;
    }

    /**
     * @return int return the negativeLable
     */
    public int getNegativeLable() {
        return this.negativeLable;
    }

    /**
     * @return TunnelRouteNENode return the next
     */
    public TunnelRouteNENode getNext() {
        return this.next;
    }

    /**
     * @return TunnelRouteNENode return the previous
     */
    public TunnelRouteNENode getPrevious() {
        return this.previous;
    }

}
