/*
 * Keeps the in-memory list of TL1 network elements and opens, tracks and removes their
 * connections. On the first getInstance call, the private constructor loads elements from the NE
 * list XML file, but only when the system status is SYS_SINGLE_STATUS. In that status it then
 * starts NEConnectionThread, which connects each loaded element through createConnection and
 * records the outcome as comm status 1 or 0. addNE either writes a new element to the XML file
 * (single status) or connects it at once, and deleteNE closes the connection, removes the file
 * node and only then drops the list entries. Lookups scan neList by index, and getNEList hands out
 * the live Vector that the connection thread also reads.
 */
package com.huawei.nglct.tl1.nemanager;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.handler.TENEHandlerMgr;
import com.huawei.nglct.nelist.nemgr.TELCTNEListMgrImpl;
import com.huawei.nglct.nelistxml.TENEListXMLManager;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.security.TEEncryptForNeListInfo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.uflight.qxprotocol.NENMIDHandle;
import com.huawei.uflight.tl1.TETL1NECommMgr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Vector;

public class TETL1NEMgr
{
    /**
     * Created lazily inside the class-locked getInstance, so only one manager exists per class
     * loader.
     */
    private static TETL1NEMgr instance = null;

    /**
     * Every lookup, ID calculation and delete walks this Vector by index; setNEList replaces it
     * wholesale, and the connection thread reads whatever object the field holds.
     */
    private Vector neList = new Vector();

    // 网元连接类型
    private final static int COMM_TCP_TYPE = 1;
    private final static int COMM_TP4_TYPE = 2;
    /**
     * addNE compares an element's gateway type with this value to choose the connect call that
     * also passes a baud rate and skips the sendNMIDObject lock.
     */
    private final static int COMM_SERIAL_TYPE = 3;
    private final static int COMM_SSL_TYPE = 4;
    
    /**
     * Bound used by isLogMaxNumNE: once 32 or more listed elements have log status 1, the check
     * reports true.
     */
    private final static int MAX_LOGIN_NUM = 32;

    // 发送网管ID同步对象
    private Object sendNMIDObject = new Object();
    
    /**
     * Started only from the constructor, and only in single status, after initNE has filled
     * neList.
     */
    Thread connThread=new NEConnectionThread();
    
    private TETL1NEMgr()
    {
        // initNE must finish before the thread starts, so the thread finds the loaded elements in
        // neList.
        initNE();
        if(TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance().getSysStauts())
        {
            connThread.setName("connThreadOfsysINIT");
            connThread.start();
        }
    }
    
    /*
     * 在系统启动的时候该方法从网元列表文件中将网元的基本信息读取到Vector对象neList中
     */
    private void initNE()
    {
        // Outside single status nothing is read from the file, and neList stays empty until addNE
        // or setNEList fills it.
        if(TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts())
        {
            return;
        }
        TETL1NE ne = null;
        String neName = "";
        int neID = -1;
        int neGWType = -1;
        String neGWAddress = null;
        String port = null;
        String baudRate = null;
        int neType = -1;
        String neVersion = "";
        String userName = "";
        String userPassword = "";
        String showNEVersion = "";
        
        // Each entry of the returned list is a HashMap of string fields for one element; a null or
        // empty result means the loop below never runs.
        ArrayList nelistinfo = TENEListXMLManager
                .getNeListInfo(TELCTNEListMgrImpl.NELIST_PATH);
        if ((null == nelistinfo) || (0 == nelistinfo.size()))
        {
            TELogFactory.getNormalLogger().info("There is not NE in the system.");
            return;
        }
        
        HashMap htneinfo = null;
        int size = nelistinfo.size();
        for (int i = 0; i < size; i++)
        {
            // 该分支只读取TL1网元
            htneinfo = (HashMap)nelistinfo.get(i);
            // Entries without neConnectType, or whose value is "0", are skipped; only the
            // remaining entries are built as TL1 elements.
            if (htneinfo.containsKey("neConnectType"))
            {
                if (!"0".equals((String)htneinfo.get("neConnectType")))
                {
                    // The element's ID does not come from the file; each loaded element takes a
                    // new logical ID, and that same ID is tied to its name in the comm manager.
                    neID=TENEListUtils.getLogicNEID(); // 所有的新增网元有系统自动产生网元ID
                    neName = (String)htneinfo.get("neName");
                    
                    /*
                     * 其它部分如MIB连接之间设置网元别名保存 TL1也采用设置网元别名
                     */
                    TETL1NECommMgr.getInstance().putLogicNEIDName(neID, neName);
                    // Integer.parseInt throws NumberFormatException on a missing or non-numeric
                    // neGWType or neType, and that ends the whole load loop.
                    neGWType = Integer.parseInt((String)htneinfo.get("neGWType"));
                    neGWAddress = (String)htneinfo.get("neGWAddress");
                    port = (String)htneinfo.get("port");
                   baudRate = (String)htneinfo.get("baudRate");
                    neType = Integer.parseInt((String)htneinfo.get("neType"));
                    neVersion = (String)htneinfo.get("neVersion");
                    userName = (String)htneinfo.get("loginName");
                    userPassword = (String)htneinfo.get("loginPassword");
                    showNEVersion = (String)htneinfo.get("showNEVersion");
                    // The stored password is hex text, so it is turned into bytes and then
                    // decrypted before it is handed to the element.
                    TEEncryptForNeListInfo des = new TEEncryptForNeListInfo();                    
                    byte[] bytePassword = des.hex2byte(userPassword);
                    bytePassword = des.doDecrypt(bytePassword);
                    
                    // The factory picks the element class from neType, so neType has to be parsed
                    // before the element exists.
                    ne = TETL1NEBuildFactory.bulidNE(neType);
                    ne.setNEID(neID);
                    ne.setNEName(neName);
                    ne.setNEGWType(neGWType);
                    ne.setNEGWAddress(neGWAddress);
                    ne.setPort(port);
                    ne.setHostVersion(neVersion);
                    ne.setBaudRate(baudRate);
                    ne.setNEType(neType);
                    ne.setCurUser(userName);
                    ne.setCurUserPassword(bytePassword);
                    ne.setShowNEVersion(showNEVersion);
                    
                    // 添加到网元列表
                    neList.add(ne);
                    // The decrypted bytes are cleared only after setCurUserPassword has received
                    // them and the element has joined the list.
                    EncryptUtils.clearByte(bytePassword);
                }
            }
        }
    }

    /**
     * Synchronized, so concurrent first calls build only one manager; NEConnectionThread calls
     * getInstance itself, so it blocks here until the constructor has returned and instance is
     * assigned.
     */
    public static synchronized TETL1NEMgr getInstance()
    {
        if (null == instance)
        {
            instance = new TETL1NEMgr();
        }
        return instance;
    }

    public Vector getNEList()
    {
        return neList;
    }

    public void setNEList(Vector v)
    {
        neList = v;
    }

    /**
     * Matches on getNodeID rather than on the numeric NE ID; the first match wins, and null is
     * returned when nothing matches.
     */
    public TETL1NE getNE(String nodeID)
    {
        TETL1NE ne = null;
        int size = neList.size();
        for (int i = 0; i < size; i++)
        {
            ne = (TETL1NE)neList.get(i);
            if (nodeID.equals(ne.getNodeID()))
            {
                return ne;
            }
        }
        return null;
    }


    /**
     * Returns the first element whose name equals neName exactly, or null when no element matches.
     */
    public TETL1NE getNEByNEName(String neName)
    {
        TETL1NE ne = null;
        int size = neList.size();
        for (int i = 0; i < size; i++)
        {
            ne = (TETL1NE)neList.get(i);
            if (neName.equals(ne.getNEName()))
            {
                return ne;
            }
        }
        return null;
    }

    /**
     * 向网元列表添加网元，单机状态下写入网元列表文件，否则连接网元
     * 
     * @param ne
     *            TETL1NE类型对象
     * @return 总是返回0
     */
    public int addNE(TETL1NE ne, String sbiAddress, String sbiPor)
    {
        // Duplicate check by NE ID: an existing entry receives the given SBI address and port,
        // this object is not added, and no file write or connect happens.
        if (isAddedNE(ne, sbiAddress, sbiPor))
        {
            return 0;
        }
        // The element joins the list before any connect attempt, so it stays listed even when the
        // connection then fails.
        neList.add(ne);
        
        if (TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean
                .getInstance().getSysStauts())
        {
            // In single status the element is only persisted to the XML file; no connection is
            // opened and no state listener is registered.
            TENEListXMLManager.addNeListInfoNENode(
                    TELCTNEListMgrImpl.NELIST_PATH, ne, false);
        }
        else
        {
            int neID = ne.getNEID();            
            int neGWType = ne.getNEGWType();
            String baudRate = ne.getBaudRate();
            // When the SBI address or port is null or empty, the NE's own gateway address and
            // port are used.
            if (null == sbiAddress || "".equals(sbiAddress) || null == sbiPor
                    || "".equals(sbiPor))
            {
                sbiAddress = ne.getNEGWAddress();
                sbiPor = ne.getPort();
            }
            
            // Serial gateways take the baud-rate overload of createConect and do not enter the
            // sendNMIDObject block below.
            if(neGWType==COMM_SERIAL_TYPE){
            	int result=0;
            	// A createConect result of 0 is treated as success and sets comm status 1, and
            	// anything else sets 0; new Integer on a non-numeric port throws
            	// NumberFormatException.
            	TELogFactory.getNormalLogger().info("Begin to connect ne,time:"+System.currentTimeMillis());
            	// An empty SBI port has already been replaced by the NE's own port above.
            	result=TETL1NECommMgr.getInstance().createConect(neID,
						new Integer(sbiPor).intValue(), sbiAddress,neGWType,baudRate);    
            	TELogFactory.getNormalLogger().info("End to connect ne,time:"+System.currentTimeMillis());
            	if (result != 0)
                {
                    // 连接不成功处理
                    TELogFactory.getNormalLogger().debug("Connect NE Fail!");   
                    ne.setComStatus(0);
                }
                else
                {
                    // 连接成功处理
                    TELogFactory.getNormalLogger().debug("Connect NE Success!");
                    ne.setComStatus(1);              
                   
                }
            }else{
	            TELogFactory.getNormalLogger().info("Go to connect ne,time3:"+System.currentTimeMillis());
	            // Non-serial connects are serialized on sendNMIDObject, the monitor
	            // NENENMIDNoticeReceiver notifies; the wait after a successful connect releases
	            // this lock for up to 30 ms, so another addNE can enter meanwhile.
	            synchronized (sendNMIDObject)
	            {// 创建对象获取网管ID的同步对象
	                TELogFactory.getNormalLogger().info("Go to connect ne,time4:"+System.currentTimeMillis());
	            	int result = 0;
	                TELogFactory.getNormalLogger().info("Begin to connect ne,time: "+System.currentTimeMillis());   
	                TELogFactory.getNormalLogger().debug("The SBI address = "+sbiAddress + "  port = "+sbiPor);
	                result=TETL1NECommMgr.getInstance().createConect(neID,
	                        new Integer(sbiPor).intValue(), sbiAddress,neGWType);    
	                TELogFactory.getNormalLogger().info("End to connect ne,time: "+System.currentTimeMillis());      
	                if (result != 0)
	                {
	                    // 连接不成功处理
	                    TELogFactory.getNormalLogger().debug("Connect NE Fail!");   
	                    ne.setComStatus(0);
	                }
	                else
	                {
	                    // 连接成功处理
	                    TELogFactory.getNormalLogger().debug("Connect NE Success!");
	                    ne.setComStatus(1);              
	                    // An interrupt only ends the wait early; the comm status of 1 set just
	                    // above is kept.
	                    try
	                    {  
	                        TELogFactory.getNormalLogger().info("wait before: "+System.currentTimeMillis());   
	                        // 加同步对象，让除主线程连接外，其它连接尽量在网管ID申请阶段截获结果
	                        sendNMIDObject.wait(30);
	                        TELogFactory.getNormalLogger().info("wait after: "+System.currentTimeMillis());   
	                    }
	                    catch (InterruptedException e)
	                    {
	                        
	                    }
	                }
	            }
            }
            
            // 注册网元状态变化监听器
            TETL1NECommMgr.getInstance().registerNEStateListener(neID,
                    new TETL1NEStateNoticeReceiver());
        }

        // Every path returns 0, including duplicates and failed connects; the connect outcome is
        // recorded only in the element's comm status.
        return 0;
    }
    
    /*
     * 连接网元
     */
    public int createConnection(int neID, String port, String neGWAddress,
            int neGWType, String baudRate)
    {
        // Delegates with empty SBI values, so the connection goes to the element's own gateway
        // address and port.
        return createConnection(neID, port, neGWAddress, neGWType, baudRate,
                "", "");
    }

    public int createConnection(int neID, String port, String neGWAddress,
            int neGWType, String baudRate, String sbiAddress, String sbiPort)
    {
        // Overwritten by whichever branch runs, so the caller receives createConect's result.
        int result = -1;
        TELogFactory.getNormalLogger().info("Begin to connect ne,time:"+System.currentTimeMillis());
        // Both the SBI address and the SBI port must be non-empty to override the element's own
        // endpoint. Unlike addNE, this uses the baud-rate overload for every gateway type.
        if (null == sbiAddress || "".equals(sbiAddress) || null == sbiPort
                || "".equals(sbiPort))
        {            
        	result = TETL1NECommMgr.getInstance().createConect(
                    neID, new Integer(port).intValue(), neGWAddress, neGWType,
                    baudRate);
        }
        else
        {
        	result = TETL1NECommMgr.getInstance().createConect(
                    neID, new Integer(sbiPort).intValue(), sbiAddress, neGWType,
                    baudRate);
        }        
        // The state listener is registered whatever the connect result was.
        TELogFactory.getNormalLogger().info("End to connect ne,time:"+System.currentTimeMillis());
        // 注册网元状态变化监听器
        TETL1NECommMgr.getInstance().registerNEStateListener(neID,
                new TETL1NEStateNoticeReceiver());
        
        return result;
    }

    public int addNE(TETL1NE ne)
    {
        // With empty SBI values and outside single status, addNE connects to the element's own
        // gateway address and port.
        return addNE(ne, "", "");
    }

    /**
     * 该方法主要根据网元ID判断网元在网元列表中是否已经存在，是否已添加过，已存在时更新其地址和端口，主要用于
     * 新增网元操作,请勿挪作它用。
     * 
     * @param ne
     *            TETL1NE类型对象
     * @param sbiAdd
     * @param sbiPort
     * @return  boolean类型
     */
    public boolean isAddedNE(TETL1NE ne, String sbiAdd, String sbiPort)
    {
        // Only the first entry with the same NE ID is touched; its gateway address and port are
        // overwritten with the values passed in, even when those are empty.
        TETL1NE tmpNE=null;
        boolean isExist = false;
        int size = neList.size();
        for (int i = 0; i < size; i++)
        {
           tmpNE = (TETL1NE)neList.get(i);
            if (tmpNE.getNEID() == ne.getNEID()) 
            {
                // 网元已经存在
                isExist = true;
                // update the network IP and port by interface
                tmpNE.setNEGWAddress(sbiAdd);
                tmpNE.setPort(sbiPort);
                break;
            }
        }
        
        return isExist;
    }
    
    /**
     * Pure existence check by NE ID; unlike the three-argument form, it changes no entry.
     */
    public boolean isAddedNE(int neID)
    {
        // 变量声明
        TETL1NE tmpNE=null;
        boolean isExist = false;
        int size = neList.size();

        // 网元存储列表中根据NEID查找网元是否已存在
        for (int i = 0; i < size; i++)
        {
            tmpNE = (TETL1NE)neList.get(i);
            if ((tmpNE.getNEID() == neID))
            {
                // 网元已经存在
                isExist = true;
                break;
            }
        }
        return isExist;
    }
    
    /**
     * The name comparison is exact and case-sensitive, and it stops at the first match.
     */
    public boolean isAddedNE(String neName)
    {
        // 变量声明
        TETL1NE tmpNE=null;
        boolean isExist = false;

        int size = neList.size();
        for (int i = 0; i < size; i++)
        {
            tmpNE =(TETL1NE)neList.get(i);

            if (neName.equals(tmpNE.getNEName()))
            {
                // 网元已经存在
                isExist = true;
                break;
            }
        }
        return isExist;
    }

    /**
     * 该方法主要根据当前已有网元服务列表获取当前网管内可用的网元ID
     *            获取网管可用网元ID
     */
    public int getLogicNEID()
    {
        // 该对象维护系统可用有确定意义的NEID数据。
        int size = neList.size();
        // With no elements the first ID handed out is 1.
        if (size == 0)
        {
            return 1;
        }

        // 获取网表进行重新获取NEID 动态产生新的未使用的可用网元ID
        ArrayList tempList = new ArrayList();
        // The new ID is the largest existing ID plus one, so gaps left by deletes are not reused;
        // for example, IDs 3, 7 and 5 sort to 3, 5, 7 and give 8.
        TETL1NE tmpNE = null;
        for (int i = 0; i < size; i++)
        {
            tmpNE =(TETL1NE)neList.get(i);

            // 获取网元ID
            int existentNeID = tmpNE.getNEID();
            tempList.add(new Integer(existentNeID));
        }

        // 进行排序再取最大值加1
        Collections.sort(tempList);

        // 获取最大值
        return ((Integer)tempList.get(size - 1)).intValue() + 1;
    }

    /**
     * 该方法主要用于删除网元ID相同但名称不同的网元服务
     * @param neID
     *            TETL1NE网元ID
     * @param neName
     *            TETL1NE网元名称
     * @return  int 总是返回0
     */
    public int deleteNE(int neID, String neName)
    {
        // 变量声明
        TETL1NE tmpNE=null;

        // 网元存储列表中删除对象
        for (int i = neList.size() - 1; i >= 0; i--)
        {
            // The loop walks backwards, so neList.remove(i) does not shift entries that are still
            // to be checked.
            tmpNE = (TETL1NE)neList.get(i);
            // Only entries with this ID and a different name are closed and removed; an entry
            // whose name equals neName is kept.
            if ((tmpNE.getNEID() == neID) && !(tmpNE.getNEName().equals(neName)))
            {
                // 关闭连接
                tmpNE.closeConnection();
                neList.remove(i);
            }
        }

        return 0;
    }

    public int deleteNE(TETL1NE ne)
    {
        // 关闭连接
        int neID = ne.getNEID();
        // A negative close result ends the delete at once and leaves the file, listener, ID
        // mapping and list untouched.
        int result = ne.closeConnection();
        if (result < 0)
        {
            return result;
        }

        // 从网元列表文件中删除网元
        if (TENEListXMLManager.deleteNeListInfoNENode(
                TELCTNEListMgrImpl.NELIST_PATH, neID))
        {
            // 删除监听处理器
            TETL1NECommMgr.getInstance().unregisterNEStateListener(neID);

            // 删除TL1网元ID
            TETL1NECommMgr.getInstance().deleteTL1NEID(neID);

            // 调用网管网元删除接口连接
            TENEHandlerMgr.getInstance().doNEDeleteHandle(neID);

            // List entries are removed last, and only after the file node was deleted; every entry
            // with this ID goes, walking backwards.
            int size = neList.size();
            for (int i = size - 1; i >= 0; i--)
            {
                TETL1NE tmpNE = (TETL1NE)neList.get(i);
                if ((tmpNE.getNEID() == ne.getNEID()))
                {
                    neList.remove(i);                   
                }
            }

            return 0;
        }
        else
        {
            // 2 means the XML node was not deleted; the connection is already closed, but the
            // listener, ID mapping and list entries remain.
            return 2;
        }
    }

    /**
     * Counts elements whose log status is 1; for example, with 32 such elements the result is
     * true, and with 31 it is false.
     */
    public boolean isLogMaxNumNE()
    {
        // 判断已登录网元是否已达到最大上限
        int count = 0;
        TETL1NE ne = null;
        int size = neList.size();
        for (int i = 0; i < size; i++)
        {
            ne = (TETL1NE)neList.get(i);
            if (1 == ne.getLogStatus())
            {
                count++;
            }
        }
        
        return count >= MAX_LOGIN_NUM;
    }
    
    /**
     * Wakes every thread waiting on sendNMIDObject when the network management ID was applied
     * successfully; a failed application notifies nobody, so a waiting addNE resumes only when its
     * 30 ms runs out.
     */
    class NENENMIDNoticeReceiver implements NENMIDHandle
    {
        public void handleNoticeNeNMID(int neID, boolean succToApplyNMID)
        {
            if (succToApplyNMID)
            {
                synchronized (sendNMIDObject)
                {
                    // 接收到通知后，将同步对象释放
                    sendNMIDObject.notifyAll();
                }
            }
        }
    }

    /**
     * Runs once after startup and then ends; size() is re-read on every pass, so elements appended
     * while it runs are connected too.
     */
    class NEConnectionThread extends Thread
    {
        public void run()
        {
            TETL1NE tmpNE=null;
            int conStatus = -1;
            for (int i = 0; i < neList.size(); i++)
            {
                tmpNE = (TETL1NE)neList.get(i);
                conStatus = TETL1NEMgr.getInstance().createConnection(tmpNE.getNEID(),
                        tmpNE.getPort(), tmpNE.getNEGWAddress(),
                        tmpNE.getNEGWType(), tmpNE.getBaudRate());
                // A createConnection result of 0 maps to comm status 1, and any other value maps
                // to 0.
                tmpNE.setComStatus(conStatus == 0 ? 1 : 0);
            }
        }
    }
}
