/*
 * Models the first network element of a static MPLS tunnel route and builds its ingress-side
 * tunnel creation command. The command names the egress LSID as the far end. For positive tunnels
 * it takes the next hop from the following node's getNextIpAdress.
 */
package com.huawei.nglct.nemgr.necommon.nebatchconfig.cmdparser.ethservice.module;

import com.huawei.core.util.string.StringUtil;

public class IngressTunnelNode extends TunnelRouteNENode
{
    /**
     * Passes only the name and the two labels of the given node to the parent constructor.
     */
    public IngressTunnelNode(final TunnelRouteNENode tunnelNode) {
        super(tunnelNode.getNeName(), tunnelNode.getPositiveLable(), tunnelNode.getNegativeLable());
    }

    public int getPossibleIngressLabel() {
        return super.getPositiveLable();
    }

    public int getNegativeIngressLabel() {
        return super.getNegativeLable();
    }

    @Override
    public String toString() {
        return "IngressTunnelNode(" + super.toString() + ",srcIP=" + this.ipAdress + ",srckSlot=" +
            this.slotID + ",srcPort=" + this.portID + ",NegativeIngressLabel=" + getNegativeIngressLabel() +
            ",PossibleIngressLabel=" + getPossibleIngressLabel() + ")";
    }


    @Override
    public String buildCreateTunnelCommand(final Tunnel tunnel) {
        StringBuffer mmlSB = new StringBuffer(100);
        mmlSB.append(":mpls-tnl-add-statictnl:");
        mmlSB.append(tunnel.getTnlSN());
        mmlSB.append(",ingress");
        mmlSB.append(",uni");
        mmlSB.append(",0.0.0.0");
        mmlSB.append(',').append(tunnel.getEgressNeLSID());
        mmlSB.append(',').append(tunnel.getTnlSN());
        mmlSB.append(",0");
        mmlSB.append(",255");
        mmlSB.append(",0");
        mmlSB.append(",0");
        mmlSB.append(',').append(this.slotID);
        mmlSB.append(",255");
        mmlSB.append(',').append(this.portID);
        if(tunnel.isPositive()){
            mmlSB.append(',').append(this.getPossibleIngressLabel());
        }else{
            mmlSB.append(",0");
        }
        if(tunnel.isPositive()){
            mmlSB.append(',').append(this.getNext().getNextIpAdress());
        }else{
            mmlSB.append(",0.0.0.0");
        }
        if(tunnel.isPositive()){
            mmlSB.append(",0");
        }else{
            mmlSB.append(',').append(this.getNegativeIngressLabel());
        }
        mmlSB.append(",0");
        mmlSB.append(",0.0.0.0");        
        return mmlSB.toString();
    }

    /**
     * Builds the previous-hop address from four "0" parts, because no node comes before the
     * ingress.
     */
    @Override
    public String getPreviousIpAdress() {
        return StringUtil.concatStringWithDot("0","0","0","0");
    }

}
