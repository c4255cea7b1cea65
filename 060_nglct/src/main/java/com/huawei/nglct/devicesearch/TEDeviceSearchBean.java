/*
 * Runs the device-search side of the tool: each public method calls the shared TENESearchMgr or
 * TENEListMgr singleton and returns a Datainterface with rows of named params and a message looked
 * up from TEErrorResourceUtil by code. A rapid search finds the local interface address equal to
 * the chosen IP, starts a search on that address's broadcast field, waits two seconds, reads the
 * searched NEs, ends the search and returns only the gateway NEs. Other methods list local IPv4
 * addresses, build default and user-defined search-domain rows, start and stop a search, and add,
 * change or delete domains. Searched NEs are turned into rows marked created or not created by
 * matching them against the NE list.
 */
package com.huawei.nglct.devicesearch;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.devicesearch.IPSearchDomain;
import com.huawei.nglct.neinterface.devicesearch.TEAddressStruct;
import com.huawei.nglct.neinterface.devicesearch.TENESearchMgr;
import com.huawei.nglct.neinterface.devicesearch.TESearchedNE;
import com.huawei.nglct.nelist.TEAddNEBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import gnu.trove.list.array.TIntArrayList;

import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TEDeviceSearchBean
{
    /**
     * Written as the "neStatus" value when no NE in the NE list has a name equal to the searched
     * NE id.
     */
    private static final int NO_CREATE_STATUS = 0;

    /**
     * Written as the "neStatus" value when some NE in the NE list has a name equal to the searched
     * NE id.
     */
    private static final int CREATED_STATUS = 1;
    
    /**
     * Protocol type code from TEAddressStruct.getProtocolType() that selects an IP port default
     * (1400 or 3081, chosen by the interface type).
     */
    private static final int IP_PROTOCOL = 1;
    
    /**
     * Protocol type code that selects the serial port default; any code other than this or the IP
     * code gets an empty port.
     */
    private static final int SERIAL_PROTOCOL = 3;
    
    /**
     * Port used for an IP address whose interface type is 1.
     */
    private static final String DEFAULT_IP_PORT = "1400";
    
    /**
     * Port used for an IP address with any interface type other than 1.
     */
    private static final String TL1_IP_PORT = "3081";
    
    private static final String DEFAULT_SERIAL_PORT = "COM1";
    
    /**
     * 语言资源文件路径
     */
    public String filePath = TEPathManager.RESOURCE_PROFILE_PATH
            + "res_"
            + TESysManagerBean.getInstance().getlanguage()
            + ".ini";
    
    /**
     * 加载语言文件
     */
    public TEResourceUtil res = TEResourceUtil.getInstance(filePath);
    
    
    /**
     * The "domainType" given to every default domain built from a local IP in getSearchArea.
     */
    private static final String TYPE_GNE_DOMAIN = "1";
    
    /**
     * The "isDefaultFlag" value for rows built from local IPs; user-defined domains get the value
     * below instead.
     */
    private static final String IS_DEFAULT_SEARCHDOMAIN = "1";
    
    private static final String ISNOT_DEFAULT_SEARCHDOMAIN = "0";
    
    /**
     * The "neGateWay" value when TESearchedNE.isIsGNE() is true; NON_GNE is used otherwise.
     */
    private static final String GNE = "1";
    
    private static final String NON_GNE = "2";
    
    /**
     * Searches only from the interface address whose host string exactly equals localip; if no
     * address matches, no search runs and code 0 is returned with no rows. Throws SocketException
     * if the interface list can't be read.
     */
    public Datainterface rapidSearch(String localip, String connectType, String username, String password) throws SocketException
    {
        TELogFactory.getNormalLogger().info("====localip is : " + localip + "====connectType is : " + connectType);
        Datainterface output = new Datainterface();
        // Created up front so gateway rows can be added while interfaces are still being walked.
        output.setBussinessParams(new BussinessParams());
        // 获取本地机的网卡列表
        Enumeration<NetworkInterface> eni = NetworkInterface.getNetworkInterfaces();
        // 逐个网卡来处理搜索
        while ( eni.hasMoreElements() )
        {
            NetworkInterface networkCard = eni.nextElement();
            List<InterfaceAddress> ncAddrList = networkCard.getInterfaceAddresses();// 网卡上的网络地址的列表，因为可能配置了多个IP地址
            Iterator<InterfaceAddress> ncAddrIterator = ncAddrList.iterator();// 迭代处理
            while ( ncAddrIterator.hasNext() )
            {
                InterfaceAddress networkCardAddress = ncAddrIterator.next();
                if ( networkCardAddress == null )
                {
                    continue;
                }
                InetAddress address = networkCardAddress.getAddress();
                TELogFactory.getNormalLogger().info("====address is : " + address.getHostAddress());
                // 如果是回环地址就跳过
                TELogFactory.getNormalLogger().info("====isLoopbackAddress : " + address.isLoopbackAddress());
                // Loopback addresses are skipped, so localip naming a loopback address never
                // starts a search.
                if ( address.isLoopbackAddress() == false )
                {
                    String hostAddress = address.getHostAddress();
                    if ( hostAddress.equals(localip) )
                    {
                        TELogFactory.getNormalLogger().info("====Broadcast address is : " + networkCardAddress.getBroadcast().getHostAddress());
                        
                        // 提交到网元搜索
                        int castType = 1;
                        // Any connectType other than exactly "service port" keeps the default cast
                        // type 1; "service port" switches it to 3.
                        if(connectType.equals("service port"))
                        {
                            castType = 3;
                }
                        // The search target is the broadcast field of the matching address, worked
                        // out by getSearchField.
                        int result = TENESearchMgr.getInstance().searchNE(
                                getSearchField(networkCardAddress), 
                                castType, username, password);
                        // A nonzero start code is returned at once, and the search is neither
                        // waited on nor ended.
                        if(result != 0)
                        {
                            output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                            return output;
                        }
                        if(result == 0)
                        {
                            try 
                            {
                                // Responses are gathered for a fixed two seconds; the list is read
                                // once after this pause, so only NEs recorded by then appear.
                                Thread.sleep(2 * 1000);
                            } 
                            catch (InterruptedException e) 
                            {
                                // An interrupt only cuts the wait short: it is logged and the list
                                // is read early.
                                TELogFactory.getNormalLogger().error(e.getMessage());
                            }
                            List searchedList = TENESearchMgr.getInstance().getAllSearchedNEList();
                            // The list is fetched before the end request is sent, so the snapshot
                            // is taken while the search is still open.
                            TENESearchMgr.getInstance().receiveEndSearchRequest();
                            TELogFactory.getNormalLogger().info("====searchedList size is : " + searchedList.size());
                            int iLength = searchedList.size();
                             for (int i = 0; i < iLength; i++) 
                             {
                                 TESearchedNE searchedNEData = (TESearchedNE) searchedList.get(i);
                                 TELogFactory.getNormalLogger().info(searchedNEData.getNeID() + " isIsGNE: " + searchedNEData.isIsGNE());
                                 if (searchedNEData.isIsGNE())
                                 {
                                     RowParams rowparams = new RowParams();
                                     // This loop only logs each suggested gateway address; the row
                                     // below uses just the first one.
                                     Iterator itor = searchedNEData.getCommendGNEAddressList().iterator();
                                     while(itor.hasNext())
                                     {
                                         TEAddressStruct struct = (TEAddressStruct) itor.next();
                                         TELogFactory.getNormalLogger().info("====== getCommendGNEAddressList : " + struct.getAddress() + ":" + searchedNEData.getNeID());
                                     }
                                     // Expects at least one suggested gateway address; entry 0
                                     // becomes "searchedip", next to the NE id as "searchedneid".
                                     TEAddressStruct struct = (TEAddressStruct) searchedNEData.getCommendGNEAddressList().get(0);
                                     rowparams.addParam("searchedip", struct.getAddress());
                                     rowparams.addParam("searchedneid", searchedNEData.getNeID()); 
                                     output.getBussinessParams().addRowParams(rowparams);
                                 }
                             }
                        }
                    }
                }
            }
        }
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        return output;
    }
    
    /**
     * Returns the broadcast address string for one interface address, which is used as the search
     * field.
     */
    private String getSearchField(InterfaceAddress networkCardAddress)
    {
        String osName = System.getProperties().getProperty("os.name"); 
        // Matches os.name exactly; only Windows Vista, 7 and 8 use the TESubnetAddress map, and
        // every other value uses the JDK-reported broadcast.
        if ("Windows Vista".equals(osName) || "Windows 7".equals(osName) || "Windows 8".equals(osName)) 
        {
            // 在 Windows Vista/7/8 中通过 TESubnetAddress 获取广播地址
            Map<String, String> broadCastMap = new TESubnetAddress().getBroadCastAddressMap();
            // The map is keyed by host address, so an address missing from it gives null, as
            // Map.get does.
            return broadCastMap.get(networkCardAddress.getAddress().getHostAddress());
        }
        return networkCardAddress.getBroadcast().getHostAddress();
    }
    
    /**
     * Puts every non-loopback IPv4 address of every interface into one row, so the caller can pick
     * a localip for rapidSearch; the row exists even when no address qualifies.
     */
    public Datainterface initRapidSearch(String connectType) throws SocketException
    {
        Datainterface output = new Datainterface();
        output.setBussinessParams(new BussinessParams());
        RowParams firstrowparams = new RowParams(); 
        output.getBussinessParams().addRowParams(firstrowparams);
        // 获取本地机的网卡列表
        Enumeration<NetworkInterface> eni = NetworkInterface.getNetworkInterfaces();
        // 逐个网卡来处理搜索
        while ( eni.hasMoreElements() )
        {
            NetworkInterface networkCard = eni.nextElement();
            List<InterfaceAddress> ncAddrList = networkCard.getInterfaceAddresses();// 网卡上的网络地址的列表，因为可能配置了多个IP地址
            Iterator<InterfaceAddress> ncAddrIterator = ncAddrList.iterator();// 迭代处理
            while ( ncAddrIterator.hasNext() )
            {
                InterfaceAddress networkCardAddress = ncAddrIterator.next();
                if ( networkCardAddress == null )
                {
                    continue;
                }
                InetAddress address = networkCardAddress.getAddress();
                // 如果是回环地址就跳过
                if ( address.isLoopbackAddress() == false )
                {
                    String hostAddress = address.getHostAddress();
                    // 只处理IPv4
                    if ( hostAddress.indexOf(":") > 0 )
                    {
                        continue;
                    }
                    // The param name is "localip" plus the address, so it is unique for each
                    // address; the same address on two interfaces yields the same name twice.
                    firstrowparams.addParam("localip" + hostAddress, hostAddress);
                }
            }
        }
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        return output;
    }

    /**
     * 查询搜索域
     * 
     * @return
     */
    public Datainterface getSearchArea()
    {
        // Lists default domains from local IPs first, then user-defined domains, one row each;
        // code 2 is returned only when both manager lists are null or empty.
        Datainterface output = new Datainterface();
        RowParams rowparams = null;
        Param param = null;
        List localAddress = null;
        // Local IPs known to the search manager; each valid one is turned into a default GNE
        // search domain below.
        localAddress = TENESearchMgr.getInstance().getLocalIPList();
        List ipAddress = TENESearchMgr.getInstance().getSearchDomains();
        boolean isLocalAddress = false;
        boolean isAddAddress = false;
        List localIPField = new ArrayList();
        output.setBussinessParams(new BussinessParams());
        if (null != localAddress && localAddress.size() > 0)
        {
            // Walks the local IPs from last to first, so when two IPs yield the same field string,
            // only the later one in the list adds a row.
            for (int i = localAddress.size() - 1; i >= 0; i--)
            {
                rowparams = new RowParams();
                // Entries that fail IP validation add no row but still count as local addresses
                // for the final error code.
                if (IPAddressUtil.isValidIP(localAddress.get(i).toString()))
                {
                    String ipField = TENESearchMgr.getInstance().getSearchField(
                            localAddress.get(i).toString());
                    if (localIPField.size() <= 0 || !localIPField.contains(ipField))
                    {
                        localIPField.add(ipField);
                        param = new Param("domainAddress", ipField);
                        rowparams.addParam(param);
                        // 参数：1 -- 代表gne的搜索域
                        param = new Param("domainType", TYPE_GNE_DOMAIN);
                        rowparams.addParam(param);
                        // 参数：1 -- 代表默认的搜索域
                        param = new Param("isDefaultFlag", IS_DEFAULT_SEARCHDOMAIN);
                        rowparams.addParam(param);
                        output.getBussinessParams().addRowParams(rowparams);
                    }
                }
            }
            // Set whenever the list is non-empty, even if every entry was invalid, so an empty
            // result can still carry code 0.
            isLocalAddress = true;
        }
        if (null != ipAddress && ipAddress.size() > 0)
        {
            IPSearchDomain searchDomain = null;
            int len = ipAddress.size();
            for (int i = 0; i < len; i++)
            {
                // User-defined domains keep their own type and address and are always marked
                // non-default.
                searchDomain = (IPSearchDomain) ipAddress.get(i);
                rowparams = new RowParams();
                param = new Param("domainType", String.valueOf(searchDomain
                        .getDomainType()));
                rowparams.addParam(param);
                param = new Param("domainAddress", searchDomain
                        .getDomainAddress());
                rowparams.addParam(param);
                // 代表非默认的搜索域
                param = new Param("isDefaultFlag", ISNOT_DEFAULT_SEARCHDOMAIN);
                rowparams.addParam(param);
                output.getBussinessParams().addRowParams(rowparams);
            }
            isAddAddress = true;
        }
        // Code 2 is used only when neither source had any entries; otherwise code 0.
        if (!isAddAddress && !isLocalAddress)
        {
            output
                    .setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(2));
        }
        else
        {
            output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        return output;
    }

    /**
     * 开始搜索网元设备 要提交的数据包含IP地址以及数据包的广播类型)
     * 
     * @param searchArea
     * @return
     */
    public Datainterface startSearchDevice(String searchArea, int castType,
            String userName, String password)
    {
        Datainterface output = new Datainterface();
        // Passes the search area, cast type and credentials straight to the manager; the returned
        // code picks the message and no rows are added.
        int result = TENESearchMgr.getInstance().searchNE(searchArea, castType, userName, password);
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        return output;
    }

    /**
     * 停止搜索
     * 
     * 
     * @return
     */
    public Datainterface stopSearchDevice()
    {
        Datainterface output = new Datainterface();
        // The manager's end-search result code is turned into the message.
        int result = TENESearchMgr.getInstance().receiveEndSearchRequest();
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        return output;
    }

    /**
     * 查询搜索到的设备
     * 
     * @return
     */
    public Datainterface getSearchDevice()
    {
        Datainterface output = new Datainterface();
        // 根据网元是否在网管上存在判断是否已创建
        List searchNEList = TENESearchMgr.getInstance().getAllSearchedNEList();
        // Rows are filled only for a non-empty list; for a null or empty list no BussinessParams
        // is set, yet the message is still code 0.
        handleSearchResult(searchNEList, output);
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        return output;
    }

    /**
     * 添加网元
     * 
     * @param subfunc
     * @param inputData
     * @return
     */
    public Datainterface addNE(SubFunc subfunc, Datainterface inputData)
    {
        TEAddNEBean addNEBean = new TEAddNEBean();
        // Hands the whole request to TEAddNEBean with an empty third argument and returns its
        // output unchanged.
        Datainterface output = addNEBean.subFuncProcessed(subfunc, inputData, "");
        return output;
    }

    /**
     * 处理搜索结果
     * 
     * @param searchedNEList
     * @param output
     */
    private void handleSearchResult(List searchedNEList, Datainterface output)
    {
        // Builds one row for each searched NE with its id, created status, gateway flag, connect
        // type and three linked params (gneType, gneAddress, port) whose options list every
        // suggested gateway address.
        TESearchedNE searchedNEData = null;
        RowParams rowparams = null;
        Param neid_param = null;
        Param ne_status_param = null;
        Param gne_type_param = null;
        Param gne_address_param = null;
        Param gne_port_param = null;
        Param is_gne_param = null;
        // 中心网元所用的连接方式
        Param neconnecttype_param = null;
        Option gne_type_option = null;
        Option gne_address_option = null;
        Option gne_port_option = null;
        ArrayList gneInfoList = null;
        TEAddressStruct struct = null;
        int neStatus = NO_CREATE_STATUS;
        if (null != searchedNEList && !searchedNEList.isEmpty())
        {
            // Set only when there is something to add, which leaves a null or empty list with no
            // BussinessParams.
            output.setBussinessParams(new BussinessParams());
            // Row number given in output order from 0; since the list is walked backwards, neno 0
            // is the last searched NE.
            int neNo = 0;
            for (int searchedNEIndex = searchedNEList.size() - 1; searchedNEIndex >= 0; searchedNEIndex--)
            {
                searchedNEData = (TESearchedNE) searchedNEList.get(searchedNEIndex);
                // 获取NE列表
                TIntArrayList neIDList = TENEListMgr.getInstance().getNEIDList(); //创建NE KEY 列表
                TENE neObj = null; //当前NE 对象
                TENE neInMemory = null; //缓存中的NE对象
                int neListSize = neIDList.size();
                for (int neListIndex = 0; neListIndex < neListSize; neListIndex++)
                {
                    int neIDInMemory = neIDList.get(neListIndex);
                    neInMemory = TENEListMgr.getInstance().getNE(neIDInMemory);
                    // An NE counts as created when its name equals the searched NE id; with
                    // several matches the last one is kept, and only its presence matters.
                    if (neInMemory.getNEName().equals(searchedNEData.getNeID()))
                    {
                        neObj = neInMemory;
                    }
                }
                if (null != neObj)
                {
                    neStatus = CREATED_STATUS;
                }
                else
                {
                    neStatus = NO_CREATE_STATUS;
                }
                rowparams = new RowParams();
                neid_param = new Param("neid", searchedNEData.getNeID());
                ne_status_param = new Param("neStatus", String.valueOf(neStatus));
                is_gne_param = new Param("neGateWay", searchedNEData.isIsGNE() ? GNE : NON_GNE);
                // 以第一个网关地址作为默认值
                gneInfoList = searchedNEData.getCommendGNEAddressList();
                // Requires a non-empty address list; entry 0 sets the default type, address,
                // connect type and port.
                struct = (TEAddressStruct) gneInfoList.get(0);
                gne_type_param = new Param("gneType", String.valueOf(struct
                        .getProtocolType()));
                gne_address_param = new Param("gneAddress", struct.getAddress());
                int neConnectType = struct.getInterfType();
                neconnecttype_param = new Param("neConnectType", String
                        .valueOf(neConnectType));
                // Example: protocol 1 with interface type 1 gives "1400", protocol 1 with
                // interface type 2 gives "3081", protocol 3 gives "COM1", and any other protocol
                // gives "".
                if (struct.getProtocolType() == IP_PROTOCOL)
                {
                    if(neConnectType == 1)
                    {
                        gne_port_param = new Param("port", DEFAULT_IP_PORT);
                    }
                    else
                    {
                        gne_port_param = new Param("port", TL1_IP_PORT);
                    }
                }
                else if (struct.getProtocolType() == SERIAL_PROTOCOL)
                {
                    gne_port_param = new Param("port", DEFAULT_SERIAL_PORT);
                }
                else
                {
                    gne_port_param = new Param("port", "");
                }
                // 此选项供IP列表和串口列表选择
                for (int j = 0, len = gneInfoList.size(); j < len; j++)
                {
                    struct = (TEAddressStruct) gneInfoList.get(j);
                    gne_type_option = new Option();
                    gne_type_option.setValue(String.valueOf(struct.getProtocolType()));
                    gne_type_param.addOption(gne_type_option);
                    gne_address_option = new Option();
                    gne_address_option.setValue(struct.getAddress());
                    gne_address_param.addOption(gne_address_option);
                    gne_port_option = new Option();
                    // Uses the same port rule as the default value above, applied to each address
                    // in turn.
                    if (struct.getProtocolType() == IP_PROTOCOL)
                    {
                        if(struct.getInterfType() == 1)
                        {
                            gne_port_option.setValue(DEFAULT_IP_PORT);
                        }
                        else
                        {
                            gne_port_option.setValue(TL1_IP_PORT);
                        }
                    }
                    else if (struct.getProtocolType() == SERIAL_PROTOCOL)
                    {
                        gne_port_option.setValue(DEFAULT_SERIAL_PORT);
                    }
                    else
                    {
                        gne_port_option.setValue("");
                    }
                    gne_port_param.addOption(gne_port_option);
                }
                rowparams.addParam(neid_param);
                rowparams.addParam(gne_type_param);
                rowparams.addParam(gne_address_param);
                rowparams.addParam(gne_port_param);
                rowparams.addParam(ne_status_param);
                rowparams.addParam(neconnecttype_param);
                rowparams.addParam(is_gne_param);
                // The post-increment writes the current count and then advances it for the next
                // row.
                rowparams.addParam("neno", String.valueOf(neNo++));
                output.getBussinessParams().addRowParams(rowparams);
            }
        }
    }
    /**
     * 添加搜索区域
     * @param searchDomain
     * @return
     */
    public Datainterface addSearchArea(IPSearchDomain searchDomain)
    {
        Datainterface output = new Datainterface();
        // The manager's boolean result becomes code 0 on success and code 2 on failure, and no
        // rows are returned.
        boolean succ = TENESearchMgr.getInstance().addSearchArea(searchDomain);
        if(succ)
        {
            output
                .setErrorMessage(TEErrorResourceUtil
                .getErrorMessage(0));
        }
        else
        {
            output
                .setErrorMessage(TEErrorResourceUtil
                .getErrorMessage(2));
        }
        return output;
    }
    /**
     * 修改搜索区域
     * @param searchDomain
     * @param oldSearchDomain
     * @return
     */
    public Datainterface modifySearchArea(IPSearchDomain searchDomain, String oldSearchDomain)
    {
        Datainterface output = new Datainterface();
        // The domain identified by the old domain string is replaced with searchDomain; a false
        // result gives code 2.
        boolean succ = TENESearchMgr.getInstance().modifySearchArea(searchDomain, oldSearchDomain);
        if(succ)
        {
            output
                .setErrorMessage(TEErrorResourceUtil
                .getErrorMessage(0));
        }
        else
        {
            output
                .setErrorMessage(TEErrorResourceUtil
                .getErrorMessage(2));
        }
        return output;
    }
    
    /**
     * Deletes the domain named by each input row's "domainAddress" param, which every row must
     * carry, and returns one error row per failed deletion.
     */
    public Datainterface delSearchArea(Datainterface inputData)
    {
        Datainterface outputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        // Despite its name, this counts failed deletions.
        int succCount = 0;
        if(null != inputData && null != inputData.getBussinessParams())
        {
            int len = inputData.getBussinessParams().getRowParamsCount();
            for(int row = 0; row < len; row++)
            {
                RowParams rowparams = inputData.getBussinessParams().getRowParams(row);
                String domainAddress = rowparams.getParam("domainAddress").getValue();
                // A failed delete adds an error row that holds the domain address and code 2, so
                // the caller can tell which entries stayed.
                if(!TENESearchMgr.getInstance().delSearchArea(domainAddress))
                {
                    succCount++;
                    RowParams rowParam = new RowParams();
                    RowErrors rowErr = new RowErrors();
                    Param errParam = new Param();
                    errParam.setName("domainAddress");
                    errParam.setValue(domainAddress);
                    rowErr.addParam(errParam);
                    rowErr.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
                    rowParam.addRowErrors(rowErr);
                    bussiness.addRowParams(rowParam);
                }
            }
            outputData.setBussinessParams(bussiness);
            // All failed gives code 2, none failed gives code 0, and some failed gives code 1; an
            // input with zero rows gives 0 == 0 and so reports code 2.
            if(succCount == inputData.getBussinessParams().getRowParamsCount())
            {
                outputData
                    .setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(2));
            }
            else if(succCount == 0)
            {
                outputData
                    .setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(0));
            }
            else
            {
                outputData
                    .setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(1));
            }
        }
        else
        {
            // A null request or one without BussinessParams gets this separate error code and no
            // rows.
            outputData
                .setErrorMessage(TEErrorResourceUtil
                .getErrorMessage(1090646019));
        }
        return outputData;
    }
}
