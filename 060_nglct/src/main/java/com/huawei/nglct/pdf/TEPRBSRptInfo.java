/*
 * Holds the data for one report: a file name, a title, two string maps, an image and the lengend
 * string. Each field has a plain getter and setter. Every field starts null and nothing is
 * validated, so a caller must set each value it needs before reading it and must not assume a
 * getter returns non-null.
 */
package com.huawei.nglct.pdf;

import java.awt.image.BufferedImage;
import java.util.LinkedHashMap;

public class TEPRBSRptInfo
{
    private String fileName = null;
    
    private String title = null;
    
    /**
     * LinkedHashMap keeps entries in the order they were put, so whatever reads these maps sees
     * them in insertion order.
     */
    private LinkedHashMap<String, String> userTimeMap = null;
    
    private LinkedHashMap<String, String> detailTextMap = null;
    
    private BufferedImage img = null;
    
    private String lengend = null;
    
    public String getFileName()
    {
        return fileName;
    }
    
    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }
    
    public String getTitle()
    {
        return title;
    }
    
    public void setTitle(String title)
    {
        this.title = title;
    }
    
    public LinkedHashMap<String, String> getUserTimeMap()
    {
        return userTimeMap;
    }
    
    public void setUserTimeMap(LinkedHashMap<String, String> userTimeMap)
    {
        this.userTimeMap = userTimeMap;
    }
    
    public LinkedHashMap<String, String> getDetailTextMap()
    {
        return detailTextMap;
    }
    
    public void setDetailTextMap(LinkedHashMap<String, String> detailTextMap)
    {
        this.detailTextMap = detailTextMap;
    }
    
    public BufferedImage getImg()
    {
        return img;
    }
    
    public void setImg(BufferedImage img)
    {
        this.img = img;
    }
    
	public String getLengend() {
		return lengend;
	}

	public void setLengend(String lengend) {
		this.lengend = lengend;
	}
    

}
