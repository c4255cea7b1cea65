package com.huawei.nglct.nemgr.marine.bumanagement.bue2e;

/**
 * The buobject position, as its users read and set it.
 */
public class TEBUObjectPosition
{
	/**
	 * Both coordinates are 0 until set.
	 */
	private int posX;
	private int posY;

	public int getPosX()
	{
		return posX;
	}

	public int getPosY()
	{
		return posY;
	}

	public void setPosX(int posX)
	{
		this.posX = posX;
	}

	public void setPosY(int posY)
	{
		this.posY = posY;
	}
}
