/*
 * Provides NE communication parameters from three sources. It reads gateway-NE and
 * communication-NE rows through the default DAO. It fills user, password, gateway type, port and
 * address on a TETransNE. It resolves gateway addresses through a stored procedure or the SBI
 * endpoint, and reads the server's own IP from setting.cfg. filledTranseNEForCommuPara prefers the
 * NE held in the current TaskContext and otherwise uses the database path, which chains getCommuNE
 * into getEthGneByPhyID or getEthGne.
 */
package com.huawei.trans.communication.para.impl;

import com.huawei.commextend.necoordinator.SPParameter;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.core.util.imap.ConfigureUtil;
import com.huawei.core.util.string.StringUtil;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.communication.para.mcdb.usercfg.TELoadSBIInfoBean;
import com.huawei.trans.communication.para.service.ITECommuNEService;
import com.huawei.trans.communication.para.task.NESPTransactionTask;
import com.huawei.trans.util.neutil.TEIPUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TECommuNE;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TEEthGne;
import com.huawei.vmf.common.tool.PlatformCipherTool;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TECommuNEVisitMgr implements ITECommuNEService {
    private final Logger logger = LoggerFactory.getLogger(TECommuNEVisitMgr.class);

    private static volatile TECommuNEVisitMgr uniqueInstance = null;

    /**
     * Double-checked locking: the volatile field lets callers skip the lock once it is set, and
     * the second null check inside the lock stops two threads from each creating an instance.
     */
    public static TECommuNEVisitMgr getInstance() {

        if (null == uniqueInstance) {
            synchronized (TECommuNEVisitMgr.class) {
                if (null == uniqueInstance) {
                    uniqueInstance = new TECommuNEVisitMgr();
                }
            }
        }
        return uniqueInstance;
    }

    private TECommuNEVisitMgr() {

    }

    private static final int INVALID_INT = -1;
    private static final String SBI_IP = StringUtil.concatStringWithDot("127", "0", "0", "1");
    private static final int SSL_PORT = 5432;
    // p_GetGneDetail 结果集中的列下标
    private static final int INDDEX_NUMBER_THREE = 3;
    private static final int INDDEX_NUMBER_FOUR = 4;
    private static final int INDDEX_NUMBER_FIVE = 5;

    /**
     * Looks up the gateway row whose devID equals gneid by passing a probe object with only that
     * field set. The first match is returned, and no match or a DAO error gives null.
     */
    @Override
    public TEEthGne getEthGne(int gneid) {

        // 获取GNE元素对象
        TEEthGne gne = null;
        Collection<TEEthGne> gnes;
        ArrayList<TEEthGne> gneIndex = new ArrayList<TEEthGne>();
        TEEthGne ethGne = new TEEthGne();
        ethGne.setDevID(gneid);
        gneIndex.add(ethGne);
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        try {
            gnes = dao.queryByFields(TEEthGne.class, new String[] {"devID"}, gneIndex, true);
            // 获取GNE元素对象
            Iterator<TEEthGne> it = gnes.iterator();
            if (it.hasNext()) {
                gne = it.next();
            } else {
                return null;
            }
        } catch (VMFException e) {
            logger.error("cann't get gne=" + gneid, e);
            return null;
        }

        return gne;
    }

    /**
     * Same query as getEthGne but matched on devPhyID, the value fileNeCommParaFromDB passes from
     * an NE's main gateway id.
     */
    @Override
    public TEEthGne getEthGneByPhyID(int phyID) {

        // 获取GNE元素对象
        TEEthGne gne = null;
        Collection<TEEthGne> gnes;
        ArrayList<TEEthGne> gneIndex = new ArrayList<TEEthGne>();
        TEEthGne ethGne = new TEEthGne();
        ethGne.setDevPhyID(phyID);
        gneIndex.add(ethGne);
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        try {
            gnes = dao.queryByFields(TEEthGne.class, new String[] {"devPhyID"}, gneIndex, true);
            // 获取GNE元素对象
            Iterator<TEEthGne> it = gnes.iterator();
            if (it.hasNext()) {
                gne = it.next();
            } else {
                return null;
            }
        } catch (VMFException e) {
            logger.error("cann't get phyID=" + phyID, e);
            return null;
        }

        return gne;
    }

    /**
     * Reads the communication-NE row for neid with the same probe-query pattern. Null means either
     * not found or a DAO error, and callers such as isGNE cannot tell the two apart.
     */
    @Override
    public TECommuNE getCommuNE(int neid) {

        // 获取网元对象
        TECommuNE commune = null;
        Collection<TECommuNE> communes;
        ArrayList<TECommuNE> communeIndex = new ArrayList<TECommuNE>();
        TECommuNE commune_t = new TECommuNE();
        commune_t.setDevID(neid);
        communeIndex.add(commune_t);
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        try {
            communes = dao.queryByFields(TECommuNE.class, new String[] {"devID"}, communeIndex, true);
            Iterator<TECommuNE> it = communes.iterator();
            if (it.hasNext()) {
                commune = it.next();
            } else {
                return null;
            }
        } catch (VMFException e) {
            logger.error("cann't get gne=" + neid, e);
            return null;
        }

        return commune;
    }

    /**
     * Repeats the getCommuNE query and returns the stored main gateway id as is. A stored 0 is
     * returned as 0, whereas fileNeCommParaFromDB treats 0 as no gateway.
     */
    @Override
    public int getEthGneID(int neid) {

        // 获取网元对象
        TECommuNE commune = null;
        Collection<TECommuNE> communes;
        ArrayList<TECommuNE> communeIndex = new ArrayList<TECommuNE>();
        TECommuNE commune_t = new TECommuNE();
        commune_t.setDevID(neid);
        communeIndex.add(commune_t);
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        try {
            communes = dao.queryByFields(TECommuNE.class, new String[] {"devID"}, communeIndex, true);
            Iterator<TECommuNE> it = communes.iterator();
            if (it.hasNext()) {
                commune = it.next();
            } else {
                // -1 means not found, a query error, or a found NE with a null main gateway id.
                return -1;
            }
        } catch (VMFException e) {
            logger.error("cann't get gne=" + neid, e);
            return -1;
        }

        Integer mainGneId = commune.getDevMainGneId();
        return mainGneId == null ? -1 : mainGneId;
    }

    @Override
    public void filledTranseNEForCommuPara(TETransNE ne) {

        Object obj = TaskContext.getNEObject();

        if (obj != null && obj instanceof TETransNE) {

            TETransNE neobj = (TETransNE)obj;

            try {
                Object objRliteAID = neobj.getFieldByName("devID");
                // The context NE is used only when its devID matches ne's; a context NE for
                // another device sends the fill to the database path.
                if (objRliteAID.equals(ne.getDevID())) {
                    // All five values must be present, with gateway type and port nonzero. One
                    // missing value sends the whole fill to the database, so the two sources are
                    // never mixed.
                    if (neobj.getDevNEUser() == null || neobj.getDevEncryptPassword() == null
                                    || neobj.getNeGWType() == 0 || neobj.getPort() == 0
                                    || neobj.getNeGWAddress() == null) {
                    	fileNeCommParaFromDB(ne);
                    } else {
                    	fileNeCommParaFromThreadCache(ne, neobj);
                    }
                } else {
                	fileNeCommParaFromDB(ne);
                }
            } catch (NoSuchFieldException e) {
                logger.error("Not found devID in mo.", e);
            }
        } else {
        	fileNeCommParaFromDB(ne);
        }
    }

    /**
     * 从threadcache 填充网元的基本信息
     * @param ne mo
     * @param neobj mo
     */
    private void fileNeCommParaFromThreadCache(TETransNE ne, TETransNE neobj) {
        // Copies the five values from the context NE. The password goes through
        // PlatformCipherTool.encrypt before being stored as bytes, while the database path stores
        // the stored password's bytes unchanged.
        ne.setDevNEUser(neobj.getDevNEUser());
        ne.setDevEncryptPassword(PlatformCipherTool.encrypt(neobj.getDevEncryptPassword()).getBytes());
        ne.setNeGWType(neobj.getNeGWType());
        ne.setPort(neobj.getPort());
        ne.setNeGWAddress(neobj.getNeGWAddress());
    }

    /**
     * 从数据库中填充网元的基本信息
     * @param ne TETransNE
     */
    private void fileNeCommParaFromDB(TETransNE ne) {
        // Example: NE 12 whose row has devMainGneId 7 gets port and address from the gateway with
        // physical id 7. With no row for NE 12, the gateway whose devID is 12 is used. With a row
        // but a null or 0 gateway id, gne stays null and port and address keep their old values.
        TEEthGne gne = null;
        // 从网元对象获取网关网元id
        TECommuNE commu = getCommuNE(ne.getDevID());
        int gneid = ne.getDevID();
        if (commu != null) {
            ne.setDevNEUser(commu.getDevNEUser());
            // The user is copied even when null, but a null password, gateway type or gateway port
            // keeps ne's current value.
            if (commu.getDevEncryptPassword() != null) {
                ne.setDevEncryptPassword(commu.getDevEncryptPassword().getBytes());
            }
            if (commu.getDevMainGneId() != null && commu.getDevMainGneId() != 0) {
                gneid = commu.getDevMainGneId();
                gne = getEthGneByPhyID(gneid);
            }
            if (commu.getDevGneType() != null) {
                ne.setNeGWType(commu.getDevGneType());
            }
        } else {
            gne = getEthGne(gneid);
        }
        if (gne != null) {
            if (gne.getDevPort() != null) {
                ne.setPort(gne.getDevPort());
            }
            ne.setNeGWAddress(gne.getDevIP());
        }
    }

    @Override
    public void getEthGneIpAddrInAllNemgr(int gneid, Map<String, CommuInfo> mapGneInfo) {
        if (!isSBIMode()) {
            String gneIpAddr = "";
            int port = -1;
            int iGneType = -1;

            // Outside SBI mode the gateway details come from stored procedure p_GetGneDetail,
            // which takes the physical id as its single parameter.
            NESPTransactionTask trans = NESPTransactionTask.getInstance(
                                                                        ProcessInfoHelper.getRuntimeProcessInfo(), 0);
            try {

                ArrayList<SPParameter> spParameters = new ArrayList<SPParameter>();
                // tp:Procedrue parameter structure
                SPParameter para = null;

                // phy_id
                para = new SPParameter(4, gneid);
                spParameters.add(para);
                // A shallow copy of the parameter list is handed to the task, so later changes to
                // spParameters do not reach it.
                trans.addNESP("p_GetGneDetail", (ArrayList<SPParameter>)spParameters.clone());

                // A nonzero error code is only logged; the map is left untouched and the caller
                // gets no signal.
                int errCode = trans.exec();

                if (0 != errCode) {
                    logger.error("getEthGneIpAddrInAllNemgr trans.exec() failed! errorcode=" + errCode);
                } else {
                    // With no result rows nothing is put, yet the success line below still logs an
                    // empty IP.
                    if (trans.getLastExecResult().size() > 0) {
                        @SuppressWarnings("unchecked")
                        ArrayList<Map<Integer, Object>> listResult = (ArrayList<Map<Integer, Object>>)trans.getLastExecResult();
                        // 取第一行 getLastExecResult()中获取GNE详情信息;
                        Map<Integer, Object> rsMap = listResult.get(0);
                        // Only the first row is read, with columns 3, 4 and 5 giving gateway type,
                        // IP as an int, and port. A missing column raises a NullPointerException
                        // that the catch below logs.
                        iGneType = ((Number)rsMap.get(INDDEX_NUMBER_THREE)).intValue();
                        int ipaddr = ((Number)rsMap.get(INDDEX_NUMBER_FOUR)).intValue();
                        // The integer address is converted to the string that becomes the map key.
                        gneIpAddr = TEIPUtil.conversion(ipaddr);
                        port = ((Number)rsMap.get(INDDEX_NUMBER_FIVE)).intValue();

                        logger.info("getEthGneIpAddrInAllNemgr gnetype ={}, gneipaddr ={}, gneport =" + port,
                                            iGneType, ipaddr);
                        mapGneInfo.put(gneIpAddr, new CommuInfo(port, iGneType));
                    }
                    logger.info("getEthGneIpAddrInAllNemgr success, genip={}", gneIpAddr);

                }

            } catch (Exception e) {
                logger.error("getEthGneIpAddrInAllNemgr Fail!", e);

            } finally {
                // 释放数据库连接;
                trans.destroy();
            }
        }
        // 需要sbi方式
        else {
            logger.info("getEthGneIpAddrInAllNemgr sbi info, sbiaddr = {}, sbiport = {}", getSBIIPAddress(),
                                getSBIPort());
            // SBI mode ignores gneid: every call maps the local server IP to the SBI port with
            // gateway type 4. A non-numeric SBI port throws NumberFormatException out of this
            // method, since this branch has no catch.
            mapGneInfo.put(getSBIIPAddress(), new CommuInfo(getSBIPort(), 4));
        }

    }

    @Override
    public boolean isSBIMode() {
        return TELoadSBIInfoBean.getInstance().isSBIModel();
    }

    @Override
    public String getSBIIPAddress() {
        // The SBI address is exactly what getServerIP returns.
        return getServerIP();
    }

    /**
     * @return MDP本机服务器的MDP地址
     */
    @Override
    public String getServerIP() {
        // Reads ListenAllIp from APP_ROOT/conf/setting.cfg on every call. If APP_ROOT is unset,
        // string concatenation yields a path starting with "null", and an unreadable file makes
        // load throw IllegalArgumentException.
        String MDPAddress = null;
        // 读取配置文件setting.cfg中的ipc参数
        String serverRoot = System.getenv("APP_ROOT");
        String imapSettingCfgFileName = "conf/setting.cfg";
        // 由配置文件获取服务侧监听的socket连接使用的IP
        String imapSettingCfgFilePath = serverRoot + File.separator + imapSettingCfgFileName;
        Properties iMapSettingProperties = load(getURL(imapSettingCfgFilePath));

        String ListenAllIp = iMapSettingProperties.getProperty("ListenAllIp");
        logger.info("ListenAllIp : " + ListenAllIp);
        // 配置参数项"ListenAllIp"为enable时返回回环地址
        if (null != ListenAllIp) {
            // 去除空白，
            ListenAllIp = ListenAllIp.trim();
            // The match is case-sensitive after trimming: " enable " returns the loopback address,
            // while "Enable" or an absent key falls through to the maintenance IP.
            if (ListenAllIp.equals("enable")) {
                // 开关开启，表示所有IP都可以用来当做RPC的ip
                MDPAddress = StringUtil.concatStringWithDot("127", "0", "0", "1");
                return MDPAddress;
            }
        }
        // 返回本机的维护IP
        MDPAddress = ConfigureUtil.getLocalMaintenanceIP();
        logger.info("getServerIP is :" + MDPAddress);
        return MDPAddress;
    }

    @Override
    public int getSBIPort() throws NumberFormatException {
        // The SBI port is held as text; a value that does not parse throws NumberFormatException
        // to the caller.
        return Integer.parseInt(TELoadSBIInfoBean.getInstance().getSBIPort());
    }

    @Override
    public boolean isGNE(int neid) throws NemgrException {
        TECommuNE ethne = getCommuNE(neid);
        if (ethne == null) {
            // An NE with no communication row, or a DAO error during the lookup, is reported as
            // this exception rather than as false.
            throw new NemgrException(1090646019, "Unkown commun para for ne[" + neid + "]");
        }
        // Only gateway type 1 counts as a GNE; a null type does not.
        if (Integer.valueOf(1).equals(ethne.getDevGneType())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Resolves the path to a file URL; a malformed URL is logged and null is returned, which load
     * then rejects.
     */
    private URL getURL(String configFilename) {
        File file = FileUtils.getFile(configFilename);
        try {
            return file.toURI().toURL();
        } catch (MalformedURLException ex) {
            logger.error("config failed, configFilename = " + configFilename, ex);
            return null;
        }
    }

    /**
     * A null URL or an IOException while reading ends in IllegalArgumentException; for an
     * IOException the cause is logged and wrapped.
     */
    private Properties load(URL configURL) {
        if (null == configURL) {
            throw new IllegalArgumentException();
        }

        InputStream in = null;
        Properties properties = new Properties();
        try {
            in = configURL.openStream();
            properties.load(in);

        } catch (IOException ex) {
            logger.error("config failed, configURL = " + configURL, ex);
            throw new IllegalArgumentException(ex);
        }

        // A failure to close is only logged, so the loaded properties are still returned.
        if (null != in) {
            try {
                in.close();
            } catch (IOException ex) {
                logger.error("close stream failed", ex);
            }
        }
        return properties;
    }

}
