/*
 * Both entry points log in an NE and, on success, query its attributes and start device package
 * loading, chosen by the uploadtype system property. A value of 0 loads locally through
 * TENELdDevPkgNoticeReceiver; any other value passes succNEList to TEDevicePackageUpload. addNE
 * first creates and registers a new logical NE, while login reuses an NE that is already in the
 * list.
 */
package com.huawei.nglct.nemgr.necommon.oppositene;

import com.huawei.nglct.nelist.TEDevicePackageUpload;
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
 * Adds or logs in remote NEs through a gateway and then starts loading the device package.
 * succNEList is static and holds only the NE handled by the latest successful add or login.
 */
public class TEAutoAddNEBean
{
    private static ArrayList<TENE> succNEList = new ArrayList<TENE>();

    private static final int LOAD_FROM_LOCAL = 0;

    private static final int NE_GATEWAY_TYPE = 1;

    private static final String COMM_PORT = "1400";

    private static final String BAUD_RATE = "0";

    /**
     * Returns 0 only when both the list add and the login succeed; otherwise it returns the code
     * of the step that failed. neID is the real NE ID, and a new logical ID is allocated for the
     * list entry.
     */
    public static int addNE(int neID, String neGWAddress, String userName, byte[] userPassword,
        int forceLogin)
    {
        int logicNEID = TENEListUtils.getLogicNEID();
        TENEListMgrIF neMgr = TENEListMgr.getInstance();
        TENE ne =
            TENEFactory.getInstance().buildTENE(logicNEID, NE_GATEWAY_TYPE, neGWAddress, COMM_PORT,
                BAUD_RATE, userName, userPassword);

        ne.setRealNEID(neID);
        // Registers the real-to-logical ID mapping before the NE enters the list.
        TENECommMgr.getInstance().putLogicNEID(neID, logicNEID);

        int rtnCode = neMgr.addNE(ne);

        if (rtnCode == 0)
        {
            rtnCode = ne.login(userName, userPassword, forceLogin);
            // The NE node is added to the resource list after any login attempt, even a failed
            // one, but not when addNE itself failed.
            TENEResListMgr.getInstance().addNEListInfoNENode(ne);

            if (rtnCode == 0)
            {
                ne.queryNEAttribute();
                // The list is replaced rather than appended to, so it holds just this NE when
                // handed to the uploader below.
                succNEList = new ArrayList<TENE>();
                succNEList.add(ne);
            }
        }

        // This runs only when this add and login succeeded.
        if (rtnCode == 0)
        {
            // uploadtype must be an integer property; a missing or non-numeric value throws
            // NumberFormatException here.
            int uploadtype =
                Integer.parseInt(TESysManagerBean.getInstance().getProperty("uploadtype"));
            if (uploadtype == LOAD_FROM_LOCAL)
            {
                new TENELdDevPkgNoticeReceiver().handleNotice(logicNEID);
            }
            else
            {
                TEDevicePackageUpload devPkgLoader = TEDevicePackageUpload.getInstance();
                devPkgLoader.devicePakageUpload((succNEList), new TENELdDevPkgNoticeReceiver());
            }
        }


        // The caller's password array reaches clearByte on every normal return, whether the add
        // and login succeeded or not.
        EncryptUtils.clearByte(userPassword);

        return rtnCode;
    }

    /**
     * neID is looked up directly in the NE list, so the NE must already be there; no new NE is
     * created.
     */
    public static int login(int neID, String neGWAddress, String userName, byte[] userPassword,
        int forceLogin)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neID);

        // With no password supplied, the stored login name and encrypted hex password are used.
        // userName is overwritten by the stored value whenever an entry exists, and the password
        // is decrypted only if that stored name is non-empty.
        if (userPassword == null || userPassword.length == 0)
        {
            Vector<String> vt = new Vector<String>();
            vt.add("loginName");
            vt.add("loginPassword");

            Hashtable<String, String> htneinfo = null;

            htneinfo = TENEResListMgr.getInstance().getNEListInfoNEKeys(neID, vt);
            if (htneinfo != null)
            {
                userName = htneinfo.get("loginName");

                String hexPassword = htneinfo.get("loginPassword");
                if (userName != null && !userName.equals(""))
                {
                    TEEncryptForNeListInfo des = new TEEncryptForNeListInfo();
                    byte[] bytePassword = des.hex2byte(hexPassword);
                    userPassword = des.doDecrypt(bytePassword);

                }
            }
        }

        int retCode = ne.login(userName, userPassword, forceLogin);
        if (retCode == 0)
        {
            ne.queryNEAttribute();

            int uploadtype =
                Integer.parseInt(TESysManagerBean.getInstance().getProperty("uploadtype"));
            if (uploadtype == LOAD_FROM_LOCAL)
            {
                new TENELdDevPkgNoticeReceiver().handleNotice(ne.getNEID());
            }
            else
            {
                TEDevicePackageUpload devPkgLoader = TEDevicePackageUpload.getInstance();
                // Here the shared list is reset only on the upload path; the local path leaves it
                // unchanged.
                succNEList = new ArrayList<TENE>();
                succNEList.add(ne);
                devPkgLoader.devicePakageUpload((succNEList), new TENELdDevPkgNoticeReceiver());
            }
        }
        userPassword = null;

        return retCode;
    }
}
