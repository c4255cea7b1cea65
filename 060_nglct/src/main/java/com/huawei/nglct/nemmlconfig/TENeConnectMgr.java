/*
 * Keeps one process-wide registry of NeConnect objects in a Vector and finds them by key. Network
 * links are keyed by gateway IP plus local address, and serial links by port number plus local
 * address. addNeConnect and delNeConnect look up the same key before changing the list, so
 * addNeConnect never adds a second entry for a key. closeUfComConnect works apart from the
 * registry: it walks every listed NE and closes the low-level serial sessions on one port.
 */
package com.huawei.nglct.nemmlconfig;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.uflight.qxprotocol.TENECommMgr;

import gnu.trove.list.array.TIntArrayList;

import java.util.Vector;

/**
 *
 * 连接管理<br>
 *
 */
public class TENeConnectMgr
{
    /**
     * Created lazily by getInstance and never reset.
     */
    private static TENeConnectMgr instance = null;
    
    /**
     * Raw list of NeConnect; every element is cast on read.
     */
    private Vector neConnectList = new Vector();
    
    /**
     * 获取TENeConnectMgr对象
     * @return 
     */
    public static synchronized TENeConnectMgr getInstance()
    {
        // synchronized keeps two first callers from each creating an instance.
        if (instance == null) {
            instance = new TENeConnectMgr();
        }
        return instance;
    }
    
    /**
     * 获取网元连接
     * @param neAddress 网元ip地址
     * @param srcAddress 本地ip地址
     * @return NeConnect NeConnect
     */
    public NeConnect getNeConnect(String neAddress, String srcAddress) {
        NeConnect connect = null;
        int size = neConnectList.size();
        // Linear scan returning the first entry whose address and source IP both equal the
        // arguments; entries with a null address or source IP are skipped.
        for (int i = 0; i < size; i++) {
            connect = (NeConnect) neConnectList.get(i);
            if (null != connect.getNeAddress() && null != connect.getSrcIP() && connect.getNeAddress().equals(neAddress) && connect.getSrcIP().equals(srcAddress)) {
                return connect;
            }
        }
        return null;
    }
    /**
     * 获取网元连接
     * @param nePort 串口
     * @param srcAddress 本地ip地址
     * @return NeConnect NeConnect
     */
    public NeConnect getNeConnect(int nePort, String srcAddress) {
        NeConnect connect = null;
        int size = neConnectList.size();
        for (int i = 0; i < size; i++) {
            connect = (NeConnect) neConnectList.get(i);
            // Entries with port 0 or less never match, which keeps network connections out of
            // serial lookups.
            if (connect.getNePort() > 0 && null != connect.getSrcIP() && connect.getNePort() == nePort && connect.getSrcIP().equals(srcAddress)) {
                return connect;
            }
        }
        return null;
    }
    /**
     * 添加网元连接
     * @param connect 网元连接信息
     */
    public void addNeConnect(NeConnect connect)
    {
        NeConnect temp = null;
        // The connect type picks the key that is checked: port for a serial connection, address
        // for any other.
        if (TESysManagerConstants.isSerialPort(connect.getConnectType())) {
            temp =
                    getNeConnect(connect.getNePort(), connect.getSrcIP());
        } else {
            temp =
                    getNeConnect(connect.getNeAddress(), connect.getSrcIP());
        }
        
        if (null == temp) {
            neConnectList.add(connect);
        }
    }
    /**
     * 删除网元连接
     * @param connect 网元连接信息
     */
    public void delNeConnect(NeConnect connect)
    {
        NeConnect temp = null;
        if(TESysManagerConstants.isSerialPort(connect.getConnectType())){
            temp = getNeConnect(connect.getNePort(), connect.getSrcIP());
        }else{
            temp = getNeConnect(connect.getNeAddress(), connect.getSrcIP());
        }
        
        if (null != temp) {
            // Once a connection with the same key is present, removes the passed object itself,
            // found by equals.
            neConnectList.remove(connect);
        }
    }
    
    /**
     * 关闭使用指定串口的所有网元连接
     * 
     * @param gwType
     *            网关类型
     * @param nePort
     *            网元端口
     */
    public static void closeUfComConnect(int gwType, int nePort) {
        // Only serial gateway types have a port to close; others return at once.
        if(!TESysManagerConstants.isSerialPort(gwType)){
            return;
        }
        TENE ne = null;
        int neID = -1;
        String neIP = null;
        int neGWType = 1;
        
        TIntArrayList neIDList =
                TENEListMgr.getInstance().getNEIDList();
        int size = neIDList.size();
        for (int i = 0; i < size; i++) {
            ne = TENEListMgr.getInstance().getNE(neIDList.get(i));
            // An NE matches when it uses a serial gateway and its port string parses to nePort;
            // NEs without a port are skipped before parsing.
            if (TESysManagerConstants.isSerialPort(ne.getNEGWType()) && ne.getPort() != null && Integer.valueOf(ne.getPort()) == nePort) {
                neID = ne.getNEID();
                neIP = ne.getNEGWAddress();
                neGWType = ne.getNEGWType();
                // 关闭串口连接
                TENECommMgr.getInstance().closeConnect(neID,
                        nePort, neIP, neGWType);
                // 把登录状态置为未登录，连接状态置为未连接
                ne.setComStatus(0);
                ne.setLogStatus(0);
            }
        }
    }

}
