/*
 * Holds a bundle of settings and results under one megName. It groups the send, receive, threshold
 * and result objects named by its field types, plus two growing lists of data records. Callers
 * fill it through setters or the two add methods and read it back through getters, and no method
 * here derives one field from another. Equality and hashing combine the superclass's own check
 * with megName only, so no other field affects whether two instances match. getFeatureName reports
 * MPLSTPOAM whatever the state.
 */
package com.huawei.vmf.adapter.fservice.tpoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.tpoam.model.lm.DualLmData;
import com.huawei.vmf.adapter.fservice.tpoam.model.lm.DualLmEnable;
import com.huawei.vmf.adapter.fservice.tpoam.model.lm.DualLmThreshold;
import com.huawei.vmf.adapter.fservice.tpoam.model.lm.SingleLmRcv;
import com.huawei.vmf.adapter.fservice.tpoam.model.lm.SingleLmResult;
import com.huawei.vmf.adapter.fservice.tpoam.model.lm.SingleLmSend;
import com.huawei.vmf.adapter.fservice.tpoam.model.lm.SingleLmThreshold;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class TestInstance extends VmfMO
{
    
    private static final long serialVersionUID = -186579094899064843L;
    
    /**
     * String keys whose text spells field names of this class. Every constant except DUAL_LM and
     * TEST_RCV matches a field below, and the field dualLmEnable has no key of its own.
     */
    public static final String MEG_NAME = "megName";
    
    public static final String ONE_WAY_DM_SEND = "oneWayDmSend";
    
    public static final String ONE_WAY_DM_RCV = "oneWayDmRcv";
    
    public static final String TWO_WAY_DM_SEND = "twoWayDmSend";
    
    public static final String TWO_WAY_DM_RCV = "twoWayDmRcv";
    
    public static final String SINGLE_LM_SEND = "singleLmSend";
    
    public static final String SINGLE_LM_THRESHOLD = "singleLmThreshold";
    
    public static final String SINGLE_LM_RCV = "singleLmRcv";
    
    public static final String DUAL_LM = "dualLm";
    
    public static final String DUAL_LM_THRESHOLD = "dualLmThreshold";
    
    public static final String TEST_RCV = "testRcv";
    
    public static final String ONE_WAY_DM_RESULT = "oneWayDmResult";
    
    public static final String ONE_WAY_SEND_RESULT = "oneWaySendResult";
    
    public static final String TWO_WAY_DM_RESULT = "twoWayDmResult";
    
    public static final String SINGLE_LM_RESULT = "singleLmResult";
    
    public static final String DUAL_LM_DATAS = "dualLmDatas";
    
    public static final String TEST_DATAS = "testDatas";
    
    public static final String TEST_RCV_ENABLE = "testRcvEnable";
    
    /**
     * The only field of this class that equals and hashCode read. Two instances with the same
     * megName and equal superclass state match even when every other field differs.
     */
    private String megName;
    
    private OneWayDmSend oneWayDmSend;
    
    private OneWayDmRcv oneWayDmRcv;
    
    private SingleLmSend singleLmSend;
    
    private SingleLmThreshold singleLmThreshold;
    
    private SingleLmRcv singleLmRcv;
    
    /**
     * No key constant spells this name; DUAL_LM holds the text dualLm instead.
     */
    private DualLmEnable dualLmEnable;
    
    private DualLmThreshold dualLmThreshold;

    private TwoWayDmRcv twoWayDmRcv;
    
    private  OneWayDmResult oneWayDmResult;
    
    private TwoWayDmResult twoWayDmResult;
    
    private OneWaySendResult oneWaySendResult;
    
    private TwoWayDmSend twoWayDmSend;
    
    /**
     * Boxed, so it has three states: true, false, and null when never set. Unboxing a null value
     * throws NullPointerException.
     */
    private Boolean testRcvEnable; 
    
    /**
     * Stays null until addDualLmDatas receives a non-empty collection, which creates it as an
     * ArrayList, or until setDualLmDatas stores one.
     */
    private Collection<DualLmData> dualLmDatas;
    
    private SingleLmResult singleLmResult;
   
    /**
     * Same lifecycle as dualLmDatas: null until addTestDatas gets a non-empty collection or
     * setTestDatas stores one.
     */
    private Collection<TestData> testDatas;
    
    /**
     * Appends every element of dualLms, creating the list on first use. A null or empty argument
     * returns early and leaves the field as it was, possibly still null. Duplicates are kept:
     * adding the same two-element collection twice leaves four elements. If setDualLmDatas stored
     * a collection earlier, the elements go into that same collection object.
     */
    public void addDualLmDatas(Collection<DualLmData> dualLms)
    {
        // CollectionUtils.isEmpty is true for both null and an empty collection, so no list is
        // created when there is nothing to add.
        if (CollectionUtils.isEmpty(dualLms))
        {
            return;
        }
        
        // Lazy creation keeps the field null for instances that never receive data, so
        // getDualLmDatas returns null rather than an empty list for them.
        if (null == this.dualLmDatas)
        {
            this.dualLmDatas = new ArrayList<>();
        }
        
        this.dualLmDatas.addAll(dualLms);
    }
    
    /**
     * Same append rules as addDualLmDatas: null or empty input is ignored, the list is created
     * lazily, and duplicates are kept.
     */
    public void addTestDatas(Collection<TestData> testDatas)
    {
        if (CollectionUtils.isEmpty(testDatas))
        {
            return;
        }
        
        // The this. prefix matters here and below. The parameter shares the field's name, so
        // without the prefix the check would test the argument instead of the field.
        if (null == this.testDatas)
        {
            this.testDatas = new ArrayList<>();
        }
        
        // With the prefix dropped, this line would add the argument to itself instead of to the
        // field.
        this.testDatas.addAll(testDatas);
    }

    /** {@inheritDoc} */
    @Override
    public boolean equals(Object obj)
    {
        // The same reference returns true before the superclass check runs.
        if (this == obj)
        {
            return true;
        }
        // Delegates to VmfMO first, so whatever state it compares must also match.
        if (!super.equals(obj))
        {
            return false;
        }
        // Uses an exact class match rather than instanceof. A subclass instance and a TestInstance
        // therefore never compare equal, in either direction.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        TestInstance other = (TestInstance) obj;
       
        // Objects.equals is null-safe: two null megNames count as equal, while one null and one
        // non-null do not.
        return Objects.equals(this.megName, other.megName);
    }

    /**
     * Returns a fixed constant, independent of any field.
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.MPLSTPOAM;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode()
    {
        // Uses the 31-multiplier mix. For example, with super.hashCode() = 5 and megName null, the
        // result is 31 * 5 + 0 = 155. It reads the same state as equals, so equal instances get
        // equal hashes.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((megName == null) ? 0 : megName.hashCode());
        return result;
    }

    /**
     * @return the megName
     */
    public String getMegName()
    {
        return megName;
    }

    /**
     * @return the oneWayDmSend
     */
    public OneWayDmSend getOneWayDmSend()
    {
        return oneWayDmSend;
    }

    /**
     * @return the oneWayDmRcv
     */
    public OneWayDmRcv getOneWayDmRcv()
    {
        return oneWayDmRcv;
    }

    /**
     * @return the singleLmSend
     */
    public SingleLmSend getSingleLmSend()
    {
        return singleLmSend;
    }

    /**
     * @return the singleLmThreshold
     */
    public SingleLmThreshold getSingleLmThreshold()
    {
        return singleLmThreshold;
    }

    /**
     * @return the singleLmRcv
     */
    public SingleLmRcv getSingleLmRcv()
    {
        return singleLmRcv;
    }

    /**
     * @return the dualLmEnable
     */
    public DualLmEnable getDualLmEnable()
    {
        return dualLmEnable;
    }

    /**
     * @return the dualLmThreshold
     */
    public DualLmThreshold getDualLmThreshold()
    {
        return dualLmThreshold;
    }

    /**
     * @return the twoWayDmRcv
     */
    public TwoWayDmRcv getTwoWayDmRcv()
    {
        return twoWayDmRcv;
    }

    /**
     * @return the oneWayDmResult
     */
    public OneWayDmResult getOneWayDmResult()
    {
        return oneWayDmResult;
    }

    /**
     * @return the twoWayDmResult
     */
    public TwoWayDmResult getTwoWayDmResult()
    {
        return twoWayDmResult;
    }

    /**
     * @return the oneWaySendResult
     */
    public OneWaySendResult getOneWaySendResult()
    {
        return oneWaySendResult;
    }

    /**
     * @return the twoWayDmSend
     */
    public TwoWayDmSend getTwoWayDmSend()
    {
        return twoWayDmSend;
    }

    /**
     * @return the testRcvEnable
     */
    public Boolean getTestRcvEnable()
    {
        return testRcvEnable;
    }

    /**
     * @return the dualLmDatas
     */
    public Collection<DualLmData> getDualLmDatas()
    {
        // Returns the stored collection itself, possibly null, so changes made by the caller show
        // up in this instance.
        return dualLmDatas;
    }

    /**
     * @return the singleLmResult
     */
    public SingleLmResult getSingleLmResult()
    {
        return singleLmResult;
    }

    /**
     * @return the testDatas
     */
    public Collection<TestData> getTestDatas()
    {
        // Returns the stored collection itself, possibly null.
        return testDatas;
    }

    /**
     * @param megName
     *            the megName to set
     */
    public void setMegName(String megName)
    {
        this.megName = megName;
    }

    /**
     * @param oneWayDmSend
     *            the oneWayDmSend to set
     */
    public void setOneWayDmSend(OneWayDmSend oneWayDmSend)
    {
        this.oneWayDmSend = oneWayDmSend;
    }

    /**
     * @param oneWayDmRcv
     *            the oneWayDmRcv to set
     */
    public void setOneWayDmRcv(OneWayDmRcv oneWayDmRcv)
    {
        this.oneWayDmRcv = oneWayDmRcv;
    }

    /**
     * @param singleLmSend
     *            the singleLmSend to set
     */
    public void setSingleLmSend(SingleLmSend singleLmSend)
    {
        this.singleLmSend = singleLmSend;
    }

    /**
     * @param singleLmThreshold
     *            the singleLmThreshold to set
     */
    public void setSingleLmThreshold(SingleLmThreshold singleLmThreshold)
    {
        this.singleLmThreshold = singleLmThreshold;
    }

    /**
     * @param singleLmRcv
     *            the singleLmRcv to set
     */
    public void setSingleLmRcv(SingleLmRcv singleLmRcv)
    {
        this.singleLmRcv = singleLmRcv;
    }

    /**
     * @param dualLmEnable
     *            the dualLmEnable to set
     */
    public void setDualLmEnable(DualLmEnable dualLmEnable)
    {
        this.dualLmEnable = dualLmEnable;
    }

    /**
     * @param dualLmThreshold
     *            the dualLmThreshold to set
     */
    public void setDualLmThreshold(DualLmThreshold dualLmThreshold)
    {
        this.dualLmThreshold = dualLmThreshold;
    }

    /**
     * @param twoWayDmRcv
     *            the twoWayDmRcv to set
     */
    public void setTwoWayDmRcv(TwoWayDmRcv twoWayDmRcv)
    {
        this.twoWayDmRcv = twoWayDmRcv;
    }

    /**
     * @param oneWayDmResult
     *            the oneWayDmResult to set
     */
    public void setOneWayDmResult(OneWayDmResult oneWayDmResult)
    {
        this.oneWayDmResult = oneWayDmResult;
    }

    /**
     * @param twoWayDmResult
     *            the twoWayDmResult to set
     */
    public void setTwoWayDmResult(TwoWayDmResult twoWayDmResult)
    {
        this.twoWayDmResult = twoWayDmResult;
    }

    /**
     * @param oneWaySendResult
     *            the oneWaySendResult to set
     */
    public void setOneWaySendResult(OneWaySendResult oneWaySendResult)
    {
        this.oneWaySendResult = oneWaySendResult;
    }

    /**
     * @param twoWayDmSend
     *            the twoWayDmSend to set
     */
    public void setTwoWayDmSend(TwoWayDmSend twoWayDmSend)
    {
        this.twoWayDmSend = twoWayDmSend;
    }

    /**
     * @param testRcvEnable
     *            the testRcvEnable to set
     */
    public void setTestRcvEnable(Boolean testRcvEnable)
    {
        this.testRcvEnable = testRcvEnable;
    }

    /**
     * @param dualLmDatas
     *            the dualLmDatas to set
     */
    public void setDualLmDatas(Collection<DualLmData> dualLmDatas)
    {
        // Stores the reference as given, replacing any list built by addDualLmDatas. Later calls
        // to addDualLmDatas append into this collection.
        this.dualLmDatas = dualLmDatas;
    }

    /**
     * @param singleLmResult
     *            the singleLmResult to set
     */
    public void setSingleLmResult(SingleLmResult singleLmResult)
    {
        this.singleLmResult = singleLmResult;
    }

    /**
     * @param testDatas
     *            the testDatas to set
     */
    public void setTestDatas(Collection<TestData> testDatas)
    {
        // Stores the reference as given, and later calls to addTestDatas append into it. Passing
        // null resets the field so the next non-empty add creates a fresh ArrayList.
        this.testDatas = testDatas;
    }
 
}
