/*
 * Holds the identifying fields of one report entry (neid, line, test mode, test time and object
 * ID) and gives the class value equality over all five, so that two instances built from the same
 * values match when used as map keys or compared. Since every field has a setter and all feed
 * hashCode, changing an instance after it is stored in a hash-based collection changes its hash,
 * and a lookup with that instance can then miss its entry.
 */
package com.huawei.nglct.otdr.report.reportmodule;

public class TESLMReportIndexData {
    /**
     * 某条线路
     */
    private int lineID = 0;
    
    /**
     * 某条线路上的某个对象（光源/事件点）
     */
    private int objID = 0;
    
    /**
     * 测试时间
     */
    private String testTime = "";
    
    
    private int testMode;
    
    
    private int neid;

    /**
     * The parameters come in a different order from the fields: testTime comes before objID, so
     * passing arguments in field order would not compile, because a string is expected in the
     * third position.
     */
    public TESLMReportIndexData(int neid,int lineID,String testTime,int objID,int testMode) {
         this.neid   = neid;
         this.lineID   = lineID; 
         this.testTime = testTime;
         this.objID = objID;
         this.testMode = testMode;
    }
    
    
    
    
    /**
     * @return the lineID
     */
    public int getLineID() {
        return lineID;
    }

    /**
     * @param lineID the lineID to set
     */
    public void setLineID(int lineID) {
        this.lineID = lineID;
    }

    /**
     * @return the objID
     */
    public int getObjID() {
        return objID;
    }

    /**
     * @param objID the objID to set
     */
    public void setObjID(int objID) {
        this.objID = objID;
    }

    /**
     * @return the testTime
     */
    public String getTestTime() {
        return testTime;
    }

    /**
     * @param testTime the testTime to set
     */
    public void setTestTime(String testTime) {
        this.testTime = testTime;
    }

    /**
     * @return the testMode
     */
    public int getTestMode() {
        return testMode;
    }

    /**
     * @param testMode the testMode to set
     */
    public void setTestMode(int testMode) {
        this.testMode = testMode;
    }

    /**
     * @return the neid
     */
    public int getNeid() {
        return neid;
    }

    /**
     * @param neid the neid to set
     */
    public void setNeid(int neid) {
        this.neid = neid;
    }
    
    
    @Override
    public int hashCode() {
        // The hash mixes the fields in the order lineID, neid, objID, testMode, testTime. For
        // example, with all four ints 0 and testTime null, the result is 1 multiplied by 31 five
        // times, which is 28629151.
        final int PRIME = 31;
        int result = 1;
        result = PRIME * result + lineID;
        result = PRIME * result + neid;
        result = PRIME * result + objID;
        result = PRIME* result + testMode;
        result = PRIME* result + ((testTime == null) ? 0 : testTime.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Comparing exact classes means an instance of a subclass never equals an instance of this
        // class, even when all of its fields match.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final TESLMReportIndexData other = (TESLMReportIndexData) obj;
        if (lineID != other.lineID) {
            return false;
        }
        if (neid != other.neid) {
            return false;
        }
        if (objID != other.objID) {
            return false;
        }
        if (testMode != other.testMode) {
            return false;
        }
        // A null testTime equals only another null testTime, which agrees with hashCode treating
        // null as 0.
        if (testTime == null) 
        {
            if (other.testTime != null) {
                return false;
            }
        }
        else if (!testTime.equals(other.testTime)) 
        {
            return false;
        }
        return true;
    }
    
    
    
}
