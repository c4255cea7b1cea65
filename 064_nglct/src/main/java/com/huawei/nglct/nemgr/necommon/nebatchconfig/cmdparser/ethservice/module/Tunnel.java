/*
 * Builds one tunnel from spreadsheet rows. An APS row fills the tunnel's serial number, names, end
 * NEs, direction, LSR IDs and working flag. Route rows, each a hop from a source NE to a sink NE,
 * are merged into a doubly linked list of route nodes running from head to tail. Nodes are matched
 * by NE name alone, so an NE that appears in two hops becomes a single transit node.
 * isSaveTunnelNameRoutewRow compares a route row with the name set by buildValueFromAPSRow, so the
 * APS row must be read first.
 */
package com.huawei.nglct.nemgr.necommon.nebatchconfig.cmdparser.ethservice.module;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;

public class Tunnel {

    /**
     * Columns up to E_SLRID_COLUMN index an APS row and the rest index a route row. The two
     * layouts differ, which is why a value such as 5 appears in both groups.
     */
    public static final int TNL_SN_COLUMN = 0;

    public static final int TNL_APS_NAME_COLUMN = 1;

    public static final int TUNNEL_NAME_COLUMN = 2;

    public static final int INGRESS_NE_COLUMN = 4;

    public static final int EGRESS_NE_COLUMN = 5;

    public static final int APS_WORK_FLG_COLUMN = 6;

    public static final int DIRECTION_COLUMN = 7;

    public static final int IN_SLRID_COLUMN = 8;

    public static final int E_SLRID_COLUMN = 9;

    /**
     * Route-row column; it is declared out of order next to the APS group but is read only by
     * isValidRouteColum.
     */
    public static final int ROUTE_WORK_FLG_COLUMN = 3;

    public static final int SRCNE_COLUMN = 5;

    public static final int SRCSLOT_COLUMN = 6;

    public static final int SRCPORT_COLUMN = 7;

    public static final int SRCIP_COLUMN = 8;

    public static final int SNKNE_COLUMN = 9;

    public static final int SNKSLOT_COLUMN = 10;

    public static final int SNKPORT_COLUMN = 11;

    public static final int SNKIP_COLUMN = 12;

    public static final int POSITIVE_LABEL_COLUMN = 13;

    public static final int NEGATIVE_LABEL_COLUMN = 14;

    /**
     * Taken from a numeric cell and truncated to int by buildValueFromAPSRow, so a cell holding
     * 3.0 gives 3.
     */
    private int tnlSN;

    private String tnlAPSName;

    private String name;

    private String ingressNeName;

    private String egresssNeName;

    private String direction;

    private String ingressNeLSRID;

    private String egressNeLSRID;

    /**
     * Both ends of the route list built by createNode; both stay null until the first route row
     * adds an ingress node.
     */
    private TunnelRouteNENode head;

    private TunnelRouteNENode tail;

    /**
     * Stored trimmed, unlike the other APS strings, and read by isWorkingTunnel.
     */
    private String workingFlg;

    /**
     * Set only through setAps; TunnelRouteNENode.buildTunnelApsCommand reads its indexes.
     */
    private TunnelAPS aps;

    public boolean isPositive() {
        // Case-insensitive, but direction is stored untrimmed, so "Positive " with a trailing
        // space counts as not positive.
        return direction.equalsIgnoreCase("Positive");
    }

    public String getIngressNeLSID() {
        return ingressNeLSRID;
    }

    public void setIngressNeLSID(String ingressNeLSID) {
        this.ingressNeLSRID = ingressNeLSID;
    }

    public String getEgressNeLSID() {
        return egressNeLSRID;
    }

    public void setEgressNeLSID(String egressNeLSID) {
        this.egressNeLSRID = egressNeLSID;
    }

    /**
     * A row is usable only if every required APS cell exists and, except for the APS name and the
     * tunnel name, is not blank.
     */
    public static boolean isValidAPSColum(Row row) {
        // Every required cell is checked for null before any getCellType call, because a missing
        // cell would throw in the blank checks below.
        if (row.getCell(TNL_SN_COLUMN) == null || row.getCell(TNL_APS_NAME_COLUMN) == null
            || row.getCell(TUNNEL_NAME_COLUMN) == null
            || row.getCell(INGRESS_NE_COLUMN) == null || row.getCell(EGRESS_NE_COLUMN) == null
            || row.getCell(APS_WORK_FLG_COLUMN) == null || row.getCell(DIRECTION_COLUMN) == null
            || row.getCell(IN_SLRID_COLUMN) == null || row.getCell(E_SLRID_COLUMN) == null) {
            return false;
        }

        CellType type = row.getCell(TNL_SN_COLUMN).getCellType();
        // The APS name and tunnel name columns are left out of the blank test, so a row with an
        // empty tunnel name still passes.
        if (type == CellType.BLANK || row.getCell(INGRESS_NE_COLUMN).getCellType() == CellType.BLANK
            || row.getCell(EGRESS_NE_COLUMN).getCellType() == CellType.BLANK
            || row.getCell(APS_WORK_FLG_COLUMN).getCellType() == CellType.BLANK
            || row.getCell(DIRECTION_COLUMN).getCellType() == CellType.BLANK
            || row.getCell(IN_SLRID_COLUMN).getCellType() == CellType.BLANK
            || row.getCell(E_SLRID_COLUMN).getCellType() == CellType.BLANK) {
            return false;
        }
        return true;
    }

    /**
     * Route rows pass only if all eleven route columns exist and none is BLANK; the tunnel name
     * column is not checked here.
     */
    public static boolean isValidRouteColum(Row row) {
        if (row.getCell(ROUTE_WORK_FLG_COLUMN) == null || row.getCell(POSITIVE_LABEL_COLUMN) == null
            || row.getCell(NEGATIVE_LABEL_COLUMN) == null || row.getCell(SRCNE_COLUMN) == null
            || row.getCell(SRCSLOT_COLUMN) == null || row.getCell(SRCPORT_COLUMN) == null
            || row.getCell(SRCIP_COLUMN) == null || row.getCell(SNKNE_COLUMN) == null
            || row.getCell(SNKSLOT_COLUMN) == null || row.getCell(SNKPORT_COLUMN) == null
            || row.getCell(SNKIP_COLUMN) == null) {
            return false;
        }

        CellType type = row.getCell(ROUTE_WORK_FLG_COLUMN).getCellType();
        if (type == CellType.BLANK || row.getCell(POSITIVE_LABEL_COLUMN).getCellType() == CellType.BLANK
            || row.getCell(NEGATIVE_LABEL_COLUMN).getCellType() == CellType.BLANK
            || row.getCell(SRCNE_COLUMN).getCellType() == CellType.BLANK
            || row.getCell(SRCSLOT_COLUMN).getCellType() == CellType.BLANK
            || row.getCell(SRCPORT_COLUMN).getCellType() == CellType.BLANK
            || row.getCell(SRCIP_COLUMN).getCellType() == CellType.BLANK
            || row.getCell(SNKNE_COLUMN).getCellType() == CellType.BLANK
            || row.getCell(SNKSLOT_COLUMN).getCellType() == CellType.BLANK
            || row.getCell(SNKPORT_COLUMN).getCellType() == CellType.BLANK
            || row.getCell(SNKIP_COLUMN).getCellType() == CellType.BLANK) {
            return false;
        }
        return true;
    }

    public boolean isSaveTunnelNameRoutewRow(Row row) {
        // The cell is trimmed but the stored name is not, so a name read with surrounding spaces
        // never matches any row.
        return row.getCell(TUNNEL_NAME_COLUMN).getStringCellValue().trim().equalsIgnoreCase(this.getName());
    }

    public void buildValueFromAPSRow(Row row) {
        // In Apache POI, numeric reads need numeric cells and getStringCellValue needs text cells,
        // so a row that passed the blank check can still throw here if a cell has the wrong type.
        this.tnlSN = (int) row.getCell(TNL_SN_COLUMN).getNumericCellValue();
        this.tnlAPSName = row.getCell(TNL_APS_NAME_COLUMN).getStringCellValue();
        this.name = row.getCell(TUNNEL_NAME_COLUMN).getStringCellValue();
        this.ingressNeName = row.getCell(INGRESS_NE_COLUMN).getStringCellValue();
        this.egresssNeName = row.getCell(EGRESS_NE_COLUMN).getStringCellValue();
        this.direction = row.getCell(DIRECTION_COLUMN).getStringCellValue();
        this.ingressNeLSRID = row.getCell(IN_SLRID_COLUMN).getStringCellValue();
        this.egressNeLSRID = row.getCell(E_SLRID_COLUMN).getStringCellValue();
        this.workingFlg = row.getCell(APS_WORK_FLG_COLUMN).getStringCellValue().trim();
    }

    /**
     * 寻找节点
     */
    public TunnelRouteNENode findNodeInLinkList(TunnelRouteNENode node) {
        // Uses TunnelRouteNENode.equals, so it returns the first list node with the same NE name,
        // whatever its labels, type or address.
        TunnelRouteNENode tempNode = head;
        while (tempNode != null) {
            if (tempNode.equals(node)) {
                return tempNode;
            }
            tempNode = tempNode.getNext();
        }
        return null;
    }

    /**
     * 节点替换
     */
    public void replaceNode(TunnelRouteNENode inListNode, TunnelRouteNENode toReplaceNode) {
        // Precondition: inListNode is already in this list, so head and tail are non-null; the
        // replacement takes over its links and the old node's own links are left unchanged.
        TunnelRouteNENode previousNode = inListNode.getPrevious();
        TunnelRouteNENode nextNode = inListNode.getNext();

        if (previousNode != null) {
            previousNode.setNext(toReplaceNode);
        }

        toReplaceNode.setNext(nextNode);
        toReplaceNode.setPrevious(previousNode);

        if (nextNode != null) {
            nextNode.setPrevious(toReplaceNode);
        }

        // head and tail are compared by NE name, and createNode gives the replacement the same
        // name, so at most one node can match.
        if (this.head.equals(inListNode)) {
            this.head = toReplaceNode;
        }

        if (this.tail.equals(inListNode)) {
            this.tail = toReplaceNode;
        }
    }

    /**
     * Each row is one hop. The source NE becomes an ingress node, or turns an existing egress node
     * into a transit node. The sink NE becomes an egress node, or turns an existing ingress node
     * into a transit node. For rows A to B and then B to C, the list grows to A, B, then Egress B
     * is replaced by Transit B, and C is added, giving A, Transit B, C.
     */
    public void createNode(List<Row> rows) {
        for (int i = 0; i < rows.size(); i++) {
            // The source and sink nodes both carry this row's positive and negative labels; they
            // serve only as search keys and label carriers.
            TunnelRouteNENode srcNode = new TunnelRouteNENode(rows.get(i).getCell(SRCNE_COLUMN).getStringCellValue(),
                (int) rows.get(i).getCell(POSITIVE_LABEL_COLUMN).getNumericCellValue(),
                (int) rows.get(i).getCell(NEGATIVE_LABEL_COLUMN).getNumericCellValue());

            TunnelRouteNENode snkNode = new TunnelRouteNENode(rows.get(i).getCell(SNKNE_COLUMN).getStringCellValue(),
                (int) rows.get(i).getCell(POSITIVE_LABEL_COLUMN).getNumericCellValue(),
                (int) rows.get(i).getCell(NEGATIVE_LABEL_COLUMN).getNumericCellValue());

            // Slot and port are truncated from numeric cells, so a value of 2.0 gives slot 2.
            int srcSlot = (int) rows.get(i).getCell(SRCSLOT_COLUMN).getNumericCellValue();
            int srcPort = (int) rows.get(i).getCell(SRCPORT_COLUMN).getNumericCellValue();
            String srcIP = rows.get(i).getCell(SRCIP_COLUMN).getStringCellValue();

            int snkSlot = (int) rows.get(i).getCell(SNKSLOT_COLUMN).getNumericCellValue();
            int snkPort = (int) rows.get(i).getCell(SNKPORT_COLUMN).getNumericCellValue();
            String snkIP = rows.get(i).getCell(SNKIP_COLUMN).getStringCellValue();

            // 寻找并增加源节点属性或者创建Ingress节点
            TunnelRouteNENode tempNode = findNodeInLinkList(srcNode);
            // A source NE already in the list can only be an egress node reached by an earlier
            // hop; any other type is logged and the whole row is skipped.
            if (tempNode != null) {
                // navie node to intermediate node
                TransitTunnelNode transNode = new TransitTunnelNode(tempNode.getNeName());
                if (tempNode instanceof EgressTunnelNode) {

                    // The transit source side takes this row's source slot, port and IP, and its
                    // sink side keeps the address stored on the old egress node.
                    transNode.setSrcIP(srcIP);
                    transNode.setSrckSlot(srcSlot);
                    transNode.setSrcPort(srcPort);
                    transNode.setSnkIP(((EgressTunnelNode) tempNode).ipAdress);
                    transNode.setSnkSlot(((EgressTunnelNode) tempNode).slotID);
                    transNode.setSnkPort(((EgressTunnelNode) tempNode).portID);
                    // Ingress labels come from this row and egress labels from the egress node,
                    // which holds the labels of the earlier row.
                    transNode.setPossibleIngressLabel(srcNode.getPositiveLable());
                    transNode.setNegativeIngressLabel(srcNode.getNegativeLable());
                    transNode.setPossibleEgressLabel(tempNode.getPositiveLable());
                    transNode.setNegativeEgressLabel(tempNode.getNegativeLable());
                    replaceNode(tempNode, transNode);
                } else {
                    TELogFactory.getNormalLogger().info("Build Tunnel Node Failed:" + srcNode.toString());
                    continue;
                }
            } else {
                // A new source NE is put in front of the head, so rows can arrive in any order: B
                // to C followed by A to B still gives A, B, C.
                IngressTunnelNode ingressNode = new IngressTunnelNode(srcNode);
                ingressNode.ipAdress = srcIP;
                ingressNode.slotID = srcSlot;
                ingressNode.portID = srcPort;
                if (head != null) {
                    ingressNode.setNext(head);
                    head.setPrevious(ingressNode);
                }
                // Only the first ingress node sets tail, so after one row the list is that ingress
                // node and, once the sink is added, its egress node.
                if (tail == null) {
                    tail = ingressNode;
                }
                head = ingressNode;
            }

            // 寻找并增加宿节点属性或者创建Egress节点
            tempNode = findNodeInLinkList(snkNode);
            // A sink NE already in the list must be an ingress node from a later hop seen earlier;
            // otherwise the failure is logged but the source-side changes made for this row
            // remain.
            if (tempNode != null) {
                TransitTunnelNode transNode = new TransitTunnelNode(tempNode.getNeName());
                if (tempNode instanceof IngressTunnelNode) {
                    // This mirrors the source case: the ingress node supplies the source address
                    // and ingress labels, and this row supplies the sink address and egress
                    // labels.
                    transNode.setSrcIP(((IngressTunnelNode) tempNode).ipAdress);
                    transNode.setSrckSlot(((IngressTunnelNode) tempNode).slotID);
                    transNode.setSrcPort(((IngressTunnelNode) tempNode).portID);
                    transNode.setSnkIP(snkIP);
                    transNode.setSnkSlot(snkSlot);
                    transNode.setSnkPort(snkPort);
                    transNode.setPossibleEgressLabel(snkNode.getPositiveLable());
                    transNode.setNegativeEgressLabel(snkNode.getNegativeLable());
                    transNode.setPossibleIngressLabel(tempNode.getPositiveLable());
                    transNode.setNegativeIngressLabel(tempNode.getNegativeLable());
                    replaceNode(tempNode, transNode);
                } else {
                    TELogFactory.getNormalLogger().info("Build Tunnel Node Failed:" + snkNode.toString());
                }
            } else {
                // tail is non-null here because the source step either created an ingress node,
                // replaced an existing node, or skipped the row with continue.
                EgressTunnelNode egressNode = new EgressTunnelNode(snkNode);
                egressNode.ipAdress = snkIP;
                egressNode.slotID = snkSlot;
                egressNode.portID = snkPort;
                tail.setNext(egressNode);
                egressNode.setPrevious(tail);
                tail = egressNode;
            }
        }
    }

    /**
     * Returns a new list of the live nodes in order from head, or an empty list before createNode
     * has added any node.
     */
    public List<TunnelRouteNENode> getAllNodeByList() {
        List<TunnelRouteNENode> nodes = new ArrayList<TunnelRouteNENode>();
        TunnelRouteNENode tempNode = head;
        while (tempNode != null) {
            nodes.add(tempNode);
            tempNode = tempNode.getNext();
        }

        return nodes;
    }

    @Override
    public String toString() {
        // Prints the tunnel header line, then one line per node in list order.
        StringBuffer sb = new StringBuffer("{tnlSN=" + tnlSN + ",tnlAPSName=" + tnlAPSName + ",TunnelName=" + name
            + ",direction=" + direction + "}\n");
        TunnelRouteNENode tempNode = head;
        while (tempNode != null) {
            sb.append(tempNode.toString());
            sb.append('\n');
            tempNode = tempNode.getNext();
        }

        return sb.toString();
    }

    public boolean isWorkingTunnel() {
        // Compares the trimmed working flag case-insensitively; any other value, such as
        // "Protect", gives false.
        return workingFlg.equalsIgnoreCase("Working");
    }

    /**
     * @return int return the tnlSN
     */
    public int getTnlSN() {
        return this.tnlSN;
    }

    /**
     * @param tnlSN the tnlSN to set
     */
    public void setTnlSN(int tnlSN) {
        this.tnlSN = tnlSN;
    }

    /**
     * @return String return the tnlAPSName
     */
    public String getTnlAPSName() {
        return this.tnlAPSName;
    }

    /**
     * @param tnlAPSName the tnlAPSName to set
     */
    public void setTnlAPSName(String tnlAPSName) {
        this.tnlAPSName = tnlAPSName;
    }

    /**
     * @return String return the name
     */
    public String getName() {
        return this.name;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return String return the ingressNeName
     */
    public String getIngressNeName() {
        return this.ingressNeName;
    }

    /**
     * @param ingressNeName the ingressNeName to set
     */
    public void setIngressNeName(String ingressNeName) {
        this.ingressNeName = ingressNeName;
    }

    /**
     * @return String return the egresssNeName
     */
    public String getEgresssNeName() {
        return this.egresssNeName;
    }

    /**
     * @param egresssNeName the egresssNeName to set
     */
    public void setEgresssNeName(String egresssNeName) {
        this.egresssNeName = egresssNeName;
    }

    /**
     * @return String return the direction
     */
    public String getDirection() {
        return this.direction;
    }

    /**
     * @param direction the direction to set
     */
    public void setDirection(String direction) {
        this.direction = direction;
    }

    /**
     * @return TunnelAPS return the aps
     */
    public TunnelAPS getAps() {
        return this.aps;
    }

    /**
     * @param aps the aps to set
     */
    public void setAps(TunnelAPS aps) {
        this.aps = aps;
    }

}
