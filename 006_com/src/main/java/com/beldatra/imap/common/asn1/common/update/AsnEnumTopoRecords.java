/*
 * Framework enum wrapper that holds a topology record query mode as a plain int. Most modes select
 * records by one kind of ID or type.
 */
package com.beldatra.imap.common.asn1.common.update;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

public class AsnEnumTopoRecords extends BaseFStructEnum
{
	public static final int	IALLRECORD		= 1;	//查询全部拓扑记录

	public static final int	IBYPARENTID		= 2;	//按父结点ID查询

	public static final int	IBYSUBMAPID		= 3;	//按子拓扑图ID查询

	public static final int	IBYNODEID		= 4;	//按结点ID查询

	public static final int	IBYDISPLINKID	= 5;	//按link在拓扑图中的ID查询

	public static final int	IBYLINKID		= 6;	//按link在网管服务器ID查询

	public static final int	IBYAPPPROCID	= 7;	//按进程ID查询

	public static final int	IBYVIEWID		= 8;	//按视图对象ID查询

	public static final int	IBYUSERID		= 9;	//按用户ID查询

	public static final int	IBYOBJID		= 10;	//按对象ID查询

	public static final int	IBYVIEWTYPE		= 11;	//按视图类型查询

	public static final int	IBYLINKTYPE		= 12;	//按链路类型

	public static final int	IBYLINKCLASS	= 13;	//按链路类别
	
	public static final int IBYFDN          = 14;   //按FDN查询
	
	public static final int IBYDEVID        = 15;   //按设备ID查询
	
	public static final int IBYPDN          = 16;   //按PDN查询
	
	public static final int IBYCONTAINERID  = 17;   //按容器ID查询

	/**
	 * The numbers jump from 17 to 49. The last three modes select records by a column name, a
	 * where condition or SQL text rather than by an ID or type.
	 */
	public static final int	IBYCOLNAME		= 49;	//按字段名称

	public static final int	IBYWHERE		= 50;	//按where条件

	public static final int	IBYSQL			= 51;	//按SQL语句
	
	/**
	 * Left at its default of 0 this matches no constant, because the lowest defined mode is 1.
	 */
	public int value;

	public AsnEnumTopoRecords()
	{
	}

	/**
	 * Stores any int as given; nothing checks that it is one of the constants above, so for
	 * example 30 is kept as is.
	 */
	public AsnEnumTopoRecords(int value)
	{
		this.value = value;
	}

	public AsnEnumTopoRecords(AsnEnumTopoRecords pVal)
	{
		copy(pVal);
	}
}
