package com.huawei.nglct.po;

import com.huawei.nglct.db.CommonDaoService;

import java.util.ArrayList;
import java.util.List;

/**
 * TEEthGne<br/>
 * 以太通道网元
 * @extends com.huawei.nglct.po.TEGne
 */
public class TEEthGne extends TEGne
{
	private long ip;
	
	private int port;
	
	/**
	 * Leaves ip and port at 0 and the inherited fields at their TEGne defaults.
	 */
	public TEEthGne()
	{
		
	}
	
	public TEEthGne(int neId) 
	{
		super(neId);
	}
	
	/**
	 * The int ip is widened to the long field, so a negative int stays negative.
	 */
	public TEEthGne(int logicNeId, int neId, int gneType, int ip, int port)
	{
		super(logicNeId, neId, gneType);
		
		this.ip = ip;
		this.port = port;
	}
	
	/**
     * getIp <br/>
     * getIp <br/>
     * @return 返回 ip <br/>
     */
    public long getIp()
    {
    	return ip;
    }
    
    /**
     * 设置 ip  <br/> 
     * setIp  <br/> 
     * @param ip 对ip进行赋值 <br/>
     */
    public void setIp(long ip)
    {
    	this.ip = ip;
    }
    
    /**
     * getPort <br/>
     * getPort <br/>
     * @return 返回 port <br/>
     */
    public int getPort()
    {
    	return port;
    }
    
    /**
     * 设置 port  <br/> 
     * setPort  <br/> 
     * @param port 对port进行赋值 <br/>
     */
    public void setPort(int port)
    {
    	this.port = port;
    }
	
	/** 
     * 初始化对象<br/>
     * 初始化对象<br/>
     * @param ulNeId <br/>
     * @param ulLogicId <br/>
     * @param ulIp <br/>
     * @param usPort <br/>
     * */
    public void initialize(int ulNeId, int ulLogicId, long ulIp, int usPort)
    {

        // Ethernet fields are set before the base call. The base call fixes gneType to 1 for this
        // class.
        this.ip = ulIp;

        this.port = usPort;

        super.initialize(ulNeId, ulLogicId, 1);
    }

    /**
     * 设置设备参数 <br/>
     * setDevicePara<br/>
     * @param ulIP <br/>
     * @param usPort <br/>
     */
    public void setDevicePara(long ulIP, int usPort)
    {
        setIp(ulIP);
        setPort(usPort);
        
        // Persists this object immediately with the new values, so callers must not rely on
        // changing ip or port without a database write.
        CommonDaoService.update(this);
        
        List vctParas = new ArrayList();
        vctParas.add(ulIP);
        vctParas.add(usPort);
    }

    /**
     * 获取设备的参数 getDevicePara<br/>
     * @param ulIP <br/>
     * @param usPort <br/>
     */
    public void getDevicePara(long[] ulIP, int[] usPort)
    {
        ulIP[0] = this.ip;
        usPort[0] = this.port;
    }
}
