package com.huawei.nglct.cbb.script;

/**
 * 获得枚举结构表的key. <br>
 * 
 */
public class TEEnumMapKey {
	/**
	 * 命令ID.<br>
	 */
	public int cmdID;

	/**
	 * 枚举名字.<br>
	 */
	public String strParaName = "";

	/**
	 * 扩展类型.<br>
	 */
	public int extend;

	/**
	 * 无参构造函数.<br>
	 */
	public TEEnumMapKey() {
		// strParaName stays "" from its initializer, so equals and hashCode never meet null on a
		// default key.
		cmdID = 0;
		extend = 0;
	}

	/**
	 * 有参构造函数.<br>
	 * 
	 * @param cmdID1
	 *            命令ID
	 * @param strParaName1
	 *            字符串参数名
	 * @param extend1
	 *            扩展类型
	 */
	public TEEnumMapKey(int cmdID1, String strParaName1, int extend1) {
		cmdID = cmdID1;
		strParaName = strParaName1;
		extend = extend1;
	}

	/**
	 * 获得HASH码.<br>
	 * 
	 * @return the hashCode for enum_map_key
	 */
	@Override
	public int hashCode() {
		// Hash is built from the concatenated text, so distinct keys can collide, e.g. (1,"2",3)
		// and (12,"",3) both give "123"; equals still tells them apart.
		StringBuffer buf = new StringBuffer();
		buf.append(cmdID);
		buf.append(strParaName);
		buf.append(extend);
		return buf.toString().hashCode();
	}

	/**
	 * 对象比较.<br>
	 * 
	 * @param obj
	 *            比较对象
	 * @return 命令ID、参数名和扩展类型都相同时返回true
	 */
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof TEEnumMapKey)) {
			return false;
		}

		TEEnumMapKey another = (TEEnumMapKey) obj;
		// Throws NullPointerException if this key was constructed with a null parameter name.
		return (cmdID == another.cmdID && strParaName.equals(another.strParaName) && extend == another.extend);
	}
}
