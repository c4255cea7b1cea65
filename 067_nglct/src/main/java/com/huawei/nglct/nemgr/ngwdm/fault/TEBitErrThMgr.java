/*
 * Translates bit-error threshold codes between three forms: raw codes, category numbers, and
 * "biterr_type_N" name strings. It also filters lists of TEBitErrorTh by threshold type.
 * getBitType folds each exceed/degrade pair of raw codes into one category; getExceedType and
 * getBadType turn a category back into the pair's exceed or degrade name. The SDH, DEG and OTN
 * variants map a small index straight to a name. The one lazily created instance keeps only a
 * support-attribute list, set and read through its accessors; the mapping methods use no state.
 */
package com.huawei.nglct.nemgr.ngwdm.fault;

import com.huawei.nglct.nelist.model.alarm.TEBitErrorTh;

import java.util.ArrayList;

public class TEBitErrThMgr
{
	//Singleton   
	private static TEBitErrThMgr instance = null;
	private ArrayList supportAttrList = null;


	private TEBitErrThMgr()
	{

	}

	/**
	 * Synchronized so that concurrent first calls all receive the same instance.
	 */
	public static synchronized TEBitErrThMgr getInstance()
	{
		if (instance == null)
		{
			instance = new TEBitErrThMgr();
		}
		return instance;
	}

	public static final int RTN_BAD_IF1A = 0x408;

	public static final int RTN_BAD_IF1B = 0x409;

	//误码类型名称
	public static final String BIT_NAME_B1_EXC = "biterr_type_1";
	public static final String BIT_NAME_B1_SD = "biterr_type_2";

	public static final String BIT_NAME_B2_EXC = "biterr_type_3";
	public static final String BIT_NAME_B2_SD = "biterr_type_4";

	public static final String BIT_NAME_B3_EXC = "biterr_type_5";
	public static final String BIT_NAME_B3_SD = "biterr_type_6";

	public static final String BIT_NAME_VC3B3_EXC = "biterr_type_7";
	public static final String BIT_NAME_VC3B3_SD = "biterr_type_8";

	public static final String BIT_NAME_BIP_EXC = "biterr_type_9";
	public static final String BIT_NAME_BIP_SD = "biterr_type_10";

	public static final String BIT_NAME_IF_EXC = "biterr_type_19";
	public static final String BIT_NAME_IF_SD = "biterr_type_20";

	//用于对错误码的拼装
	public static final String BIT_NAME_HEAD = "biterr_type_";

	private static final int SDH_EXCEED_TYPE1 = 1;
	private static final int SDH_BAD_TYPE2 = 2;

	public static final int B1_EXC = 1;
	public static final int B1_SD = 2;
	public static final int B2_EXC = 3;
	public static final int B2_SD = 4;
	public static final int B3_EXC = 5;
	public static final int B3_SD = 6;
	public static final int VC3B3_EXC = 7;
	public static final int VC3B3_SD = 8;
	public static final int BIP_EXC = 9;
	public static final int BIP_SD = 10;
	public static final int IF_EXC = 19;
	public static final int IF_SD = 20;
	//误码类型
	public static final int BITE_TYPE_B1 = 1;
	public static final int BITE_TYPE_B2 = 2;
	public static final int BITE_TYPE_B3 = 3;
	public static final int BIT_TYPE_VC3B3 = 4;
	public static final int BITE_TYPE_BIP = 5;
	public static final int BITE_TYPE_IF = 6;
	
	// FEC
	public static final int BITE_TYPE_FEC = 35;
	
	//偏移
	public static final int OFFSET = 50;
	
	//根据误码类型确定是哪种误码
	public int getBitType(int bitType)
	{
		// Any code not listed stays -1. For example, 35 (BITE_TYPE_FEC) and 57 both give -1.
		int value = -1;
		switch (bitType)
		{
		case B1_EXC:
		case B1_SD:
			value = BITE_TYPE_B1;
			break;
		case B2_EXC:
		case B2_SD:
		// The IF pair 19/20 folds into the B2 category, so getExceedType on the result yields
		// "biterr_type_3", not the IF name.
		case IF_EXC:
		case IF_SD:
			value = BITE_TYPE_B2;
			break;
		case B3_EXC:
		case B3_SD:
		// Codes 21..34 pair with the lower codes by category. For example, 22 gives 3, and
		// getExceedType(3) gives "biterr_type_5".
		case 21:
		case 22:
			value = BITE_TYPE_B3;
			break;
		case VC3B3_EXC:
		case VC3B3_SD:
		case 23:
		case 24:
			value = BIT_TYPE_VC3B3;
			break;
		case BIP_EXC:
		case BIP_SD:
		case 25:
		case 26:
			value = BITE_TYPE_BIP;
			break;
		case 11:
		case 12:
		case 27:
		case 28:
			// Codes 11/12 and 27/28 share category 5 with the BIP pair.
			value = 5;
			break;
		case 13:
		case 14:
		case 29:
		case 30:
			value = 6;
			break;
		case 15:
		case 16:
		case 31:
		case 32:
			value = 7;
			break;
		case 17:
		case 18:
		case 33:
		case 34:
			value = 8;
			break;
		// Codes above 50 collapse each pair to a new number: 51/52→51, 53/54→52, 55/56→53 and
		// 59/60→55. Codes 57 and 58 fall to -1.
		case 51:
		case 52:
			value = 51;
			break;
		case 53:
		case 54:
			value = 52;
			break;
		case 55:
		case 56:
			value = 53;
			break;
		case 59:
		case 60:
			value = 55;
			break;
		default:
			break;
		}
		return value;
	}

	public String getBadType(int bitType)
	{
		// Unlisted categories give "biterr_type_-1".
		String value = BIT_NAME_HEAD + "-1";
		switch (bitType)
		{
		case BITE_TYPE_B1:
			value = BIT_NAME_B1_SD;
			break;
		case BITE_TYPE_B2:
			value = BIT_NAME_B2_SD;
			break;
		case BITE_TYPE_B3:
			value = BIT_NAME_B3_SD;
			break;
		case BIT_TYPE_VC3B3:
			value = BIT_NAME_VC3B3_SD;
			break;
		case BITE_TYPE_BIP:
			value = BIT_NAME_BIP_SD;
			break;
		case BITE_TYPE_IF:
			value = BIT_NAME_IF_SD;
			break;
		case 51:
			// Each offset recovers the even, degrade code of the pair: 51+1=52, 52+2=54, 53+3=56,
			// 55+5=60.
			value = BIT_NAME_HEAD + (bitType + 1);
			break;
		case 52:
			value = BIT_NAME_HEAD + (bitType + 2);
			break;
		case 53:
			value = BIT_NAME_HEAD + (bitType + 3);
			break;
		case 55:
			value = BIT_NAME_HEAD + (bitType + 5);
			break;
		default:
			break;
		}
		return value;
	}

	/**
	 * Only B1_EXC (1) gives "biterr_type_1"; any other input gives "biterr_type_-1".
	 */
	public String getSDHExceedType(int bitType)
	{
		int value = -1;
		switch (bitType)
		{
		case B1_EXC:
			value = SDH_EXCEED_TYPE1;
			break;
		default:
			break;
		}
		return BIT_NAME_HEAD + value;
	}

	public String getExceedType(int bitType)
	{
		String value = BIT_NAME_HEAD + "-1";
		switch (bitType)
		{
		case BITE_TYPE_B1:
			value = BIT_NAME_B1_EXC;
			break;
		case BITE_TYPE_B2:
			value = BIT_NAME_B2_EXC;
			break;
		case BITE_TYPE_B3:
			value = BIT_NAME_B3_EXC;
			break;
		case BIT_TYPE_VC3B3:
			value = BIT_NAME_VC3B3_EXC;
			break;
		case BITE_TYPE_BIP:
			value = BIT_NAME_BIP_EXC;
			break;
		case BITE_TYPE_IF:
			value = BIT_NAME_IF_EXC;
			break;
		case 51:
			// Each offset recovers the odd, exceed code of the pair: 51→51, 52+1=53, 53+2=55,
			// 55+4=59.
			value = BIT_NAME_HEAD + bitType;
			break;
		case 52:
			value = BIT_NAME_HEAD + (bitType + 1);
			break;
		case 53:
			value = BIT_NAME_HEAD + (bitType + 2);
			break;
		case 55:
			value = BIT_NAME_HEAD + (bitType + 4);
			break;
		default:
			break;
		}
		return value;
	}

	/**
	 * Only B1_EXC (1) gives "biterr_type_2"; any other input gives "biterr_type_-1".
	 */
	public String getSDHBadType(int bitType)
	{
		int value = -1;
		switch (bitType)
		{
		case B1_EXC:
			value = SDH_BAD_TYPE2;
			break;
		default:
			break;
		}
		return BIT_NAME_HEAD + value;
	}

	/**
	 * Indexes 1..8 map to the odd codes 2n+17. For example, 3 gives "biterr_type_23"; anything
	 * else gives "biterr_type_-1".
	 */
	public String getDEGExceedType(int bitType)
	{
		int value = -1;
		switch (bitType)
		{
		case 1:
			value = 19;
			break;
		case 2:
			value = 21;
			break;
		case 3:
			value = 23;
			break;
		case 4:
			value = 25;
			break;
		case 5:
			value = 27;
			break;
		case 6:
			value = 29;
			break;
		case 7:
			value = 31;
			break;
		case 8:
			value = 33;
			break;
		default:
			break;
		}
		return BIT_NAME_HEAD + value;

	}

	/**
	 * Indexes 1..8 map to the even codes 2n+18, the partner of getDEGExceedType. For example, 3
	 * gives "biterr_type_24".
	 */
	public String getDEGBadType(int bitType)
	{
		int value = -1;
		switch (bitType)
		{
		case 1:
			value = 20;
			break;
		case 2:
			value = 22;
			break;
		case 3:
			value = 24;
			break;
		case 4:
			value = 26;
			break;
		case 5:
			value = 28;
			break;
		case 6:
			value = 30;
			break;
		case 7:
			value = 32;
			break;
		case 8:
			value = 34;
			break;
		default:
			break;
		}
		return BIT_NAME_HEAD + value;
	}

	/**
	 * Indexes 1..8 map to the odd codes 2n+1. For example, 4 gives "biterr_type_9"; anything else
	 * gives "biterr_type_-1".
	 */
	public String getOTNExceedType(int bitType)
	{
		int value = -1;
		switch (bitType)
		{
		case 1:
			value = 3;
			break;
		case 2:
			value = 5;
			break;
		case 3:
			value = 7;
			break;
		case 4:
			value = 9;
			break;
		case 5:
			value = 11;
			break;
		case 6:
			value = 13;
			break;
		case 7:
			value = 15;
			break;
		case 8:
			value = 17;
			break;
		default:
			break;
		}
		return BIT_NAME_HEAD + value;
	}

	/**
	 * Indexes 1..8 map to the even codes 2n+2. For example, 4 gives "biterr_type_10".
	 */
	public String getOTNBadType(int bitType)
	{
		int value = -1;
		switch (bitType)
		{
		case 1:
			value = 4;
			break;
		case 2:
			value = 6;
			break;
		case 3:
			value = 8;
			break;
		case 4:
			value = 10;
			break;
		case 5:
			value = 12;
			break;
		case 6:
			value = 14;
			break;
		case 7:
			value = 16;
			break;
		case 8:
			value = 18;
			break;
		default:
			break;
		}
		return BIT_NAME_HEAD + value;
	}

	/**
	 * Null until setSupportAttrList is called. The stored list itself is returned, so every caller
	 * of the singleton shares it.
	 */
	public ArrayList getSupportAttrList()
	{
		return supportAttrList;
	}

	public void setSupportAttrList(ArrayList supportAttrList)
	{
		this.supportAttrList = supportAttrList;
	}

	/**
	    * 判断误码阈值列表是否全部为NA（类型不小于100）
	    * @param allBitList 误码阈值列表
	    * @return 是否NA
	    */
	public boolean isNABitError(ArrayList allBitList)
	{
		// The list must not be null, and each element must be a TEBitErrorTh or the cast fails.
		int size = allBitList.size();
		TEBitErrorTh tEBitErrorTh = null;
		for (int i = 0; i < size; i++)
		{
			tEBitErrorTh = (TEBitErrorTh) allBitList.get(i);
			// 0x64 is 100. The method stops at the first entry below 100; an empty list gives
			// true.
			if (tEBitErrorTh.getThtype() < 0x64)
			{
				return false;
			}
		}
		return true;
	}

	/**
	    * 从误码阈值列表中删除NA的误码阈值，只保留类型不大于100的
	    * @param allBitList 误码阈值列表
	    * @return 删除NA后的误码阈值列表
	    */
	public ArrayList delNABitErrorList(ArrayList allBitList)
	{
		// Builds a new list in the original order, so the input is left unchanged.
		ArrayList list = new ArrayList();
		int size = allBitList.size();
		TEBitErrorTh tEBitErrorTh = null;
		for (int i = 0; i < size; i++)
		{
			tEBitErrorTh = (TEBitErrorTh) allBitList.get(i);
			// Keeps types up to and including 100. For example, types 5, 100 and 101 give 5 and
			// 100.
			if (tEBitErrorTh.getThtype() <= 0x64)
			{
				list.add(tEBitErrorTh);
			}
		}
		return list;
	}
}
