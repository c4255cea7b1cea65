/*
 * Reads MML command files named in the input rows and sends their commands to the matching network
 * elements over serial-port or socket connections. performBussinessProcess first runs
 * validateInput, which checks each file and fills commandMap with the user name, password and
 * command lines for each NE id; only when it returns 0 does the method walk that map. For each NE,
 * getDatapackets turns the commands into packets, a connection is reused or created, a login
 * packet is sent before the command packets, and a CMDMonitor timer runs alongside. Per-NE
 * failures become row errors, and getBigErrMessage folds the failure count into one overall
 * message.
 */
package com.huawei.nglct.nemmlconfig;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NeMmlConfig_v1r3c00 extends TENEExplorerBean
{
    /**
     * Error code passed to TEErrorResourceUtil for a bad file extension, a file with no valid
     * commands, or an NE whose commands yield no packets.
     */
    private static final int INVALID = 43138;
    
    private static final int FILE_NOT_FOUND = 1090781211;//指定的文件不存在
    
    /**
     * Filled by validateInput and read by performBussinessProcess, keyed by the NE id parsed from
     * each row's "neID" parameter; a repeated id overwrites the earlier row, so that NE is
     * configured once with the last row's data.
     */
    private Map<Integer, CommandInfo> commandMap;
    
    public NeMmlConfig_v1r3c00()
    {
        commandMap = new HashMap<Integer, CommandInfo>();
    }
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        // These inherited fields are set before validation so that the fields reflect the current
        // call even when validation fails.
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        this.outputData = new Datainterface();
        
        // Validation runs over every row before any NE is contacted, so one bad file stops the
        // whole request with a single error and nothing is sent.
        int result = validateInput(inputData);
        if (0 != result)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            return outputData;
        }
        
        // Only counts connection failures and exceptions; NEs rejected because they produce no
        // packets get a row error but are not counted here.
        int failedCount = 0; // 失败个数
        
        BussinessParams rtnBParams = new BussinessParams();
        Iterator<Map.Entry<Integer, CommandInfo>> itor = commandMap.entrySet().iterator();
        Map.Entry<Integer, CommandInfo> entry = null;
        String neIP = "", username = "", password = "";
        int nePort = 0, neGWType = 0, baudRate = 0, dest = 0;
        RowParams rowParam = null;
        List<String> cmds = null;
        TENE ne = null;
        ArrayList<DataPacket> datapackets;
        NeConnect connect = null;
        String localAddr = "";
        
        while (itor.hasNext())
        {
            entry = itor.next();
            
            cmds = ((CommandInfo)entry.getValue()).getCommand();
            
            ne = TENEListMgr.getInstance().getNE(entry.getKey());
            neIP = ne.getNEGWAddress();
            nePort = Integer.valueOf(ne.getPort());
            neGWType = ne.getNEGWType();

            // A missing or non-numeric baud rate becomes 0.
            baudRate = (ne.getBaudRate() != null && TEStringUtils.isNumeric(ne.getBaudRate())) ? Integer.valueOf(ne.getBaudRate()) : 0;

            dest = ne.getRealNEID();
            username = ((CommandInfo)entry.getValue()).getUsername();
            password = ((CommandInfo)entry.getValue()).getPassword();
            datapackets = getDatapackets(cmds, neGWType, dest);
            if (0 == datapackets.size())
            {
                // An NE whose command lines produce no packets is skipped without connecting, and
                // no login is sent to it.
                rowParam = fillSmallErrMessage(ne, INVALID);
                rtnBParams.addRowParams(rowParam);
                continue;
            }
            
            connect = null;
            
            // 释放相应端口的链接
            TENeConnectMgr.closeUfComConnect(neGWType, nePort);
            
            try
            {
                localAddr = InetAddress.getLocalHost().getHostAddress();
                
                // 获取连接实例对象
                if (TESysManagerConstants.isSerialPort(neGWType))
                {
                    // Existing connections are looked up by port for serial links and by gateway
                    // IP for socket links, so NEs behind the same gateway share one connection
                    // object.
                    connect = TENeConnectMgr.getInstance().getNeConnect(nePort, localAddr);
                }
                else
                {
                    connect = TENeConnectMgr.getInstance().getNeConnect(neIP, localAddr);
                }
                if (null == connect)
                {
                	if (TESysManagerConstants.isSerialPort(neGWType))
                    {
                        connect = new NeConnect(nePort, baudRate, localAddr, username);
                    }
                    else
                    {
                        connect = new NeConnect(neIP, nePort, localAddr, username);
                    }
                	connect.setConnectType(neGWType);
                    // Registering the new connection with the manager lets later NEs and later
                    // calls find and reuse it.
                    TENeConnectMgr.getInstance().addNeConnect(connect);
                }
                
                // 若已经建立socket连接,则无需建立
                if (!connect.getIsNeConnected())
                {
                    connect.setLoginStatus(false);
                    if (0 != connect.createConnect())
                    {
                        failedCount++;
                        // A failed createConnect adds this row error and moves on to the next NE;
                        // the connection stays registered with the manager.
                        rowParam = fillSmallErrMessage(ne, 1091109266);
                        rtnBParams.addRowParams(rowParam);
                        continue;
                    }
                }
                
                connect.clearInfo();
                // +1 是因为需要加上一条登录北向设备的命令
                connect.setCmdNum(cmds.size() + 1);
                // The command count includes the login, so with 4 command lines the connection
                // expects 5 commands, with index 0 as the starting point.
                connect.setCompleteCmdIndex(0);
                
                // 登录北向设备
                byte[] bpwd = EncryptUtils.decrypt(password);
                // 这里使用反射进行 直接操作字符串数值的内存
                Field valueFieldOfString = String.class.getDeclaredField("value");
                // The password is decrypted first, then the characters of the stored password
                // string are handed to EncryptUtils.clearChar; reversing the order would decrypt a
                // cleared value.
                valueFieldOfString.setAccessible(true);
                char[] value = (char[])valueFieldOfString.get(password);
                EncryptUtils.clearChar(value);
                String login = ":lognew:\"" + username + "\",\"" + EncryptUtils.convertByte2Str(bpwd) + "\";";
                // The decrypted bytes are cleared as soon as they have been copied into the login
                // string.
                EncryptUtils.clearByte(bpwd);
                // The login packet carries a fixed 200 ms wait time, unlike command packets, whose
                // waits come from getDatapackets.
                DataPacket dataPacket = CommonFunc.getPacket(login, 200L, neGWType, dest);
                connect.sendDataPacket(dataPacket);
                connect.setLoginStatus(true);
                
                // 超时机制，超时未收到回显，则自动关闭连接对象
                CMDMonitor tt = new CMDMonitor(connect, 2 * getTotalWaitTime(datapackets) + 10000L);
                tt.start();
                
                // Gives the NE 3 s to answer the login before the login reply is checked and the
                // command packets go out.
                Thread.sleep(3000);
                connect.isLoginReceive();
                
                DataPacket tempPacket = null;
                int len = datapackets.size();
                for (int i = 0; i < len; i++)
                {
                    tempPacket = (DataPacket)datapackets.get(i);
                    connect.sendDataPacket(tempPacket);
                }
                login = null;
            }
            catch (SocketException e)
            {
            	// 断开和释放连接
                connect.closeConnect();
                // Only a SocketException drops the connection from the manager, so the next call
                // builds a fresh one; the other exceptions leave it registered.
                TENeConnectMgr.getInstance().delNeConnect(connect);
                connect = null;
                TELogFactory.getNormalLogger().error("NeMmlConfig.performBussinessProcess() fail!", e);
                failedCount++;
                rowParam = fillSmallErrMessage(ne, 1091092503);
                rtnBParams.addRowParams(rowParam);
            }
            catch (IOException e)
            {
                TELogFactory.getNormalLogger().error("NeMmlConfig.performBussinessProcess() fail!", e);
                failedCount++;
                rowParam = fillSmallErrMessage(ne, 1091092503);
                rtnBParams.addRowParams(rowParam);
            }
            catch (InterruptedException e)
            {
                TELogFactory.getNormalLogger().error("NeMmlConfig.performBussinessProcess() fail!", e);
                failedCount++;
                rowParam = fillSmallErrMessage(ne, 1091092503);
                rtnBParams.addRowParams(rowParam);
            }
            catch (Exception e)
            {
                TELogFactory.getNormalLogger().error("NeMmlConfig.performBussinessProcess() fail!", e);
                failedCount++;
                rowParam = fillSmallErrMessage(ne, 1091092503);
                rtnBParams.addRowParams(rowParam);
            }
        }
        
        // Built from the row count of the input, not from the number of distinct NEs in
        // commandMap.
        ErrorMessage bigErr = getBigErrMessage(inputData, failedCount);
        
        outputData.setBussinessParams(rtnBParams);
        outputData.setErrorMessage(bigErr);
        
        return outputData;
    }
    
    /**
     * Sums getWaitTime over all packets; the sum feeds the CMDMonitor timeout, and an empty list
     * gives 0.
     */
    private long getTotalWaitTime(ArrayList<DataPacket> datapackets)
    {
        long waitTime = 0L;
        DataPacket tempPacket = null;
        int len = datapackets.size();
        for (int i = 0; i < len; i++)
        {
            tempPacket = (DataPacket)datapackets.get(i);
            waitTime = waitTime + tempPacket.getWaitTime();
        }
        return waitTime;
    }
    
    /**
     * Builds a single-row error carrying the NE's id and name, with the message resolved for that
     * NE id and the given code.
     */
    private RowParams fillSmallErrMessage(TENE ne, int Errcode)
    {
        RowParams rowParam = new RowParams();
        RowErrors rowError = new RowErrors();
        int neID = ne.getNEID();
        String neName = ne.getNEName();
        rowError.addParam(new Param("neid", String.valueOf(neID)));
        rowError.addParam(new Param("nename", String.valueOf(neName)));
        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, Errcode));
        rowParam.addRowErrors(rowError);
        return rowParam;
    }
    
    private ErrorMessage getBigErrMessage(Datainterface inputData, int failedCount)
    {
        ErrorMessage bigErr = null;
        // Example: with 3 input rows, 0 failures gives message 0, 3 failures gives 2, and 1 or 2
        // failures gives 1.
        int tolCount = inputData.getBussinessParams().getRowParamsCount();
        if (failedCount == 0)
        {
            // 获取成功的消息
            bigErr = TEErrorResourceUtil.getErrorMessage(0);
        }
        else if (failedCount == tolCount)
        {
            // 全部失败，获取失败的消息
            bigErr = TEErrorResourceUtil.getErrorMessage(2);
        }
        else
        {
            // 部分失败，获取部分错误的消息
            bigErr = TEErrorResourceUtil.getErrorMessage(1);
        }
        return bigErr;
    }
    
    private int validateInput(Datainterface inputData)
    {
        int iLength = inputData.getBussinessParams().getRowParamsCount();
        
        for (int i = 0; i < iLength; i++)
        {
            RowParams row = inputData.getBussinessParams().getRowParams(i);
            // The file name is trimmed and the extension check ignores case, so " Cmds.TXT" passes
            // as Cmds.TXT.
            String fileName = row.getParam("cmdfilename").getValue().trim();
            String neid = inputData.getBussinessParams().getRowParams(i).getParam("neID").getValue();
            if (!(fileName.toLowerCase().endsWith(".ini") || fileName.toLowerCase().endsWith(".txt") || fileName.toLowerCase()
                    .endsWith(".cfg")))
            {
                // The first bad row ends validation; commandMap keeps any entries added for the
                // rows before it.
                return INVALID;
            }
            File cmdFile = new File(fileName);
            if (!cmdFile.exists())
            {
                return FILE_NOT_FOUND;
            }
            
            // 获取文件中的有效命令
            ArrayList<String> cmds = CommonFunc.getCmdsFromFile(cmdFile);
            if (0 == cmds.size())
            {
                return INVALID;
            }
            
            String username = row.getParam("username").getValue();
            String password = row.getParam("password").getValue();
            
            // The password is copied into a new String before the original's characters are
            // cleared below, so commandMap keeps a usable copy; a non-numeric neID throws from
            // parseInt and leaves this method.
            commandMap.put(Integer.parseInt(neid), new CommandInfo(username,new String(password.toCharArray()),cmds));
        	
            try
            {
            	Field valueFieldOfString = String.class.getDeclaredField("value");
                valueFieldOfString.setAccessible(true);
                char[] value = (char[])valueFieldOfString.get(password);
                EncryptUtils.clearChar(value);
            }
            catch(Exception e)
            {
            	
            	// A failure to clear the password is only logged, and validation carries on.
            	TELogFactory.getNormalLogger().error("clear sensitive data fail!",e);
            	
            }
        }
        
        return 0;
    }
    
    /**
     * Only lines starting with ":" become packets, and "sleep<n>ms;" lines set the wait for the
     * next packet; all other lines are dropped.
     */
    private ArrayList<DataPacket> getDatapackets(List<String> cmds, int connectType, int dest)
    {
        DataPacket packet = null;
        ArrayList<DataPacket> packets = new ArrayList<DataPacket>(0);
        
        try
        {
            long waitTime = 0L;
            String temp = "";
            int len = cmds.size();
            for (int index = 0; index < len; index++)
            {
                // On a serial link the first command gets a 3000 ms wait. For example, with
                // ["sleep500ms;", ":a;", ":b;"], the sleep line replaces it with 500, ":a;" gets
                // the 500 ms wait, and ":b;" gets the default.
                if (index == 0 && TESysManagerConstants.isSerialPort(connectType))
                {
                    waitTime = 3000L;
                }
                temp = (String)cmds.get(index);
                if (temp.startsWith(":"))
                {
                    if (0L == waitTime)
                    {
                        packet = CommonFunc.getPacket(temp, connectType, dest);
                    }
                    else
                    {
                        packet = CommonFunc.getPacket(temp, waitTime, connectType, dest);
                        // The custom wait applies to one packet only, and a sleep line with no
                        // command after it has no effect.
                        waitTime = 0L;
                    }
                    packets.add(packet);
                }
                else if (temp.endsWith("ms;")
                        && temp.startsWith("sleep"))
                {
                    // "sleep<n>ms;" 设置下一条命令的等待时间
                    waitTime = Long.valueOf(CommonFunc.filteNumber(temp.substring(
                    		"sleep".length(),
                            temp.indexOf("ms")).trim()));
                }
            }
        }
        catch (Exception ex)
        {
            TELogFactory.getNormalLogger().error("getDatapackets() fail!", ex);
            // Any parse error empties the list, so the caller reports INVALID for that NE instead
            // of sending a partial command set.
            packets.clear();
        }
        return packets;
    }
    
}
