/*
 * Holds the settings of one trail source port: a loopback value, a J0 string and byte mode, a
 * laser switch and further link settings. Five values, including the inherited name, are exchanged
 * as TEOmniAttrib entries keyed by IDs 139266 to 139274. getAttrib reads one value, setAttrib
 * writes values from a list, and delAttribListForDefaultValue writes values and then keeps only
 * the entries it did not handle. initialize sets defaults after the superclass runs, and
 * getTTPInfo reports the loopback value into a plain Map.
 */
package com.huawei.nglct.po.ttp.sdh;

import com.huawei.nglct.po.TEOmniAttrib;
import com.huawei.nglct.po.ttp.TETrailTTPSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TESPITTPSource extends TETrailTTPSource {

    /**
     * Exchanged under attribute 139268 and reported by getTTPInfo under key 773.
     */
    private int portLoopback;

    private String STJ0;
    /* J0字节模式 */
    private int STJ0ByteMode;

    private int laserSwitch;

    /**
     * initialize gives timeRelease and workType defaults. clockMode and the fields after it have
     * only getters and setters, so they stay zero unless set directly.
     */
    private boolean timeRelease;
    private int workType;
    private int clockMode;
    private int scribEn;
    private int CRCLenth;
    private int MTU;
    private int laserSendDistance;


    public int getPortLoopback() {
        return portLoopback;
    }

    public void setPortLoopback(int portLoopback) {
        this.portLoopback = portLoopback;
    }

    public String getSTJ0() {
        return STJ0;
    }

    public void setSTJ0(String sTJ0) {
        STJ0 = sTJ0;
    }

    public int getSTJ0ByteMode() {
        return STJ0ByteMode;
    }

    public void setSTJ0ByteMode(int sTJ0ByteMode) {
        STJ0ByteMode = sTJ0ByteMode;
    }

    public int getLaserSwitch() {
        return laserSwitch;
    }

    public void setLaserSwitch(int laserSwitch) {
        this.laserSwitch = laserSwitch;
    }

    
    public boolean isTimeRelease() {
		return timeRelease;
	}

	public int getWorkType() {
		return workType;
	}

	public void setTimeRelease(boolean timeRelease) {
		this.timeRelease = timeRelease;
	}

	public void setWorkType(int workType) {
		this.workType = workType;
	}

	public int getClockMode() {
		return clockMode;
	}

	public void setClockMode(int clockMode) {
		this.clockMode = clockMode;
	}

	public int getScribEn() {
		return scribEn;
	}

	public void setScribEn(int scribEn) {
		this.scribEn = scribEn;
	}

	public int getCRCLenth() {
		return CRCLenth;
	}

	public void setCRCLenth(int cRCLenth) {
		CRCLenth = cRCLenth;
	}



	public int getMTU() {
		return MTU;
	}

	public void setMTU(int mTU) {
		MTU = mTU;
	}
	
	public int getLaserSendDistance() {
		return laserSendDistance;
	}

	public void setLaserSendDistance(int laserSendDistance) {
		this.laserSendDistance = laserSendDistance;
	}

	/**
	 * Runs after the superclass initialization and assigns six fields; clockMode, scribEn,
	 * CRCLenth, MTU and laserSendDistance keep their current values.
	 */
	@Override
    public void initialize(int fbType, int ttpid) {
        super.initialize(fbType, ttpid);

        STJ0 = "48 75 61 57 65 69 20 53 42 53 20 20 20 20 20";
        STJ0ByteMode = 16;
        laserSwitch = 1;
        portLoopback = 0;
        setTimeRelease(true);
        setWorkType(0);

    }

    /**
     * Sets the ID before the switch but appends the entry only when attribID is one of the five
     * handled IDs. Numbers are sent as decimal text, and 139269 carries the inherited name.
     * Example: laserSwitch 1 with ID 139266 appends {139266, "1"}. Returns 0 in every case.
     */
    public int getAttrib(int attribID, List<TEOmniAttrib> value) {
        TEOmniAttrib attrTmp = new TEOmniAttrib();
        attrTmp.setAttribId(attribID);

        switch (attribID) {
            //激光器开关
            case 139266:
                attrTmp.setValue(String.valueOf(getLaserSwitch()));
                value.add(attrTmp);
                break;
            case 139268:
                attrTmp.setValue(String.valueOf(getPortLoopback()));
                value.add(attrTmp);
                break;
            //接入点名称
            case 139269:
                attrTmp.setValue(getName());
                value.add(attrTmp);
                break;
            case 139273:
                attrTmp.setValue(getSTJ0());
                value.add(attrTmp);
                break;
            case 139274:
                attrTmp.setValue(String.valueOf(getSTJ0ByteMode()));
                value.add(attrTmp);
                break;
        }
        return 0;
    }

    /**
     * Processes the list in order, so a repeated ID keeps its last value, and unknown IDs are
     * ignored. Integer fields are parsed with Integer.valueOf, which throws NumberFormatException
     * on non-numeric text and leaves earlier entries already applied.
     */
    public void setAttrib(List<TEOmniAttrib> value) {
        TEOmniAttrib attrTmp = null;
        int m = value.size();
        for (int i = 0; i < m; i++) {
            attrTmp = value.get(i);
            switch (attrTmp.getAttribId()) {
                //激光器开关
                case 139266:
                    setLaserSwitch(Integer.valueOf(attrTmp.getValue()));
                    break;
                case 139268:
                    setPortLoopback(Integer.valueOf(attrTmp.getValue()));
                    break;
                //接入点名称
                case 139269:
                    setName(attrTmp.getValue());
                    break;
                case 139273:
                    setSTJ0(attrTmp.getValue());
                    break;
                case 139274:
                    setSTJ0ByteMode(Integer.valueOf(attrTmp.getValue()));
                    break;
            }
        }
    }

    /**
     * Same assignments as setAttrib. Unmatched entries are kept, and the input list is reduced to
     * them.
     */
    public int delAttribListForDefaultValue(List<TEOmniAttrib> value) {
        List<TEOmniAttrib> omniList = new ArrayList<TEOmniAttrib>();
        TEOmniAttrib attrTmp = null;

        int m = value.size();
        for (int i = 0; i < m; i++) {
            attrTmp = value.get(i);
            switch (attrTmp.getAttribId()) {
                //激光器开关
                case 139266:
                    setLaserSwitch(Integer.valueOf(attrTmp.getValue()));
                    break;
                case 139268:
                    setPortLoopback(Integer.valueOf(attrTmp.getValue()));
                    break;
                //接入点名称
                case 139269:
                    setName(attrTmp.getValue());
                    break;
                case 139273:
                    setSTJ0(attrTmp.getValue());
                    break;
                case 139274:
                    setSTJ0ByteMode(Integer.valueOf(attrTmp.getValue()));
                    break;
                default:
                    omniList.add(attrTmp);

            }
        }

        // Rewrites the caller's list in place to the unhandled entries. For example, entries
        // 139266, 139273 and 139300 leave only the 139300 one, and 1 is returned.
        value.clear();
        value.addAll(omniList);
        return value.size();
    }

    /**
     * Takes a java.util.Map rather than the TIntObjectHashMap used elsewhere in this package and
     * calls no superclass method. It writes only key 773, replacing any earlier value there.
     */
    public void getTTPInfo(Map<Integer, Object> ttpInfo) {
        ttpInfo.put(773, portLoopback);
    }
}
