/*
 * Models the last network element of a static MPLS tunnel route and builds its egress-side tunnel
 * creation command. The command uses the IP, slot and port fields inherited from the parent. For a
 * tunnel in the negative direction, it also reads the previous node's address.
 */
package com.huawei.nglct.nemgr.necommon.nebatchconfig.cmdparser.ethservice.module;

import com.huawei.core.util.string.StringUtil;

public class EgressTunnelNode extends TunnelRouteNENode
{
    /**
     * Passes only the name and the two labels of the given node to the parent constructor.
     */
    public EgressTunnelNode(final TunnelRouteNENode tunnelNode) {
        super(tunnelNode.getNeName(), tunnelNode.getPositiveLable(), tunnelNode.getNegativeLable());
    }
    
    public int getPossibleEgressLabel() {
        return super.getPositiveLable();
    }

    public int getNegativeEgressLabel() {
        return super.getNegativeLable();
    }
    
    @Override
    public String toString() {
        return "EgressTunnelNode(" + super.toString() + ",snkIP=" + this.ipAdress + ",snkSlot=" +
            this.slotID + ",snkPort=" + this.portID + ",NegativeEgressLabel=" + getNegativeEgressLabel() +
            ",PossibleEgressLabel=" + getPossibleEgressLabel() + ")";
    }


    @Override
    public String buildCreateTunnelCommand(final Tunnel tunnel) {
        // A positive tunnel puts the positive label in the forward field and zeros the reverse
        // label and reverse hop. A negative tunnel does the opposite and takes the reverse hop
        // from getPrevious().getPreviousIpAdress(), so getPrevious must not be null then.
        StringBuffer mmlSB = new StringBuffer(100);
        mmlSB.append(":mpls-tnl-add-statictnl:");
        mmlSB.append(tunnel.getTnlSN());
        mmlSB.append(",egress");
        mmlSB.append(",uni");
        mmlSB.append(',').append(tunnel.getIngressNeLSID());
        mmlSB.append(",0.0.0.0");
        mmlSB.append(',').append(tunnel.getTnlSN());
        mmlSB.append(',').append(this.slotID);
        mmlSB.append(",255");
        mmlSB.append(',').append(this.portID);
        if(tunnel.isPositive()){
            mmlSB.append(',').append(this.getPositiveLable());
        }
        else{
            mmlSB.append(",0");
        }
        mmlSB.append(",0");
        mmlSB.append(",255");
        mmlSB.append(",0");
        mmlSB.append(",0");
        mmlSB.append(",0.0.0.0");
        mmlSB.append(",0");
        if(tunnel.isPositive()){
            mmlSB.append(",0");
        }
        else{
            mmlSB.append(',').append(this.getNegativeEgressLabel());
        }
        if(tunnel.isPositive()){
            mmlSB.append(",0.0.0.0");
        }
        else{
            mmlSB.append(',').append(this.getPrevious().getPreviousIpAdress());
        }
        return mmlSB.toString();
    }

    /**
     * Builds the next-hop address from four "0" parts, because no node follows the egress.
     */
    @Override
    public String getNextIpAdress() {
        return StringUtil.concatStringWithDot("0","0","0","0");
    }
    

}
