package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r8c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * One SDH trail record. Its fields are read and written by reflection, using QX_TO_PROPERTY_MAP to
 * match QX parameter names to field names.
 */
public class TEAsonSdhTrailRecord      
{
	/**
	 * Trail Name(隧道名称)
	 */
	private String trailName;
	
   
	/**
	 * 源节点IP地址
	 */
	private String srcNode;
	
	/**
	 * 源端口
	 */
	private String srcPort;
	
	/**
	 * 源索引 srcIndex
	 */
	private Long srcIndex;

	/**
	 * 源索引名称 srcIndexName
	 */
	private String srcIndexName;

	/**
	 * 源时隙 srcTimeslot
	 */
	private String srcTimeslot;

	/**
	 * 目的节点IP地址 sinkNode
	 */
	private String sinkNode;

	/**
	 * 目的端口 sinkPort
	 */
	private String sinkPort;

	/**
	 * 目的时隙 sinkTimeslot
	 */
	private String sinkTimeslot;

	/**
	 * 目的索引 sinkIndex
	 */
	private Long sinkIndex;

	/**
	 * 目的索引名称 sinkIndexName
	 */
	private String sinkIndexName;
	
	/**
	 * 业务Index索引
	 */	
	private Integer index;
	
	/**
	 * 隧道/中继类型
	 */
	private Integer trailType;
	
	/**
	 * 保护类型
	 */
	private Byte protectClass;
	
	private Byte direction;
	
	private Byte granularity;
	
	private Byte status;
	
	/**
	 * 级联类型
	 */
	private Byte cascadeType;
	
	/**
	 * 级联数量
	 */
	private Integer cascadeNum;
	
	/**
	 * SDH LSP创建时间
	 */
	private String createOn;
	
	/**
	 * 隧道系统自动锁定信号
	 */
	private Byte lockout;
	
	
	/**
	 * 隧道优先级信号
	 */
	private Byte priority;
	
	
	/**
	 * 隧道重新路由信号
	 */
	private Byte reroute;
	
	/**
	 * QX字段名到本类属性名的映射，属性通过反射读写
	 */
	private static final Map<String, String> QX_TO_PROPERTY_MAP = new HashMap<String, String>();
	
	/**
	 * Keys are QX parameter names and values are field names declared in this class. Renaming a
	 * field without updating its value here makes getDeclaredField throw NoSuchFieldException.
	 */
	static
	{
		QX_TO_PROPERTY_MAP.put("trailName", "trailName");
		QX_TO_PROPERTY_MAP.put("srcNode", "srcNode");
		QX_TO_PROPERTY_MAP.put("srcPort", "srcPort");
		QX_TO_PROPERTY_MAP.put("srcIndex", "srcIndex");
		QX_TO_PROPERTY_MAP.put("srcIndexName", "srcIndexName");
		QX_TO_PROPERTY_MAP.put("srcTimeslot", "srcTimeslot");
		QX_TO_PROPERTY_MAP.put("sinkNode", "sinkNode");
		QX_TO_PROPERTY_MAP.put("sinkPort", "sinkPort");
		QX_TO_PROPERTY_MAP.put("sinkIndex", "sinkIndex");
		QX_TO_PROPERTY_MAP.put("sinkIndexName", "sinkIndexName");
		QX_TO_PROPERTY_MAP.put("sinkTimeslot", "sinkTimeslot");
		QX_TO_PROPERTY_MAP.put("index", "index");
		// The QX names "type" and "class" map to trailType and protectClass, because "class"
		// cannot be used as a Java field name.
		QX_TO_PROPERTY_MAP.put("type", "trailType");
		QX_TO_PROPERTY_MAP.put("class", "protectClass");
		QX_TO_PROPERTY_MAP.put("status", "status");
		QX_TO_PROPERTY_MAP.put("direction", "direction");
		QX_TO_PROPERTY_MAP.put("granularity", "granularity");
		QX_TO_PROPERTY_MAP.put("cascadeType", "cascadeType");
		QX_TO_PROPERTY_MAP.put("cascadeNum", "cascadeNum");
		QX_TO_PROPERTY_MAP.put("createOn", "createOn");
		QX_TO_PROPERTY_MAP.put("lockout", "lockout");
		QX_TO_PROPERTY_MAP.put("priority", "priority");
		QX_TO_PROPERTY_MAP.put("reroute", "reroute");
	}
	

    /**
     * Sets one field from a QX parameter. A name missing from the map gives a null field name, so
     * the lookup fails. A value that is not a number for an Integer, Long or Byte field throws
     * NumberFormatException.
     */
    public void setFieldValue(Param par) throws SecurityException, NoSuchFieldException, IllegalArgumentException, IllegalAccessException
	{
		String qxFieldName = par.getName();
		String qxFieldValue = par.getValue();
		Boolean isQxFieldValueEmpty = qxFieldValue == null || "".equals(qxFieldValue);

		Field field = this.getClass().getDeclaredField(QX_TO_PROPERTY_MAP.get(qxFieldName));

		String fieldTypeName = field.getType().getName();
		field.setAccessible(true);
		
		// String fields take the value as it is, so null or "" overwrite whatever was stored
		// before.
		if ("java.lang.String".equals(fieldTypeName))
		{
			field.set(this,qxFieldValue);
		}
	
		// Numeric fields are left untouched when the value is null or empty, so any earlier value
		// stays.
		if ("java.lang.Integer".equals(fieldTypeName) && !isQxFieldValueEmpty)
		{
			field.set(this,Integer.valueOf(par.getValue()));
		}
		
		if ("java.lang.Long".equals(fieldTypeName) && !isQxFieldValueEmpty)
		{
			field.set(this,Long.valueOf(par.getValue()));
		}
		
		if ("java.lang.Byte".equals(fieldTypeName) && !isQxFieldValueEmpty)
		{
			// "UNKNOWN" and "-" are stored as (byte)0xff, which is -1. toRowParam then writes "-1"
			// back, not the original text.
			if (par.getValue().equals("UNKNOWN") || par.getValue().equals("-"))
			{
				field.set(this,(byte)0xff);
			}
			else
			{
			    // Byte.valueOf accepts only -128 to 127. For example "200" throws
			    // NumberFormatException.
			    field.set(this,Byte.valueOf(par.getValue()));
			}
		}
	}

    /**
     * Builds one Param per map key, in HashMap iteration order rather than field order. Null
     * fields are written as "". On a reflection failure the error is logged and the row built so
     * far is returned.
     */
    public RowParams toRowParam()
	{
		RowParams row = new RowParams();

		try
		{
			
			for (String qxFieldName : QX_TO_PROPERTY_MAP.keySet())
			{

				Field field = this.getClass().getDeclaredField(QX_TO_PROPERTY_MAP.get(qxFieldName));

				field.setAccessible(true);

				Param param = new Param();
				param.setName(qxFieldName);

				if (field.get(this) != null)
				{
					// Byte and number fields come out in decimal text, for example (byte)0xff
					// becomes "-1".
					param.setValue(String.valueOf(field.get(this)));
				}
				else
				{
					param.setValue("");
				}
				row.addParam(param);
			}
			
		}
		catch (Exception e)
		{
			TELogFactory.getNormalLogger().error("field set fail!", e);
		}

		return row;

	}

	/**
	 * @return the trailName
	 */
	public String getTrailName()
	{
		return trailName;
	}

	/**
	 * @param trailName the trailName to set
	 */
	public void setTrailName(String trailName)
	{
		this.trailName = trailName;
	}

	/**
	 * @return the srcNode
	 */
	public String getSrcNode()
	{
		return srcNode;
	}

	/**
	 * @param srcNode the srcNode to set
	 */
	public void setSrcNode(String srcNode)
	{
		this.srcNode = srcNode;
	}

	/**
	 * @return the srcPort
	 */
	public String getSrcPort()
	{
		return srcPort;
	}

	/**
	 * @param srcPort the srcPort to set
	 */
	public void setSrcPort(String srcPort)
	{
		this.srcPort = srcPort;
	}

	/**
	 * @return the srcIndex
	 */
	public Long getSrcIndex()
	{
		return srcIndex;
	}

	/**
	 * @param srcIndex the srcIndex to set
	 */
	public void setSrcIndex(Long srcIndex)
	{
		this.srcIndex = srcIndex;
	}

	/**
	 * @return the srcIndexName
	 */
	public String getSrcIndexName()
	{
		return srcIndexName;
	}

	/**
	 * @param srcIndexName the srcIndexName to set
	 */
	public void setSrcIndexName(String srcIndexName)
	{
		this.srcIndexName = srcIndexName;
	}

	/**
	 * @return the srcTimeslot
	 */
	public String getScrTimeslot()
	{
		return srcTimeslot;
	}

	/**
	 * @param srcTimeslot the srcTimeslot to set
	 */
	public void setScrTimeslot(String srcTimeslot)
	{
		this.srcTimeslot = srcTimeslot;
	}

	/**
	 * @return the sinkNode
	 */
	public String getSinkNode()
	{
		return sinkNode;
	}

	/**
	 * @param sinkNode the sinkNode to set
	 */
	public void setSinkNode(String sinkNode)
	{
		this.sinkNode = sinkNode;
	}

	/**
	 * @return the sinkPort
	 */
	public String getSinkPort()
	{
		return sinkPort;
	}

	/**
	 * @param sinkPort the sinkPort to set
	 */
	public void setSinkPort(String sinkPort)
	{
		this.sinkPort = sinkPort;
	}


	/**
	 * @return the sinkTimeslot
	 */
	public String getSinkTimeslot()
	{
		return sinkTimeslot;
	}

	/**
	 * @param sinkTimeslot the sinkTimeslot to set
	 */
	public void setSinkTimeslot(String sinkTimeslot)
	{
		this.sinkTimeslot = sinkTimeslot;
	}

	/**
	 * @return the sinkIndex
	 */
	public Long getSinkIndex()
	{
		return sinkIndex;
	}

	/**
	 * @param sinkIndex the sinkIndex to set
	 */
	public void setSinkIndex(Long sinkIndex)
	{
		this.sinkIndex = sinkIndex;
	}

	/**
	 * @return the sinkIndexName
	 */
	public String getSinkIndexName()
	{
		return sinkIndexName;
	}

	/**
	 * @param sinkIndexName the sinkIndexName to set
	 */
	public void setSinkIndexName(String sinkIndexName)
	{
		this.sinkIndexName = sinkIndexName;
	}
	
    /**
	 * @return the index
	 */
	public Integer getIndex()
	{
		return index;
	}

	/**
	 * @param index the index to set
	 */
	public void setIndex(Integer index)
	{
		this.index = index;
	}	
	/**
	 * @return the trailType
	 */
	public Integer getTrailType()
	{
		return trailType;
	}

	/**
	 * @param trailType the trailType to set
	 */
	public void setTrailType(Integer trailType)
	{
		this.trailType = trailType;
	}
	
	/**
	 * @return the protectClass
	 */
	public Byte getProtectClass()
	{
		return protectClass;
	}

	/**
	 * @param protectClass the protectClass to set
	 */
	public void setProtectClass(Byte protectClass)
	{
		this.protectClass = protectClass;
	}
	/**
	 * @return the direction
	 */
	public Byte getDirection()
	{
		return direction;
	}

	/**
	 * @param direction the direction to set
	 */
	public void setDirection(Byte direction)
	{
		this.direction = direction;
	}
	/**
	 * @return the granularity
	 */
	public Byte getGranularity()
	{
		return granularity;
	}

	/**
	 * @param granularity the granularity to set
	 */
	public void setGranularity(Byte granularity)
	{
		this.granularity = granularity;
	}
	
	/**
	 * @return the status
	 */
	public Byte getStatus()
	{
		return status;
	}

	/**
	 * @param status the status to set
	 */
	public void setStatus(Byte status)
	{
		this.status = status;
	}
	/**
	 * @return the cascadeType
	 */
	public Byte getCascadeType()
	{
		return cascadeType;
	}

	/**
	 * @param cascadeType the cascadeType to set
	 */
	public void setCascadeType(Byte cascadeType)
	{
		this.cascadeType = cascadeType;
	}
	/**
	 * @return the cascadeNum
	 */
	public Integer getCascadeNum()
	{
		return cascadeNum;
	}

	/**
	 * @param cascadeNum the cascadeNum to set
	 */
	public void setCascadeNum(Integer cascadeNum)
	{
		this.cascadeNum = cascadeNum;
	}

	/**
	 * @return the createOn
	 */
	public String getCreateOn()
	{
		
		return createOn;
	}

	/**
	 * @param createOn the createOn to set
	 */
	public void setCreateOn(String createOn)
	{
		this.createOn = createOn;
	}

	/**
	 * @return the lockout
	 */
	public Byte getLockout()
	{
		return lockout;
	}

	/**
	 * @param lockout the lockout to set
	 */
	public void setLockout(Byte lockout)
	{
		this.lockout = lockout;
	}

	/**
	 * @return the priority
	 */
	public Byte getPriority()
	{
		return priority;
	}

	/**
	 * @param priority the priority to set
	 */
	public void setPriority(Byte priority)
	{
		this.priority = priority;
	}

	/**
	 * @return the reroute
	 */
	public Byte getReroute()
	{
		return reroute;
	}

	/**
	 * @param reroute the reroute to set
	 */
	public void setReroute(Byte reroute)
	{
		this.reroute = reroute;
	}

	
}
