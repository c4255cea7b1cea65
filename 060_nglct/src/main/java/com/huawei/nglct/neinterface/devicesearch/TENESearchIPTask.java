/*
 * Discovers network elements over UDP. The constructor fixes the channel settings and the 32-byte
 * search packet from the cast type. sendSearchMessage connects, sends that packet at once and then
 * every 15 seconds, and receive reads replies until searchState becomes 0. Multicast replies go
 * through TEMultiCastSearcher and fillNEData, while other replies that pass isValidData are queued
 * with addMessage. convertToGNEData turns a reply's text body into route records, and
 * processRouteList merges them into nEData by record ID; that map keeps growing across packets
 * until release clears it and cancels the timer.
 */
package com.huawei.nglct.neinterface.devicesearch;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.uflight.necomm.TECommData;
import com.huawei.uflight.necomm.TECommInfo;
import com.huawei.uflight.necomm.TECommunicationMgr;
import com.huawei.uflight.necomm.TEUDPCommInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Searches for NEs by sending UDP broadcast or multicast search packets and
 * parsing the echoed route records.
 */
public class TENESearchIPTask extends TENESearchTask
{
    
    private static final String DOT = ".";
    
    private static final String EMPTY_STRING = "";
    
    private static final String SEMICOLON = ";";
    
    private static final String COMMA = ",";
    
    private static final String EQUAL_SIGN = "=";
    
    private static final String ZERO_STRING = "0";
    
    private static final char BLANK_CHAR = ' ';
    
    /**
     * Field names recognised in a reply record; fields with other names are parsed but their
     * values are dropped.
     */
    private static final String RECORD_NO = "No";
    
    private static final String RECORD_ID = "ID";
    
    private static final String RECORD_INTF = "INTF";
    
    private static final String RECORD_ADDR = "ADDR";
    
    private static final String RECORD_PROT = "PROT";
    
    private static final String RECORD_GF = "GF";
    
    private static final String RECORD_MODE = "MODE";
    
    private static final int ZERO_INT = 0;
    
    private static final int ONE_INT = 1;
    
    private static final int TWO_INT = 2;
    
    private static final int THREE_INT = 3;
    
    private static final String IP_PROTOCOL_STRING = "IP";
    
    private static final String OSI_PROTOCOL_STRING = "OSI";
    
    private static final String SERIAL_PROTOCOL_STRING = "SERIAL";
    
    /**
     * INTF value whose records are dropped when the UI language is "zh".
     */
    private static final String INIF_TL1 = "2";
    
    /**
     * Channel settings shared by connect, send, recv and close; only the public constructor builds
     * them.
     */
    private TEUDPCommInfo broadInfo = null;
    
    /**
     * Outgoing search packet, carrying its destination address and port; receive uses a local of
     * the same name for incoming data.
     */
    protected TECommData broadData = new TECommData();
    
    /**
     * udp NE Data formed by combine the recive data
     */
    private HashMap nEData = new HashMap();
    
    /**
     * Leaves broadInfo null and broadData an empty TECommData.
     */
    protected TENESearchIPTask()
    {
        
    }
    
    public TENESearchIPTask(String ip, int castType, String userName,
            String password)
    {
        super(ip);
        // Broadcast defaults (cast types 1 and 3): bind to the given ip on port 1400 and send to
        // that ip on port 1500.
        String bindAddr = ip;
        String echoAddr = ip;
        int bindPort = 1400;
        int echoPort = 1500;
        // 假如是组播的话，绑定本地端口8001，绑定地址为组播地址，发送端口为8002，地址为组播地址
        if (castType == 2)
        {
            bindPort = 8001;
            echoPort = 8002;
            bindAddr = TENESearchConstants.MULTI_RECEIVE_ADD;
            echoAddr = TENESearchConstants.MULTI_SEND_ADD;
        }
        // Cast type 3 opens the same channel type as 1 and differs only in the packet header
        // picked by convetToCommData(int).
        int type = castType == 3 ? 1 : castType;
        broadInfo = new TEUDPCommInfo(type, bindAddr, bindPort, bindAddr);
        broadInfo.setUserName(userName);
        broadInfo.setPassword(password);
        // The destination sits on the packet rather than on broadInfo, so for multicast the
        // channel binds port 8001 while the packet goes to port 8002.
        broadData = convetToCommData(castType);
        broadData.setAddr(echoAddr); // udp协议只需要ip地址
        broadData.setPort(echoPort);
    }
    
    /**
     * Converts the ip address to a search field by setting the host part of
     * its classful network to 255.
     * 
     * @param ip
     * @return
     */
    private String getSearchField(String ip)
    {
        TELogFactory.getNormalLogger().info("the ip to be converted is " + ip);
        int ipAddress = Integer.parseInt(ip.substring(0, ip.indexOf(DOT)));
        StringTokenizer st = new StringTokenizer(ip, DOT);
        // Expects four dotted parts; a fifth throws ArrayIndexOutOfBoundsException, and fewer
        // leave null entries that are appended as "null".
        String[] ipArray = new String[4];
        int length = ipArray.length;
        int j = 0;
        while (st.hasMoreTokens())
        {
            ipArray[j++] = (String) st.nextElement();
        }
        int i = 0;
        if (ipAddress < 128)
        {
            i = THREE_INT;
        }
        else if (ipAddress < 192)
        {
            i = TWO_INT;
        }
        else
        {
            i = ONE_INT;
        }
        for (int k = 0; k < i; k++)
        {
            ipArray[length - k - 1] = "255";
        }
        StringBuffer ipField = new StringBuffer();
        for (int k = 0; k < length; k++)
        {
            ipField.append(ipArray[k]);
            // A dot follows each part except index 3, the last.
            if (k != THREE_INT)
            {
                ipField.append(DOT);
            }
        }
        TELogFactory.getNormalLogger().info(
                "the converted ipfield is " + ipField);
        return ipField.toString();
    }
    
    @Override
    public void receive()
    {
        // hasConn is set only by sendSearchMessage, so receive does nothing unless that connection
        // step ran and succeeded first.
        if (!hasConn)
        {
            TELogFactory.getNormalLogger().info("no connection has been created. ");
            return;
        }
        TELogFactory.getNormalLogger().info("start to receive the udp message from the nes");
        // Any nonzero state keeps receiving, even a state other than 1 in which send no longer
        // transmits.
        while (searchState != 0)
        {
            TELogFactory.getNormalLogger().info("====start to receive the broadcast message:" + System.currentTimeMillis());
            TECommData broadData = TECommunicationMgr.instance().recv(broadInfo);
            TELogFactory.getNormalLogger().info("====end to receive the broadcast message:" + System.currentTimeMillis());
            try
            {
                // On a multicast channel the sender's address and port, with the stored
                // credentials, go to TEMultiCastSearcher, and its GNE list is converted here
                // instead of the raw packet being queued.
                if (broadInfo != null
                        && broadInfo.getCommType() == 2
                        && broadData != null)
                {
                    TEMultiCastSearcher.getInstance().insertEthGne(
                            broadData.getAddr(),
                            broadData.getPort(),
                            broadInfo.getUserName(),
                            broadInfo.getPassword());
                    fillNEData(TEMultiCastSearcher.getInstance()
                            .getM_ListTempGne());
                    // Skips isValidData, whose header check compares only against the two
                    // broadcast headers.
                    continue;
                }
                if (isValidData(broadData))
                {
                    TELogFactory.getNormalLogger().info(
                            "addMessage to messageList");
                    addMessage(broadData);
                }
            }
            catch (Exception e)
            {
                TELogFactory.getNormalLogger().error(
                        "TENESearchIPTask.receive() fail!", e);
            }
        }
    }
    
    /**
     * For each multicast GNE the numeric neid becomes its string NE id, and one address built from
     * its IP with protocol 1 (IP in parseProt's codes) and interface 1 becomes both its commanding
     * address and an entry in its address list before processNEData gets it.
     */
    private void fillNEData(List<TEMultiCastGNE> mgNEList)
    {
        TELogFactory.getNormalLogger().info(
                "start to fill udp NE Data, TEMultiCastGNE's count = "
                        + mgNEList.size());
        int size = mgNEList.size();
        for (int i = 0; i < size; i++)
        {
            TEMultiCastGNE gNE = mgNEList.get(i);
            TELogFactory.getNormalLogger().info(
                    "start to fill udp NE Data, TEMultiCastGNE's neid = "
                            + gNE.getNeid());
            gNE.setNeID(String.valueOf(gNE.getNeid()));
            TEAddressStruct tempAdd = new TEAddressStruct(gNE.getIpAddr(),
                    1,
                    1);
            gNE.setCommengGNEAddress(tempAdd);
            gNE.addCommendGNEAddressList(tempAdd);
            processNEData(gNE);
        }
    }
    
    @Override
    protected ArrayList convertToGNEData(byte[] data, int offset, int length)
    {
        // The first 28 bytes are the packet header, so the text is bytes 28 onward, length - 28 of
        // them; e.g. a 300-byte reply yields 272 bytes of text.
        String dataStr = trimDataString(new String(data,
                28, length
                        - 28));
        TELogFactory.getNormalLogger().info("the valid info is \n" + dataStr);
        // Split the dataStr with the seperator ";".
        StringTokenizer st = new StringTokenizer(dataStr, SEMICOLON);
        ArrayList routeList = new ArrayList();
        // Both variables live across records: the flag holds the outcome of the last field
        // examined in a record, and gnAddr carries the latest No '0' address into later records.
        boolean isFitFormat = true;
        String gnAddr = EMPTY_STRING;
        // process the routes one by one.
        while (st.hasMoreTokens())
        {
            String oneData = ((String) st.nextElement()).trim();
            StringTokenizer st1 = new StringTokenizer(oneData, COMMA);
            DataStruct recordData = new DataStruct();
            while (st1.hasMoreTokens())
            {
                String twoData = ((String) st1.nextElement()).trim();
                // A field needs both "=" and a quote; otherwise the flag is cleared and the field
                // skipped, though a later well-formed field in the same record sets it again.
                if (twoData.indexOf(EQUAL_SIGN) == -1
                        || twoData.indexOf("'") == -1)
                {
                    isFitFormat = false;
                    continue;
                }
                isFitFormat = true;
                String name = twoData.substring(0, twoData.indexOf(EQUAL_SIGN)).trim();
                String newString = twoData.substring(twoData.indexOf(EQUAL_SIGN) + 1);
                String value = EMPTY_STRING;
                try
                {
                    // The value lies between the first and the last quote after "="; with one
                    // quote the begin index passes the end, substring throws and the field is
                    // skipped.
                    value = newString.substring(newString.indexOf("'") + 1,
                            newString.lastIndexOf("'"));
                }
                catch (Exception e)
                {
                    TELogFactory.getNormalLogger().error(
                            "TENESearchIPTask.convertToGNEData() fail!", e);
                    // 不正确的行过滤掉
                    continue;
                }
                if (name.equals(RECORD_NO))
                {
                    recordData.No = value;
                }
                else if (name.equals(RECORD_ID))
                {
                    recordData.ID = value;
                }
                else if (name.equals(RECORD_INTF))
                {
                    // 如果是中文的，则南向不要2的tl1记录
                    if (TESysManagerBean.getInstance()
                            .getlanguage()
                            .equals("zh")
                            && INIF_TL1.equals(value))
                    {
                        isFitFormat = false;
                        break;
                    }
                    recordData.INTF = value;
                }
                else if (name.equals(RECORD_ADDR))
                {
                    // No must come before ADDR for the record to count as the gateway; its own
                    // address then becomes gnAddr for it and each later record until the next No
                    // '0'.
                    if (ZERO_STRING.equals(recordData.No))
                    {
                        gnAddr = value;
                    }
                    recordData.ADDR = value;
                    recordData.GNADDR = gnAddr;
                }
                else if (name.equals(RECORD_PROT))
                {
                    recordData.PROT = value;
                }
                else if (name.equals(RECORD_GF))
                {
                    recordData.GF = value;
                }
                else if (name.equals(RECORD_MODE))
                {
                    recordData.MODE = value;
                }
            }
            // Only records with a non-empty ADDR whose flag is still set reach processRouteList.
            if (isFitFormat && !EMPTY_STRING.equals(recordData.ADDR))
            {
                routeList.add(recordData);
            }
        }
        // The result holds every NE gathered in nEData so far, not only this packet's.
        return processRouteList(routeList);
    }
    
    /**
     * Convert the routeList to GetNeResult List.
     * 
     * @param routeList
     * @return
     */
    private ArrayList processRouteList(ArrayList routeList)
    {
        ArrayList list = new ArrayList();
        String realGNEAddress = EMPTY_STRING;
        TEAddressStruct tempAdd = null;
        if (routeList != null && routeList.size() > ZERO_INT)
        {
            int size = routeList.size();
            for (int i = 0; i < size; i++)
            {
                DataStruct record = (DataStruct) routeList.get(i);
                // Records sharing an ID merge into one TESearchedNE, within this packet and across
                // earlier ones.
                TESearchedNE ne = (TESearchedNE) nEData.get(record.ID);
                if (null == ne)
                {
                    ne = new TESearchedNE();
                }
                // INTF must be a decimal integer; an empty or non-numeric value throws
                // NumberFormatException and ends the whole conversion.
                int interf = Integer.parseInt(record.INTF);
                int prottype = parseProt(record.PROT);
                // GF of "T" in any letter case marks the NE as a gateway.
                boolean isgne = "T".equalsIgnoreCase(record.GF);
                // A No '0' record is the gateway itself; its channel address stays in tempAdd for
                // the records after it.
                if ("0".equals(record.No))
                {
                    realGNEAddress = record.GNADDR;
                    tempAdd = new TEAddressStruct(realGNEAddress, prottype,
                            interf);
                    ne.setIsGNE(isgne);
                    ne.setCommengGNEAddress(tempAdd);
                    ne.addCommendGNEAddressList(tempAdd);
                }
                else
                {
                    // With no gateway record seen yet, the address of the first No '0' record in
                    // the list is stored in realGNEAddress.
                    if (realGNEAddress.equals(EMPTY_STRING))
                    {
                        realGNEAddress = searchRealGNEIP(routeList);
                    }
                    // A non-gateway NE gets two entries: the gateway channel kept in tempAdd, then
                    // its own address with its protocol and interface.
                    ne.addCommendGNEAddressList(tempAdd); // 增加真实网元通道地址
                    ne.addCommendGNEAddressList(new TEAddressStruct(
                            record.ADDR, prottype, interf));
                }
                // Example: ID '1A' with INTF 1 gives NE id "26"; with INTF 2 it stays "1A".
                ne.setNeID(parseNEID(record.ID, interf));
                nEData.put(record.ID, ne);
            }
        }
        // Values come out in HashMap order, not record order.
        list.addAll(nEData.values());
        return list;
    }
    
    /**
     * Exact, case-sensitive match: IP 1, OSI 2, SERIAL 3, anything else -1.
     */
    private int parseProt(String string)
    {
        if (string.equals(IP_PROTOCOL_STRING))
        {
            return 1;
        }
        else if (string.equals(OSI_PROTOCOL_STRING))
        {
            return 2;
        }
        else if (string.equals(SERIAL_PROTOCOL_STRING))
        {
            return 3;
        }
        else
        {
            return -1;
        }
    }
    
    /**
     * Returns the address of the first record whose No is "0", or an empty
     * string if there is none.
     * 
     * @param routeList
     * @return
     */
    private String searchRealGNEIP(ArrayList routeList)
    {
        int size = ZERO_INT;
        if (routeList != null && (size = routeList.size()) > ZERO_INT)
        {
            for (int i = ZERO_INT; i < size; i++)
            {
                DataStruct record = (DataStruct) routeList.get(i);
                // No is never null since DataStruct fields start as the empty string; the first
                // match wins.
                if (record != null && record.No.equals(ZERO_STRING))
                {
                    return record.ADDR;
                }
            }
        }
        return EMPTY_STRING;
    }
    
    /**
     * Structure for storing the result.
     * 
     */
    private class DataStruct
    {
        
        String No = EMPTY_STRING;
        
        String ID = EMPTY_STRING;
        
        String INTF = EMPTY_STRING;
        
        String ADDR = EMPTY_STRING;
        
        String PROT = EMPTY_STRING;
        
        String GF = EMPTY_STRING;
        
        String MODE = EMPTY_STRING;
        
        String GNADDR = EMPTY_STRING;
    }
    
    /**
     * Removes all the " " in the string to make it easy to parse.
     * 
     * @param dataStr
     * @return
     */
    private String trimDataString(String dataStr)
    {
        // Only the space character goes, including spaces inside quoted values; tabs and line
        // breaks stay. E.g. "ID = '1A'" becomes "ID='1A'".
        char[] strChar = new char[dataStr.length()];
        int k = 0;
        int size = dataStr.length();
        for (int i = 0; i < size; i++)
        {
            if (dataStr.charAt(i) != BLANK_CHAR)
            {
                strChar[k++] = dataStr.charAt(i);
            }
        }
        return new String(strChar, 0, k);
    }
    
    /**
     * Convert the string hex to std int, unless the interface is 2, in which
     * case the string is returned unchanged.
     * 
     * @param nameString
     * @return
     */
    private String parseNEID(String nameString, int intf)
    {
        if (TWO_INT == intf)
        {
            return nameString;
        }
        // Base 16 to decimal, e.g. "FF" gives "255"; a non-hex ID throws NumberFormatException.
        int neID = Integer.parseInt(nameString, 16);
        return String.valueOf(neID);
    }
    
    @Override
    protected TECommData convetToCommData(String ip, String port)
    {
        // The packet is the first 32 bytes of UDP_BROADCAST_HEADER; arraycopy throws if that
        // header is shorter.
        TECommData commData = new TECommData();
        byte[] data = new byte[32];
        System.arraycopy(TENESearchConstants.UDP_BROADCAST_HEADER,
                ZERO_INT,
                data,
                ZERO_INT,
                data.length);
        commData.setData(data);
        commData.setOffset(ZERO_INT);
        commData.setLength(data.length);
        return commData;
    }
    
    private TECommData convetToCommData(int castType)
    {
        TECommData commData = new TECommData();
        byte[] data = new byte[32];
        // Header by cast type: 2 multicast, 3 service broadcast, any other plain broadcast; each
        // copy takes 32 bytes.
        if (castType == 2)
        {
            System.arraycopy(TENESearchConstants.UDP_MULTICAST_HEADER,
                    ZERO_INT,
                    data,
                    ZERO_INT,
                    data.length);
        }
        else
        {
            if(castType == 3)
            {
                System.arraycopy(TENESearchConstants.UDP_BROADCAST_HEADER_SERVICE,
                        ZERO_INT,
                        data,
                        ZERO_INT,
                        data.length);
            }
            else
            {
                System.arraycopy(TENESearchConstants.UDP_BROADCAST_HEADER,
                        ZERO_INT,
                        data,
                        ZERO_INT,
                        data.length);
            }
        }
        commData.setData(data);
        commData.setOffset(ZERO_INT);
        commData.setLength(data.length);
        return commData;
    }
    
    @Override
    protected boolean isValidData(TECommData neDataObj)
    {
        if (null != neDataObj)
        {
            byte[] data = neDataObj.getData();
            // Fewer than 27 bytes fails; at least that many lets indexes 0 to 25 be read.
            if (data.length < 27)
            {
                return false;
            }
            // Each of the first 20 bytes must equal the byte at the same index in either broadcast
            // header; matching is per byte, so a mix of the two passes.
            for (int i = ZERO_INT; i < 20; i++)
            {
                if (data[i] != TENESearchConstants.UDP_BROADCAST_HEADER[i]
                        && data[i] != TENESearchConstants.UDP_BROADCAST_HEADER_SERVICE[i])
                {
                    return false;
                }
            }
            // Byte 20 is a version that must be 1.
            int version = readUnsignedByte(data[20]);
            if (ONE_INT != version)
            {
                return false;
            }
            // Bytes 24 and 25 form a big-endian length that must equal the received length; e.g.
            // 0x01 and 0x2C give 300.
            int packageLen = (readUnsignedByte(data[24]) << 8)
                    + (readUnsignedByte(data[25]) << 0);
            if (packageLen != neDataObj.getLength())
            {
                return false;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected void closeConnectToNE()
    {
        TECommunicationMgr.instance().close(broadInfo);
    }
    
    /**
     * Connects the udp channel and sends the search message, repeating it
     * every 15 seconds.
     */
    @Override
    protected void sendSearchMessage()
    {
        TELogFactory.getNormalLogger().info("make a udp connection");
        // connect returns 0 on success; connCount++ < 3 passes for 1 and 2 only, giving three
        // attempts in all.
        int connCount = 1;
        hasConn = TECommunicationMgr.instance().connect(broadInfo) == 0;
        while (!hasConn && connCount++ < 3)
        {
            hasConn = TECommunicationMgr.instance().connect(broadInfo) == 0;
        }
        if (hasConn)
        {
            // One packet goes out at once; the timer repeats it after 15 s and every 15 s after
            // that, until release cancels it.
            send();
            sendTimer = new Timer();
            // repeat the search message every 15 seconds
            sendTimer.schedule(new TimerTask()
            {
                
                @Override
                public void run()
                {
                    send();
                }
                
            }, 15000, 15000);
        }
        else
        {
            TELogFactory.getNormalLogger().info("***************************connect failed **********************");
        }
    }
    
    /**
     * Counts sends for the log only; starting at 1 makes the first log say 1.
     */
    int count = 1;
    
    public void send()
    {
        // While searchState is not 1 the timer still fires but nothing is sent.
        if (isSearching())
        {
            TECommunicationMgr.instance().send(broadInfo, broadData);
            TELogFactory.getNormalLogger().info(
                    "broadcast the search message, i have sent for " + count
                            + "times");
            count++;
        }
    }
    
    public boolean isSearching()
    {
        return searchState == 1;
    }
    
    /**
     * release resource
     */
    @Override
    void release()
    {
        // Cancelling the timer stops further sends; afterwards nEData is null.
        super.release();
        if (nEData != null)
        {
            nEData.clear();
            nEData = null;
        }
        if (sendTimer != null)
        {
            sendTimer.cancel();
            sendTimer = null;
        }
    }

    public int checkMessageValid(byte[] data, int offset, int length,
            TECommInfo info)
    {
        // Returns 0 for any input.
        return 0;
    }
}
