package com.huawei.core.alarm.overqx.buffer.almbuffer;

/**
 * 
 * <p>
 *  MultiShelfSlot计算方法操作组
 * </p>
 * 
 */
public class MultiShelfSlotUtil {
	
	/**
	 * 从MultiShelfSlot中提取ShelfID
	 * @param multishelfslot
	 * @return
	 */
	public static int getShelfID(int multishelfslot){
		return (multishelfslot >> 8) & 0xFF;
	}
	
	/**
	 * 从MultiShelfSlot中提取SlotID
	 * @param multishelfslot
	 * @return
	 */
	public static int getSlotID(int multishelfslot){
		return multishelfslot & 0xFF;
	}
	
	/**
	 * 根据shelfid Slotid计算MultiShelfSlot
	 * @param shelfID
	 * @param slotID
	 * @return
	 */
	public static int getMultiShelfSlotID(int shelfID,int slotID){
		// Shelf occupies bits 8 and up; slot must fit in 8 bits or it overlaps the shelf.
		return (shelfID << 8) | slotID;
	}
	
	public static int getNMBigSlotID(int multishelfslot){
		// Shelf is moved into the high 16 bits, keeping the 8-bit slot in the low byte.
		return (getShelfID(multishelfslot) << 16) | getSlotID(multishelfslot);
	}
}
