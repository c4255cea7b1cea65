/*
 * Manages network-element search and the list of saved search domains. One shared instance starts
 * and stops a gateway searcher, tracks whether a search is running, checks the target address and
 * returns the searcher's results sorted as a read-only list. Search domains are kept in
 * ipfield.ini as blocks that open with "[IPFIELD_LIST domainAddress=...]", hold domainAddress= and
 * domainType= lines, and close with "[/IPFIELD_LIST]". The add, modify and delete methods edit
 * those blocks and getSearchDomains parses them back. The search methods lock the instance, while
 * the file methods do not.
 */
package com.huawei.nglct.neinterface.devicesearch;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.util.system.TESystemUtil;
import com.huawei.nglct.util.xml.TERWCfgFile;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.uflight.necomm.TECommunicationMgr;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.StringTokenizer;

/** 搜索管理类。
 */
public class TENESearchMgr {
    /**
     * 私有静态成员变量，该类的唯一实例。
     */
    private static TENESearchMgr _instance = null;

    /**
     * 网关设备搜索器。
     */
    private TEGNESearcher neSearcher = null;

    /**
     * 搜索器的ID。
     */
    private int searcherID = 1;

    /**
     * 搜索状态：未在搜索。
     */
    private static final int ZERO_INT = 0;

    /**
     * 搜索状态：正在搜索中。
     */
    private static final int ONE_INT = 1;

    /**
     * 常量2。
     */
    private static final int TWO_INT = 2;

    /**
     * 常量3。
     */
    private static final int THREE_INT = 3;

    /**
     * 搜索状态记录。
     */
    private int searchState = ZERO_INT;

    /**
     * 搜索用IP字段路径文件。
     */
    private String PATH_IPFIELD = "";

    /**
     * 搜索用IP字段文件。
     */
    File ipFieldFile = null;

    /**
     * 构造方法，初始化变量。
     */
    private TENESearchMgr() {
        //搜索用IP字段路径文件
        String relativePath = "conf" + File.separator + "ipfield.ini";
        // The path defaults to the bundle's writable config location and is replaced by the user
        // conf directory whenever a user-specified writable directory is set.
        PATH_IPFIELD = TERWCfgFile.getBundleRWCfgFilePath(TEResourceManager.class, relativePath);
        if (!TESystemUtil.getUserSpecifedWritableDir().isEmpty()) {
            PATH_IPFIELD = TESystemUtil.getUserSpecifedConfDir() + File.separator + "ipfield.ini";
        }
        // The path is fixed when the single instance is built. This File object is used for the
        // canWrite/canRead checks and as the lock in getSearchDomains.
        ipFieldFile = new File(PATH_IPFIELD);
    }

    /**
     * 获取TENESearchMgr类的唯一实例。
     *
     * @return TENESearchMgr 唯一实例
     */
    public synchronized static TENESearchMgr getInstance() {
        // The static synchronized method locks the class, so concurrent first calls create only
        // one instance and log the init message once.
        if (null == _instance) {
            TELogFactory.getNormalLogger().info("init the search manager.");
            _instance = new TENESearchMgr();
        }
        return _instance;
    }

    /**
     * 启动在指定的域进行搜索。
     *
     * @param ipField 所要搜索的IP地址
     * @param castType 广播/组播
     * @param userName 用户名
     * @param password 密码
     *
     * @return int: 0: success 2: 参数错误（无效的IP地址）
     *
     */
    public synchronized int searchNE(String ipField, int castType, String userName, String password) {
        TELogFactory.getNormalLogger().info("receive the search command。");
        //如果有搜索正在进行，先终止之前的搜索
        if (isSearching()) {
            TELogFactory.getNormalLogger().info("there is a search in progress, stop it before a new search.");
            // An earlier search is stopped and its searcher released before the new address is
            // checked. An invalid address therefore still ends the running search, and then
            // returns 2.
            receiveEndSearchRequest();
        }
        //判断IP地址是否有效
        if (!validIP(ipField)) {
            TELogFactory.getNormalLogger().info("the address to be searched is invalid.");
            // The state stays "not searching" here because any earlier search has already been
            // ended.
            return 2;
        }
        // The state is set before the searcher is created. searcherID keeps its initial value 1 in
        // all the shown code.
        setSearchStart();
        TELogFactory.getNormalLogger().info("the search state now is \"searching\"");
        createSearcher(searcherID, ipField, castType, userName, password);
        return 0;
    }

    /**
     * 判断搜索是否进行。
     *
     * @return boolean: true: 搜索在进行中； false: 搜索没有进行。
     *
     */
    private boolean isSearching() {
        // Only the value ONE_INT counts as searching; any other value means idle.
        return ONE_INT == searchState;
    }

    /**
     *创建搜索器，开始搜索。
     *
     * @param searcherid 搜索器的ID
     * @param ipfield 需要搜索的IP地址
     */
    private void createSearcher(int searcherid, String ipfield, int castType, String userName, String password) {
        TELogFactory.getNormalLogger().info("create a searcher.");

        // A searcher is reused only while it has not been released. After receiveEndSearchRequest
        // the field is null, so the next search builds a fresh one.
        if (neSearcher == null) {
            neSearcher = new TEGNESearcher(searcherid);
        }
        TELogFactory.getNormalLogger().info("the searcher begin to work.");
        neSearcher.startSearchGateway(ipfield, castType, userName, password);
    }

    /**
     * 结束搜索。
     *
     * @return int： 0：success
     *
     */
    public synchronized int receiveEndSearchRequest() {
        TELogFactory.getNormalLogger().info("receive the request to end search.");
        // The order matters: endSearch needs the searcher reference to stop it. If release ran
        // first, neSearcher would be null and the stop would be skipped.
        endSearch();
        release();
        return 0;
    }

    /**
     *设置搜索状态为结束。
     */
    private void setSearchEnd() {
        TELogFactory.getNormalLogger().info("set the search mgr searchstate searchend : 0");
        searchState = ZERO_INT;
    }

    /**
     *设置搜索状态为正在搜索。
     */
    private void setSearchStart() {
        TELogFactory.getNormalLogger().info("set search mgr searchstate : searchbegin 1");
        searchState = ONE_INT;
    }

    /**
     *判断IP地址是否有效。
     *
     * @param ip 所要搜索的IP地址
     *
     * @return boolean： true: 有效 false:无效
     *
     *
     */
    private boolean validIP(String ip) {
        // A null address throws NullPointerException here, since nothing catches it.
        if (ip.equals("")) {
            return false;
        }
        // The multicast address constant is accepted without the numeric checks below.
        if (ip.equalsIgnoreCase(TENESearchConstants.MULTI_SEND_ADD)) {
            return true;
        }
        StringTokenizer st = new StringTokenizer(ip, ".");
        int i = 0;
        // StringTokenizer skips empty tokens, so exactly four non-empty parts are required.
        // "1..2.3" gives three tokens and fails, while "1.2.3.4." gives four and passes.
        if (st.countTokens() - 1 != THREE_INT) {
            return false;
        }
        int numCount = 0;
        while (st.hasMoreTokens()) {
            i++;
            try {
                // Any part that is not an integer makes parseInt throw, and the catch returns
                // false.
                int ipNumber = Integer.parseInt( (String) st.nextElement());
                numCount++;
                if (ipNumber > 255 || ipNumber < 0) {
                    return false;
                }
                if ( ONE_INT == i && ipNumber > 223) {
                    return false;
                }
            }
            catch (Exception e) {
                return false;
            }
        }
        if (numCount != 4) {
            return false;
        }
        return true;
    }

    /**
     *结束搜索。
     *
     *
     */
    private void endSearch() {
        TELogFactory.getNormalLogger().info("start to end search.");
        TELogFactory.getNormalLogger().info("make sure the search is running");
        // The searcher is stopped only if it reports that it is searching, but the manager's state
        // is reset in every case.
        if (neSearcher != null && neSearcher.isSearching()) {
            TELogFactory.getNormalLogger().info("start to stop the searcher");
            neSearcher.endSearchGateway();
            TELogFactory.getNormalLogger().info("the searcher has stopped successfully.");
        }
        setSearchEnd();
        TELogFactory.getNormalLogger().info("search ends successfully.");
    }

    /**
     * 获取所有搜索到的NE。
     *
     * @return List:所有搜索到的NE信息
     *
     * @see java.util.List
     */
    public synchronized List getAllSearchedNEList() {
        TELogFactory.getNormalLogger().info("receive the request of handling the search result.");
        TELogFactory.getNormalLogger().info("call searcher->getSearchedGNEList() to get the search result."
                + "make sure the searcher is running");
        // With no searcher, the result is an empty list.
        List list = new ArrayList();
        if (null != neSearcher) {
            list = neSearcher.getSearchedGNEList();
        }
        else {
            TELogFactory.getNormalLogger().info("the search has stopped, i can't get the search result.");
        }
        TELogFactory.getNormalLogger().info("get the search result , the ne count is " + list.size());
        TELogFactory.getNormalLogger().info(list.toString());
        // Sorting uses the elements' natural ordering and reorders the list returned by the
        // searcher in place, before it is wrapped read-only.
        Collections.sort(list);
        return Collections.unmodifiableList(list);
    }

    /**
     *获取所有本地的IP地址列表。
     *
     * @return List IP地址列表
     *
     * @see java.util.List
     */
    public List getLocalIPList() {
        // Delegates without locking, unlike the search methods.
        return TECommunicationMgr.getLocalAddrList();
    }

    /**
     *获取所有本地的串口列表。
     *
     * @return List 串口列表
     *
     * @see java.util.List
     */
    public List getSerialPortList() {
        return TECommunicationMgr.getSerialPortList();
    }

    /**
     * 释放搜索器，清空相关变量。
     */
    private void release() {
        TELogFactory.getNormalLogger().info("search ends, release the searcher");
        if (neSearcher != null) {
            // The searcher releases its own resources before the reference is dropped, so the next
            // searchNE creates a new one.
            neSearcher.release();
            neSearcher = null;
        }
    }

    /**
     * 修改IP搜索域
     * @param searchDomain IPSearchDomain 新的IP搜索域
     * @param oldDomainAddress String 旧的IP搜索域地址(主要用于标志某一IP搜索域)
     * @return boolean 是否修改成功
     */
    public boolean modifySearchArea(IPSearchDomain searchDomain, String oldDomainAddress) {
        String lineSeparator = System.getProperty("line.separator");

        String domainType = String.valueOf(searchDomain.getDomainType());
        String domainAddress = searchDomain.getDomainAddress();
        BufferedWriter out = null;
        RandomAccessFile raf = null;
        try {
            // When the file is not writable, the resource manager is first called with the path.
            // The open below then runs whatever that call did.
            if (!ipFieldFile.canWrite()) {
                TEResourceManager.neListResouceMgr(PATH_IPFIELD);
            }
            StringBuffer fileBuf = new StringBuffer();

            raf = new RandomAccessFile(PATH_IPFIELD, "rw");
            String aLine = null;

            // RandomAccessFile.readLine reads one byte per character and drops the line
            // terminator. Each line is re-ended with the platform separator, so the rewritten file
            // uses that separator throughout.
            while ( (aLine = raf.readLine()) != null) {
                fileBuf.append(aLine);
                fileBuf.append(System.getProperty("line.separator"));
            }
            String fileStr = fileBuf.toString();
            // If oldDomainAddress is not found, off is -1 and the replace throws; the catch of
            // Exception turns that into false.
            int off = fileStr.indexOf("[IPFIELD_LIST domainAddress=" + oldDomainAddress + "]");
            // The end tag is searched from the block start, so the first closing tag after the old
            // block is used. That whole block is cut out and the new block is appended at the end,
            // so a modified domain moves to the end of the file. The separator that followed the
            // removed block stays and another is added, so blank lines build up with each edit.
            int to = fileStr.indexOf("[/IPFIELD_LIST]", off)
                     + "[/IPFIELD_LIST]".length();
            fileBuf.replace(off, to, "");
            fileBuf.append(lineSeparator);
            fileBuf.append("[IPFIELD_LIST domainAddress=" + domainAddress + "]" + lineSeparator);
            fileBuf.append("domainAddress=" + domainAddress + lineSeparator);
            fileBuf.append("domainType=" + domainType + lineSeparator);
            fileBuf.append("[/IPFIELD_LIST]" + lineSeparator);
            fileStr = fileBuf.toString();
            // FileWriter truncates the file and writes the whole buffer back while raf is still
            // open. raf is closed in the finally block.
            out = new BufferedWriter(new FileWriter(PATH_IPFIELD));
            out.write(fileStr, 0, fileStr.length());
            out.flush();
            return true;
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("", e);
            return false;
        }
        finally {
            releaseIORes(raf, out);
        }
    }

    /**
     * 添加IP搜索域
     * @param searchDomain IPSearchDomain 新的IP搜索域
     * @return boolean 是否添加成功
     */
    public boolean addSearchArea(IPSearchDomain searchDomain) {
        String lineSeparator = System.getProperty("line.separator");

        String domainType = String.valueOf(searchDomain.getDomainType());
        String domainAddress = searchDomain.getDomainAddress();

        RandomAccessFile raf = null;
        try {
            if (!ipFieldFile.canWrite()) {
                TEResourceManager.neListResouceMgr(PATH_IPFIELD);
            }
            raf = new RandomAccessFile(PATH_IPFIELD, "rw");
            long fileLen = raf.length();
            // Seeking to the current length appends the block. writeBytes keeps only the low byte
            // of each character.
            raf.seek(fileLen);
            // The leading separator starts the block on its own line even if the file does not end
            // with one.
            raf.writeBytes(lineSeparator);
            raf.writeBytes("[IPFIELD_LIST domainAddress=" + domainAddress + "]" + lineSeparator);
            raf.writeBytes("domainAddress=" + domainAddress + lineSeparator);
            raf.writeBytes("domainType=" + domainType + lineSeparator);
            raf.writeBytes("[/IPFIELD_LIST]" + lineSeparator);
            return true;
        }
        catch (Exception ex) {
            TELogFactory.getNormalLogger().error("", ex);
            return false;
        }
        finally {
            releaseIORes(raf, null);
        }
    }

    /**
     * 删除IP搜索域
     * @param domainAddress String 需删除的域地址(主要用于标志某一IP搜索域)
     * @return boolean 是否删除成功
     */
    public boolean delSearchArea(String domainAddress) {
        RandomAccessFile raf = null;
        BufferedWriter out = null;
        try {
            if (!ipFieldFile.canWrite()) {
                TEResourceManager.neListResouceMgr(PATH_IPFIELD);
            }
            StringBuffer fileBuf = new StringBuffer();
            raf = new RandomAccessFile(PATH_IPFIELD, "rw");
            String aLine = null;
            while ( (aLine = raf.readLine()) != null) {
                fileBuf.append(aLine);
                fileBuf.append(System.getProperty("line.separator"));
            }
            String fileStr = fileBuf.toString();
            // If the address is absent, off is -1. indexOf treats -1 as 0, and delete(-1, ...)
            // then throws StringIndexOutOfBoundsException, which the catch turns into false.
            int off = fileStr.indexOf("[IPFIELD_LIST domainAddress=" + domainAddress + "]");
            int to = fileStr.indexOf("[/IPFIELD_LIST]", off)
                     + "[/IPFIELD_LIST]".length();
            fileBuf.delete(off, to);
            fileStr = fileBuf.toString();
            out = new BufferedWriter(new FileWriter(PATH_IPFIELD));
            out.write(fileStr, 0, fileStr.length());
            out.flush();
            // Both streams are closed here and again in the finally block. Closing an already
            // closed RandomAccessFile or BufferedWriter does nothing.
            raf.close();
            out.close();
            return true;
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("", e);
            return false;
        }
        finally {
            releaseIORes(raf, out);
        }
    }

    /**
     * 释放IO资源
     * @param raf RandomAccessFile
     * @param out BufferedWriter
     */
    private void releaseIORes(RandomAccessFile raf, BufferedWriter out) {
        // Each close has its own try, so a failure closing raf still lets out be closed.
        try {
            if (raf != null) {
                raf.close();
            }
        }
        catch (IOException e) {
            TELogFactory.getNormalLogger().error("", e);
        }
        try {
            if (out != null) {
                out.close();
            }
        }
        catch (IOException e) {
            TELogFactory.getNormalLogger().error("", e);
        }
    }

    /**
     * 此方法获取当前本地配置的搜索域.
     * @return ArrayList
     */
    public ArrayList getSearchDomains() {
        ArrayList ipList = new ArrayList();
        RandomAccessFile raf = null;
        try {
            //检查配置文件是否有读取权限

            synchronized (ipFieldFile) {
                // An unreadable or missing file is created empty, so a first run yields an empty
                // list. Locking on ipFieldFile keeps two callers in this method from both trying
                // to create it.
                if (!ipFieldFile.canRead()) {
                    if (!ipFieldFile.createNewFile()) {
                        TELogFactory.getNormalLogger().error("cannot create ipfield.ini ");
                    }
                }
            }
            raf = new RandomAccessFile(PATH_IPFIELD, "r");
            String s = null;
            String domainAddress = null;
            int domainType = 1;
            IPSearchDomain searchDomain = null;
            // domainAddress and domainType carry over between blocks. A block without a domainType
            // line takes the previous block's value, or 1 for the first block, and each closing
            // tag adds one entry.
            while ( (s = raf.readLine()) != null) {
                if (s.startsWith("[/IPFIELD_LIST]")) {
                    searchDomain = new IPSearchDomain(domainAddress, domainType);
                    ipList.add(searchDomain);
                }
                else if (s.startsWith("domainAddress")) {
                    int index = s.indexOf("=");
                    domainAddress = s.substring(index + 1).trim();
                }
                else if (s.startsWith("domainType")) {
                    int index = s.indexOf("=");
                    // A non-numeric type throws NumberFormatException. That ends parsing, and the
                    // domains read so far are still returned.
                    domainType = Integer.parseInt(s.substring(index + 1).trim());
                }
            }
        }
        catch (Exception ex) {
            TELogFactory.getNormalLogger().error("", ex);
        }
        finally {
            this.releaseIORes(raf, null);
        }
        return ipList;
    }

    /**
     * 此方法根据IP地址获取对应的域地址
     * @param ip String
     * @return String
     */
    public String getSearchField(String ip) {
        TELogFactory.getNormalLogger().info("the ip to be converted is " + ip);

        // The class is decided by the text before the first dot. With no dot, indexOf returns -1
        // and substring throws.
        int ipAddress = Integer
                        .parseInt(ip.substring(0, ip.indexOf(".")));
        StringTokenizer st = new StringTokenizer(ip, ".");
        // Four slots hold the octets. More than four dot-separated parts overflow the array and
        // throw.
        String[] ipArray = new String[TWO_INT + TWO_INT];
        int length = ipArray.length;
        int j = 0;
        while (st.hasMoreTokens()) {
            ipArray[j++] = (String) st.nextElement();
        }
        int i = 0;
        if (ipAddress < 128) {
            i = 3;
        }
        else if (ipAddress < 192) {
            i = 2;
        }
        else {
            i = 1;
        }
        for (int k = 0; k < i; k++) {
            ipArray[length - k - 1] = "255";
        }
        StringBuffer ipField = new StringBuffer();
        for (int k = 0; k < length; k++) {
            ipField.append(ipArray[k]);
            // Dots go between the four parts, not after the last one.
            if (k != 3) {
                ipField.append(".");
            }
        }
        TELogFactory.getNormalLogger().info("the converted ipfield is " + ipField);
        return ipField.toString();
    }

}
