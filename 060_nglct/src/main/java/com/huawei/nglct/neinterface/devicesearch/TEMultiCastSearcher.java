/*
 * A singleton that takes gateway addresses found by multicast and, for each one, opens a Qx
 * connection on port 1400, waits briefly for the NE's physical ID, logs in, and asks for the ECC
 * route table to collect the NEs reachable through it. insertEthGne records the gateway by IP and
 * hands it to startConnectTempGne, which does all this on the caller's thread. Results build up in
 * m_ListTempGne through addGNE. Both the failed-connect path and the normal path close the
 * connection and delete the logic NE ID mapping before returning.
 */
package com.huawei.nglct.neinterface.devicesearch;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * multi cast gateway searcher
 *
 */
public class TEMultiCastSearcher {
    private static TEMultiCastSearcher instance = null;

    /**
     * Keyed by IP address and created lazily by insertEthGne; the first gateway stored for an IP
     * stays there.
     */
    private Map<String, TEMultiCastGNE> m_mapTempGne = null;

    /**
     * Holds the gateways and their ECC neighbours; contains checks here depend on
     * TEMultiCastGNE.equals.
     */
    private List<TEMultiCastGNE> m_ListTempGne = new ArrayList<TEMultiCastGNE>();

    private String QX_DES_PATH = "conf" + File.separator + "qxdescrib.xml";

    private static final String EMS_TERMINAL_TYPE = "1";

    private TEMultiCastSearcher() {
    }

    /**
     * get single instance
     *
     * @return instance
     */
    public static synchronized TEMultiCastSearcher getInstance() {
        if (instance == null) {
            instance = new TEMultiCastSearcher();
        }

        return instance;
    }

    /**
     * start search multi cast gateway
     *
     * @param ipAddr ip address
     * @param port port
     * @param userName user name
     * @param password password
     */
    public void insertEthGne(String ipAddr, int port, String userName, String password) {
        TELogFactory.getNormalLogger().info("Get MultiCast Ne: " + ipAddr + ":" + port);

        if (m_mapTempGne == null) {
            m_mapTempGne = new HashMap<String, TEMultiCastGNE>();
        }

        TEMultiCastGNE gNE = new TEMultiCastGNE(ipAddr, port, userName, password);

        // A later call with the same IP does not replace the stored entry, but the new object is
        // still connected below.
        if (!m_mapTempGne.containsKey(ipAddr)) {
            m_mapTempGne.put(ipAddr, gNE);
        }

        startConnectTempGne(gNE);
    }

    /**
     * start connect multi cast gateway
     *
     * @param gNE multi cast gateway
     */
    public void startConnectTempGne(TEMultiCastGNE gNE) {
        TELogFactory.getNormalLogger().info(
                "Start Connect MultiCast Ne " + gNE.getIpAddr() + ":" + gNE.getPort());
        gNE.setIsGNE(true);
        int neID = (int) gNE.getNeid();
        int logicNEID = -1;
        // A gateway already listed with a nonzero NE ID is skipped; one listed with ID 0 reuses
        // the logic ID mapped to physical ID 0, and in any other case, or if that lookup yields
        // -1, a new logic ID is taken from TENEListUtils.
        if (m_ListTempGne.contains(gNE) && gNE.getNeid() != 0) {
            return;
        } else if (m_ListTempGne.contains(gNE) && gNE.getNeid() == 0) {
            logicNEID = TENECommMgr.getInstance().getLogicNEID(0);
        }
        if (logicNEID == -1) {
            logicNEID = TENEListUtils.getLogicNEID();
        }

        TELogFactory.getNormalLogger().info(
                "Start Connect MultiCast Ne " + gNE.getIpAddr() + ":" + gNE.getPort() + "; neid="
                        + gNE.getNeid() + ";logicNEID=" + logicNEID);
        // The mapping is registered before connecting, so a neID of 0 is mapped too.
        TENECommMgr.getInstance().putLogicNEID(neID, logicNEID);
        int rst = TENECommMgr.getInstance().createConect(logicNEID, 1400, gNE.getIpAddr(), 1);

        TELogFactory.getNormalLogger().info(
                "Connect MultiCast Ne " + gNE.getIpAddr() + ":" + gNE.getPort() + " 's result is: "
                        + rst);
        // A nonzero result means the connect failed; the gateway is still added so it shows up in
        // the results.
        if (rst != 0) {
            addGNE(gNE);
            TELogFactory.getNormalLogger().info(
                    "Connect MultiCast Ne failed, the ne is: " + gNE.getIpAddr() + "; neid="
                            + gNE.getNeid() + ";logicNEID=" + logicNEID);
            TENECommMgr.getInstance().closeConnect(logicNEID, 1400, gNE.getIpAddr(), 1);
            clear(logicNEID);
            return;
        }

        try {
            int count = 0;
            // Wait for ne's id obtained
            while (neID == 0 && count < 5) {
                count++;
                Thread.sleep(100);
                neID = TENECommMgr.getInstance().getNEID(logicNEID);
            }
        } catch (InterruptedException e) {
            TELogFactory.getNormalLogger().error(e.toString());
        }

        if (neID == 0) {
            TELogFactory.getNormalLogger().info(
                    "get the phyID failed, the ne is: " + gNE.getIpAddr() + "; neid=" + neID
                            + ";logicNEID=" + logicNEID);
        }

        // neID can still be 0 here if it never arrived.
        gNE.setNeid(neID);
        addGNE(gNE);
        OperationResult result =
                TENECommMgr.getInstance().sendCommand(logicNEID, getLoginOperList(gNE), null, 10);
        // The ECC route query is sent only after the login returns code 0.
        if (result.retCode == 0) {
            ArrayList<Operation> operList = getEccOperList();
            result =
                    TENECommMgr.getInstance().sendCommand(logicNEID, operList, null, 10);
            if (result.retCode == 0) {
                TEMultiCastGNE ne = new TEMultiCastGNE();
                // Each output of the first operation whose first fault code is "0" becomes a
                // neighbour entry: its DST-ID value is the NE ID, and it gets the gateway's IP.
                Output[] outputs = operList.get(0).getOutput();
                int len = outputs.length;
                for (int i = 0; i < len; i++) {
                    if (outputs[i].getFault(0).getCode().equals(String.valueOf(0))) {
                        ne.setNeid(Integer.parseInt(outputs[i].getPartValue("DST-ID")));
                        ne.setIpAddr(gNE.getIpAddr());
                        addGNE(ne);
                    }
                }
            }
        }

        TENECommMgr.getInstance().closeConnect(logicNEID, 1400, gNE.getIpAddr(), 1);
        clear(logicNEID);
    }

    /**
     * Appends when no equal entry exists; otherwise gives the new NE ID to the first entry with
     * the same IP and ID 0. Example: a listed gateway with ID 0, then an equal one with ID 5,
     * leaves the entry at ID 5.
     */
    private void addGNE(TEMultiCastGNE gNE) {
        if (!m_ListTempGne.contains(gNE)) {
            m_ListTempGne.add(gNE);
        } else {
            int size = m_ListTempGne.size();
            for (int i = 0; i < size; i++) {
                TEMultiCastGNE obj = m_ListTempGne.get(i);
                if (obj.getIpAddr().equals(gNE.getIpAddr()) && obj.getNeid() == 0) {
                    obj.setNeid(gNE.getNeid());
                    return;
                }
            }

        }
    }

    /**
     * Builds a single ForceLoginNEV01 operation; the stored password is decrypted to bytes and
     * encrypted again for the request, and the byte buffer is cleared after use.
     */
    private ArrayList<Operation> getLoginOperList(TEMultiCastGNE gNE) {
        ArrayList<Operation> operationList = new ArrayList<Operation>();

        Operation oper =
                TECreateObjectFactory
                        .getOperation(QX_DES_PATH, "ForceLoginNEV01");

        Input input = oper.getInput();
        input.getPart("terminalType").setValue(EMS_TERMINAL_TYPE);
        input.getPart("userName").setValue(gNE.getUserName());

        // Encrypt the text password to cryptograph
        byte[] value = EncryptUtils.decryptAESStr2Byte(gNE.getPassword());
        input.getPart("userPassword").setValue(
                EncryptUtils.encryptAESByte2Str(value));
        EncryptUtils.clearByte(value);
        operationList.add(oper);

        return operationList;
    }

    private ArrayList<Operation> getEccOperList() {
        ArrayList<Operation> operationList = new ArrayList<Operation>();

        Operation oper =
                TECreateObjectFactory.getOperation(QX_DES_PATH, "NSCMD_ECC_GET_ROUTE_EX");

        operationList.add(oper);

        return operationList;
    }

    /**
     * Removes the logic NE ID mapping made for this connection attempt.
     */
    private void clear(long logicNEID) {
        TENECommMgr.getInstance().deleteNEID((int) logicNEID);
    }

    /**
     * Returns the live list, so callers see later additions and any change they make to it.
     */
    public List<TEMultiCastGNE> getM_ListTempGne() {
        return m_ListTempGne;
    }

    public void setM_ListTempGne(List<TEMultiCastGNE> m_ListTempGne) {
        this.m_ListTempGne = m_ListTempGne;
    }

}
