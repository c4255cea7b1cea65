package sdinfo;

/**
 * Convention of Usage State of Port.  
 */
public class TEPortUsageState {
	/** 空闲（未中任何业务） */
	public static final int PUS_IDLE 		 = 0;	
	/** 独立块 */
	public static final int PUS_BUSY 		 = 1;	
	/** 只有出向交叉 */
	public static final int PUS_SOURCE_USED  = 2;
	/** 只有入向交叉 */
	public static final int PUS_SINK_USED	 = 3;
	/** 端口是否被占用未知 */
	public static final int PUS_UNKNOW		 = 4;
}
