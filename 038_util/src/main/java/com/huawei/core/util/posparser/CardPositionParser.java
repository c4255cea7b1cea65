/*
 * Holds a card's location as device, frame, slot and card numbers, and turns the three location
 * numbers into or out of the text form "shelfF/S/C". serialize and deserialize return null.
 */
package com.huawei.core.util.posparser;

public class CardPositionParser implements IEntityPostionParser{

	private int devID;
	private int frameID;
	private int slotID;
	private int cardID;
	
	public CardPositionParser(int devID, String position) {
		assert(position != null):"position is null";
		this.devID = devID;
		setPostion(position);
	}
	
	@Override
	public String serialize() {
		return null;
	}

	@Override
	public Object deserialize(String fdn) {
		return null;
	}

	/**
	 * get position : shelfx/x/x
	 */
	@Override
	public String getPostion() {
		StringBuffer position = new StringBuffer();
		position.append(POS_PREFIX);
		// For example, frame 1, slot 2 and card 3 give "shelf1/2/3".
		position.append(frameID).append('/').append(slotID).append('/').append(cardID);
		return position.toString();
	}

	@Override
	public final void setPostion(String position) {
		// Drops as many leading characters as the prefix has, without checking them. "shelf1/2/3"
		// becomes "1/2/3", which sets frame 1, slot 2 and card 3. Any other part count leaves the
		// fields unchanged, and a non-numeric part throws NumberFormatException.
		position = position.substring(POS_PREFIX.length());
		String[] coordinate = position.split("/");
		if(coordinate.length == 3){
			frameID = Integer.parseInt(coordinate[0]);
			slotID = Integer.parseInt(coordinate[1]);
			cardID = Integer.parseInt(coordinate[2]);
		}
	}

	public CardPositionParser() {
		super();
	}

	public CardPositionParser(int devID, int frameID, int slotID, int cardID) {
		this.devID = devID;
		this.frameID = frameID;
		this.slotID = slotID;
		this.cardID = cardID;
	}

	public int getDevID() {
		return devID;
	}

	public int getFrameID() {
		return frameID;
	}

	public int getSlotID() {
		return slotID;
	}

	public int getCardID() {
		return cardID;
	}

	public void setDevID(int devID) {
		this.devID = devID;
	}

	public void setFrameID(int frameID) {
		this.frameID = frameID;
	}

	public void setSlotID(int slotID) {
		this.slotID = slotID;
	}

	public void setCardID(int cardID) {
		this.cardID = cardID;
	}
}
