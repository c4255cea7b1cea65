/*
 * Creates the concrete IMA trunk member class for a level, either from user input or from a member
 * decoded from a device message. Both paths give TEE1TrunckMbr for E1, TEFranE1TrunckMbr for
 * Fractional E1 and TEVC12TrunckMbr for anything else. The factory itself is a lazily created
 * singleton.
 */
package com.huawei.nglct.nemgr.ip.ptn.imamgr;

import com.huawei.nglct.nemgr.ip.ptn.atm.TEE1TrunckMbr;
import com.huawei.nglct.nemgr.ip.ptn.atm.TEFranE1TrunckMbr;
import com.huawei.nglct.nemgr.ip.ptn.atm.TEImamgrUtils;
import com.huawei.nglct.nemgr.ip.ptn.atm.TETrunckMbr;
import com.huawei.nglct.nemgr.ip.ptn.atm.TEVC12TrunckMbr;

/**
 * Trunck工厂类，用于
 * 1、用户输入的创建Trunk 
 * 2、报文转换的
 * 
 * 
 */
public class TETrunckMbrFactory 
{

	private static TETrunckMbrFactory instance = null;
	private TETrunckMbrFactory()
	{
		
	}
	/**
	 * Synchronized, so concurrent first calls still create just one instance.
	 */
	public synchronized static TETrunckMbrFactory getInstance()
	{
		if(instance == null)
		{
			instance = new TETrunckMbrFactory();
		}
		return instance;
	}
	
	/**
	 * 用户输入的Trunk
	 * @param neid
	 * @param slotid
	 * @param trunckid
	 * @param levelIma
	 * @param direction
	 * @return
	 */
	public TETrunckMbr createTrunckMbr(int neid, int slotid,int trunckid,String levelIma, String direction)
	{				
		// Level names match ignoring case, and any name other than the two E1 forms falls through
		// to the VC12 class.
		if(levelIma.equalsIgnoreCase("E1"))
		{
			return new TEE1TrunckMbr(neid, slotid, trunckid, levelIma, direction);
		}
		else if(levelIma.equalsIgnoreCase("Fractional E1"))
		{
			return new TEFranE1TrunckMbr(neid, slotid, trunckid, levelIma, direction);
		}
		else
		{
			return new TEVC12TrunckMbr(neid, slotid, trunckid, levelIma, direction);
		}	
	}
	/**
	 * 报文
	 * @param qxmbrima  map转换
	 * @param neid
	 * @return
	 */
	public TETrunckMbr createTrunckMbr(TEQxTrunckMbr qxmbrima, int neid)
	{	
		String level = null;
		// A bound port of 0xffff (65535) marks E1, which becomes Fractional E1 only when the first
		// link id lies strictly between 0x1800 and 0x1fff; 0x1900 qualifies, while 0x1800 or an
		// empty list stays E1.
		if(qxmbrima.boundportid == 0xffff)
		{
			level = "E1";
			if(qxmbrima.linktable.size() > 0 &&
				qxmbrima.linktable.get(0) > 0x1800
				&& qxmbrima.linktable.get(0) < 0x1fff)
			{
				level = "Fractional E1";
			}		
		}
		else
		{
			level = "VC12-xv";
		}
		if("E1".equals(level))
		{
			// The E1 classes take the bound slot and link table but not the bound port or upper
			// path, and the direction number is converted by parserDirection.
			return new TEE1TrunckMbr(neid, qxmbrima.slotid, qxmbrima.trunckid, level, 
					TEImamgrUtils.parserDirection(qxmbrima.direction), qxmbrima.boundslotid, qxmbrima.linktable);
		}
		else if("Fractional E1".equals(level))
		{
			return new TEFranE1TrunckMbr(neid, qxmbrima.slotid, qxmbrima.trunckid, level, 
					TEImamgrUtils.parserDirection(qxmbrima.direction), qxmbrima.boundslotid, qxmbrima.linktable);
		}
		else
		{
			return new TEVC12TrunckMbr(neid, qxmbrima.slotid, qxmbrima.trunckid, level, 
					TEImamgrUtils.parserDirection(qxmbrima.direction), qxmbrima.boundslotid, qxmbrima.boundportid, qxmbrima.bounduppath,qxmbrima.linktable);
		}
				
	}
}
