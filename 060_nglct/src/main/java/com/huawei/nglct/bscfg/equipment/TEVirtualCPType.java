package com.huawei.nglct.bscfg.equipment;

/**
 * Data holder for one virtual card type. Fields are public and set directly.
 */
public class TEVirtualCPType
{
	public TEVirtualCPType()
	{		
	}

	/**
	 * 设备所处槽位标识
	 */
	public int typeID;
	
	/**
	 * 设备命令行所用匹配标识
	 */
	public String brdName = "";
	
	/**
	 * 支持的端口类型，只有在ADM场景合法（NeptuneD下支持EFGH, registerDomain == 0x8000000 || 0x208000000）
	 * 0x01: RJ45
	 * 0x02: OPTIC
	 * 0x03: CHOICE
	 * 0x04: UNSPEC
	 * 0x05: E
	 * 0x06: F
	 * 0x07: G
	 * 0x08: H
	 */
	public int portType;
	
	/**
	 * 设备所处槽位支持的业务接口端口数目
	 */
	public int portNum;
	
	/**
	 * 
	 * Port Capacity
	 * 	   C155     (0)  STM1
	 *	   C622     (1)  STM4
	 *	   C2500    (2)  STM16
	 *	   C10000   (3)  STM64
	 *	   C40000   (4)  STM256
	 *	   FEC      (5)  FEC
	 *	   C2700    (6)  OTU1
	 *	   C10700   (7)  OTU2
	 *	   C43000   (8)  OTU3
	 *	   C2000    (9)  OTU1c
	 *	   C8000    (10) OTU2c
	 *	   C32000   (11) OTU3c
	 *	   C1000    (12) OTU1e
	 *	   C4500    (13) OTU2e
	 *	   C100     (14) OTU2v
	 *	   CPORT    (15) PORT
	 *	   CUNKNOW  (16) Unknow
	 *	   CERROR   (17) Error
	 *	   COTN     (18) OTN
	 */
	public int interfaceLvr;
	
	/**
	 * 设备所处槽位支持的可插卡类型 0x01:单板0x02:子卡0x03:支持全部
	 */
	public  int  addibleType;
}
