/*
 * Sends a batch of prepared MML data packets to one network element on its own thread, reporting
 * progress through NeMmlConfigSendFlag. The setters must be called before run: neid picks the
 * element from TENEListMgr, row supplies the username and encrypted password, cmds sets the
 * expected command count, and datapackets holds what is actually sent. run reuses or creates a
 * registered NeConnect, logs in, starts a CMDMonitor timeout and sends every packet. It then sets
 * status "1" with error code 0, or status "1" with a failure code when it stops early or catches
 * an exception.
 */
package com.huawei.nglct.nemmlconfig;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.string.TEStringUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.ArrayList;

public class NemMmlConfigSend implements Runnable
{
	
	private int neid = 0;
	private RowParams row = null;
	private ArrayList<DataPacket> datapackets = null;
	private ArrayList<String> cmds = null;
	
	public NemMmlConfigSend()
    {
       
    }
	
	public void setNeid(int neid)
    {
       this.neid = neid;
    }
	
	public void setDataPacket(ArrayList<DataPacket> datapackets)
    {
       this.datapackets = datapackets;
    }
	
	public void setRowParams(RowParams row)
    {
       this.row = row;
    }
	
	public void setMmlConfig(ArrayList<String> cmds)
    {
       this.cmds  = cmds;
    }
	
	@Override
	public void run()
	{
		
		NeMmlConfigSendFlag instance = NeMmlConfigSendFlag.getInstance();
		// Sets the status to "0" and presets the same code the exception handlers use, so while
		// the task runs the code already holds the failure value until success overwrites it with
		// 0.
		instance.addNeid(neid);
		instance.addNeidErrorCode(neid);
		instance.setSendStatus(neid, "0");
		instance.setTEErrorCode(neid,1091092503);
		
		String neIP = "", username = "", password = "";
        int nePort = 0, neGWType = 0, dest = 0;
        int baudRate = 0;
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        neIP = ne.getNEGWAddress();
        nePort = Integer.valueOf(ne.getPort());
        neGWType = ne.getNEGWType();
        dest = ne.getRealNEID();
        // A missing or non-numeric baud rate becomes 0; the baud rate is only used when a
        // serial-port connection is built below.
        baudRate = (ne.getBaudRate() != null && TEStringUtils.isNumeric(ne.getBaudRate())) ? Integer.valueOf(ne.getBaudRate()) : 0;
        username = row.getParam("username").getValue();
        password = row.getParam("password").getValue();
        
        NeConnect connect = null;
        
        // 释放相应端口的链接
        TENeConnectMgr.closeUfComConnect(neGWType, nePort);
        
        try
        {
            String localAddr = InetAddress.getLocalHost().getHostAddress();
            
            // 获取连接实例对象，网关类型 3 和 5 按端口获取
            if (neGWType == 3 || neGWType == 5)
            {
                connect = TENeConnectMgr.getInstance().getNeConnect(nePort, localAddr);
            }
            else
            {
                connect = TENeConnectMgr.getInstance().getNeConnect(neIP, localAddr);
            }
            if (null == connect)
            {
            	// A new connection is built from port and baud rate for serial gateways, otherwise
            	// from IP and port, then registered with the manager so later runs with the same
            	// key find it.
            	if (TESysManagerConstants.isSerialPort(neGWType))
                {
                    connect = new NeConnect(nePort, baudRate, localAddr, username);
                }
                else
                {
                    connect = new NeConnect(neIP, nePort, localAddr, username);
                }
               connect.setConnectType(neGWType);
               TENeConnectMgr.getInstance().addNeConnect(connect);
            }
            
            // 若已经建立socket连接,则无需建立
            if (!connect.getIsNeConnected())
            {
                connect.setLoginStatus(false);
                // A nonzero result from createConnect ends the run as finished with its own error
                // code, and no packets are sent.
                if (0 != connect.createConnect())
                {
                	instance.setSendStatus(neid, "1");
                	instance.setTEErrorCode(neid,1091109266);
                    return;
                }
            }
            
            connect.clearInfo();
            // +1 是因为需要加上一条登录北向设备的命令
            connect.setCmdNum(cmds.size() + 1);
            // Progress restarts at index 0, and the login command below counts as one of the
            // cmdNum commands.
            connect.setCompleteCmdIndex(0);
            
            // 登录北向设备
            byte[] bpwd = EncryptUtils.decrypt(password);
            // 这里使用反射进行 直接操作字符串数值的内存
            Field valueFieldOfString = String.class.getDeclaredField("value");
            // Field.get returns the String's backing array by reference, not a copy, so clearing
            // it changes the password held in row; the decrypt call must come before this step.
            valueFieldOfString.setAccessible(true);
            char[] value = (char[])valueFieldOfString.get(password);
            EncryptUtils.clearChar(value);
            String login = ":lognew:\"" + username + "\",\"" + EncryptUtils.convertByte2Str(bpwd) + "\";";
            EncryptUtils.clearByte(bpwd);
            DataPacket dataPacket = CommonFunc.getPacket(login, 200L, neGWType, dest);
            connect.sendDataPacket(dataPacket);
            connect.setLoginStatus(true);
            
        // 超时机制，超时未收到回显，则自动关闭连接对象
            CMDMonitor tt = new CMDMonitor(connect, 2 * getTotalWaitTime(datapackets) + 10000L);
            tt.start();
            
            // Pauses 3000 ms after the login is sent and before isLoginReceive is called and the
            // data packets follow.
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
            
            // Success here means every packet went to sendDataPacket without an exception.
            instance.setSendStatus(neid, "1");
        	instance.setTEErrorCode(neid,0); 
        }
        catch(SocketException e)
        {
        	// 断开和释放连接
            connect.closeConnect();
            // Removing the connection from the manager keeps the next run from reusing this
            // socket. This handler must come before the IOException one because SocketException is
            // its subclass.
            TENeConnectMgr.getInstance().delNeConnect(connect);
            connect = null;
            TELogFactory.getNormalLogger().error("NeMmlConfig.performBussinessProcess() fail!", e);
            instance.setSendStatus(neid, "1");
        	instance.setTEErrorCode(neid,1091092503); 
        }
        catch(IOException e)
        {
            TELogFactory.getNormalLogger().error("NeMmlConfig.performBussinessProcess() fail!", e);
            instance.setSendStatus(neid, "1");
        	instance.setTEErrorCode(neid,1091092503); 
        }
        catch (InterruptedException e)
        {
            TELogFactory.getNormalLogger().error("NeMmlConfig.performBussinessProcess() fail!", e);
            instance.setSendStatus(neid, "1");
        	instance.setTEErrorCode(neid,1091092503);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("NeMmlConfig.performBussinessProcess() fail!", e);
            instance.setSendStatus(neid, "1");
        	instance.setTEErrorCode(neid,1091092503);
          
        }
		
	}
	
	/**
	 * Sums getWaitTime over the packets in list order; the total is used only to size the
	 * CMDMonitor timeout.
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

}
