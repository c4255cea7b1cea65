package com.huawei.core.util.posparser;

/**
 * A position text is POS_PREFIX followed by slash-separated numbers; implementations strip the
 * prefix by length.
 */
public interface IEntityPostionParser {

	/**
	 * 位置信息前缀
	 */
	public static final String POS_PREFIX = "shelf";

	/**
	 * 序列化为数据库存储的entity
	 * @return
	 */
	String serialize();

	/**
	 * 从数据库中的entity反序列化为parser对象
	 * @return
	 */
	Object deserialize(String fdn);

	/**
	 * 返回位置信息
	 * 
	 * @return the postion
	 */
	String getPostion();

	/**
	 * sets the position which is supported by this class.
	 * 
	 * @param position the position to set
	 */
	void setPostion(String position);

}
