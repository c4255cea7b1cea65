/*
 * Adds a neighbouring network element to the element list, logs into it and starts device-package
 * loading, or logs into an element that is already listed. Both addNE overloads follow the same
 * order: allocate a logical ID, build the element through the factory, map the physical ID to the
 * logical ID, add it to the list manager, log in, register it in the resource list, then query its
 * attributes. After a successful login, the "uploadtype" system property picks either local notice
 * handling or a package upload. The static succNEList is shared by all three methods and is
 * replaced by a new one-element list on success. Each method returns 0 on success or the non-zero
 * code from the step that failed.
 */
package com.huawei.nglct.nemgr.rtn.hopmgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TEDevicePackageUpload;
import com.huawei.nglct.nelist.TEGetUSBSerialPortAndBaudRate;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENELdDevPkgNoticeReceiver;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListMgrIF;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.TENEResListMgr;
import com.huawei.nglct.nelist.nemgr.TENEFactory;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.security.TEEncryptForNeListInfo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.uflight.qxprotocol.TENECommMgr;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

/**
 * 相邻网元自动添加及登录处理类
 *
 */
public class TEAutoAddNEBean {
    /**
     * Holds only the element from the most recent successful add or login. It is reassigned rather
     * than cleared, so each upload receives a list with one element.
     */
    private static ArrayList succNEList = new ArrayList();

    /**
     * Value of the "uploadtype" property that selects local notice handling. Any other value takes
     * the package upload path.
     */
    private static final int LOAD_FROM_LOCAL = 0;

    /**
     * Gateway port used by the first addNE overload. The log line prints it with a "com" prefix.
     */
    private static final String COMM_PORT = "1400";

    /**
     * Port that the second addNE overload uses for gateway type 4, replacing the port the caller
     * passed.
     */
    private static final String SSL_PORT = "5432";

    /**
     * Default baud rate for every gateway type except 5, which reads its baud rate from the USB
     * serial lookup.
     */
    private static final String BAUD_RATE = "19200";

    /**
     * Never instantiated; every member is static.
     */
    private TEAutoAddNEBean() {
    }

    /**
     * 自动添加相邻网元操作
     *
     * @param neID        int
     * @param neGWAddress String
     * @param userName    String
     * @param userPassword byte[]
     * @param forceLogin  int
     * @return int
     */

    public static int addNE(int neID, String neGWAddress, String userName, byte[] userPassword, int forceLogin) {
        // A new logical ID is allocated for each add. The list manager and the local notice
        // receiver use this ID, while neID is the physical ID.
        int logicNEID = TENEListUtils.getLogicNEID();// 获取网元标识
        TENEListMgrIF neMgr = TENEListMgr.getInstance();
        // The gateway type is fixed to 1 here; the second overload takes it as a parameter.
        TENE ne = TENEFactory.getInstance()
            .buildTENE(logicNEID, 1, neGWAddress, COMM_PORT, BAUD_RATE, userName, userPassword);

        ne.setRealNEID(neID);// 设置物理网元
        TELogFactory.getNormalLogger().info("Add new ne_>neid:" + ne.getNEID() + ",negwtype->"
            + 1 + ",gwaddress->" + neGWAddress + ",port->com" + COMM_PORT + ",baudrate->"
            + BAUD_RATE);
        // The physical-to-logical mapping is registered before the add is attempted, and nothing
        // in this method removes it if the add fails.
        TENECommMgr.getInstance().putLogicNEID(neID, logicNEID);

        // A non-zero code from the list manager skips login and is returned unchanged.
        int rtnCode = neMgr.addNE(ne);
        if (rtnCode == 0) {
            rtnCode = ne.login(userName, userPassword, forceLogin);
            // Once the add has succeeded, the element is registered in the resource list whether
            // or not login succeeded.
            TENEResListMgr.getInstance().addNEListInfoNENode(ne);
            if (rtnCode == 0) {
                ne.queryNEAttribute();
                succNEList = new ArrayList();
                succNEList.add(ne);
            } else {
                TELogFactory.getNormalLogger().info("TEAutoAddNEBean login ne faield,retcode->" + rtnCode);
            }
        } else {
            TELogFactory.getNormalLogger().info("TEAutoAddNEBean add ne faield,retcode->" + rtnCode);
        }

        // The upload step runs only when this add and login succeeded; succNEList then holds
        // just this element.
        if (rtnCode == 0) {
            // Integer.parseInt throws NumberFormatException if the property is absent or not
            // numeric.
            int uploadtype = Integer.parseInt(TESysManagerBean.getInstance().getProperty("uploadtype"));
            if (uploadtype == LOAD_FROM_LOCAL) {
                // The local path is given the logical ID; the upload path is given the one-element
                // list.
                new TENELdDevPkgNoticeReceiver().handleNotice(logicNEID);
            } else {
                TEDevicePackageUpload devPkgLoader = TEDevicePackageUpload.getInstance();
                devPkgLoader.devicePakageUpload(succNEList, new TENELdDevPkgNoticeReceiver());
            }
        }

        // Reached on both success and failure, so the caller's password array is handed to
        // clearByte in either case.
        EncryptUtils.clearByte(userPassword);
        return rtnCode;
    }

    /**
     * 自动添加相邻网元操作
     *
     * @param neID          int
     * @param neGWAddress   String
     * @param neGWPort      String
     * @param neGWType      int
     * @param userName      String
     * @param userPassword_rtn byte[]
     * @param forceLogin    int
     * @return int
     */

    public static int addNE(int neID, String neGWAddress, String neGWPort, int neGWType, String userName,
        byte[] userPassword_rtn, int forceLogin) {
        int logicNEID = TENEListUtils.getLogicNEID(); // 获取网元标识
        TENEListMgrIF neMgr = TENEListMgr.getInstance();

        // Port choice, as examples: type 4 replaces neGWPort with SSL_PORT; type 5 takes both port
        // and baud rate from TEGetUSBSerialPortAndBaudRate; type 1 keeps neGWPort with baud rate
        // "19200".
        String nePort = neGWPort;
        String baudRate = BAUD_RATE;
        if (neGWType == 4) {
            nePort = SSL_PORT;
        } else if (neGWType == 5) {
            nePort = TEGetUSBSerialPortAndBaudRate.getUSBSerialPort();
            baudRate = TEGetUSBSerialPortAndBaudRate.getUSBSerialBaudRate();
        }

        TENE ne_rtn = TENEFactory.getInstance()
            .buildTENE(logicNEID, neGWType, neGWAddress, nePort, baudRate, userName, userPassword_rtn);

        ne_rtn.setRealNEID(neID); // 设置物理网元
        TELogFactory.getNormalLogger().info("Add new ne_>neid:" + ne_rtn.getNEID() + ",negwtype->" + neGWType
            + ",gwaddress->" + neGWAddress + ",port->com" + nePort + ",baudrate->" + baudRate);
        TENECommMgr.getInstance().putLogicNEID(neID, logicNEID);

        // Same outcome rules as the first overload. A failed add skips login, while a failed login
        // still registers the element in the resource list.
        int rtnCode = neMgr.addNE(ne_rtn);
        if (rtnCode == 0) {
            rtnCode = ne_rtn.login(userName, userPassword_rtn, forceLogin);
            TENEResListMgr.getInstance().addNEListInfoNENode(ne_rtn);
            if (rtnCode == 0) {
                ne_rtn.queryNEAttribute();
                succNEList = new ArrayList();
                succNEList.add(ne_rtn);
            } else {
                TELogFactory.getNormalLogger().info("TEAutoAddNEBean login ne faield,retcode->" + rtnCode);
            }
        } else {
            TELogFactory.getNormalLogger().info("TEAutoAddNEBean add ne faield,retcode->" + rtnCode);
        }

        if (rtnCode == 0) {
            int uploadtype_rtn = Integer.parseInt(TESysManagerBean.getInstance().getProperty("uploadtype"));
            if (uploadtype_rtn == LOAD_FROM_LOCAL) {
                new TENELdDevPkgNoticeReceiver().handleNotice(logicNEID);
            } else {
                TEDevicePackageUpload devPkgLoader = TEDevicePackageUpload.getInstance();
                devPkgLoader.devicePakageUpload(succNEList, new TENELdDevPkgNoticeReceiver());
            }
        }
        // Runs after the upload decision, so the package loader never sees the password array once
        // it has been handed to clearByte.
        EncryptUtils.clearByte(userPassword_rtn);
        return rtnCode;
    }

    /**
     * 登录单个网元
     *
     * @param neID        int
     * @param neGWAddress String
     * @param userName    String
     * @param userPassword byte[]
     * @param forceLogin  int
     * @return int
     */

    public static int login(int neID, String neGWAddress, String userName, byte[] userPassword, int forceLogin) {
        // Precondition: neID must name an element already in the list, because login is called
        // directly on the result.
        TENE ne = TENEListMgr.getInstance().getNE(neID);

        // 密码为空的话从网元列表信息中取
        if (userPassword == null || userPassword.length == 0) {
            Vector vt = new Vector<String>();
            vt.add("loginName");
            vt.add("loginPassword");
            Hashtable htneinfo = TENEResListMgr.getInstance().getNEListInfoNEKeys(neID, vt);
            if (htneinfo != null) {
                userName = (String) htneinfo.get("loginName");
                // The stored password is a hex string. It is converted to bytes and then decrypted
                // before use.
                String hexPassword = (String) htneinfo.get("loginPassword");
                if (hexPassword != null && !hexPassword.equals("")) {
                    TEEncryptForNeListInfo des = new TEEncryptForNeListInfo();
                    byte[] bytePassword = des.hex2byte(hexPassword);
                    userPassword = des.doDecrypt(bytePassword);
                }
            }
        }

        int retCode = ne.login(userName, userPassword, forceLogin);

        if (retCode == 0) {
            ne.queryNEAttribute();
            // Unlike addNE, the local path passes ne.getNEID(), and succNEList is rebuilt only on
            // the upload branch.
            int uploadtype = Integer.parseInt(TESysManagerBean.getInstance().getProperty("uploadtype"));
            if (uploadtype == LOAD_FROM_LOCAL) {
                new TENELdDevPkgNoticeReceiver().handleNotice(ne.getNEID());
            } else {
                TEDevicePackageUpload devPkgLoader = TEDevicePackageUpload.getInstance();
                succNEList = new ArrayList();
                succNEList.add(ne);
                devPkgLoader.devicePakageUpload(succNEList, new TENELdDevPkgNoticeReceiver());
            }
        } else {
            TELogFactory.getNormalLogger().info("TEAutoAddNEBean login ne faield,retcode->" + retCode);
        }

        // At this point userPassword may be the decrypted stored password rather than the caller's
        // array.
        EncryptUtils.clearByte(userPassword);
        return retCode;
    }

}
