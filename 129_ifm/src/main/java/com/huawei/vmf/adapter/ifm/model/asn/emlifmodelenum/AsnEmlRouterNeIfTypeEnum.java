/*
 * Holds one interface board type code in the public value field. The constants cover 1 to 41 with
 * no gaps, plus UNDEFINE (-1) for an unknown type, and the constructors set value empty, from an
 * int, or from another instance.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

/**
 *接口板类型。
 */
public class AsnEmlRouterNeIfTypeEnum extends BaseFStructEnum
{

	/**
     * 枚举值
     */
	public int value;

	/**
     * 无效值
     */
	public static final int UNDEFINE = -1; //未知类型
	public static final int COMM = 1; //同步通信端口,包括Asyn、Sinc、PRI等类型的端口
	public static final int ETHERNET = 2; //以太网口
	public static final int GIGABITETHERNET = 3; //G比特以太网口
	public static final int ETHTRUNK = 4; //以太网口聚合用
	public static final int VRITUALETHERNET = 5; //虚拟以太网口
	public static final int FASTETHERNET = 6; //快速网口
	public static final int ATM = 7; //ATM口
	public static final int POS = 8; //POS口
	public static final int SERIAL = 9; //串行口
	public static final int VLANIF = 10; //VLANIF口
	public static final int E1 = 11; //E1口
	public static final int T1 = 12; //T1口
	public static final int CPOS = 13; //CPOS口
	public static final int TUNNEL = 14; //Tunnel口
	public static final int LOOPBACK = 15; //LOOPBACK口
	public static final int IPTRUNK = 16; //IPTRUNK口
	public static final int VRITUALTEMPLATE = 17; //VRITUALTEMPLATE口
	public static final int RINGIF = 18; //RINGIF口
	public static final int MFR = 19; //MFR口
	public static final int MPGROUP = 20; //MPGROUP口
	public static final int IMA = 21; //IMA口
	public static final int AUX = 22; //AUX口
	public static final int CHSTM = 23; //CHSTM口
	public static final int E3 = 24; //E3口
	public static final int E4 = 25; //E4口
	public static final int ENCRYPT = 26; //ENCRYPT口
	public static final int LOGICCHANNEL = 27; //LOGICCHANNEL口
	public static final int METH = 28; //METH口
	/**
	 * NULL is an ordinary int constant with code 29, a type of interface, not Java's null
	 * reference.
	 */
	public static final int NULL = 29; //NULL口
	public static final int RPR = 30; //RPR口
	public static final int SECP = 31; //SECP口
	public static final int ATMTRUNK = 32; //ATMTRUNK口
	/**
	 * Each code from 1 to 41 is used once, so a new type needs a code outside that range, such as
	 * 42, to stay distinct.
	 */
	public static final int POSTRUNK = 33;
	public static final int CPOSTRUNK = 34;
	public static final int EPON = 35;
	public static final int XGIGABITETHERNET = 36;
	public static final int TRUNK_SERIAL = 37;
	public static final int ATMBUNDLE = 38;
	public static final int GLOBALMP = 39;
	public static final int DSLGROUP = 40;
	public static final int XDSL = 41;

	/**
	 * value starts at 0, which is no type here and differs from UNDEFINE.
	 */
	public 	AsnEmlRouterNeIfTypeEnum()
     {
     }

   /**
    * Stores the int unchecked, so codes above 41 or below -1 are kept as given.
    */
   public 	AsnEmlRouterNeIfTypeEnum(int value)
      {
   	this.value = value;
      }

/**
 * Delegates to the copy method inherited from BaseFStructEnum, passing the source instance.
 */
public AsnEmlRouterNeIfTypeEnum(AsnEmlRouterNeIfTypeEnum ref) {
	copy(ref);
}
   
}
