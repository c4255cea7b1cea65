/*
 * Builds MML commands for static tunnels and their APS protection groups from two sheets, Tunnel
 * APS and Tunnel RoutingTable. excelToMMLCommand first resets the per-run state. parserSheet then
 * makes one Tunnel per valid APS row, fills its NE nodes from the matching routing rows and stores
 * it by name in nameToTunnel. From that map the create-tunnel commands are built first. Tunnels
 * are then grouped by APS name, each group gets one shared TunnelAPS, and every node adds its APS
 * command under its NE. printAllTunnel reads the same map, so it shows something only after a
 * parse.
 */
package com.huawei.nglct.nemgr.necommon.nebatchconfig.cmdparser;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.necommon.nebatchconfig.MMLParserException;
import com.huawei.nglct.nemgr.necommon.nebatchconfig.NEMMLConfigUtil;
import com.huawei.nglct.nemgr.necommon.nebatchconfig.cmdparser.ethservice.module.Tunnel;
import com.huawei.nglct.nemgr.necommon.nebatchconfig.cmdparser.ethservice.module.TunnelAPS;
import com.huawei.nglct.nemgr.necommon.nebatchconfig.cmdparser.ethservice.module.TunnelRouteNENode;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;

/**
 * Create tunnel MML command parser object
 */
public class TETunnelMMLCmdParser implements ExcelMMLCmdParseInterface {
    /**
     * aps group names of the parsed tunnels
     */
    public static List<String> tunnelAPSGroup;
    /**
     * tunnelAPSInfosheet
     */
    private HSSFSheet tunnelAPSInfosheet;

    /**
     * tunnelRouteInfosheet
     */
    private HSSFSheet tunnelRouteInfosheet;
    /**
     * key is Name
     */
    public Map<String, Tunnel> nameToTunnel = new Hashtable<String, Tunnel>();

    /**
     * This must run before parsing. It empties nameToTunnel and gives the static tunnelAPSGroup a
     * new list, so that list holds only the latest workbook's names for all instances. A missing
     * sheet leaves its field null, and the parse methods report that by throwing.
     */
    private void iniSheetInfo(HSSFWorkbook workBook) {
        nameToTunnel.clear();
        tunnelAPSGroup = new ArrayList<String>();
        tunnelAPSInfosheet = workBook.getSheet("Tunnel APS");
        tunnelRouteInfosheet = workBook.getSheet("Tunnel RoutingTable");
    }

    @Override
    public Map<String, List<String>> excelToMMLCommand(HSSFWorkbook workBook) {
        // ini sheet info
        iniSheetInfo(workBook);

        // parse the sheets into Tunnel objects
        try {
            // A missing sheet raises MMLParserException, which is only logged, and the commands
            // below come from whatever tunnels were stored before the throw. If the APS sheet is
            // missing, or the routing sheet is missing when the first valid APS row is reached, no
            // tunnel is stored and the result is empty.
            parserSheet();
        } catch (MMLParserException mme) {
            TELogFactory.getNormalLogger().error(mme.toString());
        }
        // Create commands are built before APS commands, and both go into this one map keyed by NE
        // name.
        Map<String, List<String>> allCmds = new HashMap<String, List<String>>();
        // build commands adding the static tunnels
        buildAddStaticTunnelCommands(allCmds);

        // build commands adding the aps groups
        buildAddTunnelApsCommands(allCmds);
        return allCmds;
    }

    /**
     * Build tunnel aps commands
     *
     * @param allCmds all commands
     */
    private void buildAddTunnelApsCommands(Map<String, List<String>> allCmds) {

        Set<Map.Entry<String, Tunnel>> values = nameToTunnel.entrySet();
        Iterator<Map.Entry<String, Tunnel>> it = values.iterator();
        // key is ApsName
        Map<String, List<Tunnel>> tunnelByApsName = new HashMap<String, List<Tunnel>>();
        while (it.hasNext()) {
            // Tunnels with a null or empty APS name are left out of the grouping, so setTunnelAPS
            // gives them no TunnelAPS.
            addTunelByAPSName(tunnelByApsName, it.next().getValue());
        }
        // set the associated aps group
        setTunnelAPS(tunnelByApsName);

        // This second pass runs after setTunnelAPS, so each grouped tunnel passed to
        // buildTunnelApsCommand already holds its group's TunnelAPS.
        values = nameToTunnel.entrySet();
        it = values.iterator();
        // build commands
        while (it.hasNext()) {
            Map.Entry<String, Tunnel> entry = it.next();
            Tunnel tunnel = entry.getValue();
            List<TunnelRouteNENode> nodes = tunnel.getAllNodeByList();
            for (int i = 0; i < nodes.size(); i++) {
                NEMMLConfigUtil.addMMLCmdToMap(allCmds, nodes.get(i).getNeName(),
                        nodes.get(i).buildTunnelApsCommand(tunnel));
            }
        }

    }

    /**
     * Set tunnel name aps association
     *
     * @param tunnelByApsName aps mapping tunnel's name
     */
    private void setTunnelAPS(Map<String, List<Tunnel>> tunnelByApsName) {
        Set<Map.Entry<String, List<Tunnel>>> apsTunnels = tunnelByApsName.entrySet();
        Iterator<Map.Entry<String, List<Tunnel>>> apsIT = apsTunnels.iterator();
        while (apsIT.hasNext()) {
            // There is one TunnelAPS per APS name. Each tunnel's serial number goes into one of
            // four slots, chosen by working or protect and positive or negative. Example: working
            // positive 1, working negative 2, protect positive 3 and protect negative 4 fill all
            // four slots. A second tunnel in the same role overwrites the earlier index.
            TunnelAPS aps = new TunnelAPS();
            List<Tunnel> tunnels = apsIT.next().getValue();
            for (int i = 0; i < tunnels.size(); i++) {
                Tunnel tunnel = tunnels.get(i);
                if (tunnel.isWorkingTunnel()) {
                    if (tunnel.isPositive()) {
                        aps.workPostiveTunnelIndex = tunnel.getTnlSN();
                    } else {
                        aps.workNegitiveTunnelIndex = tunnel.getTnlSN();
                    }
                } else {
                    if (tunnel.isPositive()) {
                        aps.protectPostiveTunnelIndex = tunnel.getTnlSN();
                    } else {
                        aps.protectNegitiveTunnelIndex = tunnel.getTnlSN();
                    }
                }
            }

            // This runs after the whole group has been read, so every member shares the same,
            // fully filled TunnelAPS object.
            for (int i = 0; i < tunnels.size(); i++) {
                tunnels.get(i).setAps(aps);
            }
        }
    }

    private static void addTunelByAPSName(Map<String, List<Tunnel>> tunnelByApsName, Tunnel tunnel) {
        if (tunnel.getTnlAPSName() == null || tunnel.getTnlAPSName().equals("")) {
            return;
        }
        if (tunnelByApsName.containsKey(tunnel.getTnlAPSName())) {
            tunnelByApsName.get(tunnel.getTnlAPSName()).add(tunnel);
        } else {
            List<Tunnel> tunnelList = new ArrayList<Tunnel>();
            tunnelList.add(tunnel);
            tunnelByApsName.put(tunnel.getTnlAPSName(), tunnelList);
        }
    }

    /**
     * parserSheet
     */
    protected void parserSheet() throws MMLParserException {
        if (tunnelAPSInfosheet == null) {
            throw new MMLParserException("TETunnelMMLCmdParser.tunnelAPSInfosheet is not ini!");
        }
        // Every row of the APS sheet is checked with Tunnel.isValidAPSColum and no header rows are
        // skipped first, so a header row is ignored only if it fails that check.
        Iterator<Row> itrow = tunnelAPSInfosheet.rowIterator();
        Row row;
        Tunnel tunnel;
        while (itrow.hasNext()) {
            row = itrow.next();
            if (Tunnel.isValidAPSColum(row)) {
                tunnel = new Tunnel();
                tunnel.buildValueFromAPSRow(row);
                parserRouteNodeSheet(tunnel);
                // The APS name is recorded for each valid row, even when a later row with the same
                // tunnel name replaces this tunnel in nameToTunnel.
                tunnelAPSGroup.add(tunnel.getTnlAPSName());
                nameToTunnel.put(tunnel.getName(), tunnel);
            }
        }
    }

    /**
     * parser RouteNode Sheet
     */
    private void parserRouteNodeSheet(Tunnel tunnel) throws MMLParserException {
        if (tunnelRouteInfosheet == null) {
            throw new MMLParserException("TETunnelMMLCmdParser.tunnelRouteInfosheet is not ini!");
        }
        List<Row> nodeRows = new ArrayList<Row>();
        // The whole routing sheet is scanned again for each tunnel. Rows are kept when they are
        // valid route rows and isSaveTunnelNameRoutewRow accepts them for this tunnel, and they
        // reach createNode in sheet order.
        Iterator<Row> itrow = tunnelRouteInfosheet.rowIterator();
        Row row;
        while (itrow.hasNext()) {
            row = itrow.next();
            if (Tunnel.isValidRouteColum(row)) {
                if (tunnel.isSaveTunnelNameRoutewRow(row)) {
                    nodeRows.add(row);
                }
            }
        }
        tunnel.createNode(nodeRows);
    }

    /**
     * buildCreateTunnelCommands
     */
    private void buildAddStaticTunnelCommands(Map<String, List<String>> cmdsMap) {
        Set<Map.Entry<String, Tunnel>> values = nameToTunnel.entrySet();
        Iterator<Map.Entry<String, Tunnel>> it = values.iterator();
        while (it.hasNext()) {
            Map.Entry<String, Tunnel> entry = it.next();
            Tunnel tunnel = entry.getValue();
            List<TunnelRouteNENode> nodes = tunnel.getAllNodeByList();
            String mmlcmd;
            for (int i = 0; i < nodes.size(); i++) {
                mmlcmd = nodes.get(i).buildCreateTunnelCommand(tunnel);
                // A node whose create command is null adds nothing.
                if (mmlcmd != null) {
                    NEMMLConfigUtil.addMMLCmdToMap(cmdsMap, nodes.get(i).getNeName(),
                            nodes.get(i).buildCreateTunnelCommand(tunnel));
                }
            }
        }
    }

    /**
     * print the create tunnel commands of all tunnels
     *
     * @param out output stream
     */
    public void printAllTunnel(PrintStream out) {

        // Prints the same create commands that buildAddStaticTunnelCommands adds, one per line and
        // without the NE name.
        Set<Map.Entry<String, Tunnel>> values = nameToTunnel.entrySet();
        Iterator<Map.Entry<String, Tunnel>> it = values.iterator();
        while (it.hasNext()) {
            Map.Entry<String, Tunnel> entry = it.next();
            Tunnel tunnel = entry.getValue();
            List<TunnelRouteNENode> nodes = tunnel.getAllNodeByList();
            String mmlcmd;
            for (int i = 0; i < nodes.size(); i++) {
                mmlcmd = nodes.get(i).buildCreateTunnelCommand(tunnel);

                if (mmlcmd != null) {
                    out.println(nodes.get(i).buildCreateTunnelCommand(tunnel));
                }
            }
        }

    }

    /**
     * get excel sheet name
     *
     * @return String
     */
    @Override
    public String getExcelSheetName() {
        // This name is not used to find any sheet; excelToMMLCommand reads Tunnel APS and Tunnel
        // RoutingTable by their own names.
        return "Tunnel Info";
    }
}
